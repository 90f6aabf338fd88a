/*
 * Builds and runs a modal Swing dialog with an icon, up to three text lines, a row of buttons
 * chosen by a type constant and, when a GestionDialogue is given, a "don't ask again" checkbox.
 * The constructor must run initLangue, creationComp and construction in that order, because each
 * reads what the previous one set. Callers show it with setVisible(true), which blocks until a
 * button or the window close stores an answer in reponse, then read getReponse(). For TYPE_CMP,
 * updateTaxon fills a combo box and its item listener maps the picked row back to an id returned
 * by getCurrentTax().
 */
package soltaria.Creation;

import soltaria.General;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Dialogue{
	
	/**
	 * Loaded from classpath resources for every instance; creationComp puts one of the three into
	 * labelIcon according to the icon constant.
	 */
	private final ImageIcon warning = new ImageIcon(this.getClass().getResource("/Icon/warning.gif"));
	private final ImageIcon erreur = new ImageIcon(this.getClass().getResource("/Icon/erreur.gif"));
	private final ImageIcon information = new ImageIcon(this.getClass().getResource("/Icon/information.gif"));
	
	// Constantes pour l'icon
	public final static int ICON_WARNING = 1;
	public final static int ICON_ERROR = 2;
	public final static int ICON_INFO = 3;
	//Constantes pour le type de boutons
	public final static int TYPE_OUI_NON = 1;
	public final static int TYPE_OUI_NON_ANNULER = 2;
	public final static int TYPE_OK = 3;
	/**
	 * Puts a taxon combo box in place of the second and third text lines and shows OK plus Cancel;
	 * the other types only change which buttons appear.
	 */
	public final static int TYPE_CMP = 4;
	// Constantes pour la réponse
	public final static int REP_OUI = 1;
	public final static int REP_NON = 2;
	public final static int REP_OK = 3;
	/**
	 * Also the answer stored when the window is closed from its title bar, see the window listener
	 * in the constructor.
	 */
	public final static int REP_ANNULER = 4;
	
	//Fenêtre
	private JFrame laFenetreCreation = null;
	//Gestion des dialogue consant la création
	private GestionDialogue laGestionDialogue = null;
	//Langue de départ (1 = français)
	private int langue = 1;
	//Variable pour la réponse utilisateur et la construction du dialogue
	private int reponse = -1, code = -1, type = -1, icon = -1;
	//Dialogue
	private final JDialog unDialogue;
	//Le titre du dialogue
	private String titre = null;
	//Les label
	private JLabel text1 = null, text2 = null, text3 = null;
	
	//Elements de construction du panel
	//Layout
	private GroupLayout panelLayout = null;
	//Panel
	private JPanel panel = null;
	/**
	 * Only used inside construction() to assemble the horizontal and vertical GroupLayout trees.
	 */
	private GroupLayout.ParallelGroup 	ParallelGroupHorizontal1 = null, ParallelGroupHorizontal2 = null, 
											ParallelGroupHorizontal3 = null, 
											ParallelGroupHorizontal4 = null, ParallelGroupVectical1 = null, 
											ParallelGroupVectical2 = null, ParallelGroupVectical3 = null;
	private GroupLayout.SequentialGroup 	SequentialGroupHorizontal1 = null, SequentialGroupHorizontal2 = null,
											SequentialGroupHorizontal3 = null, SequentialGroupHorizontal4 = null, 
											SequentialGroupVectical1 = null, SequentialGroupVectical2 = null;
	// * Action Listener *
	private UneActionListenerBoutons alb = null;
	// * Boutons *
	//Option pour la fenêtre
	private JButton boutonOui = null, boutonNon = null, boutonOk = null, boutonAnnuler = null;
	//Les différentes chaine à afficher
	private String textOui = null, textNon = null, textOk = null, textAnnuler = null;
	// * Combo *
	private JComboBox comboTaxon = null;
	/**
	 * Kept as a field so updateTaxon can switch its active flag off while the combo is being
	 * refilled.
	 */
	private UnItemListenerTaxon leItemListenerTaxon = null;
	
	// * Label *
	//Icon
	private JLabel labelIcon = null;	
	// * Check Box *
	private JCheckBox uneCheckBox = null;
	private String checkMessage = null;
	//Message affiché
	private String message = null;
	//Infos
	private Vector<Integer> currentRef = null;
	/**
	 * Stays -1 until the user picks an entry in the combo; updateTaxon resets it to -1 on every
	 * refill.
	 */
	private int currentTax = -1;

	// * * Constructeur * * //
	
	public Dialogue(String m, String t, JFrame fc, int lan, GestionDialogue g, int ty, int ic, int c){
		//Définition de la langue et de la fenêtre
		langue = lan;
		laFenetreCreation = fc;
		//Définition des gestion des dialogues dans la création
		laGestionDialogue = g;
		//Définition du type
		type = ty;
		//Définition de l'icon
		icon = ic;
		//Définition du code suppression
		code = c;
		//Définition du message et du titre
		message = m;
		titre = t;
		//Définition du texte des boutons en fonction de la langue
		initLangue();
		//Création du panel et des différents composant
		creationComp();
		//Construction du panel
		construction();
		// Created after construction() because its content pane is the finished panel; modal, so
		// setVisible(true) blocks the caller until the dialog is hidden.
		unDialogue = new JDialog(laFenetreCreation, titre, true);
		unDialogue.getContentPane().setBackground(General.grisWin);
		unDialogue.setContentPane(panel);
		// The close button does nothing by itself, so the listener below decides what closing
		// means.
		unDialogue.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		unDialogue.setResizable(false);
		unDialogue.addWindowListener(
			new WindowAdapter(){
				// Records the checkbox choice in the manager under this dialog's code before
				// hiding, like the buttons do.
				public void windowClosing(WindowEvent we){
					//Si il y a une suppression possible des dialogue
					if(laGestionDialogue != null){
						//On regarde si la check box est sélectionné
						if(uneCheckBox.isSelected())
							//On enregistre dans le gestionnaire de dialogue
							laGestionDialogue.setSuppressionCode(code, false);
					}
					// Closing the window counts as Cancel whatever the dialog type.
					reponse = Dialogue.REP_ANNULER;
					unDialogue.setVisible(false);
				}
			}
		);
		// Also packs the dialog, so its size is known before the first setVisible centers it.
		setMinSize();
	}
	
	// * Méthodes privées * //
	
	// Langues : 1 français, 2 anglais, 3 allemand, 4 italien
	private void initLangue(){
		// Any other language value keeps the previous strings, which are still null when this runs
		// from the constructor.
		if(langue == 1){
			textOui = "Oui";
			textNon = "Non";
			checkMessage = "Ne plus poser cette question";
			textOk = "OK";
			textAnnuler = "Annuler";
		} else if(langue == 2) {
			textOui = "Yes";
			textNon = "No";
			checkMessage = "Don't ask me again";
			textOk = "OK";
			textAnnuler = "Cancel";
		} else if(langue == 3) {
			textOui = "Ja";
			textNon = "Nein";
			checkMessage = "Nicht fragen Sie mich wieder";
			textOk = "OK";
			textAnnuler = "Annulieren";
		} else if(langue == 4) {
			textOui = "Si";
			textNon = "No";
			checkMessage = "Mi non chieda ancora";
			textOk = "OK";
			textAnnuler = "Annulla";
		}
	}
	
	private void creationComp(){
		//Panel
		panel = new JPanel();
		panel.setBackground(General.grisWin);
		//Label icon
		if(icon == Dialogue.ICON_WARNING)
			labelIcon = new JLabel(warning);
		else if(icon == Dialogue.ICON_ERROR)
			labelIcon = new JLabel(erreur);
		else if(icon == Dialogue.ICON_INFO)
			labelIcon = new JLabel(information);
		//Check box
		uneCheckBox = new JCheckBox(checkMessage);
		uneCheckBox.setFocusPainted(false);
		uneCheckBox.setBackground(General.grisWin);
		//Label pour le texte
		text1 = new JLabel(message);
		// Start empty and are only filled by updateMessage; for TYPE_CMP they are not placed in
		// the layout.
		text2 = new JLabel();
		text3 = new JLabel();
		//Action Listener
		alb = new UneActionListenerBoutons();
		//Création des bouton
		//Pour la Oui
		boutonOui = new JButton(textOui);
		boutonOui.setBackground(General.grisWin);
		boutonOui.setFocusPainted(false);
		// Buttons never take keyboard focus, so they are only triggered by the mouse.
		boutonOui.setRequestFocusEnabled(false);
		boutonOui.setFocusable(false);
		// The answer code is stored on the button so one shared listener can tell which button was
		// pressed.
		boutonOui.putClientProperty("Bouton",Dialogue.REP_OUI);
		boutonOui.addActionListener(alb);
		//Pour la Non
		boutonNon = new JButton(textNon);
		boutonNon.setBackground(General.grisWin);
		boutonNon.setFocusPainted(false);
		boutonNon.setRequestFocusEnabled(false);
		boutonNon.setFocusable(false);
		boutonNon.putClientProperty("Bouton",Dialogue.REP_NON);
		boutonNon.addActionListener(alb);
		//Pour la Ok
		boutonOk = new JButton(textOk);
		boutonOk.setBackground(General.grisWin);
		boutonOk.setFocusPainted(false);
		boutonOk.setRequestFocusEnabled(false);
		boutonOk.setFocusable(false);
		boutonOk.putClientProperty("Bouton",Dialogue.REP_OK);
		boutonOk.addActionListener(alb);
		//Pour la Annuler
		boutonAnnuler = new JButton(textAnnuler);
		boutonAnnuler.setBackground(General.grisWin);
		boutonAnnuler.setFocusPainted(false);
		boutonAnnuler.setRequestFocusEnabled(false);
		boutonAnnuler.setFocusable(false);
		boutonAnnuler.putClientProperty("Bouton",Dialogue.REP_ANNULER);
		boutonAnnuler.addActionListener(alb);
		// Combo taxon
		comboTaxon = new JComboBox();
		comboTaxon.setBackground(General.grisWin);
		comboTaxon.setRequestFocusEnabled(false);
		comboTaxon.setFocusable(false);
		leItemListenerTaxon = new UnItemListenerTaxon();
		comboTaxon.addItemListener(leItemListenerTaxon);
		// Recolors the combo's first child component to match the dialog background.
		comboTaxon.getComponent(0).setBackground(General.grisWin);
	}
	
	/**
	 * Horizontally, an 11-pixel margin on each side wraps a column holding the icon-plus-text row,
	 * the optional checkbox and a centered button row. Vertically: 11, text and icon, 11, buttons,
	 * then 11 and the checkbox if present, then 11.
	 */
	private void construction(){
		//Layout
		panelLayout = new GroupLayout(panel);
		//Liste pour les ensemble
		ParallelGroupHorizontal1 = panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
		SequentialGroupHorizontal1 = panelLayout.createSequentialGroup();
		ParallelGroupHorizontal2 = panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
		SequentialGroupHorizontal2 = panelLayout.createSequentialGroup();
		ParallelGroupHorizontal3 = panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
		SequentialGroupHorizontal3 = panelLayout.createSequentialGroup();
		SequentialGroupHorizontal4 = panelLayout.createSequentialGroup();
		ParallelGroupHorizontal4 = panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
		// teste du type pour l'affichage des bouton
		if(type == Dialogue.TYPE_OUI_NON)
			SequentialGroupHorizontal3.addGroup(panelLayout.createSequentialGroup()
							  .addGap(0, 0, Short.MAX_VALUE)
							  .addComponent(boutonOui, 60, 60, 60)
							  .addGap(5, 5, 5)
							  .addComponent(boutonNon, 60, 60, 60)
							  .addGap(0, 0, Short.MAX_VALUE));
		else if(type == Dialogue.TYPE_OUI_NON_ANNULER)
			SequentialGroupHorizontal3.addGroup(panelLayout.createSequentialGroup()
							  .addGap(0, 0, Short.MAX_VALUE)
							  .addComponent(boutonOui, 60, 60, 60)
							  .addGap(5, 5, 5)
							  .addComponent(boutonNon, 60, 60, 60)
							  .addGap(5, 5, 5)
							  .addComponent(boutonAnnuler, 80, 80, 80)
							  .addGap(0, 0, Short.MAX_VALUE));
		else if(type == Dialogue.TYPE_OK)
			SequentialGroupHorizontal3.addGroup(panelLayout.createSequentialGroup()
							  .addGap(0, 0, Short.MAX_VALUE)
							  .addComponent(boutonOk, 60, 60, 60)
							  .addGap(0, 0, Short.MAX_VALUE));
		else if(type == Dialogue.TYPE_CMP)
			SequentialGroupHorizontal3.addGroup(panelLayout.createSequentialGroup()
							  .addGap(0, 0, Short.MAX_VALUE)
							  .addComponent(boutonOk, 80, 80, 80)
							  .addGap(5, 5, 5)
							  .addComponent(boutonAnnuler, 80, 80, 80)
							  .addGap(0, 0, Short.MAX_VALUE));
		//Création de la suite logique du group horizontal
		SequentialGroupHorizontal4.addComponent(labelIcon);
		SequentialGroupHorizontal4.addGap(11,11,11);
		ParallelGroupHorizontal4.addComponent(text1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
		// TYPE_CMP shows the combo at a fixed 150 pixels wide instead of the second and third text
		// lines.
		if(type == Dialogue.TYPE_CMP ){
			// pas de deuxieme ligne ni troisieme
			ParallelGroupHorizontal4.addComponent(comboTaxon, 150, 150, 150);
		}else{
			ParallelGroupHorizontal4.addComponent(text2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
			ParallelGroupHorizontal4.addComponent(text3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
		}
		SequentialGroupHorizontal4.addGroup(ParallelGroupHorizontal4);
		// The checkbox only appears when a manager was given, because only the manager can store
		// the "don't ask again" choice; the vertical group repeats this test.
		if(laGestionDialogue != null){
			ParallelGroupHorizontal3.addComponent(uneCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
		}
		ParallelGroupHorizontal3.addGroup(SequentialGroupHorizontal4);
		SequentialGroupHorizontal2.addGroup(ParallelGroupHorizontal3);
		ParallelGroupHorizontal2.addGroup(SequentialGroupHorizontal2);
		ParallelGroupHorizontal2.addGroup(SequentialGroupHorizontal3);
		SequentialGroupHorizontal1.addGap(11,11,11);
		SequentialGroupHorizontal1.addGroup(ParallelGroupHorizontal2);
		SequentialGroupHorizontal1.addGap(11,11,11);
		ParallelGroupHorizontal1.addGroup(SequentialGroupHorizontal1);
		panelLayout.setHorizontalGroup(ParallelGroupHorizontal1);
		//Liste pour les ensemble
		ParallelGroupVectical1 = panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
		SequentialGroupVectical1 = panelLayout.createSequentialGroup();
		// TRAILING aligns the bottom of the text column with the bottom of the icon.
		ParallelGroupVectical2 = panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING);
		// BASELINE keeps the button labels on one line; every button is fixed at 24 pixels high.
		ParallelGroupVectical3 = panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE);
		SequentialGroupVectical2 = panelLayout.createSequentialGroup();
		SequentialGroupVectical2.addComponent(text1);
		if(type == Dialogue.TYPE_CMP ){
			SequentialGroupVectical2.addGap(4, 4, 4);
			// -2 is GroupLayout.PREFERRED_SIZE, so the combo keeps exactly its preferred height.
			SequentialGroupVectical2.addComponent(comboTaxon, -2, -2, -2);
		}else{
			SequentialGroupVectical2.addComponent(text2);
			SequentialGroupVectical2.addComponent(text3);
		}
		ParallelGroupVectical2.addGroup(SequentialGroupVectical2);
		ParallelGroupVectical2.addComponent(labelIcon, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
		//Pour les boutons
		if(type == Dialogue.TYPE_OUI_NON){
			ParallelGroupVectical3.addComponent(boutonOui, 24, 24, 24);
			ParallelGroupVectical3.addComponent(boutonNon, 24, 24, 24);
		} else if(type == Dialogue.TYPE_OUI_NON_ANNULER) {
			ParallelGroupVectical3.addComponent(boutonOui, 24, 24, 24);
			ParallelGroupVectical3.addComponent(boutonNon, 24, 24, 24);
			ParallelGroupVectical3.addComponent(boutonAnnuler, 24, 24, 24);
		} else if(type == Dialogue.TYPE_OK){
			ParallelGroupVectical3.addComponent(boutonOk, 24, 24, 24);
		} else if(type == Dialogue.TYPE_CMP){
			ParallelGroupVectical3.addComponent(boutonOk, 24, 24, 24);
			ParallelGroupVectical3.addComponent(boutonAnnuler, 24, 24, 24);
		}
		//Création de la suite logique du group vectical
		SequentialGroupVectical1.addGap(11, 11, 11);
		SequentialGroupVectical1.addGroup(ParallelGroupVectical2);
		SequentialGroupVectical1.addGap(11, 11, 11);
		SequentialGroupVectical1.addGroup(ParallelGroupVectical3);
		//Ajout ou non de la check box
		if(laGestionDialogue != null){
			SequentialGroupVectical1.addGap(11,11,11);
			SequentialGroupVectical1.addComponent(uneCheckBox);
		}
		SequentialGroupVectical1.addGap(11,11,11);
		ParallelGroupVectical1.addGroup(SequentialGroupVectical1);
		panelLayout.setVerticalGroup(ParallelGroupVectical1);
		panel.setLayout(panelLayout);
	}
	
	// * * Fin des méthodes privées * * //
	
	// * * Méthodes public * * //
	
	public void setVisible(boolean b){
		// Centers on the screen using the dialog's current size, e.g. a 1920-pixel-wide screen and
		// a 300-pixel-wide dialog give x = 960 - 150 = 810.
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Unchecks the box on every show so an earlier choice is not applied again by accident.
		uneCheckBox.setSelected(false);
		unDialogue.setLocation(
							Double.valueOf((dim.width/2.0d)-(unDialogue.getWidth()/2.0d)).intValue(),
							Double.valueOf((dim.height/2.0d)-(unDialogue.getHeight()/2.0d)).intValue()
		);
		unDialogue.setVisible(b);
	}
	
	/**
	 * Returns -1 before any answer; the value is not reset between shows, so it holds the latest
	 * answer.
	 */
	public int getReponse(){
		return reponse;
	}
	
	public int getCurrentTax(){
		return currentTax;
	}
	
	/**
	 * A null argument or the literal string "null" leaves that line unchanged; pack then resizes
	 * the dialog to fit the new texts.
	 */
	public void updateMessage(String t1, String t2, String t3){
		if(t1 != null && !t1.equals("null"))
			text1.setText(t1);
		if(t2 != null && !t2.equals("null"))
			text2.setText(t2);
		if(t3 != null && !t3.equals("null"))
			text3.setText(t3);
		unDialogue.pack();
	}
	
	public void updateTaxon(Vector<String> nomTax, Vector<Integer> idTax){
		// Does nothing for other types, which have no combo in their layout.
		if(type == Dialogue.TYPE_CMP){
			// The ids must follow the same order as the names, because the listener reads this
			// vector by the combo's selected index.
			currentRef = idTax;
			currentTax = -1;
			// Disabled so that the selection events fired by removeAllItems and addItem do not
			// change currentTax.
			leItemListenerTaxon.active = false;
			comboTaxon.removeAllItems();
			for(int I=0;I<=nomTax.size()-1;I++){
				// Espaces ajoutés pour rendre chaque entrée unique
				String add = new String();
				for(int J=0;J<=I;J++){
					add = add.concat(" ");
				}
				comboTaxon.addItem(nomTax.elementAt(I).concat(add));
			}
			// Leaves nothing selected, so currentTax stays -1 until the user picks an entry.
			comboTaxon.setSelectedItem(null);
			leItemListenerTaxon.active = true;
		}
	}
	
	// Différet méthodes de calcule pour les dimensions minimum du JDialog
	private void setMinSize(){
		// Minimum width is the title's width plus 85 pixels, never under 205: a 100-pixel title
		// gives 185, raised to 205; a 150-pixel title gives 235. Height 0 leaves the height to
		// pack.
		JLabel min = new JLabel(titre);
		min.setFont(unDialogue.getFont());
		int minLarg = 0;
		if(min.getPreferredSize().width + 85 < 205)
			minLarg = 205;
		else
			minLarg = min.getPreferredSize().width + 85;
		unDialogue.setMinimumSize(new Dimension(minLarg, 0));
		unDialogue.pack();
	}
	
	// fonction permettant de changer la langue de la fenetre
	public void setLangue(String m, String t, int lan){
		//changement de la langue
		langue = lan;
		// Relabels the buttons, checkbox, title and first text line; the second and third lines
		// keep their text, and the minimum width is recomputed for the new title.
		initLangue();
		// mise a jour des boutons
		boutonOui.setText(textOui);
		boutonNon.setText(textNon);
		boutonOk.setText(textOk);
		boutonAnnuler.setText(textAnnuler);
		//mise a jour de la check box
		uneCheckBox.setText(checkMessage);
		//mise a jour du message
		message = m;
		titre = t;
		unDialogue.setTitle(titre);
		text1.setText(message);
		setMinSize();
	}
	
	// * * Fin des méthodes public * * //
	
	// * * Actions Listener * * //
	
	private class UneActionListenerBoutons implements ActionListener{

		public UneActionListenerBoutons(){}

		public void actionPerformed(ActionEvent e){
			// Reads the answer code stored on the pressed button by creationComp.
			Integer temp = (Integer)((JButton)e.getSource()).getClientProperty("Bouton");
			if(temp.intValue() == Dialogue.REP_OUI){
				reponse = Dialogue.REP_OUI;
			} else if(temp.intValue() == Dialogue.REP_NON){
				reponse = Dialogue.REP_NON;
			} else if(temp.intValue() == Dialogue.REP_OK){
				reponse = Dialogue.REP_OK;
			} else if(temp.intValue() == Dialogue.REP_ANNULER){
				reponse = Dialogue.REP_ANNULER;
			}
			// The "don't ask again" choice is only saved when the dialog is showing and a manager
			// exists.
			if(unDialogue.isVisible()){
				if(laGestionDialogue != null){
					if(uneCheckBox.isSelected()){
						laGestionDialogue.setSuppressionCode(code, false);
					}
				}
			}
			// After any button, combo events no longer change currentTax until updateTaxon
			// supplies ids again; the last pick stays readable through getCurrentTax.
			currentRef = null;
			unDialogue.setVisible(false); 
		}
	}
	
	// * * Fin des Actions Listener * * //
	
	// * * Actions Listener des combo * * //
	
	private class UnItemListenerTaxon implements ItemListener{
		/**
		 * Switched off and on by updateTaxon around each refill.
		 */
		private boolean active = true;
		
		public UnItemListenerTaxon(){}
		
		public void itemStateChanged(ItemEvent e){
			// A selection change fires one event for the old item and one for the new; comparing
			// with the selected item keeps only the event for the newly picked entry.
			if(active && comboTaxon.getSelectedItem().equals(e.getItem())){
				if(currentRef != null){
					// Maps the row to its id, e.g. picking the third entry stores idTax element 2.
					currentTax = currentRef.elementAt(comboTaxon.getSelectedIndex());
				}
			}
		}
	}
	
	// * * Fin des Actions Listener des combo * * //
	
}
