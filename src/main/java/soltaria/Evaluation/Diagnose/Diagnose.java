/*
 * Builds a Swing panel that shows, for every descriptor of an evaluation, a collapsible title bar
 * with an outcome icon and, when open, two side-by-side lists: the values the key (Structure)
 * gives for the current taxon and the answers stored in StructureEval, which the user can edit.
 * setTaxon fetches the per-descriptor results for one taxon, each CaseReponses turns its result
 * into an outcome code and colour, and the matching CaseTitre shows the icon and tooltip.
 * recreation rebuilds the outer GroupLayout from either the natural list or the list sorted by
 * outcome. Inner classes read the outer fields directly, so the models and the localized strings
 * must be set before any case is built.
 */
package soltaria.Evaluation.Diagnose;

import soltaria.Composant.SquareGradientPanel;
import soltaria.Creation.Structure;
import soltaria.Evaluation.Reponse.ReponsesGraphiqueEval;
import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * Outer panel whose fields (the two models, the current taxon ids, the localized strings and the
 * icons) are read directly by every inner class. A case therefore shows whatever these fields hold
 * when it is built or refreshed, and changing one of them has no visible effect until the cases
 * are refreshed.
 */
public class Diagnose extends JPanel {
    private final static long serialVersionUID = 42;
//// COULEURS/ICONS
//// reponses
    private final ImageIcon repJuste = new ImageIcon(getClass().getResource("/Icon/pastille1Check.gif"));
    private final ImageIcon repFaux = new ImageIcon(getClass().getResource("/Icon/repFaux.gif"));
    private final ImageIcon repEnviron = new ImageIcon(getClass().getResource("/Icon/repEnviron.gif"));
    private final ImageIcon repUp = new ImageIcon(getClass().getResource("/Icon/repUp.gif"));
    private final ImageIcon repPas = new ImageIcon(getClass().getResource("/Icon/repNon.gif"));
    private final ImageIcon repNonApp = new ImageIcon(getClass().getResource("/Icon/repNonApp.gif"));
    private final ImageIcon repError = new ImageIcon(getClass().getResource("/Icon/repError.gif"));
//// bouton
    private final ImageIcon moinsSmall = new ImageIcon(getClass().getResource("/Icon/moinsSmall.gif"));
    private final ImageIcon plusSmall = new ImageIcon(getClass().getResource("/Icon/plusSmall.gif"));
//// radio/check
    private final ImageIcon checkNormalEn = new ImageIcon(getClass().getResource("/Icon/checkNormalEn.gif"));
    private final ImageIcon checkPasNormalDis = new ImageIcon(getClass().getResource("/Icon/checkPasNormalDis.gif"));
    private final ImageIcon radNormalEn = new ImageIcon(getClass().getResource("/Icon/radNormalEn.gif"));
    private final ImageIcon radPasNormalDis = new ImageIcon(getClass().getResource("/Icon/radPasNormalDis.gif"));
/////// TYPE
    public static final int TYPE_UNIQUE = 0;
    public static final int TYPE_MULTIPLE = 1;
    public static final int TYPE_NUMERIQUE = 2;
/////// CONSTANTES REPONSE
    private static final int REPERROR = 6;
    private static final int REPJUSTE = 3;
    private static final int REPFAUX = 0;
    private static final int REPENVIRON = 1;
    private static final int REPUP = 2;
    private static final int REPPAS = 4;
    private static final int REPNONAPP = 5;

//// TOOLTIPS
    private String toolTipPasRepondu = null;
    private String toolTipJuste = null;
    private String toolTipFaux = null;
    private String toolTipEnviron = null;
    private String toolTipMaxPas100 = null;
    private String toolTipNonApp = null;
    private String toolTipError = null;

///////////////
/// ATTRIBUTS LOGIQUES
///////////////

    private Structure laStructure = null;
    private StructureEval laStructureEval = null;
    /**
     * laFenetreDiagnose gives the scroll geometry used by closeAll and vecticalScrollIsShowing.
     * lesReponsesGraphiqueEval is told to refresh after each user edit.
     */
    private FenetreDiagnose laFenetreDiagnose = null;
    private ReponsesGraphiqueEval lesReponsesGraphiqueEval = null;

    /**
     * listeCasesNat keeps the StructureEval descriptor order. listeCasesRep is a shallow clone
     * that setTriRep reorders, so both vectors hold the same case objects, and their open state
     * and results are shared.
     */
    private Vector<CaseDiagnoseGraphique> listeCasesNat = null;
    private Vector<CaseDiagnoseGraphique> listeCasesRep = null;
    /**
     * Chooses which of the two lists recreation, openAll, closeAll and the scroll checks work on.
     * It starts true, so the first layout already uses the sorted list.
     */
    private boolean triRep = true;

/////////////////////////////////////////////////
/////////////// ATTRIBUTS GRAPHIQUES
/////////////////////////////////////////////////

//// TOOL TIP
    private String toolTipButTitreDiag = null;

//// Evaluation en cours
    private int currentIdTaxStruct = -1;
    private int currentIdTax = -1;

//// layout
    private GroupLayout layoutTotal = null;
    private GroupLayout.ParallelGroup ParallelGroupVertical = null;
    private GroupLayout.SequentialGroup SequentialGroupVertical = null;
    private GroupLayout.ParallelGroup ParallelGroupHorizontal = null;
    /**
     * Closing line added under the last case only when that case is open and no vertical scroll
     * bar is showing.
     */
    private JSeparator endSeparator = null;

////
    private int currentMaxLargeur = 984;
    private int currentLargeurCaracEval = (int) Math.floor((currentMaxLargeur - 2 - 1) / 2.0 + 0.5);

//// erreurs diagnose

    private String descripteurDiagPasModeType = null;
    private String descripteurDiagVide = null;
    private String descripteurDiagPasRep = null;

//// textes internes
    private String textRed = null;
    private String textDev = null;
    private String menuAnnuler = null;
    private String textDe = null;
    private String textA = null;
    private String textValeur = null;

///////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////
///////////////  CASE Diagnose ENVELOPPE
///////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////

    private class CaseDiagnoseGraphique {
        private Diagnose moi = null;
        private CaseTitre unTitre = null;
        private CaseReponses reponses = null;
        private int id = -1;
        private int idStruct = -1;
        private String titre = null;

        /**
         * The title is built before the answers. A null open means open. The CaseReponses
         * constructor reads laStructure and laStructureEval, so both must be set before any case
         * is created.
         */
        public CaseDiagnoseGraphique(int i, int isct, String t, Diagnose m, Boolean open) {
            moi = m;
            id = i;
            titre = t;
            idStruct = isct;
            unTitre = new CaseTitre(id, titre, moi, open);
            reponses = new CaseReponses(id, idStruct);

        }
    }

    /**
     * Header bar of one case. It shows the collapse button, the descriptor title and the outcome
     * icon, toggles the case on a button click, a double-click or the popup item, and keeps the
     * last outcome code so the outer panel can sort by it.
     */
    private class CaseTitre extends SquareGradientPanel {
        private static final long serialVersionUID = 42;
//// Attributs
        private Diagnose moi = null;
        private boolean open = true;
        /**
         * Last outcome code set by setTaxon. It starts at REPPAS, so before any taxon is shown
         * every case sorts as "not answered".
         */
        public int currentRep = REPPAS;

//// Elements graphique
        private JButton boutonTitre = null;
        private JLabel labelIcon = null;
        private JLabel labelTitre = null;
        private JPopupMenu popupTitre = null;
        private JMenuItem itemRedDev = null;
        private JMenuItem itemAnnuler = null;

//// CONSTRUCTEUR
        public CaseTitre(int i, String t, Diagnose m, Boolean op) {
            super(General.colorDiagnose);
            moi = m;
            // A null state, as passed by creationCases on first build, opens the case. A saved
            // Boolean from checkAndUpdateDiag restores the previous state.
            if (op != null) {
                open = op;
            } else {
                open = true;
            }

            // Listener on the whole bar, so a press anywhere gives the pressed colour, a
            // double-click toggles the case and the popup can open.
            addMouseListener(new UneMouseListenerTitre(this));

////// Elements graphique
///// bouton
            boutonTitre = new JButton();
            // The button icon mirrors the state: minus while open (a click reduces), plus while
            // closed (a click enlarges).
            if (open) {
                boutonTitre.setIcon(moinsSmall);
            } else {
                boutonTitre.setIcon(plusSmall);
            }
            boutonTitre.setBackground(General.topGradColorBasDef);
            boutonTitre.setFocusPainted(false);
            // Copies the current string. After a language change, setLangue must set it again,
            // since the button keeps its own copy.
            boutonTitre.setToolTipText(toolTipButTitreDiag);
            boutonTitre.addActionListener(new UneActionListenerButTitre(this));
            boutonTitre.addMouseListener(new UneMouseListenerBoutonTitre(this));
///// titre
            labelTitre = new JLabel(t);
            labelTitre.setHorizontalAlignment(SwingConstants.CENTER);
///// icon
            labelIcon = new JLabel();
///// boutons popup
            popupTitre = new JPopupMenu();
            popupTitre.setBackground(General.grisWin);
            // The text given to the constructor is replaced at once by the one that matches the
            // state: "reduce" while open, "enlarge" while closed.
            itemRedDev = new JMenuItem(textRed);
            if (open) {
                itemRedDev.setText(textRed);
            } else {
                itemRedDev.setText(textDev);
            }
            itemRedDev.setBackground(General.grisWin);
            itemAnnuler = new JMenuItem(menuAnnuler);
            itemAnnuler.setBackground(General.grisWin);

            // Tags each item so the single shared UneActionListenerPopup can tell them apart: 1
            // toggles the case, 2 cancels.
            itemRedDev.putClientProperty("Popup", 1);
            itemAnnuler.putClientProperty("Popup", 2);

            UneActionListenerPopup alpd = new UneActionListenerPopup(this);

            itemRedDev.addActionListener(alpd);
            itemAnnuler.addActionListener(alpd);

            popupTitre.add(itemRedDev);
            popupTitre.addSeparator();
            popupTitre.add(itemAnnuler);

///// layout
            GroupLayout layoutTitre = new GroupLayout(this);
            layoutTitre.setHorizontalGroup(
                    layoutTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layoutTitre.createSequentialGroup()
                            .addGap(3, 3, 3)
                            .addComponent(boutonTitre, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                            .addGap(3, 3, 3)
                            .addComponent(labelTitre, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(3, 3, 3)
                            .addComponent(labelIcon, 16, 16, 16)
                            .addGap(3, 3, 3))
            );
            // The 20 px gap in the parallel group keeps the bar at least 20 px tall. closeAll
            // counts 20 px per closed title when it checks whether all titles fit.
            layoutTitre.setVerticalGroup(layoutTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(20, 20, 20)
                    .addComponent(labelTitre, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(boutonTitre, GroupLayout.Alignment.CENTER, 14, 14, 14)
                    .addComponent(labelIcon, GroupLayout.Alignment.CENTER, 16, 16, 16)
            );
            setLayout(layoutTitre);
        }

//// METHODE GET ICON ET TOOL TIP
        private ImageIcon getIcon(int rep) {
            if (rep == REPJUSTE) {
                return repJuste;
            } else if (rep == REPFAUX) {
                return repFaux;
            } else if (rep == REPENVIRON) {
                return repEnviron;
            } else if (rep == REPUP) {
                return repUp;
            } else if (rep == REPPAS) {
                return repPas;
            } else if (rep == REPNONAPP) {
                return repNonApp;
            } else {
                return repError;
            }
        }

//// GET TOOL TIP
        private String getToolTip(int rep) {
            if (rep == REPJUSTE) {
                return toolTipJuste;
            } else if (rep == REPFAUX) {
                return toolTipFaux;
            } else if (rep == REPENVIRON) {
                return toolTipEnviron;
            } else if (rep == REPUP) {
                return toolTipMaxPas100;
            } else if (rep == REPPAS) {
                return toolTipPasRepondu;
            } else if (rep == REPNONAPP) {
                return toolTipNonApp;
            } else {
                return toolTipError;
            }
        }

//// METHODE ADAPTE BOUTON TITRE EN FONCTION DE REPONSES
        private void setTaxon(int rep) {
            labelIcon.setIcon(getIcon(rep));
            String tt = getToolTip(rep);
            labelIcon.setToolTipText(tt);
            setToolTipText(tt);
            currentRep = rep;
        }

//// Listener
        private class UneActionListenerButTitre implements ActionListener {
            private CaseTitre moi = null;

            public UneActionListenerButTitre(CaseTitre m) {
                moi = m;
            }

            public void actionPerformed(ActionEvent e) {
                moi.performBoutonTitre();
                boutonTitre.setBackground(General.topGradColorBasDef);
                moi.setDefaultColor();
                moi.setEndDef();
            }
        }

        /**
         * Gives the button the same hover colours as the bar, so moving from the bar onto the
         * button keeps the whole header highlighted.
         */
        private class UneMouseListenerBoutonTitre implements MouseListener {
            private CaseTitre moi = null;

            public UneMouseListenerBoutonTitre(CaseTitre m) {
                moi = m;
            }

            public void mouseClicked(MouseEvent e) {
            }

            public void mousePressed(MouseEvent e) {
            }

            public void mouseReleased(MouseEvent e) {
            }

            public void mouseEntered(MouseEvent e) {
                boutonTitre.setBackground(General.topGradColorBasHov);
                moi.setHoverColor(false);
                moi.setEndHov();
            }

            public void mouseExited(MouseEvent e) {
                boutonTitre.setBackground(General.topGradColorBasDef);
                moi.setDefaultColor();
                moi.setEndDef();
            }
        }

        /**
         * Flips the state, icon and menu text, then rebuilds the outer panel. The rebuild is
         * needed because recreation decides from open whether the answer panel is in the layout;
         * without it only the icon would change.
         */
        private void performBoutonTitre() {
            if (open) {
                open = false;
                boutonTitre.setIcon(plusSmall);
                itemRedDev.setText(textDev);
                moi.recreation();
            } else {
                open = true;
                boutonTitre.setIcon(moinsSmall);
                itemRedDev.setText(textRed);
                moi.recreation();
            }
        }

        /**
         * setOpen and setClose change the state without any relayout, so openAll and closeAll can
         * change every case and then call recreation once.
         */
        private void setOpen() {
            open = true;
            boutonTitre.setIcon(moinsSmall);
            itemRedDev.setText(textRed);
        }

        private void setClose() {
            open = false;
            boutonTitre.setIcon(plusSmall);
            itemRedDev.setText(textDev);
        }

        /**
         * Re-reads the strings after the outer initLangue has run. The menu text follows the open
         * state and the tooltip follows currentRep, so the bar keeps showing its last outcome in
         * the new language.
         */
        public void setLangue() {
            if (open) {
                itemRedDev.setText(textRed);
            } else {
                itemRedDev.setText(textDev);
            }
            itemAnnuler.setText(menuAnnuler);
            boutonTitre.setToolTipText(toolTipButTitreDiag);
            String tt = getToolTip(currentRep);
            labelIcon.setToolTipText(tt);
            setToolTipText(tt);
        }

        /**
         * Mouse handling for the bar itself: colours on press, release, enter and exit, toggling
         * on double-click and the popup menu.
         */
        private class UneMouseListenerTitre implements MouseListener {
            private CaseTitre moi = null;

            public UneMouseListenerTitre(CaseTitre m) {
                moi = m;
            }

            public void mouseClicked(MouseEvent e) {
            }

            /**
             * Each press sets the pressed colours. When the click count is above one, as on the
             * second press of a double-click, the case is toggled once.
             */
            public void mousePressed(MouseEvent e) {
                boutonTitre.setBackground(General.topGradColorBasSel);
                moi.setSelectedColor(false);
                if (e.getClickCount() > 1) {
                    moi.performBoutonTitre();
                }
                maybeShowPopups(e);
            }

            /**
             * The hover colour of the bar depends on whether the button is enabled.
             */
            public void mouseReleased(MouseEvent e) {
                boutonTitre.setBackground(General.topGradColorBasHov);
                if (boutonTitre.isEnabled()) {
                    moi.setHoverColor(true);
                } else {
                    moi.setHoverColor(false);
                }
                maybeShowPopups(e);
            }

            public void mouseEntered(MouseEvent e) {
                boutonTitre.setBackground(General.topGradColorBasHov);
                moi.setHoverColor(false);
                moi.setEndHov();
            }

            public void mouseExited(MouseEvent e) {
                boutonTitre.setBackground(General.topGradColorBasDef);
                moi.setDefaultColor();
                moi.setEndDef();
            }

            /**
             * Called on both press and release because platforms differ on which of the two events
             * carries the popup trigger.
             */
            private void maybeShowPopups(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    popupTitre.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        }

        /**
         * Shared listener of the two popup items; it reads the "Popup" tag to tell them apart.
         */
        private class UneActionListenerPopup implements ActionListener {
            private CaseTitre moi = null;

            public UneActionListenerPopup(CaseTitre m) {
                moi = m;
            }

            public void actionPerformed(ActionEvent e) {
                // The tag is unboxed for the comparison, so both items must carry an Integer tag,
                // as the CaseTitre constructor sets.
                Integer temp = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Popup");
                if (temp == 1) {
                    moi.performBoutonTitre();
                } else if (temp == 2) {

                }
            }
        }
    }

    /**
     * Answer panel of one descriptor. For single or multiple descriptors it shows a scrollable
     * column of key values, a 1 px panelInfo and a scrollable column of editable evaluation
     * controls. For numeric descriptors it shows value rows and a centred value label. When the
     * key has no usable data it shows only an error label.
     */
    private class CaseReponses extends JPanel {
        private static final long serialVersionUID = 42;

//// Attributs
        public static final int FORMECARAC = 0;
        public static final int FORMEEVAL = 1;
        private int idDes = -1;
        /**
         * Descriptor type from Structure. 1 gives radio buttons (single answer), 2 gives check
         * boxes (multiple answers), 3 is numeric. Any other value leaves both answer lists null.
         */
        private int type = -1;
        /**
         * Created only for type 1. It must exist before initCaracEval builds the evaluation rows,
         * because each radio button is added to it so that selecting one deselects the others.
         */
        private ButtonGroup leButtonGroupe = null;
        /**
         * Key-level error read from StructureEval when the panel is built. Once true,
         * setTaxonCaracEval returns REPERROR for every taxon and the error panel stays.
         */
        private boolean erreurGeneral = false;
        private int idStruct = -1;
        /**
         * Number of answer rows, or -1 for types that have no lists. recreationNormal uses it to
         * decide whether the lists get a fixed scroll height.
         */
        private int nbRep = 0;
        private GroupLayout layoutReps = null;

//// Elements Graphique :
        public boolean stateError = false;
//// Panels et layout des reponses :
///// des caracteristiques
        private JScrollPane ScrollCarac = null;
        private JPanel panelCarac = null;
        private GroupLayout layoutCarac = null;
        private GroupLayout.ParallelGroup ParallelGroupHorizontalCarac = null;
        private GroupLayout.ParallelGroup ParallelGroupVerticalCarac = null;
        private GroupLayout.SequentialGroup SequentialGroupVerticalCarac = null;
///// des evaluation
        private JScrollPane ScrollEval = null;
        private JPanel panelEval = null;
        private GroupLayout layoutEval = null;
        private GroupLayout.ParallelGroup ParallelGroupHorizontalEval = null;
        private GroupLayout.ParallelGroup ParallelGroupVerticalEval = null;
        private GroupLayout.SequentialGroup SequentialGroupVerticalEval = null;
//// panel et label de l'erreur :
        private JPanel panelError = null;
        private JLabel labelError = null;
//// info message et passage
        private JPanel panelInfo = null;
//// Listes
        private Vector<Reponse> listeCarac = null;
        private Vector<Reponse> listeEval = null;
//// Liste et groupe numerique
        private Structure.GroupesNum groupe = null;
        private Vector<ReponseNumCarac> listeNum = null;
//// label valeur d'eval numerique
        private JLabel reponseEvalNum = null;
        /**
         * Numeric result last shown. setLangue uses it to translate the numeric texts again, only
         * when a valid, non-empty result is displayed.
         */
        private StructureEval.ValeurTaxDes currentValeurTaxDesNum = null;

//// REPONSE
        private class Reponse extends JPanel {
            private static final long serialVersionUID = 42;
//// Attributs
            private int forme = -1;
            /**
             * idRep is the answer id in StructureEval, used for reading and writing the
             * evaluation. idRepStruct is the answer id in Structure, used for reading the key
             * value.
             */
            private int idRep = -1;
            private int idRepStruct = -1;
//// Elements graphique
            private JLabel unLabelValeur = null;
            private JLabel bouton = null;
            private JRadioButton boutonRadio = null;
            private UnItemListenerBouton ilb = null;
            private unMouseListenerBoutonRad mlbr = null;
            private JCheckBox boutonCheck = null;
            /**
             * Holds whichever control was built (radio or check box), so one layout serves both
             * types.
             */
            private Component tempBouton = null;
            private JLabel unLabelText = null;
            /**
             * Invisible filler as wide as the button. When the button is hidden the filler is
             * shown in its place, so the answer text keeps its horizontal position.
             */
            private JPanel espace = null;
            private GroupLayout Layout = null;

//// CONSTRUCTEUR
            public Reponse(int idR, int idRSruct, String text, int formeRep) {
                forme = formeRep;
                idRep = idR;
                idRepStruct = idRSruct;
                // In the characteristic form this label carries only a static radio or check icon
                // and never reacts to clicks.
                bouton = new JLabel();
                unLabelValeur = new JLabel("...%");
                unLabelText = new JLabel(text);
                espace = new JPanel();
                espace.setBackground(General.colorPanelsVide);
                espace.setVisible(false);
                setBackground(General.colorPanelsVide);

                // Top offset that lines the button up with the 17 px text: ceil(4.0 / 2) = 2 px.
                int GapRadChek = new Double(Math.ceil(new Double(4.0).doubleValue() / 2)).intValue();
                Layout = new GroupLayout(this);

                // Button size per type: radio 14 x 14 with decH 1, which moves it 1 px left; check
                // box 13 x 13 with no shift. Other types keep 0 x 0.
                int largB = 0;
                int hautB = 0;
                int decH = 0;
                if (type == 1) {
                    largB = 14;
                    hautB = 14;
                    decH = 1;
                } else if (type == 2) {
                    largB = 13;
                    hautB = 13;
                    decH = 0;
                }

                // Characteristic row, left to right: 5 px, a 29 px percentage label, 7 px, the
                // filler or the icon, 7 px, the answer text.
                if (forme == FORMECARAC) {
                    Layout.setHorizontalGroup(
                            Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(Layout.createSequentialGroup()
                                    .addGap(5, 5, 5)
                                    .addComponent(unLabelValeur, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                    .addGap(7, 7, 7)
                                    .addComponent(espace, GroupLayout.PREFERRED_SIZE, largB, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bouton, GroupLayout.PREFERRED_SIZE, largB, GroupLayout.PREFERRED_SIZE)
                                    .addGap(7, 7, 7)
                                    .addComponent(unLabelText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    );

                    Layout.setVerticalGroup(
                            Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(unLabelValeur, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(Layout.createSequentialGroup()
                                            .addGap(GapRadChek, GapRadChek, GapRadChek)
                                            .addComponent(bouton, GroupLayout.PREFERRED_SIZE, hautB , GroupLayout.PREFERRED_SIZE)))
                            .addComponent(espace, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(unLabelText, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    );
                } else if (forme == FORMEEVAL) {
                    // Each evaluation row gets its own item listener. Its active flag lets the
                    // update code change the selection without writing back to the model.
                    ilb= new UnItemListenerBouton();
                    if (type==1){
                        mlbr= new unMouseListenerBoutonRad();
                        boutonRadio = new JRadioButton();
                        boutonRadio.setBackground(General.colorPanelsVide);
                        boutonRadio.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
                        boutonRadio.setMargin(new Insets(0,0,0,0));
                        boutonRadio.addItemListener(ilb);
                        boutonRadio.addMouseListener(mlbr);
                        boutonRadio.setVerticalAlignment(SwingConstants.TOP);
                        boutonRadio.setHorizontalAlignment(SwingConstants.CENTER);
                        // Grouping makes the radios mutually exclusive. unMouseListenerBoutonRad
                        // adds the missing way to clear the selected one.
                        leButtonGroupe.add(boutonRadio);
                        tempBouton = boutonRadio;
                    }else if(type==2){
                        boutonCheck = new JCheckBox();
                        boutonCheck.setBackground(General.colorPanelsVide);
                        boutonCheck.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
                        boutonCheck.setMargin(new Insets(0,0,0,0));
                        boutonCheck.addItemListener(ilb);
                        tempBouton = boutonCheck;
                    }
                    // Evaluation row: 5 - decH px (4 for radios, 5 for check boxes), the filler or
                    // the control, 7 px, the answer text.
                    Layout.setHorizontalGroup(
                            Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(Layout.createSequentialGroup()
                                    .addGap(5-decH, 5-decH, 5-decH)
                                    .addComponent(espace, GroupLayout.PREFERRED_SIZE, largB, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(tempBouton, GroupLayout.PREFERRED_SIZE, largB, GroupLayout.PREFERRED_SIZE)
                                    .addGap(7, 7, 7)
                                    .addComponent(unLabelText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    );
                    Layout.setVerticalGroup(
                            Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addGroup(Layout.createSequentialGroup()
                                            .addGap(GapRadChek, GapRadChek, GapRadChek)
                                            .addComponent(tempBouton, GroupLayout.PREFERRED_SIZE, hautB, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(espace, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(unLabelText, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    );
                }
                setLayout(Layout);

                // Initial look before any taxon: the key column shows "...%" greyed, and the
                // evaluation column is taken through the "not valid" branch, which hides the
                // control and shows the filler.
                if (forme == FORMECARAC) {
                    setTaxonCarac(true, null, true);
                } else if (forme == FORMEEVAL) {
                    setTaxonEval(null, true, false);
                }
            }

//// Icon selon reponse Carac
            private void setTaxonCarac(boolean init, Info info, boolean nonApp) {
                if (currentIdTaxStruct == -1 || init) {
                    if (type == 1) {
                        bouton.setIcon(radPasNormalDis);
                    } else if (type == 2) {
                        bouton.setIcon(checkPasNormalDis);
                    }
                    unLabelValeur.setText("...%");
                    unLabelValeur.setEnabled(false);
                    unLabelText.setEnabled(false);
                    unLabelValeur.setForeground(General.couleurDiseable);
                    unLabelText.setForeground(General.couleurDiseable);
                } else {
                    // Not applicable: the icon is swapped for the filler and the percentage is
                    // emptied, so only greyed text remains.
                    if (nonApp) {
                        bouton.setVisible(false);
                        espace.setVisible(true);
                        unLabelValeur.setText("");
                        unLabelText.setEnabled(false);
                        unLabelText.setForeground(General.couleurDiseable);
                    } else {
                        bouton.setVisible(true);
                        espace.setVisible(false);
                        // Key value for this descriptor, answer and taxon, read from Structure on
                        // each call.
                        double val = laStructure.getValeurAttributs(idStruct, idRepStruct, currentIdTaxStruct);
                        int mode = laStructure.getMode(idStruct);
                        // A percentage is shown only for single answers, or for multiple answers
                        // when the descriptor's mode is 6. It is rounded half up: 33.4 gives
                        // "33%", 66.5 gives "67%".
                        if (type == 1 || (type == 2 && mode == 6)) {
                            int valI = (int) Math.floor(val + 0.5);
                            unLabelValeur.setText(String.valueOf(valI) + "%");
                        } else {
                            unLabelValeur.setText("");
                        }
                        // A zero value greys the row. Any other value enables it and uses the
                        // outcome colour; that path reads info.col, so it needs a non-null info,
                        // which setTaxonCaracEval passes when nonApp is false.
                        if (val == 0) {
                            unLabelValeur.setEnabled(false);
                            unLabelText.setEnabled(false);
                            if (type == 1) {
                                bouton.setIcon(radPasNormalDis);
                            } else if (type == 2) {
                                bouton.setIcon(checkPasNormalDis);
                            }
                            unLabelValeur.setForeground(General.couleurDiseable);
                            unLabelText.setForeground(General.couleurDiseable);
                        } else {
                            unLabelValeur.setEnabled(true);
                            unLabelText.setEnabled(true);
                            if (type == 1) {
                                bouton.setIcon(radNormalEn);
                            } else if (type == 2) {
                                bouton.setIcon(checkNormalEn);
                            }
                            unLabelValeur.setForeground(info.col);
                            unLabelText.setForeground(info.col);
                        }
                    }
                }
            }

//// Icon selon reponse Eval
            private void setTaxonEval(Info info, boolean nonApp, boolean valide) {
                if (!valide) {
                    unLabelText.setEnabled(false);
                    unLabelText.setForeground(General.couleurPasRepondu);
                    if (type == 1) {
                        boutonRadio.setEnabled(false);
                        boutonRadio.setVisible(false);
                        espace.setVisible(true);
                    } else if (type == 2) {
                        boutonCheck.setEnabled(false);
                        boutonCheck.setVisible(false);
                        espace.setVisible(true);
                    }
                } else {
                    // Current evaluation value of this answer, read from StructureEval; 0 means
                    // not chosen.
                    double val = laStructureEval.getValeurAttributs(idDes,idRep);
                    if (nonApp ||currentIdTax==-1){
                        unLabelText.setEnabled(false);
                        unLabelText.setForeground(General.couleurPasRepondu);
                        if (type == 1) {
                            boutonRadio.setVisible(true);
                            espace.setVisible(false);
                            boutonRadio.setEnabled(false);
                            // Radios are only ever set here, never cleared; the caller has already
                            // cleared the group, so the stored choice is the only one left
                            // selected.
                            if (val!=0){
                                // The listener is muted around a programmatic change, so showing
                                // the stored value does not write it back to StructureEval and
                                // does not start performAll.
                                ilb.active=false;
                                boutonRadio.setSelected(true);
                                ilb.active=true;
                            }
                        } else if (type == 2) {
                            boutonCheck.setVisible(true);
                            espace.setVisible(false);
                            boutonCheck.setEnabled(false);
                            ilb.active=false;
                            if (val==0){
                                boutonCheck.setSelected(false);
                            }else{
                                boutonCheck.setSelected(true);
                            }
                            ilb.active=true;
                        }
                    }else{
                        // Value 0: the text is greyed but the control stays enabled, so the user
                        // can still choose this answer.
                        if (val == 0) {
                            unLabelText.setEnabled(false);
                            if (type == 1) {
                                ilb.active=false;
                                boutonRadio.setVisible(true);
                                espace.setVisible(false);
                                boutonRadio.setEnabled(true);
                                ilb.active=true;
                            } else if (type == 2) {
                                ilb.active=false;
                                boutonCheck.setVisible(true);
                                espace.setVisible(false);
                                boutonCheck.setEnabled(true);
                                boutonCheck.setSelected(false);
                                ilb.active=true;
                            }
                            unLabelText.setForeground(General.couleurDiseable);
                        } else {
                            unLabelText.setEnabled(true);
                            if (type == 1) {
                                ilb.active=false;
                                boutonRadio.setVisible(true);
                                espace.setVisible(false);
                                boutonRadio.setEnabled(true);
                                boutonRadio.setSelected(true);
                                ilb.active=true;
                            } else if (type == 2) {
                                ilb.active=false;
                                boutonCheck.setVisible(true);
                                espace.setVisible(false);
                                boutonCheck.setEnabled(true);
                                boutonCheck.setSelected(true);
                                ilb.active=true;
                            }
                            unLabelText.setForeground(info.col);
                        }
                    }
                }
            }

            /**
             * Writes a user change to StructureEval as 100 (chosen) or 0 (not chosen) and asks
             * lesReponsesGraphiqueEval to refresh. It does nothing while active is false.
             */
            private class UnItemListenerBouton implements ItemListener{
                private boolean active=true;
                public UnItemListenerBouton(){
                }

                @Override
                public void itemStateChanged(ItemEvent e){
                    if (active){
                        // Check boxes: every change, on or off, writes the value and runs both
                        // performAll and refreshRepFromDiag.
                        if (type == 2) {
                            int att=-1;
                            if (boutonCheck.isSelected()) {
                                att = 100;
                            } else {
                                att = 0;
                            }
                            laStructureEval.setValeurAttributs(idDes, idRep, att);
                            lesReponsesGraphiqueEval.performAll(idDes);
                            lesReponsesGraphiqueEval.refreshRepFromDiag();
                        }else if(type == 1){
                            // Radios: choosing one fires a deselect event on the previous one and
                            // a select event on the new one. The deselect writes 0 without
                            // performAll; only a selection (att 100) runs performAll, so it runs
                            // once per choice.
                            int att = -1;
                            if (boutonRadio.isSelected()){
                                att = 100;
                            }else{
                                att=0;
                            }
                            laStructureEval.setValeurAttributs(idDes, idRep, att);
                            if (att>0){
                                lesReponsesGraphiqueEval.performAll(idDes);
                            }
                            lesReponsesGraphiqueEval.refreshRepFromDiag();
                        }
                    }
                }
            }

            /**
             * Lets the user clear a chosen radio by clicking it again, which a ButtonGroup alone
             * does not allow.
             */
            private class unMouseListenerBoutonRad implements MouseListener{
                private boolean pass=false;
                public unMouseListenerBoutonRad(){

                }

                public void mouseClicked(MouseEvent e){

                }

                /**
                 * The radio is remembered only if it was already selected and enabled when
                 * pressed, so the first click on an unselected radio just selects it.
                 */
                public void mousePressed(MouseEvent e){
                    if (boutonRadio.isSelected() && boutonRadio.isEnabled()){
                        pass=true;
                    }
                }
                public void mouseReleased(MouseEvent e){
                    if (pass){
                        pass = false;
                        if (type == 1) {
                            // The radio is disabled and its listener muted while it is cleared, so
                            // the deselect event from clearSelection does not write through the
                            // item listener again. The value is written as 0 once, the views are
                            // refreshed, and then the previous enabled state is restored.
                            boolean current= boutonRadio.isEnabled();
                            boutonRadio.setEnabled(false);
                            ilb.active=false;
                            laStructureEval.setValeurAttributs(idDes, idRep, 0);
                            leButtonGroupe.clearSelection();
                            lesReponsesGraphiqueEval.performAll(idDes);
                            lesReponsesGraphiqueEval.refreshRepFromDiag();
                            ilb.active=true;
                            boutonRadio.setEnabled(current);
                        }
                    }
                }
                public void mouseEntered(MouseEvent e){}
                public void mouseExited(MouseEvent e){}
            }
        }

///////////////////////////////////////////////////////////////////////////////////
/////// REPONSE CARELPH -> Evaluation NUMERIQUE
///////////////////////////////////////////////////////////////////////////////////
        private class ReponseNumCarac extends JPanel {
            private static final long serialVersionUID = 42;
            private JLabel unLabelValeur = null;
            private JLabel unLabelNum = null;
            private GroupLayout Layout = null;
            private int type = -1;
            private int start = -1;
            private int stop = -1;

            public ReponseNumCarac(int t, int n, int v, int rSta, int rSto) {
                unLabelNum = new JLabel();
                unLabelValeur = new JLabel();
                type = t;
                start = rSta;
                stop = rSto;

                setBackground(General.colorPanelsVide);

                // The value is shown as a percentage: v = 40 gives "40%".
                unLabelValeur.setText(String.valueOf(v) + "%");
                Layout = new GroupLayout(this);

                // A single value shows n. A range uses the localized words, for example rSta 3 and
                // rSto 7 in English give "From 3 to 7".
                if (t == 0) {
                    unLabelNum.setText(String.valueOf(n));
                } else {
                    unLabelNum.setText(textDe + String.valueOf(rSta) + textA + String.valueOf(rSto));
                }

                Layout.setHorizontalGroup(
                        Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(Layout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addComponent(unLabelValeur, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                .addGap(7, 7, 7)
                                .addComponent(unLabelNum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                );

                Layout.setVerticalGroup(
                        Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(unLabelValeur, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addComponent(unLabelNum, GroupLayout.Alignment.CENTER)
                );

                setLayout(Layout);
            }

            /**
             * Not applicable: the percentage is cleared and the range or number is greyed.
             */
            public void setTaxonNonApp() {
                unLabelValeur.setText("");
                unLabelNum.setEnabled(false);
                unLabelNum.setForeground(General.couleurDiseable);
            }

            /**
             * Enables the row. It takes the outcome colour only when the user entered a number;
             * otherwise it uses the "not answered" colour and info is not read.
             */
            public void setTaxonCarac(Info info, Integer repNum) {
                unLabelValeur.setEnabled(true);
                unLabelNum.setEnabled(true);
                if (repNum == null) {
                    unLabelValeur.setForeground(General.couleurPasRepondu);
                    unLabelNum.setForeground(General.couleurPasRepondu);
                } else {
                    unLabelValeur.setForeground(info.col);
                    unLabelNum.setForeground(info.col);
                }
            }
        }

/////////////////////////
///// CLASSE INFO
/////////////////////////

        private class Info {
            private int rep = REPERROR;
            private Color col = null;

            public Info(int r, Color c) {
                rep = r;
                col = c;
            }
        }

/////// INFO
        private Info getInfo(Double valEval, Double maxEval) {
            // A null score means the user gave no answer, which maps to REPPAS and sorts after
            // every scored outcome.
            if (valEval == null) {
                return (new Info(REPPAS, General.couleurPasRepondu));
            } else {
                // valEval is a fraction where 1.0 means fully correct, while maxEval is compared
                // on a 0 to 100 scale, so maxEval is divided by 100 before the comparison.
                if (valEval == 1.00) {
                    return (new Info(REPJUSTE, General.couleurJuste));
                } else if (valEval == 0.00) {
                    // A score of 0 with a maximum of 0 leaves no way to tell a wrong answer from a
                    // key problem, so it is reported on stderr and shown as a key error.
                    if (maxEval == 0.00) {
                        System.err.println("erreur diagnose");
                        return (new Info(REPERROR, General.colorPanelsVide));
                    } else {
                        return (new Info(REPFAUX, General.couleurFaux));
                    }
                } else {
                    // A partial score counts as "maximum but not 100 %" when valEval equals
                    // maxEval / 100, for example 0.5 with a max of 50.0.
                    if (valEval == maxEval / 100) {
                        return (new Info(REPUP, General.couleurMaxPas100));
                    } else {
                        return (new Info(REPENVIRON, General.couleurPasMax));
                    }
                }
            }
        }

//// CONSTRUCTEUR
        public CaseReponses(int i, int isct) {
            idDes = i;
            idStruct = isct;
            type = laStructure.getType(idStruct);
            if (type == 1) {
                leButtonGroupe = new ButtonGroup();
            }
//// layout de base
            nbRep = initCaracEval();
//// creation
            reponseEvalNum = new JLabel();

//// layout error
            panelError = new JPanel();
            panelError.setBackground(General.colorPanelsVide);
            labelError = new JLabel();
            labelError.setHorizontalAlignment(SwingConstants.CENTER);
            GroupLayout layoutError = new GroupLayout(panelError);
            layoutError.setHorizontalGroup(
                    layoutError.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelError, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
            layoutError.setVerticalGroup(
                    layoutError.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelError, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
            );
            panelError.setLayout(layoutError);
//// panels
            panelCarac = new JPanel();
            panelCarac.setBackground(General.colorPanelsVide);
            ScrollCarac = new JScrollPane();
            ScrollCarac.setBorder(null);
            panelEval = new JPanel();
            panelEval.setBackground(General.colorPanelsVide);
            ScrollEval = new JScrollPane();
            ScrollEval.setBorder(null);
//// creation caracteristique et evaluation
            creationCaracEval();
//// panels
            ScrollCarac.setViewportView(panelCarac);
            ScrollEval.setViewportView(panelEval);
//// panel info
            panelInfo = new JPanel();
            panelInfo.setBackground(General.colorDiagnose);

//// recreations selon contexte
            int eG = laStructureEval.getErreurGeneral(idDes);
            if (eG == StructureEval.DESCRIPTEURVIDE) {
                erreurGeneral = true;
                recreationErreur(descripteurDiagVide);
            } else if (eG == StructureEval.DESCRIPTEURPASTYPEMODE) {
                erreurGeneral = true;
                recreationErreur(descripteurDiagPasModeType);
            } else {
                erreurGeneral = false;
                // Types 1 and 2 get the two-column layout now. Type 3 builds its rows only if a
                // taxon is already set. Any other type gets no layout, so the panel stays empty.
                if (type == 1 || type == 2) {
                    recreationNormal(nbRep);
                } else if (type == 3) {
                    recreationNumerique();
                }
            }
        }

//// Recreation panel principal sur erreur
        private void recreationErreur(String txt) {
            stateError = true;
            labelError.setText(txt);
            removeAll();
            layoutReps = new GroupLayout(this);
            layoutReps.setHorizontalGroup(
                    layoutReps.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.LEADING, layoutReps.createSequentialGroup()
                            .addComponent(panelError, 0, 0, Short.MAX_VALUE))
            );
            layoutReps.setVerticalGroup(
                    layoutReps.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panelError, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
            );
            setLayout(layoutReps);
        }

//// recreation normal (a partir de liste et layout)
        private void recreationNormal(int nbEl) {
            stateError = false;
            removeAll();
            layoutReps = new GroupLayout(this);
            int hauteurListe = 0;
            int supVSB = 0;
            // Up to 6 rows keep their natural height. From 7 rows the height is fixed at 102 px
            // and room for a vertical scroll bar is kept, since the list will scroll.
            if (nbEl > 6) {
                hauteurListe = 102;
                supVSB = ScrollCarac.getVerticalScrollBar().getPreferredSize().width;
            } else {
                hauteurListe = panelCarac.getPreferredSize().height;
                supVSB = 0;
            }
            // When the key column is wider than its share, for example wider than 491 px minus the
            // scroll bar width, a horizontal scroll bar will appear, so its height is added to
            // keep the last row visible.
            if (panelCarac.getPreferredSize().width > (currentLargeurCaracEval - supVSB)) {
                hauteurListe += ScrollCarac.getHorizontalScrollBar().getPreferredSize().height;
            }
            layoutReps.setHorizontalGroup(
                    layoutReps.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.LEADING, layoutReps.createSequentialGroup()
                            .addComponent(ScrollCarac, 0, 0, Short.MAX_VALUE)
                            .addComponent(panelInfo, 1, 1, 1)
                            .addComponent(ScrollEval, 0, 0, Short.MAX_VALUE))
            );
            // Both lists get hauteurListe as preferred and maximum height, so they never grow
            // taller; panelInfo stretches freely between them.
            layoutReps.setVerticalGroup(
                    layoutReps.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ScrollCarac, 0, hauteurListe, hauteurListe)
                    .addComponent(ScrollEval, 0, hauteurListe, hauteurListe)
                    .addComponent(panelInfo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
            setLayout(layoutReps);
        }

//// Recreation numerique (a partir d'un groupe)
        private void recreationNumerique() {
            // Does nothing until setTaxon has given both ids, because the group is looked up per
            // taxon.
            if (currentIdTaxStruct != -1 && currentIdTax != -1) {
                groupe = laStructure.getGroupeNum(idStruct, currentIdTaxStruct);
                listeNum = new Vector(0, 1);
                Structure.CellType temp = null;
                // One row per group cell, in the group's order, copying the cell's type, number,
                // value and range bounds.
                for (int i = 0; i <= groupe.groupe.size() - 1; i++) {
                    temp = groupe.groupe.elementAt(i);
                    listeNum.addElement(new ReponseNumCarac(temp.type, temp.num, temp.val, temp.rangeStart, temp.rangeStop));
                }
                panelCarac.removeAll();
                layoutCarac = new GroupLayout(panelCarac);
                ParallelGroupHorizontalCarac = layoutCarac.createParallelGroup(GroupLayout.Alignment.LEADING);
                ParallelGroupVerticalCarac = layoutCarac.createParallelGroup(GroupLayout.Alignment.LEADING);
                SequentialGroupVerticalCarac = layoutCarac.createSequentialGroup();
                for (int i = 0; i <= listeNum.size() - 1; i++) {
                    ParallelGroupHorizontalCarac.addComponent(listeNum.elementAt(i), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE);
                    SequentialGroupVerticalCarac.addComponent(listeNum.elementAt(i), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
                }
                ParallelGroupVerticalCarac.addGroup(SequentialGroupVerticalCarac);
                layoutCarac.setVerticalGroup(ParallelGroupVerticalCarac);
                layoutCarac.setHorizontalGroup(ParallelGroupHorizontalCarac);
                panelCarac.setLayout(layoutCarac);

                panelEval.removeAll();
                layoutEval = new GroupLayout(panelEval);
                // Flexible gaps on both sides and above and below centre the single value label in
                // the evaluation column.
                layoutEval.setHorizontalGroup(
                        layoutEval.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layoutEval.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(reponseEvalNum, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
                );
                layoutEval.setVerticalGroup(
                        layoutEval.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layoutEval.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addGroup(layoutEval.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(reponseEvalNum, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, Short.MAX_VALUE)))
                );
                panelEval.setLayout(layoutEval);
//// recreation normale
                recreationNormal(groupe.groupe.size());
            }
        }

//// INIT de base
        private int initCaracEval() {
            if (type != 1 && type != 2) {
                listeCarac = null;
                listeEval = null;
                return -1;
            } else {
                listeCarac = new Vector(0, 1);
                listeEval = new Vector(0, 1);
                int nb = laStructureEval.getNbAttributs(idDes);
                for (int i = 0; i <= nb - 1; i++) {
                    int idRep = laStructureEval.getIdAttributsAt(idDes, i);
                    // Answers are paired by position: the i-th answer in StructureEval goes with
                    // the i-th answer in Structure, so both models must list the answers of a
                    // descriptor in the same order.
                    int idRepStruct = laStructure.getIdAttributsAt(idStruct, i);
                    String txt = laStructureEval.getIntituleAttributs(idDes, idRep);
                    listeCarac.addElement(new Reponse(idRep, idRepStruct, txt, FORMECARAC));
                    listeEval.addElement(new Reponse(idRep, idRepStruct, txt, FORMEEVAL));
                }
                // Clears the group once all radios are in it, so no radio starts out selected.
                if (type == 1) {
                    leButtonGroupe.clearSelection();
                }
                return nb;
            }
        }

//// RECREATION CARACTERISTIQUE/EVALUTATION
        private void creationCaracEval() {
            panelCarac.removeAll();
            layoutCarac = new GroupLayout(panelCarac);
            panelEval.removeAll();
            layoutEval = new GroupLayout(panelEval);
            if (listeCarac != null && listeEval != null) {
                ParallelGroupHorizontalCarac = layoutCarac.createParallelGroup(GroupLayout.Alignment.LEADING);
                ParallelGroupVerticalCarac = layoutCarac.createParallelGroup(GroupLayout.Alignment.LEADING);
                SequentialGroupVerticalCarac = layoutCarac.createSequentialGroup();
                ParallelGroupHorizontalEval = layoutEval.createParallelGroup(GroupLayout.Alignment.LEADING);
                ParallelGroupVerticalEval = layoutEval.createParallelGroup(GroupLayout.Alignment.LEADING);
                SequentialGroupVerticalEval = layoutEval.createSequentialGroup();
                for (int i = 0; i <= listeCarac.size() - 1; i++) {
                    ParallelGroupHorizontalCarac.addComponent(listeCarac.elementAt(i), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE);
                    SequentialGroupVerticalCarac.addComponent(listeCarac.elementAt(i), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
                    ParallelGroupHorizontalEval.addComponent(listeEval.elementAt(i), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE);
                    SequentialGroupVerticalEval.addComponent(listeEval.elementAt(i), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
                }
                ParallelGroupVerticalCarac.addGroup(SequentialGroupVerticalCarac);
                layoutCarac.setVerticalGroup(ParallelGroupVerticalCarac);
                layoutCarac.setHorizontalGroup(ParallelGroupHorizontalCarac);
                ParallelGroupVerticalEval.addGroup(SequentialGroupVerticalEval);
                layoutEval.setVerticalGroup(ParallelGroupVerticalEval);
                layoutEval.setHorizontalGroup(ParallelGroupHorizontalEval);
            }
            panelCarac.setLayout(layoutCarac);
            panelEval.setLayout(layoutEval);
        }

//// evaluation Carelph -> Evaluation
        private int setTaxonCaracEval(Vector valeurT) {
            if (!erreurGeneral) {
                StructureEval.ValeurTaxDes uneValeurTaxDes = getValeurTaxDes(valeurT, idDes);
                // Null lists mean a numeric descriptor, which is rebuilt for the new taxon before
                // its rows are coloured.
                if (listeCarac == null || listeEval == null) {
/////// Reponse num
                    recreationNumerique();
                    currentValeurTaxDesNum = uneValeurTaxDes;
                    Integer repNum = laStructureEval.getAttributNum(idDes);
                    // A non-zero valid marks the descriptor as not applicable for this taxon:
                    // every row is greyed and the stored value, if any, is still shown.
                    if (uneValeurTaxDes.valid != 0) {
                        for (int i = 0; i <= listeNum.size() - 1; i++) {
                            listeNum.elementAt(i).setTaxonNonApp();
                        }
                        reponseEvalNum.setEnabled(false);
                        reponseEvalNum.setForeground(General.couleurDiseable);
                        if (repNum != null) {
                            reponseEvalNum.setText(textValeur + repNum.toString());
                        } else {
                            reponseEvalNum.setText("");
                        }
                        return REPNONAPP;
                    } else {
                        // A non-empty result is scored by getInfo, and its colour is put on every
                        // row and on the value label.
                        if (!uneValeurTaxDes.vide) {
                            Info info = getInfo(uneValeurTaxDes.val, uneValeurTaxDes.maxValeur);
                            for (int i = 0; i <= listeNum.size() - 1; i++) {
                                listeNum.elementAt(i).setTaxonCarac(info, repNum);
                            }
                            reponseEvalNum.setEnabled(true);
                            reponseEvalNum.setForeground(info.col);
                            if (repNum != null) {
                                reponseEvalNum.setText(textValeur + repNum.toString());
                            } else {
                                reponseEvalNum.setText("");
                            }

                            return info.rep;
                        } else {
                            // An empty result switches to the error panel, unless it is already
                            // displayed.
                            if (!stateError) {
                                recreationErreur(descripteurDiagPasRep);
                            }
                            return REPERROR;
                        }
                    }
                } else {
////////// Reponse carelph unique mutiples
//////////// Reponses
                    currentValeurTaxDesNum = null;
                    boolean valide = laStructureEval.getValide(idDes);
                    // Single and multiple descriptors follow the same three cases as the numeric
                    // one: not applicable, empty (error) and scored.
                    if (uneValeurTaxDes.valid != 0) {
                        if (type == 1) {
                            // All radio listeners are muted before the group is cleared; otherwise
                            // clearing would write 0 to StructureEval for the selected answer.
                            for (int i = 0; i <= listeCarac.size() - 1; i++) {
                                listeEval.elementAt(i).ilb.active=false;
                            }
                            leButtonGroupe.clearSelection();
                        }
                        for (int i = 0; i <= listeCarac.size() - 1; i++) {
                            listeCarac.elementAt(i).setTaxonCarac(false, null, true);
                            listeEval.elementAt(i).setTaxonEval(null, true,valide);
                            if (type==1){
                                listeEval.elementAt(i).ilb.active=true;
                            }
                        }
                        // A taxon with data after one without: the error panel is swapped back for
                        // the two columns.
                        if (stateError) {
                            recreationNormal(nbRep);
                        }
                        return REPNONAPP;
                    } else {
                        if (uneValeurTaxDes.vide) {
                            if (!stateError) {
                                recreationErreur(descripteurDiagPasRep);
                            }
                            return REPERROR;
                        } else {
                            if (type == 1) {
                                for (int i = 0; i <= listeCarac.size() - 1; i++) {
                                    listeEval.elementAt(i).ilb.active=false;
                                }
                                leButtonGroupe.clearSelection();
                            }
                            Info info = getInfo(uneValeurTaxDes.val, uneValeurTaxDes.maxValeur);
                            // Each key row and its evaluation row are refreshed together, then the
                            // listener is turned back on. The key rows read the key values for the
                            // new taxon; the evaluation rows read StructureEval.
                            for (int i = 0; i <= listeCarac.size() - 1; i++) {
                                listeCarac.elementAt(i).setTaxonCarac(false, info, false);
                                listeEval.elementAt(i).setTaxonEval(info, false,valide);
                                listeEval.elementAt(i).ilb.active=true;
                            }
                            if (stateError) {
                                recreationNormal(nbRep);
                            }
                            return info.rep;
                        }
                    }
                }
            } else {
                // With a key-level error nothing is shown for any taxon and the numeric result is
                // forgotten, so setLangue leaves the numeric texts alone.
                currentValeurTaxDesNum = null;
                return REPERROR;
            }
        }

        /**
         * Linear search of the taxon's results for this descriptor. It returns the first match, or
         * null when there is none.
         */
        private StructureEval.ValeurTaxDes getValeurTaxDes(Vector valeurT, int idDes) {
            for (int i = 0; i <= valeurT.size() - 1; i++) {
                StructureEval.ValeurTaxDes temp = (StructureEval.ValeurTaxDes) valeurT.elementAt(i);
                if (temp.idDes == idDes) {
                    return temp;
                }
            }
            return null;
        }

        /**
         * Translates the texts again after the outer initLangue has run. The key-level error is
         * looked up again, a per-taxon error gets its message, and numeric range rows and the
         * value label are rewritten only while a valid, non-empty numeric result is shown.
         */
        private void setLangue() {
            if (erreurGeneral) {
                int eG = laStructureEval.getErreurGeneral(idDes);
                if (eG == StructureEval.DESCRIPTEURVIDE) {
                    labelError.setText(descripteurDiagVide);
                } else if (eG == StructureEval.DESCRIPTEURPASTYPEMODE) {
                    labelError.setText(descripteurDiagPasModeType);
                }
            } else if (stateError) {
                labelError.setText(descripteurDiagPasRep);
            } else {
                if (type == 3 && currentValeurTaxDesNum != null && currentValeurTaxDesNum.valid == 0 && !currentValeurTaxDesNum.vide) {
                    Integer repNum = laStructureEval.getAttributNum(idDes);
                    ReponseNumCarac uneReponseNumCarac = null;
                    for (int i = 0; i <= listeNum.size() - 1; i++) {
                        uneReponseNumCarac = listeNum.elementAt(i);
                        // Only range rows hold localized words; single-value rows show a bare
                        // number and stay as they are.
                        if (uneReponseNumCarac.type == 1) {
                            uneReponseNumCarac.unLabelNum.setText(textDe + String.valueOf(uneReponseNumCarac.start) + textA + String.valueOf(uneReponseNumCarac.stop));
                        }
                    }
                    if (repNum != null) {
                        reponseEvalNum.setText(textValeur + repNum.toString());
                    }
                }
            }
        }
    }

//////////////////////////////////////////////////////////////////////////////////////
//// CONSTRUCTEUR
//////////////////////////////////////////////////////////////////////////////////////

    public Diagnose(Structure structure, StructureEval structureEval, FenetreDiagnose fenetre, ReponsesGraphiqueEval reponsesGraphiqueEval) {
        laStructure = structure;
        laStructureEval = structureEval;
        laFenetreDiagnose = fenetre;
        lesReponsesGraphiqueEval = reponsesGraphiqueEval;
        setBackground(General.colorPanelsVide);

/////// message de fin/creation
        endSeparator = new JSeparator();
        endSeparator.setBackground(General.colorPanelsVide);
        endSeparator.setForeground(General.colorDiagnose);
        endSeparator.setOpaque(true);

        // Must run before creationCases, because each CaseTitre copies the menu and tooltip
        // strings when it is built.
        initLangue();
        creationCases(null);
        recreation();
    }

/////////////////////////////////////////////////////////////////////////////////////
    private void initLangue() {
        int langue = laStructureEval.getLangue();
        if (langue == 1) {
            toolTipButTitreDiag = "Affiche/cache les évaluations";
            descripteurDiagPasModeType = "Erreur : la clé n'a pas été construite correctement pour ce caractère";
            descripteurDiagVide = "Erreur : la clé ne contient aucunes modalités pour ce caractère";
            descripteurDiagPasRep = "Erreur : la clé ne contient aucunes informations pour ce caractère";
            menuAnnuler = "Annuler";
            textRed = "Réduire";
            textDev = "Agrandir";
            toolTipPasRepondu = "Vous n'avez pas répondu à ce caractère";
            toolTipJuste = "Evaluation conforme";
            toolTipFaux = "Evaluation non conforme";
            toolTipEnviron = "Evaluation partiellement conforme";
            toolTipMaxPas100 = "Evaluation à son maximum sans être à 100 %";
            toolTipNonApp = "Evaluation non applicable pour ce caractère";
            toolTipError = "Erreur de clé";
            textDe = "De ";
            textA = " à ";
            textValeur = "Valeur : ";
        } else if (langue == 2) {
            toolTipButTitreDiag = "Show/hide assessments";
            descripteurDiagPasModeType = "Error : the key was not built correctly for this character";
            descripteurDiagVide = "Error : the key does not contain any modalities for this character";
            descripteurDiagPasRep = "Error : the key does not contain any informations for this character";
            menuAnnuler = "Cancel";
            textRed = "Reduce";
            textDev = "Enlarge";
            toolTipPasRepondu = "You didn't answer this character";
            toolTipJuste = "Correct assessment";
            toolTipFaux = "Wrong assessment";
            toolTipEnviron = "Assessment partially correct";
            toolTipMaxPas100 = "Maximal assessment without being to 100 %";
            toolTipNonApp = "Assessment not applicable to this character";
            toolTipError = "Key error";
            textDe = "From ";
            textA = " to ";
            textValeur = "Value : ";
        } else if (langue == 3) {
            toolTipButTitreDiag = "Icon/versteckt auswahl";
            descripteurDiagPasModeType = "Fehler : der Schlüssel ist nicht richtig für dieses Merkmal gebaut worden";
            descripteurDiagVide = "Fehler : der Schlüssel enthält keine Wahlmöglichkeiten für diese Merkmale";
            descripteurDiagPasRep = "Fehler : der Schlüssel enthält keine Informationen für diese Merkmale";
            menuAnnuler = "Annulieren";
            textRed = "Reduzieren";
            textDev = "Vergrössern";
            toolTipPasRepondu = "Sie haben kein Merkmal ausgewählt";
            toolTipJuste = "Übereinstimmung";
            toolTipFaux = "Keine Übereinstimmung";
            toolTipEnviron = "Zum Teil entsprechendes Übereinstimmung";
            toolTipMaxPas100 = "Übereinstimmung an seinem Maximum ohne an 100 % zu sein";
            toolTipNonApp = "Nicht anwendbar für dieses Merkmal";
            toolTipError = "Schlüsselfehler";
            textDe = "Von ";
            textA = " bis ";
            textValeur = "Wert : ";
        } else if (langue == 4) {
            toolTipButTitreDiag = "Visualizza/nascondi valutazione";
            descripteurDiagPasModeType = "Errore : la chiave non è stata costruita correttamente per questo carattere";
            descripteurDiagVide = "Errore : la chiave non contiene alcun modalità per questo carattere";
            descripteurDiagPasRep = "Errore : la chiave non contiene alcun informazioni per questo carattere";
            menuAnnuler = "Annulla";
            textRed = "Riduci";
            textDev = "Ingrandisci";
            toolTipPasRepondu = "Non hai risposto a questo carattere";
            toolTipJuste = "Valutazione conforme";
            toolTipFaux = "Valutazione non conforme";
            toolTipEnviron = "Valutazione parzialmente conforme";
            toolTipMaxPas100 = "Valutazione al suo massimo senza essere a 100 %";
            toolTipNonApp = "Valutazione non applicabile per questo carattere";
            toolTipError = "Errore di chiave";
            textDe = "Da ";
            textA = " i ";
            textValeur = "Valore : ";
        }
    }

    /**
     * Reloads the strings from the current language code, then has each title and each answer
     * panel copy the new texts. Looping over listeCasesNat is enough, since the sorted list holds
     * the same objects.
     */
    public void setLangue() {
        initLangue();
        for (int i = 0; i <= listeCasesNat.size() - 1; i++) {
            listeCasesNat.elementAt(i).unTitre.setLangue();
            listeCasesNat.elementAt(i).reponses.setLangue();
        }
    }

/////////////////////////////////////////////////////////////////////////////////////
    private void creationCases(Vector<Boolean> saveOpen) {
        listeCasesNat = new Vector(0, 1);
        for (int i = 0; i <= laStructureEval.getSizeAllDescripteur() - 1; i++) {
            int id = laStructureEval.getIdDesAtAllDes(i);
            int idStruct = laStructureEval.getStructDesAtId(id);
            String intitule = laStructureEval.getIntituleDescripteur(id);
            if (saveOpen == null) {
                listeCasesNat.addElement(new CaseDiagnoseGraphique(id, idStruct, intitule, this, null));
            } else {
                // checkAndUpdateDiag fills saveOpen by list position, so it is read by the same
                // position.
                listeCasesNat.addElement(new CaseDiagnoseGraphique(id, idStruct, intitule, this, saveOpen.elementAt(i)));
            }
        }

///////// liste des reponses
        listeCasesRep = new Vector(0, 1);
        // Shallow clone: the sorted list starts in natural order with the same case objects, and
        // setTriRep then reorders only this vector.
        listeCasesRep = (Vector) listeCasesNat.clone();
    }

//////////////////////// set taxon
    public void setTaxon(int taxS, int tax) {
        if (taxS != -1 && tax != -1) {
            currentIdTaxStruct = taxS;
            currentIdTax = tax;
            Vector valeurT = laStructureEval.getAllValeurEvalParDes(currentIdTax);
            CaseDiagnoseGraphique uneCaseDiagnose = null;
            for (int i = 0; i <= listeCasesNat.size() - 1; i++) {
                uneCaseDiagnose = listeCasesNat.elementAt(i);
                // Each answer panel returns its outcome code, and the title stores it for sorting
                // and tooltips.
                int rep = uneCaseDiagnose.reponses.setTaxonCaracEval(valeurT);
                uneCaseDiagnose.unTitre.setTaxon(rep);
            }
            // In sorted mode the list is sorted again and laid out again, since outcomes changed.
            // In natural mode the order cannot change, so the components are updated in place.
            if (triRep) {
                setTriRep();
            }
        }
    }

///////////////////////// re/creation des cases graphiques
    private void recreation() {
        removeAll();

        layoutTotal = new GroupLayout(this);
        CaseDiagnoseGraphique laCaseDiagnose = null;
        Vector currentListe = null;
        if (triRep) {
            currentListe = listeCasesRep;
        } else {
            currentListe = listeCasesNat;
        }

////////// layout vertical et horizontal en parallele
        ParallelGroupHorizontal = layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING);
        ParallelGroupVertical = layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING);
        SequentialGroupVertical = layoutTotal.createSequentialGroup();

        for (int i = 0; i <= currentListe.size() - 1; i++) {
            laCaseDiagnose = (CaseDiagnoseGraphique) currentListe.elementAt(i);
            // Only the first title hides its top edge.
            if (i == 0) {
                laCaseDiagnose.unTitre.setHideUp(true);
            } else {
                laCaseDiagnose.unTitre.setHideUp(false);
            }
//////////// ajout du titre
            ParallelGroupHorizontal.addComponent(laCaseDiagnose.unTitre, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
            SequentialGroupVertical.addComponent(laCaseDiagnose.unTitre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
            if (laCaseDiagnose.unTitre.open) {
//////////// ajout des reponses
                ParallelGroupHorizontal.addComponent(laCaseDiagnose.reponses, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE);
                SequentialGroupVertical.addComponent(laCaseDiagnose.reponses, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
                laCaseDiagnose.unTitre.setHideDown(false);
                // The end separator goes under the last case only when that case is open and
                // nothing scrolls.
                if (i == currentListe.size() - 1 && !vecticalScrollIsShowing()) {
                    ParallelGroupHorizontal.addComponent(endSeparator, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE);
                    SequentialGroupVertical.addComponent(endSeparator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
                }
            } else {
                // A closed title hides its bottom edge unless it is the last. The size of
                // listeCasesNat is used here; it equals that of listeCasesRep, which is cloned
                // from it. The last closed title hides its bottom edge only while the panel
                // scrolls.
                if (i != listeCasesNat.size() - 1) {
                    laCaseDiagnose.unTitre.setHideDown(true);
                } else {
                    if (vecticalScrollIsShowing()) {
                        laCaseDiagnose.unTitre.setHideDown(true);
                    } else {
                        laCaseDiagnose.unTitre.setHideDown(false);
                    }
                }
            }
        }
        ParallelGroupVertical.addGroup(SequentialGroupVertical);
        layoutTotal.setVerticalGroup(ParallelGroupVertical);
        layoutTotal.setHorizontalGroup(ParallelGroupHorizontal);
        setLayout(layoutTotal);
    }

///////////////////// mise a jour de l'affichage si besoin
    public void checkAndUpdateDiag(int total) {
        if (total != currentMaxLargeur) {
            currentMaxLargeur = total;
            currentLargeurCaracEval = (int) Math.floor(((double) currentMaxLargeur - 2 - 1) / (double) 2 + 0.5);
            // Open states are saved by position in listeCasesNat, and creationCases reads them
            // back by the same position.
            Vector<Boolean> saveOpen = new Vector(0, 1);
            for (int i = 0; i <= listeCasesNat.size() - 1; i++) {
                saveOpen.addElement(listeCasesNat.elementAt(i).unTitre.open);
            }
            creationCases(saveOpen);
            recreation();
        }
    }

    /**
     * Opens every case, lays out once and then makes sure the last case shows its bottom edge.
     */
    public void openAll() {
        for (int i = 0; i <= listeCasesNat.size() - 1; i++) {
            listeCasesNat.elementAt(i).unTitre.setOpen();
        }
        recreation();
        Vector<CaseDiagnoseGraphique> currentListe = null;
        if (triRep) {
            currentListe = listeCasesRep;
        } else {
            currentListe = listeCasesNat;
        }
        // Guards against an empty list, since lastElement throws on an empty Vector.
        if (currentListe.size() > 0) {
            currentListe.lastElement().unTitre.setHideDown(false);
        }
    }

    /**
     * Closes every case and lays out once, then decides whether the last title shows its bottom
     * edge.
     */
    public void closeAll() {
        for (int i = 0; i <= listeCasesNat.size() - 1; i++) {
            listeCasesNat.elementAt(i).unTitre.setClose();
        }
        recreation();
        Vector<CaseDiagnoseGraphique> currentListe = null;
        if (triRep) {
            currentListe = listeCasesRep;
        } else {
            currentListe = listeCasesNat;
        }
        // Each closed title is 20 px tall. If every title fits in the scroll area, for example 15
        // titles = 300 px in a 400 px area, no scroll bar is needed and the last title shows its
        // bottom edge.
        if (listeCasesNat.size() * 20 < laFenetreDiagnose.getScrollHeight()) {
            if (!(currentListe.size() < 1)) {
                if (currentListe.size() > 0) {
                    currentListe.lastElement().unTitre.setHideDown(false);
                }
            }
        }
    }

    /**
     * Drops both models, empties both lists, goes back to sorted mode and lays out nothing. Only
     * the constructor sets the models, so methods that read them, such as setTaxon, setLangue or
     * checkAndUpdateDiag, need a new Diagnose afterwards.
     */
    public void clearDiagnose() {
        laStructure = null;
        laStructureEval = null;
        listeCasesNat.clear();
        listeCasesRep.clear();
        triRep = true;
        recreation();
    }

///////////////////// mise a jour derniere case si besoin
    public void checkAndUpdateLastCase() {
        Vector<CaseDiagnoseGraphique> currentListe = null;
        if (triRep) {
            currentListe = listeCasesRep;
        } else {
            currentListe = listeCasesNat;
        }
        // The last closed case hides its bottom edge only when a vertical scroll bar shows.
        if (!currentListe.lastElement().unTitre.open) {
            if (vecticalScrollIsShowing()) {
                currentListe.lastElement().unTitre.setHideDown(true);
            } else {
                currentListe.lastElement().unTitre.setHideDown(false);
            }
        }
    }

    /**
     * Bubble sort of listeCasesRep by currentRep, ascending, so wrong outcomes come first and
     * errors last. It swaps only on a strict greater-than, so equal outcomes keep their relative
     * order: [4, 0, 3] becomes [0, 3, 4]. Then it lays out again.
     */
    public void setTriRep() {
        triRep = true;
        CaseDiagnoseGraphique save = null;
        for (int i = 0; i <= listeCasesRep.size() - 2; i++) {
            for (int j = 0; j <= listeCasesRep.size() - 2 - i; j++) {
                if (listeCasesRep.elementAt(j).unTitre.currentRep > listeCasesRep.elementAt(j + 1).unTitre.currentRep) {
                    save = listeCasesRep.elementAt(j + 1);
                    listeCasesRep.set(j + 1, listeCasesRep.elementAt(j));
                    listeCasesRep.set(j, save);
                }
            }
        }
        recreation();
    }

    /**
     * Goes back to the StructureEval order. listeCasesRep keeps its sorted order until the next
     * setTriRep.
     */
    public void setTriNat() {
        triRep = false;
        recreation();
    }

    /**
     * Guesses whether the panel scrolls by comparing screen positions. If the bottom of the last
     * case reaches the window's last visible y, or the top of the first title is at or above the
     * first visible y, the content does not fit. The current list must not be empty.
     */
    private boolean vecticalScrollIsShowing(){
        int h=laFenetreDiagnose.getLocationLastScreen();
        int s = laFenetreDiagnose.getLocationFisrtScreen();
        Vector<CaseDiagnoseGraphique> currentListe = null;
        if (triRep) {
            currentListe = listeCasesRep;
        } else {
            currentListe = listeCasesNat;
        }

        // getLocationOnScreen throws IllegalComponentStateException for a component that is not
        // showing, so each position is read only after isShowing.
        if (currentListe.lastElement().unTitre.isShowing()){

            if (!currentListe.lastElement().unTitre.open){

                // For a closed last case its title is the lowest part; for an open one the answer
                // panel below the title is.
                if (currentListe.lastElement().unTitre.getLocationOnScreen().y+currentListe.lastElement().unTitre.getHeight()>=h){

                    return true;
                }
            }else{

                if (currentListe.lastElement().reponses.getLocationOnScreen().y+currentListe.lastElement().reponses.getHeight()>=h){

                    return true;
                }
            }
        }
        if (currentListe.firstElement().unTitre.isShowing()){
            if (currentListe.firstElement().unTitre.getLocationOnScreen().y<=s){
                return true;
            }
        }
        // Also false when neither end is showing, for example before the panel has been displayed.
        return false;
    }
}
