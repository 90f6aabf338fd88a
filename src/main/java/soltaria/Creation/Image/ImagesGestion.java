/*
 * Runs a modal dialog for managing the images attached to either a taxon (type 1) or one response
 * of a descriptor (type 2) in a Structure. setVisible fills a combo box with every taxon or
 * attribute, keeping a parallel vector of their ids, then remplir rebuilds the list from image
 * files found under the structure's Images directory plus images held in memory as temporary
 * entries, creating missing previews in the Thumbs cache passed by the caller. Importing decodes
 * the chosen file into the temporary image store, records its name as temporary in the Structure,
 * then adds or refreshes its thumbnail and selects it in the list. Deleting removes a name from
 * both the permanent and the temporary records, and every change pushes the new list size to the
 * taxon or response graphic. Interface strings live in fields filled by initLangue and are pushed
 * into the dialogs and widgets by setLangue.
 */
package soltaria.Creation.Image;

import soltaria.Composant.ImageDecodeur;
import soltaria.Composant.ListGradientPanel;
import soltaria.Composant.Thumbs;
import soltaria.Creation.Dialogue;
import soltaria.Creation.FenetreCreation;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.Creation.cryptage.CryptageImage;
import soltaria.General;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListCellRenderer;

/**
 * Holds the dialog, its widgets, its message dialogs and the ids of the item being edited; the
 * inner listener classes call back into its private methods, so every action runs on the state
 * kept here.
 */
public class ImagesGestion
{
  /**
   * Same values as the literals 1 and 2 that currentType is compared with throughout the class.
   */
  public static final int typeTax = 1;
  public static final int typeRep = 2;
  private final ImageIcon logoSmall = new ImageIcon(getClass().getResource("/Icon/logoSmall.gif"));
  /**
   * Source and sink of every image record: permanent and temporary image names per taxon or per
   * descriptor and response.
   */
  private Structure laStructure = null;
  private GestionDialogue laGestionDialogue = null;
  private TaxonGraphique leTaxonGraphique = null;
  private ReponseGraphique lesReponseGraphique = null;
  /**
   * Base folder; images on disk are looked up in dirFichier/<structure name>/Images.
   */
  private File dirFichier = null;
  /**
   * In-memory store of decoded images that have been imported but exist only as temporary entries.
   */
  private Structure.TempImage leTempImage = null;
  /**
   * Chosen once in the constructor; 1 edits taxon images, 2 edits descriptor response images, any
   * other value makes setVisible and remplir do nothing.
   */
  private int currentType = 0;
  /**
   * The three current ids use -1 for none; type 1 sets only currentIdTax, type 2 sets currentIdDes
   * and currentIdRep, and close resets all of them.
   */
  private int currentIdTax = -1;
  private int currentIdRep = -1;
  private int currentIdDes = -1;
  private FenetreCreation laFenetreCreation = null;
  private String titre = null;
  private Dialogue unDialogueFichierIntrouvable = null;
  private Dialogue unDialogueImageIntrouvable = null;
  private Dialogue unDialogueFichierIncorrect = null;
  private Dialogue unDialogueEcraserImage = null;
  private MonImageChooser unImageChooser = null;
  private String textBoutonChooser = null;
  private Dialogue unDialogueImageCorrompue = null;
  private Dialogue unDialogueOutOfSize = null;
  private Dialogue unDialogueFatalCopier = null;
  private Dialogue unDialogueFatalAjouter = null;
  private Dialogue unDialogueSupprimer = null;
  private Dialogue unDialogueToutSupprimer = null;
  private String titreFichErreur = null;
  private String titreImErreur = null;
  private String titreEngIm = null;
  private String titreFatalErreur = null;
  private String titreSupImS = null;
  private String titreSupImP = null;
  private String textFichInt = null;
  private String textImInt = null;
  private String textFichAccep = null;
  private String textImExist = null;
  private String textImCorr = null;
  private String textEcritImp = null;
  private String textImpotImp = null;
  private String textCreaImp = null;
  private String textDouble = null;
  private String textMomoErreur = null;
  private String textSupImS = null;
  private String textSupImP = null;
  /**
   * Thumbnail cache handed in by each call to setVisible; previews and the selection preview are
   * read from it by image name.
   */
  private soltaria.Composant.Thumbs lesThumbs = null;
  private Dialogue unDialogueFatalApercu = null;
  private Dialogue unDialogueFatalNoError = null;
  private ImageApercu unApercu = null;
  /**
   * Size requested for every thumbnail, taken from the preview panel once the dialog has been
   * packed.
   */
  private Dimension ApSize = null;
  private ImageVisionneur unVisionneur = null;
  private ImageDecodeur dec = null;
  private CryptageImage unCryptageImage = null;
  private final JDialog unDialogue;
  private JComboBox unComboBox = null;
  /**
   * Ids matching the combo box entries index for index, so the selected combo index gives the
   * taxon or attribute id.
   */
  private Vector<Integer> references = null;
  private JList uneListe = null;
  private MonListeRenderer unListeRenderer = null;
  /**
   * Holds the raw image names shown in the list; the same names are used as keys in the Structure
   * and in the Thumbs cache.
   */
  private MonListModel uneListeModel = null;
  /**
   * Row hit by the last single click, used to accept a double click only when both clicks land on
   * the same row.
   */
  private int indexB4 = -1;
  private JScrollPane unScrollPane = null;
  private JPanel unPanel = null;
  private JButton unButtonOk = null;
  private JButton unButtonAjouter = null;
  private JButton unButtonSupprimer = null;
  private JButton unButtonAfficher = null;
  private JButton unButtonRemove = null;
  private String boutonOK = null;
  private String boutonAjouter = null;
  private String boutonSupprimer = null;
  private String boutonAfficher = null;
  private String boutonRemove = null;
  private JPopupMenu popupCaseListe = null;
  private JMenuItem supprimer = null;
  private JMenuItem apercu = null;
  private JMenuItem annuler = null;
  private String menuSupprimer = null;
  private String menuApercu = null;
  private String menuAnnuler = null;
  /**
   * Installed both on the inner panel and on the dialog itself so a press outside the list clears
   * the selection.
   */
  private UneMouseListenerClearSelection mlcs = null;
  /**
   * Its active flag is switched off while the combo box is emptied or refilled by code, so only
   * user choices reload the list.
   */
  private unItemListenerCombo ilc = null;

  /**
   * The order of the calls matters: initLangue must run first because initDialogue and initFenetre
   * read the string fields, and initFenetre must run before the JDialog is laid out because the
   * layout uses unPanel, unButtonOk and mlcs.
   */
  public ImagesGestion(FenetreCreation fenetre, String unTitre, Structure structure, int type, TaxonGraphique taxon, ReponseGraphique reponse, GestionDialogue gestionDialogue, CryptageImage cryptage) {
    this.laStructure = structure;
    this.laGestionDialogue = gestionDialogue;
    this.leTaxonGraphique = taxon;
    this.lesReponseGraphique = reponse;
    this.unCryptageImage = cryptage;
    // Both are read once here; remplir and performAddUp use these references for the life of the
    // object.
    this.dirFichier = this.laStructure.getDirFichier();
    this.leTempImage = this.laStructure.getTempImage();
    this.dec = new ImageDecodeur();
    this.laFenetreCreation = fenetre;
    this.titre = unTitre;
    this.currentType = type;

    initLangue();
    initDialogue();
    this.unImageChooser = new MonImageChooser(this.laStructure.getLangue());
    initFenetre();

    // Modal with the creation window as owner, so setVisible(true) on it blocks the caller until
    // close hides it.
    this.unDialogue = new JDialog(this.laFenetreCreation, this.titre, true);
    this.unDialogue.setIconImage(this.logoSmall.getImage());
    // The viewer receives this object, which gives it access to the public list helpers such as
    // getData, getNextIndex, getPreviousIndex and supprimer.
    this.unVisionneur = new ImageVisionneur(this.unDialogue, this.laStructure, this.currentType, this, this.unCryptageImage); 
    this.unDialogue.addMouseListener(this.mlcs);

    this.unDialogue.getContentPane().setBackground(General.grisWin);

    GroupLayout unDialogLayout = new GroupLayout(this.unDialogue.getContentPane());
    unDialogLayout.setHorizontalGroup(
      unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, unDialogLayout.createSequentialGroup()
          .addGap(11, 11, 11)
          .addGroup(unDialogLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(unDialogLayout.createSequentialGroup()
              .addComponent(this.unPanel, GroupLayout.DEFAULT_SIZE, 380, 32767)
              .addGap(1, 1, 1))
            .addGroup(unDialogLayout.createSequentialGroup()
              .addComponent(this.unButtonOk, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
          .addGap(10, 10, 10)));
    unDialogLayout.setVerticalGroup(
      unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, unDialogLayout.createSequentialGroup()
          .addGap(11, 11, 11)
          .addComponent(this.unPanel, GroupLayout.DEFAULT_SIZE, 330, 32767)
          .addGap(10, 10, 10)
          .addGroup(unDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(this.unButtonOk))
          .addGap(10, 10, 10)));
    this.unDialogue.getContentPane().setLayout(unDialogLayout);

    this.unDialogue.setTitle(this.titre);
    // Zero is DO_NOTHING_ON_CLOSE, so the title bar close button only reaches close through
    // MonWindowAdapter and never disposes the dialog.
    this.unDialogue.setDefaultCloseOperation(0);
    this.unDialogue.setResizable(false);

    this.unDialogue.addWindowListener(new MonWindowAdapter(this));

    // Packing fixes the real size of the preview panel, which the next statement reads; read
    // earlier it could still be zero.
    this.unDialogue.pack();

    // The thumbnail size is the preview size less two pixels each way, for example a 200 by 150
    // preview gives 198 by 148 thumbnails.
    this.ApSize = new Dimension(new Double(this.unApercu.getSize().getWidth()).intValue() - 2, new Double(this.unApercu.getSize().getHeight()).intValue() - 2);
  }

  /**
   * Language codes 1 to 4 select French, English, German and Italian strings; any other code
   * leaves every field as it was, which is null on the first call.
   */
  private void initLangue() {
    int langue = this.laStructure.getLangue();
    if (langue == 1) {
      this.titreFichErreur = "Erreur de fichier";
      this.titreImErreur = "Erreur d'Image";
      this.titreEngIm = "Enregistrer l'image";
      this.titreFatalErreur = "Erreur fatale";
      this.textFichInt = "Le fichier est introuvable";
      this.textImInt = "L'image est introuvable";
      this.textFichAccep = "Le format de l'image n'est pas valable";
      this.textImExist = "Cette image existe d\u00e9ja voulez-vous la remplacer ?";
      this.textImCorr = "Image corrompue";
      this.textEcritImp = "Ecriture impossible";
      this.textImpotImp = "Importation impossible";
      this.textCreaImp = "Création de l'aperçu impossible";
      this.textDouble = "Double objet";
      this.textMomoErreur = "Aucune m\u00e9moire";
      this.titreSupImS = "Confirmation de la suppression de l'image";
      this.titreSupImP = "Confirmation de la suppression des images";
      this.textSupImS = "Voulez-vous vraiment supprimer l'image :";
      this.textSupImP = "Voulez-vous vraiment supprimer toutes les images";

      this.boutonOK = "Ok";
      this.boutonAjouter = "Importer";
      this.boutonSupprimer = "Supprimer";
      this.boutonAfficher = "Afficher";
      this.boutonRemove = "Tout supprimer";
      this.menuSupprimer = "Supprimer";
      this.menuApercu = "Afficher";
      this.menuAnnuler = "Annuler";
      this.textBoutonChooser = "Importer";
    } else if (langue == 2) {
      this.titreFichErreur = "File error";
      this.titreImErreur = "Image error";
      this.titreEngIm = "Save image";
      this.titreFatalErreur = "Fatal error";
      this.textFichInt = "File not found";
      this.textImInt = "Image not found";
      this.textFichAccep = "Image format not valid";
      this.textImExist = "Image already exists would you like to replace it ?";
      this.textImCorr = "Corrupted image";
      this.textEcritImp = "Unable to write";
      this.textImpotImp = "Unable to import";
      this.textCreaImp = "Unable to create thumbnail";
      this.textDouble = "Double object";
      this.textMomoErreur = "No memory";
      this.titreSupImS = "Confirmation of image removing";
      this.titreSupImP = "Confirmation of images removing";
      this.textSupImS = "Are you sure you want to remove this image :";
      this.textSupImP = "Are you sure you want to remove all images";

      this.boutonOK = "Ok";
      this.boutonAjouter = "Import";
      this.boutonSupprimer = "Remove";
      this.boutonAfficher = "Show";
      this.boutonRemove = "Remove all";
      this.menuSupprimer = "Remove";
      this.menuApercu = "Show";
      this.menuAnnuler = "Cancel";
      this.textBoutonChooser = "Import";
    } else if (langue == 3) {
      this.titreFichErreur = "Dokumentenfehler";
      this.titreImErreur = "Bildfehler";
      this.titreEngIm = "Das Bild registrieren";
      this.titreFatalErreur = "Verhängnisvoller Fehler";
      this.textFichInt = "Das Dokument wird nicht gefunden";
      this.textImInt = "Das Bild wird nicht gefunden";
      this.textFichAccep = "Das Format des Bildes ist nicht gültig";
      this.textImExist = "Dieses Bild besteht wollen Sie es ersetzen ?";
      this.textImCorr = "korrumpiertes Bild";
      this.textEcritImp = "Unmögliche Schrift";
      this.textImpotImp = "Unmögliche Einfuhr";
      this.textCreaImp = "Unmöglich die übersicht zu schaffen";
      this.textDouble = "Gegenstandsdoppeltes";
      this.textMomoErreur = "Kein Gedächtnis";
      this.titreSupImS = "Bestätigung der Abschaffung des Bildes";
      this.titreSupImP = "Bestätigung der Abschaffung der Bilder";
      this.textSupImS = "Wollen Sie wirklich das Bild abschaffen :";
      this.textSupImP = "Wollen Sie wirklich alle Bilder abschaffen";

      this.boutonOK = "Ok";
      this.boutonAjouter = "Importieren";
      this.boutonSupprimer = "Abschaffen";
      this.boutonAfficher = "Anzeigen";
      this.boutonRemove = "Alles abschaffen";
      this.menuSupprimer = "Abschaffen";
      this.menuApercu = "Anzeigen";
      this.menuAnnuler = "Annulieren";
      this.textBoutonChooser = "Importieren";
    } else if (langue == 4) {
      this.titreFichErreur = "Errore di documento";
      this.titreImErreur = "Errore d'immagine";
      this.titreEngIm = "Registrare l'immagine";
      this.titreFatalErreur = "Errore fatale";
      this.textFichInt = "Documento non trovato";
      this.textImInt = "Immagine non trovato";
      this.textFichAccep = "Il formato dell'immagine non è valido";
      this.textImExist = "Quest'immagine exist volete sostituirvelo ?";
      this.textImCorr = "Immagine corrotta";
      this.textEcritImp = "Scrittura impossibile";
      this.textImpotImp = "Importazione impossibile";
      this.textCreaImp = "Creazione della descrizione impossibile";
      this.textDouble = "Doppio oggetto";
      this.textMomoErreur = "Nessuna memoria";
      this.titreSupImS = "Conferma della soppressione dell'immagine";
      this.titreSupImP = "Conferma della soppressione delle immagini";
      this.textSupImS = "Sei sicuro di voler veramente eliminare l'immagine :";
      this.textSupImP = "Sei sicuro di voler veramente eliminare tutte le immagini";

      this.boutonOK = "Ok";
      this.boutonAjouter = "Importare";
      this.boutonSupprimer = "Eliminare";
      this.boutonAfficher = "Visualizza";
      this.boutonRemove = "Eliminare tottu";
      this.menuSupprimer = "Eliminare";
      this.menuApercu = "Visualizza";
      this.menuAnnuler = "Annulla";
      this.textBoutonChooser = "Importare";
    }
  }

  /**
   * All dialogs share the structure's current language; only the two deletion confirmations
   * receive the GestionDialogue and the code 10, the same code that supprimer and removeAll pass
   * to isSuppressionCode before asking.
   */
  private void initDialogue() {
    this.unDialogueFichierIntrouvable = new Dialogue(this.textFichInt, this.titreFichErreur, this.laFenetreCreation, this.laStructure.getLangue(), null, 3, 2, -1);
    this.unDialogueImageIntrouvable = new Dialogue(this.textImInt, this.titreImErreur, this.laFenetreCreation, this.laStructure.getLangue(), null, 3, 2, -1);
    this.unDialogueFichierIncorrect = new Dialogue(this.textFichAccep, this.titreFichErreur, this.laFenetreCreation, this.laStructure.getLangue(), null, 3, 2, -1);
    // The overwrite question is read back with getReponse in performAjouter, where 1 means
    // replace.
    this.unDialogueEcraserImage = new Dialogue(this.textImExist, this.titreEngIm, this.laFenetreCreation, this.laStructure.getLangue(), null, 1, 1, -1);
    this.unDialogueImageCorrompue = new Dialogue(this.textImCorr, this.titreImErreur, this.laFenetreCreation, this.laStructure.getLangue(), null, 3, 2, -1);
    this.unDialogueFatalCopier = new Dialogue(this.textEcritImp, this.titreFatalErreur, this.laFenetreCreation, this.laStructure.getLangue(), null, 3, 2, -1);
    this.unDialogueFatalAjouter = new Dialogue(this.textImpotImp, this.titreFatalErreur, this.laFenetreCreation, this.laStructure.getLangue(), null, 3, 2, -1);
    this.unDialogueFatalApercu = new Dialogue(this.textCreaImp, this.titreFatalErreur, this.laFenetreCreation, this.laStructure.getLangue(), null, 3, 2, -1);
    this.unDialogueFatalNoError = new Dialogue(this.textDouble, this.titreFatalErreur, this.laFenetreCreation, this.laStructure.getLangue(), null, 3, 2, -1);
    this.unDialogueOutOfSize = new Dialogue(this.textMomoErreur, this.titreFatalErreur, this.laFenetreCreation, this.laStructure.getLangue(), null, 3, 2, -1);    
    // Shown before a single deletion; the image name is put into the message through
    // updateMessage.
    this.unDialogueSupprimer = new Dialogue(this.textSupImS, this.titreSupImS, this.laFenetreCreation, this.laStructure.getLangue(), this.laGestionDialogue, 1, 1, 10);
    // Shown before clearing the list, with an empty string as the inserted name.
    this.unDialogueToutSupprimer = new Dialogue(this.textSupImP, this.titreSupImP, this.laFenetreCreation, this.laStructure.getLangue(), this.laGestionDialogue, 1, 1, 10);
  }

  /**
   * Builds every widget of the inner panel and wires each listener to this object; it must run
   * before the constructor lays out the dialog.
   */
  private void initFenetre()
  {
    this.unComboBox = new JComboBox();
    this.unComboBox.setBackground(General.colorPanelsVide);
    this.unComboBox.setRequestFocusEnabled(false);
    this.unComboBox.setFocusable(false);
    // Starts with no capacity and grows one slot at a time, one entry per combo box item.
    this.references = new Vector(0, 1);
    this.ilc = new unItemListenerCombo(this);
    // The flag ends up true, so later user selections in the combo box reload the image list.
    this.ilc.active = false;
    this.unComboBox.addItemListener(this.ilc);
    this.ilc.active = true;

    this.unButtonOk = new JButton(this.boutonOK);
    this.unButtonOk.setBackground(General.grisWin);
    this.unButtonAjouter = new JButton(this.boutonAjouter);
    this.unButtonAjouter.setBackground(General.colorPanelsVide);
    this.unButtonSupprimer = new JButton(this.boutonSupprimer);
    this.unButtonSupprimer.setBackground(General.colorPanelsVide);
    this.unButtonAfficher = new JButton(this.boutonAfficher);
    this.unButtonAfficher.setBackground(General.colorPanelsVide);
    this.unButtonRemove = new JButton(this.boutonRemove);
    this.unButtonRemove.setBackground(General.colorPanelsVide);

    this.unButtonAjouter.setFocusPainted(false);
    this.unButtonAfficher.setFocusPainted(false);
    this.unButtonRemove.setFocusPainted(false);
    this.unButtonSupprimer.setFocusPainted(false);
    this.unButtonOk.setFocusPainted(false);

    // The "Bouton" property is the only thing UneActionListenerBouton reads to decide the action:
    // 1 closes, 2 imports, 3 deletes, 4 shows, 5 removes all.
    this.unButtonOk.putClientProperty("Bouton", Integer.valueOf(1));
    this.unButtonAjouter.putClientProperty("Bouton", Integer.valueOf(2));
    this.unButtonSupprimer.putClientProperty("Bouton", Integer.valueOf(3));
    this.unButtonAfficher.putClientProperty("Bouton", Integer.valueOf(4));
    this.unButtonRemove.putClientProperty("Bouton", Integer.valueOf(5));

    UneActionListenerBouton alb = new UneActionListenerBouton(this);
    this.unButtonOk.addActionListener(alb);
    this.unButtonAjouter.addActionListener(alb);
    this.unButtonSupprimer.addActionListener(alb);
    this.unButtonAfficher.addActionListener(alb);
    this.unButtonRemove.addActionListener(alb);

    this.popupCaseListe = new JPopupMenu();
    this.popupCaseListe.setBackground(General.grisWin);
    this.supprimer = new JMenuItem(this.menuSupprimer);
    this.supprimer.setBackground(General.grisWin);
    this.apercu = new JMenuItem(this.menuApercu);
    this.apercu.setBackground(General.grisWin);
    this.annuler = new JMenuItem(this.menuAnnuler);
    this.annuler.setBackground(General.grisWin);

    // The "Popup" property drives UneActionListenerCaseListe: 1 deletes, 2 shows and 3 cancels.
    this.supprimer.putClientProperty("Popup", Integer.valueOf(1));
    this.apercu.putClientProperty("Popup", Integer.valueOf(2));
    this.annuler.putClientProperty("Popup", Integer.valueOf(3));

    UneActionListenerCaseListe alcl = new UneActionListenerCaseListe(this);
    this.supprimer.addActionListener(alcl);
    this.apercu.addActionListener(alcl);
    this.annuler.addActionListener(alcl);

    this.popupCaseListe.add(this.supprimer);
    this.popupCaseListe.add(this.apercu);

    this.popupCaseListe.addSeparator();
    this.popupCaseListe.add(this.annuler);

    // Starts with no image; performListeSelection later puts the thumbnail of the selected row in
    // it.
    this.unApercu = new ImageApercu(null);

    this.uneListeModel = new MonListModel();
    this.uneListe = new JList(this.uneListeModel);

    this.uneListe.setBackground(General.colorPanelsVide);
    this.uneListe.setSelectionForeground(Color.black);

    // A fixed row height lets the list skip measuring each cell through the renderer.
    this.uneListe.setFixedCellHeight(22);
    this.unListeRenderer = new MonListeRenderer();
    // One shared renderer instance paints every row, which is why its hover index must be kept up
    // to date by the mouse listeners.
    this.uneListe.setCellRenderer(this.unListeRenderer);

    this.uneListe.addMouseMotionListener(new UneMouseMotionListenerListe());
    this.uneListe.addMouseListener(new UneMouseListenerListe(this));
    this.uneListe.addKeyListener(new MonKeyListenerListe(this));

    this.unPanel = new JPanel();
    this.unPanel.setBackground(General.colorPanelsVide);
    this.unPanel.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));

    // Created here rather than in the constructor because the constructor installs this same
    // instance on the dialog after initFenetre returns.
    this.mlcs = new UneMouseListenerClearSelection();
    this.unPanel.addMouseListener(this.mlcs);

    this.unScrollPane = new JScrollPane();
    this.unScrollPane.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
    this.unScrollPane.setBackground(General.colorPanelsVide);
    this.unScrollPane.setViewportView(this.uneListe);

    GroupLayout panelLayout = new GroupLayout(this.unPanel);
    // The combo box is fixed at 358 pixels wide, and the four action buttons share one 105 pixel
    // column to the right of the preview.
    panelLayout.setHorizontalGroup(
      panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(panelLayout.createSequentialGroup()
          .addGap(11, 11, 11)
          .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
              .addComponent(this.unComboBox, 358, 358, 358)
              .addGap(1, 1, 1))
            .addGroup(panelLayout.createSequentialGroup()
              .addComponent(this.unScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
              .addGap(1, 1, 1))
            .addGroup(panelLayout.createSequentialGroup()
              .addComponent(this.unApercu, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
              .addGap(10, 10, 10)
              .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.unButtonAjouter, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.unButtonSupprimer, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.unButtonAfficher, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.unButtonRemove, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE))))
          .addGap(10, 10, 10)));
    // The buttons and the preview share a row whose height is set by whichever column is taller,
    // the preview sitting one pixel below the top.
    panelLayout.setVerticalGroup(
      panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(panelLayout.createSequentialGroup()
          .addGap(11, 11, 11)
          .addComponent(this.unComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
          .addGap(11, 11, 11)
          .addComponent(this.unScrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, 32767)
          .addGap(10, 10, 10)
          .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
            .addGroup(panelLayout.createSequentialGroup()
              .addComponent(this.unButtonAjouter)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(this.unButtonSupprimer)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(this.unButtonAfficher)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(this.unButtonRemove)
              .addGap(1, 1, 1))
            .addGroup(panelLayout.createSequentialGroup()
              .addGap(1, 1, 1)
              .addComponent(this.unApercu, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
              .addGap(2, 2, 2)))
          .addGap(9, 9, 9)));
    this.unPanel.setLayout(panelLayout);
  }

  /**
   * Re-reads the strings for the structure's current language and pushes them into the chooser,
   * the viewer, every message dialog, the buttons and the popup items; it relies on initLangue
   * having a branch for that language.
   */
  public void setLangue(String nouveauTitre) {
    initLangue();
    this.titre = nouveauTitre;
    this.unDialogue.setTitle(this.titre);
    this.unImageChooser.setLangue(this.laStructure.getLangue());
    this.unVisionneur.setLangue();
    this.unDialogueFichierIntrouvable.setLangue(this.textFichInt, this.titreFichErreur, this.laStructure.getLangue());
    this.unDialogueImageIntrouvable.setLangue(this.textImInt, this.titreImErreur, this.laStructure.getLangue());
    this.unDialogueFichierIncorrect.setLangue(this.textFichAccep, this.titreFichErreur, this.laStructure.getLangue());
    this.unDialogueEcraserImage.setLangue(this.textImExist, this.titreEngIm, this.laStructure.getLangue());
    this.unDialogueImageCorrompue.setLangue(this.textImCorr, this.titreImErreur, this.laStructure.getLangue());
    this.unDialogueFatalCopier.setLangue(this.textEcritImp, this.titreFatalErreur, this.laStructure.getLangue());
    this.unDialogueFatalAjouter.setLangue(this.textImpotImp, this.titreFatalErreur, this.laStructure.getLangue());
    this.unDialogueFatalApercu.setLangue(this.textCreaImp, this.titreFatalErreur, this.laStructure.getLangue());
    this.unDialogueFatalNoError.setLangue(this.textDouble, this.titreFatalErreur, this.laStructure.getLangue());
    this.unDialogueOutOfSize.setLangue(this.textMomoErreur, this.titreFatalErreur, this.laStructure.getLangue());
    this.unDialogueSupprimer.setLangue(this.textSupImS, this.titreSupImS, this.laStructure.getLangue());
    this.unDialogueToutSupprimer.setLangue(this.textSupImP, this.titreSupImP, this.laStructure.getLangue());

    this.unButtonOk.setText(this.boutonOK);
    this.unButtonAjouter.setText(this.boutonAjouter);
    this.unButtonSupprimer.setText(this.boutonSupprimer);
    this.unButtonAfficher.setText(this.boutonAfficher);
    this.unButtonRemove.setText(this.boutonRemove);
    this.supprimer.setText(this.menuSupprimer);
    this.apercu.setText(this.menuApercu);
    this.annuler.setText(this.menuAnnuler);
  }

  /**
   * Clears the current ids and the combo box so the next setVisible starts empty, then hides the
   * modal dialog, which releases the caller blocked in setVisible.
   */
  private void close() {
    this.currentIdTax = -1;
    this.currentIdDes = -1;
    this.currentIdRep = -1;
    // Removing items changes the selection and fires item events; with the flag off the listener
    // ignores them instead of calling remplir with a stale reference vector.
    this.ilc.active = false;
    this.unComboBox.removeAllItems();
    this.ilc.active = true;
    this.references.removeAllElements();
    this.unDialogue.setVisible(false);
  }

  /**
   * Sets the current ids for the dialog type, fills the combo box with every taxon or every
   * attribute of the descriptor, preselects the one passed in, loads the image list and then shows
   * the modal dialog; it returns only once the dialog is hidden.
   */
  public void setVisible(int idTax, int idDes, int idRep, soltaria.Composant.Thumbs thumbs) {
    boolean afficher = true;
    int nombre = 0;
    if (this.currentType == 1) {
      this.currentIdTax = idTax;
      this.currentIdRep = -1;
      this.currentIdDes = -1;
      // Counts are reduced by one because the loops below run with i <= nombre, covering indices 0
      // to count minus 1.
      nombre = this.laStructure.getNbTaxon() - 1;
    } else if (this.currentType == 2) {
      this.currentIdTax = -1;
      this.currentIdRep = idRep;
      this.currentIdDes = idDes;
      // The field takes the descriptor label, but the dialog title set in the constructor is not
      // changed here.
      this.titre = this.laStructure.getIntituleDescripteur(idDes);
      nombre = this.laStructure.getNbAttributs(this.currentIdDes) - 1;
    } else {
      afficher = false;
    }
    if (afficher) {
      // Refilling the combo box fires item events; with the flag off they are ignored, and remplir
      // is called explicitly once the box is complete.
      this.ilc.active = false;
      this.unComboBox.removeAllItems();
      this.references.removeAllElements();
      // The cache given on this call replaces the previous one and is used by every later remplir,
      // import and preview.
      this.lesThumbs = thumbs;
      for (int i = 0; i <= nombre; i++) {
        // a different number of trailing spaces keeps identical labels distinct in the combo box
        String add = new String();
        // Row i receives i plus 1 spaces, so row 0 gets one space and row 2 gets three.
        for (int j = 0; j <= i; j++) {
          add = add.concat(" ");
        }
        String nom = null;
        int idTemp = -1;
        int idCond = -1;
        if (this.currentType == 1) {
          nom = this.laStructure.getIntituleTaxonsAt(i).concat(add);
          idTemp = this.laStructure.getIdTaxonsAt(i);
          idCond = idTax;
        } else if (this.currentType == 2) {
          nom = this.laStructure.getIntituleAttributsAt(this.currentIdDes, i).concat(add);
          idTemp = this.laStructure.getIdAttributsAt(this.currentIdDes, i);
          idCond = idRep;
        }
        // Rows with no label or an id of -1 are skipped; the combo box and references stay
        // index-aligned only because both are appended together here.
        if ((nom != null) && (idTemp != -1) && (idCond != -1)) {
          this.unComboBox.addItem(nom);
          // Preselecting while the listener is inactive avoids a reload; the list is built once by
          // remplir below.
          if (idCond == idTemp) {
            this.unComboBox.setSelectedIndex(this.unComboBox.getItemCount() - 1);
          }
          this.references.addElement(Integer.valueOf(idTemp));
        }
      }
      this.ilc.active = true;
      remplir();
      this.unDialogue.setLocation(20, 20);

      // Blocks here until close hides the modal dialog.
      this.unDialogue.setVisible(true);
    }
  }

  /**
   * Rebuilds the list for the current item: permanent images that still exist on disk and have no
   * temporary version, followed by temporary images from the in-memory store, creating a thumbnail
   * for any name the cache lacks. The selection and the preview are cleared first so no stale row
   * stays highlighted.
   */
  private void remplir() {
    this.uneListe.clearSelection();
    this.unApercu.setImage(null, null);
    this.uneListeModel.removeAllData();
    boolean remp = true;
    int nombreIm = 0;
    int nombreImTemp = 0;
    File dirImage = new File(this.dirFichier.getPath() + File.separator + this.laStructure.getNom() + File.separator + "Images");
    Vector allFiles = new Vector(0, 1);
    Vector allBuf = new Vector(0, 1);
    if (this.currentType == 1) {
      // Counts less one, as the loops below run up to and including these values; a count of zero
      // gives -1 and skips the loop.
      nombreIm = this.laStructure.getNbImageTax(this.currentIdTax) - 1;
      nombreImTemp = this.laStructure.getNbImageTempTax(this.currentIdTax) - 1;
    } else if (this.currentType == 2) {
      nombreIm = this.laStructure.getNbImageDes(this.currentIdDes, this.currentIdRep) - 1;
      nombreImTemp = this.laStructure.getNbImageTempDes(this.currentIdDes, this.currentIdRep) - 1;
    } else {
      remp = false;
    }
    if (remp) {
      // Without an Images folder no permanent image is listed, but temporary images are still
      // added by the next loop.
      if (dirImage.isDirectory()) {
        for (int i = 0; i <= nombreIm; i++) {
          String temp = null;
          if (this.currentType == 1) {
            temp = this.laStructure.getImageTaxAt(this.currentIdTax, i);
          } else if (this.currentType == 2) {
            temp = this.laStructure.getImageDesAt(this.currentIdDes, this.currentIdRep, i);
          }
          if (temp != null) {
            File tempImage = new File(dirImage.getPath() + File.separator + temp);
            // Names recorded in the Structure but missing on disk are skipped silently.
            if (tempImage.isFile()) {
              boolean cond = true;
              if (this.currentType == 1) {
                cond = this.laStructure.isImageTempTax(this.currentIdTax, tempImage.getName());
              } else if (this.currentType == 2) {
                cond = this.laStructure.isImageTempDes(this.currentIdDes, this.currentIdRep, tempImage.getName());
              }
              // A name that also has a temporary version is left for the second loop, so the
              // in-memory copy wins and the name is listed once.
              if (!cond) {
                allFiles.addElement(tempImage);
              }
            }
          }
        }
      }
      for (int i = 0; i <= nombreImTemp; i++) {
        String temp = null;
        if (this.currentType == 1) {
          temp = this.laStructure.getImageTempTaxAt(this.currentIdTax, i);
        } else if (this.currentType == 2) {
          temp = this.laStructure.getImageTempDesAt(this.currentIdDes, this.currentIdRep, i);
        }
        if (temp != null) {
          // A temporary name with no image in the store is skipped and does not reach the list.
          Structure.ImageNom tempImage = this.leTempImage.getImage(temp);
          if (tempImage != null) {
            allBuf.addElement(tempImage);
          }
        }
      }
      for (int i = 0; i <= allFiles.size() - 1; i++) {
        File tempImage = (File)allFiles.elementAt(i);
        boolean added = false;
        // Thumbnails already cached are reused; only new names are decoded and scaled to ApSize.
        if (!this.lesThumbs.isThumb(tempImage.getName()))
        {
          added = this.lesThumbs.addThumb(tempImage, this.ApSize, 1, true, true, true);
          if (!added) {
            // An error code of 0 after a failed add is reported with the double object message,
            // any other code with the preview creation message.
            if (this.lesThumbs.getCurrentError() == 0) {
              this.unDialogueFatalNoError.updateMessage(null, tempImage.getName(), null);
              this.unDialogueFatalNoError.setVisible(true);
            } else {
              this.unDialogueFatalApercu.updateMessage(null, tempImage.getName(), null);
              this.unDialogueFatalApercu.setVisible(true);
            }
          }
        } this.uneListeModel.addData(tempImage.getName());
      }
      for (int i = 0; i <= allBuf.size() - 1; i++) {
        Structure.ImageNom buf = (Structure.ImageNom)allBuf.elementAt(i);
        boolean added = false;
        if (!this.lesThumbs.isThumb(buf.nom))
        {
          added = this.lesThumbs.addThumb(buf.im, buf.nom, this.ApSize, 1, true, true);
          if (!added) {
            if (this.lesThumbs.getCurrentError() == 0) {
              this.unDialogueFatalNoError.updateMessage(null, buf.nom, null);
              this.unDialogueFatalNoError.setVisible(true);
            } else {
              this.unDialogueFatalApercu.updateMessage(null, buf.nom, null);
              this.unDialogueFatalApercu.setVisible(true);
            }
          }
        } this.uneListeModel.addData(buf.nom);
      }
    }
    // The model does not fire change events itself, so the list is refreshed by hand after it has
    // been changed.
    this.uneListe.updateUI();
    // Delete and show depend on a selection, which was cleared above; remove all depends only on
    // the list being non empty.
    this.unButtonSupprimer.setEnabled(false);
    this.unButtonAfficher.setEnabled(false);
    if (this.uneListeModel.data.size() != 0) {
      this.unButtonRemove.setEnabled(true);
    } else {
      this.unButtonRemove.setEnabled(false);
    }
    // Drops the references to the decoded images gathered for this pass before requesting a
    // collection.
    allBuf.clear();
    System.gc();
  }

  /**
   * Creates the thumbnail for a newly imported file; if that fails because a thumbnail of that
   * name already exists, it updates the existing one instead. Any real failure removes the
   * temporary record for the name and shows a message. The incoming error flag is only ever set to
   * true and is returned.
   */
  private boolean performAdd(File file, boolean error)
  {
    boolean reussi = this.lesThumbs.addThumb(file, this.ApSize, 1, true, true, false);
    if (!reussi) {
      // After a failed add, a missing thumbnail means a real decoding or memory failure; a present
      // one means the name was already cached.
      if (!this.lesThumbs.isThumb(file.getName()))
      {
        if (this.currentType == 1) {
          this.laStructure.removeImageTempTax(this.currentIdTax, file.getName());
        } else if (this.currentType == 2) {
          this.laStructure.removeImageTempDes(this.currentIdDes, this.currentIdRep, file.getName());
        }
        // Error code 0 gives the double object message, 6 the memory message, any other code the
        // corrupted image message.
        if (this.lesThumbs.getCurrentError() == 0) {
          this.unDialogueFatalNoError.updateMessage(null, file.getName(), null); this.unDialogueFatalNoError.setVisible(true);
        } else if (this.lesThumbs.getCurrentError() == 6) {
          this.unDialogueOutOfSize.updateMessage(null, file.getName(), null); this.unDialogueOutOfSize.setVisible(true);
        } else {
          this.unDialogueImageCorrompue.updateMessage(null, file.getName(), null); this.unDialogueImageCorrompue.setVisible(true);
        }
        error = true;
      } else {
        // Replaces the cached thumbnail of that name with one built from the new file.
        reussi = this.lesThumbs.updateThumb(file, this.ApSize, 1, true, true, null);
        if (!reussi) {
          if (this.currentType == 1) {
            this.laStructure.removeImageTempTax(this.currentIdTax, file.getName());
          } else if (this.currentType == 2) {
            this.laStructure.removeImageTempDes(this.currentIdDes, this.currentIdRep, file.getName());
          }
          if (this.lesThumbs.getCurrentError() == 0) {
            this.unDialogueFatalNoError.updateMessage(null, file.getName(), null); this.unDialogueFatalNoError.setVisible(true);
          } else {
            this.unDialogueImageCorrompue.updateMessage(null, file.getName(), null); this.unDialogueImageCorrompue.setVisible(true);
          }
          error = true;
        }
      }
    }
    return error;
  }

  /**
   * Replaces the cached thumbnail of an image the user chose to overwrite; on failure it removes
   * the temporary record for that name and reports error 0, 6 or any other code with the same
   * three messages as performAdd.
   */
  private boolean performUpdate(File file, boolean error) {
    boolean reussi = this.lesThumbs.updateThumb(file, this.ApSize, 1, true, true, null);
    if (!reussi) {
      if (this.currentType == 1) {
        this.laStructure.removeImageTempTax(this.currentIdTax, file.getName());
      } else if (this.currentType == 2) {
        this.laStructure.removeImageTempDes(this.currentIdDes, this.currentIdRep, file.getName());
      }
      if (this.lesThumbs.getCurrentError() == 0)
      {
        this.unDialogueFatalNoError.updateMessage(null, file.getName(), null);
        this.unDialogueFatalNoError.setVisible(true);
      } else if (this.lesThumbs.getCurrentError() == 6) {
        this.unDialogueOutOfSize.updateMessage(null, file.getName(), null);
        this.unDialogueOutOfSize.setVisible(true);
      } else {
        this.unDialogueImageCorrompue.updateMessage(null, file.getName(), null); this.unDialogueImageCorrompue.setVisible(true);
      }
      error = true;
    }
    return error;
  }

  /**
   * Decodes the file into the temporary store and records its name as temporary, then adds or
   * updates its thumbnail and selects its row. Exactly one of add and update is true when called
   * from performAjouter. A decode failure removes the temporary record and shows the import
   * message; an unknown dialog type shows the write message.
   */
  private void performAddUp(File file, boolean add, boolean update) {
    boolean copier = true;
    boolean error = false;
    if (this.currentType == 1) {
      // A name already recorded as temporary is not recorded twice, but copier stays true so the
      // file is still decoded and stored again under that name.
      if (!this.laStructure.isImageTempTax(this.currentIdTax, file.getName())) {
        this.laStructure.addImageTempTax(this.currentIdTax, file.getName());
        copier = true;
      }
    }
    else if (this.currentType == 2) {
      if (!this.laStructure.isImageTempDes(this.currentIdDes, this.currentIdRep, file.getName())) {
        this.laStructure.addImageTempDes(this.currentIdDes, this.currentIdRep, file.getName());
        copier = true;
      }
    } else {
      copier = false;
    }
    if (copier) {
      // The dialog is disabled while the file is decoded so no other action can start in between.
      this.unDialogue.setEnabled(false);
      BufferedImage buf = (BufferedImage)this.dec.getImage(file);
      // A null result from the decoder is treated as an unreadable file and rolls back the
      // temporary record added above.
      if (buf == null) {
        copier = false;
      } else {
        copier = true;
        // The full decoded size is passed, so the stored copy keeps its original dimensions.
        Dimension alwaysSizeMax = new Dimension(buf.getWidth(null), buf.getHeight(null));
        this.leTempImage.addImage(buf, file.getName(), alwaysSizeMax);
      }
      if (!copier) {
        if (this.currentType == 1) {
          this.laStructure.removeImageTempTax(this.currentIdTax, file.getName());
        } else if (this.currentType == 2) {
          this.laStructure.removeImageTempDes(this.currentIdDes, this.currentIdRep, file.getName());
        }
        error = true;
      }
      this.unDialogue.setEnabled(true);
      // The thumbnail steps run only when the image reached the temporary store.
      if (!error) {
        if (update) {
          error = performUpdate(file, error);
        }
        if (add) {
          error = performAdd(file, error);
        }
        // Only after a successful thumbnail step is the row added or selected, so a failed import
        // leaves the list unchanged.
        if (!error) {
          if (add) {
            boolean cond = true;
            if (this.currentType == 1) {
              cond = this.laStructure.isImageTax(this.currentIdTax, file.getName());
            } else if (this.currentType == 2)
              cond = this.laStructure.isImageDes(this.currentIdDes, this.currentIdRep, file.getName());
            // A new name is appended, the new count is pushed to the taxon or response graphic,
            // and the new last row is selected so its preview is shown.
            if (!cond) {
              this.uneListeModel.addData(file.getName());
              if (this.currentType == 1) {
                this.leTaxonGraphique.setNbImage(this.currentIdTax, this.uneListeModel.getSize());
              } else if (this.currentType == 2) {
                this.lesReponseGraphique.setNbImage(this.currentIdDes, this.currentIdRep, this.uneListeModel.getSize());
              }
              this.unButtonRemove.setEnabled(true);
              this.uneListe.setSelectedIndex(this.uneListeModel.getSize() - 1);
              performListeSelection();
              this.uneListe.updateUI();
            } else {
              // A name that is already permanent is not appended again; its existing row is
              // selected instead.
              int index = this.uneListeModel.getIndex(file.getName());
              if (index != -1) {
                this.unButtonRemove.setEnabled(true);
                this.uneListe.setSelectedIndex(index);
                performListeSelection();
                this.uneListe.updateUI();
              }
            }
          } else if (update) {
            // After an overwrite the row is reselected so the preview shows the refreshed
            // thumbnail.
            int index = this.uneListeModel.getIndex(file.getName());
            if (index != -1) {
              this.unButtonRemove.setEnabled(true);
              this.uneListe.setSelectedIndex(index);
              performListeSelection();
              this.uneListe.updateUI();
            }
          }
        }
      } else {
        this.unDialogueFatalAjouter.updateMessage(null, file.getName(), null);
        this.unDialogueFatalAjouter.setVisible(true);
        error = true;
      }
    } else {
      this.unDialogueFatalCopier.updateMessage(null, file.getName(), null);
      this.unDialogueFatalCopier.setVisible(true);
      error = true;
    }
  }

  /**
   * Decides between adding and overwriting: a name absent from both the permanent and the
   * temporary records is added, otherwise the user is asked and a reply of 1 turns it into an
   * update. Any other reply leaves everything unchanged.
   */
  private void performAjouter(File file) {
    boolean update = false;
    boolean add = false;
    boolean condTemp = false;
    boolean cond = false;
    if (this.currentType == 1) {
      cond = this.laStructure.isImageTax(this.currentIdTax, file.getName());

      condTemp = this.laStructure.isImageTempTax(this.currentIdTax, file.getName());
    }
    else if (this.currentType == 2) {
      cond = this.laStructure.isImageDes(this.currentIdDes, this.currentIdRep, file.getName());

      condTemp = this.laStructure.isImageTempDes(this.currentIdDes, this.currentIdRep, file.getName());
    }
    if ((!cond) && (!condTemp)) {
      add = true;
    }
    else
    {
      this.unDialogueEcraserImage.updateMessage(null, file.getName(), null);
      this.unDialogueEcraserImage.setVisible(true);
      int r = this.unDialogueEcraserImage.getReponse();
      if (r == 1)
        update = true; 
    }
    if ((add) || (update))
      performAddUp(file, add, update); 
  }

  /**
   * Opens the image chooser and checks the chosen file before importing it; a return value of 0 is
   * taken as approval.
   */
  private void ajouter() {
    boolean perform = false;
    int returnVal = this.unImageChooser.showDialog(this.unDialogue, this.textBoutonChooser); 
    if (returnVal == 0) {
      File file = this.unImageChooser.getSelectedFile();
      // A name with an accepted extension only has to exist as a file; otherwise isFileExtension
      // decides, and a rejected name shows the format message when the file exists or the not
      // found message when it does not.
      if (this.unImageChooser.endsWithExtension(file.getName())) {
        if (file.isFile()) {
          perform = true;
        } else {
          perform = false; this.unDialogueFichierIntrouvable.updateMessage(null, file.getName(), null); this.unDialogueFichierIntrouvable.setVisible(true);
        }

      }
      else
      {
        perform = this.unImageChooser.isFileExtension(file);
        if (!perform) {
          if (file.isFile()) {
            this.unDialogueFichierIncorrect.updateMessage(null, file.getName(), null);
            this.unDialogueFichierIncorrect.setVisible(true);
          } else {
            this.unDialogueFichierIntrouvable.updateMessage(null, file.getName(), null);
            this.unDialogueFichierIntrouvable.setVisible(true);
          }
        }
      }
      if (perform) {
        performAjouter(file);
        System.gc(); 
      } 
    } 
  }

  /**
   * Deletes one image: -1 means the selected row, any other value is used as the row index
   * directly. Confirmation is asked only when isSuppressionCode(10) holds, and a reply of 1
   * accepts. The name is removed from the list, from the permanent and the temporary records, and
   * the new count is pushed to the graphic.
   */
  public void supprimer(int ind) {
    boolean faire = false;
    int index = -1;
    if (ind == -1)
      index = this.uneListe.getSelectedIndex();
    else
      index = ind;
    if (index != -1) {
      String nom = this.uneListeModel.getData(index);
      if (nom != null) {
        if (this.laGestionDialogue.isSuppressionCode(10)) {
          this.unDialogueSupprimer.updateMessage(null, nom, null);
          this.unDialogueSupprimer.setVisible(true);
          int r = this.unDialogueSupprimer.getReponse();
          if (r == 1)
            faire = true; 
        } else {
          faire = true;
        }if (faire) {
          // The list entry goes first, so the count pushed below already excludes this image.
          this.uneListeModel.removeData(nom);
          if (this.currentType == 1) {
            if (this.laStructure.isImageTax(this.currentIdTax, nom)) {
              this.laStructure.removeImageTax(this.currentIdTax, nom);
            }
            if (this.laStructure.isImageTempTax(this.currentIdTax, nom)) {
              this.laStructure.removeImageTempTax(this.currentIdTax, nom);
            }
            this.leTaxonGraphique.setNbImage(this.currentIdTax, this.uneListeModel.getSize());
          } else if (this.currentType == 2) {
            if (this.laStructure.isImageDes(this.currentIdDes, this.currentIdRep, nom)) {
              this.laStructure.removeImageDes(this.currentIdDes, this.currentIdRep, nom);
            }
            if (this.laStructure.isImageTempDes(this.currentIdDes, this.currentIdRep, nom)) {
              this.laStructure.removeImageTempDes(this.currentIdDes, this.currentIdRep, nom);
            }
            this.lesReponseGraphique.setNbImage(this.currentIdDes, this.currentIdRep, this.uneListeModel.getSize());
          }
          // Remove all stays enabled only while rows remain; delete and show are disabled because
          // the selection is cleared.
          if (this.uneListeModel.data.size() != 0) {
            this.unButtonRemove.setEnabled(true);
          } else {
            this.unButtonRemove.setEnabled(false);
          }
          this.uneListe.updateUI();
          this.uneListe.clearSelection();
          this.unApercu.setImage(null, null);
          this.unButtonSupprimer.setEnabled(false);
          this.unButtonAfficher.setEnabled(false); 
        } 
      } 
    } 
  }

  /**
   * Clears every image of the current item after an optional confirmation, removing each name from
   * the list and from both permanent and temporary records and pushing the shrinking count after
   * each one.
   */
  private void removeAll() {
    boolean faire = false;
    if (this.laGestionDialogue.isSuppressionCode(10)) {
      this.unDialogueToutSupprimer.updateMessage(null, "", null);
      this.unDialogueToutSupprimer.setVisible(true);
      int r = this.unDialogueToutSupprimer.getReponse();
      if (r == 1)
        faire = true; 
    } else {
      faire = true;
    }if (faire) {
      // The loop always works on row 0: removing it and stepping i back means i returns to 0, and
      // the loop ends once the size reaches 0; with three rows it runs three times and pushes
      // counts 2, 1 and 0.
      for (int i = 0; i <= this.uneListeModel.getSize() - 1; i++) {
        String nom = this.uneListeModel.getData(i);
        this.uneListeModel.removeData(nom);
        i--;
        if (this.currentType == 1) {
          if (this.laStructure.isImageTax(this.currentIdTax, nom)) {
            this.laStructure.removeImageTax(this.currentIdTax, nom);
          }
          if (this.laStructure.isImageTempTax(this.currentIdTax, nom)) {
            this.laStructure.removeImageTempTax(this.currentIdTax, nom);
          }
          this.leTaxonGraphique.setNbImage(this.currentIdTax, this.uneListeModel.getSize());
        } else if (this.currentType == 2) {
          if (this.laStructure.isImageDes(this.currentIdDes, this.currentIdRep, nom)) {
            this.laStructure.removeImageDes(this.currentIdDes, this.currentIdRep, nom);
          }
          if (this.laStructure.isImageTempDes(this.currentIdDes, this.currentIdRep, nom)) {
            this.laStructure.removeImageTempDes(this.currentIdDes, this.currentIdRep, nom);
          }
          this.lesReponseGraphique.setNbImage(this.currentIdDes, this.currentIdRep, this.uneListeModel.getSize());
        }
      }

      this.uneListe.updateUI();
      this.uneListe.clearSelection();
      this.unApercu.setImage(null, null);
      this.unButtonSupprimer.setEnabled(false);
      this.unButtonAfficher.setEnabled(false);
      this.unButtonRemove.setEnabled(false);
    } 
  }

  /**
   * Opens the image viewer on the selected row, passing the ids that fit the dialog type and the
   * row index; nothing happens when no row is selected.
   */
  private void afficher()
  {
    int index = this.uneListe.getSelectedIndex();
    if (index != -1) {
      String image = this.uneListeModel.getData(index);
      if (image != null) {
        if (this.currentType == 1)
          this.unVisionneur.setVisible(this.currentIdTax, -1, -1, image, index);
        else if (this.currentType == 2)
          this.unVisionneur.setVisible(-1, this.currentIdDes, this.currentIdRep, image, index);
      }
      else {
        // Reached only when the model returns null for the row; the reply is read and ignored.
        this.unDialogueImageIntrouvable.updateMessage(null, "", null);
        this.unDialogueImageIntrouvable.setVisible(true);
        this.unDialogueImageIntrouvable.getReponse();
      }
      System.gc();
    }
  }

  /**
   * Gives the number of listed images, temporary ones included.
   */
  public int getNbItem() {
    return this.uneListeModel.getSize();
  }

  /**
   * Steps forward through the list with wrap-around and returns -1 when there are fewer than two
   * rows; with three rows, 0 gives 1 and 2 gives 0.
   */
  public int getNextIndex(int index) {
    if ((this.uneListeModel.getSize() == 1) || (this.uneListeModel.getSize() == 0))
      return -1;
    if (index < this.uneListeModel.getSize() - 1) {
      return index + 1;
    }

    return 0;
  }

  /**
   * Steps backward with wrap-around and returns -1 when there are fewer than two rows; with three
   * rows, 2 gives 1 and 0 gives 2.
   */
  public int getPreviousIndex(int index) {
    if ((this.uneListeModel.getSize() == 1) || (this.uneListeModel.getSize() == 0))
      return -1;
    if (index > 0) {
      return index - 1;
    }

    return this.uneListeModel.getSize() - 1;
  }

  /**
   * Returns the raw image name at a row, without the leading space that getElementAt adds for
   * display.
   */
  public String getData(int index)
  {
    return (String)this.uneListeModel.getData(index);
  }

  /**
   * Shows the cached thumbnail of the selected row and enables delete and show. Without a
   * selection, or without a thumbnail carrying both an image and its proportions, only the preview
   * is cleared and the buttons keep their current state.
   */
  private void performListeSelection() {
    int index = this.uneListe.getSelectedIndex();
    boolean fait = false;
    if (index != -1) {
      String nom = this.uneListeModel.getData(index);
      if (nom != null) {
        Thumbs.Thumb tb = this.lesThumbs.getThumb(nom);
        if ((tb != null) && (tb.image != null) && (tb.prop != null)) {
          this.unApercu.setImage((BufferedImage)tb.image, tb.prop);
          fait = true;
        }
      }
    }
    if (!fait) {
      this.unApercu.setImage(null, null);
    } else {
      this.unButtonSupprimer.setEnabled(true);
      this.unButtonAfficher.setEnabled(true);
    }
  }

  /**
   * Called from mouseReleased; whether a release counts as the popup trigger depends on the
   * platform.
   */
  private void maybeShowPopupsCase(MouseEvent e) {
    if (e.isPopupTrigger()) {
      this.popupCaseListe.show(e.getComponent(), e.getX(), e.getY());
    }
  }

  /**
   * Row component drawn on a gradient panel with a transparent label inset by 7 pixels, so the
   * panel background shows behind the text.
   */
  private class CellRenderer extends ListGradientPanel
  {
    private static final long serialVersionUID = 42L;
    public JLabel unLabel = null;

    public CellRenderer() {
      super(General.couleurBordureCase);
      this.unLabel = new JLabel();

      GroupLayout Layout = new GroupLayout(this);
      Layout.setHorizontalGroup(
        Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(Layout.createSequentialGroup()
            .addGap(7, 7, 7)
            .addComponent(this.unLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE)));
      Layout.setVerticalGroup(
        Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(Layout.createSequentialGroup()
            .addComponent(this.unLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
            .addGap(1, 1, 1)));
      setLayout(Layout);
      this.unLabel.setOpaque(false);
    }

    public void setText(String txt) {
      this.unLabel.setText(txt);
    }
  }

  /**
   * A single instance paints every row; currentIndex holds the row under the mouse, or -1, and
   * gives it the hover color.
   */
  private class MonListeRenderer extends ImagesGestion.CellRenderer
    implements ListCellRenderer
  {
    private static final long serialVersionUID = 42L;
    private int currentIndex = -1;

    public MonListeRenderer() {
      super();
    }

    /**
     * Selection takes priority over hover, and any other row gets the plain panel color; the text
     * already carries the leading space added by the model.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      setText(value.toString());
      if (isSelected) {
        setSelectedColor();
      } else if ((this.currentIndex != -1) && (this.currentIndex == index)) {
        setDefaultColor();
      } else {
        setNormalColor(General.colorPanelsVide, General.colorPanelsVide);
      }
      setEnabled(list.isEnabled());
      setFont(list.getFont());
      return this;
    }

    public void focusIndex(int index) {
      this.currentIndex = index;
    }

    public void deFocus() {
      this.currentIndex = -1;
    }
  }

  /**
   * Vector-backed model of raw image names; it fires no change events, so every caller refreshes
   * the list with updateUI after changing it.
   */
  private class MonListModel extends AbstractListModel
  {
    private static final long serialVersionUID = 42L;
    private Vector<String> data = null;

    public MonListModel() {
      this.data = new Vector(0, 1);
    }

    public int getSize()
    {
      return this.data.size();
    }

    public Object getElementAt(int index)
    {
      // Display text only: a space is prepended to the stored name, which is why every other
      // method works with getData.
      return " " + (String)this.data.elementAt(index);
    }

    public void addData(String donnee) {
      this.data.addElement(donnee);
    }

    public String getData(int index) {
      return (String)this.data.elementAt(index);
    }

    /**
     * Returns the first row whose name equals the argument, or -1 when none does.
     */
    public int getIndex(String donnee) {
      for (int i = 0; i <= this.data.size() - 1; i++) {
        if (((String)this.data.elementAt(i)).equals(donnee)) {
          return i;
        }
      }

      return -1;
    }

    /**
     * Removes matching entries in place; callers pass names taken from the list.
     */
    public void removeData(String donnee) {
      for (int i = 0; i <= this.data.size() - 1; i++) {
        if (((String)this.data.elementAt(i)).equals(donnee))
          this.data.removeElementAt(i);
      }
    }
    public void removeAllData() {
      this.data.clear();
    }
  }

  /**
   * Only windowClosing acts; because the dialog does nothing on close by itself, this is how the
   * title bar button hides it.
   */
  private class MonWindowAdapter
    implements WindowListener
  {
    ImagesGestion moi = null;

    public MonWindowAdapter(ImagesGestion gestion) {
      this.moi = gestion;
    }

    public void windowClosing(WindowEvent we) {
      this.moi.close();
    }

    public void windowActivated(WindowEvent we)
    {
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

  /**
   * Follows keyboard moves through the list and opens the viewer on Enter.
   */
  private class MonKeyListenerListe
    implements KeyListener
  {
    ImagesGestion moi = null;

    public MonKeyListenerListe(ImagesGestion gestion) {
      this.moi = gestion;
    }

    public void keyTyped(KeyEvent event)
    {
    }

    public void keyPressed(KeyEvent event)
    {
    }

    public void keyReleased(KeyEvent event)
    {
      // Runs after every key release so arrow key navigation updates the preview and the buttons.
      this.moi.performListeSelection();
      // Key code 10 is Enter.
      if (event.getKeyCode() == 10) {
        int index = ImagesGestion.this.uneListe.getSelectedIndex();
        if (index != -1)
          this.moi.afficher(); 
      } 
    }
  }

  private class UneMouseMotionListenerListe implements MouseMotionListener
  {
    public UneMouseMotionListenerListe() {
    }

    public void mouseDragged(MouseEvent event)
    {
    }

    /**
     * Tracks the row under the pointer for the hover color; updateUI forces every row to be
     * painted again.
     */
    public void mouseMoved(MouseEvent event) {
      // JList returns the nearest row here, so the pointer below the last row still highlights the
      // last row; -1 occurs only for an empty list.
      int index = ImagesGestion.this.uneListe.locationToIndex(event.getPoint());
      if (index != -1) {
        ImagesGestion.this.unListeRenderer.focusIndex(index);
        ImagesGestion.this.uneListe.updateUI();
      } else {
        ImagesGestion.this.unListeRenderer.deFocus();
        ImagesGestion.this.uneListe.updateUI();
      }
    }
  }

  /**
   * Reloads the image list when the user picks another taxon or attribute in the combo box.
   */
  private class unItemListenerCombo implements ItemListener {
    ImagesGestion moi = null;
    boolean active = true;

    public unItemListenerCombo(ImagesGestion gestion) {
      this.moi = gestion;
    }

    public void itemStateChanged(ItemEvent event)
    {
      // A change of selection fires a deselect event for the old item and a select event for the
      // new one; only the event whose item is now selected passes, so remplir runs once per
      // change.
      if ((this.active) && 
        (ImagesGestion.this.unComboBox.getSelectedItem().equals(event.getItem()))) {
        // Type 1 switches the taxon; type 2 keeps the descriptor and switches the response, both
        // using the id stored at the same index in references.
        if (ImagesGestion.this.currentType == 1)
          ImagesGestion.this.currentIdTax = ((Integer)ImagesGestion.this.references.elementAt(ImagesGestion.this.unComboBox.getSelectedIndex())).intValue();
        else if (ImagesGestion.this.currentType == 2) {
          ImagesGestion.this.currentIdRep = ((Integer)ImagesGestion.this.references.elementAt(ImagesGestion.this.unComboBox.getSelectedIndex())).intValue();
        }
        this.moi.remplir();
      }
    }
  }

  private class UneActionListenerBouton implements ActionListener {
    ImagesGestion moi = null;

    public UneActionListenerBouton(ImagesGestion gestion) {
      this.moi = gestion;
    }

    /**
     * Dispatches on the "Bouton" client property set in initFenetre.
     */
    public void actionPerformed(ActionEvent event) {
      Integer temp = (Integer)((JButton)event.getSource()).getClientProperty("Bouton");
      if (temp.intValue() == 1) {
        this.moi.close();
      } else if (temp.intValue() == 2) {
        this.moi.ajouter();
      } else if (temp.intValue() == 3) {
        this.moi.supprimer(-1);
      } else if (temp.intValue() == 4) {
        this.moi.afficher();
      } else if (temp.intValue() == 5)
        this.moi.removeAll();
    }
  }

  private class UneActionListenerCaseListe
    implements ActionListener
  {
    ImagesGestion moi = null;

    public UneActionListenerCaseListe(ImagesGestion gestion) {
      this.moi = gestion;
    }

    /**
     * Dispatches on the "Popup" client property; value 3 does nothing because the popup closes by
     * itself once an item is chosen.
     */
    public void actionPerformed(ActionEvent event) {
      Integer temp = (Integer)((JMenuItem)event.getSource()).getClientProperty("Popup");
      if (temp.intValue() == 1) {
        this.moi.supprimer(-1);
      } else if (temp.intValue() == 2) {
        this.moi.afficher();
      } else if (temp.intValue() == 3) {}
    }
  }

  private class UneMouseListenerClearSelection
    implements MouseListener
  {
    public UneMouseListenerClearSelection()
    {
    }

    public void mouseClicked(MouseEvent event)
    {
    }

    public void mouseEntered(MouseEvent event)
    {
    }

    public void mouseExited(MouseEvent event)
    {
    }

    /**
     * A press outside the list clears the selection, the preview and the buttons that need a
     * selection.
     */
    public void mousePressed(MouseEvent event) {
      ImagesGestion.this.uneListe.clearSelection();
      ImagesGestion.this.unApercu.setImage(null, null);
      ImagesGestion.this.unButtonSupprimer.setEnabled(false);
      ImagesGestion.this.unButtonAfficher.setEnabled(false);
      ImagesGestion.this.uneListe.updateUI();
    }

    public void mouseReleased(MouseEvent event)
    {
    }
  }

  /**
   * Handles selection, double click and popup display on the list.
   */
  private class UneMouseListenerListe implements MouseListener
  {
    ImagesGestion moi = null;

    public UneMouseListenerListe(ImagesGestion gestion) {
      this.moi = gestion;
    }

    public void mouseClicked(MouseEvent event)
    {
    }

    /**
     * Selects the row under the pointer; a double click opens the viewer only when the first click
     * hit the same row, and indexB4 is reset so a third click does not reopen it.
     */
    public void mousePressed(MouseEvent event) {
      int index = ImagesGestion.this.uneListe.locationToIndex(event.getPoint());
      if (index != -1) {
        ImagesGestion.this.uneListe.setSelectedIndex(index);
        if (event.getClickCount() > 1) {
          if (index == ImagesGestion.this.indexB4)
            this.moi.afficher();
          ImagesGestion.this.indexB4 = -1;
        } else {
          ImagesGestion.this.indexB4 = index;
        }
      }
    }

    /**
     * The preview follows the selection on release, and the popup is offered only when a row is
     * selected.
     */
    public void mouseReleased(MouseEvent event) {
      this.moi.performListeSelection();
      int index = ImagesGestion.this.uneListe.getSelectedIndex();
      if (index != -1)
        this.moi.maybeShowPopupsCase(event);
    }

    public void mouseEntered(MouseEvent event)
    {
    }

    /**
     * Clears the hover color once the pointer leaves the list.
     */
    public void mouseExited(MouseEvent event) {
      ImagesGestion.this.unListeRenderer.deFocus();
      ImagesGestion.this.uneListe.updateUI();
    }
  }
}
