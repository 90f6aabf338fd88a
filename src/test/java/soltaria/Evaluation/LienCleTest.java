package soltaria.Evaluation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.Evaluation.Cles.*;
import static soltaria.TestSwing.*;

import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.Creation.FenetreCreation;
import soltaria.Evaluation.Taxon.CaseTaxonEval;
import soltaria.Creation.Structure;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.Reponse.CaseReponseEval;

/** A taxon's link to another key, followed in the viewer. */
class LienCleTest {

	/** The showing link button of the taxon's row, or null. */
	static JButton lien(FenetreEvaluation fe, String taxon, String cle) {
		return edt(() -> trouver(caseTaxon(fe, taxon), JButton.class,
				b -> b.isShowing() && ("Ouverture de la clé : " + cle).equals(b.getToolTipText())));
	}

	/** Clicks the answer of the character in the viewer, with the mouse. */
	static void repondre(FenetreEvaluation fe, String caractere, String reponse) {
		clic(edt(() -> trouver(fe, JLabel.class, l -> l.isShowing() && caractere.equals(l.getText()))), 1);
		attendre(() -> trouver(fe, CaseReponseEval.class, c -> c.isShowing()) != null);
		clic(edt(() -> trouver(trouver(fe, CaseReponseEval.class, c -> c.isShowing()
				&& trouver(c, JLabel.class, l -> reponse.equals(l.getText())) != null), JToggleButton.class, r -> true)), 1);
		pause(300);
	}

	/** The taxa, in the key's order, whose link to Cible shows. */
	static String liens(FenetreEvaluation fe) {
		return edt(() -> {
			String l = "";
			for (String t : new String[] {"Abeille", "Bourdon", "Guepe"})
				if (lien(fe, t, "Cible") != null)
					l += t + " ";
			return l.trim();
		});
	}

	@AfterEach
	void fin() {
		fermer();
	}

	@Test
	void lienVersUneAutreCle() throws Exception {
		// The key Cible, then the same taxa saved as Principale with links: Abeille to Cible once
		// it is the only candidate left, Bourdon always to a key that is not in Fichiers.
		FenetreCreation editeur = demarrer("creation");
		File cible = cle(editeur, "Cible");
		Structure s = structure(editeur);
		edt(() -> {
			s.setLienTax(taxon(s, "Abeille"), "Cible");
			s.setModeLien(taxon(s, "Abeille"), Structure.TOP_Lien);
			s.setLienTax(taxon(s, "Bourdon"), "Absente");
			s.setModeLien(taxon(s, "Bourdon"), Structure.TOUT_Lien);
		});
		File principale = new File(cible.getParentFile(), "Principale.clp");
		menu(editeur, "Fichier", "Enregistrer sous...");
		choisir(principale);
		attendre(() -> s.getSaved() && s.getNom().equals("Principale"));
		FenetreEvaluation fe = visionneuse(editeur, principale);

		// Bourdon's link shows from the start, Abeille's once Roux leaves it alone.
		assertNotNull(lien(fe, "Bourdon", "Absente"));
		assertNull(lien(fe, "Abeille", "Cible"));
		repondre(fe, "Couleur", "Roux");
		attendre(() -> lien(fe, "Abeille", "Cible") != null);

		// Its button asks first; "Non" keeps the key.
		plusTard(lien(fe, "Abeille", "Cible")::doClick);
		cliquer(fenetreAvec("Voulez-vous vraiment ouvrir la clé : Cible"), "Non");
		pause(500);
		assertEquals("eKey Evaluation : Principale", edt(fe::getTitle));

		// From Abeille's diagnosis, "Oui": the viewer has Cible open, which has no links.
		cliquer(edt(() -> caseTaxon(fe, "Abeille")), "Afficher la diagnose");
		FenetreDiagnose fd = diagnose("Abeille");
		cliquer(fd, "Clé liée");
		cliquer(fenetreAvec("Voulez-vous vraiment ouvrir la clé : Cible"), "Oui");
		attendre(() -> fe.getTitle().equals("eKey Evaluation : Cible") && caseTaxon(fe, "Bourdon") != null);
		pause(300);
		assertFalse(edt(fd::isShowing));
		assertNull(lien(fe, "Bourdon", "Absente"));

		// Back to Principale; Bourdon's link by its row's popup, to a key not in Fichiers.
		ouvrir(fe, principale);
		CaseTaxonEval c = edt(() -> caseTaxon(fe, "Bourdon"));
		menuContextuel(c, c.getWidth() / 2, c.getHeight() / 2, "Lien");
		cliquer(fenetreAvec("Voulez-vous vraiment ouvrir la clé : Absente"), "Oui");
		Window e = fenetreAvec("La clé est introuvable");
		assertNotNull(edt(() -> trouver(e, JLabel.class, l -> "Absente".equals(l.getText()))));
		cliquer(e, "OK");
		attendre(() -> !e.isShowing());
		assertEquals("Principale", edt(() -> fe.getStructureEval().getNom()));
	}

	@Test
	void lienSelonSaCondition() throws Exception {
		// Bourdon's link shows while it is a candidate, Guepe's while it is one of at most one.
		FenetreCreation editeur = demarrer("creation");
		File f = cle(editeur, "Conditions");
		Structure s = structure(editeur);
		edt(() -> {
			s.setLienTax(taxon(s, "Bourdon"), "Cible");
			s.setModeLien(taxon(s, "Bourdon"), Structure.BEST_Lien);
			s.setLienTax(taxon(s, "Guepe"), "Cible");
			s.setModeLien(taxon(s, "Guepe"), Structure.MAX_Lien);
			s.setNbLienTax(taxon(s, "Guepe"), 1);
		});
		enregistrer(editeur);
		FenetreEvaluation fe = visionneuse(editeur, f);
		assertEquals("", liens(fe));
		repondre(fe, "Ailes", "Fumees");
		assertEquals("Bourdon", liens(fe));
		repondre(fe, "Couleur", "Jaune");
		assertTrue(edt(() -> (Boolean) champ(caseTaxon(fe, "Bourdon"), "diag") && (Boolean) champ(caseTaxon(fe, "Guepe"), "diag")
				&& !(Boolean) champ(caseTaxon(fe, "Abeille"), "diag")));
		assertEquals("Bourdon", liens(fe));
		repondre(fe, "Ailes", "Fumees");
		assertEquals("Guepe", liens(fe));
	}
}
