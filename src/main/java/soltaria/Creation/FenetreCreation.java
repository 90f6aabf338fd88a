/*
 * Builds and runs the main editing window for a project. It first loads the interface strings for
 * the current language, then creates the taxon, character, answer and weighting views from one
 * shared Structure. The views are wired to each other and laid out with a menu bar and three
 * toolbars. Switching tabs moves those views between single tabs and a side-by-side split, and
 * resizes the answer panel beside them. File actions read projects as words separated by '$' and
 * save each project into dirFichier with a folder beside it. New, open and close first offer to
 * save unsaved work, and the build actions open an evaluation window.
 */
package soltaria.Creation;

import soltaria.Composant.AKDockLayout;
import soltaria.Composant.AquaBarTabbedPaneUI;
import soltaria.Composant.FiltreAll;
import soltaria.Composant.FiltreSimple;
import soltaria.Composant.MenuBarBorder;
import soltaria.Composant.MonToolBar;
import soltaria.Creation.Descripteur.DescripteurGraphique;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.OptionFich.OptionGestion;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.General;

import com.sun.java.swing.plaf.windows.WindowsSplitPaneDivider;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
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
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;

/**
 * The main window's state is built in a fixed order by the constructor. Most methods assume every
 * field below is already filled, so none of them may run before the constructor returns.
 */
public class FenetreCreation extends JFrame{
	
	/**
	 * A fixed serial version, used because JFrame is Serializable.
	 */
	private static final long serialVersionUID = 42;	
	
	/**
	 * The icons are loaded as classpath resources from /Icon. The small variants go on menu items
	 * and the large ones on toolbar buttons.
	 */
	private final ImageIcon build=new ImageIcon(getClass().getResource("/Icon/build.gif"));
	private final ImageIcon fastBuild=new ImageIcon(getClass().getResource("/Icon/fastBuild.gif"));
	private final ImageIcon buildSmall=new ImageIcon(getClass().getResource("/Icon/buildSmall.gif"));
	private final ImageIcon fastBuildSmall=new ImageIcon(getClass().getResource("/Icon/fastBuildSmall.gif"));
	private final ImageIcon logoSmall=new ImageIcon(getClass().getResource("/Icon/logoSmall.gif"));
	private ImageIcon saveProjet=new ImageIcon(getClass().getResource("/Icon/saveProjet.gif"));
	private ImageIcon openProjet=new ImageIcon(getClass().getResource("/Icon/openProjet.gif"));	
	private ImageIcon newProjet=new ImageIcon(getClass().getResource("/Icon/newProjet.gif"));
	private ImageIcon saveProjetSmall=new ImageIcon(getClass().getResource("/Icon/saveProjetSmall.gif"));
	private ImageIcon openProjetSmall=new ImageIcon(getClass().getResource("/Icon/openProjetSmall.gif"));	
	private ImageIcon newProjetSmall=new ImageIcon(getClass().getResource("/Icon/newProjetSmall.gif"));
	private ImageIcon fichierOp=new ImageIcon(getClass().getResource("/Icon/fichierOp.gif"));	
	private ImageIcon fichierOpSmall=new ImageIcon(getClass().getResource("/Icon/fichierOpSmall.gif"));		
	 
	
	/**
	 * These values are the indices of the four tabs, in the order initTabbedPane and
	 * setTabbedPaneDouble add them. getTabbedPaneMode returns the selected index, and it is
	 * compared directly against these constants.
	 */
	public static final int TABBEDMODE_TAX=0;
	public static final int TABBEDMODE_DES=1;
	public static final int TABBEDMODE_TAXDES=2; 
	public static final int TABBEDMODE_EVI=3; 
	
	
	/**
	 * This is the language-specific prefix of the window title. The project name is appended to it
	 * each time the title is set.
	 */
	private String titre=null;
	private String titreChargement=null;
	
	/**
	 * This one Structure is shared by every view built in creationComp. It holds the language, the
	 * project name, the saved flags and the current taxon and character selection.
	 */
	private Structure laStructure=null; 
	
	private FenetreEvaluation laFenetreEvaluation=null;
	
	private GestionDialogue laGestionDialogue=null;
	
	
	private Option uneOption=null;
	/**
	 * Width in pixels kept for the answer panel on the right of the main split. construction sets
	 * it to 24 plus that panel's minimum width, and setPrefSplit and setTabbedPaneDouble subtract
	 * it from the window width.
	 */
	private int locationWidth=0; 
	private String titreOptions=null;
	
	private OptionGestion leOptionGestion=null;
	private String titreOptionOG=null;		
	
	private String chooserDescription=null;					
	
	private FiltreSimple monFiltre=null;	
	
	private FiltreAll allFiltre=null; 
	private JFileChooser leFileChooser=null;
	
	private String chooserBoutonEng=null;
	private String chooserBoutonOpn=null; 
    private String allFile=null;
    private String ouvrir=null;
    private String fichierErreur=null;
    private String sauvegarde=null;
    private String warningEcraser=null;
    private String warningNoSave=null;
    private String fichierIntrouvable=null;
    private String fichierPasProjet=null;
    private String erreurSave=null;
    /**
     * The confirmation and error dialogs are created once in initChargement. Afterwards they are
     * only re-texted, through updateMessage before each use and setLangue when the language
     * changes.
     */
    private Dialogue unDialogueEnregistrerSous=null;
    private Dialogue unDialogueSauvegarder=null;
    private Dialogue unDialogueFichierIntrouvable=null; 
    private Dialogue unDialogueFichierIncorrect=null;
    private Dialogue unDialogueEnregistrementImpossible=null;


	private AttenteLoad attenteLoad=null;  
	/**
	 * A second loader tied to the evaluation window. It is built with that window's language
	 * rather than the structure's.
	 */
	private AttenteLoad attenteLoadEval=null;
	private AttenteSave attenteSave=null;  

	private AttenteConstruction attenteConstruction=null;  	
	
	/**
	 * The folder where projects are saved and looked up. It comes from the Structure, and
	 * initChargement creates it if it does not exist.
	 */
	private File dirFichier=null;
	/**
	 * These folder names are static so that other classes can build paths inside a project folder.
	 * initLangue assigns them the same values in all four languages.
	 */
	public static String dirImage=null;
	public static String dirPref=null;		
	public static String dirModule=null;	
	/**
	 * The readme file name and its two lines differ by language. Only saveSousProject uses them,
	 * when it creates the folder for a new project.
	 */
	private String fileReadme=null;	
	private String textReadmeInfo1=null;
	private String textReadmeInfo2=null;
	
	private JTabbedPane leTabbedPane=null;
	private JPanel panelTabbed=null;
	private GroupLayout panelTabbedLayout=null;
	private String tabbedPane_Tax=null;
	private String tabbedPane_Des=null;
	private String tabbedPane_Tax_Des=null;
	private String tabbedPane_Evi=null;
	private UnChangeListenerTabbed leChangeListenerTabbed=null;
	
	
	
    /**
     * These placeholder panels hold tab slots while the real views sit elsewhere. A Swing
     * component has only one parent, so when the taxon and character views move into the split,
     * their tabs need something else to show.
     */
    private JPanel fakeTaxonGraphique=null;
    private JPanel fakeDescripteurGraphique=null;
    private JPanel fakeSplitTaxDes=null;
    private JPanel fakeEvidenceGraphique=null;
    /**
     * These wrapper panels hold the taxon view and the character view inside the split. Each one
     * is laid out by its own GroupLayout.
     */
    private JPanel doubleTax=null;
    private JPanel doubleDes=null;
    private GroupLayout layoutDoubleTax=null; 
    private GroupLayout layoutDoubleDes=null;   	
    /**
     * The side-by-side split of taxa and characters. setTabbedPaneDouble rebuilds it each time
     * that mode is entered, and MouseListenerMilieu checks it for null.
     */
    private JSplitPane unSplitTaxDes=null;
    
    
    private TaxonGraphique leTaxonGraphique=null; 
    

    private DescripteurGraphique leDescripteurGraphique=null; 
    
    
    private EvidenceGraphique uneEvidenceGraphique=null; 
    

    
    private ReponseGraphique LesReponsesGraphique=null; 
   
    /**
     * unSplitDroiteGauche puts the tabs on the left and the answer panel on the right.
     * unSplitHautBas puts that split above the scrollable information panel.
     */
    private JSplitPane unSplitDroiteGauche=null;    
    private JSplitPane unSplitHautBas=null;
    
   private MouseListenerMilieu unMouseListenerMilieu=null;
    
    private JScrollPane scrollInformation=null;
    private PanelInformation unPanelInformation=null;
   
    
    private Dialogue unDialogueGetTaxon=null;
    private String textGetTaxon1=null;
    private String textGetTaxon2=null;
    private String titreGetTaxon=null;
    
    
    private String tx_MenuOutils=null;  
    private String tx_MenuFichier=null;
    private String tx_ItemInfo=null; 
    private String tx_ItemComparer=null;
    private String tx_ItemToutComparer=null; 
    private String tx_ItemOption=null;
    private String tx_ItemBuild=null; 
    private String tx_ItemFastBuild=null; 
    
    private String tx_ItemSauvegarder=null; 
    private String tx_ItemSauvegarderSous=null; 
    private String tx_ItemCharger=null; 
    private String tx_ItemNew=null;
    private String tx_Fichiers=null;	
    
    private String tx_ItemFrancais=null;
    private String tx_ItemAnglais=null; 
    private String tx_ItemItalien=null;
    private String tx_ItemAllemand=null; 
    private String tx_MenuLangue=null;   
    
    private String tx_ItemCryptage=null;
    private String tx_ItemPasCryptage=null;
    private String tx_MenuCryptage=null;
    private String tx_MenuApropos=null;


    
    private MouseListenerToolBar mltb=null;  
    
    
    private JMenuBar menuBar=null;
    private JMenu menuOutils=null; 
    private JMenuItem itemOption=null;  
    private JMenuItem itemInfo=null;
    private JMenuItem itemComparer=null;
    private JMenuItem itemToutComparer=null; 
    private JMenuItem itemBuild=null; 
    private JMenuItem itemFastBuild=null; 
    private JMenu menuFichier=null; 
    private JMenuItem itemSaveFast=null; 
    private JMenuItem itemSave=null; 
    private JMenuItem itemLoad=null; 
    private JMenuItem itemNew=null;
    private JMenuItem itemFichiers=null;
    private JMenu menuLangue=null;
    private JRadioButtonMenuItem itemFrancais=null;
    private JRadioButtonMenuItem itemAnglais=null; 
    private JRadioButtonMenuItem itemAllemand=null;
    private JRadioButtonMenuItem itemItalien=null; 
    private ButtonGroup groupLangue=null;
    
    private JMenu menuCryptage=null;    
    private JRadioButtonMenuItem itemCryptage=null;
    private JRadioButtonMenuItem itemPasCryptage=null;
    private ButtonGroup groupCryptage=null;     
    
    private JMenu menuApropos=null;
    private About unAbout=null;
    
    
    private AKDockLayout unAKDockLayout=null; 
   
    private MonToolBar monToolBarBuild=null;
    private JButton boutonBuild=null;
    private JButton boutonFastBuild=null;  
    private String toolTipBuild=null;
    private String toolTipFastBuild=null;        
    private MonToolBar monToolBarFile=null;
    private JButton boutonNew=null;
    private JButton boutonOpen=null;
    private JButton boutonSaveFast=null;     
    private String toolTipNew=null;
    private String toolTipOpen=null;
    private String toolTipSaveFast=null;    
    
    private MonToolBar monToolBarOption=null;
    private JButton boutonFichierOp=null;    
    private String toolTipFichierOp=null;       
    
    
    /**
     * The order of the calls matters. Strings must exist before the dialogs, the file chooser and
     * the options are built. The views from creationComp must exist before initTabbedPane places
     * them in tabs. panelTabbed must exist before construction puts it in the split. The toolbars
     * must exist before they are added to the content pane below.
     */
    public FenetreCreation(){
    	
    	// The Structure is created before anything else, because the language, the project folder
    	// and the image encoding setting are all read from it.
    	laStructure =new  Structure(null);
    	dirFichier=laStructure.getDirFichier();
    	
    	setIconImage(logoSmall.getImage());
    	
    	initLangue();
    	
    	laGestionDialogue=new GestionDialogue(laStructure.getLangue());
    	
        uneOption=new Option(this,titreOptions,laGestionDialogue,laStructure);   	

    	
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);    	
          
        initChargement();
        initComparaison();        
        
        creationComp();
        initTabbedPane();
        
        construction();

        initToolBarMenu();
      
		// The window is sized from the screen, less 30 pixels of height. It stays hidden here, so
		// the caller decides when to show it.
		Dimension screen=Toolkit.getDefaultToolkit().getScreenSize();
		
	    JPanel panelTotal=new JPanel();
	    panelTotal.setBackground(General.colorPanelsVide);
	    unAKDockLayout=new AKDockLayout();   
	    
	    panelTotal.setLayout(unAKDockLayout);
	    // AKDockLayout takes the three toolbars in the "North" slot and the main split in
	    // "Center".
	    panelTotal.add(monToolBarFile,"North");
	    panelTotal.add(monToolBarBuild, "North");
	    panelTotal.add(monToolBarOption, "North");
	    panelTotal.add(unSplitHautBas,"Center");
        setContentPane(panelTotal);	    
	    
		
		setTitle(titre+laStructure.getNom());
    	// These listeners reposition the weighting helper when the window moves, resizes or is
    	// activated. The window listener also offers to save on close.
    	addComponentListener(new MonComponentListenerFrame());
    	addWindowListener(new MonWindowListener(this));
    	
    	setSize(screen.width,screen.height-30);
        setVisible(false);

}
    
    
    
    /**
     * Fills every interface string for the language code held by the Structure. The codes are 1
     * French, 2 English, 3 German and 4 Italian. Any other code assigns nothing, so the strings
     * keep their previous values, or stay null on the first call. setLangue calls this again after
     * changing the code, and then pushes the new strings into the components that already exist.
     */
    private void initLangue(){


    int langue=laStructure.getLangue();
    if(langue == 1) {
    	titre="eKey Création : ";
    	chooserDescription="Projet eKey (*.clp)";
    	allFile="Tous les fichiers";
    	fichierErreur="Erreur de fichier"; 
    	sauvegarde="Enregistrer un projet";
    	warningEcraser="Ce projet existe déja voulez-vous l'écraser ?";
    	warningNoSave="Ce projet n'est pas enregistré voulez-vous le faire ?";
    	fichierIntrouvable="Le fichier est introuvable, ouverture impossible";
    	fichierPasProjet="Le fichier n'est pas un projet <.clp>";
    	erreurSave="Impossible d'enregistrer le projet";
    	titreOptions="Options";
    	
    	tabbedPane_Tax="        Taxons        ";
    	tabbedPane_Des="       Caractères     ";
    	tabbedPane_Tax_Des="Taxons et Caractères";
    	tabbedPane_Evi="      Pondération     ";
    	    	
    	tx_MenuOutils="Outils";
    	tx_ItemInfo="Analyser";
    	tx_ItemComparer="Comparer";    	
    	tx_ItemToutComparer="Tableau des discriminances";
    	tx_MenuFichier="Fichier";
    	tx_Fichiers="Fichiers";
    	tx_ItemOption="Options";  
    	tx_ItemBuild="Construire le projet"; 
    	tx_ItemFastBuild="Construction rapide du projet";  
    	
    	tx_ItemSauvegarder="Enregistrer..."; 
    	tx_ItemSauvegarderSous="Enregistrer sous...";
    	tx_ItemCharger="Ouvrir un projet..."; 
    	tx_ItemNew="Nouveau projet...";
    	
    	chooserBoutonEng="Enregistrer";
    	chooserBoutonOpn="Ouvrir";
    	
    	dirImage="Images";
    	dirPref="Pref";
    	dirModule="Modules";
    	fileReadme="lisezMoi.txt";
    	textReadmeInfo1="Ne renommez pas et ne déplacez pas les dossiers <Images>, <Pref> et <Modules>";
    	textReadmeInfo2="Ne renommez pas et ne déplacez pas non plus le fichier du projet";   
    		
    	titreChargement="Ouverture du projet";
    	ouvrir="Ouvrir un projet";
    	
    	toolTipBuild="Construire le projet";
    	toolTipFastBuild="Construction rapide du projet"; 
    	
    	toolTipNew="Nouveau projet...";
    	toolTipOpen="Ouvrir un projet...";
    	toolTipSaveFast="Enregistrer le projet...";
    	
    	toolTipFichierOp="Documents généraux";
    	titreOptionOG="Documents généraux";
    	
    	tx_ItemFrancais="Français";
    	tx_ItemAnglais="Anglais"; 
    	tx_ItemItalien="Italien";
    	tx_ItemAllemand="Allemand"; 
    	tx_MenuLangue="Langue"; 
    	
    	tx_ItemCryptage="Cryptage des images";
    	tx_ItemPasCryptage="Pas de cryptage des images";
    	tx_MenuCryptage="Cryptage";
    	tx_MenuApropos="À propos";
    	

    	textGetTaxon1="Sélectionez le premier Taxon";
    	textGetTaxon2="Sélectionez le second Taxon";
    	titreGetTaxon="Comparaison entre deux Taxons";    	
    	
    	}
    else if (langue == 2){
    	titre="eKey Creation : ";
    	chooserDescription="eKey project (*.clp)";
    	allFile="All files";
    	fichierErreur="File error";    	
    	sauvegarde="Save project";
    	warningEcraser="Project already exist would you like to erase it ?";
    	warningNoSave="Project is modifed. Save it ?";
    	fichierIntrouvable="File not found, unable to open";
    	fichierPasProjet="This file is not a <.clp> project";
    	erreurSave="Impossible to save project";
    	titreOptions="Options";
    	
    	tabbedPane_Tax="         Taxa         ";
    	tabbedPane_Des="       Characters     ";
    	tabbedPane_Tax_Des="Taxa and Characters";
    	tabbedPane_Evi="      Weightings      ";
    	
    	
    	
    	tx_MenuOutils="Tools";
    	tx_ItemInfo="Analyze";
    	tx_ItemComparer="Comparer";    
    	tx_ItemToutComparer="Tableau des discriminances";
    	tx_MenuFichier="File";
    	tx_Fichiers="Files";
    	tx_ItemOption="Options";  
    	tx_ItemBuild="Build project"; 
    	tx_ItemFastBuild="Fast construction of the project";  
    	tx_ItemSauvegarder="Save..."; 
    	tx_ItemSauvegarderSous="Save as...";
    	tx_ItemCharger="Open project..."; 
    	tx_ItemNew="New project...";
    	
    	chooserBoutonEng="Save";
    	chooserBoutonOpn="Open";    	
    	
    	dirImage="Images"; 
    	dirPref="Pref";
    	dirModule="Modules";
    	fileReadme="ReadMe.txt";
    	textReadmeInfo1="Do not rename and do not move files <Images>, <Pref> and <Modules> ";
    	textReadmeInfo2="Do not rename and do not move either the file of the project";     
    	
    	titreChargement="Project opening";
    	ouvrir="Open project";
    	
    	toolTipBuild="Build project";
    	toolTipFastBuild="Fast construction of the project";    
    	toolTipNew="New project...";
    	toolTipOpen="Open project...";
    	toolTipSaveFast="Save project...";
    	toolTipFichierOp="General files";
    	titreOptionOG="General files";
    	
    	tx_ItemFrancais="French";
    	tx_ItemAnglais="English"; 
    	tx_ItemItalien="Italian";
    	tx_ItemAllemand="German"; 
    	tx_MenuLangue="Language";     
    	
    	tx_ItemCryptage="Encoding images";
    	tx_ItemPasCryptage="No images encoding";
    	tx_MenuCryptage="Encoding";    	
        tx_MenuApropos="About";
        

    	textGetTaxon1="Sélectionez le premier Taxon";
    	textGetTaxon2="Sélectionez le second Taxon";
    	titreGetTaxon="Comparaison entre deux Taxons";       
        

    	}
    else if (langue == 3) { 
    	titre="eKey Schaffung : ";
    	chooserDescription="Projekt eKey (*.clp)";
    	allFile="Alle Dokumente";
    	fichierErreur="Dokumentenfehler"; 
    	sauvegarde="Ein Projekt registrieren";
    	warningEcraser="Dieses Projekt besteht wollen Sie es zermalmen ?";
    	warningNoSave="Dieses Projekt wird nicht registriert wollen es machen ?";
    	fichierIntrouvable="Das Dokument wird nicht gefunden, unmögliche öffnung";
    	fichierPasProjet="Das Dokument ist kein <.clp> projekt";
    	erreurSave="Unmöglich das Projekt zu registrieren";
    	titreOptions="Optionen";
    	
    	tabbedPane_Tax="         Taxa         ";
    	tabbedPane_Des="        Merkmale      ";
    	tabbedPane_Tax_Des="Taxa und Merkmale";
    	tabbedPane_Evi="      Gewichtungen    ";    	

    	tx_MenuOutils="Werkzeuge";
    	tx_ItemInfo="Analysieren";
    	tx_ItemComparer="Comparer";    
    	tx_ItemToutComparer="Tableau des discriminances";
    	tx_MenuFichier="Dokument";
    	tx_Fichiers="Dokumente";
    	tx_ItemOption="Optionen";  
    	tx_ItemBuild="Das Projekt bauen"; 
    	tx_ItemFastBuild="Das Projekt schnell zu bauen";  
    	tx_ItemSauvegarder="Registrieren..."; 
    	tx_ItemSauvegarderSous="Registrieren unter...";
    	tx_ItemCharger="Ein Projekt öffnen..."; 
    	tx_ItemNew="Neues Projekt...";
    	
    	chooserBoutonEng="Registrieren";
    	chooserBoutonOpn="Öffnen";      	
    	
    	
    	dirImage="Images";
    	dirPref="Pref";
    	dirModule="Modules";
    	fileReadme="LesenSieMich.txt";
    	textReadmeInfo1="Wiederernennen nicht und verschieben die Akten <Images>, <Pref> und <Modules> nicht";
    	textReadmeInfo2="Wiederernennen nicht und verschieben auch nicht das Dokument des Projekts";     	
    	
    	titreChargement="Ein Projekt öffnen";
    	ouvrir="Ein Projekt öffnen";
    	
    	toolTipBuild="Das Projekt bauen";
    	toolTipFastBuild="Das Projekt schnell zu bauen";    
    	toolTipNew="Neues Projekt...";
    	toolTipOpen="Ein Projekt öffnen...";
    	toolTipSaveFast="Das Projekt registrieren...";
    	
    	toolTipFichierOp="Allgemeine Dokumente";
    	titreOptionOG="Allgemeine Dokumente";    
    	
    	tx_ItemFrancais="Französisch";
    	tx_ItemAnglais="Englisch"; 
    	tx_ItemItalien="Italienisch";
    	tx_ItemAllemand="Deutsch"; 
    	tx_MenuLangue="Sprache";        	
    	
    	tx_ItemCryptage="Kodierung der Bilder";
    	tx_ItemPasCryptage="Keine Kodierung der Bilder";
    	tx_MenuCryptage="Kodierung";
        tx_MenuApropos="Über"; 
        

    	textGetTaxon1="Sélectionez le premier Taxon";
    	textGetTaxon2="Sélectionez le second Taxon";
    	titreGetTaxon="Comparaison entre deux Taxons";    	
        
        
    	}
    else if (langue == 4){

    	titre="eKey Creazione : "; 
    	chooserDescription="Progetto eKey (*.clp)";
    	allFile="Tutti i file";
    	fichierErreur="Errore di documento"; 
    	sauvegarde="Registrare un progetto";
    	warningEcraser="Questo progetto esiste volete schiacciare ?";
    	warningNoSave="Questo progetto non è registrato volete farlo ?";
    	fichierIntrouvable="Documento non trovato, apertura impossibile";
    	fichierPasProjet="Il documento non è un progetto <.clp>";
    	erreurSave="Impossibile di registrare il progetto";
    	titreOptions="Opzioni";
    	
    	tabbedPane_Tax="         Taxa         ";
    	tabbedPane_Des="        Caratteri     ";
    	tabbedPane_Tax_Des="Taxa e Caratteri";
    	tabbedPane_Evi="      Ponderazioni    ";    	    	

    	tx_MenuOutils="Attrezzi";
    	tx_ItemInfo="Analizzare";
    	tx_ItemComparer="Comparer";   
    	tx_ItemToutComparer="Tableau des discriminances";
    	tx_MenuFichier="Documento";
    	tx_Fichiers="Documenti";
    	tx_ItemOption="Opzioni";  
    	tx_ItemBuild="Costruire il progetto"; 
    	tx_ItemFastBuild="Costruzione rapida del progetto";  
    	tx_ItemSauvegarder="Registrare..."; 
    	tx_ItemSauvegarderSous="Registrare sotto...";
    	tx_ItemCharger="Apri un progetto..."; 
    	tx_ItemNew="Nuovo progetto...";
    	
    	chooserBoutonEng="Registrare";
    	chooserBoutonOpn="Apri";      	
    	
    	dirImage="Images";
    	dirPref="Pref";
    	dirModule="Modules";
    	fileReadme="leggete.txt";
    	textReadmeInfo1="Non rieleggete e non muovete le cartelle <Images>, <Pref> e <Modules>";
    	textReadmeInfo2="Non rieleggete e non muovete neppure il documento del progetto";     	
    
    	titreChargement="Apri un progetto"; 
    	ouvrir="Apri un progetto";
    	
    	toolTipBuild="Costruire il progetto";
    	toolTipFastBuild="Costruzione rapida del progetto";   
    	toolTipNew="Nuovo progetto...";
    	toolTipOpen="Apri un progetto...";
    	toolTipSaveFast="Registrare il progetto...";
    	
    	toolTipFichierOp="Documenti generali";
    	titreOptionOG="Documenti generali"; 
    	
    	tx_ItemFrancais="Francese";
    	tx_ItemAnglais="Inglese"; 
    	tx_ItemItalien="Italiano";
    	tx_ItemAllemand="Tedesco"; 
    	tx_MenuLangue="Lingua";           	
    	
    	tx_ItemCryptage="Cifraggio delle immagini";
    	tx_ItemPasCryptage="Nessun cifraggio delle immagini"; 
    	tx_MenuCryptage="Cifraggio";  
        tx_MenuApropos="Circa";     

    	textGetTaxon1="Sélectionez le premier Taxon";
    	textGetTaxon2="Sélectionez le second Taxon";
    	titreGetTaxon="Comparaison entre deux Taxons";     
    	
    	}    
    }
    	
    
    
    
    /**
     * Builds the project file chooser with two filters: all files, and projects ending in ".clp".
     * The default accept-all filter is switched off, so only these two are offered. It also
     * creates the dialogs used by the load and save paths.
     */
    private void initChargement(){
    	
    	monFiltre=new FiltreSimple(chooserDescription,".clp");
    	allFiltre=new FiltreAll(allFile);
    	leFileChooser=new JFileChooser();
    	leFileChooser.setDialogTitle(ouvrir);
    	leFileChooser.setAcceptAllFileFilterUsed(false);
    	leFileChooser.setBackground(General.grisWin); 
        leFileChooser.addChoosableFileFilter(allFiltre);
       	leFileChooser.addChoosableFileFilter(monFiltre);
       	   	
        // After setLocale, updateUI rebuilds the chooser's UI so its own labels use the new
        // locale. The same switch appears again in setLangue.
        int langue=laStructure.getLangue();
        if(langue == 1) {
        	leFileChooser.setLocale(Locale.FRENCH);
        	leFileChooser.updateUI();
        	}
        else if (langue == 2) {
        	leFileChooser.setLocale(Locale.ENGLISH);
        	leFileChooser.updateUI();
        	}
        else if (langue == 3) {
        	leFileChooser.setLocale(Locale.GERMAN);
        	leFileChooser.updateUI();
        	}
        else if (langue == 4) {
        	leFileChooser.setLocale(Locale.ITALIAN);
        	leFileChooser.updateUI();
        	}
         
       	// mkdir creates only the last level of the path. If the parent of dirFichier is missing,
       	// the folder is not created.
       	if (!dirFichier.isDirectory()) dirFichier.mkdir();   	
       	leFileChooser.setCurrentDirectory(dirFichier);  
       	
       // The first two dialogs ask a question, and a reply of 1 from getReponse is treated as yes
       // throughout this class. The last three only report file errors, and updateMessage fills in
       // the file name before each display.
       unDialogueEnregistrerSous=new Dialogue (warningEcraser,sauvegarde,this,laStructure.getLangue(),null,1,1,-1);
       unDialogueSauvegarder=new Dialogue (warningNoSave,sauvegarde,this,laStructure.getLangue(),null,1,1,-1);   
  	   unDialogueFichierIntrouvable=new Dialogue (fichierIntrouvable,fichierErreur,this,laStructure.getLangue(),null,3,2,-1);
  	   unDialogueFichierIncorrect=new Dialogue (fichierPasProjet,fichierErreur,this,laStructure.getLangue(),null,3,2,-1);
  	   unDialogueEnregistrementImpossible=new Dialogue (erreurSave,fichierErreur,this,laStructure.getLangue(),null,3,2,-1);
    }
    
    
    
    
    /**
     * The taxon picker starts with an empty message and no list. comparer2Taxon supplies both of
     * them before each display.
     */
    private void initComparaison(){ 
    	   unDialogueGetTaxon=new Dialogue ("",titreGetTaxon,this,laStructure.getLangue(),null,4,3,-1);   
    }


    
	/**
	 * Creates the four tabs with placeholder panels, then puts the real views in place with
	 * setTabbedPaneSimple. The change listener is attached only after that, so setting up the tabs
	 * does not run the tab-switch logic.
	 */
	private void initTabbedPane(){
	     	
		fakeTaxonGraphique=new JPanel();
		fakeDescripteurGraphique=new JPanel();
		fakeSplitTaxDes=new JPanel();  
		fakeEvidenceGraphique=new JPanel();
		doubleTax=new JPanel();
		doubleDes=new JPanel();
	    
		fakeTaxonGraphique.setBackground(General.colorTabbedPane);
		fakeDescripteurGraphique.setBackground(General.colorTabbedPane);
		fakeSplitTaxDes.setBackground(General.colorTabbedPane);
		fakeEvidenceGraphique.setBackground(General.colorTabbedPane);
		doubleTax.setBackground(General.colorTabbedPane);
		doubleDes.setBackground(General.colorTabbedPane);
		layoutDoubleTax=new GroupLayout(doubleTax);
		layoutDoubleDes=new GroupLayout(doubleDes);  
		doubleTax.setLayout(layoutDoubleTax);
		doubleDes.setLayout(layoutDoubleDes);
		
	     
	     {
	     leTabbedPane = new JTabbedPane();
	     leTabbedPane.setBackground(General.colorTabbedPane);
	     // The custom tab UI gets content insets of top 3 and left -2, which pulls the content
	     // slightly left under the tab strip.
	     AquaBarTabbedPaneUI abui = new AquaBarTabbedPaneUI();
	     abui.setContentInsets(new Insets(3,-2,0,0));	     
	     leTabbedPane.setUI(abui);
	     
	     
	     panelTabbed=new javax.swing.JPanel();  
	     panelTabbed.setBackground(General.colorTabbedPane); 
	     panelTabbedLayout=new GroupLayout(panelTabbed);
		 // The tabbed pane is inset 3 pixels from the left and 4 from the top. It stretches to
		 // fill the rest of panelTabbed.
		 panelTabbedLayout.setHorizontalGroup(
		    	panelTabbedLayout.createParallelGroup(GroupLayout.Alignment.LEADING) 
		    	.addGroup(panelTabbedLayout.createSequentialGroup()
		    			.addGap(3,3,3)
		    			.addComponent(leTabbedPane)));
		 panelTabbedLayout.setVerticalGroup(
			   	    	panelTabbedLayout.createParallelGroup(GroupLayout.Alignment.LEADING) 
			    		.addGroup(panelTabbedLayout.createSequentialGroup()
			    				.addGap(4,4,4)
			    				.addComponent(leTabbedPane,0,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE))); 	     
	     panelTabbed.setLayout(panelTabbedLayout);
	     
	     
	     
	     // The tabs are added in the order that gives them the indices 0 to 3 named by the
	     // TABBEDMODE constants.
	     leTabbedPane.addTab(tabbedPane_Tax,fakeTaxonGraphique);         
	     leTabbedPane.addTab(tabbedPane_Des,fakeDescripteurGraphique);
	     leTabbedPane.addTab(tabbedPane_Tax_Des,fakeSplitTaxDes); 
	     leTabbedPane.addTab(tabbedPane_Evi,fakeEvidenceGraphique); 
	     
	     leChangeListenerTabbed=new UnChangeListenerTabbed(this);
	     setTabbedPaneSimple();
	     leTabbedPane.addChangeListener(leChangeListenerTabbed);
	     }

	}
	

	
	
	/**
	 * Creates the views and the helper objects, then links them to each other. Each view needs
	 * references to views created after it, so those links are set afterwards through the put
	 * methods rather than through constructors. The evaluation window needs the character panel,
	 * and the information panel needs the evaluation window's structure, so both are built near
	 * the end.
	 */
	private void creationComp(){
			
		leOptionGestion=new OptionGestion(this,titreOptionOG,laStructure,laGestionDialogue);
		
		
		// All three graphic views receive the image encoding setting from the Structure as it
		// stands at this moment.
		LesReponsesGraphique =new  ReponseGraphique(laStructure,this,laGestionDialogue,uneOption,laStructure.getCryptageImage());

		
		leDescripteurGraphique=new DescripteurGraphique(laStructure,LesReponsesGraphique,this,laGestionDialogue,laStructure.getCryptageImage()); 
		
		
		leTaxonGraphique=new TaxonGraphique(laStructure,leDescripteurGraphique.getDescripteurPanel(),LesReponsesGraphique,this,laGestionDialogue,laStructure.getCryptageImage());

		
		uneEvidenceGraphique=new EvidenceGraphique(laStructure,leDescripteurGraphique.getDescripteurPanel(),LesReponsesGraphique,leTaxonGraphique,uneOption,laGestionDialogue,this);

		attenteLoad=new AttenteLoad(this,uneEvidenceGraphique,leTaxonGraphique,leDescripteurGraphique,laStructure,laStructure.getLangue());
		attenteSave=new AttenteSave(this,laStructure,".clp"); 
 

		uneOption.putEvidenceGraphique(uneEvidenceGraphique);
		uneOption.putDescripteurPanel(leDescripteurGraphique.getDescripteurPanel());

		
		leDescripteurGraphique.putTaxonGraphique(leTaxonGraphique);
		leDescripteurGraphique.putEvidenceGraphique(uneEvidenceGraphique);    

		LesReponsesGraphique .putTaxonGraphique(leTaxonGraphique);
		LesReponsesGraphique .putDescripteurGraphique(leDescripteurGraphique);
		LesReponsesGraphique .putEvidenceGraphique(uneEvidenceGraphique);    
		
		leTaxonGraphique.putEvidenceGraphique(uneEvidenceGraphique);		
		
		
		laFenetreEvaluation=new FenetreEvaluation(laStructure,this,leDescripteurGraphique.getDescripteurPanel(),laGestionDialogue);

		// This loader belongs to the evaluation window. It is given back to that window through
		// putAttenteLoad.
		attenteLoadEval =new AttenteLoad(this,uneEvidenceGraphique,leTaxonGraphique,leDescripteurGraphique,laStructure,laFenetreEvaluation.getLangue());
		laFenetreEvaluation.putAttenteLoad(attenteLoadEval);
		
		
		unPanelInformation=new PanelInformation(laStructure,laFenetreEvaluation.getStructureEval(),leDescripteurGraphique.getDescripteurPanel(),leTaxonGraphique,LesReponsesGraphique,this); 
		attenteConstruction=new AttenteConstruction (this,laFenetreEvaluation,laStructure.getLangue());  

	}
	
	
	
	
	/**
	 * Builds the two nested splits. The answer panel starts with locationWidth pixels on the right
	 * and the information panel starts near the bottom of the screen. The dividers are cast to
	 * WindowsSplitPaneDivider to colour them, so the Windows look and feel must be active.
	 * Otherwise the casts throw ClassCastException.
	 */
	private void construction(){
		
		Dimension screen=Toolkit.getDefaultToolkit().getScreenSize(); 
        unSplitDroiteGauche=new JSplitPane(); 
    	
    	unSplitDroiteGauche.setBackground(General.colorPanelsVide);
    	unSplitDroiteGauche.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
    	unSplitDroiteGauche.setDividerSize(8);
    	unSplitDroiteGauche.setLeftComponent(panelTabbed);
    	unSplitDroiteGauche.setRightComponent(LesReponsesGraphique); 
    	unSplitDroiteGauche.setOneTouchExpandable(true);
    	unSplitDroiteGauche.setContinuousLayout(true);
    	unSplitDroiteGauche.setBorder(null);
    	
    	// Example: if the answer panel's minimum width is 300, locationWidth is 324. On a
    	// 1600-pixel screen the divider then sits at 1276.
    	locationWidth=24+LesReponsesGraphique.getMinimumWidth();
    	unSplitDroiteGauche.setDividerLocation(screen.width-locationWidth);  

    	unSplitHautBas=new JSplitPane();
    	unSplitHautBas.setBackground(General.colorPanelsVide);
    	unSplitHautBas.setOrientation(JSplitPane.VERTICAL_SPLIT);
    	unSplitHautBas.setDividerSize(8);
    	unSplitHautBas.setTopComponent(unSplitDroiteGauche);  
    	
    	scrollInformation=new javax.swing.JScrollPane();
    	scrollInformation.getVerticalScrollBar().setBlockIncrement(20);
    	scrollInformation.getVerticalScrollBar().setUnitIncrement(20); 
    	scrollInformation.setBackground(General.colorPanelsVide);
    	scrollInformation.setViewportView(unPanelInformation); 
    	// The minimum height of 75 keeps the information panel visible when the lower divider is
    	// dragged up.
    	scrollInformation.setMinimumSize(new Dimension(0,75));
    	// The horizontal scrollbar is removed from the scroll pane as a child component, which
    	// leaves only vertical scrolling visible.
    	scrollInformation.remove(scrollInformation.getHorizontalScrollBar());    	
    	unSplitHautBas.setBottomComponent(scrollInformation);
    	unSplitHautBas.setBackground(General.colorPanelsVide);
    	unSplitHautBas.setContinuousLayout(true);
    	
    	// Leaves about 250 pixels of screen height below the divider for the information panel.
    	unSplitHautBas.setDividerLocation(screen.height-250); 
    	unSplitHautBas.setBorder(null);
    	
    	
    	unMouseListenerMilieu=new MouseListenerMilieu (this);
    	WindowsSplitPaneDivider  windowsSplit=(WindowsSplitPaneDivider)unSplitDroiteGauche.getComponent(0);
    	windowsSplit.setBackground(General.grisWin);
    	windowsSplit.getComponent(0).setBackground(General.grisWin);
    	windowsSplit.getComponent(1).setBackground(General.grisWin);
    	((WindowsSplitPaneDivider)unSplitHautBas.getComponent(0)).setBackground(General.grisWin);  
    	// Only the main left-right divider gets the double-click handler, which hides the answer
    	// panel.
    	windowsSplit.addMouseListener(unMouseListenerMilieu);
    	

	}
 

	
	

	/**
	 * Builds the menus and the three toolbars. One UneActionListenerItems serves every menu item
	 * and one UneActionListenerBouton serves every button. Each one finds the action from an
	 * integer client property: "Selection", "Fichier", "Langue" or "Cryptage" on items, and
	 * "Bouton" on buttons. Every item carries exactly one of these keys, so only one branch of the
	 * listener runs per event.
	 */
	private void initToolBarMenu(){
		
	    mltb=new MouseListenerToolBar();
	    

	    	
		menuBar=new JMenuBar();  
		menuBar.addMouseListener(mltb);     
		menuBar.setBackground(General.grisWin); 
		
		menuOutils=new JMenu(tx_MenuOutils);
		menuOutils.setBackground(General.grisWin); 
		menuFichier=new JMenu(tx_MenuFichier);
		menuFichier.setBackground(General.grisWin); 
		menuLangue=new JMenu(tx_MenuLangue); 
		menuLangue.setBackground(General.grisWin); 		
		menuCryptage=new JMenu(tx_MenuCryptage);
		menuCryptage.setBackground(General.grisWin);
		
		menuApropos=new JMenu(tx_MenuApropos);
		menuApropos.setBackground(General.grisWin);
	    menuApropos.addMouseListener(new MouseListenerAbout(this));	
	    // The About dialog is created once here and shown by MouseListenerAbout when the menu
	    // title is pressed. JMenu fires no action event by itself, so a mouse listener is used
	    // instead.
	    unAbout=new About (this,laStructure.getLangue(),true);
			    
		
		UneActionListenerItems ali=new UneActionListenerItems(this);
		
		itemOption =new JMenuItem(tx_ItemOption); 
		itemOption.setBackground(General.grisWin); 
		
		itemInfo =new JMenuItem(tx_ItemInfo);
		itemInfo.setBackground(General.grisWin); 
		
		itemComparer =new JMenuItem(tx_ItemComparer);
		itemComparer.setBackground(General.grisWin); 
		
		itemToutComparer =new JMenuItem(tx_ItemToutComparer);
		itemToutComparer.setBackground(General.grisWin);
		
		itemFichiers=new JMenuItem(tx_Fichiers);
		itemFichiers.setIcon(fichierOpSmall);
		itemFichiers.setBackground(General.grisWin); 
		
		itemBuild =new JMenuItem(tx_ItemBuild);
		itemBuild.setIcon(buildSmall);
		itemBuild.setBackground(General.grisWin); 
		
		itemFastBuild =new JMenuItem(tx_ItemFastBuild); 
		itemFastBuild.setIcon(fastBuildSmall);
		itemFastBuild.setBackground(General.grisWin); 
		
		// The Outils items are numbered 1 to 7. These numbers are the cases in
		// UneActionListenerItems: 1 options, 2 full build, 3 fast build, 4 analyse, 5 general
		// files, 6 compare two taxa, 7 discriminance table.
		itemOption.putClientProperty("Selection",1);   
		itemBuild.putClientProperty("Selection",2);
		itemFastBuild.putClientProperty("Selection",3);
		itemInfo.putClientProperty("Selection",4);
		itemFichiers.putClientProperty("Selection",5);		
		itemComparer.putClientProperty("Selection",6);		
		itemToutComparer.putClientProperty("Selection",7);		
		
			
		itemOption.addActionListener(ali);
		itemBuild.addActionListener(ali);
		itemFastBuild.addActionListener(ali);
		itemInfo.addActionListener(ali);
		itemFichiers.addActionListener(ali);	
		itemComparer.addActionListener(ali);
		itemToutComparer.addActionListener(ali);
		
		itemSaveFast =new JMenuItem(tx_ItemSauvegarder);    	
		itemSaveFast.setBackground(General.grisWin);
		itemSaveFast.setIcon(saveProjetSmall);
		
		itemSave =new JMenuItem(tx_ItemSauvegarderSous); 
		itemSave.setBackground(General.grisWin);
		
		itemLoad =new JMenuItem(tx_ItemCharger);
		itemLoad.setIcon(openProjetSmall);
		itemLoad.setBackground(General.grisWin);
		
		itemNew =new JMenuItem(tx_ItemNew);
		itemNew.setIcon(newProjetSmall);
		itemNew.setBackground(General.grisWin);
		
		
		// The file items are numbered 1 new, 2 open, 3 save as and 4 save. Save-fast (4) keeps the
		// current file, while itemSave (3) always asks for a target.
		itemNew.putClientProperty("Fichier",1);   
		itemNew.addActionListener(ali);

		itemLoad.putClientProperty("Fichier",2);   
		itemLoad.addActionListener(ali);
		
		itemSave.putClientProperty("Fichier",3);   
		itemSave.addActionListener(ali);		

		itemSaveFast.putClientProperty("Fichier",4);   
		itemSaveFast.addActionListener(ali);		
		
		
		menuOutils.add(itemOption);  
		menuOutils.add(itemInfo);
		menuOutils.add(itemComparer);
		menuOutils.add(itemToutComparer);
		menuOutils.add(itemBuild);
		menuOutils.add(itemFastBuild); 
		menuOutils.add(itemFichiers); 
		
		menuFichier.add(itemNew);
		menuFichier.add(itemLoad);
		menuFichier.add(itemSave); 
		menuFichier.add(itemSaveFast); 
		
		
		
		
		

		groupLangue=new ButtonGroup();
		itemFrancais =new JRadioButtonMenuItem (tx_ItemFrancais);
		itemFrancais.setBackground(General.grisWin);
		itemAnglais =new JRadioButtonMenuItem (tx_ItemAnglais); 
		itemAnglais.setBackground(General.grisWin);
		itemAllemand =new	JRadioButtonMenuItem (tx_ItemAllemand); 
		itemAllemand.setBackground(General.grisWin);
		itemItalien =new JRadioButtonMenuItem (tx_ItemItalien); 
		itemItalien.setBackground(General.grisWin);
	    groupLangue.add(	itemFrancais);
	    groupLangue.add(itemAnglais);
	    groupLangue.add(  itemAllemand);
	    groupLangue.add(itemItalien);	
	    // actifLangue is cleared while the radio item for the current language is selected, so
	    // that this selection cannot trigger setLangue. The action listeners are attached only
	    // after that, in any case.
	    ali.actifLangue=false;
	    if (laStructure.getLangue() == 1)itemFrancais.setSelected(true); 
	    else if (laStructure.getLangue()== 2)itemAnglais.setSelected(true); 
	    else if (laStructure.getLangue()== 3) itemAllemand.setSelected(true);
	    else if (laStructure.getLangue()== 4) itemItalien.setSelected(true);
	    ali.actifLangue=true;
	    
		
	    // The language codes on the radio items match the codes read by initLangue: 1 French, 2
	    // English, 3 German, 4 Italian.
	    itemFrancais.putClientProperty("Langue",1);   
		itemFrancais.addActionListener(ali);
		
		
		itemAnglais.putClientProperty("Langue",2);   
		itemAnglais.addActionListener(ali);	
		
		
		itemAllemand.putClientProperty("Langue",3);   
		itemAllemand.addActionListener(ali);

		itemItalien.putClientProperty("Langue",4);   
		itemItalien.addActionListener(ali);		
	    
	    
		menuLangue.add(itemFrancais);
		menuLangue.add(itemAnglais);
		menuLangue.add(itemAllemand);
		menuLangue.add(itemItalien); 			
		
		
		
		
		groupCryptage=new ButtonGroup();
		itemCryptage =new JRadioButtonMenuItem (tx_ItemCryptage);
		itemCryptage.setBackground(General.grisWin); 
		itemPasCryptage =new	JRadioButtonMenuItem (tx_ItemPasCryptage);       
		itemPasCryptage.setBackground(General.grisWin); 

	    groupCryptage.add(itemCryptage);
	    groupCryptage.add(itemPasCryptage); 
	    // The encoding radio items reflect the global General.cryptage flag. Choosing one sets
	    // that flag directly in the listener, and actifCryptage guards the initial selection in
	    // the same way as actifLangue.
	    ali.actifCryptage=false;
	    if (General.cryptage) itemCryptage.setSelected(true); 
	    else  itemPasCryptage.setSelected(true);      
	    ali.actifCryptage=true; 		
		
	    itemCryptage.putClientProperty("Cryptage",1);   
		itemCryptage.addActionListener(ali);
		

		itemPasCryptage.putClientProperty("Cryptage",2);   
		itemPasCryptage.addActionListener(ali);			

		
       
		menuCryptage.add(itemCryptage);
        menuCryptage.add(itemPasCryptage); 
		
		
		
		menuBar.add(menuFichier);
		menuBar.add(menuOutils);
		menuBar.add(menuLangue);
		menuBar.add(menuCryptage);
		menuBar.add(menuApropos);
		
		
		// Wraps the menu bar's existing border inside a MenuBarBorder, so the custom border is
		// drawn outside the original one.
		menuBar.setBorder(BorderFactory.createCompoundBorder(new MenuBarBorder(),menuBar.getBorder()));  
		setJMenuBar(menuBar);        
		
		
		
		boutonBuild=new JButton(build);
		boutonFastBuild=new JButton(fastBuild); 
		
		boutonBuild.setToolTipText(toolTipBuild);
		boutonFastBuild.setToolTipText(toolTipFastBuild);
		
		boutonBuild.setBackground(General.grisWin);
		boutonFastBuild.setBackground(General.grisWin);
	    
		boutonBuild.setFocusPainted(false);
		boutonFastBuild.setFocusPainted(false); 
		
		// Button codes 1 and 2 are the full and fast builds, codes 3 to 5 are new, open and save,
		// and code 6 opens the general files. UneActionListenerBouton maps them to the same
		// actions as the menu items.
		boutonBuild.putClientProperty("Bouton",1);
		boutonFastBuild.putClientProperty("Bouton",2);	    	    
		UneActionListenerBouton alb=new UneActionListenerBouton(this); 
		
		boutonBuild.addActionListener(alb); 
		boutonFastBuild.addActionListener(alb);
       
		// Every toolbar button shares mltb, which resets the character panel's focus state as soon
		// as the pointer enters a button.
		boutonBuild.addMouseListener(mltb);
		boutonFastBuild.addMouseListener(mltb);		
		
		monToolBarBuild=new MonToolBar();  
		monToolBarBuild.setBackground(General.grisWin);    
		monToolBarBuild.setFloatable(true);   
		monToolBarBuild.setRollover(true);	    
		monToolBarBuild.add(boutonBuild);
		monToolBarBuild.add(boutonFastBuild);  
		
		
		
		
		boutonNew=new JButton(newProjet);			
		boutonOpen=new JButton(openProjet);
		boutonSaveFast=new JButton(saveProjet);	
		
		boutonNew.setToolTipText(toolTipNew);
		boutonOpen.setToolTipText(toolTipOpen);
		boutonSaveFast.setToolTipText(toolTipSaveFast);
		
	    boutonNew.setBackground(General.grisWin);
	    boutonOpen.setBackground(General.grisWin);
	    boutonSaveFast.setBackground(General.grisWin);
	    
	    boutonNew.setFocusPainted(false);
	    boutonOpen.setFocusPainted(false);
	    boutonSaveFast.setFocusPainted(false);
	    
		boutonNew.putClientProperty("Bouton",3);
		boutonOpen.putClientProperty("Bouton",4);
		boutonSaveFast.putClientProperty("Bouton",5);
	    
		boutonNew.addActionListener(alb);
		boutonOpen.addActionListener(alb);
		boutonSaveFast.addActionListener(alb);   
	    
		boutonNew.addMouseListener(mltb);  
		boutonOpen.addMouseListener(mltb);
		boutonSaveFast.addMouseListener(mltb);	    
	    
		monToolBarFile=new MonToolBar();
		monToolBarFile.addMouseListener(mltb);	    
		monToolBarFile.setBackground(General.grisWin);    
		monToolBarFile.setFloatable(true);   
		monToolBarFile.setRollover(true);	    
		monToolBarFile.add(boutonNew);
		monToolBarFile.add(boutonOpen);  
		monToolBarFile.add(boutonSaveFast); 
		
		
		
		boutonFichierOp=new JButton(fichierOp);  

		boutonFichierOp.setToolTipText(toolTipFichierOp);

	    boutonFichierOp.setBackground(General.grisWin);


	    boutonFichierOp.setFocusPainted(false);
    
	    
		boutonFichierOp.putClientProperty("Bouton",6);
	    
		boutonFichierOp.addActionListener(alb);
	    

		boutonFichierOp.addMouseListener(mltb);  
	    
	    
		monToolBarOption=new MonToolBar(); 
		monToolBarOption.setBackground(General.grisWin);    
		monToolBarOption.setFloatable(true);   
		monToolBarOption.setRollover(true);	    
		monToolBarOption.add(boutonFichierOp);		
        
		
	} 
	
	
	/**
	 * Switches the interface to another language code. If the code differs from the Structure's,
	 * the code is stored, initLangue is rerun, and the new strings are pushed into the title, the
	 * chooser, the dialogs, the tabs, the menus, the tooltips and every view. The evaluation
	 * window is then updated separately.
	 */
	private void setLangue(int langue){

      
		// Choosing the language that is already active skips the whole relabelling. The only
		// remaining effect is the evaluation window check below.
		if (langue!= laStructure.getLangue()){

		laStructure.setLangue(langue);
		initLangue();
		setTitle(titre+laStructure.getNom());
		
		monFiltre.putDescription(chooserDescription); 
		allFiltre.putDescription(allFile);
		leFileChooser.setDialogTitle(ouvrir);
	    if(langue== 1) {
	    	leFileChooser.setLocale(Locale.FRENCH);
	    	leFileChooser.updateUI();
	    	}
	    else if (langue== 2) {
	    	leFileChooser.setLocale(Locale.ENGLISH);
	    	leFileChooser.updateUI();
	    	}
	    else if (langue== 3){
	    	leFileChooser.setLocale(Locale.GERMAN);
	    	leFileChooser.updateUI();
	    	}
	    else if (langue== 4){
	    	leFileChooser.setLocale(Locale.ITALIAN);
	    	leFileChooser.updateUI();
	    	}

	    unDialogueEnregistrerSous.setLangue(warningEcraser,sauvegarde,langue);
	    unDialogueSauvegarder.setLangue(warningNoSave,sauvegarde,langue); 
	    unDialogueFichierIntrouvable.setLangue(fichierIntrouvable,fichierErreur,langue);
	    unDialogueFichierIncorrect.setLangue(fichierPasProjet,fichierErreur,langue);
	    unDialogueEnregistrementImpossible.setLangue(erreurSave,fichierErreur,langue);
		unDialogueGetTaxon.setLangue("",titreGetTaxon,langue);	    
	    uneOption.setLangue(titreOptions);
	    
	    
		// The tab titles are set by index, so they rely on all four tabs being present, which
		// setTabbedPaneSimple and setTabbedPaneDouble keep true.
		leTabbedPane.setTitleAt(0,tabbedPane_Tax);
		leTabbedPane.setTitleAt(1,tabbedPane_Des); 
		leTabbedPane.setTitleAt(2,tabbedPane_Tax_Des);
		leTabbedPane.setTitleAt(3,tabbedPane_Evi);
		

		menuOutils.setText(tx_MenuOutils);
		menuFichier.setText(tx_MenuFichier); 
		menuLangue.setText(tx_MenuLangue); 
		menuCryptage.setText(tx_MenuCryptage); 
		menuApropos.setText(tx_MenuApropos);
		unAbout.setLangue(langue); 
		
		itemOption.setText(tx_ItemOption);
		itemInfo.setText(tx_ItemInfo); 
		itemComparer.setText(tx_ItemComparer);
		itemToutComparer.setText(tx_ItemToutComparer);		
		itemFichiers.setText(tx_Fichiers);
		itemBuild.setText(tx_ItemBuild);   
		itemFastBuild.setText(tx_ItemFastBuild);  
		itemSaveFast.setText(tx_ItemSauvegarder); 			 
		itemSave.setText(tx_ItemSauvegarderSous);
		itemLoad.setText(tx_ItemCharger);  
		itemNew.setText(tx_ItemNew);
		itemFrancais.setText(tx_ItemFrancais);		
		itemAnglais.setText(tx_ItemAnglais);
		itemAllemand.setText(tx_ItemAllemand);

		itemItalien.setText(tx_ItemItalien);		
		itemCryptage.setText(tx_ItemCryptage);  
		itemPasCryptage.setText(tx_ItemPasCryptage);

		boutonBuild.setToolTipText(toolTipBuild);
		boutonFastBuild.setToolTipText(toolTipFastBuild);
		boutonNew.setToolTipText(toolTipNew);
		boutonOpen.setToolTipText(toolTipOpen);
		boutonSaveFast.setToolTipText(toolTipSaveFast);
		boutonFichierOp.setToolTipText(toolTipFichierOp);	

		
		attenteLoad.setLangue(langue);
		attenteSave.setLangue();
		attenteConstruction .setLangue(langue);
	    leOptionGestion.setLangue(titreOptionOG);
		LesReponsesGraphique .setLangue();
		leDescripteurGraphique.setLangue();
		leTaxonGraphique.setLangue();
		unPanelInformation.setLangue();
		uneEvidenceGraphique.setLangue();	

		}  
		
		// By this point the Structure already holds langue, so the evaluation window is relabelled
		// only when its own language differs from langue.
		if ( (langue!= laStructure.getLangue()) || (langue!= laFenetreEvaluation.getLangue()) ){
		laFenetreEvaluation.setLangue(langue);
		laFenetreEvaluation.changeItemLangue(langue);
		}

}
	
	
	
	/**
	 * Moving the divider to the full window width hides the answer panel. The null check lets this
	 * be called before construction has created the split.
	 */
	private void setMaxSplit(){		
		if (unSplitDroiteGauche != null) unSplitDroiteGauche.setDividerLocation(this.getSize().width); 	
	}
	
	
	
	/**
	 * Gives the answer panel back its locationWidth pixels. Example: a 1600-pixel window with
	 * locationWidth 324 puts the divider at 1276.
	 */
	private void setPrefSplit(){
		if (unSplitDroiteGauche != null) unSplitDroiteGauche.setDividerLocation(this.getSize().width-locationWidth);
	}

	
	
	
	/**
	 * Shows the taxon tab from other code. The listener is switched off during setTabbedPaneSimple
	 * but is active for setSelectedIndex, so a real change of tab also runs
	 * UnChangeListenerTabbed. The answer title then depends on the selection: with both a
	 * character and a taxon selected, it names the character, and -1 means nothing is selected.
	 */
	public void setTabbedPaneTax(){

		setTabbedPaneSimple();
		leTabbedPane.setSelectedIndex(0); 
		setPrefSplit();
		
		int currentIdDes=laStructure.getSelectionneDes();
		int currentIdTax=laStructure.getSelectionneTax();
		
		if ( (currentIdDes != -1) && (currentIdTax != -1)) LesReponsesGraphique.setTitre(laStructure.getIntituleDescripteur(currentIdDes)); 
	    else if ( (currentIdDes == -1) && (currentIdTax == -1)) LesReponsesGraphique.setTitreNonDesTax();
	    else if ( (currentIdDes == -1) && (currentIdTax != -1)) LesReponsesGraphique.setTitreNonDes();
	    else if ( (currentIdDes != -1) && (currentIdTax == -1)) LesReponsesGraphique.setTitreNonTax();
	   	LesReponsesGraphique.affichageModeReponses();
	    
	}
	
	
	/**
	 * Same steps as setTabbedPaneTax for the character tab. When both selections exist, the answer
	 * title names the selected taxon instead of the character.
	 */
	public void setTabbedPaneDes(){   
		
	 	setTabbedPaneSimple();
		leTabbedPane.setSelectedIndex(1);
		setPrefSplit();
		
		int currentIdDes=laStructure.getSelectionneDes();
		int currentIdTax=laStructure.getSelectionneTax();
		if ( (currentIdDes != -1) && (currentIdTax != -1)) LesReponsesGraphique.setTitre(laStructure.getIntituleTaxons(currentIdTax)); 
	    else if ( (currentIdDes == -1) && (currentIdTax == -1)) LesReponsesGraphique.setTitreNonDesTax();
	    else if ( (currentIdDes == -1) && (currentIdTax != -1)) LesReponsesGraphique.setTitreNonDes();
	    else if ( (currentIdDes != -1) && (currentIdTax == -1)) LesReponsesGraphique.setTitreNonTax();
	   	LesReponsesGraphique.affichageModeReponses();

	} 


	
	
	/**
	 * Shows taxa and characters side by side. setTabbedPaneDouble rebuilds the tabs and already
	 * selects index 2. The answer panel is then hidden with setMaxSplit.
	 */
	public void setTabbedPaneTaxDes(){		
		
	    setTabbedPaneDouble(TABBEDMODE_TAXDES);
		leTabbedPane.setSelectedIndex(2);	
		setMaxSplit();
		
		int currentIdDes=laStructure.getSelectionneDes();
		int currentIdTax=laStructure.getSelectionneTax();
		if ( (currentIdDes != -1) && (currentIdTax != -1)) LesReponsesGraphique.setTitreDoubleTaxDes();
	    else if ( (currentIdDes == -1) && (currentIdTax == -1)) LesReponsesGraphique.setTitreNonDesTax();
	    else if ( (currentIdDes == -1) && (currentIdTax != -1)) LesReponsesGraphique.setTitreNonDes();
	    else if ( (currentIdDes != -1) && (currentIdTax == -1)) LesReponsesGraphique.setTitreNonTax();
	   	LesReponsesGraphique.affichageModeReponses();
	 		
	} 
	

	
	
	/**
	 * Selects the weighting tab and hides the answer panel. The tab contents are not rearranged
	 * here. Only the tab-change listener does that, if the index actually changes.
	 */
	public void setTabbedPaneEvi(){		
		
		leTabbedPane.setSelectedIndex(3); 
   	    setMaxSplit();
   	    
		int currentIdDes=laStructure.getSelectionneDes();
		int currentIdTax=laStructure.getSelectionneTax();
		if ( (currentIdDes != -1) && (currentIdTax != -1)) LesReponsesGraphique.setTitreDoubleTaxDes();
	    else if ( (currentIdDes == -1) && (currentIdTax == -1)) LesReponsesGraphique.setTitreNonDesTax();
	    else if ( (currentIdDes == -1) && (currentIdTax != -1)) LesReponsesGraphique.setTitreNonDes();
	    else if ( (currentIdDes != -1) && (currentIdTax == -1)) LesReponsesGraphique.setTitreNonTax();
	   	LesReponsesGraphique.affichageModeReponses();
	} 
	
	
	
	
	public int getTabbedPaneMode(){
	  
		return leTabbedPane.getSelectedIndex();
		
	}
	

	
	/**
	 * Puts the real taxon, character and weighting views back as the contents of tabs 0, 1 and 3,
	 * with the placeholder in tab 2. Adding a view here takes it out of the wrapper panel it was
	 * in. actif is cleared so that these setComponentAt calls do not run the tab-switch logic
	 * again.
	 */
	private void setTabbedPaneSimple(){

		leChangeListenerTabbed.actif=false;
		leTabbedPane.setComponentAt(0,leTaxonGraphique);
	    leTabbedPane.setComponentAt(1,leDescripteurGraphique);  
	    leTabbedPane.setComponentAt(2,fakeSplitTaxDes);  
	    leTabbedPane.setComponentAt(3,uneEvidenceGraphique);
	    leChangeListenerTabbed.actif=true;
	    
	}

	
	
	
	/**
	 * Empties the tabbed pane and builds a fresh split, with the taxon view in doubleTax on the
	 * left and the character view in doubleDes on the right. The four tabs are added again, with
	 * placeholders in tabs 0 and 1, and the split and the weighting view in tabs 2 and 3. Tabs are
	 * put back only for TABBEDMODE_TAXDES, which is the mode both callers pass. actif stays false
	 * throughout, so the removals and additions do not re-enter the listener.
	 */
	private void setTabbedPaneDouble(int mode){
		
		leChangeListenerTabbed.actif=false; 
		// Each removeTabAt(0) shifts the remaining tabs down one place, so four calls at index 0
		// remove all four tabs.
		leTabbedPane.removeTabAt(0);
		leTabbedPane.removeTabAt(0);
		leTabbedPane.removeTabAt(0);
		leTabbedPane.removeTabAt(0);	
		unSplitTaxDes=new JSplitPane();   
		
		unSplitTaxDes.setBackground(General.colorPanelsVide);
		unSplitTaxDes.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		unSplitTaxDes.setDividerSize(8);
		unSplitTaxDes.setBorder(null);
		unSplitTaxDes.setContinuousLayout(true);
	    
		// The space left of the answer panel is split in half, less 8 for the divider. Example: a
		// 1600-pixel window with locationWidth 324 gives (1276/2)-8 = 630.
		int locationWidthTaxDes=((getSize().width-locationWidth)/2)-8;
		
		unSplitTaxDes.setDividerLocation(locationWidthTaxDes);
	


		// Putting a view into one of these GroupLayouts takes it out of its tab. This is why the
		// tabs above are filled with placeholders.
		layoutDoubleDes.setHorizontalGroup(layoutDoubleDes.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
						layoutDoubleDes.createSequentialGroup()
						.addGap(1,1,1)
						.addComponent(leDescripteurGraphique,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE))); 
		layoutDoubleDes.setVerticalGroup(layoutDoubleDes.createParallelGroup(GroupLayout.Alignment.LEADING)   	
				.addGroup(layoutDoubleDes.createSequentialGroup()
						.addComponent(leDescripteurGraphique,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)));    
		
		
		layoutDoubleTax.setHorizontalGroup(layoutDoubleTax.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
						layoutDoubleTax.createSequentialGroup()
						.addComponent(leTaxonGraphique,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE))); 
		layoutDoubleTax.setVerticalGroup(layoutDoubleTax.createParallelGroup(GroupLayout.Alignment.LEADING)   
				.addGroup(layoutDoubleTax.createSequentialGroup()
						.addComponent(leTaxonGraphique,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)));   
		
		unSplitTaxDes.setLeftComponent(doubleTax);
		unSplitTaxDes.setRightComponent(doubleDes);  
		
		WindowsSplitPaneDivider windowsSplit=(WindowsSplitPaneDivider)unSplitTaxDes.getComponent(0);
		windowsSplit.setBackground(General.grisWin);
		
		if (mode == TABBEDMODE_TAXDES){  
			leTabbedPane.addTab(tabbedPane_Tax,fakeTaxonGraphique);
			leTabbedPane.addTab(tabbedPane_Des,fakeDescripteurGraphique); 
			leTabbedPane.addTab(tabbedPane_Tax_Des,unSplitTaxDes); 
			leTabbedPane.addTab(tabbedPane_Evi,uneEvidenceGraphique); 
			leTabbedPane.setSelectedIndex(TABBEDMODE_TAXDES);			
		}
		
     leChangeListenerTabbed.actif=true;
	}

	
	
	
     /**
      * Resets the Structure and then each view to an empty project, and sets the title from the
      * name the Structure reports after clearing. The saved flags are not changed here.
      */
     public void clearProject(){
    	 
    	 laStructure.clearStructure();		 
    	 leTaxonGraphique.clearTaxonGraphique();
    	 leDescripteurGraphique.clearDescripteurGraphique();
    	 LesReponsesGraphique.clearReponsesGraphique();
    	 uneEvidenceGraphique.clearEvidenceGraphique();
    	 setTitle(titre+laStructure.getNom());
    	 unPanelInformation.resetText();
     }

  
     

     
     /**
      * Asks for a target file and saves the project under its name in dirFichier. When an existing
      * file is chosen, the user must confirm overwriting it. Choosing the current project's own file
      * counts as an update; any other existing file counts as overwriting.
      */
     public void saveSousProject(){
     	
     	// faire means go ahead with the save. update means the chosen file is the current
     	// project's own file. ecraser means another existing project is being replaced. newFile
     	// means no file exists yet, so the project folder must be created.
     	boolean faire=false; 
     	String oldName=laStructure.getNom().concat(".clp");
     	boolean update=false; 
     	boolean ecraser=false;
     	boolean newFile=false;
     	
       
 		// The title is changed to the save title here. openProject puts the open title back before
 		// reusing the same chooser.
 		leFileChooser.setDialogTitle(sauvegarde);
    	leFileChooser.setFileFilter(monFiltre);
    	int returnVal=leFileChooser.showDialog(FenetreCreation.this,chooserBoutonEng);
     	if (returnVal == JFileChooser.APPROVE_OPTION) {
         	  
         	   // The project is kept in dirFichier beside its folder, whichever folder the chooser shows,
         	   // so that the quick save and the project's pictures and documents find it.
         	   File file = new File(dirFichier,leFileChooser.getSelectedFile().getName()); 
         	   
         	   if (file.isFile()) {  				 
    				unDialogueEnregistrerSous.updateMessage(null,file.getName(),null);
    				unDialogueEnregistrerSous.setVisible(true); 
    				int r=unDialogueEnregistrerSous.getReponse(); 	 
    				
    				if ( r  == 1){    					
    					faire=true;   
    					if (file.getName().equals(oldName)) update=true;
    					else ecraser=true; 
    				}
    				else{faire=false;}	
         	   }
         	   else{
            		   
            	  	   // A name typed without ".clp" gets the extension appended, and the
            	  	   // existence check is repeated on that name. Example: "Flora" becomes
            	  	   // "Flora.clp", and if that file exists the overwrite prompt appears.
            	  	   if (!file.getName().endsWith(".clp")) 
            		   {
            		   file=new File (file+".clp");
            	   }
         	   
                   
         	       if (file.isFile()) {	
                	   unDialogueEnregistrerSous.updateMessage(null,file.getName(),null);
         		   	   unDialogueEnregistrerSous.setVisible(true);
       				   int r=unDialogueEnregistrerSous.getReponse();
    					
       				   if ( r  == 1){     					
       					   faire=true;    					
       					   if (file.getName().equals(oldName)) update=true;
       					   else  ecraser=true;
       				   }
         		  		
       				   else{faire=false;}	  
       				 }
         	       else { faire=true; newFile=true;}  
         	      
         	   }
         	    	   
                
             if (faire){
            	
         		// The stored project name has the trailing ".clp" removed. Example: "Flora.clp"
         		// becomes "Flora".
         		String n=file.getName().replaceAll("\\.clp$","");          	
         		laStructure.setNom(n);
         		PrintStream p=null;
         		boolean transfert=false; 
         		
         		try{
         			// The project folder is named like the file, without its extension, and sits
         			// next to it in dirFichier. A new project gets Images, Pref and Modules
         			// subfolders and a readme file.
         			String path=dirFichier.getPath()+File.separator+laStructure.getNom();  
                	if (newFile){
                		File unFile=new File(path);
                		unFile.mkdir();
                		unFile=new File(path+File.separator+dirImage);
                		unFile.mkdir();
                		unFile=new File(path+File.separator+dirPref);
                		unFile.mkdir();                	
                		unFile=new File(path+File.separator+dirModule);
                		unFile.mkdir();
                		unFile=new File(path+File.separator+fileReadme);
                		p=new PrintStream(unFile);
                		p.println(textReadmeInfo1);
                		p.println(textReadmeInfo2);
                		p.close(); 
                		transfert=true;
                	}    
                	else{
                		// transfert is true for a new project and for overwriting a different
                		// project. It stays false when the current project's own file is updated.
                		// attenteSave receives it together with oldName.
                		if  ( (!update) && (ecraser) ) transfert=true;                	
                	}
              
                	// A failed save has already reported itself and left the project unsaved.
                	if (attenteSave.setVisible(file, oldName, true,transfert)){
            		laStructure.setSaved(true); 
            		laStructure.setPerformedSave(true);}
         			}  
        	    catch (Exception e) {
        			unDialogueEnregistrementImpossible.updateMessage(null,file.getName(),null);
        			unDialogueEnregistrementImpossible.setVisible(true);
        			laStructure.setSaved(false);	
        			laStructure.setPerformedSave(false);
         			// The name is given back without the extension oldName carries.
         			laStructure.setNom(oldName.replaceAll("\\.clp$",""));
         			}
        	    
        		 // The title is refreshed whether the save succeeded or failed. After a failure
        		 // the old name has been restored, so the title shows that name.
        		 setTitle(titre+laStructure.getNom());      	
             }  
     		}
     	
     }
     
     
     
     
     /**
      * Gives access to the evaluation window for code outside this class.
      */
     public FenetreEvaluation getFenetreEvaluation(){
    	return laFenetreEvaluation;
    }

    /**
     * Lets other classes reuse the same save-error dialog.
     */
    public Dialogue getDialogueEnregistrementImpossible(){
    	return unDialogueEnregistrementImpossible; 
     }
     
     
     
     
      
     /**
      * Quick save. If the project was never saved to a file, this falls back to save-as. Otherwise
      * it rewrites dirFichier/<name>.clp only when there are unsaved changes, with transfert
      * false, because the folder already exists. If that file has disappeared, it also falls back
      * to save-as.
      */
     private void saveProject(){
    	
    	 if (!laStructure.getPerformedSave())  saveSousProject();
    	
    	 else{
  		    String path=dirFichier.getPath()+File.separator+laStructure.getNom().concat(".clp");
    	    File currentFile=new File(path);
    	 
	   	    if (currentFile.isFile()) {
    	    
				if (!laStructure.getSaved()){	
					String n=currentFile.getName().replaceAll("\\.clp$","");    	            
		    		laStructure.setNom(n);    				
					try{	     					
	        			// The saved flag is set only if attenteSave reports success. An exception
	        			// shows the save-error dialog and leaves the project marked unsaved.
	        			if (attenteSave.setVisible(currentFile,laStructure.getNom(),false,false))
	        			laStructure.setSaved(true);
	            		}
	    	    	catch (Exception e) {
	    	    		unDialogueEnregistrementImpossible.updateMessage(null,currentFile.getName(),null);
	        			unDialogueEnregistrementImpossible.setVisible(true);
	        			laStructure.setSaved(false);
	         			laStructure.setNom(laStructure.getNom());
	         			}
	    	    	
	    	    	 setTitle(titre+laStructure.getNom());
		    		} 
	   	    }
	    	   
	   	    else {
	   	    	saveSousProject();
	   	    } 
       
    		}  
    	
     }
      
     
    
     
    /**
     * Replaces the current project with one read from the word list. The window is cleared, the
     * Structure rebuilds every view from the words, and the project is then marked saved and
     * performed-saved so that a quick save writes back to the same file. Any exception from
     * loadProject propagates to the caller.
     */
    public void performLoad(Vector<String> mots,AttenteLoad at) throws Exception{
    	
    	clearProject();
    	unPanelInformation.resetText();
    	setTitle(titreChargement);    
    	laStructure.loadProject(mots,uneEvidenceGraphique,leTaxonGraphique,leDescripteurGraphique,LesReponsesGraphique,at);
 	    setTitle(titre+laStructure.getNom());
 	   laStructure.setSaved(true);  
 	 laStructure.setPerformedSave(true);
     }
     

    
    /**
     * Reads a project file into a list of words. Example: the lines "ab$$c" and "d$" give "ab",
     * "c" and "d", because empty words are skipped and a line ending closes the current word. It
     * returns null after showing the not-found dialog when the file cannot be opened or read, so
     * callers must check for null.
     */
    public Vector<String> performLecture(File file) {
    	   
    	   FileInputStream fis =null;
    	   BufferedInputStream bis=null;
    	   BufferedReader dis=null;
    	   Vector<String> mots=new Vector<String>(0,1);
    	   
    	   try{
    		   fis = new FileInputStream(file);
       		   bis=new BufferedInputStream(fis);
       		   dis=new BufferedReader(new InputStreamReader(bis));
    		
       		   // les mots du fichier sont séparés par '$', un mot ne s'étend pas sur deux lignes
       		   String mot= new String();
    		   // ready() is used as the end-of-input test. The loop stops once the reader has no
    		   // buffered or readily available data left.
    		   while( dis.ready( )) {    			   
    			   String line = dis.readLine();
    			   
    			   for (int I=0; I <= line.length()-1; I++){
    				   if (line.charAt(I) == '$'){
    					   if  ( !mot.equals("") ){
    						   mots.addElement(mot);
    						   mot= new String(); 
    					   }
    				   }
    				   else mot=mot.concat(String.valueOf(line.charAt(I)));
    			   }
    			   if  ( !mot.equals("")) mots.addElement(mot);
    			   mot= new String();   
    		   } 	
    		   fis.close();
        	   bis.close();
         	   dis.close();
    		   return mots;
    	   }
       	   catch ( FileNotFoundException e ){
   			unDialogueFichierIntrouvable.updateMessage(null,file.getName(),null);
     		unDialogueFichierIntrouvable.setVisible(true);   
     		return null;
   	  	}
      	   catch ( IOException e ){
      		// On a read error, closing the outermost reader also closes the streams it wraps. Any
      		// failure while closing is ignored, so the error dialog still appears.
      		try{ if (dis != null) dis.close(); else if (fis != null) fis.close(); } catch (IOException ex){}
     		unDialogueFichierIntrouvable.updateMessage(null,file.getName(),null);
     		unDialogueFichierIntrouvable.setVisible(true);   
     		return null;
      	   }

       	   
     }
      
    
    
         
    /**
     * Opens a project through the loader at and returns whether it succeeded. When fich is null,
     * the user picks a file with the chooser use, starting on filter def. Otherwise fich is
     * resolved inside dirFichier and the chooser is skipped. A name without ".clp" gets the
     * extension appended. A missing file shows diagError with the bare name and message, and
     * returns false.
     */
    public  boolean loadProject(String fich,String message,JFileChooser use,FileFilter def,String chooseBut,Dialogue diagError,AttenteLoad at){

     	boolean faire=false;
    	   
    	// returnVal starts at 0, which is the value of JFileChooser.APPROVE_OPTION. A name given
    	// in fich therefore passes the approval check below without a dialog.
    	int returnVal=0;
    	if (fich== null){
    		use.setFileFilter(def);
    		returnVal= use.showDialog(FenetreCreation.this,chooseBut); 
    		}             	
     	else fich=dirFichier.getPath()+File.separator+fich;

     	
     	
     	if (returnVal == JFileChooser.APPROVE_OPTION) {        
        	          	  
     		File file = null;
     		if (fich == null)  file=use.getSelectedFile();
     		else file=new File(fich);  
     		
  
			if (file.getName().endsWith(".clp") ){
				if (file.isFile()) faire=true;
				else faire=false;
			}		
			else{
			   file=new File(file.getPath()+".clp");	 
			   if (file.isFile()) faire=true;
			   else faire=false; 
			}
			
    			
			if (faire) {
    			try{
    				// The result of the load is the loader's own return value. Any exception while
    				// loading counts as a failure.
    				return at.setVisible(file);
    			}
        	    catch (Exception e) { return false; }
    			}
    		else {
    		 String m=file.getName().replaceAll("\\.clp$","");
    	     diagError.updateMessage(null,m,message);
    		 diagError.setVisible(true); 
    		 return false; 
    		 }
         }
     	
     	else return false;
    	 
     	
     }
    	 
     
     
    
    
     /**
      * Offers to save unsaved work, then lets the user pick a project. The project is opened
      * whether the save offer was accepted or declined. The dialog title is reset because
      * saveSousProject may have left the save title on the shared chooser.
      */
     private void openProject(){
   	   
   	   	if (!laStructure.getSaved()){   	   		
   	   		unDialogueSauvegarder.updateMessage(null,laStructure.getNom(),null);
    		unDialogueSauvegarder.setVisible(true); 
    		int r=unDialogueSauvegarder.getReponse();   
    		if ( r  == 1) saveProject();
    	}	
     
        leFileChooser.setDialogTitle(ouvrir);
        loadProject(null,null,leFileChooser,monFiltre,chooserBoutonOpn,unDialogueFichierIncorrect,attenteLoad);
        	                                                 
     }
     
     
     
     
      /**
       * Lets the user pick two different taxa and compares them over all characters in the
       * information panel. It needs at least two taxa and at least one character, and otherwise
       * does nothing. Cancelling either choice ends the comparison without a result.
       */
      public void comparer2Taxon(){
    	  
    	  
    	   Vector<Structure.Descripteur> allDes=laStructure.getAllDescripteur();
       	   if (  (laStructure.getNbTaxon()>=2) && (allDes.size()>=1)  ){
   	    	unDialogueGetTaxon.updateMessage(textGetTaxon1,null,null);
   	    	
   	        Vector<String> nomTax=new Vector<String>(0,1);   
   	        Vector<Integer> idTax=new Vector<Integer>(0,1);
   	        
   	        for (int I=0; I<= laStructure.getNbTaxon() -1; I++){
   	        	nomTax.addElement(laStructure.getIntituleTaxonsAt(I));
   	        	idTax.addElement(laStructure.getIdTaxonsAt(I));
   	        }

   	        int tax1=-1;
       	        	unDialogueGetTaxon.updateTaxon(nomTax,idTax); 	    	
   	         	unDialogueGetTaxon.setVisible(true);
   	         	int r=unDialogueGetTaxon.getReponse();  
   	            	
   	         	// A reply of 3 is the only one that takes the selected taxon. Any other reply
   	         	// leaves tax1 at -1 and stops here.
   	         	if ( r  == 3)  tax1=unDialogueGetTaxon.getCurrentTax(); 
   	            if (tax1 != -1){
           	    	unDialogueGetTaxon.updateMessage(textGetTaxon2,null,null);
       	            for (int I=0; I<= idTax.size() -1; I++){       	    	   
       	            	if (tax1 == idTax.elementAt(I)){
       	            		idTax.removeElementAt(I);
       	            		nomTax.removeElementAt(I);
       	            		I=idTax.size()+1;
       	            	}
       	            }
       	            
       	            int tax2=-1;
           	        	
           	        unDialogueGetTaxon.updateTaxon(nomTax,idTax); 	    	
       	         	unDialogueGetTaxon.setVisible(true);
       	         	int r2=unDialogueGetTaxon.getReponse();      
       	         	if ( r2  == 3)  tax2=unDialogueGetTaxon.getCurrentTax();
       	         	if  (tax2 != -1) unPanelInformation.comparer2Tax(tax1,tax2,allDes,false); 
   	            }
   	            
   	         	
       	   }
         

      }
     
      

      
     
    /**
     * Shows the About dialog, which is created once in initToolBarMenu.
     */
    public void afficherAbout(){
    	unAbout.setVisible(true);
    }
    
    

	/**
	 * Reacts to the user changing tabs. It ends any open cell edit in the weighting table and
	 * clears the active text fields. It then sets the answer panel title from the current
	 * selection and rearranges the views and the splits for the new tab. actif is false while code
	 * in this class is rearranging tabs, so those changes are not handled here again.
	 */
	private class UnChangeListenerTabbed implements ChangeListener{ 
	
		private FenetreCreation moi=null;
		private boolean actif=true;
		
		public UnChangeListenerTabbed(FenetreCreation m) {
	    	super();
	    	moi=m; 
	    	   } 
	     
	    public void stateChanged(ChangeEvent e) {
	    	
	    	if (actif){ 
	     		int currentIdDes=laStructure.getSelectionneDes();
	    		int currentIdTax=laStructure.getSelectionneTax();  
	    		    		
		    	int sel=leTabbedPane.getSelectedIndex();
		    	
		    	uneEvidenceGraphique.stopCellEditing();
		    	
		    	leTaxonGraphique.resetActiveTextFieldId();   
		    	LesReponsesGraphique.resetActiveTextFieldId();
		    	leDescripteurGraphique.getDescripteurPanel().resetActiveTextFieldId();	    	

				if (sel== TABBEDMODE_TAX){     					
					    if ( (currentIdDes != -1) && (currentIdTax != -1)) LesReponsesGraphique.setTitre(laStructure.getIntituleDescripteur(currentIdDes)); 
					    else if ( (currentIdDes == -1) && (currentIdTax == -1) ) LesReponsesGraphique.setTitreNonDesTax();
					    else if ( (currentIdDes == -1) && (currentIdTax != -1) ) LesReponsesGraphique.setTitreNonDes();
					    else if ( (currentIdDes != -1) && (currentIdTax == -1) ) LesReponsesGraphique.setTitreNonTax();
					    LesReponsesGraphique.affichageModeReponses();
					    
						// Leaving the side-by-side mode needs the views moved back into their own
						// tabs, otherwise tabs 0 and 1 would still show placeholders.
						moi.setTabbedPaneSimple();
						moi.setPrefSplit(); 
				}
				else if (sel== TABBEDMODE_DES){
					    if ( (currentIdDes != -1) && (currentIdTax != -1)) LesReponsesGraphique.setTitre(laStructure.getIntituleTaxons(currentIdTax)); 
					    else if ( (currentIdDes == -1) && (currentIdTax == -1) ) LesReponsesGraphique.setTitreNonDesTax();
					    else if ( (currentIdDes == -1) && (currentIdTax != -1) ) LesReponsesGraphique.setTitreNonDes();
					    else if ( (currentIdDes != -1) && (currentIdTax == -1) ) LesReponsesGraphique.setTitreNonTax();
					    LesReponsesGraphique.affichageModeReponses();
					    
						moi.setTabbedPaneSimple(); 
				   	    moi.setPrefSplit();    
				}
				else if (sel== TABBEDMODE_TAXDES){ 
					    if ( (currentIdDes != -1) && (currentIdTax != -1)) LesReponsesGraphique.setTitreDoubleTaxDes();
					    else if ( (currentIdDes == -1) && (currentIdTax == -1) ) LesReponsesGraphique.setTitreNonDesTax();
					    else if ( (currentIdDes == -1) && (currentIdTax != -1) ) LesReponsesGraphique.setTitreNonDes();
					    else if ( (currentIdDes != -1) && (currentIdTax == -1) ) LesReponsesGraphique.setTitreNonTax();  
					    
					    LesReponsesGraphique.affichageModeReponses(); 
					    
						// setTabbedPaneDouble removes and re-adds every tab and selects index 2
						// again. actif is false during that, so this listener is not called again.
						moi.setTabbedPaneDouble(TABBEDMODE_TAXDES);  
				   	    moi.setPrefSplit();    
				}
		    	else if (sel== TABBEDMODE_EVI){
					if ( (currentIdDes != -1) && (currentIdTax != -1)) LesReponsesGraphique.setTitreDoubleTaxDes();
				    else if ( (currentIdDes == -1) && (currentIdTax == -1) ) LesReponsesGraphique.setTitreNonDesTax();
				    else if ( (currentIdDes == -1) && (currentIdTax != -1) ) LesReponsesGraphique.setTitreNonDes();
				    else if ( (currentIdDes != -1) && (currentIdTax == -1) ) LesReponsesGraphique.setTitreNonTax();
				    LesReponsesGraphique.affichageModeReponses();  
				   
		    		moi.setMaxSplit();
		    	}		    	
	    	}
	    }
		
	  }
	
	
	
	
	
	/**
	 * Handles every menu item. The source is read once for each client-property key, and whichever
	 * key is present chooses the action. The two public flags let initToolBarMenu mute language
	 * and encoding events while it sets the initial radio selection.
	 */
	private class UneActionListenerItems implements ActionListener{
		 
		private FenetreCreation moi=null;	
		public boolean actifLangue=true;
		public boolean actifCryptage=true; 
	  
		public UneActionListenerItems(FenetreCreation m) {
		    	super();
		    	moi=m;
		    	   } 
		   
		 public void actionPerformed(ActionEvent e) {
	
	    	
	    	JMenuItem mItem=(JMenuItem)e.getSource();
	    	Integer tempSel=(Integer)mItem.getClientProperty("Selection"); 
	    	
	    	if (tempSel != null) {
	    		if 	(tempSel.intValue() == 1){  
	    			uneOption.setVisible();	  
	    		} 		
	    		else if 	(tempSel.intValue() == 2){

	    			 Vector<Structure.Descripteur> allDes=laStructure.getAllDescripteur();

	    			 unPanelInformation.afficherTransfert();
	    			 // The full build passes 8 plus the number of characters and mode 0, while the
	    			 // fast build passes 8 and mode 1. In both cases the evaluation window is then
	    			 // shown.
	    			 attenteConstruction.initialiser(8+allDes.size()); 
	    			 attenteConstruction.setVisible(allDes,leDescripteurGraphique.getDescripteurPanel().getTailleMax(),0);
	    			 laFenetreEvaluation.setVisible(true); 	 
	    		} 		
	    		else if 	(tempSel.intValue() == 3){
	    			  
	    			unPanelInformation.afficherTransfert();
	    			 attenteConstruction.initialiser(8); 
	    			 attenteConstruction.setVisible(laStructure.getAllDescripteur(),leDescripteurGraphique.getDescripteurPanel().getTailleMax(),1);
	    			laFenetreEvaluation.setVisible(true); 		
	    		}    		    	
	    		
	    		else if 	(tempSel.intValue() == 4){
	    			 unPanelInformation.afficherTransfert(); 	 						
	    		}       		
	    		
	    		else if 	(tempSel.intValue() == 5){
	    			leOptionGestion.setVisible();	  
	    		}
	    		else if 	(tempSel.intValue() == 6){
	    			  moi.comparer2Taxon(); 
	    		} 
	    		
	    		else if 	(tempSel.intValue() == 7){
	    			  unPanelInformation.tableauDiscriminance(null,false);  
	    		} 
	    		
	    	} 
	    	
	    	
	    	mItem=(JMenuItem)e.getSource();
	    	Integer tempFich=(Integer)mItem.getClientProperty("Fichier"); 
	    	
	    	
	    	if (tempFich != null) {
	    		
	    		// New project. Unsaved work can be saved first, and the project is cleared
	    		// whatever the answer to the save offer.
	    		if 	(tempFich.intValue() == 1){  

		   	   	if (!laStructure.getSaved()){   	   		
		   	   		unDialogueSauvegarder.updateMessage(null,laStructure.getNom(),null);
		    		unDialogueSauvegarder.setVisible(true); 
		    		int r=unDialogueSauvegarder.getReponse();   
		    		if ( r  == 1) saveProject();
		    			}	
		   	   	moi.clearProject(); 
		    		}
	    	    else if 	(tempFich.intValue() == 2){  
	    	    	 moi.openProject();
    	    	}
	   	    	else if 	(tempFich.intValue() == 3){  
	   	    		moi.saveSousProject(); 
	   	    	}	        			    		
	    		else if 	(tempFich.intValue() == 4){  
 		    		moi.saveProject(); 
 		    	} 
  		   
	    	}
	    	
	    	
	    	
	    	mItem=(JMenuItem)e.getSource();
	    	Integer tempLangue=(Integer)mItem.getClientProperty("Langue"); 	
	    	// Any language radio item, including the one already selected, reaches setLangue. That
	    	// method returns early when the code is unchanged.
	    	if ((tempLangue != null) && (actifLangue) ) {
	    		if 	(tempLangue.intValue() == 1){
	    			moi.setLangue(1); 	
	    		}  
	    		else if 	(tempLangue.intValue() == 2){
	    			moi.setLangue(2);
	    		}
	    		else if 	(tempLangue.intValue() == 3){
	    			moi.setLangue(3);
	    		}
	    		else if 	(tempLangue.intValue() == 4){
	    			moi.setLangue(4);
	    		}
	    		
	    	}
	    	
	    	
	    	
	    	mItem=(JMenuItem)e.getSource();
	    	Integer tempCryptage=(Integer)mItem.getClientProperty("Cryptage"); 	
	    	if ((tempCryptage != null) && (actifCryptage) ) {
	    		if 	(tempCryptage.intValue() == 1){
	    			General.cryptage=true;
	    		}  
	    		else if 	(tempCryptage.intValue() == 2) {
	    			General.cryptage=false; 	
	    		} 
	    	
	    	}
		}
			
	}
	
	
	
	
	/**
	 * Shows the About dialog as soon as the menu title is pressed, since JMenu fires no action
	 * event for this.
	 */
	private class MouseListenerAbout  implements MouseListener{
		
	     private FenetreCreation moi=null;
		
    	 public MouseListenerAbout(FenetreCreation m) {
	    	super();
	    	moi=m;
	    	   } 
	     
		public void mouseClicked(MouseEvent e) {}
		public void mousePressed(MouseEvent e) {
			moi.afficherAbout();
		}
		public void mouseReleased(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) {}
		public void mouseExited(MouseEvent e) {}
	
	}
	
	
	
	
	
	/**
	 * Keeps the weighting helper positioned over the window after each resize or move.
	 */
	private class MonComponentListenerFrame implements ComponentListener{
		
		public MonComponentListenerFrame(){
			super(); 
		}        
		public void componentResized(ComponentEvent e){
			uneEvidenceGraphique.locateHelper();
		}
		public void componentMoved(ComponentEvent e){
			uneEvidenceGraphique.locateHelper();
		}
	    public void componentShown(ComponentEvent e){}
		public void componentHidden(ComponentEvent e){}   	
	
	}
	
	

	
	
    /**
     * On close, offers to save unsaved work. JFrame runs these listeners before its EXIT_ON_CLOSE
     * handling, so any save finishes before the program exits. Deactivation and iconification end
     * any open cell edit in the weighting table. Activation and deiconification reposition the
     * weighting helper.
     */
    private class MonWindowListener implements WindowListener{
		
    	private FenetreCreation moi=null;
	    
		public MonWindowListener(FenetreCreation m) {
	    	super();
	    	moi=m;
	    	   } 
		public void windowActivated(WindowEvent e) {  
			uneEvidenceGraphique.locateHelper();
		}
		public void windowClosed(WindowEvent e) {}     
		public void windowClosing(WindowEvent e){

		   	if (!laStructure.getSaved()){   	   		
		   		unDialogueSauvegarder.updateMessage(null,laStructure.getNom(),null);
		   		unDialogueSauvegarder.setVisible(true); 
		   		int r=unDialogueSauvegarder.getReponse();   
		   		if ( r  == 1) moi.saveProject();
		   		}	
		   	
			
		}			
		public void windowDeactivated(WindowEvent e) { 
			uneEvidenceGraphique.stopCellEditing();
		}
		public void windowDeiconified(WindowEvent e){
			uneEvidenceGraphique.locateHelper();  
		}
		public void windowIconified(WindowEvent e) {    
			uneEvidenceGraphique.stopCellEditing();
		}
		public void windowOpened(WindowEvent e) {}
    	
	
	}
	
	
	
	
	
	/**
	 * A double-click on the main divider hides the answer panel. In side-by-side mode it first
	 * centres the inner split at half the window width less 8. Example: a 1600-pixel window puts
	 * that divider at 792.
	 */
	private class MouseListenerMilieu implements MouseListener{
    	
		FenetreCreation moi=null;
	
		public MouseListenerMilieu(FenetreCreation m) {
			super();
			moi=m;
					} 
		
		public void mouseClicked(MouseEvent e) {}
	    	
		public void mousePressed(MouseEvent e){	 
			if (e.getClickCount()>1){
	    		if ( (leTabbedPane.getSelectedIndex() == TABBEDMODE_TAXDES)  && (unSplitTaxDes != null)){
	   				 // This local variable hides the locationWidth field, so the field keeps its
	   				 // value for setPrefSplit.
	   				 int locationWidth=moi.getSize().width/2-8;
	   				 unSplitTaxDes.setDividerLocation(locationWidth); 	    			 
	   				}
	    		moi.setMaxSplit();
	    		}
	    	}
	    	
		public void mouseReleased(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) {}
		public void mouseExited(MouseEvent e) {}    	
		
	}
	
	
	
	
	
	
	/**
	 * Handles the toolbar buttons by their "Bouton" code. Each code runs the same steps as the
	 * matching menu item, so changes to one path usually need the same change in the other.
	 */
	private class UneActionListenerBouton implements ActionListener{   	

		private FenetreCreation moi=null;	

		public UneActionListenerBouton(FenetreCreation m) {
	    	super();
	    	moi=m;
	    	   } 
	
		public void actionPerformed(ActionEvent e) {
	
	    	JButton mBut=(JButton)e.getSource();
	    	Integer tempBut=(Integer)mBut.getClientProperty("Bouton"); 
	    	 
	    	if (tempBut != null) {
	    		if 	(tempBut.intValue() == 1){   
		 			Vector<Structure.Descripteur> allDes=laStructure.getAllDescripteur();
	    			unPanelInformation.afficherTransfert();
	    			attenteConstruction.initialiser(8+allDes.size());
	    			attenteConstruction.setVisible(allDes,leDescripteurGraphique.getDescripteurPanel().getTailleMax(),0); 
	    			laFenetreEvaluation.setVisible(true);	
	    		}
	    		
	    		else if 	(tempBut.intValue() == 2){  
	    			unPanelInformation.afficherTransfert();	    			
	    			attenteConstruction.initialiser(8);
	    			attenteConstruction.setVisible(laStructure.getAllDescripteur(),leDescripteurGraphique.getDescripteurPanel().getTailleMax(),1);   
	    			laFenetreEvaluation.setVisible(true);  	
	    		} 
	    		
	    		else if 	(tempBut.intValue() == 3){
	    		   	if (!laStructure.getSaved()){   	   		
	    		   		unDialogueSauvegarder.updateMessage(null,laStructure.getNom(),null);
	    		    	unDialogueSauvegarder.setVisible(true); 
	    		    	int r=unDialogueSauvegarder.getReponse();   
	    		    	if ( r  == 1) moi.saveProject();
		    						}	
	    			moi.clearProject();
	    		} 
		    
	    	    else if 	(tempBut.intValue() == 4){
		    		moi.openProject();
		    	}
			    	else if 	(tempBut.intValue() == 5){
			    		moi.saveProject(); 
		    	} 
			    	else if 	(tempBut.intValue() == 6){
			    		leOptionGestion.setVisible();
		    	} 
	    	} 
	
		}
	    	
    }
    	
	
	
	
	/**
	 * Only pointer entry does anything. It resets the character panel's focus and overflow state
	 * when the pointer reaches the menu bar, the file toolbar or any toolbar button.
	 */
	private class MouseListenerToolBar implements MouseListener{
		
		
		public MouseListenerToolBar(){
			super();  
		 }
			 
		public void mouseClicked(MouseEvent e) {} 
		public void mousePressed(MouseEvent e) {} 
		public void mouseReleased(MouseEvent e) {} 
		public void mouseEntered(MouseEvent e) {
			leDescripteurGraphique.getDescripteurPanel().resetAllFocusEtDepasse();
		 }
		 public void mouseExited(MouseEvent e) {}  
		
	 }
	
	
  }
