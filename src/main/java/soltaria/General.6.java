package soltaria;

/**
 * Holds only public static final constants: user-facing text in four languages and fixed layout
 * sizes. Each message has a base name plus a suffix: _Fr, _En, _Ds or _It. The _Ds strings hold
 * German text. Every value here is a compile-time constant, so Java copies it into the classes
 * that read it. After changing a value, recompile those classes as well, or they keep the old one.
 */
public class General
{



/**
 * Italian text for a range whose maximum is smaller than or equal to its minimum. So an equal
 * minimum and maximum is reported as an error, not as a one-value range.
 */
public static final String textMaxPlageErreur_It ="Il valore massimo di gamma è più piccolo o uguale che il valore minimo";

//------------------------------ Numeriques ------------------------------//

// Fr
public static final String textSizeErreur_Fr="La valeur doit être comprise entre 0 et 999999999";
// En
public static final String textSizeErreur_En="The value must be ranging between 0 and 999999999";
// Ds
public static final String textSizeErreur_Ds="Der Wert muss zwischen 0 und 999999999 gelegen werden";
// It
public static final String textSizeErreur_It="Il valore deve essere compreso tra 0 e 999999999";

// Fr
public static final String titreNumParamErreur_Fr="Erreur de paramètres numériques";
// En
public static final String titreNumParamErreur_En="Error of numerical parameters";
// Ds
public static final String titreNumParamErreur_Ds="Fehler numerischer Parameter";
// It
public static final String titreNumParamErreur_It="Errore di parametri digitali";

//------------------------------ Numeriques ------------------------------//
//-------Variables-pour-les-messages-d'information-à-l'utilisation---------//

// Fr
public static final String textSupprimerNum_Fr="Voulez-vous vraiment supprimer cette valeur pour le taxon :";
// En
public static final String textSupprimerNum_En="Are you sure you want to remove this value for the taxa :";
// Ds
public static final String textSupprimerNum_Ds="Wollen Sie wirklich diesen Wert für das Taxa abschaffen :";
// It
public static final String textSupprimerNum_It="Sei sicuro di voler veramente eliminare questo valore per il taxa :";
// Fr
public static final String textSupprimerNumDep_Fr="Voulez-vous vraiment supprimer cette valeur :";
// En
public static final String textSupprimerNumDep_En="Are you sure you want to remove this value :";
// Ds
public static final String textSupprimerNumDep_Ds="Wollen Sie wirklich diesen Wert abschaffen :";
// It
public static final String textSupprimerNumDep_It="Sei sicuro di voler veramente eliminare questo valore :";
// Fr
public static final String titreSupprimerNum_Fr="Confirmation de la suppression de la valeur";
// En
public static final String titreSupprimerNum_En="Confirmation of value removing";
// Ds
public static final String titreSupprimerNum_Ds="Bestätigung der Abschaffung des Wertes";
// It
public static final String titreSupprimerNum_It="Conferma della soppressione del valore";

// Fr
public static final String textToutSupprimer_Fr="Voulez-vous vraiment supprimer toutes les valeurs pour le taxon :";
// En
public static final String textToutSupprimer_En="Are you sure you want to remove all values for the taxa :";
// Ds
public static final String textToutSupprimer_Ds="Wollen Sie wirklich alle Werte für das Taxa abschaffen :";
// It
public static final String textToutSupprimer_It="Sei sicuro di voler veramente eliminare tutti i valori per il taxa :";
// Fr
public static final String textToutSupprimerDep_Fr="Voulez-vous vraiment supprimer toutes les valeurs ?";
// En
public static final String textToutSupprimerDep_En="Are you sure you want to remove all values ?";
// Ds
public static final String textToutSupprimerDep_Ds="Wollen Sie wirklich alle Werte abschaffen ?";
// It
public static final String textToutSupprimerDep_It="Sei sicuro di voler veramente eliminare tutti i valori ?";
// Fr
public static final String titreToutSupprimer_Fr="Confirmation de la suppression des valeurs";
// En
public static final String titreToutSupprimer_En="Confirmation of values removing";
// Ds
public static final String titreToutSupprimer_Ds="Bestätigung der Abschaffung der Werte";
// It
public static final String titreToutSupprimer_It="Conferma della soppressione dei valori";

// Fr
public static final String textNumExistantErreur_Fr="La valeur existe déja pour ce couple caractère-taxon :";
// En
public static final String textNumExistantErreur_En="This value already exist for this couple character-taxa :";
// Ds
public static final String textNumExistantErreur_Ds="Der Wert besteht bereits für dieses Paar Merkmal-Taxa :";
// It
public static final String textNumExistantErreur_It="Il valore esiste già per questa coppia carattere-taxa :";
// Fr
public static final String textNumDepExistantErreur_Fr="La valeur existe déja pour le caractère :";
// En
public static final String textNumDepExistantErreur_En="This value already exist for the character :";
// Ds
public static final String textNumDepExistantErreur_Ds="Der Wert besteht bereits für den Merkmal :";
// It
public static final String textNumDepExistantErreur_It="Il valore esiste già per il carattere :";
// Fr
public static final String titreNumErreur_Fr="Erreur de valeur";
// En
public static final String titreNumErreur_En="Value error";
// Ds
public static final String titreNumErreur_Ds="Wertfehler";
// Fr
public static final String textNonSelectionDes_Fr="Caractère non sélectionné";
// En
public static final String textNonSelectionDes_En="Character not selected";
// Ds
public static final String textNonSelectionDes_Ds="Nicht ausgewählter Merkmal";
// It
public static final String textNonSelectionDes_It="Carattere non scelto";
// Fr
public static final String textNonSelectionTax_Fr="Taxon non sélectionné";
// En
public static final String textNonSelectionTax_En="Taxa not selected";
// Ds
public static final String textNonSelectionTax_Ds="Nicht ausgewähltes Taxa";
// It
public static final String textNonSelectionTax_It="Taxa non scelto";
// Fr
public static final String textNonSelectionDesTax_Fr="Caractère et taxon non sélectionné";
// En
public static final String textNonSelectionDesTax_En="Character and taxa both not selected";
// Ds
public static final String textNonSelectionDesTax_Ds="Merkmal und Taxa nicht ausgewähltes ";
// It
public static final String textNonSelectionDesTax_It="Carattere e taxa non scelto";

// It
public static final String titreNumErreur_It="Errore di valore";


// Fr
public static final String textDoubleTaxDes_Fr="Modalités";
// En
public static final String textDoubleTaxDes_En="Modalities";
// Ds
public static final String textDoubleTaxDes_Ds="Wahlmöglichkeiten";
// It
public static final String textDoubleTaxDes_It="Modalità";

// Fr
public static final String textCle_Fr="Gestion des sous clés";
// En
public static final String textCle_En="Under keys overview";
// Ds
public static final String textCle_Ds="Verwaltung von unter Schlüsseln";
// It
public static final String textCle_It="Gestione di sotto chiavi";

// Fr
public static final String textPasDependance_Fr="Dépendance : Aucune";
// En
public static final String textPasDependance_En="Dependency : None";
// Ds
public static final String textPasDependance_Ds="Abhängigkeit : Keine";
// It
public static final String textPasDependance_It="Dipendenza : Nessuno";
// Fr
public static final String textDependance_Fr="Dépendance : ";
// En
public static final String textDependance_En="Dependency : ";
// Ds
public static final String textDependance_Ds="Abhängigkeit : ";
// It
public static final String textDependance_It="Dipendenza : ";
// Fr
public static final String textDependancePasAttribut_Fr="Dépendance : Ajouter des modalités pour le caractère parent";
// En
public static final String textDependancePasAttribut_En="Dependency : Add modalities for the parent character";
// Ds
public static final String textDependancePasAttribut_Ds="Abhängigkeit : Wahlmöglichkeiten für den Merkmal hinzufügen, der Familienmitglied ist";
// It
public static final String textDependancePasAttribut_It="Dipendenza : Aggiungere modalità per il carattere genitore";
// Fr
public static final String textDependancePasType_Fr="Dépendance : Sélectionnez un type pour le caractère parent";
// En
public static final String textDependancePasType_En="Dependency : Choose a type for the parent character";
// Ds
public static final String textDependancePasType_Ds="Abhängigkeit : Einen Typ für den Merkmal auswählen, der Familienmitglied ist";
// It
public static final String textDependancePasType_It="Dipendenza : Scegliere un tipo per il carattere genitore";
// Fr
public static final String textDependancePasDes_Fr="Dépendance :";
// En
public static final String textDependancePasDes_En="Dependency :";
// Ds
public static final String textDependancePasDes_Ds="Abhängigkeit :";
// It
public static final String textDependancePasDes_It="Dipendenza :";

// Fr
public static final String textEvidence_Fr="Pondérations :";
// En
public static final String textEvidence_En="Weightings :";
// Ds
public static final String textEvidence_Ds="Gewichtungen :";
// It
public static final String textEvidence_It="Ponderazioni :";
// Fr
public static final String textEvidenceVal0_Fr="Pondérations : Indéterminable";
// En
public static final String textEvidenceVal0_En="Weightings : Indeterminable";
// Ds
public static final String textEvidenceVal0_Ds="Gewichtungen : Unbestimmbar";
// It
public static final String textEvidenceVal0_It="Ponderazioni : Indeterminabile";
// Fr
public static final String textEvidenceVal100_Fr="Pondérations : Déterminable";
// En
public static final String textEvidenceVal100_En="Weightings : Determinable";
// Ds
public static final String textEvidenceVal100_Ds="Gewichtungen : Bestimmbar";
// It
public static final String textEvidenceVal100_It="Ponderazioni : Determinabile";
// Fr
public static final String textEvidenceVal_Fr="Pondérations : Déterminable à";
// En
public static final String textEvidenceVal_En="Weightings : Determinable to";
// Ds
public static final String textEvidenceVal_Ds="Gewichtungen : Bestimmbar an";
// It
public static final String textEvidenceVal_It="Ponderazioni : Determinabile a";
// Fr
public static final String textEvidenceBloque_Fr="Pondérations : Indéterminable et non modifiable";
// En
public static final String textEvidenceBloque_En="Weightings : Indeterminable and nonmodifiable";
// Ds
public static final String textEvidenceBloque_Ds="Gewichtungen : Unbestimmbar und nicht änderungsfähiges";
// It
public static final String textEvidenceBloque_It="Ponderazioni : Indeterminabile e non modificabile";
// Fr
public static final String textMultOkPas100_Fr="La somme des valeurs doit être de 100 %";
// En
public static final String textMultOkPas100_En="Sum of all values must be 100%";
// Ds
public static final String textMultOkPas100_Ds="Die Summe der Werte muss 100% betragen";
// It
public static final String textMultOkPas100_It="La somma dei valori deve essere di 100%";
// Fr
public static final String textMultOk100_Fr="Appliquer les réglages multiples";
// En
public static final String textMultOk100_En="Apply the multiple adjustments";
// Ds
public static final String textMultOk100_Ds="Die mehrfachen Einstellungen anwenden";
// It
public static final String textMultOk100_It="Applicare le messe a punto multiple";
// Fr
public static final String textMultAnnuler_Fr="Annuler les réglages multiples";
// En
public static final String textMultAnnuler_En="Cancel the multiples adjustments";
// Ds
public static final String textMultAnnuler_Ds="Die mehrfachen Einstellungen annullieren";
// It
public static final String textMultAnnuler_It="Annullare le messe a punto multiple";
// Fr
public static final String textSomme_Fr="La somme de toutes les modalités";
// En
public static final String textSomme_En="The sum of all modalities";
// Ds
public static final String textSomme_Ds="Die Summe aller Wahlmöglichkeiten";
// It
public static final String textSomme_It="La somma di tutte le modalità";

// Fr
public static final String tx_MenuMode_Fr="Mode";
// En
public static final String tx_MenuMode_En="Mode";
// Ds
public static final String tx_MenuMode_Ds="Modus";
// It
public static final String tx_MenuMode_It="Modo";

//-------Variables-pour-les-messages-d'information-à-l'utilisation---------//
//-------------------------Variables-pour-l'interface---------------------//

public static final  int hauteurEvidenceRep=50;
/**
 * Width of the weighting slider. It sits beside hauteurEvidenceRep, the height of the same
 * weighting row.
 */
public static final  int largeurEvidenceSlid=300;
/**
 * Width of a spinner. The matching height is HauteurSpinner, which keeps its capital letter, so a
 * search for "hauteurSpinner" will not find it.
 */
public static final  int largeurSpinner=50;
/**
 * Spinner height. It equals hauteurTextFieldNum (22), so a spinner and a numeric text field line
 * up when placed in the same row.
 */
public static final  int HauteurSpinner=22;

/**
 * Gap before the first button of a row that starts with an image. Compare
 * gapFirstBoutonRepRadChekSpin, the gap used when the row starts with a radio button, check box or
 * spinner.
 */
public static final  int gapFirstBoutonRepIm=7;
/**
 * Gap before the first button when the row starts with a radio button, check box or spinner. It is
 * 2 larger than the gap for a row starting with an image (9 versus 7).
 */
public static final  int gapFirstBoutonRepRadChekSpin=9;
/**
 * Gap between a button and the label that follows it in a row.
 */
public static final  int gapBoutonToLabelRep=7;
/**
 * Gap from a check box to its image. It is 1 larger than the radio-button gap (5 versus 4). Radio
 * buttons are drawn one unit larger (14 versus 13), so the image edges end up level: 13 + 5 = 14 +
 * 4 = 18.
 */
public static final  int gapBoutonChekToIm=5;
/**
 * Gap from a radio button to its image. It pairs with gapBoutonChekToIm; change both together so
 * the sums stay equal.
 */
public static final  int gapBoutonRadToIm=4;
/**
 * Check box height. Check boxes are square: this value equals largeurBoutonsChek.
 */
public static final  int  hauteurBoutonsChek=13;
/**
 * Check box width. Keep it equal to hauteurBoutonsChek so the box stays square.
 */
public static final  int  largeurBoutonsChek=13;
/**
 * Radio button height. It is one larger than the check box, and square with largeurBoutonsRad.
 */
public static final  int  hauteurBoutonsRad=14;
/**
 * Radio button width. Keep it equal to hauteurBoutonsRad.
 */
public static final  int  largeurBoutonsRad=14;
/**
 * Gap between a spinner and the buttons next to it.
 */
public static final int gapSpinnertoBoutons=7;

// Fr
public static final String toolTipNoMode_Fr="Sélectionnez un mode pour éditer";
// En
public static final String toolTipNoMode_En="Select a mode to edit";
// Ds
public static final String toolTipNoMode_Ds="Wählen Sie ein Modus aus, um zu redigieren";
// It
public static final String toolTipNoMode_It="Scegliete un modo per pubblicare";
// Fr
public static final String toolTipNoType_Fr="Sélectionnez un type pour éditer";
// En
public static final String toolTipNoType_En="Select a type to edit";
// Ds
public static final String toolTipNoType_Ds="Wählen Sie einen Typ aus, um zu redigieren";
// It
public static final String toolTipNoType_It="Scegliete un tipo per pubblicare";
// Fr
public static final String toolTipNoEvi_Fr="Modifiez les pondérations pour éditer";
// En
public static final String toolTipNoEvi_En="Modify weightings to edit";
// Ds
public static final String toolTipNoEvi_Ds="Ändern Sie die Gewichtungen, um zu redigieren";
// It
public static final String toolTipNoEvi_It="Modificate le ponderazioni per pubblicare";
// Fr
public static final String toolTipNoValideParent_Fr="Le caractère parent n'est pas valide pour le taxon : ";
// En
public static final String toolTipNoValideParent_En="The parent character is not valid for the taxa : ";
// Ds
public static final String toolTipNoValideParent_Ds="Der Familienmitgliedmerkmal ist für das Taxa nicht gültig : ";
// It
public static final String toolTipNoValideParent_It="Il carattere genitore non è valido per il taxa : ";
// Fr
public static final String toolTipNoValideVide_Fr="Les dépendances sont vides";
// En
public static final String toolTipNoValideVide_En="Dependencies are empty";
// Ds
public static final String toolTipNoValideVide_Ds="Die Abhängigkeit ist leer";
// It
public static final String toolTipNoValideVide_It="Le dipendenze sono vuote";
// Fr
public static final String toolTipNoValideChemin_Fr="Le chemin des dépendances ne permet pas d'utiliser le taxon : ";
// En
public static final String toolTipNoValideChemin_En="The path of the dependencies make the taxa unusable : ";
// Ds
public static final String toolTipNoValideChemin_Ds="Der Weg der Abhängigkeit erlaubt nicht, das Taxa zu benutzen : ";
// It
public static final String toolTipNoValideChemin_It="Il cammino delle dipendenze non permette di utilizzare il taxa : ";

/**
 * Width of the numeric value text field. The field is 100 wide and 22 high.
 */
public static final int largeurTextFieldNum=100;
/**
 * Height of the numeric text field. It equals HauteurSpinner, so the field and a spinner line up.
 */
public static final int hauteurTextFieldNum=22;
/**
 * Width of the spinner used when adding a numeric value. It is wider than largeurSpinnerValNum (80
 * versus 43).
 */
public static final int largeurSpinnerAddNum=80;
/**
 * Width of the percentage spinner for a numeric value. The percentage texts elsewhere in this
 * class imply values up to 100, which fit this narrower width.
 */
public static final int largeurSpinnerValNum=43;
/**
 * Width shared by the numeric-panel buttons: Add, Remove, Modify, Expand and Range. The longest
 * labels, such as "Hinzufügen" and "Développer", have to fit within 98.
 */
public static final int largeurBoutonsNum=98;
/**
 * Height of the numeric value list. At 16 per row (hauteurListeCaseNum), 100 shows about 6 rows:
 * 100 / 16 = 6.25.
 */
public static final int hauteurListeNum=100;
/**
 * Height of one row in the numeric list. Changing it changes how many rows fit in hauteurListeNum.
 */
public static final int hauteurListeCaseNum=16;
/**
 * Height of the numeric-panel buttons. It is 2 taller than the 22-high text field and spinner.
 */
public static final int hauteurBoutonsNum=24;
/**
 * Small spacing between elements of the numeric panel. It grows in steps: 5, 12, 18, 25.
 */
public static final int ecartNumSmall=5;
/**
 * Larger spacing in the numeric panel, between ecartNumSmall and ecartNumStartStop.
 */
public static final int ecartNumBig=12;
/**
 * Spacing between the minimum and maximum inputs of a range.
 */
public static final int ecartNumStartStop=18;
/**
 * Widest spacing in the numeric panel.
 */
public static final int ecartNumRep=25;

// Fr
public static final String menuSupprimerListe_Fr="Supprimer";
// En
public static final String menuSupprimerListe_En="Remove";
// Ds
public static final String menuSupprimerListe_Ds="Abschaffen";
// It
public static final String menuSupprimerListe_It="Eliminare";
// Fr
public static final String menuDevelopperListe_Fr="Développer";
// En
public static final String menuDevelopperListe_En="Expand";
// Ds
public static final String menuDevelopperListe_Ds="Entwickeln";
// It
public static final String menuDevelopperListe_It="Sviluppare";
// Fr
public static final String menuAnnulerListe_Fr="Annuler";
// En
public static final String menuAnnulerListe_En="Cancel";
// Ds
public static final String menuAnnulerListe_Ds="Annulieren";
// It
public static final String menuAnnulerListe_It="Annulla";

// Fr
public static final String textCheckAucunNum_Fr="RAZ";
// En
public static final String textCheckAucunNum_En="RST";
// Ds
public static final String textCheckAucunNum_Ds="RUK";
// It
public static final String textCheckAucunNum_It="AZZ";
// Fr
public static final String boutonAddNum_Fr="Ajouter";
// En
public static final String boutonAddNum_En="Add";
// Ds
public static final String boutonAddNum_Ds="Hinzufügen";
// It
public static final String boutonAddNum_It="Aggiungere";

// Fr
public static final String boutonSupNum_Fr="Supprimer";
// En
public static final String boutonSupNum_En="Remove";
// Ds
public static final String boutonSupNum_Ds="Abschaffen";
// It
public static final String boutonSupNum_It="Eliminare";

// Fr
public static final String boutonModifNum_Fr="Modifier";
// En
public static final String boutonModifNum_En="Modify";
// Ds
public static final String boutonModifNum_Ds="Ändern";
// It
public static final String boutonModifNum_It="Modificare";

// Fr
public static final String boutonOuvrirNum_Fr="Développer";
// En
public static final String boutonOuvrirNum_En="Expand";
// Ds
public static final String boutonOuvrirNum_Ds="Entwickeln";
// It
public static final String boutonOuvrirNum_It="Sviluppare";

// Fr
public static final String boutonAddPlage_Fr="Plage";
// En
public static final String boutonAddPlage_En="Range";
// Ds
public static final String boutonAddPlage_Ds="Strecke";
// It
public static final String boutonAddPlage_It="Gamma";

// Fr
public static final String textStart_Fr="Minimum :";
// En
public static final String textStart_En="Minimum :";
// Ds
public static final String textStart_Ds="Minimum :";
// It
public static final String textStart_It="Minimo :";

// Fr
public static final String textStop_Fr="Maximum :";
// En
public static final String textStop_En="Maximum :";
// Ds
public static final String textStop_Ds="Maximum :";
// It
public static final String textStop_It="Massimo :";

// Fr
public static final String textAdd_Fr="Valeur : ";
// En
public static final String textAdd_En="Value : ";
// Ds
public static final String textAdd_Ds="Wert : ";
// It
public static final String textAdd_It="Valore : ";
// Fr
public static final String textVal_Fr="Pourcentage : ";
// En
public static final String textVal_En="Percentage : ";
// Ds
public static final String textVal_Ds="Prozentsatz : ";
// It
public static final String textVal_It="Percentuale : ";
// Fr
public static final String textDeNum_Fr="De ";
// En
public static final String textDeNum_En="From ";
// Ds
public static final String textDeNum_Ds="Von ";
// It
public static final String textDeNum_It="Da ";
// Fr
public static final String textANum_Fr=" à ";
// En
public static final String textANum_En=" to ";
// Ds
public static final String textANum_Ds=" bis ";
// It
public static final String textANum_It=" i ";

// Fr
public static final String textDePlage_Fr="De : ";
// En
public static final String textDePlage_En="From : ";
// Ds
public static final String textDePlage_Ds="Von : ";
// It
public static final String textDePlage_It="Da : ";
// Fr
public static final String textAPlage_Fr="à ";
// En
public static final String textAPlage_En="to ";
// Ds
public static final String textAPlage_Ds="bis ";
// It
public static final String textAPlage_It="i ";

// Fr
public static final int ecartNumValNum_Fr=10;
// En
public static final int ecartNumValNum_En=10;
// Ds
public static final int ecartNumValNum_Ds=10;
// It
public static final int ecartNumValNum_It=10;

// Fr
public static final String textEntrerNum_Fr="Introduisez des valeurs comprises entre ";
// En
public static final String textEntrerNum_En="Introduce values between ";
// Ds
public static final String textEntrerNum_Ds="Führen Sie Werte ein zwischen ";
// It
public static final String textEntrerNum_It="Introdurte valori compresi tra ";
// Fr
public static final String textEntrerNumEval_Fr="Introduisez une valeur comprise entre ";
// En
public static final String textEntrerNumEval_En="Introduce value between ";
// Ds
public static final String textEntrerNumEval_Ds="Führen Sie Werte ein zwischen ";
// It
public static final String textEntrerNumEval_It="Introdurte valori compresi tra ";
// Fr
public static final String textEtNum_Fr=" et ";
// En
public static final String textEtNum_En=" and ";
// Ds
public static final String textEtNum_Ds=" und ";
// It
public static final String textEtNum_It=" e ";
// Fr
public static final String textMissNum_Fr="<valeur manquante>";
// En
public static final String textMissNum_En="<missing value>";
// Ds
public static final String textMissNum_Ds="<fehlender Wert>";
// It
public static final String textMissNum_It="<valore mancante>";
// Fr
public static final String textEntrerErreur_Fr="La valeur doit être comprise entre :";
// En
public static final String textEntrerErreur_En="The value must be between :";
// Ds
public static final String textEntrerErreur_Ds="Der Wert muss gelegen werden zwischen :";
// It
public static final String textEntrerErreur_It="Il valore deve essere compreso tra :";


// Fr
public static final String titreEntrerErreur_Fr="Attention";
// En
public static final String titreEntrerErreur_En="Warning";
// Ds
public static final String titreEntrerErreur_Ds="Warnung";
// It
public static final String titreEntrerErreur_It="Avvertimento";
// Fr
public static final String titreDepMinMiss_Fr="Indiquez le minimum pour le caractère parent";
// En
public static final String titreDepMinMiss_En="Introduce the minimum for the parent character";
}
