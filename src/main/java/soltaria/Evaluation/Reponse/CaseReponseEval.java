/*
 * Draws one answer cell of a descriptor: a gradient panel with a radio button, a checkbox or no
 * button at all, plus a label. It writes the user's choice into StructureEval as 100 or 0. Mouse
 * and item events from the panel and its buttons report hover and selection to
 * ReponsesGraphiqueEval by descriptor id and answer id. setFocus, setFocusOut, setSelectionne and
 * setDeselectionne recolor the cell from its hover and selected flags. The shared item listener
 * has an active flag that recreation and the radio clear path turn off, so that selection changes
 * made by code do not write values back.
 */
package soltaria.Evaluation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Evaluation.Descripteur.DescripteurPanelEval;
import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class CaseReponseEval extends DoubleGradientPanel implements MouseListener{
	
	private static final long serialVersionUID=42L;
	private StructureEval laStructureEval=null;
	private ReponsesGraphiqueEval lesReponsesGraphiqueEval=null;
	private DescripteurPanelEval leDescripteurPanelEval=null;
	/**
	 * 1 shows a radio button, 2 a checkbox and 5 only a grayed label; mode 8 also forces the
	 * label-only form.
	 */
	private int type=-1;
	private int mode=-1;
	private int id=-1;
	private int idDes=-1;
	/**
	 * selected outranks hover when colors are chosen: the selection color stays until
	 * setDeselectionne, which falls back to the hover color if the pointer is still over the cell.
	 */
	private boolean selected=false;
	private boolean hover=false;
	private String text=null;
	private javax.swing.GroupLayout Layout=null;
	private JCheckBox leCheckBox=null;
	private JRadioButton leRadioBouton=null;
	private JLabel leLabel=null;
	private UnItemListenerBouton ilb=null;

	
	public void mouseClicked(MouseEvent e){
	}
	/**
	 * Scrolls a partly hidden cell fully into view, then reports the hover.
	 */
	public void mouseEntered(MouseEvent e){
		// A visible rect whose y is not 0 means the top of the cell is clipped, so the view
		// scrolls by that amount.
		if(this.getVisibleRect().y!=0){//ramène la case dans la zone visible
			lesReponsesGraphiqueEval.scrollToVisible(this.getVisibleRect().y);
		}
		// 22 is the cell height fixed by the vertical layout; a shorter visible height means the
		// bottom is clipped. For example, 15 visible pixels give scrollToVisible(-7).
		if(22-this.getVisibleRect().height!=0){
			lesReponsesGraphiqueEval.scrollToVisible(-(22-this.getVisibleRect().height));
		}
		lesReponsesGraphiqueEval.setFocusIn(idDes,id,1);//focus sur le champ curseur de la souris
	}
	public void mouseExited(MouseEvent e){
		lesReponsesGraphiqueEval.setFocusOut(idDes,id,1);//focus sur le champ curseur de la souris
	}
	/**
	 * Pressing anywhere on the cell makes it the selected answer before any button state changes.
	 */
	public void mousePressed(MouseEvent e){
		lesReponsesGraphiqueEval.setSelectionne(idDes,id,1);//on sélectionne la réponse que l'on veut changer
	}
	public void mouseReleased(MouseEvent e){
	}
	
	
	public CaseReponseEval(int typeCase,int modeCase,int idCase,int idDescripteur,String labelText,StructureEval structureEval,ReponsesGraphiqueEval reponsesGraphiqueEval,DescripteurPanelEval descripteurPanelEval) {
		
		// 73/4 is integer division and passes 18.
		super(General.couleurBordureCase,73/4,null);

		laStructureEval=structureEval;
		lesReponsesGraphiqueEval=reponsesGraphiqueEval;
		leDescripteurPanelEval=descripteurPanelEval;
		type=typeCase;
		mode=modeCase;
		id=idCase;
		idDes=idDescripteur;
		text=labelText;
		
		initLangue();
		addMouseListener(this);
		construction();
		
		Layout=new javax.swing.GroupLayout(this);

		// Label-only form: no button is added to the layout, and the label is indented 25px.
		if(type==5 || mode==8){//case sans bouton, libellé grisé
		
			leLabel.setEnabled(false);
			
			Layout.setHorizontalGroup(
					Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(Layout.createSequentialGroup()
							.addGap(25, 25, 25)
							.addComponent(leLabel,0,javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.PREFERRED_SIZE)
							.addGap(8, 8, Short.MAX_VALUE)));

			Layout.setVerticalGroup(
					Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGap(22,22,22)
					.addComponent(leLabel, javax.swing.GroupLayout.Alignment.CENTER)
			);
		}

		

		else if(type==1){
			// Both button forms place the label at x=29: 9+14+6 for the radio button and 9+13+7
			// for the checkbox.
			Layout.setHorizontalGroup(
					Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(Layout.createSequentialGroup()
							.addGap(9, 9, 9)
							.addComponent(leRadioBouton,javax.swing.GroupLayout.PREFERRED_SIZE,14,javax.swing.GroupLayout.PREFERRED_SIZE)
							.addGap(6, 6, 6)
							.addComponent(leLabel,0,javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.PREFERRED_SIZE)
							.addGap(8, 8, Short.MAX_VALUE)));

			// The fixed 22px gap sets the cell height that mouseEntered checks against, and the
			// label is centered over that height.
			Layout.setVerticalGroup(
					Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)  
							.addGap(22,22,22) 
							.addComponent(leRadioBouton,javax.swing.GroupLayout.Alignment.CENTER,javax.swing.GroupLayout.PREFERRED_SIZE,14,javax.swing.GroupLayout.PREFERRED_SIZE)
					)
					.addComponent(leLabel, javax.swing.GroupLayout.Alignment.CENTER)
			);
		
		}else if(type==2){
			
			// ceil(9/2.0) gives 5, a top offset for the 13px checkbox.
			int GapRadChek=new Double(Math.ceil((new Double(9).doubleValue())/2)).intValue();
			Layout.setHorizontalGroup(
					Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(Layout.createSequentialGroup()
							.addGap(9, 9, 9)
							.addComponent(leCheckBox,javax.swing.GroupLayout.PREFERRED_SIZE,13,javax.swing.GroupLayout.PREFERRED_SIZE)
							.addGap(7, 7, 7)
							.addComponent(leLabel,0,javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.PREFERRED_SIZE)
							.addGap(8, 8, Short.MAX_VALUE)));
			
			Layout.setVerticalGroup(
					Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addGap(22,22,22)
							.addGroup(Layout.createSequentialGroup()
									.addGap(GapRadChek,GapRadChek,GapRadChek)
									.addComponent(leCheckBox,javax.swing.GroupLayout.PREFERRED_SIZE,13,javax.swing.GroupLayout.PREFERRED_SIZE)
							)
					)
					.addComponent(leLabel, javax.swing.GroupLayout.Alignment.CENTER)
			);
			
		
		}
		setLayout(Layout);
	}
	
	private void initLangue(){
		laStructureEval.getLangue();
	}	
	
	public void setLangue() {//changement en direct
		initLangue();
	}
	/**
	 * Both buttons are built whatever the type, so the color setters and listeners can touch
	 * either one without null checks; both share one item listener.
	 */
	private void construction() {
		
		leLabel=new JLabel(text);
		
		ilb=new UnItemListenerBouton();
		unMouseListenerBoutonRad mlbr=new unMouseListenerBoutonRad(CaseReponseEval.this);
		
			leRadioBouton=new JRadioButton();		
			leRadioBouton.setBackground(General.topGradColorBasDef);
			leRadioBouton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			leRadioBouton.setMargin(new Insets(0,0,0,0));
			leRadioBouton.addItemListener(ilb);
			// Radio-only listener that lets a click on an already selected button clear it.
			leRadioBouton.addMouseListener(mlbr);
			leRadioBouton.setVerticalAlignment(AbstractButton.TOP);
			leRadioBouton.setHorizontalAlignment(AbstractButton.CENTER);
		

		leCheckBox=new JCheckBox();		
		leCheckBox.setBackground(General.topGradColorBasDef);
		leCheckBox.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		leCheckBox.setMargin(new Insets(0,0,0,0));
		leCheckBox.addItemListener(ilb);
		leCheckBox.addMouseListener(new unMouseListenerBoutonCheck(CaseReponseEval.this));
		
	}
	public int getId(){
		return id;
	}

	public JRadioButton getRadioBouton(){
		return leRadioBouton;
	}
	
	public void setSelectionne(){
		leRadioBouton.setBackground(General.topGradColorBasSel);
		leCheckBox.setBackground(General.topGradColorBasSel);
		setSelectedColor(true);
		selected=true;
	}
	public void setDeselectionne(){
		if(hover){
			leRadioBouton.setBackground(General.topGradColorBasHov);
			leCheckBox.setBackground(General.topGradColorBasHov);
			setHoverColor(false);
		}
		else{
			leRadioBouton.setBackground(General.topGradColorBasDef);
			leCheckBox.setBackground(General.topGradColorBasDef);
			setDefaultColor();
		}
		selected=false;
	}
	
	public void setFocus(){
		if(!selected){
			leRadioBouton.setBackground(General.topGradColorBasHov);
			leCheckBox.setBackground(General.topGradColorBasHov);
			setHoverColor(false);
		}
		hover=true;
	}
	public void setFocusOut(){
		if(!selected){
			leRadioBouton.setBackground(General.topGradColorBasDef);
			leCheckBox.setBackground(General.topGradColorBasDef);
			setDefaultColor();
		}
		hover=false;
	}
	
	
	/**
	 * Turns a button state change into a stored value: 100 when the button is selected, 0 when it
	 * is not.
	 */
	private class UnItemListenerBouton implements ItemListener{
		private boolean active=true;
		public UnItemListenerBouton(){
			super();
		}
		
		public void itemStateChanged(ItemEvent e){
			// Set to false during recreation and the radio clear path, so their setSelected or
			// clearSelection calls do not store values again.
			if(active){
				lesReponsesGraphiqueEval.setSelectionne(idDes,id,1);//on sélectionne la réponse que l'on veut changer
				
				
				int att=0;
				if(type==2){//Check
					if(leCheckBox.isSelected()){att=100;}else{att=0;}
					laStructureEval.setValeurAttributs(idDes,id,att);
					
					
					lesReponsesGraphiqueEval.performAll(idDes);
				}
				else if(type==1){//Radio Button
					if(leRadioBouton.isSelected()){att=100;}else{att=0;}
					laStructureEval.setValeurAttributs(idDes,id,att);
					// Moving a ButtonGroup selection fires a deselect on the old button and a
					// select on the new one; running performAll only for the select keeps it to
					// one run per change.
					if(att>0){
						lesReponsesGraphiqueEval.performAll(idDes);
					}
				}
				
				
			}
		}
	}
	
	/**
	 * Copies the stored value into the button with the listener off. Only exactly 100 or 0 change
	 * the button; any other value leaves its state as it was.
	 */
	public void recreation(){
		ilb.active=false;
		if(type==1){
			if(laStructureEval.getValeurAttributs(idDes,id)==100){//radio
				leRadioBouton.setSelected(true);
			}
			else if(laStructureEval.getValeurAttributs(idDes,id)==0){
				leRadioBouton.setSelected(false);
			}
		}
		
		else if(type==2){//check
			if(laStructureEval.getValeurAttributs(idDes,id)==100){
				leCheckBox.setSelected(true);
			}
			else if(laStructureEval.getValeurAttributs(idDes,id)==0){
				leCheckBox.setSelected(false);
			}
		}
		ilb.active=true;
	}
	
	public void activeButton(){
		ilb.active=true;
	}
	
	public void desactiveButton(){
		ilb.active=false;
	}
	
	private class unMouseListenerBoutonRad implements MouseListener{
		/**
		 * Records whether the button was already selected when the press began, and is read on
		 * release.
		 */
		private boolean pass=false;
		private CaseReponseEval moi=null;
		public unMouseListenerBoutonRad(CaseReponseEval parent){
			moi=parent;
		}
		public void mouseClicked(MouseEvent e) {
		}
		public void mousePressed(MouseEvent e) {
			lesReponsesGraphiqueEval.setSelectionne(idDes,id,1);//on sélectionne la réponse que l'on veut changer
			if(leRadioBouton.isSelected()){
				pass=true;
			}
		}
		public void mouseReleased(MouseEvent e) {
			// A ButtonGroup does not unselect its selected button on a click, so a second click on
			// a selected radio button stores 0 and clears the whole group here.
			if(pass){//bouton déjà sélectionné au moment du clic -> on le désélectionne
				pass=false;
				if(type==1){
					// The button is disabled and the listener turned off during the clear, then
					// the button's earlier enabled state is restored.
					boolean current=leRadioBouton.isEnabled();
					leRadioBouton.setEnabled(false);
					ilb.active=false;//on désactive le Listener pendant le traitement
					laStructureEval.setValeurAttributs(idDes,id,0);
					leDescripteurPanelEval.getRadioButtonGroup(idDes).clearSelection();//désactive tous les boutons
					lesReponsesGraphiqueEval.performAll(idDes);
					ilb.active=true;//on réactive le Listener après avoir réalisé le traitement
					leRadioBouton.setEnabled(current);
				}
			}
		}
		/**
		 * Repeats the panel's scroll and focus logic, because Swing sends the panel mouseExited
		 * when the pointer moves onto a child button.
		 */
		public void mouseEntered(MouseEvent e){
			if(moi.getVisibleRect().y!=0){//ramène la case dans la zone visible
				lesReponsesGraphiqueEval.scrollToVisible(moi.getVisibleRect().y);
			}
			if(22-moi.getVisibleRect().height!=0){
				lesReponsesGraphiqueEval.scrollToVisible(-(22-moi.getVisibleRect().height));
			}
			lesReponsesGraphiqueEval.setFocusIn(idDes,id,1);//focus sur le champ curseur de la souris
		}
		public void mouseExited(MouseEvent e){
			
		}
	}
	
	private class unMouseListenerBoutonCheck implements MouseListener{

		private CaseReponseEval moi=null;
		public unMouseListenerBoutonCheck(CaseReponseEval parent){
			moi=parent;
		}
		
		public void mouseClicked(MouseEvent e) {
			
		}

		public void mousePressed(MouseEvent e) {
			// Checkbox presses only select the cell; the value change comes through the item
			// listener.
			lesReponsesGraphiqueEval.setSelectionne(idDes,id,1);//on sélectionne la réponse que l'on veut changer
			
		}

		public void mouseReleased(MouseEvent e) {
			
		}
		
		public void mouseEntered(MouseEvent e){
			if(moi.getVisibleRect().y!=0){//ramène la case dans la zone visible
				lesReponsesGraphiqueEval.scrollToVisible(moi.getVisibleRect().y);
			}
			if(22-moi.getVisibleRect().height!=0){
				lesReponsesGraphiqueEval.scrollToVisible(-(22-moi.getVisibleRect().height));
			}
			lesReponsesGraphiqueEval.setFocusIn(idDes,id,1);//focus sur le champ curseur de la souris
		}
		
		public void mouseExited(MouseEvent e) {
			
		}
	}
}
