package soltaria.Creation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.TestSwing.*;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import soltaria.TestSwing;

/** The editor's window: the About dialog, the four tabs and the middle divider. */
class FenetreCreationTest {

	@AfterEach
	void fermer() {
		TestSwing.fermer();
	}

	@Test
	void aPropos() {
		FenetreCreation f = demarrer("creation");
		// The menu title opens it when pressed.
		clic(edt(() -> f.getJMenuBar().getMenu(4)), 1);
		Window a = fenetre("À propos d'eKey");
		assertTrue(edt(() -> trouver(a, Component.class, x -> texte(x).equals("eKey Création")) != null));
		cliquer(a, "OK");
		attendre(() -> !a.isShowing());

		menu(f, "Langue", "Anglais");
		attendre(() -> edt(() -> f.getJMenuBar().getMenu(4).getText()).equals("About"));
		clic(edt(() -> f.getJMenuBar().getMenu(4)), 1);
		Window b = fenetre("About eKey");
		assertTrue(edt(() -> trouver(b, Component.class, x -> texte(x).equals("eKey Creation")) != null));
		cliquer(b, "OK");
		attendre(() -> !b.isShowing());
	}

	@Test
	void ongletsEtSeparateur() {
		FenetreCreation f = demarrer("creation");
		cle(f, "Onglets");
		JTabbedPane onglets = edt(() -> trouver(f, JTabbedPane.class, x -> true));
		JSplitPane milieu = (JSplitPane) champ(f, "unSplitDroiteGauche");
		Component taxons = (Component) champ(f, "leTaxonGraphique");
		Component caracteres = (Component) champ(f, "leDescripteurGraphique");
		Component ponderation = (Component) champ(f, "uneEvidenceGraphique");
		Component reponses = (Component) champ(f, "LesReponsesGraphique");

		edt(() -> onglets.setSelectedIndex(1));
		attendre(() -> caracteres.isShowing() && !taxons.isShowing() && visible(reponses));
		// Both lists side by side.
		edt(() -> onglets.setSelectedIndex(2));
		attendre(() -> caracteres.isShowing() && taxons.isShowing());
		assertTrue(edt(() -> taxons.getLocationOnScreen().x < caracteres.getLocationOnScreen().x));
		// The weights take the whole width: the answers are pushed out.
		edt(() -> onglets.setSelectedIndex(3));
		attendre(() -> ponderation.isShowing() && !taxons.isShowing() && !visible(reponses));
		edt(() -> onglets.setSelectedIndex(0));
		attendre(() -> taxons.isShowing() && !caracteres.isShowing() && visible(reponses));

		// A double click on the middle divider hides the answers; in the third tab it also puts
		// the taxa/characters divider back at half the width.
		clic(edt(() -> milieu.getComponent(0)), 2);
		attendre(() -> !visible(reponses));
		edt(() -> onglets.setSelectedIndex(2));
		attendre(() -> visible(reponses));
		JSplitPane taxDes = (JSplitPane) champ(f, "unSplitTaxDes");
		edt(() -> taxDes.setDividerLocation(100));
		clic(edt(() -> milieu.getComponent(0)), 2);
		attendre(() -> !visible(reponses) && taxDes.getDividerLocation() == f.getWidth() / 2 - 8);
	}

	static boolean visible(Component c) {
		return c.isShowing() && c.getWidth() > 0;
	}
}
