/*
 * Holds one confirmation switch per kind of editing action, thirteen in all, each addressed by an
 * integer code from 0 to 12, together with a localized label for each code. The constructor and
 * setLangue fill the labels for the chosen language and copy them into an array whose index
 * matches the switch code, so getData()[c] names the action whose switch isSuppressionCode(c)
 * reads. getClone, update and setSuppressionAll all walk codes 0 to 12 through setSuppressionCode,
 * so the two switch statements are the only mapping between codes and fields.
 */
package soltaria.Creation;


public class GestionDialogue {

    /**
     * Every switch starts true, so a fresh instance asks for confirmation on every action until a
     * caller clears it.
     */
    private boolean confirmationSuppressionTaxon	= true;
    private boolean confirmationSuppressionDescripteur	= true;
    private boolean confirmationSuppressionReponse	= true;
    private boolean confirmationChangementType		= true;
    private boolean confirmationChangementMode		= true;
    private boolean confirmationRAZ			= true;
    private boolean confirmationModifierStartStop	= true;
    private boolean confirmationSupprimerNum		= true;
    private boolean confirmationRazRepEval		= true;
    private boolean confirmationAddPlage		= true;
    private boolean confirmationSupImage		= true;
    private boolean confirmationSupFichier		= true;
    private boolean confirmationModifLienTax		= true;

    /**
     * Language selector read by initLangue: 1 French, 2 English, 3 German, 4 Italian; the initial
     * -1 selects none.
     */
    private int langue			= -1;

    /**
     * Labels start null and stay null when the constructor receives a language other than 1 to 4.
     */
    private String confSupTax		= null;
    private String confSupDes		= null;
    private String confSupRep		= null;
    private String confChangeType	= null;
    private String confChangeMode	= null;
    private String confRazEvi		= null;
    private String confChangeNum	= null;
    private String confSupNum		= null;
    private String confRazRepEval	= null;
    private String confAddPlage		= null;
    private String confSupIm		= null;
    private String confSupFich		= null;
    private String confModifLienTax	= null;

    /**
     * Labels indexed by the same codes as the switches; code 7 is the range label and code 8 the
     * value-removal label, matching the switch cases rather than the order the label fields are
     * declared in.
     */
    private String[] data		= null;



    public GestionDialogue(int l) {
	super();
	langue = l;
	// initLangue must run first: each slot below copies the label reference current at that
	// moment, so filling data earlier would store nulls.
	initLangue();

	data = new String[13];
	data[0] = confSupTax;
	data[1] = confSupDes;
	data[2] = confSupRep;
	data[3] = confChangeType;
	data[4] = confChangeMode;
	data[5] = confRazEvi;
	data[6] = confChangeNum;
	data[7] = confAddPlage;

	data[8] = confSupNum;
	data[9] = confRazRepEval;
	data[10] = confSupIm;
	data[11] = confSupFich;
	data[12] = confModifLienTax;
    }

    /**
     * Assigns all thirteen labels for languages 1 to 4 and does nothing otherwise, so an unknown
     * code leaves whatever labels were set before.
     */
    private void initLangue() {
	if(langue == 1) {
	    confSupTax =	"Suppression des taxons";
	    confSupDes =	"Suppression des caract\u00e8res";
	    confSupRep =	"Suppression des modalit\u00e9s";
	    confChangeType =	"Changement de type";
	    confChangeMode =	"Changement de mode";
	    confRazEvi =	"Remise \u00e0 z\u00e9ro des pond\u00e9rations";
	    confChangeNum = "Modification des param\u00e8tres num\u00e9riques";
	    confSupNum = "Suppression des valeurs";
	    confRazRepEval = "Remise \u00e0 z\u00e9ro des modalit\u00e9es d'\u00e9valuation";
	    confAddPlage = "Modification par ajout d'une plage de valeurs";
	    confSupIm = "Suppression des images";
	    confSupFich = "Suppression des documents";
	    confModifLienTax = "Modification de liens par suppression de taxons";
	}
	else if (langue == 2) {
	    confSupTax = "Taxa removing";
	    confSupDes = "Characters removing";
	    confSupRep = "Modalities removing";
	    confChangeType = "Change of type";
	    confChangeMode = "Change of mode";
	    confRazEvi	= "Reset weightings";
	    confChangeNum = "Modification of the numerical parameters";
	    confSupNum = "Values removing";
	    confRazRepEval = "Reset all evaluation modalities";
	    confAddPlage = "Modification by adding a range of values";
	    confSupIm = "Images removing";
	    confSupFich = "Files removing";
	    confModifLienTax = "Modification of links by removing taxa";
	}
	else if (langue == 3) {
	    confSupTax = "Abschaffung der Taxa";
	    confSupDes = "Abschaffung die Merkmale";
	    confSupRep = "Abschaffung der Wahlm\u00f6glichkeiten";
	    confChangeType = "Typen\u00e4nderung";
	    confChangeMode = "Modus\u00e4nderung";
	    confRazEvi	= "Zur\u00fccksetzen der Gewichtungen";
	    confChangeNum = "\u00c4nderung der numerischen Parameter";
	    confSupNum = "Abschaffung der Werte";
	    confRazRepEval = "Zur\u00fccksetzen aller Wahlm\u00f6glichkeiten von Bewertung";
	    confAddPlage = "\u00c4nderung durch Einf\u00fchrung einer Strecke von Werten";
	    confSupIm = "Abschaffung der Bilder";
	    confSupFich = "Abschaffung der Dokumente";
	    confModifLienTax = "\u00c4nderung der Verbindungen durch das Entfernen von Taxa";
	}
	else if (langue == 4) {
	    confSupTax = "Soppressione dei taxa";
	    confSupDes = "Soppressione dei caratteri";
	    confSupRep = "Soppressione delle modalit\u00e0";
	    confChangeType = "Cambiamento di tipo";
	    confChangeMode = "Cambiamento di modo";
	    confRazEvi  = "Azzeramento delle ponderazioni";
	    confChangeNum = "Modifica dei parametri digitali";
	    confSupNum = "Soppressione dei valori";
	    confRazRepEval = "Azzeramento di tutte le modalit\u00e0 di valutazione";
	    confAddPlage = "Modifica per aggiunta una gamma dei valori";
	    confSupIm = "Soppressione delle immagini";
	    confSupFich = "Soppressione dei documenti";
	    confModifLienTax = "Modifica di legami con soppressione di taxa";
	}
    }

    /**
     * Rebuilds the labels and replaces data with a fresh array, so arrays handed out earlier by
     * getData keep the old labels; with an unknown code such as 0 the new array repeats the
     * previous language's labels.
     */
    public void setLangue(int l) {
	langue = l;
	initLangue();

	data = new String[13];
	data[0] = confSupTax;
	data[1] = confSupDes;
	data[2] = confSupRep;
	data[3] = confChangeType;
	data[4] = confChangeMode;
	data[5] = confRazEvi;
	data[6] = confChangeNum;
	data[7] = confAddPlage;

	data[8] = confSupNum;
	data[9] = confRazRepEval;
	data[10] = confSupIm;
	data[11] = confSupFich;
	data[12] = confModifLienTax;
    }

    /**
     * Returns the switch for code c; any code outside 0 to 12, such as -1 or 13, yields true, so
     * unknown actions still ask for confirmation.
     */
    public boolean isSuppressionCode(int c) {
	switch (c) {
	case 0 :
	    return confirmationSuppressionTaxon;

	case 1 :
	    return confirmationSuppressionDescripteur;

	case 2 :
	    return confirmationSuppressionReponse;

	case 3 :
	    return confirmationChangementType;

	case 4 :
	    return confirmationChangementMode;

	case 5 :
	    return confirmationRAZ;

	case 6 :
	    return confirmationModifierStartStop;

	case 7 :
	    return confirmationAddPlage;

	case 8 :
	    return confirmationSupprimerNum;

	case 9 :
	    return confirmationRazRepEval;
	    
	case 10 :
	    return confirmationSupImage;
	    
	case 11 :
	    return confirmationSupFichier;
	case 12 :
	    return confirmationModifLienTax;	    
	default :
	    return true;
	}
    }

    /**
     * Codes outside 0 to 12 match no case and are ignored without any error.
     */
    public void setSuppressionCode(int c, boolean b) {
	switch (c) {
	case 0 :
	    confirmationSuppressionTaxon = b;
	    break;

	case 1 :
	    confirmationSuppressionDescripteur = b;
	    break;

        case 2 :
	    confirmationSuppressionReponse = b;
	    break;

        case 3 :
	    confirmationChangementType = b;
	    break;

	case 4 :
	    confirmationChangementMode = b;
	    break;

	case 5 :
	    confirmationRAZ = b;
	    break;

	case 6 :
	    confirmationModifierStartStop = b;
	    break;

	case 7 :
	    confirmationAddPlage = b;
	    break;

	case 8 :
	    confirmationSupprimerNum = b;
	    break;

	case 9 :
	    confirmationRazRepEval = b;
	    break;
	case 10 :
	    confirmationSupImage = b;
	    break;

	case 11 :
	    confirmationSupFichier = b;
	    break;
	case 12 :
	    confirmationModifLienTax = b;
	    break;
	}
    }

    /**
     * The copy is built with the same language, so its labels are freshly produced, and then each
     * of the thirteen switches is copied one by one through the code mapping.
     */
    public GestionDialogue getClone() {
	GestionDialogue newGestionDialogue;
	newGestionDialogue = new GestionDialogue(langue);
	for (int I = 0; I <= 12; I++)
	    newGestionDialogue.setSuppressionCode(I, isSuppressionCode(I));
	return newGestionDialogue;
    }

    /**
     * Copies only the switches from bg; this instance keeps its own language and labels.
     */
    public void update(GestionDialogue bg) {
	for (int I = 0; I <= 12; I++)
	    setSuppressionCode(I, bg.isSuppressionCode(I));
    }

    /**
     * Returns the internal array itself, not a copy, so a caller writing into it changes the
     * labels seen by every other holder until the next setLangue.
     */
    public String[] getData() {
	return data;
    }

    /**
     * Sets all thirteen switches to b; for example, false turns off every confirmation at once.
     */
    public void setSuppressionAll(boolean b) {
	for (int I = 0; I <= 12; I++)
	    setSuppressionCode(I, b);
    }
}
