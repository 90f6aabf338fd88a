/*
 * Builds one row of answer cells for the descriptor idDes as a grid of CaseImage panels and keeps
 * them in step with the evaluation data. The constructor makes one cell per id in groupIds and
 * joins their radio buttons into one ButtonGroup. It then pads with empty cells up to the count
 * Structure gives for that number of answers and places every cell in a GroupLayout grid. Later
 * calls to recreation, refreshPlusMoins and getCase touch only the first nbRep cells, the real
 * ones, while setLangue reaches the padding cells too.
 */
package soltaria.Evaluation.Image;

import soltaria.Creation.Structure;
import soltaria.Evaluation.Descripteur.DescripteurPanelEval;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.Reponse.ReponsesGraphiqueEval;
import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class ReponsesImagesEval extends JPanel implements MouseListener {


	private static final long serialVersionUID=42L;
	private StructureEval laStructureEval=null;
	private Structure laStructure=null;
	
	private DescripteurPanelEval leDescripteurPanelEval=null;
	private ReponsesGraphiqueEval lesReponsesGraphiquEval=null;
	private FenetreImageReponse laFenetreImage=null;
	private FenetreDiagnose laFenetreDiagnose=null;
	
	private javax.swing.GroupLayout layoutTotal=null;
	private int idDes=-1;
	private int nbRep=-1;
	private int type=-1;
	private int typeBuilt=-1;
	private ButtonGroup leButtonGroupe=null;
	
	/**
	 * Real cells come first, at indexes 0 to nbRep-1, then the padding cells; both layout passes
	 * and every loop over real cells rely on that order.
	 */
	private Vector <CaseImage> panels=null;
	/**
	 * Raw Vector; each element is cast to Integer in the constructor, so an element of any other
	 * type throws ClassCastException there.
	 */
	private Vector groupeIds=null;
	private Vector <javax.swing.GroupLayout.SequentialGroup> sequentialGroupsH=null;
	private Vector <javax.swing.GroupLayout.ParallelGroup> parallelsGroupsV=null;
	
	private javax.swing.GroupLayout.ParallelGroup ParallelGroupHorizontal=null;
	private javax.swing.GroupLayout.ParallelGroup ParallelGroupVertical=null;
	private javax.swing.GroupLayout.SequentialGroup SequentialGroupVertical=null;
	private javax.swing.GroupLayout.SequentialGroup SequentialGroupHorizontal=null;
	private javax.swing.GroupLayout.ParallelGroup ParallelGroupHorizontal2=null;
	
	
	public void mouseClicked(MouseEvent myEvent){}
	public void mousePressed(MouseEvent myEvent){}
	public void mouseReleased(MouseEvent myEvent){}
	public void mouseEntered(MouseEvent myEvent){}
	public void mouseExited(MouseEvent myEvent){}
	
	public ReponsesImagesEval(int id,StructureEval structureEval,Structure structure,DescripteurPanelEval descripteurPanelEval,ReponsesGraphiqueEval reponsesGraphiqueEval,Vector groupIds,int builtType,FenetreImageReponse fenetreImage,FenetreDiagnose fenetreDiagnose) {
		
		idDes=id;
		laStructureEval=structureEval;
		laStructure=structure;
		leDescripteurPanelEval=descripteurPanelEval;
		lesReponsesGraphiquEval=reponsesGraphiqueEval;
		groupeIds=groupIds;//groupe de réponses sur une même ligne
		typeBuilt=builtType;
		
		laFenetreImage=fenetreImage;
		laFenetreDiagnose=fenetreDiagnose;
		
		type=laStructureEval.getType(idDes);
		
		leButtonGroupe=new ButtonGroup();
		setBackground(General.colorPanelsVide);//couleur
		setBorder(null);

		layoutTotal=new javax.swing.GroupLayout(this);

		// nbRep is set only here, so answers added to groupIds after construction get no cell.
		nbRep=groupIds.size();	
		
		panels=new Vector<CaseImage>(0,1);//Panels présents sur la ligne
		sequentialGroupsH=new Vector<javax.swing.GroupLayout.SequentialGroup>(0,1);
		parallelsGroupsV=new Vector<javax.swing.GroupLayout.ParallelGroup>(0,1);
		
		// The returned info gives the total cell count max, the number of groups and cells per
		// group for each axis, and the preferred size handed to each real cell.
		Structure.InfoMaxPrefSize infoMaxPrefSize=laStructure.nbElement2maxSize(nbRep);//récupérer la création en fonction du nombre de réponses
		
		int idRep=-1;
		
		CaseImage temp=null;
		for(int i=0;i<=nbRep-1;i++){
			idRep =(Integer)groupeIds.elementAt(i);
			//création d'un panel avec son id,le lien avec le descripteurPanel et reponsesGraphique (scroll,clicadroite,...) et ses réponses
			temp=new CaseImage(type,idRep,idDes,laStructureEval.getIntituleAttributs(idDes,idRep),laStructureEval,lesReponsesGraphiquEval,leDescripteurPanelEval,ReponsesImagesEval.this,infoMaxPrefSize.maxPrefSize,typeBuilt,laStructure,infoMaxPrefSize.max,laFenetreImage,laFenetreDiagnose);
			panels.addElement(temp);
			// Sharing one group makes the radio buttons of the row exclusive: selecting one
			// deselects the others.
			leButtonGroupe.add(temp.getRadioBouton());

		}

		
		//si on n'a pas le nombre de panels nécessaires sur la ligne, on en crée de toutes pièces pour remplir
		for(int i=0;i<=infoMaxPrefSize.max-nbRep-1;i++){
			// Padding cells get -1 ids, null text and a null size, so they fill grid slots with no
			// answer behind them.
			panels.addElement(new CaseImage(-1,-1,-1,null,laStructureEval,lesReponsesGraphiquEval,leDescripteurPanelEval,ReponsesImagesEval.this,null,-1,null,-1,laFenetreImage,laFenetreDiagnose));
		}
		

		for(int i=0;i<=infoMaxPrefSize.sequentialH-1;i++){
			sequentialGroupsH.addElement(layoutTotal.createSequentialGroup());
		}
				

		for(int i=0;i<=infoMaxPrefSize.parallelV-1;i++){
			parallelsGroupsV.addElement(layoutTotal.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING));
		}
		
		ParallelGroupHorizontal=layoutTotal.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING);
		SequentialGroupHorizontal=layoutTotal.createSequentialGroup();
		// Flexible gaps from 0 to unbounded on both sides of the grid absorb spare width and keep
		// the grid centered horizontally.
		SequentialGroupHorizontal.addGap(0, 0, Short.MAX_VALUE);
		ParallelGroupHorizontal2=layoutTotal.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING);
		
		GroupLayout.SequentialGroup temp2=null;
		int inc=0;
		// Each sequential group is one horizontal run of nbElementH cells taken in index order,
		// with 5px gaps between cells but none after the last. inc carries on across groups, so
		// sequentialH times nbElementH must not exceed panels.size() or elementAt throws.
		for(int i=0;i<=sequentialGroupsH.size()-1;i++){
			temp2=sequentialGroupsH.elementAt(i);
			for(int j=0;j<=infoMaxPrefSize.nbElementH-1;j++){
				// A minimum of 0, a preferred size of 1300 and an unbounded maximum let cells
				// shrink or stretch to fill the available width.
				temp2.addComponent(panels.elementAt(inc),0,1300,Short.MAX_VALUE);
				if(j!=infoMaxPrefSize.nbElementH-1){
					temp2.addGap(5,5,5);
				}
				inc++;
			}
			ParallelGroupHorizontal2.addGroup(temp2);
		}
		
		
		SequentialGroupHorizontal.addGroup(ParallelGroupHorizontal2);
		SequentialGroupHorizontal.addGap(0, 0, Short.MAX_VALUE);
		ParallelGroupHorizontal.addGroup(SequentialGroupHorizontal);
		layoutTotal.setHorizontalGroup(ParallelGroupHorizontal);
		
		ParallelGroupVertical=layoutTotal.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING);
		SequentialGroupVertical=layoutTotal.createSequentialGroup();
		SequentialGroupVertical.addGap(0, 0, Short.MAX_VALUE);

		inc=0;
		GroupLayout.ParallelGroup temp3=null;
		// The vertical pass walks the cells again from index 0: each parallel group aligns
		// nbElementV cells on one row, and rows are stacked with 5px gaps. The same index bound as
		// in the horizontal pass applies.
		for(int i=0;i<=parallelsGroupsV.size()-1;i++){
			temp3=(GroupLayout.ParallelGroup)parallelsGroupsV.elementAt(i);//prend un par un les parallelgroup
			for(int j=0;j<=infoMaxPrefSize.nbElementV-1;j++){
				temp3.addComponent(panels.elementAt(inc),0,1300,Short.MAX_VALUE);//ajoute panel par panel
				inc++;
			}
			SequentialGroupVertical.addGroup(temp3);
			if(i!=parallelsGroupsV.size()-1){//Pas de gap pour le dernier
				SequentialGroupVertical.addGap(5,5,5);
			}			
		}
		
		
		// Together with the flexible gap added above the rows, this one centers the grid
		// vertically.
		SequentialGroupVertical.addGap(0, 0, Short.MAX_VALUE);
		ParallelGroupVertical.addGroup(SequentialGroupVertical);
		layoutTotal.setVerticalGroup(ParallelGroupVertical);//Y

		
		setLayout(layoutTotal);
		
		
	}


	
	public void setLangue() {
		for(int i=0;i<=panels.size()-1;i++){
			panels.elementAt(i).setLangue();
		}
	}	
	
	public ButtonGroup getRadioButtonGroup(){
		return leButtonGroupe;
	}
	
	/**
	 * Reloads the real cells from the evaluation data with scrolling turned off. Every cell's
	 * button is deactivated before the group selection is cleared and reactivated only after, so
	 * the clearing happens while all buttons are deactivated; each cell then resyncs and refreshes
	 * its text.
	 */
	public void recreation(){
		lesReponsesGraphiquEval.setScrollOn(false);
		for(int i=0;i<=nbRep-1;i++){
			panels.elementAt(i).desactiveButton();
		}
		leButtonGroupe.clearSelection();
		CaseImage uneCaseImage=null;
		for(int i=0;i<=nbRep-1;i++){
			uneCaseImage=panels.elementAt(i);
			uneCaseImage.activeButton();
			uneCaseImage.recreation();
			uneCaseImage.updateViewText();
		}
	}	
	
	
	public void refreshPlusMoins() {
		// Skipped entirely while the scroll flag is on.
		if(!lesReponsesGraphiquEval.getScrollOn()){
			for(int i=0;i<=nbRep-1;i++){
				panels.elementAt(i).refreshPlusMoins();
			}
		}
	}
	
	/**
	 * Linear search over the real cells only; returns the first cell with that id, or null when
	 * none matches, which is always the case for a padding cell's -1.
	 */
	public CaseImage getCase(int id){
		for(int i=0;i<=nbRep-1;i++){
			if(panels.elementAt(i).getId()==id){
				return panels.elementAt(i);
			}
		}	
		return null;
	}
}
