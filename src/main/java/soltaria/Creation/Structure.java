package soltaria.Creation;

import soltaria.Composant.ImageDecodeur;
import soltaria.Creation.cryptage.CryptageImage;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;
import javax.swing.ImageIcon;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;
import java.io.PrintStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;
import soltaria.Composant.Thumbs;
import java.awt.Image;
import soltaria.Creation.Descripteur.DescripteurGraphique;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.Reponse.ReponseGraphique;

/**
 * Almost every public mutator ends by setting saved to false, and most public accessors go through
 * getDescripteur or Taxons.getTaxon and dereference the result without a check, so callers must
 * pass ids that currently exist.
 */
public class Structure {
// gestion de Structure

    	private File dirFichier=null;
    	/**
    	 * Status codes 0 to 3 use the same numbering as the values isValide returns for the path
    	 * from a top-level descriptor down to a given descriptor.
    	 */
    	public static final int VALIDE=0;
    	public static final int PASVALIDEFROMPARENT=1;
    	public static final int PASVALIDVIDE=2;
    	public static final int PASVALIDECHEMIN=3;
    	public static final int INDETERMINABLE=4;
    	/**
    	 * Link modes stored per taxon in modeLien and modeLienTemp; the value 3 is the one whose
    	 * group count nbLienTax is compared with the number of remaining taxa when a taxon is
    	 * deleted.
    	 */
    	public static final int SANS_Lien=0;
    	public static final int TOP_Lien=1;
    	public static final int BEST_Lien=2;
    	public static final int MAX_Lien=3;
    	public static final int TOUT_Lien=4;
    	/**
    	 * Evidence modes: -2 means no evidence (every value reads as 100), -1 is a free slider,
    	 * and a bar mode m from 0 to 7 splits 0..100 into m+1 equal steps, so mode 3 allows 0, 25,
    	 * 50, 75 and 100.
    	 */
    	public static final int EvidenceAucun=-2;
    	public static final int EvidenceSlider=-1;
    	public static final int EvidenceMinBarre=0;
    	public static final int EvidenceMaxBarre=7;
    	/**
    	 * A difficulty mode m from 0 to 4 gives m+3 levels numbered 0 to m+2; a descriptor's level
    	 * -1 means no difficulty is set.
    	 */
    	public static final int DifficilMinPastille=0;
    	public static final int DifficilMaxPastille=4;
    	public static final int defaultModeDifficil=0;
    	private static final double defaultAtt=0.0;
    	public static final int defaultModeEvidence=0;
    	/**
    	 * Filled by initLangue with the default project name in the current language; the
    	 * constructor and clearStructure fall back to it.
    	 */
    	private String defaultNomProject=null;
    	/**
    	 * Tag strings of the save format. saveProject and the load methods write and compare the
    	 * same text as literals, so a change here must be matched there. The closing descriptor
    	 * tag is spelled "Decripteur/" while its opening tag is "/Descripteur", both here and in
    	 * the save and load code.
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
    	/**
    	 * The object named in every throw of the load methods, used to abort as soon as the token
    	 * stream does not match the expected layout.
    	 */
    	private Exception FichierException=null;
    	private String nomProject=null;
    	/**
    	 * Taxa in display order; their ids come from an ever-increasing counter and are not reused
    	 * after a deletion.
    	 */
    	private Taxons lesTaxons=null;
    	/**
    	 * Top-level descriptors only; sub-descriptors sit in each descriptor's imbrication list,
    	 * and getDescripteur searches the whole tree.
    	 */
    	private Vector<Descripteur> laStructure=null;
    	/**
    	 * Current evidence mode, also used as the source scale when evidence values are converted
    	 * to another mode.
    	 */
    	private ModeEvidence unModeEvidence=null;
    	/**
    	 * Current difficulty mode, custom level texts and the count of descriptors that have a
    	 * difficulty set.
    	 */
    	private ModeDifficil unModeDifficil=null;
    	/**
    	 * Next descriptor id, shared by every level of the tree, so an id is unique across all
    	 * descriptors; it only grows until clearStructure resets it to 0.
    	 */
    	private int incDes=0;
    	/**
    	 * Id of the selected descriptor, -1 when none; only stored here for the user interface.
    	 */
    	private int currentSelected=-1;
    	/**
    	 * Id of the selected taxon, -1 when none.
    	 */
    	private int currentTax=-1;
    	/**
    	 * False after any change made through this class or through OptionFichTemp; set true after
    	 * a load or explicitly through setSaved.
    	 */
    	private Boolean saved=true;
    	/**
    	 * Set true once a complete file has been loaded (the "Fin/" tag was reached).
    	 */
    	private Boolean performedSave=false;
    	/**
    	 * Interface language: 1 French, 2 English, 3 German, 4 Italian, as used by initLangue and
    	 * difText.
    	 */
    	private int langue=1;
    	/**
    	 * Height subtracted from the available image panel height by nbElement2maxSize; stays 0
    	 * until putMenuBarHeight is called.
    	 */
    	private int menuBarHeight=0;
    	/**
    	 * Thumbnails built in this session and not yet written to the Pref folder.
    	 */
    	private TempPrefSizeImage leTempPrefSizeImage=null;
    	/**
    	 * Thumbnails already present in, or being written to, the Pref folder.
    	 */
    	private PrefSizeImage lePrefSizeImage=null;
    	/**
    	 * Names of (image, layout size) pairs whose thumbnail file has been written or loaded,
    	 * used to avoid writing the same Pref file twice.
    	 */
    	private InitialSizeImage leInitialSizeImage=null;
    	/**
    	 * Full-size images imported in this session and not yet written to the Images folder.
    	 */
    	private TempImage leTempImage=null;
    	private ImageDecodeur dec=null;
    	/**
    	 * Names of project-level module files already stored in the Modules folder.
    	 */
    	private OptionFichGeneral leOptionFich=null;
    	/**
    	 * Project-level files chosen in this session but not yet copied into the Modules folder.
    	 */
    	private OptionFichTemp leOptionFichTemp=null;
    	/**
    	 * Files attached to taxa or answers in this session, waiting to be copied into the Modules
    	 * folder at save time.
    	 */
    	private OptionFichTemp leOptionFichTempTaxRep=null;
    	/**
    	 * Collects images to be written in encrypted form when General.cryptage is set; built with
    	 * a reference to this Structure.
    	 */
    	private CryptageImage unCryptageImage=null;

    	/**
    	 * A cached image with its file name and its original size; alwaysSizeMax keeps the full
    	 * dimensions even when im holds a reduced copy.
    	 */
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

    		/**
    		 * Releases the pixel data held by the image; entries that carry only a name have no
    		 * image and are skipped.
    		 */
    		public void flush()
    		{
    			if (im!=null) im.flush();
    		}

    	}



    	/**
    	 * Session thumbnails grouped by layout size: one list per size 1, 2, 4, 6 and 9, the
    	 * values produced by nbElement2maxSize, so the same image can have one thumbnail per
    	 * layout.
    	 */
    	public class TempPrefSizeImage
    	{
    		private Vector<ImageNom> pref1=null;
    		private Vector<ImageNom> pref2=null;
    		private Vector<ImageNom> pref4=null;
    		private Vector<ImageNom> pref6=null;
    		private Vector<ImageNom> pref9=null;
    		/**
    		 * Scratch reference reassigned by every method below to the list chosen by max; it
    		 * keeps no lasting state between calls.
    		 */
    		Vector<ImageNom> use=null;

    		public TempPrefSizeImage()
    		{
    			// Each list starts empty and grows one slot at a time.
    			pref1=new Vector<>(0,1);
    			pref2=new Vector<>(0,1);
    			pref4=new Vector<>(0,1);
    			pref6=new Vector<>(0,1);
    			pref9=new Vector<>(0,1);
    		}

    		public void flush()
    		{
    			// Visits the five lists in turn (J from 0 to 4) so every cached image releases its
    			// pixels before the lists are emptied.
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
    		 * A max other than 1, 2, 4, 6 or 9 drops the image silently; duplicates are not
    		 * checked here, so savePrefSizeImageDes tests isImage before adding.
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
    		 * Linear search by exact name in the list for layout size max; an unknown size or an
    		 * empty list gives false.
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
    		 * Returns the first entry with this name in the list for max, or null when absent or
    		 * when max is not a known size.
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




    	/**
    	 * Same as ImageNom plus crypte, the General.cryptage value the entry was added with;
    	 * saveDescripteur sends entries with crypte false to the encryption batch and writes the
    	 * others directly as PNG.
    	 */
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
    	 * Thumbnails that belong in the Pref folder, filled by chargerPref at load, by
    	 * saveDescripteur from the session cache and by savePrefSizeImageDes from committed
    	 * images. At the end of saveProject a Pref file survives only if its (name, size) pair is
    	 * found here.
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
    		 * Returns the list itself for the given size, so changes by the caller affect the
    		 * cache; an unknown size gives null.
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
    	 * Records only names per layout size, with no pixels; saveDescripteur adds a pair once it
    	 * writes that thumbnail, and chargerPref adds every pair it loads, so a pair already here
    	 * is not written again.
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

    		/**
    		 * Entries hold a null image and size, so flush has nothing to release for them.
    		 */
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
 	     * Full-size images chosen in this session, kept in memory until saveProject or
 	     * saveDescripteur writes them into the Images folder; lookups are by exact file name.
 	     */
 	    public class TempImage
    	{
    		private Vector<ImageNom> temp=null;

    		public TempImage()
    		{
    			temp=new Vector<>(0,1);
    		}

    		/**
    		 * Releases every image's pixels, then empties the list; called by flushTemp at the end
    		 * of each save.
    		 */
    		public void flush()
    		{
    			for (int I=0;I<=temp.size()-1;I++) temp.elementAt(I).flush();
    			temp.clear();
    		}

    		public void addImage(BufferedImage im, String n, Dimension a)
    		{
    			// Duplicates are not checked; getImage returns the first entry with a given name.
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


    	/**
    	 * A (taxon, descriptor) pair returned by the consistency checks such as
    	 * getTaxAttributsAllNull.
    	 */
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
 	     * Renumbering table built just before a save: each Feuille maps a descriptor's in-memory
 	     * id to its saved number and holds the same mapping for that descriptor's answers, so
 	     * saved ids have no gaps.
 	     */
 	    private class Arbre
    	{
     		private class Feuille
    		{
    			/**
    			 * One old-to-new id pair, for a descriptor or an answer.
    			 */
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

    			/**
    			 * The answer list starts empty; addRepAtNewId fills it after the leaf is created.
    			 */
    			public Feuille(int oDes, int nDes)
    			{
    				reponses=new Vector<>(0,1);
    				descripteur=new Correspondance(oDes,nDes);
    			}

    			private void addRep(int oRep, int nRep)
    			{
    				reponses.addElement(new Correspondance(oRep,nRep));
    			}

        		/**
        		 * Returns the saved number of an answer by its in-memory id, or -1 when the answer
        		 * was not recorded.
        		 */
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
    		 * Looks the leaf up by its new descriptor number, so addFeuille must create the leaf
    		 * before adding its answers.
    		 */
    		private void addRepAtNewId(int nDes, int oRep, int nRep)
    		{
    			for (int I=0;I<=unArbre.size()-1;I++)
    			{
    				if (unArbre.elementAt(I).descripteur.newId==nDes) unArbre.elementAt(I).addRep(oRep,nRep);
    			}
    		}

    		/**
    		 * Returns -1 when oDes is not mapped. saveDescripteur relies on this for top-level
    		 * descriptors: it passes parentId -1, and since descriptor ids start at 0, no leaf has
    		 * old id -1 and the saved parent is -1.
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
    		 * Used for a descriptor's own answers, found by the descriptor's new number; -1 when
    		 * either lookup fails.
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
   	   	 	 * Used for validation ids, which name answers of the parent descriptor by their
   	   	 	 * in-memory ids; -1 when the parent or answer is not mapped.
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
    	 * Renumbering table for taxa, built by Taxons.creerCorrespondence in display order just
    	 * before a save.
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

    		/**
    		 * Returns the saved number of a taxon, or -1 when it was not recorded.
    		 */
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
   	     * List of module file names attached to the whole project; the names refer to files
   	     * already in the Modules folder.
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

   	    	/**
   	    	 * Exact, case-sensitive comparison of names.
   	    	 */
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
   	    	 * An index outside the list gives null instead of an exception.
   	    	 */
   	    	public String getFichAt(int at)
   	    	{
   	    		if (at>=0 && at<liste.size()) return(liste.elementAt(at));
   	    		else return(null);
   	    	}

   	    	/**
   	    	 * No bounds check here: an index outside the list throws
   	    	 * ArrayIndexOutOfBoundsException.
   	    	 */
   	    	public void removeFichAt(int at)
   	    	{
   	    		liste.removeElementAt(at);
   	    	}

   	    	/**
   	    	 * Removes only the first entry with this name.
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
     * Evidence scale of the project; mode holds a value from -2 to 7 as described by the Evidence
     * constants.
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
    		// Step of the target scale: 100 divided by the number of intervals mod+1, so mode 4
    		// gives steps of 20.
    		double step=100.0/(mod+2-1);
    		int barre=0;

    		// Same scale as the current mode: the value is already valid and returned unchanged.
    		if (mode==mod) return(val);
    		// From the free slider, the value is snapped to the nearest bar of the target; for
    		// example 40 with target mode 3 (step 25) gives barre floor(1.6+0.5)=2 and result 50.
    		// With no-evidence as target, everything becomes 100.
    		if (mode==EvidenceSlider)
    		{
    			if (mod!=EvidenceAucun)
    			{
    				barre=(int)Math.floor(val/step+0.5);
    				return((int)Math.floor(barre*step+0.5));
    			}
    			else return(100);
    		}
    		// From the no-evidence mode there is no information, so each value becomes 100.
    		if (mode==EvidenceAucun) return(100);

    		// Any bar value is already a valid slider value, so it is kept as is.
    		if (mod==EvidenceSlider) return(val);
    		if (mod==EvidenceAucun) return(100);

    		// Between two bar modes, the value is first snapped to the current scale, then to the
    		// target. Example from mode 3 (step 25) to mode 1 (step 50) with 75: currentBarre 3,
    		// realVal 75, barre floor(1.5+0.5)=2, result 100.
    		double currentStep=100.0/(mode+2-1);
    		int currentBarre=(int)Math.floor(val/currentStep+0.5);

    		double realVal=currentBarre*currentStep;

    		barre=(int)Math.floor(realVal/step+0.5);
    		return((int)Math.floor(barre*step+0.5));

    	}

    	/**
    	 * Converts bar number bar into a percentage on scale mod, rounded to the nearest integer;
    	 * bar 2 in mode 4 gives 40. Modes outside 0..7 return -1.
    	 */
    	public int barre2value(int bar, int mod)
    	{
    		if (mod<EvidenceMinBarre || mod>EvidenceMaxBarre) return(-1);
    		return((int)Math.floor(bar*(100.0/(mod+2-1))+0.5));
    	}

    	/**
    	 * Inverse of barre2value: 55 in mode 4 gives floor(2.75+0.5)=3. Modes outside 0..7 return
    	 * -1.
    	 */
    	public int value2barre(int val, int mod)
    	{
    		if (mod<EvidenceMinBarre || mod>EvidenceMaxBarre) return(-1);
    		return((int)Math.floor(val/(100.0/(mod+2-1))+0.5));
    	}

    	/**
    	 * Values outside -2..7 are ignored and the mode stays unchanged.
    	 */
    	public void setMode(int mod)
    	{
    		if (mod<EvidenceAucun || mod>EvidenceMaxBarre) return;
    		mode=mod;
    	}

    	public int getMode()
    	{
    		return(mode);
    	}

    }

	
	/**
	 * Difficulty scale of the project: mode 0..4, optional custom labels per language, and the
	 * shaded pellet icons for each level.
	 */
	private class ModeDifficil{
			private int mode=0;
			/**
			 * Count of descriptors whose difficulty is not -1, kept up to date by
			 * Descripteur.setDifficultee; hasDifficultee reads it.
			 */
			private int nbAllDiff=0;
			/**
			 * Labels loaded from the file, one per level and language. Only the French list's
			 * length is compared with mode+3 before the set is used.
			 */
			private Vector<String> customTextFr = null;
			private Vector<String> customTextEn = null;
			private Vector<String> customTextDs = null;
			private Vector<String> customTextIt = null;
			
			/**
			 * Labels edited in this session; when set they take precedence over the loaded ones in
			 * difText.
			 */
			private Vector<String> customTextTempFr = null;
			private Vector<String> customTextTempEn = null;
			private Vector<String> customTextTempDs = null;
			private Vector<String> customTextTempIt = null;

			
			/**
			 * Icons are read from the classpath each time a ModeDifficil is built, which includes
			 * every clearStructure call. The Vide set is used by getIconVide; numbered shades 1 to
			 * 7 are spread over the levels of the current mode.
			 */
			private final ImageIcon pastilleVideVide= new javax.swing.ImageIcon(getClass().getResource("/Icon/pastilleVideVide.gif"));
			private final ImageIcon pastille1Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille1Vide.gif"));
			private final ImageIcon pastille2Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille2Vide.gif"));
			private final ImageIcon pastille3Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille3Vide.gif"));
			private final ImageIcon pastille4Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille4Vide.gif"));
			private final ImageIcon pastille5Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille5Vide.gif"));
			private final ImageIcon pastille6Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille6Vide.gif"));
			private final ImageIcon pastille7Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille7Vide.gif"));
			
			/**
			 * Icons returned by getIconPlus; pastillePlusVide is the fallback for unset or
			 * out-of-range levels.
			 */
			private final ImageIcon pastillePlusVide= new javax.swing.ImageIcon(getClass().getResource("/Icon/plusValide.gif"));
			private final ImageIcon pastille1Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille1Plus.gif"));
			private final ImageIcon pastille2Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille2Plus.gif"));
			private final ImageIcon pastille3Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille3Plus.gif"));
			private final ImageIcon pastille4Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille4Plus.gif"));
			private final ImageIcon pastille5Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille5Plus.gif"));
			private final ImageIcon pastille6Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille6Plus.gif"));
			private final ImageIcon pastille7Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille7Plus.gif"));
			
			/**
			 * Icons returned by getIconMoins, with pastilleMoinsVide as fallback.
			 */
			private final ImageIcon pastilleMoinsVide= new javax.swing.ImageIcon(getClass().getResource("/Icon/moins.gif"));
			private final ImageIcon pastille1Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille1Moins.gif"));
			private final ImageIcon pastille2Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille2Moins.gif"));
			private final ImageIcon pastille3Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille3Moins.gif"));
			private final ImageIcon pastille4Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille4Moins.gif"));
			private final ImageIcon pastille5Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille5Moins.gif"));
			private final ImageIcon pastille6Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille6Moins.gif"));
			private final ImageIcon pastille7Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille7Moins.gif"));
			
			/**
			 * Icons returned by getIconCheck, with pastilleVideCheck as fallback.
			 */
			private final ImageIcon pastilleVideCheck= new javax.swing.ImageIcon(getClass().getResource("/Icon/pastilleVideCheck.gif"));
			private final ImageIcon pastille1Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille1Check.gif"));
			private final ImageIcon pastille2Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille2Check.gif"));
			private final ImageIcon pastille3Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille3Check.gif"));
			private final ImageIcon pastille4Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille4Check.gif"));
			private final ImageIcon pastille5Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille5Check.gif"));
			private final ImageIcon pastille6Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille6Check.gif"));
			private final ImageIcon pastille7Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille7Check.gif"));
		

			public ModeDifficil(int m){
				mode=m;
				nbAllDiff=0;
			}
			
	
			
			/**
			 * Rescales a level from the current mode to mode mod with rounding: new =
			 * floor((mod+2)*dif/(mode+2)+0.5). From mode 4 (levels 0..6) to mode 0 (0..2), level 3
			 * gives 1 and level 5 gives floor(1.67+0.5)=2. An unset level -1 stays -1.
			 */
			public int dif2Mode(int dif, int mod){
				if(mode==mod){
					return dif;
				}
				if(dif==-1){
					return dif;
				}
				return new Double(Math.floor(((new Double(mod+3-1).doubleValue())*(new Double(dif).doubleValue()))/(new Double(mode+3-1).doubleValue())+0.5)).intValue();
			}
			
		   // lan: 1 = French, 2 = English, 3 = German, 4 = Italian
		   public String difText(int dif, int lan, int mod, boolean def){
				// A level outside 0..mod+2 has no label and yields null.
				if (dif<0 || dif > mod + 2) {
					return null;
				}
				else{
					boolean defaut=false;
					Vector customTextUse=new Vector(0, 1);
					// Chooses the label source: def forces the generated labels; otherwise session
					// labels win over loaded ones, and either set is ignored when its French list
					// does not have exactly mod+3 entries.
					if(def){
						defaut=true;
					}
					else if(customTextTempFr==null){
						if(customTextFr==null){
							defaut=true;
						}
						else if(customTextFr.size()!=mod+3){
							defaut=true;
						}
						else{
							// lan must be 1 to 4 here; otherwise customTextUse stays the empty
							// vector created above and elementAt throws
							// ArrayIndexOutOfBoundsException.
							if(lan==1){customTextUse=customTextFr;}
							else if(lan==2){customTextUse=customTextEn;}
							else if(lan==3){customTextUse=customTextDs;}
							else if(lan==4){customTextUse=customTextIt;}
						}
					}
					else{
						if(customTextTempFr.size()!=mod+3){
							defaut=true;
						}
						else{
							if(lan==1){customTextUse=customTextTempFr;}
							else if(lan==2){customTextUse=customTextTempEn;}
							else if(lan==3){customTextUse=customTextTempDs;}
							else if(lan==4){customTextUse=customTextTempIt;}
						}
					}
					// Generated labels name the lowest level minimum, the highest maximum and,
					// when the count is odd, the middle one medium; the others get a number word.
					if(defaut){
						boolean moy=false;
						boolean isMoy=false;
						// paire is the level count divided by 2; a fractional part means an odd
						// count with a middle level at (mod+2)/2. With mod 2 there are 5 levels,
						// paire 2.5, middle level 2.
						double paire = new Double(mod+3)/2;
						int entier = new Double(Math.floor(paire)).intValue();
						if (paire - entier > 0) {
							moy = true;
							if (dif == (mod+2)/2) {
								isMoy = true;
							}
						}		
						if(lan==1){
							if(dif==0){
								return "Difficulté minimum";
							}
							else if(dif==mod+2){
								return "Difficulté maximum";
							}
							else if(isMoy){
								return "Difficulté moyenne";
							}
							else{
								// Levels above the middle are shifted down one so numbering skips
								// the medium slot: with mod 2, levels 1 and 3 become "number one"
								// and "number two". With mod 1 (4 levels, no middle) levels 1 and
								// 2 keep their numbers.
								if(moy && dif > (mod+2)/2)	dif=dif-1;
								String num=null;
								switch(dif){
									case 1:	num="un"; break;
									case 2:	num="deux"; break;
									case 3:	num="trois"; break;
									case 4:	num="quatre"; break;
									case 5:	num="cinq"; break;
									case 6:	num="six"; break;
									case 7:	num="sept"; break;
								}
								// No number word exists for this level, so no label is produced.
								if(num==null){
									return null;
								}
								else{
									return "Difficulté numéro "+num;
								}
							}
						}
						else if(lan==2){
							if(dif==0){
								return "Minimum difficulty";
							}
							else if(dif==mod+2){
								return "Maximum difficulty";
							}
							else if(isMoy){
								return "Medium difficulty";
							}
							else{
								if(moy && dif > (mod+2)/2)	dif=dif-1;
								String num=null;
								switch(dif){
									case 1:	num="one"; break;
									case 2:	num="two"; break;
									case 3:	num="three"; break;
									case 4:	num="four"; break;
									case 5:	num="five"; break;
									case 6:	num="six"; break;
									case 7:	num="seven"; break;
								}
								if(num==null){
									return null;
								}
								else{
									return "Difficulty number "+num;
								}
							}
						}
						else if(lan==3){
							if(dif==0){
								return "Minimale Schwierigkeit";
							}
							else if(dif==mod+2){
								return "Maximale Schwierigkeit";
							}
							else if(isMoy){
								return "Mittlere Schwierigkeit";
							}
							else{
								if(moy && dif > (mod+2)/2)	dif=dif-1;
								String num=null;
								switch(dif){
									case 1:	num="ein"; break;
									case 2:	num="zwei"; break;
									case 3:	num="drei"; break;
									case 4:	num="vier"; break;
									case 5:	num="fünf"; break;
									case 6:	num="sechs"; break;
									case 7:	num="sieben"; break;
								}
								if(num==null){
									return null;
								}
								else{
									return "Schwierigkeit Nr. "+num;
								}
							}
						}
						else if(lan==4){
							if(dif==0){
								return "Difficoltà minima";
							}
							else if(dif==mod+2){
								return "Difficoltà massima";
							}
							else if(isMoy){
								return "Difficoltà media";
							}
							else{
								if(moy && dif > (mod+2)/2)	dif=dif-1;
								String num=null;
								switch(dif){
									case 1:	num="uno"; break;
									case 2:	num="duo"; break;
									case 3:	num="tre"; break;
									case 4:	num="quattro"; break;
									case 5:	num="cinque"; break;
									case 6:	num="sei"; break;
									case 7:	num="sette"; break;
								}
								if(num==null){
									return null;
								}
								else{
									return "Difficoltà numero "+num;
								}
							}

						}
						else{
							// Languages other than 1 to 4 get no generated label.
							return null;
						}
					}
					else{
						// Custom labels are indexed directly by level, so entry 0 is the minimum
						// label.
						return (String)customTextUse.elementAt(dif);
					}

				}
			}
			
			
			/**
			 * Stores the given vectors themselves, so later changes by the caller show through.
			 */
			public void setCustomTextTemp(Vector<String> ctF,Vector<String>ctE,Vector<String>ctD,Vector<String>ctI){
				customTextTempFr=ctF;
				customTextTempEn=ctE;
				customTextTempDs=ctD;
				customTextTempIt=ctI;
			}
			
			public void setCustomText(Vector<String> ctF,Vector<String>ctE,Vector<String>ctD,Vector<String>ctI){
				customTextFr=ctF;
				customTextEn=ctE;
				customTextDs=ctD;
				customTextIt=ctI;
			}
			
			/**
			 * Only modes 0..4 are accepted; others leave the state unchanged.
			 */
			public void setMode(int mod){
				if(mod>=0 && mod<=4){
					boolean faire=false;
					// Nothing to check when neither label set exists.
					if(	customTextTempFr==null && customTextFr==null){
						;
					}
					else if(	customTextTempFr==null && customTextFr!=null	){
						// Loaded labels of the wrong length are kept; difText already ignores them
						// when the count does not match.
						if(mod+3!=customTextFr.size()){
							faire=true;
						}
					}
					else{
						if(mod+3!=customTextTempFr.size()){
							faire=true;
						}
					}
					// Session labels that do not fit the new level count are dropped so they
					// cannot be indexed with the wrong number of levels.
					if(faire){
						customTextTempFr=null;
						customTextTempEn=null;
						customTextTempDs=null;
						customTextTempIt=null;
					}
					mode=mod;
				}
			}
			
			public int getMode(){
				return mode;
			}
			
			/**
			 * Unlike the other icon getters, the mode is a parameter here, so a caller can draw
			 * levels of a mode other than the stored one.
			 */
			public ImageIcon getIconVide(int dif, int mod){
				if(dif==-1){
					return pastilleVideVide;
				}
				// Each mode spreads its levels over seven shades: mode 0 uses shades 1, 4 and 7,
				// mode 4 uses all seven, and a level beyond the mode's range gets the empty icon.
				switch (mod) {
					case 0:{
						if(dif==0){return pastille1Vide;}
						else if(dif==1){return pastille4Vide;}
						else if(dif==2){return pastille7Vide;}
						else{return pastilleVideVide;}
					}
					case 1:{
						if(dif==0){return pastille1Vide;}
						else if(dif==1){return pastille4Vide;}
						else if(dif==2){return pastille6Vide;}
						else if(dif==3){return pastille7Vide;}
						else{return pastilleVideVide;}
					}
					case 2:{
						if(dif==0){return pastille1Vide;}
						else if(dif==1){return pastille2Vide;}
						else if(dif==2){return pastille4Vide;}
						else if(dif==3){return pastille6Vide;}
						else if(dif==4){return pastille7Vide;}
						else{return pastilleVideVide;}
					}
					case 3:{
						if(dif==0){return pastille1Vide;}
						else if(dif==1){return pastille2Vide;}
						else if(dif==2){return pastille3Vide;}
						else if(dif==3){return pastille5Vide;}
						else if(dif==4){return pastille6Vide;}
						else if(dif==5){return pastille7Vide;}
						else{return pastilleVideVide;}
					}
					case 4:{
						if(dif==0){return pastille1Vide;}
						else if(dif==1){return pastille2Vide;}
						else if(dif==2){return pastille3Vide;}
						else if(dif==3){return pastille4Vide;}
						else if(dif==4){return pastille5Vide;}
						else if(dif==5){return pastille6Vide;}
						else if(dif==6){return pastille7Vide;}
						else{return pastilleVideVide;}
					}
					default:{
						return pastilleVideVide;
					}
				}		
				
			}
			
			
			
			/**
			 * Uses the stored mode; -1 (unset) returns the empty plus icon.
			 */
			public ImageIcon getIconPlus(int dif){
				if(dif==-1){
					return pastillePlusVide;
				}
				switch (mode) {
					case 0:{
						if(dif==0){return pastille1Plus;}
						else if(dif==1){return pastille4Plus;}
						else if(dif==2){return pastille7Plus;}
						else{return pastillePlusVide;}
					}
					case 1:{
						if(dif==0){return pastille1Plus;}
						else if(dif==1){return pastille4Plus;}
						else if(dif==2){return pastille6Plus;}
						else if(dif==3){return pastille7Plus;}
						else{return pastillePlusVide;}
					}
					case 2:{
						if(dif==0){return pastille1Plus;}
						else if(dif==1){return pastille2Plus;}
						else if(dif==2){return pastille4Plus;}
						else if(dif==3){return pastille6Plus;}
						else if(dif==4){return pastille7Plus;}
						else{return pastillePlusVide;}
					}
					case 3:{
						if(dif==0){return pastille1Plus;}
						else if(dif==1){return pastille2Plus;}
						else if(dif==2){return pastille3Plus;}
						else if(dif==3){return pastille5Plus;}
						else if(dif==4){return pastille6Plus;}
						else if(dif==5){return pastille7Plus;}
						else{return pastillePlusVide;}
					}
					case 4:{
						if(dif==0){return pastille1Plus;}
						else if(dif==1){return pastille2Plus;}
						else if(dif==2){return pastille3Plus;}
						else if(dif==3){return pastille4Plus;}
						else if(dif==4){return pastille5Plus;}
						else if(dif==5){return pastille6Plus;}
						else if(dif==6){return pastille7Plus;}
						else{return pastillePlusVide;}
					}
					default:{return pastillePlusVide;}
				}		
				
			}
			/**
			 * Same mapping as getIconPlus with the minus icon set.
			 */
			public ImageIcon getIconMoins(int dif){
				if(dif==-1){
					return pastilleMoinsVide;
				}
				switch (mode) {
					case 0:{
						if(dif==0){return pastille1Moins;}
						else if(dif==1){return pastille4Moins;}
						else if(dif==2){return pastille7Moins;}
						else{return pastilleMoinsVide;}
					}
					case 1:{
						if(dif==0){return pastille1Moins;}
						else if(dif==1){return pastille4Moins;}
						else if(dif==2){return pastille6Moins;}
						else if(dif==3){return pastille7Moins;}
						else{return pastilleMoinsVide;}
					}
					case 2:{
						if(dif==0){return pastille1Moins;}
						else if(dif==1){return pastille2Moins;}
						else if(dif==2){return pastille4Moins;}
						else if(dif==3){return pastille6Moins;}
						else if(dif==4){return pastille7Moins;}
						else{return pastilleMoinsVide;}
					}
					case 3:{
						if(dif==0){return pastille1Moins;}
						else if(dif==1){return pastille2Moins;}
						else if(dif==2){return pastille3Moins;}
						else if(dif==3){return pastille5Moins;}
						else if(dif==4){return pastille6Moins;}
						else if(dif==5){return pastille7Moins;}
						else{return pastilleMoinsVide;}
					}
					case 4:{
						if(dif==0){return pastille1Moins;}
						else if(dif==1){return pastille2Moins;}
						else if(dif==2){return pastille3Moins;}
						else if(dif==3){return pastille4Moins;}
						else if(dif==4){return pastille5Moins;}
						else if(dif==5){return pastille6Moins;}
						else if(dif==6){return pastille7Moins;}
						else{return pastilleMoinsVide;}
					}
					default:{return pastilleMoinsVide;}
				}		
				
			}
			/**
			 * Same mapping as getIconPlus with the check icon set.
			 */
			public ImageIcon getIconCheck(int dif){
				if(dif==-1){
					return pastilleVideCheck;
				}
				switch (mode) {
					case 0:{
						if(dif==0){return pastille1Check;}
						else if(dif==1){return pastille4Check;}
						else if(dif==2){return pastille7Check;}
						else{return pastilleVideCheck;}
					}
					case 1:{
						if(dif==0){return pastille1Check;}
						else if(dif==1){return pastille4Check;}
						else if(dif==2){return pastille6Check;}
						else if(dif==3){return pastille7Check;}
						else{return pastilleVideCheck;}
					}
					case 2:{
						if(dif==0){return pastille1Check;}
						else if(dif==1){return pastille2Check;}
						else if(dif==2){return pastille4Check;}
						else if(dif==3){return pastille6Check;}
						else if(dif==4){return pastille7Check;}
						else{return pastilleVideCheck;}
					}
					case 3:{
						if(dif==0){return pastille1Check;}
						else if(dif==1){return pastille2Check;}
						else if(dif==2){return pastille3Check;}
						else if(dif==3){return pastille5Check;}
						else if(dif==4){return pastille6Check;}
						else if(dif==5){return pastille7Check;}
						else{return pastilleVideCheck;}
					}
					case 4:{
						if(dif==0){return pastille1Check;}
						else if(dif==1){return pastille2Check;}
						else if(dif==2){return pastille3Check;}
						else if(dif==3){return pastille4Check;}
						else if(dif==4){return pastille5Check;}
						else if(dif==5){return pastille6Check;}
						else if(dif==6){return pastille7Check;}
						else{return pastilleVideCheck;}
					}
					default:{return pastilleVideCheck;}
				}		
			}	
			/**
			 * Called when a descriptor goes from no difficulty to one.
			 */
			public void incNbDiff(){
				nbAllDiff++;
			}
			public void decNbDiff(){
				nbAllDiff--;
			}
			public int getNbDiff(){
				return nbAllDiff;
			}
	}

	/**
	 * Files picked in this session but not yet copied into the Modules folder, found by their file
	 * name rather than their path; adding or removing one marks the outer Structure as unsaved.
	 */
	public class OptionFichTemp{
		private Vector<File> liste=null;
		public OptionFichTemp(){
			liste=new Vector<File>(0, 1);
		}
		public void flush(){
			liste.clear();
		}
		
		public void addFich(File vid){
			liste.addElement(vid);
			saved=false;
		}
		
		/**
		 * Compares the name part only, so two files with the same name in different folders count
		 * as the same entry.
		 */
		public boolean isFich(String vid){
			for(int I=0;I<=liste.size()-1;I++){
				if(liste.elementAt(I).getName().equals(vid)){
					return true;
				}
			}
			return false;
		}
		
		public int getNbFich(){
			return liste.size();
		}
		
		public File getFichAt(int at){
			if(at>=0 && at<liste.size()){
				return liste.elementAt(at);
			}
			else{
				return null;
			}
		}
		
		/**
		 * Returns the first file whose name matches, or null.
		 */
		public File getFich(String n){
			for(int I=0;I<=liste.size()-1;I++){
				if(liste.elementAt(I).getName().equals(n)){
					return liste.elementAt(I);
				}
			}
			return null;	
		}
		
		/**
		 * No bounds check: an index outside the list throws ArrayIndexOutOfBoundsException.
		 */
		public void removeFichAt(int at){
			liste.removeElementAt(at);
			saved=false;
		}
		/**
		 * Removes the first matching entry and stops; saved changes only when something was
		 * removed.
		 */
		public void removeFich(String vid){
			for(int I=0;I<=liste.size()-1;I++){
				if(liste.elementAt(I).getName().equals(vid)){
					liste.removeElementAt(I);
					saved=false;
					return;
				}
			}
		}
	}	
// Class Taxons //
//-------------------------------------------------------------	
private class Taxons
{
/**
 * Taxa in display order; a taxon's position and its id agree only until the first deletion or
 * move.
 */
private Vector<Taxon> liste = null;
/**
 * Next taxon id; never decreases, so a deleted id is not issued again.
 */
private int incTax = 0;

public Taxons()
{
liste = new Vector<Taxon>(0,1);
}
/**
 * Each taxon keeps committed lists and Temp lists for images and files; Temp entries are written
 * to disk and moved to the committed lists during saveProject. For link data, saveProject uses
 * lienTemp when non-null, modeLienTemp when not 0 and nbLienTaxTemp when not -1, and the committed
 * value otherwise.
 */
private class Taxon
{
private int id = -1;
private String nom = null;
private String text = null;
private Vector<String> listeImages = null;
private Vector<String> listeImagesTemp = null;
private Vector<String> listeFichiers = null;
private Vector<String> listeFichiersTemp = null;
private String lien = null;
private String lienTemp = null;
private int modeLien = 0;
private int modeLienTemp = 0;
/**
 * -1 means no group count is set for the link.
 */
private int nbLienTax = -1;
private int nbLienTaxTemp = -1;
public Taxon(int i,String n)
{
nom = n;
id = i;
listeImages = new Vector<String>(0,1);
listeImagesTemp = new Vector<String>(0,1);
listeFichiers = new Vector<String>(0,1);
listeFichiersTemp = new Vector<String>(0,1);
}	
public Taxon(int i,String n,String t)
{
nom = n;
id = i;
text = t;
listeImages = new Vector<String>(0,1);
listeImagesTemp = new Vector<String>(0,1);
listeFichiers = new Vector<String>(0,1);
listeFichiersTemp = new Vector<String>(0,1);
}
}
// Ajout
private int addTaxon(String nom)
{
// Creation du taxon
liste.addElement(new Taxon(incTax,nom));
// Incrementation id taxon
incTax++;
// Retour du nouveau id taxon
return(incTax-1);
}
// Recupere
private int getIdAt(int at)
{
// Position to id; the position must be inside the list.
return(liste.elementAt(at).id);
}
/**
 * Fast path first: the element at index id is checked, which finds the taxon directly while ids
 * still match positions. Otherwise a linear scan runs, and null comes back for an unknown id.
 */
private Taxon getTaxon(int id)
{
// Verification existence de l'element
if((id>=0)&&(id<=liste.size()-1))
{
if(liste.elementAt(id).id == id) return(liste.elementAt(id));
}
// Recherche l'id (pour la suppression il y a parfois des nums imprecis)
for(int I=0;I<=liste.size()-1;I++)
if(liste.elementAt(I).id == id) return(liste.elementAt(I));
return(null);
}
private String getNomAt(int at)
{
return(liste.elementAt(at).nom);
}
/**
 * Dereferences getTaxon's result, so id must exist or a NullPointerException follows; the same
 * holds for every per-id accessor below.
 */
private String getIntitule(int id)
{
return(getTaxon(id).nom);
}
// Efacement
private void removeTaxon(int id)
{
// Verification existence de l'element
if((id>=0)&&(id<=liste.size()-1))
{
// Same fast path as getTaxon: index id is tried first, then a full scan.
if(liste.elementAt(id).id == id)
{
liste.removeElementAt(id);
return;
}
}
// Recherche l'id (pour la suppression il y a parfois des nums imprecis)
for(int I=0;I<=liste.size()-1;I++)
if(liste.elementAt(I).id == id)
{
liste.removeElementAt(I);
return;
}
}
// Modification
private void setIntitule(int id,String in)
{
// Renames in place; the position in the list is unchanged.
getTaxon(id).nom = in;
}
private void setText(int id,String txt)
{
getTaxon(id).text = txt;
}	
private String getText(int id)
{
return(getTaxon(id).text);
}	
// Image temporaire
private void addImageTemp(int id,String nom)
{
getTaxon(id).listeImagesTemp.addElement(nom);
}
private void addImage(int id,String nom)
{
getTaxon(id).listeImages.addElement(nom);
}
/**
 * Removes only the first entry with this name.
 */
private void removeImageTemp(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeImagesTemp.size()-1;I++)
if(temp.listeImagesTemp.elementAt(I).equals(nom))
{
temp.listeImagesTemp.removeElementAt(I);
return;
}
}
private void removeImage(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeImages.size()-1;I++)
if(temp.listeImages.elementAt(I).equals(nom))
{
temp.listeImages.removeElementAt(I);
return;
}
}	
private void removeAllImageTemp(int id)
{
getTaxon(id).listeImagesTemp.removeAllElements();
}	
private void removeAllImage(int id)
{
getTaxon(id).listeImages.removeAllElements();
}	
/**
 * Exact, case-sensitive name comparison.
 */
private boolean isImageTemp(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeImagesTemp.size()-1;I++)
if(temp.listeImagesTemp.elementAt(I).equals(nom))
{
return(true);
}
return(false);	
}
private boolean isImage(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeImages.size()-1;I++)
if(temp.listeImages.elementAt(I).equals(nom))
{
return(true);
}
return(false);
}
/**
 * Count of images added in this session and not yet saved.
 */
private int getNbImageTemp(int id)
{
return(getTaxon(id).listeImagesTemp.size());
}
private int getNbImage(int id)
{
return(getTaxon(id).listeImages.size());
}
private String getImageTempAt(int id,int at)
{
return(getTaxon(id).listeImagesTemp.elementAt(at));
}
private String getImageAt(int id,int at)
{
return(getTaxon(id).listeImages.elementAt(at));
}
// Fichiers temporaires
private void addFichierTemp(int id,String nom)
{
getTaxon(id).listeFichiersTemp.addElement(nom);
}
private void addFichier(int id,String nom)
{
getTaxon(id).listeFichiers.addElement(nom);
}
/**
 * Removes only the first entry with this name.
 */
private void removeFichierTemp(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeFichiersTemp.size()-1;I++)
if(temp.listeFichiersTemp.elementAt(I).equals(nom))
{
temp.listeFichiersTemp.removeElementAt(I);
return;
}
}
private void removeFichier(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeFichiers.size()-1;I++)
if(temp.listeFichiers.elementAt(I).equals(nom))
{
temp.listeFichiers.removeElementAt(I);
return;
}
}	
private void removeAllFichierTemp(int id)
{
getTaxon(id).listeFichiersTemp.removeAllElements();
}	
private void removeAllFichier(int id)
{
getTaxon(id).listeFichiers.removeAllElements();
}	
private boolean isFichierTemp(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeFichiersTemp.size()-1;I++)
if(temp.listeFichiersTemp.elementAt(I).equals(nom))
{
return(true);
}
return(false);	
}
private boolean isFichier(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeFichiers.size()-1;I++)
if(temp.listeFichiers.elementAt(I).equals(nom))
{
return(true);
}
return(false);
}
private int getNbFichierTemp(int id)
{
return(getTaxon(id).listeFichiersTemp.size());
}
private int getNbFichier(int id)
{
return(getTaxon(id).listeFichiers.size());
}
private String getFichierTempAt(int id,int at)
{
return(getTaxon(id).listeFichiersTemp.elementAt(at));
}
private String getFichierAt(int id,int at)
{
return(getTaxon(id).listeFichiers.elementAt(at));
}
// Gestion du lien
private String getLien(int id)
{
return(getTaxon(id).lien);
}
private String getLienTemp(int id)
{
return(getTaxon(id).lienTemp);
}	
private void setLien(int id,String nom)
{
getTaxon(id).lien = nom;
}	
private void setLienTemp(int id,String nom)
{
getTaxon(id).lienTemp = nom;
}
private int getModeLien(int id)
{
return(getTaxon(id).modeLien);
}
private int getModeLienTemp(int id)
{
return(getTaxon(id).modeLienTemp);
}	
private void setModeLien(int id,int mode)
{
getTaxon(id).modeLien = mode;
}	
private void setModeLienTemp(int id,int mode)
{
getTaxon(id).modeLienTemp = mode;
}
private int getNbLienTax(int id)
{
return(getTaxon(id).nbLienTax);
}
private int getNbLienTaxTemp(int id)
{
return(getTaxon(id).nbLienTaxTemp);
}	
private void setNbLienTax(int id,int nb)
{
getTaxon(id).nbLienTax = nb;
}	
private void setNbLienTaxTemp(int id,int nb)
{
getTaxon(id).nbLienTaxTemp = nb;
}
/**
 * Dry run of changeLienTaxSup: returns the names of taxa whose MAX link would become invalid if
 * taxon id were deleted. For each other taxon, the temporary mode wins when not 0 and the
 * temporary count when not -1. A count above liste.size()-2, the taxa left after deletion minus
 * one, is reported: with 5 taxa, a count of 4 exceeds 3.
 */
public Vector<String> willChangeLienTaxSup(int id)
{
// Va regarder si les cases supprimees (referencee) sont utilisees par un lien Taxonomique
boolean suite = false;
Vector<String> nbError = new Vector<String>(0,1);
for(int I=0;I<=liste.size()-1;I++)
{
// Ne pas tester le cas du taxon supprimer
if(liste.elementAt(I).id != id)
{
suite = false;
if(liste.elementAt(I).modeLienTemp != 0)
{
if(liste.elementAt(I).modeLienTemp == 3) suite = true; 
}else
{
if(liste.elementAt(I).modeLien == 3) suite = true;
}
if(suite == true)
{
if(liste.elementAt(I).nbLienTaxTemp != -1)
{
if(liste.elementAt(I).nbLienTaxTemp > (liste.size()-2)) nbError.addElement(liste.elementAt(I).nom);
}else
{
if(liste.elementAt(I).nbLienTax > (liste.size()-2)) nbError.addElement(liste.elementAt(I).nom);
}
}
}
}
return(nbError);
}
/**
 * Same test as willChangeLienTaxSup, but a failing taxon loses its link entirely: both modes
 * become 0, both counts -1, and the graphic view is told to drop the link mark. Must run while the
 * deleted taxon is still in the list, since the limit liste.size()-2 counts it; returns whether
 * anything changed.
 */
public boolean changeLienTaxSup(int id,TaxonGraphique tx)
{
// Va regarder si les cases supprimees (referencee) sont utilisees par un lien Taxonomique
boolean suite = false;
boolean change = false;
for(int I=0;I<=liste.size()-1;I++)
{
// Ne pas tester le cas du taxon supprimer
if(liste.elementAt(I).id != id)
{
suite = false;
if(liste.elementAt(I).modeLienTemp != 0)
{
if(liste.elementAt(I).modeLienTemp == 3) suite = true; 
}else
{
if(liste.elementAt(I).modeLien == 3) suite = true;
}
if(suite == true)
{
if(liste.elementAt(I).nbLienTaxTemp != -1)
{
if(liste.elementAt(I).nbLienTaxTemp > (liste.size()-2))
{
// Si change
liste.elementAt(I).modeLienTemp = 0;
liste.elementAt(I).modeLien = 0;
liste.elementAt(I).nbLienTaxTemp = -1;
liste.elementAt(I).nbLienTax = -1;
tx.setLien(liste.elementAt(I).id,false);
change = true;
}
}else
{
if(liste.elementAt(I).nbLienTax > (liste.size()-2))
{
// Si change
liste.elementAt(I).modeLienTemp = 0;
liste.elementAt(I).modeLien = 0;
liste.elementAt(I).nbLienTaxTemp = -1;
liste.elementAt(I).nbLienTax = -1;
tx.setLien(liste.elementAt(I).id,false);
change = true;
}
}
}
}
}
return(change);
}
// Gestion du deplacement
private int getNextId(int current)
{
// Picks the taxon to show after current is removed: the next one in order, else the previous one,
// else -1 when current is the only taxon or is absent.
for(int I=0;I<=liste.size()-1;I++)
{
if(liste.elementAt(I).id == current)
{
if(I<=liste.size()-2) return(liste.elementAt(I+1).id);
else if(I>=1) return(liste.elementAt(I-1).id);
else return(-1); // Pas de taxons restant
}
}
return(-1);
}
/**
 * Returns the id of the taxon just after current in the list, or -1 when current is last or
 * absent.
 */
private int getUPId(int current)
{
for(int I=0;I<=liste.size()-1;I++)
{
if(liste.elementAt(I).id == current)
{
if(I<=liste.size()-2) return(liste.elementAt(I+1).id);
else return(-1); // Aucune permut possible
}
}
return(-1);
}
/**
 * Returns the id of the taxon just before current, or -1 when current is first or absent.
 */
private int getDownId(int current)
{
for(int I=0;I<=liste.size()-1;I++)
{
if(liste.elementAt(I).id == current)
{
if(I>=1) return(liste.elementAt(I-1).id);
else return(-1); // Aucune permut possible
}
}
return(-1);
}
/**
 * Exchanges the list positions of two taxa; when either id is missing, nothing changes.
 */
private void swap(int tax1,int tax2)
{
// Recherche des indice des taxons a interchanger
int K = -1;
Taxon saveK = null;
int L = -1;
Taxon saveL = null;
for(int I=0;I<=liste.size()-1;I++)
{
if(liste.elementAt(I).id == tax1)
{
K = I;
saveK = liste.elementAt(I);
}
else if(liste.elementAt(I).id == tax2)
{
L = I;
saveL = liste.elementAt(I);
}
}
// Verification de coherance 
if((saveK != null)&&(saveL != null))
{
liste.setElementAt(saveK,L);
liste.setElementAt(saveL,K);
}
}
/**
 * Moves a taxon so it ends at position pos, counted in the list before the move. The copy is
 * inserted first; if that insertion was after the old slot K, the old copy is still at K,
 * otherwise it shifted to K+1. Example [a,b,c]: moving a to 2 gives [a,b,a,c] then [b,a,c]; moving
 * c to 0 gives [c,a,b,c] then [c,a,b].
 */
private void mouve(int tax,int pos)
{
// Recuperation de l'indice du taxon a bouger
int K = -1;
Taxon saveK = null;
for(int I=0;I<=liste.size()-1;I++)
{
if(liste.elementAt(I).id == tax)
{
K = I;
saveK = liste.elementAt(I);
I = liste.size()+1;
}
}
// Mouvement du taxon
if((pos>=0)&&(pos<=liste.size()))
{
// ajoute le taxon
liste.add(pos,saveK);
// Detruit le taxon bouge
if(pos > K) liste.remove(K);
else liste.remove(K+1);
}
}
/**
 * Saved taxon numbers are the display positions offset by nTaxStart, so the file lists taxa in
 * display order with ids 0, 1, 2 and so on, which is what loadTaxon expects.
 */
private void creerCorrespondence(Branche brc,int nTaxStart)
{
for(int I=0;I<=liste.size()-1;I++)
{
brc.addNoeud(liste.elementAt(I).id,nTaxStart);
nTaxStart++;
}
}
}
//----------------------------------------------------------
// Class CellType
//----------------------------------------------------------	
public class CellType
{
/**
 * For a single number, num is set and the range fields are -1; for a range, num is -1 and
 * rangeStart..rangeStop are inclusive. val is the value shared by every number in the cell.
 */
public int num = -1;
public int val = 0;
public int type = -1;
public int rangeStart = -1;
public int rangeStop = -1;
public CellType(int n,int v,int t,int rSta,int rSto)
{
num = n;
val = v;
type = t;
rangeStart = rSta;
rangeStop = rSto; 
}
}
//----------------------------------------------------------
// Class NumeroValeur
//----------------------------------------------------------
private class NumeroValeur
{
/**
 * The value val given to number num for one taxon of a numeric descriptor.
 */
public int val = -1;
public int num = -1;
public NumeroValeur(int n,int v)
{
val = v;
num = n;
}	
}	
//----------------------------------------------------------
// Class GroupesNum
//----------------------------------------------------------
public class GroupesNum
{
/**
 * Type codes of CellType: a single number or a contiguous range.
 */
public final static int TYPE_NUMERO = 0;
public final static int TYPE_RANGE = 1;
public Vector<CellType> groupe = null;
public GroupesNum()
{
groupe = new Vector<CellType>(0,1);
}
/**
 * Rebuilds groupe from scratch: each number starts as its own cell, then cells with the same value
 * that touch are merged, then the cells are sorted by position.
 */
public void createGroupes(Vector<NumeroValeur> numVal)
{	
// Convertit les Numero Valeur en Groupe
groupe.removeAllElements();
for(int I=0;I<=numVal.size()-1;I++)
{
groupe.addElement(new CellType(numVal.elementAt(I).num,numVal.elementAt(I).val,TYPE_NUMERO,-1,-1));
}
// Regroupement des numeros consecutifs de meme valeur en plages
CellType current = null;
CellType temp = null;
// Compares each cell with every later one. When both carry the same value and are adjacent
// (numbers differ by one, a number touches a range end, or two ranges touch), both are replaced by
// one range at index I. I-- makes the outer loop examine the merged cell again, and J is pushed
// past the end to leave the inner loop. Example with value 50 on 3, 4, 6, 5: 3 and 4 become 3–4,
// then 3–4 with 5 becomes 3–5, then 3–5 with 6 becomes 3–6.
for(int I=0;I<=groupe.size()-1;I++)
{
current = groupe.elementAt(I);
for(int J=I+1;J<=groupe.size()-1;J++)
{
temp = groupe.elementAt(J);
// A coalesser?
if(current.val == temp.val)
{
// Single number against a later cell; both orders of adjacency are handled, so the input order of
// numbers does not matter.
if(current.type == TYPE_NUMERO)
{
if(temp.type == TYPE_NUMERO)
{
if(current.num == temp.num-1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,current.num,temp.num)); 
I--;
J = groupe.size()+1;
}else if(current.num == temp.num+1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,temp.num,current.num)); 
I--;
J = groupe.size()+1;	
}
}else if(temp.type == TYPE_RANGE)
{
if(current.num == temp.rangeStart-1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,current.num,temp.rangeStop)); 
I--;
J = groupe.size()+1;
}else if(current.num == temp.rangeStop+1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,temp.rangeStart,current.num)); 
I--;
J = groupe.size()+1;	
}
}
}else if(current.type == TYPE_RANGE)
{
if(temp.type == TYPE_NUMERO)
{
if(current.rangeStop == temp.num-1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,current.rangeStart,temp.num)); 
I--;
J = groupe.size()+1;
}else if(current.rangeStart == temp.num+1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,temp.num,current.rangeStop)); 
I--;
J = groupe.size()+1;	
}
}else if(temp.type == TYPE_RANGE)
{
if(current.rangeStop == temp.rangeStart-1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE, current.rangeStart,temp.rangeStop)); 
I--;
J = groupe.size()+1;
}else if(current.rangeStart == temp.rangeStop+1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,temp.rangeStart,current.rangeStop)); 
I--;
J = groupe.size()+1;	
}
}
}
}
}
}
// Trie à bull
CellType temp1 = null;
CellType temp2 = null;
for(int I=0;I<=groupe.size()-2;I++)
{
for(int J=0;J<=groupe.size()-2-I;J++)
{
temp1 = groupe.elementAt(J);
temp2 = groupe.elementAt(J+1);
// Valeur Numero
if((temp1.type == TYPE_NUMERO)&&(temp2.type == TYPE_NUMERO))
{
if(temp1.num > temp2.num)
{
groupe.setElementAt(temp2,J);
groupe.setElementAt(temp1,J+1);
}	
}
// Valeur Numero - Range
else if((temp1.type == TYPE_NUMERO)&&(temp2.type == TYPE_RANGE))
{
if(temp1.num > temp2.rangeStop)
{
groupe.setElementAt(temp2,J);
groupe.setElementAt(temp1,J+1);
}	
}
// Valeur Range - Numero
else if((temp1.type == TYPE_RANGE)&&(temp2.type == TYPE_NUMERO))
{
if(temp1.rangeStart > temp2.num)
{
groupe.setElementAt(temp2,J);
groupe.setElementAt(temp1,J+1);
}	
}
// Valeur Range - Range
else if((temp1.type == TYPE_RANGE)&&(temp2.type == TYPE_RANGE))
{
if(temp1.rangeStart > temp2.rangeStop)
{
groupe.setElementAt(temp2,J);
groupe.setElementAt(temp1,J+1);
}	
}
}
}
}
}
// Class Descripteur
//----------------------------------------------------------	
public class Descripteur
{
/**
 * Unique across the whole tree, taken from Structure.incDes.
 */
private int id = -1;
/**
 * Null for a top-level descriptor; sub-descriptors keep a reference to the descriptor that
 * contains them.
 */
private Descripteur parent = null;
// Propriete
private String intitule = null;
/**
 * Identifiers of parent answers (or parent numbers when the parent is numeric) under which this
 * sub-descriptor applies; null until the first addValidation, and duplicates are not filtered.
 */
private Vector<Integer> validationId = null;
/**
 * Direct sub-descriptors in display order.
 */
private Vector<Descripteur> imbrication = null;
/**
 * Per-taxon relevance of this descriptor.
 */
private Evidences lesEvidences = null;
private ListeAttributs laListeAttributs = null;
/**
 * Difficulty level, -1 when not set; change it only through setDifficultee so the mode's counter
 * stays right.
 */
private int difficultee = -1;
// Classe pour la gestion des evidences pour chaque descripteur avec les taxons
private class Evidences
{
/**
 * One entry per taxon: value 0..100 and a blocked flag. A blocked entry is one forced to 0 because
 * the parent descriptor has evidence 0 for that taxon.
 */
private Vector<Evidence> listeTaxEvi = null;
private class Evidence
{
private int tax;
private int valeur;
private boolean bloque;
public Evidence(int t,int v,boolean b)
{
tax = t;
valeur = v;
bloque = b;
}
}	
public Evidences()
{
listeTaxEvi = new Vector<Evidence>(0,1);
}	
// Mofifie une Evidences X taxon/descripteur
private void setEvidence(int tax,int v)
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
{
if(listeTaxEvi.elementAt(I).tax == tax)
{
listeTaxEvi.elementAt(I).valeur = v;
}
}
}
// Met a zero et bloque l'evidence taxon/descripteur
private void setNull(int tax)
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
{
if(listeTaxEvi.elementAt(I).tax == tax)
{
listeTaxEvi.elementAt(I).valeur = 0;
listeTaxEvi.elementAt(I).bloque = true;
}
}
}
// Ajoute un taxon/evidence associe au descripteur
private void addEvidence(int tax,int v,boolean b)
{
listeTaxEvi.addElement(new Evidence(tax,v,b));
}	
// Supprime un taxon/evidence associe au descripteur
private void removeEvidence(int tax)
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
{
if(listeTaxEvi.elementAt(I).tax == tax)
{
listeTaxEvi.removeElementAt(I);
return;
}
}
}
// Retourne la valeur de l'evidence associe au descripteur et au taxon
private int getEvidence(int tax)
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
if(listeTaxEvi.elementAt(I).tax == tax) return(listeTaxEvi.elementAt(I).valeur);
return(-1);
}
private int getTaxAt(int at)
{
return(listeTaxEvi.elementAt(at).tax);
}
private int getValeurAt(int at)
{
return(listeTaxEvi.elementAt(at).valeur);
}
// R.A.Z des evidences
private void razEvidence()
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
{
listeTaxEvi.elementAt(I).valeur = 100;
listeTaxEvi.elementAt(I).bloque = false;
}
}		
private void setBloquer(int tax,boolean b)
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
{
if(listeTaxEvi.elementAt(I).tax == tax)
{
listeTaxEvi.elementAt(I).bloque = b;
}
}
}
/**
 * Boxed result: null when the taxon has no entry, which a caller unboxing it would turn into a
 * NullPointerException.
 */
private Boolean getBloquer(int tax)
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
{
if(listeTaxEvi.elementAt(I).tax == tax)
{
return(listeTaxEvi.elementAt(I).bloque);
}
}
return(null);
}
}
// Class des Attributs
private class ListeAttributs
{
/**
 * Answers of a list-type descriptor, each with one value per taxon.
 */
private Vector<Attributs> listeRep = null;
/**
 * Data of a numeric descriptor: inclusive bounds and, per taxon, the numbers it takes with a value
 * for each.
 */
private AttributsNum attributsNum = null;
/**
 * Answer type: 1 unique, 2 multiple, 3 numeric, 5 none (the words saveDescripteur writes for
 * them).
 */
private int type = -1;
/**
 * Question mode: 6 notation, 7 binary, 8 none.
 */
private int mode = -1;
/**
 * Next answer id for this descriptor; reset only when the type becomes numeric.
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

                /**
                 * One entry per taxon.
                 */
                private Vector<AttributNum> listeTaxNum = null;

                /**
                 * Inclusive bounds of the numbers; null while not set.
                 */
                private Integer start = null;
                private Integer stop = null;

                //Associe des numéros de valeurs avec un taxon et gère les groupes de valeurs
                //numériques associés à chaque taxon
                private class AttributNum{

                    /**
                     * Taxon this entry belongs to.
                     */
                    private int tax = -1;
                    /**
                     * Numbers taken by this taxon, each with its value, in insertion order.
                     */
                    private Vector<NumeroValeur> numsVal = null;
                    /**
                     * Ranges derived from numsVal by createGroupesNum; stale until that is called
                     * again.
                     */
                    private GroupesNum groupe = null;

                    public AttributNum(int t){
                        tax = t;
                        numsVal = new Vector(0,1);
                        groupe = new GroupesNum();
                    }

                    /**
                     * A number already present is ignored, so its value cannot be changed here;
                     * modifValeurAtNum does that.
                     */
                    private void addNumeroVal(int n, int v){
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

                    /**
                     * Boxed so that an absent number can return null.
                     */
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
                        this.groupe.createGroupes(this.numsVal);
                    }
                }

                /**
                 * Every call in this file passes two nulls, which takes the first branch: one
                 * empty entry per current taxon and both bounds unset.
                 */
                public AttributsNum(Integer sta, Integer stp){
                    if(sta==null || stp==null){
                        listeTaxNum = new Vector(0,1);
                        start = sta;
                        stop = stp;
                        // Reads the outer taxon list at creation time; taxa added later arrive
                        // through addTaxon.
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

                /**
                 * Numbers outside start..stop are dropped without notice; both bounds must be set,
                 * since they are unboxed here. An unknown taxon is ignored.
                 */
                private void addNumeroValAtTax(int tax, int n, int v){
                    if(n>=start.intValue() && n<=stop.intValue()){
                        for(int i=0;i<=listeTaxNum.size()-1;i++){
                            if(listeTaxNum.elementAt(i).tax==tax){
                                listeTaxNum.elementAt(i).addNumeroVal(n, v);
                                return;
                            }
                        }
                    }
                }

                /**
                 * False both for an absent number and an unknown taxon.
                 */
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

                /**
                 * Returns -1 for an unknown taxon, unlike 0 for a known taxon without numbers.
                 */
                private int getNbNumValAtTax(int tax){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
                        if(this.listeTaxNum.elementAt(i).tax==tax){
                            return this.listeTaxNum.elementAt(i).numsVal.size();
                        }
                    }
                    return -1;
                }

                private int getNumeroAtTaxAt(int tax, int at){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
                        if(this.listeTaxNum.elementAt(i).tax==tax){
                            return this.listeTaxNum.elementAt(i).getNumeroAt(at);
                        }
                    }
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

                /**
                 * Empties the numbers of every taxon but keeps one entry per taxon.
                 */
                private void reset(){
                    for(int i=0;i<=this.listeTaxNum.size()-1;i++){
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

                /**
                 * Recomputes every taxon's ranges; call it after editing numbers and before
                 * reading getGroupesNum.
                 */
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

                /**
                 * One value per taxon for this answer, 0 when the taxon does not have it.
                 */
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

                /**
                 * Label shown for the answer.
                 */
                private String intitule = null;
                private int id = -1;
                /**
                 * Committed image names of the answer; listeImagesTemp holds those added in this
                 * session.
                 */
                private Vector<String> listeImages = null;
                private Vector<String> listeImagesTemp = null;
                /**
                 * Layout size (1, 2, 4, 6 or 9) assigned by savePrefSizeImageDes and read by
                 * saveDescripteur to choose which thumbnail to write; -1 until assigned.
                 */
                private int currentMax = -1;

                /**
                 * Starts with value 0.0 for each existing taxon, read from the outer taxon list.
                 */
                public Attributs(int i, String in){

                    this.listeTaxRep = new Vector(0,1);
                    this.listeImages = new Vector(0,1);
                    this.listeImagesTemp = new Vector(0,1);
                    this.intitule = in;
                    this.id = i;
                    for(int j=0;j<=lesTaxons.liste.size()-1;j++){
                        this.listeTaxRep.addElement(new Attribut(lesTaxons.getIdAt(j),0.0));
                    }
                }

                private int getNbTaxRep(){
                    return this.listeTaxRep.size();
                }

                /**
                 * First matching taxon only; an unknown taxon is ignored.
                 */
                private void setValeurAtTax(int tax, double att){
                    for(int i=0;i<=this.listeTaxRep.size()-1;i++){
                        if(this.listeTaxRep.elementAt(i).tax==tax){
                            this.listeTaxRep.elementAt(i).valeur = att;
                            return;
                        }
                    }
                }

                /**
                 * Returns -1.0 for an unknown taxon.
                 */
                private double getValeurAtTax(int tax){
                    for(int i=0;i<=this.listeTaxRep.size()-1;i++){
                        if(this.listeTaxRep.elementAt(i).tax==tax){
                            return this.listeTaxRep.elementAt(i).valeur;
                        }
                    }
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

                /**
                 * Sets the same value for every taxon of this answer.
                 */
                private void reset(double att){
                    for(int i=0;i<=this.listeTaxRep.size()-1;i++){
                        this.listeTaxRep.elementAt(i).valeur = att;
                    }
                }
            }

            /**
             * New descriptors start with type 5 and mode 8, both meaning none, and an empty
             * numeric part.
             */
            public ListeAttributs(){
                this.listeRep = new Vector(0,1);
                this.attributsNum = new AttributsNum(null, null);
                this.mode = 8;
                this.type = 5;
            }

            /**
             * For types 5, 1 and 2, numeric data is dropped and every answer's values go back to 0
             * while answers and images are kept. For type 3, all answers are discarded and answer
             * ids restart at 0. Other values are only stored.
             */
            private void setType(int t){
                this.type = t;
                if(this.type==5 || this.type==1 || this.type==2){
                    this.attributsNum = new AttributsNum(null, null);
                    for(int i=0;i<=this.listeRep.size()-1;i++){
                        this.listeRep.elementAt(i).reset(0.0);
                    }
                }
                else if(this.type==3){
                    //ListeNum
                    this.listeRep = new Vector(0,1);
                    this.incAtt = 0;
                }
            }

            /**
             * For non-numeric types, changing mode clears numeric data and zeroes all answer
             * values, as a type change does; for a numeric descriptor only the field changes.
             */
            private void setMode(int m){
                this.mode = m;
                if(this.type==5 || this.type==1 || this.type==2){
                    this.attributsNum = new AttributsNum(null, null);
                    for(int i=0;i<=this.listeRep.size()-1;i++){
                        this.listeRep.elementAt(i).reset(0.0);
                    }
                }
            }

            /**
             * Only list types get answers; a numeric descriptor returns -1. Ids grow from incAtt
             * and are not reused after deletion.
             */
            private int addAttributs(String in){
                if(this.type==5 || this.type==1 || this.type==2){
                    Attributs desAttributs = new Attributs(this.incAtt,in);
                    this.incAtt++;
                    this.listeRep.addElement(desAttributs);
                    return this.incAtt-1;
                }
                return -1;
            }

            /**
             * Fast path while ids still match positions, then a linear scan; null for an unknown
             * id.
             */
            private Attributs getAttributs(int id){
                //Optimisation de la recherche pour les id pas encore supprimés
                if(id>=0 && id<=listeRep.size()-1){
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
             * Answer to select after current is removed: next, else previous, else -1.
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

            /**
             * Id of the answer just after current, or -1 when current is last or absent.
             */
            private int getUPId(int current){
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    if(this.listeRep.elementAt(i).id==current){
                        if(i<=this.listeRep.size()-2){
                            return this.listeRep.elementAt(i+1).id;
                        }
                        return -1;
                    }
                }
                return -1;
            }

            /**
             * Id of the answer just before current, or -1 when current is first or absent.
             */
            private int getDownId(int current){
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    if(this.listeRep.elementAt(i).id==current){
                        if(i>=1){
                            return this.listeRep.elementAt(i-1).id;
                        }
                        return -1;
                    }
                }
                return -1;
            }

            /**
             * Returns false when either id is missing, including when both ids are the same, since
             * the else branch never matches the same element.
             */
            private boolean swap(int attr1, int attr2){
                //Recherche des id des attributs
                int k=-1;
                Attributs saveK = null;
                int l = -1;
                Attributs saveL = null;
                for(int i=0;i<=this.listeRep.size()-1;i++){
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

            /**
             * Same insert-then-remove move as Taxons.mouve: after inserting at pos, the old copy
             * is at k when pos > k, else at k+1. Returns false when pos is outside 0..size.
             */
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
                if(pos>=0 && pos<=this.listeRep.size()){
                    this.listeRep.add(pos,saveK);
                    if(pos>k){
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
             * Keeps each answer and the numeric list in step with the taxon list; new taxa start
             * at value 0.
             */
            private void addTaxon(int id){
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    this.listeRep.elementAt(i).addTaxon(id);
                }
                this.attributsNum.addTaxon(id);
            }

            private void removeTaxon(int id){
                for(int i=0;i<=this.listeRep.size()-1;i++){
                    this.listeRep.elementAt(i).removeTaxon(id);
                }
                this.attributsNum.removeTaxon(id);
            }

            /**
             * Writes only when the type is not 5 or 3 and the mode is not 8; otherwise the call is
             * ignored. loadObject sets type and mode before answers are read, so loaded values are
             * kept.
             */
            private void setValeurAtTax(int tax, int idRep, double att){

                if(this.type!=5 && this.mode!=8 && this.type!=3){
                    this.getAttributs(idRep).setValeurAtTax(tax,att);
                }
            }

            /**
             * Rewrites only answers this taxon already has (nonzero), giving them all the same
             * value; same type and mode guard as setValeurAtTax.
             */
            private void setAllSelectedValeurAtTax(int tax, double att){

                if(this.type!=5 && this.mode!=8 && this.type!=3){
                    for(int i=0;i<=this.listeRep.size()-1;i++){
                        if(this.listeRep.elementAt(i).getValeurAtTax(tax)!=0){
                            this.listeRep.elementAt(i).setValeurAtTax(tax,att);
                        }
                    }
                }
            }

            /**
             * A taxon with evidence 0 for this descriptor is never reported as empty. For list
             * types the result is true when every answer is 0 (also when there are no answers);
             * for numeric, when bounds are unset or the taxon has no numbers.
             */
            private boolean isTaxAttributsAllNull(int tax){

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

            /**
             * Reports a taxon that ticks every option equally, which makes the descriptor useless
             * for it. Unique type: not in exclusive mode, at least two answers, all nonzero and
             * equal. Multiple type, exclusive mode: all nonzero; notation mode: each equals 100/n,
             * so 25.0 with four answers. Numeric: the taxon has every number from start to stop
             * (at least two), all with the same nonzero value; bounds 2..5 need four numbers.
             */
            private boolean isTaxAttributsAllChecked(int tax){
                if(lesEvidences.getEvidence(tax)==0){
                    return false;
                }
                if(this.type!=5 && (this.mode!=8 || this.type==3)){
                    if(this.type==1){
                        //binaire
                        if(this.mode==7){
                            //exclusif
                            return false;
                        }
                        if(this.listeRep.size()>=2){
                            // Each value is compared with all earlier ones, so one differing value
                            // ends the test.
                            Vector<Double> allVal = new Vector(0,1);
                            for(int i=0;i<=this.listeRep.size()-1;i++){
                                double val = this.listeRep.elementAt(i).getValeurAtTax(tax);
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
             * Highest value the taxon has on this descriptor. Multiple type and unique exclusive
             * mode return 100. Unique notation mode and numeric type scan values, stopping early
             * at 100, and return -1.0 when there are none. Other combinations return null.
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

            /**
             * True when every answer (or every number) of the taxon is 0, and also for types 5 or
             * other values.
             */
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

            /**
             * In unique type with binary mode, returns the first answer the taxon has at exactly
             * 100; null in other combinations or when none reaches 100.
             */
            private Integer getUniqueBinaireIdSel(int tax){
                //Binaire exclusif
                if(this.type==1 && this.mode==7){
                    for(int i=0;i<=this.listeRep.size()-1;i++){
                        if(this.listeRep.elementAt(i).getValeurAtTax(tax)==100.0){
                            return this.listeRep.elementAt(i).id;
                        }
                    }
                }
                return null;
            }

            /**
             * null clears every number and the start bound. With no stop bound, a start is
             * accepted only while no taxon has numbers; otherwise the numbers are cleared, start
             * is reset and false is returned. With a stop bound, the start must be below it:
             * numbers now outside are removed and start is stored. A start not below stop is
             * refused with no change.
             */
            private boolean setStartNum(Integer sta){

                if(sta==null){
                    this.attributsNum.reset();
                    this.attributsNum.start = null;
                    return true;
                }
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
                        // After a removal the same index is read again and the count drops:
                        // numbers [1, 2, 7] with new start 3 remove index 0 twice and keep 7.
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

    /**
     * Mirror of setStartNum: null clears all numbers and stop; with no start the stop is stored
     * only while no taxon has numbers; a stop not above start is refused; otherwise numbers
     * outside start..stop are removed and stop is stored.
     */
    private boolean setStopNum (Integer stp)
        {
        if (stp == null)
            {
            attributsNum.reset ();
            attributsNum.stop = null;
            return true;
            }
        if (attributsNum.start == null)
            {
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
            if (stp.intValue ()<=attributsNum.start.intValue ())
                {
                return false;
                }
            else
                {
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
    /**
     * Predicts whether setStartNum(sta) would lose data: false when no taxon has numbers; true for
     * null and for a start not below stop; otherwise true as soon as one number falls outside
     * sta..stop. When stop is unset, this check itself empties all numbers and returns false.
     */
    private boolean willChangeStart(Integer sta)
        {
        boolean vide = true;

        for (int I=0; I<=attributsNum.listeTaxNum.size ()-1; I++) if (attributsNum.getNbNumValAt (I) != 0)
            {
            vide = false;
            I=attributsNum.listeTaxNum.size ()+1;
            }
        if (vide) return false;
        if (sta == null) return true;
        if (attributsNum.stop==null)
            {
            attributsNum.reset ();
            return false;
            }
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

    /**
     * Mirror of willChangeStart for the stop bound; when start is unset, this check also empties
     * all numbers and returns false.
     */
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
        if (attributsNum.start==null)
            {
            attributsNum.reset ();
            return false;
            }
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
     * Tells whether giving value val to numbers de..a for taxon tax would overwrite a different
     * existing value: with de 2, a 4, val 50 and an existing 3 valued 20, the result is true. Only
     * the first entry for the taxon is examined.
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
                return false;
                }
            }
        return false;
        }


    /**
     * Image lists of an answer; each method dereferences getAttributs, so the answer id must
     * exist.
     */
    private void addImageTemp(int id, String nom)
        {
        getAttributs (id).listeImagesTemp.addElement (nom);
        }

    private void addImage(int id, String nom)
        {
        getAttributs (id).listeImages.addElement (nom);
        }


    /**
     * Removes only the first entry with this name.
     */
    private void removeImageTemp(int id, String nom)
        {
        Attributs temp=getAttributs (id);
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


    /**
     * Stores the layout size chosen for the answer's page; see Attributs.currentMax.
     */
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
     * Builds a descriptor with one evidence entry per current taxon. At top level (no parent or no
     * parent evidences) each starts at 100 and unblocked; below a parent, a taxon whose parent
     * evidence is 0 starts at 0 and blocked, so it stays excluded down the tree.
     */
    private Descripteur(int i, String in, Descripteur p, Evidences ep)    
        {
        id=i;
        parent=p;
	// Copies the label; a null label throws a NullPointerException here.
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
      * Same as the other constructor, except taxon tax starts at evi instead of 100, unless it is
      * blocked by the parent.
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
     * Adds the taxon to every descendant (answers, numeric list, evidence at 100 unblocked); the
     * node itself is handled by the caller, as Structure.addTaxon does for top-level descriptors.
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
       * Removes the taxon from every descendant, leaving the node itself to the caller.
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


    /**
     * Passes this descriptor's evidences so the child starts blocked wherever this one has 0.
     */
    private void addImbrication(int i, String in)
        {
        imbrication.addElement (new Descripteur (i, in, this, lesEvidences));
        }


    private void addImbrication(int i, String in, int tax, int evi)
        {
        imbrication.addElement (new Descripteur (i, in, this, tax, evi, lesEvidences));
        }

    /**
     * Depth-first search of the whole subtree, children before the next sibling; null when the id
     * is not below this descriptor.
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


    /**
     * Position to id among direct children only.
     */
    private int getIdSousDescripteurAt(int at)
        {
        return imbrication.elementAt (at).id;
        }

    /**
     * Sibling to select after current is removed: next, else previous, else -1.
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
     * Id of the sibling just after current, or -1 when it is last or not a direct child.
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
     * Id of the sibling just before current, or -1 when it is first or not a direct child.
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
     * Works only among direct children; false when either id is not one of them.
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
        if (saveK==null  ||  saveL ==null)
            {
            return false;
            }

        imbrication.setElementAt (saveK, L);
        imbrication.setElementAt (saveL, K);
        return true;
        }



    /**
     * Insert-then-remove move among direct children; false when pos is outside 0..size.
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
        if (pos < 0  || pos > imbrication.size())
            {
            return false;
            }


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


    /**
     * Resets this descriptor's own evidences only; Structure.razEvidence visits every descriptor.
     */
    private void razEvidence()
        {
        lesEvidences.razEvidence ();
        }
    /**
     * Converts the evidence of every descendant from the current mode of unModeEvidence to mod,
     * recursing down the tree; the mode must still hold the old value, so this runs before
     * setMode.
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
     * Forces the taxon to 0 and blocked in every descendant, so the exclusion spreads down the
     * whole subtree.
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
     * Unblocks the taxon in direct children only; their value stays 0 until edited, and deeper
     * levels stay blocked.
     */
    private void debloqueEviFromParent(int tax)
        {
        for (int I=0; I<=imbrication.size ()-1; I++)
            {
            imbrication.elementAt (I).lesEvidences.setBloquer (tax, false);
            }
        }

    /**
     * Removes the first descriptor with this id in the subtree, together with all its own
     * sub-descriptors; returns whether one was found.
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
     * Validation is kept only for a sub-descriptor whose parent is unique, multiple or numeric;
     * for other parents the call has no effect. The list is created on first use.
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

    /**
     * Removes only the first matching entry; no effect on top-level descriptors or an empty list.
     */
    private void removeValidation(int val)
        {
        if (parent!=null  &&  validationId !=null)
            {
            for (int I=0; I<=validationId.size ()-1; I++)
                {
                if (validationId.elementAt (I) == val)
                    {
                    validationId.removeElementAt (I);
                    return;
                    }
                }
            }
        }

        /**
         * Drops every validation number below min; I-- makes the loop read the element that
         * shifted into the freed slot.
         */
        private void removeValidationFromMin(int min)
            {
            if (validationId!=null)
                {
                for (int I=0; I<=validationId.size ()-1; I++)
                    {
                    if (validationId.elementAt (I) < min)
                        {
                        validationId.removeElementAt (I);
                        I--;
                        }
                    }
                }
            }

        /**
         * Drops every validation number above max, with the same index step back.
         */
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
     * Predicts whether removeValidationFromMin would drop something; a null min means the bound is
     * being cleared, so any validation at all counts.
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
     * Predicts whether removeValidationFromMax would drop something; a null max counts any
     * validation.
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
   
    	/**
    	 * Writes one descriptor block: General (type, mode, new id, new parent, difficulty,
    	 * label), then Validation, Evidence and Reponse. Pending images are written and committed
    	 * along the way. Returns the names of all answer images it wrote into the block, so
    	 * saveProject keeps those files. Must run after savePrefSizeImageDes has set each answer's
    	 * currentMax.
    	 */
    	private Vector<String> saveDescripteur(PrintStream p, Arbre arb, Branche brc, File dirImage)
    	{	
    		Vector<String> allImage=new Vector<String>(0,1);
    				
    		File pref=new File(dirFichier.getPath() + File.separator + nomProject + File.separator + FenetreCreation.dirPref);
    		   		
    		// Saved number of this descriptor from the renumbering table.
    		int newIdDes=arb.getFeuilleNew(id);
    		
    		int parentId=-1;
    		// Stays -1 for a top-level descriptor, which maps to a saved parent of -1.
    		if (parent!=null) parentId=parent.id;
    		p.println("/Object");
    		
    		p.println("/General");
    		

    		// Type codes become words; loadObject maps aucun back to 5, multiple to 2, unique to 1
    		// and numerique to 3.
    		if (laListeAttributs.type==5)
    		{
    		  p.println("/Type"+"$"+"aucun"+"$"+"Type/");
    		}
    		else
    			if (laListeAttributs.type==2)
    			{
    				p.println("/Type"+"$"+"multiple"+"$"+"Type/");
    			}
    			else
    				if (laListeAttributs.type==1)
    				{
    					p.println("/Type"+"$"+"unique"+"$"+"Type/");
    				}
    				else
    					if (laListeAttributs.type==3)
    					{
    						p.println("/Type"+"$"+"numerique"+"$"+"Type/");
    					}
    		
    		// Mode codes become words: 8 aucun, 7 binaire, 6 notation.
    		if (laListeAttributs.mode==8)
    		{
    		  p.println("/Mode"+"$"+"aucun"+"$"+"Mode/");
    		}
    		else
    			if (laListeAttributs.mode==7)
    			{
    				p.println("/Mode"+"$"+"binaire"+"$"+"Mode/");
    			}
    			else
    				if (laListeAttributs.mode==6)
    				{  			
    					p.println("/Mode"+"$"+"notation"+"$"+"Mode/");
    				}   	
    		
    		
    		p.println("/Id"+"$"+newIdDes+"$"+"Id/"+"$"+""+"/Parent"+"$"+arb.getFeuilleNew(parentId)+"$"+"Parent/"+"$"+""+"/Difficultee"+"$"+difficultee+"$"+"Difficultee/"+"$"+""+"/Text"+"$"+intitule+"$"+"Text/");
    		
    		p.println("General/");
    		
    		   		
    		p.println("/Validation");
    		
    		// List-type parents have validations naming their answers, which are renumbered
    		// through the table; numeric parents store plain numbers written as they are. All
    		// values go on one line, each followed by a dollar sign. Other parents write an empty
    		// section.
    		if (parent!=null)
    		{
    			if (parent.laListeAttributs.type==2||parent.laListeAttributs.type==1)
    			{			
    				if (validationId!=null)
    	    		{
    		    		for(int J=0;J<=validationId.size()-1;J++)
    		    		{	 
    		    			p.print(arb.getNewRepAtOldDes(parentId,validationId.elementAt(J))+"$");
    		    			
    		    		}   	
    		    		p.println();
    	    		}		
    			}
    			else
    				if (parent.laListeAttributs.type==3)
    				{
    					if (validationId!=null)
    		    		{
    		    			for(int J=0;J<=validationId.size()-1;J++)
    			    		{	 
    			    			p.print((validationId.elementAt(J))+"$");
    			    		}   	
    			    		p.println();
    		    		}	
    				}
    		}
    		
    		p.println("Validation/");
    		
    		
    		p.println("/Evidence");

    		// One Id/Valeur pair per evidence entry, with the taxon renumbered, all on one line.
    		for (int J=0;J<=lesEvidences.listeTaxEvi.size()-1;J++)
    		{
    			p.print("/Id"+"$"+brc.getNoeudNew(lesEvidences.getTaxAt(J))+"$"+"Id/"+"$"+""+"/Valeur"+"$"+lesEvidences.getValeurAt(J)+"$"+"Valeur/"+"$"+"");
    			  		
    		}
    		p.println();
    		   		
    		p.println("Evidence/");		
    		
    		
    		p.println("/Reponse");
    		
    		// Answer blocks exist for list types and for type 5.
    		if (laListeAttributs.type==2||laListeAttributs.type==1||laListeAttributs.type==5)
    		{
    			  		
    			for(int J=0;J<=laListeAttributs.listeRep.size()-1;J++)
        		{
        			p.println("/Object");

        			p.println("/General");        			
        			int oldId=laListeAttributs.getIdAt(J);
        			int newId=arb.getNewRepAtNewDes(newIdDes,oldId);
        			
        			p.println("/Id"+"$"+newId+"$"+"Id/"+"$"+""+"/Text"+"$"+laListeAttributs.getIntituleAt(J)+"$"+"Text/");
        			p.println("General/");
             			
        			p.println("/Image");
        			        			
        			String nom=null;
        			
        			int idRep=laListeAttributs.getIdAt(J);
        			
        			ImageNom temp=null;
        			boolean b;
        			
        			// Images are handled only when the Images folder exists. A committed image is
        			// listed if its file is there; if a session copy is also cached, it is
        			// rewritten (into the encryption batch, or as PNG) and dropped from the
        			// pending list. The name is listed only when that write succeeded.
        			if (dirImage.isDirectory())
        			{
        				for(int K=0;K<=laListeAttributs.getNbImage(idRep)-1;K++)
        				{
        					nom=laListeAttributs.getImageAt(idRep,K);
        					if (nom!=null&&new File(dirImage.getPath()+File.separator+nom).isFile())
        					{
        						b=true;
        						temp=leTempImage.getImage(nom);
    		    				if (temp!=null)
    		    				{
    		    					if (General.cryptage)
    		    					{
    		    						unCryptageImage.addImage(temp.im,temp.nom);
    		    					}
    		    					else
    		    					{
    		    						b=Structure.copier(temp.im,dirImage,temp.nom);
    		    					}
    		    					
    		    					if (b)
    		    					{
    		    						laListeAttributs.removeImageTemp(idRep,nom);
    		    					}
    		    				}
    		    				
    		    				if (b)
    		    				{
    		    					p.println("/Object");
    		    					p.println(nom);
    		    					allImage.addElement(nom);
    		    					
    		    					p.println("Object/");	
    		    				}
        					}
        					
        				}
        				
        				// Pending images that are cached are written and then moved from the
        				// pending list to the committed list of the answer.
        				for(int K=0;K<=laListeAttributs.getNbImageTemp(idRep)-1;K++)
        				{
        					nom=laListeAttributs.getImageTempAt(idRep,K);
        					if (nom!=null)
        					{
        						temp=leTempImage.getImage(nom);
        						if (temp!=null)
        						{
        							
									b=true;
									if (General.cryptage)
	    	    					{
	    	    						unCryptageImage.addImage(temp.im,temp.nom);
	    	    					}
	    	    					else
	    	    					{
	    	    						b=Structure.copier(temp.im,dirImage,temp.nom);
	    	    					}
									
	    	    					if (b)
		    	    				{
		    	    					p.println("/Object");
		    	    					laListeAttributs.addImage(idRep, nom);
		    	    					laListeAttributs.removeImageTemp(idRep, nom);
		    	    					// the temporary list shrank, so the same index is read again
		    	    					K=K-1;
		    	    					
		    	    					p.println(nom);
		    	    					
		    	    					allImage.addElement(nom);
		    	    					p.println("Object/");
		    	    				}
	    	    					
        						}
        						
        					}
        				}
        				// Hands the full-size images gathered for this answer to CryptageImage
        				// with true; thumbnails below are handed over with false.
        				if (General.cryptage) unCryptageImage.crypterImages(true);
        			}
        			
        			
        			// Layout size for this answer's page. If savePrefSizeImageDes did not assign
        			// one, it is -1 and none of the lookups below match.
        			int max=laListeAttributs.getCurrentMax(oldId);
        			
      			    ImageNom im=null;
      			    ImageNomCry imCry=null;
        			for(int K=0;K<=laListeAttributs.getNbImage(idRep)-1;K++)
    				{
    					nom=laListeAttributs.getImageAt(idRep,K);
    					
    					// A thumbnail built in this session moves into the persistent cache, is
    					// marked as written, and is stored under the layout digit followed by the
    					// image name, for example 4leaf.png for layout 4.
    					if (leTempPrefSizeImage.isImage(nom,max))
    					{
    						im=leTempPrefSizeImage.getImage(nom,max);
    						
    						leInitialSizeImage.addImage(nom,max);
    						lePrefSizeImage.addImage(im.im,nom,max,im.alwaysSizeMax,false);
    						
    						if (General.cryptage)
    						{
    							unCryptageImage.addImage(im.im,String.valueOf(max)+nom);
    						}
    						else
    						{
    							Structure.copier(im.im,pref,String.valueOf(max)+nom);
    						}
    						
    					}
    					else
    						if (lePrefSizeImage.isImage(nom,max)&&!leInitialSizeImage.isImage(nom,max))
    						{
    							// A thumbnail already in the persistent cache but not yet written
    							// in this save is written once; entries added without encryption
    							// go to the encryption batch when encryption is on, others are
    							// written as PNG.
    							imCry=lePrefSizeImage.getImage(nom,max);
    							
    							leInitialSizeImage.addImage(nom,max);
    							
    							if (General.cryptage)
    							{
    								
    								if (!imCry.crypte)
    								{
    									unCryptageImage.addImage(imCry.im,String.valueOf(max)+nom);
    									
    								}
    								else
    								{
    									Structure.copier(imCry.im,pref,String.valueOf(max)+nom);
    								}
    							}
    							else
    							{
    								Structure.copier(imCry.im,pref,String.valueOf(max)+nom);
    							}
    							
    						}
    						
    				}
        			
        			if (General.cryptage) unCryptageImage.crypterImages(false);
        			
        			
        			p.println("Image/");
        			
        			p.println("/Liste");
        			
        			// One Id/Valeur pair per taxon with the taxon renumbered, all on one line.
        			for(int K=0;K<=laListeAttributs.getNbTaxRepAt(J)-1;K++)
                	{
                		p.print("/Id"+"$"+(brc.getNoeudNew(laListeAttributs.getTaxAtListeRepAt(J,K)))+"$"+"Id/"+"$"+""+"/Valeur"+"$"+laListeAttributs.getValeurAtListeRepAt(J,K)+"$"+"Valeur/"+"$"+"");	
                	}
        			p.println();
        			
        			p.println("Liste/");
        			p.println("Object/");   			
        		}
    			
    		}
    		else
    			if (laListeAttributs.type==3)
    			{
    				// A numeric descriptor writes its bounds (a null bound becomes the text
    				// "null", which loadReponsesNum recognises), then one block per taxon with its
    				// number/value pairs.
    				p.println("/General");
            		p.println("/Start"+"$"+laListeAttributs.attributsNum.start+"$"+"Start/");
            		p.println("/Stop"+"$"+laListeAttributs.attributsNum.stop+"$"+"Stop/");	
            		p.println("General/");
            		
        			for(int I=0;I<=laListeAttributs.attributsNum.listeTaxNum.size()-1;I++)
        			{
        				p.println("/Object");
        				
        				p.println("/Id"+"$"+(brc.getNoeudNew(laListeAttributs.attributsNum.getTaxAt(I)))+"$"+"Id/"+"$"+"");

        				p.println("/Liste");
        			  	
        				for (int J=0;J<=laListeAttributs.attributsNum.getNbNumValAt(I)-1;J++)
      					{
        					p.print("/Numero"+"$"+laListeAttributs.attributsNum.getNumeroAtAt(I,J)+"$"+"Numero/"+"$"+""+"/Valeur"+"$"+laListeAttributs.attributsNum.getValeurAtAt(I,J)+"$"+"Valeur/"+"$"+"");	
      					}
        				p.println();
        				
        				p.println("Liste/");
        				
        				
        				p.println("Object/");
        				
        			}
    			
    			}
    			
    		p.println("Reponse/");
    		   		 		    	
    		p.println("Object/");
    		
    		return allImage;
    	}
    	    	
    	/**
    	 * Records this descriptor under its new number and numbers its answers 0, 1, 2 in list
    	 * order.
    	 */
    	private void addFeuille(Arbre arb, int nDes)
    	{
    		arb.addFeuille(id, nDes);
    		int nRep=0;
    		for(int J=0;J<=laListeAttributs.listeRep.size()-1;J++)
    		{
    			arb.addRepAtNewId(nDes,laListeAttributs.getIdAt(J),nRep);
    			nRep++;
    		}
    	}
    	
    	/**
    	 * True for a sub-descriptor with no validation at all; top-level descriptors never need
    	 * one.
    	 */
    	private boolean isValidationNull()
    	{
    		if (parent==null) return false;
    		if (validationId==null) return true;
    		if (validationId.size()==0) return true;
    		return false;
    	}
    		
    	/**
    	 * True when every option of the parent is validated, so the condition excludes nothing.
    	 * For list-type parents (including type 5) the count must equal the number of answers; for
    	 * a numeric parent with bounds 1..4 it must be 4.
    	 */
    	private boolean isValidationAllChecked()
    	{
    		if (parent==null) return false;
    		if (validationId==null) return false;
    		if (validationId.size()==0) return false;
    		 		 		
    		int type=parent.laListeAttributs.type;
    		
    		if (type==5||type==2||type==1)
    		{
    			if(parent.laListeAttributs.listeRep.size()==validationId.size())
    				return true;
    			else
    				return false;
    		}
    		else
    			if (type==3)
    			{
    				Integer min=parent.laListeAttributs.attributsNum.start;
    				Integer max=parent.laListeAttributs.attributsNum.stop;
    				
    				if (min==null||max==null) return false;
    				
    				if (max-min+1==validationId.size())
    					return true;
    				else
    				    return false; 
    			}
    			else
    			{
    				return false;
    			}
    		
    	}
    	
    	/**
    	 * True for type 5, and for list types whose mode is 8; numeric descriptors never count as
    	 * having no mode.
    	 */
    	private boolean isModeTypeAucun()
    	{
    		if (laListeAttributs.type==5)
    				return true;
    			else
    					if (laListeAttributs.type==3)
    			        return false;
    				  else
    					if (laListeAttributs.mode==8)
    						return true;
    					else
    		  				return false;
    	}
    	
    	/**
    	 * Numeric descriptors lack answers when either bound is unset; other types when the answer
    	 * list is empty.
    	 */
    	private boolean isAttributsAucun()
    	{
    		if (laListeAttributs.type==3)
    		{
    			if (laListeAttributs.attributsNum.start!=null&&laListeAttributs.attributsNum.stop!=null)
    				return false;
    			else
    				return true;
    		}
    		else
    		{
    			if (laListeAttributs.listeRep.size()==0)
    				return true;
    			else
    				return false;
	
    		}
    	}
    	
    	/**
    	 * True for a non-numeric descriptor with exactly one answer.
    	 */
    	private boolean isAttributsUn()
    	{
    		if (laListeAttributs.type==3)
    		{
    			return false;
    		}
    		else
    		{
    			if (laListeAttributs.listeRep.size()==1)
    				return true;
    			else
    				return false;
	
    		}
    	}
    	
    	private boolean isTaxAttributsAllNull(int tax)
    	{		
    		return laListeAttributs.isTaxAttributsAllNull(tax);
    	}
    	
    	private boolean isTaxAttributsAllChecked(int tax)
    	{
    		return laListeAttributs.isTaxAttributsAllChecked(tax);
    	}

    	/**
    	 * Numbers the subtree in pre-order: each child gets the next number, then its own
    	 * descendants, and the next free number is returned. With roots A (children B, C) and D,
    	 * the numbers are A 0, B 1, C 2, D 3.
    	 */
    	private int creerCorrespondance(Arbre arb,int nDesStart)
    	{
    		for(int I=0;I<=imbrication.size()-1;I++)
    		{
    			imbrication.elementAt(I).addFeuille(arb,nDesStart);
    			nDesStart++;
    			nDesStart=imbrication.elementAt(I).creerCorrespondance(arb,nDesStart);
    		}
    		
    		return nDesStart;
    	}
    	
    	/**
    	 * Appends the subtree in the same pre-order as creerCorrespondance, so descriptors are
    	 * saved in the order of their new numbers and each parent is written before its children.
    	 * On load, appendDescripteur and addSousDescripteur hand out ids in that same order, which
    	 * is why loadObject can require the returned id to equal the saved one.
    	 */
    	private Vector<Descripteur> ListerDescripteur(Vector<Descripteur> allDes)
    	{
    		for(int I=0;I<=imbrication.size()-1;I++)
    		{
    			allDes.addElement(imbrication.elementAt(I));
    			allDes=imbrication.elementAt(I).ListerDescripteur(allDes);
    		}
    		
    		return allDes;
    	}
    	
    	/**
    	 * Counts answers whose label is shared with another answer: a group of k equal labels adds
    	 * k. Labels a, b, a, a give 3. nePasFaire marks entries already counted so they do not
    	 * start a group of their own.
    	 */
    	private int getNbAttributsSameNom()
    	{
    		boolean nePasFaire[]=null;
    		
    		nePasFaire=new boolean[laListeAttributs.listeRep.size()];
    		
    		String nom=null;
    		
    		int nb=0;
    		int nbTot=0;
    		for(int I=0;I<=laListeAttributs.listeRep.size()-1;I++)
    		{
    			nePasFaire[I]=false;
    		}
    		for(int I=0;I<=laListeAttributs.listeRep.size()-2;I++)
    		{
    			nb=0;
    			nom=laListeAttributs.getIntituleAt(I);
    			if (!nePasFaire[I])
    			{
        			for(int J=I+1;J<=laListeAttributs.listeRep.size()-1;J++)
        			{
        				if (nom.equals(laListeAttributs.getIntituleAt(J)))
        				{
        					// the first duplicate counts both entries
        					if (nb==0) nb=nb+2;
        					else nb++;
        					
        					nePasFaire[J]=true;
        				}
        			}
    			}
    			nbTot=nbTot+nb;
    		}
    		
    		return nbTot;
    	}
    	
    	/**
    	 * Keeps the mode's counter of set difficulties right: it rises when a level is set on a
    	 * descriptor that had none and falls when a level is cleared.
    	 */
    	private void setDifficultee(int dif)
    	{
    		if (difficultee==-1&&dif!=-1)
    		{
    			unModeDifficil.incNbDiff();
    		}
    		else
    			if (difficultee!=-1&&dif==-1)
    			{
    				unModeDifficil.decNbDiff();
    			}
    		
    		difficultee=dif;
    	}
    	
    	/**
    	 * Adds a node for this descriptor to trieDiff and returns its evaluation: difficultee+1
    	 * for a leaf, otherwise the mean of that and the average of the children's evaluations. A
    	 * node at level 0 (1) whose children evaluate to 3 and 1 gets (1+2)/2 = 1.5. Children are
    	 * added to this node's own suite list.
    	 */
    	private double setDifEval(Vector<TriDiff> trieDiff)
    	{
    		
    		double currentDifEval=difficultee+1;
    	    double totalFreres=0;
    		
    		
    		// The evaluation is filled in at the end, once the children are known.
    		TriDiff temp=new TriDiff(id,difficultee,-1);
    		
    		trieDiff.addElement(temp);
    		
    		if (imbrication.size()!=0)
    		{
    		
    	    	for(int I=0;I<=imbrication.size()-1;I++)
        		{
        			totalFreres=totalFreres+imbrication.elementAt(I).setDifEval(temp.suite);
        		}
        		
        		// average of the children, then averaged with this node
        		totalFreres=totalFreres/imbrication.size();
        		
        		currentDifEval=(currentDifEval+totalFreres)/2;
    		}
        
    		temp.diffEval=currentDifEval;
    		
    		
        	return currentDifEval;
    		
    	}
}
	
	/**
	 * Node of the difficulty ordering built by creerTrieDiff: the descriptor id, its level, its
	 * evaluation and its sub-descriptors as children.
	 */
	public class TriDiff
	{
		private int id=-1;
		private int diff=-1;
		private double diffEval=-1;
		private Vector<TriDiff> suite=null;
		
		public TriDiff(int i,int d,double de)
		{
			id=i;
			diff=d;
			diffEval=de;
			suite=new Vector<TriDiff>(0,1);
		}
		
		public int getId()
		{
			return id;
		}
		
		public Vector<TriDiff> getSuite()
		{
			return suite;
		}
	}
    
    
    /**
     * Projects live under the Fichiers folder of the working directory. initLangue runs before the
     * name is chosen, so a null name takes the French default.
     */
    public Structure(String nc)
	{
		dirFichier=new File(System.getProperty("user.dir") + File.separator + "Fichiers");
		
		langue=1;
		initLangue();

		if (nc!=null)
		{
			nomProject=nc;
		}
		else
		{
			nomProject=defaultNomProject;
		}
		
		lesTaxons=new Taxons();
		unModeEvidence=new ModeEvidence(0);
		unModeDifficil=new ModeDifficil(0);
		
		laStructure=new Vector<Descripteur>(0,1);
		
		incDes=0;
		currentSelected=-1;
		currentTax=-1;
		saved=true;
		performedSave=false;
		menuBarHeight=0;
		
		leTempPrefSizeImage=new TempPrefSizeImage();
		lePrefSizeImage=new PrefSizeImage();
		leInitialSizeImage=new InitialSizeImage();
		
		leTempImage=new TempImage();		
		dec=new ImageDecodeur();
		leOptionFich=new OptionFichGeneral();
		leOptionFichTemp=new OptionFichTemp();
		leOptionFichTempTaxRep=new OptionFichTemp();
		// The encryption helper is given this Structure.
		unCryptageImage=new CryptageImage(this);
		
	}
	
	/**
	 * Sets the default project name for languages 1 to 4; any other value keeps the previous
	 * default.
	 */
	private void initLangue()
	{
		if (langue==1)
		{
			defaultNomProject="Nouveau projet";
		}
		else
			if (langue==2)
			{
			  defaultNomProject="New project";
			}
			else
				if (langue==3)
				{
				  defaultNomProject="Neues Projekt";
				}
				else
					if (langue==4)
					{
					  defaultNomProject="Nuovo progetto";
					}
	}
	
	public File getDirFichier()
	{
		return dirFichier;
	}
	
	/**
	 * Renames the project; the project folder name is built from nomProject, so paths used by
	 * later saves change with it.
	 */
	public void setNom(String n)
	{
		nomProject=n;
		saved=false;
	}
	
	public String getNom()
	{
		return nomProject;
	}
	
	public void setSaved(boolean b)
	{
		saved=b;
	}
	
	public boolean getSaved()
	{
		return saved;
	}
	
	public void setPerformedSave(boolean b)
	{
		performedSave=b;
	}
	
	public boolean getPerformedSave()
	{
		return performedSave;
	}
	
	/**
	 * Only refreshes the default name; the current project name is not touched.
	 */
	public void setLangue(int l)
	{
		if (l!=langue)
		{
			langue=l;
			initLangue();
		}
	}
	
	public int getLangue()
	{
		return langue;
	}

	public int getNbDesPrim()
	{
		return laStructure.size();
	}
	
	public TempPrefSizeImage getTempPrefSizeImage()
	{
		return leTempPrefSizeImage;
	}
	
	public PrefSizeImage getPrefSizeImage()
	{
		return lePrefSizeImage;
	}
	
	public TempImage getTempImage()
	{
		return leTempImage;
	}
	
	public OptionFichGeneral getOptionFichGeneral()
	{
		return leOptionFich;
	}
	
	public OptionFichTemp getOptionFichTempGeneral()
	{
		return leOptionFichTemp;
	}
	
	public OptionFichTemp getOptionFichTempTaxRep()
	{
		return leOptionFichTempTaxRep;
	}
	
	public CryptageImage getCryptageImage()
	{
		return unCryptageImage;
	}
	
	/**
	 * Registers the taxon, then adds it to every top-level descriptor (answers at 0, numeric
	 * entry, evidence 100 unblocked) and through addTaxon to all descendants.
	 */
	public int addTaxon(String nom)
	{
		int idTax=lesTaxons.addTaxon(nom);
		
		for (int I=0;I<=laStructure.size()-1;I++)
		{
			laStructure.elementAt(I).laListeAttributs.addTaxon(idTax);
			laStructure.elementAt(I).lesEvidences.addEvidence(idTax,100,false);
			laStructure.elementAt(I).addTaxon(idTax);
	    }
		
		saved=false;
		
		return idTax;
	}
	
	/**
	 * Removes the taxon from the list and from every descriptor's answers, numeric entries and
	 * evidence, at all levels.
	 */
	public void removeTaxon(int id)
	{
		lesTaxons.removeTaxon(id);
		
		for (int I=0;I<=laStructure.size()-1;I++)
		{
			laStructure.elementAt(I).laListeAttributs.removeTaxon(id);
			laStructure.elementAt(I).lesEvidences.removeEvidence(id);
			laStructure.elementAt(I).removeTaxon(id);
	    }
		
		saved=false;
	}
	
	public int getNbTaxon()
	{
		return lesTaxons.liste.size();
	}
	
	/**
	 * Uses getTaxon, so it accepts any id still present whatever its position.
	 */
	public boolean isTaxon(int id)
	{
		if (lesTaxons.getTaxon(id)!=null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	
	public void setIntituleTaxon(int idTax,String in)
	{
		lesTaxons.setIntitule(idTax,in);
		saved=false;
	}
	
	public String getIntituleTaxonsAt(int at)
	{
		return lesTaxons.getNomAt(at);
	}
	
	public String getIntituleTaxons(int id)
	{
		return lesTaxons.getIntitule(id);
	}
	
	public int getIdTaxonsAt(int at)
	{
		return lesTaxons.getIdAt(at);
	}
	
	public void setTextTaxon(int id,String txt)
	{
		lesTaxons.setText(id,txt);
		saved=false;
	}
	
	public String getTextTaxon(int id)
	{
		return lesTaxons.getText(id);
	}
	
	public int getUPIdTaxon(int current)
	{
		return lesTaxons.getUPId(current);
	}
	
	public int getDownIdTaxon(int current)
	{
		return lesTaxons.getDownId(current);
	}
	
	public int getNextIdTaxon(int current)
	{
		return lesTaxons.getNextId(current);
	}
	
	public void setTaxSelectionne(int tax)
	{
		currentTax=tax;
	}
	
	public void deSelectionnerTax()
	{
		currentTax=-1;
	}
	
	public int getSelectionneTax()
	{
		return currentTax;
	}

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
     * Marks the project unsaved only when at least one link was reset.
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
     * Creates a top-level descriptor with all evidence at 100 and returns its id.
     */
    public int appendDescripteur(String in) {
        laStructure.addElement(new Descripteur(incDes, in, null, null));
        incDes++;
        saved = false;
        return incDes - 1;
    }

    /**
     * Depth-first search over the whole forest; null when the id is unknown, which most callers
     * dereference at once.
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

    /**
     * Information about the parent of descriptor id; a top-level descriptor gets -1, -1, -1 and
     * null.
     */
    public InfoSelectionDes getInfoSelectionDes(int id) {
        Descripteur unDescripteur = getDescripteur(id).parent;
        if (unDescripteur != null) {
            return new InfoSelectionDes(unDescripteur.id, unDescripteur.laListeAttributs.type,
                    unDescripteur.laListeAttributs.listeRep.size(), unDescripteur.intitule);
        }
        return new InfoSelectionDes(-1, -1, -1, null);
    }

    /**
     * The new sub-descriptor inherits blocked evidence from parent id, which must exist.
     */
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

    /**
     * Removes a descriptor and its whole subtree at any depth; false when the id is unknown.
     */
    public boolean removeDescripteur(int id) {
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

    /**
     * Top-level descriptors are compared directly; a nested one is answered by its own parent
     * among its siblings. The search stops at the first top-level whose subtree contains current.
     */
    public int getUPIdDescripteur(int current) {
        for (int I = 0; I <= laStructure.size() - 1; I++) {
            if (laStructure.elementAt(I).id == current) {
                if (I <= laStructure.size() - 2) {
                    return laStructure.elementAt(I + 1).id;
                }
                return -1;
            }
            Descripteur unSousDescripteur = laStructure.elementAt(I).getImbrication(current);
            if (unSousDescripteur != null) {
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
     * For a nested descriptor without siblings, its parent is returned so the selection stays
     * nearby.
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

    /**
     * Two top-level descriptors are swapped in laStructure; otherwise both must share the same
     * parent. Ids must exist, since a missing one is dereferenced.
     */
    public boolean swapDescripteur(int des1, int des2) {

        int K = -1;
        Descripteur saveK = null;
        int L = -1;
        Descripteur saveL = null;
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
            laStructure.setElementAt(saveK, L);
            laStructure.setElementAt(saveL, K);
            saved = false;
            return true;
        } else {
            saveK = getDescripteur(des1);
            saveL = getDescripteur(des2);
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

    /**
     * Top-level descriptors move in laStructure with the insert-then-remove pattern; a nested one
     * moves among its siblings. A descriptor that is neither top-level nor found makes
     * getDescripteur return null, which is dereferenced.
     */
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
            if (pos < 0 || pos > laStructure.size()) {
                return false;
            }
            laStructure.add(pos, saveK);
            if (pos > K) {
                laStructure.remove(K);
            } else {
                laStructure.remove(K + 1);
            }
            saved = false;
            return true;
        } else {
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

    /**
     * All descriptors in pre-order, the same order saveProject writes them.
     */
    public Vector<Descripteur> getAllDescripteur() {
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

    public void setDesSelectionne(int id) {
        currentSelected = id;
    }

    public void deSelectionnerDes() {
        currentSelected = -1;
    }

    public int getSelectionneDes() {
        return currentSelected;
    }

    /**
     * Returns the descriptor's own list (null when none), not a copy.
     */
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

    /**
     * Clears the whole validation list of the descriptor.
     */
    public void delValidation(int id) {
        getDescripteur(id).validationId = null;
        saved = false;
    }

    /**
     * For a numeric descriptor, clears the validation of every direct child, since those
     * validations name numbers of this descriptor.
     */
    public void delValidationFrom(int id) {
        Descripteur unDescripteur = getDescripteur(id);
        if (unDescripteur != null) {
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
     * Applies a new lower bound of numeric descriptor id to its direct children's validations.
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

    /**
     * Applies a new upper bound of numeric descriptor id to its direct children's validations.
     */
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
     * True when a direct child of numeric descriptor id would lose a validation under the new
     * lower bound.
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

    /**
     * Image methods of answer id inside descriptor idDes; both ids must exist.
     */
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

    /**
     * Returns -1 for a numeric descriptor, though saved is still set to false.
     */
    public int addAttributs(int idDes, String in) {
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

    /**
     * -1.0 when the taxon is unknown for this answer.
     */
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

    /**
     * Even share for a taxon among its selected answers plus plus more: with 3 answers already
     * nonzero and plus 1, each gets 100/4 = 25.
     */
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

    /**
     * Setting the type clears values as described in ListeAttributs.setType.
     */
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
        // allChemin holds the ids from the top-level ancestor down to idDes.
        Vector<Integer> allChemin = new Vector<Integer>(0, 1);
        Descripteur currentDes = null;
        Descripteur temp = getDescripteur(idDes).parent;

        allChemin.addElement(idDes);
        while (temp != null) {
            allChemin.add(0, temp.id);
            temp = temp.parent;
        }

        // A top-level descriptor is always valid for every taxon.
        if (allChemin.size() == 1) {
            return 0;
        } else {
            // Checks each node on the path below the root. A missing validation gives 2 at the
            // target itself and 1 at an ancestor. The validation is met when the taxon has a
            // nonzero value on at least one validated parent answer, or for a numeric parent when
            // it has one of the validated numbers. A failure gives 3 at the target and 1 above,
            // and a parent of another type gives -1. Example: R unique, child C validated on
            // answer 2, taxon T at 0 on answer 2 gives 3 for C.
            for (int I = 1; I <= allChemin.size() - 1; I++) {
                currentDes = getDescripteur(allChemin.elementAt(I));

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

                if (currentDes.parent.laListeAttributs.type == 2 || currentDes.parent.laListeAttributs.type == 1) {
                    int J = 0;
                    boolean valide = false;

                    for (J = 0; J <= currentDes.validationId.size() - 1; J++) {
                        if (currentDes.parent.laListeAttributs.getAttributs(currentDes.validationId.elementAt(J)).getValeurAtTax(idTax) != 0) {
                            valide = true;
                            // Setting J past the end leaves the loop on the first match.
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

    /**
     * Saved flag changes only when the new bound was accepted.
     */
    public boolean setStartNum(int idDes, Integer n) {
        if (getDescripteur(idDes).laListeAttributs.setStartNum(n)) {
            saved = false;
            return true;
        } else {
            return false;
        }
    } // Les option du fichier et de la clef

	public boolean setStopNum(int idDes, Integer n) {
		if (getDescripteur(idDes).laListeAttributs.setStopNum(n)) {
			saved = false;
			return true;
		}
		return false;
	}

	public boolean willChangeStart(int idDes, Integer n) {
		return getDescripteur(idDes).laListeAttributs.willChangeStart(n);
	}
	
	public boolean willChangeStop(int idDes, Integer n) {
		return getDescripteur(idDes).laListeAttributs.willChangeStop(n);
	}
	
	public boolean willChangeNumPlage(int idDes, int tax, int de, int a, int val) {
		return getDescripteur(idDes).laListeAttributs.willChangeNumPlage(tax, de, a, val);
	}
	
	public boolean isNumeroValAtTaxAtDes(int idDes, int tax, int n) {
		return getDescripteur(idDes).laListeAttributs.attributsNum.isNumeroValAtTax(tax, n);		
	}

	public Integer getValeurAtTaxAtDesAtNum(int idDes, int tax, int n)
	{ return getDescripteur(idDes).laListeAttributs.attributsNum.getValeurAtTaxAtNum(tax, n); }

	public void addNumeroValAtTaxAtDes(int idDes, int tax, int n, int v)
	{ getDescripteur(idDes).laListeAttributs.attributsNum.addNumeroValAtTax(tax, n, v);
	  saved = false; }

	public int getNbNumValAtTaxAtDes(int idDes, int tax)
	{ return getDescripteur(idDes).laListeAttributs.attributsNum.getNbNumValAtTax(tax); }

	public int getNumeroAtTaxAtDesAt(int idDes, int tax, int at)
	{ return getDescripteur(idDes).laListeAttributs.attributsNum.getNumeroAtTaxAt(tax, at); }

	public int getValeurAtTaxAtDesAt(int idDes, int tax, int at)
	{ return getDescripteur(idDes).laListeAttributs.attributsNum.getValeurAtTaxAt(tax, at); }

	public void removeNumeroValAtTaxAtDesAtNum(int idDes, int tax, int n)
	{ getDescripteur(idDes).laListeAttributs.attributsNum.removeNumValAtTax(tax, n);
	  saved = false; }

	public void removeAllAtTaxAtDes(int idDes, int tax)
	{ getDescripteur(idDes).laListeAttributs.attributsNum.removeAllAtTax(tax);
	  saved = false; }

	public void modifValeurAtTaxAtDesAtNum(int idDes, int tax, int n, int v)
	{ getDescripteur(idDes).laListeAttributs.attributsNum.modifValeurAtTaxAtNum(tax, n, v);
	  saved = false; }

	public void createGroupeNum(int idDes)
	{ getDescripteur(idDes).laListeAttributs.attributsNum.createGroupesNum();  }

	public GroupesNum getGroupeNum(int idDes, int tax)
	{ return getDescripteur(idDes).laListeAttributs.attributsNum.getGroupesNum(tax); }

	
	/**
	 * Blocked entries are left alone. A nonzero value unblocks the direct children for that taxon;
	 * a 0 here does not block them, which setEvidenceNullFromParent does. The taxon must have an
	 * entry, since getBloquer's null result is unboxed.
	 */
	public void setEvidence(int idDes, int tax, int evi) {
		Descripteur unDescripteur = getDescripteur(idDes);
		if (!unDescripteur.lesEvidences.getBloquer(tax)) {
			unDescripteur.lesEvidences.setEvidence(tax, evi);
			if (evi != 0) unDescripteur.debloqueEviFromParent(tax);
			saved = false;
		}
	}

	/**
	 * Spreads a zero only when the descriptor's own evidence for the taxon is already 0.
	 */
	public void setEvidenceNullFromParent(int idDes, int tax) {
		Descripteur unDescripteur = getDescripteur(idDes);
		if (unDescripteur.lesEvidences.getEvidence(tax) == 0) unDescripteur.setEvidenceNullFromParent(tax);
	}
	
	public int getEvidence(int idDes, int tax)
	{ return getDescripteur(idDes).lesEvidences.getEvidence(tax); }

	public Boolean getBloqueEvi(int idDes, int tax)
	{ return getDescripteur(idDes).lesEvidences.getBloquer(tax); }
	
	public int getModeEvidence() { return unModeEvidence.getMode(); }

	/**
	 * Converts top-level evidence to mod; a result of 0 also forces 0 and blocking in every
	 * descendant for that taxon. The descendants are then converted themselves. Returns false and
	 * changes nothing when the mode is already mod.
	 */
	private boolean transformeEvidence(int mod) {
		if (unModeEvidence.getMode() != mod) {
			saved = false;
			for (int I = 0; I <= laStructure.size() - 1; I++) {
				for (int J = 0; J <= lesTaxons.liste.size() - 1; J++) {
					int idTax = lesTaxons.getIdAt(J);
					int currentEvi = laStructure.elementAt(I).lesEvidences.getEvidence(idTax);
					int newEvi = unModeEvidence.value2Mode(currentEvi, mod);
					laStructure.elementAt(I).lesEvidences.setEvidence(idTax, newEvi);
					if (newEvi == 0) laStructure.elementAt(I).setEvidenceNullFromParent(idTax);				
	
				}
				laStructure.elementAt(I).transformeEvidenceImbrication(mod);
			}
			return true;
		}
		return false;
	}

	/**
	 * With trans, values are converted first, because the conversion reads the old mode, and the
	 * mode is switched afterwards. Without it, only the mode changes and stored values stay as
	 * they are.
	 */
	public void setModeEvidence(int mod, boolean trans) {
		if (trans) { if (transformeEvidence(mod)) { saved = false; unModeEvidence.setMode(mod); } }
		else unModeEvidence.setMode(mod);
	}

	/**
	 * Resets every descriptor at every level to 100 and unblocked.
	 */
	public void razEvidence() {
		saved = false;
		Vector<Descripteur> allDes = getAllDescripteur();
		for (int I = 0; I <= allDes.size() - 1; I++) {
			allDes.elementAt(I).razEvidence();
		}
	}


	public int barre2value(int bar, int mod) { return unModeEvidence.barre2value(bar, mod); }

	public int value2barre(int val, int mod) { return unModeEvidence.value2barre(val, mod); }
	

	/* Difficile */

	public void setCustomTextTempDiff(Vector<String> ctF, Vector<String> ctE, Vector<String> ctD, Vector<String> ctI)
	{
		unModeDifficil.setCustomTextTemp(ctF, ctE, ctD, ctI);
		saved = false;
	}

	/**
	 * With trans, levels are rescaled while the old mode is still stored, because dif2Mode reads
	 * it, then the mode is switched.
	 */
	public void setModeDifficil(int mod, boolean trans) {
		if (trans) { if (transformeDifficultee(mod)) { saved = false; unModeDifficil.setMode(mod); } }
		else unModeDifficil.setMode(mod);
	}
		
	public int getModeDifficil() {
		return unModeDifficil.getMode();
	}

	/**
	 * Rescales every descriptor's level through setDifficultee so the counter stays right; unset
	 * levels stay -1.
	 */
	private boolean transformeDifficultee(int mod) {
		if (unModeDifficil.getMode() != mod)
		{
			saved = false;
			Vector<Descripteur> allDes = getAllDescripteur();
			for (int I = 0; I <= allDes.size() - 1; I++) {
				int newDif = unModeDifficil.dif2Mode(allDes.elementAt(I).difficultee, mod);
				allDes.elementAt(I).setDifficultee(newDif);
			}
			return true;
		}
		return false;
	}
		
	public String getTextDiff(int dif, int mod, int lan, boolean def) {
		return unModeDifficil.difText(dif, lan, mod, def);
	}

	public int getDifficultee(int idDes) {
		return getDescripteur(idDes).difficultee;
	}
	
	/**
	 * Levels outside -1..mod+2 for the current mode are ignored.
	 */
	public void setDifficultee(int idDes, int dif) {
		int mod =  unModeDifficil.getMode();
		if (dif >= -1 && dif <= mod + 2) {
			saved = false;
			getDescripteur(idDes).setDifficultee(dif);			
		}
	}
		
	public ImageIcon getIconVide(int dif, int mod) {
		return unModeDifficil.getIconVide(dif, mod);
	}

	public ImageIcon getIconPlus(int dif) {
		return unModeDifficil.getIconPlus(dif);
	}
		
	public ImageIcon getIconMoins(int dif) {
		return unModeDifficil.getIconMoins(dif);
	}
	
	public ImageIcon getIconCheck(int dif) {
		return unModeDifficil.getIconCheck(dif);
	}
		
	/**
	 * True when at least one descriptor has a level set.
	 */
	public boolean hasDifficultee() {
		if (unModeDifficil.getNbDiff() == 0) return false;		
		return true;
	}

	public Vector<TriDiff> creerTrieDiff() {
		// on commence par creer un premier niveau
		Vector<TriDiff> triDiff = new Vector<TriDiff>(0, 1);
		// Builds one node tree from the top-level descriptors, with evaluations computed on the
		// way.
		for (int I = 0; I <= laStructure.size() - 1; I++) laStructure.elementAt(I).setDifEval(triDiff);
		creerTrieDiff(triDiff);
		return triDiff;
	}

	/**
	 * Bubble sort by level, then by evaluation when levels are equal; equal pairs are not swapped,
	 * so their order is kept. Unset levels (-1) come first. Each node's children are sorted the
	 * same way.
	 */
	private void creerTrieDiff(Vector<TriDiff> triDiff) {
		// bulle
		for (int I = 0; I <= triDiff.size() - 2; I++) {
			for (int J = 0; J <= triDiff.size() - 2 - I; J++) {
				boolean swap = false;
				if (triDiff.elementAt(J).diff == triDiff.elementAt(J + 1).diff) {
					if (triDiff.elementAt(J).diffEval > triDiff.elementAt(J + 1).diffEval) swap = true;
				}
				else if (triDiff.elementAt(J).diff > triDiff.elementAt(J + 1).diff) swap = true;
				if (swap) {
					TriDiff temp = triDiff.elementAt(J + 1);
					triDiff.set(J + 1, triDiff.elementAt(J));
					triDiff.set(J, temp);
				}
			}
		}

		for (int I = 0; I <= triDiff.size() - 1; I++) creerTrieDiff(triDiff.elementAt(I).suite);
	}

	/**
	 * Returns to an empty project but keeps the evidence and difficulty modes; custom difficulty
	 * labels are dropped with the old ModeDifficil. All image caches and pending files are emptied
	 * and counters restart, so a following load gets ids from 0.
	 */
	public void clearStructure() {
		
		nomProject = defaultNomProject;

		lesTaxons = new Taxons();

		unModeEvidence = new ModeEvidence(unModeEvidence.getMode());

		unModeDifficil = new ModeDifficil(unModeDifficil.getMode());

		laStructure.clear();

		lePrefSizeImage.flush();
		leInitialSizeImage.flush();
		leOptionFich.flush(); 
		flushTemp();

		incDes = 0;
		currentSelected = -1;
		currentTax = -1;

		saved = true;
		performedSave = false;
		
		dec = new ImageDecodeur();
	}

	/* Arbres de description */

	private Arbre creerCorrespondanceArbre() {

		// Numbers descriptors in the same pre-order as getAllDescripteur.
		Arbre unArbreStructure = new Arbre();
		int nDes = 0;

		for (int I = 0; I <= laStructure.size() - 1; I++) {
			laStructure.elementAt(I).addFeuille(unArbreStructure, nDes);
			nDes++;
			nDes = laStructure.elementAt(I).creerCorrespondance(unArbreStructure, nDes);
		}
		
		return unArbreStructure;
	}

	/* Copie de fichier */
	
	private static boolean copier(File source, File dest) {

		// Result is true only when the whole file was copied.
		boolean resultat = false;

		// The copy keeps the source file's name in folder dest; an existing file there is
		// overwritten.
		File destination = new File(dest + File.separator + source.getName());

		FileInputStream sourceFile = null;
		FileOutputStream destinationFile = null;

		try {

			// Création du fichier : 
			destination.createNewFile();

			// Ouverture des flux
			sourceFile = new FileInputStream(source);
			destinationFile = new FileOutputStream(destination);

			// Lecture par segment de 0.5Mo 
			byte buffer[] = new byte[512 * 1024]; int nbLecture; 
			// Copies in blocks of up to 512 KiB until read reports end of file.
			while ( (nbLecture = sourceFile.read(buffer)) != -1 ) {
				destinationFile.write(buffer, 0, nbLecture);
			}

			resultat = true;

		} catch (FileNotFoundException f) {
			resultat = false; 
		} catch (IOException e) {
			resultat = false; 
		} finally {
			// Each stream is closed separately so a failure on one still closes the other; a
			// stream that was never opened is null, and the resulting exception is caught and
			// ignored.
			try { sourceFile.close(); } catch (Exception e) { }
			try { destinationFile.close(); } catch (Exception e) { }
		}

		return resultat;
	}


	/**
	 * Always encodes as PNG whatever extension nom has; false only when ImageIO reports an
	 * IOException.
	 */
	public static boolean copier(BufferedImage im, File dest, String nom) {
		File destination = new File(dest + File.separator + nom);
		
		try {
			// Sauvegarde en PNG
			ImageIO.write(im, "PNG", destination);
		} catch (IOException ex) { return false; }

		return true;
	}
	
	/**
	 * Copies the Images, Pref and Modules folders of project source into project destination, each
	 * only when both folders exist. Progress is initialised with the total entry count before
	 * copying begins.
	 */
	public void transfertImageModule(String source, String destination, AttenteSave as) {
		File imageSource = new File(dirFichier.getPath() + File.separator + source + File.separator + "Images");
		File imageDestination = new File(dirFichier.getPath() + File.separator + destination + File.separator + "Images");

		File imageSourceP = new File(dirFichier.getPath() + File.separator + source + File.separator + "Pref");
		File imageDestinationP = new File(dirFichier.getPath() + File.separator + destination + File.separator + "Pref");

		File moduleSource = new File(dirFichier.getPath() + File.separator + source + File.separator + "Modules");
		File moduleDestination = new File(dirFichier.getPath() + File.separator + destination + File.separator + "Modules");

		int total = 0;
		
		boolean fImage = false;
		if (imageSource.isDirectory() && imageDestination.isDirectory()) {
			// listFiles counts subfolders too; nextIm is called for every entry, copied or not, so
			// progress reaches the announced total.
			total += imageSource.listFiles().length;			
			fImage = true;
		}
		
		boolean fPref = false;
		if (imageSourceP.isDirectory() && imageDestinationP.isDirectory()) {
			total += imageSourceP.listFiles().length;
			fPref = true;
		}

		boolean fModule = false;
		if (moduleSource.isDirectory() && moduleDestination.isDirectory()) {
			total += moduleSource.listFiles().length;
			fModule = true;
		}
		
		as.initialiserIM(total); 
		
		File file = null;
		String nom = null;
		if(fImage) {
			// The folder listing is read again on each pass.
			for (int I = 0; I <= imageSource.listFiles().length - 1; I++) {

				nom = imageSource.listFiles()[I].getName();
				
				file = new File(imageSource.getPath() + File.separator + nom);

				if (file.isFile()) copier(file, imageDestination);

				as.nextIm();
			}
		}

		if(fPref) {
			for (int I = 0; I <= imageSourceP.listFiles().length - 1; I++) {

				nom = imageSourceP.listFiles()[I].getName();
				
				file = new File(imageSourceP.getPath() + File.separator + nom);
				
				if (file.isFile()) copier(file, imageDestinationP);
				
				as.nextIm();
			}
		}
		
		if(fModule) {
			for (int I = 0; I <= moduleSource.listFiles().length - 1; I++) {

				nom = moduleSource.listFiles()[I].getName();
				
				file = new File(moduleSource.getPath() + File.separator + nom);
				
				if (file.isFile()) copier(file, moduleDestination);
				
				as.nextIm();
			}			
		}
	}

    /**
     * An answer id and whether it has at least one image, used to lay out answer pages.
     */
    public class InfoPage {

        public int id = -1;
        public boolean image = false;

        public InfoPage(int i, boolean im) {
            id = i;
            image = im;
        }
    }

    /**
     * Layout for one page of answers: max is the layout size key (1, 2, 4, 6 or 9), the other ints
     * describe the grid, and maxPrefSize is the largest size an image may have in it.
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
     * Rebuilds the thumbnail caches from the Pref folder. Each file name is a layout digit
     * followed by an image name; files whose image is missing from Images, or whose thumbnail
     * cannot be decoded, are skipped.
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
            for (int L = 0; L <= pref.listFiles().length - 1; L++) {
                nomPre = pref.listFiles()[L].getName();
                suite = true;
                try {
                    // Only the first character is read as the layout size: 6leaf.jpg gives 6 and
                    // leaf.jpg. A non-digit first character throws NumberFormatException, which is
                    // caught and the file skipped.
                    max = Integer.valueOf(String.valueOf(nomPre.charAt(0)));
                } catch (Exception ex) {
                    suite = false;
                }
                if (suite) {
                    nomIm = nomPre.substring(1, nomPre.length());
                    im = new File(image + File.separator + nomIm);
                    pre = new File(pref + File.separator + nomPre);
                    // Progress advances for every file with a digit prefix, loaded or not,
                    // matching the count from getNbPref only when all files have one.
                    at.next();
                    if (im.isFile() && pre.isFile()) {
                        // The original size comes from the full image, since the thumbnail may be
                        // reduced.
                        alwaysSizeMax = dec.getSizeImage(im);
                        bufPre = (BufferedImage) (dec.getImage(pre));
                        if (bufPre != null) {
                            // Entries loaded from disk are tagged with the current encryption
                            // setting.
                            lePrefSizeImage.addImage(bufPre, nomIm, max, alwaysSizeMax, General.cryptage);
                            leInitialSizeImage.addImage(nomIm, max);
                        }
                    }
                }
            }
        }
    }

    /**
     * Number of entries in the Pref folder, used as the thumbnail total for load progress.
     */
    private int getNbPref() {
        File pref = new File(dirFichier.getPath() + File.separator + nomProject + File.separator + FenetreCreation.dirPref);
        if (pref.isDirectory()) {
            return pref.listFiles().length;
        }
        return 0;
    }

    /**
     * Order matters: renumbering tables, progress totals, header and custom labels, project files,
     * taxa, thumbnail preparation, then descriptors (which read the layout size set during
     * preparation). Pending caches are flushed, and finally files no longer referenced are deleted
     * from Images, Pref and Modules.
     */
    public void saveProject(PrintStream p, AttenteSave as) {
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
        // Counts answers and images (committed plus pending) of all descriptors for the progress
        // display.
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
        // Writes mod+3 labels per language through difText with def false, so generated labels are
        // saved when no custom ones apply; loadCustomDiff checks that the French count is mod+3.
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
        // Project files are listed only when the Modules folder exists. A committed name is listed
        // if its file is present there; a pending copy of the same name is copied first and
        // dropped from the pending list, and a failed copy leaves the name out.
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
            // Pending files are copied in, moved to the committed list, and listed; J-- rereads
            // the index because the pending list just shrank.
            for (int J = 0; J <= leOptionFichTemp.getNbFich() - 1; J++) { // fichier Temp
                temp = leOptionFichTemp.getFichAt(J);
                if (temp != null) { // si l'option est définit
                    if (temp.isFile()) { // si le fichier existe
                        b = copier(temp, dirModule);
                        if (b) {
                            p.println("/Object");
                            leOptionFich.addFich(temp.getName());
                            leOptionFichTemp.removeFich(temp.getName());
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
            // Taxon ids are written renumbered, in display order.
            p.println("/Id$" + uneBranche.getNoeudNew(id) + "$" + "Id/" + "$" + "/Text" + "$" + lesTaxons.getNomAt(I) + "$" + "Text/");
            p.println("/Commentaire");
            // The comment text is written unchanged between its tags; nothing is written when it
            // is null.
            if (lesTaxons.getText(id) != null) {
                p.println(lesTaxons.getText(id));
            }
            p.println("Commentaire/");
            p.println("/Image");
            // Same handling as for answer images in saveDescripteur: committed images whose file
            // exists, with a session copy rewritten first, then pending images written and
            // committed; J-- rereads the shifted index.
            if (dirImage.isDirectory()) {
                for (int J = 0; J <= lesTaxons.getNbImage(id) - 1; J++) {
                    nom = lesTaxons.getImageAt(id, J);
                    if (nom != null) {
                        // l'image existe si le fichier existe
                        if ((new File(dirImage.getPath() + File.separator + nom)).isFile()) {
                            b = true;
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
            // Hands this taxon's collected images to CryptageImage when encryption is on.
            if (General.cryptage) {
                unCryptageImage.crypterImages(true);
            }
            p.println("/Fichier");
            // Files of the taxon, handled like project files but with pending copies looked up in
            // the taxon/answer pending list.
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
            // The session link wins when set; no link is written as the text "null", which
            // loadLienTaxon reads back as no link.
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
                p.println("null");
            }
            p.println("Cle/");
            modeLienUse = 0;
            // A session mode other than 0 wins over the committed one.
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
            // A session count other than -1 wins over the committed one.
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
        as.Im();
        // preference de taille pour les nouvelle image
        savePrefSizeImageDes(allDes, as);
        // Thumbnail preparation for all descriptors is done above, before any descriptor block is
        // written.
        as.Des();
        for (int I = 0; I <= allDes.size() - 1; I++) {
            // Collects answer image names so the cleanup below keeps their files.
            allImage.addAll(allDes.elementAt(I).saveDescripteur(p, unArbre, uneBranche, dirImage));
            as.next();
        }
        p.println("Decripteur/");
        p.println("Fin/");
        // Every pending item has now been written or skipped, so the session caches are emptied.
        flushTemp();
        // Deletes each file in Images whose name no saved taxon or answer listed; after a
        // successful delete L steps back because the next listing has one entry fewer.
        if (dirImage.isDirectory()) { // suppresion des images
            boolean suproD;
            for (int L = 0; L <= dirImage.listFiles().length - 1; L++) {
                nom = dirImage.listFiles()[L].getName();
                suproD = true;
                for (int M = 0; M <= allImage.size() - 1; M++) { // si l'image est un elemnt
                    if (((String) allImage.elementAt(M)).equals(nom)) {
                        suproD = false;
                        M = allImage.size() + 1;
                    }
                }
                if (suproD) { // suprim
                    b = dirImage.listFiles()[L].delete();
                    if (b) { // suppr bien effectué
                        L--;
                    }
                }
            }
        }
        if (dirPref.isDirectory()) { // suppresion des preferance de taille
            boolean suproD;
            char maxN;
            boolean suite;
            String nomIm;
            int max;
            // A Pref file is kept when its first character is not a digit, or when its (image
            // name, layout) pair is in the persistent thumbnail cache; others are deleted.
            for (int L = 0; L <= dirPref.listFiles().length - 1; L++) {
                nom = dirPref.listFiles()[L].getName();
                suproD = true;
                maxN = nom.charAt(0);
                suite = true;
                max = -1;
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
        // Deletes each Modules file not listed for the project or any taxon.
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
     * For each descriptor (those given, or all when ad is null), splits answers into pages with
     * getGroupes and picks each page's layout with nbElement2maxSize. Each answer records its
     * layout size, and every image gets a thumbnail of that size unless one exists: pending images
     * go to the session cache, committed images are decoded from Images into the persistent cache.
     * An image that fits the box is stored at full size; a larger one is reduced by Thumbs.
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
                                        // The image fits within the layout box in both dimensions,
                                        // so it is stored unscaled.
                                        if (tempIm.alwaysSizeMax.height <= infoMaxPrefSize.maxPrefSize.height && tempIm.alwaysSizeMax.width <= infoMaxPrefSize.maxPrefSize.width) { // enregistre la taille initial de l'image
                                            leTempPrefSizeImage.addImage(tempIm.im, nom, infoMaxPrefSize.max, tempIm.alwaysSizeMax);
                                        } else {
                                            Image small = null;
                                            // Scaling parameters come from the box and the
                                            // original size; the reduced image is then converted
                                            // to a BufferedImage before caching.
                                            ImageDecodeur.ThumbProp tp = this.dec.getThumbProp(infoMaxPrefSize.maxPrefSize, tempIm.im, tempIm.alwaysSizeMax);
                                            small = tb.getSmall(tempIm.im, tp, infoMaxPrefSize.maxPrefSize, 1, true, true);
                                            if (small != null) {
                                                leTempPrefSizeImage.addImage(Thumbs.toBufferedImage(small), nom, infoMaxPrefSize.max, tempIm.alwaysSizeMax);
                                            }
                                        }
                                        // Requests garbage collection after each image, since
                                        // full-size images are decoded one by one.
                                        System.gc();
                                    }
                                }
                            }
                        }
                        // Progress advances once per pending image examined.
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
                                if (!leTempPrefSizeImage.isImage(nom, infoMaxPrefSize.max)) { // si la préférence n'est ni déjà définit temp
                                    if (!lePrefSizeImage.isImage(nom, infoMaxPrefSize.max)) { // si la préférence n'est ni déjà définit en fichier
                                        File image = new File(dirImage.getPath() + File.separator + nom);
                                        if (image.isFile()) { // l'image existe
                                            buf = (BufferedImage) dec.getImage(image); // si l'image est décodable
                                            if (buf != null) {
                                                // The decoded image's dimensions are kept as its
                                                // original size.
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

    /**
     * Empties the session image caches and both pending file lists; committed caches are not
     * touched.
     */
    private void flushTemp() {
        leTempPrefSizeImage.flush();
        leTempImage.flush();
        leOptionFichTemp.flush();
        leOptionFichTempTaxRep.flush();
    }

    /**
     * Reads the header. Like every load method here, each token first closes an open section if it
     * is that section's end tag, is then used as a value if a section is open, and finally opens a
     * section if it is a start tag. Returns the index of "Structure/" so the caller resumes after
     * it, or -1 if the tokens run out.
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
                    // Evidence modes outside -2..7 abort the load; a valid mode is passed to the
                    // evidence view without converting values.
                    if(mod>=EvidenceAucun&&mod<=EvidenceMaxBarre)
                        ev.changeMode(mod,false);
                    else throw FichierException;
                }catch(NumberFormatException n){throw FichierException;}
            else if(ModeDifficultee)
                try{
                    modDiff=Integer.parseInt(mot);
                    // Difficulty modes outside 0..4 abort the load; the mode is set without
                    // rescaling.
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
                // Progress totals are set once the whole header is read, using the counts written
                // by saveProject.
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
                // The label count is checked against modDiff, so the difficulty mode must come
                // before CustomDiff, as saveProject writes it.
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
     * Collects the lines between each language's tags; at "CustomDiff/" the French list must hold
     * mod+3 labels, otherwise the load aborts. The lists become the saved labels of the difficulty
     * mode.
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
     * Reads all taxa. Each Text creates a taxon through the taxon view, and its id must equal the
     * saved Id; this holds when taxa are created in saved order on a freshly cleared list. Image,
     * Fichier and Lien sections are read by helpers and require the taxon to exist.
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
                // A finished comment advances progress and is stored on the taxon, as null when it
                // had no lines.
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
                    idRetour=-1;
                    throw FichierException;
                }
            }
            else if(Commentaire){
                if(com==null)
                    com=new String();
                // Each line of the comment is appended followed by a newline.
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
                I=loadLienTaxon(I+1,idRetour,mots,tx);
                if(I==-1) throw FichierException;
            }
        }
        return -1;
    }

    /**
     * Reads the image objects of a taxon and tells the taxon view how many were found on disk.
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
                I=retour[0];
                im+=retour[1];
                if(I==-1)
                    throw FichierException;
            }
        }

        return -1;
    }

    /**
     * Reads the image objects of one answer and reports their count to the answer view.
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
     * Every token up to "Object/" is taken as an image name; names whose file is missing, or all
     * names when Images is not a folder, are skipped. Returns the index of "Object/" and the
     * count, or -1 and 0 when the tokens run out.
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
     * Same as loadUniqueImageReponse but adds names to the taxon's committed image list.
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
     * Reads the file objects of a taxon and reports their count to the taxon view.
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
     * Cle "null" means no link. The view shows a link only when a nonzero mode follows a real key,
     * so Cle must precede ModeLien as saveProject writes it. The integer fields are parsed without
     * a catch, so a bad number propagates NumberFormatException.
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
     * Every token up to "Object/" is a file name, kept only when the file exists in Modules.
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
     * Reads one descriptor block. Within General, Type, Mode, Id, Parent and Difficultee must come
     * before Text, because Text creates the descriptor from them: top-level when Parent is -1,
     * otherwise under that parent. The returned id must equal the saved Id. Validation, Evidence
     * and Reponse then fill the created descriptor.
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
                    // Unknown type words abort the load.
                    NewType=mot;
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
                    // A top-level descriptor is created and its difficulty, type and mode applied;
                    // type is set before mode, and a missing type or mode aborts.
                    if(NewIdParent==-1){
                        int idRetour=appendDescripteur(mot);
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
                        ds.getDescripteurPanel().appendCase(NewIdDes,mot,false);
                    }else{
                        // A sub-descriptor is created under the saved parent, which pre-order
                        // saving guarantees was already read.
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
                // Each validation token must be an integer; it is stored only for a sub-descriptor
                // whose parent is unique, multiple or numeric, and any other parent type aborts.
                try{
                    NewIdVal=Integer.parseInt(mot);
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
                    // Applied as soon as a value is read, using the descriptor id from General and
                    // the taxon id read just before; entries blocked through the parent keep their
                    // 0.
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
                // List types and type 5 read answer objects; numeric descriptors read bounds and
                // per-taxon numbers.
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
     * Reads answer objects until "Reponse/".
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
     * Bounds are applied as read: Start is stored while Stop is still unset, then Stop is accepted
     * only if above Start. Each bound is also passed to the answer view. Per-taxon objects are
     * read afterwards, so their numbers are checked against the bounds.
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
  
  /**
   * Reads one answer. Its Text creates it through the answer view, and the returned id must equal
   * the saved Id. Values in Liste are applied only when nonzero, since new answers start at 0, and
   * setValeurAtTax ignores them for type 5 or mode 8. Image needs the answer id and reads the
   * images.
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
        if (NewIdRep == -1) {
          throw FichierException;
        } else {
          File dirImage = new File(dirFichier.getPath() + File.separator + getNom() + File.separator +  "Images");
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
   * Reads one taxon of a numeric descriptor: the taxon Id, then Numero/Valeur pairs, each added
   * after its value is read; numbers outside the bounds are dropped.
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
  
  /**
   * Reads descriptor objects until the closing tag spelled "Decripteur/".
   */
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
  
  /**
   * Every token up to "Fichier/" is treated as a file name and kept only if that file exists in
   * Modules; the object marker tokens are tested too and are skipped while no file of that name
   * exists.
   */
  private int loadFichierGeneral(int start, Vector<String> mots, File dirModule) throws Exception {
    for (int I = start;I <= mots.size()-1;I++) {
      String mot = (String)mots.elementAt(I);
      if (mot.equals("Fichier/")) {
        return I;
      } else {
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
   * Dispatches each top-level section to its reader and resumes after the index it returns.
   * Descriptor ids must match a counter starting at 0, as after clearStructure. "Fin/" marks a
   * complete file: saved and performedSave become true and thumbnails are reloaded.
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
  
  /**
   * Ids of sub-descriptors with no validation at all.
   */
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
   * Ids of sub-descriptors no taxon can reach: none is both valid along the path and given nonzero
   * evidence here.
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
  
  /**
   * Ids of top-level descriptors whose evidence is 0 for every taxon; with no taxa, every
   * top-level descriptor is listed.
   */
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
  
  /**
   * Ids of descriptors whose validation covers every option of the parent.
   */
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
  
  /**
   * Pairs of a taxon and a descriptor it reaches (isValide 0) where it has no answer at all.
   */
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
  
  /**
   * Pairs of a taxon and a descriptor it reaches where it ticks every option equally.
   */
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
   * Counts taxa whose name is shared with another taxon; a group of k equal names adds k, counted
   * once thanks to nePasFaire.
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
   * Same counting over descriptor labels in the given list.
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
   * Removes from aDiminuer every id present in diminueur, stepping J back after each removal; the
   * first vector is changed and returned.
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
   * Removes every pair whose descriptor id is in diminueur, changing and returning the given
   * vector.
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
  
  public InfoPage getInstanceInfoPage(int i, boolean im) {
	  return new InfoPage(i,im);
  }
  
  /**
   * Splits a descriptor's answer pages into groups of at most 9 for layout, then evens out the
   * sizes so the last groups differ by at most one page.
   */
  public Vector<Vector<InfoPage>> getGroupes(Vector<InfoPage> infoPages) {
    Vector<Vector<InfoPage>> groupes = new Vector<Vector<InfoPage>>(0,1);
    // moins grows each time a page is moved to the end, so moved pages are not visited again: [A
    // img, B none, C img] becomes [A, C, B] and the loop stops after C.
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
      allImagesFalse = true;
      for (int I = 0;I <= min.size()-1;I++) {
        if (min.elementAt(I).image) {
          allImagesFalse = false;
          I = min.size()+1;
        }
      }
      // When the last group holds only pages without images, trailing image-less pages of earlier
      // groups join it, and groups left empty are removed.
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
      // The groups before the last are then balanced the same way between the third-to-last and
      // second-to-last.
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
  
  /**
   * Must be called before nbElement2maxSize for the height to leave room for the menu bar.
   */
  public void putMenuBarHeight(int mbh) {
    menuBarHeight = mbh;
  }
  
  /**
   * Maps a page's answer count to a grid: 7 to 9 give layout 9 on 3x3, 5 or 6 give layout 6 with 3
   * columns and 2 rows, 3 or 4 give layout 4 on 2x2, 2 gives layout 2 with 2 columns and 1 row, 1
   * gives layout 1. Other counts leave the grid values at 0.
   */
  public InfoMaxPrefSize nbElement2maxSize(int nbRep) {
	int max = 0;
	int sequentialH = 0;
	int parallelV = 0;
    int nbElementH = 0;
	int nbElementV = 0;
	Dimension maxPrefSize = null;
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
    // Width per column: panel width minus a 7-pixel margin on each side of every column and 5
    // pixels between columns, divided by the column count; with 3 columns that removes 42 plus 10
    // pixels first.
    double totWidth = (General.maxPanelWidthImage-(2*nbElementH*7)-((nbElementH-1)*5))/new Double(nbElementH);
    // Height per row: panel height minus the menu bar, per row 7 pixels plus twice the first gap
    // plus the plus gap plus 30 pixels, and 5 pixels between rows, divided by the row count.
    double totHeight = (General.maxPanelHeightImage-menuBarHeight-((parallelV)*(7+(2*General.firstGapHeightImage)+General.plusGapHeight+29+1))-((parallelV-1)*5))/new Double(parallelV);
    // Both sizes are rounded up to whole pixels.
    maxPrefSize = new Dimension(new Double(Math.ceil(totWidth)).intValue()+0,new Double(Math.ceil(totHeight)).intValue()+0);
    return new InfoMaxPrefSize(max,sequentialH,parallelV,nbElementH,nbElementV,maxPrefSize);
  }

}
