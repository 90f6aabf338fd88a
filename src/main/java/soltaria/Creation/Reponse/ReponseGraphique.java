/*
 * Swing panel that shows and edits the responses (modalities) of the character selected in
 * Structure for the selected taxon. It holds a title bar, a scrolling row list or numerical case,
 * collapsible dependency and weighting sections, and a toolbar with add, remove, type, mode and
 * order controls. The row components live in per-character vectors owned by DescripteurPanel, and
 * afficherReponses, recreation and their siblings rebuild GroupLayouts from those vectors on each
 * display. Edits go to Structure first, then to the vectors, and a redisplay follows; combo
 * listeners are switched off around programmatic changes so they react only to the user.
 * Selection, text-edit and drag state sit in id fields where -1 means none, and the put methods
 * must run before user input because the listeners use the views they supply.
 */
package soltaria.Creation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Descripteur.DescripteurGraphique;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Dialogue;
import soltaria.Creation.Evidence.CaseEvidence;
import soltaria.Creation.Evidence.CaseSlider;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.FenetreCreation;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Image.ImagesGestion;
import soltaria.Creation.Option;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.Creation.cryptage.CryptageImage;
import soltaria.General;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.DefaultComboBoxModel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import java.awt.Cursor;
import java.awt.event.MouseMotionListener;
import java.awt.dnd.DragSource;

/**
 * Owns the selection, edit and drag state (ids where -1 means none) that its inner listeners read
 * and change. The constructor registers the panel as its own mouse listener, so a press on its
 * bare background acts like a press on empty list space.
 */
public class ReponseGraphique extends JPanel implements MouseListener
{
    /**
     * Shared by the toolbar, the title bar and the two section toggle buttons. A press there
     * commits any pending label edit in this panel, the taxon list and the descriptor panel, then
     * drops the selected response, so the remove button and the order spinner turn off.
     */
    private class UneMouseListenerResetTextField implements MouseListener
    {
        private ReponseGraphique moi = null;
        
        public UneMouseListenerResetTextField (ReponseGraphique m)
        {moi = m;}

        public void mouseClicked(MouseEvent e) {}
        
        public void mousePressed(MouseEvent e)
        {
            // Each of the three views writes its own pending text field back to the model, and the
            // deselection comes last, once the edits are stored.
            moi.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();
            moi.setDeselectionne();
        }
        
        public void mouseReleased(MouseEvent e) {}
        
        public void mouseEntered(MouseEvent e) {}
        
        public void mouseExited(MouseEvent e) {}
    }
    
    /**
     * Listener on the type combo. Code that sets the combo itself (afficherReponses, setLangue,
     * afficherRien, setType with a given code) switches the active flag off, so only user choices
     * reach setType.
     */
    private class UnItemListenerType implements ItemListener
    {
        private ReponseGraphique moi = null;
        private boolean active = true;
        
        public UnItemListenerType (ReponseGraphique m)
        {
            moi = m;
        }
        
        public void itemStateChanged(ItemEvent e)
        {
            // A selection change raises one event for the item left and one for the item chosen.
            // Comparing with the selected item keeps only the second, so setType(-1) runs once per
            // change.
            if ((active)&&(comboType.getSelectedItem().equals(e.getItem())))
            {moi.setType(-1);}
        };
    }
    
    /**
     * Used on both combos and on their first child component. It commits pending text edits but,
     * unlike the reset listener, keeps the selected response, which setType and the mode listener
     * save and restore around their redraws.
     */
    private class MouseListenerCombo implements MouseListener
    {
        private ReponseGraphique moi = null;
        
        public MouseListenerCombo (ReponseGraphique m)
        {moi = m;}
        
        public void mouseClicked(MouseEvent e) {}
        
        public void mousePressed(MouseEvent e)
        {
            moi.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();
        }
        
        public void mouseReleased(MouseEvent e) {}
        
        public void mouseEntered(MouseEvent e) {}
        
        public void mouseExited(MouseEvent e) {}
    }

    /**
     * Attached to the toolbar, the title, the sum bar and the section buttons. Entering any of
     * them ends a drop in progress and clears the hover focus of the response and dependency rows
     * of the selected character.
     */
    private class MouseListenerResetFocus implements MouseListener
    {
        private ReponseGraphique moi = null;
        
        public MouseListenerResetFocus (ReponseGraphique m)
        {moi = m;}

        public void mouseClicked(MouseEvent e) {}
        
        public void mousePressed(MouseEvent e) {}
        
        public void mouseReleased(MouseEvent e) {}
        
        public void mouseEntered(MouseEvent e) 
        {
            // setDropOff clears the drop-target separator while a drag is running, so moving from
            // the list onto these panels removes a lit slot.
            moi.setDropOff();
            moi.resetAllFocus();
        }
        
        public void mouseExited(MouseEvent e) {}
    }

    private static final long serialVersionUID = 42L;
    
    private static final int type_Full = 1;
    private static final int type_Up = 2;
    private static final int type_Down = 3;
    
    private String textDefault = null;
    private final ImageIcon moinsSmall = new ImageIcon(getClass().getResource("/Icon/moinsSmall.gif"));
    private final ImageIcon plusSmall = new ImageIcon(getClass().getResource("/Icon/plusSmall.gif"));
    private String textNonSelectionDes = null;
    private String textNonSelectionTax = null;
    private String textNonSelectionDesTax = null;
    private String textDoubleTaxDes = null;
    private String textCle = null;
    private String textPasDependance = null;
    private String textDependance = null;
    private String textDependancePasAttribut = null;
    private String textDependancePasType = null;
    private String textDependancePasDes = null;
    private String textEvidence = null;
    private String textEvidenceVal0 = null;
    private String textEvidenceVal100 = null;
    private String textEvidenceVal = null;
    private String textEvidenceBloque = null;
    private String textRed = null;
    private String textDev = null;
    private String textMultOkPas100 = null;
    private String textMultOk100 = null;
    private String textMultAnnuler = null;
    private String textSomme = null;
    /**
     * Maximum height of the dependency list when its section is open. affichageOuvertTotal
     * subtracts a correction from it when the weighting section is open as well.
     */
    private int hauteurDependanceSeul = General.getHauteurDependanceSeul();
    private final ImageIcon serure = new ImageIcon(getClass().getResource("/Icon/serure.gif"));
    private final ImageIcon cross = new ImageIcon(getClass().getResource("/Icon/cross.gif"));
    private final ImageIcon imMod = new ImageIcon(getClass().getResource("/Icon/imMod.gif"));
    
    private FenetreCreation laFenetreCreation = null;
    private GestionDialogue laGestionDialogue = null;
    private Structure laStructure = null;
    
    private TaxonGraphique leTaxonGraphique = null;
    private DescripteurGraphique leDescripteurGraphique = null;
    private DescripteurPanel leDescripteurPanel = null;
    
    private EvidenceGraphique uneEvidenceGraphique = null;
    
    private Option uneOption = null;

    private GroupLayout layoutTitre = null;
    private DoubleGradientPanel panelTitre = null;
    private JLabel labelTitre = null;
    /**
     * Which title text is shown, as one of the State_Titre constants. setLangue reads it to pick
     * the translated text; -1 lasts only until initTitre calls setTitreNonDesTax.
     */
    private int stateTitre = -1;
    private static final int State_TitreNonDes = 1;
    private static final int State_TitreNonTax = 2;
    private static final int State_TitreNonDesTax = 3;
    private static final int State_TitreDoubleTaxDes = 4;
    private static final int State_TitreT = 5;
    private static final int State_Cle = 6;
    /**
     * Title text shown in State_TitreT. It comes from the data (a taxon or character name), so
     * setLangue puts it back unchanged.
     */
    private String state_Titre = null;
    private GroupLayout layoutSansTitre = null;
    private JPanel panelSansTitre = null;
    private GroupLayout layoutTotal = null;
    /**
     * Groups of layoutFenetre, kept as fields because addSeparateur appends to them while
     * recreation builds the list.
     */
    private GroupLayout.ParallelGroup ParallelGroupHorizontal = null;
    private GroupLayout.ParallelGroup ParallelGroupVertical = null;
    private GroupLayout.SequentialGroup SequentialGroupVertical = null;
    private GroupLayout.SequentialGroup SequentialGroupHorizontal = null;
    private GroupLayout.ParallelGroup ParallelGroupHorizontal2 = null;
    private JPanel panelFenetre = null;
    private GroupLayout layoutFenetre = null;
    private JScrollPane scrollFenetre = null;
    private JScrollBar jsV = null;
    private JScrollBar jsH = null;
    private JPanel panelSimpleDouble = null;
    private GroupLayout layoutSimpleDouble = null;
    private JPopupMenu popupPanelFenetre = null;
    private JMenuItem itemAjouter = null;
    private JMenuItem itemAnnuler = null;
    private String menuAjouter = null;
    private String menuAnnuler = null;
    private JPanel panelBoutonMultiple = null;
    private GroupLayout layoutBoutonMultiple = null;
    private JButton boutonMultipleOk = null;
    private JButton boutonMultipleAnnuler = null;
    private JLabel labelSomme = null;
    private String boutonMultOk = null;
    private String boutonMultAnnuler = null;
    /**
     * Width in pixels of the Apply and Cancel buttons of the sum bar. initLangue sets it, so it
     * stays 0 for a language code other than 1 to 4.
     */
    private int LargeurBoutonsMult = 0;
    private JPanel panelMultiple = null;
    private GroupLayout layoutMultiple = null;
    /**
     * True while panelMultiple, the sum bar, is laid out under the list. openMultiple,
     * closeMultiple, checkCloseMultiple and supprimer test it.
     */
    private boolean afficheMult = false;
    private GroupLayout panelFonctionLayout = null;
    private JPanel panelFonction = null;
    private JButton ajouter = null;
    private JButton supprimer = null;
    private static final int TypeAucun = 0;
    private static final int TypeUnique = 1;
    private static final int TypeMultiple = 2;
    private static final int TypeNumerique = 3;
    private static final int ModeAucun = 0;
    private static final int ModeBinaire = 1;
    private static final int ModeNotation = 2;
    private String textTypeAucun = null;
    private String textTypeMultiple = null;
    private String textTypeUnique = null;
    private String textTypeNumerique = null;
    private String textModeAucun = null;
    private String textModeNotation = null;
    private String textModeBinaire = null;
    private JComboBox comboType = null;
    private JComboBox comboMode = null;
    private String toolTipTypes = null;
    private String toolTipModes = null;
    private String toolTipAddRep = null;
    private String toolTipSupRep = null;
    private String toolTipUpRep = null;
    private String toolTipDownRep = null;
    private String boutonAjouterSmall = null;
    private String boutonSupprimerSmall = null;
    private Dialogue unDialogueChangementType = null;
    private Dialogue unDialogueChangementMode = null;
    private Dialogue unDialogueSupprimer = null;
    private String textSupMod = null;
    private String textChangeType = null;
    private String textChangeTypeSup = null;
    private String textChangeTypeNum = null;
    private String textChangeTypeRaz = null;
    private String titreChangeType = null;
    private String textChangeMode = null;
    private String titreChangeMode = null;
    private String textSupRep = null;
    private String titreSupRep = null;
    private String textRazVal = null;
    /**
     * Only the two arrow buttons of this spinner are used, to move the selected response; this
     * class does not read its value.
     */
    private JSpinner hautBas = null;
    private MouseListenerHautBas unMouseListenerHaut = null;
    private MouseListenerHautBas unMouseListenerBas = null;
    private MouseListenerCombo unMouseListenerCombo = null;

    private UnItemListenerType leItemListenerType = null;
    private UnItemListenerMode leItemListenerMode = null;

    /**
     * Drop-slot markers, built only while a drag runs (recreation with sepB true) and null
     * otherwise. For n rows there are n+1: index k sits just above row k and index n under the
     * last row, so a slot number from dragVisible is also an index here.
     */
    private Vector<JSeparator> separateurs = null;
    /**
     * Row whose label is being edited, and its character. setActiveTextFieldId fills them only
     * when they are empty; resetActiveTextFieldId commits the edit and clears them.
     */
    private int activeTextFieldId = -1;
    private int activeTextFieldIdDes = -1;
    /**
     * Selected response row and its character, -1 when none. setSelectionne and setDeselectionne
     * turn the remove button and the order spinner on and off along with them.
     */
    private int currentSelectedId = -1;
    private int currentSelectedIdDes = -1;
    /**
     * Row on which a drag may start. setDragOn sets it on press and setDragOff resets it to -1;
     * the drag itself starts only at the first mouseDragged.
     */
    private int currentDragRep = -1;
    private int currentDragDes = -1;
    private MouseMotionListenerFenetre unMouseMotionListenerFenetre = null;
    private UneMouseListenerResetTextField mlrtf = null;
    private MouseListenerResetFocus mlrf = null;
    /**
     * True from the first mouseDragged of a drag until setDragOff. setFocusIn ignores hover focus
     * while it is set.
     */
    private boolean dragOn = false;
    /**
     * True while the pointer is over the list panel. A drag shows a target slot, or ends with a
     * move, only then.
     */
    private boolean dropOn = false;
    /**
     * Last y reported by mouseDragged, in the coordinates of the component that fires it.
     * setDragOff passes it to dragVisible, which reads it as rows of 26 pixels.
     */
    private int dragY = 0;
    /**
     * Guards the start-of-drag work in mouseDragged (cursor, closing the sum bar, rebuilding with
     * separators) so that it runs once per drag. setDragOff resets it.
     */
    private boolean clearFait = false;
    /**
     * Index in separateurs of the lit slot, or null when none is lit.
     */
    private Integer lastDraw = null;
    private JButton boutonDependance = null;
    private String toolTipButDep = null;
    private DoubleGradientPanel panelTitreDep = null;
    private JLabel labelTitreDep = null;
    // Starts at State_TitreDepNonDes, the title the label is built with, so setLangue relabels it.
    private int stateTitreDep = State_TitreDepNonDes;
    private static final int State_TitreDepNonValide = 1;
    private static final int State_TitreDepNonDes = 2;
    private static final int State_TitreDepValide = 3;
    private String state_TitreDep = null;
    private static final int State_TitreDepPasAttribut = 4;
    private static final int State_TitreDepPasType = 5;
    private JScrollPane scrollDependance = null;
    private JScrollBar jsVD = null;
    private JScrollBar jsHD = null;
    private JPanel panelDependance = null;
    private GroupLayout layoutDep = null;
    private GroupLayout.ParallelGroup ParallelGroupHorizontalDep = null;
    private GroupLayout.ParallelGroup ParallelGroupVerticalDep = null;
    private GroupLayout.SequentialGroup SequentialGroupVerticalDep = null;
    private GroupLayout.SequentialGroup SequentialGroupHorizontalDep = null;
    private GroupLayout.ParallelGroup ParallelGroupHorizontal2Dep = null;
    private boolean afficheDep = false;
    /**
     * The user's last expand or collapse choice for the dependency section. Only the toggle
     * button, a double-click on the title and the popup change it. setDependanceValide reopens or
     * closes to match it, while forced closes change only afficheDep.
     */
    private boolean prefDep = afficheDep;
    private JPopupMenu popupDependance = null;
    private JMenuItem itemRedDevDep = null;
    private JMenuItem itemAnnulerDep = null;
    private JButton boutonEvidence = null;
    private String toolTipButEvi = null;
    private DoubleGradientPanel panelTitreEvi = null;
    private JLabel labelTitreEvi = null;
    private JPanel panelEvidence = null;
    private GroupLayout layoutEvi = null;
    private CaseEvidence uneCaseEvidence = null;
    private CaseSlider uneCaseSlider = null;
    private boolean afficheEvi = false;
    /**
     * Same role as prefDep for the weighting section; setEvidenceValide applies it.
     */
    private boolean prefEvi = afficheEvi;
    private JPopupMenu popupEvidence = null;
    private JMenuItem itemModeEvi = null;
    private JMenuItem itemRedDevEvi = null;
    private JMenuItem itemAnnulerEvi = null;
    private String menuMode = null;
    private ImagesGestion uneReponsesImagesGestion = null;
    private CryptageImage unCryptageImage = null;
    private String titreImage = null;
    /**
     * Public confirmation and error dialogs, built in initDialogue and re-labelled in setLangue.
     * This class does not show them itself.
     */
    public Dialogue unDialogueModifierStartStop = null;
    public Dialogue unDialogueMinErreur = null;
    public Dialogue unDialogueMaxErreur = null;
    public Dialogue unDialogueSizeErreur = null;
    public Dialogue unDialogueNumExistantErreur = null;
    public Dialogue unDialogueNumDepExistantErreur = null;
    public Dialogue unDialogueSupprimerNum = null;
    public Dialogue unDialogueSupprimerNumDep = null;
    public Dialogue unDialogueToutSupprimer = null;
    public Dialogue unDialogueToutSupprimerDep = null;
    public Dialogue unDialoguePlageErreur = null;
    public Dialogue unDialogueMinPlageErreur = null;
    public Dialogue unDialogueMaxPlageErreur = null;
    public Dialogue unDialogueAddPlage = null;
    private String textModiSrtSop = null;
    private String titreModiSrtSop = null;
    private String textMinErreur = null;
    private String textMaxErreur = null;
    private String textMinPlageErreur = null;
    private String textMaxPlageErreur = null;
    private String textSizeErreur = null;
    private String titreNumParamErreur = null;
    private String textSupprimerNum = null;
    private String textSupprimerNumDep = null;
    private String titreSupprimerNum = null;
    private String textToutSupprimer = null;
    private String textToutSupprimerDep = null;
    private String titreToutSupprimer = null;
    private String textNumExistantErreur = null;
    private String textNumDepExistantErreur = null;
    private String titreNumErreur = null;
    private String textPlageErreur = null;
    private String titreAddPlage = null;
    private String textAddPlage = null;

    public void mouseClicked(MouseEvent e) {}
    
    public void mouseEntered(MouseEvent e) {}
    
    public void mouseExited(MouseEvent e) {}
    
    // A click on the panel itself ends any text editing and clears the selection
    public void mousePressed(MouseEvent e)
    {
        // Each view writes its pending text field back to the model before the selection is
        // dropped.
        resetActiveTextFieldId();
        leTaxonGraphique.resetActiveTextFieldId();
        leDescripteurPanel.resetActiveTextFieldId();
        setDeselectionne();
    }
    
    public void mouseReleased(MouseEvent e) {}

        //--------> Initialisation (début) <--------------

    public ReponseGraphique (Structure srt, FenetreCreation f, GestionDialogue g, Option o, CryptageImage cry)
    {
        // The collaborators are stored first. TaxonGraphique, DescripteurGraphique and
        // EvidenceGraphique arrive later through the put methods, and the listeners dereference
        // leTaxonGraphique and leDescripteurPanel, so those must be set before any user input.
        laStructure = srt;
        laFenetreCreation = f;
        laGestionDialogue = g;
        uneOption = o;
        unCryptageImage = cry;
        
        // Every init method below reads the texts set here, so this call comes before them.
        initLangue();

        unMouseMotionListenerFenetre = new MouseMotionListenerFenetre(this);
        addMouseListener(this);
        setBackground(General.colorPanelsVide);
        
        // ImagesGestion receives titreImage, which initLangue has just set; the other arguments
        // are passed as they are.
        uneReponsesImagesGestion = new ImagesGestion(laFenetreCreation,titreImage,laStructure,2,null,this,laGestionDialogue,unCryptageImage);
        // Both shared listeners are created before the init methods that attach them to panels and
        // buttons.
        mlrtf = new UneMouseListenerResetTextField(this);
        
        mlrf = new MouseListenerResetFocus(this);
        
        // Order matters here. initFonction builds the buttons and combos that
        // affichageFonctionModeReponse lays out, and initFenetre and initMultiple build what
        // affichageSansMultiple uses. initTitre, initDependance and initEvidence build the panels
        // that affichageReduitTotal and initTotal place.
        initDialogue();
        initFonction();
        affichageFonctionModeReponse();
        initFenetre();
        initMultiple();
        initTitre();
        initDependance();
        initEvidence();
        
        // Starts with no sum bar and both sections collapsed. afficheMult, afficheDep and
        // afficheEvi are already false, which matches this layout.
        affichageSansMultiple();
        affichageReduitTotal();
        initTotal();
    }

	/**
	 * Fills the visible texts from Structure.getLangue(): 1 French, 2 English, 3 German, 4
	 * Italian. Any other code changes nothing, so the fields keep their earlier values, which are
	 * null on the first call. setLangue calls this again and then pushes the texts into the
	 * components already built.
	 */
	private void initLangue(){
		int langue=this.laStructure.getLangue();
		if(langue==1){
			//Texte div
			this.textTypeAucun="Aucun";
			this.textTypeMultiple="Multiple";
			this.textTypeUnique="Unique";
			this.textTypeNumerique="Numerique";
			this.textModeAucun="Aucun";
			this.textModeNotation="Pourcentage";
			this.textModeBinaire="Simple";
			this.titreImage="Images de la modalité";
			//Une réponse
			this.textDefault="Une modalité";
			//Confirmation modifiacation de type de répoonse
			this.textChangeType="Voulez-vous vraiment changer de type pour le caractère :";
			this.textChangeTypeSup="Cela entraîne une suppression pour toutes les modalités";
			this.textChangeTypeNum="Cela entraîne une suppression de toutes les données numériques";
			this.textChangeTypeRaz="Cela entraîne une suppression de toutes les données numériques";
			this.textSupMod="Cela entraîne une suppression d'une ou plusieurs valeurs";
			this.titreChangeType="Confirmation du changement de type";
			//Confirmation modifiacation de modé de répoonse
			this.textChangeMode="Voulez-vous vraiment changer de mode pour le caractère :";
			this.titreChangeMode="Confirmation du changement de mode";
			//Confirmation modifiacation de cas de répponse
			this.textSupRep="Voulez-vous vraiment supprimer la modalité :";
			this.titreSupRep="Confirmation de la suppression de la modalité";
			this.textRazVal="Cela entraîne une remise a zéro pour toutes les valeurs";
			//Confirmation de la modification des paramètres en numérique
			this.textModiSrtSop="Voulez-vous vraiment modifier ce paramètre pour le caractère :";
			this.titreModiSrtSop="Confirmation de modification des paramètres numériques";
			//Erreur dans les paramètres
			this.textMinErreur="Le minimum est plus grand ou égale au maximum";
			this.textMaxErreur="Le maximum est plus petit ou égale au minimum";
			this.textMinPlageErreur="La valeur minimale de la plage est plus grande ou égale à la valeur maximale";
			this.textMaxPlageErreur="La valeur maximale de la plage est plus petite ou égale à la valeur minimale";
			this.textSizeErreur="La valeur doit être comprise entre 0 et 999999999";
			this.titreNumParamErreur="Erreur de paramètres numériques";
			//Confirmation de la suppression d'une valeur numerique
			this.textSupprimerNum="Voulez-vous vraiment supprimer cette valeur pour le taxon :";
			this.textSupprimerNumDep="Voulez-vous vraiment supprimer cette valeur :";
			this.titreSupprimerNum="Confirmation de la suppression de la valeur";
			this.textToutSupprimer="Voulez-vous vraiment supprimer toutes les valeurs pour le taxon :";
			this.textToutSupprimerDep="Voulez-vous vraiment supprimer toutes les valeurs ?";
			this.titreToutSupprimer="Confirmation de la suppression des valeurs";
			//Erreur entrée des valeurs
			this.textNumExistantErreur="La valeur existe déja pour ce couple caractère-taxon :";
			this.textNumDepExistantErreur="La valeur existe déja pour le caractère :";
			this.titreNumErreur="Erreur de valeur";
			this.textPlageErreur="La valeur doit être comprise entre :";
			//Confirmation ajout d'une plage de valeurs
			this.titreAddPlage="Ajout d'une plage de numeros";
			this.textAddPlage="Voulez-vous vraiment ajouter cette plage de valeurs :";
			
			this.textNonSelectionDes="Caractère non sélectionné";
			this.textNonSelectionTax="Taxon non sélectionné";
			this.textNonSelectionDesTax="Caractère et taxon non sélectionné";

			// Title used by setTitreDoubleTaxDes, which afficherReponses calls in tab modes 2 and
			// 3.
			this.textDoubleTaxDes="Modalités";
			this.textCle="Gestion des sous clés";
			this.textPasDependance="Dépendance : Aucune";
			// Ends with a space because setDependanceValide and setLangue append the parent
			// character's name.
			this.textDependance="Dépendance : ";
			this.textDependancePasAttribut="Dépendance : Ajouter des modalités pour le caractère parent";
			this.textDependancePasType="Dépendance : Sélectionnez un type pour le caractère parent";
			this.textDependancePasDes="Dépendance :";
			this.textEvidence="Pondérations :";
			// The weighting title is chosen by value. 0 uses Val0 and 100 uses Val100; any other
			// value uses Val followed by the number, so 40 gives "Pondérations : Déterminable à 40
			// %".
			this.textEvidenceVal0="Pondérations : Indéterminable";
			this.textEvidenceVal100="Pondérations : Déterminable";
			this.textEvidenceVal="Pondérations : Déterminable à";
			this.textEvidenceBloque="Pondérations : Indéterminable et non modifiable";
			this.textRed="Réduire";
			this.textDev="Agrandir";
			// Tooltip of the Apply button while the sum is neither 0 nor 100. textMultOk100
			// replaces it once openMultiple finds a total of 0 or 100.
			this.textMultOkPas100="La somme des valeurs doit être de 100 %";
			this.textMultOk100="Appliquer les réglages multiples";
			this.textMultAnnuler="Annuler les réglages multiples";
			this.textSomme="La somme de toutes les modalités";
			this.menuAjouter="Ajouter";
			this.menuAnnuler="Annuler";
			this.boutonMultOk="Appliquer";
			this.boutonMultAnnuler="Annuler";
			// Set in each language block; initMultiple reads it when it builds the sum bar.
			this.LargeurBoutonsMult=100;
			// Short labels, because the add and remove buttons are laid out 78 pixels wide with an
			// icon beside the text.
			this.boutonAjouterSmall="Ajt";
			this.boutonSupprimerSmall="Sup";
			this.toolTipAddRep="Ajouter une modalité";
			this.toolTipSupRep="Supprimer une modalité";
			this.toolTipUpRep="Reculer une modalité vers le haut";
			this.toolTipDownRep="Avancer une modalité vers le bas";
			this.toolTipTypes="Types";
			this.toolTipModes="Modes";
			this.toolTipButDep="Affiche/cache les dépendances";
			this.toolTipButEvi="Affiche/cache les pondérations";
			//Menu contextuel
			this.menuMode="Mode";
		}
		else if(langue==2){
			//Texte div
			this.textTypeAucun="None";
			this.textTypeMultiple="Multiple";
			this.textTypeUnique="Unique";
			this.textTypeNumerique="Numerical";
			this.textModeAucun="None";
			this.textModeNotation="Percentage";
			this.textModeBinaire="Simple";
			this.titreImage="Modality's images";
			//Une réponse
			this.textDefault="A modality";
			//Confirmation modifiacation de type de répoonse
			this.textChangeType="Are you sure you want to change type for character :";
			this.textChangeTypeSup="That will remove all modalities";
			this.textChangeTypeNum="That will remove all numerical datas";
			this.textChangeTypeRaz="That will remove all numerical datas";
			this.textSupMod="That will remove one or more values";
			this.titreChangeType="Confiramtion of type changing";
			//Confirmation modifiacation de modé de répoonse
			this.textChangeMode="Are you sure you want to change mode for character :";
			this.titreChangeMode="Confiramtion of mode changing";
			//Confirmation modifiacation de cas de répponse
			this.textSupRep="Are you sure you want to remove this modality :";
			this.titreSupRep="Confirmation of modality removing";
			this.textRazVal="That will reset all values";
			//Confirmation de la modification des paramètres en numérique
			this.textModiSrtSop="Are you sure you want to modify this parameter for the character :";
			this.titreModiSrtSop="Confirmation of numerical parameters modifying";
			//Erreur dans les paramètres
			this.textMinErreur="Minimum is larger or equal than the maximum";
			this.textMaxErreur="Maximum is smaller or equal than the minimum";
			this.textMinPlageErreur="The minimal value of range is larger or equal than the maximum value";
			this.textMaxPlageErreur="The maximum value of range is smaller or equal than the minimum value";
			this.textSizeErreur="The value must be ranging between 0 and 999999999";
			this.titreNumParamErreur="Error of numerical parameters";
			//Confirmation de la suppression d'une valeur numerique
			this.textSupprimerNum="Are you sure you want to remove this value for the taxa :";
			this.textSupprimerNumDep="Are you sure you want to remove this value :";
			this.titreSupprimerNum="Confirmation of value removing";
			this.textToutSupprimer="Are you sure you want to remove all values for the taxa :";
			this.textToutSupprimerDep="Are you sure you want to remove all values ?";
			this.titreToutSupprimer="Confirmation of values removing";
			//Erreur entrée des valeurs
			this.textNumExistantErreur="This value already exist for this couple character-taxa :";
			this.textNumDepExistantErreur="This value already exist for the character :";
			this.titreNumErreur="Value error";
			this.textPlageErreur="The value must be between :";
			//Confirmation ajout d'une plage de valeurs
			this.titreAddPlage="Add a range of numbers";
			this.textAddPlage="Are you sure you want to add this range of values :";
			
			this.textNonSelectionDes="Character not selected";
			this.textNonSelectionTax="Taxa not selected";
			this.textNonSelectionDesTax="Character and taxa both not selected";

			this.textDoubleTaxDes="Modalities";
			this.textCle="Under keys overview";
			this.textPasDependance="Dependency : None";
			this.textDependance="Dependency : ";
			this.textDependancePasAttribut="Dependency : Add modalities for the parent character";
			this.textDependancePasType="Dependency : Choose a type for the parent character";
			this.textDependancePasDes="Dependency :";
			this.textEvidence="Weightings :";
			this.textEvidenceVal0="Weightings : Indeterminable";
			this.textEvidenceVal100="Weightings : Determinable";
			this.textEvidenceVal="Weightings : Determinable to";
			this.textEvidenceBloque="Weightings : Indeterminable and nonmodifiable";
			this.textRed="Reduce";
			this.textDev="Enlarge";
			this.textMultOkPas100="Sum of all values must be 100%";
			this.textMultOk100="Apply the multiple adjustments";
			this.textMultAnnuler="Cancel the multiples adjustments";
			this.textSomme="The sum of all modalities";
			this.menuAjouter="Add";
			this.menuAnnuler="Cancel";
			this.boutonMultOk="Apply";
			this.boutonMultAnnuler="Cancel";
			this.LargeurBoutonsMult=100;
			this.boutonAjouterSmall="Add";
			this.boutonSupprimerSmall="Rem";
			this.toolTipAddRep="Add modality";
			this.toolTipSupRep="Remove modality";
			this.toolTipUpRep="Move up modality";
			this.toolTipDownRep="Move down modality";
			this.toolTipTypes="Types";
			this.toolTipModes="Modes";
			this.toolTipButDep="Show/hide dependencies";
			this.toolTipButEvi="Show/hide weightings";
			//Menu contextuel
			this.menuMode="Mode";
		}
		else if(langue==3){
			//Texte div
			this.textTypeAucun="Kein";
			this.textTypeMultiple="Vielfaches";
			this.textTypeUnique="Einmalig";
			this.textTypeNumerique="Numerisch";
			this.textModeAucun="Kein";
			this.textModeNotation="Prozentsatz";
			this.textModeBinaire="Einfach";
			this.titreImage="Bilder der Wahlmöglichkeit";
			//Une réponse
			this.textDefault="Eine Wahlmöglichkeit";
			//Confirmation modifiacation de type de répoonse
			this.textChangeType="Wollen Sie Typ für den Merkmal wirklich ändern :";
			this.textChangeTypeSup="Das bewirkt eine Abschaffung für alle Wahlmöglichkeiten";
			this.textChangeTypeNum="Das bewirkt eine Abschaffung aller numerischen Daten";
			this.textChangeTypeRaz="Das bewirkt eine Abschaffung aller numerischen Daten";
			this.textSupMod="Das bewirkt eine Abschaffung ein oder mehrerer Werte";
			this.titreChangeType="Bestätigung der Typenänderung";
			//Confirmation modifiacation de modé de répoonse
			this.textChangeMode="Wollen Sie Modi für den Merkmal wirklich ändern :";
			this.titreChangeMode="Bestätigung der Modusänderung";
			//Confirmation modifiacation de cas de répponse
			this.textSupRep="Wollen Sie wirklich die Wahlmöglichkeit abschaffen :";
			this.titreSupRep="Bestätigung der Abschaffung der Wahlmöglichkeit";
			this.textRazVal="Das bewirkt eine Zurücksetzung für alle Werte";
			//Confirmation de la modification des paramètres en numérique
			this.textModiSrtSop="Wollen Sie wirklich diesen Parameter für den Merkmal ändern :";
			this.titreModiSrtSop="Bestätigung der änderung der numerischen Parameter";
			//Erreur dans les paramètres
			this.textMinErreur="Das Minimum ist größer oder gleichgestelltes als das Maximum";
			this.textMaxErreur="Das Maximum ist kleiner oder gleichgestelltes als das Minimum";
			this.textMinPlageErreur="Der Minimalwert der Strecke ist größer oder gleich als der Maximalwert";
			this.textMaxPlageErreur="Der Maximalwert der Strecke ist kleiner oder gleich als der Minimalwert";
			this.textSizeErreur="Der Wert muss zwischen 0 und 999999999 gelegen werden";
			this.titreNumParamErreur="Fehler numerischer Parameter";
			//Confirmation de la suppression d'une valeur numerique
			this.textSupprimerNum="Wollen Sie wirklich diesen Wert für das Taxa abschaffen :";
			this.textSupprimerNumDep="Wollen Sie wirklich diesen Wert abschaffen :";
			this.titreSupprimerNum="Bestätigung der Abschaffung des Wertes";
			this.textToutSupprimer="Wollen Sie wirklich alle Werte für das Taxa abschaffen :";
			this.textToutSupprimerDep="Wollen Sie wirklich alle Werte abschaffen ?";
			this.titreToutSupprimer="Bestätigung der Abschaffung der Werte";
			//Erreur entrée des valeurs
			this.textNumExistantErreur="Der Wert besteht bereits für dieses Paar Merkmal-Taxa :";
			this.textNumDepExistantErreur="Der Wert besteht bereits für den Merkmal :";
			this.titreNumErreur="Wertfehler";
			this.textPlageErreur="Der Wert muss gelegen werden zwischen :";
			//Confirmation ajout d'une plage de valeurs
			this.titreAddPlage="Eine Strecke der Zahlen hinzu";
			this.textAddPlage="Wollen Sie wirklich diese Strecke der Zahlen hinzufügen :";
			
			this.textNonSelectionDes="Nicht ausgewählter Merkmal";
			this.textNonSelectionTax="Nicht ausgewähltes Taxa";
			this.textNonSelectionDesTax="Merkmal und Taxa nicht ausgewähltes ";

			this.textDoubleTaxDes="Wahlmöglichkeiten";
			this.textCle="Verwaltung von unter Schlüsseln";
			this.textPasDependance="Abhängigkeit : Keine";
			this.textDependance="Abhängigkeit : ";
			this.textDependancePasAttribut="Abhängigkeit : Wahlmöglichkeiten für den Merkmal hinzufügen, der Familienmitglied ist";
			this.textDependancePasType="Abhängigkeit : Einen Typ für den Merkmal auswählen, der Familienmitglied ist";
			this.textDependancePasDes="Abhängigkeit :";
			this.textEvidence="Gewichtungen :";
			this.textEvidenceVal0="Gewichtungen : Unbestimmbar";
			this.textEvidenceVal100="Gewichtungen : Bestimmbar";
			this.textEvidenceVal="Gewichtungen : Bestimmbar an";
			this.textEvidenceBloque="Gewichtungen : Unbestimmbar und nicht änderungsfähiges";
			this.textRed="Reduzieren";
			this.textDev="Vergrössern";
			this.textMultOkPas100="Die Summe der Werte muss 100% betragen";
			this.textMultOk100="Die mehrfachen Einstellungen anwenden";
			this.textMultAnnuler="Die mehrfachen Einstellungen annullieren";
			this.textSomme="Die Summe aller Wahlmöglichkeiten";
			this.menuAjouter="Hinzufügen";
			this.menuAnnuler="Annulieren";
			this.boutonMultOk="Anwenden";
			this.boutonMultAnnuler="Annulieren";
			this.LargeurBoutonsMult=100;
			this.boutonAjouterSmall="Hin";
			this.boutonSupprimerSmall="Abs";
			this.toolTipAddRep="Eine Wahlmöglichkeit hinzufügen";
			this.toolTipSupRep="Eine Wahlmöglichkeit abschaffen";
			this.toolTipUpRep="Eine Wahlmöglichkeit nach oben zurückgehen";
			this.toolTipDownRep="Eine Wahlmöglichkeit nach unten vorrücken";
			this.toolTipTypes="Typen";
			this.toolTipModes="Modi";
			this.toolTipButDep="Icon/versteckt die Abhängigkeiten";
			this.toolTipButEvi="Icon/versteckt die Gewichtungen";
			//Menu contextuel
			this.menuMode="Modus";
		}
		else if(langue==4){
			//Texte div
			this.textTypeAucun="Nessuno";
			this.textTypeMultiple="Multiplo";
			this.textTypeUnique="Unico";
			this.textTypeNumerique="Digitale";
			this.textModeAucun="Nessuno";
			this.textModeNotation="Percentuale";
			this.textModeBinaire="Semplice";
			this.titreImage="Immagini della modalità";
			//Une réponse
			this.textDefault="Una modalità";
			//Confirmation modifiacation de type de répoonse
			this.textChangeType="Sei sicuro di voler veramente cambiare tipo per il carattere :";
			this.textChangeTypeSup="Ciò comporta una soppressione per tutte le modalità";
			this.textChangeTypeNum="Ciò comporta una soppressione di tutti i dati digitali";
			this.textChangeTypeRaz="Ciò comporta una soppressione di tutti i dati digitali";
			this.textSupMod="Ciò comporta una soppressione di uno o più valori";
			this.titreChangeType="Conferma del cambiamento di tipo";
			//Confirmation modifiacation de modé de répoonse
			this.textChangeMode="Sei sicuro di voler veramente cambiare modo per il carattere :";
			this.titreChangeMode="Conferma del cambiamento di modo";
			//Confirmation modifiacation de cas de répponse
			this.textSupRep="Sei sicuro di voler veramente eliminare la modalità :";
			this.titreSupRep="Conferma della soppressione della modalità";
			this.textRazVal="Ciò comporta un azzeramento per tutti i valori";
			//Confirmation de la modification des paramètres en numérique
			this.textModiSrtSop="Sei sicuro di voler veramente modificare questo parametro per il carattere:";
			this.titreModiSrtSop="Conferma di modifica dei parametri digitali";
			//Erreur dans les paramètres
			this.textMinErreur="Il minimo è più grande o uguaglia al massimo";
			this.textMaxErreur="Il massimo è più piccolo o uguaglia al minimo";
			this.textMinPlageErreur="Il valore minimo di gamma è più grande o uguale che il valore massimo";
			this.textMaxPlageErreur="Il valore massimo di gamma è più piccolo o uguale che il valore minimo";
			this.textSizeErreur="Il valore deve essere compreso tra 0 e 999999999";
			this.titreNumParamErreur="Errore di parametri digitali";
			//Confirmation de la suppression d'une valeur numerique
			this.textSupprimerNum="Sei sicuro di voler veramente eliminare questo valore per il taxa :";
			this.textSupprimerNumDep="Sei sicuro di voler veramente eliminare questo valore :";
			this.titreSupprimerNum="Conferma della soppressione del valore";
			this.textToutSupprimer="Sei sicuro di voler veramente eliminare tutti i valori per il taxa :";
			this.textToutSupprimerDep="Sei sicuro di voler veramente eliminare tutti i valori ?";
			this.titreToutSupprimer="Conferma della soppressione dei valori";
			//Erreur entrée des valeurs
			this.textNumExistantErreur="Il valore esiste già per questa coppia carattere-taxa :";
			this.textNumDepExistantErreur="Il valore esiste già per il carattere :";
			this.titreNumErreur="Errore di valore";
			this.textPlageErreur="Il valore deve essere compreso tra :";
			//Confirmation ajout d'une plage de valeurs
			this.titreAddPlage="Aggiunta una gamma dei numeri";
			this.textAddPlage="Sei sicuro di voler veramente aggiungere questa gamma dei valori :";
			
			this.textNonSelectionDes="Carattere non scelto";
			this.textNonSelectionTax="Taxa non scelto";
			this.textNonSelectionDesTax="Carattere e taxa non scelto";

			this.textDoubleTaxDes="Modalità";
			this.textCle="Gestione di sotto chiavi";
			this.textPasDependance="Dipendenza : Nessuno";
			this.textDependance="Dipendenza : ";
			this.textDependancePasAttribut="Dipendenza : Aggiungere modalità per il carattere genitore";
			this.textDependancePasType="Dipendenza : Scegliere un tipo per il carattere genitore";
			this.textDependancePasDes="Dipendenza :";
			this.textEvidence="Ponderazioni :";
			this.textEvidenceVal0="Ponderazioni : Indeterminabile";
			this.textEvidenceVal100="Ponderazioni : Determinabile";
			this.textEvidenceVal="Ponderazioni : Determinabile a";
			this.textEvidenceBloque="Ponderazioni : Indeterminabile e non modificabile";
			this.textRed="Riduci";
			this.textDev="Ingrandisci";
			this.textMultOkPas100="La somma dei valori deve essere di 100%";
			this.textMultOk100="Applicare le messe a punto multiple";
			this.textMultAnnuler="Annullare le messe a punto multiple";
			this.textSomme="La somma di tutte le modalità";
			this.menuAjouter="Aggiungere";
			this.menuAnnuler="Annulla";
			this.boutonMultOk="Applicare";
			this.boutonMultAnnuler="Annulla";
			this.LargeurBoutonsMult=100;
			this.boutonAjouterSmall="Agg";
			this.boutonSupprimerSmall="Eli";
			this.toolTipAddRep="Aggiungere una modalità";
			this.toolTipSupRep="Eliminare una modalità";
			this.toolTipUpRep="Arretrare una modalità verso l'alto";
			this.toolTipDownRep="Avanzare una modalità verso il basso";
			this.toolTipTypes="Tipi";
			this.toolTipModes="Modi";
			this.toolTipButDep="Visualizza/nascondi le dipendenze";
			this.toolTipButEvi="Visualizza/nascondi le ponderazioni";
			//Menu contextuel
			this.menuMode="Modo";
		}
	}
    
    
    /**Gestion de l'ajout d'une réponse*/
    private class UneActionListenerButAjouter implements ActionListener{
        /**
         * Calls the private ajouter(), which takes type and mode from the combos and the target
         * from the Structure selection.
         */
        private ReponseGraphique moi=null;
        public UneActionListenerButAjouter(ReponseGraphique m){
            this.moi=m;
        }
        @Override
        public void actionPerformed(ActionEvent e) {
            //appeller la gestion d'add
            moi.ajouter();
        }
    }

    /**Gestion de la suppression de la réponse sélectionnée*/
    private class UneActionListenerButSupprimer implements ActionListener{
        /**
         * The button is enabled only while a row is selected (setSelectionne), so the ids read
         * here point at the current response. Its label is fetched for the confirmation message.
         */
        private ReponseGraphique moi=null;
        public UneActionListenerButSupprimer(ReponseGraphique m){
            this.moi=m;
        }
        @Override
        public void actionPerformed(ActionEvent e) {
            //appeller la gestion de susppesion
            moi.supprimer(currentSelectedIdDes, currentSelectedId, laStructure.getIntituleAttributs(currentSelectedIdDes, currentSelectedId));
        }
    }
    
   // tous les layout et autres éléments d'affichage
    private void initTotal(){
        // The title bar sits 4 pixels below the top with 3-pixel side margins and keeps its
        // preferred height; panelSansTitre takes the remaining width and height.
        layoutTotal=new GroupLayout(this);
        layoutTotal.setHorizontalGroup(
            layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutTotal.createSequentialGroup()
                .addGap(3, 3, 3)
                .addComponent(panelTitre, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
                .addGap(3, 3, 3))
            .addComponent(panelSansTitre, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layoutTotal.setVerticalGroup(
            layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layoutTotal.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(panelTitre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(panelSansTitre, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        
        this.setLayout(layoutTotal);
    }
    
    /**
     * Création des dialogues.
     */
    private void initDialogue(){
        //dialogue supression d'un rep
        unDialogueSupprimer=new Dialogue(
            textSupRep,
            titreSupRep,
            laFenetreCreation,
            laStructure.getLangue(),
            laGestionDialogue,
            1,
            1,
            2
        );
        
        //dialogue changement de type de champ pour une réponse
        unDialogueChangementType=new Dialogue(
            textChangeType,
            titreChangeType,
            laFenetreCreation,
            laStructure.getLangue(),
            laGestionDialogue,
            1,
            1,
            3
        );
        
        //dialogue modification de mode
        unDialogueChangementMode=new Dialogue(
            textChangeMode,
            titreChangeMode,
            laFenetreCreation,
            laStructure.getLangue(),
            laGestionDialogue,
            1,
            1,
            4
        );
        
        /*construction des dialogues pour l'erreur/validité*/
        //dialogue modification de start STOP
        unDialogueModifierStartStop=new Dialogue(
            textModiSrtSop,
            titreModiSrtSop,
            laFenetreCreation,
            laStructure.getLangue(),
            laGestionDialogue,
            1,
            1,
            6
        );
        
        //dialogue supression d'un num
        unDialogueSupprimerNum=new Dialogue(
            textSupprimerNum,
            titreSupprimerNum,
            laFenetreCreation,
            laStructure.getLangue(),
            laGestionDialogue,
            1,
            1,
            8
        );
        
        //dialogue supression d'un num, second texte
        unDialogueSupprimerNumDep=new Dialogue(
            textSupprimerNumDep,
            titreSupprimerNum,
            laFenetreCreation,
            laStructure.getLangue(),
            laGestionDialogue,
            1,
            1,
            8
        );
        
        //dialogue demande de suppression de toutes les erreurs
        unDialogueToutSupprimer=new Dialogue(
            textToutSupprimer,
            titreToutSupprimer,
            laFenetreCreation,
            laStructure.getLangue(),
            laGestionDialogue,
            1,
            1,
            8
        );
        
        //dialogue demande de suppression de toutes les erreurs
        unDialogueToutSupprimerDep=new Dialogue(
            textToutSupprimerDep,
            titreToutSupprimer,
            laFenetreCreation,
            laStructure.getLangue(),
            laGestionDialogue,
            1,
            1,
            8
        );
        
        
        //dialogue min existant
        unDialogueMinErreur=new Dialogue(
            textMinErreur,
            titreNumParamErreur,
            laFenetreCreation,
            laStructure.getLangue(),
            null,
            3,
            2,
            -1
        );
        
        //dialogue max existant
        unDialogueMaxErreur=new Dialogue(
            textMaxErreur,
            titreNumParamErreur,
            laFenetreCreation,
            laStructure.getLangue(),
            null,
            3,
            2,
            -1
        );
        

        
        //dialogue valeur taille invalide
        unDialogueSizeErreur=new Dialogue(
            textSizeErreur,
            titreNumParamErreur,
            laFenetreCreation,
            laStructure.getLangue(),
            null,
            3,
            2,
            -1
        );
        
        //dialogue num existant
        unDialogueNumExistantErreur=new Dialogue(
            textNumExistantErreur,
            titreNumErreur,
            laFenetreCreation,
            laStructure.getLangue(),
            null,
            3,
            2,
            -1
        );
        
        //dialogue num existant, second texte
        unDialogueNumDepExistantErreur=new Dialogue(
            textNumDepExistantErreur,
            titreNumErreur,
            laFenetreCreation,
            laStructure.getLangue(),
            null,
            3,
            2,
            -1
        );
        
        //dialogue erreur de plage
        unDialoguePlageErreur=new Dialogue(
            textPlageErreur,
            titreNumParamErreur,
            laFenetreCreation,
            laStructure.getLangue(),
            null,
            3,
            2,
            -1
        );
        
        //dialogue min plage existant
        unDialogueMinPlageErreur=new Dialogue(
            textMinPlageErreur,
            titreNumParamErreur,
            laFenetreCreation,
            laStructure.getLangue(),
            null,
            3,
            2,
            -1
        );
        
        //dialogue max plage existant
        unDialogueMaxPlageErreur=new Dialogue(
            textMaxPlageErreur,
            titreNumParamErreur,
            laFenetreCreation,
            laStructure.getLangue(),
            null,
            3,
            2,
            -1
        );
        
        //dialogue ajout plage
        unDialogueAddPlage=new Dialogue(
            textAddPlage,
            titreAddPlage,
            laFenetreCreation,
            laStructure.getLangue(),
            laGestionDialogue,
            1,
            1,
            7
        );
    }
    
    /**
     * Construction des éléments de la partie à droite (modification des données).
     */
    private void initFonction(){
        //panel pour la fonction
        panelFonction=new JPanel();
        // The toolbar gets both shared listeners: entering it clears drop and focus, and pressing
        // it commits edits and drops the selection.
        panelFonction.addMouseListener(mlrf);
        panelFonction.addMouseListener(mlrtf);
        panelFonction.setBackground(General.grisWin);
        panelFonction.setBorder(General.getBorderFontion());

        //bouton pour l'ajout d'un répondant
        ajouter=new JButton(boutonAjouterSmall);
        ajouter.setBackground(General.grisWin);
        ajouter.setIcon(serure);
        ajouter.setFocusPainted(false);
        ajouter.setToolTipText(toolTipAddRep);
        ajouter.addActionListener(new UneActionListenerButAjouter(this));
        // Disabled until afficherReponses shows a character of type 1, 2 or 5 for a selected
        // taxon.
        ajouter.setEnabled(false);
        
        //bouton pour la supression d'un répondant
        supprimer=new JButton(boutonSupprimerSmall);
        supprimer.setBackground(General.grisWin);
        supprimer.setIcon(cross);
        supprimer.setFocusPainted(false);
        supprimer.setToolTipText(toolTipSupRep);
        supprimer.addActionListener(new UneActionListenerButSupprimer(this));
        supprimer.setEnabled(false);

        //combo pour la sélection du type
        comboType=new JComboBox();
        comboType.setBackground(General.grisWin);
        comboType.setRequestFocusEnabled(false);
        comboType.setFocusable(false);
        comboType.setToolTipText(toolTipTypes);
        
        //combo pour la sélection du mode
        comboMode=new JComboBox();
        comboMode.setBackground(General.grisWin);
        comboMode.setRequestFocusEnabled(false);
        comboMode.setFocusable(false);
        comboMode.setToolTipText(toolTipModes);

        // Both combos start disabled; afficherReponses enables them once a character and a taxon
        // are selected.
        comboType.setEnabled(false);
        comboMode.setEnabled(false);
        unMouseListenerCombo= new MouseListenerCombo(this);
        
        // The index order here fixes the code mapping used by setType, ajouter and the mode
        // listener: 0→5, 1→1, 2→2, 3→3. afficherReponses maps the codes back to these indexes.
        comboType.setModel(new DefaultComboBoxModel(new String[]{textTypeAucun, textTypeUnique, textTypeMultiple, textTypeNumerique}));
        leItemListenerType=new UnItemListenerType(this);
        comboType.addItemListener(leItemListenerType);
        comboType.addMouseListener(unMouseListenerCombo);
        // The combo listener is also put on the combo's first child, so presses on that part
        // commit edits as well.
        comboType.getComponent(0).addMouseListener(unMouseListenerCombo);
        comboType.getComponent(0).setBackground(General.grisWin);
        
        // Mode indexes map to codes 0→8, 1→7, 2→6. Code 7 with type 1 puts the rows' radio buttons
        // in one group; code 6 with type 2 uses percentage spinners.
        comboMode.setModel(new DefaultComboBoxModel(new String[]{textModeAucun, textModeBinaire, textModeNotation}));
        leItemListenerMode=new UnItemListenerMode(this);
        comboMode.addItemListener(leItemListenerMode);
        comboMode.addMouseListener(unMouseListenerCombo);
        comboMode.getComponent(0).addMouseListener(unMouseListenerCombo);
        comboMode.getComponent(0).setBackground(General.grisWin);
        
        //champ pour la préference haut/bas
        hautBas=new JSpinner();
        hautBas.setEnabled(false);
        hautBas.setBackground(General.grisWin);
        // Arrow 0 carries the toolTipUpRep tooltip and the listener flagged 1; arrow 1 carries the
        // down tooltip and flag 0. MouseListenerHautBas asks Structure for getDownIdAttributs
        // under flag 1 and getUPIdAttributs under flag 0.
        unMouseListenerHaut=new MouseListenerHautBas(1, this);
        unMouseListenerBas=new MouseListenerHautBas(0, this);
        ((JButton)hautBas.getComponent(0)).addMouseListener(unMouseListenerHaut);
        ((JButton)hautBas.getComponent(1)).addMouseListener(unMouseListenerBas);
        ((JButton)hautBas.getComponent(0)).setToolTipText(toolTipUpRep);
        ((JButton)hautBas.getComponent(1)).setToolTipText(toolTipDownRep);
    }
    
    /**
     * Construction des éléments de la partie centrale (où les répondant apparaissent).
     */
    private void initFenetre(){
        //scrltPaneFenetre pour notre panel de fenêtre
        scrollFenetre=new JScrollPane();
        
        //scrollbars pour la fenêtre
        jsV=scrollFenetre.getVerticalScrollBar();
        jsH=scrollFenetre.getHorizontalScrollBar();
        
        //modif de la vitesse (par défaut, c'est 1)
        jsV.setBlockIncrement(26);
        // 26 pixels per scroll step, the same row height that dragVisible uses to turn a drag
        // distance into slots.
        jsV.setUnitIncrement(26);
        jsH.setBlockIncrement(26);
        jsH.setUnitIncrement(26);

        scrollFenetre.setBackground(General.colorPanelsVide);

        //création du panel de la fenêtre
        panelFenetre=new JPanel();
        panelFenetre.setBackground(General.colorPanelsVide);
        // This listener handles presses and the popup, and tracks the drop target as the pointer
        // enters and leaves the list.
        panelFenetre.addMouseListener(new UneMouseListenerFenetre(this));

        //construction du PopupMenu pour la fenêtre
        popupPanelFenetre=new JPopupMenu();
        popupPanelFenetre.setBackground(General.grisWin);
        
        itemAjouter=new JMenuItem(menuAjouter);
        itemAjouter.setIcon(serure);
        itemAjouter.setBackground(General.grisWin);
        // Enabled and disabled together with the add button.
        itemAjouter.setEnabled(false);
        
        itemAnnuler=new JMenuItem(menuAnnuler);
        itemAnnuler.setBackground(General.grisWin);
        
        //pour la prise en compte du bon bouton bouton
        itemAjouter.putClientProperty("Popup", 1);
        itemAnnuler.putClientProperty("Popup", 2);
        
        //contruction des écouteurs
        UneActionListenerPanelReponse alpr=new UneActionListenerPanelReponse(this);
        itemAjouter.addActionListener(alpr);
        itemAnnuler.addActionListener(alpr);

        //rajout de ce qu'on veut
        popupPanelFenetre.add(itemAjouter);
        popupPanelFenetre.addSeparator();
        popupPanelFenetre.add(itemAnnuler);
        
        scrollFenetre.setViewportView(panelFenetre);
        
        //pour gérer les panneaux vides
        panelSimpleDouble=new JPanel();
        panelSimpleDouble.setBackground(General.colorPanelsVide);
    }
    
    /**
     * Gestion du panel qui permet de gérer une réponse multiple avec des poids.
     */
    private void initMultiple(){
        // Shows the current total of the rows' percentages; openMultiple fills it.
        labelSomme=new JLabel();
        labelSomme.setBackground(General.colorPanelsVide);
        labelSomme.setFocusable(false);
        labelSomme.setToolTipText(textSomme);
        labelSomme.setBorder((new JScrollPane()).getBorder());
        labelSomme.setHorizontalAlignment(SwingConstants.CENTER);
        
        //contruction du bouton pour la validation
        boutonMultipleOk=new JButton(boutonMultOk);
        boutonMultipleOk.setBackground(General.colorPanelsVide);
        boutonMultipleOk.setFocusPainted(false);
        boutonMultipleOk.setToolTipText(textMultOkPas100);
        boutonMultipleOk.addActionListener(new UneActionListenerButMultOk(this));
        // Disabled until openMultiple finds a total of 0 or 100.
        boutonMultipleOk.setEnabled(false);
        
        //bouton pour l'annulation
        boutonMultipleAnnuler=new JButton(boutonMultAnnuler);
        boutonMultipleAnnuler.setBackground(General.colorPanelsVide);
        boutonMultipleAnnuler.setFocusPainted(false);
        boutonMultipleAnnuler.setToolTipText(textMultAnnuler);
        boutonMultipleAnnuler.addActionListener(new UneActionListenerButMultAnnuler(this));
        
        //construction du panel de boutons
        panelBoutonMultiple=new JPanel();
        panelBoutonMultiple.addMouseListener(mlrf);
        panelBoutonMultiple.setBackground(General.colorPanelsVide);
        layoutBoutonMultiple=new GroupLayout(panelBoutonMultiple);
        // Apply and Cancel get LargeurBoutonsMult pixels each and the sum label 50, with standard
        // related gaps between them.
        layoutBoutonMultiple.setHorizontalGroup(
            layoutBoutonMultiple.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutBoutonMultiple.createSequentialGroup()
                .addComponent(boutonMultipleOk, GroupLayout.PREFERRED_SIZE, LargeurBoutonsMult, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelSomme, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(boutonMultipleAnnuler, GroupLayout.PREFERRED_SIZE, LargeurBoutonsMult, GroupLayout.PREFERRED_SIZE))
        );
        layoutBoutonMultiple.setVerticalGroup(
            layoutBoutonMultiple.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutBoutonMultiple.createSequentialGroup()
                .addGroup(layoutBoutonMultiple.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(boutonMultipleOk)
                     .addGroup(layoutBoutonMultiple.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addComponent(labelSomme, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                    .addComponent(boutonMultipleAnnuler)))
        );
        panelBoutonMultiple.setLayout(layoutBoutonMultiple);
        
        //construction du panel
        panelMultiple=new JPanel();
        panelMultiple.setBackground(General.colorPanelsVide);
        panelMultiple.addMouseListener(mlrf);
        panelMultiple.setBorder((new JScrollPane()).getBorder());
        layoutMultiple=new GroupLayout(panelMultiple);
        // The button bar keeps its preferred width, read here after its layout is set, and
        // stretchable gaps on both sides center it in the sum bar.
        layoutMultiple.setHorizontalGroup(
            layoutMultiple.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layoutMultiple.createSequentialGroup()
                .addContainerGap(0, Short.MAX_VALUE)
                .addComponent(panelBoutonMultiple, GroupLayout.PREFERRED_SIZE, panelBoutonMultiple.getPreferredSize().width, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(0, Short.MAX_VALUE))
        );
        layoutMultiple.setVerticalGroup(
            layoutMultiple.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutMultiple.createSequentialGroup()
                .addGap(1, 1, 1)
                .addComponent(panelBoutonMultiple, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        panelMultiple.setLayout(layoutMultiple);
    }
    
    /**
     * Création des blocs liés au titre.
     */
    private void initTitre(){
        //panel qui contient la description
        labelTitre=new JLabel();
        labelTitre.setHorizontalAlignment(JLabel.CENTER);

        /*Panneau du titre*/
        panelTitre=new DoubleGradientPanel(General.colorPanelTitre, 0, null);
        panelTitre.addMouseListener(mlrf);
        panelTitre.addMouseListener(mlrtf);

        // Needs both labelTitre and panelTitre built; it also sets stateTitre for setLangue.
        setTitreNonDesTax(); //mettre la description de la fenêtre

        layoutTitre=new GroupLayout(panelTitre);
        layoutTitre.setHorizontalGroup(
            layoutTitre.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addGroup(layoutTitre.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(labelTitre, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(5, 5, 5))
        );
        // The 22-pixel gap in the parallel group keeps the title at least that tall even when the
        // label is empty.
        layoutTitre.setVerticalGroup(
            layoutTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(labelTitre, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(22, 22, 22)
        );

        panelTitre.setLayout(layoutTitre);

        /*Panneau pour ce qui n'a pas de titre*/
        panelSansTitre=new JPanel();
        panelSansTitre.setBackground(General.colorPanelsVide);
    }
	
	/**
	 * Popup of the weighting section. Code 1 toggles the section (only when its button is enabled)
	 * and records the choice in prefEvi; code 2 opens the options window in weighting mode; code 3
	 * does nothing beyond closing the menu.
	 */
	private class UneActionListenerPanelEvi implements ActionListener
	{
		private ReponseGraphique moi = null;
		public UneActionListenerPanelEvi(ReponseGraphique m)
		{
			moi = m;
		}
		public void actionPerformed(ActionEvent e)
		{
			Integer temp = (Integer)((JMenuItem)e.getSource()).getClientProperty("Popup");
			if(temp.intValue() == 1)
			{
				if(boutonEvidence.isEnabled())
				{
					moi.toggleEvidence();
					// Only user actions update prefEvi, so a forced close by setEvidenceBloque or
					// setEvidenceNonDesOuTax keeps what the user asked for.
					prefEvi = afficheEvi;
				}
			}
			else if(temp.intValue() == 2)
			{
				uneOption.setModeEvidence();
				uneOption.setVisible();
			}
			else if(temp.intValue() == 3)
			{
				
			}
		}
	}
	
	/**
	 * Popup of the dependency section: code 1 toggles it when the button is enabled and records
	 * prefDep; code 2 only closes the menu.
	 */
	private class UneActionListenerPanelDep implements ActionListener
	{
		private ReponseGraphique moi = null;
		public UneActionListenerPanelDep(ReponseGraphique m)
		{
			moi = m;
		}
		public void actionPerformed(ActionEvent e)
		{
			Integer temp = (Integer)((JMenuItem)e.getSource()).getClientProperty("Popup");
			if(temp.intValue() == 1)
			{
				if(boutonDependance.isEnabled())
				{
					moi.toggleDependance();
					prefDep = afficheDep;
				}
			}
			else if(temp.intValue() == 2)
			{
			
			}
		}
	}
	
	/**
	 * Toggle button of the dependency section; the enabled check stops a toggle from a disabled
	 * state, and prefDep remembers the result.
	 */
	private class UneActionListenerButDependance implements ActionListener
	{
		private ReponseGraphique moi = null;
		public UneActionListenerButDependance(ReponseGraphique m)
		{
			moi = m;
		}
		public void actionPerformed(ActionEvent e)
		{
			if(boutonDependance.isEnabled())
			{
				moi.toggleDependance();
				prefDep = afficheDep;
			}
		}
	}
	
	/**
	 * Same for the weighting section, recording the choice in prefEvi.
	 */
	private class UneActionListenerButEvidence implements ActionListener
	{
		private ReponseGraphique moi = null;
		public UneActionListenerButEvidence(ReponseGraphique m)
		{
			moi = m;
		}
		public void actionPerformed(ActionEvent e)
		{
			if(boutonEvidence.isEnabled())
			{
				moi.toggleEvidence();
				prefEvi = afficheEvi;
			}
		}
	}
	
	/**
	 * Re-runs initLangue and pushes each new text into the dialogs and components already built. A
	 * title cannot be translated from the label's own text, so titles are rebuilt from stateTitre,
	 * stateTitreDep and the Structure selection.
	 */
	public void setLangue()
	{
		initLangue();
		
		uneReponsesImagesGestion.setLangue(titreImage);
		unDialogueSupprimer.setLangue(textSupRep, titreSupRep, laStructure.getLangue());	
		unDialogueChangementType.setLangue(textChangeType, titreChangeType, laStructure.getLangue());
		unDialogueChangementMode.setLangue(textChangeMode, titreChangeMode, laStructure.getLangue());
		unDialogueModifierStartStop.setLangue(textModiSrtSop, titreModiSrtSop, laStructure.getLangue());
		
		unDialogueSupprimerNum.setLangue(textSupprimerNum, titreSupprimerNum, laStructure.getLangue());
		unDialogueSupprimerNumDep.setLangue(textSupprimerNumDep, titreSupprimerNum, laStructure.getLangue());
		unDialogueToutSupprimer.setLangue(textToutSupprimer, titreToutSupprimer, laStructure.getLangue());
		unDialogueToutSupprimerDep.setLangue(textToutSupprimerDep, titreToutSupprimer, laStructure.getLangue());
		
		unDialogueMinErreur.setLangue(textMinErreur, titreNumParamErreur, laStructure.getLangue());
		unDialogueMaxErreur.setLangue(textMaxErreur, titreNumParamErreur, laStructure.getLangue());
		unDialogueSizeErreur.setLangue(textSizeErreur, titreNumParamErreur, laStructure.getLangue());
		unDialogueNumExistantErreur.setLangue(textNumExistantErreur, titreNumErreur, laStructure.getLangue());
		unDialogueNumDepExistantErreur.setLangue(textNumDepExistantErreur, titreNumErreur, laStructure.getLangue());
		
		unDialoguePlageErreur.setLangue(textPlageErreur, titreNumParamErreur, laStructure.getLangue());
		unDialogueMinPlageErreur.setLangue(textMinPlageErreur, titreNumParamErreur, laStructure.getLangue());
		unDialogueMaxPlageErreur.setLangue(textMaxPlageErreur, titreNumParamErreur, laStructure.getLangue());
		unDialogueAddPlage.setLangue(textAddPlage, titreAddPlage, laStructure.getLangue());
		
		ajouter.setText(boutonAjouterSmall);
		supprimer.setText(boutonSupprimerSmall);
		ajouter.setToolTipText(toolTipAddRep);
		supprimer.setToolTipText(toolTipSupRep);
		comboType.setToolTipText(toolTipTypes);
		comboMode.setToolTipText(toolTipModes);
		
		((JButton)hautBas.getComponent(0)).setToolTipText(toolTipUpRep);
		((JButton)hautBas.getComponent(1)).setToolTipText(toolTipDownRep);
		itemAjouter.setText(menuAjouter);
		itemAnnuler.setText(menuAnnuler);
		labelSomme.setToolTipText(textSomme);
		boutonMultipleOk.setText(boutonMultOk);
		boutonMultipleOk.setToolTipText(textMultOkPas100);
		boutonMultipleAnnuler.setText(boutonMultAnnuler);
		boutonMultipleAnnuler.setToolTipText(textMultAnnuler);
		
		// A title in State_TitreT shows data text, so it is put back as saved and left
		// untranslated.
		if(stateTitre == State_TitreNonDes)
			labelTitre.setText(textNonSelectionDes);
		else if(stateTitre == State_TitreNonTax)
			labelTitre.setText(textNonSelectionTax);
		else if(stateTitre == State_TitreNonDesTax)
			labelTitre.setText(textNonSelectionDesTax);
		else if(stateTitre == State_TitreDoubleTaxDes)//description et taxon multiple
			labelTitre.setText(textDoubleTaxDes);
		else if(stateTitre == State_TitreT)//Evidence multiple
		{
			labelTitre.setText(state_Titre);
		}
		else if(stateTitre == State_Cle)//cle
			labelTitre.setText(textCle);
		boutonDependance.setToolTipText(toolTipButDep);
		
		// The dependency title for a valid parent is rebuilt as the new prefix plus the parent
		// name saved in state_TitreDep.
		if(stateTitreDep == State_TitreDepNonValide)
			labelTitreDep.setText(textPasDependance);
		else if(stateTitreDep == State_TitreDepNonDes)
			labelTitreDep.setText(textDependancePasDes);
		else if(stateTitreDep == State_TitreDepValide)
			labelTitreDep.setText(textDependance+state_TitreDep);
		else if(stateTitreDep == State_TitreDepPasAttribut)
			labelTitreDep.setText(textDependancePasAttribut);
		else if(stateTitreDep == State_TitreDepPasType)
			labelTitreDep.setText(textDependancePasType);
		if(afficheDep)
			itemRedDevDep.setText(textRed);
		else
			itemRedDevDep.setText(textDev);
		itemAnnulerDep.setText(menuAnnuler);
		
		boutonEvidence.setToolTipText(toolTipButEvi);
		
		// The weighting title is recomputed from Structure. No selection gives the plain heading
		// and a blocked pair gives the blocked text; a value such as 40 gives "Weightings :
		// Determinable to 40 %" in English.
		int currentTax = laStructure.getSelectionneTax();
		int currentDes = laStructure.getSelectionneDes();
		if(currentTax == -1 || currentDes == -1)
		{
			labelTitreEvi.setText(textEvidence);
		}
		else 
		{
			//Les taxons et descriptions sont selectionnés!
			if(!laStructure.getBloqueEvi(currentDes, currentTax))
			{
				int evi = laStructure.getEvidence(currentDes, currentTax);
				if(evi == 0)
					labelTitreEvi.setText(textEvidenceVal0);
				else if(evi == 100)
					labelTitreEvi.setText(textEvidenceVal100);
				else
					labelTitreEvi.setText(textEvidenceVal+" "+evi+" %");
			}
			else
				labelTitreEvi.setText(textEvidenceBloque);
		}
		if(afficheEvi)
			itemRedDevEvi.setText(textRed);
		else
			itemRedDevEvi.setText(textDev);
		
		itemModeEvi.setText(menuMode);
		itemAnnulerEvi.setText(menuAnnuler);
		
		if(uneCaseEvidence != null)
			uneCaseEvidence.setLangue();
			
		// Replacing a model loses the selection, so both indexes are saved, both listeners
		// switched off and the indexes set back. This keeps setType and the mode change from
		// running.
		int indexType = comboType.getSelectedIndex();
		int indexMode = comboMode.getSelectedIndex();
		
		leItemListenerMode.active = false;
		leItemListenerType.active = false;
		// Same order as in initFonction, which the index-to-code mapping of setType relies on.
		comboType.setModel(new DefaultComboBoxModel<String>(new String[] { textTypeAucun, textTypeUnique, textTypeMultiple, textTypeNumerique }));
		comboMode.setModel(new DefaultComboBoxModel<String>(new String[] { textModeAucun, textModeBinaire, textModeNotation }));
		comboType.setSelectedIndex(indexType);
		comboMode.setSelectedIndex(indexMode);
		leItemListenerMode.active = true;
		leItemListenerType.active = true;
	}
	
	public void putTaxonGraphique(TaxonGraphique t)
	{
		leTaxonGraphique = t;
	}
	
	/**
	 * Also caches the descriptor panel, which owns the per-character row vectors, the radio groups
	 * and the numerical cases used throughout this class.
	 */
	public void putDescripteurGraphique(DescripteurGraphique d)
	{
		leDescripteurGraphique = d;
		leDescripteurPanel = leDescripteurGraphique.getDescripteurPanel();
	}
	
	public void putEvidenceGraphique(EvidenceGraphique e)
	{
		uneEvidenceGraphique = e;
	}
	
	public int getMinimumWidth()
	{
		return this.getMinimumSize().width;
	}
	
	/**
	 * Creates a row only for codes 1, 2 and 5 and appends it to the character's vector in the
	 * descriptor panel; code 3 or any other code is ignored. A single-choice radio row (type 1,
	 * mode 7) also joins the character's button group. Nothing is redrawn, so callers follow with
	 * afficherReponses.
	 */
	public void appendCase(int type, int mode, int id, int idDes, String txt, int nbIm)
	{
		if(type == 1 || type == 2 || type == 5)
		{
			CaseReponse uneCaseReponse = new CaseReponse(type, mode, id, idDes, txt, laStructure, this, leTaxonGraphique, leDescripteurGraphique, nbIm);
			Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
			if(mode == 7 && type == 1)
				leDescripteurPanel.getRadioButtonGroup(idDes).add(uneCaseReponse.getRadioBouton());
			tempVector.addElement(uneCaseReponse);
		}
	}
	
	/**
	 * Linear search by response id in the character's row vector. Returns null when the vector is
	 * missing or no row has that id.
	 */
	private CaseReponse getCase(int idDes, int id)
	{
		Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
		if(tempVector != null)
		{
			for(int I = 0; I <= tempVector.size()-1; I++)
			{
				CaseReponse temp = (CaseReponse)tempVector.elementAt(I);
				if(temp.getId() == id)
				{
					return temp;
				}
			}
		}
		return null;
	}
	
	/**
	 * Removes the first row with that id and returns whether one was found. The row also leaves
	 * the radio group when Structure holds type 1 and mode 7 at the time of the call.
	 */
	public boolean removeCase(int idDes, int id)
	{
		Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
		int type = laStructure.getType(idDes);
		int mode = laStructure.getMode(idDes);
		for(int I = 0; I <= tempVector.size()-1; I++)
		{
			CaseReponse temp = (CaseReponse)tempVector.elementAt(I);
			if(temp.getId() == id)
			{
				tempVector.removeElementAt(I);
				if(mode == 7 && type == 1)
					leDescripteurPanel.getRadioButtonGroup(idDes).remove(temp.getRadioBouton());
				temp = null;
				System.gc();
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Clears all rows of a character. The radio buttons leave the group only when Structure holds
	 * type 1 and mode 7 at the time of the call.
	 */
	private void removeAllCase(int idDes)
	{
		Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
		CaseReponse temp;
		int type = laStructure.getType(idDes);
		int mode = laStructure.getMode(idDes);
		if(mode == 7 && type == 1)
			for(int I = 0; I <= tempVector.size()-1; I++)
			{
				temp = (CaseReponse)tempVector.elementAt(I);
				leDescripteurPanel.getRadioButtonGroup(idDes).remove(temp.getRadioBouton());
				temp = null;
			}
		tempVector.removeAllElements();
		System.gc();
	}
	
	/**
	 * Builds the dependency section: a title bar with its label and 14-pixel toggle button, a
	 * scroll pane holding CaseDependance rows, and a popup with toggle and cancel items.
	 */
	private void initDependance()
	{
		boutonDependance = new JButton();
		boutonDependance.setBackground(General.topGradColorBasDef);
		boutonDependance.setIcon(plusSmall);
		boutonDependance.setEnabled(false);
		boutonDependance.setFocusPainted(false);
		boutonDependance.setToolTipText(toolTipButDep);
		boutonDependance.addActionListener(new UneActionListenerButDependance(this));
		boutonDependance.addMouseListener(mlrtf);
		boutonDependance.addMouseListener(mlrf);
		boutonDependance.addMouseListener(new UneMouseListenerBoutonDependance(this));
		
		// Starts disabled with the no-character text, matching the initial stateTitreDep.
		labelTitreDep = new JLabel(textDependancePasDes);
		labelTitreDep.setEnabled(false);
		
		panelTitreDep = new DoubleGradientPanel(General.colorPanelTitre, 6, null);
		panelTitreDep.addMouseListener(new UneMouseListenerTitreDependance(this));
		
		GroupLayout layoutTitreDep = new GroupLayout(panelTitreDep);
		
		layoutTitreDep.setHorizontalGroup(
			layoutTitreDep.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, layoutTitreDep.createSequentialGroup()
					.addGap(5,5,5)
					.addComponent(labelTitreDep, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGap(5,5,5)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(boutonDependance, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
					.addGap(3,3,3))
		
		);

		// The 20-pixel gap sets the bar's minimum height, with the label and the button centered
		// in it.
		layoutTitreDep.setVerticalGroup(
			layoutTitreDep.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(20,20,20)
				.addComponent(labelTitreDep, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(boutonDependance, GroupLayout.Alignment.CENTER, 14, 14, 14)
		);
		panelTitreDep.setLayout(layoutTitreDep);
		
		scrollDependance = new JScrollPane();
		
		jsVD = scrollDependance.getVerticalScrollBar();
		jsHD = scrollDependance.getHorizontalScrollBar();
		// Same 26-pixel scroll steps as the main list.
		jsVD.setBlockIncrement(26);
		jsVD.setUnitIncrement(26);
		jsHD.setBlockIncrement(26);
		jsHD.setUnitIncrement(26);
		scrollDependance.setBackground(General.colorPanelsVide);
		
		panelDependance = new JPanel();
		panelDependance.setBackground(General.colorPanelsVide);
		panelDependance.addMouseListener(new UneMouseListenerDependance(this));
		scrollDependance.setViewportView(panelDependance);
		
		popupDependance = new JPopupMenu();
		popupDependance.setBackground(General.grisWin);
		
		itemRedDevDep = new JMenuItem(textDev);
		itemRedDevDep.setBackground(General.grisWin);
		// Only setDependanceValide enables it; the other dependency states disable it again.
		itemRedDevDep.setEnabled(false);
		
		itemAnnulerDep = new JMenuItem(menuAnnuler);
		itemAnnulerDep.setBackground(General.grisWin);
		
		itemRedDevDep.putClientProperty("Popup", Integer.valueOf(1));
		itemAnnulerDep.putClientProperty("Popup", Integer.valueOf(2));
		
		UneActionListenerPanelDep alpd = new UneActionListenerPanelDep(this);
		
		itemRedDevDep.addActionListener(alpd);
		itemAnnulerDep.addActionListener(alpd);
		
		popupDependance.add(itemRedDevDep);
		popupDependance.addSeparator();
		popupDependance.add(itemAnnulerDep);
		
	}

	/**
	 * Builds the weighting section in the same shape as the dependency one. Its popup adds a mode
	 * item that opens the options window, and its content panel has a border but no scroll pane.
	 */
	private void initEvidence()
	{
		boutonEvidence = new JButton();
		boutonEvidence.setBackground(General.topGradColorBasDef);
		boutonEvidence.setIcon(plusSmall);
		boutonEvidence.setEnabled(false);
		boutonEvidence.setFocusPainted(false);
		boutonEvidence.setToolTipText(toolTipButEvi);
		boutonEvidence.addActionListener(new UneActionListenerButEvidence(this));
		boutonEvidence.addMouseListener(new UneMouseListenerBoutonEvidence(this));
		boutonEvidence.addMouseListener(mlrtf);
		boutonEvidence.addMouseListener(mlrf);
		
		labelTitreEvi = new JLabel(textEvidence);
		labelTitreEvi.setEnabled(false);
		
		panelTitreEvi = new DoubleGradientPanel(General.colorPanelTitre, 6, null);
		panelTitreEvi.addMouseListener(new UneMouseListenerTitreEvidence(this));
		
		GroupLayout layoutTitreEvi = new GroupLayout(panelTitreEvi);
		
		layoutTitreEvi.setHorizontalGroup(
			layoutTitreEvi.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, layoutTitreEvi.createSequentialGroup()
					.addGap(5,5,5)
					.addComponent(labelTitreEvi, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGap(5,5,5)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(boutonEvidence, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
					.addGap(3,3,3))
		
		);

		layoutTitreEvi.setVerticalGroup(
			layoutTitreEvi.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(20,20,20)
				.addComponent(labelTitreEvi, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(boutonEvidence, GroupLayout.Alignment.CENTER, 14, 14, 14)
		);
		panelTitreEvi.setLayout(layoutTitreEvi);
		
		panelEvidence = new JPanel();
		panelEvidence.setBackground(General.colorPanelsVide);
		panelEvidence.setBorder(new JScrollPane().getBorder());
		panelEvidence.addMouseListener(new UneMouseListenerEvidence(this));
		
		popupEvidence = new JPopupMenu();
		popupEvidence.setBackground(General.grisWin);
		
		itemRedDevEvi = new JMenuItem(textDev);
		itemRedDevEvi.setBackground(General.grisWin);
		// Only setEvidenceValide enables it.
		itemRedDevEvi.setEnabled(false);
		
		itemModeEvi = new JMenuItem(menuMode);
		itemModeEvi.setIcon(imMod);
		itemModeEvi.setBackground(General.grisWin);
		
		itemAnnulerEvi = new JMenuItem(menuAnnuler);
		itemAnnulerEvi.setBackground(General.grisWin);
		
		// Codes read by UneActionListenerPanelEvi: 1 toggle, 2 mode, 3 cancel.
		itemRedDevEvi.putClientProperty("Popup", Integer.valueOf(1));
		itemModeEvi.putClientProperty("Popup", Integer.valueOf(2));
		itemAnnulerEvi.putClientProperty("Popup", Integer.valueOf(3));
		
		UneActionListenerPanelEvi alpe = new UneActionListenerPanelEvi(this);
		
		itemRedDevEvi.addActionListener(alpe);
		itemModeEvi.addActionListener(alpe);
		itemAnnulerEvi.addActionListener(alpe);
		
		popupEvidence.add(itemRedDevEvi);
		popupEvidence.add(itemModeEvi);
		popupEvidence.addSeparator();
		popupEvidence.add(itemAnnulerEvi);
		
	}

	/**
	 * Exchanges the places of two rows in the character's row vector; the caller swaps Structure's
	 * order separately. Returns false, with the vector unchanged, when idDes is -1 or either id is
	 * missing. Example: swap(a,c) on [a,b,c] finds K=0 and L=2 and gives [c,b,a], and a second
	 * call restores [a,b,c], which MouseListenerHautBas uses to undo.
	 */
	private boolean swap(int rep1, int rep2, int idDes) {
		if (idDes != -1) {
			Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
			int K = -1;
			CaseReponse saveK = null;
			int L = -1;
			CaseReponse saveL = null;
			for (int I = 0; I <= tempVector.size() - 1; I++) {
				CaseReponse temp = (CaseReponse) tempVector.elementAt(I);
				// Because of the else, rep1 equal to rep2 sets only K, so the swap is refused.
				if (temp.getId() == rep1) {
					K = I;
					saveK = temp;
				} else if (temp.getId() == rep2) {
					L = I;
					saveL = temp;
				}
			}
			if (saveK != null && saveL != null) {
				leDescripteurPanel.getListePanelReponse(idDes).setElementAt(saveK, L);
				leDescripteurPanel.getListePanelReponse(idDes).setElementAt(saveL, K);
				System.gc();
				return true;
			}
			System.gc();
			return false;
		}
		System.gc();
		return false;
	}

	// Moves the response with id rep to position pos in the descriptor's list
	private boolean mouve(int rep, int idDes, int pos) {
		// The row is inserted at pos first and the old copy removed after. When pos > K the old
		// index is unchanged; otherwise it has moved down one. Example with [a,b,c,d]: a (K=0) to
		// pos 2 gives [a,b,a,c,d], then remove(0) gives [b,a,c,d]. d (K=3) to pos 1 gives
		// [a,d,b,c,d], then remove(4) gives [a,d,b,c].
		int K = -1;
		CaseReponse saveK = null;
		Vector<CaseReponse> tempVector = leDescripteurPanel.getListePanelReponse(idDes);
		for (int I = 0; I <= tempVector.size() - 1; I++) {
			CaseReponse temp = tempVector.elementAt(I);
			if (temp.getId() == rep) {
				K = I;
				saveK = temp;
				I = tempVector.size() + 1;
			}
		}
		// pos may equal the size, which appends after the last row. A missing row or an
		// out-of-range slot returns false with the vector unchanged.
		if (pos >= 0 && pos <= tempVector.size() && saveK != null) {
			tempVector.add(pos, saveK);
			if (pos > K) {
				tempVector.remove(K);
			} else {
				tempVector.remove(K + 1);
			}
			System.gc();
			return true;
		}
		System.gc();
		return false;
	}

	/**
	 * Moves the list's vertical scroll by -y pixels, so a positive y scrolls up; the scroll bar's
	 * model keeps the value within its range.
	 */
	public void scrollToVisible(int y) {
		jsV.setValue(jsV.getValue() - y);
	}

	/**
	 * Same for the dependency list.
	 */
	public void scrollToVisibleDep(int y) {
		jsVD.setValue(jsVD.getValue() - y);
	}

	/**
	 * Adds a dependency row for response id to the row vector of sub-character idDes, for codes 1,
	 * 2 and 5; it shows the parent response's text. Nothing is redrawn.
	 */
	public void appendCaseDep(int type, int id, int idDes, String txt) {
		if (type == 1 || type == 2 || type == 5) {
			CaseDependance uneCaseDependance = new CaseDependance(type, id, idDes, txt, laStructure, this,
					leTaxonGraphique, leDescripteurGraphique);
			Vector<CaseDependance> tempVector = leDescripteurPanel.getListePanelDependance(idDes);
			tempVector.addElement(uneCaseDependance);
		}
	}

	/**
	 * Returns the dependency row with that response id, or null.
	 */
	private CaseDependance getCaseDep(int idDes, int id) {
		Vector tempVector = leDescripteurPanel.getListePanelDependance(idDes);
		for (int I = 0; I <= tempVector.size() - 1; I++) {
			CaseDependance temp = (CaseDependance) tempVector.elementAt(I);
			if (temp.getId() == id) {
				return temp;
			}
		}
		return null;
	}

	/**
	 * Removes the first dependency row with that id and returns whether one existed.
	 */
	public boolean removeCaseDep(int idDes, int id) {
		Vector tempVector = leDescripteurPanel.getListePanelDependance(idDes);

		for (int I = 0; I <= tempVector.size() - 1; I++) {
			CaseDependance temp = (CaseDependance) tempVector.elementAt(I);
			if (temp.getId() == id) {
				tempVector.removeElementAt(I);
				temp = null;
				System.gc();
				return true;
			}
		}
		return false;
	}

	private void removeAllCaseDep(int idDes) {
		Vector tempVector = leDescripteurPanel.getListePanelDependance(idDes);

		tempVector.removeAllElements();
		System.gc();
	}

	/**
	 * Main refresh for a selected character and taxon; it does nothing if either id is -1. It sets
	 * the title from the tab mode (1 the taxon name, 0 the character name, 2 and 3 the
	 * multiple-selection text), the dependency section from the parent, the combos from the stored
	 * type and mode, the row list or numerical case, and the weighting section. With close=true
	 * stored values are reloaded and the sum bar removed; close=false keeps spinner edits on
	 * screen, as supprimer needs while the bar is open.
	 */
	public void afficherReponses(int idDes, int tax, boolean close) {
		if (tax != -1 && idDes != -1) {
			int modeTab = laFenetreCreation.getTabbedPaneMode();
			if (modeTab == 1) {
				setTitre(laStructure.getIntituleTaxons(tax));
			} else if (modeTab == 0) {
				setTitre(laStructure.getIntituleDescripteur(idDes));
			} else if (modeTab == 2) {
				setTitreDoubleTaxDes();
			} else if (modeTab == 3) {
				setTitreDoubleTaxDes();
			}

			// Dependency state from the parent. No parent gives no dependency. Parent type 1, 2 or
			// 5 without modalities asks for modalities; 1 or 2 with modalities lists dependency
			// rows; 5 with modalities asks for a type. Type 3 shows the numerical dependency case,
			// and any other parent type leaves the section as it was.
			Structure.InfoSelectionDes uneInfo = laStructure.getInfoSelectionDes(idDes);
			if (uneInfo.idParent == -1) {
				setDependanceNonValide();
			} else if (uneInfo.typeParent == 1 || uneInfo.typeParent == 2 || uneInfo.typeParent == 5) {
				if (uneInfo.nbAttParent == 0) {
					setDependancePasAttribut();
				} else if (uneInfo.typeParent == 1 || uneInfo.typeParent == 2) {
					setDependanceValide(uneInfo.intituleParent);
					recreationDependance(idDes);
				} else {
					setDependancePasType();
				}
			} else if (uneInfo.typeParent == 3) {
				setDependanceValide(uneInfo.intituleParent);
				recreationDependanceNumerique(idDes);
			}

			int type = laStructure.getType(idDes);
			int mode = laStructure.getMode(idDes);

			// The combos and their listeners are off while the indexes follow Structure, so
			// setSelectedIndex starts neither setType nor the mode change.
			comboType.setEnabled(false);
			comboMode.setEnabled(false);
			leItemListenerMode.active = false;
			leItemListenerType.active = false;

			// Maps codes back to indexes, the inverse of the mapping in setType.
			if (type == 5) {
				comboType.setSelectedIndex(0);
			} else if (type == 1) {
				comboType.setSelectedIndex(1);
			} else if (type == 2) {
				comboType.setSelectedIndex(2);
			} else if (type == 3) {
				comboType.setSelectedIndex(3);
			}
			if (type == 5 || type == 1 || type == 2) {
				panelFenetre.setBackground(General.colorPanelsVide);
				if (mode == 8) {
					comboMode.setSelectedIndex(0);
				} else if (mode == 7) {
					comboMode.setSelectedIndex(1);
				} else if (mode == 6) {
					comboMode.setSelectedIndex(2);
				}

				comboType.setEnabled(true);
				comboMode.setEnabled(true);
				// The selection is cleared before the rows are rebuilt; callers that want it back
				// call setSelectionne afterwards, as ajouter, supprimer and setType do.
				setDeselectionne();
				recreation(idDes, tax, close, false);
				ajouter.setEnabled(true);
				itemAjouter.setEnabled(true);
			} else if (type == 3) {
				panelFenetre.setBackground(General.grisWin);
				comboType.setEnabled(true);
				recreationNumerique(idDes, tax);
				ajouter.setEnabled(false);
				supprimer.setEnabled(false);
				hautBas.setEnabled(false);
				itemAjouter.setEnabled(false);
				comboMode.setSelectedIndex(0);
				comboMode.setEnabled(false);

			}
			recreationEvidence(idDes, tax);
			if (close) {
				affichageSansMultiple();
			}

			// The listeners come back on only after all the programmatic combo changes above.
			leItemListenerMode.active = true;
			leItemListenerType.active = true;
		}
	}

	/**
	 * Clears the list when the character or the taxon is missing. The dependency section still
	 * follows the selected character on its own, and the title says which selection is missing. A
	 * character without a taxon gives 'taxon not selected', a taxon without a character gives
	 * 'character not selected', and neither gives both. With both selected, the title is left as
	 * it is.
	 */
	public void afficherRien() {
		panelFenetre.removeAll();
		panelFenetre.repaint();
		panelFenetre.setBackground(General.colorPanelsVide);

		int idTax = laStructure.getSelectionneTax();
		int idDes = laStructure.getSelectionneDes();
		if (idDes != -1) {
			Structure.InfoSelectionDes uneInfo = laStructure.getInfoSelectionDes(idDes);
			if (uneInfo.idParent == -1) {
				setDependanceNonValide();
			} else if (uneInfo.typeParent == 1 || uneInfo.typeParent == 2 || uneInfo.typeParent == 5) {
				if (uneInfo.nbAttParent == 0) {
					setDependancePasAttribut();
				} else if (uneInfo.typeParent == 1 || uneInfo.typeParent == 2) {
					setDependanceValide(uneInfo.intituleParent);
					recreationDependance(idDes);
				} else {
					setDependancePasType();
				}
			} else if (uneInfo.typeParent == 3) {
				setDependanceValide(uneInfo.intituleParent);
				recreationDependanceNumerique(idDes);
			}

			if (idTax == -1) {
				setTitreNonTax();
			}
		} else {
			setDependanceNonDes();
			if (idTax == -1) {
				setTitreNonDesTax();
			} else {
				setTitreNonDes();
			}
		}
		// Weighting is disabled and collapsed, the selection dropped, and the combos set back to
		// index 0 with their listeners off.
		setEvidenceNonDesOuTax();
		setDeselectionne();

		comboType.setEnabled(false);
		comboMode.setEnabled(false);
		leItemListenerMode.active = false;
		leItemListenerType.active = false;
		comboType.setSelectedIndex(0);
		comboMode.setSelectedIndex(0);
		leItemListenerMode.active = true;
		leItemListenerType.active = true;

		ajouter.setEnabled(false);
		itemAjouter.setEnabled(false);
		supprimer.setEnabled(false);
		hautBas.setEnabled(false);

		affichageSansMultiple();
		closeEvidence();
	}

	public void update(CaseReponse uneCaseReponse) {
		layoutFenetre.replace(uneCaseReponse, uneCaseReponse);
	}

	/**
	 * Records only the first edit. While an edit is pending, further calls are ignored until
	 * resetActiveTextFieldId commits it.
	 */
	public void setActiveTextFieldId(int id, int idDes) {
		if (activeTextFieldId == -1) {
			activeTextFieldId = id;
			activeTextFieldIdDes = idDes;
		}
	}

	/**
	 * Commits a pending label edit: the text field goes into Structure, into the row's text and
	 * into its label. The type tested is that of the selected character. The ids are cleared even
	 * when nothing was committed, for instance when no character is selected.
	 */
	public void resetActiveTextFieldId() {
		int idDes = laStructure.getSelectionneDes();
		if (idDes != -1) {
			int type = laStructure.getType(idDes);

			// Only list types have row text fields, and both ids are set once an edit has started.
			if ((type == 5 || type == 1 || type == 2) && activeTextFieldId != -1 && activeTextFieldIdDes != -1) {

				CaseReponse temp = getCase(activeTextFieldIdDes, activeTextFieldId);
				if (temp != null) {
					laStructure.setIntituleAttributs(activeTextFieldIdDes, activeTextFieldId, temp.getTextField());
					temp.setText(temp.getTextField());
					temp.replaceLabText();
					// Dependency rows mirror the parent's responses by id, so a rename is copied
					// to the matching row in each sub-character.
					if (type == 1 || type == 2) {
						for (int I = 0; I <= laStructure.getNbSousDescripteur(activeTextFieldIdDes) - 1; I++) {
							int idSous = laStructure.getIdSousDescripteurAt(activeTextFieldIdDes, I);
							CaseDependance uneCase = getCaseDep(idSous, activeTextFieldId);
							if (uneCase != null) {
								uneCase.setText(temp.getTextField());
							}
						}
					}
				}

			}
		}
		activeTextFieldId = -1;
		activeTextFieldIdDes = -1;
	}

	/**
	 * Lays out panelSimpleDouble with the scroll pane alone; a new GroupLayout is made after each
	 * removeAll.
	 */
	private void affichageSansMultiple() {
		panelSimpleDouble.removeAll();
		afficheMult = false;

		layoutSimpleDouble = new GroupLayout(panelSimpleDouble);
		layoutSimpleDouble.setHorizontalGroup(layoutSimpleDouble.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layoutSimpleDouble.createSequentialGroup().addComponent(scrollFenetre)));
		layoutSimpleDouble.setVerticalGroup(layoutSimpleDouble.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
						layoutSimpleDouble.createSequentialGroup().addComponent(scrollFenetre)));
		panelSimpleDouble.setLayout(layoutSimpleDouble);
	}

	/**
	 * Scroll pane on top, a 4-pixel gap, then the sum bar at 26 pixels high stretching in width.
	 * The values -1, -2 and 32767 are GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE and
	 * Short.MAX_VALUE.
	 */
	private void affichageAvecMultiple() {
		afficheMult = true;
		panelSimpleDouble.removeAll();

		layoutSimpleDouble = new GroupLayout(panelSimpleDouble);
		layoutSimpleDouble.setHorizontalGroup(layoutSimpleDouble.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layoutSimpleDouble.createSequentialGroup().addComponent(panelMultiple, -1, -1, 32767))
				.addGroup(layoutSimpleDouble.createSequentialGroup().addComponent(scrollFenetre)));
		layoutSimpleDouble.setVerticalGroup(layoutSimpleDouble.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
						layoutSimpleDouble.createSequentialGroup().addComponent(scrollFenetre).addGap(4, 4, 4)
								.addComponent(panelMultiple, -2, 26, -2)));
		panelSimpleDouble.setLayout(layoutSimpleDouble);
	}

	/**
	 * Shows or updates the sum bar while percentages are edited. It adds up the spinner value of
	 * each response in Structure order; if one returns -1, it stops and redisplays from stored
	 * values instead. Apply is enabled only for a total of 0 or 100: 30+30+40 enables it, while
	 * 30+30 disables it and shows the must-be-100 tooltip.
	 */
	public void openMultiple() {
		int idDes = laStructure.getSelectionneDes();
		int idTax = laStructure.getSelectionneTax();
		boolean open = true;
		// Without both ids there are no rows to sum, and the call does nothing.
		if (idDes != -1 && idTax != -1) {
			int Somme = 0;
			for (int I = 0; I <= laStructure.getNbAttributs(idDes) - 1; I++) {
				int idRep = laStructure.getIdAttributsAt(idDes, I);
				int val = getCase(idDes, idRep).getSpinnerValue();
				if (val != -1) {
					Somme = Somme + val;
				} else {
					I = laStructure.getNbAttributs(idDes) + 1;
					open = false;
				}
			}

			if (open) {
				if (Somme != 100 && Somme != 0) {
					boutonMultipleOk.setEnabled(false);
					boutonMultipleOk.setToolTipText(textMultOkPas100);
				} else {
					boutonMultipleOk.setEnabled(true);
					boutonMultipleOk.setToolTipText(textMultOk100);
				}

				// Totals above 999 are shown as "> 999 %" so the text fits the 50-pixel label.
				if (Somme > 999) {
					labelSomme.setText("> 999 %");
				} else {
					labelSomme.setText(Integer.toString(Somme) + " %");
				}
				if (!afficheMult) {
					affichageAvecMultiple();
				}
			} else {
				afficherReponses(idDes, idTax, true);
			}
		}
	}

	/**
	 * Removes the sum bar and rebuilds the spinners through recreationSpinner. It does nothing
	 * unless the bar is shown and both ids are set.
	 */
	public void closeMultiple() {
		if (afficheMult) {
			int idDes = laStructure.getSelectionneDes();
			int idTax = laStructure.getSelectionneTax();
			if (idDes != -1 && idTax != -1) {

				affichageSansMultiple();
				recreationSpinner(idDes, idTax);
			}
		}
	}

	/**
	 * Used by supprimer after a removal while the sum bar is open. When each remaining value is
	 * valid and the values total 0 or 100, they are written to Structure for that taxon and the
	 * bar closes; otherwise the bar stays. Example: 60 and 40 left after removing a 0 still total
	 * 100, so they are saved.
	 */
	private void checkCloseMultiple(int idDes, int idTax) {
		if (afficheMult) {
			int Somme = 0;
			boolean fermer = true;
			for (int I = 0; I <= laStructure.getNbAttributs(idDes) - 1; I++) {
				int idRep = laStructure.getIdAttributsAt(idDes, I);
				int val = getCase(idDes, idRep).getSpinnerValue();
				if (val != -1) {
					Somme = Somme + val;
				} else {
					I = laStructure.getNbAttributs(idDes) + 1;
					fermer = false;
				}
			}
			// A total other than 0 or 100 keeps the bar open, for instance 70 after removing a row
			// holding 30.
			if (Somme != 100 && Somme != 0) {
				fermer = false;
			}
			if (fermer) {
				for (int I = 0; I <= laStructure.getNbAttributs(idDes) - 1; I++) {
					int idRep = laStructure.getIdAttributsAt(idDes, I);
					int val = getCase(idDes, idRep).getSpinnerValue();
					laStructure.setValeurAttributs(idTax, idDes, idRep, val);
				}
				closeMultiple();
			}
		}
	}

	/**
	 * Apply button: writes each row's spinner value to Structure for the selected taxon, then
	 * closes the bar. The button is enabled only when openMultiple found a total of 0 or 100.
	 */
	private void performCloseMultiple() {
		int idDes = laStructure.getSelectionneDes();
		int idTax = laStructure.getSelectionneTax();
		if (idDes != -1 && idTax != -1) {
			for (int I = 0; I <= laStructure.getNbAttributs(idDes) - 1; I++) {
				int idRep = laStructure.getIdAttributsAt(idDes, I);
				int val = getCase(idDes, idRep).getSpinnerValue();
				laStructure.setValeurAttributs(idTax, idDes, idRep, val);
			}
			closeMultiple();
		}
	}

	/**
	 * Toolbar: add, remove, type and mode at fixed widths of 78, 78, 90 and 90, then the 19-pixel
	 * order spinner, starting 12 pixels from the left. The 41-pixel gap sets the toolbar's minimum
	 * height.
	 */
	private void affichageFonctionModeReponse() {
		panelFonction.removeAll();

		panelFonctionLayout = new GroupLayout(panelFonction);
		panelFonctionLayout.setHorizontalGroup(panelFonctionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelFonctionLayout.createSequentialGroup().addGap(12, 12, 12)
						.addComponent(ajouter, -2, 78, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(supprimer, -2, 78, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(comboType, -2, 90, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(comboMode, -2, 90, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(hautBas, -2, 19, -2).addGap(14, 14, 14)));
		panelFonctionLayout.setVerticalGroup(panelFonctionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(41, 41, 41).addComponent(ajouter, GroupLayout.Alignment.CENTER, -2, 24, -2)
				.addComponent(supprimer, GroupLayout.Alignment.CENTER, -2, 24, -2)
				.addComponent(comboType, GroupLayout.Alignment.CENTER, -2, -1, -2)
				.addComponent(comboMode, GroupLayout.Alignment.CENTER, -2, -1, -2)
				.addComponent(hautBas, GroupLayout.Alignment.CENTER, -2, 22, -2));

		panelFonction.setLayout(panelFonctionLayout);
	}

	/**
	 * Both sections collapsed: the list, dependency title, weighting title and toolbar are
	 * stacked, and only the list stretches, from a minimum height of 0.
	 */
	private void affichageReduitTotal() {
		panelSansTitre.removeAll();

		layoutSansTitre = new GroupLayout(panelSansTitre);
		layoutSansTitre.setHorizontalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layoutSansTitre.createSequentialGroup().addGap(3, 3, 3)
						.addComponent(panelSimpleDouble, -1, -1, 32767).addGap(3, 3, 3))
				.addGroup(layoutSansTitre.createSequentialGroup().addGap(3, 3, 3)
						.addComponent(panelTitreDep, -1, -1, -1).addGap(3, 3, 3))
				.addGroup(layoutSansTitre.createSequentialGroup().addGap(3, 3, 3)
						.addComponent(panelTitreEvi, -1, -1, -1).addGap(3, 3, 3))
				.addGroup(layoutSansTitre.createSequentialGroup().addGap(3, 3, 3)
						.addComponent(panelFonction, -1, -1, 32767).addGap(2, 2, 2)));
		layoutSansTitre.setVerticalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
						layoutSansTitre.createSequentialGroup().addGap(4, 4, 4)
								.addComponent(panelSimpleDouble, 0, 0, 32767).addGap(0, 0, 4)
								.addComponent(panelTitreDep, -2, -1, -2).addGap(4, 4, 4)
								.addComponent(panelTitreEvi, -2, -1, -2).addGap(4, 4, 4)
								.addComponent(panelFonction, -2, -1, -2).addGap(2, 2, 2)));

		panelSansTitre.setLayout(layoutSansTitre);
	}
    
    /**
     * Both sections open. The dependency list may grow up to hauteurDependanceSeul minus half of
     * (44 minus the weighting title's preferred height), in integer division: a 24-pixel title
     * takes 10 pixels off and a 25-pixel one takes 9. The weighting panel grows to 50.
     */
    private void affichageOuvertTotal() {
	panelSansTitre.removeAll();
	layoutSansTitre = new GroupLayout(panelSansTitre);

	layoutSansTitre.setHorizontalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelSimpleDouble,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelTitreDep,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(scrollDependance,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelTitreEvi,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelEvidence,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3)
			.addComponent(panelFonction, GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE,
			Short.MAX_VALUE)
			.addGap(2,2,2)));

	layoutSansTitre.setVerticalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(GroupLayout.Alignment.TRAILING, layoutSansTitre.createSequentialGroup()
			.addGap(4,4,4).addComponent(panelSimpleDouble, 0,
			0, Short.MAX_VALUE).addGap(0,0,
			4).addComponent(panelTitreDep, GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.PREFERRED_SIZE)
			.addGap(4,4,4).addComponent(scrollDependance,
			0, 0, hauteurDependanceSeul
				- (44 - panelTitreEvi.getPreferredSize().height) / 2).addGap(0,0,4)
			.addComponent(panelTitreEvi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
				GroupLayout.PREFERRED_SIZE).addGap(4,4,4).addComponent(panelEvidence, 0,
			0, 50).addGap(0,0,
			4).addComponent(panelFonction,
			GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2,2,2)));

	panelSansTitre.setLayout(layoutSansTitre);
    }

    /**
     * Dependency collapsed; weighting open, up to 50 pixels high.
     */
    private void affichageReduitDepOuvertEvi() {
	panelSansTitre.removeAll();
	layoutSansTitre = new GroupLayout(panelSansTitre);

	layoutSansTitre.setHorizontalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelSimpleDouble,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelTitreDep,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelTitreEvi,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelEvidence,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3)
			.addComponent(panelFonction, GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE,
			Short.MAX_VALUE)
			.addGap(2,2,2)));

	layoutSansTitre.setVerticalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(GroupLayout.Alignment.TRAILING, layoutSansTitre.createSequentialGroup()
			.addGap(4,4,4).addComponent(panelSimpleDouble, 0,
			0, Short.MAX_VALUE).addGap(0,0,
			4).addComponent(panelTitreDep, GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.PREFERRED_SIZE).addGap(4,4,
			4).addComponent(panelTitreEvi, GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.PREFERRED_SIZE)
			.addGap(4,4,4).addComponent(panelEvidence, 0,
			0, 50).addGap(0,0,
			4).addComponent(panelFonction,
			GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2,2,2)));

	panelSansTitre.setLayout(layoutSansTitre);
    }

    /**
     * Weighting collapsed; dependency list open, up to hauteurDependanceSeul with no correction.
     */
    private void affichageReduitEviOuvertDep() {
	panelSansTitre.removeAll();
	layoutSansTitre = new GroupLayout(panelSansTitre);

	layoutSansTitre.setHorizontalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelSimpleDouble,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelTitreDep,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(scrollDependance,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelTitreEvi,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3)
			.addComponent(panelFonction, GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE,
			Short.MAX_VALUE)
			.addGap(2,2,2)));

	layoutSansTitre.setVerticalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(GroupLayout.Alignment.TRAILING, layoutSansTitre.createSequentialGroup()
			.addGap(4,4,4).addComponent(panelSimpleDouble, 0,
			0, Short.MAX_VALUE).addGap(0,0,
			4).addComponent(panelTitreDep, GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.PREFERRED_SIZE).addGap(4,4,
			4).addComponent(scrollDependance, 0, 0,
			hauteurDependanceSeul).addGap(4,4,
			4).addComponent(panelTitreEvi, GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.PREFERRED_SIZE)
			.addGap(4,4,4).addComponent(panelFonction,
			GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2,2,2)));

	panelSansTitre.setLayout(layoutSansTitre);
    }

    /**
     * Picks one of the four layouts from afficheDep and afficheEvi and rebuilds the toolbar. It
     * then shows the responses if a character and a taxon are selected, or the empty state
     * otherwise.
     */
    public void affichageModeReponses() {
	if (afficheDep)
	    if (afficheEvi)
		affichageOuvertTotal();
	    else
		affichageReduitEviOuvertDep();
	else if (afficheEvi)
	    affichageReduitDepOuvertEvi();
	else
	    affichageReduitTotal();

	int idDes = laStructure.getSelectionneDes();
	int idTax = laStructure.getSelectionneTax();

	affichageFonctionModeReponse();

	if ((idDes == -1) || (idTax == -1))
	    afficherRien();
	else
	    afficherReponses(idDes, idTax, true);
    }

    /**
     * Flips afficheDep, swaps the icon and the menu text, and picks the layout that matches
     * afficheEvi. Button and title colours return to default because this can run while they show
     * hover or pressed colours.
     */
    private void toggleDependance() {
	if (afficheDep) {
	    afficheDep = false;
	    boutonDependance.setIcon(plusSmall);
	    itemRedDevDep.setText(textDev);
	    if (afficheEvi)
		affichageReduitDepOuvertEvi();
	    else
		affichageReduitTotal();
	}
	else {
	    afficheDep = true;
	    boutonDependance.setIcon(moinsSmall);
	    itemRedDevDep.setText(textRed);
	    if (afficheEvi)
		affichageOuvertTotal();
	    else
		affichageReduitEviOuvertDep();
	}
	boutonDependance.setBackground(General.topGradColorBasDef);
	panelTitreDep.setDefaultColor();
	panelTitreDep.setEndDef();
    }

    /**
     * Forces the collapsed state, whatever afficheDep was, by setting it true and toggling.
     * prefDep is not touched.
     */
    private void closeDependance() {
	afficheDep = true;
	toggleDependance();
    }

    /**
     * Forces the open state the same way.
     */
    private void openDependance() {
	afficheDep = false;
	toggleDependance();
    }

    /**
     * Same as toggleDependance for the weighting section, keeping the dependency part of the
     * layout as afficheDep says.
     */
    private void toggleEvidence() {
	if (afficheEvi) {
	    afficheEvi = false;
	    boutonEvidence.setIcon(plusSmall);
	    itemRedDevEvi.setText(textDev);
	    if (afficheDep)
		affichageReduitEviOuvertDep();
	    else
		affichageReduitTotal();
	}
	else {
	    afficheEvi = true;
	    boutonEvidence.setIcon(moinsSmall);
	    itemRedDevEvi.setText(textRed);
	    if (afficheDep)
		affichageOuvertTotal();
	    else
		affichageReduitDepOuvertEvi();
	}
	boutonEvidence.setBackground(General.topGradColorBasDef);
	panelTitreEvi.setDefaultColor();
	panelTitreEvi.setEndDef();
    }

    private void closeEvidence() {
	afficheEvi = true;
	toggleEvidence();
    }

    private void openEvidence() {
	afficheEvi = false;
	toggleEvidence();
    }

    /**
     * Separators start in the background colour, so they stay invisible until dragDraw lights one.
     * Each is stored in seps at its slot index.
     */
    private JSeparator createSeparateur(Vector<JSeparator> seps) {
	JSeparator sep = new JSeparator();
	sep.setBackground(General.colorPanelsVide);
	sep.setForeground(General.colorPanelsVide);
	sep.setOpaque(true);
	seps.addElement(sep);
	return sep;
    }

    /**
     * Adds a full-width separator with 1-pixel gaps. Type 2 (above the first row) gets a gap after
     * it, type 3 (below the last) a gap before it, and type 1 (between rows) both.
     */
    private void addSeparateur(JSeparator sep, int type) {
	ParallelGroupHorizontal2.addComponent(sep, GroupLayout.DEFAULT_SIZE,
		GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);

	if ((type == 1) || (type == 3))
	    SequentialGroupVertical.addGap(GroupLayout.PREFERRED_SIZE,1,GroupLayout.PREFERRED_SIZE);

	SequentialGroupVertical.addComponent(sep, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		GroupLayout.PREFERRED_SIZE);

	if ((type == 1) || (type == 2))
	    SequentialGroupVertical.addGap(GroupLayout.PREFERRED_SIZE,1,GroupLayout.PREFERRED_SIZE);
    }

    /**
     * Rebuilds the list of a character's rows in vector order, with 20-pixel margins on each side
     * and rows at least 150 wide. Between rows it puts 4-pixel gaps, or 3 at the ends; with sepB
     * it puts drop separators instead. An empty vector gives just the margins.
     */
    private void recreation(int idDes, int idTax, boolean close, boolean sepB) {
	panelFenetre.removeAll();
	layoutFenetre = new GroupLayout(panelFenetre);

	if (sepB)
	    separateurs = new Vector<JSeparator>(0, 1);
	else
	    separateurs = null;

	// Validity is read once and passed to each row's recreationActif.
	int valide = laStructure.isValide(idDes, idTax);

	JSeparator sep = null;

	int type = laStructure.getType(idDes);
	int mode = laStructure.getMode(idDes);

	ParallelGroupHorizontal = layoutFenetre.createParallelGroup(GroupLayout.Alignment.LEADING);
	ParallelGroupVertical = layoutFenetre.createParallelGroup(GroupLayout.Alignment.LEADING);

	SequentialGroupHorizontal = layoutFenetre.createSequentialGroup();
	SequentialGroupVertical = layoutFenetre.createSequentialGroup();
	ParallelGroupHorizontal2 = layoutFenetre.createParallelGroup(GroupLayout.Alignment.LEADING);

	SequentialGroupVertical.addGap(20, 20, 20);

	Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
	CaseReponse uneCaseReponse;

	for (int I = 0; I <= tempVector.size() - 1; I++) {
	    uneCaseReponse = (CaseReponse) tempVector.elementAt(I);
	    uneCaseReponse.desactiveButton();
	}
	leDescripteurPanel.getRadioButtonGroup(idDes).clearSelection();
	for (int I = 0; I <= tempVector.size() - 1; I++) {
	    uneCaseReponse = (CaseReponse) tempVector.elementAt(I);
	    uneCaseReponse.activeButton();

	    if (I == 0) {
		if (sepB) {
		    sep = createSeparateur(separateurs);
		    addSeparateur(sep, 2);
		}
		else
		    SequentialGroupVertical.addGap(GroupLayout.PREFERRED_SIZE,3,GroupLayout.PREFERRED_SIZE);
	    }
	    else {
		if (sepB) {
		    sep = createSeparateur(separateurs);
		    addSeparateur(sep, 1);
		}
		else
		    SequentialGroupVertical.addGap(4, 4, 4);
	    }

	    ParallelGroupHorizontal2.addComponent(uneCaseReponse, 150, GroupLayout.DEFAULT_SIZE,
		    Short.MAX_VALUE);

	    SequentialGroupVertical.addComponent(uneCaseReponse, 0, GroupLayout.DEFAULT_SIZE,
		    GroupLayout.PREFERRED_SIZE);

	    if (I == tempVector.size() - 1) {
		if (sepB) {
		    sep = createSeparateur(separateurs);
		    addSeparateur(sep, 3);
		}
		else
		    SequentialGroupVertical.addGap(GroupLayout.PREFERRED_SIZE,3,GroupLayout.PREFERRED_SIZE);

		SequentialGroupVertical.addGap(20, 20, 20);
	    }

	    // With close, each row reloads its value, except percentage rows (type 2, mode 6).
	    // recreationSpinner reloads those after the loop because it passes a running remainder
	    // from one row to the next.
	    if (close && ((type != 2) || (mode != 6)))
		uneCaseReponse.recreation(idTax);

	    uneCaseReponse.recreationActif(idTax, valide);
	}

	if (close && (type == 2) && (mode == 6))
	    recreationSpinner(idDes, idTax);

	SequentialGroupHorizontal.addGap(20, 20, 20);
	SequentialGroupHorizontal.addGroup(ParallelGroupHorizontal2);
	SequentialGroupHorizontal.addGap(20, 20, 20);

	ParallelGroupHorizontal.addGroup(SequentialGroupHorizontal);

	layoutFenetre.setHorizontalGroup(ParallelGroupHorizontal);
	ParallelGroupVertical.addGroup(SequentialGroupVertical);

	layoutFenetre.setVerticalGroup(ParallelGroupVertical);

	panelFenetre.setLayout(layoutFenetre);
    }

    /**
     * Updates the enabled look of a character's rows, or of its numerical case, for the selected
     * taxon after a validity change. It does nothing if no taxon is selected.
     */
    public void refreshActif(int idDes) {
	int idTax = laStructure.getSelectionneTax();
	CaseReponse temp;
	if ((idTax != -1) && (idDes != -1)) {
	    int valide = laStructure.isValide(idDes, idTax);

	    int type = laStructure.getType(idDes);
	    if ((type == 1) || (type == 2)) {
		for (int I = 0; I <= laStructure.getNbAttributs(idDes) - 1; I++) {
		    temp = getCase(idDes, laStructure.getIdAttributsAt(idDes, I));
		    temp.recreationActif(idTax, valide);
		}
	    }
	    else if (type == 3) {
		CaseNumerique temp2 = leDescripteurPanel.getCaseNumerique(idDes);
		temp2.recreationActif(idTax, valide);
	    }
	}
    }

    /**
     * Shows the character's numerical case alone, at least 150 wide and centered vertically
     * between two stretchable gaps. The case reloads for the taxon before layout and gets its
     * enabled state after.
     */
    private void recreationNumerique(int idDes, int idTax) {
	panelFenetre.removeAll();
	layoutFenetre = new GroupLayout(panelFenetre);

	CaseNumerique laCaseNumerique = leDescripteurPanel.getCaseNumerique(idDes);

	laCaseNumerique.recreation(idTax);

	layoutFenetre.setHorizontalGroup(layoutFenetre.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutFenetre.createSequentialGroup().addComponent(laCaseNumerique,
				150, 150, Short.MAX_VALUE)));

	layoutFenetre.setVerticalGroup(layoutFenetre.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutFenetre.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
				.addComponent(laCaseNumerique, 0,
					GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, Short.MAX_VALUE)));

	panelFenetre.setLayout(layoutFenetre);
	laCaseNumerique.recreationActif(idTax, laStructure.isValide(idDes, idTax));
    }

    /**
     * Passes a new start bound to the character's numerical case when it has one; setStopNumerique
     * does the same for the stop bound.
     */
    public void setStartNumerique(Integer start, int idDes) {
        CaseNumerique temp = leDescripteurPanel.getCaseNumerique(idDes);
        
        if (temp != null)
            temp.setStart(start);
    }

    public void setStopNumerique(Integer stop, int idDes) {
        CaseNumerique temp = leDescripteurPanel.getCaseNumerique(idDes);
        
        if (temp != null)
            temp.setStop(stop);
    }

    /**
     * Rebuilds the dependency list of sub-character idDes: rows at least 150 wide, 20-pixel
     * margins and 4 pixels between rows, with each row reloading itself.
     */
    private void recreationDependance(int idDes) {
	panelDependance.removeAll();
	layoutDep = new GroupLayout(panelDependance);

	ParallelGroupHorizontalDep = layoutDep.createParallelGroup(GroupLayout.Alignment.LEADING);
	ParallelGroupVerticalDep = layoutDep.createParallelGroup(GroupLayout.Alignment.LEADING);

	SequentialGroupHorizontalDep = layoutDep.createSequentialGroup();
	SequentialGroupVerticalDep = layoutDep.createSequentialGroup();
	ParallelGroupHorizontal2Dep = layoutDep.createParallelGroup(GroupLayout.Alignment.LEADING);

	SequentialGroupVerticalDep.addGap(20, 20, 20);

	Vector tempVector = leDescripteurPanel.getListePanelDependance(idDes);
	CaseDependance uneCaseDependance;

	for (int I = 0; I <= tempVector.size() - 1; I++) {
	    uneCaseDependance = (CaseDependance) tempVector.elementAt(I);
	    uneCaseDependance.desactiveButton();
	}
	for (int I = 0; I <= tempVector.size() - 1; I++) {
	    uneCaseDependance = (CaseDependance) tempVector.elementAt(I);
	    uneCaseDependance.activeButton();

	    ParallelGroupHorizontal2Dep.addComponent(uneCaseDependance, 150, GroupLayout.DEFAULT_SIZE,
		    Short.MAX_VALUE);
	    SequentialGroupVerticalDep.addComponent(uneCaseDependance, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		    GroupLayout.PREFERRED_SIZE);

	    if (I == tempVector.size() - 1)
		SequentialGroupVerticalDep.addGap(20, 20, 20);
	    else
		SequentialGroupVerticalDep.addGap(4, 4, 4);
	    uneCaseDependance.recreation();
	}

	SequentialGroupHorizontalDep.addGap(20, 20, 20);
	SequentialGroupHorizontalDep.addGroup(ParallelGroupHorizontal2Dep);
	SequentialGroupHorizontalDep.addGap(20, 20, 20);

	ParallelGroupHorizontalDep.addGroup(SequentialGroupHorizontalDep);

	layoutDep.setHorizontalGroup(ParallelGroupHorizontalDep);
	ParallelGroupVerticalDep.addGroup(SequentialGroupVerticalDep);

	layoutDep.setVerticalGroup(ParallelGroupVerticalDep);

	panelDependance.setLayout(layoutDep);
    }

    /**
     * Shows the numerical dependency case alone, stretching vertically.
     */
    private void recreationDependanceNumerique(int idDes) {
	panelDependance.removeAll();
	layoutDep = new GroupLayout(panelDependance);

	CaseNumeriqueDep laCaseNumeriqueDep = leDescripteurPanel.getCaseNumeriqueDep(idDes);

	laCaseNumeriqueDep.recreation();

	layoutDep.setHorizontalGroup(layoutDep.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layoutDep.createSequentialGroup().addComponent(laCaseNumeriqueDep, 150,
		150, Short.MAX_VALUE)));

    layoutDep.setVerticalGroup(layoutDep.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layoutDep.createSequentialGroup()
				   .addComponent(laCaseNumeriqueDep, GroupLayout.PREFERRED_SIZE,
					   GroupLayout.DEFAULT_SIZE,
					   Short.MAX_VALUE)));

	panelDependance.setLayout(layoutDep);
    }

	/**
	 * Shows the weighting control for the pair, chosen by Structure's evidence mode. Mode -1 gives
	 * a slider; other modes give a CaseEvidence built with mode+2 and a width from
	 * EvidenceGraphique (0 without it). An existing control is reused with new ids and value;
	 * otherwise panelEvidence is rebuilt. A blocked pair only updates the existing controls, then
	 * disables and closes the section.
	 */
	private void recreationEvidence(int idDes, int idTax)
	{
		int mode = laStructure.getModeEvidence();
		int val = laStructure.getEvidence(idDes,idTax);

		if (laStructure.getBloqueEvi(idDes,idTax))
		{
			if (uneCaseEvidence!=null) 
			{
				uneCaseEvidence.setIds(idDes,idTax);
				uneCaseEvidence.setValue(val);

			}
			if (uneCaseSlider!=null) 
			{ 
				uneCaseSlider.setIds(idDes,idTax);
				uneCaseSlider.setActif(false);
				uneCaseSlider.setValue(val);
				uneCaseSlider.setActif(true);	
			}
			setEvidenceBloque();
		}
		else
		{
			// setEvidenceValide sets the title and opens or closes the section according to
			// prefEvi.
			setEvidenceValide(val);

			boolean recreationTotale = true;
			if ((uneCaseEvidence!=null)&&((mode>=0)||(mode<=7))) 
			{
				if (uneCaseEvidence.getMode()!=mode) recreationTotale = true;
				else { uneCaseEvidence.setValue(val); uneCaseEvidence.setIds(idDes,idTax); recreationTotale = false; }
			}
			else if ((uneCaseSlider!=null)&&(mode==-1)) 
			{ 
				uneCaseSlider.setIds(idDes,idTax);
				uneCaseSlider.setActif(false);
				uneCaseSlider.setValue(val);
				uneCaseSlider.setActif(true);
				recreationTotale = false;
			}

			// Rebuild: a 300-pixel slider, or a CaseEvidence 35 pixels high with 7-pixel gaps
			// above and below. The reference to the other kind of control is set to null, so the
			// reuse test above sees only the current one.
			if (recreationTotale)
			{
				panelEvidence.removeAll();
				if (mode==-1)
				{ 
					uneCaseSlider = new CaseSlider(laStructure,val,this,idDes,idTax);
					layoutEvi = new GroupLayout(panelEvidence);
					layoutEvi.setHorizontalGroup(layoutEvi.createParallelGroup(GroupLayout.Alignment.LEADING).
							addGroup(GroupLayout.Alignment.TRAILING,layoutEvi.
							createSequentialGroup().addContainerGap(0, Short.MAX_VALUE).
							addComponent(uneCaseSlider, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE).
							addContainerGap(0, Short.MAX_VALUE))
							);
					layoutEvi.setVerticalGroup(layoutEvi.createParallelGroup(GroupLayout.Alignment.CENTER).
							addComponent(uneCaseSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
							);
					uneCaseEvidence = null;
				}
				else if ((mode<0)&&(mode>7)) { uneCaseEvidence = null; uneCaseSlider = null; }
				else 
				{ 
					uneCaseEvidence = new CaseEvidence(mode+2,laStructure,val,this,idDes,idTax,true);

					int largeur=0;
					if (uneEvidenceGraphique!=null)  largeur = uneEvidenceGraphique.getLargeurMode(mode);

					layoutEvi = new GroupLayout(panelEvidence);
					layoutEvi.setHorizontalGroup(layoutEvi.createParallelGroup(GroupLayout.Alignment.LEADING).
							addGroup(GroupLayout.Alignment.TRAILING,layoutEvi.
							createSequentialGroup().addContainerGap(0, Short.MAX_VALUE).
							addComponent(uneCaseEvidence, GroupLayout.PREFERRED_SIZE, largeur, GroupLayout.PREFERRED_SIZE).
							addContainerGap(0, Short.MAX_VALUE))
							);

					int gap = 7;
					layoutEvi.setVerticalGroup(layoutEvi.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(GroupLayout.Alignment.TRAILING,layoutEvi.
							createSequentialGroup().addGap(gap, gap, gap).addComponent(uneCaseEvidence, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE).
							addGap(gap, gap, gap))
							);
					uneCaseSlider = null;
				}
				panelEvidence.setLayout(layoutEvi);
			}
		}
	}

	/**
	 * Lets each row rebuild its percentage spinner in vector order. reste starts at 0 and adds
	 * what each row returns, so each row receives the running total of the rows before it.
	 */
	public void recreationSpinner(int idDes, int idTax)
	{
		Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
		double reste = 0.0;
		for (int I=0;I<=tempVector.size()-1;I++)
		{
			CaseReponse uneCaseReponse = (CaseReponse) tempVector.elementAt(I);
			reste+=uneCaseReponse.recreationSpinner(idTax,reste);
		}
	}

	/**
	 * Refreshes the weighting control, the titles and the rows for the current selection, for
	 * instance after the weighting mode changed. Nothing happens unless both ids are set.
	 */
	public void updateEvidence()
	{
		int currentIdDes = laStructure.getSelectionneDes();
		int currentIdTax = laStructure.getSelectionneTax();
		int mode = laStructure.getModeEvidence();

		if ((currentIdDes!=-1)&&(currentIdTax!=-1))
		{
			int evi = laStructure.getEvidence(currentIdDes,currentIdTax);

			if (mode==-1) recreationEvidence(currentIdDes,currentIdTax);
			else if ((mode>=0)||(mode<=7)) recreationEvidence(currentIdDes,currentIdTax);

			refreshEvidenceReponses(currentIdDes,currentIdTax,evi);
		}
	}

	/**
	 * Entry point when a weighting value changes. EvidenceGraphique is refreshed first, so
	 * putEvidenceGraphique must have run; titles and rows follow if the ids are valid.
	 */
	public void reciveEvidence(int idDes, int idTax, int val)
	{	
		uneEvidenceGraphique.refresh();
		if ((idDes!=-1)&&(idTax!=-1))	refreshEvidenceReponses(idDes,idTax,val);
	}

	/**
	 * Sets the weighting title from val and refreshes the rows' enabled state. A value of 0 also
	 * closes the sum bar.
	 */
	private void refreshEvidenceReponses(int idDes, int idTax, int val)
	{
		if (!laStructure.getBloqueEvi(idDes,idTax))
		{
			if 	(val==0) 
			{
				labelTitreEvi.setText(textEvidenceVal0);
				closeMultiple();
			}
			else if (val==100) labelTitreEvi.setText(textEvidenceVal100);
			else labelTitreEvi.setText(textEvidenceVal+" "+val+" %");
		}
		else labelTitreEvi.setText(textEvidenceBloque);

		int valide = laStructure.isValide(idDes,idTax);
		int type = laStructure.getType(idDes);

		if ((type==1)||(type==5)||(type==2))	
		{
			for (int I=0;I<=laStructure.getNbAttributs(idDes)-1;I++)
			{
				CaseReponse temp = getCase(idDes,laStructure.getIdAttributsAt(idDes,I));
				temp.recreationActif(idTax,valide);
			}
		}
		else if 	(type==3)						
		{
			CaseNumerique laCaseNumerique = leDescripteurPanel.getCaseNumerique(idDes);
			laCaseNumerique.recreationActif(idTax,valide);
		}
	}


	/**
	 * Moves the selection to row id of character idDes. The new row is selected only when it is
	 * found and differs from the current one, which also enables remove and the order spinner.
	 * Selecting the selected row again does nothing.
	 */
	public void setSelectionne(int idDes,int id)
	{	

		// The previous row loses its look only when a different row is chosen, so clicking the
		// selected row keeps it lit.
		if ((currentSelectedId!=-1)&&(currentSelectedIdDes!=-1)&&((currentSelectedId!=id)||(currentSelectedIdDes!=idDes)))
		{
			CaseReponse previous = getCase(currentSelectedIdDes,currentSelectedId);
			if (previous!=null) previous.setDeselectionne();
		}
		
		CaseReponse current = getCase(idDes,id);
		
		if ((current!=null)&&((currentSelectedId!=id)||(currentSelectedIdDes!=idDes)))
		{ 
			current.setSelectionne();
			currentSelectedId = id;
			currentSelectedIdDes = idDes;
			
			supprimer.setEnabled(true);
			hautBas.setEnabled(true);
		}
	}
	
	/**
	 * Clears the selection, if any, and disables remove and the order spinner.
	 */
	private void setDeselectionne()
	{	
		if ((currentSelectedId!=-1)&&(currentSelectedIdDes!=-1))
		{
			CaseReponse previous = getCase(currentSelectedIdDes,currentSelectedId);
			if (previous!=null) previous.setDeselectionne();
			
			currentSelectedId = -1;
			currentSelectedIdDes = -1;
			
			supprimer.setEnabled(false);
			hautBas.setEnabled(false);
		}
	}

	/**
	 * Hover focus coming from a row is ignored while a drag is on.
	 */
	public void setFocusIn(int idDes,int idRep)
	{
		CaseReponse temp = getCase(idDes,idRep);
		if (!dragOn) temp.setFocus();
	}
	
	public void setFocusOut(int idDes,int idRep)
	{
		CaseReponse temp = getCase(idDes,idRep);
		temp.setFocusOut();
	}
	
	/**
	 * Hover focus for dependency rows, looked up by response id in the sub-character's list.
	 */
	public void setFocusInDep(int idDes,int idRep)
	{
		CaseDependance temp = getCaseDep(idDes,idRep);
		temp.setFocus();
	}
	
	public void setFocusOutDep(int idDes,int idRep)
	{
		CaseDependance temp = getCaseDep(idDes,idRep);
		temp.setFocusOut();
	}
	
	/**
	 * Clears hover focus on every response row and dependency row of the selected character.
	 */
	private void resetAllFocus()
	{
		int idDes = laStructure.getSelectionneDes();
		if (idDes!=-1)
		{
			Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
			for (int I=0;I<=tempVector.size()-1;I++)
			{
				CaseReponse temp = (CaseReponse) tempVector.elementAt(I);
				temp.setFocusOut();
			}
						
			tempVector = leDescripteurPanel.getListePanelDependance(idDes);
			for (int I=0;I<=tempVector.size()-1;I++)
			{
				CaseDependance temp = (CaseDependance) tempVector.elementAt(I);
				temp.setFocusOut();
			}	
		}
	}

	/**
	 * Méthode de disponibilité des dépendances : si le type n'est pas valide*/
	private void setDependanceNonValide()
	{
		// Each unavailable state disables the button, label and menu item, collapses the section
		// through closeDependance, and records its state for setLangue; prefDep is left as it is.
		boutonDependance.setEnabled(false);
		labelTitreDep.setEnabled(false);
		itemRedDevDep.setEnabled(false);
		labelTitreDep.setText(textPasDependance);	
		closeDependance();

		stateTitreDep = State_TitreDepNonValide;
	}

	/**
	 * Méthode de disponibilité des dépendances : si pas de descripteur*/
	private void setDependanceNonDes()
	{
		boutonDependance.setEnabled(false);
		labelTitreDep.setEnabled(false);
		itemRedDevDep.setEnabled(false);
		labelTitreDep.setText(textDependancePasDes);
		closeDependance();

		stateTitreDep = State_TitreDepNonDes;
	}

	/**
	 * Méthode de disponibilité des dépendances : si valide*/
	private void setDependanceValide(String parent)
	{
		// When valid, the section reopens or stays closed according to prefDep, and the parent
		// name is kept for setLangue.
		boutonDependance.setEnabled(true);
		labelTitreDep.setEnabled(true);
		itemRedDevDep.setEnabled(true);
		labelTitreDep.setText(textDependance+parent);
		if (prefDep) openDependance();
		else closeDependance();

		stateTitreDep = State_TitreDepValide;
		state_TitreDep = parent;
	}

	/**
	 * Méthode de disponibilité des dépendances : s'il n'y a pas d'attribut*/
	private void setDependancePasAttribut()
	{
		boutonDependance.setEnabled(false);
		labelTitreDep.setEnabled(false);
		itemRedDevDep.setEnabled(false);
		labelTitreDep.setText(textDependancePasAttribut);	
		closeDependance();

		stateTitreDep = State_TitreDepPasAttribut;
	}

	/**
	 * Méthode de disponibilité des dépendances : si type non unique ou multiple*/
	private void setDependancePasType()
	{
		boutonDependance.setEnabled(false);
		labelTitreDep.setEnabled(false);
		itemRedDevDep.setEnabled(false);
		labelTitreDep.setText(textDependancePasType);	
		closeDependance();

		stateTitreDep = State_TitreDepPasType;
	}

	/**
	 * Méthode de disponibilité des évidences : si pas de selection de taxon ou descripteur*/
	private void setEvidenceNonDesOuTax()
	{
		// Disabled and collapsed with the plain heading; prefEvi is kept.
		boutonEvidence.setEnabled(false);
		labelTitreEvi.setEnabled(false);
		itemRedDevEvi.setEnabled(false);
		labelTitreEvi.setText(textEvidence);
		closeEvidence();
	}

	/**
	 * Méthode de disponibilité des évidences : si bloque*/
	private void setEvidenceBloque()
	{
		// The label stays enabled to show the blocked text, but the toggle and the menu item are
		// off and the section is collapsed.
		boutonEvidence.setEnabled(false);
		labelTitreEvi.setEnabled(true);
		itemRedDevEvi.setEnabled(false);
		labelTitreEvi.setText(textEvidenceBloque);
		closeEvidence();
	}

	/**
	 * Méthode de disponibilité des évidences : si valide*/
	private void setEvidenceValide(int val)
	{
		// Example titles: 0 gives indeterminable, 100 determinable, and 40 determinable to 40 %.
		// The section then follows prefEvi.
		boutonEvidence.setEnabled(true);
		itemRedDevEvi.setEnabled(true);
		labelTitreEvi.setEnabled(true);
		if 	(val==0) labelTitreEvi.setText(textEvidenceVal0);
		else if (val==100) labelTitreEvi.setText(textEvidenceVal100);
		else labelTitreEvi.setText(textEvidenceVal+" "+val+" %");

		if (prefEvi) openEvidence();
		else closeEvidence();
	}



	/**
	 * Met à jour le titre : pas de selection de descripteur*/
	public void setTitreNonDes()
	{
		// Default colour for the empty states; the selection titles below use the selected colour.
		panelTitre.setDefaultColor();
		labelTitre.setText(textNonSelectionDes);
		stateTitre = State_TitreNonDes;
	}

	/**
	 * Méthode pour rappeler : pas de selection de taxon*/
	public void setTitreNonTax()
	{
		panelTitre.setDefaultColor();
		labelTitre.setText(textNonSelectionTax);
		stateTitre = State_TitreNonTax;
	}

	/**
	 * Méthode pour rappeler : pas de selection de taxon et descripteur*/
	public void setTitreNonDesTax()
	{
		panelTitre.setDefaultColor();
		labelTitre.setText(textNonSelectionDesTax);
		stateTitre = State_TitreNonDesTax;
	}

	/**
	 * Méthode pour rappeler : double selection de taxon et descripteur*/ 
	public void setTitreDoubleTaxDes()
	{
		panelTitre.setSelectedColor(false);
		labelTitre.setText(textDoubleTaxDes);
		stateTitre = State_TitreDoubleTaxDes;
	}

	/**
	 * Methode pour rappeler : affichage d'une réponse*/
	public void setTitre(String t)
	{
		// The text is kept in state_Titre so setLangue can show it again.
		panelTitre.setSelectedColor(false);
		labelTitre.setText(t);
		stateTitre = State_TitreT;
		state_Titre = t;
	}
	
	/**
	 * Methode pour rappeler : recapitulatif reponse*/
	public void setTitreCle()
	{
		// Sets the sub-key management title; setLangue re-translates it through State_Cle.
		panelTitre.setSelectedColor(false);
		labelTitre.setText(textCle);
		stateTitre = State_Cle;
	}

	public void setDragOn(int idDes,int idRep)
	{
		// Called on a press in a row, it records the possible drag source; the drag starts only
		// with the first mouseDragged.
		currentDragRep = idRep;
		currentDragDes = idDes;
	}

	/**
	 * True as soon as a drag source is recorded, even before any movement.
	 */
	public boolean isDrag()
	{
		if ((currentDragRep==-1)&&(currentDragDes==-1)) return false;
		else return true;
	}

	/**
	 * Méthode pour mettre fin à un d&d qui peut être absent*/
	public void setDragOff()
	{ 
		// Ends a drag. If the drag really started, a taxon is selected and the pointer is over the
		// list, dragY gives the target slot. The row then moves in the view vector and in
		// Structure, the list is rebuilt without separators, and the moved row is selected.
		// Afterwards cursors are restored and the drag ids and clearFait are cleared.
		int currentTax = laStructure.getSelectionneTax();
		if ((currentTax!=-1)&&(dragOn))
		{
			// Without dropOn the drag ends with no move.
			if (dropOn)
			{
				int loc = dragVisible(dragY);
				if (loc!=-1)
				{
					// Structure is changed only after the view move succeeded, so both keep the
					// same order.
					boolean b = mouve(currentDragRep,currentDragDes,loc);
					if (b) 
					{ 
						laStructure.mouveAttributs(currentDragDes,currentDragRep,loc);
						recreation(currentDragDes,currentTax,true,false);
						setSelectionne(currentDragDes,currentDragRep);
					}
				}
			}
			
			dragOn = false;		
			getCase(currentDragDes,currentDragRep).setDragOff();
		}
		panelFenetre.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// Uses currentDragDes before it is reset below; the null test skips the cursor reset when
		// no vector comes back.
		Vector tempVector = leDescripteurPanel.getListePanelReponse(currentDragDes);
		if (tempVector!=null)
		{
			for (int I=0;I<=tempVector.size()-1;I++)
			{
				CaseReponse temp = (CaseReponse) tempVector.elementAt(I);
				temp.setLabelCursor();
			}
		}
		
		currentDragRep = -1;
		currentDragDes = -1;
		clearFait = false;
	}
	
	/**
	 * D&D*/
	public void setDropOn()
	{
		dropOn = true;
	}
	
	/**
	 * D&D*/
	public void setDropOff()
	{	
		if ((currentDragRep!=-1)&&(currentDragDes!=-1))
		{
			CaseReponse temp = getCase(currentDragDes,currentDragRep);
			if (temp!=null) temp.setDragOff();
			dragDraw(-1,true);
		}
		dropOn = false;		
	}
	
	public MouseMotionListener getMouseMotionListenerFenetre()
	{
		return unMouseMotionListenerFenetre;
	}

	/**
	 * Position de dépôt d'après le déplacement p, ou -1*/
	private int dragVisible(int p)
	{
		int pos = p;
		int loc = -1;

		if ((currentDragRep!=-1)&&(currentDragDes!=-1))
		{
			Vector tempVector = leDescripteurPanel.getListePanelReponse(currentDragDes);
			if (pos>=26)
			{ 
				// pos/26 is already an integer division. The +1 is needed because slot k lies
				// above row k, so getting below the next row means slot index+2.
				int plus = new Double(Math.floor(pos/26)).intValue();
				pos-=plus*26;
				plus++;
				for (int I=0;I<=tempVector.size()-1;I++)
				{
					CaseReponse temp = (CaseReponse) tempVector.elementAt(I);
					if (temp.getId()==currentDragRep) 
					{ 
						loc = I; 
						I = tempVector.size()+1;
					}
				}
				// Capped at the size, which is the slot under the last row.
				if ((loc+plus)>tempVector.size()) loc = tempVector.size();
				else loc = loc+plus;
			}
			else if (pos<0)
			{
				pos = Math.abs(pos);
				int mois = new Double(Math.floor(pos/26)).intValue();
				pos-=mois*26;
				if (mois!=0)
				{
					for (int I=0;I<=tempVector.size()-1;I++)
					{
						CaseReponse temp = (CaseReponse) tempVector.elementAt(I);
						if (temp.getId()==currentDragRep) 
						{ 
							loc = I; 
							I = tempVector.size()+1;
						}
					}
					// Floored at 0, which is the slot above the first row.
					if ((loc-mois)<0) loc = 0;
					else loc = loc-mois;
				}
			}
		}

		return loc;
	}

	/**
	 * Efface le dernier séparateur marqué et marque celui de loc*/
	private void dragDraw(int loc,boolean clear)
	{
		if ((lastDraw!=null)&&(separateurs!=null)&&(lastDraw<=separateurs.size()-1)&&(lastDraw!=-1))
		{
			JSeparator temp = separateurs.elementAt(lastDraw);
			if (temp!=null)
			{
				temp.setBackground(General.colorPanelsVide);
				temp.setForeground(General.colorPanelsVide);
				lastDraw = null;
			}
		}

		// setDropOff passes clear, so only the darkening happens.
		if ((!clear)&&(separateurs!=null)&&(loc<=separateurs.size()-1)&&(loc!=-1))
		{
			JSeparator temp = separateurs.elementAt(loc);
			if (temp!=null)
			{
				temp.setBackground(General.couleurSep);
				temp.setForeground(General.couleurSep);
				lastDraw = loc;
			}
		}
	}

	/**
	 * Sur le bouton ajouter, ajoute l'attribut*/
	private void ajouter()
	{
		leTaxonGraphique.resetActiveTextFieldId();
		leDescripteurPanel.resetActiveTextFieldId();
		resetActiveTextFieldId();

		int idDes = laStructure.getSelectionneDes();
		int tax = laStructure.getSelectionneTax();

		int indexType = comboType.getSelectedIndex();
		int indexMode = comboMode.getSelectedIndex();

		int type = -1;
		int mode = -1;

		// Same index-to-code mapping as setType; appendCase needs the mode for radio rows.
		if (indexType==0) type = 5;
		else if (indexType==1) type = 1;
		else if (indexType==2) type = 2;
		else if (indexType==3) type = 3;

		if (indexMode==0) mode = 8;
		else if (indexMode==1) mode = 7;
		else if (indexMode==2) mode = 6;

		// Code 3 (numerical) has no modality rows, so nothing is added.
		if (((type==5)||(type==1)||(type==2))&&(idDes!=-1)&&(tax!=-1))
		{
			int idRep = laStructure.addAttributs(idDes,textDefault);
			appendCase(type,mode,idRep,idDes,textDefault,0);
			// afficherReponses clears the selection, so the new row is selected after it.
			afficherReponses(idDes,tax,true);
			setSelectionne(idDes,idRep);

			if ((type==1)||(type==2))
			{
				for (int I=0;I<=laStructure.getNbSousDescripteur(idDes)-1;I++)
					appendCaseDep(type,idRep,laStructure.getIdSousDescripteurAt(idDes,I),textDefault);
			}
		}
	}

	/**
	 * Méthode publique pour ajouter la nouvelle réponse*/
	public int ajouter(String txt,int idDes)
	{
		int idRep = -1;
		int type = laStructure.getType(idDes);
		int mode = laStructure.getMode(idDes);

		if ((type==5)||(type==1)||(type==2))
		{
			idRep = laStructure.addAttributs(idDes,txt);
			appendCase(type,mode,idRep,idDes,txt,0);
		}
		return idRep;
	}


    /**
     * Removes response idRep of idDes, using text as its label in the confirmation, and needs a
     * selected taxon. Suppression code 2 decides whether to ask, and answer 1 confirms. Then
     * dependency rows and validations go, type 2 values are recomputed per taxon, the response is
     * removed from Structure and the view, and the next response is selected.
     */
    public void supprimer(int idDes, int idRep, String text) {

        int tax = laStructure.getSelectionneTax();


        boolean faire = false;
        boolean change = false;

        resetActiveTextFieldId();
        leTaxonGraphique.resetActiveTextFieldId();
        leDescripteurPanel.resetActiveTextFieldId();


        if ((idDes != -1) && (idRep != -1) && (tax != -1)) {


            int type = laStructure.getType(idDes);
            int mode = laStructure.getMode(idDes);

            if ((type == 1) || (type == 2) ||
                    (type == 5)) {

                if ((type == 2) && (mode == 6)) {
                    // si au moins une valeur, on doit mettre à jour le message
                    for (int I = 0; I <= laStructure.getNbTaxon() - 1; I++) {
                        int idTax = laStructure.getIdTaxonsAt(I);

                        if (laStructure.getValeurAttributs(idDes, idRep, idTax) != 0) {
                            change = true;
                            I = laStructure.getNbTaxon() + 1;
                        }
                    }
                }


                // Suppression code 2 chooses between asking first and removing directly.
                if (laGestionDialogue.isSuppressionCode(2)) {

                    if (change) {

                        unDialogueSupprimer.updateMessage(null, text, textSupMod);
                        unDialogueSupprimer.setVisible(true);
                        int r = unDialogueSupprimer.getReponse();
                        if (r == 1) {
                            faire = true;
                        }

                    } else {

                        unDialogueSupprimer.updateMessage(null, text, "");
                        unDialogueSupprimer.setVisible(true);
                        int r = unDialogueSupprimer.getReponse();
                        if (r == 1) {
                            faire = true;
                        }
                    }
                } else {
                    faire = true;
                }

                if (faire) {

                    // supprimer itemDep
                    if ((type == 1) || (type == 2)) {
                        for (int I = 0; I <= laStructure.getNbSousDescripteur(idDes) - 1; I++) {
                            int idSous = laStructure.getIdSousDescripteurAt(idDes, I);

                            removeCaseDep(idSous, idRep);

                            // Validation entries that link this response to the sub-character are
                            // removed only when present.
                            if (laStructure.isValidation(idRep, idSous)) {
                                laStructure.removeValidation(idRep, idSous);
                            }
                        }
                    }


                    boolean reset = false;
                    // For type 2, each taxon with a value for this response gets its selected
                    // values set from getAttributsSameMultiple, computed before the removal. reset
                    // notes whether the current taxon is among them.
                    if (type == 2) {

                        for (int I = 0; I <= laStructure.getNbTaxon() - 1; I++) {
                            int idTax = laStructure.getIdTaxonsAt(I);

                            if (laStructure.getValeurAttributs(idDes, idRep, idTax) != 0) {

                                double allAtt = laStructure.getAttributsSameMultiple(idTax, idDes, -1);

                                if (idTax == tax) {
                                    reset = true;
                                }

                                laStructure.setAllSelectedValeurAttributs(idTax, idDes, allAtt);
                            }
                        }
                    }

                    // Read before removeAttributs, while Structure still knows where idRep sits.
                    int next = laStructure.getNextIdAttributs(idDes, idRep);

                    laStructure.removeAttributs(idDes, idRep);

                    removeCase(idDes, idRep);


                    // If the current taxon's values were recomputed, or no sum bar is open, a full
                    // reload follows. With the bar open and the taxon untouched, the spinner edits
                    // stay on screen (close false), and checkCloseMultiple saves them and closes
                    // the bar if they now total 0 or 100.
                    if ((type == 2) && (mode == 6)) {
                        if (reset) {
                            afficherReponses(idDes, tax, true);
                        } else {
                            if (afficheMult) {
                                afficherReponses(idDes, tax, false);
                                checkCloseMultiple(idDes, tax);
                            } else {
                                afficherReponses(idDes, tax, true);
                            }
                        }
                    } else {
                        afficherReponses(idDes, tax, true);
                    }

                    if (next != -1) {
                        setSelectionne(idDes, next);
                    }
                }
            }
        } // pas de tax ou des sélectionné
    }


    /**
     * Result of the change-type check: dialog means ask the user with message, and faire means go
     * ahead.
     */
    private class DialogueInfo {
        public boolean dialog = false;
        public boolean faire = false;
        public String message = null;

        public DialogueInfo(boolean d, boolean f, String m) {
            dialog = d;
            faire = f;
            message = m;
        }
    }

    /**
     * No data at risk means go ahead. Data at risk with suppression code 3 set means ask with
     * message; data at risk otherwise means go ahead without asking.
     */
    private void performeDialogue(DialogueInfo unDialogueInfo, boolean condition, String message) {
        if (condition) {
            if (laGestionDialogue.isSuppressionCode(3)) {
                unDialogueInfo.dialog = true;
                unDialogueInfo.message = message;
            } else {
                unDialogueInfo.faire = true;
            }
        } else {
            unDialogueInfo.faire = true;
        }
    }


    /**
     * Asks with the character's name and the message, and answer 1 confirms. Nothing happens when
     * no question is pending.
     */
    private void performeShowDialogue(DialogueInfo unDialogueInfo, int idDes) {
        if (unDialogueInfo.dialog) {


            unDialogueChangementType.updateMessage(null, laStructure.getIntituleDescripteur(idDes), unDialogueInfo.message);
            unDialogueChangementType.setVisible(true);
            int r = unDialogueChangementType.getReponse();
            if (r == 1) {
                unDialogueInfo.faire = true;
            }
        }
    }


    /**
     * Changes the character's type. t == -1 reads the type from the combo; any other t first moves
     * the combo to that code with its listener off, then continues the same way. Nothing is
     * changed unless a character and a taxon are selected and the type differs, and data loss may
     * need confirmation. On confirm, Structure gets the new type, the rows and the sub-characters'
     * dependencies are rebuilt, and the selected response is restored.
     */
    public void setType(int t) {

        int type = -1;
        int mode = -1;
        int oldType = -1;
        int oldMode = -1;
        int idDes = -1;
        int tax = -1;
        String intitule = null;
        int idRep = -1;

        DialogueInfo unDialogueInfo = new DialogueInfo(false, false, null);


        // t == -1 is the call made by UnItemListenerType.
        if (t == -1) {
            // init type : index du combo vers code du type
            int indexType = comboType.getSelectedIndex();



            if (indexType == 0) {
                type = 5;
            } else if (indexType == 1) {
                type = 1;
            } else if (indexType == 2) {
                type = 2;
            } else if (indexType == 3) {
                type = 3;
            }
        } else {
            type = t;

            comboType.setEnabled(false);
            comboMode.setEnabled(false);
            leItemListenerType.active = false;

            if (type == 5) {
                comboType.setSelectedIndex(0);
            } else if (type == 1) {
                comboType.setSelectedIndex(1);
            } else if (type == 2) {
                comboType.setSelectedIndex(2);
            } else if (type == 3) {
                comboType.setSelectedIndex(3);
            }


            leItemListenerType.active = true;
        }


        // False when setType(-1) is called while the type listener is switched off; then nothing
        // is done.
        if (leItemListenerType.active) {

            idDes = laStructure.getSelectionneDes();
            tax = laStructure.getSelectionneTax();


            // index du combo vers code du mode
            int indexMode = comboMode.getSelectedIndex();

            if (indexMode == 0) {
                mode = 8;
            } else if (indexMode == 1) {
                mode = 7;
            } else if (indexMode == 2) {
                mode = 6;
            }


            unDialogueInfo.faire = false;
            unDialogueInfo.dialog = false;

            resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();


            // Non-numerical target: the add, order and mode controls are enabled before any
            // confirmation.
            if ((type == 1) || (type == 2) ||
                    (type == 5)) {
                ajouter.setEnabled(true);
                itemAjouter.setEnabled(true);
                hautBas.setEnabled(true);
                comboMode.setEnabled(true);

                int currentSelectedIdSave = currentSelectedId;
                int currentSelectedIdDesSave = currentSelectedIdDes;

                if ((idDes != -1) && (tax != -1)) {
                    oldType = laStructure.getType(idDes);
                    oldMode = laStructure.getMode(idDes);

                    // Choosing the current type again does nothing.
                    if (oldType != type) {


                        if (oldType == 3) {
                            // Leaving numerical: data is at risk when a start or stop bound is
                            // set.
                            performeDialogue(unDialogueInfo, (laStructure.getStartNum(idDes) != null) || (laStructure.getStopNum(idDes) != null), textChangeTypeNum);
                        } else if ((oldType == 5) || (oldType == 1) || (oldType == 2)) {
                            // Coming from another list type: data is at risk only when there are
                            // modalities, the old type is not 5 and the old mode is not 8.
                            performeDialogue(unDialogueInfo, ((laStructure.getNbAttributs(idDes) != 0) && (oldType != 5) && (oldMode != 8)), textChangeTypeRaz);
                        }

                        performeShowDialogue(unDialogueInfo, idDes);


                        if (unDialogueInfo.faire) {


                            laStructure.setType(idDes, type);
                            laStructure.setMode(idDes, mode);


                            // Rows are rebuilt from Structure after the type and mode are stored,
                            // so each row gets the new kind; the numerical case is cleared too.
                            removeAllCase(idDes);

                            clearNumerique(idDes);



                            for (int I = 0; I <= laStructure.getNbAttributs(idDes) - 1; I++) {
                                idRep = laStructure.getIdAttributsAt(idDes, I);
                                intitule = laStructure.getIntituleAttributsAt(idDes, I);

                                // Image count: the stored images not flagged temporary, plus the
                                // number of temporary ones.
                                int nbIm = 0;
                                for (int J = 0; J <= laStructure.getNbImageDes(idDes, idRep) - 1; J++) {
                                    String temp = laStructure.getImageDesAt(idDes, idRep, J);
                                    if (!laStructure.isImageTempDes(idDes, idRep, temp)) {
                                        nbIm += 1;
                                    }
                                }

                                nbIm += laStructure.getNbImageTempDes(idDes, idRep);

                                appendCase(type, mode, idRep, idDes, intitule, nbIm);
                            }
                            afficherReponses(idDes, tax, true);

                            // Sub-characters lose their validations. For types 1 and 2 their
                            // dependency rows are rebuilt from this character's modalities; for
                            // type 5 they are only removed.
                            if ((type == 1) || (type == 2)) {
                                for (int I = 0; I <= laStructure.getNbSousDescripteur(idDes) - 1; I++) {
                                    int idSous = laStructure.getIdSousDescripteurAt(idDes, I);
                                    laStructure.delValidation(idSous);
                                    removeAllCaseDep(idSous);


                                    for (int K = 0; K <= laStructure.getNbAttributs(idDes) - 1; K++) {
                                        appendCaseDep(type, laStructure.getIdAttributsAt(idDes, K), idSous, laStructure.getIntituleAttributsAt(idDes, K));
                                    }
                                }

                            } else if (type == 5) {
                                for (int I = 0; I <= laStructure.getNbSousDescripteur(idDes) - 1; I++) {
                                    int idSous = laStructure.getIdSousDescripteurAt(idDes, I);
                                    laStructure.delValidation(idSous);
                                    removeAllCaseDep(idSous);
                                }
                            }
                        } else {
                            // Cancel: the redisplay sets the combo back to the stored type.
                            afficherReponses(idDes, tax, true);
                        }


                        // afficherReponses cleared the selection, so the saved one is put back.
                        if ((currentSelectedIdSave != -1) && (currentSelectedIdDesSave != -1)) {
                            setSelectionne(currentSelectedIdDesSave, currentSelectedIdSave);
                        }
                    }
                }
            } else if (type == 3) {
                ajouter.setEnabled(false);
                itemAjouter.setEnabled(false);
                supprimer.setEnabled(false);
                hautBas.setEnabled(false);
                leItemListenerMode.active = false;
                comboMode.setSelectedIndex(0);
                comboMode.setEnabled(false);
                leItemListenerMode.active = true;


                if ((idDes != -1) && (tax != -1)) {
                    oldType = laStructure.getType(idDes);
                    oldMode = laStructure.getMode(idDes);

                    if (oldType != type) {



                        if ((oldType == 5) || (oldType == 1) || (oldType == 2)) {
                            performeDialogue(unDialogueInfo, ((laStructure.getNbAttributs(idDes) != 0) && (oldType != 5) && (oldMode != 8)), textChangeTypeSup);
                        } else if (oldType == 3) {
                            performeDialogue(unDialogueInfo, (laStructure.getStartNum(idDes) != null) || (laStructure.getStopNum(idDes) != null), textChangeTypeNum);
                        }

                        performeShowDialogue(unDialogueInfo, idDes);

                        // On confirm only the type is stored. Rows and the numerical case are
                        // cleared, and the sub-characters' validations are removed.
                        if (unDialogueInfo.faire) {
                            laStructure.setType(idDes, type);
                            removeAllCase(idDes);

                            clearNumerique(idDes);

                            afficherReponses(idDes, tax, true);

                            for (int I = 0; I <= laStructure.getNbSousDescripteur(idDes) - 1; I++) {
                                int idSous = laStructure.getIdSousDescripteurAt(idDes, I);
                                laStructure.delValidation(idSous);
                            }
                        } else {
                            afficherReponses(idDes, tax, true);
                        }
                    }
                }
            }
        } // fin si init
    }


    /**
     * Opens the image manager for response id with the character's thumbnails; -1 is passed as
     * given.
     */
    public void afficherImageGestion(int idDes, int id) {
        uneReponsesImagesGestion.setVisible(-1, idDes, id, leDescripteurPanel.getThumbs(idDes));
    }

    /**
     * Updates the image count on the row if it exists.
     */
    public void setNbImage(int idDes, int id, int nb) {

        CaseReponse temp = getCase(idDes, id);
        if (temp != null) {
            temp.setNbImage(nb);
        }
    }

    /**
     * Empties the character's numerical case; setType calls it on each confirmed change.
     */
    private void clearNumerique(int idDes) {

        CaseNumerique laCaseNumerique = leDescripteurPanel.getCaseNumerique(idDes);
        laCaseNumerique.clear();
    }

    /**
     * Resets the whole view: empties the dependency panel, sets the empty dependency and weighting
     * states, and shows the empty list.
     */
    public void clearReponsesGraphique() {
        panelDependance.removeAll();
        panelDependance.repaint();

        // The ids are cleared directly, not through resetActiveTextFieldId, so a pending label
        // edit is dropped instead of written to Structure.
        activeTextFieldId = -1;
        activeTextFieldIdDes = -1;
        currentSelectedId = -1;
        currentSelectedIdDes = -1;

        setDependanceNonDes();
        setEvidenceNonDesOuTax();
        afficherRien();

        supprimer.setEnabled(false);
        hautBas.setEnabled(false);
    }

    /**
     * Apply: text edits are committed first, then the percentages are written and the bar is
     * closed.
     */
    private class UneActionListenerButMultOk implements ActionListener {

        private ReponseGraphique moi = null;

        public UneActionListenerButMultOk(ReponseGraphique m) {
            moi = m;
        }

        public void actionPerformed(ActionEvent e) {
            moi.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();
            moi.performCloseMultiple();
        }
    }

    /**
     * Cancel: commits text edits and closes the bar without writing the percentages.
     */
    private class UneActionListenerButMultAnnuler implements ActionListener {

        private ReponseGraphique moi = null;

        public UneActionListenerButMultAnnuler(ReponseGraphique m) {
            moi = m;
        }

        public void actionPerformed(ActionEvent e) {
            moi.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();
            moi.closeMultiple();
        }
    }


    /**
     * Listener of the list background: a press commits edits, drops the selection and may show the
     * list popup.
     */
    private class UneMouseListenerFenetre implements MouseListener {

        private ReponseGraphique moi = null;

        public UneMouseListenerFenetre(ReponseGraphique m) {
            moi = m;
        }

        public void mouseClicked(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
            moi.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();
            moi.setDeselectionne();
            // The popup is tested on both press and release because isPopupTrigger is true on
            // different events depending on the platform.
            maybeShowPopups(e);
        }

        public void mouseReleased(MouseEvent e) {
            maybeShowPopups(e);
        }

        public void mouseEntered(MouseEvent e) {
            // Entering the list makes it a drop target and clears hover focus; leaving it cancels
            // the target.
            moi.setDropOn();
            moi.resetAllFocus();
        }

        public void mouseExited(MouseEvent e) {
            moi.setDropOff();
        }

        private void maybeShowPopups(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popupPanelFenetre.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }

    /**
     * Hover colours for the weighting toggle button and its title bar; entering also ends a drop
     * in progress and clears focus.
     */
    private class UneMouseListenerBoutonEvidence implements MouseListener {

        private ReponseGraphique moi = null;

        public UneMouseListenerBoutonEvidence(ReponseGraphique m) {
            moi = m;
        }

        public void mouseClicked(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {

            boutonEvidence.setBackground(General.topGradColorBasHov);
            panelTitreEvi.setHoverColor(false);
            moi.setDropOff();
            moi.resetAllFocus();
            panelTitreEvi.setEndHov();
        }

        public void mouseExited(MouseEvent e) {
            boutonEvidence.setBackground(General.topGradColorBasDef);
            panelTitreEvi.setDefaultColor();
            panelTitreEvi.setEndDef();
        }
    }

    /**
     * Same for the dependency toggle button and its title bar.
     */
    private class UneMouseListenerBoutonDependance implements MouseListener {

        private ReponseGraphique moi = null;

        public UneMouseListenerBoutonDependance(ReponseGraphique m) {
            moi = m;
        }

        public void mouseClicked(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {

            boutonDependance.setBackground(General.topGradColorBasHov);
            panelTitreDep.setHoverColor(false);
            moi.setDropOff();
            moi.resetAllFocus();
            panelTitreDep.setEndHov();
        }

        public void mouseExited(MouseEvent e) {
            boutonDependance.setBackground(General.topGradColorBasDef);
            panelTitreDep.setDefaultColor();
            panelTitreDep.setEndDef();
        }
    }

    /**
     * Listener of the dependency list background: a press commits edits, drops the selection and
     * may show the dependency popup.
     */
    private class UneMouseListenerDependance implements MouseListener {

        private ReponseGraphique moi = null;

        public UneMouseListenerDependance(ReponseGraphique m) {
            moi = m;
        }

        public void mouseClicked(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
            moi.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();
            moi.setDeselectionne();
            maybeShowPopups(e);
        }

        public void mouseReleased(MouseEvent e) {
            maybeShowPopups(e);
        }

        public void mouseEntered(MouseEvent e) {
            moi.resetAllFocus();
        }

        public void mouseExited(MouseEvent e) {
        }

        private void maybeShowPopups(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popupDependance.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }
	
	/**
	 * Listener of the weighting panel, with the same behaviour as the dependency one but the
	 * weighting popup.
	 */
	private class UneMouseListenerEvidence implements MouseListener {
		private ReponseGraphique moi = null;
		
		public UneMouseListenerEvidence(ReponseGraphique  m) {
			moi = m;
		}
		
		public void mouseClicked(MouseEvent e) {
			
		}

		public void mousePressed(MouseEvent e) {
			moi.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
			moi.setDeselectionne();
			maybeShowPopups(e);
		}

		public void mouseReleased(MouseEvent e) {
			maybeShowPopups(e);
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}
		
		private void maybeShowPopups(MouseEvent e) {
	        if (e.isPopupTrigger()) {
	        	popupEvidence.show(e.getComponent(), e.getX(), e.getY());
	        }
	    }
	}
	/**
	 * Weighting title bar. A press shows the pressed colour when the section can open, commits
	 * edits and drops the selection, and a press with a click count above 1 toggles the section
	 * and records prefEvi. Release restores the colours.
	 */
	private class UneMouseListenerTitreEvidence implements MouseListener {
		private ReponseGraphique moi = null;
		
		public UneMouseListenerTitreEvidence(ReponseGraphique  m) {
			moi = m;
		}
		
		public void mouseClicked(MouseEvent e) {
			
		}

		public void mousePressed(MouseEvent e) {
			if (boutonEvidence.isEnabled()) {
				boutonEvidence.setBackground(General.topGradColorBasSel);
				panelTitreEvi.setSelectedColor(false);
			}
			moi.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
			moi.setDeselectionne();
			// getClickCount counts quick successive presses, so the second press of a double-click
			// toggles.
			if (e.getClickCount() > 1) {
				if (boutonEvidence.isEnabled()) {
					moi.toggleEvidence();
					prefEvi = afficheEvi;
				}
			}
			maybeShowPopups(e);
		}

		public void mouseReleased(MouseEvent e) {
			boutonEvidence.setBackground(General.topGradColorBasDef);
			if (boutonEvidence.isEnabled()) {
				panelTitreEvi.setHoverColor(true);
			}
			else {
				panelTitreEvi.setHoverColor(false);
			}
			maybeShowPopups(e);
		}

		public void mouseEntered(MouseEvent e) {
			boutonEvidence.setBackground(General.topGradColorBasHov);
			panelTitreEvi.setHoverColor(false);
			moi.setDropOff();
			moi.resetAllFocus();
			panelTitreEvi.setEndHov();
		}

		public void mouseExited(MouseEvent e) {
			boutonEvidence.setBackground(General.topGradColorBasDef);
			panelTitreEvi.setDefaultColor();
			panelTitreEvi.setEndDef();
		}
		
		private void maybeShowPopups(MouseEvent e) {
	        if (e.isPopupTrigger()) {
	        	popupEvidence.show(e.getComponent(), e.getX(), e.getY());
	        }
	    }
	}
	/**
	 * Dependency title bar, with the same behaviour as the weighting one but recording prefDep.
	 */
	private class UneMouseListenerTitreDependance implements MouseListener {
		private ReponseGraphique moi = null;
		
		public UneMouseListenerTitreDependance(ReponseGraphique  m) {
			moi = m;
		}
		
		public void mouseClicked(MouseEvent e) {
			
		}

		public void mousePressed(MouseEvent e) {
			if (boutonDependance.isEnabled()) {
				boutonDependance.setBackground(General.topGradColorBasSel);
				panelTitreDep.setSelectedColor(false);
			}
			moi.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
			moi.setDeselectionne();
			if (e.getClickCount() > 1) {
				if (boutonDependance.isEnabled()) {
					moi.toggleDependance();
					prefDep = afficheDep;
				}
			}
			maybeShowPopups(e);
		}

		public void mouseReleased(MouseEvent e) {
			boutonDependance.setBackground(General.topGradColorBasHov);
			if (boutonDependance.isEnabled()) {
				panelTitreDep.setHoverColor(true);
			}
			else {
				panelTitreDep.setHoverColor(false);
			}
			maybeShowPopups(e);
		}

		public void mouseEntered(MouseEvent e) {
			boutonDependance.setBackground(General.topGradColorBasHov);
			panelTitreDep.setHoverColor(false);
			moi.setDropOff();
			moi.resetAllFocus();
			panelTitreDep.setEndHov();
		}

		public void mouseExited(MouseEvent e) {
			boutonDependance.setBackground(General.topGradColorBasDef);
			panelTitreDep.setDefaultColor();
			panelTitreDep.setEndDef();
		}
		
		private void maybeShowPopups(MouseEvent e) {
	        if (e.isPopupTrigger()) {
	        	popupDependance.show(e.getComponent(), e.getX(), e.getY());
	        }
	    }
	}
	/**
	 * Popup of the list: 1 adds a response, 2 only closes the menu.
	 */
	private class UneActionListenerPanelReponse implements ActionListener {
		private ReponseGraphique  moi = null;
		
		public UneActionListenerPanelReponse(ReponseGraphique  m) {
			moi = m;
		}
		
		public void actionPerformed(ActionEvent e) {
			Integer temp = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Popup");
			if (temp.intValue() == 1) {
				moi.ajouter();
			}
			else if (temp.intValue() == 2) {
			}
		}
		
	}
	/**
	 * Listener of the mode combo. It acts on the selected item for a non-numerical type when a
	 * character and a taxon are selected and the mode differs from the stored one. It may ask
	 * first (suppression code 4), since values are reset. On confirm it stores type and mode and
	 * rebuilds the rows; either way the selected response is restored.
	 */
	private class UnItemListenerMode implements ItemListener {
		private ReponseGraphique  moi = null;
		private int idDes = -1;
		private int tax = -1;
		private String intitule = null;
		private int idRep = -1;
		/**
		 * Switched off by code that sets the combo itself, like the type listener's flag.
		 */
		private Boolean active = true;;
		
		public UnItemListenerMode(ReponseGraphique  m) {
			moi = m;
		}
		public void itemStateChanged(ItemEvent e) {
			if (active) {
				if ((comboMode.getSelectedItem()).equals(e.getItem())) {
					idDes = laStructure.getSelectionneDes();
					tax = laStructure.getSelectionneTax();
					int indexType = comboType.getSelectedIndex();
					int indexMode = comboMode.getSelectedIndex();
					int type = -1;
					int mode = -1;
					// index des combos -> codes de type et de mode de la structure
					if (indexType == 0) {
						type = 5;
					}
					else if (indexType == 1) {
						type = 1;
					}
					else if (indexType == 2) {
						type = 2;
					}
					else if (indexType == 3) {
						type = 3;
					}
					if (indexMode == 0) {
						mode = 8;
					}
					else if (indexMode == 1) {
						mode = 7;
					} 
					else if (indexMode == 2) {
						mode = 6;
					}
					if (type == 1 || type == 2 || type == 5) {
						moi.resetActiveTextFieldId();
						leTaxonGraphique.resetActiveTextFieldId();
						leDescripteurPanel.resetActiveTextFieldId();
						int currentSelectedIdSave = currentSelectedId;
						int currentSelectedIdDesSave = currentSelectedIdDes;
						if (idDes != -1) {
							if (tax != -1) {
								if ((laStructure.getMode(idDes) != mode)) {
									boolean faire = false;
									// Data is at risk only when there are modalities, the stored
									// type is not 5 and the stored mode is not 8.
									if ((laStructure.getNbAttributs(idDes) != 0) && (laStructure.getType(idDes) != 5) && (laStructure.getMode(idDes) != 8)) {
										if (laGestionDialogue.isSuppressionCode(4)) {
											unDialogueChangementMode.updateMessage(null,laStructure.getIntituleDescripteur(idDes),textRazVal);
											unDialogueChangementMode.setVisible(true);
							            	int r = unDialogueChangementMode.getReponse();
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
										laStructure.setType(idDes,type);
										laStructure.setMode(idDes,mode);
										// Rows are rebuilt after the new mode is stored, so radio
										// and spinner kinds follow it.
										moi.removeAllCase(idDes);
										for (int I=0;I<=laStructure.getNbAttributs(idDes)-1;I++) {
											idRep = laStructure.getIdAttributsAt(idDes,I);
											intitule = laStructure.getIntituleAttributsAt(idDes,I);
											int nbIm = 0;
											for (int J=0;J<=laStructure.getNbImageDes(idDes,idRep)-1;J++) {
												String temp = laStructure.getImageDesAt(idDes,idRep,J);
												if (!(laStructure.isImageTempDes(idDes,idRep,temp))) {
													nbIm +=1;
												}
											}
											nbIm = nbIm + laStructure.getNbImageTempDes(idDes,idRep);
											moi.appendCase(type,mode,idRep,idDes,intitule,nbIm);
										}
										moi.afficherReponses(idDes,tax,true);
									}
									else {
										// Cancel: afficherReponses sets the combo back to the
										// stored mode.
										moi.afficherReponses(idDes,tax,true);
									}
									if ((currentSelectedIdSave != -1) && (currentSelectedIdDesSave != -1)) {
										moi.setSelectionne(currentSelectedIdDesSave,currentSelectedIdSave);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Arrow buttons of the order spinner. A click exchanges the selected response with a neighbour
	 * given by Structure, first in the view and then in Structure. If Structure refuses or no
	 * taxon is selected, the view swap runs again to undo it: [a,b,c] with b and c gives [a,c,b],
	 * and a second swap restores [a,b,c].
	 */
	private class MouseListenerHautBas implements MouseListener {
		private int haut = -1;
		private  ReponseGraphique  moi = null;
		
		public MouseListenerHautBas(int h , ReponseGraphique  m) {
			moi = m;
			haut = h;
		}
		
		public void mouseClicked(MouseEvent e) {
			if (currentSelectedId != -1) {
				if (currentSelectedIdDes != -1) {
					if (haut == 1) {
						int down = laStructure.getDownIdAttributs(currentSelectedIdDes,currentSelectedId);
						if (down != -1) {
							boolean b = moi.swap(currentSelectedId,down,currentSelectedIdDes);
							if (b) {
								// Structure's swap runs only after the view swap worked, so a
								// failure can be undone in the view alone.
								b = laStructure.swapAttributs(currentSelectedIdDes,currentSelectedId,down);
								if (b) {
									int tax = laStructure.getSelectionneTax();
									if (tax != -1) {
										moi.recreation(currentSelectedIdDes,tax,true,false);
										moi.setSelectionne(currentSelectedIdDes,currentSelectedId);
									}
									else {
										moi.swap(currentSelectedId,down,currentSelectedIdDes);	
									}
								}
								else {
									moi.swap(currentSelectedId,down,currentSelectedIdDes);
								}
							}
						}
					}
					else if (haut == 0) {
						int up = laStructure.getUPIdAttributs(currentSelectedIdDes,currentSelectedId);
						if (up != -1) {
							boolean b = moi.swap(currentSelectedId,up,currentSelectedIdDes);
							if (b) {
								b = laStructure.swapAttributs(currentSelectedIdDes,currentSelectedId,up);
								if (b) {
									int tax = laStructure.getSelectionneTax();
									if (tax != -1) {
										moi.recreation(currentSelectedIdDes,tax,true,false);
										moi.setSelectionne(currentSelectedIdDes,currentSelectedId);
									}
									else {
										moi.swap(currentSelectedId,up,currentSelectedIdDes);
									}
								}
								else {
									moi.swap(currentSelectedId,up,currentSelectedIdDes);
								}
							}
						}
					}
				}
			}
		}
		
		/**
		 * A press commits pending text edits before the order changes.
		 */
		public void mousePressed(MouseEvent e) {
			moi.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
		}
		public void mouseReleased(MouseEvent e) {}
		
		public void mouseEntered(MouseEvent e) {}
		
		public void mouseExited(MouseEvent e) {}
	}
	/**
	 * Handed to rows through getMouseMotionListenerFenetre. The first drag event after setDragOn
	 * starts the drag once: it sets the drag flag, puts the move cursor on the panel and rows,
	 * closes the sum bar and rebuilds the list with separators. Each event stores y, and while
	 * over the list it marks the row and lights the target slot.
	 */
	private class MouseMotionListenerFenetre implements MouseMotionListener {
		private ReponseGraphique moi;
		
		public MouseMotionListenerFenetre(ReponseGraphique m) {
			moi = m;
		}
		
		public void mouseDragged(MouseEvent e) {
			int tax = laStructure.getSelectionneTax();
			if (currentDragRep != -1) {
				if (currentDragDes != -1) {
					if (tax != -1) {
						if (!clearFait) {
							clearFait = true;
							dragOn = true;
							panelFenetre.setCursor(DragSource.DefaultMoveDrop);
							Vector tempVector = leDescripteurPanel.getListePanelReponse(currentDragDes);
							for (int I=0;I<=tempVector.size()-1;I++) {
								CaseReponse temp = (CaseReponse) tempVector.elementAt(I);
								temp.setDropCursor();
							}
							moi.closeMultiple();
							// After closeMultiple, the rebuild with close true reloads the stored
							// values and adds the drop separators.
							moi.recreation(currentDragDes,tax,true,true);
						}
						dragY = e.getY();
						// The slot is lit only while the pointer is over the list, matching
						// dropOn.
						if (dropOn) {
							moi.getCase(currentDragDes,currentDragRep).setDragOn();
							int loc = moi.dragVisible(e.getY());
							moi.dragDraw(loc,false);
						}
					}
				}
			}
		}

		public void mouseMoved(MouseEvent e) {}
		
	}
	
}
