package soltaria.startPage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.PrintStream;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import soltaria.TestSwing;
import soltaria.Creation.FenetreCreation;
import soltaria.Evaluation.FenetreEvaluation;

/** The start page reads Fichiers/link.txt and opens the keys it names in the viewer. */
class FenetreChapeauTest {

	@Test
	void ouvreLaCleDuLienEtSignaleUneCleAbsente() throws Exception {
		FenetreCreation editeur = TestSwing.demarrer("creation");
		File cle = TestSwing.cle(editeur, "Ephemeres");
		File link = new File(cle.getParentFile(), "link.txt");
		try (PrintStream p = new PrintStream(link, "UTF-8")) {
			p.println("/Langue$fr$Langue/");
			p.println("/Ephemeropteres$/Fam$/Fr$Ephemeres$Fr/$Fam/$/Gen$/Fr$Absente$Fr/$Gen/$Ephemeropteres/");
		}
		TestSwing.edt(() -> editeur.setVisible(false));

		FenetreCreation f = TestSwing.demarrer("chapeau");
		FenetreChapeau chapeau = (FenetreChapeau) TestSwing.fenetre("Clemach");
		assertTrue(chapeau.getChapeau());

		// The taxonomic route, then the family line of the mayflies.
		Accueil accueil = (Accueil) TestSwing.champ(chapeau, "unAccueil");
		TestSwing.souris((Component) TestSwing.champ(accueil, "panelGroupe"), 10, 10, InputEvent.BUTTON1_DOWN_MASK);
		Taxonomique taxo = (Taxonomique) TestSwing.champ(chapeau, "unTaxonomique");
		TestSwing.attendre(() -> taxo.isShowing());
		Component ephe = (Component) TestSwing.champ(taxo, "panelEphe");
		Component fam = (Component) TestSwing.champ(taxo, "labelEpheFam");
		// Hovering the row unfolds its lines; the click then falls on the first one.
		TestSwing.souris(ephe, 5, 2, InputEvent.BUTTON1_DOWN_MASK);
		TestSwing.attendre(() -> fam.getHeight() > 0);
		TestSwing.souris(ephe, 5, 3 + fam.getHeight() / 2, InputEvent.BUTTON1_DOWN_MASK);
		FenetreEvaluation visualiseur = f.getFenetreEvaluation();
		TestSwing.attendre(() -> visualiseur.isShowing() && visualiseur.getTitle().endsWith("Ephemeres"));
		assertEquals(JFrame.ICONIFIED, TestSwing.edt(() -> chapeau.getExtendedState()));

		// The genus line names a key that isn't in Fichiers.
		TestSwing.edt(() -> {
			visualiseur.setVisible(false);
			chapeau.setExtendedState(JFrame.NORMAL);
		});
		TestSwing.attendre(() -> chapeau.isShowing());
		Component gen = (Component) TestSwing.champ(taxo, "labelEpheGen");
		Component titre = (Component) TestSwing.champ(taxo, "labelEpheTitre");
		TestSwing.souris(ephe, 5, 2, InputEvent.BUTTON1_DOWN_MASK);
		TestSwing.attendre(() -> gen.getHeight() > 0);
		TestSwing.souris(ephe, 5, 3 + titre.getHeight() + gen.getHeight() / 2, InputEvent.BUTTON1_DOWN_MASK);
		TestSwing.fenetreAvec("Absente");
	}
}
