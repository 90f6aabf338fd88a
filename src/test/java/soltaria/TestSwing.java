package soltaria;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import soltaria.Creation.FenetreCreation;

/** Helpers for the tests: start the program as Lanceur does and drive its windows under Xvfb. */
public final class TestSwing {

	private TestSwing() {
	}

	/** Starts a program ("creation", "evaluation", "chapeau") as Lanceur.main does; returns the editor frame. */
	public static FenetreCreation demarrer(String programme) {
		return edt(() -> Lanceur.demarrer(programme));
	}

	/** Runs on the event thread and waits; for actions that open a modal dialog use plusTard. */
	public static <T> T edt(Callable<T> c) {
		if (SwingUtilities.isEventDispatchThread()) {
			try {
				return c.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		Object[] r = new Object[1];
		Throwable[] t = new Throwable[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					r[0] = c.call();
				} catch (Throwable e) {
					t[0] = e;
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (t[0] != null)
			throw new RuntimeException(t[0]);
		@SuppressWarnings("unchecked")
		T v = (T) r[0];
		return v;
	}

	public static void edt(Runnable r) {
		edt(() -> {
			r.run();
			return null;
		});
	}

	/** Queues an action on the event thread without waiting (a modal dialog it opens blocks it). */
	public static void plusTard(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	/** Waits up to 15 s for the condition, checked on the event thread. */
	public static void attendre(BooleanSupplier b) {
		long fin = System.currentTimeMillis() + 15000;
		while (!edt(() -> b.getAsBoolean())) {
			if (System.currentTimeMillis() > fin)
				throw new AssertionError("condition not met in time");
			pause(50);
		}
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The showing window whose title contains the text, waited for. */
	public static Window fenetre(String titre) {
		Window[] w = new Window[1];
		attendre(() -> (w[0] = chercherFenetre(x -> titre(x).contains(titre))) != null);
		return w[0];
	}

	/** The showing window holding a label or button whose text contains the text, waited for. */
	public static Window fenetreAvec(String texte) {
		Window[] w = new Window[1];
		attendre(() -> (w[0] = chercherFenetre(x -> trouver(x, Component.class, c -> texte(c).contains(texte)) != null)) != null);
		return w[0];
	}

	/** The showing window matching, or null (call on the event thread, or through edt). */
	public static Window chercherFenetre(Predicate<Window> p) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && p.test(w))
				return w;
		return null;
	}

	public static String titre(Window w) {
		String t = w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle()
				: w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle() : null;
		return t == null ? "" : t;
	}

	/** The text of a label or button, or "". */
	public static String texte(Component c) {
		String t = c instanceof AbstractButton ? ((AbstractButton) c).getText()
				: c instanceof JLabel ? ((JLabel) c).getText() : null;
		return t == null ? "" : t;
	}

	/** The first component of the type below c (c included) that matches, or null. */
	public static <T extends Component> T trouver(Container c, Class<T> type, Predicate<T> p) {
		for (T x : tous(c, type))
			if (p.test(x))
				return x;
		return null;
	}

	public static <T extends Component> List<T> tous(Component c, Class<T> type) {
		List<T> l = new ArrayList<T>();
		if (type.isInstance(c))
			l.add(type.cast(c));
		if (c instanceof Container)
			for (Component e : ((Container) c).getComponents())
				l.addAll(tous(e, type));
		if (c instanceof JMenu)
			for (MenuElement e : ((JMenu) c).getSubElements())
				l.addAll(tous(e.getComponent(), type));
		return l;
	}

	/** Clicks (later) the showing button of the window whose text or tool tip is the text. */
	public static void cliquer(Container c, String texte) {
		AbstractButton b = edt(() -> trouver(c, AbstractButton.class,
				x -> x.isShowing() && (texte.equals(x.getText()) || texte.equals(x.getToolTipText()))));
		if (b == null)
			throw new AssertionError("no button " + texte);
		plusTard(b::doClick);
	}

	/** Clicks (later) a menu item of the frame's menu bar, by the texts of the menu and the item. */
	public static void menu(JFrame f, String menu, String item) {
		JMenuItem m = edt(() -> {
			for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++) {
				JMenu x = f.getJMenuBar().getMenu(i);
				if (x != null && menu.equals(x.getText()))
					return trouver(x, JMenuItem.class, y -> item.equals(y.getText()));
			}
			return null;
		});
		if (m == null)
			throw new AssertionError("no menu item " + menu + " > " + item);
		plusTard(m::doClick);
	}

	/** Waits for a showing file chooser and approves the file in it. */
	public static void choisir(File f) {
		JFileChooser[] fc = new JFileChooser[1];
		attendre(() -> {
			Window w = chercherFenetre(x -> trouver(x, JFileChooser.class, y -> true) != null);
			return w != null && (fc[0] = trouver(w, JFileChooser.class, y -> true)) != null;
		});
		plusTard(() -> {
			fc[0].setSelectedFile(f);
			fc[0].approveSelection();
		});
	}

	/** Clicks the middle of a showing component with the real mouse, n times in a row (2 = double click). */
	public static void clic(Component c, int n) {
		java.awt.Point p = edt(() -> {
			java.awt.Point q = c.getLocationOnScreen();
			q.translate(c.getWidth() / 2, c.getHeight() / 2);
			return q;
		});
		try {
			Robot r = new Robot();
			r.mouseMove(p.x, p.y);
			for (int i = 0; i < n; i++) {
				r.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
				r.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
			}
		} catch (java.awt.AWTException e) {
			throw new RuntimeException(e);
		}
		pause(300);
	}

	/** Reads a field, private or not, of an object of the program. */
	public static Object champ(Object o, String nom) {
		for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(nom);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("no field " + nom);
	}

	/** Presses and releases a mouse button (InputEvent.BUTTON1_DOWN_MASK...) at x, y of a showing component. */
	public static void souris(Component c, int x, int y, int bouton) {
		java.awt.Point p = edt(() -> c.getLocationOnScreen());
		try {
			Robot r = new Robot();
			r.mouseMove(p.x + x, p.y + y);
			r.delay(100);
			r.mousePress(bouton);
			r.mouseRelease(bouton);
		} catch (java.awt.AWTException e) {
			throw new RuntimeException(e);
		}
		pause(200);
	}

	/** Right-clicks x, y of a showing component, then clicks (later) the item of the popup shown. */
	public static void menuContextuel(Component c, int x, int y, String item) {
		souris(c, x, y, java.awt.event.InputEvent.BUTTON3_DOWN_MASK);
		choisirItem(item);
	}

	/** Clicks with the real mouse the menu item (or submenu) of that text, once it shows. */
	public static void choisirItem(String item) {
		JMenuItem[] m = new JMenuItem[1];
		attendre(() -> chercherFenetre(w -> (m[0] = trouver(w, JMenuItem.class, i -> i.isShowing() && item.equals(i.getText()))) != null) != null);
		clic(m[0], 1);
	}

	/** Presses and releases a key (KeyEvent.VK_...) with the real keyboard. */
	public static void touche(int code) {
		try {
			Robot r = new Robot();
			r.keyPress(code);
			r.keyRelease(code);
		} catch (java.awt.AWTException e) {
			throw new RuntimeException(e);
		}
		pause(200);
	}

	/** Drags a showing component with the real mouse from its middle by dy pixels, in small steps. */
	public static void glisser(Component c, int dy) {
		Rectangle b = edt(() -> new Rectangle(c.getLocationOnScreen(), c.getSize()));
		try {
			Robot r = new Robot();
			int x = b.x + b.width / 2, y = b.y + b.height / 2;
			r.mouseMove(x, y);
			r.delay(100);
			r.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
			for (int i = 1; i <= 10; i++) {
				r.mouseMove(x, y + dy * i / 10);
				r.delay(30);
			}
			r.delay(100);
			r.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
		} catch (java.awt.AWTException e) {
			throw new RuntimeException(e);
		}
		pause(300);
	}

	/** Closes every window, so that the next test's program is alone on the screen. */
	public static void fermer() {
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	/** Saves a screenshot of the whole screen (to look at while writing a test). */
	public static void capture(String fichier) {
		try {
			Rectangle r = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
			ImageIO.write(new Robot().createScreenCapture(r), "png", new File(fichier));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Presses and releases the mouse on a row of the list, as a user's click does (the list's own listeners run). */
	public static void cliquerLigne(javax.swing.JList<?> l, int i) {
		edt(() -> {
			Rectangle r = l.getCellBounds(i, i);
			for (int id : new int[] { java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED,
					java.awt.event.MouseEvent.MOUSE_CLICKED })
				l.dispatchEvent(new java.awt.event.MouseEvent(l, id, System.currentTimeMillis(), java.awt.event.InputEvent.BUTTON1_DOWN_MASK,
						r.x + 5, r.y + r.height / 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
		});
	}

	/**
	 * A small key built in the running editor through its own parts, as a user's clicks do (the
	 * Ajouter buttons, renaming in the case's field, the Type and Mode combos, the radio buttons
	 * and check boxes, the numeric fields and "Ajouter la plage"), then saved with Fichier >
	 * Enregistrer sous... as Fichiers/&lt;nom&gt;.clp (the chooser answered here). It holds:
	 * <ul>
	 * <li>taxa, in this order: Abeille, Bourdon, Guepe;</li>
	 * <li>"Couleur", Unique (type 1), mode Simple (7), answers Jaune, Noir, Roux: Abeille Roux,
	 * Bourdon Noir, Guepe Jaune (100 each, 0 for the others);</li>
	 * <li>"Ailes", Multiple (type 2), mode Simple (7), answers Claires, Fumees: Abeille Claires
	 * (100), Bourdon Fumees (100), Guepe both (50 and 50);</li>
	 * <li>"Nervures", sub-descriptor of Ailes, Numérique (type 3), valid only under the answer
	 * Claires, from 1 to 20: Abeille 3 to 5, Guepe 6 to 8 (100 each number), Bourdon none;</li>
	 * <li>"Taille", Numérique (type 3), from 5 to 30: Abeille 10 to 15, Bourdon 16 to 25, Guepe 12
	 * to 20 (100 each number).</li>
	 * </ul>
	 * Every weight stays at its default (100) and no difficulty is set. The editor is left with
	 * this project open and saved; returns the .clp file.
	 */
	public static File cle(FenetreCreation editeur, String nom) {
		attendre(editeur::isShowing);
		soltaria.Creation.Structure s = (soltaria.Creation.Structure) champ(editeur, "laStructure");
		soltaria.Creation.Taxon.TaxonGraphique tg = (soltaria.Creation.Taxon.TaxonGraphique) champ(editeur, "leTaxonGraphique");
		soltaria.Creation.Descripteur.DescripteurGraphique dg = (soltaria.Creation.Descripteur.DescripteurGraphique) champ(editeur, "leDescripteurGraphique");
		soltaria.Creation.Descripteur.DescripteurPanel dp = dg.getDescripteurPanel();
		soltaria.Creation.Reponse.ReponseGraphique rg = (soltaria.Creation.Reponse.ReponseGraphique) champ(editeur, "LesReponsesGraphique");
		edt(() -> {
			int[] t = { tg.ajouter("Abeille", true), tg.ajouter("Bourdon", true), tg.ajouter("Guepe", true) };
			dp.setDeselectionne();
			int couleur = descripteur(dg, "Couleur");
			int[] c = reponses(s, tg, dp, rg, couleur, t[0], 1, "Jaune", "Noir", "Roux");
			dp.setDeselectionne();
			int ailes = descripteur(dg, "Ailes");
			int[] a = reponses(s, tg, dp, rg, ailes, t[0], 2, "Claires", "Fumees");
			dp.setSelectionne(ailes);
			int nervures = descripteur(dg, "Nervures");
			dp.setDeselectionne();
			int taille = descripteur(dg, "Taille");
			for (int i = 0; i < 3; i++)
				noter(tg, dp, couleur, t[i], c[new int[] { 2, 1, 0 }[i]]);
			noter(tg, dp, ailes, t[0], a[0]);
			noter(tg, dp, ailes, t[1], a[1]);
			noter(tg, dp, ailes, t[2], a[0], a[1]);
			tg.setSelectionne(t[0]);
			dp.setSelectionne(nervures);
			type(rg, 3);
			for (soltaria.Creation.Reponse.CaseDependance d : dp.getListePanelDependance(nervures))
				if (d.getId() == a[0])
					clic((AbstractButton) champ(d, "leCheckBox"));
			plage(tg, dp, nervures, t[0], 1, 20, 3, 5);
			plage(tg, dp, nervures, t[2], null, null, 6, 8);
			tg.setSelectionne(t[0]);
			dp.setSelectionne(taille);
			type(rg, 3);
			plage(tg, dp, taille, t[0], 5, 30, 10, 15);
			plage(tg, dp, taille, t[1], null, null, 16, 25);
			plage(tg, dp, taille, t[2], null, null, 12, 20);
		});
		File f = new File(s.getDirFichier(), nom + ".clp");
		effacer(f);
		effacer(new File(s.getDirFichier(), nom));
		menu(editeur, "Fichier", "Enregistrer sous...");
		choisir(f);
		attendre(() -> s.getSaved() && s.getPerformedSave() && s.getNom().equals(nom) && f.isFile());
		return f;
	}

	/** Deletes a file or a folder with all it holds, left by an earlier run. */
	public static void effacer(File f) {
		File[] l = f.listFiles();
		if (l != null)
			for (File x : l)
				effacer(x);
		f.delete();
	}

	/** Adds a descriptor (under the selected one, if any) with the Ajouter button and renames it. */
	private static int descripteur(soltaria.Creation.Descripteur.DescripteurGraphique dg, String nom) {
		soltaria.Creation.Structure s = (soltaria.Creation.Structure) champ(dg, "laStructure");
		java.util.Set<Integer> avant = new java.util.HashSet<Integer>();
		for (int i = 0; i < s.getAllDescripteur().size(); i++)
			avant.add(s.getIdDesAtAllDes(s.getAllDescripteur(), i));
		dg.ajouter();
		int id = -1;
		for (int i = 0; i < s.getAllDescripteur().size(); i++)
			if (!avant.contains(s.getIdDesAtAllDes(s.getAllDescripteur(), i)))
				id = s.getIdDesAtAllDes(s.getAllDescripteur(), i);
		soltaria.Creation.Descripteur.DescripteurPanel dp = dg.getDescripteurPanel();
		final int i = id;
		dp.setActiveTextFieldId(id);
		((javax.swing.JTextField) champ(trouver(dp, soltaria.Creation.Descripteur.CaseDescripteur.class, x -> x.getId() == i), "leTextField")).setText(nom);
		dp.resetActiveTextFieldId();
		return id;
	}

	/** Sets the type (1 Unique, 2 Multiple, mode Simple) and adds the answers, renamed. */
	private static int[] reponses(soltaria.Creation.Structure s, soltaria.Creation.Taxon.TaxonGraphique tg,
			soltaria.Creation.Descripteur.DescripteurPanel dp, soltaria.Creation.Reponse.ReponseGraphique rg, int des, int tax,
			int type, String... noms) {
		tg.setSelectionne(tax);
		dp.setSelectionne(des);
		type(rg, type);
		((javax.swing.JComboBox<?>) champ(rg, "comboMode")).setSelectedIndex(1);
		int[] ids = new int[noms.length];
		for (int i = 0; i < noms.length; i++) {
			((AbstractButton) champ(rg, "ajouter")).doClick();
			ids[i] = s.getIdAttributsAt(des, s.getNbAttributs(des) - 1);
			final int r = ids[i];
			rg.setActiveTextFieldId(r, des);
			for (soltaria.Creation.Reponse.CaseReponse c : dp.getListePanelReponse(des))
				if (c.getId() == r)
					((javax.swing.JTextField) champ(c, "leTextField")).setText(noms[i]);
			rg.resetActiveTextFieldId();
		}
		return ids;
	}

	private static void type(soltaria.Creation.Reponse.ReponseGraphique rg, int index) {
		((javax.swing.JComboBox<?>) champ(rg, "comboType")).setSelectedIndex(index);
	}

	/** Ticks the radio button or check box of each answer for the taxon. */
	private static void noter(soltaria.Creation.Taxon.TaxonGraphique tg, soltaria.Creation.Descripteur.DescripteurPanel dp, int des,
			int tax, int... reps) {
		tg.setSelectionne(tax);
		dp.setSelectionne(des);
		for (int r : reps)
			for (soltaria.Creation.Reponse.CaseReponse c : dp.getListePanelReponse(des))
				if (c.getId() == r)
					clic((AbstractButton) champ(c, (Integer) champ(c, "type") == 1 ? "leRadioBouton" : "leCheckBox"));
	}

	private static void clic(AbstractButton b) {
		b.doClick(0);
	}

	/** Types start and stop (when not null) and the range of the taxon, then "Ajouter la plage". */
	private static void plage(soltaria.Creation.Taxon.TaxonGraphique tg, soltaria.Creation.Descripteur.DescripteurPanel dp, int des,
			int tax, Integer start, Integer stop, int de, int a) {
		tg.setSelectionne(tax);
		dp.setSelectionne(des);
		soltaria.Creation.Reponse.CaseNumerique n = dp.getCaseNumerique(des);
		if (start != null)
			saisir((javax.swing.JTextField) champ(n, "leTextFieldStart"), start);
		if (stop != null)
			saisir((javax.swing.JTextField) champ(n, "leTextFieldStop"), stop);
		saisir((javax.swing.JTextField) champ(n, "leTextFieldDe"), de);
		saisir((javax.swing.JTextField) champ(n, "leTextFieldA"), a);
		((AbstractButton) champ(n, "leBoutonAddPlage")).doClick(0);
	}

	/** Types a number in a field and leaves it, as the focus moving away does. */
	private static void saisir(javax.swing.JTextField f, int v) {
		f.setText(String.valueOf(v));
		for (java.awt.event.FocusListener l : f.getFocusListeners())
			l.focusLost(new java.awt.event.FocusEvent(f, java.awt.event.FocusEvent.FOCUS_LOST));
	}

}
