/*
 * Exercises the editor's project files through its menus, toolbar and file chooser, against .clp
 * files and the same-named folders under Fichiers in the working directory. demarrerAvec starts
 * the editor with a named fixture key and keeps the frame and its Structure; ouvrir opens a
 * project, ajouterTaxon makes unsaved work, and clp reads a project file back. contenu dumps every
 * stored part of a key as text, so a round trip through save as and reopen can be compared with
 * one assertEquals. Each step is followed through the saved flag, the performed-save flag and the
 * window title, and fermer disposes both editor windows after each test.
 */
package soltaria.Creation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.TestSwing.*;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.Creation.Taxon.CaseTaxon;
import soltaria.Creation.Taxon.TaxonGraphique;

/** The editor's project files: new, open, save, save as and quit, from its menus and toolbar. */
class ProjetFichiersTest {

	/**
	 * Projects are written here as Name.clp, beside a folder named Name.
	 */
	static final File dir = new File(System.getProperty("user.dir"), "Fichiers");

	FenetreCreation fc;
	Structure s;

	/** Starts the editor with the fixture key open, saved under the name. */
	void demarrerAvec(String nom) {
		fc = demarrer("creation");
		cle(fc, nom);
		s = (Structure) champ(fc, "laStructure");
	}

	/** Opens a project with Fichier > Ouvrir un projet... and waits for the end of the loading. */
	void ouvrir(String nom) {
		menu(fc, "Fichier", "Ouvrir un projet...");
		// The frame keeps one chooser in a field, so the test can wait on it and read its title
		// and filter.
		JFileChooser ch = (JFileChooser) champ(fc, "leFileChooser");
		attendre(() -> ch.isShowing());
		assertEquals("Ouvrir un projet", edt(() -> titre(javax.swing.SwingUtilities.getWindowAncestor(ch))));
		assertEquals("Projet eKey (*.clp)", edt(() -> ch.getFileFilter().getDescription()));
		choisir(new File(dir, nom + ".clp"));
		// Loading counts as finished only when three things hold: a performed save is recorded,
		// the name matches, and the waiting dialog is hidden.
		attendre(() -> s.getPerformedSave() && s.getNom().equals(nom)
				&& !((JDialog) champ(champ(fc, "attenteLoad"), "unDialogue")).isShowing());
	}

	@AfterEach
	void fermer() {
		// The evaluation window is a separate window, so it is disposed along with the frame, both
		// on the event thread.
		edt(() -> {
			fc.getFenetreEvaluation().dispose();
			fc.dispose();
		});
	}

	/** Unsaved work made as the taxon pane's Add does it. */
	void ajouterTaxon(String nom) {
		edt(() -> ((TaxonGraphique) champ(fc, "leTaxonGraphique")).ajouter(nom, true));
		// The unsaved flag is checked here because the later tests expect the save prompts it
		// triggers.
		assertFalse(s.getSaved());
	}

	int nbCasesTaxon() {
		// Taxa are counted as drawn cases, to compare the view with the Structure.
		return edt(() -> tous(fc, CaseTaxon.class).size());
	}

	String clp(String nom) throws Exception {
		return Files.readString(new File(dir, nom + ".clp").toPath());
	}

	@Test
	void nouveauProjetProposeDEnregistrerPuisVide() throws Exception {
		demarrerAvec("Neuf");
		int nb = s.getNbTaxon();
		ajouterTaxon("Delta");
		cliquer(fc, "Nouveau projet...");
		// The question appears because ajouterTaxon cleared the saved flag.
		Window q = fenetreAvec("Ce projet n'est pas enregistré");
		cliquer(q, "Oui");
		attendre(() -> s.getNbTaxon() == 0 && s.getAllDescripteur().isEmpty());
		// Saved quietly to its own file, then emptied.
		assertTrue(clp("Neuf").contains("/NbTaxon$" + (nb + 1) + "$") && clp("Neuf").contains("Delta"));
		assertEquals(0, nbCasesTaxon());
		assertEquals("eKey Création : Nouveau projet", edt(() -> fc.getTitle()));
		// A new project has never been written to a file.
		assertFalse(s.getPerformedSave());
	}

	@Test
	void ouvrirUnProjetRemplitLesVuesEtRefuseUnAutreFichier() throws Exception {
		demarrerAvec("Ouvert");
		int nbTax = s.getNbTaxon();
		int nbDes = s.getAllDescripteur().size();
		// The key is emptied first, so the later open can be seen refilling it.
		menu(fc, "Fichier", "Nouveau projet...");
		attendre(() -> s.getNbTaxon() == 0);

		File texte = new File(dir, "notes.txt");
		Files.writeString(texte.toPath(), "pas un projet");
		cliquer(fc, "Ouvrir un projet...");
		choisir(texte);
		// A file that is not a .clp is refused with this message, and nothing is loaded.
		Window e = fenetreAvec("Le fichier n'est pas un projet <.clp>");
		cliquer(e, "OK");
		attendre(() -> !e.isShowing());
		assertEquals(0, s.getNbTaxon());

		ouvrir("Ouvert");
		assertEquals(nbTax, s.getNbTaxon());
		assertEquals(nbTax, nbCasesTaxon());
		assertEquals(nbDes, s.getAllDescripteur().size());
		assertEquals("eKey Création : Ouvert", edt(() -> fc.getTitle()));
		// A freshly opened project counts as both saved and already written to a file.
		assertTrue(s.getSaved() && s.getPerformedSave());
	}

	/**
	 * Everything a key stores, as text by position: taxa with their text, link, pictures and
	 * documents; characters with parent, dependency, type, mode, difficulty, weights, answers with
	 * scores and pictures, numeric range and values; the general documents.
	 */
	static String contenu(Structure s) {
		return edt(() -> {
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < s.getNbTaxon(); i++) {
				int t = s.getIdTaxonsAt(i);
				String texte = s.getTextTaxon(t);
				// Null text is written as the word null, and any other text is stripped of
				// surrounding whitespace.
				b.append("T ").append(s.getIntituleTaxonsAt(i)).append(" | ").append(texte == null ? null : texte.strip())
						.append(" | ").append(s.getLienTax(t)).append(' ').append(s.getModeLien(t)).append(' ').append(s.getNbLienTax(t));
				for (int j = 0; j < s.getNbImageTax(t); j++)
					b.append(" im:").append(s.getImageTaxAt(t, j));
				for (int j = 0; j < s.getNbFichierTax(t); j++)
					b.append(" doc:").append(s.getFichierTaxAt(t, j));
				b.append('\n');
			}
			Vector<Structure.Descripteur> allDes = s.getAllDescripteur();
			for (int i = 0; i < allDes.size(); i++) {
				int d = s.getIdDesAtAllDes(allDes, i);
				// A parent of -1 marks a top-level character, whose line shows no parent name and
				// no si: entries.
				int p = s.getParentDesAtAllDes(allDes, i);
				b.append("D ").append(s.getIntituleDescripteur(d)).append(" < ").append(p == -1 ? "" : s.getIntituleDescripteur(p));
				for (int v : p == -1 ? new Vector<Integer>() : s.getValidation(d))
					b.append(" si:").append(s.getType(p) == 3 ? String.valueOf(v) : s.getIntituleAttributs(p, v));
				b.append(" type ").append(s.getType(d)).append(" mode ").append(s.getMode(d)).append(" dif ").append(s.getDifficultee(d));
				for (int k = 0; k < s.getNbTaxon(); k++)
					b.append(" p").append(k).append('=').append(s.getEvidence(d, s.getIdTaxonsAt(k)));
				for (int a = 0; a < s.getNbAttributs(d); a++) {
					int r = s.getIdAttributsAt(d, a);
					b.append("\n  R ").append(s.getIntituleAttributsAt(d, a));
					for (int k = 0; k < s.getNbTaxon(); k++)
						b.append(' ').append(s.getValeurAttributsAt(d, a, s.getIdTaxonsAt(k)));
					for (int j = 0; j < s.getNbImageDes(d, r); j++)
						b.append(" im:").append(s.getImageDesAt(d, r, j));
				}
				// Characters of type 3 also get a line with their range and each taxon's values,
				// written as position:number=value.
				if (s.getType(d) == 3) {
					b.append("\n  N ").append(s.getStartNum(d)).append("..").append(s.getStopNum(d));
					for (int k = 0; k < s.getNbTaxon(); k++) {
						int t = s.getIdTaxonsAt(k);
						for (int j = 0; j < s.getNbNumValAtTaxAtDes(d, t); j++)
							b.append(' ').append(k).append(':').append(s.getNumeroAtTaxAtDesAt(d, t, j)).append('=')
									.append(s.getValeurAtTaxAtDesAt(d, t, j));
					}
				}
				b.append('\n');
			}
			// There is one G line for each general document.
			for (int j = 0; j < s.getOptionFichGeneral().getNbFich(); j++)
				b.append("G ").append(s.getOptionFichGeneral().getFichAt(j)).append('\n');
			return b.toString();
		});
	}

	@Test
	void enregistrerSousPuisRouvrirRendTout() throws Exception {
		demarrerAvec("Source");
		// A picture and two documents, made here, given as the editor's dialogs give them.
		BufferedImage im = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		im.setRGB(5, 5, 0xff0000);
		File fleur = new File("fleur.png");
		ImageIO.write(im, "png", fleur);
		File notice = new File("notice.txt");
		Files.writeString(notice.toPath(), "notice");
		File general = new File("general.txt");
		Files.writeString(general.toPath(), "general");
		edt(() -> {
			Vector<Structure.Descripteur> allDes = s.getAllDescripteur();
			int a = s.getIdTaxonsAt(0);
			int b = s.getIdTaxonsAt(1);
			int d = -1;
			// The loop looks for the first character with at least one answer; its first answer r
			// then gets the picture.
			for (int i = 0; i < allDes.size() && d == -1; i++)
				if (s.getNbAttributs(s.getIdDesAtAllDes(allDes, i)) > 0)
					d = s.getIdDesAtAllDes(allDes, i);
			int r = s.getIdAttributsAt(d, 0);
			s.setEvidence(d, a, 40);
			s.setDifficultee(d, 2);
			s.setTextTaxon(a, "<html><b>Feuilles</b> rouges</html>");
			s.setLienTax(b, "Autre");
			// In the dump, the link, its mode and its count read as "Autre 1 3".
			s.setModeLien(b, Structure.TOP_Lien);
			s.setNbLienTax(b, 3);
			// Each picture is first added to the temporary image store under a name, then attached
			// to the taxon or answer by that name.
			s.getTempImage().addImage(im, "fleur.png", new Dimension(40, 30));
			s.addImageTempTax(a, "fleur.png");
			s.getTempImage().addImage(im, "rouge.png", new Dimension(40, 30));
			s.addImageTempDes(d, r, "rouge.png");
			s.addFichierTempTax(a, "notice.txt");
			s.getOptionFichTempTaxRep().addFich(notice);
			s.getOptionFichTempGeneral().addFich(general);
			// The saved flag is cleared so the toolbar save actually writes.
			s.setSaved(false);
		});
		// Save (toolbar): quietly into Source.clp and its folder.
		cliquer(fc, "Enregistrer le projet...");
		attendre(() -> s.getSaved());
		String avant = contenu(s);
		// The "si:" and "\n  N " checks require the fixture to hold a dependent character and a
		// numeric one.
		for (String x : new String[] { "im:fleur.png", "im:rouge.png", "doc:notice.txt", "G general.txt", "Autre 1 3", "dif 2", "=40", "Feuilles",
				"si:", "\n  N " })
			assertTrue(avant.contains(x), x + " in\n" + avant);
		File source = new File(dir, "Source");
		assertTrue(new File(source, "Images/fleur.png").isFile() && new File(source, "Modules/notice.txt").isFile());

		// Save as onto an existing project asks first; No writes nothing.
		long date = new File(dir, "Source.clp").lastModified();
		menu(fc, "Fichier", "Enregistrer sous...");
		choisir(new File(dir, "Source.clp"));
		Window q = fenetreAvec("Ce projet existe déja");
		cliquer(q, "Non");
		attendre(() -> !q.isShowing());
		assertEquals("Source", s.getNom());

		// Save as a new name: the folders, the readme, the pictures and documents carried over.
		menu(fc, "Fichier", "Enregistrer sous...");
		// The name is given without an extension; the project is written as Copie.clp.
		choisir(new File(dir, "Copie"));
		attendre(() -> s.getSaved() && s.getNom().equals("Copie"));
		File copie = new File(dir, "Copie");
		// The files in each folder are compared as sorted lists, since listing order is not fixed.
		for (String f : new String[] { "Images", "Pref", "Modules" })
			assertEquals(Arrays.asList(new File(source, f).list()).stream().sorted().toList(),
					Arrays.asList(new File(copie, f).list()).stream().sorted().toList(), f);
		assertTrue(new File(copie, "lisezMoi.txt").isFile() && new File(dir, "Copie.clp").isFile());
		assertEquals(date, new File(dir, "Source.clp").lastModified());

		menu(fc, "Fichier", "Nouveau projet...");
		attendre(() -> s.getNbTaxon() == 0);
		ouvrir("Copie");
		// After reopening, the dump must match the one taken after the first save, character for
		// character.
		assertEquals(avant, contenu(s));
	}

	@Test
	void unNomQuiContientClpResteEntier() throws Exception {
		// Only the ending ".clp" is cut: "Eclpse" keeps its "Eclp" through save as and save.
		demarrerAvec("Eclpse");
		ajouterTaxon("Delta");
		cliquer(fc, "Enregistrer le projet...");
		attendre(() -> s.getSaved());
		assertEquals("Eclpse", s.getNom());
		// The project folder is named after the full name, clp included.
		assertTrue(new File(dir, "Eclpse/Images").isDirectory());
	}

	@Test
	void enregistrerSousDepuisUnAutreDossierGardeLeProjetDansFichiers() throws Exception {
		// The chooser shown in another folder: the project still goes beside its folder, where the
		// quick save finds it.
		demarrerAvec("Ici");
		File ailleurs = new File("Ailleurs");
		ailleurs.mkdirs();
		menu(fc, "Fichier", "Enregistrer sous...");
		choisir(new File(ailleurs, "Loin"));
		attendre(() -> s.getSaved() && s.getNom().equals("Loin"));
		// Both the file and its folder end up under Fichiers, not in Ailleurs.
		assertTrue(new File(dir, "Loin.clp").isFile() && new File(dir, "Loin/Images").isDirectory());
		ajouterTaxon("Delta");
		cliquer(fc, "Enregistrer le projet...");
		attendre(() -> s.getSaved());
		// The quick save writes to Fichiers/Loin.clp.
		assertTrue(clp("Loin").contains("Delta"));
	}

	@Test
	void quitterProposeDEnregistrer() throws Exception {
		demarrerAvec("Quitte");
		ajouterTaxon("Delta");
		// The frame exits the JVM after its listeners; here only the listeners run.
		edt(() -> fc.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE));
		// The event is sent through plusTard so the test can go on and answer the question the
		// listener shows.
		plusTard(() -> fc.dispatchEvent(new WindowEvent(fc, WindowEvent.WINDOW_CLOSING)));
		Window q = fenetreAvec("Ce projet n'est pas enregistré");
		cliquer(q, "Oui");
		attendre(() -> s.getSaved());
		assertTrue(clp("Quitte").contains("Delta"));
	}

	@Test
	void unEnregistrementImpossibleLaisseLeProjetAEnregistrer() throws Exception {
		demarrerAvec("Garde");
		ajouterTaxon("Delta");
		// A folder with the project file's name: the file cannot be written.
		new File(dir, "Bloque.clp").mkdirs();
		menu(fc, "Fichier", "Enregistrer sous...");
		choisir(new File(dir, "Bloque.clp"));
		// The failed write is reported with this message.
		Window e = fenetreAvec("Impossible d'enregistrer le projet");
		cliquer(e, "OK");
		attendre(() -> !e.isShowing());
		// The name, the title and the unsaved flag all stay as they were before the attempt.
		assertEquals("Garde", s.getNom());
		assertEquals("eKey Création : Garde", edt(() -> fc.getTitle()));
		assertFalse(s.getSaved());
		edt(() -> fc.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE));
		plusTard(() -> fc.dispatchEvent(new WindowEvent(fc, WindowEvent.WINDOW_CLOSING)));
		// Non closes the window without saving.
		cliquer(fenetreAvec("Ce projet n'est pas enregistré"), "Non");
	}
}
