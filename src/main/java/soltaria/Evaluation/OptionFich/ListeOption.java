/*
 * Shows a modal dialog that lists the document files attached to a structure, either the general
 * files or those of one taxon, and opens the chosen file with the desktop's file handler. The
 * constructor loads the language strings, builds the list panel and popup, then wraps them in a
 * non-resizable modal JDialog. setVisible(int) records the target taxon, fills the list through
 * remplir and shows the dialog. Double-click, Enter, the popup's Open item and the Open button
 * each lead to Ouvrir, which hands taxon lists to ouvrirTax. The inner listeners share the list,
 * its model, the renderer's hover row and the Open button's enabled state.
 */
package soltaria.Evaluation.OptionFich;

import soltaria.Composant.ListGradientPanel;
import soltaria.Creation.Dialogue;
import soltaria.Creation.Structure;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.WindowConstants;

public class ListeOption
{
  /**
   * Values for currentType, fixed at construction. They decide which source remplir reads, which
   * label setVisible shows and which branch Ouvrir takes.
   */
  public final static int
    typeTax     = 1,
    typeRep     = 2,
    typeGeneral = 3;

  private final ImageIcon logoSmall = new ImageIcon (getClass ().getResource("/Icon/logoSmall.gif"));

  private Structure               laStructure         = null;
  private StructureEval           laStructureEval     = null;
  /**
   * dirModule is rebuilt from dirFichier by remplir and by ouvrirTax. The module-file lookups in
   * Ouvrir depend on one of them having set it first.
   */
  private File                    dirFichier          = null, dirModule = null;
  /**
   * leOptionFich yields file names that are resolved against dirModule. leOptionFichTemp yields
   * File objects directly, so temp files are opened from their own location rather than from the
   * Modules folder.
   */
  private Structure.OptionFichGeneral     leOptionFich        = null;
  private Structure.OptionFichTemp leOptionFichTemp    = null;
  private FenetreEvaluation          laFenetreEvaluation = null;

  private String titre                = null;
  private int    currentType          = 0;
  /**
   * currentIdTax is set by setVisible for taxon lists. It is the taxon that remplir and
   * ouvrirTax(..., -1) query.
   */
  private int    currentIdTax         = -1, currentIdRep = -1, currentIdDes = -1;

  /**
   * Temp files for taxon lists, looked up by name in remplir and in ouvrirTax.
   */
  private Structure.OptionFichTemp leOptionFichTempTaxRep = null;

  private Dialogue unDialogueFichierIntrouvable = null, unDialogueFichierImpossible = null;

  /**
   * Localised texts filled by initLangue. They stay null if the language code is outside 1 to 4 at
   * construction.
   */
  private String titreFichErreur = null, textFichInt = null,
                 textFichImpossible= null, titreFatalErreur = null;

  private final JDialog unDialogue;

  private JLabel unLabelTitre = null;
  private String titreLabel  = null;
  /**
   * nomTax is kept so that setLangue can rebuild the taxon label from titreLabel and nomTax
   * without asking the structure again.
   */
  private String nomTax    = null;

  private JList                    uneListe         = null;
  private MonListeRenderer               unListeRenderer  = null;
  private MonListModel                uneListeModel    = null;
  /**
   * Row of the previous single press. A double-click opens only when both presses hit this same
   * row; -1 means none.
   */
  private int                      indexB4           = -1;
  private JScrollPane              unScrollPane      = null;
  private JPanel                   unPanel           = null;
  private JButton                  unButtonOk        = null, unButtonOuvrir  = null;
  private String                   boutonOK          = null, boutonOuvrir    = null;
  private JPopupMenu                popupCaseListe   = null;
  private JMenuItem                ouvrir            = null, annuler         = null;
  private String                   menuOuvrir        = null, menuAnnuler     = null;

  /**
   * Created in initFenetre and attached to both the panel and the dialog, so a press outside the
   * list clears the selection.
   */
  private UneMouseListenerClearSelection mlcs = null;

  /**
   * Backing store is a Vector of raw file names. The list shows each name with a leading space,
   * while getData returns the raw name, which is what the open methods look up.
   */
  private class MonListModel  extends AbstractListModel {
	private static final long serialVersionUID = 42L;
	private Vector<String>      data = null;

    public MonListModel () {
      // Starts with capacity 0 and grows by one element per add.
      data = new Vector<String> (0, 1);
    }

    @Override
	public int getSize () {
      return data.size ();
    }

    @Override
	public Object getElementAt (int index) {
      // Example: a stored "notes.pdf" displays as " notes.pdf". Callers that need the real name
      // must use getData instead.
      return " " + data.elementAt (index);
    }

    public void  addData (String d) {
      data.addElement (d);
    }

    public String getData (int index) {
      return data.elementAt (index);
    }
    
    /**
     * Linear search by equals that returns the first matching position, or -1 when the name is
     * absent or the list is empty.
     */
    public int getIndex(String d)
    {
      for (int I=0; I <=data.size()-1; I++)
      {
        if (data.elementAt(I).equals(d) )
        {
          return I;
        }
      }
      return -1;
    }

    public void removeData (String d) {
      for (int I=0; I <=data.size()-1; I++)
      {
        if (data.elementAt(I).equals(d) )
        {
          data.removeElementAt(I);
        }
      }
    }

    public void removeAllData () {
      data.clear();
    }
  }

  /**
   * Case à retenir pour le paint. ListCellRenderer
   */
  private class CellRenderer  extends ListGradientPanel {
	private static final long serialVersionUID = 42L;
	public JLabel  unLabel    = null;

    public CellRenderer () {
      super (General.couleurBordureCase);

      unLabel = new JLabel ();

      GroupLayout  Layout = new GroupLayout (this);
      
      Layout.setHorizontalGroup (Layout.createParallelGroup (GroupLayout.Alignment.LEADING)
          .addGroup (Layout.createSequentialGroup ()
              .addGap (7, 7, 7)
              .addComponent (unLabel,
                  GroupLayout.DEFAULT_SIZE,
                  GroupLayout.PREFERRED_SIZE,
                  GroupLayout.DEFAULT_SIZE))
      );

     Layout.setVerticalGroup (Layout.createParallelGroup (GroupLayout.Alignment.LEADING)
          .addGroup (Layout.createSequentialGroup ()
              .addComponent (unLabel, 
                  GroupLayout.DEFAULT_SIZE,
                  GroupLayout.DEFAULT_SIZE,
                  Short.MAX_VALUE)
              .addGap(1, 1, 1))
      );

      setLayout (Layout);
      
      // The label is non-opaque so that the panel's own painted background shows behind the text.
      unLabel.setOpaque(false);
    }

    public void setText (String txt) {
      unLabel.setText (txt);
    }
  }


  /**
   * Adds a hover row, currentIndex, which the mouse motion listener updates. Rows therefore have
   * three looks: selected, hovered and plain.
   */
  private class MonListeRenderer extends CellRenderer implements ListCellRenderer {
	private static final long serialVersionUID = 42L;
	private int    currentIndex           = -1;

    public MonListeRenderer () {
      super ();
    }


    @Override
	public Component getListCellRendererComponent (JList list,
                                                   Object value,
                                                   int index,
                                                   boolean isSelected,
                                                   boolean cellHasFocus) {
      // value is the padded string from getElementAt, so each row shows the name with its leading
      // space.
      setText (value.toString ());

      // Selection wins over hover: a row that is both selected and under the pointer takes the
      // selected look. Rows that are neither use General.colorPanelsVide for both colour
      // arguments.
      if (isSelected)
          setSelectedColor();
      else if ( (currentIndex != -1) && (currentIndex == index)) 
          setDefaultColor();
      else
          setNormalColor(General.colorPanelsVide, General.colorPanelsVide);
      

      setEnabled (list.isEnabled ());
      setFont (list.getFont ());

      // The same instance is returned for every row, so every visual property of a row must be set
      // on each call.
      return this;
    }

    public void focusIndex (int ix) {
      currentIndex = ix;
    }

    public void deFocus () {
      currentIndex = -1;
    }
  }


  /**
   * Call order matters. initLangue must run before the two Dialogue objects and before
   * initFenetre, since both read the localised strings. initFenetre must run before the JDialog is
   * built, because it creates unPanel, unButtonOk and mlcs, which the layout and listener below
   * use. s supplies the folders and file sets; se supplies the language code.
   */
  public ListeOption (FenetreEvaluation f, String t, Structure s, StructureEval se,
                                                                            int type) {

    laStructure                 = s;
    laStructureEval             = se;
    currentType                 = type;
    dirFichier                  = laStructure.getDirFichier ();
    leOptionFich                = laStructure.getOptionFichGeneral ();
    leOptionFichTemp            = laStructure.getOptionFichTempGeneral ();
    leOptionFichTempTaxRep      = laStructure.getOptionFichTempTaxRep ();
    laFenetreEvaluation         = f;
    titre                       = t;

    initLangue ();

    // Shown when a listed name can no longer be matched to a file. Its message is filled on each
    // use through updateMessage.
    unDialogueFichierIntrouvable
        = new Dialogue (textFichInt,
                        titreFichErreur,
                        laFenetreEvaluation,
                        laStructureEval.getLangue (),
                        null,
                        3,
                        2,
                        -1);

    // Shown when an open attempt throws.
    unDialogueFichierImpossible
        = new Dialogue (textFichImpossible,
                        titreFatalErreur,
                        laFenetreEvaluation,
                        laStructureEval.getLangue (),
                        null,
                        3,
                        2,
                        -1);

    initFenetre ();


    // The dialog is modal, so setVisible(true) in setVisible(int) does not return until close
    // hides it.
    unDialogue = new JDialog (laFenetreEvaluation, titre, true);
    unDialogue.setIconImage(logoSmall.getImage());
    
    unDialogue.addMouseListener (mlcs);

    unDialogue.getContentPane ().setBackground (General.grisWin);

    GroupLayout unDialogLayout = new GroupLayout (unDialogue.getContentPane ());

    // The panel sits on top and takes the free width, with a preferred width of 380. The OK button
    // is right-aligned under it at a fixed 80 pixels, with margins of 11 pixels on the left and 10
    // on the right.
    unDialogLayout.setHorizontalGroup (unDialogLayout.createParallelGroup (GroupLayout.Alignment.LEADING)
        .addGroup (GroupLayout.Alignment.TRAILING, unDialogLayout.createSequentialGroup ()
            .addGap (11, 11, 11)
            .addGroup (unDialogLayout.createParallelGroup (GroupLayout.Alignment.TRAILING)
                .addGroup (unDialogLayout.createSequentialGroup ()
                    .addComponent (unPanel,
                        GroupLayout.DEFAULT_SIZE,
                        380, 
                        Short.MAX_VALUE)
                    .addGap (1, 1, 1))
                .addGroup (unDialogLayout.createSequentialGroup ()
                    .addComponent (unButtonOk,
                        GroupLayout.PREFERRED_SIZE,
                        80, GroupLayout.PREFERRED_SIZE)))
            .addGap (10, 10, 10))
    );

    unDialogLayout.setVerticalGroup (unDialogLayout.createParallelGroup (GroupLayout.Alignment.LEADING)
      .addGroup (GroupLayout.Alignment.TRAILING, unDialogLayout.createSequentialGroup ()
          .addGap (11, 11, 11)
          .addComponent (unPanel,
              GroupLayout.DEFAULT_SIZE,
              330, 
              Short.MAX_VALUE)
          .addGap (10, 10, 10)
          .addGroup (unDialogLayout.createParallelGroup (GroupLayout.Alignment.BASELINE)
              .addComponent (unButtonOk))
              .addGap (10, 10, 10))
     );

    unDialogue.getContentPane ().setLayout (unDialogLayout);
    
    unDialogue.setTitle (titre);
    // The title-bar close reaches MonWindowAdapter, which only hides the dialog. The same instance
    // and its listeners are therefore reused by later setVisible calls.
    unDialogue.setDefaultCloseOperation (WindowConstants.DO_NOTHING_ON_CLOSE);
    unDialogue.setResizable (false);
    unDialogue.addWindowListener (new MonWindowAdapter (this));
    unDialogue.pack ();
  }

  /**
   * Reads the language code from the StructureEval on every call, so setLangue picks up a change.
   * Codes 1 to 4 select the French, English, German and Italian texts; any other code leaves the
   * fields as they were.
   */
  private void initLangue () {
    int langue = laStructureEval.getLangue ();

    if (langue == 1) {
      titreFichErreur = "Erreur de fichier";
      textFichInt = "Le document est introuvable";
      textFichImpossible = "Ouverture impossible";
      titreFatalErreur = "Erreur fatale";
      boutonOK = "OK";
      boutonOuvrir = "Ouvrir";
      menuOuvrir = "Ouvrir";
      menuAnnuler = "Annuler";
      titreLabel = "Liste des documents :";
    } else if (langue == 2) {
      titreFichErreur = "File error";
      textFichInt = "File not found";
      textFichImpossible = "Unable to open";
      titreFatalErreur = "Fatal error";
      boutonOK = "OK";
      boutonOuvrir = "Open";
      menuOuvrir = "Open";
      menuAnnuler = "Cancel";
      titreLabel = "Files list :";
    } else if (langue == 3) {
      titreFichErreur = "Dokumentenfehler";
      textFichInt = "Das Dokument wird nicht gefunden";
      textFichImpossible = "Unmögliche öffnung";
      titreFatalErreur = "Verhängnisvoller Fehler";
      boutonOK = "OK";
      boutonOuvrir = "Öffnen";
      menuOuvrir = "Öffnen";
      menuAnnuler = "Annulieren";
      titreLabel = "Liste der Dokumente :";
    } else if (langue == 4) {
      titreFichErreur = "Errore di documento";
      textFichInt = "Documento non trovato";
      textFichImpossible = "Apertura impossibile";
      titreFatalErreur = "Errore fatale";
      boutonOK = "OK";
      boutonOuvrir = "Apri";
      menuOuvrir = "Apri";
      menuAnnuler = "Annulla";
      titreLabel = "Lista dei documenti :";
    }
  }

  /**
   * Builds every widget before any layout refers to it. The two buttons and the two popup items
   * carry an Integer client property, which their shared listener reads to tell them apart.
   */
  private void initFenetre () {
    unLabelTitre = new JLabel (titreLabel);
    unLabelTitre.setBackground (General.colorPanelsVide);
    unLabelTitre.setRequestFocusEnabled (false);
    unLabelTitre.setFocusable (false);

    unButtonOk = new JButton (boutonOK);
    unButtonOk.setBackground (General.grisWin);
    unButtonOuvrir = new JButton (boutonOuvrir);
    unButtonOuvrir.setBackground (General.colorPanelsVide);
    unButtonOuvrir.setFocusPainted (false);
    unButtonOk.setFocusPainted(false);
    unButtonOuvrir.setRequestFocusEnabled (false);
    unButtonOuvrir.setFocusable (false);
    unButtonOk.setRequestFocusEnabled (false);
    unButtonOk.setFocusable (false);

    // Bouton 1 closes the dialog and Bouton 2 opens the selected file; see
    // UneActionListenerBouton.
    unButtonOk.putClientProperty ("Bouton", Integer.valueOf(1));
    unButtonOuvrir.putClientProperty ("Bouton", Integer.valueOf(2));

    UneActionListenerBouton alb = new UneActionListenerBouton (this);

    unButtonOk.addActionListener (alb);
    unButtonOuvrir.addActionListener (alb);

    popupCaseListe = new JPopupMenu ();
    popupCaseListe.setBackground (General.grisWin);
    ouvrir = new JMenuItem (menuOuvrir);
    ouvrir.setBackground (General.grisWin);
    annuler = new JMenuItem (menuAnnuler);
    annuler.setBackground (General.grisWin);
    ouvrir.putClientProperty ("Popup", Integer.valueOf(1));
    annuler.putClientProperty ("Popup", Integer.valueOf(2));
    UneActionListenerCaseListe alcl = new UneActionListenerCaseListe (this);
    ouvrir.addActionListener (alcl);
    annuler.addActionListener (alcl);

    popupCaseListe.add (ouvrir);
    popupCaseListe.addSeparator ();
    popupCaseListe.add (annuler);

    uneListeModel    = new MonListModel ();
    uneListe         = new JList<String> (uneListeModel);
    uneListe.setBackground (General.colorPanelsVide);
    uneListe.setSelectionForeground (Color.BLACK);
    // Rows have a fixed height of 22 pixels, so locationToIndex in the mouse listeners maps a y
    // position to a row without asking the renderer.
    uneListe.setFixedCellHeight (22);
    unListeRenderer   = new MonListeRenderer ();
    uneListe.setCellRenderer (unListeRenderer);
    uneListe.addMouseMotionListener (new UneMouseMotionListenerListe ());
    uneListe.addMouseListener (new UneMouseListenerListe (this));
    // Mouse presses pick and double-click rows, releases update the Open button and the popup,
    // motion drives the hover look, and key releases handle arrows and Enter.
    uneListe.addKeyListener (new MonKeyListenerListe (this));

    unPanel = new JPanel ();
    unPanel.setBackground (General.colorPanelsVide);
    unPanel.setBorder (BorderFactory.createLineBorder (General.colorPanelTitre));

    mlcs = new UneMouseListenerClearSelection ();
    unPanel.addMouseListener (mlcs);

    unScrollPane  = new JScrollPane ();

    unScrollPane.setBorder (BorderFactory.createLineBorder (General.colorPanelTitre));
    unScrollPane.setBackground (General.colorPanelsVide);
    unScrollPane.setViewportView (uneListe);

    GroupLayout panelLayout = new GroupLayout (unPanel);

    // The label is fixed at 358 pixels wide, the scroll pane stretches to fill, and the Open
    // button aligns to the trailing edge. The 1 pixel gaps keep the children inside the panel's
    // line border.
    panelLayout.setHorizontalGroup (panelLayout.createParallelGroup (GroupLayout.Alignment.LEADING)
        .addGroup (panelLayout.createSequentialGroup ()
            .addGap (10, 10, 10)
            .addGroup (panelLayout.createParallelGroup (GroupLayout.Alignment.LEADING)
                .addGroup (panelLayout.createSequentialGroup ()
                    .addGap (1, 1, 1)
                    .addComponent (unLabelTitre,
                        358, 358, 358)
                     .addGap (1, 1, 1))
                .addGroup (panelLayout.createSequentialGroup ()
                    .addGap (1, 1, 1)
                    .addComponent (unScrollPane,
                        GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE)
                    .addGap (1, 1, 1))
                .addComponent (unButtonOuvrir,
                    GroupLayout.Alignment.TRAILING,
                    GroupLayout.PREFERRED_SIZE, 80,
                    GroupLayout.PREFERRED_SIZE)
            )
            .addGap (10, 10, 10))
    );

     panelLayout.setVerticalGroup (panelLayout.createParallelGroup (GroupLayout.Alignment.LEADING)
        .addGroup (panelLayout.createSequentialGroup ()
        .addGap (11, 11, 11)
        .addComponent (unLabelTitre)
        .addGap (11, 11, 11)
        .addComponent (unScrollPane,
            GroupLayout.PREFERRED_SIZE,
            GroupLayout.PREFERRED_SIZE,
            Short.MAX_VALUE)
        .addGap (10, 10, 10)
        .addGroup (panelLayout.createParallelGroup (GroupLayout.Alignment.LEADING, false)
            .addComponent (unButtonOuvrir))
            .addGap (11, 11, 11))
    );
     unPanel.setLayout (panelLayout);
  }

  /**
   * Re-applies the language to an already built dialog. It reloads the strings, then pushes them
   * to the title, both error dialogs, the label, the buttons and the popup items. For taxon lists
   * the label is rebuilt from the stored nomTax.
   */
  public void setLangue (String t) {
    initLangue ();
    titre = t;
    unDialogue.setTitle (titre);
    unDialogueFichierIntrouvable.setLangue (textFichInt,
                                            titreFichErreur,
                                            laStructureEval.getLangue ());
    unDialogueFichierImpossible.setLangue (textFichImpossible,
                                           titreFatalErreur,
                                           laStructureEval.getLangue ());
    if (currentType == typeTax)
      unLabelTitre.setText (titreLabel + " " + nomTax);
    else if (currentType == typeRep)
    {
    }
    else if (currentType == typeGeneral)
    {
      unLabelTitre.setText (titreLabel);
    }

    unButtonOk.setText (boutonOK);
    unButtonOuvrir.setText (boutonOuvrir);
    ouvrir.setText (menuOuvrir);
    annuler.setText (menuAnnuler);
  }

  /**
   * Hiding ends the modal wait in setVisible(int). The list contents stay until the next remplir.
   */
  private void close () {
    unDialogue.setVisible (false);
  }

  /**
   * idTaxStruct is used only for taxon lists: it becomes currentIdTax, the other ids are reset,
   * and the taxon title is fetched for the label. The list is then refilled and the dialog is
   * shown at screen position 20,20. Because the dialog is modal, the call returns only once it is
   * hidden.
   */
  public void setVisible (int idTaxStruct) {
    if (currentType == typeTax) {
      currentIdTax = idTaxStruct;
      currentIdRep = -1;
      currentIdDes = -1;

      nomTax = laStructure.getIntituleTaxons (idTaxStruct);
      unLabelTitre.setText (titreLabel + " " + nomTax);
    } else if (currentType == typeRep) {
      nomTax = null;
    } else if (currentType == typeGeneral) {
      nomTax = null;
      unLabelTitre.setText (titreLabel);
    }

    remplir ();
    unDialogue.setLocation (20, 20);
    unDialogue.setVisible (true);
  }


  /**
   * Rebuilds the model from scratch and leaves Open disabled until a row is selected again. Files
   * on disk are checked at fill time, so a module name is listed only if it currently resolves to
   * an existing file.
   */
  private void remplir ()
  {
    uneListe.clearSelection();
    uneListeModel.removeAllData();

    // The Modules folder is dirFichier, then the structure name, then Modules. For example,
    // dirFichier /data and name Proj give /data/Proj/Modules.
    dirModule = new File (dirFichier.getPath () + File.separator +
                          laStructure.getNom () + File.separator + "Modules");

    // The general list first adds module files named in leOptionFich that exist in the Modules
    // folder and are not also temp files, then adds each temp file that exists. A name found in
    // both sets appears once, from the temp set, which matches Ouvrir checking the temp set first.
    if (currentType == typeGeneral) 
    {
      if (dirModule.isDirectory ()) 
      {
        for (int I=0; I <= leOptionFich.getNbFich ()-1; I++) 
        {
          String temp = leOptionFich.getFichAt (I);
          if (temp != null) {
            File tempFich = new File (dirModule.getPath () + File.separator +temp);
            if (tempFich.isFile ()) 
            {
              if (!leOptionFichTemp.isFich(temp))
                uneListeModel.addData (tempFich.getName ());
            }
          }
        }
      }
      // This loop runs even when the Modules folder is missing, so temp files are still listed.
      for (int I=0; I <= leOptionFichTemp.getNbFich ()-1; I++) 
      {
        File temp = leOptionFichTemp.getFichAt (I);
        if (temp != null) 
        {
          if (temp.isFile ()) 
            uneListeModel.addData (temp.getName ());
        }
      }
    } 
    else if ((currentType == typeTax) || (currentType == typeRep)) 
    {
      int    nombreFil = 0, nombreFilTemp = 0;
      boolean remp = true, cond = true;

      if (currentType == typeTax)
      {
        // The counts are reduced by one because the loops below use <=. A taxon with 3 files gives
        // nombreFil 2 and iterations 0, 1 and 2; a taxon with none gives -1 and no iteration.
        nombreFil     = laStructure.getNbFichierTax (currentIdTax )- 1;
        nombreFilTemp = laStructure.getNbFichierTempTax (currentIdTax) - 1;
      }
      else if (currentType == typeRep)
      {
        nombreFil     = 0;
        nombreFilTemp = 0;
      }
      else
        remp = false;


      if (remp) 
      {
        if (dirModule.isDirectory ()) 
        {
          
          for (int I=0; I <= nombreFil; I++) 
          {
            String temp = null;

            if (currentType == typeTax)
                temp = laStructure.getFichierTaxAt (currentIdTax, I);
            else if (currentType == typeRep)
            {
            }

            if (temp != null) 
            {
              File tempFichier = new File (dirModule.getPath () + File.separator + temp);
              if (tempFichier.isFile ()) 
              {
                // cond is true when the name is flagged as a temp file for this taxon. Such names
                // are skipped here and added by the temp loop below from leOptionFichTempTaxRep
                // instead, so each name is listed once.
                cond = true;
                if (currentType == typeTax)
                  cond = laStructure.isFichierTempTax (currentIdTax,
                                                          tempFichier.getName ());
                else if (currentType == typeRep){}

                if (!cond)
                  uneListeModel.addData (tempFichier.getName ());
              }
            }
          }
        } // définition de mes fichers

        // définition des fichiers temporaires associés avec ma morpho
        for (int I=0; I<=nombreFilTemp; I++) 
        {
          String temp = null;

          if (currentType == typeTax)
            temp = laStructure.getFichierTempTaxAt (currentIdTax, I);
          else if (currentType == typeRep){}

          if (temp != null) 
          {
            // Temp names are resolved through the shared temp set, and a name the set no longer
            // knows yields null and is left out. Unlike the general branch, this path does not
            // check the file's existence on disk.
            File tempFichier = leOptionFichTempTaxRep.getFich (temp);
            if (tempFichier != null) 
              uneListeModel.addData (tempFichier.getName ());
          }
        }
      } // remplissage
    }

    // The model's add and clear methods fire no list events, so the list is refreshed here by hand
    // to pick up the new size.
    uneListe.updateUI ();
    unButtonOuvrir.setEnabled (false);
  }

  /**
   * Works in two modes. With idTax -1 it opens the row selected in the list, for currentIdTax.
   * With any other idTax it opens nomFich for that taxon without using the list, and rebuilds
   * dirModule itself so it works even if the dialog was never filled. If idTax is not -1 and
   * nomFich is null, nothing happens.
   */
  public void ouvrirTax( String nomFich, int idTax) {
    int     index = -1;

    if( idTax == -1)
        index = uneListe.getSelectedIndex ();
    else  // initialisé s'il ne l'a pas encore été
            dirModule = new File (dirFichier.getPath () + File.separator +
                                    laStructure.getNom () + File.separator + "Modules");

    boolean      error = true, cond = true;
    if (index != -1 || nomFich != null) 
    {
      String       fich  = null;

      if( idTax == -1)
          fich  = uneListeModel.getData (index);
      else
          fich = nomFich;

      URL          url   = null;

      if (fich != null) 
      {
        try 
        {
          cond = false;
          if( idTax == -1)
            cond = laStructure.isFichierTempTax (currentIdTax, fich);
          else
            cond = laStructure.isFichierTempTax (idTax, fich);

          // Temp names are resolved through leOptionFichTempTaxRep. Any other name must be a
          // registered module file for the taxon, and is then searched by exact name in the
          // Modules folder.
          if (cond) 
          { // temporaire ou generique
            if (leOptionFichTempTaxRep.isFich (fich)) 
            {
              url = leOptionFichTempTaxRep.getFich (fich).toURI().toURL();
              error = false;
            }
            else 
            {
              error = true;
            }
          } 
          else 
          { // module
            cond = false;
            if( idTax == -1)
                cond = laStructure.isFichierTax (currentIdTax, fich);
            else
                cond = laStructure.isFichierTax (idTax, fich);

            if (cond) 
            {
              // Match is exact and case-sensitive; on a hit, L is pushed past the end to leave the
              // loop. If the folder does not exist, listFiles returns null, and the resulting
              // exception is caught below, which shows the open-failure dialog.
              for (int L=0; L<=dirModule.listFiles ().length-1; L++) 
              {
                String nom = dirModule.listFiles () [L].getName ();
                if (fich.equals (nom)) 
                {
                  url = dirModule.listFiles () [L].toURI().toURL();
                  error = false;
                  L = dirModule.listFiles ().length + 1;
                }
              }
            }
            else 
            {
              error = true;
            }
          }

          // Every case where no URL was found, including a name that is no longer registered, ends
          // in the not-found dialog rather than in an exception.
          if (error || url == null) 
          {
            unDialogueFichierIntrouvable.updateMessage (null, fich, null);
            unDialogueFichierIntrouvable.setVisible (true);
            unDialogueFichierIntrouvable.getReponse ();
          } 
          else 
          {
            // The file: URL string is passed to rundll32 with url.dll's FileProtocolHandler, which
            // asks Windows to open it with the program associated with its type.
            Runtime.getRuntime ().exec ("rundll32 url.dll,FileProtocolHandler "+url);
          }
        } catch (IOException ex) {
          unDialogueFichierImpossible.updateMessage (null, fich, null);
          unDialogueFichierImpossible.setVisible (true);
          unDialogueFichierImpossible.getReponse ();
        } catch (Exception e) {
          unDialogueFichierImpossible.updateMessage (null, fich, null);
          unDialogueFichierImpossible.setVisible (true);
          unDialogueFichierImpossible.getReponse ();
        }
      }
      else {
        // Reached when the row's stored name is null. The not-found dialog is shown with an empty
        // name.
        unDialogueFichierIntrouvable.updateMessage (null, "", null);
        unDialogueFichierIntrouvable.setVisible (true);
        unDialogueFichierIntrouvable.getReponse ();
      }
    }
  }


  /**
   * Entry point for every open action started from the dialog. General lists check the temp set
   * first, then the registered module names found in dirModule, which remplir set. Taxon lists go
   * to ouvrirTax with idTax -1, so the current taxon and the selection are used. Nothing happens
   * when no row is selected.
   */
  private void Ouvrir() {
    int     index = uneListe.getSelectedIndex ();
    boolean      error = true;

    if (index != -1) {
      if (currentType == typeGeneral) {

        String fich = uneListeModel.getData (index);
        URL    url  = null;

        if (fich != null) {
          try {
            if (leOptionFichTemp.isFich (fich)) {
              url = leOptionFichTemp.getFich (fich).toURI().toURL();
              error = false;
            } else if (leOptionFich.isFich (fich)) {
              for (int L=0; L<=dirModule.listFiles ().length-1; L++) {
                String nom = dirModule.listFiles () [L].getName ();
                if (fich.equals (nom)) {
                  url = dirModule.listFiles () [L].toURI().toURL();
                  error = false;
                  L = dirModule.listFiles ().length + 1;
                }
              }
            }
            else
              error = true;

            if (error || url == null) {
              unDialogueFichierIntrouvable.updateMessage (null, fich, null);
              unDialogueFichierIntrouvable.setVisible (true);
              unDialogueFichierIntrouvable.getReponse ();
            } else {
              Runtime.getRuntime ().exec ("rundll32 url.dll,FileProtocolHandler "+url);
            }
          } catch (IOException ex) {
            unDialogueFichierImpossible.updateMessage (null, fich, null);
            unDialogueFichierImpossible.setVisible (true);
            unDialogueFichierImpossible.getReponse ();
          } catch (Exception e) {
            unDialogueFichierImpossible.updateMessage (null, fich, null);
            unDialogueFichierImpossible.setVisible (true);
            unDialogueFichierImpossible.getReponse ();
          }
        } else {
          unDialogueFichierIntrouvable.updateMessage (null, "", null);
          unDialogueFichierIntrouvable.setVisible (true);
          unDialogueFichierIntrouvable.getReponse ();
        }
      }
      else {
          ouvrirTax (null, -1);
      }
    }
  }

  /**
   * Number of rows currently shown, that is, after the last remplir.
   */
  public int getNbItem () {
    return uneListeModel.getSize ();
  }

  /**
   * Steps forward cyclically for callers walking the list. With 3 rows: 0 gives 1, 1 gives 2 and 2
   * gives 0. With 0 or 1 rows it returns -1, meaning there is no other row to go to.
   */
  public int getNextIndex (int index) {
    if (uneListeModel.getSize () == 1 || uneListeModel.getSize () == 0)
      return -1;
    else {
      if (index < uneListeModel.getSize ()-1)
        return index + 1;
      else
        return 0;
    }
  }

  /**
   * Mirror of getNextIndex. With 3 rows: 2 gives 1 and 0 gives 2. It returns -1 for 0 or 1 rows.
   */
  public int getPreviousIndex (int index) {
    if (uneListeModel.getSize () == 1 || uneListeModel.getSize () == 0)
      return -1;
    else {
      if (index > 0)
        return index - 1;
      else
        return uneListeModel.getSize () - 1;
    }
  }

  /**
   * Raw file name at index, without the display padding. An index out of range throws from the
   * Vector.
   */
  public String getData (int index) {
    return uneListeModel.getData (index);
  }


  /**
   * Dispatches on the Bouton client property set in initFenetre. The cast to JButton holds because
   * only the two buttons register this listener.
   */
  private class UneActionListenerBouton implements ActionListener {
    ListeOption moi = null;

    public UneActionListenerBouton (ListeOption m) {
      moi = m;
    }


    @Override
	public void actionPerformed (ActionEvent e) {
      Integer temp = (Integer)((JButton)e.getSource ()).getClientProperty ("Bouton");

      if (temp.intValue () == 1)
        moi.close ();
      else if (temp.intValue () == 2)
        moi.Ouvrir ();
    }
  }

  /**
   * Only enables Open. Disabling is left to remplir and to the clear-selection listener, so moving
   * the selection to another valid row keeps Open enabled.
   */
  private void performListeSelection () {
    int index = uneListe.getSelectedIndex ();

    if (index != -1) {
      if (uneListeModel.getData (index) != null) {
        unButtonOuvrir.setEnabled (true);
      }
    }
  }


  private class UneMouseListenerListe implements MouseListener {
    ListeOption moi = null;

    public UneMouseListenerListe (ListeOption m) {
      moi = m;
    }

    @Override
	public void mouseClicked (MouseEvent e) {}

    @Override
	public void mousePressed (MouseEvent e) {
      // locationToIndex returns the nearest row, so a press below the last row selects the last
      // row. -1 occurs only when the list is empty.
      int index = uneListe.locationToIndex (e.getPoint ());

      if (index != -1)
      {
        uneListe.setSelectedIndex (index);

        // A double-click opens only if its first press landed on the same row, recorded in
        // indexB4. Example: a press on row 2 stores 2, then a second press on row 2 with click
        // count 2 opens it. After either outcome indexB4 resets to -1, so a third quick click does
        // not reopen.
        if (e.getClickCount () > 1) {
          if (index == indexB4) {
            moi.Ouvrir ();
          }

          indexB4 = -1;
        }
        else
          indexB4 = index;
      }
    }

    @Override
	public void mouseReleased (MouseEvent e) {
      // Updates the Open button first. The popup is offered only when a row is selected, so its
      // Open item acts on that row.
      moi.performListeSelection ();
      int index = uneListe.getSelectedIndex ();

      if (index != -1)
        moi.maybeShowPopupsCase (e);
    }

    @Override
public void mouseEntered (MouseEvent e) {}

    @Override
	public void mouseExited (MouseEvent e) {
      // Clears the hover row so that no row keeps the hover look once the pointer leaves the list.
      unListeRenderer.deFocus ();
      uneListe.updateUI ();
    }
  }


  private void maybeShowPopupsCase (MouseEvent e) {
    if (e.isPopupTrigger ()) {
      popupCaseListe.show (e.getComponent (), e.getX (), e.getY ());
    }
  }


  private class UneMouseListenerClearSelection implements MouseListener {
    public UneMouseListenerClearSelection () {}

    @Override
	public void mouseClicked (MouseEvent e) {}

    @Override
	public void mousePressed (MouseEvent e) {
      // Presses on the list itself do not reach this listener, because it sits only on the panel
      // and the dialog; the list's own listener handles those presses.
      uneListe.clearSelection ();
      unButtonOuvrir.setEnabled (false);
      uneListe.updateUI ();
    }

    @Override
	public void mouseReleased (MouseEvent e) {}

    @Override
	public void mouseEntered (MouseEvent e) {}

    @Override
	public void mouseExited (MouseEvent e) {}
  }


  /**
   * Popup item 1 opens the selected row through the same path as the Open button.
   */
  private class UneActionListenerCaseListe implements ActionListener {
    ListeOption moi = null;

    public UneActionListenerCaseListe (ListeOption m) {
      moi = m;
    }

    @Override
	public void actionPerformed (ActionEvent e) {
      Integer temp = (Integer)((JMenuItem)e.getSource ()).getClientProperty ("Popup");

      if (temp.intValue () == 1)
        moi.Ouvrir ();
      else if (temp.intValue () == 2) {}
        //annuler
    }
  }


  /**
   * Only windowClosing acts. It hides rather than disposes, which matches the DO_NOTHING_ON_CLOSE
   * set in the constructor.
   */
  private class MonWindowAdapter implements WindowListener {
    ListeOption moi = null;

    public MonWindowAdapter (ListeOption m) {
      moi = m;
    }

    @Override
	public void windowClosing (WindowEvent we) {
      moi.close ();
    }

    @Override
	public void windowOpened (WindowEvent e) {}
    @Override
	public void windowClosed (WindowEvent e) {}
    @Override
	public void windowIconified (WindowEvent e) {}
    @Override
	public void windowDeiconified (WindowEvent e) {}
    @Override
	public void windowActivated (WindowEvent e) {}
    @Override
	public void windowDeactivated (WindowEvent e) {}
  }


  private class MonKeyListenerListe implements KeyListener {
    ListeOption moi = null;

    public MonKeyListenerListe (ListeOption m) {
      moi = m;
    }

    @Override
	public void keyTyped (KeyEvent e) {}

    @Override
	public void keyPressed (KeyEvent e) {}

    /**
     * Acts on key release, when the list has already moved its selection for arrow keys. Enter
     * then opens the selected row.
     */
    @Override
	public void keyReleased (KeyEvent e) {
      moi.performListeSelection ();
      if (e.getKeyCode () == KeyEvent.VK_ENTER) {
        int index = uneListe.getSelectedIndex ();
        if (index != -1)
          moi.Ouvrir ();
      }
    }
  }


  /**
   * Tracks the row under the pointer for the renderer's hover look. locationToIndex gives the
   * nearest row, so -1 here means the list is empty.
   */
  private class UneMouseMotionListenerListe implements MouseMotionListener {
    public UneMouseMotionListenerListe () {}

    @Override
	public void mouseDragged (MouseEvent e) {}

    @Override
	public void mouseMoved (MouseEvent e) {
      int index = uneListe.locationToIndex (e.getPoint ());
      if (index != -1) {
        unListeRenderer.focusIndex (index);
        uneListe.updateUI ();
      }
      else {
        unListeRenderer.deFocus ();
        uneListe.updateUI ();
      }
    }
  }
}
