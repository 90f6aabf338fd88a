/*
 * Builds and runs a modal options dialog with three tabs: a checkable list of confirmations, a
 * weighting-mode choice with a live preview, and a difficulty-mode choice with per-level texts in
 * four languages. Changes are staged in this object's own state: the buffered object from
 * getClone, changedModeEvi, changedModeDif and the four text vectors. Every change enables the
 * Apply button. OK and Apply push the staged state to the GestionDialogue, the EvidenceGraphique
 * and the Structure. Cancel and the window's close box only hide the dialog, and setVisible
 * rebuilds all staged state from the Structure each time it opens. putDescripteurPanel must be
 * called before OK or Apply is used, because changementDiff calls that panel on every confirm.
 */
package soltaria.Creation;

import soltaria.Composant.AquaBarTabbedPaneUI;
import soltaria.Composant.ListGradientPanel;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Evidence.CaseEvidence;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.General;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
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
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;
import javax.swing.ListCellRenderer;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Owns every widget of the dialog; the inner listener classes read and write its fields directly,
 * so all staged state lives here.
 */
public class Option {
    // composants communs
    private Structure laStructure = null;
    /**
     * Owner window of the modal dialog built at the end of the constructor.
     */
    private FenetreCreation laFenetreCreation = null;
    /**
     * Set by putEvidenceGraphique; while it is null, setApercu uses a width of 0 for the bar
     * preview. OK and Apply call changeMode on it only when the weighting mode differs from the
     * Structure's.
     */
    private EvidenceGraphique uneEvidenceGraphique = null;
    /**
     * Set by putDescripteurPanel; changementDiff calls updateModeDifficultee on it on every OK or
     * Apply.
     */
    private DescripteurPanel unDescripteurPanel = null;
    /**
     * Dialog title; setLangue replaces it and pushes it to the dialog.
     */
    private String titre = null;
    /**
     * Final because it is assigned exactly once, at the end of the constructor, after every tab
     * has been built.
     */
    private final JDialog unDialogue;
    private JTabbedPane unTabbedPane = null;
    /**
     * Tab titles filled by initLangue; setLangue retitles tabs 0, 1 and 2, which relies on the
     * order the constructor adds them in.
     */
    private String tabConf = null, tabEvi = null, tabDif = null;
    private JButton unButtonOk = null, unButtonAnnuler = null,
            unButtonAppliquer = null;
    /**
     * Captions filled by initLangue before the buttons are created.
     */
    private String boutonOk = null,boutonAnnuler = null,boutonAppliquer = null;
    /**
     * Live confirmation settings; the dialog edits only the buffered object and copies it back
     * here through update on OK or Apply.
     */
    private GestionDialogue laGestionDialogue = null;
    /**
     * Loaded from the classpath when the object is created and used as the dialog's window icon.
     */
    private final ImageIcon logoSmall = new ImageIcon(getClass().getResource("/Icon/logoSmall.gif"));
    
    // onglet : confirmation
    private GestionDialogue bufferedGestionDialogue = null;
    /**
     * Content of tab 0, the confirmations tab.
     */
    private JPanel unPanelGestionDialogue = null;
    private JLabel labelTitreConf = null;
    private String textTitreConf=null;
    /**
     * Rows come from laGestionDialogue.getData(), but the tick on each row comes from
     * bufferedGestionDialogue at the same index, so both must list the codes in the same order.
     */
    private JList uneListe = null;
    /**
     * Single renderer instance shared by every row; it also remembers the hovered row so the hover
     * colour can be painted.
     */
    private MyCellRenderer unCellRender = null;
    private JScrollPane unScrollPaneConf = null;
    private JButton unButtonCocher = null, unButtonDecocher = null;
    private String boutonCocher=null,boutonDecocher=null;
    /**
     * One listener instance is registered on the tab pane, the dialog's content pane and the
     * confirmations panel, so pressing on any of them clears the list selection.
     */
    private UneMouseListenerClearSelection mlcs = null;
    
    // onglet : évidence
    private JPanel unPanelModeEvidence = null;
    private JLabel labelTitreEvi = null;
    private String textTitreEvi = null;
    private JPanel unPanelModeEvi = null;
    /**
     * Grouped in unBoutonGroup, so exactly one of the three is selected; their states map to
     * weighting modes -1, 0 to 7 and -2.
     */
    private JRadioButton unBoutonSlider = null, unBoutonBarre = null,
            unBoutonAucun = null;
    private String boutonSliderOption=null, boutonBarreOption=null,
            boutonAucunOption=null;
    private ButtonGroup unBoutonGroup = null;
    /**
     * Spinner range is 2 to 9 bars, step 1; the stored mode is the bar count minus 2.
     */
    private SpinnerNumberModel leSpinnerModelEvi = null;
    private JSpinner unSpinnerBarre = null;
    private JLabel labelTitreAff = null;
    private String titreAffOption=null;
    /**
     * uneCase is the preview box that setApercu empties and refills with either the slider or a
     * CaseEvidence.
     */
    private JPanel unPanelAff = null, uneCase=null;
    /**
     * Preview-only slider, 0 to 100 by JSlider default, reset to 50 each time the dialog opens.
     */
    private JSlider unSliderApercu = null;
    /**
     * Null until setApercu first shows a bar mode; a new instance replaces it on every bar-mode
     * preview.
     */
    private CaseEvidence uneCaseEvidenceApercu = null;
    /**
     * Staged weighting mode: -2 none, -1 slider, 0 to 7 bar modes. It starts as the Structure's
     * mode, and OK or Apply compares it with the Structure's mode again.
     */
    private int changedModeEvi = -1;
    
    // onglet : difficulté
    private JPanel unPanelModeDifficil = null;
    private JLabel labelTitreDif = null;
    private String textTitreDif=null;
    private JPanel unPanelModeDif = null;
    private JLabel labelNbDif=null;
    private String textNbDif=null;
    /**
     * Spinner range is 3 to 7 levels; the stored mode is the level count minus 3.
     */
    private SpinnerNumberModel leSpinnerModelDif = null;
    private JSpinner unSpinnerDif = null;
    private JLabel labelTitreParam = null;
    private String textTitreParam=null;
    private JButton unButtonDefault = null;
    private String textBoutonDef=null;
    private JPanel unPanelParam = null;
    /**
     * These layout and group fields are recreated by every setModeDiff call and only used while
     * that call builds the parameters panel.
     */
    private GroupLayout unPanelParamLayout = null;
    private GroupLayout.ParallelGroup ParallelGroupHorizontal = null,
            ParallelGroupVertical = null;
    private GroupLayout.SequentialGroup SequentialGroupVertical = null,
            SequentialGroupHorizontal = null;
    private GroupLayout.ParallelGroup ParallelGroupHorizontal2 = null;
    /**
     * One CaseDifficultee per level, all showing the current language. This vector is replaced on
     * every setModeDiff, so any reference to an older vector goes stale.
     */
    private Vector<CaseDifficultee> listePanelDif = null;
    /**
     * Item order French, English, German, Italian, so the selected index is always currentLangue
     * minus 1.
     */
    private JComboBox comboLangue = null;
    private String textFrancais=null, textAnglais=null, textAllemand=null,
            textItalien=null;
    /**
     * Language code used throughout this class: 1 French, 2 English, 3 German, 4 Italian. It
     * starts at 1 and is set from the Structure by setVisible or from the combo box by
     * UnItemListenerLangue.
     */
    private int currentLangue = 1;
    /**
     * Its active flag is cleared while the combo box is changed from code, so those changes leave
     * the difficulty texts alone.
     */
    private UnItemListenerLangue leItemListenerLangue = null;
    /**
     * Staged difficulty mode, 0 to 4 for 3 to 7 levels, compared with the Structure's mode in
     * changementDiff.
     */
    private int changedModeDif = -1;
    /**
     * Staged level texts per language, indexed by level. setModeDiff fills each with mode+3
     * entries. changementText, the Default button and changementDiff rewrite them, and
     * changementDiff sends clones to the Structure.
     */
    private Vector<String> custumTextBuffFr =null;
    private Vector<String> custumTextBuffEn =null;
    private Vector<String> custumTextBuffDs =null;
    private Vector<String> custumTextBuffIt = null;

    
    /**
     *classe du renderer de la JList pour les confirmations
     */
    private class CellRenderer extends ListGradientPanel {
        /**
         * Fixed serial id for this serializable Swing subclass; the same value is used in the
         * subclass below.
         */
        private static final long serialVersionUID = 42L;
        /**
         * The check box draws both the tick and the row text; the gradient panel behind it
         * supplies the row colour.
         */
        public JCheckBox leCheckBox = null;
        
        /**
         * Passes the case-border colour to ListGradientPanel, then places the check box with a 7
         * px left inset, a 4 px top inset and a fixed 13 px height, which fits the 22 px rows set
         * on the list.
         */
        public CellRenderer() {
            super(General.couleurBordureCase);
            leCheckBox = new JCheckBox();
            leCheckBox.setVerticalTextPosition(JCheckBox.BOTTOM);
            
            GroupLayout Layout = new GroupLayout(this);
            Layout.setHorizontalGroup(
            Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
            Layout.createSequentialGroup().addGap(
            7,7,7).addComponent(leCheckBox,GroupLayout.DEFAULT_SIZE,
            GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE)));
            Layout.setVerticalGroup(
            Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
            Layout.createSequentialGroup().addGap(4,4,4).addComponent(
            leCheckBox,13,13,13)));            
            this.setLayout(Layout);
            // Non-opaque so the panel's gradient shows through behind the box.
            leCheckBox.setOpaque(false);            
        }
        
        /**
         * Both setters go to the check box, because it is the only visible child of this panel.
         */
        public void setText(String txt) {  leCheckBox.setText(txt);  }
        
        public void setSelected(boolean sel) { leCheckBox.setSelected(sel); }
    }

    /**
     *classe pour traiter le renderer de la JList pour les confirmations
     */
    private class MyCellRenderer extends CellRenderer implements ListCellRenderer {
        /**
         * Fixed serial id, as in CellRenderer.
         */
        private static final long serialVersionUID = 42L;
        /**
         * Hovered row index, or -1 when the pointer is not over a row.
         */
        private int currentIndex = -1;
        public MyCellRenderer() { super(); }
        
        /**
         * Returns this same instance for every row, restyled each time. The tick is read from the
         * buffered object at the row index, and the text from value.toString(). The colour
         * priority is: selected row, then hovered row (the row in currentIndex), then the plain
         * empty-panel colour.
         */
        public Component getListCellRendererComponent(
            JList list,Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
            
            // Guard so no tick is set while no buffered object exists.
            if(bufferedGestionDialogue!=null) {
                setSelected(bufferedGestionDialogue.isSuppressionCode(index));
            }
            setText(value.toString());
            if (isSelected) { this.setSelectedColor(); }
            else {
                if (currentIndex!=-1 && currentIndex==index)
                { this.setDefaultColor(); }
                else { this.setNormalColor(General.colorPanelsVide,General.colorPanelsVide); }
            }
            // Copies the list's enabled state and font so each row matches the list.
            setEnabled(list.isEnabled());
            setFont(list.getFont());
            return this;
        }
        
        /**
         * Called by the mouse-motion listener; the list must then be repainted to show the hover
         * colour.
         */
        public void focusIndex(int index) {  currentIndex = index;  }
        
        public void deFocus() {  currentIndex = -1;  }
    }

    /**
     *Constructeur de la classe Option
     */
    public Option(FenetreCreation fenetreCreation,String titre,GestionDialogue gestionDialogue,Structure structure) {
        // These four references must be stored before initLangue runs, since initLangue reads the
        // language from laStructure.
        laStructure = structure;
        laFenetreCreation = fenetreCreation;
        this.titre = titre;
        laGestionDialogue = gestionDialogue;
        // Must run before any widget is created, because button captions and tab titles are read
        // from the fields it fills.
        this.initLangue();
        
        // panel contenant les 3 onglets
        unTabbedPane = new JTabbedPane();
        // Tab pane with a custom UI whose content inset is 4 px at the top and 0 elsewhere.
        unTabbedPane.setBackground(General.colorPanelsVide);
        AquaBarTabbedPaneUI abui = new AquaBarTabbedPaneUI();
        abui.setContentInsets(new Insets(4,0,0,0));
        unTabbedPane.setUI(abui);
        // boutons communs
        unButtonOk = new JButton(boutonOk); 
        unButtonOk.setBackground(General.grisWin);
        unButtonAnnuler = new JButton(boutonAnnuler); 
        unButtonAnnuler.setBackground(General.grisWin);
        unButtonAppliquer = new JButton(boutonAppliquer);
        unButtonAppliquer.setBackground(General.grisWin);

        // construction
        constructionConf();
        constructionEvi();
        constructionDif();

        // ajout des composants
        unTabbedPane.addTab(tabConf,unPanelGestionDialogue);
        unTabbedPane.addTab(tabEvi,unPanelModeEvidence);
        unTabbedPane.addTab(tabDif,unPanelModeDifficil);
        unTabbedPane.addMouseListener(mlcs);
        // Apply stays disabled until a listener records a change.
        unButtonAppliquer.setEnabled(false);
        // 1 : ok, 2 : annuler, 3 : appliquer
        unButtonOk.putClientProperty("Bouton",1);
        unButtonAnnuler.putClientProperty("Bouton",2);
        unButtonAppliquer.putClientProperty("Bouton",3);
        // listener de formulaire
        unButtonOk.setRequestFocusEnabled(false);
        unButtonOk.setFocusable(false);
        unButtonOk.setFocusPainted(false);
        unButtonAnnuler.setRequestFocusEnabled(false);
        unButtonAnnuler.setFocusable(false);
        unButtonAnnuler.setFocusPainted(false);
        unButtonAppliquer.setRequestFocusEnabled(false);
        unButtonAppliquer.setFocusable(false);
        unButtonAppliquer.setFocusPainted(false);
        // One listener instance for all three buttons; it receives this Option so it can call
        // changementDiff.
        UneActionListenerBouton alb = new UneActionListenerBouton(this);
        unButtonOk.addActionListener(alb);
        unButtonAnnuler.addActionListener(alb);
        unButtonAppliquer.addActionListener(alb);
        // dialogue
        unDialogue = new JDialog(laFenetreCreation,this.titre,true);
        unDialogue.setIconImage(logoSmall.getImage());
        unDialogue.getContentPane().setBackground(General.grisWin);
        GroupLayout unDialogLayout = new GroupLayout(unDialogue.getContentPane());
        unDialogue.getContentPane().addMouseListener(mlcs);

        // Tab pane fills the width, at a 380 px default; the three 80 px buttons are right-aligned
        // below it with 11 px left and 10 px right margins.
        unDialogLayout.setHorizontalGroup(
        unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        GroupLayout.Alignment.TRAILING,unDialogLayout.createSequentialGroup().addGap(11,11,11).addGroup(
        unDialogLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(
        unDialogLayout.createSequentialGroup().addComponent(
        unTabbedPane,GroupLayout.DEFAULT_SIZE,380,Short.MAX_VALUE).addGap(
        1,1,1)).addGroup(
        unDialogLayout.createSequentialGroup().addComponent(unButtonOk,
        GroupLayout.PREFERRED_SIZE,80,GroupLayout.PREFERRED_SIZE).addPreferredGap(
        LayoutStyle.ComponentPlacement.RELATED).addComponent(unButtonAnnuler,
        GroupLayout.PREFERRED_SIZE,80,GroupLayout.PREFERRED_SIZE).addPreferredGap(
        LayoutStyle.ComponentPlacement.RELATED).addComponent(unButtonAppliquer,
        GroupLayout.PREFERRED_SIZE,80,GroupLayout.PREFERRED_SIZE))).addGap(
        10,10,10)));

        // Vertically: tab pane with a 330 px default that grows, then a 24 px button row, with 11
        // px above and 10 px gaps between and below.
        unDialogLayout.setVerticalGroup(
        unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        GroupLayout.Alignment.TRAILING,unDialogLayout.createSequentialGroup().addGap(11,11,11).addComponent(
        unTabbedPane,GroupLayout.DEFAULT_SIZE,330,Short.MAX_VALUE).addGap(
        10,10,10).addGroup(
        unDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(
        unButtonOk,24,24,24).addComponent(
        unButtonAnnuler,24,24,24).addComponent(unButtonAppliquer,
        24,24,24)).addGap(10,10,10)));
        unDialogue.getContentPane().setLayout(unDialogLayout);
        // The close box does nothing by itself; MonWindowListener hides the dialog instead, so the
        // object can be shown again later.
        unDialogue.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        unDialogue.setResizable(false);
        unDialogue.addWindowListener(new MonWindowListener());
        // Sizes the dialog from the preferred sizes given in the layouts above.
        unDialogue.pack();
    }

    /**
     * initialisation de la langue
     */
    private void initLangue() {
        // Codes 1 to 4 select French, English, German or Italian strings; any other code leaves
        // every text field as it was, which is null on the first call.
        final int langue = laStructure.getLangue();

        if(langue==1) {
            boutonOk = "OK"; boutonAnnuler = "Annuler";
            boutonAppliquer = "Appliquer"; boutonCocher = "Tous";
            boutonDecocher = "Aucun"; boutonSliderOption = "Mode curseur";
            boutonBarreOption = "Mode barres"; boutonAucunOption = "Aucun";
            textTitreConf = "Liste des confirmations :";
            textTitreEvi = "Modes des pondérations :";
            textTitreDif = "Modes de difficulté :";  titreAffOption = "Aperçu :";
            tabConf = "Confirmations"; tabEvi = "Mode Pondération"; tabDif = "Mode Difficulté";
            textNbDif = "Nombre de difficulté"; textTitreParam = "Paramètres :";
            textBoutonDef = "Défaut"; textFrancais = "Français";
            textAnglais = "Anglais"; textAllemand = "Allemand"; textItalien = "Italien";
        }
        else if(langue==2) {
            boutonOk = "OK"; boutonAnnuler = "Cancel";
            boutonAppliquer = "Apply"; boutonCocher = "All";
            boutonDecocher = "None"; boutonSliderOption = "Slider mode";
            boutonBarreOption = "Brick mode"; boutonAucunOption = "None";
            textTitreConf = "Confirmations list :";
            textTitreEvi = "Weightings modes :";
            textTitreDif = "Difficulty modes :";  titreAffOption = "Thumbnail :";
            tabConf = "Confirmations"; tabEvi = "Weighting mode"; tabDif = "Difficulty mode";
            textNbDif = "Number of difficulty"; textTitreParam = "Parameters :";
            textBoutonDef = "Default"; textFrancais = "French";
            textAnglais = "English"; textAllemand = "German"; textItalien = "Italian";
        }
        else if(langue==3) {
            boutonOk = "OK"; boutonAnnuler = "Annulieren";
            boutonAppliquer = "Anwenden"; boutonCocher = "Alle";
            boutonDecocher = "Kein"; boutonSliderOption = "Schiebermodus";
            boutonBarreOption = "Ziegelsteinmodus"; boutonAucunOption = "Kein";
            textTitreConf = "Bestätigungsliste :";
            textTitreEvi = "Gewichtungsmodi :";
            textTitreDif = "Schwierigkeitsmodi :";  titreAffOption = "Übersicht :";
            tabConf = "Bestätigungen"; tabEvi = "Gewichtungsmodus"; tabDif = "Schwierigkeitsmodus";
            textNbDif = "Schwierigkeitszahl"; textTitreParam = "Parameter :";
            textBoutonDef = "Nichterfüllung"; textFrancais = "Französisch";
            textAnglais = "Englisch"; textAllemand = "Deutsch"; textItalien = "Italienisch";
        }
        else if(langue==4) {
            boutonOk = "OK"; boutonAnnuler = "Annulla";
            boutonAppliquer = "Applicare"; boutonCocher = "Tutti";
            boutonDecocher = "Nessuno"; boutonSliderOption = "Modo del cursore";
            boutonBarreOption = "modo sbarre"; boutonAucunOption = "Nessuno";
            textTitreConf = "Lista delle conferme :";
            textTitreEvi = "Modi di ponderazioni :";
            textTitreDif = "Modi di difficoltà :";  titreAffOption = "Descrizione :";
            tabConf = "Conferme"; tabEvi = "Modo di ponderazione"; tabDif = "Modo di difficoltà";
            textNbDif = "Numero di difficoltà"; textTitreParam = "Parametri :";
            textBoutonDef = "Difetto"; textFrancais = "Francese";
            textAnglais = "Inglese"; textAllemand = "Tedesco"; textItalien = "Italiano";
        }
    }

    /**
     *onglet des confirmations
     */
    private void constructionConf() {
        // buffer
        bufferedGestionDialogue=laGestionDialogue.getClone();
        // label titre
        labelTitreConf = new JLabel(); labelTitreConf.setText(textTitreConf);
        unScrollPaneConf = new JScrollPane();
        unScrollPaneConf.setBackground(General.colorPanelsVide);
        unScrollPaneConf.setBorder(BorderFactory.createLineBorder(
        General.colorPanelTitre));
        // Tick-all and untick-all buttons, 80 px wide and right-aligned under the list.
        unButtonCocher = new JButton(boutonCocher); 
        unButtonCocher.setFocusPainted(false); 
        unButtonCocher.setRolloverEnabled(false); 
        unButtonCocher.setBackground(General.colorPanelsVide);
        unButtonDecocher = new JButton(boutonDecocher); 
        unButtonDecocher.setFocusPainted(false); 
        unButtonDecocher.setRolloverEnabled(false);
        unButtonDecocher.setBackground(General.colorPanelsVide);
        // Created here because the constructor registers this same instance on the tab pane and
        // content pane after this method returns.
        mlcs=new UneMouseListenerClearSelection();
        unPanelGestionDialogue = new JPanel();
        unPanelGestionDialogue.setBackground(General.colorPanelsVide);
        unPanelGestionDialogue.setBorder(BorderFactory.createLineBorder(
        General.colorPanelTitre));
        unPanelGestionDialogue.addMouseListener(mlcs);
        unCellRender=new MyCellRenderer();
        unButtonCocher.addActionListener(new UneActionListenerButCocher());
        unButtonDecocher.addActionListener(new UneActionListenerButDecocher());
        // Row texts come from the live object; setLangue reloads them with setListData after a
        // language change.
        uneListe = new JList(laGestionDialogue.getData());
        uneListe.setBackground(General.colorPanelsVide);
        // Fixed 22 px rows match the check-box layout in CellRenderer.
        uneListe.setSelectionForeground(Color.BLACK); uneListe.setFixedCellHeight(22);
        uneListe.setCellRenderer(unCellRender);
        // Mouse press and release toggle a tick, mouse motion tracks hover, and Enter toggles a
        // tick from the keyboard.
        uneListe.addMouseListener(new UneMouseListenerCheckBox());
        uneListe.addMouseMotionListener(new UneMouseMotionListenerListe());
        uneListe.addKeyListener(new UnKeyListenerListe());
        unScrollPaneConf.setViewportView(uneListe);

        GroupLayout panelLayoutGestionDialogue = new GroupLayout(unPanelGestionDialogue);
        // Title, then the scroll pane that takes the spare space, then the two buttons
        // right-aligned, with 11 px left and 10 px right margins.
        panelLayoutGestionDialogue.setHorizontalGroup(
        panelLayoutGestionDialogue.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        panelLayoutGestionDialogue.createSequentialGroup().addGap(11,11,11).addGroup(
        panelLayoutGestionDialogue.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
        labelTitreConf,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,
        GroupLayout.PREFERRED_SIZE).addGroup(
        panelLayoutGestionDialogue.createSequentialGroup().addComponent(unScrollPaneConf,
        GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE).addGap(
        1,1,1)).addGroup(GroupLayout.Alignment.TRAILING,
        panelLayoutGestionDialogue.createSequentialGroup().addComponent(
        unButtonCocher,GroupLayout.PREFERRED_SIZE,80,GroupLayout.PREFERRED_SIZE).addPreferredGap(
        LayoutStyle.ComponentPlacement.RELATED).addComponent(unButtonDecocher,
        GroupLayout.PREFERRED_SIZE,80,GroupLayout.PREFERRED_SIZE))).addGap(
        10,10,10)));

        panelLayoutGestionDialogue.setVerticalGroup(
        panelLayoutGestionDialogue.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        panelLayoutGestionDialogue.createSequentialGroup().addGap(11,11,11).addComponent(
        labelTitreConf).addGap(11,11,11).addComponent(unScrollPaneConf,
        GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE).addGap(
        10,10,10).addGroup(
        panelLayoutGestionDialogue.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
        unButtonCocher,24,24,24).addComponent(
        unButtonDecocher,24,24,24)).addGap(10,10,10)));
        unPanelGestionDialogue.setLayout(panelLayoutGestionDialogue);
    }

    /**
     *onglet des évidences
     */
    private void constructionEvi() {
        // Content of tab 1: the mode panel with the three radio buttons and the spinner, then the
        // preview panel.
        unPanelModeEvidence = new JPanel();
        unPanelModeEvidence.setBackground(General.colorPanelsVide);
        unPanelModeEvidence.setBorder(BorderFactory.createLineBorder(
        General.colorPanelTitre));
        labelTitreEvi = new JLabel(textTitreEvi);
        unPanelModeEvi = new JPanel();
        unPanelModeEvi.setBackground(General.colorPanelsVide);
        unPanelModeEvi.setBorder(BorderFactory.createLineBorder(
        General.colorPanelTitre));

        // The radio buttons cannot take focus on click and paint no focus or rollover effects; the
        // same settings are applied to all three.
        unBoutonSlider = new JRadioButton(boutonSliderOption);
        unBoutonSlider.setRequestFocusEnabled(false);
        unBoutonSlider.setFocusPainted(false); 
        unBoutonSlider.setRolloverEnabled(false);
        unBoutonSlider.setVerticalTextPosition(JRadioButton.TOP);
        unBoutonBarre = new JRadioButton(boutonBarreOption);
        unBoutonBarre.setRequestFocusEnabled(false);
        unBoutonBarre.setFocusPainted(false); 
        unBoutonBarre.setRolloverEnabled(false);
        unBoutonBarre.setVerticalTextPosition(JRadioButton.TOP);
        unBoutonAucun = new JRadioButton(boutonAucunOption);
        unBoutonAucun.setRequestFocusEnabled(false);
        unBoutonAucun.setFocusPainted(false); 
        unBoutonAucun.setRolloverEnabled(false);
        unBoutonAucun.setVerticalTextPosition(JRadioButton.TOP);
        unBoutonSlider.setBackground(General.colorPanelsVide);
        unBoutonBarre.setBackground(General.colorPanelsVide);
        unBoutonAucun.setBackground(General.colorPanelsVide);
        // One item listener is shared by all three radio buttons; it receives this Option so it
        // can call setApercu.
        UnItemListenerBoutonMode ilbm = new UnItemListenerBoutonMode(this);
        unBoutonGroup = new ButtonGroup();
        unBoutonGroup.add(unBoutonSlider);
        unBoutonGroup.add(unBoutonBarre);
        unBoutonGroup.add(unBoutonAucun);
        unChangeListenerSpinnerEvi clse = new unChangeListenerSpinnerEvi(this);
        
        // mode -2 : aucun, -1 : curseur, 0 à 7 : barres (2 à 9)
        final int mode=laStructure.getModeEvidence();
        // Staged mode starts equal to the Structure's, so OK with no change leaves the
        // EvidenceGraphique alone.
        changedModeEvi=mode;
        // A bar mode maps to a bar count of mode+2, for example mode 3 gives a spinner value of 5.
        // Slider, none or any out-of-range value start the spinner at 2.
        if(mode>=0 && mode<=7)
        { leSpinnerModelEvi = new SpinnerNumberModel(mode+2,2,9,1); }
        else { leSpinnerModelEvi = new SpinnerNumberModel(2,2,9,1); }
        unSpinnerBarre = new JSpinner(leSpinnerModelEvi);
        unSpinnerBarre.setBackground(General.colorPanelsVide);
        // The spinner's text field is made read-only, so the value changes only through the
        // arrows.
        final JFormattedTextField leSpinnerTextField = ((JSpinner.NumberEditor)
        unSpinnerBarre.getEditor()).getTextField();
        leSpinnerTextField.setEditable(false);
        leSpinnerTextField.setBackground(General.colorPanelsVide);
        unSliderApercu = new JSlider(); 
        unSliderApercu.setBackground(General.colorSlider);
        unSliderApercu.setPaintTicks(true); 
        unSliderApercu.setPaintLabels(true);
        unSliderApercu.setForeground(Color.BLACK);
        // Major ticks every 10 with labels and minor ticks every 2.
        unSliderApercu.setMajorTickSpacing(10); 
        unSliderApercu.setMinorTickSpacing(2);
        unSliderApercu.setFocusable(false); 
        unSliderApercu.setValue(50);
        // Initial selection is set before the listeners are attached further down, so it fires
        // nothing and Apply stays disabled.
        if(mode==-2)
        { unBoutonAucun.setSelected(true); unSpinnerBarre.setEnabled(false); }
        else if(mode==-1) 
        { unBoutonSlider.setSelected(true); unSpinnerBarre.setEnabled(false); }
        else { unBoutonBarre.setSelected(true); unSpinnerBarre.setEnabled(true);
            unSpinnerBarre.setValue(mode+2); }
        // Listeners are attached only now, after the initial state is set.
        unBoutonSlider.addItemListener(ilbm); unBoutonBarre.addItemListener(ilbm);
        unBoutonAucun.addItemListener(ilbm); unSpinnerBarre.addChangeListener(clse);
        
        // Bar radio and its 35 px spinner share one baseline row, with the slider and none radios
        // stacked below; there is 19 px padding above and below.
        GroupLayout unPanelModeLayout = new GroupLayout(unPanelModeEvi);
        unPanelModeLayout.setHorizontalGroup(
        unPanelModeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        unPanelModeLayout.createSequentialGroup().addGap(7,7,7).addGroup(
        unPanelModeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        unPanelModeLayout.createSequentialGroup().addComponent(unBoutonBarre).addPreferredGap(
        LayoutStyle.ComponentPlacement.UNRELATED).addComponent(unSpinnerBarre,GroupLayout.PREFERRED_SIZE,
        35,GroupLayout.PREFERRED_SIZE)).addComponent(unBoutonSlider).addComponent(unBoutonAucun))));
        unPanelModeLayout.setVerticalGroup(
        unPanelModeLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        unPanelModeLayout.createSequentialGroup().addGap(19,19,19).addGroup(
        unPanelModeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(
        unBoutonBarre).addComponent(unSpinnerBarre,GroupLayout.Alignment.CENTER,
        GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)).addPreferredGap(
        LayoutStyle.ComponentPlacement.RELATED).addComponent(unBoutonSlider).addPreferredGap(
        LayoutStyle.ComponentPlacement.RELATED).addComponent(unBoutonAucun).addGap(
        19,19,19)));
        unPanelModeEvi.setLayout(unPanelModeLayout);
        
        labelTitreAff = new JLabel(titreAffOption);
        uneCase = new JPanel();
        uneCase.setBackground(General.colorPanelsVide);
        uneCase.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));

        // Builds the first preview. No EvidenceGraphique can have been set yet at this point, so a
        // bar preview gets width 0 until setVisible calls setApercu again.
        setApercu(mode);
        
        unPanelAff = new JPanel();
        unPanelAff.setBackground(General.colorPanelsVide);
        unPanelAff.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
        
        GroupLayout unPanelAffLayout = new GroupLayout(unPanelAff);
        // Container gaps that can grow to any size on both sides centre the preview box
        // horizontally and vertically in unPanelAff.
        unPanelAffLayout.setHorizontalGroup(
        unPanelAffLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        GroupLayout.Alignment.TRAILING,unPanelAffLayout.createSequentialGroup().addContainerGap(
        0,Short.MAX_VALUE).addComponent(uneCase,GroupLayout.PREFERRED_SIZE,
        GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE).addContainerGap(
        0,Short.MAX_VALUE)));
        unPanelAffLayout.setVerticalGroup(
        unPanelAffLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        unPanelAffLayout.createSequentialGroup().addContainerGap(0,Short.MAX_VALUE).addComponent(
        uneCase,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,
        GroupLayout.PREFERRED_SIZE).addContainerGap(0,Short.MAX_VALUE)));
        unPanelAff.setLayout(unPanelAffLayout);
        
        // Title, mode panel, preview title and preview panel stacked with 11 px gaps; only the
        // preview panel grows in height.
        GroupLayout unPanelModeEvidenceLayout = new GroupLayout(unPanelModeEvidence);
        unPanelModeEvidenceLayout.setHorizontalGroup(
        unPanelModeEvidenceLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        unPanelModeEvidenceLayout.createSequentialGroup().addGap(11,11,11).addGroup(
        unPanelModeEvidenceLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
        labelTitreEvi,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,
        GroupLayout.PREFERRED_SIZE).addComponent(unPanelModeEvi,GroupLayout.DEFAULT_SIZE,
        GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE).addComponent(labelTitreAff,
        GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE).addComponent(
        unPanelAff,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,
        Short.MAX_VALUE)).addGap(11,11,11)));
        
        unPanelModeEvidenceLayout.setVerticalGroup(
        unPanelModeEvidenceLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        unPanelModeEvidenceLayout.createSequentialGroup().addGap(11,11,11).addComponent(
        labelTitreEvi).addGap(11,11,11).addComponent(unPanelModeEvi,GroupLayout.PREFERRED_SIZE,
        GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE).addGap(11,11,11).addComponent(
        labelTitreAff).addGap(11,11,11).addComponent(unPanelAff,GroupLayout.DEFAULT_SIZE,
        GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE).addContainerGap()));
        unPanelModeEvidence.setLayout(unPanelModeEvidenceLayout);
    }

    /**
     *onglet des modes de difficultée
     */
    private void constructionDif() {
        // Content of tab 2: level count spinner, language combo box, the per-level text boxes and
        // the Default button.
        unPanelModeDifficil = new JPanel();
        unPanelModeDifficil.setBackground(General.colorPanelsVide);
        unPanelModeDifficil.setBorder(BorderFactory.createLineBorder(
        General.colorPanelTitre));
        labelTitreDif = new JLabel(textTitreDif);
        unPanelModeDif = new JPanel();
        unPanelModeDif.setBackground(General.colorPanelsVide);
        unPanelModeDif.setBorder(BorderFactory.createLineBorder(
        General.colorPanelTitre));
        labelNbDif=new JLabel(textNbDif);
        // Created before setModeDiff runs, which clears and refills them; initial capacity 0,
        // growing by 1.
        custumTextBuffFr=new Vector<String>(0,1);
        custumTextBuffEn=new Vector<String>(0,1);
        custumTextBuffDs=new Vector<String>(0,1);
        custumTextBuffIt=new Vector<String>(0,1);
        comboLangue=new JComboBox(); comboLangue.setBackground(General.grisWin);
        comboLangue.setRequestFocusEnabled(false); comboLangue.setFocusable(false);
        // Item order must match the language codes, because the listener computes currentLangue as
        // the selected index plus 1.
        comboLangue.setModel(new DefaultComboBoxModel(new String[] {
            textFrancais,textAnglais,textAllemand,textItalien}));
        leItemListenerLangue=new UnItemListenerLangue(); comboLangue.addItemListener(
        leItemListenerLangue);
        comboLangue.getComponent(0).setBackground(General.grisWin);
        unChangeListenerSpinnerDif clsd = new unChangeListenerSpinnerDif(this);

        // mode 0 à 4 : 3 à 7 difficultés
        final int mode=laStructure.getModeDifficil();
        // Staged difficulty mode starts equal to the Structure's.
        changedModeDif=mode;
        // Mode 0 to 4 maps to 3 to 7 levels, for example mode 2 gives 5. Any other value starts
        // the spinner at 3.
        if(mode>=0 && mode<=4)
        { leSpinnerModelDif = new SpinnerNumberModel(mode+3,3,7,1); }
        else { leSpinnerModelDif = new SpinnerNumberModel(3,3,7,1); }
        unSpinnerDif = new JSpinner(leSpinnerModelDif);
        unSpinnerDif.setBackground(General.colorPanelsVide);
        final JFormattedTextField leSpinnerTextField = ((JSpinner.NumberEditor)
        unSpinnerDif.getEditor()).getTextField();
        leSpinnerTextField.setEditable(false);
        leSpinnerTextField.setBackground(General.colorPanelsVide);
        // Listener is attached after the model already holds its start value, so building the
        // spinner fires no change.
        unSpinnerDif.addChangeListener(clsd);
        
        GroupLayout unPanelDifLayout = new GroupLayout(unPanelModeDif);
        // Label and 35 px spinner on the left; a gap that can grow pushes the combo box to the
        // right edge.
        unPanelDifLayout.setHorizontalGroup(
        unPanelDifLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        unPanelDifLayout.createSequentialGroup().addGap(7,7,7).addGroup(
        unPanelDifLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        unPanelDifLayout.createSequentialGroup().addComponent(labelNbDif).addPreferredGap(
        LayoutStyle.ComponentPlacement.UNRELATED).addComponent(unSpinnerDif,
        GroupLayout.PREFERRED_SIZE,35,GroupLayout.PREFERRED_SIZE).addPreferredGap(
        LayoutStyle.ComponentPlacement.UNRELATED,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE).addComponent(
        comboLangue,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE).addGap(7,7,7)))));
        unPanelDifLayout.setVerticalGroup(
        unPanelDifLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        unPanelDifLayout.createSequentialGroup().addGap(7,7,7).addGroup(
        unPanelDifLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addGroup(
        unPanelDifLayout.createSequentialGroup().addGap(3,3,3).addComponent(
        labelNbDif)).addComponent(unSpinnerDif,GroupLayout.Alignment.CENTER,
        GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE).addComponent(comboLangue,
        GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)).addGap(7,7,7)));
        unPanelModeDif.setLayout(unPanelDifLayout);
        
        labelTitreParam=new JLabel(textTitreParam);
        unPanelParam = new JPanel();
        unPanelParam.setBackground(General.colorPanelsVide);
        unPanelParam.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
        // Requires unPanelParam and the four vectors to exist. At construction currentLangue is
        // still 1, so the boxes show French text until setVisible sets currentLangue from the
        // Structure.
        setModeDiff(changedModeDif);
        unButtonDefault = new JButton(textBoutonDef); unButtonDefault.setRolloverEnabled(false);
        unButtonDefault.setBackground(General.colorPanelsVide); unButtonDefault.setFocusPainted(false);
        unButtonDefault.setRequestFocusEnabled(false); unButtonDefault.setFocusable(false);
        // The Default button reloads every language's texts for the staged mode; see
        // UneActionListenerButDef.
        unButtonDefault.addActionListener(new UneActionListenerButDef());
        
        // Parameters panel takes the spare height; the 80 px Default button is right-aligned
        // beneath it.
        GroupLayout unPanelModeDifficilLayout = new GroupLayout(unPanelModeDifficil);
        unPanelModeDifficilLayout.setHorizontalGroup(
        unPanelModeDifficilLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        unPanelModeDifficilLayout.createSequentialGroup().addGap(11,11,11).addGroup(
        unPanelModeDifficilLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
        labelTitreDif,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,
        GroupLayout.PREFERRED_SIZE).addComponent(unPanelModeDif,GroupLayout.DEFAULT_SIZE,
        GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE).addComponent(labelTitreParam,
        GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE).addGroup(
        unPanelModeDifficilLayout.createSequentialGroup().addComponent(unPanelParam,
        GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE).addGap(
        1,1,1)).addGroup(GroupLayout.Alignment.TRAILING,
        unPanelModeDifficilLayout.createSequentialGroup().addComponent(unButtonDefault,
        GroupLayout.PREFERRED_SIZE,80,GroupLayout.PREFERRED_SIZE))).addGap(
        10,10,10)));
        
        unPanelModeDifficilLayout.setVerticalGroup(
        unPanelModeDifficilLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        unPanelModeDifficilLayout.createSequentialGroup().addGap(11,11,11).addComponent(
        labelTitreDif).addGap(11,11,11).addComponent(unPanelModeDif,GroupLayout.PREFERRED_SIZE,
        GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE).addGap(11,11,11).
        addComponent(labelTitreParam).addGap(11,11,11).addComponent(unPanelParam,
        GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE).addGap(
        10,10,10).addGroup(
        unPanelModeDifficilLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
        unButtonDefault,24,24,24)).addGap(
        10,10,10)));
        unPanelModeDifficil.setLayout(unPanelModeDifficilLayout);
    }

    /**
     * Positionne la langue
     * @param t le titre du dialogue
     */
    public void setLangue(String t) {
        // Re-reads the Structure's language into every text field; the widgets below are then
        // relabelled one by one, since none of them reads the fields again by itself.
        this.initLangue();
        titre = t; unDialogue.setTitle(titre);
        unButtonOk.setText(boutonOk); unButtonAnnuler.setText(boutonAnnuler);
        unButtonAppliquer.setText(boutonAppliquer);

        // Tab indices follow the addTab order in the constructor.
        unTabbedPane.setTitleAt(0,tabConf); unTabbedPane.setTitleAt(1,tabEvi);
        unTabbedPane.setTitleAt(2,tabDif); labelTitreConf.setText(textTitreConf);
        unButtonCocher.setText(boutonCocher); unButtonDecocher.setText(boutonDecocher);
        // The live object switches language first, so getData returns the row texts in the new
        // language.
        laGestionDialogue.setLangue(laStructure.getLangue());
        bufferedGestionDialogue.getClone();
        uneListe.setListData(laGestionDialogue.getData());
        // Forces the renderer to restyle every row after the data change.
        uneListe.updateUI();
        
        labelTitreEvi.setText(textTitreEvi); unBoutonSlider.setText(boutonSliderOption);
        unBoutonBarre.setText(boutonBarreOption); unBoutonAucun.setText(boutonAucunOption);
        labelTitreAff.setText(titreAffOption); labelTitreDif.setText(textTitreDif);
        labelNbDif.setText(textNbDif); labelTitreParam.setText(textTitreParam);
        // Listener is disabled while the model is swapped, so item events from the swap leave the
        // difficulty texts and currentLangue as they are.
        unButtonDefault.setText(textBoutonDef); leItemListenerLangue.active = false;
        comboLangue.setModel(new DefaultComboBoxModel(new String[] {
            textFrancais,textAnglais,textAllemand,textItalien}));
        leItemListenerLangue.active = true;
    }

    /**
     * Initialise EvidenceGraphique
     * @param evidenceGraphique 
     */
    public void putEvidenceGraphique(EvidenceGraphique evidenceGraphique)
    { uneEvidenceGraphique = evidenceGraphique; }

    /**
     * Initialise DescripteurPanel
     * @param descripteurPanel 
     */
    public void putDescripteurPanel(DescripteurPanel descripteurPanel)
    { unDescripteurPanel = descripteurPanel; }

    /**
     * Réinitialise les onglets et rend le dialogue visible
     */
    public void setVisible() {
        // Each opening discards staged edits and reloads the modes, confirmations and language
        // from the Structure and the live object.
        int modeEvi=laStructure.getModeEvidence();
        // Spinner values set here go through the change listener, which rewrites changedModeEvi
        // and the preview; the radio selection below then settles the final mode.
        if(modeEvi<0) { unSpinnerBarre.setValue(2); }
        if(modeEvi==-2)
        { unBoutonAucun.setSelected(true); unSpinnerBarre.setEnabled(false); }
        else if(modeEvi==-1)
        { unBoutonSlider.setSelected(true); unSpinnerBarre.setEnabled(false); }
        else { unBoutonBarre.setSelected(true); unSpinnerBarre.setEnabled(true); 
            unSpinnerBarre.setValue(modeEvi+2); }
        // Preview rebuilt for the Structure's mode, with the slider back at its midpoint.
        setApercu(modeEvi); unSliderApercu.setValue(50);
        if(uneCaseEvidenceApercu!=null) { uneCaseEvidenceApercu.setValue(-2); }

        // A fresh buffer, so ticks changed before a Cancel do not survive into the next opening.
        bufferedGestionDialogue=laGestionDialogue.getClone();
        uneListe.clearSelection(); uneListe.updateUI();
        
        int modeDif=laStructure.getModeDifficil();
        // Difficulty level count from the Structure, for example mode 1 gives 4; a negative mode
        // shows 3. A changed value fires the spinner listener, which sets changedModeDif and
        // rebuilds the boxes.
        if(modeDif<0) { unSpinnerDif.setValue(3); } else { unSpinnerDif.setValue(modeDif+3); }
        // currentLangue is set before setModeDiff below, so the boxes are built in the Structure's
        // language.
        final int lan=laStructure.getLangue(); currentLangue=lan;
        // Combo box is moved to match without letting the listener rewrite the boxes.
        leItemListenerLangue.active=false;
        comboLangue.setSelectedIndex(currentLangue-1);
        leItemListenerLangue.active = true;
        // Rebuilds the boxes and refills all four text vectors from the Structure, discarding
        // unapplied custom text.
        setModeDiff(modeDif);

        // Disabled last, because the setValue and setSelected calls above can fire listeners that
        // enable it.
        unButtonAppliquer.setEnabled(false);
        unDialogue.setLocation(20,20);
        // Blocks here until OK, Cancel or the close box hides the modal dialog.
        unDialogue.setVisible(true);
    }

    /**
     * défini l'aperçu dans l'onglet Pondération
     * @param mode 
     */
    private void setApercu(final int mode) {
        // Clears the old preview content before choosing the new one.
        uneCase.removeAll();
        // Mode -2 shows no preview at all; -1 shows the slider stretched to fill the box.
        if(mode==-2) { uneCase.setVisible(false); }
        else if(mode==-1) { 
            uneCase.removeAll();
            GroupLayout uneCaseLayout = new GroupLayout(uneCase);
            uneCaseLayout.setHorizontalGroup(
            uneCaseLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
            unSliderApercu, 0,GroupLayout.DEFAULT_SIZE,
            Short.MAX_VALUE));
            uneCaseLayout.setVerticalGroup(
            uneCaseLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
            unSliderApercu, 0,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
            uneCase.setLayout(uneCaseLayout);
            uneCase.setVisible(true);
        }
        else {
            // Bar mode n previews n+2 bars, for example mode 0 gives 2 and mode 7 gives 9. A new
            // CaseEvidence is built each time.
            uneCase.removeAll();
            uneCaseEvidenceApercu=new CaseEvidence(mode+2,laStructure,
            -2,null,-1,-1,true);
            int largeur=0;
            // Width comes from EvidenceGraphique for this mode, or 0 when none is set; the height
            // is fixed at 35 px.
            if(uneEvidenceGraphique!=null) { largeur=uneEvidenceGraphique.getLargeurMode(mode); }
            GroupLayout uneCaseLayout = new GroupLayout(uneCase);
            uneCaseLayout.setHorizontalGroup(
            uneCaseLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
            uneCaseEvidenceApercu,largeur,largeur,largeur));
            uneCaseLayout.setVerticalGroup(
            uneCaseLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
            uneCaseEvidenceApercu,35,35, 35));
            uneCase.setLayout(uneCaseLayout);
            uneCase.setVisible(true);
        }
    }

    /**
     *modifie le description de la structure suite à une réinitialisation ou à une customisation
     * @param texte le texte
     * @param dif la difficultée concernée
     */
    public void changementText(String texte,int dif) {
        // Replaces entry dif in the current language's vector, for example with currentLangue 2
        // and dif 1 the English text for level 1. dif must lie within the vector, or
        // removeElementAt throws. Other language codes change nothing.
        if(currentLangue==1) {
            custumTextBuffFr.removeElementAt(dif); custumTextBuffFr.add(dif,texte);
        }
        else if(currentLangue==2) {
            custumTextBuffEn.removeElementAt(dif); custumTextBuffEn.add(dif,texte);
        }
        else if(currentLangue==3) {
            custumTextBuffDs.removeElementAt(dif); custumTextBuffDs.add(dif,texte);
        }
        else if(currentLangue==4) {
            custumTextBuffIt.removeElementAt(dif); custumTextBuffIt.add(dif,texte);
        }
    }

    /**
     *construit les paramètres d'un mode de difficultée
     * @param mode
     */
    private void setModeDiff(int mode) {
        // Every call starts from an empty panel and a new layout, so the old boxes are dropped
        // rather than reused.
        unPanelParam.removeAll();
        unPanelParamLayout = new GroupLayout(unPanelParam);
        listePanelDif=new Vector<CaseDifficultee>(0, 1);
        // Clears all four vectors, which discards any unapplied custom text in every language.
        custumTextBuffFr.removeAllElements(); custumTextBuffEn.removeAllElements();
        custumTextBuffDs.removeAllElements(); custumTextBuffIt.removeAllElements();
        
        String text = null;
        // Levels run from 0 to mode+2, so mode+3 in all; mode 2 gives 5 levels. Each language's
        // text is fetched with the last argument false. Only the loop for currentLangue also
        // builds the boxes, each with its level's icon from getIconVide.
        for(int I=0;I<=mode+2;I++) {
            // Français
            text=laStructure.getTextDiff(I,mode,1,false);
            if(1==currentLangue) {
                listePanelDif.addElement(new CaseDifficultee(text,this,
                laStructure.getIconVide(I,mode),I));
            }
            custumTextBuffFr.addElement(text);
        }
        // Same pass for English; the other language loops only fill their vector unless their code
        // equals currentLangue.
        for(int I=0;I<=mode+2;I++) {
            // Anglais
            text=laStructure.getTextDiff(I,mode,2,false);
            if(2==currentLangue) {
                listePanelDif.addElement(new CaseDifficultee(text,this,
                laStructure.getIconVide(I,mode),I));
            }
            custumTextBuffEn.addElement(text);
        }
        // Same pass for German.
        for(int I=0;I<=mode+2;I++) {
            // Allemand
            text=laStructure.getTextDiff(I,mode,3,false);
            if(3==currentLangue) {
                listePanelDif.addElement(new CaseDifficultee(text,this,
                laStructure.getIconVide(I,mode),I));
            }
            custumTextBuffDs.addElement(text);
        }
        // Same pass for Italian.
        for(int I=0;I<=mode+2;I++) {
            // Italien
            text=laStructure.getTextDiff(I,mode,4,false);
            if(4==currentLangue) {
                listePanelDif.addElement(new CaseDifficultee(text,this,
                laStructure.getIconVide(I,mode),I));
            }
            custumTextBuffIt.addElement(text);
        }
        
        // Layout groups are rebuilt from scratch to match the new set of boxes.
        ParallelGroupHorizontal=unPanelParamLayout.createParallelGroup(
        GroupLayout.Alignment.LEADING);
        ParallelGroupVertical=unPanelParamLayout.createParallelGroup(
        GroupLayout.Alignment.LEADING);
        SequentialGroupHorizontal=unPanelParamLayout.createSequentialGroup();
        SequentialGroupVertical=unPanelParamLayout.createSequentialGroup();
        ParallelGroupHorizontal2=unPanelParamLayout.createParallelGroup(
        GroupLayout.Alignment.LEADING);
        
        // Gaps that can grow to any size, added before and after the boxes, centre the stack
        // vertically.
        SequentialGroupVertical.addGap(0,0,Short.MAX_VALUE);
        for(int I=0;I<=listePanelDif.size()-1;I++) {
          CaseDifficultee temp=(CaseDifficultee) listePanelDif.elementAt(I);
          // Boxes stretch to the full width; vertically each keeps its preferred height.
          ParallelGroupHorizontal2.addComponent(temp,GroupLayout.DEFAULT_SIZE,
          GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE);
          SequentialGroupVertical.addComponent(temp,GroupLayout.PREFERRED_SIZE,
          GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE);
          // A gap of up to 4 px between consecutive boxes, none after the last.
          if(I!=listePanelDif.size()-1) { SequentialGroupVertical.addGap(0,4,4); }
        }
        SequentialGroupVertical.addGap(0,0,Short.MAX_VALUE);
        SequentialGroupHorizontal.addGroup(ParallelGroupHorizontal2);
        ParallelGroupHorizontal.addGroup(SequentialGroupHorizontal);
        unPanelParamLayout.setHorizontalGroup(ParallelGroupHorizontal);
        ParallelGroupVertical.addGroup(SequentialGroupVertical);
        unPanelParamLayout.setVerticalGroup(ParallelGroupVertical);
        unPanelParam.setLayout(unPanelParamLayout);
    }

    /**
     *déplace le tabbed panel sur l'onglet des modes de difficultée
     */
    public void setModeDifficil() { unTabbedPane.setSelectedIndex(2); }

    /**
     *déplace le tabbed panel sur l'onglet des modes de pondération
     */
    public void setModeEvidence() { unTabbedPane.setSelectedIndex(1); }

    /**
     *déplace le tabbed panel sur l'onglet des confirmation
     */
    public void setConfirmation() { unTabbedPane.setSelectedIndex(0); }

    /**
     *active le bouton "appliquer"
     */
    public void setEnableAppliquer() { unButtonAppliquer.setEnabled(true); }
    
    /**
     *listener relié au spinner des modes de pondérations
     */
    private class unChangeListenerSpinnerEvi implements ChangeListener {
        /**
         * Back-reference used to call setApercu on the enclosing Option.
         */
        private Option moi;
        public unChangeListenerSpinnerEvi(Option option) { moi=option; }
        /**
         * Spinner value minus 2 gives the bar mode, for example 6 bars gives mode 4. This also
         * runs when code calls setValue, as setVisible does.
         */
        public void stateChanged(ChangeEvent e) {
            unButtonAppliquer.setEnabled(true);
            changedModeEvi=((Integer) unSpinnerBarre.getValue()).intValue()-2;
            moi.setApercu(changedModeEvi);
        }
    }
    
    /**
     *listener relié au spinner des modes de difficulté
     */
    private class unChangeListenerSpinnerDif implements ChangeListener {
        private Option moi;
        public unChangeListenerSpinnerDif(Option option) { moi=option; }
        /**
         * Spinner value minus 3 gives the difficulty mode, for example 7 gives 4. Rebuilding the
         * boxes clears all four text vectors, so unapplied custom texts are lost on every count
         * change.
         */
        public void stateChanged(ChangeEvent e) {
            unButtonAppliquer.setEnabled(true);
            changedModeDif=((Integer) unSpinnerDif.getValue()).intValue()-3;
            moi.setModeDiff(changedModeDif);
        }
    }
    
    /**
     *sélecteur du mode de pondération
     */
    private class UnItemListenerBoutonMode implements ItemListener {
        private Option moi;
        public UnItemListenerBoutonMode(Option option) { moi=option; }
        /**
         * Reads which radio is selected instead of the event, so the deselect and select events of
         * one switch both compute the same mode.
         */
        public void itemStateChanged(ItemEvent e) {
            if(unBoutonSlider.isSelected()) {
                unSpinnerBarre.setEnabled(false);
                changedModeEvi=-1; moi.setApercu(changedModeEvi);
            }
            else if(unBoutonBarre.isSelected()) {
                unSpinnerBarre.setEnabled(true);
                // Bar mode is read from the spinner, which keeps its last value while disabled.
                changedModeEvi=((Integer) unSpinnerBarre.getValue()).intValue()-2;
                moi.setApercu(changedModeEvi);
            }
            else if(unBoutonAucun.isSelected()) {
                unSpinnerBarre.setEnabled(false);
                changedModeEvi=-2; moi.setApercu(changedModeEvi);
            }
            // Enabled for every radio event, including deselections.
            unButtonAppliquer.setEnabled(true);
        }
    }
    
    /**
     *manages l'activation des confirmation dans la JList
     */
    private class UneMouseListenerCheckBox implements MouseListener {
        public UneMouseListenerCheckBox() {  }
        public void mouseClicked(MouseEvent e) {  }
        /**
         * Selects the row under the pointer; JList.locationToIndex returns the nearest row, so a
         * press below the last row selects the last row.
         */
        public void mousePressed(MouseEvent e) {
            int index=uneListe.locationToIndex(e.getPoint());
            if (index!=-1) { uneListe.setSelectedIndex(index); }
        }
        /**
         * Each release flips the tick of the selected row in the buffer. Apply is enabled even
         * when no row is selected.
         */
        public void mouseReleased(MouseEvent e) {
            unButtonAppliquer.setEnabled(true);
            int index = uneListe.getSelectedIndex();
            if(index!=-1) {
                bufferedGestionDialogue.setSuppressionCode(index,
                !bufferedGestionDialogue.isSuppressionCode(index));
                uneListe.updateUI();
            }
        }
        public void mouseEntered(MouseEvent e) {  }
        /**
         * Leaving the list clears the hover colour.
         */
        public void mouseExited(MouseEvent e) { unCellRender.deFocus(); uneListe.updateUI();  }
    }
    
    /**
     *manages le survol des confirmations dans la JList
     */
    private class UneMouseMotionListenerListe implements MouseMotionListener {
        public UneMouseMotionListenerListe() {  }
        public void mouseDragged(MouseEvent e) {  }
        /**
         * Tracks the hovered row for the renderer and repaints on every movement.
         */
        public void mouseMoved(MouseEvent e) {
            int index=uneListe.locationToIndex(e.getPoint());
            if(index!=-1) {
                unCellRender.focusIndex(index);
                uneListe.updateUI();
            }
            else {
                unCellRender.deFocus();
                uneListe.updateUI();
            }
        }
    }
    
    /**
     *manages les activation des confirmation dans la JList via le clavier
     */
    private class UnKeyListenerListe implements KeyListener {
        public UnKeyListenerListe() {  }
        public void keyTyped(KeyEvent e) {  }
        /**
         * Enter flips the tick of the selected row in the buffer; the repaint happens in
         * keyReleased.
         */
        public void keyPressed(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_ENTER) {
                int index = uneListe.getSelectedIndex();
                if(index!=-1) {
                    bufferedGestionDialogue.setSuppressionCode(index,
                    !bufferedGestionDialogue.isSuppressionCode(index));
                    unButtonAppliquer.setEnabled(true);
                }
            }
        }
        /**
         * Repaints after any key, so arrow-key selection changes and Enter toggles become visible.
         */
        public void keyReleased(KeyEvent e) {
            int index = uneListe.getSelectedIndex();
            if(index!=-1) { uneListe.updateUI(); }
        }
    }
    
    /**
     *lors d'un click sur ok ou appliquer
     */
    private void changementDiff() {
        // Records whether updateModeDifficultee has already been called for this confirm.
        boolean fait = false;
        
        // A changed mode is written to the Structure and to the descriptor panel before the texts
        // below are stored.
        if(laStructure.getModeDifficil()!=changedModeDif)
        { laStructure.setModeDifficil(changedModeDif,true);
        unDescripteurPanel.updateModeDifficultee(changedModeDif);
        unDescripteurPanel.updateDifficultee(); fait = true; }
        String text=null;
        
        // Only the current language's vector is rebuilt from the boxes; the other three keep
        // whatever setModeDiff, Default or changementText put there.
        if(currentLangue==1) {
            custumTextBuffFr.removeAllElements();
        }
        else if(currentLangue==2) {
            custumTextBuffEn.removeAllElements();
        }
        else if(currentLangue==3) {
            custumTextBuffDs.removeAllElements();
        }
        else if(currentLangue==4) {
            custumTextBuffIt.removeAllElements();
        }
        for(int I=0;I<=listePanelDif.size()-1;I++) {
            text=listePanelDif.elementAt(I).getText();
            if(currentLangue==1) {
                custumTextBuffFr.addElement(text);
            }
            else if(currentLangue==2) {
                custumTextBuffEn.addElement(text);
            }
            else if(currentLangue==3) {
                custumTextBuffDs.addElement(text);
            }
            else if(currentLangue==4) {
                custumTextBuffIt.addElement(text);
            }
        }
        // Vector.clone is a shallow copy, so the dialog can keep editing its vectors without
        // changing the ones passed to the Structure.
        laStructure.setCustomTextTempDiff((Vector<String>) custumTextBuffFr.clone(),
        (Vector<String>) custumTextBuffEn.clone(),
        (Vector<String>) custumTextBuffDs.clone(),
        (Vector<String>) custumTextBuffIt.clone());
        // With the mode unchanged, the descriptor panel is still updated, after the new texts have
        // been stored.
        if(!fait) { unDescripteurPanel.updateModeDifficultee(changedModeDif); }
    }
    
    /**
     *listener relié aux boutons du bas de la page
     */
    private class UneActionListenerBouton implements ActionListener {
        private Option moi=null;
        public UneActionListenerBouton(Option option) { moi=option; }
        /**
         * Dispatches on the "Bouton" client property. OK and Apply apply the confirmations, then
         * the weighting mode if it changed, then the difficulty; OK also hides the dialog. Cancel
         * only hides it.
         */
        public void actionPerformed(ActionEvent e) {
            Integer temp=(Integer) ((JButton) e.getSource()).getClientProperty("Bouton");
            if (temp.intValue()==1) {
                laGestionDialogue.update(bufferedGestionDialogue);
                // changeMode is called only when the mode differs, so uneEvidenceGraphique must be
                // set before a weighting change is confirmed.
                if(laStructure.getModeEvidence()!=changedModeEvi)
                { uneEvidenceGraphique.changeMode(changedModeEvi,true); }
                moi.changementDiff();
                unDialogue.setVisible(false);
            }
            else if (temp.intValue()==2) { unDialogue.setVisible(false);  }
            else if (temp.intValue()==3) {
                // Same steps as OK, but the dialog stays open and Apply turns off until the next
                // change.
                laGestionDialogue.update(bufferedGestionDialogue);
                if(laStructure.getModeEvidence()!=changedModeEvi)
                { uneEvidenceGraphique.changeMode(changedModeEvi,true); }
                moi.changementDiff();
                unButtonAppliquer.setEnabled(false);
            }
        }
    }
    
    /**
     *listener relié au bouton tous de la liste des confirmation
     */
    private class UneActionListenerButCocher implements ActionListener {
        public UneActionListenerButCocher() {  }
        public void actionPerformed(ActionEvent e) {
            // Ticks every code in the buffer, clears the selection and repaints so every row shows
            // the new state.
            bufferedGestionDialogue.setSuppressionAll(true);
            unButtonAppliquer.setEnabled(true);
            uneListe.clearSelection();
            uneListe.updateUI();
        }
    }
    
    /**
     *listener relié au bouton aucun de la liste des confirmation
     */
    private class UneActionListenerButDecocher implements ActionListener {
        public UneActionListenerButDecocher() {  }
        public void actionPerformed(ActionEvent e) {
            // Unticks every code in the buffer, with the same follow-up as the tick-all button.
            bufferedGestionDialogue.setSuppressionAll(false);
            unButtonAppliquer.setEnabled(true);
            uneListe.clearSelection();
            uneListe.updateUI();
        }
    }
    
    /**
     *listener relié au bouton défaut de l'onglet des difficultée
     */
    private class UneActionListenerButDef implements ActionListener {
        public UneActionListenerButDef() {  }
        public void actionPerformed(ActionEvent e) {
            // Refills all four vectors with texts fetched with the last argument true for the
            // staged mode, one per current box. Only the current language's boxes show the new
            // text at once.
            custumTextBuffFr.removeAllElements();
            custumTextBuffEn.removeAllElements();
            custumTextBuffDs.removeAllElements();
            custumTextBuffIt.removeAllElements();
            String text=null;
            for(int I=0;I<=listePanelDif.size()-1;I++) {
                text=laStructure.getTextDiff(I,changedModeDif,1,true);
                if(1==currentLangue)
                { ((CaseDifficultee) listePanelDif.elementAt(I)).setText(text); }
                custumTextBuffFr.addElement(text);
            }
            for(int I=0;I<=listePanelDif.size()-1;I++) {
                text=laStructure.getTextDiff(I,changedModeDif,2,true);
                if(2==currentLangue)
                { ((CaseDifficultee) listePanelDif.elementAt(I)).setText(text); }
                custumTextBuffEn.addElement(text);
            }
            for(int I=0;I<=listePanelDif.size()-1;I++) {
                text=laStructure.getTextDiff(I,changedModeDif,3,true);
                if(3==currentLangue)
                { ((CaseDifficultee) listePanelDif.elementAt(I)).setText(text); }
                custumTextBuffDs.addElement(text);
            }
            for(int I=0;I<=listePanelDif.size()-1;I++) {
                text=laStructure.getTextDiff(I,changedModeDif,4,true);
                if(4==currentLangue)
                { ((CaseDifficultee) listePanelDif.elementAt(I)).setText(text); }
                custumTextBuffIt.addElement(text);
            }
            unButtonAppliquer.setEnabled(true);
        }
    }
    
    /**
     *listener au clic hors de la liste : efface la sélection des confirmations
     */
    private class UneMouseListenerClearSelection implements MouseListener {
        public UneMouseListenerClearSelection() {  }
        public void mouseClicked(MouseEvent e) {  }
        public void mousePressed(MouseEvent e) { uneListe.clearSelection(); uneListe.updateUI(); }
        public void mouseReleased(MouseEvent e) {  }
        public void mouseEntered(MouseEvent e) {  }
        public void mouseExited(MouseEvent e) {  }
    }

    /**
     *attend un changement de langue sur le menu d'options
     */
    private class UnItemListenerLangue implements ItemListener {
        private boolean active=true;
        public UnItemListenerLangue() {  }
        public void itemStateChanged(ItemEvent e) {
            // A combo change fires a deselect event for the old item and a select event for the
            // new one. Only the event whose item equals the current selection passes, for example
            // French to English updates once, with currentLangue 2.
            if(active && comboLangue.getSelectedItem().equals(e.getItem()))
            {
                currentLangue=comboLangue.getSelectedIndex()+1;
                // Boxes are reloaded from the stored vectors. Text typed in a box reaches its
                // vector only through changementText or changementDiff.
                for(int I=0;I<=listePanelDif.size()-1;I++) {
                    if(currentLangue==1) {
                        ((CaseDifficultee) listePanelDif.elementAt(I)).setText(
                        (String) custumTextBuffFr.elementAt(I));
                    }
                    else if(currentLangue==2) {
                        ((CaseDifficultee) listePanelDif.elementAt(I)).setText(
                        (String) custumTextBuffEn.elementAt(I));
                    }
                    else if(currentLangue==3) {
                        ((CaseDifficultee) listePanelDif.elementAt(I)).setText(
                        (String) custumTextBuffDs.elementAt(I));
                    }
                    else if(currentLangue==4) {
                        ((CaseDifficultee) listePanelDif.elementAt(I)).setText(
                        (String) custumTextBuffIt.elementAt(I));
                    }
                }
            }
        }
    }
    
    /**
     * Evite un arrêt à brûle-pourpoint : la fermeture masque le dialogue
     */
    private class MonWindowListener implements WindowListener {
        public MonWindowListener() {  }
        public void windowOpened(WindowEvent e) {  }
        /**
         * Closing hides the dialog without applying anything, like Cancel; staged edits are
         * discarded at the next setVisible.
         */
        public void windowClosing(WindowEvent e) {  unDialogue.setVisible(false); }
        public void windowClosed(WindowEvent e) {  }
        public void windowIconified(WindowEvent e) {  }
        public void windowDeiconified(WindowEvent e) {  }
        public void windowActivated(WindowEvent e) {  }
        public void windowDeactivated(WindowEvent e) {  }
    }
}
