/*
 * Shows one full-size picture scaled to the panel, keeping the first non-null of its three parent
 * windows in step. setCurrentImage hides the panel and calls the parent's setTitreChargement and
 * bloqueBouton(false). It then either shows a given image at once or loads one from a file through
 * ImageDecodeur and a MediaTracker. A ThreadTracker waits for that load, decrypts when
 * General.cryptage is set, and passes the result back on the Swing event thread. Each later paint
 * calls the parent's setTitreCurrentNom and bloqueBouton(true).
 */
package soltaria.Evaluation.Image;

import soltaria.Composant.ImageDecodeur;
import soltaria.Creation.cryptage.CryptageImage;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.Diagnose.FenetreImageTaxon;
import soltaria.General;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ImageFull extends JPanel
{

  private static final long serialVersionUID = 42L;
  private ImageDecodeur unDecodeur = null;
  /**
   * Besides being the picture drawn, this field tells the loader callback which load is current: a
   * result is applied only if this still holds the image that load started with.
   */
  private BufferedImage currentImage = null;
  private File currentFile = null;
  private MediaTracker media_tracker = null;
  /**
   * Only the latest loader is kept here; older ones still run, but their results are dropped by
   * the identity check in the callback.
   */
  private ThreadTracker animator = null;
  private FenetreImageReponse parentA = null;
  private FenetreDiagnose parentB = null;  
  private FenetreImageTaxon parentC = null;
  private CryptageImage unCryptageImage = null;

  public ImageFull(FenetreImageReponse parentA, FenetreDiagnose parentB, FenetreImageTaxon parentC, CryptageImage unCryptageImage)
  {
    this.parentA = parentA;
    this.parentB = parentB;
    this.parentC = parentC;
    this.unCryptageImage = unCryptageImage;
    this.unDecodeur = new ImageDecodeur();
    this.media_tracker = new MediaTracker(this);
    this.setBackground(General.colorPanelsVide);
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();   
    
	// hauteur par defaut : celle de l'ecran plus 10 pixels
      GroupLayout unLayout = new javax.swing.GroupLayout(this);

    unLayout.setHorizontalGroup(
      unLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 0, Short.MAX_VALUE));

    unLayout.setVerticalGroup(
      unLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, screen.height + 10, Short.MAX_VALUE));

    this.setLayout(unLayout);
  }
 
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g); //Appelle le paintComponent de la mere.
    int w = this.getWidth();
    int h = this.getHeight();

    if ((w < 1) || (h < 1))
    {
      return;
    }
	
    // With no image nothing is drawn, yet the parent's title and buttons are still updated below.
    if (this.currentImage != null)
    {
      this.performResizeDynamique(w, h, g, this.currentImage);
    }

    // Runs on every paint, including repaints after a resize, so the parent is told again each
    // time.
    if (this.parentA != null)
    {
      this.parentA.setTitreCurrentNom();
      this.parentA.bloqueBouton(true);
    }
    else if (this.parentB != null)
    {
      this.parentB.setTitreCurrentNom();     
      this.parentB.bloqueBouton(true);
    }
    else if (this.parentC != null)
    {
      this.parentC.setTitreCurrentNom();   
      this.parentC.bloqueBouton(true);
    }   

  }

  /**
   * The image's own size is passed as the limit; when the fitted size exceeds it, the else branch
   * draws the image at that size, centred in the inner area.
   */
  private void performResizeDynamique(int w, int h, Graphics g, BufferedImage use)
  {
    ImageDecodeur.ThumbProp tp = this.unDecodeur.getThumbProp(new Dimension(w - 2, h - 2), use,
                                                              new Dimension(use.getWidth(null), use.getHeight(null)));
    g = g.create(0, 0, w, h);
    if ((tp.height <=            tp.maxHeigth) &&
        (tp.width <=            tp.maxWidth))
    {
      g.drawImage(use, tp.x, tp.y, tp.width, tp.height, null);
    }
    else
    {
      

      ImageDecodeur.ThumbProp tpCentre = this.unDecodeur.getThumbPropCentre(new Dimension(w - 2, h - 2),
        new Dimension(tp.maxWidth, tp.maxHeigth));
      
       g.drawImage(use, tpCentre.x, tpCentre.y, tp.maxWidth, tp.maxHeigth, null);
     
    }
    g.dispose();
  }

  public void setCurrentImage(BufferedImage currentImage, File currentFile)
  {
    // Hidden until a picture is ready; it is shown again either directly below or by the loader's
    // callback.
    this.setVisible(false);

    if (this.parentA != null)
    {
      this.parentA.setTitreChargement();
      this.parentA.bloqueBouton(false);
    }
    else if (this.parentB != null)
    {
      this.parentB.setTitreChargement();
      this.parentB.bloqueBouton(false);
    }
    else if (this.parentC != null)
    {
      this.parentC.setTitreChargement(); 
      this.parentC.bloqueBouton(false);
    }
   
    this.currentImage = currentImage;
    this.currentFile = currentFile;

    // A given image skips file loading and decryption entirely.
    if (this.currentImage != null)
    {
      this.setVisible(true);
      this.repaint(); // relance paintComponent avec currentImage
      return;
    }

    if (this.currentFile == null)
    {
      return;
    }

    // For a directory or a missing file, the panel stays hidden and the parent keeps its loading
    // title.
    if (!this.currentFile.isFile())
    {
      this.currentImage = null;
      return;
    }

    this.currentImage = (BufferedImage)this.unDecodeur.getImage(this.currentFile);
    // Every image uses tracker ID 1, so waitForID waits for all images still in the tracker, not
    // only this one.
    this.media_tracker.addImage(this.currentImage, 1);
    // Started only after addImage so waitForID has this image to wait on.
    this.animator = new ThreadTracker(this);
    this.animator.start();



  }

  // Attend que l'image est fini de charger et relance le repaint.
  private class ThreadTracker extends Thread
  {

    private ImageFull moi = null;
    /**
     * This initializer runs when the thread object is built, so it captures the image of this load
     * even if setCurrentImage later replaces the field.
     */
    private BufferedImage image = currentImage;

    public ThreadTracker(ImageFull moi)
    {
      this.moi = moi;
    }

    public void run()
    {
      try
      {
        // An interrupt is ignored and the thread carries on as if loading had finished.
        media_tracker.waitForID(1);
      }
      catch (InterruptedException ie)
      {
      }
      // Removed so later loads do not wait on this image again.
      media_tracker.removeImage(this.image, 1);
      BufferedImage resultat = this.image;

       // on décrypte la cible le cas echeant
	  if (General.cryptage)
	  {
		// The decrypted result replaces currentImage from the Swing event thread below.
		resultat = unCryptageImage.decryptageImage(this.image);
	  }
      final BufferedImage affiche = resultat;
	   
      // Shown from the event thread: shown from here, the layout the panel asks for could be
      // lost (after the diagnosis turned the pictures of the hidden full-size window), which then
      // stayed on its loading text with the previous and next buttons off.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          // A newer setCurrentImage has replaced the image since this load began, so this result
          // is dropped.
          if (moi.currentImage != image)
          {
            return;
          }
          moi.currentImage = affiche;
          moi.setVisible(true);
          moi.repaint();
        }
      });
    }
  }

}
