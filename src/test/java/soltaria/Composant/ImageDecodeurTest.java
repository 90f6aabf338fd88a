package soltaria.Composant;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import soltaria.General;
import soltaria.Creation.Structure;
import soltaria.Creation.cryptage.CryptageImage;

/**
 * Decoding by content, header sizes, thumbnails placed as getThumbProp says, a project's encrypted
 * pictures, and the error path of a file that is not a picture.
 */
class ImageDecodeurTest {

	@TempDir
	File dir;

	/** A window the size of the preview in the image dialog. */
	private static final Dimension fen = new Dimension(244, 200);

	private static BufferedImage motif(int w, int h) {
		BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				im.setRGB(x, y, ((x * 7) & 0xff) << 16 | ((y * 5) & 0xff) << 8 | ((x + y) & 0xff));
		return im;
	}

	private static void memesPixels(BufferedImage a, BufferedImage b) {
		assertEquals(a.getWidth(), b.getWidth());
		assertEquals(a.getHeight(), b.getHeight());
		for (int y = 0; y < a.getHeight(); y++)
			for (int x = 0; x < a.getWidth(); x++)
				assertEquals(a.getRGB(x, y) & 0xffffff, b.getRGB(x, y) & 0xffffff, "pixel " + x + "," + y);
	}

	private static void place(ImageDecodeur.ThumbProp tp, int x, int y, int w, int h, int maxW, int maxH) {
		assertArrayEquals(new int[] {x, y, w, h, maxW, maxH},
				new int[] {tp.x, tp.y, tp.width, tp.height, tp.maxWidth, tp.maxHeigth});
	}

	@Test
	void pngEtJpegSontDecodesParLeurContenuEtReduitsSelonGetThumbProp() throws Exception {
		// a PNG under a JPEG name, as a saved project writes them, and a real JPEG
		File png = new File(dir, "large.jpg");
		ImageIO.write(motif(600, 300), "PNG", png);
		File jpeg = new File(dir, "haute.jpg");
		ImageIO.write(motif(200, 500), "JPEG", jpeg);

		ImageDecodeur dec = new ImageDecodeur();
		BufferedImage im = (BufferedImage) dec.getImage(png);
		memesPixels(motif(600, 300), im);
		im = (BufferedImage) dec.getImage(jpeg);
		assertEquals(200, im.getWidth());
		assertEquals(500, im.getHeight());
		assertEquals(ImageDecodeur.noError, ImageDecodeur.currentError);
		assertEquals(new Dimension(600, 300), dec.getSizeImage(png));
		assertEquals(new Dimension(200, 500), dec.getSizeImage(jpeg));

		Thumbs th = new Thumbs(null);
		assertTrue(th.addThumb(png, fen, 1, true, true, false));
		assertTrue(th.addThumb(jpeg, fen, 1, true, true, false));
		// wider than the window: full width, centred in height, past the 1-pixel border
		Thumbs.Thumb tb = th.getThumb("large.jpg");
		place(tb.prop, 1, 40, 244, 122, 600, 300);
		assertEquals(244, ((BufferedImage) tb.image).getWidth());
		assertEquals(122, ((BufferedImage) tb.image).getHeight());
		// taller: full height, centred in width
		tb = th.getThumbAt(1);
		place(tb.prop, 83, 1, 80, 200, 200, 500);
		assertEquals(80, ((BufferedImage) tb.image).getWidth());
		assertEquals(200, ((BufferedImage) tb.image).getHeight());
		assertNull(th.getThumbAt(2));
	}

	@Test
	void uneImageCrypteeDuProjetEstDecrypteePourSaVignette() throws Exception {
		boolean avant = General.cryptage;
		General.cryptage = true;
		try {
			Structure s = new Structure("EssaiImages");
			File images = new File(System.getProperty("user.dir"), "Fichiers/EssaiImages/Images");
			images.mkdirs();
			CryptageImage c = s.getCryptageImage();
			BufferedImage orig = motif(120, 80);
			c.addImage(orig, "photo.gif");
			// 256 x 128 blocks of 10 pixels: as many blocks as 15 bits count, the most there may be
			BufferedImage grande = motif(2560, 1280);
			c.addImage(grande, "grande.gif");
			c.crypterImages(true);
			memesPixels(grande, c.decryptageImage(ImageIO.read(new File(images, "grande.gif"))));
			File f = new File(images, "photo.gif");

			ImageDecodeur dec = new ImageDecodeur();
			BufferedImage brute = (BufferedImage) dec.getImage(f);
			assertNotEquals(orig.getRGB(0, 0) & 0xffffff, brute.getRGB(0, 0) & 0xffffff, "the file is scrambled");
			assertEquals(new Dimension(120, 80), dec.getSizeImage(f));

			// smaller than the window: kept at its own size, with the placement of getThumbProp
			Thumbs th = new Thumbs(c);
			assertTrue(th.addThumb(f, fen, 1, true, true, true));
			Thumbs.Thumb tb = th.getThumb("photo.gif");
			place(tb.prop, 1, 20, 244, 163, 120, 80);
			memesPixels(orig, (BufferedImage) tb.image);

			// a preferred-size copy that is still encrypted, whose original was twice as large
			Thumbs pref = new Thumbs(c);
			assertTrue(pref.addThumbFullParPref(brute, fen, new Dimension(240, 160), "photo.gif", true));
			tb = pref.getThumbAt(0);
			place(tb.prop, 1, 20, 244, 163, 240, 160);
			memesPixels(orig, (BufferedImage) tb.image);
		} finally {
			General.cryptage = avant;
		}
	}

	@Test
	void unFichierQuiNEstPasUneImageFinitEnErreurDeDecodage() throws Exception {
		File texte = new File(dir, "notes.png");
		Files.writeString(texte.toPath(), "Ceci n'est pas une image.");
		ImageDecodeur dec = new ImageDecodeur();
		assertNull(dec.getImage(texte));
		assertEquals(ImageDecodeur.decodError, ImageDecodeur.currentError);
		assertNull(dec.getSizeImage(texte));

		Thumbs th = new Thumbs(null);
		assertFalse(th.addThumb(texte, fen, 1, true, true, false));
		assertEquals(ImageDecodeur.decodError, th.getCurrentError());
		assertFalse(th.isThumb("notes.png"));
	}

	@Test
	void unNomDejaPresentEstRefuseAvecLeCode0PuisRemplaceParUpdateThumb() throws Exception {
		File f = new File(dir, "a.png");
		ImageIO.write(motif(600, 300), "PNG", f);
		Thumbs th = new Thumbs(null);
		assertTrue(th.addThumb(f, fen, 1, true, true, false));
		ImageIO.write(motif(200, 500), "PNG", f);
		assertFalse(th.addThumb(f, fen, 1, true, true, false));
		assertEquals(ImageDecodeur.noError, th.getCurrentError());
		assertTrue(th.updateThumb(f, fen, 1, true, true, null));
		place(th.getThumb("a.png").prop, 83, 1, 80, 200, 200, 500);
		assertNull(th.getThumbAt(1));
	}
}
