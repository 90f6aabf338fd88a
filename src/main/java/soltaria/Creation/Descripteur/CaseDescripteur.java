/*
 * Renders one row of the descriptor tree: a 16-pixel button whose icon shows the difficulty and
 * expand state, a label that is swapped for a text field while renaming, and a popup menu to
 * expand, add a sub-descriptor, delete, rename or set a difficulty. Mouse and menu events are
 * forwarded to the owning DescripteurPanel, which tracks focus, selection, drag and the active
 * text field. Structural changes go to Structure and are mirrored in ReponseGraphique and
 * EvidenceGraphique. The constructor must run initLangue before construction, because construction
 * reads the localized strings and the text, and the GroupLayout is built last because it
 * references the components construction creates. The currentLabel flag records whether the label
 * or the text field is in the layout, and selected and hover decide which background color is
 * shown.
 */
package soltaria.Creation.Descripteur;

import soltaria.Composant.DoubleGradientPanelDes;
import soltaria.Composant.TextQuiDepasse;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/*
 * Gestion d'une case du panel descripteur
 */

public class CaseDescripteur extends DoubleGradientPanelDes implements MouseListener {	

	private static final long serialVersionUID = 42L;
		
	//Les icones
	private ImageIcon pastilleSimple = null;
	/**
	 * The plus and minus icons are shown on the enabled button for collapsed and expanded rows,
	 * and pastilleSimple is the disabled icon; all three depend on the difficulty and are rebuilt
	 * by updatePastille.
	 */
	private ImageIcon pastillePlus = null;
	private ImageIcon pastilleMoins = null;
	/**
	 * Icons for the add and delete menu items, loaded from the classpath each time a case is
	 * built.
	 */
	private ImageIcon key = new ImageIcon(getClass().getResource("/Icon/key.gif"));
	private ImageIcon cross = new ImageIcon(getClass().getResource("/Icon/cross.gif"));
		
	//Textes par default
	private String textDefault = null;
	
	//les panel
	private DescripteurPanel leDescripteurPanel = null;
	private DescripteurGraphique leDescripteurGraphique = null;
	
	//Les données
	private Structure laStructure = null;
	private TaxonGraphique leTaxonGraphique = null;
	private ReponseGraphique laReponseGraphique = null;
	private EvidenceGraphique uneEvidenceGraphique = null;
	private MenuDifficultee unMenuDifficultee = null;
	
	//Les textes multi langues
	private String menuItemDiff = null;
	private String textDifNot = null;
	
	//les attributs
	private int id = -1;
	private String text = null;
	private boolean selected = false;
	private boolean hover = false;
	/**
	 * Floating display of the text when it is clipped or too long; it is positioned in
	 * mouseEntered, released by go on exit and hidden by setDepasseCache.
	 */
	private TextQuiDepasse depasse = null;
	/**
	 * Difficulty level, where -1 is the "none" entry of the difficulty menu and 0 upward are the
	 * levels that menu lists.
	 */
	private int difficultee = -1;
	
	//Les composants
	private GroupLayout Layout = null;
	private JButton toggleButtonSuite = null;
	private JLabel leLabel = null;
	private JTextField leTextField = null;		
	/**
	 * True while leLabel is in the layout and false while leTextField replaces it; it is checked
	 * before each swap back and before showing overflow text.
	 */
	private boolean currentLabel = true;
	
	//Les elements du popup
	private JPopupMenu popupCase = null;
	private JMenuItem expend = null;
	private JMenuItem ajouter = null;
	private JMenuItem supprimer = null;
	private JMenuItem renommer = null;
	private JMenuItem annuler = null;		
	
	//Les textes multi langues
	private String menuAjouterSous = null;
	private String menuSupprimer = null;
	private String menuRenommer = null;
	private String menuAnnuler = null;
	private String textDev = null;
	private String textRed = null;
		
	//Les listeners
	@Override
	public void mouseClicked(MouseEvent e) {
		
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// Scrolls so the whole 16-pixel row is visible: a non-zero visible y means the top is
		// clipped by that many pixels, and a visible height of 10 gives scrollToVisible(-6) for
		// the 6 pixels clipped at the bottom.
		if (getVisibleRect().y != 0)
			leDescripteurPanel.scrollToVisible(getVisibleRect().y);
		if ( 16 - getVisibleRect().height != 0)
			leDescripteurPanel.scrollToVisible(-(16 - getVisibleRect().height)) ;			
			
		leDescripteurPanel.setDropOn();
		leDescripteurPanel.resetAllFocusEtDepasse();
		leDescripteurPanel.setFocusIn(id);
		
		// Overflow is computed only when no case popup is open and the label, not the editor, is
		// showing.
		if (!leDescripteurPanel.getPopupCaseVisible() && currentLabel){
			// skip flags a row whose full width minus 2 exceeds 555 pixels; it is passed to locate
			// along with the clipping amounts.
			boolean skip = (getRealWidth() - 2) > 555;
			
			// entrerGauche is the number of pixels hidden on the left, and subtracting the
			// 16-pixel button and the 5-pixel gap gives how much of the text itself is hidden, so
			// 30 hidden pixels hide 9 of text and 15 hide none.
			int entrerGauche = getVisibleRect().x;
			int entrerTextGauche = 0;
			if (entrerGauche > 0) {
				entrerTextGauche = (entrerGauche - 16 - 5);
			}
			
			int entrerTextDroite = 0;
			// Pixels hidden on the right; the text part adds the width beyond the panel and
			// removes the 8-pixel trailing gap and 2 more, so realWidth 200, width 200 and 20
			// hidden gives 10.
			int entrerDroite = (getSize().width - getVisibleRect().width - getVisibleRect().x);
			if (entrerDroite > 0) {
				entrerTextDroite = (getRealWidth() - getSize().width + entrerDroite - 8 - 2);
			}
			
			// The overlay is placed only when something is clipped or too long and the overlay has
			// not been stopped.
			if ((skip || entrerTextGauche > 0 || entrerTextDroite > 0) && !depasse.stopped())
				depasse.locate(text, getLocationOnScreen(), getSize().height, 
						getSize().width, getRealWidth(), entrerGauche, entrerTextGauche, entrerDroite, entrerTextDroite,
						skip, selected, hover, true);
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// Releases the overlay started in mouseEntered.
		leDescripteurPanel.setFocusOut(id);
		depasse.go();
	}

	@Override
	public void mousePressed(MouseEvent e) {
		
		// Ends any rename in progress in all three panels before selecting this case and arming a
		// drag.
		leDescripteurPanel.resetActiveTextFieldId();
		leTaxonGraphique.resetActiveTextFieldId();
		laReponseGraphique.resetActiveTextFieldId();
		
		leDescripteurPanel.setSelectionne(id);
		leDescripteurPanel.setDragOn(id);

		// A double click swaps the label for the text field with its whole text selected, so
		// typing replaces it.
		if (e.getClickCount() > 1) {
			leDescripteurPanel.setActiveTextFieldId(id);

			Layout.replace(leLabel, leTextField);
			leTextField.requestFocus(); 
			leTextField.selectAll();
			currentLabel = false;
		}
		// Called from both press and release because which of the two is the popup trigger depends
		// on the platform.
		maybeShowPopups(e);
	}
	
	/**
	 * Same as mousePressed, for events forwarded with coordinates in this case's space; it also
	 * turns the drag off on a double click so editing does not start a move.
	 */
	public void mousePressedClone(MouseEvent e, int x, int y) {
		leDescripteurPanel.resetActiveTextFieldId();
		leTaxonGraphique.resetActiveTextFieldId();
		laReponseGraphique.resetActiveTextFieldId();
		
		leDescripteurPanel.setSelectionne(id);
		leDescripteurPanel.setDragOn(id);

		if (e.getClickCount() > 1) {
			leDescripteurPanel.setActiveTextFieldId(id);
			Layout.replace(leLabel, leTextField);
			leTextField.requestFocus(); 
			leTextField.selectAll();
			currentLabel = false;
			leDescripteurPanel.setDragOff();
		}
		
		// The popup is shown on this case at the given coordinates instead of on the event source.
		if (e.isPopupTrigger())
			popupCase.show(this, x, y); 
	}
	
	public void requestFocusTextField() {
		leTextField.requestFocus(); 
		leTextField.selectAll();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		leDescripteurPanel.setDragOff();
		maybeShowPopups(e);
	}
	
	/**
	 * Counterpart of mouseReleased for forwarded events, showing the popup at the supplied
	 * coordinates.
	 */
	public void mouseReleasedClone(MouseEvent e, int x, int y) {
		leDescripteurPanel.setDragOff();
		if (e.isPopupTrigger())
			popupCase.show(this, x, y);
	}
	
	private void maybeShowPopups(MouseEvent e) {
		if (e.isPopupTrigger())
			popupCase.show(e.getComponent(), e.getX(), e.getY()); 
	}
	
	/**
	 * Swaps the text field back only when it is in the layout, since GroupLayout.replace requires
	 * the existing component to be managed by the layout.
	 */
	public void replaceLabText() {
		if (!currentLabel) {
			currentLabel = true;
			Layout.replace(leTextField, leLabel);
		}
	}
	
	/**
	 * Handles the case popup items, dispatching on the Popup client property that construction
	 * sets to values from 1 to 5.
	 */
	private class UneActionListenerDes implements ActionListener{

		private int newId;
		private CaseDescripteur moi;
		
		public UneActionListenerDes(CaseDescripteur m){
			moi = m;
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {	
			Integer temp = (Integer)(((JMenuItem)e.getSource()).getClientProperty( "Popup" ));
			if (temp == 1) { //Ajouter sous
				leDescripteurPanel.resetActiveTextFieldId();
				leTaxonGraphique.resetActiveTextFieldId();
				laReponseGraphique.resetActiveTextFieldId();
				
				// 1 - Ajouter la case dans la structure
				newId = laStructure.addSousDescripteur(textDefault, id);
				
				// 2 - Ajouter la case graphique
				leDescripteurPanel.appendCaseIn(newId, id, textDefault, true);		
				
				//3 - On actualise les réponses pour les types 1 et 2
				int type = laStructure.getType(id);
				// For descriptors of type 1 or 2, each attribute of the parent gets a matching
				// response case under the new child; with no attributes the loop does not run.
				if (type == 1 || type == 2){
					for (int I = 0; I <= laStructure.getNbAttributs(id) - 1; I++) {
						laReponseGraphique.appendCaseDep(type, laStructure.getIdAttributsAt(id, I), newId, 
								laStructure.getIntituleAttributsAt(id, I));
					}
				}				
			} else if (temp == 2) { //Supprimer
				// Deletion is delegated to DescripteurGraphique.
				leDescripteurGraphique.supprimer();
			} else if (temp == 3) { //Renommer
				// Same swap as a double click; setText reloads the field from the label, so edits
				// left from an earlier rename are dropped and the evidence panel is refreshed.
				leDescripteurPanel.setActiveTextFieldId(id);
				
				Layout.replace(leLabel, leTextField);
				
				moi.setText(leLabel.getText());
				
				leTextField.requestFocus(); 
				leTextField.selectAll();
				currentLabel = false;
				leDescripteurPanel.setDragOff();
				
			} else if (temp == 4) { //Annuler

			} else if (temp == 5) { //Déplier
				// The expand item toggles the subtree, like the round button.
				leDescripteurPanel.toggleExpend(id);
			} 
		}
		
	}	
	
	//classe qui gére les changements de difficultée des descripteurs
	private class UneActionListenerDif implements ActionListener{
		private CaseDescripteur moi;
		public UneActionListenerDif(CaseDescripteur m){
			moi = m;
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {	
			// Reads -1 for none or a level from 0 to mod + 2, stores it here and in Structure,
			// then updatePastille reloads it from Structure to rebuild the icons and tooltip.
			Integer temp = (Integer)(((JMenuItem)e.getSource()).getClientProperty( "Difficultee" ));	
			difficultee = temp;
			laStructure.setDifficultee(id, temp);
			moi.updatePastille();
		}
		
	}	
	
	//gestion du clique sur la pastille
	private class UneActionListenerButExpand implements ActionListener{		
		public UneActionListenerButExpand(){
		}	
		@Override
		public void actionPerformed(ActionEvent e) {	
			// Clears active editors and selects this case before toggling expansion; the button
			// only fires once setExpendable has enabled it.
			leDescripteurPanel.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			laReponseGraphique.resetActiveTextFieldId();
			
			leDescripteurPanel.setSelectionne(id);
			leDescripteurPanel.toggleExpend(id);
		}			
	}
	
	private class unKeyListenerTextField implements KeyListener{
		
		private CaseDescripteur moi;		
		public unKeyListenerTextField(CaseDescripteur m){
			moi = m;
		}		
		@Override
		public void keyTyped(KeyEvent e) {
		}		

		@Override
		public void keyPressed(KeyEvent e) {
			// Enter ends editing through the panel; any other key sends this case to the panel's
			// update and takes focus back so typing continues in the field.
			if( e.getKeyCode() == KeyEvent.VK_ENTER){
				leDescripteurPanel.resetActiveTextFieldId();				
			} else {
				leDescripteurPanel.update(moi);
				leTextField.requestFocus(); 
			}
		}		

		@Override
		public void keyReleased(KeyEvent e) {}		
	}
	
	//-------------------ClasseInterne------------------------------------
	private class MenuDifficultee{
		
		/**
		 * getMenu rebuilds this on every call, so the menu created in the constructor is replaced
		 * the first time getMenu runs.
		 */
		private JMenu menuDifficil = null;
		private UneActionListenerDif ald = null;
		private CaseDescripteur moi = null;
		
		public MenuDifficultee(CaseDescripteur m) {
			moi = m;
			ald = new UneActionListenerDif(moi);
			menuDifficil = new JMenu( menuItemDiff );
			menuDifficil.setBackground(General.grisWin);
		}
		
		public JMenu getMenu(int mod) {
			menuDifficil = new JMenu( menuItemDiff );
			menuDifficil.setBackground(General.grisWin);
			
			JMenuItem temp = new JMenuItem(textDifNot);
			temp.putClientProperty( "Difficultee", -1 );
			temp.addActionListener(ald);
			temp.setBackground(General.grisWin);
			temp.setIcon(laStructure.getIconVide(-1, -1));
			menuDifficil.add(temp);
			
			// Adds levels 0 through mod + 2 after the none entry, so mod 1 gives four levels and
			// five items in all.
			for (int I = 0; I <= mod + 2; I++) {
				JMenuItem temp2 = new JMenuItem(laStructure.getTextDiff(I, mod, laStructure.getLangue(), false));
				temp2.putClientProperty( "Difficultee", I);
				temp2.addActionListener(ald);
				temp2.setBackground(General.grisWin);
				temp2.setIcon(laStructure.getIconVide(I, mod));
				menuDifficil.add(temp2);
			}
			 
			return menuDifficil;
		}
	}
	 
	//------------------------------------------------------------------	
	//Constructeur
	//------------		
	public CaseDescripteur(int i, String txt, DescripteurPanel des, DescripteurGraphique d, Structure srt,
			TaxonGraphique t, ReponseGraphique r, EvidenceGraphique e, int dif){		
		
		// The parent panel draws with the case border color and the value 18.
		super(General.couleurBordureCase, 18); 
		
		leDescripteurPanel = des;
		leDescripteurGraphique = d;
		
		id = i;
		text = txt;
		laStructure = srt;
		leTaxonGraphique = t;
		laReponseGraphique = r;
		uneEvidenceGraphique = e;
		difficultee = dif;
		
		if (txt != null)
			text = txt;
		
		// Must run before construction, which builds the label, field and menus from the strings
		// and text set here.
		initLangue();
		addMouseListener(this);
		addMouseMotionListener(leDescripteurPanel.getMouseMotionListenerFenetre());
		
		construction();		
		
		Layout = new GroupLayout(this);
		
		// The button is fixed at 16, followed by a 5 gap, then the label at least 40 wide and no
		// wider than its preferred size, then an 8 gap that stretches; getRealWidth and
		// mouseEntered reuse these widths.
		Layout.setHorizontalGroup(
			Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(Layout.createSequentialGroup()
				.addComponent(toggleButtonSuite, 16, 16, 16)				
				.addGap(5, 5, 5)				
				.addComponent(leLabel, 40, -1, -2)
				.addGap(8, 8, Short.MAX_VALUE)
			)
		);
		
		// The fixed 16 gap in the parallel group sets the row height to 16, with both components
		// centered.
		Layout.setVerticalGroup(
			Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(16, 16, 16)
			.addComponent(leLabel, GroupLayout.Alignment.CENTER)
			.addComponent(toggleButtonSuite, GroupLayout.Alignment.CENTER, 16, 16, 16)
		);
		
		setLayout(Layout);
	}
	
	//Initialisation de la langue
	private void initLangue() {
		// Languages 1 to 4 are French, English, German and Italian; any other value leaves the
		// menu strings and the default name null.
		int langue = laStructure.getLangue();
		
		if (langue == 1){
			textDev = "Agrandir";
			textRed = "Réduire";
			menuAjouterSous = "Ajouter un sous caractère";
			menuSupprimer = "Supprimer";
			menuRenommer = "Renommer";
			menuAnnuler = "Annuler";
			// Only a case created without text gets the default name; textDefault is also the name
			// given to sub cases added from the menu.
			if (text == null)
				text = "Un caractère";
			textDefault = "Un caractère";
			menuItemDiff = "Difficulté";
			textDifNot = "Aucune";
		
		} else if (langue == 2) {
			textDev = "Enlarge";
			textRed = "Reduce";
			menuAjouterSous = "Append a under character";
			menuSupprimer = "Remove";
			menuRenommer = "Rename";
			menuAnnuler = "Cancel";
			if (text == null)
				text = "A character";
			textDefault = "A character";
			menuItemDiff = "Difficulty";
			textDifNot = "No";
			
		} else if (langue == 3) {
			textDev = "Vergrössern";
			textRed = "Reduzieren";
			menuAjouterSous = "Ein unter Merkmal hinzufügen";
			menuSupprimer = "Abschaffen";
			menuRenommer = "Wiederernennen";
			menuAnnuler = "Annulieren";
			if (text == null)
				text = "Ein Merkmal";
			textDefault = "Ein Merkmal";
			menuItemDiff = "Schwierigkeit";
			textDifNot = "Nein";
			
		} else if (langue == 4) {
			textDev = "Ingrandisci";
			textRed = "Riduci";
			menuAjouterSous = "Aggiungere uno sotto carattere";
			menuSupprimer = "Eliminare";
			menuRenommer = "Rieleggere";
			menuAnnuler = "Annulla";
			if (text == null)
				text = "Un carattere";
			textDefault = "Un carattere";
			menuItemDiff = "Difficoltà";
			textDifNot = "nessuna";
		}
		
	}
	
	//Création des composants
	private void construction() {
		depasse = new TextQuiDepasse(this, null, null, 21, 16); 
		
		leLabel = new JLabel(text);
		leTextField = new JTextField(text);
		leTextField.setBorder(BorderFactory.createLineBorder(General.couleurBordureCase));
			
		leTextField.setHorizontalAlignment(JTextField.LEFT);
		leLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// The minimum width of 40 matches the label's minimum in the layout, and the maximum
		// height of 16 keeps the field within the row.
		leTextField.setMinimumSize(new Dimension(40, 0));
		leTextField.setMaximumSize(new Dimension(Short.MAX_VALUE, 16));
		
		leTextField.addKeyListener(new unKeyListenerTextField(this));
		leTextField.addMouseListener(new MouseListenerTextField(this));
	
		toggleButtonSuite = new JButton();
		toggleButtonSuite.setBackground(General.colorPanelsVide);
		MouseListenerBoutons mlb = new MouseListenerBoutons(this);
		toggleButtonSuite.addMouseListener(mlb);
		
		unMenuDifficultee = new MenuDifficultee(this);
		
		int mod = laStructure.getModeDifficil();
		pastilleSimple = laStructure.getIconVide(difficultee, mod);
		pastillePlus = laStructure.getIconPlus(difficultee);
		pastilleMoins = laStructure.getIconMoins(difficultee);
		
		toggleButtonSuite.setIcon(pastillePlus);		
		toggleButtonSuite.setDisabledIcon(pastilleSimple);
		// Starts disabled, showing pastilleSimple, until setExpendable enables it and the plus
		// icon appears.
		toggleButtonSuite.setEnabled(false);
		toggleButtonSuite.setContentAreaFilled(false);
		toggleButtonSuite.setFocusPainted(false);
		toggleButtonSuite.setBorderPainted(false);
		toggleButtonSuite.setToolTipText(laStructure.getTextDiff(difficultee, mod, laStructure.getLangue(), false));
		
		//Les popups
		popupCase = new JPopupMenu();
		popupCase.setBackground(General.grisWin);
		expend = new JMenuItem(textDev);
		expend.setBackground(General.grisWin);
		expend.setEnabled(false);
		
		ajouter = new JMenuItem(menuAjouterSous);
		ajouter.setIcon(key);
		ajouter.setBackground(General.grisWin);
		
		supprimer = new JMenuItem(menuSupprimer);
		supprimer.setIcon(cross);
		supprimer.setBackground(General.grisWin);
		
		renommer = new JMenuItem(menuRenommer);
		renommer.setBackground(General.grisWin);
		
		annuler = new JMenuItem(menuAnnuler);
		annuler.setBackground(General.grisWin);
		
		// These numbers are the codes UneActionListenerDes dispatches on.
		ajouter.putClientProperty( "Popup", 1 );
		supprimer.putClientProperty( "Popup", 2 );
		renommer.putClientProperty( "Popup", 3 );
		annuler.putClientProperty( "Popup", 4 );
		expend.putClientProperty( "Popup", 5 );
		
		UneActionListenerDes ald = new UneActionListenerDes(this);
		ajouter.addActionListener(ald);
		supprimer.addActionListener(ald);
		renommer.addActionListener(ald);
		annuler.addActionListener(ald);
		expend.addActionListener(ald);
		toggleButtonSuite.addActionListener(new UneActionListenerButExpand());
		
		// The order fixes the indexes: expend 0, separator 1, add 2, delete 3, rename 4,
		// difficulty menu 5, separator 6, cancel 7; setMenuDifficultee depends on index 5.
		popupCase.add(expend);
		popupCase.addSeparator();
		popupCase.add(ajouter);
		popupCase.add(supprimer);
		popupCase.add(renommer);
		popupCase.add(unMenuDifficultee.getMenu(laStructure.getModeDifficil()));
		popupCase.addSeparator();
		popupCase.add(annuler);
		
		// Reports visibility to the panel so that mouseEntered on cases shows no overflow text
		// while a popup is open.
		popupCase.addPopupMenuListener(new PopupMenuListener() {
			//Lorsqu'il est visible
		    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		       leDescripteurPanel.setPopupCaseVisible(true);
		    }
		    //Masqué
		    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		    	leDescripteurPanel.setPopupCaseVisible(false);
		    }
		    
		    public void popupMenuCanceled(PopupMenuEvent e) {}
		});		
	}
	//fin de constrution
	
	
	
	//Update le langage d'une case descripteur
	public void setLangue() {
		// text is kept because it is no longer null; only the menu texts and the default name
		// follow the new language.
		initLangue();
		setMenuDifficultee(laStructure.getModeDifficil());		
		expend.setText(textDev);
		ajouter.setText(menuAjouterSous);
		supprimer.setText(menuSupprimer);
		renommer.setText(menuRenommer);
		annuler.setText(menuAnnuler);
	}
	
	//Défini le menu difficulté
	public void setMenuDifficultee(int mod){
		// Index 5 is the difficulty submenu, per the order built in construction.
		popupCase.remove(5);
		popupCase.insert(unMenuDifficultee.getMenu(mod), 5);
		toggleButtonSuite.setToolTipText(laStructure.getTextDiff(difficultee, mod, laStructure.getLangue(), false));
	}

	//Retourne la taille réél du label
	public int getRealWidth() {		
		// The text field's preferred width plus the 16 button, 5 gap and 8 trailing gap of the
		// layout, so a field preferring 120 gives 149.
		return (leTextField.getPreferredSize().width + 16 + 5 + 8);
	}
	
	//Supprime les anciennes fenetres TextQUiDepasse
	public void setDepasseCache() {
		depasse.cache();
	}
	
	//Renvoi le texte du JTextField
	public String getTextField() {		
		return leTextField.getText();
	}
	
	//Met à jour le texte du label et de l'evidence
	public void setText(String txt){
		// Keeps the label, the text field and the evidence panel showing the same name.
		text = txt;
		leLabel.setText(txt);
		leTextField.setText(txt);
		uneEvidenceGraphique.setTextDescripteur(txt, id);
	}	
	
	//Donne l'id de la case
	public int getId(){
		return id;
	}
	
	//Replace le curseur au dessus du texte
	public void setLabelCursor() {
		leLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
		
	//le curseur au dessus du label en cas de drop
	public void setDropCursor(){
		leLabel.setCursor(DragSource.DefaultMoveDrop);
	}
	
	/**
	 * selected takes priority over hover: setDeselected falls back to the hover color if the mouse
	 * is still over the case, and setFocus and setFocusOut only recolor an unselected case.
	 */
	public void setSelected() {
		setSelectedColor(true);
		selected = true;
	}
	
	public void setDeselected() {
		if (hover)
			setHoverColor();
		else
			setDefaultColor();
		selected = false;
	}
	
	public void setFocus() {
		if (!selected)
			setHoverColor();
		hover = true;
	}
	
	public void setFocusOut(){
		if (!selected)
			setDefaultColor();
		hover = false;
	}
	
	//Rendre expandable
	public void setExpendable(){
		toggleButtonSuite.setEnabled(true);
		expend.setEnabled(true);
	}	
	
	//Rendre non expandable
	public void setUnExpendable(){
		toggleButtonSuite.setEnabled(false);
		expend.setEnabled(false);
	}	
	
	//Faire expend 
	public void setExpend(){
		// The minus icon and the reduce text mark an expanded row; setNoExpend restores the plus
		// icon and the enlarge text.
		toggleButtonSuite.setIcon(pastilleMoins);
		expend.setText(textRed);
	}
	
	//Enlever expend
	public void setNoExpend(){
		toggleButtonSuite.setIcon(pastillePlus);
		expend.setText(textDev);
	}		
	
	//Met à jour la pastille (mode difficile)
	public void updatePastille(){
		// Rebuilds all three icons from Structure and picks plus or minus from the panel's expand
		// state, so it works whether or not the row is expanded.
		difficultee = laStructure.getDifficultee(id);
		int mod = laStructure.getModeDifficil();
		pastilleSimple = laStructure.getIconVide(difficultee, mod);
		pastillePlus = laStructure.getIconPlus(difficultee);
		pastilleMoins = laStructure.getIconMoins(difficultee);
		
		if(leDescripteurPanel.getExpend(id)){
			toggleButtonSuite.setIcon(pastilleMoins);
		}else{
			toggleButtonSuite.setIcon(pastillePlus);
		}
		
		toggleButtonSuite.setDisabledIcon(pastilleSimple);
		toggleButtonSuite.setToolTipText(laStructure.getTextDiff(difficultee, mod, laStructure.getLangue(), false));
	}
	
	public void setDragOn() {
		setDraggedColor();
	}
	
	public void setDragOff() {
		// Ends a drag by restoring the selected color, leaving the case selected.
		setSelectedColor(false);
		selected = true;
	}
	
	//Renvoi le MouseWheel
	public MouseWheelListener getMouseWheel(){
		return leDescripteurPanel.getMouseWheel();
	}
	
	//------------LES EVENEMENTS----------------
		private class MouseListenerTextField implements MouseListener{
			private CaseDescripteur moi = null;
			
			public MouseListenerTextField(CaseDescripteur m){
				moi = m;			
			}
			
			@Override
			public void mouseClicked(MouseEvent e) {}
	
			@Override
			public void mousePressed(MouseEvent e) {}
	
			@Override
			public void mouseReleased(MouseEvent e) {}
	
			/**
			 * Uses the same scrolling as the case's mouseEntered so hovering the editor keeps the
			 * row in view, but without overlay or drop handling.
			 */
			@Override
			public void mouseEntered(MouseEvent e) {
				if (moi.getVisibleRect().y != 0)
					leDescripteurPanel.scrollToVisible(moi.getVisibleRect().y);
				if ( 16 - moi.getVisibleRect().height != 0)
					leDescripteurPanel.scrollToVisible(-(16 - moi.getVisibleRect().height)) ;
				leDescripteurPanel.setFocusIn(id);
			}
	
			@Override
			public void mouseExited(MouseEvent e) {}
			
		}
		
		private class MouseListenerBoutons implements MouseListener{
			
			private CaseDescripteur moi = null;
			
			public MouseListenerBoutons(CaseDescripteur m){
				moi = m;
			}
			
			@Override
			public void mouseClicked(MouseEvent e) {}
	
			@Override
			public void mousePressed(MouseEvent e) {
				// Pressing the button selects the case without arming a drag; the action listener
				// then toggles expansion.
				leDescripteurPanel.resetActiveTextFieldId();
				leTaxonGraphique.resetActiveTextFieldId();
				laReponseGraphique.resetActiveTextFieldId();
				
				leDescripteurPanel.setSelectionne(id);
			}
	
			@Override
			public void mouseReleased(MouseEvent e) {}
	
			@Override
			public void mouseEntered(MouseEvent e) {
				
				if (moi.getVisibleRect().y != 0)
					leDescripteurPanel.scrollToVisible(moi.getVisibleRect().y);
				if ( 16 - moi.getVisibleRect().height != 0)
					leDescripteurPanel.scrollToVisible(-(16 - moi.getVisibleRect().height)) ;
				
				leDescripteurPanel.setFocusIn(id);
				// Hovering the button also marks this case as a drop target, like hovering the
				// case itself.
				leDescripteurPanel.setDropOn();
			}
	
			@Override
			public void mouseExited(MouseEvent e) {}
		}	
	
}
