package soltaria;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;

public class General {
	
	//This class contains the general values used by the other object of the programm
	
	public static final boolean creation=false;//permet de credifier la version (visualisation ou edition) du logiciel
	public static final boolean chapeau=false;
	/**
	 * Not final, unlike the flags above, so this default can be switched at run time for every
	 * user of the class.
	 */
	public static boolean cryptage=true;//permet de determiner si par défaut le cryptage est activé ou non
	
	public static final String nomLogicielCreation_Fr="eKey Création";
	public static final String nomLogicielCreation_En="eKey Creation";
	public static final String nomLogicielCreation_Ds="eKey Schaffung";
	public static final String nomLogicielCreation_It="eKey Creazione";
	
	public static final String nomLogicielEvaluation_Fr="eKey Evaluation";
	public static final String nomLogicielEvaluation_En="eKey Assessment";
	public static final String nomLogicielEvaluation_Ds="eKey Auswahl";
	public static final String nomLogicielEvaluation_It="eKey Valutazione";
	
	//ci-dessous les definition des menus (sauf construction de fenetre) qui sont donc soumis à traductions:
	public static final String tx_MenuLangue_Fr="Langue";
	public static final String tx_MenuLangue_En="Language";
	public static final String tx_MenuLangue_Ds="Sprache";
	public static final String tx_MenuLangue_It="Lingua";
	public static final String tx_ItemFrancais_Fr="Français";
	public static final String tx_ItemFrancais_En="French";
	public static final String tx_ItemFrancais_Ds="Französisch";
	public static final String tx_ItemFrancais_It="Francese";
	public static final String tx_ItemAnglais_Fr="Anglais";
	public static final String tx_ItemAnglais_En="English";
	public static final String tx_ItemAnglais_Ds="Englisch";
	public static final String tx_ItemAnglais_It="Inglese";
	public static final String tx_ItemAllemand_Fr="Allemand";
	public static final String tx_ItemAllemand_En="German";
	public static final String tx_ItemAllemand_Ds="Deutsch";
	public static final String tx_ItemAllemand_It="Tedesco";
	public static final String tx_ItemCryptage_Fr="Cryptage des images";
	public static final String tx_ItemCryptage_En="Encoding images";
	public static final String tx_ItemCryptage_Ds="Kodierung der Bilder";
	public static final String tx_ItemCryptage_It="Cifraggio delle immagini";
	public static final String tx_ItemPasCryptage_Fr="Pas de cryptage des images";
	public static final String tx_ItemPasCryptage_En="No images encoding";
	public static final String tx_ItemPasCryptage_Ds="Keine Kodierung der Bilder";
	public static final String tx_ItemPasCryptage_It="Nessun cifraggio delle immagini";
	public static final String tx_MenuCryptage_Fr="Cryptage";
	public static final String tx_MenuCryptage_En="Encoding";
	public static final String tx_MenuCryptage_Ds="Kodierung";
	public static final String tx_MenuCryptage_It="Cifraggio";
	public static final String tx_MenuApropos_Fr="À propos";
	public static final String tx_MenuApropos_En="About";
	public static final String tx_MenuApropos_Ds="Über";
	public static final String tx_MenuApropos_It="Circa";
	public static final String tx_ItemItalien_Fr="Italien";
	public static final String tx_ItemItalien_En="Italian";
	public static final String tx_ItemItalien_Ds="Italienisch";
	public static final String tx_ItemItalien_It="Italiano";

	
	//codes language
	public static final int FRANCAIS=1;
	public static final int ENGLISH=2;
	public static final int DEUTSCH=3;
	public static final int ITALIAN=4;
	
	public static final int default_Langue=FRANCAIS;
	
	//code dans une correspondance d'action (notamment gerée par undo)
	static final public int codeTaxon=0;
	static final public int codeDescripteur=1;
	static final public int codeReponse=2;
	static final public int codeType=3;
	static final public int codeMode=4;
	static final public int codeRAZ=5;
	static final public int codeModifierStartStop=6;
	static final public int codeAddPlage=7;
	static final public int codeSupprimerNum=8;
	static final public int codeReponseEval = 9;
	static final public int codeSupprimerIm=10;
	static final public int codeSupprimerFich=11;
	static final public int codeModifLienTax=12;	
	
	/**
	 * Must equal the highest action code above (codeModifLienTax = 12). Update it when a code is
	 * added.
	 */
	static final public int maxCode=12;
	
	public static final String textTypeAucun_Fr="Aucun";
	public static final String textTypeAucun_En="None";
	public static final String textTypeAucun_Ds="Kein";
	public static final String textTypeAucun_It="Nessuno";
	public static final String textTypeMultiple_Fr="Multiple";
	public static final String textTypeMultiple_En="Multiple";
	public static final String textTypeMultiple_Ds="Vielfaches";
	public static final String textTypeMultiple_It="Multiplo";
	public static final String textTypeUnique_Fr="Unique";
	public static final String textTypeUnique_En="Unique";
	public static final String textTypeUnique_Ds="Einmalig";
	public static final String textTypeUnique_It="Unico";
	public static final String textTypeNumerique_Fr="Numerique";
	public static final String textTypeNumerique_En="Numerical";
	public static final String textTypeNumerique_Ds="Numerisch";
	public static final String textTypeNumerique_It="Digitale";
	
	public static final String textModeAucun_Fr="Aucun";;
	public static final String textModeAucun_En="None";
	public static final String textModeAucun_Ds="Kein";
	public static final String textModeAucun_It="Nessuno";
	
	public static final String textModeNotation_Fr="Pourcentage";
	public static final String textModeNotation_En="Percentage";
	public static final String textModeNotation_Ds="Prozentsatz";
	public static final String textModeNotation_It="Percentuale";
	public static final String textModeBinaire_Fr="Simple";
	public static final String textModeBinaire_En="Simple";
	public static final String textModeBinaire_Ds="Einfach";
	public static final String textModeBinaire_It="Semplice";
	
	//les types et modes en constante (utilisables dans les saves)
	public static final String uniqueSave="unique";
	public static final String multipleSave="multiple";
	public static final String aucunSave="aucun";//L'aucun ne correspond à aucunne donnée d'aucun descripteur mais à la non vérification d'un type
	public static final String notationSave="notation";
	public static final String binaireSave="binaire";
	public static final String numeriqueSave="numerique";
	
	//les types et modes en constante (utilisables dans les switchs)
	public static final int Type_Unique=1;
	public static final int Type_Multiple=2;
	public static final int Type_Numerique=3;
	//Type_Aucun : descripteur sans espace de reponse, mais qui garde un titre
	public static final int Type_Aucun=5;
	
	public static final int Mode_Notation=6;
	public static final int Mode_Binaire=7;
	public static final int Mode_Aucun=8;
	
	//textes int de FenSuppCar
	public static final String plusQuestion_Fr="Ne plus poser cette question";
	public static final String plusQuestion_En="Don't ask me again";
	public static final String plusQuestion_Ds="Nicht fragen Sie mich wieder";
	public static final String plusQuestion_It="Mi non chieda ancora";
	
	public static final String defaultNomProject_Fr="Nouveau projet";
	public static final String defaultNomProject_En="New project";
	public static final String defaultNomProject_Ds="Neues Projekt";
	public static final String defaultNomProject_It="Nuovo progetto";
	
	public static final int defaultEvidence=100;
	
	/**
	 * Static fields are already initialised before this runs. Each new instance calls initCouleur
	 * again.
	 */
	public General() {
		initCouleur();
	}
	
	//objects STATIC (ou leurs valeurs) :
	public static final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
	//ecartScreenHeight donne la premiere cotation des grandeurs de la hauteur de la page en y enlevent une ecartScreenHeight
	
	public static final Dimension typiqueFenSize=new Dimension(screen.width,(screen.height-General.ecartScreenHeight));//grandeur typique des fenetres
	/**
	 * Allows 16 more pixels each way than the typical size. Example: 1920x1050 gives 1936x1066.
	 */
	public static final Dimension maximumFenSize=new Dimension(typiqueFenSize.width+16,typiqueFenSize.height+16);
	/**
	 * The Vista border sizes also feed maxPanelWidthImage and maxPanelHeightImage above, so
	 * changing them resizes the image panel.
	 */
	public static final int largeurBordureVista = 8;
	public static final int hauteurBordureVista = 8;
	public static final int hauteurBordureTitreVista = 27;
	/**
	 * Also subtracted in maxPanelWidthImage, so changing it shrinks the image panel width by the
	 * same amount.
	 */
	public static final int ecartSliderRep = 16;//Nombre de pixel d'écart entre la largeur du sliderRep et la limite où s'accrochent les panels au changement de position 
	public static final int locationWidth = 674;
	/**
	 * The screen width cancels out: (w+16)-(w-674) = 690, then 690-16-8-6 = 660 on any screen. The
	 * literal 674 must equal locationWidth for that to hold.
	 */
	public static final int maxPanelWidthImage = maximumFenSize.width-(typiqueFenSize.width-674)-ecartSliderRep-largeurBordureVista-6;
	/**
	 * hauteurToolBar is also a forward reference to a compile-time constant (31), reached through
	 * the qualified name. The fixed deductions add up to 27+1+31+8+20+4+44+4+8 = 147. Example:
	 * height 1080 gives (1080-30+16)-147 = 919.
	 */
	public static final int maxPanelHeightImage = maximumFenSize.height-hauteurBordureTitreVista-1-General.hauteurToolBar-hauteurBordureVista-20-4-44-4-8;;
	public static final int hauteurToolBar=31;
	public static final int largeurBoutonToolBar=27;
	/**
	 * 31-4 = 27, so the button stays 4 pixels shorter than the toolbar if the toolbar height
	 * changes.
	 */
	public static final int hauteurBoutonToolBar=hauteurToolBar-4;
	public static final int divWidth=8; //+1/2+1/2 ligne
	public static final Color colorPanelsVide=Color.WHITE;
	public static final int ecartScreenHeight=30;
	
	public static final Color grisWin = new Color(240,240,240);
	public static final Color colorPanelTitre = new Color(133,133,133);
	public static final Color colorSlider = new Color(240,240,240);
	public static final int arcTitre = 6;
	public static final int arcFirstTitre = 0;
	public static final int hauteurFirstTitre = 22;
	public static final int hauteurTitre = 20;
	public static final int GapTitreLabel = 5;
	public static final int sizeButDepEviDesTax = 14;
	public static final int GapTitreButFin = 3;//l'ecart entre le bord droit du panel et le tous dernier bouton (debut evidence fin) du titre en question
	public static final int AlignementScrollToFen_Y = 4;
	public static final int AlignementFen_Y = 4;
	public static final int AlignementFen_X = 4;
	
	
	public static final int hauteurCase = 22;
	/**
	 * Tied to hauteurCase, so the space under a case follows any change to the case height.
	 */
	public static final int espaceSousCase = hauteurCase;
	public static final int arcCase = 18;
	public static final int largeurMinCaseDes = 400;
	public static final int largeurMaxCaseDes = 555;
	public static final int largeurMaxCaseDesEval = 700;
	
	public static final int largeurMinCaseTax = 250;
	public static final int largeurMinCaseCle = 150;
	public static final int largeurMaxCaseTax = 555;
	
	public static final int largeurMinMaxCaseRep = 150;
	
	//exemple sur des cases : 2 sousCases separées par une 1 ligne
	public static final int ecartCaseToCase=4;
	public static final int hauteurSep=2;
	public static final Color couleurBordureCase=new Color(200,200,200);
	public static final int minimumTextFieldLongeur=40;
	public static final Color couleurSep=Color.BLACK;
	public static final int GapFinCase_X=8;
	public static final int debutCaseX=20;
	public static final int debutCaseY=20;
	public static final int finCaseX=20;
	public static final int finCaseY=20;
	
	//mes couleurs (Selected, defaut, hov et diag (=pour un point qui represente une sousCase de l'image) et leurs versions haut:bas)
	public static final Color bleuSel =new Color(168,209,240);
	public static final Color topGradColorHautSel=new Color(233,237,248);
	public static final Color topGradColorBasSel=new Color(158,199,240);
	public static final Color bottomGradColorHautSel=new Color(112,173,239);
	public static final Color bottomGradColorBasSel=new Color(183,244,253);
	//diag pour une descripteurCle (sur l'image)
	public static final Color topGradColorHautDiag=new Color(213,253,233);
	public static final Color topGradColorBasDiag=new Color(197,255,217);
	public static final Color bottomGradColorHautDiag=new Color(182,242,202);
	public static final Color bottomGradColorBasDiag=new Color(215,255,235);
	//diagHov pour une descripteurCle (sur l'image)
	public static final Color topGradColorHautDiagHov=new Color(193,253,213);
	public static final Color topGradColorBasDiagHov=new Color(177,255,197);
	public static final Color bottomGradColorHautDiagHov=new Color(162,242,182);
	public static final Color bottomGradColorBasDiagHov=new Color(195,255,215);
	//Selectionné pour une descripteur cle (sur l'image)
	public static final Color topGradColorHautDiagSel=new Color(163,253,183);
	public static final Color topGradColorBasDiagSel=new Color(147,255,167);
	public static final Color bottomGradColorHautDiagSel=new Color(132,242,152);
	public static final Color bottomGradColorBasDiagSel=new Color(165,255,185);
	//defaut de l'arrière plan d'une case ainsi que des sousCases creeés par difference avec les description
	public static final Color topGradColorHautDef=new Color(253,253,253);
	public static final Color topGradColorBasDef=new Color(237,237,237);
	public static final Color bottomGradColorHautDef=new Color(222,222,222);
	public static final Color bottomGradColorBasDef=new Color(255,255,255);
	//et la plus importante, la couleur lors du survol
	public static final Color topGradColorHautHov=new Color(244,244,244);
	public static final Color topGradColorBasHov=new Color(223,223,223);
	public static final Color bottomGradColorHautHov=new Color(211,211,211);
	public static final Color bottomGradColorBasHov=new Color(235,235,235);
	
	/**
	 * With one colour step every tempEffect ms, a full transition takes about 11 * 40 = 440 ms.
	 */
	public static final int NombreCouleurEffect=11;
	public static final int tempEffect=40;//(en ms)
	
	//degrades de transition entre les etats survol, selectionne et diag
	private static Vector<Color> topGradColorsHautHov2Sel=null;
	private static Vector<Color> topGradColorsBasHov2Sel=null;
	private static Vector<Color> bottomGradColorsHautHov2Sel=null;
	private static Vector<Color> bottomGradColorsBasHov2Sel=null;
	private static Vector<Color> topGradColorsHautSel2Hov=null;
	private static Vector<Color> topGradColorsBasSel2Hov=null;
	private static Vector<Color> bottomGradColorsHautSel2Hov=null;
	private static Vector<Color> bottomGradColorsBasSel2Hov=null;
	private static Vector<Color> topGradColorsHautHov2Diag=null;
	private static Vector<Color> topGradColorsBasHov2Diag=null;
	private static Vector<Color> bottomGradColorsHautHov2Diag=null;
	private static Vector<Color> bottomGradColorsBasHov2Diag=null;
	
	public static final String tx_BoutonOui_Fr="Oui";
	public static final String tx_BoutonOui_En="Yes";
	public static final String tx_BoutonOui_Ds="Ja";
	public static final String tx_BoutonOui_It="Si";
	public static final String tx_BoutonNon_Fr="Non";
	public static final String tx_BoutonNon_En="No";
	public static final String tx_BoutonNon_Ds="Nein";
	public static final String tx_BoutonNon_It="No";
	public static final String tx_BoutonOk_Fr="OK";
	public static final String tx_BoutonOk_En="OK";
	public static final String tx_BoutonOk_Ds="OK";
	public static final String tx_BoutonOk_It="OK";
	public static final String tx_BoutonAnnuler_Fr="Annuler";
	public static final String tx_BoutonAnnuler_En="Cancel";
	public static final String tx_BoutonAnnuler_Ds="Annulieren";
	public static final String tx_BoutonAnnuler_It="Annulla";
	public static final int gapDialogue=11;
	public static final int largeurBoutonDiag=60;
	public static final int largeurBoutonDiagAnnuler=80;
	public static final int hauteurBoutonDiag=24;
	public static final int largeurComboDialogue=150;
	public static final int gapTitreMin=85;
	public static final int minLargeurTitre=205;
	public static final int gapBout2BoutDialog=5;//gap entre boutonOkDiag et boutonCancelDiag lorsque qu'un bout en plus
	
	
	
	public static final String tx_ItemDevelopper_Fr="Agrandir";
	public static final String tx_ItemDevelopper_En="Enlarge";
	public static final String tx_ItemDevelopper_Ds="Vergrössern";
	public static final String tx_ItemDevelopper_It="Ingrandisci";
	
	public static final String tx_ItemReduire_Fr="Réduire";
	public static final String tx_ItemReduire_En="Reduce";
	public static final String tx_ItemReduire_Ds="Reduzieren";
	public static final String tx_ItemReduire_It="Riduci";
	
	public static final String tx_MenuAjouterSous_Fr="Ajouter un sous caractère";
	public static final String tx_MenuAjouterSous_En="Append a under character";
	public static final String tx_MenuAjouterSous_Ds="Ein unter Merkmal hinzufügen";
	public static final String tx_MenuAjouterSous_It="Aggiungere uno sotto carattere";
	
	public static final String tx_MenuAjouter_Fr="Ajouter";
	public static final String tx_MenuAjouter_En="Add";
	public static final String tx_MenuAjouter_Ds="Hinzufügen";
	public static final String tx_MenuAjouter_It="Aggiungere";
	public static final String tx_MenuSupprimer_Fr="Supprimer";
	public static final String tx_MenuSupprimer_En="Remove";
	public static final String tx_MenuSupprimer_Ds="Abschaffen";
	public static final String tx_MenuSupprimer_It="Eliminare";
	public static final String tx_MenuRenommer_Fr="Renommer";
	public static final String tx_MenuRenommer_En="Rename";
	public static final String tx_MenuRenommer_Ds="Wiederernennen";
	public static final String tx_MenuRenommer_It="Rieleggere";
	public static final String tx_MenuAnnuler_Fr="Annuler";
	public static final String tx_MenuAnnuler_En="Cancel";
	public static final String tx_MenuAnnuler_Ds="Annulieren";
	public static final String tx_MenuAnnuler_It="Annulla";
	
	public static final String tx_menuLien_Fr="Lien";
	public static final String tx_menuLien_En="Link";
	public static final String tx_menuLien_Ds="Verbindung";
	public static final String tx_menuLien_It="Legame";
	
	public static final String tx_ItemText_Fr="Texte";
	public static final String tx_ItemText_En="Text";
	public static final String tx_ItemText_Ds="Text";
	public static final String tx_ItemText_It="Testo";
	
	public static final String tx_ItemImage_Fr="Image";
	public static final String tx_ItemImage_En="Image";
	public static final String tx_ItemImage_Ds="Bild";
	public static final String tx_ItemImage_It="Immagine";
	
	public static final String tx_ItemFichier_Fr="Fichiers";
	public static final String tx_ItemFichier_En="Files";
	public static final String tx_ItemFichier_Ds="Dokumente";
	public static final String tx_ItemFichier_It="File";
	
	public static final String titreImage_Fr="Importer des images";
	public static final String titreImage_En="Import images";
	public static final String titreImage_Ds="Bilder importieren";
	public static final String titreImage_It="Importare immagini";
	
	public static final String titreFichierOp_Fr="Importer des documents";
	public static final String titreFichierOp_En="Import files";
	public static final String titreFichierOp_Ds="Dokumente importieren";
	public static final String titreFichierOp_It="Importare file";
	
	public static final String titreLienChoose_Fr="Importer un projet eKey";
	public static final String titreLienChoose_En="Import a eKey project";
	public static final String titreLienChoose_Ds="Ein eKey-Projekt importieren";
	public static final String titreLienChoose_It="Importare un progetto eKey";
	
	public static final String tx_ToutImages_Fr="Toutes les images";
	public static final String tx_ToutImages_En="All images";
	public static final String tx_ToutImages_Ds="Alle Bilder";
	public static final String tx_ToutImages_It="Tutte le immagini";
	
	public static final int ecartOG= 11;//ecart dans FenOGFile entre les composant sur les x
	public static final int largeurTotalOG=380; //taille de Fen OGFILES
	public static final int hauteurTotalOG=330;
	public static final int largeurBoutonOkOG=80; //largeur du bouton Ok
	public static final int hauteurListeOG=22;
	
	public static final String titreOptionOG_Fr="Documents généraux";
	public static final String titreOptionOG_En="General files";
	public static final String titreOptionOG_Ds="Allgemeine Dokumente";
	public static final String titreOptionOG_It="Documenti generali";
	
	public static final String titreListeOptionOG_Fr="Liste des Documents :";
	public static final String titreListeOptionOG_En="Files list :";
	public static final String titreListeOptionOG_Ds="Liste der Dokumente :";
	public static final String titreListeOptionOG_It="Lista dei documenti :";
	
	public static final String tx_boutonOKOG_Fr="OK";//bouton Ok
	public static final String tx_boutonOKOG_En="OK";
	public static final String tx_boutonOKOG_Ds="OK";
	public static final String tx_boutonOKOG_It="OK";
	
	public static final String tx_boutonAjouterOG_Fr="Importer";//bouton ajouter
	public static final String tx_boutonAjouterOG_En="Import";
	public static final String tx_boutonAjouterOG_Ds="Importieren";
	public static final String tx_boutonAjouterOG_It="Importare";
	
	public static final String tx_boutonSupprimerOG_Fr="Supprimer";//bouton supprimer
	public static final String tx_boutonSupprimerOG_En="Remove";
	public static final String tx_boutonSupprimerOG_Ds="Abschaffen";
	public static final String tx_boutonSupprimerOG_It="Eliminare";
	
	public static final String tx_boutonOuvrirOG_Fr="Ouvrir";// ouvrir
	public static final String tx_boutonOuvrirOG_En="Open";
	public static final String tx_boutonOuvrirOG_Ds="Öffnen";
	public static final String tx_boutonOuvrirOG_It="Apri";
	
	public static final String tx_boutonRemoveOG_Fr="Tout supprimer";
	public static final String tx_boutonRemoveOG_En="Remove all";
	public static final String tx_boutonRemoveOG_Ds="Alles abschaffen";
	public static final String tx_boutonRemoveOG_It="Eliminare tutto";
	
	public static final String tx_menuSupprimerOG_Fr="Supprimer";
	public static final String tx_menuSupprimerOG_En="Remove";
	public static final String tx_menuSupprimerOG_Ds="Abschaffen";
	public static final String tx_menuSupprimerOG_It="Eliminare";
	
	public static final String tx_menuOuvrirOG_Fr="Ouvrir";
	public static final String tx_menuOuvrirOG_En="Open";
	public static final String tx_menuOuvrirOG_Ds="Öffnen";
	public static final String tx_menuOuvrirOG_It="Apri";
	
	public static final String tx_menuAnnulerOG_Fr="Annuler";
	public static final String tx_menuAnnulerOG_En="Cancel";
	public static final String tx_menuAnnulerOG_Ds="Annulieren";
	public static final String tx_menuAnnulerOG_It="Annulla";
	
	public static final String titreEngFich_Fr="Enregistrer le document";
	public static final String titreEngFich_En="Save file";
	public static final String titreEngFich_Ds="Das Dokument registrieren";
	public static final String titreEngFich_It="Registrare il documento";
	
	public static final String titreFichOGErreur_Fr="Erreur de fichier";
	public static final String titreFichOGErreur_En="File error";
	public static final String titreFichOGErreur_Ds="Dokumentenfehler";
	public static final String titreFichOGErreur_It="Errore di documento";
	
	public static final String textFichOGInt_Fr="Le document est introuvable";
	public static final String textFichOGInt_En="File not found";
}
