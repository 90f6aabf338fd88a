/*
 * A Swing frame that shows one taxon's full-size picture from a StructureEval, with a caption and
 * an OK button. When the taxon has several images, it also shows previous and next buttons around
 * an "n/total" counter. afficherImage opens it: it reads the image name and count, rebuilds the
 * content pane with one of two GroupLayouts, hands the picture to the ImageFull panel and sizes
 * the frame to the screen. The navigation buttons step currentImage with wrap-around, chargerImage
 * finds the picture in the TempImage cache or in an Images folder on disk, and setCurrentImage
 * shows it. Closing or pressing OK only hides the frame, so the same instance can be shown again.
 */
package soltaria.Evaluation.Diagnose;

import soltaria.Creation.Structure;
import soltaria.Creation.cryptage.CryptageImage;
import soltaria.Evaluation.Image.ImageFull;
import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FenetreImageTaxon extends JFrame
{
		private static final long serialVersionUID = 42L;
		
		/**
		 * Icons are loaded from classpath resources when the frame is constructed.
		 */
		private final ImageIcon precedent = new ImageIcon(getClass().getResource("/Icon/precedent.gif"));
		private final ImageIcon suivant = new ImageIcon(getClass().getResource("/Icon/suivant.gif"));
		private final ImageIcon logoSmall = new ImageIcon(getClass().getResource("/Icon/logoSmall.gif"));
		
		private StructureEval laStructureEval=null;
		private Structure.TempImage leTempImage=null;
	
		/**
		 * After chargerImage, at most one of these two is non-null: an in-memory picture or a file
		 * to read. Both are null when no picture was found.
		 */
		private BufferedImage currentFull=null;
		private File currentFullFile=null;
		/**
		 * -1 means no taxon has been shown yet, and chargerImage does nothing while it stays -1.
		 */
		private int currentIdTax=-1;
		/**
		 * Zero-based index into the taxon's images; the counter label shows it plus one.
		 */
		private int currentImage=-1;
		/**
		 * Set only by afficherImage; navigation and setCurrentImage rely on the value from the
		 * last afficherImage call.
		 */
		private int currentNbIm=0;
		private String currentNomIm=null;
		private String titre=null;
		
		/**
		 * Root folder for image files; it may be null, and then only the TempImage cache is used.
		 */
		private File dirFichier=null; 
		private String dirImage=null;
		/**
		 * Resolved by chargerImage as dirFichier/<structure name>/<dirImage>, or null when that
		 * path is not a directory.
		 */
		private File fileImage=null;
	
		private GroupLayout LayoutTotal=null;
		private CryptageImage unCryptageImage=null;
		private JLabel leLabelTax=null;
		private JButton unButtonOk=null;
		private String textOk=null;
		/**
		 * Created with no picture; it receives each picture later through setCurrentImage.
		 */
		private ImageFull image=null;
		private JButton unButtonPrecedent=null;
		private JButton unButtonSuivant=null;
		private JLabel unLabelNumero=null;
		private JPanel chargement=null;
		private JLabel unLabelChargement=null;
		private String textChargement=null;
	
	
		/**
		 * tp and df may be null, and chargerImage handles both cases. Nothing is shown until
		 * afficherImage is called.
		 */
		public FenetreImageTaxon(StructureEval sct,Structure.TempImage tp, File df, CryptageImage c)
		{
			laStructureEval=sct;
			this.setIconImage(logoSmall.getImage());
			leTempImage=tp;
			dirFichier=df;
			unCryptageImage=c;
			
			image= new ImageFull(null, null, this, unCryptageImage);
			image.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
			// initLangue must run after laStructureEval is set and before textOk and
			// textChargement are read below; otherwise the button and loading label would get null
			// text.
			initLangue();
			this.setBackground(General.grisWin);
			
			leLabelTax=new JLabel();
			leLabelTax.setHorizontalAlignment(SwingConstants.CENTER);
			leLabelTax.setFont(new Font("Tahoma", Font.PLAIN, 24));
			
			unButtonOk=new JButton(textOk);
			unButtonOk.setFocusPainted(false);
			unButtonOk.setRolloverEnabled(false);
			unButtonOk.setBackground(General.grisWin);
			// The "Bouton" client property identifies each button to the one shared listener: 1 is
			// OK, 2 is previous, 3 is next.
			unButtonOk.putClientProperty("Bouton", 1);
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
			// The default close action is disabled so that MonWindowListener can hide the frame
			// instead.
			this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			this.addWindowListener(new MonWindowListener(this));
			// This listener keeps the loading panel centred whenever the frame is resized.
			this.addComponentListener(new MonComponentListenerFrame(this));
		}
		
		/**
		 * Languages 1 to 4 select French, English, German or Italian text. Any other value leaves
		 * the fields unchanged, so on the first call they stay null. dirImage is "Images" in every
		 * branch.
		 */
		private void initLangue()
		{
			int langue=laStructureEval.getLangue();
			if (langue==1)
			{
				titre="Images :";
				textOk="OK";
				dirImage="Images";
				textChargement="Chargement...";
			}
			else if (langue==2)
			{
				titre="Images :";
				textOk="OK";
				dirImage="Images";
				textChargement="Loading...";
			}
			else if (langue==3)
			{
				titre="Bilder :";
				textOk="OK";
				dirImage="Images";
				textChargement="Ladevorgang...";
			}
			else if (langue==4)
			{
				titre="Immagini :";
				textOk="OK";
				dirImage="Images";
				textChargement="Caricamento in corso...";
			}
		}
		
		/**
		 * Re-reads the language and pushes the new strings into the title, the loading label and
		 * the OK button. The title includes the image name only once one has been shown.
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
		 * Builds the single-image layout: caption, image and OK button stacked vertically. The
		 * image's maximum is Short.MAX_VALUE in both directions, so it takes all spare space.
		 * Previous, next and the counter are left out of this layout, so they are not on screen.
		 */
		private void creationUniqueIm()
		{
			// The old layout's components must be removed first, because GroupLayout adds each
			// component it references to the container.
			this.getContentPane().removeAll();
			LayoutTotal = new GroupLayout(this.getContentPane());
			LayoutTotal.setHorizontalGroup(
					LayoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)	
		    		.addGroup( GroupLayout.Alignment.TRAILING, LayoutTotal.createSequentialGroup()
		    		.addGap(11, 11, 11)
		    		.addGroup(LayoutTotal.createParallelGroup(GroupLayout.Alignment.TRAILING)
		    				.addGroup(LayoutTotal.createSequentialGroup()
	    					.addComponent(leLabelTax,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	    					.addGap(1, 1, 1)
		    				)
		    				.addGroup(LayoutTotal.createSequentialGroup()
	    					.addComponent(image,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	    					.addGap(1, 1, 1)
		    				)
		    				.addGroup(LayoutTotal.createSequentialGroup()
		    		.addComponent(unButtonOk,GroupLayout.PREFERRED_SIZE,80,GroupLayout.PREFERRED_SIZE)
	    		))
		    		.addGap(10, 10, 10)));
			LayoutTotal.setVerticalGroup(
					LayoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup( GroupLayout.Alignment.TRAILING, LayoutTotal.createSequentialGroup()
			    		.addGap(11, 11, 11)
			    		.addComponent(leLabelTax)
			    		.addGap(11, 11, 11)
			    		.addComponent(image,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)	
			    		.addGap(10, 10, 10)
			    		.addGroup(LayoutTotal.createParallelGroup(GroupLayout.Alignment.CENTER)
		    		.addComponent(unButtonOk,24,24,24)
		    		)
			    		.addGap(10, 10, 10)));
			this.getContentPane().setLayout(LayoutTotal);
			// The loading text lies under the image, which is hidden while a file loads.
			this.getContentPane().add(chargement);
		}
		
		/**
		 * Builds the multi-image layout. It adds a row in which the previous button, the counter
		 * and the next button are centred by flexible container gaps on both sides. Unlike the
		 * single layout, the image is capped at its preferred height, and a flexible gap below it
		 * takes the leftover height.
		 */
		private void creationMultipleIm()
		{
			this.getContentPane().removeAll();
			LayoutTotal = new GroupLayout(this.getContentPane());
			LayoutTotal.setHorizontalGroup(
					LayoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)	
		    		.addGroup( GroupLayout.Alignment.TRAILING, LayoutTotal.createSequentialGroup()
		    		.addGap(11, 11, 11)
		    		.addGroup(LayoutTotal.createParallelGroup(GroupLayout.Alignment.TRAILING)
		    				.addGroup(LayoutTotal.createSequentialGroup()
	    					.addComponent(leLabelTax,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	    					.addGap(1, 1, 1)
		    				)
		    				.addGroup(LayoutTotal.createSequentialGroup()
	    					.addComponent(image,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	    					.addGap(1, 1, 1)
		    				)
		    				.addGroup(LayoutTotal.createSequentialGroup()
		    		.addContainerGap(0, Short.MAX_VALUE)
		    		.addComponent(unButtonPrecedent,GroupLayout.PREFERRED_SIZE,60,GroupLayout.PREFERRED_SIZE)
		    		.addGap(5, 5, 5)
		    		.addComponent(unLabelNumero,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE)
		    		.addGap(5, 5, 5)
		    		.addComponent(unButtonSuivant,GroupLayout.PREFERRED_SIZE,60,GroupLayout.PREFERRED_SIZE)
		    		.addContainerGap(0, Short.MAX_VALUE))
		    				.addGroup(LayoutTotal.createSequentialGroup()
		    		.addComponent(unButtonOk,GroupLayout.PREFERRED_SIZE,80,GroupLayout.PREFERRED_SIZE)
	    		))
		    		.addGap(10, 10, 10)));
			LayoutTotal.setVerticalGroup(
					LayoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup( GroupLayout.Alignment.TRAILING, LayoutTotal.createSequentialGroup()
			    		.addGap(11, 11, 11)
			    		.addComponent(leLabelTax)
			    		.addGap(11, 11, 11)
			    		.addComponent(image,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
		    		.addGap(0, 0, Short.MAX_VALUE)
		    		.addGap(10, 10, 10)
		    		.addGroup(LayoutTotal.createParallelGroup(GroupLayout.Alignment.CENTER)
		    		.addComponent(unButtonPrecedent,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,24,GroupLayout.PREFERRED_SIZE)
		    		.addComponent(unLabelNumero,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,24,GroupLayout.PREFERRED_SIZE)
		    		.addComponent(unButtonSuivant,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,24,GroupLayout.PREFERRED_SIZE)
		    		)
		    		.addGap(9, 9, 9)
		    		.addGroup(LayoutTotal.createParallelGroup(GroupLayout.Alignment.CENTER)
		    		.addComponent(unButtonOk,24,24,24)
		    		)
			    		.addGap(10, 10, 10)));
			this.getContentPane().setLayout(LayoutTotal);
			
			Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			// Centres the loading panel on the screen from its preferred size. With a screen width
			// of 1920 and a panel width of 100, x is 910. The panel is placed with absolute bounds
			// and added after the layout has been set.
			chargement.setBounds((screen.width-chargement.getPreferredSize().width)/2,(screen.height-chargement.getPreferredSize().height)/2,chargement.getPreferredSize().width,chargement.getPreferredSize().height);
			this.getContentPane().add(chargement);
		}
		
		/**
		 * Entry point for showing a picture: cI is the zero-based image index and iT the taxon id.
		 * When both full and fullFile are null the frame is hidden, although the two indices are
		 * still stored.
		 */
		public void afficherImage(int cI,int iT,BufferedImage full,File fullFile)
		{
			currentImage=cI;
			currentIdTax=iT;
			
			if (full==null && fullFile==null)
				this.setVisible(false);
			else
			{
				currentNomIm=laStructureEval.getImageTaxAt(currentIdTax,currentImage);
				currentNbIm=laStructureEval.getNbImageTax(currentIdTax);
				// A count of 0 or 1 uses the single layout; only 2 or more images get the
				// navigation row.
				if (currentNbIm>1)
					creationMultipleIm();
				else
					creationUniqueIm();
				
				leLabelTax.setText(laStructureEval.getIntituleTaxons(currentIdTax));
				
				// For example, cI = 2 with 5 images gives "3/5".
				unLabelNumero.setText(String.valueOf(currentImage+1)+"/"+String.valueOf(currentNbIm));
				this.setTitle(titre+" "+currentNomIm);
				
				image.setCurrentImage(full, fullFile);
				
				Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
				
				// On a 1920×1080 screen the frame becomes 1920×1050, the full width and 30 pixels
				// short of the height.
				this.setSize(screen.width,screen.height-30);
				this.setVisible(true);
			}
		}
		
		/**
		 * Updates only the picture, the stored name and the counter. It does not rebuild the
		 * layout, change the title or recompute currentNbIm. When both pictures are null, the
		 * indices still change but the picture, name and counter stay as they were.
		 */
		public void setCurrentImage(int cI,int cT,BufferedImage full,File fullFile)
		{
			currentImage=cI;
			currentIdTax=cT;
			
			if (full!=null || fullFile!=null)
			{
				image.setCurrentImage(full,fullFile);
				currentNomIm=laStructureEval.getImageTaxAt(currentIdTax,currentImage);
				unLabelNumero.setText(String.valueOf(currentImage+1)+"/"+String.valueOf(currentNbIm));
			}
		}
		
		/**
		 * Resolves the current index to a picture and stores it in currentFull or currentFullFile
		 * for the caller to pass to setCurrentImage. A TempImage entry whose im is non-null wins.
		 * Otherwise it uses a regular file with the image's name in the Images folder. If neither
		 * exists, both fields are null.
		 */
		private void chargerImage()
		{
			if (currentIdTax!=-1)
			{
				// fileImage is recomputed only when dirFichier is set; otherwise it keeps its
				// previous value, which is null if nothing ever set it.
				if (dirFichier!=null)
				{
					String path=dirFichier.getPath()+File.separator+laStructureEval.getNom();
					fileImage=new File(path+File.separator+dirImage);
					if (fileImage.isDirectory() == false)
						fileImage=null;
				}
						
				boolean faireParImageIm=false;
				
				String nom=laStructureEval.getImageTaxAt(currentIdTax,currentImage);
				
				// With no cache, or with a cache entry missing or holding no picture, it falls
				// back to the folder on disk.
				if (leTempImage==null)
					faireParImageIm=true;
				else
				{
					Structure.ImageNom uneImageParTemp=leTempImage.getImage(nom);
					if (uneImageParTemp!=null)
					{
						if (uneImageParTemp.im==null)
							faireParImageIm=true;
						else
						{
							currentFull=uneImageParTemp.im;
							currentFullFile=null;
						}
					}
					else
						faireParImageIm=true;
				}
				
				if (faireParImageIm==true)
				{
					if (fileImage==null)
					{
						currentFull=null;
						currentFullFile=null;
					}
					else
					{
						File uneImageParImage=new File(fileImage.getPath()+File.separator+nom);
						if (uneImageParImage.isFile())
						{
							currentFull=null;
							currentFullFile=uneImageParImage;
						}
						else
						{
							currentFull=null;
							currentFullFile=null;
						}
					}
				}
			}
		}
		
		/**
		 * This method and setTitreCurrentNom switch the title between the loading text and the
		 * current image name. Both assume initLangue has filled titre.
		 */
		public void setTitreChargement()
		{
			this.setTitle(titre+" "+textChargement);
		}
		
		public void setTitreCurrentNom()
		{
			this.setTitle(titre+" "+currentNomIm);
		}
		
		/**
		 * Passing false disables the previous and next buttons and true enables them; the OK
		 * button is never affected.
		 */
		public void bloqueBouton(boolean b)
		{
			unButtonPrecedent.setEnabled(b);
			unButtonSuivant.setEnabled(b);
		}
	
		/**
		 * windowClosing is the only handler with a body: it hides the frame rather than disposing
		 * it, so its components and state survive for the next afficherImage call.
		 */
		private class MonWindowListener implements WindowListener
		{
			private FenetreImageTaxon moi=null;
			public MonWindowListener(FenetreImageTaxon m)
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
		
		private class UneActionListenerBouton implements ActionListener
		{
			private FenetreImageTaxon moi=null;
			private UneActionListenerBouton(FenetreImageTaxon m)
			{
				moi=m;
			}
			/**
			 * The cast assumes every button wired to this listener carries an Integer "Bouton"
			 * property, as the constructor sets for all three. With 0 or 1 image, previous and
			 * next do nothing.
			 */
			public void actionPerformed(ActionEvent e)
			{
				Integer temp=(Integer)((JButton)e.getSource()).getClientProperty("Bouton");
				if (temp.intValue()==1)
					moi.setVisible(false);
				else if(temp.intValue()==2)
				{
					if (currentNbIm>1)
					{
						// Previous wraps around: with 3 images, index 0 moves to 2.
						if (currentImage==0)
							currentImage=currentNbIm-1;
						else
							currentImage=currentImage-1;
						
						// The picture must be resolved before setCurrentImage, which reads the
						// currentFull and currentFullFile that chargerImage just set.
						moi.chargerImage();
						moi.setCurrentImage(currentImage,currentIdTax,currentFull,currentFullFile);
					}
				}
				else if (temp.intValue()==3)
				{
					if (currentNbIm>1)
					{
						// Next wraps around: with 3 images, index 2 moves to 0.
						if (currentImage==currentNbIm-1)
							currentImage=0;
						else
							currentImage=currentImage+1;
							
						moi.chargerImage();
						moi.setCurrentImage(currentImage,currentIdTax,currentFull,currentFullFile);
					}
				}
			}
		}
		
		private class MonComponentListenerFrame implements ComponentListener
		{
			private FenetreImageTaxon moi=null;
			public MonComponentListenerFrame(FenetreImageTaxon m)
			{
				moi=m;
			}
			public void componentResized(ComponentEvent e)
			{
				// Centres the loading panel on the frame from its preferred size. With a 1920-wide
				// frame and a panel 120 wide, x is (1920 − 120) / 2 = 900.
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
