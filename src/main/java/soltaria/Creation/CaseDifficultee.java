/*
 * Shows one difficulty level as a row: an icon label followed by a borderless, editable text field
 * that fills the remaining width. Edits are passed to the Option given at construction, tagged
 * with the difficulty number also given there. Any typed character other than a newline calls
 * setEnableAppliquer, while a newline and every loss of focus call changementText with the field's
 * current text and that number. Hovering the field draws a line border in the title colour.
 */
package soltaria.Creation;

import soltaria.General;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class CaseDifficultee extends JPanel {

    private JLabel pastille = null;
    private JTextField unTextField = null;
    private String text = null;
    /**
     * Must not be null, since the key and focus listeners call it without a check.
     */
    private Option unOption = null;
    /**
     * UID de serialisation
     */
    private static final long serialVersionUID = 42;
    /**
     * Difficulte associe a la case
     *
     */
    private int diff = -1;

    /**
     * txt may be null, which leaves the field empty; difficulte is stored and sent with every
     * changementText call.
     */
    public CaseDifficultee(String txt, Option option, ImageIcon icone, int difficulte) {
        super();
        text = txt;
        unOption = option;

        diff = difficulte;

        unTextField = new JTextField();
        unTextField.setBackground(General.colorPanelsVide);
        unTextField.setBorder(null);
        unTextField.setFocusable(true);
        unTextField.addMouseListener(new UneMouseListenerTextField());
        unTextField.addKeyListener(new UnKeyListenerTextField());
        unTextField.addFocusListener(new UnFocusListenrTextField());
        if (text != null) {
            unTextField.setText(text);
        }

        pastille = new JLabel();
        pastille.setIcon(icone);

        this.setBackground(General.colorPanelsVide);

        // Horizontally there is a 7-pixel margin, the icon at its preferred size, a related gap,
        // the field stretching to any width, then another 7-pixel margin. Vertically both share a
        // baseline, and the field is held at 16 pixels high.
        GroupLayout Layout = new GroupLayout(this);
        Layout.setHorizontalGroup(
                Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(Layout.createSequentialGroup()
                .addGap(7, 7, 7)
                .addComponent(pastille, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(unTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(7, 7, 7)));
        Layout.setVerticalGroup(
                Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(Layout.createSequentialGroup()
                .addGroup(Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(pastille)
                .addComponent(unTextField, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))));
        this
                .setLayout(Layout);
    }

    /**
     * Returns the live field content, which differs from the txt passed at construction once the
     * user edits it.
     */
    public String getText() {
        return unTextField.getText();
    }

    public void setText(String texte) {
        unTextField.setText(texte);
    }

    private class UneMouseListenerTextField implements MouseListener {

        public UneMouseListenerTextField() {
            super();
        }

        public void mouseClicked(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
            // The border only marks hovering; mouseExited restores the null border set in the
            // constructor.
            unTextField.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
        }

        public void mouseExited(MouseEvent e) {
            unTextField.setBorder(null);
        }
    }

    private class UnKeyListenerTextField implements KeyListener {

        public UnKeyListenerTextField() {
            super();
        }

        public void keyTyped(KeyEvent e) {
            // keyTyped receives Enter as the character '\n', so this branch reports the text
            // immediately instead of enabling apply.
            if (e.getKeyChar() != '\n') {
                unOption.setEnableAppliquer();
            } else {
                unOption.changementText(unTextField.getText(), diff);
            }
        }

        public void keyPressed(KeyEvent e) {
            // Entree : le champ perd le focus, ce qui valide le texte
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                pastille.requestFocus();
            }
        }

        public void keyReleased(KeyEvent e) {
        }
    }

    private class UnFocusListenrTextField implements FocusListener {

        public void focusGained(FocusEvent e) {
        }

        public void focusLost(FocusEvent e) {
            // Reports the text on each focus loss, even when nothing changed, so Option gets the
            // value whenever the user leaves the field.
            unOption.changementText(unTextField.getText(), diff);
        }
    }
}
