package soltaria.Creation.cryptage;

import soltaria.Creation.FenetreCreation;
import soltaria.Creation.Structure;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

public class CryptageImage {
  
  /** La structure de travail */
  private Structure laStructure = null;
  
  /** Les polynomes de base */
  private Vector<Polynome> lesPolynomes = null;
  
  /** La liste des numéros de cases dans les blocs */
  private Vector<Vector<Integer>> NbAleatoire = null;
  
  /** Valeur maximale pour l'allocation de bits */
  public int NbBitsMax = 15;
  
  /**
   * Dimension des blocs pour les petites images (cases de 5 pixels en x et y)
   * ou les grandes images (cases de 10 pixels en x et y) (peut évoluer en
   * fonction de la dimension de l'image et de la puissance de 2 récupéré de
   * la taille totale des cases
   */
  private int BlocTypeBig = 10, BlocTypeSmall = 5;
  
  /**
   * Les images à traiter dont les blocs de pixels vont être déplacés selon
   * une séquence pseudo-aléatoire. Deux indices 1) Le nombre de bits
   * 2) l'image en elle même
   */
  private Vector<Vector<Info>> lesImages = null;
  
  /** Le répertoire de destination des images cryptées */
  private File dirImage = null;
  
  /** Le répertoire de base des fichiers */
  private File dirFichier = null;
  
  /** Le répertoire de destination des images de préférences cryptées */
  private File dirPref = null;
  
  public CryptageImage(Structure sct) {
    laStructure=sct;
    lesPolynomes = new Vector<Polynome>(0,1);
    NbAleatoire = new Vector<Vector<Integer>>(0,1);
    lesImages = new Vector<Vector<Info>>(0,1);
    dirFichier=new File(System.getProperty("user.dir")+
                        File.separator+"Fichiers");
    initPolynome();
    initNombres();
    initLesImages();
  }
  
  /** Représente un polynome en base 2 */
  private class Polynome {
    public Vector<Integer> polynome = null;
    public Polynome(int d) {
      polynome = new Vector<Integer>(0,1);
      polynome.addElement(d);
    }
    public Polynome(int d1, int d2) {
      polynome = new Vector<Integer>(0,1);
      polynome.addElement(d1);
      polynome.addElement(d2);
    }
    public Polynome(int d1, int d2, int d3) {
      polynome = new Vector<Integer>(0,1);
      polynome.addElement(d1);
      polynome.addElement(d2);
      polynome.addElement(d3);
    }
    public Polynome(int d1, int d2, int d3, int d4) {
      polynome = new Vector<Integer>(0,1);
      polynome.addElement(d1);
      polynome.addElement(d2);
      polynome.addElement(d3);
      polynome.addElement(d4);
    }
  }
  
  private void initPolynome() {
    //Le polynome de degrés 1
    lesPolynomes.addElement(new Polynome(1));
    //Le polynome de degrés 2
    lesPolynomes.addElement(new Polynome(1,2));
    //Le polynome de degrés 3
    lesPolynomes.addElement(new Polynome(1,3));
    //Le polynome de degrés 4
    lesPolynomes.addElement(new Polynome(1,4));
    //Le polynome de degrés 5
    lesPolynomes.addElement(new Polynome(1,4));
    //Le polynome de degrés 6
    lesPolynomes.addElement(new Polynome(1,6));
    //Le polynome de degrés 7
    lesPolynomes.addElement(new Polynome(1,5));
    //Le polynome de degrés 8
    lesPolynomes.addElement(new Polynome(1,5,6,7));
    //Le polynome de degrés 9
    lesPolynomes.addElement(new Polynome(1,6));
    //Le polynome de degrés 10
    lesPolynomes.addElement(new Polynome(1,8));
    //Le polynome de degrés 11
    lesPolynomes.addElement(new Polynome(1,10));
    //Le polynome de degrés 12
    lesPolynomes.addElement(new Polynome(1,7,9,12));
    //Le polynome de degrés 13
    lesPolynomes.addElement(new Polynome(1,10,11,13));
    //Le polynome de degrés 14
    lesPolynomes.addElement(new Polynome(1,10,12,14));
    //Le polynome de degrés 15
    lesPolynomes.addElement(new Polynome(1,15));
    //Le polynome de degrés 16
    lesPolynomes.addElement(new Polynome(1,12,14,15));
    //Le polynome de degrés 17
    lesPolynomes.addElement(new Polynome(1,15));
    //Le polynome de degrés 18
    lesPolynomes.addElement(new Polynome(1,12));
    //Le polynome de degrés 19
    lesPolynomes.addElement(new Polynome(1,15,18,19));
    //Le polynome de degrés 20
    lesPolynomes.addElement(new Polynome(1,18));
    //Le polynome de degrés 21
    lesPolynomes.addElement(new Polynome(1,20));
    //Le polynome de degrés 22
    lesPolynomes.addElement(new Polynome(1,22));
    //Le polynome de degrés 23
    lesPolynomes.addElement(new Polynome(1,19));
    //Le polynome de degrés 24
    lesPolynomes.addElement(new Polynome(1,21,22,24));
    //Le polynome de degrés 25
    lesPolynomes.addElement(new Polynome(1,23));
    //Le polynome de degrés 26
    lesPolynomes.addElement(new Polynome(1,21,25,26));
    //Le polynome de degrés 27
    lesPolynomes.addElement(new Polynome(1,23,26,27));
    //Le polynome de degrés 28
    lesPolynomes.addElement(new Polynome(1,26));
    //Le polynome de degrés 29
    lesPolynomes.addElement(new Polynome(1,28));
    //Le polynome de degrés 30
    lesPolynomes.addElement(new Polynome(1,25,27,30));
    //Le polynome de degrés 31
    lesPolynomes.addElement(new Polynome(1,29));
  }
  
  private void initNombres() {
    //La graine utilisée
    int graine = 37641;
    for (int I=1;I<=NbBitsMax;I++) {
      NbAleatoire.addElement(genererNombres(I,graine));
    }
  }
  
  private void initLesImages() {
    for (int I=1;I<=NbBitsMax;I++) {
      lesImages.addElement(new Vector<Info>(0,1));
    }
  }
  
  /** Permet de stocker une source et une destination */
  public class Couple {
    public int case1,case2;
    public Couple(int c1, int c2) {
      case1=c1;case2=c2;
    }
  }
  
  /** Contient tous les espaces en mémoire nécessaires pour travailler
      sur cette image */
  public class Info {
   /** l'image source */
    public BufferedImage image = null;
    
    /** Contient la liste des cases à échanger dans l'ordre */
    public Vector<Couple> sequence = null;
    
    /** La taille en pixels du côté d'un bloc */
    public int bloc=0;
    
    /** Le nombre de cases dans l'image (une case = un bloc) */
    public int nbCase=0;
    
    /**
     * Permet dy mettre éventuellement la dernière case si bien sur le
     * nombre de cases est impair
     */
    public int lastCase=-1;
    
    /** Le nom de l'image */
    public String nom = null;
    
    public Info(BufferedImage im, int b, int c, String n) {
      image=im;
      bloc=b;
      nbCase=c;
      nom=n;
      sequence = new Vector<Couple>(0,1);
    }
  }
  
  /** Ajoute une image à la liste d'images à traiter */
  public void addImage(BufferedImage im, String nom) {
  	/** Calcule la taille minimale d'un bloc pour que le nombre de cases
  	 * tienne sur NbBitsMax bits */
    int minBloc=(int)Math.ceil(Math.sqrt((im.getHeight()*im.getWidth())
                                      /(Math.pow(2, NbBitsMax))));
    int BlocUse=0;
    /** On prend une dimension de case type selon la taille de l'image */
    if ((im.getHeight()*im.getWidth())<=(Math.pow(350, 2))) {
      BlocUse=BlocTypeSmall;
    } else BlocUse=BlocTypeBig;
    if (BlocUse<minBloc) BlocUse=minBloc;
    int nbCase = ((im.getWidth()/BlocUse)*(im.getHeight()/BlocUse));
    int nbBits=0;
    /** Détermine le nombre de bits utilisé */
    for (int I=0;Math.pow(2,I)<=nbCase && I<NbBitsMax;I++) {
      nbBits++;
    }
    lesImages.elementAt(nbBits-1).addElement(new Info(im,BlocUse,nbCase,nom));
  }
  
  /**
   * Crypte les images et les récopie dans les bons répertoires destinations
   * @param inImage indique si les images sont des images d'endroits, si true
   * les images sont copiées dans Repertoire/Images sinon dans les images de
   * préférences
   */
  public void crypterImages(boolean inImage) {
    /** Génére les séquences d'échanges de cases */
    for (int I=0;I<=lesImages.size()-1;I++) {
      genererSequences(I+1,lesImages.elementAt(I),null);
    }
    /** Calcul le répertoire de destination normale */
    dirImage=new File(dirFichier.getPath()+File.separator+
                      laStructure.getNom()+File.separator+"Images");
    /** Calcul le répertoire de destination des images de préférences */
    dirPref=new File(dirFichier.getPath()+File.separator+
                      laStructure.getNom()+File.separator+FenetreCreation.dirPref);
    /** Parcours la liste des images à traiter */
    for (int I=0;I<=lesImages.size()-1;I++) {
      for (int J=0;J<=lesImages.elementAt(I).size()-1;J++) {
        Info uneInfo = lesImages.elementAt(I).elementAt(J);
        /** Une nouvelle image */
        BufferedImage crypIm = new BufferedImage(uneInfo.image.getWidth(),
                                            uneInfo.image.getHeight(),
                                            BufferedImage.TYPE_INT_RGB);
        int[] tabRGB = new int[uneInfo.bloc*uneInfo.bloc];
        /** Les positions X source */
        int XSource=0;
        /** Les positions Y source */
        int YSource=0;
        /** Le nombre de cases sur un axe */
        int Mod = uneInfo.image.getWidth()/uneInfo.bloc;
        /** Les positions X destination */
        int XDestination =0;
        /** Les positions Y destination */
        int YDestination =0;
        /** Récupère la taille de la bande de droite dont la largeur est
         * inférieure à la taille d'un bloc */
        int bordureX = uneInfo.image.getWidth()%uneInfo.bloc;
        /** Récupère la taille de la bande inférieure dont la hauteur est
         * inférieure à la taille d'un bloc */
        int bordureY = uneInfo.image.getHeight()%uneInfo.bloc;
        /** La bordure est copiée intacte */
        if (bordureX > 0) {
          int[] tabBordureX = new int[bordureX*uneInfo.image.getHeight()];
          uneInfo.image.getRGB(uneInfo.image.getWidth()-bordureX,0,bordureX,
                               uneInfo.image.getHeight(),tabBordureX,0,bordureX);
          crypIm.setRGB(uneInfo.image.getWidth()-bordureX,0,bordureX,
                        uneInfo.image.getHeight(),tabBordureX,0,bordureX);
        }
        if (bordureY > 0) {
          int[] tabBordureY = new int[bordureY*(uneInfo.image.getWidth()-bordureX)];
          uneInfo.image.getRGB(0,uneInfo.image.getHeight()-bordureY,
                               uneInfo.image.getWidth()-bordureX,bordureY,
                               tabBordureY,0,uneInfo.image.getWidth()-bordureX);
          crypIm.setRGB(0,uneInfo.image.getHeight()-bordureY,
                        uneInfo.image.getWidth()-bordureX,bordureY,
                        tabBordureY,0,uneInfo.image.getWidth()-bordureX);
        }
        /** Parcours la liste des changements de cases */
        for (int K=0;K<=uneInfo.sequence.size()-1;K++) {
          XSource=(uneInfo.sequence.elementAt(K).case1%Mod)*uneInfo.bloc;
          YSource=(uneInfo.sequence.elementAt(K).case1/Mod)*uneInfo.bloc;
          XDestination=(uneInfo.sequence.elementAt(K).case2%Mod)*uneInfo.bloc;
          YDestination=(uneInfo.sequence.elementAt(K).case2/Mod)*uneInfo.bloc;
          uneInfo.image.getRGB(XSource,YSource,uneInfo.bloc,uneInfo.bloc,tabRGB
                               ,0,uneInfo.bloc);
          crypIm.setRGB(XDestination,YDestination,uneInfo.bloc,uneInfo.bloc
                            ,tabRGB,0,uneInfo.bloc);
          uneInfo.image.getRGB(XDestination,YDestination,uneInfo.bloc,uneInfo.bloc
              ,tabRGB,0,uneInfo.bloc);
          crypIm.setRGB(XSource,YSource,uneInfo.bloc,uneInfo.bloc
              ,tabRGB,0,uneInfo.bloc);
        }
        /** Dernier bloc à recopier si le nombre de cases est impair */
        if (uneInfo.lastCase!=-1) {
          XSource=(uneInfo.lastCase%Mod)*uneInfo.bloc;
          YSource=(uneInfo.lastCase/Mod)*uneInfo.bloc;
          uneInfo.image.getRGB(XSource,YSource,uneInfo.bloc,uneInfo.bloc,tabRGB
                               ,0,uneInfo.bloc);
          crypIm.setRGB(XSource,YSource,uneInfo.bloc,uneInfo.bloc
                            ,tabRGB,0,uneInfo.bloc);
        }       
        /** Ecriture de la nouvelle image */
        if (inImage) Structure.copier(crypIm, dirImage,lesImages.elementAt(I)
									  												.elementAt(J).nom);
        else Structure.copier(crypIm,dirPref,lesImages.elementAt(I).elementAt(J).nom);
      }
    }
    /** Efface la liste des images */
    for (int I=0;I<=lesImages.size()-1;I++) {
      for (int J=0;J<=lesImages.elementAt(I).size()-1;J++) {
        lesImages.elementAt(I).removeAllElements();
      }
    }
  }
  
  /**
   * Décrypte une image
   * @param im l'image à décrypter
   * @return la nouvelle image décodé
   */
  public BufferedImage decryptageImage(BufferedImage im) {
    int minBloc=(int)Math.ceil(Math.sqrt((im.getHeight()*im.getWidth())
                                      /(Math.pow(2, NbBitsMax))));
    int BlocUse=0;
    if ((im.getHeight()*im.getWidth())<=(Math.pow(350, 2))) {
      BlocUse=BlocTypeSmall;
    } else BlocUse=BlocTypeBig;
    if (BlocUse<minBloc) BlocUse=minBloc;
    int nbCase = ((im.getWidth()/BlocUse)*(im.getHeight()/BlocUse));
    int nbBits=0;
    for (int I=0;Math.pow(2,I)<=nbCase && I<NbBitsMax;I++) {
      nbBits++;
    }
    Info uneInfo = new Info(im,BlocUse,nbCase,"");
    genererSequences(nbBits,null,uneInfo);
    BufferedImage crypIm = new BufferedImage(uneInfo.image.getWidth(),
                                        uneInfo.image.getHeight(),
                                        BufferedImage.TYPE_INT_RGB);
    int[] tabRGB = new int[uneInfo.bloc*uneInfo.bloc];
    int XSource=0;
    int YSource=0;
    int Mod = uneInfo.image.getWidth()/uneInfo.bloc;
    int XDestination =0;
    int YDestination =0;
    int bordureX = uneInfo.image.getWidth()%uneInfo.bloc;
    int bordureY = uneInfo.image.getHeight()%uneInfo.bloc;
    if (bordureX > 0) {
      int[] tabBordureX = new int[bordureX*uneInfo.image.getHeight()];
      uneInfo.image.getRGB(uneInfo.image.getWidth()-bordureX,0,bordureX,
                           uneInfo.image.getHeight(),tabBordureX,0,bordureX);
      crypIm.setRGB(uneInfo.image.getWidth()-bordureX,0,bordureX,
                    uneInfo.image.getHeight(),tabBordureX,0,bordureX);
    }
    if (bordureY > 0) {
      int[] tabBordureY = new int[bordureY*(uneInfo.image.getWidth()-bordureX)];
      uneInfo.image.getRGB(0,uneInfo.image.getHeight()-bordureY,
                           uneInfo.image.getWidth()-bordureX,bordureY,
                           tabBordureY,0,uneInfo.image.getWidth()-bordureX);
      crypIm.setRGB(0,uneInfo.image.getHeight()-bordureY,
                    uneInfo.image.getWidth()-bordureX,bordureY,
                    tabBordureY,0,uneInfo.image.getWidth()-bordureX);
    }
    for (int K=0;K<=uneInfo.sequence.size()-1;K++) {
      XSource=(uneInfo.sequence.elementAt(K).case1%Mod)*uneInfo.bloc;
      YSource=(uneInfo.sequence.elementAt(K).case1/Mod)*uneInfo.bloc;
      XDestination=(uneInfo.sequence.elementAt(K).case2%Mod)*uneInfo.bloc;
      YDestination=(uneInfo.sequence.elementAt(K).case2/Mod)*uneInfo.bloc;
      uneInfo.image.getRGB(XSource,YSource,uneInfo.bloc,uneInfo.bloc,tabRGB
          ,0,uneInfo.bloc);
      crypIm.setRGB(XDestination,YDestination,uneInfo.bloc,uneInfo.bloc
                        ,tabRGB,0,uneInfo.bloc);
      uneInfo.image.getRGB(XDestination,YDestination,uneInfo.bloc,uneInfo.bloc
          ,tabRGB,0,uneInfo.bloc);
      crypIm.setRGB(XSource,YSource,uneInfo.bloc,uneInfo.bloc
          ,tabRGB,0,uneInfo.bloc);
    }
    /** Dernier bloc à recopier si le nombre de cases est impair */
    if (uneInfo.lastCase!=-1) {
      XSource=(uneInfo.lastCase%Mod)*uneInfo.bloc;
      YSource=(uneInfo.lastCase/Mod)*uneInfo.bloc;
      uneInfo.image.getRGB(XSource,YSource,uneInfo.bloc,uneInfo.bloc,tabRGB
                           ,0,uneInfo.bloc);
      crypIm.setRGB(XSource,YSource,uneInfo.bloc,uneInfo.bloc
                        ,tabRGB,0,uneInfo.bloc);
    }
    return crypIm;
  }
  
  /**
   * Génère les séquences d'échanges de cases pour un nombre de bits
   * @param images la liste des images à crypter ou null si décryptage
   * @param uneInfo l'info d'une image à décripter ou null si cryptage
   */
  private void genererSequences(int nbBits, Vector<Info> images,Info uneInfo) {
    /** Contient les indices de cases temporaires en attente d'un échange */
    Integer[] lasts = null;
    Integer dernier = null;
    if (images!=null) {
      lasts = new Integer[images.size()];
      /** La case 0 est la première en attente d'un échange */
      for (int I=0;I<=images.size()-1;I++) {
        lasts[I]=0;
      }
    } else dernier =0;
    /** Parcours la suite de nombres pseudo-aléatoires */
    for (int I=0;I<=NbAleatoire.elementAt(nbBits-1).size()-1;I++) {
      int nb = NbAleatoire.elementAt(nbBits-1).elementAt(I).intValue();
      if (images!=null) {
        for (int J=0;J<=images.size()-1;J++) {
          /** Si le numéro est valide */
          if (nb<=images.elementAt(J).nbCase-1) {
            /** Si il y en avait déjà un alors création d'un échange */
            if (lasts[J]!=null) {
              images.elementAt(J).sequence.addElement(new Couple(lasts[J]
                                                                ,nb));
              lasts[J]=null;
            } else lasts[J]=nb;
          }
        }
      } else {
        if (nb<=uneInfo.nbCase-1) {
          if (dernier!=null) {
            uneInfo.sequence.addElement(new Couple(dernier,nb));
            dernier=null;
          } else dernier=nb;
        }
      }
    }  
    /** Place le dernier bloc éventuellement dans la liste */
    if (images!=null) {
      for (int J=0;J<=images.size()-1;J++) {
        if (lasts[J]!=null) images.elementAt(J).lastCase=lasts[J];
      }
    } else {
      if (dernier!=null) uneInfo.lastCase=dernier;
    }
  }

  
  /**
   * Génére une séquence de nombre aléatoire uniques en utilisant un
   * registre à décalage à retour linéaire (LFSR)
   * @param nbBits Le nombre de bits utilisés
   * @param graine La graine de départ utilisé
   * @return le vector contenant les nombres
   */
  private Vector<Integer> genererNombres(int nbBits, int graine) {
    Vector<Integer> nombres = new Vector<Integer>(0,1);
    int registre = graine;
    /** Le nombre est découpé en n bits demandés */
    registre&=new Double(Math.pow(2,nbBits)-1).intValue();
    int bitNb=0;
    byte res=0;
    for (int I=1;I<Math.pow(2,nbBits);I++) {
      for (int J=0;J<=lesPolynomes.elementAt(nbBits-1).polynome.size()-1;J++) {
        /** On effectue un XOR */
        bitNb=lesPolynomes.elementAt(nbBits-1).polynome.elementAt(J).intValue()-1;
        if (J==0) res=(byte)((registre&new Double(Math.pow(2,bitNb)).intValue())
            >>>bitNb);
        else res=(byte)(res ^
                      (byte)((registre&new Double(Math.pow(2,bitNb)).intValue())
                             >>>bitNb));
      }
      nombres.addElement(registre&new Double(Math.pow(2,nbBits)-1).intValue());
      registre>>=1;
      if (res==1) {
        registre|=new Double(Math.pow(2,nbBits-1)).intValue();
      }
    }
    return nombres;
  }
}
