/*
 * Keeps the evaluation state of one project: a list of taxa, a tree of descriptors with the user's
 * answers, and per-taxon scores computed against the shared Structure in laStructure. Callers add
 * taxa and descriptors, call construirAllDescripteur to flatten the tree into allDes, then call
 * construireEval, which builds each descriptor's per-taxon states and then runs evaluer. evaluer
 * walks each root descriptor recursively, fuses evidence-weighted values into one score per taxon
 * and writes per-descriptor details back into the taxa. discriminer then splits the taxa, in the
 * current arrangement, into runs of equal score and asks every descriptor for a discriminance per
 * run. Most mutators set saved to false, and leDiscriminant exists only after construireEval, so
 * the arrangement and discrimination methods must come after it.
 */
package soltaria.Evaluation;

import soltaria.Creation.Structure;

import java.util.Vector;

/**
 * SOLTARIA
 *              Classe StructureEval : Fait l'interface avec l'extracteur, l'éditeur, s'occcupe de l'évaluation
 */
public class StructureEval {
    /**
     * Project name; setNom marks the evaluation unsaved and clearStructure sets it back to null.
     */
    private String nomProject = null;

    /**
     * All taxa of the evaluation; replaced with an empty list by clearStructure.
     */
    private Taxons lesTaxons = null;

    /**
     * Root descriptors only (parent -1, valide true); sub-descriptors live in their parent's
     * imbrication vector and are reached by recursive search.
     */
    private Vector<Descripteur> laStructureEval= null;
    /**
     * Flattened pre-order list of every descriptor, filled by construirAllDescripteur; it is only
     * appended to, so a second call without clearStructure lists each descriptor twice, and
     * construireEval and resetAllRep then visit them twice.
     */
    private Vector<Descripteur> allDes = null;

    /**
     * Source of modes, types, evidence, validity and attribute values; every query to it uses
     * structure ids (idStruct), never the local ids handed out here.
     */
    private Structure laStructure = null;
    /**
     * Created by construireEval; resetArrangementTaxon, addArrangementTaxon and discriminer
     * dereference it, so calling them earlier throws NullPointerException.
     */
    private Discriminant leDiscriminant = null;

    /**
     * Next local descriptor id, shared by root and nested descriptors so ids are unique across the
     * whole tree, which getDescripteur relies on.
     */
    private int incDes = 0;

    /**
     * Local id of the selected descriptor, -1 when none.
     */
    private int currentSelected = -1;

    /**
     * Local id of the selected taxon, -1 when none.
     */
    private int currentTax = -1;

    /**
     * Cleared by the mutating methods and set back to true only by the constructor, clearStructure
     * or setSaved.
     */
    private Boolean saved = true;

    private Boolean performedSave = false;

    /**
     * Current language code; setLangue marks the evaluation unsaved only when the value actually
     * changes.
     */
    private int langue = 1;

    private Integer StartLangue = null;

    private boolean milieu = false;

    /**
     * Codes stored in Descripteur.erreurGeneral and returned by getErreurGeneral;
     * Descripteur.construireEval moves a descriptor from DESCRIPTEUROK to one of the other two.
     */
    public static int DESCRIPTEUROK = 0 ;
    public static int DESCRIPTEURVIDE = 1 ;
    public static int DESCRIPTEURPASTYPEMODE = 2 ;

    /**
     * Result of one descriptor for one taxon, kept in Taxon.valeurEvalParDes. val and valid start
     * as null and -1 and are overwritten by evaluerDescripteur: valid becomes 0 when a value was
     * computed, 4 when the taxon's evidence is zero, and otherwise the validity code read from the
     * Structure; maxValeur and vide are read from the Structure when the record is built.
     */
    public class ValeurTaxDes{
        public int idDes = -1 ;
        public Double val = null ;
        public int valid = -1 ;
        public Double maxValeur = -1.0 ;
        public boolean vide = false ;

        public ValeurTaxDes(int idDes, Double val, int valid, Double maxValeur, boolean vide){
            this.idDes = idDes ;
            this.val = val ;
            this.valid = valid ;
            this.maxValeur = maxValeur ;
            this.vide = vide ;
        }
    }

    /**
     * SOLTARIA
     *              SOUS-Classe Taxons : liste des taxons
     */
    private class Taxons{
        /**
         * Taxa in insertion order; since ids come from incTax starting at 0 and nothing removes
         * entries, a taxon's id normally equals its index, which the lookup fast paths exploit.
         */
        private Vector<Taxon> liste = null ;

        /**
         * Next taxon id to hand out.
         */
        private int incTax = 0;

        public Taxons(){
            liste = new Vector<Taxon>(0,1);
        }

        /**
         * SOLTARIA
         *              SOUS-SOUS-Classe Taxon : se représente un taxon
         */
        private class Taxon{
            /**
             * id is the local taxon id used by this class; idStruct is the same taxon's id in the
             * Structure.
             */
            private int id = -1 ;
            private int idStruct = -1;

            private String nom = null;
            private String text = null;

            /**
             * Score written by evaluer (weighted sum divided by total weight); it starts at the
             * val passed to the constructor.
             */
            private double valeurEval = 0;
            /**
             * Raw evidence-weighted sum and total evidence weight behind valeurEval, returned
             * together by getValeurAfficher.
             */
            private double valeurAfficherh = 0;
            private double valeurTotal = 0;

            /**
             * One record per descriptor in allDes order, rebuilt by initValeurEvalParDes before
             * each evaluation.
             */
            private Vector<ValeurTaxDes> valeurEvalParDes = null;

            private Vector<String> listeImages = null;

            public Taxon(int id, int idStruct, String nom, int val){
                this.nom = nom ;
                this.id = id ;
                this.idStruct = idStruct ;
                valeurEval = val;

                valeurEvalParDes = new Vector<ValeurTaxDes>(0,1);
                listeImages = new  Vector<String>(0,1);
            }

            public Taxon(int id, int idStruct, String nom, String text, int val){
                this.nom = nom ;
                this.id = id ;
                this.idStruct = idStruct ;
                this.text = text ;
                valeurEval = val;

                valeurEvalParDes = new Vector<ValeurTaxDes>(0,1);
                listeImages = new  Vector<String>(0,1);
            }

            /**
             * Replaces every record with a fresh one per descriptor; allIds and allIsS are
             * parallel lists of local and structure descriptor ids, so both must have the same
             * length and order.
             */
            private void initValeurEvalParDes(Vector<Integer> allIds, Vector<Integer> allIsS){
                valeurEvalParDes.clear();
                for (int i = 0 ; i <= allIds.size()-1 ; i++){
                    valeurEvalParDes.addElement(
                            new ValeurTaxDes(allIds.elementAt(i),
                                                        null,
                                                        -1,
                                                        laStructure.getMaxValeur(allIsS.elementAt(i), idStruct),
                                                        laStructure.isEmpty(allIsS.elementAt(i), idStruct)
                            )
                    );
                }
            }

            /**
             * Linear search by local descriptor id; an id with no record leaves everything
             * unchanged.
             */
            private void setValeurEvalParDes(int idDes, Double val, int valid){
                for (int i = 0 ; i <= valeurEvalParDes.size()-1 ; i++){
                    if (valeurEvalParDes.elementAt(i).idDes == idDes){
                        valeurEvalParDes.elementAt(i).val = val;
                        valeurEvalParDes.elementAt(i).valid = valid;
                        return;
                    }
                }
            }
        }

        /**
         * Returns the id just assigned, which equals the new taxon's index in liste.
         */
        private int addTaxon(String nom, int idStruct,int val){
            liste.addElement(new Taxon(incTax, idStruct, nom, val));
            incTax++;
            return incTax-1 ;
        }

        /**
         * Same as the other overload but also stores a text for the taxon.
         */
        private int addTaxon(String nom,int idStruct, String txt, int val){
            liste.addElement(new Taxon(incTax, idStruct, nom, txt, val));
            incTax++;
            return incTax-1 ;
        }

        /**
         * Tries index == id first and falls back to a linear scan; returns null for an unknown id,
         * so the accessors below that dereference the result throw NullPointerException on such
         * ids.
         */
        private Taxon getTaxon(int id){
            if (id >= 0 && id <= liste.size()-1 && liste.elementAt(id).id == id){
                return liste.elementAt(id);
            }
            else{
                for (int i = 0 ; i <= liste.size()-1 ; i++){
                    if (liste.elementAt(i).id == id){
                        return liste.elementAt(i);
                    }
                }
                return null;
            }
        }

        /**
         * Positional access; throws ArrayIndexOutOfBoundsException outside 0..size-1.
         */
        private int getIdAt(int at){
            return liste.elementAt(at).id;
        }


        private int getIdStructAt(int at){
            return liste.elementAt(at).idStruct;
        }

        /**
         * Same lookup as getTaxon but returns -1 instead of null when the id is unknown.
         */
        private int getIdStruct(int id){
            if (id >= 0 && id <= liste.size()-1 && liste.elementAt(id).id == id){
                return liste.elementAt(id).idStruct;
            }
            else{
                for (int i = 0 ; i <= liste.size()-1 ; i++){
                    if (liste.elementAt(i).id == id){
                        return liste.elementAt(i).idStruct;
                    }
                }
                return -1;
            }
        }
        /**
         * Same lookup strategy; returns null for an unknown id.
         */
        private String getIntitule(int id){
            if (id >= 0 && id <= liste.size()-1 && liste.elementAt(id).id == id){
                return liste.elementAt(id).nom;
            }
            else{
                for (int i = 0 ; i <= liste.size()-1 ; i++){
                    if (liste.elementAt(i).id == id){
                        return liste.elementAt(i).nom;
                    }
                }
                return null;
            }
        }

        private String getText(int id){
            return getTaxon(id).text;
        }

        private void setValeurEval(int id, double valeur){
            getTaxon(id).valeurEval = valeur;
        }

        private double getValeurEval(int id){
            return getTaxon(id).valeurEval;
        }

        /**
         * Stores the weighted sum and the total evidence weight computed by evaluer.
         */
        private void setValeurAfficher(int id, double valeur, double total){
            Taxon temp = getTaxon(id);
            temp.valeurAfficherh = valeur;
            temp.valeurTotal = total;
        }

        /**
         * Positional variant used by construireEval to zero every taxon before a new evaluation.
         */
        private void setValeurAfficherAt(int at, double valeur, double total){
            liste.elementAt(at).valeurAfficherh = valeur;
            liste.elementAt(at).valeurTotal = total;
        }

        /**
         * Returns a new array {weighted sum, total weight}.
         */
        private double[] getValeurAfficher(int id){
            Taxon temp = getTaxon(id);
            double[] retour = new double[2];
            retour[0] = temp.valeurAfficherh;
            retour[1] = temp.valeurTotal;
            return retour;
        }

        /**
         * Rebuilds the per-descriptor records of every taxon with the same id lists.
         */
        private void initValeurEvalParDes(Vector<Integer> allIds, Vector<Integer> allIdsS){
            for (int i = 0 ; i <= liste.size()-1 ; i++){
                liste.elementAt(i).initValeurEvalParDes(allIds, allIdsS);
            }
        }

        /**
         * Called by evaluerDescripteur for each taxon it processes; unknown taxon ids throw
         * NullPointerException.
         */
        private void setValeurEvalParDesAtTax(int idTax, int idDes, Double val, int valid){
            getTaxon(idTax).setValeurEvalParDes(idDes,val, valid);
        }

        /**
         * Returns the taxon's own vector, so changes made by the caller alter the stored records.
         */
        private Vector getAllValeurEvalParDes(int idTax){
            return getTaxon(idTax).valeurEvalParDes;
        }

        /**
         * Appends the image name without checking for duplicates; isImage can be used to check
         * first.
         */
        private void addImage(int id, String nom){
            getTaxon(id).listeImages.addElement(nom);
        }

        private int getNbImage(int id){
            return getTaxon(id).listeImages.size();
        }

        private String getImageAt(int id, int at){
            return (String) getTaxon(id).listeImages.elementAt(at);
        }

        /**
         * Compares names with equals, so the match is exact and case-sensitive.
         */
        private boolean isImage(int id, String nom){
            Taxon temp = getTaxon(id);
            for (int i = 0 ; i <= temp.listeImages.size()-1 ; i++){
                if (((String) temp.listeImages.elementAt(i)).equals(nom))
                    return true;
            }
            return false;
        }
    }

    /**
     * SOLTARIA
     *              SOUS-Classe ValueEval : se représente un coup de l'évaluation on prend en compte : la valeur voir ValeurEval et l'évidence
     */
    private class ValueEval{
        /**
         * One taxon's contribution during fusion: value is null when the taxon gives no value, and
         * evi is the weight applied to it.
         */
        private int idTax = -1 ;

        private Double value = 0.0;
        private Double evi = 0.0;

        public ValueEval(int idTax, Double value, Double evi){
            this.idTax = idTax;
            this.value = value;
            this.evi = evi;
        }
    }

    /**
     * SOLTARIA
     *              SOUS-Classe StateEval : se représente un état de l'évaluation
     */
    private class StateEval{
        /**
         * Per-descriptor snapshot for one taxon, taken by Descripteur.construireEval: valid is the
         * Structure's validity code and evi its evidence, used by evaluerDescripteur to choose a
         * branch.
         */
        private int idTax = -1 ;
        private int idTaxStruct = -1;

        private int valid = -1 ;
        private int evi = -1 ;

        public StateEval(int idTax, int idTaxStruct,int valid, int evi){
            this.idTax = idTax ;
            this.idTaxStruct = idTaxStruct ;
            this.valid = valid;
            this.evi = evi;
        }
    }

    /**
     * SOLTARIA
     *              SOUS-Classe Fusion : permet d'évaluer un descripteur
     */
    private class Fusion{
        /**
         * Parallel accumulators indexed by taxon position: Total sums value*evi and TotalEval sums
         * evi, so Total/TotalEval is a weighted mean.
         */
        private Vector<Double> Total = null;
        private Vector<Double> TotalEval = null;
        private Vector<Integer> idTax = null;

        /**
         * Positions follow listeTaxonEval, which Descripteur.construireEval builds in
         * lesTaxons.liste order, so they line up with the no-argument constructor.
         */
        public Fusion(Vector<StateEval> listeTaxonEval){
            Total = new Vector<Double>(0,1);
            TotalEval = new Vector<Double>(0,1);
            idTax = new Vector<Integer>(0,1);

            for (int i = 0 ; i <= listeTaxonEval.size()-1 ; i++){
                Total.addElement(0.0);
                TotalEval.addElement(0.0);
                idTax.addElement(listeTaxonEval.elementAt(i).idTax);
            }
        }

        /**
         * Positions follow lesTaxons.liste; evaluer uses this form for the root descriptors.
         */
        public Fusion(){
            Total = new Vector<Double>(0,1);
            TotalEval = new Vector<Double>(0,1);
            idTax = new Vector<Integer>(0,1);

            for (int i = 0 ; i <= lesTaxons.liste.size()-1 ; i++){
                idTax.addElement(lesTaxons.getIdAt(i));
                Total.addElement(new Double(0.0));
                TotalEval.addElement(new Double(0.0));
            }
        }

        /**
         * Adds valueTax into fusionFrere position by position, so valueTax must be in the same
         * taxon order; null values add neither value nor weight. Example: values 0.5 with evi 0.8
         * and 1.0 with evi 0.2 at one position give Total 0.4+0.2 = 0.6 and TotalEval 1.0.
         */
        private Fusion getFusionFrere(Vector<ValueEval> valueTax, Fusion fusionFrere){
            for (int i = 0; i <= valueTax.size()-1 ; i++){
                if (valueTax.elementAt(i).value != null){
                    fusionFrere.TotalEval.setElementAt(
                            fusionFrere.TotalEval.elementAt(i) + valueTax.elementAt(i).evi,i
                    );
                    fusionFrere.Total.setElementAt(
                            fusionFrere.Total.elementAt(i) + (valueTax.elementAt(i).value*valueTax.elementAt(i).evi),i
                    );
                }
            }
            return fusionFrere;
        }

        /**
         * Turns accumulators into one ValueEval per taxon: Total/TotalEval with weight 1.0, or
         * null with weight 0.0 when no weight was accumulated. Continuing the example, 0.6/1.0
         * gives 0.6.
         */
        private Vector<ValueEval> calculerFusionFrere(Fusion fusionFrere){
            Vector<ValueEval> valueTaxFrere = new Vector<ValueEval>(0,1);

            for (int i = 0 ; i <= fusionFrere.Total.size()-1 ; i++){
                if (fusionFrere.TotalEval.elementAt(i) == 0){
                    valueTaxFrere.addElement(new ValueEval(fusionFrere.idTax.elementAt(i),null,0.0));
                }
                else{
                    Double eval = (fusionFrere.Total.elementAt(i))/(fusionFrere.TotalEval.elementAt(i));
                    valueTaxFrere.addElement(new ValueEval(fusionFrere.idTax.elementAt(i),eval,1.0));
                }
            }

            return valueTaxFrere;
        }
    }

    /**
     * SOLTARIA
     *              SOUS-Classe Discriminant : classe permettant de discriminer les taxons en fonction des réponses
     */
    private class Discriminant{

        /**
         * The StructureEval this instance was built from; the discriminance methods below read the
         * outer laStructure instead, so they also work with the no-argument constructor.
         */
        StructureEval laStructureEval = null ;

        /**
         * Local taxon ids in the order discriminer walks them; starts in insertion order and can
         * be replaced with resetArrangementTaxon and addArrangementTaxon.
         */
        Vector<Integer> arrangementTaxon = null ;


        /**
         * Copies every taxon id, so getNbTaxon and the arrangement have the same length right
         * after construction.
         */
        public Discriminant(StructureEval structureEval){
            laStructureEval = structureEval ;

            arrangementTaxon = new Vector<Integer>(0,1);
            for (int i = 0 ; i <= laStructureEval.getNbTaxon()-1 ; i++){
                arrangementTaxon.addElement(laStructureEval.getIdTaxonsAt(i));
            }
        }

        /**
         *  N'est jamais utilisé c'est juste poour faire appel à la class !!!
         */
        public Discriminant(){}


        /**
         * Product n*(n-1)*...*1 computed in double; returns 1 for n of 0 or less. Example: 4 gives
         * 24.
         */
        private Double factorielle(int n){
            double fact = 1 ;
            for (double i = n ; i >= 1 ; i--){
                fact = fact * i ;
            }
            return fact ;
        }

        /**
         * Discriminance of a type 1 descriptor in mode 6 or 7 over one group of structure taxon
         * ids; any other type or mode gives 0.0. Each pair of taxa with nonzero evidence scores
         * the sum of absolute attribute differences divided by (attributes where either is
         * nonzero)*100; the mean over pairs is then scaled by the share of attributes that were
         * nonzero in some pair. Example: one pair with (100,0,0) and (0,100,0) gives 200/200 = 1,
         * one pair, and 2 of 3 attributes used, so 0.667.
         */
        private Double discriminanceUnique(Vector<Integer> idsT, int iD) {
            int mode = laStructure.getMode(iD);
            int type = laStructure.getType(iD);

            if ((mode == 7) || (mode == 6)) {
                if (type == 1) {
                    // vide[k] stays true until some compared pair has a nonzero value on attribute
                    // k; these flags give the scaling ratio.
                    boolean vide[] = new boolean[laStructure.getNbAttributs(iD)];
                    for (int i = 0; i <= vide.length - 1; i++) {
                        vide[i] = true;
                    }


                    Double note = 0.0;
                    for (int i = 0; i <= idsT.size() - 2; i++) {
                        // Taxa with zero evidence take part in no pair, but they still count in
                        // the pair divisor applied after the loop.
                        if (laStructure.getEvidence(iD, idsT.elementAt(i)) != 0.0) {
                            for (int j = i + 1; j <= idsT.size() - 1; j++) {
                                if (laStructure.getEvidence(iD, idsT.elementAt(j)) != 0.0) {
                                    Double point = 0.0;
                                    Double div = 0.0;
                                    for (int k = 0; k <= laStructure.getNbAttributs(iD) - 1; k++) {
                                        Double valI = laStructure.getValeurAttributsAt(iD, k, idsT.elementAt(i));
                                        Double valJ = laStructure.getValeurAttributsAt(iD, k, idsT.elementAt(j));
                                        point = point + java.lang.Math.abs(valI - valJ);

                                        // Only attributes where at least one taxon is nonzero
                                        // count toward div, so attributes zero for both do not
                                        // dilute the pair score.
                                        if ((valI != 0) || (valJ != 0)) {
                                            div++;
                                            vide[k] = false;
                                        }
                                    }

                                    // A pair where both taxa are zero on every attribute adds
                                    // nothing.
                                    if (div != 0) {
                                        note += (point/(div*100));
                                    }
                                }
                            }
                        }
                    }
                    // Divides the summed pair scores by the number of pairs, n!/(2*(n-2)!), where n
                    // is the group size. For 3 taxa the divisor is 6/(2*1) = 3. factorielle returns
                    // 1 for 0 or a negative n, because its loop never runs.
                    note = (note)/(factorielle(idsT.size())/(2*factorielle(idsT.size()-2)));


                    // Number of attributes marked as used in some pair.
                    Double rapport = 0.0;
                    for (int i = 0 ; i <= vide.length-1 ; i++){
                        if (!vide[i]){
                            rapport++;
                        }
                    }

                    // A descriptor without attributes yields 0.0.
                    if (vide.length != 0) {
                        return note * (rapport / vide.length);
                    }

                }
            }
            return 0.0;
        }

        /**
         * Discriminance of a type 2 descriptor in mode 7: counts the pairs of nonzero-evidence
         * taxa that differ on at least one attribute and scales the count by the share of used
         * attributes, without dividing by the number of pairs. Example: three taxa with patterns
         * A, A, B give 2 differing pairs; with 2 of 4 attributes used the result is 2 * 0.5 = 1.0.
         */
        private Double discriminanceMultipleBinaire(Vector<Integer> idsT, int iD) {
            int mode = laStructure.getMode(iD);
            int type = laStructure.getType(iD);

            if (mode == 7) {
                if (type == 2) {
                    boolean vide[] = new boolean[laStructure.getNbAttributs(iD)];
                    for (int i = 0; i <= vide.length - 1; i++) {
                        vide[i] = true;
                    }


                    Double note = 0.0;
                    for (int i = 0; i <= idsT.size() - 2; i++) {
                        if (laStructure.getEvidence(iD, idsT.elementAt(i)) != 0.0) {
                            for (int j = i + 1; j <= idsT.size() - 1; j++) {
                                if (laStructure.getEvidence(iD, idsT.elementAt(j)) != 0.0) {
                                    boolean dif = false ;
                                    for (int k = 0; k <= laStructure.getNbAttributs(iD) - 1; k++) {

                                        Double valI = laStructure.getValeurAttributsAt(iD, k, idsT.elementAt(i))/100;
                                        Double valJ = laStructure.getValeurAttributsAt(iD, k, idsT.elementAt(j))/100;

                                        // Comparing a Double with the int literal 0 unboxes it, so
                                        // this is a numeric test.
                                        if ((valI != 0) || (valJ != 0)) {
                                            vide[k] = false;
                                        }

                                        // doubleValue() is needed because != between two Double
                                        // objects compares references, not values.
                                        if (valI.doubleValue() != valJ.doubleValue()) {
                                            dif = true;
                                        }
                                    }

                                    if (dif) {
                                        note++;
                                    }
                                }
                            }
                        }
                    }

                    Double rapport = 0.0;
                    for (int i = 0 ; i <= vide.length-1 ; i++){
                        if (!vide[i]){
                            rapport++;
                        }
                    }

                    if (vide.length != 0) {
                        return note * (rapport / vide.length);
                    }
                }
            }

            return 0.0;
        }

        /**
         * Discriminance of a type 2 descriptor in mode 6: each pair of nonzero-evidence taxa adds
         * half the absolute difference of every attribute value (values divided by 100), and the
         * sum over pairs is scaled by the share of used attributes without dividing by the pair
         * count. Example: one attribute at 100 versus 0 adds 1.0/2 = 0.5.
         */
        private Double discriminanceMultipleNotation(Vector<Integer> idsT, int iD) {
            int mode = laStructure.getMode(iD);
            int type = laStructure.getType(iD);

            if (mode == 6) {
                if (type == 2) {
                    boolean vide[] = new boolean[laStructure.getNbAttributs(iD)];
                    for (int i = 0; i <= vide.length - 1; i++) {
                        vide[i] = true;
                    }


                    Double note = 0.0;
                    for (int i = 0; i <= idsT.size() - 2; i++) {
                        if (laStructure.getEvidence(iD, idsT.elementAt(i)) != 0.0) {
                            for (int j = i + 1; j <= idsT.size() - 1; j++) {
                                if (laStructure.getEvidence(iD, idsT.elementAt(j)) != 0.0) {
                                    Double point = 0.0;

                                    for (int k = 0; k <= laStructure.getNbAttributs(iD) - 1; k++) {

                                        Double valI = laStructure.getValeurAttributsAt(iD, k, idsT.elementAt(i))/100;
                                        Double valJ = laStructure.getValeurAttributsAt(iD, k, idsT.elementAt(j))/100;

                                        if ((valI != 0) || (valJ != 0)) {
                                            vide[k] = false;
                                        }

                                        point += java.lang.Math.abs(valI - valJ)/2;
                                    }
                                    note+=point;
                                }
                            }
                        }
                    }

                    Double rapport = 0.0;
                    for (int i = 0 ; i <= vide.length-1 ; i++){
                        if (!vide[i]){
                            rapport++;
                        }
                    }


                    if (vide.length != 0) {
                        return note * (rapport / vide.length);
                    }
                }
            }

            return 0.0;
        }

        /**
         * Discriminance of a type 3 descriptor, whatever its mode, over the numbers from start to
         * stop in the Structure; without both bounds it returns 0.0. For each pair, numbers held
         * by either taxon add their value difference, or the full value when only one taxon holds
         * the number; the sum is divided by (distinct numbers * 100), averaged over pairs and
         * scaled by the share of the range that was seen.
         */
        private Double discriminanceNumerique(Vector<Integer> idsT, int iD) {
            int type = laStructure.getType(iD);
            if (type == 3) {
                Integer start = laStructure.getStartNum(iD);
                Integer stop = laStructure.getStopNum(iD);
                if ((start != null) && (stop != null)) {
                    // One flag per number in [start, stop], inclusive on both ends.
                    boolean vide[] = new boolean[stop - start + 1];
                    for (int i = 0; i <= vide.length - 1; i++) {
                        vide[i] = true;
                    }

                    Double note = 0.0;
                    for (int i = 0; i <= idsT.size() - 2; i++) {
                        if (laStructure.getEvidence(iD, idsT.elementAt(i)) != 0.0) {
                            for (int j = i + 1; j <= idsT.size() - 1; j++) {
                                if (laStructure.getEvidence(iD, idsT.elementAt(j)) != 0.0) {
                                    Vector<Integer> numFait = new Vector<Integer>(0, 1);
                                    Double point = 0.0;
                                    Double div = 0.0;
                                    for (int k = 0; k <= laStructure.getNbNumValAtTaxAtDes(iD, idsT.elementAt(i)) - 1; k++) {

                                        // First pass: numbers held by taxon i, recorded in numFait
                                        // so the second pass skips them.
                                        int numK = laStructure.getNumeroAtTaxAtDesAt(iD, idsT.elementAt(i), k);
                                        numFait.addElement(numK);

                                        double valK = laStructure.getValeurAtTaxAtDesAt(iD, idsT.elementAt(i), k);

                                        Integer valL = laStructure.getValeurAtTaxAtDesAtNum(iD, idsT.elementAt(j), numK);
                                        if (valL != null) {
                                            // Both taxa hold this number: add the absolute
                                            // difference. Example: 50 and 50 add 0.
                                            point = point + java.lang.Math.abs(valK - valL);
                                        } else {
                                            // Only taxon i holds this number: its full value
                                            // counts as the difference.
                                            point = point + valK;
                                        }

                                        div++;
                                        // Assumes every number lies inside [start, stop]; a number
                                        // outside it throws ArrayIndexOutOfBoundsException.
                                        vide[numK - start] = false;
                                    }

                                    // Second pass: numbers held only by taxon j add their full
                                    // value. Example: start 1, stop 4, i = {2:100, 3:50}, j =
                                    // {3:50, 4:100} gives point 100+0+100 = 200 and div 3, so
                                    // 0.667; 3 of 4 numbers seen scales it to 0.5.
                                    for (int l = 0; l <= laStructure.getNbNumValAtTaxAtDes(iD, idsT.elementAt(j)) - 1; l++) {

                                        int numL = laStructure.getNumeroAtTaxAtDesAt(iD, idsT.elementAt(j), l);

                                        boolean fait = false;
                                        for (int m = 0; m <= numFait.size() - 1; m++) {
                                            if (numL == numFait.elementAt(m)) {
                                                fait = true;
                                                // Setting m past the end stops the search at the
                                                // first match.
                                                m = numFait.size() + 1;
                                            }
                                        }

                                        if (!fait) {
                                            double valL = laStructure.getValeurAtTaxAtDesAt(iD, idsT.elementAt(j), l);
                                            point = point + valL;

                                            div++;
                                            vide[numL - start] = false;
                                        }
                                    }

                                    if (div != 0) {
                                        note += (point / (div*100));
                                    }
                                }
                            }
                        }
                    }
                    // Same pair-count averaging as discriminanceUnique: n!/(2*(n-2)!) pairs for a
                    // group of n taxa.
                    note = (note)/(factorielle(idsT.size())/(2*factorielle(idsT.size()-2)));


                    Double rapport = 0.0;
                    for (int i = 0; i <= vide.length - 1; i++) {
                        if (!vide[i]) {
                            rapport++;
                        }
                    }

                    if (vide.length != 0) {
                        return note * (rapport / vide.length);
                    }
                }
            }
            return 0.0;
        }
    }

    /**
     * SOLTARIA
     *              SOUS-Classe Descripteur : se représente un descripteur
     */
    private class Descripteur{
        /**
         * id is the local id, unique across the tree; idStruct is this descriptor's id in the
         * Structure.
         */
        private int id = -1 ;
        private int idStruct = -1;

        /**
         * type 1, 2 and 5 carry an attribute list and type 3 a numeric value; together with mode
         * they pick the scoring and discriminance formulas.
         */
        private int type = -1 ;
        private int mode = -1 ;

        /**
         * Local id of the enclosing descriptor, -1 for a root.
         */
        private int parent = -1 ;

        private String intitule = null ;

        /**
         * Child descriptors, searched recursively and evaluated and fused by evaluerDescripteur.
         */
        private Vector<Descripteur> imbrication = null ;

        private ListeAttributs laListeAttributs = null ;

        private AttributNum unAttributNum = null ;

        /**
         * Roots start valid and children invalid; setValide(false) cascades to every descendant.
         */
        private boolean valide = false ;

        /**
         * One state per taxon in lesTaxons.liste order, built by construireEval;
         * evaluerDescripteur reads it, so that call must come first.
         */
        private Vector<StateEval> listeTaxonEval = null ;

        private int erreurGeneral = -1 ;

        /**
         * One value per taxon group from the last setCurrentDiscriminance call; null before the
         * first discriminer.
         */
        private Double currentDiscriminance[] = null ;

        /**
         * SOLTARIA
         *              SOUS-SOUS-Classe ListeAttributs : Liste des réponses
         */
        private class ListeAttributs{
            /**
             * Possible answers in insertion order; as with taxa, an attribute's id normally equals
             * its index.
             */
            private Vector<Attribut> listeRep = null;

            private int incAtt = 0;

            private class Attribut{
                private String intitule = null;
                private int id = -1;
                private int idStruct = -1;
                /**
                 * The user's answer value; 0 means not chosen, and for type 1 the value 100 marks
                 * the single selected answer read by getUniqueIdRepStructRepondu.
                 */
                private int val = 0;

                private Vector<String> listeImages = null;

                public Attribut(int id,int idStruct, String intitule){
                    this.intitule = intitule;
                    this.id = id;
                    this.idStruct = idStruct;
                    this.val = 0;

                    listeImages = new Vector<String>(0,1);
                }

                public Attribut(int id,int idStruct, String intitule,int att){
                    this.intitule = intitule;
                    this.id = id;
                    this.idStruct = idStruct;
                    this.val = att;

                    listeImages = new Vector<String>(0,1);
                }
            }

            public ListeAttributs(){
                listeRep = new Vector<Attribut>(0,1);
            }

            /**
             * Returns the local attribute id just assigned.
             */
            private int addAttributs(String intitule, int idStruct){
                listeRep.addElement(new Attribut(incAtt, idStruct, intitule));
                incAtt++;

                return incAtt-1 ;
            }

            /**
             * Writes are ignored for type 5; for type 1 all answers are cleared first, so at most
             * one attribute is nonzero afterwards. An unknown id throws NullPointerException,
             * after the clearing in the type 1 case.
             */
            private void setValeur(int id, int val) {
                if (type != 5) {
                    if (type == 1) {
                        resetAll();
                    }

                    getAttribut(id).val = val;
                }
            }

            private int getValeur(int id) {
                return getAttribut(id).val;
            }

            private String getIntitule(int id) {
                return getAttribut(id).intitule;
            }

            /**
             * Value of the first attribute with this structure id, or -1 when none matches.
             */
            private int getValeurAtStruct(int idStruct){
                for (int i = 0; i <= listeRep.size()-1 ; i++){
                    if (listeRep.elementAt(i).idStruct == idStruct)
                        return listeRep.elementAt(i).val;
                }

                return -1 ;
            }

            /**
             * Local id of the first attribute with this structure id, or -1 when none matches.
             */
            private int getIdAtStruct(int idStruct){
                for (int i = 0; i <= listeRep.size()-1 ; i++){
                    if (listeRep.elementAt(i).idStruct == idStruct)
                        return listeRep.elementAt(i).id;
                }

                return -1 ;
            }

            private int getIdAt(int at){
                return listeRep.elementAt(at).id;
            }

            private int getIdStructAt(int at){
                return listeRep.elementAt(at).idStruct;
            }

            private int getValeurAt(int at){
                return listeRep.elementAt(at).val;
            }

            /**
             * Sets every answer back to 0, the unanswered state.
             */
            private void resetAll(){
                for (int i = 0 ; i <= listeRep.size()-1; i++){
                    listeRep.elementAt(i).val = 0 ;
                }
            }

            /**
             * Same index-first lookup as Taxons.getTaxon; null when the id is unknown.
             */
            private Attribut getAttribut(int id){
                if (id >= 0 && id <= listeRep.size()-1 && listeRep.elementAt(id).id == id){
                    return listeRep.elementAt(id);
                }
                else{
                    for (int i = 0 ; i <= listeRep.size()-1 ; i++){
                        if (listeRep.elementAt(i).id == id){
                            return listeRep.elementAt(i);
                        }
                    }
                }
                return null ;
            }

            private void addImage(int id, String nom){
                getAttribut(id).listeImages.addElement(nom);
            }

            private boolean isImage(int id, String nom){
                Attribut temp = getAttribut(id);
                for (int i = 0 ; i <= temp.listeImages.size()-1 ; i++){
                    if (((String) temp.listeImages.elementAt(i)).equals(nom))
                        return true;
                }
                return false;
            }

            private int getNbImage(int id){
                return getAttribut(id).listeImages.size();
            }

            private String getImageAt(int id, int at){
                return (String) getAttribut(id).listeImages.elementAt(at);
            }
        }

        /**
         * SOLTARIA
         *              SOUS-SOUS-Classe AttributNum : se représente un numérique
         */
        private class AttributNum{
            /**
             * num is the chosen number; min and max bound the answer range and must both be set
             * before the descriptor counts as answered or can be scored.
             */
            private Integer num = null ;

            private Integer min = null;
            private Integer max = null;

            public AttributNum(){

            }


            /**
             * Accepts the pair when either is null (clearing) or when max is strictly greater than
             * min; equal or reversed bounds, such as (5,5), leave the previous range unchanged.
             */
            public void setAttribut(Integer min, Integer max){
                if ((min == null) || (max == null)) {
                    this.min = min;
                    this.max = max;
                } else if (max > min) {
                    this.min = min;
                    this.max = max;
                }
            }

            /**
             * Returns the chosen number, not the bounds.
             */
            public Integer getAttribut(){
                return this.num ;
            }

        }

        /**
         * Builds an attribute list for types 1, 2 and 5 and an AttributNum for type 3; other types
         * get neither, so the attribute-list methods of the outer class throw NullPointerException
         * for them.
         */
        private Descripteur(int id, int idStruct, String intitule, int parent, int type, int mode, boolean valide){
            this.id = id ;
            this.parent = parent ;
            this.idStruct = idStruct ;
            this.type = type ;
            this.mode = mode;
            this.intitule = new String(intitule);

            imbrication = new Vector<Descripteur>(0,1);
            if ((type == 1) || (type == 2) || (type == 5)){
                laListeAttributs = new ListeAttributs();
            }
            else if (type == 3){
                unAttributNum = new AttributNum();
            }

            this.valide = valide ;

            erreurGeneral = DESCRIPTEUROK;
        }


        /**
         * Snapshots the Structure's validity and evidence for every taxon, then flags problems: a
         * list with no attributes becomes DESCRIPTEURVIDE, type 5 or mode 8 becomes
         * DESCRIPTEURPASTYPEMODE, and so does a numeric descriptor missing a bound. Nothing here
         * sets the code back to DESCRIPTEUROK.
         */
        private void construireEval(){
            listeTaxonEval = new Vector<StateEval>(0,1);

            for (int i = 0 ; i <= lesTaxons.liste.size()-1 ; i++){
                int idTax = lesTaxons.getIdAt(i);
                int idTaxStruct = lesTaxons.getIdStructAt(i);
                int valid = laStructure.isValide(idStruct,idTaxStruct);
                int evi = laStructure.getEvidence(idStruct,idTaxStruct);
                listeTaxonEval.addElement(new StateEval(idTax, idTaxStruct, valid, evi));
            }

            if (laListeAttributs != null) {
                if (laListeAttributs.listeRep.size() == 0) {
                    erreurGeneral = DESCRIPTEURVIDE;
                } else if ((type == 5) || (mode == 8)) {
                    erreurGeneral = DESCRIPTEURPASTYPEMODE;
                }
            } else if (type == 3) {
                if ((unAttributNum.max == null) || (unAttributNum.min == null)) {
                    erreurGeneral = DESCRIPTEURPASTYPEMODE;
                }
            }


        }

        /**
         * The child gets the next local id from the caller, this descriptor as parent, and starts
         * invalid.
         */
        private void addImbrication(int id, int idStruct, String intitule, int type, int mode){
            imbrication.addElement(new Descripteur(id,idStruct, intitule, this.id,type,mode,false));
        }

        /**
         * Depth-first search of the subtree by local id; null when not found.
         */
        private Descripteur getImbrication(int id){
            for (int i = 0 ; i <= imbrication.size()-1 ;i++){
                Descripteur unSousDescripteur = imbrication.elementAt(i);
                if (unSousDescripteur.id == id)
                    return unSousDescripteur ;
                else {
                    Descripteur unSousSousDescripteur = unSousDescripteur.getImbrication(id);
                    if (unSousSousDescripteur != null)
                        return unSousSousDescripteur;
                }
            }
            return null;
        }

        /**
         * Clears answers and the valide flag on this descriptor and every descendant.
         */
        private void resetAllNonValideFromHere(){
            if ((type == 1) || (type == 2) || (type == 5)){
                laListeAttributs.resetAll();
            }
            else if (type == 3){
                if (unAttributNum != null) {
                    unAttributNum.num = null;
                }
            }

            valide = false ;

            for (int i = 0 ; i <= imbrication.size()-1 ; i++){
                imbrication.elementAt(i).resetAllNonValideFromHere();
            }

        }

        /**
         * Same depth-first search as getImbrication, but by structure id.
         */
        private Descripteur getImbricationAtStruct(int idStruct){
            for (int i = 0 ; i <= imbrication.size()-1 ;i++){
                Descripteur unSousDescripteur = imbrication.elementAt(i);
                if (unSousDescripteur.idStruct == idStruct)
                    return unSousDescripteur ;
                else {
                    Descripteur unSousSousDescripteur = unSousDescripteur.getImbricationAtStruct(idStruct);
                    if (unSousSousDescripteur != null)
                        return unSousSousDescripteur;
                }
            }
            return null;
        }

        /**
         * Appends descendants in pre-order (each child, then its subtree) to the given vector and
         * returns that same vector.
         */
        private Vector<Descripteur> ListerDescripteur(Vector<Descripteur> allDes){
            for (int i = 0 ; i <= imbrication.size()-1 ;i++){
                Descripteur unSousDescripteur = imbrication.elementAt(i);

                allDes.addElement(unSousDescripteur);

                allDes = unSousDescripteur.ListerDescripteur(allDes);
            }

            return allDes;
        }

        /**
         * List types count as answered when any attribute is nonzero; a numeric descriptor counts
         * only when the number and both bounds are set.
         */
        private boolean checkRepondu(){
            if ((type == 2) || (type == 1) || (type == 5)){
                for (int i = 0; i <= laListeAttributs.listeRep.size()-1 ; i++){
                    if (laListeAttributs.getValeurAt(i) != 0){
                        return true;
                    }
                }
            }
            else if (type == 3){
                if (unAttributNum != null){
                    if ((unAttributNum.num == null) || (unAttributNum.max == null) || (unAttributNum.min == null)){
                        return false ;
                    }

                    return true ;
                }
                else{
                    return false ;
                }
            }
            return false ;
        }

        /**
         * Structure id of the first attribute whose value is exactly 100, only for type 1; -1
         * otherwise.
         */
        private int getUniqueIdRepStructRepondu(){
            if (type == 1){
                for (int i = 0; i <= laListeAttributs.listeRep.size()-1 ; i++){
                    int idRepStruct = laListeAttributs.getIdStructAt(i);
                    int val = laListeAttributs.getValeurAt(i);
                    if (val == 100) {
                        return idRepStruct ;
                    }
                }
            }
            return -1;
        }

        /**
         * Sums the taxon's Structure values over the answered attributes, and doubles the divisor
         * once for each answered attribute the taxon lacks. Example: two answers, taxon values 80
         * and 0, give 80/(2*100) = 0.4; with no answers the result is 0/100 = 0.
         */
        private Double calculeMultiplePourcentage(int idTaxStruct){
            int TotalEval = 1 ;
            double Total = 0 ;

            for (int i = 0; i <= laListeAttributs.listeRep.size()-1 ; i++){
                int idRepStruct = laListeAttributs.getIdStructAt(i);
                int val = laListeAttributs.getValeurAt(i);
                double valStruct = laStructure.getValeurAttributs(idStruct, idRepStruct, idTaxStruct);

                if (val != 0){
                    if (valStruct != 0){
                        Total+= valStruct;
                    }
                    else{
                        TotalEval*=2;
                    }
                }
            }

            return new Double(Total)/ new Double(TotalEval*100);
        }

        /**
         * Gives 1.0 only when the attributes the taxon has (nonzero in the Structure) are exactly
         * the answered ones; any attribute answered but absent, or present but unanswered, gives
         * 0.0.
         */
        private Double calculeMultipleSimple(int idTaxStruct){
            for (int i = 0; i <= laListeAttributs.listeRep.size()-1 ; i++){
                int idRepStruct = laListeAttributs.getIdStructAt(i);
                int val = laListeAttributs.getValeurAt(i);
                double valStruct = laStructure.getValeurAttributs(idStruct, idRepStruct, idTaxStruct);

                if (val != 0){
                    if (valStruct == 0){
                        return 0.0 ;
                    }
                }
                else{
                    if (valStruct != 0){
                        return 0.0 ;
                    }
                }
            }
            return 1.0 ;
        }

        /**
         * Produces one ValueEval per taxon for this descriptor, records each result in the taxon's
         * per-descriptor records, then evaluates every child recursively, fuses the children into
         * a weighted mean and merges it with this descriptor's values.
         */
        private Vector<ValueEval> evaluerDescripteur(){
            Vector<ValueEval> valueTaxParent = new Vector<ValueEval>(0,1);


            // When unanswered, every taxon gets a null value, so the descriptor adds no weight at
            // its parent's fusion, although its children are still evaluated.
            boolean repondu = checkRepondu();
            int uniqueIdRepStruct = -1 ;
            if (repondu && (type == 1)){
                uniqueIdRepStruct= getUniqueIdRepStructRepondu();
            }

            for (int i = 0 ;i <= listeTaxonEval.size()-1 ; i++){
                StateEval state = listeTaxonEval.elementAt(i);

                if (repondu) {
                    // A value is computed only when the Structure reports validity 0 and the
                    // evidence is nonzero.
                    if (state.valid == 0) {

                        if (state.evi != 0){
                            Double valStruct = null;
                            if (type == 1) {
                                if ((mode == 7) || (mode == 6)) {
                                    // If no attribute holds exactly 100, valStruct stays null and
                                    // the taxon contributes no value.
                                    if (uniqueIdRepStruct != -1) {
                                        valStruct = laStructure.getValeurAttributs(idStruct, uniqueIdRepStruct, state.idTaxStruct);
                                        valStruct = valStruct / 100;
                                    }
                                }
                            } else if (type == 2) {
                                if (mode == 7) {
                                    valStruct = calculeMultipleSimple(state.idTaxStruct);
                                } else if (mode == 6) {
                                    valStruct = calculeMultiplePourcentage(state.idTaxStruct);
                                }
                            } else if (type == 3) {
                                // Starts at 0.0, so a taxon lacking the chosen number scores 0
                                // rather than null. Example: chosen number 3 and taxon entry (3,
                                // 75) give 0.75.
                                if ((unAttributNum.max != null) && (unAttributNum.num != null) && (unAttributNum.min != null)) {
                                    valStruct = 0.0;

                                    int nbNum = laStructure.getNbNumValAtTaxAtDes(idStruct, state.idTaxStruct);
                                    for (int j = 0; j <= nbNum - 1; j++) {
                                        if (laStructure.getNumeroAtTaxAtDesAt(idStruct, state.idTaxStruct, j) == unAttributNum.num) {
                                            valStruct = new Double(laStructure.getValeurAtTaxAtDesAt(idStruct, state.idTaxStruct, j)) / 100;
                                            // Stops at the first matching number.
                                            j = nbNum + 1;
                                        }
                                    }
                                }
                            }
                            // Evidence is divided by 100 to become the fusion weight, so 80 gives
                            // 0.8.
                            valueTaxParent.addElement(new ValueEval(state.idTax, valStruct, ((double) state.evi) / 100));

                            // Validity 0 is recorded even when valStruct is null, for instance
                            // when the mode has no formula.
                            lesTaxons.setValeurEvalParDesAtTax(state.idTax, id, valStruct, 0);
                        }
                        else{
                            valueTaxParent.addElement(new ValueEval(state.idTax, null, ((double) state.evi) / 100));
                            // Valid but zero evidence: recorded with code 4 and no value.
                            lesTaxons.setValeurEvalParDesAtTax(state.idTax, id, null, 4);
                        }
                    }
                    else{
                        valueTaxParent.addElement(new ValueEval(state.idTax, null, ((double) state.evi) / 100));
                        if (state.evi == 0) {
                            lesTaxons.setValeurEvalParDesAtTax(state.idTax, id, null, 4);
                        }
                        else{
                            lesTaxons.setValeurEvalParDesAtTax(state.idTax, id, null, state.valid);
                        }
                    }
                }
                else {
                    valueTaxParent.addElement(new ValueEval(state.idTax, null, ((double) state.evi) / 100));
                    if (state.evi == 0) {
                        lesTaxons.setValeurEvalParDesAtTax(state.idTax, id, null, 4);
                    }
                    else{
                        lesTaxons.setValeurEvalParDesAtTax(state.idTax, id, null, state.valid);
                    }
                }
            }

            // Children are fused in listeTaxonEval order, the same order as valueTaxParent, so
            // calculerFusionEnfant can pair entries by position.
            Fusion fusionFrere = new Fusion(listeTaxonEval);
            for (int i = 0 ; i <= imbrication.size()-1 ;i++){
                fusionFrere = fusionFrere.getFusionFrere(imbrication.elementAt(i).evaluerDescripteur(),fusionFrere);
            }

            return calculerFusionEnfant(valueTaxParent,fusionFrere.calculerFusionFrere(fusionFrere));
        }

        /**
         * Merges per position: a null parent value stays null, a zero parent value stays 0
         * whatever the children say, otherwise it is averaged with the children's mean when they
         * have one. Example: parent 0.8 and children 0.4 give 0.6. The parent's evidence weight is
         * always kept.
         */
        private Vector<ValueEval> calculerFusionEnfant(Vector<ValueEval> valueTaxParent, Vector<ValueEval> valueTaxEnfant){
            Vector<ValueEval> valueTaxResultat = new Vector<ValueEval>(0,1);

            for (int i = 0 ; i <= valueTaxParent.size()-1; i++){
                ValueEval tempParent = valueTaxParent.elementAt(i);

                if (tempParent.value == null){
                    valueTaxResultat.addElement(new ValueEval(tempParent.idTax,null,tempParent.evi));
                }
                else if (tempParent.value == 0){
                    valueTaxResultat.addElement(new ValueEval(tempParent.idTax,0.0,tempParent.evi));
                }
                else{
                    Double eval = null;
                    if (valueTaxEnfant.elementAt(i).value == null){
                        eval = tempParent.value;
                    }
                    else{
                        eval = (tempParent.value+ valueTaxEnfant.elementAt(i).value)/2;
                    }
                    valueTaxResultat.addElement(new ValueEval(tempParent.idTax,eval,tempParent.evi));
                }
            }

            return valueTaxResultat;
        }

        /**
         * Clears the answers only; unlike resetAllNonValideFromHere it keeps valide and leaves
         * children untouched.
         */
        private void resetRep() {
            if ((type == 1) || (type == 2) || (type == 5)){
                laListeAttributs.resetAll();
            }
            else if (type == 3){
                if (unAttributNum != null){
                    unAttributNum.num = null ;
                }
            }
        }

        /**
         * Computes this descriptor's discriminance per group with the formula for its type and
         * mode, then recurses into the children, which store their own results too. With children,
         * an answered descriptor takes the children's average; an unanswered one takes the mean of
         * its own value and the children's average when that mean is higher. Example: own 0.2 and
         * children 0.6 give 0.4, while own 0.6 and children 0.2 keep 0.6.
         */
        private Double[] setCurrentDiscriminance(Vector<Vector<Integer>> allGroupeIdTax, Discriminant dis) {

            Double parentDis[] = new Double[allGroupeIdTax.size()];
            Double enfantDis[] = new Double[allGroupeIdTax.size()];

            for (int i = 0; i <= allGroupeIdTax.size() - 1; i++) {
                enfantDis[i] = 0.0;

                if (type == 1) {
                    parentDis[i] = dis.discriminanceUnique(allGroupeIdTax.elementAt(i), idStruct);
                } else if (type == 3) {
                    parentDis[i] = dis.discriminanceNumerique(allGroupeIdTax.elementAt(i), idStruct);
                } else if (type == 2) {
                    if (mode == 7) {
                        parentDis[i] = dis.discriminanceMultipleBinaire(allGroupeIdTax.elementAt(i), idStruct);
                    } else if (mode == 6) {
                        parentDis[i] = dis.discriminanceMultipleNotation(allGroupeIdTax.elementAt(i), idStruct);
                    }
                    else{
                        parentDis[i] = 0.0 ;
                    }
                } else {
                    parentDis[i] = 0.0;
                }
            }

            Double tempEnf[] = null ;
            for (int i = 0 ; i <= imbrication.size()-1 ; i++){
                tempEnf = imbrication.elementAt(i).setCurrentDiscriminance(allGroupeIdTax, dis);
                for (int j = 0 ; j <= allGroupeIdTax.size()-1 ; j++){
                    enfantDis[j]+= tempEnf[j];
                }
            }

            // Leaf descriptors keep their own values unchanged.
            if (imbrication.size() != 0) {
                for (int j = 0; j <= allGroupeIdTax.size() - 1; j++) {
                    enfantDis[j] /= imbrication.size();
                    if (checkRepondu()){
                        parentDis[j] = enfantDis[j] ;
                    }
                    else {
                        double moy = (parentDis[j] + enfantDis[j])/2 ;
                        if (moy > parentDis[j]){
                            parentDis[j] = moy ;
                        }
                    }
                }
            }

            currentDiscriminance = parentDis ;

            return currentDiscriminance;
        }
    }

    /**
     * Starts with no taxa and no descriptors; leDiscriminant stays null until construireEval.
     */
    public StructureEval( String nomProject, Structure structure){
        this.nomProject = nomProject ;

        lesTaxons = new Taxons();

        laStructureEval= new Vector<Descripteur>(0,1) ;

        incDes = 0;

        currentSelected = -1 ;

        currentTax = -1 ;

        laStructure = structure ;

        saved = true ;

        performedSave = false ;

        milieu = false ;

        allDes = new Vector<Descripteur>(0,1) ;
    }

    /**
     * Renaming marks the evaluation unsaved.
     */
    public void setNom(String nom){
        this.nomProject = nom ;

        saved = false ;
    }

    public String getNom(){
        return nomProject;
    }

    public void setSaved(boolean saved){
        this.saved = saved ;
    }

    public boolean getSaved(){
        return saved;
    }

    public void setPerformedSave(boolean performedSave){
        this.performedSave = performedSave ;
    }

    public boolean getPerformedSave(){
        return performedSave;
    }

    /**
     * Only a real change of language marks the evaluation unsaved.
     */
    public void setLangue(int langue){
        if (langue != this.langue){
            this.langue = langue;
            this.saved = false ;
        }
    }

    public int getLangue(){
        return this.langue;
    }

    public void setStartLangue(Integer startLangue){
        this.StartLangue = startLangue ;
    }

    public Integer getStartLangue(){
        return this.StartLangue ;
    }

    /**
     * Reaches only descriptors listed in allDes, so it has no effect before
     * construirAllDescripteur.
     */
    public void resetAllRep(){
        for (int i = 0 ; i <= allDes.size()-1 ; i++){
            Descripteur unDescripteur = allDes.elementAt(i);
            unDescripteur.resetRep();
        }
    }

    public void setMilieu(boolean milieu){
        this.milieu = milieu ;
    }

    public boolean getMilieu(){
        return this.milieu ;
    }

    /**
     * Returns the new local taxon id and marks the evaluation unsaved.
     */
    public int addTaxon(String nom, int idStruct, int val){
        int idTax = lesTaxons.addTaxon(nom, idStruct, val);

        saved = false;

        return idTax ;
    }

    public int addTaxon(String nom,int idStruct, String txt, int val){
        int idTax = lesTaxons.addTaxon(nom, idStruct, txt, val);

        saved = false;

        return idTax ;
    }

    public int getNbTaxon(){
        return lesTaxons.liste.size() ;
    }

    public int getIdTaxonsAt(int at){
        return lesTaxons.getIdAt(at);
    }

    /**
     * Returns null for an unknown id.
     */
    public String getIntituleTaxons(int id){
        return lesTaxons.getIntitule(id);
    }

    /**
     * Throws NullPointerException for an unknown id, because Taxons.getText dereferences the
     * lookup result.
     */
    public String getTextTaxon(int id){
        return lesTaxons.getText(id);
    }

    /**
     * Returns -1 for an unknown id.
     */
    public int getStructTaxAtId(int id){
        return lesTaxons.getIdStruct(id);
    }

    public void setTaxSelectionne(int tax) {
        currentTax = tax ;
    }

    public void deSelectionnerTax(){
        currentTax = -1 ;
    }

    public int getSelectionneTax(){
        return currentTax;
    }

    /**
     * Returns {weighted sum, total evidence weight} from the last evaluer call.
     */
    public double[] getValeurAfficher(int id){
        return lesTaxons.getValeurAfficher(id);
    }

    public double getValeurEval(int id){
        return lesTaxons.getValeurEval(id);
    }

    /**
     * Records are in allDes order; each val is null until the descriptor produced a value for this
     * taxon.
     */
    public Vector getAllValeurEvalParDes(int tax){
        return lesTaxons.getAllValeurEvalParDes(tax);
    }

    public int getNbImageTax(int id){
        return lesTaxons.getNbImage(id);
    }

    public void addImageTax(int id, String nom){
        lesTaxons.addImage(id, nom);
    }

    public String getImageTaxAt(int id, int at){
        return lesTaxons.getImageAt(id, at) ;
    }

    public boolean isImageTax(int id, String nom){
        return lesTaxons.isImage(id, nom);
    }

    /**
     * Meaningful only after construireEval has checked the descriptor.
     */
    public int getErreurGeneral(int idDes){
        return getDescripteur(idDes).erreurGeneral ;
    }

    /**
     * Adds a valid root descriptor with parent -1 and returns its local id from the shared
     * counter.
     */
    public int appendDescripteur(String intitule, int idStruct,int type, int mode){
        laStructureEval.addElement(new Descripteur(incDes,idStruct,intitule,-1,type,mode,true));
        incDes++ ;

        saved = false ;

        return incDes-1 ;
    }

    /**
     * Depth-first search through every root's subtree by local id; null when absent, so the public
     * accessors below throw NullPointerException for unknown ids.
     */
    private Descripteur getDescripteur(int id){
        for (int i = 0 ; i <= laStructureEval.size()-1 ; i++){
            if (laStructureEval.elementAt(i).id == id){
                return laStructureEval.elementAt(i);
            }
            else{
                Descripteur unSousDescripteur = laStructureEval.elementAt(i).getImbrication(id);
                if (unSousDescripteur != null)
                    return unSousDescripteur;
            }
        }
        return null ;
    }

    /**
     * Same search by structure id, used to attach children and to map structure ids back to local
     * ids.
     */
    private Descripteur getDescripteurAtStruct(int idStruct){
        for (int i = 0 ; i <= laStructureEval.size()-1 ; i++){
            if (laStructureEval.elementAt(i).idStruct == idStruct){
                return laStructureEval.elementAt(i);
            }
            else{
                Descripteur unSousDescripteur = laStructureEval.elementAt(i).getImbricationAtStruct(idStruct);
                if (unSousDescripteur != null)
                    return unSousDescripteur;
            }
        }
        return null ;
    }

    public int getParentDes(int id){
        return getDescripteur(id).parent ;
    }

    public int getIdDesAtStruct(int atIdStruct){
        return getDescripteurAtStruct(atIdStruct).id ;
    }

    public int getStructDesAtId(int id){
        return getDescripteur(id).idStruct;
    }

    /**
     * The parent is found by structure id, and the new child's local id is returned; saved is
     * cleared before the lookup, so a missing parent still leaves the flag false.
     */
    public int addSousDescripteurAtStruct(String intitule, int idStruct, int atIdStruct, int type, int mode){
        saved = false ;
        getDescripteurAtStruct(atIdStruct).addImbrication(incDes,idStruct,intitule,type,mode);
        incDes++ ;
        return incDes-1;
    }

    public String getIntituleDescripteur(int id){
        return getDescripteur(id).intitule ;
    }

    /**
     * Pre-order flattening of roots and descendants into allDes; construireEval and resetAllRep
     * depend on it having run.
     */
    public void construirAllDescripteur(){
        for (int i = 0 ; i <= laStructureEval.size()-1 ; i++){
            Descripteur unDescripteur = laStructureEval.elementAt(i);

            allDes.addElement(unDescripteur);

            allDes = unDescripteur.ListerDescripteur(allDes);
        }
    }

    public int getSizeAllDescripteur(){
        return allDes.size();
    }

    public int getIdDesAtAllDes(int at){
        return allDes.elementAt(at).id;
    }

    public int getNbSousDescripteur(int id){
            return getDescripteur(id).imbrication.size();
    }

    /**
     * at is a position in the children list, not a local id.
     */
    public int getIdSousDescripteurAt(int id,int at){
        return getDescripteur(id).imbrication.elementAt(at).id;
    }

    public void setDesSelectionne(int id) {
        currentSelected = id ;
    }

    public void deSelectionnerDes(){
        currentSelected = -1 ;
    }

    public int getSelectionneDes(){
        return currentSelected;
    }

    public Boolean getValide(int id){
        return getDescripteur(id).valide ;
    }

    /**
     * Making a descriptor invalid also clears answers and validity in its whole subtree; making it
     * valid touches only this one.
     */
    public void setValide(int id, boolean valide){
        Descripteur leDescripteur = getDescripteur(id);
        saved = false ;
        leDescripteur.valide = valide ;

        if (valide == false){
            leDescripteur.resetAllNonValideFromHere();
        }
    }

    public int getType(int idDes){
        return getDescripteur(idDes).type ;
    }

    /**
     * Assumes a list-type descriptor; numeric ones have no attribute list and throw
     * NullPointerException.
     */
    public void addImageDes(int idDes, int id, String nom){
        getDescripteur(idDes).laListeAttributs.addImage(id, nom);
        saved = false ;
    }

    public boolean isImageDes(int idDes, int id, String nom){
        return getDescripteur(idDes).laListeAttributs.isImage(id, nom);
    }

    public int getNbImageDes(int idDes, int id){
        return getDescripteur(idDes).laListeAttributs.getNbImage(id);
    }

    public String getImageDesAt(int idDes, int id, int at){
        return getDescripteur(idDes).laListeAttributs.getImageAt(id, at) ;
    }

    public void restRep(int idDes){
        getDescripteur(idDes).resetRep();
    }

    /**
     * Ignored for descriptors without a numeric value; setAttribut decides which bounds are kept.
     */
    public void setAttributNum(int idDes, Integer min, Integer max){
        Descripteur temp = getDescripteur(idDes);
        if (temp.unAttributNum != null) {
            temp.unAttributNum.setAttribut(min, max);
        }
    }

    /**
     * The number is stored without checking it against the bounds.
     */
    public void setAttributNum(int idDes, Integer n){
        Descripteur temp = getDescripteur(idDes);
        if (temp.unAttributNum != null) {
            temp.unAttributNum.num = n ;
        }
    }

    public Integer getAttributNum(int idDes){
        Descripteur temp = getDescripteur(idDes);
        if (temp.unAttributNum != null) {
            return temp.unAttributNum.num ;
        }
        return null ;
    }

    public Integer getStartNum(int idDes){
        Descripteur temp = getDescripteur(idDes);
        if (temp.unAttributNum != null) {
            return temp.unAttributNum.min ;
        }
        return null ;
    }

    public Integer getStopNum(int idDes){
        Descripteur temp = getDescripteur(idDes);
        if (temp.unAttributNum != null) {
            return temp.unAttributNum.max ;
        }
        return null ;
    }

    public int addAttributs(int idDes, int idStruct, String intitule){
        saved = false ;
        return getDescripteur(idDes).laListeAttributs.addAttributs(intitule,idStruct);
    }

    public int getNbAttributs(int idDes){
        return getDescripteur(idDes).laListeAttributs.listeRep.size();
    }
    public int getIdAttributsAt(int idDes, int at ){
        return getDescripteur(idDes).laListeAttributs.getIdAt(at);
    }

    public int getValeurAttributsAt(int idDes, int at ){
        return getDescripteur(idDes).laListeAttributs.getValeurAt(at);
    }

    public String getIntituleAttributs(int idDes, int idRep ){
        return getDescripteur(idDes).laListeAttributs.getIntitule(idRep);
    }

    public int getValeurAttributs(int idDes, int idRep ){
        return getDescripteur(idDes).laListeAttributs.getValeur(idRep);
    }

    public int getIdAttAtStruct(int idDes, int idRepStruct ){
        return getDescripteur(idDes).laListeAttributs.getIdAtStruct(idRepStruct);
    }

    public int getValeurAtStructAttributs(int idDes, int idStructRep ){
        return getDescripteur(idDes).laListeAttributs.getValeurAtStruct(idStructRep);
    }

    /**
     * Types 1 and 2 count as answered with any nonzero attribute, type 3 as soon as a number is
     * set (bounds are not checked, unlike checkRepondu), and every other type is reported
     * unanswered.
     */
    public boolean isRepondu(int idDes){
        Descripteur leDescripteur = getDescripteur(idDes);

        if ((leDescripteur.type == 2) || (leDescripteur.type == 1)){
            for (int i = 0; i <= leDescripteur.laListeAttributs.listeRep.size()-1 ; i++){
                if (leDescripteur.laListeAttributs.getValeurAt(i) != 0){
                    return true;
                }
            }
        }
        else if (leDescripteur.type == 3){
            if (leDescripteur.unAttributNum.num != null){
                return true ;
            }
        }
        return false ;
    }

    /**
     * Marks unsaved even when the descriptor is type 5, whose setValeur ignores the write.
     */
    public void setValeurAttributs(int idDes, int idRep, int att ){
        saved = false ;
        getDescripteur(idDes).laListeAttributs.setValeur(idRep,att);
    }

    /**
     * Difficulty comes from the Structure, looked up with the descriptor's structure id.
     */
    public int getDifficultee(int idDes){
        return laStructure.getDifficultee(getDescripteur(idDes).idStruct);
    }

    /**
     * Resets everything the constructor sets except laStructure, which is kept; langue,
     * StartLangue and leDiscriminant are not touched either.
     */
    public void clearStructure(){
        nomProject = null ;

        lesTaxons = new Taxons();

        laStructureEval= new Vector<Descripteur>(0,1) ;

        incDes = 0;

        currentSelected = -1 ;

        currentTax = -1 ;

        saved = true ;

        performedSave = false ;

        milieu = false ;

        allDes = new Vector<Descripteur>(0,1) ;

    }

    /**
     * Order matters: each descriptor snapshots its taxon states, the displayed totals are zeroed,
     * the per-descriptor records are rebuilt in allDes order, scores are computed, and a new
     * Discriminant with the default arrangement replaces any custom one.
     */
    public void construireEval(){
        Vector<Integer> allIds = new Vector<Integer>(0,1);
        Vector<Integer> allIdsS = new Vector<Integer>(0,1);
        for (int i = 0 ; i <= allDes.size()-1 ; i++){
            Descripteur temp = allDes.elementAt(i);
            temp.construireEval();
            allIds.addElement(temp.id);
            allIdsS.addElement(temp.idStruct);
        }

        for (int i  = 0 ; i <= lesTaxons.liste.size()-1 ; i++){
            lesTaxons.setValeurAfficherAt(i,0,0);
        }

        lesTaxons.initValeurEvalParDes(allIds, allIdsS);
        evaluer();

        leDiscriminant = new Discriminant(this);
    }

    /**
     * Evaluates every root descriptor (which recurses through its subtree) and fuses the results
     * per taxon into valeurEval = sum/weight, or 0 when the weight is 0. Example: roots giving 0.6
     * with weight 0.5 and 0.9 with weight 1.0 yield 1.2/1.5 = 0.8.
     */
    public void evaluer(){
        Fusion fusionFrere = new Fusion();
        for (int i = 0 ; i <= laStructureEval.size()-1 ; i++){
            fusionFrere = fusionFrere.getFusionFrere(laStructureEval.elementAt(i).evaluerDescripteur(), fusionFrere );
        }

        for (int j = 0 ; j <= fusionFrere.Total.size()-1 ; j++){
            Double tempTotal = fusionFrere.Total.elementAt(j) ;
            Double tempTotalEval = fusionFrere.TotalEval.elementAt(j);

            double val = 0.0 ;
            if (tempTotal == null){
                val = 0.0;
            }
            else{
                val = tempTotal ;
            }

            if (tempTotalEval == null){
                lesTaxons.setValeurEval(fusionFrere.idTax.elementAt(j), 0.0d);
            }
            else if (tempTotalEval == 0.0d){
                lesTaxons.setValeurEval(fusionFrere.idTax.elementAt(j), 0.0d);
            }
            else{
                lesTaxons.setValeurEval(fusionFrere.idTax.elementAt(j), val/tempTotalEval);
            }

            // The raw sum and weight are kept alongside the score for display.
            lesTaxons.setValeurAfficher(fusionFrere.idTax.elementAt(j),tempTotal,tempTotalEval);
        }
    }

    /**
     * After clearing, one id per taxon must be added before discriminer, which reads getNbTaxon
     * entries from the arrangement.
     */
    public void resetArrangementTaxon(){
        leDiscriminant.arrangementTaxon.clear();
    }

    /**
     * Appends a local taxon id to the walking order used by discriminer.
     */
    public void addArrangementTaxon(int id){
        leDiscriminant.arrangementTaxon.addElement(id);
    }

    /**
     * Splits the arrangement into runs of adjacent taxa with exactly equal scores, each run
     * holding structure taxon ids; equal scores that are not adjacent land in separate groups.
     * Example: scores 0.8, 0.8, 0.5, 0.8 give groups {a, b}, {c}, {d}. Each root descriptor then
     * computes one discriminance per group.
     */
    public void discriminer(){
        Vector<Vector<Integer>> allGroupeIdTax = new Vector<Vector<Integer>>(0,1);

        Vector<Integer> groupeIdTax = new Vector<Integer>(0,1);
        Double currentEval = -1.0 ;
        for (int i = 0 ; i <= getNbTaxon()-1 ; i++){
            double eval = lesTaxons.getValeurEval(leDiscriminant.arrangementTaxon.elementAt(i));

            if (eval != currentEval){
                if (i != 0)
                    allGroupeIdTax.addElement(groupeIdTax);
                groupeIdTax = new Vector<Integer>(0,1);
                currentEval = eval ;
                groupeIdTax.addElement(lesTaxons.getIdStruct(leDiscriminant.arrangementTaxon.elementAt(i)));
            }
            else{
                groupeIdTax.addElement(lesTaxons.getIdStruct(leDiscriminant.arrangementTaxon.elementAt(i)));
            }
        }
        // The last group is added after the loop; with no taxa the result is a single empty group.
        allGroupeIdTax.addElement(groupeIdTax);

        for (int i = 0 ; i <= laStructureEval.size()-1 ; i++){
            Descripteur unDescripteur = laStructureEval.elementAt(i);

            // Only roots are called here; setCurrentDiscriminance recurses to fill every
            // descendant.
            unDescripteur.setCurrentDiscriminance(allGroupeIdTax,leDiscriminant);
        }
    }

    /**
     * Returns null until discriminer has run; the array has one entry per group.
     */
    public Double[]getDiscriminant(int idDes){
        return getDescripteur(idDes).currentDiscriminance;
    }

    /**
     * The following wrappers use a throwaway Discriminant built without taxa; iD is a structure
     * descriptor id and idsT holds structure taxon ids.
     */
    public Double getDiscriminanceUnique(Vector<Integer> idsT, int iD){
        Discriminant dis = new Discriminant();
        return dis.discriminanceUnique(idsT,iD);
    }

    public Double getDiscriminanceMultipleBinaire(Vector<Integer> idsT, int iD){
        Discriminant dis = new Discriminant();
        return dis.discriminanceMultipleBinaire(idsT,iD);
    }

    public Double getDiscriminanceMultipleNotation(Vector<Integer> idsT, int iD){
        Discriminant dis = new Discriminant();
        return dis.discriminanceMultipleNotation(idsT,iD);
    }

    public Double getDiscriminanceNumerique(Vector<Integer> idsT, int iD){
        Discriminant dis = new Discriminant();
        return dis.discriminanceNumerique(idsT,iD);
    }
}
