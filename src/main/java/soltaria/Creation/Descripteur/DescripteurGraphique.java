/*
 * Builds the descriptor editing area: a scrollable DescripteurPanel sits above a bar holding an
 * add button, a remove button and a JSpinner whose two arrows move the selected descriptor. Every
 * action reads the current selection from the Structure (-1 means nothing is selected), changes
 * the Structure first and then mirrors the change in the DescripteurPanel, and also clears the
 * active text fields of the ReponseGraphique and TaxonGraphique views. The TaxonGraphique and
 * EvidenceGraphique are not given to the constructor; putTaxonGraphique and putEvidenceGraphique
 * must be called before any add, remove, move or mouse press, because those paths dereference
 * them. All shown text comes from initLangue, and setLangue pushes it again to the dialog, the
 * panel and the buttons.
 */
package soltaria.Creation.Descripteur;

import soltaria.Creation.Dialogue;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.FenetreCreation;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.Creation.cryptage.CryptageImage;
import soltaria.General;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;

/**
 * Classe graphique gerant la liste des descripteurs/sous descripteurs.
 * Contient les boutons d'ajout et de suppression ainsi que le DescripteurPanel
 */
public class DescripteurGraphique extends JPanel implements MouseListener
{
  
	private static final long	serialVersionUID	=42L;
	/**
	 * textDefault is the label given to every new descriptor; textDSs and textDSp are appended to
	 * the removal question when the descriptor has one or several sub descriptors.
	 */
	private String textDefault	=null;
	private String textDSs		=null;
	private String textDSp		=null;


	
	/**
	 * Loaded from the classpath once per instance and used as the icons of the add and remove
	 * buttons.
	 */
	private ImageIcon key		=new ImageIcon(getClass().getResource("/Icon/key.gif"));
	private ImageIcon cross		=new ImageIcon(getClass().getResource("/Icon/cross.gif"));
	
	private Structure laStructure							=null;
	private ReponseGraphique laReponseGraphique				=null;
	/**
	 * Stays null until putTaxonGraphique is called.
	 */
	private TaxonGraphique leTaxonGraphique					=null;
	private FenetreCreation laFenetreCreation				=null;
	private GestionDialogue	laGestionDialogue				=null;
	/**
	 * Still null when it is handed to the DescripteurPanel in the constructor;
	 * putEvidenceGraphique later sets it here and on the panel.
	 */
	private EvidenceGraphique uneEvidenceGraphique			=null;
	private DescripteurPanel leDescripteurPanel				=null;
	private CryptageImage unCryptageImage					=null;
	
	private GroupLayout layout								=null;
	private JPanel panelFonction							=null;
	private JButton ajouter									=null;
	private JButton supprimer								=null;
	private JSpinner hautBas								=null;
	/**
	 * One listener per spinner arrow, built with 1 for the top arrow and 0 for the bottom arrow.
	 */
	private MouseListenerHautBas unMouseListenerHaut		=null;
	private MouseListenerHautBas unMouseListenerBas			=null;
	private JScrollPane scrollFenetre						=null;
	/**
	 * The vertical bar is kept so scrollToVisible can move the view without going through the
	 * scroll pane.
	 */
	private JScrollBar jsV									=null;
	private JScrollBar jsH									=null;
	
	private String toolTipAddDes							=null;
	private String toolTipSupDes							=null;
	private String toolTipUpDes								=null;
	private String toolTipDownDes							=null;
	private String boutonAjouter							=null;
	private String boutonSupprimer							=null;
	
	/**
	 * Built once in the constructor; its message is rewritten before each removal and its texts by
	 * setLangue.
	 */
	private Dialogue unDialogueSupprimer					=null;
	private String textDiaSup								=null;
	private String titreDiaSup								=null;
	
	@Override
	public void mouseClicked(MouseEvent e) 
	{}
	@Override
	public void mouseEntered(MouseEvent e)
	{}

	@Override
	public void mouseExited(MouseEvent e) 
	{}

	/**
	 * A press on the empty background clears the active text field in all three views and drops
	 * the descriptor selection.
	 */
	@Override
	public void mousePressed(MouseEvent e)
	{
		laReponseGraphique.resetActiveTextFieldId();
		leTaxonGraphique.resetActiveTextFieldId();
		leDescripteurPanel.resetActiveTextFieldId();
		leDescripteurPanel.setDeselectionne();
	}

	@Override
	public void mouseReleased(MouseEvent e) 
	{}

	/**
	 * 
	 * @param sct Structure
	 * @param r	ReponseGraphique
	 * @param f FenetreCreation
	 * @param g GestionDialogue
	 * @param c CryptageImage
	 */
	public DescripteurGraphique (Structure sct,ReponseGraphique r, FenetreCreation f,GestionDialogue g,CryptageImage c)
	{
		super();
		
		laStructure				=sct;
		laReponseGraphique 		=r;
		laFenetreCreation		=f;
		laGestionDialogue		=g;
		unCryptageImage			=c;
		
		
		// Must run before the dialog and the button bar are built, since both read the strings it
		// sets; for a language code other than 1 to 4 the strings stay null.
		initLangue();
		
		unDialogueSupprimer		=new Dialogue(textDiaSup, titreDiaSup,laFenetreCreation,
									  laStructure.getLangue(),laGestionDialogue,1,1,1);
		
		addMouseListener(this);
		setBackground(General.colorPanelsVide);
		// Creates the buttons and panelFonction, which the layout below needs to exist.
		constructionFonction();
			
		//initialisation du scroll pane
		scrollFenetre=new JScrollPane();
		jsV=scrollFenetre.getVerticalScrollBar();
		jsH=scrollFenetre.getHorizontalScrollBar();
		// Both wheel or arrow steps and page steps move 18 pixels on each axis.
		jsV.setBlockIncrement(18);
		jsV.setUnitIncrement(18);
		jsH.setBlockIncrement(18);
		jsH.setUnitIncrement(18);
		
		//initiatlisation du panel des descripteurs
		leDescripteurPanel=new DescripteurPanel (laStructure,laReponseGraphique,this,laGestionDialogue,uneEvidenceGraphique
																,unCryptageImage);
		scrollFenetre.setBackground(General.colorPanelsVide);
		scrollFenetre.setViewportView(leDescripteurPanel);
		
		//definition du layout globale
		layout=new GroupLayout(this);
		// Horizontally, the scroll pane and the button bar each stretch over the full width after
		// a 2 pixel left gap.
		layout.setHorizontalGroup
		(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addGap(2,2,2)
						.addComponent(scrollFenetre,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE).addGap(2,2,2))
				.addGroup(layout.createSequentialGroup().addGap(2,2,2)
						.addComponent(panelFonction,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE).addGap(1,1,1))
						
		);
		// Vertically, the scroll pane takes all spare height and the bar keeps its preferred
		// height below it, separated by 4 pixels.
		layout.setVerticalGroup
		(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING,layout.createSequentialGroup().addGap(1,1,1)
					.addComponent(scrollFenetre,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE).addGap(4,4,4)
					.addComponent(panelFonction,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE).addGap(2,2,2))
		);
		
		setLayout(layout);	
		
	}

	private void initLangue()
	{
		// The string contents show the codes: 1 French, 2 English, 3 German, 4 Italian; any other
		// code leaves the fields as they were.
		int langue=laStructure.getLangue();
		
		if(langue==1)
		{
			textDefault				="Un caractère";
			textDSs					="Ainsi que son sous caractère ?";
			textDSp					="Ainsi que tous les sous caractères ?";
		
			toolTipAddDes			="Ajouter un caractère";
			toolTipSupDes			="Supprimer un caractère";
			toolTipUpDes			="Reculer un caractère vers le haut";
			toolTipDownDes			="Avancer un caractère vers le bas";
			boutonAjouter			="Ajouter ";
			boutonSupprimer			="Supprimer";
		
			textDiaSup				="Voulez-vous vraiment supprimer le caractère :";
			titreDiaSup				="Confirmation de la suppression du caractère";
		}
		else if(langue==2)
		{
			textDefault				="A character";
			textDSs					="And its under character ?";
			textDSp					="And all under characters ?";
	
			toolTipAddDes			="Add character";
			toolTipSupDes			="Character removing";
			toolTipUpDes			="Move up character";
			toolTipDownDes			="Move down character";
			boutonAjouter			="Add ";
			boutonSupprimer			="Remove";
	
			textDiaSup				="Are you sure you want to remove this character :";
			titreDiaSup				="Confirmation of character removing";
		}
		else if(langue==3)
		{
			textDefault				="Ein Merkmal";
			textDSs					="Wie sein unter Merkmal ?";
			textDSp					="Wie alle sie unter Merkmale ?";
	
			toolTipAddDes			="Ein Merkmal Hinzufügen";
			toolTipSupDes			="Ein Merkmal abschaffen";
			toolTipUpDes			="Ein Merkmal nach oben zurückgehen";
			toolTipDownDes			="Ein Merkmal nach unten vorrücken";
			boutonAjouter			="Hinzufügen ";
			boutonSupprimer			="Abschaffen";
	
			textDiaSup				="Wollen Sie wirklich das Merkmal abschaffen :";
			titreDiaSup				="Bestätigung der Abschaffung des Merkmals";
		}
		else if(langue==4)
		{
			textDefault				="Un carattere";
			textDSs					="Come il suo sotto carattere ?";
			textDSp					="Come qualsiasi loro sotto caratteri ?";
	
			toolTipAddDes			="Aggiungere un carattere";
			toolTipSupDes			="Eliminare un carattere";
			toolTipUpDes			="Arretrare un carattere verso l'alto";
			toolTipDownDes			="Avanzare un carattere verso il basso";
			boutonAjouter			="Aggiungere ";
			boutonSupprimer			="Eliminare";
	
			textDiaSup				="Sei sicuro di voler veramente eliminare il carattere :";
			titreDiaSup				="Conferma della soppressione del carattere";
		}
	}
	
	private void constructionFonction()
	{
		ajouter=new JButton(boutonAjouter);
		ajouter.setBackground(General.grisWin);
		ajouter.setIcon(key);
		ajouter.setFocusPainted(false);
		ajouter.setToolTipText(toolTipAddDes);
		ajouter.setEnabled(true);
		ajouter.addActionListener(new UneActionListenerButAjouter(this));

		supprimer=new JButton(boutonSupprimer);
		supprimer.setBackground(General.grisWin);
		supprimer.setIcon(cross);
		supprimer.setFocusPainted(false);
		supprimer.setToolTipText(toolTipSupDes);
		// Remove and move stay disabled until setSupprimerEnabled(true) is called, since they act
		// on a selected descriptor.
		supprimer.setEnabled(false);
		supprimer.addActionListener(new UneActionListenerButSupprimer(this));

		hautBas=new JSpinner();
		hautBas.setBackground(General.grisWin);
		// The listeners are attached to the spinner's first two child components, cast as its
		// arrow buttons; the spinner's value itself is never read.
		unMouseListenerHaut			=new MouseListenerHautBas(1,this);
		unMouseListenerBas			=new MouseListenerHautBas(0,this);
		hautBas.setEnabled(false);
		((JButton)hautBas.getComponent(0)).addMouseListener(unMouseListenerHaut);
		((JButton)hautBas.getComponent(1)).addMouseListener(unMouseListenerBas);
		((JButton)hautBas.getComponent(0)).setToolTipText(toolTipUpDes);
		((JButton)hautBas.getComponent(1)).setToolTipText(toolTipDownDes);
		
		//panel sous fenetre
		panelFonction=new JPanel();
		// Pressing the bar background clears the selection the same way the outer mousePressed
		// does.
		panelFonction.addMouseListener(new MouseListenerResetFocus(this));
		panelFonction.setBackground(General.grisWin);
		panelFonction.setBorder(General.getBorderFontion());
		GroupLayout panelFonctionLayout = new GroupLayout(panelFonction);
		// Buttons are fixed at 110 pixels wide and the spinner at 19, with 12 pixels before them
		// and 14 after.
		panelFonctionLayout.setHorizontalGroup( panelFonctionLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelFonctionLayout.createSequentialGroup()
				.addGap(12,12,12)
				.addComponent(ajouter,GroupLayout.PREFERRED_SIZE,110,GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(supprimer,GroupLayout.PREFERRED_SIZE,110,GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(hautBas,GroupLayout.PREFERRED_SIZE,19,GroupLayout.PREFERRED_SIZE).addGap(14,14,14))
				);
		panelFonctionLayout.setVerticalGroup( panelFonctionLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(41,41,41)
				.addComponent(ajouter,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,24,GroupLayout.PREFERRED_SIZE)
				.addComponent(supprimer,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,24,GroupLayout.PREFERRED_SIZE)
				.addComponent(hautBas,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)
				);
		panelFonction.setLayout(panelFonctionLayout);
	}
	
	

	/**
	 * methode de changement de langue
	 */
	public void setLangue()
	{
		// Strings are reloaded first, so every setter below receives the texts of the current
		// language.
		initLangue();
		unDialogueSupprimer.setLangue(textDiaSup, titreDiaSup,laStructure.getLangue());
		leDescripteurPanel.setLangue();
		ajouter.setText(boutonAjouter);
		ajouter.setToolTipText(toolTipAddDes);
		supprimer.setText(boutonSupprimer);
		supprimer.setToolTipText(toolTipSupDes);
		
		((JButton)hautBas.getComponent(0)).setToolTipText(toolTipUpDes);
		((JButton)hautBas.getComponent(1)).setToolTipText(toolTipDownDes);
	}
	
	
	/**
	 * 
	 * @param t TaxonGraphique
	 */
	public void putTaxonGraphique (TaxonGraphique t)
	{
		leTaxonGraphique=t;
		// The panel keeps its own reference, so both must be updated together.
		leDescripteurPanel.putTaxonGraphique(t);
	}
	
	/**
	 * 
	 * @param e EvidenceGraphique
	 */
	public void putEvidenceGraphique (EvidenceGraphique e)
	{
		uneEvidenceGraphique=e;
		leDescripteurPanel.putEvidenceGraphique(e);
	}
	
	/**
	 * 
	 * @return DescripteurPanel
	 */
	public DescripteurPanel getDescripteurPanel ()
	{
		return leDescripteurPanel;
	}
	
	/**
	 * active ou desactive le bouton supprimer
	 * ainsi que le deplacement vers le bas et vers le haut
	 * 
	 * @param b boolean
	 */
	public void setSupprimerEnabled(boolean b)
	{
		// Moving uses the same condition as removing: both need a selected descriptor.
		supprimer.setEnabled(b);
		hautBas.setEnabled(b);
	}
	
	public void scrollToVisible(int y)
	{
		// Subtracts y from the vertical position, so a positive y scrolls up; for example value
		// 100 and y 36 give 64. JScrollBar keeps the value inside its range.
		jsV.setValue(jsV.getValue()-y);
	}
	
	public MouseWheelListener getMouseWheel()
	{
		// Hands out the first wheel listener of the scroll pane so other components can forward
		// wheel events to it.
		return scrollFenetre.getMouseWheelListeners()[0];
	}
	
	/**
	 * methode de gestion du bouton ajouter d'un descripteur ou d'un sous descripteur
	 */
	public void ajouter()
	{
		// The selection is read before any reset so the new descriptor is placed relative to it.
		int currentSelected=laStructure.getSelectionneDes();
		leDescripteurPanel.resetActiveTextFieldId();
		laReponseGraphique.resetActiveTextFieldId();
		leTaxonGraphique.resetActiveTextFieldId();
		// With no selection a top level descriptor is appended; otherwise the new one becomes a
		// sub descriptor of the selected one.
		if(currentSelected==-1){ //je cree un descripteur
		
			int id=laStructure.appendDescripteur(textDefault);
			leDescripteurPanel.appendCase(id,textDefault,true);
		}
		else
		{
			int id						=laStructure.addSousDescripteur(textDefault,currentSelected);
			leDescripteurPanel.appendCaseIn(id, currentSelected,textDefault,true);
			
			int type					=laStructure.getType(currentSelected);

			// For parent types 1 and 2 the ReponseGraphique gets one dependent case per parent
			// attribute for the new id; with 3 attributes the loop runs I = 0, 1, 2 and makes
			// three calls.
			if (type	==1 || type	==2) 
			{
				for(int I=0;I<=laStructure.getNbAttributs(currentSelected)-1;I++)
				{
					laReponseGraphique.appendCaseDep(type, laStructure.getIdAttributsAt(currentSelected, I), id,laStructure.getIntituleAttributsAt(currentSelected, I));
				}
			}
		}

	}
	
	/**
	 * methode de gestion du bouton suppression d'un descripteur ou d'un sous descripteur
	 */
	public void supprimer()
	{
		// Nothing happens when no descriptor is selected.
		int currentSelected=laStructure.getSelectionneDes();
		if(currentSelected!=-1)
		{
			leDescripteurPanel.resetActiveTextFieldId();
			laReponseGraphique.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			// The next id is taken before removal, while the selected descriptor still exists in
			// the Structure, so the selection can move to it afterwards.
			int next		=laStructure.getNextIdDescripteur(currentSelected);
			// isSuppressionCode(1) decides whether a confirmation is asked; otherwise the removal
			// is immediate.
			if(laGestionDialogue.isSuppressionCode(1))
			{
				// The suffix of the question depends on the sub descriptor count: 0 adds an empty
				// string, 1 adds textDSs, 2 or more add textDSp.
				int nbSousDescripteur=laStructure.getNbSousDescripteur(currentSelected);
				//Changement de texte de la demande de confirmation de suppression
				if(nbSousDescripteur==0)unDialogueSupprimer.updateMessage(null,laStructure.getIntituleDescripteur(currentSelected),"");
				else if(nbSousDescripteur==1)unDialogueSupprimer.updateMessage(null,laStructure.getIntituleDescripteur(currentSelected),textDSs);
				else unDialogueSupprimer.updateMessage(null,laStructure.getIntituleDescripteur(currentSelected),textDSp);
				//Demande de confirmation de la suppression
				unDialogueSupprimer.setVisible(true);
				
				//reponse
				int r=unDialogueSupprimer.getReponse();
				// The answer is read right after setVisible returns; only 1 leads to removal, any
				// other answer leaves everything unchanged.
				if(r==1)
				{
					// The Structure is updated before the panel, the same order as the unconfirmed
					// branch.
					laStructure.removeDescripteur(currentSelected);
					leDescripteurPanel.removeCase(currentSelected);
					if(next!=-1)leDescripteurPanel.setSelectionne(next);
				}
			}
			else 
			{
				laStructure.removeDescripteur(currentSelected);
				leDescripteurPanel.removeCase(currentSelected);
				if(next!=-1)leDescripteurPanel.setSelectionne(next);
			}
		}
	}
	
	/**
	 * vide le panel des descripteurs et desactive la suppression et le deplacement
	 */
	public void clearDescripteurGraphique()
	{
		// Also disables remove and move, since the selection disappears with the cases.
		leDescripteurPanel.clearDescripteurPanel();
		supprimer.setEnabled(false);
		hautBas.setEnabled(false);
	}
	//*****************Listeners********************//
	
	private class UneActionListenerButAjouter implements ActionListener
	{
		/**
		 * Keeps the outer panel so the button click calls its ajouter.
		 */
		DescripteurGraphique moi=null;

		public UneActionListenerButAjouter(DescripteurGraphique m)
		{
			moi=m;
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			moi.ajouter();
		}
	}
	
	private class UneActionListenerButSupprimer implements ActionListener
	{
		/**
		 * Keeps the outer panel so the button click calls its supprimer.
		 */
		DescripteurGraphique moi=null;

		public UneActionListenerButSupprimer(DescripteurGraphique m)
		{
			moi=m;
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			moi.supprimer();
		}
	}
	
	/**
	 * deplacement du descripteur selectionne (haut==1 : bouton du haut, haut==0 : bouton du bas)
	 */
	private class MouseListenerHautBas implements MouseListener
	{
		/**
		 * 1 selects the top arrow branch and 0 the bottom arrow branch; the initial -1 matches
		 * neither, so clicks would do nothing.
		 */
		private int haut							=-1;
		private DescripteurGraphique moi			=null;

		public MouseListenerHautBas(int h,DescripteurGraphique m)
		{
			moi=m;
			haut=h;
		}

		@Override
		public void mouseClicked(MouseEvent e)
		{
			// Moves happen on click; the press was already handled by mousePressed, which clears
			// the active fields without dropping the selection.
			int currentSelected=laStructure.getSelectionneDes();
			if(currentSelected!=-1)
			{
				if(haut==1)
				{
					// The top arrow swaps with the id returned by getDownIdDescripteur; -1 means
					// there is no neighbour and nothing moves.
					int down=laStructure.getDownIdDescripteur(currentSelected);
					if(down!=-1)
					{
						boolean b;
						// Three steps must all succeed: panel swap, Structure swap, then evidence
						// reordering; each failure undoes the earlier steps by repeating the same
						// swap.
						b=moi.getDescripteurPanel().swap(currentSelected,down);
						if(b)
						{
							b=laStructure.swapDescripteur(currentSelected,down);
							if(b)
							{
								b=uneEvidenceGraphique.arrangerDescripteur(true); //maj de l'ordonne
								if(b)
								{
									// On success the panel is rebuilt from the Structure and the
									// moved descriptor is selected again, since recreation loses
									// the selection.
									moi.getDescripteurPanel().recreation(-1);
									moi.getDescripteurPanel().setSelectionne(currentSelected);
								}
								else
								{
									// Evidence reordering failed, so both the panel and the
									// Structure swaps are repeated to restore the previous order.
									moi.getDescripteurPanel().swap(currentSelected,down);
									laStructure.swapDescripteur(currentSelected,down);
								}
							}
							else moi.getDescripteurPanel().swap(currentSelected,down);
						}
					}
				}
				else if(haut==0)
				{
					// The bottom arrow follows the same steps with the id returned by
					// getUPIdDescripteur.
					int up=laStructure.getUPIdDescripteur(currentSelected);
					if(up!=-1)
					{
						boolean b;
						b=moi.getDescripteurPanel().swap(currentSelected,up);
						if(b)
						{
							b=laStructure.swapDescripteur(currentSelected,up);
							if(b)
							{
								b=uneEvidenceGraphique.arrangerDescripteur(true);
								if(b)
								{
									moi.getDescripteurPanel().recreation(-1);
									moi.getDescripteurPanel().setSelectionne(currentSelected);
								}
								else
								{
									// Same undo as the top arrow when evidence reordering fails.
									moi.getDescripteurPanel().swap(currentSelected,up);
									laStructure.swapDescripteur(currentSelected,up);
								}
							}
							else moi.getDescripteurPanel().swap(currentSelected,up);
						}
					}
				}
			}
		}

		@Override
		public void mouseEntered(MouseEvent e){}

		@Override
		public void mouseExited(MouseEvent e){}

		@Override
		public void mousePressed(MouseEvent e) 
		{
			// Unlike the outer mousePressed, the selection is kept so the following click still
			// has a descriptor to move.
			leTaxonGraphique.resetActiveTextFieldId();
			laReponseGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
		}

		@Override
		public void mouseReleased(MouseEvent e){}		
	}
	
	private class MouseListenerResetFocus implements MouseListener
	{
		private DescripteurGraphique moi=null;

		public MouseListenerResetFocus(DescripteurGraphique m)
		{
			moi=m;
		}
		
		@Override
		public void mouseClicked(MouseEvent e) {}
		
		@Override
		public void mousePressed(MouseEvent e) 
		{
			// Same reset as the outer panel's mousePressed, for presses on the button bar.
			laReponseGraphique.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
			leDescripteurPanel.setDeselectionne();
		}

		@Override
		public void mouseReleased(MouseEvent e) {}

		@Override
		public void mouseEntered(MouseEvent e) 
		{
			// Each time the pointer enters the button bar, the panel's resetAllFocusEtDepasse and
			// setDropOff are called.
			leDescripteurPanel.resetAllFocusEtDepasse();
			leDescripteurPanel.setDropOff();
		}

		@Override
		public void mouseExited(MouseEvent e) {}
		
	}

	
}
