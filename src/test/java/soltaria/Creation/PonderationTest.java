/*
 * Checks the weights set for each character and taxon, 100 by default here, from two places: the
 * weight case in the answers panel and the table in the Pondération tab. The field initialisers
 * start a fresh editor for each test, since JUnit by default makes a new instance per test method,
 * and fermerTout closes it afterwards. barre and poids set weights the way a user does, by
 * clicking bar buttons and, in the table, by going through the cell editor and its helper window.
 * lignes reads the table model's row titles to check sorting and transposition. Both tests end
 * with a save and reopen to show that the weights persist.
 */
package soltaria.Creation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.Creation.Editeur.*;
import static soltaria.TestSwing.*;

import java.awt.Window;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.Creation.Descripteur.CaseDescripteur;
import soltaria.Creation.Evidence.CaseEvidence;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.Reponse.CaseReponse;
import soltaria.Creation.Taxon.CaseTaxon;

/** The weights: of one taxon on one character in the answers panel, and the Pondération table. */
class PonderationTest {

	FenetreCreation fc = demarrer("creation");
	/**
	 * Initialisers run in declaration order, so s and eg can only be read after fc has been
	 * started.
	 */
	Structure s = structure(fc);
	EvidenceGraphique eg = ponderation(fc);

	@AfterEach
	void fermerTout() {
		fermer();
	}

	/** Clicks the bar (0 the lowest) of a weight case. */
	void barre(CaseEvidence c, int i) {
		@SuppressWarnings("unchecked")
		Vector<AbstractButton> b = (Vector<AbstractButton>) champ(c, "Boutons");
		clic(b.get(i), 1);
	}

	@Test
	void poidsDUnTaxonSurUnCaractere() {
		int[] t = taxa(fc, "Abeille", "Bourdon");
		int d = caractere(fc, "Couleur");
		// Tab 2 is the answers tab, where a taxon and a character must both be selected before an
		// answer can be added.
		onglet(fc, 2);
		clic(caseNommee(fc, CaseTaxon.class, "Abeille"), 1);
		clic(caseNommee(fc, CaseDescripteur.class, "Couleur"), 1);
		JComboBox<?> type = (JComboBox<?>) champ(reponses(fc), "comboType");
		// plusTard queues the change instead of running it and waiting for it.
		plusTard(() -> type.setSelectedItem("Unique"));
		JComboBox<?> mode = (JComboBox<?>) champ(reponses(fc), "comboMode");
		plusTard(() -> mode.setSelectedItem("Simple"));
		cliquer(fc, "Ajouter une modalité");
		attendre(() -> caseNommee(fc, CaseReponse.class, "Une modalité") != null);
		CaseReponse rep = caseNommee(fc, CaseReponse.class, "Une modalité");
		assertTrue(rep.getRadioBouton().isEnabled());

		cliquer(fc, "Affiche/cache les pondérations");
		CaseEvidence poids = (CaseEvidence) champ(reponses(fc), "uneCaseEvidence");
		attendre(poids::isShowing);
		// Bar 0 gives Abeille a weight of 0 on Couleur, while Bourdon keeps 100, which shows the
		// weight belongs to one taxon only.
		barre(poids, 0);
		assertEquals(0, (int) edt(() -> s.getEvidence(d, t[0])));
		assertEquals(100, (int) edt(() -> s.getEvidence(d, t[1])));
		assertEquals("Pondérations : Indéterminable", texte((java.awt.Component) champ(reponses(fc), "labelTitreEvi")));
		// A taxon that can't be told on this character can't be scored on it.
		assertFalse(rep.getRadioBouton().isEnabled());
		barre(poids, 1);
		assertTrue(rep.getRadioBouton().isEnabled());
		// The weight goes back to 0 so the value checked after the reopen is 0.
		barre(poids, 0);

		// In the Pondération tab, with the answers panel drawn back out, a press on the panel's edge
		// ends the renaming of an answer.
		onglet(fc, 3);
		// The divider is moved so the answers panel shows again beside the table, and the pause
		// lets the layout settle.
		edt(() -> ((javax.swing.JSplitPane) champ(fc, "unSplitDroiteGauche")).setDividerLocation(fc.getWidth() - 400));
		pause(300);
		// A double click opens the answer's text field for renaming.
		clic(rep, 2);
		javax.swing.JTextField f = (javax.swing.JTextField) champ(rep, "leTextField");
		attendre(f::isShowing);
		edt(() -> f.setText("Jaune"));
		java.awt.Component sf = (java.awt.Component) champ(eg, "scrollFenetre");
		// The press lands 2 pixels below the bottom of scrollFenetre, at x 100 in the panel.
		souris(eg, 100, edt(() -> sf.getY() + sf.getHeight() + 2), java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
		assertEquals("Jaune", edt(() -> s.getIntituleAttributsAt(d, 0)));

		enregistrerRouvrir(fc, "Poids");
		assertEquals(0, (int) edt(() -> s.getEvidence(d, t[0])));
		assertEquals(100, (int) edt(() -> s.getEvidence(d, t[1])));
	}

	/** The row titles of the table, top to bottom. */
	String lignes() {
		return edt(() -> {
			// Titles are joined with commas and no spaces, for example "X,Y".
			String r = "";
			for (Object o : (Vector<?>) champ(champ(eg, "unAbstractTableModel"), "titresLigne"))
				r += (r.isEmpty() ? "" : ",") + champ(o, "titre");
			return r;
		});
	}

	/** Sets a cell's weight as the user does: a click on the cell, on a bar, then on the helper's Appliquer. */
	void poids(int ligne, int colonne, int barre) {
		JTable table = (JTable) champ(eg, "laTable");
		java.awt.Rectangle r = edt(() -> table.getCellRect(ligne, colonne, true));
		// The press goes 5 pixels inside the cell's left edge at its vertical middle, which opens
		// the cell editor.
		souris(table, r.x + 5, r.y + r.height / 2, java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
		CaseEvidence editeur = (CaseEvidence) champ(eg, "unCellEditor");
		attendre(editeur::isShowing);
		barre(editeur, barre);
		// A click on a bar shows the helper window, and the value is stored only when Appliquer is
		// clicked there.
		Window aide = (Window) champ(editeur, "helper");
		attendre(aide::isShowing);
		cliquer(aide, "Appliquer");
		attendre(() -> !aide.isShowing());
	}

	@Test
	void tableDesPonderations() {
		int[] t = taxa(fc, "A", "B", "C");
		int x = caractere(fc, "X"), y = caractere(fc, "Y");
		onglet(fc, 3);
		cliquer(fc, "Ouvrir le menu des modes");
		Window options = fenetre("Options");
		clic(trouver(options, JRadioButton.class, b -> "Mode barres".equals(b.getText())), 1);
		// The spinner is read from the editor's option object, the same one the Options dialog
		// shows.
		JSpinner barres = (JSpinner) champ(champ(fc, "uneOption"), "unSpinnerBarre");
		edt(() -> barres.setValue(3));
		cliquer(options, "OK");
		attendre(() -> !options.isShowing());
		// Three bars store mode 1, which makes the bar values 0, 50 and 100.
		assertEquals(1, (int) edt(() -> s.getModeEvidence()));

		// Taxa are the columns, characters the rows.
		assertEquals("X,Y", lignes());
		// Bar 1 of three is 50, set at row X, column A.
		poids(0, 0, 1);
		assertEquals(50, (int) edt(() -> s.getEvidence(x, t[0])));
		// Row 1 is Y and column 2 is C; bar 0 sets 0.
		poids(1, 2, 0);
		assertEquals(0, (int) edt(() -> s.getEvidence(y, t[2])));

		JComboBox<?> tri = (JComboBox<?>) champ(eg, "comboTri");
		// The rows differ only by X's 50 on A and Y's 0 on C, and ascending order puts Y first.
		edt(() -> tri.setSelectedItem("Croissant (vertical)"));
		assertEquals("Y,X", lignes());
		edt(() -> tri.setSelectedItem("Décroissant (vertical)"));
		assertEquals("X,Y", lignes());
		// The default order is restored before the inversion, so the taxa come out as rows in
		// their own order.
		edt(() -> tri.setSelectedItem("Tri par défaut"));
		cliquer(fc, "Inverser taxons et caractères");
		attendre(() -> lignes().equals("A,B,C"));

		enregistrerRouvrir(fc, "Ponderations");
		assertEquals(1, (int) edt(() -> s.getModeEvidence()));
		assertEquals(50, (int) edt(() -> s.getEvidence(x, t[0])));
		assertEquals(0, (int) edt(() -> s.getEvidence(y, t[2])));

		onglet(fc, 3);
		cliquer(fc, "Remise à zéro");
		cliquer(fenetre("Confirmation de la remise à zéro"), "Oui");
		// Once confirmed, the reset puts every weight set above back to 100.
		attendre(() -> s.getEvidence(x, t[0]) == 100 && s.getEvidence(y, t[2]) == 100);
	}
}
