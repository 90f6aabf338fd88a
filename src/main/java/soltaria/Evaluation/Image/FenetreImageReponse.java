/*
 * Shows the images of one answer in a window sized to the screen, lets the user page through them
 * and tick or untick that answer. afficherImage records the descriptor, answer, image index and
 * cell, rebuilds the layout with creation, then fills in the answer text, the tick state, the
 * counter and the title, and hands the picture to ImageFull. The previous and next buttons wrap
 * the index, move the cell's thumbnail, fetch that element from the cell and pass it to
 * setCurrentImage, which acts only while the same answer is on show. Ticking writes 100 or 0
 * through the cell, and setAttribut mirrors the structure's value back with the listener muted.
 * Closing only hides the frame, and cancel makes it forget its answer.
 */
package soltaria.Evaluation.Image;

import soltaria.Creation.cryptage.CryptageImage;
import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * Full size window of the images of one answer (one CaseImage). The images come already resolved
 * from the cell, paging goes through the cell's own images, and the check box or radio button
 * answers the descriptor through the cell, which calls setAttribut back.
 */
public class FenetreImageReponse extends JFrame
{
		private static final long serialVersionUID = 42L;
		
		private final ImageIcon precedent = new ImageIcon(getClass().getResource("/Icon/precedent.gif"));
		private final ImageIcon suivant = new ImageIcon(getClass().getResource("/Icon/suivant.gif"));
		private final ImageIcon logoSmall = new ImageIcon(getClass().getResource("/Icon/logoSmall.gif"));
		
		private StructureEval laStructureEval=null;
		private CaseImage laCaseImage=null;
	
		/**
		 * The value -1 means no answer is on show; cancel puts it back. setAttribut and
		 * setCurrentImage compare their arguments with these ids, so calls made for any other
		 * answer are ignored.
		 */
		private int currentIdDes=-1;
		private int currentId=-1;
		private int currentImage=-1;
		/**
		 * This stays 0 until the first display, so until then the previous and next listener does
		 * nothing, since it requires currentNbIm > 1.
		 */
		private int currentNbIm=0;
		/**
		 * This stays null until an image has been shown; setLangue checks it before building the
		 * title.
		 */
		private String currentNomIm=null;
		private String titre=null;
	
		private GroupLayout LayoutTotal=null;
		private JLabel leLabelRep=null;
		private JCheckBox leCheckBox=null;
		private JRadioButton leRadioBouton=null;
		private UnItemListenerBouton ilb=null;
		private JButton unButtonOk=null;
		private String textOk=null;
		private ImageFull image=null;
		private JButton unButtonPrecedent=null;
		private JButton unButtonSuivant=null;
		private JLabel unLabelNumero=null;
		private JPanel chargement=null;
		private JLabel unLabelChargement=null;
		private String textChargement=null;
	
	
		public FenetreImageReponse(StructureEval sct, CryptageImage c)
		{
			laStructureEval=sct;
			this.setIconImage(logoSmall.getImage());
			
			// The viewer gets this frame and the image cipher; its picture is supplied later by
			// afficherImage and setCurrentImage.
			image= new ImageFull(this, null, null, c);
			image.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
			// Must run before the buttons and labels below are created, because they read textOk
			// and textChargement.
			initLangue();
			this.setBackground(General.grisWin);
			
			leLabelRep=new JLabel();
			leLabelRep.setFont(new Font("Tahoma", Font.PLAIN, 24));
			
			// Only one of the two is laid out, after the type of the descriptor (1 radio, 2 check).
			ilb=new UnItemListenerBouton();
			leCheckBox=new JCheckBox();
			leCheckBox.setBackground(General.grisWin);
			leCheckBox.setFocusPainted(false);
			leCheckBox.addItemListener(ilb);
			leRadioBouton=new JRadioButton();
			leRadioBouton.setBackground(General.grisWin);
			leRadioBouton.setFocusPainted(false);
			leRadioBouton.addItemListener(ilb);
			
			unButtonOk=new JButton(textOk);
			unButtonOk.setFocusPainted(false);
			unButtonOk.setRolloverEnabled(false);
			unButtonOk.setBackground(General.grisWin);
			// 1 = close, 2 = previous, 3 = next.
			unButtonOk.putClientProperty("Bouton", 1);
			// One listener serves all three buttons and tells them apart by their "Bouton" client
			// property.
			UneActionListenerBouton alb = new UneActionListenerBouton(this);
			unButtonOk.addActionListener(alb);
			
			unLabelNumero=new JLabel();
			unLabelNumero.setBackground(General.grisWin);
			unLabelNumero.setHorizontalAlignment(SwingConstants.CENTER);
			
			unButtonPrecedent= new JButton(precedent);
			unButtonSuivant= new JButton(suivant);
			unButtonPrecedent.setRolloverEnabled(false);
			unButtonSuivant.setRolloverEnabled(false);
			unButtonPrecedent.setFocusPainted(false);
			unButtonSuivant.setFocusPainted(false);
			unButtonPrecedent.putClientProperty("Bouton", 2);
			unButtonSuivant.putClientProperty("Bouton", 3);
			unButtonPrecedent.addActionListener(alb);
			unButtonSuivant.addActionListener(alb);
			unButtonPrecedent.setBackground(General.grisWin);
			unButtonSuivant.setBackground(General.grisWin);
			
			chargement = new JPanel();
			chargement.setBackground(General.grisWin);
			unLabelChargement=new JLabel();
			unLabelChargement.setText(textChargement);
			unLabelChargement.setHorizontalAlignment(SwingConstants.CENTER);
			unLabelChargement.setFont(new Font("Tahoma", Font.PLAIN, 14));
			unLabelChargement.setBackground(General.grisWin);
			
			GroupLayout unLayout=new GroupLayout(chargement);
			unLayout.setHorizontalGroup( unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(unLabelChargement,GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		    );
			unLayout.setVerticalGroup( unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(unLabelChargement,GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		    );
			chargement.setLayout(unLayout);	
			
			this.getContentPane().setBackground(General.grisWin);
			// Closing only hides the frame, so the same instance is reused for the next display.
			this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			// The window listener hides the frame on close, and the component listener keeps the
			// loading panel centred after each resize.
			this.addWindowListener(new MonWindowListener(this));
			this.addComponentListener(new MonComponentListenerFrame(this));
		}
		
		private void initLangue()
		{
			// Only the values 1 to 4 are handled; for any other value the fields keep what they
			// held before, which is null on the first call.
			int langue=laStructureEval.getLangue();
			if (langue==1)
			{
				titre=General.textVisionneurEval_Fr;
				textOk=General.tx_boutonOKFI_Fr;
				textChargement=General.textChargementImage_Fr;
			}
			else if (langue==2)
			{
				titre=General.textVisionneurEval_En;
				textOk=General.tx_boutonOKFI_En;
				textChargement=General.textChargementImage_En;
			}
			else if (langue==3)
			{
				titre=General.textVisionneurEval_Ds;
				textOk=General.tx_boutonOKFI_Ds;
				textChargement=General.textChargementImage_Ds;
			}
			else if (langue==4)
			{
				titre=General.textVisionneurEval_It;
				textOk=General.tx_boutonOKFI_It;
				textChargement=General.textChargementImage_It;
			}
		}
		
		/**
		 * Reloads the texts for the current language and applies them to the title, the loading
		 * label and OK; the answer label keeps its text until the next afficherImage.
		 */
		public void setLangue()
		{
			initLangue();
			if (currentNomIm!=null)
				this.setTitle(titre+" "+currentNomIm);
			else
				this.setTitle(titre);
			unLabelChargement.setText(textChargement);
			unButtonOk.setText(textOk);
		}
		
		/**
		 * Lays out the answer's control and name, the image, the previous/number/next row when the
		 * answer has more than one image, and OK.
		 */
		private void creation()
		{
			// creation runs again on every afficherImage, so the old components are removed and
			// the layout is rebuilt, because the paging row comes or goes with the image count.
			this.getContentPane().removeAll();
			AbstractButton coche=leCheckBox;
			// A descriptor of type 1 gets the radio button; every other type gets the check box.
			if (laStructureEval.getType(currentIdDes)==1)
				coche=leRadioBouton;
			boolean multiple=currentNbIm>1;
			
			LayoutTotal = new GroupLayout(this.getContentPane());
			// Horizontal axis, trailing-aligned: the control and answer text row, the image, the
			// optional paging row, then OK.
			GroupLayout.ParallelGroup colonne=LayoutTotal.createParallelGroup(GroupLayout.Alignment.TRAILING)
    				.addGroup(LayoutTotal.createSequentialGroup()
					.addComponent(coche,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE)
					.addGap(5, 5, 5)
					.addComponent(leLabelRep,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGap(1, 1, 1)
    				)
    				.addGroup(LayoutTotal.createSequentialGroup()
					.addComponent(image,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGap(1, 1, 1)
    				);
			// Vertical axis: a gap of 11, the answer row centred, a gap of 11, the image taking
			// all spare height, and a gap of 10; the paging row and OK are appended below.
			GroupLayout.SequentialGroup ligne=LayoutTotal.createSequentialGroup()
		    		.addGap(11, 11, 11)
		    		.addGroup(LayoutTotal.createParallelGroup(GroupLayout.Alignment.CENTER)
		    		.addComponent(coche)
		    		.addComponent(leLabelRep))
		    		.addGap(11, 11, 11)
		    		.addComponent(image,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		    		.addGap(10, 10, 10);
			if (multiple)
			{
				// The two flexible container gaps (0 to max) centre the previous, number and next
				// row; the buttons prefer a width of 60.
				colonne.addGroup(LayoutTotal.createSequentialGroup()
		    		.addContainerGap(0, Short.MAX_VALUE)
		    		.addComponent(unButtonPrecedent,GroupLayout.PREFERRED_SIZE,60,GroupLayout.PREFERRED_SIZE)
		    		.addGap(5, 5, 5)
		    		.addComponent(unLabelNumero,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE)
		    		.addGap(5, 5, 5)
		    		.addComponent(unButtonSuivant,GroupLayout.PREFERRED_SIZE,60,GroupLayout.PREFERRED_SIZE)
		    		.addContainerGap(0, Short.MAX_VALUE));
				ligne.addGroup(LayoutTotal.createParallelGroup(GroupLayout.Alignment.CENTER)
		    		.addComponent(unButtonPrecedent,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,24,GroupLayout.PREFERRED_SIZE)
		    		.addComponent(unLabelNumero,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,24,GroupLayout.PREFERRED_SIZE)
		    		.addComponent(unButtonSuivant,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,24,GroupLayout.PREFERRED_SIZE))
		    		.addGap(9, 9, 9);
			}
			colonne.addComponent(unButtonOk,GroupLayout.PREFERRED_SIZE,80,GroupLayout.PREFERRED_SIZE);
			// OK is fixed at 24 pixels high and is followed by a bottom gap of 10.
			ligne.addComponent(unButtonOk,24,24,24)
		    		.addGap(10, 10, 10);
			LayoutTotal.setHorizontalGroup(LayoutTotal.createSequentialGroup()
		    		.addGap(11, 11, 11)
		    		.addGroup(colonne)
		    		.addGap(10, 10, 10));
			LayoutTotal.setVerticalGroup(ligne);
			this.getContentPane().setLayout(LayoutTotal);
			// The loading text lies under the image, which is hidden while a file loads.
			this.getContentPane().add(chargement);
		}
		
		public void afficherImage(int idDes, int id, int current, CaseImage.ElementAllImage el, CaseImage cas)
		{
			currentIdDes=idDes;
			currentId=id;
			currentImage=current;
			laCaseImage=cas;
			
			// The ids and the cell are already recorded even when the frame is hidden here, so
			// later setAttribut calls for this answer still pass their guard.
			if (el.buf==null && el.fil==null)
				this.setVisible(false);
			else
			{
				// The name and the count must be read before creation, because creation uses
				// currentNbIm to decide whether it lays out the paging row.
				currentNomIm=laStructureEval.getImageDesAt(currentIdDes,currentId,currentImage);
				currentNbIm=laStructureEval.getNbImageDes(currentIdDes,currentId);
				creation();
				
				leLabelRep.setText(laStructureEval.getIntituleAttributs(currentIdDes,currentId));
				// This is called after the ids and laCaseImage are set, so its guard matches and
				// the control shows the stored value.
				setAttribut(currentIdDes,currentId);
				// The counter is one-based; for example, index 0 of 3 images reads "1/3".
				unLabelNumero.setText(String.valueOf(currentImage+1)+"/"+String.valueOf(currentNbIm));
				this.setTitle(titre+" "+currentNomIm);
				
				image.setCurrentImage(el.buf, el.fil);
				
				// The frame takes the full screen width and the screen height minus 30 pixels.
				Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
				this.setSize(screen.width,screen.height-30);
				this.setVisible(true);
			}
		}
		
		/**
		 * Every cell calls this from its own previous and next buttons, so only the answer on
		 * show is followed. Without an image the previous one stays, as in FenetreImageTaxon.
		 */
		public void setCurrentImage(int idDes, int id, int current, CaseImage.ElementAllImage el)
		{
			if (this.isVisible() && idDes==currentIdDes && id==currentId)
			{
				currentImage=current;
				// The title is not changed here; setTitreCurrentNom reads the updated
				// currentNomIm.
				if (el!=null && (el.buf!=null || el.fil!=null))
				{
					image.setCurrentImage(el.buf,el.fil);
					currentNomIm=laStructureEval.getImageDesAt(currentIdDes,currentId,currentImage);
					unLabelNumero.setText(String.valueOf(currentImage+1)+"/"+String.valueOf(currentNbIm));
				}
			}
		}
		
		/**
		 * Called by the cells whenever the value of an answer may have changed; only the answer on
		 * show is refreshed, with the listener muted so nothing is written back.
		 */
		public void setAttribut(int idDes, int id)
		{
			if (laCaseImage!=null && idDes==currentIdDes && id==currentId)
			{
				// setSelected fires itemStateChanged, which would otherwise call
				// laCaseImage.setAttribut, and that call leads back here.
				ilb.active=false;
				// Only the value 100 means chosen; any other value unticks the control. Both
				// controls are set so that whichever one is laid out is correct.
				boolean b=laStructureEval.getValeurAttributs(idDes,id)==100;
				leCheckBox.setSelected(b);
				leRadioBouton.setSelected(b);
				ilb.active=true;
			}
		}
		
		/**
		 * The cells are being discarded: the window is closed and forgets its answer.
		 */
		public void cancel()
		{
			this.setVisible(false);
			// Once the cell is null, the item listener and the paging buttons no longer reach the
			// discarded cell.
			laCaseImage=null;
			currentIdDes=-1;
			currentId=-1;
		}
		
		public void setTitreChargement()
		{
			this.setTitle(titre+" "+textChargement);
		}
		
		public void setTitreCurrentNom()
		{
			this.setTitle(titre+" "+currentNomIm);
		}
		
		/**
		 * Only the previous and next buttons are affected; OK stays usable.
		 */
		public void bloqueBouton(boolean b)
		{
			// true enables both buttons and false disables them.
			unButtonPrecedent.setEnabled(b);
			unButtonSuivant.setEnabled(b);
		}
	
		/**
		 * Only windowClosing acts, and it hides the frame; the other callbacks are empty.
		 */
		private class MonWindowListener implements WindowListener
		{
			private FenetreImageReponse moi=null;
			public MonWindowListener(FenetreImageReponse m)
			{
				moi=m;
			}
			
			public void windowOpened(WindowEvent e)
			{
			}
			
			public void windowClosing(WindowEvent e)
			{
				moi.setVisible(false);
			}
			
			public void windowClosed(WindowEvent e)
			{
			}
			
			public void windowIconified(WindowEvent e)
			{
			}
			
			public void windowDeiconified(WindowEvent e)
			{
			}
			
			public void windowActivated(WindowEvent e)
			{
			}
			
			public void windowDeactivated(WindowEvent e)
			{
			}
		}
		
		/**
		 * The answer is given through the cell, which refreshes its row and calls setAttribut back.
		 * For a radio button the structure clears the other answers itself.
		 */
		private class UnItemListenerBouton implements ItemListener
		{
			/**
			 * This flag is turned off by setAttribut while it sets the controls itself.
			 */
			private boolean active = true;
			public void itemStateChanged(ItemEvent e)
			{
				if (active==true && laCaseImage!=null)
				{
					// The source is whichever of the two controls changed, so one listener serves
					// both.
					if (((AbstractButton)e.getSource()).isSelected())
						laCaseImage.setAttribut(100);
					else
						laCaseImage.setAttribut(0);
				}
			}
		}
		
		private class UneActionListenerBouton implements ActionListener
		{
			private FenetreImageReponse moi=null;
			private UneActionListenerBouton(FenetreImageReponse m)
			{
				moi=m;
			}
			public void actionPerformed(ActionEvent e)
			{
				// Each of the three buttons sets this Integer property in the constructor, so the
				// cast and unboxing always find a value.
				Integer temp=(Integer)((JButton)e.getSource()).getClientProperty("Bouton");
				if (temp.intValue()==1)
					moi.setVisible(false);
				else if (laCaseImage!=null && currentNbIm>1)
				{
					// Previous and next wrap around, and the cell's thumbnail follows.
					if (temp.intValue()==2)
						currentImage=(currentImage+currentNbIm-1)%currentNbIm;
					else
						currentImage=(currentImage+1)%currentNbIm;
					// The thumbnail moves first; the call below then passes the same ids, so
					// setCurrentImage accepts it while the frame is visible.
					laCaseImage.setCurrentThumb(currentImage);
					moi.setCurrentImage(currentIdDes,currentId,currentImage,laCaseImage.getElementAllImageAt(currentImage));
				}
			}
		}
		
		private class MonComponentListenerFrame implements ComponentListener
		{
			private FenetreImageReponse moi=null;
			public MonComponentListenerFrame(FenetreImageReponse m)
			{
				moi=m;
			}
			public void componentResized(ComponentEvent e)
			{
				// Keeps the loading text in the middle of the frame.
				chargement.setBounds((moi.getSize().width-chargement.getPreferredSize().width)/2,(moi.getSize().height-chargement.getPreferredSize().height)/2,chargement.getPreferredSize().width,chargement.getPreferredSize().height);
			}
			
			public void componentMoved(ComponentEvent e)
			{
			}
			
			public void componentShown(ComponentEvent e)
			{
			}
			
			public void componentHidden(ComponentEvent e)
			{
			}
		}
}
