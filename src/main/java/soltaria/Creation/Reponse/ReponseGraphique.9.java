package soltaria.Creation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Dialogue;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Option;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class ReponseGraphique extends JPanel implements MouseListener {
	private GestionDialogue laGestionDialogue = null;
	private Structure laStructure = null;
	private TaxonGraphique leTaxonGraphique = null;
	private DescripteurPanel leDescripteurPanel = null;
	private Option uneOption = null;
	private JPanel panelFenetre = null;
	private JButton ajouter = null;
	private JComboBox comboType = null;
	private JComboBox comboMode = null;
	private Dialogue unDialogueChangementMode = null;
	private String textRazVal = null;
	private int currentSelectedId = -1;
	private int currentSelectedIdDes = -1;
	private int currentDragRep = -1;
	private int currentDragDes = -1;
	private boolean dragOn = false;
	private boolean dropOn = false;
	private int dragY = 0;
	private boolean clearFait = false;
	private JButton boutonDependance = null;
	private DoubleGradientPanel panelTitreDep = null;
	private boolean afficheDep = false;
	private boolean prefDep = afficheDep;
	private JPopupMenu popupDependance = null;
	private JButton boutonEvidence = null;
	private DoubleGradientPanel panelTitreEvi = null;
	private boolean afficheEvi = false;
	private boolean prefEvi = afficheEvi;
	private JPopupMenu popupEvidence = null;
	
	private class UneMouseListenerEvidence implements MouseListener {
		private ReponseGraphique moi = null;
		
		public UneMouseListenerEvidence(ReponseGraphique  m) {
			moi = m;
		}
		
		public void mouseClicked(MouseEvent e) {
			
		}

		public void mousePressed(MouseEvent e) {
			moi.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
			moi.setDeselectionne();
			maybeShowPopups(e);
		}

		public void mouseReleased(MouseEvent e) {
			maybeShowPopups(e);
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}
		
		private void maybeShowPopups(MouseEvent e) {
	        // isPopupTrigger is checked on both press and release because the popup trigger comes
	        // on a different event depending on the platform.
	        if (e.isPopupTrigger()) {
	        	popupEvidence.show(e.getComponent(), e.getX(), e.getY());
	        }
	    }
	}
	private class UneMouseListenerTitreEvidence implements MouseListener {
		private ReponseGraphique moi = null;
		
		public UneMouseListenerTitreEvidence(ReponseGraphique  m) {
			moi = m;
		}
		
		public void mouseClicked(MouseEvent e) {
			
		}

		public void mousePressed(MouseEvent e) {
			if (boutonEvidence.isEnabled()) {
				boutonEvidence.setBackground(General.topGradColorBasSel);
				panelTitreEvi.setSelectedColor(false);
			}
			moi.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
			moi.setDeselectionne();
			// A double click on the title toggles the evidence display only while its button is
			// enabled. prefEvi then keeps the user's choice.
			if (e.getClickCount() > 1) {
				if (boutonEvidence.isEnabled()) {
					moi.toggleEvidence();
					// prefEvi records the state the user chose by hand, kept apart from
					// afficheEvi, which other code may change.
					prefEvi = afficheEvi;
				}
			}
			maybeShowPopups(e);
		}

		public void mouseReleased(MouseEvent e) {
			boutonEvidence.setBackground(General.topGradColorBasDef);
			if (boutonEvidence.isEnabled()) {
				panelTitreEvi.setHoverColor(true);
			}
			else {
				panelTitreEvi.setHoverColor(false);
			}
			maybeShowPopups(e);
		}

		public void mouseEntered(MouseEvent e) {
			boutonEvidence.setBackground(General.topGradColorBasHov);
			panelTitreEvi.setHoverColor(false);
			moi.setDropOff();
			moi.resetAllFocus();
			panelTitreEvi.setEndHov();
		}

		public void mouseExited(MouseEvent e) {
			boutonEvidence.setBackground(General.topGradColorBasDef);
			panelTitreEvi.setDefaultColor();
			panelTitreEvi.setEndDef();
		}
		
		private void maybeShowPopups(MouseEvent e) {
	        if (e.isPopupTrigger()) {
	        	popupEvidence.show(e.getComponent(), e.getX(), e.getY());
	        }
	    }
	}
	private class UneMouseListenerTitreDependance implements MouseListener {
		private ReponseGraphique moi = null;
		
		public UneMouseListenerTitreDependance(ReponseGraphique  m) {
			moi = m;
		}
		
		public void mouseClicked(MouseEvent e) {
			
		}

		public void mousePressed(MouseEvent e) {
			if (boutonDependance.isEnabled()) {
				boutonDependance.setBackground(General.topGradColorBasSel);
				panelTitreDep.setSelectedColor(false);
			}
			moi.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
			moi.setDeselectionne();
			if (e.getClickCount() > 1) {
				if (boutonDependance.isEnabled()) {
					moi.toggleDependance();
					// prefDep records the dependency display state the user chose by hand.
					prefDep = afficheDep;
				}
			}
			maybeShowPopups(e);
		}

		public void mouseReleased(MouseEvent e) {
			// Unlike the evidence title, the release here restores the hover colour to the button
			// rather than the default colour.
			boutonDependance.setBackground(General.topGradColorBasHov);
			if (boutonDependance.isEnabled()) {
				panelTitreDep.setHoverColor(true);
			}
			else {
				panelTitreDep.setHoverColor(false);
			}
			maybeShowPopups(e);
		}

		public void mouseEntered(MouseEvent e) {
			boutonDependance.setBackground(General.topGradColorBasHov);
			panelTitreDep.setHoverColor(false);
			moi.setDropOff();
			moi.resetAllFocus();
			panelTitreDep.setEndHov();
		}

		public void mouseExited(MouseEvent e) {
			boutonDependance.setBackground(General.topGradColorBasDef);
			panelTitreDep.setDefaultColor();
			panelTitreDep.setEndDef();
		}
		
		private void maybeShowPopups(MouseEvent e) {
	        if (e.isPopupTrigger()) {
	        	popupDependance.show(e.getComponent(), e.getX(), e.getY());
	        }
	    }
	}
	private class UneActionListenerPanelReponse implements ActionListener {
		private ReponseGraphique  moi = null;
		
		public UneActionListenerPanelReponse(ReponseGraphique  m) {
			moi = m;
		}
		
		public void actionPerformed(ActionEvent e) {
			// Each menu item carries its action number in the "Popup" client property; an item
			// without it would cause a NullPointerException here.
			Integer temp = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Popup");
			if (temp.intValue() == 1) {
				moi.ajouter();
			}
			else if (temp.intValue() == 2) {
			}
		}
		
	}
	private class UneActionListenerPanelEvi implements ActionListener {
		private ReponseGraphique  moi = null;
		
		public UneActionListenerPanelEvi(ReponseGraphique  m) {
			moi = m;
		}

		public void actionPerformed(ActionEvent e) {
			Integer temp = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Popup");
			// Action 1 toggles evidence as the button does, action 2 opens the options in evidence
			// mode, and action 3 does nothing.
			if (temp.intValue() == 1) {
				if (boutonEvidence.isEnabled()) {
					moi.toggleEvidence();
					prefEvi = afficheEvi;
				}
			}
			else if (temp.intValue() == 2) {
				uneOption.setModeEvidence();
				uneOption.setVisible();
			}
			else if (temp.intValue() == 3) {
				
			}
		}
	}
	private class UneActionListenerPanelDep implements ActionListener {
		private ReponseGraphique  moi = null;
		
		public UneActionListenerPanelDep(ReponseGraphique  m) {
			moi = m;
		}

		public void actionPerformed(ActionEvent e) {
			Integer temp = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Popup");
			if (temp.intValue() == 1) {
				if (boutonDependance.isEnabled()) {
					moi.toggleDependance();
					prefDep = afficheDep;
				}
			}
			else if (temp.intValue() == 2) {
				
			}
		}
	}
	private class UnItemListenerType implements ItemListener {
		private ReponseGraphique  moi = null;
		private boolean active = true;;
		
		public UnItemListenerType(ReponseGraphique  m) {
			moi = m;
		}
		public void itemStateChanged(ItemEvent e) {
			if (active) {
				// As in the mode listener, only the selection event triggers setType, and
				// deselection events are ignored.
				if ((comboType.getSelectedItem()).equals(e.getItem())) {
					moi.setType(-1);
				}
			}
		}
	}
	private class UnItemListenerMode implements ItemListener {
		private ReponseGraphique  moi = null;
		private int idDes = -1;
		private int tax = -1;
		private String intitule = null;
		private int idRep = -1;
		private Boolean active = true;;
		
		public UnItemListenerMode(ReponseGraphique  m) {
			moi = m;
		}
		public void itemStateChanged(ItemEvent e) {
			if (active) {
				// Only the event for the newly selected item is handled. The paired deselection
				// event fails this test, so each user change is processed once.
				if ((comboMode.getSelectedItem()).equals(e.getItem())) {
					idDes = laStructure.getSelectionneDes();
					tax = laStructure.getSelectionneTax();
					int indexType = comboType.getSelectedIndex();
					int indexMode = comboMode.getSelectedIndex();
					int type = -1;
					int mode = -1;
					// index des combos -> codes de type et de mode de la structure
					if (indexType == 0) {
						type = 5;
					}
					else if (indexType == 1) {
						type = 1;
					}
					else if (indexType == 2) {
						type = 2;
					}
					else if (indexType == 3) {
						type = 3;
					}
					if (indexMode == 0) {
						mode = 8;
					}
					else if (indexMode == 1) {
						mode = 7;
					} 
					else if (indexMode == 2) {
						mode = 6;
					}
					// Only types 1, 2 and 5 (combo indexes 1, 2 and 0) are handled here; choosing
					// index 3 (type 3) leaves the structure untouched and redraws nothing.
					if (type == 1 || type == 2 || type == 5) {
						moi.resetActiveTextFieldId();
						leTaxonGraphique.resetActiveTextFieldId();
						leDescripteurPanel.resetActiveTextFieldId();
						// The selection is saved before the cases are rebuilt, because
						// removeAllCase and afficherReponses can clear it; it is restored at the
						// end only if both ids were set.
						int currentSelectedIdSave = currentSelectedId;
						int currentSelectedIdDesSave = currentSelectedIdDes;
						if (idDes != -1) {
							if (tax != -1) {
								// Nothing happens when the chosen mode equals the descriptor's
								// current mode, so reselecting the same entry is a no-op.
								if ((laStructure.getMode(idDes) != mode)) {
									boolean faire = false;
									// Confirmation is asked only when existing answers could be
									// lost: the descriptor has attributes, its type is not 5 and
									// its mode is not 8. An empty descriptor, or one of type 5 or
									// mode 8, switches at once.
									if ((laStructure.getNbAttributs(idDes) != 0) && (laStructure.getType(idDes) != 5) && (laStructure.getMode(idDes) != 8)) {
										// When suppression code 4 is off, the confirmation dialog
										// is skipped and the change is applied directly.
										if (laGestionDialogue.isSuppressionCode(4)) {
											unDialogueChangementMode.updateMessage(null,laStructure.getIntituleDescripteur(idDes),textRazVal);
											unDialogueChangementMode.setVisible(true);
							            	int r = unDialogueChangementMode.getReponse();
							            	// Only a reply of 1 applies the change; any other
							            	// reply leaves the type and mode as they were but
							            	// still redraws the answers.
							            	if (r == 1) {
							            		faire = true;
							            	}
										}
										else {
											faire = true;
										}
									}
									else {
										faire = true;
									}
									if (faire) {
										// Type and mode are written before the cases are rebuilt,
										// because appendCase receives the new values and the cases
										// must match the structure.
										laStructure.setType(idDes,type);
										laStructure.setMode(idDes,mode);
										moi.removeAllCase(idDes);
										for (int I=0;I<=laStructure.getNbAttributs(idDes)-1;I++) {
											idRep = laStructure.getIdAttributsAt(idDes,I);
											intitule = laStructure.getIntituleAttributsAt(idDes,I);
											int nbIm = 0;
											// Images that are not marked temporary are counted
											// here, and temporary ones are added just after. For
											// example, 3 stored images of which 1 is temporary,
											// plus 2 temporary images, gives nbIm = 2 + 2 = 4.
											for (int J=0;J<=laStructure.getNbImageDes(idDes,idRep)-1;J++) {
												String temp = laStructure.getImageDesAt(idDes,idRep,J);
												if (!(laStructure.isImageTempDes(idDes,idRep,temp))) {
													nbIm +=1;
												}
											}
											nbIm = nbIm + laStructure.getNbImageTempDes(idDes,idRep);
											moi.appendCase(type,mode,idRep,idDes,intitule,nbIm);
										}
										moi.afficherReponses(idDes,tax,true);
									}
									else {
										moi.afficherReponses(idDes,tax,true);
									}
									if ((currentSelectedIdSave != -1) && (currentSelectedIdDesSave != -1)) {
										moi.setSelectionne(currentSelectedIdDesSave,currentSelectedIdSave);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	private class MouseListenerCombo implements MouseListener {
		private ReponseGraphique  moi = null;
		
		public MouseListenerCombo(ReponseGraphique  m) {
			moi = m;
		}

		public void mouseClicked(MouseEvent e) {}
		
		public void mousePressed(MouseEvent e) {
			moi.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
		}
		public void mouseReleased(MouseEvent e) {}
		
		public void mouseEntered(MouseEvent e) {}
		
		public void mouseExited(MouseEvent e) {}
	}
	private class MouseListenerHautBas implements MouseListener {
		private int haut = -1;
		private  ReponseGraphique  moi = null;
		
		public MouseListenerHautBas(int h , ReponseGraphique  m) {
			moi = m;
			haut = h;
		}
		
		public void mouseClicked(MouseEvent e) {
			if (currentSelectedId != -1) {
				if (currentSelectedIdDes != -1) {
					// haut == 1 moves the selected answer down and haut == 0 moves it up; any
					// other value does nothing. The on-screen swap is done first, then the
					// structure swap.
					if (haut == 1) {
						int down = laStructure.getDownIdAttributs(currentSelectedIdDes,currentSelectedId);
						if (down != -1) {
							boolean b = moi.swap(currentSelectedId,down,currentSelectedIdDes);
							if (b) {
								// If the structure swap fails, or no taxon is selected, the view
								// is swapped back so the display stays in the same order as the
								// structure.
								b = laStructure.swapAttributs(currentSelectedIdDes,currentSelectedId,down);
								if (b) {
									int tax = laStructure.getSelectionneTax();
									if (tax != -1) {
										moi.recreation(currentSelectedIdDes,tax,true,false);
										// The selection is set again after recreation so the moved
										// answer stays selected and can be moved again.
										moi.setSelectionne(currentSelectedIdDes,currentSelectedId);
									}
									else {
										moi.swap(currentSelectedId,down,currentSelectedIdDes);	
									}
								}
								else {
									moi.swap(currentSelectedId,down,currentSelectedIdDes);
								}
							}
						}
					}
					else if (haut == 0) {
						int up = laStructure.getUPIdAttributs(currentSelectedIdDes,currentSelectedId);
						if (up != -1) {
							boolean b = moi.swap(currentSelectedId,up,currentSelectedIdDes);
							if (b) {
								b = laStructure.swapAttributs(currentSelectedIdDes,currentSelectedId,up);
								if (b) {
									int tax = laStructure.getSelectionneTax();
									if (tax != -1) {
										moi.recreation(currentSelectedIdDes,tax,true,false);
										moi.setSelectionne(currentSelectedIdDes,currentSelectedId);
									}
									else {
										moi.swap(currentSelectedId,up,currentSelectedIdDes);
									}
								}
								else {
									moi.swap(currentSelectedId,up,currentSelectedIdDes);
								}
							}
						}
					}
				}
			}
		}
		
		public void mousePressed(MouseEvent e) {
			moi.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
		}
		public void mouseReleased(MouseEvent e) {}
		
		public void mouseEntered(MouseEvent e) {}
		
		public void mouseExited(MouseEvent e) {}
	}
	private class UneActionListenerButDependance implements ActionListener {
		private  ReponseGraphique  moi = null;
		
		public UneActionListenerButDependance(ReponseGraphique  m) {
			moi = m;
		}
		public void actionPerformed(ActionEvent e) {
			if (boutonDependance.isEnabled()) {
				moi.toggleDependance();
				prefDep = afficheDep;
			}
			
		}
	}
	private class UneActionListenerButEvidence implements ActionListener {
		private  ReponseGraphique  moi = null;
		
		public UneActionListenerButEvidence(ReponseGraphique  m) {
			moi = m;
		}
		public void actionPerformed(ActionEvent e) {
			if (boutonEvidence.isEnabled()) {
				moi.toggleEvidence();
				prefEvi = afficheEvi;
			}
		}
	}
	private class MouseListenerResetFocus implements MouseListener {
		private  ReponseGraphique  moi = null;
		
		public MouseListenerResetFocus(ReponseGraphique  m) {
			moi = m;
		}
		
		public void mouseClicked(MouseEvent e) {}
		public void mousePressed(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}
		/**
		 * Entering this area cancels any drop in progress and clears focus everywhere.
		 */
		public void mouseEntered(MouseEvent e) {
			moi.setDropOff();
			moi.resetAllFocus();
		}
		public void mouseExited(MouseEvent e) {}

	}
	private class MouseMotionListenerFenetre implements MouseMotionListener {
		private ReponseGraphique moi;
		
		public MouseMotionListenerFenetre(ReponseGraphique m) {
			moi = m;
		}
		
		public void mouseDragged(MouseEvent e) {
			int tax = laStructure.getSelectionneTax();
			if (currentDragRep != -1) {
				if (currentDragDes != -1) {
					if (tax != -1) {
						// The preparation work (drop cursors on every case, closing multiples,
						// rebuilding in drag mode) runs only once per drag; clearFait stays true
						// until it is reset elsewhere.
						if (!clearFait) {
							clearFait = true;
							dragOn = true;
							panelFenetre.setCursor(DragSource.DefaultMoveDrop);
							Vector tempVector = leDescripteurPanel.getListePanelReponse(currentDragDes);
							for (int I=0;I<=tempVector.size()-1;I++) {
								CaseReponse temp = (CaseReponse) tempVector.elementAt(I);
								temp.setDropCursor();
							}
							moi.closeMultiple();
							moi.recreation(currentDragDes,tax,true,true);
						}
						// dragY is updated on every drag event even before dropOn is set, so the
						// last pointer position is always known.
						dragY = e.getY();
						// The drag marker is drawn only while a drop is allowed. dragVisible turns
						// the pointer y into a position, and dragDraw draws the marker there.
						if (dropOn) {
							moi.getCase(currentDragDes,currentDragRep).setDragOn();
							int loc = moi.dragVisible(e.getY());
							moi.dragDraw(loc,false);
						}
					}
				}
			}
		}

		public void mouseMoved(MouseEvent e) {}
		
	}
}
