/*
 * Tests the editor's picture dialogs with pictures drawn on the fly, each with two flat colour
 * halves. That lets a drawing be checked by its size and by which colour fills each side. rendu
 * paints a component into a buffer, cadre finds the non-white box in it, and moities counts
 * off-colour pixels inside that box. Pictures are imported through the dialog's file chooser, list
 * rows are clicked with a real Robot, and the viewer is stepped with its icon buttons. One test
 * saves with image encryption on, reads the saved file from disk, and reopens the project in a
 * fresh editor.
 */
package soltaria.Creation.Image;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.TestSwing.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soltaria.Creation.FenetreCreation;
import soltaria.Creation.Descripteur.CaseDescripteur;
import soltaria.Evaluation.Image.ImageFull;
import soltaria.TestSwing;

/** The pictures of a taxon or an answer in the editor: import, preview, viewer, save and reopen. */
class ImagesGestionTest {

	/**
	 * A new temporary folder for each test instance; creating it can throw IOException, which is
	 * why the constructor declares throws Exception.
	 */
	private final File dossier = Files.createTempDirectory("images").toFile();

	ImagesGestionTest() throws Exception {
	}

	@AfterEach
	void fermer() {
		TestSwing.fermer();
	}

	/** A picture whose left half has one colour and right half another, written by ImageIO. */
	private File image(String nom, int w, int h, Color gauche, Color droite) throws Exception {
		// TYPE_INT_RGB has no alpha, so unpainted areas never turn transparent.
		BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = b.createGraphics();
		g.setColor(gauche);
		g.fillRect(0, 0, w / 2, h);
		g.setColor(droite);
		// The right half starts at w / 2 and is w - w / 2 wide, so an odd width is fully covered:
		// with w = 5, the left half is 2 pixels and the right half is 3.
		g.fillRect(w / 2, 0, w - w / 2, h);
		g.dispose();
		File f = new File(dossier, nom);
		// The format follows the extension; JPEG is lossy, which is why colours are compared with
		// the tolerance in proche.
		ImageIO.write(b, nom.endsWith(".png") ? "png" : "jpg", f);
		return f;
	}

	/** Opens the picture dialog of a new taxon. */
	private Window imagesTaxon(FenetreCreation fc) {
		attendre(() -> fc.isShowing());
		cliquer(fc, "Ajouter ");
		// Leaves time for the new taxon before its images button is used.
		pause(500);
		cliquer(fc, "Ajouter des images pour la diagnose");
		return fenetre("Images du taxon");
	}

	private void importer(Window ig, File f) {
		JList<?> l = liste(ig);
		// The row count is taken first so that the wait knows when exactly one row has been added.
		int n = edt(() -> l.getModel().getSize());
		cliquer(ig, "Importer");
		choisir(f);
		attendre(() -> l.getModel().getSize() == n + 1);
	}

	private JList<?> liste(Window ig) {
		return edt(() -> trouver(ig, JList.class, x -> true));
	}

	/** Clicks row i of the dialog's list with the mouse, as the user selects a picture. */
	private void clicLigne(Window ig, int i) throws Exception {
		JList<?> l = liste(ig);
		Point p = edt(() -> {
			// Centre of the row's cell, turned into screen coordinates for the Robot.
			Rectangle r = l.getCellBounds(i, i);
			Point q = l.getLocationOnScreen();
			q.translate(r.x + r.width / 2, r.y + r.height / 2);
			return q;
		});
		// A real mouse press and release at that point, which needs a display.
		Robot r = new Robot();
		r.mouseMove(p.x, p.y);
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		pause(300);
	}

	/** What the component paints. */
	private static BufferedImage rendu(Component c) {
		return edt(() -> {
			// The buffer takes the component's size, so a component of zero width or height makes
			// the BufferedImage constructor throw.
			BufferedImage b = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = b.createGraphics();
			c.paint(g);
			g.dispose();
			return b;
		});
	}

	/** The box of the drawn picture: the pixels inside the 1-pixel border that are not white. */
	private static Rectangle cadre(BufferedImage b) {
		Rectangle r = null;
		// Skips the outer 1-pixel ring and grows a rectangle over every non-white pixel; returns
		// null if all inner pixels are white. An unscaled 60x40 picture gives a 60x40 box.
		for (int y = 1; y < b.getHeight() - 1; y++)
			for (int x = 1; x < b.getWidth() - 1; x++)
				if ((b.getRGB(x, y) & 0xffffff) != 0xffffff) {
					if (r == null)
						r = new Rectangle(x, y, 1, 1);
					else
						r.add(new Rectangle(x, y, 1, 1));
				}
		return r;
	}

	private static boolean proche(Color attendu, int rgb) {
		Color vu = new Color(rgb);
		// A pixel counts as the expected colour when each channel is within 59, which absorbs JPEG
		// noise and scaling blur.
		return Math.abs(attendu.getRed() - vu.getRed()) < 60 && Math.abs(attendu.getGreen() - vu.getGreen()) < 60
				&& Math.abs(attendu.getBlue() - vu.getBlue()) < 60;
	}

	/** The drawn picture has the left half in one colour and the right half in the other (a scrambled one has not). */
	private static void moities(Component c, Color gauche, Color droite) {
		BufferedImage b = rendu(c);
		Rectangle r = cadre(b);
		assertNotNull(r, "no picture drawn");
		// The split is at the box's centre: a box at x = 10 with width 60 splits at 70.
		int faux = 0, milieu = r.x + r.width / 2;
		// A 2-pixel margin inside the box and 2 pixels on each side of the split are ignored,
		// where colours blend.
		for (int y = r.y + 2; y < r.y + r.height - 2; y++)
			for (int x = r.x + 2; x < r.x + r.width - 2; x++)
				if (Math.abs(x - milieu) > 2 && !proche(x < milieu ? gauche : droite, b.getRGB(x, y)))
					faux++;
		// Fewer than 2% of the box's pixels may be off: for 60x40, that is at most 47.
		assertTrue(faux < r.width * r.height / 50, faux + " pixels of the wrong colour in " + r);
	}

	private static Component apercu(Window ig) {
		return edt(() -> trouver(ig, ImageApercu.class, x -> true));
	}

	private static Component vue(Window v) {
		Component c = edt(() -> trouver(v, ImageFull.class, x -> true));
		// The viewer's picture component may not be showing yet when the window is found, so it is
		// awaited.
		attendre(() -> c.isShowing());
		return c;
	}

	@Test
	void lApercuMontreLaVignetteDeLImageChoisie() throws Exception {
		File png = image("rb.png", 60, 40, Color.RED, Color.BLUE);
		File jpg = image("br.jpg", 600, 400, Color.BLUE, Color.RED);
		Window ig = imagesTaxon(demarrer("creation"));
		importer(ig, png);
		importer(ig, jpg);
		Component ap = apercu(ig);

		clicLigne(ig, 0);
		BufferedImage b = rendu(ap);
		// The small picture is not enlarged: it keeps its 60x40 pixels.
		assertEquals(new Dimension(60, 40), cadre(b).getSize());
		moities(ap, Color.RED, Color.BLUE);

		clicLigne(ig, 1);
		// The large one is reduced to fit the box.
		Rectangle r = cadre(rendu(ap));
		// Smaller than the source and within the preview's width, less a 1-pixel border on each
		// side.
		assertTrue(r.width < 600 && r.width <= ap.getWidth() - 2, r.toString());
		moities(ap, Color.BLUE, Color.RED);

		cliquer(ig, "Ok");
	}

	@Test
	void afficherOuvreLImageChoisieEnTailleReelle() throws Exception {
		File png = image("petite.png", 60, 40, Color.RED, Color.BLUE);
		File jpg = image("grande.jpg", 300, 200, Color.BLUE, Color.RED);
		Window ig = imagesTaxon(demarrer("creation"));
		importer(ig, png);
		importer(ig, jpg);
		clicLigne(ig, 0);
		cliquer(ig, "Afficher");
		// The viewer's title is "Images : " followed by the selected file's name.
		Window v = fenetre("Images : petite.png");
		Component vue = vue(v);
		assertEquals(new Dimension(60, 40), cadre(rendu(vue)).getSize());
		moities(vue, Color.RED, Color.BLUE);
		cliquer(v, "Ok");
		attendre(() -> !v.isShowing());

		clicLigne(ig, 1);
		cliquer(ig, "Afficher");
		Window v2 = fenetre("Images : grande.jpg");
		assertEquals(new Dimension(300, 200), cadre(rendu(vue(v2))).getSize());
	}

	@Test
	void precedentEtSuivantParcourentLesImagesDuTaxon() throws Exception {
		Window ig = imagesTaxon(demarrer("creation"));
		importer(ig, image("a.png", 40, 40, Color.RED, Color.RED));
		importer(ig, image("b.png", 40, 40, Color.GREEN, Color.GREEN));
		importer(ig, image("c.png", 40, 40, Color.BLUE, Color.BLUE));
		clicLigne(ig, 0);
		cliquer(ig, "Afficher");
		ImageVisionneur v = (ImageVisionneur) fenetre("Images : a.png");
		// The buttons are collected once, after the viewer opens.
		Fleches b = new Fleches(v);

		b.suivant();
		attendre(() -> titre(v).equals("Images : b.png"));
		moities(vue(v), Color.GREEN, Color.GREEN);
		// The counter shows the position over the total, 2 of 3 here.
		assertTrue(edt(() -> trouver(v, JLabel.class, x -> "2/3".equals(x.getText())) != null));
		b.suivant();
		attendre(() -> titre(v).equals("Images : c.png"));
		b.suivant();
		// Next from the last picture wraps to the first, and previous from the first, below, wraps
		// to the last.
		attendre(() -> titre(v).equals("Images : a.png"));
		moities(vue(v), Color.RED, Color.RED);
		b.precedent();
		attendre(() -> titre(v).equals("Images : c.png"));
		moities(vue(v), Color.BLUE, Color.BLUE);
	}

	/** The viewer's previous and next buttons (icons, no text), by their place in the row. */
	private static final class Fleches {
		/**
		 * Picked by position: among buttons with an icon, sorted by x, the first is previous and
		 * the second next; fewer than two such buttons makes get(1) throw.
		 */
		final JButton precedent, suivant;

		Fleches(Window v) {
			List<JButton> l = edt(() -> tous(v, JButton.class));
			List<JButton> icones = new ArrayList<>();
			for (JButton x : l)
				if (x.getIcon() != null)
					icones.add(x);
			icones.sort((x, y) -> x.getX() - y.getX());
			precedent = icones.get(0);
			suivant = icones.get(1);
		}

		void precedent() {
			plusTard(precedent::doClick);
		}

		void suivant() {
			plusTard(suivant::doClick);
		}
	}

	@Test
	void lesImagesDUneModaliteSeMontrentEtSeParcourent() throws Exception {
		FenetreCreation fc = demarrer("creation");
		attendre(() -> fc.isShowing());
		cliquer(fc, "Ajouter ");
		pause(500);
		JTabbedPane tp = edt(() -> trouver(fc, JTabbedPane.class, x -> true));
		// Index 1 is the Caractères tab, where characters and their answers are added.
		edt(() -> tp.setSelectedIndex(1));
		pause(500);
		cliquer(fc, "Ajouter un caractère");
		pause(500);
		// Selects the only character, so that the answer is added to it.
		clic(edt(() -> trouver(fc, CaseDescripteur.class, x -> x.isShowing())), 1);
		pause(500);
		cliquer(fc, "Ajouter une modalité");
		pause(500);
		// The two combo boxes are told apart by their tooltips, and both are set before the
		// answer's images button is pressed.
		edt(() -> trouver(fc, JComboBox.class, x -> "Types".equals(x.getToolTipText())).setSelectedItem("Unique"));
		pause(300);
		edt(() -> trouver(fc, JComboBox.class, x -> "Modes".equals(x.getToolTipText())).setSelectedItem("Simple"));
		pause(300);
		cliquer(fc, "Ajouter des images pour la modalité");
		Window ig = fenetre("Images de la modalité");
		importer(ig, image("m1.png", 50, 30, Color.RED, Color.BLUE));
		importer(ig, image("m2.jpg", 50, 30, Color.GREEN, Color.GREEN));

		clicLigne(ig, 0);
		moities(apercu(ig), Color.RED, Color.BLUE);
		cliquer(ig, "Afficher");
		ImageVisionneur v = (ImageVisionneur) fenetre("Images : m1.png");
		moities(vue(v), Color.RED, Color.BLUE);
		new Fleches(v).suivant();
		attendre(() -> titre(v).equals("Images : m2.jpg"));
		moities(vue(v), Color.GREEN, Color.GREEN);
	}

	@Test
	void lesImagesEnregistreesCrypteesSeMontrentDecrypteesALaReouverture() throws Exception {
		FenetreCreation fc = demarrer("creation");
		Window ig = imagesTaxon(fc);
		importer(ig, image("rb.png", 60, 40, Color.RED, Color.BLUE));
		cliquer(ig, "Ok");
		attendre(() -> !ig.isShowing());
		// Encryption is turned on before the first save, so the picture is written scrambled.
		menu(fc, "Cryptage", "Cryptage des images");
		pause(300);
		menu(fc, "Fichier", "Enregistrer sous...");
		File clp = new File("Fichiers/crypte.clp").getAbsoluteFile();
		choisir(clp);
		// Saved pictures go to an Images folder inside a folder named after the key, next to the
		// .clp file.
		File sauve = new File("Fichiers/crypte/Images/rb.png");
		attendre(() -> sauve.isFile() && fc.getTitle().contains("crypte"));
		pause(1000);
		// On disk the picture is scrambled: its left half is no longer plain red.
		BufferedImage disque = ImageIO.read(sauve);
		int pasRouge = 0;
		// Scans the left 30 columns of the 40 rows, 1200 pixels that are pure red in the source;
		// more than 100 off-red pixels means the file is scrambled.
		for (int y = 0; y < 40; y++)
			for (int x = 0; x < 30; x++)
				if ((disque.getRGB(x, y) & 0xffffff) != 0xff0000)
					pasRouge++;
		assertTrue(pasRouge > 100, "saved picture is not encrypted");
		// Closes everything so the project is reopened from disk by a new editor.
		fermer();

		FenetreCreation fc2 = demarrer("creation");
		attendre(() -> fc2.isShowing());
		menu(fc2, "Fichier", "Ouvrir un projet...");
		choisir(clp);
		attendre(() -> fc2.getTitle().contains("crypte"));
		pause(1000);
		cliquer(fc2, "Ajouter des images pour la diagnose");
		Window ig2 = fenetre("Images du taxon");
		attendre(() -> liste(ig2).getModel().getSize() == 1);
		clicLigne(ig2, 0);
		// The preview and the viewer below must show the original halves again, so the picture is
		// decrypted on reading.
		moities(apercu(ig2), Color.RED, Color.BLUE);
		cliquer(ig2, "Afficher");
		Window v = fenetre("Images : rb.png");
		Component vue = vue(v);
		assertEquals(new Dimension(60, 40), cadre(rendu(vue)).getSize());
		moities(vue, Color.RED, Color.BLUE);
	}

	@Test
	void unFichierQuiNEstPasUneImageEstRefuse() throws Exception {
		File faux = new File(dossier, "faux.png");
		// A .png name holding plain text bytes, so only the content can make the import fail.
		Files.write(faux.toPath(), "pas une image".getBytes());
		Window ig = imagesTaxon(demarrer("creation"));
		cliquer(ig, "Importer");
		choisir(faux);
		// The error window is found by the file name in its text.
		Window err = fenetreAvec("faux.png");
		assertTrue(edt(() -> trouver(err, JLabel.class, x -> "Importation impossible".equals(x.getText())) != null));
		cliquer(err, "OK");
		attendre(() -> !err.isShowing());
		// The refused file adds no row.
		assertEquals(0, (int) edt(() -> liste(ig).getModel().getSize()));
	}
}
