/*
 * Paints a button-like panel as two stacked vertical gradients inside a rounded border. It draws
 * whichever of three colour sets is current: default, hover or selected, all read from General at
 * construction. Callers switch states through setDefaultColor, setHoverColor and setSelectedColor.
 * setSelectedColor(true) instead starts a ThreadEffect that writes eleven in-between colour sets,
 * taken from General's hover-to-selected vectors, into currentColorSet and then settles on the
 * selected set. currentColorSet is shared between that thread and paintComponent, and
 * setDefaultColor works with the thread through its closeDef flag and a lock on this panel.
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

public class BoutonGradientPanel extends JPanel
{

    private static final long serialVersionUID = 42L;
    /**
     * Arc width and height of the outer border; inner fills use a slightly smaller arc so they sit
     * inside it.
     */
    private int outerRoundRectSize = 0;

    private ColorSet selectedColorSet = null;
    private ColorSet defaultColorSet = null;
    private ColorSet hoverColorSet = null;

    /**
     * Read by paintComponent and written both by the setters and by a running fade thread, hence
     * volatile.
     */
    private volatile ColorSet currentColorSet = null;
    private Color borderColor = null;

    /**
     * Frame colours for the hover-to-selected fade, one per frame index; each of these four
     * vectors must hold at least as many Color elements as the fade has frames (11), or elementAt
     * throws inside the thread.
     */
    private Vector topGradColorsHautHov2Sel = null;
    private Vector topGradColorsBasHov2Sel = null;
    private Vector bottomGradColorsHautHov2Sel = null;
    private Vector bottomGradColorsBasHov2Sel = null;

    /**
     * Latest fade thread started by setSelectedColor(true); it stays set after the thread ends, so
     * callers test isAlive rather than null.
     */
    private volatile ThreadEffect currentThread = null;

    public BoutonGradientPanel(Color bCol, int round, Color norm)
    {
        super();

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

        topGradColorsHautHov2Sel = General.getTopGradColorsHautHov2Sel();
        topGradColorsBasHov2Sel = General.getTopGradColorsBasHov2Sel();
        bottomGradColorsHautHov2Sel = General.getBottomGradColorsHautHov2Sel();
        bottomGradColorsBasHov2Sel = General.getBottomGradColorsBasHov2Sel();
        // No fade exists yet at this point, so this only installs the default set.
        setDefaultColor();
    }

    /**
     * Synchronized on the panel, like the end of ThreadEffect.run, so a finishing fade cannot
     * apply its final colours between the closeDef flag and this assignment. Flagging the thread
     * makes it stop after its current frame and, if it is still the latest fade, end on the
     * default set instead of the selected one.
     */
    public synchronized void setDefaultColor()
    {
        if (currentThread != null)
            currentThread.closeDef();

        currentColorSet = defaultColorSet;
        repaint();
    }

    /**
     * With th true the colours fade over 11 frames, about 440 ms at 40 ms each; a second call
     * during a running fade is ignored unless that fade was reset. With th false the change is immediate, but it is skipped
     * while a fade is still running.
     */
    public void setSelectedColor(boolean th)
    {
        if (th)
        {
            if (currentThread != null)
            {
                if (!currentThread.isAlive() || currentThread.closeDef)
                {
                    currentThread = new ThreadEffect(11, this);
                    currentThread.start();
                }
            }
            else
            {
                currentThread = new ThreadEffect(11, this);
                currentThread.start();
            }

        }
        else
        {
            if (currentThread != null)
            {
                if (!currentThread.isAlive())
                {
                    currentColorSet = selectedColorSet;
                    repaint();
                }
            }
            else
            {
                currentColorSet = selectedColorSet;
                repaint();
            }
        }
    }

    /**
     * Applies at once without touching a running fade, so that fade's next frame or final step
     * overwrites it.
     */
    public void setHoverColor()
    {
        currentColorSet = hoverColorSet;
        repaint();
    }

    /**
     * Focus requests on this panel are dropped.
     */
    @Override
    public void requestFocus()
    {
    }

    @Override
    public void paintComponent(Graphics g)
    {
        Dimension dim = this.getSize();
        Graphics2D g2 = (Graphics2D) g;
        paintDoubleGradient(g2, dim.width, dim.height);
    }

    private void paintDoubleGradient(Graphics2D g2d, int w, int h)
    {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Clamps the corner size to the inner height; the clamp applies to this paint only, so a
        // later taller paint uses the full value.
        int outerRoundRectSize = this.outerRoundRectSize;
        if (outerRoundRectSize > h - 2)
            outerRoundRectSize = h - 2;

        // plus is 1 when h is odd and gives the extra row to the lower half, so the two halves
        // fill every row from 1 to h-2; with h = 25 the top covers rows 1..11 and the bottom rows
        // 12..23.
        int plus = 0;

        if ((Math.ceil(h / 2.0) - Math.floor(h / 2.0)) != 0.0)
            plus = 1;

        // Runs from topGradColor1 at y = 1 to topGradColor2 at the middle row.
        GradientPaint GPTop = new GradientPaint(0, 1,
                currentColorSet.topGradColor1,
                0, ((h - 2) / 2),
                currentColorSet.topGradColor2, true);

        // Cyclic, so past its second point the colour reflects back: with h = 24 it reaches
        // bottomGradColor1 at y = 12, where the lower half starts, and returns to bottomGradColor2
        // at y = 22, that half's last row.
        GradientPaint GPBot = new GradientPaint(0, 2,
                currentColorSet.bottomGradColor2,
                0, ((h - 2) / 2) + 1,
                currentColorSet.bottomGradColor1, true);

        int round = outerRoundRectSize;

        // Inner corners use an arc 2 smaller than the border's; sizes of 2 or less are used
        // unchanged.
        if (outerRoundRectSize > 2)
        {
            round = outerRoundRectSize - 2;

            if (outerRoundRectSize == 0)
                round = 0;
        }

        g2d.setPaint(GPTop);
        g2d.fillRoundRect(1, 1, w - 2, (h - 2) / 2, round, round);

        // Squares off the lower corners of the top half so only the outer corners stay rounded;
        // with h = 24 and a corner size of 10 it fills rows 3..11 across the full width.
        if (round != 0)
            g2d.fillRect(1, outerRoundRectSize / 2 - 2, w - 2, ((h + 4) / 2) - (outerRoundRectSize / 2));

        g2d.setPaint(GPBot);
        g2d.fillRoundRect(1, ((h - 2) / 2) + 1, w - 2, ((h - 2) / 2) + plus, round, round);

        // Does the same for the upper corners of the bottom half, filling rows 12..20 in that
        // example.
        if (round != 0)
            g2d.fillRect(1, ((h - 2) / 2) + 1, w - 2, ((h + 4) / 2) - (outerRoundRectSize / 2));

        // The border goes on last so the fills never cover it.
        g2d.setPaint(borderColor);
        g2d.drawRoundRect(0, 0, w - 1, h - 1, outerRoundRectSize, outerRoundRectSize);
    }

    /**
     * Four colours for one state: the top half runs from topGradColor1 down to topGradColor2, the
     * bottom half from bottomGradColor1 down to bottomGradColor2.
     */
    private class ColorSet
    {

        private Color topGradColor1;
        private Color topGradColor2;
        private Color bottomGradColor1;
        private Color bottomGradColor2;

        public ColorSet()
        {
        }
    }

    // Animates the transition from the hover colours to the selected colours
    private class ThreadEffect extends Thread
    {

        /**
         * Number of frames, which is also the count of elements read from each vector.
         */
        private int boucle = 0;
        private ColorSet useSet = null;
        private BoutonGradientPanel moi = null;
        /**
         * Set by setDefaultColor; volatile because another thread writes it while this thread
         * polls it every frame.
         */
        private volatile boolean closeDef = false;

        public ThreadEffect(int b, BoutonGradientPanel m)
        {
            super();

            moi = m;

            boucle = b;

            useSet = new ColorSet();

            closeDef = false;
        }

        @Override
        public void run()
        {
            // Each frame publishes a new useSet object, so paint never reads colours from a frame
            // that is only half written.
            for (int i = 0; i <= boucle - 1; i++)
            {
                useSet = new ColorSet();
                useSet.topGradColor1 = (Color) topGradColorsHautHov2Sel.elementAt(i);
                useSet.topGradColor2 = (Color) topGradColorsBasHov2Sel.elementAt(i);
                useSet.bottomGradColor1 = (Color) bottomGradColorsHautHov2Sel.elementAt(i);
                useSet.bottomGradColor2 = (Color) bottomGradColorsBasHov2Sel.elementAt(i);

                currentColorSet = useSet;
                moi.repaint();

                // interrupt sets this thread's own flag, so the sleep that follows throws at once
                // and the loop ends without the 40 ms wait; moving i past boucle ensures the exit.
                if (closeDef)
                {
                    i = boucle + 1;
                    this.interrupt();
                }

                try
                {
                    // 40 ms per frame; an interrupt from elsewhere only shortens one frame's wait.
                    sleep(40);
                }
                catch (InterruptedException ex)
                {
                }
            }

            // The last frame is replaced by the final state: selected normally, default if
            // closeDef was asked for and no newer fade has replaced this one.
            synchronized (moi)
            {
                if (closeDef == false)
                {
                    currentColorSet = selectedColorSet;
                    moi.repaint();
                }
                else if (moi.currentThread == this)
                {
                    currentColorSet = defaultColorSet;
                    moi.repaint();
                }
            }

        }

        public void closeDef()
        {
            closeDef = true;
        }
    }
}
