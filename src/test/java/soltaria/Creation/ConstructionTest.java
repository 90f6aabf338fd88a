/*
 * Drives the key editor's build commands and checks their result in the evaluation viewer and the
 * information panel. Each test calls demarrerAvec first, which loads a key by name into a fresh
 * editor and keeps its structure in the shared fields. The test then triggers a build from the
 * button or the Outils menu, or an analysis. verifierLaCle waits for the viewer and the progress
 * dialog, then matches the structure's taxa and top-level characters against what the viewer
 * shows. The after-each hook disposes both windows.
 */
package soltaria.Creation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.TestSwing.*;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTextPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.Creation.Descripteur.DescripteurGraphique;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.Evaluation.Taxon.CaseTaxonEval;

/** The editor's key building: build, fast build and analyse. */
class ConstructionTest {

	/**
	 * Set only by demarrerAvec, so every test must call it first; fermer dereferences fc.
	 */
	FenetreCreation fc;
	Structure s;

	void demarrerAvec(String nom) {
		fc = demarrer("creation");
		cle(fc, nom);
		// The structure is read once here, and later steps read the same object after each build.
		s = (Structure) champ(fc, "laStructure");
	}

	@AfterEach
	void fermer() {
		edt(() -> {
			// Closing the viewer only hides it, so it is disposed explicitly along with the
			// editor.
			fc.getFenetreEvaluation().dispose();
			fc.dispose();
		});
	}

	JTextPane info() {
		return (JTextPane) champ(champ(fc, "unPanelInformation"), "viewer");
	}

	/** The viewer shows every taxon and every character of the key, after the full progress. */
	void verifierLaCle(String nom) {
		FenetreEvaluation fe = fc.getFenetreEvaluation();
		// Both conditions are needed: the progress bar is read only once the viewer shows and the
		// construction waiting dialog has closed.
		attendre(() -> fe.isShowing() && !((Window) champ(champ(fc, "attenteConstruction"), "unDialogue")).isShowing());
		assertEquals(100, ((JProgressBar) champ(champ(fc, "attenteConstruction"), "laBarre")).getValue());
		// The text is read inside edt, and the heading must carry the key's name between "< " and
		// " >".
		assertTrue(edt(() -> info().getText()).contains("Analyse de < " + nom + " >"));
		edt(() -> {
			// One showing CaseTaxonEval per taxon label; the label is the failure message, so a
			// miss names the taxon.
			for (int i = 0; i < s.getNbTaxon(); i++) {
				String t = s.getIntituleTaxonsAt(i);
				assertNotNull(trouver(fe, CaseTaxonEval.class, c -> c.isShowing() && t.equals(c.getIntitule())), t);
			}
			Vector<Structure.Descripteur> allDes = s.getAllDescripteur();
			for (int i = 0; i < allDes.size(); i++) {
				String d = s.getIntituleDesAtAllDes(allDes, i);
				// Only characters whose parent is -1 are looked for as labels; sub-characters are
				// not checked.
				if (s.getParentDesAtAllDes(allDes, i) == -1)
					assertNotNull(trouver(fe, JLabel.class, l -> l.isShowing() && d.equals(l.getText())), d);
			}
			assertTrue(fe.getTitle().endsWith(nom));
		});
	}

	@Test
	void construireMontreLaCleDansLeVisualiseur() {
		demarrerAvec("Construit");
		cliquer(fc, "Construire le projet");
		verifierLaCle("Construit");
		// Closing the viewer hides it; the editor stays, with its unsaved change, and builds again.
		FenetreEvaluation fe = fc.getFenetreEvaluation();
		// Adding Delta through the taxon pane leaves the structure unsaved, which the close check
		// below relies on.
		edt(() -> ((TaxonGraphique) champ(fc, "leTaxonGraphique")).ajouter("Delta", true));
		// The same event the window's close box sends.
		edt(() -> fe.dispatchEvent(new WindowEvent(fe, WindowEvent.WINDOW_CLOSING)));
		attendre(() -> !fe.isShowing());
		assertTrue(edt(() -> fc.isShowing() && !s.getSaved()));
		cliquer(fc, "Construire le projet");
		// The second check walks the structure again, so it now also expects Delta in the viewer.
		verifierLaCle("Construit");
	}

	@Test
	void constructionRapideMontreLaCleDansLeVisualiseur() {
		demarrerAvec("Rapide");
		menu(fc, "Outils", "Construction rapide du projet");
		verifierLaCle("Rapide");
	}

	/** Clicks a link of the information panel with the mouse, as the user does. */
	void cliquerLien(String texte) {
		// The link is a label inside the text pane whose text holds ">texte<", so a partial name
		// match inside other text is not enough.
		JLabel l = edt(() -> trouver(info(), JLabel.class, x -> x.getText().contains(">" + texte + "<")));
		assertNotNull(l, texte);
		// Scrolled into view first, so the real mouse click lands on the label.
		edt(() -> l.scrollRectToVisible(new Rectangle(l.getSize())));
		clic(l, 1);
	}

	@Test
	void analyserMontreLesErreursEtSesLiensSelectionnent() {
		demarrerAvec("Analyse");
		// Two mistakes the analysis checks for: a character with no answers and a taxon left
		// empty, added as the Add buttons of the panes add them.
		TaxonGraphique tg = (TaxonGraphique) champ(fc, "leTaxonGraphique");
		DescripteurGraphique dg = (DescripteurGraphique) champ(fc, "leDescripteurGraphique");
		int forme = edt(() -> {
			tg.ajouter("Vide", true);
			// Deselecting first makes ajouter add a top-level character rather than a
			// sub-character of the selection.
			dg.getDescripteurPanel().setDeselectionne();
			dg.ajouter();
			// The id of the last entry of getAllDescripteur, taken to be the character just added.
			return s.getIdDesAtAllDes(s.getAllDescripteur(), s.getAllDescripteur().size() - 1);
		});
		int vide = edt(() -> s.getIdTaxonsAt(s.getNbTaxon() - 1));

		menu(fc, "Outils", "Analyser");
		attendre(() -> info().getText().contains("Echec"));
		String texte = edt(() -> info().getText());
		assertTrue(texte.contains("Ce caractère n'a pas de modalités") && texte.contains("toutes vides"), texte);

		// Cleared so that the character selection below can only come from the link click.
		edt(() -> dg.getDescripteurPanel().setDeselectionne());
		cliquerLien("Un caractère");
		attendre(() -> s.getSelectionneDes() == forme && fc.getTabbedPaneMode() == FenetreCreation.TABBEDMODE_DES);
		edt(() -> tg.setDeselectionne());
		cliquerLien("Vide");
		attendre(() -> s.getSelectionneTax() == vide && fc.getTabbedPaneMode() == FenetreCreation.TABBEDMODE_TAX);

		// The panel's popup analyses again.
		edt(() -> info().setText(""));
		JTextPane v = info();
		// A right-button press with the popup-trigger flag set, which opens the panel's popup.
		edt(() -> v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
				InputEvent.BUTTON3_DOWN_MASK, 10, 10, 1, true, MouseEvent.BUTTON3)));
		JPopupMenu p = (JPopupMenu) champ(champ(fc, "unPanelInformation"), "popupPanelInfo");
		attendre(() -> p.isShowing());
		JMenuItem analyser = edt(() -> trouver(p, JMenuItem.class, x -> "Analyser".equals(x.getText())));
		plusTard(analyser::doClick);
		// The analysis heading uses the key's name, here Analyse.
		attendre(() -> info().getText().contains("Analyse de < Analyse >"));
	}
}
