/*
 * Drives one viewer window, opened once for the whole class on the "Affichage" key, through its
 * panes and its menus. The tests toggle the characters and taxa panes and fold the used
 * characters. They scroll the descriptor tree, switch the interface language and open the About
 * dialog. Each check reads Swing state on the event thread through edt, and attendre polls until
 * the window catches up. Because both tests share fe, each one puts back what it changes: panes
 * toggled twice, the size restored, French chosen again.
 */
package soltaria.Evaluation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.Evaluation.TestSwingEval.*;
import static soltaria.TestSwing.*;

import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JScrollBar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;


/** The viewer's panes and its languages. */
class AffichageTest {

	/**
	 * Shared by both tests and set only once, in demarrer, so state left by one test is seen by
	 * the next.
	 */
	static FenetreEvaluation fe;

	@BeforeAll
	static void demarrer() {
		fe = demarrerAvecCle("Affichage");
	}

	private static boolean libelle(String texte) {
		// Matches the whole text exactly, and only labels that are showing, so a hidden label with
		// the same text does not count.
		return edt(() -> trouver(fe, JLabel.class, l -> l.isShowing() && texte.equals(l.getText())) != null);
	}

	private static boolean visible(String champ) {
		// champ gives the window's component held under that field name; isShowing is false once
		// its pane is hidden.
		return edt(() -> ((java.awt.Component) champ(fe, champ)).isShowing());
	}

	@Test
	void disposerLesPanneaux() {
		ouvrir(fe, "Affichage");
		assertTrue(visible("leDescripteurGraphiqueEval") && visible("leTaxonGraphiqueEval"));
		// Each toggle hides only its own pane while the other stays up; a second click brings both
		// back.
		cliquer(fe, "Affiche/cache les caractères");
		attendre(() -> !visible("leTaxonGraphiqueEval"));
		assertTrue(visible("leDescripteurGraphiqueEval"));
		cliquer(fe, "Affiche/cache les caractères");
		attendre(() -> visible("leTaxonGraphiqueEval") && visible("leDescripteurGraphiqueEval"));
		cliquer(fe, "Affiche/cache les taxons");
		attendre(() -> !visible("leDescripteurGraphiqueEval"));
		assertTrue(visible("leTaxonGraphiqueEval"));
		cliquer(fe, "Affiche/cache les taxons");
		attendre(() -> visible("leTaxonGraphiqueEval") && visible("leDescripteurGraphiqueEval"));

		// Couleur answered goes under "Caractères utilisés", which folds and unfolds.
		choisirDescripteur(fe, "Couleur");
		clic(bouton(fe, "Noir"), 1);
		// One answer makes the "Caractères utilisés" heading appear, with the count "Utilisés 1".
		attendre(() -> libelle("Caractères utilisés") && libelle("Utilisés 1"));
		// The answered descriptor Couleur is now listed last, after the three still unanswered.
		assertEquals("Ailes Nervures Taille Couleur", ordreDescripteurs(fe));
		cliquer(fe, "Affiche/cache les caractères utilisés");
		// Folding the used section takes Couleur's row out of the tree, so descripteur finds
		// nothing.
		attendre(() -> descripteur(fe, "Couleur") == null);
		cliquer(fe, "Affiche/cache les caractères utilisés");
		attendre(() -> descripteur(fe, "Couleur") != null);

		// In a low window the tree scrolls: to the used descriptors and back to the usable ones.
		java.awt.Dimension taille = edt(() -> fe.getSize());
		// A height of 420 is low enough that the tree needs its scroll bar; the earlier size, kept
		// in taille, is put back at the end.
		edt(() -> fe.setSize(fe.getWidth(), 420));
		edt(() -> fe.validate());
		JScrollBar v = edt(() -> (JScrollBar) champ(champ(fe, "leDescripteurGraphiqueEval"), "jsV"));
		// The bar can only move once its maximum exceeds the visible amount.
		attendre(() -> v.getMaximum() > v.getVisibleAmount());
		assertEquals(0, (int) edt(() -> v.getValue()));
		// The scroll moves the bar from the Swing event thread alone.
		boolean[] horsEdt = { false };
		// A one-element array lets the listener set a flag the test reads afterwards; any
		// adjustment delivered off the event thread turns it true.
		edt(() -> v.addAdjustmentListener(e -> horsEdt[0] |= !javax.swing.SwingUtilities.isEventDispatchThread()));
		cliquer(fe, "Vers les caractères utilisés");
		// The bottom position is the maximum minus the visible amount; requiring a value above 0
		// rules out the case where both are 0.
		attendre(() -> v.getValue() > 0 && v.getValue() == v.getMaximum() - v.getVisibleAmount());
		cliquer(fe, "Vers les caractères utilisables");
		attendre(() -> v.getValue() == 0);
		assertFalse(horsEdt[0]);
		edt(() -> fe.setSize(taille));
	}

	private static String menus() {
		return edt(() -> {
			StringBuilder b = new StringBuilder();
			// The separator is added only once the builder already holds text, so there is no
			// leading space.
			for (int i = 0; i < fe.getJMenuBar().getMenuCount(); i++)
				b.append(b.length() == 0 ? "" : " ").append(fe.getJMenuBar().getMenu(i).getText());
			return b.toString();
		});
	}

	@Test
	void languesEtAPropos() {
		ouvrir(fe, "Affichage");
		choisirDescripteur(fe, "Taille");
		assertEquals("Fichier Langue À propos", menus());
		// Each menu item is named in the language then showing: Anglais in French, German in
		// English, Italienisch in German, Francese in Italian.
		menu(fe, "Langue", "Anglais");
		attendre(() -> menus().equals("File Language About"));
		// The window title follows the language as well.
		assertEquals("eKey Assessment : Affichage", edt(() -> fe.getTitle()));
		assertTrue(libelle("Characters 3") && libelle("Used 0") && libelle("Taxa 3") && libelle("Progress report :"));
		assertTrue(libelle("Introduce value between 5 and 30"));
		assertNotNull(edt(() -> trouver(fe, javax.swing.AbstractButton.class,
				b -> b.isShowing() && "difficulty order".equals(b.getToolTipText()))));
		menu(fe, "Language", "German");
		attendre(() -> menus().equals("Dokument Sprache Über"));
		assertTrue(libelle("Merkmale 3") && libelle("Stand der Arbeiten :"));
		menu(fe, "Sprache", "Italienisch");
		attendre(() -> menus().equals("Documento Lingua Circa"));
		assertTrue(libelle("Caratteri 3") && libelle("Avanzamento :") && libelle("Introdurte valori compresi tra 5 e 30"));
		menu(fe, "Lingua", "Francese");
		attendre(() -> menus().equals("Fichier Langue À propos"));
		assertTrue(libelle("Caractères 3") && libelle("Etat d'avancement :"));
		assertTrue(edt(() -> ((javax.swing.JRadioButtonMenuItem) champ(fe, "itemFrancais")).isSelected()));

		// Index 2 is the third menu of the bar, the About menu.
		JMenu apropos = edt(() -> fe.getJMenuBar().getMenu(2));
		clic(apropos, 1);
		Window w = fenetre("À propos d'eKey");
		cliquer(w, "OK");
		attendre(() -> !w.isShowing());
	}
}
