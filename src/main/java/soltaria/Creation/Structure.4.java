package soltaria.Creation;
import java.util.Vector;

public class Structure{

    private Taxons lesTaxons = null;

    /**Classe utilisé pour stocker des numéros de descripteurs associés à des valeurs par taxon
    */
    private class NumeroValeur{

        public int val = -1;
        public int num = -1;

        /**
         * The argument order (number, value) is the reverse of the field order.
         */
        public NumeroValeur(int n, int v){
            val = v;
            num = n;
        }
    }

    /**Classe utilisée pour stocker des descripteurs et la relation qu'ils ont avec les taxons du projet
        Un descripteur est décrit dans soltaria par un ou plusieurs attributs,toujours associés à une valeur pour chaque taxon
        Chaque type de descripteur dans soltaria impose des caractéristiques différentes à ses attributs:
            -Binaires exclusifs: informative, chaque taxon possède une et une seule valeur=100 par descripteur
            -Binaires : informative, chaque taxon possède une et une seule valeur>0 afin de pouvoir être reconnu par attribut
            -Multistates : informative, chaque attribut possède une et une seule valeur>0 par taxon
            -Listes numériques : informative, trié et relié à des bornes min et max
            -Non ordonnés : illustratif
            -Liste d'intérêt : illustratif, permet de donner un ordre d'importance relatif entre les descripteurs
    */
    public class Descripteur{

        private int id = -1;
        private Evidences lesEvidences = null;

        private class ListeAttributs{

            //Contient les boules de réponses associées à chaque taxon
            private Vector<Attributs> listeRep = null;

            //Classe utilisé seulement pour les descripteurs numériques
            //Contient les numéros associés à chaque taxon, les valeurs liées
            //aux numéros, les bornes de la liste des numéros possibles
            //et la définition des groupes de numéros associés à chaque taxon
            private AttributsNum attributsNum = null;

            //Indique le type du descripteur, un descripteur ne peut en contenir qu'un
            private int type = -1;
            //Indique la nature du descripteur selon son type
            private int mode = -1;

            /**
             * The next attribute id. Ids are never reused, except that setType(3) restarts the
             * count at 0.
             */
            private int incAtt = 0;

            /**InnerClass des descripteurs numériques
                Attention, un descripteur numérique doit contenir:
                    -Soit un attribut avec un des numéros possibles par taxon
                    -Soit un attribut avec UN ET UN SEUL numéro par taxon

                    Une liste de groupe de numéros est crée pour permettre à soltaria de générer des bornes intermédiaires
                    entre deux valeurs du descripteur lors de la création de clés polytomiques
            */
            private class AttributsNum{

                private Vector<AttributNum> listeTaxNum = null;

                private Integer start = null;
                private Integer stop = null;

                //Associe des numéros de valeurs avec un taxon et gère les groupes de valeurs
                //numériques associés à chaque taxon
                private class AttributNum{

                    private int tax = -1;
                    private Vector<NumeroValeur> numsVal = null;
                    private GroupesNum groupe = null;

                    public AttributNum(int t){
                        tax = t;
                        numsVal = new Vector(0,1);
                        groupe = new GroupesNum();
                    }

                    private void addNumeroVal(int n, int v){
                        // A number already present for this taxon is ignored, so its first value
                        // is kept. Use modifValeurAtNum to change it.
                        if(!this.isNumeroVal(n)){
                            numsVal.addElement(new NumeroValeur(n, v));
                        }
                    }

                    private void removeNumeroValAt(int at){
                        this.numsVal.removeElementAt(at);
                    }

                    private int getNumeroAt(int at){
                        return this.numsVal.elementAt(at).num;
                    }

                    private int getValeurAt(int at){
                        return this.numsVal.elementAt(at).val;
                    }

                    private boolean isNumeroVal(int n){
                        for(int i=0;i<=this.numsVal.size()-1;i++){
                            if(this.numsVal.elementAt(i).num==n){
                                return true;
                            }
                        }
                        return false;
                    }

                    private Integer getValAtNum(int n){
                        for(int i=0;i<=this.numsVal.size()-1;i++){
                            if(this.numsVal.elementAt(i).num==n){
                                return this.numsVal.elementAt(i).val;
                            }
                        }
                        return null;
                    }

                    private void removeNumeroVal(int n){
                        for(int i=0;i<=this.numsVal.size()-1;i++){
                            if(this.numsVal.elementAt(i).num==n){
                                this.numsVal.removeElementAt(i);
                                return;
                            }
                        }
                    }

                    private void modifValeurAtNum(int n, int v){
                        for(int i=0;i<=this.numsVal.size()-1;i++){
                            if(this.numsVal.elementAt(i).num==n){
                                this.numsVal.elementAt(i).val = v;
                                return;
                            }
                        }
                    }

                    private void createGroupesNum(){
                        // Groups are built from the numbers present at the time of the call, so
                        // they must be rebuilt after editing them.
                        this.groupe.createGroupes(this.numsVal);
                    }
                }

                /**
                 * A null bound still builds one entry per taxon. With both bounds set, stp must be
                 * greater than sta.
                 */
                public AttributsNum(Integer sta, Integer stp){
                    if(sta==null || stp==null){
                        listeTaxNum = new Vector(0,1);
                        start = sta;
                        stop = stp;
                        // One entry is made per taxon currently in lesTaxons, so the taxa must be
                        // loaded before a descriptor is created.
                        for(int i=0;i<=lesTaxons.liste.size()-1;i++){
                            int tempTax = lesTaxons.getIdAt(i);
                            listeTaxNum.addElement(new AttributNum(tempTax));
                        }
                    }
                    else if(stp>sta){
                        listeTaxNum = new Vector(0,1);
                        start = sta;
                        stop = stp;
                        for(int i=0;i<=lesTaxons.liste.size()-1;i++){
                            int tempTax = lesTaxons.getIdAt(i);
                            listeTaxNum.addElement(new AttributNum(tempTax));
                        }
                    }
                }

                private void addNumeroValAtTax(int tax, int n, int v){
                    // Both bounds must be set, because unboxing a null bound throws a
                    // NullPointerException. Numbers outside [start, stop] and unknown taxa are
                    // silently ignored.
                    if(n>=start.intValue() && n<=stop.intValue()){
                        for(int i=0;i<=listeTaxNum.size()-1;i++){
                            if(listeTaxNum.elementAt(i).tax==tax){
                                listeTaxNum.elementAt(i).addNumeroVal(n, v);
                                return;
                            }
                        }
                    }
                }

                private boolean isNumeroValAtTax(int tax, int n){
                    for(int i=0;i<=listeTaxNum.size()-1;i++){
                        if(listeTaxNum.elementAt(i).tax==tax){
                            return listeTaxNum.elementAt(i).isNumeroVal(n);
                        }
                    }
                    return false;
                }

                private Integer getValeurAtTaxAtNum(int tax, int n){
                    for(int i=0;i<=listeTaxNum.size()-1;i++){
                        if(listeTaxNum.elementAt(i).tax==tax){
                            return listeTaxNum.elementAt(i).getValAtNum(n);
                        }
                    }
                    return null;
                }

                private int getNbNumValAt(int at){
                    return this.listeTaxNum.elementAt(at).numsVal.size();
                }

                private int getNbNumValAtTax(int tax){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
                        if(this.listeTaxNum.elementAt(i).tax==tax){
                            return this.listeTaxNum.elementAt(i).numsVal.size();
                        }
                    }
                    // Returns -1 when the taxon is unknown, so a caller can tell it apart from a
                    // count of 0.
                    return -1;
                }

                private int getNumeroAtTaxAt(int tax, int at){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
                        if(this.listeTaxNum.elementAt(i).tax==tax){
                            return this.listeTaxNum.elementAt(i).getNumeroAt(at);
                        }
                    }
                    // Returns -1 for an unknown taxon. An out-of-range index throws instead.
                    return -1;
                }

                private int getValeurAtTaxAt(int tax, int at){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
                        if(this.listeTaxNum.elementAt(i).tax==tax){
                            return this.listeTaxNum.elementAt(i).getValeurAt(at);
                        }
                    }
                    return -1;
                }

                private int getTaxAt(int at){
                    return this.listeTaxNum.elementAt(at).tax;
                }

                private void modifValeurAtTaxAtNum(int tax, int n, int v){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
                        if(this.listeTaxNum.elementAt(i).tax==tax){
                            this.listeTaxNum.elementAt(i).modifValeurAtNum(n, v);
                            return;
                        }
                    }
                }

                private void removeNumValAtAt(int at1, int at2){
                    this.listeTaxNum.elementAt(at1).removeNumeroValAt(at2);
                }

                private void removeNumValAtTax(int tax, int num){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
                        if(this.listeTaxNum.elementAt(i).tax==tax){
                            this.listeTaxNum.elementAt(i).removeNumeroVal(num);
                            return;
                        }
                    }
                }

                private int getNumeroAtAt(int at1, int at2){
                    return this.listeTaxNum.elementAt(at1).getNumeroAt(at2);
                }

                private int getValeurAtAt(int at1, int at2){
                    return this.listeTaxNum.elementAt(at1).getValeurAt(at2);
                }

                private void addTaxon(int id){
                    this.listeTaxNum.addElement(new AttributNum(id));
                }

                private void removeTaxon(int id){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
                        if(this.listeTaxNum.elementAt(i).tax==id){
                            this.listeTaxNum.removeElementAt(i);
                            return;
                        }
                    }
                }

                private void reset(){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
                        // Only the numbers are cleared. Every taxon keeps its entry.
                        this.listeTaxNum.elementAt(i).numsVal.removeAllElements();
                    }
                }

                /**Permet de réinitialiser les numéros associés à un taxon
                */
                private void removeAllAtTax(int tax){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
                        if(this.listeTaxNum.elementAt(i).tax==tax){
                            this.listeTaxNum.elementAt(i).numsVal.removeAllElements();
                            return;
                        }
                    }
                }

                private void createGroupesNum(){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
                        this.listeTaxNum.elementAt(i).createGroupesNum();
                    }
                }

                private GroupesNum getGroupesNum(int tax){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
                        if(this.listeTaxNum.elementAt(i).tax==tax){
                            return this.listeTaxNum.elementAt(i).groupe;
                        }
                    }
                    return null;
                }
            }

            //Associe une réponse à une valeur et à un taxon
            private class Attributs{

                private Vector<Attribut> listeTaxRep = null;
                //Associe une valeur avec un taxon
                private class Attribut{
                    private int tax;
                    private double valeur;

                    public Attribut(int t, double v){
                        tax = t;
                        valeur = v;
                    }
                }

                private String intitule = null;
                private int id = -1;
                private Vector<String> listeImages = null;
                private Vector<String> listeImagesTemp = null;
                private int currentMax = -1;

                public Attributs(int i, String in){

                    this.listeTaxRep = new Vector(0,1);
                    this.listeImages = new Vector(0,1);
                    this.listeImagesTemp = new Vector(0,1);
                    this.intitule = in;
                    this.id = i;
                    // Every new attribute starts with the value 0.0, meaning unselected, for each
                    // known taxon.
                    for(int j=0;j<=lesTaxons.liste.size()-1;j++){
                        this.listeTaxRep.addElement(new Attribut(lesTaxons.getIdAt(j),0.0));
                    }
                }

                private int getNbTaxRep(){
                    return this.listeTaxRep.size();
                }

                private void setValeurAtTax(int tax, double att){
                    for(int i=0;i<=this.listeTaxRep.size()-1;i++){
                        if(this.listeTaxRep.elementAt(i).tax==tax){
                            this.listeTaxRep.elementAt(i).valeur = att;
                            return;
                        }
                    }
                }

                private double getValeurAtTax(int tax){
                    for(int i=0;i<=this.listeTaxRep.size()-1;i++){
                        if(this.listeTaxRep.elementAt(i).tax==tax){
                            return this.listeTaxRep.elementAt(i).valeur;
                        }
                    }
                    // Returns -1.0 for an unknown taxon, which is different from 0.0 for an
                    // unselected one.
                    return -1.0;
                }

                private int getTaxAt(int at){
                    return this.listeTaxRep.elementAt(at).tax;
                }

                private double getValeurAt(int at){
                    return this.listeTaxRep.elementAt(at).valeur;
                }

                private void setCurrentMax(int m){
                    this.currentMax = m;
                }

                private int getCurrentMax(){
                    return this.currentMax;
                }

                private void addTaxon(int id){
                    this.listeTaxRep.addElement(new Attribut(id,0.0));
                }

                private void removeTaxon(int id){
                    for(int i=0;i<=this.listeTaxRep.size()-1;i++){
                        if(this.listeTaxRep.elementAt(i).tax==id){
                            this.listeTaxRep.removeElementAt(i);
                            return;
                        }
                    }
                }

                private void reset(double att){
                    for(int i=0;i<=this.listeTaxRep.size()-1;i++){
                        this.listeTaxRep.elementAt(i).valeur = att;
                    }
                }
            }

            public ListeAttributs(){
                this.listeRep = new Vector(0,1);
                this.attributsNum = new AttributsNum(null, null);
                // The defaults are type 5 and mode 8, under which setValeurAtTax and
                // setAllSelectedValeurAtTax refuse every write until another type and mode are
                // set.
                this.mode = 8;
                this.type = 5;
            }

            private void setType(int t){
                this.type = t;
                // Types 5, 1 and 2 drop every number entered in attributsNum and set all attribute
                // values back to 0.0. The attributes themselves and their ids are kept.
                if(this.type==5 || this.type==1 || this.type==2){
                    this.attributsNum = new AttributsNum(null, null);
                    for(int i=0;i<=this.listeRep.size()-1;i++){
                        this.listeRep.elementAt(i).reset(0.0);
                    }
                }
                else if(this.type==3){
                    //ListeNum
                    this.listeRep = new Vector(0,1);
                    // A numeric list keeps its data in attributsNum, so the answer list is dropped
                    // and the id counter restarts at 0. Ids handed out earlier no longer match
                    // anything.
                    this.incAtt = 0;
                }
            }

            private void setMode(int m){
                this.mode = m;
                // Changing the mode wipes values just as changing the type does, because the
                // meaning of the values depends on the mode.
                if(this.type==5 || this.type==1 || this.type==2){
                    this.attributsNum = new AttributsNum(null, null);
                    for(int i=0;i<=this.listeRep.size()-1;i++){
                        this.listeRep.elementAt(i).reset(0.0);
                    }
                }
            }

            private int addAttributs(String in){
                if(this.type==5 || this.type==1 || this.type==2){
                    Attributs desAttributs = new Attributs(this.incAtt,in);
                    this.incAtt++;
                    this.listeRep.addElement(desAttributs);
                    // Returns the id just given to the new attribute, which is incAtt before the
                    // increment. Returns -1 for a type that keeps no attributes.
                    return this.incAtt-1;
                }
                return -1;
            }

            private Attributs getAttributs(int id){
                //Optimisation de la recherche pour les id pas encore supprimés
                if(id>=0 && id<=listeRep.size()-1){
                    // Attribute ids come from incAtt and start at 0, so until an attribute is
                    // removed, swapped or moved its id equals its index. This check finds it
                    // directly; otherwise the linear scan below does.
                    if(listeRep.elementAt(id).id==id){
                        return listeRep.elementAt(id);
                    }
                }
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    if(this.listeRep.elementAt(i).id==id){
                        return this.listeRep.elementAt(i);
                    }
                }
                return null;
            }

            private void removeAttributs(int id){
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    if(this.listeRep.elementAt(i).id==id){
                        this.listeRep.removeElementAt(i);
                        return;
                    }
                }
            }

            private void setIntitule(int id, String in){
                this.getAttributs(id).intitule = in;
            }

            private String getIntitule(int id){
                return this.getAttributs(id).intitule;
            }

            private String getIntituleAt(int at){
                return this.listeRep.elementAt(at).intitule;
            }

            private int getIdAt(int at){
                return this.listeRep.elementAt(at).id;
            }

            private double getValeurAt(int at, int tax){
                return listeRep.elementAt(at).getValeurAtTax(tax);
            }

            private int getNbTaxRepAt(int at){
                return listeRep.elementAt(at).getNbTaxRep();
            }

            private int getTaxAtListeRepAt(int atListe, int at){
                return this.listeRep.elementAt(atListe).getTaxAt(at);
            }

            private double getValeurAtListeRepAt(int atListe, int at){
                return listeRep.elementAt(atListe).getValeurAt(at);
            }

            /**
             * Gives the following attribute, or the previous one when this is the last. Returns -1
             * when it is alone or not found.
             */
            private int getNextId(int current){
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    if(this.listeRep.elementAt(i).id==current){
                        if(i<=this.listeRep.size()-2){
                            return this.listeRep.elementAt(i+1).id;
                        }
                        else if(i>=1){
                            return this.listeRep.elementAt(i-1).id;
                        }
                        return -1;
                    }
                }
                return -1;
            }

            private int getUPId(int current){
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    if(this.listeRep.elementAt(i).id==current){
                        // Returns -1 for the last attribute or an unknown id.
                        if(i<=this.listeRep.size()-2){
                            return this.listeRep.elementAt(i+1).id;
                        }
                        return -1;
                    }
                }
                return -1;
            }

            private int getDownId(int current){
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    if(this.listeRep.elementAt(i).id==current){
                        // Returns -1 for the first attribute or an unknown id.
                        if(i>=1){
                            return this.listeRep.elementAt(i-1).id;
                        }
                        return -1;
                    }
                }
                return -1;
            }

            private boolean swap(int attr1, int attr2){
                //Recherche des id des attributs
                int k=-1;
                Attributs saveK = null;
                int l = -1;
                Attributs saveL = null;
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    // When attr1 equals attr2, only this branch matches and saveL stays null, so
                    // false is returned.
                    if(this.listeRep.elementAt(i).id==attr1){
                        k=i;
                        saveK = this.listeRep.elementAt(i);
                    }
                    else if(this.listeRep.elementAt(i).id==attr2){
                        l=i;
                        saveL = this.listeRep.elementAt(i);
                    }
                }
                //Vérification que les id aient bien été trouvés
                //et échange les attributs
                if(saveK!=null &&saveL!=null){
                    this.listeRep.setElementAt(saveK,l);
                    this.listeRep.setElementAt(saveL,k);
                    return true;
                }
                return false;
            }

            private boolean mouve(int attr, int pos){
                int k=-1;
                Attributs saveK = null;
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    if(this.listeRep.elementAt(i).id==attr){
                        k=i;
                        saveK = this.listeRep.elementAt(i);
                        //Sortie de la boucle
                        i=this.listeRep.size()+1;
                    }
                }
                // pos may equal the size, which appends at the end.
                if(pos>=0 && pos<=this.listeRep.size()){
                    // The insert happens before the removal. When pos is at most k, the old entry
                    // has shifted to k+1. For example, k=3 and pos=1 gives an insert at 1 and a
                    // removal at 4.
                    this.listeRep.add(pos,saveK);
                    if(pos>k){
                        // When pos is greater than k, removing index k shifts the element down.
                        // For example, k=1 and pos=4 leaves it at index 3.
                        this.listeRep.remove(k);
                    }
                    else{
                        this.listeRep.remove(k+1);
                    }
                    return true;
                }
                return false;
            }

            /**
             * The taxon is added to every attribute and to the numeric data, which keeps all
             * per-taxon lists covering the same taxa.
             */
            private void addTaxon(int id){
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    this.listeRep.elementAt(i).addTaxon(id);
                }
                this.attributsNum.addTaxon(id);
            }

            /**
             * The taxon is removed from the same structures that addTaxon fills.
             */
            private void removeTaxon(int id){
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    this.listeRep.elementAt(i).removeTaxon(id);
                }
                this.attributsNum.removeTaxon(id);
            }

            private void setValeurAtTax(int tax, int idRep, double att){

                // Writes are ignored for type 5, for mode 8 and for numeric lists (type 3).
                // Numeric values are only set through attributsNum.
                if(this.type!=5 && this.mode!=8 && this.type!=3){
                    this.getAttributs(idRep).setValeurAtTax(tax,att);
                }
            }

            private void setAllSelectedValeurAtTax(int tax, double att){

                if(this.type!=5 && this.mode!=8 && this.type!=3){
                    for(int i=0;i<=this.listeRep.size()-1;i++){
                        // Only attributes that already have a nonzero value for the taxon are
                        // changed, so an unselected attribute stays at 0.
                        if(this.listeRep.elementAt(i).getValeurAtTax(tax)!=0){
                            this.listeRep.elementAt(i).setValeurAtTax(tax,att);
                        }
                    }
                }
            }

            private boolean isTaxAttributsAllNull(int tax){

                // A taxon whose evidence is 0 never counts as all null, and never counts as all
                // checked either.
                if(lesEvidences.getEvidence(tax)==0){
                    return false;
                }

                if(this.type==1 || this.type==2 || this.type==5){
                    for(int i=0;i<=this.listeRep.size()-1;i++){
                        if(this.listeRep.elementAt(i).getValeurAtTax(tax)!=0){
                            return false;
                        }
                    }
                    return true;
                }
                else if(this.type==3){
                    // A numeric list with a missing bound counts as empty for every taxon.
                    if(this.attributsNum.start!=null && this.attributsNum.stop!=null){
                        if(this.attributsNum.getNbNumValAtTax(tax)==0){
                            return true;
                        }
                        return false;
                    }
                    return true;
                }
                return true;
            }

            private boolean isTaxAttributsAllChecked(int tax){
                if(lesEvidences.getEvidence(tax)==0){
                    return false;
                }
                // Type 5 is never all checked. Mode 8 is never all checked either, unless the type
                // is 3.
                if(this.type!=5 && (this.mode!=8 || this.type==3)){
                    if(this.type==1){
                        //binaire
                        if(this.mode==7){
                            //exclusif
                            return false;
                        }
                        // At least two attributes are needed, and every value must be nonzero and
                        // equal to all the others. For example, 50 and 50 gives true, while 50 and
                        // 30 gives false.
                        if(this.listeRep.size()>=2){
                            Vector<Double> allVal = new Vector(0,1);
                            for(int i=0;i<=this.listeRep.size()-1;i++){
                                double val = this.listeRep.elementAt(i).getValeurAtTax(tax);
                                allVal.addElement(val);
                                if(val==0){
                                    return false;
                                }
                                // Each new value is compared with every earlier one. One mismatch
                                // ends the test.
                                for(int j=0;j<=allVal.size()-2;j++){
                                    if(allVal.elementAt(j)!=val){
                                        return false;
                                    }
                                }
                            }
                            return true;
                        }
                        return false;
                    }
                    else if(this.type==2){
                        //Multistates
                        if(this.mode==7){
                            if(this.listeRep.size()>=2){
                                for(int i=0;i<=this.listeRep.size()-1;i++){
                                    if(this.listeRep.elementAt(i).getValeurAtTax(tax)==0){
                                        return false;
                                    }
                                }
                            }
                            else{
                                return false;
                            }
                            return true;
                        }
                        else if(this.mode==6){
                            if(this.listeRep.size()>=2){
                                for(int i=0;i<=this.listeRep.size()-1;i++){
                                    // Exact double equality with 100/n is required. With 3
                                    // attributes, each value must be the very double 33.333..., so
                                    // stored values must be computed the same way.
                                    if(this.listeRep.elementAt(i).getValeurAtTax(tax)!=100.0/this.listeRep.size()){
                                        return false;
                                    }
                                }
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                    else if(this.type==3){
                        //ListeNum
                        if(this.attributsNum.start!=null && this.attributsNum.stop!=null){
                            // Every number in [start, stop] must be present. For example, start 2
                            // and stop 5 needs 4 numbers, all with the same nonzero value.
                            if(this.attributsNum.getNbNumValAtTax(tax)>=2 && this.attributsNum.getNbNumValAtTax(tax)==(this.attributsNum.stop.intValue()-this.attributsNum.start.intValue()+1)){
                                Vector<Double> allVal = new Vector(0,1);
                                for(int i=0;i<=this.attributsNum.getNbNumValAtTax(tax)-1;i++){
                                    double val = this.attributsNum.getValeurAtTaxAt(tax,i);
                                    allVal.addElement(val);
                                    if(val==0){
                                        return false;
                                    }
                                    for(int j=0;j<=allVal.size()-2;j++){
                                        if(allVal.elementAt(j)!=val){
                                            return false;
                                        }
                                    }
                                }
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                    return true;
                }
                return false;
            }

            /**
             * Returns 100 at once when any value is 100. Returns -1.0 when the taxon has no values
             * and null for types or modes not handled here.
             */
            private Double getMaxValeur(int tax){
                if(this.type==2){
                    //Multistates
                    return 100.0;
                }
                else if(this.type==1){
                    if(this.mode==7){
                        //Exclusif
                        return 100.0;
                    }
                    else if(this.mode==6){
                        double max = -1.0;
                        for(int i=0;i<=this.listeRep.size()-1;i++){
                            double val = this.getValeurAt(i,tax);
                            if(val==100.0){
                                return 100.0;
                            }
                            else if(val>max){
                                max = val;
                            }
                        }
                        return max;
                    }
                }
                else if(this.type==3){
                    double max = -1.0;
                    for(int i=0;i<=this.attributsNum.getNbNumValAtTax(tax)-1;i++){
                        double val = this.attributsNum.getValeurAtTaxAt(tax,i);
                        if(val==100.0){
                            return 100.0;
                        }
                        else if(val>max){
                            max = val;
                        }
                    }
                    return max;
                }
                return null;
            }

            private boolean isEmpty(int tax){

                if(this.type==2 || this.type==1){
                    for(int i=0;i<=this.listeRep.size()-1;i++){
                        if(this.getValeurAt(i,tax)!=0){
                            return false;
                        }
                    }
                    return true;
                }
                else if(this.type==3){
                    for(int i=0;i<=this.attributsNum.getNbNumValAtTax(tax)-1;i++){
                        if(this.attributsNum.getValeurAtTaxAt(tax,i)!=0){
                            return false;
                        }
                    }
                    return true;
                }
                return true;
            }

            private Integer getUniqueBinaireIdSel(int tax){
                //Binaire exclusif
                if(this.type==1 && this.mode==7){
                    for(int i=0;i<=this.listeRep.size()-1;i++){
                        // Returns the first attribute holding exactly 100.0, or null if there is
                        // none or the descriptor is not exclusive binary.
                        if(this.listeRep.elementAt(i).getValeurAtTax(tax)==100.0){
                            return this.listeRep.elementAt(i).id;
                        }
                    }
                }
                return null;
            }

            private boolean setStartNum(Integer sta){

                if(sta==null){
                    this.attributsNum.reset();
                    this.attributsNum.start = null;
                    return true;
                }
                // Without an upper bound, start can only be set while no taxon holds any number.
                // Otherwise every number is wiped, start is cleared and false is returned.
                if(this.attributsNum.stop==null){
                    for(int i=0;i<=this.attributsNum.listeTaxNum.size()-1;i++){
                        if(this.attributsNum.getNbNumValAt(i)!=0){
                            this.attributsNum.reset();
                            this.attributsNum.start = null;
                            return false;
                        }
                    }
                    this.attributsNum.start = sta;
                    return true;
                }
                else if(sta<this.attributsNum.stop){
                    //Suppression des numéros hors des nouvelles bornes
                    for(int i=0;i<=this.attributsNum.listeTaxNum.size()-1;i++){
                        int nbNum = this.attributsNum.getNbNumValAt(i);
                        for(int j=0;j<=nbNum-1;j++){
                            int num = this.attributsNum.getNumeroAtAt(i, j);
                            boolean enlever = false;
                            if(num<sta.intValue()){
                                enlever = true;
                            }
                            else if(num>this.attributsNum.stop.intValue()){
                                enlever = true;
                            }
                            if(enlever){
                                this.attributsNum.removeNumValAtAt(i,j);
                                // After a removal the next element shifts into slot j, so j and
                                // the count step back to avoid skipping it.
                                j--;
                                nbNum--;
                            }
                        }
                    }
                    this.attributsNum.start = sta;
                    return true;
                }
                else{
                    return false;
                }
            }
        }
    }

}
