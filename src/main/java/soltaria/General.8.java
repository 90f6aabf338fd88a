package soltaria;

import java.awt.Color;

/*
 * Display constants: colours, sizes and the localised labels, tooltips and
 * validation messages (French, English, German and Italian variants).
 */
public class General {
	
	// Couleurs
	public final static Color colorPanelTitre = new Color(0x85,0x85,0x85);            // 133
	
	// Parametres distances
	public final static int hauteurCaseEvalTax =  22;  // hauteur des cases
	/**
	 * Gap in pixels between two adjacent cells; with hauteurCaseEvalTax of 22 one row of cells
	 * takes 24 pixels.
	 */
	public final static int ecartCaseToCaseEvalDes =  2;   // \u00e9cart entre cases
	
	// Titres panel
	public final static Color colorDiagnose = General.colorPanelTitre ;	
	/**
	 * Each label comes as four constants with suffixes _Fr, _En, _Ds and _It; a label added in one
	 * language needs all four, since the same base name is used for each language.
	 */
	public final static String titreDiagnose_Fr = "eKey Diagnose : ";
	public final static String titreDiagnose_En = "eKey Diagnosis : ";
	public final static String titreDiagnose_Ds = "eKey Diagnose : ";
	public final static String titreDiagnose_It = "eKey Diagnosi : ";
	
	public final static String titreCaracteristique_Fr = "Caract\u00e9ristiques";
	public final static String titreCaracteristique_En = "Characteristics";
	public final static String titreCaracteristique_Ds = "Charakteristisch";
	public final static String titreCaracteristique_It = "Caratteri";
	
	public final static String titreEvaluationDiag_Fr = "Evaluations";
	public final static String titreEvaluationDiag_En = "Assessments";
	public final static String titreEvaluationDiag_Ds = "Auswahl";
	public final static String titreEvaluationDiag_It = "Valutazione";
	
	public final static String toolTipButTitreDiag_Fr = "Affiche/cache les \u00e9valuations";
	public final static String toolTipButTitreDiag_En = "Show/hide assessments";
	public final static String toolTipButTitreDiag_Ds = "Icon/versteckt auswahl";
	public final static String toolTipButTitreDiag_It = "Visualizza/nascondi valutazione";
	
	/**
	 * Button widths in pixels for the diagnosis, file and order bars; longer translated labels
	 * have to fit inside these widths.
	 */
	public final static int largeurBoutonsDiag =  110;
	public final static int largeurBoutonsFich =  140;
	public final static int largeurBoutonsOrdre =  160;
	/**
	 * Size in pixels of the next and previous buttons, 30 by 22; the height matches
	 * hauteurCaseEvalTax so the buttons line up with a cell row.
	 */
	public final static int largeurSuivPrecDiag =  30;
	public final static int hauteurSuivPrecDiag =  22;
	public final static int largeurLabelValeurDig =  29;
	public final static int ecartDiagnose =  11;
	public final static int gapVsb =  5;
	
	// Blocs r\u00e9ponses
	public final static int maxLigneV =  200;
	/**
	 * Lower bound that goes with maxLigneV above; minLigneV must stay below maxLigneV, here 50
	 * against 200.
	 */
	public final static int minLigneV =  50;
	/**
	 * Upper limit on the number of answers; sizes derived from it scale with this value, for
	 * example 6 answers of hauteurCaseReponsesDiag 17 pixels give 102 pixels.
	 */
	public final static int maxReponses =  6;
	public final static int gapFirstReponses =  5;
	public final static int gapValeurToBoutons =  7;
	public final static int hauteurCaseReponsesDiag = 17;
	public final static int hauteurImageDiag = 200;
	public final static int hauteurTextCaracEval = 39;
	
	// Analyse r\u00e9ponses
	public final static Color couleurPasRepondu = Color.BLACK;
	/**
	 * Same colour as couleurPasRepondu, so a disabled entry and an unanswered one cannot be told
	 * apart by colour alone.
	 */
	public final static Color couleurDiseable = Color.BLACK;
	/**
	 * Result colours for evaluations: green for a correct assessment, red for a wrong one, orange
	 * for partly correct and yellow for at maximum but not 100 %, matching the toolTipJuste,
	 * toolTipFaux, toolTipEnviron and toolTipMaxPas100 texts.
	 */
	public final static Color couleurJuste = new Color(0x00,0x99,0x33);
	public final static Color couleurFaux = new Color(0xFF,0x00,0x00);
	public final static Color couleurPasMax = new Color(0xFF,0x66,0x00);
	public final static Color couleurMaxPas100 = new Color(0xFF,0xCC,0x00);
	
	// Tooltip evaluation
	public final static String toolTipPasRepondu_Fr = "Vous n'avez pas r\u00e9pondu \u00e0 ce caract\u00e8re";
	/**
	 * Tooltips shown on an evaluation cell, one group per result state; each group pairs with a
	 * colour constant above.
	 */
	public final static String toolTipPasRepondu_En = "You didn't answer this character";
	public final static String toolTipPasRepondu_Ds = "Sie haben kein Merkmal ausgew\u00e4hlt";
	public final static String toolTipPasRepondu_It = "Non hai risposto a questo carattere";
	
	public final static String toolTipJuste_Fr = "Evaluation conforme";
	public final static String toolTipJuste_En = "Correct assessment";
	public final static String toolTipJuste_Ds = "\u00dcbereinstimmung";
	public final static String toolTipJuste_It = "Valutazione conforme";
	
	public final static String toolTipFaux_Fr = "Evaluation non conforme";
	public final static String toolTipFaux_En = "Wrong assessment";
	public final static String toolTipFaux_Ds = "Keine \u00dcbereinstimmung";
	public final static String toolTipFaux_It = "Valutazione non conforme";
	
	public final static String toolTipEnviron_Fr = "Evaluation partiellement conforme";
	public final static String toolTipEnviron_En = "Assessment partially correct";
	public final static String toolTipEnviron_Ds = "Zum Teil entsprechendes \u00dcbereinstimmung";
	public final static String toolTipEnviron_It = "Valutazione parzialmente conforme";
	
	public final static String toolTipMaxPas100_Fr = "Evaluation \u00e0 son maximum sans \u00eatre \u00e0 100 %";
	public final static String toolTipMaxPas100_En = "Maximal assessment without being to 100 %";
	public final static String toolTipMaxPas100_Ds = "\u00dcbereinstimmung an seinem Maximum ohne an 100 % zu sein";
	public final static String toolTipMaxPas100_It = "Valutazione al suo massimo senza essere a 100 %";
	
	public final static String toolTipNonApp_Fr = "Evaluation non applicable pour ce caract\u00e8re";
	public final static String toolTipNonApp_En = "Assessment not applicable to this character";
	public final static String toolTipNonApp_Ds = "Nicht anwendbar f\u00fcr dieses Merkmal";
	public final static String toolTipNonApp_It = "Valutazione non applicabile per questo carattere";
	
	public final static String toolTipError_Fr = "Erreur de cl\u00e9";
	public final static String toolTipError_En = "Key error";
	public final static String toolTipError_Ds= "Schl\u00fcsselfehler";
	public final static String toolTipError_It = "Errore di chiave";
	
	// Textes erreurs
	public final static String descripteurDiagPasModeType_Fr = "Erreur : la cl\u00e9 n'a pas \u00e9t\u00e9 construite correctement pour ce caract\u00e8re";
	/**
	 * Error texts put in place of an answer block when the key for a character is built wrongly,
	 * holds no modalities, or holds no information.
	 */
	public final static String descripteurDiagPasModeType_En = "Error : the key was not built correctly for this character";
	public final static String descripteurDiagPasModeType_Ds = "Fehler : der Schl\u00fcssel ist nicht richtig f\u00fcr dieses Merkmal gebaut worden";
	public final static String descripteurDiagPasModeType_It = "Errore : la chiave non \u00e8 stata costruita correttamente per questo carattere";
	public final static String descripteurDiagVide_Fr = "Erreur : la cl\u00e9 ne contient aucunes modalit\u00e9s pour ce caract\u00e8re";
	public final static String descripteurDiagVide_En = "Error : the key does not contain any modalities for this character";
	public final static String descripteurDiagVide_Ds = "Fehler : der Schl\u00fcssel enth\u00e4lt keine Wahlm\u00f6glichkeiten f\u00fcr diese Merkmale";
	public final static String descripteurDiagVide_It = "Errore : la chiave non contiene alcun modalit\u00e0 per questo carattere";
	public final static String descripteurDiagPasRep_Fr = "Erreur : la cl\u00e9 ne contient aucunes informations pour ce caract\u00e8re";
	public final static String descripteurDiagPasRep_En = "Error : the key does not contain any informations for this character";
	public final static String descripteurDiagPasRep_Ds = "Fehler : der Schl\u00fcssel enth\u00e4lt keine Informationen f\u00fcr diese Merkmale";
	public final static String descripteurDiagPasRep_It = "Errore : la chiave non contiene alcun informazioni per questo carattere";		
	
	// Barre de fichiers
	public final static String tx_boutonOKFD_Fr = "OK";
	/**
	 * OK has the same text in all four languages but keeps four constants so every label follows
	 * the same four-suffix naming.
	 */
	public final static String tx_boutonOKFD_En = "OK";
	public final static String tx_boutonOKFD_Ds = "OK";
	public final static String tx_boutonOKFD_It = "OK";
	public final static String tx_boutonTriNatFD_Fr = "Ordre normal";
	public final static String tx_boutonTriNatFD_En = "Natural order";
	public final static String tx_boutonTriNatFD_Ds = "Normale Reihenfolge";
	public final static String tx_boutonTriNatFD_It = "Ordine normale";
	public final static String tx_boutonTriRepFD_Fr = "Tri\u00e9 par type";
	public final static String tx_boutonTriRepFD_En = "Sort by type";
	public final static String tx_boutonTriRepFD_Ds = "Sortieren nach Typ";
	public final static String tx_boutonTriRepFD_It = "Scegli per tipo";
	public final static String tx_boutonOuvrirFD_Fr = "Tout ouvrir";
	public final static String tx_boutonOuvrirFD_En = "Open all";
	public final static String tx_boutonOuvrirFD_Ds = "Alles \u00f6ffnen";
	public final static String tx_boutonOuvrirFD_It = "Apri tutto";
	public final static String tx_boutonFermerFD_Fr = "Tout fermer";
	public final static String tx_boutonFermerFD_En = "Close all";
	public final static String tx_boutonFermerFD_Ds = "Alles schliessen";
	public final static String tx_boutonFermerFD_It = "Chiudi tutto";
	
	public final static String tx_boutonImageFD_Fr = "Images";
	public final static String tx_boutonImageFD_En = "Images";
	public final static String tx_boutonImageFD_Ds = "Bilder";
	public final static String tx_boutonImageFD_It = "Immagini";
	public final static String tx_Valeur_Fr = "Valeur : ";
	public final static String tx_Valeur_En = "Value : ";
	public final static String tx_Valeur_Ds = "Wert : ";
	public final static String tx_Valeur_It = "Valore : ";
	
	public final static String tx_boutonFichierFD_Fr = "Documents g\u00e9n\u00e9raux";
	public final static String tx_boutonFichierFD_En = "General files";
	public final static String tx_boutonFichierFD_Ds = "Allgemeine Dokumente";
	public final static String tx_boutonFichierFD_It = "Documenti generali";
	
	public final static String tx_boutonLienFD_Fr = "Cl\u00e9 li\u00e9e";
	public final static String tx_boutonLienFD_En = "Dependant key";
	public final static String tx_boutonLienFD_Ds = "Verbundener Schl\u00fcssel";
	public final static String tx_boutonLienFD_It = "Chiave legata";
	
	// Fenetre de resultats
	public final static String tx_ItemAnalyse_Fr = "Analyser";
	public final static String tx_ItemAnalyse_En = "Analyze";
	public final static String tx_ItemAnalyse_Ds = "Analysieren";
	public final static String tx_ItemAnalyse_It = "Analizzare";
	
	public final static String tx_ItemComparer_Fr = "Comparer";
	/**
	 * These four hold the same text and not a translation; a lookup by language returns this text
	 * for every language.
	 */
	public final static String tx_ItemComparer_En = "Comparer";
	public final static String tx_ItemComparer_Ds = "Comparer";
	public final static String tx_ItemComparer_It = "Comparer";
	
	public final static String tx_ItemToutComparer_Fr = "Tableau des discriminances";
	/**
	 * Same text in all four languages, as for tx_ItemComparer.
	 */
	public final static String tx_ItemToutComparer_En = "Tableau des discriminances";
	public final static String tx_ItemToutComparer_Ds = "Tableau des discriminances";
	public final static String tx_ItemToutComparer_It = "Tableau des discriminances";
	
	public final static String tx_ItemAnnuler_Fr = "Annuler";
	public final static String tx_ItemAnnuler_En = "Cancel";
	public final static String tx_ItemAnnuler_Ds = "Annulieren";
	public final static String tx_ItemAnnuler_It = "Annulla";
	
	// Penstab
	public final static String gapLien =  "     ";
	
	/**
	 * Validation messages come in pairs: the P form is the plural heading for a list and the S
	 * form the singular for one item; the caller picks one by how many items it lists.
	 */
	public final static String textValidationNullP_Fr = " Erreur : Les sous caract\u00e8res suivants n'ont pas de d\u00e9pendance et ne seront pas utilisables : \n";
	/**
	 * Each message ends with a newline so the names of the items found can follow on their own
	 * lines.
	 */
	public final static String textValidationNullP_En = " Error : Following under characters do not have dependency and will not be usable : \n";
	public final static String textValidationNullP_Ds = " Fehler : Folgenden unter Merkmale haben keine Abh\u00e4ngigkeit und nicht brauchbar sein werden : \n";
	public final static String textValidationNullP_It = " Errore : Sotto caratteri seguenti non hanno dipendenza e non saranno utilizzabili : \n";
	public final static String textValidationNullS_Fr = " Erreur : Ce sous caract\u00e8re n'a pas de d\u00e9pendance et ne sera pas utilisable : \n";
	public final static String textValidationNullS_En = " Error : This under character does not have dependency and will not be usable : \n";
	public final static String textValidationNullS_Ds = " Fehler : Dieses unter Merkmal hat keine Abh\u00e4ngigkeit und nicht brauchbar sein wird : \n";
	public final static String textValidationNullS_It = " Errore : Questo sotto carattere non ha dipendenza e non sar\u00e0 utilizzabile : \n";
	/**
	 * Messages starting with Erreur or Error report errors, and those starting with Attention or
	 * Warning report warnings; the wording is the only place this is marked.
	 */
	public final static String textValidationPasCheminP_Fr = " Erreur : Les sous caract\u00e8res suivants n'ont aucun chemin de d\u00e9pendance valide et seront toujours ind\u00e9terminables : \n";
	public final static String textValidationPasCheminP_En = " Error : Following under characters do not have any valid path of dependency and will be always indeterminable : \n";
	public final static String textValidationPasCheminP_Ds = " Fehler : Folgenden unter Merkmale haben keinen g\u00fcltigen Abh\u00e4ngigkeitsweg und immer Unbestimmbar sein werden : \n";
	public final static String textValidationPasCheminP_It = " Errore : Sotto caratteri seguenti non hanno alcun cammino di dipendenza valida e saranno sempre indeterminabile : \n";
	public final static String textValidationPasCheminS_Fr = " Erreur : Ce sous caract\u00e8re n'a aucun chemin de d\u00e9pendance valide et sera toujours ind\u00e9terminable : \n";
	public final static String textValidationPasCheminS_En = " Error : This under character does not have any valid path of dependency and will be always indeterminable : \n";
	public final static String textValidationPasCheminS_Ds = " Fehler : Dieses unter Merkmal hat keinen g\u00fcltigen Abh\u00e4ngigkeitsweg und immer Unbestimmbar sein wird : \n";
	public final static String textValidationPasCheminS_It = " Errore : Questo sotto carattere non ha alcun cammino di dipendenza valida e sar\u00e0 sempre indeterminabile : \n";
	
	public final static String textAllEviNullP_Fr = " Erreur : Les caract\u00e8res suivants sont toujours ind\u00e9terminables : \n";
	public final static String textAllEviNullP_En = " Error :  Following characters are always indeterminable : \n";
	/**
	 * Unlike the other variants this German text has no colon before the newline.
	 */
	public final static String textAllEviNullP_Ds = " Fehler : Die folgenden Merkmale sind immer Unbestimmbar \n";
	public final static String textAllEviNullP_It = " Errore : I caratteri seguenti sono sempre indeterminabile : \n";
	public final static String textAllEviNullS_Fr = " Erreur : Ce caract\u00e8re est toujours ind\u00e9terminable : \n";
	public final static String textAllEviNullS_En = " Error : This character is always indeterminable : \n";
	public final static String textAllEviNullS_Ds = " Fehler : Dieses Merkmal ist immer Unbestimmbar : \n";
	public final static String textAllEviNullS_It = " Errore : Questo carattere \u00e8 sempre indeterminabile : \n";
	
	public final static String textValidationAllCheckedP_Fr = " Attention : Les sous caract\u00e8res suivants ont une d\u00e9pendance toujours active et seront toujours affich\u00e9s : \n";
	public final static String textValidationAllCheckedP_En = " Warning : Following under characters have a dependency always active and will be always posted : \n";
	public final static String textValidationAllCheckedP_Ds = " Warnung : Folgenden unter Merkmale haben eine immer aktive Abh\u00e4ngigkeit und immer angeschlagen werden : \n";
	public final static String textValidationAllCheckedP_It = " Avvertimento : Sotto caratteri seguenti hanno una dipendenza sempre attiva e sono sempre pubblicati : \n";
	public final static String textValidationAllCheckedS_Fr = " Attention : Ce sous caract\u00e8re a une d\u00e9pendance toujours active et sera toujours affich\u00e9 : \n";
	public final static String textValidationAllCheckedS_En = " Warning : This under character has a dependency always active and will be always posted : \n";
	public final static String textValidationAllCheckedS_Ds = " Warnung : Dieses unter Merkmal hat eine immer aktive Abh\u00e4ngigkeit und wird immer angeschlagen : \n";
	public final static String textValidationAllCheckedS_It = " Avvertimento : Questo sotto carattere ha una dipendenza sempre attiva ed \u00e8 sempre pubblicato : \n";
	public final static String textModeTypeAucunP_Fr = " Erreur : Les caract\u00e8res suivants n'ont pas de type ou de mode s\u00e9lectionn\u00e9 : \n";
	public final static String textModeTypeAucunP_En = " Error : Following characters do not have a type or mode selected : \n";
	public final static String textModeTypeAucunP_Ds = " Fehler: Die folgenden Merkmale haben keinen ausgew\u00e4hlte Typ oder Modus : \n";
	public final static String textModeTypeAucunP_It = " Errore : Caratteri seguenti non hanno tipi o modo scelto : \n";
	public final static String textModeTypeAucunS_Fr = " Erreur : Ce caract\u00e8re n'a pas de type ou de mode s\u00e9lectionn\u00e9 : \n";
	public final static String textModeTypeAucunS_En = " Error : This character does not have a type or mode selected : \n";
	public final static String textModeTypeAucunS_Ds = " Fehler : Dieses Merkmal hat keinen ausgew\u00e4hlte Typ oder Modus : \n";
	public final static String textModeTypeAucunS_It = " Errore : Questo carattere non ha tipi o modo scelto : \n";
	public final static String textAttributAucunP_Fr = " Erreur : Les caract\u00e8res suivants n'ont pas de modalit\u00e9s : \n";
	public final static String textAttributAucunP_En = " Error : Following characters do not have modalities : \n";
	public final static String textAttributAucunP_Ds = " Fehler : Die folgenden Merkmale haben keine Wahlm\u00f6glichkeiten : \n";
	public final static String textAttributAucunP_It = " Errore : Caratteri seguenti non hanno modalit\u00e0 : \n";
	public final static String textAttributAucunS_Fr = " Erreur : Ce caract\u00e8re n'a pas de modalit\u00e9s : \n";
	public final static String textAttributAucunS_En = " Error : This character does not have modalities : \n";
	public final static String textAttributAucunS_Ds = " Fehler : Dieses Merkmal hat keine Wahlm\u00f6glichkeiten : \n";
	public final static String textAttributAucunS_It = " Errore : Questo carattere non ha modalit\u00e0 : \n";
	public final static String textAttributUnP_Fr = " Attention : Les caract\u00e8res suivants ont une seule modalit\u00e9 : \n";
	public final static String textAttributUnP_En = " Warning : Following characters have only one modality : \n";
	public final static String textAttributUnP_Ds = " Warnung : Die folgenden Merkmale haben nur eine Wahlm\u00f6glichkeit : \n";
	public final static String textAttributUnP_It = " Avvertimento : Caratteri seguenti hanno una sola modalit\u00e0 : \n";
	public final static String textAttributUnS_Fr = " Attention : Ce caract\u00e8re a une seule modalit\u00e9 : \n";
	public final static String textAttributUnS_En = " Warning : This character has only one modality : \n";
	public final static String textAttributUnS_Ds = " Warnung : Dieses Merkmal an nur eine Wahlm\u00f6glichkeit : \n";
	public final static String textAttributUnS_It = " Avvertimento : Questo carattere ad una sola modalit\u00e0 : \n";
	
	public final static String textContient_Fr = " Le projet contient : ";
	public final static String textContient_En = " Project contains : ";
	public final static String textContient_Ds = " Das Projekt enth\u00e4lt : ";
	public final static String textContient_It = " Il progetto contiene : ";
	/**
	 * Text followed by a noun such as textTaxonsS or textDescripteurS; the trailing space
	 * separates the two parts when they are joined.
	 */
	public final static String textContientPas_Fr = " Erreur : Il n'y a pas de ";
	public final static String textContientPas_En = " Error : There is no ";
	public final static String textContientPas_Ds = " Fehler : Es gibt kein ";
	public final static String textContientPas_It = " Errore : Non ci sono ";
	
	/**
	 * Nouns joined after textContient or textContientPas, in plural (P) and singular (S) forms.
	 */
	public final static String textTaxonsP_Fr = "Taxons";
	public final static String textTaxonsP_En = "Taxa";
	public final static String textTaxonsP_Ds = "Taxa";
	public final static String textTaxonsP_It = "Taxa";
	public final static String textTaxonsS_Fr = "Taxon";
	/**
	 * The English, German and Italian singular forms give the same word as the plural forms.
	 */
	public final static String textTaxonsS_En = "Taxa";
	public final static String textTaxonsS_Ds = "Taxa";
	public final static String textTaxonsS_It = "Taxa";
	public final static String textDescripteurP_Fr = "Caract\u00e8res";
	public final static String textDescripteurP_En = "Characters";
	public final static String textDescripteurP_Ds = "Merkmale";
	public final static String textDescripteurP_It = "Caratteri";
	public final static String textDescripteurS_Fr = "Caract\u00e8re";
	/**
	 * Starts with a lowercase letter where the other languages use a capital.
	 */
	public final static String textDescripteurS_En = "character";
	public final static String textDescripteurS_Ds = "Merkmal";
	public final static String textDescripteurS_It = "Carattere";
	
	public final static String textTaxonAllAttributNullP_Fr = " Erreur : Les modalit\u00e9s suivantes sont toutes vides : \n";
	/**
	 * The _En, _Ds and _It variants from here on hold the French text and not a translation.
	 */
	public final static String textTaxonAllAttributNullP_En = " Erreur : Les modalit\u00e9s suivantes sont toutes vides : \n";
	public final static String textTaxonAllAttributNullP_Ds = " Erreur : Les modalit\u00e9s suivantes sont toutes vides : \n";
	public final static String textTaxonAllAttributNullP_It = " Erreur : Les modalit\u00e9s suivantes sont toutes vides : \n";
	public final static String textTaxonAllAttributNullS_Fr = " Erreur : Cette modalit\u00e9 est vide : \n";
	public final static String textTaxonAllAttributNullS_En = " Erreur : Cette modalit\u00e9 est vide : \n";
	public final static String textTaxonAllAttributNullS_Ds = " Erreur : Cette modalit\u00e9 est vide : \n";
	public final static String textTaxonAllAttributNullS_It = " Erreur : Cette modalit\u00e9 est vide : \n";
	/**
	 * The list ends here with the _It variant of textTaxonAllAttributCheckedP and all singular S
	 * forms not yet defined, so a lookup must not assume they exist.
	 */
	public final static String textTaxonAllAttributCheckedP_Fr = " Attention : Les modalit\u00e9s suivantes sont remplies de fa\u00e7on \u00e9gale : \n";
	public final static String textTaxonAllAttributCheckedP_En = " Attention : Les modalit\u00e9s suivantes sont remplies de fa\u00e7on \u00e9gale : \n";
	public final static String textTaxonAllAttributCheckedP_Ds = " Attention : Les modalit\u00e9s suivantes sont remplies de fa\u00e7on \u00e9gale : \n";
}
