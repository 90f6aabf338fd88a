/*
 * Tests two per-taxon features, the description text and the link to another key, from the
 * editor's dialogs through the saved file to the evaluation window. projet builds a two-taxon
 * model directly on the Structure, saves it under each given name in the Fichiers folder, and
 * reopens the last file so the editor shows fresh cases. enregistrerRouvrir and rouvrir repeat
 * that round trip after each change. construire builds the viewer from the editor, and caseEval
 * and repondreRouge drive the viewer. Each test starts its own creation window.
 */
package soltaria.Creation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.TestSwing.*;

import java.awt.Color;
import java.awt.Window;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.html.HTMLDocument;

import org.junit.jupiter.api.Test;

import soltaria.Creation.Taxon.CaseTaxon;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.Evaluation.Reponse.CaseReponseEval;
import soltaria.Evaluation.Taxon.CaseTaxonEval;

/** The description text and the link of a taxon, from the editor's dialogs to the viewer. */
class TaxonTexteLienTest {

	/**
	 * Every project is saved to and opened from Fichiers under the working directory. A key chosen
	 * from anywhere else is refused, as cleAbsenteRefuseeEtGroupeMaximum checks.
	 */
	static final File dir = new File(System.getProperty("user.dir"), "Fichiers");

	/**
	 * Two taxa told apart by one character (Rouge: Alpha, Vert: Beta), saved under each name given
	 * and reopened from the last one through the File menu, so that the editor shows their cases.
	 */
	static Structure projet(FenetreCreation fc, String... noms) {
		attendre(() -> fc.isShowing());
		Structure s = (Structure) champ(fc, "laStructure");
		// The whole model is built in one edt block. Type 1 and mode 6 are set, and each taxon
		// scores 1 on its own answer, so the answer Rouge alone separates Alpha from Beta.
		edt(() -> {
			int a = s.addTaxon("Alpha");
			int b = s.addTaxon("Beta");
			int d = s.appendDescripteur("Couleur");
			s.setType(d, 1);
			s.setMode(d, 6);
			s.setValeurAttributs(a, d, s.addAttributs(d, "Rouge"), 1);
			s.setValeurAttributs(b, d, s.addAttributs(d, "Vert"), 1);
		});
		for (String nom : noms) {
			// Any earlier .clp file or folder of that name is removed before saving, so a previous
			// run leaves nothing behind.
			effacer(new File(dir, nom + ".clp"));
			effacer(new File(dir, nom));
			menu(fc, "Fichier", "Enregistrer sous...");
			choisir(new File(dir, nom + ".clp"));
			// Both the saved flag and the new name are awaited before the next Enregistrer sous.
			attendre(() -> s.getSaved() && s.getNom().equals(nom));
		}
		// Only the last name is reopened. For ("Cible", "Principal") the editor ends on Principal,
		// while Cible exists on disk as a link target.
		rouvrir(fc, s, noms[noms.length - 1]);
		return s;
	}

	static void enregistrerRouvrir(FenetreCreation fc, Structure s) {
		String nom = s.getNom();
		menu(fc, "Fichier", "Enregistrer...");
		attendre(() -> s.getSaved());
		rouvrir(fc, s, nom);
	}

	static void rouvrir(FenetreCreation fc, Structure s, String nom) {
		// The Alpha case shown before opening is kept. Waiting for a different instance proves the
		// view was rebuilt from the file and that the old case is not still on screen.
		CaseTaxon avant = edt(() -> caseTaxon(fc, "Alpha"));
		menu(fc, "Fichier", "Ouvrir un projet...");
		choisir(new File(dir, nom + ".clp"));
		attendre(() -> s.getNom().equals(nom) && caseTaxon(fc, "Alpha") != null && caseTaxon(fc, "Alpha") != avant);
		pause(500);
	}

	static CaseTaxon caseTaxon(FenetreCreation fc, String nom) {
		// Matches a showing taxon case by its text field. It gives null when there is none, which
		// rouvrir relies on while waiting.
		return trouver(fc, CaseTaxon.class, c -> c.isShowing() && nom.equals(champ(c, "text")));
	}

	static FenetreEvaluation construire(FenetreCreation fc) {
		menu(fc, "Outils", "Construire le projet");
		FenetreEvaluation fe = fc.getFenetreEvaluation();
		// The viewer counts as ready only once Alpha's case is showing, not just the window.
		attendre(() -> fe.isShowing() && caseEval(fe, "Alpha") != null);
		pause(500);
		return fe;
	}

	static CaseTaxonEval caseEval(FenetreEvaluation fe, String nom) {
		return trouver(fe, CaseTaxonEval.class, c -> c.isShowing() && nom.equals(c.getIntitule()));
	}

	/** The viewer's answer "Rouge" to the character "Couleur", with the mouse. */
	static void repondreRouge(FenetreEvaluation fe) {
		// Clicking the Couleur label lists its answers. The step after waits for at least one
		// answer case before searching.
		clic(edt(() -> trouver(fe, JLabel.class, l -> l.isShowing() && "Couleur".equals(l.getText()))), 1);
		attendre(() -> trouver(fe, CaseReponseEval.class, c -> c.isShowing()) != null);
		CaseReponseEval rouge = edt(() -> trouver(fe, CaseReponseEval.class,
				c -> c.isShowing() && trouver(c, JLabel.class, l -> "Rouge".equals(l.getText())) != null));
		clic(edt(() -> trouver(rouge, JRadioButton.class, x -> true)), 1);
	}

	static Window ouvrirTexte(FenetreCreation fc) {
		cliquer(edt(() -> caseTaxon(fc, "Alpha")), "Ajouter du texte pour la diagnose");
		return fenetre("Description du taxon");
	}

	@Test
	void texteDuTaxonJusquaLaDiagnose() {
		FenetreCreation fc = demarrer("creation");
		Structure s = projet(fc, "Texte");

		// Written, set in bold and red, kept with OK.
		Window w = ouvrirTexte(fc);
		JTextPane p = edt(() -> trouver(w, JTextPane.class, x -> true));
		edt(() -> {
			p.requestFocusInWindow();
			p.replaceSelection("Feuilles rouges");
			// Selecting all the text makes Gras and Couleur apply to the whole phrase.
			p.selectAll();
		});
		cliquer(w, "Gras");
		cliquer(w, "Couleur");
		Window wc = fenetre("Choix de couleur");
		// The colour is set directly on the chooser, and then its OK is clicked.
		edt(() -> trouver(wc, JColorChooser.class, x -> true).setColor(Color.RED));
		cliquer(wc, "OK");
		attendre(() -> !wc.isShowing());
		cliquer(w, "OK");
		attendre(() -> !w.isShowing());

		enregistrerRouvrir(fc, s);
		int alpha = edt(() -> s.getIdTaxonsAt(0));
		String texte = edt(() -> s.getTextTaxon(alpha));
		// The text is stored as HTML: bold gives a <b> tag, and red appears as #ff0000.
		assertTrue(texte.contains("Feuilles rouges") && texte.contains("<b>") && texte.contains("#ff0000"), texte);
		// Beta was never given a text, so its text is null.
		assertNull(edt(() -> s.getTextTaxon(s.getIdTaxonsAt(1))));

		// The diagnosis of Alpha in the viewer shows it, bold and red.
		FenetreEvaluation fe = construire(fc);
		cliquer(edt(() -> caseEval(fe, "Alpha")), "Afficher la diagnose");
		JFrame fd = (JFrame) fenetre("Diagnose : Alpha");
		JTextPane t = (JTextPane) champ(fd, "unTextArea");
		attendre(() -> ((JScrollPane) champ(fd, "leScrollText")).isShowing());
		edt(() -> {
			HTMLDocument d = (HTMLDocument) t.getDocument();
			// The character element is taken at an offset inside the phrase, one past its start,
			// and its style is read from the document's style sheet.
			int i = d.getText(0, d.getLength()).indexOf("Feuilles rouges");
			AttributeSet a = d.getCharacterElement(i + 1).getAttributes();
			assertTrue(d.getStyleSheet().getFont(a).isBold());
			assertEquals(Color.RED, d.getStyleSheet().getForeground(a));
			return null;
		});
		// The diagnosis window is hidden before the same dialog is opened again.
		edt(() -> fd.setVisible(false));

		// Emptied with Effacer: no text, saved as such, and none in the diagnosis.
		Window w2 = ouvrirTexte(fc);
		// The dialog reopens with the stored text, which confirms it was loaded back from the
		// file.
		assertTrue(edt(() -> trouver(w2, JTextPane.class, x -> true).getText().contains("Feuilles rouges")));
		cliquer(w2, "Effacer");
		cliquer(w2, "OK");
		attendre(() -> !w2.isShowing());
		// After Effacer and OK, the text is null, not an empty string.
		assertNull(edt(() -> s.getTextTaxon(alpha)));
		enregistrerRouvrir(fc, s);
		assertNull(edt(() -> s.getTextTaxon(s.getIdTaxonsAt(0))));
		FenetreEvaluation fe2 = construire(fc);
		cliquer(edt(() -> caseEval(fe2, "Alpha")), "Afficher la diagnose");
		JFrame fd2 = (JFrame) fenetre("Diagnose : Alpha");
		pause(500);
		// With no text, the diagnosis does not show its text pane's scroll area.
		assertFalse(edt(() -> ((JScrollPane) champ(fd2, "leScrollText")).isShowing()));
	}

	static Icon iconeLien(FenetreCreation fc, String nom) {
		// The link button's icon. It is compared by identity with the case's imLien image, which
		// the button shows only while the taxon has a link.
		return edt(() -> ((JButton) champ(caseTaxon(fc, nom), "boutonLien")).getIcon());
	}

	static Object imLien(FenetreCreation fc) {
		return edt(() -> champ(caseTaxon(fc, "Alpha"), "imLien"));
	}

	@Test
	void lienDuTaxonVersUneAutreCle() {
		FenetreCreation fc = demarrer("creation");
		Structure s = projet(fc, "Cible", "Principal");
		// Before any link is made, Alpha's button does not show the link image.
		assertNotSame(imLien(fc), iconeLien(fc, "Alpha"));

		// Linked to the key Cible; the first condition, "only taxon left", comes by default.
		cliquer(edt(() -> caseTaxon(fc, "Alpha")), "Ajouter un lien vers une clé");
		Window w = fenetre("Lien des taxons");
		cliquer(w, "Ajouter");
		choisir(new File(dir, "Cible.clp"));
		// The dialog's field shows the chosen key's name without the .clp extension.
		attendre(() -> "Cible".equals(trouver(w, JTextField.class, x -> true).getText()));
		assertTrue(edt(() -> trouver(w, JRadioButton.class, r -> r.getText().startsWith("Le taxon est le seul")).isSelected()));
		cliquer(w, "Ok");
		attendre(() -> !w.isShowing());
		// Only Alpha now shows the link image; Beta does not.
		assertSame(imLien(fc), iconeLien(fc, "Alpha"));
		assertNotSame(imLien(fc), iconeLien(fc, "Beta"));

		// Kept through save and reopen.
		enregistrerRouvrir(fc, s);
		int alpha = edt(() -> s.getIdTaxonsAt(0));
		assertEquals("Cible", edt(() -> s.getLienTax(alpha)));
		// TOP_Lien is the stored mode for the default condition, "only taxon left".
		assertEquals(Structure.TOP_Lien, (int) edt(() -> s.getModeLien(alpha)));
		assertSame(imLien(fc), iconeLien(fc, "Alpha"));

		// In the viewer the link shows once Alpha is the only taxon left, and opens the key.
		FenetreEvaluation fe = construire(fc);
		String bulle = "Ouverture de la clé : Cible";
		// Before any answer, no button in the viewer has the link's tooltip.
		assertNull(edt(() -> trouver(fe, JButton.class, b -> b.isShowing() && bulle.equals(b.getToolTipText()))));
		repondreRouge(fe);
		// After Rouge, only Alpha is left, so its case gains the link button.
		attendre(() -> trouver(caseEval(fe, "Alpha"), JButton.class, b -> b.isShowing() && bulle.equals(b.getToolTipText())) != null);
		cliquer(fe, bulle);
		Window o = fenetreAvec("Voulez-vous vraiment ouvrir la clé : Cible");
		cliquer(o, "Oui");
		// Confirming loads Cible into the same Structure, so its name changes.
		attendre(() -> s.getNom().equals("Cible"));

		// Removed: no icon, and nothing left after save and reopen.
		rouvrir(fc, s, "Principal");
		cliquer(edt(() -> caseTaxon(fc, "Alpha")), "Ajouter un lien vers une clé");
		Window w2 = fenetre("Lien des taxons");
		cliquer(w2, "Supprimer");
		// Supprimer empties the dialog's key field before OK is clicked.
		attendre(() -> trouver(w2, JTextField.class, x -> true).getText().isEmpty());
		cliquer(w2, "Ok");
		attendre(() -> !w2.isShowing());
		assertNotSame(imLien(fc), iconeLien(fc, "Alpha"));
		enregistrerRouvrir(fc, s);
		assertNull(edt(() -> s.getLienTax(s.getIdTaxonsAt(0))));
		// With no link, the key is null and the mode is SANS_Lien.
		assertEquals(Structure.SANS_Lien, (int) edt(() -> s.getModeLien(s.getIdTaxonsAt(0))));
		assertNotSame(imLien(fc), iconeLien(fc, "Alpha"));
	}

	@Test
	void annulerNeGardeRienDuTexte() {
		FenetreCreation fc = demarrer("creation");
		Structure s = projet(fc, "Annuler");
		Window w = ouvrirTexte(fc);
		edt(() -> trouver(w, JTextPane.class, x -> true).replaceSelection("Brouillon"));
		cliquer(w, "Annuler");
		attendre(() -> !w.isShowing());
		// Annuler stores nothing. The project stays marked as saved, so the typing did not even
		// mark a change.
		assertNull(edt(() -> s.getTextTaxon(s.getIdTaxonsAt(0))));
		assertTrue(edt(() -> s.getSaved()));
	}

	@Test
	void cleAbsenteRefuseeEtGroupeMaximum() {
		FenetreCreation fc = demarrer("creation");
		Structure s = projet(fc, "Groupe");
		int alpha = edt(() -> s.getIdTaxonsAt(0));
		cliquer(edt(() -> caseTaxon(fc, "Alpha")), "Ajouter un lien vers une clé");
		Window w = fenetre("Lien des taxons");

		// A project that is not in Fichiers is refused, and no link is made.
		cliquer(w, "Ajouter");
		// No project named Absente exists in Fichiers, so an error message shows and no link is
		// stored.
		choisir(new File(dir, "Absente"));
		cliquer(fenetreAvec("La clé est introuvable"), "OK");
		assertNull(edt(() -> s.getLienTax(alpha)));
		// With no key chosen, the condition radio buttons stay disabled.
		assertFalse(edt(() -> trouver(w, JRadioButton.class, x -> true).isEnabled()));

		// "In a group of at most N": N comes from the spinner, and the other modes store -1.
		cliquer(w, "Ajouter");
		choisir(new File(dir, "Groupe"));
		attendre(() -> "Groupe".equals(trouver(w, JTextField.class, x -> true).getText()));
		JSpinner n = edt(() -> trouver(w, JSpinner.class, x -> true));
		assertFalse(edt(() -> n.isEnabled()));
		cliquer(w, "Le taxon est dans un groupe de");
		attendre(() -> n.isEnabled());
		// Choosing the group condition stores MAX_Lien with a count of 1 and enables the spinner.
		assertEquals(Structure.MAX_Lien, (int) edt(() -> s.getModeLien(alpha)));
		assertEquals(1, (int) edt(() -> s.getNbLienTax(alpha)));
		// The spinner's maximum is 1 here, in a project of two taxa.
		assertEquals(1, edt(() -> ((SpinnerNumberModel) n.getModel()).getMaximum()));
		cliquer(w, "Le lien apparaît tout le temps");
		attendre(() -> !n.isEnabled());
		assertEquals(Structure.TOUT_Lien, (int) edt(() -> s.getModeLien(alpha)));
		// Switching to TOUT_Lien stores a count of -1 and disables the spinner again.
		assertEquals(-1, (int) edt(() -> s.getNbLienTax(alpha)));
		cliquer(w, "Ok");
		attendre(() -> !w.isShowing());
		assertSame(imLien(fc), iconeLien(fc, "Alpha"));
	}
}
