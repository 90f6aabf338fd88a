package soltaria.Creation;

import soltaria.Composant.ImageDecodeur;
import soltaria.Creation.cryptage.CryptageImage;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

public class Structure {
// gestion de Structure

    	private File dirFichier=null;
    	/**
    	 * Validity codes, distinct from one another, from 0 to 4.
    	 */
    	public static final int VALIDE=0;
    	public static final int PASVALIDEFROMPARENT=1;
    	public static final int PASVALIDVIDE=2;
    	public static final int PASVALIDECHEMIN=3;
    	public static final int INDETERMINABLE=4;
    	/**
    	 * Link modes, from 0 to 4.
    	 */
    	public static final int SANS_Lien=0;
    	public static final int TOP_Lien=1;
    	public static final int BEST_Lien=2;
    	public static final int MAX_Lien=3;
    	public static final int TOUT_Lien=4;
    	/**
    	 * Evidence modes: the two negative values are special modes, and 0 to 7 select a number of
    	 * bars.
    	 */
    	public static final int EvidenceAucun=-2;
    	public static final int EvidenceSlider=-1;
    	public static final int EvidenceMinBarre=0;
    	public static final int EvidenceMaxBarre=7;
    	public static final int DifficilMinPastille=0;
    	public static final int DifficilMaxPastille=4;
    	public static final int defaultModeDifficil=0;
    	private static final double defaultAtt=0.0;
    	public static final int defaultModeEvidence=0;
    	private String defaultNomProject=null;
    	/**
    	 * Each marker is written as a pair: "On" starts with a slash and "Off" ends with one. Note
    	 * that baliseDecripteurOff is spelled differently from baliseDecripteurOn.
    	 */
    	private static final String baliseStructureOn="/Structure";
    	private static final String baliseStructureOff="Structure/";
    	private static final String baliseNomProjectOn="/NomProject";
    	private static final String baliseNomProjectOff="NomProject/";
    	private static final String baliseModeEvidenceOn="/ModeEvidence";
    	private static final String baliseModeEvidenceOff="ModeEvidence/";
    	private static final String baliseModeDifficulteeOn="/ModeDifficultee";
    	private static final String baliseModeDifficulteeOff="ModeDifficultee/";
    	private static final String baliseCustomDiffOn="/CustomDiff";
    	private static final String baliseCustomDiffOff="CustomDiff/";
    	private static final String baliseFrOn="/Fr";
    	private static final String baliseFrOff="Fr/";
    	private static final String baliseEnOn="/En";
    	private static final String baliseEnOff="En/";
    	private static final String baliseDsOn="/Ds";
    	private static final String baliseDsOff="Ds/";
    	private static final String baliseItOn="/It";
    	private static final String baliseItOff="It/";
    	private static final String baliseNbTaxonOn="/NbTaxon";
    	private static final String baliseNbTaxonOff="NbTaxon/";
    	private static final String baliseNbDescripteurOn="/NbDescripteur";
    	private static final String baliseNbDescripteurOff="NbDescripteur/";
    	private static final String baliseNbReponseOn="/NbReponse";
    	private static final String baliseNbReponseOff="NbReponse/";
    	private static final String baliseFin="Fin/";
    	private static final String baliseTaxonOn="/Taxon";
    	private static final String baliseTaxonOff="Taxon/";
    	private static final String baliseDecripteurOn="/Descripteur";
    	private static final String baliseDecripteurOff="Decripteur/";
    	private static final String baliseTypeOn="/Type";
    	private static final String baliseTypeOff="Type/";
    	private static final String baliseModeOn="/Mode";
    	private static final String baliseModeOff="Mode/";
    	private static final String baliseValidationOn="/Validation";
    	private static final String baliseValidationOff="Validation/";
    	private static final String baliseEvidenceOn="/Evidence";
    	private static final String baliseEvidenceOff="Evidence/";
    	private static final String baliseDifficulteeOn="/Difficultee";
    	private static final String baliseDifficulteeOff="Difficultee/";
    	private static final String baliseReponseOn="/Reponse";
    	private static final String baliseReponseOff="Reponse/";
    	private static final String baliseListeOn="/Liste";
    	private static final String baliseListeOff="Liste/";
    	private static final String baliseGeneralOn="/General";
    	private static final String baliseGeneralOff="General/";
    	private static final String baliseObjectOn="/Object";
    	private static final String baliseObjectOff="Object/";
    	private static final String baliseIdOn="/Id";
    	private static final String baliseIdOff="Id/";
    	private static final String baliseParentOn="/Parent";
    	private static final String baliseParentOff="Parent/";
    	private static final String baliseValeurOn="/Valeur";
    	private static final String baliseValeurOff="Valeur/";
    	private static final String baliseTextOn="/Text";
    	private static final String baliseTextOff="Text/";
    	private static final String baliseCommentaireOn="/Commentaire";
    	private static final String baliseCommentaireOff="Commentaire/";
    	private static final String baliseImageOn="/Image";
    	private static final String baliseImageOff="Image/";
    	private static final String baliseNumStartOn="/Start";
    	private static final String baliseNumStartOff="Start/";
    	private static final String baliseNumStopOn="/Stop";
    	private static final String baliseNumStopOff="Stop/";
    	private static final String baliseNumOn="/Numero";
    	private static final String baliseNumOff="Numero/";
    	private static final String baliseFichierOn="/Fichier";
    	private static final String baliseFichierOff="Fichier/";
    	private static final String baliseLienOn="/Lien";
    	private static final String baliseLienOff="Lien/";
    	private static final String baliseCleOn="/Cle";
    	private static final String baliseCleOff="Cle/";
    	private static final String baliseModeLienOn="/ModeLien";
    	private static final String baliseModeLienOff="ModeLien/";
    	private static final String baliseNbMaxGroupeOn="/MaxGr";
    	private static final String baliseNbMaxGroupeOff="MaxGr/";
    	private Exception FichierException=null;
    	private String nomProject=null;
    	private Taxons lesTaxons=null;
    	private Vector<Descripteur> laStructure=null;
    	private ModeEvidence unModeEvidence=null;
    	private ModeDifficil unModeDifficil=null;
    	private int incDes=0;
    	private int currentSelected=-1;
    	private int currentTax=-1;
    	private Boolean saved=true;
    	private Boolean performedSave=false;
    	private int langue=1;
    	private int menuBarHeight=0;
    	private TempPrefSizeImage leTempPrefSizeImage=null;
    	private PrefSizeImage lePrefSizeImage=null;
    	private InitialSizeImage leInitialSizeImage=null;
    	private TempImage leTempImage=null;
    	private ImageDecodeur dec=null;
    	private OptionFichGeneral leOptionFich=null;
    	private OptionFichTemp leOptionFichTemp=null;
    	private OptionFichTemp leOptionFichTempTaxRep=null;
    	private CryptageImage unCryptageImage=null;

    	public class ImageNom
    	{
    		public BufferedImage im=null;
    		public String nom=null;
    		public Dimension alwaysSizeMax=null;

    		public ImageNom(BufferedImage i, String n, Dimension a)
    		{
    			im=i;
    			nom=n;
    			alwaysSizeMax=a;
    		}

    		public void flush()
    		{
    			if (im!=null) im.flush();
    		}

    	}



    	/**
    	 * Images are cached by name, in one list for each max value (1, 2, 4, 6, 9). The shared
    	 * field use is overwritten on every call, so calls must not overlap across threads.
    	 */
    	public class TempPrefSizeImage
    	{
    		private Vector<ImageNom> pref1=null;
    		private Vector<ImageNom> pref2=null;
    		private Vector<ImageNom> pref4=null;
    		private Vector<ImageNom> pref6=null;
    		private Vector<ImageNom> pref9=null;
    		Vector<ImageNom> use=null;

    		public TempPrefSizeImage()
    		{
    			pref1=new Vector<>(0,1);
    			pref2=new Vector<>(0,1);
    			pref4=new Vector<>(0,1);
    			pref6=new Vector<>(0,1);
    			pref9=new Vector<>(0,1);
    		}

    		public void flush()
    		{
    			// Goes through the five size lists and flushes each image before the lists are
    			// cleared. After the loop, use points at pref9, so the clear of use repeats
    			// pref9.clear().
    			for (int J=0;J<=4;J++)
    			{
    				switch (J)
    				{
    					case 0: 	{ use=pref1; break; }
    					case 1: 	{ use=pref2; break; }
    					case 2: 	{ use=pref4; break; }
    					case 3: 	{ use=pref6; break; }
    					case 4: 	{ use=pref9; break; }
    				}
    				for (int I=0;I<=use.size()-1;I++) use.elementAt(I).flush();
    			}
    			pref1.clear();
    			pref2.clear();
    			pref4.clear();
    			pref6.clear();
    			pref9.clear();
    			use.clear();
    		}

    		/**
    		 * Only the sizes 1, 2, 4, 6 and 9 are stored; any other max drops the image without
    		 * notice. No duplicate check is made, so the same name can be added twice.
    		 */
    		public void addImage(BufferedImage im, String n, int max, Dimension a)
    		{
    			switch (max)
    			{
    				case 1: 	{ pref1.addElement(new ImageNom(im,n,a)); break; }
    				case 2: 	{ pref2.addElement(new ImageNom(im,n,a)); break; }
    				case 4: 	{ pref4.addElement(new ImageNom(im,n,a)); break; }
    				case 6: 	{ pref6.addElement(new ImageNom(im,n,a)); break; }
    				case 9: 	{ pref9.addElement(new ImageNom(im,n,a)); break; }
    			}
    		}

    		/**
    		 * The lookup matches the first entry with an equal name. An entry with a null nom
    		 * throws NullPointerException, and a max outside 1, 2, 4, 6, 9 always answers false.
    		 */
    		public boolean isImage(String n,int max)
    		{
    			switch (max)
    			{
    				case 1: 	{ use=pref1; break; }
    				case 2: 	{ use=pref2; break; }
    				case 4: 	{ use=pref4; break; }
    				case 6: 	{ use=pref6; break; }
    				case 9: 	{ use=pref9; break; }
    				default: 	{ use=null; break; }
    			}
    			if (use!=null)
    			{
    				for (int I=0;I<=use.size()-1;I++)
    				{
    					if (use.elementAt(I).nom.equals(n)==true) return(true);
    				}
    				return(false);
    			}
    			else return(false);
    		}

    		/**
    		 * Returns the first ImageNom whose name matches within the list for max, or null if
    		 * none matches or max is not one of 1, 2, 4, 6, 9.
    		 */
    		public ImageNom getImage(String n,int max)
    		{
    			switch (max)
    			{
    				case 1: 	{ use=pref1; break; }
    				case 2: 	{ use=pref2; break; }
    				case 4: 	{ use=pref4; break; }
    				case 6: 	{ use=pref6; break; }
    				case 9: 	{ use=pref9; break; }
    				default: 	{ use=null; break; }
    			}
    			if (use!=null)
    			{
    				for (int I=0;I<=use.size()-1;I++)
    				{
    					if (use.elementAt(I).nom.equals(n)==true)
    					{
    						return(use.elementAt(I));
    					}
    				}
    				return(null);
    			}
    			else return(null);
    		}

    	}




    	public class ImageNomCry
    	{
    		public BufferedImage im=null;
    		public String nom=null;
    		public Dimension alwaysSizeMax=null;
    		public boolean crypte=false;

    		public ImageNomCry(BufferedImage i, String n, Dimension a,Boolean cry)
    		{
    			im=i;
    			nom=n;
    			alwaysSizeMax=a;
    			crypte=cry;
    		}

    		public void flush()
    		{
    			if (im!=null) im.flush();
    		}

    	}

    	/**
    	 * Same layout as TempPrefSizeImage, but each entry also records whether the image is
    	 * crypted.
    	 */
    	public class PrefSizeImage
    	{
    		private Vector<ImageNomCry> pref1=null;
    		private Vector<ImageNomCry> pref2=null;
    		private Vector<ImageNomCry> pref4=null;
    		private Vector<ImageNomCry> pref6=null;
    		private Vector<ImageNomCry> pref9=null;
    		Vector<ImageNomCry> use=null;

    		public PrefSizeImage()
    		{
    			pref1=new Vector<>(0,1);
    			pref2=new Vector<>(0,1);
    			pref4=new Vector<>(0,1);
    			pref6=new Vector<>(0,1);
    			pref9=new Vector<>(0,1);
    		}

    		public void flush()
    		{
    			for (int J=0;J<=4;J++)
    			{
    				switch (J)
    				{
    					case 0: 	{ use=pref1; break; }
    					case 1: 	{ use=pref2; break; }
    					case 2: 	{ use=pref4; break; }
    					case 3: 	{ use=pref6; break; }
    					case 4: 	{ use=pref9; break; }
    				}
    				for (int I=0;I<=use.size()-1;I++) use.elementAt(I).flush();
    			}
    			pref1.clear();
    			pref2.clear();
    			pref4.clear();
    			pref6.clear();
    			pref9.clear();
    			use.clear();
    		}

    		public void addImage(BufferedImage im, String n, int max, Dimension a,Boolean cry)
    		{
    			switch (max)
    			{
    				case 1: 	{ pref1.addElement(new ImageNomCry(im,n,a,cry)); break; }
    				case 2: 	{ pref2.addElement(new ImageNomCry(im,n,a,cry)); break; }
    				case 4: 	{ pref4.addElement(new ImageNomCry(im,n,a,cry)); break; }
    				case 6: 	{ pref6.addElement(new ImageNomCry(im,n,a,cry)); break; }
    				case 9: 	{ pref9.addElement(new ImageNomCry(im,n,a,cry)); break; }
    			}
    		}

    		public boolean isImage(String n,int max)
    		{
    			switch (max)
    			{
    				case 1: 	{ use=pref1; break; }
    				case 2: 	{ use=pref2; break; }
    				case 4: 	{ use=pref4; break; }
    				case 6: 	{ use=pref6; break; }
    				case 9: 	{ use=pref9; break; }
    				default: 	{ use=null; break; }
    			}
    			if (use!=null)
    			{
    				for (int I=0;I<=use.size()-1;I++)
    				{
    					if (use.elementAt(I).nom.equals(n)==true) return(true);
    				}
    				return(false);
    			}
    			else return(false);
    		}

    		public ImageNomCry getImage(String n,int max)
    		{
    			switch (max)
    			{
    				case 1: 	{ use=pref1; break; }
    				case 2: 	{ use=pref2; break; }
    				case 4: 	{ use=pref4; break; }
    				case 6: 	{ use=pref6; break; }
    				case 9: 	{ use=pref9; break; }
    				default: 	{ use=null; break; }
    			}
    			if (use!=null)
    			{
    				for (int I=0;I<=use.size()-1;I++)
    				{
    					if (use.elementAt(I).nom.equals(n)==true)
    					{
    						return(use.elementAt(I));
    					}
    				}
    				return(null);
    			}
    			else return(null);
    		}

    		/**
    		 * Returns the live list, not a copy, so a change made by the caller changes the cache.
    		 * Returns null for any max other than 1, 2, 4, 6, 9.
    		 */
    		public Vector<ImageNomCry> getAllImage(int max)
    		{
    			switch (max)
    			{
    				case 1: 	{ return(pref1); }
    				case 2: 	{ return(pref2); }
    				case 4: 	{ return(pref4); }
    				case 6: 	{ return(pref6); }
    				case 9: 	{ return(pref9); }
    			}
    			return(null);
    		}
    	}


    	/**
    	 * Holds only names by size; entries carry no image and no dimension, so flush() only
    	 * empties the lists.
    	 */
    	public class InitialSizeImage
    	{
    		private Vector<ImageNom> pref1=null;
    		private Vector<ImageNom> pref2=null;
    		private Vector<ImageNom> pref4=null;
    		private Vector<ImageNom> pref6=null;
    		private Vector<ImageNom> pref9=null;
    		Vector<ImageNom> use=null;

    		public InitialSizeImage()
    		{
    			pref1=new Vector<>(0,1);
    			pref2=new Vector<>(0,1);
    			pref4=new Vector<>(0,1);
    			pref6=new Vector<>(0,1);
    			pref9=new Vector<>(0,1);
    		}

    		public void flush()
    		{
    			for (int J=0;J<=4;J++)
    			{
    				switch (J)
    				{
    					case 0: 	{ use=pref1; break; }
    					case 1: 	{ use=pref2; break; }
    					case 2: 	{ use=pref4; break; }
    					case 3: 	{ use=pref6; break; }
    					case 4: 	{ use=pref9; break; }
    				}
    				for (int I=0;I<=use.size()-1;I++) use.elementAt(I).flush();
    			}
    			pref1.clear();
    			pref2.clear();
    			pref4.clear();
    			pref6.clear();
    			pref9.clear();
    			use.clear();
    		}

    		public void addImage(String n, int max)
    		{
    			switch (max)
    			{
    				case 1: 	{ pref1.addElement(new ImageNom(null,n,null)); break; }
    				case 2: 	{ pref2.addElement(new ImageNom(null,n,null)); break; }
    				case 4: 	{ pref4.addElement(new ImageNom(null,n,null)); break; }
    				case 6: 	{ pref6.addElement(new ImageNom(null,n,null)); break; }
    				case 9: 	{ pref9.addElement(new ImageNom(null,n,null)); break; }
    			}
    		}

    		public boolean isImage(String n,int max)
    		{
    			switch (max)
    			{
    				case 1: 	{ use=pref1; break; }
    				case 2: 	{ use=pref2; break; }
    				case 4: 	{ use=pref4; break; }
    				case 6: 	{ use=pref6; break; }
    				case 9: 	{ use=pref9; break; }
    				default: 	{ use=null; break; }
    			}
    			if (use!=null)
    			{
    				for (int I=0;I<=use.size()-1;I++)
    				{
    					if (use.elementAt(I).nom.equals(n)==true) return(true);
    				}
    				return(false);
    			}
    			else return(false);
    		}

    	}


 	    /**
 	     * A single unsized list of images, looked up by name; the first match wins.
 	     */
 	    public class TempImage
    	{
    		private Vector<ImageNom> temp=null;

    		public TempImage()
    		{
    			temp=new Vector<>(0,1);
    		}

    		public void flush()
    		{
    			for (int I=0;I<=temp.size()-1;I++) temp.elementAt(I).flush();
    			temp.clear();
    		}

    		public void addImage(BufferedImage im, String n, Dimension a)
    		{
    			temp.addElement(new ImageNom(im,n,a));
    		}

    		public boolean isImage(String n)
    		{
    			for (int I=0;I<=temp.size()-1;I++)
    			{
    				if (temp.elementAt(I).nom.equals(n)==true) return(true);
    			}
    			return(false);
    		}

    		public ImageNom getImage(String n)
    		{
    			for (int I=0;I<=temp.size()-1;I++)
    			{
    				if (temp.elementAt(I).nom.equals(n)==true) return(temp.elementAt(I));
    			}
    			return(null);
    		}
    	}


    	public class Couple
    	{
    		public int idTax=-1;
    		public int idDes=-1;

    		public Couple(int t, int d)
    		{
    			idTax=t;
    			idDes=d;
    		}
    	}


 	    /**
 	     * Maps old descriptor ids to new ones, and the old response ids of each descriptor to new
 	     * ones.
 	     */
 	    private class Arbre
    	{
     		private class Feuille
    		{
    			private class Correspondance
    			{
    				private int oldId=-1;
    				private int newId=-1;

    				public Correspondance(int o, int n)
    				{
    					oldId=o;
    					newId=n;
    				}
    			}


    			private Correspondance descripteur=null;
    			private Vector<Correspondance> reponses=null;

    			public Feuille(int oDes, int nDes)
    			{
    				reponses=new Vector<>(0,1);
    				descripteur=new Correspondance(oDes,nDes);
    			}

    			private void addRep(int oRep, int nRep)
    			{
    				reponses.addElement(new Correspondance(oRep,nRep));
    			}

        		private int getNewIdRep(int oRep)
        		{
        			for (int I=0;I<=reponses.size()-1;I++)
        			{
        				if (reponses.elementAt(I).oldId==oRep) return(reponses.elementAt(I).newId);
        			}
        			return(-1);
        		}

    		}


 	       private Vector<Feuille> unArbre=null;


    		public Arbre()
    		{
    			unArbre=new Vector<>(0,1);
    		}


    		private void addFeuille(int oDes, int nDes)
    		{
    			unArbre.addElement(new Feuille(oDes,nDes));
    		}


    		/**
    		 * Adds the response to every leaf whose new descriptor id matches, not only to the
    		 * first one.
    		 */
    		private void addRepAtNewId(int nDes, int oRep, int nRep)
    		{
    			for (int I=0;I<=unArbre.size()-1;I++)
    			{
    				if (unArbre.elementAt(I).descripteur.newId==nDes) unArbre.elementAt(I).addRep(oRep,nRep);
    			}
    		}

    		/**
    		 * Returns -1 when the old id is unknown, so -1 must never be used as a real id.
    		 */
    		private int getFeuilleNew(int oDes)
   	   	 	{
   	   	 		for (int I=0;I<=unArbre.size()-1;I++)
   	   	 		{
   	   	 			if (unArbre.elementAt(I).descripteur.oldId==oDes) return(unArbre.elementAt(I).descripteur.newId);
   	   	 		}
  	  			return(-1);
   	   	 	}

    		/**
    		 * Stops at the first leaf with this new descriptor id; if that leaf lacks the
    		 * response, -1 is returned even if a later leaf has it.
    		 */
    		private int getNewRepAtNewDes(int nDes, int oRep)
    		{
    			for (int I=0;I<=unArbre.size()-1;I++)
    			{
    				if (unArbre.elementAt(I).descripteur.newId==nDes) return(unArbre.elementAt(I).getNewIdRep(oRep));
    			}
    	   	 	return(-1);
    		}

   	   	 	/**
   	   	 	 * Looks up by old descriptor id and, like getNewRepAtNewDes, only searches the first
   	   	 	 * matching leaf.
   	   	 	 */
   	   	 	private int getNewRepAtOldDes(int oDes, int oRep)
    		{
    			for (int I=0;I<=unArbre.size()-1;I++)
    			{
    				if (unArbre.elementAt(I).descripteur.oldId==oDes) return(unArbre.elementAt(I).getNewIdRep(oRep));
    			}
    	   	 	return(-1);
    		}

    	}




    	/**
    	 * Maps old taxon ids to new ones; an unknown id gives -1.
    	 */
    	private class Branche
    	{
    		private class Correspondance
    		{
    			private int oldId=-1;
    			private int newId=-1;

    			public Correspondance(int o, int n)
    			{
    				oldId=o;
    				newId=n;
    			}
    		}

    		private Vector<Correspondance> uneBranche=null;


    		public Branche()
    		{
    			uneBranche=new Vector<>(0,1);
    		}


    		private void addNoeud(int oTax, int nTax)
    		{
    			uneBranche.addElement(new Correspondance(oTax,nTax));
    		}

    		private int getNoeudNew(int oTax)
   	   	 	{
   	   	 		for (int I=0;I<=uneBranche.size()-1;I++)
   	   	 		{
   	   	 			if (uneBranche.elementAt(I).oldId==oTax) return(uneBranche.elementAt(I).newId);
   	   	 		}
  	  			return(-1);
   	   	 	}

    	}


   	    /**
   	     * A list of file names that keeps its insertion order and allows duplicates.
   	     */
   	    public class OptionFichGeneral
   	    {
   	    	private Vector<String> liste=null;

   	    	public OptionFichGeneral()
   	    	{
   	    		liste=new Vector<>(0,1);
   	    	}

   	    	public void flush()
   	    	{
   	    		liste.clear();
   	    	}


   	    	public void addFich(String vid)
   	    	{
   	    		liste.addElement(vid);
   	    	}

   	    	public boolean isFich(String vid)
   	    	{
   	    		for (int I=0;I<=liste.size()-1;I++)
   	    		{
   	    			if (liste.elementAt(I).equals(vid)==true) return(true);
   	    		}
   	    		return(false);
   	    	}

   	    	public int getNbFich()
   	    	{
   	    		return(liste.size());
   	    	}

   	    	/**
   	    	 * An index out of range returns null instead of throwing.
   	    	 */
   	    	public String getFichAt(int at)
   	    	{
   	    		if (at>=0 && at<liste.size()) return(liste.elementAt(at));
   	    		else return(null);
   	    	}

   	    	/**
   	    	 * Unlike getFichAt, there is no range check here, so a bad index throws.
   	    	 */
   	    	public void removeFichAt(int at)
   	    	{
   	    		liste.removeElementAt(at);
   	    	}

   	    	/**
   	    	 * Removes only the first equal name; any later duplicates stay in the list.
   	    	 */
   	    	public void removeFich(String vid)
   	    	{
   	    		for (int I=0;I<=liste.size()-1;I++)
   	    		{
   	    			if (liste.elementAt(I).equals(vid)==true)
   	    			{
   	    				liste.removeElementAt(I);
   	    				break;
   	    			}
   	    		}
   	    	}

   	    }


    /**
     * The mode is EvidenceAucun (-2), EvidenceSlider (-1) or a bar mode from 0 to 7, where a bar
     * mode m splits 0..100 into m+1 steps.
     */
    private class ModeEvidence
    {
    	private int mode=-2;

    	public ModeEvidence(int m)
    	{
    		mode=m;
    	}

// calcule la valeur en fonction de la barre d'evidence du mode
    	public int value2Mode(int val, int mod)
    	{
    		// The scale has mod+2-1 = mod+1 steps from 0 to 100, so for mod=3 a step is 25.0 and
    		// the possible values are 0, 25, 50, 75, 100.
    		double step=100.0/(mod+2-1);
    		int barre=0;

    		// Same mode on both sides: the value passes through unchanged, even if it does not lie
    		// on a step.
    		if (mode==mod) return(val);
    		if (mode==EvidenceSlider)
    		{
    			if (mod!=EvidenceAucun)
    			{
    				// Slider values are snapped to the nearest step of the target scale, with
    				// halves rounded up: for mod=3, a value of 40 gives barre 2 and returns 50.
    				barre=(int)Math.floor(val/step+0.5);
    				return((int)Math.floor(barre*step+0.5));
    			}
    			else return(100);
    		}
    		if (mode==EvidenceAucun) return(100);

    		// A bar value is already a valid slider value, so it is returned as it is.
    		if (mod==EvidenceSlider) return(val);
    		if (mod==EvidenceAucun) return(100);

    		// From one bar mode to another, the value is first snapped to the current mode's own
    		// steps, then to the target's: mode 1 (steps of 50) to mod 3 with val 30 gives 50
    		// first, then 50 again.
    		double currentStep=100.0/(mode+2-1);
    		int currentBarre=(int)Math.floor(val/currentStep+0.5);

    		double realVal=currentBarre*currentStep;

    		barre=(int)Math.floor(realVal/step+0.5);
    		return((int)Math.floor(barre*step+0.5));

    	}

    	public int barre2value(int bar, int mod)
    	{
    		// Only the bar modes 0 to 7 have steps; the slider, Aucun and any other mode give -1.
    		// For mod=0 a step is 100, so bar 1 is 100.
    		if (mod<0 || mod>7) return(-1);
    		return((int)Math.floor(bar*(100.0/(mod+2-1))+0.5));
    	}

    	public int value2barre(int val, int mod)
    	{
    		if (mod<0 || mod>7) return(-1);
    		// This is the inverse of barre2value, rounded to the nearest bar: for mod=7 a step is
    		// 12.5, so 30 gives bar 2.
    		return((int)Math.floor(val/(100.0/(mod+2-1))+0.5));
    	}

    	public void setMode(int mod)
    	{
    		// Accepts EvidenceAucun (-2) through EvidenceMaxBarre (7); any other value is ignored
    		// and the current mode is kept.
    		if (mod<EvidenceAucun || mod>7) return;
    		mode=mod;
    	}

    	public int getMode()
    	{
    		return(mode);
    	}

    }

}
