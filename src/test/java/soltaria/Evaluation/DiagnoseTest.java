package soltaria.Evaluation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.Evaluation.Cles.*;
import static soltaria.TestSwing.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.Creation.FenetreCreation;
import soltaria.Evaluation.Taxon.CaseTaxonEval;
import soltaria.Creation.Structure;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.Reponse.CaseReponseEval;
import soltaria.Evaluation.Taxon.TaxonGraphiqueEval;

/** A taxon's diagnosis in the viewer, opened from the taxon's row, on a key made and saved in the editor. */
class DiagnoseTest {

	/** The results' icons, in the order of the sort by result. */
	static final List<String> resultats = List.of("repFaux", "repEnviron", "repUp", "repJuste", "repPas", "repNonApp", "repError");

	/** The showing rows from top to bottom: the character, the result its icon tells, "+" when its answers show. */
	static List<String> lignes(Window fd) {
		pause(300);
		return edt(() -> {
			Object diagnose = champ(fd, "laDiagnose");
			List<JPanel> titres = tous(fd, JPanel.class);
			titres.removeIf(p -> !p.getClass().getName().endsWith("CaseTitre") || !p.isShowing());
			titres.sort(Comparator.comparingInt(p -> p.getLocationOnScreen().y));
			List<JPanel> reponses = tous(fd, JPanel.class);
			reponses.removeIf(p -> !p.getClass().getName().endsWith("CaseReponses") || !p.isShowing());
			List<String> l = new ArrayList<String>();
			for (JPanel t : titres) {
				Object icone = ((JLabel) champ(t, "labelIcon")).getIcon();
				String r = "?";
				for (String n : resultats)
					if (champ(diagnose, n) == icone)
						r = n;
				boolean ouverte = false;
				for (JPanel p : reponses)
					ouverte |= p.getLocationOnScreen().y == t.getLocationOnScreen().y + t.getHeight();
				l.add(((JLabel) champ(t, "labelTitre")).getText() + " " + r + (ouverte ? " +" : ""));
			}
			return l;
		});
	}

	/** The rows sorted by result; rows of the same result keep their order. */
	static List<String> parResultat(List<String> lignes) {
		List<String> l = new ArrayList<String>(lignes);
		l.sort(Comparator.comparingInt(x -> resultats.indexOf(x.split(" ")[1])));
		return l;
	}

	@AfterEach
	void fin() {
		fermer();
	}

	@Test
	void diagnoseDuTaxon() throws Exception {
		FenetreCreation editeur = demarrer("creation");
		File f = cle(editeur, "Diagnose");
		Structure s = structure(editeur);
		int abeille = taxon(s, "Abeille");
		BufferedImage im = image(Color.RED, Color.BLUE);
		edt(() -> s.setTextTaxon(abeille, "<html><body>Poils roux</body></html>"));
		ajouterImage(s, abeille, "abeille.png", im);
		enregistrer(editeur);
		List<String> caracteres = edt(() -> {
			List<String> l = new ArrayList<String>();
			for (int i = 0; i < s.getAllDescripteur().size(); i++)
				l.add(s.getIntituleDescripteur(s.getIdDesAtAllDes(s.getAllDescripteur(), i)));
			return l;
		});
		FenetreEvaluation fe = visionneuse(editeur, f);
		// The viewer shows the answers of Ailes.
		clic(edt(() -> trouver(fe, JLabel.class, l -> l.isShowing() && "Ailes".equals(l.getText()))), 1);
		attendre(() -> trouver(fe, CaseReponseEval.class, c -> c.isShowing()) != null);

		// A double click on Abeille: its text, its picture, and a row a character, none answered.
		clic(edt(() -> caseTaxon(fe, "Abeille")), 2);
		FenetreDiagnose fd = diagnose("Abeille");
		String avant = edt(() -> texte((JLabel) champ(fd, "leLabelTitre")));
		assertTrue(edt(() -> ((JTextPane) champ(fd, "unTextArea")).getDocument()
				.getText(0, ((JTextPane) champ(fd, "unTextArea")).getDocument().getLength()).contains("Poils roux")));
		attendre(() -> memeImage((BufferedImage) champ(champ(fd, "imageTaxon"), "currentImage"), im));
		List<String> l = lignes(fd);
		assertEquals(caracteres, l.stream().map(x -> x.split(" ")[0]).toList());
		assertTrue(l.stream().allMatch(x -> x.endsWith(" repPas")), l.toString());

		// All unfolded, "Fumees" answered inside: Abeille's Ailes is wrong and comes first; the
		// viewer follows (Fumees checked there too, Bourdon the only candidate left).
		cliquer(fd, "Tout ouvrir");
		assertTrue(lignes(fd).stream().allMatch(x -> x.endsWith(" +")));
		clic(edt(() -> trouver(fd, JCheckBox.class, r -> r.isShowing()
				&& trouver(r.getParent(), JLabel.class, x -> "Fumees".equals(x.getText())) != null)), 1);
		List<String> triees = lignes(fd);
		assertEquals("Ailes repFaux +", triees.get(0));
		String titre = edt(() -> texte((JLabel) champ(fd, "leLabelTitre")));
		assertNotEquals(avant, titre);
		assertTrue(edt(() -> trouver(trouver(fe, CaseReponseEval.class, c -> c.isShowing()
				&& trouver(c, JLabel.class, x -> "Fumees".equals(x.getText())) != null), JCheckBox.class, r -> true).isSelected()));
		TaxonGraphiqueEval taxons = (TaxonGraphiqueEval) champ(fe, "leTaxonGraphiqueEval");
		assertEquals("Bourdon", edt(() -> taxons.getCurrentCandidat()));

		// In the characters' order, and sorted by result again.
		cliquer(fd, "Ordre normal");
		List<String> naturelles = lignes(fd);
		assertEquals(caracteres, naturelles.stream().map(x -> x.split(" ")[0]).toList());
		assertEquals("Couleur repPas +", naturelles.get(0));
		assertEquals(parResultat(naturelles), triees);
		cliquer(fd, "Trié par type");
		assertEquals(triees, lignes(fd));

		// One row folded with its button, then all.
		JPanel ailes = edt(() -> trouver(fd, JPanel.class, p -> p.getClass().getName().endsWith("CaseTitre")
				&& "Ailes".equals(((JLabel) champ(p, "labelTitre")).getText())));
		plusTard(((JButton) champ(ailes, "boutonTitre"))::doClick);
		l = lignes(fd);
		assertEquals("Ailes repFaux", l.get(0));
		assertTrue(l.subList(1, l.size()).stream().allMatch(x -> x.endsWith(" +")));
		cliquer(fd, "Tout fermer");
		assertTrue(lignes(fd).stream().noneMatch(x -> x.endsWith(" +")));

		// Bourdon's by its button: no text or picture, Ailes right.
		cliquer(edt(() -> caseTaxon(fe, "Bourdon")), "Afficher la diagnose");
		diagnose("Bourdon");
		assertFalse(edt(() -> ((Component) champ(fd, "leScrollText")).isShowing() || ((Component) champ(fd, "imageTaxon")).isShowing()));
		assertTrue(lignes(fd).contains("Ailes repJuste"));

		// Closed; Abeille's again by the row's popup.
		cliquer(fd, "OK");
		attendre(() -> !fd.isShowing());
		CaseTaxonEval c = edt(() -> caseTaxon(fe, "Abeille"));
		menuContextuel(c, c.getWidth() / 2, c.getHeight() / 2, "Diagnose");
		diagnose("Abeille");
		assertEquals(triees.get(0).replace(" +", ""), lignes(fd).get(0));
		// The heading the answer left is the one the diagnosis, opened anew, writes.
		assertEquals(titre, edt(() -> texte((JLabel) champ(fd, "leLabelTitre"))));
	}
}
