package soltaria.Creation;

import soltaria.Composant.ImageDecodeur;
import soltaria.Composant.Thumbs;
import soltaria.Creation.cryptage.CryptageImage;
import soltaria.General;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintStream;
import java.util.Vector;

public class Structure {

    private File dirFichier = null;
    private String nomProject = null;
    private Taxons lesTaxons = null;
    private ModeEvidence unModeEvidence = null;
    private ModeDifficil unModeDifficil = null;
    private TempPrefSizeImage leTempPrefSizeImage = null;
    private PrefSizeImage lePrefSizeImage = null;
    private InitialSizeImage leInitialSizeImage = null;
    private TempImage leTempImage = null;
    private ImageDecodeur dec = null;
    private OptionFichGeneral leOptionFich = null;
    private OptionFichTemp leOptionFichTemp = null;
    private OptionFichTemp leOptionFichTempTaxRep = null;
    private CryptageImage unCryptageImage = null;

    /**
     * Pairs an image with its name and its full-size dimensions. flush releases the pixel data but
     * keeps the name.
     */
    public class ImageNom {

        public BufferedImage im = null;
        public String nom = null;
        public Dimension alwaysSizeMax = null;

        public ImageNom(BufferedImage i, String n, Dimension a) {
            im = i;
            nom = n;
            alwaysSizeMax = a;
        }

        public void flush() {
            if (im != null) {
                im.flush();
            }
        }
    }

    /**
     * Maps old taxon ids to new ones. getNoeudNew gives -1 when an old id was never added, and the
     * first match wins if there are duplicates.
     */
    private class Branche {

        private Vector<Correspondance> uneBranche = null;

        private class Correspondance {

            private int oldId = -1;
            private int newId = -1;

            public Correspondance(int o, int n) {
                oldId = o;
                newId = n;
            }
        }

        public Branche() {
            uneBranche = new Vector(0, 1);
        }

        private void addNoeud(int oTax, int nTax) {
            uneBranche.addElement(new Correspondance(oTax, nTax));
        }

        private int getNoeudNew(int oTax) {
            for (int I = 0; I <= uneBranche.size() - 1; I++) {
                if (uneBranche.elementAt(I).oldId == oTax) {
                    return uneBranche.elementAt(I).newId;
                }
            }
            return -1;
        }
    }

    public class InfoPage {

        public int id = -1;
        public boolean image = false;

        public InfoPage(int i, boolean im) {
            id = i;
            image = im;
        }
    }

    /**
     * Size parameters for a group of answer pages. max is the level used as the Pref file prefix
     * digit.
     */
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

    /**
     * Rebuilds the preferred and initial size caches from the Pref directory. Each entry is paired
     * with the image of the same name without its leading digit. Entries whose image is missing or
     * cannot be decoded are skipped.
     */
    private void chargerPref(AttenteLoad at) {
        lePrefSizeImage.flush();
        leInitialSizeImage.flush();
        String path = dirFichier.getPath() + File.separator + nomProject;
        File pref = new File(path + File.separator + FenetreCreation.dirPref);
        File image = new File(path + File.separator + FenetreCreation.dirImage);
        boolean suite = true;
        int max = 0;
        String nomPre = null, nomIm = null;
        File im = null, pre = null;
        Dimension alwaysSizeMax = null;
        BufferedImage bufPre = null;
        if (pref.isDirectory() && image.isDirectory()) {
            // at.next() is called for each entry with a digit prefix, even if its image turns out
            // to be missing.
            for (int L = 0; L <= pref.listFiles().length - 1; L++) {
                nomPre = pref.listFiles()[L].getName();
                suite = true;
                try {
                    max = Integer.valueOf(String.valueOf(nomPre.charAt(0)));
                } catch (Exception ex) {
                    suite = false;
                }
                if (suite) {
                    nomIm = nomPre.substring(1, nomPre.length());
                    im = new File(image + File.separator + nomIm);
                    pre = new File(pref + File.separator + nomPre);
                    at.next();
                    if (im.isFile() && pre.isFile()) {
                        alwaysSizeMax = dec.getSizeImage(im);
                        bufPre = (BufferedImage) (dec.getImage(pre));
                        if (bufPre != null) {
                            lePrefSizeImage.addImage(bufPre, nomIm, max, alwaysSizeMax, General.cryptage);
                            leInitialSizeImage.addImage(nomIm, max);
                        }
                    }
                }
            }
        }
    }

    /**
     * This counts every entry in Pref, including ones without a digit prefix, so the count can be
     * higher than the number of at.next() calls.
     */
    private int getNbPref() {
        File pref = new File(dirFichier.getPath() + File.separator + nomProject + File.separator + FenetreCreation.dirPref);
        if (pref.isDirectory()) {
            return pref.listFiles().length;
        }
        return 0;
    }

    public void saveProject(PrintStream p, AttenteSave as) {
        // The new taxon ids come from uneBranche. Taxon ids and descriptor references are written
        // through getNoeudNew, so the mapping has to be built before any output.
        Arbre unArbre = creerCorrespondanceArbre();
        Branche uneBranche = new Branche();
        lesTaxons.creerCorrespondence(uneBranche, 0); // ICI CREER CORRESPONDANCE
        int nbTax = getNbTaxon();
        Vector<Descripteur> allDes = getAllDescripteur();
        int nbRep = 0;
        int nbIm = 0;
        int idRep = -1;
        Vector<String> allImage = new Vector(0, 1);
        Vector<File> allFile = new Vector(0, 1);
        File dirImage = new File(dirFichier.getPath() + File.separator + getNom() + File.separator + "Images");
        File dirPref = new File(dirFichier.getPath() + File.separator + getNom() + File.separator + "Pref");
        File dirModule = new File(dirFichier.getPath() + File.separator + getNom() + File.separator + "Modules");
        // These first counts set up the progress display only. Both saved and temp images are
        // counted for each answer.
        for (int I = 0; I <= allDes.size() - 1; I++) {
            nbRep += allDes.elementAt(I).laListeAttributs.listeRep.size();
            idRep = -1;
            for (int J = 0; J <= allDes.elementAt(I).laListeAttributs.listeRep.size() - 1; J++) {
                idRep = allDes.elementAt(I).laListeAttributs.getIdAt(J);
                nbIm += allDes.elementAt(I).laListeAttributs.getNbImageTemp(idRep);
                nbIm += allDes.elementAt(I).laListeAttributs.getNbImage(idRep);
            }
        }
        as.initialiser(nbTax, allDes.size(), nbRep, nbIm);
        p.println("/Structure");
        p.println("/NomProject$" + nomProject + "$" + "NomProject/");
        p.println("/ModeEvidence$" + unModeEvidence.getMode() + "$" + "ModeEvidence/");
        int modDiff = unModeDifficil.getMode();
        p.println("/ModeDifficultee$" + modDiff + "$" + "ModeDifficultee/");
        p.println("/CustomDiff");
        p.println("/Fr");
        // modDiff + 3 lines are written for each language, indices 0 to modDiff + 2, so the reader
        // must expect that count.
        for (int I = 0; I <= modDiff + 2; I++) {
            p.println(unModeDifficil.difText(I, 1, modDiff, false));
        }
        p.println("Fr/");
        p.println("/En");
        for (int I = 0; I <= modDiff + 2; I++) {
            p.println(unModeDifficil.difText(I, 2, modDiff, false));
        }
        p.println("En/");
        p.println("/Ds");
        for (int I = 0; I <= modDiff + 2; I++) {
            p.println(unModeDifficil.difText(I, 3, modDiff, false));
        }
        p.println("Ds/");
        p.println("/It");
        for (int I = 0; I <= modDiff + 2; I++) {
            p.println(unModeDifficil.difText(I, 4, modDiff, false));
        }
        p.println("It/");
        p.println("CustomDiff/");
        p.println("/NbTaxon$" + nbTax + "$" + "NbTaxon/");
        p.println("/NbDescripteur$" + allDes.size() + "$" + "NbDescripteur/");
        p.println("/NbReponse$" + nbRep + "$" + "NbReponse/");
        p.println("Structure/");
        p.println("/Fichier");
        if (dirModule.isDirectory()) {
            boolean b;
            String nom;
            File file, temp;
            for (int J = 0; J <= leOptionFich.getNbFich() - 1; J++) {
                nom = leOptionFich.getFichAt(J);
                if (nom != null) { // si l'option est définit
                    file = new File(dirModule.getPath() + File.separator + nom);
                    if (file.isFile()) { // si le fichier existe
                        b = true;
                        temp = leOptionFichTemp.getFich(nom);
                        if (temp != null) { // si le fichiers est en Temp
                            // A temp copy that fails to copy leaves b false. The entry is then
                            // neither written nor kept in allFile, so the cleanup below deletes
                            // the module file.
                            b = copier(temp, dirModule);
                            if (b) {
                                leOptionFichTemp.removeFich(nom);
                            }
                        }
                        if (b) {
                            p.println("/Object");
                            p.println(nom);
                            allFile.addElement(file);
                            p.println("Object/");
                        }
                    }
                }
            }
            for (int J = 0; J <= leOptionFichTemp.getNbFich() - 1; J++) { // fichier Temp
                temp = leOptionFichTemp.getFichAt(J);
                if (temp != null) { // si l'option est définit
                    if (temp.isFile()) { // si le fichier existe
                        b = copier(temp, dirModule);
                        if (b) {
                            p.println("/Object");
                            leOptionFich.addFich(temp.getName());
                            leOptionFichTemp.removeFich(temp.getName());
                            // removeFich drops the entry from the temp list, so the next entry
                            // moves down into slot J; J-- makes the loop read that slot again
                            // instead of skipping it.
                            J--;
                            p.println(temp.getName());
                            allFile.addElement(temp);
                            p.println("Object/");
                        }
                    }
                }
            }
        }
        p.println("Fichier/");
        p.println("/Taxon"); // Taxon
        String nom = null;
        int id = 0;
        boolean b;
        ImageNom temp = null;
        File file;
        File temp1;
        String lienUse;
        int modeLienUse;
        int nbLienTaxUse;
        for (int I = 0; I <= lesTaxons.liste.size() - 1; I++) {
            id = lesTaxons.getIdAt(I);
            p.println("/Id$" + uneBranche.getNoeudNew(id) + "$" + "Id/" + "$" + "/Text" + "$" + lesTaxons.getNomAt(I) + "$" + "Text/");
            p.println("/Commentaire");
            if (lesTaxons.getText(id) != null) {
                p.println(lesTaxons.getText(id));
            }
            p.println("Commentaire/");
            p.println("/Image");
            if (dirImage.isDirectory()) {
                for (int J = 0; J <= lesTaxons.getNbImage(id) - 1; J++) {
                    nom = lesTaxons.getImageAt(id, J);
                    if (nom != null) {
                        // l'image existe si le fichier existe
                        if ((new File(dirImage.getPath() + File.separator + nom)).isFile()) {
                            b = true;
                            // If the image is still in Temp, it is written to disk before it is
                            // listed. With cryptage on, it goes to unCryptageImage and b stays
                            // true; otherwise it depends on copier.
                            temp = leTempImage.getImage(nom);
                            if (temp != null) { // si l'image est en Temp
                                if (General.cryptage) {
                                    unCryptageImage.addImage(temp.im, temp.nom);
                                } else {
                                    b = copier(temp.im, dirImage, temp.nom);
                                }
                                if (b) {
                                    lesTaxons.removeImageTemp(id, nom);
                                }
                            }
                            if (b) {
                                p.println("/Object");
                                p.println(nom);
                                allImage.addElement(nom);
                                p.println("Object/");
                            }
                        }
                    }
                }
                for (int J = 0; J <= lesTaxons.getNbImageTemp(id) - 1; J++) { // image Temp
                    nom = lesTaxons.getImageTempAt(id, J);
                    if (nom != null) { // l'image est forcement en temp
                        temp = leTempImage.getImage(nom);
                        if (temp != null) {
                            b = true;
                            if (General.cryptage) {
                                unCryptageImage.addImage(temp.im, temp.nom);
                            } else {
                                b = copier(temp.im, dirImage, temp.nom);
                            }
                            if (b) {
                                p.println("/Object");
                                lesTaxons.addImage(id, nom);
                                lesTaxons.removeImageTemp(id, nom);
                                // removeImageTemp shortens the temp image list of this taxon, so
                                // J-- re-reads the same index, which now holds the next temp
                                // image.
                                J--;
                                p.println(nom);
                                allImage.addElement(nom);
                                p.println("Object/");
                            }
                        }
                    }
                }
            }
            p.println("Image/");
            // Images queued for encryption for this taxon are flushed here, once per taxon, after
            // its image list is written.
            if (General.cryptage) {
                unCryptageImage.crypterImages(true);
            }
            p.println("/Fichier");
            if (dirModule.isDirectory()) {
                for (int J = 0; J <= lesTaxons.getNbFichier(id) - 1; J++) {
                    nom = lesTaxons.getFichierAt(id, J);
                    if (nom != null) {
                        file = new File(dirModule.getPath() + File.separator + nom);
                        if (file.isFile()) { // si le fichier existe
                            b = true;
                            temp1 = leOptionFichTempTaxRep.getFich(nom);
                            if (temp1 != null) { // si le fichiers est en Temp
                                b = copier(temp1, dirModule);
                                if (b) {
                                    lesTaxons.removeFichierTemp(id, nom);
                                }
                            }
                            if (b) {
                                p.println("/Object");
                                p.println(nom);
                                allFile.addElement(file);
                                p.println("Object/");
                            }
                        }
                    }
                }
                for (int J = 0; J <= lesTaxons.getNbFichierTemp(id) - 1; J++) { // fichier Temp
                    nom = lesTaxons.getFichierTempAt(id, J);
                    if (nom != null) {
                        temp1 = leOptionFichTempTaxRep.getFich(nom);
                        if (temp1 != null) {
                            b = copier(temp1, dirModule);
                            if (b) {
                                p.println("/Object");
                                lesTaxons.addFichier(id, nom);
                                lesTaxons.removeFichierTemp(id, nom);
                                // Same as for temp images: the entry moves from the temp list to
                                // the saved list, so the index is stepped back to avoid skipping
                                // one.
                                J--;
                                p.println(nom);
                                allFile.addElement(temp1);
                                p.println("Object/");
                            }
                        }
                    }
                }
            }
            p.println("Fichier/");
            p.println("/Lien");
            lienUse = null;
            // A temp link value takes priority over the saved one. For the link key the "unset"
            // value is null, for the mode it is 0, and for MaxGr it is -1.
            String lienTemp = getLienTempTax(id);
            if (lienTemp != null) {
                lienUse = lienTemp;
            } else {
                lienUse = getLienTax(id);
            }
            p.println("/Cle");
            if (lienUse != null) {
                p.println(lienUse);
            } else {
                // The literal "null" is written when no key exists, so the reader gets a line in
                // every case.
                p.println("null");
            }
            p.println("Cle/");
            modeLienUse = 0;
            int modeLienTemp = getModeLienTemp(id);
            if (modeLienTemp != 0) {
                modeLienUse = modeLienTemp;
            } else {
                modeLienUse = getModeLien(id);
            }
            p.println("/ModeLien");
            p.println(modeLienUse);
            p.println("ModeLien/");
            nbLienTaxUse = -1;
            int nbLienTaxTemp = getNbLienTaxTemp(id);
            if (nbLienTaxTemp != -1) {
                nbLienTaxUse = nbLienTaxTemp;
            } else {
                nbLienTaxUse = getNbLienTax(id);
            }
            p.println("/MaxGr");
            p.println(nbLienTaxUse);
            p.println("MaxGr/");
            p.println("Lien/");
            as.next();
        }
        p.println("Taxon/");
        p.println("/Descripteur"); // Descripteur
        // The preferred sizes of new descriptor images are built before the descriptors are saved,
        // so that the Pref cleanup below still finds them.
        as.Im();
        // preference de taille pour les nouvelle image
        savePrefSizeImageDes(allDes, as);
        as.Des();
        for (int I = 0; I <= allDes.size() - 1; I++) {
            allImage.addAll(allDes.elementAt(I).saveDescripteur(p, unArbre, uneBranche, dirImage));
            as.next();
        }
        // The closing tag is spelled "Decripteur/", unlike the opening "/Descripteur"; the reader
        // matches it as written.
        p.println("Decripteur/");
        p.println("Fin/");
        // The temp stores are emptied only after everything is written, but before the directories
        // are cleaned.
        flushTemp();
        // Any file in Images that was not written out for a taxon or a descriptor during this save
        // is deleted. allImage must therefore hold every kept name before this point.
        if (dirImage.isDirectory()) { // suppresion des images
            boolean suproD;
            // listFiles() is called again on every pass, so after a successful delete the listing
            // is one shorter; L-- keeps the next file from being skipped. A failed delete leaves
            // the file listed and the loop moves on.
            for (int L = 0; L <= dirImage.listFiles().length - 1; L++) {
                nom = dirImage.listFiles()[L].getName();
                suproD = true;
                for (int M = 0; M <= allImage.size() - 1; M++) { // si l'image est un elemnt
                    if (((String) allImage.elementAt(M)).equals(nom)) {
                        suproD = false;
                        // Setting M past the end stops the search once a match is found.
                        M = allImage.size() + 1;
                    }
                }
                if (suproD) { // suprim
                    b = dirImage.listFiles()[L].delete();
                    if (b) { // suppr bien effectué
                        // Stepping back after a delete keeps the index aligned with the shortened
                        // listing returned by the next listFiles() call.
                        L--;
                    }
                }
            }
        }
        if (dirPref.isDirectory()) { // suppresion des preferance de taille
            boolean suproD;
            // The first character of a Pref file name is read as a single digit, the size level;
            // the rest is the image name. For example "3fleur.jpg" gives level 3 and image
            // "fleur.jpg".
            char maxN;
            boolean suite;
            String nomIm;
            int max;
            for (int L = 0; L <= dirPref.listFiles().length - 1; L++) {
                nom = dirPref.listFiles()[L].getName();
                suproD = true;
                maxN = nom.charAt(0);
                suite = true;
                max = -1;
                // A name whose first character is not a digit is kept, because suproD is cleared
                // here and no level can be checked against it.
                try { // le premier characteur corespond à la resolution de l'iamge
                    max = Integer.valueOf(String.valueOf(maxN));
                } catch (Exception ex) {
                    suite = false;
                    suproD = false;
                }
                if (suite) { // si le premier char est un chiffre
                    nomIm = nom.substring(1, nom.length());
                    if (lePrefSizeImage.isImage(nomIm, max)) {
                        suproD = false;
                    }
                }
                if (suproD) { // suprim
                    b = dirPref.listFiles()[L].delete();
                    if (b) { // suppr bien effectué
                        L--;
                    }
                }
            }
        }
        // Module files are matched by file name only, against both the global options and the
        // files of each taxon.
        if (dirModule.isDirectory()) { // suppresion des modules
            boolean suproD;
            for (int L = 0; L <= dirModule.listFiles().length - 1; L++) {
                nom = dirModule.listFiles()[L].getName();
                suproD = true;
                for (int M = 0; M <= allFile.size() - 1; M++) { // si le fichier est un elemnt
                    if (((File) allFile.elementAt(M)).getName().equals(nom)) {
                        suproD = false;
                        M = allFile.size() + 1;
                    }
                }
                if (suproD) { // suprim
                    b = dirModule.listFiles()[L].delete();
                    if (b) { // suppr bien effectué
                        L--;
                    }
                }
            }
        }
        as.Fin();
    }

    /**
     * When ad is null, every descriptor is processed. Each answer page gets a size level from its
     * group, and a preferred-size image is made for each image that has none yet at that level.
     */
    public void savePrefSizeImageDes(Vector<Descripteur> ad, AttenteSave as) { // si c'était pas fait
        Thumbs tb = new Thumbs(unCryptageImage);
        Vector<Descripteur> allDes = null;
        ImageNom tempIm = null;
        if (ad != null) { // les nouveau
            allDes = ad;
        } else { // tous
            allDes = getAllDescripteur();
        }
        Vector<InfoPage> infoPages = null;
        Vector<Vector<InfoPage>> groupes = null;
        Vector<InfoPage> current = null;
        String nom = null;
        InfoMaxPrefSize infoMaxPrefSize = null;
        int idRep = -1;
        boolean BImage = false;
        for (int I = 0; I <= allDes.size() - 1; I++) { // Descripteur
            infoPages = new Vector(0, 1);
            idRep = -1;
            BImage = false;
            for (int J = 0; J <= allDes.elementAt(I).laListeAttributs.listeRep.size() - 1; J++) { // les réponses
                idRep = allDes.elementAt(I).laListeAttributs.getIdAt(J);
                BImage = false;
                if (allDes.elementAt(I).laListeAttributs.getNbImageTemp(idRep) > 0 || allDes.elementAt(I).laListeAttributs.getNbImage(idRep) > 0) {
                    BImage = true;
                }
                infoPages.addElement(new InfoPage(idRep, BImage));
            }
            // Answer pages are grouped, and the size of each group decides its level and maximum
            // preferred dimension through nbElement2maxSize.
            groupes = getGroupes(infoPages); // les groupes de pages en parallèle
            current = null;
            infoMaxPrefSize = null;
            for (int J = 0; J <= groupes.size() - 1; J++) { // par groupe de pages renvoie de paramètre de taille
                current = groupes.elementAt(J);
                infoMaxPrefSize = nbElement2maxSize(current.size());
                for (int K = 0; K <= current.size() - 1; K++) { // par page
                    allDes.elementAt(I).laListeAttributs.setCurrentMax(current.elementAt(K).id, infoMaxPrefSize.max);
                    nom = null;
                    for (int L = 0; L <= allDes.elementAt(I).laListeAttributs.getNbImageTemp(current.elementAt(K).id) - 1; L++) {
                        nom = allDes.elementAt(I).laListeAttributs.getImageTempAt(current.elementAt(K).id, L);
                        if (nom != null) { // si l'option est définit
                            if (!leTempPrefSizeImage.isImage(nom, infoMaxPrefSize.max)) { // si la préférence n'est pas déjà définit
                                tempIm = leTempImage.getImage(nom);
                                if (tempIm != null) { // si l'image est en temporaire

                                    if (tempIm.im != null) { // si l'image est chargée
                                        // An image that already fits inside maxPrefSize in both
                                        // directions is stored as it is. A larger one is reduced
                                        // to a thumbnail that fits.
                                        if (tempIm.alwaysSizeMax.height <= infoMaxPrefSize.maxPrefSize.height && tempIm.alwaysSizeMax.width <= infoMaxPrefSize.maxPrefSize.width) { // enregistre la taille initial de l'image
                                            leTempPrefSizeImage.addImage(tempIm.im, nom, infoMaxPrefSize.max, tempIm.alwaysSizeMax);
                                        } else {
                                            Image small = null;
                                            ImageDecodeur.ThumbProp tp = this.dec.getThumbProp(infoMaxPrefSize.maxPrefSize, tempIm.im, tempIm.alwaysSizeMax);
                                            small = tb.getSmall(tempIm.im, tp, infoMaxPrefSize.maxPrefSize, 1, true, true);
                                            // If thumbnail creation returns null, no preference is
                                            // stored, so the image is tried again on a later call.
                                            if (small != null) {
                                                leTempPrefSizeImage.addImage(Thumbs.toBufferedImage(small), nom, infoMaxPrefSize.max, tempIm.alwaysSizeMax);
                                            }
                                        }
                                        System.gc();
                                    }
                                }
                            }
                        }
                        // as may be null when this is called outside a save. Progress is counted
                        // once per image slot, including skipped ones.
                        if (as != null) {
                            as.next();
                        }
                    }
                    File dirImage = new File(dirFichier.getPath() + File.separator + getNom() + File.separator + FenetreCreation.dirImage);
                    BufferedImage buf = null;
                    Dimension alwaysSizeMax = null;
                    if (dirImage.isDirectory()) {
                        for (int L = 0; L <= allDes.elementAt(I).laListeAttributs.getNbImage(current.elementAt(K).id) - 1; L++) {
                            nom = allDes.elementAt(I).laListeAttributs.getImageAt(current.elementAt(K).id, L);
                            if (nom != null) { // l'option est définit
                                // Saved images are decoded from disk only when neither the temp
                                // cache nor the file cache holds this name at this level.
                                if (!leTempPrefSizeImage.isImage(nom, infoMaxPrefSize.max)) { // si la préférence n'est ni déjà définit temp
                                    if (!lePrefSizeImage.isImage(nom, infoMaxPrefSize.max)) { // si la préférence n'est ni déjà définit en fichier
                                        File image = new File(dirImage.getPath() + File.separator + nom);
                                        if (image.isFile()) { // l'image existe
                                            buf = (BufferedImage) dec.getImage(image); // si l'image est décodable
                                            if (buf != null) {
                                                alwaysSizeMax = new Dimension(buf.getWidth(null), buf.getHeight(null));
                                                if (buf.getHeight(null) <= infoMaxPrefSize.maxPrefSize.height && buf.getWidth(null) <= infoMaxPrefSize.maxPrefSize.width) { // enregistre la taille initial de l'image
                                                    lePrefSizeImage.addImage(buf, nom, infoMaxPrefSize.max, alwaysSizeMax, General.cryptage);
                                                } else {
                                                    Image small = null;
                                                    ImageDecodeur.ThumbProp tp = this.dec.getThumbProp(infoMaxPrefSize.maxPrefSize, buf, alwaysSizeMax);
                                                    small = tb.getSmall(buf, tp, infoMaxPrefSize.maxPrefSize, 1, true, true);
                                                    if (small != null) {
                                                        lePrefSizeImage.addImage(Thumbs.toBufferedImage(small), nom, infoMaxPrefSize.max, alwaysSizeMax, General.cryptage);
                                                    }
                                                }
                                                System.gc();
                                            }
                                        }
                                    }
                                }
                            }
                            if (as != null) {
                                as.next();
                            }
                        }
                    }
                }
            }
        }
    }

    private void flushTemp() {
        leTempPrefSizeImage.flush();
        leTempImage.flush();
        leOptionFichTemp.flush();
        leOptionFichTempTaxRep.flush();
    }
}
