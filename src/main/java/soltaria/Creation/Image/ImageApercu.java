package soltaria.Creation.Image;

import soltaria.Composant.ImageDecodeur;
import soltaria.General;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

/**
 * Preview box of the image management dialog: the thumbnail of the selected image, fitted to the
 * box but never drawn larger than the original image. Without an image only the border is drawn.
 */
public class ImageApercu extends JPanel
{

  private static final long serialVersionUID = 42L;
  private ImageDecodeur unDecodeur = null;
  private BufferedImage currentImage = null;
  private ImageDecodeur.ThumbProp currentProp = null;

  public ImageApercu(BufferedImage im)
  {
    this.currentImage = im;
    this.unDecodeur = new ImageDecodeur();

    this.setBackground(General.colorPanelsVide);

    GroupLayout unLayout = new javax.swing.GroupLayout(this);
    unLayout.setHorizontalGroup(
      unLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 0, Short.MAX_VALUE));

    unLayout.setVerticalGroup(
      unLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 0, Short.MAX_VALUE));

    this.setLayout(unLayout);
  }

  /**
   * prop gives the original size of the image (maxWidth, maxHeigth); (null, null) empties the box.
   */
  public void setImage(BufferedImage im, ImageDecodeur.ThumbProp prop)
  {
    this.currentImage = im;
    this.currentProp = prop;
    this.repaint();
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
    g.drawRoundRect(0, 0, w - 1, h - 1, 0, 0);

    if ((this.currentImage == null) || (this.currentProp == null))
    {
      return;
    }

    ImageDecodeur.ThumbProp tp = this.unDecodeur.getThumbProp(new Dimension(w - 2, h - 2), this.currentImage,
                                                              new Dimension(this.currentProp.maxWidth, this.currentProp.maxHeigth));
    g = g.create(0, 0, w, h);
    // An image smaller than the box is drawn at its original size and centred rather than
    // enlarged.
    if ((tp.height <= tp.maxHeigth) && (tp.width <= tp.maxWidth))
    {
      g.drawImage(this.currentImage, tp.x, tp.y, tp.width, tp.height, null);
    }
    else
    {
      ImageDecodeur.ThumbProp tpCentre = this.unDecodeur.getThumbPropCentre(new Dimension(w - 2, h - 2),
        new Dimension(tp.maxWidth, tp.maxHeigth));
      g.drawImage(this.currentImage, tpCentre.x, tpCentre.y, tp.maxWidth, tp.maxHeigth, null);
    }
    g.dispose();
  }

}
