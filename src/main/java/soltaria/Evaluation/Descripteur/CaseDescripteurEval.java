/*
 * A Swing row that shows one descriptor's text beside a 16-pixel icon button, whose icon is chosen
 * from four images by the answered, expandable, expanded, hover and selected flags. Mouse events
 * on the row and on the button are passed by id to the owning DescripteurPanelEval for scrolling,
 * focus, selection and expand toggling. A right-click popup opens only when StructureEval reports
 * the id as answered, and its reset item calls resetRep on ReponsesGraphiqueEval. While quiet is
 * set by setHideCase, the mouse handlers and the focus and selection setters skip their work.
 */
package soltaria.Evaluation.Descripteur;

import soltaria.Composant.DoubleGradientPanelDes;
import soltaria.Composant.TextQuiDepasse;
import soltaria.Evaluation.Reponse.ReponsesGraphiqueEval;
import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class CaseDescripteurEval extends DoubleGradientPanelDes implements MouseListener
{

	private static final long serialVersionUID = 42L;

	private ImageIcon pastilleSimple = null;
	private ImageIcon pastillePlus = null;
	private ImageIcon pastilleMoins = null;
	private ImageIcon pastilleCheck = null;
	private DescripteurPanelEval leDescripteurPanelEval = null;
	private ReponsesGraphiqueEval lesReponsesGraphiqueEval = null;
	private StructureEval laStructureEval = null;
	/**
	 * Index of this row; every call back into the panel or the structure identifies the row by
	 * this value.
	 */
	private int id = -1;
	private String text = null;
	private boolean selected = false;
	private boolean hover = false;
	private TextQuiDepasse depasse = null;
	/**
	 * True once the row is answered; a row that is answered and neither hovered nor selected shows
	 * the check icon instead of plus or minus.
	 */
	private boolean rep = false;
	private boolean expendable = false;
	private boolean expended = false;
	private boolean quiet = false;
	private int difficultee = -1;


	private GroupLayout Layout = null;

	private JButton toggleButtonSuite = null;
	private JLabel leLabel = null;

	private JPopupMenu popupDescripteur = null;
	private JMenuItem menuRazRep = null;
	private JMenuItem menuAnnuler = null;

	private String tx_RazRep = null;
	private String tx_Annuler = null;



	public void mouseClicked(MouseEvent e){}
	public void mouseEntered(MouseEvent e) {

		if (!quiet){
			// A non-zero visible y means the top of the row is clipped, so the panel is asked to
			// scroll by that amount.
			if (getVisibleRect().y != 0)
			{
				leDescripteurPanelEval.scrollToVisible(getVisibleRect().y);
			}
			// The row is 16 pixels high, so a visible height of 10 gives scrollToVisible(-6) to
			// uncover the clipped bottom.
			if (16-getVisibleRect().height != 0){
				leDescripteurPanelEval.scrollToVisible(-(16-getVisibleRect().height));
			}

			leDescripteurPanelEval.resetAllFocusEtDepasse();
			leDescripteurPanelEval.setFocusIn(id);

			if(!leDescripteurPanelEval.getPopupCaseVisible() && !laStructureEval.getMilieu()){
				// Text wider than 700 pixels (real width minus 2) is always handed to the overflow
				// display, even if the row is fully visible.
				boolean skip = getRealWidth()-2>700;
				int entrerGauche = getVisibleRect().x;
				int entrerTextGauche = 0;
				// Subtracting the 16-pixel button and the 5-pixel gap means only text that is
				// itself cut counts; x = 30 gives 30 - 21 = 9.
				if (entrerGauche > 0){
					entrerTextGauche = entrerGauche-16-5;
				}
				else{
					entrerGauche = 0;	
				}
				int entrerTextDroite = 0;
				// Width hidden on the right is full width minus visible width minus visible x.
				int entrerDroite = getSize().width-getVisibleRect().width-getVisibleRect().x;
				if (entrerDroite > 0){
					// For example, width 300, visible width 250, x 0 and real width 280 give 50
					// hidden, then 280 - 300 + 50 - 9 = 21 pixels of cut text.
					entrerTextDroite = getRealWidth()-getSize().width+entrerDroite-8-1;
				}
				else {
					entrerDroite = 0;
				}

				// The overflow text is placed only while TextQuiDepasse is not stopped;
				// mouseExited calls go() on it again.
				if ((skip||
						entrerTextGauche>0||
						entrerTextDroite>0)&&
						!depasse.stopped()){

					depasse.locate(text,getLocationOnScreen(),getSize().height,getSize().width,getRealWidth(),entrerGauche,
							entrerTextGauche,entrerDroite,entrerTextDroite,skip,selected,hover,leLabel.isEnabled());
				}
			}
		}
	}
	public void mouseExited(MouseEvent e) {
		if (!quiet){
			leDescripteurPanelEval.setFocusOut(id);
			depasse.go();
		}
	}
	public void mousePressed(MouseEvent e) {
		if (!quiet){
			leDescripteurPanelEval.setSelectionne(id);
			maybeShowPopups(e);
		}
	}
	/**
	 * Clone variants take explicit coordinates and open the popup relative to this row rather than
	 * to the event's source component.
	 */
	public void mousePressedClone(MouseEvent e,int x,int y) {
		if (!quiet){
			leDescripteurPanelEval.setSelectionne(id);
			if (e.isPopupTrigger() && laStructureEval.isRepondu(id)) popupDescripteur.show(this,x,y);
		}
	}
	public void mouseReleased(MouseEvent e) {
		if (!quiet) maybeShowPopups(e);
		// The plus/minus refresh runs even when the row is quiet.
		lesReponsesGraphiqueEval.refreshPlusMoins(id);
	}
	public void mouseReleasedClone(MouseEvent e,int x,int y) {
		if (!quiet) {
			if (e.isPopupTrigger() && laStructureEval.isRepondu(id)) popupDescripteur.show(this,x,y);
		}
	}
	private void maybeShowPopups(MouseEvent e){
		if (e.isPopupTrigger() && laStructureEval.isRepondu(id)) popupDescripteur.show(e.getComponent(),e.getX(),e.getY());
	}

	public CaseDescripteurEval(int i,String txt,DescripteurPanelEval des,StructureEval srt,boolean dep,
			ImageIcon ps,ImageIcon pp,ImageIcon pm,ImageIcon pc,ReponsesGraphiqueEval rp,int diff){
		super(General.couleurBordureCase,18);

		pastilleSimple=ps;
		pastillePlus=pp;
		pastilleMoins=pm;
		pastilleCheck=pc;
		leDescripteurPanelEval = des;
		lesReponsesGraphiqueEval = rp;
		id = i;
		text = txt;
		laStructureEval = srt;
		text = txt;
		difficultee = diff;

		// The language strings must be set before construction builds the menu items from them, or
		// the items would get null text.
		initLangue();
		addMouseListener(this);

		construction(dep);

		// The fixed widths here (16 button, 5 gap, 8 trailing gap, label at least 40) are the same
		// constants getRealWidth adds.
		Layout = new GroupLayout(this);

		Layout.setHorizontalGroup(
				Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(Layout.createSequentialGroup()
						.addComponent(toggleButtonSuite,16,16,16)
						.addGap(5,5,5)
						.addComponent(leLabel,40,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
						.addGap(8,8,Short.MAX_VALUE)
						)

		);
		Layout.setVerticalGroup(
				Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(16,16,16)
				.addComponent(leLabel,GroupLayout.Alignment.CENTER)
				.addComponent(toggleButtonSuite,16,16,16)
		);	
		setLayout(Layout);
	}

	private void initLangue(){
		int langue = laStructureEval.getLangue();
		// Language codes 1 to 4 are handled; any other value leaves the previous strings, which
		// are null at construction.
		if (langue == 1){
			tx_RazRep = "Remise à zéro du caractère";
			tx_Annuler = "Annuler";
		}
		else if (langue == 2){
			tx_RazRep = "Reset character";
			tx_Annuler = "Cancel";
		}
		else if (langue == 3){
			tx_RazRep = "Zurücksetzen das Merkmal";
			tx_Annuler = "Annulieren";
		}
		else if (langue == 4){
			tx_RazRep = "Azzeramento del carattere";
			tx_Annuler = "Annulla";
		}
	}

	/**
	 * Reapplies the current language to the menu items and to the difficulty tooltip after a
	 * language change.
	 */
	public void setLangue(){
		initLangue();
		menuRazRep.setText(tx_RazRep);
		menuAnnuler.setText(tx_Annuler);
		toggleButtonSuite.setToolTipText(leDescripteurPanelEval.getToolTipDiff(difficultee));
	}

	private void construction(boolean dep){
		depasse = new TextQuiDepasse(null,null,this,21,16);

		leLabel = new JLabel(text);
		// A true dep starts the label disabled; setValide and setNoValide later switch it.
		if (dep) leLabel.setEnabled(false);

		toggleButtonSuite = new JButton();
		toggleButtonSuite.setBackground(General.topGradColorBasDef);

		MouseListenerBoutons mlb = new MouseListenerBoutons(this);
		toggleButtonSuite.addMouseListener(mlb);

		toggleButtonSuite.setIcon(pastilleSimple);
		toggleButtonSuite.setContentAreaFilled(false);
		toggleButtonSuite.setFocusPainted(false);
		toggleButtonSuite.setRolloverEnabled(false);
		toggleButtonSuite.setBorderPainted(false);
		toggleButtonSuite.setToolTipText(leDescripteurPanelEval.getToolTipDiff(difficultee));

		popupDescripteur = new JPopupMenu();
		popupDescripteur.setBackground(General.grisWin);
		menuRazRep = new JMenuItem(tx_RazRep);
		menuAnnuler = new JMenuItem(tx_Annuler);

		menuRazRep.setBackground(General.grisWin);
		menuAnnuler.setBackground(General.grisWin);

		// These tags are what the action listener reads to tell the items apart: 1 resets, 2
		// cancels.
		menuRazRep.putClientProperty("Popup",1);
		menuAnnuler.putClientProperty("Popup",2);

		UneActionListenerDescripteur ald = new UneActionListenerDescripteur();
		menuRazRep.addActionListener(ald);
		menuAnnuler.addActionListener(ald);

		popupDescripteur.add(menuRazRep);
		popupDescripteur.addSeparator();
		popupDescripteur.add(menuAnnuler);
	}

	public int getRealWidth(){
		// Width needed to show the whole text; a 200-pixel label gives 229.
		return leLabel.getPreferredSize().width+16+5+8;
	}

	public void setDepasseCache(){depasse.cache();}

	/**
	 * The icon changes only for an answered, expandable row; otherwise only the colour and the
	 * flag change.
	 */
	public void setSelected(){
		if (!quiet){
			setSelectedColor(true);
			selected = true;
			if (rep && expendable){
				if (expended){
					toggleButtonSuite.setIcon(pastilleMoins);
				}
				else{
					toggleButtonSuite.setIcon(pastillePlus);
				}
			}
		}
	}

	/**
	 * Runs even when quiet; hover decides between hover and default colour.
	 */
	public void setDeselected(){
		if (hover){
			setHoverColor();
		}
		else{
			setDefaultColor();
		}
		selected = false;
		if (!hover && rep){
			toggleButtonSuite.setIcon(pastilleCheck);
		}
	}

	public void setFocus(){
		if (!quiet){
			if(!selected){
				setHoverColor();
			}
			hover = true;
			if (rep&&expendable){
				if (expended){
					toggleButtonSuite.setIcon(pastilleMoins);
				}
				else{
					toggleButtonSuite.setIcon(pastillePlus);
				}
			}
		}
	}

	public void setFocusOut(){
		if (!quiet){
			if(!selected){
				setDefaultColor();
			}
			hover = false;
			if (!selected && rep){
				toggleButtonSuite.setIcon(pastilleCheck);				}
		}
	}

	/**
	 * An answered row that is neither hovered nor selected keeps the check icon; otherwise plus is
	 * shown.
	 */
	public void setExpendable(){
		if (rep){
			if(!hover && !selected) toggleButtonSuite.setIcon(pastilleCheck);
			else toggleButtonSuite.setIcon(pastillePlus);
		}
		else toggleButtonSuite.setIcon(pastillePlus);
		expendable = true;
	}

	/**
	 * The flag is stored even when the row is not expandable, but the icon then stays as it is.
	 */
	public void setExpend(){
		if (rep){
			if (expendable){ 
				if (!hover && !selected){
					toggleButtonSuite.setIcon(pastilleCheck);
				}
				else{
					toggleButtonSuite.setIcon(pastilleMoins);
				}
			}
		}
		else{
			if (expendable)toggleButtonSuite.setIcon(pastilleMoins);
		}
		expended = true;
	}
	public void setNoExpend(){
		if (rep){
			if (expendable){ 
				if (!hover && !selected){
					toggleButtonSuite.setIcon(pastilleCheck);
				}
				else{
					toggleButtonSuite.setIcon(pastillePlus);
				}
			}
		}
		else{
			if (expendable)toggleButtonSuite.setIcon(pastillePlus);
		}
		expended = false;
	}

	/**
	 * Hiding also makes the row quiet, so hidden rows ignore mouse and focus changes.
	 */
	public void setHideCase(boolean h){
		super.setHide(h);
		quiet = h;
	}

	public void setValide(){
		leLabel.setEnabled(true);
	}

	/**
	 * Invalidating also clears the answered state, so the icon falls back to simple, plus or
	 * minus.
	 */
	public void setNoValide(){
		leLabel.setEnabled(false);
		rep=false;
		if (!expendable){
			toggleButtonSuite.setIcon(pastilleSimple);
		}
		else{
			if(expended){
				toggleButtonSuite.setIcon(pastilleMoins);
			}
			else{
				toggleButtonSuite.setIcon(pastillePlus);
			}
		}
	}

	/**
	 * Without expansion the check icon is shown; with it, check is shown only when the row is
	 * neither hovered nor selected.
	 */
	public void setRepondu(){
		rep = true;
		if (!expendable){
			toggleButtonSuite.setIcon(pastilleCheck);
		}
		else{
			if (expended){
				if(!hover && !selected){
					toggleButtonSuite.setIcon(pastilleCheck);
				}
				else{
					toggleButtonSuite.setIcon(pastilleMoins);
				}
			}
			else{
				if(!hover && !selected){
					toggleButtonSuite.setIcon(pastilleCheck);
				}
				else{
					toggleButtonSuite.setIcon(pastillePlus);
				}
			}

		}
	}

	public void setNonRepondu(){
		rep = false;
		if (!expendable){
			toggleButtonSuite.setIcon(pastilleSimple);
		}
		else{
			if (expended){
				toggleButtonSuite.setIcon(pastilleMoins);
			}
			else{
				toggleButtonSuite.setIcon(pastillePlus);
			}
		}
	}

	public MouseWheelListener getMouseWheel(){
		return leDescripteurPanelEval.getMouseWheel();
	}

	/**
	 * Listens on the icon button: a press selects and toggles expansion, and entering scrolls and
	 * focuses like the row does, but without resetting other rows' focus or the overflow text.
	 */
	private class MouseListenerBoutons implements MouseListener{
		private CaseDescripteurEval moi = null;

		public MouseListenerBoutons(CaseDescripteurEval m){
			super();
			moi = m;
		}

		public void mouseClicked(MouseEvent e){}
		public void mousePressed(MouseEvent e) {
			if (!quiet){
				leDescripteurPanelEval.setSelectionne(id);
				leDescripteurPanelEval.toggleExpend(id);
			}
		}
		public void mouseReleased(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) {
			if (!quiet){
				if (moi.getVisibleRect().y != 0)
				{
					leDescripteurPanelEval.scrollToVisible(moi.getVisibleRect().y);
				}
				if (16-moi.getVisibleRect().height != 0){
					leDescripteurPanelEval.scrollToVisible(-(16-moi.getVisibleRect().height));
				}
				leDescripteurPanelEval.setFocusIn(id);
			}
		}
		public void mouseExited(MouseEvent e) {}
	}



	private class UneActionListenerDescripteur implements ActionListener{
		public UneActionListenerDescripteur(){}
		public void actionPerformed(ActionEvent e) {
			
			// Every item given this listener carries a Popup property, so the value is never null
			// here.
			Integer temp = ((Integer)((JMenuItem)e.getSource()).getClientProperty("Popup"));

			if (temp.intValue()==1){
				lesReponsesGraphiqueEval.resetRep();
			}
			else if (temp.intValue()==2){
				//cancel
			}
		}
	}
}
