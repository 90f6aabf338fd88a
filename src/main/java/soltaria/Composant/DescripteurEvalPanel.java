/*
 * Paints a rounded panel in one of three looks chosen by flags. The default look draws border and
 * fill both in General.colorPanelsVide. Hover puts a General.couleurBordureCase border around that
 * same fill, and selected puts that border around the selColor passed to the constructor. Each
 * setter sets exactly one flag and repaints, and paintComponent checks the flags in the order
 * default, hover, selected.
 */
package soltaria.Composant;

import soltaria.General;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class DescripteurEvalPanel extends JPanel
{

    private static final long serialVersionUID = 42L;
    private int outerRoundRectSize = 0;

    private Color selColor = null;

    /**
     * At most one of these is true once any setter has run; the constructor starts with def.
     */
    private boolean def = false;
    private boolean hov = false;
    private boolean sel = false;

    public DescripteurEvalPanel(int round, Color sel)
    {
        super();

        super.setBorder(null);

        outerRoundRectSize = round;
        selColor = sel;

        def = true;
        repaint();
    }

    public void setDefaultColor()
    {
        def = true;
        hov = false;
        sel = false;
        repaint();
    }

    public void setSelectedColor(boolean th)
    {
        def = false;
        hov = false;
        sel = true;
        repaint();
    }

    public void setHoverColor(boolean th)
    {
        def = false;
        hov = true;
        sel = false;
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
        // Hover is drawn only while sel is false; any other state where def is false falls through
        // to the selected look.
        if (def)
            paintDefColor(g2, dim.width, dim.height);
        else if (hov && (!sel))
            paintHovColor(g2, dim.width, dim.height);
        else
            paintSelColor(g2, dim.width, dim.height);
    }

    private void paintDefColor(Graphics2D g2d, int w, int h)
    {
        // Border and fill share one colour here, so the outline blends into the fill.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setPaint(General.colorPanelsVide);
        g2d.drawRoundRect(0, 0, w - 1, h - 1, outerRoundRectSize, outerRoundRectSize);
        g2d.setPaint(General.colorPanelsVide);
        // The fill is inset 1 pixel inside the border, with an arc 2 smaller so its corners follow
        // the border's curve.
        g2d.fillRoundRect(1, 1, w - 2, h - 2, outerRoundRectSize - 2, outerRoundRectSize - 2);
    }

    private void paintHovColor(Graphics2D g2d, int w, int h)
    {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setPaint(General.couleurBordureCase);
        g2d.drawRoundRect(0, 0, w - 1, h - 1, outerRoundRectSize, outerRoundRectSize);
        g2d.setPaint(General.colorPanelsVide);
        g2d.fillRoundRect(1, 1, w - 2, h - 2, outerRoundRectSize - 2, outerRoundRectSize - 2);
    }

    private void paintSelColor(Graphics2D g2d, int w, int h)
    {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setPaint(General.couleurBordureCase);
        g2d.drawRoundRect(0, 0, w - 1, h - 1, outerRoundRectSize, outerRoundRectSize);
        g2d.setPaint(selColor);
        // Same inset fill as the other looks, but in the colour given to the constructor.
        g2d.fillRoundRect(1, 1, w - 2, h - 2, outerRoundRectSize - 2, outerRoundRectSize - 2);
    }
}
