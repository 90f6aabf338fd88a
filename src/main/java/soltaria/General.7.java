package soltaria;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Holds only constants and small helpers. User-visible text comes in sets of four sharing one
 * stem, with suffixes _Fr, _En, _Ds and _It. A new message needs all four variants under the same
 * stem so that lookups by suffix find each language.
 */
public class General {



	//Contrôle des désarticulations entre deux caractères

	//Titres      pour la description des messages
	public static final String titreDepMinMiss_Ds="Führen Sie das Minimum für den Familienmitgliedmerkmal ein";
	public static final String titreDepMinMiss_It="Introdurte il minimo per il carattere genitore";
	//Title pour description des messages
	//Pour la dépendance maximale non saisie
	public static final String titreDepMaxMiss_Fr="Indiquez le maximum pour le caractère parent";
	public static final String titreDepMaxMiss_En="Introduce the maximum for the parent character";
	public static final String titreDepMaxMiss_Ds="Führen Sie das Maximum für den Familienmitgliedmerkmal ein";
	public static final String titreDepMaxMiss_It="Introdurte il massimo per il carattere genitore";

	//Pour les dépendances minimale et maximale non saisies
	public static final String titreDepMinMaxMiss_Fr="Indiquez le minimum et le maximum pour le caractère parent";
	public static final String titreDepMinMaxMiss_En="Introduce the maximum and the minimum for the parent character";
	public static final String titreDepMinMaxMiss_Ds="Führen Sie das Maximum und das Minimum für den Familienmitgliedmerkmal ein";
	public static final String titreDepMinMaxMiss_It="Introdurte il massimo ed il minimo per il carattere genitore";

	/**
	 * Pixel sizes and gaps used to lay out the evaluation controls.
	 */
	public static final int largeurBoutonsEvi=100;
	public static final int largeurComboEvi=130;
	public static final int hauteurGapEvi=5;
	public static final int largeurGapEvi=5;
	public static final int gapBoutonEvi=2;

	/**
	 * Pixel sizes for the mode slider and its rows.
	 */
	public static final int largeurModeSlider=300;
	public static final int hauteurLignesSlide=50;
	public static final int largeurTitreLigne=150;
	//Pour l'icône RAZ du mode
	//Titres      pour la description des messages
	public static final String textDialogRaz_Fr="Voulez-vous vraiment mettre toutes les pondérations à la valeur maximale ?";
	public static final String textDialogRaz_En="Are you sure you want to set all weightings to the maximum value ?";
	public static final String textDialogRaz_Ds="Wollen Sie alle Gewichtungen auf den Höchstwert verschieben ?";
	public static final String textDialogRaz_It="Sei sicuro di voler veramente mettere tutte le ponderazioni al valore massimo ?";
	public static final String titreDialogRaz_Fr="Confirmation de la remise à zéro";
	public static final String titreDialogRaz_En="Reset confirmation";
	public static final String titreDialogRaz_Ds="Bestätigung der Zurücksetzung auf Null";
	public static final String titreDialogRaz_It="Conferma l'azzeramento";
	public static final String textMode_Fr="Mode ";
	public static final String textMode_En="Mode ";
	public static final String textMode_Ds="Modus ";
	public static final String textMode_It="Modo ";
	public static final String toolTipMode_Fr="Ouvrir le menu des modes";
	public static final String toolTipMode_En="Open modes menu";
	public static final String toolTipMode_Ds="Das Menü der Modi öffnen";
	public static final String toolTipMode_It="Aprire il frammento dei modi";
	public static final String textRaz_Fr="RAZ";
	public static final String textRaz_En="RST";
	public static final String textRaz_Ds="RUK";
	public static final String textRaz_It="AZZ";
	public static final String toolTipRaz_Fr="Remise à zéro";
	public static final String toolTipRaz_En="Reset";
	public static final String toolTipRaz_Ds="Rückstellung";
	public static final String toolTipRaz_It="Azzerare";
	//pour l'icone d'inversion
	public static final String textInversion_Fr="Inversion ";
	public static final String textInversion_En="Inversion ";
	public static final String textInversion_Ds="Umstellung ";
	public static final String textInversion_It="Inversione ";
	public static final String toolTipInversion_Fr="Inverser taxons et caractères";
	public static final String toolTipInversion_En="Reverse taxa and characters";
	public static final String toolTipInversion_Ds="Taxa und Merkmalen umdrehen";
	public static final String toolTipInversion_It="Invertire taxa e caratteri";

	//pour l'icône tri
	public static final String toolTipTri_Fr="Trier les lignes";
	public static final String toolTipTri_En="Sort out the lines";
	public static final String toolTipTri_Ds="Die Linien sortieren";
	public static final String toolTipTri_It="Separare le linee";
	public static final String textTriDefault_Fr="Tri par défaut";
	public static final String textTriDefault_En="Défault sort";
	public static final String textTriDefault_Ds="normales Sortieren";
	public static final String textTriDefault_It="selezione normale";
	public static final String textTriCroissant_Fr="Croissant (vertical)";
	public static final String textTriCroissant_En="Rising (vertical)";
	public static final String textTriCroissant_Ds="Steigen (vertikal)";
	public static final String textTriCroissant_It="crescente (verticale)";
	public static final String textTriDecroissant_Fr="Décroissant (vertical)";
	public static final String textTriDecroissant_En="Decreasing (vertical)";
	public static final String textTriDecroissant_Ds="Nimmt ab (vertikal)";
	public static final String textTriDecroissant_It="Diminuendo (verticale)";
	public static final String toolTipDet_Fr="Déterminable";
	public static final String toolTipDet_En="Determinable";
	public static final String toolTipDet_Ds="Bestimmbar";
	public static final String toolTipDet_It="Determinabile";
	public static final String toolTipInDet_Fr="Indéterminable";
	public static final String toolTipInDet_En="Indeterminable";
	public static final String toolTipInDet_Ds="Unbestimmbar";
	public static final String toolTipInDet_It="Indeterminabile";

	public static final String toolTipAppliquer_Fr="Appliquer";
	public static final String toolTipAppliquer_En="Apply";
	public static final String toolTipAppliquer_Ds="Anwenden";
	public static final String toolTipAppliquer_It="Applicare";
	public static final String toolTipAnnuler_Fr="Annuler";
	public static final String toolTipAnnuler_En="Cancel";
	public static final String toolTipAnnuler_Ds="Annulieren";
	public static final String toolTipAnnuler_It="Annulla";
	/**
	 * First part of a tooltip. The parent character's name goes between this text and the
	 * toolTipBloque2 text of the same language.
	 */
	public static final String toolTipBloque1_Fr="Non modifiable car le caractère parent : ";
	public static final String toolTipBloque1_En="Nonmodifiable because the parent character : ";
	public static final String toolTipBloque1_Ds="Nicht abänderungsfähig, denn der Familienmitgliedmerkmal : ";
	public static final String toolTipBloque1_It="Non modificabile poiché il carattere genitore : ";
	/**
	 * Starts with a space so it can follow the character name directly.
	 */
	public static final String toolTipBloque2_Fr=" est indéterminable";
	public static final String toolTipBloque2_En=" is indeterminable";
	public static final String toolTipBloque2_Ds=" ist Unbestimmbar";
	public static final String toolTipBloque2_It=" è indeterminabile";



	public static final int hauteurSeparateur=10;

	public static final int hauteurBoutonTri=30;
	public static final int gapBoutonTri=1;
	/**
	 * Minimum height in pixels for a sort button.
	 */
	public static final int minHauteurBouton=14;
	/**
	 * Timing and step values for the rising movement.
	 */
	public static final int tempMontee=5;
	public static final int incMontee=10;

	public static final String toolTipOrdNor_Fr="Ordre anatomique";
	public static final String toolTipOrdNor_En="Preferential order";
	public static final String toolTipOrdNor_Ds="Anatomische Reihenfolge";
	public static final String toolTipOrdNor_It="Ordine anatomico";
	public static final String toolTipOrdDif_Fr="Ordre de difficulté";
	public static final String toolTipOrdDif_En="difficulty order";
	public static final String toolTipOrdDif_Ds="Schwierigkeit Reihenfolge";
	public static final String toolTipOrdDif_It="Ordine di difficoltà";
	public static final String toolTipOrdDis_Fr="Ordre de discriminance";
	public static final String toolTipOrdDis_En="Discriminancy order";
	public static final String toolTipOrdDis_Ds="Diskriminierende Reihenfolge";
	public static final String toolTipOrdDis_It="Ordine di discriminanza";
	public static final String toolTipDesRaz_Fr="Remise à zéro de toutes les modalités";
	public static final String toolTipDesRaz_En="Reset all modalities";
	public static final String toolTipDesRaz_Ds="Zurücksetzen aller Wahlmöglichkeiten";
	public static final String toolTipDesRaz_It="Azzeramento di tutte le modalità";
	public static final String menuRazRep_Fr="Remise à zéro du caractère";
	public static final String menuRazRep_En="Reset character";
	public static final String menuRazRep_Ds="Zurücksetzen das Merkmal";
	public static final String menuRazRep_It="Azzeramento del carattere";
	public static final String menuAnnulerRep_Fr="Annuler";
	public static final String menuAnnulerRep_En="Cancel";
	public static final String menuAnnulerRep_Ds="Annulieren";
	public static final String menuAnnulerRep_It="Annulla";

	/**
	 * Evaluation value used when nothing has been set.
	 */
	public static final int defaultValEval=0;
	//Taille des labels comportant les valeurs de notes

	public static final int largeurLabelValeur=55;
	//Constante commune de justification
	public final static int gapLabelToLabel=3;

	//Titres      pour la description des menus

	public static final String menuItemImage_Fr="Images";
	public static final String menuItemImage_En="Images";
	public static final String menuItemImage_Ds="Bilder";
	public static final String menuItemImage_It="Immagini";
	public static final String menuItemDiagnose_Fr="Diagnose";
	public static final String menuItemDiagnose_En="Diagnosis";
	public static final String menuItemDiagnose_Ds="Diagnose";
	public static final String menuItemDiagnose_It="Diagnosi";
	public static final String toolTipDiagTax_Fr="Afficher la diagnose";
	public static final String toolTipDiagTax_En="Show diagnosis";
	public static final String toolTipDiagTax_Ds="Diagnose anzeigen";
	public static final String toolTipDiagTax_It="Visualizza la diagnosi";
	public static final String toolTipDiagImageTax_Fr="Afficher les images";
	public static final String toolTipDiagImageTax_En="Show images";
	public static final String toolTipDiagImageTax_Ds="Bilder anzeigen";
	public static final String toolTipDiagImageTax_It="Visualizza le immagini";



	//Titres      pour la description des panels d'état d'Eval

	public static final String progression_Fr="Etat d'avancement :";
	public static final String progression_En="Progress report :";
	public static final String progression_Ds="Stand der Arbeiten :";
	public static final String progression_It="Avanzamento :";
	public static final String continuer_Fr="Il y a ";
	public static final String continuer_En="There are ";
	public static final String continuer_Ds="Es gibt ";
	public static final String continuer_It="Ci sono ";
	public static final String candidats_Fr=" candidats";
	public static final String candidats_En=" candidates";
	public static final String candidats_Ds=" Kandidaten";
	public static final String candidats_It=" candidati";
	public static final String trouverBon_Fr="Le candidat est : ";
	public static final String trouverBon_En="The candidate is : ";
	public static final String trouverBon_Ds="Der Kandidat ist : ";
	public static final String trouverBon_It="Il candidato è : ";
	//Titres et description pour les boutons d'évaluation'

	public static final String titreOuvertureLien_Fr="Confirmation de l'ouverture du lien";
	public static final String titreOuvertureLien_En="Confiramtion of lin opening";
	public static final String titreOuvertureLien_Ds="Bestätigung der öffnung der Verbindung";
	public static final String titreOuvertureLien_It="Conferma dell'apertura del legame";
	/**
	 * The key's name follows this text, and the textOuvertureLienSuite line of the same language
	 * is shown after it.
	 */
	public static final String textOuvertureLien_Fr="Voulez-vous vraiment ouvrir la clé : ";
	public static final String textOuvertureLien_En="Are you sure you want to open Key : ";
	public static final String textOuvertureLien_Ds="Wollen Sie wirklich den Schlüssel öffnen : ";
	public static final String textOuvertureLien_It="Sei sicuro di voler veramente aprire la chiave :";
	public static final String textOuvertureLienSuite_Fr="Cela arrête toute votre détermination en cours";
	public static final String textOuvertureLienSuite_En="That stops all your determination in progress";
	public static final String textOuvertureLienSuite_Ds="Das legt all Ihre laufende Bestimmung fest";
	public static final String textOuvertureLienSuite_It="Ciò stabilisce tutta la vostra determinazione in corso";
	public static final String toolTipFichierTaxEval_Fr="Afficher les Documents généraux";
	public static final String toolTipFichierTaxEval_En="Show general files";
	public static final String toolTipFichierTaxEval_Ds="Allgemeine Dokumente anzeigen";
	public static final String toolTipFichierTaxEval_It="Visualizza i documenti generali";
	public static final String toolTipLienEval_Fr="Ouverture de la clé : ";
	public static final String toolTipLienEval_En="Key opening : ";
	public static final String toolTipLienEval_Ds="Ein Schlüssel öffnen : ";
	public static final String toolTipLienEval_It="Apertura della chiave : ";
	public static final String menuItemFichier_Fr="Documents généraux";
	public static final String menuItemFichier_En="General files";
	public static final String menuItemFichier_Ds="Allgemeine Dokumente";
	public static final String menuItemFichier_It="Documenti generali";
	public static final String menuItemLien_Fr="Lien";
	public static final String menuItemLien_En="Link";
	public static final String menuItemLien_Ds="Verbindung";
	public static final String menuItemLien_It="Legame";


	/**
	 * Width in pixels of the evaluation bar.
	 */
	public static final int largeurBarreEval=110;
	//Titres et description pour les boutons d'évaluation
	public static final String textReponses_Fr="Modalités : Veuillez sélectionner un caractère";
	public static final String textReponses_En="Modalities : Please select one character";
	public static final String textReponses_Ds="Wahlmöglichkeiten : Wählen Sie ein Merkmal";
	public static final String textReponses_It="Modalità : Seleziona un carattere";
	public static final String textRazMod_Fr="Remise à zéro";
	public static final String textRazMod_En="Reset";
	public static final String textRazMod_Ds="Rückstellung";
	public static final String textRazMod_It="Azzerare";
	public static final String textAfficherIm_Fr="Afficher";
	public static final String textAfficherIm_En="Show";
	public static final String textAfficherIm_Ds="Anzeigen";
	public static final String textAfficherIm_It="Visualizza";
	public static final String textToolTipRazMod_Fr="Remise à zéro du caractère";
	public static final String textToolTipRazMod_En="Reset character";
	public static final String textToolTipRazMod_Ds="Zurücksetzen das Merkmal";
	public static final String textToolTipRazMod_It="Azzeramento del carattere";
	public static final String textToolTipAfficherIm_Fr="Afficher l'image";
	public static final String textToolTipAfficherIm_En="Show image";
	public static final String textToolTipAfficherIm_Ds="Bild anzeigen";
	public static final String textToolTipAfficherIm_It="Visualizza la immagine";

	//  largeur typique
	public static final int largeurBoutonsRepEval=120;
	public static final int minimumWidthRepEval=350;
	public static final int largeurTypiqueRep=650;
	public static final int largeurTypiqueRepFake=1300;

	// Remise a zéro

	public static final String textRazRep_Fr="Voulez-vous vraiment remettre toutes les modalitées à zéro ?";
	public static final String textRazRep_En="Are you sure you want to reset all modalities ?";
	public static final String textRazRep_Ds="Wollen Sie alle Wahlmöglichkeiten auf Null zurücksetzen ?";
	public static final String textRazRep_It="Sei sicuro di voler veramente azzerarare tutte le modalità ?";
	public static final String titreRazRep_Fr="Confirmation de la remise à zéro";
	public static final String titreRazRep_En="Reset confirmation";
	public static final String titreRazRep_Ds="Bestätigung der Zurücksetzung auf Null";
	public static final String titreRazRep_It="Conferma l'azzeramento";

	public static final String textVisionneurEval_Fr="Images :";
	public static final String textVisionneurEval_En="Images :";
	public static final String textVisionneurEval_Ds="Bilder :";
	public static final String textVisionneurEval_It="Immagini :";

	//Panel de validation des images
	public static final String tx_boutonOKFI_Fr="OK";
	public static final String tx_boutonOKFI_En="OK";
	public static final String tx_boutonOKFI_Ds="OK";
	public static final String tx_boutonOKFI_It="OK";

	public static final String tx_boutonAnnulerFI_Fr="Annuler";
	public static final String tx_boutonAnnulerFI_En="Cancel";
	public static final String tx_boutonAnnulerFI_Ds="Annulieren";
	public static final String tx_boutonAnnulerFI_It="Annulla";

	/**
	 * Pixel margins and gaps used to lay out the image cells and their navigation buttons.
	 */
	public static final int ecartFenIm=11;
	public static final int minimumGapInterdiction=20;
	public static final int hauteurTextCaseImage=29;
	public static final int gapCasesImage=5;
	public static final int gapCasesImageComp=gapCasesImage;
	/**
	 * Tracks gapCasesImageComp, which itself equals gapCasesImage, so with 5 it gives 4. Changing
	 * gapCasesImage moves all three together.
	 */
	public static final int gapCasesImageBut=gapCasesImageComp-1;
	public static final int largeurPreSuiSmall=30;
	public static final int hauteurPreSuiSmall=14;
	/**
	 * Kept equal to one small previous/next button width: 1 * 30 = 30.
	 */
	public static final int largeurNumeroImage=1*largeurPreSuiSmall;	
	/**
	 * Room for both the previous and next small buttons side by side: 30 * 2 = 60.
	 */
	public static final int largeurSuivPrec=largeurPreSuiSmall*2;	
	public static final int largeurNumeroPages=40;
	public static final int gapSuivPrecToNumero=5;	
	
	public static final Border getBorderFontion()
	{
		// Each call builds a border through BorderFactory.createEtchedBorder(). Callers get no
		// guarantee of whether instances are shared, so the result must not be treated as owned
		// per component.
		return  BorderFactory.createEtchedBorder();
	}
	// Moitié de la hauteur de l'écran moins une marge fixe
	public static int getHauteurDependanceSeul()
	{
		// Integer division happens first, then the margin is subtracted. A 1080-pixel-high screen
		// gives 1080/2 - 102 = 438. Any screen under 204 pixels high gives a negative value. The
		// screen size is read again on each call, so the result follows the current default
		// screen.
		return Toolkit.getDefaultToolkit().getScreenSize().height/2-102;
	}



	/**
	 * Static fields initialize in textual order, and total is not final, so it must stay above
	 * firstGapHeightImage and plusGapHeight. Moved below them, both would read 0.0 and become 0.
	 */
	private static double total = (19.0/2.) ;
	/**
	 * Lower half of the vertical gap, rounded down: floor(19.0/2) = floor(9.5) = 9.
	 */
	public static final int firstGapHeightImage=(int)Math.floor(total);
	// 1 si total n'est pas un entier, 0 sinon
	private static  int getPlus() {
		if(total-firstGapHeightImage!=0.)
		{
			return 1;
		}
		else
		{
			return 0;
		}
	}
	/**
	 * Depends on getPlus(), which reads total and firstGapHeightImage, so it has to be declared
	 * after both.
	 */
	public static final int plusGapHeight=getPlus();

	public static final int margePreImage=0;
	/**
	 * These pieces build a range label such as "From 1 to 10 out of 40". The surrounding spaces in
	 * textA and textSur are part of the layout of that label.
	 */
	public static final String textDe_Fr="De ";
	public static final String textDe_En="From ";
	public static final String textDe_Ds="Von ";
	public static final String textDe_It="Da ";
	public static final String textA_Fr=" à ";
	public static final String textA_En=" to ";
	public static final String textA_Ds=" bis ";
	public static final String textA_It=" a ";
	public static final String textSur_Fr=" sur ";
	public static final String textSur_En=" out of ";
	public static final String textSur_Ds=" von ";
	public static final String textSur_It=" su ";
	public static final String toolTipPrecedentImage_Fr="Image précédente";
	public static final String toolTipPrecedentImage_En="Previous image";
	public static final String toolTipPrecedentImage_Ds="Zurück Bild";
	public static final String toolTipPrecedentImage_It="Foto precedente";
	public static final String toolTipSuivantImage_Fr="Image suivante";
	public static final String toolTipSuivantImage_En="Next image";
	public static final String toolTipSuivantImage_Ds="Weiter Bild";
	public static final String toolTipSuivantImage_It="Foto successiva";
	/**
	 * Tooltips for the separate cases where an image can't be shown: the folder is missing, the
	 * image was not transferred, the file is missing, or it cannot be decoded.
	 */
	public static final String tooltipDossierImageMiss_Fr="Dossier des images introuvable";
	public static final String tooltipDossierImageMiss_En="Images file not found";
	public static final String tooltipDossierImageMiss_Ds="Akten der Bilder wird nicht gefunden";
	public static final String tooltipDossierImageMiss_It="Cartelle delle immagini non trovato";
	public static final String toolTipImageNonTransfer_Fr="Image non transférée";
	public static final String toolTipImageNonTransfer_En="Image not transferred";
	public static final String toolTipImageNonTransfer_Ds="Nicht übertragenes Bild";
	public static final String toolTipImageNonTransfer_It="Immagine non trasferita";
	public static final String toolTipImageMiss_Fr="L'image est introuvable";
	public static final String toolTipImageMiss_En="Image not found";
	public static final String toolTipImageMiss_Ds="Das Bild wird nicht gefunden";
	public static final String toolTipImageMiss_It="Immagine non trovato";
	public static final String toolTipImageDecodeur_Fr="Impossible de charger l'image";
	public static final String toolTipImageDecodeur_En="Impossible to load the image";
	public static final String toolTipImageDecodeur_Ds="Unmöglich das Bild zu beladen";
	public static final String toolTipImageDecodeur_It="Impossibile di caricare l'immagine";

	public static final String tx_MenuAfficher_Fr="Afficher l'image";
	public static final String tx_MenuAfficher_En="Show image";
	public static final String tx_MenuAfficher_Ds="Bilder anzeigen";
	public static final String tx_MenuAfficher_It="Visualizza la immagine";


	//  Autres
	public static final String pasImage_Fr="Image non disponible";
	public static final String pasImage_En="No image";
	public static final String pasImage_Ds="Kein Bild";
	public static final String pasImage_It="Immagine non disponibile";
	//Marge à retirer pour calculer la taille max
	public static final int GapPasImage=15;

	//Hauteur des cases d'evaluation (non détaillée et réponse))
	public static final int hauteurCaseEvalDes=16;
	public static final int espaceSousCaseEvalDes=16;
	public static final int hauteurCaseEvalRep=22;


	
}
