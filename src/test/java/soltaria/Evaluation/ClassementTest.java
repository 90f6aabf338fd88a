package soltaria.Evaluation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.Evaluation.TestSwingEval.*;
import static soltaria.TestSwing.*;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The taxa ranked after each answer, the candidates, and the orders of the descriptors. */
class ClassementTest {

	static FenetreEvaluation fe;

	/** The key, and a copy where Taille is the easiest descriptor, then Ailes, then Couleur. */
	@BeforeAll
	static void demarrer() {
		fe = demarrerAvecCle("Classement");
		variante(fe, "ClassementDifficultes", s -> {
			for (int i = 0; i < s.getAllDescripteur().size(); i++) {
				int id = s.getIdDesAtAllDes(s.getAllDescripteur(), i);
				int d = List.of("Taille", "Ailes", "Couleur").indexOf(s.getIntituleDescripteur(id));
				if (d >= 0)
					s.setDifficultee(id, d);
			}
		});
	}

	private static JProgressBar barre() {
		return edt(() -> (JProgressBar) champ(champ(fe, "leTaxonGraphiqueEval"), "evaluation"));
	}

	private static String info() {
		return edt(() -> ((JLabel) champ(champ(fe, "leDoublePanel"), "labelInfo")).getText());
	}

	private static boolean candidat(String taxon) {
		return edt(() -> (Boolean) champ(taxon(fe, taxon), "diag"));
	}

	private static String score(String taxon) {
		return edt(() -> ((JLabel) champ(taxon(fe, taxon), "valeur")).getText());
	}

	private static double note(String taxon) {
		return edt(() -> {
			for (int i = 0; i < eval(fe).getNbTaxon(); i++)
				if (taxon.equals(eval(fe).getIntituleTaxons(eval(fe).getIdTaxonsAt(i))))
					return eval(fe).getValeurEval(eval(fe).getIdTaxonsAt(i));
			return -1.0;
		});
	}

	@Test
	void classementApresUneReponse() {
		ouvrir(fe, "Classement");
		assertEquals(0, (int) edt(() -> barre().getValue()));
		assertEquals("", info());
		assertEquals("Il y a 3 candidats", edt(() -> barre().getToolTipText()));

		// Couleur Noir: only Bourdon is black.
		choisirDescripteur(fe, "Couleur");
		clic(bouton(fe, "Noir"), 1);
		attendre(() -> ordreTaxons(fe).equals("Bourdon Abeille Guepe"));
		assertTrue(candidat("Bourdon"));
		assertFalse(candidat("Abeille") || candidat("Guepe"));
		assertEquals("Le candidat est : Bourdon", info());
		assertEquals("Le candidat est : Bourdon", edt(() -> barre().getToolTipText()));
		assertEquals(3, (int) edt(() -> barre().getValue()));
		assertEquals(3, (int) edt(() -> barre().getMaximum()));

		// The scores, shown and hidden from the taxa's title bar.
		assertEquals("", score("Bourdon"));
		cliquer(fe, "Affiche/cache les rapports");
		attendre(() -> score("Bourdon").equals("1.0/1.0"));
		assertEquals("0.0/1.0", score("Abeille"));
		cliquer(fe, "Affiche/cache les rapports");
		attendre(() -> score("Bourdon").isEmpty() && score("Abeille").isEmpty());

		// Answer cleared: no candidate any more.
		clic(bouton(fe, "Noir"), 1);
		attendre(() -> !candidat("Bourdon"));
		assertEquals("", info());
		assertEquals(0, (int) edt(() -> barre().getValue()));
	}

	@Test
	void reglesDuClassement() {
		ouvrir(fe, "Classement");
		// Taille 12 lies in Abeille's 10-15 and Guepe's 12-20, not in Bourdon's 16-25: two candidates.
		choisirDescripteur(fe, "Taille");
		saisirNombre(fe, "12");
		attendre(() -> candidat("Abeille") && candidat("Guepe"));
		assertFalse(candidat("Bourdon"));
		assertEquals("Bourdon", ordreTaxons(fe).split(" ")[2]);
		assertEquals("Il y a 2 candidats", edt(() -> barre().getToolTipText()));
		assertEquals("", info());
		assertEquals(2, (int) edt(() -> barre().getValue()));

		// Ailes Claires (mode Simple): only a taxon with exactly Claires matches, not Guepe (both);
		// each taxon's note is the mean of its two descriptors.
		choisirDescripteur(fe, "Ailes");
		clic(bouton(fe, "Claires"), 1);
		attendre(() -> info().equals("Le candidat est : Abeille"));
		assertEquals(1.0, note("Abeille"), 1e-9);
		assertEquals(0.5, note("Guepe"), 1e-9);
		assertEquals(0.0, note("Bourdon"), 1e-9);
		assertEquals("Abeille Guepe Bourdon", ordreTaxons(fe));

		// Nervures 7 (Guepe 6-8, Abeille 3-5) is averaged into Ailes for Abeille; Guepe's Ailes stays 0.
		choisirDescripteur(fe, "Nervures");
		saisirNombre(fe, "7");
		attendre(() -> note("Abeille") < 1.0);
		assertEquals(0.75, note("Abeille"), 1e-9);
		assertEquals(0.5, note("Guepe"), 1e-9);
		assertTrue(candidat("Abeille"));
	}

	@Test
	void ordresDesDescripteurs() {
		ouvrir(fe, "ClassementDifficultes");
		assertEquals("Couleur Ailes Nervures Taille", ordreDescripteurs(fe));
		cliquer(fe, "Ordre de discriminance");
		// Ailes tells the three taxa apart pair by pair, then Couleur, then Taille (ranges overlap).
		attendre(() -> ordreDescripteurs(fe).equals("Ailes Nervures Couleur Taille"));
		// A key opened keeps the order chosen.
		ouvrir(fe, "ClassementDifficultes");
		assertEquals("Ailes Nervures Couleur Taille", ordreDescripteurs(fe));
		cliquer(fe, "Ordre de difficulté");
		attendre(() -> ordreDescripteurs(fe).equals("Taille Ailes Nervures Couleur"));
		cliquer(fe, "Ordre anatomique");
		attendre(() -> ordreDescripteurs(fe).equals("Couleur Ailes Nervures Taille"));
	}
}
