/*
 * Shows a modal dialog that manages the documents attached to a structure and lets the user
 * import, open and delete them. The list merges two sources: base entries from the structure's
 * general option list whose files exist in the structure's Modules directory, and imported entries
 * kept in a separate temporary list that take precedence over a base entry of the same name. The
 * constructor must run initLangue, initDialogue and initFenetre before building the JDialog,
 * because each step reads strings or components the earlier one created. Each call to setVisible
 * rebuilds the list through remplir before showing the dialog. Buttons, popup items, mouse and
 * keyboard listeners all route to the same few actions: ajouter, supprimer, removeAll and Ouvrir.
 */
package soltaria.Creation.OptionFich;

import soltaria.Composant.ListGradientPanel;
import soltaria.Creation.Dialogue;
import soltaria.Creation.FenetreCreation;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Structure;
import soltaria.General;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

public class OptionGestion
{

				private Structure laStructure = null;
				private GestionDialogue laGestionDialogue = null;
				/**
				 * Root directory of the structures; remplir appends the structure name and
				 * "Modules" to it to locate the base files.
				 */
				private File dirFichier = null;
				/**
				 * Null until remplir first runs; Ouvrir scans this directory for base entries, so
				 * it depends on remplir having been called first.
				 */
				private File dirModule = null;
				/**
				 * Base document names; a name here is listed only when the matching file exists in
				 * dirModule and the temporary list has no entry of the same name.
				 */
				private Structure.OptionFichGeneral leOptionFich = null;
				/**
				 * Imported documents held as File objects; a name here overrides a base entry of
				 * the same name in both listing and opening.
				 */
				private Structure.OptionFichTemp leOptionFichTemp = null;
				private FenetreCreation laFenetreCreation = null;
				private String titre = null;
				/**
				 * Loaded from the classpath when the object is built; the dialog uses it as its
				 * window icon.
				 */
				private final ImageIcon logoSmall = new ImageIcon(getClass().getResource("/Icon/logoSmall.gif"));
				private Dialogue unDialogueFichierIntrouvable = null;
				private Dialogue unDialogueEcraserFichier = null;
				private MonOptionChooser unOptionChooser = null;
				private String textBoutonChooser = null;
				private Dialogue unDialogueFichierImpossible = null;
				private Dialogue unDialogueFatalAjouter = null;
				private Dialogue unDialogueSupprimer = null;
				private Dialogue unDialogueToutSupprimer = null;
				private String titreFichErreur = null;
				private String titreEngFich = null;
				private String titreFatalErreur = null;
				private String titreSupFichS = null;
				private String titreSupFichP = null;
				private String textFichInt = null;
				private String textFichExist = null;
				private String textFichImpossible = null;
				private String textImpotImp = null;
				private String textSupFichS = null;
				private String textSupFichP = null;
				/**
				 * Final because it is assigned once, at the end of the constructor, after every
				 * component it lays out exists.
				 */
				private final JDialog unDialogue;
				private JLabel unLabelTitre = null;
				private String titreLabel = null;
				private JList uneListe = null;
				private MonListeRenderer unListeRenderer = null;
				private MonListModel uneListeModel = null;
				/**
				 * Row hit by the last single press, so that a double press opens a document only
				 * when both presses landed on the same row.
				 */
				private int indexB4 = -1;
				private JScrollPane unScrollPane = null;
				private JPanel unPanel = null;
				private JButton unButtonOk = null;
				private JButton unButtonAjouter = null;
				private JButton unButtonSupprimer = null;
				private JButton unButtonOuvrir = null;
				private JButton unButtonRemove = null;
				private String boutonOK = null;
				private String boutonAjouter = null;
				private String boutonSupprimer = null;
				private String boutonOuvrir = null;
				private String boutonRemove = null;
				//Popup Liste
				private JPopupMenu popupCaseListe = null;
				private JMenuItem supprimer = null;
				private JMenuItem ouvrir = null;
				private JMenuItem annuler = null;
				private String menuSupprimer = null;
				private String menuOuvrir = null;
				private String menuAnnuler = null;
				/**
				 * Created in initFenetre and shared by the inner panel and the dialog, so a press
				 * anywhere outside the list clears the selection.
				 */
				private UneMouseListenerClearSelection mlcs = null;

				//constructor
				public OptionGestion(FenetreCreation f, String t, Structure s, GestionDialogue g)
				{
								// The order of the next steps matters: the dialogs and components
								// read the language strings, and the dialog below needs unPanel,
								// unButtonOk and mlcs from initFenetre.
								super();
								laStructure = s;
								laGestionDialogue = g;
								dirFichier = laStructure.getDirFichier();
								leOptionFich = laStructure.getOptionFichGeneral();
								leOptionFichTemp = laStructure.getOptionFichTempGeneral();
								laFenetreCreation = f;
								titre = t;

								initLangue();
								initDialogue();
								unOptionChooser = new MonOptionChooser(laStructure.getLangue());
								initFenetre();

								//**************** dialogue construction
								unDialogue = new JDialog(laFenetreCreation, titre, true);
								unDialogue.setIconImage(logoSmall.getImage());
								unDialogue.addMouseListener(mlcs);
								unDialogue.getContentPane().setBackground(General.grisWin);

								GroupLayout unDialogLayout = new GroupLayout(unDialogue.getContentPane());

								// The panel takes a 380 default width and can grow, while OK keeps
								// a fixed 80 px width and is aligned right; 11 and 10 px margins
								// surround them.
								unDialogLayout.setHorizontalGroup
												(
												unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup
												(
												GroupLayout.Alignment.TRAILING,
												unDialogLayout.createSequentialGroup().addGap(11, 11, 11).addGroup
												(
												unDialogLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup
												(
												unDialogLayout.createSequentialGroup().addComponent(unPanel, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE).addGap(1, 1, 1)
												).addGroup
												(
												unDialogLayout.createSequentialGroup().addComponent(unButtonOk, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
												)
												).addGap(10, 10, 10)
												)
												);

								unDialogLayout.setVerticalGroup
												(
												unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup
												(
												GroupLayout.Alignment.TRAILING,
												unDialogLayout.createSequentialGroup().addGap(11, 11, 11).addComponent(unPanel, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE).addGap(10, 10, 10).addGroup
												(
												unDialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(unButtonOk)
												).addGap(10, 10, 10)
												)
												);

								unDialogue.getContentPane().setLayout(unDialogLayout);
								unDialogue.setTitle(titre);
								// The close box does nothing by itself; MonWindowAdapter hides the
								// dialog instead, so the same instance can be shown again.
								unDialogue.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
								unDialogue.setResizable(false);
								unDialogue.addWindowListener(new MonWindowAdapter(this));

								unDialogue.pack();
								//----------------- fin construction
				}

				/**
				 * Selects every visible string from the structure's language code (1 French, 2
				 * English, 3 German, 4 Italian). Any other code assigns nothing, so each field
				 * keeps its previous value, which is null on the first call.
				 */
				private void initLangue()
				{
								int langue = laStructure.getLangue();
								if (langue == 1)//----------------------------Français
								{
												titreFichErreur = "Erreur de fichier";
												titreEngFich = "Enregistrer le document";
												titreFatalErreur = "Erreur fatale";
												textFichInt = "Le document est introuvable";
												textFichExist = "Ce document existe déja voulez-vous le remplacer ?";
												textFichImpossible = "Ouverture impossible";
												textImpotImp = "Importation impossible";
												titreSupFichS = "Confirmation de la suppression du document";
												titreSupFichP = "Confirmation de la suppression des Documents";
												textSupFichS = "Voulez-vous vraiment supprimer le document :";
												textSupFichP = "Voulez-vous vraiment supprimer tous les documents";
												boutonOK = "OK";
												boutonAjouter = "Importer";
												boutonSupprimer = "Supprimer";
												boutonOuvrir = "Ouvrir";
												boutonRemove = "Tout supprimer";
												//Popup Liste
												menuSupprimer = "Supprimer";
												menuOuvrir = "Ouvrir";
												menuAnnuler = "Annuler";
												titreLabel = "Liste des Documents :";
												textBoutonChooser = "Importer";
								}//--------------------------------------------Classic English
								else if (langue == 2)
								{
												titreFichErreur = "File error";
												titreEngFich = "Save file";
												titreFatalErreur = "Fatal error";
												textFichInt = "File not found";
												textFichExist = "File already exists would you like to replace it ?";
												textFichImpossible = "Unable to open";
												textImpotImp = "Unable to import";
												titreSupFichS = "Confirmation of file removing";
												titreSupFichP = "Confirmation of files removing";
												textSupFichS = "Are you sure you want to remove this file :";
												textSupFichP = "Are you sure you want to remove all files";
												boutonOK = "OK";
												boutonAjouter = "Import";
												boutonSupprimer = "Remove";
												boutonOuvrir = "Open";
												boutonRemove = "Remove all";
												//Popup Liste
												menuSupprimer = "Remove";
												menuOuvrir = "Open";
												menuAnnuler = "Cancel";
												titreLabel = "Files list :";
												textBoutonChooser = "Import";
								}//--------------------------------------------Deutch
								else if (langue == 3)
								{
												titreFichErreur = "Dokumentenfehler";
												titreEngFich = "Das Dokument registrieren";
												titreFatalErreur = "Verhängnisvoller Fehler";
												textFichInt = "Das Dokument wird nicht gefunden";
												textFichExist = "Dieses Dokument besteht wollen Sie es ersetzen ?";
												textFichImpossible = "Unmögliche öffnung";
												textImpotImp = "Unmögliche Einfuhr";
												titreSupFichS = "Bestätigung der Abschaffung des Dokuments";
												titreSupFichP = "Bestätigung der Abschaffung der Dokumente";
												textSupFichS = "Wollen Sie wirklich das Dokument abschaffen :";
												textSupFichP = "Wollen Sie wirklich alle Dokumente abschaffen";
												boutonOK = "OK";
												boutonAjouter = "Importieren";
												boutonSupprimer = "Abschaffen";
												boutonOuvrir = "Öffnen";
												boutonRemove = "Alles abschaffen";
												//Popup Liste
												menuSupprimer = "Abschaffen";
												menuOuvrir = "Öffnen";
												menuAnnuler = "Annulieren";
												titreLabel = "Liste der Dokumente :";
												textBoutonChooser = "Importieren";
								}//-----------------------------------Italian
								else if (langue == 4)
								{
												titreFichErreur = "Errore di documento";
												titreEngFich = "Registrare il documento";
												titreFatalErreur = "Errore fatale";
												textFichInt = "Documento non trovato";
												textFichExist = "Questo documento esiste volete sostituirvelo ?";
												textFichImpossible = "Apertura impossibile";
												textImpotImp = "Importazione impossibile";
												titreSupFichS = "Conferma della soppressione del documento";
												titreSupFichP = "Conferma della soppressione dei documenti";
												textSupFichS = "Sei sicuro di voler veramente eliminare il documento :";
												textSupFichP = "Sei sicuro di voler veramente eliminare tutti i documenti";
												boutonOK = "OK";
												boutonAjouter = "Importare";
												boutonSupprimer = "Eliminare";
												boutonOuvrir = "Apri";
												boutonRemove = "Eliminare tutto";
												//Popup Liste
												menuSupprimer = "Eliminare";
												menuOuvrir = "Apri";
												menuAnnuler = "Annulla";
												titreLabel = "Lista dei documenti :";
												textBoutonChooser = "Importare";
								}
				}

				/**
				 * Builds the six message dialogs once with the current strings; setLangue later
				 * updates their text instead of rebuilding them.
				 */
				private void initDialogue()
				{
								unDialogueFichierIntrouvable = new Dialogue(textFichInt, titreFichErreur, laFenetreCreation, laStructure.getLangue(), null, 3, 2, -1);
								unDialogueEcraserFichier = new Dialogue(textFichExist, titreEngFich, laFenetreCreation, laStructure.getLangue(), null, 1, 1, -1);
								unDialogueFichierImpossible = new Dialogue(textFichImpossible, titreFatalErreur, laFenetreCreation, laStructure.getLangue(), null, 3, 2, -1);
								unDialogueFatalAjouter = new Dialogue(textImpotImp, titreFatalErreur, laFenetreCreation, laStructure.getLangue(), null, 3, 2, -1);
								// Only the two deletion dialogs receive laGestionDialogue and the
								// code 11, the same code that supprimer and removeAll test with
								// isSuppressionCode before asking for confirmation.
								unDialogueSupprimer = new Dialogue(textSupFichS, titreSupFichS, laFenetreCreation, laStructure.getLangue(), laGestionDialogue, 1, 1, 11);
								unDialogueToutSupprimer = new Dialogue(textSupFichP, titreSupFichP, laFenetreCreation, laStructure.getLangue(), laGestionDialogue, 1, 1, 11);
				}

				/**
				 * Creates the title label, the five buttons, the list popup, the list and the
				 * inner panel, and lays them out inside that panel.
				 */
				private void initFenetre()
				{

								unLabelTitre = new JLabel(titreLabel);
								unLabelTitre.setBackground(General.colorPanelsVide);
								unLabelTitre.setRequestFocusEnabled(false);
								unLabelTitre.setFocusable(false);

								unButtonOk = new JButton(boutonOK);
								unButtonOk.setBackground(General.grisWin);
								unButtonAjouter = new JButton(boutonAjouter);
								unButtonAjouter.setBackground(General.colorPanelsVide);
								unButtonSupprimer = new JButton(boutonSupprimer);
								unButtonSupprimer.setBackground(General.colorPanelsVide);
								unButtonOuvrir = new JButton(boutonOuvrir);
								unButtonOuvrir.setBackground(General.colorPanelsVide);
								unButtonRemove = new JButton(boutonRemove);
								unButtonRemove.setBackground(General.colorPanelsVide);

								unButtonAjouter.setFocusPainted(false);
								unButtonOuvrir.setFocusPainted(false);
								unButtonRemove.setFocusPainted(false);
								unButtonSupprimer.setFocusPainted(false);
								unButtonOk.setFocusPainted(false);

								// The buttons never take focus, so keyboard focus stays on the
								// list, whose key listener handles Enter.
								unButtonAjouter.setRequestFocusEnabled(false);
								unButtonAjouter.setFocusable(false);
								unButtonOuvrir.setRequestFocusEnabled(false);
								unButtonOuvrir.setFocusable(false);
								unButtonRemove.setRequestFocusEnabled(false);
								unButtonRemove.setFocusable(false);
								unButtonSupprimer.setRequestFocusEnabled(false);
								unButtonSupprimer.setFocusable(false);
								unButtonOk.setRequestFocusEnabled(false);
								unButtonOk.setFocusable(false);

								// The "Bouton" property holds the number that
								// UneActionListenerBouton switches on: 1 close, 2 import, 3
								// delete, 4 open, 5 delete all.
								unButtonOk.putClientProperty("Bouton", Integer.valueOf(1));
								unButtonAjouter.putClientProperty("Bouton", Integer.valueOf(2));
								unButtonSupprimer.putClientProperty("Bouton", Integer.valueOf(3));
								unButtonOuvrir.putClientProperty("Bouton", Integer.valueOf(4));
								unButtonRemove.putClientProperty("Bouton", Integer.valueOf(5));

								UneActionListenerBouton alb = new UneActionListenerBouton(this);
								unButtonOk.addActionListener(alb);
								unButtonAjouter.addActionListener(alb);
								unButtonSupprimer.addActionListener(alb);
								unButtonOuvrir.addActionListener(alb);
								unButtonRemove.addActionListener(alb);

								//==========Popup case liste
								popupCaseListe = new JPopupMenu();
								popupCaseListe.setBackground(General.grisWin);
								supprimer = new JMenuItem(menuSupprimer);
								supprimer.setBackground(General.grisWin);
								ouvrir = new JMenuItem(menuOuvrir);
								ouvrir.setBackground(General.grisWin);
								annuler = new JMenuItem(menuAnnuler);
								annuler.setBackground(General.grisWin);

								// The "Popup" property holds the number that
								// UneActionListenerCaseListe reads: 1 delete, 2 open, 3 cancel.
								supprimer.putClientProperty("Popup", Integer.valueOf(1));
								ouvrir.putClientProperty("Popup", Integer.valueOf(2));
								annuler.putClientProperty("Popup", Integer.valueOf(3));

								UneActionListenerCaseListe alcl = new UneActionListenerCaseListe(this);
								supprimer.addActionListener(alcl);
								ouvrir.addActionListener(alcl);
								annuler.addActionListener(alcl);
								popupCaseListe.add(supprimer);
								popupCaseListe.add(ouvrir);
								popupCaseListe.addSeparator();
								popupCaseListe.add(annuler);

								uneListeModel = new MonListModel();
								uneListe = new JList(uneListeModel);
								uneListe.setBackground(General.colorPanelsVide);
								uneListe.setSelectionForeground(Color.BLACK);
								// A fixed 22 px row height means Swing does not measure each cell
								// through the renderer.
								uneListe.setFixedCellHeight(22);
								unListeRenderer = new MonListeRenderer();
								uneListe.setCellRenderer(unListeRenderer);
								// Hover tracking: the motion listener tells the renderer which row
								// lies under the cursor so that row can be painted in a distinct
								// color.
								uneListe.addMouseMotionListener(new UneMouseMotionListenerListe());
								uneListe.addMouseListener(new UneMouseListenerListe(this));
								uneListe.addKeyListener(new MonKeyListenerListe(this));

								unPanel = new JPanel();
								unPanel.setBackground(General.colorPanelsVide);
								unPanel.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
								mlcs = new UneMouseListenerClearSelection();
								unPanel.addMouseListener(mlcs);

								unScrollPane = new JScrollPane();
								unScrollPane.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
								unScrollPane.setBackground(General.colorPanelsVide);
								unScrollPane.setViewportView(uneListe);

								// Rounds a quarter of 325 to the nearest integer: floor(81.25 +
								// 0.5) gives 81.
								int largeurBoutons = (new Double(Math.floor((new Double(325)).doubleValue() / 4 + 0.5))).intValue();

								GroupLayout panelLayout = new GroupLayout(unPanel);
								// The button widths 78, 80, 77 and 104 plus three 7 px gaps total
								// 360 px, which matches the 358 px label with its two 1 px gaps.
								// Adding the 10 px side gaps gives 380, the panel width the dialog
								// layout starts from.
								panelLayout.setHorizontalGroup
												(
												panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup
												(
												panelLayout.createSequentialGroup().addGap(10, 10, 10).addGroup
												(
												panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(panelLayout.createSequentialGroup().addGap(1, 1, 1).addComponent(unLabelTitre, 358, 358, 358).addGap(1, 1, 1))
												.addGroup(panelLayout.createSequentialGroup().addGap(1, 1, 1).addComponent(unScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(1, 1, 1))
												.addGroup
												(
												panelLayout.createSequentialGroup().addComponent(unButtonAjouter, GroupLayout.PREFERRED_SIZE, largeurBoutons - 3, GroupLayout.PREFERRED_SIZE).addGap(7, 7, 7).addComponent(unButtonSupprimer, GroupLayout.PREFERRED_SIZE, (largeurBoutons - 1), GroupLayout.PREFERRED_SIZE)
												.addGap(7, 7, 7).addComponent(unButtonOuvrir, GroupLayout.PREFERRED_SIZE, (largeurBoutons - 4), GroupLayout.PREFERRED_SIZE)
												.addGap(7, 7, 7).addComponent(unButtonRemove, GroupLayout.PREFERRED_SIZE, largeurBoutons + 23, GroupLayout.PREFERRED_SIZE)
												)
												).addGap(10, 10, 10)
												)
												);
								panelLayout.setVerticalGroup
												(
												panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup
												(
												panelLayout.createSequentialGroup().addGap(11, 11, 11).addComponent(unLabelTitre).addGap(11, 11, 11).addComponent(unScrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE)
												.addGap(10, 10, 10).addGroup
												(
												panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
												.addComponent(unButtonAjouter).addComponent(unButtonSupprimer).addComponent(unButtonRemove).addComponent(unButtonOuvrir)
												).addGap(11, 11, 11)
												)
												);
								unPanel.setLayout(panelLayout);
				}


				/**
				 * Reloads the strings from the structure's current language and pushes them into
				 * the title, the message dialogs, the chooser, the label, the buttons and the
				 * popup items; t only sets the dialog title.
				 */
				public void setLangue(String t)
				{
								initLangue();

								titre = t;
								unDialogue.setTitle(titre);
								unOptionChooser.setLangue(laStructure.getLangue());
								unDialogueFichierIntrouvable.setLangue(textFichInt, titreFichErreur, laStructure.getLangue());
								unDialogueEcraserFichier.setLangue(textFichExist, titreEngFich, laStructure.getLangue());
								unDialogueFichierImpossible.setLangue(textFichImpossible, titreFatalErreur, laStructure.getLangue());
								unDialogueFatalAjouter.setLangue(textImpotImp, titreFatalErreur, laStructure.getLangue());
								unDialogueSupprimer.setLangue(textSupFichS, titreSupFichS, laStructure.getLangue());
								unDialogueToutSupprimer.setLangue(textSupFichP, titreSupFichP, laStructure.getLangue());
								unLabelTitre.setText(titreLabel);
								unButtonOk.setText(boutonOK);
								unButtonAjouter.setText(boutonAjouter);
								unButtonSupprimer.setText(boutonSupprimer);
								unButtonOuvrir.setText(boutonOuvrir);
								unButtonRemove.setText(boutonRemove);
								//popup liste
								supprimer.setText(menuSupprimer);
								ouvrir.setText(menuOuvrir);
								annuler.setText(menuAnnuler);
				}

				/**
				 * Hides rather than disposes, so the components and list stay in place for the
				 * next setVisible.
				 */
				private void close()
				{
								unDialogue.setVisible(false);
				}

				/**
				 * Because the dialog is modal, setVisible(true) blocks until close hides it, so
				 * the list is rebuilt before each showing.
				 */
				public void setVisible()
				{
								remplir();
								unDialogue.setLocation(20, 20);
								unDialogue.setVisible(true);
				}

				/**
				 * Rebuilds the list from scratch: base entries first, in list order, then imported
				 * entries. The selection is cleared, so Delete and Open start disabled.
				 */
				private void remplir()
				{
								uneListe.clearSelection();
								uneListeModel.removeAllData();

								// For example, with root R and structure name N this gives
								// R/N/Modules; if that is not a directory, no base entries are
								// listed at all.
								dirModule = new File(dirFichier.getPath() + File.separator + laStructure.getNom() + File.separator + "Modules");
								if (dirModule.isDirectory() == true)
								{
												//======== option de base
												String temp = null;
												File tempFich = null;
												// Null names and names without a matching file are
												// skipped. A name also present in the temporary list
												// is skipped here, so it appears once, from the
												// second loop.
												for (int I = 0; I <= leOptionFich.getNbFich() - 1; I++)
												{
																temp = leOptionFich.getFichAt(I);
																if (temp != null)
																{
																				tempFich = new File(dirModule.getPath() + File.separator + temp);
																				if (tempFich.isFile() && !leOptionFichTemp.isFich(temp))
																				{
																								uneListeModel.addData(tempFich.getName());
																				}
																}
												}
								}

								//======== option ajouter
								File temp = null;
								// Imported entries are shown only while their file still exists on
								// disk.
								for (int I = 0; I <= leOptionFichTemp.getNbFich() - 1; I++)
								{
												temp = leOptionFichTemp.getFichAt(I);
												if ((temp != null) && (temp.isFile()))
												{
																uneListeModel.addData(temp.getName());
												}
								}

								// The model fires no change events, so the list is refreshed by
								// reinstalling its UI; the same call follows every model change in
								// this class.
								uneListe.updateUI();

								unButtonSupprimer.setEnabled(false);
								unButtonOuvrir.setEnabled(false);
								if (uneListeModel.data.size() != 0)
												unButtonRemove.setEnabled(true);
								else
												unButtonRemove.setEnabled(false);
				}

				/**
				 * Records an imported file in the temporary list and reflects it in the list. With
				 * add, the file is new, so it is appended and selected. Otherwise it replaces an
				 * entry of the same name, and the existing row is reselected when update is set. A
				 * name found in neither list raises the import error dialog.
				 */
				private void performAddUp(File file, boolean add, boolean update)
				{
								boolean error = true;

								if (add)
								{
												leOptionFichTemp.addFich(file);
												error = false;
								} else
								{
												// A base-only name just gains a temporary entry that
												// overrides it; an already imported name has its old
												// File removed first, so the temporary list holds
												// one entry per name.
												if (leOptionFich.isFich(file.getName()) == true && leOptionFichTemp.isFich(file.getName()) == false)
																error = false;
												else if (leOptionFichTemp.isFich(file.getName()) == true)
												{
																leOptionFichTemp.removeFich(file.getName());
																error = false;
												} else
																error = true;

												if (!error)
																leOptionFichTemp.addFich(file);
								}

								// ---------Tout c'est bien passé
								if (!error)
								{
												if (add)
												{
																uneListeModel.addData(file.getName());
																unButtonRemove.setEnabled(true);
																// The new row is last in the model, so selecting
																// size - 1 picks it; performListeSelection then
																// enables Delete and Open.
																uneListe.setSelectedIndex(uneListeModel.getSize() - 1);
																performListeSelection();
																uneListe.updateUI();
												} else if (update)
												{
																// The list row keeps the same name, so it is found
																// by name and no row is added.
																int index = uneListeModel.getIndex(file.getName());
																if (index != -1)
																{
																				unButtonRemove.setEnabled(true);
																				uneListe.setSelectedIndex(index);
																				performListeSelection();
																				uneListe.updateUI();
																}
												}
								}// ----------Erreur inatendue
								else
								{
												// Only the file name is passed to the message; the
												// other two arguments are null.
												unDialogueFatalAjouter.updateMessage(null, file.getName(), null);
												unDialogueFatalAjouter.setVisible(true);
								}
				}

				/**
				 * Chooses between adding and replacing. For example, importing "a.pdf" when either
				 * list already has that name shows the overwrite dialog; reply 1 replaces it, and
				 * any other reply leaves everything unchanged.
				 */
				private void performAjouter(File file)
				{
								int r = 0;
								boolean update = false;
								boolean add = false;
								if (leOptionFich.isFich(file.getName()) == true || leOptionFichTemp.isFich(file.getName()) == true)
								{
												unDialogueEcraserFichier.updateMessage(null, file.getName(), null);
												unDialogueEcraserFichier.setVisible(true);
												r = unDialogueEcraserFichier.getReponse();
												if (r == 1)
																update = true;
												else
																update = false;
								} else
												add = true;

								if (add || update)
												performAddUp(file, add, update);
				}

				/**
				 * Asks for a file with the import chooser, whose approve button shows
				 * textBoutonChooser. Anything that is not an existing regular file, such as a
				 * typed name with no file behind it, shows the not-found dialog instead of
				 * importing.
				 */
				private void ajouter()
				{
								boolean perform = false;
								File file = null;
								int returnVal = unOptionChooser.showDialog(unDialogue, textBoutonChooser);
								if (returnVal == JFileChooser.APPROVE_OPTION)
								{
												file = unOptionChooser.getSelectedFile();
												if (file.isFile())
																perform = true;
												else
												{
																perform = false;
																unDialogueFichierIntrouvable.updateMessage(null, file.getName(), null);
																unDialogueFichierIntrouvable.setVisible(true);
												}
												if (perform)
																performAjouter(file);
								}
				}

				/**
				 * Deletes one entry: ind of -1 means the current selection, any other value is
				 * taken as a row index. Nothing happens when no row is selected.
				 */
				public void supprimer(int ind)
				{
								int r = 0;
								boolean faire = false;
								int index = -1;
								if (ind == -1)
												index = uneListe.getSelectedIndex();
								else
												index = ind;

								if (index != -1)
								{
												String nom = uneListeModel.getData(index);
												if (nom != null)
												{
																// Confirmation is asked only when the dialog manager
																// reports code 11 as enabled; otherwise the deletion
																// proceeds without a prompt.
																if (laGestionDialogue.isSuppressionCode(11))
																{
																				unDialogueSupprimer.updateMessage(null, nom, null);
																				unDialogueSupprimer.setVisible(true);
																				r = unDialogueSupprimer.getReponse();
																				if (r == 1)
																								faire = true;
																} else
																				faire = true;


																if (faire)
																{
																				// The name is removed from the model and from
																				// whichever of the two lists holds it, and the
																				// structure is marked unsaved.
																				uneListeModel.removeData(nom);
																				laStructure.setSaved(false);
																				if (leOptionFich.isFich(nom))
																								leOptionFich.removeFich(nom);
																				if (leOptionFichTemp.isFich(nom))
																								leOptionFichTemp.removeFich(nom);

																				// Delete all stays enabled only while rows remain;
																				// the cleared selection disables Delete and Open.
																				if (uneListeModel.data.size() != 0)
																								unButtonRemove.setEnabled(true);
																				else
																								unButtonRemove.setEnabled(false);

																				uneListe.updateUI();// rafraichissement de la liste
																				uneListe.clearSelection();
																				unButtonSupprimer.setEnabled(false);
																				unButtonOuvrir.setEnabled(false);
																}
												}
								}
				}

				/**
				 * Deletes every row after one optional confirmation, governed by the same code 11
				 * check as supprimer, and marks the structure unsaved.
				 */
				private void removeAll()
				{
								int r = 0;
								boolean faire = false;
								if (laGestionDialogue.isSuppressionCode(11))
								{
												unDialogueToutSupprimer.updateMessage(null, "", null);
												unDialogueToutSupprimer.setVisible(true);
												r = unDialogueToutSupprimer.getReponse();
												if (r == 1)
																faire = true;
								} else
												faire = true;

								if (faire)
								{
												laStructure.setSaved(false);
												String nom = "";
												for (int I = 0; I <= uneListeModel.getSize() - 1; I++)
												{
																nom = uneListeModel.getData(I);
																uneListeModel.removeData(nom);
																I--;
																if (leOptionFich.isFich(nom))
																				leOptionFich.removeFich(nom);
																if (leOptionFichTemp.isFich(nom))
																				leOptionFichTemp.removeFich(nom);

												}
												uneListe.updateUI();// rafraichissement de la liste
												uneListe.clearSelection();
												unButtonSupprimer.setEnabled(false);
												unButtonOuvrir.setEnabled(false);
												unButtonRemove.setEnabled(false);
								}

				}

				/**
				 * Opens the selected document with the system handler. The temporary list is
				 * searched first, matching how remplir lets an imported file override a base one;
				 * base files are looked up by name in dirModule.
				 */
				private void Ouvrir()
				{
								int index = uneListe.getSelectedIndex();
								boolean error = true;

								if (index != -1)
								{
												String fich = uneListeModel.getData(index);
												URL url = null;

												if (fich != null)
												{
																try
																{
																				if (leOptionFichTemp.isFich(fich))
																				{
																								url = leOptionFichTemp.getFich(fich).toURI().toURL();
																								error = false;
																				} else if (leOptionFich.isFich(fich))
																				{
																								String nom = null;
																								// listFiles is called again on each pass; setting L
																								// past the length ends the loop at the first match.
																								for (int L = 0; L <= dirModule.listFiles().length - 1; L++)
																								{
																												nom = dirModule.listFiles()[L].getName();
																												if (fich.equals(nom))
																												{
																																url = dirModule.listFiles()[L].toURI().toURL();
																																error = false;
																																L = dirModule.listFiles().length + 1;
																												}
																								}
																				} else
																								error = true;

																				// The file URL is handed to rundll32's url.dll
																				// FileProtocolHandler, which passes it to the
																				// program registered for the file type; a name
																				// matched in neither place shows the not-found
																				// dialog.
																				if (!error && url != null)
																								Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + url);
																				else
																				{
																								unDialogueFichierIntrouvable.updateMessage(null, fich, null);
																								unDialogueFichierIntrouvable.setVisible(true);
																								unDialogueFichierIntrouvable.getReponse();
																				}
																} catch (IOException ex)
																{
																				unDialogueFichierImpossible.updateMessage(null, fich, null);
																				unDialogueFichierImpossible.setVisible(true);
																				unDialogueFichierImpossible.getReponse();
																} catch (Exception e)
																{
																				unDialogueFichierImpossible.updateMessage(null, fich, null);
																				unDialogueFichierImpossible.setVisible(true);
																				unDialogueFichierImpossible.getReponse();
																}
												} else
												{
																unDialogueFichierIntrouvable.updateMessage(null, "", null);
																unDialogueFichierIntrouvable.setVisible(true);
																unDialogueFichierIntrouvable.getReponse();
												}
								}
				}

				public int getNbItem()
				{
								return uneListeModel.getSize();
				}

				/**
				 *
				 * @return return -1 if fewer than two items exist
				 */
				public int getNextIndex(int index)
				{
								// Wraps around: with 3 rows, 0 gives 1 and 2 gives 0; with 0 or 1
								// row the result is -1.
								if ((uneListeModel.getSize() != 1) && (uneListeModel.getSize() != 0))
								{
												if (index < uneListeModel.getSize() - 1)
																return index + 1;
												else
																return 0;
								} else
												return -1;
				}

				/**
				 *
				 * @return return -1 if fewer than two items exist
				 */
				public int getPreviousIndex(int index)
				{
								// Wraps the other way: with 3 rows, 2 gives 1 and 0 gives 2; with
								// 0 or 1 row the result is -1.
								if ((uneListeModel.getSize() != 1) && (uneListeModel.getSize() != 0))
								{
												if (index > 0)
																return index - 1;
												else
																return uneListeModel.getSize() - 1;
								} else
												return -1;
				}

				/**
				 * Returns the raw name, without the leading space that getElementAt adds for
				 * display.
				 */
				public String getData(int index)
				{
								return uneListeModel.getData(index);
				}


				//============================================ LISTENER
				private class UneActionListenerBouton implements ActionListener
				{

								/**
								 * Back-reference to the outer instance, through which the private
								 * actions are called.
								 */
								OptionGestion moi = null;
								public UneActionListenerBouton(OptionGestion m)
								{
												super();
												moi = m;
								}

								/**
								 * Reads the number stored in the "Bouton" property by initFenetre;
								 * this cast holds only because the listener is attached only to
								 * those five buttons.
								 */
								public void actionPerformed(ActionEvent e)
								{
												Integer temp = (Integer) ((JButton) e.getSource()).getClientProperty("Bouton");
												if (temp.intValue() == 1)
																moi.close();
												else if (temp.intValue() == 2)
																moi.ajouter();
												else if (temp.intValue() == 3)
																moi.supprimer(-1);
												else if (temp.intValue() == 4)
																moi.Ouvrir();
												else if (temp.intValue() == 5)
																moi.removeAll();

								}
				}

				/**
				 * Enables Delete and Open only when a row is selected; it never disables them, so
				 * the callers that clear the selection disable them themselves.
				 */
				private void performListeSelection()
				{
								int index = uneListe.getSelectedIndex();
								if (index != -1 && uneListeModel.getData(index) != null)
								{
												unButtonSupprimer.setEnabled(true);
												unButtonOuvrir.setEnabled(true);
								}
				}

				/**
				 * Handles selection, double-press opening and the row popup for the list.
				 */
				private class UneMouseListenerListe implements MouseListener
				{

								OptionGestion moi = null;
								public UneMouseListenerListe(OptionGestion m)
								{
												super();
												moi = m;
								}

								public void mouseClicked(MouseEvent e)
								{
								}

								/**
								 * locationToIndex returns the nearest row, so a press below the
								 * last row selects that last row. For example, a first press on
								 * row 2 stores 2 in indexB4, and a second press counted as a
								 * double press on row 2 opens the document and resets indexB4 to
								 * -1.
								 */
								public void mousePressed(MouseEvent e)
								{
												int index = uneListe.locationToIndex(e.getPoint());
												if (index != -1)
												{
																uneListe.setSelectedIndex(index);
																if (e.getClickCount() > 1)
																{
																				if (index == indexB4)
																								moi.Ouvrir();
																				indexB4 = -1;
																} else
																				indexB4 = index;
												}
								}

								/**
								 * Button states are updated on each release; the popup opens only
								 * when a row is selected and the release is the platform's popup
								 * trigger.
								 */
								public void mouseReleased(MouseEvent e)
								{
												moi.performListeSelection();
												int index = uneListe.getSelectedIndex();
												if (index != -1)
																moi.maybeShowPopupsCase(e);
								}

								public void mouseEntered(MouseEvent e)
								{
								}

								/**
								 * Leaving the list removes the hover highlight.
								 */
								public void mouseExited(MouseEvent e)
								{
												unListeRenderer.deFocus();
												uneListe.updateUI();

								}
				}

				/**
				 * Dispatches popup choices through the "Popup" property; Cancel needs no code
				 * because choosing any menu item closes the popup.
				 */
				private class UneActionListenerCaseListe implements ActionListener
				{

								OptionGestion moi = null;
								public UneActionListenerCaseListe(OptionGestion m)
								{
												super();
												moi = m;
								}

								public void actionPerformed(ActionEvent e)
								{
												Integer temp = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Popup");
												if (temp.intValue() == 1)
																moi.supprimer(-1);
												else if (temp.intValue() == 2)
																moi.Ouvrir();
												else if (temp.intValue() == 3)
												{
												}
								}
				}

				private class MonKeyListenerListe implements KeyListener
				{

								OptionGestion moi = null;
								public MonKeyListenerListe(OptionGestion m)
								{
												moi = m;
								}

								public void keyTyped(KeyEvent e)
								{
								}

								public void keyPressed(KeyEvent e)
								{
								}

								/**
								 * Runs on release, after the list has moved its selection, so the
								 * button states follow arrow keys; key code 10 is Enter, which
								 * opens the selected document.
								 */
								public void keyReleased(KeyEvent e)
								{
												moi.performListeSelection();
												if (e.getKeyCode() == 10)
												{
																int index = uneListe.getSelectedIndex();
																if (index != -1)
																				moi.Ouvrir();
												}
								}
				}

				private void maybeShowPopupsCase(MouseEvent e)
				{
								if (e.isPopupTrigger())
								{
												popupCaseListe.show(e.getComponent(), e.getX(), e.getY());
								}
				}

				/**
				 * Keeps the renderer's hover row in step with the cursor and repaints the list on
				 * every move.
				 */
				private class UneMouseMotionListenerListe implements MouseMotionListener
				{

								public UneMouseMotionListenerListe()
								{
								}

								public void mouseDragged(MouseEvent e)
								{
								}

								/**
								 * Every move triggers a full updateUI, even when the row under the
								 * cursor has not changed.
								 */
								public void mouseMoved(MouseEvent e)
								{
												int index = uneListe.locationToIndex(e.getPoint());
												if (index != -1)
												{
																unListeRenderer.focusIndex(index);
																uneListe.updateUI();
												} else
												{
																unListeRenderer.deFocus();
																uneListe.updateUI();
												}

								}
				}

				// =========== Modeles
				private class MonListModel extends AbstractListModel
				{

								/**
								 * Holds the file names shown in the list; duplicates are possible,
								 * since addData does not check names.
								 */
								private static final long serialVersionUID = 42L;
								/**
								 * Created empty with a capacity increment of 1, so it grows one
								 * slot at a time.
								 */
								private Vector<String> data = null;

								public MonListModel()
								{
												super();
												data = new Vector<String>(0, 1);
								}

								@Override
								public int getSize()
								{
												return data.size();
								}

								@Override
								public Object getElementAt(int index)
								{
												// The leading space only adds padding to the
												// displayed text; code that needs the name uses
												// getData.
												return " " + data.elementAt(index);
								}

								public void addData(String d)
								{
												data.addElement(d);
								}

								public String getData(int index)
								{
												return data.elementAt(index);
								}

								/**
								 * Returns the first row whose name equals d, or -1.
								 */
								public int getIndex(String d)
								{
												for (int I = 0; I <= data.size() - 1; I++)
												{
																if (data.elementAt(I).equals(d) == true)
																				return I;
												}
												return -1;
								}

								public void removeData(String d)
								{
												for (int I = 0; I <= data.size() - 1; I++)
												{
																if (data.elementAt(I).equals(d) == true)
																{
																				data.removeElementAt(I);
																				I--;
																}
												}
								}

								public void removeAllData()
								{
												data.clear();
								}
				}

				/**
				 * Cell panel with a gradient background and a label set 7 px from the left edge
				 * and 1 px above the bottom.
				 */
				private class CellRenderer extends ListGradientPanel
				{

								private static final long serialVersionUID = 42L;
								public JLabel unLabel = null;

								public CellRenderer()
								{
												super(General.couleurBordureCase);
												unLabel = new JLabel();
												GroupLayout Layout = new GroupLayout(this);
												Layout.setHorizontalGroup
																(
																Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup
																(
																Layout.createSequentialGroup().addGap(7, 7, 7).addComponent(unLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE)
																)
																);
												Layout.setVerticalGroup
																(
																Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup
																(
																Layout.createSequentialGroup().addComponent(unLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(1, 1, 1)
																)
																);
												this.setLayout(Layout);

												unLabel.setOpaque(false);
								}

								public void setText(String txt)
								{
												unLabel.setText(txt);
								}
				}

				/**
				 * One instance paints every row: getListCellRendererComponent reconfigures and
				 * returns the same component for each cell.
				 */
				private class MonListeRenderer extends CellRenderer implements ListCellRenderer
				{

								private static final long serialVersionUID = 42L;
								/**
								 * Row under the mouse, or -1 when there is none; set by focusIndex
								 * and cleared by deFocus.
								 */
								private int currentIndex = -1;

								public MonListeRenderer()
								{
												super();
								}

								/**
								 * Selection wins over hover: a selected row gets the selected
								 * color, the hovered row the default color, and any other row the
								 * plain panel color.
								 */
								public Component getListCellRendererComponent
												(
												JList list,
												Object value,
												int index,
												boolean isSelected,
												boolean cellHasFocus
												)
								{
												this.setText(value.toString());

												if (isSelected)
												{
																this.setSelectedColor();
												} else
												{
																if ((currentIndex != -1) && (currentIndex == index))
																				this.setDefaultColor();
																else
																				this.setNormalColor(General.colorPanelsVide, General.colorPanelsVide);
												}

												setEnabled(list.isEnabled());
												setFont(list.getFont());

												return this;
								}

								public void focusIndex(int ix)
								{
												currentIndex = ix;
								}

								public void deFocus()
								{
												currentIndex = -1;
								}
				}

				/**
				 * Attached to the inner panel and to the dialog, so a press outside the list
				 * clears the selection and disables Delete and Open.
				 */
				private class UneMouseListenerClearSelection implements MouseListener
				{

								public UneMouseListenerClearSelection()
								{
								}

								public void mouseClicked(MouseEvent e)
								{
								}

								public void mousePressed(MouseEvent e)
								{
												uneListe.clearSelection();
												unButtonSupprimer.setEnabled(false);
												unButtonOuvrir.setEnabled(false);
												uneListe.updateUI();
								}

								public void mouseReleased(MouseEvent e)
								{
								}

								public void mouseEntered(MouseEvent e)
								{
								}

								public void mouseExited(MouseEvent e)
								{
								}
				}

				private class MonWindowAdapter implements WindowListener
				{

								OptionGestion moi = null;

								public MonWindowAdapter(OptionGestion m)
								{
												moi = m;
								}

								/**
								 * The dialog does nothing on close by itself, so the close box is
								 * routed to close, which only hides it.
								 */
								public void windowClosing(WindowEvent we)
								{
												moi.close();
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
