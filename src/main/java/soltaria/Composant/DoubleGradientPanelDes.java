/*
 * Paints a rounded panel in one of three looks: an empty fill in the default state, or a two-band
 * vertical gradient taken from the hover or selected color set. The public setters set the
 * sel/hov/def/dragged flags and the currentColorSet that paintComponent reads, then ask for a
 * repaint. A selection can instead be animated by a ThreadEffect worker. The worker steps through
 * the four hover-to-selected color vectors from General, writes each step into currentColorSet,
 * and at the end settles the flags and the set itself. The volatile fields carry these writes
 * between that worker and the painting thread.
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

public class DoubleGradientPanelDes extends JPanel {

    private static final long serialVersionUID = 42L;

    /**
     * Corner arc size passed to every round-rect call; only the constructor sets it.
     */
    private int             outerRoundRectSize = 0;
    private ColorSet        selectedColorSet   = null;
    private ColorSet        hoverColorSet      = null;
    /**
     * The set the gradient is painted from, null in the default state; written both by the setters
     * and by the animation worker.
     */
    private volatile ColorSet currentColorSet  = null;
    private Color           borderColor        = null;
    /**
     * When true the gradients start one pixel further right (see tourbillon in
     * paintDoubleGradient).
     */
    private volatile boolean dragged           = false;
    private volatile boolean sel               = false;
    private volatile boolean hov               = false;
    private volatile boolean def               = false;
    /**
     * When true paintComponent draws nothing at all.
     */
    private boolean         hide               = false;
    /**
     * Four parallel vectors of Color, one entry per animation step; the worker reads index useI of
     * each, so each must hold at least as many entries as the step count given to ThreadEffect (11
     * here).
     */
    private Vector          topGradColorsHautHov2Sel = null;
    private Vector          topGradColorsBasHov2Sel  = null;
    private Vector          bottomGradColorsHautHov2Sel = null;
    private Vector          bottomGradColorsBasHov2Sel = null;
    /**
     * The last animation worker started, or null before the first one; kept so isAlive can be
     * tested and the worker asked to stop.
     */
    private ThreadEffect    currentThread2Sel   = null;

    private class ColorSet {
        private Color topGradColor1 = null;
        private Color topGradColor2 = null;
        private Color bottomGradColor1 = null;
        private Color bottomGradColor2 = null;

        public ColorSet() { }
    }

    /**
     * bCol is the border color of the gradient look and round the corner arc size; the color sets
     * copy General's static color references as they are at construction, so later reassignment of
     * those fields does not reach an existing panel.
     */
    public DoubleGradientPanelDes(Color bCol, int round) {
        super.setBorder(null);
        // Not opaque, so the parent shows in the corners and wherever nothing is painted.
        this.setOpaque(false);

        this.borderColor = bCol;
        this.outerRoundRectSize = round;

        this.selectedColorSet = new ColorSet();
            this.selectedColorSet.topGradColor1 = General.topGradColorHautSel;
            this.selectedColorSet.topGradColor2 = General.topGradColorBasSel;
            this.selectedColorSet.bottomGradColor1 = General.bottomGradColorHautSel;
            this.selectedColorSet.bottomGradColor2 = General.bottomGradColorBasSel;

        this.hoverColorSet = new ColorSet();
            this.hoverColorSet.topGradColor1 = General.topGradColorHautHov;
            this.hoverColorSet.topGradColor2 = General.topGradColorBasHov;
            this.hoverColorSet.bottomGradColor1 = General.bottomGradColorHautHov;
            this.hoverColorSet.bottomGradColor2 = General.bottomGradColorBasHov;

        this.topGradColorsHautHov2Sel = General.getTopGradColorsHautHov2Sel();
        this.topGradColorsBasHov2Sel = General.getTopGradColorsBasHov2Sel();
        this.bottomGradColorsHautHov2Sel = General.getBottomGradColorsHautHov2Sel();
        this.bottomGradColorsBasHov2Sel = General.getBottomGradColorsBasHov2Sel();
        // Starts in the default state, so the first paint shows the empty fill.
        this.setDefaultColor();
    }

    /**
     * A worker that is still running sees the stop request after its current step, leaves its loop
     * and sets this same default state again, so its last repaint also shows the empty fill.
     */
    public void setDefaultColor() {
        if (this.currentThread2Sel != null) {
            this.currentThread2Sel.closeDef();
        }
        this.currentColorSet = null;
        this.sel = false;
        this.hov = false;
        this.def = true;
        this.dragged = false;
        this.repaint();
    }

    /**
     * With th true the change is animated: a new worker is started unless one is still alive. With
     * th false the selected set is applied at once only when no worker is alive; otherwise the
     * running worker applies it when it ends, since sel is now true.
     */
    public void setSelectedColor(boolean th) {
        this.sel = true;
        this.hov = false;
        this.def = false;
        this.dragged = false;
        if (th) {
            if (this.currentThread2Sel != null) {
                if (!this.currentThread2Sel.isAlive()) {
                    // A finished Thread cannot be started again, so a new worker is built for each
                    // animation.
                    this.currentThread2Sel = new ThreadEffect(11, this, ThreadEffect.UP);
                    this.currentThread2Sel.start();
                } else {
                    // A closing animation is asked to carry on and end on the selected set.
                    this.currentThread2Sel.closeDef = false;
                }
            } else {
                this.currentThread2Sel = new ThreadEffect(11, this, ThreadEffect.UP);
                this.currentThread2Sel.start();
            }
        } else {
            if (this.currentThread2Sel != null) {
                if (!this.currentThread2Sel.isAlive()) {
                    this.currentColorSet = this.selectedColorSet;
                    this.repaint();
                }
            } else {
                this.currentColorSet = this.selectedColorSet;
                this.repaint();
            }
        }
    }

    /**
     * Applied at once even while a worker runs; that worker keeps overwriting currentColorSet on
     * each step and, because hov is now true and sel false, ends on the hover set.
     */
    public void setHoverColor() {
        this.sel = false;
        this.hov = true;
        this.def = false;
        this.dragged = false;
        this.currentColorSet = this.hoverColorSet;
        this.repaint();
    }

    /**
     * Same as a non-animated selection plus the dragged flag, except that it repaints in every
     * case.
     */
    public void setDraggedColor() {
        this.sel = true;
        this.hov = false;
        this.def = false;
        this.dragged = true;
        if (this.currentThread2Sel != null) {
            if (!this.currentThread2Sel.isAlive()) {
                this.currentColorSet = this.selectedColorSet;
            }
        } else {
            this.currentColorSet = this.selectedColorSet;
        }
        this.repaint();
    }

    public void requestFocus() { }

    /**
     * sel is tested first, but only with a non-null set, and def wins over hov. Nothing is painted
     * when no branch matches, for example right after an animated selection starts, when sel is
     * true but the worker has not yet set currentColorSet.
     */
    public void paintComponent(Graphics g) {
        if (!this.hide) {
            Dimension dim = this.getSize();
            Graphics2D g2 = (Graphics2D) g;
            if (this.currentColorSet != null && this.sel) {
                this.paintDoubleGradient(g2, dim.width, dim.height);
            } else if (this.def) {
                this.paintDefColor(g2, dim.width, dim.height);
            } else if (this.currentColorSet != null && this.hov) {
                this.paintDoubleGradient(g2, dim.width, dim.height);
            }
        }
    }

    private void paintDoubleGradient(Graphics2D g2d, int w, int h) {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        int tourbillon = 0;
        // tourbillon shifts both gradient start points one pixel right in the dragged state.
        if (this.dragged) {
            tourbillon = 1;
        }
        // The corner radius is capped at h-2 for this paint only, so a later taller size gets
        // the configured radius back.
        int outerRoundRectSize = this.outerRoundRectSize;
        if (outerRoundRectSize > h-2) {
            outerRoundRectSize = h-2;
        }
        int plus = 0;
        // plus is 1 when h is odd and gives the leftover row to the bottom band. For h=25, the top
        // band covers rows 1..11 and the bottom band covers rows 12..23, leaving row 24 for the
        // border. For h=24, the bands cover rows 1..11 and 12..22.
        if (Math.ceil(h/2d)-Math.floor(h/2d) != 0) {
            plus = 1;
        }
        GradientPaint GPTop = null, GPBot = null;
        ColorSet set = this.currentColorSet;
            // Both paints are cyclic, so past their end points the colors repeat instead of
            // clamping.
            GPTop = new GradientPaint(tourbillon,1,set.topGradColor1,0,(h-2)/2,set.topGradColor2,true);
            GPBot = new GradientPaint(tourbillon,2,set.bottomGradColor2,0,(h-2)/2+1,set.bottomGradColor1,true);
        int round = outerRoundRectSize;
        // Once the border arc exceeds 3, the inner fills use an arc 3 smaller so they stay inside
        // the curved border; for example, a border arc of 10 gives a fill arc of 7.
        if (outerRoundRectSize > 3) {
            round = outerRoundRectSize-3;
            if (outerRoundRectSize == 0) {
                round = 0;
            }
        }
        g2d.setPaint(GPTop);
            g2d.fillRoundRect(1,1,w-2,(h-2)/2,round,round);
            if (round != 0) {
                // Squares off the top band's lower corners. For h=24 and arc 10, this rect starts
                // at y=3 with height 14-5=9, covering rows 3..11 down to the band's last row.
                g2d.fillRect(1,outerRoundRectSize/2-2,w-2,(h+4)/2-outerRoundRectSize/2);
            }
        g2d.setPaint(GPBot);
            g2d.fillRoundRect(1,(h-2)/2+1,w-2,(h-2)/2+plus,round,round);
            if (round != 0) {
                // Squares off the bottom band's upper corners. With the same numbers it covers
                // rows 12..20 and leaves the band's lower corners rounded.
                g2d.fillRect(1,(h-2)/2+1,w-2,(h+4)/2-outerRoundRectSize/2);
            }
        g2d.setPaint(this.borderColor);
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            g2d.drawRoundRect(0,0,w-1,h-1,outerRoundRectSize,outerRoundRectSize);
    }

    /**
     * The default look uses General.colorPanelsVide for both outline and fill, with antialiasing
     * on, and takes the arc from the field without the h-2 cap; the fill arc is 2 smaller than the
     * border's.
     */
    private void paintDefColor(Graphics2D g2d, int w, int h) {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setPaint(General.colorPanelsVide);
            g2d.drawRoundRect(0,0,w-1,h-1,outerRoundRectSize,outerRoundRectSize);
            g2d.setPaint(General.colorPanelsVide);
            g2d.fillRoundRect(1,1,w-2,h-2,outerRoundRectSize-2,outerRoundRectSize-2);
    }

    /**
     * No repaint is asked for here; the change shows on the next paint.
     */
    public void setHide(boolean h) {
        this.hide = h;
    }


    /**
     * Worker that runs boucle steps 40 ms apart, each time storing one step's colors in the outer
     * panel's currentColorSet and calling repaint, which Swing accepts from any thread. sens UP
     * walks the color vectors forward and DOWN walks them backward; end picks the state a DOWN run
     * settles in.
     */
    private class ThreadEffect extends Thread {
                private int               boucle        = 0;
                private ColorSet          useSet        = null;
                private DoubleGradientPanelDes moi      = null;
                private volatile boolean  closeDef      = false;
                private static final int  UP            = 1;
                private static final int  DOWN          = 2;
                private static final int  ENDDEF          = 1;
                private static final int  ENDHOV          = 2;
                private int               sens          = UP;
                private int               end           = ENDHOV;

        public ThreadEffect(int b, DoubleGradientPanelDes m, int s) {
            this.moi = m;
            this.boucle = b;
            this.useSet = new ColorSet();
            this.closeDef = false;
            this.sens = s;
        }

        public void run() {
            // For boucle=11, UP reads indices 0..10 and DOWN reads indices 10..0.
            for (int I=0; I<=boucle-1; I++) {
                int useI = I;
                if (sens == DOWN) {
                    useI = boucle-1-I;
                }
                this.useSet = new ColorSet();
                this.useSet.topGradColor1 = (Color) topGradColorsHautHov2Sel.elementAt(useI);
                this.useSet.topGradColor2 = (Color) topGradColorsBasHov2Sel.elementAt(useI);
                this.useSet.bottomGradColor1 = (Color) bottomGradColorsHautHov2Sel.elementAt(useI);
                this.useSet.bottomGradColor2 = (Color) bottomGradColorsBasHov2Sel.elementAt(useI);
                // A new useSet object is built on each step, so a repaint never sees fields taken
                // from two different steps.
                currentColorSet = this.useSet;
                moi.repaint();
                // On a stop request the index is pushed past the end and the thread interrupts
                // itself, so the sleep below throws at once and the loop ends without the 40 ms
                // wait.
                if (this.closeDef) {
                    I = boucle+1;
                    this.interrupt();
                }
                try {
                    this.sleep(40);
                } catch (InterruptedException e) { }
            }
            // A normal UP run ends on the selected or hover set, following the flags as they are
            // at that moment; if neither flag is set, currentColorSet keeps the last step's
            // colors.
            if (!this.closeDef) {
                if (sens == UP) {
                    if (sel) {
                        currentColorSet = selectedColorSet;
                    } else if (hov) {
                        currentColorSet = hoverColorSet;
                    }
                } else if (sens == DOWN) {
                    if (this.end == ENDHOV) {
                        sel = false;
                        hov = true;
                        def = false;
                        dragged = false;
                        currentColorSet = hoverColorSet;
                    } else if (this.end == ENDDEF) {
                        sel = false;
                        hov = false;
                        def = true;
                        dragged = false;
                        currentColorSet = null;
                    }
                }
                moi.repaint();
            } else {
                // A stopped run always settles in the default state.
                sel = false;
                hov = false;
                def = true;
                dragged = false;
                currentColorSet = null;
                moi.repaint();
            }
        }

        /**
         * Checked once per step, after that step's repaint.
         */
        public void closeDef() {
            this.closeDef = true;
        }
    }
}
