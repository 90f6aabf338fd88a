package soltaria.Creation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Descripteur.DescripteurGraphique;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.FenetreCreation;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;

public class ReponseGraphique extends JPanel implements MouseListener {

	private String textMultOkPas100 = null;
	private String textMultOk100 = null;

	private FenetreCreation laFenetreCreation = null;
	private Structure laStructure = null;
	private TaxonGraphique leTaxonGraphique = null;
	private DescripteurGraphique leDescripteurGraphique = null;
	private DescripteurPanel leDescripteurPanel = null;

	private int activeTextFieldId = -1;
	private int activeTextFieldIdDes = -1;

	/**
	 * Swaps the positions of the responses with ids rep1 and rep2 in the descriptor's response
	 * list. Returns false when idDes is -1 or either id is absent; the list is then left
	 * unchanged.
	 */
	private boolean swap(int rep1, int rep2, int idDes) {
		if (idDes != -1) {
			Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
			int K = -1;
			CaseReponse saveK = null;
			int L = -1;
			CaseReponse saveL = null;
			for (int I = 0; I <= tempVector.size() - 1; I++) {
				CaseReponse temp = (CaseReponse) tempVector.elementAt(I);
				// The else-if means that when rep1 equals rep2 only K is set, saveL stays null and
				// nothing is swapped.
				if (temp.getId() == rep1) {
					K = I;
					saveK = temp;
				} else if (temp.getId() == rep2) {
					L = I;
					saveL = temp;
				}
			}
			if (saveK != null && saveL != null) {
				leDescripteurPanel.getListePanelReponse(idDes).setElementAt(saveK, L);
				leDescripteurPanel.getListePanelReponse(idDes).setElementAt(saveL, K);
				System.gc();
				return true;
			}
			System.gc();
			return false;
		}
		System.gc();
		return false;
	}

	// Moves the response with id rep to position pos in the descriptor's list
	private boolean mouve(int rep, int idDes, int pos) {
		int K = -1;
		CaseReponse saveK = null;
		Vector<CaseReponse> tempVector = leDescripteurPanel.getListePanelReponse(idDes);
		for (int I = 0; I <= tempVector.size() - 1; I++) {
			CaseReponse temp = tempVector.elementAt(I);
			if (temp.getId() == rep) {
				K = I;
				saveK = temp;
				I = tempVector.size() + 1;
			}
		}
		// pos may equal size, which appends; the extra copy is removed right after, so the list
		// size is unchanged on success. Returns false and leaves the list untouched when rep is
		// not found or pos is out of range.
		if (pos >= 0 && pos <= tempVector.size() && saveK != null) {
			tempVector.add(pos, saveK);
			// Inserting at pos first shifts the original entry right when pos <= K, so the stale
			// copy sits at K+1; when pos > K it stays at K. Example: K=1, pos=3 removes index 1;
			// K=3, pos=0 removes index 4.
			if (pos > K) {
				tempVector.remove(K);
			} else {
				tempVector.remove(K + 1);
			}
			System.gc();
			return true;
		}
		System.gc();
		return false;
	}

	/**
	 * Scrolls the response area up by y pixels; a negative y scrolls down.
	 */
	public void scrollToVisible(int y) {
		jsV.setValue(jsV.getValue() - y);
	}

	public void scrollToVisibleDep(int y) {
		jsVD.setValue(jsVD.getValue() - y);
	}

	public void appendCaseDep(int type, int id, int idDes, String txt) {
		// Only types 1, 2 and 5 get dependence cases; other types are ignored.
		if (type == 1 || type == 2 || type == 5) {
			CaseDependance uneCaseDependance = new CaseDependance(type, id, idDes, txt, laStructure, this,
					leTaxonGraphique, leDescripteurGraphique);
			Vector<CaseDependance> tempVector = leDescripteurPanel.getListePanelDependance(idDes);
			tempVector.addElement(uneCaseDependance);
		}
	}

	private CaseDependance getCaseDep(int idDes, int id) {
		Vector tempVector = leDescripteurPanel.getListePanelDependance(idDes);
		for (int I = 0; I <= tempVector.size() - 1; I++) {
			CaseDependance temp = (CaseDependance) tempVector.elementAt(I);
			if (temp.getId() == id) {
				return temp;
			}
		}
		return null;
	}

	/**
	 * Removes the first dependence case with this id; returns false when none matches.
	 */
	public boolean removeCaseDep(int idDes, int id) {
		Vector tempVector = leDescripteurPanel.getListePanelDependance(idDes);

		for (int I = 0; I <= tempVector.size() - 1; I++) {
			CaseDependance temp = (CaseDependance) tempVector.elementAt(I);
			if (temp.getId() == id) {
				tempVector.removeElementAt(I);
				temp = null;
				System.gc();
				return true;
			}
		}
		return false;
	}

	private void removeAllCaseDep(int idDes) {
		Vector tempVector = leDescripteurPanel.getListePanelDependance(idDes);

		tempVector.removeAllElements();
		System.gc();
	}

	/**
	 * Does nothing when either id is -1. When close is true the multiple panel is also hidden.
	 */
	public void afficherReponses(int idDes, int tax, boolean close) {
		if (tax != -1 && idDes != -1) {
			int modeTab = laFenetreCreation.getTabbedPaneMode();
			if (modeTab == 1) {
				setTitre(laStructure.getIntituleTaxons(tax));
			} else if (modeTab == 0) {
				setTitre(laStructure.getIntituleDescripteur(idDes));
			} else if (modeTab == 2) {
				setTitreDoubleTaxDes();
			} else if (modeTab == 3) {
				setTitreDoubleTaxDes();
			}

			Structure.InfoSelectionDes uneInfo = laStructure.getInfoSelectionDes(idDes);
			// Dependence state: no parent, a parent with no attributes, a parent of type 1 or 2
			// (dependence list rebuilt), a parent of type 5 (shown as the wrong type), or a
			// numeric parent of type 3.
			if (uneInfo.idParent == -1) {
				setDependanceNonValide();
			} else if (uneInfo.typeParent == 1 || uneInfo.typeParent == 2 || uneInfo.typeParent == 5) {
				if (uneInfo.nbAttParent == 0) {
					setDependancePasAttribut();
				} else if (uneInfo.typeParent == 1 || uneInfo.typeParent == 2) {
					setDependanceValide(uneInfo.intituleParent);
					recreationDependance(idDes);
				} else {
					setDependancePasType();
				}
			} else if (uneInfo.typeParent == 3) {
				setDependanceValide(uneInfo.intituleParent);
				recreationDependanceNumerique(idDes);
			}

			int type = laStructure.getType(idDes);
			int mode = laStructure.getMode(idDes);

			// The combos are disabled and both item listeners are deactivated while the selections
			// are set from the structure, so that these programmatic changes are not handled as
			// user choices. Both listeners are turned back on at the end of this method.
			comboType.setEnabled(false);
			comboMode.setEnabled(false);
			leItemListenerMode.active = false;
			leItemListenerType.active = false;

			// Type codes map to combo indexes as 5 -> 0, 1 -> 1, 2 -> 2, 3 -> 3; mode codes map as
			// 8 -> 0, 7 -> 1, 6 -> 2. Any other code leaves the previous selection.
			if (type == 5) {
				comboType.setSelectedIndex(0);
			} else if (type == 1) {
				comboType.setSelectedIndex(1);
			} else if (type == 2) {
				comboType.setSelectedIndex(2);
			} else if (type == 3) {
				comboType.setSelectedIndex(3);
			}
			if (type == 5 || type == 1 || type == 2) {
				panelFenetre.setBackground(General.colorPanelsVide);
				if (mode == 8) {
					comboMode.setSelectedIndex(0);
				} else if (mode == 7) {
					comboMode.setSelectedIndex(1);
				} else if (mode == 6) {
					comboMode.setSelectedIndex(2);
				}

				comboType.setEnabled(true);
				comboMode.setEnabled(true);
				setDeselectionne();
				recreation(idDes, tax, close, false);
				ajouter.setEnabled(true);
				itemAjouter.setEnabled(true);
			} else if (type == 3) {
				panelFenetre.setBackground(General.grisWin);
				comboType.setEnabled(true);
				recreationNumerique(idDes, tax);
				ajouter.setEnabled(false);
				supprimer.setEnabled(false);
				hautBas.setEnabled(false);
				itemAjouter.setEnabled(false);
				comboMode.setSelectedIndex(0);
				comboMode.setEnabled(false);

			}
			recreationEvidence(idDes, tax);
			if (close) {
				affichageSansMultiple();
			}

			leItemListenerMode.active = true;
			leItemListenerType.active = true;
		}
	}

	/**
	 * Clears the response area and resets every control to its idle state; the dependence area is
	 * still filled when a descriptor is selected.
	 */
	public void afficherRien() {
		panelFenetre.removeAll();
		panelFenetre.repaint();
		panelFenetre.setBackground(General.colorPanelsVide);

		int idTax = laStructure.getSelectionneTax();
		int idDes = laStructure.getSelectionneDes();
		if (idDes != -1) {
			Structure.InfoSelectionDes uneInfo = laStructure.getInfoSelectionDes(idDes);
			if (uneInfo.idParent == -1) {
				setDependanceNonValide();
			} else if (uneInfo.typeParent == 1 || uneInfo.typeParent == 2 || uneInfo.typeParent == 5) {
				if (uneInfo.nbAttParent == 0) {
					setDependancePasAttribut();
				} else if (uneInfo.typeParent == 1 || uneInfo.typeParent == 2) {
					setDependanceValide(uneInfo.intituleParent);
					recreationDependance(idDes);
				} else {
					setDependancePasType();
				}
			} else if (uneInfo.typeParent == 3) {
				setDependanceValide(uneInfo.intituleParent);
				recreationDependanceNumerique(idDes);
			}

			if (idTax == -1) {
				setTitreNonTax();
			}
		} else {
			setDependanceNonDes();
			if (idTax == -1) {
				setTitreNonDesTax();
			} else {
				setTitreNonDes();
			}
		}
		setEvidenceNonDesOuTax();
		setDeselectionne();

		comboType.setEnabled(false);
		comboMode.setEnabled(false);
		leItemListenerMode.active = false;
		leItemListenerType.active = false;
		// Listeners stay off while both combos are reset to index 0, so the reset triggers no type
		// or mode change.
		comboType.setSelectedIndex(0);
		comboMode.setSelectedIndex(0);
		leItemListenerMode.active = true;
		leItemListenerType.active = true;

		ajouter.setEnabled(false);
		itemAjouter.setEnabled(false);
		supprimer.setEnabled(false);
		hautBas.setEnabled(false);

		affichageSansMultiple();
		closeEvidence();
	}

	/**
	 * Replacing a component with itself makes the GroupLayout take up the case again with its
	 * current size.
	 */
	public void update(CaseReponse uneCaseReponse) {
		layoutFenetre.replace(uneCaseReponse, uneCaseReponse);
	}

	private JPanel panelSimpleDouble = null;
	private GroupLayout layoutSimpleDouble = null;
	private JMenuItem itemAjouter = null;

	public void setActiveTextFieldId(int id, int idDes) {
		// Only the first call is kept: a later id is ignored until resetActiveTextFieldId clears
		// the pair, so the pending edit is never overwritten.
		if (activeTextFieldId == -1) {
			activeTextFieldId = id;
			activeTextFieldIdDes = idDes;
		}
	}

	/**
	 * Commits the text typed in the active response field to the structure, to its case and, for
	 * types 1 and 2, to the matching dependence case of every sub-descriptor. The active pair is
	 * cleared even when nothing was committed.
	 */
	public void resetActiveTextFieldId() {
		int idDes = laStructure.getSelectionneDes();
		if (idDes != -1) {
			int type = laStructure.getType(idDes);

			if ((type == 5 || type == 1 || type == 2) && activeTextFieldId != -1 && activeTextFieldIdDes != -1) {

				CaseReponse temp = getCase(activeTextFieldIdDes, activeTextFieldId);
				if (temp != null) {
					laStructure.setIntituleAttributs(activeTextFieldIdDes, activeTextFieldId, temp.getTextField());
					temp.setText(temp.getTextField());
					temp.replaceLabText();
					if (type == 1 || type == 2) {
						for (int I = 0; I <= laStructure.getNbSousDescripteur(activeTextFieldIdDes) - 1; I++) {
							int idSous = laStructure.getIdSousDescripteurAt(activeTextFieldIdDes, I);
							CaseDependance uneCase = getCaseDep(idSous, activeTextFieldId);
							if (uneCase != null) {
								uneCase.setText(temp.getTextField());
							}
						}
					}
				}

			}
		}
		activeTextFieldId = -1;
		activeTextFieldIdDes = -1;
	}

	private JButton boutonMultipleOk = null;
	private JLabel labelSomme = null;
	private JPanel panelMultiple = null;
	private boolean afficheMult = false;
	private GroupLayout panelFonctionLayout = null;

	private JPanel panelFonction = null;

	private JButton ajouter = null;

	private JButton supprimer = null;

	private JComboBox comboType = null;

	private JComboBox comboMode = null;

	private JSpinner hautBas = null;

	private UnItemListenerType leItemListenerType = null;

	private UnItemListenerMode leItemListenerMode = null;

	private DoubleGradientPanel panelTitreDep = null;
	private JScrollBar jsVD = null;

	private DoubleGradientPanel panelTitreEvi = null;

	/**
	 * Rebuilds the layout with only the scroll area; afficheMult records which of the two layouts
	 * is in place.
	 */
	private void affichageSansMultiple() {
		panelSimpleDouble.removeAll();
		afficheMult = false;

		layoutSimpleDouble = new GroupLayout(panelSimpleDouble);
		layoutSimpleDouble.setHorizontalGroup(layoutSimpleDouble.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layoutSimpleDouble.createSequentialGroup().addComponent(scrollFenetre)));
		layoutSimpleDouble.setVerticalGroup(layoutSimpleDouble.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
						layoutSimpleDouble.createSequentialGroup().addComponent(scrollFenetre)));
		panelSimpleDouble.setLayout(layoutSimpleDouble);
	}

	private void affichageAvecMultiple() {
		afficheMult = true;
		panelSimpleDouble.removeAll();

		layoutSimpleDouble = new GroupLayout(panelSimpleDouble);
		layoutSimpleDouble.setHorizontalGroup(layoutSimpleDouble.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layoutSimpleDouble.createSequentialGroup().addComponent(panelMultiple, -1, -1, 32767))
				.addGroup(layoutSimpleDouble.createSequentialGroup().addComponent(scrollFenetre)));
		// The multiple panel sits 4 pixels below the scroll area at a fixed height of 26.
		layoutSimpleDouble.setVerticalGroup(layoutSimpleDouble.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
						layoutSimpleDouble.createSequentialGroup().addComponent(scrollFenetre).addGap(4, 4, 4)
								.addComponent(panelMultiple, -2, 26, -2)));
		panelSimpleDouble.setLayout(layoutSimpleDouble);
	}

	public void openMultiple() {
		int idDes = laStructure.getSelectionneDes();
		int idTax = laStructure.getSelectionneTax();
		boolean open = true;
		if (idDes != -1 && idTax != -1) {
			int Somme = 0;
			// Sums the spinner values of every response. A value of -1 stops the loop early and
			// means the multiple panel cannot be shown, so the responses are redrawn instead.
			for (int I = 0; I <= laStructure.getNbAttributs(idDes) - 1; I++) {
				int idRep = laStructure.getIdAttributsAt(idDes, I);
				int val = getCase(idDes, idRep).getSpinnerValue();
				if (val != -1) {
					Somme = Somme + val;
				} else {
					I = laStructure.getNbAttributs(idDes) + 1;
					open = false;
				}
			}

			if (open) {
				// The OK button is enabled only when the total is exactly 100 or 0. Example: 60 +
				// 40 enables it, 60 + 30 = 90 disables it.
				if (Somme != 100 && Somme != 0) {
					boutonMultipleOk.setEnabled(false);
					boutonMultipleOk.setToolTipText(textMultOkPas100);
				} else {
					boutonMultipleOk.setEnabled(true);
					boutonMultipleOk.setToolTipText(textMultOk100);
				}

				// Totals above 999 are capped in the label so the text keeps a fixed width.
				if (Somme > 999) {
					labelSomme.setText("> 999 %");
				} else {
					labelSomme.setText(Integer.toString(Somme) + " %");
				}
				// The layout is rebuilt only on the first opening; later calls just refresh the
				// button and the label.
				if (!afficheMult) {
					affichageAvecMultiple();
				}
			} else {
				afficherReponses(idDes, idTax, true);
			}
		}
	}

	public void closeMultiple() {
		if (afficheMult) {
			int idDes = laStructure.getSelectionneDes();
			int idTax = laStructure.getSelectionneTax();
			if (idDes != -1 && idTax != -1) {

				affichageSansMultiple();
				recreationSpinner(idDes, idTax);
			}
		}
	}

	/**
	 * Closes the multiple panel on its own, storing every spinner value, only when no value is -1
	 * and the total is 100 or 0; otherwise the panel stays open.
	 */
	private void checkCloseMultiple(int idDes, int idTax) {
		if (afficheMult) {
			int Somme = 0;
			boolean fermer = true;
			for (int I = 0; I <= laStructure.getNbAttributs(idDes) - 1; I++) {
				int idRep = laStructure.getIdAttributsAt(idDes, I);
				int val = getCase(idDes, idRep).getSpinnerValue();
				if (val != -1) {
					Somme = Somme + val;
				} else {
					// Stopping on a -1 value leaves Somme partial, but fermer is already false, so
					// the partial total cannot close the panel.
					I = laStructure.getNbAttributs(idDes) + 1;
					fermer = false;
				}
			}
			if (Somme != 100 && Somme != 0) {
				fermer = false;
			}
			if (fermer) {
				for (int I = 0; I <= laStructure.getNbAttributs(idDes) - 1; I++) {
					int idRep = laStructure.getIdAttributsAt(idDes, I);
					int val = getCase(idDes, idRep).getSpinnerValue();
					laStructure.setValeurAttributs(idTax, idDes, idRep, val);
				}
				closeMultiple();
			}
		}
	}

	/**
	 * Unlike checkCloseMultiple, this stores every spinner value without checking the total or -1
	 * values.
	 */
	private void performCloseMultiple() {
		int idDes = laStructure.getSelectionneDes();
		int idTax = laStructure.getSelectionneTax();
		if (idDes != -1 && idTax != -1) {
			for (int I = 0; I <= laStructure.getNbAttributs(idDes) - 1; I++) {
				int idRep = laStructure.getIdAttributsAt(idDes, I);
				int val = getCase(idDes, idRep).getSpinnerValue();
				laStructure.setValeurAttributs(idTax, idDes, idRep, val);
			}
			closeMultiple();
		}
	}

	private void affichageFonctionModeReponse() {
		panelFonction.removeAll();

		panelFonctionLayout = new GroupLayout(panelFonction);
		panelFonctionLayout.setHorizontalGroup(panelFonctionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelFonctionLayout.createSequentialGroup().addGap(12, 12, 12)
						.addComponent(ajouter, -2, 78, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(supprimer, -2, 78, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(comboType, -2, 90, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(comboMode, -2, 90, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(hautBas, -2, 19, -2).addGap(14, 14, 14)));
		panelFonctionLayout.setVerticalGroup(panelFonctionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(41, 41, 41).addComponent(ajouter, GroupLayout.Alignment.CENTER, -2, 24, -2)
				.addComponent(supprimer, GroupLayout.Alignment.CENTER, -2, 24, -2)
				.addComponent(comboType, GroupLayout.Alignment.CENTER, -2, -1, -2)
				.addComponent(comboMode, GroupLayout.Alignment.CENTER, -2, -1, -2)
				.addComponent(hautBas, GroupLayout.Alignment.CENTER, -2, 22, -2));

		panelFonction.setLayout(panelFonctionLayout);
	}

	private GroupLayout layoutSansTitre = null;

	private JPanel panelSansTitre = null;

	private JPanel panelFenetre = null;
	private GroupLayout layoutFenetre = null;
	private JScrollPane scrollFenetre = null;
	private JScrollBar jsV = null;

	private void affichageReduitTotal() {
		panelSansTitre.removeAll();

		layoutSansTitre = new GroupLayout(panelSansTitre);
		layoutSansTitre.setHorizontalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layoutSansTitre.createSequentialGroup().addGap(3, 3, 3)
						.addComponent(panelSimpleDouble, -1, -1, 32767).addGap(3, 3, 3))
				.addGroup(layoutSansTitre.createSequentialGroup().addGap(3, 3, 3)
						.addComponent(panelTitreDep, -1, -1, -1).addGap(3, 3, 3))
				.addGroup(layoutSansTitre.createSequentialGroup().addGap(3, 3, 3)
						.addComponent(panelTitreEvi, -1, -1, -1).addGap(3, 3, 3))
				.addGroup(layoutSansTitre.createSequentialGroup().addGap(3, 3, 3)
						.addComponent(panelFonction, -1, -1, 32767).addGap(2, 2, 2)));
		// Only panelSimpleDouble may shrink to 0 or grow; the three lower panels keep their
		// preferred heights.
		layoutSansTitre.setVerticalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
						layoutSansTitre.createSequentialGroup().addGap(4, 4, 4)
								.addComponent(panelSimpleDouble, 0, 0, 32767).addGap(0, 0, 4)
								.addComponent(panelTitreDep, -2, -1, -2).addGap(4, 4, 4)
								.addComponent(panelTitreEvi, -2, -1, -2).addGap(4, 4, 4)
								.addComponent(panelFonction, -2, -1, -2).addGap(2, 2, 2)));

		panelSansTitre.setLayout(layoutSansTitre);
	}
}
