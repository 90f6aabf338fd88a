/*
 * Stacks a characters area and a taxa area, each under a title bar with counts and buttons, and
 * switches between three layouts: both halves, characters only, or taxa only. The constructor
 * fills the localized strings first, then builds both title bars and their popups from those
 * strings, then installs the half-and-half layout. AffichageState records the current layout. The
 * toggle buttons, double-clicks on a title bar and the first popup item all go through
 * performBoutonDescripteur or performBoutonTaxon. The last counts shown are kept so setLangue can
 * rebuild the labels, and the mouse listeners share hover and pressed colouring and clear
 * highlight state in both graphic areas.
 */
package soltaria.Evaluation;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Evaluation.Descripteur.DescripteurGraphiqueEval;
import soltaria.Evaluation.Taxon.TaxonGraphiqueEval;
import soltaria.General;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.LayoutStyle;

public class DoublePanelEval extends JPanel 
{
	private static final long serialVersionUID = 42L;
	
	/**
	 * Each icon is resolved from the classpath root when the panel is created, so construction
	 * fails if one of these resources cannot be found.
	 */
	private final ImageIcon moinsSmall = new ImageIcon(getClass().getResource("/Icon/moinsSmall.gif"));
	private final ImageIcon plusSmall = new ImageIcon(getClass().getResource("/Icon/plusSmall.gif"));
	private final ImageIcon upSmall = new ImageIcon(getClass().getResource("/Icon/upSmall.gif"));
	private final ImageIcon downSmall = new ImageIcon(getClass().getResource("/Icon/downSmall.gif"));
	private final ImageIcon valTax = new ImageIcon(getClass().getResource("/Icon/valTax.gif"));
	
	/**
	 * The three values AffichageState takes once a layout is installed; it is -1 only during
	 * construction, before affichageMoitieMoitie runs.
	 */
	private static final int AffichageMoitie = 0;
	private static final int AffichageDescripteur = 1;
	private static final int AffichageTaxon = 2;
	
	//Les zones d'affichage graphique
	private DescripteurGraphiqueEval leDescripteurGraphiqueEval = null;
	/**
	 * The taxa area is placed in the layout and is also queried for its value-display flag, its
	 * count in diagnosis and its candidate name.
	 */
	private TaxonGraphiqueEval leTaxonGraphiqueEval = null;
	/**
	 * Only used to read the language code in initLangue.
	 */
	private StructureEval laStructureEval = null;
	
	//les menus
	private String menuOuvrir = null;
	/**
	 * Labels for the first item of each popup; the affichage methods and setLangue pick between
	 * them according to the layout state.
	 */
	private String menuAugmenter = null;
	private String menuDiminuer = null;
	
	/**
	 * Last values given to setNombreDes, setNombreDesUtil and setNombreTax; -1 means no count was
	 * ever set, so setLangue writes the bare title instead.
	 */
	private int currentDes = -1;
	private int currentDesUtil = -1;
	private int currentTax = -1;
	
	
	//Les composants du panneau descripteur
	private JButton boutonDescripteur = null;
	
	/**
	 * Arrow buttons in the characters title bar, tagged with client property "Bouton" 1 and 2 so
	 * one listener class can tell them apart.
	 */
	private JButton boutonDesUtillisable = null;
	private JButton boutonDesUtillise = null;
	
	/**
	 * Tooltips held as fields so setLangue can reapply them after a language change.
	 */
	private String toolTipButDes = null;
	private String toolTipDesHaut = null;
	private String toolTipDesBas = null;
	
	/**
	 * Title bars placed above each area; their mouse listeners drive the toggling and the popups.
	 */
	private DoubleGradientPanel panelTitreDes = null;
	private JLabel labelTitreDes = null;
	private JLabel labelTitreDesUtil = null;
	
	/**
	 * Title texts; the setNombre methods append a space and the count to them.
	 */
	private String titreDescripteurs = null;
	private String titreDescripteursUtil = null;
	
	// les popups
	private JPopupMenu popupTitreDescripteur = null;
	
	/**
	 * Items of the characters popup, tagged with client property "Popup" 1 to 4 for
	 * UneActionListenerPopupDes.
	 */
	private JMenuItem itemRedDevDes = null;
	private JMenuItem itemUtillisable = null;
	private JMenuItem itemUtillise = null;
	private JMenuItem itemAnnulerDes = null;
	
	/**
	 * Texts of the move items and the cancel item; menuAnnuler is shared by both popups.
	 */
	private String menuUtillise = null;
	private String menuUtillisable = null;
	private String menuAnnuler = null;
	 
	//Les composants du panneau taxon
	private JButton boutonTaxon = null;
	private String toolTipButTax = null;
	
	/**
	 * Shows the valTax icon only while values are hidden, and no icon while they are shown.
	 */
	private JButton boutonTaxVal = null;
	private String toolTipTaxVal = null;
	
	private DoubleGradientPanel panelTitreTax = null;
	/**
	 * Set only through setCandidat; every taxa title handler uses it to choose between the default
	 * colour family and the diag colour family.
	 */
	private boolean candidat = false;
	private JLabel labelTitreTax = null;
	private String titreTaxons = null;
	
	/**
	 * Empty unless setInfo finds exactly one taxon in diagnosis with a non-null name.
	 */
	private JLabel labelInfo = null;
	/**
	 * Ends with ": " so setInfo can append the candidate name directly.
	 */
	private String trouverBon = null;
	
	// les popups
	private JPopupMenu popupTitreTaxon = null;
	
	/**
	 * Items of the taxa popup, tagged with client property "Popup" 1 to 3 for
	 * UneActionListenerPopupTax.
	 */
	private JMenuItem itemRedDevTax = null;
	private JMenuItem itemValTaxTax = null;
	private JMenuItem itemAnnulerTax = null;
	
	/**
	 * The value item shows menuValTax while values are hidden and menuPasValTax while they are
	 * shown.
	 */
	private String menuValTax = null;
	private String menuPasValTax = null;
	
	//les layout
    private GroupLayout layoutTotal = null;
    
    //Mémoire de l'état courant (moitié-moitié, descripteur, taxon)
    private int AffichageState = -1;
	
	/**
	 * The three areas must be non-null, because initLangue, init and the layouts dereference them
	 * during construction.
	 */
	public DoublePanelEval(DescripteurGraphiqueEval d, TaxonGraphiqueEval t, StructureEval s)
	{
		super();
		
		this.leDescripteurGraphiqueEval = d;
		this.leTaxonGraphiqueEval = t;
		this.laStructureEval = s;
		
		this.setBackground(General.colorPanelsVide);
		this.setBorder(null);
		
		// Must run before the init methods, because JLabel, JMenuItem and tooltip text are copied
		// from these fields when the components are created.
		initLangue();
		
		initDescripteur();
		initTaxon();
		// Sets the popup resize texts and the plus icons that the init methods left unset, and
		// installs the first layout.
		affichageMoitieMoitie();
	}
	
	
	/**
	 * Fills every localized field from the language code: 1 French, 2 English, 3 German, 4
	 * Italian. Any other code leaves the fields as they were, which on the first call means null.
	 */
	private void initLangue()
	{
		int langue = this.laStructureEval.getLangue();

		//Attribution de la langue
		if(langue == 1)
		{
			titreDescripteurs = "Caractères";
			titreDescripteursUtil = "Utilisés";
			titreTaxons = "Taxons";
			toolTipButTax = "Affiche/cache les taxons";
			toolTipButDes = "Affiche/cache les caractères";
			toolTipDesHaut = "Vers les caractères utilisables";
			toolTipDesBas = "Vers les caractères utilisés";
			
			menuOuvrir = "Ouvrir";
			menuAugmenter = "Agrandir";
			menuDiminuer = "Réduire";
			menuUtillise = "Vers utilisés";
			menuUtillisable = "Vers utilisables";
			menuAnnuler = "Annuler";
			
			
			toolTipTaxVal = "Affiche/cache les rapports";
			menuValTax = "Afficher les rapports";
			menuPasValTax = "Cacher les rapports";
			// With English, setInfo(1, "Abies") shows "The candidate is : Abies".
			trouverBon = "Le candidat est : ";
		}
		else if(langue == 2)
		{
			titreDescripteurs = "Characters";
			titreDescripteursUtil = "Used";
			titreTaxons = "Taxa";
			toolTipButTax = "Show/hide taxa";
			toolTipButDes = "Show/hide characters";
			toolTipDesHaut = "To usable characters";
			toolTipDesBas = "To used characters";
			
			menuOuvrir = "Open";
			menuAugmenter = "Enlarge";
			menuDiminuer = "Reduce";
			menuUtillise = "To used";
			menuUtillisable = "To usable";
			menuAnnuler = "Cancel";
			
			
			toolTipTaxVal = "Show/hide values";
			menuValTax = "Show values";
			menuPasValTax = "Hide values";
			trouverBon = "The candidate is : ";
		}
		else if(langue == 3)
		{
			titreDescripteurs = "Merkmale";
			titreDescripteursUtil = "Verwendet";
			titreTaxons = "Taxa";
			toolTipButTax = "Icon/versteckt die Taxa";
			toolTipButDes = "Icon/versteckt die Merkmale";
			toolTipDesHaut = "Zu den brauchbaren Merkmalen";
			toolTipDesBas = "Zu den bereits verwendeten Merkmalen";
			
			menuOuvrir = "Öffnen";
			menuAugmenter = "Vergrössern";
			menuDiminuer = "Reduzieren";
			menuUtillise = "Zu verwendet";
			menuUtillisable = "Zu brauchbaren";
			menuAnnuler = "Annulieren";
			
			
			toolTipTaxVal = "Icon/versteckt die Prozentsätze";
			menuValTax = "Prozentsätze anzeigen";
			menuPasValTax = "Prozentsätze verstecken";
			trouverBon = "Der Kandidat ist : ";
		}
		else if(langue == 4)
		{
			titreDescripteurs = "Caratteri";
			titreDescripteursUtil = "Utilizzati";
			titreTaxons = "Taxa";
			toolTipButTax = "Visualizza/nascondi i taxa";
			toolTipButDes = "Visualizza/nascondi i caratteri";
			toolTipDesHaut = "Vai ai caratteri utilizzabili";
			toolTipDesBas = "Vai ai caratteri utilizzati";
			
			menuOuvrir = "Apri";
			menuAugmenter = "Ingrandisci";
			menuDiminuer = "Riduci";
			menuUtillise = "Vai utilizzati";
			menuUtillisable = "Vai utilizzabili";
			menuAnnuler = "Annulla";
			
			toolTipTaxVal = "Visualizza/nascondi i percentuali";
			menuValTax = "Visualizza le percentuali";
			menuPasValTax = "Nascondere le percentuali";
			trouverBon = "Il candidato è : ";
		}
	}
	
	
    /**
     * Builds the characters title bar (up arrow, count label, down arrow, used label, resize
     * button) and its popup. Strings must already be set, and affichage* later sets the resize
     * icon and the first item text.
     */
    private void initDescripteur()
    {
    	//Création du bouton d'agrandissement/réduction
        this.boutonDescripteur = new JButton();
        // Default background; the mouse listeners switch all three buttons between the Def, Hov
        // and Sel colours together.
        this.boutonDescripteur.setBackground(General.topGradColorBasDef);
        
        this.boutonDescripteur.setFocusPainted(false);
        this.boutonDescripteur.setToolTipText(toolTipButDes);
        // The action listener toggles the layout; the mouse listener keeps the title bar hover
        // colours while the pointer is over the button.
        this.boutonDescripteur.addActionListener(new UneActionListenerButDescripteur(this));
        this.boutonDescripteur.addMouseListener(new UneMouseListenerBoutonDescripteur());
        
        //Création du bouton vers les utilisables
        this.boutonDesUtillisable = new JButton(upSmall);
        this.boutonDesUtillisable.setBackground(General.topGradColorBasDef);

        this.boutonDesUtillisable.setFocusPainted(false);
        this.boutonDesUtillisable.setToolTipText(toolTipDesHaut);
        // Read back by UneActionListenerButUtil: 1 calls toUtilisable, 2 calls toUtilise.
        this.boutonDesUtillisable.putClientProperty("Bouton", 1);
        this.boutonDesUtillisable.addActionListener(new UneActionListenerButUtil());
        this.boutonDesUtillisable.addMouseListener(new UneMouseListenerBoutonUtil());
        
        //Création du bouton vers les utilisés
        this.boutonDesUtillise = new JButton(downSmall);
        this.boutonDesUtillise.setBackground(General.topGradColorBasDef);

        this.boutonDesUtillise.setFocusPainted(false);
        this.boutonDesUtillise.setToolTipText(toolTipDesBas);
        this.boutonDesUtillise.putClientProperty("Bouton", 2);
        // The listener classes hold no state, so separate instances per button behave the same as
        // one shared instance.
        this.boutonDesUtillise.addActionListener(new UneActionListenerButUtil());
        this.boutonDesUtillise.addMouseListener(new UneMouseListenerBoutonUtil());
        
        
        //Création du popup des descripteurs
        this.popupTitreDescripteur = new JPopupMenu();
        this.popupTitreDescripteur.setBackground(General.grisWin);
        
        // Created with empty text; affichageMoitieMoitie in the constructor and later layout
        // changes write Agrandir, Réduire or Ouvrir here.
        this.itemRedDevDes = new JMenuItem("");
        this.itemUtillisable = new JMenuItem(menuUtillisable);
        this.itemUtillise = new JMenuItem(menuUtillise);
        this.itemAnnulerDes = new JMenuItem(menuAnnuler);
        
        
        this.itemRedDevDes.setBackground(General.grisWin);
        this.itemUtillisable.setBackground(General.grisWin);
        this.itemUtillise.setBackground(General.grisWin);
        this.itemAnnulerDes.setBackground(General.grisWin);
        
        // These numbers select the branch in UneActionListenerPopupDes.actionPerformed, so
        // changing an item's tag changes what it does.
        this.itemRedDevDes.putClientProperty("Popup", 1);
        this.itemUtillisable.putClientProperty("Popup", 2);
        this.itemUtillise.putClientProperty("Popup", 3);
        this.itemAnnulerDes.putClientProperty("Popup", 4);
        
        
        // One listener serves all four items and dispatches on their tag.
        UneActionListenerPopupDes alpd = new UneActionListenerPopupDes(this);
        this.itemRedDevDes.addActionListener(alpd);
        this.itemUtillisable.addActionListener(alpd);
        this.itemUtillise.addActionListener(alpd);
        this.itemAnnulerDes.addActionListener(alpd);
        
    	this.popupTitreDescripteur.add(this.itemRedDevDes);
    	this.popupTitreDescripteur.add(this.itemUtillisable);
    	this.popupTitreDescripteur.add(this.itemUtillise);
        // Puts the cancel item apart from the three acting items.
        this.popupTitreDescripteur.addSeparator();
        this.popupTitreDescripteur.add(this.itemAnnulerDes);
        
        
        //List d'evenement et creation de panneau des composants
        this.labelTitreDes = new JLabel(titreDescripteurs);
        this.labelTitreDesUtil = new JLabel(titreDescripteursUtil);
        
        // The title bar's mouse listener handles press colours, double-click toggling and the
        // popup trigger.
        this.panelTitreDes = new DoubleGradientPanel(General.colorPanelTitre, 6, null);
        this.panelTitreDes.addMouseListener(new UneMouseListenerTitreDescripteur(this));
        
        
        //Définition du gestionnaire de placement
        GroupLayout layoutTitreDes = new GroupLayout(this.panelTitreDes);

        // Horizontally: 5 px margin, 14 px up arrow, 5 px, then the characters label, 14 px down
        // arrow, 5 px and used label (both labels stretch), a related gap, the 14 px resize button
        // and a 3 px right margin.
        layoutTitreDes.setHorizontalGroup(
        	layoutTitreDes.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layoutTitreDes.createSequentialGroup()
            .addGap(5, 5, 5)
            .addComponent(this.boutonDesUtillisable, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
            .addGap(5, 5, 5)
            .addGroup(layoutTitreDes.createSequentialGroup()
                .addComponent(this.labelTitreDes, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.boutonDesUtillise, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
             	.addComponent(this.labelTitreDesUtil, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(this.boutonDescripteur, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
            .addGap(3, 3, 3))
        );

        // All parts are centred in one parallel group; the 20 px gap gives the bar its minimum
        // height and the buttons are fixed at 14 px.
        layoutTitreDes.setVerticalGroup(
        	layoutTitreDes.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(20, 20, 20)
            .addComponent(this.labelTitreDes, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(this.labelTitreDesUtil, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(this.boutonDesUtillisable, GroupLayout.Alignment.CENTER, 14, 14, 14)
            .addComponent(this.boutonDesUtillise, GroupLayout.Alignment.CENTER, 14, 14, 14)
            .addComponent(this.boutonDescripteur, GroupLayout.Alignment.CENTER, 14, 14, 14)
        );
        
        this.panelTitreDes.setLayout(layoutTitreDes);
    }
	
    /**
     * Builds the taxa title bar (value button, title label, info label, resize button) and its
     * popup. labelInfo is created first because the layout places it, and init sets the value
     * button's icon and the value item's text.
     */
    private void initTaxon()
    {
    	//Text information
    	this.labelInfo = new JLabel("");
    	
    	// One hover listener is shared by both taxa buttons, and each of its handlers recolours
    	// both buttons and the title bar.
    	UneMouseListenerBoutonTaxon mlbt = new UneMouseListenerBoutonTaxon();
    	
    	//Création du bouton d'agrandissement/réduction
    	this.boutonTaxon = new JButton();
        this.boutonTaxon.setBackground(General.topGradColorBasDef);
        
        this.boutonTaxon.setFocusPainted(false);
        this.boutonTaxon.setToolTipText(toolTipButTax);
        this.boutonTaxon.addActionListener(new UneActionListenerButTaxon(this));
        this.boutonTaxon.addMouseListener(mlbt);
        
    	//Création du bouton d'affichage des valeurs
        this.boutonTaxVal = new JButton();
        this.boutonTaxVal.setBackground(General.topGradColorBasDef);
        
        this.boutonTaxVal.setFocusPainted(false);
        
        this.boutonTaxVal.setToolTipText(toolTipTaxVal);
        this.boutonTaxVal.addActionListener(new UneActionListenerButValTaxon(this));
        this.boutonTaxVal.addMouseListener(mlbt);
        
        
        //Création du popup des taxons
        this.popupTitreTaxon = new JPopupMenu();
        this.popupTitreTaxon.setBackground(General.grisWin);
        
        // Empty for now: affichage* fills the resize text, and init fills the value text.
        this.itemRedDevTax = new JMenuItem("");
        this.itemAnnulerTax = new JMenuItem(menuAnnuler);
        this.itemValTaxTax = new JMenuItem("");
        
        this.itemRedDevTax.setBackground(General.grisWin);
        this.itemAnnulerTax.setBackground(General.grisWin);
        this.itemValTaxTax.setBackground(General.grisWin);
        
        // These numbers select the branch in UneActionListenerPopupTax.actionPerformed.
        this.itemRedDevTax.putClientProperty("Popup", 1);
        this.itemValTaxTax.putClientProperty("Popup", 2);
        this.itemAnnulerTax.putClientProperty("Popup", 3);
        
        // Needs boutonTaxVal and itemValTaxTax to exist already, so it must stay after their
        // creation.
        init();
        
        UneActionListenerPopupTax alpt = new UneActionListenerPopupTax(this);
        this.itemRedDevTax.addActionListener(alpt);
        this.itemAnnulerTax.addActionListener(alpt);
        this.itemValTaxTax.addActionListener(alpt);
        
    	this.popupTitreTaxon.add(this.itemRedDevTax);
        this.popupTitreTaxon.add(this.itemValTaxTax);
        this.popupTitreTaxon.addSeparator();
        this.popupTitreTaxon.add(this.itemAnnulerTax);
        
        //List d'evenement et creation de panneau des composants
        this.labelTitreTax = new JLabel(titreTaxons);
        
        this.panelTitreTax = new DoubleGradientPanel(General.colorPanelTitre, 6, null);
        this.panelTitreTax.addMouseListener(new UneMouseListenerTitreTaxon(this));
        
        
        //Définition du gestionnaire de placement
        GroupLayout layoutTitreTax = new GroupLayout(this.panelTitreTax);

        // Horizontally: 5 px margin, 14 px value button, 5 px, the title and info labels sharing
        // the stretch, a related gap, the 14 px resize button and a 3 px right margin.
        layoutTitreTax.setHorizontalGroup(
        	layoutTitreTax.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layoutTitreTax.createSequentialGroup()
            .addGap(5, 5, 5)
            .addComponent(this.boutonTaxVal, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
            .addGap(5, 5, 5)
            .addComponent(this.labelTitreTax, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(this.labelInfo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(this.boutonTaxon, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
            .addGap(3, 3, 3))
        );

        // Same vertical scheme as the characters bar: a 20 px minimum height with every component
        // centred.
        layoutTitreTax.setVerticalGroup(
        	layoutTitreTax.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(20, 20, 20)
            .addComponent(this.boutonTaxVal, GroupLayout.Alignment.CENTER, 14, 14, 14)
            .addComponent(this.labelTitreTax, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(this.labelInfo, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(this.boutonTaxon, GroupLayout.Alignment.CENTER, 14, 14, 14)
        );
        
        this.panelTitreTax.setLayout(layoutTitreTax);
    }
    
    /**
     * Rereads the language code, then rewrites every text already shown, following the current
     * layout, value flag, candidate and stored counts, so it can be called at any time after
     * construction.
     */
    public void setLangue()
    {
    	initLangue();
    	
    	// Same mapping as the affichage methods. In half-and-half both items say enlarge; in a
    	// full mode the shown area's item says reduce and the other says open.
    	if(AffichageState == AffichageMoitie)
    	{
    		this.itemRedDevDes.setText(menuAugmenter);
    		this.itemRedDevTax.setText(menuAugmenter);
    	}
    	else if(AffichageState == AffichageDescripteur)
    	{
    		this.itemRedDevDes.setText(menuDiminuer);
    		this.itemRedDevTax.setText(menuOuvrir);
    	}
    	else if(AffichageState == AffichageTaxon)
    	{
    		this.itemRedDevDes.setText(menuOuvrir);
    		this.itemRedDevTax.setText(menuDiminuer);
    	}
    		
    	// Follows the taxa area's flag, so the item offers the opposite of the current state.
    	if(this.leTaxonGraphiqueEval.getAfficherVal())
    		this.itemValTaxTax.setText(menuPasValTax);
    	else
    		this.itemValTaxTax.setText(menuValTax);
    		
    	
    	this.boutonDescripteur.setToolTipText(toolTipButDes );
        
        this.boutonDesUtillisable.setToolTipText(toolTipDesHaut);
        this.boutonDesUtillise.setToolTipText(toolTipDesBas);
        
    		
        this.itemUtillisable.setText(menuUtillisable);
        this.itemUtillise.setText(menuUtillise);
        this.itemAnnulerDes.setText(menuAnnuler);
        
        //Bouton taxon
    	this.boutonTaxon.setToolTipText(toolTipButTax);
        
    	this.boutonTaxVal.setToolTipText(toolTipTaxVal);
        
        itemAnnulerTax.setText(menuAnnuler);
        
        // le label info;
    	setInfo(this.leTaxonGraphiqueEval.getCurrentNbInDiag(), this.leTaxonGraphiqueEval.getCurrentCandidat());
    	
    	// Example: with currentDes 12, switching to English shows "Characters 12"; with -1 it
    	// shows just "Characters".
    	if(currentDes != -1)
    		setNombreDes(currentDes);
    	else
    		this.labelTitreDes.setText(titreDescripteurs);
    	
    	if(currentDesUtil != -1)
    		setNombreDesUtil(currentDesUtil);
    	else
    		this.labelTitreDesUtil.setText(titreDescripteursUtil);
    	
    	if(currentTax != -1)
    		setNombreTax(currentTax);
    	else
    		this.labelTitreTax.setText(titreTaxons);
    }
    
    /**
     * Syncs the value button icon and the value item text with the taxa area's flag without
     * changing the flag. When values are shown, the icon is removed and the item offers to hide
     * them.
     */
    public void init()
    {
    	if(this.leTaxonGraphiqueEval.getAfficherVal())
    	{
    		this.boutonTaxVal.setIcon(null);
    		
    		this.itemValTaxTax.setText(menuPasValTax);
    	}
    	else
    	{
    		this.boutonTaxVal.setIcon(valTax);
        
    		this.itemValTaxTax.setText(menuValTax);
    	}
    }
    /** ******************************************************************************
     *Fonction qui permet de mettre à jour l'information dans le panel et de trouver  
     *s'il y a candidat.
     ****************************************************************************** */
    public void setInfo(int nbInDiag, String candidat)
    {
    	// Shows text only for exactly one taxon in diagnosis with a name. For example, (1, "X")
    	// gives trouverBon followed by "X", while (2, "X") or (1, null) clears the label.
    	if(nbInDiag == 1 && candidat != null)
    	{
    		labelInfo.setText(trouverBon + candidat);
    	}
    	else
    	{
    		labelInfo.setText("");
    	}
    }
    
    
    
    /**
     * Installs the layout with both title bars and both areas. Called from the constructor and
     * whenever a full view is toggled back.
     */
    public void affichageMoitieMoitie()
    {
    	// Clears the previous layout's children, because GroupLayout adds the components named in
    	// its groups and rejects a child that sits in neither group, such as an area hidden by the
    	// previous mode.
    	this.removeAll();
    	
    	// A plus on both buttons means each area can be enlarged from here.
    	this.boutonDescripteur.setIcon(plusSmall);
    	this.boutonTaxon.setIcon(plusSmall);
    	
    	this.itemRedDevDes.setText(menuAugmenter);
    	this.itemRedDevTax.setText(menuAugmenter);
    	
    	// Recorded before building, so performBouton* and setLangue see the new mode.
    	AffichageState = AffichageMoitie;
    	
    	// A fresh layout each time, since the set of components differs per mode.
    	this.layoutTotal = new GroupLayout(this);

        layoutTotal.setHorizontalGroup(
        	layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
        	//Les titres
            .addGroup(layoutTotal.createSequentialGroup()
            .addGap(3, 3, 3)
            .addComponent(this.panelTitreDes, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(2, 2, 2))
            //Les descripteurs
            .addGroup(layoutTotal.createSequentialGroup()
            .addGap(3, 3, 3)
            .addComponent(this.leDescripteurGraphiqueEval, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(1, 1, 1))
            //Le titre du taxon
            .addGroup(layoutTotal.createSequentialGroup()
            .addGap(3, 3, 3)
            .addComponent(this.panelTitreTax, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(2, 2, 2))
            //Les taxons
            .addGroup(layoutTotal.createSequentialGroup()
            .addGap(3, 3, 3)
            .addComponent(this.leTaxonGraphiqueEval, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(1, 1, 1))
        );
        
        // The title bars keep their preferred height. Both areas have minimum and preferred 0 and
        // unbounded maximum, so they share the leftover height, with a 0-to-3 px gap above the
        // taxa title.
        layoutTotal.setVerticalGroup(
        	layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layoutTotal.createSequentialGroup()
            .addGap(4, 4, 4)
            
            .addComponent(this.panelTitreDes, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(4, 4, 4)
            
            .addComponent(this.leDescripteurGraphiqueEval, 0, 0, Short.MAX_VALUE)
            .addGap(0, 0, 3)
            
            .addComponent(this.panelTitreTax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(4, 4, 4)
            
            .addComponent(this.leTaxonGraphiqueEval, 0, 0, Short.MAX_VALUE)
            .addGap(3, 3, 3))
        );
        
        
        this.setLayout(layoutTotal);
    }

    /**
     * Drops the taxa area but keeps its title bar at the bottom, so the taxa side can still be
     * reopened by button, double-click or popup.
     */
    private void affichageFullDescripteur()
    {
    	this.removeAll();
    	
    	this.boutonDescripteur.setIcon(moinsSmall);
    	this.boutonTaxon.setIcon(plusSmall);
    	
    	this.itemRedDevDes.setText(menuDiminuer);
    	this.itemRedDevTax.setText(menuOuvrir);
    	
    	AffichageState = AffichageDescripteur;
    	
    	this.layoutTotal = new GroupLayout(this);

        layoutTotal.setHorizontalGroup(
        	layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
        	//Les titres
            .addGroup(layoutTotal.createSequentialGroup()
            .addGap(3, 3, 3)
            .addComponent(this.panelTitreDes, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(2, 2, 2))
            //Les descripteurs
            .addGroup(layoutTotal.createSequentialGroup()
            .addGap(3, 3, 3)
            .addComponent(this.leDescripteurGraphiqueEval, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(1, 1, 1))
            //Le titre du taxon
            .addGroup(layoutTotal.createSequentialGroup()
            .addGap(3, 3, 3)
            .addComponent(this.panelTitreTax, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(2, 2, 2))
        );
        
        // The characters area is the only stretchable part, so it takes all the slack and pushes
        // the taxa title bar to the bottom edge.
        layoutTotal.setVerticalGroup(
        	layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layoutTotal.createSequentialGroup()
            .addGap(4, 4, 4)
            
            .addComponent(this.panelTitreDes, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(4, 4, 4)
            
            .addComponent(this.leDescripteurGraphiqueEval, 0, 0, Short.MAX_VALUE)
            .addGap(0, 0, 3)
            
            .addComponent(this.panelTitreTax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(4, 4, 4))
        );
        
        
        this.setLayout(layoutTotal);
    }
    
    /**
     * Drops the characters area; its title bar stays on top, the taxa title sits directly below
     * it, and the taxa area fills the rest.
     */
    private void affichageFullTaxon()
    {
    	this.removeAll();
    	
    	
    	this.boutonDescripteur.setIcon(plusSmall);
    	this.boutonTaxon.setIcon(moinsSmall);
    	
    	this.itemRedDevDes.setText(menuOuvrir);
    	this.itemRedDevTax.setText(menuDiminuer);
    	
    	AffichageState = AffichageTaxon;
    	
    	this.layoutTotal = new GroupLayout(this);

        layoutTotal.setHorizontalGroup(
        	layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
        	//Les titres
            .addGroup(layoutTotal.createSequentialGroup()
            .addGap(3, 3, 3)
            .addComponent(this.panelTitreDes, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(2, 2, 2))
            //Le titre du taxon
            .addGroup(layoutTotal.createSequentialGroup()
            .addGap(3, 3, 3)
            .addComponent(this.panelTitreTax, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(2, 2, 2))
            //Les taxons
            .addGroup(layoutTotal.createSequentialGroup()
            .addGap(3, 3, 3)
            .addComponent(this.leTaxonGraphiqueEval, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(1, 1, 1))
        );
        
        // Only the taxa area stretches here; the trailing 0-to-3 px gap can shrink to nothing.
        layoutTotal.setVerticalGroup(
        	layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layoutTotal.createSequentialGroup()
            .addGap(4, 4, 4)
            
            .addComponent(this.panelTitreDes, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(4, 4, 4)
            
            .addComponent(this.panelTitreTax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(4, 4, 4)
            
            .addComponent(this.leTaxonGraphiqueEval, 0, 0, Short.MAX_VALUE)
            .addGap(0, 0, 3))
        );
        
        
        this.setLayout(layoutTotal);
    }
    
    /**Change le nombre de Descripteurs affiché*/
    public void setNombreDes(int nb)
    {
        // Example: in French, setNombreDes(7) shows "Caractères 7" and stores 7 for setLangue.
        this.labelTitreDes.setText(titreDescripteurs + " " + String.valueOf(nb));
        currentDes = nb;
    }

    /**Change le nombre de Descripteurs utillisés*/ 
    public void setNombreDesUtil(int nb)
    {
        this.labelTitreDesUtil.setText(titreDescripteursUtil + " " + String.valueOf(nb));
        currentDesUtil = nb;
    }

    /**Change le nombre de taxons affiché*/
    public void setNombreTax(int nb)
    {
        this.labelTitreTax.setText(titreTaxons + " " + String.valueOf(nb));
        currentTax = nb;
    }
    
    /** Met à jour le potentiel candidat*/
    public void setCandidat(boolean c) 
    {
        // Stores the flag that every later taxa title colour choice reads, and recolours the title
        // bar immediately.
        this.candidat = c;
        
        if(candidat)
        	this.panelTitreTax.setDiagColor();
        else
        	this.panelTitreTax.setDefaultColor();
    }
    
//*******************************************************************************************
//*******************************************************************************************
//***************************LES ACTIONLISTENER**********************************************
//*******************************************************************************************
//*******************************************************************************************

	private class UneActionListenerButDescripteur implements ActionListener
	{
		/**
		 * Reference to the enclosing panel, used to call its private toggle.
		 */
		private DoublePanelEval moi = null;
		
		public UneActionListenerButDescripteur(DoublePanelEval m)
		{
			this.moi = m;
		}
		
		public void actionPerformed(ActionEvent e)
		{
			this.moi.performBoutonDescripteur();
		}
	}

	/** Bascule entre l'affichage moitié-moitié et l'affichage complet
	 * des descripteurs. */
	private void performBoutonDescripteur()
	{
		// Ignored while the button is disabled; this also covers the double-click and popup
		// routes, which call this method.
		if(this.boutonDescripteur.isEnabled())
		{
			// Only half-and-half leads to the full characters view; either full view, including
			// the taxa one, returns to half-and-half.
			if(AffichageState == AffichageMoitie)
				affichageFullDescripteur();
			else if(AffichageState == AffichageDescripteur)
				affichageMoitieMoitie();
			else if(AffichageState == AffichageTaxon)
				affichageMoitieMoitie();
		}
	}
	
	//***********************************
	
	private class UneActionListenerButTaxon implements ActionListener
	{
		private DoublePanelEval moi = null;
		
		public UneActionListenerButTaxon(DoublePanelEval m)
		{
			this.moi = m;
		}
		
		public void actionPerformed(ActionEvent e)
		{
			// After the toggle, resets the button and title bar to their resting colours from the
			// default or diag family according to candidat.
			this.moi.performBoutonTaxon();
			
			if(!candidat)
			{
				boutonTaxon.setBackground(General.topGradColorBasDef);
				panelTitreTax.setDefaultColor();
				panelTitreTax.setEndDef();
			}
			else
			{
				boutonTaxon.setBackground(General.topGradColorBasDiag);
				panelTitreTax.setDiagColor();
				panelTitreTax.setEndDiag();
			}
		}
	}
	
	/**
	 * Routes the value button to performBoutonValTaxon.
	 */
	private class UneActionListenerButValTaxon implements ActionListener
	{
		private DoublePanelEval moi = null;
		
		public UneActionListenerButValTaxon(DoublePanelEval m)
		{
			this.moi = m;
		}
		
		public void actionPerformed(ActionEvent e)
		{
			this.moi.performBoutonValTaxon();
		}
	}

	/** Bascule entre l'affichage moitié-moitié et l'affichage complet
	 * des taxons. */
	private void performBoutonTaxon()
	{
		if(this.boutonTaxon.isEnabled())
		{
			if(AffichageState == AffichageMoitie)
				affichageFullTaxon();
			else if(AffichageState == AffichageDescripteur)
				affichageMoitieMoitie();
			else if(AffichageState == AffichageTaxon)
				affichageMoitieMoitie();
		}
	}
	
	/**
	 * Flips the taxa area's value flag and updates the icon and item text to match, the same way
	 * init would.
	 */
	private void performBoutonValTaxon()
	{
		if(this.leTaxonGraphiqueEval.getAfficherVal())
		{
			this.leTaxonGraphiqueEval.setAfficherVal(false);
			
			this.boutonTaxVal.setIcon(valTax);
			this.itemValTaxTax.setText(menuValTax);
		}
		else
		{
			this.leTaxonGraphiqueEval.setAfficherVal(true);
			
			this.boutonTaxVal.setIcon(null);
			this.itemValTaxTax.setText(menuPasValTax);
		}
		
		// Runs after setAfficherVal, so the taxa area acts on the new flag.
		this.leTaxonGraphiqueEval.performValeurAfficher();
	}
	
	//***********************************
	private class UneActionListenerButUtil implements ActionListener
	{
		public UneActionListenerButUtil()
		{
			
		}
		
		public void actionPerformed(ActionEvent e)
		{
			// The cast assumes the source is one of the two arrow buttons, the only components
			// given this listener, each holding an Integer tag.
			Integer temp = (Integer)((JButton)e.getSource()).getClientProperty("Bouton");

	        if(temp.intValue() == 1)
	        {
	            leDescripteurGraphiqueEval.toUtilisable();
	        }
	        else if(temp.intValue() == 2)
	        {
	            leDescripteurGraphiqueEval.toUtilise();
	        }
		}
	}
	
	//***********************************
	private class UneMouseListenerTitreDescripteur implements MouseListener
	{
		private DoublePanelEval moi = null;
		
		public UneMouseListenerTitreDescripteur(DoublePanelEval m)
		{
			moi = m;
		}
		/**
		 * Nothing to do on click; toggling is handled on press through the click count.
		 */
		public void mouseClicked(MouseEvent e){}
		/**Enfonce la couleur et tout enleve lors d'un click*/
		public void mousePressed(MouseEvent e)
		{
			// Pressed colours apply only while enabled; deselection and the popup check still
			// happen when disabled.
			if(boutonDescripteur.isEnabled())
			{
				boutonDescripteur.setBackground(General.topGradColorBasSel);
				boutonDesUtillisable.setBackground(General.topGradColorBasSel);
				boutonDesUtillise.setBackground(General.topGradColorBasSel);
				panelTitreDes.setSelectedColor(false);
			}
			//Enleve les couleurs de selection et dépassé sur le panel des descripteurs
			leDescripteurGraphiqueEval.getDescripteurPanelEval().setDeselectionne();
			
			// Each press after the first in a multi-click sequence toggles: a double click
			// switches once, and a triple click switches back.
			if(e.getClickCount() > 1 && boutonDescripteur.isEnabled())
				moi.performBoutonDescripteur();
			
			// The popup trigger is checked on both press and release because platforms differ on
			// which of the two events carries it.
			maybeShowPopups(e);
		}
		/** Enleve l'enfoncement et affiche le popup si besoin*/
		public void mouseReleased(MouseEvent e)
		{
			// Back to hover colours on release; the boolean passed to setHoverColor follows
			// whether the button is enabled.
			boutonDescripteur.setBackground(General.topGradColorBasHov);
			boutonDesUtillisable.setBackground(General.topGradColorBasHov);
			boutonDesUtillise.setBackground(General.topGradColorBasHov);
			if(boutonDescripteur.isEnabled())
				panelTitreDes.setHoverColor(true);
			else
				panelTitreDes.setHoverColor(false);
			
			maybeShowPopups(e);
		}
		
		/**
		 * Entering the title bar gives all three buttons hover colours and clears the focus and
		 * "dépassé" highlights in both areas.
		 */
		public void mouseEntered(MouseEvent e)
		{
			boutonDescripteur.setBackground(General.topGradColorBasHov);
			boutonDesUtillisable.setBackground(General.topGradColorBasHov);
			boutonDesUtillise.setBackground(General.topGradColorBasHov);
			panelTitreDes.setHoverColor(false);
			
			// Clears those highlights here, so only the title bar looks active while the pointer
			// is over it.
			leDescripteurGraphiqueEval.getDescripteurPanelEval().resetAllFocusEtDepasse();//Pour les remover du panel;
			
			leTaxonGraphiqueEval.resetAllFocus(); //Enleve les couleurs d'enfoncement du panel taxon
			
			panelTitreDes.setEndHov();
		}
		
		/**
		 * Leaving restores the default colours of all three buttons and the title bar.
		 */
		public void mouseExited(MouseEvent e)
		{
			boutonDescripteur.setBackground(General.topGradColorBasDef);
			boutonDesUtillisable.setBackground(General.topGradColorBasDef);
			boutonDesUtillise.setBackground(General.topGradColorBasDef);
			panelTitreDes.setDefaultColor();
			panelTitreDes.setEndDef();
		}
	
	    /**
	     * Opens the characters popup where the pointer is, relative to the component that got the
	     * event.
	     */
	    private void maybeShowPopups(MouseEvent e)
	    {
	        if(e.isPopupTrigger())
	            popupTitreDescripteur.show(e.getComponent(), e.getX(), e.getY());
	    }
	}
	//***********************************
	private class UneMouseListenerTitreTaxon implements MouseListener
	{
		private DoublePanelEval moi = null;
		
		public UneMouseListenerTitreTaxon(DoublePanelEval m)
		{
			moi = m;
		}
		public void mouseClicked(MouseEvent e){}
		
		public void mousePressed(MouseEvent e)
		{
			//Change la couleur des composants, puis enlève les couleurs de selection
			//et dépassé sur le panel des taxons

			if(boutonTaxon.isEnabled())
			{
				// The pressed colour follows candidat: Sel in normal mode, DiagSel when a
				// candidate is shown.
				if(!candidat)
				{
					boutonTaxon.setBackground(General.topGradColorBasSel);
					panelTitreTax.setSelectedColor(false);
				}
				else
				{
					boutonTaxon.setBackground(General.topGradColorBasDiagSel);
					panelTitreTax.setDiagColorSel(false);
				}
			}
			
			
			// Deselection runs even when the button is disabled.
			leTaxonGraphiqueEval.setDeselectionne();
			
			if(e.getClickCount() > 1 && boutonTaxon.isEnabled())
				moi.performBoutonTaxon();
			
			maybeShowPopups(e);
		}
		/** Affiche le popup*/
		public void mouseReleased(MouseEvent e)
		{
			// The button colour is set regardless of enabled state; only the title bar's call
			// varies with it.
			if(!candidat)
			{
				boutonTaxon.setBackground(General.topGradColorBasHov);
			}
			else
			{
				boutonTaxon.setBackground(General.topGradColorBasDiagHov);
			}
			// The boolean passed to the hover call follows whether the button is enabled, in
			// either colour family.
			if(boutonTaxon.isEnabled())
			{
				if(!candidat)
					panelTitreTax.setHoverColor(true);
				else
					panelTitreTax.setDiagColorHov(true);
			}
			else
			{
				if(!candidat)
					panelTitreTax.setHoverColor(false);
				else
					panelTitreTax.setDiagColorHov(false);
			}
			maybeShowPopups(e);
		}
		
		/**
		 * Same as the characters title: hover colours in the family chosen by candidat, then
		 * clears highlights in both areas.
		 */
		public void mouseEntered(MouseEvent e)
		{
			if(!candidat)
			{
				boutonTaxon.setBackground(General.topGradColorBasHov);
				panelTitreTax.setHoverColor(false);
				panelTitreTax.setEndHov();
			}
			else
			{
				boutonTaxon.setBackground(General.topGradColorBasDiagHov);
				panelTitreTax.setDiagColorHov(false);
				panelTitreTax.setEndDiagHov();
			}
			leDescripteurGraphiqueEval.getDescripteurPanelEval().resetAllFocusEtDepasse(); //Enleve les couleurs d'enfoncement du panel des descripteurs

			leTaxonGraphiqueEval.resetAllFocus();

		}
		
		/**
		 * Restores resting colours in the family chosen by candidat.
		 */
		public void mouseExited(MouseEvent e)
		{
			if(!candidat)
			{
				boutonTaxon.setBackground(General.topGradColorBasDef);
				panelTitreTax.setDefaultColor();
				panelTitreTax.setEndDef();
			}
			else
			{
				boutonTaxon.setBackground(General.topGradColorBasDiag);
				panelTitreTax.setDiagColor();
				panelTitreTax.setEndDiag();
			}
		}
		
	    private void maybeShowPopups(MouseEvent e)
	    {
	        if(e.isPopupTrigger())
	            popupTitreTaxon.show(e.getComponent(), e.getX(), e.getY());
	    }
	}
	
	//***********************************
	private class UneMouseListenerBoutonDescripteur implements MouseListener
	{
		/**
		 * Keeps the title bar's hover look while the pointer is over the resize button, since
		 * moving onto a child with its own mouse listener sends the title bar a mouseExited.
		 */
		public UneMouseListenerBoutonDescripteur(){}
		public void mouseClicked(MouseEvent e){}
		public void mousePressed(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}
		
		/**
		 * Mirrors UneMouseListenerTitreDescripteur.mouseEntered, so the bar keeps one look whether
		 * the pointer is on it or on its button.
		 */
		public void mouseEntered(MouseEvent e)
		{
			boutonDescripteur.setBackground(General.topGradColorBasHov);
			boutonDesUtillisable.setBackground(General.topGradColorBasHov);
			boutonDesUtillise.setBackground(General.topGradColorBasHov);
			panelTitreDes.setHoverColor(false);
			
			leDescripteurGraphiqueEval.getDescripteurPanelEval().resetAllFocusEtDepasse();
						
			leTaxonGraphiqueEval.resetAllFocus();
			
			panelTitreDes.setEndHov();
		}
		
		public void mouseExited(MouseEvent e)
		{
			boutonDescripteur.setBackground(General.topGradColorBasDef);
			boutonDesUtillisable.setBackground(General.topGradColorBasDef);
			boutonDesUtillise.setBackground(General.topGradColorBasDef);
			panelTitreDes.setDefaultColor();
			panelTitreDes.setEndDef();
		}
	
	}
	
	/**
	 * Shared by both taxa buttons; unlike the title bar listener, it also recolours boutonTaxVal.
	 */
	private class UneMouseListenerBoutonTaxon implements MouseListener
	{
		public UneMouseListenerBoutonTaxon(){}
		public void mouseClicked(MouseEvent e){}
		
		public void mousePressed(MouseEvent e){}
		public void mouseReleased(MouseEvent e) {}
		
		/**
		 * Colours depend on candidat; highlights in both areas are cleared either way.
		 */
		public void mouseEntered(MouseEvent e)
		{
			if(!candidat)
			{
				boutonTaxon.setBackground(General.topGradColorBasHov);
				boutonTaxVal.setBackground(General.topGradColorBasHov);
				panelTitreTax.setHoverColor(false);
				panelTitreTax.setEndHov();
			}
			else
			{
				boutonTaxon.setBackground(General.topGradColorBasDiagHov);
				boutonTaxVal.setBackground(General.topGradColorBasDiagHov);
				panelTitreTax.setDiagColorHov(false);
				panelTitreTax.setEndDiagHov();
			}
			
			leDescripteurGraphiqueEval.getDescripteurPanelEval().resetAllFocusEtDepasse();
			leTaxonGraphiqueEval.resetAllFocus();

		}
		
		public void mouseExited(MouseEvent e)
		{
			if(!candidat)
			{
				boutonTaxon.setBackground(General.topGradColorBasDef);
				boutonTaxVal.setBackground(General.topGradColorBasDef);
				panelTitreTax.setDefaultColor();
				panelTitreTax.setEndDef();
			}
			else
			{
				boutonTaxon.setBackground(General.topGradColorBasDiag);
				boutonTaxVal.setBackground(General.topGradColorBasDiag);
				panelTitreTax.setDiagColor();
				panelTitreTax.setEndDiag();
			}
		}
	
	}
	
	//***********************************
	private class UneMouseListenerBoutonUtil implements MouseListener
	{
		/**
		 * Used by both arrow buttons with the same hover and exit behaviour as the characters
		 * resize button.
		 */
		public UneMouseListenerBoutonUtil(){}
		public void mouseClicked(MouseEvent e){}
		public void mousePressed(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}
		
		public void mouseEntered(MouseEvent e)
		{
			boutonDescripteur.setBackground(General.topGradColorBasHov);
			boutonDesUtillisable.setBackground(General.topGradColorBasHov);
			boutonDesUtillise.setBackground(General.topGradColorBasHov);
			panelTitreDes.setHoverColor(false);
			
			leDescripteurGraphiqueEval.getDescripteurPanelEval().resetAllFocusEtDepasse();
						
			leTaxonGraphiqueEval.resetAllFocus();
			
			panelTitreDes.setEndHov();
		}
		
		public void mouseExited(MouseEvent e)
		{
			boutonDescripteur.setBackground(General.topGradColorBasDef);
			boutonDesUtillisable.setBackground(General.topGradColorBasDef);
			boutonDesUtillise.setBackground(General.topGradColorBasDef);
			panelTitreDes.setDefaultColor();
			panelTitreDes.setEndDef();
		}
	
	}
	
	//***********************************
	private class UneActionListenerPopupDes implements ActionListener  
	{
	    /**
	     * Enclosing panel, needed to call the private toggle for item 1.
	     */
	    DoublePanelEval moi = null;
	    
	    public UneActionListenerPopupDes(DoublePanelEval m)
	    {
	    	moi =m;
	    }
	    
	    /**
	     * Tag 1 toggles the layout, 2 and 3 move characters, and 4 does nothing, leaving only the
	     * popup's own closing on selection.
	     */
	    public void actionPerformed(ActionEvent e)
	    {
	    	Integer temp = (Integer)((JMenuItem)e.getSource()).getClientProperty("Popup");

	        if(temp.intValue() == 1) //Agrandir/réduire
	        {
	        	moi.performBoutonDescripteur();
	        }
	        else if(temp.intValue() == 2) //Vers utilisables
	        {
	            leDescripteurGraphiqueEval.toUtilisable();
	        }
	        else if(temp.intValue() == 3) //Vers utilisés
	        {
	            leDescripteurGraphiqueEval.toUtilise();
	        }
	        else if(temp.intValue() == 4) //Annuler
	        {
	        }
	    }
	}
	
	//***********************************
	private class UneActionListenerPopupTax implements ActionListener  
	{
	    DoublePanelEval moi = null;
	    
	    public UneActionListenerPopupTax(DoublePanelEval m)
	    {
	    	moi =m;
	    }
	    
	    public void actionPerformed(ActionEvent e)
	    {
	    	// Tag 1 toggles the taxa layout, 2 flips value display, and 3 only lets the popup
	    	// close.
	    	Integer temp = (Integer)((JMenuItem)e.getSource()).getClientProperty("Popup");

	        if(temp.intValue() == 1) //Agrandir/réduire
	        {
	        	moi.performBoutonTaxon();
	        }
	        else if(temp.intValue() == 2) //Afficher/cacher les valeurs
	        {
	            moi.performBoutonValTaxon();
	        }
	        else if(temp.intValue() == 3) //Annuler
	        {
	        }
	    }
	}
	
}
