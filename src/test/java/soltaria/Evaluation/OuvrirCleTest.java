/*
 * Tests opening a key in the viewer, all on one viewer started once with the key Ouvrir. The first
 * test opens it from the menu's chooser, checks the chooser's filter and what is shown, then
 * answers a descriptor and reopens from the toolbar to see the answers cleared. The other two
 * reopen Ouvrir first, then cancel a build by closing its progress dialog, or pick a file that is
 * not a project and check that the open key is unchanged.
 */
package soltaria.Evaluation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.Evaluation.TestSwingEval.*;
import static soltaria.TestSwing.*;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import soltaria.Creation.Structure;
import soltaria.Evaluation.Descripteur.CaseDescripteurEval;
import soltaria.Evaluation.Taxon.CaseTaxonEval;

/** Opening a key in the viewer: Fichier > Ouvrir un projet... or the toolbar, the chooser, the progress dialog. */
class OuvrirCleTest {

	/**
	 * Shared by every test and never replaced, so what one test leaves open is what the next test
	 * starts from.
	 */
	static FenetreEvaluation fe;

	@BeforeAll
	static void demarrer() {
		fe = demarrerAvecCle("Ouvrir");
	}

	/**
	 * True when some showing label of the viewer has exactly this text; the search runs on the
	 * event thread.
	 */
	private static boolean libelle(String texte) {
		return edt(() -> trouver(fe, JLabel.class, l -> l.isShowing() && texte.equals(l.getText())) != null);
	}

	/**
	 * Resolves the name in the directory of the key the viewer holds now, read from its
	 * laStructure field; the file need not exist.
	 */
	private static File fichier(String nom) {
		return new File(((Structure) champ(fe, "laStructure")).getDirFichier(), nom);
	}

	@Test
	void ouvrirParLeMenuPuisLaBarreDOutils() {
		menu(fe, "Fichier", "Ouvrir un projet...");
		JFileChooser[] fc = new JFileChooser[1];
		attendre(() -> (fc[0] = trouver(fenetre("Ouvrir un projet"), JFileChooser.class, x -> true)) != null);
		assertEquals("Projet eKey (*.clp)", edt(() -> fc[0].getFileFilter().getDescription()));
		// The filter takes Ouvrir.clp but not notes.txt.
		assertTrue(edt(() -> fc[0].getFileFilter().accept(fichier("Ouvrir.clp")) && !fc[0].getFileFilter().accept(fichier("notes.txt"))));
		choisir(fichier("Ouvrir.clp"));
		attendreConstruction(fe, null);
		assertEquals("eKey Evaluation : Ouvrir", edt(() -> fe.getTitle()));
		assertEquals("Couleur Ailes Nervures Taille", ordreDescripteurs(fe));
		assertEquals("Abeille Bourdon Guepe", ordreTaxons(fe));
		assertTrue(libelle("Caractères 3") && libelle("Utilisés 0") && libelle("Taxons 3"));

		// Answered, then opened again from the toolbar: the key is shown afresh, unanswered.
		choisirDescripteur(fe, "Ailes");
		clic(bouton(fe, "Claires"), 1);
		attendre(() -> eval(fe).isRepondu(id(fe, "Ailes")));
		// A taxon row from before the reopen, handed to attendreConstruction along with the
		// viewer.
		Object avant = edt(() -> trouver(fe, CaseTaxonEval.class, c -> true));
		cliquer(fe, "Ouvrir un projet...");
		choisir(fichier("Ouvrir.clp"));
		attendreConstruction(fe, avant);
		assertFalse(edt(() -> eval(fe).isRepondu(id(fe, "Ailes"))));
		assertEquals("Couleur Ailes Nervures Taille", ordreDescripteurs(fe));
		assertTrue(libelle("Modalités : Veuillez sélectionner un caractère"));
	}

	@Test
	void fermerLaProgressionVideLaFenetre() {
		ouvrir(fe, "Ouvrir");
		menu(fe, "Fichier", "Ouvrir un projet...");
		choisir(fichier("Ouvrir.clp"));
		Window w = fenetreAvec("Construction: Veuillez patienter...");
		// The close event is sent as a click on the dialog's close box would send it, while the
		// build is still running.
		plusTard(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
		attendre(() -> !w.isShowing());
		attendre(() -> eval(fe).getNbTaxon() == 0);
		assertNull(edt(() -> trouver(fe, CaseTaxonEval.class, c -> c.isShowing())));
		assertNull(edt(() -> trouver(fe, CaseDescripteurEval.class, c -> c.isShowing())));
		assertEquals(0, (int) edt(() -> eval(fe).getSizeAllDescripteur()));
	}

	@Test
	void unFichierQuiNestPasUnProjet() throws Exception {
		ouvrir(fe, "Ouvrir");
		File f = fichier("notes.txt");
		// Any file not ending in .clp will do.
		Files.writeString(f.toPath(), "pas une clé");
		menu(fe, "Fichier", "Ouvrir un projet...");
		choisir(f);
		Window w = fenetreAvec("Le fichier n'est pas un projet <.clp>");
		assertNotNull(edt(() -> trouver(w, JLabel.class, l -> texte(l).contains("notes.txt"))));
		cliquer(w, "OK");
		attendre(() -> !w.isShowing());
		// The key open before stays as it was.
		assertEquals("Abeille Bourdon Guepe", ordreTaxons(fe));
		assertEquals("eKey Evaluation : Ouvrir", edt(() -> fe.getTitle()));
	}
}
