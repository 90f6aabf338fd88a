package soltaria.Evaluation;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.Evaluation.Cles.*;
import static soltaria.TestSwing.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.General;
import soltaria.Creation.FenetreCreation;
import soltaria.Evaluation.Taxon.CaseTaxonEval;
import soltaria.Creation.Structure;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.Diagnose.FenetreImageTaxon;

/** A taxon's pictures full size in the viewer, from its row and from its diagnosis. */
class ImageTaxonTest {

	static final BufferedImage rouge = image(Color.RED, Color.BLUE), vert = image(Color.GREEN, Color.YELLOW);

	/** A key whose Abeille has two pictures, saved; the viewer with it open. */
	static FenetreEvaluation cleAvecImages(String nom) throws Exception {
		FenetreCreation editeur = demarrer("creation");
		File f = cle(editeur, nom);
		Structure s = structure(editeur);
		int abeille = taxon(s, "Abeille");
		ajouterImage(s, abeille, "rouge.png", rouge);
		ajouterImage(s, abeille, "vert.png", vert);
		enregistrer(editeur);
		return visionneuse(editeur, f);
	}

	static FenetreImageTaxon fenetreImage() {
		FenetreImageTaxon[] f = new FenetreImageTaxon[1];
		attendre(() -> chercherFenetre(w -> w instanceof FenetreImageTaxon && (f[0] = (FenetreImageTaxon) w) != null) != null);
		return f[0];
	}

	/** Waits until the window shows the picture, numbered so. */
	static void montre(Object fenetre, String numero, BufferedImage b) {
		attendre(() -> numero.equals(((JLabel) champ(fenetre, "unLabelNumero")).getText())
				&& memeImage((BufferedImage) champ(champ(fenetre, fenetre instanceof FenetreImageTaxon ? "image" : "imageTaxon"), "currentImage"), b));
	}

	/** Clicks (later) a button of the window once it is enabled again (it is not while a picture loads). */
	static void bouton(Object fenetre, String nom) {
		JButton b = (JButton) champ(fenetre, nom);
		attendre(() -> b.isShowing() && b.isEnabled());
		plusTard(b::doClick);
	}

	@AfterEach
	void fin() {
		fermer();
	}

	@Test
	void imagesDuTaxon() throws Exception {
		FenetreEvaluation fe = cleAvecImages("Images");
		// Saved encrypted: the file on disk is not the picture.
		assertFalse(memeImage(ImageIO.read(new File(dir, "Images/Images/rouge.png")), rouge));

		// From Abeille's row: the first one, then next and previous, round.
		cliquer(edt(() -> caseTaxon(fe, "Abeille")), "Afficher les images");
		FenetreImageTaxon fi = fenetreImage();
		assertEquals("Abeille", edt(() -> ((JLabel) champ(fi, "leLabelTax")).getText()));
		montre(fi, "1/2", rouge);
		bouton(fi, "unButtonSuivant");
		montre(fi, "2/2", vert);
		bouton(fi, "unButtonSuivant");
		montre(fi, "1/2", rouge);
		bouton(fi, "unButtonPrecedent");
		montre(fi, "2/2", vert);
		cliquer(fi, "OK");
		attendre(() -> !fi.isShowing());

		// From the row's popup: the first one again.
		CaseTaxonEval c = edt(() -> caseTaxon(fe, "Abeille"));
		menuContextuel(c, c.getWidth() / 2, c.getHeight() / 2, "Images");
		montre(fenetreImage(), "1/2", rouge);
		cliquer(fi, "OK");
		attendre(() -> !fi.isShowing());

		// From the diagnosis: the one it shows after its own next.
		cliquer(edt(() -> caseTaxon(fe, "Abeille")), "Afficher la diagnose");
		FenetreDiagnose fd = diagnose("Abeille");
		montre(fd, "1/2", rouge);
		bouton(fd, "unBoutonSuivant");
		montre(fd, "2/2", vert);
		cliquer(fd, "Images");
		montre(fenetreImage(), "2/2", vert);
		bouton(fi, "unButtonPrecedent");
		montre(fi, "1/2", rouge);

		// Bourdon has none: no button for them.
		assertNull(edt(() -> trouver(caseTaxon(fe, "Bourdon"), JButton.class, b -> b.isShowing() && "Afficher les images".equals(b.getToolTipText()))));
	}

	@Test
	void imagesEnregistreesEnClair() throws Exception {
		try {
			General.cryptage = false;
			FenetreEvaluation fe = cleAvecImages("Clair");
			assertTrue(memeImage(ImageIO.read(new File(dir, "Clair/Images/vert.png")), vert));
			cliquer(edt(() -> caseTaxon(fe, "Abeille")), "Afficher les images");
			FenetreImageTaxon fi = fenetreImage();
			montre(fi, "1/2", rouge);
			bouton(fi, "unButtonSuivant");
			montre(fi, "2/2", vert);
		} finally {
			General.cryptage = true;
		}
	}
}
