package soltaria;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import soltaria.Creation.FenetreCreation;
import soltaria.Evaluation.FenetreEvaluation;

/**
 * Démarre le programme choisi sur la ligne de commande : "creation" (l'éditeur), "evaluation"
 * (le visualiseur seul) ou "chapeau" (la page d'accueil). Sans argument, les drapeaux de General
 * choisissent.
 */
public class Lanceur {

	public static void main(final String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				demarrer(args.length > 0 ? args[0] : null);
			}
		});
	}

	public static FenetreCreation demarrer(String programme) {
		if (programme == null)
			programme = General.chapeau ? "chapeau" : (General.creation ? "creation" : "evaluation");
		// Remplit les transitions de couleurs des panneaux animés.
		new General();
		// Les fenêtres attendent le séparateur de Windows dans leurs JSplitPane.
		UIManager.put("SplitPaneUI", "com.sun.java.swing.plaf.windows.WindowsSplitPaneUI");
		FenetreCreation laFenetreCreation = new FenetreCreation();
		FenetreEvaluation laFenetreEvaluation = laFenetreCreation.getFenetreEvaluation();
		if (programme.equals("creation")) {
			// Dans l'éditeur, fermer le visualiseur le cache : l'éditeur reste ouvert.
			laFenetreEvaluation.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
			laFenetreEvaluation.setVisible(false);
			laFenetreCreation.setVisible(true);
		} else if (programme.equals("chapeau")) {
			laFenetreEvaluation.setVisible(false);
			laFenetreEvaluation.creerFenetreChapeau().setVisible(true);
		}
		return laFenetreCreation;
	}
}
