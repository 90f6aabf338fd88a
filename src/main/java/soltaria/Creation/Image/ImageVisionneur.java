/*
 * Shows one image of a taxon or of a descriptor's answer at nearly full screen size in a modal
 * dialog, and steps through the images listed by ImagesGestion. setVisible(idTax, idDes, idRep,
 * nom, index) stores the ids that chargerImage reads and sets the heading from the Structure.
 * afficher then loads the image and updates the counter, buttons and title, and the modal
 * setVisible(true) blocks until the dialog is hidden. The button listener reads each button's
 * "Bouton" client property and either hides the dialog or calls afficher with an index and a name
 * taken from ImagesGestion. The stored ids and currentIndex must be set by setVisible before any
 * previous or next step runs.
 */
package soltaria.Creation.Image;

import soltaria.Composant.ImageDecodeur;
import soltaria.Creation.Structure;
import soltaria.Creation.cryptage.CryptageImage;
import soltaria.Evaluation.Image.ImageFull;
import soltaria.General;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Full size viewer of the images of a taxon (type 1) or of an answer (type 2), opened from
 * ImagesGestion. Previous and next follow the order of ImagesGestion's list.
 */
public class ImageVisionneur extends JDialog
{
  private static final long serialVersionUID = 42L;

  /**
   * Loaded from the classpath when the dialog is built, so the three gif resources must be present
   * for the constructor to succeed.
   */
  private final ImageIcon precedent = new ImageIcon(getClass().getResource("/Icon/precedent.gif"));
  private final ImageIcon suivant = new ImageIcon(getClass().getResource("/Icon/suivant.gif"));
  private final ImageIcon logoSmall = new ImageIcon(getClass().getResource("/Icon/logoSmall.gif"));

  private Structure laStructure = null;
  private ImagesGestion laGestion = null;
  private CryptageImage unCryptageImage = null;
  private ImageDecodeur dec = null;
  /**
   * 1 for a taxon, 2 for an answer. It chooses both the heading text in setVisible and the
   * temp-image test in chargerImage; any other value sets no heading and always reads from disk.
   */
  private int currentType = 0;
  /**
   * The ids stay -1 until setVisible. Only idTax is used for type 1, and only idDes with idRep for
   * type 2.
   */
  private int currentIdTax = -1;
  private int currentIdDes = -1;
  private int currentIdRep = -1;
  /**
   * Row in ImagesGestion's list of the image shown; previous and next are computed from it.
   */
  private int currentIndex = -1;
  /**
   * Null until an image has been shown; setLangue puts it in the title only once it is set.
   */
  private String currentNom = null;
  private String titre = null;
  /**
   * Put in the title while afficher loads the image, then replaced by the image name.
   */
  private String textChargement = null;
  private String textOk = null;

  private JLabel leLabel = null;
  /**
   * Receives images that are already decoded and decrypted through setCurrentImage.
   */
  private ImageFull image = null;
  private JButton unButtonOk = null;
  private JButton unButtonPrecedent = null;
  private JButton unButtonSuivant = null;
  private JLabel unLabelNumero = null;

  public ImageVisionneur(JDialog owner, Structure structure, int type, ImagesGestion gestion, CryptageImage cryptage)
  {
    // Modal on its owner dialog, so setVisible(true) blocks the caller until the viewer is hidden.
    super(owner, true);
    this.laStructure = structure;
    this.currentType = type;
    this.laGestion = gestion;
    this.unCryptageImage = cryptage;
    this.dec = new ImageDecodeur();
    this.setIconImage(this.logoSmall.getImage());
    // Must run before the buttons are created, because they read textOk.
    initLangue();

    // The image is handed over already decoded and decrypted, so the panel needs no parent.
    this.image = new ImageFull(null, null, null, this.unCryptageImage);
    this.image.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));

    this.leLabel = new JLabel();
    this.leLabel.setHorizontalAlignment(SwingConstants.CENTER);
    this.leLabel.setFont(new Font("Tahoma", Font.PLAIN, 24));

    this.unLabelNumero = new JLabel();
    this.unLabelNumero.setHorizontalAlignment(SwingConstants.CENTER);

    // Uses textOk, which initLangue has just filled.
    this.unButtonOk = new JButton(this.textOk);
    this.unButtonPrecedent = new JButton(this.precedent);
    this.unButtonSuivant = new JButton(this.suivant);
    this.unButtonOk.setBackground(General.grisWin);
    this.unButtonPrecedent.setBackground(General.grisWin);
    this.unButtonSuivant.setBackground(General.grisWin);
    this.unButtonOk.setFocusPainted(false);
    this.unButtonPrecedent.setFocusPainted(false);
    this.unButtonSuivant.setFocusPainted(false);
    // 1 close, 2 previous, 3 next.
    this.unButtonOk.putClientProperty("Bouton", Integer.valueOf(1));
    this.unButtonPrecedent.putClientProperty("Bouton", Integer.valueOf(2));
    this.unButtonSuivant.putClientProperty("Bouton", Integer.valueOf(3));
    // A single listener serves all three buttons and tells them apart by their client property.
    UneActionListenerBouton alb = new UneActionListenerBouton(this);
    this.unButtonOk.addActionListener(alb);
    this.unButtonPrecedent.addActionListener(alb);
    this.unButtonSuivant.addActionListener(alb);

    this.getContentPane().setBackground(General.grisWin);

    // Horizontally, the heading and the image stretch to the width. The previous, number and next
    // row is centred by two flexible container gaps, and OK sits at the trailing edge with a fixed
    // width of 80.
    GroupLayout unLayout = new GroupLayout(this.getContentPane());
    unLayout.setHorizontalGroup(
      unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(GroupLayout.Alignment.TRAILING, unLayout.createSequentialGroup()
          .addGap(11, 11, 11)
          .addGroup(unLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(unLayout.createSequentialGroup()
              .addComponent(this.leLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .addGap(1, 1, 1))
            .addGroup(unLayout.createSequentialGroup()
              .addComponent(this.image, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .addGap(1, 1, 1))
            .addGroup(unLayout.createSequentialGroup()
              .addContainerGap(0, Short.MAX_VALUE)
              .addComponent(this.unButtonPrecedent, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
              .addGap(5, 5, 5)
              .addComponent(this.unLabelNumero, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
              .addGap(5, 5, 5)
              .addComponent(this.unButtonSuivant, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
              .addContainerGap(0, Short.MAX_VALUE))
            .addComponent(this.unButtonOk, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
          .addGap(10, 10, 10)));
    // Vertically, only the image grows, so it takes whatever height the heading and the two button
    // rows leave.
    unLayout.setVerticalGroup(
      unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(GroupLayout.Alignment.TRAILING, unLayout.createSequentialGroup()
          .addGap(11, 11, 11)
          .addComponent(this.leLabel)
          .addGap(11, 11, 11)
          .addComponent(this.image, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addGap(10, 10, 10)
          .addGroup(unLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(this.unButtonPrecedent, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
            .addComponent(this.unLabelNumero, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
            .addComponent(this.unButtonSuivant, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
          .addGap(9, 9, 9)
          .addComponent(this.unButtonOk, 24, 24, 24)
          .addGap(10, 10, 10)));
    this.getContentPane().setLayout(unLayout);

    // 0 is DO_NOTHING_ON_CLOSE; the close box only hides the viewer through MonWindowAdapter.
    this.setDefaultCloseOperation(0);
    this.addWindowListener(new MonWindowAdapter(this));
  }

  private void initLangue()
  {
    // A value outside 1 to 4 leaves the three texts as they were, which is null on the first call.
    int langue = this.laStructure.getLangue();
    if (langue == 1) {
      this.titre = General.titreVisionneur_Fr;
      this.textChargement = General.textChargementImage_Fr;
      this.textOk = General.tx_boutonOKIG_Fr;
    } else if (langue == 2) {
      this.titre = General.titreVisionneur_En;
      this.textChargement = General.textChargementImage_En;
      this.textOk = General.tx_boutonOKIG_En;
    } else if (langue == 3) {
      this.titre = General.titreVisionneur_Ds;
      this.textChargement = General.textChargementImage_Ds;
      this.textOk = General.tx_boutonOKIG_Ds;
    } else if (langue == 4) {
      this.titre = General.titreVisionneur_It;
      this.textChargement = General.textChargementImage_It;
      this.textOk = General.tx_boutonOKIG_It;
    }
  }

  /**
   * Called after the project language changes. It reloads the texts and rebuilds the title with
   * the current image name when there is one.
   */
  public void setLangue()
  {
    initLangue();
    if (this.currentNom != null)
      this.setTitle(this.titre + " " + this.currentNom);
    else
      this.setTitle(this.titre);
    this.unButtonOk.setText(this.textOk);
  }

  /**
   * Shows image nom, row index of ImagesGestion's list, of taxon idTax (type 1) or of answer
   * idRep of descriptor idDes (type 2). The viewer is modal, so this returns once it is closed.
   */
  public void setVisible(int idTax, int idDes, int idRep, String nom, int index)
  {
    this.currentIdTax = idTax;
    this.currentIdDes = idDes;
    this.currentIdRep = idRep;
    // For any type other than 1 or 2, the heading keeps its previous text.
    if (this.currentType == 1)
      this.leLabel.setText(this.laStructure.getIntituleTaxons(idTax));
    else if (this.currentType == 2)
      this.leLabel.setText(this.laStructure.getIntituleAttributs(idDes, idRep));
    // The image is loaded before the dialog is sized and shown.
    afficher(index, nom);

    // The dialog always takes the screen width and the screen height less 30 pixels. For example,
    // a 1920x1080 screen gives a 1920x1050 dialog. This is redone on every call.
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    this.setSize(screen.width, screen.height - 30);
    this.setVisible(true);
  }

  private void afficher(int index, String nom)
  {
    this.currentIndex = index;
    this.currentNom = nom;
    // The counter is one-based: index 0 in a list of 5 items reads "1/5".
    this.unLabelNumero.setText(String.valueOf(index + 1) + "/" + String.valueOf(this.laGestion.getNbItem()));
    // getNextIndex gives -1 when there is no other image to go to.
    boolean plusieurs = this.laGestion.getNextIndex(index) != -1;
    // Both arrows stay disabled while the image loads, so no second step can start in the middle
    // of a load.
    this.unButtonPrecedent.setEnabled(false);
    this.unButtonSuivant.setEnabled(false);
    this.setTitle(this.titre + " " + this.textChargement);
    this.image.setCurrentImage(chargerImage(nom), null);
    this.setTitle(this.titre + " " + this.currentNom);
    this.unButtonPrecedent.setEnabled(plusieurs);
    this.unButtonSuivant.setEnabled(plusieurs);
  }

  /**
   * A name registered as temp is taken from TempImage, which holds it plain and at full size.
   * Otherwise the saved file in the Images folder is decoded, and decrypted when the images are
   * encrypted. Returns null when neither exists.
   */
  private BufferedImage chargerImage(String nom)
  {
    boolean temp = false;
    if (this.currentType == 1)
      temp = this.laStructure.isImageTempTax(this.currentIdTax, nom);
    else if (this.currentType == 2)
      temp = this.laStructure.isImageTempDes(this.currentIdDes, this.currentIdRep, nom);
    if (temp) {
      Structure.ImageNom uneImage = this.laStructure.getTempImage().getImage(nom);
      if ((uneImage != null) && (uneImage.im != null))
        return uneImage.im;
    }
    // The saved copy is at <project folder>/<project name>/Images/<nom>. For example, folder
    // "/data", project "Cle" and image "a.png" give "/data/Cle/Images/a.png".
    File fichier = new File(this.laStructure.getDirFichier().getPath() + File.separator + this.laStructure.getNom()
      + File.separator + "Images" + File.separator + nom);
    if (!fichier.isFile())
      return null;
    // Only an image that decoded is decrypted. The temporary images returned above never go
    // through this step.
    BufferedImage buf = (BufferedImage)this.dec.getImage(fichier);
    if ((buf != null) && (General.cryptage))
      buf = this.unCryptageImage.decryptageImage(buf);
    return buf;
  }

  private class UneActionListenerBouton implements ActionListener
  {
    ImageVisionneur moi = null;

    public UneActionListenerBouton(ImageVisionneur visionneur) {
      this.moi = visionneur;
    }

    public void actionPerformed(ActionEvent event) {
      // All three buttons carry the property, so the cast and the read always find an Integer.
      Integer temp = (Integer)((JButton)event.getSource()).getClientProperty("Bouton");
      if (temp.intValue() == 1) {
        // Hiding the dialog ends the modal block in setVisible(int, int, int, String, int).
        this.moi.setVisible(false);
      } else {
        // Both wrap round the list of ImagesGestion.
        int index = -1;
        if (temp.intValue() == 2)
          index = ImageVisionneur.this.laGestion.getPreviousIndex(ImageVisionneur.this.currentIndex);
        else if (temp.intValue() == 3)
          index = ImageVisionneur.this.laGestion.getNextIndex(ImageVisionneur.this.currentIndex);
        // An index of -1 leaves the current image and its state as they are.
        if (index != -1)
          this.moi.afficher(index, ImageVisionneur.this.laGestion.getData(index));
      }
    }
  }

  /**
   * Only windowClosing does anything; it hides the dialog in the same way as the close button.
   */
  private class MonWindowAdapter implements WindowListener
  {
    ImageVisionneur moi = null;

    public MonWindowAdapter(ImageVisionneur visionneur) {
      this.moi = visionneur;
    }

    public void windowClosing(WindowEvent we) {
      this.moi.setVisible(false);
    }

    public void windowActivated(WindowEvent we) {
    }

    public void windowClosed(WindowEvent we) {
    }

    public void windowDeactivated(WindowEvent we) {
    }

    public void windowOpened(WindowEvent we) {
    }

    public void windowIconified(WindowEvent we) {
    }

    public void windowDeiconified(WindowEvent we) {
    }
  }
}
