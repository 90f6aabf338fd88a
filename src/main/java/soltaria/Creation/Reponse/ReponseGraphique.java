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

public class ReponseGraphique extends JPanel implements MouseListener
{
    /**
     * Listener added to child components so a press on them acts like a press on this panel: text
     * editing ends in all three editors and the selection is cleared.
     */
    private class UneMouseListenerResetTextField implements MouseListener
    {
        private ReponseGraphique moi = null;
        
        public UneMouseListenerResetTextField (ReponseGraphique m)
        {moi = m;}

        public void mouseClicked(MouseEvent e) {}
        
        public void mousePressed(MouseEvent e)
        {
            // Every editor that can hold an active text field is reset, not just this one, so that
            // at most one field across taxa, descriptors and responses stays in edit mode.
            moi.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();
            // Selection is cleared only after editing has ended, so that a field still being
            // edited is closed before the selection it belongs to goes away.
            moi.setDeselectionne();
        }
        
        public void mouseReleased(MouseEvent e) {}
        
        public void mouseEntered(MouseEvent e) {}
        
        public void mouseExited(MouseEvent e) {}
    }
    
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
            // Reacts only to the event for the item now shown in the combo, so the deselect event
            // that also fires on a change is ignored and setType runs once per change; the active
            // flag allows muting it while the selection is set from code.
            if ((active)&&(comboType.getSelectedItem().equals(e.getItem())))
            {moi.setType(-1);}
        }
    }
    
    /**
     * Same reset as UneMouseListenerResetTextField but without clearing the selection, so opening
     * a combo keeps the current response selected.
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
     * Entering a covered component cancels any pending drop and clears focus, so a drag that
     * leaves the response area cannot be dropped later by accident.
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
            moi.setDropOff();
            moi.resetAllFocus();
        }
        
        public void mouseExited(MouseEvent e) {}
    }

    private static final long serialVersionUID = 42L;
    
    /**
     * Values of the type_ constants must stay distinct; they tell apart a full, upper or lower
     * variant of a display and are compared, not ordered.
     */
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
     * Read once at construction, so a later change of the shared value does not resize this
     * panel's dependency rows.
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
     * Holds one of the State_Titre constants, or -1 before any title has been drawn, so the first
     * refresh always counts as a change.
     */
    private int stateTitre = -1;
    private static final int State_TitreNonDes = 1;
    private static final int State_TitreNonTax = 2;
    private static final int State_TitreNonDesTax = 3;
    private static final int State_TitreDoubleTaxDes = 4;
    private static final int State_TitreT = 5;
    private static final int State_Cle = 6;
    private String state_Titre = null;
    private GroupLayout layoutSansTitre = null;
    private JPanel panelSansTitre = null;
    private GroupLayout layoutTotal = null;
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
    private int LargeurBoutonsMult = 0;
    private JPanel panelMultiple = null;
    private GroupLayout layoutMultiple = null;
    private boolean afficheMult = false;
    private GroupLayout panelFonctionLayout = null;
    private JPanel panelFonction = null;
    private JButton ajouter = null;
    private JButton supprimer = null;
    /**
     * The Type and Mode constants share values across the two groups (both start at 0 for none),
     * so a type value must never be compared against a mode value.
     */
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
    private JSpinner hautBas = null;
    private MouseListenerHautBas unMouseListenerHaut = null;
    private MouseListenerHautBas unMouseListenerBas = null;
    private MouseListenerCombo unMouseListenerCombo = null;

    private UnItemListenerType leItemListenerType = null;
    private UnItemListenerMode leItemListenerMode = null;

    private Vector<JSeparator> separateurs = null;
    /**
     * -1 means no field is being edited; the Des variants track the same thing for the descriptor
     * side of a response.
     */
    private int activeTextFieldId = -1;
    private int activeTextFieldIdDes = -1;
    private int currentSelectedId = -1;
    private int currentSelectedIdDes = -1;
    /**
     * -1 means no drag is in progress; these hold the indexes of the item being dragged.
     */
    private int currentDragRep = -1;
    private int currentDragDes = -1;
    private MouseMotionListenerFenetre unMouseMotionListenerFenetre = null;
    private UneMouseListenerResetTextField mlrtf = null;
    private MouseListenerResetFocus mlrf = null;
    private boolean dragOn = false;
    private boolean dropOn = false;
    private int dragY = 0;
    private boolean clearFait = false;
    /**
     * Null until the first drawing, so the first call never matches a previous state.
     */
    private Integer lastDraw = null;
    private JButton boutonDependance = null;
    private String toolTipButDep = null;
    private DoubleGradientPanel panelTitreDep = null;
    private JLabel labelTitreDep = null;
    private int stateTitreDep = -1;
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
     * Starts equal to afficheDep so the preferred and current visibility agree until the user
     * toggles the section; prefEvi below follows the same rule for the evidence section.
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
     * Left public so other classes can open these error and confirmation dialogs directly.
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
        resetActiveTextFieldId();
        leTaxonGraphique.resetActiveTextFieldId();
        leDescripteurPanel.resetActiveTextFieldId();
        setDeselectionne();
    }
    
    public void mouseReleased(MouseEvent e) {}

        //--------> Initialisation (début) <--------------

    public ReponseGraphique (Structure srt, FenetreCreation f, GestionDialogue g, Option o, CryptageImage cry)
    {
        laStructure = srt;
        laFenetreCreation = f;
        laGestionDialogue = g;
        uneOption = o;
        unCryptageImage = cry;
        
        // Texts are loaded first, because the dialogs, menus, tooltips and the image manager built
        // below read them, titreImage among them; if this ran later they would get null.
        initLangue();

        // The motion listener is built before the panels that it will be attached to during
        // initFenetre.
        unMouseMotionListenerFenetre = new MouseMotionListenerFenetre(this);
        addMouseListener(this);
        setBackground(General.colorPanelsVide);
        
        // Built before the panels so that any panel that shows response images finds it ready; the
        // argument 2 is passed through unchanged.
        uneReponsesImagesGestion = new ImagesGestion(laFenetreCreation,titreImage,laStructure,2,null,this,laGestionDialogue,unCryptageImage);
        // Both reset listeners are created before initFonction and the later init steps, which
        // hand them to child components; creating them afterwards would register null listeners.
        mlrtf = new UneMouseListenerResetTextField(this);
        
        mlrf = new MouseListenerResetFocus(this);
        
        // Dialogs are created before the button panel, whose actions may open them.
        initDialogue();
        initFonction();
        // Sets what the type and mode controls show right after they are built and before the
        // layout uses them.
        affichageFonctionModeReponse();
        initFenetre();
        initMultiple();
        // Title, dependency and evidence sections are built after the main window and multiple
        // panels, since their layout groups may refer to those panels.
        initTitre();
        initDependance();
        initEvidence();
        
        // Starting state: the multiple-choice buttons are hidden and the view is reduced before
        // initTotal puts everything into the final layout, so the first showing already has these
        // settings.
        affichageSansMultiple();
        affichageReduitTotal();
        // Must come last: it assembles the panels created above, and any that were still null
        // would break the GroupLayout.
        initTotal();
    }
	
}
