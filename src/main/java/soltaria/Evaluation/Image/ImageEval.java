/*
 * Paints one thumbnail cell. Depending on its state, it draws a fixed picture taken from its
 * CaseImage for the fast-build or failure states, a centred text message for the empty state, or
 * the first Thumb of the Thumbs entry chosen by currentThumbs in the vector handed over by
 * putAllTb. paintComponent checks the flags from setFastBuild, setFail and setVide in that order,
 * and nothing here clears them, so once set they win over any thumbnail. setCurrentThumbs changes
 * the index and repaints. All fitting and centring math goes through ImageDecodeur.getThumbProp
 * and getThumbPropCentre.
 */
package soltaria.Evaluation.Image;

import soltaria.Composant.ImageDecodeur;
import soltaria.Composant.Thumbs;
import soltaria.General;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ImageEval extends JPanel
{

  private static final long serialVersionUID = 42L;
  private ImageDecodeur unDecodeur = null;
  private CaseImage laCase = null;  
  /**
   * Index into AllThumbs; while it is negative or past the end, paintComponent draws only the
   * border.
   */
  private int currentThumbs = -1;
  /**
   * Elements are cast to Thumbs; a null element means the raw file is missing and is drawn as a
   * failure with a state-specific tooltip.
   */
  private Vector AllThumbs = null;
  private boolean fastBuild = false;
  private boolean fail = false;  
  private boolean vide = false;
  /**
   * Never added to the panel; used only to measure text width when performPasImage picks a font
   * size.
   */
  private JLabel taille = null;
  private Thumbs.Thumb currentUse = null;

  public ImageEval(CaseImage cas, int currentThumbs, int nbTh)
  {
    this.laCase = cas;
    this.currentThumbs = currentThumbs;    
    this.unDecodeur = new ImageDecodeur();
    this.taille = new JLabel();
    
    this.setBackground(General.colorPanelsVide);


    // Zero-minimum, unbounded gaps let the panel take whatever size its container gives it.
    GroupLayout unLayout = new javax.swing.GroupLayout(this);
    unLayout.setHorizontalGroup(
      unLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 0, Short.MAX_VALUE));

    unLayout.setVerticalGroup(
      unLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 0, Short.MAX_VALUE));

    this.setLayout(unLayout);

  }

  public void putAllTb(Vector vect)
  {
    this.AllThumbs = vect;
  }

  public void setFastBuild()
  {
    this.fastBuild = true;
  }

  public void setFail()
  {
    this.fail = true;
  }

  public void setVide()
  {
    this.vide = true;
  }


  public void paintComponent(Graphics g)
  {
    super.paintComponent(g); // Appelle le paintComponent de la mere.
    int w = this.getWidth();
    int h = this.getHeight();

    if ((w < 1) || (h < 1))
    {
      return;
    }


    g.setColor(General.colorPanelTitre);
    // With arcs of 0 this is a plain one-pixel border, which is why the drawing methods work in a
    // (w - 2) x (h - 2) area.
    g.drawRoundRect(0, 0, w - 1, h - 1, 0, 0);

    if (this.fastBuild)
    {
      this.performDefini(w, h, g, this.laCase.getFast());
      return;
    }

    if (this.fail)
    {
      this.performDefini(w, h, g, this.laCase.getFail());
      return;
    }

    if (this.vide)
    {
      this.performPasImage(w, h, g, this.laCase.getPasImage());
      return;
    }

    // Checked before elementAt so an unset vector or stale index leaves just the border instead of
    // throwing.
    if ((this.AllThumbs == null)|| (currentThumbs < 0) || (currentThumbs >= this.AllThumbs.size()))
    {
      return;
    }

    // Cleared on each paint so a failure message from an earlier index does not stay on a
    // thumbnail that now draws.
    this.setToolTipText(null);
    Thumbs ct = (Thumbs)this.AllThumbs.elementAt(this.currentThumbs);

    if (ct == null) // raw file miss
    {
     // States 1 to 4 each pick a tooltip; any other state leaves it null but still draws the
     // failure picture.
     int state = this.laCase.getCurrentStateTh(this.currentThumbs);
     if (state == 1) 
     {
       this.setToolTipText(laCase.getToolTipImageNonTransfer());
     }
     else
     if (state == 2) 
     {
       this.setToolTipText(laCase.getToolTipDossierImageMiss());
     }
     else
     if (state == 3) 
     {
       this.setToolTipText(laCase.getToolTipImageMiss());
     }
     else
     if (state == 4) 
     {
       this.setToolTipText(laCase.getToolTipImageDecodeur()); 
     }

     this.performDefini(w, h, g, this.laCase.getFail());
     return;
    }

    this.currentUse = ct.getThumbAt(0);

    if (this.currentUse == null)
    {
     this.setToolTipText(laCase.getToolTipImageDecodeur());
     this.performDefini(w, h, g, this.laCase.getFail());
	 return;
    }

     // The inner area is fitted against the thumb's own maximum size; when the fitted size exceeds
     // that maximum, the else branch draws at the maximum size, centred.
     ImageDecodeur.ThumbProp tp = this.unDecodeur.getThumbProp(new Dimension(w - 2, h - 2), currentUse.image,
                                                               new Dimension(currentUse.prop.maxWidth, currentUse.prop.maxHeigth));
    // Drawing uses a copy so the dispose at the end does not dispose the Graphics Swing passed in.
    g = g.create(0, 0, w, h);
    if ((tp.height <= tp.maxHeigth) && (tp.width <= tp.maxWidth))
    {
      g.drawImage(this.currentUse.image, tp.x, tp.y, tp.width, tp.height, null);


    }
    else
    {
      ImageDecodeur.ThumbProp tpCentre = this.unDecodeur.getThumbPropCentre(new Dimension(w - 2, h - 2),
        new Dimension(tp.maxWidth, tp.maxHeigth));
      g.drawImage(this.currentUse.image, tpCentre.x, tpCentre.y, tp.maxWidth, tp.maxHeigth, null);
    }

    g.dispose();   
  }

  /**
   * Draws a fixed picture with a 20-pixel margin on each side, and nothing when the inner area is
   * under 40 in either direction. Example: with w = h = 102 the inner area is 100 and the margin
   * box 60, so a 50x50 picture is drawn at its own size, centred, while a 90x30 picture is first
   * fitted into 60x60.
   */
  private void performDefini(int w, int h, Graphics g, Image image)
  {
    g = g.create(0, 0, w, h);

    int imW = image.getWidth(null);
    int imH = image.getHeight(null);
    if ((w - 2 >= 40) && (h - 2 >= 40))
    {
      if ((imW <= (w - 2) - 40) && (imH <= (h - 2) - 40))
      {
        ImageDecodeur.ThumbProp tpCentre = this.unDecodeur.getThumbPropCentre(new Dimension(w - 2, h - 2),
          new Dimension(imW, imH));
        g.drawImage(image, tpCentre.x, tpCentre.y, imW, imH, null);
      }
      else
      {
        ImageDecodeur.ThumbProp tpCentre = this.unDecodeur.getThumbProp(new Dimension((w - 2) - 40, (h - 2) - 40), image,
          new Dimension(imW, imH));
        // Centres the fitted size by rounding half the free space; for example, an inner width of
        // 100 and a fitted width of 60 give x = 20.
        int x = new Double(Math.floor(((new Double(w - 2))-tpCentre.width)/2.0+0.5)).intValue();
        int y = new Double(Math.floor(((new Double(h - 2))-tpCentre.height)/2.0+0.5)).intValue();
        g.drawImage(image, x, y, tpCentre.width, tpCentre.height, null);
      }
    }
    g.dispose();
  }

  /**
   * Draws a text centred in the cell, or nothing under a 40-pixel inner area.
   */
  private void performPasImage(int w, int h, Graphics g, String texte)
  {
    g = g.create(0, 0, w, h);
    if ((w - 2 >= 40) && (h - 2 >= 40))
    {
      int x, y;
      int i = 0;
      // plus grande taille de police (24 a 7) dont le texte tient dans la largeur
      for (i = 24; i >= 7; i--)
      {
        // Style 1 is bold. If no size from 24 down fits, the loop ends with the 7-point font still
        // set.
        this.taille.setFont(new Font("Tahoma", 1, i));
        this.taille.setText(texte);
        if (this.taille.getPreferredSize().width + 30 <= w)
        {
          break;
        }
      }

      g.setFont(this.taille.getFont());
      g.setColor(Color.BLACK);

      // Centres the text plus 30 pixels of padding, then shifts right by 15 so the text itself is
      // centred: w = 200 and width 100 give 35 + 15 = 50. The baseline sits at half the height.
      x = new Double(Math.floor(((w) - (30 + this.taille.getPreferredSize().width)) / 2.0 + 0.5)).intValue() + 15;
      y = new Double(Math.floor(h / 2.0 + 0.5)).intValue();
		 
		 g.drawString(texte, x, y);
    }
    g.dispose();
  }

  /**
   * No bounds check here; an out-of-range index is handled in paintComponent by drawing only the
   * border.
   */
  public void setCurrentThumbs(int index)
  {
    this.currentThumbs = index;
    this.repaint();
  }

  
}
