package soltaria.Evaluation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.Evaluation.Cles.*;
import static soltaria.TestSwing.*;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenu;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.Creation.FenetreCreation;
import soltaria.Creation.Structure;

/**
 * The documents of a key and of a taxon in the viewer, opened through the rundll32 stand-in,
 * which writes the document it is given to rundll32.log in the working folder.
 */
class DocumentsTest {

	static final File journal = new File(System.getProperty("user.dir"), "rundll32.log");

	/** The documents handed to rundll32 so far, by their path under Fichiers. */
	static List<String> ouverts() throws Exception {
		return Files.readAllLines(journal.toPath()).stream().map(l -> l.substring(l.indexOf("/Fichiers/") + 10)).toList();
	}

	static void attendreOuvert(int n, String document) {
		attendre(() -> {
			try {
				List<String> l = ouverts();
				return l.size() == n && l.get(n - 1).equals(document);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** Double-clicks the row of the list with the real mouse. */
	static void doubleClic(JList<?> liste, String nom) throws Exception {
		Rectangle r = edt(() -> {
			for (int i = 0; i < liste.getModel().getSize(); i++)
				if (liste.getModel().getElementAt(i).toString().trim().equals(nom)) {
					Rectangle c = liste.getCellBounds(i, i);
					c.translate(liste.getLocationOnScreen().x, liste.getLocationOnScreen().y);
					return c;
				}
			throw new AssertionError("no row " + nom);
		});
		Robot robot = new Robot();
		robot.mouseMove(r.x + r.width / 2, r.y + r.height / 2);
		robot.delay(100);
		for (int i = 0; i < 2; i++) {
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		}
	}

	static List<String> lignes(Window w) {
		return edt(() -> {
			JList<?> l = trouver(w, JList.class, x -> true);
			return java.util.stream.IntStream.range(0, l.getModel().getSize()).mapToObj(i -> l.getModel().getElementAt(i).toString().trim()).toList();
		});
	}

	@AfterEach
	void fin() {
		fermer();
	}

	@Test
	void documentsGenerauxEtDuTaxon() throws Exception {
		FenetreCreation editeur = demarrer("creation");
		File f = cle(editeur, "Documents");
		Structure s = structure(editeur);
		ajouterDocument(s, "guide.txt");
		ajouterDocument(s, "carte.txt");
		ajouterDocument(s, taxon(s, "Abeille"), "abeille1.txt");
		ajouterDocument(s, taxon(s, "Abeille"), "abeille2.txt");
		ajouterDocument(s, taxon(s, "Bourdon"), "bourdon.txt");
		enregistrer(editeur);
		edt(editeur::dispose);
		Files.write(journal.toPath(), new byte[0]);

		// No documents menu nor button in the viewer until the key has them.
		FenetreEvaluation fe = demarrer("evaluation").getFenetreEvaluation();
		JButton bouton = (JButton) champ(fe, "boutonFichier");
		JMenu documents = (JMenu) champ(fe, "menuMultimedia");
		assertFalse(edt(() -> bouton.isShowing() || documents.isShowing()));
		ouvrir(fe, f);
		assertEquals("Documents généraux", edt(() -> documents.getText()));

		// One from the menu, one from the list the toolbar's button shows.
		menu(fe, "Documents généraux", "guide.txt");
		attendreOuvert(1, "Documents/Modules/guide.txt");
		plusTard(bouton::doClick);
		Window liste = fenetre("Documents généraux");
		assertEquals(List.of("guide.txt", "carte.txt"), lignes(liste));
		doubleClic(edt(() -> trouver(liste, JList.class, x -> true)), "carte.txt");
		attendreOuvert(2, "Documents/Modules/carte.txt");
		cliquer(liste, "OK");
		attendre(() -> !liste.isShowing());

		// Abeille's two from the list of its row's button; Bourdon's one at once from its button.
		cliquer(edt(() -> caseTaxon(fe, "Abeille")), "Afficher les Documents généraux");
		Window tax = fenetre("Documents du taxon");
		assertEquals(List.of("abeille1.txt", "abeille2.txt"), lignes(tax));
		doubleClic(edt(() -> trouver(tax, JList.class, x -> true)), "abeille2.txt");
		attendreOuvert(3, "Documents/Modules/abeille2.txt");
		cliquer(tax, "OK");
		attendre(() -> !tax.isShowing());
		cliquer(edt(() -> caseTaxon(fe, "Bourdon")), "bourdon.txt");
		attendreOuvert(4, "Documents/Modules/bourdon.txt");

		// Documents gone from Modules since the key was opened: "not found", and nothing handed on.
		new File(dir, "Documents/Modules/guide.txt").delete();
		new File(dir, "Documents/Modules/bourdon.txt").delete();
		menu(fe, "Documents généraux", "guide.txt");
		Window e = fenetreAvec("Le document est introuvable");
		cliquer(e, "OK");
		attendre(() -> !e.isShowing());
		cliquer(edt(() -> caseTaxon(fe, "Bourdon")), "bourdon.txt");
		Window e2 = fenetreAvec("Le document est introuvable");
		cliquer(e2, "OK");
		attendre(() -> !e2.isShowing());
		pause(500);
		assertEquals(4, ouverts().size());

		// The list speaks the viewer's language.
		menu(fe, "Langue", "Anglais");
		plusTard(bouton::doClick);
		Window en = fenetreAvec("Files list :");
		assertNotNull(edt(() -> trouver(en, JButton.class, b -> "Open".equals(b.getText()))));
	}

	@Test
	void seulDocumentPresent() throws Exception {
		// Of the two documents of the key, one has left Modules before the viewer opens it: the
		// menu and the button offer the other alone, and the button opens it at once.
		FenetreCreation editeur = demarrer("creation");
		File f = cle(editeur, "Document");
		Structure s = structure(editeur);
		ajouterDocument(s, "guide.txt");
		ajouterDocument(s, "carte.txt");
		enregistrer(editeur);
		new File(dir, "Document/Modules/carte.txt").delete();
		Files.write(journal.toPath(), new byte[0]);
		FenetreEvaluation fe = visionneuse(editeur, f);
		JMenu documents = (JMenu) champ(fe, "menuMultimedia");
		assertEquals("Document général", edt(() -> documents.getText()));
		assertEquals(List.of("guide.txt"), edt(() -> tous(documents, javax.swing.JMenuItem.class).stream()
				.filter(m -> m != documents).map(m -> m.getText()).toList()));
		cliquer(fe, "guide.txt");
		attendreOuvert(1, "Document/Modules/guide.txt");
	}
}
