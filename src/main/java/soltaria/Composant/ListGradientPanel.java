/*
 * Paints a list row either as a flat fill with a rectangular border or as a two-band gradient from
 * the default, hover or selected set. The normal field decides which: while it is non-null
 * paintComponent draws the flat colors. Each gradient setter clears it, so the gradient chosen by
 * currentColorSet is drawn. The constructor starts in the flat state, with General.colorPanelsVide
 * for both fill and border.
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

public class ListGradientPanel extends JPanel {

    private static final long serialVersionUID = 42L;

    private ColorSet    selectedColorSet   = null;
    private ColorSet    defaultColorSet    = null;
    private ColorSet    hoverColorSet      = null;
    private ColorSet    currentColorSet    = null;
    /**
     * borderColor draws the lines above and below the gradient; border is the outline color of the
     * flat look.
     */
    private Color       borderColor        = null;
    private Color       normal             = null;
    private Color       border             = null;

    private class ColorSet {
        private Color topGradColor1 = null;
        private Color topGradColor2 = null;
        private Color bottomGradColor1 = null;
        private Color bottomGradColor2 = null;

        public ColorSet() { }
    }

    public ListGradientPanel(Color bCol) {
        super.setBorder(null);

        this.borderColor = bCol;

        this.selectedColorSet = new ColorSet();
            this.selectedColorSet.topGradColor1 = General.topGradColorHautSel;
            this.selectedColorSet.topGradColor2 = General.topGradColorBasSel;
            this.selectedColorSet.bottomGradColor1 = General.bottomGradColorHautSel;
            this.selectedColorSet.bottomGradColor2 = General.bottomGradColorBasSel;

        this.defaultColorSet = new ColorSet();
            this.defaultColorSet.topGradColor1 = General.topGradColorHautDef;
            this.defaultColorSet.topGradColor2 = General.topGradColorBasDef;
            this.defaultColorSet.bottomGradColor1 = General.bottomGradColorHautDef;
            this.defaultColorSet.bottomGradColor2 = General.bottomGradColorBasDef;

        this.hoverColorSet = new ColorSet();
            this.hoverColorSet.topGradColor1 = General.topGradColorHautHov;
            this.hoverColorSet.topGradColor2 = General.topGradColorBasHov;
            this.hoverColorSet.bottomGradColor1 = General.bottomGradColorHautHov;
            this.hoverColorSet.bottomGradColor2 = General.bottomGradColorBasHov;

        this.setNormalColor(General.colorPanelsVide,General.colorPanelsVide);
    }

    public void setDefaultColor() {
        this.currentColorSet = this.defaultColorSet;
        this.normal=null;
        this.border=null;
        this.repaint();
    }

    public void setSelectedColor() {
        this.currentColorSet = this.selectedColorSet;
        this.normal=null;
        this.border=null;
        this.repaint();
    }

    public void setHoverColor() {
        this.currentColorSet = this.hoverColorSet;
        this.normal=null;
        this.border=null;
        this.repaint();
    }

    /**
     * Flat look: norm fills the inside and bord outlines the full bounds; currentColorSet is
     * cleared.
     */
    public void setNormalColor(Color norm,Color bord) {
        this.currentColorSet = null;
        this.normal=norm;
        this.border=bord;
        this.repaint();
    }


    /**
     * Calls to requestFocus() with no argument do nothing on this panel.
     */
    public void requestFocus() { }

    public void paintComponent(Graphics g) {
        Dimension dim = this.getSize();
        Graphics2D g2 = (Graphics2D) g;
        if (this.normal==null) {
            this.paintDoubleGradient(g2, dim.width, dim.height);
        } else {
            this.paintNormalColor(g2, dim.width, dim.height,this.normal,this.border);
        }
    }

    /**
     * h shrinks by 2 and w grows by 2 before use, so fills and lines span the original width. For
     * a height of 30, h=28: the top band covers rows 1..13, the bottom band covers rows 14..26,
     * and the lines sit at y=0 and y=27.
     */
    private void paintDoubleGradient(Graphics2D g2d, int w, int h) {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            h=h-2;
            w=w+2;
        int plus = 0;
        // plus is tested on the reduced h and adds the leftover row to the bottom band when that h
        // is odd.
        if (Math.ceil(h/2d)-Math.floor(h/2d) != 0) {
            plus = 1;
        }
        GradientPaint GPTop = null, GPBot = null;
            GPTop = new GradientPaint(0,1,this.currentColorSet.topGradColor1,0,(h-2)/2,this.currentColorSet.topGradColor2,true);
            GPBot = new GradientPaint(0,2,this.currentColorSet.bottomGradColor2,0,(h-2)/2+1,this.currentColorSet.bottomGradColor1,true);
        g2d.setPaint(GPTop);
            g2d.fillRect(0,1,w-2,(h-2)/2);
        g2d.setPaint(GPBot);
            g2d.fillRect(0,(h-2)/2+1,w-2,(h-2)/2+plus);
        g2d.setPaint(this.borderColor);
            g2d.drawLine(0,0,w-2,0);
            g2d.drawLine(0,h-1,w-2,h-1);
    }
    
    /**
     * The outline sits on the component's edge and the fill is inset one pixel on each side, so
     * the two never overlap.
     */
    private void paintNormalColor(Graphics2D g2d, int w, int h,Color n, Color b) {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setPaint(b);
            g2d.drawRect(0,0,w-1,h-1);
            g2d.setPaint(n);
            g2d.fillRect(1,1,w-2,h-2);
    }
}
