package soltaria;

/**
 * Holds the interface texts for each language as constants with the suffix _Fr, _En, _Ds or _It,
 * plus a few pixel sizes. Every field is a static final literal, so Java inlines its value into
 * the classes that read it. After changing a value here, recompile those classes as well, or they
 * keep showing the old text.
 */
public class General {

	// toolTipAddDes***********************************************************************
	public final static String toolTipAddDes_Ds = "Ein Merkmal Hinzufügen";
	/**
	 * Entries in one group share a name and differ only by their language suffix. Code that picks
	 * a language by suffix expects the same name for each language it covers. Keep that in mind
	 * when renaming or adding a group.
	 */
	public final static String toolTipAddDes_It = "Aggiungere un carattere";
	// toolTipAddDes***********************************************************************

	// toolTipSupDes***********************************************************************
	public final static String toolTipSupDes_Fr = "Supprimer un caractère";
	/**
	 * Tooltip for removing a character. It pairs with the textSupDes and titreSupDes confirmation
	 * texts below.
	 */
	public final static String toolTipSupDes_En = "Character removing";
	public final static String toolTipSupDes_Ds = "Ein Merkmal abschaffen";
	public final static String toolTipSupDes_It = "Eliminare un carattere";
	// toolTipSupDes***********************************************************************

	// toolTipUpDes***********************************************************************
	public final static String toolTipUpDes_Fr = "Reculer un caractère vers le haut";
	public final static String toolTipUpDes_En = "Move up character";
	public final static String toolTipUpDes_Ds = "Ein Merkmal nach oben zurückgehen";
	public final static String toolTipUpDes_It = "Arretrare un carattere verso l'alto";
	// toolTipUpDes*************************************************************************

	// toolTipDownDes***********************************************************************
	public final static String toolTipDownDes_Fr = "Avancer un caractère vers le bas";
	public final static String toolTipDownDes_En = "Move down character";
	public final static String toolTipDownDes_Ds = "Ein Merkmal nach unten vorrücken";
	public final static String toolTipDownDes_It = "Avanzare un carattere verso il basso";
	// toolTipDownDes***********************************************************************

	// textSupDes***********************************************************************
	public final static String textSupDes_Fr = "Voulez-vous vraiment supprimer le caractère :";
	/**
	 * The question ends with " :" so the name of the character can follow on the same line or the
	 * next one.
	 */
	public final static String textSupDes_En = "Are you sure you want to remove this character :";
	public final static String textSupDes_Ds = "Wollen Sie wirklich das Merkmal abschaffen :";
	public final static String textSupDes_It = "Sei sicuro di voler veramente eliminare il carattere :";
	// textSupDes***********************************************************************

	// titreSupDes**********************************************************************
	public final static String titreSupDes_Fr = "Confirmation de la suppression du caractère";
	/**
	 * Title of the confirmation dialog whose body is textSupDes.
	 */
	public final static String titreSupDes_En = "Confirmation of character removing";
	public final static String titreSupDes_Ds = "Bestätigung der Abschaffung des Merkmals";
	public final static String titreSupDes_It = "Conferma della soppressione del carattere";
	// titreSupDes**********************************************************************
	
	// deuxieme onglet ********************************************************
	public final static String textDefaultTax_Fr = "Un taxon";
	public final static String textDefaultTax_En = "A taxa";
	public final static String textDefaultTax_Ds = "Ein Taxa";
	public final static String textDefaultTax_It = "Un taxa";

	// taille des boutons
	public final static int hauteurBoutonsCase = 20;
	/**
	 * Width matches the height of 20 above, so these case buttons are square, 20 by 20 pixels.
	 */
	public final static int LargeurBoutonsCase = 20;

	/**
	 * A gap of 0 places the buttons edge to edge.
	 */
	public final static int gapBoutonToBouton = 0;
	/**
	 * The first taxon button sits 7 pixels from the leading edge, and the last button sits 7
	 * pixels from the taxon label. A row of n buttons therefore spans 7 + 20n + 7 pixels, for
	 * example 114 pixels for 5 buttons.
	 */
	public final static int gapFirstBoutonTax = 7;
	public final static int gapBoutonToLabelTax = 7;

	// strings de l'espace taxon**********************************************

	public final static String titreTextTax_Fr = "Description du taxon";
	public final static String titreTextTax_En = "Taxa's description";
	public final static String titreTextTax_Ds = "Beschreibung des Taxa";
	public final static String titreTextTax_It = "Descrizione del taxa";

	public final static String titreImageTax_Fr = "Images du taxon";
	public final static String titreImageTax_En = "Taxa's images";
	public final static String titreImageTax_Ds = "Bilder des Taxa";
	public final static String titreImageTax_It = "Immagini dell'taxa";

	public final static String textSupTaxon_Fr = "Voulez-vous vraiment supprimer le taxon :";
	/**
	 * The question ends with " :" so the name of the taxon can follow.
	 */
	public final static String textSupTaxon_En = "Are u sure u want to delete this taxa :";
	public final static String textSupTaxon_Ds = "Wollen Sie wirklich das Taxa abschaffen :";
	public final static String textSupTaxon_It = "Sei sicuro di voler veramente eliminare il taxa :";

	public final static String titreSupTaxon_Fr = "Confirmation de la suppression du taxon";
	public final static String titreSupTaxon_En = "Confirmation of taxa removing";
	public final static String titreSupTaxon_Ds = "Bestätigung der Abschaffung des Taxa";
	public final static String titreSupTaxon_It = "Conferma della soppressione del taxa";

	public final static String toolTipAddTax_Fr = "Ajouter un taxon";
	public final static String toolTipAddTax_En = "Add taxa";
	public final static String toolTipAddTax_Ds = "Ein Taxa hinzufügen";
	public final static String toolTipAddTax_It = "Aggiungere un taxa";

	public final static String toolTipSupTax_Fr = "Supprimer un taxon";
	public final static String toolTipSupTax_En = "Remove taxa";
	public final static String toolTipSupTax_Ds = "Ein Taxa abschaffen";
	public final static String toolTipSupTax_It = "Eliminare un taxa";

	public final static String toolTipUpTax_Fr = "Reculer un taxon vers le haut";
	public final static String toolTipUpTax_En = "Move up taxa";
	public final static String toolTipUpTax_Ds = "Ein Taxa nach oben zurückgehen";
	public final static String toolTipUpTax_It = "Arretrare un taxa verso l'alto";

	public final static String toolTipDownTax_Fr = "Avancer un taxon vers le bas";
	public final static String toolTipDownTax_En = "Move down taxa";
	public final static String toolTipDownTax_Ds = "Ein Taxa nach unten vorrücken";
	public final static String toolTipDownTax_It = "Avanzare un taxa chiave verso il basso";

	public final static String toolTipTextTax_Fr = "Ajouter du texte pour la diagnose";
	public final static String toolTipTextTax_En = "Add text for diagnosis";
	public final static String toolTipTextTax_Ds = "Text für die Diagnose hinzufügen";
	public final static String toolTipTextTax_It = "Aggiungere del text per la diagnosi";

	public final static String toolTipImagesTax_Fr = "Ajouter des images pour la diagnose";
	public final static String toolTipImagesTax_En = "Add images for diagnosis";
	public final static String toolTipImagesTax_Ds = "Bilder für die Diagnose hinzufügen";
	public final static String toolTipImagesTax_It = "Aggiungere del text per la diagnosi";

	public final static String toolTipFichierTax_Fr = "Ajouter des Documents pour la diagnose";
	public final static String toolTipFichierTax_En = "Add files for diagnosis";
	public final static String toolTipFichierTax_Ds = "Dokumente für die Diagnose hinzufügen";
	public final static String toolTipFichierTax_It = "Aggiungere del file per la diagnosi";
	
	public final static String toolTipLien_Fr = "Ajouter un lien vers une clé";
	public final static String toolTipLien_En = "Add a link to this key";
	public final static String toolTipLien_Ds = "Fügen Sie eine Verbindung diesem Schlüssel hinzu";
	public final static String toolTipLien_It = "Aggiungere un legame verso una chiave";

	// boite de dialogue de changement de lien
	public final static String textChangementLienSuite_Fr = "Cela entraîne une suppression de lien pour les taxons suivant :";
	public final static String textChangementLienSuite_En = "That will remove link for the following taxa :";
	public final static String textChangementLienSuite_Ds = "Das bewirkt eine Verbindungsabschaffung für die Taxa folgend :";
	public final static String textChangementLienSuite_It = "Ciò comporta una soppressione di legame per i taxa seguente :";
	/**
	 * The trailing space in textPlusDe and the leading space in textTaxonLien leave room for a
	 * count between them. In English, 20 gives "More than 20 taxa". Dropping either space runs the
	 * number into the words.
	 */
	public final static String textPlusDe_Fr = "Plus de ";
	public final static String textPlusDe_En = "More than ";
	public final static String textPlusDe_Ds = "Mehr als ";
	public final static String textPlusDe_It = "Più di ";
	public final static String textTaxonLien_Fr = " taxons";
	public final static String textTaxonLien_En = " taxa";
	public final static String textTaxonLien_Ds = " Taxa";
	public final static String textTaxonLien_It = " taxa";

	// images des modalités

	public final static String titreImageRep_Fr = "Images de la modalité";
	public final static String titreImageRep_En = "Modality's images";
	public final static String titreImageRep_Ds = "Bilder der Wahlmöglichkeit";
	public final static String titreImageRep_It = "Immagini della modalità";

	public final static String toolTipImageRep_Fr = "Ajouter des images pour la modalité";
	public final static String toolTipImageRep_En = "Add images for modality";
	public final static String toolTipImageRep_Ds = "Bilder für die Wahlmöglichkeit hinzufügen";
	public final static String toolTipImageRep_It = "Aggiungere immagini per la modalità";

	// dialogue multiple **************************************************
	public final static int hauteurMultipleSeul = 26;
	/**
	 * The button width is 100 pixels for every language. It is kept per language so that one
	 * language can be widened for longer labels without touching the others.
	 */
	public final static int LargeurBoutonsMult_Fr = 100;
	public final static int LargeurBoutonsMult_En = 100;
	public final static int LargeurBoutonsMult_Ds = 100;
	public final static int LargeurBoutonsMult_It = 100;

	public final static String toolTipButDep_Fr = "Affiche/cache les dépendances";
	public final static String toolTipButDep_En = "Show/hide dependencies";
	public final static String toolTipButDep_Ds = "Icon/versteckt die Abhängigkeiten";
	public final static String toolTipButDep_It = "Visualizza/nascondi le dipendenze";

	public final static String toolTipButEvi_Fr = "Affiche/cache les pondérations";
	public final static String toolTipButEvi_En = "Show/hide weightings";
	public final static String toolTipButEvi_Ds = "Icon/versteckt die Gewichtungen";
	public final static String toolTipButEvi_It = "Visualizza/nascondi le ponderazioni";

	public final static String toolTipTypes_Fr = "Types";
	public final static String toolTipTypes_En = "Types";
	public final static String toolTipTypes_Ds = "Typen";
	public final static String toolTipTypes_It = "Tipi";

	public final static String toolTipModes_Fr = "Modes";
	public final static String toolTipModes_En = "Modes";
	public final static String toolTipModes_Ds = "Modi";
	public final static String toolTipModes_It = "Modi";

	public final static String toolTipAddRep_Fr = "Ajouter une modalité";
	public final static String toolTipAddRep_En = "Add modality";
	public final static String toolTipAddRep_Ds = "Eine Wahlmöglichkeit hinzufügen";
	public final static String toolTipAddRep_It = "Aggiungere una modalità";

	public final static String toolTipSupRep_Fr = "Supprimer une modalité";
	public final static String toolTipSupRep_En = "Remove modality";
	public final static String toolTipSupRep_Ds = "Eine Wahlmöglichkeit abschaffen";
	public final static String toolTipSupRep_It = "Eliminare una modalità";

	public final static String toolTipUpRep_Fr = "Reculer une modalité vers le haut";
	public final static String toolTipUpRep_En = "Move up modality";
	public final static String toolTipUpRep_Ds = "Eine Wahlmöglichkeit nach oben zurückgehen";
	public final static String toolTipUpRep_It = "Arretrare una modalità verso l'alto";

	public final static String toolTipDownRep_Fr = "Avancer une modalité vers le bas";
	public final static String toolTipDownRep_En = "Move down modality";
	public final static String toolTipDownRep_Ds = "Eine Wahlmöglichkeit nach unten vorrücken";
	public final static String toolTipDownRep_It = "Avanzare una modalità verso il basso";

	public final static String boutonMultOk_Fr = "Appliquer";
	public final static String boutonMultOk_En = "Apply";
	public final static String boutonMultOk_Ds = "Anwenden";
	public final static String boutonMultOk_It = "Applicare";
	public final static String boutonMultAnnuler_Fr = "Annuler";
	public final static String boutonMultAnnuler_En = "Cancel";
	public final static String boutonMultAnnuler_Ds = "Annulieren";
	public final static String boutonMultAnnuler_It = "Annulla";

	/**
	 * Pixel sizes in the multiple dialog. The sum field is 50 by 20, and the combo box is 90 wide.
	 */
	public final static int LargeurSomme = 50;
	public final static int HauteurSomme = 20;
	public final static int LargeurCombo = 90;

	public final static String textDefaultRep_Fr = "Une modalité";
	public final static String textDefaultRep_En = "A modality";
	public final static String textDefaultRep_Ds = "Eine Wahlmöglichkeit";
	public final static String textDefaultRep_It = "Una modalità";

	/**
	 * The question ends with " :" so the name of the character can follow. textSupMod,
	 * textChangeTypeNum, textChangeTypeRaz and textChangeTypeSup below describe what the type
	 * change will discard.
	 */
	public final static String textChangeType_Fr = "Voulez-vous vraiment changer de type pour le caractère :";
	public final static String textChangeType_En = "Are you sure you want to change type for character :";
	public final static String textChangeType_Ds = "Wollen Sie Typ für den Merkmal wirklich ändern :";
	public final static String textChangeType_It = "Sei sicuro di voler veramente cambiare tipo per il carattere :";

	public final static String textSupMod_Fr = "Cela entraîne une suppression d'une ou plusieurs valeurs";
	public final static String textSupMod_En = "That will remove one or more values";
	public final static String textSupMod_Ds = "Das bewirkt eine Abschaffung ein oder mehrerer Werte";
	public final static String textSupMod_It = "Ciò comporta una soppressione di uno o più valori";

	/**
	 * Covers a type change that discards all numeric data. textChangeMinMaxNum covers a change of
	 * bounds that discards only part of it. textChangeMinMaxDepNum covers the same loss for the
	 * sub-characters.
	 */
	public final static String textChangeTypeNum_Fr = "Cela entraîne une suppression de toutes les données numériques";
	public final static String textChangeTypeNum_En = "That will remove all numerical datas";
	public final static String textChangeTypeNum_Ds = "Das bewirkt eine Abschaffung aller numerischen Daten";
	public final static String textChangeTypeNum_It = "Ciò comporta una soppressione di tutti i dati digitali";
	public final static String textChangeMinMaxNum_Fr = "Cela entraîne une suppression d'une ou plusieurs données numériques";
	public final static String textChangeMinMaxNum_En = "That will remove one or more numerical datas";
	public final static String textChangeMinMaxNum_Ds = "Das bewirkt eine Abschaffung ein oder mehrerer numerischen Daten";
	public final static String textChangeMinMaxNum_It = "Ciò comporta una soppressione di uno o più dati digitali";
	public final static String textChangeMinMaxDepNum_Fr = "Cela entraîne une suppression d'une ou plusieurs données numériques pour les sous caractères";
	public final static String textChangeMinMaxDepNum_En = "That will remove one or more numerical datas for under characters";
	public final static String textChangeMinMaxDepNum_Ds = "Das bewirkt eine Abschaffung ein oder mehrerer numerischen Daten für die unter Merkmal";
	public final static String textChangeMinMaxDepNum_It = "Ciò comporta una soppressione di uno o più dati digitali per sotto caratteri";
	/**
	 * For every language, the English and German text is the same as textRazVal further down.
	 * Editing one of the pair does not change the other.
	 */
	public final static String textChangeTypeRaz_Fr = "Cela entraîne une remise à zéro pour toutes les valeurs";
	public final static String textChangeTypeRaz_En = "That will reset all values";
	public final static String textChangeTypeRaz_Ds = "Das bewirkt eine Zurücksetzung für alle Werte";
	public final static String textChangeTypeRaz_It = "Ciò comporta un azzeramento per tutti i valori";
	public final static String textChangeTypeSup_Fr = "Cela entraîne une suppression pour toutes les modalités";
	public final static String textChangeTypeSup_En = "That will remove all modalities";
	public final static String textChangeTypeSup_Ds = "Das bewirkt eine Abschaffung für alle Wahlmöglichkeiten";
	public final static String textChangeTypeSup_It = "Ciò comporta una soppressione per tutte le modalità";

	public final static String titreChangeType_Fr = "Confirmation du changement de type";
	public final static String titreChangeType_En = "Confiramtion of type changing";
	public final static String titreChangeType_Ds = "Bestätigung der Typenänderung";
	public final static String titreChangeType_It = "Conferma del cambiamento di tipo";

	/**
	 * Same pattern as the type change: the character name follows " :", and titreChangeMode is the
	 * dialog title.
	 */
	public final static String textChangeMode_Fr = "Voulez-vous vraiment changer de mode pour le caractère :";
	public final static String textChangeMode_En = "Are you sure you want to change mode for character :";
	public final static String textChangeMode_Ds = "Wollen Sie Modi für den Merkmal wirklich ändern :";
	public final static String textChangeMode_It = "Sei sicuro di voler veramente cambiare modo per il carattere :";

	public final static String titreChangeMode_Fr = "Confirmation du changement de mode";
	public final static String titreChangeMode_En = "Confiramtion of mode changing";
	public final static String titreChangeMode_Ds = "Bestätigung der Modusänderung";
	public final static String titreChangeMode_It = "Conferma del cambiamento di modo";

	/**
	 * Confirmation question for removing a modality. Its dialog title is titreSupRep.
	 */
	public final static String textSupRep_Fr = "Voulez-vous vraiment supprimer la modalité :";
	public final static String textSupRep_En = "Are you sure you want to remove this modality :";
	public final static String textSupRep_Ds = "Wollen Sie wirklich die Wahlmöglichkeit abschaffen :";
	public final static String textSupRep_It = "Sei sicuro di voler veramente eliminare la modalità :";

	public final static String titreSupRep_Fr = "Confirmation de la suppression de la modalité";
	public final static String titreSupRep_En = "Confirmation of modality removing";
	public final static String titreSupRep_Ds = "Bestätigung der Abschaffung der Wahlmöglichkeit";
	public final static String titreSupRep_It = "Conferma della soppressione della modalità";

	public final static String textRazVal_Fr = "Cela entraîne une remise a zéro pour toutes les valeurs";
	public final static String textRazVal_En = "That will reset all values";
	public final static String textRazVal_Ds = "Das bewirkt eine Zurücksetzung für alle Werte";
	public final static String textRazVal_It = "Ciò comporta un azzeramento per tutti i valori";

	/**
	 * Asks before a numeric parameter of a character is changed. titreModiSrtSop is the dialog
	 * title.
	 */
	public final static String textModiSrtSop_Fr = "Voulez-vous vraiment modifier ce paramètre pour le caractère :";
	public final static String textModiSrtSop_En = "Are you sure you want to modify this parameter for the character :";
	public final static String textModiSrtSop_Ds = "Wollen Sie wirklich diesen Parameter für den Merkmal ändern :";
	public final static String textModiSrtSop_It = "Sei sicuro di voler veramente modificare questo parametro per il carattere:";

	public final static String titreModiSrtSop_Fr = "Confirmation de modification des paramètres numériques";
	public final static String titreModiSrtSop_En = "Confirmation of numerical parameters modifying";
	public final static String titreModiSrtSop_Ds = "Bestätigung der änderung der numerischen Parameter";
	public final static String titreModiSrtSop_It = "Conferma di modifica dei parametri digitali";

	/**
	 * Texts for adding a range of numbers. textAddPlage asks for confirmation, and textAddPlage2
	 * warns that existing numeric data will change.
	 */
	public final static String titreAddPlage_Fr = "Ajout d'une plage de numeros";
	public final static String titreAddPlage_En = "Add a range of numbers";
	public final static String titreAddPlage_Ds = "Eine Strecke der Zahlen hinzu";
	public final static String titreAddPlage_It = "Aggiunta una gamma dei numeri";

	public final static String textAddPlage_Fr = "Voulez-vous vraiment ajouter cette plage de valeurs :";
	public final static String textAddPlage_En = "Are you sure you want to add this range of values :";
	public final static String textAddPlage_Ds = "Wollen Sie wirklich diese Strecke der Zahlen hinzufügen :";
	public final static String textAddPlage_It = "Sei sicuro di voler veramente aggiungere questa gamma dei valori :";
	public final static String textAddPlage2_Fr = "Cela entraîne une modification d'une ou plusieurs données numériques";
	public final static String textAddPlage2_En = "That will modify one or more numerical datas";
	public final static String textAddPlage2_Ds = "Das bewirkt eine änderung ein oder mehrerer numerischen Daten";
	public final static String textAddPlage2_It = "Ciò comporta una modifica di uno o più dati digitali";

	/**
	 * Both bound messages say "or equal". A minimum equal to the maximum is therefore reported as
	 * an error, not as a one-value range. For example, min 5 with max 5 gets textMinErreur, and so
	 * does min 6 with max 5.
	 */
	public final static String textMinErreur_Fr = "Le minimum est plus grand ou égale au maximum";
	public final static String textMinErreur_En = "Minimum is larger or equal than the maximum";
	public final static String textMinErreur_Ds = "Das Minimum ist größer oder gleichgestelltes als das Maximum";
	public final static String textMinErreur_It = "Il minimo è più grande o uguaglia al massimo";
	/**
	 * Mirror of textMinErreur, worded from the side of the maximum that was just entered.
	 */
	public final static String textMaxErreur_Fr = "Le maximum est plus petit ou égale au minimum";
	public final static String textMaxErreur_En = "Maximum is smaller or equal than the minimum";
	public final static String textMaxErreur_Ds = "Das Maximum ist kleiner oder gleichgestelltes als das Minimum";
	public final static String textMaxErreur_It = "Il massimo è più piccolo o uguaglia al minimo";
	/**
	 * Same rule as textMinErreur and textMaxErreur, applied to the two ends of a range that is
	 * being added rather than to the bounds of the character.
	 */
	public final static String textMinPlageErreur_Fr = "La valeur minimale de la plage est plus grande ou égale à la valeur maximale";
	public final static String textMinPlageErreur_En = "The minimal value of range is larger or equal than the maximum value";
	public final static String textMinPlageErreur_Ds = "Der Minimalwert der Strecke ist größer oder gleich als der Maximalwert";
	public final static String textMinPlageErreur_It = "Il valore minimo di gamma è più grande o uguale che il valore massimo";
	public final static String textMaxPlageErreur_Fr = "La valeur maximale de la plage est plus petite ou égale à la valeur minimale";
	public final static String textMaxPlageErreur_En = "The maximum value of range is smaller or equal than the minimum value";
	public final static String textMaxPlageErreur_Ds = "Der Maximalwert der Strecke ist kleiner oder gleich als der Minimalwert";

}
