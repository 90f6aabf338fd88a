package soltaria.Creation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.TestSwing.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import soltaria.TestSwing;

/** The editor's tools: compare two taxa, the discrimination table, general documents. */
class OutilsTest {

	static final File dir = new File(System.getProperty("user.dir"), "Fichiers");

	static String info(FenetreCreation f) {
		return edt(() -> ((JTextPane) champ(champ(f, "unPanelInformation"), "viewer")).getText());
	}

	/** The links written in the information panel, by their text. */
	static List<String> liens(FenetreCreation f) {
		return edt(() -> {
			List<String> l = new ArrayList<String>();
			for (JLabel x : tous((JTextPane) champ(champ(f, "unPanelInformation"), "viewer"), JLabel.class))
				l.add(x.getText().replaceAll("<[^>]*>", ""));
			return l;
		});
	}

	static JLabel lien(FenetreCreation f, String texte) {
		return edt(() -> trouver((JTextPane) champ(champ(f, "unPanelInformation"), "viewer"), JLabel.class,
				x -> x.getText().replaceAll("<[^>]*>", "").equals(texte)));
	}

	@AfterEach
	void fermer() {
		TestSwing.fermer();
	}

	/** Picks the taxon at the index (none when -1) in the showing comparison dialog, then OK. */
	static void choisirTaxon(String invite, int index) {
		Window w = fenetreAvec(invite);
		if (index >= 0)
			edt(() -> trouver(w, JComboBox.class, x -> true).setSelectedIndex(index));
		cliquer(w, "OK");
	}

	@Test
	void comparerDeuxTaxons() {
		FenetreCreation f = demarrer("creation");
		cle(f, "Comparer");
		// OK with no taxon picked: the comparison stops there.
		menu(f, "Outils", "Comparer");
		choisirTaxon("Sélectionez le premier Taxon", -1);
		attendre(() -> chercherFenetre(w -> titre(w).equals("Comparaison entre deux Taxons")) == null);
		assertEquals("", info(f));

		menu(f, "Outils", "Comparer");
		choisirTaxon("Sélectionez le premier Taxon", 1);
		// Bourdon is no longer offered for the second choice.
		Window w = fenetreAvec("Sélectionez le second Taxon");
		assertEquals(2, (int) edt(() -> trouver(w, JComboBox.class, x -> true).getItemCount()));
		choisirTaxon("Sélectionez le second Taxon", 0);
		attendre(() -> info(f).contains("Comparaison entre"));
		// Each character's share, scaled by the part of its answers or values used by the pair, from
		// the least telling: Nervures 3 of 20 values, Taille 16 of 26, Couleur 2 of 3 answers, Ailes;
		// the mean is (0.15 + 0.615 + 0.667 + 1) / 4.
		assertTrue(info(f).contains("61% Comparaison entre Bourdon et Abeille"));
		assertTrue(info(f).matches("(?s).*15%\\s+Nervures\n\\s+62%\\s+Taille\n\\s+67%\\s+Couleur\n\\s+100% Ailes\n.*"));
	}

	@Test
	void tableauDesDiscriminances() {
		FenetreCreation f = demarrer("creation");
		// No project: nothing to compare (the check runs before this next event).
		menu(f, "Outils", "Tableau des discriminances");
		assertEquals("", info(f));

		cle(f, "Tableau");
		menu(f, "Outils", "Tableau des discriminances");
		attendre(() -> info(f).contains("Comparaison entre tous les Taxons"));
		// Every pair, the least discriminated first.
		assertTrue(info(f).matches("(?s).*54%\\s+\n\\s+56%\\s+\n\\s+61%\\s+\n.*"));
		assertEquals(List.of("Bourdon ; Guepe", "Abeille ; Guepe", "Abeille ; Bourdon", "refresh"), liens(f));
		// Each pair is a link to its detailed comparison, which offers the way back.
		clic(lien(f, "Abeille ; Guepe"), 1);
		attendre(() -> info(f).contains("56% Comparaison entre Abeille et Guepe"));
		assertEquals(List.of("refresh", "retour"), liens(f));
		clic(lien(f, "retour"), 1);
		attendre(() -> info(f).contains("Comparaison entre tous les Taxons"));
	}

	@Test
	void documentsGeneraux() throws Exception {
		File log = new File("rundll32.log");
		log.createNewFile();
		File a = new File("guide.txt").getAbsoluteFile(), b = new File("carte.txt").getAbsoluteFile();
		Files.writeString(a.toPath(), "guide");
		Files.writeString(b.toPath(), "carte");
		FenetreCreation f = demarrer("creation");
		cle(f, "Docs");
		Structure s = (Structure) champ(f, "laStructure");

		cliquer(f, "Documents généraux");
		Window d = fenetre("Documents généraux");
		cliquer(d, "Importer");
		choisir(new File("absent.txt").getAbsoluteFile());
		cliquer(fenetreAvec("Le document est introuvable"), "OK");
		cliquer(d, "Importer");
		choisir(a);
		attendre(() -> documents(d).size() == 1);
		cliquer(d, "Importer");
		choisir(b);
		attendre(() -> documents(d).equals(List.of("guide.txt", "carte.txt")));
		cliquerLigne(trouver(d, JList.class, x -> true), 0);
		cliquer(d, "Ouvrir");
		String ouvert = "rundll32: " + a.toURI().toURL();
		attendre(() -> lire(log).contains(ouvert));
		cliquer(d, "OK");
		attendre(() -> !d.isShowing());
		assertFalse(s.getSaved());

		menu(f, "Fichier", "Enregistrer...");
		attendre(() -> s.getSaved());
		File modules = new File(dir, "Docs/Modules");
		assertEquals("guide", Files.readString(new File(modules, "guide.txt").toPath()));
		assertTrue(new File(modules, "carte.txt").isFile());

		// Outils > Fichiers lists them from Modules now; removing one asks first.
		menu(f, "Outils", "Fichiers");
		Window d2 = fenetre("Documents généraux");
		attendre(() -> documents(d2).equals(List.of("guide.txt", "carte.txt")));
		cliquerLigne(trouver(d2, JList.class, x -> true), 1);
		cliquer(d2, "Supprimer");
		cliquer(fenetreAvec("Voulez-vous vraiment supprimer le document"), "Oui");
		attendre(() -> documents(d2).equals(List.of("guide.txt")));
		cliquer(d2, "OK");
		menu(f, "Fichier", "Enregistrer...");
		attendre(() -> s.getSaved());
		assertFalse(new File(modules, "carte.txt").exists());
		assertTrue(Files.readString(new File(dir, "Docs.clp").toPath()).contains("guide.txt"));
	}

	static String lire(File f) {
		try {
			return Files.readString(f.toPath());
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	static List<String> documents(Window d) {
		return edt(() -> {
			JList<?> l = trouver(d, JList.class, x -> true);
			List<String> r = new ArrayList<String>();
			for (int i = 0; i < l.getModel().getSize(); i++)
				r.add(String.valueOf(l.getModel().getElementAt(i)).trim());
			return r;
		});
	}
}
