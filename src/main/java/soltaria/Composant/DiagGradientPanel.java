/*
 * Paints a fixed two-half vertical gradient in General's default colours, with square corners and
 * a partial border. The top edge is always drawn, and so is the right edge; the left edge is drawn
 * only when the constructor's flag is false. No bottom border is drawn, and the colours never
 * change after construction.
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

public class DiagGradientPanel extends JPanel
{

    private static final long serialVersionUID = 42L;
    private ColorSet defaultColorSet = null;
    private Color borderColor = null;
    private boolean right = false;

    public DiagGradientPanel(Color bCol, boolean r)
    {
        super();

        super.setBorder(null);
        borderColor = bCol;
        right = r;

        defaultColorSet = new ColorSet();
        defaultColorSet.topGradColor1 = General.topGradColorHautDef;
        defaultColorSet.topGradColor2 = General.topGradColorBasDef;
        defaultColorSet.bottomGradColor1 = General.bottomGradColorHautDef;
        defaultColorSet.bottomGradColor2 = General.bottomGradColorBasDef;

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
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // 1 when h is odd; that row is added to the lower half.
        int plus = 0;

        if ((Math.ceil(h / 2.0) - Math.floor(h / 2.0)) != 0.0)
            plus = 1;

        GradientPaint GPTop = new GradientPaint(0, 1,
                defaultColorSet.topGradColor1,
                0, (((h - 2) / 2) + 1),
                defaultColorSet.topGradColor2,
                true);

        GradientPaint GPBot = new GradientPaint(0, 2,
                defaultColorSet.bottomGradColor2,
                0, (((h - 2) / 2) + 1 + plus),
                defaultColorSet.bottomGradColor1,
                true);

        g2d.setPaint(GPTop);
        // Fills rows 1 through (h-2)/2+1 and stops at column w-2, leaving column w-1 for the right
        // border line; with h = 24 this is rows 1..12.
        g2d.fillRect(0, 1, w - 1, ((h - 2) / 2) + 1);

        g2d.setPaint(GPBot);
        // Starts one row below the top half and covers down to the last row h-1, since no bottom
        // line is drawn; with h = 24 it starts at row 13.
        g2d.fillRect(0, ((h - 2) / 2) + 2, w - 1, ((h - 2) / 2) + plus + 1);

        g2d.setPaint(borderColor);
        // The top line stops at w-2; the vertical line drawn next supplies the corner pixel at
        // w-1.
        g2d.drawLine(0, 0, w - 2, 0);

        // With right set, the left side stays open; otherwise both sides get a line.
        if (right)
            g2d.drawLine(w - 1, 0, w - 1, h - 1);
        else
        {
            g2d.drawLine(w - 1, 0, w - 1, h - 1);
            g2d.drawLine(0, 0, 0, h - 1);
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
