package soltaria.Creation;

import static soltaria.TestSwing.*;

import java.io.File;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

import soltaria.Creation.Descripteur.DescripteurGraphique;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Taxon.CaseTaxon;
import soltaria.Creation.Taxon.TaxonGraphique;

/** What the tests of the editor's taxa, characters, answers and weights share. */
final class Editeur {

	private Editeur() {
	}

	static Structure structure(FenetreCreation fc) {
		return (Structure) champ(fc, "laStructure");
	}

	static TaxonGraphique taxons(FenetreCreation fc) {
		return (TaxonGraphique) champ(fc, "leTaxonGraphique");
	}

	static DescripteurGraphique descripteurs(FenetreCreation fc) {
		return (DescripteurGraphique) champ(fc, "leDescripteurGraphique");
	}

	static DescripteurPanel arbre(FenetreCreation fc) {
		return descripteurs(fc).getDescripteurPanel();
	}

	static ReponseGraphique reponses(FenetreCreation fc) {
		return (ReponseGraphique) champ(fc, "LesReponsesGraphique");
	}

	static EvidenceGraphique ponderation(FenetreCreation fc) {
		return (EvidenceGraphique) champ(fc, "uneEvidenceGraphique");
	}

	/** The taxa's names in the structure's order. */
	static String noms(Structure s) {
		return edt(() -> {
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < s.getNbTaxon(); i++)
				b.append(i == 0 ? "" : ",").append(s.getIntituleTaxonsAt(i));
			return b.toString();
		});
	}

	/** The taxa's cases shown, top to bottom. */
	static List<CaseTaxon> cases(FenetreCreation fc) {
		return edt(() -> {
			List<CaseTaxon> l = tous(taxons(fc), CaseTaxon.class);
			l.removeIf(c -> !c.isShowing());
			l.sort((a, b) -> a.getY() - b.getY());
			return l;
		});
	}

	/** The id of the character of that name. */
	static int descripteur(Structure s, String nom) {
		return edt(() -> {
			for (int i = 0; i < s.getAllDescripteur().size(); i++) {
				int d = s.getIdDesAtAllDes(s.getAllDescripteur(), i);
				if (nom.equals(s.getIntituleDescripteur(d)))
					return d;
			}
			return -1;
		});
	}

	/**
	 * Saves the project as Fichiers/nom.clp (Fichier, Enregistrer sous... the first time, else
	 * Enregistrer...), then opens it again (Fichier, Ouvrir un projet...) and waits for the load.
	 */
	static void enregistrerRouvrir(FenetreCreation fc, String nom) {
		Structure s = structure(fc);
		File f = new File(s.getDirFichier(), nom + ".clp");
		if (edt(() -> s.getPerformedSave() && s.getNom().equals(nom)))
			menu(fc, "Fichier", "Enregistrer...");
		else {
			// A key left by an earlier run would ask whether to overwrite it.
			effacer(f);
			effacer(new File(s.getDirFichier(), nom));
			menu(fc, "Fichier", "Enregistrer sous...");
			choisir(f);
		}
		attendre(() -> s.getSaved() && s.getNom().equals(nom) && chargement() == null);
		menu(fc, "Fichier", "Ouvrir un projet...");
		choisir(f);
		attendre(() -> chargement() != null);
		attendre(() -> chargement() == null);
		pause(300);
	}

	private static JDialog chargement() {
		return (JDialog) chercherFenetre(w -> w instanceof JDialog && trouver(w, JProgressBar.class, x -> true) != null);
	}

	/** The characters, flat in the structure's order, each with "<parent" when it has one. */
	static String arbre(Structure s) {
		return edt(() -> {
			StringBuilder b = new StringBuilder();
			java.util.Vector<Structure.Descripteur> l = s.getAllDescripteur();
			for (int i = 0; i < l.size(); i++) {
				int p = s.getParentDesAtAllDes(l, i);
				b.append(i == 0 ? "" : ",").append(s.getIntituleDesAtAllDes(l, i)).append(p == -1 ? "" : "<" + s.getIntituleDescripteur(p));
			}
			return b.toString();
		});
	}

	/** Shows a tab of the editor, as a click on it does (0 Taxons, 1 Caractères, 2 both, 3 Pondération). */
	static void onglet(FenetreCreation fc, int i) {
		edt(() -> ((javax.swing.JTabbedPane) champ(fc, "leTabbedPane")).setSelectedIndex(i));
		pause(300);
	}

	/** Adds a top character named so, as the tree's popup Ajouter does (then renamed); returns its id. */
	static int caractere(FenetreCreation fc, String nom) {
		Structure s = structure(fc);
		return edt(() -> {
			int id = s.appendDescripteur(nom);
			arbre(fc).appendCase(id, nom, true);
			return id;
		});
	}

	/** Adds the taxa, as the Ajouter button does (then renamed); returns their ids. */
	static int[] taxa(FenetreCreation fc, String... noms) {
		return edt(() -> {
			int[] ids = new int[noms.length];
			for (int i = 0; i < noms.length; i++)
				ids[i] = taxons(fc).ajouter(noms[i], true);
			return ids;
		});
	}

	/** The showing case (of a taxon, character, answer...) of that text. */
	static <T extends java.awt.Component> T caseNommee(FenetreCreation fc, Class<T> type, String nom) {
		return edt(() -> trouver(fc, type, c -> c.isShowing() && nom.equals(champ(c, "text"))));
	}
}
