package soltaria;

/**
 * La classe General contient toutes les variables propres a une langue,
 * termes interfaces , constantes , chaines de caracteres
 */
public class General
{
	
	/**
	 * Each text key comes in up to four variants that differ only by suffix: _Fr, _En, _Ds and
	 * _It. A new key needs every suffix so that a lookup in any language finds a string.
	 */
	public static final String tx_BoutonAjouterSmall_Ds="Hin";
       public static final String tx_BoutonAjouterSmall_It="Agg";
       public static final String tx_BoutonSupprimerSmall_Fr="Sup";
       public static final String tx_BoutonSupprimerSmall_En="Rem";
       public static final String tx_BoutonSupprimerSmall_Ds="Abs";
       public static final String tx_BoutonSupprimerSmall_It="Eli";
       
	/** largeur boutons Add et Sup */
	public static final int largeurBoutonsAddSmall = 78;
	/**
	 * This value matches largeurBoutonsAddSmall, so the two small buttons line up when they sit
	 * side by side.
	 */
	public static final int largeurBoutonsSupSmall = 78;
	/** Hauteur des boutons :) */
        public static final int hauteurBoutons = 24;
	/** Taille des dessin des petites icones */
	public static final int largeurHautBas = 19;
	public static final int hauteurHautBas = 22;
	
		// MENU CONTEXTUEL
		public static final String menuOuvrir_Fr = "Ouvrir";
        public static final String menuOuvrir_En = "Open";
        public static final String menuOuvrir_Ds = "Öffnen";
        public static final String menuOuvrir_It = "Apri";

        public static final String menuAugmenter_Fr = "Agrandir";
        public static final String menuAugmenter_En = "Enlarge";
        public static final String menuAugmenter_Ds = "Vergrössern";
        public static final String menuAugmenter_It = "Ingrandisci";
        
        public static final String menuDiminuer_Fr = "Réduire";
        public static final String menuDiminuer_En = "Reduce";
        public static final String menuDiminuer_Ds = "Reduzieren";
        public static final String menuDiminuer_It = "Riduci";

        public static final String menuUtillise_Fr = "Vers utilisés";
        public static final String menuUtillise_En = "To used";
        public static final String menuUtillise_Ds = "Zu verwendet";
        public static final String menuUtillise_It = "Vai utilizzati";

        public static final String menuUtillisable_Fr = "Vers utilisables";
        public static final String menuUtillisable_En = "To usable";
        public static final String menuUtillisable_Ds = "Zu brauchbaren";
        public static final String menuUtillisable_It = "Vai utilizzabili";

    // Titres
    public static final String titreEvaluation_Fr = "eKey Evaluation : ";
    public static final String titreEvaluation_En = "eKey Assessment : ";
    public static final String titreEvaluation_Ds = "eKey Auswahl : ";
    public static final String titreEvaluation_It = "eKey Valutazione : ";

    public static final String titreDescripteurs_Fr = "Caractères";
    public static final String titreDescripteurs_En = "Characters";
    public static final String titreDescripteurs_Ds = "Merkmale";
    public static final String titreDescripteurs_It = "Caratteri";

    public static final String titreDescripteursUtil_Fr = "Utilisés";
    public static final String titreDescripteursUtil_En = "Used";
    public static final String titreDescripteursUtil_Ds = "Verwendet";
    public static final String titreDescripteursUtil_It = "Utilizzati";

    public static final String toolTipDesHaut_Fr = "Vers les caractères utilisables";
    public static final String toolTipDesHaut_En = "To usable characters";
    public static final String toolTipDesHaut_Ds = "Zu den brauchbaren Merkmalen";
    public static final String toolTipDesHaut_It = "Vai ai caratteri utilizzabili";

    public static final String toolTipDesBas_Fr = "Vers les caractères utilisés";
    public static final String toolTipDesBas_En = "To used characters";
    public static final String toolTipDesBas_Ds = "Zu den bereits verwendeten Merkmalen";
    public static final String toolTipDesBas_It = "Vai ai caratteri utilizzati";

    public static final String toolTipTaxVal_Fr = "Affiche/cache les rapports";
    public static final String toolTipTaxVal_En = "Show/hide values";
    public static final String toolTipTaxVal_Ds = "Icon/versteckt die Prozentsätze";
    public static final String toolTipTaxVal_It = "Visualizza/nascondi i percentuali";
   
    // Menu droit Taxon
    public static final String menuValTax_Fr = "Afficher les rapports";
    public static final String menuValTax_En = "Show values";
    public static final String menuValTax_Ds = "Prozentsätze anzeigen";
    public static final String menuValTax_It = "Visualizza le percentuali";
   
    public static final String menuPasValTax_Fr = "Cacher les rapports";
    public static final String menuPasValTax_En = "Hide values";
    public static final String menuPasValTax_Ds = "Prozentsätze verstecken";
    public static final String menuPasValTax_It = "Nascondere le percentuali";
  
    
    /**
     * In English, German and Italian the title is the same word "Taxa". Only French differs.
     */
    public static final String titreTaxons_Fr = "Taxons";
    public static final String titreTaxons_En = "Taxa";
    public static final String titreTaxons_Ds = "Taxa";
    public static final String titreTaxons_It = "Taxa";

    public static final String titreSeparation_Fr = "Caractères utilisés";
    public static final String titreSeparation_En = "Used characters";
    public static final String titreSeparation_Ds = "Verwendeten Merkmalen";
    public static final String titreSeparation_It = "Caratteri utilizzati";
    
    // Tool Tip général
    public static final String toolTipButTax_Fr = "Affiche/cache les taxons";
    public static final String toolTipButTax_En = "Show/hide taxa";
    public static final String toolTipButTax_Ds = "Icon/versteckt die Taxa";
    public static final String toolTipButTax_It = "Visualizza/nascondi i taxa";

    public static final String toolTipButDes_Fr = "Affiche/cache les caractères";
    public static final String toolTipButDes_En = "Show/hide characters";
    public static final String toolTipButDes_Ds = "Icon/versteckt die Merkmale";
    public static final String toolTipButDes_It = "Visualizza/nascondi i caratteri";

    public static final String toolTipButSep_Fr = "Affiche/cache les caractères utilisés";
    public static final String toolTipButSep_En = "Show/hide used characters";
    public static final String toolTipButSep_Ds = "Icon/versteckt die verwendeten Merkmale";
    public static final String toolTipButSep_It = "Visualizza/nascondi i caratteri utilizzati";
    
    // MENU CONTEXTUEL
		public static final String menuRedUtil_Fr = "Cacher";
        public static final String menuRedUtil_En = "Hide";
        public static final String menuRedUtil_Ds = "Verstecken";
        public static final String menuRedUtil_It = "Nascondere";

        public static final String menuDevUtil_Fr = "Afficher";
        public static final String menuDevUtil_En = "Show";
        public static final String menuDevUtil_Ds = "Anzeigen";
        public static final String menuDevUtil_It = "Visualizza";

        public static final String menuAnnulerUtil_Fr = "Annuler";
        public static final String menuAnnulerUtil_En = "Cancel";
        public static final String menuAnnulerUtil_Ds = "Annulieren";
        public static final String menuAnnulerUtil_It = "Annulla";
    
    /******************************************************************************************************************************************************************/
    /*****************************************************************  SOLTARIA AFFICHAGE  ******************************************************************************/
    /** Hauteur de l'espace pour mettre le titre */
    public static final int hauteurTitreSep = 20;
    /** Debut Separation */
    public static final int debutSepX = 20;
    public static final int finSepX = 20;
    /** Taille minimum Affichage panneau Description et Taxon  */
    public static final int minimumInfoHeight = 75;
    /** Espace en pixel entre les deux panneaux slide */
    public static final int ecartSlideHautBas = 250;
    /******************************************************************************************************************************************************************/
     /****************************************************************** GESTION FICHIER  ******************************************************************************/
    public static final String textFichImpossible_Fr = "Ouverture impossible";
    public static final String textFichImpossible_En = "Unable to open";
    public static final String textFichImpossible_Ds= "Unmögliche öffnung";
    public static final String textFichImpossible_It = "Apertura impossibile";

    public static final String textChargement_Fr = "Chargement: Veuillez patienter...";
    public static final String textChargement_En = "Loading: Please wait...";
    public static final String textChargement_Ds= "Ladevorgang: Bitte um etwas Gedult...";
    public static final String textChargement_It = "Caricamento in corso: Attendere prego...";
    
    public static final String textEnregistrement_Fr = "Enregistrement: Veuillez patienter...";
    public static final String textEnregistrement_En = "Saving: Please wait...";
    public static final String textEnregistrement_Ds= "Registrierung: Bitte um etwas Gedult...";
    public static final String textEnregistrement_It = "Registrazione in corso: Attendere prego...";

    public static final String textTransfertImage_Fr = "Transfert des images et des documents...";
    public static final String textTransfertImage_En = "Transfering images and files...";
    public static final String textTransfertImage_Ds= "Übertragung der Bilder und der Dokumente...";
    public static final String textTransfertImage_It = "Trasferimento delle immagini e dei documenti...";
    
    public static final String textConstruction_Fr = "Construction: Veuillez patienter...";
    public static final String textConstruction_En = "Construction: Please wait...";
    public static final String textConstruction_Ds= "Aufbau: Bitte um etwas Geduld...";
    public static final String textConstruction_It = "Costruzione in corso: attendere prego...";

    public static final String textCalcul_Fr = "Initialisation...";
    public static final String textCalcul_En = "Initialization...";
    public static final String textCalcul_Ds= "Initialisierung...";
    public static final String textCalcul_It = "Inizializzazione...";

    /**
     * Like titreEvaluation, these titles keep the trailing " : " separator in every language.
     */
    public static final String titreCreation_Fr = "eKey Création : ";
    public static final String titreCreation_En = "eKey Creation : ";
    public static final String titreCreation_Ds = "eKey Schaffung : ";
    public static final String titreCreation_It = "eKey Creazione : ";

    public static final String titreChargement_Fr = "Ouverture du projet";
    public static final String titreChargement_En = "Project opening";
    public static final String titreChargement_Ds = "Ein Projekt öffnen";
    public static final String titreChargement_It = "Apri un progetto";

    /**
     * The project extension includes the leading dot. The file-chooser descriptions and the
     * fichierPasProjet messages spell ".clp" out literally instead of using this constant, so
     * changing it means editing those strings by hand too.
     */
    public static final String extension =".clp";
    /**
     * Each language variant repeats the extension literally, for example "(*.clp)", and does not
     * derive it from extension.
     */
    public static final String chooserDescription_Fr = "Projet eKey (*.clp)";
    public static final String chooserDescription_En = "eKey project (*.clp)";
    public static final String chooserDescription_Ds = "Projekt eKey (*.clp)";
    public static final String chooserDescription_It = "Progetto eKey (*.clp)";


    public static final String allFile_Fr = "Tous les fichiers";
    public static final String allFile_En = "All files";
    public static final String allFile_Ds = "Alle Dokumente";
    public static final String allFile_It = "Tutti i file";

    public static final String chooserBoutonEng_Fr = "Enregistrer";
    public static final String chooserBoutonEng_En = "Save";
    public static final String chooserBoutonEng_Ds = "Registrieren";
    public static final String chooserBoutonEng_It = "Registrare";

    public static final String chooserBoutonOpn_Fr = "Ouvrir";
    public static final String chooserBoutonOpn_En = "Open";
    public static final String chooserBoutonOpn_Ds = "Öffnen";
    public static final String chooserBoutonOpn_It = "Apri";
    
    public static final String fichierErreur_Fr= "Erreur de fichier";
    public static final String fichierErreur_En= "File error";
    public static final String fichierErreur_Ds= "Dokumentenfehler";
    public static final String fichierErreur_It= "Errore di documento";

    public static final String sauvegarde_Fr= "Enregistrer un projet";
    public static final String sauvegarde_En= "Save project";
    public static final String sauvegarde_Ds= "Ein Projekt registrieren";
    public static final String sauvegarde_It= "Registrare un progetto";

    public static final String ouvrir_Fr= "Ouvrir un projet";
    public static final String ouvrir_En= "Open project";
    public static final String ouvrir_Ds= "Ein Projekt öffnen";
    public static final String ouvrir_It= "Apri un progetto";
    
    /**
     * This is a question shown before overwriting an existing project, and it expects a yes or no
     * answer.
     */
    public static final String warningEcraser_Fr= "Ce projet existe déja voulez-vous l'écraser ?";
    public static final String warningEcraser_En= "Project already exist would you like to erase it ?";
    public static final String warningEcraser_Ds= "Dieses Projekt besteht wollen Sie es zermalmen ?";
    public static final String warningEcraser_It= "Questo progetto esiste volete schiacciare ?";

    /**
     * This is a question shown when the project has unsaved changes.
     */
    public static final String warningNoSave_Fr= "Ce projet n'est pas enregistré voulez-vous le faire ?";
    public static final String warningNoSave_En= "Project is modifed. Save it ?";
    public static final String warningNoSave_Ds= "Dieses Projekt wird nicht registriert wollen es machen ?";
    public static final String warningNoSave_It= "Questo progetto non è registrato volete farlo ?";

    public static final String fichierIntrouvable_Fr= "Le fichier est introuvable, ouverture impossible";
    public static final String fichierIntrouvable_En= "File not found, unable to open";
    public static final String fichierIntrouvable_Ds= "Das Dokument wird nicht gefunden, unmögliche öffnung";
    public static final String fichierIntrouvable_It= "Documento non trovato, apertura impossibile";

    /**
     * The extension is hard-coded inside the angle brackets in all four languages, so it has to
     * stay in step with extension.
     */
    public static final String fichierPasProjet_Fr= "Le fichier n'est pas un projet <.clp>";
    public static final String fichierPasProjet_En= "This file is not a <.clp> project";
    public static final String fichierPasProjet_Ds= "Das Dokument ist kein <.clp> projekt";
    public static final String fichierPasProjet_It= "Il documento non è un progetto <.clp>";

    public static final String fichierCorrompu_Fr= "Le fichier est corrompu ouverture impossible";
    public static final String fichierCorrompu_En= "Corrupted file, unable to open";
    public static final String fichierCorrompu_Ds= "korrumpiertes Dokument, Unmögliche öffnung";
    public static final String fichierCorrompu_It= "Documento corrotto, apertura impossibile";

    /******************************************************************************************************************************************************************/
    /*****************************************************************  FENETRE NOUVEAU   ***************************************************************************/
    public static final int largeurTotalAt = 300;
    public static final int hauteurTotalAt = 30;
    /******************************************************************************************************************************************************************/
 /*****************************************************************  FONDERIE  ***************************************************************************/
    public static final String erreurSave_Fr = "Impossible d'enregistrer le projet";
    public static final String erreurSave_En = "Impossible to save project";
    public static final String erreurSave_Ds = "Unmöglich das Projekt zu registrieren";
    public static final String erreurSave_It = "Impossibile di registrare il progetto";
    /******************************************************************************************************************************************************************/
    /*****************************************************************  FENETRE OPTION  ******************************************************************************/
    public static final String titreOptions_Fr = "Options";
    public static final String titreOptions_En = "Options";
    public static final String titreOptions_Ds = "Optionen";
    public static final String titreOptions_It = "Opzioni";

    /******************************************************************************************************************************************************************/
    /*                                                                  ELEPH                                                                                         */
    /******************************************************************************************************************************************************************/
    // MENU
    public static final String tx_MenuOutils_Fr = "Outils";
    public static final String tx_MenuOutils_En = "Tools";
    public static final String tx_MenuOutils_Ds = "Werkzeuge";
    public static final String tx_MenuOutils_It = "Attrezzi";
    public static final String tx_MenuFichier_Fr = "Fichier";
    public static final String tx_MenuFichier_En = "File";
    public static final String tx_MenuFichier_Ds = "Dokument";
    public static final String tx_MenuFichier_It = "Documento";

    public static final String tx_FichierOpP_Fr= "Documents généraux";
    public static final String tx_FichierOpP_En= "General files";
    public static final String tx_FichierOpP_Ds= "Allgemeine Dokumente";
    public static final String tx_FichierOpP_It= "Documenti generali";

    public static final String tx_FichierOpS_Fr= "Document général";
    public static final String tx_FichierOpS_En= "General file";
    public static final String tx_FichierOpS_Ds= "Allgemeines Dokument";
    public static final String tx_FichierOpS_It= "Documento generale";

    public static final String tx_ItemFichiers_Fr= "Fichiers";
    public static final String tx_ItemFichiers_En= "Files";
    public static final String tx_ItemFichiers_Ds= "Dokumente";
    public static final String tx_ItemFichiers_It= "Documenti";

    public static final String tx_ItemInfo_Fr= "Analyser";
    public static final String tx_ItemInfo_En= "Analyze";
    public static final String tx_ItemInfo_Ds= "Analysieren";
    public static final String tx_ItemInfo_It= "Analizzare";

    public static final String tx_ItemOption_Fr= "Options";
    public static final String tx_ItemOption_En= "Options";
    public static final String tx_ItemOption_Ds= "Optionen";
    public static final String tx_ItemOption_It= "Opzioni";

    public static final String tx_ItemBuild_Fr= "Construire le projet";
    public static final String tx_ItemBuild_En= "Build project";
    public static final String tx_ItemBuild_Ds= "Das Projekt bauen";
    public static final String tx_ItemBuild_It= "Costruire il progetto";

    /**
     * These menu items and their tool tips share the same wording. They are kept as separate
     * constants so each can be changed on its own.
     */
    public static final String tx_ItemFastBuild_Fr= "Construction rapide du projet";
    public static final String tx_ItemFastBuild_En= "Fast construction of the project";
    public static final String tx_ItemFastBuild_Ds= "Das Projekt schnell zu bauen";
    public static final String tx_ItemFastBuild_It= "Costruzione rapida del progetto";

    public static final String toolTipBuild_Fr= "Construire le projet";
    public static final String toolTipBuild_En= "Build project";
    public static final String toolTipBuild_Ds= "Das Projekt bauen";
    public static final String toolTipBuild_It= "Costruire il progetto";

    public static final String toolTipFastBuild_Fr= "Construction rapide du projet";
    public static final String toolTipFastBuild_En= "Fast construction of the project";
    public static final String toolTipFastBuild_Ds= "Das Projekt schnell zu bauen";
    public static final String toolTipFastBuild_It= "Costruzione rapida del progetto";

    public static final String tx_ItemSauvegarder_Fr= "Enregistrer...";
    public static final String tx_ItemSauvegarder_En= "Save...";
    public static final String tx_ItemSauvegarder_Ds= "Registrieren...";
    public static final String tx_ItemSauvegarder_It= "Registrare...";

    public static final String tx_ItemSauvegarderSous_Fr= "Enregistrer sous...";
    public static final String tx_ItemSauvegarderSous_En= "Save as...";
    public static final String tx_ItemSauvegarderSous_Ds= "Registrieren unter...";
    public static final String tx_ItemSauvegarderSous_It= "Registrare sotto...";

    public static final String tx_ItemCharger_Fr= "Ouvrir un projet...";
    public static final String tx_ItemCharger_En= "Open project...";
    public static final String tx_ItemCharger_Ds= "Ein Projekt öffnen...";
    public static final String tx_ItemCharger_It= "Apri un progetto...";

    public static final String tx_ItemNew_Fr= "Nouveau projet...";
    public static final String tx_ItemNew_En= "New project...";
    public static final String tx_ItemNew_Ds= "Neues Projekt...";
    public static final String tx_ItemNew_It= "Nuovo progetto...";

    public static final String toolTipNew_Fr= "Nouveau projet...";
    public static final String toolTipNew_En= "New project...";
    public static final String toolTipNew_Ds= "Neues Projekt...";
    public static final String toolTipNew_It= "Nuovo progetto...";

    public static final String toolTipOpen_Fr= "Ouvrir un projet...";
    public static final String toolTipOpen_En= "Open project...";
    public static final String toolTipOpen_Ds= "Ein Projekt öffnen...";
    public static final String toolTipOpen_It= "Apri un progetto...";

    public static final String toolTipSaveFast_Fr= "Enregistrer le projet...";
    public static final String toolTipSaveFast_En= "Save project...";
    public static final String toolTipSaveFast_Ds= "Das Projekt registrieren...";
    public static final String toolTipSaveFast_It= "Registrare il progetto...";

    public static final String toolTipFichierOpP_Fr= "Documents généraux";
    public static final String toolTipFichierOpP_En= "General files";
    public static final String toolTipFichierOpP_Ds= "Allgemeine Dokumente";
    public static final String toolTipFichierOpP_It= "Documenti generali";

    // Fichier
    public static final String dirFichier_All= "Fichiers";
    public static final String dirImage_All= "Images";
    public static final String dirPref_All= "Pref";
    public static final String dirModule_All= "Modules";

    // Read me
    public static final String fileReadme_Fr = "lisezMoi.txt";
    public static final String fileReadme_En = "ReadMe.txt";
    public static final String fileReadme_Ds= "LesenSieMich.txt";
    public static final String fileReadme_It = "leggete.txt";

    /**
     * The four read-me texts are compile-time constants built from dirImage_All, dirPref_All and
     * dirModule_All. Renaming one of those folder constants changes the wording here in every
     * language, and other classes that inlined the old text keep it until they are recompiled.
     */
    public static final String textReadmeInfo1_Fr = "Ne renommez pas et ne déplacez pas les dossiers <"+dirImage_All+">, <"+dirPref_All+"> et <"+dirModule_All+">";
    public static final String textReadmeInfo1_En = "Do not rename and do not move files <"+dirImage_All+">, <"+dirPref_All+"> and <"+dirModule_All+"> ";
    public static final String textReadmeInfo1_Ds= "Wiederernennen nicht und verschieben die Akten <"+dirImage_All+">, <"+dirPref_All+"> und <"+dirModule_All+"> nicht";
    public static final String textReadmeInfo1_It = "Non rieleggete e non muovete le cartelle <"+dirImage_All+">, <"+dirPref_All+"> e <"+dirModule_All+">";

    public static final String textReadmeInfo2_Fr = "Ne renommez pas et ne déplacez pas non plus le fichier du projet";
    public static final String textReadmeInfo2_En = "Do not rename and do not move either the file of the project";
    public static final String textReadmeInfo2_Ds = "Wiederernennen nicht und verschieben auch nicht das Dokument des Projekts";
    public static final String textReadmeInfo2_It = "Non rieleggete e non muovete neppure il documento del progetto";

    /** Fenetre Attention suppression des caractere*/
    public static final String textDSs_Fr = "Ainsi que son sous caractère ?";
    public static final String textDSs_En = "And its under character ?";
    public static final String textDSs_Ds = "Wie sein unter Merkmal ?";
    public static final String textDSs_It = "Come il suo sotto carattere ?";

    public static final String textDSp_Fr = "Ainsi que tous les sous caractères ?";
    public static final String textDSp_En = "And all under characters ?";
    public static final String textDSp_Ds = "Wie alle sie unter Merkmale ?";
    public static final String textDSp_It = "Come qualsiasi loro sotto caratteri ?";

    /******************************************************************************************************************************************************************/
    /**************************************************************************************************************************************************************/
    /*                                                             AFFICHAGE DESCRIPTEUR MODIFIABLE                                                                      */
    /******************************************************************************************************************************************************************/
    /**  Espace entre le texte et le bouton */
    public static final int GapBoutonLabel_X = 5;
    /** Hauteur d'une case de descripteur */
    public static final int hauteurCaseDes = 16;
    /** Espace entre la case principale et la case etat / aide */
    public static final int espaceSousCaseDes = 16;
    /** Ecart entre deux case */
    public static final int ecartCaseToCaseDes = 2;
    /** Text par defaut lors d'une creation de case */
    public static final String textDefaultDes_Fr = "Un caractère";
    public static final String textDefaultDes_En = "A character";
    public static final String textDefaultDes_Ds = "Ein Merkmal";
    public static final String textDefaultDes_It = "Un carattere";
    /** ToolTip Ajouter Descripteurs */
    public static final String toolTipAddDes_Fr = "Ajouter un caractère";
    public static final String toolTipAddDes_En = "Add character";

}
