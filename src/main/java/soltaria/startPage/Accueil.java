/*
 * Builds a start page with a translated title, two clickable access zones (taxonomic groups on the
 * left, biotic indices on the right) and four language flag buttons, all drawn over a background
 * panel that paints coloured bands, a large stretched image and logos. The constructor first
 * pre-scales the images and waits for each one. It then runs initLangue, which fills the text
 * fields from StructureEval's language code, then creationComp, which builds the components from
 * that text, then construction, which lays them out. Hovering over a zone tells Fond which band to
 * highlight and shows an arrow; clicking hands control to FenetreChapeau. The flag buttons carry a
 * code from 1 to 4 that shared listeners read back, and setLangue() re-reads the language code to
 * refresh every text and flag icon.
 */
package soltaria.startPage;

import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Where the software start
 * 
 */
public class Accueil extends JPanel{

	private static final long serialVersionUID = 42L;
	
	
	// Icons
	private ImageIcon bestiole     = new ImageIcon(getClass().getResource("/Icon/bestiole.gif"));
	/**
	 * Each resource is looked up on the classpath when the panel is constructed, so the icons
	 * exist before any method runs.
	 */
	private ImageIcon hepiaIcon    = new ImageIcon(getClass().getResource("/Icon/hepia.gif"));
	private ImageIcon hesIcon      = new ImageIcon(getClass().getResource("/Icon/hes.gif"));
	private ImageIcon cscfIcon     = new ImageIcon(getClass().getResource("/Icon/cscf.gif"));
	private ImageIcon zoologieIcon = new ImageIcon(getClass().getResource("/Icon/zoologie.gif"));
	private ImageIcon copyrightIc  = new ImageIcon(getClass().getResource("/Icon/copyright.gif"));
	private ImageIcon flecheRight  = new ImageIcon(getClass().getResource("/Icon/flecheRightBig.gif"));
	private ImageIcon flecheLeft   = new ImageIcon(getClass().getResource("/Icon/flecheLeftBig.gif"));
	private ImageIcon frIc         = new ImageIcon(getClass().getResource("/Icon/francais.gif"));
	private ImageIcon enIc         = new ImageIcon(getClass().getResource("/Icon/anglais.gif"));
	private ImageIcon dsIc         = new ImageIcon(getClass().getResource("/Icon/allemand.gif"));
	private ImageIcon itIc         = new ImageIcon(getClass().getResource("/Icon/italien.gif"));
	/**
	 * The "Dis" variants show a language that is neither active nor hovered. The plain flags above
	 * mark the active language and the one under the mouse.
	 */
	private ImageIcon frDisIc      = new ImageIcon(getClass().getResource("/Icon/francaisDis.gif"));
	private ImageIcon enDisIc      = new ImageIcon(getClass().getResource("/Icon/anglaisDis.gif"));
	private ImageIcon dsDisIc      = new ImageIcon(getClass().getResource("/Icon/allemandDis.gif"));
	private ImageIcon itDisIc      = new ImageIcon(getClass().getResource("/Icon/italienDis.gif"));
		
	// Unique layout
	private GroupLayout unLayout                    = null;

	// StructureEval
	private StructureEval  laStructureEval 			= null;
	
	// FenetreChapeau
	private FenetreChapeau laFenetreChapeau 		= null;
	
	// Title
	private JPanel panelTitre                       = null;
	private GroupLayout layoutTitre                 = null;
	private JLabel labelText1                       = null;
	private JLabel labelText2                       = null;
	private JLabel labelText3                       = null;
	/**
	 * Filled only by initLangue for codes 1 to 4. With any other code they keep their earlier
	 * values, which are null on the first call, and the labels built from them show no text.
	 */
	private String textTitre1                       = null;
	private String textTitre2                       = null;
	private String textTitre3                       = null;
	
	// Acces taxonomique
	private JPanel panelGroupe                      = null; 
	/**
	 * Attached to panelGroupe in creationComp. It drives the left band highlight, the left arrow
	 * and the switch to the taxonomic view.
	 */
	private MouseListenerGroupe mlg                 = null;
	private GroupLayout layoutGroupe                = null;
	private JLabel labelAccesGroupe                 = null;
	private JLabel LabelGroupe                      = null;
	/**
	 * Despite its name this is a JLabel with no text. Its icon holds the arrow while the mouse is
	 * over the zone and is null otherwise.
	 */
	private JLabel boutonGroupe                     = null;
	private String textGroupe             			= null;
	
	
	// Acces biotique
	private JPanel panelIndice                      = null;
	private MouseListenerIndice mli                 = null;
	private GroupLayout layoutIndice                = null;
	private JLabel labelAccesIndice                 = null;
	private JLabel LabelIndice                      = null;
	private JLabel boutonIndice                     = null;
	private String textIndice                       = null;
	/**
	 * One "access" caption shared by both zones, set on labelAccesGroupe and labelAccesIndice
	 * alike.
	 */
	private String textAcces                        = null;
	
	// Copyright
	private JLabel copyright                        = null;
	
	// Bouton langue
	private JButton boutonFr                        = null;
	private JButton boutonEn                        = null;
	private JButton boutonDs                        = null;
	private JButton boutonIt                        = null;
	
	// Text de Tooltip
	private String toolTipFr                        = null;
	private String toolTipEn                        = null;
	private String toolTipDs                        = null;
	private String toolTipIt                        = null;
	
	// MouseListener & ActionListener
	private MouseListenerBouton mlb                 = null;
	/**
	 * A single instance of each listener serves all four flag buttons. They tell buttons apart by
	 * the "Bouton" client property, not by reference.
	 */
	private ActionListenerBouton alb                = null;
	
	// Background
	private Fond auFond                             = null;
	
	// Font for labels
	private Font fontBig                            = null;
	private Font fontSmall                          = null;
	
	// Images scaled smoothly
	private Image bestioleSmooth                    = null;
	/**
	 * The logos are scaled to exactly the sizes Fond draws them at (120x31, 120x35, 60x46,
	 * 140x36), so painting does not rescale them again.
	 */
	private Image hepiaSmooth                       = null;
	private Image hesSmooth                         = null;
	private Image cscfSmooth                        = null;
	private Image zoologieSmooth                    = null;
	
	// Constructor
	public Accueil(StructureEval structureEval, FenetreChapeau fenetreChapeau){
		this.laStructureEval     = structureEval;
		this.laFenetreChapeau    = fenetreChapeau;
		
		// getScaledInstance produces its pixels lazily. Each image is registered under its own ID
		// from 0 to 4, so each waitForID blocks only until the image just added has finished
		// loading, and Fond never paints a half-loaded picture. If the thread is interrupted the
		// wait ends early and construction carries on.
		MediaTracker  media_tracker = new MediaTracker(this);
        // This size only sets the smoothing resolution. paintComponent stretches the result to the
        // panel's width and to its height plus 25 anyway.
        bestioleSmooth              = bestiole.getImage().getScaledInstance(749, 611, Image.SCALE_SMOOTH);
        media_tracker.addImage(bestioleSmooth, 0);
        try {
            media_tracker.waitForID(0);
        }catch(InterruptedException ie){}

        hepiaSmooth                 = hepiaIcon.getImage().getScaledInstance(120, 31, Image.SCALE_SMOOTH);
        media_tracker.addImage(hepiaSmooth, 1);
        try {
            media_tracker.waitForID(1);
        }catch(InterruptedException ie){}
        
        hesSmooth                   = hesIcon.getImage().getScaledInstance(120, 35, Image.SCALE_SMOOTH);
        media_tracker.addImage(hesSmooth, 2);
        try {
            media_tracker.waitForID(2);
        }catch(InterruptedException ie){}
		
        cscfSmooth                   = cscfIcon.getImage().getScaledInstance(60, 46, Image.SCALE_SMOOTH);
        media_tracker.addImage(cscfSmooth, 3);
        try {
            media_tracker.waitForID(3);
        }catch(InterruptedException ie){}
        
        zoologieSmooth              = zoologieIcon.getImage().getScaledInstance(140, 36, Image.SCALE_SMOOTH);
        media_tracker.addImage(zoologieSmooth, 4);
        try {
            media_tracker.waitForID(4);
        }catch(InterruptedException ie){}
        
		// The order is required. creationComp creates the labels from the strings that initLangue
		// sets, and construction places components that creationComp must already have created.
		initLangue();
		creationComp();
		construction();
	}
	
	/* 
	 * 
	 *********************************************Traduction********************************************
	 * 
	 */
	private void initLangue(){
		// Codes map 1 to French, 2 to English, 3 to German and 4 to Italian, judging by the
		// strings each branch assigns. No branch handles any other value.
		int langue       = this.laStructureEval.getLangue(); 
		
		// Text de langues
		if(langue==1){
			this.textTitre1  = "Clé de détermination électronique ";
			this.textTitre2  = "multi-accès";
			this.textTitre3  = "(Genre - Famille)";
			this.textGroupe  = "Groupes taxonomiques";
			this.textIndice  = "Indices biotiques";
			this.textAcces   = "Accès par";
			this.toolTipFr   = "Français";
			this.toolTipEn   = "Anglais";
			this.toolTipDs   = "Allemand";
			this.toolTipIt   = "Italien";
		}
		
		// Text de langues
		else if(langue==2){
			this.textTitre1  = "Multi-access Electronic Key";
			this.textTitre2  = "for Identification";
			this.textTitre3  = "(Genus - Family)";
			this.textGroupe  = "Taxonomic groups";
			this.textIndice  = "Biotic index";
			this.textAcces   = "Access to";
			this.toolTipFr   = "French";
			this.toolTipEn   = "English";
			this.toolTipDs   = "German";
			this.toolTipIt   = "Italian";
		}
		
		// Text de langues
		else if(langue==3){
			this.textTitre1  = "Multivariabler elektronischer ";
			this.textTitre2  = "Bestimmungsschlüssel";
			this.textTitre3  = "(Gattung - Familie)";
			// German and Italian both use "Taxa" for the taxonomic groups caption.
			this.textGroupe  = "Taxa";
			this.textIndice  = "Biotische Indizes";
			this.textAcces   = "Zugang durch";
			this.toolTipFr   = "Französisch";
			this.toolTipEn   = "Englisch";
			this.toolTipDs   = "Deutsch";
			this.toolTipIt   = "Italienisch";
		}
		
		else if(langue==4){
			this.textTitre1  = "Chiave elettronica multi-accesso ";
			this.textTitre2  = "di determinazione";
			this.textTitre3  = "(Genere - Famiglia)";
			this.textGroupe  = "Taxa";
			this.textIndice  = "Indici biotici";
			this.textAcces   = "Accesso per";
			this.toolTipFr   = "Francese";
			this.toolTipEn   = "Inglese";
			this.toolTipDs   = "Tedesco";
			this.toolTipIt   = "Italiano";
		}
	}
	
	// Change the language of the component
	public void setLangue(){
		// Set the language
		initLangue();
		
		// update the text
		this.labelText1.setText(this.textTitre1);
		// Only the text already shown is updated here. Fonts, layout and listeners stay as
		// creationComp and construction built them.
		this.labelText2.setText(this.textTitre2);
		this.labelText3.setText(this.textTitre3);
		this.labelAccesGroupe.setText(this.textAcces);
		this.LabelGroupe.setText(this.textGroupe);
		this.labelAccesIndice.setText(this.textAcces);
		this.LabelIndice.setText(this.textIndice);
		this.boutonFr.setToolTipText(this.toolTipFr);
		this.boutonEn.setToolTipText(this.toolTipEn);
		this.boutonDs.setToolTipText(this.toolTipDs);
		this.boutonIt.setToolTipText(this.toolTipIt);
		
		// Every flag is dimmed first so that the previously active language loses its bright icon.
		// Only the new active flag is then brightened.
		this.boutonFr.setIcon(frDisIc);
		this.boutonEn.setIcon(enDisIc);
		this.boutonDs.setIcon(dsDisIc);
		this.boutonIt.setIcon(itDisIc);
		
		// Change active language
		int lan = laStructureEval.getLangue();
		// The mapping is the same as in initLangue. An unknown code leaves all four flags dimmed.
		if(lan == 1){
			this.boutonFr.setIcon(frIc);
		}
		
		// language
		else if(lan == 2){
			this.boutonEn.setIcon(enIc);
		}
		
		// language
		else if(lan == 3){
			this.boutonDs.setIcon(dsIc);
		}
		
		// language
		else if(lan == 4){
			this.boutonIt.setIcon(itIc);
		}
	}
	
	/* 
	 * 
	 *****************************************Création Composantes******************************************
	 * 
	 */
	private void creationComp(){
		// Background
		this.auFond                = new Fond(this);
		
		// Font for the labels
		this.fontBig               = new Font("Century Gothic", Font.BOLD, 22);
		// The two fonts are shared by many labels: the big one for the first two title lines, the
		// small one for the third line and all zone captions.
		this.fontSmall             = new Font("Century Gothic", Font.BOLD, 16);
		
		// Title
		this.labelText1            = new JLabel(this.textTitre1);
		// These labels read the fields set by initLangue, so building them before initLangue would
		// leave them blank.
		this.labelText1.setFont(this.fontBig);
		this.labelText2            = new JLabel(this.textTitre2);
		this.labelText2.setFont(this.fontBig);
		this.labelText3            = new JLabel(this.textTitre3);
		this.labelText3.setFont(this.fontSmall);
		
		// Groupe access
		this.labelAccesGroupe      = new JLabel(this.textAcces);
		this.labelAccesGroupe.setFont(this.fontSmall);
		this.LabelGroupe	       = new JLabel(this.textGroupe);
		this.LabelGroupe.setFont(this.fontSmall);
		
		// Indice access
		this.labelAccesIndice      = new JLabel(this.textAcces);
		this.labelAccesIndice.setFont(this.fontSmall);
		this.LabelIndice           = new JLabel(this.textIndice);
		this.LabelIndice.setFont(this.fontSmall);
		
		// Arrow to indicate where I'm going
		this.boutonGroupe          = new JLabel();
		// Both arrow holders start empty. Only the zone listeners set or clear their icons.
		this.boutonIndice          = new JLabel();
		
		// copyright
		this.copyright             = new JLabel(copyrightIc);
		
		// Button for the language
		this.boutonFr			   = new JButton(frDisIc);
		// Every flag starts dimmed, and the block below brightens the active one. This repeats the
		// icon logic of setLangue for first display.
		this.boutonEn			   = new JButton(enDisIc);
		this.boutonDs			   = new JButton(dsDisIc);
		this.boutonIt			   = new JButton(itDisIc);
		
		// ToolTipText
		this.boutonFr.setToolTipText(this.toolTipFr);
		this.boutonEn.setToolTipText(this.toolTipEn);
		this.boutonDs.setToolTipText(this.toolTipDs);
		this.boutonIt.setToolTipText(this.toolTipIt);
		
		// Change active language
		int lan = laStructureEval.getLangue();
		if(lan == 1){
			this.boutonFr.setIcon(frIc);
		}
		
		// language
		else if(lan == 2){
			this.boutonEn.setIcon(enIc);
		}
		
		// language
		else if(lan == 3){
			this.boutonDs.setIcon(dsIc);
		}
		
		// language
		else if(lan == 4){
			this.boutonIt.setIcon(itIc);
		}
		
		// Button appearance
		this.boutonFr.setBorderPainted(false);
		// These four settings on each button remove the border, the rollover change, the focus
		// ring and the filled background, so only the flag icon is visible.
		this.boutonEn.setBorderPainted(false);
		this.boutonDs.setBorderPainted(false);
		this.boutonIt.setBorderPainted(false);
		this.boutonFr.setRolloverEnabled(false);
		this.boutonEn.setRolloverEnabled(false);
		this.boutonDs.setRolloverEnabled(false);
		this.boutonIt.setRolloverEnabled(false);
		this.boutonFr.setFocusPainted(false);
		this.boutonEn.setFocusPainted(false);
		this.boutonDs.setFocusPainted(false);
		this.boutonIt.setFocusPainted(false);
		this.boutonFr.setContentAreaFilled(false);
		this.boutonEn.setContentAreaFilled(false);
		this.boutonDs.setContentAreaFilled(false);
		this.boutonIt.setContentAreaFilled(false);
		// The values 1 to 4 match the language codes. Both flag listeners cast this property to
		// Integer, so any button given those listeners must carry it.
		this.boutonFr.putClientProperty("Bouton", 1);
		this.boutonEn.putClientProperty("Bouton", 2);
		this.boutonDs.putClientProperty("Bouton", 3);
		this.boutonIt.putClientProperty("Bouton", 4);
		
		// MouseListener and ActionListener
		this.mlb                   = new MouseListenerBouton();
		// Each button gets both listeners. The mouse listener only changes icons on hover, and the
		// action listener changes the language.
		this.alb                   = new ActionListenerBouton();
		this.boutonFr.addMouseListener(mlb);
		this.boutonEn.addMouseListener(mlb);
		this.boutonDs.addMouseListener(mlb);
		this.boutonIt.addMouseListener(mlb);
		this.boutonFr.addActionListener(alb);
		this.boutonEn.addActionListener(alb);
		this.boutonDs.addActionListener(alb);
		this.boutonIt.addActionListener(alb);
		
		// All Panel
		this.panelTitre            = new JPanel();
		// The panels are transparent so the bands and image painted by Fond show through behind
		// their labels.
		this.panelTitre.setOpaque(false);
		
		this.panelGroupe           = new JPanel();
		this.panelGroupe.setOpaque(false);
		this.mlg                   = new MouseListenerGroupe();
		// The listener sits on the whole zone panel, not on its labels, so the entire zone reacts
		// to hover and clicks.
		this.panelGroupe.addMouseListener(this.mlg);
		
		this.panelIndice           = new JPanel();
		this.panelIndice.setOpaque(false);
		this.mli                   = new MouseListenerIndice();
		this.panelIndice.addMouseListener(this.mli);
	}
	
	/* 
	 * 
	 *********************************************Construction****************************************
	 * 
	 */
	private void construction(){
		// Titre
		this.layoutTitre           = new GroupLayout(this.panelTitre);
		// The three title lines are stacked and left-aligned with a fixed 16-pixel margin on each
		// side. Each line can grow up to Short.MAX_VALUE.
		this.layoutTitre.setHorizontalGroup(
				this.layoutTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(this.layoutTitre.createSequentialGroup()
						.addGap(16, 16, 16)
				.addGroup(this.layoutTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(this.labelText1,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE,Short.MAX_VALUE)
						.addComponent(this.labelText2,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE,Short.MAX_VALUE)
						.addComponent(this.labelText3,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE,Short.MAX_VALUE))
						.addGap(16, 16, 16))
				);
		// 6 pixels above and 37 below the three lines set the title panel's height, which sits
		// over the fixed 122-pixel band Fond paints.
		this.layoutTitre.setVerticalGroup(
				this.layoutTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(this.layoutTitre.createSequentialGroup()
						.addGap(6, 6, 6)
				        .addComponent(this.labelText1, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
				        .addComponent(this.labelText2, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
				        .addComponent(this.labelText3, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
				        .addGap(37, 37, 37))
				);
		
		this.panelTitre.setLayout(this.layoutTitre);
		
		// Entrée par groupe taxonomique
		this.layoutGroupe           = new GroupLayout(this.panelGroupe);
		// The caption and the arrow share a row separated by 10 pixels, and the group name sits
		// below. The arrow slot is 21 pixels wide even when it has no icon, so showing the arrow
		// does not shift the caption.
		this.layoutGroupe.setHorizontalGroup(
				this.layoutGroupe.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(this.layoutGroupe.createSequentialGroup()
						.addGap(10, 10, 10)
						.addGroup(this.layoutGroupe.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(this.layoutGroupe.createSequentialGroup()
										.addComponent(this.labelAccesGroupe, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addGap(10, 10, 10)
										.addComponent(this.boutonGroupe, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
								.addComponent(this.LabelGroupe, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
				));
		
		// The caption and the arrow share a baseline row, and the arrow is nudged down 1 pixel by
		// its own small gap.
		this.layoutGroupe.setVerticalGroup(
				this.layoutGroupe.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(this.layoutGroupe.createSequentialGroup()
						.addGap(7, 7, 7)
						.addGroup(this.layoutGroupe.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(this.labelAccesGroupe, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGroup(this.layoutGroupe.createSequentialGroup()
										.addGap(1, 1, 1)
										.addComponent(this.boutonGroupe, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
						           )
						.addComponent(this.LabelGroupe, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(20, 20, 20))
				);
			
		this.panelGroupe.setLayout(this.layoutGroupe);
		
		// Entrée par indice
		this.layoutIndice           = new GroupLayout(this.panelIndice);
		// This zone mirrors the left one. The flexible container gap pushes the content to the
		// right edge, trailing alignment right-aligns the name, and the arrow sits left of the
		// caption with 12 pixels kept on the right.
		this.layoutIndice.setHorizontalGroup(
				this.layoutIndice.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(this.layoutGroupe.createSequentialGroup()
						.addContainerGap(0, Short.MAX_VALUE)
						.addGroup(this.layoutIndice.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(this.LabelIndice, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGroup(this.layoutIndice.createSequentialGroup()
										.addComponent(this.boutonIndice, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
										.addGap(1, 1, 1)
										.addComponent(this.labelAccesIndice, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										)
								)
						.addGap(12, 12, 12))
				);
		
		// Here the caption and arrow are centred against each other rather than aligned on a
		// baseline.
		this.layoutIndice.setVerticalGroup(
				this.layoutIndice.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(this.layoutIndice.createSequentialGroup()
						.addGap(7, 7, 7)
				.addGroup(this.layoutIndice.createParallelGroup(GroupLayout.Alignment.CENTER)
							.addComponent(this.labelAccesIndice, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
							.addGroup(this.layoutIndice.createSequentialGroup()
									.addGap(1, 1, 1)
									.addComponent(this.boutonIndice, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
						           )
						.addComponent(this.LabelIndice, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(20, 20, 20))
				);
		
		this.panelIndice.setLayout(this.layoutIndice);
		
		// Ajout à la fenêtre
		this.unLayout          = new GroupLayout(this);
		// The title spans the full width. The four flags have a fixed 22-pixel width with 7-pixel
		// gaps and a 17-pixel right margin, aligned to the trailing edge. The two zone panels have
		// minimum and preferred width 0 and unbounded maximum, so the spare width is shared
		// between them.
		this.unLayout.setHorizontalGroup(
				this.unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(this.panelTitre,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
				.addGroup(GroupLayout.Alignment.TRAILING,this.unLayout.createSequentialGroup()
						.addComponent(this.boutonFr,22, 22,22)
						.addGap(7, 7, 7)
						.addComponent(this.boutonEn,22,22,22)
						.addGap(7, 7, 7)
						.addComponent(this.boutonDs,22,22,22)
						.addGap(7, 7, 7)
						.addComponent(this.boutonIt,22,22,22)
						.addGap(17, 17, 17))
				.addGroup(GroupLayout.Alignment.LEADING,this.unLayout.createSequentialGroup()
						    .addComponent(this.panelGroupe,0, 0, Short.MAX_VALUE)
						    .addComponent(this.panelIndice,0, 0, Short.MAX_VALUE))
				.addGroup(this.unLayout.createSequentialGroup()
							.addGap(5, 5, 5)
							.addComponent(this.copyright,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE))
				);
		this.unLayout.setVerticalGroup(
			this.unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(this.unLayout.createSequentialGroup()
					.addGap(17, 17, 17)
					.addGroup(this.unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(this.panelTitre,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
							.addComponent(this.boutonFr,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)
							.addComponent(this.boutonEn,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)
							.addComponent(this.boutonDs,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)
							.addComponent(this.boutonIt,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE))
					.addGap(91, 91, 91)
					.addGroup(this.unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(this.panelGroupe,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE)
							.addComponent(this.panelIndice,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE))
					.addContainerGap(0, Short.MAX_VALUE)
					.addGroup(this.unLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addComponent(this.copyright,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE)
							.addGap(46, 46, 46))
					.addGap(7, 7, 7))
			);
		// Set Unique layout
		this.setLayout(this.unLayout);
		
		// Background
		this.auFond.setBounds(0,0, Short.MAX_VALUE, Short.MAX_VALUE);
		// Fond is added last, so it is lowest in Swing's z-order and painted behind the other
		// children. It belongs to no layout group, so its position comes only from the setBounds
		// call above, which covers the whole panel.
		this.add(auFond);
	}
	
	/* 
	 * 
	 *************************************************CLASSES****************************************
	 * 
	 */
	private class Fond
	extends JPanel{
		private static final long serialVersionUID = 42L;
		
		// Variables 
		private JPanel container     = null;
		/**
		 * Which band to paint green. At most one is true at a time, as set by the zone listeners
		 * through update.
		 */
		private boolean taxonimique  = false;
		private boolean biotique     = false;

		/**
		 * container is the Accueil panel. Painting uses its size rather than Fond's own, whose
		 * bounds are set far larger than any window.
		 */
		public Fond(JPanel parent){
			this.container = parent;
			this.setBackground(General.fondAcceuil);
		}
		/**
		 * Drawing happens on a copy of the Graphics so the antialiasing hint does not leak to
		 * other painting, and the copy is disposed at the end. If the parent has no size yet,
		 * which happens before the first layout, nothing beyond the background is painted.
		 */
		public void paintComponent(Graphics g){
			super.paintComponent(g);
			int w = this.container.getWidth();
			int h = this.container.getHeight(); 
			if(w<1 || h<1) return;
			Graphics2D g2 = (Graphics2D)g.create();
			
			// rendu de qualité
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);	

			// Title
			g2.setColor(General.titreAcceuil);
			// The title band has a fixed size, 429 by 122 pixels at y 17, and does not follow the
			// width of the title panel.
			g2.fillRect(0, 17, 429, 122);
			
			// Access taxonomic
			if(this.taxonimique){
				g2.setColor(General.vertAcceuil);
			}else{
				g2.setColor(General.titreAcceuil);
			}	
			// Each access band is half the width, at the fixed y 228 with height 70. For w = 760
			// the left band covers x 0 to 379 and the right one x 380 to 759. For w = 761 both are
			// 380 wide, so the last column stays unpainted.
			g2.fillRect(0, 228, w/2, 70);
			
			// Access biotic
			if(this.biotique){
				g2.setColor(General.vertAcceuil);
			}else{
				g2.setColor(General.titreAcceuil);
			}
			g2.fillRect(w/2, 228, w/2, 70);
			
			// Bestiole
			g2.drawImage(bestioleSmooth, 0, -25, w, h+25, this);
			
			// logo front
			g2.drawImage(hepiaSmooth   , 30, 516, 120, 31, this);
			// The logos sit at fixed pixel positions, so they do not move when the window is
			// resized.
			g2.drawImage(hesSmooth     , 160,511, 120, 35, this);
			g2.drawImage(cscfSmooth    , 537, 501, 60, 46, this);
			g2.drawImage(zoologieSmooth, 607,511, 140, 36, this);
			
			// *****************************
			// Release the copied graphics
			// *****************************
			g2.dispose();
			
		}
		// update by the mouse Listener
		public void update(boolean biotiqueSelected, boolean taxonomiqueSelected){
			// The parameter order is biotic first and taxonomic second. Callers pass (true, false)
			// to light the right band and (false, true) to light the left one.
			this.taxonimique = taxonomiqueSelected;
			this.biotique    = biotiqueSelected;
			// The band changed, so the page is painted again.
			Accueil.this.repaint();
		}

	}
	
	// Mouse Listener
	private class MouseListenerIndice
	implements MouseListener{
		/**
		 * Handles the right zone. Entering lights the right band and shows the right arrow,
		 * leaving clears both, and clicking clears them before asking FenetreChapeau for the
		 * biotic view.
		 */
		public MouseListenerIndice(){}
		/**
		 * The highlight and arrow are reset before switching, so the page looks neutral when it is
		 * shown again.
		 */
		public void mouseClicked(MouseEvent e){
			auFond.update(false, false);
			layoutIndice.replace(boutonIndice, boutonIndice);
			boutonIndice.setIcon(null);
			laFenetreChapeau.putBiotique();
		}

		public void mousePressed(MouseEvent e){}
		public void mouseReleased(MouseEvent e){	
		}

		/**
		 * The right-pointing arrow goes into the 21-pixel slot reserved in layoutIndice.
		 */
		public void mouseEntered(MouseEvent e){
			auFond.update(true, false);
			layoutIndice.replace(boutonIndice, boutonIndice);
			boutonIndice.setIcon(flecheRight);
			 
		}

		public void mouseExited(MouseEvent e){
			auFond.update(false, false);
			layoutIndice.replace(boutonIndice, boutonIndice);
			boutonIndice.setIcon(null);
		}

	}	
	// Mouse Listener
	private class MouseListenerGroupe
	implements MouseListener{
		/**
		 * Handles the left zone in the same way as the right one, with the left-pointing arrow and
		 * putTaxonomique.
		 */
		public MouseListenerGroupe(){}
		public void mouseClicked(MouseEvent e){
			auFond.update(false, false);
			layoutGroupe.replace(boutonGroupe, boutonGroupe);
			boutonGroupe.setIcon(null);
			laFenetreChapeau.putTaxonomique();
		}

		public void mousePressed(MouseEvent e){}
		public void mouseReleased(MouseEvent e){}

		public void mouseEntered(MouseEvent e){
			auFond.update(false, true);
			layoutGroupe.replace(boutonGroupe, boutonGroupe);
			boutonGroupe.setIcon(flecheLeft);
		}

		public void mouseExited(MouseEvent e){
			auFond.update(false, false);
			layoutGroupe.replace(boutonGroupe, boutonGroupe);
			boutonGroupe.setIcon(null);
		}

	}
	// Mouse Listener pour les bounton de Langue
	private class MouseListenerBouton
	implements MouseListener{
		/**
		 * Hover feedback for the flags. Entering a flag shows its bright icon, and leaving dims it
		 * again unless it is the active language.
		 */
		public MouseListenerBouton(){}
		public void mouseClicked(MouseEvent e){}
		public void mousePressed(MouseEvent e){}
		public void mouseReleased(MouseEvent e){}
		public void mouseEntered(MouseEvent e){
			// The source is cast to JButton and the property to Integer. Only the four flag
			// buttons register this listener, and each carries a code from 1 to 4.
			Integer temp = (Integer)((JButton)e.getSource()).getClientProperty("Bouton");
			if(temp.intValue()==1){
				boutonFr.setIcon(frIc);
			}else if(temp.intValue()==2){
				boutonEn.setIcon(enIc);
			}else if(temp.intValue()==3){
				boutonDs.setIcon(dsIc);
			}else if(temp.intValue()==4){
				boutonIt.setIcon(itIc);
			}
		}
		/**
		 * The current language is read at exit time, so a flag that was just clicked and made
		 * active keeps its bright icon.
		 */
		public void mouseExited(MouseEvent e){
			Integer temp = (Integer)((JButton)e.getSource()).getClientProperty("Bouton");
			int lan = laStructureEval.getLangue();
			if(temp.intValue()==1){
				if(lan!=1){
					boutonFr.setIcon(frDisIc);
				}	
			}else if(temp.intValue()==2){
				if(lan!=2){
					boutonEn.setIcon(enDisIc);
				}
			}else if(temp.intValue()==3){
				if(lan!=3){
					boutonDs.setIcon(dsDisIc);
				}
			}else if(temp.intValue()==4){
				if(lan!=4){
					boutonIt.setIcon(itDisIc);
				}
			}
		}
	}
	
	// ActionListener
		private class ActionListenerBouton
		implements ActionListener{
			/**
			 * Sends the clicked flag's code to FenetreChapeau.setLangue. This panel's own texts
			 * and icons change only when its setLangue() is called.
			 */
			public ActionListenerBouton(){}
			public void actionPerformed(ActionEvent e){
				// The client property equals the language code, so each branch passes the same
				// number it tested.
				Integer temp = (Integer)((JButton)e.getSource()).getClientProperty("Bouton");
				if(temp.intValue()==1){
					laFenetreChapeau.setLangue(1);
				}else if(temp.intValue()==2){
					laFenetreChapeau.setLangue(2);
				}else if(temp.intValue()==3){
					laFenetreChapeau.setLangue(3);
				}else if(temp.intValue()==4){
					laFenetreChapeau.setLangue(4);
				}
			}
		}

}
