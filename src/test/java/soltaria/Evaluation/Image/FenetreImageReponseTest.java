/*
 * Before each test, the editor builds a fresh key, saves it and builds it into the viewer. The
 * test then double-clicks an answer's picture to open its full-size window. The tests check that
 * this window and the answer's cell in the viewer stay in step: paging, choosing an answer,
 * resetting and reopening the key. Shown pictures are checked by reading screen pixels with a
 * Robot. Descriptor ids from the editor are mapped to the viewer's own ids before the viewer's
 * structure is queried.
 */
package soltaria.Evaluation.Image;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.TestSwing.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import soltaria.Creation.FenetreCreation;
import soltaria.Creation.Structure;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.Evaluation.StructureEval;
import soltaria.TestSwing;

/**
 * The viewer's full-size window of an answer's pictures, on a key built and saved in the editor
 * (pictures are saved encrypted, so the window shows them through the real decoding chain).
 */
class FenetreImageReponseTest {

	/**
	 * JUnit gives each test a new folder for the PNG files that are imported.
	 */
	@TempDir
	File dir;

	/**
	 * The viewer built from the editor's key; each test gets a new one.
	 */
	private FenetreEvaluation fe;
	/**
	 * The saved key file, opened again from the viewer's menu in the reset test.
	 */
	private File cle;
	/**
	 * Descriptor ids in the viewer's structure, not the editor's.
	 */
	private int couleur, forme;
	private int[] idsStruct;

	/** A picture whose left half has one colour and right half another (a scrambled one would not). */
	private File image(String nom, Color gauche, Color droite) throws Exception {
		// 300 by 200, each half 150 wide; at that size the points 75 pixels left and right of the
		// centre fall in the middle of each half.
		BufferedImage b = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = b.createGraphics();
		g.setColor(gauche);
		g.fillRect(0, 0, 150, 200);
		g.setColor(droite);
		g.fillRect(150, 0, 150, 200);
		g.dispose();
		File f = new File(dir, nom);
		// Written to disk so the import reads a real file, as the dialog does.
		ImageIO.write(b, "png", f);
		return f;
	}

	/** Adds a picture to an answer as the editor's image dialog does on import. */
	private void ajouterImage(Structure s, int idDes, int idRep, String nom, Color gauche, Color droite) throws Exception {
		File f = image(nom, gauche, droite);
		// The answer is first given the picture's name, then the picture store receives the
		// decoded pixels under that same name with their size.
		s.addImageTempDes(idDes, idRep, nom);
		BufferedImage b = ImageIO.read(f);
		s.getTempImage().addImage(b, nom, new java.awt.Dimension(b.getWidth(), b.getHeight()));
	}

	/**
	 * Two taxa, the check-box character "Couleur" (Rouge and Vert, two pictures each) and the
	 * radio character "Forme" (Rond and Carre, one picture each); saved, then built for the viewer.
	 */
	@BeforeEach
	void cle() throws Exception {
		FenetreCreation fc = demarrer("creation");
		Structure s = (Structure) champ(fc, "laStructure");
		int[] ids = edt(() -> {
			int a = s.addTaxon("Taxon A");
			int b = s.addTaxon("Taxon B");
			int c = s.appendDescripteur("Couleur");
			s.setType(c, 2);
			int rouge = s.addAttributs(c, "Rouge");
			int vert = s.addAttributs(c, "Vert");
			// Value 100 ties Taxon A to Rouge and Taxon B to Vert; no taxon is given a Forme
			// answer.
			s.setValeurAttributs(a, c, rouge, 100);
			s.setValeurAttributs(b, c, vert, 100);
			int f = s.appendDescripteur("Forme");
			s.setType(f, 1);
			int rond = s.addAttributs(f, "Rond");
			int carre = s.addAttributs(f, "Carre");
			ajouterImage(s, c, rouge, "rouge1.png", Color.RED, Color.BLUE);
			ajouterImage(s, c, rouge, "rouge2.png", Color.YELLOW, Color.BLUE);
			ajouterImage(s, c, vert, "vert1.png", Color.GREEN, Color.BLUE);
			ajouterImage(s, c, vert, "vert2.png", Color.CYAN, Color.BLUE);
			ajouterImage(s, f, rond, "rond.png", Color.MAGENTA, Color.BLUE);
			ajouterImage(s, f, carre, "carre.png", Color.ORANGE, Color.BLUE);
			return new int[] {c, f};
		});
		// The key's folder may not exist yet, and the chooser saves into it.
		s.getDirFichier().mkdirs();
		// nanoTime gives each test's key file a distinct name.
		cle = new File(s.getDirFichier(), "cleImages" + System.nanoTime() + ".clp");
		cliquer(fc, "Enregistrer le projet...");
		choisir(cle);
		// Both conditions are required: the file on disk and the structure marked as saved.
		attendre(() -> cle.isFile() && s.getSaved());
		menu(fc, "Outils", "Construire le projet");
		fe = fc.getFenetreEvaluation();
		// the viewer shows once the built key is in it
		attendre(() -> fe.isShowing());
		idsStruct = ids;
		// Maps the editor's descriptor ids to the viewer's, for the calls to getValeurAttributs
		// and isRepondu below.
		couleur = edt(() -> fe.getStructureEval().getIdDesAtStruct(ids[0]));
		forme = edt(() -> fe.getStructureEval().getIdDesAtStruct(ids[1]));
	}

	@AfterEach
	void fermer() {
		TestSwing.fermer();
	}

	/** Shows a character's answers, as a click on it in the viewer does. */
	private void caractere(String nom) {
		clic(edt(() -> trouver(fe, JLabel.class, l -> nom.equals(l.getText()) && l.isShowing())), 1);
		// Rouge and Rond are the first answers of their characters; their cells showing means the
		// click took effect.
		attendre(() -> cellule(nom.equals("Couleur") ? "Rouge" : "Rond") != null);
	}

	/** The showing cell of an answer. */
	private CaseImage cellule(String reponse) {
		// Only labels inside a CaseImage count, so the character's own label or one in the
		// full-size window is not taken for the cell.
		JLabel l = trouver(fe, JLabel.class, x -> reponse.equals(x.getText()) && x.isShowing()
				&& SwingUtilities.getAncestorOfClass(CaseImage.class, x) != null);
		return l == null ? null : (CaseImage) SwingUtilities.getAncestorOfClass(CaseImage.class, l);
	}

	/** Double-clicks an answer's picture and returns the window that opens. */
	private FenetreImageReponse afficher(String reponse) {
		CaseImage c = edt(() -> cellule(reponse));
		clic(edt(() -> trouver(c, ImageEval.class, x -> true)), 2);
		attendre(() -> chercherFenetre(w -> w instanceof FenetreImageReponse) != null);
		// Takes the first FenetreImageReponse found among the open windows.
		return (FenetreImageReponse) edt(() -> chercherFenetre(w -> w instanceof FenetreImageReponse));
	}

	/** Waits until the window shows the picture: its left half in that colour, its right half blue. */
	private void montre(FenetreImageReponse w, Color gauche) throws Exception {
		Robot r = new Robot();
		Component im = edt(() -> trouver(w.getContentPane(), ImageFull.class, x -> true));
		attendre(() -> {
			if (!im.isShowing())
				return false;
			Point p = im.getLocationOnScreen();
			int x = p.x + im.getWidth() / 2, y = p.y + im.getHeight() / 2;
			// The colours must match exactly. For example, page 1 of Rouge gives red then blue,
			// and page 2 gives yellow then blue.
			return r.getPixelColor(x - 75, y).equals(gauche) && r.getPixelColor(x + 75, y).equals(Color.BLUE);
		});
	}

	private static String numero(java.awt.Container c) {
		// A counter reads like "1/2"; null means no counter shows, as for an answer with a single
		// picture.
		JLabel l = edt(() -> trouver(c, JLabel.class, x -> x.isShowing() && x.getText() != null && x.getText().matches("\\d+/\\d+")));
		return l == null ? null : edt(() -> l.getText());
	}

	/** The window's previous and next buttons (the buttons without text, left to right). */
	private static List<JButton> fleches(FenetreImageReponse w) {
		List<JButton> l = edt(() -> tous(w.getContentPane(), JButton.class));
		// Buttons with text, such as OK, are dropped; sorting by x puts previous at index 0 and
		// next at index 1.
		l.removeIf(b -> b.getText() != null && !b.getText().isEmpty());
		l.sort(Comparator.comparingInt(b -> b.getX()));
		return l;
	}

	private static void attendreTitre(FenetreImageReponse w, String titre) {
		attendre(() -> titre.equals(w.getTitle()));
	}

	@Test
	void unDoubleClicSurLImageDUneReponseLOuvreEnGrandAvecSonNomEtSonNumero() throws Exception {
		caractere("Couleur");
		FenetreImageReponse w = afficher("Rouge");
		montre(w, Color.RED);
		attendreTitre(w, "Images : rouge1.png");
		assertNotNull(edt(() -> trouver(w.getContentPane(), JLabel.class, l -> "Rouge".equals(l.getText()) && l.isShowing())));
		assertEquals("1/2", numero(w.getContentPane()));
	}

	@Test
	void precedentEtSuivantParcourentLesImagesDeLaReponseEtLaCaseSuit() throws Exception {
		caractere("Couleur");
		FenetreImageReponse w = afficher("Rouge");
		montre(w, Color.RED);
		CaseImage rouge = edt(() -> cellule("Rouge"));
		List<JButton> f = fleches(w);
		// Next moves from 1/2 to 2/2; a second next wraps back to 1/2, and previous from 1/2 wraps
		// to 2/2, with the cell's counter following.
		plusTard(f.get(1)::doClick);
		montre(w, Color.YELLOW);
		attendreTitre(w, "Images : rouge2.png");
		assertEquals("2/2", numero(w.getContentPane()));
		assertEquals("2/2", numero(rouge));
		plusTard(f.get(1)::doClick);
		montre(w, Color.RED);
		assertEquals("1/2", numero(w.getContentPane()));
		plusTard(f.get(0)::doClick);
		montre(w, Color.YELLOW);
		attendreTitre(w, "Images : rouge2.png");
		assertEquals("2/2", numero(rouge));
	}

	@Test
	void choisirLaReponseDansLaFenetreRepondAuCaractereEtLaCaseSuit() throws Exception {
		caractere("Couleur");
		FenetreImageReponse w = afficher("Rouge");
		montre(w, Color.RED);
		StructureEval se = fe.getStructureEval();
		CaseImage rouge = edt(() -> cellule("Rouge"));
		int idRouge = rouge.getId();
		JCheckBox fenetre = edt(() -> trouver(w.getContentPane(), JCheckBox.class, x -> x.isShowing()));
		JCheckBox caseRouge = edt(() -> trouver(rouge, JCheckBox.class, x -> true));
		plusTard(fenetre::doClick);
		// Ticking in the window sets Rouge to 100, marks Couleur answered and ticks the cell's
		// box; ticking again clears all three.
		attendre(() -> se.getValeurAttributs(couleur, idRouge) == 100 && se.isRepondu(couleur) && caseRouge.isSelected());
		assertNotNull(edt(() -> trouver(fe, JLabel.class, l -> l.getText() != null && l.getText().startsWith("Utilisés 1"))));
		plusTard(fenetre::doClick);
		attendre(() -> se.getValeurAttributs(couleur, idRouge) == 0 && !se.isRepondu(couleur) && !caseRouge.isSelected());
	}

	@Test
	void choisirLaReponseDansLaCaseMetAJourLaFenetre() throws Exception {
		caractere("Couleur");
		FenetreImageReponse w = afficher("Rouge");
		montre(w, Color.RED);
		JCheckBox fenetre = edt(() -> trouver(w.getContentPane(), JCheckBox.class, x -> x.isShowing()));
		JCheckBox caseRouge = edt(() -> trouver(cellule("Rouge"), JCheckBox.class, x -> true));
		JCheckBox caseVert = edt(() -> trouver(cellule("Vert"), JCheckBox.class, x -> true));
		// Choosing Vert in its cell answers the character but leaves the window's box, which
		// stands for Rouge, unticked.
		plusTard(caseVert::doClick);
		attendre(() -> fe.getStructureEval().isRepondu(couleur));
		assertFalse(edt(() -> fenetre.isSelected()));
		plusTard(caseRouge::doClick);
		attendre(() -> fenetre.isSelected());
		plusTard(caseRouge::doClick);
		attendre(() -> !fenetre.isSelected());
	}

	@Test
	void paginerDansUneAutreCaseLaisseLaFenetreEtDansLaSienneLaFaitSuivre() throws Exception {
		caractere("Couleur");
		FenetreImageReponse w = afficher("Rouge");
		montre(w, Color.RED);
		CaseImage vert = edt(() -> cellule("Vert"));
		cliquer(vert, "Image suivante");
		attendre(() -> "2/2".equals(numero(vert)));
		// Gives the window time to change wrongly before it is checked to still show rouge1.
		pause(300);
		montre(w, Color.RED);
		assertEquals("Images : rouge1.png", edt(() -> w.getTitle()));
		assertEquals("1/2", numero(w.getContentPane()));
		cliquer(edt(() -> cellule("Rouge")), "Image suivante");
		montre(w, Color.YELLOW);
		attendreTitre(w, "Images : rouge2.png");
		assertEquals("2/2", numero(w.getContentPane()));
	}

	@Test
	void remettreToutesLesReponsesAZeroOuRouvrirLaCleFermeLaFenetre() throws Exception {
		caractere("Couleur");
		FenetreImageReponse w = afficher("Rouge");
		montre(w, Color.RED);
		plusTard(edt(() -> trouver(w.getContentPane(), JCheckBox.class, x -> x.isShowing()))::doClick);
		attendre(() -> fe.getStructureEval().isRepondu(couleur));
		cliquer(fe, "Remise à zéro de toutes les modalités");
		// The reset asks for confirmation first; only after Oui does the window hide and the
		// answer clear.
		cliquer(fenetre("Confirmation de la remise à zéro"), "Oui");
		attendre(() -> !w.isVisible() && !fe.getStructureEval().isRepondu(couleur));

		caractere("Couleur");
		// The same window instance is shown again; opening the key anew then hides it.
		assertSame(w, afficher("Rouge"));
		montre(w, Color.RED);
		menu(fe, "Fichier", "Ouvrir un projet...");
		choisir(cle);
		attendre(() -> !w.isVisible());
	}

	@Test
	void uneReponseRadioChoisieDansLaFenetreEnleveLAutreReponse() throws Exception {
		caractere("Forme");
		FenetreImageReponse w = afficher("Carre");
		montre(w, Color.ORANGE);
		StructureEval se = fe.getStructureEval();
		CaseImage carre = edt(() -> cellule("Carre"));
		JRadioButton fenetre = edt(() -> trouver(w.getContentPane(), JRadioButton.class, x -> x.isShowing()));
		// Carre has one picture, so no counter shows.
		assertNull(numero(w.getContentPane()));
		plusTard(fenetre::doClick);
		attendre(() -> se.getValeurAttributs(forme, carre.getId()) == 100 && carre.getRadioBouton().isSelected());
		cliquer(w, "OK");
		attendre(() -> !w.isVisible());
		// the answer before it in the row: the row's refresh must not give the choice back to Carre
		assertSame(w, afficher("Rond"));
		montre(w, Color.MAGENTA);
		CaseImage rond = edt(() -> cellule("Rond"));
		// The radio in the reused window reflects Rond, which is not chosen.
		assertFalse(edt(() -> fenetre.isSelected()));
		plusTard(fenetre::doClick);
		attendre(() -> se.getValeurAttributs(forme, rond.getId()) == 100 && rond.getRadioBouton().isSelected());
		// Choosing Rond drops Carre to 0, as one radio answer replaces the other.
		assertEquals(0, (int) edt(() -> se.getValeurAttributs(forme, carre.getId())));
		assertFalse(edt(() -> carre.getRadioBouton().isSelected()));
		plusTard(fenetre::doClick);
		// A second click unchooses Rond too, leaving Forme with no answer.
		attendre(() -> se.getValeurAttributs(forme, rond.getId()) == 0 && !rond.getRadioBouton().isSelected() && !se.isRepondu(forme));
	}
}
