package soltaria.Creation;

import soltaria.Creation.Taxon.TaxonGraphique;
import java.util.Vector;

public class Structure {
    private Taxons lesTaxons = null;
    private Vector<Descripteur> laStructure = null;
    private int incDes = 0;
    private int currentSelected = -1;
    private Boolean saved = true;

    public void addImageTempTax(int id, String nom) {
        lesTaxons.addImageTemp(id, nom);
        saved = false;
    }

    public void removeImageTempTax(int id, String nom) {
        lesTaxons.removeImageTemp(id, nom);
        saved = false;
    }

    public void removeImageTax(int id, String nom) {
        lesTaxons.removeImage(id, nom);
        saved = false;
    }

    public void removeAllImageTempTax(int id) {
        lesTaxons.removeAllImageTemp(id);
        saved = false;
    }

    public void removeAllImageTax(int id) {
        lesTaxons.removeAllImage(id);
        saved = false;
    }

    public boolean isImageTempTax(int id, String nom) {
        return lesTaxons.isImageTemp(id, nom);
    }

    public boolean isImageTax(int id, String nom) {
        return lesTaxons.isImage(id, nom);
    }

    public int getNbImageTempTax(int id) {
        return lesTaxons.getNbImageTemp(id);
    }

    public int getNbImageTax(int id) {
        return lesTaxons.getNbImage(id);
    }

    public String getImageTempTaxAt(int id, int at) {
        return lesTaxons.getImageTempAt(id, at);
    }

    public String getImageTaxAt(int id, int at) {
        return lesTaxons.getImageAt(id, at);
    }

    public void addFichierTempTax(int id, String nom) {
        lesTaxons.addFichierTemp(id, nom);
        saved = false;
    }

    public void removeFichierTempTax(int id, String nom) {
        lesTaxons.removeFichierTemp(id, nom);
        saved = false;
    }

    public void removeFichierTax(int id, String nom) {
        lesTaxons.removeFichier(id, nom);
        saved = false;
    }

    public void removeAllFichierTempTax(int id) {
        lesTaxons.removeAllFichierTemp(id);
        saved = false;
    }

    public void removeAllFichierTax(int id) {
        lesTaxons.removeAllFichier(id);
        saved = false;
    }

    public boolean isFichierTempTax(int id, String nom) {
        return lesTaxons.isFichierTemp(id, nom);
    }

    public boolean isFichierTax(int id, String nom) {
        return lesTaxons.isFichier(id, nom);
    }

    public int getNbFichierTempTax(int id) {
        return lesTaxons.getNbFichierTemp(id);
    }

    public int getNbFichierTax(int id) {
        return lesTaxons.getNbFichier(id);
    }

    public String getFichierTempTaxAt(int id, int at) {
        return lesTaxons.getFichierTempAt(id, at);
    }

    public String getFichierTaxAt(int id, int at) {
        return lesTaxons.getFichierAt(id, at);
    }

    public String getLienTax(int id) {
        return lesTaxons.getLien(id);
    }

    public String getLienTempTax(int id) {
        return lesTaxons.getLienTemp(id);
    }

    public void setLienTempTax(int id, String nom) {
        lesTaxons.setLienTemp(id, nom);
        saved = false;
    }

    public void setLienTax(int id, String nom) {
        lesTaxons.setLien(id, nom);
        saved = false;
    }

    public int getModeLien(int id) {
        return lesTaxons.getModeLien(id);
    }

    public int getModeLienTemp(int id) {
        return lesTaxons.getModeLienTemp(id);
    }

    public void setModeLien(int id, int mode) {
        lesTaxons.setModeLien(id, mode);
        saved = false;
    }

    public void setModeLienTemp(int id, int mode) {
        lesTaxons.setModeLienTemp(id, mode);
        saved = false;
    }

    public int getNbLienTax(int id) {
        return lesTaxons.getNbLienTax(id);
    }

    public int getNbLienTaxTemp(int id) {
        return lesTaxons.getNbLienTaxTemp(id);
    }

    public void setNbLienTax(int id, int nb) {
        lesTaxons.setNbLienTax(id, nb);
        saved = false;
    }

    public void setNbLienTaxTemp(int id, int nb) {
        lesTaxons.setNbLienTaxTemp(id, nb);
        saved = false;
    }

    public Vector<String> willChangeLienTaxSup(int id) {
        return lesTaxons.willChangeLienTaxSup(id);
    }

    /**
     * Marks the structure unsaved only when the taxon link actually changed.
     */
    public void changeLienTaxSup(int id, TaxonGraphique tx) {
        if (lesTaxons.changeLienTaxSup(id, tx)) {
            saved = false;
        }
    }

    public void swapTaxon(int tax1, int tax2) {
        lesTaxons.swap(tax1, tax2);
        saved = false;
    }

    public void mouveTaxon(int tax, int pos) {
        lesTaxons.mouve(tax, pos);
        saved = false;
    }

    /**
     * Ids come from incDes, which only ever increases, so ids stay unique even after descriptors
     * are removed. The id just assigned is returned.
     */
    public int appendDescripteur(String in) {
        laStructure.addElement(new Descripteur(incDes, in, null, null));
        incDes++;
        saved = false;
        return incDes - 1;
    }

    /**
     * Depth-first search: each top-level descriptor is tested first, then its nested descriptors
     * through getImbrication. Returns null when the id is unknown. Most public methods dereference
     * the result straight away, so they expect an existing id.
     */
    private Descripteur getDescripteur(int id) {
        for (int I = 0; I <= laStructure.size() - 1; I++) {
            if (laStructure.elementAt(I).id == id) {
                return laStructure.elementAt(I);
            }
            Descripteur unSousDescripteur = laStructure.elementAt(I).getImbrication(id);
            if (unSousDescripteur != null) {
                return unSousDescripteur;
            }
        }
        return null;
    }

    public class InfoSelectionDes {
        public int idParent = -1;
        public int typeParent = -1;
        public int nbAttParent = -1;
        public String intituleParent = null;

        public InfoSelectionDes(int iP, int tP, int nP, String inP) {
            idParent = iP;
            typeParent = tP;
            nbAttParent = nP;
            intituleParent = inP;
        }
    }

    public InfoSelectionDes getInfoSelectionDes(int id) {
        // Top-level descriptors have no parent; for them every field keeps its -1/null default.
        Descripteur unDescripteur = getDescripteur(id).parent;
        if (unDescripteur != null) {
            return new InfoSelectionDes(unDescripteur.id, unDescripteur.laListeAttributs.type,
                    unDescripteur.laListeAttributs.listeRep.size(), unDescripteur.intitule);
        }
        return new InfoSelectionDes(-1, -1, -1, null);
    }

    public int addSousDescripteur(String in, int id) {
        getDescripteur(id).addImbrication(incDes, in);
        saved = false;
        incDes++;
        return incDes - 1;
    }

    public int addSousDescripteur(String in, int id, int tax, int evi) {
        getDescripteur(id).addImbrication(incDes, in, tax, evi);
        saved = false;
        incDes++;
        return incDes - 1;
    }

    public boolean removeDescripteur(int id) {
        // Removes the first match, either at the top level or nested inside a top-level
        // descriptor. saved changes only when something was actually removed.
        for (int I = 0; I <= laStructure.size() - 1; I++) {
            if (laStructure.elementAt(I).id == id) {
                laStructure.removeElementAt(I);
                saved = false;
                return true;
            }
            if (laStructure.elementAt(I).removeImbrication(id)) {
                saved = false;
                return true;
            }
        }
        return false;
    }

    public int getUPIdDescripteur(int current) {
        for (int I = 0; I <= laStructure.size() - 1; I++) {
            if (laStructure.elementAt(I).id == current) {
                // Moving up goes to the next index. The last element has nowhere to go and gives
                // -1.
                if (I <= laStructure.size() - 2) {
                    return laStructure.elementAt(I + 1).id;
                }
                return -1;
            }
            Descripteur unSousDescripteur = laStructure.elementAt(I).getImbrication(current);
            if (unSousDescripteur != null) {
                // For a nested descriptor the move is worked out by its direct parent, among its
                // siblings.
                int next = unSousDescripteur.parent.getUPId(current);
                if (next != -1) {
                    return next;
                }
                return -1;
            }
        }
        return -1;
    }

    public int getDownIdDescripteur(int current) {
        for (int I = 0; I <= laStructure.size() - 1; I++) {
            if (laStructure.elementAt(I).id == current) {
                if (I >= 1) {
                    return laStructure.elementAt(I - 1).id;
                }
                return -1;
            }
            Descripteur unSousDescripteur = laStructure.elementAt(I).getImbrication(current);
            if (unSousDescripteur != null) {
                int next = unSousDescripteur.parent.getDownId(current);
                if (next != -1) {
                    return next;
                }
                return -1;
            }
        }
        return -1;
    }

    /**
     * Picks the neighbour to select after the current one, for example after a removal: the
     * following one if there is one, otherwise the preceding one, otherwise -1. For a nested
     * descriptor with no siblings, it falls back to the parent's id.
     */
    public int getNextIdDescripteur(int current) {
        for (int I = 0; I <= laStructure.size() - 1; I++) {
            if (laStructure.elementAt(I).id == current) {
                if (I <= laStructure.size() - 2) {
                    return laStructure.elementAt(I + 1).id;
                }
                if (I >= 1) {
                    return laStructure.elementAt(I - 1).id;
                }
                return -1;
            }
            Descripteur unSousDescripteur = laStructure.elementAt(I).getImbrication(current);
            if (unSousDescripteur != null) {
                int next = unSousDescripteur.parent.getNextId(current);
                if (next != -1) {
                    return next;
                }
                return unSousDescripteur.parent.id;
            }
        }
        return -1;
    }

    public boolean swapDescripteur(int des1, int des2) {

        int K = -1;
        Descripteur saveK = null;
        int L = -1;
        Descripteur saveL = null;
        // Both ids are looked for among the top-level descriptors only. If both are found there,
        // their slots are exchanged directly; otherwise both must be nested under the same parent.
        for (int I = 0; I <= laStructure.size() - 1; I++) {
            Descripteur temp = laStructure.elementAt(I);
            if (temp.id == des1) {
                K = I;
                saveK = temp;
            } else if (temp.id == des2) {
                L = I;
                saveL = temp;
            }
        }
        if (saveK != null && saveL != null) {
            // saveK goes into L's slot and saveL into K's slot. Both indexes were recorded in the
            // same pass, so neither write disturbs the other.
            laStructure.setElementAt(saveK, L);
            laStructure.setElementAt(saveL, K);
            saved = false;
            return true;
        } else {
            saveK = getDescripteur(des1);
            saveL = getDescripteur(des2);
            // Swapping is only allowed between siblings; descriptors with different parents are
            // left untouched. A mix of one top-level and one nested descriptor also lands here and
            // is refused, since their parents differ.
            if (saveK.parent != saveL.parent) {
                return false;
            } else {
                if (saveK.parent.swap(des1, des2)) {
                    saved = false;
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    public boolean mouveDescripteur(int des, int pos) {
        int K = -1;
        Descripteur saveK = null;

        for (int I = 0; I <= laStructure.size() - 1; I++) {
            Descripteur temp = laStructure.elementAt(I);
            if (temp.id == des) {
                K = I;
                saveK = temp;
            }
        }
        if (saveK != null) {
            // pos may equal size(), meaning append after the last element; anything outside
            // 0..size() is refused before the list is changed.
            if (pos < 0 || pos > laStructure.size()) {
                return false;
            }
            // The descriptor is inserted at pos before the old entry is removed, so pos is read
            // against the list as it was before the move. Inserting at or before K pushes the old
            // copy up to K + 1, which is why the removal index differs.
            laStructure.add(pos, saveK);
            if (pos > K) {
                laStructure.remove(K);
            } else {
                laStructure.remove(K + 1);
            }
            saved = false;
            return true;
        } else {
            // Not found at the top level, so the move is passed to the parent of the nested
            // descriptor. A null parent here means the descriptor is top-level, a case already
            // handled above, so it is refused.
            saveK = getDescripteur(des);
            if (saveK.parent == null) {
                return false;
            } else {

                if (saveK.parent.mouve(des, pos)) {
                    saved = false;
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    public void setIntituleDescripteur(int id, String in) {
        getDescripteur(id).intitule = in;
        saved = false;
    }

    public String getIntituleDescripteur(int id) {
        return getDescripteur(id).intitule;
    }

    public String getIntituleDescripteurParent(int id) {
        Descripteur unDescripteur = getDescripteur(id).parent;
        if (unDescripteur != null) {
            return unDescripteur.intitule;
        } else {
            return null;
        }
    }

    public Vector<Descripteur> getAllDescripteur() {
        // Flattens the tree in pre-order: each top-level descriptor is followed by its nested
        // descriptors before the next top-level one.
        Vector<Descripteur> allDes = new Vector<Descripteur>(0, 1);
        for (int I = 0; I <= laStructure.size() - 1; I++) {
            allDes.addElement(laStructure.elementAt(I));
            allDes = laStructure.elementAt(I).ListerDescripteur(allDes);
        }
        return allDes;
    }

    public int getNbSousDescripteur(int id) {
        return getDescripteur(id).imbrication.size();
    }

    public int getIdSousDescripteurAt(int id, int at) {
        return getDescripteur(id).getIdSousDescripteurAt(at);
    }

    /**
     * Selection is view state only and does not mark the structure unsaved.
     */
    public void setDesSelectionne(int id) {
        currentSelected = id;
    }

    public void deSelectionnerDes() {
        currentSelected = -1;
    }

    public int getSelectionneDes() {
        return currentSelected;
    }

    public Vector<Integer> getValidation(int id) {
        return getDescripteur(id).validationId;
    }

    public boolean isValidation(int val, int id) {
        Vector<Integer> temp = getValidation(id);
        if (temp != null) {
            for (int I = 0; I <= temp.size() - 1; I++) {
                if (temp.elementAt(I).intValue() == val) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public void delValidation(int id) {
        getDescripteur(id).validationId = null;
        saved = false;
    }

    public void delValidationFrom(int id) {
        Descripteur unDescripteur = getDescripteur(id);
        if (unDescripteur != null) {
            // Only descriptors of type 3 have their children's validations cleared; other types
            // are left alone and saved stays unchanged.
            if (unDescripteur.laListeAttributs.type == 3) {
                for (int I = 0; I <= unDescripteur.imbrication.size() - 1; I++) {
                    (unDescripteur.imbrication.elementAt(I)).validationId = null;
                }
                saved = false;
            }
        }
    }

    public void addValidation(int val, int id) {
        getDescripteur(id).addValidation(val);
        saved = false;
    }

    public void removeValidation(int val, int id) {
        getDescripteur(id).removeValidation(val);
        saved = false;
    }

    /**
     * Applies only under a type 3 parent and passes min down to each child; other types do
     * nothing.
     */
    public void removeValidationFromMin(int min, int id) {
        Descripteur unDescripteur = getDescripteur(id);
        if (unDescripteur != null) {
            if (unDescripteur.laListeAttributs.type == 3) {
                for (int I = 0; I <= unDescripteur.imbrication.size() - 1; I++) {
                    unDescripteur.imbrication.elementAt(I).removeValidationFromMin(min);
                }
                saved = false;
            }
        }
    }

    public void removeValidationFromMax(int max, int id) {
        Descripteur unDescripteur = getDescripteur(id);
        if (unDescripteur != null) {
            if (unDescripteur.laListeAttributs.type == 3) {
                for (int I = 0; I <= unDescripteur.imbrication.size() - 1; I++) {
                    unDescripteur.imbrication.elementAt(I).removeValidationFromMax(max);
                }
                saved = false;
            }
        }
    }

    /**
     * Dry run of removeValidationFromMin: reports whether any child would be affected, without
     * changing anything.
     */
    public boolean willChangeRemoveFromMin(Integer min, int id) {
        Descripteur unDescripteur = getDescripteur(id);
        if (unDescripteur != null) {
            if (unDescripteur.laListeAttributs.type == 3) {
                for (int I = 0; I <= unDescripteur.imbrication.size() - 1; I++) {
                    if (unDescripteur.imbrication.elementAt(I).willChangeRemoveFromMin(min)) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean willChangeRemoveFromMax(Integer max, int id) {
        Descripteur unDescripteur = getDescripteur(id);
        if (unDescripteur != null) {
            if (unDescripteur.laListeAttributs.type == 3) {
                for (int I = 0; I <= unDescripteur.imbrication.size() - 1; I++) {
                    if (unDescripteur.imbrication.elementAt(I).willChangeRemoveFromMax(max)) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void addImageTempDes(int idDes, int id, String nom) {
        getDescripteur(idDes).laListeAttributs.addImageTemp(id, nom);
        saved = false;
    }

    public void addImageDes(int idDes, int id, String nom) {
        getDescripteur(idDes).laListeAttributs.addImage(id, nom);
        saved = false;
    }

    public void removeImageTempDes(int idDes, int id, String nom) {
        getDescripteur(idDes).laListeAttributs.removeImageTemp(id, nom);
        saved = false;
    }

    public void removeImageDes(int idDes, int id, String nom) {
        getDescripteur(idDes).laListeAttributs.removeImage(id, nom);
        saved = false;
    }

    public void removeAllImageTempDes(int idDes, int id) {
        getDescripteur(idDes).laListeAttributs.removeAllImageTemp(id);
        saved = false;
    }

    public void removeAllImageDes(int idDes, int id) {
        getDescripteur(idDes).laListeAttributs.removeAllImage(id);
        saved = false;
    }

    public boolean isImageTempDes(int idDes, int id, String nom) {
        return getDescripteur(idDes).laListeAttributs.isImageTemp(id, nom);
    }

    public boolean isImageDes(int idDes, int id, String nom) {
        return getDescripteur(idDes).laListeAttributs.isImage(id, nom);
    }

    public int getNbImageTempDes(int idDes, int id) {
        return getDescripteur(idDes).laListeAttributs.getNbImageTemp(id);
    }

    public int getNbImageDes(int idDes, int id) {
        return getDescripteur(idDes).laListeAttributs.getNbImage(id);
    }

    public String getImageTempDesAt(int idDes, int id, int at) {
        return getDescripteur(idDes).laListeAttributs.getImageTempAt(id, at);
    }

    public String getImageDesAt(int idDes, int id, int at) {
        return getDescripteur(idDes).laListeAttributs.getImageAt(id, at);
    }

    public Double getMaxValeur(int idDes, int idTax) {
        return getDescripteur(idDes).laListeAttributs.getMaxValeur(idTax);
    }

    public boolean isEmpty(int idDes, int idTax) {
        return getDescripteur(idDes).laListeAttributs.isEmpty(idTax);
    }

    public int addAttributs(int idDes, String in) {
        // saved is cleared before the call because the value is returned directly from it.
        saved = false;
        return getDescripteur(idDes).laListeAttributs.addAttributs(in);
    }

    public void removeAttributs(int idDes, int idRep) {
        getDescripteur(idDes).laListeAttributs.removeAttributs(idRep);
        saved = false;
    }

    public int getNbAttributs(int idDes) {
        return getDescripteur(idDes).laListeAttributs.listeRep.size();
    }

    public void setIntituleAttributs(int idDes, int idRep, String in) {
        getDescripteur(idDes).laListeAttributs.setIntitule(idRep, in);
        saved = false;
    }

    public String getIntituleAttributs(int idDes, int idRep) {
        return getDescripteur(idDes).laListeAttributs.getIntitule(idRep);
    }

    public String getIntituleAttributsAt(int idDes, int at) {
        return getDescripteur(idDes).laListeAttributs.getIntituleAt(at);
    }

    public int getIdAttributsAt(int idDes, int at) {
        return getDescripteur(idDes).laListeAttributs.getIdAt(at);
    }

    public double getValeurAttributs(int idDes, int idRep, int idTax) {
        return getDescripteur(idDes).laListeAttributs.getAttributs(idRep).getValeurAtTax(idTax);
    }

    public double getValeurAttributsAt(int idDes, int at, int idTax) {
        return getDescripteur(idDes).laListeAttributs.getValeurAt(at, idTax);
    }

    public void setValeurAttributs(int idTax, int idDes, int idRep, double att) {
        getDescripteur(idDes).laListeAttributs.setValeurAtTax(idTax, idRep, att);
        saved = false;
    }

    public void setAllSelectedValeurAttributs(int idTax, int idDes, double att) {
        getDescripteur(idDes).laListeAttributs.setAllSelectedValeurAtTax(idTax, att);
        saved = false;
    }

    public double getAttributsSameMultiple(int idTax, int idDes, int plus) {
        Descripteur unDescripteur = null;
        double nbSel = 0;
        double allAtt = 0;
        unDescripteur = getDescripteur(idDes);
        for (int I = 0; I <= unDescripteur.laListeAttributs.listeRep.size() - 1; I++) {
            if (unDescripteur.laListeAttributs.getValeurAt(I, idTax) != 0) {
                nbSel = nbSel + 1;
            }
        }
        // Counts the non-zero attribute values for this taxon, adds plus, and splits 100 among
        // them: 3 selected with plus 1 gives 100 / 4 = 25. With nbSel + plus equal to 0 the double
        // division yields infinity, not an exception. The result is 0 only in the 0.0 case, which
        // is mapped to Double.MIN_VALUE so callers never get back exactly zero.
        allAtt = 100 / (nbSel + plus);
        if (allAtt == 0) {
            allAtt = Double.MIN_VALUE;
        }

        return allAtt;
    }

    public int getNextIdAttributs(int currentDes, int currentRep) {
        return getDescripteur(currentDes).laListeAttributs.getNextId(currentRep);
    }

    public int getUPIdAttributs(int currentDes, int currentRep) {
        return getDescripteur(currentDes).laListeAttributs.getUPId(currentRep);
    }

    public int getDownIdAttributs(int currentDes, int currentRep) {
        return getDescripteur(currentDes).laListeAttributs.getDownId(currentRep);
    }

    public boolean swapAttributs(int currentDes, int attr1, int attr2) {
        if (getDescripteur(currentDes).laListeAttributs.swap(attr1, attr2)) {
            saved = false;
            return true;
        } else {
            return false;
        }
    }

    public boolean mouveAttributs(int currentDes, int attr, int pos) {
        if (getDescripteur(currentDes).laListeAttributs.mouve(attr, pos)) {
            saved = false;
            return true;
        } else {
            return false;
        }
    }

    public void setType(int idDes, int t) {
        getDescripteur(idDes).laListeAttributs.setType(t);
        saved = false;
    }

    public void setMode(int idDes, int m) {
        getDescripteur(idDes).laListeAttributs.setMode(m);
        saved = false;
    }

    public int getType(int idDes) {
        return getDescripteur(idDes).laListeAttributs.type;
    }

    public int getMode(int idDes) {
        return getDescripteur(idDes).laListeAttributs.mode;
    }

    // 0 : valide, 1 : un ancêtre n'est pas valide, 2 : aucune validation définie,
    // 3 : validation non satisfaite, -1 : type d'attributs non géré
    public int isValide(int idDes, int idTax) {
        // Builds the path from the top-level ancestor down to idDes: ancestors are inserted at
        // index 0, so element 0 is always the top-level descriptor and the last element is idDes
        // itself.
        Vector<Integer> allChemin = new Vector<Integer>(0, 1);
        Descripteur currentDes = null;
        Descripteur temp = getDescripteur(idDes).parent;

        allChemin.addElement(idDes);
        while (temp != null) {
            allChemin.add(0, temp.id);
            temp = temp.parent;
        }

        // A top-level descriptor has no parent to validate it against, so it always counts as
        // valid.
        if (allChemin.size() == 1) {
            return 0;
        } else {
            // Starts at 1 because the top-level descriptor needs no validation. Each level is
            // checked against its parent's attributes, and any failure above the last element is
            // reported as 1 (an ancestor fails), not as 2 or 3.
            for (int I = 1; I <= allChemin.size() - 1; I++) {
                currentDes = getDescripteur(allChemin.elementAt(I));

                // A null validation list and an empty one are treated the same: no validation
                // defined.
                if (currentDes.validationId == null) {
                    if (I == allChemin.size() - 1) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else if (currentDes.validationId.size() == 0) {
                    if (I == allChemin.size() - 1) {
                        return 2;
                    } else {
                        return 1;
                    }
                }

                // Types 1 and 2 validate when at least one of the listed attribute ids has a
                // non-zero value for the taxon.
                if (currentDes.parent.laListeAttributs.type == 2 || currentDes.parent.laListeAttributs.type == 1) {
                    int J = 0;
                    boolean valide = false;

                    for (J = 0; J <= currentDes.validationId.size() - 1; J++) {
                        if (currentDes.parent.laListeAttributs.getAttributs(currentDes.validationId.elementAt(J)).getValeurAtTax(idTax) != 0) {
                            valide = true;
                            // Setting J past the end ends the loop as soon as one match is found.
                            J = currentDes.validationId.size() + 1;
                        }
                    }

                    if (valide == false) {
                        if (I == allChemin.size() - 1) {
                            return 3;
                        } else {
                            return 1;
                        }
                    }
                } else if (currentDes.parent.laListeAttributs.type == 3) {
                    int J = 0;
                    boolean valide = false;

                    for (J = 0; J <= currentDes.validationId.size() - 1; J++) {
                        if (currentDes.parent.laListeAttributs.attributsNum.isNumeroValAtTax(idTax, currentDes.validationId.elementAt(J))) {
                            valide = true;
                            J = currentDes.validationId.size() + 1;
                        }
                    }

                    if (valide == false) {
                        if (I == allChemin.size() - 1) {
                            return 3;
                        } else {
                            return 1;
                        }
                    }
                } else {
                    return -1;
                }
            }

            return 0;
        }
    }

    public Integer getUniqueBinaireIdSel(int idDes, int tax) {
        return getDescripteur(idDes).laListeAttributs.getUniqueBinaireIdSel(tax);
    }

    public Integer getStartNum(int idDes) {
        return getDescripteur(idDes).laListeAttributs.attributsNum.start;
    }

    public Integer getStopNum(int idDes) {
        return getDescripteur(idDes).laListeAttributs.attributsNum.stop;
    }

    public boolean setStartNum(int idDes, Integer n) {
        // The change is accepted or refused by the attribute list, and saved changes only when it
        // is accepted.
        if (getDescripteur(idDes).laListeAttributs.setStartNum(n)) {
            saved = false;
            return true;
        } else {
            return false;
        }
    }
}
