/*
 * Builds a modal about dialog for eKey and shows it over a given frame. The constructor runs three
 * steps in order: initLangue picks the strings for the language code, creationComp builds the
 * components from those strings, and construction lays them out on unPanel. Only after that is the
 * JDialog created, using the chosen title and unPanel as its content. setLangue swaps the title,
 * the button label and the program name in place; the credits text is identical for every
 * language. The OK button and the window close box both just hide the dialog, so one instance can
 * be shown again.
 */
package soltaria.Creation;

import soltaria.General;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Fenetre de dialogue à propos d'eKey
 */
public class About {

	/**
	 * Loaded once per instance from the classpath and drawn by the inner Logo panel.
	 */
	private ImageIcon logo = new ImageIcon(getClass().getResource("/Icon/logo.gif"));

	private String titre = null;
	private String text1 = null;
	private String text2 = null;
	private String text3 = null;
	private String text4 = null;
	/**
	 * 1 is French, 2 English, 3 German and 4 Italian; -1 is the value before the constructor sets
	 * it.
	 */
	private int langue = -1;
	private boolean creation = true;
	private String textOk = null;
	private String nomLogiciel = null;
	private String copyright = null;

	/**
	 * Final and created last in the constructor, because its title comes from initLangue and its
	 * content is unPanel, which must already exist.
	 */
	private final JDialog unDialogue;

	private GroupLayout panelLayout = null;
	private JPanel unPanel = null;
	private UneActionListenerBoutons alb = null;
	private JButton boutonOk = null;
	private Logo unLogo = null;
	private JLabel labelekey = null;
	private JLabel labelCopyright = null;
	private JTextArea textArea = null;
	
	/**
	 * Constructeur de la fenetre
	 * @param fc The JFrame
	 * @param lan The language
	 * @param creation Creation module
	 */
	public About(JFrame fc, int lan, boolean creation) {
		langue = lan;
		this.creation = creation;
		// Order matters: creationComp reads textOk and nomLogiciel, and construction lays out the
		// components that creationComp creates.
		initLangue();
		creationComp();
		construction();
		unDialogue = new JDialog(fc, titre, true);
		unDialogue.getContentPane().setBackground(General.grisWin);
		unDialogue.setContentPane(unPanel);
		// Combined with the listener below, closing the window only hides it and does not dispose
		// it, so setVisible can show it again.
		unDialogue.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		unDialogue.setResizable(false);
		unDialogue.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				unDialogue.setVisible(false);
			}
		});
		// Sizes the dialog from the layout's preferred sizes; setVisible reads the resulting width
		// and height to center it.
		unDialogue.pack();
	}
	
	/**
	 * Classe interne panneau contenant le logo
	 */
	private class Logo extends JPanel {
		/**
		 * Constructeur
		 */
		public Logo() {
			// The panel has no children; its layout only reserves a fixed 127 by 130 area, which
			// matches the size the image is drawn at.
			GroupLayout unLayout = new GroupLayout(this);
			unLayout.setHorizontalGroup(unLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(127, 127, 127));
			unLayout.setVerticalGroup(unLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(130, 130, 130));
			setLayout(unLayout);
		}
		
		@Override
		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			// Scales the logo to fill exactly the reserved 127 by 130 area, whatever the file's
			// own size.
			g.drawImage(logo.getImage(), 0, 0, 127, 130, null);
		}
	}
	
	/**
	 * Initialise les varibles String en fonction de la langue
	 */
	private void initLangue() {
		// A code outside 1 to 4 changes none of titre, textOk or nomLogiciel. On first use they
		// stay null. After setLangue(1), a later setLangue(5) keeps the French strings.
		if(langue == 1) { // francais
			titre = "À propos d'eKey";
			textOk = "OK";
			if(creation) {
				nomLogiciel = "eKey Création";
			} else {
				nomLogiciel = "eKey Evaluation";
			}
		} else {
			if(langue == 2) { // english
				titre = "About eKey";
				textOk = "OK";
				if(creation) {
					nomLogiciel = "eKey Creation";
				} else {
					nomLogiciel = "eKey Assessment";
				}
			} else {
				if(langue == 3) { // deutsch
					titre = "Über eKey";
					textOk = "OK";
					if(creation) {
						nomLogiciel = "eKey Schaffung";
					} else {
						nomLogiciel = "eKey Auswahl";
					}
				} else {
					if(langue == 4) { // italiano
						titre = "Circa eKey";
						textOk = "OK";
						if(creation) {
							nomLogiciel = "eKey Creazione";
						} else {
							nomLogiciel = "eKey Valutazione";
						}
					}
				}
			}
		}
		// Assigned outside the language chain, so they are the same for every code.
		copyright = "© ifd";
		text1 = "Logiciel développé par l’Institut Fictif de Démonstration (ifd)\n\n";
		text2 = "Auteur logiciel : A. Dupont et B. Martin, Département Alpha\n";
		text3 = "Coordination du projet : C. Durand et D. Bernard, Institut Beta\n\n";
		text4 = "Réalisé avec le soutien de :\n"+
			    "Office fédéral de l’environnement\n"+
			    "Centre Suisse de Cartographie de la Faune\n"+
			    "Fondation Maison de la Rivière\n"+
				"HES-SO";
	}
	
	/**
	 * Set la langue et modifie les text des composants en fonction de la langue
	 * @param lan The language
	 */
	public void setLangue(int lan) {	
		// Needs the constructor to have finished, because it writes into the existing dialog,
		// button and label. The text area is not refreshed.
		langue = lan;
		initLangue();
		unDialogue.setTitle(titre);
		boutonOk.setText(textOk);
		labelekey.setText(nomLogiciel);
	}
	
	/**
	 * Creation des composants
	 */
	private void creationComp() {
		unPanel = new JPanel();
		unPanel.setBackground(General.grisWin);
		alb = new UneActionListenerBoutons();
		boutonOk = new JButton(textOk);
		boutonOk.setBackground(General.grisWin);
		// The button never takes focus, so no focus ring is painted on it.
		boutonOk.setFocusPainted(false);
		boutonOk.setRequestFocusEnabled(false);
		boutonOk.setFocusable(false);
		boutonOk.putClientProperty("Bouton", 3);
		boutonOk.addActionListener(alb);
		unLogo = new Logo();
		unLogo.setBackground(General.grisWin);
		labelekey = new JLabel(nomLogiciel);
		labelekey.setFont(new Font("Tahoma", 0, 28));
		labelCopyright = new JLabel(copyright);
		labelCopyright.setFont(new Font("Tahoma", 0, 11));
		textArea = new JTextArea();
		textArea.setBackground(General.grisWin);
		textArea.setEditable(false);
		textArea.setFont(new Font("Tahoma", 0, 11));
		// text1 and text3 end with a blank line, which separates the credit blocks.
		textArea.setText(text1+text2+text3+text4);
	}
	
	/**
	 * Construction des composants
	 */
	private void construction() {
		panelLayout = new GroupLayout(unPanel);
		panelLayout.setHorizontalGroup(
				panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(panelLayout.createSequentialGroup()
							.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addGroup(panelLayout.createSequentialGroup()
											.addGap(11, 11, 11)
					                		.addComponent(unLogo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					                		.addGap(11, 11, 11)
					                		.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					                				.addGroup(panelLayout.createSequentialGroup()
					                						.addGap(0, 0, Short.MAX_VALUE)
					                        				.addComponent(labelekey)
						                					.addGap(5, 5, 5)
						                					.addComponent(labelCopyright)
						                					.addGap(80, 80, 80)
						                					.addGap(0, 0, Short.MAX_VALUE))
					                				.addComponent(textArea, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					                		.addGap(11, 11, 11))
					                .addGroup(panelLayout.createSequentialGroup()
					                        .addGap(0, 0, Short.MAX_VALUE)
					                        .addComponent(boutonOk, 80, 80, 80)
					                        .addGap(0, 0, Short.MAX_VALUE)))
					        .addGap(11, 11, 11))
				);
				panelLayout.setVerticalGroup(
					panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                .addGroup(panelLayout.createSequentialGroup()
		                        .addGap(11, 11, 11)
		                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                                .addGroup(panelLayout.createSequentialGroup()
		                                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                                                .addComponent(labelekey)
		                                                .addComponent(labelCopyright))
		                                        .addGap(11, 11, 11)
		                                        .addComponent(textArea, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
		                                        .addGap(11, 11, 11))
		                                .addGroup(panelLayout.createSequentialGroup()
		                                        .addGap(54, 54, 54)
		                                        .addComponent(unLogo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
		                        .addGap(9, 9, 9)
		                        .addComponent(boutonOk, 24, 24, 24)
		                        .addGap(10, 10, 10))
					);
				unPanel.setLayout(panelLayout);
	}
	
	/**
	 * Set la fenetre visible
	 * @param b Visible true 
	 */
	public void setVisible(boolean b) {
		// Centers the dialog on the screen. For example, a 1920 pixel wide screen and a 500 pixel
		// wide dialog give x = 960 - 250 = 710. intValue drops any fraction.
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		unDialogue.setLocation(Double.valueOf((dim.width/2.0)-(unDialogue.getWidth()/2.0)).intValue(),
				Double.valueOf((dim.height/2.0)-(unDialogue.getHeight()/2.0)).intValue());
		// The dialog is modal, so showing it blocks until OK or the close box hides it.
		unDialogue.setVisible(b);
	}
	
	/**
	 * Classe interne pour ecouter les actions sur les boutons
	 */
	private class UneActionListenerBoutons implements ActionListener {
		/**
		 * Constructeur
		 */
		public UneActionListenerBoutons() {
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			// Hides instead of disposing, which matches the close handler so the dialog can be
			// reused.
			unDialogue.setVisible(false);
		}
	}
}
