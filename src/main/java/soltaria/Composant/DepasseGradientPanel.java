/*
 * Paints a static panel as two stacked vertical gradients inside a rounded border, with
 * antialiasing off. The three setters pick the default, hover or selected colour set from General,
 * and each applies at once. The constructor's two flags can flatten the left or right end. The
 * rounded corner area on that side is painted over with the gradients, and the top and bottom
 * border lines are extended straight to the edge, so that side shows no curve and no vertical
 * border.
 */
package soltaria.Composant;

import soltaria.General;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class DepasseGradientPanel extends JPanel
{

    private static final long serialVersionUID = 42L;
    /**
     * Arc size of the border; inner fills use 3 less when it is above 3.
     */
    private int outerRoundRectSize = 0;

    private ColorSet selectedColorSet = null;
    private ColorSet defaultColorSet = null;
    private ColorSet hoverColorSet = null;

    private ColorSet currentColorSet = null;
    private Color borderColor = null;

    /**
     * When true, the left or right end is drawn square and open instead of rounded.
     */
    private boolean closeGauche = false;
    private boolean closeDroite = false;

    public DepasseGradientPanel(Color bCol, int round, boolean cg, boolean cd)
    {
        super();

        super.setBorder(null);

        closeGauche = cg;
        closeDroite = cd;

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

        // Starts on the default set so that paint never meets a null colour set.
        setDefaultColor();
    }

    public void setDefaultColor()
    {
        currentColorSet = defaultColorSet;
        repaint();
    }

    public void setSelectedColor()
    {
        currentColorSet = selectedColorSet;
        repaint();
    }

    public void setHoverColor()
    {
        currentColorSet = hoverColorSet;
        repaint();
    }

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
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

        // Clamps the corner size for this paint only, as in BoutonGradientPanel.
        int outerRoundRectSize = this.outerRoundRectSize;
        if (outerRoundRectSize > h - 2)
            outerRoundRectSize = h - 2;

        // 1 when h is odd; the extra row goes to the lower half so rows 1..h-2 are all filled, as
        // in BoutonGradientPanel.
        int plus = 0;

        if ((Math.ceil(h / 2.0) - Math.floor(h / 2.0)) != 0.0)
            plus = 1;

        GradientPaint GPTop = new GradientPaint(0, 1,
                currentColorSet.topGradColor1,
                0, ((h - 2) / 2),
                currentColorSet.topGradColor2, true);

        GradientPaint GPBot = new GradientPaint(0, 2,
                currentColorSet.bottomGradColor2,
                0, ((h - 2) / 2) + 1,
                currentColorSet.bottomGradColor1, true);

        int round = outerRoundRectSize;

        // Inner fills use an arc 3 smaller than the border's, for example 7 for a corner size of
        // 10; sizes of 3 or less are used unchanged.
        if (outerRoundRectSize > 3)
        {
            round = outerRoundRectSize - 3;

            if (outerRoundRectSize == 0)
                round = 0;
        }

        g2d.setPaint(GPTop);
        g2d.fillRoundRect(1, 1, w - 2, (h - 2) / 2, round, round);

        // Squares the lower corners of the top half, and the next patch the upper corners of the
        // bottom half, leaving only the outer corners rounded.
        if (round != 0)
            g2d.fillRect(1, outerRoundRectSize / 2 - 2, w - 2, ((h + 4) / 2) - (outerRoundRectSize / 2));

        g2d.setPaint(GPBot);
        g2d.fillRoundRect(1, ((h - 2) / 2) + 1, w - 2, ((h - 2) / 2) + plus, round, round);

        if (round != 0)
            g2d.fillRect(1, ((h - 2) / 2) + 1, w - 2, ((h + 4) / 2) - (outerRoundRectSize / 2));

        g2d.setPaint(borderColor);

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g2d.drawRoundRect(0, 0, w - 1, h - 1, outerRoundRectSize, outerRoundRectSize);

        // Covers columns 0..round-1, including the left border line, with the same gradients, then
        // redraws only the top and bottom border across that strip; with round = 7 the first 7
        // columns end flat.
        if (closeGauche)
        {
            g2d.setPaint(GPTop);
            g2d.fillRect(0, 1, round, (h - 2) / 2);

            g2d.setPaint(GPBot);
            g2d.fillRect(0, ((h - 2) / 2) + 1, round, ((h - 2) / 2) + plus);

            g2d.setPaint(borderColor);
            g2d.drawLine(0, 0, round, 0);
            g2d.drawLine(0, h - 1, round, h - 1);
        }

        // Mirror of the left case, starting at column w-1-round; the fill width of w-1 runs past
        // the panel's right edge, so the strip covers the right border column too.
        if (closeDroite)
        {
            g2d.setPaint(GPTop);
            g2d.fillRect(w - 1 - round, 1, w - 1, (h - 2) / 2);

            g2d.setPaint(GPBot);
            g2d.fillRect(w - 1 - round, ((h - 2) / 2) + 1, w - 1, ((h - 2) / 2) + plus);

            g2d.setPaint(borderColor);
            g2d.drawLine(w - 1 - round, 0, w - 1, 0);
            g2d.drawLine(w - 1 - round, h - 1, w - 1, h - 1);
        }
    }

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
}
