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
import java.awt.event.MouseMotionListener;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
* Page des groupes taxonomiques
*
*/

public class Taxonomique extends JPanel{
	private final static long serialVersionUID=42;
	
	// ## Définition des Ressources
  private ImageIcon bestiole=new ImageIcon(getClass().getResource("/Icon/bestioleDroite.gif"));
  private ImageIcon copyrightIc=new ImageIcon(getClass().getResource("/Icon/copyright.gif")); // pour le bonton copiright
  private ImageIcon fleche=new ImageIcon(getClass().getResource("/Icon/flecheLeft.gif")); //la flèche de 9x9 pour amener à la clef
  private ImageIcon retourFr=new ImageIcon(getClass().getResource("/Icon/retourMenuFr.gif")); //le bouton retour au menu principal
  private ImageIcon retourFrUn=new ImageIcon(getClass().getResource("/Icon/retourMenuFrUn.gif")); //le bouton retour au menu principal avec l'in (flèche)
  private ImageIcon retourEn=new ImageIcon(getClass().getResource("/Icon/retourMenuEn.gif")); //le bouton retour au menu principal
  private ImageIcon retourEnUn=new ImageIcon(getClass().getResource("/Icon/retourMenuEnUn.gif")); //le bouton retour au menu principal avec l'in (flèche)
  private ImageIcon retourDs=new ImageIcon(getClass().getResource("/Icon/retourMenuDs.gif")); //le bouton retour au menu principal
  private ImageIcon retourDsUn=new ImageIcon(getClass().getResource("/Icon/retourMenuDsUn.gif")); //le bouton retour au menu principal avec l'in (flèche)
  private ImageIcon retourIt=new ImageIcon(getClass().getResource("/Icon/retourMenuIt.gif")); //le bouton retour au menu principal
  private ImageIcon retourItUn=new ImageIcon(getClass().getResource("/Icon/retourMenuItUn.gif")); //le bouton retour au menu principal avec l'in (flèche)
  private ImageIcon frIc=new ImageIcon(getClass().getResource("/Icon/francais.gif"));
  private ImageIcon enIc=new ImageIcon(getClass().getResource("/Icon/anglais.gif"));
  private ImageIcon dsIc=new ImageIcon(getClass().getResource("/Icon/allemand.gif"));
  private ImageIcon itIc=new ImageIcon(getClass().getResource("/Icon/italien.gif"));
  private ImageIcon frDisIc=new ImageIcon(getClass().getResource("/Icon/francaisDis.gif"));
  private ImageIcon enDisIc=new ImageIcon(getClass().getResource("/Icon/anglaisDis.gif"));
  private ImageIcon dsDisIc=new ImageIcon(getClass().getResource("/Icon/allemandDis.gif"));
  private ImageIcon itDisIc=new ImageIcon(getClass().getResource("/Icon/italienDis.gif"));

  
  // ## Déclaratio des composants de la classe
  private GroupLayout unLayout=null; //le layout général de la page
  private StructureEval laStructureEval=null;
  private FenetreChapeau laFenetreChapeau=null;
  
  private JPanel panelTitre=null;
  private GroupLayout layoutTitre=null; //le layout du titre
  private JLabel labelTitre=null; //le labelTitre
  private String textTitreTaxonomique=null;
	private String textFamille=null;
	private String textGenre=null;
	private String textShema=null;
  
  private JPanel panelEphe=null;
  private GroupLayout layoutEphe=null;
  private JLabel labelEpheTitre=null; //le labelTitre
  private String textEpheTitre=null;
  private JLabel labelEpheFam=null;
  private JLabel labelEpheGen=null;
  private JLabel labelShema=null;
  private JLabel labelEpheDiss=null;
  private String textEpheDiss=null;
	private MouseListenerEphe mlephe=null;
	private MouseMotionListenerEphe mmlephe=null;
	private boolean currentEpheFam=false;
	private boolean currentEpheGen=false;
	private boolean currentShema=false;
	private boolean currentEpheDiss=false;
	private JLabel boutonEpheFam=null;
	private JLabel boutonEpheGen=null;
	private JLabel boutonShema=null;
	private JLabel boutonEpheDiss=null;
  
  private JPanel panelMoll=null;
  private GroupLayout layoutMoll=null;
  private JLabel labelMollTitre=null; //le labelTitre
  private String textMollTitre=null;
  private JLabel labelMollFam=null;
  private JLabel labelMollGen=null;
	private MouseListenerMoll mlmoll=null;
	private MouseMotionListenerMoll mmlmoll=null;
	private boolean currentMollFam=false;
	private boolean currentMollGen=false;
	private JLabel boutonMollFam=null;
	private JLabel boutonMollGen=null;
  
  private JPanel panelPleco=null;
  private GroupLayout layoutPleco=null;
  private JLabel labelPlecoTitre=null; //le labelTitre
	private String textPlecoTitre=null;
  private JLabel labelPlecoFam=null;
  private JLabel labelPlecoGen=null;
  private JLabel labelPlecoDiss=null;
  private String textPlecoDiss=null;
	private MouseListenerPleco mlpleco=null;
	private MouseMotionListenerPleco mmlpleco=null;
	private boolean currentPlecoFam=false;
	private boolean currentPlecoGen=false;
	private boolean currentPlecoDiss=false;
	private JLabel boutonPlecoFam=null;
	private JLabel boutonPlecoGen=null;
	private JLabel boutonPlecoDiss=null;
	
	
  private Font fontLabel=null; //une police d'affichage commune à tout les labels des gorupes taxonomiques
  private Font fontTitre=null; //une police d'affichage commune à tout les libellés titre et les étapes
  private Font fontBig=null; //une police d'affichage commune à tout les s-titre BIG
  
  
	private JLabel copyright=null; //un JLabel contenant l'image du copyright
	private JButton boutonFr=null; //le bouton du français
	private JButton boutonEn=null; //le bouton de l'anglais
	private JButton boutonDs=null; //le bouton de l'allemand
	private JButton boutonIt=null; //le bouton de l'italien
  private String toolTipFr=null; //le libellé du toolTip sur le bouton
  private String toolTipEn=null; //le libellé du toolTip sur le bouton
  private String toolTipDs=null; //le libellé du toolTip sur le bouton
  private String toolTipIt=null; //le libellé du toolTip sur le bouton
  private MouseListenerBouton mlb=null;
  private ActionListenerBouton alb=null;
	
	private MouseListenerRetour mlr=null; //le MouseListener pour le Label qui affiche la flèche retour
	private JLabel retour=null; //la flèche retour
  private Fond auFond=null;
  private Image bestioleSmooth=null;
  
  
  
 /**
	* Constructeur du JPanel des groupes taxonomique
	* @param sct StructureEval [la structre d'évaluation]
	* @param f FenetreChapeau [la fenêtre principale]
  */
  public Taxonomique(StructureEval sct,FenetreChapeau f){
		laStructureEval=sct;
		laFenetreChapeau=f;
		// The smooth scaled copy loads lazily, so it is waited for below. Without the wait, the
		// first paints could show a blank or partial image.
		bestioleSmooth=bestiole.getImage().getScaledInstance(749,611,Image.SCALE_SMOOTH);
    MediaTracker media_tracker = new MediaTracker(this); //le mediatracker
		media_tracker.addImage(bestioleSmooth,0); //le mediatracker lance les images
		// An interruption is ignored, and construction carries on with an image that may not be
		// fully loaded.
		try { media_tracker.waitForID(0); } catch (InterruptedException e) {} //on attend la fin du chargement
		//L'init de la page
		initLangue(); //détermination de la langue
    creationComp(); //création
    construction(); //construction
  }
  
  
 /**
  * Cette méthode charge les chaines spécifiques en fonction de la loangue sélectionnée
	*/
  private void initLangue(){
  	// Only codes 1 to 4 are handled. Any other value leaves every text null, and the labels built
  	// from them are then blank.
  	int langue=laStructureEval.getLangue();
    if(langue==1){
      textTitreTaxonomique="Groupes taxonomiques";
  		textFamille="Clé des familles";
  		textGenre="Clé des genres";
  		textShema="Représentation d\u2019une larve en 3D";
  		// Codes 1 and 2 use the same French text for the dissection lines.
  		textEpheDiss="Pièces buccales dissection";
    	textPlecoDiss="Pièces buccales dissection";
  		textEpheTitre="Ephéméroptères";
    	textMollTitre="Mollusques";
  		textPlecoTitre="Plécoptères";
      toolTipFr="Français";
      toolTipEn="Anglais";
      toolTipDs="Allemand";
      toolTipIt="Italien";
    }else if(langue==2){
			textTitreTaxonomique="Taxonomic groups";
			textFamille="Family key";
			textGenre="Genus key";
			textShema="A 3D larva";
			textEpheDiss="Pièces buccales dissection";
			textPlecoDiss="Pièces buccales dissection";
			textEpheTitre="Ephemeroptera";
			textMollTitre="Molluscs";
			textPlecoTitre="Stonefly";
      toolTipFr="French";
      toolTipEn="English";
      toolTipDs="German";
      toolTipIt="Italian";
    }else if(langue==3){
			textTitreTaxonomique="Taxa";
			textFamille="Familie";
			textGenre="Gattung";
			textShema="3D-Schema einer Larve (auf Französisch)";
			textEpheDiss="Präparation des Mundwerkzeuge (auf Französisch)";
			textPlecoDiss="Präparation des Mundwerkzeuge (auf Französisch)";
			textEpheTitre="Eintagsfliegen";
			textMollTitre="Mollusken";
			textPlecoTitre="Steinfliegen";
      toolTipFr="Französisch";
      toolTipEn="Englisch";
      toolTipDs="Deutsch";
      toolTipIt="Italienisch";
    }else if(langue==4){
			textTitreTaxonomique="Taxa";
			textFamille="Famiglia";
			textGenre="Genere";
			textShema="Schema di una larva in 3D (in francese)";
			textEpheDiss="Dissezione di pezzi boccali (in francese)";
			textPlecoDiss="Dissezione di pezzi boccali (in francese)";
			textEpheTitre="Efemerotteri";
			textMollTitre="Molluschi";
			textPlecoTitre="Plecotteri";
      toolTipFr="Francese";
      toolTipEn="Inglese";
      toolTipDs="Tedesco";
      toolTipIt="Italiano";
    }
  }
  
 /**
  * Cette méthode met à jour les chaines spécifques en fonction d'un changement de langue en cours
	*/
  public void setLangue(){
  	// initLangue() only refreshes the String fields. Each label must then be set again, because
  	// JLabel keeps its own copy of the text.
  	initLangue(); //on relance la détermination de la langue
	  labelTitre.setText(textTitreTaxonomique); //le labelTitre
	  labelEpheTitre.setText(textEpheTitre); //le labelTitre
		labelMollTitre.setText(textMollTitre); //le labelTitre
	  labelPlecoTitre.setText(textPlecoTitre); //le labelTitre
	  labelEpheFam.setText(textFamille);
	  labelEpheGen.setText(textGenre);
	  labelShema.setText(textShema);
	  labelEpheDiss.setText(textEpheDiss);
	  labelPlecoFam.setText(textFamille);
	  labelPlecoGen.setText(textGenre);
	  labelPlecoDiss.setText(textPlecoDiss);
	  labelMollFam.setText(textFamille);
	  labelMollGen.setText(textGenre);
    int lan=laStructureEval.getLangue(); //détermination de la langue
    if(lan==1){
      retour.setIcon(retourFr);
    }else if(lan==2){
      retour.setIcon(retourEn);
    }else if(lan==3){
      retour.setIcon(retourDs);
    }else if(lan==4){
      retour.setIcon(retourIt);
    }
    boutonFr.setToolTipText(toolTipFr);
    boutonEn.setToolTipText(toolTipEn);
    boutonDs.setToolTipText(toolTipDs);
    boutonIt.setToolTipText(toolTipIt);
    // Every button is first reset to the disabled icon, then the one for the current language is
    // lit.
    boutonFr.setIcon(frDisIc);
    boutonEn.setIcon(enDisIc);
    boutonDs.setIcon(dsDisIc);
    boutonIt.setIcon(itDisIc);
    if(lan==1){
    	boutonFr.setIcon(frIc);
    }else if(lan==2){
    	boutonEn.setIcon(enIc);
    }else if(lan==3){
    	boutonDs.setIcon(dsIc);
    }else if(lan==4){
    	boutonIt.setIcon(itIc);
    }
  }
  
 /**
  * Cette méthode crée les composants de la classe
	*/
  private void creationComp(){
    //les fonts
    fontLabel=new Font("Century Gothic",Font.BOLD,10);
    fontTitre=new Font("Century Gothic",Font.BOLD,16);
    fontBig=new Font("Century Gothic",Font.BOLD,14);
    // le titre
    labelTitre=new JLabel(textTitreTaxonomique);
    labelTitre.setFont(fontTitre);
 		
 		//le espèces de Ephe
 		labelEpheTitre=new JLabel(textEpheTitre);
    labelEpheTitre.setFont(fontBig);
    
 		//le espèces de Moll
 		labelMollTitre=new JLabel(textMollTitre);
    labelMollTitre.setFont(fontBig);
    
 		//le espèces de Pleco
 		labelPlecoTitre=new JLabel(textPlecoTitre);
    labelPlecoTitre.setFont(fontBig);
    
		labelEpheFam=new JLabel(textFamille);
		labelEpheFam.setFont(fontLabel);
		labelEpheGen=new JLabel(textGenre);
		labelEpheGen.setFont(fontLabel);
		labelShema=new JLabel(textShema);
		labelShema.setFont(fontLabel);
		labelEpheDiss=new JLabel(textEpheDiss);
		labelEpheDiss.setFont(fontLabel);
		
		labelPlecoFam=new JLabel(textFamille);
		labelPlecoFam.setFont(fontLabel);
		labelPlecoGen=new JLabel(textGenre);
		labelPlecoGen.setFont(fontLabel);
		// The Pleco dissection label is built from textEpheDiss, but setLangue() later sets it
		// from textPlecoDiss. The two strings hold the same text in every language.
		labelPlecoDiss=new JLabel(textEpheDiss);
		labelPlecoDiss.setFont(fontLabel);
		
		labelMollFam=new JLabel(textFamille);
		labelMollFam.setFont(fontLabel);
		labelMollGen=new JLabel(textGenre);
		labelMollGen.setFont(fontLabel);
		
		boutonEpheFam=new JLabel();
		boutonEpheGen=new JLabel();
		boutonShema=new JLabel();
		boutonEpheDiss=new JLabel();
		boutonPlecoFam=new JLabel();
		boutonPlecoGen=new JLabel();
		boutonPlecoDiss=new JLabel();
		boutonMollFam=new JLabel();
		boutonMollGen=new JLabel();
		
    //le label de l'image du copyright
		copyright=new JLabel(copyrightIc);
    
    //boutons
    boutonFr=new JButton(frDisIc);
    boutonEn=new JButton(enDisIc);
    boutonDs=new JButton(dsDisIc);
    boutonIt=new JButton(itDisIc);
    boutonFr.setToolTipText(toolTipFr);
    boutonEn.setToolTipText(toolTipEn);
    boutonDs.setToolTipText(toolTipDs);
    boutonIt.setToolTipText(toolTipIt);
    int lan=laStructureEval.getLangue(); //détermination de la langue
    if(lan==1){
    	boutonFr.setIcon(frIc);
    }else if(lan==2){
    	boutonEn.setIcon(enIc);
    }else if(lan==3){
    	boutonDs.setIcon(dsIc);
    }else if(lan==4){
    	boutonIt.setIcon(itIc);
    }
    boutonFr.setBorderPainted(false);
    boutonEn.setBorderPainted(false);
    boutonDs.setBorderPainted(false);
    boutonIt.setBorderPainted(false);
    boutonFr.setRolloverEnabled(false);
    boutonEn.setRolloverEnabled(false);
    boutonDs.setRolloverEnabled(false);
    boutonIt.setRolloverEnabled(false);
    boutonFr.setFocusPainted(false);
    boutonEn.setFocusPainted(false);
    boutonDs.setFocusPainted(false);
    boutonIt.setFocusPainted(false);
    boutonFr.setContentAreaFilled(false);
    boutonEn.setContentAreaFilled(false);
    boutonDs.setContentAreaFilled(false);
    boutonIt.setContentAreaFilled(false);
    // The integer in "Bouton" is how the shared listeners tell the four buttons apart. It must
    // match the language codes used by laStructureEval and setLangue(int).
    boutonFr.putClientProperty("Bouton",1); //le code numérique du bouton
    boutonEn.putClientProperty("Bouton",2);
    boutonDs.putClientProperty("Bouton",3);
    boutonIt.putClientProperty("Bouton",4);
   	mlb=new MouseListenerBouton(); //le listener pour le survol des boutons de langue
   	alb=new ActionListenerBouton(); //le listener pour le changement de langue
   	boutonFr.addMouseListener(mlb);
    boutonEn.addMouseListener(mlb);
    boutonDs.addMouseListener(mlb);
    boutonIt.addMouseListener(mlb);
    boutonFr.addActionListener(alb);
    boutonEn.addActionListener(alb);
    boutonDs.addActionListener(alb);
    boutonIt.addActionListener(alb);
    
    //la flèche de retour
		mlr=new MouseListenerRetour(); //MouseListener de la flèche retour
		retour=new JLabel();
    if(lan==1){
    	retour.setIcon(retourFr);
    }else if(lan==2){
    	retour.setIcon(retourEn);
    }else if(lan==3){
    	retour.setIcon(retourDs);
    }else if(lan==4){
    	retour.setIcon(retourIt);
    }
		retour.addMouseListener(mlr);
    
		//le fond
		auFond=new Fond(this);
    
    
    // ## les SubPanel
    panelTitre=new JPanel();
    // The sub-panels are transparent, so the Fond panel painted behind them shows through,
    // highlights included.
    panelTitre.setOpaque(false);
    
    // panelEphe
    panelEphe=new JPanel();
		mlephe=new MouseListenerEphe(this);
		mmlephe=new MouseMotionListenerEphe();
    // Click and motion listeners go on the whole row panel, not on each label. Hit testing is done
    // by coordinates in the motion listener.
    panelEphe.addMouseListener(mlephe);
    panelEphe.addMouseMotionListener(mmlephe);
    panelEphe.setOpaque(false);
    
    // panelMoll
    panelMoll=new JPanel();
		mlmoll=new MouseListenerMoll(this);
		mmlmoll=new MouseMotionListenerMoll();
    panelMoll.addMouseListener(mlmoll);
    panelMoll.addMouseMotionListener(mmlmoll);
    panelMoll.setOpaque(false);
    
    // panelPleco
    panelPleco=new JPanel();
		mlpleco=new MouseListenerPleco(this);
		mmlpleco=new MouseMotionListenerPleco();
    panelPleco.addMouseListener(mlpleco);
    panelPleco.addMouseMotionListener(mmlpleco);
    panelPleco.setOpaque(false);
  } // fin methode creationComp()
  
 /**
  * Cette méthode construit les composants de la classe
	*/
  private void construction(){
    // ==> le contenu de panelTitre
    layoutTitre=new GroupLayout(panelTitre);
    layoutTitre.setHorizontalGroup(layoutTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
    	.addGroup(layoutTitre.createSequentialGroup()
    		.addGap(16,16,16)
      	.addComponent(labelTitre,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE)));
    layoutTitre.setVerticalGroup(layoutTitre.createParallelGroup(GroupLayout.Alignment.CENTER)
    	.addGap(18+30+14,18+30+14,18+30+14)
      .addComponent(labelTitre,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE));
    panelTitre.setLayout(layoutTitre);
    
    // ==> le contenu de panelEphe
    setEphe(false);
    
    // ==> le contenu de panelMoll
    setMoll(false);
    
    // ==> le contenu de panelPleco
    setPleco(false);
    
  	// The page uses this GroupLayout, yet auFond is added afterwards with explicit bounds. Its
  	// large fixed size covers the whole page behind the laid-out sub-panels.
  	unLayout=new GroupLayout(this);
    unLayout.setHorizontalGroup(unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      	.addGroup(GroupLayout.Alignment.TRAILING,unLayout.createSequentialGroup()
        	.addComponent(retour)
        	.addGap(9,9,9)
      		.addComponent(boutonFr,22,22,22)
        	.addGap(7,7,7)
      		.addComponent(boutonEn,22,22,22)
        	.addGap(7,7,7)
      		.addComponent(boutonDs,22,22,22)
        	.addGap(7,7,7)
      		.addComponent(boutonIt,22,22,22)
      		.addGap(17,17,17))
        .addGroup(unLayout.createSequentialGroup()
      		.addComponent(panelEphe,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,32767)
      		.addGap(260,260,260))
        .addGroup(unLayout.createSequentialGroup()
      		.addComponent(panelMoll,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,32767)
      		.addGap(310,310,310))
        .addGroup(unLayout.createSequentialGroup()
      		.addComponent(panelPleco,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,32767)
      		.addGap(370,370,370))
        .addComponent(panelTitre,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,32767)
        .addGroup(unLayout.createSequentialGroup()
				.addGap(5,5,5)
      		.addComponent(copyright,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE)));
    unLayout.setVerticalGroup(unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    	.addGroup(unLayout.createSequentialGroup()
    	.addGap(13,13,13)
    	.addGroup(unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGap(13+13,13+13,13+13)
    		.addComponent(retour)
    		.addGroup(unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGap(13+17,13+17,13+17)
      	.addComponent(boutonFr,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)
      	.addComponent(boutonEn,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)
      	.addComponent(boutonDs,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)
      	.addComponent(boutonIt,GroupLayout.Alignment.CENTER,GroupLayout.PREFERRED_SIZE,22,GroupLayout.PREFERRED_SIZE)))
    		.addGap(17,17,17)
      	.addComponent(panelEphe,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
    		.addGap(16+4,16+4,16+4)
      	.addComponent(panelMoll,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
    		.addGap(16+4+14,16+4+14,16+4+14)
      	.addComponent(panelPleco,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
    		.addGap(16+4+14,16+4+14,16+4+14)
  			.addGap(86,86,86)
        .addComponent(panelTitre,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
    		.addGap(9,9,9)
        .addComponent(copyright)));
   	setLayout(unLayout);
   	// The bounds are set very large so the background panel covers any window size. It is added
   	// last, so it sits lowest in painting order, under the other children.
   	auFond.setBounds(0, 0, 32767, 32767);
   	add(auFond,null);
  } // fin methode construction()
  
 /**
  * Cetteméthode permet de montrer ou de cacher une ligne du JPanel
  * @param b boolean [vero pour réveler, false sinon]
	*/
	private void setEphe(boolean b){
    // The panel is emptied and given a new GroupLayout on each show or hide. Labels that are no
    // longer in the groups therefore stop being shown.
    panelEphe.removeAll();
    layoutEphe=new GroupLayout(panelEphe);
    if(b){
	    layoutEphe.setHorizontalGroup(layoutEphe.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(layoutEphe.createSequentialGroup()
			    .addGap(0,0,32767)
			    .addGroup(layoutEphe.createParallelGroup(GroupLayout.Alignment.TRAILING)
			    	.addComponent(labelEpheFam)
			    	.addComponent(labelEpheGen)
			    	.addComponent(labelShema)
			    	.addComponent(labelEpheDiss))
		    	.addGap(4,4,4)
			    .addGroup(layoutEphe.createParallelGroup(GroupLayout.Alignment.TRAILING)
			    	.addComponent(boutonEpheFam,9,9,9)
			    	.addComponent(boutonEpheGen,9,9,9)
			    	.addComponent(boutonShema,9,9,9)
			    	.addComponent(boutonEpheDiss,9,9,9))
		    	.addGap(10,10,10)
		    	.addComponent(labelEpheTitre)
		    	.addGap(20,20,20)));
	    layoutEphe.setVerticalGroup(layoutEphe.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(layoutEphe.createSequentialGroup()
		    	.addGap(3,3,3)
			    .addGroup(layoutEphe.createParallelGroup(GroupLayout.Alignment.CENTER)
				    .addComponent(labelEpheTitre)
			    	.addComponent(boutonEpheFam,9,9,9)
			    	.addComponent(labelEpheFam))
			    .addGroup(layoutEphe.createParallelGroup(GroupLayout.Alignment.CENTER)
			    	.addComponent(boutonEpheGen,9,9,9)
			    	.addComponent(labelEpheGen))
			    .addGap(3,3,3)
			    .addGroup(layoutEphe.createParallelGroup(GroupLayout.Alignment.CENTER)
			    	.addComponent(boutonShema,9,9,9)
			    	.addComponent(labelShema))
			    .addGap(3,3,3)
			    .addGroup(layoutEphe.createParallelGroup(GroupLayout.Alignment.CENTER)
			    	.addComponent(boutonEpheDiss,9,9,9)
			    	.addComponent(labelEpheDiss))
		    	.addGap(8,8,8)));
    }else{		
	    layoutEphe.setHorizontalGroup(layoutEphe.createParallelGroup(GroupLayout.Alignment.TRAILING)
		    .addGroup(layoutEphe.createSequentialGroup()
			    .addGap(0,0,32767)
			    .addComponent(labelEpheTitre)
			    .addGap(20,20,20)));
	    // When collapsed, the 56 px bottom gap keeps the row about as tall as when expanded. This
	    // limits how far the rows below move when it toggles.
	    layoutEphe.setVerticalGroup(layoutEphe.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(layoutEphe.createSequentialGroup()
		    	.addGap(3,3,3)
			    .addComponent(labelEpheTitre)
		    	.addGap(56,56,56)));
    }
    panelEphe.setLayout(layoutEphe);
  } // fin methode setEphe()
  
 /**
  * Cetteméthode permet de montrer ou de cacher une ligne du JPanel
  * @param b boolean [vero pour réveler, false sinon]
	*/
	private void setMoll(boolean b){
    panelMoll.removeAll();
    layoutMoll=new GroupLayout(panelMoll);
    if(b){
	    layoutMoll.setHorizontalGroup(layoutMoll.createParallelGroup(GroupLayout.Alignment.TRAILING)
		    .addGroup(layoutMoll.createSequentialGroup()
			    .addGap(0,0,32767)
			    .addGroup(layoutMoll.createParallelGroup(GroupLayout.Alignment.TRAILING)
			    	.addComponent(labelMollFam)
			    	.addComponent(labelMollGen))
		    	.addGap(4,4,4)
			    .addGroup(layoutMoll.createParallelGroup(GroupLayout.Alignment.TRAILING)
			    	.addComponent(boutonMollFam,9,9,9)
			    	.addComponent(boutonMollGen,9,9,9))
		    	.addGap(10,10,10)
		    	.addComponent(labelMollTitre)
		    	.addGap(20,20,20)));
	    layoutMoll.setVerticalGroup(layoutMoll.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(layoutMoll.createSequentialGroup()
		    	.addGap(3,3,3)
			    .addGroup(layoutMoll.createParallelGroup(GroupLayout.Alignment.CENTER)
				    .addComponent(labelMollTitre)
			    	.addComponent(boutonMollFam,9,9,9)
			    	.addComponent(labelMollFam))
			    .addGroup(layoutMoll.createParallelGroup(GroupLayout.Alignment.CENTER)
			    	.addComponent(boutonMollGen,9,9,9)
			    	.addComponent(labelMollGen))
			    .addGap(3+25,3+25,3+25)));
    }else{
	    layoutMoll.setHorizontalGroup(layoutMoll.createParallelGroup(GroupLayout.Alignment.TRAILING)
		    .addGroup(layoutMoll.createSequentialGroup()
			    .addGap(0,0,32767)
			    .addComponent(labelMollTitre)
			    .addGap(20,20,20)));
	    // 42 px keeps the collapsed Mollusc row at about its expanded height, with 3+25 px at the
	    // bottom when open.
	    layoutMoll.setVerticalGroup(layoutMoll.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(layoutMoll.createSequentialGroup()
		    	.addGap(3,3,3)
			    .addComponent(labelMollTitre)
		    	.addGap(42,42,42)));
    }
    panelMoll.setLayout(layoutMoll);
  } // fin methode setMoll()
  
 /**
  * Cetteméthode permet de montrer ou de cacher une ligne du JPanel
  * @param b boolean [vero pour réveler, false sinon]
	*/
	private void setPleco(boolean b){
    panelPleco.removeAll();
    layoutPleco=new GroupLayout(panelPleco);
    if(b){
	    layoutPleco.setHorizontalGroup(layoutPleco.createParallelGroup(GroupLayout.Alignment.TRAILING)
		    .addGroup(layoutPleco.createSequentialGroup()
			    .addGap(0,0,32767)
			    .addGroup(layoutPleco.createParallelGroup(GroupLayout.Alignment.TRAILING)
			    	.addComponent(labelPlecoFam)
			    	.addComponent(labelPlecoGen)
			    	.addComponent(labelPlecoDiss))
		    	.addGap(4,4,4)
			    .addGroup(layoutPleco.createParallelGroup(GroupLayout.Alignment.TRAILING)
			    	.addComponent(boutonPlecoFam,9,9,9)
			    	.addComponent(boutonPlecoGen,9,9,9)
			    	.addComponent(boutonPlecoDiss,9,9,9))
		    	.addGap(10,10,10)
		    	.addComponent(labelPlecoTitre)
		    	.addGap(20,20,20)));
	    layoutPleco.setVerticalGroup(layoutPleco.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(layoutPleco.createSequentialGroup()
		    	.addGap(3,3,3)
			    .addGroup(layoutPleco.createParallelGroup(GroupLayout.Alignment.CENTER)
				    .addComponent(labelPlecoTitre)
				    .addComponent(boutonPlecoFam,9,9,9)
				    .addComponent(labelPlecoFam))
			    .addGroup(layoutPleco.createParallelGroup(GroupLayout.Alignment.CENTER)
			    	.addComponent(boutonPlecoGen,9,9,9)
			    	.addComponent(labelPlecoGen))
			    .addGap(3,3,3)
			    .addGroup(layoutPleco.createParallelGroup(GroupLayout.Alignment.CENTER)
			    	.addComponent(boutonPlecoDiss,9,9,9)
			    	.addComponent(labelPlecoDiss))
		    	.addGap(11,11,11)));
    }else{
	    layoutPleco.setHorizontalGroup(layoutPleco.createParallelGroup(GroupLayout.Alignment.TRAILING)
		    .addGroup(layoutPleco.createSequentialGroup()
			    .addGap(0,0,32767)
			    .addComponent(labelPlecoTitre)
		    	.addGap(20,20,20)));
	    // 42 px keeps the collapsed Plecoptera row near its expanded height.
	    layoutPleco.setVerticalGroup(layoutPleco.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(layoutPleco.createSequentialGroup()
		    	.addGap(3,3,3)
			    .addComponent(labelPlecoTitre)
		    	.addGap(42,42,42)));
    }
    panelPleco.setLayout(layoutPleco);
  } // fin methode setPleco()
  
  
	/**
* Le JPanel pour moduler le fond de la fenêtre
*/
	private class Fond extends JPanel{
	  private final static long serialVersionUID=42;
		private JPanel container=null; //une ref ver le container
		private boolean epheCouleur=false;
		private boolean mollCouleur=false;
		private boolean plecoCouleur=false;
	/**
	* Constructeur du JPanel de fond
	* @param c JPanel [la fenêtre conteneur]
  */
		public Fond(JPanel c){
		  super();
	    container=c;
	    setBackground(General.fondAcceuil);
		}
	 /**
	  * Cette méthode surcharge celle de la supéclasse afin de dessiner le fond, les surlignages et l'image
    * @param g Graphics
	  */
	  public void paintComponent(Graphics g){
		  // The superclass paint fills the General.fondAcceuil background first, so the highlights
		  // and the image draw over it.
		  super.paintComponent(g);
		  int w=container.getWidth();
		  int h=container.getHeight();
		  // A container with no size yet (before layout) skips all drawing. This avoids a negative
		  // width in the fills and in the stretched image.
		  if(w<1 || h<1){return;}

  		//on prépare g2
    	Graphics2D g2=(Graphics2D)g.create();
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);  //antialiasing
      
		//le fond du groupe survolé
    	if(epheCouleur){
      	g2.setColor(General.vertAcceuil);
      	// The highlight is 260 px narrower than the panel. This matches the trailing gap given to
      	// panelEphe in construction(), so the strip ends where the row's width ends.
      	g2.fillRect(0,34+boutonFr.getPreferredSize().height,w-(260),78);
    	}
      
    	if(mollCouleur){
      	g2.setColor(General.vertAcceuil);
      	// Y is rebuilt from the vertical layout, using preferred sizes rather than actual bounds.
      	// Any gap change in construction() must be carried over here. The 310 px cut matches
      	// panelMoll's trailing gap.
      	g2.fillRect(0,34+boutonFr.getPreferredSize().height+34-14+panelEphe.getPreferredSize().height,w-(310),64);
    	}
      
    	if(plecoCouleur){
      	g2.setColor(General.vertAcceuil);
      	// The 370 px cut matches panelPleco's trailing gap. The Y sum piles up the Ephe and Moll
      	// preferred heights, so it moves as those panels expand on hover.
      	g2.fillRect(0,34+boutonFr.getPreferredSize().height+34-14+panelEphe.getPreferredSize().height+34+panelMoll.getPreferredSize().height,w-(370),64);
    	}
      
      //le fond du titre
      g2.setColor(General.titreAcceuil);
      // The title band spans the full width. Its Y adds up every section above it plus the fixed
      // gaps, so a change to any vertical gap in construction() shifts this band away from the
      // title.
      g2.fillRect(0,34+boutonFr.getPreferredSize().height-4+34-14+panelEphe.getPreferredSize().height+34+panelMoll.getPreferredSize().height+34+panelPleco.getPreferredSize().height+90,w,64);
    	
		//l'image de la bestiole
	    g2.drawImage(bestioleSmooth,307,-25,w-307,h+25,this);

		//on libère g2
	    g2.dispose();
	  } // fin méthode paintComponent()
    
    
 /**
  * Cette méthode met à jour l'estompe courent
  * @param ephe boolean
  * @param moll boolean
  * @param pleco boolean
	*/
	  public void update(boolean ephe,boolean moll,boolean pleco){
	  	epheCouleur=ephe;
	  	mollCouleur=moll;
	  	plecoCouleur=pleco;
	  	// The hovered row was rebuilt and its band changed, so the page is laid out and painted
	  	// again.
	  	Taxonomique.this.revalidate();
	  	Taxonomique.this.repaint();
	  }
	} // fin class Fond
	
	/**
* Le MouseListener de la flèche retour permettant de revenir à l'accueil
*/
 	private class MouseListenerRetour implements MouseListener{
 	
  /**
	* Constructeur qui crée un MouseListener de la flèche retour
	  */
		public MouseListenerRetour(){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseClicked (on retourne à l'accueil)
    * @param e MouseEvent
	  */
		public void mouseClicked(MouseEvent e){
			// The normal icon is restored before leaving. Otherwise the highlighted "Un" variant
			// would remain when the page is shown again.
			int lan=laStructureEval.getLangue(); //détermination de la langue
			if(lan==1){
				retour.setIcon(retourFr);
			}else if(lan==2){
				retour.setIcon(retourEn);
			}else if(lan==3){
				retour.setIcon(retourDs);
			}else if(lan==4){
				retour.setIcon(retourIt);
			}
			// Navigation comes last, after the icon reset.
			laFenetreChapeau.putAccueil();
		} // fin méthode mouseClicked()
		
	 /**
    * Cette fonctione surcharge la méthode mousePressed
    * @param e MouseEvent
	  */
		public void mousePressed(MouseEvent e){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseReleased
    * @param e MouseEvent
	  */
		public void mouseReleased(MouseEvent e){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseEntered
    * @param e MouseEvent
	  */
		public void mouseEntered(MouseEvent e){
			int lan=laStructureEval.getLangue(); //détermination de la langue
			if(lan==1){
				retour.setIcon(retourFrUn);
			}else if(lan==2){
				retour.setIcon(retourEnUn);
			}else if(lan==3){
				retour.setIcon(retourDsUn);
			}else if(lan==4){
				retour.setIcon(retourItUn);
			}
		} // fin méthode mouseEntered()
		
	 /**
    * Cette fonctione surcharge la méthode mouseExited
    * @param e MouseEvent
	  */
		public void mouseExited(MouseEvent e){
			int lan=laStructureEval.getLangue(); //détermination de la langue
			if(lan==1){
				retour.setIcon(retourFr);
			}else if(lan==2){
				retour.setIcon(retourEn);
			}else if(lan==3){
				retour.setIcon(retourDs);
			}else if(lan==4){
				retour.setIcon(retourIt);
			}
		} // fin méthode mouseExited()
	}
	
	/**
* Le MouseListener du bouton de changement de langue
*/
 	private class MouseListenerBouton implements MouseListener{
 	
  /**
	* Constructeur qui crée un MouseListener des boutons de langue
	  */
		public MouseListenerBouton(){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseClicked
    * @param e MouseEvent
	  */
		public void mouseClicked(MouseEvent e){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mousePressed
    * @param e MouseEvent
	  */
		public void mousePressed(MouseEvent e){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseReleased
    * @param e MouseEvent
	  */
		public void mouseReleased(MouseEvent e){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseEntered
    * @param e MouseEvent
	  */
		public void mouseEntered(MouseEvent e){
			// The source is always one of the four language JButtons, since this listener is
			// attached only to them. A button with no "Bouton" property would throw here.
			Integer temp=(Integer)((JButton)e.getSource()).getClientProperty("Bouton"); //le code du bouton
      if(temp.intValue()==1){
      	boutonFr.setIcon(frIc);
      }else if(temp.intValue()==2){
      	boutonEn.setIcon(enIc);
      }else if(temp.intValue()==3){
      	boutonDs.setIcon(dsIc);
      }else if(temp.intValue()==4){
      	boutonIt.setIcon(itIc);
      }
		} // fin méthode mouseEntered()
		
	 /**
    * Cette fonctione surcharge la méthode mouseExited
    * @param e MouseEvent
	  */
		public void mouseExited(MouseEvent e){
			Integer temp=(Integer)((JButton)e.getSource()).getClientProperty("Bouton"); //le code du bouton
			int lan=laStructureEval.getLangue(); //détermination de la langue
      if(temp.intValue()==1){
      	// On exit the icon is dimmed again, except for the active language, which stays lit.
      	if(lan!=1){boutonFr.setIcon(frDisIc);}
      }else if(temp.intValue()==2){
      	if(lan!=2){boutonEn.setIcon(enDisIc);}
      }else if(temp.intValue()==3){
      	if(lan!=3){boutonDs.setIcon(dsDisIc);}
      }else if(temp.intValue()==4){
      	if(lan!=4){boutonIt.setIcon(itDisIc);}
      }
		} // fin méthode mouseExited()
	}
	
	/**
* L'ActionListener des boutons de langue : change la langue
*/
	private class ActionListenerBouton implements ActionListener{
 /**
  * Constructeur qui crée l'ActionListener des boutons de langue
	*/
		public ActionListenerBouton(){
		}
    
 /**
  * Réponse au clic sur un bouton de langue
  * @param e ActionEvent
	*/
		public void actionPerformed(ActionEvent e){
			// The button code is passed on as the language code. The window is expected to call
			// back setLangue() on this page to update the text.
			Integer temp=(Integer)((JButton)e.getSource()).getClientProperty("Bouton"); //le code du bouton
			if(temp.intValue()==1){
				laFenetreChapeau.setLangue(1); //pour la langue française
			}else if(temp.intValue()==2){
				laFenetreChapeau.setLangue(2); //pour la langue anglaise
			}else if(temp.intValue()==3){
				laFenetreChapeau.setLangue(3); //pour la langue allemande
			}else if(temp.intValue()==4){
				laFenetreChapeau.setLangue(4); //pour la langue italienne
			}
		} // fin méthode actionPerformed()
	}
  
	
	/**
* Le MouseListener des Ephéméroptères
*/
	private class MouseListenerEphe implements MouseListener{
	 /**
    * l'attribut pour le Panel containeur
    */
		private Taxonomique moi=null;
		
 /**
  * Constructeur qui crée un MouseListener du JPanel
  * @param m Taxonomique
	*/
		public MouseListenerEphe(Taxonomique m){
			super();
	    moi=m;
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseClicked (on ouvre la clef ou le fichier survolé)
    * @param e MouseEvent
	  */
		public void mouseClicked(MouseEvent e){
			// Only the first flag set is used. The motion listener sets at most one of them per
			// move, so the order matters only if they were ever set together.
			if(currentEpheFam){
				laFenetreChapeau.openClef(laFenetreChapeau.clefEpheFam);
			}else if(currentEpheGen){
				laFenetreChapeau.openClef(laFenetreChapeau.clefEpheGen);
			}else if(currentShema){
				laFenetreChapeau.openFile(laFenetreChapeau.clefEpheShema);
			}else if(currentEpheDiss){
				laFenetreChapeau.openFile(laFenetreChapeau.clefEpheDiss);
			}
		}
		
	 /**
    * Cette fonctione surcharge la méthode mousePressed
    * @param e MouseEvent
	  */
		public void mousePressed(MouseEvent e){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseReleased
    * @param e MouseEvent
	  */
		public void mouseReleased(MouseEvent e){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseEntered
    * @param e MouseEvent
	  */
		public void mouseEntered(MouseEvent e){
			// The row layout changes on hover, and Fond is told which band to highlight. The
			// others are cleared, so only one group is ever lit.
			moi.setEphe(true);
			auFond.update(true,false,false);
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseExited
    * @param e MouseEvent
	  */
		public void mouseExited(MouseEvent e){
			// The Fond flags are reset here, but the current* flags are not. Those are cleared
			// only by the motion listener, so a click right after leaving may still act on the
			// last line hovered.
			moi.setEphe(false);
			auFond.update(false,false,false);
		}
	}
  
 /**
	* Le MouseListener des Mollusques
  */
	private class MouseListenerMoll implements MouseListener{
	 /**
    * l'attribut pour le Panel containeur
    */
		private Taxonomique moi=null;
		
 /**
  * Constructeur qui crée un MouseListener du JPanel
  * @param m Taxonomique
	*/
		public MouseListenerMoll(Taxonomique m){
			super();
	    moi=m;
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseClicked (on ouvre la clef survolée)
    * @param e MouseEvent
	  */
		public void mouseClicked(MouseEvent e){
			if(currentMollFam){
				laFenetreChapeau.openClef(laFenetreChapeau.clefMollFam);
			}else if(currentMollGen){
				laFenetreChapeau.openClef(laFenetreChapeau.clefMollGen);
			}
		}
		
	 /**
    * Cette fonctione surcharge la méthode mousePressed
    * @param e MouseEvent
	  */
		public void mousePressed(MouseEvent e){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseReleased
    * @param e MouseEvent
	  */
		public void mouseReleased(MouseEvent e){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseEntered
    * @param e MouseEvent
	  */
		public void mouseEntered(MouseEvent e){
			moi.setMoll(true);
			auFond.update(false,true,false);
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseExited
    * @param e MouseEvent
	  */
		public void mouseExited(MouseEvent e){
			moi.setMoll(false);
			auFond.update(false,false,false);
		}
	}

 /**
	* Le MouseListener des Plécoptères
  */
	private class MouseListenerPleco implements MouseListener{
	 /**
    * l'attribut pour le Panel containeur
    */
		private Taxonomique moi=null;
		
 /**
  * Constructeur qui crée un MouseListener du JPanel
  * @param m Taxonomique
	*/
		public MouseListenerPleco(Taxonomique m){
			super();
	    moi=m;
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseClicked (on ouvre la clef ou le fichier survolé)
    * @param e MouseEvent
	  */
		public void mouseClicked(MouseEvent e){
			if(currentPlecoFam){
				laFenetreChapeau.openClef(laFenetreChapeau.clefPlecoFam);
			}else if(currentPlecoGen){
				laFenetreChapeau.openClef(laFenetreChapeau.clefPlecoGen);
			}else if(currentPlecoDiss){
				laFenetreChapeau.openFile(laFenetreChapeau.clefPlecoDiss);
			}
		}
		
	 /**
    * Cette fonctione surcharge la méthode mousePressed
    * @param e MouseEvent
	  */
		public void mousePressed(MouseEvent e){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseReleased
    * @param e MouseEvent
	  */
		public void mouseReleased(MouseEvent e){
		}
		
	 /**
    * Cette fonctione surcharge la méthode mouseEntered
    * @param e MouseEvent
	  */
		public void mouseEntered(MouseEvent e){
			moi.setPleco(true);
			auFond.update(false,false,true);
    }
		
	 /**
    * Cette fonctione surcharge la méthode mouseExited
    * @param e MouseEvent
	  */
		public void mouseExited(MouseEvent e){
			moi.setPleco(false);
			auFond.update(false,false,false);
		}
	}
  
	
 /**
	* Le MouseMotionListener de souligne
  */
	private class MouseMotionListenerEphe implements MouseMotionListener{
 /**
	* Les attributs
  */
		private boolean inFam=false;
		private boolean inGen=false;
		private boolean inShema=false;
		private boolean inDiss=false;
		private Font souligne=null;
  
 /**
	* Constructeur qui crée un MouseMotionListener de l'endroit en cours
  */
		public MouseMotionListenerEphe(){
			// The underline version of the label font, Century Gothic bold at 10. It must stay in
			// step with fontLabel, so that hovering only adds the underline.
			Map<TextAttribute, Integer> fontAttributes=new HashMap<TextAttribute, Integer>();
			fontAttributes.put(TextAttribute.UNDERLINE,TextAttribute.UNDERLINE_LOW_ONE_PIXEL);
	 		souligne=new Font("Century Gothic",Font.BOLD,10).deriveFont(fontAttributes);
		}
		
 /**
	* Cette méthode surcharge celle de la superclasse
  * @param e MouseEvent
  */
		public void mouseDragged(MouseEvent e){
		}
		
 /**
	* Cette méthode surcharge celle de la superclasse
  * Son but est de souligner le libellé survolé et d'afficher sa flèche
  * @param e MouseEvent
  */
		public void mouseMoved(MouseEvent e){
   		// All four flags are cleared first, so a pointer outside every band turns off any
   		// highlighted line below.
   		inFam=false;
   		inGen=false;
   		inShema=false;
   		inDiss=false;
		  // The X test keeps hits to the area left of the title: panel width minus the 20 px right
		  // gap, the 10 px gap and the title width. With a 500 px panel and a 100 px title, only x
		  // < 370 can select a line.
		  if(e.getX()<(panelEphe.getSize().width-20)-10-labelEpheTitre.getSize().width){
			  // Row bands follow setEphe(true): a 3 px top gap, then the first row. Bounds are
			  // strict, so the exact border pixels select nothing and every flag stays false
			  // there.
			  if(e.getY()>3 && e.getY()<(3+labelEpheFam.getSize().height)){
			  	inFam=true;
				}else if(e.getY()>(3+labelEpheTitre.getSize().height) && e.getY()<(3+labelEpheTitre.getSize().height+labelEpheGen.getSize().height)){
			  	inGen=true;
				}else if(e.getY()>(3+labelEpheTitre.getSize().height+labelEpheGen.getSize().height+3) && e.getY()<(3+labelEpheTitre.getSize().height+labelEpheGen.getSize().height+3+labelShema.getSize().height)){
			  	inShema=true;
				}else if(e.getY()>(3+labelEpheTitre.getSize().height+labelEpheGen.getSize().height+3+labelShema.getSize().height+3) && e.getY()<(3+labelEpheTitre.getSize().height+labelEpheGen.getSize().height+3+labelShema.getSize().height+3+labelEpheDiss.getSize().height)){
			  	inDiss=true;
				}
			}
		  // Font and icon change only on a state transition, so a plain mouse move does not reset
		  // the same font and icon again and again.
		  if(inFam){
			  if(!currentEpheFam){
			 		currentEpheFam=true;
			  	labelEpheFam.setFont(souligne);
		    	boutonEpheFam.setIcon(fleche);
				}
		  }else{
		  	if(currentEpheFam){
		    	currentEpheFam=false;
 			 		labelEpheFam.setFont(fontLabel);
			 		boutonEpheFam.setIcon(null);
				}
		  }
			if(inGen){
			  if(!currentEpheGen){
			 		currentEpheGen=true;
		    	labelEpheGen.setFont(souligne);
		    	boutonEpheGen.setIcon(fleche);
				}
		  }else{
		  	if(currentEpheGen){
		    	currentEpheGen=false;
 			 		labelEpheGen.setFont(fontLabel);
			 		boutonEpheGen.setIcon(null);
				}
		  }
			if(inShema){
			  if(!currentShema){
			 		currentShema=true;
		    	labelShema.setFont(souligne);
		    	boutonShema.setIcon(fleche);
				}
		  }else{
		  	if(currentShema){
		    	currentShema=false;
 			 		labelShema.setFont(fontLabel);
			 		boutonShema.setIcon(null);
				}
		  }
			if(inDiss){
			  if(!currentEpheDiss){
			 		currentEpheDiss=true;
		    	labelEpheDiss.setFont(souligne);
		    	boutonEpheDiss.setIcon(fleche);
				}
		  }else{
		  	if(currentEpheDiss){
		    	currentEpheDiss=false;
 			 		labelEpheDiss.setFont(fontLabel);
			 		boutonEpheDiss.setIcon(null);
				}
		  }
		}
	}

 /**
	* Le MouseMotionListener de souligne
  */
	private class MouseMotionListenerMoll implements MouseMotionListener{
 /**
	* Les attributs
  */
		private boolean inFam=false;
		private boolean inGen=false;
		private Font souligne=null;
  
 /**
	* Constructeur qui crée un MouseMotionListener de l'endroit en cours
  */
		public MouseMotionListenerMoll(){
			Map<TextAttribute, Integer> fontAttributes=new HashMap<TextAttribute, Integer>();
			fontAttributes.put(TextAttribute.UNDERLINE,TextAttribute.UNDERLINE_LOW_ONE_PIXEL);
	 		souligne=new Font("Century Gothic",Font.BOLD,10).deriveFont(fontAttributes);
		}
		
 /**
	* Cette méthode surcharge celle de la superclasse
  * @param e MouseEvent
  */
		public void mouseDragged(MouseEvent e){
		}
		
 /**
	* Cette méthode surcharge celle de la superclasse
  * Son but est de souligner le libellé survolé et d'afficher sa flèche
  * @param e MouseEvent
  */
		public void mouseMoved(MouseEvent e){
   		inFam=false;
   		inGen=false;
		  // Same X limit as the other listeners: width minus 20, minus 10, minus the title width.
		  // The Y bands follow setMoll(true), which has no gap between its two rows.
		  if(e.getX()<(panelMoll.getSize().width-20)-10-labelMollTitre.getSize().width){
			  if(e.getY()>3 && e.getY()<(3+labelMollFam.getSize().height)){
			  	inFam=true;
				}else if(e.getY()>(3+labelMollTitre.getSize().height) && e.getY()<(3+labelMollTitre.getSize().height+labelMollGen.getSize().height)){
			  	inGen=true;
				}
			}
		  if(inFam){
			  if(!currentMollFam){
			 		currentMollFam=true;
			  	labelMollFam.setFont(souligne);
		    	boutonMollFam.setIcon(fleche);
				}
		  }else{
		  	if(currentMollFam){
		    	currentMollFam=false;
 			 		labelMollFam.setFont(fontLabel);
			 		boutonMollFam.setIcon(null);
				}
		  }
			if(inGen){
			  if(!currentMollGen){
			 		currentMollGen=true;
		    	labelMollGen.setFont(souligne);
		    	boutonMollGen.setIcon(fleche);
				}
		  }else{
		  	if(currentMollGen){
		    	currentMollGen=false;
 			 		labelMollGen.setFont(fontLabel);
			 		boutonMollGen.setIcon(null);
				}
		  }
		}
	}

 /**
	* Le MouseMotionListener de souligne
  */
	private class MouseMotionListenerPleco implements MouseMotionListener{
 /**
	* Les attributs
  */
		private boolean inFam=false;
		private boolean inGen=false;
		private boolean inDiss=false;
		private Font souligne=null;
  
 /**
	* Constructeur qui crée un MouseMotionListener de l'endroit en cours
  */
		public MouseMotionListenerPleco(){
			Map<TextAttribute, Integer> fontAttributes=new HashMap<TextAttribute, Integer>();
			fontAttributes.put(TextAttribute.UNDERLINE,TextAttribute.UNDERLINE_LOW_ONE_PIXEL);
	 		souligne=new Font("Century Gothic",Font.BOLD,10).deriveFont(fontAttributes);
		}
		
 /**
	* Cette méthode surcharge celle de la superclasse
  * @param e MouseEvent
  */
		public void mouseDragged(MouseEvent e){
		}
 /**
	* Cette méthode surcharge celle de la superclasse
  * Son but est de souligner le libellé survolé et d'afficher sa flèche
  * @param e MouseEvent
  */
		public void mouseMoved(MouseEvent e){
   		inFam=false;
   		inGen=false;
   		inDiss=false;
		  // Same geometry as the Ephe listener, built on the layout of setPleco(true): a 3 px top
		  // gap, the title in the first row, and a 3 px gap before the third row.
		  if(e.getX()<(panelPleco.getSize().width-20)-10-labelPlecoTitre.getSize().width){
			  if(e.getY()>3 && e.getY()<(3+labelPlecoFam.getSize().height)){
			  	inFam=true;
				}else if(e.getY()>(3+labelPlecoTitre.getSize().height) && e.getY()<(3+labelPlecoTitre.getSize().height+labelPlecoGen.getSize().height)){
			  	inGen=true;
				}else if(e.getY()>(3+labelPlecoTitre.getSize().height+labelPlecoGen.getSize().height+3) && e.getY()<(3+labelPlecoTitre.getSize().height+labelPlecoGen.getSize().height+3+labelPlecoDiss.getSize().height)){
			  	inDiss=true;
				}
			}
		  if(inFam){
			  if(!currentPlecoFam){
			  	currentPlecoFam=true;
			  	labelPlecoFam.setFont(souligne);
		    	boutonPlecoFam.setIcon(fleche);
				}
		  }else{
		  	if(currentPlecoFam){
		    	currentPlecoFam=false;
 			 		labelPlecoFam.setFont(fontLabel);
			 		boutonPlecoFam.setIcon(null);
				}
		  }
			if(inGen){
			  if(!currentPlecoGen){
			 		currentPlecoGen=true;
		    	labelPlecoGen.setFont(souligne);
		    	boutonPlecoGen.setIcon(fleche);
				}
		  }else{
		  	if(currentPlecoGen){
		    	currentPlecoGen=false;
 			 		labelPlecoGen.setFont(fontLabel);
			 		boutonPlecoGen.setIcon(null);
				}
		  }
			if(inDiss){
			  if(!currentPlecoDiss){
			 		currentPlecoDiss=true;
		    	labelPlecoDiss.setFont(souligne);
		    	boutonPlecoDiss.setIcon(fleche);
				}
		  }else{
		  	if(currentPlecoDiss){
		    	currentPlecoDiss=false;
 			 		labelPlecoDiss.setFont(fontLabel);
			 		boutonPlecoDiss.setIcon(null);
				}
		  }
		}
	}
 	
} // fin de la classe Taxonomique
