/*
 * Builds the information panel of the creation window. It is a read-only styled text pane that
 * shows one of three views: an analysis report of the project, a table of discriminance for every
 * pair of taxa, or the per-character detail for two taxa. Each view is written by appending styled
 * text runs and clickable label links at the end of the document. Each link carries ids; a click
 * selects characters or taxa in the other panels, switches tabs, or re-renders a view. A
 * right-click popup starts the same views, and the pileEtat stack records which view is on screen
 * so that refresh and back links can redraw it.
 */
package soltaria.Creation;

import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * gère l'affichage des informations textuelles de la fenêtre de création
 */
public class PanelInformation extends JPanel {
	private static final long serialVersionUID = 42L;

	/**
	 * Shared colours: redError marks errors and 0% values, orangWarning marks warnings and 1–9%
	 * values, greenOk marks values from 10% to 100%.
	 */
	private Color redError = new Color(238, 44, 44);
	private Color orangWarning = new Color(255, 127, 0);
	private Color greenOk = new Color(132, 242, 152);

	// ~ETATS DE L'AFFICHAGE
	private static int ETAT_ANALYSE = 0;
	private static int ETAT_TABLEAU = 1;
	private static int ETAT_COMPARE = 2;
	/**
	 * Navigation stack of the views shown, holding ETAT_* values with the current view as the last
	 * element. A push is skipped when the same value is already on top, so refreshing a view never
	 * grows the stack.
	 */
	private Vector<Integer> pileEtat = null;

	private GroupLayout layout = null;
	/**
	 * All output of the panel is written into this pane; the inner MonJTextPane adds the append
	 * helpers used everywhere below.
	 */
	private MonJTextPane viewer = null;
	private MouseListenerViewer mlv = null;

	private Structure laStructure = null;
	private StructureEval laStructureEval = null;
	private DescripteurPanel leDescripteurPanel = null;
	private TaxonGraphique leTaxonGraphique = null;
	private ReponseGraphique lesReponsesGraphique = null;
	private FenetreCreation laFenetreCreation = null;

	private JPopupMenu popupPanelInfo = null;
	private JMenuItem itemAnalyse = null;
	private JMenuItem itemComparer = null;
	private JMenuItem itemToutComparer = null;
	private JMenuItem itemAnnuler = null;

	/**
	 * Popup menu labels, assigned by initLangue and read once when creationComp builds the menu
	 * items.
	 */
	private String tx_ItemAnalyse = null;
	private String tx_ItemComparer = null;
	private String tx_ItemToutComparer = null;
	private String tx_ItemAnnuler = null;

	/**
	 * Each P/S pair holds a plural and a singular heading; the display methods pick S when their
	 * list has exactly one entry and P otherwise.
	 */
	private String textValidationNullP = null;
	private String textValidationNullS = null;

	private String textValidationPasCheminP = null;
	private String textValidationPasCheminS = null;

	private String textAllEviNullP = null;
	private String textAllEviNullS = null;

	private String textValidationAllCheckedP = null;
	private String textValidationAllCheckedS = null;

	private String textModeTypeAucunP = null;
	private String textModeTypeAucunS = null;

	private String textAttributAucunP = null;
	private String textAttributAucunS = null;

	private String textAttributUnP = null;
	private String textAttributUnS = null;

	private String textContient = null;
	private String textContientPas = null;
	private String textTaxonsP = null;
	private String textTaxonsS = null;
	private String textDescripteurP = null;
	private String textDescripteurS = null;

	private String textTaxonAllAttributNullP = null;
	private String textTaxonAllAttributNullS = null;

	private String textTaxonAllAttributCheckedP = null;
	private String textTaxonAllAttributCheckedS = null;

	private String textAttention = null;
	private String textIntitule = null;
	private String textReponsesPourDes = null;

	private String textAnalyse = null;
	private String textSucces = null;
	private String textSuccesSeul = null;
	private String textEchec = null;
	private String textErreurP = null;
	private String textErreurS = null;
	private String textWarningP = null;
	private String textWarningS = null;
	private String textComparaison = null;
	private String textEt = null;
	private String textDiscriminanceDes = null;
	private String textRefresh = null;
	private String textRetour = null;
	private String textTableau = null;

	private String textErreurDis = null;
	private String textInfoDis = null;
	private String textToutTab = null;

	// ~CONSTRUCTEUR
	public PanelInformation(Structure sct, StructureEval sctE, DescripteurPanel d, TaxonGraphique t, ReponseGraphique r, FenetreCreation fc) {
		super();
		laStructure = sct;
		laStructureEval = sctE;
		leDescripteurPanel = d;
		leTaxonGraphique = t;
		lesReponsesGraphique = r;
		laFenetreCreation = fc;
		pileEtat = new Vector<Integer>(0, 1);
		// initLangue must run before creationComp, because creationComp builds the menu items from
		// the tx_ fields; in the other order the items would be created with null labels.
		initLangue();

		creationComp();
		setBackground(General.colorPanelsVide);
		layout = new GroupLayout(this);
		// The viewer fills the panel on both axes: minimum 0, preferred GroupLayout.DEFAULT_SIZE
		// (-1), maximum Short.MAX_VALUE (32767).
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)

		.addComponent(viewer, GroupLayout.Alignment.TRAILING, 0, -1, 32767));

		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup().addComponent(viewer, 0, -1, 32767)));

		setLayout(layout);
	}

	/**
	 * gère la langue du logiciel
	 */
	public void initLangue() {
		// Language codes 1 to 4 each assign every string; any other value assigns nothing, so the
		// fields keep their previous values, which are null on the first call from the
		// constructor.
		int langue = laStructure.getLangue();
		if (langue == 1) {
			tx_ItemAnalyse = "Analyser";
			tx_ItemComparer = "Comparer";
			tx_ItemToutComparer = "Tableau des discriminances";
			tx_ItemAnnuler = "Annuler";

			textValidationNullP = " Erreur : Les sous caractères suivants n'ont pas de dépendance et ne seront pas utilisables : \n";
			textValidationNullS = " Erreur : Ce sous caractère n'a pas de dépendance et ne sera pas utilisable : \n";

			textValidationPasCheminP = " Erreur : Les sous caractères suivants n'ont aucun chemin de dépendance valide et seront toujours indéterminables : \n";
			textValidationPasCheminS = " Erreur : Ce sous caractère n'a aucun chemin de dépendance valide et sera toujours indéterminable : \n";

			textAllEviNullP = " Erreur : Les caractères suivants sont toujours indéterminables : \n";
			textAllEviNullS = " Erreur : Ce caractère est toujours indéterminable : \n";

			textValidationAllCheckedP = " Attention : Les sous caractères suivants ont une dépendance toujours active et seront toujours affichés : \n";
			textValidationAllCheckedS = " Attention : Ce sous caractère a une dépendance toujours active et sera toujours affiché : \n";

			textModeTypeAucunP = " Erreur : Les caractères suivants n'ont pas de type ou de mode sélectionné : \n";
			textModeTypeAucunS = " Erreur : Ce caractère n'a pas de type ou de mode sélectionné : \n";

			textAttributAucunP = " Erreur : Les caractères suivants n'ont pas de modalités : \n";
			textAttributAucunS = " Erreur : Ce caractère n'a pas de modalités : \n";

			textAttributUnP = " Attention : Les caractères suivants ont une seule modalité : \n";
			textAttributUnS = " Attention : Ce caractère a une seule modalité : \n";

			textContient = " Le projet contient : ";
			textContientPas = " Erreur : Il n'y a pas de ";
			textTaxonsP = "Taxons";
			textTaxonsS = "Taxon";
			textDescripteurP = "Caractères";
			textDescripteurS = "Caractère";

			textTaxonAllAttributNullP = " Erreur : Les modalités suivantes sont toutes vides : \n";
			textTaxonAllAttributNullS = " Erreur : Cette modalité est vide : \n";

			textTaxonAllAttributCheckedP = " Attention : Les modalités suivantes sont remplies de façon égale : \n";
			textTaxonAllAttributCheckedS = " Attention : Cette modalité est remplie de façon égale : \n";

			textAttention = " Attention : Il y a ";
			textIntitule = " qui ont le même intitulé \n";
			textReponsesPourDes = " modalités pour le caractère";

			textAnalyse = "Analyse de < ";
			textSucces = "Succès :";
			textSuccesSeul = "Succès";
			textEchec = "Echec :";
			textErreurP = "erreurs";
			textErreurS = "erreur";
			textWarningP = "points d'attention";
			textWarningS = "point d'attention";
			textDiscriminanceDes = "Discriminance des caractéres";
			textTableau = "Comparaison entre tous les Taxons";
			textComparaison = "Comparaison entre ";
			textEt = " et ";
			textRefresh = "refresh";
			textRetour = "retour";

			textErreurDis = " Erreur : Les couples de Taxons suivant ne sont pas discriminable ";
			textInfoDis = " Info : Les couples de Taxons les moins discriminable ";
			textToutTab = "Consulter toutes les comparaisons";
		} else if (langue == 2) {
			tx_ItemAnalyse = "Analyze";
			tx_ItemComparer = "Comparer";
			tx_ItemToutComparer = "Tableau des discriminances";
			tx_ItemAnnuler = "Cancel";

			textValidationNullP = " Error : Following under characters do not have dependency and will not be usable : \n";
			textValidationNullS = " Error : This under character does not have dependency and will not be usable : \n";

			textValidationPasCheminP = " Error : Following under characters do not have any valid path of dependency and will be always indeterminable : \n";
			textValidationPasCheminS = " Error : This under character does not have any valid path of dependency and will be always indeterminable : \n";

			textAllEviNullP = " Error :  Following characters are always indeterminable : \n";
			textAllEviNullS = " Error : This character is always indeterminable : \n";

			textValidationAllCheckedP = " Warning : Following under characters have a dependency always active and will be always posted : \n";
			textValidationAllCheckedS = " Warning : This under character has a dependency always active and will be always posted : \n";

			textModeTypeAucunP = " Error : Following characters do not have a type or mode selected : \n";
			textModeTypeAucunS = " Error : This character does not have a type or mode selected : \n";

			textAttributAucunP = " Error : Following characters do not have modalities : \n";
			textAttributAucunS = " Error : This character does not have modalities : \n";

			textAttributUnP = " Warning : Following characters have only one modality : \n";
			textAttributUnS = " Warning : This character has only one modality : \n";

			textContient = " Project contains : ";
			textContientPas = " Error : There is no ";
			textTaxonsP = "Taxa";
			textTaxonsS = "Taxa";
			textDescripteurP = "Characters";
			textDescripteurS = "character";

			textTaxonAllAttributNullP = " Erreur : Les modalités suivantes sont toutes vides : \n";
			textTaxonAllAttributNullS = " Erreur : Cette modalité est vide : \n";

			textTaxonAllAttributCheckedP = " Attention : Les modalités suivantes sont remplies de façon égale : \n";
			textTaxonAllAttributCheckedS = " Attention : Cette modalité est remplie de façon égale : \n";

			textAttention = " Attention : Il y a ";
			textIntitule = " qui ont le même intitulé \n";
			textReponsesPourDes = " modalités pour le caractère";

			textAnalyse = "Analyse de < ";
			textSucces = "Succès :";
			textSuccesSeul = "Succès";
			textEchec = "Echec :";
			textErreurP = "erreurs";
			textErreurS = "erreur";
			textWarningP = "points d'attention";
			textWarningS = "point d'attention";
			textDiscriminanceDes = "Discriminance des caractéres ";
			textTableau = "Comparaison entre tous les Taxons";
			textComparaison = "Comparaison entre ";
			textEt = " et ";
			textRefresh = "refresh";
			textRetour = "retour";

			textErreurDis = " Erreur : Les couples de Taxons suivant ne sont pas discriminable ";
			textInfoDis = " Info : Les couples de Taxons les moins discriminable ";
			textToutTab = "Consulter toutes les comparaisons";
		} else if (langue == 3) {
			tx_ItemAnalyse = "Analysieren";
			tx_ItemComparer = "Comparer";
			tx_ItemToutComparer = "Tableau des discriminances";
			tx_ItemAnnuler = "Annulieren";

			textValidationNullP = " Fehler : Folgenden unter Merkmale haben keine Abhängigkeit und nicht brauchbar sein werden : \n";
			textValidationNullS = " Fehler : Dieses unter Merkmal hat keine Abhängigkeit und nicht brauchbar sein wird : \n";

			textValidationPasCheminP = " Fehler : Folgenden unter Merkmale haben keinen gültigen Abhängigkeitsweg und immer Unbestimmbar sein werden : \n";
			textValidationPasCheminS = " Fehler : Dieses unter Merkmal hat keinen gültigen Abhängigkeitsweg und immer Unbestimmbar sein wird : \n";

			textAllEviNullP = " Fehler : Die folgenden Merkmale sind immer Unbestimmbar \n";
			textAllEviNullS = " Fehler : Dieses Merkmal ist immer Unbestimmbar : \n";

			textValidationAllCheckedP = " Warnung : Folgenden unter Merkmale haben eine immer aktive Abhängigkeit und immer angeschlagen werden : \n";
			textValidationAllCheckedS = " Warnung : Dieses unter Merkmal hat eine immer aktive Abhängigkeit und wird immer angeschlagen : \n";

			textModeTypeAucunP = " Fehler: Die folgenden Merkmale haben keinen ausgewählte Typ oder Modus : \n";
			textModeTypeAucunS = " Fehler : Dieses Merkmal hat keinen ausgewählte Typ oder Modus : \n";

			textAttributAucunP = " Fehler : Die folgenden Merkmale haben keine Wahlmöglichkeiten : \n";
			textAttributAucunS = " Fehler : Dieses Merkmal hat keine Wahlmöglichkeiten : \n";

			textAttributUnP = " Warnung : Die folgenden Merkmale haben nur eine Wahlmöglichkeit : \n";
			textAttributUnS = " Warnung : Dieses Merkmal an nur eine Wahlmöglichkeit : \n";

			textContient = " Das Projekt enthält : ";
			textContientPas = " Fehler : Es gibt kein ";
			textTaxonsP = "Taxa";
			textTaxonsS = "Taxa";
			textDescripteurP = "Merkmale";
			textDescripteurS = "Merkmal";

			textTaxonAllAttributNullP = " Erreur : Les modalités suivantes sont toutes vides : \n";
			textTaxonAllAttributNullS = " Erreur : Cette modalité est vide : \n";

			textTaxonAllAttributCheckedP = " Attention : Les modalités suivantes sont remplies de façon égale : \n";
			textTaxonAllAttributCheckedS = " Attention : Cette modalité est remplie de façon égale : \n";

			textAttention = " Attention : Il y a ";
			textIntitule = " qui ont le même intitulé \n";
			textReponsesPourDes = " modalités pour le caractère";

			textAnalyse = "Analyse de < ";
			textSucces = "Succès :";
			textSuccesSeul = "Succès";
			textEchec = "Echec :";
			textErreurP = "erreurs";
			textErreurS = "erreur";
			textWarningP = "points d'attention";
			textWarningS = "point d'attention";
			textDiscriminanceDes = "Discriminance des caractéres";
			textTableau = "Comparaison entre tous les Taxons";
			textComparaison = "Comparaison entre ";
			textEt = " et ";
			textRefresh = "refresh";
			textRetour = "retour";

			textErreurDis = " Erreur : Les couples de Taxons suivant ne sont pas discriminable ";
			textInfoDis = " Info : Les couples de Taxons les moins discriminable ";
			textToutTab = "Consulter toutes les comparaisons";
		} else if (langue == 4) {
			tx_ItemAnalyse = "Analizzare";
			tx_ItemComparer = "Comparer";
			tx_ItemToutComparer = "Tableau des discriminances";
			tx_ItemAnnuler = "Annulla";

			textValidationNullP = " Errore : Sotto caratteri seguenti non hanno dipendenza e non saranno utilizzabili : \n";
			textValidationNullS = " Errore : Questo sotto carattere non ha dipendenza e non sarà utilizzabile : \n";

			textValidationPasCheminP = " Errore : Sotto caratteri seguenti non hanno alcun cammino di dipendenza valida e saranno sempre indeterminabile : \n";
			textValidationPasCheminS = " Errore : Questo sotto carattere non ha alcun cammino di dipendenza valida e sarà sempre indeterminabile : \n";

			textAllEviNullP = " Errore : I caratteri seguenti sono sempre indeterminabile : \n";
			textAllEviNullS = " Errore : Questo carattere è sempre indeterminabile : \n";

			textValidationAllCheckedP = " Avvertimento : Sotto caratteri seguenti hanno una dipendenza sempre attiva e sono sempre pubblicati : \n";
			textValidationAllCheckedS = " Avvertimento : Questo sotto carattere ha una dipendenza sempre attiva ed è sempre pubblicato : \n";

			textModeTypeAucunP = " Errore : Caratteri seguenti non hanno tipi o modo scelto : \n";
			textModeTypeAucunS = " Errore : Questo carattere non ha tipi o modo scelto : \n";

			textAttributAucunP = " Errore : Caratteri seguenti non hanno modalità : \n";
			textAttributAucunS = " Errore : Questo carattere non ha modalità : \n";

			textAttributUnP = " Avvertimento : Caratteri seguenti hanno una sola modalità : \n";
			textAttributUnS = " Avvertimento : Questo carattere ad una sola modalità : \n";

			textContient = " Il progetto contiene : ";
			textContientPas = " Errore : Non ci sono ";
			textTaxonsP = "Taxa";
			textTaxonsS = "Taxa";
			textDescripteurP = "Caratteri";
			textDescripteurS = "Carattere";

			textTaxonAllAttributNullP = " Erreur : Les modalités suivantes sont toutes vides : \n";
			textTaxonAllAttributNullS = " Erreur : Cette modalité est vide : \n";

			textTaxonAllAttributCheckedP = " Attention : Les modalités suivantes sont remplies de façon égale : \n";
			textTaxonAllAttributCheckedS = " Attention : Cette modalité est remplie de façon égale : \n";

			textAttention = " Attention : Il y a ";
			textIntitule = " qui ont le même intitulé \n";
			textReponsesPourDes = " modalités pour le caractère";

			textAnalyse = "Analyse de < ";
			textSucces = "Succès :";
			textSuccesSeul = "Succès";
			textEchec = "Echec :";
			textErreurP = "erreurs";
			textErreurS = "erreur";
			textWarningP = "points d'attention";
			textWarningS = "point d'attention";
			textDiscriminanceDes = "Discriminance des caractéres";
			textTableau = "Comparaison entre tous les Taxons";
			textComparaison = "Comparaison entre ";
			textEt = " et ";
			textRefresh = "refresh";
			textRetour = "retour";

			textErreurDis = " Erreur : Les couples de Taxons suivant ne sont pas discriminable ";
			textInfoDis = " Info : Les couples de Taxons les moins discriminable ";
			textToutTab = "Consulter toutes les comparaisons";
		}
	}

	// ~METHODE
	/**
	 * crée les composants de la classe
	 */
	private void creationComp() {
		// Read-only so the report cannot be edited; the mouse listener is attached to the pane
		// itself, while clicks on links are handled separately by MonListenerLien.
		viewer = new MonJTextPane(this);
		viewer.setEditable(false);
		mlv = new MouseListenerViewer();
		viewer.addMouseListener(mlv);
		popupPanelInfo = new JPopupMenu();
		popupPanelInfo.setBackground(General.grisWin);

		itemAnalyse = new JMenuItem(tx_ItemAnalyse);
		itemAnalyse.setBackground(General.grisWin);
		// The "Popup" client property, from 1 to 4, is the key that UneActionListenerPopup
		// switches on, so renumbering here must be matched there.
		itemAnalyse.putClientProperty("Popup", 1);
		itemComparer = new JMenuItem(tx_ItemComparer);
		itemComparer.setBackground(General.grisWin);
		itemComparer.putClientProperty("Popup", 2);
		itemToutComparer = new JMenuItem(tx_ItemToutComparer);
		itemToutComparer.setBackground(General.grisWin);
		itemToutComparer.putClientProperty("Popup", 3);
		itemAnnuler = new JMenuItem(tx_ItemAnnuler);
		itemAnnuler.setBackground(General.grisWin);
		itemAnnuler.putClientProperty("Popup", 4);

		// One listener instance serves all four items and tells them apart only by that client
		// property.
		UneActionListenerPopup alp = new UneActionListenerPopup(this);
		itemAnalyse.addActionListener(alp);
		itemComparer.addActionListener(alp);
		itemToutComparer.addActionListener(alp);
		itemAnnuler.addActionListener(alp);
		popupPanelInfo.add(itemAnalyse);
		popupPanelInfo.add(itemComparer);
		popupPanelInfo.add(itemToutComparer);

		// The separator sets the cancel item apart from the three view commands.
		popupPanelInfo.addSeparator();
		popupPanelInfo.add(itemAnnuler);

	}

	/**
	 * applique la langue modifiée par l'utilisateur dans les menus de l'application
	 */
	public void setLangue() {
		// Reloads the strings, relabels the menu items, then clears the text, because the text
		// already shown was written in the previous language.
		initLangue();
		itemAnalyse.setText(tx_ItemAnalyse);
		itemAnnuler.setText(tx_ItemAnnuler);
		itemComparer.setText(tx_ItemComparer);
		itemToutComparer.setText(tx_ItemToutComparer);
		resetText();

	}

	/** remet à zéro le texte du panneau */
	public void resetText() {
		viewer.setText("");
		// Emptying the stack with the text means no refresh or back link can re-render a view that
		// is no longer shown.
		pileEtat.removeAllElements();
	}

	// ~AFFICHAGE DE L ANALYSE

	/**
	 * affiche les caractères sous condition sans dépendance écrite
	 * @param valNull Vector rassemblant les ids des descripteurs sans dépendance
	 */
	private void afficherValidationNull(Vector<Integer> valNull) {
		// An empty list writes nothing. One id writes the singular heading and more ids write the
		// plural one, both in red. Each id then becomes an indented line whose link selects the
		// character, expands its tree up to the root and shows the characters tab.
		if (valNull.size() != 0) {
			// ajout au viewer
			if (valNull.size() == 1) {
				viewer.insertTextEnd(textValidationNullS, true, false, false, 11, redError);
			} else {
				viewer.insertTextEnd(textValidationNullP, true, false, false, 11, redError);
			}
			for (int I = 0; I <= valNull.size() - 1; I++) {
				int idDes = valNull.elementAt(I);
				String nom = laStructure.getIntituleDescripteur(idDes);
				// Five white spaces serve as the indent before each linked name.
				viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
				// The id goes into the link's character slot; the taxon slot and both pair slots
				// are -1 because this link type reads only the character id.
				viewer.insertLinkEnd(nom, MonLien.TYPE_SEL_EXP_DES_AFF_DES, idDes, -1, -1, -1, Color.BLUE, false, true, true);
				viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			}

		}

	}

	/**
	 * affiche les caractères sans chemin de dépendance valide
	 * @param valPasChemin Vector des ids des descripteurs n'ayant aucun chemin valide de dépendance
	 */
	private void afficherValidationPasChemin(Vector<Integer> valPasChemin) {
		// Same layout as afficherValidationNull, with the headings for characters that have no
		// valid dependency path.
		if (valPasChemin.size() != 0) {
			// ajout au viewer
			if (valPasChemin.size() == 1) {
				viewer.insertTextEnd(textValidationPasCheminS, true, false, false, 11, redError);
			} else {
				viewer.insertTextEnd(textValidationPasCheminP, true, false, false, 11, redError);
			}
			for (int I = 0; I <= valPasChemin.size() - 1; I++) {
				int idDes = valPasChemin.elementAt(I);
				String nom = laStructure.getIntituleDescripteur(idDes);
				viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
				viewer.insertLinkEnd(nom, MonLien.TYPE_SEL_EXP_DES_AFF_DES, idDes, -1, -1, -1, Color.BLUE, false, true, true);
				viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			}

		}

	}

	/**
	 * affiche les caractères toujours indéterminables
	 * @param allEviNull l'ensemble des descripteurs qui semblent toujours indéterminables
	 */
	private void afficherAllEviNull(Vector<Integer> allEviNull) {
		// Same layout, listing characters that the structure reports as always indeterminable.
		if (allEviNull.size() != 0) {
			// ajout au viewer
			if (allEviNull.size() == 1) {
				viewer.insertTextEnd(textAllEviNullS, true, false, false, 11, redError);
			} else {
				viewer.insertTextEnd(textAllEviNullP, true, false, false, 11, redError);
			}
			for (int I = 0; I <= allEviNull.size() - 1; I++) {
				int idDes = allEviNull.elementAt(I);
				String nom = laStructure.getIntituleDescripteur(idDes);
				viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
				viewer.insertLinkEnd(nom, MonLien.TYPE_SEL_EXP_DES_AFF_DES, idDes, -1, -1, -1, Color.BLUE, false, true, true);
				viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			}

		}

	}

	/**
	 * affiche les caractères sous condition qui sont toujours posés
	 * @param valAllChecked Vector rassemblant les ids des descripteurs dont la dépendance est toujours active
	 */
	private void afficherValidationAllChecked(Vector<Integer> valAllChecked) {
		if (valAllChecked.size() != 0) {
			// ajout au viewer
			if (valAllChecked.size() == 1) {
				// Unlike the error lists, this heading is orange, because an always-active
				// dependency is only a warning.
				viewer.insertTextEnd(textValidationAllCheckedS, true, false, false, 11, orangWarning);
			} else {
				viewer.insertTextEnd(textValidationAllCheckedP, true, false, false, 11, orangWarning);
			}
			for (int I = 0; I <= valAllChecked.size() - 1; I++) {
				int idDes = valAllChecked.elementAt(I);
				String nom = laStructure.getIntituleDescripteur(idDes);
				viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
				viewer.insertLinkEnd(nom, MonLien.TYPE_SEL_EXP_DES_AFF_DES, idDes, -1, -1, -1, Color.BLUE, false, true, true);
				viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			}

		}

	}

	/**
	 * affiche les caractères sans mode ou type sélectionnés
	 * @param desTypeModeAucun Vector des ids des descripteurs sans modes ni types sélectionnés
	 */
	private void afficherModeTypeAucun(Vector<Integer> desTypeModeAucun) {
		// Same layout, with red headings for characters that have no type or mode selected.
		if (desTypeModeAucun.size() != 0) {
			// ajout au viewer
			if (desTypeModeAucun.size() == 1) {
				viewer.insertTextEnd(textModeTypeAucunS, true, false, false, 11, redError);
			} else {
				viewer.insertTextEnd(textModeTypeAucunP, true, false, false, 11, redError);
			}
			for (int I = 0; I <= desTypeModeAucun.size() - 1; I++) {
				int idDes = desTypeModeAucun.elementAt(I);
				String nom = laStructure.getIntituleDescripteur(idDes);
				viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
				viewer.insertLinkEnd(nom, MonLien.TYPE_SEL_EXP_DES_AFF_DES, idDes, -1, -1, -1, Color.BLUE, false, true, true);
				viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			}

		}
	}

	/**
	 * affiche les caractères n'ayant qu'une seule modalité
	 * @param desAttributUN Vector des idDesc des caractères taxonomiques ayant une seule modalité
	 */
	private void afficherAttributUn(Vector<Integer> desAttributUN) {
		if (desAttributUN.size() != 0) {
			// ajout au viewer
			if (desAttributUN.size() == 1) {
				// Orange, because a character with a single modality is only a warning.
				viewer.insertTextEnd(textAttributUnS, true, false, false, 11, orangWarning);
			} else {
				viewer.insertTextEnd(textAttributUnP, true, false, false, 11, orangWarning);
			}
			for (int I = 0; I <= desAttributUN.size() - 1; I++) {
				int idDes = desAttributUN.elementAt(I);
				String nom = laStructure.getIntituleDescripteur(idDes);
				viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
				viewer.insertLinkEnd(nom, MonLien.TYPE_SEL_EXP_DES_AFF_DES, idDes, -1, -1, -1, Color.BLUE, false, true, true);
				viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			}

		}
	}

	/**
	 * affiche les caractères sans modalités
	 * @param desAttributAucun Vector des ids des caractères sans modalités (donc inanalysables)
	 */
	private void afficherAttributAucun(Vector<Integer> desAttributAucun) {
		// Same layout, with red headings for characters that have no modalities.
		if (desAttributAucun.size() != 0) {
			// ajout au viewer
			if (desAttributAucun.size() == 1) {
				viewer.insertTextEnd(textAttributAucunS, true, false, false, 11, redError);
			} else {
				viewer.insertTextEnd(textAttributAucunP, true, false, false, 11, redError);
			}
			for (int I = 0; I <= desAttributAucun.size() - 1; I++) {
				int idDes = desAttributAucun.elementAt(I);
				String nom = laStructure.getIntituleDescripteur(idDes);
				viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
				viewer.insertLinkEnd(nom, MonLien.TYPE_SEL_EXP_DES_AFF_DES, idDes, -1, -1, -1, Color.BLUE, false, true, true);
				viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			}

		}

	}

	/**
	 * indique s'il existe des Taxons et combien ils sont
	 * @param nb nombre de Taxons
	 */
	private void afficherTaxonVide(int nb) {
		// With no taxa, it writes a red error whose link opens the taxon tab. Otherwise it writes
		// a black count, for example nb 3 gives the contains text followed by "3 " and the plural
		// taxa word.
		if (nb == 0) {
			viewer.insertTextEnd(textContientPas, true, false, false, 11, redError);
			viewer.insertLinkEnd(textTaxonsS, MonLien.TYPE_TAXON, -1, -1, -1, -1, redError, true, false, true);
			viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
		} else {
			viewer.insertTextEnd(textContient, true, false, false, 11, Color.BLACK);
			if (nb == 1) {
				viewer.insertTextEnd(String.valueOf(nb) + " " + textTaxonsS + " \n", true, false, false, 11, Color.BLACK);
			} else {
				viewer.insertTextEnd(String.valueOf(nb) + " " + textTaxonsP + " \n", true, false, false, 11, Color.BLACK);

			}

		}

	}

	/**
	 * indique s'il existe des Descripteurs et combien ils sont
	 * @param nb nombre de Descripteurs
	 */
	private void afficherDescripteurVide(int nb) {
		// Same logic as afficherTaxonVide for characters; the error link opens the characters tab.
		if (nb == 0) {
			viewer.insertTextEnd(textContientPas, true, false, false, 11, redError);
			viewer.insertLinkEnd(textDescripteurS, MonLien.TYPE_DESCRIPTEUR, -1, -1, -1, -1, redError, true, false, true);
			viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
		} else {
			viewer.insertTextEnd(textContient, true, false, false, 11, Color.BLACK);
			if (nb == 1) {
				viewer.insertTextEnd(String.valueOf(nb) + " " + textDescripteurS + " \n", true, false, false, 11, Color.BLACK);
			} else {
				viewer.insertTextEnd(String.valueOf(nb) + " " + textDescripteurP + " \n", true, false, false, 11, Color.BLACK);
			}

		}

	}

	/**
	 * indique les couples taxon / descripteur dont les attributs sont tous vides
	 * @param taxAllNull couples taxon / descripteur concernés
	 */
	private void afficherTaxonAllAttributNull(Vector<Structure.Couple> taxAllNull) {
		// Each couple becomes one line with two links. The taxon link selects both the character
		// and the taxon and shows the taxon tab. The character link also expands the character
		// tree and shows the characters tab.
		if (taxAllNull.size() != 0) {
			// ajout au viewer
			if (taxAllNull.size() == 1) {
				viewer.insertTextEnd(textTaxonAllAttributNullS, true, false, false, 11, redError);
			} else {
				viewer.insertTextEnd(textTaxonAllAttributNullP, true, false, false, 11, redError);
			}
			for (int I = 0; I <= taxAllNull.size() - 1; I++) {
				String nomDes = laStructure.getIntituleDescripteur(taxAllNull.elementAt(I).idDes);
				String nomTax = laStructure.getIntituleTaxons(taxAllNull.elementAt(I).idTax);
				viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
				viewer.insertLinkEnd(nomTax, MonLien.TYPE_SEL_DES_TAX_AFF_TAX, taxAllNull.elementAt(I).idDes, taxAllNull.elementAt(I).idTax, -1, -1, Color.BLUE, false, true, true);
				viewer.insertTextEnd(" ; ", false, false, false, 11, Color.BLUE);
				viewer.insertLinkEnd(nomDes, MonLien.TYPE_SEL_EXP_DES_SEL_TAX_AFF_DES, taxAllNull.elementAt(I).idDes, taxAllNull.elementAt(I).idTax, -1, -1, Color.BLUE, false, true, true);
				viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			}

		}

	}

	/**
	 * indique les couples taxon / descripteur dont les attributs sont remplis de façon égale
	 * @param taxAllChecked couples taxon / descripteur concernés
	 */
	private void afficherTaxAllChecked(Vector<Structure.Couple> taxAllChecked) {
		// Same two-link layout as afficherTaxonAllAttributNull, with orange headings, because
		// equally filled modalities are only a warning.
		if (taxAllChecked.size() != 0) {
			// ajout au viewer
			if (taxAllChecked.size() == 1) {
				viewer.insertTextEnd(textTaxonAllAttributCheckedS, true, false, false, 11, orangWarning);
			} else {
				viewer.insertTextEnd(textTaxonAllAttributCheckedP, true, false, false, 11, orangWarning);
			}
			for (int I = 0; I <= taxAllChecked.size() - 1; I++) {

				String nomDes = laStructure.getIntituleDescripteur(taxAllChecked.elementAt(I).idDes);
				String nomTax = laStructure.getIntituleTaxons(taxAllChecked.elementAt(I).idTax);

				viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
				viewer.insertLinkEnd(nomTax, MonLien.TYPE_SEL_DES_TAX_AFF_TAX, taxAllChecked.elementAt(I).idDes, taxAllChecked.elementAt(I).idTax, -1, -1, Color.BLUE, false, true, true);
				viewer.insertTextEnd(" ; ", false, false, false, 11, Color.BLUE);

				viewer.insertLinkEnd(nomDes, MonLien.TYPE_SEL_EXP_DES_SEL_TAX_AFF_DES, taxAllChecked.elementAt(I).idDes, taxAllChecked.elementAt(I).idTax, -1, -1, Color.BLUE, false, true, true);
				viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			}
		}

	}

	/**
	 * indique les Taxons qui ont le même nom
	 * @param nb nombre de Taxons sous un nom identique
	 */
	private void afficherTaxonSameNom(int nb) {
		// Zero writes nothing; for example nb 2 writes the warning text, "2", a link to the taxon
		// tab and the same-title text.
		if (nb != 0) {
			// ajout au viewer
			viewer.insertTextEnd(textAttention, true, false, false, 11, orangWarning);
			viewer.insertTextEnd(String.valueOf(nb), true, false, false, 11, orangWarning);
			viewer.insertTextEnd(" ", false, false, false, 11, Color.WHITE);
			viewer.insertLinkEnd(textTaxonsP, MonLien.TYPE_TAXON, -1, -1, -1, -1, orangWarning, true, false, true);
			viewer.insertTextEnd(textIntitule, true, false, false, 11, orangWarning);
		}

	}

	/**
	 * indique les Descripteurs qui ont le même nom
	 * @param nb nombre de descripteurs sous un nom identique
	 */
	private void afficherDescripteurSameNom(int nb) {
		// Same as afficherTaxonSameNom, but the link opens the characters tab.
		if (nb != 0) {
			// ajout au viewer
			viewer.insertTextEnd(textAttention, true, false, false, 11, orangWarning);
			viewer.insertTextEnd(String.valueOf(nb), true, false, false, 11, orangWarning);
			viewer.insertTextEnd(" ", false, false, false, 11, Color.WHITE);
			viewer.insertLinkEnd(textDescripteurP, MonLien.TYPE_DESCRIPTEUR, -1, -1, -1, -1, orangWarning, true, false, true);
			viewer.insertTextEnd(textIntitule, true, false, false, 11, orangWarning);
		}
	}

	/**
	 * indique les réponses qui ont le même nom
	 * @param nb nombre des reponses sous un nom identique
	 * @param idDes l'id du Descripteurs des reponses sous un nom identique
	 */
	private void afficherReponsesDesSameNom(int nb, int idDes) {
		// The link names the character concerned and, when clicked, selects it and expands its
		// tree.
		if (nb != 0) {
			// ajout au viewer
			viewer.insertTextEnd(textAttention, true, false, false, 11, orangWarning);
			viewer.insertTextEnd(String.valueOf(nb), true, false, false, 11, orangWarning);
			viewer.insertTextEnd(textReponsesPourDes, true, false, false, 11, orangWarning);
			viewer.insertTextEnd(" ", false, false, false, 11, Color.WHITE);
			viewer.insertLinkEnd(laStructure.getIntituleDescripteur(idDes), MonLien.TYPE_SEL_EXP_DES_AFF_DES, idDes, -1, -1, -1, orangWarning, true, false, true);
			viewer.insertTextEnd(textIntitule, true, false, false, 11, orangWarning);
		}
	}

	/**
	 * compare deux à deux les Taxons sur les descripteurs donnés
	 * @param idsTax id des Taxons
	 * @param idsDes Vector contenant les id de tous les descripteurs à comparer
	 * @return les comparaisons triées par valeur croissante
	 * couple . valeur = cumul des discriminances
	 * couple . lesNotes = discriminance de chaque descripteur
	 */
	private Vector<Compare> comparaisons(Vector<Integer> idsTax, Vector<Integer> idsDes) {
		// Step 1 builds one Compare for each unordered pair, with I < J, so n taxa give n(n-1)/2
		// entries; for example 4 taxa give 6. Fewer than 2 taxa give an empty vector, so callers
		// must check the count before reading element 0.
		Vector<Compare> comparaison = new Vector<Compare>(0, 1);
		// 1 - stockage de toutes les comparaisons entre les idsTax[iddes]
		for (int I = 0; I <= idsTax.size() - 2; I++) {
			for (int J = I + 1; J <= idsTax.size() - 1; J++) {
				comparaison.addElement(new Compare(idsTax.elementAt(I), idsTax.elementAt(J), idsDes));
			}
		}
		// 2 - tri par valeur croissante (les couples les moins discriminés d'abord)
		for (int I = 0; I <= comparaison.size() - 2; I++) {
			for (int J = 0; J <= comparaison.size() - 2 - I; J++) {
				Compare compare1 = comparaison.elementAt(J);
				Compare compare2 = comparaison.elementAt(J + 1);
				if (compare1.valeur > compare2.valeur) {
					Compare temp = compare2;
					comparaison.removeElementAt(J + 1);
					comparaison.add(J + 1, compare1);
					comparaison.removeElementAt(J);
					comparaison.add(J, temp);
				}
			}
		}
		return comparaison;
	}

	/**
	 * Shows the per-character discriminance of one taxon pair. When ad is null, all characters of
	 * the structure are used. retour decides whether a back link is written and whether the stack
	 * keeps the earlier views.
	 */
	public void comparer2Tax(int tax1, int tax2, Vector<Structure.Descripteur> ad, boolean retour) {
		Vector<Integer> desComparaison = new Vector<Integer>(0, 1);
		Vector<Integer> taxComparaison = new Vector<Integer>(0, 1);
		Vector<Structure.Descripteur> allDes = null;
		if (ad == null) {
			allDes = laStructure.getAllDescripteur();
		} else {
			allDes = ad;
		}
		// 1 - recherche des id des desc
		for (int I = 0; I <= allDes.size() - 1; I++) {
			desComparaison.addElement(laStructure.getIdDesAtAllDes(allDes, I));
		}
		// 2 - recherche des id des taxons
		taxComparaison.addElement(tax1);
		taxComparaison.addElement(tax2);
		// 3 - comparaison entre les idsTax[iddes]
		Vector<Compare> uneComparaison = comparaisons(taxComparaison, desComparaison);
		// 4 - affichage des résultats
		viewer.setText("");
		viewer.insertTextEnd(textDiscriminanceDes + "\n", true, false, false, 15, Color.BLACK);
		viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
		// The percentage is the sum of the per-character discriminances × 100 divided by the
		// character count, rounded half up with floor(x + 0.5); for example a valeur of 2.5 over 4
		// characters gives 62.5, which becomes 63%.
		int val = new Double(Math.floor((uneComparaison.elementAt(0).valeur * 100) / allDes.size() + 0.5)).intValue();
		viewer.insertTextEnd(val + "% " + textComparaison + laStructure.getIntituleTaxons(tax1) + textEt + laStructure.getIntituleTaxons(tax2) + "\n", true, false, false, 11, Color.BLACK);
		viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
		// - le détail
		int valDes = 0;
		String gapVal = "";
		Color couleur = null;
		int idDes = -1;
		// Compare has already sorted lesNotes in ascending order, so the least discriminating
		// characters are listed first.
		for (int J = 0; J <= uneComparaison.elementAt(0).lesNotes.size() - 1; J++) {
			// Each note becomes a rounded percentage; for example 0.456 gives 45.6 + 0.5 = 46.1,
			// floored to 46.
			valDes = new Double(Math.floor((uneComparaison.elementAt(0).lesNotes.elementAt(J).discriminance) * 100 + 0.5)).intValue();
			// The gap keeps the names aligned: 100 gets no padding, one-digit values get five
			// spaces and two-digit values get three. The colour is green, red for 0 and orange for
			// 1 to 9.
			if (valDes == 100) {
				gapVal = "";
				couleur = greenOk;
			} else if (valDes < 10) {
				gapVal = "     ";
				if (valDes == 0) {
					couleur = redError;
				} else {
					couleur = orangWarning;
				}
			} else {
				gapVal = "   ";
				couleur = greenOk;
			}
			idDes = uneComparaison.elementAt(0).lesNotes.elementAt(J).idDes;
			viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
			viewer.insertTextEnd(valDes + "% ", true, false, false, 11, couleur);

			viewer.insertTextEnd(gapVal, false, false, false, 11, Color.WHITE);
			viewer.insertTextEnd(laStructure.getIntituleDescripteur(idDes) + "\n", true, false, false, 11, Color.BLACK);
		}
		viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
		// The refresh link stores both taxon ids in its pair slots so the click handler can re-run
		// the comparison for the same pair.
		viewer.insertLinkEnd(textRefresh, MonLien.TYPE_REFRESH, -1, -1, tax1, tax2, Color.BLUE, false, true, true);
		// With retour false, the stack is cleared, so this comparison becomes the only state and
		// no back link is offered.
		if (retour) {
			viewer.insertTextEnd("   ", false, false, false, 11, Color.WHITE);
			viewer.insertLinkEnd(textRetour, MonLien.TYPE_RETOUR, -1, -1, -1, -1, Color.BLUE, false, true, true);
		} else {
			pileEtat.removeAllElements();
		}

		// ajout ETAT_COMPARE
		if (pileEtat.size() >= 1) {
			if (pileEtat.lastElement() != ETAT_COMPARE) {
				pileEtat.addElement(ETAT_COMPARE);
			}
		} else {
			pileEtat.addElement(ETAT_COMPARE);
		}

	}

	/**
	 * affiche la discriminance de tous les couples de Taxons
	 */
	public void tableauDiscriminance(Vector<Structure.Descripteur> ad, boolean retour) {
		// Lists every taxon pair with its total discriminance, least discriminated first; ad and
		// retour work as in comparer2Tax.
		Vector<Integer> desComparaison = new Vector<Integer>(0, 1);
		Vector<Integer> taxComparaison = new Vector<Integer>(0, 1);
		Vector<Structure.Descripteur> allDes = null;
		if (ad == null) {
			allDes = laStructure.getAllDescripteur();
		} else {
			allDes = ad;
		}
		// The method needs at least one character and two taxa; otherwise it returns without
		// touching the viewer or the stack, so the previous view stays visible.
		if ((allDes.size() >= 1) && (laStructure.getNbTaxon() >= 2)) {
			// 1 - recherche des id des desc
			for (int I = 0; I <= allDes.size() - 1; I++) {
				desComparaison.addElement(laStructure.getIdDesAtAllDes(allDes, I));
			}
			// 2 - recherche des id des taxons
			for (int I = 0; I <= laStructure.getNbTaxon() - 1; I++) {
				// The taxon ids are collected in the structure's own order, which fixes which
				// taxon of each pair is taxon1.
				taxComparaison.addElement(laStructure.getIdTaxonsAt(I));
			}
			// 3 - comparaison entre les idsTax[iddes]
			viewer.setText("");
			viewer.insertTextEnd(textDiscriminanceDes + "\n", true, false, false, 15, Color.BLACK);
			viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			viewer.insertTextEnd(textTableau + "\n", true, false, false, 11, Color.BLACK);
			viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);

			Vector<Compare> uneComparaison = comparaisons(taxComparaison, desComparaison);

			// 4 - affichage des résultats
			int valCouple = 0;
			String gapVal = "";
			Color couleur = null;
			for (int I = 0; I <= uneComparaison.size() - 1; I++) {
				// Same half-up rounding of the pair total over the character count as in
				// comparer2Tax.
				valCouple = new Double(Math.floor((uneComparaison.elementAt(I).valeur * 100) / allDes.size() + 0.5)).intValue();
				if (valCouple == 100) {
					gapVal = "";
					couleur = greenOk;
				} else if (valCouple < 10) {
					gapVal = "     ";
					if (valCouple == 0) {
						couleur = redError;
					} else {
						couleur = orangWarning;
					}
				} else {
					gapVal = "   ";
					couleur = greenOk;
				}
				viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
				viewer.insertTextEnd(valCouple + "% ", true, false, false, 11, couleur);

				int tax1 = uneComparaison.elementAt(I).taxon1;
				int tax2 = uneComparaison.elementAt(I).taxon2;
				viewer.insertTextEnd(gapVal, false, false, false, 11, Color.WHITE);
				// Each pair is a link of type TYPE_COMPARE carrying both taxon ids, which opens
				// the detail of that pair with a back link.
				viewer.insertLinkEnd(laStructure.getIntituleTaxons(tax1) + " ; " + laStructure.getIntituleTaxons(tax2), MonLien.TYPE_COMPARE, -1, -1, tax1, tax2, Color.BLUE,
						false, true, true);
				viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			}
			viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			// This refresh link carries no taxon ids; the click handler relies on ETAT_TABLEAU
			// being on top of the stack.
			viewer.insertLinkEnd(textRefresh, MonLien.TYPE_REFRESH, -1, -1, -1, -1, Color.BLUE, false, true, true);
			if (retour) {
				viewer.insertTextEnd("   ", false, false, false, 11, Color.WHITE);
				viewer.insertLinkEnd(textRetour, MonLien.TYPE_RETOUR, -1, -1, -1, -1, Color.BLUE, false, true, true);
			} else {
				pileEtat.removeAllElements();
			}

			// ajout ETAT_TABLEAU
			if (pileEtat.size() >= 1) {
				if (pileEtat.lastElement() != ETAT_TABLEAU) {
					pileEtat.addElement(ETAT_TABLEAU);
				}
			} else {
				pileEtat.addElement(ETAT_TABLEAU);
			}
		}
	}

	/**
	 * analyse le projet et affiche les erreurs et points d'attention à l'utilisateur
	 */
	public void afficherTransfert() {
		// on revient à l'état analyse
		pileEtat.removeAllElements();
		// The analysis always restarts the stack as [ETAT_ANALYSE], so a back link from the table
		// can return here.
		pileEtat.addElement(ETAT_ANALYSE);

		Vector<Structure.Descripteur> allDes = laStructure.getAllDescripteur();
		Vector<Integer> desAttributAucun = new Vector<Integer>(0, 1);
		Vector<Integer> desAttributUN = new Vector<Integer>(0, 1);

		Vector<Integer> desTypeModeAucun = new Vector<Integer>(0, 1);
		Vector<Integer> desComparaison = new Vector<Integer>(0, 1);
		Vector<Integer> taxComparaison = new Vector<Integer>(0, 1);
		Vector<Structure.Couple> taxAllNull = new Vector<Structure.Couple>(0, 1);
		Vector<Structure.Couple> taxAllChecked = new Vector<Structure.Couple>(0, 1);
		Vector<Integer> valNull = new Vector<Integer>(0, 1);
		Vector<Integer> valPasCheminAll = new Vector<Integer>(0, 1);
		Vector<Integer> allEviNull = new Vector<Integer>(0, 1);
		Vector<Integer> valAllChecked = new Vector<Integer>(0, 1);

		int nbSameNomAtt = 0;

		viewer.setText("");

		// affichage
		viewer.insertTextEnd(textAnalyse + laStructure.getNom() + " >\n", true, false, false, 15, Color.BLACK);
		viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);

		int nbTax = laStructure.getNbTaxon();
		int nbDes = allDes.size();
		// The per-character and per-couple checks run only when both taxa and characters exist;
		// otherwise their vectors stay empty and count zero.
		if ((nbTax != 0) && (nbDes != 0)) {
			// traitements complexes
			desAttributAucun = laStructure.getAttributsAucun(allDes);
			desTypeModeAucun = laStructure.getModeTypeAucun(allDes);
			// Characters already reported as having no modalities are removed from the type/mode
			// list, so each character is reported and counted only once.
			desTypeModeAucun = laStructure.removeDesVectorFromVector(desTypeModeAucun, desAttributAucun);
			desAttributUN = laStructure.getdesAttributUN(allDes);
			taxAllNull = laStructure.getTaxAttributsAllNull(allDes);
			// Couples whose character is already reported under no-modality or no-type/mode are
			// dropped, for the same single-count reason.
			taxAllNull = laStructure.removeDesVectorCoupleFromVector(taxAllNull, desAttributAucun);
			taxAllNull = laStructure.removeDesVectorCoupleFromVector(taxAllNull, desTypeModeAucun);
			taxAllChecked = laStructure.getTaxAllChecked(allDes);

		}
		// The dependency checks run even when there are no taxa, because they depend only on the
		// characters.
		valNull = laStructure.getValidationsNull(allDes);
		valPasCheminAll = laStructure.getValidationsPasChemin(allDes);
		// Characters with no dependency at all are removed from the no-valid-path list, so they
		// appear only under the first heading.
		valPasCheminAll = laStructure.removeDesVectorFromVector(valPasCheminAll, valNull);
		allEviNull = laStructure.getAllEviNull();
		valAllChecked = laStructure.getValidationsAllChecked(allDes);

		afficherTaxonVide(nbTax);
		afficherDescripteurVide(nbDes);

		// Errors are the sizes of the six error lists, plus one each for missing taxa and missing
		// characters, plus one later for each 0% pair. For example, 0 taxa, 2 characters and one
		// character without dependency give 1 + 1 = 2.
		int nbErreur = desAttributAucun.size() + desTypeModeAucun.size() + taxAllNull.size() + allEviNull.size() + valNull.size() + valPasCheminAll.size();
		if (nbTax == 0) {
			nbErreur++;
		}
		if (nbDes == 0) {
			nbErreur++;
		}
		viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
		afficherAttributAucun(desAttributAucun);
		afficherModeTypeAucun(desTypeModeAucun);
		afficherTaxonAllAttributNull(taxAllNull);
		afficherAllEviNull(allEviNull);
		afficherValidationNull(valNull);
		afficherValidationPasChemin(valPasCheminAll);

		// The pair summary needs two taxa and at least one character; the same guard makes element
		// 0 below present.
		if ((nbTax >= 2) && (nbDes >= 1)) {
			// 1 - recherche des id des desc
			for (int I = 0; I <= allDes.size() - 1; I++) {
				desComparaison.addElement(laStructure.getIdDesAtAllDes(allDes, I));
			}
			// 2 - recherche des id des taxons
			for (int I = 0; I <= laStructure.getNbTaxon() - 1; I++) {
				taxComparaison.addElement(laStructure.getIdTaxonsAt(I));
			}
			// 3 - comparaison entre les idsTax[iddes]
			Vector<Compare> uneComparaison = comparaisons(taxComparaison, desComparaison);

			// 3.1 - gestion du titre
			if (uneComparaison.elementAt(0).valeur == 0) {
				viewer.insertTextEnd(textErreurDis, true, false, false, 11, redError);
			} else {
				viewer.insertTextEnd(textInfoDis, true, false, false, 11, Color.BLACK);
			}
			// This link opens the full table with a back link, keeping ETAT_ANALYSE below it on
			// the stack.
			viewer.insertLinkEnd(textToutTab, MonLien.TYPE_TAB, -1, -1, -1, -1, Color.BLUE, false, true, true);
			viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			// 3.2 - affichage des couples non discriminés, sinon des 5 moins discriminés
			int valCouple = 0;
			String gapVal = "";
			Color couleur = null;
			int nbPrint = 0;
			boolean hasNull = false;
			// Every pair whose rounded percentage is 0 is printed and counted as an error. If
			// there is none, up to five of the lowest pairs are printed instead. The loop stops at
			// the first nonzero pair after a zero pair, or after five are printed. A small nonzero
			// total can still round to 0%.
			for (int I = 0; I <= uneComparaison.size() - 1; I++) {
				valCouple = new Double(Math.floor((uneComparaison.elementAt(I).valeur * 100) / allDes.size() + 0.5)).intValue();
				if (valCouple == 100) {
					gapVal = "";
					couleur = greenOk;
				} else if (valCouple < 10) {
					gapVal = "     ";
					if (valCouple == 0) {
						couleur = redError;
					} else {
						couleur = orangWarning;
					}
				} else {
					gapVal = "   ";
					couleur = greenOk;
				}
				int tax1 = uneComparaison.elementAt(I).taxon1;
				int tax2 = uneComparaison.elementAt(I).taxon2;
				if (valCouple == 0) {
					viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
					viewer.insertTextEnd(valCouple + "% ", true, false, false, 11, couleur);

					viewer.insertTextEnd(gapVal, false, false, false, 11, Color.WHITE);
					viewer.insertLinkEnd(laStructure.getIntituleTaxons(tax1) + " ; " + laStructure.getIntituleTaxons(tax2), MonLien.TYPE_COMPARE, -1, -1, tax1, tax2, Color.BLUE,
							false, true, true);
					viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);

					hasNull = true;
					nbErreur++;
				} else if ((!hasNull) && (nbPrint < 5)) {
					viewer.insertTextEnd("     ", false, false, false, 11, Color.WHITE);
					viewer.insertTextEnd(valCouple + "% ", true, false, false, 11, couleur);

					// Here the gap is part of the link text, and " et " joins the names instead of
					// " ; ".
					viewer.insertLinkEnd(gapVal + laStructure.getIntituleTaxons(tax1) + textEt + laStructure.getIntituleTaxons(tax2), MonLien.TYPE_COMPARE, -1, -1, tax1, tax2,
							Color.BLUE, false, true, true);
					viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);

					nbPrint++;
				} else {
					break;
				}
			}
			viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
		}

		// The warning lists are written after the pair summary, so errors come first in the
		// report.
		afficherAttributUn(desAttributUN);
		afficherTaxAllChecked(taxAllChecked);
		afficherValidationAllChecked(valAllChecked);

		int nbSameT = laStructure.getNbTaxonsSameNom();
		afficherTaxonSameNom(nbSameT);
		int nbSameD = laStructure.getNbDescripteurSameNom(allDes);
		afficherDescripteurSameNom(nbSameD);

		// Warnings are the sizes of the three warning lists plus the duplicate taxon and character
		// names; the loop below adds the duplicate modality names of each character.
		int nbWarning = desAttributUN.size() + valAllChecked.size() + taxAllChecked.size() + nbSameT + nbSameD;

		for (int I = 0; I <= allDes.size() - 1; I++) {
			int idDes = laStructure.getIdDesAtAllDes(allDes, I);
			nbSameNomAtt = laStructure.getNbReponseSameNomAtIdDes(idDes);
			afficherReponsesDesSameNom(nbSameNomAtt, idDes);
			nbWarning += nbSameNomAtt;
		}

		// Any error gives the failure line with both counts. The singular words are used when a
		// count is exactly 1 for errors, or at most 1 for warnings, so 0 warnings is also
		// singular. With no error, the success line shows the warning count, or the success word
		// alone when there are none.
		if (nbErreur >= 1) {
			viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			if (nbErreur == 1) {
				if (nbWarning <= 1) {
					viewer.insertTextEnd(textEchec + " " + String.valueOf(nbErreur) + " " + textErreurS + ", " + String.valueOf(nbWarning) + " " + textWarningS, true, false, false, 11,
							Color.BLACK);
				} else {
					viewer.insertTextEnd(textEchec + " " + String.valueOf(nbErreur) + " " + textErreurS + ", " + String.valueOf(nbWarning) + " " + textWarningP, true, false, false, 11,
							Color.BLACK);
				}
			} else {
				if (nbWarning <= 1) {
					viewer.insertTextEnd(textEchec + " " + String.valueOf(nbErreur) + " " + textErreurP + ", " + String.valueOf(nbWarning) + " " + textWarningS, true, false, false, 11,
							Color.BLACK);
				} else {
					viewer.insertTextEnd(textEchec + " " + String.valueOf(nbErreur) + " " + textErreurP + ", " + String.valueOf(nbWarning) + " " + textWarningP, true, false, false, 11,
							Color.BLACK);
				}
			}
		} else {
			viewer.insertTextEnd("\n", false, false, false, 11, Color.WHITE);
			if (nbWarning <= 1) {
				if (nbWarning == 1) {
					viewer.insertTextEnd(textSucces + " " + String.valueOf(nbWarning) + " " + textWarningS, true, false, false, 11, Color.BLACK);
				} else {
					viewer.insertTextEnd(textSuccesSeul, true, false, false, 11, Color.BLACK);
				}
			} else {
				viewer.insertTextEnd(textSucces + " " + String.valueOf(nbWarning) + " " + textWarningP, true, false, false, 11, Color.BLACK);
			}
		}
	}

	// ~BASE
	private class Compare {
		/**
		 * One taxon pair: the two ids, one Note per character, and valeur, the sum of all the
		 * character discriminances, which the callers turn into a percentage.
		 */
		public int taxon1 = -1;
		public int taxon2 = -1;
		public Vector<Note> lesNotes = null;
		public Double valeur = 0.0;

		/**
		 * All discriminances are computed in the constructor by calling StructureEval once per
		 * character, each time with the same two-taxon vector.
		 */
		public Compare(int id1, int id2, Vector<Integer> des) {
			lesNotes = new Vector<Note>(0, 1);
			taxon1 = id1;
			taxon2 = id2;
			Vector<Integer> taxs = new Vector<Integer>(0, 1);
			taxs.addElement(taxon1);
			taxs.addElement(taxon2);
			Double dis = 0.0;
			for (int I = 0; I <= des.size() - 1; I++) {
				// Dispatch by type and mode. Type 1 uses getDiscriminanceUnique. Type 2 uses
				// binary scoring with mode 7 and notation scoring with mode 6; any other mode
				// scores 0. Type 3 uses numeric scoring, and any other type scores 0. A
				// zero-scored character still gets a Note and still counts in the percentage
				// divisor.
				int type = laStructure.getType(des.elementAt(I));
				int mode = laStructure.getMode(des.elementAt(I));
				if (type == 1) {
					dis = laStructureEval.getDiscriminanceUnique(taxs, des.elementAt(I));
				} else if (type == 2) {
					if (mode == 7) {
						dis = laStructureEval.getDiscriminanceMultipleBinaire(taxs, des.elementAt(I));
					} else if (mode == 6) {
						dis = laStructureEval.getDiscriminanceMultipleNotation(taxs, des.elementAt(I));
					} else {
						dis = 0.0;
					}
				} else if (type == 3) {
					dis = laStructureEval.getDiscriminanceNumerique(taxs, des.elementAt(I));
				} else {
					dis = 0.0;
				}
				lesNotes.addElement(new Note(des.elementAt(I), dis));
				valeur += dis;
			}
			// - tri par discriminance croissante
			for (int I = 0; I <= lesNotes.size() - 2; I++) {
				for (int J = 0; J <= lesNotes.size() - 2 - I; J++) {
					Note note1 = lesNotes.elementAt(J);
					Note note2 = lesNotes.elementAt(J + 1);
					if (note1.discriminance > note2.discriminance) {
						Note temp = note2;
						lesNotes.removeElementAt(J + 1);
						lesNotes.add(J + 1, note1);
						lesNotes.removeElementAt(J);
						lesNotes.add(J, temp);
					}
				}
			}
		}
	}

	private class Note {
		/**
		 * Pairs a character id with its discriminance for one taxon pair; comparer2Tax turns it
		 * into a percentage.
		 */
		public int idDes = -1;
		public double discriminance = 0.0;

		public Note(int id, double dis) {
			idDes = id;
			discriminance = dis;
		}
	}

	// ~GESTION SOURIS DU VIEWER
	private class MouseListenerViewer implements MouseListener {
		// ~BASE
		public MouseListenerViewer() {

		}

		// ~METHODES
		public void mouseClicked(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
			// Any press on the pane clears the active text field id of the answer, character and
			// taxon panels before the popup is considered.
			lesReponsesGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			// The popup is checked on both press and release, because isPopupTrigger is true on
			// press on some platforms and on release on others.
			maybeShowPopups(e);
		}

		public void mouseReleased(MouseEvent e) {
			maybeShowPopups(e);
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}

		private void maybeShowPopups(MouseEvent e) {
			if (e.isPopupTrigger()) {
				popupPanelInfo.show(e.getComponent(), e.getX(), e.getY());
			}
		}

	}

	private class MonJTextPane extends JTextPane {
		private static final long serialVersionUID = 42L;

		/**
		 * Cached document into which all text runs and components are inserted.
		 */
		private StyledDocument styledDocument = null;
		/**
		 * Y alignment given to every inserted component so that link labels line up with the
		 * surrounding text line.
		 */
		protected float COMPONENT_ALIGNEMENT = 0.82f;
		private MonListenerLien unListenerLien = null;

		// ---------------------------------------------------------------------

		/** Construction. */
		public MonJTextPane(PanelInformation m) {

			styledDocument = getStyledDocument();
			// A single link listener is shared by every MonLien this pane creates.
			unListenerLien = new MonListenerLien(m);
		}

		/** construit le nom du style correspondant aux attributs voulus. */
		private String getNameStyle(boolean bold, boolean italic, boolean underline, int size, Color color) {
			// The style name encodes three 0/1 flags, the size and the RGB int; for example bold,
			// size 11 and black give "100" + "11" + "-16777216", that is "10011-16777216".
			StringBuffer sb = new StringBuffer();
			if (bold) {
				sb.append("1");
			} else {
				sb.append("0");
			}
			if (italic) {
				sb.append("1");
			} else {
				sb.append("0");
			}
			if (underline) {
				sb.append("1");
			} else {
				sb.append("0");
			}
			sb.append(size);
			sb.append(color.getRGB());
			return sb.toString();
		}

		/** renvoie le style voulu, en le créant s'il n'existe pas. */
		private Style getStyle(boolean bold, boolean italic, boolean underline, int size, Color color) {
			// Recherche si ce style existe
			String styleName = getNameStyle(bold, italic, underline, size, color);
			// A style is created once per name, based on the document's "default" style, and
			// reused on every later call with the same attributes.
			Style style = styledDocument.getStyle(styleName);
			if (style != null) {
				return style;
			}
			// inexistant => On le crée en copiant "default"
			Style styleDefaut = styledDocument.getStyle("default");
			style = styledDocument.addStyle(styleName, styleDefaut);
			StyleConstants.setBold(style, bold);
			StyleConstants.setItalic(style, italic);
			StyleConstants.setUnderline(style, underline);
			StyleConstants.setFontSize(style, size);
			StyleConstants.setForeground(style, color);
			return style;
		}

		/** insère une chaine de caractère. */
		public void insertTextEnd(String texte, boolean bold, boolean italic, boolean underline, int size, Color color) {
			try {
				// Inserting at getLength always appends; a BadLocationException is caught and
				// ignored, so that text run is simply not added.
				styledDocument.insertString(styledDocument.getLength(), texte, getStyle(bold, italic, underline, size, color));
			} catch (BadLocationException e) {
			}
		}

		/** insère une icone. */
		private void insertIconSelect(Icon icon) {
			insertIcon(icon);
		}

		/** insère une icone (at end). */
		public void insertIconEnd(Icon icon) {
			// Collapsing the selection to the end makes insertIcon, which replaces the selection,
			// append the icon.
			select(styledDocument.getLength(), styledDocument.getLength());
			insertIconSelect(icon);
		}

		/** insère un composant. */
		public void insertComponentSelect(JComponent c) {
			// aligne le composant sur la ligne de texte
			c.setAlignmentY(COMPONENT_ALIGNEMENT);
			insertComponent(c);
		}

		/** insère un composant (at end). */
		public void insertComponentEnd(JComponent c) {
			select(styledDocument.getLength(), styledDocument.getLength());
			insertComponentSelect(c);
		}

		/** insère un lien. */
		public void insertLinkEnd(String text, int t, int ad, int at, int t1, int t2, Color cl, boolean bold, boolean italic, boolean underline) {
			// Each link is a new MonLien component with the shared click listener, placed at the
			// end of the document through an empty selection there.
			MonLien unLien = new MonLien(t, ad, at, t1, t2, text, cl, bold, italic, underline);
			unLien.addMouseListener(unListenerLien);
			select(styledDocument.getLength(), styledDocument.getLength());
			insertComponentSelect(unLien);
		}

	}

	private class UneActionListenerPopup implements ActionListener {
		private PanelInformation moi = null;

		public UneActionListenerPopup(PanelInformation m) {
			moi = m;
		}

		public void actionPerformed(ActionEvent e) {
			// Each menu item's client property picks the action; item 4 has no action in this
			// method.
			Integer temp = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Popup");
			if (temp.intValue() == 1) {
				moi.afficherTransfert();
			} else if (temp.intValue() == 2) {
				// The comparison of two taxa is started through the creation window rather than
				// directly here.
				laFenetreCreation.comparer2Taxon();
			} else if (temp.intValue() == 3) {
				// The table opened from the popup uses retour false, which clears the stack so the
				// table has no back link.
				moi.tableauDiscriminance(null, false);
			} else if (temp.intValue() == 4) {
			}
		}
	};

	// ~MONLIEN hérité de JLabel
	private class MonLien extends JLabel {
		private static final long serialVersionUID = 42L;
		// ~CONSTANTES
		private static final int PAS_DE_TYPE = -1;

		/**
		 * Link type codes, read by MonListenerLien.mouseClicked to choose what a click does.
		 */
		private static final int TYPE_SEL_EXP_DES_AFF_DES = 1;
		private static final int TYPE_SEL_DES_TAX_AFF_TAX = 2;
		private static final int TYPE_SEL_EXP_DES_SEL_TAX_AFF_DES = 3;
		private static final int TYPE_TAXON = 4;
		private static final int TYPE_DESCRIPTEUR = 5;
		private static final int TYPE_COMPARE = 6;
		private static final int TYPE_REFRESH = 7;
		private static final int TYPE_RETOUR = 8;
		private static final int TYPE_TAB = 9;

		// ~BASE
		private int type = PAS_DE_TYPE;
		/**
		 * attibutDes and attibutTax are used by the selection types; tax1 and tax2 are used by
		 * TYPE_COMPARE and the compare-view refresh link.
		 */
		private int attibutDes = -1;
		private int attibutTax = -1;
		private int tax1 = -1;
		private int tax2 = -1;
		private String text = "";
		private Color couleur = null;
		private boolean bold = false;
		private boolean italic = false;
		private boolean underline = false;

		// ~CONSTRUCTEURS
		public MonLien(int t, int ad, int at, int t1, int t2, String txt, Color cl, boolean bl, boolean i, boolean u) {
			type = t;
			attibutDes = ad;
			attibutTax = at;
			tax1 = t1;
			tax2 = t2;
			text = txt;
			couleur = cl;
			bold = bl;
			italic = i;
			underline = u;

			// The hand cursor marks the label as clickable.
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

			String debut = new String();
			String fin = new String();
			String r = new String();
			String g = new String();
			String b = new String();

			// Each channel becomes two hex digits. For example redError (238, 44, 44) gives "ee",
			// "2c", "2c", that is "#ee2c2c", and Color.BLUE gives red "0", padded to "00", so
			// "#0000ff".
			r = Integer.toHexString(couleur.getRed());
			if (r.toCharArray().length == 1) {
				r = new String("0").concat(r);
			}

			g = Integer.toHexString(couleur.getGreen());
			if (g.toCharArray().length == 1) {
				g = new String("0").concat(g);
			}

			b = Integer.toHexString(couleur.getBlue());
			if (b.toCharArray().length == 1) {
				b = new String("0").concat(b);
			}

			debut = debut.concat("<html><font color=\"#" + r + g + b + "\">");
			fin = fin.concat("</font></html>");
			// Formatting tags are added after the font tag in the order u, i, b.
			if (underline) {
				debut = debut.concat("<u>");
				fin = new String("<u>").concat(fin);
			}
			if (italic) {
				debut = debut.concat("<i>");
				fin = new String("<i>").concat(fin);
			}
			if (bold) {
				debut = debut.concat("<b>");
				fin = new String("<b>").concat(fin);
			}
			// & is escaped first so that the entities produced by the next two replacements are
			// not escaped again; for example "A<B" is shown literally through "A&lt;B".
			super.setText(debut + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + fin);
			// Capping the maximum at the preferred size keeps the label from stretching inside the
			// text pane.
			setMaximumSize(getPreferredSize());
		}
	}

	private class MonListenerLien implements MouseListener {
		private PanelInformation moi = null;

		public MonListenerLien(PanelInformation m) {
			moi = m;
		}

		public void mouseClicked(MouseEvent e) {
			// The cast relies on this listener being attached only to MonLien instances, in
			// insertLinkEnd.
			MonLien temp = (MonLien) e.getSource();
			if (temp.type != MonLien.PAS_DE_TYPE) {
				// The three selection types set the selection in the character and/or taxon panel,
				// then switch the tab; the types that expand the tree also show the characters
				// tab.
				if (temp.type == MonLien.TYPE_SEL_EXP_DES_AFF_DES) {
					leDescripteurPanel.setSelectionne(temp.attibutDes);
					leDescripteurPanel.expendUPtoRoot(temp.attibutDes, -1);
					laFenetreCreation.setTabbedPaneDes();
				} else if (temp.type == MonLien.TYPE_SEL_DES_TAX_AFF_TAX) {
					leDescripteurPanel.setSelectionne(temp.attibutDes);
					leTaxonGraphique.setSelectionne(temp.attibutTax);
					laFenetreCreation.setTabbedPaneTax();
				} else if (temp.type == MonLien.TYPE_SEL_EXP_DES_SEL_TAX_AFF_DES) {
					leDescripteurPanel.setSelectionne(temp.attibutDes);
					leDescripteurPanel.expendUPtoRoot(temp.attibutDes, -1);
					leTaxonGraphique.setSelectionne(temp.attibutTax);
					laFenetreCreation.setTabbedPaneDes();
				} else if (temp.type == MonLien.TYPE_TAXON) {
					laFenetreCreation.setTabbedPaneTax();
				} else if (temp.type == MonLien.TYPE_DESCRIPTEUR) {
					laFenetreCreation.setTabbedPaneDes();
				} else if (temp.type == MonLien.TYPE_COMPARE) {
					// Both taxa are checked to still exist before the comparison is built;
					// otherwise the click does nothing.
					if (laStructure.isTaxon(temp.tax1) && laStructure.isTaxon(temp.tax2)) {
						moi.comparer2Tax(temp.tax1, temp.tax2, null, true);
					}
				} else if (temp.type == MonLien.TYPE_REFRESH) {
					// Refresh redraws the view on top of the stack and offers a back link only
					// when the stack is deeper than one. A comparison whose taxa no longer exist
					// clears the text and the stack instead. ETAT_ANALYSE has no branch here.
					if (pileEtat.size() >= 1) {
						int etat = pileEtat.lastElement();
						if (etat == ETAT_COMPARE) {
							if (laStructure.isTaxon(temp.tax1) && laStructure.isTaxon(temp.tax2)) {
								if (pileEtat.size() > 1) {
									moi.comparer2Tax(temp.tax1, temp.tax2, null, true);
								} else {
									moi.comparer2Tax(temp.tax1, temp.tax2, null, false);
								}
							} else {
								moi.resetText();
							}
						} else if (etat == ETAT_TABLEAU) {
							if (pileEtat.size() > 1) {
								moi.tableauDiscriminance(null, true);
							} else {
								moi.tableauDiscriminance(null, false);
							}
						}
					}
				} else if (temp.type == MonLien.TYPE_RETOUR) {
					if (pileEtat.size() >= 1) {
						// Back drops the top value, then redraws the new top. For example
						// [ANALYSE, TABLEAU, COMPARE] becomes [ANALYSE, TABLEAU] and the table is
						// shown with a back link; going back again leaves [ANALYSE] and reruns the
						// analysis.
						pileEtat.remove(pileEtat.lastElement());
						if (pileEtat.size() >= 1) {
							int etat = pileEtat.lastElement();
							if (etat == ETAT_TABLEAU) {
								if (pileEtat.size() > 1) {
									moi.tableauDiscriminance(null, true);
								} else {
									moi.tableauDiscriminance(null, false);
								}
							} else if (etat == ETAT_ANALYSE) {
								moi.afficherTransfert();
							}
						}
					}
				} else if (temp.type == MonLien.TYPE_TAB) {
					// The full table opened from the analysis keeps the stack, so its back link
					// returns to the analysis.
					moi.tableauDiscriminance(null, true);
				}
			}
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}
	}

}
