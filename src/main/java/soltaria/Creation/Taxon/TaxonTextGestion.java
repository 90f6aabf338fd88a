/*
 * Edits the HTML text of one taxon at a time in a modal Swing dialog with a font toolbar above the
 * text pane and Clear, OK, Cancel and Apply buttons below it. setVisible(int) stores the taxon id,
 * loads that taxon's text from the Structure into a fresh document and blocks until close() hides
 * the dialog. One document listener, attached to each new document, enables Apply on any change,
 * and valider() writes the pane back through setTextTaxon. Every button shares one listener that
 * tells them apart by an Integer client property. setLangue re-reads the labels for the
 * Structure's current language and relabels the dialog and its colour chooser.
 */
package soltaria.Creation.Taxon;

import soltaria.Creation.FenetreCreation;
import soltaria.Creation.Structure;
import soltaria.General;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Modal dialog editing the description text of a taxon. The text is HTML and the diagnosis window
 * of the evaluation shows it read-only. The edits stay in the dialog until OK or Apply writes them
 * to the Structure. A text with no visible character is stored as null, which the diagnosis reads
 * as "no text".
 */
public class TaxonTextGestion
{
  /**
   * Loaded from the classpath once per instance and used as the window icon of the dialog.
   */
  private final ImageIcon logoSmall = new ImageIcon(getClass().getResource("/Icon/logoSmall.gif"));
  private Structure laStructure = null;
  private FenetreCreation laFenetreCreation = null;
  /**
   * Window title given by the caller, replaced by setLangue.
   */
  private String titre = null;

  /**
   * Structure id of the taxon being edited, -1 when the dialog is closed.
   */
  private int currentIdTax = -1;

  /**
   * Assigned in the constructor only after initFenetre, because its layout refers to the
   * components that method creates.
   */
  private final JDialog unDialogue;
  private JTextPane unTextPane = null;
  private HTMLEditorKit unEditorKit = null;
  private JScrollPane unScrollPane = null;
  /**
   * A single listener instance, attached by charger to each new document so that loading never
   * counts as a change.
   */
  private UnDocumentListener dl = null;

  private JComboBox comboFont = null;
  private JComboBox comboSize = null;
  private JButton unButtonGras = null, unButtonItalique = null, unButtonSouligne = null;
  private JButton unButtonCouleur = null, unButtonCouleurSel = null;
  private JButton unButtonOk = null, unButtonAnnuler = null, unButtonAppliquer = null, unButtonEffacer = null;

  /**
   * Created once in the constructor and reused for every click on the colour-choice button.
   */
  private MonColorChooser unColorChooser = null;
  private JDialog unDialogueCouleur = null;

  /**
   * Filled by initLangue. For a language code outside 1 to 4 they stay null on the first call and
   * keep their previous values on later calls.
   */
  private String textGras = null, textItalique = null, textSouligne = null;
  private String textCouleur = null, textCouleurSel = null, titreColorChooser = null;
  private String textOk = null, textAnnuler = null, textAppliquer = null, textEffacer = null;

  /**
   * Font sizes offered in the size combo, in points.
   */
  private static final String[] tailles = {"8", "10", "12", "14", "16", "18", "20", "24", "28", "36"};

  /**
   * f owns the modal dialogs, t is the title and s supplies the language code and the taxon texts.
   */
  public TaxonTextGestion(FenetreCreation f, String t, Structure s)
  {
    laFenetreCreation = f;
    titre = t;
    laStructure = s;

    // Must run before initFenetre, which passes these label fields to creerBouton.
    initLangue();
    initFenetre();

    // Modal: setVisible(int) blocks until OK, Cancel or the close box hides the dialog.
    unDialogue = new JDialog(laFenetreCreation, titre, true);
    unDialogue.setIconImage(logoSmall.getImage());
    unDialogue.getContentPane().setBackground(General.grisWin);

    // Short names for the spacing and button-size constants of General used throughout both layout
    // groups.
    int e = General.ecartText, eb = General.ecartBoutonText, lb = General.largeurBoutonsText, hb = General.hauteurBoutonsText;
    GroupLayout unDialogLayout = new GroupLayout(unDialogue.getContentPane());
    // One column of three rows: the toolbar, the scroll pane that takes spare width, and a bottom
    // row where a gap of up to Short.MAX_VALUE pushes OK, Cancel and Apply away from Clear to the
    // right edge.
    unDialogLayout.setHorizontalGroup(unDialogLayout.createSequentialGroup()
                                      .addGap(e, e, e)
                                      .addGroup(unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(unDialogLayout.createSequentialGroup()
                                                          .addComponent(comboFont, General.largeurComboFont, General.largeurComboFont, General.largeurComboFont)
                                                          .addGap(General.ecartCombo, General.ecartCombo, General.ecartCombo)
                                                          .addComponent(comboSize, General.largeurComboSize, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                          .addGap(e, e, e)
                                                          .addComponent(unButtonGras, lb, lb, lb)
                                                          .addGap(eb, eb, eb)
                                                          .addComponent(unButtonItalique, lb, lb, lb)
                                                          .addGap(eb, eb, eb)
                                                          .addComponent(unButtonSouligne, lb, lb, lb)
                                                          .addGap(eb, eb, eb)
                                                          .addComponent(unButtonCouleur, lb, lb, lb)
                                                          .addGap(eb, eb, eb)
                                                          .addComponent(unButtonCouleurSel, General.largeurBoutonsColorSel, General.largeurBoutonsColorSel, General.largeurBoutonsColorSel))
                                                .addComponent(unScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGroup(unDialogLayout.createSequentialGroup()
                                                          .addComponent(unButtonEffacer, lb, lb, lb)
                                                          .addGap(e, e, Short.MAX_VALUE)
                                                          .addComponent(unButtonOk, lb, lb, lb)
                                                          .addGap(eb, eb, eb)
                                                          .addComponent(unButtonAnnuler, lb, lb, lb)
                                                          .addGap(eb, eb, eb)
                                                          .addComponent(unButtonAppliquer, lb, lb, lb)))
                                      .addGap(e, e, e));
    // Toolbar and bottom rows have the fixed height hb, and only the scroll pane grows to take the
    // remaining height.
    unDialogLayout.setVerticalGroup(unDialogLayout.createSequentialGroup()
                                    .addGap(e, e, e)
                                    .addGroup(unDialogLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                              .addComponent(comboFont, hb, hb, hb)
                                              .addComponent(comboSize, hb, hb, hb)
                                              .addComponent(unButtonGras, hb, hb, hb)
                                              .addComponent(unButtonItalique, hb, hb, hb)
                                              .addComponent(unButtonSouligne, hb, hb, hb)
                                              .addComponent(unButtonCouleur, hb, hb, hb)
                                              .addComponent(unButtonCouleurSel, hb, hb, hb))
                                    .addGap(e, e, e)
                                    .addComponent(unScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addGap(e, e, e)
                                    .addGroup(unDialogLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                              .addComponent(unButtonEffacer, hb, hb, hb)
                                              .addComponent(unButtonOk, hb, hb, hb)
                                              .addComponent(unButtonAnnuler, hb, hb, hb)
                                              .addComponent(unButtonAppliquer, hb, hb, hb))
                                    .addGap(e, e, e));
    unDialogue.getContentPane().setLayout(unDialogLayout);
    // At least the screen size of General, more when the look and feel needs it.
    Dimension d = unDialogLayout.preferredLayoutSize(unDialogue.getContentPane());
    ((JComponent) unDialogue.getContentPane()).setPreferredSize(new Dimension(Math.max(d.width, General.largeurTotalText), Math.max(d.height, General.hauteurTotalText)));

    // The close box works as Cancel.
    unDialogue.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    // The size is fixed by the preferred size computed above.
    unDialogue.setResizable(false);
    unDialogue.addWindowListener(new MonWindowListener());
    // Applies that preferred size before the first display.
    unDialogue.pack();

    // The chooser is labelled in the Structure's language, and setLangue updates it later.
    unColorChooser = new MonColorChooser(laStructure.getLangue());
    // On OK the chosen colour becomes the current one and is applied to the selection.
    unDialogueCouleur = JColorChooser.createDialog(unDialogue, titreColorChooser, true, unColorChooser, new ActionListener()
    {
      // Runs only on the chooser's OK. Its cancel listener is null, so cancelling leaves the
      // current colour and the text unchanged.
      public void actionPerformed(ActionEvent ev)
      {
        // The current colour is kept only as the background of the swatch button, which
        // appliquerCouleur reads back.
        unButtonCouleurSel.setBackground(unColorChooser.getColor());
        appliquerCouleur();
      }
    }, null);
  }

  /**
   * Copies the labels for the Structure's language code from the General constants: 1 takes the
   * _Fr set, 2 _En, 3 _Ds and 4 _It.
   */
  private void initLangue()
  {
    // Only the values 1 to 4 are handled, like the other dialogs of the creation.
    int langue = laStructure.getLangue();

    if (langue == 1)
    {
      textGras = General.textGras_Fr; textItalique = General.textItalique_Fr; textSouligne = General.textSouligne_Fr;
      textCouleur = General.textCouleur_Fr; textCouleurSel = General.textCouleurSel_Fr; titreColorChooser = General.titreColorChooser_Fr;
      textOk = General.textOkText_Fr; textAnnuler = General.textAnnulerText_Fr;
      textAppliquer = General.textAppliquerText_Fr; textEffacer = General.textEffacerText_Fr;
    }
    else if (langue == 2)
    {
      textGras = General.textGras_En; textItalique = General.textItalique_En; textSouligne = General.textSouligne_En;
      textCouleur = General.textCouleur_En; textCouleurSel = General.textCouleurSel_En; titreColorChooser = General.titreColorChooser_En;
      textOk = General.textOkText_En; textAnnuler = General.textAnnulerText_En;
      textAppliquer = General.textAppliquerText_En; textEffacer = General.textEffacerText_En;
    }
    else if (langue == 3)
    {
      textGras = General.textGras_Ds; textItalique = General.textItalique_Ds; textSouligne = General.textSouligne_Ds;
      textCouleur = General.textCouleur_Ds; textCouleurSel = General.textCouleurSel_Ds; titreColorChooser = General.titreColorChooser_Ds;
      textOk = General.textOkText_Ds; textAnnuler = General.textAnnulerText_Ds;
      textAppliquer = General.textAppliquerText_Ds; textEffacer = General.textEffacerText_Ds;
    }
    else if (langue == 4)
    {
      textGras = General.textGras_It; textItalique = General.textItalique_It; textSouligne = General.textSouligne_It;
      textCouleur = General.textCouleur_It; textCouleurSel = General.textCouleurSel_It; titreColorChooser = General.titreColorChooser_It;
      textOk = General.textOkText_It; textAnnuler = General.textAnnulerText_It;
      textAppliquer = General.textAppliquerText_It; textEffacer = General.textEffacerText_It;
    }
  }

  /**
   * Builds a toolbar or bottom button with a grey background and 2-pixel margins. It stores the
   * number bouton under the client property "Bouton" and registers the shared listener alb.
   */
  private JButton creerBouton(String texte, int bouton, UneActionListenerBouton alb)
  {
    JButton b = new JButton(texte);
    b.setBackground(General.grisWin);
    // Not focusable, so the text pane keeps its selection when a button is pressed.
    b.setFocusPainted(false);
    b.setMargin(new Insets(2, 2, 2, 2));
    b.setRequestFocusEnabled(false);
    b.setFocusable(false);
    // Autoboxed to an Integer, which UneActionListenerBouton casts back.
    b.putClientProperty("Bouton", bouton);
    b.addActionListener(alb);
    return b;
  }

  private void initFenetre()
  {
    // The kit creates each HTML document used by charger, so the pane reads and writes HTML.
    unEditorKit = new HTMLEditorKit();
    unTextPane = new JTextPane();
    unTextPane.setEditorKit(unEditorKit);
    unTextPane.setBackground(General.colorPanelsVide);
    // Created here but attached to a document only by charger.
    dl = new UnDocumentListener();

    unScrollPane = new JScrollPane();
    unScrollPane.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
    unScrollPane.setBackground(General.colorPanelsVide);
    unScrollPane.setViewportView(unTextPane);

    // The "Bouton" property tells the buttons apart: 1 OK, 2 cancel, 3 apply, 4 clear, 5 bold,
    // 6 italic, 7 underline, 8 colour choice, 9 current colour.
    UneActionListenerBouton alb = new UneActionListenerBouton();
    unButtonOk = creerBouton(textOk, 1, alb);
    unButtonAnnuler = creerBouton(textAnnuler, 2, alb);
    unButtonAppliquer = creerBouton(textAppliquer, 3, alb);
    unButtonEffacer = creerBouton(textEffacer, 4, alb);
    unButtonGras = creerBouton(textGras, 5, alb);
    unButtonItalique = creerBouton(textItalique, 6, alb);
    unButtonSouligne = creerBouton(textSouligne, 7, alb);
    unButtonCouleur = creerBouton(textCouleur, 8, alb);
    // Has no text, so the button shows only its background, which is the current colour and starts
    // as black.
    unButtonCouleurSel = creerBouton(null, 9, alb);
    unButtonCouleurSel.setBackground(Color.BLACK);
    unButtonCouleurSel.setToolTipText(textCouleurSel);

    // Lists the font families installed on the local machine, so the choices depend on that
    // machine.
    comboFont = new JComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
    comboFont.setBackground(General.colorPanelsVide);
    comboFont.setFocusable(false);
    // The combos start on the body font of the HTML kit's default style sheet.
    comboFont.setSelectedItem("Serif");
    // Registered after the initial selection, so selecting Serif above does not run a style action
    // on the pane.
    comboFont.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ev)
      {
        String police = (String) comboFont.getSelectedItem();
        appliquer(new StyledEditorKit.FontFamilyAction(police, police), police);
      }
    });
    comboSize = new JComboBox(tailles);
    comboSize.setBackground(General.colorPanelsVide);
    comboSize.setFocusable(false);
    // Registered after this selection for the same reason as the font combo.
    comboSize.setSelectedItem("14");
    comboSize.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ev)
      {
        String taille = (String) comboSize.getSelectedItem();
        // The items always come from tailles, so parseInt always receives digits; "14", for
        // example, becomes a 14-point size.
        appliquer(new StyledEditorKit.FontSizeAction(taille, Integer.parseInt(taille)), taille);
      }
    });
  }

  /**
   * Runs a style action on the text pane: on the selection, or on the typing attributes when
   * nothing is selected. An event from the pane itself makes the font, size and colour actions
   * read their value from the command.
   */
  private void appliquer(ActionListener action, String commande)
  {
    // The pane is the event source, so the styled-editor action acts on this pane rather than on
    // whichever text component last had focus.
    action.actionPerformed(new ActionEvent(unTextPane, ActionEvent.ACTION_PERFORMED, commande));
    // Returns focus to the pane so that typing continues at the caret.
    unTextPane.requestFocusInWindow();
  }

  /**
   * Applies the swatch colour as the foreground. For Color(255, 0, 0), getRGB gives 0xffff0000,
   * and masking off alpha with 0xffffff and formatting gives "#ff0000", the same colour in the
   * command string.
   */
  private void appliquerCouleur()
  {
    Color c = unButtonCouleurSel.getBackground();
    appliquer(new StyledEditorKit.ForegroundAction(textCouleur, c), String.format("#%06x", c.getRGB() & 0xffffff));
  }

  /**
   * Puts a fresh HTML document in the pane, filled with texte (null gives an empty one).
   */
  private void charger(String texte)
  {
    // A new document for each load, so styles from the previous taxon do not carry over.
    Document doc = unEditorKit.createDefaultDocument();
    unTextPane.setDocument(doc);
    if (texte != null)
    {
      // setText parses the HTML through the editor kit.
      unTextPane.setText(texte);
    }
    // Attached only after loading, so loading a text leaves Apply disabled.
    doc.addDocumentListener(dl);
    // Puts the caret at the start so that the view opens at the top of the text.
    unTextPane.setCaretPosition(0);
  }

  /**
   * Writes the pane to the Structure. A text made only of blanks is stored as null.
   */
  private void valider()
  {
    // Remains null if the document has no visible characters or if getText throws.
    String texte = null;
    try
    {
      Document doc = unTextPane.getDocument();
      // Tests the document's plain content without markup. A document holding only spaces and line
      // breaks trims to an empty string and is stored as null, while a non-blank one is stored as
      // the full HTML returned by the pane.
      if (doc.getText(0, doc.getLength()).trim().length() != 0)
      {
        texte = unTextPane.getText();
      }
    }
    catch (BadLocationException ex)
    {
    }
    laStructure.setTextTaxon(currentIdTax, texte);
    // Apply stays disabled until the next change, which also tells OK whether there is anything to
    // write.
    unButtonAppliquer.setEnabled(false);
  }

  /**
   * Hides the dialog without writing, so any edit made since the last Apply is lost. Hiding
   * returns from the blocking call in setVisible(int), and the next setVisible reloads the text
   * from the Structure.
   */
  private void close()
  {
    currentIdTax = -1;
    unDialogue.setVisible(false);
  }

  /**
   * t is the new title. The labels follow the Structure's current language, which must therefore
   * be set before this call. The combos are unchanged.
   */
  public void setLangue(String t)
  {
    initLangue();
    titre = t;
    unDialogue.setTitle(titre);
    unButtonGras.setText(textGras);
    unButtonItalique.setText(textItalique);
    unButtonSouligne.setText(textSouligne);
    unButtonCouleur.setText(textCouleur);
    unButtonCouleurSel.setToolTipText(textCouleurSel);
    unButtonOk.setText(textOk);
    unButtonAnnuler.setText(textAnnuler);
    unButtonAppliquer.setText(textAppliquer);
    unButtonEffacer.setText(textEffacer);
    unColorChooser.setLangue(laStructure.getLangue());
    unDialogueCouleur.setTitle(titreColorChooser);
  }

  /**
   * Loads the text of the taxon idTax and shows the modal dialog. Returns once it is closed.
   */
  public void setVisible(final int idTax)
  {
    // Stored before loading, because valider writes to this id.
    currentIdTax = idTax;
    charger(laStructure.getTextTaxon(idTax));
    // Apply is enabled by the first change of the document.
    unButtonAppliquer.setEnabled(false);
    // Placed 20 pixels from the top-left corner of the screen each time, not relative to the owner
    // window.
    unDialogue.setLocation(20, 20);
    unDialogue.setVisible(true);
  }

  /**
   * Dispatches on the number that creerBouton stored under "Bouton".
   */
  private class UneActionListenerBouton implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      Integer temp = (Integer) ((JButton) e.getSource()).getClientProperty("Bouton");
      switch (temp.intValue())
      {
        case 1:
          // Writes only if Apply is still enabled, that is, if the document changed since it was
          // loaded or last applied.
          if (unButtonAppliquer.isEnabled())
          {
            valider();
          }
          close();
          break;
        // Edits already applied stay in the Structure, and later ones are dropped.
        case 2:
          close();
          break;
        case 3:
          valider();
          break;
        case 4:
          // No listener fires while an empty document is loaded, so Apply is enabled by hand, and
          // a following OK or Apply stores null.
          charger(null);
          unButtonAppliquer.setEnabled(true);
          unTextPane.requestFocusInWindow();
          break;
        case 5:
          // Each style action toggles its style on the selection, or on the typing attributes when
          // nothing is selected.
          appliquer(new StyledEditorKit.BoldAction(), textGras);
          break;
        case 6:
          appliquer(new StyledEditorKit.ItalicAction(), textItalique);
          break;
        case 7:
          appliquer(new StyledEditorKit.UnderlineAction(), textSouligne);
          break;
        case 8:
          // Presets the chooser to the current swatch colour. The chooser is modal, and its OK
          // callback in the constructor applies the chosen colour.
          unColorChooser.setColor(unButtonCouleurSel.getBackground());
          unDialogueCouleur.setLocationRelativeTo(unDialogue);
          unDialogueCouleur.setVisible(true);
          break;
        case 9:
          // Applies the current colour again without opening the chooser.
          appliquerCouleur();
          break;
      }
    }
  }

  /**
   * Any insertion, removal or style change enables Apply.
   */
  private class UnDocumentListener implements DocumentListener
  {
    public void insertUpdate(DocumentEvent e)
    {
      unButtonAppliquer.setEnabled(true);
    }

    public void removeUpdate(DocumentEvent e)
    {
      unButtonAppliquer.setEnabled(true);
    }

    /**
     * Attribute changes such as bold or colour on a selection arrive here, so style-only edits
     * also enable Apply.
     */
    public void changedUpdate(DocumentEvent e)
    {
      unButtonAppliquer.setEnabled(true);
    }
  }

  private class MonWindowListener implements WindowListener
  {
    /**
     * Needed because DO_NOTHING_ON_CLOSE leaves the hiding to the code, and close() also resets
     * currentIdTax to -1.
     */
    public void windowClosing(WindowEvent we)
    {
      close();
    }

    /**
     * The remaining methods only fulfil the WindowListener interface.
     */
    public void windowOpened(WindowEvent e)
    {
    }

    public void windowClosed(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowDeactivated(WindowEvent e)
    {
    }
  }
}
