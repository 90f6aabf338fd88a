package soltaria.Composant;

import static org.junit.jupiter.api.Assertions.*;
import static soltaria.TestSwing.*;

import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.java.swing.plaf.windows.WindowsSplitPaneDivider;

import soltaria.General;
import soltaria.Creation.FenetreCreation;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.TestSwing;

class FenetresPartsTest {

	@AfterEach
	void fermer() {
		TestSwing.fermer();
	}

	// Les barres sont côte à côte, dans l'ordre, sur une rangée en haut; le reste va aux JSplitPane
	private void verifierRangee(JFrame f, JToolBar... barres) {
		edt(() -> {
			Container p = f.getContentPane();
			assertTrue(p.getLayout() instanceof AKDockLayout);
			// The toolbars must follow each other with no gap; for example, widths of 100 and 150
			// put the second at x 100 and the third at x 250.
			int x = 0;
			for (JToolBar b : barres) {
				assertSame(p, b.getParent());
				assertEquals(x, b.getX());
				assertEquals(0, b.getY());
				assertEquals(barres[0].getHeight(), b.getHeight());
				x += b.getWidth();
			}
			// The split pane is the content pane's direct child; it must start under the toolbar
			// row and reach the bottom of the pane.
			JSplitPane s = trouver(p, JSplitPane.class, c -> c.getParent() == p);
			assertEquals(barres[0].getHeight(), s.getY());
			assertEquals(p.getHeight(), s.getY() + s.getHeight());
			// The cast holds only when the split panes use the Windows split pane UI, so that the
			// first child is the divider.
			WindowsSplitPaneDivider d = (WindowsSplitPaneDivider) s.getComponent(0);
			assertEquals(General.grisWin, d.getBackground());
		});
	}

	@Test
	void lesDeuxFenetresPortentBarresOngletsEtSeparateurs() {
		FenetreCreation fc = demarrer("creation");
		// The test waits for a non-zero content height; before layout, every position and size is
		// 0.
		attendre(() -> fc.isShowing() && fc.getContentPane().getHeight() > 0);
		verifierRangee(fc, (JToolBar) champ(fc, "monToolBarFile"), (JToolBar) champ(fc, "monToolBarBuild"),
				(JToolBar) champ(fc, "monToolBarOption"));
		// Le retrait gauche de -2 des onglets tient malgré l'installation de l'UI qui suit
		edt(() -> {
			JTabbedPane t = (JTabbedPane) champ(fc, "leTabbedPane");
			assertTrue(t.getUI() instanceof AquaBarTabbedPaneUI);
			assertEquals(t.getInsets().left - 2, t.getSelectedComponent().getX());
		});
		FenetreEvaluation fe = fc.getFenetreEvaluation();
		edt(() -> {
			// The creation window is hidden and the evaluation window is shown; the evaluation
			// window's row holds only the file toolbar.
			fc.setVisible(false);
			fe.setVisible(true);
		});
		attendre(() -> fe.isShowing() && fe.getContentPane().getHeight() > 0);
		verifierRangee(fe, (JToolBar) champ(fe, "monToolBarFile"));
	}

	// Glisse à la souris depuis la poignée de la barre jusqu'au point donné
	private void glisser(Robot r, JToolBar b, Point vers) {
		Point o = edt(() -> b.getLocationOnScreen());
		// The drag starts 4 pixels inside the toolbar's left edge at half its height, where the
		// grip is.
		r.mouseMove(o.x + 4, o.y + b.getHeight() / 2);
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 1; i <= 20; i++) {
			// Integer interpolation moves i/20 of the way at each step, so the last step lands
			// exactly on the target; the 20 ms pauses let the drag handling see each motion.
			r.mouseMove(o.x + 4 + (vers.x - o.x - 4) * i / 20, o.y + b.getHeight() / 2 + (vers.y - o.y - b.getHeight() / 2) * i / 20);
			r.delay(20);
		}
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}

	@Test
	void uneBarreDetacheeSeRaccrocheEnHaut() throws Exception {
		FenetreCreation fc = demarrer("creation");
		attendre(() -> fc.isShowing() && fc.getContentPane().getHeight() > 0);
		Container p = fc.getContentPane();
		JToolBar fichier = (JToolBar) champ(fc, "monToolBarFile");
		JToolBar build = (JToolBar) champ(fc, "monToolBarBuild");
		JToolBar option = (JToolBar) champ(fc, "monToolBarOption");
		Robot r = new Robot();
		// Dropping the toolbar deep inside the window detaches it, and the toolbars that remain
		// close up to x 0.
		glisser(r, fichier, edt(() -> new Point(p.getLocationOnScreen().x + 600, p.getLocationOnScreen().y + 400)));
		attendre(() -> fichier.getParent() != p && fichier.isShowing());
		attendre(() -> build.getX() == 0);
		// Dropping it 5 pixels below the top of the content pane docks it back into the row.
		glisser(r, fichier, edt(() -> new Point(p.getLocationOnScreen().x + 400, p.getLocationOnScreen().y + 5)));
		attendre(() -> fichier.getParent() == p);
		// Elle revient au bout de la rangée
		attendre(() -> fichier.getX() > 0);
		verifierRangee(fc, build, option, fichier);
	}

	@Test
	void leChoixDeProjetNeMontreQueDossiersEtClp() throws Exception {
		FenetreEvaluation fe = demarrer("evaluation").getFenetreEvaluation();
		attendre(() -> fe.isShowing());
		File dir = new File(System.getProperty("user.dir"), "Fichiers");
		// The English language is selected so that the button reads "Open project..." and the
		// filter description is the English one.
		menu(fe, "Langue", "Anglais");
		cliquer(fe, "Open project...");
		JFileChooser[] ch = new JFileChooser[1];
		attendre(() -> {
			Window w = chercherFenetre(x -> x != fe && trouver(x, JFileChooser.class, y -> true) != null);
			return w != null && (ch[0] = trouver(w, JFileChooser.class, y -> true)) != null;
		});
		FileFilter f = edt(() -> ch[0].getFileFilter());
		// The chooser is cancelled so its dialog closes; the filter was read beforehand for the
		// checks.
		plusTard(() -> ch[0].cancelSelection());
		assertEquals("eKey project (*.clp)", f.getDescription());
		// Directories pass, the extension match ignores case, and a bare name of "clp" is
		// rejected.
		assertTrue(f.accept(dir));
		assertTrue(f.accept(new File(dir, "Cle.clp")));
		assertTrue(f.accept(new File(dir, "CLE.CLP")));
		assertFalse(f.accept(new File(dir, "Cle.txt")));
		assertFalse(f.accept(new File(dir, "clp")));
	}

	@Test
	void unDocumentGeneralSOuvreParRundll32() throws Exception {
		FenetreCreation fc = demarrer("creation");
		attendre(() -> fc.isShowing());
		// Le remplaçant de rundll32 (stubs/bin, sur le PATH) note sa ligne dans rundll32.log du dossier courant
		File journal = new File(System.getProperty("user.dir"), "rundll32.log");
		// The log is emptied first so that only the line written by this click can match.
		Files.writeString(journal.toPath(), "");
		File doc = new File(System.getProperty("user.dir"), "notice.txt");
		Files.writeString(doc.toPath(), "texte");
		try {
			cliquer(fc, "Documents généraux");
			Window w = fenetreAvec("Liste des Documents :");
			cliquer(w, "Importer");
			choisir(doc);
			JList<?> liste = edt(() -> trouver(w, JList.class, l -> true));
			attendre(() -> liste.getModel().getSize() == 1);
			// Un clic sur la ligne la choisit et rend Ouvrir actif
			Point c = edt(() -> {
				Rectangle b = liste.getCellBounds(0, 0);
				Point o = liste.getLocationOnScreen();
				return new Point(o.x + b.x + 5, o.y + b.y + b.height / 2);
			});
			Robot r = new Robot();
			r.mouseMove(c.x, c.y);
			r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			// The test waits until Ouvrir is enabled, which happens only after the row is
			// selected.
			attendre(() -> trouver(w, JButton.class, b -> "Ouvrir".equals(b.getText()) && b.isEnabled()) != null);
			cliquer(w, "Ouvrir");
			String attendu = "rundll32: " + doc.toURI().toURL();
			attendre(() -> {
				try {
					return Files.readString(journal.toPath()).trim().equals(attendu);
				} catch (Exception e) {
					// A failed read counts as not ready yet, and attendre keeps polling.
					return false;
				}
			});
			cliquer(w, "OK");
		} finally {
			// Both files are deleted even when an assertion fails.
			journal.delete();
			doc.delete();
		}
	}
}
