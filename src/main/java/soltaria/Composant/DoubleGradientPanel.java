/*
 * Paints a panel as a rounded rectangle split into a top and a bottom vertical gradient, or as one
 * flat colour with a border, depending on which setter ran last. Six fixed ColorSets are built
 * from General at construction: default, selected, hover, diag, diag-hover and diag-selected.
 * Setters called with true start a ThreadEffect instead of switching at once. Each effect steps
 * through precomputed colour lists every 40 ms, swapping in a new currentColorSet and repainting.
 * The painter and the effect threads share only currentColorSet, so a setter called while an
 * effect of the same kind is alive usually leaves the colours to that effect.
 */
package soltaria.Composant;

import soltaria.General;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JPanel;

public class DoubleGradientPanel extends JPanel {
	private static final long serialVersionUID = 42L;
	/**
	 * Arc diameter used for the border corners; paintDoubleGradient clamps it to h - 2 for each
	 * paint.
	 */
	private int outerRoundRectSize = 0;
	private ColorSet diagColorSet = null;
	private ColorSet selectedColorSet = null;
	private ColorSet defaultColorSet = null;
	private ColorSet hoverColorSet = null;
	private ColorSet diagColorSetHov = null;
	private ColorSet diagColorSetSel = null;
	/**
	 * Written both by the setters and by effect threads, so it is volatile. It is null while a
	 * flat colour is shown (normal != null), and paintDoubleGradient needs it non-null.
	 */
	private volatile ColorSet currentColorSet = null;
	private Color borderColor = null;
	private boolean dragged = false;
	/**
	 * When non-null, paintComponent draws the flat colour with border instead of the gradients;
	 * every gradient setter resets it to null.
	 */
	private Color normal = null;
	private Color border = null;
	private boolean hide = false;

	/**
	 * Per-step colour lists read by the select (UP) and hover (DOWN) effects, indexed 0..boucle-1.
	 */
	private Vector<Color> topGradColorsHautHov2Sel = null;
	private Vector<Color> topGradColorsBasHov2Sel = null;
	private Vector<Color> bottomGradColorsHautHov2Sel = null;
	private Vector<Color> bottomGradColorsBasHov2Sel = null;

	/**
	 * Per-step colour lists read only by DIAG effects.
	 */
	private Vector<Color> topGradColorsHautHov2Diag = null;
	private Vector<Color> topGradColorsBasHov2Diag = null;
	private Vector<Color> bottomGradColorsHautHov2Diag = null;
	private Vector<Color> bottomGradColorsBasHov2Diag = null;

	/**
	 * One slot per effect kind. Each setter tests only the slots it checks, so an effect in
	 * another slot keeps running and may overwrite the colours when it finishes.
	 */
	private volatile ThreadEffect currentThread2Sel = null;
	private ThreadEffect currentThread2Hov = null;
	private ThreadEffect currentThread2Drag = null;

	public DoubleGradientPanel(Color bCol, int round, Color norm) {
		super.setBorder(null);
		borderColor = bCol;
		outerRoundRectSize = round;
		selectedColorSet = new ColorSet();
		selectedColorSet.topGradColor1 = General.topGradColorHautSel;
		selectedColorSet.topGradColor2 = General.topGradColorBasSel;
		selectedColorSet.bottomGradColor1 = General.bottomGradColorHautSel;
		selectedColorSet.bottomGradColor2 = General.bottomGradColorBasSel;

		defaultColorSet = new ColorSet();
		defaultColorSet.topGradColor1 = General.topGradColorHautDef;
		defaultColorSet.topGradColor2 = General.topGradColorBasDef;
		defaultColorSet.bottomGradColor1 = General.bottomGradColorHautDef;
		defaultColorSet.bottomGradColor2 = General.bottomGradColorBasDef;

		hoverColorSet = new ColorSet();
		hoverColorSet.topGradColor1 = General.topGradColorHautHov;
		hoverColorSet.topGradColor2 = General.topGradColorBasHov;
		hoverColorSet.bottomGradColor1 = General.bottomGradColorHautHov;
		hoverColorSet.bottomGradColor2 = General.bottomGradColorBasHov;

		diagColorSet = new ColorSet();
		diagColorSet.topGradColor1 = General.topGradColorHautDiag;
		diagColorSet.topGradColor2 = General.topGradColorBasDiag;
		diagColorSet.bottomGradColor1 = General.bottomGradColorHautDiag;
		diagColorSet.bottomGradColor2 = General.bottomGradColorBasDiag;

		diagColorSetHov = new ColorSet();
		diagColorSetHov.topGradColor1 = General.topGradColorHautDiagHov;
		diagColorSetHov.topGradColor2 = General.topGradColorBasDiagHov;
		diagColorSetHov.bottomGradColor1 = General.bottomGradColorHautDiagHov;
		diagColorSetHov.bottomGradColor2 = General.bottomGradColorBasDiagHov;

		diagColorSetSel = new ColorSet();
		diagColorSetSel.topGradColor1 = General.topGradColorHautDiagSel;
		diagColorSetSel.topGradColor2 = General.topGradColorBasDiagSel;
		diagColorSetSel.bottomGradColor1 = General.bottomGradColorHautDiagSel;
		diagColorSetSel.bottomGradColor2 = General.bottomGradColorBasDiagSel;

		topGradColorsHautHov2Sel = General.getTopGradColorsHautHov2Sel();
		topGradColorsBasHov2Sel = General.getTopGradColorsBasHov2Sel();
		bottomGradColorsHautHov2Sel = General.getBottomGradColorsHautHov2Sel();
		bottomGradColorsBasHov2Sel = General.getBottomGradColorsBasHov2Sel();

		topGradColorsHautHov2Diag = General.getTopGradColorsHautHov2Diag();
		topGradColorsBasHov2Diag = General.getTopGradColorsBasHov2Diag();
		bottomGradColorsHautHov2Diag = General.getBottomGradColorsHautHov2Diag();
		bottomGradColorsBasHov2Diag = General.getBottomGradColorsBasHov2Diag();

		// A null norm gives the default gradient; otherwise the panel starts as a flat colour with
		// bCol as its border.
		if (norm == null) {
			currentColorSet = defaultColorSet;
			setDefaultColor();
		} else {
			setNormalColor(norm, borderColor);
		}
	}

	/**
	 * Cancels any select effect, which then ends on the default set. It switches to default at
	 * once unless a hover effect is still alive; that effect then decides the final colours
	 * through its end value.
	 */
	public void setDefaultColor() {
		if (currentThread2Sel != null) {
			currentThread2Sel.closeDef();
			currentColorSet = defaultColorSet;
		}
		if (currentThread2Hov != null) {
			if (!currentThread2Hov.isAlive()) {
				currentColorSet = defaultColorSet;
			}
		} else {
			currentColorSet = defaultColorSet;
		}

		dragged = false;
		normal = null;
		border = null;
		repaint();
	}

	/**
	 * With th true the change is animated by an UP effect through the Hov2Sel lists. The effect
	 * keeps its last step's colours at the end, since no setEnd method targets the select slot.
	 * With th false the selected set is applied at once, but only if the relevant effect is not
	 * alive.
	 */
	public void setSelectedColor(boolean th) {

		dragged = false;
		normal = null;
		border = null;
		if (th) {
			if (currentThread2Sel != null) {
				if (!currentThread2Sel.isAlive() || currentThread2Sel.closeDef) {
					// A new effect starts only when none is running or the running one was
					// cancelled, so repeated calls during an animation do not stack threads.
					currentThread2Sel = new ThreadEffect(11, this, ThreadEffect.UP);
					currentThread2Sel.start();
				}
			} else {
				currentThread2Sel = new ThreadEffect(11, this, ThreadEffect.UP);
				currentThread2Sel.start();
			}
		} else {
			// A select effect, even a finished one, takes precedence, so a running hover effect is
			// then not checked.
			if (currentThread2Sel != null) {
				if (!currentThread2Sel.isAlive()) {
					currentColorSet = selectedColorSet;
					repaint();
				}
			} else if (currentThread2Hov != null) {
				if (!currentThread2Hov.isAlive()) {
					currentColorSet = selectedColorSet;
					repaint();
				}
			} else {
				currentColorSet = selectedColorSet;
				repaint();
			}
		}

	}

	/**
	 * Skipped while a select effect is alive, so that effect is not overwritten mid-run.
	 */
	public void setDiagColor() {

		dragged = false;
		normal = null;
		border = null;

		if (currentThread2Sel != null) {
			if (!currentThread2Sel.isAlive()) {
				currentColorSet = diagColorSet;
				repaint();
			}
		} else {
			currentColorSet = diagColorSet;
			repaint();
		}
	}

	/**
	 * With th true it starts a DIAG effect in the drag slot. Unlike the select case, a cancelled
	 * but still-alive effect blocks a restart. The final set depends on setEndDiag or
	 * setEndDiagHov.
	 */
	public void setDiagColorHov(boolean th) {

		dragged = false;
		normal = null;
		border = null;

		if (th) {

			if (currentThread2Drag != null) {
				if (!currentThread2Drag.isAlive()) {
					currentThread2Drag = new ThreadEffect(11, this, ThreadEffect.DIAG);
					currentThread2Drag.start();
				}
			} else {
				currentThread2Drag = new ThreadEffect(11, this, ThreadEffect.DIAG);
				currentThread2Drag.start();
			}
		} else {
			// Only the first non-null slot, select before drag, is checked. If a finished select
			// effect exists, a live drag effect does not block the change.
			if (currentThread2Sel != null) {
				if (!currentThread2Sel.isAlive()) {
					currentColorSet = diagColorSetHov;
					repaint();
				}
			} else if (currentThread2Drag != null) {
				if (!currentThread2Drag.isAlive()) {
					currentColorSet = diagColorSetHov;
					repaint();
				}
			} else {
				currentColorSet = diagColorSetHov;
				repaint();
			}
		}

	}

	/**
	 * Same flow as setDiagColorHov; only the set applied without animation differs.
	 */
	public void setDiagColorSel(boolean th) {

		dragged = false;
		normal = null;
		border = null;

		if (th) {
			if (currentThread2Drag != null) {
				if (!currentThread2Drag.isAlive()) {
					currentThread2Drag = new ThreadEffect(11, this, ThreadEffect.DIAG);
					currentThread2Drag.start();
				}
			} else {
				currentThread2Drag = new ThreadEffect(11, this, ThreadEffect.DIAG);
				currentThread2Drag.start();
			}

		} else {
			if (currentThread2Sel != null) {
				if (!currentThread2Sel.isAlive()) {
					currentColorSet = diagColorSetSel;
					repaint();
				}
			} else if (currentThread2Drag != null) {
				if (!currentThread2Drag.isAlive()) {
					currentColorSet = diagColorSetSel;
					repaint();
				}
			} else {
				currentColorSet = diagColorSetSel;
				repaint();
			}
		}

	}

	/**
	 * With th true it starts a DOWN effect, which walks the Hov2Sel lists backwards and by default
	 * ends on hoverColorSet. setEndDef can make it end on the default set instead.
	 */
	public void setHoverColor(boolean th) {

		dragged = false;
		normal = null;
		border = null;

		if (th) {
			if (currentThread2Hov != null) {
				if (!currentThread2Hov.isAlive()) {
					currentThread2Hov = new ThreadEffect(11, this, ThreadEffect.DOWN);
					currentThread2Hov.start();
				}
			} else {
				currentThread2Hov = new ThreadEffect(11, this, ThreadEffect.DOWN);
				currentThread2Hov.start();

			}
		} else {
			if (currentThread2Hov != null) {
				if (!currentThread2Hov.isAlive()) {
					currentColorSet = hoverColorSet;
					repaint();
				}
			} else {
				currentColorSet = hoverColorSet;
				repaint();
			}
		}
	}

	/**
	 * Keeps the current gradient but sets dragged, which shifts the gradient start by one pixel.
	 * It falls back to the default set after setNormalColor has cleared currentColorSet, because
	 * painting needs a set.
	 */
	public void setDraggedColor() {
		if (currentThread2Sel != null) {
			if (!currentThread2Sel.isAlive()) {
				currentColorSet = selectedColorSet;
			}
		}
		if (currentColorSet == null) {
			currentColorSet = defaultColorSet;
		}
		dragged = true;
		normal = null;
		border = null;
		repaint();
	}

	/**
	 * Clearing currentColorSet pairs with a non-null normal so that paintComponent takes the flat
	 * branch.
	 */
	public void setNormalColor(Color norm, Color bord) {
		currentColorSet = null;
		dragged = false;
		normal = norm;
		border = bord;
		repaint();
	}

	/**
	 * Focus requests made through this method are ignored.
	 */
	@Override
	public void requestFocus() {
	};

	@Override
	public void paintComponent(Graphics g) {
		// With hide set, nothing is painted, not even the background.
		if (!hide) {
			Dimension dim = getSize();
			Graphics2D g2 = (Graphics2D) g;

			if (normal == null) {
				paintDoubleGradient(g2, dim.width, dim.height);
			} else {
				paintNormalColor(g2, dim.width, dim.height, normal, border);
			}
		}
	}

	private void paintDoubleGradient(Graphics2D g2d, int w, int h) {

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		int tourbillon = 0;
		// A start x of 1 instead of 0 slants the gradient vectors slightly while dragged.
		if (dragged) {
			tourbillon = 1;
		}

		// Shrinks the corner size to fit the current height, for this paint only.
		int outerRoundRectSize = this.outerRoundRectSize;
		if (outerRoundRectSize > h - 2) {
			outerRoundRectSize = h - 2;
		}
		// dessin du rect normal
		int plus = 0;
		// plus is 1 only for odd heights. With h = 21, ceil(10.5) - floor(10.5) = 1, so the bottom
		// half gets the extra row that integer division drops.
		if (Math.ceil(h / 2.) - Math.floor(h / 2.) != 0) {
			plus = 1;
		}

		// Reads the volatile field once, so an effect thread swapping sets mid-paint cannot mix
		// colours from two sets.
		ColorSet set = currentColorSet;
		GradientPaint GPTop = new GradientPaint(tourbillon, 1, set.topGradColor1, 0, ((h - 2) / 2), set.topGradColor2, true);
		// The gradient runs from y = 2 to (h-2)/2 + 1 and is cyclic. With h = 21 it spans y 2..10,
		// so the bottom half (y 10..19) starts at bottomGradColor1 and returns toward
		// bottomGradColor2 near y 18.
		GradientPaint GPBot = new GradientPaint(tourbillon, 2, set.bottomGradColor2, 0, (((h - 2) / 2) + 1), set.bottomGradColor1, true);

		int round = outerRoundRectSize;
		// The fill arc is smaller than the border arc so the fill stays inside the border. For
		// example, 10 becomes 7; sizes up to 3 are used unchanged.
		if (outerRoundRectSize > 3) {
			round = outerRoundRectSize - 3;
			if (outerRoundRectSize == 0) {
				round = 0;
			}
		}

		g2d.setPaint(GPTop);
		g2d.fillRoundRect(1, 1, w - 2, (h - 2) / 2, round, round);
		// Squares off the corners where the two halves meet, so only the outer corners look round.
		// With h = 21 and size 10, this fills rows 3..9, the lower part of the top half (rows
		// 1..9). The matching fill below covers rows 10..16 and leaves the bottom corners round.
		if (round != 0) {
			g2d.fillRect(1, (outerRoundRectSize / 2) - 2, w - 2, (((h + 4)) / 2) - (outerRoundRectSize / 2));
		}
		g2d.setPaint(GPBot);
		g2d.fillRoundRect(1, ((h - 2) / 2) + 1, w - 2, ((h - 2) / 2) + plus, round, round);
		if (round != 0) {
			g2d.fillRect(1, ((h - 2) / 2) + 1, w - 2, (((h + 4)) / 2) - (outerRoundRectSize / 2));
		}

		g2d.setPaint(borderColor);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		g2d.drawRoundRect(0, 0, w - 1, h - 1, outerRoundRectSize, outerRoundRectSize);

	}

	/**
	 * The border is drawn first, then the fill is inset by one pixel with an arc 2 smaller, so the
	 * fill sits inside the outline.
	 */
	private void paintNormalColor(Graphics2D g2d, int w, int h, Color n, Color b) {

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setPaint(b);
		g2d.drawRoundRect(0, 0, w - 1, h - 1, outerRoundRectSize, outerRoundRectSize);
		g2d.setPaint(n);
		g2d.fillRoundRect(1, 1, w - 2, h - 2, outerRoundRectSize - 2, outerRoundRectSize - 2);

	}

	/**
	 * Does not repaint; the change shows at the next paint.
	 */
	public void setHide(boolean h) {
		hide = h;
	}

	/**
	 * The four colours of one two-gradient look: colour 1 is the upper end of each half and colour
	 * 2 the lower end.
	 */
	private class ColorSet {
		private Color topGradColor1 = null;
		private Color topGradColor2 = null;
		private Color bottomGradColor1 = null;
		private Color bottomGradColor2 = null;

		public ColorSet() {
		}
	}

	/**
	 * A background animation that runs boucle steps 40 ms apart. For example, 11 steps take about
	 * 440 ms. At each step it writes the outer panel's currentColorSet, then applies a final set
	 * chosen by sens and end.
	 */
	private class ThreadEffect extends Thread {
		private int boucle = 0;
		private ColorSet useSet = null;
		private DoubleGradientPanel moi = null;
		private volatile boolean closeDef = false;
		private static final int UP = 1;
		private static final int DOWN = 2;
		private static final int DIAG = 3;

		private static final int ENDDEF = 1;
		private static final int ENDHOV = 2;
		private static final int ENDDIAG = 3;
		private static final int ENDDIAGHOV = 4;

		/**
		 * sens picks the list and its direction; end picks the final set, and only the setEnd
		 * methods change it.
		 */
		private int sens = UP;
		private int end = ENDHOV;

		public ThreadEffect(int b, DoubleGradientPanel m, int s) {
			moi = m;
			boucle = b;
			useSet = new ColorSet();
			closeDef = false;
			sens = s;
		}

		@Override
		public void run() {
			int useI = 0;
			boolean drag = false;
			// Each step fills a fresh useSet and sets currentColorSet to it, so paints
			// during the run read whatever step was last written. DOWN walks the lists backwards,
			// from index boucle-1 to 0, which needs every list to hold at least boucle entries.
			for (int I = 0; I <= boucle - 1; I++) {
				useI = I;
				useSet = new ColorSet();
				if (sens == DIAG) {
					drag = true;
				} else if (sens == DOWN) {
					useI = boucle - 1 - I;
				}
				if (drag) {
					useSet.topGradColor1 = topGradColorsHautHov2Diag.elementAt(useI);
					useSet.topGradColor2 = topGradColorsBasHov2Diag.elementAt(useI);
					useSet.bottomGradColor1 = bottomGradColorsHautHov2Diag.elementAt(useI);
					useSet.bottomGradColor2 = bottomGradColorsBasHov2Diag.elementAt(useI);
				} else {
					useSet.topGradColor1 = topGradColorsHautHov2Sel.elementAt(useI);
					useSet.topGradColor2 = topGradColorsBasHov2Sel.elementAt(useI);
					useSet.bottomGradColor1 = bottomGradColorsHautHov2Sel.elementAt(useI);
					useSet.bottomGradColor2 = bottomGradColorsBasHov2Sel.elementAt(useI);
				}

				currentColorSet = useSet;
				moi.repaint();
				if (closeDef) {
					I = boucle + 1;
					interrupt();
				}
				try {
					sleep(40);
				} catch (InterruptedException ex) {
				}
			}

			// A DOWN effect always lands on a fixed set. Other effects change set only for ENDDIAG
			// or ENDDIAGHOV; otherwise the last step's colours stay.
			if (!closeDef) {
				if (sens == DOWN) {
					if (end == ENDHOV) {
						currentColorSet = hoverColorSet;
					} else if (end == ENDDEF) {
						currentColorSet = defaultColorSet;
					} else if (end == ENDDIAG) {
						currentColorSet = diagColorSet;
					} else if (end == ENDDIAGHOV) {
						currentColorSet = diagColorSetHov;
					}
				} else {
					if (end == ENDDIAG) {
						currentColorSet = diagColorSet;
					} else if (end == ENDDIAGHOV) {
						currentColorSet = diagColorSetHov;
					}
				}
				moi.repaint();
			} else {
				// A closed effect settles on the default set, whatever end was chosen, unless a newer
				// select effect replaced it.
				if (moi.currentThread2Sel == this) {
					currentColorSet = defaultColorSet;
					moi.repaint();
				}
			}
		}

		public void closeDef() {
			closeDef = true;
		}
	}

	/**
	 * Retargets only a hover effect. It has an effect only if set before that effect reaches its
	 * final check.
	 */
	public void setEndDef() {
		if (currentThread2Hov != null) {
			currentThread2Hov.end = ThreadEffect.ENDDEF;
		}
	}

	public void setEndHov() {
		if (currentThread2Hov != null) {
			currentThread2Hov.end = ThreadEffect.ENDHOV;
		}
	}

	/**
	 * Retargets only the drag-slot effect, which accepts only the two diag end values.
	 */
	public void setEndDiag() {
		if (currentThread2Drag != null) {
			currentThread2Drag.end = ThreadEffect.ENDDIAG;
		}
	}

	public void setEndDiagHov() {
		if (currentThread2Drag != null) {
			currentThread2Drag.end = ThreadEffect.ENDDIAGHOV;
		}
	}
}
