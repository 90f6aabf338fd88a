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

	/** Clicks the middle of a showing component with the real mouse, n times in a row (2 = double click). */
	public static void cliquerSouris(Component c, int n) {
		Rectangle r = edt(() -> new Rectangle(c.getLocationOnScreen(), c.getSize()));
		try {
			Robot robot = new Robot();
			robot.mouseMove(r.x + r.width / 2, r.y + r.height / 2);
			robot.delay(100);
			for (int i = 0; i < n; i++) {
				robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
				robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
				robot.delay(30);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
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
}
