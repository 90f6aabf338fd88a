/*
 * Builds a Swing page that lists three biotic indices (IBGN, IBG, IBEM) over a painted background
 * and lets the user open an identification key for each one. Each index block is a transparent
 * panel. Its mouse listener swaps the panel's layout between a short description and a list of key
 * links when the pointer enters or leaves, and tells the inner Fond panel to paint a green band
 * behind that block. Motion listeners set the shared current* flags for the row under the pointer,
 * and click listeners read those flags to choose which key to pass to openClef on the window. All
 * texts depend on the language code held by the StructureEval model: initLangue must fill the text
 * fields before creationComp builds the labels, and setLangue later pushes new texts into the
 * labels that already exist.
 */
package soltaria.startPage;

import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Biotique extends JPanel
    {
        /**
         * Constant serial id for this Serializable Swing panel; the inner Fond class declares the
         * same value for its own class.
         */
        private static final long serialVersionUID = 42L;

        /**
         * Source image for bestioleSmooth, which the constructor scales once so that Fond can draw
         * it on every paint without rescaling.
         */
        private ImageIcon bestiole = new ImageIcon(this.getClass().getResource("/Icon/bestioleGauche.gif"));

        private ImageIcon copyrightIc = new ImageIcon(this.getClass().getResource("/Icon/copyright.gif"));

        /**
         * Each flag has a coloured icon and a Dis variant. The button of the active language shows
         * the coloured one, and the other buttons show their Dis icon except while the pointer is
         * over them.
         */
        private ImageIcon frIc = new ImageIcon(this.getClass().getResource("/Icon/francais.gif"));
        private ImageIcon enIc = new ImageIcon(this.getClass().getResource("/Icon/anglais.gif"));
        private ImageIcon dsIc = new ImageIcon(this.getClass().getResource("/Icon/allemand.gif"));
        private ImageIcon itIc = new ImageIcon(this.getClass().getResource("/Icon/italien.gif"));
        private ImageIcon frDisIc = new ImageIcon(this.getClass().getResource("/Icon/francaisDis.gif"));
        private ImageIcon enDisIc = new ImageIcon(this.getClass().getResource("/Icon/anglaisDis.gif"));
        private ImageIcon dsDisIc = new ImageIcon(this.getClass().getResource("/Icon/allemandDis.gif"));
        private ImageIcon itDisIc = new ImageIcon(this.getClass().getResource("/Icon/italienDis.gif"));

        // Lien vers la clé
        private ImageIcon fleche = new ImageIcon(this.getClass().getResource("/Icon/flecheRight.gif"));

        // Retour au menu principal
        private ImageIcon retourFr = new ImageIcon(this.getClass().getResource("/Icon/retourMenuFr.gif"));
        /**
         * The Un variants are shown while the pointer is over the return label, and the plain ones
         * at all other times, including right after a click.
         */
        private ImageIcon retourFrUn = new ImageIcon(this.getClass().getResource("/Icon/retourMenuFrUn.gif"));
        private ImageIcon retourEn = new ImageIcon(this.getClass().getResource("/Icon/retourMenuEn.gif"));
        private ImageIcon retourEnUn = new ImageIcon(this.getClass().getResource("/Icon/retourMenuEnUn.gif"));
        private ImageIcon retourDs = new ImageIcon(this.getClass().getResource("/Icon/retourMenuDs.gif"));
        private ImageIcon retourDsUn = new ImageIcon(this.getClass().getResource("/Icon/retourMenuDsUn.gif"));
        private ImageIcon retourIt = new ImageIcon(this.getClass().getResource("/Icon/retourMenuIt.gif"));
        private ImageIcon retourItUn = new ImageIcon(this.getClass().getResource("/Icon/retourMenuItUn.gif"));

        // Gestion générale
        private GroupLayout unLayout = null;

        //Référence sur le modèle
        private StructureEval laStructureEval = null;

        //Référence sur la fenêtre
        private FenetreChapeau laFenetreChapeau = null;

        // JPanel des titres et sous-titres
        private JPanel panelTitre = null;
        /**
         * Title panel sub-layout; built once in construction and never rebuilt, unlike the three
         * index layouts.
         */
        private GroupLayout layoutTitre = null;
        private JLabel labelTitre = null;
        /**
         * Filled by initLangue; creationComp reads it, so it must be set before the labels are
         * built.
         */
        private String textTitreBiotique = null;

        // JPanel IBGN
        private JPanel panelIBGN = null;
        /**
         * Replaced by a new GroupLayout on every setIBGN call, so the field always refers to the
         * layout currently installed on panelIBGN.
         */
        private GroupLayout layoutIBGN = null;
        private JLabel labelIBGNTitre = null;
        private JLabel labelIBGN1 = null;
        private JLabel labelIBGN2 = null;
        /**
         * Texts for the collapsed IBGN view: the title plus two description lines, shown when the
         * pointer is not over the block.
         */
        private String textIBGNTitre = null;
        private String textIBGN1 = null;
        private String textIBGN2 = null;

        /**
         * Key links shown in the expanded IBGN view, one per row: family-level keys for three
         * groups.
         */
        private JLabel labelEpheFam = null;
        private JLabel labelPlecoFam = null;
        private JLabel labelMollFam = null;
        private String textEpheFam = null;
        private String textPlecoFam = null;
        private String textMollFam = null;
        /**
         * Paired listeners on panelIBGN: the first switches the view and opens keys, the second
         * tracks which key row is under the pointer.
         */
        private MouseListenerIBGN mlibgn = null;
        private MouseMotionListenerIBGN mmlibgn = null;
        /**
         * True while the pointer is over that key row. MouseMotionListenerIBGN writes these flags
         * and MouseListenerIBGN.mouseClicked reads them; at most one of the three is true, because
         * the row tests use else-if.
         */
        private boolean currentEpheFam = false;
        private boolean currentPlecoFam = false;
        private boolean currentMollFam = false;
        /**
         * Arrow slots drawn left of each key label: plain JLabels that hold the fleche icon only
         * while their row is hovered, and a null icon otherwise.
         */
        private JLabel boutonEpheFam = null;
        private JLabel boutonPlecoFam = null;
        private JLabel boutonMollFam = null;

        // JPanel IBG
        private JPanel panelIBG = null;
        /**
         * Replaced on every setIBG call, the same way layoutIBGN is.
         */
        private GroupLayout layoutIBG = null;
        private JLabel labelIBGTitre = null;
        private JLabel labelIBG = null;
        /**
         * Texts for the collapsed IBG view: the title and a single reference line.
         */
        private String textIBGTitre = null;
        private String textIBG = null;

        /**
         * Genus-level key links shown in the expanded IBG view.
         */
        private JLabel labelEpheGen = null;
        private JLabel labelPlecoGen = null;
        private JLabel labelMollGen = null;
        private String textEpheGen = null;
        private String textPlecoGen = null;
        private String textMollGen = null;
        private MouseListenerIBG mlibg = null;
        private MouseMotionListenerIBG mmlibg = null;
        /**
         * Hover state of the IBG key rows, written by MouseMotionListenerIBG and read by
         * MouseListenerIBG.mouseClicked.
         */
        private boolean currentEpheGen = false;
        private boolean currentPlecoGen = false;
        private boolean currentMollGen = false;
        /**
         * Arrow slots for the IBG rows, handled like the IBGN ones.
         */
        private JLabel boutonEpheGen = null;
        private JLabel boutonPlecoGen = null;
        private JLabel boutonMollGen = null;

        // JPanel IBEM
        private JPanel panelIBEM = null;
        /**
         * Replaced on every setIBEM call.
         */
        private GroupLayout layoutIBEM = null;
        private JLabel labelIBEMTitre = null;
        private JLabel labelIBEM = null;
        private String textIBEMTitre = null;
        private String textIBEM = null;

        /**
         * Second label for the genus-level mollusc key. It has its own component because a Swing
         * component can sit in only one parent, so labelMollGen cannot also appear in panelIBEM;
         * both labels show textMollGen.
         */
        private JLabel labelMollGen2 = null;
        private MouseListenerIBEM mlibem = null;
        private MouseMotionListenerIBEM mmlibem = null;
        /**
         * Hover state of the single IBEM key row, read by MouseListenerIBEM.mouseClicked.
         */
        private boolean currentMollGen2 = false;
        private JLabel boutonMollGen2 = null;

        // Fonte
        private Font fontLabel = null;
        /**
         * Title 16, index headings 14, key labels 10 bold (fontLabel), descriptions 9 plain. The
         * motion listeners build an underlined copy of the 10-point bold font, so swapping fonts
         * on hover keeps the same size.
         */
        private Font fontTitre = null;
        private Font fontBig = null;
        private Font fontSmall = null;

        // Autres
        private JLabel copyright = null;
        /**
         * Language buttons. Each carries the client property Bouton set to its language code 1 to
         * 4, and both button listeners read it to find which button fired.
         */
        private JButton boutonFr = null;
        private JButton boutonEn = null;
        private JButton boutonDs = null;
        private JButton boutonIt = null;
        /**
         * Tooltips naming each language in the current language, refreshed by setLangue.
         */
        private String toolTipFr = null;
        private String toolTipEn = null;
        private String toolTipDs = null;
        private String toolTipIt = null;
        /**
         * One listener of each kind is shared by all four language buttons.
         */
        private MouseListenerBouton mlb = null;
        private ActionListenerBouton alb = null;
        private MouseListenerRetour mlr = null;
        /**
         * Return-to-menu link: a JLabel with an image and a mouse listener rather than a button.
         */
        private JLabel retour = null;
        /**
         * Background panel that paints the coloured bands and the insect image behind the index
         * panels.
         */
        private Fond auFond = null;
        /**
         * The insect image scaled to 749 by 611 with smooth scaling; Fond stretches it again to
         * the panel size when drawing.
         */
        private Image bestioleSmooth = null;

        /**
         * Both references are kept for the page's lifetime: the model supplies the language code
         * on every check, and the window receives key openings, return clicks and language
         * changes.
         */
        public Biotique(StructureEval sct,FenetreChapeau f)
        {
            super();
            laStructureEval = sct;
            laFenetreChapeau = f;

            // Image Bestiole
            bestioleSmooth = bestiole.getImage().getScaledInstance(749,611,Image.SCALE_SMOOTH);
            // Waits until the scaled image has fully loaded, so Fond's first paint draws a
            // complete picture; an interruption is swallowed and construction goes on.
            MediaTracker media_tracker = new MediaTracker(this);
            media_tracker.addImage(bestioleSmooth,0);
            try
            {
                media_tracker.waitForID(0);
            }
            catch(InterruptedException e){}

            // Construction
            initLangue();
            // Order matters: texts first because creationComp builds labels from them, then
            // components, then construction, which places those components in layouts.
            this.creationComp();
            this.construction();
        }

        /**
         * Fills every text field for code 1 (French), 2 (English), 3 (German) or 4 (Italian), as
         * read from the model. The IBGN, IBG and IBEM description lines are identical in all four
         * branches. For any other code nothing is assigned, so on the first call the fields stay
         * null and the labels are created without text.
         */
        private void initLangue()
        {
            int langue = laStructureEval.getLangue();

            if(langue == 1)
            {
                textTitreBiotique = "Indices biotiques";
                textIBGNTitre = "IBGN";
                textIBGN1 = "Indice Biologique Global Normalisé";
                textIBGN2 = "Norme AFNOR NF T90-350";
                textIBGTitre = "MacroIndex ou IBG";
                textIBG = "(IBG : Circulaire DCE 2007/22)";
                textIBEMTitre = "IBEM";
                textIBEM = "Indice de Biodiversité des Mares et Etangs";

                textEpheFam = "Clé des Ephéméroptères (famille)";
                textPlecoFam = "Clé des Plécoptères (famille)";
                textMollFam = "Clé des Mollusques (famille)";

                textEpheGen = "Clé des Ephéméroptères (genre)";
                textPlecoGen = "Clé des Plécoptères (genre)";
                textMollGen = "Clé des Mollusques (genre)";

                toolTipFr = "Français";
                toolTipEn = "Anglais";
                toolTipDs = "Allemand";
                toolTipIt = "Italien";
            }
            else if(langue == 2)
            {
                textTitreBiotique = "Biotics indexes";
                textIBGNTitre = "IBGN";
                textIBGN1 = "Indice Biologique Global Normalisé";
                textIBGN2 = "Norme AFNOR NF T90-350";
                textIBGTitre = "MacroIndex or IBG";
                textIBG = "(IBG : Circulaire DCE 2007/22)";
                textIBEMTitre = "IBEM";
                textIBEM = "Indice de Biodiversité des Mares et Etangs";

                textEpheFam = "Ephemeroptera key (family)";
                textPlecoFam = "Stonefly key (family)";
                textMollFam = "Molluscs key (family)";

                textEpheGen = "Ephemeroptera key (Genus)";
                textPlecoGen = "Stonefly key (Genus)";
                textMollGen = "Molluscs key (Genus)";

                toolTipFr = "French";
                toolTipEn = "English";
                toolTipDs = "German";
                toolTipIt = "Italian";
            }
            else if(langue == 3)
            {
                textTitreBiotique = "Biotische Indizes";
                textIBGNTitre = "IBGN";
                textIBGN1 = "Indice Biologique Global Normalisé";
                textIBGN2 = "Norme AFNOR NF T90-350";
                textIBGTitre = "MacroIndex oder IBG";
                textIBG = "(IBG : Circulaire DCE 2007/22)";
                textIBEMTitre = "IBEM";
                textIBEM = "Indice de Biodiversité des Mares et Etangs";

                textEpheFam = "Eintagsfliegen (Familie)";
                textPlecoFam = "Steinfliegen (Familie)";
                textMollFam = "Mollusken (Familie)";

                textEpheGen = "Eintagsfliegen (Gattung)";
                textPlecoGen = "Steinfliegen (Gattung)";
                textMollGen = "Mollusken (Gattung)";

                toolTipFr = "Französisch";
                toolTipEn = "Englisch";
                toolTipDs = "Deutsch";
                toolTipIt = "Italienisch";
            }
            else if(langue == 4)
            {
                textTitreBiotique = "Indici biotici";
                textIBGNTitre = "IBGN";
                textIBGN1 = "Indice Biologique Global Normalisé";
                textIBGN2 = "Norme AFNOR NF T90-350";
                textIBGTitre = "MacroIndex o IBG";
                textIBG = "(IBG : Circulaire DCE 2007/22)";
                textIBEMTitre = "IBEM";
                textIBEM = "Indice de Biodiversité des Mares et Etangs";

                textEpheFam = "Efemerotteri (famiglia)";
                textPlecoFam = "Plecotteri (famiglia)";
                textMollFam = "Molluschi (famiglia)";

                textEpheGen = "Efemerotteri (genere)";
                textPlecoGen = "Plecotteri (genere)";
                textMollGen = "Molluschi (genere)";

                toolTipFr = "Francese";
                toolTipEn = "Inglese";
                toolTipDs = "Tedesco";
                toolTipIt = "Italiano";
            }
        }

        /**
         * Re-reads the language from the model and pushes the new texts, return icon, tooltips and
         * flag icons into the existing components; no layout is rebuilt. It depends on
         * creationComp having run, since every label and button it touches is created there.
         */
        public void setLangue()
        {
            this.initLangue();

            labelTitre.setText(this.textTitreBiotique);
            labelIBGNTitre.setText(this.textIBGNTitre);
            labelIBGN1.setText(this.textIBGN1);
            labelIBGN2.setText(this.textIBGN2);
            labelIBGTitre.setText(this.textIBGTitre);
            labelIBG.setText(this.textIBG);
            labelIBEMTitre.setText(this.textIBEMTitre);
            labelIBEM.setText(this.textIBEM);

            labelEpheFam.setText(this.textEpheFam);
            labelPlecoFam.setText(this.textPlecoFam);
            labelMollFam.setText(this.textMollFam);

            labelEpheGen.setText(this.textEpheGen);
            labelPlecoGen.setText(this.textPlecoGen);
            labelMollGen.setText(this.textMollGen);

            // The IBEM key label shares the IBG genus mollusc text.
            labelMollGen2.setText(this.textMollGen);

            int lan = laStructureEval.getLangue();
            if(lan == 1)  retour.setIcon(retourFr);
            else if(lan == 2)  retour.setIcon(retourEn);
            else if(lan == 3)  retour.setIcon(retourDs);
            else if(lan == 4)   retour.setIcon(retourIt);

            boutonFr.setToolTipText(toolTipFr);
            boutonEn.setToolTipText(toolTipEn);
            boutonDs.setToolTipText(toolTipDs);
            boutonIt.setToolTipText(toolTipIt);

            // Every flag is reset to its Dis icon first, then only the active one is coloured.
            // With code 3, for example, Fr, En and It end up Dis and Ds coloured.
            boutonFr.setIcon(frDisIc);
            boutonEn.setIcon(enDisIc);
            boutonDs.setIcon(dsDisIc);
            boutonIt.setIcon(itDisIc);
            if(lan == 1)  boutonFr.setIcon(frIc);
            else if(lan == 2)  boutonEn.setIcon(enIc);
            else if(lan == 3)  boutonDs.setIcon(dsIc);
            else if(lan == 4)   boutonIt.setIcon(itIc);
        }

        /**
         * Creates every component and wires every listener without placing anything. construction
         * needs these objects to exist, and the label texts come from the fields initLangue
         * filled.
         */
        private void creationComp()
        {
            // Fonte
            fontLabel = new Font("Century Gothic",Font.BOLD,10);
            fontTitre = new Font("Century Gothic",Font.BOLD,16);
            fontBig = new Font("Century Gothic",Font.BOLD,14);
            fontSmall = new Font("Century Gothic",Font.PLAIN,9);

            // Titre et sous-titres
            labelTitre = new JLabel(textTitreBiotique);
            labelTitre.setFont(fontTitre);

            // IBGN
            labelIBGNTitre = new JLabel(textIBGNTitre);
            labelIBGNTitre.setFont(fontBig);
            labelIBGN1 = new JLabel(textIBGN1);
            labelIBGN1.setFont(fontSmall);
            labelIBGN2 = new JLabel(textIBGN2);
            labelIBGN2.setFont(fontSmall);

            // IBG
            labelIBGTitre = new JLabel(textIBGTitre);
            labelIBGTitre.setFont(fontBig);
            labelIBG = new JLabel(textIBG);
            labelIBG.setFont(fontSmall);

            // IBEM
            labelIBEMTitre = new JLabel(textIBEMTitre);
            labelIBEMTitre.setFont(fontBig);
            labelIBEM = new JLabel(textIBEM);
            labelIBEM.setFont(fontSmall);

            // IBGN
            labelEpheFam = new JLabel(textEpheFam);
            labelEpheFam.setFont(fontLabel);
            labelPlecoFam = new JLabel(textPlecoFam);
            labelPlecoFam.setFont(fontLabel);
            labelMollFam = new JLabel(textMollFam);
            labelMollFam.setFont(fontLabel);
            // Arrow slots start with no icon; the motion listeners give them the fleche icon on
            // hover.
            boutonEpheFam = new JLabel();
            boutonPlecoFam = new JLabel();
            boutonMollFam = new JLabel();

            // IBG
            labelEpheGen = new JLabel(textEpheGen);
            labelEpheGen.setFont(fontLabel);
            labelPlecoGen = new JLabel(textPlecoGen);
            labelPlecoGen.setFont(fontLabel);
            labelMollGen = new JLabel(textMollGen);
            labelMollGen.setFont(fontLabel);
            boutonEpheGen = new JLabel();
            boutonPlecoGen = new JLabel();
            boutonMollGen = new JLabel();

            // IBEM
            labelMollGen2 = new JLabel(textMollGen);
            // labelMollGen2 is the IBEM copy of the genus mollusc link and gets the same 10-point
            // bold font as the IBG rows.
            labelMollGen2.setFont(fontLabel);
            boutonMollGen2 = new JLabel();

            // Autres
            copyright = new JLabel(copyrightIc);

            // Boutons de changement de langue
            boutonFr = new JButton(frDisIc);
            // Every button starts with its Dis icon; the block below colours only the button of
            // the current language.
            boutonEn = new JButton(enDisIc);
            boutonDs = new JButton(dsDisIc);
            boutonIt = new JButton(itDisIc);

            boutonFr.setToolTipText(toolTipFr);
            boutonEn.setToolTipText(toolTipEn);
            boutonDs.setToolTipText(toolTipDs);
            boutonIt.setToolTipText(toolTipIt);

            // Highlights the active language's flag; a code outside 1 to 4 leaves all four flags
            // Dis.
            int lan = laStructureEval.getLangue();
            if(lan == 1)  boutonFr.setIcon(frIc);
            else if(lan == 2)  boutonEn.setIcon(enIc);
            else if(lan == 3)  boutonDs.setIcon(dsIc);
            else if(lan == 4)   boutonIt.setIcon(itIc);

            // Turning off border, rollover, focus ring and content fill leaves only the flag image
            // visible, so the icon swaps in MouseListenerBouton are the only hover feedback.
            boutonFr.setBorderPainted(false);
            boutonEn.setBorderPainted(false);
            boutonDs.setBorderPainted(false);
            boutonIt.setBorderPainted(false);

            boutonFr.setRolloverEnabled(false);
            boutonEn.setRolloverEnabled(false);
            boutonDs.setRolloverEnabled(false);
            boutonIt.setRolloverEnabled(false);

            boutonFr.setFocusPainted(false);
            boutonEn.setFocusPainted(false);
            boutonDs.setFocusPainted(false);
            boutonIt.setFocusPainted(false);

            boutonFr.setContentAreaFilled(false);
            boutonEn.setContentAreaFilled(false);
            boutonDs.setContentAreaFilled(false);
            boutonIt.setContentAreaFilled(false);

            // Stores the language code on each button. The listeners cast it back to Integer and
            // compare it with 1 to 4, so these values must match the codes initLangue and the
            // window use.
            boutonFr.putClientProperty("Bouton",1);
            boutonEn.putClientProperty("Bouton",2);
            boutonDs.putClientProperty("Bouton",3);
            boutonIt.putClientProperty("Bouton",4);
            // Stateless listeners; a single instance of each serves all four buttons because each
            // handler reads the source button's Bouton property.
            mlb = new MouseListenerBouton();
            alb = new ActionListenerBouton();

            boutonFr.addMouseListener(mlb);
            boutonEn.addMouseListener(mlb);
            boutonDs.addMouseListener(mlb);
            boutonIt.addMouseListener(mlb);

            boutonFr.addActionListener(alb);
            boutonEn.addActionListener(alb);
            boutonDs.addActionListener(alb);
            boutonIt.addActionListener(alb);

            // The return label starts with the plain icon for the current language, the same
            // choice setLangue and the return listener make.
            mlr = new MouseListenerRetour();
            retour = new JLabel();
            if(lan == 1)  retour.setIcon(retourFr);
            else if(lan == 2)    retour.setIcon(retourEn);
            else if(lan == 3)  retour.setIcon(retourDs);
            else if(lan == 4) retour.setIcon(retourIt);
            retour.addMouseListener(mlr);

            // Fond
            auFond = new Fond(this);

            // PanelTitre
            panelTitre = new JPanel();
            // The title panel is transparent so that Fond's title band shows through behind it.
            panelTitre.setOpaque(false);

            // PanelIBGN
            panelIBGN = new JPanel();
            // The click listener receives the page so it can call setIBGN, and it reads the
            // current flags through the enclosing instance.
            mlibgn = new MouseListenerIBGN(this);
            mmlibgn = new MouseMotionListenerIBGN();
            panelIBGN.addMouseListener(mlibgn);
            panelIBGN.addMouseMotionListener(mmlibgn);
            // Transparent, like the other index panels, so that Fond's green band is visible
            // behind the hovered block.
            panelIBGN.setOpaque(false);

            // PanelIBG
            panelIBG = new JPanel();
            mlibg = new MouseListenerIBG(this);
            mmlibg = new MouseMotionListenerIBG();
            panelIBG.addMouseListener(mlibg);
            panelIBG.addMouseMotionListener(mmlibg);
            // The IBG panel gets the same listener pair and transparency as the IBGN panel.
            panelIBG.setOpaque(false);

            // PanelIBEM
            panelIBEM = new JPanel();
            mlibem = new MouseListenerIBEM(this);
            mmlibem = new MouseMotionListenerIBEM();
            panelIBEM.addMouseListener(mlibem);
            panelIBEM.addMouseMotionListener(mmlibem);
            // The IBEM panel follows the same pattern with its own listener pair.
            panelIBEM.setOpaque(false);

        }

        /**
         * Lays out the title panel, builds the three index panels in their collapsed view, places
         * everything on this page with a GroupLayout, then adds Fond as the background layer.
         */
        private void construction()
        {
            // PanelTitre
            layoutTitre = new GroupLayout(panelTitre);
            // An elastic leading gap pushes the title against the right edge with a 16-pixel
            // margin; vertically the row is held at 62 pixels with the label centred.
            layoutTitre.setHorizontalGroup(layoutTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutTitre.createSequentialGroup()
                    .addContainerGap(0, Short.MAX_VALUE)
                    .addComponent(labelTitre, GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(16,16,16)));
            layoutTitre.setVerticalGroup(layoutTitre.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addGap(62,62,62) // hauteur ligne titre
                .addComponent(labelTitre, GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE));
            panelTitre.setLayout(layoutTitre);

            // PanelIBGN
            this.setIBGN(false);

            // PanelIBG
            this.setIBG(false);

            // PanelIBEM
            this.setIBEM(false);

            // Fond
            unLayout = new GroupLayout(this);
            // Horizontally the return link and the four 22-pixel flags form a right-aligned row
            // ending 17 pixels from the edge. The index panels start at x = 260, 310 and 370 and
            // stretch to the right edge; Fond paints its green bands from the same three x
            // offsets, so these values must change together.
            unLayout.setHorizontalGroup(unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, unLayout.createSequentialGroup()
                    .addComponent(retour)
                    .addGap(9,9,9)
                    .addComponent(boutonFr,22,22,22)
                    .addGap(7,7,7)
                    .addComponent(boutonEn,22,22,22)
                    .addGap(7,7,7)
                    .addComponent(boutonDs,22,22,22)
                    .addGap(7,7,7)
                    .addComponent(boutonIt,22,22,22)
                    .addGap(17,17,17))
                .addGroup(unLayout.createSequentialGroup()
                    .addGap(260,260,260)
                    .addComponent(panelIBGN,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(unLayout.createSequentialGroup()
                    .addGap(310,310,310)
                    .addComponent(panelIBG,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(unLayout.createSequentialGroup()
                    .addGap(370,370,370)
                    .addComponent(panelIBEM,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addComponent(panelTitre, GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(unLayout.createSequentialGroup()
                    .addGap(5,5,5)
                    .addComponent(copyright, GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)));
            unLayout.setVerticalGroup(unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(unLayout.createSequentialGroup()
                    .addGap(13,13,13)
                    .addGroup(unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(26,26,26)
                        .addComponent(retour)
                        .addGroup(unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGap(30,30,30)
                            .addComponent(boutonFr,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)
                            .addComponent(boutonEn,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)
                            .addComponent(boutonDs,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)
                            .addComponent(boutonIt,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)))
                    .addGap(17,17,17)
                    .addComponent(panelIBGN,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addGap(34,34,34)
                    .addComponent(panelIBG,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addGap(34,34,34)
                    .addComponent(panelIBEM,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addGap(34,34,34)
                    .addGap(86,86,86)
                    .addComponent(panelTitre,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addGap(9,9,9) // Espace Titre et copyright
                    .addComponent(copyright)));
            // Installing the layout here means it manages the components placed in its groups;
            // Fond, added next, appears in no group.
            this.setLayout(unLayout);

            // Fond spans the whole page. Added last, it sits at the end of the z-order, so Swing
            // paints it beneath the transparent panels and its bands appear behind them.
            auFond.setBounds(0,0,Short.MAX_VALUE,Short.MAX_VALUE);
            add(auFond, null);
        }

        /**
         * Rebuilds the IBGN panel: true gives the expanded view, with the title followed by three
         * rows of arrow slot and key label; false gives the title and two description lines. The
         * preferred height changes with it, which moves the bands Fond paints below this panel.
         */
        private void setIBGN(boolean b)
        {
            // Clears the components of the previous view. GroupLayout adds to the panel any
            // component it is given, so without this the labels of the other view would remain in
            // the panel while missing from the new layout.
            panelIBGN.removeAll();
            layoutIBGN = new GroupLayout(panelIBGN);
            if(b)
            {
                // Expanded columns: 20-pixel indent, title, 10-pixel gap, a 9-pixel arrow column,
                // 4 pixels, then the key labels. The arrow slots keep their fixed width when their
                // icon is removed, so the labels never shift, and the key rows begin at x = 30 +
                // title width, the threshold MouseMotionListenerIBGN tests.
                layoutIBGN.setHorizontalGroup(layoutIBGN.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutIBGN.createSequentialGroup()
                    .addGap(20,20,20)
                    .addComponent(labelIBGNTitre)
                    .addGap(10,10,10)
                    .addGroup(layoutIBGN.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(boutonEpheFam,9,9,9)
                        .addComponent(boutonPlecoFam,9,9,9)
                        .addComponent(boutonMollFam,9,9,9))
                    .addGap(4,4,4)
                    .addGroup(layoutIBGN.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(labelEpheFam)
                        .addComponent(labelPlecoFam)
                        .addComponent(labelMollFam))));
                // Rows from the top: a 3-pixel gap, row 1 (title, arrow, first key, centred
                // together), row 2 directly below, a 3-pixel gap, row 3, then 11 pixels. The
                // motion listener's y ranges reproduce this sequence.
                layoutIBGN.setVerticalGroup(layoutIBGN.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutIBGN.createSequentialGroup()
                    .addGap(3,3,3)
                    .addGroup(layoutIBGN.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(labelIBGNTitre)
                        .addComponent(boutonEpheFam,9,9,9)
                        .addComponent(labelEpheFam))
                    .addGroup(layoutIBGN.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(boutonPlecoFam,9,9,9)
                        .addComponent(labelPlecoFam))
                    .addGap(3,3,3)
                    .addGroup(layoutIBGN.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(boutonMollFam,9,9,9)
                        .addComponent(labelMollFam))
                    .addGap(11,11,11)));
            }
            else
            {
                // Collapsed view: everything indented 20 pixels and stacked in one column.
                layoutIBGN.setHorizontalGroup(layoutIBGN.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutIBGN.createSequentialGroup()
                    .addGap(20,20,20)
                    .addGroup(layoutIBGN.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(labelIBGNTitre)
                        .addComponent(labelIBGN1)
                        .addComponent(labelIBGN2))));
                // Title and the two description lines stacked, with 3 pixels above and 18 below;
                // the bottom gap helps set the panel's preferred height.
                layoutIBGN.setVerticalGroup(layoutIBGN.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutIBGN.createSequentialGroup()
                    .addGap(3,3,3)
                    .addComponent(labelIBGNTitre)
                    .addComponent(labelIBGN1)
                    .addComponent(labelIBGN2)
                    .addGap(18,18,18)));
            }
            // Installing the new layout replaces the previous one; the caller then revalidates
            // through Fond.update so the page is laid out again.
            panelIBGN.setLayout(layoutIBGN);
        }

        /**
         * Same scheme as setIBGN for the genus keys of the IBG block; the collapsed view has a
         * single description line.
         */
        private void setIBG(boolean b)
        {
            panelIBG.removeAll();
            layoutIBG = new GroupLayout(panelIBG);
            if(b)
            {
                // Same column widths as the IBGN view, so MouseMotionListenerIBG tests the same 30
                // + title width threshold.
                layoutIBG.setHorizontalGroup(layoutIBG.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutIBG.createSequentialGroup()
                    .addGap(20,20,20)
                    .addComponent(labelIBGTitre)
                    .addGap(10,10,10)
                    .addGroup(layoutIBG.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(boutonEpheGen,9,9,9)
                        .addComponent(boutonPlecoGen,9,9,9)
                        .addComponent(boutonMollGen,9,9,9))
                    .addGap(4,4,4)
                    .addGroup(layoutIBG.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(labelEpheGen)
                        .addComponent(labelPlecoGen)
                        .addComponent(labelMollGen))));
                // Same row sequence as IBGN: 3 pixels, row 1 with the title, row 2, 3 pixels, row
                // 3, then 11 pixels.
                layoutIBG.setVerticalGroup(layoutIBG.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutIBG.createSequentialGroup()
                    .addGap(3,3,3)
                    .addGroup(layoutIBG.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(labelIBGTitre)
                        .addComponent(boutonEpheGen,9,9,9)
                        .addComponent(labelEpheGen))
                    .addGroup(layoutIBG.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(boutonPlecoGen,9,9,9)
                        .addComponent(labelPlecoGen))
                    .addGap(3,3,3)
                    .addGroup(layoutIBG.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(boutonMollGen,9,9,9)
                        .addComponent(labelMollGen))
                    .addGap(11,11,11)));
            }
            else
            {
                // Collapsed IBG: title and reference line in one column, indented 20 pixels.
                layoutIBG.setHorizontalGroup(layoutIBG.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutIBG.createSequentialGroup()
                    .addGap(20,20,20)
                    .addGroup(layoutIBG.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(labelIBGTitre)
                        .addComponent(labelIBG))));
                // The 30-pixel bottom gap pads the collapsed panel under its two lines.
                layoutIBG.setVerticalGroup(layoutIBG.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutIBG.createSequentialGroup()
                    .addGap(3,3,3)
                    .addComponent(labelIBGTitre)
                    .addComponent(labelIBG)
                    .addGap(30,30,30)));
            }
            panelIBG.setLayout(layoutIBG);
        }

        /**
         * Same scheme for the IBEM block, whose expanded view has a single key row beside the
         * title.
         */
        private void setIBEM(boolean b)
        {
            panelIBEM.removeAll();
            layoutIBEM = new GroupLayout(panelIBEM);
            if(b)
            {
                // One row: 20-pixel indent, title, 10 pixels, 9-pixel arrow slot, 4 pixels, key
                // label, giving the same x threshold as the other blocks.
                layoutIBEM.setHorizontalGroup(layoutIBEM.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutIBEM.createSequentialGroup()
                    .addGap(20,20,20)
                    .addComponent(labelIBEMTitre)
                    .addGap(10,10,10)
                    .addComponent(boutonMollGen2,9,9,9)
                    .addGap(4,4,4)
                    .addComponent(labelMollGen2)));
                // The single row is followed by a 42-pixel gap, which pads the expanded panel
                // height.
                layoutIBEM.setVerticalGroup(layoutIBEM.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutIBEM.createSequentialGroup()
                    .addGap(3,3,3)
                    .addGroup(layoutIBEM.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(labelIBEMTitre)
                        .addComponent(boutonMollGen2,9,9,9)
                        .addComponent(labelMollGen2))
                    .addGap(42,42,42)));
            }
            else
            {
                // Collapsed IBEM: title and description in one column.
                layoutIBEM.setHorizontalGroup(layoutIBEM.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutIBEM.createSequentialGroup()
                    .addGap(20,20,20)
                    .addGroup(layoutIBEM.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(labelIBEMTitre)
                        .addComponent(labelIBEM))));
                // 3 pixels above, 30 below, as in the collapsed IBG view.
                layoutIBEM.setVerticalGroup(layoutIBEM.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layoutIBEM.createSequentialGroup()
                    .addGap(3,3,3)
                    .addComponent(labelIBEMTitre)
                    .addComponent(labelIBEM)
                    .addGap(30,30,30)));
            }
            panelIBEM.setLayout(layoutIBEM);

        }

        //Fond de la page (carrés de couleur et bestiole)
        private class Fond extends JPanel
        {
            /**
             * Serial id for this inner panel, the same constant the outer class uses.
             */
            private static final long serialVersionUID = 42L;

            /**
             * The page whose size decides how far bands and image extend; Fond reads its width and
             * height rather than its own.
             */
            private JPanel container = null;

            /**
             * Which green band to paint; Fond.update sets them, and the listeners pass at most one
             * true value.
             */
            private boolean ibgnCouleur = false;
            private boolean ibgCouleur = false;
            private boolean ibemCouleur = false;

            /**
             * Receives the enclosing page so paintComponent can size itself from it.
             */
            public Fond(JPanel c)
            {
                super();
                container = c;
                // The general background colour fills all of Fond, since super.paintComponent
                // paints it for an opaque panel.
                setBackground(General.fondAcceuil);
            }

            /**
             * Paints in order: background, the green band of the hovered block if any, the title
             * band, and finally the insect image on top of them.
             */
            @Override
            public void paintComponent(Graphics g)
            {
                super.paintComponent(g);
                // Taille actuelle du (container)
                int w = container.getWidth();
                int h = container.getHeight();
                // Before the page has been sized, width or height is 0; drawing is skipped, and
                // only the background is painted.
                if( w>=1 && h>=1)
                {
                    // Hints and colours are applied to a copy of the Graphics, which is disposed
                    // at the end, so the caller's Graphics keeps its state.
                    Graphics2D g2 = (Graphics2D)g.create();

                    // Anti-aliasing
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

                    // Carré vert en fonction des différents compoosants
                    if(ibgnCouleur)
                    {
                    g2.setColor(General.vertAcceuil);
                    // The IBGN band runs from x = 260 to the right edge, 64 pixels tall, starting
                    // 34 pixels plus the flag button's preferred height from the top; with a
                    // 22-pixel preferred height it starts at y = 56.
                    g2.fillRect(260,34+boutonFr.getPreferredSize().height,w - 260,64);
                    }
                    if(ibgCouleur)
                    {
                    g2.setColor(General.vertAcceuil);
                    // The IBG band starts one 34-pixel gap plus the IBGN panel's preferred height
                    // below the IBGN band's top. With a 22-pixel flag and a 60-pixel IBGN panel,
                    // that is 56 + 34 + 60 = 150.
                    g2.fillRect(310,34+boutonFr.getPreferredSize().height+34+panelIBGN.getPreferredSize().height,w - 310,64);
                    }
                    if(ibemCouleur)
                    {
                    g2.setColor(General.vertAcceuil);
                    // The IBEM band adds a further 34-pixel gap and the IBG panel's preferred
                    // height to the IBG band's top.
                    g2.fillRect(370,34+boutonFr.getPreferredSize().height+34+panelIBGN.getPreferredSize().height+34+
                                panelIBG.getPreferredSize().height,w - 370,64);
                    }

                    // Carré indices biotiques
                    g2.setColor(General.titreAcceuil);
                    // The title band spans the full width. Its top continues the same chain past
                    // the IBEM panel, less 4 pixels, plus 34 and 90, so it follows the preferred
                    // heights of all three index panels.
                    g2.fillRect(0,(34+boutonFr.getPreferredSize().height)-4+34+panelIBGN.getPreferredSize().height+34+
                                panelIBG.getPreferredSize().height+34+panelIBEM.getPreferredSize().height+90,w,64);

                    // Insecte chapeau melon
                    int offsetW = 317; // décallage largeur
                    // Draws the image at x = 0, y = -25, stretched to w - 317 by h + 25, so the
                    // top 25 pixels fall outside the panel. For a 1066 by 700 page, that is 749 by
                    // 725, the width the constructor scaled to.
                    g2.drawImage (bestioleSmooth, 0,-25, w-offsetW, h+25, this);
                    // Releases the copy made by g.create().
                    g2.dispose();
                }
            }

            // Selon la couleur à afficher
            public void update(boolean ibgn,boolean ibg,boolean ibem)
            {
                // Stores the band flags. mouseExited in each click listener passes all false,
                // which clears the band; mouseEntered passes true for its own block only.
                ibgnCouleur = ibgn;
                ibgCouleur = ibg;
                ibemCouleur = ibem;
                // The hovered block was rebuilt and its band changed, so the page is laid out and
                // painted again.
                Biotique.this.revalidate();
                Biotique.this.repaint();
            }
        }

        // Ecouteur IBGN
        //--------------
        private class MouseListenerIBGN implements MouseListener
        {
            /**
             * The page whose setIBGN is called; the same object as the enclosing instance.
             */
            private Biotique moi = null;

            public MouseListenerIBGN(Biotique m)
            {
                super();
                moi = m;
            }

            /**
             * Opens the key whose row flag is set, checking the rows in top-to-bottom order. When
             * the pointer is on no row, all flags are false and a click does nothing.
             */
            public void mouseClicked(MouseEvent e)
            {
                if(currentEpheFam) laFenetreChapeau.openClef(laFenetreChapeau.clefIBGNEphe);
                else if(currentPlecoFam) laFenetreChapeau.openClef(laFenetreChapeau.clefIBGNPleco);
                else if(currentMollFam) laFenetreChapeau.openClef(laFenetreChapeau.clefIBGNMoll);
            }

            public void mousePressed(MouseEvent e)
            {
            }

            public void mouseReleased(MouseEvent e)
            {

            }

            /**
             * Entering the block expands it to the key rows and asks Fond to paint the IBGN band;
             * Fond.update then revalidates and repaints the page.
             */
            public void mouseEntered(MouseEvent e)
            {
                moi.setIBGN(true);
                auFond.update(true,false,false);
            }

            /**
             * Leaving collapses the block back to its description and clears every band.
             */
            public void mouseExited(MouseEvent e)
            {
                moi.setIBGN(false);
                auFond.update(false,false,false);
            }
        }

        // Ecouteur IBG
        //--------------
        private class MouseListenerIBG implements MouseListener
        {
            /**
             * The page whose setIBG is called.
             */
            private Biotique moi = null;

            public MouseListenerIBG(Biotique m)
            {
                super();
                moi = m;
            }

            /**
             * Opens the genus key for the hovered IBG row, in the same top-to-bottom order as the
             * IBGN listener.
             */
            public void mouseClicked(MouseEvent e)
            {
                if(currentEpheGen) laFenetreChapeau.openClef(laFenetreChapeau.clefIBGEphe);
                else if(currentPlecoGen) laFenetreChapeau.openClef(laFenetreChapeau.clefIBGPleco);
                else if(currentMollGen) laFenetreChapeau.openClef(laFenetreChapeau.clefIBGMoll);
            }

            public void mousePressed(MouseEvent e)
            {
            }

            public void mouseReleased(MouseEvent e)
            {

            }

            /**
             * Expands the IBG block and paints only the IBG band.
             */
            public void mouseEntered(MouseEvent e)
            {
                moi.setIBG(true);
                auFond.update(false,true,false);
            }

            /**
             * Collapses the IBG block and clears every band.
             */
            public void mouseExited(MouseEvent e)
            {
                moi.setIBG(false);
                auFond.update(false,false,false);
            }
        }

        // Ecouteur IBEM
        //--------------
        private class MouseListenerIBEM implements MouseListener
        {
            /**
             * The page whose setIBEM is called.
             */
            private Biotique moi = null;

            public MouseListenerIBEM(Biotique m)
            {
                super();
                moi = m;
            }

            /**
             * The IBEM block has one key, opened only when its row flag is set.
             */
            public void mouseClicked(MouseEvent e)
            {
                if(currentMollGen2) laFenetreChapeau.openClef(laFenetreChapeau.clefIBEMMoll);
            }
            public void mousePressed(MouseEvent e)
            {
            }

            public void mouseReleased(MouseEvent e)
            {

            }

            /**
             * Expands the IBEM block and paints only the IBEM band.
             */
            public void mouseEntered(MouseEvent e)
            {
                moi.setIBEM(true);
                auFond.update(false,false,true);
            }

            /**
             * Collapses the IBEM block and clears every band.
             */
            public void mouseExited(MouseEvent e)
            {
                moi.setIBEM(false);
                auFond.update(false,false,false);
            }
        }

        // Ecouteur de mouvement IBGN
        // -------------------------
        private class MouseMotionListenerIBGN implements MouseMotionListener
        {
            /**
             * Per-move scratch results of the row tests; the lasting state is the outer current*
             * flags.
             */
            private boolean inEphe = false;
            private boolean inPleco = false;
            private boolean inMoll = false;

            /**
             * Underlined variant of fontLabel (Century Gothic bold 10) with a one-pixel low
             * underline, set on the hovered key label.
             */
            private Font souligne = null;

            public MouseMotionListenerIBGN()
            {
            super();
            // Font.deriveFont with an attribute map adds the underline while keeping family, style
            // and size.
            Map<TextAttribute, Integer> fontAttributes = new HashMap<TextAttribute, Integer>();
            fontAttributes.put(TextAttribute.UNDERLINE,TextAttribute.UNDERLINE_LOW_ONE_PIXEL);
            souligne = new Font("Century Gothic", Font.BOLD,10).deriveFont(fontAttributes);
            }

            public void mouseDragged(MouseEvent e)
            {
            }

            /**
             * Hit-tests the pointer against the three key rows using the live label sizes, then
             * updates the outer flags, fonts and arrow icons only for the rows whose state
             * changed.
             */
            public void mouseMoved(MouseEvent e)
            {
                inEphe = false;
                inPleco = false;
                inMoll = false;
                // Only the area right of x = 30 + title width counts, the point where the arrow
                // column begins in the expanded layout; over the title or the indent no row is
                // hovered.
                if( e.getX() > (30+labelIBGNTitre.getSize().width))
                {
                    // Rows use the layout's vertical sequence: row 1 from y = 3, row 2 right below
                    // the title's height, row 3 after a further 3 pixels. With a title 17 and key
                    // labels 13 pixels tall: row 1 is 3 < y < 16, row 2 is 20 < y < 33, row 3 is
                    // 36 < y < 49. The bounds are strict, so points on an edge or in a gap match
                    // no row.
                    if( e.getY() > 3 && e.getY() < (3+labelEpheFam.getSize().height)) inEphe = true;
                    else if( e.getY() > (3+labelIBGNTitre.getSize().height) && e.getY() < (3+labelIBGNTitre.getSize().height+labelPlecoFam.getSize().height) ) inPleco = true;
                    else if( e.getY() > (3+labelIBGNTitre.getSize().height+labelPlecoFam.getSize().height+3) && e.getY() < (3+labelIBGNTitre.getSize().height+labelPlecoFam.getSize().height+3+labelMollFam.getSize().height) ) inMoll = true;
                }

                // Font and icon are changed only on a transition into or out of the row, not on
                // every mouse move.
                if( inEphe )
                {
                    if( !currentEpheFam )
                    {
                        currentEpheFam = true;
                        labelEpheFam.setFont(souligne);
                        boutonEpheFam.setIcon(fleche);
                    }
                }
                else
                {
                    // Leaving the row restores the plain font and empties the arrow slot, whose
                    // fixed width keeps the label in place.
                    if( currentEpheFam )
                    {
                        currentEpheFam = false;
                        labelEpheFam.setFont(fontLabel);
                        boutonEpheFam.setIcon(null);
                    }
                }
                // The second row follows the same pattern as the first.
                if( inPleco )
                {
                    if( !currentPlecoFam )
                    {
                        currentPlecoFam = true;
                        labelPlecoFam.setFont(souligne);
                        boutonPlecoFam.setIcon(fleche);
                    }
                }
                else
                {
                    if( currentPlecoFam )
                    {
                        currentPlecoFam = false;
                        labelPlecoFam.setFont(fontLabel);
                        boutonPlecoFam.setIcon(null);
                    }
                }
                // The third row follows the same pattern.
                if( inMoll )
                {
                    if( !currentMollFam )
                    {
                        currentMollFam = true;
                        labelMollFam.setFont(souligne);
                        boutonMollFam.setIcon(fleche);
                    }
                }
                else
                {
                    if( currentMollFam )
                    {
                        currentMollFam = false;
                        labelMollFam.setFont(fontLabel);
                        boutonMollFam.setIcon(null);
                    }
                }
            }

        }

        // Ecouteur de mouvement IBG
        // -------------------------
        private class MouseMotionListenerIBG implements MouseMotionListener
        {
            /**
             * Scratch results of the IBG row tests for one move.
             */
            private boolean inEphe = false;
            private boolean inPleco = false;
            private boolean inMoll = false;

            /**
             * Same underlined 10-point bold font as the IBGN motion listener.
             */
            private Font souligne = null;

            public MouseMotionListenerIBG()
            {
            super();
            Map<TextAttribute, Integer> fontAttributes = new HashMap<TextAttribute, Integer>();
            fontAttributes.put(TextAttribute.UNDERLINE,TextAttribute.UNDERLINE_LOW_ONE_PIXEL);
            souligne = new Font("Century Gothic", Font.BOLD,10).deriveFont(fontAttributes);
            }

            public void mouseDragged(MouseEvent e)
            {
            }

            /**
             * Same hit test as MouseMotionListenerIBGN, applied to the IBG title and genus labels,
             * whose layout uses the same offsets.
             */
            public void mouseMoved(MouseEvent e)
            {
                inEphe = false;
                inPleco = false;
                inMoll = false;
                // The x threshold matches the arrow column start in the expanded IBG layout.
                if( e.getX() > (30+labelIBGTitre.getSize().width))
                {
                    // Same y ranges as the IBGN rows, computed from the IBG title and genus label
                    // heights.
                    if( e.getY() > 3 && e.getY() < (3+labelEpheGen.getSize().height)) inEphe = true;
                    else if( e.getY() > (3+labelIBGTitre.getSize().height) && e.getY() < (3+labelIBGTitre.getSize().height+labelPlecoGen.getSize().height) ) inPleco = true;
                    else if( e.getY() > (3+labelIBGTitre.getSize().height+labelPlecoGen.getSize().height+3) && e.getY() < (3+labelIBGTitre.getSize().height+labelPlecoGen.getSize().height+3+labelMollGen.getSize().height) ) inMoll = true;
                }

                // Genus row states change only on transitions, as in the IBGN listener.
                if( inEphe )
                {
                    if( !currentEpheGen )
                    {
                        currentEpheGen = true;
                        labelEpheGen.setFont(souligne);
                        boutonEpheGen.setIcon(fleche);
                    }
                }
                else
                {
                    if( currentEpheGen )
                    {
                        currentEpheGen = false;
                        labelEpheGen.setFont(fontLabel);
                        boutonEpheGen.setIcon(null);
                    }
                }
                // Second genus row, same pattern.
                if( inPleco )
                {
                    if( !currentPlecoGen )
                    {
                        currentPlecoGen = true;
                        labelPlecoGen.setFont(souligne);
                        boutonPlecoGen.setIcon(fleche);
                    }
                }
                else
                {
                    if( currentPlecoGen )
                    {
                        currentPlecoGen = false;
                        labelPlecoGen.setFont(fontLabel);
                        boutonPlecoGen.setIcon(null);
                    }
                }
                // Third genus row, same pattern.
                if( inMoll )
                {
                    if( !currentMollGen )
                    {
                        currentMollGen = true;
                        labelMollGen.setFont(souligne);
                        boutonMollGen.setIcon(fleche);
                    }
                }
                else
                {
                    if( currentMollGen )
                    {
                        currentMollGen = false;
                        labelMollGen.setFont(fontLabel);
                        boutonMollGen.setIcon(null);
                    }
                }
            }

        }

        // Ecouteur de mouvement IBEM
        // --------------------------
        private class MouseMotionListenerIBEM implements MouseMotionListener
        {
            /**
             * Scratch result of the single IBEM row test.
             */
            private boolean inMoll = false;

            /**
             * Same underlined 10-point bold font as the other motion listeners.
             */
            private Font souligne = null;

            public MouseMotionListenerIBEM()
            {
            super();
            Map<TextAttribute, Integer> fontAttributes = new HashMap<TextAttribute, Integer>();
            fontAttributes.put(TextAttribute.UNDERLINE,TextAttribute.UNDERLINE_LOW_ONE_PIXEL);
            souligne = new Font("Century Gothic", Font.BOLD,10).deriveFont(fontAttributes);
            }

            public void mouseDragged(MouseEvent e)
            {
            }

            /**
             * The IBEM block has one key row beside the title, so only a single y range is tested.
             */
            public void mouseMoved(MouseEvent e)
            {
                inMoll = false;
                // Arrow column threshold, as in the other blocks.
                if( e.getX() > (30+labelIBEMTitre.getSize().width))
                {
                    // The row spans from y = 3 over the height of labelMollGen2, for example 3 < y
                    // < 16 for a 13-pixel label.
                    if( e.getY() > 3 && e.getY() < (3+labelMollGen2.getSize().height)) inMoll = true;
                }

                // Underline and arrow change only when the hover state flips.
                if( inMoll )
                {
                    if( !currentMollGen2 )
                    {
                        currentMollGen2 = true;
                        labelMollGen2.setFont(souligne);
                        boutonMollGen2.setIcon(fleche);
                    }
                }
                else
                {
                    if( currentMollGen2 )
                    {
                        currentMollGen2 = false;
                        labelMollGen2.setFont(fontLabel);
                        boutonMollGen2.setIcon(null);
                    }
                }
            }

        }

        // Retour au menu principal
        private class MouseListenerRetour implements MouseListener
        {
            /**
             * Stateless listener on the return label; the icon choice is made from the model's
             * language on each event.
             */
            public MouseListenerRetour()
            {
            }
            /**
             * Puts the plain icon back before asking the window for the home page, so the label
             * does not keep its hover image when the page is shown again.
             */
            public void mouseClicked(MouseEvent e)
            {
                int lan = laStructureEval.getLangue();
                if(lan == 1) retour.setIcon(retourFr);
                else if(lan == 2) retour.setIcon(retourEn);
                else if(lan == 3) retour.setIcon(retourDs);
                else if(lan == 4) retour.setIcon(retourIt);
                laFenetreChapeau.putAccueil();
            }
            public void mousePressed(MouseEvent e)
            {
            }

            public void mouseReleased(MouseEvent e)
            {
            }
            /**
             * Shows the Un variant for the current language while the pointer is over the link.
             */
            public void mouseEntered(MouseEvent e)
            {
                int lan = laStructureEval.getLangue();
                if(lan == 1) retour.setIcon(retourFrUn);
                else if(lan == 2) retour.setIcon(retourEnUn);
                else if(lan == 3) retour.setIcon(retourDsUn);
                else if(lan == 4) retour.setIcon(retourItUn);
            }
            /**
             * Restores the plain icon for the current language.
             */
            public void mouseExited(MouseEvent e)
            {
                int lan = laStructureEval.getLangue();
                if(lan == 1) retour.setIcon(retourFr);
                else if(lan == 2) retour.setIcon(retourEn);
                else if(lan == 3) retour.setIcon(retourDs);
                else if(lan == 4) retour.setIcon(retourIt);
            }

        }

        // Ecouteur de pour les boutons de changement de langue
        //-----------------------------------------------------
        private class MouseListenerBouton implements MouseListener
        {
            /**
             * Stateless; the source button's Bouton property identifies which flag the event
             * concerns.
             */
            public MouseListenerBouton()
            {
            }
            public void mouseClicked(MouseEvent e)
            {}
            public void mousePressed(MouseEvent e)
            {}
            public void mouseReleased(MouseEvent e)
            {}

            /**
             * Shows the coloured flag of the button under the pointer, whether or not it is the
             * active language.
             */
            public void mouseEntered(MouseEvent e)
            {
                Integer temp = (Integer)((JButton)e.getSource()).getClientProperty("Bouton");
                if(temp.intValue()==1) boutonFr.setIcon(frIc);
                else if(temp.intValue()==2) boutonEn.setIcon(enIc);
                else if(temp.intValue()==3) boutonDs.setIcon(dsIc);
                else if(temp.intValue()==4) boutonIt.setIcon(itIc);
            }
            /**
             * Returns the button to its Dis icon unless it is the active language, whose flag must
             * stay coloured after the pointer leaves.
             */
            public void mouseExited(MouseEvent e)
            {
                Integer temp = (Integer)((JButton)e.getSource()).getClientProperty("Bouton");
                int lan = laStructureEval.getLangue();
                if(temp.intValue()==1)
                {
                    if(lan != 1) boutonFr.setIcon(frDisIc);
                }
                else if(temp.intValue()==2)
                {
                    if(lan != 2)  boutonEn.setIcon(enDisIc);
                }
                else if(temp.intValue()==3)
                {
                    if(lan != 3)  boutonDs.setIcon(dsDisIc);
                }
                else if(temp.intValue()==4)
                {
                    if(lan != 4)  boutonIt.setIcon(itDisIc);
                }
            }
        }

        /**
         * Translates a click on a flag into its language code and hands it to the window.
         */
        private class ActionListenerBouton implements ActionListener
        {
            //------------------------------------------------------------------
            // Actions sur les boutons pour le changement de langue
            //------------------------------------------------------------------
            public ActionListenerBouton()
            {
            }
            /**
             * Reads the Bouton client property of the source button and passes the matching code 1
             * to 4 to laFenetreChapeau.setLangue; any other value is ignored.
             */
            public void actionPerformed(ActionEvent e)
            {
                Integer temp = (Integer)((JButton)e.getSource()).getClientProperty("Bouton");
                if(temp.intValue()==1) laFenetreChapeau.setLangue(1);
                else if(temp.intValue()==2) laFenetreChapeau.setLangue(2);
                else if(temp.intValue()==3) laFenetreChapeau.setLangue(3);
                else if(temp.intValue()==4) laFenetreChapeau.setLangue(4);
            }
        }

    }
