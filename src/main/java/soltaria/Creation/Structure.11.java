package soltaria.Creation;
import soltaria.Creation.Descripteur.DescripteurGraphique;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;

import java.awt.Dimension;
import java.io.File;
import java.util.Vector;

public class Structure {
  
  private File dirFichier = null;
  
  private Exception FichierException = null;
  
  private Taxons lesTaxons = null;
  
  private Vector<Descripteur> laStructure = null;
  
  private Boolean saved = true;
  
  private Boolean performedSave = false;
  
  private int menuBarHeight = 0;
  
  private OptionFichGeneral leOptionFich = null;
  
  public class Couple {
    
    public int idTax = -1;
    
    public int idDes = -1;
    
    public Couple(int t, int d) {
      idTax = t;
      idDes = d;
    }
  }
  
  /**
   * Reads one answer starting at start. The closing tag opens a section and the opening tag closes
   * it. Returns the index of "Object/", or -1 if the words run out.
   */
  private int loadUniqueReponse(int start, Descripteur currentDes, Vector<String> mots, ReponseGraphique rep) throws Exception {
    boolean General = false;
    boolean Liste = false;
    boolean id = false;
    boolean text = false;
    boolean tax = false;
    boolean val = false;
    //Attributs
    int NewIdRep = -1;
    int NewIdTax = -1;
    double NewValRep = 0;
    for (int I = start;I <= mots.size()-1;I++) {
      String mot = (String)mots.elementAt(I);
      if (mot.equals("General/")) {
        General = false;
      } else if (mot.equals("Liste/")) {
        Liste = false;
      }
      if (General) {
        if (mot.equals("Id/")) {
          id = false;
        } else if (mot.equals("Text/")) {
          text = false;
        }
        if (id) {
          try {
            NewIdRep = Integer.parseInt(mot);
          } catch (NumberFormatException n) {
              throw FichierException;
          }
        } else if (text) {
          // The id returned when the text is added must match the id read from the file, so the
          // ids are expected in the order they were created. A mismatch stops the load.
          int idRetour = rep.ajouter(mot,currentDes.id);
          if (idRetour != NewIdRep)
            throw FichierException;
        }
        if (mot.equals("/Id")) {
          id = true;
        } else if (mot.equals("/Text")) {
          text = true;
        }
      } else if (Liste) {
        if (mot.equals("Id/")) {
          tax = false;
        } else if (mot.equals("Valeur/")) {
          val = false;
        }
        if (tax) {
          try {
            NewIdTax = Integer.parseInt(mot);
          } catch (NumberFormatException n) {
            throw FichierException;
          }
        } else if (val) {
          try {
            NewValRep = Double.parseDouble(mot);
          } catch (NumberFormatException n) {
            throw FichierException;
          }
          // Zero values are not stored, so only non-zero attribute values are set for a taxon.
          if (NewValRep != 0) {
            currentDes.laListeAttributs.setValeurAtTax(NewIdTax,NewIdRep,NewValRep);
          }
        }
        if (mot.equals("/Id")) {
          tax = true;
        } else if (mot.equals("/Valeur")) {
          val = true;
        }
      }
      if (mot.equals("Object/")) {
        return I;
      } else if (mot.equals("/General")) {
        General = true;
      } else if (mot.equals("/Image")) {
        // The answer's images can be loaded only after its Id has been read, because they are
        // filed under that id.
        if (NewIdRep == -1) {
          throw FichierException;
        } else {
          File dirImage = new File(dirFichier.getPath() + File.separator + getNom() + File.separator +  "Images");
          // Loading resumes from the index returned by loadImageReponses.
          I = loadImageReponses(I+1,currentDes,NewIdRep,mots,rep,dirImage);
          if (I == -1) {
              throw FichierException;
          }
        }
      } else if (mot.equals("/Liste")) {
        Liste = true;
      }
    }
    return -1;
  }
  
  /**
   * Reads numeric answers. Each "Valeur" pair is stored with the taxon id and Numero read most
   * recently, so within a Liste the Numero must come before its Valeur.
   */
  private int loadUniqueReponseNum(int start, Descripteur currentDes, Vector<String> mots) throws Exception {
    boolean Liste = false;
    boolean id = false;
    boolean num = false;
    boolean val = false;
    int NewIdTax = -1;
    int numero = -1;
    int valeur = -1;
    for (int I = start;I <= mots.size()-1;I++) {
      String mot = (String)mots.elementAt(I);
      if (mot.equals("Id/")) {
        id = false;
      } else if (mot.equals("Liste/")) {
        Liste = false;
      }
      if (id) {
        try {
          NewIdTax = Integer.parseInt(mot);
        } catch (NumberFormatException n) {
          throw FichierException;
        }
      } else if (Liste) {
        if (mot.equals("Numero/")) {
          num = false;
        } else if (mot.equals("Valeur/")) {
          val = false;
        }
        if (num) {
          try {
            numero = Integer.parseInt(mot);
          } catch (NumberFormatException n) {
            throw FichierException;
          }
        } else if (val) {
          try {
            valeur = Integer.parseInt(mot);
          } catch (NumberFormatException n) {
            throw FichierException;
          }
          currentDes.laListeAttributs.attributsNum.addNumeroValAtTax(NewIdTax,numero,valeur);
        }
        if (mot.equals("/Numero")) {
          num = true;
        } else if (mot.equals("/Valeur")) {
          val = true;
        }
      }
      if (mot.equals("Object/")) {
        return I;
      } else if (mot.equals("/Id")) {
        id = true;
      } else if (mot.equals("/Liste")) {
        Liste = true;
      }
    }
    return -1;
  }
  
  private int loadDescripteur(int start, Vector<String> mots, DescripteurGraphique ds, ReponseGraphique rep, AttenteLoad at) throws Exception {
    for (int I = start;I <= mots.size()-1;I++) {
      String mot = (String)mots.elementAt(I);
      if (mot.equals("Decripteur/")) {
        return I;
      } else if (mot.equals("/Object")) {
        I = loadObject(I+1,mots,ds,rep,at);
        if (I == -1) {
          throw FichierException;
        }
      }
    }
    return -1;
  }
  
  private int loadFichierGeneral(int start, Vector<String> mots, File dirModule) throws Exception {
    for (int I = start;I <= mots.size()-1;I++) {
      String mot = (String)mots.elementAt(I);
      if (mot.equals("Fichier/")) {
        return I;
      } else {
        // A file name is kept only if that file exists in the project's Modules folder. Other
        // names are skipped.
        if (dirModule.isDirectory()) {
          File fichier = new File(dirModule.getPath() + File.separator + mot);
          if (fichier.isFile())
            leOptionFich.addFich(mot);
        }
      }
    }
    return -1;
  }
  
  /**
   * Dispatches each tagged section to its loader and continues from the index that loader returns.
   * A -1 from any loader aborts the whole load. Only reaching "Fin/" marks the project as saved
   * and loads the preferences.
   */
  public void loadProject(Vector<String> mots, EvidenceGraphique ev, TaxonGraphique tx, DescripteurGraphique ds, ReponseGraphique rep, AttenteLoad at) throws Exception {
    for (int I = 0;I <= mots.size()-1;I++) {
      String mot = (String)mots.elementAt(I);
      if (mot.equals("/Structure")) {
        I = loadStructure(I+1,mots,ev,at);
        if (I == -1) {
          throw FichierException;
        }
      } else if (mot.equals("/Fichier")) {
        File dirModule = new File(dirFichier.getPath() + File.separator + getNom() + File.separator + "Modules");
        I = loadFichierGeneral(I+1,mots,dirModule);
        if (I == -1) {
          throw FichierException;
        }
      } else if (mot.equals("/Taxon")) {
        I = loadTaxon(I+1,mots,tx,at);
        if (I == -1) {
          throw FichierException;
        }
      } else if (mot.equals("/Descripteur")) {
        at.Des();
        I = loadDescripteur(I+1,mots,ds,rep,at);
        if (I == -1) {
          throw FichierException;
        }
      } else if (mot.equals("Fin/")) {
        saved = true;
        performedSave = true;
        at.Pref();
        chargerPref(at);
      }
    }
  }
  
  public Vector<Integer> getValidationsNull(Vector<Descripteur> allDes) {
    Vector<Integer> DescripteurValNull = new Vector<Integer>(0,1);
    for (int I = 0;I <= allDes.size()-1;I++) {
      if (allDes.elementAt(I).isValidationNull()) {
    	DescripteurValNull.addElement(allDes.elementAt(I).id);
      }
    }
    return DescripteurValNull;
  }
  
  /**
   * Lists descriptors that have a parent and have no taxon that is both valid (isValide returns 0)
   * and has non-zero evidence. Root descriptors are never listed.
   */
  public Vector<Integer> getValidationsPasChemin(Vector<Descripteur> allDes) {
    Vector<Integer> DescripteurValPasChemin = new Vector<Integer>(0,1);
    for (int I = 0;I <= allDes.size()-1;I++) {
      if (allDes.elementAt(I).parent != null) {
        boolean pasValide = true;
        for (int J = 0;J <= lesTaxons.liste.size()-1;J++) {
          if (isValide(allDes.elementAt(I).id,lesTaxons.getIdAt(J)) == 0 && getEvidence(allDes.elementAt(I).id,lesTaxons.getIdAt(J)) != 0) {
        	pasValide = false;
            break;
          }
        }
        if (pasValide) {
          DescripteurValPasChemin.addElement(allDes.elementAt(I).id);
        }
      }
    }
    return DescripteurValPasChemin;
  }
  
  public Vector<Integer> getAllEviNull() {
    Vector<Integer> AllEviNull = new Vector<Integer>(0,1);
    for (int I = 0;I <= laStructure.size()-1;I++) {
      boolean pasValide = true;
      for (int J = 0;J <= lesTaxons.liste.size()-1;J++) {
        if (getEvidence(laStructure.elementAt(I).id,lesTaxons.getIdAt(J)) != 0) {
          pasValide = false;
          break;
        }
      }
      if (pasValide) {
        AllEviNull.addElement(laStructure.elementAt(I).id);
      }
    }
    return AllEviNull;
  }
  
  public Vector<Integer> getValidationsAllChecked(Vector<Descripteur> allDes) {
    Vector<Integer> DescripteurValChecked = new Vector<Integer>(0,1);
    for (int I = 0;I <= allDes.size()-1;I++) {
      if (allDes.elementAt(I).isValidationAllChecked()) {
    	DescripteurValChecked.addElement(allDes.elementAt(I).id);
      }
    }
    return DescripteurValChecked;
  }
  
  public Vector<Integer> getModeTypeAucun(Vector<Descripteur> allDes) {
    Vector<Integer> desAucun = new Vector<Integer>(0,1);
    for (int I = 0;I <= allDes.size()-1;I++) {
      if (allDes.elementAt(I).isModeTypeAucun()) {
        desAucun.addElement(allDes.elementAt(I).id);
      }
    }
    return desAucun;
  }
  
  public Vector<Integer> getAttributsAucun(Vector<Descripteur> allDes) {
    Vector<Integer> DesAttAucun = new Vector<Integer>(0,1);
    for (int I = 0;I <= allDes.size()-1;I++) {
      if (allDes.elementAt(I).isAttributsAucun()) {
        DesAttAucun.addElement(allDes.elementAt(I).id);
      }
    }
    return DesAttAucun;
  }
  
  public Vector<Integer> getdesAttributUN(Vector<Descripteur> allDes) {
    Vector<Integer> desAttributUN = new Vector<Integer>(0,1);
    for (int I = 0;I <= allDes.size()-1;I++) {
      if (allDes.elementAt(I).isAttributsUn()) {
        desAttributUN.addElement(allDes.elementAt(I).id);
      }
    }
    return desAttributUN;
  }
  
  public Vector<Couple> getTaxAttributsAllNull(Vector<Descripteur> allDes) {
    Vector<Couple> taxAllNull = new Vector<Couple>(0,1);
    for (int I = 0;I <= allDes.size()-1;I++) {
      for (int J = 0;J <= lesTaxons.liste.size()-1;J++) {
        int idTax = lesTaxons.getIdAt(J);
        if ((isValide(allDes.elementAt(I).id,idTax) == 0)
        	&& (allDes.elementAt(I).isTaxAttributsAllNull(idTax))) {
          taxAllNull.addElement(new Couple(idTax,allDes.elementAt(I).id));
        }
      }
    }
    return taxAllNull;
  }
  
  public Vector<Couple> getTaxAllChecked(Vector<Descripteur> allDes) {
    Vector<Couple> taxAllChecked = new Vector<Couple>(0,1);
    for (int I = 0;I <= allDes.size()-1;I++) {
      for (int J = 0;J <= lesTaxons.liste.size()-1;J++) {
        int idTax = lesTaxons.getIdAt(J);
        if ((isValide(allDes.elementAt(I).id,idTax) == 0)
        	&& (allDes.elementAt(I).isTaxAttributsAllChecked(idTax))) {
          taxAllChecked.addElement(new Couple(idTax,allDes.elementAt(I).id));
        }
      }
    }
    return taxAllChecked;
  }
  
  /**
   * Counts every taxon in a group of duplicate names, so a name used 3 times adds 3. Later matches
   * are flagged so the same group is not counted again. Returns 0 for fewer than two taxa.
   */
  public int getNbTaxonsSameNom() {
    Vector<Boolean> nePasFaire = new Vector<Boolean>(0,1);
    int nbTot = 0;
    for (int I = 0;I <= lesTaxons.liste.size()-1;I++) {
      nePasFaire.addElement(false);
    }
    for (int I = 0;I <= lesTaxons.liste.size()-2;I++) {
      int nb = 0;
      if (!nePasFaire.elementAt(I).booleanValue()) {
        for (int J = I+1;J <= lesTaxons.liste.size()-1;J++) {
        	if (lesTaxons.getNomAt(I).equals(lesTaxons.getNomAt(J))) {
        	  if (nb == 0) {
                nb += 2;
        	  } else {
              nb++;
        	  }
              nePasFaire.setElementAt(true,J);
        	}
        }
      }
      nbTot += nb;
    }
    return nbTot;
  }
  
  /**
   * Same counting as for taxa, applied to the descriptor titles. Two titles "a" plus three titles
   * "b" give 5.
   */
  public int getNbDescripteurSameNom(Vector<Descripteur> allDes) {
    Vector<Boolean> nePasFaire = new Vector<Boolean>(0,1);
    int nbTot = 0;
    for (int I = 0;I <= allDes.size()-1;I++) {
      nePasFaire.addElement(false);
    }
    for (int I = 0;I <= allDes.size()-2;I++) {
      int nb = 0;
      if (!nePasFaire.elementAt(I).booleanValue()) {
        for (int J = I+1;J <= allDes.size()-1;J++) {
        	if (allDes.elementAt(I).intitule.equals(allDes.elementAt(J).intitule)) {
        	  if (nb == 0) {
        	    nb += 2;
        	  } else {
              nb++;
        	  }
              nePasFaire.setElementAt(true,J);
        	}
        }
      }
      nbTot += nb;
    }
    return nbTot;
  }
  
  public int getNbReponseSameNomAtIdDes(int idDes) {
	  return getDescripteur(idDes).getNbAttributsSameNom();
  }
  
  public int getIdDesAtAllDes(Vector<Descripteur> allDes, int at) {
    return allDes.elementAt(at).id;
  }
  
  public String getIntituleDesAtAllDes(Vector<Descripteur> allDes, int at) {
	  return allDes.elementAt(at).intitule;
  }
  
  public int getParentDesAtAllDes(Vector<Descripteur> allDes, int at) {
	if (allDes.elementAt(at).parent == null) {
		return -1;
	} else {
	    return allDes.elementAt(at).parent.id;
	}
  }
  
  /**
   * Removes every occurrence of each value in place, stepping J back after each removal. The same
   * Vector that was passed in is returned.
   */
  public Vector<Integer> removeDesVectorFromVector(Vector<Integer> aDiminuer, Vector<Integer> diminueur) {
    for (int I = 0;I <= diminueur.size()-1;I++) {
      for (int J = 0;J <= aDiminuer.size()-1;J++) {
    	if (diminueur.elementAt(I).intValue() == aDiminuer.elementAt(J).intValue()) {
          aDiminuer.removeElementAt(J);
          J--;
    	}
      }
    }
    return aDiminuer;
  }
  
  /**
   * Removes every couple whose descriptor id is in diminueur, modifying the given Vector in place.
   */
  public Vector<Couple> removeDesVectorCoupleFromVector(Vector<Couple> aDiminuerCouple, Vector<Integer> diminueur) {
    for (int I = 0;I <= diminueur.size()-1;I++) {
      for (int J = 0;J <= aDiminuerCouple.size()-1;J++) {
    	if (diminueur.elementAt(I).intValue() == aDiminuerCouple.elementAt(J).idDes) {
    	  aDiminuerCouple.removeElementAt(J);
          J--;
    	}
      }
    }
    return aDiminuerCouple;
  }
  
  public class InfoPage {
    
	  public int id = -1;
	  
	  public boolean image = false;
	  
	  public InfoPage(int i, boolean im) {
		  id = i;
		  image = im;
	  }
  }
  
  public InfoPage getInstanceInfoPage(int i, boolean im) {
	  return new InfoPage(i,im);
  }
  
  public Vector<Vector<InfoPage>> getGroupes(Vector<InfoPage> infoPages) {
    Vector<Vector<InfoPage>> groupes = new Vector<Vector<InfoPage>>(0,1);
    int moins = 1;
    //envoie les elements sans image à la fin avant de répartir les elements en groupe
    for (int I = 0;I <= infoPages.size()-moins;I++) {
      InfoPage temp = infoPages.elementAt(I);
      if (!temp.image) {
        infoPages.removeElementAt(I);
        infoPages.addElement(temp);
        I--;
        moins++;
      }
    }
    //separer en groupes de 9 maximum
    while (infoPages.size() > 9) {
      Vector<InfoPage> tempInfoPages = new Vector<InfoPage>(0,1);
      for (int I = 0;I <= 8;I++) {
        tempInfoPages.addElement(infoPages.elementAt(0));
        infoPages.removeElementAt(0);
      }
      groupes.addElement(tempInfoPages);
    }
    groupes.addElement(infoPages);
    //rendre tous les groupes égaux sauf le premier
    if ((infoPages.size() < 9) && (groupes.size() >= 2)) {
      Vector<InfoPage> min = groupes.elementAt(groupes.size()-1);
      Vector<InfoPage> next = groupes.elementAt(groupes.size()-2);
      boolean allImagesFalse = true;
      for (int I = 0;I <= min.size()-1;I++) {
        if (min.elementAt(I).image) {
          allImagesFalse = false;
          I = min.size()+1;
        }
      }
      if (!allImagesFalse)
        while (next.size() > min.size()+1) {
          for (int I = groupes.size()-2;I >= 0;I--) {
            if (next.size() > min.size()+1) {
              for (int J = I;J <= groupes.size()-2;J++) {
                Vector<InfoPage> current = groupes.elementAt(J);
                InfoPage temp = current.elementAt(current.size()-1);
                current.removeElementAt(current.size()-1);
                groupes.elementAt(J+1).add(0,temp);
              }
            }
          }
        }
      // Checked again after shifting, because elements moved in from earlier groups can change
      // whether the last group holds an image.
      allImagesFalse = true;
      for (int I = 0;I <= min.size()-1;I++) {
        if (min.elementAt(I).image) {
          allImagesFalse = false;
          I = min.size()+1;
        }
      }
      // If the last group holds only imageless elements, the imageless tail of every earlier
      // group, scanned from the end, is pulled into it. The scan stops at the first element that
      // has an image. Groups left empty are then removed.
      if (allImagesFalse) {
        for (int I = groupes.size()-2;I >= 0;I--) {
          Vector current = groupes.elementAt(I);
          for (int J = groupes.elementAt(I).size()-1;J >= 0;J--) {
        	InfoPage temp = (InfoPage)groupes.elementAt(I).elementAt(J);
        	if (!temp.image) {
              current.removeElementAt(J);
              min.add(0,temp);
        	} else {
        	  J = -1;
        	  I = -1;
        	}
          }
        }
        for (int I = 0;I <= groupes.size()-1;I++) {
          if (groupes.elementAt(I).size() == 0) {
            groupes.removeElementAt(I);
            I--;
          }
        }
      }
      // After that, the groups before the last one are balanced against the second-to-last group
      // in the same way, so the last group may stay smaller.
      if (groupes.size() > 1) {
    	Vector min2 = groupes.elementAt(groupes.size()-2);
    	if (groupes.size() >= 3) {
          Vector next2 = groupes.elementAt(groupes.size()-3);
          while (next2.size() > min2.size()+1) {
            for (int I = groupes.size()-3;I >= 0;I--) {
              if (next2.size() > min2.size()+1) {
                for (int J = I;J <= groupes.size()-3;J++) {
                  Vector<InfoPage> current = groupes.elementAt(J);
                  InfoPage temp = (InfoPage)current.elementAt(current.size()-1);
                  current.removeElementAt(current.size()-1);
                  groupes.elementAt(J+1).add(0,temp);
                }
              }
            }
          }
    	}
      }
    }
    return groupes;
  }
  
  public class InfoMaxPrefSize {
	  
	  public int max = 0;
	  
	  public int sequentialH = 0;
	  
	  public int parallelV = 0;
	  
	  public int nbElementH = 0;
	  
	  public int nbElementV = 0;
	  
	  public Dimension maxPrefSize = null;
	  
	  public InfoMaxPrefSize(int m, int s, int p, int nh, int nv, Dimension mp) {
		  max = m;
		  sequentialH = s;
		  parallelV = p;
		  nbElementH = nh;
		  nbElementV = nv;
		  maxPrefSize = mp;
	  }
  }
  
  public void putMenuBarHeight(int mbh) {
    menuBarHeight = mbh;
  }
  
  public InfoMaxPrefSize nbElement2maxSize(int nbRep) {
	int max = 0;
	int sequentialH = 0;
	int parallelV = 0;
    int nbElementH = 0;
	int nbElementV = 0;
	Dimension maxPrefSize = null;
    // Counts 1 to 9 map to 1x1, 2x2, 2x2, 3x3 or 3x3 grids. For 5 or 6 the grid has three columns
    // but only two rows of height (parallelV = 2).
    if ((nbRep == 7) || (nbRep == 8) || (nbRep == 9)) {
      max = 9;
      sequentialH = 3;
      parallelV = 3;
      nbElementH = 3;
      nbElementV = 3;
    } else if ((nbRep == 5) || (nbRep == 6)) {
      max = 6;
      sequentialH = 2;
      parallelV = 2;
      nbElementH = 3;
      nbElementV = 3;
    } else if ((nbRep == 3) || (nbRep == 4)) {
      max = 4;
      sequentialH = 2;
      parallelV = 2;
      nbElementH = 2;
      nbElementV = 2;
    } else if (nbRep == 2) {
      max = 2;
      sequentialH = 1;
      parallelV = 1;
      nbElementH = 2;
      nbElementV = 2;
    } else if (nbRep == 1) {
      max = 1;
      sequentialH = 1;
      parallelV = 1;
      nbElementH = 1;
      nbElementV = 1;
    }
    // Width per column: the panel width minus 7 on each side of every element and 5 between
    // columns, divided by nbElementH. With nbElementH = 3 that is (maxPanelWidthImage - 42 - 10) /
    // 3. If nbRep is outside 1 to 9, nbElementH stays 0 and the double division gives infinity or
    // NaN instead of throwing.
    double totWidth = (General.maxPanelWidthImage-(2*nbElementH*7)-((nbElementH-1)*5))/new Double(nbElementH);
    // Height per row: the panel height minus the menu bar, minus a fixed per-row band of 7 +
    // 2*firstGapHeightImage + plusGapHeight + 29 + 1, minus 5 between rows, divided by parallelV.
    // A new menu bar height only takes effect if putMenuBarHeight runs before this call.
    double totHeight = (General.maxPanelHeightImage-menuBarHeight-((parallelV)*(7+(2*General.firstGapHeightImage)+General.plusGapHeight+29+1))-((parallelV-1)*5))/new Double(parallelV);
    // Both sizes are rounded up, so the element cells together can come out up to one pixel per
    // cell wider or taller than the computed space.
    maxPrefSize = new Dimension(new Double(Math.ceil(totWidth)).intValue()+0,new Double(Math.ceil(totHeight)).intValue()+0);
    return new InfoMaxPrefSize(max,sequentialH,parallelV,nbElementH,nbElementV,maxPrefSize);
  }
}
