package soltaria;

public class General {
	
	/**
	 * Chaine de caractère indiquant que le fichier n'existe plus.
	 */
	public final static String textFichOGInt_Ds = "Das Dokument wird nicht gefunden";
	/**
	 * Each message here is a set of constants that share a stem and differ only by suffix: _Fr,
	 * _En, _Ds for German and _It. A new language means one more constant in every set. These are
	 * static final String literals, so they are compile-time constants that the Java compiler
	 * copies into every class that uses them. After changing a text, recompile the classes that
	 * read it, not just this one.
	 */
	public final static String textFichOGInt_It = "Documento non trovato";
     
	/**
	 * Chaine de caractère indiquant que le fichier existe déja.
	 */
	public final static String textFichExist_Fr = "Ce document existe d\u00e9ja voulez-vous le remplacer ?";
	/**
	 * This text and its variants end in a question mark, so the text reads as a yes/no prompt
	 * about replacing the existing document.
	 */
	public final static String textFichExist_En = "File already exists would you like to replace it ?";
	/**
	 * The German wording of this set uses plain ASCII only, unlike the sets that need umlauts
	 * further down.
	 */
	public final static String textFichExist_Ds = "Dieses Dokument besteht wollen Sie es ersetzen ?";
	public final static String textFichExist_It = "Questo documento esiste volete sostituirvelo ?";
     
	/**
	 * Chaine de caractère indiquant que le fichier n'a pas pu etre ouvert.
	 */
	public final static String textFichImpossibleOG_Fr = "Ouverture impossible";
	/**
	 * Same wording in every language as textFichImpossibleLG, but the two sets are separate
	 * constants, so editing one leaves the other unchanged.
	 */
	public final static String textFichImpossibleOG_En = "Unable to open";
	public final static String textFichImpossibleOG_Ds = "Unm\u00f6gliche \u00f6ffnung";
	public final static String textFichImpossibleOG_It = "Apertura impossibile";
	
	/**
	 * Chaine de caractère indiquant une demande de confirmation de suppression de fichier unique.
	 */
	public final static String textSupFichS_Fr = "Voulez-vous vraiment supprimer le document :";
	/**
	 * The single-document prompt ends with a colon, so the text reads as a lead-in to what follows
	 * it. The plural prompt in textSupFichP has no colon.
	 */
	public final static String textSupFichS_En = "Are you sure you want to remove this file :";
	public final static String textSupFichS_Ds = "Wollen Sie wirklich das Dokument abschaffen :";
	public final static String textSupFichS_It = "Sei sicuro di voler veramente eliminare il documento :";
     
	/**
	 * Chaine de caractère indiquant le titre d'une demande de confirmation de suppression de fichier unique.
	 */
	public final static String titreSupFichS_Fr = "Confirmation de la suppression du document";
	/**
	 * Title paired with textSupFichS; keep the two sets matching in singular form.
	 */
	public final static String titreSupFichS_En = "Confirmation of file removing";
	public final static String titreSupFichS_Ds = "Best\u00e4tigung der Abschaffung des Dokuments";
	public final static String titreSupFichS_It = "Conferma della soppressione del documento";
     
	/**
	 * Chaine de caractère indiquant une demande de confirmation de suppression de fichiers multiples.
	 */
	public final static String textSupFichP_Fr = "Voulez-vous vraiment supprimer tous les documents";
	/**
	 * No trailing colon here, unlike the single-document prompt above.
	 */
	public final static String textSupFichP_En = "Are you sure you want to remove all files";
	public final static String textSupFichP_Ds = "Wollen Sie wirklich alle Dokumente abschaffen";
	public final static String textSupFichP_It = "Sei sicuro di voler veramente eliminare tutti i documenti";
     
	/**
	 * Chaine de caractère indiquant le titre d'une demande de confirmation de suppression de fichiers multiples.
	 */
	public final static String titreSupFichP_Fr = "Confirmation de la suppression des Documents";
	/**
	 * Title paired with textSupFichP; keep both in the plural.
	 */
	public final static String titreSupFichP_En = "Confirmation of files removing";
	public final static String titreSupFichP_Ds = "Best\u00e4tigung der Abschaffung der Dokumente";
	public final static String titreSupFichP_It = "Conferma della soppressione dei documenti";
	
	/*  LG_ListeGestioneZone */

		/**
		 * Ecart standard entre les  composants.
		 */
        public final static int ecartLG = 11;
        
        /**
         * Largeur totale de la fenetre.
         */
        public final static int largeurTotalLG=380;
        /**
         * Hauteur totale de la fenetre.
         */
		public final static int hauteurTotalLG=330;
		/**
		 * Largeur standard des boutons.
		 */
        public final static int largeurBoutonLG=80;
        /**
         * Hauteur standard des listes.
         */
       public final static int hauteurListeLG=22;
       
       /**
        * Titre de la fenetre d'erreur de fichier.
        */
       public final static String titreFichLGErreur_Fr = "Erreur de fichier";
       /**
        * Same text as titreFichErreur further down. They are distinct constants, so a wording
        * change must be made in both places if they should stay alike.
        */
       public final static String titreFichLGErreur_En = "File error";
       public final static String titreFichLGErreur_Ds = "Dokumentenfehler";
       public final static String titreFichLGErreur_It = "Errore di documento";
       
       /**
        * Chaine de caractère informant que un fichier n'a pas été trouvé.
        */
       public final static String textFichLGInt_Fr = "Le document est introuvable";
       /**
        * The English and German texts match textFichInt and textFichOGInt; each is kept as its own
        * constant.
        */
       public final static String textFichLGInt_En = "File not found";
       /**
        * Identical German wording appears in textFichOGInt_Ds and textFichInt_Ds.
        */
       public final static String textFichLGInt_Ds = "Das Dokument wird nicht gefunden";
       public final static String textFichLGInt_It = "Documento non trovato";
       
       /**
        * Chaine de caractère du bouton OK.
        */
		public final static String tx_boutonOKLG_Fr = "OK";
		/**
		 * All four variants are the same "OK". They still exist per language so this set has the
		 * same shape as the others.
		 */
		public final static String tx_boutonOKLG_En = "OK";
		public final static String tx_boutonOKLG_Ds = "OK";
		public final static String tx_boutonOKLG_It = "OK";
		/**
		 * Chaine de caractère du bouton Ouvrir.
		 */
		public final static String tx_boutonOuvrirLG_Fr = "Ouvrir";
		/**
		 * Same texts as tx_menuOuvrirLG. The button and the context-menu entry are separate
		 * constants so either can change alone.
		 */
		public final static String tx_boutonOuvrirLG_En = "Open";
		public final static String tx_boutonOuvrirLG_Ds = "\u00d6ffnen";
		public final static String tx_boutonOuvrirLG_It = "Apri";
		
		/**
		 * titre du menu contextuel de jlistezone
		 */
		public final static String tx_menuOuvrirLG_Fr = "Ouvrir";
		/**
		 * Context-menu label; same wording as the Open button above.
		 */
		public final static String tx_menuOuvrirLG_En = "Open";
		public final static String tx_menuOuvrirLG_Ds = "\u00d6ffnen";
		public final static String tx_menuOuvrirLG_It = "Apri";
		/**
		 * titre du menu contextuel de jlistezone
		 */
		public final static String tx_menuAnnulerLG_Fr = "Annuler";
		/**
		 * Same wording as tx_menuAnnulerIG and boutonAnnulerOption; each is separate.
		 */
		public final static String tx_menuAnnulerLG_En = "Cancel";
		public final static String tx_menuAnnulerLG_Ds = "Annulieren";
		public final static String tx_menuAnnulerLG_It = "Annulla";
		
	/**
	 * Chaine de caractére indiquant le titre de jlisteOption.
	 */
	public final static String titreListeOptionLG_Fr = "Liste des documents :";
	/**
	 * Ends with " :" in every language, like the other list titles here.
	 */
	public final static String titreListeOptionLG_En = "Files list :";
	public final static String titreListeOptionLG_Ds = "Liste der Dokumente :";
	public final static String titreListeOptionLG_It = "Lista dei documenti :";
	
	/**
	 * Chaine de caractère indiquant que le fichier n'a pas pu etre ouvert.
	 */
	public final static String textFichImpossibleLG_Fr = "Ouverture impossible";
	/**
	 * Same texts as textFichImpossibleOG; a change to one does not carry over to the other.
	 */
	public final static String textFichImpossibleLG_En = "Unable to open";
	public final static String textFichImpossibleLG_Ds = "Unm\u00f6gliche \u00f6ffnung";
	public final static String textFichImpossibleLG_It = "Apertura impossibile";
	  
	/**
	 * Titre de la fenetre de selection des fichiers (general).
	 */
	public final static String titreListeGestion_Fr = "Documents g\u00e9n\u00e9raux";
	/**
	 * Window title for the general document list; the taxon-specific title is the next set.
	 */
	public final static String titreListeGestion_En = "General files";
	public final static String titreListeGestion_Ds = "Allgemeine Dokumente";
	public final static String titreListeGestion_It = "Documenti generali";
	
	/**
	 * Titre de la fenetre de selection des fichiers (du taxon).
	 */
	public final static String titreListeGestionTax_Fr = "Documents du taxon";
	/**
	 * Same texts as titreOptionOGTR below.
	 */
	public final static String titreListeGestionTax_En = "Taxa's files";
	public final static String titreListeGestionTax_Ds = "Dokumenten des Taxa";
	public final static String titreListeGestionTax_It = "Documenti dell'taxa";
		
	/**
	 * Titre de la fenetre secondaire.
	 */
	public final static String titreOptionOGTR_Fr = "Documents du taxon";
	/**
	 * Repeats titreListeGestionTax word for word; the two are still edited separately.
	 */
	public final static String titreOptionOGTR_En = "Taxa's files";
	public final static String titreOptionOGTR_Ds = "Dokumenten des Taxa";
	public final static String titreOptionOGTR_It = "Documenti dell'taxa";
	    
	/*  IG_ImageGestioneZone */
	
	/* General */

	/**
	 * Option pour l'utilisation du visionneur : {@value} .
	 */
	public final static int thumbsOption = 1;
	
	/**
	 * Option préférée pour l'utilisation du visionneur : {@value} .
	 */
	public final static int thumbsOptionPref = 4;

	/**
	 * Option initiale pour l'utilisation du visionneur : {@value} .
	 */
	public final static int thumbsOptionInitial = 1;
	
	/**
	 * Indicateur de mise à l'échelle automatique des images en largeur : {@value} .
	 */
	public final static boolean thumbsResizeW = true;
	
	/**
	 * Indicateur de mise à l'échelle automatique des images en hauteur : {@value} .
	 */
	public final static boolean thumbsResizeH = true;

	/**
	 * Ecart standard entre les  composants : {@value} .
	 */
	public final static int ecartIG = 11;

	/**
	 * Largeur totale de la fenetre : {@value} .
	 */
	public final static int largeurTotalIG =380;
	/**
	 * Hauteur totale de la fenetre : {@value} .
	 */
	public final static int hauteurTotalIG =330;
	/**
	 * Largeur standard des boutons : {@value} .
	 */
	public final static int largeurBoutonIG =105;
	/**
	 * Largeur du bouton Ok : {@value} .
	 */
	public final static int largeurBoutonOkIG =80;
	/**
	 * Hauteur standard des listes : {@value} .
	 */
	public final static int hauteurListeIG =22;
	
	/**
	 * Largeur standard des cases de combobox : {@value} .
	 */
	public final static int largeurComboIG =358;

	/**
	 * Chaine de caractère indiquant la valeur du bouton du visionneur d'images : "Importer". 
	 */
	public final static String textBoutonChooser_Fr = "Importer";
	/**
	 * Same texts as tx_boutonAjouterIG; the viewer button and the list button are separate
	 * constants.
	 */
	public final static String textBoutonChooser_En = "Import";
	public final static String textBoutonChooser_Ds = "Importieren";
	public final static String textBoutonChooser_It = "Importare";

	/**
	 * Chaine de caractère indiquant le titre du visionneur d'images (combo) : «Images».
	 */
	public final static String titreVisionneur_Fr = "Images :";
	/**
	 * French and English read the same here; both constants are kept so each language has its
	 * entry.
	 */
	public final static String titreVisionneur_En = "Images :";
	public final static String titreVisionneur_Ds = "Bilder :";
	public final static String titreVisionneur_It = "Immagini :";

	/**
	 * Chaine de caractère indiquant  que l'image est en chargement : «Chargement...».
	 */
	public final static String textChargementImage_Fr = "Chargement...";
	/**
	 * The ellipsis is three ASCII dots, not a single ellipsis character.
	 */
	public final static String textChargementImage_En = "Loading...";
	public final static String textChargementImage_Ds = "Ladevorgang...";
	public final static String textChargementImage_It = "Caricamento in corso...";

	/**
	 * Titre de la fenetre d'erreur de fichier : "Erreur de fichier".
	 */
	public final static String titreFichErreur_Fr = "Erreur de fichier";
	/**
	 * Matches titreFichLGErreur word for word.
	 */
	public final static String titreFichErreur_En = "File error";
	public final static String titreFichErreur_Ds = "Dokumentenfehler";
	public final static String titreFichErreur_It = "Errore di documento";
	
	/**
	 * Titre de la fenetre d'erreur d'image : "Erreur d'Image".
	 */
	public final static String titreImErreur_Fr = "Erreur d'Image";
	/**
	 * Image-specific error title, separate from the file error title above.
	 */
	public final static String titreImErreur_En = "Image error";
	public final static String titreImErreur_Ds = "Bildfehler";
	public final static String titreImErreur_It = "Errore d'immagine";
	
	/**
	 * Titre de la boite de dialogue pour enregistrer une image : "Enregistrer l'image".
	 */
	public final static String titreEngIm_Fr = "Enregistrer l'image";
	/**
	 * Title for a save dialog; keep it short enough for a window title bar.
	 */
	public final static String titreEngIm_En = "Save image";
	public final static String titreEngIm_Ds = "Das Bild registrieren";
	public final static String titreEngIm_It = "Registrare l'immagine";
	
	/**
	 * Titre de la fenetre d'erreur fatale : "Erreur fatale".
	 */
	public final static String titreFatalErreur_Fr = "Erreur fatale";
	public final static String titreFatalErreur_En = "Fatal error";
	public final static String titreFatalErreur_Ds = "Verh\u00e4ngnisvoller Fehler";
	public final static String titreFatalErreur_It = "Errore fatale";

	/**
	 * Chaine de caractère informant que le fichier est introuvable.
	 */
	public final static String textFichInt_Fr = "Le fichier est introuvable";
	/**
	 * English and German match textFichLGInt; the French here says "fichier", not "document".
	 */
	public final static String textFichInt_En = "File not found";
	public final static String textFichInt_Ds = "Das Dokument wird nicht gefunden";
	public final static String textFichInt_It = "Documento non trovato";

	/**
	 * Chaine de caractère informant que l'image est introuvable.
	 */
	public final static String textImInt_Fr = "L'image est introuvable";
	/**
	 * Image variant of the not-found message.
	 */
	public final static String textImInt_En = "Image not found";
	public final static String textImInt_Ds = "Das Bild wird nicht gefunden";
	public final static String textImInt_It = "Immagine non trovato";
	
	/**
	 * Chaine de caractère informant que le format de l'image n'est pas valable.
	 */    
	public final static String textImageAccep_Fr = "Le format de l'image n'est pas valable";
	/**
	 * Image format message; the next set covers documents.
	 */
	public final static String textImageAccep_En = "Image format not valid";
	public final static String textImageAccep_Ds = "Das Format des Bildes ist nicht g\u00fcltig";
	public final static String textImageAccep_It = "Il formato dell'immagine non \u00e8 valido";
		
	/**
	 * Chaine de caractère informant que le format du document n'est pas valable.
	 */
	public final static String textFichAccep_Fr = "Le format du fichier n'est pas valable";
	/**
	 * Document format message, parallel to textImageAccep.
	 */
	public final static String textFichAccep_En = "File format not valid";
	public final static String textFichAccep_Ds = "Das Format des Dokuments ist nicht g\u00fcltig";
	public final static String textFichAccep_It = "Il formato del documento non \u00e8 valido";
	
	/**
	 * Chaine de caractère indiquant que l'image existe déja.
	 */
	public final static String textImExist_Fr = "Cette image existe d\u00e9ja voulez-vous la remplacer ?";
	/**
	 * Yes/no prompt like textFichExist, for images.
	 */
	public final static String textImExist_En = "Image already exists would you like to replace it ?";
	public final static String textImExist_Ds = "Dieses Bild besteht wollen Sie es ersetzen ?";
	public final static String textImExist_It = "Quest'immagine exist volete sostituirvelo ?";

	 /**
	 * Chaine de caractère indiquant que l'image est corrompue.
	 */
	public final static String textImCorr_Fr = "Image corrompue";
	/**
	 * Short label with no trailing punctuation.
	 */
	public final static String textImCorr_En = "Corrupted image";
	public final static String textImCorr_Ds = "korrumpiertes Bild";
	public final static String textImCorr_It = "Immagine corrotta";
	 
	 /**
	 * Chaine de caractère indiquant que l'ecriture est impossible.
	 */
	public final static String textEcritImp_Fr = "Ecriture impossible";
	public final static String textEcritImp_En = "Unable to write";
	public final static String textEcritImp_Ds = "Unm\u00f6gliche Schrift";
	public final static String textEcritImp_It = "Scrittura impossibile";
	
	/**
	 * Chaine de caractère indiquant que l'importation est impossible.
	 */
	public final static String textImpotImp_Fr = "Importation impossible";
	/**
	 * Import failure message, separate from the write failure above.
	 */
	public final static String textImpotImp_En = "Unable to import";
	public final static String textImpotImp_Ds = "Unm\u00f6gliche Einfuhr";
	public final static String textImpotImp_It = "Importazione impossibile";

	/**
	 * Chaine de caractère indiquant que la création de l'aperçu est impossible.
	 */
	public final static String textCreaImp_Fr = "Cr\u00e9ation de l'aper\u00e7u impossible";
	public final static String textCreaImp_En = "Unable to create thumbnail";
	public final static String textCreaImp_Ds = "Unm\u00f6glich die \u00fcbersicht zu schaffen";
	public final static String textCreaImp_It = "Creazione della descrizione impossibile";
	
	/**
	 * Chaine de caractère indiquant qu'il est impossible d'ajouter le meme objet.
	 */
   public final static String textDouble_Fr = "Double objet";
   /**
    * Shown when the same object would be added twice.
    */
   public final static String textDouble_En = "Double object";
   public final static String textDouble_Ds = "Gegenstandsdoppeltes";
   public final static String textDouble_It = "Doppio oggetto";
	   
   /**
	 * Chaine de caractère indiquant qu'il n'y a plus de memoire pour charger une image.
	 */
   public final static String textMomoErreur_Fr = "Aucune m\u00e9moire";
   /**
    * Out-of-memory message for image loading.
    */
   public final static String textMomoErreur_En = "No memory";
   public final static String textMomoErreur_Ds = "Kein Ged\u00e4chtnis";
   public final static String textMomoErreur_It = "Nessuna memoria";
   
   	/**
	 * Chaine de caractère indiquant une demande de confirmation de suppression d'image unique.
	 */
	public final static String textSupImS_Fr = "Voulez-vous vraiment supprimer l'image :";
	/**
	 * Ends with a colon like textSupFichS.
	 */
	public final static String textSupImS_En = "Are you sure you want to remove this image :";
	public final static String textSupImS_Ds = "Wollen Sie wirklich das Bild abschaffen :";
	public final static String textSupImS_It = "Sei sicuro di voler veramente eliminare l'immagine :";
     
	/**
	 * Chaine de caractère indiquant le titre d'une demande de confirmation de suppression d'image unique.
	 */
	public final static String titreSupImS_Fr = "Confirmation de la suppression de l'image";
	/**
	 * Title paired with textSupImS.
	 */
	public final static String titreSupImS_En = "Confirmation of image removing";
	public final static String titreSupImS_Ds = "Best\u00e4tigung der Abschaffung des Bildes";
	public final static String titreSupImS_It = "Conferma della soppressione dell'immagine";
     
	/**
	 * Chaine de caractère indiquant une demande de confirmation de suppression d'images multiples.
	 */
	public final static String textSupImP_Fr = "Voulez-vous vraiment supprimer toutes les images";
	/**
	 * Plural form without a trailing colon, like textSupFichP.
	 */
	public final static String textSupImP_En = "Are you sure you want to remove all images";
	public final static String textSupImP_Ds = "Wollen Sie wirklich alle Bilder abschaffen";
	public final static String textSupImP_It = "Sei sicuro di voler veramente eliminare tutte le immagini";
     
	/**
	 * Chaine de caractère indiquant le titre d'une demande de confirmation de suppression d'images multiples.
	 */
	public final static String titreSupImP_Fr = "Confirmation de la suppression des images";
	/**
	 * Title paired with textSupImP.
	 */
	public final static String titreSupImP_En = "Confirmation of images removing";
	public final static String titreSupImP_Ds = "Best\u00e4tigung der Abschaffung der Bilder";
	public final static String titreSupImP_It = "Conferma della soppressione delle immagini";
   
		/**
		 * Chaine de caractère du bouton Ok.
		 */
		public final static String tx_boutonOKIG_Fr = "Ok";
		/**
		 * Written "Ok" here, while the LG and option sets use "OK". Each window shows its own
		 * constant.
		 */
		public final static String tx_boutonOKIG_En = "Ok";
		public final static String tx_boutonOKIG_Ds = "Ok";
		public final static String tx_boutonOKIG_It = "Ok";
		/**
		 * Chaine de caractère du bouton Importer.
		 */
		public final static String tx_boutonAjouterIG_Fr = "Importer";
		/**
		 * Same texts as textBoutonChooser.
		 */
		public final static String tx_boutonAjouterIG_En = "Import";
		public final static String tx_boutonAjouterIG_Ds = "Importieren";
		public final static String tx_boutonAjouterIG_It = "Importare";
		/**
		 * Chaine de caractère du bouton Supprimer.
		 */
		public final static String tx_boutonSupprimerIG_Fr = "Supprimer";
		/**
		 * Same texts as tx_menuSupprimerIG and tx_boutonSupprimerLien.
		 */
		public final static String tx_boutonSupprimerIG_En = "Remove";
		public final static String tx_boutonSupprimerIG_Ds = "Abschaffen";
		public final static String tx_boutonSupprimerIG_It = "Eliminare";
		
		/**
		 * Chaine de caractère du bouton Afficher.
		 */
		public final static String tx_boutonAfficherIG_Fr = "Afficher";
		/**
		 * Same texts as tx_menuApercuIG, even though the names differ.
		 */
		public final static String tx_boutonAfficherIG_En = "Show";
		public final static String tx_boutonAfficherIG_Ds = "Anzeigen";
		public final static String tx_boutonAfficherIG_It = "Visualizza";
		
		/**
		 * Chaine de caractère du bouton Tout supprimer.
		 */
		public final static String tx_boutonRemoveIG_Fr = "Tout supprimer";
		/**
		 * Button for removing all items; its confirmation texts are textSupImP and titreSupImP.
		 */
		public final static String tx_boutonRemoveIG_En = "Remove all";
		public final static String tx_boutonRemoveIG_Ds = "Alles abschaffen";
		public final static String tx_boutonRemoveIG_It = "Eliminare tottu";
		
		/**
		 * titre du menu contextuel de jlistezone
		 */
		public final static String tx_menuSupprimerIG_Fr = "Supprimer";
		/**
		 * Context-menu entry, separate from the Remove button.
		 */
		public final static String tx_menuSupprimerIG_En = "Remove";
		public final static String tx_menuSupprimerIG_Ds = "Abschaffen";
		public final static String tx_menuSupprimerIG_It = "Eliminare";
		/**
		 * titre du menu contextuel de jlistezone
		 */
		public final static String tx_menuApercuIG_Fr = "Afficher";
		/**
		 * Menu entry named Apercu that shows the same text as the Afficher button.
		 */
		public final static String tx_menuApercuIG_En = "Show";
		public final static String tx_menuApercuIG_Ds = "Anzeigen";
		public final static String tx_menuApercuIG_It = "Visualizza";
		/**
		 * titre du menu contextuel de jlistezone
		 */
		public final static String tx_menuAnnulerIG_Fr = "Annuler";
		/**
		 * Menu cancel entry for the image list.
		 */
		public final static String tx_menuAnnulerIG_En = "Cancel";
		public final static String tx_menuAnnulerIG_Ds = "Annulieren";
		public final static String tx_menuAnnulerIG_It = "Annulla";
	
		/* Ecran_Lien_Fleche */

		/**
	 * Ecart standard entre les  composants : {@value} .
	 */
	public final static int ecartLien = 11;

	/**
	 * Largeur totale de la fenetre : {@value} .
	 */
	public final static int largeurTotalLien =380;
	/**
	 * Hauteur totale de la fenetre : {@value} .
	 */
	public final static int hauteurTotalLien =255;
	/**
	 * Largeur standard des boutons : {@value} .
	 */
	public final static int largeurBoutonLien =105;
	/**
	 * Largeur du bouton Ok : {@value} .
	 */
	public final static int largeurBoutonOkLien =80;
	/**
	 * Hauteur standard des textFields : {@value} .
	 */
	public final static int hauteurTextFieldLien =22;
	
	/**
	 * Largeur standard des cases de combobox : {@value} .
	 */
	public final static int largeurComboLien =358;

	/*
	 * Titre de la fenetre : "Lien des taxons"
	 */
	public final static String titreLien_Fr = "Lien des taxons";
	/**
	 * Window title for the taxon link screen.
	 */
	public final static String titreLien_En = "Link of the taxa";
	public final static String titreLien_Ds = "Verbindung der Taxa";
	public final static String titreLien_It = "Legame dei taxa";
			
	/*
	 * Chaine de caractère du bouton tx_boutonOKLien : "Ok"
	 */
	public final static String tx_boutonOKLien_Fr = "Ok";
	/**
	 * "Ok" casing as in the IG set.
	 */
	public final static String tx_boutonOKLien_En = "Ok";
	public final static String tx_boutonOKLien_Ds = "Ok";
	public final static String tx_boutonOKLien_It = "Ok";

	/*
	 * Chaine de caractère du bouton tx_boutonSupprimerLien : "Supprimer"
	 */
	public final static String tx_boutonSupprimerLien_Fr = "Supprimer";
	/**
	 * Same texts as the IG Remove button.
	 */
	public final static String tx_boutonSupprimerLien_En = "Remove";
	public final static String tx_boutonSupprimerLien_Ds = "Abschaffen";
	public final static String tx_boutonSupprimerLien_It = "Eliminare";

	/**
	 * Chaine de caractère du bouton Ajouter.
	 */
	public final static String tx_boutonAjouterLien_Fr = "Ajouter";
	public final static String tx_boutonAjouterLien_En = "Add";
	public final static String tx_boutonAjouterLien_Ds = "Hinzuf\u00fcgen";
	public final static String tx_boutonAjouterLien_It = "Aggiungere";
	
	/**
	 * Chaine de caractère du bouton Modifier.
	 */
	public final static String tx_boutonModifierLien_Fr = "Modifier";
	public final static String tx_boutonModifierLien_En = "Modify";
	public final static String tx_boutonModifierLien_Ds = "\u00c4ndern";
	public final static String tx_boutonModifierLien_It = "Modificare";
	
	/*
	 * Chaine de caractère : "Le taxon est lié avec la clé suivante :"
	 */
	public final static String textNomLien_Fr = "Le taxon est li\u00e9 avec la cl\u00e9 suivante :";
	/**
	 * Ends with " :" because it introduces the linked key.
	 */
	public final static String textNomLien_En = "This taxa is linked with the following key :";
	public final static String textNomLien_Ds = "Taxa wird mit dem folgenden Schl\u00fcssel verbunden :";
	public final static String textNomLien_It = "I taxa \u00e8 collegato con la chiave seguente :";
	
	/*
	 * Chaine de caractère : "Condition d'apparition du lien :"
	 */
	public final static String textConditionLien_Fr = "Condition d'apparition du lien :";
	/**
	 * Heading for the group of radio options that follow.
	 */
	public final static String textConditionLien_En = "Condition of appearance of the link :";
	public final static String textConditionLien_Ds = "Bedingung des Aufkommens der Verbindung :";
	public final static String textConditionLien_It = "Condizione di comparsa del legame :";
	
	/*
	 * Chaine de caractère : "Le taxon est le seul candidat de l'évaluation"
	 */
	public final static String textRadioTop_Fr = "Le taxon est le seul candidat de l'\u00e9valuation";
	/**
	 * First of the radio texts for when the link appears.
	 */
	public final static String textRadioTop_En = "The taxa is the only candidate of the evaluation";
	public final static String textRadioTop_Ds = "Das Taxa ist der Kandidat allein der Bewertung";
	public final static String textRadioTop_It = "Il taxa \u00e8 il solo candidato della valutazione";

	/*
	 * Chaine de caractère : "Le taxon est dans le groupe de tête"
	 */
	public final static String textRadioGroupe_Fr = "Le taxon est dans le groupe de t\u00eate";
	/**
	 * Radio text for the leading group.
	 */
	public final static String textRadioGroupe_En = "The taxa is in the best group";
	public final static String textRadioGroupe_Ds = "Das Taxa ist in der besten Gruppe";
	public final static String textRadioGroupe_It = "Il taxa \u00e8 nel migliore gruppo";

	/*
	 * Chaine de caractère : "Le lien apparaît tout le temps"
	 */
	public final static String textRadioAll_Fr = "Le lien appara\u00eet tout le temps";
	/**
	 * Radio text for a link that is always shown.
	 */
	public final static String textRadioAll_En = "The link appears all the time";
	public final static String textRadioAll_Ds = "Die Verbindung erscheint immer";
	public final static String textRadioAll_It = "Il collegamento compare sempre";
	
	/*
	 * Chaine de caractère : "Le taxon est dans un groupe de"
	 */
	public final static String textRadioMaxGroupe_Fr = "Le taxon est dans un groupe de";
	/**
	 * First half of one phrase; textRadioMaxGroupeSuite is the second half. Something is placed
	 * between them, for example "The taxa is part of a group of" then 5 then "at the most".
	 */
	public final static String textRadioMaxGroupe_En = "The taxa is part of a group of";
	public final static String textRadioMaxGroupe_Ds = "Das Taxa ist in einer Gruppe von";
	public final static String textRadioMaxGroupe_It = "Il taxa \u00e8 in un gruppo di";
	
	/*
	 * Chaine de caractère : "au maximum"
	 */
	public final static String textRadioMaxGroupeSuite_Fr = "au maximum";
	/**
	 * Second half of the phrase begun by textRadioMaxGroupe. Edit the two halves together so the
	 * sentence still reads in each language.
	 */
	public final static String textRadioMaxGroupeSuite_En = "at the most";
	public final static String textRadioMaxGroupeSuite_Ds = "auf ein H\u00f6chtsma\u00df";
	public final static String textRadioMaxGroupeSuite_It = "al massimo";

    /* OP_ECRAN_OPTION */

    /**
     * Ecart standard entre les  composants : {@value} .
     */
    public final static int ecartOption = 11;
    
    /**
     * Hauteur standard des listes : {@value} .
     */
    public final static int hauteurListeOption = 22;
    
    /**
     * Ecart standard entre les boutons "tout" "rien" : {@value} .
     */
    public final static int ecartBoutonsOption = 17;
    
    /**
     * Ecart standard entre les spinners des tests : {@value} .
     */
    public final static int ecartSpinnerDif = 5;
    
    /**
     * largeur standard des  barres : {@value} .
     */
    public final static int largeurSpinnerBarre = 35;

    /**
     * Largeur totale de la fenetre : {@value} .
     */
    public final static int largeurTotalOption =380;
    /**
     * Hauteur totale de la fenetre  (mode auto) : {@value} .
     */
    public final static int hauteurTotalOption =330;
    
    /**
     * Valeur de la barre d'évaluation pour tout les critères : {@value} .
     */
    public final static int ValeurEviAll =-2;
    
    /**
     * Hauteur des cases à cocher dans les listes de difficultés
     */
    public final static int hauteurCaseDif = 16;
    
    /**
     * Largeur standard des boutons : {@value} .
     */
    public final static int largeurBoutonsOption =80;

    /**
     * titre du bouton OK de la fenetre d'options.
     */  
    public final static String boutonOkOption_Fr = "OK";
    /**
     * Upper-case "OK", as in the LG set.
     */
    public final static String boutonOkOption_En = "OK";
    public final static String boutonOkOption_Ds = "OK";
    public final static String boutonOkOption_It = "OK";
        
    /**
     * titre du bouton Annuler de la fenetre d'options.
     */  
    public final static String boutonAnnulerOption_Fr = "Annuler";
    /**
     * Same texts as the menu cancel entries.
     */
    public final static String boutonAnnulerOption_En = "Cancel";
    public final static String boutonAnnulerOption_Ds = "Annulieren";
    public final static String boutonAnnulerOption_It = "Annulla";
  
    /**
     * titre du bouton Appliquer de la fenetre d'options.
     */  
    public final static String boutonAppliquerOption_Fr = "Appliquer";
    /**
     * Apply button of the options window.
     */
    public final static String boutonAppliquerOption_En = "Apply";
    public final static String boutonAppliquerOption_Ds = "Anwenden";
    public final static String boutonAppliquerOption_It = "Applicare";

    /**
     * titre du "bouton Tous" de la difficulté.
     */  
    public final static String boutonCocher_Fr = "Tous";
    /**
     * Check-all button for the difficulty list.
     */
    public final static String boutonCocher_En = "All";
    public final static String boutonCocher_Ds = "Alle";
    public final static String boutonCocher_It = "Tutti";
    
    /**
     * titre du "bouton rien" de la difficulté.
     */  
    public final static String boutonDecocher_Fr = "Aucun";
    /**
     * Same texts as boutonAucunOption; separate constants.
     */
    public final static String boutonDecocher_En = "None";
    public final static String boutonDecocher_Ds = "Kein";
    public final static String boutonDecocher_It = "Nessuno";
    
    /**
     * titre du «bouton slider» de la difficulté.
     */
    public final static String boutonSliderOption_Fr = "Mode curseur";
    /**
     * Label for the slider display mode.
     */
    public final static String boutonSliderOption_En = "Slider mode";
    public final static String boutonSliderOption_Ds = "Schiebermodus";
    public final static String boutonSliderOption_It = "Modo del cursore";
    
    /*
     * titre du «bouton barre» de la difficulté.
     */
    public final static String boutonBarreOption_Fr = "Mode barres";
    /**
     * Label for the bar display mode.
     */
    public final static String boutonBarreOption_En = "Brick mode";
    public final static String boutonBarreOption_Ds = "Ziegelsteinmodus";
    public final static String boutonBarreOption_It = "modo sbarre";

    /**
     * titre du «bouton aucune» de la difficulté.
     */
    public final static String boutonAucunOption_Fr = "Aucun";
    /**
     * Same wording as boutonDecocher, kept as its own constant.
     */
    public final static String boutonAucunOption_En = "None";
    public final static String boutonAucunOption_Ds = "Kein";
    public final static String boutonAucunOption_It = "Nessuno";

    /**
     * titre de la liste des confirmations.
     */
    public final static String textTitreConf_Fr = "Liste des confirmations :";
    /**
     * Ends with " :", like the other list titles.
     */
    public final static String textTitreConf_En = "Confirmations list :";
    public final static String textTitreConf_Ds = "Best\u00e4tigungsliste :";
}
