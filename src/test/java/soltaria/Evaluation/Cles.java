package soltaria.Evaluation;

import static soltaria.TestSwing.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import soltaria.Creation.FenetreCreation;
import soltaria.Creation.Structure;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.Taxon.CaseTaxonEval;

/**
 * What the viewer's tests of the taxon's diagnosis, pictures, documents and links share: the
 * fixture's key given more through the editor's classes, saved, then opened in the viewer as a
 * user does (Fichier, Ouvrir un projet..., the chooser).
 */
final class Cles {

	static final File dir = new File(System.getProperty("user.dir"), "Fichiers");

	private Cles() {
	}

	static Structure structure(FenetreCreation fc) {
		return (Structure) champ(fc, "laStructure");
	}

	/** The structure id of the taxon named so. */
	static int taxon(Structure s, String nom) {
		return edt(() -> {
			for (int i = 0; i < s.getNbTaxon(); i++)
				if (nom.equals(s.getIntituleTaxonsAt(i)))
					return s.getIdTaxonsAt(i);
			throw new AssertionError("no taxon " + nom);
		});
	}

	/** A picture whose left half has one colour and right half another (a scrambled one would not). */
	static BufferedImage image(Color gauche, Color droite) {
		BufferedImage b = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = b.createGraphics();
		g.setColor(gauche);
		g.fillRect(0, 0, 150, 200);
		g.setColor(droite);
		g.fillRect(150, 0, 150, 200);
		g.dispose();
		return b;
	}

	/** Whether a picture shown has the pixels of the one given. */
	static boolean memeImage(BufferedImage montree, BufferedImage b) {
		if (montree == null || montree.getWidth() != b.getWidth() || montree.getHeight() != b.getHeight())
			return false;
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if ((montree.getRGB(x, y) & 0xffffff) != (b.getRGB(x, y) & 0xffffff))
					return false;
		return true;
	}

	/** Gives the taxon a picture file, as the editor's picture dialog does on import. */
	static void ajouterImage(Structure s, int tax, String nom, BufferedImage b) throws IOException {
		File f = new File(dir.getParentFile(), nom);
		ImageIO.write(b, "png", f);
		BufferedImage lue = ImageIO.read(f);
		edt(() -> {
			s.addImageTempTax(tax, nom);
			s.getTempImage().addImage(lue, nom, new Dimension(lue.getWidth(), lue.getHeight()));
		});
	}

	/** A small document file outside Fichiers, to be taken into the key. */
	static File document(String nom) throws IOException {
		File f = new File(dir.getParentFile(), nom);
		try (FileWriter w = new FileWriter(f)) {
			w.write(nom);
		}
		return f;
	}

	/** Gives the key a general document, as the editor's documents dialog does on import. */
	static void ajouterDocument(Structure s, String nom) throws IOException {
		File f = document(nom);
		edt(() -> s.getOptionFichTempGeneral().addFich(f));
	}

	/** Gives the taxon a document, as the editor's taxon documents dialog does on import. */
	static void ajouterDocument(Structure s, int tax, String nom) throws IOException {
		File f = document(nom);
		edt(() -> {
			s.addFichierTempTax(tax, f.getName());
			s.getOptionFichTempTaxRep().addFich(f);
		});
	}

	/** Saves the changed key in the editor (Fichier, Enregistrer...). */
	static void enregistrer(FenetreCreation fc) {
		Structure s = structure(fc);
		edt(() -> s.setSaved(false));
		menu(fc, "Fichier", "Enregistrer...");
		attendre(() -> s.getSaved());
	}

	/**
	 * Starts the viewer program and opens the saved key in it as a user does; the editor that
	 * made the key is closed first.
	 */
	static FenetreEvaluation visionneuse(FenetreCreation editeur, File cle) {
		edt(editeur::dispose);
		FenetreEvaluation fe = demarrer("evaluation").getFenetreEvaluation();
		ouvrir(fe, cle);
		return fe;
	}

	/** Opens a saved key in the viewer (Fichier, Ouvrir un projet..., the chooser) and waits for its taxa. */
	static void ouvrir(FenetreEvaluation fe, File cle) {
		String nom = cle.getName().replace(".clp", "");
		menu(fe, "Fichier", "Ouvrir un projet...");
		choisir(cle);
		attendre(() -> fe.getTitle().endsWith(": " + nom) && caseTaxon(fe, "Abeille") != null
				&& chercherFenetre(w -> trouver(w, JLabel.class, l -> texte(l).startsWith("Construction")) != null) == null);
		pause(300);
	}

	/** The diagnosis window, once it shows the taxon. */
	static FenetreDiagnose diagnose(String taxon) {
		FenetreDiagnose[] f = new FenetreDiagnose[1];
		attendre(() -> chercherFenetre(w -> w instanceof FenetreDiagnose
				&& texte((JLabel) champ(f[0] = (FenetreDiagnose) w, "leLabelTitre")).startsWith(taxon + " ")) != null);
		return f[0];
	}

	static CaseTaxonEval caseTaxon(FenetreEvaluation fe, String nom) {
		return trouver(fe, CaseTaxonEval.class, c -> c.isShowing() && nom.equals(c.getIntitule()));
	}
}
