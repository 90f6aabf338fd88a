package soltaria.Creation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Descripteur.DescripteurGraphique;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

/**
 * Response panel of the editor: title bar with state text, a foldable dependency section and a
 * foldable evidence section, each with its own popup menu. Response cases are stored per
 * description in the vectors held by the description panel, not in this class.
 */
public class ReponseGraphique extends JPanel implements MouseListener
{
	/** Icone de développement des panneaux dépendance et évidence */
	private final ImageIcon plusSmall = new ImageIcon(getClass().getResource("/Icon/plusSmall.gif"));
	
	/** Texte de traduction du menu Développer la description */
	private String textDev = null;
	/** Texte de traduction du menu Réduire la description */
	private String textRed = null;
	
	/** Phrase de traduction de l'evidence non selectionné */
	private String textNonSelectionDes = null;
	private String textNonSelectionTax = null;
	private String textNonSelectionDesTax = null;
	private String textDoubleTaxDes = null;
	
	/** Titre de traduction de la partie evidence */
	private String textEvidence = null;
	/** Format du texte de traduction pour la partie evidence d'1 taxon */
	private String textEvidenceVal = null;
	/** Pour une evidence à 0 */
	private String textEvidenceVal0 = null;
	/** Pour une evidence à 100 */
	private String textEvidenceVal100 = null;
	/** Pour une evidence bloquée */
	private String textEvidenceBloque = null;
	/** Titre de traduction de la cle */
	private String textCle = null;
	/** Texte indiquant qu'il n'y a pas de dépendance sur la pano */
	private String textPasDependance = null;
	/** Texte indiquant la présence d'une dépendance en fonction du nombre d'objet sélectionné */
	private String textDependance = null;
	/** Texte indiquant que la dépendance n'a pas de l'attribut souhaité */
	private String textDependancePasAttribut = null;
	/** Texte indiquant que la dépendance n'est pas du type souhaité */
	private String textDependancePasType = null;
	/** Texte indiquant que la dépendance n'a pas de sélectionné une description */
	private String textDependancePasDes = null;
	
	/** Menu pour ajouter une répose */
	private String menuAjouter = null;
	/** Texte du menu annuler */
	private String menuAnnuler = null;
	/** Texte du menu de mode évidence */
	private String menuMode = null;
	
	private final ImageIcon imMod =  new ImageIcon(getClass().getResource("/Icon/imMod.gif"));
	
	/** Structure de données de Cléph */
	private Structure laStructure = null;
	/** Label du titre de la panneau de réponse */
	private JLabel labelTitre = null; //Evidence / cle / non sélectionné
	/** Etat pour le labelTitre (1: description, 2: taxon, 3: description/taxon, 4: multiple, 5: evidence multiple, 6: cle) */
	private int stateTitre = -1;
	/** Chaine pour le labelTitre (quand l'evidence est au pourcentages */
	private String state_Titre = null;
	/** Item ajouter du popup */
	private JMenuItem itemAjouter = null;
	/** Item annuler du popup */
	private JMenuItem itemAnnuler = null;
	/** Bouton de validation des réponses multiples */
	private JButton boutonMultipleOk = null;
	/** Bouton d'annulation des réponses multiples */
	private JButton boutonMultipleAnnuler = null;
	/** Texte indiquant la somme des évidences */
	private String textSomme = null;
	/** Label indiquant la somme des évidences */
	private JLabel labelSomme = null;
	/** Texte bouton Ok évidence multiple */
	private String boutonMultOk = null;
	/** Texte bouton annuler évidence multiple */
	private String boutonMultAnnuler = null; 
	/** Texte toolTip Ok évidence multiple sans évidence à 100% */
	private String textMultOkPas100 = null;
	/** Texte toolTip bouton annuler évidence multiple */
	private String textMultAnnuler = null; 
	/** Bouton pour ajout une réponse */
	private JButton ajouter = null;
	
	private UneMouseListenerResetTextField mlrtf = null;
	private MouseListenerResetFocus mlrf = null;
	
	/** Bouton de pliage de la dépendance sur la pano */
	private JButton boutonDependance = null;
	private String toolTipButDep = null;
	/** Panneau de	titre du panel dépendance */
	private DoubleGradientPanel panelTitreDep = null;
	/** Label du titre du panel dépendance */
	private JLabel labelTitreDep = null;
	/** Scroll pour les items de dépendances */
	private JScrollPane scrollDependance = null;
	/** Scroll vertical de la dépendance */
	private JScrollBar jsVD = null;
	/** Scroll horizontal de la dépendance */
	private JScrollBar jsHD = null;
	/** Panneau de rassemblement des items dépendance */
	private JPanel panelDependance = null;
	/** Popup du panneau dépendance */
	private JPopupMenu popupDependance = null;
	/** Bouton pour affiche / réduire du popup dépendance */
	private JMenuItem itemRedDevDep = null;
	/** Bouton d'annulation du popup dépendance */
	private JMenuItem itemAnnulerDep = null;
	
	/** Bouton de pliage de l'évidence sur la pano */
	private JButton boutonEvidence = null;
	private String toolTipButEvi = null;
	/** Panneau de	titre du panel evidence */
	private DoubleGradientPanel panelTitreEvi = null;
	/** Label du titre du panel evidence */
	private JLabel labelTitreEvi = null;
	/** Panneau de rassemblement des items d'évidence */
	private JPanel panelEvidence = null;
	/** Popup pour modification de la table des évidences */
	private JPopupMenu popupEvidence = null;
	/** Bouton pour affiche / réduire du popup evidence */
	private JMenuItem itemRedDevEvi = null;
	
	/** Bouton pour passer en mode évidence multiple */
	private JMenuItem itemModeEvi = null;
	/** Bouton d'annulation du popup evidence */
	private JMenuItem itemAnnulerEvi = null;
	
	private class UneActionListenerPanelEvi implements ActionListener
	{
		private ReponseGraphique moi = null;
		public UneActionListenerPanelEvi(ReponseGraphique m)
		{
			moi = m;
		}
		public void actionPerformed(ActionEvent e)
		{
			// The "Popup" client property set in initEvidence tells the items apart: 1 folds or
			// unfolds, 2 switches to multiple evidence mode, 3 cancels and does nothing but close
			// the menu.
			Integer temp = (Integer)((JMenuItem)e.getSource()).getClientProperty("Popup");
			if(temp.intValue() == 1)
			{
				// The popup item can still be clicked when the fold button is disabled, so the
				// button state is checked here to block toggling in that case.
				if(boutonEvidence.isEnabled())
				{
					moi.toggleEvidence();
					// After a manual toggle the current display state becomes the remembered
					// preference, so later automatic refreshes can restore what the user chose.
					prefEvi = afficheEvi;
				}
			}
			else if(temp.intValue() == 2)
			{
				uneOption.setModeEvidence();
				uneOption.setVisible();
			}
			else if(temp.intValue() == 3)
			{
				
			}
		}
	}
	
	private class UneActionListenerPanelDep implements ActionListener
	{
		private ReponseGraphique moi = null;
		public UneActionListenerPanelDep(ReponseGraphique m)
		{
			moi = m;
		}
		public void actionPerformed(ActionEvent e)
		{
			// Same dispatch as the evidence popup: 1 folds or unfolds the dependency section, 2
			// cancels.
			Integer temp = (Integer)((JMenuItem)e.getSource()).getClientProperty("Popup");
			if(temp.intValue() == 1)
			{
				if(boutonDependance.isEnabled())
				{
					moi.toggleDependance();
					prefDep = afficheDep;
				}
			}
			else if(temp.intValue() == 2)
			{
			
			}
		}
	}
	
	private class UneActionListenerButDependance implements ActionListener
	{
		private ReponseGraphique moi = null;
		public UneActionListenerButDependance(ReponseGraphique m)
		{
			moi = m;
		}
		public void actionPerformed(ActionEvent e)
		{
			// The button can receive clicks through its listeners while disabled, so the enabled
			// state is checked again before toggling.
			if(boutonDependance.isEnabled())
			{
				moi.toggleDependance();
				prefDep = afficheDep;
			}
		}
	}
	
	private class UneActionListenerButEvidence implements ActionListener
	{
		private ReponseGraphique moi = null;
		public UneActionListenerButEvidence(ReponseGraphique m)
		{
			moi = m;
		}
		public void actionPerformed(ActionEvent e)
		{
			if(boutonEvidence.isEnabled())
			{
				moi.toggleEvidence();
				prefEvi = afficheEvi;
			}
		}
	}
	
	/**
	 * Reapplies every translated text after the language changes. initLangue must run first, since
	 * all the strings used below are loaded by it.
	 */
	public void setLangue()
	{
		initLangue();
		
		uneReponsesImagesGestion.setLangue(titreImage);
		unDialogueSupprimer.setLangue(textSupRep, titreSupRep, laStructure.getLangue());	
		unDialogueChangementType.setLangue(textChangeType, titreChangeType, laStructure.getLangue());
		unDialogueChangementMode.setLangue(textChangeMode, titreChangeMode, laStructure.getLangue());
		unDialogueModifierStartStop.setLangue(textModiSrtSop, titreModiSrtSop, laStructure.getLangue());
		
		unDialogueSupprimerNum.setLangue(textSupprimerNum, titreSupprimerNum, laStructure.getLangue());
		unDialogueSupprimerNumDep.setLangue(textSupprimerNumDep, titreSupprimerNum, laStructure.getLangue());
		unDialogueToutSupprimer.setLangue(textToutSupprimer, titreToutSupprimer, laStructure.getLangue());
		unDialogueToutSupprimerDep.setLangue(textToutSupprimerDep, titreToutSupprimer, laStructure.getLangue());
		
		unDialogueMinErreur.setLangue(textMinErreur, titreNumParamErreur, laStructure.getLangue());
		unDialogueMaxErreur.setLangue(textMaxErreur, titreNumParamErreur, laStructure.getLangue());
		unDialogueSizeErreur.setLangue(textSizeErreur, titreNumParamErreur, laStructure.getLangue());
		unDialogueNumExistantErreur.setLangue(textNumExistantErreur, titreNumErreur, laStructure.getLangue());
		unDialogueNumDepExistantErreur.setLangue(textNumDepExistantErreur, titreNumErreur, laStructure.getLangue());
		
		unDialoguePlageErreur.setLangue(textPlageErreur, titreNumParamErreur, laStructure.getLangue());
		unDialogueMinPlageErreur.setLangue(textMinPlageErreur, titreNumParamErreur, laStructure.getLangue());
		unDialogueMaxPlageErreur.setLangue(textMaxPlageErreur, titreNumParamErreur, laStructure.getLangue());
		unDialogueAddPlage.setLangue(textAddPlage, titreAddPlage, laStructure.getLangue());
		
		ajouter.setText(boutonAjouterSmall);
		supprimer.setText(boutonSupprimerSmall);
		ajouter.setToolTipText(toolTipAddRep);
		supprimer.setToolTipText(toolTipSupRep);
		comboType.setToolTipText(toolTipTypes);
		comboMode.setToolTipText(toolTipModes);
		
		((JButton)hautBas.getComponent(0)).setToolTipText(toolTipUpRep);
		((JButton)hautBas.getComponent(1)).setToolTipText(toolTipDownRep);
		itemAjouter.setText(menuAjouter);
		itemAnnuler.setText(menuAnnuler);
		labelSomme.setToolTipText(textSomme);
		boutonMultipleOk.setText(boutonMultOk);
		boutonMultipleOk.setToolTipText(textMultOkPas100);
		boutonMultipleAnnuler.setText(boutonMultAnnuler);
		boutonMultipleAnnuler.setToolTipText(textMultAnnuler);
		
		// The title text is chosen from stateTitre, so the label shows the current situation in
		// the new language. State 5 reuses the prebuilt string state_Titre, which is not rebuilt
		// here.
		if(stateTitre == 1)
			labelTitre.setText(textNonSelectionDes);
		else if(stateTitre == 2)
			labelTitre.setText(textNonSelectionTax);
		else if(stateTitre == 3)
			labelTitre.setText(textNonSelectionDesTax);
		else if(stateTitre == 4)//description et taxon multiple
			labelTitre.setText(textDoubleTaxDes);
		else if(stateTitre == 5)//Evidence multiple
		{
			labelTitre.setText(state_Titre);
		}
		else if(stateTitre == 6)//cle
			labelTitre.setText(textCle);
		boutonDependance.setToolTipText(toolTipButDep);
		
		if(stateTitreDep == 1)
			labelTitreDep.setText(textPasDependance);
		else if(stateTitreDep == 2)
			labelTitreDep.setText(textDependancePasDes);
		else if(stateTitreDep == 3)
			labelTitreDep.setText(textDependance+state_TitreDep);
		else if(stateTitreDep == 4)
			labelTitreDep.setText(textDependancePasAttribut);
		else if(stateTitreDep == 5)
			labelTitreDep.setText(textDependancePasType);
		// The menu item offers the opposite action of the current state: Reduce when the section
		// is shown, Develop when it is folded.
		if(afficheDep)
			itemRedDevDep.setText(textRed);
		else
			itemRedDevDep.setText(textDev);
		itemAnnulerDep.setText(menuAnnuler);
		
		boutonEvidence.setToolTipText(toolTipButEvi);
		
		int currentTax = laStructure.getSelectionneTax();
		int currentDes = laStructure.getSelectionneDes();
		// -1 means no taxon or no description is selected; the generic evidence title is then
		// shown.
		if(currentTax == -1 || currentDes == -1)
		{
			labelTitreEvi.setText(textEvidence);
		}
		else 
		{
			//Les taxons et descriptions sont selectionnés!
			if(!laStructure.getBloqueEvi(currentDes, currentTax))
			{
				int evi = laStructure.getEvidence(currentDes, currentTax);
				// 0 and 100 have their own wording; any other value is shown as a percentage, for
				// example 40 gives the text followed by " 40 %".
				if(evi == 0)
					labelTitreEvi.setText(textEvidenceVal0);
				else if(evi == 100)
					labelTitreEvi.setText(textEvidenceVal100);
				else
					labelTitreEvi.setText(textEvidenceVal+" "+evi+" %");
			}
			else
				labelTitreEvi.setText(textEvidenceBloque);
		}
		if(afficheEvi)
			itemRedDevEvi.setText(textRed);
		else
			itemRedDevEvi.setText(textDev);
		
		itemModeEvi.setText(menuMode);
		itemAnnulerEvi.setText(menuAnnuler);
		
		// The evidence case exists only once it has been created, hence the null check.
		if(uneCaseEvidence != null)
			uneCaseEvidence.setLangue();
			
		// The selected indices are read before the models are rebuilt so the same positions can be
		// restored; this relies on the translated lists keeping the same order and length as
		// before.
		int indexType = comboType.getSelectedIndex();
		int indexMode = comboMode.getSelectedIndex();
		
		// The item listeners are switched off while the combo models are replaced, because
		// setModel and setSelectedIndex fire selection events that would otherwise be handled as a
		// user change of type or mode.
		leItemListenerMode.active = false;
		leItemListenerType.active = false;
		comboType.setModel(new DefaultComboBoxModel<String>(new String[] { textTypeAucun, textTypeMultiple, textTypeUnique,textTypeNumerique }));
		comboMode.setModel(new DefaultComboBoxModel<String>(new String[] { textModeAucun, textModeNotation, textModeBinaire }));
		// Restoring the saved index assumes it is still valid for the new model; an index of -1
		// (nothing selected) is passed back unchanged.
		comboType.setSelectedIndex(indexType);
		comboMode.setSelectedIndex(indexMode);
		leItemListenerMode.active = true;
		leItemListenerType.active = true;
	}
	
	public void putTaxonGraphique(TaxonGraphique t)
	{
		leTaxonGraphique = t;
	}
	
	public void putDescripteurGraphique(DescripteurGraphique d)
	{
		leDescripteurGraphique = d;
		leDescripteurPanel = leDescripteurGraphique.getDescripteurPanel();
	}
	
	public void putEvidenceGraphique(EvidenceGraphique e)
	{
		uneEvidenceGraphique = e;
	}
	
	public int getMinimumWidth()
	{
		return this.getMinimumSize().width;
	}
	
	/**
	 * Only types 1, 2 and 5 get a graphic case; other types are ignored. Mode 7 with type 1 also
	 * puts the radio button in the description's button group so only one can be checked.
	 */
	public void appendCase(int type, int mode, int id, int idDes, String txt, int nbIm)
	{
		if(type == 1 || type == 2 || type == 5)
		{
			CaseReponse uneCaseReponse = new CaseReponse(type, mode, id, idDes, txt, laStructure, this, leTaxonGraphique, leDescripteurGraphique, nbIm);
			// Assumes the description panel already holds a vector for idDes; otherwise addElement
			// fails.
			Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
			if(mode == 7 && type == 1)
				leDescripteurPanel.getRadioButtonGroup(idDes).add(uneCaseReponse.getRadioBouton());
			tempVector.addElement(uneCaseReponse);
		}
	}
	
	/**
	 * Linear search by id in the description's cases; returns null when the description has no
	 * vector or no case has that id.
	 */
	private CaseReponse getCase(int idDes, int id)
	{
		Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
		if(tempVector != null)
		{
			for(int I = 0; I <= tempVector.size()-1; I++)
			{
				CaseReponse temp = (CaseReponse)tempVector.elementAt(I);
				if(temp.getId() == id)
				{
					return temp;
				}
			}
		}
		return null;
	}
	
	/**
	 * Removes the first case with this id and returns true; returns false when none matches. The
	 * radio button is also taken out of the group for mode 7 and type 1, so the group does not
	 * keep a reference to it.
	 */
	public boolean removeCase(int idDes, int id)
	{
		Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
		int type = laStructure.getType(idDes);
		int mode = laStructure.getMode(idDes);
		for(int I = 0; I <= tempVector.size()-1; I++)
		{
			CaseReponse temp = (CaseReponse)tempVector.elementAt(I);
			if(temp.getId() == id)
			{
				tempVector.removeElementAt(I);
				// Type and mode are read from the structure, so they must still describe the state
				// the case was created under when this runs.
				if(mode == 7 && type == 1)
					leDescripteurPanel.getRadioButtonGroup(idDes).remove(temp.getRadioBouton());
				temp = null;
				System.gc();
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Clears every case of a description. For mode 7 and type 1 the radio buttons are first
	 * removed from the group, while the vector still holds them.
	 */
	private void removeAllCase(int idDes)
	{
		Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
		CaseReponse temp;
		int type = laStructure.getType(idDes);
		int mode = laStructure.getMode(idDes);
		if(mode == 7 && type == 1)
			for(int I = 0; I <= tempVector.size()-1; I++)
			{
				temp = (CaseReponse)tempVector.elementAt(I);
				leDescripteurPanel.getRadioButtonGroup(idDes).remove(temp.getRadioBouton());
				temp = null;
			}
		tempVector.removeAllElements();
		System.gc();
	}
	
	/**
	 * Builds the dependency title bar, its scrolling content and its popup. Everything starts
	 * disabled until a description is selected; mlrtf and mlrf must already exist because they are
	 * attached here.
	 */
	private void initDependance()
	{
		boutonDependance = new JButton();
		boutonDependance.setBackground(General.topGradColorBasDef);
		boutonDependance.setIcon(plusSmall);
		boutonDependance.setEnabled(false);
		boutonDependance.setFocusPainted(false);
		boutonDependance.setToolTipText(toolTipButDep);
		boutonDependance.addActionListener(new UneActionListenerButDependance(this));
		boutonDependance.addMouseListener(mlrtf);
		boutonDependance.addMouseListener(mlrf);
		boutonDependance.addMouseListener(new UneMouseListenerBoutonDependance(this));
		
		labelTitreDep = new JLabel(textDependancePasDes);
		labelTitreDep.setEnabled(false);
		
		panelTitreDep = new DoubleGradientPanel(General.colorPanelTitre, 6, null);
		panelTitreDep.addMouseListener(new UneMouseListenerTitreDependance(this));
		
		GroupLayout layoutTitreDep = new GroupLayout(panelTitreDep);
		
		layoutTitreDep.setHorizontalGroup(
			layoutTitreDep.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, layoutTitreDep.createSequentialGroup()
					.addGap(5,5,5)
					.addComponent(labelTitreDep, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGap(5,5,5)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(boutonDependance, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
					.addGap(3,3,3))
		
		);

		layoutTitreDep.setVerticalGroup(
			layoutTitreDep.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(20,20,20)
				.addComponent(labelTitreDep, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(boutonDependance, GroupLayout.Alignment.CENTER, 14, 14, 14)
		);
		panelTitreDep.setLayout(layoutTitreDep);
		
		scrollDependance = new JScrollPane();
		
		jsVD = scrollDependance.getVerticalScrollBar();
		jsHD = scrollDependance.getHorizontalScrollBar();
		// One step of 26 pixels per unit or block scroll in both directions.
		jsVD.setBlockIncrement(26);
		jsVD.setUnitIncrement(26);
		jsHD.setBlockIncrement(26);
		jsHD.setUnitIncrement(26);
		scrollDependance.setBackground(General.colorPanelsVide);
		
		panelDependance = new JPanel();
		panelDependance.setBackground(General.colorPanelsVide);
		panelDependance.addMouseListener(new UneMouseListenerDependance(this));
		scrollDependance.setViewportView(panelDependance);
		
		popupDependance = new JPopupMenu();
		popupDependance.setBackground(General.grisWin);
		
		itemRedDevDep = new JMenuItem(textDev);
		itemRedDevDep.setBackground(General.grisWin);
		itemRedDevDep.setEnabled(false);
		
		itemAnnulerDep = new JMenuItem(menuAnnuler);
		itemAnnulerDep.setBackground(General.grisWin);
		
		// These numbers are the codes read back by UneActionListenerPanelDep.
		itemRedDevDep.putClientProperty("Popup", Integer.valueOf(1));
		itemAnnulerDep.putClientProperty("Popup", Integer.valueOf(2));
		
		UneActionListenerPanelDep alpd = new UneActionListenerPanelDep(this);
		
		itemRedDevDep.addActionListener(alpd);
		itemAnnulerDep.addActionListener(alpd);
		
		popupDependance.add(itemRedDevDep);
		popupDependance.addSeparator();
		popupDependance.add(itemAnnulerDep);
		
	}

	/**
	 * Builds the evidence title bar, content panel and popup, mirroring initDependance except that
	 * the content is not scrolled and the popup has an extra mode item.
	 */
	private void initEvidence()
	{
		boutonEvidence = new JButton();
		boutonEvidence.setBackground(General.topGradColorBasDef);
		boutonEvidence.setIcon(plusSmall);
		boutonEvidence.setEnabled(false);
		boutonEvidence.setFocusPainted(false);
		boutonEvidence.setToolTipText(toolTipButEvi);
		boutonEvidence.addActionListener(new UneActionListenerButEvidence(this));
		boutonEvidence.addMouseListener(new UneMouseListenerBoutonEvidence(this));
		boutonEvidence.addMouseListener(mlrtf);
		boutonEvidence.addMouseListener(mlrf);
		
		labelTitreEvi = new JLabel(textEvidence);
		labelTitreEvi.setEnabled(false);
		
		panelTitreEvi = new DoubleGradientPanel(General.colorPanelTitre, 6, null);
		panelTitreEvi.addMouseListener(new UneMouseListenerTitreEvidence(this));
		
		GroupLayout layoutTitreEvi = new GroupLayout(panelTitreEvi);
		
		layoutTitreEvi.setHorizontalGroup(
			layoutTitreEvi.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, layoutTitreEvi.createSequentialGroup()
					.addGap(5,5,5)
					.addComponent(labelTitreEvi, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGap(5,5,5)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(boutonEvidence, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
					.addGap(3,3,3))
		
		);

		layoutTitreEvi.setVerticalGroup(
			layoutTitreEvi.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(20,20,20)
				.addComponent(labelTitreEvi, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(boutonEvidence, GroupLayout.Alignment.CENTER, 14, 14, 14)
		);
		panelTitreEvi.setLayout(layoutTitreEvi);
		
		panelEvidence = new JPanel();
		panelEvidence.setBackground(General.colorPanelsVide);
		// Borrows the default border of a scroll pane so this panel looks like the scrolled
		// dependency panel.
		panelEvidence.setBorder(new JScrollPane().getBorder());
		panelEvidence.addMouseListener(new UneMouseListenerEvidence(this));
		
		popupEvidence = new JPopupMenu();
		popupEvidence.setBackground(General.grisWin);
		
		itemRedDevEvi = new JMenuItem(textDev);
		itemRedDevEvi.setBackground(General.grisWin);
		itemRedDevEvi.setEnabled(false);
		
		itemModeEvi = new JMenuItem(menuMode);
		itemModeEvi.setIcon(imMod);
		itemModeEvi.setBackground(General.grisWin);
		
		itemAnnulerEvi = new JMenuItem(menuAnnuler);
		itemAnnulerEvi.setBackground(General.grisWin);
		
		// These numbers are the codes read back by UneActionListenerPanelEvi.
		itemRedDevEvi.putClientProperty("Popup", Integer.valueOf(1));
		itemModeEvi.putClientProperty("Popup", Integer.valueOf(2));
		itemAnnulerEvi.putClientProperty("Popup", Integer.valueOf(3));
		
		UneActionListenerPanelEvi alpe = new UneActionListenerPanelEvi(this);
		
		itemRedDevEvi.addActionListener(alpe);
		itemModeEvi.addActionListener(alpe);
		itemAnnulerEvi.addActionListener(alpe);
		
		popupEvidence.add(itemRedDevEvi);
		popupEvidence.add(itemModeEvi);
		popupEvidence.addSeparator();
		popupEvidence.add(itemAnnulerEvi);
		
	}

}
