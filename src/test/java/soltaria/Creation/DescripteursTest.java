/*
 * Exercises the character tree of the editor's second tab through clicks, popups, the Enter key
 * and the up/down arrows. After each step it checks the structure with arbre(s), which lists names
 * in structure order with "<parent". caseDes finds a showing case by its text, and renommer types
 * into that case's field and confirms with Enter. Saving and reopening checks that the order and
 * difficulty persist. Deleting checks that the confirmation mentions sub-characters only when
 * there are some.
 */
package soltaria.Creation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.Creation.Editeur.*;
import static soltaria.TestSwing.*;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.Creation.Descripteur.CaseDescripteur;

/** The characters in the editor's Caractères tab: add, sub-characters, rename, tree, difficulty, order, delete. */
class DescripteursTest {

	/**
	 * JUnit creates one instance per test method, so each test gets its own editor and structure.
	 */
	FenetreCreation fc = demarrer("creation");
	Structure s = structure(fc);

	@AfterEach
	void fermerTout() {
		fermer();
	}

	CaseDescripteur caseDes(String nom) {
		// Matches on the case's text field; null when no showing case has that name, which montre
		// turns into false.
		return edt(() -> trouver(fc, CaseDescripteur.class, c -> c.isShowing() && nom.equals(champ(c, "text"))));
	}

	boolean montre(String nom) {
		return caseDes(nom) != null;
	}

	void renommer(CaseDescripteur c, String nom) {
		JTextField f = (JTextField) champ(c, "leTextField");
		// The text field appears only after a double click or the Renommer popup item, so it is
		// awaited before typing.
		attendre(f::isShowing);
		edt(() -> f.setText(nom));
		touche(KeyEvent.VK_ENTER);
	}

	@Test
	void arbreDesCaracteres() {
		attendre(fc::isShowing);
		onglet(fc, 1);
		cliquer(fc, "Ajouter un caractère");
		cliquer(fc, "Ajouter un caractère");
		attendre(() -> s.getAllDescripteur().size() == 2);
		clic(caseDes("Un caractère"), 2);
		renommer(caseDes("Un caractère"), "Couleur");
		// New characters are appended, so the renamed first one, Couleur, comes before the second,
		// still "Un caractère".
		assertEquals("Couleur,Un caractère", arbre(s));
		menuContextuel(caseDes("Un caractère"), 60, 8, "Renommer");
		renommer(caseDes("Un caractère"), "Taille");

		// A sub-character with the Ajouter button on the selected character, another with its popup.
		clic(caseDes("Couleur"), 1);
		cliquer(fc, "Ajouter un caractère");
		attendre(() -> montre("Un caractère"));
		clic(caseDes("Un caractère"), 2);
		renommer(caseDes("Un caractère"), "Teinte");
		menuContextuel(caseDes("Couleur"), 60, 8, "Ajouter un sous caractère");
		attendre(() -> montre("Un caractère"));
		clic(caseDes("Un caractère"), 2);
		renommer(caseDes("Un caractère"), "Motif");
		// Sub-characters are listed right after their parent, before the next top-level character,
		// Taille.
		assertEquals("Couleur,Teinte<Couleur,Motif<Couleur,Taille", arbre(s));

		// Collapse and expand: the pastille, the tree's popup (all), the character's popup.
		clic((java.awt.Component) champ(caseDes("Couleur"), "toggleButtonSuite"), 1);
		attendre(() -> !montre("Teinte"));
		// The popup is opened 20 pixels above the panel's bottom, below the cases, where it acts
		// on the whole tree.
		JPanel vide = arbre(fc);
		menuContextuel(vide, 100, vide.getHeight() - 20, "Agrandir");
		attendre(() -> montre("Teinte") && montre("Motif"));
		menuContextuel(vide, 100, vide.getHeight() - 20, "Réduire");
		attendre(() -> !montre("Motif"));
		menuContextuel(caseDes("Couleur"), 60, 8, "Agrandir");
		attendre(() -> montre("Motif"));

		menuContextuel(caseDes("Taille"), 60, 8, "Difficulté");
		choisirItem("Difficulté maximum");
		// A maximum difficulty reads back as 2 from the structure.
		attendre(() -> s.getDifficultee(descripteur(s, "Taille")) == 2);
		assertEquals("Difficulté maximum", edt(() -> ((javax.swing.JButton) champ(caseDes("Taille"), "toggleButtonSuite")).getToolTipText()));

		// Taille up before Couleur, then Motif up before Teinte; the arrows keep to the siblings.
		JSpinner fleches = (JSpinner) champ(descripteurs(fc), "hautBas");
		clic(caseDes("Taille"), 1);
		// Used here as the up arrow: Taille moves before Couleur, its only earlier sibling.
		clic(fleches.getComponent(0), 1);
		clic(caseDes("Motif"), 1);
		clic(fleches.getComponent(0), 1);
		// Motif starts after Teinte; the first click puts it first among Couleur's children, and
		// the second leaves it there because the arrows only swap siblings.
		clic(fleches.getComponent(0), 1);
		assertEquals("Taille,Couleur,Motif<Couleur,Teinte<Couleur", arbre(s));

		enregistrerRouvrir(fc, "Caracteres");
		assertEquals("Taille,Couleur,Motif<Couleur,Teinte<Couleur", arbre(s));
		assertEquals(2, (int) edt(() -> s.getDifficultee(descripteur(s, "Taille"))));

		// Deleting a character takes its sub-characters with it, once confirmed.
		onglet(fc, 1);
		clic(caseDes("Couleur"), 1);
		cliquer(fc, "Supprimer un caractère");
		Window w = fenetre("Confirmation de la suppression du caractère");
		assertNotNull(trouver(w, JLabel.class, l -> texte(l).contains("tous les sous caractères")));
		cliquer(w, "Oui");
		// Couleur, Teinte and Motif go together: four characters drop to one, Taille.
		attendre(() -> s.getAllDescripteur().size() == 1);
		assertFalse(montre("Teinte"));
		// Taille has none: its confirmation no longer speaks of sub-characters.
		clic(caseDes("Taille"), 1);
		cliquer(fc, "Supprimer un caractère");
		Window w2 = fenetre("Confirmation de la suppression du caractère");
		assertNull(edt(() -> trouver(w2, JLabel.class, l -> texte(l).contains("sous caractère"))));
		// Non keeps Taille, so the reopened key holds only it.
		cliquer(w2, "Non");
		attendre(() -> !w2.isShowing());
		enregistrerRouvrir(fc, "Caracteres");
		assertEquals("Taille", arbre(s));
	}
}
