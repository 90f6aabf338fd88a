/*
 * Checks that the Langue menu relabels the editor's menus, tabs, labels, window titles and options
 * dialog, and passes the language on to the evaluation viewer. It also checks that the Cryptage
 * menu decides whether pictures saved after the switch are scrambled. menus, onglets and libelle
 * read the visible texts. image draws a gradient picture, importerImage adds it through the
 * taxon's Images dialog, and pareilles compares two pictures pixel by pixel.
 */
package soltaria.Creation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.TestSwing.*;

import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.Evaluation.FenetreEvaluation;
import soltaria.TestSwing;

/** The editor's language and encryption menus: the Langue menu re-labels every view, the viewer's too; the Cryptage menu. */
class LangueTest {

	@AfterEach
	void fermer() {
		TestSwing.fermer();
	}

	static List<String> menus(JFrame f) {
		return edt(() -> {
			List<String> l = new ArrayList<String>();
			for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++)
				l.add(f.getJMenuBar().getMenu(i).getText());
			return l;
		});
	}

	static List<String> onglets(JFrame f) {
		return edt(() -> {
			JTabbedPane t = trouver(f, JTabbedPane.class, x -> true);
			List<String> l = new ArrayList<String>();
			for (int i = 0; i < t.getTabCount(); i++)
				l.add(t.getTitleAt(i).trim());
			return l;
		});
	}

	static boolean libelle(JFrame f, String debut) {
		// Labels with no text are skipped, since startsWith on a null text would throw.
		return edt(() -> trouver(f, JLabel.class, x -> x.getText() != null && x.getText().startsWith(debut)) != null);
	}

	@Test
	void unNouveauProjetPrendLeNomDeLaLangue() {
		FenetreCreation f = demarrer("creation");
		attendre(f::isShowing);
		menu(f, "Langue", "Anglais");
		// Waits for the relabel before using the English menu path, which exists only afterwards.
		attendre(() -> menus(f).get(0).equals("File"));
		menu(f, "File", "New project...");
		attendre(() -> ((Structure) champ(f, "laStructure")).getNom().equals("New project"));
	}

	@Test
	void quatreLangues() {
		FenetreCreation f = demarrer("creation");
		// A key is loaded so that the evaluation viewer exists and can follow the language.
		cle(f, "Langues");
		FenetreEvaluation v = f.getFenetreEvaluation();
		assertEquals(List.of("Fichier", "Outils", "Langue", "Cryptage", "À propos"), menus(f));

		menu(f, "Langue", "Anglais");
		attendre(() -> menus(f).get(0).equals("File"));
		assertEquals(List.of("File", "Tools", "Language", "Encoding", "About"), menus(f));
		assertEquals(List.of("Taxa", "Characters", "Taxa and Characters", "Weightings"), onglets(f));
		assertNotNull(edt(() -> trouver(f.getJMenuBar(), JMenuItem.class, x -> "Files".equals(x.getText()))));
		assertTrue(libelle(f, "Dependency :"));
		assertTrue(edt(() -> f.getTitle()).startsWith("eKey Creation : "));
		assertTrue(edt(() -> v.getTitle()).startsWith("eKey Assessment : "));
		assertEquals("File", edt(() -> v.getJMenuBar().getMenu(0).getText()));

		menu(f, "Language", "German");
		attendre(() -> menus(f).get(0).equals("Dokument"));
		assertEquals(List.of("Dokument", "Werkzeuge", "Sprache", "Kodierung", "Über"), menus(f));
		// German gives the viewer language 3, while the switch back to French at the end gives 1.
		assertEquals(3, (int) edt(() -> v.getLangue()));
		// The options too, down to the languages offered for the difficulty labels.
		menu(f, "Werkzeuge", "Optionen");
		Window o = fenetre("Optionen");
		assertEquals("Abschaffung der Taxa", edt(() -> trouver(o, JList.class, x -> true).getModel().getElementAt(0)));
		assertEquals("Englisch", edt(() -> trouver(o, JComboBox.class, x -> true).getItemAt(1)));
		cliquer(o, "Annulieren");
		attendre(() -> !o.isShowing());

		menu(f, "Sprache", "Italienisch");
		attendre(() -> menus(f).get(0).equals("Documento"));
		assertEquals("Taxa e Caratteri", onglets(f).get(2));
		assertTrue(edt(() -> v.getTitle().startsWith("eKey Valutazione : ")));

		// Each menu call uses the labels of the language in force, hence Sprache, then Lingua.
		menu(f, "Lingua", "Francese");
		attendre(() -> menus(f).get(0).equals("Fichier"));
		assertTrue(libelle(f, "Dépendance :"));
		assertEquals(1, (int) edt(() -> v.getLangue()));
	}

	/** A picture whose every block differs, so that a scrambled copy cannot equal it. */
	static File image(String nom) throws Exception {
		BufferedImage b = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 64; x++)
			for (int y = 0; y < 48; y++)
				b.setRGB(x, y, new Color(x * 4, y * 5, 128).getRGB());
		// Written in the working directory and overwritten if already there.
		File f = new File(System.getProperty("user.dir"), nom);
		ImageIO.write(b, "png", f);
		return f;
	}

	/** Imports the picture for the selected taxon through its Images dialog. */
	static void importerImage(FenetreCreation f, File im) {
		cliquer(f, "Ajouter des images pour la diagnose");
		// The dialog is found by its Tout supprimer text.
		Window ig = fenetreAvec("Tout supprimer");
		JList<?> liste = edt(() -> trouver(ig, JList.class, x -> true));
		int n = edt(() -> liste.getModel().getSize());
		cliquer(ig, "Importer");
		choisir(im);
		attendre(() -> liste.getModel().getSize() == n + 1);
		cliquer(ig, "Ok");
		attendre(() -> !ig.isShowing());
	}

	@Test
	void cryptage() throws Exception {
		FenetreCreation f = demarrer("creation");
		Structure s = (Structure) champ(f, "laStructure");
		cliquer(f, "Ajouter ");
		attendre(() -> s.getNbTaxon() == 1);
		importerImage(f, image("clair.png"));
		// Encryption is set off before the first save, so clair.png is stored as drawn.
		menu(f, "Cryptage", "Pas de cryptage des images");
		menu(f, "Fichier", "Enregistrer sous...");
		choisir(new File(new File(System.getProperty("user.dir"), "Fichiers"), "Crypte.clp"));
		attendre(() -> s.getSaved());
		// Pictures of Crypte.clp are stored under Fichiers/Crypte/Images.
		File dir = new File(System.getProperty("user.dir"), "Fichiers/Crypte/Images");
		// A second copy of the same drawing, since image draws identical pixels whatever the name.
		BufferedImage source = ImageIO.read(image("source.png"));
		assertTrue(pareilles(source, ImageIO.read(new File(dir, "clair.png"))));

		// On again: the next picture saved is scrambled, the one already saved is left as it is.
		menu(f, "Cryptage", "Cryptage des images");
		importerImage(f, image("code.png"));
		menu(f, "Fichier", "Enregistrer...");
		attendre(() -> s.getSaved());
		BufferedImage code = ImageIO.read(new File(dir, "code.png"));
		assertFalse(pareilles(source, code));
		// The structure's own cryptage object brings the scrambled file back to the original
		// pixels.
		assertTrue(pareilles(source, s.getCryptageImage().decryptageImage(code)));
		// The earlier picture is not rewritten scrambled by the later save.
		assertTrue(pareilles(source, ImageIO.read(new File(dir, "clair.png"))));
	}

	static boolean pareilles(BufferedImage a, BufferedImage b) {
		// Pictures of different sizes are never equal, and the size check also keeps the loops
		// within both pictures.
		if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight())
			return false;
		for (int x = 0; x < a.getWidth(); x++)
			for (int y = 0; y < a.getHeight(); y++)
				if (a.getRGB(x, y) != b.getRGB(x, y))
					return false;
		return true;
	}
}
