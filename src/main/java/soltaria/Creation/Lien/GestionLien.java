/*
 * Edits, for one taxon at a time, the link to another key that the Structure stores: the key name,
 * the mode and, in mode MAX_Lien, the group size. setVisible fills the combo and the parallel
 * references vector, then remplir copies the taxon's key, mode and group size from the Structure
 * into the text field, radios and spinner. The listeners of the buttons, radios and spinner write
 * back through ajouter, supprimer, changerMode and setNbLienTax, and changerMode calls remplir
 * again so the controls match what is stored. Two active flags mute the combo and spinner
 * listeners while the code itself refills those controls. close clears the taxon id, the combo and
 * the references before hiding the dialog.
 */
package soltaria.Creation.Lien;

import soltaria.Creation.Dialogue;
import soltaria.Creation.FenetreCreation;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Modal dialog editing the link of a taxon towards another key. The key is the name, without
 * ".clp", of a project of the "Fichiers" folder, where the evaluation opens it. The mode tells when
 * the evaluation offers the link (Structure.SANS_Lien to TOUT_Lien) and, in mode MAX_Lien, the
 * largest group the taxon may be in. Every change is written to the Structure at once, and the
 * taxon's link icon follows it.
 */
public class GestionLien
{
  private final ImageIcon logoSmall = new ImageIcon(getClass().getResource("/Icon/logoSmall.gif"));
  private Structure laStructure = null;
  private FenetreCreation laFenetreCreation = null;
  private TaxonGraphique leTaxonGraphique = null;
  private String titre = null;

  /**
   * Structure id of the taxon being edited, -1 when the dialog is closed.
   */
  private int currentIdTax = -1;

  /**
   * Built in the constructor after initFenetre, because the layout needs the components that
   * initFenetre creates.
   */
  private final JDialog unDialogue;
  private JComboBox unComboBox = null;
  /**
   * Parallel to the combo items: references.elementAt(i) is the taxon id of combo item i.
   */
  private Vector<Integer> references = null;
  private UnItemListenerCombo ilc = null;

  private JLabel labelNom = null, labelCondition = null, labelMaxGroupeSuite = null;
  private JTextField unTextFieldCle = null;
  private JButton unButtonOk = null, unButtonAjouter = null, unButtonSupprimer = null;
  /**
   * There is no radio for SANS_Lien, so a taxon without a link shows no radio selected.
   */
  private JRadioButton radioTop = null, radioGroupe = null, radioMaxGroupe = null, radioAll = null;
  private ButtonGroup unButtonGroup = null;
  private JSpinner unSpinnerMax = null;
  private UnChangeListenerSpinner cls = null;

  private MonFileChooser unFileChooser = null;
  /**
   * Error dialog shown by ajouter when the chosen name is neither an existing .clp file nor
   * accepted by the chooser.
   */
  private Dialogue unDialogueCleIntrouvable = null;

  /**
   * boutonModifier replaces boutonAjouter on the add button whenever the taxon already has a key.
   */
  private String boutonOK = null, boutonAjouter = null, boutonModifier = null, boutonSupprimer = null;
  private String textNom = null, textCondition = null;
  private String textTop = null, textGroupe = null, textMaxGroupe = null, textMaxGroupeSuite = null, textAll = null;
  private String titreErreur = null, textCleIntrouvable = null;

  /**
   * The constructor only keeps tx: it runs inside the TaxonGraphique constructor, before the taxon
   * cases exist.
   */
  public GestionLien(FenetreCreation f, String t, Structure s, TaxonGraphique tx)
  {
    laFenetreCreation = f;
    titre = t;
    laStructure = s;
    leTaxonGraphique = tx;

    // Must run first, because the error dialog, the chooser and initFenetre all use the texts it
    // sets.
    initLangue();
    unDialogueCleIntrouvable = new Dialogue(textCleIntrouvable, titreErreur, laFenetreCreation, laStructure.getLangue(), null, 3, 2, -1);
    unFileChooser = new MonFileChooser(laStructure.getLangue());
    initFenetre();

    unDialogue = new JDialog(laFenetreCreation, titre, true);
    unDialogue.setIconImage(logoSmall.getImage());
    unDialogue.getContentPane().setBackground(General.grisWin);

    // Shorthands for the outer gap, the row height and the width of the add and remove buttons.
    int e = General.ecartLien, h = General.hauteurTextFieldLien, lb = General.largeurBoutonLien;
    // Everything sits in one column. The key field stretches between fixed-width add and remove
    // buttons, the spinner is 45 pixels wide, and OK is aligned to the trailing edge.
    GroupLayout layout = new GroupLayout(unDialogue.getContentPane());
    layout.setHorizontalGroup(layout.createSequentialGroup()
                              .addGap(e, e, e)
                              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(unComboBox, General.largeurComboLien, General.largeurComboLien, General.largeurComboLien)
                                        .addComponent(labelNom)
                                        .addGroup(layout.createSequentialGroup()
                                                  .addComponent(unTextFieldCle, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                  .addGap(e, e, e)
                                                  .addComponent(unButtonAjouter, lb, lb, lb)
                                                  .addGap(5, 5, 5)
                                                  .addComponent(unButtonSupprimer, lb, lb, lb))
                                        .addComponent(labelCondition)
                                        .addComponent(radioTop)
                                        .addComponent(radioGroupe)
                                        .addGroup(layout.createSequentialGroup()
                                                  .addComponent(radioMaxGroupe)
                                                  .addGap(5, 5, 5)
                                                  .addComponent(unSpinnerMax, 45, 45, 45)
                                                  .addGap(5, 5, 5)
                                                  .addComponent(labelMaxGroupeSuite))
                                        .addComponent(radioAll)
                                        .addComponent(unButtonOk, GroupLayout.Alignment.TRAILING, General.largeurBoutonOkLien, General.largeurBoutonOkLien, General.largeurBoutonOkLien))
                              .addGap(e, e, e));
    // The gap above OK can grow without limit, which keeps the OK button at the bottom of the
    // content pane.
    layout.setVerticalGroup(layout.createSequentialGroup()
                            .addGap(e, e, e)
                            .addComponent(unComboBox, h, h, h)
                            .addGap(e, e, e)
                            .addComponent(labelNom)
                            .addGap(3, 3, 3)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                      .addComponent(unTextFieldCle, h, h, h)
                                      .addComponent(unButtonAjouter, h, h, h)
                                      .addComponent(unButtonSupprimer, h, h, h))
                            .addGap(e, e, e)
                            .addComponent(labelCondition)
                            .addGap(3, 3, 3)
                            .addComponent(radioTop, 20, 20, 20)
                            .addComponent(radioGroupe, 20, 20, 20)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                      .addComponent(radioMaxGroupe, 20, 20, 20)
                                      .addComponent(unSpinnerMax, 20, 20, 20)
                                      .addComponent(labelMaxGroupeSuite))
                            .addComponent(radioAll, 20, 20, 20)
                            .addGap(e, e, Short.MAX_VALUE)
                            .addComponent(unButtonOk, h, h, h)
                            .addGap(e, e, e));
    unDialogue.getContentPane().setLayout(layout);
    // At least the screen size of General, more when the look and feel needs it.
    Dimension d = layout.preferredLayoutSize(unDialogue.getContentPane());
    ((JComponent) unDialogue.getContentPane()).setPreferredSize(new Dimension(Math.max(d.width, General.largeurTotalLien), Math.max(d.height, General.hauteurTotalLien)));

    // The close box goes through close(), like the OK button.
    unDialogue.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    unDialogue.setResizable(false);
    unDialogue.addWindowListener(new MonWindowAdapter());
    // pack sizes the dialog from the preferred size forced just above.
    unDialogue.pack();
  }

  private void initLangue()
  {
    // Only the values 1 to 4 are handled, like the other dialogs of the creation.
    int langue = laStructure.getLangue();

    // A value outside 1 to 4 leaves every text unchanged. The two error texts are literals here
    // rather than constants of General.
    if (langue == 1)
    {
      boutonOK = General.tx_boutonOKLien_Fr; boutonAjouter = General.tx_boutonAjouterLien_Fr;
      boutonModifier = General.tx_boutonModifierLien_Fr; boutonSupprimer = General.tx_boutonSupprimerLien_Fr;
      textNom = General.textNomLien_Fr; textCondition = General.textConditionLien_Fr;
      textTop = General.textRadioTop_Fr; textGroupe = General.textRadioGroupe_Fr; textAll = General.textRadioAll_Fr;
      textMaxGroupe = General.textRadioMaxGroupe_Fr; textMaxGroupeSuite = General.textRadioMaxGroupeSuite_Fr;
      titreErreur = "Erreur de fichier";
      textCleIntrouvable = "La clé est introuvable";
    }
    else if (langue == 2)
    {
      boutonOK = General.tx_boutonOKLien_En; boutonAjouter = General.tx_boutonAjouterLien_En;
      boutonModifier = General.tx_boutonModifierLien_En; boutonSupprimer = General.tx_boutonSupprimerLien_En;
      textNom = General.textNomLien_En; textCondition = General.textConditionLien_En;
      textTop = General.textRadioTop_En; textGroupe = General.textRadioGroupe_En; textAll = General.textRadioAll_En;
      textMaxGroupe = General.textRadioMaxGroupe_En; textMaxGroupeSuite = General.textRadioMaxGroupeSuite_En;
      titreErreur = "File error";
      textCleIntrouvable = "Key not found";
    }
    else if (langue == 3)
    {
      boutonOK = General.tx_boutonOKLien_Ds; boutonAjouter = General.tx_boutonAjouterLien_Ds;
      boutonModifier = General.tx_boutonModifierLien_Ds; boutonSupprimer = General.tx_boutonSupprimerLien_Ds;
      textNom = General.textNomLien_Ds; textCondition = General.textConditionLien_Ds;
      textTop = General.textRadioTop_Ds; textGroupe = General.textRadioGroupe_Ds; textAll = General.textRadioAll_Ds;
      textMaxGroupe = General.textRadioMaxGroupe_Ds; textMaxGroupeSuite = General.textRadioMaxGroupeSuite_Ds;
      titreErreur = "Dokumentenfehler";
      textCleIntrouvable = "Der Schlüssel wird nicht gefunden";
    }
    else if (langue == 4)
    {
      boutonOK = General.tx_boutonOKLien_It; boutonAjouter = General.tx_boutonAjouterLien_It;
      boutonModifier = General.tx_boutonModifierLien_It; boutonSupprimer = General.tx_boutonSupprimerLien_It;
      textNom = General.textNomLien_It; textCondition = General.textConditionLien_It;
      textTop = General.textRadioTop_It; textGroupe = General.textRadioGroupe_It; textAll = General.textRadioAll_It;
      textMaxGroupe = General.textRadioMaxGroupe_It; textMaxGroupeSuite = General.textRadioMaxGroupeSuite_It;
      titreErreur = "Errore di documento";
      textCleIntrouvable = "Chiave non trovata";
    }
  }

  /**
   * Needs unButtonGroup to exist already, so initFenetre creates the group before its first call.
   */
  private JRadioButton creerRadio(String texte, int mode, UneActionListenerRadio alr)
  {
    JRadioButton r = new JRadioButton(texte);
    r.setBackground(General.grisWin);
    r.setFocusPainted(false);
    // The "Mode" property is the Structure link mode the button stands for.
    r.putClientProperty("Mode", mode);
    r.addActionListener(alr);
    unButtonGroup.add(r);
    return r;
  }

  private void initFenetre()
  {
    unComboBox = new JComboBox();
    unComboBox.setBackground(General.colorPanelsVide);
    unComboBox.setRequestFocusEnabled(false);
    unComboBox.setFocusable(false);
    references = new Vector<Integer>(0, 1);
    ilc = new UnItemListenerCombo();
    unComboBox.addItemListener(ilc);

    labelNom = new JLabel(textNom);
    labelCondition = new JLabel(textCondition);
    labelMaxGroupeSuite = new JLabel(textMaxGroupeSuite);

    unTextFieldCle = new JTextField();
    // The key can only change through ajouter and supprimer, never by typing.
    unTextFieldCle.setEditable(false);
    unTextFieldCle.setBackground(General.colorPanelsVide);

    // The "Bouton" property tells the buttons apart: 1 OK, 2 add or modify the key, 3 remove it.
    UneActionListenerBouton alb = new UneActionListenerBouton();
    unButtonOk = new JButton(boutonOK);
    unButtonOk.setBackground(General.grisWin);
    unButtonAjouter = new JButton(boutonAjouter);
    unButtonAjouter.setBackground(General.grisWin);
    unButtonSupprimer = new JButton(boutonSupprimer);
    unButtonSupprimer.setBackground(General.grisWin);
    // The array order fixes the "Bouton" values: OK is 1, add is 2 and remove is 3. Reordering the
    // array changes which action each button runs.
    JButton[] boutons = {unButtonOk, unButtonAjouter, unButtonSupprimer};
    for (int I = 0; I <= boutons.length - 1; I++)
    {
      boutons[I].setFocusPainted(false);
      boutons[I].setMargin(new Insets(2, 2, 2, 2));
      boutons[I].setRequestFocusEnabled(false);
      boutons[I].setFocusable(false);
      boutons[I].putClientProperty("Bouton", I + 1);
      boutons[I].addActionListener(alb);
    }

    unButtonGroup = new ButtonGroup();
    UneActionListenerRadio alr = new UneActionListenerRadio();
    radioTop = creerRadio(textTop, Structure.TOP_Lien, alr);
    radioGroupe = creerRadio(textGroupe, Structure.BEST_Lien, alr);
    radioMaxGroupe = creerRadio(textMaxGroupe, Structure.MAX_Lien, alr);
    radioAll = creerRadio(textAll, Structure.TOUT_Lien, alr);

    // Placeholder model only; remplir replaces it with the real range every time it runs.
    unSpinnerMax = new JSpinner(new SpinnerNumberModel(1, 1, 1, 1));
    cls = new UnChangeListenerSpinner();
    unSpinnerMax.addChangeListener(cls);
  }

  public void setLangue(String t)
  {
    initLangue();
    titre = t;
    unDialogue.setTitle(titre);
    // The error dialog and the chooser get the new language along with the labels.
    unDialogueCleIntrouvable.setLangue(textCleIntrouvable, titreErreur, laStructure.getLangue());
    unFileChooser.setLangue(laStructure.getLangue());
    labelNom.setText(textNom);
    labelCondition.setText(textCondition);
    labelMaxGroupeSuite.setText(textMaxGroupeSuite);
    radioTop.setText(textTop);
    radioGroupe.setText(textGroupe);
    radioMaxGroupe.setText(textMaxGroupe);
    radioAll.setText(textAll);
    unButtonOk.setText(boutonOK);
    unButtonSupprimer.setText(boutonSupprimer);
    // The language changes only while the dialog is closed; remplir sets Add or Modify again.
    unButtonAjouter.setText(boutonAjouter);
  }

  private void close()
  {
    // The combo is emptied with its listener muted, so the removal events cannot call remplir for
    // the id that was just cleared. The references vector is emptied afterwards.
    currentIdTax = -1;
    ilc.active = false;
    unComboBox.removeAllItems();
    ilc.active = true;
    references.removeAllElements();
    // Hiding ends the modal block in setVisible(int).
    unDialogue.setVisible(false);
  }

  /**
   * Fills the combo with every taxon, selects idTax, shows its link and then the modal dialog.
   * Returns once the dialog is closed.
   */
  public void setVisible(final int idTax)
  {
    currentIdTax = idTax;
    // Muted so that the items added do not call remplir. The trailing spaces keep taxa with equal
    // names apart, as in OptionGestionTaxRep.
    ilc.active = false;
    unComboBox.removeAllItems();
    references.removeAllElements();
    // The suffix grows by one space for each taxon: taxon 0 gets one space and taxon 2 gets three.
    // So two taxa both named "Rosa" become distinct items, "Rosa " and "Rosa  ".
    String add = new String();
    for (int I = 0; I <= laStructure.getNbTaxon() - 1; I++)
    {
      add = add.concat(" ");
      unComboBox.addItem(laStructure.getIntituleTaxonsAt(I).concat(add));
      references.addElement(laStructure.getIdTaxonsAt(I));
      // If idTax is not in the list, the combo keeps the first item, which JComboBox selects when
      // it is added to an empty model, while currentIdTax stays idTax.
      if (laStructure.getIdTaxonsAt(I) == idTax)
      {
        unComboBox.setSelectedIndex(I);
      }
    }
    // The listener is turned back on only after filling, and remplir is called directly instead.
    ilc.active = true;
    remplir();
    unDialogue.setLocation(20, 20);
    unDialogue.setVisible(true);
  }

  /**
   * Shows the link of currentIdTax. Without a key, only the add button is usable.
   */
  private void remplir()
  {
    // A null key means the taxon has no link.
    String cle = laStructure.getLienTax(currentIdTax);
    int mode = laStructure.getModeLien(currentIdTax);
    boolean lien = (cle != null);

    unTextFieldCle.setText(lien ? cle : "");
    unButtonAjouter.setText(lien ? boutonModifier : boutonAjouter);
    unButtonSupprimer.setEnabled(lien);
    radioTop.setEnabled(lien);
    radioGroupe.setEnabled(lien);
    radioMaxGroupe.setEnabled(lien);
    radioAll.setEnabled(lien);
    // Needed because setSelected(false) does not deselect a button of a ButtonGroup. Without
    // clearSelection, a taxon in mode SANS_Lien would keep the previous taxon's radio selected.
    unButtonGroup.clearSelection();
    radioTop.setSelected(mode == Structure.TOP_Lien);
    radioGroupe.setSelected(mode == Structure.BEST_Lien);
    radioMaxGroupe.setSelected(mode == Structure.MAX_Lien);
    radioAll.setSelected(mode == Structure.TOUT_Lien);

    // A group must stay smaller than the number of taxa: the taxon delete drops a MaxGr link that
    // no longer is.
    int max = Math.max(1, laStructure.getNbTaxon() - 1);
    int valeur = Math.min(max, Math.max(1, laStructure.getNbLienTax(currentIdTax)));
    // Muted so that any change event from replacing the model does not write the clamped value
    // back to the Structure.
    cls.active = false;
    unSpinnerMax.setModel(new SpinnerNumberModel(valeur, 1, max, 1));
    cls.active = true;
    // The spinner can be changed only when a key exists and the mode is MAX_Lien.
    unSpinnerMax.setEnabled(lien && mode == Structure.MAX_Lien);
  }

  /**
   * Writes the mode, with the group size only in mode MAX_Lien (-1 otherwise), then updates the
   * taxon's link icon.
   */
  private void changerMode(final int mode)
  {
    laStructure.setModeLien(currentIdTax, mode);
    if (mode == Structure.MAX_Lien)
    {
      // The spinner value is already within the range that remplir set.
      laStructure.setNbLienTax(currentIdTax, ((Integer) unSpinnerMax.getValue()).intValue());
    }
    else
    {
      laStructure.setNbLienTax(currentIdTax, -1);
    }
    // The icon is on only when a key exists and the mode is not SANS_Lien.
    leTaxonGraphique.setLien(currentIdTax, laStructure.getLienTax(currentIdTax) != null && mode != Structure.SANS_Lien);
    // Refreshes the radios, the spinner and the button states from the values just stored.
    remplir();
  }

  /**
   * Picks a project in the chooser. Its name without ".clp" becomes the key; a new link starts in
   * mode TOP_Lien.
   */
  private void ajouter()
  {
    if (unFileChooser.showOpenDialog(unDialogue) == JFileChooser.APPROVE_OPTION)
    {
      File file = unFileChooser.getSelectedFile();
      String nom = file.getName();
      boolean ext = unFileChooser.endsWithExtension(nom);
      // A name with the extension must be an existing file. A name without it is accepted only if
      // the chooser's isFileExtension accepts the file.
      if ((ext && file.isFile()) || (!ext && unFileChooser.isFileExtension(file)))
      {
        if (ext)
        {
          // The suffix is cut off: "Flore.clp" becomes the key "Flore".
          nom = nom.substring(0, nom.length() - ".clp".length());
        }
        laStructure.setLienTax(currentIdTax, nom);
        int mode = laStructure.getModeLien(currentIdTax);
        // A mode already set other than SANS_Lien is kept, but changerMode still rewrites the
        // group size and the icon.
        changerMode(mode == Structure.SANS_Lien ? Structure.TOP_Lien : mode);
      }
      else
      {
        unDialogueCleIntrouvable.updateMessage(null, nom, null);
        unDialogueCleIntrouvable.setVisible(true);
      }
    }
  }

  private void supprimer()
  {
    laStructure.setLienTax(currentIdTax, null);
    // changerMode then stores -1 as the group size, turns the icon off and disables the radios.
    changerMode(Structure.SANS_Lien);
  }

  private class UneActionListenerBouton implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      Integer temp = (Integer) ((JButton) e.getSource()).getClientProperty("Bouton");
      if (temp.intValue() == 1)
      {
        close();
      }
      else if (temp.intValue() == 2)
      {
        ajouter();
      }
      else if (temp.intValue() == 3)
      {
        supprimer();
      }
    }
  }

  private class UneActionListenerRadio implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      int mode = ((Integer) ((JRadioButton) e.getSource()).getClientProperty("Mode")).intValue();
      // Clicking the radio that is already selected writes nothing.
      if (mode != laStructure.getModeLien(currentIdTax))
      {
        changerMode(mode);
      }
    }
  }

  private class UnChangeListenerSpinner implements ChangeListener
  {
    public boolean active = true;

    public void stateChanged(ChangeEvent e)
    {
      if (active)
      {
        // Stores each spinner change directly. It does not go through changerMode, so the icon and
        // the other controls are left as they are.
        laStructure.setNbLienTax(currentIdTax, ((Integer) unSpinnerMax.getValue()).intValue());
      }
    }
  }

  /**
   * Only the SELECTED event of the newly chosen taxon reloads the dialog.
   */
  private class UnItemListenerCombo implements ItemListener
  {
    public boolean active = true;

    public void itemStateChanged(ItemEvent e)
    {
      // The DESELECTED event of the previous item is ignored, so one change of selection reloads
      // the dialog only once.
      if (active && e.getStateChange() == ItemEvent.SELECTED)
      {
        // The selected index is turned into a taxon id through the parallel references vector.
        currentIdTax = references.elementAt(unComboBox.getSelectedIndex());
        remplir();
      }
    }
  }

  private class MonWindowAdapter implements WindowListener
  {
    public void windowClosing(WindowEvent we)
    {
      // The close box gives the same cleanup as the OK button.
      close();
    }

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
