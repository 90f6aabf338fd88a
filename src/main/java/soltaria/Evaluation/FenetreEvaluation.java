/*
 * Builds the evaluation main window. It takes its interface strings from the StructureEval
 * language code and creates the project chooser, the error dialogs and the evaluation views
 * (diagnosis, taxa, responses, descriptors). It links those views and lays them out in a split
 * pane under a toolbar and menu bar. A project is loaded through the creation window's
 * loadProject; construir then clears and rebuilds each view and the documents menu, in eight steps
 * reported to an AttenteConstruction. setLangue pushes a new language to every string, dialog and
 * view, and the inner listener classes route menu, toolbar, panel and divider events back to these
 * methods.
 */
package soltaria.Evaluation;

import soltaria.Composant.AKDockLayout;
import soltaria.Composant.FiltreAll;
import soltaria.Composant.FiltreSimple;
import soltaria.Composant.MenuBarBorder;
import soltaria.Composant.MonToolBar;
import soltaria.Creation.About;
import soltaria.Creation.AttenteConstruction;
import soltaria.Creation.AttenteLoad;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Dialogue;
import soltaria.Creation.FenetreCreation;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Structure;
import soltaria.Evaluation.Descripteur.DescripteurGraphiqueEval;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.OptionFich.ListeOption;
import soltaria.Evaluation.Reponse.ReponsesGraphiqueEval;
import soltaria.Evaluation.Taxon.TaxonGraphiqueEval;
import soltaria.General;
import soltaria.startPage.FenetreChapeau;

import com.sun.java.swing.plaf.windows.WindowsSplitPaneDivider;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSplitPane;

public class FenetreEvaluation extends JFrame {

	private static final long serialVersionUID = 42L;
	private final ImageIcon openProjet =
		new ImageIcon(getClass().getResource("/Icon/openProjet.gif"));
	private final ImageIcon openProjetSmall =
		new ImageIcon(getClass().getResource("/Icon/openProjetSmall.gif"));
	private final ImageIcon logoSmall =
		new ImageIcon(getClass().getResource("/Icon/logoSmall.gif"));
	private final ImageIcon fichierOp =
		new ImageIcon(getClass().getResource("/Icon/fichierOp.gif"));
	
	/**
	 * Window title prefix; the project name is appended to it wherever the title is set.
	 */
	private String titre = null;
	/**
	 * Number of progress steps. construir calls next() on its AttenteConstruction exactly eight
	 * times, and the open methods initialise the progress window with this count.
	 */
	public static final int nbNext = 8; 
	
	private Structure laStructure = null;
	/**
	 * Evaluation state built in the constructor from laStructure; it holds the language code (1 to
	 * 4) that this class reads throughout.
	 */
	private StructureEval laStructureEval = null;
	private FenetreDiagnose laFenetreDiagnose = null;
	private FenetreCreation laFenetreCreation = null;
	private DescripteurPanel leDescripteurPanel = null;
	/**
	 * Progress window created once in the constructor and reused by every project open.
	 */
	private AttenteConstruction attenteConstruction = null;
	
	private GestionDialogue laGestionDialogue = null;
	private FenetreChapeau laFenetreChapeau = null;
	private ListeOption uneListeOptionTax = null;
	private String titreListeOptionTax = null;
	
	private JPanel panelParametreGauche = null;
	private GroupLayout panelParametreGaucheLayout = null;
	private TaxonGraphiqueEval leTaxonGraphiqueEval = null;
	private DescripteurGraphiqueEval leDescripteurGraphiqueEval = null;
	private DoublePanelEval leDoublePanel = null;
	
	private JSplitPane unSplitDroiteGauche = null;
	/**
	 * Reacts when the divider moves; mlm below tracks presses on the divider.
	 */
	private MouseListenerMilieuBouge unMouseListenerBouge = null;
	private MouseListenerMilieu mlm = null;
	private JPanel panelParametreDroite = null;
	private GroupLayout panelParametreDroiteLayout = null;
	private JPanel panelGap = null;
	private GroupLayout panelGapLayout = null;
	private ReponsesGraphiqueEval LesReponsesGraphiqueEval = null;
	private String chooserDescription = null;
	private FiltreSimple monFiltre = null;
	private FiltreAll allFiltre = null;
	private JFileChooser leFileChooser = null;
	private String ouvrir = null;
	private String chooserBoutonOpn = null;
	private String allFile = null;
	
	private Dialogue unDialogueFichierIncorrect = null;
	private Dialogue unDialogueChapeauIncorrect = null;
	private Dialogue unDialogueLienIncorrect = null;
	private String fichierPasChapeau = null;
	private String fichierPasChapeauSuite = null;
	private String fichierPasLien = null;
	private String fichierPasLienSuite = null;
	private String fichierPasProjet = null;
	private String fichierErreur = null;
	/**
	 * Set later through putAttenteLoad; setLangue calls it, so it must be set before any language
	 * change.
	 */
	private AttenteLoad attenteLoad = null;
	
	/**
	 * Folder <dirFichier>/<project name>/Modules, recomputed by each construir; ouvrirFichier
	 * searches it for general documents.
	 */
	private File dirModule = null;
	private File dirFichier = null;
	/**
	 * General document names from the project options, and temporary document files; construir
	 * lists both and ouvrirFichier checks the temporary set first.
	 */
	private Structure.OptionFichGeneral leOptionFich = null;
	private Structure.OptionFichTemp leOptionFichTemp = null;
	
	private UneActionListenerFichier alf = null;
	private Dialogue unDialogueFichierIntrouvable = null;
	private Dialogue unDialogueFichierImpossible = null;
	private String titreFatalErreur = null;
	private String textFichImpossible = null;
	private String titreFichErreur = null;
	private String textFichInt = null;
	
	//ToolBar
	private Vector<JMenuItem> listeItem = null;
	private MouseListenerToolBar mltb = null;
	private JMenuBar menuBar = null;
	private JMenu menuMultimedia = null;
	private String tx_FichierOpP = null;
	private String tx_FichierOpS = null;
	private JMenu menuLangue = null;
	private JRadioButtonMenuItem itemFrancais = null;
	private JRadioButtonMenuItem itemAnglais = null;
	private JRadioButtonMenuItem itemAllemand = null;
	private JRadioButtonMenuItem itemItalien = null;
	private ButtonGroup groupLangue = null;
	private JMenu menuFichier = null;
	private JMenuItem itemLoad = null;
	private JMenu menuApropos = null;
	private About unAbout = null;
	private String tx_ItemCharger = null;
	private String tx_MenuFichier = null;
	private String tx_ItemFrancais = null;
	private String tx_ItemAnglais = null;
	private String tx_ItemItalien = null;
	private String tx_ItemAllemand = null;
	private String tx_MenuLangue = null;
	private String tx_MenuApropos = null;
	/**
	 * Shared by the open-project item and the four language items, which it tells apart by client
	 * property.
	 */
	private UneActionListenerItems ali = null;
	private AKDockLayout unAKDockLayout = null;
	private ListeOption uneListeOptionGen = null;
	private String titreListeOptionGen = null;
	private MonToolBar monToolBarFile = null;
	private JButton boutonOpen = null;
	private String toolTipOpen = null;
	private JButton boutonFichier = null;
	private String toolTipFichierP = null;
	
	/**
	 * Order matters here: initLangue fills the strings that creationComp passes to filters and
	 * dialogs; creationComp creates the views that construction lays out; initToolBarMenu creates
	 * the toolbar and menu bar placed below. The window is already made visible before these parts
	 * are built.
	 */
	public FenetreEvaluation(Structure sct, FenetreCreation f, DescripteurPanel d, GestionDialogue g){
		super();
		laStructure = sct;
		this.setIconImage(logoSmall.getImage());
		laGestionDialogue = g;
		laStructureEval = new StructureEval(null,laStructure);
		dirFichier =laStructure.getDirFichier();
		leOptionFich =laStructure.getOptionFichGeneral();
		leOptionFichTemp =laStructure.getOptionFichTempGeneral();
		laFenetreCreation = f;
		leDescripteurPanel = d;
		// Created before the views, using the language code already held by laStructureEval.
		attenteConstruction = new AttenteConstruction(laFenetreCreation,this,laStructureEval.getLangue());
		this.setVisible(true);
		this.initLangue();
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.creationComp();
		this.construction();
		this.initToolBarMenu();
		
		// The toolbar is docked to the north and the split pane fills the rest, through
		// AKDockLayout.
		JPanel panelTotal = new JPanel();
		panelTotal.setBackground(General.colorPanelsVide);
		unAKDockLayout = new AKDockLayout();
		panelTotal.setLayout(unAKDockLayout);
		panelTotal.add(monToolBarFile,"North");
		panelTotal.add(unSplitDroiteGauche,"Center");
		
		// The window spans the full screen width and the screen height minus 30 pixels.
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		this.setContentPane(panelTotal);
		this.setTitle(titre+laStructure.getNom());
		this.setSize(screen.width, screen.height-30);
		// A height of 0 means the menu bar has not been laid out yet; 21 pixels is then used
		// instead, so the responses view and the structure always receive a non-zero height.
		if(menuBar.getHeight()==0){
			LesReponsesGraphiqueEval.putMenuBarHeight(21);
			laStructure.putMenuBarHeight(21);
		}else{
			LesReponsesGraphiqueEval.putMenuBarHeight(menuBar.getHeight());
			laStructure.putMenuBarHeight(menuBar.getHeight());
		}
	}
	
	public void putAttenteLoad(AttenteLoad at){
		this.attenteLoad = at;
	}
	
	/**
	 * Creates and keeps the window that openProjectFromChapeau later iconifies, so this must be
	 * called before that method.
	 */
	public FenetreChapeau creerFenetreChapeau(){
		this.laFenetreChapeau = new FenetreChapeau(laStructureEval, laStructure, this);
		return this.laFenetreChapeau;
	}
	
	public StructureEval getStructureEval(){
		return this.laStructureEval;
	}

	
	/**
	 * Fills every interface string for language code 1 (French), 2 (English), 3 (German) or 4
	 * (Italian), the same mapping that gives the chooser its locale. Any other code leaves the
	 * fields as they were, which on the first call means null. setLangue calls this again after
	 * changing the code, before pushing the strings to components.
	 */
	private void initLangue(){
		int langue = laStructureEval.getLangue();
		if(langue==1){
			chooserDescription = "Projet eKey (*.clp)";
			allFile = "Tous les fichiers";
			chooserBoutonOpn = "Ouvrir";
			ouvrir = "Ouvrir un projet";
			titre = "eKey Evaluation : ";
			
			tx_MenuFichier="Fichier";
			toolTipOpen="Ouvrir un projet...";
			toolTipFichierP="Documents généraux";
			tx_ItemCharger="Ouvrir un projet...";
			tx_FichierOpP="Documents généraux";
			tx_FichierOpS="Document général";
			tx_ItemFrancais="Français";
			tx_ItemAnglais="Anglais";
			tx_ItemItalien="Italien";
			tx_ItemAllemand="Allemand";
			tx_MenuLangue="Langue";
			
			fichierErreur ="Erreur de fichier";
			fichierPasProjet ="Le fichier n'est pas un projet <.clp>";
			fichierPasChapeau = "Le fichier est introuvable :";
			fichierPasChapeauSuite = "verifiez qu'il se trouve dans le dossier <Fichiers>";
			fichierPasLien = "La clé est introuvable :";
			fichierPasLienSuite = "verifiez qu'elle se trouve dans le dossier <Fichiers>";
			
			titreFatalErreur = "Erreur fatale";
			textFichImpossible = "Ouverture impossible";
			titreFichErreur = "Erreur de fichier";
			textFichInt = "Le document est introuvable";
			
			titreListeOptionGen="Documents généraux";
			titreListeOptionTax="Documents du taxon";
			
			tx_MenuApropos="À propos";
		}else if(langue==2){
			chooserDescription = "eKey project (*.clp)";
			allFile = "All files";
			chooserBoutonOpn = "Open";
			ouvrir = "Open project";
			titre = "eKey Assessment : ";
			
			tx_MenuFichier="File";
			toolTipOpen="Open project...";
			toolTipFichierP="General files";
			tx_ItemCharger="Open project...";
			tx_FichierOpP="General files";
			tx_FichierOpS="General file";
			tx_ItemFrancais="French";
			tx_ItemAnglais="English";
			tx_ItemItalien="Italian";
			tx_ItemAllemand="German";
			tx_MenuLangue="Language";
			
			fichierErreur ="File error";
			fichierPasProjet ="This file is not a <.clp> project";
			fichierPasChapeau = "File not found :";
			fichierPasChapeauSuite = "File must be in files <Fichiers>";
			fichierPasLien = "Key not found :";
			fichierPasLienSuite = "Key must be in files <Fichiers>";
			
			titreFatalErreur = "Fatal error";
			textFichImpossible = "Unable to open";
			titreFichErreur = "File error";
			textFichInt = "File not found";
			
			titreListeOptionGen="General files";
			titreListeOptionTax="Taxa's files";
			
			tx_MenuApropos="About";
		}else if(langue==3){
			chooserDescription = "Projekt eKey (*.clp)";
			allFile = "Alle Dokumente";
			chooserBoutonOpn = "Öffnen";
			ouvrir = "Ein Projekt öffnen";
			titre = "eKey Auswahl : ";
			
			tx_MenuFichier="Dokument";
			toolTipOpen="Ein Projekt öffnen...";
			toolTipFichierP="Allgemeine Dokumente";
			tx_ItemCharger="Ein Projekt öffnen...";
			tx_FichierOpP="Allgemeine Dokumente";
			tx_FichierOpS="Allgemeines Dokument";
			tx_ItemFrancais="Französisch";
			tx_ItemAnglais="Englisch";
			tx_ItemItalien="Italienisch";
			tx_ItemAllemand="Deutsch";
			tx_MenuLangue="Sprache";
			
			fichierErreur ="Dokumentenfehler";
			fichierPasProjet ="Das Dokument ist kein <.clp> projekt";
			fichierPasChapeau = "Das Dokument wird nicht gefunden :";
			fichierPasChapeauSuite = "Das Dokument muss in der Akte sein. <Fichiers>";
			fichierPasLien = "Der Schlüssel wird nicht gefunden :";
			fichierPasLienSuite = "Der Schlüssel muss in der Akte sein. <Fichiers>";
			
			titreFatalErreur = "Verhängnisvoller Fehler";
			textFichImpossible = "Unmögliche öffnung";
			titreFichErreur = "Dokumentenfehler";
			textFichInt = "Das Dokument wird nicht gefunden";
			
			titreListeOptionGen="Allgemeine Dokumente";
			titreListeOptionTax="Dokumenten des Taxa";
			
			tx_MenuApropos="Über";
		}else if(langue==4){
			chooserDescription = "Progetto eKey (*.clp)";
			allFile = "Tutti i file";
			chooserBoutonOpn = "Apri";
			ouvrir = "Apri un progetto";
			titre = "eKey Valutazione : ";
			
			tx_MenuFichier="Documento";
			toolTipOpen="Apri un progetto...";
			toolTipFichierP="Documenti generali";
			tx_ItemCharger="Apri un progetto...";
			tx_FichierOpP="Documenti generali";
			tx_FichierOpS="Documento generale";
			tx_ItemFrancais="Francese";
			tx_ItemAnglais="Inglese";
			tx_ItemItalien="Italiano";
			tx_ItemAllemand="Tedesco";
			tx_MenuLangue="Lingua";
			
			fichierErreur ="Errore di documento";
			fichierPasProjet ="Il documento non è un progetto <.clp>";
			fichierPasChapeau = "Documento non trovato :";
			fichierPasChapeauSuite = "Il documento deve essere nella cartella <Fichiers>";
			fichierPasLien = "Chiave non trovato :";
			fichierPasLienSuite = "la chiave deve essere nella cartella <Fichiers>";
			
			titreFatalErreur ="Errore fatale";
			textFichImpossible = "Apertura impossibile";
			titreFichErreur = "Errore di documento";
			textFichInt = "Documento non trovato";
			
			titreListeOptionGen="Documenti generali";
			titreListeOptionTax="Documenti dell'taxa";
			
			tx_MenuApropos="Circa";
		}
	}
	
	/**
	 * Creates the file chooser, the five error dialogs and the evaluation views. The views are
	 * built in dependency order: the taxon document list feeds the diagnosis window, the taxon
	 * view needs both, the responses view needs the taxon view, and the descriptor view needs the
	 * responses view. The reverse links are set afterwards through put methods.
	 */
	private void creationComp(){
		monFiltre = new FiltreSimple(chooserDescription,".clp");
		allFiltre = new FiltreAll(allFile);
		leFileChooser = new JFileChooser();
		leFileChooser.setDialogTitle(ouvrir);
		// The built-in accept-all filter is turned off and replaced by allFiltre, whose
		// description comes from the language strings; the .clp filter is offered beside it.
		leFileChooser.setAcceptAllFileFilterUsed(false);
		leFileChooser.setBackground(General.grisWin);
		leFileChooser.addChoosableFileFilter(allFiltre);
		leFileChooser.addChoosableFileFilter(monFiltre);
		
		int langue = laStructureEval.getLangue();
		// The locale is set and then updateUI reinstalls the chooser's UI, so its own buttons and
		// labels pick up that language.
		if(langue==1){
			leFileChooser.setLocale(Locale.FRENCH);
			leFileChooser.updateUI();
		}else if(langue==2){
			leFileChooser.setLocale(Locale.ENGLISH);
			leFileChooser.updateUI();
		}else if(langue==3){
			leFileChooser.setLocale(Locale.GERMAN);
			leFileChooser.updateUI();
		}else if(langue==4){  
			leFileChooser.setLocale(Locale.ITALIAN);
			leFileChooser.updateUI();
		}
		// The start folder is set only when dirFichier is an existing directory; otherwise the
		// chooser keeps its default.
		if(laStructure.getDirFichier().isDirectory())
			leFileChooser.setCurrentDirectory(laStructure.getDirFichier());
		
		// Each dialog is built once, owned by this window, and reused; setLangue later replaces
		// its texts.
		unDialogueFichierIncorrect = new Dialogue(fichierPasProjet,fichierErreur,this,laStructureEval.getLangue(),null,3,2,-1);
		unDialogueChapeauIncorrect = new Dialogue(fichierPasChapeau,fichierErreur,this,laStructureEval.getLangue(),null,3,2,-1);
		unDialogueLienIncorrect = new Dialogue(fichierPasLien,fichierErreur,this,laStructureEval.getLangue(),null,3,2,-1);
		
		unDialogueFichierIntrouvable = new Dialogue(textFichInt,titreFichErreur,this,laStructureEval.getLangue(),null,3,2,-1);
		unDialogueFichierImpossible = new Dialogue(textFichImpossible,titreFatalErreur,this,laStructureEval.getLangue(),null,3,2,-1);
		
		uneListeOptionTax = new ListeOption(this, titreListeOptionTax, laStructure, laStructureEval, ListeOption.typeTax);
		laFenetreDiagnose = new FenetreDiagnose(laStructure, laStructureEval,uneListeOptionTax);
		leTaxonGraphiqueEval = new TaxonGraphiqueEval(laStructureEval,laFenetreDiagnose,this,laStructure,uneListeOptionTax);
		// The diagnosis window receives the taxon view here, and the responses view once that one
		// exists.
		laFenetreDiagnose.putReponsesGraphiqueEval(this.leTaxonGraphiqueEval);
		LesReponsesGraphiqueEval = new ReponsesGraphiqueEval(laStructureEval,laStructure,this,leTaxonGraphiqueEval,laGestionDialogue,laFenetreDiagnose);
		this.laFenetreDiagnose.putReponsesGraphiqueEval(LesReponsesGraphiqueEval);
		leDescripteurGraphiqueEval = new DescripteurGraphiqueEval(laStructureEval,LesReponsesGraphiqueEval,laStructure,this,leTaxonGraphiqueEval,laFenetreDiagnose);
		// The responses view was created before the descriptor view existed, so it is given the
		// reference here.
		LesReponsesGraphiqueEval.putDescripteurGraphiqueEval(leDescripteurGraphiqueEval);
	}
	
	/**
	 * Lays out the double panel on the left and the responses view on the right of a horizontal
	 * split pane, and attaches listeners to the divider. Needs the views made by creationComp.
	 */
	private void construction(){
		//Panel general
		leDoublePanel = new DoublePanelEval(leDescripteurGraphiqueEval,leTaxonGraphiqueEval,laStructureEval);
		// The double panel wraps the descriptor and taxon views; the responses and taxon views
		// both get a reference to it.
		LesReponsesGraphiqueEval.putDoublePanel(leDoublePanel);
		leTaxonGraphiqueEval.putDoublePanel(this.leDoublePanel);
		//Panel de gauche
		panelParametreGauche = new JPanel();
		panelParametreGauche.setBackground(General.colorPanelsVide);
		// A press on the empty left area clears the selection in both the taxon and the responses
		// view.
		panelParametreGauche.addMouseListener(new UneMouseListenerPanelGauche());
		panelParametreGaucheLayout = new GroupLayout(panelParametreGauche);
		// Both groups let the double panel grow up to Short.MAX_VALUE, so it fills the left side.
		panelParametreGaucheLayout.setHorizontalGroup(
			panelParametreGaucheLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(leDoublePanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		panelParametreGaucheLayout.setVerticalGroup(
			panelParametreGaucheLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(panelParametreGaucheLayout.createSequentialGroup()
			.addComponent(leDoublePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			)
		);
		panelParametreGauche.setLayout(panelParametreGaucheLayout);
		
		//Panel de droite
		panelParametreDroite = new JPanel();
		panelParametreDroite.setBackground(General.colorPanelsVide);
		UneMouseListenerPanelDroite mlpd = new UneMouseListenerPanelDroite();
		panelParametreDroite.addMouseListener(mlpd);
		panelParametreDroiteLayout = new GroupLayout(panelParametreDroite);
		// A minimum size of 0 lets the split divider shrink the responses view completely.
		panelParametreDroiteLayout.setHorizontalGroup(
			panelParametreDroiteLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(LesReponsesGraphiqueEval, GroupLayout.Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
		);
		panelParametreDroiteLayout.setVerticalGroup(
			panelParametreDroiteLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(panelParametreDroiteLayout.createSequentialGroup()
			.addComponent(LesReponsesGraphiqueEval, 0, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
			)
		);
		panelParametreDroite.setLayout(panelParametreDroiteLayout);
		
		//Panel de droite avec une marge de 1 pixel
		panelGap = new JPanel();
		panelGap.setBackground(General.colorPanelsVide);
		// Same listener as on the inner right panel, so presses in the gap also clear the
		// responses selection.
		panelGap.addMouseListener(mlpd);
		panelGapLayout = new GroupLayout(panelGap);
		// The 1-pixel gap after the inner panel leaves a margin along the right edge.
		panelGapLayout.setHorizontalGroup(
			panelGapLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(panelGapLayout.createSequentialGroup()
			.addComponent(panelParametreDroite, 0, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
			.addGap(1, 1, 1)
			)
		);
		panelGapLayout.setVerticalGroup(
			panelGapLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(panelGapLayout.createSequentialGroup()
			.addComponent(panelParametreDroite, 0, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
			)
		);
		panelGap.setLayout(panelGapLayout);
		
		//Split Droite Gauche
		unSplitDroiteGauche = new JSplitPane();
		unSplitDroiteGauche.setBackground(General.colorPanelsVide);
		unSplitDroiteGauche.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		unSplitDroiteGauche.setDividerSize(8);
		unSplitDroiteGauche.setRightComponent(panelGap);
		unSplitDroiteGauche.setLeftComponent(panelParametreGauche);
		unSplitDroiteGauche.setOneTouchExpandable(true);
		unSplitDroiteGauche.setContinuousLayout(true);
		unSplitDroiteGauche.setBorder(null);
		// The divider is placed 674 pixels before the right edge of the typical window width; for
		// a width of 1280 it sits at 606.
		unSplitDroiteGauche.setDividerLocation(General.typiqueFenSize.width-674);
		// unMouseListenerBouge resizes the descriptor panel separator when the divider moves; mlm
		// raises a flag in StructureEval while the divider is pressed.
		unMouseListenerBouge = new MouseListenerMilieuBouge(this);
		mlm = new MouseListenerMilieu();
		//Pour ne pas que l'ecouter se declenche à la construction d'une nouvelle structure
		unMouseListenerBouge.active = false;
		// Component 0 of the split pane is taken as its divider and cast to the Windows divider
		// class, so this needs the Windows look and feel. Its first two children, which one-touch
		// expansion adds, are recoloured along with it.
		WindowsSplitPaneDivider windowsSplit = (WindowsSplitPaneDivider)this.unSplitDroiteGauche.getComponent(0);
		windowsSplit.setBackground(General.grisWin);
		windowsSplit.getComponent(0).setBackground(General.grisWin);
		windowsSplit.getComponent(1).setBackground(General.grisWin);
		windowsSplit.addComponentListener(unMouseListenerBouge);
		windowsSplit.addMouseListener(mlm);
	}
	
	/**
	 * Builds the menu bar, the general document list, the language items and the toolbar, then
	 * assembles them with construireMenuTool. Each control carries an integer client property
	 * (Fichier, Langue or Bouton) that the shared listeners read to choose the action.
	 */
	private void initToolBarMenu(){
		mltb = new MouseListenerToolBar();
		//Liste des documents generaux
		uneListeOptionGen = new ListeOption(this, titreListeOptionGen, laStructure, laStructureEval, ListeOption.typeGeneral);
		//Menu
		menuBar = new JMenuBar();
		// Entering the menu bar, the toolbar or its buttons calls resetAllFocusEtDepasse on the
		// descriptor panel, through mltb.
		menuBar.addMouseListener(mltb);
		menuBar.setBackground(General.grisWin);
		// MenuBarBorder is drawn outside the menu bar's existing border.
		menuBar.setBorder(BorderFactory.createCompoundBorder(new MenuBarBorder(),menuBar.getBorder()));
		menuFichier = new JMenu(tx_MenuFichier);
		menuFichier.setBackground(General.grisWin);
		menuMultimedia = new JMenu(tx_FichierOpP);
		menuMultimedia.setBackground(General.grisWin);
		menuLangue = new JMenu(tx_MenuLangue);
		menuLangue.setBackground(General.grisWin);
		menuApropos = new JMenu(tx_MenuApropos);
		menuApropos.setBackground(General.grisWin);
		// The About menu has no items; its dialog opens on a mouse press over the menu itself.
		menuApropos.addMouseListener(new MouseListenerAbout(this));
		unAbout = new About(this,laStructure.getLangue(),false);
		
		ali = new UneActionListenerItems(this);
		itemLoad = new JMenuItem(tx_ItemCharger);
		itemLoad.setIcon(openProjetSmall);
		itemLoad.setBackground(General.grisWin);
		// The client property Fichier = 1 makes UneActionListenerItems call openProject.
		itemLoad.putClientProperty("Fichier", 1);
		itemLoad.addActionListener(ali);
		menuFichier.add(itemLoad);
		//Groupe
		groupLangue = new ButtonGroup();
		itemFrancais = new JRadioButtonMenuItem(tx_ItemFrancais);
		itemFrancais.setBackground(General.grisWin);
		itemAnglais = new JRadioButtonMenuItem(tx_ItemAnglais);
		itemAnglais.setBackground(General.grisWin);
		itemAllemand = new JRadioButtonMenuItem(tx_ItemAllemand);
		itemAllemand.setBackground(General.grisWin);
		itemItalien = new JRadioButtonMenuItem(tx_ItemItalien);
		itemItalien.setBackground(General.grisWin);
		groupLangue.add(itemFrancais);
		groupLangue.add(itemAnglais);
		groupLangue.add(itemAllemand);
		groupLangue.add(itemItalien);
		//Selection de la langue courante
		ali.actifLangue=false;
		// The item is selected while actifLangue is false, so the items listener would not treat
		// the selection as a language change.
		if(laStructureEval.getLangue()==1)itemFrancais.setSelected(true);
		else if(laStructureEval.getLangue()==2)itemAnglais.setSelected(true);
		else if(laStructureEval.getLangue()==3)itemAllemand.setSelected(true);
		else if(laStructureEval.getLangue()==4)itemItalien.setSelected(true);
		ali.actifLangue=true;
		// Langue values 1 to 4 are the codes handed to setLangue.
		itemFrancais.putClientProperty("Langue", 1);
		itemFrancais.addActionListener(ali);
		itemAnglais.putClientProperty("Langue", 2);
		itemAnglais.addActionListener(ali);
		itemAllemand.putClientProperty("Langue", 3);
		itemAllemand.addActionListener(ali);
		itemItalien.putClientProperty("Langue", 4);
		itemItalien.addActionListener(ali);
		//Ajout des items
		menuLangue.add(itemFrancais);
		menuLangue.add(itemAnglais);
		menuLangue.add(itemAllemand);
		menuLangue.add(itemItalien);
		//ToolBar
		UneActionListenerBouton alb = new UneActionListenerBouton(this);
		boutonOpen = new JButton(openProjet);
		boutonOpen.setToolTipText(toolTipOpen);
		boutonOpen.setBackground(General.grisWin);
		boutonOpen.setFocusPainted(false);
		// Bouton 1 opens a project; Bouton 2 opens the general documents, as handled in
		// UneActionListenerBouton.
		boutonOpen.putClientProperty("Bouton", 1);
		boutonOpen.addActionListener(alb);
		boutonOpen.addMouseListener(mltb);
		// The documents button gets its tooltip in construireMenuTool and is added to the toolbar
		// only when at least one document exists.
		boutonFichier = new JButton(fichierOp);
		boutonFichier.setBackground(General.grisWin);
		boutonFichier.setFocusPainted(false);
		boutonFichier.putClientProperty("Bouton", 2);
		boutonFichier.addActionListener(alb);
		boutonFichier.addMouseListener(mltb);
		monToolBarFile = new MonToolBar();
		monToolBarFile.setBackground(General.grisWin);
		monToolBarFile.setFloatable(true);
		monToolBarFile.setRollover(true);
		monToolBarFile.addMouseListener(mltb);
		//Construction
		construireMenuTool();
	}
	
	
	/**
	 * Does nothing when the code is already the current one. Otherwise it stores the code, refills
	 * the strings with initLangue, then pushes them to the title, menus, toolbar, document lists,
	 * filters, chooser, dialogs and each view. attenteLoad must already be set through
	 * putAttenteLoad.
	 */
	public void setLangue(int langue){
		if(langue!=laStructureEval.getLangue()){
			this.laStructureEval.setLangue(langue);
			this.initLangue();
			this.attenteConstruction.setLangue(langue);
			this.attenteLoad.setLangue(langue);
			this.setTitle(titre+laStructure.getNom());
			this.menuFichier.setText(tx_MenuFichier);
			this.uneListeOptionTax.setLangue(titreListeOptionTax);
			this.menuLangue.setText(tx_MenuLangue);
			this.menuApropos.setText(tx_MenuApropos);
			this.unAbout.setLangue(langue);
			this.itemLoad.setText(tx_ItemCharger);
			this.itemFrancais.setText(tx_ItemFrancais);
			this.itemAnglais.setText(tx_ItemAnglais);
			this.itemAllemand.setText(tx_ItemAllemand);
			this.itemItalien.setText(tx_ItemItalien);
			this.boutonOpen.setToolTipText(toolTipOpen);
			this.uneListeOptionGen.setLangue(titreListeOptionGen);
			// Same singular or plural choice as in construireMenuTool: with one document the menu
			// gets the singular label and the button tooltip is that document's name; with more,
			// both use the plural labels.
			if(this.listeItem!=null && this.listeItem.size()>=1){
				if(this.listeItem.size()==1){
					this.menuMultimedia.setText(tx_FichierOpS);
					this.boutonFichier.setToolTipText(this.listeItem.elementAt(0).getText());
				}else{
					this.menuMultimedia.setText(tx_FichierOpP);
					this.boutonFichier.setToolTipText(toolTipFichierP);
				}
			}
			// The filters keep their instances, so only their descriptions change.
			monFiltre.putDescription(chooserDescription);
			allFiltre.putDescription(allFile);
			leFileChooser.setDialogTitle(ouvrir);
			if(langue==1){
				leFileChooser.setLocale(Locale.FRENCH);
				leFileChooser.updateUI();
			}else if(langue==2){
				leFileChooser.setLocale(Locale.ENGLISH);
				leFileChooser.updateUI();
			}else if(langue==3){
				leFileChooser.setLocale(Locale.GERMAN);
				leFileChooser.updateUI();
			}else if(langue ==4){
				leFileChooser.setLocale(Locale.ITALIAN);
				leFileChooser.updateUI();
			}
			unDialogueFichierIncorrect.setLangue(fichierPasProjet,fichierErreur,laStructureEval.getLangue());
			unDialogueChapeauIncorrect.setLangue(fichierPasChapeau,fichierErreur,laStructureEval.getLangue());
			unDialogueLienIncorrect.setLangue(fichierPasLien,fichierErreur,laStructureEval.getLangue());
			unDialogueFichierIntrouvable.setLangue(textFichInt,titreFichErreur,laStructureEval.getLangue());
			unDialogueFichierImpossible.setLangue(textFichImpossible,titreFatalErreur,laStructureEval.getLangue());
			leDoublePanel.setLangue();
			laFenetreDiagnose.setLangue();
			leTaxonGraphiqueEval.setLangue();
			LesReponsesGraphiqueEval.setLangue();
			leDescripteurGraphiqueEval.setLangue();
		}
	}
	
	/**
	 * Re-selects the radio item for the language held by laStructureEval, with actifLangue cleared
	 * so the items listener does not call setLangue meanwhile.
	 */
	public void changeItemLangue(int langue){
		ali.actifLangue=false;
		if(laStructureEval.getLangue()==1)itemFrancais.setSelected(true);
		else if(laStructureEval.getLangue()==2)itemAnglais.setSelected(true);
		else if(laStructureEval.getLangue()==3)itemAllemand.setSelected(true);
		else if(laStructureEval.getLangue()==4)itemItalien.setSelected(true);
		ali.actifLangue=true;
	}
	
	/**
	 * Passes the flag to the double panel; construir sets it to false after rebuilding the taxa.
	 */
	public void setCandidat(boolean c) {
		leDoublePanel.setCandidat(c);
	}
	
	public int getLangue(){
		return laStructureEval.getLangue();
	}

	
	/**
	 * Rebuilds the menu bar and toolbar from scratch, so it can run after every load. Menu order
	 * is file, documents, language, about. The documents menu and button appear only when
	 * listeItem holds at least one item. Example: two documents give the menu label tx_FichierOpP
	 * and the button tooltip toolTipFichierP, while one document gives tx_FichierOpS and its own
	 * name as the tooltip.
	 */
	private void construireMenuTool(){
		//Menu
		menuBar.removeAll();
		menuBar.add(menuFichier);
		if(listeItem!=null && listeItem.size()>=1){
			menuBar.add(menuMultimedia);
			if(listeItem.size()==1)menuMultimedia.setText(tx_FichierOpS);
			else menuMultimedia.setText(tx_FichierOpP);
		}
		menuBar.add(menuLangue);
		menuBar.add(menuApropos);
		//ToolBar
		monToolBarFile.removeAll();
		monToolBarFile.add(boutonOpen);
		if(listeItem!=null && listeItem.size()>=1){
			if(listeItem.size()==1)boutonFichier.setToolTipText(listeItem.elementAt(0).getText());
			else boutonFichier.setToolTipText(toolTipFichierP);
			monToolBarFile.add(boutonFichier);
		}
		// The rebuilt bar is installed again on each call.
		this.setJMenuBar(menuBar);
	}
	
	/**
	 * Empties the evaluation structure and each view, then rebuilds the menus from the current
	 * listeItem.
	 */
	public void clearProject() {
		laStructureEval.clearStructure();
		leDescripteurGraphiqueEval.clearDescripteurGraphique();
		LesReponsesGraphiqueEval.clearReponsesGraphique();
		leTaxonGraphiqueEval.clearTaxonGraphique();
		laFenetreDiagnose.clearFenetre();
		laStructureEval.clearStructure();
		construireMenuTool();
	}
	
	/**
	 * Rebuilds the window for the project now held in laStructure. Every view is cleared first and
	 * the documents menu is rebuilt. Descriptors, taxa, responses and the evaluation are then
	 * built in that order, with ac.next() called eight times to match nbNext. allDes and longeur
	 * go to the descriptor panel; allDes, typeBuilt and ac go to the responses view.
	 */
	public void construir(Vector<Structure.Descripteur> allDes, int longeur,int typeBuilt,AttenteConstruction ac) {
		laStructureEval.clearStructure();
		leDescripteurGraphiqueEval.clearDescripteurGraphique();
		LesReponsesGraphiqueEval.clearReponsesGraphique();
		leTaxonGraphiqueEval.clearTaxonGraphique();
		laFenetreDiagnose.clearFenetre();
		//Load des fichiers
		listeItem = new Vector<JMenuItem>(0,1);
		menuMultimedia.removeAll();
		// When Modules is not a directory, the option names are skipped and only temporary
		// documents are listed.
		dirModule = new File(dirFichier.getPath()+File.separator+laStructure.getNom()+File.separator+"Modules");
		JMenuItem unItem;
		if(dirModule.isDirectory()){
			// A general document is listed only when its name is non-null, the file exists in
			// Modules and the name is not also a temporary document, so no name appears twice.
			// Example: options a.pdf and b.pdf, temporary b.pdf, both files in Modules: this loop
			// adds a.pdf and the next loop adds b.pdf once.
			for(int I=0;I<=leOptionFich.getNbFich()-1;I++){
				String temp = leOptionFich.getFichAt(I); 
				if(temp!=null){
					File tempFich = new File(dirModule.getPath()+File.separator+temp);
					if(tempFich.isFile()){
						if(leOptionFichTemp.isFich(temp)==false){
							unItem = new JMenuItem(temp);
							unItem.setBackground(General.grisWin);
							listeItem.addElement(unItem);
						}
					}
				}
			}
		}
		// Temporary documents are listed by file name whenever the file exists, wherever it lies.
		for(int I=0;I<=leOptionFichTemp.getNbFich()-1;I++){
			File temp = leOptionFichTemp.getFichAt(I); 
			if(temp!=null && temp.isFile()){
				unItem = new JMenuItem(temp.getName());
				unItem.setBackground(General.grisWin);
				listeItem.addElement(unItem);
			}
		}
		// One listener serves every document item and opens the file named by the item's text.
		alf = new UneActionListenerFichier(this);
		for(int I=0;I<=listeItem.size()-1;I++){
			listeItem.elementAt(I).addActionListener(alf);
			menuMultimedia.add(listeItem.elementAt(I));
		}
		
		// The menus are rebuilt here with the new documents, and again after the diagnosis window
		// is built.
		this.construireMenuTool();
		ac.next();
		laStructureEval.setNom(laStructure.getNom());
		laStructure.savePrefSizeImageDes(null,null);
		//DescripteurPanel
		ac.next();
		// The descriptor panel is built from the loaded descriptors with the sort order from
		// creerTrieDiff; construirAllDescripteur then builds the evaluation descriptors.
		leDescripteurGraphiqueEval.getDescripteurPanelEval().construirDescripteurPanel(laStructure, allDes, longeur,laStructure.creerTrieDiff());
		//Descripteur
		laStructureEval.construirAllDescripteur();
		//Taxon
		ac.next();
		leTaxonGraphiqueEval.construirTaxonGraphiqueEval(laStructure);
		// Candidate mode is switched off for the freshly built taxa.
		this.setCandidat(false);
		//Reponses
		ac.next();
		LesReponsesGraphiqueEval.construirReponsesGraphiqueEval(allDes,typeBuilt,ac);
		//Eval
		ac.next();
		this.setTitle(titre+laStructureEval.getNom());
		laStructureEval.construireEval();
		ac.next();
		//Display
		leTaxonGraphiqueEval.performValeurAfficher();
		// The counters start at the project's primary descriptors and taxa, with 0 descriptors
		// used so far.
		leDoublePanel.setNombreDes(laStructure.getNbDesPrim());
		leDoublePanel.setNombreDesUtil(0);
		leDoublePanel.setNombreTax(laStructure.getNbTaxon());
		leDoublePanel.affichageMoitieMoitie();
		leDoublePanel.init();
		ac.next();
		laFenetreDiagnose.construction();
		this.construireMenuTool();
		// Discrimination runs last, once the diagnosis window and menus exist; in discrimination
		// order the new tree is then sorted by it.
		laStructureEval.discriminer();
		if(leDescripteurGraphiqueEval.getCurrentOrdre()==DescripteurGraphiqueEval.ORDREDIS)
			leDescripteurGraphiqueEval.getDescripteurPanelEval().setTriDis();
		ac.next();
	}
	
	//Fonctions d'ouverture
	
	private void openProject() {
		// Lets the user pick a .clp file through loadProject with no key. When loading succeeds,
		// the progress window is reset to nbNext steps and shown with all descriptors and the
		// descriptor panel's maximum size.
		if(laFenetreCreation.loadProject(null,null,leFileChooser,monFiltre,chooserBoutonOpn,unDialogueFichierIncorrect,attenteLoad)==false) {
		}else{
			Vector<Structure.Descripteur> allDes = laStructure.getAllDescripteur();
			attenteConstruction.initialiser(nbNext);
			attenteConstruction.setVisible(allDes, leDescripteurPanel.getTailleMax(),0);
			this.setVisible(true);
		}
	}
	
	/**
	 * Loads the project named by a key, using the link dialog and follow-up text when it is not
	 * found. On failure it hides this window and returns false; on success it starts the progress
	 * window, maximizes and shows this window, and returns true.
	 */
	public boolean openProjectFromLien(String clef) {
		if(laFenetreCreation.loadProject(clef,fichierPasLienSuite,leFileChooser,monFiltre,chooserBoutonOpn,unDialogueLienIncorrect,attenteLoad)==false) {
			this.setVisible(false);
			return false;
		}else{
			Vector<Structure.Descripteur> allDes = laStructure.getAllDescripteur();
			attenteConstruction.initialiser(nbNext);
			attenteConstruction.setVisible(allDes, leDescripteurPanel.getTailleMax(),0);
			this.setExtendedState(JFrame.MAXIMIZED_BOTH);	
			this.setVisible(true);
			return true;
		}
	}
	
	/**
	 * Works as openProjectFromLien with the other dialog and message, and also iconifies the
	 * window made by creerFenetreChapeau, which must already exist.
	 */
	public boolean openProjectFromChapeau(String clef) {
		if(laFenetreCreation.loadProject(clef,fichierPasChapeauSuite,leFileChooser,monFiltre,chooserBoutonOpn,unDialogueChapeauIncorrect,attenteLoad)==false) {
			this.setVisible(false);
			return false;
		}else{
			Vector<Structure.Descripteur> allDes = laStructure.getAllDescripteur();
			attenteConstruction.initialiser(nbNext);
			attenteConstruction.setVisible(allDes, leDescripteurPanel.getTailleMax(),0);
			laFenetreChapeau.setExtendedState(JFrame.ICONIFIED);
			this.setExtendedState(JFrame.MAXIMIZED_BOTH);	
			this.setVisible(true);
			return true;
		}
	}
	
	/**
	 * Opens a document by name. A temporary document is looked up first; otherwise a name from the
	 * general options is searched among the files of dirModule, and any other name counts as not
	 * found. A found file is passed as a URL to the Windows rundll32 url.dll FileProtocolHandler
	 * command, which opens it with its associated program. A name that is not found shows the
	 * not-found dialog; an I/O or other exception shows the fatal dialog.
	 */
	private void ouvrirFichier(String fich){
		boolean error = true;
		URL url = null;
		if(fich!=null){
			try{
				if(leOptionFichTemp.isFich(fich)){
					url = leOptionFichTemp.getFich(fich).toURI().toURL();
					error = false;
				} else if(leOptionFich.isFich(fich)){ //Pour ouvrir uniquement les documents dont les lien sont dans les options
					for(int L=0;L<=dirModule.listFiles().length-1;L++){
						String nom = dirModule.listFiles()[L].getName();
						if(fich.equals(nom)){
							url = dirModule.listFiles()[L].toURI().toURL();
							error = false;
							// Setting L beyond the length ends the loop after the first match.
							L=dirModule.listFiles().length+1;//mini break;
						}
					}	
				}else{
					error = true;
				}
				if(!error && url!=null){
					Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler "+url);
				}else{
					unDialogueFichierIntrouvable.updateMessage(null,fich,null);
					unDialogueFichierIntrouvable.setVisible(true);
					unDialogueFichierIntrouvable.getReponse();
				}
			}catch(IOException ex) {
				unDialogueFichierImpossible.updateMessage(null,fich,null);
				unDialogueFichierImpossible.setVisible(true);
				unDialogueFichierImpossible.getReponse();
			}catch(Exception e) {
				unDialogueFichierImpossible.updateMessage(null,fich,null);
				unDialogueFichierImpossible.setVisible(true);
				unDialogueFichierImpossible.getReponse();
			}
		}else{
			unDialogueFichierIntrouvable.updateMessage(null,"",null);//Seul cas null
			unDialogueFichierIntrouvable.setVisible(true);
			unDialogueFichierIntrouvable.getReponse();
		}
	}
					
	public void afficherAbout(){
		unAbout.setVisible(true);
	}
	
	
	//Action Listeners
	
	private class UneActionListenerItems implements ActionListener{
		/**
		 * Handles the open item and the four language items, told apart by their Fichier and
		 * Langue client properties; each action checks both properties.
		 */
		private FenetreEvaluation moi = null;
		/**
		 * While false, language items are ignored; it is cleared around programmatic selections.
		 */
		public boolean actifLangue = true;
		
		public UneActionListenerItems(FenetreEvaluation m){
			moi = m;
		}
		
		public void actionPerformed (ActionEvent e) {
			// Every source must be a JMenuItem because of this cast.
			Integer tempFich = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Fichier");	
			if(tempFich!=null && tempFich.intValue()==1){
				moi.openProject();
			}
			Integer tempLangue = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Langue");	
			if(tempLangue!=null && actifLangue){
				if(tempLangue.intValue()==1)moi.setLangue(1);
				else if(tempLangue.intValue()==2)moi.setLangue(2);
				else if(tempLangue.intValue()==3)moi.setLangue(3);
				else if(tempLangue.intValue()==4)moi.setLangue(4);
			}
		}
	}

	private class UneActionListenerFichier implements ActionListener{
		/**
		 * The text of the clicked menu item is the document name passed to ouvrirFichier.
		 */
		private FenetreEvaluation moi = null;
		
		public UneActionListenerFichier(FenetreEvaluation m){
			moi = m;
		}
		
		public void actionPerformed (ActionEvent e) {
			moi.ouvrirFichier(((JMenuItem) e.getSource()).getText());
		}
	}
	
	private class UneMouseListenerPanelGauche implements MouseListener{
		public UneMouseListenerPanelGauche(){}
		
		public void mouseClicked(MouseEvent e) {}
	
		public void mousePressed(MouseEvent e){
			leTaxonGraphiqueEval.setDeselectionne();
			LesReponsesGraphiqueEval.setDeselectionne();
		}
	
		public void mouseReleased(MouseEvent e){}
	
		public void mouseEntered(MouseEvent e) {}
	
		public void mouseExited(MouseEvent e) {}
	}
	
	private class UneMouseListenerPanelDroite implements MouseListener{
		public UneMouseListenerPanelDroite(){}
		
		public void mouseClicked(MouseEvent e) {}
	
		/**
		 * Only the responses selection is cleared here, unlike on the left side.
		 */
		public void mousePressed(MouseEvent e){
			LesReponsesGraphiqueEval.setDeselectionne();
		}
	
		public void mouseReleased(MouseEvent e){}
	
		public void mouseEntered(MouseEvent e) {}
	
		public void mouseExited(MouseEvent e) {}
	}
	
	private class MouseListenerMilieuBouge implements ComponentListener{ 
		/**
		 * When active is false, one divider move is skipped and the flag returns to true, so only
		 * the first move after it is cleared is ignored; every other move resizes the descriptor
		 * panel separator.
		 */
		FenetreEvaluation moi = null;
		public boolean active = true;
		
		public MouseListenerMilieuBouge(FenetreEvaluation m){
			moi = m;
		}

		public void componentResized(ComponentEvent e) {}

		public void componentMoved(ComponentEvent e) {
			if(active)
				leDescripteurGraphiqueEval.getDescripteurPanelEval().resizeSeparateur(null);
			else {
				active = true;
			}
		}

		public void componentShown(ComponentEvent e) {}

		public void componentHidden(ComponentEvent e) {}
	}
	
	private class UneActionListenerBouton implements ActionListener{
		private FenetreEvaluation moi = null;
		
		public UneActionListenerBouton(FenetreEvaluation m){
			moi = m;
		}
		
		public void actionPerformed (ActionEvent e) {
			// Button 2 opens the single document directly, or shows the general document list when
			// there are several; with no documents it does nothing.
			Integer tempBut = (Integer) ((JButton) e.getSource()).getClientProperty("Bouton");	
			if(tempBut!=null){
				if(tempBut.intValue()==1){
					moi.openProject();
				}else if(tempBut.intValue()==2){
					if(listeItem!=null && listeItem.size()>=1){
						if(listeItem.size()==1)moi.ouvrirFichier(listeItem.elementAt(0).getText());
						else uneListeOptionGen.setVisible(-1);
					}
				}
			}
		}
	}
	
	private class MouseListenerToolBar implements MouseListener{

		public MouseListenerToolBar(){}

		public void mouseClicked(MouseEvent e) {}
		public void mousePressed(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}

		/**
		 * Called for the menu bar, the toolbar and its two buttons.
		 */
		public void mouseEntered(MouseEvent e) {
			leDescripteurGraphiqueEval.getDescripteurPanelEval().resetAllFocusEtDepasse();
		}

		public void mouseExited(MouseEvent e) {}
	}
	
	private class MouseListenerMilieu implements MouseListener{

		public MouseListenerMilieu(){}

		public void mouseClicked(MouseEvent e) {}

		/**
		 * The StructureEval milieu flag stays true only while a mouse button is held on the
		 * divider.
		 */
		public void mousePressed(MouseEvent e) {
			laStructureEval.setMilieu(true);
		}

		public void mouseReleased(MouseEvent e) {
			laStructureEval.setMilieu(false);
		}

		public void mouseEntered(MouseEvent e) {}

		public void mouseExited(MouseEvent e) {}
	}

	private class MouseListenerAbout implements MouseListener{
		private FenetreEvaluation moi = null;

		public MouseListenerAbout(FenetreEvaluation m){
			moi = m;
		}

		public void mouseClicked(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) {}
		public void mouseExited(MouseEvent e) {}

		/**
		 * The dialog opens on press rather than on click.
		 */
		public void mousePressed(MouseEvent e) {
			moi.afficherAbout();
		}
	}
}
