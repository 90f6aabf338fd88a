package soltaria.Creation;

import soltaria.Composant.ImageDecodeur;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class Structure {

	private File dirFichier = null;  // le fichier du temp
	private String defaultNomProject =  null; // le nom par défaut si le nom du projet est vide
	private String nomProject = null; // le nom du temp
	private Taxons lesTaxons = null; // la liste des taxons
	private Vector<Descripteur> laStructure = null; // la liste des descripteurs

	private ModeEvidence unModeEvidence = null; // le mode d'evidence
	private ModeDifficil unModeDifficil = null; // le mode difficilté de description

	private int incDes = 0; // pour le nom des natures
	
	private int currentSelected = -1; // la valeur selectionnee
	private int currentTax = -1; // le taxon en cours
	
	private Boolean saved = true; // le temp est il sauvegarde

	private Boolean performedSave = false; // un fichier a deja etait sauver au moins une fois

	private PrefSizeImage lePrefSizeImage = null; // la taille des image
	private InitialSizeImage leInitialSizeImage = null;
	
	private ImageDecodeur dec = null; // decodeur pour manipuler les images

	private OptionFichGeneral leOptionFich = null; // Les option du fichier et de la clef

	/**
	 * Only a change actually applied by the attribute list marks the project as unsaved.
	 */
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
	 * An evidence blocked for this taxon is never changed; a non-zero value also unblocks the
	 * evidence that a parent had forced.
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
	 * Only propagates the parent's null evidence when this descriptor has no evidence of its own
	 * (zero) for the taxon.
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
	 * Converts every stored evidence, for every descriptor and taxon, into the new mode; returns
	 * false without touching anything when the mode is unchanged.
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
					// A converted value of zero has to be pushed down to the children as a null
					// evidence inherited from this parent.
					if (newEvi == 0) laStructure.elementAt(I).setEvidenceNullFromParent(idTax);				
	
				}
				// Nested descriptors are converted by the descriptor itself after its own taxa.
				laStructure.elementAt(I).transformeEvidenceImbrication(mod);
			}
			return true;
		}
		return false;
	}

	/**
	 * With trans the mode changes only if the conversion ran, i.e. the mode really differs;
	 * without trans only the mode is switched and stored values stay as they are, and saved is not
	 * cleared.
	 */
	public void setModeEvidence(int mod, boolean trans) {
		if (trans) { if (transformeEvidence(mod)) { saved = false; unModeEvidence.setMode(mod); } }
		else unModeEvidence.setMode(mod);
	}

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

	public void setModeDifficil(int mod, boolean trans) {
		if (trans) { if (transformeDifficultee(mod)) { saved = false; unModeDifficil.setMode(mod); } }
		else unModeDifficil.setMode(mod);
	}
		
	public int getModeDifficil() {
		return unModeDifficil.getMode();
	}

	/**
	 * Same pattern as the evidence conversion: every descriptor's difficulty is mapped into the
	 * new mode, nothing happens when the mode is the same.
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
	 * Accepted range is -1 up to mode + 2 inclusive, e.g. mode 3 allows -1 to 5; other values are
	 * ignored and the structure stays saved.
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
		
	public boolean hasDifficultee() {
		if (unModeDifficil.getNbDiff() == 0) return false;		
		return true;
	}
		
	public class TriDiff {

		private int id = -1;
		private int diff = -1;
		private double diffEval = -1;
		private Vector<TriDiff> suite = null;

		public TriDiff(int i, int d, double de) {
			id = i;
			diff = d;
			diffEval = de;
			suite = new Vector<TriDiff>(0, 1);
		}

		public int getId() { return id; }

		public Vector<TriDiff> getSuite() { return suite; }
	}

	/**
	 * Builds the first level from every top descriptor, each of which adds itself (and its
	 * sub-levels) into the list before sorting.
	 */
	public Vector<TriDiff> creerTrieDiff() {
		// on commence par creer un premier niveau
		Vector<TriDiff> triDiff = new Vector<TriDiff>(0, 1);
		for (int I = 0; I <= laStructure.size() - 1; I++) laStructure.elementAt(I).setDifEval(triDiff);
		creerTrieDiff(triDiff);
		return triDiff;
	}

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
	 * Resets to an empty project but keeps the current evidence and difficulty modes; clears the
	 * save flags last so the emptied state counts as saved.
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

		boolean resultat = false;

		// The copied file keeps the source's name inside the dest directory; createNewFile below
		// leaves an existing file in place and the output stream then overwrites it.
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
			while ( (nbLecture = sourceFile.read(buffer)) != -1 ) {
				destinationFile.write(buffer, 0, nbLecture);
			}

			// Reached only after every byte has been written; a missing source or any read/write
			// failure leaves this false and the copy reports failure to its caller.
			resultat = true;

		} catch (FileNotFoundException f) {
			resultat = false; 
		} catch (IOException e) {
			resultat = false; 
		} finally {
			// Either stream can still be null if opening failed, so each close is wrapped on its
			// own to swallow that and still attempt the other close.
			try { sourceFile.close(); } catch (Exception e) { }
			try { destinationFile.close(); } catch (Exception e) { }
		}

		return resultat;
	}


	/**
	 * Writes the image as PNG under the given name in dest; returns false only on an IOException.
	 */
	public static boolean copier(BufferedImage im, File dest, String nom) {
		File destination = new File(dest + File.separator + nom);
		
		try {
			// Sauvegarde en PNG
			ImageIO.write(im, "PNG", destination);
		} catch (IOException ex) { return false; }

		return true;
	}
	
	public void transfertImageModule(String source, String destination, AttenteSave as) {
		File imageSource = new File(dirFichier.getPath() + File.separator + source + File.separator + "Images");
		File imageDestination = new File(dirFichier.getPath() + File.separator + destination + File.separator + "Images");

		File imageSourceP = new File(dirFichier.getPath() + File.separator + source + File.separator + "Pref");
		File imageDestinationP = new File(dirFichier.getPath() + File.separator + destination + File.separator + "Pref");

		File moduleSource = new File(dirFichier.getPath() + File.separator + source + File.separator + "Modules");
		File moduleDestination = new File(dirFichier.getPath() + File.separator + destination + File.separator + "Modules");

		int total = 0;
		
		boolean fImage = false;
		// A folder is copied only when both source and destination exist as directories; nothing
		// is created here, so a missing destination silently skips that folder.
		if (imageSource.isDirectory() && imageDestination.isDirectory()) {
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
		
		// The progress total counts every entry of the three folders, directories included, so
		// nextIm is called once per entry even when the entry is skipped and not copied.
		as.initialiserIM(total); 
		
		File file = null;
		String nom = null;
		if(fImage) {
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
	
}
