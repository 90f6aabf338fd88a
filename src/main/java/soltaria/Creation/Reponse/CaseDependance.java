/*
 * Shows one answer cell for a descriptor dependency: a radio button (type 1) or a check box (type
 * 2) beside a label, laid out in a 22-pixel row. Toggling the button adds or removes the pair (id,
 * idDes) in the Structure's validations and then asks ReponseGraphique to refresh the cells of
 * descriptor idDes. recreation reads those validations back into the button with the item listener
 * muted, so rebuilding does not write the same state back. Hovering scrolls the parent so the
 * whole row shows and reports focus, and any press clears the active text field in the descriptor,
 * answer and taxon views.
 */
package soltaria.Creation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Descripteur.DescripteurGraphique;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;

import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;

/**
 * The cell listens to its own mouse events, and the two inner listeners repeat the hover and press
 * handling, because the button itself takes the events while the pointer is over it.
 */
public class CaseDependance extends DoubleGradientPanel implements MouseListener {

    private static final long serialVersionUID = 42;
    private Structure laStructure = null;
    /**
     * Parent view that receives scroll, focus and refresh requests from this cell.
     */
    private ReponseGraphique lesReponsesGraphique = null;
    private TaxonGraphique leTaxonGraphique = null;
    private DescripteurGraphique leDescripteurGraphique = null;
    private DescripteurPanel leDescripteurPanel = null;
    /**
     * 1 selects the radio button layout and 2 the check box layout; recreation and the item
     * listener use the same values to choose a button.
     */
    private int type = -1;
    /**
     * id is this answer's identifier and idDes the descriptor it belongs to; together they are the
     * pair stored in the Structure.
     */
    private int id = -1;
    private int idDes = -1;
    private boolean selected = false;
    private boolean hover = false;
    private String text = null;
    private JCheckBox leCheckBox = null;
    private JRadioButton leRadioBouton = null;
    private JLabel leLabel = null;
    /**
     * Shared by both buttons; its active flag is how the code changes a button's state without
     * writing to the Structure.
     */
    private UnItemListenerBouton ilb = null;
    private GroupLayout Layout = null;

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {

        // A non-zero visible y means the top of the cell is clipped, so the parent is asked to
        // scroll by that offset.
        if (this.getVisibleRect().y != 0) {

            lesReponsesGraphique.scrollToVisibleDep(this.getVisibleRect().y);
        }

        // The row is 22 pixels high, so a smaller visible height means the bottom is clipped; with
        // a visible height of 15 this passes -(22 - 15) = -7.
        if ((22 - this.getVisibleRect().height) != 0) {

            lesReponsesGraphique.scrollToVisibleDep(-(22 - this.getVisibleRect().height));
        }

        lesReponsesGraphique.setFocusInDep(idDes, id);
    }

    @Override
    public void mouseExited(MouseEvent e) {

        lesReponsesGraphique.setFocusOutDep(idDes, id);
    }

    @Override
    public void mousePressed(MouseEvent e) {

        // Clears the active text field in all three views, so a click on the cell ends any field
        // editing.
        leDescripteurPanel.resetActiveTextFieldId();
        lesReponsesGraphique.resetActiveTextFieldId();
        leTaxonGraphique.resetActiveTextFieldId();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    public CaseDependance(int t, int i, int ides, String txt, Structure srt,
            ReponseGraphique p, TaxonGraphique tg, DescripteurGraphique d) {

        super(General.couleurBordureCase,
                18, null);

        laStructure = srt;
        leTaxonGraphique = tg;
        lesReponsesGraphique = p;
        leDescripteurGraphique = d;
        // d must not be null, because its panel is fetched here and used on every press.
        leDescripteurPanel = leDescripteurGraphique.getDescripteurPanel();
        type = t;
        id = i;
        idDes = ides;
        text = txt;
        addMouseListener(this);

        //créations graphiques et anonymes
        leLabel = new JLabel(text);
        // The same item listener is attached to both buttons, but only the one placed in the
        // layout is shown.
        ilb = new UnItemListenerBouton();
        unMouseListenerBoutonRadio mlbr = new unMouseListenerBoutonRadio(this);
        unMouseListenerBoutonCheck mlbc = new unMouseListenerBoutonCheck(this);

        //bouton radio
        leRadioBouton = new JRadioButton();
        // Button background matches the default gradient so the cell looks uniform until it is
        // hovered.
        leRadioBouton.setBackground(General.topGradColorBasDef);
        leRadioBouton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        leRadioBouton.setMargin(new Insets(0, 0, 0, 0));
        leRadioBouton.addItemListener(ilb);
        leRadioBouton.addMouseListener(mlbr);
        leRadioBouton.setVerticalAlignment(JRadioButton.TOP);
        leRadioBouton.setHorizontalAlignment(JRadioButton.CENTER);

        //case à cocher
        leCheckBox = new JCheckBox();
        leCheckBox.setBackground(General.topGradColorBasDef);
        leCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        leCheckBox.setMargin(new Insets(0, 0, 0, 0));
        leCheckBox.addItemListener(ilb);
        leCheckBox.addMouseListener(mlbc);

        //layout (type 1 : bouton radio, type 2 : case à cocher)
        Layout = new GroupLayout(this);
        // A 9-pixel left gap, the 14-pixel button, a 7-pixel gap, then the label at least 40
        // pixels wide; the trailing gap can stretch to fill the row.
        if (type == 1) {
            Layout.setHorizontalGroup(
                Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(Layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(leRadioBouton, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(leLabel, 40, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 8, Short.MAX_VALUE)
                    )
            );
            Layout.setVerticalGroup(
                Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addGap(22, 22, 22)
                        .addComponent(leRadioBouton, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    )
                    .addComponent(leLabel, GroupLayout.Alignment.CENTER)
            );
        } else if (type == 2) {
            // Centres the 13-pixel check box in the 22-pixel row: ceil((22 - 13) / 2) = ceil(4.5)
            // = 5 pixels above it.
            int GapRadChek = new Double(
                    Math.ceil(
                        new Double(22 - 13) / 2
                    )
                ).intValue();
    
            Layout.setHorizontalGroup(
                Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(Layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(leCheckBox, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(leLabel, 40, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 8, Short.MAX_VALUE)
                    )
            );
            Layout.setVerticalGroup(
                Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addGap(22, 22, 22)
                        .addGroup(Layout.createSequentialGroup()
                            .addGap(GapRadChek, GapRadChek, GapRadChek)
                            .addComponent(leCheckBox, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                        )
                    )
                    .addComponent(leLabel, GroupLayout.Alignment.CENTER)
            );
        }

        setLayout(Layout);
    }

    public int getId() {
        return id;
    }

    public JRadioButton getRadioBouton() {
        return leRadioBouton;
    }

    /**
     * Keeps the field and the visible label in step.
     */
    public void setText(String txt) {
        text = txt;
        leLabel.setText(txt);
    }

    public void recreation() {

        // Muted so that the setSelected calls below do not trigger itemStateChanged and write back
        // to the Structure.
        ilb.active = false;

        if (type == 2) {
            // Cleared first, so the box stays unchecked when idDes has no validations or none of
            // them equals id.
            leCheckBox.setSelected(false);

            Vector validation = laStructure.getValidation(idDes);

            if (validation != null) {
                for (int I = 0; I <= validation.size() - 1; I++) {

                    // Each element of the validation list is expected to be an Integer answer id.
                    int idVal = ((Integer) validation.elementAt(I)).intValue();

                    if (idVal == id) {
                        leCheckBox.setSelected(true);
                    }
                }
            }

        } else if (type == 1) {
            // Same rule as the check box: selected only if id appears in the validations of idDes.
            leRadioBouton.setSelected(false);

            Vector validation = laStructure.getValidation(idDes);

            if (validation != null) {
                for (int I = 0; I <= validation.size() - 1; I++) {

                    int idVal = ((Integer) validation.elementAt(I)).intValue();

                    if (idVal == id) {
                        leRadioBouton.setSelected(true);
                    }
                }
            }
        }

        // Turned back on so later user clicks update the Structure again.
        ilb.active = true;
    }

    public void activeButton() {

        ilb.active = true;
    }

    public void desactiveButton() {

        ilb.active = false;
    }

    /**
     * Repaints the buttons and the cell in hover colours unless the cell is marked selected.
     */
    public void setFocus() {

        //si la case ne contient pas son bouton / checkbox coloré
        if (!selected) {

            leRadioBouton.setBackground(General.topGradColorBasHov);
            leCheckBox.setBackground(General.topGradColorBasHov);
            setHoverColor(false);
        }

        hover = true;
    }

    /**
     * Restores the default colours, again only when the cell is not marked selected.
     */
    public void setFocusOut() {

        //si la case ne contient pas son bouton / checkbox colorié
        if (!selected) {

            //on remet la couleur par défaut sur le case à cocher/bouton radio
            leRadioBouton.setBackground(General.topGradColorBasDef);
            leCheckBox.setBackground(General.topGradColorBasDef);

            //on remet la couleur par défaut sur la case
            setDefaultColor();
        }

        hover = false;
    }

    private class UnItemListenerBouton implements ItemListener {

        /**
         * When false, item changes are ignored; recreation, desactiveButton and the radio release
         * handler set it.
         */
        private boolean active = true;

        public UnItemListenerBouton() {
            super();
        }

        @Override
        public void itemStateChanged(ItemEvent e) {

            if (active) {
                leDescripteurPanel.resetActiveTextFieldId();
                lesReponsesGraphique.resetActiveTextFieldId();
                leTaxonGraphique.resetActiveTextFieldId();

                // A checked box records the pair (id, idDes) and an unchecked one removes it.
                if (type == 2) {
                    if (leCheckBox.isSelected()) {
                        laStructure.addValidation(id, idDes);
                    } else {
                        laStructure.removeValidation(id, idDes);
                    }
                } else if (type == 1) {
                    if (leRadioBouton.isSelected()) {
                        laStructure.addValidation(id, idDes);
                    } else {
                        laStructure.removeValidation(id, idDes);
                    }
                }

                //mise à jour des cases de réponses actionnées
                lesReponsesGraphique.refreshActif(idDes);
            }
        }
    }

    private class unMouseListenerBoutonRadio implements MouseListener {

        /**
         * Set on press when the radio button is already selected, and read and cleared on the next
         * release.
         */
        private boolean pass = false;
        private CaseDependance moi = null;

        public unMouseListenerBoutonRadio(CaseDependance m) {
            moi = m;
        }

        @Override
        public void mouseClicked(MouseEvent e) {
        }

        @Override
        public void mousePressed(MouseEvent e) {
            leDescripteurPanel.resetActiveTextFieldId();
            lesReponsesGraphique.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();

            // Only a press on a button that is already selected arms the release handling.
            if (leRadioBouton.isSelected()) {
                pass = true;
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {

            if (pass) {
                pass = false;

                // The button is disabled and the item listener muted while the validation is
                // removed, so the change is not recorded a second time; the earlier enabled state
                // is then restored.
                if (type == 1) {
                    boolean current = leRadioBouton.isEnabled();
                    leRadioBouton.setEnabled(false);
                    ilb.active = false;
                    laStructure.removeValidation(id, idDes);
                    ilb.active = true;
                    leRadioBouton.setEnabled(current);
                }
            }
        }

        @Override
        public void mouseEntered(MouseEvent e) {

            // Same clipping checks as the cell's own mouseEntered, measured on the enclosing cell,
            // because the pointer is now over the button.
            if (moi.getVisibleRect().y != 0) {
                lesReponsesGraphique.scrollToVisibleDep(moi.getVisibleRect().y);
            }

            if ((22 - moi.getVisibleRect().height) != 0) {
                lesReponsesGraphique.scrollToVisibleDep(-(22 - moi.getVisibleRect().height));
            }

            lesReponsesGraphique.setFocusInDep(idDes, id);
        }

        @Override
        public void mouseExited(MouseEvent e) {
        }
    }

    private class unMouseListenerBoutonCheck implements MouseListener {

        private CaseDependance moi = null;

        public unMouseListenerBoutonCheck(CaseDependance m) {
            moi = m;
        }

        @Override
        public void mouseClicked(MouseEvent e) {
        }

        @Override
        public void mousePressed(MouseEvent e) {
            // Clears the active text fields as a press on the cell does; check boxes need no
            // release handling.
            leDescripteurPanel.resetActiveTextFieldId();
            lesReponsesGraphique.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
        }

        @Override
        public void mouseReleased(MouseEvent e) {
        }

        @Override
        public void mouseEntered(MouseEvent e) {

            // Repeats the cell's scroll and focus handling for hovers over the check box.
            if (moi.getVisibleRect().y != 0) {
                lesReponsesGraphique.scrollToVisibleDep(moi.getVisibleRect().y);
            }

            if ((22 - moi.getVisibleRect().height) != 0) {
                lesReponsesGraphique.scrollToVisibleDep(-(22 - moi.getVisibleRect().height));
            }

            lesReponsesGraphique.setFocusInDep(idDes, id);
        }

        @Override
        public void mouseExited(MouseEvent e) {
        }
    }
}
