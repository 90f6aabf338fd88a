package soltaria.Creation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Evidence.CaseEvidence;
import soltaria.Creation.Evidence.CaseSlider;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;

import java.awt.Cursor;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;

public class ReponseGraphique extends JPanel implements MouseListener 
{
	//Texte
	//Contrôle Réponse
	private String textDefault = null;
                      	
	//Texte Titre
	private String textNonSelectionDes = null;
	private String textNonSelectionTax = null;
	private String textNonSelectionDesTax = null;
	private String textDoubleTaxDes = null;
	private String textCle = null;
	
	//Texte Titre Dependance
	private String textPasDependance = null;
	private String textDependance = null;
	private String textDependancePasAttribut = null;
	private String textDependancePasType = null;
	private String textDependancePasDes = null;
	
	//Texte Titre Evidence
	private String textEvidence = null;
	private String textEvidenceVal0 = null;
	private String textEvidenceVal100 = null;
	private String textEvidenceVal = null;
	private String textEvidenceBloque = null;
	
	//Classe               	
	private Structure laStructure = null;
	private TaxonGraphique leTaxonGraphique = null;
	private DescripteurPanel leDescripteurPanel = null;
	private EvidenceGraphique uneEvidenceGraphique = null;

	private DoubleGradientPanel panelTitre = null;
	private JLabel labelTitre = null;
	private int stateTitre = -1;
	private String state_Titre = null;

	private JPanel panelFenetre = null;

	private JButton ajouter = null;
	private JButton supprimer = null;
	private JComboBox comboType = null;
	private JComboBox comboMode = null;
	private JSpinner hautBas = null;

	private Vector<JSeparator> separateurs = null;

	private int currentSelectedId = -1;
	private int currentSelectedIdDes = -1;
	private int currentDragRep = -1;
	private int currentDragDes = -1;

	private MouseMotionListenerFenetre unMouseMotionListenerFenetre = null;

	private boolean dragOn = false;
	private boolean dropOn = false;
	private int dragY = 0;
	private boolean clearFait = false;
	private Integer lastDraw = null;

	// DEPENDANCE
	private JButton boutonDependance = null;
	private JLabel labelTitreDep = null;
	private int stateTitreDep = -1;
	private String state_TitreDep = null;
	private boolean prefDep = afficheDep;
	private JMenuItem itemRedDevDep = null;

	// EVIDENCE
	private JButton boutonEvidence = null;
	private JLabel labelTitreEvi = null;
	private JPanel panelEvidence = null; 
	private GroupLayout layoutEvi = null;
	private CaseEvidence uneCaseEvidence = null;
	private CaseSlider uneCaseSlider = null;
	private boolean prefEvi = afficheEvi;
	private JMenuItem itemRedDevEvi = null;

	/**
	 * Rebuilds the evidence editor for one descriptor and taxon. Existing editors are updated in
	 * place when the mode still matches, and rebuilt only when the mode changes.
	 */
	private void recreationEvidence(int idDes, int idTax)
	{
		int mode = laStructure.getModeEvidence();
		int val = laStructure.getEvidence(idDes,idTax);

		// A blocked evidence still gets the stored value and ids, but the panel is closed and its
		// button disabled.
		if (laStructure.getBloqueEvi(idDes,idTax))
		{
			if (uneCaseEvidence!=null) 
			{
				uneCaseEvidence.setIds(idDes,idTax);
				uneCaseEvidence.setValue(val);

			}
			if (uneCaseSlider!=null) 
			{ 
				// The slider is disabled while its value is set, then enabled again.
				uneCaseSlider.setIds(idDes,idTax);
				uneCaseSlider.setActif(false);
				uneCaseSlider.setValue(val);
				uneCaseSlider.setActif(true);	
			}
			setEvidenceBloque();
		}
		else
		{
			setEvidenceValide(val);

			boolean recreationTotale = true;
			if ((uneCaseEvidence!=null)&&((mode>=0)||(mode<=7))) 
			{
				if (uneCaseEvidence.getMode()!=mode) recreationTotale = true;
				else { uneCaseEvidence.setValue(val); uneCaseEvidence.setIds(idDes,idTax); recreationTotale = false; }
			}
			else if ((uneCaseSlider!=null)&&(mode==-1)) 
			{ 
				uneCaseSlider.setIds(idDes,idTax);
				uneCaseSlider.setActif(false);
				uneCaseSlider.setValue(val);
				uneCaseSlider.setActif(true);
				recreationTotale = false;
			}

			if (recreationTotale)
			{
				// Mode -1 shows a 300 pixel slider; other modes show a CaseEvidence built with
				// mode+2, sized to the width given by the evidence view, or 0 when there is none.
				panelEvidence.removeAll();
				if (mode==-1)
				{ 
					uneCaseSlider = new CaseSlider(laStructure,val,this,idDes,idTax);
					layoutEvi = new GroupLayout(panelEvidence);
					layoutEvi.setHorizontalGroup(layoutEvi.createParallelGroup(GroupLayout.Alignment.LEADING).
							addGroup(GroupLayout.Alignment.TRAILING,layoutEvi.
							createSequentialGroup().addContainerGap(0, Short.MAX_VALUE).
							addComponent(uneCaseSlider, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE).
							addContainerGap(0, Short.MAX_VALUE))
							);
					layoutEvi.setVerticalGroup(layoutEvi.createParallelGroup(GroupLayout.Alignment.CENTER).
							addComponent(uneCaseSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
							);
					// Only one of the two editors is kept; the other is set to null so a later
					// mode change triggers a full rebuild.
					uneCaseEvidence = null;
				}
				else if ((mode<0)&&(mode>7)) { uneCaseEvidence = null; uneCaseSlider = null; }
				else 
				{ 
					uneCaseEvidence = new CaseEvidence(mode+2,laStructure,val,this,idDes,idTax,true);

					int largeur=0;
					if (uneEvidenceGraphique!=null)  largeur = uneEvidenceGraphique.getLargeurMode(mode);

					layoutEvi = new GroupLayout(panelEvidence);
					layoutEvi.setHorizontalGroup(layoutEvi.createParallelGroup(GroupLayout.Alignment.LEADING).
							addGroup(GroupLayout.Alignment.TRAILING,layoutEvi.
							createSequentialGroup().addContainerGap(0, Short.MAX_VALUE).
							addComponent(uneCaseEvidence, GroupLayout.PREFERRED_SIZE, largeur, GroupLayout.PREFERRED_SIZE).
							addContainerGap(0, Short.MAX_VALUE))
							);

					// Fixed 7 pixel gaps above and below a 35 pixel high evidence box.
					int gap = 7;
					layoutEvi.setVerticalGroup(layoutEvi.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(GroupLayout.Alignment.TRAILING,layoutEvi.
							createSequentialGroup().addGap(gap, gap, gap).addComponent(uneCaseEvidence, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE).
							addGap(gap, gap, gap))
							);
					uneCaseSlider = null;
				}
				panelEvidence.setLayout(layoutEvi);
			}
		}
	}

	/**
	 * Each answer receives the total already returned by the answers before it, in list order.
	 */
	public void recreationSpinner(int idDes, int idTax)
	{
		Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
		double reste = 0.0;
		for (int I=0;I<=tempVector.size()-1;I++)
		{
			CaseReponse uneCaseReponse = (CaseReponse) tempVector.elementAt(I);
			reste+=uneCaseReponse.recreationSpinner(idTax,reste);
		}
	}

	public void updateEvidence()
	{
		int currentIdDes = laStructure.getSelectionneDes();
		int currentIdTax = laStructure.getSelectionneTax();
		int mode = laStructure.getModeEvidence();

		if ((currentIdDes!=-1)&&(currentIdTax!=-1))
		{
			int evi = laStructure.getEvidence(currentIdDes,currentIdTax);

			if (mode==-1) recreationEvidence(currentIdDes,currentIdTax);
			else if ((mode>=0)||(mode<=7)) recreationEvidence(currentIdDes,currentIdTax);

			refreshEvidenceReponses(currentIdDes,currentIdTax,evi);
		}
	}

	/**
	 * Refreshes the evidence view, then the answer states when both ids are set.
	 */
	public void reciveEvidence(int idDes, int idTax, int val)
	{	
		uneEvidenceGraphique.refresh();
		if ((idDes!=-1)&&(idTax!=-1))	refreshEvidenceReponses(idDes,idTax,val);
	}

	/**
	 * An evidence of 0 also closes the multiple panel. The label shows 0, 100 or the percentage,
	 * for example "… 40 %".
	 */
	private void refreshEvidenceReponses(int idDes, int idTax, int val)
	{
		if (!laStructure.getBloqueEvi(idDes,idTax))
		{
			if 	(val==0) 
			{
				labelTitreEvi.setText(textEvidenceVal0);
				closeMultiple();
			}
			else if (val==100) labelTitreEvi.setText(textEvidenceVal100);
			else labelTitreEvi.setText(textEvidenceVal+" "+val+" %");
		}
		else labelTitreEvi.setText(textEvidenceBloque);

		int valide = laStructure.isValide(idDes,idTax);
		int type = laStructure.getType(idDes);

		// Types 1, 2 and 5 refresh every attribute box; type 3 refreshes its single numeric box.
		// Other types only update the label.
		if ((type==1)||(type==5)||(type==2))	
		{
			for (int I=0;I<=laStructure.getNbAttributs(idDes)-1;I++)
			{
				CaseReponse temp = getCase(idDes,laStructure.getIdAttributsAt(idDes,I));
				temp.recreationActif(idTax,valide);
			}
		}
		else if 	(type==3)						
		{
			CaseNumerique laCaseNumerique = leDescripteurPanel.getCaseNumerique(idDes);
			laCaseNumerique.recreationActif(idTax,valide);
		}
	}


	/**
	 * The previous answer is deselected only when a different answer is chosen; choosing the
	 * current one again changes nothing.
	 */
	public void setSelectionne(int idDes,int id)
	{	

		if ((currentSelectedId!=-1)&&(currentSelectedIdDes!=-1)&&((currentSelectedId!=id)||(currentSelectedIdDes!=idDes)))
		{
			CaseReponse previous = getCase(currentSelectedIdDes,currentSelectedId);
			if (previous!=null) previous.setDeselectionne();
		}
		
		CaseReponse current = getCase(idDes,id);
		
		// The delete button and the up/down spinner are enabled only while an answer is selected.
		if ((current!=null)&&((currentSelectedId!=id)||(currentSelectedIdDes!=idDes)))
		{ 
			current.setSelectionne();
			currentSelectedId = id;
			currentSelectedIdDes = idDes;
			
			supprimer.setEnabled(true);
			hautBas.setEnabled(true);
		}
	}
	
	/**
	 * Clears the selection and disables delete and up/down; does nothing when nothing is selected.
	 */
	private void setDeselectionne()
	{	
		if ((currentSelectedId!=-1)&&(currentSelectedIdDes!=-1))
		{
			CaseReponse previous = getCase(currentSelectedIdDes,currentSelectedId);
			if (previous!=null) previous.setDeselectionne();
			
			currentSelectedId = -1;
			currentSelectedIdDes = -1;
			
			supprimer.setEnabled(false);
			hautBas.setEnabled(false);
		}
	}

	public void setFocusIn(int idDes,int idRep)
	{
		CaseReponse temp = getCase(idDes,idRep);
		// Focus is not shown while a drag is in progress.
		if (!dragOn) temp.setFocus();
	}
	
	public void setFocusOut(int idDes,int idRep)
	{
		CaseReponse temp = getCase(idDes,idRep);
		temp.setFocusOut();
	}
	
	public void setFocusInDep(int idDes,int idRep)
	{
		CaseDependance temp = getCaseDep(idDes,idRep);
		temp.setFocus();
	}
	
	public void setFocusOutDep(int idDes,int idRep)
	{
		CaseDependance temp = getCaseDep(idDes,idRep);
		temp.setFocusOut();
	}
	
	/**
	 * Removes focus from every answer and dependence box of the selected descriptor.
	 */
	private void resetAllFocus()
	{
		int idDes = laStructure.getSelectionneDes();
		if (idDes!=-1)
		{
			Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
			for (int I=0;I<=tempVector.size()-1;I++)
			{
				CaseReponse temp = (CaseReponse) tempVector.elementAt(I);
				temp.setFocusOut();
			}
						
			tempVector = leDescripteurPanel.getListePanelDependance(idDes);
			for (int I=0;I<=tempVector.size()-1;I++)
			{
				CaseDependance temp = (CaseDependance) tempVector.elementAt(I);
				temp.setFocusOut();
			}	
		}
	}

	/**
	 * Méthode de disponibilité des dépendances : si le type n'est pas valide*/
	private void setDependanceNonValide()
	{
		boutonDependance.setEnabled(false);
		labelTitreDep.setEnabled(false);
		itemRedDevDep.setEnabled(false);
		labelTitreDep.setText(textPasDependance);	
		closeDependance();

		// stateTitreDep records which dependence title is shown: 1 not valid, 2 no descriptor, 3
		// valid, 4 no attribute, 5 wrong type.
		stateTitreDep = 1;
	}

	/**
	 * Méthode de disponibilité des dépendances : si pas de descripteur*/
	private void setDependanceNonDes()
	{
		boutonDependance.setEnabled(false);
		labelTitreDep.setEnabled(false);
		itemRedDevDep.setEnabled(false);
		labelTitreDep.setText(textDependancePasDes);
		closeDependance();

		stateTitreDep = 2;
	}

	/**
	 * Méthode de disponibilité des dépendances : si valide*/
	private void setDependanceValide(String parent)
	{
		boutonDependance.setEnabled(true);
		labelTitreDep.setEnabled(true);
		itemRedDevDep.setEnabled(true);
		labelTitreDep.setText(textDependance+parent);
		// When valid, the panel opens or stays closed according to the stored preference.
		if (prefDep) openDependance();
		else closeDependance();

		stateTitreDep = 3;
		state_TitreDep = parent;
	}

	/**
	 * Méthode de disponibilité des dépendances : s'il n'y a pas d'attribut*/
	private void setDependancePasAttribut()
	{
		boutonDependance.setEnabled(false);
		labelTitreDep.setEnabled(false);
		itemRedDevDep.setEnabled(false);
		labelTitreDep.setText(textDependancePasAttribut);	
		closeDependance();

		stateTitreDep = 4;
	}

	/**
	 * Méthode de disponibilité des dépendances : si type non unique ou multiple*/
	private void setDependancePasType()
	{
		boutonDependance.setEnabled(false);
		labelTitreDep.setEnabled(false);
		itemRedDevDep.setEnabled(false);
		labelTitreDep.setText(textDependancePasType);	
		closeDependance();

		stateTitreDep = 5;
	}

	/**
	 * Méthode de disponibilité des évidences : si pas de selection de taxon ou descripteur*/
	private void setEvidenceNonDesOuTax()
	{
		boutonEvidence.setEnabled(false);
		labelTitreEvi.setEnabled(false);
		itemRedDevEvi.setEnabled(false);
		labelTitreEvi.setText(textEvidence);
		closeEvidence();
	}

	/**
	 * Méthode de disponibilité des évidences : si bloque*/
	private void setEvidenceBloque()
	{
		boutonEvidence.setEnabled(false);
		labelTitreEvi.setEnabled(true);
		itemRedDevEvi.setEnabled(false);
		labelTitreEvi.setText(textEvidenceBloque);
		closeEvidence();
	}

	/**
	 * Méthode de disponibilité des évidences : si valide*/
	private void setEvidenceValide(int val)
	{
		boutonEvidence.setEnabled(true);
		itemRedDevEvi.setEnabled(true);
		labelTitreEvi.setEnabled(true);
		if 	(val==0) labelTitreEvi.setText(textEvidenceVal0);
		else if (val==100) labelTitreEvi.setText(textEvidenceVal100);
		else labelTitreEvi.setText(textEvidenceVal+" "+val+" %");

		// Opening also follows the stored evidence preference.
		if (prefEvi) openEvidence();
		else closeEvidence();
	}



	/**
	 * Met à jour le titre : pas de selection de descripteur*/
	public void setTitreNonDes()
	{
		panelTitre.setDefaultColor();
		labelTitre.setText(textNonSelectionDes);
		// stateTitre records which title is shown: 1 to 6 in method order; only 5 also keeps the
		// text in state_Titre.
		stateTitre = 1;
	}

	/**
	 * Méthode pour rappeler : pas de selection de taxon*/
	public void setTitreNonTax()
	{
		panelTitre.setDefaultColor();
		labelTitre.setText(textNonSelectionTax);
		stateTitre = 2;
	}

	/**
	 * Méthode pour rappeler : pas de selection de taxon et descripteur*/
	public void setTitreNonDesTax()
	{
		panelTitre.setDefaultColor();
		labelTitre.setText(textNonSelectionDesTax);
		stateTitre = 3;
	}

	/**
	 * Méthode pour rappeler : double selection de taxon et descripteur*/ 
	public void setTitreDoubleTaxDes()
	{
		panelTitre.setSelectedColor(false);
		labelTitre.setText(textDoubleTaxDes);
		stateTitre = 4;
	}

	/**
	 * Methode pour rappeler : affichage d'une réponse*/
	public void setTitre(String t)
	{
		panelTitre.setSelectedColor(false);
		labelTitre.setText(t);
		stateTitre = 5;
		state_Titre = t;
	}
	
	/**
	 * Methode pour rappeler : recapitulatif reponse*/
	public void setTitreCle()
	{
		panelTitre.setSelectedColor(false);
		labelTitre.setText(textCle);
		stateTitre = 6;
	}

	public void setDragOn(int idDes,int idRep)
	{
		currentDragRep = idRep;
		currentDragDes = idDes;
	}

	public boolean isDrag()
	{
		// Both ids at -1 means no drag; setDragOn with any other id counts as a drag.
		if ((currentDragRep==-1)&&(currentDragDes==-1)) return false;
		else return true;
	}

	/**
	 * Méthode pour mettre fin à un d&d qui peut être absent*/
	public void setDragOff()
	{ 
		// The move is applied only when a taxon is selected, a drag is under way and the pointer
		// is over the drop area; the cursor and drag ids are reset in every case.
		int currentTax = laStructure.getSelectionneTax();
		if ((currentTax!=-1)&&(dragOn))
		{
			if (dropOn)
			{
				int loc = dragVisible(dragY);
				if (loc!=-1)
				{
					// The structure is reordered only when mouve accepts the position, then the
					// answers are rebuilt and the moved answer is selected again.
					boolean b = mouve(currentDragRep,currentDragDes,loc);
					if (b) 
					{ 
						laStructure.mouveAttributs(currentDragDes,currentDragRep,loc);
						recreation(currentDragDes,currentTax,true,false);
						setSelectionne(currentDragDes,currentDragRep);
					}
				}
			}
			
			dragOn = false;		
			getCase(currentDragDes,currentDragRep).setDragOff();
		}
		panelFenetre.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		Vector tempVector = leDescripteurPanel.getListePanelReponse(currentDragDes);
		if (tempVector!=null)
		{
			for (int I=0;I<=tempVector.size()-1;I++)
			{
				CaseReponse temp = (CaseReponse) tempVector.elementAt(I);
				temp.setLabelCursor();
			}
		}
		
		// Both drag ids go back to -1 so isDrag reports false once the drag ends.
		currentDragRep = -1;
		currentDragDes = -1;
		clearFait = false;
	}
	
	/**
	 * D&D*/
	public void setDropOn()
	{
		dropOn = true;
	}
	
	/**
	 * D&D*/
	public void setDropOff()
	{	
		// Leaving the drop area erases the separator mark while the drag itself stays active.
		if ((currentDragRep!=-1)&&(currentDragDes!=-1))
		{
			CaseReponse temp = getCase(currentDragDes,currentDragRep);
			if (temp!=null) temp.setDragOff();
			dragDraw(-1,true);
		}
		dropOn = false;		
	}
	
	public MouseMotionListener getMouseMotionListenerFenetre()
	{
		return unMouseMotionListenerFenetre;
	}

	/**
	 * Position de dépôt d'après le déplacement p, ou -1*/
	private int dragVisible(int p)
	{
		int pos = p;
		int loc = -1;

		if ((currentDragRep!=-1)&&(currentDragDes!=-1))
		{
			Vector tempVector = leDescripteurPanel.getListePanelReponse(currentDragDes);
			// A downward drag under 26 pixels that is not negative also returns -1, so small
			// movements never reorder.
			if (pos>=26)
			{ 
				// Each 26 pixels of downward drag moves the drop target one slot below the dragged
				// answer, plus one more; e.g. a drag of 60 gives plus = 2, then 3 after the
				// increment, so an answer at index 1 targets index 4.
				int plus = new Double(Math.floor(pos/26)).intValue();
				pos-=plus*26;
				plus++;
				for (int I=0;I<=tempVector.size()-1;I++)
				{
					CaseReponse temp = (CaseReponse) tempVector.elementAt(I);
					if (temp.getId()==currentDragRep) 
					{ 
						loc = I; 
						I = tempVector.size()+1;
					}
				}
				// The target is capped at the list size, one past the last answer, so a long drag
				// downward drops at the end.
				if ((loc+plus)>tempVector.size()) loc = tempVector.size();
				else loc = loc+plus;
			}
			else if (pos<0)
			{
				pos = Math.abs(pos);
				int mois = new Double(Math.floor(pos/26)).intValue();
				pos-=mois*26;
				if (mois!=0)
				{
					for (int I=0;I<=tempVector.size()-1;I++)
					{
						CaseReponse temp = (CaseReponse) tempVector.elementAt(I);
						if (temp.getId()==currentDragRep) 
						{ 
							loc = I; 
							I = tempVector.size()+1;
						}
					}
					// The target is floored at 0, so a long drag upward drops at the top.
					if ((loc-mois)<0) loc = 0;
					else loc = loc-mois;
				}
			}
		}

		return loc;
	}

	/**
	 * Efface le dernier séparateur marqué et marque celui de loc*/
	private void dragDraw(int loc,boolean clear)
	{
		// Only one separator is marked at a time: the last marked one is first restored to the
		// empty panel color.
		if ((lastDraw!=null)&&(separateurs!=null)&&(lastDraw<=separateurs.size()-1)&&(lastDraw!=-1))
		{
			JSeparator temp = separateurs.elementAt(lastDraw);
			if (temp!=null)
			{
				temp.setBackground(General.colorPanelsVide);
				temp.setForeground(General.colorPanelsVide);
				lastDraw = null;
			}
		}

		// With clear set, the old mark is only erased; loc -1 or out of range marks nothing.
		if ((!clear)&&(separateurs!=null)&&(loc<=separateurs.size()-1)&&(loc!=-1))
		{
			JSeparator temp = separateurs.elementAt(loc);
			if (temp!=null)
			{
				temp.setBackground(General.couleurSep);
				temp.setForeground(General.couleurSep);
				lastDraw = loc;
			}
		}
	}

	/**
	 * Sur le bouton ajouter, ajoute l'attribut*/
	private void ajouter()
	{
		// Pending text edits in all three views are cleared before the structure changes.
		leTaxonGraphique.resetActiveTextFieldId();
		leDescripteurPanel.resetActiveTextFieldId();
		resetActiveTextFieldId();

		int idDes = laStructure.getSelectionneDes();
		int tax = laStructure.getSelectionneTax();

		int indexType = comboType.getSelectedIndex();
		int indexMode = comboMode.getSelectedIndex();

		int type = -1;
		int mode = -1;

		// Combo indexes map to type codes 0→5, 1→1, 2→2, 3→3 and to mode codes 0→8, 1→7, 2→6;
		// anything else stays -1.
		if (indexType==0) type = 5;
		else if (indexType==1) type = 1;
		else if (indexType==2) type = 2;
		else if (indexType==3) type = 3;

		if (indexMode==0) mode = 8;
		else if (indexMode==1) mode = 7;
		else if (indexMode==2) mode = 6;

		// Only types 5, 1 and 2 can be added, and only with both a descriptor and a taxon
		// selected; type 3 is ignored here.
		if (((type==5)||(type==1)||(type==2))&&(idDes!=-1)&&(tax!=-1))
		{
			int idRep = laStructure.addAttributs(idDes,textDefault);
			appendCase(type,mode,idRep,idDes,textDefault,0);
			afficherReponses(idDes,tax,true);
			setSelectionne(idDes,idRep);

			// Types 1 and 2 also get one dependence box for each sub-descriptor.
			if ((type==1)||(type==2))
			{
				for (int I=0;I<=laStructure.getNbSousDescripteur(idDes)-1;I++)
					appendCaseDep(type,idRep,laStructure.getIdSousDescripteurAt(idDes,I),textDefault);
			}
		}
	}

	/**
	 * Méthode publique pour ajouter la nouvelle réponse*/
	public int ajouter(String txt,int idDes)
	{
		int idRep = -1;
		int type = laStructure.getType(idDes);
		int mode = laStructure.getMode(idDes);

		if ((type==5)||(type==1)||(type==2))
		{
			idRep = laStructure.addAttributs(idDes,txt);
			appendCase(type,mode,idRep,idDes,txt,0);
		}
		return idRep;
	}

}
