package soltaria.Creation.Reponse;
import soltaria.Creation.Structure;
import java.awt.event.MouseListener;
import javax.swing.JPanel;

/**
 * Swing panel that also receives mouse events; every label, tooltip and dialog text it shows is
 * held in its own field so the language is chosen once, in initLangue, and the rest of the class
 * reads the fields rather than literal strings.
 */
public class ReponseGraphique extends JPanel implements MouseListener{
	/**
	 * All text fields start as null and stay null until initLangue runs with a recognised language
	 * code, so any use before that call, or with an unknown code, gets null rather than a default
	 * wording.
	 */
	private String textDefault=null;
	private String textNonSelectionDes=null;
	private String textNonSelectionTax=null;
	private String textNonSelectionDesTax=null;
	private String textDoubleTaxDes=null;
	private String textCle=null;
	private String textPasDependance=null;
	private String textDependance=null;
	private String textDependancePasAttribut=null;
	private String textDependancePasType=null;
	private String textDependancePasDes=null;
	private String textEvidence=null;
	private String textEvidenceVal0=null;
	private String textEvidenceVal100=null;
	private String textEvidenceVal=null;
	private String textEvidenceBloque=null;
	private String textRed=null;
	private String textDev=null;
	private String textMultOkPas100=null;
	private String textMultOk100=null;
	private String textMultAnnuler=null;
	private String textSomme=null;
	/**
	 * Source of the language code read by initLangue; it must be assigned before initLangue is
	 * called, otherwise reading getLangue throws a NullPointerException.
	 */
	private Structure laStructure=null;
	private String menuAjouter=null;
	private String menuAnnuler=null;
	private String boutonMultOk=null;
	private String boutonMultAnnuler=null;
	/**
	 * Pixel width shared by the Apply and Cancel buttons of the multiple-adjustment controls;
	 * every language branch sets it to 100, so it only differs from zero once a supported language
	 * has been applied.
	 */
	private int LargeurBoutonsMult=0;
	private String textTypeAucun=null;
	private String textTypeMultiple=null;
	private String textTypeUnique=null;
	private String textTypeNumerique=null;
	private String textModeAucun=null;
	private String textModeNotation=null;
	private String textModeBinaire=null;
	private String toolTipTypes=null;
	private String toolTipModes=null;
	private String toolTipAddRep=null;
	private String toolTipSupRep=null;
	private String toolTipUpRep=null;
	private String toolTipDownRep=null;
	private String boutonAjouterSmall=null;
	private String boutonSupprimerSmall=null;
	private String textSupMod=null;
	private String textChangeType=null;
	private String textChangeTypeSup=null;
	private String textChangeTypeNum=null;
	private String textChangeTypeRaz=null;
	private String titreChangeType=null;
	private String textChangeMode=null;
	private String titreChangeMode=null;
	private String textSupRep=null;
	private String titreSupRep=null;
	private String textRazVal=null;
	private String toolTipButDep=null;
	private String toolTipButEvi=null;
	private String menuMode=null;
	private String titreImage=null;
	private String textModiSrtSop=null;
	private String titreModiSrtSop=null;
	private String textMinErreur=null;
	private String textMaxErreur=null;
	private String textMinPlageErreur=null;
	private String textMaxPlageErreur=null;
	private String textSizeErreur=null;
	private String titreNumParamErreur=null;
	private String textSupprimerNum=null;
	private String textSupprimerNumDep=null;
	private String titreSupprimerNum=null;
	private String textToutSupprimer=null;
	private String textToutSupprimerDep=null;
	private String titreToutSupprimer=null;
	private String textNumExistantErreur=null;
	private String textNumDepExistantErreur=null;
	private String titreNumErreur=null;
	private String textPlageErreur=null;
	private String titreAddPlage=null;
	private String textAddPlage=null;

	/**
	 * Fills every text field from the language code of laStructure: 1 gives French, 2 English, 3
	 * German and 4 Italian. Any other code matches no branch, so all fields keep their previous
	 * values, which are null on a fresh instance, and LargeurBoutonsMult stays 0. Each branch
	 * assigns the same set of fields, so a field added to one branch has to be added to all four
	 * or it stays null in the others.
	 */
	private void initLangue(){
		// Read once at the start, so a language change made in laStructure later only takes effect
		// if this method is called again.
		int langue=this.laStructure.getLangue();
		if(langue==1){
			//Texte div
			this.textTypeAucun="Aucun";
			// Type names shown to the user: none, multiple, unique and numerical. Their order here
			// follows the four type choices offered elsewhere in the panel.
			this.textTypeMultiple="Multiple";
			this.textTypeUnique="Unique";
			this.textTypeNumerique="Numerique";
			this.textModeAucun="Aucun";
			// The percentage mode pairs with the 100 % sum rule stated in textMultOkPas100, while
			// the simple mode carries no such rule.
			this.textModeNotation="Pourcentage";
			this.textModeBinaire="Simple";
			this.titreImage="Images de la modalité";
			//Une réponse
			this.textDefault="Une modalité";
			//Confirmation modifiacation de type de répoonse
			this.textChangeType="Voulez-vous vraiment changer de type pour le caractère :";
			// textChangeTypeNum and textChangeTypeRaz hold identical wording in every language, so
			// the two situations they stand for show the same warning to the user.
			this.textChangeTypeSup="Cela entraîne une suppression pour toutes les modalités";
			this.textChangeTypeNum="Cela entraîne une suppression de toutes les données numériques";
			this.textChangeTypeRaz="Cela entraîne une suppression de toutes les données numériques";
			this.textSupMod="Cela entraîne une suppression d'une ou plusieurs valeurs";
			this.titreChangeType="Confirmation du changement de type";
			//Confirmation modifiacation de modé de répoonse
			this.textChangeMode="Voulez-vous vraiment changer de mode pour le caractère :";
			this.titreChangeMode="Confirmation du changement de mode";
			//Confirmation modifiacation de cas de répponse
			this.textSupRep="Voulez-vous vraiment supprimer la modalité :";
			this.titreSupRep="Confirmation de la suppression de la modalité";
			this.textRazVal="Cela entraîne une remise a zéro pour toutes les valeurs";
			//Confirmation de la modification des paramètres en numérique
			this.textModiSrtSop="Voulez-vous vraiment modifier ce paramètre pour le caractère :";
			this.titreModiSrtSop="Confirmation de modification des paramètres numériques";
			//Erreur dans les paramètres
			this.textMinErreur="Le minimum est plus grand ou égale au maximum";
			this.textMaxErreur="Le maximum est plus petit ou égale au minimum";
			this.textMinPlageErreur="La valeur minimale de la plage est plus grande ou égale à la valeur maximale";
			this.textMaxPlageErreur="La valeur maximale de la plage est plus petite ou égale à la valeur minimale";
			// The accepted range for a numeric parameter is 0 to 999999999 inclusive; that upper
			// bound has nine digits and fits in a Java int. The same number appears in the message
			// of every language, so changing the limit means editing all four branches.
			this.textSizeErreur="La valeur doit être comprise entre 0 et 999999999";
			this.titreNumParamErreur="Erreur de paramètres numériques";
			//Confirmation de la suppression d'une valeur numerique
			this.textSupprimerNum="Voulez-vous vraiment supprimer cette valeur pour le taxon :";
			// The Dep variants leave out the taxon and are used for dependent values, where no
			// taxon follows the colon.
			this.textSupprimerNumDep="Voulez-vous vraiment supprimer cette valeur :";
			this.titreSupprimerNum="Confirmation de la suppression de la valeur";
			this.textToutSupprimer="Voulez-vous vraiment supprimer toutes les valeurs pour le taxon :";
			this.textToutSupprimerDep="Voulez-vous vraiment supprimer toutes les valeurs ?";
			this.titreToutSupprimer="Confirmation de la suppression des valeurs";
			//Erreur entrée des valeurs
			this.textNumExistantErreur="La valeur existe déja pour ce couple caractère-taxon :";
			this.textNumDepExistantErreur="La valeur existe déja pour le caractère :";
			this.titreNumErreur="Erreur de valeur";
			this.textPlageErreur="La valeur doit être comprise entre :";
			//Confirmation ajout d'une plage de valeurs
			this.titreAddPlage="Ajout d'une plage de numeros";
			this.textAddPlage="Voulez-vous vraiment ajouter cette plage de valeurs :";
			
			this.textNonSelectionDes="Caractère non sélectionné";
			this.textNonSelectionTax="Taxon non sélectionné";
			this.textNonSelectionDesTax="Caractère et taxon non sélectionné";

			this.textDoubleTaxDes="Modalités";
			this.textCle="Gestion des sous clés";
			this.textPasDependance="Dépendance : Aucune";
			// Kept with a trailing space, unlike textDependancePasDes, so that a parent name can
			// be appended directly after it.
			this.textDependance="Dépendance : ";
			this.textDependancePasAttribut="Dépendance : Ajouter des modalités pour le caractère parent";
			this.textDependancePasType="Dépendance : Sélectionnez un type pour le caractère parent";
			this.textDependancePasDes="Dépendance :";
			this.textEvidence="Pondérations :";
			this.textEvidenceVal0="Pondérations : Indéterminable";
			this.textEvidenceVal100="Pondérations : Déterminable";
			// Ends without a value so that a percentage can follow; the 0 and 100 cases have their
			// own wording in textEvidenceVal0 and textEvidenceVal100.
			this.textEvidenceVal="Pondérations : Déterminable à";
			this.textEvidenceBloque="Pondérations : Indéterminable et non modifiable";
			this.textRed="Réduire";
			this.textDev="Agrandir";
			// Shown while the modality values do not add up to 100, as opposed to textMultOk100,
			// which is shown once they do.
			this.textMultOkPas100="La somme des valeurs doit être de 100 %";
			this.textMultOk100="Appliquer les réglages multiples";
			this.textMultAnnuler="Annuler les réglages multiples";
			this.textSomme="La somme de toutes les modalités";
			this.menuAjouter="Ajouter";
			this.menuAnnuler="Annuler";
			this.boutonMultOk="Appliquer";
			this.boutonMultAnnuler="Annuler";
			this.LargeurBoutonsMult=100;
			// Three-letter labels for narrow add and remove buttons; a longer translation may not
			// fit the button width.
			this.boutonAjouterSmall="Ajt";
			this.boutonSupprimerSmall="Sup";
			this.toolTipAddRep="Ajouter une modalité";
			this.toolTipSupRep="Supprimer une modalité";
			// The tooltip wording reads backwards on purpose: moving a modality up means moving it
			// earlier in the list.
			this.toolTipUpRep="Reculer une modalité vers le haut";
			this.toolTipDownRep="Avancer une modalité vers le bas";
			this.toolTipTypes="Types";
			this.toolTipModes="Modes";
			this.toolTipButDep="Affiche/cache les dépendances";
			this.toolTipButEvi="Affiche/cache les pondérations";
			//Menu contextuel
			this.menuMode="Mode";
		}
		else if(langue==2){
			//Texte div
			this.textTypeAucun="None";
			this.textTypeMultiple="Multiple";
			this.textTypeUnique="Unique";
			this.textTypeNumerique="Numerical";
			this.textModeAucun="None";
			this.textModeNotation="Percentage";
			this.textModeBinaire="Simple";
			this.titreImage="Modality's images";
			//Une réponse
			this.textDefault="A modality";
			//Confirmation modifiacation de type de répoonse
			this.textChangeType="Are you sure you want to change type for character :";
			this.textChangeTypeSup="That will remove all modalities";
			this.textChangeTypeNum="That will remove all numerical datas";
			this.textChangeTypeRaz="That will remove all numerical datas";
			this.textSupMod="That will remove one or more values";
			this.titreChangeType="Confiramtion of type changing";
			//Confirmation modifiacation de modé de répoonse
			this.textChangeMode="Are you sure you want to change mode for character :";
			this.titreChangeMode="Confiramtion of mode changing";
			//Confirmation modifiacation de cas de répponse
			this.textSupRep="Are you sure you want to remove this modality :";
			this.titreSupRep="Confirmation of modality removing";
			this.textRazVal="That will reset all values";
			//Confirmation de la modification des paramètres en numérique
			this.textModiSrtSop="Are you sure you want to modify this parameter for the character :";
			this.titreModiSrtSop="Confirmation of numerical parameters modifying";
			//Erreur dans les paramètres
			this.textMinErreur="Minimum is larger or equal than the maximum";
			this.textMaxErreur="Maximum is smaller or equal than the minimum";
			this.textMinPlageErreur="The minimal value of range is larger or equal than the maximum value";
			this.textMaxPlageErreur="The maximum value of range is smaller or equal than the minimum value";
			this.textSizeErreur="The value must be ranging between 0 and 999999999";
			this.titreNumParamErreur="Error of numerical parameters";
			//Confirmation de la suppression d'une valeur numerique
			this.textSupprimerNum="Are you sure you want to remove this value for the taxa :";
			this.textSupprimerNumDep="Are you sure you want to remove this value :";
			this.titreSupprimerNum="Confirmation of value removing";
			this.textToutSupprimer="Are you sure you want to remove all values for the taxa :";
			this.textToutSupprimerDep="Are you sure you want to remove all values ?";
			this.titreToutSupprimer="Confirmation of values removing";
			//Erreur entrée des valeurs
			this.textNumExistantErreur="This value already exist for this couple character-taxa :";
			this.textNumDepExistantErreur="This value already exist for the character :";
			this.titreNumErreur="Value error";
			this.textPlageErreur="The value must be between :";
			//Confirmation ajout d'une plage de valeurs
			this.titreAddPlage="Add a range of numbers";
			this.textAddPlage="Are you sure you want to add this range of values :";
			
			this.textNonSelectionDes="Character not selected";
			this.textNonSelectionTax="Taxa not selected";
			this.textNonSelectionDesTax="Character and taxa both not selected";

			this.textDoubleTaxDes="Modalities";
			this.textCle="Under keys overview";
			this.textPasDependance="Dependency : None";
			this.textDependance="Dependency : ";
			this.textDependancePasAttribut="Dependency : Add modalities for the parent character";
			this.textDependancePasType="Dependency : Choose a type for the parent character";
			this.textDependancePasDes="Dependency :";
			this.textEvidence="Weightings :";
			this.textEvidenceVal0="Weightings : Indeterminable";
			this.textEvidenceVal100="Weightings : Determinable";
			this.textEvidenceVal="Weightings : Determinable to";
			this.textEvidenceBloque="Weightings : Indeterminable and nonmodifiable";
			this.textRed="Reduce";
			this.textDev="Enlarge";
			this.textMultOkPas100="Sum of all values must be 100%";
			this.textMultOk100="Apply the multiple adjustments";
			this.textMultAnnuler="Cancel the multiples adjustments";
			this.textSomme="The sum of all modalities";
			this.menuAjouter="Add";
			this.menuAnnuler="Cancel";
			this.boutonMultOk="Apply";
			this.boutonMultAnnuler="Cancel";
			this.LargeurBoutonsMult=100;
			this.boutonAjouterSmall="Add";
			this.boutonSupprimerSmall="Rem";
			this.toolTipAddRep="Add modality";
			this.toolTipSupRep="Remove modality";
			this.toolTipUpRep="Move up modality";
			this.toolTipDownRep="Move down modality";
			this.toolTipTypes="Types";
			this.toolTipModes="Modes";
			this.toolTipButDep="Show/hide dependencies";
			this.toolTipButEvi="Show/hide weightings";
			//Menu contextuel
			this.menuMode="Mode";
		}
		else if(langue==3){
			//Texte div
			this.textTypeAucun="Kein";
			this.textTypeMultiple="Vielfaches";
			this.textTypeUnique="Einmalig";
			this.textTypeNumerique="Numerisch";
			this.textModeAucun="Kein";
			this.textModeNotation="Prozentsatz";
			this.textModeBinaire="Einfach";
			this.titreImage="Bilder der Wahlmöglichkeit";
			//Une réponse
			this.textDefault="Eine Wahlmöglichkeit";
			//Confirmation modifiacation de type de répoonse
			this.textChangeType="Wollen Sie Typ für den Merkmal wirklich ändern :";
			this.textChangeTypeSup="Das bewirkt eine Abschaffung für alle Wahlmöglichkeiten";
			this.textChangeTypeNum="Das bewirkt eine Abschaffung aller numerischen Daten";
			this.textChangeTypeRaz="Das bewirkt eine Abschaffung aller numerischen Daten";
			this.textSupMod="Das bewirkt eine Abschaffung ein oder mehrerer Werte";
			this.titreChangeType="Bestätigung der Typenänderung";
			//Confirmation modifiacation de modé de répoonse
			this.textChangeMode="Wollen Sie Modi für den Merkmal wirklich ändern :";
			this.titreChangeMode="Bestätigung der Modusänderung";
			//Confirmation modifiacation de cas de répponse
			this.textSupRep="Wollen Sie wirklich die Wahlmöglichkeit abschaffen :";
			this.titreSupRep="Bestätigung der Abschaffung der Wahlmöglichkeit";
			this.textRazVal="Das bewirkt eine Zurücksetzung für alle Werte";
			//Confirmation de la modification des paramètres en numérique
			this.textModiSrtSop="Wollen Sie wirklich diesen Parameter für den Merkmal ändern :";
			this.titreModiSrtSop="Bestätigung der änderung der numerischen Parameter";
			//Erreur dans les paramètres
			this.textMinErreur="Das Minimum ist größer oder gleichgestelltes als das Maximum";
			this.textMaxErreur="Das Maximum ist kleiner oder gleichgestelltes als das Minimum";
			this.textMinPlageErreur="Der Minimalwert der Strecke ist größer oder gleich als der Maximalwert";
			this.textMaxPlageErreur="Der Maximalwert der Strecke ist kleiner oder gleich als der Minimalwert";
			this.textSizeErreur="Der Wert muss zwischen 0 und 999999999 gelegen werden";
			this.titreNumParamErreur="Fehler numerischer Parameter";
			//Confirmation de la suppression d'une valeur numerique
			this.textSupprimerNum="Wollen Sie wirklich diesen Wert für das Taxa abschaffen :";
			this.textSupprimerNumDep="Wollen Sie wirklich diesen Wert abschaffen :";
			this.titreSupprimerNum="Bestätigung der Abschaffung des Wertes";
			this.textToutSupprimer="Wollen Sie wirklich alle Werte für das Taxa abschaffen :";
			this.textToutSupprimerDep="Wollen Sie wirklich alle Werte abschaffen ?";
			this.titreToutSupprimer="Bestätigung der Abschaffung der Werte";
			//Erreur entrée des valeurs
			this.textNumExistantErreur="Der Wert besteht bereits für dieses Paar Merkmal-Taxa :";
			this.textNumDepExistantErreur="Der Wert besteht bereits für den Merkmal :";
			this.titreNumErreur="Wertfehler";
			this.textPlageErreur="Der Wert muss gelegen werden zwischen :";
			//Confirmation ajout d'une plage de valeurs
			this.titreAddPlage="Eine Strecke der Zahlen hinzu";
			this.textAddPlage="Wollen Sie wirklich diese Strecke der Zahlen hinzufügen :";
			
			this.textNonSelectionDes="Nicht ausgewählter Merkmal";
			this.textNonSelectionTax="Nicht ausgewähltes Taxa";
			this.textNonSelectionDesTax="Merkmal und Taxa nicht ausgewähltes ";

			this.textDoubleTaxDes="Wahlmöglichkeiten";
			this.textCle="Verwaltung von unter Schlüsseln";
			this.textPasDependance="Abhängigkeit : Keine";
			this.textDependance="Abhängigkeit : ";
			this.textDependancePasAttribut="Abhängigkeit : Wahlmöglichkeiten für den Merkmal hinzufügen, der Familienmitglied ist";
			this.textDependancePasType="Abhängigkeit : Einen Typ für den Merkmal auswählen, der Familienmitglied ist";
			this.textDependancePasDes="Abhängigkeit :";
			this.textEvidence="Gewichtungen :";
			this.textEvidenceVal0="Gewichtungen : Unbestimmbar";
			this.textEvidenceVal100="Gewichtungen : Bestimmbar";
			this.textEvidenceVal="Gewichtungen : Bestimmbar an";
			this.textEvidenceBloque="Gewichtungen : Unbestimmbar und nicht änderungsfähiges";
			this.textRed="Reduzieren";
			this.textDev="Vergrössern";
			this.textMultOkPas100="Die Summe der Werte muss 100% betragen";
			this.textMultOk100="Die mehrfachen Einstellungen anwenden";
			this.textMultAnnuler="Die mehrfachen Einstellungen annullieren";
			this.textSomme="Die Summe aller Wahlmöglichkeiten";
			this.menuAjouter="Hinzufügen";
			this.menuAnnuler="Annulieren";
			this.boutonMultOk="Anwenden";
			this.boutonMultAnnuler="Annulieren";
			this.LargeurBoutonsMult=100;
			this.boutonAjouterSmall="Hin";
			this.boutonSupprimerSmall="Abs";
			this.toolTipAddRep="Eine Wahlmöglichkeit hinzufügen";
			this.toolTipSupRep="Eine Wahlmöglichkeit abschaffen";
			this.toolTipUpRep="Eine Wahlmöglichkeit nach oben zurückgehen";
			this.toolTipDownRep="Eine Wahlmöglichkeit nach unten vorrücken";
			this.toolTipTypes="Typen";
			this.toolTipModes="Modi";
			// These two tooltips toggle the visibility of the dependency and weighting sections,
			// matching toolTipButDep and toolTipButEvi in the other languages.
			this.toolTipButDep="Icon/versteckt die Abhängigkeiten";
			this.toolTipButEvi="Icon/versteckt die Gewichtungen";
			//Menu contextuel
			this.menuMode="Modus";
		}
		else if(langue==4){
			//Texte div
			this.textTypeAucun="Nessuno";
			this.textTypeMultiple="Multiplo";
			this.textTypeUnique="Unico";
			this.textTypeNumerique="Digitale";
			this.textModeAucun="Nessuno";
			this.textModeNotation="Percentuale";
			this.textModeBinaire="Semplice";
			this.titreImage="Immagini della modalità";
			//Une réponse
			this.textDefault="Una modalità";
			//Confirmation modifiacation de type de répoonse
			this.textChangeType="Sei sicuro di voler veramente cambiare tipo per il carattere :";
			this.textChangeTypeSup="Ciò comporta una soppressione per tutte le modalità";
			this.textChangeTypeNum="Ciò comporta una soppressione di tutti i dati digitali";
			this.textChangeTypeRaz="Ciò comporta una soppressione di tutti i dati digitali";
			this.textSupMod="Ciò comporta una soppressione di uno o più valori";
			this.titreChangeType="Conferma del cambiamento di tipo";
			//Confirmation modifiacation de modé de répoonse
			this.textChangeMode="Sei sicuro di voler veramente cambiare modo per il carattere :";
			this.titreChangeMode="Conferma del cambiamento di modo";
			//Confirmation modifiacation de cas de répponse
			this.textSupRep="Sei sicuro di voler veramente eliminare la modalità :";
			this.titreSupRep="Conferma della soppressione della modalità";
			this.textRazVal="Ciò comporta un azzeramento per tutti i valori";
			//Confirmation de la modification des paramètres en numérique
			this.textModiSrtSop="Sei sicuro di voler veramente modificare questo parametro per il carattere:";
			this.titreModiSrtSop="Conferma di modifica dei parametri digitali";
			//Erreur dans les paramètres
			this.textMinErreur="Il minimo è più grande o uguaglia al massimo";
			this.textMaxErreur="Il massimo è più piccolo o uguaglia al minimo";
			this.textMinPlageErreur="Il valore minimo di gamma è più grande o uguale che il valore massimo";
			this.textMaxPlageErreur="Il valore massimo di gamma è più piccolo o uguale che il valore minimo";
			this.textSizeErreur="Il valore deve essere compreso tra 0 e 999999999";
			this.titreNumParamErreur="Errore di parametri digitali";
			//Confirmation de la suppression d'une valeur numerique
			this.textSupprimerNum="Sei sicuro di voler veramente eliminare questo valore per il taxa :";
			this.textSupprimerNumDep="Sei sicuro di voler veramente eliminare questo valore :";
			this.titreSupprimerNum="Conferma della soppressione del valore";
			this.textToutSupprimer="Sei sicuro di voler veramente eliminare tutti i valori per il taxa :";
			this.textToutSupprimerDep="Sei sicuro di voler veramente eliminare tutti i valori ?";
			this.titreToutSupprimer="Conferma della soppressione dei valori";
			//Erreur entrée des valeurs
			this.textNumExistantErreur="Il valore esiste già per questa coppia carattere-taxa :";
			this.textNumDepExistantErreur="Il valore esiste già per il carattere :";
			this.titreNumErreur="Errore di valore";
			this.textPlageErreur="Il valore deve essere compreso tra :";
			//Confirmation ajout d'une plage de valeurs
			this.titreAddPlage="Aggiunta una gamma dei numeri";
			this.textAddPlage="Sei sicuro di voler veramente aggiungere questa gamma dei valori :";
			
			this.textNonSelectionDes="Carattere non scelto";
			this.textNonSelectionTax="Taxa non scelto";
			this.textNonSelectionDesTax="Carattere e taxa non scelto";

			this.textDoubleTaxDes="Modalità";
			this.textCle="Gestione di sotto chiavi";
			this.textPasDependance="Dipendenza : Nessuno";
			this.textDependance="Dipendenza : ";
			this.textDependancePasAttribut="Dipendenza : Aggiungere modalità per il carattere genitore";
			this.textDependancePasType="Dipendenza : Scegliere un tipo per il carattere genitore";
			this.textDependancePasDes="Dipendenza :";
			this.textEvidence="Ponderazioni :";
			this.textEvidenceVal0="Ponderazioni : Indeterminabile";
			this.textEvidenceVal100="Ponderazioni : Determinabile";
			this.textEvidenceVal="Ponderazioni : Determinabile a";
			this.textEvidenceBloque="Ponderazioni : Indeterminabile e non modificabile";
			this.textRed="Riduci";
			this.textDev="Ingrandisci";
			this.textMultOkPas100="La somma dei valori deve essere di 100%";
			this.textMultOk100="Applicare le messe a punto multiple";
			this.textMultAnnuler="Annullare le messe a punto multiple";
			this.textSomme="La somma di tutte le modalità";
			this.menuAjouter="Aggiungere";
			this.menuAnnuler="Annulla";
			this.boutonMultOk="Applicare";
			this.boutonMultAnnuler="Annulla";
			this.LargeurBoutonsMult=100;
			this.boutonAjouterSmall="Agg";
			this.boutonSupprimerSmall="Eli";
			this.toolTipAddRep="Aggiungere una modalità";
			this.toolTipSupRep="Eliminare una modalità";
			this.toolTipUpRep="Arretrare una modalità verso l'alto";
			this.toolTipDownRep="Avanzare una modalità verso il basso";
			this.toolTipTypes="Tipi";
			this.toolTipModes="Modi";
			this.toolTipButDep="Visualizza/nascondi le dipendenze";
			this.toolTipButEvi="Visualizza/nascondi le ponderazioni";
			//Menu contextuel
			this.menuMode="Modo";
		}
	}
	
}
