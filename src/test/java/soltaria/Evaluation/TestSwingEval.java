package soltaria.Evaluation;

import static soltaria.TestSwing.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.function.Consumer;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import soltaria.Creation.FenetreCreation;
import soltaria.Creation.Structure;
import soltaria.Evaluation.Descripteur.CaseDescripteurEval;
import soltaria.Evaluation.Reponse.CaseReponseEval;
import soltaria.Evaluation.Reponse.CaseReponsesNumeriqueEval;
import soltaria.Evaluation.Taxon.CaseTaxonEval;

/**
 * Helpers for the viewer's tests: the viewer started as Lanceur does, the key of TestSwing.cle saved
 * by its (hidden) editor, then opened as a user does, through Fichier > Ouvrir un projet... and the
 * chooser; and the viewer's parts read and driven as a user does.
 */
final class TestSwingEval {

	private TestSwingEval() {
	}

	/**
	 * Starts the viewer as Lanceur does ("evaluation"), and has its hidden editor make and save the
	 * key of TestSwing.cle as Fichiers/nom.clp. Nothing is open in
	 * the viewer yet.
	 */
	static FenetreEvaluation demarrerAvecCle(String nom) {
		FenetreCreation fc = demarrer("evaluation");
		edt(() -> fc.setVisible(true));
		cle(fc, nom);
		edt(() -> fc.setVisible(false));
		return fc.getFenetreEvaluation();
	}

	/** The key last saved by the editor, changed by plus (on the event thread), saved as Fichiers/autre.clp. */
	static void variante(FenetreEvaluation fe, String autre, Consumer<Structure> plus) {
		FenetreCreation fc = (FenetreCreation) champ(fe, "laFenetreCreation");
		Structure s = (Structure) champ(fc, "laStructure");
		File f = new File(s.getDirFichier(), autre + ".clp");
		effacer(f);
		effacer(new File(s.getDirFichier(), autre));
		edt(() -> fc.setVisible(true));
		edt(() -> plus.accept(s));
		menu(fc, "Fichier", "Enregistrer sous...");
		choisir(f);
		attendre(() -> s.getSaved() && s.getNom().equals(autre) && f.isFile());
		edt(() -> fc.setVisible(false));
	}

	/** Opens Fichiers/nom.clp as the user does (Fichier > Ouvrir un projet... and the chooser) and waits for it. */
	static void ouvrir(FenetreEvaluation fe, String nom) {
		Object avant = edt(() -> trouver(fe, CaseTaxonEval.class, c -> true));
		menu(fe, "Fichier", "Ouvrir un projet...");
		choisir(new File(((Structure) champ(fe, "laStructure")).getDirFichier(), nom + ".clp"));
		attendreConstruction(fe, avant);
	}

	/** Waits for the viewer to show a key built after the taxon case avant was there. */
	static void attendreConstruction(FenetreEvaluation fe, Object avant) {
		attendre(() -> chercherFenetre(w -> trouver(w, JLabel.class, l -> texte(l).startsWith("Construction")) != null) == null
				&& eval(fe).getNbTaxon() == 3 && trouver(fe, CaseTaxonEval.class, c -> true) != null
				&& trouver(fe, CaseTaxonEval.class, c -> true) != avant);
		pause(300);
	}

	static StructureEval eval(FenetreEvaluation fe) {
		return fe.getStructureEval();
	}

	/** The showing descriptor case of that name. */
	static CaseDescripteurEval descripteur(FenetreEvaluation fe, String nom) {
		return edt(() -> trouver(fe, CaseDescripteurEval.class, c -> c.isShowing() && nom.equals(champ(c, "text"))));
	}

	/** The id of the descriptor in the viewer. */
	static int id(FenetreEvaluation fe, String nom) {
		StructureEval se = eval(fe);
		return edt(() -> {
			for (int i = 0; i < se.getSizeAllDescripteur(); i++)
				if (nom.equals(se.getIntituleDescripteur(se.getIdDesAtAllDes(i))))
					return se.getIdDesAtAllDes(i);
			return -1;
		});
	}

	/** Picks a descriptor in the tree with the mouse, and waits for its answers on the right. */
	static void choisirDescripteur(FenetreEvaluation fe, String nom) {
		clic(descripteur(fe, nom), 1);
		attendre(() -> eval(fe).getSelectionneDes() == id(fe, nom));
	}

	/** The showing answer (text) cell of that answer. */
	static CaseReponseEval reponse(FenetreEvaluation fe, String nom) {
		return edt(() -> trouver(fe, CaseReponseEval.class,
				c -> c.isShowing() && trouver(c, JLabel.class, l -> nom.equals(l.getText())) != null));
	}

	/** The radio button or check box of a showing answer (text) cell. */
	static JToggleButton bouton(FenetreEvaluation fe, String reponse) {
		return edt(() -> trouver(reponse(fe, reponse), JToggleButton.class, x -> true));
	}

	/** Clicks the numeric field of the descriptor shown, erases it, types the number (or nothing), then Entrée. */
	static void saisirNombre(FenetreEvaluation fe, String nombre) {
		JTextField t = edt(() -> trouver(trouver(fe, CaseReponsesNumeriqueEval.class, c -> c.isShowing()), JTextField.class, x -> true));
		clic(t, 1);
		attendre(() -> t.isFocusOwner());
		taper("\u0001\b" + nombre + "\n");
	}

	static CaseTaxonEval taxon(FenetreEvaluation fe, String nom) {
		return edt(() -> trouver(fe, CaseTaxonEval.class, c -> nom.equals(c.getIntitule())));
	}

	/** The taxa in the order the viewer shows them, top first. */
	static String ordreTaxons(FenetreEvaluation fe) {
		return edt(() -> {
			StringBuilder b = new StringBuilder();
			tous(fe, CaseTaxonEval.class).stream().filter(c -> c.isShowing()).sorted((a, c) -> a.getY() - c.getY())
					.forEach(c -> b.append(b.length() == 0 ? "" : " ").append(c.getIntitule()));
			return b.toString();
		});
	}

	/** Types with the real keyboard: digits, '\n' (Entrée), '\b' (back space) and '\u0001' (Ctrl+A, select all). */
	static void taper(String texte) {
		try {
			java.awt.Robot r = new java.awt.Robot();
			for (char c : texte.toCharArray()) {
				if (c == '\u0001')
					r.keyPress(KeyEvent.VK_CONTROL);
				int k = c == '\n' ? KeyEvent.VK_ENTER : c == '\b' ? KeyEvent.VK_BACK_SPACE : c == '\u0001' ? KeyEvent.VK_A : KeyEvent.VK_0 + (c - '0');
				r.keyPress(k);
				r.keyRelease(k);
				if (c == '\u0001')
					r.keyRelease(KeyEvent.VK_CONTROL);
				r.delay(30);
			}
		} catch (java.awt.AWTException e) {
			throw new RuntimeException(e);
		}
		pause(300);
	}

	/** The descriptors in the order the tree shows them, top first. */
	static String ordreDescripteurs(FenetreEvaluation fe) {
		return edt(() -> {
			StringBuilder b = new StringBuilder();
			tous(fe, CaseDescripteurEval.class).stream().filter(c -> c.isShowing()).sorted((a, c) -> a.getY() - c.getY())
					.forEach(c -> b.append(b.length() == 0 ? "" : " ").append(champ(c, "text")));
			return b.toString();
		});
	}
}
