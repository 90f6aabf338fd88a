package soltaria.Creation;
import soltaria.Creation.Descripteur.DescripteurGraphique;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Taxon.TaxonGraphique;
import java.io.File;
import java.util.Vector;

public class Structure {
    private File dirFichier = null;
    private Exception FichierException = null;
    private String nomProject = null;
    private Taxons lesTaxons = null;
    private ModeDifficil unModeDifficil = null;

    /**
     * Parses the project header from start up to the closing Structure/ word and returns that
     * word's index, or -1 if the words run out first. Each "/X" word opens a section and each "X/"
     * word closes it. Closing tags are tested before the value step and opening tags after it, so
     * neither tag word is ever taken as a section value.
     */
    private int loadStructure(int start,Vector<String> mots,EvidenceGraphique ev,AttenteLoad at) throws Exception{
        boolean Nom,ModeEvidence,ModeDifficultee,NbTaxon,NbDescripteur,NbReponses;      //Variable d'état
        int I,nbTax=-1,nbDes=-1,nbRep=-1,modDiff=-1;
        String mot;

        // Initialisation
        Nom=false;
        ModeEvidence=false;
        ModeDifficultee=false;
        NbTaxon=false;
        NbDescripteur=false;
        NbReponses=false;

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("NomProject/"))
                Nom=false;
            else if(mot.equals("ModeEvidence/"))
                ModeEvidence=false;
            else if(mot.equals("ModeDifficultee/"))
                ModeDifficultee=false;
            else if(mot.equals("NbTaxon/"))
                NbTaxon=false;
            else if(mot.equals("NbDescripteur/"))
                NbDescripteur=false;
            else if(mot.equals("NbReponse/"))
                NbReponses=false;

            // Traitement
            if(Nom)
                nomProject=mot;
            else if(ModeEvidence)
                try{
                    int mod=Integer.parseInt(mot);
                    // Only modes -2 to 7 are accepted. Any other value, or a word that is not a
                    // number, throws FichierException.
                    if(mod>=-2&&mod<=7)
                        ev.changeMode(mod,false);
                    else throw FichierException;
                }catch(NumberFormatException n){throw FichierException;}
            else if(ModeDifficultee)
                try{
                    modDiff=Integer.parseInt(mot);
                    // Difficulty levels 0 to 4 are accepted. The value is also kept in modDiff,
                    // which sets the expected custom text count in loadCustomDiff.
                    if(modDiff>=0&&modDiff<=4)
                        setModeDifficil(modDiff,false);
                    else throw FichierException;
                }catch(NumberFormatException n){throw FichierException;}
            else if(NbTaxon)
                try{
                    nbTax=Integer.parseInt(mot);
                }catch(NumberFormatException n){throw FichierException;}
            else if(NbDescripteur)
                try{
                    nbDes=Integer.parseInt(mot);
                }catch(NumberFormatException n){throw FichierException;}
            else if(NbReponses)
                try{
                    nbRep=Integer.parseInt(mot);
                }catch(NumberFormatException n){throw FichierException;}

            // Test de début
            if(mot.equals("Structure/")){
                // nbTax, nbDes and nbRep stay at -1 when their sections never appear, and are
                // passed on as they are.
                at.initialiser(nbTax,nbDes,nbRep,getNbPref());
                return I;
            }
            else if(mot.equals("/NomProject"))
                Nom=true;
            else if(mot.equals("/ModeEvidence"))
                ModeEvidence=true;
            else if(mot.equals("/ModeDifficultee"))
                ModeDifficultee=true;
            else if(mot.equals("/CustomDiff")){
                // Moves the outer index to the CustomDiff/ word so the loop goes on after the
                // sub-block. modDiff must already have been read at this point, so
                // /ModeDifficultee has to come before /CustomDiff in the file.
                I=loadCustomDiff(I+1,mots,modDiff);
                if(I==-1)
                    throw FichierException;
            }
            else if(mot.equals("/NbTaxon"))
                NbTaxon=true;
            else if(mot.equals("/NbDescripteur"))
                NbDescripteur=true;
            else if(mot.equals("/NbReponse"))
                NbReponses=true;
        }
        return -1;
    }

    /**
     * Reads a /CustomDiff block starting at start: words between /Fr and Fr/, /En and En/, /Ds and
     * Ds/, /It and It/ go, in order, into one list per language. Returns the index of the closing
     * CustomDiff/ word, or -1 if the words run out first. Only the French list is checked: it must
     * hold exactly mod+3 entries, so level 0 needs 3 words and level 4 needs 7. Otherwise
     * FichierException is thrown.
     */
    private int loadCustomDiff(int start,Vector<String> mots,int mod) throws Exception{
        boolean Fr,En,Ds,It;         // Variable d'état
        Vector<String> customTextFr,customTextEn,customTextDs,customTextIt;                       // Stocke le texte des différents descripteur en fonction de leur niveau de difficultée
        int I;
        String mot;

        // Initialisation
        Fr=false;
        En=false;
        Ds=false;
        It=false;
        customTextFr=new Vector<String>(0,1);
        customTextEn=new Vector<String>(0,1);
        customTextDs=new Vector<String>(0,1);
        customTextIt=new Vector<String>(0,1);

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("Fr/"))
                Fr=false;
            else if(mot.equals("En/"))
                En=false;
            else if(mot.equals("Ds/"))
                Ds=false;
            else if(mot.equals("It/"))
                It=false;

            // Traitement
            if(Fr)
                customTextFr.addElement(mot);
            else if(En)
                customTextEn.addElement(mot);
            else if(Ds)
                customTextDs.addElement(mot);
            else if(It)
                customTextIt.addElement(mot);

            // Test de début
            if(mot.equals("CustomDiff/"))
                if(customTextFr.size()!=mod+3)
                    throw FichierException;
                else{
                    unModeDifficil.setCustomText(customTextFr,customTextEn,customTextDs,customTextIt);
                    return I;
                }
            else if(mot.equals("/Fr"))
                Fr=true;
            else if(mot.equals("/En"))
                En=true;
            else if(mot.equals("/Ds"))
                Ds=true;
            else if(mot.equals("/It"))
                It=true;
        }
        return -1;
    }

    /**
     * Parses one taxon block up to Taxon/ and returns that word's index, or -1 if the words run
     * out first. /Id must come before /Text, because the id returned by tx.ajouter must equal the
     * id read from the file, or FichierException is thrown. /Image and /Fichier also need the
     * taxon to exist already, or they throw.
     */
    private int loadTaxon(int start,Vector<String> mots,TaxonGraphique tx,AttenteLoad at) throws Exception{
        boolean Id,Text,Commentaire;    //Variable d'état
        String com = null;                  //Commentaire du taxon
        int I,idRetour=-1,idTax=-1;
        String mot;

        // Initialisation
        Id=false;
        Text=false;
        Commentaire=false;

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("Id/"))
                Id=false;
            else if(mot.equals("Text/"))
                Text=false;
            else if(mot.equals("Commentaire/")){
                // at.next() runs at the end of the comment, so the progress counter moves once for
                // each taxon that has a comment block.
                Commentaire=false;
                at.next();
                if(idRetour==-1) throw FichierException;
                setTextTaxon(idRetour,com);
            }

            // Traitement
            if(Id)
                try{
                    idTax=Integer.parseInt(mot);
                }catch(NumberFormatException n){throw FichierException;}
            else if(Text){
                idRetour=tx.ajouter(mot,false);
                if(idRetour!=idTax){
                    // idRetour is reset before throwing, so no later section in this block works
                    // on an id that does not match.
                    idRetour=-1;
                    throw FichierException;
                }
            }
            else if(Commentaire){
                // Comment lines are joined with a newline after each one, so "a","b" gives
                // "a\nb\n". com is reset at /Commentaire, so only the last comment block is used.
                if(com==null)
                    com=new String();
                com=com.concat(mot);
                com=com.concat("\n");
            }

            // Test de début
            if(mot.equals("Taxon/"))
                return I;
            else if(mot.equals("/Id"))
                Id=true;
            else if(mot.equals("/Text"))
                Text=true;
            else if(mot.equals("/Commentaire")){
                Commentaire=true;
                com=null;
            }
            else if(mot.equals("/Image"))
                if(idRetour==-1) throw FichierException;
                else{
                    // Image files are looked up under dirFichier/<project name>/Images. Only names
                    // that exist there as files are kept.
                    File dirImage=new File(dirFichier.getPath()+File.separator+getNom()+File.separator+"Images");
                    I=loadImageTaxon(I+1,idRetour,mots,tx,dirImage);
                    if(I==-1) throw FichierException;
                }
            else if(mot.equals("/Fichier"))
                if(idRetour==-1) throw FichierException;
                else{
                    File dirModule=new File(dirFichier.getPath()+File.separator+getNom()+File.separator+"Modules");
                    I=loadFichierTaxon(I+1,idRetour,mots,tx,dirModule);
                    if(I==-1) throw FichierException;
                }
            else if(mot.equals("/Lien")){
                // Unlike /Image and /Fichier, /Lien is parsed even when idRetour is still -1.
                I=loadLienTaxon(I+1,idRetour,mots,tx);
                if(I==-1) throw FichierException;
            }
        }
        return -1;
    }

    /**
     * Counts the images found in every /Object sub-block up to Image/, then stores that total as
     * the taxon's image count. Returns the index of Image/, or -1 if the words run out first.
     */
    private int loadImageTaxon(int start,int NewIdTax,Vector<String> mots,TaxonGraphique tx,File dirImage) throws Exception{
        int I,im=0; //Index du mot et nombre d'images chargées
        int[] retour;   //Variable de retour
        String mot;     //mot du fichier en cours de traitement

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("Image/")){
                tx.setNbImage(NewIdTax,im);
                return I;
            }

            // Test de début
            else if(mot.equals("/Object")){
                retour=loadUniqueImageTaxon(I+1,NewIdTax,mots,dirImage);
                // The index is read back before the -1 test. On failure retour[1] is 0, so the
                // count is unchanged when the exception is thrown.
                I=retour[0];
                im+=retour[1];
                if(I==-1)
                    throw FichierException;
            }
        }

        return -1;
    }

    /**
     * Does the same as loadImageTaxon for one answer of currentDes. The count is stored under the
     * descripteur id and the answer id.
     */
    private int loadImageReponses(int start,Descripteur currentDes,int NewIdRep,Vector<String> mots,ReponseGraphique rep,File dirImage) throws Exception{
        int I,im=0;             //Index du mot et nombre d'images chargées
        int[] retour;   //Variable de retour
        String mot;     //mot du fichier en cours de traitement

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("Image/")){
                rep.setNbImage(currentDes.id,NewIdRep,im);
                return I;
            }

            // Test de début
            else if(mot.equals("/Object")){
                retour=loadUniqueImageReponse(I+1,currentDes,NewIdRep,mots,dirImage);
                I=retour[0];
                im+=retour[1];
                if(I==-1)
                    throw FichierException;
            }
        }

        return -1;
    }

    /**
     * Each word up to Object/ is treated as a file name in dirImage. Names that are not present as
     * files are skipped and not counted. If dirImage is not a directory, nothing is added and the
     * count is 0. Returns {index of Object/, count}, or {-1, 0} if the words run out first.
     */
    private int[] loadUniqueImageReponse(int start,Descripteur currentDes,int NewIdRep,Vector<String> mots,File dirImage) throws Exception{
        int I,im=0,retour[]=new int[2];             //Index du mot, nombre d'images chargées et variable de retour
        String mot;     //mot du fichier en cours de traitement
        File image;

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("Object/")){
                retour[0]=I;
                retour[1]=im;
                return retour;
            }

            // Traitement
            else if(dirImage.isDirectory()){

                image=new File(dirImage.getPath()+File.separator+mot);
                if(image.isFile()){
                    currentDes.laListeAttributs.addImage(NewIdRep,mot);
                    im++;
                }
            }
        }
        retour[0]=-1;
        retour[1]=0;

        return retour;
    }

    /**
     * Does the same as loadUniqueImageReponse, but adds the images to the taxon in lesTaxons.
     */
    private int[] loadUniqueImageTaxon(int start,int NewIdTax,Vector<String> mots,File dirImage) throws Exception{
        int I,im=0,retour[]=new int[2]; //Index du mot, nombre d'images chargées et variable de retour
        String mot;                     //mot du fichier en cours de traitement
        File image;

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("Object/")){
                retour[0]=I;
                retour[1]=im;
                return retour;
            }

            // Traitement
            else if(dirImage.isDirectory()){

                image=new File(dirImage.getPath()+File.separator+mot);
                if(image.isFile()){
                    lesTaxons.addImage(NewIdTax,mot);
                    im++;
                }
            }
        }
        retour[0]=-1;
        retour[1]=0;

        return retour;
    }

    /**
     * Counts the module files in every /Object sub-block up to Fichier/, then stores that total as
     * the taxon's file count.
     */
    private int loadFichierTaxon(int start,int NewIdTax,Vector<String> mots,TaxonGraphique tx,File dirModule) throws Exception{
        int I,fil=0;    //Index du mot et nombre de modules chargés
        int[] retour;   //Variable de retour
        String mot;     //mot du fichier en cours de traitement

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("Fichier/")){
                tx.setNbFichier(NewIdTax,fil);
                return I;
            }

            // Test de début
            else if(mot.equals("/Object")){
                retour=loadUniqueFichierTaxon(I+1,NewIdTax,mots,dirModule);
                I=retour[0];
                fil+=retour[1];
                if(I==-1)
                    throw FichierException;
            }
        }

        return -1;
    }

    /**
     * Parses a link block up to Lien/. The word "null" in /Cle sets no key. The link flag is
     * turned on only when the mode is not 0 and a key was read earlier, so /Cle must come before
     * /ModeLien. A mode or MaxGr value that is not a number throws NumberFormatException itself;
     * it is not turned into FichierException.
     */
    private int loadLienTaxon(int start,int NewIdTax,Vector<String> mots,TaxonGraphique tx) throws Exception{
        boolean cle,modeLien,nbMaxGroupe,hasCle;    //Variable d'état
        int I,mode;                                 //Index du vecteur et mode de lien
        String mot;                                 //mot du fichier en cours de traitement

        // Initialisation
        cle=false;
        modeLien=false;
        nbMaxGroupe=false;
        hasCle=false;

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("Cle/"))
                cle=false;
            else if(mot.equals("ModeLien/"))
                modeLien=false;
            else if(mot.equals("MaxGr/"))
                nbMaxGroupe=false;

            // Traitement
            if(cle)
                if(mot.equals("null"))
                    setLienTax(NewIdTax,null);
                else{
                    setLienTax(NewIdTax,mot);
                    hasCle=true;
                }
            else if(modeLien){
                mode=Integer.parseInt(mot);
                setModeLien(NewIdTax,mode);
                if(mode!=0&&hasCle)
                    tx.setLien(NewIdTax,true);
            }
            else if(nbMaxGroupe)
                setNbLienTax(NewIdTax,Integer.parseInt(mot));

            // Test de début
            if(mot.equals("Lien/"))
                return I;
            else if(mot.equals("/Cle"))
                cle=true;
            else if(mot.equals("/ModeLien"))
                modeLien=true;
            else if(mot.equals("/MaxGr"))
                nbMaxGroupe=true;
        }
        return -1;
    }

    /**
     * Each word up to Object/ is treated as a module file name in dirModule. Only names that exist
     * as files are added and counted.
     */
    private int[] loadUniqueFichierTaxon(int start,int NewIdTax,Vector<String> mots,File dirModule) throws Exception{
        int I,fil=0,retour[]=new int[2];    //Index du mot, nombre de modules chargés et variable de retour
        String mot;                 //mot du fichier en cours de traitement
        File file;

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("Object/")){
                retour[0]=I;
                retour[1]=fil;
                return retour;
            }

            // Traitement
            else if(dirModule.isDirectory()){

                file=new File(dirModule.getPath()+File.separator+mot);
                if(file.isFile()){
                    lesTaxons.addFichier(NewIdTax,mot);
                    fil++;
                }
            }
        }
        retour[0]=-1;
        retour[1]=0;

        return retour;
    }

    /**
     * Parses one descripteur object up to Object/ and returns that word's index. In /General,
     * Type, Mode, Id, Parent and Difficultee must all come before Text, because the descripteur is
     * created when its text is read. Type and Mode are both required at that point, or
     * FichierException is thrown. A parent id of -1 makes a top-level descripteur. Any other value
     * makes it a child of that id.
     */
    private int loadObject(int start,Vector<String> mots,DescripteurGraphique ds,ReponseGraphique rep,AttenteLoad at) throws Exception{
        boolean PartieGeneral,Validation,Evidence,Difficultee,id,tax,eviVal,parent,text,type,mode;  // Variable d'état
        int I,NewIdTax=-1,NewValEvi=0,NewDiff=-1;                                                  // Index, taxon, valeur de l'évidence et difficultée
        String NewType=null, NewMode=null;                                          // Type et mode de question du descripteur
        int NewIdDes=-1,NewIdParent=-1,NewIdVal=-1;                                 // Numéro d'id du descripteur en construction, du père et de la validation
        Descripteur currentDes=null;                                                // Descripteur en cours de traitement
        String mot;                                                                 // Mot du fichier en cours de traitement

        // Initialisation
        PartieGeneral=false;
        Validation=false;
        Evidence=false;
        Difficultee=false;

        // Initialisation pour la partie Type
        type=false;
        mode=false;
        id=false;
        parent=false;
        text=false;

        // Initialisation pour la partie Tax
        tax=false;
        eviVal=false;

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("General/"))
                PartieGeneral=false;
            else if(mot.equals("Validation/"))
                Validation=false;
            else if(mot.equals("Evidence/"))
                Evidence=false;

            //Traitement
            if(PartieGeneral){
                // Test de fin
                if(mot.equals("Type/"))
                    type=false;
                else if(mot.equals("Mode/"))
                    mode=false;
                else if(mot.equals("Id/"))
                    id=false;
                else if(mot.equals("Parent/"))
                    parent=false;
                else if(mot.equals("Difficultee/"))
                    Difficultee=false;
                else if(mot.equals("Text/"))
                    text=false;

                // Traitement
                if(type){
                    NewType=mot;
                    // Only the four type words are accepted. An unknown type throws
                    // FichierException here, before the descripteur is built.
                    if(mot.equals("aucun")||mot.equals("numerique")||mot.equals("unique")||mot.equals("multiple"))
                        NewType=mot;
                    else throw FichierException;
                }
                else if(mode){
                    if(mot.equals("aucun")||mot.equals("notation")||mot.equals("binaire"))
                        NewMode=mot;
                    else throw FichierException;
                }
                else if(id){
                    try{
                        NewIdDes=Integer.parseInt(mot);
                    }catch(NumberFormatException n){throw FichierException;}
                }
                else if(parent){
                    try{
                        NewIdParent=Integer.parseInt(mot);
                    }catch(NumberFormatException n){throw FichierException;}
                }
                else if(Difficultee){
                    try{
                        NewDiff=Integer.parseInt(mot);
                    }catch(NumberFormatException n){throw FichierException;}
                }
                else if(text){
                    if(NewIdParent==-1){
                        int idRetour=appendDescripteur(mot);
                        currentDes=getDescripteur(idRetour);
                        if(idRetour!=NewIdDes) throw FichierException;
                        currentDes.setDifficultee(NewDiff);
                        if(NewType!=null&&NewMode!=null){
                            // Type words map to list codes: aucun 5, numerique 3, unique 1,
                            // multiple 2. Mode words map to: aucun 8, notation 6, binaire 7.
                            if(NewType.equals("aucun")) currentDes.laListeAttributs.setType(5);
                            else if(NewType.equals("numerique")) currentDes.laListeAttributs.setType(3);
                            else if(NewType.equals("unique")) currentDes.laListeAttributs.setType(1);
                            else if(NewType.equals("multiple")) currentDes.laListeAttributs.setType(2);

                            if(NewMode.equals("aucun")) currentDes.laListeAttributs.setMode(8);
                            else if(NewMode.equals("notation")) currentDes.laListeAttributs.setMode(6);
                            else if(NewMode.equals("binaire")) currentDes.laListeAttributs.setMode(7);
                        } else throw FichierException;
                        ds.getDescripteurPanel().appendCase(NewIdDes,mot,false);
                    }else{
                        int idRetour=addSousDescripteur(mot,NewIdParent);
                        currentDes=getDescripteur(idRetour);
                        if(idRetour!=NewIdDes) throw FichierException;
                        currentDes.setDifficultee(NewDiff);
                        if(NewType!=null&&NewMode!=null){
                            if(NewType.equals("aucun")) currentDes.laListeAttributs.setType(5);
                            else if(NewType.equals("numerique")) currentDes.laListeAttributs.setType(3);
                            else if(NewType.equals("unique")) currentDes.laListeAttributs.setType(1);
                            else if(NewType.equals("multiple")) currentDes.laListeAttributs.setType(2);

                            if(NewMode.equals("aucun")) currentDes.laListeAttributs.setMode(8);
                            else if(NewMode.equals("notation")) currentDes.laListeAttributs.setMode(6);
                            else if(NewMode.equals("binaire")) currentDes.laListeAttributs.setMode(7);
                        } else throw FichierException;
                        ds.getDescripteurPanel().appendCaseIn(NewIdDes,NewIdParent,mot,false);

                        // On ajoute les dépendances pour chaque réponse du descripteur père
                        if(currentDes.parent.laListeAttributs.type==1||currentDes.parent.laListeAttributs.type==2)
                            for(int k=0;k<=currentDes.parent.laListeAttributs.listeRep.size()-1;k++)
                                rep.appendCaseDep(currentDes.parent.laListeAttributs.type,currentDes.parent.laListeAttributs.getIdAt(k),NewIdDes,currentDes.parent.laListeAttributs.getIntituleAt(k));
                    }
                }

                // Test de début
                if(mot.equals("/Type"))
                    type=true;
                else if(mot.equals("/Mode"))
                    mode=true;
                else if(mot.equals("/Id"))
                    id=true;
                else if(mot.equals("/Parent"))
                    parent=true;
                else if(mot.equals("/Difficultee"))
                    Difficultee=true;
                else if(mot.equals("/Text"))
                    text=true;
            }else if(Validation){
                try{
                    NewIdVal=Integer.parseInt(mot);
                    // A Validation value with no descripteur yet is an error. For a top-level
                    // descripteur the value is parsed and then ignored. Under a parent it is
                    // allowed only if the parent's type is 1, 2 or 3.
                    if(currentDes==null) throw FichierException;
                    if(currentDes.parent!=null){
                        if(!(currentDes.parent.laListeAttributs.type==2||currentDes.parent.laListeAttributs.type==1||currentDes.parent.laListeAttributs.type==3))
                            throw FichierException;
                        currentDes.addValidation(NewIdVal);
                    }
                }catch(NumberFormatException n){throw FichierException;}
            }else if(Evidence){
                // Test de fin
                if(mot.equals("Id/"))
                    tax=false;
                else if(mot.equals("Valeur/"))
                    eviVal=false;

                // Traitement
                if(tax)
                    try{
                        NewIdTax=Integer.parseInt(mot);
                    }catch(NumberFormatException n){throw FichierException;}
                else if(eviVal){
                    try{
                        NewValEvi=Integer.parseInt(mot);
                    }catch(NumberFormatException n){throw FichierException;}
                    // An evidence value is stored as soon as it is read, using the last taxon id
                    // read. /Id must therefore come before /Valeur in each entry.
                    setEvidence(NewIdDes,NewIdTax,NewValEvi);
                }

                // Test de début
                if(mot.equals("/Id"))
                    tax=true;
                else if(mot.equals("/Valeur"))
                    eviVal=true;
            }

            // Test de fin
            if(mot.equals("Object/")){
                at.next();
                return I;
            }

            // Test de début
            else if(mot.equals("/General"))
                PartieGeneral=true;
            else if(mot.equals("/Validation"))
                Validation=true;
            else if(mot.equals("/Evidence"))
                Evidence=true;
            else if(mot.equals("/Reponse")){
                // NewType must be set before /Reponse, or this line throws NullPointerException.
                // Types aucun, unique and multiple use the answer list. Numerique uses the
                // Start/Stop range.
                if(NewType.equals("aucun")||NewType.equals("unique")||NewType.equals("multiple")){
                    if(currentDes==null) throw FichierException;
                    I=loadReponses(I+1,currentDes,mots,rep);
                } else if(NewType.equals("numerique")){
                    if(currentDes==null) throw FichierException;
                    I=loadReponsesNum(I+1,currentDes,mots,rep);
                }
                if(I==-1)
                    throw FichierException;
            }
        }
        return -1;
    }

    /**
     * Reads every /Object answer up to Reponse/. Returns that word's index, or -1 if the words run
     * out first.
     */
    private int loadReponses(int start,Descripteur currentDes,Vector<String> mots,ReponseGraphique rep) throws Exception{
        int I;
        String mot;

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("Reponse/"))
                return I;

            // Test de début
            else if(mot.equals("/Object")){
                I=loadUniqueReponse(I+1,currentDes,mots,rep);
                if(I==-1) throw FichierException;
            }
        }
        return -1;
    }

    /**
     * Reads the numeric range of currentDes, then any /Object answers, up to Reponse/. In Start or
     * Stop, "null" means no bound. Any other word must be an integer, or NumberFormatException is
     * thrown.
     */
    private int loadReponsesNum(int start,Descripteur currentDes,Vector<String> mots,ReponseGraphique rep) throws Exception{
        boolean PartieGeneral,Start,Stop;                               // Variable d'état
        String mot;                 // mot du fichier en cours de traitement
        int I;

        // Initialisation
        PartieGeneral=false;
        Start=false;
        Stop=false;

        for (I=start;I<=mots.size()-1;I++){
            mot=mots.elementAt(I);

            // Test de fin
            if(mot.equals("General/"))
                PartieGeneral=false;

            // Traitement
            if(PartieGeneral){
                // Test de fin
                if(mot.equals("Start/"))
                    Start=false;
                else if(mot.equals("Stop/"))
                    Stop=false;

                // Traitement
                if(Start){
                    if(mot.equals("null")){
                        currentDes.laListeAttributs.setStartNum(null);
                        rep.setStartNumerique(null,currentDes.id);
                    }else{
                        // The same value is stored both in the attribute list and in the answer
                        // panel, so the two stay the same.
                        currentDes.laListeAttributs.setStartNum(Integer.parseInt(mot));
                        rep.setStartNumerique(Integer.parseInt(mot),currentDes.id);
                    }
                } else if(Stop){
                    if(mot.equals("null")){
                        currentDes.laListeAttributs.setStopNum(null);
                        rep.setStopNumerique(null,currentDes.id);
                    }else{
                        currentDes.laListeAttributs.setStopNum(Integer.parseInt(mot));
                        rep.setStopNumerique(Integer.parseInt(mot),currentDes.id);
                    }
                }

                // Test de début
                if(mot.equals("/Start"))
                    Start=true;
                else if(mot.equals("/Stop"))
                    Stop=true;
            }

            // Test de fin
            if(mot.equals("Reponse/"))
                return I;

            // Test de début
            else if(mot.equals("/General"))
                PartieGeneral=true;
            else if(mot.equals("/Object")){
                I=loadUniqueReponseNum(I+1,currentDes,mots);
                if(I==-1) throw FichierException;
            }
        }
        return -1;
    }

}
