/*
 * Drives the editor's answers panel with real mouse and keyboard events, then checks the Structure
 * model directly after each step. Each test picks a taxon and a character in tab 2, sets Type and
 * Mode through their combos, adds and edits answers, and reads back the scores stored per taxon.
 * Most tests then save and reopen to check that the same values come back from the file. The
 * gesture helpers (choisir, combo, ajouter, saisir, sousCaractere) feed the panel, and modalites,
 * note and valeurs turn the model into strings or numbers for the assertions.
 */
package soltaria.Creation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.Creation.Editeur.*;
import static soltaria.TestSwing.*;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.Creation.Descripteur.CaseDescripteur;
import soltaria.Creation.Reponse.CaseNumerique;
import soltaria.Creation.Reponse.CaseReponse;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Taxon.CaseTaxon;

/** The answers panel, a taxon and a character being selected: type, mode, answers, scores, numbers, dependencies. */
class ReponsesTest {

	/**
	 * JUnit Jupiter makes a new instance for each test method, so each test gets its own creation
	 * window. The three fields initialise in textual order, so s and rg are taken from that
	 * window's fc.
	 */
	FenetreCreation fc = demarrer("creation");
	Structure s = structure(fc);
	ReponseGraphique rg = reponses(fc);

	@AfterEach
	void fermerTout() {
		// Runs after every test, whether it passed or failed, so the next test's window starts
		// alone.
		fermer();
	}

	/** Selects the taxon and the character with the mouse, in the Taxons et Caractères tab. */
	void choisir(String taxon, String caractere) {
		// The taxon is clicked before the character. Later steps click only a taxon case to switch
		// taxon while the same character stays chosen.
		clic(caseNommee(fc, CaseTaxon.class, taxon), 1);
		clic(caseNommee(fc, CaseDescripteur.class, caractere), 1);
	}

	/** Picks an entry of the Type or Mode combo, as the user does (later: a confirmation may show). */
	void combo(String nom, String entree) {
		JComboBox<?> c = (JComboBox<?>) champ(rg, nom);
		// The selection is scheduled rather than waited on, because a change that opens a
		// confirmation dialog would not return until the test answers it. The 300 ms pause lets
		// that dialog appear before the caller looks for it with fenetre.
		plusTard(() -> c.setSelectedItem(entree));
		pause(300);
	}

	/**
	 * Finds the answer case shown with this exact title. ajouter compares the result with null
	 * while it waits, so an absent title must give null.
	 */
	CaseReponse modalite(String nom) {
		return caseNommee(fc, CaseReponse.class, nom);
	}

	/** Adds an answer with the Ajt button and names it by a double click. */
	void ajouter(String nom) {
		cliquer(fc, "Ajouter une modalité");
		// Every new answer first appears as "Une modalité". Each one is renamed before the next is
		// added, so this lookup never has two candidates.
		attendre(() -> modalite("Une modalité") != null);
		// A double click opens the case's text field. Enter then commits the name typed into it.
		clic(modalite("Une modalité"), 2);
		JTextField f = (JTextField) champ(modalite("Une modalité"), "leTextField");
		attendre(f::isShowing);
		edt(() -> f.setText(nom));
		touche(KeyEvent.VK_ENTER);
	}

	/**
	 * Joins the answer titles of character des in model order. For example, after four ajouter
	 * calls it gives "Jaune,Noir,Roux,Vert", with no comma before the first title because i == 0.
	 */
	String modalites(int des) {
		return edt(() -> {
			String r = "";
			for (int i = 0; i < s.getNbAttributs(des); i++)
				r += (i == 0 ? "" : ",") + s.getIntituleAttributsAt(des, i);
			return r;
		});
	}

	/**
	 * Scans the answers of des for the title rep and returns that answer's score for taxon tax.
	 */
	double note(int des, String rep, int tax) {
		return edt(() -> {
			for (int i = 0; i < s.getNbAttributs(des); i++)
				if (rep.equals(s.getIntituleAttributsAt(des, i)))
					return s.getValeurAttributsAt(des, i, tax);
			// Reached only when no answer has that title. The AssertionError carries the title and
			// fails the test.
			throw new AssertionError(rep);
		});
	}

	@Test
	void typeModeEtModalites() {
		int[] t = taxa(fc, "Abeille", "Bourdon");
		int d = caractere(fc, "Couleur");
		onglet(fc, 2);
		choisir("Abeille", "Couleur");
		combo("comboType", "Unique");
		combo("comboMode", "Simple");
		// Codes as the model stores them: Unique is type 1 and Simple is mode 7.
		assertEquals(1, (int) edt(() -> s.getType(d)));
		assertEquals(7, (int) edt(() -> s.getMode(d)));
		ajouter("Jaune");
		ajouter("Noir");
		ajouter("Roux");
		ajouter("Vert");
		assertEquals("Jaune,Noir,Roux,Vert", modalites(d));

		clic(modalite("Vert"), 1);
		cliquer(fc, "Supprimer une modalité");
		cliquer(fenetre("Confirmation de la suppression de la modalité"), "Oui");
		// The deletion runs only after Oui, so the test polls until three answers remain instead
		// of asserting at once.
		attendre(() -> s.getNbAttributs(d) == 3);
		JSpinner fleches = (JSpinner) champ(rg, "hautBas");
		clic(modalite("Roux"), 1);
		// Spinner component 0 is the up arrow. It moves the selected Roux from index 2 to 1, so
		// "Jaune,Noir,Roux" becomes "Jaune,Roux,Noir".
		clic(fleches.getComponent(0), 1);
		assertEquals("Jaune,Roux,Noir", modalites(d));

		clic(modalite("Roux").getRadioBouton(), 1);
		// With the Unique type, each answer has a radio button. The chosen answer scores 100 for
		// the current taxon.
		assertEquals(100.0, note(d, "Roux", t[0]));
		clic(modalite("Noir").getRadioBouton(), 1);
		// Choosing Noir drops Roux back to 0, so only one answer scores for a taxon.
		assertEquals(0.0, note(d, "Roux", t[0]));
		assertEquals(100.0, note(d, "Noir", t[0]));

		// Changing the type of a character that has scores asks first; No keeps all.
		combo("comboType", "Multiple");
		cliquer(fenetre("Confirmation du changement de type"), "Non");
		pause(300);
		// After Non, both the type code and Noir's 100 are unchanged.
		assertEquals(1, (int) edt(() -> s.getType(d)));
		assertEquals(100.0, note(d, "Noir", t[0]));
		combo("comboType", "Multiple");
		cliquer(fenetre("Confirmation du changement de type"), "Oui");
		attendre(() -> s.getType(d) == 2);
		// After Oui, the type becomes 2 (Multiple) and the scores are reset to 0, while the
		// answers themselves stay.
		assertEquals(0.0, note(d, "Noir", t[0]));
		assertEquals("Jaune,Roux,Noir", modalites(d));

		// Clicking only the taxon case switches to Bourdon and keeps Couleur selected.
		clic(caseNommee(fc, CaseTaxon.class, "Bourdon"), 1);
		clic((AbstractButton) champ(modalite("Jaune"), "leCheckBox"), 1);
		clic((AbstractButton) champ(modalite("Roux"), "leCheckBox"), 1);
		// In Multiple type with Simple mode, the 100 is split evenly over the ticked answers: two
		// ticks give 100 / 2 = 50 each.
		assertEquals(50.0, note(d, "Jaune", t[1]));
		assertEquals(50.0, note(d, "Roux", t[1]));
		enregistrerRouvrir(fc, "Modalites");
		assertEquals("Jaune,Roux,Noir", modalites(d));
		assertEquals(2, (int) edt(() -> s.getType(d)));
		assertEquals(7, (int) edt(() -> s.getMode(d)));
		assertEquals(50.0, note(d, "Roux", t[1]));
		assertEquals(0.0, note(d, "Noir", t[1]));

		// The mode too asks before its change wipes the scores.
		onglet(fc, 2);
		choisir("Bourdon", "Couleur");
		combo("comboMode", "Pourcentage");
		cliquer(fenetre("Confirmation du changement de mode"), "Oui");
		// Pourcentage is mode code 6. The confirmed change resets Roux from 50 to 0.
		attendre(() -> s.getMode(d) == 6);
		assertEquals(0.0, note(d, "Roux", t[1]));
	}

	/**
	 * The percentage spinner of an answer. It exists in Pourcentage mode, where each ticked answer
	 * takes a typed share.
	 */
	JSpinner barre(String modalite) {
		return (JSpinner) champ(modalite(modalite), "leSpinner");
	}

	@Test
	void pourcentagesDesModalitesMultiples() {
		int[] t = taxa(fc, "Abeille");
		int d = caractere(fc, "Ailes");
		onglet(fc, 2);
		choisir("Abeille", "Ailes");
		combo("comboType", "Multiple");
		combo("comboMode", "Pourcentage");
		ajouter("Claires");
		ajouter("Fumees");
		clic((AbstractButton) champ(modalite("Claires"), "leCheckBox"), 1);
		// A single ticked answer gets the whole 100, in the model and in its spinner.
		assertEquals(100.0, note(d, "Claires", t[0]));
		assertEquals(100, edt(() -> barre("Claires").getValue()));

		// The values typed show their sum, and Appliquer waits for 100 %.
		AbstractButton appliquer = (AbstractButton) champ(rg, "boutonMultipleOk");
		// Editing a spinner changes only the panel: the Appliquer button shows up, and the model
		// keeps its values until it is pressed.
		edt(() -> barre("Fumees").setValue(40));
		attendre(appliquer::isShowing);
		// The label sums the spinners: Claires 100 + Fumees 40 = 140, so Appliquer stays disabled.
		assertEquals("140 %", texte((java.awt.Component) champ(rg, "labelSomme")));
		assertFalse(appliquer.isEnabled());
		edt(() -> barre("Claires").setValue(60));
		assertEquals("100 %", texte((java.awt.Component) champ(rg, "labelSomme")));
		assertTrue(appliquer.isEnabled());
		assertEquals(100.0, note(d, "Claires", t[0]));
		clic(appliquer, 1);
		attendre(() -> !appliquer.isShowing());
		// Appliquer writes the typed shares to the model and hides the button.
		assertEquals(60.0, note(d, "Claires", t[0]));
		assertEquals(40.0, note(d, "Fumees", t[0]));

		edt(() -> barre("Claires").setValue(30));
		// Cancelling drops the typed 30. The spinner is set back to the stored 60, and the model
		// keeps 60.
		cliquer(fc, "Annuler les réglages multiples");
		attendre(() -> !appliquer.isShowing());
		assertEquals(60, edt(() -> barre("Claires").getValue()));
		assertEquals(60.0, note(d, "Claires", t[0]));

		enregistrerRouvrir(fc, "Pourcentages");
		assertEquals(60.0, note(d, "Claires", t[0]));
		assertEquals(40.0, note(d, "Fumees", t[0]));

		// Deleting an answer that has values warns of them; the next one, with none, doesn't.
		onglet(fc, 2);
		choisir("Abeille", "Ailes");
		ajouter("Grises");
		clic(modalite("Claires"), 1);
		cliquer(fc, "Supprimer une modalité");
		Window w = fenetre("Confirmation de la suppression de la modalité");
		// The confirmation has a label mentioning "valeurs" only when the answer holds a value for
		// some taxon. Claires holds 60 here.
		assertNotNull(edt(() -> trouver(w, JLabel.class, l -> texte(l).contains("valeurs"))));
		cliquer(w, "Oui");
		// Both conditions are awaited, so the dialog has closed before the next deletion looks for
		// a new one.
		attendre(() -> s.getNbAttributs(d) == 2 && !w.isShowing());
		clic(modalite("Grises"), 1);
		cliquer(fc, "Supprimer une modalité");
		Window w2 = fenetre("Confirmation de la suppression de la modalité");
		// Grises was never scored, so its confirmation has no such label.
		assertNull(edt(() -> trouver(w2, JLabel.class, l -> texte(l).contains("valeurs"))));
		cliquer(w2, "Oui");
		attendre(() -> s.getNbAttributs(d) == 1);
	}

	/** Clicks a field of the numeric panel, types the number in it, then clicks the next field (which ends the entry). */
	void saisir(CaseNumerique n, String champ, String valeur, String suivant) {
		// No Enter is pressed. Clicking the next field is what commits the typed number.
		JTextField f = (JTextField) champ(n, champ);
		clic(f, 1);
		edt(() -> f.setText(valeur));
		clic((JTextField) champ(n, suivant), 1);
	}

	/**
	 * Closes the message window found by the start of its text, then waits 300 ms before the next
	 * gesture.
	 */
	void erreur(String message) {
		cliquer(fenetreAvec(message), "OK");
		pause(300);
	}

	/**
	 * Lists the numbers stored for taxon tax under numeric character des as number=value pairs in
	 * model order, for example "20=100,21=100,22=100".
	 */
	String valeurs(int des, int tax) {
		return edt(() -> {
			String r = "";
			for (int i = 0; i < s.getNbNumValAtTaxAtDes(des, tax); i++)
				r += (i == 0 ? "" : ",") + s.getNumeroAtTaxAtDesAt(des, tax, i) + "=" + s.getValeurAtTaxAtDesAt(des, tax, i);
			return r;
		});
	}

	@Test
	void plagesNumeriques() {
		int[] t = taxa(fc, "Abeille", "Bourdon");
		int d = caractere(fc, "Taille");
		onglet(fc, 2);
		choisir("Abeille", "Taille");
		combo("comboType", "Numerique");
		// Numerique is type code 3. The numeric entry panel comes from the tree for that character
		// and is awaited until visible.
		assertEquals(3, (int) edt(() -> s.getType(d)));
		CaseNumerique n = edt(() -> arbre(fc).getCaseNumerique(d));
		attendre(n::isShowing);

		saisir(n, "leTextFieldStart", "10", "leTextFieldStop");
		saisir(n, "leTextFieldStop", "5", "leTextFieldStart");
		// A stop of 5 is not above the start of 10, so it is refused with a message.
		erreur("Le maximum est plus petit ou égale au minimum");
		// The refused stop is never stored, so the model still has no stop.
		assertNull(edt(() -> s.getStopNum(d)));
		saisir(n, "leTextFieldStop", "30", "leTextFieldStart");
		assertEquals(10, (int) edt(() -> s.getStartNum(d)));
		assertEquals(30, (int) edt(() -> s.getStopNum(d)));

		// A range outside the bounds, then one whose start is above its stop, are refused.
		saisir(n, "leTextFieldDe", "8", "leTextFieldA");
		// 8 lies outside the character's bounds of 10 to 30.
		erreur("La valeur doit être comprise entre");
		saisir(n, "leTextFieldDe", "20", "leTextFieldA");
		saisir(n, "leTextFieldA", "15", "leSpinnerTextFieldVal");
		// A range from 20 to 15 ends below its start, so it is refused.
		erreur("La valeur maximale de la plage est plus petite ou égale à la valeur minimale");
		// The refused end value is cleared from its field.
		assertEquals("", edt(() -> ((JTextField) champ(n, "leTextFieldA")).getText()));
		saisir(n, "leTextFieldA", "22", "leSpinnerTextFieldVal");
		clic((AbstractButton) champ(n, "leBoutonAddPlage"), 1);
		attendre(() -> s.getNbNumValAtTaxAtDes(d, t[0]) == 3);
		// A range stores one entry per whole number. 20 to 22 gives three entries, each with the
		// spinner's value of 100 because it was left unchanged.
		assertEquals("20=100,21=100,22=100", valeurs(d, t[0]));

		clic(caseNommee(fc, CaseTaxon.class, "Bourdon"), 1);
		saisir(n, "leTextFieldDe", "12", "leTextFieldA");
		saisir(n, "leTextFieldA", "13", "leSpinnerTextFieldVal");
		edt(() -> ((JSpinner) champ(n, "leSpinnerVal")).setValue(50));
		clic((AbstractButton) champ(n, "leBoutonAddPlage"), 1);
		// For Bourdon, 12 to 13 with the spinner at 50 gives two entries, 12=50 and 13=50.
		attendre(() -> s.getNbNumValAtTaxAtDes(d, t[1]) == 2);

		enregistrerRouvrir(fc, "Nombres");
		assertEquals(10, (int) edt(() -> s.getStartNum(d)));
		assertEquals(30, (int) edt(() -> s.getStopNum(d)));
		assertEquals("20=100,21=100,22=100", valeurs(d, t[0]));
		assertEquals("12=50,13=50", valeurs(d, t[1]));
	}

	/** Adds a sub-character to the character selected in the tree (its Ajouter button) and names it. */
	int sousCaractere(String parent, String nom) {
		clic(caseNommee(fc, CaseDescripteur.class, parent), 1);
		cliquer(fc, "Ajouter un caractère");
		// A new character first appears as "Un caractère", and it is renamed at once, so the
		// lookup stays unambiguous.
		attendre(() -> caseNommee(fc, CaseDescripteur.class, "Un caractère") != null);
		CaseDescripteur c = caseNommee(fc, CaseDescripteur.class, "Un caractère");
		clic(c, 2);
		JTextField f = (JTextField) champ(c, "leTextField");
		attendre(f::isShowing);
		edt(() -> f.setText(nom));
		touche(KeyEvent.VK_ENTER);
		// The index is read back from the model by the new name, and the tests use it for model
		// calls.
		return descripteur(s, nom);
	}

	@Test
	void dependancesDesSousCaracteres() {
		int[] t = taxa(fc, "Abeille", "Bourdon");
		int ailes = caractere(fc, "Ailes");
		int taille = caractere(fc, "Taille");
		onglet(fc, 2);
		choisir("Abeille", "Ailes");
		combo("comboType", "Multiple");
		combo("comboMode", "Simple");
		ajouter("Claires");
		ajouter("Fumees");
		// Abeille ticks Claires and Bourdon ticks Fumees. The dependency on Claires below
		// therefore separates the two taxa.
		clic((AbstractButton) champ(modalite("Claires"), "leCheckBox"), 1);
		clic(caseNommee(fc, CaseTaxon.class, "Bourdon"), 1);
		clic((AbstractButton) champ(modalite("Fumees"), "leCheckBox"), 1);
		int nervures = sousCaractere("Ailes", "Nervures");
		choisir("Abeille", "Nervures");
		combo("comboType", "Unique");
		combo("comboMode", "Simple");
		ajouter("Peu");
		// Without a dependency the answers of the sub-character can't be scored.
		assertFalse(modalite("Peu").getRadioBouton().isEnabled());
		// The dependency button is found through the tooltip text held in the panel's
		// toolTipButDep field, rather than by a fixed label.
		cliquer(fc, (String) champ(rg, "toolTipButDep"));
		soltaria.Creation.Reponse.CaseDependance claires = edt(() -> trouver(fc, soltaria.Creation.Reponse.CaseDependance.class,
				c -> c.isShowing() && "Claires".equals(champ(c, "text"))));
		clic((AbstractButton) champ(claires, "leCheckBox"), 1);
		// The model now links the id of Ailes' first answer, Claires, with Nervures.
		assertTrue(edt(() -> s.isValidation(s.getIdAttributsAt(ailes, 0), nervures)));
		assertTrue(modalite("Peu").getRadioBouton().isEnabled());
		clic(modalite("Peu").getRadioBouton(), 1);
		assertEquals(100.0, note(nervures, "Peu", t[0]));
		// Bourdon has no clear wings: the sub-character is not his.
		clic(caseNommee(fc, CaseTaxon.class, "Bourdon"), 1);
		// Bourdon ticked Fumees, not Claires, so the radio button stays disabled for him.
		assertFalse(modalite("Peu").getRadioBouton().isEnabled());

		// Under a numeric character, the sub-character depends on a range of its numbers.
		choisir("Abeille", "Taille");
		combo("comboType", "Numerique");
		CaseNumerique n = edt(() -> arbre(fc).getCaseNumerique(taille));
		saisir(n, "leTextFieldStart", "1", "leTextFieldStop");
		// The parent Taller gets the bounds 1 to 10 before the sub-character is added under it.
		saisir(n, "leTextFieldStop", "10", "leTextFieldStart");
		int pattes = sousCaractere("Taille", "Pattes");
		choisir("Abeille", "Pattes");
		soltaria.Creation.Reponse.CaseNumeriqueDep nd = edt(() -> arbre(fc).getCaseNumeriqueDep(pattes));
		attendre(nd::isShowing);
		JTextField de = (JTextField) champ(nd, "leTextFieldDe"), a = (JTextField) champ(nd, "leTextFieldA");
		clic(de, 1);
		edt(() -> de.setText("2"));
		clic(a, 1);
		edt(() -> a.setText("4"));
		// Enter ends the entry in the To field before the range is added.
		touche(KeyEvent.VK_ENTER);
		clic((AbstractButton) champ(nd, "leBoutonAddPlage"), 1);
		// A dependency range stores one number per value, so 2 to 4 gives three.
		attendre(() -> s.getValidation(pattes) != null && s.getValidation(pattes).size() == 3);

		enregistrerRouvrir(fc, "Dependances");
		// The ids are given anew in the file's order.
		int ailes2 = descripteur(s, "Ailes"), nervures2 = descripteur(s, "Nervures");
		// The validation of Nervures holds exactly the one id of Claires, printed in List form.
		assertEquals("[" + edt(() -> s.getIdAttributsAt(ailes2, 0)) + "]", edt(() -> s.getValidation(nervures2).toString()));
		assertEquals("[2, 3, 4]", edt(() -> s.getValidation(descripteur(s, "Pattes")).toString()));
		assertEquals(100.0, note(nervures2, "Peu", t[0]));
	}

	/** The Type and Mode lists keep their order (the one their codes follow) through a change of language. */
	@Test
	void typeEtModeApresLeChangementDeLangue() {
		taxa(fc, "Abeille");
		int d = caractere(fc, "Couleur");
		menu(fc, "Langue", "Anglais");
		// The test waits until the first menu reads "File", so the interface is relabelled before
		// the combos are used.
		attendre(() -> fc.getJMenuBar().getMenu(0).getText().equals("File"));
		onglet(fc, 2);
		choisir("Abeille", "Couleur");
		combo("comboType", "Multiple");
		combo("comboMode", "Percentage");
		// The entries are picked by their English labels, yet the codes stored are the same as
		// with the French ones: Multiple is 2 and Percentage is 6.
		assertEquals(2, (int) edt(() -> s.getType(d)));
		assertEquals(6, (int) edt(() -> s.getMode(d)));
	}
}
