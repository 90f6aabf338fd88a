/*
 * Builds a near full-screen Swing window that shows the diagnosis of one taxon: a title with two
 * rounded values, optional images with previous/next navigation, optional HTML text, a scrollable
 * Diagnose panel under two header panels, and a row of action buttons. The constructor creates
 * every component once. construction() must run before setTaxon, because setTaxon, refreshTaxon
 * and the button listeners all dereference laDiagnose. setTaxon reads the taxon's data from
 * StructureEval, sets hasText, hasImage, nbIm and the file and link fields, then recreation
 * rebuilds the layout so optional rows and buttons appear only when they have content. Listeners
 * pick their action from an Integer client property on the clicked component, and image navigation
 * shares currentImage, currentFull and currentFullFile with FenetreImageTaxon through
 * chargerImage.
 */
package soltaria.Evaluation.Diagnose;

import static javax.swing.GroupLayout.DEFAULT_SIZE;
import static javax.swing.GroupLayout.PREFERRED_SIZE;

import soltaria.Composant.DiagGradientPanel;
import soltaria.Creation.Structure;
import soltaria.Creation.Structure.ImageNom;
import soltaria.Creation.Structure.TempImage;
import soltaria.Evaluation.Image.ImageFull;
import soltaria.Evaluation.OptionFich.ListeOption;
import soltaria.Evaluation.Reponse.ReponsesGraphiqueEval;
import soltaria.Evaluation.StructureEval;
import soltaria.Evaluation.Taxon.TaxonGraphiqueEval;
import soltaria.General;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.GroupLayout.ParallelGroup;
import javax.swing.GroupLayout.SequentialGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Window holding one taxon's diagnosis; its components are created once and re-arranged on each
 * setTaxon call.
 */
public class FenetreDiagnose extends JFrame {
	private static final long serialVersionUID = 42L;
	/**
	 * Icons are loaded from the classpath when the instance is created; imTriNat and imTriRep are
	 * swapped on the sort button whenever triRep flips.
	 */
	private final ImageIcon imPrec=new ImageIcon(getClass().getResource("/Icon/precedentSmall.gif"));
	private final ImageIcon imSui=new ImageIcon(getClass().getResource("/Icon/suivantSmall.gif"));
	private final ImageIcon logoSmall=new ImageIcon(getClass().getResource("/Icon/logoSmall.gif"));
	private final ImageIcon imTriNat=new ImageIcon(getClass().getResource("/Icon/imPasInv.gif"));
	private final ImageIcon imTriRep=new ImageIcon(getClass().getResource("/Icon/imInv.gif"));

    /**
     * Data sources handed in by the constructor or the put methods; laStructure must be non-null
     * before the constructor calls getTempImage on it.
     */
    private Structure laStructure=null;
	private StructureEval laStructureEval=null;
    private ListeOption uneListeOption=null;
    private ReponsesGraphiqueEval LesReponsesGraphiqueEval=null;
	private TaxonGraphiqueEval leTaxonGraphiqueEval=null;
    private String titre=null;
	private TempImage leTempImage=null;
	
	/**
	 * Root panel; its GroupLayout is replaced on every recreation call, while the content pane
	 * layout set in the constructor only stretches it.
	 */
	private JPanel lePanelTotal=null;
	/**
	 * Layout groups are recreated from scratch on every recreation call, so values held here only
	 * describe the latest layout.
	 */
	private ParallelGroup ParallelGroupHorizontal=null;
	private SequentialGroup SequentialGroupHorizontal=null;
	private ParallelGroup ParallelGroupHorizontal2=null;
	
	private ParallelGroup ParallelGroupVertical=null;
	private SequentialGroup SequentialGroupVertical=null;
	private SequentialGroup SequentialGroupHorizontal2=null;
	private ParallelGroup ParallelGroupHorizontal3=null;
	
    /**
     * Set by setTaxon when the taxon has at least one image; it controls the image row, the
     * navigation row and the Images button.
     */
    private boolean hasImage=false;
    /**
     * Base folder from laStructure; when null, fileImage is never resolved and images come only
     * from the TempImage cache.
     */
    private File dirFichier=null;
    /**
     * Name of the image subfolder under dirFichier and the evaluation name; it is the same in all
     * four languages.
     */
    private String dirImage=null;
    private File fileImage=null;
    /**
     * Image count of the current taxon; the previous/next row and the numbering label appear only
     * when it is above 1.
     */
    private int nbIm=0;
	
	/**
	 * Set by setTaxon; false when the taxon text is null or equals the empty HTML body.
	 */
	private boolean hasText=false;
	
    private FenetreImageTaxon laFenetreImage=null;
    /**
     * At most one of currentFull and currentFullFile is non-null after chargerImage: the cached
     * image, the file on disk, or neither.
     */
    private BufferedImage currentFull=null;
    private File currentFullFile=null;
    /**
     * Zero-based index of the shown image, wrapped by the previous/next listener within 0..nbIm-1.
     */
    private int currentImage=0;
    private String currentText=null;
    private boolean currentAllOpen=false;
    /**
     * -1 until setTaxon runs; refreshTaxon and the navigation listener skip their work while it is
     * -1.
     */
    private int currentId=-1;
	private int currentIdStruct=-1;
    /**
     * -1 until setTaxon; a value of exactly 1 puts currentNomUniqueFich on the file button and
     * opens that file directly, and a value of 1 or more shows the button.
     */
    private int currentNbFich=-1;
    private String currentNomUniqueFich=null;
	/**
	 * When null, recreation leaves the link button out and the link click does nothing.
	 */
	private String currentNomLien=null;
    private JLabel leLabelTitre=null;
    private ImageFull imageTaxon=null;
    private JButton unBoutonSuivant=null;
    private JButton unBoutonPrecedent=null;
    private JLabel unLabelNumero=null;
    private JTextPane unTextArea=null;
    private JScrollPane leScrollText=null;
    /**
     * Width assumed for the text area before it has been laid out; setTaxon overwrites it with the
     * real width once that is non-zero, and clearFenetre restores 986.
     */
    private int currentScrollW=986;
	private JLabel unLabelCaracteristique=null;
	private DiagGradientPanel panelCaracteristique=null;
    private String titreCaracteristique=null;
	private JLabel unLabelEvaluation=null;
	private DiagGradientPanel panelEvaluation=null;
    private String titreEvaluation=null;
	private JScrollPane leScrollDiagnose=null;
	/**
	 * Custom vertical bar for the diagnosis scroll pane; recreation reads its preferred width to
	 * line the other rows up with the pane.
	 */
	private JScrollBar vsb=null;
	private JPanel panelVsb=null;
	private Diagnose laDiagnose=null;
	private JButton unBoutonOpenClose=null;
	private JButton unBoutonTri=null;
	private JButton unBoutonFichier=null;
    /**
     * Tracks which label and icon the sort button shows; false pairs with textTriNat and imTriNat,
     * true with textTriRep and imTriRep.
     */
    private boolean triRep=false;
	private JButton unBoutonOk=null;
	private JButton unBoutonImage=null;	
	private JButton unBoutonLien=null;

	/**
	 * Language-dependent texts filled by initLangue and reapplied to components by setLangue.
	 */
	private String textOk=null;
	private String textTriNat=null;
	private String textTriRep=null;
	private String textOuvrir=null;
	private String textFermer=null;
	private String textImage=null;
	private String textFichier=null;
	private String textLien=null;
	
	/**
	 * Context menu on the image, shown only when the taxon has at least one image.
	 */
	private JPopupMenu popupCaseImage=null;
    private JMenuItem menuAfficher=null;
    private JMenuItem menuAnnuler=null;
    private String tx_Afficher=null;
    private String tx_Annuler=null;
	private String textChargement=null;
	private String currentNom=null;
	
    /**
     * The order matters: initLangue must fill the texts and dirFichier must be set before
     * creationComp builds labels and FenetreImageTaxon from them, and imageTaxon must exist before
     * creationComp attaches its mouse listener.
     */
    public FenetreDiagnose(Structure sct,StructureEval sctE,ListeOption lo){
        super();
        laStructure=sct;
		setIconImage(logoSmall.getImage());
		laStructureEval=sctE;
		leTempImage=laStructure.getTempImage();
		uneListeOption=lo;
		imageTaxon=new ImageFull(null,this,null,laStructure.getCryptageImage());
		initLangue();
		dirFichier=laStructure.getDirFichier();
        this.creationComp();
		// This outer layout only stretches lePanelTotal over the whole content pane; the panel's
		// inner layout is built later by recreation.
		GroupLayout layoutTotal=new GroupLayout(getContentPane());
		layoutTotal.setHorizontalGroup(layoutTotal.createParallelGroup(Alignment.LEADING)
			.addComponent(lePanelTotal,Alignment.TRAILING,DEFAULT_SIZE,DEFAULT_SIZE,Short.MAX_VALUE));
		layoutTotal.setVerticalGroup(layoutTotal.createParallelGroup(Alignment.LEADING)
			.addComponent(lePanelTotal,DEFAULT_SIZE,DEFAULT_SIZE,Short.MAX_VALUE));
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		setBackground(General.colorPanelsVide);
		setTitle(titre);
		// The window takes the full screen width and the screen height minus 30 pixels.
		this.setSize(screen.width,screen.height-30);
 		getContentPane().setLayout(layoutTotal);
    }
	
	/**
	 * Stored for construction, which passes it to the new Diagnose, so it has to be set before
	 * construction is called.
	 */
	public void putReponsesGraphiqueEval(ReponsesGraphiqueEval rg){
		LesReponsesGraphiqueEval=rg;
	}
	
	/**
	 * Overload of the same name that stores the TaxonGraphiqueEval used by the link button (code
	 * 6).
	 */
	public void putReponsesGraphiqueEval(TaxonGraphiqueEval tx){
		leTaxonGraphiqueEval=tx;
	}
	
	/**
	 * Chooses all texts from the evaluation language code: 1 French, 2 English, 3 German, 4
	 * Italian. Any other code leaves every field as it was, which means null on the first call
	 * from the constructor.
	 */
	private void initLangue(){
		int langue=laStructureEval.getLangue();
        if (langue==1){
            titre="eKey Diagnose : ";
            titreCaracteristique="Caractéristiques";
            titreEvaluation="Evaluations";
			textOk="OK";
			textTriNat="Ordre normal";
			textTriRep="Trié par type";
			textOuvrir="Tout ouvrir";
			textFermer="Tout fermer";
			dirImage="Images";
            tx_Afficher="Afficher l'image";
            tx_Annuler="Annuler";
			textImage="Images";
			textChargement="Chargement...";
			textFichier="Documents généraux";
			textLien="Clé liée";
        }else if (langue==2){
            titre="eKey Diagnosis : ";
            titreCaracteristique="Characteristics";
            titreEvaluation="Assessments";
			textOk="OK";
			textTriNat="Natural order";
			textTriRep="Sort by type";
			textOuvrir="Open all";
			textFermer="Close all";
			dirImage="Images";
            tx_Afficher="Show image";
            tx_Annuler="Cancel";
			textImage="Images";
			textChargement="Loading...";
			textFichier="General files";
			textLien="Dependant key";
       }else if (langue==3){
            titre="eKey Diagnose : ";
            titreCaracteristique="Charakteristisch";
            titreEvaluation="Auswahl";
			textOk="OK";
			textTriNat="Normale Reihenfolge";
			textTriRep="Sortieren nach Typ";
			textOuvrir="Alles öffnen";
			textFermer="Alles schliessen";
			dirImage="Images";
            tx_Afficher="Bilder anzeigen";
            tx_Annuler="Annulieren";
			textImage="Bilder";
			textChargement="Ladevorgang...";
			textFichier="Allgemeine Dokumente";
			textLien="Verbundener Schlüssel";
	    }else if (langue==4){
            titre="eKey Diagnosi : ";
            titreCaracteristique="Caratteri";
            titreEvaluation="Valutazione";
			textOk="OK";
			textTriNat="Ordine normale";
			textTriRep="Scegli per tipo";
			textOuvrir="Apri tutto";
			textFermer="Chiudi tutto";
			dirImage="Images";
            tx_Afficher="Visualizza la immagine";
            tx_Annuler="Annulla";
			textImage="Immagini";
			textChargement="Caricamento in corso...";
			textFichier="Documenti generali";
			textLien="Chiave legata";
        }
    }
		
    /**
     * Creates every component and wires its listener once; placement is left to recreation, which
     * decides per taxon which components are shown.
     */
    private void creationComp(){ 
        lePanelTotal=new JPanel();
		lePanelTotal.setBackground(General.colorPanelsVide);
//Label Nom
        leLabelTitre=new JLabel();
		leLabelTitre.setBackground(General.colorPanelsVide);
        leLabelTitre.setFont(new Font("Tahoma",Font.BOLD,24));
        leLabelTitre.setHorizontalAlignment(SwingConstants.CENTER);
//Fenetre Image
		laFenetreImage=new FenetreImageTaxon(laStructureEval,leTempImage,dirFichier,laStructure.getCryptageImage());
//Boutons Suivant et Precedent Image
        UneActionListenerSuiPre albs=new UneActionListenerSuiPre(this);
        unBoutonSuivant=new JButton(imSui);
		unBoutonSuivant.setBackground(General.colorPanelsVide);
        unBoutonSuivant.setRolloverEnabled(false);
        unBoutonSuivant.setFocusPainted(false);
        unBoutonPrecedent=new JButton(imPrec);
		unBoutonPrecedent.setBackground(General.colorPanelsVide);
        unBoutonPrecedent.setRolloverEnabled(false);
        unBoutonPrecedent.setFocusPainted(false);
        // Code 1 means previous and 2 means next; UneActionListenerSuiPre reads this property to
        // choose the direction.
        unBoutonPrecedent.putClientProperty("Bouton",new Integer(1));
        unBoutonSuivant.putClientProperty("Bouton",new Integer(2));
        unBoutonPrecedent.addActionListener(albs);
        unBoutonSuivant.addActionListener(albs);
//Popup du JLabel Image
        popupCaseImage=new JPopupMenu();
        popupCaseImage.setBackground(General.grisWin);
        menuAfficher=new JMenuItem(tx_Afficher);
        menuAnnuler=new JMenuItem(tx_Annuler);
        menuAfficher.setBackground(General.grisWin);
        menuAnnuler.setBackground(General.grisWin);
        // Code 1 opens the image viewer and code 2 cancels; UneActionListenerCaseImage reads this
        // property.
        menuAfficher.putClientProperty("Popup",new Integer(1));
        menuAnnuler.putClientProperty("Popup",new Integer(2));
        UneActionListenerCaseImage alci=new UneActionListenerCaseImage(this);
        menuAfficher.addActionListener(alci);
        menuAnnuler.addActionListener(alci);
        popupCaseImage.add(menuAfficher);
        popupCaseImage.addSeparator();
        popupCaseImage.add(menuAnnuler);
//Ajout du gestionnaire de souris du label Image
        UneMouseListenerImage umli=new UneMouseListenerImage(this);
        imageTaxon.addMouseListener(umli);
//JLabel numero Image
        unLabelNumero=new JLabel();
		unLabelNumero.setBackground(General.grisWin);
        unLabelNumero.setHorizontalAlignment(SwingConstants.CENTER);
//Texte du taxon
        leScrollText=new JScrollPane();
        unTextArea=new JTextPane();
        // Taxon text is HTML, so the pane uses an HTML editor kit and is read-only.
        unTextArea.setContentType("html");
        unTextArea.setEditorKit(new HTMLEditorKit());
        unTextArea.setBackground(General.colorPanelsVide);
        unTextArea.setEditable(false);
        leScrollText.setViewportView(unTextArea);
		leScrollText.setBorder(null);
        leScrollText.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		leScrollText.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
//Caracteristique
		panelCaracteristique=new DiagGradientPanel(General.colorPanelTitre,false);
       unLabelCaracteristique=new JLabel(titreCaracteristique);
        unLabelCaracteristique.setFont(new Font("Tahoma",Font.PLAIN,18));
        unLabelCaracteristique.setBackground(General.colorPanelsVide);
        unLabelCaracteristique.setHorizontalAlignment(SwingConstants.CENTER);
		GroupLayout LayoutCarac=new GroupLayout(panelCaracteristique);
		LayoutCarac.setHorizontalGroup(LayoutCarac.createParallelGroup(Alignment.CENTER)
			.addGroup(LayoutCarac.createSequentialGroup()
				.addComponent(unLabelCaracteristique,PREFERRED_SIZE,PREFERRED_SIZE,Short.MAX_VALUE)));
		LayoutCarac.setVerticalGroup(LayoutCarac.createParallelGroup(Alignment.LEADING)
			.addComponent(unLabelCaracteristique,Alignment.CENTER,PREFERRED_SIZE,39,PREFERRED_SIZE));
		panelCaracteristique.setLayout(LayoutCarac);
//Evaluation
		panelEvaluation=new DiagGradientPanel(General.colorPanelTitre,true);
        unLabelEvaluation=new JLabel(titreEvaluation);
        unLabelEvaluation.setFont(new Font("Tahoma",Font.PLAIN,18));
        unLabelEvaluation.setBackground(General.colorPanelsVide);
        unLabelEvaluation.setHorizontalAlignment(SwingConstants.CENTER);
		GroupLayout LayoutEval=new GroupLayout(panelEvaluation);
		LayoutEval.setHorizontalGroup(LayoutEval.createParallelGroup(Alignment.CENTER)
			.addGroup(LayoutEval.createSequentialGroup()
				.addComponent(unLabelEvaluation,PREFERRED_SIZE,PREFERRED_SIZE,Short.MAX_VALUE)));
		LayoutEval.setVerticalGroup(LayoutEval.createParallelGroup(Alignment.LEADING)
			.addComponent(unLabelEvaluation,Alignment.CENTER, PREFERRED_SIZE,39,PREFERRED_SIZE));
		panelEvaluation.setLayout(LayoutEval);
//ScrollBar + Scroll Diagnose
		panelVsb=new JPanel();
		leScrollDiagnose=new JScrollPane();
		vsb=new JScrollBar();
		// Both mouse wheel and track clicks scroll the diagnosis by 20 pixels per step.
		vsb.setBlockIncrement(20);
        vsb.setUnitIncrement(20);
		vsb.setBorder(BorderFactory.createLineBorder(General.colorDiagnose));
		GroupLayout LayoutPanelVsb=new GroupLayout(panelVsb);
		LayoutPanelVsb.setHorizontalGroup(LayoutPanelVsb.createParallelGroup(Alignment.LEADING)
			.addComponent(vsb,DEFAULT_SIZE,PREFERRED_SIZE,PREFERRED_SIZE));
		LayoutPanelVsb.setVerticalGroup(LayoutPanelVsb.createParallelGroup(Alignment.LEADING)
			.addComponent(vsb,DEFAULT_SIZE,PREFERRED_SIZE,Short.MAX_VALUE));
		panelVsb.setLayout(LayoutPanelVsb);
		// The viewport stays empty until construction installs the Diagnose panel.
		leScrollDiagnose.setViewportView(null);
		leScrollDiagnose.setVerticalScrollBar(vsb);
		leScrollDiagnose.setBorder(BorderFactory.createLineBorder(General.colorDiagnose));
		leScrollDiagnose.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		leScrollDiagnose.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
//Bouton OpenClose - Tri - Fichier - Lien - Ok - Image
		UneActionListenerBouton alb=new UneActionListenerBouton(this);	
		unBoutonOpenClose=new JButton(textOuvrir);
		unBoutonOpenClose.setFocusPainted(false);
		unBoutonOpenClose.setRolloverEnabled(false);
		unBoutonOpenClose.setBackground(General.colorPanelsVide);
		unBoutonOpenClose.putClientProperty("Bouton",new Integer(3));
		unBoutonTri=new JButton(textTriNat);
		unBoutonTri.setIcon(imTriNat);
		unBoutonTri.setFocusPainted(false);
		unBoutonTri.setRolloverEnabled(false);
		unBoutonTri.setBackground(General.colorPanelsVide);
		unBoutonTri.putClientProperty("Bouton",new Integer(2));
		// Created without text because its label depends on the file count, set in setTaxon and
		// setLangue.
		unBoutonFichier=new JButton();
		unBoutonFichier.setFocusPainted(false);
		unBoutonFichier.setRolloverEnabled(false);
		unBoutonFichier.setBackground(General.colorPanelsVide);
		unBoutonFichier.putClientProperty("Bouton",new Integer(5));
		unBoutonLien=new JButton(textLien);
		unBoutonLien.setFocusPainted(false);
		unBoutonLien.setRolloverEnabled(false);
		unBoutonLien.setBackground(General.colorPanelsVide);
		unBoutonLien.putClientProperty("Bouton",new Integer(6));
		unBoutonOk=new JButton(textOk);
		unBoutonOk.setFocusPainted(false);
		unBoutonOk.setRolloverEnabled(false);
		unBoutonOk.setBackground(General.colorPanelsVide);
		unBoutonOk.putClientProperty("Bouton",new Integer(1));
		unBoutonImage=new JButton(textImage);
		unBoutonImage.setFocusPainted(false);
		unBoutonImage.setRolloverEnabled(false);
		unBoutonImage.setBackground(General.colorPanelsVide);
		unBoutonImage.putClientProperty("Bouton",new Integer(4));
		unBoutonOpenClose.addActionListener(alb);
		unBoutonTri.addActionListener(alb);
		unBoutonOk.addActionListener(alb);
		unBoutonImage.addActionListener(alb);
		unBoutonFichier.addActionListener(alb);
		unBoutonLien.addActionListener(alb);
    }
    
	/**
	 * Reloads the texts and pushes them to every component and to the image window and Diagnose
	 * panel. Labels that depend on state follow the same rules as setTaxon and the listeners: file
	 * count, sort flag and open-all flag.
	 */
	public void setLangue(){
		initLangue();
		setTitle(titre);
		laFenetreImage.setLangue();
        menuAfficher.setText(tx_Afficher);
        menuAnnuler.setText(tx_Annuler);
		unLabelCaracteristique.setText(titreCaracteristique);
		unLabelEvaluation.setText(titreEvaluation);
		unBoutonOk.setText(textOk);
		unBoutonImage.setText(textImage);
		unBoutonLien.setText(textLien);
		if (currentNbFich==1){
			unBoutonFichier.setText(currentNomUniqueFich);
		}else{
			unBoutonFichier.setText(textFichier);
		}
		if (triRep){
			unBoutonTri.setText(textTriRep);
		}else{
			unBoutonTri.setText(textTriNat);
		}
		if (currentAllOpen){
			unBoutonOpenClose.setText(textFermer);
		}else{
			unBoutonOpenClose.setText(textOuvrir);
		}
		if (laDiagnose!=null){
			laDiagnose.setLangue();
		}
    }
	
	/**
	 * Screen y of the top of the diagnosis pane, or 0 when it is not showing, since
	 * getLocationOnScreen throws for a component that is not on screen.
	 */
	public int getLocationFisrtScreen(){
		if (leScrollDiagnose.isShowing()){
			return leScrollDiagnose.getLocationOnScreen().y;
		}else{
			return 0;
		}
	}
	
	/**
	 * Screen y just below the bottom of the diagnosis pane, or 0 when it is not showing.
	 */
	public int getLocationLastScreen(){
		if (leScrollDiagnose.isShowing()){
			return leScrollDiagnose.getLocationOnScreen().y+leScrollDiagnose.getHeight();
		}else{
			return 0;
		}
	}
	
	public int getScrollHeight(){
		return leScrollDiagnose.getHeight();
	}
	
    /**
     * Creates a new Diagnose panel on each call, using the ReponsesGraphiqueEval stored at that
     * moment. The buttons are reset to the natural-order and open-all labels, and the panel gets
     * setTriRep and closeAll to match them, the same pairing the button listener uses when triRep
     * is false. The window ends hidden until setTaxon shows it.
     */
    public void construction(){
        laDiagnose=new Diagnose(laStructure,laStructureEval,this,LesReponsesGraphiqueEval);
		unBoutonOpenClose.setText(textOuvrir);
		unBoutonTri.setText(textTriNat);
		unBoutonTri.setIcon(imTriNat);
		laDiagnose.setTriRep();
		laDiagnose.closeAll();
		leScrollDiagnose.setViewportView(laDiagnose);
		this.setVisible(false);
    }
	
    /**
     * Rebuilds the whole inner layout from the current flags hasImage, nbIm, hasText,
     * currentNomLien and currentNbFich, so it must run after setTaxon has updated them. maxTextV
     * caps the height of the text row.
     */
    private void recreation(int maxTextV){
        lePanelTotal.removeAll();
		GroupLayout leLayout=new GroupLayout(lePanelTotal);
        ParallelGroupHorizontal=leLayout.createParallelGroup(Alignment.LEADING);
		ParallelGroupVertical=leLayout.createParallelGroup(Alignment.LEADING);
        SequentialGroupHorizontal=leLayout.createSequentialGroup();
		SequentialGroupVertical=leLayout.createSequentialGroup();
        ParallelGroupHorizontal2=leLayout.createParallelGroup(Alignment.TRAILING);
		SequentialGroupHorizontal2=leLayout.createSequentialGroup();
		ParallelGroupHorizontal3=leLayout.createParallelGroup(Alignment.LEADING);
        // The content is framed by 10-pixel margins on the left and right.
        SequentialGroupHorizontal.addGap(10,10,10);
        ParallelGroupHorizontal2.addGroup(Alignment.LEADING,leLayout.createSequentialGroup()
            .addGap(1,1,1)
            .addComponent(leLabelTitre,DEFAULT_SIZE,PREFERRED_SIZE,Short.MAX_VALUE)
            .addGap(1,1,1));
        // The image row is added only when the taxon has images, and the navigation row only when
        // there are at least two.
        if (hasImage){
            ParallelGroupHorizontal2.addGroup(Alignment.LEADING,leLayout.createSequentialGroup()
				.addGap(1,1,1)
                .addComponent(imageTaxon,DEFAULT_SIZE,PREFERRED_SIZE,Short.MAX_VALUE)
				.addGap(1,1,1));
            if (nbIm>1){
                ParallelGroupHorizontal2.addGroup(Alignment.LEADING,leLayout.createSequentialGroup()
                    .addContainerGap(0,Short.MAX_VALUE)
                    .addComponent(unBoutonPrecedent,PREFERRED_SIZE,30,PREFERRED_SIZE)
                    .addGap(2,2,2)
                    .addComponent(unLabelNumero,PREFERRED_SIZE,30,PREFERRED_SIZE)
                    .addGap(2,2,2)
                    .addComponent(unBoutonSuivant,PREFERRED_SIZE,30,PREFERRED_SIZE)
                    .addContainerGap(0,Short.MAX_VALUE)
					.addGap(vsb.getPreferredSize().width+5,vsb.getPreferredSize().width+5,vsb.getPreferredSize().width+5));
			}
		}
        if (hasText){
			ParallelGroupHorizontal2.addGroup(Alignment.LEADING,leLayout.createSequentialGroup()
				.addGap(1,1,1)
				.addComponent(leScrollText,DEFAULT_SIZE,PREFERRED_SIZE,Short.MAX_VALUE)
				.addGap(vsb.getPreferredSize().width+5,vsb.getPreferredSize().width+5,vsb.getPreferredSize().width+5)
				.addGap(1,1,1));			
		}
        // Minimum and preferred sizes of 0 with an unbounded maximum let the two header panels
        // share the row width.
        ParallelGroupHorizontal2.addGroup(Alignment.LEADING,leLayout.createSequentialGroup()
			.addGap(1,1,1)
			.addComponent(panelCaracteristique,0,0,Short.MAX_VALUE)
			.addComponent(panelEvaluation,0,0,Short.MAX_VALUE)
			.addGap(vsb.getPreferredSize().width+5,vsb.getPreferredSize().width+5,vsb.getPreferredSize().width+5)
			.addGap(1,1,1));
        ParallelGroupHorizontal2.addGroup(Alignment.LEADING,leLayout.createSequentialGroup()
			.addGap(1,1,1)
			.addComponent(leScrollDiagnose,DEFAULT_SIZE,PREFERRED_SIZE,Short.MAX_VALUE)
			.addGap(5,5,5)
			.addComponent(panelVsb,PREFERRED_SIZE,PREFERRED_SIZE,PREFERRED_SIZE)
			.addGap(1,1,1));
		// The sort button and the optional link button sit on the left; the flexible gap pushes
		// the file, image, open/close and OK buttons to the right edge.
		SequentialGroupHorizontal2.addComponent(unBoutonTri,PREFERRED_SIZE,160,PREFERRED_SIZE);
		if (currentNomLien!=null){
			SequentialGroupHorizontal2.addPreferredGap(ComponentPlacement.RELATED);
			SequentialGroupHorizontal2.addComponent(unBoutonLien,PREFERRED_SIZE,160,PREFERRED_SIZE);
		}
		SequentialGroupHorizontal2.addPreferredGap(ComponentPlacement.RELATED,0,Short.MAX_VALUE);
		// The file button is shown for one or more files; with exactly one file it carries that
		// file's name.
		if (currentNbFich>=1){						
			SequentialGroupHorizontal2.addComponent(unBoutonFichier,PREFERRED_SIZE,140,PREFERRED_SIZE);
			SequentialGroupHorizontal2.addPreferredGap(ComponentPlacement.RELATED);
		}
		if (hasImage){
			SequentialGroupHorizontal2.addComponent(unBoutonImage,PREFERRED_SIZE,110,PREFERRED_SIZE);
			SequentialGroupHorizontal2.addPreferredGap(ComponentPlacement.RELATED);
		}
		SequentialGroupHorizontal2.addComponent(unBoutonOpenClose,PREFERRED_SIZE,110,PREFERRED_SIZE);
		SequentialGroupHorizontal2.addPreferredGap(ComponentPlacement.RELATED);
		SequentialGroupHorizontal2.addComponent(unBoutonOk,PREFERRED_SIZE,110,PREFERRED_SIZE);
        ParallelGroupHorizontal2.addGroup(Alignment.LEADING,SequentialGroupHorizontal2);
        SequentialGroupHorizontal.addGroup(ParallelGroupHorizontal2);
        SequentialGroupHorizontal.addGap(10,10,10);
        ParallelGroupHorizontal.addGroup(Alignment.TRAILING,SequentialGroupHorizontal);
//Vertical
        SequentialGroupVertical.addGap(22,22,22);
        SequentialGroupVertical.addComponent(leLabelTitre,PREFERRED_SIZE,PREFERRED_SIZE,PREFERRED_SIZE);
        SequentialGroupVertical.addGap(11,11,11);
        if (hasImage){
            SequentialGroupVertical.addComponent(imageTaxon,PREFERRED_SIZE,200,PREFERRED_SIZE);
			if (nbIm>1){
            	SequentialGroupVertical.addGap(10,10,10);
            	SequentialGroupVertical.addGroup(leLayout.createParallelGroup(Alignment.CENTER)
					.addComponent(unBoutonPrecedent,Alignment.CENTER,PREFERRED_SIZE,14,PREFERRED_SIZE)
					.addComponent(unLabelNumero,Alignment.CENTER,PREFERRED_SIZE,14,PREFERRED_SIZE)
					.addComponent(unBoutonSuivant,Alignment.CENTER,PREFERRED_SIZE,14,PREFERRED_SIZE));
            	SequentialGroupVertical.addGap(10,10,10);
        	}else{
				SequentialGroupVertical.addGap(11,11,11);
			}
		}else{
			SequentialGroupVertical.addGap(11,11,11);
		}
		if (hasText){
			// The text row's preferred and maximum heights are both maxTextV, already clamped by
			// setTaxon to 50..200 plus any horizontal scroll bar height.
			SequentialGroupVertical.addComponent(leScrollText,DEFAULT_SIZE,maxTextV,maxTextV);
			SequentialGroupVertical.addGap(11,11,11);
		}
        SequentialGroupVertical.addGroup(leLayout.createParallelGroup(Alignment.BASELINE)
			.addComponent(panelCaracteristique,PREFERRED_SIZE,PREFERRED_SIZE,PREFERRED_SIZE)
			.addComponent(panelEvaluation,PREFERRED_SIZE,PREFERRED_SIZE,PREFERRED_SIZE));
		// Only the diagnosis pane and the scroll bar panel have an unbounded maximum height, so
		// they absorb the extra window height.
		SequentialGroupVertical.addGroup(leLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(leScrollDiagnose,DEFAULT_SIZE,PREFERRED_SIZE,Short.MAX_VALUE)
			.addComponent(panelVsb,PREFERRED_SIZE,DEFAULT_SIZE,Short.MAX_VALUE));
        SequentialGroupVertical.addGap(10,10,10);
		// Despite its name, this group holds the button row in the vertical layout, each button 24
		// pixels high.
		ParallelGroupHorizontal3.addComponent(unBoutonTri,Alignment.CENTER,PREFERRED_SIZE,24,PREFERRED_SIZE);
	    if (currentNomLien!=null){
	        ParallelGroupHorizontal3.addComponent(unBoutonLien,Alignment.CENTER,PREFERRED_SIZE,24,PREFERRED_SIZE);
		}
	    if (currentNbFich>=1){
			ParallelGroupHorizontal3.addComponent(unBoutonFichier,Alignment.CENTER,PREFERRED_SIZE,24,PREFERRED_SIZE);
	    }
        if (hasImage){
	        ParallelGroupHorizontal3.addComponent(unBoutonImage,Alignment.CENTER,PREFERRED_SIZE,24,PREFERRED_SIZE);
		}
	    ParallelGroupHorizontal3.addComponent(unBoutonOpenClose,Alignment.CENTER,PREFERRED_SIZE,24,PREFERRED_SIZE);
	    ParallelGroupHorizontal3.addComponent(unBoutonOk,Alignment.CENTER,PREFERRED_SIZE,24,PREFERRED_SIZE);
	    SequentialGroupVertical.addGroup(ParallelGroupHorizontal3);
	    SequentialGroupVertical.addGap(10,10,10);
		ParallelGroupVertical.addGroup(SequentialGroupVertical);
		leLayout.setHorizontalGroup(ParallelGroupHorizontal);
		leLayout.setVerticalGroup(ParallelGroupVertical);
		lePanelTotal.setLayout(leLayout);
    }
	
	/**
	 * Rounds to two decimals by scaling by 100, adding 0.5 and flooring; 0.456 gives 45.6 + 0.5 =
	 * 46.1, floored to 46, returned as 0.46, and -0.125 gives -12 and returns -0.12.
	 */
	private Double valueAffToPourcent(double value){
		return new Double(new Double(Math.floor((value*100)+0.5)).doubleValue()/100);
	}
    
    /**
     * Shows a taxon: it stores ids, counts and the link name, builds the title, measures the text,
     * loads the first image, rebuilds the layout, shows the window and finally points the Diagnose
     * panel at the taxon. laDiagnose must already exist, so construction has to have run.
     */
    public void setTaxon(int id,int idStruct,int nbFich,String nU,String nomLien){
        currentId=id;
		currentIdStruct=idStruct;
		currentNomLien=nomLien;
        this.setTitle(titre+laStructure.getIntituleTaxons(currentIdStruct));
		//info taxon
		double[] retour=laStructureEval.getValeurAfficher(id);
		Double valD=this.valueAffToPourcent(retour[0]);
		Double eviD=this.valueAffToPourcent(retour[1]);
		leLabelTitre.setText(laStructure.getIntituleTaxons(currentIdStruct)+" "+String.valueOf(valD)+"/"+String.valueOf(eviD));
//Text
        int maxTextV=0;
        currentText=laStructureEval.getTextTaxon(currentId);
        currentNbFich=nbFich;
        currentNomUniqueFich=nU;
        if (currentNbFich==1){
            unBoutonFichier.setText(currentNomUniqueFich);
        }else{
            unBoutonFichier.setText(textFichier);
        }
        // The real text width is only known after a first layout; until then the stored width, 986
        // by default, is used.
        if (leScrollText.getSize().width!=0){
            currentScrollW=leScrollText.getSize().width;
        }
        if (currentText==null){
            hasText=false;
        }else{
			// The empty HTML body counts as no text, so the text row is left out rather than shown
			// blank.
			if (currentText.equals("<html><body></body></html>")){
				hasText=false;
			}else{
            	hasText=true;
            	unTextArea.setText(currentText);
                // The preferred height is read after setText so that it reflects the new content;
                // it is then clamped, for example 320 becomes 200 and 30 becomes 50.
                maxTextV=leScrollText.getPreferredSize().height;
                if (maxTextV>200){
                    maxTextV=200;
                }
				if (maxTextV<50){
                    maxTextV=50;
                }			
        		// When the content is wider than the visible area, a horizontal bar will appear,
        		// so its height is added to keep all visible lines in the row.
        		if (leScrollText.getPreferredSize().width>currentScrollW){
            		maxTextV=maxTextV+leScrollText.getHorizontalScrollBar().getPreferredSize().height;
        		}
            }
        }
//Image
        nbIm=laStructureEval.getNbImageTax(currentId);
        if (nbIm>=1){
            hasImage=true;
            // Each new taxon starts at its first image.
            currentImage=0;
            chargerImage(currentId);
        }else{
	        hasImage=false;
	    }
//Affichage
        this.recreation(maxTextV);
        this.setVisible(true);
        // A width of 0 means the pane has not been laid out yet and the resize step is skipped; 2
        // pixels are taken off for the one-pixel line border on each side.
        if (leScrollDiagnose.getSize().width!=0){
            laDiagnose.checkAndUpdateDiag(leScrollDiagnose.getSize().width-2);
        }
        laDiagnose.setTaxon(currentIdStruct,currentId);
    }
	
	/**
	 * Updates the title values and the Diagnose panel for the current taxon, but only when a taxon
	 * has been set and the window is visible; the structure id is looked up again from currentId.
	 */
	public void refreshTaxon(){
		if (currentId!=-1){
			if (this.isVisible()){
				double[] retour=laStructureEval.getValeurAfficher(currentId);
				leLabelTitre.setText(laStructure.getIntituleTaxons(currentIdStruct)+" "+String.valueOf(this.valueAffToPourcent(retour[0]))+"/"+String.valueOf(this.valueAffToPourcent(retour[1])));
				laDiagnose.setTaxon(laStructureEval.getStructTaxAtId(currentId),currentId);
			}
		}
	}

    /**
     * Loads image number currentImage of taxon id into currentFull or currentFullFile and hands
     * the result to imageTaxon. The TempImage cache is tried first by image name, then the file in
     * the Images folder, and when neither gives anything both stay null.
     */
    private void chargerImage(int id){
        File uneImageParImage=null;
		if (nbIm>1){
            // The label counts from 1, so index 0 of 3 reads "1/3"; it is only updated when the
            // navigation row is shown.
            unLabelNumero.setText(String.valueOf(currentImage+1)+"/"+String.valueOf(nbIm));
        }
//récupération du répertoire des image
		if (dirFichier!=null){
			// The folder is resolved again on each call as dirFichier, then the evaluation name,
			// then dirImage, and it is set to null when it is not a directory.
			String path=dirFichier.getPath()+File.separator+laStructureEval.getNom();
        	fileImage=new File(path+File.separator+dirImage);
        	if (!fileImage.isDirectory()){
            	fileImage=null;
        	}
		}
//niveau d'affichage
        boolean faireParImageIm=false;
        String nom=laStructureEval.getImageTaxAt(id,currentImage);
		// Kept so setTitreCurrentNom can put the current image name in the title.
		currentNom=nom;
        if (leTempImage==null){
            faireParImageIm=true;
        }else{
            ImageNom uneImageParTemp=leTempImage.getImage(nom);
            // A cache entry whose image is null counts as a miss and falls back to the file on
            // disk.
            if (uneImageParTemp!=null){
                if (uneImageParTemp.im==null){
                    faireParImageIm=true;
                }else{
                    currentFull=uneImageParTemp.im;
                    currentFullFile=null;
                }
            }else{
                faireParImageIm=true;
            }
        }
        if (faireParImageIm){
            if (fileImage==null){ 
                currentFull=null;
                currentFullFile=null;
            }else{
                // Only an existing regular file is kept, otherwise both fields end up null.
                uneImageParImage=new File(fileImage.getPath()+File.separator+nom);
                if (uneImageParImage.isFile()){
                    currentFullFile=uneImageParImage;
                    currentFull=null;
                }else{
                    currentFull=null;
                    currentFullFile=null;
                }
            }
        }
		imageTaxon.setCurrentImage(currentFull,currentFullFile);
    }
	
	/**
	 * Shows the loading text in the title; setTitreCurrentNom switches it to the current image
	 * name.
	 */
	public void setTitreChargement(){
		this.setTitle(titre+" "+textChargement);
	}
	
	public void setTitreCurrentNom(){
			this.setTitle(titre+" "+currentNom);
	}

    /**
     * Enables or disables image navigation, both buttons together.
     */
    public void bloqueBouton(boolean b){
        unBoutonPrecedent.setEnabled(b);
        unBoutonSuivant.setEnabled(b);
    }
    
    /**
     * Opens the first image of taxon id in the viewer window when it has any images, loading it
     * first through chargerImage so the shared image fields are up to date.
     */
    public void openImage(int id){
        if (laStructureEval.getNbImageTax(id)>=1){
            currentImage=0;
            chargerImage(id);
            laFenetreImage.afficherImage(currentImage,id,currentFull,currentFullFile);
        }
    }
	
	/**
	 * Resets the text width, the open-all and sort flags and the Diagnose panel's content; button
	 * labels are set again by construction and setLangue.
	 */
	public void clearFenetre(){
		currentScrollW=986;
		currentAllOpen=false;
		triRep=false;
		if (laDiagnose!=null){
			laDiagnose.clearDiagnose();
		}
	}

	/**
	 * Dispatches every bottom-row button through its Integer "Bouton" property; the source must be
	 * a JButton with that property set, as creationComp does for all six buttons.
	 */
	private class UneActionListenerBouton implements ActionListener{
		private FenetreDiagnose moi=null;
		
		private UneActionListenerBouton(FenetreDiagnose m){
			moi=m;
		}
		
		public void actionPerformed(ActionEvent e){
			Integer temp=(Integer)((JButton)e.getSource()).getClientProperty("Bouton");
			// Code 1 (OK) only hides the window; all state stays for the next setTaxon.
			if (temp.intValue()==1){
				moi.setVisible(false);
			}else if (temp.intValue()==2){
				// Code 2 flips triRep and swaps the button's icon and text, then calls the
				// Diagnose sort method paired with the new state.
				if (triRep){
					triRep=false;
					unBoutonTri.setIcon(imTriNat);
					unBoutonTri.setText(textTriNat);
					laDiagnose.setTriRep();
				}else{
					triRep=true;
					unBoutonTri.setIcon(imTriRep);
					unBoutonTri.setText(textTriRep);
					laDiagnose.setTriNat();
				}
			}else if (temp.intValue()==3){
				// Code 3 alternates between closing and opening all entries, and the label always
				// names the next action.
				if(currentAllOpen){
					currentAllOpen=false;
					laDiagnose.closeAll();
					unBoutonOpenClose.setText(textOuvrir);
				}else{
					currentAllOpen=true;
					laDiagnose.openAll();
					unBoutonOpenClose.setText(textFermer);
				}
			}else if (temp.intValue()==4){
				laFenetreImage.afficherImage(currentImage,currentId,currentFull,currentFullFile);
			}else if (temp.intValue()==5){
				// Code 5 opens the file directly when there is exactly one, and otherwise shows
				// the option list for this taxon's structure id.
				if (currentNbFich>=1){
					if (currentNbFich==1){
						uneListeOption.ouvrirTax(currentNomUniqueFich,currentIdStruct);
					}else{
						uneListeOption.setVisible(currentIdStruct);
					}
				}
			}else if (temp.intValue()==6){
				// Code 6 needs both a link name and the TaxonGraphiqueEval given through
				// putReponsesGraphiqueEval.
				if (currentNomLien!=null){
					leTaxonGraphiqueEval.openLien(currentNomLien);
				}
			}
		}
	}
	
    /**
     * Moves through the current taxon's images in a circle, reloads the chosen one and passes it
     * to the viewer window.
     */
    private class UneActionListenerSuiPre implements ActionListener{
        private FenetreDiagnose moi=null;
        private UneActionListenerSuiPre(FenetreDiagnose m){
			moi=m;
		}
        
    	public void actionPerformed(ActionEvent e){
			Integer temp=(Integer)((JButton)e.getSource()).getClientProperty("Bouton");
			if (temp.intValue()==1){
				// Previous wraps from the first to the last image: with nbIm of 3, index 0 becomes
				// 2.
				if (currentImage==0){
					currentImage=nbIm-1;
				}else{
					currentImage--;
				}
				if (currentId!=-1){
                	moi.chargerImage(currentId);
          		}
				laFenetreImage.setCurrentImage(currentImage,currentId,currentFull,currentFullFile);
			}else if (temp.intValue()==2){
				// Next wraps from the last to the first image: with nbIm of 3, index 2 becomes 0.
				if (currentImage==nbIm-1){
					currentImage=0;
				}else{
					currentImage++;
				}
				if (currentId!=-1){
	          		moi.chargerImage(currentId);
 				}
				laFenetreImage.setCurrentImage(currentImage,currentId,currentFull,currentFullFile);
			}
		}
	}           
        
	/**
	 * Handles the image popup: code 1 opens the viewer on the current image, and code 2 only lets
	 * the menu close.
	 */
	private class UneActionListenerCaseImage implements ActionListener{
		private FenetreDiagnose moi=null;
		
		public UneActionListenerCaseImage(FenetreDiagnose m){
			moi=m;
		}
        
    	public void actionPerformed(ActionEvent e){
			Integer temp=(Integer)((JMenuItem)e.getSource()).getClientProperty("Popup");
			if (temp.intValue()==1){
            	laFenetreImage.afficherImage(currentImage,currentId,currentFull,currentFullFile);
        	}else if (temp.intValue()==2){
				
			}
		}
	}
    
    /**
     * Mouse handler for the image component; the constructor argument is not stored because the
     * inner class reaches the window fields directly.
     */
    private class UneMouseListenerImage implements MouseListener{
    
        public UneMouseListenerImage(FenetreDiagnose m){
		}

        public void mouseClicked(MouseEvent e){
        
        }

        public void mousePressed(MouseEvent e){
            // A press with a click count above 1, such as the second press of a double-click,
            // opens the viewer on the current image.
            if (e.getClickCount()>1){
                laFenetreImage.afficherImage(currentImage,currentId,currentFull,currentFullFile);
            }
            maybeShowPopups(e);
        }
    	/**
    	 * The popup check runs on both press and release because platforms differ on which of the
    	 * two events is the popup trigger.
    	 */
    	public void mouseReleased(MouseEvent e){
            maybeShowPopups(e);
        }
        
    	public void mouseEntered(MouseEvent e){
            
        }
        
    	public void mouseExited(MouseEvent e){
            
        }
        
        /**
         * The menu appears at the pointer only for the platform popup trigger and only when the
         * taxon has at least one image.
         */
        private void maybeShowPopups(MouseEvent e){
            if(((e.isPopupTrigger())&&(nbIm>=1))){
                popupCaseImage.show(e.getComponent(),e.getX(),e.getY());
            }
        }
    }
}
