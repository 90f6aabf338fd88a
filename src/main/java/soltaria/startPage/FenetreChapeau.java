/*
 * Builds the main navigation window from a link file: reads link.txt from the files directory,
 * splits it into '$'-separated tokens and parses tagged sections into per-language key vectors
 * (slots 0 to 3 for languages 1 to 4) plus a few single names. The constructor has to run in a
 * fixed order: fill the vectors with four nulls, set the texts, create the error dialogs, read and
 * parse the file, then build the three panels and apply any start language. Afterwards putAccueil,
 * putBiotique and putTaxonomique swap which panel fills the window. openClef passes the current
 * language's key name to the evaluation window, and openFile launches a file from the same
 * directory.
 */
package soltaria.startPage;

import soltaria.Creation.Dialogue;
import soltaria.Creation.Structure;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.Evaluation.StructureEval;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JFrame;

/**
 * La fen&ecirc;tre principale permettant la navigation
 * sur l'ensemble du programme a partir de liens
 * (<i>file:link.txt</i>) predefinis 
 * 
 */

public class FenetreChapeau extends JFrame {

	/**
	 * Numero de version de la classe
	 */
	private static final long serialVersionUID = 42L;

	/**
	 * Thrown when a section loader returns -1; whatever the throw raises lands in the
	 * constructor's catch, which shows the corrupted-file dialog for link.txt.
	 */
	private Exception FichierException = null;

	/**
	 * Section tags follow one pattern: "/X" opens a section and "X/" closes it; tokens are
	 * compared whole with equals, so "/IBG" never matches "/IBGN".
	 */
	private static String baliseLangueOn = "/Langue";
	private static String baliseLangueOff = "Langue/";
	private static String fr = "fr";
	private static String en = "en";
	private static String ds = "ds";
	private static String it = "it";

	private static String baliseIBGNOn = "/IBGN";
	private static String baliseIBGNOff = "IBGN/";
	private static String baliseEphOn = "/Eph";
	private static String baliseEphOff = "Eph/";
	private static String balisePlecoOn = "/Pleco";
	private static String balisePlecoOff = "Pleco/";
	private static String baliseMollOn = "/Moll";
	private static String baliseMollOff = "Moll/";

	private static String baliseIBGOn = "/IBG";
	private static String baliseIBGOff = "IBG/";

	private static String baliseIBEMOn = "/IBEM";
	private static String baliseIBEMOff = "IBEM/";

	private static String baliseEphemeropteresOn = "/Ephemeropteres";
	private static String baliseEphemeropteresOff = "Ephemeropteres/";

	private static String baliseMollusquesOn = "/Mollusques";
	private static String baliseMollusquesOff = "Mollusques/";

	private static String balisePlecopteresOn = "/Plecopteres";
	private static String balisePlecopteresOff = "Plecopteres/";

	private static String baliseFamilleOn = "/Fam";
	private static String baliseFamilleOff = "Fam/";
	private static String baliseGenreOn = "/Gen";
	private static String baliseGenreOff = "Gen/";

	private static String baliseShemaOn = "/She";
	private static String baliseShemaOff = "She/";
	private static String baliseDissOn = "/Diss";
	private static String baliseDissOff = "Diss/";

	private static String baliseFrOn = "/Fr";
	private static String baliseFrOff = "Fr/";
	private static String baliseEnOn = "/En";
	private static String baliseEnOff = "En/";
	private static String baliseDsOn = "/Ds";
	private static String baliseDsOff = "Ds/";
	private static String baliseItOn = "/It";
	private static String baliseItOff = "It/";

	/**
	 * Each key vector is indexed by language minus one (0 French, 1 English, 2 German, 3Italian)
	 * and must hold four slots before parsing, because loadLangue writes with setElementAt.
	 */
	public Vector<String> clefIBGNEphe = new Vector<String>(0, 1);
	public Vector<String> clefIBGNPleco = new Vector<String>(0, 1);
	public Vector<String> clefIBGNMoll = new Vector<String>(0, 1);

	public Vector<String> clefIBGEphe = new Vector<String>(0, 1);
	public Vector<String> clefIBGPleco = new Vector<String>(0, 1);
	public Vector<String> clefIBGMoll = new Vector<String>(0, 1);

	public Vector<String> clefIBEMMoll = new Vector<String>(0, 1);

	public Vector<String> clefEpheFam = new Vector<String>(0, 1);
	public Vector<String> clefEpheGen = new Vector<String>(0, 1);
	/**
	 * Single-name keys, filled by the "/She" and "/Diss" sections, with no per-language slots.
	 */
	public String clefEpheShema = null;
	public String clefEpheDiss = null;

	public Vector<String> clefMollFam = new Vector<String>(0, 1);
	public Vector<String> clefMollGen = new Vector<String>(0, 1);

	public Vector<String> clefPlecoFam = new Vector<String>(0, 1);
	public Vector<String> clefPlecoGen = new Vector<String>(0, 1);
	public String clefPlecoDiss = null;

	/**
	 * Placeholder text shown or passed on instead of a null or empty file name.
	 */
	private String fileVide = null;

	// langue
	private String titre = null;

	// donnees
	private StructureEval laStructureEval = null;
	/**
	 * Supplies the files directory that link.txt and opened files are resolved against.
	 */
	private Structure laStructure = null;
	private FenetreEvaluation laFenetreEvaluation = null;

	// les fenetres
	private Accueil unAccueil = null;
	private Biotique unBiotique = null;
	private Taxonomique unTaxonomique = null;

	// les dialogues
	private Dialogue unDialogueFichierIntrouvable = null;
	private Dialogue unDialogueFichierCorrompu = null;
	private Dialogue unDialogueFile = null;

	// les textes
	private String chapeauIntrouvable = null;
	private String fichierCorrompu = null;
	private String fichierErreur = null;
	private String chapeauIntrouvableSuite = null;
	private String erreurFile = null;

	private GroupLayout layout = null;

	/**
	 * Set to true only when link.txt was read and parsed without an exception.
	 */
	private boolean chapeau = false;

	/**
	 * Constructeur
	 * 
	 * @param sct L'objet de type StructureEval ou sont sauvegardees les donnees a
	 *            retenir
	 * @param stc L'objet de type Structure qui contient l'arborescence etablie
	 *            dans le projet
	 * @param f   L'instance de FenetreEvaluation contenant les instances de
	 *            FenetreImage et FenetreDialog qui permettent d'afficher les
	 *            resultats obtenus
	 */
	public FenetreChapeau(StructureEval sct, Structure stc, FenetreEvaluation f) {
		// The evaluation data is needed by initLangue and the dialogs right below, so it is stored
		// first.
		this.laStructureEval = sct;
		this.laStructure = stc;
		this.laFenetreEvaluation = f;

		Vector<String> mots = null;

		// Four nulls per vector make indexes 0 to 3 valid for setElementAt in loadLangue; without
		// them a parsed key would raise an index exception and the file would be reported as
		// corrupted.
		for (int i = 1; i <= 4; i++) {
			clefIBGNEphe.addElement(null);
			clefIBGNPleco.addElement(null);
			clefIBGNMoll.addElement(null);

			clefIBGEphe.addElement(null);
			clefIBGPleco.addElement(null);
			clefIBGMoll.addElement(null);

			clefIBEMMoll.addElement(null);

			clefEpheFam.addElement(null);
			clefEpheGen.addElement(null);
			clefMollFam.addElement(null);
			clefMollGen.addElement(null);
			clefPlecoFam.addElement(null);
			clefPlecoGen.addElement(null);
		}

		// Texts must be set before the dialogs are created, since each dialog receives its message
		// and title strings here.
		initLangue();

		// The dialogs exist before performLecture runs because a missing or unreadable file is
		// reported through them during reading.
		this.unDialogueFichierCorrompu = new Dialogue(this.fichierCorrompu, this.fichierErreur, this,
				this.laStructureEval.getLangue(), null, 3, 2, -1);
		this.unDialogueFichierIntrouvable = new Dialogue(this.chapeauIntrouvable, this.fichierErreur, this,
				this.laStructureEval.getLangue(), null, 3, 2, -1);
		this.unDialogueFile = new Dialogue(this.erreurFile, this.fichierErreur, this, this.laStructureEval.getLangue(),
				null, 3, 2, -1);

		// A null result means the read already failed and was reported, so parsing is skipped and
		// chapeau stays false.
		mots = performLecture();
		if (mots != null) {
			try {
				chargerLien(0, mots);
				this.chapeau = true;
			} catch (Exception e) {
				this.unDialogueFichierCorrompu.updateMessage(null, "link.txt", null);
				this.unDialogueFichierCorrompu.setVisible(true);
			}
		}

		// Recomputes the texts from the current language after parsing.
		initLangue();

		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

		// The panels are built after parsing so they can read the keys already loaded into the
		// public vectors.
		this.unAccueil = new Accueil(this.laStructureEval, this);
		this.unBiotique = new Biotique(this.laStructureEval, this);
		this.unTaxonomique = new Taxonomique(this.laStructureEval, this);
		putAccueil();

		this.setTitle(this.titre);
		// The window is 749 by 586; centered on a 1920 by 1080 screen it lands at x = 960 - 374 =
		// 586 and y = 540 - 293 = 247.
		this.setSize(747 + 2, 543 + 43);
		this.setLocation(screen.width / 2 - (747 + 2) / 2, screen.height / 2 - (543 + 43) / 2);
		this.setResizable(false);
		// The link file can choose the language to start in.
		if (this.laStructureEval.getStartLangue() != null)
			setLangue(this.laStructureEval.getStartLangue());
	}

	/**
	 * Precise la langue d'affichage en fonction de la langue selectionnee
	 * (1: Francais, 2: English, 3: Deutsch, 4: Italiano)
	 */
	private void initLangue() {
		// Languages other than 1 to 4 leave every text as it was, null on the first call.
		int langue = this.laStructureEval.getLangue();
		if (langue == 1) {
			this.titre = "Clemach";

			this.fichierErreur = "Erreur de fichier";
			this.chapeauIntrouvable = "Le fichier de lien est introuvable :";
			this.chapeauIntrouvableSuite = "verifiez qu'il se trouve dans le dossier <Fichiers>";
			this.fichierCorrompu = "Le fichier est corrompu ouverture impossible";
			this.erreurFile = "Impossible d'ouvrir le fichier :";
			this.fileVide = "<vide>";
		} else if (langue == 2) {
			this.titre = "Clemach";

			this.fichierErreur = "File error";
			this.chapeauIntrouvable = "Unable to find link file :";
			this.chapeauIntrouvableSuite = "File must be in directory <Fichiers>";
			this.fichierCorrompu = "Corrupted file, unable to open";
			this.erreurFile = "Unable to open file :";
			this.fileVide = "<empty>";
		} else if (langue == 3) {
			this.titre = "Clemach";

			this.fichierErreur = "Dokumentenfehler";
			this.chapeauIntrouvable = "Unable to find link file :";
			this.chapeauIntrouvableSuite = "File must be in directory <Fichiers>";
			this.fichierCorrompu = "korrumpiertes Dokument, Unmögliche öffnung";
			this.erreurFile = "Unable to open file :";
			this.fileVide = "<leere>";
		} else if (langue == 4) {
			this.titre = "Clemach";

			this.fichierErreur = "Errore di documento";
			this.chapeauIntrouvable = "Unable to find link file :";
			this.chapeauIntrouvableSuite = "File must be in directory <Fichiers>";
			this.fichierCorrompu = "Documento corrotto, apertura impossibile";
			this.erreurFile = "Unable to open file :";
			this.fileVide = "<vuoto>";
		}
	}

	/**
	 * Change la langue d'affichage de l'interface (uniquement les textes et mots
	 * statiques)
	 * 
	 * @param lan 1: Fran&ccedil;ais, 2: English, 3: Deutsch, 4: Italiano
	 */
	public void setLangue(int lan) {
		// The evaluation window and its menu items switch first, then this frame's texts, dialogs
		// and panels, so every visible part ends up in the same language.
		this.laFenetreEvaluation.setLangue(lan);
		this.laFenetreEvaluation.changeItemLangue(lan);
		this.initLangue();
		this.setTitle(this.titre);
		this.unDialogueFichierIntrouvable.setLangue(this.chapeauIntrouvable, this.fichierErreur, lan);
		this.unDialogueFichierCorrompu.setLangue(this.fichierCorrompu, this.fichierErreur, lan);
		this.unDialogueFile.setLangue(this.erreurFile, this.fichierErreur, lan);

		this.unAccueil.setLangue();
		this.unBiotique.setLangue();
		this.unTaxonomique.setLangue();
	}

	public boolean getChapeau() {
		return this.chapeau;
	}

	/**
	 * Scans tokens from start and hands each opening section tag to its loader, which returns the
	 * index of that section's closing tag; the loop's i++ then resumes right after it, and -1 from
	 * a loader means the closing tag was never found.
	 */
	private void chargerLien(int start, Vector<String> mots) throws Exception {
		String mot = null;

		// True while inside a "/Langue" section, where any token equal to fr, en, ds or it (case
		// ignored) sets the start language; the last matching code wins.
		boolean langue = false;

		for (int i = start; i <= mots.size() - 1; i++) {
			mot = mots.elementAt(i);

			if (mot.equals(baliseLangueOff)) {
				langue = false;

			} else if (mot.equals(baliseIBGNOn)) {
				i = this.loadIBGN(i + 1, mots);
				if (i == -1)
					throw FichierException;

			} else if (mot.equals(baliseIBGOn)) {
				i = this.loadIBG(i + 1, mots);
				if (i == -1)
					throw FichierException;

			} else if (mot.equals(baliseIBEMOn)) {
				i = this.loadIBEM(i + 1, mots);
				if (i == -1)
					throw FichierException;

			} else if (mot.equals(baliseEphemeropteresOn)) {
				i = this.loadEphemeropteres(i + 1, mots);
				if (i == -1)
					throw FichierException;

			} else if (mot.equals(baliseMollusquesOn)) {
				i = this.loadMollusques(i + 1, mots);
				if (i == -1)
					throw FichierException;

			} else if (mot.equals(balisePlecopteresOn)) {
				i = this.loadPlecopteres(i + 1, mots);
				if (i == -1)
					throw FichierException;
			}

			// Tested before the opening tag is handled below, so the "/Langue" token itself is
			// never read as a code: "/Langue", "EN", "Langue/" gives start language 2.
			if (langue) {
				if (mot.toLowerCase().equals(fr))
					this.laStructureEval.setStartLangue(1);
				else if (mot.toLowerCase().equals(en))
					this.laStructureEval.setStartLangue(2);
				else if (mot.toLowerCase().equals(ds))
					this.laStructureEval.setStartLangue(3);
				else if (mot.toLowerCase().equals(it))
					this.laStructureEval.setStartLangue(4);
			}

			if (mot.equals(baliseLangueOn)) {
				langue = true;
			}
		}
	}

	/**
	 * Parses an IBGN section: each "/Eph", "/Pleco" or "/Moll" subsection fills the matching IBGN
	 * key vector through loadLangue. Returns the index of "IBGN/", or -1 if the tokens run out
	 * first; other tokens are ignored.
	 */
	private int loadIBGN(int start, Vector<String> mots) throws Exception {
		int i = -1;
		String mot = null;

		for (i = start; i <= mots.size() - 1; i++) {
			mot = mots.elementAt(i);

			if (mot.equals(baliseIBGNOff)) {
				return i;
			} else if (mot.equals(baliseEphOn)) {
				i = this.loadLangue(i + 1, mots, this.clefIBGNEphe, baliseEphOff);
				if (i == -1)
					throw FichierException;
			} else if (mot.equals(balisePlecoOn)) {
				i = this.loadLangue(i + 1, mots, this.clefIBGNPleco, balisePlecoOff);
				if (i == -1)
					throw FichierException;
			} else if (mot.equals(baliseMollOn)) {
				i = this.loadLangue(i + 1, mots, this.clefIBGNMoll, baliseMollOff);
				if (i == -1)
					throw FichierException;
			}
		}

		return -1;
	}

	/**
	 * Same scheme as loadIBGN for the IBG section, filling the IBG vectors and stopping at "IBG/".
	 */
	private int loadIBG(int start, Vector<String> mots) throws Exception {
		int i = -1;
		String mot = null;

		for (i = start; i <= mots.size() - 1; i++) {
			mot = mots.elementAt(i);

			if (mot.equals(baliseIBGOff)) {
				return i;
			} else if (mot.equals(baliseEphOn)) {
				i = this.loadLangue(i + 1, mots, this.clefIBGEphe, baliseEphOff);
				if (i == -1)
					throw FichierException;
			} else if (mot.equals(balisePlecoOn)) {
				i = this.loadLangue(i + 1, mots, this.clefIBGPleco, balisePlecoOff);
				if (i == -1)
					throw FichierException;
			} else if (mot.equals(baliseMollOn)) {
				i = this.loadLangue(i + 1, mots, this.clefIBGMoll, baliseMollOff);
				if (i == -1)
					throw FichierException;
			}
		}

		return -1;
	}

	/**
	 * Parses the IBEM section, whose only subsection is "/Moll", stopping at "IBEM/".
	 */
	private int loadIBEM(int start, Vector<String> mots) throws Exception {
		int i = -1;
		String mot = null;

		for (i = start; i <= mots.size() - 1; i++) {
			mot = mots.elementAt(i);

			if (mot.equals(baliseIBEMOff)) {
				return i;
			} else if (mot.equals(baliseMollOn)) {
				i = this.loadLangue(i + 1, mots, this.clefIBEMMoll, baliseMollOff);
				if (i == -1)
					throw FichierException;
			}
		}

		return -1;
	}

	/**
	 * Parses the mayfly section: "/Fam" and "/Gen" go through loadLangue, while "/She" and "/Diss"
	 * hold a single name each. Returns the index of "Ephemeropteres/" or -1.
	 */
	private int loadEphemeropteres(int start, Vector<String> mots) throws Exception {
		int i = -1;
		String mot = null;
		boolean she = false;
		boolean diss = false;

		for (i = start; i <= mots.size() - 1; i++) {
			mot = mots.elementAt(i);

			// Closing tags are checked before storing, and opening tags set their flag only after
			// storing, so neither tag token is ever saved as a name.
			if (mot.equals(baliseShemaOff)) {
				she = false;
			} else if (mot.equals(baliseDissOff)) {
				diss = false;
			}

			// Each token inside the section overwrites the previous one, so only the last one
			// stays: "/She", "a.pdf", "She/" leaves clefEpheShema as "a.pdf".
			if (she)
				this.clefEpheShema = mot;
			else if (diss)
				this.clefEpheDiss = mot;

			if (mot.equals(baliseEphemeropteresOff)) {
				return i;
			} else if (mot.equals(baliseFamilleOn)) {
				i = this.loadLangue(i + 1, mots, this.clefEpheFam, baliseFamilleOff);
				if (i == -1)
					throw FichierException;
			} else if (mot.equals(baliseGenreOn)) {
				i = this.loadLangue(i + 1, mots, this.clefEpheGen, baliseGenreOff);
				if (i == -1)
					throw FichierException;
			} else if (mot.equals(baliseShemaOn)) {
				she = true;
			} else if (mot.equals(baliseDissOn)) {
				diss = true;
			}
		}

		return -1;
	}

	/**
	 * Parses the mollusc section, filling the family and genus vectors until "Mollusques/".
	 */
	private int loadMollusques(int start, Vector<String> mots) throws Exception {
		int i = -1;
		String mot = null;

		for (i = start; i <= mots.size() - 1; i++) {
			mot = mots.elementAt(i);

			if (mot.equals(baliseMollusquesOff)) {
				return i;
			} else if (mot.equals(baliseFamilleOn)) {
				i = this.loadLangue(i + 1, mots, this.clefMollFam, baliseFamilleOff);
				if (i == -1)
					throw FichierException;
			} else if (mot.equals(baliseGenreOn)) {
				i = this.loadLangue(i + 1, mots, this.clefMollGen, baliseGenreOff);
				if (i == -1)
					throw FichierException;
			}
		}

		return -1;
	}

	/**
	 * Parses the stonefly section like loadEphemeropteres but with only the "/Diss" single name,
	 * stopping at "Plecopteres/".
	 */
	private int loadPlecopteres(int start, Vector<String> mots) throws Exception {
		int i = -1;
		String mot = null;
		boolean diss = false;

		for (i = start; i <= mots.size() - 1; i++) {
			mot = mots.elementAt(i);

			// Same order as in loadEphemeropteres: closing check before storing, opening flag set
			// after, so "Diss/" and "/Diss" are not stored.
			if (mot.equals(baliseDissOff)) {
				diss = false;
			}

			if (diss)
				this.clefPlecoDiss = mot;

			if (mot.equals(balisePlecopteresOff)) {
				return i;
			} else if (mot.equals(baliseFamilleOn)) {
				i = this.loadLangue(i + 1, mots, this.clefPlecoFam, baliseFamilleOff);
				if (i == -1)
					throw FichierException;
			} else if (mot.equals(baliseGenreOn)) {
				i = this.loadLangue(i + 1, mots, this.clefPlecoGen, baliseGenreOff);
				if (i == -1)
					throw FichierException;
			} else if (mot.equals(baliseDissOn)) {
				diss = true;
			}
		}

		return -1;
	}

	/**
	 * Fills the four language slots of clef from "/Fr", "/En", "/Ds" and "/It" subsections until
	 * baliseOff. For "/En", "key.txt", "En/", "Eph/" it stores "key.txt" at index 1 and returns
	 * the index of "Eph/"; -1 if baliseOff never appears.
	 */
	private int loadLangue(int start, Vector<String> mots, Vector<String> clef, String baliseOff) throws Exception {
		int i = -1;
		String mot = null;
		boolean fra = false;
		boolean eng = false;
		boolean dus = false;
		boolean ita = false;

		for (i = start; i <= mots.size() - 1; i++) {
			mot = mots.elementAt(i);

			if (mot.equals(baliseFrOff)) {
				fra = false;
			} else if (mot.equals(baliseEnOff)) {
				eng = false;
			} else if (mot.equals(baliseDsOff)) {
				dus = false;
			} else if (mot.equals(baliseItOff)) {
				ita = false;
			}

			// When flags overlap, the if-else order gives French priority, then English, German
			// and Italian; the last token inside a subsection wins.
			if (fra)
				clef.setElementAt(mot, 0);
			else if (eng)
				clef.setElementAt(mot, 1);
			else if (dus)
				clef.setElementAt(mot, 2);
			else if (ita)
				clef.setElementAt(mot, 3);

			if (mot.equals(baliseOff)) {
				return i;
			} else if (mot.equals(baliseFrOn)) {
				fra = true;
			} else if (mot.equals(baliseEnOn)) {
				eng = true;
			} else if (mot.equals(baliseDsOn)) {
				dus = true;
			} else if (mot.equals(baliseItOn)) {
				ita = true;
			}
		}

		return -1;
	}

	/**
	 * Lit le fichier de liens <i>link.txt</i> du dossier des fichiers
	 * 
	 * le resultat est enregistre dans un port de type <i>Vector</i>
	 * 
	 * @return Le tableau contenant la liste des mots du fichier (separes par '$')
	 */
	private Vector<String> performLecture() {
		FileInputStream fis = null; // flux qui lit les donnees contenues dans le fichier
		BufferedInputStream bis = null; // flux qui sert d'intermediaire
		BufferedReader dis = null;
		Vector<String> mots = new Vector<String>(0, 1); // la valeur recue

		// The file is always link.txt inside the directory given by Structure.
		String fich = this.laStructure.getDirFichier().getPath() + File.separator + "link.txt";
		File file = new File(fich);

		try {
			// creation des flux
			fis = new FileInputStream(file);
			bis = new BufferedInputStream(fis);
			dis = new BufferedReader(new InputStreamReader(bis));

			String mot = new String();
			// Reads line by line while the reader reports data ready; each line is split on '$',
			// and a token never spans two lines because mot is reset after each line.
			while (dis.ready()) {
				String line = dis.readLine();

				for (int i = 0; i <= line.length() - 1; i++) {
					if (line.charAt(i) == '$') {
						// Empty tokens are dropped, so "a$$b$" yields "a" and "b"; spaces are
						// kept, so a token with a leading space will not match any tag.
						if (!mot.equals("")) {
							mots.addElement(mot);
							mot = new String();
						}
					} else
						mot = mot.concat(String.valueOf(line.charAt(i)));
				}

				if (!mot.equals(""))
					mots.addElement(mot);

				mot = new String();
			}

			// fermeture des flux
			fis.close();
			bis.close();
			dis.close();

			return mots;
		} catch (FileNotFoundException e) {
			this.unDialogueFichierIntrouvable.updateMessage(null, file.getName(), this.chapeauIntrouvableSuite);
			this.unDialogueFichierIntrouvable.setVisible(true);
			return null;
		} catch (IOException e) {
			// Closing the reader also closes the streams under it; otherwise only the file stream
			// is closed.
			try { if (dis != null) dis.close(); else if (fis != null) fis.close(); } catch (IOException ex) {}
			this.unDialogueFichierIntrouvable.updateMessage(null, file.getName(), this.chapeauIntrouvableSuite);
			this.unDialogueFichierIntrouvable.setVisible(true);
			return null;
		}
	}

	/**
	 * Resolves file against the files directory and, if it names an existing regular file, hands
	 * it to Windows' rundll32 url.dll handler to open it with its associated program.
	 */
	public void openFile(String file) {
		try {
			String nom = this.laStructure.getDirFichier().getPath() + File.separator + file;
			File test = new File(nom);
			if (test.isFile()) {
				// The path is passed as its own argument, so spaces in it do not split it.
				Runtime.getRuntime().exec(new String[] { "rundll32", "url.dll,FileProtocolHandler", nom });
			} else {
				// A missing path or a directory shows the open-file error with the name, or the
				// placeholder when the name is null or empty.
				if (file == null)
					file = this.fileVide;
				else if (file.equals(""))
					file = this.fileVide;

				this.unDialogueFile.updateMessage(null, file, null);
				this.unDialogueFile.setVisible(true);
			}
		} catch (IOException ex) {
			// A launch failure is reported through the same dialog as a missing file.
			if (file == null)
				file = this.fileVide;
			else if (file.equals(""))
				file = this.fileVide;

			this.unDialogueFile.updateMessage(null, file, null);
			this.unDialogueFile.setVisible(true);
		} catch (Exception e) {
			if (file == null)
				file = this.fileVide;
			else if (file.equals(""))
				file = this.fileVide;

			this.unDialogueFile.updateMessage(null, file, null);
			this.unDialogueFile.setVisible(true);
		}
	}

	/**
	 * Replaces the whole content pane with the home panel, stretched in both directions: -1 is
	 * GroupLayout's default size and Short.MAX_VALUE lets it grow.
	 */
	public void putAccueil() {
		this.getContentPane().removeAll();

		this.layout = new GroupLayout(this.getContentPane());

		this.layout.setHorizontalGroup(this.layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
				this.unAccueil, -1, -1, Short.MAX_VALUE));
		this.layout.setVerticalGroup(this.layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(this.unAccueil, -1, -1, Short.MAX_VALUE));

		this.getContentPane().setLayout(this.layout);
	}

	/**
	 * Same layout as putAccueil with the biotic panel.
	 */
	public void putBiotique() {
		this.getContentPane().removeAll();

		this.layout = new GroupLayout(this.getContentPane());

		this.layout.setHorizontalGroup(this.layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
				this.unBiotique, -1, -1, Short.MAX_VALUE));
		this.layout.setVerticalGroup(this.layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(this.unBiotique, -1, -1, Short.MAX_VALUE));

		this.getContentPane().setLayout(this.layout);
	}

	/**
	 * Same layout as putAccueil with the taxonomic panel.
	 */
	public void putTaxonomique() {
		this.getContentPane().removeAll();

		this.layout = new GroupLayout(this.getContentPane());

		this.layout.setHorizontalGroup(this.layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
				this.unTaxonomique, -1, -1, Short.MAX_VALUE));
		this.layout.setVerticalGroup(this.layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(this.unTaxonomique, -1, -1, Short.MAX_VALUE));

		this.getContentPane().setLayout(this.layout);
	}

	/**
	 * Picks the key name for the current language, language minus one: language 2 reads element 1.
	 * Needs the four slots filled by the constructor; a null or empty slot sends the placeholder
	 * text to openProjectFromChapeau.
	 */
	public void openClef(Vector<String> clef) {
		String nom = clef.elementAt(this.laStructureEval.getLangue() - 1);

		if (nom == null)
			nom = this.fileVide;
		else if (nom.equals(""))
			nom = this.fileVide;

		this.laFenetreEvaluation.openProjectFromChapeau(nom);
	}
}
