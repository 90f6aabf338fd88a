/*
 * Drives the editor's Options dialog through its real menus and buttons, then checks what each tab
 * changes in the editor's Structure. Each test first calls demarrerAvec, which starts the editor,
 * opens a named fixture key and keeps the frame and its Structure in the two fields that every
 * other helper reads. options opens the dialog on a tab index: 0 for confirmations, 1 for
 * weighting and 2 for difficulty, as the tests use them. Swing and Structure state is read and
 * written inside edt, and attendre polls until a click's effect shows instead of assuming it is
 * already there.
 */
package soltaria.Creation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.TestSwing.*;

import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.Creation.Descripteur.CaseDescripteur;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.TestSwing;

/** The editor's options: Outils > Options, its confirmations, weighting and difficulty tabs. */
class OptionsTest {

	/**
	 * Set by demarrerAvec and null before it, so each test must call it before any other helper.
	 */
	FenetreCreation f;
	Structure s;

	void demarrerAvec(String nom) {
		f = demarrer("creation");
		cle(f, nom);
		s = (Structure) champ(f, "laStructure");
	}

	/**
	 * The call is qualified because this class's own fermer hides the statically imported one;
	 * unqualified, the method would call itself.
	 */
	@AfterEach
	void fermer() {
		TestSwing.fermer();
	}

	/** Opens Outils > Options on the tab. */
	Window options(int onglet) {
		menu(f, "Outils", "Options");
		Window w = fenetre("Options");
		// The first tabbed pane found is switched by index, so the tab order decides what 0, 1 and
		// 2 mean.
		edt(() -> trouver(w, JTabbedPane.class, x -> true).setSelectedIndex(onglet));
		return w;
	}

	int des(String nom) {
		return edt(() -> {
			// The search is linear and returns the id of the first character whose title matches,
			// or -1 when none does.
			for (int i = 0; i < s.getAllDescripteur().size(); i++) {
				int id = s.getIdDesAtAllDes(s.getAllDescripteur(), i);
				if (s.getIntituleDescripteur(id).equals(nom))
					return id;
			}
			return -1;
		});
	}

	/** Removes the taxon with the taxa pane's Supprimer button. */
	void supprimerTaxon(int tax) {
		edt(() -> ((TaxonGraphique) champ(f, "leTaxonGraphique")).setSelectionne(tax));
		cliquer(f, "Supprimer un taxon");
	}

	@Test
	void confirmations() {
		demarrerAvec("Confirmations");
		int abeille = edt(() -> s.getIdTaxonsAt(0));
		// A row clicked then Annuler: nothing changes, removing still asks.
		Window w = options(0);
		// Clicking row 0 toggles its tick; Annuler then throws the change away, so removing a
		// taxon still asks.
		cliquerLigne(trouver(w, JList.class, x -> true), 0);
		cliquer(w, "Annuler");
		attendre(() -> !w.isShowing());
		supprimerTaxon(abeille);
		cliquer(fenetre("Confirmation de la suppression du taxon"), "Non");
		attendre(() -> chercherFenetre(x -> titre(x).startsWith("Confirmation")) == null);
		// Answering Non keeps the fixture's three taxa.
		assertEquals(3, (int) edt(() -> s.getNbTaxon()));

		// The first row (Suppression des taxons) unticked with OK: removing no longer asks.
		Window w2 = options(0);
		cliquerLigne(trouver(w2, JList.class, x -> true), 0);
		cliquer(w2, "OK");
		attendre(() -> !w2.isShowing());
		supprimerTaxon(abeille);
		attendre(() -> s.getNbTaxon() == 2);
		assertNull(edt(() -> chercherFenetre(x -> titre(x).startsWith("Confirmation"))));

		// Aucun unticks them all, Tous ticks them back.
		Window w3 = options(0);
		cliquer(w3, "Aucun");
		// Appliquer applies the change but leaves the dialog open, which is why the same window is
		// used for Tous and OK.
		cliquer(w3, "Appliquer");
		GestionDialogue g = (GestionDialogue) champ(f, "laGestionDialogue");
		attendre(() -> !g.isSuppressionCode(12) && !g.isSuppressionCode(5));
		cliquer(w3, "Tous");
		cliquer(w3, "OK");
		attendre(() -> g.isSuppressionCode(0) && g.isSuppressionCode(12));
	}

	@Test
	void modePonderation() {
		demarrerAvec("Ponderation");
		int couleur = des("Couleur"), taille = des("Taille");
		int abeille = edt(() -> s.getIdTaxonsAt(0));
		JTable table = (JTable) champ(champ(f, "uneEvidenceGraphique"), "laTable");
		// The fixture starts in mode 0, the same value the two-bar setting gives further down.
		assertEquals(0, (int) edt(() -> s.getModeEvidence()));

		Window w = options(1);
		cliquer(w, "Mode curseur");
		cliquer(w, "OK");
		attendre(() -> s.getModeEvidence() == -1);
		// Switching to cursor mode leaves the weights at 100 and gives rows 50 pixels high.
		assertEquals(100, (int) edt(() -> s.getEvidence(couleur, abeille)));
		assertEquals(50, (int) edt(() -> table.getRowHeight()));
		// Weights of 40 and 60 are set so that the switch to bars shows the rounding.
		edt(() -> {
			s.setEvidence(couleur, abeille, 40);
			s.setEvidence(taille, abeille, 60);
		});

		// Five bars: 0, 25, 50, 75, 100; the slider's values go to the nearest.
		Window w2 = options(1);
		cliquer(w2, "Mode barres");
		// Only the spinner that is showing is taken, because the dialog holds others that are
		// hidden.
		JSpinner barres = edt(() -> trouver(w2, JSpinner.class, x -> x.isShowing()));
		edt(() -> barres.setValue(5));
		cliquer(w2, "OK");
		// Five bars store 3 and two bars store 0, so in both cases the stored mode is the bar
		// count minus two.
		attendre(() -> s.getModeEvidence() == 3);
		// With steps of 25, 40 goes to 50 (10 away, against 15 from 25) and 60 also goes to 50 (10
		// away, against 15 from 75).
		assertEquals(50, (int) edt(() -> s.getEvidence(couleur, abeille)));
		assertEquals(50, (int) edt(() -> s.getEvidence(taille, abeille)));
		assertEquals(35, (int) edt(() -> table.getRowHeight()));

		// Two bars: 0 or 100.
		Window w3 = options(1);
		// The spinner found through w2 is reused, and Mode barres is not clicked again; the test
		// relies on the dialog keeping both between openings.
		edt(() -> barres.setValue(2));
		cliquer(w3, "OK");
		attendre(() -> s.getModeEvidence() == 0);
		// 50 lies exactly halfway between 0 and 100, and it goes up to 100.
		assertEquals(100, (int) edt(() -> s.getEvidence(couleur, abeille)));

		// None: every weight back to 100 and the weighting table hidden.
		edt(() -> s.setEvidence(taille, abeille, 0));
		Window w4 = options(1);
		cliquer(w4, "Aucun");
		cliquer(w4, "OK");
		attendre(() -> s.getModeEvidence() == -2);
		assertEquals(100, (int) edt(() -> s.getEvidence(taille, abeille)));
		assertFalse(edt(() -> table.isVisible()));
	}

	@Test
	void modeDifficulte() {
		demarrerAvec("Difficulte");
		int couleur = des("Couleur");
		// The character is set to level 2, the top of the fixture's three levels 0 to 2.
		edt(() -> s.setDifficultee(couleur, 2));

		// Five levels, the English labels edited.
		Window w = options(2);
		JSpinner niveaux = edt(() -> trouver(w, JSpinner.class, x -> x.isShowing()));
		edt(() -> niveaux.setValue(5));
		// The label cases are rebuilt after the spinner changes, so the test waits until there are
		// five.
		attendre(() -> tous(w, CaseDifficultee.class).size() == 5);
		assertEquals("Difficulté moyenne", edt(() -> tous(w, CaseDifficultee.class).get(2).getText()));
		edt(() -> trouver(w, JComboBox.class, x -> x.isShowing()).setSelectedIndex(1));
		assertEquals("Medium difficulty", edt(() -> tous(w, CaseDifficultee.class).get(2).getText()));
		edt(() -> ((JTextField) champ(tous(w, CaseDifficultee.class).get(0), "unTextField")).setText("Very easy"));
		cliquer(w, "OK");
		attendre(() -> s.getModeDifficil() == 2);

		// The top level of 3 stays the top level of 5.
		assertEquals(4, (int) edt(() -> s.getDifficultee(couleur)));
		// The English label typed for the first case comes back from one call, while another call
		// still gives the French label of the first level.
		assertEquals("Very easy", edt(() -> s.getTextDiff(0, 2, 2, false)));
		assertEquals("Difficulté minimum", edt(() -> s.getTextDiff(0, 2, 1, false)));

		// The character's difficulty menu follows the editor's language.
		CaseDescripteur c = edt(() -> trouver(f, CaseDescripteur.class, x -> x.getId() == couleur));
		assertEquals("Difficulté minimum", premierNiveau(c));
		menu(f, "Langue", "Anglais");
		attendre(() -> "Very easy".equals(premierNiveau(c)));
		// Five levels give six items, because item 0 of the submenu is not a level label.
		assertEquals(6, (int) edt(() -> menuDifficulte(c).getItemCount()));
	}

	static JMenu menuDifficulte(CaseDescripteur c) {
		// The submenu is found by its position, 5, in the popup, so reordering the popup breaks
		// this helper.
		return (JMenu) ((JPopupMenu) champ(c, "popupCase")).getComponent(5);
	}

	static String premierNiveau(CaseDescripteur c) {
		return edt(() -> menuDifficulte(c).getItem(1).getText());
	}
}
