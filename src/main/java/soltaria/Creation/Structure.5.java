package soltaria.Creation;
import java.util.Vector;

public class Structure
	{
	private Taxons lesTaxons = null;
	private ModeEvidence unModeEvidence = null;


	private class NumeroValeur
		{
		public int val=-1, num=-1;

		public NumeroValeur(int n, int v)
			{
			val=v;
			num=n;
			}
		}


public class Descripteur
    {
    private int id=-1;
    private Descripteur parent = null;
    private String intitule = null;
    private Vector<Integer> validationId = null;
    private Vector<Descripteur> imbrication = null;
    private Evidences lesEvidences = null;
    private ListeAttributs laListeAttributs = null;
    private int difficultee=-1;


    private class ListeAttributs
        {
        private AttributsNum attributsNum=null;

    private boolean setStopNum (Integer stp)
        {
        // A null stop clears every numeric value as well as the bound.
        if (stp == null)
            {
            attributsNum.reset ();
            attributsNum.stop = null;
            return true;
            }
        if (attributsNum.start == null)
            {
            // With no start bound yet, a stop can only be set while no taxon holds numeric values;
            // otherwise every value is cleared and false is returned.
            for(int I=0; I<=attributsNum.listeTaxNum.size ()-1; I++) if (attributsNum.getNbNumValAt (I) != 0)
                {
                attributsNum.reset ();
                attributsNum.stop = null;
                return false;
                }
            attributsNum.stop = stp;
            return true;
            }
        else
            {
            // The stop must lie strictly above start; an equal or lower stop is refused and
            // nothing is changed.
            if (stp.intValue ()<=attributsNum.start.intValue ())
                {
                return false;
                }
            else
                {
                // Values outside [start, stp] are dropped before the new stop is stored, so the
                // stored values always fit the stored bounds.
                for (int I=0; I<=attributsNum.listeTaxNum.size ()-1; I++)
                    {
                    int nbNum = attributsNum.getNbNumValAt (I);
                    for (int J=0; J<=nbNum-1; J++)
                        {
                        int num = attributsNum.getNumeroAtAt (I, J);
                        boolean enlever = false;
                        if (num < attributsNum.start.intValue ()) enlever=true;
                        else if (num > stp.intValue ()) enlever=true;
                        if (enlever)
                            {
                            attributsNum.removeNumValAtAt (I, J);
                            // Step back after a removal so the element that slid into slot J is
                            // not skipped, and shrink the bound to match.
                            J--;
                            nbNum--;
                            }
                        }
                    }
                }
            attributsNum.stop = stp;
            }
        return true;
        }
    private boolean willChangeStart(Integer sta)
        {
        boolean vide = true;

        for (int I=0; I<=attributsNum.listeTaxNum.size ()-1; I++) if (attributsNum.getNbNumValAt (I) != 0)
            {
            vide = false;
            I=attributsNum.listeTaxNum.size ()+1;
            }
        // With no values stored, no start change can alter anything.
        if (vide) return false;
        if (sta == null) return true;
        // Without a stop bound the values are reset here, so this check is not side-effect free.
        if (attributsNum.stop==null)
            {
            attributsNum.reset ();
            return false;
            }
        // A start at or above stop would make the range empty, which counts as a change.
        if (sta.intValue ()>=attributsNum.stop.intValue ()) return true;
        for (int I=0; I<=attributsNum.listeTaxNum.size ()-1; I++)
            {
            for (int J=0; J<=attributsNum.getNbNumValAt (I)-1; J++)
                {
                int num = attributsNum.getNumeroAtAt (I, J);
                boolean enlever=false;
                if (num<sta.intValue ()) enlever=true;
                else if (num > attributsNum.stop.intValue ()) enlever=true;
                if (enlever) return true;
                }
            }
        return false;
        }

    private boolean willChangeStop(Integer stp)
        {
        boolean vide = true;

        for (int I=0; I<=attributsNum.listeTaxNum.size ()-1; I++) if (attributsNum.getNbNumValAt (I) != 0)
            {
            vide = false;
            I=attributsNum.listeTaxNum.size ()+1;
            }
        if (vide) return false;
        if (stp == null) return true;
        // Mirror of willChangeStart: without a start bound the values are reset and false is
        // returned.
        if (attributsNum.start==null)
            {
            attributsNum.reset ();
            return false;
            }
        // A stop at or below start leaves an empty range, which counts as a change.
        if (stp.intValue ()<=attributsNum.start.intValue ()) return true;
        for (int I=0; I<=attributsNum.listeTaxNum.size ()-1; I++)
            {
            for (int J=0; J<=attributsNum.getNbNumValAt (I)-1; J++)
                {
                int num = attributsNum.getNumeroAtAt (I, J);
                boolean enlever=false;
                if (num>stp.intValue ()) enlever=true;
                else if (num < attributsNum.start.intValue ()) enlever=true;
                if (enlever) return true;
                }
            }
        return false;
        }


    /**
     * True only if the first entry for tax holds a value numbered in [de, a] that differs from
     * val; an absent taxon gives false.
     */
    private boolean willChangeNumPlage(int tax, int de, int a, int val)
        {
        for (int I=0; I<=attributsNum.listeTaxNum.size ()-1; I++)
            {
            if (((AttributsNum.AttributNum) attributsNum.listeTaxNum.elementAt (I)).tax == tax)
                {
                for (int J=0; J<=((AttributsNum.AttributNum) attributsNum.listeTaxNum.elementAt (I)).numsVal.size ()-1; J++)
                    {
                    int num = ((NumeroValeur) (((AttributsNum.AttributNum) attributsNum.listeTaxNum.elementAt (I)).numsVal.elementAt (J))).num;
                    if (num >= de  &&  num <= a  &&  ((NumeroValeur) (((AttributsNum.AttributNum) attributsNum.listeTaxNum.elementAt (I)).numsVal.elementAt (J))).val != val) return true;
                    }
                // Only the first entry matching tax is examined.
                return false;
                }
            }
        return false;
        }


    private void addImageTemp(int id, String nom)
        {
        getAttributs (id).listeImagesTemp.addElement (nom);
        }

    private void addImage(int id, String nom)
        {
        getAttributs (id).listeImages.addElement (nom);
        }


    private void removeImageTemp(int id, String nom)
        {
        Attributs temp=getAttributs (id);
        // Only the first entry equal to nom is removed; duplicates stay.
        for (int I=0; I<=temp.listeImagesTemp.size ()-1; I++)
            {
            if (((String) (temp.listeImagesTemp.elementAt (I))).equals (nom))
                {
                temp.listeImagesTemp.removeElementAt (I);
                return;
                }
            }
        }

    private void removeImage(int id, String nom)
        {
        Attributs temp=getAttributs (id);
        for (int I=0; I<=temp.listeImages.size ()-1; I++)
            {
            if (((String) (temp.listeImages.elementAt (I))).equals (nom))
                {
                temp.listeImages.removeElementAt (I);
                return;
                }
            }
        }

     private void removeAllImageTemp(int id)
        {
        getAttributs(id).listeImagesTemp.removeAllElements();
        }  

     private void removeAllImage(int id)
        {
        getAttributs(id).listeImages.removeAllElements();
        }
     
    private boolean isImageTemp(int id, String nom)
        {
        Attributs temp=getAttributs (id);
        for (int I=0; I<=temp.listeImagesTemp.size ()-1; I++)
            if (((String) (temp.listeImagesTemp.elementAt (I))).equals (nom)) return true;
        return false;
        }

    private boolean isImage(int id, String nom)
        {
        Attributs temp=getAttributs (id);
        for (int I=0; I<=temp.listeImages.size ()-1; I++)
            if (((String) (temp.listeImages.elementAt (I))).equals (nom)) return true;
        return false;
        }

    private int getNbImageTemp(int id)
        {
        return getAttributs (id).listeImagesTemp.size ();
        }

    private int getNbImage(int id)
        {
        return getAttributs (id).listeImages.size ();
        }

    private String getImageTempAt(int id, int at)
        {
        return (String) (getAttributs (id).listeImagesTemp.elementAt (at));
        }

    private String getImageAt(int id, int at)
        {
        return (String) (getAttributs (id).listeImages.elementAt (at));
        }


    private void setCurrentMax(int id, int m)
        {
        getAttributs (id).setCurrentMax (m);
        }

    private int getCurrentMax(int id)
        {
        return getAttributs (id).getCurrentMax ();
        }
        }



    /**
     * Builds a child with one evidence entry per known taxon. A taxon whose evidence is 0 in the
     * parent is blocked and starts at 0; the rest start at 100. A root (null parent or ep) blocks
     * nothing.
     */
    private Descripteur(int i, String in, Descripteur p, Evidences ep)    
        {
        id=i;
        parent=p;
	intitule = new String (in);
        imbrication=new Vector<> (0, 1);
        validationId=null;
        laListeAttributs=new ListeAttributs ();
        lesEvidences=new Evidences();
        difficultee=-1;
        for (int I=0; I<=lesTaxons.liste.size ()-1; I++)
            {
            int tempTax = lesTaxons.getIdAt (I);
            boolean bloque;
            if (parent==null  ||  ep==null)
                {
                bloque=false;
                }
            else
                {
                if (ep.getEvidence (tempTax) == 0)
                    {
                    bloque=true;
                    }
                else
                    {
                    bloque=false;
                    }
                }
            int useEvi;
            if (bloque) useEvi=0; else useEvi=100;
            lesEvidences.addEvidence (tempTax, useEvi, bloque);
            }
        }


     /**
      * As above, but the unblocked taxon tax starts at evi instead of 100; a blocked tax still
      * gets 0.
      */
     private Descripteur(int i, String in, Descripteur p, int tax, int evi, Evidences ep)
        {
        id=i;
        parent=p;
	intitule = new String (in);
        imbrication=new Vector<> (0, 1);
        validationId=null;
        laListeAttributs=new ListeAttributs ();
        lesEvidences=new Evidences ();
        difficultee=-1;
        for (int I=0; I<=lesTaxons.liste.size ()-1; I++)
            {
            int tempTax = lesTaxons.getIdAt (I);
            boolean bloque;
            if (parent==null  ||  ep==null)
                {
                bloque=false;
                }
            else
                {
                if (ep.getEvidence (tempTax) == 0)
                    {
                    bloque=true;
                    }
                else
                    {
                    bloque=false;
                    }
                }
            int useEvi;
            if (bloque) useEvi=0; else if (tempTax==tax) useEvi=evi; else useEvi=100;
            lesEvidences.addEvidence (tempTax, useEvi, bloque);
            }
        }

    /**
     * Adds the taxon to every descendant, not to this descriptor itself, unblocked at evidence
     * 100.
     */
    private void addTaxon(int id)
        {
        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            imbrication.elementAt (I).laListeAttributs.addTaxon (id);
            imbrication.elementAt (I).lesEvidences.addEvidence (id, 100, false);
            imbrication.elementAt (I).addTaxon (id);
            }
        }


      /**
       * Removes the taxon from every descendant, not from this descriptor itself.
       */
      private void removeTaxon(int id)
        {
        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            imbrication.elementAt (I).laListeAttributs.removeTaxon (id);
            imbrication.elementAt (I).lesEvidences.removeEvidence (id);
            imbrication.elementAt (I).removeTaxon (id);
            }
        }


    private void addImbrication(int i, String in)
        {
        imbrication.addElement (new Descripteur (i, in, this, lesEvidences));
        }


    private void addImbrication(int i, String in, int tax, int evi)
        {
        imbrication.addElement (new Descripteur (i, in, this, tax, evi, lesEvidences));
        }

    /**
     * Depth-first search over all descendants; returns null when no descendant has the id.
     */
    private Descripteur getImbrication(int id)
        {
        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            Descripteur unSousDescripteur=imbrication.elementAt (I);
            if (unSousDescripteur.id == id)
                {
                return unSousDescripteur;
                }
            else
                {
                Descripteur unSousSousDescripteur=unSousDescripteur.getImbrication (id);
                if (unSousSousDescripteur != null) return unSousSousDescripteur;
                }
            }
        return null;
        }


    private int getIdSousDescripteurAt(int at)
        {
        return imbrication.elementAt (at).id;
        }

    /**
     * Returns the following sibling, or the preceding one when current is last; -1 when current is
     * the only child or not found.
     */
    private int getNextId(int current)
        {
        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            if (imbrication.elementAt (I).id == current)
                {
                if (I<=imbrication.size ()-2)
                    {
                    return imbrication.elementAt (I+1).id;
                    }
                else if (I>=1)
                    {
                    return imbrication.elementAt (I-1).id;
                    }
                else return -1;
                }
            }
        return -1;
        }

    /**
     * Returns the id of the sibling after current, or -1 when current is last or absent.
     */
    private int getUPId(int current)
        {
        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            if (imbrication.elementAt (I).id == current)
                {
                if (I<=imbrication.size ()-2)
                    {
                    return imbrication.elementAt (I+1).id;
                    }
                else return -1;
                }
            }
        return -1;
        }

    /**
     * Returns the id of the sibling before current, or -1 when current is first or absent.
     */
    private int getDownId(int current)
        {
        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            if (imbrication.elementAt (I).id == current)
                {
                if (I>=1)
                    {
                    return imbrication.elementAt (I-1).id;
                    }
                else
                    {
                    return -1;
                    }
                }
            }
        return -1;
        }

    /**
     * Swaps two direct children by id; false if either is absent. If des1 equals des2 only K is
     * set, so false is returned.
     */
    private boolean swap(int des1, int des2)
        {
        int K=-1;
        Descripteur saveK=null;
        int L=-1;
        Descripteur saveL=null;

        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            if (imbrication.elementAt (I).id == des1)
                {
                K=I;
                saveK=imbrication.elementAt (I);
                }
            else if (imbrication.elementAt (I).id == des2)
                {
                L=I;
                saveL=imbrication.elementAt (I);
                }
            }
        // Nothing is changed unless both ids were found.
        if (saveK==null  ||  saveL ==null)
            {
            return false;
            }

        imbrication.setElementAt (saveK, L);
        imbrication.setElementAt (saveL, K);
        return true;
        }



    /**
     * Moves a direct child to index pos, counted before the removal, so pos may equal size.
     */
    private boolean mouve(int des, int pos)
        {
        int K=-1;
        Descripteur saveK=null;

        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            if (imbrication.elementAt (I).id == des)
                {
                K=I;
                saveK=imbrication.elementAt (I);
                I=imbrication.size ()+1;
                }
            }
        // pos is checked after the search; an id that is not found leaves saveK null and K at -1.
        if (pos < 0  || pos > imbrication.size())
            {
            return false;
            }


        // Inserting first and removing second keeps the list size valid for pos equal to size.
        // Example: moving index 1 to pos 3 in [a,b,c,d] gives [a,b,c,b,d], then removing index 1
        // gives [a,c,b,d].
        imbrication.add (pos, saveK);

        // the old entry shifted by one if the copy was inserted before it
        if (pos > K)
            {
            imbrication.remove (K);
            }
        else
            {
            imbrication.remove (K+1);
            }
        return true;
        }


    private void razEvidence()
        {
        lesEvidences.razEvidence ();
        }
    /**
     * Converts the evidence of every taxon in all descendants to mode mod; this descriptor's own
     * evidence is left unchanged.
     */
    private void transformeEvidenceImbrication(int mod)
        {
        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            for (int J=0; J<=lesTaxons.liste.size ()-1; J++)
                {
                int tax=lesTaxons.getIdAt (J);
                imbrication.elementAt (I).lesEvidences.setEvidence (tax,  unModeEvidence.value2Mode (imbrication.elementAt (I).lesEvidences.getEvidence (tax), mod));
                }
            imbrication.elementAt (I).transformeEvidenceImbrication (mod);
            }
        }


    /**
     * Applies setNull for tax to every descendant, recursively.
     */
    private void setEvidenceNullFromParent(int tax)
        {
        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            imbrication.elementAt (I).lesEvidences.setNull (tax);
            imbrication.elementAt (I).setEvidenceNullFromParent (tax);
            }
        }

    /**
     * Unblocks tax in direct children only, unlike setEvidenceNullFromParent, which recurses.
     */
    private void debloqueEviFromParent(int tax)
        {
        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            imbrication.elementAt (I).lesEvidences.setBloquer (tax, false);
            }
        }

    /**
     * Removes the first descendant with the id, searching depth-first; returns true once one is
     * removed.
     */
    private Boolean removeImbrication(int id)
        {
        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            if (imbrication.elementAt (I).id == id)
                {
                imbrication.removeElementAt (I);
                return true;
                }
            else  if (imbrication.elementAt (I).removeImbrication (id)) return true;
            }
        return false;
        }

    /**
     * A validation is recorded only when the parent's attribute type is 1, 2 or 3; otherwise it is
     * silently ignored. The list is created on first use.
     */
    private void addValidation(int val)
        {
        if (
            parent!=null  &&  (
        parent.laListeAttributs.type==1
        ||  parent.laListeAttributs.type==2
        ||  parent.laListeAttributs.type==3
        )
            )
            {
            if (validationId==null)
                {
                validationId=new Vector<>(0, 1);
                validationId.addElement (val);
                }
            else
                {
                validationId.addElement (val);
                }
            }
        }

    private void removeValidation(int val)
        {
        if (parent!=null  &&  validationId !=null)
            {
            for (int I=0; I<=validationId.size ()-1; I++)
                {
                // Integer and int compare by value here, because the element is unboxed.
                if (validationId.elementAt (I) == val)
                    {
                    validationId.removeElementAt (I);
                    return;
                    }
                }
            }
        }

        private void removeValidationFromMin(int min)
            {
            if (validationId!=null)
                {
                for (int I=0; I<=validationId.size ()-1; I++)
                    {
                    // I-- keeps the index on the element that slid down after the removal.
                    if (validationId.elementAt (I) < min)
                        {
                        validationId.removeElementAt (I);
                        I--;
                        }
                    }
                }
            }

        private void removeValidationFromMax(int max)
            {
            if (validationId!=null)
                {
                for (int I=0; I<=validationId.size ()-1; I++)
                    {
                    if (validationId.elementAt (I) > max)
                        {
                        validationId.removeElementAt (I);
                        I--;
                        }
                    }
                }
            }

    /**
     * Reports whether removeValidationFromMin would drop anything; a null min counts as a change
     * whenever any validation exists.
     */
    private boolean willChangeRemoveFromMin(Integer min)
        {
        if (validationId!=null)
            {
            if (min!=null)
                {
                for (int I=0; I<=validationId.size ()-1; I++)
                    {
                        if (validationId.elementAt (I) < min)
                        {
                        return true;
                        }
                    }
                return false;
                }
            else
                {
                if (validationId.size ()>=1) return true;
                return false;
                }
            }
        return false;
        }


    /**
     * Reports whether removeValidationFromMax would drop anything; a null max counts as a change
     * whenever any validation exists.
     */
    private boolean willChangeRemoveFromMax(Integer max)
        {
        if (validationId!=null)
            {
            if (max!=null)
                {
                for (int I=0; I<=validationId.size ()-1; I++)
                    {
                        if (validationId.elementAt (I) > max)
                        {
                        return true;
                        }
                    }
                return false;
                }
            else
                {
                if (validationId.size ()>=1) return true;
                return false;
                }
            }
        return false;
        }

    }

	}
