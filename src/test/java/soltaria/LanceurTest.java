package soltaria;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import soltaria.Creation.FenetreCreation;

/** Each program shows its own window, built by the start as the jar's main does. */
class LanceurTest {

	@Test
	void editeurEtVisualiseur() {
		FenetreCreation editeur = TestSwing.demarrer("creation");
		assertTrue(TestSwing.edt(() -> editeur.isShowing() && !editeur.getFenetreEvaluation().isShowing()));
		assertTrue(TestSwing.edt(() -> editeur.getJMenuBar().getMenuCount() > 0));

		FenetreCreation visualiseur = TestSwing.demarrer("evaluation");
		assertTrue(TestSwing.edt(() -> visualiseur.getFenetreEvaluation().isShowing()));
		assertFalse(TestSwing.edt(() -> visualiseur.isShowing()));
	}
}
