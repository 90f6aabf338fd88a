/*
 * Builds one Swing row for a modality: a name label that can be swapped for a rename field, an
 * image-count button, and, depending on type and mode, a radio button, a checkbox and/or a 0–100
 * weighting spinner, plus a delete/rename/cancel popup menu. User actions on these controls are
 * written into the shared Structure for the currently selected taxon and reported to the owning
 * ReponseGraphique, which handles selection, hover, drag, scrolling and rename tracking through
 * idDes and id. In the other direction, recreation, recreationSpinner and recreationActif read
 * values and validity from Structure back into the controls. During those programmatic updates
 * they switch off the active flags of the item and spinner listeners so the values are not written
 * straight back. Construction order matters: fields, then initLangue, then construction, then the
 * layout, and only then recreationActif, which needs both listeners to exist.
 */
package soltaria.Creation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Descripteur.DescripteurGraphique;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** La classe CaseReponse est la représentation graphique d'une modalité. Chaque case possède un type
 *  (bouton radio, case à cocher) et un mode (manquant, pondération par spinner, sélection simple),
 *  ainsi qu'un menu contextuel commun à tous les types. Depuis ces cases on peut effectuer les opérations
 *  de base sur les modalités : renommer, supprimer, et affecter les valeurs des attributs du taxon sélectionné.
 * @see soltaria.Composant.DoubleGradientPanel
 */
public class CaseReponse extends DoubleGradientPanel implements MouseListener {
    private static final long serialVersionUID = 42L;

    /**
     * Localized texts, filled by initLangue for language codes 1 to 4 and refreshed by setLangue;
     * for any other code they keep their previous value.
     */
    private String textModeManquant = null, textTypeManquant = null, textEvidenceManquant = null, textPasValideParent = null,
    textPasValideVide = null, textPasValideChemin = null;
    /**
     * Loaded from the classpath when the instance is created; used only as the icon of the delete
     * menu item.
     */
    private final ImageIcon cross = new ImageIcon(getClass().getResource("/Icon/cross.gif"));
    /**
     * setNbImage picks one of these icons from the image count: Image0 to Image9 for 0 to 9,
     * ImagePlus above 9.
     */
    private ImageIcon Image0 = new ImageIcon(getClass().getResource("/Icon/image0.gif")),
    Image1 = new ImageIcon(getClass().getResource("/Icon/image1.gif")), Image2 = new ImageIcon(getClass().getResource("/Icon/image2.gif")),
    Image3 = new ImageIcon(getClass().getResource("/Icon/image3.gif")), Image4 = new ImageIcon(getClass().getResource("/Icon/image4.gif")),
    Image5 = new ImageIcon(getClass().getResource("/Icon/image5.gif")), Image6 = new ImageIcon(getClass().getResource("/Icon/image6.gif")),
    Image7 = new ImageIcon(getClass().getResource("/Icon/image7.gif")), Image8 = new ImageIcon(getClass().getResource("/Icon/image8.gif")),
    Image9 = new ImageIcon(getClass().getResource("/Icon/image9.gif")), ImagePlus =
    new ImageIcon(getClass().getResource("/Icon/imagePlus.gif"));
    private Structure laStructure = null; //Structure de modalités associée
    private ReponseGraphique lesReponsesGraphique = null; //Classe graphique associée (utile pour signaler toutes les actions)
    private TaxonGraphique leTaxonGraphique = null; //Classe graphique associée (utile pour signaler toutes les actions)
    private DescripteurGraphique leDescripteurGraphique = null; //Classe graphique associée (utile pour signaler toutes les actions)
    private DescripteurPanel leDescripteurPanel = null; //Classe graphique associée (utile pour signaler toutes les actions)
    /**
     * All four stay -1 until the constructor copies them. The constructor branches show how they
     * are used: type 1 shows the radio button, type 2 the checkbox, and type 5 only the disabled
     * image button and label. Mode 6 adds the spinner, mode 7 shows the box alone, and mode 8
     * disables it. idDes and id together address this modality in every ReponseGraphique and
     * Structure call.
     */
    private int type = -1, mode = -1, id = -1, idDes = -1; //Type de la modalité, mode, identifiant de la modalité et identifiant du qualifiant associé
    /**
     * These flags drive the colour choice: setFocus and setFocusOut repaint only while selected is
     * false, and setDeselectionne reads hover to choose between hover and default colours.
     */
    private boolean selected = false, hover = false;
    private String text = null;
    private GroupLayout Layout = null;
    private JSpinner leSpinner = null;
    private SpinnerNumberModel leSpinnerModel = null;
    private JFormattedTextField leSpinnerTextField = null; //Champ de saisie du JSpinner
    private JCheckBox leCheckBox = null; //Case à cocher
    private JRadioButton leRadioBouton = null; //Bouton radio
    /** Le label contenant le nom de la modalité */
    private JLabel leLabel = null;
    private JTextField leTextField = null; //Champ texte de renommage
    /**
     * True while leLabel is in the layout and false while leTextField replaces it after renommer;
     * replaceLabText checks it so GroupLayout.replace only swaps a component the layout currently
     * holds.
     */
    private boolean currentLabel = true;
    private JButton boutonImage = null; //Bouton de gestion des images
    private String toolTipImage = null;
    private JPopupMenu popupCaseReponse = null;
    private JMenuItem supprimer = null, annuler = null, renommer = null;
    private String menuSupprimer = null, menuRenommer = null, menuAnnuler = null;
    /**
     * Kept as fields so their active flags can be switched off around programmatic changes to the
     * box, radio button or spinner; with a flag off, that listener does not write back into
     * laStructure.
     */
    private UnItemListenerBouton ilb = null;
    private unChangeListenerSpinner cls = null;

    public void mouseClicked(MouseEvent e) {
    }

    /** Listener cosmétique signalant à l'utilisateur qu'il survole la case (défilement pour la rendre visible, focus et zone de dépôt)*/
    public void mouseEntered(MouseEvent e) {
        // A non-zero y in the visible rectangle means the top of the case is clipped by the
        // viewport, and that offset is passed to scrollToVisible; for example, y = 6 gives
        // scrollToVisible(6).
        if (getVisibleRect().y + 0 != 0) {
            lesReponsesGraphique.scrollToVisible(getVisibleRect().y);
        }
        // 22 is the row height set by the vertical groups, so plus is the height still hidden.
        // With 15 pixels visible, plus = 7 and scrollToVisible(-7) is called; a fully visible case
        // gives 0 and skips the call.
        int plus = 22 - getVisibleRect().height;
        if (plus != 0) {
            lesReponsesGraphique.scrollToVisible( -(plus));
        }
        // Hover and drop target are reported to ReponseGraphique with idDes and id rather than
        // applied here directly.
        lesReponsesGraphique.setFocusIn(idDes, id);
        lesReponsesGraphique.setDropOn();
    }

    /** Listener cosmétique signalant à l'utilisateur qu'il n'est plus sur la case*/
    public void mouseExited(MouseEvent e) {
        lesReponsesGraphique.setFocusOut(idDes, id);
    }

    /** Listener chargé de réagir au clic sur la case : tous les champs de texte actifs sont réinitialisés, la case est sélectionnée
     * et le déplacement peut commencer. Un double clic lance le renommage.
     * Lors d'un clic de menu contextuel, le menu contextuel s'ouvre.
     */
    public void mousePressed(MouseEvent e) {
        // Any text field being edited in the descriptor panel, the response list or the taxon
        // panel is closed before this case becomes selected; every press handler in this class
        // opens with the same three resets.
        leDescripteurPanel.resetActiveTextFieldId();
        lesReponsesGraphique.resetActiveTextFieldId();
        leTaxonGraphique.resetActiveTextFieldId();
        lesReponsesGraphique.setSelectionne(idDes, id);
        // A drag starts on every press; setDragOff in mouseReleased ends it, and so does renommer
        // on a double click.
        lesReponsesGraphique.setDragOn(idDes, id);
        // getClickCount is 2 on a double click and higher on faster repeated clicks, which also
        // start renaming.
        if (e.getClickCount() > 1) {
            renommer();
        }
        maybeShowPopups(e);
    }

    /** Listener chargé de réagir au relâchement de la souris : fin du déplacement et éventuel menu contextuel.
     * @see #mousePressed(MouseEvent)
     */
    public void mouseReleased(MouseEvent e) {
        lesReponsesGraphique.setDragOff();
        maybeShowPopups(e);
    }

    /**
     * Called from both mousePressed and mouseReleased because isPopupTrigger is true on press on
     * some platforms and on release on others. The menu opens at the click point in the component
     * that got the event, which may be the label as well as the panel.
     */
    private void maybeShowPopups(MouseEvent e) {
        if (e.isPopupTrigger()) {
            popupCaseReponse.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    /**
     * Ends rename mode by putting leLabel back in place of leTextField. Without the currentLabel
     * check, a second call would ask GroupLayout to replace a component it no longer manages,
     * which it rejects with IllegalArgumentException. The label keeps its old text here; a new
     * name arrives through setText.
     */
    public void replaceLabText() {
        if (! currentLabel) {
            currentLabel = true;
            Layout.replace(leTextField, leLabel);
        }
    }

    /** Constructeur unique chargé d'instancier la case selon le type et le mode de la modalité.
     * @see soltaria.Composant.DoubleGradientPanel
     */
    public CaseReponse(int typeReponse, int modeReponse, int identifiant, int idDescripteur, String texte,
            Structure structure, ReponseGraphique reponses, TaxonGraphique taxonGraphique,
            DescripteurGraphique descripteurGraphique, int nbImages) {
        super(General.couleurBordureCase, 18, null);

        // laStructure must be set before initLangue reads the language from it, and
        // lesReponsesGraphique before construction fetches its mouse motion listener.
        laStructure = structure;
        leTaxonGraphique = taxonGraphique;
        lesReponsesGraphique = reponses;
        leDescripteurGraphique = descripteurGraphique;
        // The descriptor panel is taken from the descriptor graphic object; the listeners use its
        // text field reset and its radio button group.
        leDescripteurPanel = leDescripteurGraphique.getDescripteurPanel();
        type = typeReponse;
        mode = modeReponse;
        id = identifiant;
        idDes = idDescripteur;
        // A null texte leaves text null so that initLangue supplies the localized default name; a
        // non-null name is never overwritten there.
        if (texte != null) {
            text = texte;
        }
        initLangue();
        addMouseListener(this);
        // Mouse motion over the panel goes to the window listener supplied by ReponseGraphique,
        // the same listener construction adds to the label.
        addMouseMotionListener(lesReponsesGraphique.getMouseMotionListenerFenetre());

        // construction creates every control and the listeners ilb and cls before the layout
        // refers to them and before recreationActif toggles their flags. All controls are created
        // whatever the type, but only those added to the groups below appear.
        construction(nbImages);
        Layout = new GroupLayout(this);
        // Missing type: only the image button and label are laid out, both disabled, and the whole
        // case carries the missing-type tooltip.
        if (type == 5) {
            setToolTipText(textTypeManquant);
            leLabel.setToolTipText(textTypeManquant);
            boutonImage.setToolTipText(textTypeManquant);
            leLabel.setEnabled(false);
            boutonImage.setEnabled(false);
            // Horizontally: a 7 px margin, the 20 px image button, a 7 px gap, the label at least
            // 40 px wide at its preferred width, then a gap of at least 8 px that can stretch to
            // Short.MAX_VALUE and takes any spare width.
            Layout.setHorizontalGroup(Layout.createParallelGroup(
                    GroupLayout.Alignment.LEADING)
                    .addGroup(Layout.createSequentialGroup()
                    .addGap(7, 7, 7)
                    .addComponent(boutonImage, 20, 20, 20)
                    .addGap(7, 7, 7)
                    .addComponent(leLabel, 40, GroupLayout.DEFAULT_SIZE,
                    GroupLayout.PREFERRED_SIZE).addGap(8, 8, Short.MAX_VALUE)));
            // The fixed 22 px gap inside the parallel group sets the row height to 22; the button
            // and label are centred within it.
            Layout.setVerticalGroup(Layout.createParallelGroup(
                    GroupLayout.Alignment.LEADING).addGap(22, 22, 22)
                    .addComponent(boutonImage,
                    GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE,
                    20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(leLabel, GroupLayout.Alignment.CENTER));

        } else if (type == 1) {
            // Mode 8 shows the radio button, label and image button disabled, and puts the
            // missing-mode tooltip on each of them and on the panel.
            if (mode == 8) {
                leRadioBouton.setEnabled(false);
                leLabel.setEnabled(false);
                boutonImage.setEnabled(false);
                setToolTipText(textModeManquant);
                leRadioBouton.setToolTipText(textModeManquant);
                leLabel.setToolTipText(textModeManquant);
                boutonImage.setToolTipText(textModeManquant);
                Layout.setHorizontalGroup(Layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        Layout.createSequentialGroup().addGap(9, 9, 9)
                        .addComponent(leRadioBouton,
                        GroupLayout.PREFERRED_SIZE, 14,
                        GroupLayout.PREFERRED_SIZE).addGap(4, 4,
                        4).addComponent(boutonImage, 20, 20,
                        20).addGap(7, 7, 7).addComponent(leLabel,
                        40, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE).addGap(8, 8,
                        Short.MAX_VALUE)));
                Layout.setVerticalGroup(Layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        Layout.createParallelGroup(
                        GroupLayout.Alignment.BASELINE)
                        .addGap(22, 22, 22)
                        .addComponent(leRadioBouton,
                        GroupLayout.Alignment.CENTER,
                        GroupLayout.PREFERRED_SIZE, 14,
                        GroupLayout.PREFERRED_SIZE).addComponent(
                        boutonImage,
                        GroupLayout.Alignment.CENTER,
                        GroupLayout.PREFERRED_SIZE, 20,
                        GroupLayout.PREFERRED_SIZE)).addComponent(
                        leLabel,
                        GroupLayout.Alignment.CENTER));

            } else if (mode == 6) {
                // Mode 6 puts a 50 px spinner before the radio button; vertically, the spinner's
                // 22 px height gives the row its height, so no separate 22 px gap is added.
                Layout.setHorizontalGroup(Layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        Layout.createSequentialGroup().addGap(9, 9, 9)
                        .addComponent(leSpinner,
                        GroupLayout.PREFERRED_SIZE, 50,
                        GroupLayout.PREFERRED_SIZE).addGap(7, 7, 7)
                        .addComponent(leRadioBouton,
                        GroupLayout.PREFERRED_SIZE, 14,
                        GroupLayout.PREFERRED_SIZE).addGap(4, 4,
                        4).addComponent(boutonImage, 20, 20,
                        20).addGap(7, 7, 7).addComponent(leLabel,
                        40, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE).addGap(8, 8,
                        Short.MAX_VALUE)));
                Layout.setVerticalGroup(Layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        Layout.createParallelGroup(
                        GroupLayout.Alignment.BASELINE).addComponent(
                        leSpinner,
                        GroupLayout.Alignment.CENTER,
                        GroupLayout.PREFERRED_SIZE, 22,
                        GroupLayout.PREFERRED_SIZE).addComponent(
                        leRadioBouton,
                        GroupLayout.Alignment.CENTER,
                        GroupLayout.PREFERRED_SIZE, 14,
                        GroupLayout.PREFERRED_SIZE).addComponent(
                        boutonImage,
                        GroupLayout.Alignment.CENTER,
                        GroupLayout.PREFERRED_SIZE, 20,
                        GroupLayout.PREFERRED_SIZE)).addComponent(
                        leLabel,
                        GroupLayout.Alignment.CENTER));

            } else if (mode == 7) {
                // Same layout as mode 8, but the controls stay enabled; recreationActif sets their
                // enabled state at the end of the constructor when a taxon is selected.
                Layout.setHorizontalGroup(Layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        Layout.createSequentialGroup().addGap(9, 9, 9)
                        .addComponent(leRadioBouton,
                        GroupLayout.PREFERRED_SIZE, 14,
                        GroupLayout.PREFERRED_SIZE).addGap(4, 4,
                        4).addComponent(boutonImage, 20, 20,
                        20).addGap(7, 7, 7).addComponent(leLabel,
                        40, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE).addGap(8, 8,
                        Short.MAX_VALUE)));
                Layout.setVerticalGroup(Layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        Layout.createParallelGroup(
                        GroupLayout.Alignment.BASELINE)
                        .addGap(22, 22, 22)
                        .addComponent(leRadioBouton,
                        GroupLayout.Alignment.CENTER,
                        GroupLayout.PREFERRED_SIZE, 14,
                        GroupLayout.PREFERRED_SIZE).addComponent(
                        boutonImage,
                        GroupLayout.Alignment.CENTER,
                        GroupLayout.PREFERRED_SIZE, 20,
                        GroupLayout.PREFERRED_SIZE)).addComponent(
                        leLabel,
                        GroupLayout.Alignment.CENTER));
            }
        } else if (type == 2) {
            // Vertical offset of the checkbox from the top of the row: ceil(9 / 2.0) = ceil(4.5) =
            // 5. The checkbox is placed with this gap in a sequential group rather than centred,
            // so the 13 px box spans 5 to 18 px of the 22 px row.
            int GapRadChek = new Double(Math.ceil(new Double(9).doubleValue() / 2.0)).intValue();
            if (mode == 8) {
                leCheckBox.setEnabled(false);
                leLabel.setEnabled(false);
                boutonImage.setEnabled(false);
                setToolTipText(textModeManquant);
                leCheckBox.setToolTipText(textModeManquant);
                leLabel.setToolTipText(textModeManquant);
                boutonImage.setToolTipText(textModeManquant);
                // Like the radio layout, except the checkbox is 13 px wide with a 5 px gap after
                // it. The image button therefore starts at the same x as in the radio layouts: 9 +
                // 13 + 5 = 9 + 14 + 4 = 27.
                Layout.setHorizontalGroup(Layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        Layout.createSequentialGroup().addGap(9, 9, 9)
                        .addComponent(leCheckBox,
                        GroupLayout.PREFERRED_SIZE, 13,
                        GroupLayout.PREFERRED_SIZE).addGap(5, 5,
                        5).addComponent(boutonImage, 20, 20,
                        20).addGap(7, 7, 7).addComponent(leLabel,
                        40, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE).addGap(8, 8,
                        Short.MAX_VALUE)));
                Layout.setVerticalGroup(Layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        Layout.createParallelGroup(
                        GroupLayout.Alignment.BASELINE)
                        .addGap(22, 22, 22)
                        .addGroup(Layout.createSequentialGroup() .addGap(GapRadChek, GapRadChek, GapRadChek)
                        .addComponent(leCheckBox,
                        GroupLayout.PREFERRED_SIZE, 13,
                        GroupLayout.PREFERRED_SIZE)).addComponent(
                        boutonImage,
                        GroupLayout.Alignment.CENTER,
                        GroupLayout.PREFERRED_SIZE, 20,
                        GroupLayout.PREFERRED_SIZE)).addComponent(
                        leLabel,
                        GroupLayout.Alignment.CENTER));

            } else if (mode == 6) {
                Layout.setHorizontalGroup(Layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        Layout.createSequentialGroup().addGap(9, 9, 9)
                        .addComponent(leSpinner,
                        GroupLayout.PREFERRED_SIZE, 50,
                        GroupLayout.PREFERRED_SIZE).addGap(7, 7, 7)
                        .addComponent(leCheckBox,
                        GroupLayout.PREFERRED_SIZE, 13,
                        GroupLayout.PREFERRED_SIZE).addGap(5, 5,
                        5).addComponent(boutonImage, 20, 20,
                        20).addGap(7, 7, 7).addComponent(leLabel,
                        40, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE).addGap(8, 8,
                        Short.MAX_VALUE)));
                Layout.setVerticalGroup(Layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        Layout.createParallelGroup(
                        GroupLayout.Alignment.BASELINE).addComponent(
                        leSpinner,
                        GroupLayout.Alignment.CENTER,
                        GroupLayout.PREFERRED_SIZE, 22,
                        GroupLayout.PREFERRED_SIZE).addGroup(
                        Layout.createSequentialGroup() .addGap(GapRadChek, GapRadChek, GapRadChek)
                        .addComponent(leCheckBox,
                        GroupLayout.PREFERRED_SIZE, 13,
                        GroupLayout.PREFERRED_SIZE)).addComponent(
                        boutonImage,
                        GroupLayout.Alignment.CENTER,
                        GroupLayout.PREFERRED_SIZE, 20,
                        GroupLayout.PREFERRED_SIZE)).addComponent(
                        leLabel,
                        GroupLayout.Alignment.CENTER));
            } else if (mode == 7) {
                Layout.setHorizontalGroup(Layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        Layout.createSequentialGroup().addGap(9, 9, 9)
                        .addComponent(leCheckBox,
                        GroupLayout.PREFERRED_SIZE, 13,
                        GroupLayout.PREFERRED_SIZE).addGap(5, 5,
                        5).addComponent(boutonImage, 20, 20,
                        20).addGap(7, 7, 7).addComponent(leLabel,
                        40, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE).addGap(8, 8,
                        Short.MAX_VALUE)));
                Layout.setVerticalGroup(Layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        Layout.createParallelGroup(
                        GroupLayout.Alignment.BASELINE)
                        .addGap(22, 22, 22)
                        .addGroup(Layout.createSequentialGroup() .addGap(GapRadChek, GapRadChek, GapRadChek)
                        .addComponent(leCheckBox,
                        GroupLayout.PREFERRED_SIZE, 13,
                        GroupLayout.PREFERRED_SIZE)).addComponent(
                        boutonImage,
                        GroupLayout.Alignment.CENTER,
                        GroupLayout.PREFERRED_SIZE, 20,
                        GroupLayout.PREFERRED_SIZE)).addComponent(
                        leLabel,
                        GroupLayout.Alignment.CENTER));
            }
        }
        // The layout is installed only after its groups are complete.
        setLayout(Layout);

        // getSelectionneTax returns -1 when no taxon is selected, and the controls then keep their
        // default enabled state. Otherwise isValide gives the dependency status that
        // recreationActif uses to enable or disable them.
        int idTax = laStructure.getSelectionneTax();
        if (idTax != -1) {
            int valide = laStructure.isValide(idDes, idTax);
            recreationActif(idTax, valide);
        }
    }

    /**
     * Each language code fills the menu labels, the default name, the disabled-state tooltips and
     * the image tooltip. text is defaulted only while still null, so a name set through setText,
     * or a default from an earlier language, survives a language change. Codes other than 1 to 4
     * leave every field as it was.
     */
    private void initLangue() {
        int langue = laStructure.getLangue();
        if (langue == 1) {
            menuSupprimer = "Supprimer";
            menuRenommer = "Renommer";
            menuAnnuler = "Annuler";
            if (text == null) {
                text = "Une modalité";
            }
            textModeManquant = "Sélectionnez un mode pour éditer";
            textTypeManquant = "Sélectionnez un type pour éditer";
            textEvidenceManquant = "Modifiez les pondérations pour éditer";
            textPasValideParent = "Le caractère parent n'est pas valide pour le taxon : ";
            textPasValideVide = "Les dépendances sont vides";
            textPasValideChemin = "Le chemin des dépendances ne permet pas d'utiliser le taxon : ";
            toolTipImage = "Ajouter des images pour la modalité";
        } else if (langue == 2) {
            menuSupprimer = "Remove";
            menuRenommer = "Rename";
            menuAnnuler = "Cancel";
            if (text == null) {
                text = "A modality";
            }
            textModeManquant = "Select a mode to edit";
            textTypeManquant = "Select a type to edit";
            textEvidenceManquant = "Modify weightings to edit";
            textPasValideParent = "The parent character is not valid for the taxa : ";
            textPasValideVide = "Dependencies are empty";
            textPasValideChemin = "The path of the dependencies make the taxa unusable : ";
            toolTipImage = "Add images for modality";
        } else if (langue == 3) {
            menuSupprimer = "Abschaffen";
            menuRenommer = "Wiederernennen";
            menuAnnuler = "Annulieren";
            if (text == null) {
                text = "Eine Wahlmöglichkeit";
            }
            textModeManquant = "Wählen Sie ein Modus aus, um zu redigieren";
            textTypeManquant = "Wählen Sie einen Typ aus, um zu redigieren";
            textEvidenceManquant = "Ändern Sie die Gewichtungen, um zu redigieren";
            textPasValideParent = "Der Familienmitgliedmerkmal ist für das Taxa nicht gültig : ";
            textPasValideVide = "Die Abhängigkeit ist leer";
            textPasValideChemin = "Der Weg der Abhängigkeit erlaubt nicht, das Taxa zu benutzen : ";
            toolTipImage = "Bilder für die Wahlmöglichkeit hinzufügen";
        } else if (langue == 4) {
            menuSupprimer = "Eliminare";
            menuRenommer = "Rieleggere";
            menuAnnuler = "Annulla";
            if (text == null) {
                text = "Una modalità";
            }
            textModeManquant = "Scegliete un modo per pubblicare";
            textTypeManquant = "Scegliete un tipo per pubblicare";
            textEvidenceManquant = "Modificate le ponderazioni per pubblicare";
            textPasValideParent = "Il carattere genitore non è valido per il taxa : ";
            textPasValideVide = "Le dipendenze sono vuote";
            textPasValideChemin = "Il cammino delle dipendenze non permette di utilizzare il taxa : ";
            toolTipImage = "Aggiungere immagini per la modalità";
        }
    }

    /** Méthode de construction de l'ensemble des éléments d'édition : le label contenant le nom de la modalité,
     * le champ texte de renommage, le menu contextuel, le bouton d'images, le bouton radio, la case à cocher et le spinner de pondération.
     */
    private void construction(int nbImages) {
        /***********************LABEL DE LA REPONSE**************************/
        leLabel = new JLabel(text);
        // The label gets the panel's own mouse listener, so pressing, double clicking or right
        // clicking on the name acts as it does on the panel; setLabelCursor and setDropCursor
        // later switch its cursor.
        leLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        leLabel.addMouseListener(this);
        leLabel.addMouseMotionListener(lesReponsesGraphique.getMouseMotionListenerFenetre());

        /***********************TEXTFIELD DE LA REPONSE**************************/
        leTextField = new JTextField(text);
        leTextField.setBorder(BorderFactory.createLineBorder(General.couleurBordureCase));
        leTextField.setHorizontalAlignment(SwingConstants.LEFT);
        leTextField.setMinimumSize(new Dimension(40, 0));
        leTextField.setMaximumSize(new Dimension(Short.MAX_VALUE, 22));
        leTextField.addMouseListener(new MouseListenerFocusTextField(this));
        // Hovering the field runs the hover and drop handling; key presses drive the rename
        // through unKeyListenerTextField.
        leTextField.addKeyListener(new unKeyListenerTextField(this));
        /***********************POPUPCASEREPONSEMENU**************************/
        popupCaseReponse = new JPopupMenu();
        popupCaseReponse.setBackground(General.grisWin);
        supprimer = new JMenuItem(menuSupprimer);
        supprimer.setIcon(cross);
        supprimer.setBackground(General.grisWin);
        renommer = new JMenuItem(menuRenommer);
        renommer.setBackground(General.grisWin);
        annuler = new JMenuItem(menuAnnuler);
        annuler.setBackground(General.grisWin);
        // The Popup client property tells the shared listener which item was chosen: 1 delete, 2
        // rename, 3 cancel.
        supprimer.putClientProperty("Popup", new Integer(1));
        renommer.putClientProperty("Popup", new Integer(2));
        annuler.putClientProperty("Popup", new Integer(3));

        UneActionListenerCaseReponse alcr = new UneActionListenerCaseReponse(this);
        supprimer.addActionListener(alcr);
        renommer.addActionListener(alcr);
        annuler.addActionListener(alcr);

        popupCaseReponse.add(supprimer);
        popupCaseReponse.add(renommer);
        popupCaseReponse.addSeparator();
        popupCaseReponse.add(annuler);
        /***********************RADIO + CHECK**************************/
        /***************CONSTRUCTION DES LISTENERS*****************/
        ilb = new UnItemListenerBouton();
        unMouseListenerBoutonRadio mlbr = new unMouseListenerBoutonRadio(this);
        unMouseListenerBoutonCheck mlbc = new unMouseListenerBoutonCheck(this);
        cls = new unChangeListenerSpinner();
        uneMouseListenerSpinnerTextField mlstf = new uneMouseListenerSpinnerTextField(this);
        unKeyListenerSpinnerTextField klstf = new unKeyListenerSpinnerTextField();
        uneMouseListenerSpinnerBouton mlsb = new uneMouseListenerSpinnerBouton(this);
        UnMouseListenerBoutonIm mlbim = new UnMouseListenerBoutonIm(this);
        UneActionListenerBoutonIm albim = new UneActionListenerBoutonIm();
        /***************CONSTRUCTION DES BOUTONS*****************/
        boutonImage = new JButton();
        // setNbImage needs boutonImage to exist, hence this call right after the button is
        // created.
        setNbImage(nbImages);
        boutonImage.setToolTipText(toolTipImage);
        boutonImage.setBackground(General.topGradColorBasDef);
        // With its content area and border off, the button shows only its icon;
        // UnMouseListenerBoutonIm turns them on during hover.
        boutonImage.setRolloverEnabled(false);
        boutonImage.setFocusPainted(false);
        boutonImage.setContentAreaFilled(false);
        boutonImage.setBorderPainted(false);
        // UneActionListenerBoutonIm checks for this value 1 before opening the image management.
        boutonImage.putClientProperty("Bouton", new Integer(1));
        boutonImage.addMouseListener(mlbim);
        boutonImage.addActionListener(albim);
        boutonImage.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        leRadioBouton = new JRadioButton();
        leRadioBouton.setBackground(General.topGradColorBasDef);
        leRadioBouton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        leRadioBouton.setMargin(new Insets(0, 0, 0, 0));
        // Each box gets an item listener for value changes and a mouse listener for selection and
        // hover; the radio's mouse listener also lets a click unselect it.
        leRadioBouton.addItemListener(ilb);
        leRadioBouton.addMouseListener(mlbr);
        leRadioBouton.setVerticalAlignment(SwingConstants.TOP);
        leRadioBouton.setHorizontalAlignment(SwingConstants.CENTER);
        leCheckBox = new JCheckBox();
        leCheckBox.setBackground(General.topGradColorBasDef);
        leCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        leCheckBox.setMargin(new Insets(0, 0, 0, 0));
        leCheckBox.addItemListener(ilb);
        leCheckBox.addMouseListener(mlbc);
        /***************CONSTRUCTION DES JSPINNER DE REGLAGE DE PONDERATION*****************/
        leSpinnerModel = new SpinnerNumberModel(0, 0, 100, 1);
        leSpinner = new JSpinner(leSpinnerModel);
        leSpinner.setMaximumSize(new Dimension(50, 22));
        leSpinner.setBackground(General.grisWin);
        leSpinner.addChangeListener(cls);
        // The editor's text field is fetched so its mouse and key events can be handled; the cast
        // to NumberEditor holds because JSpinner creates that editor for a SpinnerNumberModel.
        leSpinnerTextField = ((JSpinner.NumberEditor) (leSpinner.getEditor())).getTextField();
        ( (JButton)(leSpinner.getComponent(0))).addMouseListener(mlsb);
        ( (JButton)(leSpinner.getComponent(1))).addMouseListener(mlsb);
        leSpinnerTextField.addMouseListener(mlstf);
        leSpinnerTextField.addKeyListener(klstf);
        // The field stays unfocusable until the case is selected, so clicks elsewhere do not give
        // it keyboard focus; setSelectionne, setDragOff and a direct press on the field make it
        // focusable.
        leSpinnerTextField.setFocusable(false);
    }

    /**
     * Reapplies all texts after a language change: tooltips first, then the menu items, then the
     * disabled-state tooltips of the active controls. Unlike recreationActif it changes only
     * tooltips and leaves enabled states as they are.
     */
    public void setLangue() {
        initLangue();

        // Set before the type and mode tooltips below, so that in type 5 or mode 8 boutonImage
        // keeps the missing type or mode tooltip.
        boutonImage.setToolTipText(toolTipImage);
        if (type == 5) {
            setToolTipText(textTypeManquant);
            leLabel.setToolTipText(textTypeManquant);
            boutonImage.setToolTipText(textTypeManquant);
        } else if (type == 1 && mode == 8) {
            setToolTipText(textModeManquant);
            leRadioBouton.setToolTipText(textModeManquant);
            leLabel.setToolTipText(textModeManquant);
            boutonImage.setToolTipText(textModeManquant);
        } else if (type == 2 && mode == 8) {
            setToolTipText(textModeManquant);
            leCheckBox.setToolTipText(textModeManquant);
            leLabel.setToolTipText(textModeManquant);
            boutonImage.setToolTipText(textModeManquant);
        }

        supprimer.setText(menuSupprimer);
        renommer.setText(menuRenommer);
        annuler.setText(menuAnnuler);

        int idTax = laStructure.getSelectionneTax();
        if (idTax != -1) {
            int valide = laStructure.isValide(idDes, idTax);
            boolean actif = false;
            String useText = null;

            // Same status-to-tooltip mapping as recreationActif: valide 1 and 3 name the taxon
            // through getIntituleTaxons, 2 uses the empty-dependency text, -1 gives no tooltip,
            // and any other value goes on to the weighting check.
            if (type != 5 && mode != 8) {
                if (valide == 1) {
                    actif = false;
                    useText = textPasValideParent + laStructure.getIntituleTaxons(idTax);
                } else if (valide == 2) {
                    actif = false;
                    useText = textPasValideVide;
                } else if (valide == 3) {
                    actif = false;
                    useText = textPasValideChemin + laStructure.getIntituleTaxons(idTax);
                } else if (valide == -1) {
                    actif = false;
                    useText = null;
                } else {
                    actif = true;
                    useText = null;
                }
                if (actif) {
                    // A valid taxon still gets the missing-weighting tooltip when getEvidence
                    // returns 0 for this descriptor.
                    if (laStructure.getEvidence(idDes, idTax) == 0) {
                        actif = false;
                        useText = textEvidenceManquant;
                    } else {
                        actif = true;
                        useText = null;
                    }
                }

                if (type == 1) {
                    if (mode == 6) {
                        leRadioBouton.setToolTipText(useText);
                        leSpinner.setToolTipText(useText);
                    } else if (mode == 7) {
                        leRadioBouton.setToolTipText(useText);
                    }
                } else if (type == 2) {
                    if (mode == 6) {
                        leCheckBox.setToolTipText(useText);
                        leSpinner.setToolTipText(useText);
                    } else if (mode == 7) {
                        leCheckBox.setToolTipText(useText);
                    }
                }
            }
        }
    }

    /**
     * Counts above 9 show the plus icon, 0 to 9 get their own icon, and a negative count falls to
     * the default and shows Image0. For example, 12 gives ImagePlus, 4 gives Image4 and -1 gives
     * Image0.
     */
    public void setNbImage(int nbImages) {
        if (nbImages > 9) {
            boutonImage.setIcon(ImagePlus);
        } else {
            switch (nbImages) {
                case 0:
                    boutonImage.setIcon(Image0);
                    break;
                case 1:
                    boutonImage.setIcon(Image1);
                    break;
                case 2:
                    boutonImage.setIcon(Image2);
                    break;
                case 3:
                    boutonImage.setIcon(Image3);
                    break;
                case 4:
                    boutonImage.setIcon(Image4);
                    break;
                case 5:
                    boutonImage.setIcon(Image5);
                    break;
                case 6:
                    boutonImage.setIcon(Image6);
                    break;
                case 7:
                    boutonImage.setIcon(Image7);
                    break;
                case 8:
                    boutonImage.setIcon(Image8);
                    break;
                case 9:
                    boutonImage.setIcon(Image9);
                    break;
                default:
                    boutonImage.setIcon(Image0);
                    break;
            }
        }
    }

    /*************************************************************/
    /************************PUBLICS**********************************/
    /*************************************************************/
    /** Accesseur de l'identifiant de la modalité
     * @return int
     */
    public int getId() {
        return id;
    }

    /** Accesseur du JRadioBouton associé dans le cas d'un type radio
     * @return JRadioButton
     * @see javax.swing.JRadioButton
     */
    public JRadioButton getRadioBouton() {
        return leRadioBouton;
    }

    /** Curseur du label revenant à HAND_CURSOR pour signaler qu'il est possible d'éditer
     * @see java.awt.Cursor
     */
    public void setLabelCursor() {
        leLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    /** Curseur du label passant à DefaultMoveDrop pour signaler un dépôt possible
     * @see java.awt.dnd.DragSource
     * @see java.awt.Cursor
     */
    public void setDropCursor() {
        leLabel.setCursor(DragSource.DefaultMoveDrop);
    }

    /** Passage en mode sélectionné : couleurs de sélection et champ de saisie du spinner rendu focusable.
     * @see #setDeselectionne()
     * @see #setFocus()
     * @see #setFocusOut()
     */
    public void setSelectionne() {
        // Each control's background is set together with the panel colour so the whole row changes
        // at once; the spinner field becomes focusable so typing can reach it.
        boutonImage.setBackground(General.topGradColorBasSel);
        leRadioBouton.setBackground(General.topGradColorBasSel);
        leCheckBox.setBackground(General.topGradColorBasSel);
        leSpinnerTextField.setFocusable(true);
        setSelectedColor(true);
        selected = true;
    }

    /** Passage en mode désélectionné : couleurs de survol ou par défaut selon l'état de survol,
     * champ de saisie du spinner rendu non focusable.
     * @see #setSelectionne()
     * @see #setFocus()
     * @see #setFocusOut()
     */
    public void setDeselectionne() {
        // On leaving selection, the case uses hover colours if the pointer is still over it, so a
        // case deselected under the mouse still looks hovered.
        leSpinnerTextField.setFocusable(false);
        if (hover == true) {
            boutonImage.setBackground(General.topGradColorBasHov);
            leRadioBouton.setBackground(General.topGradColorBasHov);
            leCheckBox.setBackground(General.topGradColorBasHov);
            setHoverColor(false);
        } else {
            boutonImage.setBackground(General.topGradColorBasDef);
            leRadioBouton.setBackground(General.topGradColorBasDef);
            leCheckBox.setBackground(General.topGradColorBasDef);
            setDefaultColor();
        }
        selected = false;
    }
    /** Méthode appelée pour le passage en mode survol, avec un changement de couleur uniquement si la case n'est pas sélectionnée
     */
    public void setFocus() {
        // Selection colours take priority over hover; hover is still recorded so setDeselectionne
        // can choose the right colours later.
        if (selected == false) {
            boutonImage.setBackground(General.topGradColorBasHov);
            leRadioBouton.setBackground(General.topGradColorBasHov);
            leCheckBox.setBackground(General.topGradColorBasHov);
            setHoverColor(false);
        }
        hover = true;
    }
    /** Méthode appelée pour la fin du survol, avec un changement de couleur uniquement si la case n'est pas sélectionnée
     */
    public void setFocusOut() {
        if (selected == false) {
            boutonImage.setBackground(General.topGradColorBasDef);
            leRadioBouton.setBackground(General.topGradColorBasDef);
            leCheckBox.setBackground(General.topGradColorBasDef);
            setDefaultColor();
        }
        hover = false;
    }

    /**
     * During a drag the controls take the selection colour while the panel uses the dragged
     * colour.
     */
    public void setDragOn() {
        boutonImage.setBackground(General.topGradColorBasSel);
        leRadioBouton.setBackground(General.topGradColorBasSel);
        leCheckBox.setBackground(General.topGradColorBasSel);
        setDraggedColor();
    }
    /**
     * Ending a drag leaves the case selected, with the same end state as setSelectionne except
     * that setSelectedColor receives false instead of true.
     */
    public void setDragOff() {
        boutonImage.setBackground(General.topGradColorBasSel);
        leRadioBouton.setBackground(General.topGradColorBasSel);
        leCheckBox.setBackground(General.topGradColorBasSel);
        leSpinnerTextField.setFocusable(true);
        setSelectedColor(false);
        selected = true;
    }
    /** Redéfinition de l'état de la modalité pour un taxon :
     * sélection ou désélection de la case à cocher ou du bouton radio, et valeur du JSpinner
     * @param tax int
     */
    public void recreation(int tax) {
        // Both listeners are silenced so that setting the controls from laStructure does not write
        // the values back; both flags are true again on exit, whatever they were before the call.
        ilb.active = false;
        cls.active = false;
        if (type == 1) {
            // Radio with spinner: a stored 0 clears both controls; any other value selects the
            // radio and shows the value truncated toward zero, so 37.8 shows 37.
            if (mode == 6) {
                if (laStructure.getValeurAttributs(idDes, id, tax) == 0.0) {
                    leRadioBouton.setSelected(false);
                    leSpinner.setValue(Integer.valueOf(0));
                } else {
                    leRadioBouton.setSelected(true);
                    leSpinner.setValue(Integer.valueOf( (int) (laStructure.getValeurAttributs(idDes, id, tax))));
                }
            }
            if (mode == 7) {
                // Radio alone: only exactly 100 selects and only exactly 0 clears; any other
                // stored value leaves the radio as it was.
                if (laStructure.getValeurAttributs(idDes, id, tax) == 100.0) {
                    leRadioBouton.setSelected(true);
                } else if (laStructure.getValeurAttributs(idDes, id, tax) == 0.0) {
                    leRadioBouton.setSelected(false);
                }
            }
        } else if (type == 2) {
            // The checkbox alone is checked for any non-zero value; checkbox with spinner is
            // handled by recreationSpinner instead.
            if (mode == 7) {
                if (laStructure.getValeurAttributs(idDes, id, tax) != 0.0) {
                    leCheckBox.setSelected(true);
                } else if (laStructure.getValeurAttributs(idDes, id, tax) == 0.0) {
                    leCheckBox.setSelected(false);
                }
            }
        }
        ilb.active = true;
        cls.active = true;
    }
    /** Recréation de la case à cocher et de son JSpinner de pondération pour un taxon ;
     * le reste de l'arrondi est propagé à la case suivante
     * @param tax int
     * @param resteIn double
     * @return le reste après arrondi
     * @see #recreation(int)
     * @see #recreationActif(int, int)
     */
    public double recreationSpinner(int tax, double resteIn) {
        // Only checkbox with spinner is handled; other cases return 0.0. The returned remainder
        // serves as resteIn for the next case.
        if (type == 2 && mode == 6) {
            cls.active = false;
            double structVal = laStructure.getValeurAttributs(idDes, id, tax);

            int val = 0;
            double resteOut = 0.0;
            // A stored 0 leaves the box empty and passes resteIn through unchanged; only a
            // positive infinite resteIn is replaced by 1E06, because no finite double exceeds
            // Double.MAX_VALUE.
            if (structVal == 0.0) {
                val = 0;
                resteOut = resteIn;
                if (resteIn > Double.MAX_VALUE) {
                    resteOut = 1E06;
                }
            } else {
                // A non-zero value is floored after adding the incoming remainder, and the stored
                // value minus the shown one is passed on. For example, 33.4 with resteIn 0.0 gives
                // 33 and remainder 0.4; then 33.3 with 0.4 gives floor(33.7) = 33 and remainder
                // 33.3 - 33 = 0.3.
                val = new Double(Math.floor(structVal + resteIn)).intValue();
                // A small non-zero value that floors to 0 is shown as 1 so the box stays checked,
                // and its remainder is dropped: 0.4 with resteIn 0.2 gives floor(0.6) = 0, shown
                // as 1, remainder 0.0.
                if (val == 0) {
                    resteOut = 0.0;
                    val = 1;
                } else {
                    resteOut = structVal - val;
                }
            }

            leSpinner.setValue(Integer.valueOf(val));
            cls.active = true;

            // The checkbox follows the spinner, checked for any value above 0, with the item
            // listener off so the change is not written to laStructure.
            ilb.active = false;
            if (val == 0) {
                leCheckBox.setSelected(false);
            } else {
                leCheckBox.setSelected(true);
            }
            ilb.active = true;

            return resteOut;
        }
        return 0.0;
    }
    
    /**
     * Returns -1 outside the checkbox-with-spinner case; real spinner values are 0 to 100, so -1
     * cannot be mistaken for one.
     */
    public int getSpinnerValue() {
        if (type == 2 && mode == 6) {
            return ( (Integer) (leSpinner.getValue())).intValue();
        }
        return -1;
    }

    /** Activation ou désactivation des éléments d'édition (case à cocher, bouton radio, JSpinner) selon la validité
     * des dépendances et la présence des pondérations pour le taxon, avec l'info-bulle expliquant la désactivation
     * @param tax int
     * @param valide int
     * @see #recreation(int)
     */
    public void recreationActif(int tax, int valide) {
        // Same silencing as recreation; both flags are left true on exit even if desactiveButton
        // had turned ilb off before the call.
        ilb.active = false;
        cls.active = false;
        boolean actif = false;
        String useText = null;

        // Cases with a missing type or a missing mode were disabled at construction and are not
        // touched here.
        if (type != 5 && mode != 8) {
            // valide 1 and 3 disable the controls with a message naming the taxon, 2 disables them
            // with the empty-dependency message, -1 disables them with no tooltip, and any other
            // value enables them unless getEvidence is 0. For example, valide 0 with evidence 0
            // gives disabled controls and the missing-weighting tooltip.
            if (valide == 1) {
                actif = false;
                useText = textPasValideParent + laStructure.getIntituleTaxons(tax);
            } else if (valide == 2) {
                actif = false;
                useText = textPasValideVide;
            } else if (valide == 3) {
                actif = false;
                useText = textPasValideChemin + laStructure.getIntituleTaxons(tax);
            } else if (valide == -1) {
                actif = false;
                useText = null;
            } else {
                actif = true;
                useText = null;
            }
            if (actif) {
                if (laStructure.getEvidence(idDes, tax) == 0) {
                    actif = false;
                    useText = textEvidenceManquant;
                } else {
                    actif = true;
                    useText = null;
                }
            }

            // Only the controls present in the layout for this type and mode are changed; a null
            // tooltip removes any earlier explanation.
            if (type == 1) {
                if (mode == 6) {
                    leRadioBouton.setEnabled(actif);
                    leSpinner.setEnabled(actif);
                    leRadioBouton.setToolTipText(useText);
                    leSpinner.setToolTipText(useText);
                } else if (mode == 7) {
                    leRadioBouton.setEnabled(actif);
                    leRadioBouton.setToolTipText(useText);
                }
            } else if (type == 2) {
                if (mode == 6) {
                    leCheckBox.setEnabled(actif);
                    leSpinner.setEnabled(actif);
                    leCheckBox.setToolTipText(useText);
                    leSpinner.setToolTipText(useText);
                } else if (mode == 7) {
                    leCheckBox.setEnabled(actif);
                    leCheckBox.setToolTipText(useText);
                }
            }
        }
        ilb.active = true;
        cls.active = true;
    }
    /** Réactivation du listener de changement d'état du bouton radio et de la case à cocher
     */
    public void activeButton() {
        // Lets callers silence the box listener around their own changes; recreation and
        // recreationActif switch it back on when they return.
        ilb.active = true;
    }
    /** Désactivation du listener de changement d'état du bouton radio et de la case à cocher
     */
    public void desactiveButton() {
        ilb.active = false;
    }
    /********************************************/
    /***********CLASSES*INTERNES*****************/
    /********************************************/
    private class UneActionListenerCaseReponse implements ActionListener {
        CaseReponse moi = null;
        public UneActionListenerCaseReponse(CaseReponse reponse) {
            moi = reponse;
        }
        public void actionPerformed(ActionEvent e) {
            // The property set in construction picks the action: 1 asks ReponseGraphique to delete
            // this modality and passes its current name, 2 starts renaming, and 3 does nothing
            // beyond the popup closing as any chosen menu item makes it do.
            Integer temp = (Integer) ( (JMenuItem) (e.getSource())).getClientProperty("Popup");
            if (temp.intValue() == 1) {
                lesReponsesGraphique.supprimer(idDes, id, text);
            } else if (temp.intValue() == 2) {
                moi.renommer();
            } else if (temp.intValue() == 3) {

            }
        }
    }

    private class unKeyListenerTextField implements KeyListener {

        private CaseReponse moi = null;
        public unKeyListenerTextField(CaseReponse reponse) {
            moi = reponse;
        }

        public void keyTyped(KeyEvent e) {}

        /**
         * Enter ends the edit by clearing the active text field id in ReponseGraphique; any other
         * key passes this case to update and gives focus back to the field.
         */
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                lesReponsesGraphique.resetActiveTextFieldId();
            } else {
                lesReponsesGraphique.update(moi);
                leTextField.requestFocus();
            }
        }

        public void keyReleased(KeyEvent e) {}

    }
    private class UnItemListenerBouton implements ItemListener {
        /**
         * When false, itemStateChanged ignores the event entirely, including the text field resets
         * and the selection.
         */
        private boolean active = true;
        public UnItemListenerBouton() {
        }
        public void itemStateChanged(ItemEvent e) {
            if (active) {
                leDescripteurPanel.resetActiveTextFieldId();
                lesReponsesGraphique.resetActiveTextFieldId();
                leTaxonGraphique.resetActiveTextFieldId();
                lesReponsesGraphique.setSelectionne(idDes, id);
                int idTax = laStructure.getSelectionneTax();

                // With no taxon selected nothing is stored, and the box change stays visual only.
                if (idTax != -1) {
                    // Checkbox: checking calls getAttributsSameMultiple with 1 and gives this
                    // modality the same value it returns. Unchecking calls it with 0 when the
                    // stored value is already 0, or -1 otherwise, and stores 0 for this modality.
                    // The returned value goes to setAllSelectedValeurAttributs for the descriptor.
                    if (type == 2) {
                        double allAtt = 0.0, att = 0.0;
                        if (leCheckBox.isSelected() == true) {
                            allAtt = laStructure.getAttributsSameMultiple(idTax, idDes, 1);
                            att = allAtt;
                        } else {
                            if (laStructure.getValeurAttributs(idDes, id, idTax) == 0.0) {
                                allAtt = laStructure.getAttributsSameMultiple(idTax, idDes, 0);
                            } else {
                                allAtt = laStructure.getAttributsSameMultiple(idTax, idDes, -1);
                            }
                            att = 0.0;
                        }
                        // Both modes store the values the same way; mode 6 then has
                        // ReponseGraphique rebuild the spinners of the descriptor and calls
                        // closeMultiple.
                        if (mode == 7) {
                            laStructure.setAllSelectedValeurAttributs(idTax, idDes, allAtt);
                            laStructure.setValeurAttributs(idTax, idDes, id, att);
                        } else if (mode == 6) {
                            laStructure.setAllSelectedValeurAttributs(idTax, idDes, allAtt);
                            laStructure.setValeurAttributs(idTax, idDes, id, att);
                            lesReponsesGraphique.recreationSpinner(idDes, idTax);
                            lesReponsesGraphique.closeMultiple();
                        }
                    } else if (type == 1) {
                        // Radio alone stores 100 when selected and 0 when not.
                        if (mode == 7) {
                            double att = -1.0;
                            if (leRadioBouton.isSelected() == true) {
                                att = 100.0;
                            } else {
                                att = 0.0;
                            }
                            laStructure.setValeurAttributs(idTax, idDes, id, att);

                        } else if (mode == 6) {
                            // Radio with spinner sets the spinner to 100 or 0 with its listener
                            // off, then stores the spinner's value, so the structure and the
                            // display match.
                            cls.active = false;
                            if (leRadioBouton.isSelected() == true) {
                                leSpinner.setValue(Integer.valueOf(100));
                            } else {
                                leSpinner.setValue(Integer.valueOf(0));
                            }
                            cls.active = true;
                            laStructure.setValeurAttributs(idTax, idDes, id, ( (Integer) (leSpinner.getValue())).intValue());

                        }
                    }
                }
            }
        }
    }
    private class unMouseListenerBoutonRadio implements MouseListener {
        /**
         * pass records at press time that the radio was already selected and enabled, so the
         * release can turn it off; a plain radio button cannot be unselected by clicking it.
         */
        private boolean pass = false;
        private CaseReponse moi = null;
        public unMouseListenerBoutonRadio(CaseReponse reponse) {
            moi = reponse;
        }

        public void mouseClicked(MouseEvent e) {

        }

        public void mousePressed(MouseEvent e) {
            leDescripteurPanel.resetActiveTextFieldId();
            lesReponsesGraphique.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            lesReponsesGraphique.setSelectionne(idDes, id);
            if (leRadioBouton.isSelected() == true && leRadioBouton.isEnabled()) {
                pass = true;
            }
        }

        public void mouseReleased(MouseEvent e) {
            // The release stores 0 for this modality. In mode 7 the descriptor's button group is
            // also cleared so the radio shows unselected; in mode 6 the radio and spinner are not
            // changed here. The enabled state is put back to what it was before the write.
            if (pass == true) {
                pass = false;
                if (type == 1) {
                    if (mode == 6) {
                        boolean current = leRadioBouton.isEnabled();
                        leRadioBouton.setEnabled(false);
                        ilb.active = false;
                        laStructure.setValeurAttributs(laStructure.getSelectionneTax(), idDes, id, 0.0);
                        ilb.active = true;
                        leRadioBouton.setEnabled(current);
                    } else if (mode == 7) {
                        boolean current = leRadioBouton.isEnabled();
                        leRadioBouton.setEnabled(false);
                        ilb.active = false;
                        laStructure.setValeurAttributs(laStructure.getSelectionneTax(), idDes, id, 0.0);
                        leDescripteurPanel.getRadioButtonGroup(idDes).clearSelection();
                        ilb.active = true;
                        leRadioBouton.setEnabled(current);
                    }
                }
            }
        }

        public void mouseEntered(MouseEvent e) {
            // Same scrolling and hover handling as the panel's own mouseEntered, measured on the
            // whole case rather than on the radio button.
            if (moi.getVisibleRect().y + 0 != 0) {
                lesReponsesGraphique.scrollToVisible(moi.getVisibleRect().y + 0);
            }
            int plus = 22 - moi.getVisibleRect().height;
            if (plus != 0) {
                lesReponsesGraphique.scrollToVisible( - (plus));
            }
            lesReponsesGraphique.setFocusIn(idDes, id);
            lesReponsesGraphique.setDropOn();
        }

        public void mouseExited(MouseEvent e) {

        }

    }
    private class unChangeListenerSpinner implements ChangeListener {
        boolean active = true;
        public unChangeListenerSpinner() {
        }

        public void stateChanged(ChangeEvent e) {
            // These three resets run on every change, even while active is false.
            leDescripteurPanel.resetActiveTextFieldId();
            lesReponsesGraphique.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            // Only mode 6 has a spinner to react to; type 1 stores the value at once, and the
            // radio then follows it: 0 unselects, anything else selects.
            if (active == true && mode == 6) {
                int att = ( (Integer) (leSpinner.getValue())).intValue();
                if (type == 1) {
                    laStructure.setValeurAttributs(laStructure.getSelectionneTax(), idDes, id, att);
                    if (att == 0) {
                        ilb.active = false;
                        leRadioBouton.setSelected(false);
                        ilb.active = true;
                    } else {
                        ilb.active = false;
                        leRadioBouton.setSelected(true);
                        ilb.active = true;
                    }
                } else if (type == 2) {
                    // Type 2 only syncs the checkbox with the item listener off and calls
                    // openMultiple; the value is not stored here.
                    if (att == 0) {
                        ilb.active = false;
                        leCheckBox.setSelected(false);
                        ilb.active = true;
                    } else {
                        ilb.active = false;
                        leCheckBox.setSelected(true);
                        ilb.active = true;
                    }
                    lesReponsesGraphique.openMultiple();
                }
            }
        }
    }
    private class uneMouseListenerSpinnerTextField implements MouseListener {
        private CaseReponse moi = null;
        public uneMouseListenerSpinnerTextField(CaseReponse reponse) {
            moi = reponse;
        }
        public void mouseClicked(MouseEvent e) {

        }

        /**
         * A press on the spinner's text field selects the case and makes the field focusable
         * before requesting focus, because construction left it unfocusable.
         */
        public void mousePressed(MouseEvent e) {
            leDescripteurPanel.resetActiveTextFieldId();
            lesReponsesGraphique.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            lesReponsesGraphique.setSelectionne(idDes, id);
            leSpinnerTextField.setFocusable(true);
            leSpinnerTextField.requestFocus();
        }

        public void mouseReleased(MouseEvent e) {

        }

        public void mouseEntered(MouseEvent e) {
            if (moi.getVisibleRect().y + 0 != 0) {
                lesReponsesGraphique.scrollToVisible(moi.getVisibleRect().y + 0);
            }
            int plus = 22 - moi.getVisibleRect().height;
            if (plus != 0) {
                lesReponsesGraphique.scrollToVisible( - (plus));
            }
            lesReponsesGraphique.setFocusIn(idDes, id);
            lesReponsesGraphique.setDropOn();
        }

        public void mouseExited(MouseEvent e) {

        }

    }

    private class unKeyListenerSpinnerTextField implements KeyListener {
        public unKeyListenerSpinnerTextField() {
        }
        public void keyTyped(KeyEvent e) {
        }

        public void keyPressed(KeyEvent e) {
            // Enter commits the typed text into the spinner model; a changed value then reaches
            // unChangeListenerSpinner.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                try {
                    leSpinner.commitEdit();
                } catch (ParseException pe) {
                    // Valeur saisie invalide : le champ revient à la dernière valeur valide du spinner
                    leSpinnerTextField.setValue(leSpinner.getValue());
                }
            }
        }

        public void keyReleased(KeyEvent e) {
        }
    }
    private class uneMouseListenerSpinnerBouton implements MouseListener {
        private CaseReponse moi = null;
        public uneMouseListenerSpinnerBouton(CaseReponse reponse) {
            moi = reponse;
        }
        public void mouseClicked(MouseEvent e) {

        }

        /**
         * A press on an arrow button selects the case; the value change itself reaches
         * unChangeListenerSpinner.
         */
        public void mousePressed(MouseEvent e) {
            leDescripteurPanel.resetActiveTextFieldId();
            lesReponsesGraphique.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            lesReponsesGraphique.setSelectionne(idDes, id);
        }

        public void mouseReleased(MouseEvent e) {

        }

        public void mouseEntered(MouseEvent e) {
            if (moi.getVisibleRect().y + 0 != 0) {
                lesReponsesGraphique.scrollToVisible(moi.getVisibleRect().y + 0);
            }
            int plus = 22 - moi.getVisibleRect().height;
            if (plus != 0) {
                lesReponsesGraphique.scrollToVisible( - (plus));
            }
            lesReponsesGraphique.setFocusIn(idDes, id);
            lesReponsesGraphique.setDropOn();
        }

        public void mouseExited(MouseEvent e) {

        }
    }

    private class unMouseListenerBoutonCheck implements MouseListener {
        private CaseReponse moi = null;
        public unMouseListenerBoutonCheck(CaseReponse reponse) {
            moi = reponse;
        }
        public void mouseClicked(MouseEvent e) {

        }

        /**
         * A press on the checkbox selects the case; its change of state is handled by ilb, and
         * unlike the radio button it can be unchecked by a plain click.
         */
        public void mousePressed(MouseEvent e) {
            leDescripteurPanel.resetActiveTextFieldId();
            lesReponsesGraphique.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            lesReponsesGraphique.setSelectionne(idDes, id);
        }

        public void mouseReleased(MouseEvent e) {

        }

        public void mouseEntered(MouseEvent e) {
            if (moi.getVisibleRect().y + 0 != 0) {
                lesReponsesGraphique.scrollToVisible(moi.getVisibleRect().y + 0);
            }
            int plus = 22 - moi.getVisibleRect().height;
            if (plus != 0) {
                lesReponsesGraphique.scrollToVisible( - (plus));
            }
            lesReponsesGraphique.setFocusIn(idDes, id);
            lesReponsesGraphique.setDropOn();
        }

        public void mouseExited(MouseEvent e) {

        }
    }
    private class MouseListenerFocusTextField implements MouseListener {
        private CaseReponse moi = null;
        public MouseListenerFocusTextField(CaseReponse reponse) {
            moi = reponse;
        }

        public void mouseClicked(MouseEvent e) {

        }

        public void mousePressed(MouseEvent e) {

        }

        public void mouseReleased(MouseEvent e) {

        }

        public void mouseEntered(MouseEvent e) {
            // Hovering the rename field only corrects a clipped top; the height check of the other
            // handlers is not done here.
            if (moi.getVisibleRect().y + 0 != 0) {
                lesReponsesGraphique.scrollToVisible(moi.getVisibleRect().y + 0);
            }
            lesReponsesGraphique.setFocusIn(idDes, id);
            lesReponsesGraphique.setDropOn();
        }

        public void mouseExited(MouseEvent e) {

        }

    }
    private class UnMouseListenerBoutonIm implements MouseListener {
        private CaseReponse moi = null;
        public UnMouseListenerBoutonIm(CaseReponse reponse) {
            moi = reponse;
        }

        public void mouseClicked(MouseEvent e) {

        }

        public void mousePressed(MouseEvent e) {
            leDescripteurPanel.resetActiveTextFieldId();
            lesReponsesGraphique.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            lesReponsesGraphique.setSelectionne(idDes, id);
        }

        public void mouseReleased(MouseEvent e) {

        }

        public void mouseEntered(MouseEvent e) {
            if (moi.getVisibleRect().y + 0 != 0) {
                lesReponsesGraphique.scrollToVisible(moi.getVisibleRect().y + 0);
            }
            int plus = 22 - moi.getVisibleRect().height;
            if (plus != 0) {
                lesReponsesGraphique.scrollToVisible( - (plus));
            }
            // The button looks raised only while it is enabled and no drag is in progress;
            // mouseExited always restores the flat look.
            if (boutonImage.isEnabled() && !lesReponsesGraphique.isDrag()) {
                ( (JButton) (e.getComponent())).setContentAreaFilled(true);
                ( (JButton) (e.getComponent())).setBorderPainted(true);
            }
            lesReponsesGraphique.setFocusIn(idDes, id);
            lesReponsesGraphique.setDropOn();
        }

        public void mouseExited(MouseEvent e) {
            ( (JButton) (e.getComponent())).setContentAreaFilled(false);
            ( (JButton) (e.getComponent())).setBorderPainted(false);
        }
    }
    private class UneActionListenerBoutonIm implements ActionListener {
        public UneActionListenerBoutonIm() {
        }
        public void actionPerformed(ActionEvent e) {
            Integer temp = (Integer) ( (JButton) (e.getSource())).getClientProperty("Bouton");
            // Only property value 1 opens the image management for this modality.
            if (temp.intValue() == 1) {
                lesReponsesGraphique.afficherImageGestion(idDes, id);
            }
        }
    }

    /**
     * Registers this case with ReponseGraphique as the one being edited, passing id before idDes,
     * swaps the label for the field, then focuses it and selects all its text so typing replaces
     * the name. The drag started by the press of the double click is ended here.
     */
    private void renommer() { //Remplace le label par le champ texte de renommage
        lesReponsesGraphique.setActiveTextFieldId(this.id, idDes);
        Layout.replace(leLabel, leTextField);
        leTextField.requestFocus();
        leTextField.selectAll();
        currentLabel = false;
        lesReponsesGraphique.setDragOff();
    }

    /**
     * Returns the text currently typed in the rename field, which can differ from text until
     * setText is called.
     */
    public String getTextField() {
        return leTextField.getText();
    }
    /**
     * Keeps text, the label and the rename field in step; text is the name the delete action sends
     * to ReponseGraphique.
     */
    public void setText(String texte) {
        text = texte;
        leLabel.setText(texte);
        leTextField.setText(texte);
    }
}
