package soltaria.Evaluation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.Evaluation.TestSwingEval.*;
import static soltaria.TestSwing.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import soltaria.Creation.Structure;
import soltaria.Evaluation.Image.CaseImage;
import soltaria.Evaluation.Reponse.CaseReponsesNumeriqueEval;

/** Picking descriptors in the viewer's tree and answering them, from the right-hand pane. */
class RepondreTest {

	static FenetreEvaluation fe;

	/** The viewer, the key, and a copy of it whose answers have pictures (RepondreImages, see images). */
	@BeforeAll
	static void demarrer() {
		fe = demarrerAvecCle("Repondre");
		// Every answer of Couleur and Ailes gets a picture, and Ailes eight more answers (ten).
		variante(fe, "RepondreImages", s -> {
			int ailes = idStruct(s, "Ailes");
			for (int i = 1; i <= 8; i++)
				s.addAttributs(ailes, "Forme" + i);
			images(s, ailes);
			images(s, idStruct(s, "Couleur"));
		});
	}

	private static int valeur(String des, int at) {
		return edt(() -> eval(fe).getValeurAttributsAt(id(fe, des), at));
	}

	private static String titreReponses() {
		return edt(() -> ((JLabel) champ(champ(fe, "LesReponsesGraphiqueEval"), "labelTitreRep")).getText());
	}

	@Test
	void choisirUnDescripteurDansLArbre() {
		ouvrir(fe, "Repondre");
		choisirDescripteur(fe, "Ailes");
		assertEquals("Ailes", titreReponses());
		assertTrue(bouton(fe, "Claires") instanceof JCheckBox && bouton(fe, "Fumees") instanceof JCheckBox);
		assertNull(reponse(fe, "Noir"));

		// The button before the name folds and unfolds the sub-descriptors.
		AbstractButton plus = edt(() -> (AbstractButton) champ(descripteur(fe, "Ailes"), "toggleButtonSuite"));
		clic(plus, 1);
		attendre(() -> descripteur(fe, "Nervures") == null);
		clic(plus, 1);
		attendre(() -> descripteur(fe, "Nervures") != null);

		choisirDescripteur(fe, "Couleur");
		assertEquals("Couleur", titreReponses());
		assertTrue(bouton(fe, "Noir") instanceof JRadioButton);
		assertNull(reponse(fe, "Claires"));
	}

	@Test
	void choixUniqueEtMultipleEnTexte() {
		ouvrir(fe, "Repondre");
		choisirDescripteur(fe, "Couleur");
		// Jaune, Noir, Roux: one radio at a time, and a click on the chosen one clears it.
		clic(bouton(fe, "Noir"), 1);
		attendre(() -> eval(fe).isRepondu(id(fe, "Couleur")));
		assertEquals(100, valeur("Couleur", 1));
		clic(bouton(fe, "Roux"), 1);
		attendre(() -> valeur("Couleur", 2) == 100);
		assertEquals(0, valeur("Couleur", 1));
		assertFalse(edt(() -> bouton(fe, "Noir").isSelected()));
		clic(bouton(fe, "Roux"), 1);
		attendre(() -> !eval(fe).isRepondu(id(fe, "Couleur")));
		assertFalse(edt(() -> bouton(fe, "Roux").isSelected()));

		// Claires, Fumees: check boxes, both may be ticked.
		choisirDescripteur(fe, "Ailes");
		clic(bouton(fe, "Claires"), 1);
		clic(bouton(fe, "Fumees"), 1);
		attendre(() -> valeur("Ailes", 0) == 100 && valeur("Ailes", 1) == 100);
		clic(bouton(fe, "Fumees"), 1);
		attendre(() -> valeur("Ailes", 1) == 0);
		assertEquals(100, valeur("Ailes", 0));

		// Back on Couleur, the stored answer (none) is shown again.
		choisirDescripteur(fe, "Couleur");
		assertFalse(edt(() -> bouton(fe, "Noir").isSelected() || bouton(fe, "Roux").isSelected()));
	}

	/** Gives each answer of the descriptor a picture of one colour, as the editor's import does. */
	private static void images(Structure s, int des) {
		for (int k = 0; k < s.getNbAttributs(des); k++) {
			BufferedImage b = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = b.createGraphics();
			g.setColor(new Color(20 * k, 100, 200));
			g.fillRect(0, 0, 60, 40);
			g.dispose();
			String nom = s.getIntituleDescripteur(des) + k + ".png";
			s.addImageTempDes(des, s.getIdAttributsAt(des, k), nom);
			s.getTempImage().addImage(b, nom, new Dimension(60, 40));
		}
	}

	private static int idStruct(Structure s, String nom) {
		for (int i = 0; i < s.getAllDescripteur().size(); i++) {
			int id = s.getIdDesAtAllDes(s.getAllDescripteur(), i);
			if (nom.equals(s.getIntituleDescripteur(id)))
				return id;
		}
		return -1;
	}

	private static CaseImage image(String reponse) {
		return edt(() -> trouver(fe, CaseImage.class,
				c -> c.isShowing() && trouver(c, JLabel.class, l -> reponse.equals(l.getText())) != null));
	}

	private static String pages() {
		return edt(() -> ((JLabel) champ(champ(fe, "LesReponsesGraphiqueEval"), "unLabelNumero")).getText());
	}

	@Test
	void choixUniqueEtMultipleEnImages() {
		ouvrir(fe, "RepondreImages");
		choisirDescripteur(fe, "Couleur");
		attendre(() -> image("Noir") != null);
		assertNull(reponse(fe, "Noir"));
		JRadioButton noir = edt(() -> trouver(image("Noir"), JRadioButton.class, x -> true));
		clic(noir, 1);
		attendre(() -> valeur("Couleur", 1) == 100);
		clic(noir, 1);
		attendre(() -> valeur("Couleur", 1) == 0);
		assertFalse(edt(() -> noir.isSelected()));

		// Ten answers: two pages of five, turned with the previous and next buttons.
		choisirDescripteur(fe, "Ailes");
		attendre(() -> image("Claires") != null);
		assertEquals("De 1 à 5 sur 10", pages());
		assertNull(image("Forme8"));
		AbstractButton suivant = edt(() -> (AbstractButton) champ(champ(fe, "LesReponsesGraphiqueEval"), "unButtonSuivant"));
		AbstractButton precedent = edt(() -> (AbstractButton) champ(champ(fe, "LesReponsesGraphiqueEval"), "unButtonPrecedent"));
		plusTard(suivant::doClick);
		attendre(() -> image("Forme8") != null);
		assertEquals("De 6 à 10 sur 10", pages());
		assertNull(image("Claires"));
		clic(edt(() -> trouver(image("Forme8"), JCheckBox.class, x -> true)), 1);
		attendre(() -> eval(fe).isRepondu(id(fe, "Ailes")));
		plusTard(precedent::doClick);
		attendre(() -> image("Claires") != null);
		clic(edt(() -> trouver(image("Claires"), JCheckBox.class, x -> true)), 1);
		attendre(() -> valeur("Ailes", 0) == 100);
		assertEquals(100, valeur("Ailes", 9));
		// The page turned to keeps what was ticked on it.
		plusTard(suivant::doClick);
		attendre(() -> image("Forme8") != null);
		assertTrue(edt(() -> trouver(image("Forme8"), JCheckBox.class, x -> true).isSelected()));
	}

	private static JTextField champNumerique() {
		return edt(() -> trouver(trouver(fe, CaseReponsesNumeriqueEval.class, c -> c.isShowing()), JTextField.class, x -> true));
	}

	private static String consigne() {
		return edt(() -> texte(trouver(fe, JLabel.class, l -> l.isShowing() && texte(l).startsWith("Introduisez"))));
	}

	@Test
	void descripteurNumerique() {
		ouvrir(fe, "Repondre");
		choisirDescripteur(fe, "Taille");
		int taille = id(fe, "Taille");
		assertEquals("Introduisez une valeur comprise entre 5 et 30", consigne());
		saisirNombre(fe, "12");
		attendre(() -> Integer.valueOf(12).equals(eval(fe).getAttributNum(taille)));
		assertTrue(edt(() -> eval(fe).isRepondu(taille)));

		// 40 is out of 5..30: the warning, and the field and answer keep 12.
		saisirNombre(fe, "40");
		Window w = fenetreAvec("La valeur doit être comprise entre");
		cliquer(w, "OK");
		attendre(() -> !w.isShowing());
		attendre(() -> "12".equals(champNumerique().getText()));
		assertEquals(Integer.valueOf(12), edt(() -> eval(fe).getAttributNum(taille)));

		// An empty field clears the answer.
		saisirNombre(fe, "");
		attendre(() -> eval(fe).getAttributNum(taille) == null);
		assertFalse(edt(() -> eval(fe).isRepondu(taille)));
	}

	@Test
	void sousDescripteurSelonLaReponseDuParent() {
		ouvrir(fe, "Repondre");
		int nervures = id(fe, "Nervures");
		JLabel nom = edt(() -> (JLabel) champ(descripteur(fe, "Nervures"), "leLabel"));
		// Locked until Ailes is answered Claires: picking it shows no answers.
		assertFalse(edt(() -> eval(fe).getValide(nervures) || nom.isEnabled()));
		choisirDescripteur(fe, "Nervures");
		assertNull(edt(() -> trouver(fe, CaseReponsesNumeriqueEval.class, c -> c.isShowing())));

		choisirDescripteur(fe, "Ailes");
		clic(bouton(fe, "Fumees"), 1);
		attendre(() -> valeur("Ailes", 1) == 100);
		assertFalse(edt(() -> eval(fe).getValide(nervures)));
		clic(bouton(fe, "Claires"), 1);
		attendre(() -> eval(fe).getValide(nervures) && nom.isEnabled());

		choisirDescripteur(fe, "Nervures");
		assertEquals("Introduisez une valeur comprise entre 1 et 20", consigne());
		saisirNombre(fe, "4");
		attendre(() -> Integer.valueOf(4).equals(eval(fe).getAttributNum(nervures)));

		// Claires unticked: Nervures is locked again and its answer cleared.
		choisirDescripteur(fe, "Ailes");
		clic(bouton(fe, "Claires"), 1);
		attendre(() -> !eval(fe).getValide(nervures));
		assertNull(edt(() -> eval(fe).getAttributNum(nervures)));
		assertFalse(edt(() -> nom.isEnabled()));
	}

	@Test
	void remiseAZero() {
		ouvrir(fe, "Repondre");
		choisirDescripteur(fe, "Couleur");
		clic(bouton(fe, "Jaune"), 1);
		choisirDescripteur(fe, "Taille");
		saisirNombre(fe, "20");
		attendre(() -> eval(fe).isRepondu(id(fe, "Taille")) && eval(fe).isRepondu(id(fe, "Couleur")));

		// "Remise à zéro" under the answers clears the descriptor shown, and it alone.
		choisirDescripteur(fe, "Couleur");
		cliquer(fe, "Remise à zéro");
		attendre(() -> !eval(fe).isRepondu(id(fe, "Couleur")));
		assertFalse(edt(() -> bouton(fe, "Jaune").isSelected()));
		assertTrue(edt(() -> eval(fe).isRepondu(id(fe, "Taille"))));

		// The button under the tree clears them all once confirmed, even those of the used
		// section folded away (Taille), and locks Nervures again.
		cliquer(fe, "Affiche/cache les caractères utilisés");
		attendre(() -> descripteur(fe, "Taille") == null);
		String question = "Voulez-vous vraiment remettre toutes les modalitées à zéro ?";
		cliquer(fe, "Remise à zéro de toutes les modalités");
		Window w = fenetreAvec(question);
		cliquer(w, "Non");
		attendre(() -> !w.isShowing());
		assertTrue(edt(() -> eval(fe).isRepondu(id(fe, "Taille"))));
		choisirDescripteur(fe, "Ailes");
		clic(bouton(fe, "Claires"), 1);
		attendre(() -> eval(fe).getValide(id(fe, "Nervures")));
		cliquer(fe, "Remise à zéro de toutes les modalités");
		cliquer(fenetreAvec(question), "Oui");
		attendre(() -> !eval(fe).isRepondu(id(fe, "Ailes")) && !eval(fe).isRepondu(id(fe, "Taille")));
		assertFalse(edt(() -> eval(fe).getValide(id(fe, "Nervures"))));
	}
}
