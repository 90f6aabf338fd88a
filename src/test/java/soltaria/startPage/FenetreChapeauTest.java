/*
 * Two tests drive the start page, the "chapeau" program, with the real mouse and read its fields
 * through TestSwing's reflection helpers. The first has the editor save a key, writes a link.txt
 * beside it naming that key and a key not in the folder, then clicks two lines of the taxonomic
 * page. The first line opens the key in the viewer, and the second brings up a window naming the
 * absent key. The second test checks the English flag on each page, then switches the language and
 * back.
 */
package soltaria.startPage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.TestSwing;
import soltaria.Creation.FenetreCreation;
import soltaria.Evaluation.FenetreEvaluation;

/** The start page reads Fichiers/link.txt and opens the keys it names in the viewer. */
class FenetreChapeauTest {

	@Test
	void ouvreLaCleDuLienEtSignaleUneCleAbsente() throws Exception {
		FenetreCreation editeur = TestSwing.demarrer("creation");
		// cle leaves Ephemeres.clp saved in the editor's Fichiers folder, and link.txt must sit in
		// that same folder.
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
		// The y offset lands mid-line on the first unfolded line: with a 20-pixel family label, y
		// = 3 + 10 = 13.
		TestSwing.souris(ephe, 5, 3 + fam.getHeight() / 2, InputEvent.BUTTON1_DOWN_MASK);
		FenetreEvaluation visualiseur = f.getFenetreEvaluation();
		TestSwing.attendre(() -> visualiseur.isShowing() && visualiseur.getTitle().endsWith("Ephemeres"));
		// Opening a key iconifies the start page, so it is restored to NORMAL before the second
		// click.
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
		// The genus line lies below the title line, so its height is added: with 16 and 20 pixel
		// labels, y = 3 + 16 + 10 = 29.
		TestSwing.souris(ephe, 5, 3 + titre.getHeight() + gen.getHeight() / 2, InputEvent.BUTTON1_DOWN_MASK);
		// fenetreAvec fails the test if no showing window holds "Absente" within 15 s.
		TestSwing.fenetreAvec("Absente");
	}

	@AfterEach
	void fin() {
		// Disposing every window keeps one test's start page and viewer from being found by the
		// next test's window searches.
		TestSwing.fermer();
	}

	@Test
	void leDrapeauAnglaisSurChaquePage() throws Exception {
		// Only the language line is written, so the pages show no key rows; mkdirs creates
		// Fichiers when it does not exist yet.
		File link = new File(System.getProperty("user.dir"), "Fichiers/link.txt");
		link.getParentFile().mkdirs();
		Files.writeString(link.toPath(), "/Langue$fr$Langue/\n");
		FenetreCreation f = TestSwing.demarrer("chapeau");
		FenetreChapeau chapeau = (FenetreChapeau) TestSwing.fenetre("Clemach");
		// montrer and pages are paired by index: putAccueil shows unAccueil, and so on.
		Runnable[] montrer = { chapeau::putAccueil, chapeau::putBiotique, chapeau::putTaxonomique };
		String[] pages = { "unAccueil", "unBiotique", "unTaxonomique" };
		for (int i = 0; i < 3; i++) {
			TestSwing.edt(montrer[i]);
			Container page = (Container) TestSwing.champ(chapeau, pages[i]);
			JButton fr = (JButton) TestSwing.champ(page, "boutonFr");
			JButton en = (JButton) TestSwing.champ(page, "boutonEn");
			JButton ds = (JButton) TestSwing.champ(page, "boutonDs");
			// Between French and German, with its flag and its tool tip.
			TestSwing.attendre(() -> en.isShowing() && fr.getX() < en.getX() && en.getX() < ds.getX() && en.getIcon() != null);
			assertEquals("Anglais", TestSwing.edt(() -> en.getToolTipText()));
		}
		// On the last page, English, then French again: its flag goes back to its off icon.
		Container page = (Container) TestSwing.champ(chapeau, "unTaxonomique");
		JButton en = (JButton) TestSwing.champ(page, "boutonEn");
		// cliquer also matches tool tips, so the English button is found by "Anglais", and after
		// the switch the French one by "French".
		TestSwing.cliquer(page, "Anglais");
		TestSwing.attendre(() -> "Taxonomic groups".equals(TestSwing.texte((Component) TestSwing.champ(page, "labelTitre"))));
		FenetreEvaluation visualiseur = f.getFenetreEvaluation();
		// The switch also reaches the viewer, though it is hidden: its second menu now reads
		// "Language".
		assertEquals("Language", TestSwing.edt(() -> visualiseur.getJMenuBar().getMenu(1).getText()));
		TestSwing.cliquer(page, "French");
		TestSwing.attendre(() -> "Groupes taxonomiques".equals(TestSwing.texte((Component) TestSwing.champ(page, "labelTitre"))));
		// assertSame checks identity, so the icon must be the page's own enDisIc object.
		assertSame(TestSwing.champ(page, "enDisIc"), TestSwing.edt(() -> en.getIcon()));
	}
}
