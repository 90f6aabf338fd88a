/*
 * Runs a modal Swing dialog that manages the documents attached to one taxon of a Structure. A
 * combo box picks the taxon, and a list shows its files. The constructor builds the strings, the
 * message dialogs, the chooser and the widgets, in that order. setVisible(int) then fills the
 * combo and calls remplir(), which rebuilds the list from two sources: the Structure's stored
 * names that exist in the project's Modules folder, and the imported names whose File objects are
 * kept in leOptionFichTempTaxRep. Buttons, popup items and keys route to ajouter, supprimer,
 * ouvrir and removeAll. Each of these updates the list model, the Structure's name lists and the
 * file count shown by TaxonGraphique.
 */
package soltaria.Creation.OptionFich;

import soltaria.Composant.ListGradientPanel;
import soltaria.Creation.Dialogue;
import soltaria.Creation.FenetreCreation;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;

import java.awt.Color;
import java.awt.Component;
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
import java.io.File;
import java.io.IOException;
import java.net.URL;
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
import javax.swing.ListCellRenderer;

/**
 * Every action reads currentType and currentIdTax. These fields are set by setVisible(int) or by
 * the combo listener, and reset to -1 by close().
 */
public class OptionGestionTaxRep
{
  /**
   * Loaded from the classpath resource /Icon/logoSmall.gif and used as the dialog's window icon.
   */
  private final ImageIcon logoSmall = new ImageIcon (getClass().getResource("/Icon/logoSmall.gif"));
  private Structure laStructure = null;
  private GestionDialogue laGestionDialogue = null;
  private File dirFichier = null;
  private File dirModule = null;
  private TaxonGraphique leTaxonGraphique = null;
  private ReponseGraphique lesReponseGraphique = null;
 
  /**
   * Values accepted for currentType. Any other value makes setVisible(int) show nothing and
   * remplir() leave the list empty.
   */
  public static final int typeTax = 1;
  public static final int typeRep = 2;

  private int currentType = 0;
 
  /**
   * Id of the taxon whose files are listed. It is -1 while the dialog is closed.
   */
  private int currentIdTax = -1;
  private int currentIdRep = -1;
  private int currentIdDes = -1;

  /**
   * Holds the File objects of imported entries and is looked up by file name. remplir and ouvrir
   * prefer it over the Modules folder whenever a name is found here.
   */
  private Structure.OptionFichTemp leOptionFichTempTaxRep = null;

  private FenetreCreation laFenetreCreation = null;
  private String titre = null;

  private Dialogue unDialogueFichierIntrouvable = null;
  private Dialogue unDialogueEcraserFichier = null;
  private MonOptionChooser unOptionChooser = null;
  private String textBoutonChooser = null;
  private Dialogue  unDialogueFichierImpossible = null;
  private Dialogue unDialogueFatalAjouter = null;
  private Dialogue unDialogueSupprimer = null;
  private Dialogue unDialogueToutSupprimer = null;

  private String titreFichErreur = null;
  private String titreEngFich = null;
  private String titreFatalErreur = null;
  private String titreSupFichS = null;
  private String titreSupFichP = null;
  private String textFichInt = null;
  private String textFichExist = null;
  private String textFichImpossible = null;
  private String textImpotImp = null;
  private String textSupFichS = null;
  private String textSupFichP = null;

  /**
   * The dialog is modal and owned by laFenetreCreation. setVisible(true) on it therefore blocks
   * until close() hides it.
   */
  private final JDialog unDialogue;
  private JComboBox unComboBox = null;
  /**
   * Holds one taxon id per combo item, in the same order, so a combo index can be turned into a
   * taxon id.
   */
  private Vector<Integer> references = null;

  private JList uneListe = null;
  private MonListeRenderer unListeRenderer = null;
  private MonListModel uneListeModel = null;

  /**
   * Row hit by the last single press. A double press opens a file only when it lands on this same
   * row.
   */
  private int indexB4 = -1;

  private JScrollPane unScrollPane = null;
  private JPanel unPanel = null;
  private JButton unButtonOk = null;
  private JButton unButtonAjouter = null;
  private JButton unButtonSupprimer = null;
  private JButton unButtonOuvrir = null;
  private JButton unButtonRemove = null;
  private String boutonOK = null;
  private String boutonAjouter = null;
  private String boutonSupprimer = null;
  private String boutonOuvrir = null;
  private String boutonRemove = null;

  private JPopupMenu popupCaseListe = null;
  private JMenuItem supprimer = null;
  private JMenuItem ouvrir = null;
  private JMenuItem annuler = null;
  private String menuSupprimer = null;
  private String menuOuvrir = null;
  private String menuAnnuler = null;

  private UneMouseListenerClearSelection mlcs = null;
  private unItemListenerCombo ilc = null;

  /**
   * List model backed by a Vector of bare file names. The displayed value has a leading space for
   * padding, while getData, getIndex and removeData work on the bare names.
   */
  private class MonListModel extends AbstractListModel
  {
    private static final long serialVersionUID = 42L;
    private Vector<String> data = null;

    public MonListModel()
    {
      super();
      data = new Vector<String>(0,1);
    }

    public int getSize()
    {
      return data.size();
    }

    /**
     * The leading space is added here only, so code that needs the real file name must call
     * getData instead.
     */
    public Object getElementAt(int index)
    {
      return " "+data.elementAt(index);
    }

    public void addData(final String d)
    {
      data.addElement(d);
    }

    public String getData(final int index)
    {
      return data.elementAt(index);
    }

    /**
     * Returns the index of the first entry equal to d, or -1 if no entry matches.
     */
    public int getIndex(String d)
    {
      for (int I = 0; I <= data.size()-1; I++)
      {
        if (data.elementAt(I).equals(d))
        {
          return I;
        }
      }
      return -1;
    }

    /**
     * Removes every entry equal to d, not just the first one.
     */
    public void removeData(String d)
    {
      for (int I = 0; I <= data.size()-1; I++)
      {
        if (data.elementAt(I).equals(d))
        {
          data.removeElementAt(I);
          I--;
        }
      }
    }

    public void removeAllData()
    {
      data.clear();
    }
  };

  /**
   * Cell panel drawn on a ListGradientPanel, with a label indented 7 pixels and a 1-pixel gap
   * below it.
   */
  private class CellRenderer extends ListGradientPanel
  {
    private static final long serialVersionUID = 42L;
    public JLabel unLabel = null;

    public CellRenderer()
    {
      super(General.couleurBordureCase);
      unLabel = new JLabel();

      GroupLayout Layout = new GroupLayout(this);
      Layout.setHorizontalGroup(Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(Layout.createSequentialGroup()
                                          .addGap(7,7,7)
                                          .addComponent(unLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE)));

      Layout.setVerticalGroup(Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                              .addGroup(Layout.createSequentialGroup()
                                        .addComponent(unLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGap(1,1,1)));

      setLayout(Layout);
      unLabel.setOpaque(false);
    }

    public void setText(final String txt)
    {
      unLabel.setText(txt);
    }
  };

  /**
   * Renders every list row with the same panel instance, recoloured for each call. currentIndex is
   * the row under the mouse, or -1 when no row is.
   */
  private class MonListeRenderer extends CellRenderer implements ListCellRenderer
  {
    private static final long serialVersionUID = 42L;
    private int currentIndex = -1;
    public MonListeRenderer()
    {
      super();
    }

    /**
     * Colour priority: selected rows get the selected colour, the hovered row gets the default
     * colour, and any other row gets the flat colorPanelsVide.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
      setText(value.toString());
      if (isSelected)
      {
        setSelectedColor();
      }
      else if ((currentIndex != -1)&&(currentIndex == index))
      {
        setDefaultColor();
      }
      else
      {
        setNormalColor(General.colorPanelsVide, General.colorPanelsVide);
      }
      setEnabled(list.isEnabled());
      setFont(list.getFont());
      return this;
    }

    /**
     * Called from the mouse motion listener. The list must be repainted afterwards for the change
     * to show.
     */
    public void focusIndex(final int ix)
    {
      currentIndex = ix;
    }

    public void deFocus()
    {
      currentIndex = -1;
    }
 }

  /**
   * Order matters here. initLangue must run before initDialogue and initFenetre, because both read
   * its strings. initFenetre must run before the JDialog is built, because it creates unPanel,
   * unButtonOk and mlcs, which the dialog layout and the mouse listener use.
   */
  public OptionGestionTaxRep(FenetreCreation f, String t, Structure s, int type, TaxonGraphique tx, ReponseGraphique rep, GestionDialogue g)
  {
    laStructure = s;
    laGestionDialogue = g;
    leTaxonGraphique = tx;
    lesReponseGraphique = rep;

    currentType = type;

    dirFichier = laStructure.getDirFichier();
    leOptionFichTempTaxRep = laStructure.getOptionFichTempTaxRep();
    laFenetreCreation = f;
    titre = t;

    initLangue();
    initDialogue();
    // The chooser takes the language code directly from the Structure rather than the strings set
    // above.
    unOptionChooser = new MonOptionChooser(laStructure.getLangue());
    initFenetre();

    // The title given by the caller is used as is and is not translated here.
    unDialogue = new JDialog(laFenetreCreation, titre, true);
    unDialogue.setIconImage(logoSmall.getImage());
    unDialogue.addMouseListener(mlcs);
    unDialogue.getContentPane().setBackground(General.grisWin);
    GroupLayout unDialogLayout = new GroupLayout(unDialogue.getContentPane());
    unDialogLayout.setHorizontalGroup(unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                      .addGroup(GroupLayout.Alignment.TRAILING, unDialogLayout.createSequentialGroup()
                                                .addGap(11, 11, 11)
                                                .addGroup(unDialogLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                          .addGroup(unDialogLayout.createSequentialGroup()
                                                                    .addComponent(unPanel, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                                                                    .addGap(1,1,1))
                                                          .addGroup(unDialogLayout.createSequentialGroup()
                                                                    .addComponent(unButtonOk, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(10,10,10)));
    unDialogLayout.setVerticalGroup(unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(GroupLayout.Alignment.TRAILING, unDialogLayout.createSequentialGroup()
                                              .addGap(11, 11, 11)
                                              .addComponent(unPanel, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                                              .addGap(10, 10, 10)
                                              .addGroup(unDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(unButtonOk))
                                              .addGap(10,10,10)));
    unDialogue.getContentPane().setLayout(unDialogLayout);

    unDialogue.setTitle(titre);
    // With the close box set to do nothing, closing the window goes through MonWindowAdapter and
    // then close(). The ids and the combo are reset the same way as with OK.
    unDialogue.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    unDialogue.setResizable(false);
    unDialogue.addWindowListener(new MonWindowAdapter(this));

    unDialogue.pack();
  }

  //langues

  private void initLangue()
  {
    // Codes 1 to 4 select French, English, German and Italian texts. Any other code assigns
    // nothing, so the fields keep their earlier values, which are null on the first call.
    int langue = laStructure.getLangue();

    if (langue == 1)
    {
      titreFichErreur = "Erreur de fichier";
      titreEngFich = "Enregistrer le document";
      titreFatalErreur = "Erreur fatale";
      textFichInt = "Le document est introuvable";
      textFichExist = "Ce document existe déja voulez-vous le remplacer ?";
      textFichImpossible = "Ouverture impossible";
      textImpotImp = "Importation impossible";
      titreSupFichS = "Confirmation de la suppression du document";
      titreSupFichP = "Confirmation de la suppression des Documents";
      textSupFichS = "Voulez-vous vraiment supprimer le document :";
      textSupFichP = "Voulez-vous vraiment supprimer tous les documents";
      boutonOK = "OK";
      boutonAjouter = "Importer";
      boutonSupprimer = "Supprimer";
      boutonOuvrir = "Ouvrir";
      boutonRemove = "Tout supprimer";
      menuSupprimer = "Supprimer";
      menuOuvrir = "Ouvrir";
      menuAnnuler = "Annuler";
      textBoutonChooser = "Importer";
    }
    else if (langue == 2)
    {
      titreFichErreur = "File error";
      titreEngFich = "Save file";
      titreFatalErreur = "Fatal error";
      textFichInt = "File not found";
      textFichExist = "File already exists would you like to replace it ?";
      textFichImpossible = "Unable to open";
      textImpotImp = "Unable to import";
      titreSupFichS = "Confirmation of file removing";
      titreSupFichP = "Confirmation of files removing";
      textSupFichS = "Are you sure you want to remove this file :";
      textSupFichP = "Are you sure you want to remove all files";
      boutonOK = "OK";
      boutonAjouter = "Import";
      boutonSupprimer = "Remove";
      boutonOuvrir = "Open";
      boutonRemove = "Remove all";
      menuSupprimer = "Remove";
      menuOuvrir = "Open";
      menuAnnuler = "Cancel";
      textBoutonChooser = "Import";
    }
    else if (langue == 3)
    {
      titreFichErreur = "Dokumentenfehler";
      titreEngFich = "Das Dokument registrieren";
      titreFatalErreur = "Verhängnisvoller Fehler";
      textFichInt = "Das Dokument wird nicht gefunden";
      textFichExist = "Dieses Dokument besteht wollen Sie es ersetzen ?";
      textFichImpossible = "Unmögliche öffnung";
      textImpotImp = "Unmögliche Einfuhr";
      titreSupFichS = "Bestätigung der Abschaffung des Dokuments";
      titreSupFichP = "Bestätigung der Abschaffung der Dokumente";
      textSupFichS = "Wollen Sie wirklich das Dokument abschaffen :";
      textSupFichP = "Wollen Sie wirklich alle Dokumente abschaffen";
      boutonOK = "OK";
      boutonAjouter = "Importieren";
      boutonSupprimer = "Abschaffen";
      boutonOuvrir = "Öffnen";
      boutonRemove = "Alles abschaffen";
      menuSupprimer = "Abschaffen";
      menuOuvrir = "Öffnen";
      menuAnnuler = "Annulieren";
      textBoutonChooser = "Importieren";
    }
    else if (langue == 4)
    {
      titreFichErreur = "Errore di documento";
      titreEngFich = "Registrare il documento";
      titreFatalErreur = "Errore fatale";
      textFichInt = "Documento non trovato";
      textFichExist = "Questo documento esiste volete sostituirvelo ?";
      textFichImpossible = "Apertura impossibile";
      textImpotImp = "Importazione impossibile";
      titreSupFichS = "Conferma della soppressione del documento";
      titreSupFichP = "Conferma della soppressione dei documenti";
      textSupFichS = "Sei sicuro di voler veramente eliminare il documento :";
      textSupFichP = "Sei sicuro di voler veramente eliminare tutti i documenti";
      boutonOK = "OK";
      boutonAjouter = "Importare";
      boutonSupprimer = "Eliminare";
      boutonOuvrir = "Apri";
      boutonRemove = "Eliminare tutto";
      menuSupprimer = "Eliminare";
      menuOuvrir = "Apri";
      menuAnnuler = "Annulla";
      textBoutonChooser = "Importare";
    }
  }

  /**
   * Builds the six message dialogs once, reusing them for each message. Only the two delete
   * confirmations receive laGestionDialogue.
   */
  private void initDialogue()
  {
    unDialogueFichierIntrouvable = new Dialogue(textFichInt,titreFichErreur,laFenetreCreation,laStructure.getLangue(),null,3,2,-1);
    unDialogueEcraserFichier = new Dialogue(textFichExist,titreEngFich,laFenetreCreation,laStructure.getLangue(),null,1,1,-1);
    unDialogueFichierImpossible = new Dialogue(textFichImpossible,titreFatalErreur,laFenetreCreation,laStructure.getLangue(),null,3,2,-1);
    unDialogueFatalAjouter = new Dialogue(textImpotImp,titreFatalErreur,laFenetreCreation,laStructure.getLangue(),null,3,2,-1);
    unDialogueSupprimer = new Dialogue(textSupFichS,titreSupFichS,laFenetreCreation,laStructure.getLangue(),laGestionDialogue,1,1,11);
    unDialogueToutSupprimer = new Dialogue(textSupFichP,titreSupFichP,laFenetreCreation,laStructure.getLangue(),laGestionDialogue,1,1,11);
  }

  /**
   * Builds every widget and listener. The Bouton and Popup client properties tag each control with
   * a number, so one shared ActionListener per group can dispatch on it.
   */
  private void initFenetre()
  {
    unComboBox = new JComboBox();
    unComboBox.setBackground(General.colorPanelsVide);
    unComboBox.setRequestFocusEnabled(false);
    unComboBox.setFocusable(false);
    references = new Vector<Integer>(0,1);
    ilc = new unItemListenerCombo(this);
    // The item listener is switched off around registration. The same flag also silences it while
    // setVisible and close refill or empty the combo.
    ilc.active = false;
    unComboBox.addItemListener(ilc);
    ilc.active = true;

    unButtonOk = new JButton(boutonOK);
    unButtonOk.setBackground(General.grisWin);
    unButtonAjouter = new JButton(boutonAjouter);
    unButtonAjouter.setBackground(General.colorPanelsVide);
    unButtonSupprimer = new JButton(boutonSupprimer);
    unButtonSupprimer.setBackground(General.colorPanelsVide);
    unButtonOuvrir = new JButton(boutonOuvrir);
    unButtonOuvrir.setBackground(General.colorPanelsVide);
    unButtonRemove = new JButton(boutonRemove);
    unButtonRemove.setBackground(General.colorPanelsVide);

    unButtonAjouter.setFocusPainted(false);
    unButtonOuvrir.setFocusPainted(false);
    unButtonRemove.setFocusPainted(false);
    unButtonSupprimer.setFocusPainted(false);
    unButtonOk.setFocusPainted(false);
    unButtonAjouter.setRequestFocusEnabled(false);
    unButtonAjouter.setFocusable(false);
    unButtonOuvrir.setRequestFocusEnabled(false);
    unButtonOuvrir.setFocusable(false);
    unButtonRemove.setRequestFocusEnabled(false);
    unButtonRemove.setFocusable(false);
    unButtonSupprimer.setRequestFocusEnabled(false);
    unButtonSupprimer.setFocusable(false);
    unButtonOk.setRequestFocusEnabled(false);
    unButtonOk.setFocusable(false);
    // Tags 1 to 5 are matched in UneActionListenerBouton: 1 closes, 2 imports, 3 deletes the
    // selection, 4 opens, 5 deletes all.
    unButtonOk.putClientProperty("Bouton", 1);
    unButtonAjouter.putClientProperty("Bouton", 2);
    unButtonSupprimer.putClientProperty("Bouton", 3);
    unButtonOuvrir.putClientProperty("Bouton", 4);
    unButtonRemove.putClientProperty("Bouton", 5);
    UneActionListenerBouton alb = new UneActionListenerBouton(this);
    unButtonOk.addActionListener(alb);
    unButtonAjouter.addActionListener(alb);
    unButtonSupprimer.addActionListener(alb);
    unButtonOuvrir.addActionListener(alb);
    unButtonRemove.addActionListener(alb);

    popupCaseListe = new JPopupMenu();
    popupCaseListe.setBackground(General.grisWin);
    supprimer = new JMenuItem(menuSupprimer);
    supprimer.setBackground(General.grisWin);
    ouvrir = new JMenuItem(menuOuvrir);
    ouvrir.setBackground(General.grisWin);
    annuler = new JMenuItem(menuAnnuler);
    annuler.setBackground(General.grisWin);
    // Tags 1 to 3 are matched in UneActionListenerCaseListe: 1 deletes, 2 opens, and 3 does
    // nothing, so choosing it only dismisses the menu.
    supprimer.putClientProperty("Popup", 1);
    ouvrir.putClientProperty("Popup", 2);
    annuler.putClientProperty("Popup", 3);
    UneActionListenerCaseListe alcl = new UneActionListenerCaseListe(this);
    supprimer.addActionListener(alcl);
    ouvrir.addActionListener(alcl);
    annuler.addActionListener(alcl);
    popupCaseListe.add(supprimer);
    popupCaseListe.add(ouvrir);
    popupCaseListe.addSeparator();
    popupCaseListe.add(annuler);

    uneListeModel = new MonListModel();
    uneListe = new JList(uneListeModel);
    uneListe.setBackground(General.colorPanelsVide);
    uneListe.setSelectionForeground(Color.BLACK);
    // The fixed height keeps every row at 22 pixels, whatever the renderer's preferred size.
    uneListe.setFixedCellHeight(22);
    unListeRenderer = new MonListeRenderer();
    uneListe.setCellRenderer(unListeRenderer);
    // The motion listener feeds hover rows to the renderer. The mouse listener handles selection,
    // double clicks and the popup menu. The key listener handles selection by keyboard and opening
    // with Enter.
    uneListe.addMouseMotionListener(new UneMouseMotionListenerListe());
    uneListe.addMouseListener(new UneMouseListenerListe(this));
    uneListe.addKeyListener(new MonKeyListenerListe(this));

    unPanel = new JPanel();
    unPanel.setBackground(General.colorPanelsVide);
    unPanel.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
    // The same listener is added to the dialog in the constructor. A press outside the list, on
    // the panel or the dialog background, clears the selection.
    mlcs = new UneMouseListenerClearSelection();
    unPanel.addMouseListener(mlcs);

    unScrollPane = new JScrollPane();
    unScrollPane.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
    unScrollPane.setBackground(General.colorPanelsVide);
    unScrollPane.setViewportView(uneListe);

    // Rounds 325/4 to the nearest integer: floor(81.25 + 0.5) = 81. The four buttons then get
    // widths 78, 80, 77 and 104. With three 7-pixel gaps this adds up to 360, the same width as
    // the 358-pixel combo plus its two 1-pixel gaps.
    int largeurBoutons = new Double(Math.floor(new Double(325.0d)/4+0.5d)).intValue();

    GroupLayout panelLayout = new GroupLayout(unPanel);
    panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                   .addGroup(panelLayout.createSequentialGroup()
                                             .addGap(10, 10, 10)
                                             .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                       .addGroup(panelLayout.createSequentialGroup()
                                                                 .addGap(1, 1, 1)
                                                                 .addComponent(unComboBox, 358, 358, 358)
                                                                 .addGap(1,1,1))
                                                       .addGroup(panelLayout.createSequentialGroup()
                                                                 .addGap(1, 1, 1)
                                                                 .addComponent(unScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                 .addGap(1,1,1))
                                                       .addGroup(panelLayout.createSequentialGroup()
                                                                 .addComponent(unButtonAjouter, GroupLayout.PREFERRED_SIZE, largeurBoutons-3, GroupLayout.PREFERRED_SIZE)
                                                                 .addGap(7,7,7)
                                                                 .addComponent(unButtonSupprimer, GroupLayout.PREFERRED_SIZE, largeurBoutons-1, GroupLayout.PREFERRED_SIZE)
                                                                 .addGap(7,7,7)
                                                                 .addComponent(unButtonOuvrir, GroupLayout.PREFERRED_SIZE, largeurBoutons-4, GroupLayout.PREFERRED_SIZE)
                                                                 .addGap(7,7,7)
                                                                 .addComponent(unButtonRemove, GroupLayout.PREFERRED_SIZE, largeurBoutons+23, GroupLayout.PREFERRED_SIZE)))
                                             .addGap(10,10,10)));
    panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                 .addGroup(panelLayout.createSequentialGroup()
                                           .addGap(11, 11, 11)
                                           .addComponent(unComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
                                           .addGap(11, 11, 11)
                                           .addComponent(unScrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE)
                                           .addGap(10, 10, 10)
                                           .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                     .addComponent(unButtonAjouter)
                                                     .addComponent(unButtonSupprimer)
                                                     .addComponent(unButtonRemove)
                                                     .addComponent(unButtonOuvrir))
                                           .addGap(11,11,11)));
    unPanel.setLayout(panelLayout);
  }

  /**
   * Re-reads the strings for the Structure's current language and pushes them into the title, the
   * chooser, the six dialogs, the buttons and the menu items. The title comes from the caller.
   */
  public void setLangue(String t)
  {
    initLangue();
    titre = t;
    unDialogue.setTitle(titre);

    unOptionChooser.setLangue(laStructure.getLangue());
    unDialogueFichierIntrouvable.setLangue(textFichInt, titreFichErreur, laStructure.getLangue());
    unDialogueEcraserFichier.setLangue(textFichExist, titreEngFich, laStructure.getLangue());
    unDialogueFichierImpossible.setLangue(textFichImpossible, titreFatalErreur, laStructure.getLangue());
    unDialogueFatalAjouter.setLangue(textImpotImp, titreFatalErreur, laStructure.getLangue());
    unDialogueSupprimer.setLangue(textSupFichS, titreSupFichS, laStructure.getLangue());
    unDialogueToutSupprimer.setLangue(textSupFichP, titreSupFichP, laStructure.getLangue());

    unButtonOk.setText(boutonOK);
    unButtonAjouter.setText(boutonAjouter);
    unButtonSupprimer.setText(boutonSupprimer);
    unButtonOuvrir.setText(boutonOuvrir);
    unButtonRemove.setText(boutonRemove);

    supprimer.setText(menuSupprimer);
    ouvrir.setText(menuOuvrir);
    annuler.setText(menuAnnuler);
  }

  /**
   * The combo is emptied with its listener off, because removing items would otherwise fire
   * itemStateChanged and call remplir on a list that is being torn down.
   */
  private void close()
  {
    currentIdTax = -1;
    currentIdDes = -1;
    currentIdRep = -1;
    ilc.active = false;
    unComboBox.removeAllItems();
    ilc.active = true;
    references.removeAllElements();
    unDialogue.setVisible(false);
  }

  /**
   * Fills the combo with every taxon, preselects the one with id idTax, loads its files and shows
   * the modal dialog. Because the dialog is modal, this call returns only after close() hides it.
   */
  public void setVisible(final int idTax)
  {
    boolean afficher = true;
    int nombre = 0;
    if (currentType == typeTax)
    {
      currentIdTax = idTax;
      currentIdRep = -1;
      currentIdDes = -1;
      // Index of the last taxon. With no taxa this is -1, and the loop below adds nothing.
      nombre = laStructure.getNbTaxon()-1;
    }
    else if (currentType == typeRep)
    {
    }
    else
    {
      afficher = false;
    }

    if (afficher)
    {
      // The listener stays off during the loop. addItem on an empty combo and setSelectedIndex
      // both fire item events, and references does not yet hold the id for the new index when that
      // happens.
      ilc.active = false;
      unComboBox.removeAllItems();
      references.removeAllElements();
      for (int I = 0; I <= nombre; I++)
      {
        // Appends I+1 spaces, so the item at index 2 ends with three spaces. Two taxa with the
        // same title therefore give different combo strings.
        String add = new String();
        for (int J = 0; J <= I; J++)
        {
          add = add.concat(" ");
        }

        String nom = null;
        int idTemp = -1;
        int idCond = -1;

        if (currentType == typeTax)
        {
          nom = laStructure.getIntituleTaxonsAt(I).concat(add);
          idTemp = laStructure.getIdTaxonsAt(I);
          idCond = idTax;
        }
        else if (currentType == typeRep)
        {
        }

        // An item is only added when the name and both ids are known. The selection uses the
        // combo's own last index and references grows only here, so both stay aligned with the
        // combo.
        if (nom != null && idTemp != -1 && idCond != -1)
        {
          unComboBox.addItem(nom);
          if (idCond == idTemp)
          {
            unComboBox.setSelectedIndex(unComboBox.getItemCount() - 1);
          }
          references.addElement(idTemp);
        }
      }
      ilc.active = true;
      // remplir needs currentIdTax, which was set above. It also sets dirModule, which ouvrir
      // later reads.
      remplir();
      unDialogue.setLocation(20,20);
      // Fixed position near the top-left corner of the screen, not centred on the owner window.
      unDialogue.setVisible(true);
    }
  }

  /**
   * Rebuilds the list for currentIdTax. Stored names that exist as files in <dirFichier>/<project
   * name>/Modules come first, then names from the import list. A name in both lists is shown once,
   * from the import list.
   */
  private void remplir()
  {
    uneListe.clearSelection();
    uneListeModel.removeAllData();

    // Recomputed on every refill from the Structure's current name, so ouvrir always searches the
    // folder of the project that is open.
    dirModule = new File(dirFichier.getPath()+File.separator+laStructure.getNom()+File.separator+"Modules");

    boolean remp = true;
    int nombreFil = 0;
    int nombreFilTemp = 0;
    if (currentType == typeTax)
    {
      // Counts are turned into last indexes for the inclusive loops below. A count of 0 gives -1
      // and an empty loop.
      nombreFil = laStructure.getNbFichierTax(currentIdTax)-1;
      nombreFilTemp = laStructure.getNbFichierTempTax(currentIdTax)-1;
    }
    else if (currentType == typeRep)
    {
    }
    else
    {
      remp = false;
    }

    if (remp)
    {
      // If the Modules folder is missing, stored names are skipped entirely, but imported entries
      // are still listed.
      if (dirModule.isDirectory())
      {
        for (int I = 0; I <= nombreFil; I++)
        {
          String temp = null;
          if (currentType == typeTax)
          {
            temp = laStructure.getFichierTaxAt(currentIdTax,I);
          }
          else if (currentType == typeRep)
          {
          }

          if (temp != null)
          {
            File tempFichier = new File(dirModule.getPath()+File.separator+temp);

            // A stored name whose file is no longer on disk is silently left out of the list.
            if (tempFichier.isFile())
            {
              boolean cond = true;
              if (currentType == typeTax)
              {
                cond = laStructure.isFichierTempTax(currentIdTax,tempFichier.getName());
              }
              else if (currentType == typeRep)
              {
              }

              // Names that are also in the import list are skipped here so that the second loop
              // adds them only once.
              if (!cond)
              {
                uneListeModel.addData(tempFichier.getName());
              }
            }
          }
        }
      }

      // Imported entries are listed only if leOptionFichTempTaxRep still holds a File for the
      // name.
      for (int I = 0; I <= nombreFilTemp; I++)
      {
        String temp = null;
        if (currentType == typeTax)
        {
          temp = laStructure.getFichierTempTaxAt(currentIdTax, I);
        }
        else if (currentType == typeRep)
        {
        }
        if (temp != null)
        {
          File tempFichier = leOptionFichTempTaxRep.getFich(temp);
          if (tempFichier != null)
          {
            uneListeModel.addData(tempFichier.getName());
          }
        }
      }
    }
    // The selection was cleared at the start, so Delete and Open start disabled. Delete all is
    // enabled only when at least one row exists.
    uneListe.updateUI();
    unButtonSupprimer.setEnabled(false);
    unButtonOuvrir.setEnabled(false);
    if (uneListeModel.data.size() != 0)
    {
      unButtonRemove.setEnabled(true);
    }
    else
    {
      unButtonRemove.setEnabled(false);
    }
  }

  /**
   * Applies an import. With add set, the name is new: it is recorded in the Structure's import
   * list, its File is kept, and a row is appended and selected. Without add, the name already
   * exists and is replaced. An earlier imported copy is dropped first, then the new File is
   * recorded. The row stays where it is and is selected again if update is set. On success, the
   * taxon's file count is refreshed. Otherwise the import-failed dialog is shown.
   */
  private void performAddUp(File file, final boolean add, final boolean update)
  {
    boolean error = true;
    boolean cond = false;
    if (add)
    {
      if (currentType == typeTax)
      {
        // The name goes into the Structure and the File object goes into leOptionFichTempTaxRep.
        // Both must stay in step, because remplir and ouvrir look names up in each of them.
        laStructure.addFichierTempTax(currentIdTax, file.getName());
      }
      else if (currentType == typeRep)
      {
      }
      leOptionFichTempTaxRep.addFich(file);
      error = false;
    }
    else
    {
      // This is replacement of an existing name. Either it is a stored file with no imported copy,
      // or it already has an imported copy, which is removed before being recorded again below.
      if (currentType == typeTax)
      {
        cond = laStructure.isFichierTax(currentIdTax, file.getName());
      }
      else if (currentType == typeRep)
      {
      }

      if (cond && !laStructure.isFichierTempTax(currentIdTax, file.getName()))
      {
        error = false;
      }
      else if (laStructure.isFichierTempTax(currentIdTax, file.getName()))
      {
        // The old imported entry is removed before the addition below. The name therefore stays in
        // the import list once, and the File held for it is the newly chosen one.
        laStructure.removeFichierTempTax(currentIdTax, file.getName());
        leOptionFichTempTaxRep.removeFich(file.getName());
        error = false;
      }
      else
      {
        error = true;
      }
      if (!error)
      {
	laStructure.addFichierTempTax(currentIdTax, file.getName());
	leOptionFichTempTaxRep.addFich(file);
      }
    }

    if (!error)
    {
      // A new name gets a new row at the end, selected so that Delete and Open become enabled at
      // once.
      if (add)
      {
	uneListeModel.addData(file.getName());
	unButtonRemove.setEnabled(true);
	uneListe.setSelectedIndex(uneListeModel.getSize() - 1);
	performListeSelection();
	uneListe.updateUI();
      }
      else if (update)
      {
	// A replaced name is already in the list, so its existing row is looked up by name and
	// selected. No row is added.
	int index = uneListeModel.getIndex(file.getName());
	if (index != -1)
	{
	  unButtonRemove.setEnabled(true);
	  uneListe.setSelectedIndex(index);
	  performListeSelection();
	  uneListe.updateUI();
	}
      }
      // The count passed on is the number of rows in the list, which remplir built from both
      // sources.
      if (currentType == typeTax)
      {
        leTaxonGraphique.setNbFichier(currentIdTax, uneListeModel.getSize());
      }
      else if (currentType == typeRep)
      {
      }
    }
    else
    {
      // The file name is passed as the message argument so the dialog can name the file that
      // failed.
      unDialogueFatalAjouter.updateMessage(null, file.getName(), null);
      unDialogueFatalAjouter.setVisible(true);
    }
  }

  /**
   * Decides between a plain import and a replacement. If the chosen file's name is already stored
   * or imported for this taxon, the user must confirm overwriting. Only a response of 1 goes on.
   * Any other answer drops the import.
   */
  private void performAjouter(File file)
  {
    boolean update = false;
    boolean add = false;

    boolean condTemp = false;
    boolean cond = false;
    if (currentType == typeTax)
    {
      cond = laStructure.isFichierTax(currentIdTax, file.getName());
      condTemp = laStructure.isFichierTempTax(currentIdTax,file.getName());
    }
    else if (currentType == typeRep)
    {
    }
    if (!cond&&!condTemp)
    {
      add = true;
    }
    else
    {
      unDialogueEcraserFichier.updateMessage(null, file.getName(), null);
      unDialogueEcraserFichier.setVisible(true);
      // The answer is read right after setVisible returns, so this depends on the Dialogue waiting
      // for the user before returning.
      int r = unDialogueEcraserFichier.getReponse();
      if (r == 1)
      {
	update = true;
      }
      else
      {
	update = false;
      }
    }
    if (add || update)
    {
      performAddUp(file, add, update);
    }
  }

  /**
   * Opens the chooser with the import button label. Only a return value of 0 is acted on. The
   * selection must be an existing regular file, otherwise the not-found dialog is shown and
   * nothing is imported.
   */
  private void ajouter()
  {
    boolean perform = false;
    int returnVal = unOptionChooser.showDialog(unDialogue, textBoutonChooser);
    if (returnVal == 0)
    {
      File file = unOptionChooser.getSelectedFile();
      if (file.isFile())
      {
	perform = true;
      }
      else
      {
	perform = false;
	unDialogueFichierIntrouvable.updateMessage(null, file.getName(), null);
	unDialogueFichierIntrouvable.setVisible(true);
      }
      if (perform)
      {
	performAjouter(file);
      }
    }
  }

  /**
   * Deletes one entry. An argument of -1 means the current selection, and any other value is used
   * as a row index. The name is removed from the list and from both of the Structure's lists for
   * this taxon.
   */
  public void supprimer(final int ind)
  {
    boolean faire = false;
    int index = -1;
    if (ind == -1)
    {
      index = uneListe.getSelectedIndex();
    }
    else
    {
      index = ind;
    }
    if (index != -1)
    {
      String nom = uneListeModel.getData(index);
      if (nom != null)
      {
	// Confirmation is asked only when laGestionDialogue.isSuppressionCode(11) is true. Otherwise
	// the deletion happens at once. A response of 1 confirms.
	if (laGestionDialogue.isSuppressionCode(11))
	{
	  unDialogueSupprimer.updateMessage(null, nom, null);
	  unDialogueSupprimer.setVisible(true);
	  int r = unDialogueSupprimer.getReponse();
	  if (r == 1)
	  {
	    faire = true;
	  }
	}
	else
	{
	  faire = true;
	}

	if (faire)
	{
	  // removeData drops every row with this name, not only the one at index.
	  uneListeModel.removeData(nom);
          if (currentType == typeTax)
          {
            if (laStructure.isFichierTax(currentIdTax, nom))
            {
              laStructure.removeFichierTax(currentIdTax, nom);
            }
            if (laStructure.isFichierTempTax(currentIdTax, nom))
            {
              laStructure.removeFichierTempTax(currentIdTax, nom);
            }
            // The count is set after the row is removed, so it reflects the list that remains.
            leTaxonGraphique.setNbFichier(currentIdTax, uneListeModel.getSize());
          }
          else if (currentType == typeRep)
          {
          }
	  if (uneListeModel.data.size() != 0)
	  {
	    unButtonRemove.setEnabled(true);
	  }
	  else
	  {
	    unButtonRemove.setEnabled(false);
	  }

	  uneListe.updateUI();
	  uneListe.clearSelection();
	  unButtonSupprimer.setEnabled(false);
	  unButtonOuvrir.setEnabled(false);
	}
      }
    }
  }

  /**
   * Deletes every entry after one confirmation, under the same code-11 rule as supprimer. The
   * taxon's file count is updated after each removal and ends at 0.
   */
  private void removeAll()
  {
    boolean faire = false;
    if (laGestionDialogue.isSuppressionCode(11))
    {
      unDialogueToutSupprimer.updateMessage(null, "", null);
      unDialogueToutSupprimer.setVisible(true);
      int r = unDialogueToutSupprimer.getReponse();
      if (r == 1)
      {
	faire = true;
      }
    }
    else
    {
      faire = true;
    }
    if (faire)
    {
      for (int I = 0; I <= uneListeModel.getSize() - 1; I++)
      {
	String nom = uneListeModel.getData(I);
	uneListeModel.removeData(nom);
	// Steps back after each removal, so the loop always reads index 0. With 3 rows it removes 3
	// times, and then the test 0 <= -1 ends it.
	I--;

	if (currentType == typeTax)
        {
          if (laStructure.isFichierTax(currentIdTax, nom))
          {
            laStructure.removeFichierTax(currentIdTax, nom);
          }
          if (laStructure.isFichierTempTax(currentIdTax, nom))
          {
            laStructure.removeFichierTempTax(currentIdTax, nom);
          }
          leTaxonGraphique.setNbFichier(currentIdTax, uneListeModel.getSize());
        }
        else if (currentType == typeRep)
        {
        }
      }

      uneListe.updateUI();
      uneListe.clearSelection();
      unButtonSupprimer.setEnabled(false);
      unButtonOuvrir.setEnabled(false);
      unButtonRemove.setEnabled(false);
    }
  }

  /**
   * Opens the selected file with the system's associated program. An imported File is used when
   * one is held under the name. Otherwise a stored name is searched for in the Modules folder set
   * by the last remplir. If neither gives a URL, the not-found dialog is shown.
   */
  private void ouvrir()
  {
    int index = uneListe.getSelectedIndex();
    boolean error = true;
    boolean cond = false;
    if (index != -1)
    {
      String fich = uneListeModel.getData(index);
      URL url = null;

      if (fich != null)
      {
	try
	{
          // Imported copies take priority, so a replaced file opens its newer version even when
          // the Modules folder still has the old one.
          if (leOptionFichTempTaxRep.isFich(fich))
          {
            url = leOptionFichTempTaxRep.getFich(fich).toURI().toURL();
            error = false;
          }
          else
          {
            if (currentType == typeTax)
            {
              cond = laStructure.isFichierTax(currentIdTax, fich);
            }
            else if (currentType == typeRep)
            {
            }
            if (cond)
            {
              // Scans the folder by exact name. listFiles() is called again on each use, so the
              // folder is read several times during the scan.
              for (int L = 0; L <= dirModule.listFiles().length - 1; L++)
              {
                String nom = dirModule.listFiles()[L].getName();
                if (fich.equals(nom))
                {
                  url = dirModule.listFiles()[L].toURI().toURL();
                  error = false;
                  // Setting L beyond the length ends the loop after the first match.
                  L = dirModule.listFiles().length + 1;
                }
              }
            }
            else
            {
              error = true;
            }
          }

          if (!error && url != null)
          {
            // Starts Windows' rundll32 with url.dll's FileProtocolHandler, passing the file: URL,
            // so Windows opens the file with its associated program. exec returns without waiting
            // for that program.
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + url);
          }
          else
          {
            unDialogueFichierIntrouvable.updateMessage(null, fich, null);
            unDialogueFichierIntrouvable.setVisible(true);
            unDialogueFichierIntrouvable.getReponse();
          }
	}
        catch (IOException ex)
        {
          unDialogueFichierImpossible.updateMessage(null, fich, null);
          unDialogueFichierImpossible.setVisible(true);
          unDialogueFichierImpossible.getReponse();
        }
	catch (Exception e)
	{
	  // Any other failure, such as a NullPointerException when the Modules folder cannot be
	  // listed, ends in the same unable-to-open dialog.
	  unDialogueFichierImpossible.updateMessage(null, fich, null);
	  unDialogueFichierImpossible.setVisible(true);
	  unDialogueFichierImpossible.getReponse();
	}
      }
      else
      {
	// The model holds no null names, so in practice this branch is reached only if getData returns
	// null.
	unDialogueFichierIntrouvable.updateMessage(null, "", null);
	unDialogueFichierIntrouvable.setVisible(true);
	unDialogueFichierIntrouvable.getReponse();
      }
    }
  }

  /**
   * The number of rows in the list, counting stored and imported files together.
   */
  public int getNbItem()
  {
    return uneListeModel.getSize();
  }

  /**
   * Wraps around. With 3 rows, 0 gives 1 and 2 gives 0. A list of 0 or 1 rows gives -1, because
   * there is no other row to move to.
   */
  public int getNextIndex(final int index)
  {
    if ((uneListeModel.getSize() == 1) || (uneListeModel.getSize() == 0))
    {
      return -1;
    }
    else
    {
      if (index < uneListeModel.getSize() - 1)
      {
        return index + 1;
      }
      else
      {
        return 0;
      }
    }
  }

  /**
   * Mirror of getNextIndex. With 3 rows, 2 gives 1 and 0 gives 2. A list of 0 or 1 rows gives -1.
   */
  public int getPreviousIndex(final int index)
  {
    if ((uneListeModel.getSize() == 1) || (uneListeModel.getSize() == 0))
    {
      return -1;
    }
    else
    {
      if (index > 0)
      {
        return index - 1;
      }
      else
      {
        return uneListeModel.getSize() - 1;
      }
    }
  }

  /**
   * Returns the bare file name, without the display space. An index out of range throws from the
   * Vector.
   */
  public String getData(final int index)
  {
    return uneListeModel.getData(index);
  }

  /**
   * One listener serves all five buttons and dispatches on the Bouton tag set in initFenetre. An
   * untagged button would cause a NullPointerException on intValue.
   */
  private class UneActionListenerBouton implements ActionListener
  {
    OptionGestionTaxRep moi = null;

    public UneActionListenerBouton(OptionGestionTaxRep m)
    {
      super();
      moi = m;
    }

    public void actionPerformed(ActionEvent e)
    {
      // The tag is read from the event source, so this listener works only for JButtons.
      Integer temp = (Integer) ((JButton) e.getSource()).getClientProperty("Bouton");
      if (temp.intValue() == 1)
      {
        moi.close();
      }
      else if (temp.intValue() == 2)
      {
        moi.ajouter();
      }
      else if (temp.intValue() == 3)
      {
        moi.supprimer(-1);
      }
      else if (temp.intValue() == 4)
      {
        moi.ouvrir();
      }
      else if (temp.intValue() == 5)
      {
	moi.removeAll();
      }
    }
  }

  /**
   * Only enables Delete and Open. Disabling them is left to remplir, supprimer, removeAll and the
   * clear-selection listener.
   */
  private void performListeSelection()
  {
    int index = uneListe.getSelectedIndex();
    if (index != -1)
    {
      if (uneListeModel.getData(index) != null)
      {
	unButtonSupprimer.setEnabled(true);
	unButtonOuvrir.setEnabled(true);
      }
    }
  }

  /**
   * Handles selection, opening by double press and the context menu. Press handles selection and
   * double presses, while release updates the buttons and the popup.
   */
  private class UneMouseListenerListe implements MouseListener
  {
    OptionGestionTaxRep moi = null;
    public UneMouseListenerListe(OptionGestionTaxRep m)
    {
      super();
      moi = m;
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    /**
     * locationToIndex returns the nearest row, so a press in the empty area below the last row
     * selects that last row. It returns -1 only when the list is empty.
     */
    public void mousePressed(MouseEvent e)
    {
      int index = uneListe.locationToIndex(e.getPoint());
      if (index != -1)
      {
	uneListe.setSelectedIndex(index);
	// A press with click count above 1 opens the file only if the previous single press hit the
	// same row. indexB4 is then reset, so a third press does not open the file again.
	if (e.getClickCount() > 1)
	{
	  if (index == indexB4)
	  {
	    moi.ouvrir();
	  }
	  indexB4 = -1;
	}
	else
	{
	  indexB4 = index;
	}
      }
    }

    /**
     * The buttons are updated first, so a row selected by this press already enables Delete and
     * Open before the menu appears.
     */
    public void mouseReleased(MouseEvent e)
    {
      moi.performListeSelection();
      int index = uneListe.getSelectedIndex();
      if (index != -1)
      {
	// The menu appears only when this release is the platform's popup trigger and a row is
	// selected.
	moi.maybeShowPopupsCase(e);
      }
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    /**
     * Clears the hover highlight when the pointer leaves the list. Otherwise the last hovered row
     * would stay highlighted.
     */
    public void mouseExited(MouseEvent e)
    {
      unListeRenderer.deFocus();
      uneListe.updateUI();
    }
  }

  /**
   * Shows the popup menu at the mouse position, relative to the component that received the event.
   */
  private void maybeShowPopupsCase(MouseEvent e)
  {
    if (e.isPopupTrigger())
    {
      popupCaseListe.show(e.getComponent(), e.getX(), e.getY());
    }
  }

  /**
   * Listens on the dialog and on unPanel. Presses on the list itself reach the list's own listener
   * instead, so only presses outside it clear the selection.
   */
  private class UneMouseListenerClearSelection implements MouseListener
  {
    public UneMouseListenerClearSelection()
    {
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    /**
     * Clears the selection and disables Delete and Open together, keeping the buttons in step with
     * the empty selection.
     */
    public void mousePressed(MouseEvent e)
    {
      uneListe.clearSelection();
      unButtonSupprimer.setEnabled(false);
      unButtonOuvrir.setEnabled(false);
      uneListe.updateUI();
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }
  }

  /**
   * Dispatches the popup items on their Popup tag. Delete and Open act on the current selection,
   * which the right press already set in mousePressed.
   */
  private class UneActionListenerCaseListe implements ActionListener
  {
    OptionGestionTaxRep moi = null;

    public UneActionListenerCaseListe(OptionGestionTaxRep m)
    {
      super();
      moi = m;
    }

    public void actionPerformed(ActionEvent e)
    {
      Integer temp = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Popup");
      if (temp.intValue() == 1)
      {
        moi.supprimer(-1);
      }
      else if (temp.intValue() == 2)
      {
	moi.ouvrir();
      }
      else if (temp.intValue() == 3)
      {
      }
    }
  }

  /**
   * Reloads the list when the user picks another taxon in the combo. The active flag mutes it
   * while code fills or empties the combo.
   */
  private class unItemListenerCombo implements ItemListener
  {
    OptionGestionTaxRep moi = null;
    /**
     * Toggled by initFenetre, setVisible and close around changes made by code.
     */
    boolean active = true;
    public unItemListenerCombo(OptionGestionTaxRep m)
    {
      super();
      moi = m;
    }
    /**
     * One selection change fires two events, one for the item that lost the selection and one for
     * the new item. Only the event whose item equals the current selection reloads, so remplir
     * runs once.
     */
    public void itemStateChanged(ItemEvent e)
    {
      if (active)
      {
        if (unComboBox.getSelectedItem().equals(e.getItem()))
        {
          if (currentType == typeTax)
          {
            // references is parallel to the combo, so the selected index gives the taxon id whose
            // files should be shown.
            currentIdTax = references.elementAt(unComboBox.getSelectedIndex());
          }
          else if (currentType == typeRep)
          {
          }
          moi.remplir();
        }
      }
    }
  }

  /**
   * Only windowClosing does anything. It sends the close box through the same close() as the OK
   * button.
   */
  private class MonWindowAdapter implements WindowListener
  {
    OptionGestionTaxRep moi = null;

    public MonWindowAdapter(OptionGestionTaxRep m)
    {
      super();
      moi = m;
    }

    public void windowClosing(WindowEvent we)
    {
      moi.close();
    }

    public void windowOpened(WindowEvent e)
    {
    }

    public void windowClosed(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowDeactivated(WindowEvent e)
    {
    }
  }

  /**
   * Works on key release, after the list has already moved its selection for arrow keys.
   */
  private class MonKeyListenerListe implements KeyListener
  {
    OptionGestionTaxRep moi = null;

    public MonKeyListenerListe(OptionGestionTaxRep m)
    {
      super();
      moi = m;
    }

    public void keyTyped(KeyEvent e)
    {
    }

    public void keyPressed(KeyEvent e)
    {
    }

    /**
     * Enables Delete and Open for the row the keyboard selected, then opens that row on Enter.
     */
    public void keyReleased(KeyEvent e)
    {
      moi.performListeSelection();

      if (e.getKeyCode() == KeyEvent.VK_ENTER)
      {
        int index = uneListe.getSelectedIndex();
        if (index != -1)
        {
          moi.ouvrir();
        }
      }
    }
  }

  /**
   * Tracks the hovered row for the renderer's hover colour. The list is repainted on every move.
   */
  private class UneMouseMotionListenerListe implements MouseMotionListener
  {
    public UneMouseMotionListenerListe()
    {
    }

    public void mouseDragged(MouseEvent e)
    {
    }

    /**
     * locationToIndex returns the nearest row, so any move over a non-empty list highlights a row.
     * -1, which clears the highlight, occurs only when the list is empty.
     */
    public void mouseMoved(MouseEvent e)
    {
      int index = uneListe.locationToIndex(e.getPoint());
      if (index != -1)
      {
	unListeRenderer.focusIndex(index);
	uneListe.updateUI();
      }
      else
      {
	unListeRenderer.deFocus();
	uneListe.updateUI();
      }
    }
  }
}
