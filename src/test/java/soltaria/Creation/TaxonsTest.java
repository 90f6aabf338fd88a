/*
 * Exercises the Taxons tab with mouse, keyboard and popup-menu gestures, and checks the
 * Structure's taxon list after each one and again after saving and reopening. demarrerEditeur
 * opens a fresh creation window before every test and keeps its structure and taxon panel in the
 * fields, and fermerTout closes it afterwards. noms(s) gives the model's taxon names as a comma
 * list, which the assertions compare with expected strings.
 */
package soltaria.Creation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.Creation.Editeur.*;
import static soltaria.TestSwing.*;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soltaria.Creation.Taxon.CaseTaxon;
import soltaria.Creation.Taxon.TaxonGraphique;

/** The taxa in the editor's Taxons tab: add, rename, delete, reorder, documents. */
class TaxonsTest {

	FenetreCreation fc;
	Structure s;
	TaxonGraphique tg;

	@AfterEach
	void fermerTout() {
		fermer();
	}

	@BeforeEach
	void demarrerEditeur() {
		fc = demarrer("creation");
		// The window must be showing before its structure and taxon panel are read.
		attendre(fc::isShowing);
		s = structure(fc);
		tg = taxons(fc);
	}

	/** Types the name in the case's field, opened by a double click or the popup's Renommer. */
	void saisir(CaseTaxon c, String nom) {
		JTextField f = (JTextField) champ(c, "leTextField");
		attendre(f::isShowing);
		// The name is typed but not committed. The caller ends the edit with Enter or with a press
		// elsewhere.
		edt(() -> f.setText(nom));
	}

	@Test
	void ajouterRenommerSupprimer() {
		JPanel liste = (JPanel) champ(tg, "panelFenetre");
		// A popup menu on the empty list at (100, 100) adds the first taxon.
		menuContextuel(liste, 100, 100, "Ajouter");
		attendre(() -> s.getNbTaxon() == 1);
		cliquer(fc, "Ajouter un taxon");
		cliquer(fc, "Ajouter un taxon");
		attendre(() -> s.getNbTaxon() == 3);
		// Every new taxon gets the default name "Un taxon", so three equal names are allowed.
		assertEquals("Un taxon,Un taxon,Un taxon", noms(s));

		clic(cases(fc).get(0), 2);
		saisir(cases(fc).get(0), "Abeille");
		touche(KeyEvent.VK_ENTER);
		assertEquals("Abeille,Un taxon,Un taxon", noms(s));

		menuContextuel(cases(fc).get(1), 150, 10, "Renommer");
		saisir(cases(fc).get(1), "Bourdon");
		// A press on the panel's own edge ends the edit and clears the selection.
		java.awt.Component sf = (java.awt.Component) champ(tg, "scrollFenetre");
		souris(tg, 100, edt(() -> sf.getY() + sf.getHeight() + 2), InputEvent.BUTTON1_DOWN_MASK);
		assertEquals("Abeille,Bourdon,Un taxon", noms(s));
		// -1 means no taxon is selected after the press.
		assertEquals(-1, (int) edt(() -> s.getSelectionneTax()));

		clic(cases(fc).get(2), 1);
		cliquer(fc, "Supprimer un taxon");
		// Non leaves all three taxa in place.
		cliquer(fenetre("Confirmation de la suppression du taxon"), "Non");
		pause(300);
		assertEquals(3, (int) edt(() -> s.getNbTaxon()));
		cliquer(fc, "Supprimer un taxon");
		cliquer(fenetre("Confirmation de la suppression du taxon"), "Oui");
		attendre(() -> s.getNbTaxon() == 2);

		enregistrerRouvrir(fc, "Taxons");
		assertEquals("Abeille,Bourdon", noms(s));
		List<CaseTaxon> l = cases(fc);
		// The rebuilt list shows the cases in model order, so index 1 reads Bourdon.
		assertEquals("Bourdon", champ(l.get(1), "text"));
	}

	@Test
	void deplacerFlechesEtGlisser() {
		taxa(fc, "A", "B", "C");
		javax.swing.JSpinner fleches = (javax.swing.JSpinner) champ(tg, "hautBas");
		clic(cases(fc).get(2), 1);
		// Component 0 of the arrows moves the selected C up one place, giving A,C,B. Component 1
		// moves it back down.
		clic(fleches.getComponent(0), 1);
		assertEquals("A,C,B", noms(s));
		clic(fleches.getComponent(1), 1);
		assertEquals("A,B,C", noms(s));
		// Two rows and more down puts A last; less than a row moves nothing.
		glisser(cases(fc).get(0), 10);
		assertEquals("A,B,C", noms(s));
		// Dragging case 0 (A) 60 px down passes two rows and moves A to the end: B,C,A.
		glisser(cases(fc).get(0), 60);
		assertEquals("B,C,A", noms(s));
		// Case 2 is now A. Dragging it 45 px up moves it one row up, giving B,A,C.
		glisser(cases(fc).get(2), -45);
		assertEquals("B,A,C", noms(s));
		// The displayed case texts follow the same order as the model.
		assertEquals("B,A,C", edt(() -> {
			String n = "";
			for (CaseTaxon c : cases(fc))
				n += (n.isEmpty() ? "" : ",") + champ(c, "text");
			return n;
		}));
		enregistrerRouvrir(fc, "Ordre");
		assertEquals("B,A,C", noms(s));
	}

	/** A taxon whose link shows the most taxa (mode 3, 2 taxa) loses it when too few are left. */
	@Test
	void supprimerUnTaxonQuUnLienCompte() {
		int[] t = taxa(fc, "A", "B", "C");
		edt(() -> {
			// The link is set up directly on the model and the panel: MAX_Lien with a count of 2
			// for A.
			s.setModeLien(t[0], Structure.MAX_Lien);
			s.setNbLienTax(t[0], 2);
			tg.setLien(t[0], true);
		});
		clic(cases(fc).get(1), 1);
		cliquer(fc, "Supprimer un taxon");
		java.awt.Window w = fenetreAvec("Cela entraîne une suppression de lien");
		// The warning names A, the taxon whose link is affected.
		assertNotNull(trouver(w, javax.swing.JLabel.class, l -> texte(l).contains("A")));
		cliquer(w, "Oui");
		attendre(() -> s.getNbTaxon() == 2);
		assertEquals(Structure.SANS_Lien, (int) edt(() -> s.getModeLien(t[0])));
		// Confirming removes the link: SANS_Lien mode and a count of -1.
		assertEquals(-1, (int) edt(() -> s.getNbLienTax(t[0])));
		enregistrerRouvrir(fc, "Lien");
		assertEquals("A,C", noms(s));
		assertEquals(Structure.SANS_Lien, (int) edt(() -> s.getModeLien(s.getIdTaxonsAt(0))));
	}

	@Test
	void documentsDuTaxon() throws Exception {
		taxa(fc, "A", "B");
		// The document is written in the parent of the project folder, which is where the Importer
		// chooser then picks it.
		java.io.File doc = new java.io.File(s.getDirFichier().getParentFile(), "notes.txt");
		java.nio.file.Files.write(doc.toPath(), "notes".getBytes());
		java.io.File journal = new java.io.File("rundll32.log");
		// The test expects Ouvrir to write the document's name into rundll32.log in the working
		// directory. The file is recreated empty first and then polled until it has content.
		journal.delete();
		journal.createNewFile();
		// Saved once first, so that the project has its Modules folder.
		enregistrerRouvrir(fc, "Docs");
		CaseTaxon a = cases(fc).get(0);
		// The click is scheduled, because the dialog it opens would otherwise keep the call from
		// returning.
		plusTard(((javax.swing.JButton) champ(a, "boutonFichier"))::doClick);
		java.awt.Window d = fenetre("Documents du taxon");
		cliquer(d, "Importer");
		choisir(doc);
		// Before saving, the import counts only as a temporary document of the taxon.
		attendre(() -> s.getNbFichierTempTax(s.getIdTaxonsAt(0)) == 1);
		cliquer(d, "Ouvrir");
		attendre(() -> journal.length() > 0);
		assertTrue(new String(java.nio.file.Files.readAllBytes(journal.toPath())).contains("notes.txt"));
		cliquer(d, "OK");
		attendre(() -> !d.isShowing());

		enregistrerRouvrir(fc, "Docs");
		int id = edt(() -> s.getIdTaxonsAt(0));
		assertEquals(1, (int) edt(() -> s.getNbFichierTax(id)));
		assertEquals("notes.txt", edt(() -> s.getFichierTaxAt(id, 0)));
		// After saving, the document is copied into the project's Docs/Modules folder and listed
		// under A only.
		assertTrue(new java.io.File(s.getDirFichier(), "Docs/Modules/notes.txt").isFile());
		assertEquals(0, (int) edt(() -> s.getNbFichierTax(s.getIdTaxonsAt(1))));
	}
}
