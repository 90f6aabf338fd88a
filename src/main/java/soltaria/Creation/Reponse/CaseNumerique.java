/*
 * Edits the numeric answer data of one descriptor (idDes) for the taxon selected in Structure: the
 * minimum and maximum bounds, and a list of number/percentage pairs. User input enters through
 * mouse and focus listeners on the fields; editStart, editStop, editRangeDe and editRangeA check
 * it against Structure and show the modal dialogues held by ReponseGraphique, then write to
 * Structure and mirror the change in MonAbstractListModel. The list model compresses consecutive
 * numbers that share a percentage into range rows, and minMaxChange works out which add controls
 * are usable. The actif flag, set by recreationActif from Structure.isValide and getEvidence,
 * gates nearly every listener, and recreation(tax) reloads the list after the taxon changes.
 */
package soltaria.Creation.Reponse;

import soltaria.Composant.ListGradientPanel;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class CaseNumerique extends JPanel implements MouseListener {

  // constantes

  private static final long serialVersionUID = 42L;

  // variables

  private GestionDialogue laGestionDialogue = null;
  /**
   * Shared data model: every read and write of bounds and values goes through it, always keyed by
   * idDes and usually by the selected taxon from getSelectionneTax.
   */
  private Structure laStructure = null;
  /**
   * Supplies the modal dialogues (unDialogue...) used for errors and confirmations, and is one of
   * the three panels whose active text field id is reset on each mouse press here.
   */
  private ReponseGraphique lesReponsesGraphique = null;
  private TaxonGraphique leTaxonGraphique = null;
  private DescripteurPanel leDescripteurPanel = null;
  /**
   * Descriptor index passed to every Structure call; the constructor replaces the -1 default
   * before any listener can run.
   */
  private int idDes = -1;
  /**
   * Tooltip texts that explain why editing is blocked; recreationActif and setLangue pick one by
   * the validity code from Structure.isValide or by a zero evidence value.
   */
  private String textEvidenceManquant = null;
  private String textPasValideParent = null;
  private String textPasValideVide = null;
  private String textPasValideChemin = null;
  /**
   * When false, almost every listener returns without acting, so the panel is read-only;
   * recomputed by recreationActif and setLangue, and forced back to true by clear.
   */
  private boolean actif = true;

  // objets swing/java

  // * cases de creation

  private GroupLayout Layout = null;
  /**
   * Start/Stop fields show the stored minimum and maximum; they become focusable only on a mouse
   * press, and losing focus commits them through editStart or editStop.
   */
  private JIntegerField leTextFieldStart = null;
  private JIntegerField leTextFieldStop = null;
  private JSeparator leSeparatorDown = null;
  private JLabel leLabelStart = null;
  private JLabel leLabelStop = null;
  private JLabel leLabelAdd = null;
  private JLabel leLabelVal = null;
  private JLabel leLabelDe = null;
  private JLabel leLabelA = null;

  // * texte

  private String textStart = null;
  private String textStop = null;
  private String textAdd = null;
  private String textVal = null;
  private String textDe = null;
  private String textA = null;

  /**
   * Labels of the range row (De/A fields) and the message shown before a range overwrites existing
   * values.
   */
  private String textDePlage = null;
  private String textAPlage = null;
  private String textAddPlage2 = null;

  /**
   * Confirmation message used when willChangeStart or willChangeStop reports that a new bound
   * removes data; the Dep variant is used when willChangeRemoveFromMin or willChangeRemoveFromMax
   * reports it instead.
   */
  private String textChangeMinMax = null;
  private String textChangeMinMaxDep = null;
  /**
   * Horizontal gap before the second label in the range row and in the spinner row; initLangue
   * sets it to 10 for each of its four languages, and the constructor reads it after initLangue
   * has run.
   */
  private int ecartNumValNum = 0;

  // * listes

  private int indexB4 = -1;
  private JList laListe = null;
  private MyCellRenderer unCellRender = null;
  /**
   * Mirrors the values stored in Structure for the selected taxon, as rows that are either a
   * single number (type 0) or a merged range (type 1).
   */
  private MonAbstractListModel unAbstractListModel = null;
  private JScrollPane leScrollListe = null;

  /**
   * Rebuilt by minMaxChange each time with the current bounds, so the number spinner can only
   * offer values from min to max.
   */
  private SpinnerNumberModel leSpinnerModelAdd = null;
  private JSpinner leSpinnerAdd = null;
  private JFormattedTextField leSpinnerTextFieldAdd = null;
  /**
   * Percentage spinner model, limited to 0..100 in steps of 1.
   */
  private SpinnerNumberModel leSpinnerModelVal = null;
  private JSpinner leSpinnerVal = null;
  private JFormattedTextField leSpinnerTextFieldVal = null;

  private JButton leBoutonRaz = null;

  private JIntegerField leTextFieldDe = null;
  private JIntegerField leTextFieldA = null;
  private String textEtNum = null;
  private JButton leBoutonAdd = null;
  private JButton leBoutonSup = null;
  private JButton leBoutonModif = null;
  private JButton leBoutonAddPlage = null;
  /**
   * Remembers whether the range button was enabled before a list selection disabled it, so the
   * selection listener can restore it when the selection is cleared.
   */
  private boolean stateAddPlage = false;

  private static final int State_Modif = 1;
  private static final int State_Dev = 2;
  /**
   * Chooses the Modify button caption: State_Modif shows the modify text and State_Dev the expand
   * text; setLangue reads it to relabel the button, but the modify action itself picks its
   * behaviour from the selected row type.
   */
  private int stateModif = -1;
  private String textCheckAucunNum = null;
  private String boutonAddNum = null;
  private String boutonSupNum = null;
  private String boutonModifNum = null;
  private String boutonOuvrirNum = null;
  private String boutonAddPlage = null;

  private MouseListenerTextFieldStart mltfsta = null;
  private MouseListenerTextFieldStop mltfstp = null;
  private MouseListenerSpinnerTextFieldAdd mlstfa = null;
  private MouseListenerSpinnerTextFieldVal mlstfv = null;
  private MouseListenerBoutonVal mlbv = null;
  private MouseListenerTextFieldDe mltfd = null;
  private MouseListenerTextFieldA mltfa = null;
  private MouseListenerResetTextField mlrtf = null;

  private FocusListenerStart flsta = null;
  private FocusListenerStop flstp = null;
  private FocusListenerDe fld = null;
  private FocusListenerA fla = null;

  private ActionListenerBoutonAdd alba = null;
  private MouseListenerBoutonAdd mlba = null;
  private ActionListenerBoutonSup albs = null;
  private ActionListenerBoutonModif albm = null;
  private ListSelectionListenerListe lsll = null;
  private ActionListenerBoutonRaz albr = null;
  private ActionListenerBoutonAddPlage albap = null;

  // * popups

  private JPopupMenu popupCaseListeNumero = null;
  private JMenuItem supprimerListeNumero = null;
  private JMenuItem annulerListeNumero = null;

  /**
   * Popup for range rows; the same as the single-number popup plus an expand item tagged 3.
   */
  private JPopupMenu popupCaseListeRange = null;
  private JMenuItem supprimerListeRange = null;
  private JMenuItem developperListeRange = null;
  private JMenuItem annulerListeRange = null;

  private String menuSupprimerListe = null;
  private String menuDevelopperListe = null;
  private String menuAnnulerListe = null;
  /**
   * Width in pixels of the widest number or range label among the rows; the cell renderer gives
   * its first label exactly this width so the percentage column lines up, and clear resets it to
   * 0.
   */
  private int maxLab = 0;

  // constructeurs

  public CaseNumerique(int ides, Structure srt, ReponseGraphique p,
      TaxonGraphique tg, DescripteurPanel d, GestionDialogue g) {

    setBackground(General.grisWin);
    setBorder(null);
    laStructure = srt;
    leTaxonGraphique = tg;
    lesReponsesGraphique = p;
    leDescripteurPanel = d;
    idDes = ides;
    laGestionDialogue = g;

    // initLangue runs first because creationComposants builds its labels and buttons from the text
    // fields, and the layout below reads ecartNumValNum.
    initLangue();
    creationComposants();
    addMouseListener(this);

    // Six rows stacked in parallel: min/max fields, list, range fields with their button,
    // separator, spinners with RAZ, and the three action buttons; gaps that stretch to
    // Short.MAX_VALUE on both sides keep the narrow rows centred.
    Layout = new GroupLayout(this);
    Layout
        .setHorizontalGroup(Layout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                Layout
                    .createSequentialGroup()
                    .addGap(12, 12, Short.MAX_VALUE)
                    .addComponent(leLabelStart)
                    .addGap(0, 5, 5)
                    .addComponent(leTextFieldStart,
                        GroupLayout.PREFERRED_SIZE, 100, 100)
                    .addGap(0, 18, 18)
                    .addComponent(leLabelStop)
                    .addGap(0, 5, 5)
                    .addComponent(leTextFieldStop,
                        GroupLayout.PREFERRED_SIZE, 100, 100)
                    .addGap(12, 12, Short.MAX_VALUE))
            .addGroup(
                Layout
                    .createSequentialGroup()
                    .addGap(12, 12, 12)
                    .addComponent(leScrollListe,
                        0, GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE).addGap(12, 12, 12))
            .addGroup(
                Layout
                    .createSequentialGroup()
                    .addGap(4, 4, Short.MAX_VALUE)
                    .addComponent(leLabelDe)
                    .addGap(0, 5, 5)
                    .addComponent(leTextFieldDe,
                        GroupLayout.PREFERRED_SIZE, 80,
                        GroupLayout.PREFERRED_SIZE)
                    .addGap(0, ecartNumValNum, ecartNumValNum)
                    .addComponent(leLabelA)
                    .addGap(0, 6, 6)
                    .addComponent(leTextFieldA,
                        GroupLayout.PREFERRED_SIZE, 80,
                        GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 9, 9)
                    .addComponent(leBoutonAddPlage,
                        GroupLayout.PREFERRED_SIZE, 98,
                        GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(
                Layout
                    .createSequentialGroup()
                    .addGap(12, 12, 12)
                    .addComponent(leSeparatorDown, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(12, 12, 12))
            .addGroup(
                Layout
                    .createSequentialGroup()
                    .addGap(6, 6, Short.MAX_VALUE)
                    .addComponent(leLabelAdd)
                    .addGap(0, 5, 5)
                    .addComponent(leSpinnerAdd, GroupLayout.PREFERRED_SIZE,
                        80, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, ecartNumValNum, ecartNumValNum)
                    .addComponent(leLabelVal)
                    .addGap(0, 5, 5)
                    .addComponent(leSpinnerVal, GroupLayout.PREFERRED_SIZE,
                        43, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 6, 6)
                    .addComponent(leBoutonRaz, GroupLayout.PREFERRED_SIZE,
                        98, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(
                Layout
                    .createSequentialGroup()
                    .addContainerGap(13, Short.MAX_VALUE)
                    .addComponent(leBoutonAdd, GroupLayout.PREFERRED_SIZE,
                        98, GroupLayout.PREFERRED_SIZE).addGap(0, 8, 8)
                    .addComponent(leBoutonModif, GroupLayout.PREFERRED_SIZE,
                        98, GroupLayout.PREFERRED_SIZE).addGap(0, 8, 8)
                    .addComponent(leBoutonSup, GroupLayout.PREFERRED_SIZE,
                        98, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(13, Short.MAX_VALUE)));
    // Vertical sequence with fixed heights: 22 px for fields and spinners, 24 px for buttons, a 1
    // px separator, and the list at up to 100 px.
    Layout
        .setVerticalGroup(Layout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
                Layout
                    .createSequentialGroup()
                    .addGap(12, 12, 12)
                    .addGroup(
                        Layout
                            .createParallelGroup(
                                GroupLayout.Alignment.CENTER)
                            .addComponent(leLabelStart)
                            .addGroup(
                                Layout
                                    .createSequentialGroup()
                                    .addGap(1, 1, 1)
                                    .addComponent(leTextFieldStart,
                                        GroupLayout.PREFERRED_SIZE, 22,
                                        GroupLayout.PREFERRED_SIZE))
                            .addComponent(leLabelStop)
                            .addGroup(
                                Layout
                                    .createSequentialGroup()
                                    .addGap(1, 1, 1)
                                    .addComponent(leTextFieldStop,
                                        GroupLayout.PREFERRED_SIZE, 22,
                                        GroupLayout.PREFERRED_SIZE)))
                    .addGap(12, 12, 12)
                    .addComponent(leScrollListe,
                        0, 100,
                        GroupLayout.PREFERRED_SIZE)
                    .addGap(11, 11, 11)
                    .addGroup(
                        Layout
                            .createParallelGroup(
                                GroupLayout.Alignment.CENTER)
                            .addComponent(leLabelDe)
                            .addGroup(
                                Layout
                                    .createSequentialGroup()
                                    .addGap(1, 1, 1)
                                    .addComponent(leTextFieldDe,
                                        GroupLayout.PREFERRED_SIZE, 22,
                                        GroupLayout.PREFERRED_SIZE))
                            .addComponent(leLabelA)
                            .addGroup(
                                Layout
                                    .createSequentialGroup()
                                    .addGap(1, 1, 1)
                                    .addComponent(leTextFieldA,
                                        GroupLayout.PREFERRED_SIZE, 22,
                                        GroupLayout.PREFERRED_SIZE))
                            .addGroup(
                                Layout
                                    .createSequentialGroup()
                                    .addGap(1, 1, 1)
                                    .addComponent(leBoutonAddPlage,
                                        24, 24, 24)))
                    .addGap(11, 11, 11)
                    .addComponent(leSeparatorDown,
                        GroupLayout.PREFERRED_SIZE, 1,
                        GroupLayout.PREFERRED_SIZE)
                    .addGap(10, 10, 10)
                    .addGroup(
                        Layout
                            .createParallelGroup(
                                GroupLayout.Alignment.CENTER)
                            .addComponent(leLabelAdd)
                            .addGroup(
                                Layout
                                    .createSequentialGroup()
                                    .addGap(1, 1, 1)
                                    .addComponent(leSpinnerAdd,
                                        GroupLayout.PREFERRED_SIZE, 22,
                                        GroupLayout.PREFERRED_SIZE))
                            .addComponent(leLabelVal)
                            .addGroup(
                                Layout
                                    .createSequentialGroup()
                                    .addGap(1, 1, 1)
                                    .addComponent(leSpinnerVal,
                                        GroupLayout.PREFERRED_SIZE, 22,
                                        GroupLayout.PREFERRED_SIZE))
                            .addGroup(
                                Layout
                                    .createSequentialGroup()
                                    .addGap(1, 1, 1)
                                    .addComponent(leBoutonRaz, 24, 24,
                                        24))).addGap(11, 11, 11)
                    .addGroup(
                        Layout
                            .createParallelGroup(
                                GroupLayout.Alignment.CENTER)
                            .addComponent(leBoutonAdd, 24, 24, 24)
                            .addComponent(leBoutonModif, 24, 24, 24)
                            .addComponent(leBoutonSup, 24, 24, 24))
                    .addGap(12, 12, 12)));

    setLayout(Layout);
    // Validity is applied only when a taxon is selected; with none, the controls stay disabled as
    // creationComposants left them.
    int idTax = laStructure.getSelectionneTax();
    if (idTax != -1) {

      int valide = laStructure.isValide(idDes, idTax);
      recreationActif(idTax, valide);
    }
  }

  // méthodes privées (utilitaires divers)

  private void initLangue() {

    // Language codes 1 to 4 give French, English, German and Italian texts; any other code leaves
    // every text null and ecartNumValNum at 0.
    int langue = laStructure.getLangue();
    if (langue == 1) {

      textStart = "Minimum :";
      textStop = "Maximum :";
      textAdd = "Valeur : ";
      textVal = "Pourcentage : ";
      textDe = "De ";
      textA = " à ";
      textEtNum = " et ";

      textDePlage = "De : ";
      textAPlage = "à ";
      textAddPlage2 = "Cela entraîne une modification d'une ou plusieurs données numériques";

      textChangeMinMax = "Cela entraîne une suppression d'une ou plusieurs données numériques";
      textChangeMinMaxDep = "Cela entraîne une suppression d'une ou plusieurs données numériques pour les sous caractères";

      textCheckAucunNum = "RAZ";
      boutonAddNum = "Ajouter";
      boutonSupNum = "Supprimer";
      boutonModifNum = "Modifier";
      boutonOuvrirNum = "Développer";
      boutonAddPlage = "Plage";
      ecartNumValNum = 10;
      menuSupprimerListe = "Supprimer";
      menuAnnulerListe = "Annuler";
      menuDevelopperListe = "Développer";
      textEvidenceManquant = "Modifiez les pondérations pour éditer";
      textPasValideParent = "Le caractère parent n'est pas valide pour le taxon : ";
      textPasValideVide = "Les dépendances sont vides";
      textPasValideChemin = "Le chemin des dépendances ne permet pas d'utiliser le taxon : ";
    }

    else if (langue == 2) {

      textStart = "Minimum :";
      textStop = "Maximum :";
      textAdd = "Value : ";
      textVal = "Percentage : ";
      textDe = "From ";
      textA = " to ";
      textEtNum = " and ";

      textDePlage = "From : ";
      textAPlage = "to ";
      textAddPlage2 = "That will modify one or more numerical datas";
      textChangeMinMax = "That will remove one or more numerical datas";
      textChangeMinMaxDep = "That will remove one or more numerical datas for under characters";
      textCheckAucunNum = "RST";
      boutonAddNum = "Add";
      boutonSupNum = "Remove";
      boutonModifNum = "Modify";
      boutonOuvrirNum = "Expand";
      boutonAddPlage = "Range";
      ecartNumValNum = 10;
      menuSupprimerListe = "Remove";
      menuAnnulerListe = "Cancel";
      menuDevelopperListe = "Expand";
      textEvidenceManquant = "Modify weightings to edit";
      textPasValideParent = "The parent character is not valid for the taxa : ";
      textPasValideVide = "Dependencies are empty";
      textPasValideChemin = "The path of the dependencies make the taxa unusable : ";
    }

    else if (langue == 3) {

      textStart = "Minimum :";
      textStop = "Maximum :";
      textAdd = "Wert : ";
      textVal = "Prozentsatz : ";
      textDe = "Von ";
      textA = " bis ";
      textEtNum = " und ";

      textDePlage = "Von : ";
      textAPlage = "bis ";
      textAddPlage2 = "Das bewirkt eine änderung ein oder mehrerer numerischen Daten";
      textChangeMinMax = "Das bewirkt eine Abschaffung ein oder mehrerer numerischen Daten";
      textChangeMinMaxDep = "Das bewirkt eine Abschaffung ein oder mehrerer numerischen Daten für die unter Merkmal";
      textCheckAucunNum = "RUK";
      boutonAddNum = "Hinzufügen";
      boutonSupNum = "Abschaffen";
      boutonModifNum = "Ändern";
      boutonOuvrirNum = "Entwickeln";
      boutonAddPlage = "Strecke";
      ecartNumValNum = 10;
      menuSupprimerListe = "Abschaffen";
      menuAnnulerListe = "Annulieren";
      menuDevelopperListe = "Entwickeln";
      textEvidenceManquant = "Ändern Sie die Gewichtungen, um zu redigieren";
      textPasValideParent = "Der Familienmitgliedmerkmal ist für das Taxa nicht gültig : ";
      textPasValideVide = "Die Abhängigkeit ist leer";
      textPasValideChemin = "Der Weg der Abhängigkeit erlaubt nicht, das Taxa zu benutzen : ";
    }

    else if (langue == 4) {

      textStart = "Minimo :";
      textStop = "Massimo :";
      textAdd = "Valore : ";
      textVal = "Percentuale : ";
      textDe = "Da ";
      textA = " i ";
      textEtNum = " e ";

      textDePlage = "Da : ";
      textAPlage = "i ";
      textAddPlage2 = "Ciò comporta una modifica di uno o più dati digitali";
      textChangeMinMax = "Ciò comporta una soppressione di uno o più dati digitali";
      textChangeMinMaxDep = "Ciò comporta una soppressione di uno o più dati digitali per sotto caratteri";
      textCheckAucunNum = "AZZ";
      boutonAddNum = "Aggiungere";
      boutonSupNum = "Eliminare";
      boutonModifNum = "Modificare";
      boutonOuvrirNum = "Sviluppare";
      boutonAddPlage = "Gamma";
      ecartNumValNum = 10;
      menuSupprimerListe = "Eliminare";
      menuAnnulerListe = "Annulla";
      menuDevelopperListe = "Sviluppare";
      textEvidenceManquant = "Modificate le ponderazioni per pubblicare";
      textPasValideParent = "Il carattere genitore non è valido per il taxa : ";
      textPasValideVide = "Le dipendenze sono vuote";
      textPasValideChemin = "Il cammino delle dipendenze non permette di utilizzare il taxa : ";
    }
  }

  /**
   * Builds the popups, fields, spinners, buttons and list and attaches their listeners; most
   * controls start disabled and unfocusable until recreationActif or minMaxChange enables them.
   */
  private void creationComposants() {

    // popups

    UneActionListenerCaseNumerique alcr = new UneActionListenerCaseNumerique(
        this);

    popupCaseListeNumero = new JPopupMenu();
    popupCaseListeNumero.setBackground(General.grisWin);
    supprimerListeNumero = new JMenuItem(menuSupprimerListe);
    supprimerListeNumero.setBackground(General.grisWin);
    annulerListeNumero = new JMenuItem(menuAnnulerListe);
    annulerListeNumero.setBackground(General.grisWin);

    supprimerListeNumero.putClientProperty("PopupListe", new Integer(1));

    annulerListeNumero.putClientProperty("PopupListe", new Integer(2));

    supprimerListeNumero.addActionListener(alcr);

    annulerListeNumero.addActionListener(alcr);

    popupCaseListeNumero.add(supprimerListeNumero);
    popupCaseListeNumero.addSeparator();
    popupCaseListeNumero.add(annulerListeNumero);

    popupCaseListeRange = new JPopupMenu();
    popupCaseListeRange.setBackground(General.grisWin);
    supprimerListeRange = new JMenuItem(menuSupprimerListe);
    supprimerListeRange.setBackground(General.grisWin);
    developperListeRange = new JMenuItem(menuDevelopperListe);
    developperListeRange.setBackground(General.grisWin);
    annulerListeRange = new JMenuItem(menuAnnulerListe);
    annulerListeRange.setBackground(General.grisWin);

    supprimerListeRange.putClientProperty("PopupListe", new Integer(1));

    annulerListeRange.putClientProperty("PopupListe", new Integer(2));
    developperListeRange.putClientProperty("PopupListe", new Integer(3));

    supprimerListeRange.addActionListener(alcr);

    annulerListeRange.addActionListener(alcr);
    developperListeRange.addActionListener(alcr);

    popupCaseListeRange.add(supprimerListeRange);
    popupCaseListeRange.add(developperListeRange);
    popupCaseListeRange.addSeparator();
    popupCaseListeRange.add(annulerListeRange);

    // listeners

    // * champs de création

    leTextFieldStart = new JIntegerField();
    leTextFieldStart.setBackground(General.grisWin);
    leTextFieldStart.setBorder(BorderFactory
        .createLineBorder(General.colorPanelTitre));
    leTextFieldStart.setSize(new Dimension(100, 22));
    leTextFieldStart.setHorizontalAlignment(JTextField.CENTER);
    // Left unfocusable so keyboard traversal skips it; MouseListenerTextFieldStart makes it
    // focusable on press and editStart makes it unfocusable again after committing.
    leTextFieldStart.setFocusable(false);

    mltfsta = new MouseListenerTextFieldStart(this);
    leTextFieldStart.addMouseListener(mltfsta);

    flsta = new FocusListenerStart(this);
    leTextFieldStart.addFocusListener(flsta);

    leTextFieldStop = new JIntegerField();
    leTextFieldStop.setBackground(General.grisWin);
    leTextFieldStop.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
    leTextFieldStop.setSize(new Dimension(100, 22));
    leTextFieldStop.setHorizontalAlignment(JTextField.CENTER);
    leTextFieldStop.setFocusable(false);

    mltfstp = new MouseListenerTextFieldStop(this);
    leTextFieldStop.addMouseListener(mltfstp);

    flstp = new FocusListenerStop(this);
    leTextFieldStop.addFocusListener(flstp);

    // The range fields start disabled and grey; minMaxChange enables them only when both bounds
    // exist and at least one number between them has no value yet.
    mltfd = new MouseListenerTextFieldDe(this);
    fld = new FocusListenerDe(this);
    leTextFieldDe = new JIntegerField();
    leTextFieldDe.addMouseListener(mltfd);
    leTextFieldDe.addFocusListener(fld);
    leTextFieldDe.setFocusable(false);
    leTextFieldDe.setBackground(General.grisWin);
    leTextFieldDe.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
    leTextFieldDe.setSize(new Dimension(100, 22));
    leTextFieldDe.setHorizontalAlignment(JTextField.CENTER);
    leTextFieldDe.setEnabled(false);
    leTextFieldDe.setEditable(false);

    mltfa = new MouseListenerTextFieldA(this);
    fla = new FocusListenerA(this);
    leTextFieldA = new JIntegerField();
    leTextFieldA.addMouseListener(mltfa);
    leTextFieldA.addFocusListener(fla);
    leTextFieldA.setFocusable(false);
    leTextFieldA.setBackground(General.grisWin);
    leTextFieldA.setBorder(BorderFactory
        .createLineBorder(General.colorPanelTitre));
    leTextFieldA.setSize(new Dimension(100, 22));
    leTextFieldA.setHorizontalAlignment(JTextField.CENTER);
    leTextFieldA.setEnabled(false);
    leTextFieldA.setEditable(false);

    leLabelDe = new JLabel(textDePlage);
    leLabelA = new JLabel(textAPlage);
    leLabelDe.setEnabled(false);
    leLabelA.setEnabled(false);

    // Shared listener that only clears the active text field id of the three panels, attached to
    // the buttons, spinner arrows, list and scroll pane.
    mlrtf = new MouseListenerResetTextField();

    mlba = new MouseListenerBoutonAdd(this);

    // Range button; enabled by editRangeDe or editRangeA only once both range ends are valid and a
    // free number exists.
    leBoutonAddPlage = new JButton(boutonAddPlage);
    leBoutonAddPlage.setBackground(General.grisWin);
    leBoutonAddPlage.setRequestFocusEnabled(false);
    leBoutonAddPlage.setFocusPainted(false);
    leBoutonAddPlage.setEnabled(false);
    leBoutonAddPlage.setFocusable(false);
    albap = new ActionListenerBoutonAddPlage(this);
    leBoutonAddPlage.addActionListener(albap);
    leBoutonAddPlage.addMouseListener(mlrtf);
    leBoutonAddPlage.addMouseListener(mlba);

    leSeparatorDown = new JSeparator();
    leSeparatorDown.setForeground(General.colorPanelTitre);

    leLabelStart = new JLabel(textStart);
    leLabelStop = new JLabel(textStop);
    leLabelAdd = new JLabel(textAdd);
    leLabelAdd.setEnabled(false);
    leLabelVal = new JLabel(textVal);
    leLabelVal.setEnabled(false);

    leScrollListe = new JScrollPane();
    leScrollListe.setBackground(General.colorPanelsVide);
    leScrollListe.addMouseListener(mlrtf);
    leScrollListe.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));

    // Created with the default model; minMaxChange installs a bounded model once min and max are
    // known.
    leSpinnerAdd = new JSpinner();
    leSpinnerAdd.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
    leSpinnerAdd.setBackground(General.grisWin);
    leSpinnerAdd.setEnabled(false);
    // The cast to NumberEditor holds because a JSpinner built without arguments uses a
    // SpinnerNumberModel.
    leSpinnerTextFieldAdd = ((JSpinner.NumberEditor) leSpinnerAdd.getEditor())
        .getTextField();
    leSpinnerTextFieldAdd.setFocusable(false);
    leSpinnerTextFieldAdd.setBackground(General.grisWin);

    ((JButton) leSpinnerAdd.getComponent(0)).addMouseListener(mlrtf);
    ((JButton) leSpinnerAdd.getComponent(0)).addMouseListener(mlba);

    ((JButton) leSpinnerAdd.getComponent(1)).addMouseListener(mlrtf);
    ((JButton) leSpinnerAdd.getComponent(1)).addMouseListener(mlba);

    mlstfa = new MouseListenerSpinnerTextFieldAdd(this);
    leSpinnerTextFieldAdd.addMouseListener(mlstfa);
    leSpinnerTextFieldAdd.setText("");
    leSpinnerTextFieldAdd.setEditable(false);

    // spinner du pourcentage

    leSpinnerModelVal = new SpinnerNumberModel(0, 0, 100, 1);
    leSpinnerVal = new JSpinner(leSpinnerModelVal);
    leSpinnerVal.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
    leSpinnerVal.setBackground(General.grisWin);
    leSpinnerVal.setEnabled(false);
    leSpinnerVal.setValue(new Integer(100));

    leSpinnerTextFieldVal = ((JSpinner.NumberEditor) leSpinnerVal.getEditor())
        .getTextField();
    leSpinnerTextFieldVal.setFocusable(false);
    leSpinnerTextFieldVal.setBackground(General.grisWin);
    leSpinnerTextFieldVal.setHorizontalAlignment(JTextField.CENTER);

    mlbv = new MouseListenerBoutonVal(this);

    ((JButton) leSpinnerVal.getComponent(0)).addMouseListener(mlrtf);

    ((JButton) leSpinnerVal.getComponent(0)).addMouseListener(mlbv);

    ((JButton) leSpinnerVal.getComponent(1)).addMouseListener(mlrtf);

    ((JButton) leSpinnerVal.getComponent(1)).addMouseListener(mlbv);

    mlstfv = new MouseListenerSpinnerTextFieldVal(this);
    leSpinnerTextFieldVal.addMouseListener(mlstfv);
    // Blanks the display while disabled; the model keeps 100, so commitEdit later restores a
    // number.
    leSpinnerTextFieldVal.setText("");
    leSpinnerTextFieldVal.setEditable(false);

    leBoutonAdd = new JButton(boutonAddNum);
    leBoutonAdd.setBackground(General.grisWin);
    leBoutonAdd.setRequestFocusEnabled(false);
    leBoutonAdd.setFocusPainted(false);
    alba = new ActionListenerBoutonAdd(this);
    leBoutonAdd.addActionListener(alba);
    leBoutonAdd.addMouseListener(mlrtf);
    leBoutonAdd.addMouseListener(mlba);

    leBoutonSup = new JButton(boutonSupNum);
    leBoutonSup.setBackground(General.grisWin);
    leBoutonSup.setRequestFocusEnabled(false);
    leBoutonSup.setFocusPainted(false);
    albs = new ActionListenerBoutonSup(this);
    leBoutonSup.addActionListener(albs);
    leBoutonSup.addMouseListener(mlrtf);

    leBoutonModif = new JButton(boutonModifNum);
    // The Modify button starts in single-value mode.
    stateModif = State_Modif;
    leBoutonModif.setBackground(General.grisWin);
    leBoutonModif.setRequestFocusEnabled(false);
    leBoutonModif.setFocusPainted(false);
    albm = new ActionListenerBoutonModif(this);
    leBoutonModif.addActionListener(albm);
    leBoutonModif.addMouseListener(mlrtf);

    leBoutonAdd.setEnabled(false);
    leBoutonSup.setEnabled(false);
    leBoutonModif.setEnabled(false);

    leBoutonAdd.setFocusable(false);
    leBoutonSup.setFocusable(false);
    leBoutonModif.setFocusable(false);

    leBoutonRaz = new JButton(textCheckAucunNum);
    leBoutonRaz.setBackground(General.grisWin);
    leBoutonRaz.setRequestFocusEnabled(false);
    leBoutonRaz.setFocusPainted(false);
    leBoutonRaz.setEnabled(false);
    albr = new ActionListenerBoutonRaz(this);
    leBoutonRaz.addActionListener(albr);
    leBoutonRaz.addMouseListener(mlrtf);

    unCellRender = new MyCellRenderer();

    // Fixed 16 px row height, so the JList does not have to measure each row through the renderer.
    laListe = new JList();
    laListe.setBackground(General.colorPanelsVide);
    laListe.setSelectionForeground(new Color(0, 0, 0));
    laListe.setFixedCellHeight(16);
    laListe.setCellRenderer(unCellRender);
    laListe.addMouseListener(mlrtf);
    unAbstractListModel = new MonAbstractListModel();
    laListe.setModel(unAbstractListModel);

    lsll = new ListSelectionListenerListe(this);
    laListe.addListSelectionListener(lsll);

    // The mouse listener handles selection, double-click expansion and popups; the motion listener
    // drives the hover highlight in the renderer.
    laListe.addMouseListener(new UneMouseListenerListe(this));
    laListe.addMouseMotionListener(new UneMouseMotionListenerListe());
    leScrollListe.setViewportView(laListe);
  }

  /**
   * Reloads the language texts and pushes them to every label, button and menu item; it also
   * recomputes actif and the tooltips with the same rules as recreationActif, but leaves the
   * enabled state of controls unchanged.
   */
  public void setLangue() {

    initLangue();

    int idTax = laStructure.getSelectionneTax();
    // The Modify caption follows stateModif so an expand-mode button keeps its meaning after a
    // language change.
    if (stateModif == State_Modif) {

      leBoutonModif.setText(boutonModifNum);
    }

    else if (stateModif == State_Dev) {

      leBoutonModif.setText(boutonOuvrirNum);
    }

    if (idTax != -1) {

      String useText = null;
      // Validity codes: 1 parent character invalid, 2 empty dependencies, 3 dependency path
      // excludes the taxon, -1 blocked with no tooltip, any other value allowed.
      int valide = laStructure.isValide(idDes, idTax);
      if (valide == 1) {

        actif = false;
        useText = textPasValideParent + laStructure.getIntituleTaxons(idTax);
      }

      else if (valide == 2) {

        actif = false;
        useText = textPasValideVide;
      }

      else if (valide == 3) {

        actif = false;
        useText = textPasValideChemin + laStructure.getIntituleTaxons(idTax);
      }

      else if (valide == -1) {

        actif = false;
        useText = null;
      }

      else {

        actif = true;
        useText = null;
      }

      if (actif) {

        // Even a valid descriptor stays read-only while its evidence for this taxon is 0, with a
        // tooltip asking to change the weightings.
        if (laStructure.getEvidence(idDes, idTax) == 0) {

          actif = false;
          useText = textEvidenceManquant;
        }

        else {

          actif = true;
          useText = null;
        }
      }

      setToolTipText(useText);
      leTextFieldStop.setToolTipText(useText);
      leTextFieldStart.setToolTipText(useText);
      laListe.setToolTipText(useText);
      leBoutonRaz.setToolTipText(useText);
      leBoutonAdd.setToolTipText(useText);
      leBoutonModif.setToolTipText(useText);
      leBoutonSup.setToolTipText(useText);
      leBoutonAddPlage.setToolTipText(useText);
      ((JButton) leSpinnerAdd.getComponent(0)).setToolTipText(useText);
      ((JButton) leSpinnerAdd.getComponent(1)).setToolTipText(useText);
      ((JButton) leSpinnerVal.getComponent(0)).setToolTipText(useText);
      ((JButton) leSpinnerVal.getComponent(1)).setToolTipText(useText);

      // A blocked panel cannot expand ranges, so the button falls back to the modify caption.
      if (!actif) {

        leBoutonModif.setText(boutonModifNum);
      }
    }

    supprimerListeNumero.setText(menuSupprimerListe);
    annulerListeNumero.setText(menuAnnulerListe);
    supprimerListeRange.setText(menuSupprimerListe);
    developperListeRange.setText(menuDevelopperListe);
    annulerListeRange.setText(menuAnnulerListe);
    leLabelStart.setText(textStart);
    leLabelStop.setText(textStop);
    leLabelAdd.setText(textAdd);
    leLabelVal.setText(textVal);
    leLabelDe.setText(textDePlage);
    leLabelA.setText(textAPlage);
    leBoutonAdd.setText(boutonAddNum);
    leBoutonSup.setText(boutonSupNum);
    leBoutonAddPlage.setText(boutonAddPlage);
    leBoutonRaz.setText(textCheckAucunNum);
    // Forces the rows to repaint so the renderer rebuilds their text with the new textAdd,
    // textVal, textDe and textA.
    laListe.updateUI();
  }

  // méthodes publiques (mouselistener interface)

  public void mouseClicked(MouseEvent e) {

  }

  /**
   * A press on the panel background ends text editing in the three panels and, when editable,
   * clears the list selection, which sends the controls back to add mode through the selection
   * listener.
   */
  public void mousePressed(MouseEvent e) {

    leDescripteurPanel.resetActiveTextFieldId();
    lesReponsesGraphique.resetActiveTextFieldId();
    leTaxonGraphique.resetActiveTextFieldId();
    if (actif) {
      setListeDeselected();
    }
  }

  public void mouseReleased(MouseEvent e) {

  }

  public void mouseEntered(MouseEvent e) {

  }

  public void mouseExited(MouseEvent e) {

  }

  // méthodes privées

  private void editStart() {

    // Commits the minimum field in four stages: parse, check against the maximum, confirm if
    // stored data would be lost, then write to Structure and trim the list; every rejection
    // restores the previous text, and minMaxChange runs at the end whatever the outcome.
    Integer oldMin = laStructure.getStartNum(idDes);
    boolean fini = false;
    Integer min = null;
    boolean faire = false;
    boolean dialog = false;
    // An empty field stands for removing the minimum; it skips the comparison and goes straight to
    // the confirmation stage.
    if (leTextFieldStart.getText().equals("")) {

      min = null;
    }

    else {

      try {

        // The document only accepts digits, so parsing can fail only when the number is too big
        // for an int, such as 99999999999, which brings up the size error dialogue.
        min = Integer.valueOf((leTextFieldStart.getText()));
      } catch (NumberFormatException n) {

        lesReponsesGraphique.unDialogueSizeErreur.setVisible(true);
        lesReponsesGraphique.unDialogueSizeErreur.getReponse();
        if (oldMin == null) {
          leTextFieldStart.setText("");
        } else {
          leTextFieldStart.setText(oldMin.toString());
        }
        fini = true;
      }
    }

    if (!fini) {

      // The order check runs only when both bounds exist: with a maximum of 10, a new minimum of
      // 10 is rejected because 10 < 10 is false.
      if (min != null && laStructure.getStopNum(idDes) != null) {

        if (!(min.intValue() < laStructure.getStopNum(idDes).intValue())) {

          lesReponsesGraphique.unDialogueMinErreur.setVisible(true);
          lesReponsesGraphique.unDialogueMinErreur.getReponse();
          if (oldMin == null) {
            leTextFieldStart.setText("");
          } else {
            leTextFieldStart.setText(oldMin.toString());
          }
        }

        else {

          dialog = true;
        }
      }

      else {

        dialog = true;
      }
    }

    if (dialog) {

      // willChangeStart is asked first and willChangeRemoveFromMin second, and each leads to a
      // different message; when neither reports a loss, the change goes ahead without asking.
      if (laStructure.willChangeStart(idDes, min)) {

        // isSuppressionCode(6) decides whether a confirmation is shown at all; when it returns
        // false the change goes ahead silently, and a dialogue answer of 1 means accept.
        if (laGestionDialogue
            .isSuppressionCode(6)) {

          lesReponsesGraphique.unDialogueModifierStartStop.updateMessage(null,
              laStructure.getIntituleDescripteur(idDes), textChangeMinMax);
          lesReponsesGraphique.unDialogueModifierStartStop.setVisible(true);

          int r = lesReponsesGraphique.unDialogueModifierStartStop
              .getReponse();
          if (r == 1) {

            faire = true;
          }
        }

        else {

          faire = true;
        }
      }

      else if (laStructure.willChangeRemoveFromMin(min, idDes)) {

        if (laGestionDialogue
            .isSuppressionCode(6)) {

          lesReponsesGraphique.unDialogueModifierStartStop.updateMessage(null,
              laStructure.getIntituleDescripteur(idDes), textChangeMinMaxDep);
          lesReponsesGraphique.unDialogueModifierStartStop.setVisible(true);

          int r = lesReponsesGraphique.unDialogueModifierStartStop
              .getReponse();
          if (r == 1) {

            faire = true;
          }
        }

        else {

          faire = true;
        }
      }

      else {

        faire = true;
      }
    }

    if (faire) {

      // If Structure refuses the value, the old minimum is shown again and written back so the
      // field and the model agree.
      boolean b = laStructure.setStartNum(idDes, min);
      if (b != true) {

        if (oldMin == null) {
          leTextFieldStart.setText("");
        } else {
          leTextFieldStart.setText(oldMin.toString());
        }
        laStructure.setStartNum(idDes, oldMin);
      }

      else {

        // Without a minimum, no number is inside the bounds, so every row and every stored
        // validation of this descriptor is dropped.
        if (min == null) {

          unAbstractListModel.removeAll();
          laStructure.delValidationFrom(idDes);
          laListe.updateUI();
        }

        else {

          Integer max = laStructure.getStopNum(idDes);
          if (max != null) {

            // Trimming needs both bounds, so with no maximum stored the rows are left as they are.
            unAbstractListModel.removeFromMin(min.intValue(),
                max.intValue());
            laStructure.removeValidationFromMin(min, idDes);
          }
          laListe.updateUI();
        }
      }
    }

    else {

      if (oldMin == null) {
        leTextFieldStart.setText("");
      } else {
        leTextFieldStart.setText(oldMin.toString());
      }
    }
    // Rebuilds the spinner bounds and the add controls from what Structure now holds, whether or
    // not the edit was accepted.
    minMaxChange();
    // Focus is given back to the mouse-press path so a tab cannot re-enter the field and commit it
    // twice.
    leTextFieldStart.setFocusable(false);
  }

  /**
   * Only updates the display; Structure is not written.
   */
  public void setStart(Integer start) {

    if (start == null) {

      leTextFieldStart.setText("");
    }

    else {

      leTextFieldStart.setText(start.toString());
    }
  }

  /**
   * Mirror of editStart for the maximum: an empty field removes it, a value must be strictly
   * greater than the minimum, confirmation follows willChangeStop then willChangeRemoveFromMax,
   * and a refused write restores the old value.
   */
  private void editStop() {

    Integer oldMax = laStructure.getStopNum(idDes);
    boolean fini = false;
    Integer max = null;
    boolean faire = false;
    boolean dialog = false;
    if (leTextFieldStop.getText().equals("")) {

      max = null;
    }

    else {

      try {

        max = Integer.valueOf((leTextFieldStop.getText()));
      }

      catch (NumberFormatException n) {

        lesReponsesGraphique.unDialogueSizeErreur.setVisible(true);
        if (oldMax == null) {

          leTextFieldStop.setText("");
        }

        else {

          leTextFieldStop.setText(oldMax.toString());
        }

        fini = true;
      }
    }

    if (!fini) {

      if (max != null && laStructure.getStartNum(idDes) != null) {

        // With a minimum of 5, a maximum of 5 is rejected because it is not strictly greater.
        if (!(max.intValue() > laStructure.getStartNum(idDes).intValue())) {

          lesReponsesGraphique.unDialogueMaxErreur.setVisible(true);
          if (oldMax == null) {
            leTextFieldStop.setText("");
          } else {
            leTextFieldStop.setText(oldMax.toString());
          }
        }

        else {

          dialog = true;
        }
      }

      else {

        dialog = true;
      }
    }

    if (dialog) {

      if (laStructure.willChangeStop(idDes, max)) {

        if (laGestionDialogue
            .isSuppressionCode(6)) {

          lesReponsesGraphique.unDialogueModifierStartStop.updateMessage(null,
              laStructure.getIntituleDescripteur(idDes), textChangeMinMax);
          lesReponsesGraphique.unDialogueModifierStartStop.setVisible(true);

          int r = lesReponsesGraphique.unDialogueModifierStartStop
              .getReponse();
          if (r == 1) {

            faire = true;
          }
        }

        else {

          faire = true;
        }
      }

      else if (laStructure.willChangeRemoveFromMax(max, idDes)) {

        if (laGestionDialogue
            .isSuppressionCode(6)) {

          lesReponsesGraphique.unDialogueModifierStartStop.updateMessage(null,
              laStructure.getIntituleDescripteur(idDes), textChangeMinMaxDep);
          lesReponsesGraphique.unDialogueModifierStartStop.setVisible(true);

          int r = lesReponsesGraphique.unDialogueModifierStartStop
              .getReponse();
          if (r == 1) {

            faire = true;
          }
        }

        else {

          faire = true;
        }
      }

      else {

        faire = true;
      }
    }

    if (faire) {

      boolean b = laStructure.setStopNum(idDes, max);
      if (b != true) {

        if (oldMax == null) {

          leTextFieldStop.setText("");
        }

        else {

          leTextFieldStop.setText(oldMax.toString());
        }
        laStructure.setStopNum(idDes, oldMax);
      }

      else {

        // A removed maximum clears every row and validation; otherwise rows above the new maximum
        // are trimmed, which unlike editStart does not need the other bound.
        if (max == null) {

          unAbstractListModel.removeAll();
          laStructure.delValidationFrom(idDes);
        }

        else {

          unAbstractListModel.removeFromMax(max.intValue());
          laStructure.removeValidationFromMax(max, idDes);
        }

        laListe.updateUI();
      }
    }

    else {

      if (oldMax == null) {

        leTextFieldStop.setText("");
      }

      else {

        leTextFieldStop.setText(oldMax.toString());
      }
    }

    minMaxChange();
    leTextFieldStop.setFocusable(false);
  }

  public void setStop(Integer stop) {

    if (stop == null) {

      leTextFieldStop.setText("");
    }

    else {

      leTextFieldStop.setText(stop.toString());
    }
  }

  /**
   * Checks the range start typed in the De field against the bounds and the A field, then enables
   * the range button only when both ends are valid and a free number exists; any failure clears De
   * and disables the button.
   */
  private void editRangeDe() {

    Integer de = null;
    Integer a = null;
    boolean fini = false;
    boolean next = false;
    boolean faire = false;
    Integer min = laStructure.getStartNum(idDes);
    Integer max = laStructure.getStopNum(idDes);
    // An empty De means there is nothing to check, so the field stays empty and the button is
    // disabled.
    if (leTextFieldDe.getText().equals("")) {

      de = null;
      fini = true;
    }

    else {

      try {

        de = Integer.valueOf((leTextFieldDe.getText()));
      }

      catch (NumberFormatException n) {

        lesReponsesGraphique.unDialogueSizeErreur.setVisible(true);
        lesReponsesGraphique.unDialogueSizeErreur.getReponse();
        leTextFieldDe.setText("");
        fini = true;
      }
    }

    // The A field is read without a dialogue; a parse failure leaves it null, which means the
    // button stays disabled.
    if (leTextFieldA.getText().equals("")) {

      a = null;
    }

    else {

      try {

        a = Integer.valueOf((leTextFieldA.getText()));
      } catch (NumberFormatException n) {
      }
    }

    if (!fini) {

      // Without both bounds next stays false, so a range can only be typed once min and max exist;
      // with bounds 1 and 10, a start of 12 shows the range error naming "1" and "10".
      if (min != null && max != null) {

        if (de.intValue() >= min.intValue()
            && de.intValue() <= max.intValue()) {

          next = true;
        }

        else {

          lesReponsesGraphique.unDialoguePlageErreur.updateMessage(null,
              min.toString() + textEtNum + max.toString(), null);
          lesReponsesGraphique.unDialoguePlageErreur.setVisible(true);
          lesReponsesGraphique.unDialoguePlageErreur.getReponse();
          leTextFieldDe.setText("");
        }
      }
    }

    if (next) {
      if (a != null) {

        // The start must be strictly below the end: De 5 with A 5 is rejected.
        if (!(de.intValue() < a.intValue())) {

          lesReponsesGraphique.unDialogueMinPlageErreur.setVisible(true);
          lesReponsesGraphique.unDialogueMinPlageErreur.getReponse();
          leTextFieldDe.setText("");
        }

        else {

          faire = true;
        }
      }

      else {

        faire = true;
      }
    }

    if (!faire) {
      leTextFieldDe.setText("");
      leBoutonAddPlage.setEnabled(false);
      stateAddPlage = false;
    } else {

      // The range button needs a free number between the bounds, otherwise adding a range would
      // only overwrite values.
      int iValTemp = getCurrentMinValeur();
      if (de != null && a != null && iValTemp != -1) {

        leBoutonAddPlage.setEnabled(true);
      }

      else {

        leBoutonAddPlage.setEnabled(false);
        stateAddPlage = false;
      }
    }

    leTextFieldDe.setFocusable(false);
  }

  /**
   * Mirror of editRangeDe for the A field: it must lie inside the bounds and be strictly greater
   * than De, and any failure clears A and disables the range button.
   */
  private void editRangeA() {

    Integer de = null;
    Integer a = null;
    boolean fini = false;
    boolean next = false;
    boolean faire = false;
    Integer min = laStructure.getStartNum(idDes);
    Integer max = laStructure.getStopNum(idDes);
    if (leTextFieldA.getText().equals("")) {

      a = null;
      fini = true;
    }

    else {

      try {

        a = Integer.valueOf((leTextFieldA.getText()));
      }

      catch (NumberFormatException n) {

        lesReponsesGraphique.unDialogueSizeErreur.setVisible(true);
        lesReponsesGraphique.unDialogueSizeErreur.getReponse();
        leTextFieldA.setText("");
        fini = true;
      }
    }

    if (leTextFieldDe.getText().equals("")) {

      de = null;
    }

    else {

      try {

        de = Integer.valueOf((leTextFieldDe.getText()));
      } catch (NumberFormatException n) {
      }
    }

    if (!fini) {
      if (min != null && max != null) {

        if (a.intValue() >= min.intValue() && a.intValue() <= max.intValue()) {

          next = true;
        }

        else {

          lesReponsesGraphique.unDialoguePlageErreur.updateMessage(null,
              min.toString() + textEtNum + max.toString(), null);
          lesReponsesGraphique.unDialoguePlageErreur.setVisible(true);
          lesReponsesGraphique.unDialoguePlageErreur.getReponse();
          leTextFieldA.setText("");
        }
      }
    }

    if (next) {

      if (de != null) {

        if (!(a.intValue() > de.intValue())) {

          lesReponsesGraphique.unDialogueMaxPlageErreur.setVisible(true);
          lesReponsesGraphique.unDialogueMaxPlageErreur.getReponse();
          leTextFieldA.setText("");
        }

        else {

          faire = true;
        }
      }

      else {

        faire = true;
      }
    }

    if (!faire) {

      leTextFieldA.setText("");
      leBoutonAddPlage.setEnabled(false);
      stateAddPlage = false;
    }

    else {

      int iValTemp = getCurrentMinValeur();
      if (de != null && a != null && iValTemp != -1) {

        leBoutonAddPlage.setEnabled(true);
      }

      else {

        leBoutonAddPlage.setEnabled(false);
        stateAddPlage = false;
      }
    }

    leTextFieldA.setFocusable(false);
  }

  /**
   * Scans from min to max upward and returns the first number with no stored value for the
   * selected taxon, or -1 when all are filled or a bound or the taxon is missing; with bounds 1..3
   * and values at 1 and 2 it returns 3.
   */
  private int getCurrentMinValeur() {

    Integer Min = laStructure.getStartNum(idDes);
    Integer Max = laStructure.getStopNum(idDes);
    int tax = laStructure.getSelectionneTax();
    if (Min != null && Max != null && tax != -1) {

      for (int I = Min.intValue(); I <= Max.intValue(); I++) {

        if (!laStructure.isNumeroValAtTaxAtDes(idDes, tax, I)) {

          return I;
        }
      }

      return -1;
    }

    else {

      return -1;
    }
  }

  /**
   * Sets the add controls from the stored bounds, and only while no row is selected, since a
   * selected row has its own control state set by the selection listener; the three branches are:
   * free number found, bounds complete but full, and bounds missing.
   */
  private void minMaxChange() {

    Integer min = laStructure.getStartNum(idDes);
    Integer max = laStructure.getStopNum(idDes);
    if (laListe.getSelectedIndex() == -1) {

      if (min != null && max != null) {

        int iValTemp = getCurrentMinValeur();
        if (iValTemp != -1) {
          leSpinnerAdd.setEnabled(true);
          leSpinnerVal.setEnabled(true);
          leLabelAdd.setEnabled(true);
          leLabelVal.setEnabled(true);
          leLabelDe.setEnabled(true);
          leLabelA.setEnabled(true);
          leTextFieldDe.setEnabled(true);
          leTextFieldA.setEnabled(true);
          leTextFieldDe.setEditable(true);
          leTextFieldA.setEditable(true);
          leTextFieldDe.setBackground(General.colorPanelsVide);
          leTextFieldA.setBackground(General.colorPanelsVide);
          // A new model is built every time so the spinner limits follow the current bounds; it
          // starts at min and then moves to the first free number.
          leSpinnerModelAdd = new SpinnerNumberModel(min.intValue(),
              min.intValue(), max.intValue(), 1);
          leSpinnerAdd.setModel(leSpinnerModelAdd);
          leSpinnerAdd.setValue(new Integer(iValTemp));
          try {

            // commitEdit pushes any typed text into the model; if that text cannot be parsed, the
            // field is reset to the model value instead.
            leSpinnerAdd.commitEdit();
          } catch (ParseException pe) {

            leSpinnerTextFieldAdd.setValue(leSpinnerAdd.getValue());
          }

          // setModel installs a new editor, so the text field reference is fetched again and the
          // mouse listener is attached to the new field.
          leSpinnerTextFieldAdd = ((JSpinner.NumberEditor) leSpinnerAdd
              .getEditor()).getTextField();
          leSpinnerTextFieldAdd.addMouseListener(mlstfa);
          leSpinnerTextFieldAdd.setEditable(true);
          leSpinnerTextFieldAdd.setBackground(General.colorPanelsVide);
          leSpinnerTextFieldVal.setEditable(true);
          leSpinnerTextFieldVal.setBackground(General.colorPanelsVide);
          try {

            leSpinnerVal.commitEdit();
          } catch (ParseException pe) {

            leSpinnerTextFieldVal.setValue(leSpinnerVal.getValue());
          }
          leBoutonAdd.setEnabled(true);

          int tax = laStructure.getSelectionneTax();
          // RAZ is disabled when the taxon has no values; enabling it is left to recreation and
          // the add actions.
          if (laStructure.getNbNumValAtTaxAtDes(idDes, tax) == 0) {
            leBoutonRaz.setEnabled(false);
          }
        }

        else {

          // All numbers between the bounds already have values: adding is impossible, but RAZ
          // stays enabled because values exist.
          leBoutonAdd.setEnabled(false);
          leBoutonAddPlage.setEnabled(false);
          stateAddPlage = false;
          if (min == null || max == null) {
            leBoutonSup.setEnabled(false);
            leBoutonModif.setEnabled(false);
            leBoutonModif.setText(boutonModifNum);
            stateModif = State_Modif;
          }
          leSpinnerAdd.setEnabled(false);
          leSpinnerVal.setEnabled(false);
          leLabelAdd.setEnabled(false);
          leLabelVal.setEnabled(false);
          leLabelDe.setEnabled(false);
          leLabelA.setEnabled(false);
          leTextFieldDe.setEnabled(false);
          leTextFieldA.setEnabled(false);
          leTextFieldDe.setText("");
          leTextFieldA.setText("");
          leTextFieldDe.setBackground(General.grisWin);
          leTextFieldA.setBackground(General.grisWin);
          leTextFieldDe.setEditable(false);
          leTextFieldA.setEditable(false);
          leSpinnerTextFieldAdd.setText("");
          leSpinnerTextFieldVal.setText("");
          leSpinnerTextFieldAdd.setBackground(General.grisWin);
          leSpinnerTextFieldVal.setBackground(General.grisWin);
          leSpinnerTextFieldVal.setEditable(false);
          leSpinnerTextFieldAdd.setEditable(false);
          leSpinnerTextFieldVal.setFocusable(false);
          leSpinnerTextFieldAdd.setFocusable(false);
          if (min != null && max != null) {
            leBoutonRaz.setEnabled(true);
          }

          else {

            leBoutonRaz.setEnabled(false);
          }
        }
      }

      else {

        // Bounds missing: the add and range controls are disabled and their text blanked.
        leBoutonAdd.setEnabled(false);
        leBoutonAddPlage.setEnabled(false);
        stateAddPlage = false;
        if (min == null || max == null) {
          leBoutonSup.setEnabled(false);
          leBoutonModif.setEnabled(false);
          leBoutonModif.setText(boutonModifNum);
          stateModif = State_Modif;
        }
        leSpinnerAdd.setEnabled(false);
        leSpinnerVal.setEnabled(false);
        leLabelAdd.setEnabled(false);
        leLabelVal.setEnabled(false);
        leLabelDe.setEnabled(false);
        leLabelA.setEnabled(false);
        leTextFieldDe.setEnabled(false);
        leTextFieldA.setEnabled(false);
        leTextFieldDe.setText("");
        leTextFieldA.setText("");
        leTextFieldDe.setBackground(General.grisWin);
        leTextFieldA.setBackground(General.grisWin);
        leTextFieldDe.setEditable(false);
        leTextFieldA.setEditable(false);
        leSpinnerTextFieldAdd.setText("");
        leSpinnerTextFieldVal.setText("");
        leSpinnerTextFieldAdd.setBackground(General.grisWin);
        leSpinnerTextFieldVal.setBackground(General.grisWin);
        leSpinnerTextFieldAdd.setEditable(false);
        leSpinnerTextFieldVal.setEditable(false);
        leSpinnerTextFieldAdd.setFocusable(false);
        leSpinnerTextFieldVal.setFocusable(false);
        if (min != null && max != null) {

          leBoutonRaz.setEnabled(true);
        }

        else {

          leBoutonRaz.setEnabled(false);
        }
      }
    }
  }

  /**
   * Reloads the list for the given taxon from Structure; -1 does nothing. Deselecting first lets
   * minMaxChange take its add-mode path. As rows are added, addLigneNum merges neighbours with
   * equal percentages, and trier then orders them; for example 3:50, 4:50 and 5:20 give the rows
   * "3 to 4, 50 %" and "5, 20 %".
   */
  public void recreation(int tax) {

    if (tax != -1) {

      setListeDeselected();
      Integer min = laStructure.getStartNum(idDes);
      Integer max = laStructure.getStopNum(idDes);
      if (min != null && max != null) {

        unAbstractListModel.removeAll();
        minMaxChange();
        int nbNumVal = 0;
        int num = 0;
        int val = 0;
        nbNumVal = laStructure.getNbNumValAtTaxAtDes(idDes, tax);
        for (int I = 0; I <= nbNumVal - 1; I++) {

          num = laStructure.getNumeroAtTaxAtDesAt(idDes, tax, I);
          val = laStructure.getValeurAtTaxAtDesAt(idDes, tax, I);
          unAbstractListModel.addLigneNum(num, val);
        }
        if (nbNumVal == 0) {
          leBoutonRaz.setEnabled(false);
        } else {
          leBoutonRaz.setEnabled(true);
        }
      }

      else {

        unAbstractListModel.removeAll();
        minMaxChange();
        leBoutonRaz.setEnabled(false);
      }
      unAbstractListModel.trier();
      laListe.updateUI();
    }
  }

  /**
   * Works out actif and the tooltip from the validity code and evidence, then either disables
   * every input or re-enables the bound fields and the list and lets minMaxChange decide the add
   * controls.
   */
  public void recreationActif(int tax, int valide) {

    // The selection is cleared while the previous state still holds, then actif starts false so
    // that no listener acts while the state is being recomputed.
    setListeDeselected();
    actif = false;
    String useText = null;
    if (valide == 1) {

      actif = false;
      useText = textPasValideParent + laStructure.getIntituleTaxons(tax);
    }

    else if (valide == 2) {

      actif = false;
      useText = textPasValideVide;
    }

    else if (valide == 3) {

      actif = false;
      useText = textPasValideChemin + laStructure.getIntituleTaxons(tax);
    }

    else if (valide == -1) {

      actif = false;
      useText = null;
    }

    else {

      actif = true;
      useText = null;
    }

    if (actif) {

      if (laStructure.getEvidence(idDes, tax) == 0) {

        actif = false;
        useText = textEvidenceManquant;
      }

      else {

        actif = true;
        useText = null;
      }
    }

    setToolTipText(useText);
    leTextFieldStop.setToolTipText(useText);
    leTextFieldStart.setToolTipText(useText);
    leTextFieldDe.setToolTipText(useText);
    leTextFieldA.setToolTipText(useText);
    laListe.setToolTipText(useText);
    leBoutonRaz.setToolTipText(useText);
    leBoutonAdd.setToolTipText(useText);
    leBoutonModif.setToolTipText(useText);
    leBoutonSup.setToolTipText(useText);
    leBoutonAddPlage.setToolTipText(useText);
    leSpinnerTextFieldAdd.setToolTipText(useText);
    leSpinnerTextFieldVal.setToolTipText(useText);
    ((JButton) leSpinnerAdd.getComponent(0)).setToolTipText(useText);
    ((JButton) leSpinnerAdd.getComponent(1)).setToolTipText(useText);
    ((JButton) leSpinnerVal.getComponent(0)).setToolTipText(useText);
    ((JButton) leSpinnerVal.getComponent(1)).setToolTipText(useText);

    // Blocked state: every control is disabled, blanked and grey, and the Modify button goes back
    // to single-value mode.
    if (actif != true) {

      leBoutonAdd.setEnabled(false);
      leBoutonModif.setEnabled(false);
      leBoutonModif.setText(boutonModifNum);
      stateModif = State_Modif;
      leBoutonSup.setEnabled(false);
      leBoutonAddPlage.setEnabled(false);
      stateAddPlage = false;
      leTextFieldDe.setEnabled(false);
      leTextFieldA.setEnabled(false);
      leTextFieldDe.setText("");
      leTextFieldA.setText("");
      leTextFieldDe.setBackground(General.grisWin);
      leTextFieldA.setBackground(General.grisWin);
      leTextFieldDe.setEditable(false);
      leTextFieldA.setEditable(false);
      leSpinnerAdd.setEnabled(false);
      leSpinnerVal.setEnabled(false);
      leSpinnerTextFieldAdd.setText("");
      leSpinnerTextFieldVal.setText("");
      leSpinnerTextFieldAdd.setBackground(General.grisWin);
      leSpinnerTextFieldVal.setBackground(General.grisWin);
      leSpinnerTextFieldAdd.setEditable(false);
      leSpinnerTextFieldVal.setEditable(false);
      leSpinnerTextFieldAdd.setFocusable(false);
      leSpinnerTextFieldVal.setFocusable(false);
      leTextFieldStop.setEditable(false);
      leTextFieldStart.setEditable(false);
      leTextFieldStop.setFocusable(false);
      leTextFieldStart.setFocusable(false);
      leTextFieldStart.setBackground(General.grisWin);
      leTextFieldStop.setBackground(General.grisWin);
      leLabelStart.setEnabled(false);
      leLabelStop.setEnabled(false);
      leLabelAdd.setEnabled(false);
      leLabelVal.setEnabled(false);
      leLabelDe.setEnabled(false);
      leLabelA.setEnabled(false);
      leBoutonRaz.setEnabled(false);
      leTextFieldStop.setEnabled(false);
      leTextFieldStart.setEnabled(false);
      laListe.setEnabled(false);
      laListe.updateUI();
    }

    else {

      leLabelStart.setEnabled(true);
      leLabelStop.setEnabled(true);
      leTextFieldStop.setEditable(true);
      leTextFieldStart.setEditable(true);
      leTextFieldStop.setEnabled(true);
      leTextFieldStart.setEnabled(true);
      laListe.setEnabled(true);
      // A second deselect runs now that actif is true, so the selection listener can reset the add
      // controls.
      setListeDeselected();
      laListe.updateUI();
      minMaxChange();
    }
  }

  /**
   * Clears the row and hover memory, makes the panel editable, redisplays the stored bounds and
   * recomputes the add controls; the list rows themselves are not reloaded here.
   */
  public void clear() {

    Integer min = laStructure.getStartNum(idDes);
    Integer max = laStructure.getStopNum(idDes);
    indexB4 = -1;
    actif = true;
    maxLab = 0;
    if (min == null) {

      leTextFieldStart.setText("");
    }

    else {

      leTextFieldStart.setText(min.toString());
    }

    if (max == null) {

      leTextFieldStop.setText("");
    }

    else {

      leTextFieldStop.setText(max.toString());
    }

    minMaxChange();
  }

  // méthodes publiques

  public void setListeDeselected() {

    // Clears the selection; the -1 entries select no row, and the selection listener then sees
    // index -1 and returns the panel to add mode.
    if ((laListe.getSelectedIndex() != -1)) {

      int temp[] = { -1, -1 };
      laListe.setSelectedIndices(temp);
    }
  }

  // classes internes

  private class IntegerCaseDocument extends PlainDocument {

    private static final long serialVersionUID = 42L;

    /**
     * Keeps only the characters 0 to 9 of the inserted text and drops everything else, including
     * '.', ',' and '-': pasting "1,5" inserts "15" and "-3" inserts "3". A null string inserts
     * nothing.
     */
    public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {

      if (str == null) {

        return;
      }

      char[] chars = str.toCharArray();
      String tempo = "";
      for (int i = 0; i < chars.length; i++) {

        switch (chars[i]) {

        case '0':
          tempo = tempo + chars[i];
          break;
        case '1':
          tempo = tempo + chars[i];
          break;
        case '2':
          tempo = tempo + chars[i];
          break;
        case '3':
          tempo = tempo + chars[i];
          break;
        case '4':
          tempo = tempo + chars[i];
          break;
        case '5':
          tempo = tempo + chars[i];
          break;
        case '6':
          tempo = tempo + chars[i];
          break;
        case '7':
          tempo = tempo + chars[i];
          break;
        case '8':
          tempo = tempo + chars[i];
          break;
        case '9':
          tempo = tempo + chars[i];
          break;
        case '.':
          tempo = tempo + "";
          break;
        case ',':
          tempo = tempo + "";
          break;
        default:
          tempo = tempo + "";
        }
      }

      super.insertString(offs, tempo, a);
    }
  }

  /**
   * Panel that paints one list row: a number or range label of fixed width maxLab, then a
   * percentage label.
   */
  private class CellRenderer extends ListGradientPanel {

    private static final long serialVersionUID = 42L;

    public JLabel leLabelNum = null;
    public JLabel leLabelVal = null;

    public CellRenderer() {

      super(General.couleurBordureCase);
      leLabelNum = new JLabel(textAdd);
      leLabelVal = new JLabel(textVal);
      // Each new label wider than maxLab raises it, so the first column always fits the widest
      // text seen so far.
      if (leLabelNum.getPreferredSize().width > maxLab) {

        maxLab = leLabelNum.getPreferredSize().width;
      }
      refresh();
      leLabelNum.setOpaque(false);
      leLabelVal.setOpaque(false);
    }

    public void setNum(int num) {

      // Shows "Value : n"; the layout is rebuilt only when the text is wider than maxLab.
      leLabelNum.setText(textAdd + (new Integer(num)).toString());
      if (leLabelNum.getPreferredSize().width > maxLab) {

        maxLab = leLabelNum.getPreferredSize().width;
        refresh();
      }
    }

    public void setVal(int val) {

      leLabelVal.setText(textVal + (new Integer(val)).toString() + " %");
    }

    /**
     * Shows a range as "From a to b" with the language texts, widening the column if needed.
     */
    public void setStaSto(int sta, int sto) {

      leLabelNum.setText(textDe + (new Integer(sta)).toString() + textA
          + (new Integer(sto)).toString());
      if (leLabelNum.getPreferredSize().width > maxLab) {

        maxLab = leLabelNum.getPreferredSize().width;
        refresh();
      }
    }

    /**
     * Rebuilds the GroupLayout from scratch, because the fixed width of the first label is
     * captured when the layout is built.
     */
    public void refresh() {

      removeAll();
      GroupLayout Layout = new GroupLayout(this);
      Layout.setHorizontalGroup(Layout.createParallelGroup(
          GroupLayout.Alignment.LEADING).addGroup(
          Layout.createSequentialGroup().addGap(5, 5, 5).addComponent(
              leLabelNum, maxLab, maxLab, maxLab).addGap(12, 12, 12)
              .addComponent(leLabelVal, GroupLayout.PREFERRED_SIZE,
                  GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)));
      Layout.setVerticalGroup(Layout
          .createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
              Layout.createSequentialGroup().addGroup(
                  Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                      .addComponent(leLabelNum, GroupLayout.DEFAULT_SIZE,
                          GroupLayout.PREFERRED_SIZE,
                          GroupLayout.PREFERRED_SIZE).addComponent(
                          leLabelVal, GroupLayout.DEFAULT_SIZE,
                          GroupLayout.PREFERRED_SIZE,
                          GroupLayout.PREFERRED_SIZE))));
      setLayout(Layout);
    }

    /**
     * Greys the two labels, not the panel itself, so a disabled list still paints its rows.
     */
    public void setEnabled(boolean b) {

      leLabelNum.setEnabled(b);
      leLabelVal.setEnabled(b);
    }
  }

  /**
   * Text field that accepts only digits through IntegerCaseDocument; Enter moves focus on, which
   * fires focusLost and so commits the value through the matching edit method.
   */
  private class JIntegerField extends JTextField implements KeyListener {

    private static final long serialVersionUID = 42L;

    public JIntegerField() {

      addKeyListener(this);
    }

    /**
     * Parses the text as a double, so an empty field throws NumberFormatException.
     */
    public double getReal() {

      return Double.parseDouble(getText());
    }

    public void setReal(double d) {

      setText("" + d);
    }

    @Override
    protected Document createDefaultModel() {

      return new IntegerCaseDocument();
    }

    public void keyPressed(KeyEvent e) {

      if (e.getKeyCode() == KeyEvent.VK_ENTER) {

        transferFocus();
      }
    }

    public void keyReleased(KeyEvent e) {

    }

    public void keyTyped(KeyEvent e) {

    }
  }

  /**
   * One list row: type 0 is a single number in num, type 1 is the inclusive range
   * rangeStart..rangeStop with num set to -1; val is the percentage.
   */
  private class CellType {

    private int num = -1;
    private int val = 0;
    private int type = -1;
    private int rangeStart = -1;
    private int rangeStop = -1;

    public CellType(int n, int v, int t, int rSta, int rSto) {

      num = n;
      val = v;
      type = t;
      rangeStart = rSta;
      rangeStop = rSto;
    }
  }

  /**
   * Single renderer instance reused for every row: it sets its labels and colours for the row and
   * returns itself.
   */
  private class MyCellRenderer extends CellRenderer implements ListCellRenderer {

    private static final long serialVersionUID = 42L;
    /**
     * Row under the mouse, set by the motion listener; that row gets the default gradient and the
     * others a flat background, while a selected row always takes the selected colour.
     */
    private int currentIndex = -1;

    public MyCellRenderer() {

      super();
    }

    public Component getListCellRendererComponent(JList list, Object value,
        int index, boolean isSelected, boolean cellHasFocus) {

      if (((CellType) value).type == 0) {

        setNum(((CellType) value).num);
        setVal(((CellType) value).val);
      }

      else if (((CellType) value).type == 1) {

        setStaSto(((CellType) value).rangeStart, ((CellType) value).rangeStop);
        setVal(((CellType) value).val);
      }

      if (isSelected) {

        setSelectedColor();
      }

      else {

        if (currentIndex != -1) {
          if (currentIndex == index) {

            setDefaultColor();
          } else {
            setNormalColor(General.colorPanelsVide,
                General.colorPanelsVide);
          }
        }

        else {

          setNormalColor(General.colorPanelsVide, General.colorPanelsVide);
        }

      }

      setEnabled(list.isEnabled());
      setFont(list.getFont());
      return this;
    }

    public void focusIndex(int ix) {

      currentIndex = ix;
    }

    public void deFocus() {

      currentIndex = -1;
    }
  }

  /**
   * Row store behind the list; it fires no ListDataListener events, so every caller repaints with
   * laListe.updateUI after changing it.
   */
  private class MonAbstractListModel extends AbstractListModel {

    private static final long serialVersionUID = 42L;

    private Vector <CellType> lignes = null;

    public MonAbstractListModel() {

      lignes = new Vector<CellType>(0, 1);
    }

    public int getSize() {

      return lignes.size();
    }

    public Object getElementAt(int index) {

      return lignes.elementAt(index);
    }

    /**
     * The getters return -1 for any index outside the rows, including the -1 of an empty
     * selection.
     */
    public int getTypeAt(int at) {

      if (at >= 0 && at <= lignes.size() - 1) {

        return lignes.elementAt(at).type;
      }

      return -1;
    }

    public int getRangeStartAt(int at) {

      if (at >= 0 && at <= lignes.size() - 1) {

        return lignes.elementAt(at).rangeStart;
      }

      return -1;
    }

    public int getRangeStopAt(int at) {

      if (at >= 0 && at <= lignes.size() - 1) {

        return lignes.elementAt(at).rangeStop;
      }

      return -1;
    }

    public int getNumeroAt(int at) {

      if (at >= 0 && at <= lignes.size() - 1) {

        return lignes.elementAt(at).num;
      }

      return -1;
    }

    public int getValeurAt(int at) {

      if (at >= 0 && at <= lignes.size() - 1) {

        return lignes.elementAt(at).val;
      }

      return -1;
    }

    /**
     * Adds a number, merging it with a row of the same percentage that ends at num-1 (prec) and
     * one that starts at num+1 (suiv); with rows "3, 50 %" and "5 to 7, 50 %", adding 4 at 50 %
     * replaces both with "3 to 7". The new row goes to the end, so callers sort with trier.
     */
    public void addLigneNum(int num, int val) {

      CellType prec = null;
      int indexPrec = -1;
      CellType suiv = null;
      int indexSuiv = -1;
      for (int I = 0; I <= lignes.size() - 1; I++) {

        CellType temp = lignes.elementAt(I);
        if (temp.type == 0) {

          if (temp.val == val) {

            if (temp.num == num - 1) {

              indexPrec = I;
              prec = temp;
            }

            else if (temp.num == num + 1) {

              indexSuiv = I;
              suiv = temp;
            }
          }
        }

        else if (temp.type == 1) {

          if (temp.val == val) {

            if (temp.rangeStop == num - 1) {

              indexPrec = I;
              prec = temp;
            }

            else if (temp.rangeStart == num + 1) {

              indexSuiv = I;
              suiv = temp;
            }
          }
        }
      }

      // usePrec is where the left neighbour starts and useSuiv where the right neighbour ends;
      // together they are the ends of the merged range.
      int usePrec = -1;
      int useSuiv = -1;

      if (prec != null) {
        if (prec.type == 0) {

          usePrec = prec.num;
        }

        else if (prec.type == 1) {

          usePrec = prec.rangeStart;
        }
      }

      if (suiv != null) {
        if (suiv.type == 0) {

          useSuiv = suiv.num;
        }

        else if (suiv.type == 1) {

          useSuiv = suiv.rangeStop;
        }
      }

      if (prec != null && suiv != null) {

        // The higher index is removed first so the lower index still points to the same row.
        if (indexPrec > indexSuiv) {

          lignes.removeElementAt(indexPrec);
          lignes.removeElementAt(indexSuiv);
        }

        else {

          lignes.removeElementAt(indexSuiv);
          lignes.removeElementAt(indexPrec);
        }
        lignes.addElement(new CellType(-1, val, 1, usePrec, useSuiv));
        setMaxLab();
      }

      else if (prec != null) {

        lignes.removeElementAt(indexPrec);
        lignes.addElement(new CellType(-1, val, 1, usePrec, num));
        setMaxLab();
      }

      else if (suiv != null) {

        lignes.removeElementAt(indexSuiv);
        lignes.addElement(new CellType(-1, val, 1, num, useSuiv));
        setMaxLab();
      }

      else {

        // A lone number gets no setMaxLab call; the renderer widens maxLab itself when it paints
        // the row.
        lignes.addElement(new CellType(num, val, 0, -1, -1));
      }
    }

    /**
     * Replaces a range row with one single row per number, inserted at the same index from
     * rangeStop down so they read upward; "3 to 5" becomes 3, 4, 5 at index, index+1 and index+2.
     */
    public void developper(int index) {

      CellType temp = lignes.elementAt(index);
      if (temp.type == 1) {

        lignes.removeElementAt(index);
        for (int I = temp.rangeStop; I >= temp.rangeStart; I--) {
          lignes.add(index, new CellType(I, temp.val, 0, -1, -1));
        }
      }
    }

    public void reduir() {

      for (int I = 0; I <= lignes.size() - 1; I++) {

        CellType current = lignes.elementAt(I);
        for (int J = I + 1; J <= lignes.size() - 1; J++) {

          CellType temp = lignes.elementAt(J);
          if (current.val == temp.val) {

            if (current.type == 0) {
              if (temp.type == 0) {
                if (current.num == temp.num - 1) {

                  lignes.removeElementAt(J);
                  lignes.removeElementAt(I);
                  lignes.add(I, new CellType(-1, current.val, 1,
                      current.num, temp.num));
                  I--;
                  J = lignes.size() + 1;
                } else if (current.num == temp.num + 1) {

                  lignes.removeElementAt(J);
                  lignes.removeElementAt(I);
                  lignes.add(I, new CellType(-1, current.val, 1, temp.num,
                      current.num));
                  I--;
                  J = lignes.size() + 1;
                }
              } else if (temp.type == 1) {
                if (current.num == temp.rangeStart - 1) {

                  lignes.removeElementAt(J);
                  lignes.removeElementAt(I);
                  lignes.add(I, new CellType(-1, current.val, 1,
                      current.num, temp.rangeStop));
                  I--;
                  J = lignes.size() + 1;
                } else if (current.num == temp.rangeStop + 1) {

                  lignes.removeElementAt(J);
                  lignes.removeElementAt(I);
                  lignes.add(I, new CellType(-1, current.val, 1, temp.rangeStart,
                      current.num));
                  I--;
                  J = lignes.size() + 1;
                }
              }
            }

            else if (current.type == 1) {
              if (temp.type == 0) {
                if (current.rangeStop == temp.num - 1) {

                  lignes.removeElementAt(J);
                  lignes.removeElementAt(I);
                  lignes.add(
                      I,
                      new CellType(-1, current.val, 1, current.rangeStart,
                          temp.num));
                  I--;
                  J = lignes.size() + 1;
                } else if (current.rangeStart == temp.num + 1) {

                  lignes.removeElementAt(J);
                  lignes.removeElementAt(I);
                  lignes.add(
                      I,
                      new CellType(-1, current.val, 1, temp.num,
                          current.rangeStop));
                  I--;
                  J = lignes.size() + 1;
                }
              } else if (temp.type == 1) {
                if (current.rangeStop == temp.rangeStart - 1) {

                  lignes.removeElementAt(J);
                  lignes.removeElementAt(I);
                  lignes.add(
                      I,
                      new CellType(-1, current.val, 1, current.rangeStart,
                          temp.rangeStop));
                  I--;
                  J = lignes.size() + 1;
                } else if (current.rangeStart == temp.rangeStop + 1) {

                  lignes.removeElementAt(J);
                  lignes.removeElementAt(I);
                  lignes.add(
                      I,
                      new CellType(-1, current.val, 1, temp.rangeStart,
                          current.rangeStop));
                  I--;
                  J = lignes.size() + 1;
                }
              }
            }
          }
        }
      }
    }

    /**
     * Measures every row text with a scratch label and refreshes the renderer only when the widest
     * width changed; unlike the renderer setters, this can also shrink maxLab.
     */
    private void setMaxLab() {

      int max = 0;
      JLabel lab = new JLabel();
      for (int I = 0; I <= lignes.size() - 1; I++) {

        CellType temp = lignes.elementAt(I);
        if (temp.type == 0) {

          lab.setText(textAdd + (new Integer(temp.num)).toString());
          if (lab.getPreferredSize().width > max) {

            max = lab.getPreferredSize().width;
          }
        } else if (temp.type == 1) {

          lab.setText(textDe + (new Integer(temp.rangeStart)).toString()
              + textA + (new Integer(temp.rangeStop)).toString());
          if (lab.getPreferredSize().width > max) {

            max = lab.getPreferredSize().width;
          }
        }
      }

      if (max != maxLab) {

        maxLab = max;
        unCellRender.refresh();
      }
    }

    /**
     * Removes the first single row with this number; a number covered by a range row is not found
     * and false is returned.
     */
    public boolean removeLigneNum(int num) {

      for (int I = 0; I <= lignes.size() - 1; I++) {

        CellType temp = lignes.elementAt(I);
        if (temp.type == 0) {
          if (temp.num == num) {

            lignes.removeElementAt(I);
            setMaxLab();
            return true;
          }
        }
      }

      return false;
    }

    /**
     * Removes only a range row whose ends match exactly.
     */
    public boolean removeLigneRange(int sta, int sto) {

      for (int I = 0; I <= lignes.size() - 1; I++) {

        CellType temp = lignes.elementAt(I);
        if (temp.type == 1) {
          if (temp.rangeStart == sta) {
            if (temp.rangeStop == sto) {

              lignes.removeElementAt(I);
              setMaxLab();
              return true;
            }
          }
        }
      }

      return false;
    }

    /**
     * Changes the percentage of a single row in place; merging with equal neighbours happens
     * later, when deselection runs reduir.
     */
    public void modifValNum(int num, int val) {

      for (int I = 0; I <= lignes.size() - 1; I++) {

        CellType temp = lignes.elementAt(I);
        if (temp.type == 0) {
          if (temp.num == num) {

            temp.val = val;
            return;
          }
        }
      }
    }

    public void removeAll() {

      lignes.removeAllElements();
      setMaxLab();
    }

    /**
     * Drops rows wholly below min and clips ranges that cross it; with min 5, "4" goes, "2 to 5"
     * becomes the single 5 and "3 to 8" becomes "5 to 8".
     */
    public void removeFromMin(int min, int max) {

      for (int I = 0; I <= lignes.size() - 1; I++) {

        CellType temp = lignes.elementAt(I);
        if (temp.type == 0) {
          if (temp.num < min) {

            lignes.removeElementAt(I);
            setMaxLab();
            // Stepping back after a removal keeps the next row, now at the same index, from being
            // skipped.
            I--;
          }
        }

        else if (temp.type == 1) {

          if (temp.rangeStop < min) {

            lignes.removeElementAt(I);
            I--;
            setMaxLab();
          }

          else if (temp.rangeStop == min) {

            lignes.removeElementAt(I);
            lignes.add(I, new CellType(temp.rangeStop, temp.val, 0, -1, -1));
            setMaxLab();
          }

          else if (temp.rangeStart < min) {

            lignes.removeElementAt(I);
            lignes.add(I, new CellType(-1, temp.val, 1, min, temp.rangeStop));
            setMaxLab();
          }
        }
      }
    }

    /**
     * Mirror of removeFromMin for the top bound: with max 6, "7" goes, "6 to 9" becomes the single
     * 6 and "4 to 9" becomes "4 to 6".
     */
    public void removeFromMax(int max) {

      for (int I = 0; I <= lignes.size() - 1; I++) {

        CellType temp = lignes.elementAt(I);
        if (temp.type == 0) {
          if (temp.num > max) {

            lignes.removeElementAt(I);
            setMaxLab();
            I--;
          }
        }

        else if (temp.type == 1) {

          if (temp.rangeStart > max) {

            lignes.removeElementAt(I);
            I--;
            setMaxLab();
          }

          else if (temp.rangeStart == max) {

            lignes.removeElementAt(I);
            lignes.add(I, new CellType(temp.rangeStart, temp.val, 0, -1, -1));
            setMaxLab();
          }

          else if (temp.rangeStop > max) {

            lignes.removeElementAt(I);
            lignes.add(I, new CellType(-1, temp.val, 1, temp.rangeStart, max));
            setMaxLab();
          }
        }
      }
    }

    /**
     * Bubble sort by position, comparing where the left row ends with where the right row starts;
     * for example a single 9 before "2 to 4" swaps because 9 > 4.
     */
    public void trier() {

      for (int I = 0; I <= lignes.size() - 2; I++) {

        for (int J = 0; J <= lignes.size() - 2 - I; J++) {

          CellType temp1 = lignes.elementAt(J);
          CellType temp2 = lignes.elementAt(J + 1);
          if (temp1.type == 0 && temp2.type == 0) {
            if (temp1.num > temp2.num) {

              lignes.setElementAt(temp2, J);
              lignes.setElementAt(temp1, J + 1);
            }
          }

          else if (temp1.type == 0 && temp2.type == 1) {
            if (temp1.num > temp2.rangeStop) {

              lignes.setElementAt(temp2, J);
              lignes.setElementAt(temp1, J + 1);
            }
          }

          else if (temp1.type == 1 && temp2.type == 0) {
            if (temp1.rangeStart > temp2.num) {

              lignes.setElementAt(temp2, J);
              lignes.setElementAt(temp1, J + 1);
            }
          }

          else if (temp1.type == 1 && temp2.type == 1) {
            if (temp1.rangeStart > temp2.rangeStop) {

              lignes.setElementAt(temp2, J);
              lignes.setElementAt(temp1, J + 1);
            }
          }
        }
      }
    }
  }

  private class UneActionListenerCaseNumerique implements ActionListener {

    CaseNumerique moi = null;

    public UneActionListenerCaseNumerique(CaseNumerique m) {

      moi = m;
    }

    /**
     * Dispatches on the menu item's "PopupListe" value; 2 (cancel) does nothing beyond the popup
     * closing.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {

      Integer temp = (Integer) ((JMenuItem) e.getSource())
          .getClientProperty("PopupListe");

      if (temp.intValue() == 1) {

        moi.supprimer();
      }

      else if (temp.intValue() == 2) {

      }

      else if (temp.intValue() == 3) {

        // Expands the selected range, then loads its first number into the spinners, since after
        // developper that number sits at the selected index.
        int index = laListe.getSelectedIndex();
        if (index != -1) {
          if (unAbstractListModel.getTypeAt(index) == 1) {

            unAbstractListModel.developper(index);
            moi.modifNum(index);
            laListe.updateUI();
          }
        }
      }
    }
  }

  private class MouseListenerTextFieldStart implements MouseListener {

    CaseNumerique moi;

    public MouseListenerTextFieldStart(CaseNumerique m) {

      moi = m;
    }

    public void mouseClicked(MouseEvent e) {

    }

    /**
     * Ends text editing in the three panels, then, when editable, makes the field focusable and
     * takes focus, so focus loss later commits it through editStart.
     */
    public void mousePressed(MouseEvent e) {

      lesReponsesGraphique.resetActiveTextFieldId();
      leDescripteurPanel.resetActiveTextFieldId();
      leTaxonGraphique.resetActiveTextFieldId();
      if (actif) {

        leTextFieldStart.setFocusable(true);
        leTextFieldStart.requestFocus();
        moi.setListeDeselected();
      }
    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }
  }

  private class MouseListenerTextFieldStop implements MouseListener {

    CaseNumerique moi;

    public MouseListenerTextFieldStop(CaseNumerique m) {

      moi = m;
    }

    public void mouseClicked(MouseEvent e) {

    }

    public void mousePressed(MouseEvent e) {

      lesReponsesGraphique.resetActiveTextFieldId();
      leDescripteurPanel.resetActiveTextFieldId();
      leTaxonGraphique.resetActiveTextFieldId();
      if (actif) {

        leTextFieldStop.setFocusable(true);
        leTextFieldStop.requestFocus();
        moi.setListeDeselected();
      }
    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }
  }

  private class MouseListenerSpinnerTextFieldAdd implements MouseListener {

    CaseNumerique moi = null;

    public MouseListenerSpinnerTextFieldAdd(CaseNumerique m) {

      moi = m;
    }

    public void mouseClicked(MouseEvent e) {

    }

    /**
     * Lets the number spinner's text field take focus on press and clears the row selection,
     * returning the panel to add mode.
     */
    public void mousePressed(MouseEvent e) {

      leDescripteurPanel.resetActiveTextFieldId();
      lesReponsesGraphique.resetActiveTextFieldId();
      leTaxonGraphique.resetActiveTextFieldId();
      if (actif) {

        leSpinnerTextFieldAdd.setFocusable(true);
        leSpinnerTextFieldAdd.requestFocus();
        moi.setListeDeselected();
      }
    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }
  }

  private class MouseListenerSpinnerTextFieldVal implements MouseListener {

    CaseNumerique moi = null;

    public MouseListenerSpinnerTextFieldVal(CaseNumerique m) {

      moi = m;
    }

    public void mouseClicked(MouseEvent e) {

    }

    public void mousePressed(MouseEvent e) {

      leDescripteurPanel.resetActiveTextFieldId();
      lesReponsesGraphique.resetActiveTextFieldId();
      leTaxonGraphique.resetActiveTextFieldId();
      // The percentage field stays usable while a single row is being modified, so a press there
      // keeps that row selected; the selection is cleared only when the field is disabled.
      if (actif) {

        leSpinnerTextFieldVal.setFocusable(true);
        leSpinnerTextFieldVal.requestFocus();
        if (!leSpinnerTextFieldVal.isEnabled()) {

          moi.setListeDeselected();
        }
      }
    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }
  }

  private class MouseListenerBoutonVal implements MouseListener {

    CaseNumerique moi = null;

    public MouseListenerBoutonVal(CaseNumerique m) {

      moi = m;
    }

    public void mouseClicked(MouseEvent e) {

    }

    /**
     * Same rule for the percentage arrows: they clear the selection only when the field is
     * disabled, so they can change a selected row's value.
     */
    public void mousePressed(MouseEvent e) {

      if (actif) {
        if (!leSpinnerTextFieldVal.isEnabled()) {

          moi.setListeDeselected();
        }
      }
    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }
  }

  private class MouseListenerTextFieldDe implements MouseListener {

    CaseNumerique moi = null;

    public MouseListenerTextFieldDe(CaseNumerique m) {

      moi = m;
    }

    public void mouseClicked(MouseEvent e) {

    }

    public void mousePressed(MouseEvent e) {

      leDescripteurPanel.resetActiveTextFieldId();
      lesReponsesGraphique.resetActiveTextFieldId();
      leTaxonGraphique.resetActiveTextFieldId();
      if (actif) {

        leTextFieldDe.setFocusable(true);
        leTextFieldDe.requestFocus();
        moi.setListeDeselected();
      }
    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }
  }

  private class MouseListenerTextFieldA implements MouseListener {

    CaseNumerique moi = null;

    public MouseListenerTextFieldA(CaseNumerique m) {

      moi = m;
    }

    public void mouseClicked(MouseEvent e) {

    }

    public void mousePressed(MouseEvent e) {

      leDescripteurPanel.resetActiveTextFieldId();
      lesReponsesGraphique.resetActiveTextFieldId();
      leTaxonGraphique.resetActiveTextFieldId();
      if (actif) {

        leTextFieldA.setFocusable(true);
        leTextFieldA.requestFocus();
        moi.setListeDeselected();
      }
    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }
  }

  private class MouseListenerResetTextField implements MouseListener {

    public MouseListenerResetTextField() {

    }

    public void mouseClicked(MouseEvent e) {

    }

    /**
     * Only ends text editing in the three panels; the clicked control's own listeners do the rest.
     */
    public void mousePressed(MouseEvent e) {

      lesReponsesGraphique.resetActiveTextFieldId();
      leDescripteurPanel.resetActiveTextFieldId();
      leTaxonGraphique.resetActiveTextFieldId();
    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }
  }

  private class FocusListenerStart implements FocusListener {

    CaseNumerique moi = null;

    public FocusListenerStart(CaseNumerique m) {

      moi = m;
    }

    /**
     * Highlights the field while it is being edited.
     */
    public void focusGained(FocusEvent e) {

      if (actif) {

        leTextFieldStart.setBackground(General.colorPanelsVide);
      }
    }

    /**
     * Losing focus is the commit point for the minimum: editStart validates and stores, then the
     * field turns grey again.
     */
    public void focusLost(FocusEvent e) {

      if (actif) {

        moi.editStart();
        leTextFieldStart.setBackground(General.grisWin);
      }
    }
  }

  private class FocusListenerStop implements FocusListener {

    CaseNumerique moi = null;

    public FocusListenerStop(CaseNumerique m) {

      moi = m;
    }

    public void focusGained(FocusEvent e) {

      if (actif) {

        leTextFieldStop.setBackground(General.colorPanelsVide);
      }
    }

    public void focusLost(FocusEvent e) {

      if (actif) {

        moi.editStop();
        leTextFieldStop.setBackground(General.grisWin);
      }
    }
  }

  private class FocusListenerDe implements FocusListener {

    CaseNumerique moi = null;

    public FocusListenerDe(CaseNumerique m) {

      moi = m;
    }

    public void focusGained(FocusEvent e) {

    }

    /**
     * Checks the range start only in add mode; with a row selected, the range fields are disabled
     * and their content is not in use.
     */
    public void focusLost(FocusEvent e) {

      if (actif) {
        if (laListe.getSelectedIndex() == -1) {

          moi.editRangeDe();
        }
      }
    }
  }

  private class FocusListenerA implements FocusListener {

    CaseNumerique moi = null;

    public FocusListenerA(CaseNumerique m) {

      moi = m;
    }

    public void focusGained(FocusEvent e) {

    }

    public void focusLost(FocusEvent e) {

      if (actif) {

        if (laListe.getSelectedIndex() == -1) {

          moi.editRangeA();
        }
      }
    }
  }

  private class ActionListenerBoutonAddPlage implements ActionListener {

    CaseNumerique moi = null;

    public ActionListenerBoutonAddPlage(CaseNumerique m) {

      moi = m;
    }

    /**
     * Adds or overwrites one percentage for every number from De to A; requires both bounds and an
     * editable panel.
     */
    public void actionPerformed(ActionEvent e) {

      if (laStructure.getStartNum(idDes) != null
          && laStructure.getStopNum(idDes) != null) {
        if (actif) {
          // The range button never takes focus, so a range field can still own it; committing that
          // field first makes the check below see its final state.
          if (leTextFieldDe.isFocusOwner()) {

            leTextFieldDe.setFocusable(false);
            moi.editRangeDe();
          }

          else if (leTextFieldA.isFocusOwner()) {

            leTextFieldA.setFocusable(false);
            moi.editRangeA();
          }

          // The enabled state is checked again because the commit above may have disabled the
          // button.
          if ((leBoutonAddPlage.isEnabled())) {

            int val = (Integer) leSpinnerVal.getValue();
            int idTax = laStructure.getSelectionneTax();
            Integer de = null;
            Integer a = null;
            boolean faire = false;
            if (leTextFieldDe.getText().equals("")) {

              de = null;
            }

            else {

              try {

                de = Integer.valueOf((leTextFieldDe.getText()));
              }

              catch (NumberFormatException n) {

              }
            }

            if (leTextFieldA.getText().equals("")) {

              a = null;
            }

            else {

              try {

                a = Integer.valueOf((leTextFieldA.getText()));
              } catch (NumberFormatException n) {
              }
            }

            if ((de != null) && (a != null) && (idTax != -1)) {

              // willChangeNumPlage reports whether existing values would be overwritten;
              // confirmation is asked only then, and only when isSuppressionCode(7) is true.
              if (laStructure.willChangeNumPlage(idDes, idTax, de, a, val)) {

                if (laGestionDialogue
                    .isSuppressionCode(7)) {

                  lesReponsesGraphique.unDialogueAddPlage.updateMessage(null,
                      textDe + de.toString() + textA + a.toString(),
                      textAddPlage2);
                  lesReponsesGraphique.unDialogueAddPlage.setVisible(true);

                  int r = lesReponsesGraphique.unDialogueAddPlage
                      .getReponse();
                  if (r == 1) {

                    faire = true;
                  }
                }

                else {

                  faire = true;
                }
              }

              else {

                faire = true;
              }

              if (faire) {

                // Inclusive loop: De 3, A 5 at 40 % stores 40 for 3, 4 and 5, modifying numbers
                // that already have a value and adding the others.
                for (int I = de.intValue(); I <= a.intValue(); I++) {

                  if (laStructure.isNumeroValAtTaxAtDes(idDes, idTax, I)) {

                    laStructure.modifValeurAtTaxAtDesAtNum(idDes, idTax, I,
                        val);
                  }

                  else {

                    laStructure.addNumeroValAtTaxAtDes(idDes, idTax, I, val);
                  }
                }

                // The list is rebuilt from Structure rather than patched, since overwritten
                // numbers can split or join existing ranges.
                moi.recreation(idTax);
                leTextFieldDe.setText("");
                leTextFieldA.setText("");
                leBoutonAddPlage.setEnabled(false);
                stateAddPlage = false;
              }
            }

            else {

              leBoutonAddPlage.setEnabled(false);
            }
          }
        }
      }
    }
  }

  private class ActionListenerBoutonAdd implements ActionListener {

    CaseNumerique moi = null;

    public ActionListenerBoutonAdd(CaseNumerique m) {

      moi = m;
    }

    /**
     * Adds the spinner number with the spinner percentage for the selected taxon; the number
     * spinner never offers a value outside the bounds because minMaxChange rebuilds its model.
     */
    public void actionPerformed(ActionEvent e) {

      if ((leBoutonAdd.isEnabled())
          && laStructure.getStartNum(idDes) != null
          && laStructure.getStopNum(idDes) != null) {
        if (actif) {
          // Committing both spinners first makes typed but unconfirmed text count.
          try {

            leSpinnerAdd.commitEdit();
          } catch (ParseException pe) {

            leSpinnerTextFieldAdd.setValue(leSpinnerAdd.getValue());
          }
          try {

            leSpinnerVal.commitEdit();
          } catch (ParseException pe) {

            leSpinnerTextFieldVal.setValue(leSpinnerVal.getValue());
          }
          int num = (Integer) leSpinnerAdd.getValue();
          int val = ((Integer) leSpinnerVal.getValue()).intValue();
          int tax = laStructure.getSelectionneTax();
          if (tax != -1) {

            // A number that already has a value is refused with an error naming the descriptor and
            // taxon; it must be changed through Modify.
            if (laStructure.isNumeroValAtTaxAtDes(idDes, tax, num)) {

              lesReponsesGraphique.unDialogueNumExistantErreur.updateMessage(
                  null,
                  laStructure.getIntituleDescripteur(idDes),
                  laStructure.getIntituleTaxons(tax));
              lesReponsesGraphique.unDialogueNumExistantErreur.setVisible(true);
            }

            else {

              laStructure.addNumeroValAtTaxAtDes(idDes, tax, num, val);
              unAbstractListModel.addLigneNum(num, val);
              leBoutonRaz.setEnabled(true);
              unAbstractListModel.trier();
              laListe.updateUI();
              // minMaxChange moves the spinner to the next free number, or disables adding when
              // none is left; with bounds 1..3 and a value at 1, adding 2 leaves the spinner at 3.
              moi.minMaxChange();
            }
          }
        }
      }
    }
  }

  private class MouseListenerBoutonAdd implements MouseListener {

    CaseNumerique moi = null;

    public MouseListenerBoutonAdd(CaseNumerique m) {

      moi = m;
    }

    public void mouseClicked(MouseEvent e) {

    }

    /**
     * The press runs before the action, which fires on release, so a selected row is cleared and
     * add mode restored first.
     */
    public void mousePressed(MouseEvent e) {

      if (actif) {

        moi.setListeDeselected();
      }
    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }
  }

  /**
   * Deletes the selected row from Structure and the list: a single row is removed directly, and a
   * range is removed number by number from start to end. Confirmation is asked when
   * isSuppressionCode(8) is true. The Remove button and popup item 1 both call it.
   */
  private void supprimer() {

    if (leBoutonSup.isEnabled() && actif) {
      int tax = laStructure.getSelectionneTax();
      int r = -1;
      int index = laListe.getSelectedIndex();
      boolean faire = false;
      if (index != -1 && tax != -1) {
        if (unAbstractListModel.getTypeAt(index) == 0) {
          int num = unAbstractListModel.getNumeroAt(index);
          if (num != -1) {
            if (laGestionDialogue
                .isSuppressionCode(8)) {

              lesReponsesGraphique.unDialogueSupprimerNum.updateMessage(null,
                  laStructure.getIntituleTaxons(tax), textAdd
                      + new Integer(num).toString());
              lesReponsesGraphique.unDialogueSupprimerNum.setVisible(true);

              r = lesReponsesGraphique.unDialogueSupprimerNum
                .getReponse();
              if (r == 1) {

                faire = true;
              }
            }

            else {

              faire = true;
            }
          }
          if (faire) {

            laStructure.removeNumeroValAtTaxAtDesAtNum(idDes, tax, num);
            unAbstractListModel.removeLigneNum(num);
            setListeDeselected();
            laListe.updateUI();
            // RAZ has nothing left to clear once the taxon has no values.
            if (laStructure.getNbNumValAtTaxAtDes(idDes, tax) == 0) {
              leBoutonRaz.setEnabled(false);
            }
          }
        }

        else if (unAbstractListModel.getTypeAt(index) == 1) {
          int sta = unAbstractListModel.getRangeStartAt(index);
          int sto = unAbstractListModel.getRangeStopAt(index);
          if (sta != -1 && sto != -1) {
            if (laGestionDialogue
                .isSuppressionCode(8)) {

              lesReponsesGraphique.unDialogueSupprimerNum.updateMessage(null,
                  laStructure.getIntituleTaxons(tax),
                  textDe + (new Integer(sta)).toString() + textA
                      + (new Integer(sto)).toString());
              lesReponsesGraphique.unDialogueSupprimerNum.setVisible(true);

              r = lesReponsesGraphique.unDialogueSupprimerNum
                .getReponse();
              if (r == 1) {

                faire = true;
              }
            }

            else {

              faire = true;
            }
          }
          if (faire) {
            for (int I = sta; I <= sto; I++) {

              laStructure.removeNumeroValAtTaxAtDesAtNum(idDes, tax, I);
            }
            unAbstractListModel.removeLigneRange(sta, sto);
            setListeDeselected();
            laListe.updateUI();
            if (laStructure.getNbNumValAtTaxAtDes(idDes, tax) == 0) {
              leBoutonRaz.setEnabled(false);
            }
          }
        }
      }
    }
  }

  private class ActionListenerBoutonSup implements ActionListener {

    CaseNumerique moi = null;

    public ActionListenerBoutonSup(CaseNumerique m) {

      moi = m;
    }

    public void actionPerformed(ActionEvent e) {

      if (actif) {

        moi.supprimer();
      }
    }
  }

  private class ActionListenerBoutonModif implements ActionListener {

    CaseNumerique moi = null;

    public ActionListenerBoutonModif(CaseNumerique m) {

      moi = m;
    }

    /**
     * For a single row, stores the percentage spinner value for that number, then deselects, which
     * makes the selection listener merge equal neighbours; for a range row the button reads Expand
     * and splits the range instead.
     */
    public void actionPerformed(ActionEvent e) {
      if ((leBoutonModif.isEnabled()) && actif) {
        int tax = laStructure.getSelectionneTax();
        int index = laListe.getSelectedIndex();
        if (index != -1 && tax != -1) {
          if (unAbstractListModel.getTypeAt(index) == 0) {
            int num = unAbstractListModel.getNumeroAt(index);
            if (num != -1) {
              int val = ((Integer) leSpinnerVal.getValue()).intValue();
              laStructure.modifValeurAtTaxAtDesAtNum(idDes, tax, num, val);
              unAbstractListModel.modifValNum(num, val);
              moi.setListeDeselected();
              laListe.updateUI();
            }
          }

          else if (unAbstractListModel.getTypeAt(index) == 1) {
            unAbstractListModel.developper(index);
            moi.modifNum(index);
            laListe.updateUI();
          }
        }
      }
    }
  }

  private class ListSelectionListenerListe implements ListSelectionListener {

    CaseNumerique moi = null;

    public ListSelectionListenerListe(CaseNumerique m) {

      moi = m;
    }

    /**
     * With no row selected, the panel goes back to add mode, the range button regains its saved
     * state and equal neighbours are merged; with a row selected, Remove and Modify are enabled
     * and Add is disabled, then the row's values are loaded or the add inputs are locked for a
     * range.
     */
    public void valueChanged(ListSelectionEvent e) {

      int index = laListe.getSelectedIndex();
      if (actif) {
        if (index == -1) {

          leBoutonSup.setEnabled(false);
          leBoutonModif.setEnabled(false);
          leBoutonModif.setText(boutonModifNum);
          leBoutonAddPlage.setEnabled(stateAddPlage);
          stateModif = State_Modif;
          moi.minMaxChange();
          unAbstractListModel.reduir();
          laListe.updateUI();
        }

        else {

          leBoutonSup.setEnabled(true);
          leBoutonModif.setEnabled(true);
          leBoutonAdd.setEnabled(false);

          if (unAbstractListModel.getTypeAt(index) == 0) {

            moi.modifNum(index);
          } else if (unAbstractListModel.getTypeAt(index) == 1) {

            leBoutonModif.setText(boutonOuvrirNum);
            stateModif = State_Dev;
            leSpinnerTextFieldAdd.setText("");
            leSpinnerTextFieldVal.setText("");
            leSpinnerAdd.setEnabled(false);
            leSpinnerVal.setEnabled(false);
            leSpinnerAdd.setFocusable(false);
            leSpinnerVal.setFocusable(false);
            leSpinnerTextFieldVal.setEditable(false);
            leSpinnerTextFieldAdd.setEditable(false);
            leLabelAdd.setEnabled(false);
            leLabelVal.setEnabled(false);
            leLabelDe.setEnabled(false);
            leLabelA.setEnabled(false);
            leTextFieldDe.setEnabled(false);
            leTextFieldA.setEnabled(false);
            leTextFieldDe.setFocusable(false);
            leTextFieldA.setFocusable(false);
            leTextFieldDe.setEditable(false);
            leTextFieldA.setEditable(false);

          }
          // The range button state is saved only if not saved already, so repeated selections do
          // not overwrite it with the disabled state set below.
          if (stateAddPlage == false) {

            stateAddPlage = leBoutonAddPlage.isEnabled();
          }

          leBoutonAddPlage.setEnabled(false);
        }
      }
    }
  }

  private class UneMouseMotionListenerListe implements MouseMotionListener {

    public UneMouseMotionListenerListe() {

    }

    public void mouseDragged(MouseEvent e) {

    }

    /**
     * Tracks the row under the pointer so the renderer can highlight it, and clears the highlight
     * when locationToIndex finds none.
     */
    public void mouseMoved(MouseEvent e) {

      int index = laListe.locationToIndex(e.getPoint());
      if (actif) {
        if (index != -1) {

          unCellRender.focusIndex(index);
          laListe.updateUI();
        } else {

          unCellRender.deFocus();
          laListe.updateUI();
        }
      }
    }
  }

  private class UneMouseListenerListe implements MouseListener {

    private CaseNumerique moi;

    public UneMouseListenerListe(CaseNumerique m) {

      moi = m;
    }

    public void mouseClicked(MouseEvent e) {

    }

    /**
     * A press selects the row under the pointer; a second press on the same row with a click count
     * above 1 expands a range row, and indexB4 is then reset so a third click starts over.
     */
    public void mousePressed(MouseEvent e) {

      int index = laListe.locationToIndex(e.getPoint());
      if (index != -1 && actif) {

        laListe.setSelectedIndex(index);
        if (indexB4 == index) {

          if (e.getClickCount() > 1) {
            if (unAbstractListModel.getTypeAt(indexB4) == 1) {

              unAbstractListModel.developper(indexB4);
              moi.modifNum(indexB4);
              laListe.updateUI();
            }
            indexB4 = -1;
          }
        }

        else {

          indexB4 = index;
        }

        // Popups are checked on both press and release because Swing platforms differ in which of
        // the two is the popup trigger.
        moi.maybeShowPopupsCase(e);
      }

      else {

        indexB4 = -1;
      }
    }

    public void mouseReleased(MouseEvent e) {

      int index = laListe.getSelectedIndex();
      if (index != -1 && actif) {

        moi.maybeShowPopupsCase(e);
      }
    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

      if (actif) {

        unCellRender.deFocus();
        laListe.updateUI();
      }
    }
  }

  /**
   * Chooses the single-number or range popup from the type of the selected row.
   */
  private void maybeShowPopupsCase(MouseEvent e) {
    if (e.isPopupTrigger()) {
      int index = laListe.getSelectedIndex();
      if (index != -1) {
        int type = unAbstractListModel.getTypeAt(index);
        if (type == 0) {

          popupCaseListeNumero.show(e.getComponent(), e.getX(), e.getY());
        }

        else if (type == 1) {

          popupCaseListeRange.show(e.getComponent(), e.getX(), e.getY());
        }
      }
    }
  }

  /**
   * Loads the row's number and percentage into the spinners for modification: the number is locked
   * and the percentage editable; a range row has num -1, so only the button caption is reset.
   */
  private void modifNum(int index) {

    leBoutonModif.setText(boutonModifNum);
    stateModif = State_Modif;
    int num = unAbstractListModel.getNumeroAt(index);
    int val = unAbstractListModel.getValeurAt(index);
    if (num != -1 && val != -1 && actif) {

      leSpinnerAdd.setValue(new Integer(num));
      try {

        leSpinnerAdd.commitEdit();
      } catch (ParseException pe) {

        leSpinnerTextFieldAdd.setValue(leSpinnerAdd.getValue());
      }
      leSpinnerVal.setValue(new Integer(val));
      try {

        leSpinnerVal.commitEdit();
      } catch (ParseException pe) {

        leSpinnerTextFieldVal.setValue(leSpinnerVal.getValue());
      }
      leSpinnerAdd.setEnabled(false);
      leSpinnerAdd.setFocusable(false);
      leSpinnerTextFieldAdd.setEditable(false);
      leSpinnerTextFieldVal.setEditable(true);
      leSpinnerVal.setEnabled(true);
      leSpinnerVal.setFocusable(true);
      leLabelAdd.setEnabled(true);
      leLabelVal.setEnabled(true);
      leLabelDe.setEnabled(false);
      leLabelA.setEnabled(false);
      leTextFieldDe.setEnabled(false);
      leTextFieldA.setEnabled(false);
      leTextFieldDe.setFocusable(false);
      leTextFieldA.setFocusable(false);
      leTextFieldDe.setEditable(false);
      leTextFieldA.setEditable(false);
    }
  }

  /**
   * Removes every value of this descriptor for the selected taxon after an optional confirmation
   * (isSuppressionCode(8)), then empties the list and lets minMaxChange re-enable adding from the
   * lowest bound.
   */
  private void Raz() {

    boolean faire = false;
    if ((leBoutonRaz.isEnabled()) && actif) {
      int tax = laStructure.getSelectionneTax();
      if (tax != -1) {

        int r = -1;
        if (laGestionDialogue
            .isSuppressionCode(8)) {

          lesReponsesGraphique.unDialogueToutSupprimer.updateMessage(null,
              laStructure.getIntituleTaxons(tax), "");
          lesReponsesGraphique.unDialogueToutSupprimer.setVisible(true);

          r = lesReponsesGraphique.unDialogueToutSupprimer.getReponse();
          if (r == 1) {

            faire = true;
          }
        }

        else {

          faire = true;
        }

        if (faire) {
          laStructure.removeAllAtTaxAtDes(idDes, tax);
          unAbstractListModel.removeAll();
          setListeDeselected();
          laListe.updateUI();
          leBoutonRaz.setEnabled(false);
          minMaxChange();
        }
      }
    }

    // Deselecting at the end returns the controls to add mode even when the reset was declined.
    if (actif) {

      setListeDeselected();
    }
  }

  private class ActionListenerBoutonRaz implements ActionListener {

    CaseNumerique moi = null;

    public ActionListenerBoutonRaz(CaseNumerique m) {

      moi = m;
    }

    public void actionPerformed(ActionEvent e) {

      if (actif) {

        moi.Raz();
      }
    }
  }

}
