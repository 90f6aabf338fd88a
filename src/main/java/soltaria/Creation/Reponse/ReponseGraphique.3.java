package soltaria.Creation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Dialogue;
import soltaria.Creation.FenetreCreation;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Structure;
import soltaria.General;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class ReponseGraphique extends JPanel implements MouseListener{
    
    private final ImageIcon serure = new ImageIcon(getClass().getResource("/Icon/serure.gif"));
    private final ImageIcon cross = new ImageIcon(getClass().getResource("/Icon/cross.gif"));
    
    //référence à la fenêtre de création
    private FenetreCreation laFenetreCreation=null;
    //réference au dialogue
    private GestionDialogue laGestionDialogue=null;

    /*Regroupe la structure du questionnaire*/
    private Structure laStructure=null;

    /*Zone principale (au centre)*/
    private JPanel panelFenetre=null;
    private JScrollPane scrollFenetre = null;

    /*Panneau pour le titre de la dédcription*/
    /*composé d'un panel et d'un label pour bien centrer le texte sans effet de bord*/
    private DoubleGradientPanel panelTitre = null;

    /*Panneau pour ce qui n'a pas de titre*/
    private JPanel panelSansTitre=null;

    /*Totalité de la fenêtre*/
    private GroupLayout layoutTotal=null;

    /*partie droite pour les fonctions*/
    private JPanel panelFonction=null;
    private JButton ajouter=null;
    private JButton supprimer=null;
    private String textTypeAucun=null;
    private String textTypeMultiple=null;
    private String textTypeUnique=null;
    private String textTypeNumerique=null;
    private JComboBox comboType=null;
    
    private String textModeAucun=null;
    private String textModeNotation=null;
    private String textModeBinaire=null;
    private JComboBox comboMode=null;
    
    private String toolTipTypes=null;
    private String toolTipModes=null;
    private String toolTipAddRep=null;
    private String toolTipSupRep=null;
    private String toolTipUpRep=null;
    private String toolTipDownRep=null;

    private String boutonAjouterSmall=null;
    private String boutonSupprimerSmall=null;

    /*dialogue change type et mode*/
    private Dialogue unDialogueChangementType=null;
    private Dialogue unDialogueChangementMode=null;
    private Dialogue unDialogueSupprimer=null;
    private String textChangeType=null;
    private String titreChangeType=null;
    private String textChangeMode=null;
    private String titreChangeMode=null;
    private String textSupRep=null;
    private String titreSupRep=null;

    /*Champ de choix de priorité*/
    private JSpinner hautBas=null;
    private MouseListenerHautBas unMouseListenerHaut=null;
    private MouseListenerHautBas unMouseListenerBas=null;

    private MouseListenerCombo unMouseListenerCombo=null;
    private UnItemListenerType leItemListenerType=null;
    private UnItemListenerMode leItemListenerMode=null;
    
    private UneMouseListenerResetTextField mlrtf=null;
    private MouseListenerResetFocus mlrf=null;
    
    
    public Dialogue unDialogueModifierStartStop=null;
    public Dialogue unDialogueMinErreur=null;
    public Dialogue unDialogueMaxErreur=null;
    public Dialogue unDialogueSizeErreur=null;
    public Dialogue unDialogueNumExistantErreur=null;
    public Dialogue unDialogueNumDepExistantErreur=null;
    public Dialogue unDialogueSupprimerNum=null;
    public Dialogue unDialogueSupprimerNumDep=null;
    public Dialogue unDialogueToutSupprimer=null;
    public Dialogue unDialogueToutSupprimerDep=null;
    public Dialogue unDialoguePlageErreur=null;
    public Dialogue unDialogueMinPlageErreur=null;
    public Dialogue unDialogueMaxPlageErreur=null;
    public Dialogue unDialogueAddPlage=null;
    
    private String textModiSrtSop=null;
    private String titreModiSrtSop=null;
    private String textMinErreur=null;
    private String textMaxErreur=null;
    private String textMinPlageErreur=null;
    private String textMaxPlageErreur=null;
    private String textSizeErreur=null;
    private String titreNumParamErreur=null;
    private String textSupprimerNum=null;
    private String textSupprimerNumDep=null;
    private String titreSupprimerNum=null;
    private String textToutSupprimer=null;
    private String textToutSupprimerDep=null;
    private String titreToutSupprimer=null;
    private String textNumExistantErreur=null;
    private String textNumDepExistantErreur=null;
    private String titreNumErreur=null;
    private String textPlageErreur=null;
    private String titreAddPlage=null;
    private String textAddPlage=null;
    
    
    /**Gestion de l'ajout d'une réponse*/
    private class UneActionListenerButAjouter implements ActionListener{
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
    
    /**
     * Gestion du changement de type.
     */
    private class UnItemListenerType implements ItemListener{
        private ReponseGraphique moi=null;
        /**
         * Starts true, so user changes in comboType call setType from the moment the listener is
         * attached.
         */
        private boolean active=true;
        public UnItemListenerType(ReponseGraphique m){
            this.moi=m;
        }
        @Override
        public void itemStateChanged(ItemEvent e) {
            if (active){
                // The listener acts only on the ItemEvent whose item is the combo's current
                // selection, so the deselect event fired for the old item is ignored and setType
                // runs once per change; clearing active suppresses it entirely, e.g. while the
                // selection is set from code.
                if (comboType.getSelectedItem().equals(e.getItem())){
                    // -1 is passed rather than a combo index, so setType itself decides which type
                    // to apply; the value stands as it is.
                    moi.setType(-1);
                }
            }
        }
    }
    
   // tous les layout et autres éléments d'affichage
    private void initTotal(){
        // panelTitre and panelSansTitre are used here, so initTitre has to run first; the title
        // band is inset 3 pixels on each side while panelSansTitre fills the full width and takes
        // up all leftover height.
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
        // mlrf and mlrtf are added here and in initTitre, so they must be created before
        // initFonction and initTitre run, otherwise null listeners are registered.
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
        // Add, delete, both combos and the spinner all start disabled, so no action can fire
        // before an answer or description has been selected.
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

        comboType.setEnabled(false);
        comboMode.setEnabled(false);
        unMouseListenerCombo= new MouseListenerCombo(this);
        
        // The order of these four entries fixes each type's combo index (0 none, 1 single, 2
        // multiple, 3 numeric); any code that maps an index to a type depends on this order.
        comboType.setModel(new DefaultComboBoxModel(new String[]{textTypeAucun, textTypeUnique, textTypeMultiple, textTypeNumerique}));
        leItemListenerType=new UnItemListenerType(this);
        comboType.addItemListener(leItemListenerType);
        comboType.addMouseListener(unMouseListenerCombo);
        // A JComboBox's child 0 is its arrow button under the usual look and feels; the listener
        // is added there too because clicks on the arrow do not reach listeners on the combo
        // itself.
        comboType.getComponent(0).addMouseListener(unMouseListenerCombo);
        comboType.getComponent(0).setBackground(General.grisWin);
        
        // The order fixes each mode's index (0 none, 1 binary, 2 rating), which differs from the
        // order the mode text fields are declared in.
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
        // The first argument tells each listener which direction it handles: 1 for the upper
        // arrow, 0 for the lower one.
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
        jsV.setUnitIncrement(26);
        jsH.setBlockIncrement(26);
        jsH.setUnitIncrement(26);

        scrollFenetre.setBackground(General.colorPanelsVide);

        //création du panel de la fenêtre
        panelFenetre=new JPanel();
        panelFenetre.setBackground(General.colorPanelsVide);
        panelFenetre.addMouseListener(new UneMouseListenerFenetre(this));

        //construction du PopupMenu pour la fenêtre
        popupPanelFenetre=new JPopupMenu();
        popupPanelFenetre.setBackground(General.grisWin);
        
        itemAjouter=new JMenuItem(menuAjouter);
        itemAjouter.setIcon(serure);
        itemAjouter.setBackground(General.grisWin);
        // The add item starts disabled, matching the add button, until a selection allows an
        // answer to be added.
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
        
        // The panel is placed in the viewport once; later changes are made to panelFenetre's
        // contents, not by replacing the view.
        scrollFenetre.setViewportView(panelFenetre);
        
        //pour gérer les panneaux vides
        panelSimpleDouble=new JPanel();
        panelSimpleDouble.setBackground(General.colorPanelsVide);
    }
    
    /**
     * Gestion du panel qui permet de gérer une réponse multiple avec des poids.
     */
    private void initMultiple(){
        labelSomme=new JLabel();
        labelSomme.setBackground(General.colorPanelsVide);
        labelSomme.setFocusable(false);
        labelSomme.setToolTipText(textSomme);
        // The border of a throwaway JScrollPane is borrowed so the sum label is framed like the
        // scroll areas around it.
        labelSomme.setBorder((new JScrollPane()).getBorder());
        labelSomme.setHorizontalAlignment(SwingConstants.CENTER);
        
        //contruction du bouton pour la validation
        boutonMultipleOk=new JButton(boutonMultOk);
        boutonMultipleOk.setBackground(General.colorPanelsVide);
        boutonMultipleOk.setFocusPainted(false);
        boutonMultipleOk.setToolTipText(textMultOkPas100);
        boutonMultipleOk.addActionListener(new UneActionListenerButMultOk(this));
        // The OK button starts disabled; its tooltip text (textMultOkPas100) indicates it is only
        // meant for a valid weight total.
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

        // Must run before layoutTitre is built, because it fills labelTitre, whose preferred size
        // the layout relies on.
        setTitreNonDesTax(); //mettre la description de la fenêtre

        layoutTitre=new GroupLayout(panelTitre);
        layoutTitre.setHorizontalGroup(
            layoutTitre.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addGroup(layoutTitre.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(labelTitre, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(5, 5, 5))
        );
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
}
