/*
 * A Swing cell that shows one graphical answer of an evaluation descriptor. It holds a picture
 * area with previous/next navigation, a check box or radio button tied to an attribute value, and
 * a one-line label that can be dragged, wheeled or stepped sideways. The constructor reads the
 * shared structures, picks the localized strings and resolves the image folder. For type 1 or 2
 * cells with valid ids it then builds the per-image thumbnail and full-image records, creates the
 * components and lays them out; any other combination becomes an empty placeholder. Inner
 * listeners share the enclosing fields (id, idDes, currentThumbs, hsb, currentStart, the wheel
 * listener's actif flag) and report selection and focus to ReponsesGraphiqueEval. The item
 * listener's active flag must be cleared around programmatic selection changes so they are not
 * written back to StructureEval.
 */
package soltaria.Evaluation.Image;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Composant.Thumbs;
import soltaria.Composant.ToolTipRepImage;
import soltaria.Creation.Structure;
import soltaria.Evaluation.Descripteur.DescripteurPanelEval;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.Reponse.ReponsesGraphiqueEval;
import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Implements MouseListener itself so presses and entry on the panel background report selection
 * and focus the same way the inner image listener does, but without the tooltip handling.
 */
public class CaseImage extends DoubleGradientPanel implements MouseListener
{
	private static final long serialVersionUID = 42;

	/**
	 * Build modes given to createInitaleImage: TYPE_FASTBUILD skips all per-image loading, and any
	 * other value loads every image record.
	 */
	public static final int TYPE_DEEPBUILD = 0,
							TYPE_FASTBUILD = 1;
	
	/**
	 * Failure states stored in stateFailThumbs and ElementAllImage.state. A thumbnail and its full
	 * image each get their own state, so one can be NORMAL while the other is FILE.
	 */
	public static final int STATFAIL_NORMAL     = 0,
							STATFAIL_TRANSFERT  = 1,
							STATFAIL_DOSSIER    = 2,
							STATFAIL_FILE       = 3,
							STATFAIL_DECODEUR   = 4;

	//Icônes
	private final ImageIcon moinsSmall = new ImageIcon(getClass().getResource("/Icon/leftSmall.gif"));
	/**
	 * Arrow icons for the horizontal label scroll buttons; plusSmall goes on boutonTextPlus, which
	 * scrolls right.
	 */
	private final ImageIcon plusSmall  = new ImageIcon(getClass().getResource("/Icon/rightSmall.gif"));
	
	/**
	 * Icons for the previous and next image buttons.
	 */
	private final ImageIcon imPrec = new ImageIcon(getClass().getResource("/Icon/precedentSmall.gif"));
	private final ImageIcon imSui = new ImageIcon(getClass().getResource("/Icon/suivantSmall.gif"));
	
	/**
	 * Folder of the saved structure, read from laStructure; the Images folder is looked up beneath
	 * it.
	 */
	private File dirFichier = null;
	/**
	 * In-memory full images looked up by name; when an entry with a non-null image exists, the
	 * full image comes from here instead of the disk folder.
	 */
	private Structure.TempImage leTempImage = null;
	
	//liens externes
	private ReponsesImagesEval laReponsesImagesEval = null;
	private StructureEval laStructureEval= null;
	private Structure laStructure = null;
	private ReponsesGraphiqueEval lesReponsesGraphiqueEval = null;
	private Structure.TempPrefSizeImage leTempPrefSizeImage = null;
	private Structure.PrefSizeImage lePrefSizeImage = null;
	private FenetreImageReponse laFenetreImage = null;
	private FenetreDiagnose laFenetreDiagnose = null;
	//Internes
	private int type = -1;
	/**
	 * Label text shown in the scrollable strip and in the overflow tooltip.
	 */
	private String text = null;
	/**
	 * Index of this answer within descriptor idDes; -1 in either one marks an empty cell that gets
	 * no components.
	 */
	private int id = -1;
	private int idDes = -1;	
	/**
	 * Shared by the check box and the radio button; its active flag is the switch that mutes
	 * write-back during programmatic changes.
	 */
	private UnItemListenerBouton ilb = null;
	private GroupLayout layoutTotal = null;
	private MouseListener mlbr = null;
	private JCheckBox leCheckBox = null;
	private JRadioButton leRadioBouton = null;
	/**
	 * Whichever of leCheckBox or leRadioBouton construction places, with the fixed width and
	 * height that go with it.
	 */
	private Component temp = null;
	private int largeurTemp = 0,
				hauteurTemp = 0;
	private JLabel leText = null;
	private JScrollPane leScrollText = null;
	/**
	 * Horizontal bar of leScrollText. Its policy keeps it hidden, but its value still moves the
	 * viewport, so every drag, wheel and button scroll goes through it.
	 */
	private JScrollBar hsb = null;
	private JViewport viewText = null;
	private ToolTipRepImage leToolTipRepImage = null;
	private JButton boutonTextPlus = null,
					boutonTextMoins = null;
	private JPanel espace = null;
	private MonMouseWheelListenerScroll mmwls = null;
	private ChangeListener cl = null;
	private MouseListener mls = null;
	private MouseMotionListener mmlt = null;
	private MouseListener mlsel = null;
	private MouseListener mlpm = null;
	private ActionListener alpm = null;
	private ActionListener alsp = null;
	private JButton precedent = null,
					suivant = null;
	private JLabel numero = null;
	private String toolTipPrecedentImage = null,
				   toolTipSuivantImage = null,
				   dirImage = null;
	/**
	 * The Images subfolder of the structure folder, or null when it is not an existing directory.
	 */
	private File fileImage = null;
	/**
	 * One ElementAllImage per image index, parallel to AllThumbs and stateFailThumbs. It is null
	 * for fast build, for zero images, or when neither a folder nor temp images exist.
	 */
	private Vector<ElementAllImage> AllImage = null;
	/**
	 * currentThumbs is the 0-based shown image, kept within 0..nbIm-1 by the wrapping navigation;
	 * nbIm is the image count from StructureEval.
	 */
	private int currentThumbs = 0,
				nbIm = 0,
				typeBuild = -1;
	private ImageEval image = null;
	private MouseListener mli = null;
	private Vector<Thumbs> AllThumbs = null;
	private Vector<Integer> stateFailThumbs = null;
	/**
	 * Thumbnail target size; when it is null, no image records are built at construction.
	 */
	private Dimension maxPrefSize = null;
	/**
	 * Size key given to both preference lookups getImage(nom,max).
	 */
	private int max = -1;
	private String pasImage = null,
				   toolTipDossierImageMiss = null,
				   toolTipImageNonTransfer = null,
				   toolTipImageMiss = null,
				   toolTipImageDecodeur = null;
	/**
	 * Serves both popup items, telling them apart by the "Popup" client property.
	 */
	private ActionListener alct = null;
	private JPopupMenu popupCaseImage = null;
	private JMenuItem menuAfficher = null,
					  menuAnnuler = null;
	private String tx_Afficher = null,
					tx_Annuler = null;
	
	/**
	 * selected drives the highlight colour and is passed to the tooltip; hover is set by setFocus
	 * and cleared by setFocusOut.
	 */
	private boolean selected = false;
	private boolean hover = false;
	/**
	 * X of the last drag point while a drag-scroll is running, and null otherwise.
	 * unMouseMotionListenerText scrolls only while it is set.
	 */
	private Integer currentStart = null;
	
	/**
	 * Pixels scrolled per wheel notch and per plus/minus click.
	 */
	private int scrollWheelVal = 10,
				scrollButVal = 10;

	
//-----------------------------------------------------------------------------------------------------------------------------------
	public class ElementAllImage
	{
		/**
		 * Either buf holds an in-memory image with fil null, or fil points to the file on disk
		 * with buf null. Both are null on failure, and state then tells why.
		 */
		public BufferedImage buf = null;
		public File fil = null;
		public int state = -1;
		public ElementAllImage(BufferedImage bufImage,
							   File fileElem,
							   int stateElem)
		{
			buf = bufImage;
			fil = fileElem;
			state = stateElem;

		}
	}

	
	
//-----------------------------------------------------------------------------------------------------------------------------------	
	private class UnItemListenerBouton implements ItemListener
	{
		/**
		 * Cleared by recreation, desactiveButton and the radio-clearing path so that setSelected
		 * calls made by code do not write back.
		 */
		private boolean active = true;
		public UnItemListenerBouton() {}
		/**
		 * Turns the new selection into attribute 100 or 0, stores it and refreshes the image
		 * window. Check boxes always refresh every answer of the descriptor. Radio buttons refresh
		 * only when turned on, because turning one off in a group happens as a side effect of
		 * another being turned on, which already refreshes.
		 */
		public void itemStateChanged(ItemEvent e)
		{
			if(active==true)
			{
				lesReponsesGraphiqueEval.setSelectionne(idDes,id,0);
				int att;
				if(type==2)
				{
					if(leCheckBox.isSelected()==true) att=100;
					else att=0;
					laStructureEval.setValeurAttributs(idDes,id,att);
					lesReponsesGraphiqueEval.performAll(idDes);
				}
				else if(type==1)
				{
					if(leRadioBouton.isSelected()==true) att=100;
					else att=0;
					laStructureEval.setValeurAttributs(idDes,id,att);
					if(att>0) lesReponsesGraphiqueEval.performAll(idDes);
				}
				laFenetreImage.setAttribut(idDes,id);
			}
		}
	}
	
	private class unMouseListenerBoutonRadio implements MouseListener
	{
		/**
		 * Set on press when the radio button was already on, so release knows this click should
		 * clear it.
		 */
		private boolean pass = false;
		public unMouseListenerBoutonRadio() {}
		public void mouseClicked(MouseEvent e) {}
		public void mousePressed(MouseEvent e)
		{
			lesReponsesGraphiqueEval.setSelectionne(idDes,id,0);
			// Sampled on press, before the click toggles anything, so pass is true only for a
			// button that was already selected.
			if(leRadioBouton.isSelected()==true) pass=true;
		}
		public void mouseReleased(MouseEvent e)
		{
			if(pass==true)
			{
				pass=false;
				if(type==1)
				{
					//Désélection du bouton radio déjà sélectionné
					boolean current = leRadioBouton.isEnabled();
					// The button is disabled and the item listener muted while the group is
					// cleared, so the clearing does not run the listener's own update; the
					// attribute is written as 0 directly instead.
					leRadioBouton.setEnabled(false);
					ilb.active = false;
					laStructureEval.setValeurAttributs(idDes,id,100-100);
					// ButtonGroup.clearSelection is what leaves every button of the group off,
					// which clicking a selected radio button cannot do on its own.
					laReponsesImagesEval.getRadioButtonGroup().clearSelection();
					lesReponsesGraphiqueEval.performAll(idDes);
					
					ilb.active = true;
					leRadioBouton.setEnabled(current);
				}
				laFenetreImage.setAttribut(idDes,id);
			}
		}
		public void mouseEntered(MouseEvent e) {}
		public void mouseExited(MouseEvent e) {}		
	}

	private class uneActionListenerSuiPre implements ActionListener
	{
		private CaseImage moi = null;
		
		public uneActionListenerSuiPre(CaseImage m)
		{
			moi = m;
		}
		
		/**
		 * Client property 1 is previous and 2 is next, and navigation wraps. For example, with
		 * nbIm 3, previous from index 0 goes to 2 and next from 2 goes to 0. Nothing happens for a
		 * single image or an empty cell.
		 */
		public void actionPerformed(ActionEvent e)
		{
			Integer tempBut = (Integer)(((JButton)(e.getSource())).getClientProperty("Bouton"));
			int oldCt = currentThumbs;
			if( (id!=-1) && (idDes!=-1) && (nbIm>1) )
			{
				if(tempBut.intValue()==1)
				{
					if(oldCt ==0) oldCt = nbIm-1;
					else oldCt--;
					moi.setCurrentThumb(oldCt);
				}
				else if(tempBut.intValue()==2)
				{
					if(oldCt==nbIm-1) oldCt = 0;
					else oldCt++;
					moi.setCurrentThumb(oldCt);
				}
				
				//Gérer la FenetreImage par rapport à l'image courante
				if(AllImage!=null)
				{
					// Reads currentThumbs after setCurrentThumb has changed it, so the window
					// receives the newly shown image.
					laFenetreImage.setCurrentImage(idDes,id,currentThumbs,AllImage.elementAt(currentThumbs));
				}
			}
		}
	}

	private class UneActionListenerCaseTaxon implements ActionListener
	{
		CaseImage moi = null;
		
		public UneActionListenerCaseTaxon(CaseImage m)
		{
			moi = m;
		}
		
		/**
		 * Client property 1 (show) hides the tooltip and opens the current image in the image
		 * window; any other value takes no action here.
		 */
		public void actionPerformed(ActionEvent e)
		{
			Integer temp = (Integer)(((JMenuItem)(e.getSource())).getClientProperty("Popup"));
			if(temp.intValue()==1)
			{
				if(AllImage!=null)
				{
					moi.mouseExitedImage();
					laFenetreImage.afficherImage(idDes,id,currentThumbs,AllImage.elementAt(currentThumbs),moi);
				}
			}
			else if(temp.intValue()==2)
			{
				
			}
		}
	}

	//Gestion du scroll
	private class UnMouseListenerScroll implements MouseListener
	{
		private CaseImage moi=null;
		
		public UnMouseListenerScroll(CaseImage m)
		{
			super();
			moi=m;
		}
		
		public void mouseClicked(MouseEvent e) {}
		/**
		 * Starts a drag-scroll only when the label overflows, as recorded in canScroll on entry.
		 * It remembers the press X and turns off wheel scrolling for the drag's duration.
		 */
		public void mousePressed(MouseEvent e) 
		{
			lesReponsesGraphiqueEval.setSelectionne(idDes,id,0);
			if(lesReponsesGraphiqueEval.getCanScroll()==true)
			{
				lesReponsesGraphiqueEval.setScrollOn(true);
				leScrollText.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
				currentStart = e.getX();
				mmwls.actif = false;
			}
			else
			{
				lesReponsesGraphiqueEval.setScrollOn(false);
				currentStart = null;
				mmwls.actif = true;
			}
		}
		/**
		 * Restores the hand cursor only if the pointer is still over the strip and it can scroll.
		 * The drag state and wheel scrolling are always reset.
		 */
		public void mouseReleased(MouseEvent e) 
		{
			if(lesReponsesGraphiqueEval.getInScroll()==true)
			{
				if(lesReponsesGraphiqueEval.getCanScroll()==true)
				{
					leScrollText.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				}
				else leScrollText.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			lesReponsesGraphiqueEval.setScrollOn(false);
			currentStart = null;
			mmwls.actif = true;
		}
		/**
		 * While no drag runs, recomputes whether the label is wider than its view and sets the
		 * cursor to match. During a drag only the flag is updated, so the move cursor stays.
		 */
		public void mouseEntered(MouseEvent e) 
		{
			lesReponsesGraphiqueEval.setFocusIn(idDes,id,0);			
			lesReponsesGraphiqueEval.setInScroll(true);
			if(lesReponsesGraphiqueEval.getScrollOn()==false)
			{
				//si on peut scroller
				if(viewText.getViewRect().width<viewText.getViewSize().width)
				{
					lesReponsesGraphiqueEval.setCanScroll(true);
					leScrollText.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				}
				else
				{
					lesReponsesGraphiqueEval.setCanScroll(false);
					leScrollText.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}
			else
			{
				if(viewText.getViewRect().width<viewText.getViewSize().width)
				{
					lesReponsesGraphiqueEval.setCanScroll(true);
				}
				else
				{
					lesReponsesGraphiqueEval.setCanScroll(false);
				}
			}
		}
		public void mouseExited(MouseEvent e) 
		{
			lesReponsesGraphiqueEval.setInScroll(false);
		}		
	}
	
	private class unMouseMotionListenerText implements MouseMotionListener
	{
		public unMouseMotionListenerText() {}
		public void mouseDragged(MouseEvent e) 
		{
			if(currentStart!=null)
			{
				// Moving the pointer right by 5 px lowers the value by 5 (for example 20 to 15),
				// so the text follows the pointer. Storing the new X makes each event move only by
				// its own delta.
				hsb.setValue(hsb.getValue() - (e.getX()-currentStart));
				currentStart = e.getX();
			}
		}
		public void mouseMoved(MouseEvent e) {}		
	}
	
	private class UnMouseListenerSel implements MouseListener
	{
		public UnMouseListenerSel() {}
		public void mouseClicked(MouseEvent e) {}
		public void mousePressed(MouseEvent e) 
		{
			lesReponsesGraphiqueEval.setSelectionne(idDes,id,0);
		}
		public void mouseReleased(MouseEvent e)	{ }
		public void mouseEntered(MouseEvent e) 
		{
			lesReponsesGraphiqueEval.setFocusIn(idDes,id,0);	
		}
		public void mouseExited(MouseEvent e) {}		
	}
	
	private class MonMouseWheelListenerScroll implements MouseWheelListener
	{
		public boolean actif = true;

		public MonMouseWheelListenerScroll() {}
		public void mouseWheelMoved(MouseWheelEvent e)
		{
			if(actif==true)
			{
				// Rotation is multiplied by scrollWheelVal, so two notches down add 20 px. The
				// minus button is disabled at the minimum, and the plus button once value plus
				// visible amount reaches the maximum.
				int val = hsb.getValue()+(e.getWheelRotation()*scrollWheelVal);
				hsb.setValue(val);
				if(val<=hsb.getMinimum()) boutonTextMoins.setEnabled(false);
				else boutonTextMoins.setEnabled(true);
				if(val+hsb.getVisibleAmount()>=hsb.getMaximum()) boutonTextPlus.setEnabled(false);
				else boutonTextPlus.setEnabled(true);
			}
		}
	}

	private class MonChangeListener implements ChangeListener
	{
		public MonChangeListener() {}
		/**
		 * Runs on every viewport change, scrolling included. The plus/minus buttons are shown only
		 * when the label is wider than its view; otherwise the transparent espace filler takes
		 * their place. Their enabled state follows the same end-of-range tests as the wheel.
		 */
		public void stateChanged(ChangeEvent e) 
		{
			if(viewText.getViewRect().width<viewText.getViewSize().width)
			{
				espace.setVisible(false);
				boutonTextPlus.setVisible(true);
				boutonTextMoins.setVisible(true);
				if(hsb.getValue()<=hsb.getMinimum()) boutonTextMoins.setEnabled(false);
				else boutonTextMoins.setEnabled(true);
				if(hsb.getValue()+hsb.getVisibleAmount()>=hsb.getMaximum()) boutonTextPlus.setEnabled(false);
				else boutonTextPlus.setEnabled(true);
			}
			else
			{
				espace.setVisible(true);
				espace.setOpaque(false);
				boutonTextPlus.setVisible(false);
				boutonTextMoins.setVisible(false);
			}
		}		
	}

	private class UnActionListenerBoutonPlusMoins implements ActionListener
	{
		private int val = 0;
		public UnActionListenerBoutonPlusMoins() {}
		public void actionPerformed(ActionEvent e) 
		{
			// Button 1 (plus) scrolls right and button 2 (minus) scrolls left by scrollButVal. The
			// resulting viewport change lets MonChangeListener update the enabled states.
			Integer temp = (Integer)(((JButton)(e.getSource())).getClientProperty("Bouton"));
			if(temp.intValue()==1)
			{
				val = hsb.getValue()+scrollButVal;
			}
			else if(temp.intValue()==2)
			{
				val = hsb.getValue()-scrollButVal;
			}
			hsb.setValue(val);
		}
	}

	private class UnMouseListenerPlusMoins implements MouseListener
	{
		public UnMouseListenerPlusMoins() {}
		public void mouseClicked(MouseEvent e) {}
		public void mousePressed(MouseEvent e) 
		{
			lesReponsesGraphiqueEval.setSelectionne(idDes,id,0);
		}
		public void mouseReleased(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) 
		{
			lesReponsesGraphiqueEval.setFocusIn(idDes,id,0);
		}
		public void mouseExited(MouseEvent e) {}		
	}

	private class MouseListenerImage implements MouseListener
	{
		private CaseImage moi = null;
		public MouseListenerImage(CaseImage m)
		{
			moi = m;
		}
		public void mouseClicked(MouseEvent e) {}
		/**
		 * A press with click count above 1 opens the image window. The popup check runs on both
		 * press and release because platforms differ on which of the two is the popup trigger.
		 */
		public void mousePressed(MouseEvent e) 
		{
			if(e.getClickCount()>1)
			{
				if(AllImage!=null)
				{
					moi.mouseExitedImage();
					laFenetreImage.afficherImage(idDes,id,currentThumbs,AllImage.elementAt(currentThumbs),moi);
				}
			}
			moi.maybeShowPopups(e);
			lesReponsesGraphiqueEval.setSelectionne(idDes,id,0);			
			leToolTipRepImage.cache(); //si le tooltip ne s'est pas caché rapidement
		}
		public void mouseReleased(MouseEvent e) 
		{
			moi.maybeShowPopups(e);
		}
		public void mouseEntered(MouseEvent e)
		{
			moi.mouseEnteredImage();
		}
		public void mouseExited(MouseEvent e)
		{
			moi.mouseExitedImage();
		}		
	}
	
//-----------------------------------------------------------------------------------------------------------------------------------	
	/**
	 * Called back
	 */
	public void mouseClicked(MouseEvent e) {}
	/**
	 * Same double-press and popup handling as the image listener, for presses on the panel itself.
	 */
	public void mousePressed(MouseEvent e) 
	{
		if(e.getClickCount()>1)
		{
			if(AllImage!=null)
			{
				mouseExitedImage();
				laFenetreImage.afficherImage(idDes,id,currentThumbs,AllImage.elementAt(currentThumbs),this);
			}
		}
		maybeShowPopups(e);
		lesReponsesGraphiqueEval.setSelectionne(idDes,id,0);
	}
	public void mouseReleased(MouseEvent e) 
	{
		maybeShowPopups(e);
	}
	public void mouseEntered(MouseEvent e)
	{
		lesReponsesGraphiqueEval.setFocusIn(idDes,id,0);
	}
	/**
	 * Shows the full-text tooltip over the label strip only when no drag is active, both windows
	 * are hidden, the label is cut off and getMilieu is false. The tooltip is placed at the
	 * strip's screen position and visible width.
	 */
	private void mouseEnteredImage()
	{
		lesReponsesGraphiqueEval.setFocusIn(idDes,id,0);	
		if( !(lesReponsesGraphiqueEval.getScrollOn()) && image!=null)
		{
			//uniquement si toutes les fenêtres sont fermées
			if(!laFenetreImage.isVisible() && !laFenetreDiagnose.isVisible())
			{
				//uniquement si le texte dépasse de sa zone
				if(viewText.getViewRect().width<viewText.getViewSize().width)
				{
					if( !(laStructureEval.getMilieu()) )
					{
						leToolTipRepImage.montrer(leScrollText.getLocationOnScreen().x,leScrollText.getLocationOnScreen().y,leScrollText.getVisibleRect().width,selected);
					}
				}
			}
		}
	}
	public void mouseExited(MouseEvent e)
	{
		lesReponsesGraphiqueEval.setFocusOut(idDes,id,0);
	}
	/**
	 * Also hides the tooltip, so every path that opens the image window calls this first.
	 */
	private void mouseExitedImage()
	{
		lesReponsesGraphiqueEval.setFocusOut(idDes,id,0);
		leToolTipRepImage.cache();
	}
	/**
	 * The popup is offered only when image records exist, because its only action needs AllImage.
	 */
	private void maybeShowPopups(MouseEvent e)
	{
		if (e.isPopupTrigger())
		{
			if(AllImage!=null) popupCaseImage.show(e.getComponent(),e.getX(),e.getY());
		}
	}
	
	/* constructeur de CaseImage */
	public CaseImage(int typeCase,int idCase,int idDesCase,String textCase, StructureEval structureEvalCase,ReponsesGraphiqueEval reponsesGraphiqueCase,DescripteurPanelEval descripteur,ReponsesImagesEval reponsesImagesCase,Dimension dimMax,int typeBuildCase,Structure structureCase,int maxCase,FenetreImageReponse fenetreImageCase,FenetreDiagnose fenetreDiagnoseCase)
	{
		// Background gradient colours; the empty-cell branch replaces them through setNormalColor.
		super(General.colorPanelTitre,18,General.grisWin);

		// a new evaluation structure
		laStructureEval = structureEvalCase;
		// an existing apriori structure
		laStructure = structureCase;
		lesReponsesGraphiqueEval = reponsesGraphiqueCase;
		type = typeCase;
		laReponsesImagesEval = reponsesImagesCase;
		id = idCase;
		idDes = idDesCase;
		text = textCase;
		maxPrefSize = dimMax;
		max = maxCase;
		typeBuild = typeBuildCase;
		laFenetreImage = fenetreImageCase;
		laFenetreDiagnose = fenetreDiagnoseCase;
		
		nbIm = 0;
		currentThumbs = 0;

		// Without laStructure, the preference and temp references and dirFichier stay null, so no
		// image folder is looked up.
		if(laStructure!=null)
		{
			leTempPrefSizeImage = laStructure.getTempPrefSizeImage();
			lePrefSizeImage = laStructure.getPrefSizeImage();
			dirFichier = laStructure.getDirFichier();
			leTempImage = laStructure.getTempImage();
		}

		// Must run before the folder lookup, because it sets dirImage.
		initLangue();

		//S'il la structure existe déjà
		if(dirFichier!=null)
		{
			//Recherche du répertoire des Images
			String path = dirFichier.getPath()+File.separator+laStructureEval.getNom();
			// Builds <structure folder>/<evaluation name>/Images; if that is not an existing
			// directory, fileImage goes back to null.
			fileImage = new File(path+File.separator+dirImage);
			if(fileImage.isDirectory()==false)
			{
				fileImage = null;
			}
		}
		layoutTotal = new GroupLayout(this);
//------------------------------------------------------------------------------------------------------------------------------------------------
		
		//Seulement en mode REPONSE & GRAPHIQUE
		if( (id!=-1) && (idDes!=-1) && ((type==1) || (type==2)) )
		{
			// Components exist only in this branch, so methods that touch leRadioBouton, hsb or
			// numero assume a type 1 or 2 cell with valid ids.
			nbIm = laStructureEval.getNbImageDes(idDes,id);
			
			//Image
			image = new ImageEval(this,currentThumbs,nbIm);
			mli = new MouseListenerImage(this);
			// If neither the folder nor the temp images exist, every image would fail, so one
			// folder-missing message is set once instead of checking each image.
			image.addMouseListener(mli);
			//Même si la majorité des images sont manquantes il faut faire ce test pour éviter de tester pour chaque image
			if( (fileImage==null) && (leTempImage==null) )
			{
				//initialise des valeurs vides == ajout d'un message convenable
				AllThumbs = null;
				stateFailThumbs = null;
				image.setToolTipText(toolTipDossierImageMiss);
				image.setFail();
				AllImage = null;
			}
			else //l'un des deux au moins existe
			{
				AllThumbs = new Vector<Thumbs>(0,1);
				stateFailThumbs = new Vector<Integer>(0,1);
				// AllImage exists only when there is at least one image, so the popup and
				// double-click handlers, which test it for null, do nothing for a cell with no
				// images.
				if(nbIm>=1) AllImage = new Vector<ElementAllImage>(0,1);
				else AllImage = null;
				if(maxPrefSize!=null) createInitaleImage(maxPrefSize,typeBuild,max); // Ajout de tous les Thumbs(sauf build false)
			}
			// Gives ImageEval the thumbnail vector, which is null after a fast build or a missing
			// folder.
			image.putAllTb(AllThumbs);

//------------------------------------------------------------------------------------------------------------------------------------------------				
			addMouseListener(this);
			ilb = new UnItemListenerBouton();
			creationComposants();
			construction();
		}
		else //Autres cas == caseVide
		{
			// Empty cell: a different colour and a layout with a single stretchable gap and no
			// children.
			setNormalColor(General.colorPanelsVide,General.colorPanelTitre);
			layoutTotal.setHorizontalGroup(layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0,0,Short.MAX_VALUE));

			layoutTotal.setVerticalGroup(layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0,0,Short.MAX_VALUE));
		}
		this.setLayout(layoutTotal);
	}
	
	/**
	 * Private functions
	 */

	private void initLangue()
	{
		// Languages 1 to 4 are French, English, German and Italian; any other value leaves every
		// string null.
		int langue = laStructureEval.getLangue();
		if(langue==1)
		{
			toolTipPrecedentImage = "Image précédente";
			toolTipSuivantImage = "Image suivante";
			dirImage = "Images";
			toolTipDossierImageMiss = "Dossier des images introuvable";
			toolTipImageNonTransfer = "Image non transférée";
			toolTipImageMiss = "L'image est introuvable";
			toolTipImageDecodeur = "Impossible de charger l'image";
			tx_Afficher = "Afficher l'image";
			tx_Annuler = "Annuler";
			pasImage = "Image non disponible";
		}
		else if(langue==2)
		{
			toolTipPrecedentImage = "Previous image";
			toolTipSuivantImage = "Next image";
			dirImage = "Images";
			toolTipDossierImageMiss = "Images file not found";
			toolTipImageNonTransfer = "Image not transferred";
			toolTipImageMiss = "Image not found";
			toolTipImageDecodeur = "Impossible to load the image";
			tx_Afficher = "Show image";
			tx_Annuler = "Cancel";
			pasImage = "No image";
		}
		else if(langue==3)
		{
			toolTipPrecedentImage = "Zurück Bild";
			toolTipSuivantImage = "Weiter Bild";
			dirImage = "Images";
			toolTipDossierImageMiss = "Akten der Bilder wird nicht gefunden";
			toolTipImageNonTransfer = "Nicht übertragenes Bild";
			toolTipImageMiss = "Das Bild wird nicht gefunden";
			toolTipImageDecodeur = "Unmöglich das Bild zu beladen";
			tx_Afficher = "Bilder anzeigen";
			tx_Annuler = "Annulieren";
			pasImage = "Kein Bild";
		}
		else if(langue==4)
		{
			toolTipPrecedentImage = "Foto precedente";
			toolTipSuivantImage = "Foto successiva";
			dirImage = "Images";
			toolTipDossierImageMiss = "Cartelle delle immagini non trovato";
			toolTipImageNonTransfer = "Immagine non trasferita";
			toolTipImageMiss = "Immagine non trovato";
			toolTipImageDecodeur = "Impossibile di caricare l'immagine";
			tx_Afficher = "Visualizza la immagine";
			tx_Annuler = "Annulla";
			pasImage = "Immagine non disponibile";
		}
	}

	/**
	 * Re-reads the strings and pushes them into the button tooltips and popup items. For an empty
	 * cell image is null, so only the stored strings change.
	 */
	public void setLangue()
	{
		initLangue();
		if(image!=null)
		{
			image.repaint();
			precedent.setToolTipText(toolTipPrecedentImage);
			suivant.setToolTipText(toolTipSuivantImage);
			menuAfficher.setText(tx_Afficher);
			menuAnnuler.setText(tx_Annuler);
		}
	}
	
	/**
	 * Creates one instance of each inner listener and wires them to the buttons, label strip,
	 * selection boxes, navigation and popup.
	 */
	private void creationComposants()
	{
		mls = new UnMouseListenerScroll(this);
		mlsel = new UnMouseListenerSel();
		mmlt = new unMouseMotionListenerText();
		cl = new MonChangeListener();
		mmwls = new MonMouseWheelListenerScroll();
		mlpm = new UnMouseListenerPlusMoins();
		alpm = new UnActionListenerBoutonPlusMoins();
		alsp = new uneActionListenerSuiPre(this);
		alct = new UneActionListenerCaseTaxon(this);
		mlbr = new unMouseListenerBoutonRadio();
		
		//Boutons
		boutonTextPlus = new JButton();
		boutonTextPlus.setVisible(false);
		boutonTextPlus.setIcon(plusSmall);
		boutonTextPlus.setBackground(General.grisWin);
		boutonTextPlus.setFocusPainted(false);
		// Client property 1 tells UnActionListenerBoutonPlusMoins to scroll right.
		boutonTextPlus.putClientProperty("Bouton",1);
		boutonTextPlus.addActionListener(alpm);
		boutonTextPlus.addMouseListener(mlpm);
		
		boutonTextMoins = new JButton();
		boutonTextMoins.setVisible(false);
		// Starts disabled because the view starts at the left edge.
		boutonTextMoins.setEnabled(false);
		boutonTextMoins.setIcon(moinsSmall);
		boutonTextMoins.setBackground(General.grisWin);
		boutonTextMoins.setFocusPainted(false);
		boutonTextMoins.putClientProperty("Bouton",2);
		boutonTextMoins.addActionListener(alpm);
		boutonTextMoins.addMouseListener(mlpm);
		
		// Transparent filler that takes the buttons' place when the label fits.
		espace = new JPanel();
		espace.setVisible(true);
		espace.setOpaque(false);
			
		//Texte
		leText = new JLabel(text);
		// new Double(Math.ceil(2.5)).intValue() evaluates to 3.
		leToolTipRepImage = new ToolTipRepImage(text,new Double(Math.ceil(2.5)).intValue(),31);
		leScrollText = new JScrollPane();
		leScrollText.setViewportView(leText);
		leScrollText.setBorder(null);
		// Both bars are hidden; scrolling happens only through hsb by drag, wheel and the
		// plus/minus buttons.
		leScrollText.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		leScrollText.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		leScrollText.addMouseListener(mls);
		
		// viewText is the viewport holding leText; its change events drive MonChangeListener, and
		// its view rectangle and size are compared to detect overflow.
		viewText = (JViewport)(leScrollText.getComponent(0));
		viewText.setBackground(General.grisWin);
		viewText.addChangeListener(cl);
		hsb = leScrollText.getHorizontalScrollBar();
		hsb.setBlockIncrement(15);
		hsb.setUnitIncrement(15);
		
		leScrollText.addMouseWheelListener(mmwls);
		leScrollText.addMouseMotionListener(mmlt);
		
		//Radio Bouton
		leRadioBouton = new JRadioButton();
		leRadioBouton.setBackground(General.grisWin);
		leRadioBouton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		leRadioBouton.setMargin(new Insets(0,0,0,0));
		leRadioBouton.addItemListener(ilb);
		// Only the radio button gets mlbr, since only it needs click-again-to-clear.
		leRadioBouton.addMouseListener(mlbr);
		leRadioBouton.setVerticalAlignment(JRadioButton.TOP);
		leRadioBouton.setHorizontalAlignment(JRadioButton.CENTER);
		
		//CheckBox
		leCheckBox = new JCheckBox();
		leCheckBox.setBackground(General.grisWin);
		leCheckBox.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		leCheckBox.setMargin(new Insets(0,0,0,0));
		// The same item listener serves both boxes; the type field decides which one it reads.
		leCheckBox.addItemListener(ilb);
		
		//Numéro
		precedent = new JButton(imPrec);
		precedent.setBackground(General.grisWin);
		precedent.setRolloverEnabled(false);
		precedent.setFocusPainted(false);
		// Property 1 on precedent and 2 on suivant set the direction in uneActionListenerSuiPre.
		precedent.putClientProperty("Bouton",1);
		precedent.setToolTipText(toolTipPrecedentImage);
		precedent.addActionListener(alsp);
		precedent.addMouseListener(mlsel);
		suivant = new JButton(imSui);
		suivant.setBackground(General.grisWin);
		suivant.setRolloverEnabled(false);
		suivant.setFocusPainted(false);
		suivant.putClientProperty("Bouton",2);
		suivant.setToolTipText(toolTipSuivantImage);
		suivant.addActionListener(alsp);
		suivant.addMouseListener(mlsel);
		// Shows the 1-based position, for example 1/3 for the first of three images.
		numero = new JLabel(String.valueOf(currentThumbs+1)+"/"+String.valueOf(nbIm));
		numero.setBackground(General.grisWin);
		numero.setHorizontalAlignment(JLabel.CENTER);

		//PopUpMenu
		popupCaseImage = new JPopupMenu();
		popupCaseImage.setBackground(General.grisWin);
		menuAfficher = new JMenuItem(tx_Afficher);
		menuAnnuler = new JMenuItem(tx_Annuler);
		menuAfficher.setBackground(General.grisWin);
		menuAnnuler.setBackground(General.grisWin);
		// Property 1 is show and 2 is cancel, read by UneActionListenerCaseTaxon.
		menuAfficher.putClientProperty("Popup",1);
		menuAnnuler.putClientProperty("Popup",2);
		menuAfficher.addActionListener(alct);
		menuAnnuler.addActionListener(alct);
		popupCaseImage.add(menuAfficher);
		popupCaseImage.addSeparator();
		popupCaseImage.add(menuAnnuler);
	}
	
	/**
	 * Places the image above a row of controls and a row holding the selection box and label
	 * strip. With two or more images the control row also holds previous, counter and next;
	 * otherwise it holds only the scroll buttons.
	 */
	private void construction()
	{
		if(type==2)
		{
			temp=leCheckBox;
			largeurTemp=13;
			hauteurTemp=13;
		}
		else if(type==1)
		{
			temp=leRadioBouton;
			largeurTemp=13;
			hauteurTemp=14;
		}

		if(nbIm>=2)
		{
			// Three horizontal rows share the width. The image has 6 px margins, then come the
			// scroll buttons (plus navigation with flexible gaps around it), then the selection
			// box with the label strip stretching up to Short.MAX_VALUE.
			layoutTotal.setHorizontalGroup(layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layoutTotal.createSequentialGroup()
							.addGap(6,6,6)
							.addComponent(image,0,0,Short.MAX_VALUE)
							.addGap(6,6,6))
					
					.addGroup(layoutTotal.createSequentialGroup()
							.addGap(5,5,5)
							.addComponent(boutonTextMoins,0,14,GroupLayout.PREFERRED_SIZE)
							.addGap(0,3,3)
							.addComponent(boutonTextPlus,0,14,GroupLayout.PREFERRED_SIZE)
							.addComponent(espace,0,28,GroupLayout.PREFERRED_SIZE)
							.addGap(0,2,Short.MAX_VALUE)
							.addComponent(precedent,0,30,30)
							.addGap(0,2,2)
							.addComponent(numero,0,30,30)
							.addGap(0,1,1)
							.addComponent(suivant,0,30,30)
							.addGap(0,38,Short.MAX_VALUE)
							)
					
					.addGroup(layoutTotal.createSequentialGroup()
							//marges horizontales : 6
							.addGap(6,6,6)
							//dimensions contraintes du coche
							.addComponent(temp,GroupLayout.PREFERRED_SIZE,largeurTemp,GroupLayout.PREFERRED_SIZE)
							//marges horizontales : 5
							.addGap(5,5,5)
							//scroll
							.addComponent(leScrollText,0,GroupLayout.PREFERRED_SIZE,Short.MAX_VALUE)
							.addGap(6,6,6)
							)
			
			);

			// Vertically: the image stretches, then a 4 px gap, a 14 px control row, a 29 px row
			// for the box and label, and a 2 px bottom margin.
			layoutTotal.setVerticalGroup(layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)

					.addGroup(GroupLayout.Alignment.TRAILING,layoutTotal.createSequentialGroup()
							.addGap(6,6,6)
							.addComponent(image,0,0,Short.MAX_VALUE)
							.addGap(4,4,4)
					
							.addGroup(layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(boutonTextMoins,GroupLayout.Alignment.CENTER,14,14,14)
									.addComponent(boutonTextPlus,GroupLayout.Alignment.CENTER,14,14,14)
									.addComponent(espace,GroupLayout.Alignment.CENTER,14,14,14)
									.addComponent(precedent,14,14,14)
									.addComponent(numero,14,14,14)
									.addComponent(suivant,14,14,14)
									)
							
							.addGroup(layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(temp,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,hauteurTemp,GroupLayout.PREFERRED_SIZE)
									.addComponent(leScrollText,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,29,GroupLayout.PREFERRED_SIZE)
									
									)

							.addGap(2,2,2)
							)
			);
		}
		else
		{
			layoutTotal.setHorizontalGroup(layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)

					.addGroup(layoutTotal.createSequentialGroup()
							//marges horizontales : 6
							.addGap(6,6,6)
							//image
							.addComponent(image,0,0,Short.MAX_VALUE)
							.addGap(6,6,6))
					
					.addGroup(layoutTotal.createSequentialGroup()

							.addGap(5,5,5)
							.addComponent(boutonTextMoins,GroupLayout.PREFERRED_SIZE,14,GroupLayout.PREFERRED_SIZE)
							.addGap(2,2,2)
							.addComponent(boutonTextPlus,GroupLayout.PREFERRED_SIZE,14,GroupLayout.PREFERRED_SIZE)

							.addGap(5,5,5)
							)
					
					.addGroup(layoutTotal.createSequentialGroup()
							.addGap(6,6,6)
							.addComponent(temp,GroupLayout.PREFERRED_SIZE,largeurTemp,GroupLayout.PREFERRED_SIZE)
							.addGap(5,5,5)
							//scroll
							.addComponent(leScrollText,0,GroupLayout.PREFERRED_SIZE,Short.MAX_VALUE)
							.addGap(6,6,6)
							)	
			);

			// Same stack with no navigation; the bottom gap is computed from the General gap
			// constants minus 8 instead of the fixed 2 px.
			layoutTotal.setVerticalGroup(layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
							
					.addGroup(GroupLayout.Alignment.TRAILING,layoutTotal.createSequentialGroup()
							.addGap(6,6,6)
							.addComponent(image,0,0,Short.MAX_VALUE)
							.addGap(4,4,4)
					
							.addGroup(layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addGap(14,14,14)
									.addComponent(boutonTextMoins,GroupLayout.Alignment.CENTER,14,14,14)
									.addComponent(boutonTextPlus,GroupLayout.Alignment.CENTER,14,14,14)
									)
									
							.addGroup(layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(temp,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,hauteurTemp,GroupLayout.PREFERRED_SIZE)
									.addComponent(leScrollText,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,29,GroupLayout.PREFERRED_SIZE)
									
									)

							.addGap(General.firstGapHeightImage+General.plusGapHeight-8,General.firstGapHeightImage+General.plusGapHeight-8,General.firstGapHeightImage+General.plusGapHeight-8)
							)

						
					
			);
		}
	}

	/**
	 * Get functions
	 */

	public int getId()
	{
		return id;
	}
	
	public int getNbIm()
	{
		return nbIm;
	}
	 
	/**
	 * The fast-build and failure placeholder images come from ReponsesGraphiqueEval rather than
	 * from this cell.
	 */
	public Image getFast()
	{
		return lesReponsesGraphiqueEval.getFast();	
	}
	
	public Image getFail()
	{
		return lesReponsesGraphiqueEval.getFail();	
	}
	
	public String getPasImage()
	{
		return pasImage;
	}
	
	/**
	 * The type parameter here is the build mode, not the cell's type field. For each index, a
	 * thumbnail is tried first from the in-memory preferred-size list, accepted only if
	 * leTempImage also has that name. It then falls back to the disk preference list with the file
	 * present. The full image comes from leTempImage, or else is recorded as a file in the Images
	 * folder.
	 */
	private void createInitaleImage(Dimension maxSize,int type,int max)
	{
		if( (id!=-1) && (idDes!=-1) )
		{
			if(nbIm>=1)
			{
				if(type==TYPE_FASTBUILD)
				{
					//Image
					image.setFastBuild();
					//Autres structures de données
					stateFailThumbs = null;
					AllThumbs = null;
					AllImage = null;
				}
				else
				{
					int currentStateTh = -1,
						currentStateIm = -1;
					String nom = null;
					Thumbs unThumbs = null;
					BufferedImage full = null;
					File fullFile = null;
					Structure.ImageNom uneImageNom = null;
					Structure.ImageNomCry uneImageNomCry = null;
					boolean b;
					boolean faireParImageTh = false;
					File uneImageParImage = null;
					boolean faireParImageIm = false;
					Structure.ImageNom uneImageParTemp = null;
					
					// Each pass appends exactly one entry to each of the three vectors, so index i
					// in all of them refers to image i.
					for(int i=0;i<=nbIm-1;i++)
					{
						currentStateTh = STATFAIL_NORMAL;
						currentStateIm = STATFAIL_NORMAL;
						nom = laStructureEval.getImageDesAt(idDes,id,i);
						// A fresh Thumbs built with the structure's encryption setting. It is set
						// to null on every failure path, so AllThumbs can hold null entries next
						// to a non-NORMAL state.
						unThumbs = new Thumbs(laStructure.getCryptageImage());
						full = null;
						fullFile = null;
						
						// A null name marks an image that was not transferred; both states become
						// TRANSFERT and nothing is looked up.
						if(nom==null)
						{
							unThumbs = null;
							full = null;
							currentStateTh=STATFAIL_TRANSFERT;
							currentStateIm=STATFAIL_TRANSFERT;
						}
						else
						{
							faireParImageTh = false;
							uneImageNom = null;
							//Si on trouve le nom des images préférées
							uneImageNom = leTempPrefSizeImage.getImage(nom,max);
							if(uneImageNom==null)
							{
								faireParImageTh = true;
							}
							else
							{
								//Attention doit aussi être anormale si même nom mais taille différente
								if(leTempImage.getImage(nom)!=null)
								{
									b = unThumbs.addThumbFullParPref(uneImageNom.im,maxSize,uneImageNom.alwaysSizeMax,uneImageNom.nom,false);
									if(!b) faireParImageTh = true;
								}
								else
								{
									faireParImageTh = true;
								}
							}
							
							if(faireParImageTh==true)
							{
								// Disk fallback: a missing preference entry or a missing folder
								// gives DOSSIER, a missing file gives FILE, and a failed decode
								// gives DECODEUR.
								uneImageNomCry = lePrefSizeImage.getImage(nom,max);
								if(uneImageNomCry==null)
								{
									unThumbs = null;
									currentStateTh=STATFAIL_DOSSIER;
								}
								else if(fileImage==null)
								{
									unThumbs = null;
									currentStateTh=STATFAIL_DOSSIER;
								}
								else
								{
									uneImageParImage = new File(fileImage.getPath()+File.separator+nom);
									if(uneImageParImage.isFile()==true)
									{
										b = unThumbs.addThumbFullParPref(uneImageNomCry.im,maxSize,uneImageNomCry.alwaysSizeMax,uneImageNomCry.nom,uneImageNomCry.crypte);
										if(!b)
										{
											currentStateTh=STATFAIL_DECODEUR;
											unThumbs = null;
										}
									}
									else
									{
										unThumbs = null;
										currentStateTh=STATFAIL_FILE;
									}
								}
							}

							faireParImageIm = false;
							//Seconde partie === conservation de l'image entière d'après la préférence d'enregistrement
							if(leTempImage==null)
							{
								//Protection
								faireParImageIm=true;
							}
							else
							{
								uneImageParTemp=leTempImage.getImage(nom);
								if(uneImageParTemp!=null)
								{
									if(uneImageParTemp.im==null)
									{
										faireParImageIm=true;
									}
									else
									{
										// Full image taken from memory; fullFile stays null so
										// readers know to use buf.
										full = uneImageParTemp.im;
										fullFile = null;
									}
								}
								else
								{
									faireParImageIm=true;
								}
							}
							
							if(faireParImageIm==true)
							//Pas de gestion de cryptage ici
							{
								// The file is only checked for existence here, not read; a missing
								// folder gives DOSSIER and a missing file gives FILE.
								if(fileImage==null)
								{
									full = null;
									fullFile = null;
									currentStateIm=STATFAIL_DOSSIER;
								}
								else
								{
									uneImageParImage = new File(fileImage.getPath()+File.separator+nom);
									if(uneImageParImage.isFile()==true)
									{
										fullFile = uneImageParImage;
									}
									else
									{
										full = null;
										fullFile = null;
										currentStateIm=STATFAIL_FILE;
									}
								}
							}
						}
						// Appended even on failure, keeping indices aligned with image numbers.
						AllThumbs.addElement(unThumbs);
						stateFailThumbs.addElement(Integer.valueOf(currentStateTh));
						AllImage.addElement(new ElementAllImage(full,fullFile,currentStateIm));	
					}
				}
			}
			else
			{
				//Important : on a besoin d'afficher si rien n'est à afficher
				image.setVide();
			}
		}
	}
	
	/**
	 * Returns -1 when no thumbnail states were built. Otherwise the index must be within
	 * 0..nbIm-1, or elementAt throws ArrayIndexOutOfBoundsException.
	 */
	public int getCurrentStateTh(int current)
	{
		int ret = -1;
		if(stateFailThumbs!=null) ret= stateFailThumbs.elementAt(current).intValue();
		return ret;
	}
	
	/**
	 * Returns null when no image records exist; the index rule is the same as in
	 * getCurrentStateTh.
	 */
	public ElementAllImage getElementAllImageAt(int at)
	{
		ElementAllImage ret=null;
		if(AllImage!=null) ret = AllImage.elementAt(at);
		return ret;
	}
	
	public String getToolTipImageNonTransfer()
	{
		return toolTipImageNonTransfer;
	}
	
	public String getToolTipDossierImageMiss()
	{
		return toolTipDossierImageMiss;
	}
	
	public String getToolTipImageMiss()
	{
		return toolTipImageMiss;
	}
	
	public String getToolTipImageDecodeur()
	{
		return toolTipImageDecodeur;
	}
	
	/**
	 * Same effect as the show popup item or a double press, for callers outside this cell.
	 */
	public void afficherCurrent()
	{
		if(AllImage!=null)
		{
			mouseExitedImage(); //Pour faire disparaître le tooltip
			laFenetreImage.afficherImage(idDes,id,currentThumbs,AllImage.elementAt(currentThumbs),this);
		}
	}
	
	/* Selection/Désélection & focus */
	public void setSelectionne()
	{
		// Paints every child in the selection colour so the cell reads as one block; selected is
		// also passed on to the tooltip.
		leRadioBouton.setBackground(General.bleuSel);
		leCheckBox.setBackground(General.bleuSel);
		precedent.setBackground(General.bleuSel);
		suivant.setBackground(General.bleuSel);
		viewText.setBackground(General.bleuSel);
		boutonTextPlus.setBackground(General.bleuSel);
		boutonTextMoins.setBackground(General.bleuSel);
		setNormalColor(General.bleuSel,General.colorPanelTitre);
		selected = true;
	}
	
	public void setDeselectionne()
	{
		if(hover==true)
		{
			leRadioBouton.setBackground(General.grisWin);
			leCheckBox.setBackground(General.grisWin);
			precedent.setBackground(General.grisWin);
			suivant.setBackground(General.grisWin);
			viewText.setBackground(General.grisWin);
			boutonTextPlus.setBackground(General.grisWin);
			boutonTextMoins.setBackground(General.grisWin);
			setNormalColor(General.grisWin,General.colorPanelTitre);
		}
		else
		{
			leRadioBouton.setBackground(General.grisWin);
			leCheckBox.setBackground(General.grisWin);
			precedent.setBackground(General.grisWin);
			suivant.setBackground(General.grisWin);
			viewText.setBackground(General.grisWin);
			boutonTextPlus.setBackground(General.grisWin);
			boutonTextMoins.setBackground(General.grisWin);
			setNormalColor(General.grisWin,General.colorPanelTitre);
		}
		// Once cleared, setFocusOut is again allowed to repaint the cell grey.
		selected = false;
	}
	
	public void setFocus()
	{
		if(selected==false)
		{
		}
		// Only records the hover; no colours change here.
		hover = true;
	}
	
	public void setFocusOut()
	{
		// Restores grey only for an unselected cell, so leaving a selected cell keeps its
		// highlight.
		if(selected==false)
		{
			leRadioBouton.setBackground(General.grisWin);
			leCheckBox.setBackground(General.grisWin);
			precedent.setBackground(General.grisWin);
			suivant.setBackground(General.grisWin);
			viewText.setBackground(General.grisWin);
			boutonTextPlus.setBackground(General.grisWin);
			boutonTextMoins.setBackground(General.grisWin);
			setNormalColor(General.grisWin,General.colorPanelTitre);
		}
		hover = false;
	}	
	
	/* Refresh function */
	public void recreation()
	{
		// Mutes the item listener while the box is synced to the value in StructureEval, so
		// setSelected does not write it back. Values other than 100 or 0 leave the box unchanged.
		ilb.active = false;

		if(type==1)
		{
			if(laStructureEval.getValeurAttributs(idDes,id)==100) leRadioBouton.setSelected(true);
			else if(laStructureEval.getValeurAttributs(idDes,id)==0) leRadioBouton.setSelected(false);
		}
		else if(type==2)
		{
			if(laStructureEval.getValeurAttributs(idDes,id)==100) leCheckBox.setSelected(true);
			else if(laStructureEval.getValeurAttributs(idDes,id)==0) leCheckBox.setSelected(false);
		}
		laFenetreImage.setAttribut(idDes,id);
		
		ilb.active = true;
	}
	
	public void updateViewText()
	{
		// Scrolls the label back to its start and resets the buttons: minus is off at the left
		// edge and plus is on.
		hsb.setValue(hsb.getMinimum());
		boutonTextMoins.setEnabled(false);
		boutonTextPlus.setEnabled(true);
	}
	
	public void refreshPlusMoins()
	{
		// Same visibility switch as MonChangeListener, for callers that need it without a viewport
		// event; the enabled states are not touched here.
		if(viewText.getViewRect().width<viewText.getViewSize().width)
		{
			espace.setVisible(false);
			boutonTextPlus.setVisible(true);
			boutonTextMoins.setVisible(true);
		}
		else
		{
			espace.setVisible(true);
			espace.setOpaque(false);
			boutonTextPlus.setVisible(false);
			boutonTextMoins.setVisible(false);
		}
		
		layoutTotal.replace(boutonTextPlus,boutonTextPlus);
		layoutTotal.replace(boutonTextMoins,boutonTextMoins);
	}
	
	public void activeButton()
	{
		// Turns write-back on again after desactiveButton; the two calls are meant to bracket
		// changes made by code.
		ilb.active = true;
	}
	
	public void desactiveButton()
	{
		ilb.active = false;
	}

	//liens externes
	public JRadioButton getRadioBouton()
	{
		return leRadioBouton;
	}

	public void setCurrentThumb(int ct)
	{
		// No range check: ct must be within 0..nbIm-1, as the wrapping navigation ensures, since
		// image records and the counter are indexed by it.
		currentThumbs = ct;		
		numero.setText(String.valueOf(currentThumbs+1)+"/"+String.valueOf(nbIm));
		image.setCurrentThumbs(currentThumbs);
	}

	public void setAttribut(int att)
	{
		// Writes the value without touching the box, refreshes every answer of the descriptor,
		// then asks ReponsesImagesEval to rebuild so the boxes follow the new value.
		laStructureEval.setValeurAttributs(idDes,id,att);
		lesReponsesGraphiqueEval.performAll(idDes);
		laReponsesImagesEval.recreation();
	}
}
