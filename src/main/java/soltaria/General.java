/*
 * Holds the program's shared values: dialog, menu, tooltip and message texts, plus integer codes
 * for languages, undo actions, types and modes, and pixel sizes and colors for the Swing layout.
 * Most texts are kept as four parallel constants whose suffix _Fr, _En, _Ds or _It marks French,
 * English, German or Italian wording. Fields set from literals are compile-time constants that
 * other classes copy in when they are compiled, so editing one means rebuilding the classes that
 * read it. A few sizes are computed while the class initialises, from the screen size the AWT
 * toolkit reports and from one another, so their textual order matters. The mutable state is the
 * cryptage flag and twelve private color vectors; these stay null until a General object is built,
 * and its constructor fills them through initCouleur and getColor for the static getters to hand
 * out.
 */
package soltaria;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * An instance carries no fields of its own: building one only runs initCouleur, which rewrites the
 * static gradient vectors, and every other member is reached through the class name without an
 * instance.
 */
public class General {
	
	//This class contains the general values used by the other object of the programm
	
	public static final boolean creation=false;//permet de credifier la version (visualisation ou edition) du logiciel
	/**
	 * Like creation above, this is a final boolean with a literal value, so the compiler treats it
	 * as a constant and may decide any test on it in another class at compile time; flipping it
	 * needs those classes rebuilt, not just this one.
	 */
	public static final boolean chapeau=false;
	/**
	 * Unlike the two flags above it is not final, so it is process-wide mutable state that any
	 * class can write; it starts true each time the class is loaded, because nothing in this class
	 * stores a changed value.
	 */
	public static boolean cryptage=true;//permet de determiner si par défaut le cryptage est activé ou non
	
	/**
	 * These product titles follow the layout the whole class uses: one constant per language, told
	 * apart only by suffix. Supporting a fifth language therefore means adding one field to this
	 * group and to each similar group below.
	 */
	public static final String nomLogicielCreation_Fr="eKey Création";
	public static final String nomLogicielCreation_En="eKey Creation";
	public static final String nomLogicielCreation_Ds="eKey Schaffung";
	public static final String nomLogicielCreation_It="eKey Creazione";
	
	/**
	 * Each evaluation title differs from its creation counterpart above only in the second word.
	 * Both sets keep the suffix order _Fr, _En, _Ds, _It that the rest of the file follows, so the
	 * four lines of a group can be edited side by side.
	 */
	public static final String nomLogicielEvaluation_Fr="eKey Evaluation";
	public static final String nomLogicielEvaluation_En="eKey Assessment";
	public static final String nomLogicielEvaluation_Ds="eKey Auswahl";
	public static final String nomLogicielEvaluation_It="eKey Valutazione";
	
	//ci-dessous les definition des menus (sauf construction de fenetre) qui sont donc soumis à traductions:
	public static final String tx_MenuLangue_Fr="Langue";
	/**
	 * This is the caption of the language menu in the four languages. The item captions that
	 * follow sit under it, and each one is also given in all four languages, so a user always sees
	 * the list of languages written in the language currently shown.
	 */
	public static final String tx_MenuLangue_En="Language";
	public static final String tx_MenuLangue_Ds="Sprache";
	public static final String tx_MenuLangue_It="Lingua";
	/**
	 * The name of a language is itself translated per set, so tx_ItemFrancais_Ds reads Französisch
	 * while tx_ItemAllemand_Ds reads Deutsch. A lookup must pick the item by the language being
	 * named and the set by the language being displayed.
	 */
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
	/**
	 * This is an on caption and an off caption for image encoding, matching the two values that
	 * the cryptage flag can hold. In every language the Pas variant is worded as the negation of
	 * the plain one.
	 */
	public static final String tx_ItemCryptage_Fr="Cryptage des images";
	public static final String tx_ItemCryptage_En="Encoding images";
	public static final String tx_ItemCryptage_Ds="Kodierung der Bilder";
	public static final String tx_ItemCryptage_It="Cifraggio delle immagini";
	public static final String tx_ItemPasCryptage_Fr="Pas de cryptage des images";
	public static final String tx_ItemPasCryptage_En="No images encoding";
	public static final String tx_ItemPasCryptage_Ds="Keine Kodierung der Bilder";
	public static final String tx_ItemPasCryptage_It="Nessun cifraggio delle immagini";
	/**
	 * This is the heading under which the two encoding captions above are grouped. It is declared
	 * after them, and the order of declaration has no effect on any value here.
	 */
	public static final String tx_MenuCryptage_Fr="Cryptage";
	public static final String tx_MenuCryptage_En="Encoding";
	public static final String tx_MenuCryptage_Ds="Kodierung";
	public static final String tx_MenuCryptage_It="Cifraggio";
	/**
	 * These are the captions for the About menu. The welcome-screen block near the end has a
	 * separate set, apropos_*, with fuller wording, so the two groups must be edited
	 * independently.
	 */
	public static final String tx_MenuApropos_Fr="À propos";
	public static final String tx_MenuApropos_En="About";
	public static final String tx_MenuApropos_Ds="Über";
	public static final String tx_MenuApropos_It="Circa";
	/**
	 * The Italian item is declared after the About captions rather than beside the other language
	 * items. It is still a separate constant in each of the four language sets, so
	 * tx_ItemItalien_It reads Italiano while tx_ItemItalien_Fr reads Italien.
	 */
	public static final String tx_ItemItalien_Fr="Italien";
	public static final String tx_ItemItalien_En="Italian";
	public static final String tx_ItemItalien_Ds="Italienisch";
	public static final String tx_ItemItalien_It="Italiano";

	
	//codes language
	public static final int FRANCAIS=1;
	/**
	 * The language codes run 1 to 4 without gaps and none of them is 0, so an int field that was
	 * never assigned, which holds 0, matches no language at all. A fifth language would take 5 and
	 * keep the range contiguous.
	 */
	public static final int ENGLISH=2;
	public static final int DEUTSCH=3;
	public static final int ITALIAN=4;
	
	/**
	 * Because it is initialised from another constant, this is itself a compile-time constant with
	 * the value 1. Other classes therefore hold the number 1, not a link to FRANCAIS, until they
	 * are recompiled.
	 */
	public static final int default_Langue=FRANCAIS;
	
	//code dans une correspondance d'action (notamment gerée par undo)
	static final public int codeTaxon=0;
	/**
	 * The action codes start at 0 with codeTaxon and rise by one through codeModifLienTax at 12.
	 * No two share a value, so a switch over them cannot have duplicate case labels.
	 */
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
	 * This equals the highest action code above, codeModifLienTax at 12. A code added after it
	 * must also raise this value if maxCode is to stay the upper bound of the range 0 to maxCode.
	 */
	static final public int maxCode=12;
	
	/**
	 * These are the display labels for the four descriptor types. The same types appear as Type_*
	 * integer codes and as *Save tokens further down, so renaming a type means touching three
	 * places, and the visible label can change without affecting the other two.
	 */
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
	/**
	 * This is the label for the numerical type; its integer code is Type_Numerique (3) and its
	 * stored token is numeriqueSave. Changing the wording here alters only what is displayed.
	 */
	public static final String textTypeNumerique_Fr="Numerique";
	public static final String textTypeNumerique_En="Numerical";
	public static final String textTypeNumerique_Ds="Numerisch";
	public static final String textTypeNumerique_It="Digitale";
	
	/**
	 * These hold the same four words as textTypeAucun_*, but as separate constants, so the label
	 * for the no-mode entry can be reworded without changing the label for the no-type entry.
	 */
	public static final String textModeAucun_Fr="Aucun";;
	public static final String textModeAucun_En="None";
	public static final String textModeAucun_Ds="Kein";
	public static final String textModeAucun_It="Nessuno";
	
	/**
	 * The notation mode is displayed as Percentage, while its code is Mode_Notation and its token
	 * is notationSave. Searching the visible text will not find the field name, so trace modes by
	 * field name.
	 */
	public static final String textModeNotation_Fr="Pourcentage";
	public static final String textModeNotation_En="Percentage";
	public static final String textModeNotation_Ds="Prozentsatz";
	public static final String textModeNotation_It="Percentuale";
	/**
	 * The binaire mode is displayed as Simple in French and English and by the translated word for
	 * simple elsewhere. Its code is Mode_Binaire (7) and its token is binaireSave.
	 */
	public static final String textModeBinaire_Fr="Simple";
	public static final String textModeBinaire_En="Simple";
	public static final String textModeBinaire_Ds="Einfach";
	public static final String textModeBinaire_It="Semplice";
	
	//les types et modes en constante (utilisables dans les saves)
	public static final String uniqueSave="unique";
	/**
	 * All six tokens are lowercase and distinct. String literals and constant expressions are
	 * interned by the Java language, but text read back from a file is a new String, so comparing
	 * such text with these tokens needs equals rather than ==.
	 */
	public static final String multipleSave="multiple";
	public static final String aucunSave="aucun";//L'aucun ne correspond à aucunne donnée d'aucun descripteur mais à la non vérification d'un type
	/**
	 * The notation and binaire tokens belong to modes and the unique, multiple and numerique
	 * tokens to types, while aucunSave is worded for a type check according to its own comment.
	 * All six differ, so one text field can hold any of them without ambiguity.
	 */
	public static final String notationSave="notation";
	public static final String binaireSave="binaire";
	public static final String numeriqueSave="numerique";
	
	//les types et modes en constante (utilisables dans les switchs)
	public static final int Type_Unique=1;
	/**
	 * The type codes are Unique 1, Multiple 2, Numerique 3 and Aucun 5, and 4 is not used. The
	 * mode codes that follow are 6 to 8, so no type code equals a mode code and a single int can
	 * be told apart without knowing which kind it holds.
	 */
	public static final int Type_Multiple=2;
	public static final int Type_Numerique=3;
	//Type_Aucun : descripteur sans espace de reponse, mais qui garde un titre
	public static final int Type_Aucun=5;
	
	/**
	 * The mode codes continue from 6, clear of the type codes 1 to 5. Mode_Aucun is 8, while
	 * Type_Aucun is 5, so the none case of a type and the none case of a mode remain distinct
	 * numbers.
	 */
	public static final int Mode_Notation=6;
	public static final int Mode_Binaire=7;
	public static final int Mode_Aucun=8;
	
	//textes int de FenSuppCar
	public static final String plusQuestion_Fr="Ne plus poser cette question";
	/**
	 * These are the captions for an option that stops a repeated question. The comment above ties
	 * them to the FenSuppCar window.
	 */
	public static final String plusQuestion_En="Don't ask me again";
	public static final String plusQuestion_Ds="Nicht fragen Sie mich wieder";
	public static final String plusQuestion_It="Mi non chieda ancora";
	
	/**
	 * These are the default project names, one per language. A new project takes the text for the
	 * current language, and the names are not numbered, so two new projects start with the same
	 * name.
	 */
	public static final String defaultNomProject_Fr="Nouveau projet";
	public static final String defaultNomProject_En="New project";
	public static final String defaultNomProject_Ds="Neues Projekt";
	public static final String defaultNomProject_It="Nuovo progetto";
	
	/**
	 * This is the default weighting. The textEvidenceVal0_* and textEvidenceVal100_* messages
	 * further down are named for the values 0 and 100, and 100 is this value.
	 */
	public static final int defaultEvidence=100;
	
	/**
	 * Every construction recomputes all twelve gradient vectors and replaces the static
	 * references. Vectors fetched earlier through the getters keep their old contents, while later
	 * calls get the new Vector objects. Until the first construction those getters return null.
	 */
	public General() {
		initCouleur();
	}
	
	//objects STATIC (ou leurs valeurs) :
	public static final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
	//ecartScreenHeight donne la premiere cotation des grandeurs de la hauteur de la page en y enlevent une ecartScreenHeight
	
	public static final Dimension typiqueFenSize=new Dimension(screen.width,(screen.height-General.ecartScreenHeight));//grandeur typique des fenetres
	/**
	 * The line above reads General.ecartScreenHeight before that field is declared. Naming it
	 * through the class is what the compiler accepts for such a forward reference, and because it
	 * is a literal constant its real value 30 is used rather than a default of 0. With a 1920x1080
	 * screen, typiqueFenSize is 1920x1050 and this size is 1936x1066.
	 */
	public static final Dimension maximumFenSize=new Dimension(typiqueFenSize.width+16,typiqueFenSize.height+16);
	/**
	 * These frame border sizes are width 8, height 8 and title height 27. All three are subtracted
	 * in the image-panel limits just below, so changing one shifts those limits by the same number
	 * of pixels.
	 */
	public static final int largeurBordureVista = 8;
	public static final int hauteurBordureVista = 8;
	public static final int hauteurBordureTitreVista = 27;
	public static final int ecartSliderRep = 16;//Nombre de pixel d'écart entre la largeur du sliderRep et la limite où s'accrochent les panels au changement de position 
	/**
	 * maxPanelWidthImage on the next line repeats 674 as a literal instead of reading this field.
	 * Changing locationWidth alone therefore leaves that width unchanged.
	 */
	public static final int locationWidth = 674;
	/**
	 * The screen width cancels out: (w+16) - (w-674) - 16 - 8 - 6 = 690 - 30 = 660. The result is
	 * 660 pixels on any screen, because maximumFenSize and typiqueFenSize both take their width
	 * from the same screen width.
	 */
	public static final int maxPanelWidthImage = maximumFenSize.width-(typiqueFenSize.width-674)-ecartSliderRep-largeurBordureVista-6;
	/**
	 * This works out to the screen height minus 161: (h-30+16) - 27 - 1 - 31 - 8 - 20 - 4 - 44 - 4
	 * - 8. On a 1080-pixel screen it gives 919. It reads General.hauteurToolBar before its
	 * declaration, which works only while that field stays a literal constant.
	 */
	public static final int maxPanelHeightImage = maximumFenSize.height-hauteurBordureTitreVista-1-General.hauteurToolBar-hauteurBordureVista-20-4-44-4-8;;
	/**
	 * This toolbar height is used by the line above before it is declared, and also by
	 * hauteurBoutonToolBar. Changing it moves maxPanelHeightImage and the toolbar button height by
	 * the same amount.
	 */
	public static final int hauteurToolBar=31;
	/**
	 * This width equals hauteurBoutonToolBar, which is 31 - 4 = 27, so toolbar buttons are 27 by
	 * 27 pixels square. They stop being square if only one of the two values is changed.
	 */
	public static final int largeurBoutonToolBar=27;
	/**
	 * This is derived from the toolbar height minus 4, so it follows hauteurToolBar automatically.
	 * Changing the toolbar height also changes this height, while the width stays fixed at 27.
	 */
	public static final int hauteurBoutonToolBar=hauteurToolBar-4;
	public static final int divWidth=8; //+1/2+1/2 ligne
	/**
	 * This holds the same Color object as Color.WHITE, so it compares equal to white with both ==
	 * and equals.
	 */
	public static final Color colorPanelsVide=Color.WHITE;
	/**
	 * Two earlier initialisers read this value before it is declared. Moving it is safe only while
	 * it stays a literal constant, because a computed value read from above would be seen as 0
	 * while the class initialises.
	 */
	public static final int ecartScreenHeight=30;
	
	/**
	 * grisWin and colorSlider have the same components, 240,240,240, but are separate objects.
	 * Color.equals compares the RGB and alpha values, so they are equal by equals but not by ==.
	 */
	public static final Color grisWin = new Color(240,240,240);
	/**
	 * dividerColor and colorDiagnose further down are initialised from this field, so they refer
	 * to this same object and show the same gray, 133,133,133.
	 */
	public static final Color colorPanelTitre = new Color(133,133,133);
	/**
	 * This has the same value as grisWin but is declared separately, so changing the slider color
	 * leaves grisWin as it is.
	 */
	public static final Color colorSlider = new Color(240,240,240);
	/**
	 * The ordinary title arc is 6, while the first title gets an arc of 0. An arc of 0 gives
	 * square corners when passed to a rounded-rectangle drawing call.
	 */
	public static final int arcTitre = 6;
	public static final int arcFirstTitre = 0;
	/**
	 * The first title is 22 pixels high, two more than the ordinary titles at 20. GapTitreLabel
	 * and GapTitreButFin set horizontal gaps inside a title, not heights.
	 */
	public static final int hauteurFirstTitre = 22;
	public static final int hauteurTitre = 20;
	public static final int GapTitreLabel = 5;
	/**
	 * This gives a 14-pixel size for the title buttons that GapTitreButFin spaces from the right
	 * edge, as that field's comment describes.
	 */
	public static final int sizeButDepEviDesTax = 14;
	public static final int GapTitreButFin = 3;//l'ecart entre le bord droit du panel et le tous dernier bouton (debut evidence fin) du titre en question
	/**
	 * All three alignment offsets are 4 pixels. They are separate constants, so one axis can be
	 * tuned without moving the others.
	 */
	public static final int AlignementScrollToFen_Y = 4;
	public static final int AlignementFen_Y = 4;
	public static final int AlignementFen_X = 4;
	
	
	/**
	 * This is the height of a case, in pixels. espaceSousCase on the next line is set equal to it,
	 * so both change together.
	 */
	public static final int hauteurCase = 22;
	/**
	 * This copies hauteurCase, so the space under a case is 22 pixels. Because it is a constant
	 * expression it stays a compile-time constant.
	 */
	public static final int espaceSousCase = hauteurCase;
	/**
	 * The arc is 18, smaller than the 22-pixel case height, so the rounded ends of a case fit
	 * inside its height.
	 */
	public static final int arcCase = 18;
	/**
	 * A descriptor case is at least 400 and at most 555 pixels wide. The evaluation variant on the
	 * line after next raises the maximum to 700, and in both cases the minimum stays below the
	 * maximum.
	 */
	public static final int largeurMinCaseDes = 400;
	public static final int largeurMaxCaseDes = 555;
	/**
	 * This is a wider maximum, 700, for descriptor cases in the evaluation view. The minimum of
	 * 400 still applies to it.
	 */
	public static final int largeurMaxCaseDesEval = 700;
	
	/**
	 * Taxon cases are at least 250 pixels wide and the cle cases at least 150. The maximum of 555
	 * for taxon cases matches largeurMaxCaseDes.
	 */
	public static final int largeurMinCaseTax = 250;
	public static final int largeurMinCaseCle = 150;
	public static final int largeurMaxCaseTax = 555;
	
	public static final int largeurMinMaxCaseRep = 150;
	
	//exemple sur des cases : 2 sousCases separées par une 1 ligne
	public static final int ecartCaseToCase=4;
	/**
	 * The separator is 2 pixels high. With ecartCaseToCase at 4, the example above of two
	 * sub-cases split by one line takes that many pixels between them.
	 */
	public static final int hauteurSep=2;
	/**
	 * The case border is a light gray, 200,200,200, while the separator color couleurSep is black.
	 */
	public static final Color couleurBordureCase=new Color(200,200,200);
	/**
	 * This is the minimum length of a text field, in pixels. It keeps a field from collapsing when
	 * a case is narrowed toward its minimum width.
	 */
	public static final int minimumTextFieldLongeur=40;
	public static final Color couleurSep=Color.BLACK;
	/**
	 * This is the right-hand gap at the end of a case, 8 pixels. The debut and fin margins that
	 * follow are each 20.
	 */
	public static final int GapFinCase_X=8;
	/**
	 * The start and end margins around the cases are all 20 pixels on both axes. Keeping them
	 * equal centres the block of cases inside its panel.
	 */
	public static final int debutCaseX=20;
	public static final int debutCaseY=20;
	public static final int finCaseX=20;
	public static final int finCaseY=20;
	
	//mes couleurs (Selected, defaut, hov et diag (=pour un point qui represente une sousCase de l'image) et leurs versions haut:bas)
	public static final Color bleuSel =new Color(168,209,240);
	/**
	 * These four Sel colors are the selected-state endpoints. initCouleur uses each one as the end
	 * of a Hov2Sel vector and as the start of a Sel2Hov vector.
	 */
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
	 * This matches the number of colors that getColor produces, but getColor writes 11 as a
	 * literal. Changing this constant alone does not change the length of the gradients.
	 */
	public static final int NombreCouleurEffect=11;
	/**
	 * At one color per 40 ms tick, an 11-step transition would last 440 ms.
	 */
	public static final int tempEffect=40;//(en ms)
	
	//degrades de transition entre les etats survol, selectionne et diag
	private static Vector<Color> topGradColorsHautHov2Sel=null;
	/**
	 * These are twelve gradient tables, four for each of the transitions Hov2Sel, Sel2Hov and
	 * Hov2Diag, one per endpoint color. They are private, written only by initCouleur, and null
	 * until a General is constructed.
	 */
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
	
	/**
	 * These are the Yes and No button captions for dialogs. Only the Italian set differs between
	 * languages for No, since the English and Italian words are the same.
	 */
	public static final String tx_BoutonOui_Fr="Oui";
	public static final String tx_BoutonOui_En="Yes";
	public static final String tx_BoutonOui_Ds="Ja";
	public static final String tx_BoutonOui_It="Si";
	public static final String tx_BoutonNon_Fr="Non";
	public static final String tx_BoutonNon_En="No";
	public static final String tx_BoutonNon_Ds="Nein";
	public static final String tx_BoutonNon_It="No";
	/**
	 * All four OK captions are identical. They are still kept as four constants, so lookups by
	 * language follow the same pattern as every other group.
	 */
	public static final String tx_BoutonOk_Fr="OK";
	public static final String tx_BoutonOk_En="OK";
	public static final String tx_BoutonOk_Ds="OK";
	public static final String tx_BoutonOk_It="OK";
	/**
	 * These are Cancel captions for dialogs. The same four words recur in several later groups,
	 * such as tx_MenuAnnuler_* and boutonAnnulerOption_*, as separate constants.
	 */
	public static final String tx_BoutonAnnuler_Fr="Annuler";
	public static final String tx_BoutonAnnuler_En="Cancel";
	public static final String tx_BoutonAnnuler_Ds="Annulieren";
	public static final String tx_BoutonAnnuler_It="Annulla";
	/**
	 * These are the dialog layout metrics: an 11-pixel gap, OK buttons 60 wide, Cancel buttons 80
	 * wide because the word is longer, and a button height of 24.
	 */
	public static final int gapDialogue=11;
	/**
	 * The Cancel button gets 80 pixels, 20 more than the 60 for the other dialog buttons. The
	 * translated Cancel words are longer than OK, Oui or Ja.
	 */
	public static final int largeurBoutonDiag=60;
	public static final int largeurBoutonDiagAnnuler=80;
	public static final int hauteurBoutonDiag=24;
	public static final int largeurComboDialogue=150;
	/**
	 * gapTitreMin and minLargeurTitre are 85 and 205 pixels, and gapBout2BoutDialog adds 5. They
	 * bound how narrow a dialog title can be laid out.
	 */
	public static final int gapTitreMin=85;
	public static final int minLargeurTitre=205;
	public static final int gapBout2BoutDialog=5;//gap entre boutonOkDiag et boutonCancelDiag lorsque qu'un bout en plus
	
	
	
	/**
	 * These are the Enlarge and Reduce captions for a case. The menuAugmenter_* and menuDiminuer_*
	 * groups further down hold the same words as separate constants.
	 */
	public static final String tx_ItemDevelopper_Fr="Agrandir";
	public static final String tx_ItemDevelopper_En="Enlarge";
	public static final String tx_ItemDevelopper_Ds="Vergrössern";
	public static final String tx_ItemDevelopper_It="Ingrandisci";
	
	/**
	 * These captions for Reduce mirror the Enlarge group above, one per language.
	 */
	public static final String tx_ItemReduire_Fr="Réduire";
	public static final String tx_ItemReduire_En="Reduce";
	public static final String tx_ItemReduire_Ds="Reduzieren";
	public static final String tx_ItemReduire_It="Riduci";
	
	/**
	 * This is the context-menu caption for adding a sub character beneath the current one. It is
	 * distinct from the plain Add caption that follows.
	 */
	public static final String tx_MenuAjouterSous_Fr="Ajouter un sous caractère";
	public static final String tx_MenuAjouterSous_En="Append a under character";
	public static final String tx_MenuAjouterSous_Ds="Ein unter Merkmal hinzufügen";
	public static final String tx_MenuAjouterSous_It="Aggiungere uno sotto carattere";
	
	/**
	 * The context-menu Add, Remove, Rename and Cancel captions are declared together, four per
	 * action, in the usual language order.
	 */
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
	
	/**
	 * This is the caption of the Link menu. menuItemLien_* further down carries the same four
	 * words for the evaluation side.
	 */
	public static final String tx_menuLien_Fr="Lien";
	public static final String tx_menuLien_En="Link";
	public static final String tx_menuLien_Ds="Verbindung";
	public static final String tx_menuLien_It="Legame";
	
	/**
	 * These are the captions for the text, image and file items, one group each. The German word
	 * for text is identical to the English one.
	 */
	public static final String tx_ItemText_Fr="Texte";
	public static final String tx_ItemText_En="Text";
	public static final String tx_ItemText_Ds="Text";
	public static final String tx_ItemText_It="Testo";
	
	/**
	 * The image item uses the same word in French and English. Only German and Italian change it.
	 */
	public static final String tx_ItemImage_Fr="Image";
	public static final String tx_ItemImage_En="Image";
	public static final String tx_ItemImage_Ds="Bild";
	public static final String tx_ItemImage_It="Immagine";
	
	/**
	 * These are the file-item captions. tx_ItemFichiers_* further down holds a close variant, with
	 * the Italian word differing.
	 */
	public static final String tx_ItemFichier_Fr="Fichiers";
	public static final String tx_ItemFichier_En="Files";
	public static final String tx_ItemFichier_Ds="Dokumente";
	public static final String tx_ItemFichier_It="File";
	
	/**
	 * These are the titles of the image-import chooser. titreFichierOp_* and titreLienChoose_*
	 * follow for documents and linked projects.
	 */
	public static final String titreImage_Fr="Importer des images";
	public static final String titreImage_En="Import images";
	public static final String titreImage_Ds="Bilder importieren";
	public static final String titreImage_It="Importare immagini";
	
	/**
	 * This is the title of the document-import chooser, distinct from the image title above.
	 */
	public static final String titreFichierOp_Fr="Importer des documents";
	public static final String titreFichierOp_En="Import files";
	public static final String titreFichierOp_Ds="Dokumente importieren";
	public static final String titreFichierOp_It="Importare file";
	
	/**
	 * This is the title used when choosing a project to link. The English wording keeps the
	 * article a before the program name.
	 */
	public static final String titreLienChoose_Fr="Importer un projet eKey";
	public static final String titreLienChoose_En="Import a eKey project";
	public static final String titreLienChoose_Ds="Ein eKey-Projekt importieren";
	public static final String titreLienChoose_It="Importare un progetto eKey";
	
	/**
	 * This is the caption of the image filter in a file chooser. allFile_* further down labels the
	 * no-filter choice.
	 */
	public static final String tx_ToutImages_Fr="Toutes les images";
	public static final String tx_ToutImages_En="All images";
	public static final String tx_ToutImages_Ds="Alle Bilder";
	public static final String tx_ToutImages_It="Tutte le immagini";
	
	public static final int ecartOG= 11;//ecart dans FenOGFile entre les composant sur les x
	/**
	 * The document window is 380 by 330 pixels. The LG, IG and option windows use the same 380 by
	 * 330, while the link window is 380 by 255.
	 */
	public static final int largeurTotalOG=380; //taille de Fen OGFILES
	public static final int hauteurTotalOG=330;
	/**
	 * This gives an 80-pixel OK button, the same width as largeurBoutonLG and largeurBoutonOkIG.
	 */
	public static final int largeurBoutonOkOG=80; //largeur du bouton Ok
	/**
	 * This is the height of a list row in the document window, 22 pixels, the same as
	 * hauteurListeLG and hauteurListeIG.
	 */
	public static final int hauteurListeOG=22;
	
	/**
	 * These are the titles of the general-documents window. The same four strings reappear as
	 * titreListeGestion_*, tx_FichierOpP_* and menuItemFichier_*.
	 */
	public static final String titreOptionOG_Fr="Documents généraux";
	public static final String titreOptionOG_En="General files";
	public static final String titreOptionOG_Ds="Allgemeine Dokumente";
	public static final String titreOptionOG_It="Documenti generali";
	
	/**
	 * These are the captions above the document list. Each ends with a space before the colon, in
	 * the French style used throughout.
	 */
	public static final String titreListeOptionOG_Fr="Liste des Documents :";
	public static final String titreListeOptionOG_En="Files list :";
	public static final String titreListeOptionOG_Ds="Liste der Dokumente :";
	public static final String titreListeOptionOG_It="Lista dei documenti :";
	
	/**
	 * The OK captions for this window carry their own group even though all four read OK.
	 */
	public static final String tx_boutonOKOG_Fr="OK";//bouton Ok
	public static final String tx_boutonOKOG_En="OK";
	public static final String tx_boutonOKOG_Ds="OK";
	public static final String tx_boutonOKOG_It="OK";
	
	/**
	 * The Import button captions are the verb form in each language. The German and Italian are
	 * infinitives.
	 */
	public static final String tx_boutonAjouterOG_Fr="Importer";//bouton ajouter
	public static final String tx_boutonAjouterOG_En="Import";
	public static final String tx_boutonAjouterOG_Ds="Importieren";
	public static final String tx_boutonAjouterOG_It="Importare";
	
	/**
	 * These are the captions for the remove button. The same words appear in tx_menuSupprimerOG_*
	 * for the context menu.
	 */
	public static final String tx_boutonSupprimerOG_Fr="Supprimer";//bouton supprimer
	public static final String tx_boutonSupprimerOG_En="Remove";
	public static final String tx_boutonSupprimerOG_Ds="Abschaffen";
	public static final String tx_boutonSupprimerOG_It="Eliminare";
	
	/**
	 * These are the captions for the open button, with the German carrying an umlaut.
	 * tx_menuOuvrirOG_* repeats them for the menu.
	 */
	public static final String tx_boutonOuvrirOG_Fr="Ouvrir";// ouvrir
	public static final String tx_boutonOuvrirOG_En="Open";
	public static final String tx_boutonOuvrirOG_Ds="Öffnen";
	public static final String tx_boutonOuvrirOG_It="Apri";
	
	/**
	 * These are the remove-all captions, a stronger action than the single remove above. They pair
	 * with the plural confirmation texts textSupFichP_*.
	 */
	public static final String tx_boutonRemoveOG_Fr="Tout supprimer";
	public static final String tx_boutonRemoveOG_En="Remove all";
	public static final String tx_boutonRemoveOG_Ds="Alles abschaffen";
	public static final String tx_boutonRemoveOG_It="Eliminare tutto";
	
	/**
	 * These are the context-menu Remove captions. They are kept apart from the button captions
	 * above so the two can be worded differently.
	 */
	public static final String tx_menuSupprimerOG_Fr="Supprimer";
	public static final String tx_menuSupprimerOG_En="Remove";
	public static final String tx_menuSupprimerOG_Ds="Abschaffen";
	public static final String tx_menuSupprimerOG_It="Eliminare";
	
	/**
	 * These are the context-menu Open captions, matching the button captions.
	 */
	public static final String tx_menuOuvrirOG_Fr="Ouvrir";
	public static final String tx_menuOuvrirOG_En="Open";
	public static final String tx_menuOuvrirOG_Ds="Öffnen";
	public static final String tx_menuOuvrirOG_It="Apri";
	
	/**
	 * These are the context-menu Cancel captions for closing the menu without an action.
	 */
	public static final String tx_menuAnnulerOG_Fr="Annuler";
	public static final String tx_menuAnnulerOG_En="Cancel";
	public static final String tx_menuAnnulerOG_Ds="Annulieren";
	public static final String tx_menuAnnulerOG_It="Annulla";
	
	/**
	 * This is the title of the save dialog for a document, one per language.
	 */
	public static final String titreEngFich_Fr="Enregistrer le document";
	public static final String titreEngFich_En="Save file";
	public static final String titreEngFich_Ds="Das Dokument registrieren";
	public static final String titreEngFich_It="Registrare il documento";
	
	/**
	 * This is the title of the file-error window for this screen. titreFichLGErreur_* and
	 * titreFichErreur_* hold the same wording for other screens.
	 */
	public static final String titreFichOGErreur_Fr="Erreur de fichier";
	public static final String titreFichOGErreur_En="File error";
	public static final String titreFichOGErreur_Ds="Dokumentenfehler";
	public static final String titreFichOGErreur_It="Errore di documento";
	
	/**
	 * This is the message for a document that cannot be found. Its _Ds and _It variants follow
	 * after a doc comment.
	 */
	public static final String textFichOGInt_Fr="Le document est introuvable";
	public static final String textFichOGInt_En="File not found";
	
	/**
	 * Chaine de caractère indiquant que le fichier n'existe plus.
	 */
	public final static String textFichOGInt_Ds = "Das Dokument wird nicht gefunden";
	/**
	 * This is the Italian not-found message for documents, the same text as textFichLGInt_It.
	 */
	public final static String textFichOGInt_It = "Documento non trovato";
     
	/**
	 * Chaine de caractère indiquant que le fichier existe déja.
	 */
	public final static String textFichExist_Fr = "Ce document existe d\u00e9ja voulez-vous le remplacer ?";
	/**
	 * Each variant is a yes/no question about replacing an existing document and ends with a
	 * question mark. That fits the Oui/Non button captions declared above.
	 */
	public final static String textFichExist_En = "File already exists would you like to replace it ?";
	public final static String textFichExist_Ds = "Dieses Dokument besteht wollen Sie es ersetzen ?";
	public final static String textFichExist_It = "Questo documento esiste volete sostituirvelo ?";
     
	/**
	 * Chaine de caractère indiquant que le fichier n'a pas pu etre ouvert.
	 */
	public final static String textFichImpossibleOG_Fr = "Ouverture impossible";
	public final static String textFichImpossibleOG_En = "Unable to open";
	public final static String textFichImpossibleOG_Ds = "Unm\u00f6gliche \u00f6ffnung";
	public final static String textFichImpossibleOG_It = "Apertura impossibile";
	
	/**
	 * Chaine de caractère indiquant une demande de confirmation de suppression de fichier unique.
	 */
	public final static String textSupFichS_Fr = "Voulez-vous vraiment supprimer le document :";
	/**
	 * These are the confirmation prompts for removing one document. Each ends with a colon, so the
	 * name can be appended after it.
	 */
	public final static String textSupFichS_En = "Are you sure you want to remove this file :";
	public final static String textSupFichS_Ds = "Wollen Sie wirklich das Dokument abschaffen :";
	public final static String textSupFichS_It = "Sei sicuro di voler veramente eliminare il documento :";
     
	/**
	 * Chaine de caractère indiquant le titre d'une demande de confirmation de suppression de fichier unique.
	 */
	public final static String titreSupFichS_Fr = "Confirmation de la suppression du document";
	public final static String titreSupFichS_En = "Confirmation of file removing";
	public final static String titreSupFichS_Ds = "Best\u00e4tigung der Abschaffung des Dokuments";
	public final static String titreSupFichS_It = "Conferma della soppressione del documento";
     
	/**
	 * Chaine de caractère indiquant une demande de confirmation de suppression de fichiers multiples.
	 */
	public final static String textSupFichP_Fr = "Voulez-vous vraiment supprimer tous les documents";
	/**
	 * These are the confirmation prompts for removing all documents. Unlike the single form, they
	 * end without a colon, since no name follows.
	 */
	public final static String textSupFichP_En = "Are you sure you want to remove all files";
	public final static String textSupFichP_Ds = "Wollen Sie wirklich alle Dokumente abschaffen";
	public final static String textSupFichP_It = "Sei sicuro di voler veramente eliminare tutti i documenti";
     
	/**
	 * Chaine de caractère indiquant le titre d'une demande de confirmation de suppression de fichiers multiples.
	 */
	public final static String titreSupFichP_Fr = "Confirmation de la suppression des Documents";
	/**
	 * This is the title of the all-documents removal confirmation, one per language.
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
        * These are the file-error titles for the LG screen, with the same wording as the OG group.
        */
       public final static String titreFichLGErreur_En = "File error";
       public final static String titreFichLGErreur_Ds = "Dokumentenfehler";
       public final static String titreFichLGErreur_It = "Errore di documento";
       
       /**
        * Chaine de caractère informant que un fichier n'a pas été trouvé.
        */
       public final static String textFichLGInt_Fr = "Le document est introuvable";
       /**
        * These are the not-found messages for the LG screen. Each variant is a full sentence with
        * no trailing colon.
        */
       public final static String textFichLGInt_En = "File not found";
       public final static String textFichLGInt_Ds = "Das Dokument wird nicht gefunden";
       public final static String textFichLGInt_It = "Documento non trovato";
       
       /**
        * Chaine de caractère du bouton OK.
        */
		public final static String tx_boutonOKLG_Fr = "OK";
		/**
		 * The OK captions for the LG screen are all written OK.
		 */
		public final static String tx_boutonOKLG_En = "OK";
		public final static String tx_boutonOKLG_Ds = "OK";
		public final static String tx_boutonOKLG_It = "OK";
		/**
		 * Chaine de caractère du bouton Ouvrir.
		 */
		public final static String tx_boutonOuvrirLG_Fr = "Ouvrir";
		public final static String tx_boutonOuvrirLG_En = "Open";
		public final static String tx_boutonOuvrirLG_Ds = "\u00d6ffnen";
		public final static String tx_boutonOuvrirLG_It = "Apri";
		
		/**
		 * titre du menu contextuel de jlistezone
		 */
		public final static String tx_menuOuvrirLG_Fr = "Ouvrir";
		/**
		 * These are the context-menu Open captions for the list zone. The doc comment calls them
		 * the menu title.
		 */
		public final static String tx_menuOuvrirLG_En = "Open";
		public final static String tx_menuOuvrirLG_Ds = "\u00d6ffnen";
		public final static String tx_menuOuvrirLG_It = "Apri";
		/**
		 * titre du menu contextuel de jlistezone
		 */
		public final static String tx_menuAnnulerLG_Fr = "Annuler";
		/**
		 * These are the context-menu Cancel captions for the list zone.
		 */
		public final static String tx_menuAnnulerLG_En = "Cancel";
		public final static String tx_menuAnnulerLG_Ds = "Annulieren";
		public final static String tx_menuAnnulerLG_It = "Annulla";
		
	/**
	 * Chaine de caractére indiquant le titre de jlisteOption.
	 */
	public final static String titreListeOptionLG_Fr = "Liste des documents :";
	/**
	 * These are the captions above the LG document list. They match titreListeOptionOG_* except
	 * for the lowercase word documents in French.
	 */
	public final static String titreListeOptionLG_En = "Files list :";
	public final static String titreListeOptionLG_Ds = "Liste der Dokumente :";
	public final static String titreListeOptionLG_It = "Lista dei documenti :";
	
	/**
	 * Chaine de caractère indiquant que le fichier n'a pas pu etre ouvert.
	 */
	public final static String textFichImpossibleLG_Fr = "Ouverture impossible";
	/**
	 * These are the open-failure texts for LG, identical to textFichImpossibleOG_*.
	 */
	public final static String textFichImpossibleLG_En = "Unable to open";
	public final static String textFichImpossibleLG_Ds = "Unm\u00f6gliche \u00f6ffnung";
	public final static String textFichImpossibleLG_It = "Apertura impossibile";
	  
	/**
	 * Titre de la fenetre de selection des fichiers (general).
	 */
	public final static String titreListeGestion_Fr = "Documents g\u00e9n\u00e9raux";
	/**
	 * These are the window titles for general documents. titreListeGestionTax_* below is the
	 * taxon-specific counterpart.
	 */
	public final static String titreListeGestion_En = "General files";
	public final static String titreListeGestion_Ds = "Allgemeine Dokumente";
	public final static String titreListeGestion_It = "Documenti generali";
	
	/**
	 * Titre de la fenetre de selection des fichiers (du taxon).
	 */
	public final static String titreListeGestionTax_Fr = "Documents du taxon";
	/**
	 * This is the window title when the documents belong to one taxon rather than to the project.
	 */
	public final static String titreListeGestionTax_En = "Taxa's files";
	public final static String titreListeGestionTax_Ds = "Dokumenten des Taxa";
	public final static String titreListeGestionTax_It = "Documenti dell'taxa";
		
	/**
	 * Titre de la fenetre secondaire.
	 */
	public final static String titreOptionOGTR_Fr = "Documents du taxon";
	/**
	 * This secondary-window title repeats titreListeGestionTax_* word for word.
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
	 * These are the captions of the image viewer's import button. The doc comment quotes the
	 * French value.
	 */
	public final static String textBoutonChooser_En = "Import";
	public final static String textBoutonChooser_Ds = "Importieren";
	public final static String textBoutonChooser_It = "Importare";

	/**
	 * Chaine de caractère indiquant le titre du visionneur d'images (combo) : «Images».
	 */
	public final static String titreVisionneur_Fr = "Images :";
	/**
	 * This is the label over the image combo. French and English share the same text, and each
	 * variant ends with a colon.
	 */
	public final static String titreVisionneur_En = "Images :";
	public final static String titreVisionneur_Ds = "Bilder :";
	public final static String titreVisionneur_It = "Immagini :";

	/**
	 * Chaine de caractère indiquant  que l'image est en chargement : «Chargement...».
	 */
	public final static String textChargementImage_Fr = "Chargement...";
	/**
	 * These are the loading placeholders shown while an image is read. Each variant ends with
	 * three dots.
	 */
	public final static String textChargementImage_En = "Loading...";
	public final static String textChargementImage_Ds = "Ladevorgang...";
	public final static String textChargementImage_It = "Caricamento in corso...";

	/**
	 * Titre de la fenetre d'erreur de fichier : "Erreur de fichier".
	 */
	public final static String titreFichErreur_Fr = "Erreur de fichier";
	/**
	 * This is the title of the file-error window for the image screen, matching the earlier
	 * file-error titles.
	 */
	public final static String titreFichErreur_En = "File error";
	public final static String titreFichErreur_Ds = "Dokumentenfehler";
	public final static String titreFichErreur_It = "Errore di documento";
	
	/**
	 * Titre de la fenetre d'erreur d'image : "Erreur d'Image".
	 */
	public final static String titreImErreur_Fr = "Erreur d'Image";
	/**
	 * This is the title of the image-error window. It is separate from the file-error title, so
	 * the two kinds of failure can be told apart.
	 */
	public final static String titreImErreur_En = "Image error";
	public final static String titreImErreur_Ds = "Bildfehler";
	public final static String titreImErreur_It = "Errore d'immagine";
	
	/**
	 * Titre de la boite de dialogue pour enregistrer une image : "Enregistrer l'image".
	 */
	public final static String titreEngIm_Fr = "Enregistrer l'image";
	/**
	 * This is the title of the save dialog for an image, alongside titreEngFich_* for documents.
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
	 * These are the not-found messages for files on the image screen.
	 */
	public final static String textFichInt_En = "File not found";
	public final static String textFichInt_Ds = "Das Dokument wird nicht gefunden";
	public final static String textFichInt_It = "Documento non trovato";

	/**
	 * Chaine de caractère informant que l'image est introuvable.
	 */
	public final static String textImInt_Fr = "L'image est introuvable";
	/**
	 * These are the not-found messages for a single image. They are distinct from the general file
	 * message above.
	 */
	public final static String textImInt_En = "Image not found";
	public final static String textImInt_Ds = "Das Bild wird nicht gefunden";
	public final static String textImInt_It = "Immagine non trovato";
	
	/**
	 * Chaine de caractère informant que le format de l'image n'est pas valable.
	 */    
	public final static String textImageAccep_Fr = "Le format de l'image n'est pas valable";
	/**
	 * This message rejects an image whose format is not accepted. textFichAccep_* is the
	 * counterpart for documents.
	 */
	public final static String textImageAccep_En = "Image format not valid";
	public final static String textImageAccep_Ds = "Das Format des Bildes ist nicht g\u00fcltig";
	public final static String textImageAccep_It = "Il formato dell'immagine non \u00e8 valido";
		
	/**
	 * Chaine de caractère informant que le format du document n'est pas valable.
	 */
	public final static String textFichAccep_Fr = "Le format du fichier n'est pas valable";
	/**
	 * This message rejects a document whose format is not accepted.
	 */
	public final static String textFichAccep_En = "File format not valid";
	public final static String textFichAccep_Ds = "Das Format des Dokuments ist nicht g\u00fcltig";
	public final static String textFichAccep_It = "Il formato del documento non \u00e8 valido";
	
	/**
	 * Chaine de caractère indiquant que l'image existe déja.
	 */
	public final static String textImExist_Fr = "Cette image existe d\u00e9ja voulez-vous la remplacer ?";
	/**
	 * This asks whether to replace an image that already exists, phrased as a yes/no question like
	 * textFichExist_*.
	 */
	public final static String textImExist_En = "Image already exists would you like to replace it ?";
	public final static String textImExist_Ds = "Dieses Bild besteht wollen Sie es ersetzen ?";
	public final static String textImExist_It = "Quest'immagine exist volete sostituirvelo ?";

	 /**
	 * Chaine de caractère indiquant que l'image est corrompue.
	 */
	public final static String textImCorr_Fr = "Image corrompue";
	/**
	 * This is the message for an image that fails as corrupted. It is a short phrase rather than a
	 * full sentence.
	 */
	public final static String textImCorr_En = "Corrupted image";
	public final static String textImCorr_Ds = "korrumpiertes Bild";
	public final static String textImCorr_It = "Immagine corrotta";
	 
	 /**
	 * Chaine de caractère indiquant que l'ecriture est impossible.
	 */
	public final static String textEcritImp_Fr = "Ecriture impossible";
	/**
	 * This is the message used when writing fails.
	 */
	public final static String textEcritImp_En = "Unable to write";
	public final static String textEcritImp_Ds = "Unm\u00f6gliche Schrift";
	public final static String textEcritImp_It = "Scrittura impossibile";
	
	/**
	 * Chaine de caractère indiquant que l'importation est impossible.
	 */
	public final static String textImpotImp_Fr = "Importation impossible";
	/**
	 * This is the message used when importing fails.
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
    * This is the message refusing to add the same object twice.
    */
   public final static String textDouble_En = "Double object";
   public final static String textDouble_Ds = "Gegenstandsdoppeltes";
   public final static String textDouble_It = "Doppio oggetto";
	   
   /**
	 * Chaine de caractère indiquant qu'il n'y a plus de memoire pour charger une image.
	 */
   public final static String textMomoErreur_Fr = "Aucune m\u00e9moire";
   /**
    * This is the message for running out of memory while loading an image.
    */
   public final static String textMomoErreur_En = "No memory";
   public final static String textMomoErreur_Ds = "Kein Ged\u00e4chtnis";
   public final static String textMomoErreur_It = "Nessuna memoria";
   
   	/**
	 * Chaine de caractère indiquant une demande de confirmation de suppression d'image unique.
	 */
	public final static String textSupImS_Fr = "Voulez-vous vraiment supprimer l'image :";
	/**
	 * These are the confirmation prompts for removing one image. Each ends with a colon, so the
	 * image name can follow.
	 */
	public final static String textSupImS_En = "Are you sure you want to remove this image :";
	public final static String textSupImS_Ds = "Wollen Sie wirklich das Bild abschaffen :";
	public final static String textSupImS_It = "Sei sicuro di voler veramente eliminare l'immagine :";
     
	/**
	 * Chaine de caractère indiquant le titre d'une demande de confirmation de suppression d'image unique.
	 */
	public final static String titreSupImS_Fr = "Confirmation de la suppression de l'image";
	/**
	 * This is the title of the single-image removal confirmation.
	 */
	public final static String titreSupImS_En = "Confirmation of image removing";
	public final static String titreSupImS_Ds = "Best\u00e4tigung der Abschaffung des Bildes";
	public final static String titreSupImS_It = "Conferma della soppressione dell'immagine";
     
	/**
	 * Chaine de caractère indiquant une demande de confirmation de suppression d'images multiples.
	 */
	public final static String textSupImP_Fr = "Voulez-vous vraiment supprimer toutes les images";
	/**
	 * These are the confirmation prompts for removing all images. They end without a colon, since
	 * no name is appended.
	 */
	public final static String textSupImP_En = "Are you sure you want to remove all images";
	public final static String textSupImP_Ds = "Wollen Sie wirklich alle Bilder abschaffen";
	public final static String textSupImP_It = "Sei sicuro di voler veramente eliminare tutte le immagini";
     
	/**
	 * Chaine de caractère indiquant le titre d'une demande de confirmation de suppression d'images multiples.
	 */
	public final static String titreSupImP_Fr = "Confirmation de la suppression des images";
	/**
	 * This is the title of the all-images removal confirmation.
	 */
	public final static String titreSupImP_En = "Confirmation of images removing";
	public final static String titreSupImP_Ds = "Best\u00e4tigung der Abschaffung der Bilder";
	public final static String titreSupImP_It = "Conferma della soppressione delle immagini";
   
		/**
		 * Chaine de caractère du bouton Ok.
		 */
		public final static String tx_boutonOKIG_Fr = "Ok";
		/**
		 * The image screen writes Ok in mixed case, while the OG and LG screens write OK. Each
		 * screen reads its own group.
		 */
		public final static String tx_boutonOKIG_En = "Ok";
		public final static String tx_boutonOKIG_Ds = "Ok";
		public final static String tx_boutonOKIG_It = "Ok";
		/**
		 * Chaine de caractère du bouton Importer.
		 */
		public final static String tx_boutonAjouterIG_Fr = "Importer";
		/**
		 * These are the Import button captions for the image screen, the same words as
		 * tx_boutonAjouterOG_*.
		 */
		public final static String tx_boutonAjouterIG_En = "Import";
		public final static String tx_boutonAjouterIG_Ds = "Importieren";
		public final static String tx_boutonAjouterIG_It = "Importare";
		/**
		 * Chaine de caractère du bouton Supprimer.
		 */
		public final static String tx_boutonSupprimerIG_Fr = "Supprimer";
		/**
		 * These are the Remove button captions for the image screen.
		 */
		public final static String tx_boutonSupprimerIG_En = "Remove";
		public final static String tx_boutonSupprimerIG_Ds = "Abschaffen";
		public final static String tx_boutonSupprimerIG_It = "Eliminare";
		
		/**
		 * Chaine de caractère du bouton Afficher.
		 */
		public final static String tx_boutonAfficherIG_Fr = "Afficher";
		/**
		 * These are the Show button captions for the image screen. tx_menuApercuIG_* repeats them
		 * for the menu.
		 */
		public final static String tx_boutonAfficherIG_En = "Show";
		public final static String tx_boutonAfficherIG_Ds = "Anzeigen";
		public final static String tx_boutonAfficherIG_It = "Visualizza";
		
		/**
		 * Chaine de caractère du bouton Tout supprimer.
		 */
		public final static String tx_boutonRemoveIG_Fr = "Tout supprimer";
		/**
		 * These are the remove-all captions for the image screen. They pair with the plural image
		 * confirmations above.
		 */
		public final static String tx_boutonRemoveIG_En = "Remove all";
		public final static String tx_boutonRemoveIG_Ds = "Alles abschaffen";
		public final static String tx_boutonRemoveIG_It = "Eliminare tottu";
		
		/**
		 * titre du menu contextuel de jlistezone
		 */
		public final static String tx_menuSupprimerIG_Fr = "Supprimer";
		/**
		 * These are the context-menu Remove captions for the image list zone.
		 */
		public final static String tx_menuSupprimerIG_En = "Remove";
		public final static String tx_menuSupprimerIG_Ds = "Abschaffen";
		public final static String tx_menuSupprimerIG_It = "Eliminare";
		/**
		 * titre du menu contextuel de jlistezone
		 */
		public final static String tx_menuApercuIG_Fr = "Afficher";
		/**
		 * These are the context-menu Show captions. Their field name uses Apercu while the text
		 * says Show.
		 */
		public final static String tx_menuApercuIG_En = "Show";
		public final static String tx_menuApercuIG_Ds = "Anzeigen";
		public final static String tx_menuApercuIG_It = "Visualizza";
		/**
		 * titre du menu contextuel de jlistezone
		 */
		public final static String tx_menuAnnulerIG_Fr = "Annuler";
		/**
		 * These are the context-menu Cancel captions for the image list zone.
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
	 * These are the titles of the taxon link window. Its geometry constants above give it a height
	 * of 255, lower than the other 380-wide windows.
	 */
	public final static String titreLien_En = "Link of the taxa";
	public final static String titreLien_Ds = "Verbindung der Taxa";
	public final static String titreLien_It = "Legame dei taxa";
			
	/*
	 * Chaine de caractère du bouton tx_boutonOKLien : "Ok"
	 */
	public final static String tx_boutonOKLien_Fr = "Ok";
	public final static String tx_boutonOKLien_En = "Ok";
	public final static String tx_boutonOKLien_Ds = "Ok";
	public final static String tx_boutonOKLien_It = "Ok";

	/*
	 * Chaine de caractère du bouton tx_boutonSupprimerLien : "Supprimer"
	 */
	public final static String tx_boutonSupprimerLien_Fr = "Supprimer";
	/**
	 * These are the Remove captions for the link window.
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
	 * This label introduces the key to which the taxon is linked. Each variant ends with a colon
	 * before the key name.
	 */
	public final static String textNomLien_En = "This taxa is linked with the following key :";
	public final static String textNomLien_Ds = "Taxa wird mit dem folgenden Schl\u00fcssel verbunden :";
	public final static String textNomLien_It = "I taxa \u00e8 collegato con la chiave seguente :";
	
	/*
	 * Chaine de caractère : "Condition d'apparition du lien :"
	 */
	public final static String textConditionLien_Fr = "Condition d'apparition du lien :";
	/**
	 * This label heads the choice of when the link appears. The radio captions follow.
	 */
	public final static String textConditionLien_En = "Condition of appearance of the link :";
	public final static String textConditionLien_Ds = "Bedingung des Aufkommens der Verbindung :";
	public final static String textConditionLien_It = "Condizione di comparsa del legame :";
	
	/*
	 * Chaine de caractère : "Le taxon est le seul candidat de l'évaluation"
	 */
	public final static String textRadioTop_Fr = "Le taxon est le seul candidat de l'\u00e9valuation";
	/**
	 * This radio caption shows the link only when the taxon is the sole candidate.
	 */
	public final static String textRadioTop_En = "The taxa is the only candidate of the evaluation";
	public final static String textRadioTop_Ds = "Das Taxa ist der Kandidat allein der Bewertung";
	public final static String textRadioTop_It = "Il taxa \u00e8 il solo candidato della valutazione";

	/*
	 * Chaine de caractère : "Le taxon est dans le groupe de tête"
	 */
	public final static String textRadioGroupe_Fr = "Le taxon est dans le groupe de t\u00eate";
	/**
	 * This radio caption shows the link when the taxon is in the leading group.
	 */
	public final static String textRadioGroupe_En = "The taxa is in the best group";
	public final static String textRadioGroupe_Ds = "Das Taxa ist in der besten Gruppe";
	public final static String textRadioGroupe_It = "Il taxa \u00e8 nel migliore gruppo";

	/*
	 * Chaine de caractère : "Le lien apparaît tout le temps"
	 */
	public final static String textRadioAll_Fr = "Le lien appara\u00eet tout le temps";
	/**
	 * This radio caption makes the link appear all the time.
	 */
	public final static String textRadioAll_En = "The link appears all the time";
	public final static String textRadioAll_Ds = "Die Verbindung erscheint immer";
	public final static String textRadioAll_It = "Il collegamento compare sempre";
	
	/*
	 * Chaine de caractère : "Le taxon est dans un groupe de"
	 */
	public final static String textRadioMaxGroupe_Fr = "Le taxon est dans un groupe de";
	/**
	 * This is the first half of a caption that brackets a number. The _Suite group below supplies
	 * the words after it, for example a group of 5 at the most.
	 */
	public final static String textRadioMaxGroupe_En = "The taxa is part of a group of";
	public final static String textRadioMaxGroupe_Ds = "Das Taxa ist in einer Gruppe von";
	public final static String textRadioMaxGroupe_It = "Il taxa \u00e8 in un gruppo di";
	
	/*
	 * Chaine de caractère : "au maximum"
	 */
	public final static String textRadioMaxGroupeSuite_Fr = "au maximum";
	/**
	 * This is the second half of the bracketed caption. No leading space is included, so whatever
	 * joins the two halves must add spacing around the number.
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
     * These are the OK captions of the options window. The group uses javadoc, like the layout
     * constants just above it.
     */
    public final static String boutonOkOption_En = "OK";
    public final static String boutonOkOption_Ds = "OK";
    public final static String boutonOkOption_It = "OK";
        
    /**
     * titre du bouton Annuler de la fenetre d'options.
     */  
    public final static String boutonAnnulerOption_Fr = "Annuler";
    /**
     * These are the Cancel captions of the options window.
     */
    public final static String boutonAnnulerOption_En = "Cancel";
    public final static String boutonAnnulerOption_Ds = "Annulieren";
    public final static String boutonAnnulerOption_It = "Annulla";
  
    /**
     * titre du bouton Appliquer de la fenetre d'options.
     */  
    public final static String boutonAppliquerOption_Fr = "Appliquer";
    /**
     * These are the Apply captions of the options window. Apply differs from OK in that the window
     * is not closed by it, as the naming pairs them.
     */
    public final static String boutonAppliquerOption_En = "Apply";
    public final static String boutonAppliquerOption_Ds = "Anwenden";
    public final static String boutonAppliquerOption_It = "Applicare";

    /**
     * titre du "bouton Tous" de la difficulté.
     */  
    public final static String boutonCocher_Fr = "Tous";
    /**
     * These are the All captions for ticking every difficulty. boutonDecocher_* below is the
     * opposite action.
     */
    public final static String boutonCocher_En = "All";
    public final static String boutonCocher_Ds = "Alle";
    public final static String boutonCocher_It = "Tutti";
    
    /**
     * titre du "bouton rien" de la difficulté.
     */  
    public final static String boutonDecocher_Fr = "Aucun";
    /**
     * These are the None captions for clearing the difficulty ticks. The wording matches
     * boutonAucunOption_*.
     */
    public final static String boutonDecocher_En = "None";
    public final static String boutonDecocher_Ds = "Kein";
    public final static String boutonDecocher_It = "Nessuno";
    
    /**
     * titre du «bouton slider» de la difficulté.
     */
    public final static String boutonSliderOption_Fr = "Mode curseur";
    /**
     * These are the captions for the slider mode of the difficulty display.
     */
    public final static String boutonSliderOption_En = "Slider mode";
    public final static String boutonSliderOption_Ds = "Schiebermodus";
    public final static String boutonSliderOption_It = "Modo del cursore";
    
    /*
     * titre du «bouton barre» de la difficulté.
     */
    public final static String boutonBarreOption_Fr = "Mode barres";
    public final static String boutonBarreOption_En = "Brick mode";
    public final static String boutonBarreOption_Ds = "Ziegelsteinmodus";
    public final static String boutonBarreOption_It = "modo sbarre";

    /**
     * titre du «bouton aucune» de la difficulté.
     */
    public final static String boutonAucunOption_Fr = "Aucun";
    /**
     * These are the captions for turning the difficulty display off.
     */
    public final static String boutonAucunOption_En = "None";
    public final static String boutonAucunOption_Ds = "Kein";
    public final static String boutonAucunOption_It = "Nessuno";

    /**
     * titre de la liste des confirmations.
     */
    public final static String textTitreConf_Fr = "Liste des confirmations :";
    public final static String textTitreConf_En = "Confirmations list :";
    public final static String textTitreConf_Ds = "Best\u00e4tigungsliste :";
  
  /**
   * This Italian title finishes the textTitreConf group. Declaration style changes from here on,
   * but the values behave the same.
   */
  public static final String textTitreConf_It = "Lista delle conferme :";

  /**
   * These are the title captions of the weighting modes list, in the option window.
   */
  public static final String textTitreEvi_Fr = "Modes des pondérations :";
  public static final String textTitreEvi_En = "Weightings modes :";
  public static final String textTitreEvi_Ds  = "Gewichtungsmodi :";
  public static final String textTitreEvi_It = "Modi di ponderazioni :";
  
  /**
   * These are the title captions of the difficulty modes list.
   */
  public static final String textTitreDif_Fr = "Modes de difficulté :";
  public static final String textTitreDif_En = "Difficulty modes :";
  public static final String textTitreDif_Ds  = "Schwierigkeitsmodi :";
  public static final String textTitreDif_It = "Modi di difficoltà :";

  /**
   * These are the caption for the number of difficulties, with no trailing colon. The spinners use
   * ecartSpinnerDif between them.
   */
  public static final String textNbDif_Fr = "Nombre de difficulté"; 
  public static final String textNbDif_En = "Number of difficulty"; 
  public static final String textNbDif_Ds  = "Schwierigkeitszahl";
  public static final String textNbDif_It = "Numero di difficoltà";

  /**
   * These are the title captions of the parameters section.
   */
  public static final String textTitreParam_Fr = "Paramètres :";
  public static final String textTitreParam_En = "Parameters :";
  public static final String textTitreParam_Ds  = "Parameter :";
  public static final String textTitreParam_It = "Parametri :";

  /**
   * These are the title captions of the preview area.
   */
  public static final String titreAffOption_Fr = "Aperçu :";
  public static final String titreAffOption_En = "Thumbnail :";
  public static final String titreAffOption_Ds  = "Übersicht :";
  public static final String titreAffOption_It = "Descrizione :";

  /**
   * These are the tab labels of the options window. French and English share the same word here.
   */
  public static final String tabConf_Fr = "Confirmations";
  public static final String tabConf_En = "Confirmations";
  public static final String tabConf_Ds  = "Bestätigungen";
  public static final String tabConf_It = "Conferme";

  /**
   * This is the label of the weighting tab.
   */
  public static final String tabEvi_Fr = "Mode Pondération";
  public static final String tabEvi_En = "Weighting mode";
  public static final String tabEvi_Ds  = "Gewichtungsmodus";
  public static final String tabEvi_It = "Modo di ponderazione";
  
  /**
   * This is the label of the difficulty tab.
   */
  public static final String tabDif_Fr = "Mode Difficulté";
  public static final String tabDif_En = "Difficulty mode";
  public static final String tabDif_Ds  = "Schwierigkeitsmodus";
  public static final String tabDif_It = "Modo di difficoltà";

  /**
   * These are the captions of the button that restores defaults.
   */
  public static final String textButtonDef_Fr = "Défaut";
  public static final String textButtonDef_En = "Default";
  public static final String textButtonDef_Ds  = "Nichterfüllung";
  public static final String textButtonDef_It = "Difetto";

  /**
   * This is the label for the minimum difficulty. Together with textDifMax_* and textDifMoy_* it
   * names the ends and the middle of the scale.
   */
  public static final String textDifMin_Fr = "Difficulté minimum";
  public static final String textDifMin_En = "Minimum difficulty";
  public static final String textDifMin_Ds  = "Minimale Schwierigkeit";
  public static final String textDifMin_It = "Difficoltà minima";

  /**
   * This label ends with a space, so a number appended to it reads as in Difficulté numéro 3.
   */
  public static final String textDifNo_Fr = "Difficulté numéro ";
  public static final String textDifNo_En = "Difficulty number ";
  public static final String textDifNo_Ds  = "Schwierigkeit Nr. ";
  public static final String textDifNo_It = "Difficoltà numero ";

  /**
   * This is the label for the maximum difficulty.
   */
  public static final String textDifMax_Fr = "Difficulté maximum";
  public static final String textDifMax_En = "Maximum difficulty";
  public static final String textDifMax_Ds  = "Maximale Schwierigkeit";
  public static final String textDifMax_It = "Difficoltà massima";

  /**
   * This is the label for the medium difficulty.
   */
  public static final String textDifMoy_Fr = "Difficulté moyenne";
  public static final String textDifMoy_En = "Medium difficulty";
  public static final String textDifMoy_Ds  = "Mittlere Schwierigkeit";
  public static final String textDifMoy_It = "Difficoltà media";

  /**
   * This is the label for no difficulty. The English and German variants are the plain words No
   * and Nein.
   */
  public static final String textDifNot_Fr = "Aucune";
  public static final String textDifNot_En = "No";
  public static final String textDifNot_Ds  = "Nein";
  public static final String textDifNot_It = "nessuna";

  /**
   * The number words continue from one through seven in textDifNum1_* to textDifNum7_*, each group
   * holding the four languages. An eighth number would need a new group.
   */
  public static final String textDifNum1_Fr = "un";
  public static final String textDifNum1_En = "one";
  public static final String textDifNum1_Ds  = "ein";
  public static final String textDifNum1_It = "uno";

  public static final String textDifNum2_Fr = "deux";
  public static final String textDifNum2_En = "two";
  public static final String textDifNum2_Ds  = "zwei";
  public static final String textDifNum2_It = "duo";

  public static final String textDifNum3_Fr = "trois";
  public static final String textDifNum3_En = "three";
  public static final String textDifNum3_Ds  = "drei";
  public static final String textDifNum3_It = "tre";

  public static final String textDifNum4_Fr = "quatre";
  public static final String textDifNum4_En = "four";
  public static final String textDifNum4_Ds  = "vier";
  public static final String textDifNum4_It = "quattro";

  public static final String textDifNum5_Fr = "cinq";
  public static final String textDifNum5_En = "five";
  public static final String textDifNum5_Ds  = "fünf";
  public static final String textDifNum5_It = "cinque";

  public static final String textDifNum6_Fr = "six";
  public static final String textDifNum6_En = "six";
  public static final String textDifNum6_Ds  = "sechs";
  public static final String textDifNum6_It = "sei";

  public static final String textDifNum7_Fr = "sept";
  public static final String textDifNum7_En = "seven";
  public static final String textDifNum7_Ds  = "sieben";
  public static final String textDifNum7_It = "sette";

  /**
   * This is the caption of the difficulty menu item.
   */
  public static final String menuItemDiff_Fr = "Difficulté";
  public static final String menuItemDiff_En = "Difficulty";
  public static final String menuItemDiff_Ds  = "Schwierigkeit";
  public static final String menuItemDiff_It = "Difficoltà";

  /**
   * These are the titles of the color chooser.
   */
  public static final String titreColorChooser_Fr = "Choix de couleur";
  public static final String titreColorChooser_En = "Color choice";
  public static final String titreColorChooser_Ds  = "Farbwahl";
  public static final String titreColorChooser_It = "Scelta di colore";

  /**
   * These are the captions of the bold style toggle. Italic, underline and color follow in the
   * same layout.
   */
  public static final String textGras_Fr = "Gras";
  public static final String textGras_En = "Bold";
  public static final String textGras_Ds  = "Fett";
  public static final String textGras_It = "Grasso";

  public static final String textItalique_Fr = "Italique";
  public static final String textItalique_En = "Italic";
  public static final String textItalique_Ds  = "Kursivschrift";
  public static final String textItalique_It = "Corsivo";

  public static final String textSouligne_Fr = "Souligné";
  public static final String textSouligne_En = "Underlined";
  public static final String textSouligne_Ds  = "Unterstrichen";
  public static final String textSouligne_It = "Sottolineato";

  /**
   * These are the captions of the color control.
   */
  public static final String textCouleur_Fr = "Couleur";
  public static final String textCouleur_En = "Color";
  public static final String textCouleur_Ds  = "Farbe";
  public static final String textCouleur_It = "Colore";

  /**
   * This is the prompt inside the color chooser.
   */
  public static final String textCouleurSel_Fr = "Sélectionnez une couleur";
  public static final String textCouleurSel_En = "Select a color";
  public static final String textCouleurSel_Ds  = "Eine Farbe auswählen";
  public static final String textCouleurSel_It = "Scegliere un colore";

  /**
   * This is the text window layout, with an 11-pixel gap. The next line declares three fields in
   * one statement: buttons 80 wide and a window 800 by 330.
   */
  public static final int ecartText = 11;
  /**
   * One declaration covers three public static final ints. Each is a separate constant even though
   * they share the statement.
   */
  public static final int largeurBoutonsText = 80,hauteurTotalText = 330, largeurTotalText = 800;
  /**
   * These are the small gaps inside the text window: 5 between combos and 3 between buttons, with
   * buttons 20 high.
   */
  public static final int ecartCombo = 5;
  public static final int ecartBoutonText = 3;
  public static final int hauteurBoutonsText = 20;
  /**
   * This gives the color-selection button a width of 8 pixels.
   */
  public static final int largeurBoutonsColorSel = 8;
  /**
   * This is the font combo width of 100 pixels. The size combo that follows is 40 wide.
   */
  public static final int largeurComboFont = 100;
  public static final int largeurComboSize = 40;

  /**
   * These are the OK captions for the text window.
   */
  public static final String textOkText_Fr = "OK";
  public static final String textOkText_En = "OK";
  public static final String textOkText_Ds  = "OK";
  public static final String textOkText_It = "OK";

  /**
   * These are the Cancel captions for the text window.
   */
  public static final String textAnnulerText_Fr = "Annuler";
  public static final String textAnnulerText_En = "Cancel";
  public static final String textAnnulerText_Ds  = "Annulieren";
  public static final String textAnnulerText_It = "Annulla";

  /**
   * These are the Apply captions for the text window.
   */
  public static final String textAppliquerText_Fr = "Appliquer";
  public static final String textAppliquerText_En = "Apply";
  public static final String textAppliquerText_Ds  = "Anwenden";
  public static final String textAppliquerText_It = "Applicare";

  /**
   * These are the captions of the Clear button for the text window.
   */
  public static final String textEffacerText_Fr = "Effacer";
  public static final String textEffacerText_En = "Clear";
  public static final String textEffacerText_Ds  = "Zu löschen";
  public static final String textEffacerText_It = "Cancellare";

  /**
   * These are the names of the kinds of change that can ask for confirmation, beginning with taxon
   * removal. The following groups list the other kinds in the same layout.
   */
  public static final String confSupTax_Fr = "Suppression des taxons";
  public static final String confSupTax_En = "Taxa removing";
  public static final String confSupTax_Ds  = "Abschaffung der Taxa";
  public static final String confSupTax_It = "Soppressione dei taxa";

  /**
   * This is the entry for removing characters.
   */
  public static final String confSupDes_Fr = "Suppression des caractères";
  public static final String confSupDes_En = "Characters removing";
  public static final String confSupDes_Ds  = "Abschaffung die Merkmale";
  public static final String confSupDes_It = "Soppressione dei caratteri";

  /**
   * This is the entry for removing modalities.
   */
  public static final String confSupRep_Fr = "Suppression des modalités";
  public static final String confSupRep_En = "Modalities removing";
  public static final String confSupRep_Ds  = "Abschaffung der Wahlmöglichkeiten";
  public static final String confSupRep_It = "Soppressione delle modalità";

  /**
   * This is the entry for changing a character's type.
   */
  public static final String confChangeType_Fr = "Changement de type";
  public static final String confChangeType_En = "Change of type";
  public static final String confChangeType_Ds  = "Typenänderung";
  public static final String confChangeType_It = "Cambiamento di tipo";

  /**
   * This is the entry for changing a character's mode.
   */
  public static final String confChangeMode_Fr = "Changement de mode";
  public static final String confChangeMode_En = "Change of mode";
  public static final String confChangeMode_Ds  = "Modusänderung";
  public static final String confChangeMode_It = "Cambiamento di modo";

  /**
   * This is the entry for resetting weightings.
   */
  public static final String confRazEvi_Fr = "Remise à zéro des pondérations";
  public static final String confRazEvi_En = "Reset weightings";
  public static final String confRazEvi_Ds  = "Zurücksetzen der Gewichtungen";
  public static final String confRazEvi_It = "Azzeramento delle ponderazioni";

  /**
   * This is the entry for changing the numerical parameters.
   */
  public static final String confChangeNum_Fr = "Modification des paramètres numériques";
  public static final String confChangeNum_En = "Modification of the numerical parameters";
  public static final String confChangeNum_Ds  = "Änderung der numerischen Parameter";
  public static final String confChangeNum_It = "Modifica dei parametri digitali";

  /**
   * This is the entry for changing data by adding a range of values.
   */
  public static final String confAddPlage_Fr = "Modification par ajout d'une plage de valeurs";
  public static final String confAddPlage_En = "Modification by adding a range of values";
  public static final String confAddPlage_Ds  = "Änderung durch Einführung einer Strecke von Werten";
  public static final String confAddPlage_It = "Modifica per aggiunta una gamma dei valori";

  /**
   * This is the entry for removing values.
   */
  public static final String confSupNum_Fr = "Suppression des valeurs";
  public static final String confSupNum_En = "Values removing";
  public static final String confSupNum_Ds  = "Abschaffung der Werte";
  public static final String confSupNum_It = "Soppressione dei valori";

  /**
   * This is the entry for resetting the evaluation modalities.
   */
  public static final String confRazRepEval_Fr = "Remise à zéro des modalitées d'évaluation";
  public static final String confRazRepEval_En = "Reset all evaluation modalities";
  public static final String confRazRepEval_Ds  = "Zurücksetzen aller Wahlmöglichkeiten von Bewertung";
  public static final String confRazRepEval_It = "Azzeramento di tutte le modalità di valutazione";

  /**
   * This is the entry for removing images.
   */
  public static final String confSupIm_Fr = "Suppression des images";
  public static final String confSupIm_En = "Images removing";
  public static final String confSupIm_Ds  = "Abschaffung der Bilder";
  public static final String confSupIm_It = "Soppressione delle immagini";

  /**
   * This is the entry for removing documents.
   */
  public static final String confSupFich_Fr = "Suppression des documents";
  public static final String confSupFich_En = "Files removing";
  public static final String confSupFich_Ds  = "Abschaffung der Dokumente";
  public static final String confSupFich_It = "Soppressione dei documenti";

  /**
   * This is the entry for changing links when taxa are removed.
   */
  public static final String confModifLienTax_Fr = "Modification de liens par suppression de taxons";
  public static final String confModifLienTax_En = "Modification of links by removing taxa";
  public static final String confModifLienTax_Ds  = "Änderung der Verbindungen durch das Entfernen von Taxa";
  public static final String confModifLienTax_It = "Modifica di legami con soppressione di taxa";

  /**
   * initCouleur is an instance method because getColor is one, yet it writes only static fields.
   * It is called from the constructor, and the twelve assignments are independent of one another,
   * so their order does not matter.
   */
  private void initCouleur() {
    // The Hov2Sel vectors run from each hover color to the matching selected color. The first step
    // is excluded and the last is included, so element 10 equals the selected color exactly.
    topGradColorsHautHov2Sel    = getColor(topGradColorHautHov,topGradColorHautSel);
    topGradColorsBasHov2Sel     = getColor(topGradColorBasHov,topGradColorBasSel);
    bottomGradColorsHautHov2Sel = getColor(bottomGradColorHautHov,bottomGradColorHautSel);
    bottomGradColorsBasHov2Sel  = getColor(bottomGradColorBasHov,bottomGradColorBasSel);

    // The Sel2Hov vectors are the reverse pairing. Because getColor excludes the start, they are
    // not mirror images of Hov2Sel: Hov2Sel ends at the selected color, while Sel2Hov ends at the
    // hover color.
    topGradColorsHautSel2Hov    = getColor(topGradColorHautSel,topGradColorHautHov);
    topGradColorsBasSel2Hov     = getColor(topGradColorBasSel,topGradColorBasHov);
    bottomGradColorsHautSel2Hov = getColor(bottomGradColorHautSel,bottomGradColorHautHov);
    bottomGradColorsBasSel2Hov  = getColor(bottomGradColorBasSel,bottomGradColorBasHov);
    
    // The Hov2Diag vectors start at the DiagHov colors and end at the DiagSel colors. Neither the
    // plain Diag colors nor the plain Hov colors take part here.
    topGradColorsHautHov2Diag    = getColor(topGradColorHautDiagHov,topGradColorHautDiagSel);
    topGradColorsBasHov2Diag     = getColor(topGradColorBasDiagHov,topGradColorBasDiagSel);
    bottomGradColorsHautHov2Diag = getColor(bottomGradColorHautDiagHov,bottomGradColorHautDiagSel);
    bottomGradColorsBasHov2Diag  = getColor(bottomGradColorBasDiagHov,bottomGradColorBasDiagSel);
  }
  
  /**
   * The getter returns the field itself, not a copy. A caller that changes the Vector therefore
   * changes it for every other caller until the next construction replaces it. For this vector,
   * from 244,244,244 to 233,237,248, the first color is 243,243,244 and the last is 233,237,248.
   */
  public final static Vector<Color> getTopGradColorsHautHov2Sel() {
    return topGradColorsHautHov2Sel;
  }

  /**
   * This vector goes from 223,223,223 to 158,199,240. Red falls by 65/11, about 5.909 per step, so
   * the first color is 217,220,224 after rounding: 223-5.909+0.5 floors to 217.
   */
  public final static Vector<Color> getTopGradColorsBasHov2Sel() {
    return topGradColorsBasHov2Sel;
  }

  /**
   * This vector goes from 211,211,211 to 112,173,239. Red drops by exactly 9 per step, so the
   * first color has red 202; green 208 and blue 214 complete it.
   */
  public final static Vector<Color> getBottomGradColorsHautHov2Sel() {
    return bottomGradColorsHautHov2Sel;
  }
  
  /**
   * This vector goes from 235,235,235 to 183,244,253. Red falls by about 4.727 while green and
   * blue rise, giving a first color of 230,236,237.
   */
  public final static Vector<Color> getBottomGradColorsBasHov2Sel() {
    return bottomGradColorsBasHov2Sel;
  }
  
  /**
   * This vector goes from 233,237,248 back to 244,244,244. The first color is 234,238,248, because
   * blue falls by only 4/11, about 0.36, and rounds back to 248.
   */
  public final static Vector<Color> getTopGradColorsHautSel2Hov() {
    return topGradColorsHautSel2Hov;
  }

  /**
   * This vector goes from 158,199,240 to 223,223,223. The first color is 164,201,238.
   */
  public final static Vector<Color> getTopGradColorsBasSel2Hov() {
    return topGradColorsBasSel2Hov;
  }

  /**
   * This vector goes from 112,173,239 to 211,211,211. Red rises by exactly 9, so the first color
   * is 121,176,236.
   */
  public final static Vector<Color> getBottomGradColorsHautSel2Hov() {
    return bottomGradColorsHautSel2Hov;
  }
  
  /**
   * This vector goes from 183,244,253 to 235,235,235. The first color is 188,243,251.
   */
  public final static Vector<Color> getBottomGradColorsBasSel2Hov() {
    return bottomGradColorsBasSel2Hov;
  }
  
  /**
   * This vector goes from 193,253,213 to 163,253,183. Green does not change, so its step is 0 and
   * its direction stays +1, keeping 253 throughout. The first color is 190,253,210.
   */
  public final static Vector<Color> getTopGradColorsHautHov2Diag() {
    return topGradColorsHautHov2Diag;
  }

  /**
   * This vector goes from 177,255,197 to 147,255,167. Red and blue fall by 30/11, about 2.727, so
   * the first color is 174,255,194.
   */
  public final static Vector<Color> getTopGradColorsBasHov2Diag() {
    return topGradColorsBasHov2Diag;
  }

  /**
   * This vector goes from 162,242,182 to 132,242,152. The first color is 159,242,179.
   */
  public final static Vector<Color> getBottomGradColorsHautHov2Diag() {
    return bottomGradColorsHautHov2Diag;
  }

  /**
   * This vector goes from 195,255,215 to 165,255,185. The first color is 192,255,212.
   */
  public final static Vector<Color> getBottomGradColorsBasHov2Diag() {
    return bottomGradColorsBasHov2Diag;
  }

  // Builds 11 colors going step by step from start to stop (stop included, start excluded)
  private Vector<Color> getColor(Color start, Color stop)
  {
    // The initial capacity of 0 and the capacity increment of 1 make the Vector grow by one slot
    // per added color, ending with exactly 11 elements and no spare capacity.
    Vector<Color> gradColors = new Vector<Color>(0,1);
    // The steps are kept as doubles, so fractional increments such as 7/11 build up along the
    // gradient without being truncated at each step.
    double stepRed, stepGreen, stepBlue;
    
    // Each step is the absolute channel difference divided by 11. For example, red from 244 to 233
    // gives 11/11 = 1.0, and green from 244 to 237 gives 7/11, about 0.636. The sign is handled
    // separately below.
    stepRed = (new Double(Math.abs(stop.getRed() - start.getRed())))/
              (new Double(11));
    // The green and blue steps use the same formula as red. Equal start and stop values give a
    // step of 0, so that channel stays constant for all 11 colors.
    stepGreen = (new Double(Math.abs(stop.getGreen() - start.getGreen())))/
              (new Double(11));
    stepBlue = (new Double(Math.abs(stop.getBlue() - start.getBlue())))/
              (new Double(11));
    
    // The direction flags default to +1 and become -1 only when the start is above the stop. Equal
    // values keep +1, which is harmless because their step is 0.
    int sensRed = 1;
  if( start.getRed() > stop.getRed())
  {
    sensRed = -1;
  }
  int sensGreen = 1;
  if( start.getGreen() > stop.getGreen())
  {
    sensGreen = -1;
  }
  int sensBlue = 1;
  if( start.getBlue() > stop.getBlue())
  {
    sensBlue = -1;
  }

  for(int I=1;I<=11;I++)
  {
    // Adding 0.5 before floor rounds halves upward. With red falling from 244 by 1.0, I=1 gives
    // floor(243.5) = 243. With green falling by 0.636, I=11 gives floor(237.5) = 237, the stop
    // value.
    int red = (new Double(Math.floor(start.getRed()+I*sensRed*stepRed + 0.5 ))).intValue() ;
    int green = (new Double(Math.floor(start.getGreen()+I*sensGreen*stepGreen + 0.5 ))).intValue() ;
    int blue = (new Double(Math.floor(start.getBlue()+I*sensBlue*stepBlue + 0.5 ))).intValue() ;
    // The colors are appended in step order, so index 0 is the one nearest the start and index 10
    // is the stop color.
    gradColors.addElement(new Color(red,green,blue));
  }
  // A fresh Vector is returned on every call, so the twelve tables built by initCouleur never
  // share an object.
  return gradColors;
 }

  /**
   * This refers to the same Color object as colorPanelTitre, so dividers and panel titles stay the
   * same gray, 133,133,133.
   */
  public static final Color dividerColor = colorPanelTitre;

  /**
   * The tab height of 22 pixels equals hauteurCase, but it is a separate constant.
   */
  public static final int hauteurTab = 22;

  
  /**
   * These are the tab offsets. ecartTabbedPaneToComp_Y is -2, which moves the component up by two
   * pixels relative to the tabs.
   */
  public static final int ecartTabbedPane_Y = 4;
  public static final int ecartTabbedPane_X = 3;
  /**
   * This is the only negative offset in this group. Adding it reduces the vertical gap rather than
   * widening it.
   */
  public static final int ecartTabbedPaneToComp_Y = -2;
  public static final Color colorTabbedPane = Color.white;
  public static final int AlignementScrollToTabb_Y = 4;

  /**
   * Each padded tab label here is 22 characters long, with spaces on both sides of the word, so
   * the tabs come out about the same width. The combined label tabbedPane_Tax_Des_* further down
   * is not padded.
   */
  public static final String tabbedPane_Tax_Fr   = "        Taxons        ";
  public static final String tabbedPane_Tax_En   = "         Taxa         ";
  public static final String tabbedPane_Tax_Ds   = "         Taxa         ";
  public static final String tabbedPane_Tax_It   = "         Taxa         ";

  public static final String tabbedPane_Des_Fr   = "       Caractères     ";
  public static final String tabbedPane_Des_En   = "       Characters     ";
  public static final String tabbedPane_Des_Ds    = "        Merkmale      ";
  public static final String tabbedPane_Des_It   = "        Caratteri     ";

  /**
   * The combined taxon-and-character label carries no padding, unlike the two single labels around
   * it.
   */
  public static final String tabbedPane_Tax_Des_Fr   = "Taxons et Caractères";
  public static final String tabbedPane_Tax_Des_En   = "Taxa and Characters";
  public static final String tabbedPane_Tax_Des_Ds    = "Taxa und Merkmale";
  public static final String tabbedPane_Tax_Des_It   = "Taxa e Caratteri";

  /**
   * The weighting tab label is padded to 22 characters like the taxon and character labels.
   */
  public static final String tabbedPane_Evi_Fr   = "      Pondération     ";
  public static final String tabbedPane_Evi_En   = "      Weightings      ";
  public static final String tabbedPane_Evi_Ds    = "      Gewichtungen    ";
  public static final String tabbedPane_Evi_It   = "      Ponderazioni    ";

  /**
   * These are the horizontal gaps at the start (12) and end (14) of a function bar, and the bar's
   * height of 41.
   */
  public static final int GapDebutFonction_X = 12;
  public static final int GapFinFonction_X = 14;
  public static final int hauteurFonction = 41;
  
  /**
   * These are the 2-pixel and 1-pixel horizontal alignment offsets for scroll panes and for the
   * left and right panels.
   */
  public static final int AlignementScroll_X= 2;
  public static final int AlignementGauchePanel_X = 2;
  public static final int AlignementDroitePanel_X = 1;

  /**
   * Each Add caption for the large buttons ends with a space. The Remove captions that follow do
   * not.
   */
  public static final String tx_BoutonAjouterBig_Fr = "Ajouter ";
  public static final String tx_BoutonAjouterBig_En = "Add ";
  public static final String tx_BoutonAjouterBig_Ds  = "Hinzufügen ";
  public static final String tx_BoutonAjouterBig_It = "Aggiungere ";

  /**
   * These are the Remove captions for the large buttons.
   */
  public static final String tx_BoutonSupprimerBig_Fr = "Supprimer";
  public static final String tx_BoutonSupprimerBig_En = "Remove";
  public static final String tx_BoutonSupprimerBig_Ds  = "Abschaffen";
  public static final String tx_BoutonSupprimerBig_It = "Eliminare";

  /**
   * The large Add and Remove buttons are both 110 pixels wide.
   */
  public static final int largeurBoutonsAddBig = 110;
  public static final int largeurBoutonsSupBig = 110;
  
  /**
   * These are abbreviated three-letter captions for the small buttons. They were declared with
   * extra spaces in the source, which do not affect the values.
   */
  public static final String tx_BoutonAjouterSmall_Fr =    "Ajt";
  public static final String tx_BoutonAjouterSmall_En    = "Add";
	
	/**
	 * The remaining small captions follow, each three letters long for German and Italian.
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
	 * The small Add and Remove buttons are both 78 pixels wide.
	 */
	public static final int largeurBoutonsSupSmall = 78;
	/** Hauteur des boutons :) */
        public static final int hauteurBoutons = 24;
	/** Taille des dessin des petites icones */
	public static final int largeurHautBas = 19;
	/**
	 * The small icon drawings are 19 by 22 pixels. hauteurBoutons above is 24.
	 */
	public static final int hauteurHautBas = 22;
	
		// MENU CONTEXTUEL
		public static final String menuOuvrir_Fr = "Ouvrir";
        /**
         * These are the context-menu Open captions for the evaluation side. The same words appear
         * in several earlier groups.
         */
        public static final String menuOuvrir_En = "Open";
        public static final String menuOuvrir_Ds = "Öffnen";
        public static final String menuOuvrir_It = "Apri";

        /**
         * These are the Enlarge captions, with the same text as tx_ItemDevelopper_*.
         */
        public static final String menuAugmenter_Fr = "Agrandir";
        public static final String menuAugmenter_En = "Enlarge";
        public static final String menuAugmenter_Ds = "Vergrössern";
        public static final String menuAugmenter_It = "Ingrandisci";
        
        public static final String menuDiminuer_Fr = "Réduire";
        public static final String menuDiminuer_En = "Reduce";
        public static final String menuDiminuer_Ds = "Reduzieren";
        public static final String menuDiminuer_It = "Riduci";

        /**
         * These are the menu captions for moving to the used list. menuUtillisable_* is the
         * reverse direction.
         */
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
    /**
     * Each title ends with a colon and a space, so a project name can be appended directly, for
     * example a title followed by the project name.
     */
    public static final String titreEvaluation_En = "eKey Assessment : ";
    public static final String titreEvaluation_Ds = "eKey Auswahl : ";
    public static final String titreEvaluation_It = "eKey Valutazione : ";

    /**
     * These are the title captions of the characters panel.
     */
    public static final String titreDescripteurs_Fr = "Caractères";
    public static final String titreDescripteurs_En = "Characters";
    public static final String titreDescripteurs_Ds = "Merkmale";
    public static final String titreDescripteurs_It = "Caratteri";

    /**
     * These are the title captions of the used-characters list.
     */
    public static final String titreDescripteursUtil_Fr = "Utilisés";
    public static final String titreDescripteursUtil_En = "Used";
    public static final String titreDescripteursUtil_Ds = "Verwendet";
    public static final String titreDescripteursUtil_It = "Utilizzati";

    /**
     * This tooltip moves to the usable characters. Its field name says Haut, and it pairs with
     * toolTipDesBas_*.
     */
    public static final String toolTipDesHaut_Fr = "Vers les caractères utilisables";
    public static final String toolTipDesHaut_En = "To usable characters";
    public static final String toolTipDesHaut_Ds = "Zu den brauchbaren Merkmalen";
    public static final String toolTipDesHaut_It = "Vai ai caratteri utilizzabili";

    public static final String toolTipDesBas_Fr = "Vers les caractères utilisés";
    public static final String toolTipDesBas_En = "To used characters";
    public static final String toolTipDesBas_Ds = "Zu den bereits verwendeten Merkmalen";
    public static final String toolTipDesBas_It = "Vai ai caratteri utilizzati";

    /**
     * This tooltip toggles the display of values beside taxa. The German and Italian variants
     * mention percentages.
     */
    public static final String toolTipTaxVal_Fr = "Affiche/cache les rapports";
    public static final String toolTipTaxVal_En = "Show/hide values";
    public static final String toolTipTaxVal_Ds = "Icon/versteckt die Prozentsätze";
    public static final String toolTipTaxVal_It = "Visualizza/nascondi i percentuali";
   
    // Menu droit Taxon
    public static final String menuValTax_Fr = "Afficher les rapports";
    /**
     * These are the English and other captions for showing the values. menuPasValTax_* is the hide
     * counterpart.
     */
    public static final String menuValTax_En = "Show values";
    public static final String menuValTax_Ds = "Prozentsätze anzeigen";
    public static final String menuValTax_It = "Visualizza le percentuali";
   
    /**
     * These are the captions for hiding the values.
     */
    public static final String menuPasValTax_Fr = "Cacher les rapports";
    public static final String menuPasValTax_En = "Hide values";
    public static final String menuPasValTax_Ds = "Prozentsätze verstecken";
    public static final String menuPasValTax_It = "Nascondere le percentuali";
  
    
    /**
     * These are the titles of the taxa panel. Three of the four languages use the same word Taxa.
     */
    public static final String titreTaxons_Fr = "Taxons";
    public static final String titreTaxons_En = "Taxa";
    public static final String titreTaxons_Ds = "Taxa";
    public static final String titreTaxons_It = "Taxa";

    /**
     * This is the title of the used-characters separation panel.
     */
    public static final String titreSeparation_Fr = "Caractères utilisés";
    public static final String titreSeparation_En = "Used characters";
    public static final String titreSeparation_Ds = "Verwendeten Merkmalen";
    public static final String titreSeparation_It = "Caratteri utilizzati";
    
    // Tool Tip général
    public static final String toolTipButTax_Fr = "Affiche/cache les taxons";
    /**
     * These are the tooltips for toggling the taxa display.
     */
    public static final String toolTipButTax_En = "Show/hide taxa";
    public static final String toolTipButTax_Ds = "Icon/versteckt die Taxa";
    public static final String toolTipButTax_It = "Visualizza/nascondi i taxa";

    /**
     * These are the tooltips for toggling the characters display.
     */
    public static final String toolTipButDes_Fr = "Affiche/cache les caractères";
    public static final String toolTipButDes_En = "Show/hide characters";
    public static final String toolTipButDes_Ds = "Icon/versteckt die Merkmale";
    public static final String toolTipButDes_It = "Visualizza/nascondi i caratteri";

    /**
     * These are the tooltips for toggling the used-characters display.
     */
    public static final String toolTipButSep_Fr = "Affiche/cache les caractères utilisés";
    public static final String toolTipButSep_En = "Show/hide used characters";
    public static final String toolTipButSep_Ds = "Icon/versteckt die verwendeten Merkmale";
    public static final String toolTipButSep_It = "Visualizza/nascondi i caratteri utilizzati";
    
    // MENU CONTEXTUEL
		public static final String menuRedUtil_Fr = "Cacher";
        /**
         * These are the context-menu Hide captions for the used list.
         */
        public static final String menuRedUtil_En = "Hide";
        public static final String menuRedUtil_Ds = "Verstecken";
        public static final String menuRedUtil_It = "Nascondere";

        /**
         * These are the context-menu Show captions for the used list.
         */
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
    /**
     * The separation block starts and ends 20 pixels from its edges, matching debutCaseX and
     * finCaseX.
     */
    public static final int finSepX = 20;
    /** Taille minimum Affichage panneau Description et Taxon  */
    public static final int minimumInfoHeight = 75;
    /** Espace en pixel entre les deux panneaux slide */
    public static final int ecartSlideHautBas = 250;
    /******************************************************************************************************************************************************************/
     /****************************************************************** GESTION FICHIER  ******************************************************************************/
    public static final String textFichImpossible_Fr = "Ouverture impossible";
    /**
     * These are the open-failure messages for the project file screen.
     */
    public static final String textFichImpossible_En = "Unable to open";
    public static final String textFichImpossible_Ds= "Unmögliche öffnung";
    public static final String textFichImpossible_It = "Apertura impossibile";

    /**
     * This loading message ends with three dots, like the other progress messages below.
     */
    public static final String textChargement_Fr = "Chargement: Veuillez patienter...";
    public static final String textChargement_En = "Loading: Please wait...";
    public static final String textChargement_Ds= "Ladevorgang: Bitte um etwas Gedult...";
    public static final String textChargement_It = "Caricamento in corso: Attendere prego...";
    
    /**
     * This is the progress message for saving.
     */
    public static final String textEnregistrement_Fr = "Enregistrement: Veuillez patienter...";
    public static final String textEnregistrement_En = "Saving: Please wait...";
    public static final String textEnregistrement_Ds= "Registrierung: Bitte um etwas Gedult...";
    public static final String textEnregistrement_It = "Registrazione in corso: Attendere prego...";

    /**
     * This is the progress message for copying images and documents.
     */
    public static final String textTransfertImage_Fr = "Transfert des images et des documents...";
    public static final String textTransfertImage_En = "Transfering images and files...";
    public static final String textTransfertImage_Ds= "Übertragung der Bilder und der Dokumente...";
    public static final String textTransfertImage_It = "Trasferimento delle immagini e dei documenti...";
    
    /**
     * This is the progress message for building.
     */
    public static final String textConstruction_Fr = "Construction: Veuillez patienter...";
    public static final String textConstruction_En = "Construction: Please wait...";
    public static final String textConstruction_Ds= "Aufbau: Bitte um etwas Geduld...";
    public static final String textConstruction_It = "Costruzione in corso: attendere prego...";

    /**
     * This is the progress message for initialisation.
     */
    public static final String textCalcul_Fr = "Initialisation...";
    public static final String textCalcul_En = "Initialization...";
    public static final String textCalcul_Ds= "Initialisierung...";
    public static final String textCalcul_It = "Inizializzazione...";

    /**
     * These are the titles of the editing window. Each ends with a colon and a space, ready for a
     * project name.
     */
    public static final String titreCreation_Fr = "eKey Création : ";
    public static final String titreCreation_En = "eKey Creation : ";
    public static final String titreCreation_Ds = "eKey Schaffung : ";
    public static final String titreCreation_It = "eKey Creazione : ";

    /**
     * These are the titles of the project-opening dialog.
     */
    public static final String titreChargement_Fr = "Ouverture du projet";
    public static final String titreChargement_En = "Project opening";
    public static final String titreChargement_Ds = "Ein Projekt öffnen";
    public static final String titreChargement_It = "Apri un progetto";

    /**
     * This is the project file extension. The chooser descriptions below spell *.clp literally, so
     * changing this constant does not update them.
     */
    public static final String extension =".clp";
    /**
     * These are the file-filter descriptions, each quoting the extension as text. They must be
     * edited by hand to stay in step with the extension.
     */
    public static final String chooserDescription_Fr = "Projet eKey (*.clp)";
    public static final String chooserDescription_En = "eKey project (*.clp)";
    public static final String chooserDescription_Ds = "Projekt eKey (*.clp)";
    public static final String chooserDescription_It = "Progetto eKey (*.clp)";


    /**
     * This is the label of the no-filter choice in the file chooser.
     */
    public static final String allFile_Fr = "Tous les fichiers";
    public static final String allFile_En = "All files";
    public static final String allFile_Ds = "Alle Dokumente";
    public static final String allFile_It = "Tutti i file";

    /**
     * These are the Save captions of the chooser button.
     */
    public static final String chooserBoutonEng_Fr = "Enregistrer";
    public static final String chooserBoutonEng_En = "Save";
    public static final String chooserBoutonEng_Ds = "Registrieren";
    public static final String chooserBoutonEng_It = "Registrare";

    /**
     * These are the Open captions of the chooser button.
     */
    public static final String chooserBoutonOpn_Fr = "Ouvrir";
    public static final String chooserBoutonOpn_En = "Open";
    public static final String chooserBoutonOpn_Ds = "Öffnen";
    public static final String chooserBoutonOpn_It = "Apri";
    
    /**
     * These are the file-error titles for the project screen.
     */
    public static final String fichierErreur_Fr= "Erreur de fichier";
    public static final String fichierErreur_En= "File error";
    public static final String fichierErreur_Ds= "Dokumentenfehler";
    public static final String fichierErreur_It= "Errore di documento";

    /**
     * These are the titles of the project save dialog.
     */
    public static final String sauvegarde_Fr= "Enregistrer un projet";
    public static final String sauvegarde_En= "Save project";
    public static final String sauvegarde_Ds= "Ein Projekt registrieren";
    public static final String sauvegarde_It= "Registrare un progetto";

    /**
     * These are the titles of the project open dialog.
     */
    public static final String ouvrir_Fr= "Ouvrir un projet";
    public static final String ouvrir_En= "Open project";
    public static final String ouvrir_Ds= "Ein Projekt öffnen";
    public static final String ouvrir_It= "Apri un progetto";
    
    /**
     * This asks whether to overwrite an existing project, phrased as a yes/no question.
     */
    public static final String warningEcraser_Fr= "Ce projet existe déja voulez-vous l'écraser ?";
    public static final String warningEcraser_En= "Project already exist would you like to erase it ?";
    public static final String warningEcraser_Ds= "Dieses Projekt besteht wollen Sie es zermalmen ?";
    public static final String warningEcraser_It= "Questo progetto esiste volete schiacciare ?";

    /**
     * This asks whether to save an unsaved project before going on, also phrased as a question.
     */
    public static final String warningNoSave_Fr= "Ce projet n'est pas enregistré voulez-vous le faire ?";
    public static final String warningNoSave_En= "Project is modifed. Save it ?";
    public static final String warningNoSave_Ds= "Dieses Projekt wird nicht registriert wollen es machen ?";
    public static final String warningNoSave_It= "Questo progetto non è registrato volete farlo ?";

    /**
     * This message combines not-found and unable-to-open in one sentence.
     */
    public static final String fichierIntrouvable_Fr= "Le fichier est introuvable, ouverture impossible";
    public static final String fichierIntrouvable_En= "File not found, unable to open";
    public static final String fichierIntrouvable_Ds= "Das Dokument wird nicht gefunden, unmögliche öffnung";
    public static final String fichierIntrouvable_It= "Documento non trovato, apertura impossibile";

    /**
     * This message rejects a file that is not a project. It names the extension as literal text.
     */
    public static final String fichierPasProjet_Fr= "Le fichier n'est pas un projet <.clp>";
    public static final String fichierPasProjet_En= "This file is not a <.clp> project";
    public static final String fichierPasProjet_Ds= "Das Dokument ist kein <.clp> projekt";
    public static final String fichierPasProjet_It= "Il documento non è un progetto <.clp>";

    /**
     * This is the message for a corrupted project file.
     */
    public static final String fichierCorrompu_Fr= "Le fichier est corrompu ouverture impossible";
    public static final String fichierCorrompu_En= "Corrupted file, unable to open";
    public static final String fichierCorrompu_Ds= "korrumpiertes Dokument, Unmögliche öffnung";
    public static final String fichierCorrompu_It= "Documento corrotto, apertura impossibile";

    /******************************************************************************************************************************************************************/
    /*****************************************************************  FENETRE NOUVEAU   ***************************************************************************/
    public static final int largeurTotalAt = 300;
    /**
     * The window holding these constants is 300 by 30 pixels, per the heading above.
     */
    public static final int hauteurTotalAt = 30;
    /******************************************************************************************************************************************************************/
 /*****************************************************************  FONDERIE  ***************************************************************************/
    public static final String erreurSave_Fr = "Impossible d'enregistrer le projet";
    /**
     * This is the message used when saving a project fails.
     */
    public static final String erreurSave_En = "Impossible to save project";
    public static final String erreurSave_Ds = "Unmöglich das Projekt zu registrieren";
    public static final String erreurSave_It = "Impossibile di registrare il progetto";
    /******************************************************************************************************************************************************************/
    /*****************************************************************  FENETRE OPTION  ******************************************************************************/
    public static final String titreOptions_Fr = "Options";
    /**
     * These are the titles of the options window.
     */
    public static final String titreOptions_En = "Options";
    public static final String titreOptions_Ds = "Optionen";
    public static final String titreOptions_It = "Opzioni";

    /******************************************************************************************************************************************************************/
    /*                                                                  ELEPH                                                                                         */
    /******************************************************************************************************************************************************************/
    // MENU
    public static final String tx_MenuOutils_Fr = "Outils";
    /**
     * These are the captions of the Tools menu. The File menu captions follow.
     */
    public static final String tx_MenuOutils_En = "Tools";
    public static final String tx_MenuOutils_Ds = "Werkzeuge";
    public static final String tx_MenuOutils_It = "Attrezzi";
    /**
     * These are the captions of the File menu.
     */
    public static final String tx_MenuFichier_Fr = "Fichier";
    public static final String tx_MenuFichier_En = "File";
    public static final String tx_MenuFichier_Ds = "Dokument";
    public static final String tx_MenuFichier_It = "Documento";

    /**
     * These are the captions for the general documents in the plural. tx_FichierOpS_* is the
     * singular form.
     */
    public static final String tx_FichierOpP_Fr= "Documents généraux";
    public static final String tx_FichierOpP_En= "General files";
    public static final String tx_FichierOpP_Ds= "Allgemeine Dokumente";
    public static final String tx_FichierOpP_It= "Documenti generali";

    /**
     * These are the singular general-document captions.
     */
    public static final String tx_FichierOpS_Fr= "Document général";
    public static final String tx_FichierOpS_En= "General file";
    public static final String tx_FichierOpS_Ds= "Allgemeines Dokument";
    public static final String tx_FichierOpS_It= "Documento generale";

    /**
     * These are the captions of the Files item. The Italian is Documenti here, while
     * tx_ItemFichier_It reads File.
     */
    public static final String tx_ItemFichiers_Fr= "Fichiers";
    public static final String tx_ItemFichiers_En= "Files";
    public static final String tx_ItemFichiers_Ds= "Dokumente";
    public static final String tx_ItemFichiers_It= "Documenti";

    /**
     * These are the captions of the Analyse item. tx_ItemAnalyse_* further down repeats the same
     * words.
     */
    public static final String tx_ItemInfo_Fr= "Analyser";
    public static final String tx_ItemInfo_En= "Analyze";
    public static final String tx_ItemInfo_Ds= "Analysieren";
    public static final String tx_ItemInfo_It= "Analizzare";

    /**
     * These are the captions of the Options item.
     */
    public static final String tx_ItemOption_Fr= "Options";
    public static final String tx_ItemOption_En= "Options";
    public static final String tx_ItemOption_Ds= "Optionen";
    public static final String tx_ItemOption_It= "Opzioni";

    /**
     * These are the Build captions. toolTipBuild_* repeats them as tooltip text.
     */
    public static final String tx_ItemBuild_Fr= "Construire le projet";
    public static final String tx_ItemBuild_En= "Build project";
    public static final String tx_ItemBuild_Ds= "Das Projekt bauen";
    public static final String tx_ItemBuild_It= "Costruire il progetto";

    /**
     * These are the captions for the fast build.
     */
    public static final String tx_ItemFastBuild_Fr= "Construction rapide du projet";
    public static final String tx_ItemFastBuild_En= "Fast construction of the project";
    public static final String tx_ItemFastBuild_Ds= "Das Projekt schnell zu bauen";
    public static final String tx_ItemFastBuild_It= "Costruzione rapida del progetto";

    /**
     * These are the tooltips for building the project.
     */
    public static final String toolTipBuild_Fr= "Construire le projet";
    public static final String toolTipBuild_En= "Build project";
    public static final String toolTipBuild_Ds= "Das Projekt bauen";
    public static final String toolTipBuild_It= "Costruire il progetto";

    public static final String toolTipFastBuild_Fr= "Construction rapide du projet";
    public static final String toolTipFastBuild_En= "Fast construction of the project";
    public static final String toolTipFastBuild_Ds= "Das Projekt schnell zu bauen";
    public static final String toolTipFastBuild_It= "Costruzione rapida del progetto";

    /**
     * These are the Save item captions, each ending with an ellipsis.
     */
    public static final String tx_ItemSauvegarder_Fr= "Enregistrer...";
    public static final String tx_ItemSauvegarder_En= "Save...";
    public static final String tx_ItemSauvegarder_Ds= "Registrieren...";
    public static final String tx_ItemSauvegarder_It= "Registrare...";

    /**
     * These are the Save As item captions.
     */
    public static final String tx_ItemSauvegarderSous_Fr= "Enregistrer sous...";
    public static final String tx_ItemSauvegarderSous_En= "Save as...";
    public static final String tx_ItemSauvegarderSous_Ds= "Registrieren unter...";
    public static final String tx_ItemSauvegarderSous_It= "Registrare sotto...";

    /**
     * These are the captions for opening a project.
     */
    public static final String tx_ItemCharger_Fr= "Ouvrir un projet...";
    public static final String tx_ItemCharger_En= "Open project...";
    public static final String tx_ItemCharger_Ds= "Ein Projekt öffnen...";
    public static final String tx_ItemCharger_It= "Apri un progetto...";

    /**
     * These are the captions for a new project. toolTipNew_* repeats them.
     */
    public static final String tx_ItemNew_Fr= "Nouveau projet...";
    public static final String tx_ItemNew_En= "New project...";
    public static final String tx_ItemNew_Ds= "Neues Projekt...";
    public static final String tx_ItemNew_It= "Nuovo progetto...";

    /**
     * These are the tooltips for a new project.
     */
    public static final String toolTipNew_Fr= "Nouveau projet...";
    public static final String toolTipNew_En= "New project...";
    public static final String toolTipNew_Ds= "Neues Projekt...";
    public static final String toolTipNew_It= "Nuovo progetto...";

    public static final String toolTipOpen_Fr= "Ouvrir un projet...";
    public static final String toolTipOpen_En= "Open project...";
    public static final String toolTipOpen_Ds= "Ein Projekt öffnen...";
    public static final String toolTipOpen_It= "Apri un progetto...";

    /**
     * These are the tooltips for a quick save.
     */
    public static final String toolTipSaveFast_Fr= "Enregistrer le projet...";
    public static final String toolTipSaveFast_En= "Save project...";
    public static final String toolTipSaveFast_Ds= "Das Projekt registrieren...";
    public static final String toolTipSaveFast_It= "Registrare il progetto...";

    /**
     * These are the tooltips for the general documents.
     */
    public static final String toolTipFichierOpP_Fr= "Documents généraux";
    public static final String toolTipFichierOpP_En= "General files";
    public static final String toolTipFichierOpP_Ds= "Allgemeine Dokumente";
    public static final String toolTipFichierOpP_It= "Documenti generali";

    // Fichier
    public static final String dirFichier_All= "Fichiers";
    /**
     * These are the names of the directories kept beside a project. The readme texts below are
     * built from them, and the later <Fichiers> messages repeat one as literal text.
     */
    public static final String dirImage_All= "Images";
    public static final String dirPref_All= "Pref";
    public static final String dirModule_All= "Modules";

    // Read me
    public static final String fileReadme_Fr = "lisezMoi.txt";
    /**
     * These are the readme file names, one per language, each with a .txt extension.
     */
    public static final String fileReadme_En = "ReadMe.txt";
    public static final String fileReadme_Ds= "LesenSieMich.txt";
    public static final String fileReadme_It = "leggete.txt";

    /**
     * This is a compile-time concatenation, so it currently reads with <Images>, <Pref> and
     * <Modules> inserted. Renaming a directory constant updates this sentence in all four
     * languages.
     */
    public static final String textReadmeInfo1_Fr = "Ne renommez pas et ne déplacez pas les dossiers <"+dirImage_All+">, <"+dirPref_All+"> et <"+dirModule_All+">";
    public static final String textReadmeInfo1_En = "Do not rename and do not move files <"+dirImage_All+">, <"+dirPref_All+"> and <"+dirModule_All+"> ";
    public static final String textReadmeInfo1_Ds= "Wiederernennen nicht und verschieben die Akten <"+dirImage_All+">, <"+dirPref_All+"> und <"+dirModule_All+"> nicht";
    public static final String textReadmeInfo1_It = "Non rieleggete e non muovete le cartelle <"+dirImage_All+">, <"+dirPref_All+"> e <"+dirModule_All+">";

    /**
     * These are the second readme lines, which warn against moving the project file itself.
     */
    public static final String textReadmeInfo2_Fr = "Ne renommez pas et ne déplacez pas non plus le fichier du projet";
    public static final String textReadmeInfo2_En = "Do not rename and do not move either the file of the project";
    public static final String textReadmeInfo2_Ds = "Wiederernennen nicht und verschieben auch nicht das Dokument des Projekts";
    public static final String textReadmeInfo2_It = "Non rieleggete e non muovete neppure il documento del progetto";

    /** Fenetre Attention suppression des caractere*/
    public static final String textDSs_Fr = "Ainsi que son sous caractère ?";
    /**
     * This is a follow-up question when a removed character has one sub character. textDSp_* is
     * the form for several.
     */
    public static final String textDSs_En = "And its under character ?";
    public static final String textDSs_Ds = "Wie sein unter Merkmal ?";
    public static final String textDSs_It = "Come il suo sotto carattere ?";

    /**
     * This is the plural follow-up question for sub characters.
     */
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
    /**
     * This is the default text of a new character case. textDefaultTax_* and textDefaultRep_* do
     * the same for taxa and modalities.
     */
    public static final String textDefaultDes_En = "A character";
    public static final String textDefaultDes_Ds = "Ein Merkmal";
    public static final String textDefaultDes_It = "Un carattere";
    /** ToolTip Ajouter Descripteurs */
    public static final String toolTipAddDes_Fr = "Ajouter un caractère";
    /**
     * This is the English tooltip for adding a character. The German and Italian variants follow
     * after a divider comment.
     */
    public static final String toolTipAddDes_En = "Add character";

	// toolTipAddDes***********************************************************************
	public final static String toolTipAddDes_Ds = "Ein Merkmal Hinzufügen";
	/**
	 * This is the Italian tooltip for adding a character, completing the group.
	 */
	public final static String toolTipAddDes_It = "Aggiungere un carattere";
	// toolTipAddDes***********************************************************************

	// toolTipSupDes***********************************************************************
	public final static String toolTipSupDes_Fr = "Supprimer un caractère";
	/**
	 * These are the tooltips for removing a character.
	 */
	public final static String toolTipSupDes_En = "Character removing";
	public final static String toolTipSupDes_Ds = "Ein Merkmal abschaffen";
	public final static String toolTipSupDes_It = "Eliminare un carattere";
	// toolTipSupDes***********************************************************************

	// toolTipUpDes***********************************************************************
	public final static String toolTipUpDes_Fr = "Reculer un caractère vers le haut";
	/**
	 * These are the tooltips for moving a character up.
	 */
	public final static String toolTipUpDes_En = "Move up character";
	public final static String toolTipUpDes_Ds = "Ein Merkmal nach oben zurückgehen";
	public final static String toolTipUpDes_It = "Arretrare un carattere verso l'alto";
	// toolTipUpDes*************************************************************************

	// toolTipDownDes***********************************************************************
	public final static String toolTipDownDes_Fr = "Avancer un caractère vers le bas";
	/**
	 * These are the tooltips for moving a character down.
	 */
	public final static String toolTipDownDes_En = "Move down character";
	public final static String toolTipDownDes_Ds = "Ein Merkmal nach unten vorrücken";
	public final static String toolTipDownDes_It = "Avanzare un carattere verso il basso";
	// toolTipDownDes***********************************************************************

	// textSupDes***********************************************************************
	public final static String textSupDes_Fr = "Voulez-vous vraiment supprimer le caractère :";
	/**
	 * These are the confirmation prompts for removing a character. Each ends with a colon before
	 * the name.
	 */
	public final static String textSupDes_En = "Are you sure you want to remove this character :";
	public final static String textSupDes_Ds = "Wollen Sie wirklich das Merkmal abschaffen :";
	public final static String textSupDes_It = "Sei sicuro di voler veramente eliminare il carattere :";
	// textSupDes***********************************************************************

	// titreSupDes**********************************************************************
	public final static String titreSupDes_Fr = "Confirmation de la suppression du caractère";
	/**
	 * This is the title of the character-removal confirmation.
	 */
	public final static String titreSupDes_En = "Confirmation of character removing";
	public final static String titreSupDes_Ds = "Bestätigung der Abschaffung des Merkmals";
	public final static String titreSupDes_It = "Conferma della soppressione del carattere";
	// titreSupDes**********************************************************************
	
	// deuxieme onglet ********************************************************
	public final static String textDefaultTax_Fr = "Un taxon";
	/**
	 * This is the default text of a new taxon case.
	 */
	public final static String textDefaultTax_En = "A taxa";
	public final static String textDefaultTax_Ds = "Ein Taxa";
	public final static String textDefaultTax_It = "Un taxa";

	// taille des boutons
	public final static int hauteurBoutonsCase = 20;
	/**
	 * The case buttons are square at 20 by 20 pixels.
	 */
	public final static int LargeurBoutonsCase = 20;

	/**
	 * There is no gap between neighbouring buttons, while the first taxon button and the gap
	 * before the label each take 7 pixels.
	 */
	public final static int gapBoutonToBouton = 0;
	/**
	 * A 7-pixel gap comes before the first taxon button. The next line uses the same 7 pixels
	 * between a button and the label.
	 */
	public final static int gapFirstBoutonTax = 7;
	public final static int gapBoutonToLabelTax = 7;

	// strings de l'espace taxon**********************************************

	public final static String titreTextTax_Fr = "Description du taxon";
	/**
	 * These are the title captions of the taxon description area.
	 */
	public final static String titreTextTax_En = "Taxa's description";
	public final static String titreTextTax_Ds = "Beschreibung des Taxa";
	public final static String titreTextTax_It = "Descrizione del taxa";

	public final static String titreImageTax_Fr = "Images du taxon";
	/**
	 * These are the titles of the taxon images area.
	 */
	public final static String titreImageTax_En = "Taxa's images";
	public final static String titreImageTax_Ds = "Bilder des Taxa";
	public final static String titreImageTax_It = "Immagini dell'taxa";

	public final static String textSupTaxon_Fr = "Voulez-vous vraiment supprimer le taxon :";
	/**
	 * These are the confirmation prompts for removing a taxon. Each ends with a colon before the
	 * taxon name.
	 */
	public final static String textSupTaxon_En = "Are u sure u want to delete this taxa :";
	public final static String textSupTaxon_Ds = "Wollen Sie wirklich das Taxa abschaffen :";
	public final static String textSupTaxon_It = "Sei sicuro di voler veramente eliminare il taxa :";

	public final static String titreSupTaxon_Fr = "Confirmation de la suppression du taxon";
	/**
	 * This is the title of the taxon-removal confirmation.
	 */
	public final static String titreSupTaxon_En = "Confirmation of taxa removing";
	public final static String titreSupTaxon_Ds = "Bestätigung der Abschaffung des Taxa";
	public final static String titreSupTaxon_It = "Conferma della soppressione del taxa";

	public final static String toolTipAddTax_Fr = "Ajouter un taxon";
	/**
	 * These are the tooltips for adding a taxon.
	 */
	public final static String toolTipAddTax_En = "Add taxa";
	public final static String toolTipAddTax_Ds = "Ein Taxa hinzufügen";
	public final static String toolTipAddTax_It = "Aggiungere un taxa";

	public final static String toolTipSupTax_Fr = "Supprimer un taxon";
	/**
	 * These are the tooltips for removing a taxon.
	 */
	public final static String toolTipSupTax_En = "Remove taxa";
	public final static String toolTipSupTax_Ds = "Ein Taxa abschaffen";
	public final static String toolTipSupTax_It = "Eliminare un taxa";

	public final static String toolTipUpTax_Fr = "Reculer un taxon vers le haut";
	/**
	 * These are the tooltips for moving a taxon up.
	 */
	public final static String toolTipUpTax_En = "Move up taxa";
	public final static String toolTipUpTax_Ds = "Ein Taxa nach oben zurückgehen";
	public final static String toolTipUpTax_It = "Arretrare un taxa verso l'alto";

	public final static String toolTipDownTax_Fr = "Avancer un taxon vers le bas";
	/**
	 * These are the tooltips for moving a taxon down.
	 */
	public final static String toolTipDownTax_En = "Move down taxa";
	public final static String toolTipDownTax_Ds = "Ein Taxa nach unten vorrücken";
	public final static String toolTipDownTax_It = "Avanzare un taxa chiave verso il basso";

	public final static String toolTipTextTax_Fr = "Ajouter du texte pour la diagnose";
	/**
	 * These are the tooltips for adding diagnosis text.
	 */
	public final static String toolTipTextTax_En = "Add text for diagnosis";
	public final static String toolTipTextTax_Ds = "Text für die Diagnose hinzufügen";
	public final static String toolTipTextTax_It = "Aggiungere del text per la diagnosi";

	public final static String toolTipImagesTax_Fr = "Ajouter des images pour la diagnose";
	/**
	 * These are the tooltips for adding diagnosis images.
	 */
	public final static String toolTipImagesTax_En = "Add images for diagnosis";
	public final static String toolTipImagesTax_Ds = "Bilder für die Diagnose hinzufügen";
	public final static String toolTipImagesTax_It = "Aggiungere del text per la diagnosi";

	public final static String toolTipFichierTax_Fr = "Ajouter des Documents pour la diagnose";
	/**
	 * These are the tooltips for adding diagnosis documents.
	 */
	public final static String toolTipFichierTax_En = "Add files for diagnosis";
	public final static String toolTipFichierTax_Ds = "Dokumente für die Diagnose hinzufügen";
	public final static String toolTipFichierTax_It = "Aggiungere del file per la diagnosi";
	
	/**
	 * These are the tooltips for adding a link to a key.
	 */
	public final static String toolTipLien_Fr = "Ajouter un lien vers une clé";
	public final static String toolTipLien_En = "Add a link to this key";
	public final static String toolTipLien_Ds = "Fügen Sie eine Verbindung diesem Schlüssel hinzu";
	public final static String toolTipLien_It = "Aggiungere un legame verso una chiave";

	// boite de dialogue de changement de lien
	public final static String textChangementLienSuite_Fr = "Cela entraîne une suppression de lien pour les taxons suivant :";
	/**
	 * This message introduces a list of taxa that lose a link, and ends with a colon. textPlusDe_*
	 * and textTaxonLien_* below can wrap a count around it.
	 */
	public final static String textChangementLienSuite_En = "That will remove link for the following taxa :";
	public final static String textChangementLienSuite_Ds = "Das bewirkt eine Verbindungsabschaffung für die Taxa folgend :";
	public final static String textChangementLienSuite_It = "Ciò comporta una soppressione di legame per i taxa seguente :";
	/**
	 * This ends with a space, so joined with a number and textTaxonLien_* it reads, for example,
	 * More than 10 taxa.
	 */
	public final static String textPlusDe_Fr = "Plus de ";
	public final static String textPlusDe_En = "More than ";
	public final static String textPlusDe_Ds = "Mehr als ";
	public final static String textPlusDe_It = "Più di ";
	/**
	 * Each variant starts with a space, so it can follow a number directly.
	 */
	public final static String textTaxonLien_Fr = " taxons";
	public final static String textTaxonLien_En = " taxa";
	public final static String textTaxonLien_Ds = " Taxa";
	public final static String textTaxonLien_It = " taxa";

	// images des modalités

	public final static String titreImageRep_Fr = "Images de la modalité";
	/**
	 * These are the titles of the modality images area.
	 */
	public final static String titreImageRep_En = "Modality's images";
	public final static String titreImageRep_Ds = "Bilder der Wahlmöglichkeit";
	public final static String titreImageRep_It = "Immagini della modalità";

	/**
	 * These are the tooltips for adding modality images.
	 */
	public final static String toolTipImageRep_Fr = "Ajouter des images pour la modalité";
	public final static String toolTipImageRep_En = "Add images for modality";
	public final static String toolTipImageRep_Ds = "Bilder für die Wahlmöglichkeit hinzufügen";
	public final static String toolTipImageRep_It = "Aggiungere immagini per la modalità";

	// dialogue multiple **************************************************
	public final static int hauteurMultipleSeul = 26;
	/**
	 * The dialog button width is set per language, all at 100 for now, so one language can be
	 * widened without affecting the others.
	 */
	public final static int LargeurBoutonsMult_Fr = 100;
	public final static int LargeurBoutonsMult_En = 100;
	public final static int LargeurBoutonsMult_Ds = 100;
	public final static int LargeurBoutonsMult_It = 100;

	/**
	 * These are the tooltips for toggling the dependencies display.
	 */
	public final static String toolTipButDep_Fr = "Affiche/cache les dépendances";
	public final static String toolTipButDep_En = "Show/hide dependencies";
	public final static String toolTipButDep_Ds = "Icon/versteckt die Abhängigkeiten";
	public final static String toolTipButDep_It = "Visualizza/nascondi le dipendenze";

	/**
	 * These are the tooltips for toggling the weightings display.
	 */
	public final static String toolTipButEvi_Fr = "Affiche/cache les pondérations";
	public final static String toolTipButEvi_En = "Show/hide weightings";
	public final static String toolTipButEvi_Ds = "Icon/versteckt die Gewichtungen";
	public final static String toolTipButEvi_It = "Visualizza/nascondi le ponderazioni";

	/**
	 * These are the tooltips for the types control.
	 */
	public final static String toolTipTypes_Fr = "Types";
	public final static String toolTipTypes_En = "Types";
	public final static String toolTipTypes_Ds = "Typen";
	public final static String toolTipTypes_It = "Tipi";

	/**
	 * These are the tooltips for the modes control.
	 */
	public final static String toolTipModes_Fr = "Modes";
	public final static String toolTipModes_En = "Modes";
	public final static String toolTipModes_Ds = "Modi";
	public final static String toolTipModes_It = "Modi";

	/**
	 * These are the tooltips for adding a modality.
	 */
	public final static String toolTipAddRep_Fr = "Ajouter une modalité";
	public final static String toolTipAddRep_En = "Add modality";
	public final static String toolTipAddRep_Ds = "Eine Wahlmöglichkeit hinzufügen";
	public final static String toolTipAddRep_It = "Aggiungere una modalità";

	/**
	 * These are the tooltips for removing a modality.
	 */
	public final static String toolTipSupRep_Fr = "Supprimer une modalité";
	public final static String toolTipSupRep_En = "Remove modality";
	public final static String toolTipSupRep_Ds = "Eine Wahlmöglichkeit abschaffen";
	public final static String toolTipSupRep_It = "Eliminare una modalità";

	/**
	 * These are the tooltips for moving a modality up.
	 */
	public final static String toolTipUpRep_Fr = "Reculer une modalité vers le haut";
	public final static String toolTipUpRep_En = "Move up modality";
	public final static String toolTipUpRep_Ds = "Eine Wahlmöglichkeit nach oben zurückgehen";
	public final static String toolTipUpRep_It = "Arretrare una modalità verso l'alto";

	/**
	 * These are the tooltips for moving a modality down.
	 */
	public final static String toolTipDownRep_Fr = "Avancer une modalité vers le bas";
	public final static String toolTipDownRep_En = "Move down modality";
	public final static String toolTipDownRep_Ds = "Eine Wahlmöglichkeit nach unten vorrücken";
	public final static String toolTipDownRep_It = "Avanzare una modalità verso il basso";

	/**
	 * These are the Apply captions for the multiple-setting dialog.
	 */
	public final static String boutonMultOk_Fr = "Appliquer";
	public final static String boutonMultOk_En = "Apply";
	public final static String boutonMultOk_Ds = "Anwenden";
	public final static String boutonMultOk_It = "Applicare";
	/**
	 * These are the Cancel captions for the multiple-setting dialog.
	 */
	public final static String boutonMultAnnuler_Fr = "Annuler";
	public final static String boutonMultAnnuler_En = "Cancel";
	public final static String boutonMultAnnuler_Ds = "Annulieren";
	public final static String boutonMultAnnuler_It = "Annulla";

	/**
	 * The sum field is 50 by 20 pixels and the combo is 90 wide.
	 */
	public final static int LargeurSomme = 50;
	public final static int HauteurSomme = 20;
	public final static int LargeurCombo = 90;

	/**
	 * This is the default text of a new modality.
	 */
	public final static String textDefaultRep_Fr = "Une modalité";
	public final static String textDefaultRep_En = "A modality";
	public final static String textDefaultRep_Ds = "Eine Wahlmöglichkeit";
	public final static String textDefaultRep_It = "Una modalità";

	/**
	 * This confirmation for a type change ends with a colon before the character name. The
	 * consequence texts below can follow it.
	 */
	public final static String textChangeType_Fr = "Voulez-vous vraiment changer de type pour le caractère :";
	public final static String textChangeType_En = "Are you sure you want to change type for character :";
	public final static String textChangeType_Ds = "Wollen Sie Typ für den Merkmal wirklich ändern :";
	public final static String textChangeType_It = "Sei sicuro di voler veramente cambiare tipo per il carattere :";

	/**
	 * This consequence line warns that values will be removed.
	 */
	public final static String textSupMod_Fr = "Cela entraîne une suppression d'une ou plusieurs valeurs";
	public final static String textSupMod_En = "That will remove one or more values";
	public final static String textSupMod_Ds = "Das bewirkt eine Abschaffung ein oder mehrerer Werte";
	public final static String textSupMod_It = "Ciò comporta una soppressione di uno o più valori";

	/**
	 * This consequence line is for losing all numerical data. The MinMax and MinMaxDep variants
	 * below narrow it to some values.
	 */
	public final static String textChangeTypeNum_Fr = "Cela entraîne une suppression de toutes les données numériques";
	public final static String textChangeTypeNum_En = "That will remove all numerical datas";
	public final static String textChangeTypeNum_Ds = "Das bewirkt eine Abschaffung aller numerischen Daten";
	public final static String textChangeTypeNum_It = "Ciò comporta una soppressione di tutti i dati digitali";
	/**
	 * This consequence line is for losing some numerical values.
	 */
	public final static String textChangeMinMaxNum_Fr = "Cela entraîne une suppression d'une ou plusieurs données numériques";
	public final static String textChangeMinMaxNum_En = "That will remove one or more numerical datas";
	public final static String textChangeMinMaxNum_Ds = "Das bewirkt eine Abschaffung ein oder mehrerer numerischen Daten";
	public final static String textChangeMinMaxNum_It = "Ciò comporta una soppressione di uno o più dati digitali";
	/**
	 * This consequence line is for losing some numerical values in sub characters.
	 */
	public final static String textChangeMinMaxDepNum_Fr = "Cela entraîne une suppression d'une ou plusieurs données numériques pour les sous caractères";
	public final static String textChangeMinMaxDepNum_En = "That will remove one or more numerical datas for under characters";
	public final static String textChangeMinMaxDepNum_Ds = "Das bewirkt eine Abschaffung ein oder mehrerer numerischen Daten für die unter Merkmal";
	public final static String textChangeMinMaxDepNum_It = "Ciò comporta una soppressione di uno o più dati digitali per sotto caratteri";
	/**
	 * This consequence line warns that all values will be reset.
	 */
	public final static String textChangeTypeRaz_Fr = "Cela entraîne une remise à zéro pour toutes les valeurs";
	public final static String textChangeTypeRaz_En = "That will reset all values";
	public final static String textChangeTypeRaz_Ds = "Das bewirkt eine Zurücksetzung für alle Werte";
	public final static String textChangeTypeRaz_It = "Ciò comporta un azzeramento per tutti i valori";
	/**
	 * This consequence line warns that all modalities will be removed.
	 */
	public final static String textChangeTypeSup_Fr = "Cela entraîne une suppression pour toutes les modalités";
	public final static String textChangeTypeSup_En = "That will remove all modalities";
	public final static String textChangeTypeSup_Ds = "Das bewirkt eine Abschaffung für alle Wahlmöglichkeiten";
	public final static String textChangeTypeSup_It = "Ciò comporta una soppressione per tutte le modalità";

	/**
	 * This is the title of the type-change confirmation.
	 */
	public final static String titreChangeType_Fr = "Confirmation du changement de type";
	public final static String titreChangeType_En = "Confiramtion of type changing";
	public final static String titreChangeType_Ds = "Bestätigung der Typenänderung";
	public final static String titreChangeType_It = "Conferma del cambiamento di tipo";

	/**
	 * This confirmation for a mode change ends with a colon before the character name.
	 */
	public final static String textChangeMode_Fr = "Voulez-vous vraiment changer de mode pour le caractère :";
	public final static String textChangeMode_En = "Are you sure you want to change mode for character :";
	public final static String textChangeMode_Ds = "Wollen Sie Modi für den Merkmal wirklich ändern :";
	public final static String textChangeMode_It = "Sei sicuro di voler veramente cambiare modo per il carattere :";

	/**
	 * This is the title of the mode-change confirmation.
	 */
	public final static String titreChangeMode_Fr = "Confirmation du changement de mode";
	public final static String titreChangeMode_En = "Confiramtion of mode changing";
	public final static String titreChangeMode_Ds = "Bestätigung der Modusänderung";
	public final static String titreChangeMode_It = "Conferma del cambiamento di modo";

	/**
	 * This confirmation for removing a modality ends with a colon before its name.
	 */
	public final static String textSupRep_Fr = "Voulez-vous vraiment supprimer la modalité :";
	public final static String textSupRep_En = "Are you sure you want to remove this modality :";
	public final static String textSupRep_Ds = "Wollen Sie wirklich die Wahlmöglichkeit abschaffen :";
	public final static String textSupRep_It = "Sei sicuro di voler veramente eliminare la modalità :";

	/**
	 * This is the title of the modality-removal confirmation.
	 */
	public final static String titreSupRep_Fr = "Confirmation de la suppression de la modalité";
	public final static String titreSupRep_En = "Confirmation of modality removing";
	public final static String titreSupRep_Ds = "Bestätigung der Abschaffung der Wahlmöglichkeit";
	public final static String titreSupRep_It = "Conferma della soppressione della modalità";

	/**
	 * This consequence line warns that all values will be reset, with the same English text as
	 * textChangeTypeRaz_En.
	 */
	public final static String textRazVal_Fr = "Cela entraîne une remise a zéro pour toutes les valeurs";
	public final static String textRazVal_En = "That will reset all values";
	public final static String textRazVal_Ds = "Das bewirkt eine Zurücksetzung für alle Werte";
	public final static String textRazVal_It = "Ciò comporta un azzeramento per tutti i valori";

	/**
	 * This asks for confirmation before changing a numerical parameter, and ends with a colon
	 * before the character name.
	 */
	public final static String textModiSrtSop_Fr = "Voulez-vous vraiment modifier ce paramètre pour le caractère :";
	public final static String textModiSrtSop_En = "Are you sure you want to modify this parameter for the character :";
	public final static String textModiSrtSop_Ds = "Wollen Sie wirklich diesen Parameter für den Merkmal ändern :";
	public final static String textModiSrtSop_It = "Sei sicuro di voler veramente modificare questo parametro per il carattere:";

	/**
	 * This is the title of the numerical-parameter confirmation.
	 */
	public final static String titreModiSrtSop_Fr = "Confirmation de modification des paramètres numériques";
	public final static String titreModiSrtSop_En = "Confirmation of numerical parameters modifying";
	public final static String titreModiSrtSop_Ds = "Bestätigung der änderung der numerischen Parameter";
	public final static String titreModiSrtSop_It = "Conferma di modifica dei parametri digitali";

	/**
	 * This is the title for adding a range of numbers.
	 */
	public final static String titreAddPlage_Fr = "Ajout d'une plage de numeros";
	public final static String titreAddPlage_En = "Add a range of numbers";
	public final static String titreAddPlage_Ds = "Eine Strecke der Zahlen hinzu";
	public final static String titreAddPlage_It = "Aggiunta una gamma dei numeri";

	/**
	 * This prompt for adding a range ends with a colon, so the range can follow. textAddPlage2_*
	 * warns about the consequence.
	 */
	public final static String textAddPlage_Fr = "Voulez-vous vraiment ajouter cette plage de valeurs :";
	public final static String textAddPlage_En = "Are you sure you want to add this range of values :";
	public final static String textAddPlage_Ds = "Wollen Sie wirklich diese Strecke der Zahlen hinzufügen :";
	public final static String textAddPlage_It = "Sei sicuro di voler veramente aggiungere questa gamma dei valori :";
	/**
	 * This consequence line for adding a range says that values will be changed.
	 */
	public final static String textAddPlage2_Fr = "Cela entraîne une modification d'une ou plusieurs données numériques";
	public final static String textAddPlage2_En = "That will modify one or more numerical datas";
	public final static String textAddPlage2_Ds = "Das bewirkt eine änderung ein oder mehrerer numerischen Daten";
	public final static String textAddPlage2_It = "Ciò comporta una modifica di uno o più dati digitali";

	/**
	 * This message reports a minimum that is not below the maximum. Equality counts as an error,
	 * as the wording says or equal.
	 */
	public final static String textMinErreur_Fr = "Le minimum est plus grand ou égale au maximum";
	public final static String textMinErreur_En = "Minimum is larger or equal than the maximum";
	public final static String textMinErreur_Ds = "Das Minimum ist größer oder gleichgestelltes als das Maximum";
	public final static String textMinErreur_It = "Il minimo è più grande o uguaglia al massimo";
	/**
	 * This message reports a maximum that is not above the minimum, with equality counted as an
	 * error as well.
	 */
	public final static String textMaxErreur_Fr = "Le maximum est plus petit ou égale au minimum";
	public final static String textMaxErreur_En = "Maximum is smaller or equal than the minimum";
	public final static String textMaxErreur_Ds = "Das Maximum ist kleiner oder gleichgestelltes als das Minimum";
	public final static String textMaxErreur_It = "Il massimo è più piccolo o uguaglia al minimo";
	/**
	 * These range messages follow the same rule for a range's own bounds: start and end must
	 * differ, with the start lower.
	 */
	public final static String textMinPlageErreur_Fr = "La valeur minimale de la plage est plus grande ou égale à la valeur maximale";
	public final static String textMinPlageErreur_En = "The minimal value of range is larger or equal than the maximum value";
	public final static String textMinPlageErreur_Ds = "Der Minimalwert der Strecke ist größer oder gleich als der Maximalwert";
	public final static String textMinPlageErreur_It = "Il valore minimo di gamma è più grande o uguale che il valore massimo";
	/**
	 * This message is the range-maximum counterpart, with the Italian variant after a gap.
	 */
	public final static String textMaxPlageErreur_Fr = "La valeur maximale de la plage est plus petite ou égale à la valeur minimale";
	public final static String textMaxPlageErreur_En = "The maximum value of range is smaller or equal than the minimum value";
	public final static String textMaxPlageErreur_Ds = "Der Maximalwert der Strecke ist kleiner oder gleich als der Minimalwert";



/**
 * This Italian range message finishes the group. The numeric block that follows writes its bounds
 * into the text itself, so changing a limit means editing all four variants.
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
 * The evidence rows are 50 high. The slider is 300 wide and the spinner 50 by 22.
 */
public static final  int largeurEvidenceSlid=300;
public static final  int largeurSpinner=50;
public static final  int HauteurSpinner=22;

/**
 * These gaps place the first button of a modality row, 7 pixels before an image and 9 before a
 * radio, check box or spinner.
 */
public static final  int gapFirstBoutonRepIm=7;
public static final  int gapFirstBoutonRepRadChekSpin=9;
public static final  int gapBoutonToLabelRep=7;
public static final  int gapBoutonChekToIm=5;
public static final  int gapBoutonRadToIm=4;
/**
 * Check boxes are 13 pixels square and radio buttons 14 pixels square.
 */
public static final  int  hauteurBoutonsChek=13;
public static final  int  largeurBoutonsChek=13;
public static final  int  hauteurBoutonsRad=14;
public static final  int  largeurBoutonsRad=14;
/**
 * This is a 7-pixel gap between the spinner and the buttons.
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
 * The numeric editor's text fields are 100 by 22, and its spinners are 80 wide for adding and 43
 * wide for a value.
 */
public static final int largeurTextFieldNum=100;
public static final int hauteurTextFieldNum=22;
public static final int largeurSpinnerAddNum=80;
public static final int largeurSpinnerValNum=43;
/**
 * The numeric buttons are 98 by 24, the list is 100 high, and each list row is 16 high.
 */
public static final int largeurBoutonsNum=98;
public static final int hauteurListeNum=100;
public static final int hauteurListeCaseNum=16;
public static final int hauteurBoutonsNum=24;
/**
 * These are the numeric layout gaps: 5 small and 12 large, then 18 and 25 for the start/stop and
 * response areas.
 */
public static final int ecartNumSmall=5;
public static final int ecartNumBig=12;
/**
 * These two larger gaps, 18 and 25, complete the numeric layout.
 */
public static final int ecartNumStartStop=18;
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



	//Contrôle des désarticulations entre deux caractères

	//Titres      pour la description des messages
	public static final String titreDepMinMiss_Ds="Führen Sie das Minimum für den Familienmitgliedmerkmal ein";
	/**
	 * This Italian prompt completes the parent-minimum group. The maximum and min-and-max groups
	 * follow in the same layout.
	 */
	public static final String titreDepMinMiss_It="Introdurte il minimo per il carattere genitore";
	//Title pour description des messages
	//Pour la dépendance maximale non saisie
	public static final String titreDepMaxMiss_Fr="Indiquez le maximum pour le caractère parent";
	/**
	 * These are the prompts for a missing parent maximum.
	 */
	public static final String titreDepMaxMiss_En="Introduce the maximum for the parent character";
	public static final String titreDepMaxMiss_Ds="Führen Sie das Maximum für den Familienmitgliedmerkmal ein";
	public static final String titreDepMaxMiss_It="Introdurte il massimo per il carattere genitore";

	//Pour les dépendances minimale et maximale non saisies
	public static final String titreDepMinMaxMiss_Fr="Indiquez le minimum et le maximum pour le caractère parent";
	/**
	 * These are the prompts when both parent bounds are missing. The English and Italian variants
	 * name the maximum before the minimum.
	 */
	public static final String titreDepMinMaxMiss_En="Introduce the maximum and the minimum for the parent character";
	public static final String titreDepMinMaxMiss_Ds="Führen Sie das Maximum und das Minimum für den Familienmitgliedmerkmal ein";
	public static final String titreDepMinMaxMiss_It="Introdurte il massimo ed il minimo per il carattere genitore";

	/**
	 * The weighting controls use buttons 100 wide, a combo 130 wide, and 5-pixel gaps with 2
	 * pixels between buttons.
	 */
	public static final int largeurBoutonsEvi=100;
	public static final int largeurComboEvi=130;
	public static final int hauteurGapEvi=5;
	public static final int largeurGapEvi=5;
	public static final int gapBoutonEvi=2;

	/**
	 * The mode slider is 300 wide with rows 50 high, next to a title column 150 wide.
	 */
	public static final int largeurModeSlider=300;
	public static final int hauteurLignesSlide=50;
	public static final int largeurTitreLigne=150;
	//Pour l'icône RAZ du mode
	//Titres      pour la description des messages
	public static final String textDialogRaz_Fr="Voulez-vous vraiment mettre toutes les pondérations à la valeur maximale ?";
	/**
	 * This question asks to set all weightings to the maximum. It is paired with the reset title
	 * below.
	 */
	public static final String textDialogRaz_En="Are you sure you want to set all weightings to the maximum value ?";
	public static final String textDialogRaz_Ds="Wollen Sie alle Gewichtungen auf den Höchstwert verschieben ?";
	public static final String textDialogRaz_It="Sei sicuro di voler veramente mettere tutte le ponderazioni al valore massimo ?";
	/**
	 * This is the title of the reset confirmation, with the same text as titreRazRep_*.
	 */
	public static final String titreDialogRaz_Fr="Confirmation de la remise à zéro";
	public static final String titreDialogRaz_En="Reset confirmation";
	public static final String titreDialogRaz_Ds="Bestätigung der Zurücksetzung auf Null";
	public static final String titreDialogRaz_It="Conferma l'azzeramento";
	/**
	 * This mode label ends with a space, ready for a mode name.
	 */
	public static final String textMode_Fr="Mode ";
	public static final String textMode_En="Mode ";
	public static final String textMode_Ds="Modus ";
	public static final String textMode_It="Modo ";
	/**
	 * These are the tooltips for opening the modes menu.
	 */
	public static final String toolTipMode_Fr="Ouvrir le menu des modes";
	public static final String toolTipMode_En="Open modes menu";
	public static final String toolTipMode_Ds="Das Menü der Modi öffnen";
	public static final String toolTipMode_It="Aprire il frammento dei modi";
	/**
	 * These are the short reset captions, with the same three letters as textCheckAucunNum_*.
	 */
	public static final String textRaz_Fr="RAZ";
	public static final String textRaz_En="RST";
	public static final String textRaz_Ds="RUK";
	public static final String textRaz_It="AZZ";
	/**
	 * These are the reset tooltips.
	 */
	public static final String toolTipRaz_Fr="Remise à zéro";
	public static final String toolTipRaz_En="Reset";
	public static final String toolTipRaz_Ds="Rückstellung";
	public static final String toolTipRaz_It="Azzerare";
	//pour l'icone d'inversion
	public static final String textInversion_Fr="Inversion ";
	/**
	 * This inversion label ends with a space, like textMode_*.
	 */
	public static final String textInversion_En="Inversion ";
	public static final String textInversion_Ds="Umstellung ";
	public static final String textInversion_It="Inversione ";
	/**
	 * These are the tooltips for swapping taxa and characters.
	 */
	public static final String toolTipInversion_Fr="Inverser taxons et caractères";
	public static final String toolTipInversion_En="Reverse taxa and characters";
	public static final String toolTipInversion_Ds="Taxa und Merkmalen umdrehen";
	public static final String toolTipInversion_It="Invertire taxa e caratteri";

	//pour l'icône tri
	public static final String toolTipTri_Fr="Trier les lignes";
	/**
	 * These are the tooltips for sorting rows. The three sort choices follow.
	 */
	public static final String toolTipTri_En="Sort out the lines";
	public static final String toolTipTri_Ds="Die Linien sortieren";
	public static final String toolTipTri_It="Separare le linee";
	/**
	 * This is the default sort choice.
	 */
	public static final String textTriDefault_Fr="Tri par défaut";
	public static final String textTriDefault_En="Défault sort";
	public static final String textTriDefault_Ds="normales Sortieren";
	public static final String textTriDefault_It="selezione normale";
	/**
	 * This is the rising vertical sort. The decreasing variant follows.
	 */
	public static final String textTriCroissant_Fr="Croissant (vertical)";
	public static final String textTriCroissant_En="Rising (vertical)";
	public static final String textTriCroissant_Ds="Steigen (vertikal)";
	public static final String textTriCroissant_It="crescente (verticale)";
	public static final String textTriDecroissant_Fr="Décroissant (vertical)";
	public static final String textTriDecroissant_En="Decreasing (vertical)";
	public static final String textTriDecroissant_Ds="Nimmt ab (vertikal)";
	public static final String textTriDecroissant_It="Diminuendo (verticale)";
	/**
	 * These tooltips mark a value as determinable. toolTipInDet_* is the opposite.
	 */
	public static final String toolTipDet_Fr="Déterminable";
	public static final String toolTipDet_En="Determinable";
	public static final String toolTipDet_Ds="Bestimmbar";
	public static final String toolTipDet_It="Determinabile";
	public static final String toolTipInDet_Fr="Indéterminable";
	public static final String toolTipInDet_En="Indeterminable";
	public static final String toolTipInDet_Ds="Unbestimmbar";
	public static final String toolTipInDet_It="Indeterminabile";

	/**
	 * These are the Apply and Cancel tooltips for the weighting bar.
	 */
	public static final String toolTipAppliquer_Fr="Appliquer";
	public static final String toolTipAppliquer_En="Apply";
	public static final String toolTipAppliquer_Ds="Anwenden";
	public static final String toolTipAppliquer_It="Applicare";
	public static final String toolTipAnnuler_Fr="Annuler";
	public static final String toolTipAnnuler_En="Cancel";
	public static final String toolTipAnnuler_Ds="Annulieren";
	public static final String toolTipAnnuler_It="Annulla";
	/**
	 * This is the first half of a blocked-edit tooltip and ends with a space and colon. The parent
	 * name goes between it and toolTipBloque2_*, which begins with a space.
	 */
	public static final String toolTipBloque1_Fr="Non modifiable car le caractère parent : ";
	public static final String toolTipBloque1_En="Nonmodifiable because the parent character : ";
	public static final String toolTipBloque1_Ds="Nicht abänderungsfähig, denn der Familienmitgliedmerkmal : ";
	public static final String toolTipBloque1_It="Non modificabile poiché il carattere genitore : ";
	/**
	 * This second half starts with a space, so it follows the parent name directly.
	 */
	public static final String toolTipBloque2_Fr=" est indéterminable";
	public static final String toolTipBloque2_En=" is indeterminable";
	public static final String toolTipBloque2_Ds=" ist Unbestimmbar";
	public static final String toolTipBloque2_It=" è indeterminabile";



	/**
	 * The separator is 10 pixels high.
	 */
	public static final int hauteurSeparateur=10;

	/**
	 * The sort buttons are 30 high with a 1-pixel gap, and no button is shorter than 14.
	 */
	public static final int hauteurBoutonTri=30;
	public static final int gapBoutonTri=1;
	public static final int minHauteurBouton=14;
	/**
	 * tempMontee and incMontee are 5 and 10, and their use is not stated here.
	 */
	public static final int tempMontee=5;
	public static final int incMontee=10;

	/**
	 * These are the ordering tooltips: anatomical, by difficulty, and by discriminance.
	 */
	public static final String toolTipOrdNor_Fr="Ordre anatomique";
	public static final String toolTipOrdNor_En="Preferential order";
	public static final String toolTipOrdNor_Ds="Anatomische Reihenfolge";
	public static final String toolTipOrdNor_It="Ordine anatomico";
	public static final String toolTipOrdDif_Fr="Ordre de difficulté";
	public static final String toolTipOrdDif_En="difficulty order";
	public static final String toolTipOrdDif_Ds="Schwierigkeit Reihenfolge";
	public static final String toolTipOrdDif_It="Ordine di difficoltà";
	/**
	 * These are the tooltips for the discriminance order.
	 */
	public static final String toolTipOrdDis_Fr="Ordre de discriminance";
	public static final String toolTipOrdDis_En="Discriminancy order";
	public static final String toolTipOrdDis_Ds="Diskriminierende Reihenfolge";
	public static final String toolTipOrdDis_It="Ordine di discriminanza";
	/**
	 * These are the tooltips for resetting all modalities.
	 */
	public static final String toolTipDesRaz_Fr="Remise à zéro de toutes les modalités";
	public static final String toolTipDesRaz_En="Reset all modalities";
	public static final String toolTipDesRaz_Ds="Zurücksetzen aller Wahlmöglichkeiten";
	public static final String toolTipDesRaz_It="Azzeramento di tutte le modalità";
	/**
	 * These are the context-menu captions for resetting one character.
	 */
	public static final String menuRazRep_Fr="Remise à zéro du caractère";
	public static final String menuRazRep_En="Reset character";
	public static final String menuRazRep_Ds="Zurücksetzen das Merkmal";
	public static final String menuRazRep_It="Azzeramento del carattere";
	/**
	 * These are the context-menu Cancel captions for the modality menu.
	 */
	public static final String menuAnnulerRep_Fr="Annuler";
	public static final String menuAnnulerRep_En="Cancel";
	public static final String menuAnnulerRep_Ds="Annulieren";
	public static final String menuAnnulerRep_It="Annulla";

	/**
	 * The default evaluation value is 0, which contrasts with defaultEvidence at 100.
	 */
	public static final int defaultValEval=0;
	//Taille des labels comportant les valeurs de notes

	public static final int largeurLabelValeur=55;
	//Constante commune de justification
	public final static int gapLabelToLabel=3;

	//Titres      pour la description des menus

	public static final String menuItemImage_Fr="Images";
	/**
	 * These are the captions of the image menu item.
	 */
	public static final String menuItemImage_En="Images";
	public static final String menuItemImage_Ds="Bilder";
	public static final String menuItemImage_It="Immagini";
	/**
	 * These are the captions of the diagnosis menu item.
	 */
	public static final String menuItemDiagnose_Fr="Diagnose";
	public static final String menuItemDiagnose_En="Diagnosis";
	public static final String menuItemDiagnose_Ds="Diagnose";
	public static final String menuItemDiagnose_It="Diagnosi";
	/**
	 * These are the tooltips for showing the diagnosis.
	 */
	public static final String toolTipDiagTax_Fr="Afficher la diagnose";
	public static final String toolTipDiagTax_En="Show diagnosis";
	public static final String toolTipDiagTax_Ds="Diagnose anzeigen";
	public static final String toolTipDiagTax_It="Visualizza la diagnosi";
	/**
	 * These are the tooltips for showing the images.
	 */
	public static final String toolTipDiagImageTax_Fr="Afficher les images";
	public static final String toolTipDiagImageTax_En="Show images";
	public static final String toolTipDiagImageTax_Ds="Bilder anzeigen";
	public static final String toolTipDiagImageTax_It="Visualizza le immagini";



	//Titres      pour la description des panels d'état d'Eval

	public static final String progression_Fr="Etat d'avancement :";
	/**
	 * These are the progress labels for the evaluation state.
	 */
	public static final String progression_En="Progress report :";
	public static final String progression_Ds="Stand der Arbeiten :";
	public static final String progression_It="Avanzamento :";
	/**
	 * This ends with a space, and candidats_* begins with one, so placing a count between them
	 * reads, for example, There are 5 candidates.
	 */
	public static final String continuer_Fr="Il y a ";
	public static final String continuer_En="There are ";
	public static final String continuer_Ds="Es gibt ";
	public static final String continuer_It="Ci sono ";
	/**
	 * Each variant begins with a space, so it follows a number directly.
	 */
	public static final String candidats_Fr=" candidats";
	public static final String candidats_En=" candidates";
	public static final String candidats_Ds=" Kandidaten";
	public static final String candidats_It=" candidati";
	/**
	 * This label names the single remaining candidate and ends with a colon and a space.
	 */
	public static final String trouverBon_Fr="Le candidat est : ";
	public static final String trouverBon_En="The candidate is : ";
	public static final String trouverBon_Ds="Der Kandidat ist : ";
	public static final String trouverBon_It="Il candidato è : ";
	//Titres et description pour les boutons d'évaluation'

	public static final String titreOuvertureLien_Fr="Confirmation de l'ouverture du lien";
	/**
	 * These are the titles of the link-opening confirmation.
	 */
	public static final String titreOuvertureLien_En="Confiramtion of lin opening";
	public static final String titreOuvertureLien_Ds="Bestätigung der öffnung der Verbindung";
	public static final String titreOuvertureLien_It="Conferma dell'apertura del legame";
	/**
	 * This question for opening a key ends with a colon, so the key name can follow. The Italian
	 * variant has no trailing space.
	 */
	public static final String textOuvertureLien_Fr="Voulez-vous vraiment ouvrir la clé : ";
	public static final String textOuvertureLien_En="Are you sure you want to open Key : ";
	public static final String textOuvertureLien_Ds="Wollen Sie wirklich den Schlüssel öffnen : ";
	public static final String textOuvertureLien_It="Sei sicuro di voler veramente aprire la chiave :";
	/**
	 * This warning line follows the open question and says the current determination stops.
	 */
	public static final String textOuvertureLienSuite_Fr="Cela arrête toute votre détermination en cours";
	public static final String textOuvertureLienSuite_En="That stops all your determination in progress";
	public static final String textOuvertureLienSuite_Ds="Das legt all Ihre laufende Bestimmung fest";
	public static final String textOuvertureLienSuite_It="Ciò stabilisce tutta la vostra determinazione in corso";
	/**
	 * These are the tooltips for showing the general documents.
	 */
	public static final String toolTipFichierTaxEval_Fr="Afficher les Documents généraux";
	public static final String toolTipFichierTaxEval_En="Show general files";
	public static final String toolTipFichierTaxEval_Ds="Allgemeine Dokumente anzeigen";
	public static final String toolTipFichierTaxEval_It="Visualizza i documenti generali";
	/**
	 * This tooltip for opening a key ends with a colon and a space, ready for the key name.
	 */
	public static final String toolTipLienEval_Fr="Ouverture de la clé : ";
	public static final String toolTipLienEval_En="Key opening : ";
	public static final String toolTipLienEval_Ds="Ein Schlüssel öffnen : ";
	public static final String toolTipLienEval_It="Apertura della chiave : ";
	/**
	 * These are the captions of the general-documents menu item.
	 */
	public static final String menuItemFichier_Fr="Documents généraux";
	public static final String menuItemFichier_En="General files";
	public static final String menuItemFichier_Ds="Allgemeine Dokumente";
	public static final String menuItemFichier_It="Documenti generali";
	/**
	 * These are the captions of the link menu item.
	 */
	public static final String menuItemLien_Fr="Lien";
	public static final String menuItemLien_En="Link";
	public static final String menuItemLien_Ds="Verbindung";
	public static final String menuItemLien_It="Legame";


	/**
	 * The evaluation bar is 110 pixels wide.
	 */
	public static final int largeurBarreEval=110;
	//Titres et description pour les boutons d'évaluation
	public static final String textReponses_Fr="Modalités : Veuillez sélectionner un caractère";
	/**
	 * This prompt is shown before any character is chosen.
	 */
	public static final String textReponses_En="Modalities : Please select one character";
	public static final String textReponses_Ds="Wahlmöglichkeiten : Wählen Sie ein Merkmal";
	public static final String textReponses_It="Modalità : Seleziona un carattere";
	/**
	 * These are the reset button captions for evaluation. textToolTipRazMod_* adds the longer
	 * tooltip.
	 */
	public static final String textRazMod_Fr="Remise à zéro";
	public static final String textRazMod_En="Reset";
	public static final String textRazMod_Ds="Rückstellung";
	public static final String textRazMod_It="Azzerare";
	/**
	 * These are the Show image button captions.
	 */
	public static final String textAfficherIm_Fr="Afficher";
	public static final String textAfficherIm_En="Show";
	public static final String textAfficherIm_Ds="Anzeigen";
	public static final String textAfficherIm_It="Visualizza";
	/**
	 * These are the reset tooltips for one character.
	 */
	public static final String textToolTipRazMod_Fr="Remise à zéro du caractère";
	public static final String textToolTipRazMod_En="Reset character";
	public static final String textToolTipRazMod_Ds="Zurücksetzen das Merkmal";
	public static final String textToolTipRazMod_It="Azzeramento del carattere";
	/**
	 * These are the tooltips for showing an image.
	 */
	public static final String textToolTipAfficherIm_Fr="Afficher l'image";
	public static final String textToolTipAfficherIm_En="Show image";
	public static final String textToolTipAfficherIm_Ds="Bild anzeigen";
	public static final String textToolTipAfficherIm_It="Visualizza la immagine";

	//  largeur typique
	public static final int largeurBoutonsRepEval=120;
	/**
	 * The minimum width is 350, below the typical 650.
	 */
	public static final int minimumWidthRepEval=350;
	/**
	 * The typical response width is 650, half of largeurTypiqueRepFake.
	 */
	public static final int largeurTypiqueRep=650;
	/**
	 * This is twice largeurTypiqueRep: 2 times 650 is 1300.
	 */
	public static final int largeurTypiqueRepFake=1300;

	// Remise a zéro

	public static final String textRazRep_Fr="Voulez-vous vraiment remettre toutes les modalitées à zéro ?";
	/**
	 * This question asks to reset all modalities and is paired with the title below.
	 */
	public static final String textRazRep_En="Are you sure you want to reset all modalities ?";
	public static final String textRazRep_Ds="Wollen Sie alle Wahlmöglichkeiten auf Null zurücksetzen ?";
	public static final String textRazRep_It="Sei sicuro di voler veramente azzerarare tutte le modalità ?";
	/**
	 * This is the title of the modality reset, with the same text as titreDialogRaz_*.
	 */
	public static final String titreRazRep_Fr="Confirmation de la remise à zéro";
	public static final String titreRazRep_En="Reset confirmation";
	public static final String titreRazRep_Ds="Bestätigung der Zurücksetzung auf Null";
	public static final String titreRazRep_It="Conferma l'azzeramento";

	/**
	 * These are the image viewer labels for evaluation, matching titreVisionneur_*.
	 */
	public static final String textVisionneurEval_Fr="Images :";
	public static final String textVisionneurEval_En="Images :";
	public static final String textVisionneurEval_Ds="Bilder :";
	public static final String textVisionneurEval_It="Immagini :";

	//Panel de validation des images
	public static final String tx_boutonOKFI_Fr="OK";
	/**
	 * These are the OK captions for the image validation panel.
	 */
	public static final String tx_boutonOKFI_En="OK";
	public static final String tx_boutonOKFI_Ds="OK";
	public static final String tx_boutonOKFI_It="OK";

	/**
	 * These are the Cancel captions for the image validation panel.
	 */
	public static final String tx_boutonAnnulerFI_Fr="Annuler";
	public static final String tx_boutonAnnulerFI_En="Cancel";
	public static final String tx_boutonAnnulerFI_Ds="Annulieren";
	public static final String tx_boutonAnnulerFI_It="Annulla";

	/**
	 * This is an 11-pixel gap in the image window. The following values set its cases and paging
	 * controls.
	 */
	public static final int ecartFenIm=11;
	/**
	 * This is a 20-pixel minimum gap.
	 */
	public static final int minimumGapInterdiction=20;
	/**
	 * The text in an image case is 29 pixels high.
	 */
	public static final int hauteurTextCaseImage=29;
	/**
	 * The image case gap of 5 is copied into gapCasesImageComp, and gapCasesImageBut takes one
	 * less, so the three stay 5, 5 and 4.
	 */
	public static final int gapCasesImage=5;
	/**
	 * This copies gapCasesImage, which is 5.
	 */
	public static final int gapCasesImageComp=gapCasesImage;
	/**
	 * This is derived as gapCasesImageComp - 1 = 4.
	 */
	public static final int gapCasesImageBut=gapCasesImageComp-1;
	/**
	 * The previous and next buttons are 30 by 14 pixels.
	 */
	public static final int largeurPreSuiSmall=30;
	public static final int hauteurPreSuiSmall=14;
	/**
	 * This is 1 times 30, so it follows largeurPreSuiSmall.
	 */
	public static final int largeurNumeroImage=1*largeurPreSuiSmall;	
	/**
	 * This is two small buttons side by side: 30 times 2 is 60.
	 */
	public static final int largeurSuivPrec=largeurPreSuiSmall*2;	
	/**
	 * The page-number field is 40 wide, with a 5-pixel gap to the buttons.
	 */
	public static final int largeurNumeroPages=40;
	/**
	 * This is a 5-pixel gap between the paging buttons and the number.
	 */
	public static final int gapSuivPrecToNumero=5;	
	
	/**
	 * This delegates to BorderFactory.createEtchedBorder on each call, so callers do not hold a
	 * Border field of their own here.
	 */
	public static final Border getBorderFontion()
	{
		// The etched border comes straight from the Swing factory with its default look.
		return  BorderFactory.createEtchedBorder();
	}
	// Moitié de la hauteur de l'écran moins une marge fixe
	public static int getHauteurDependanceSeul()
	{
		// The screen size is queried on each call, so the result follows the current display.
		// Integer division by 2 comes first: a 1080-pixel screen gives 540 - 102 = 438, and a
		// 768-pixel screen gives 384 - 102 = 282.
		return Toolkit.getDefaultToolkit().getScreenSize().height/2-102;
	}



	/**
	 * 19.0/2. is 9.5. total is neither final nor a constant, so it is set in textual order while
	 * the class initialises, before the two fields below read it.
	 */
	private static double total = (19.0/2.) ;
	/**
	 * The floor of 9.5 gives 9. This is not a compile-time constant, since it calls Math.floor, so
	 * it is also set in textual order.
	 */
	public static final int firstGapHeightImage=(int)Math.floor(total);
	// 1 si total n'est pas un entier, 0 sinon
	private static  int getPlus() {
		// This subtracts the integer part from total: 9.5 - 9 = 0.5, which is not zero, so getPlus
		// returns 1. With an even first number such as 20.0/2 it would return 0.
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
	 * This must stay below total and firstGapHeightImage. Declared above them, getPlus would read
	 * their default values of 0.0 and 0 and return 0.
	 */
	public static final int plusGapHeight=getPlus();

	/**
	 * The margin before an image is 0.
	 */
	public static final int margePreImage=0;
	/**
	 * This ends with a space, so a number can follow it.
	 */
	public static final String textDe_Fr="De ";
	public static final String textDe_En="From ";
	public static final String textDe_Ds="Von ";
	public static final String textDe_It="Da ";
	/**
	 * Each variant is spaced on both sides, so it sits between two numbers.
	 */
	public static final String textA_Fr=" à ";
	public static final String textA_En=" to ";
	public static final String textA_Ds=" bis ";
	public static final String textA_It=" a ";
	/**
	 * Each variant is spaced on both sides, for the form 3 out of 10.
	 */
	public static final String textSur_Fr=" sur ";
	public static final String textSur_En=" out of ";
	public static final String textSur_Ds=" von ";
	public static final String textSur_It=" su ";
	/**
	 * These are the tooltips for the previous image. The next-image tooltips follow.
	 */
	public static final String toolTipPrecedentImage_Fr="Image précédente";
	public static final String toolTipPrecedentImage_En="Previous image";
	public static final String toolTipPrecedentImage_Ds="Zurück Bild";
	public static final String toolTipPrecedentImage_It="Foto precedente";
	public static final String toolTipSuivantImage_Fr="Image suivante";
	public static final String toolTipSuivantImage_En="Next image";
	public static final String toolTipSuivantImage_Ds="Weiter Bild";
	public static final String toolTipSuivantImage_It="Foto successiva";
	/**
	 * This tooltip is used when the images folder is missing.
	 */
	public static final String tooltipDossierImageMiss_Fr="Dossier des images introuvable";
	public static final String tooltipDossierImageMiss_En="Images file not found";
	public static final String tooltipDossierImageMiss_Ds="Akten der Bilder wird nicht gefunden";
	public static final String tooltipDossierImageMiss_It="Cartelle delle immagini non trovato";
	/**
	 * This tooltip is used when an image was not transferred.
	 */
	public static final String toolTipImageNonTransfer_Fr="Image non transférée";
	public static final String toolTipImageNonTransfer_En="Image not transferred";
	public static final String toolTipImageNonTransfer_Ds="Nicht übertragenes Bild";
	public static final String toolTipImageNonTransfer_It="Immagine non trasferita";
	/**
	 * This tooltip is used when an image is missing.
	 */
	public static final String toolTipImageMiss_Fr="L'image est introuvable";
	public static final String toolTipImageMiss_En="Image not found";
	public static final String toolTipImageMiss_Ds="Das Bild wird nicht gefunden";
	public static final String toolTipImageMiss_It="Immagine non trovato";
	/**
	 * This tooltip is used when an image cannot be loaded.
	 */
	public static final String toolTipImageDecodeur_Fr="Impossible de charger l'image";
	public static final String toolTipImageDecodeur_En="Impossible to load the image";
	public static final String toolTipImageDecodeur_Ds="Unmöglich das Bild zu beladen";
	public static final String toolTipImageDecodeur_It="Impossibile di caricare l'immagine";

	/**
	 * These are the Show image menu captions.
	 */
	public static final String tx_MenuAfficher_Fr="Afficher l'image";
	public static final String tx_MenuAfficher_En="Show image";
	public static final String tx_MenuAfficher_Ds="Bilder anzeigen";
	public static final String tx_MenuAfficher_It="Visualizza la immagine";


	//  Autres
	public static final String pasImage_Fr="Image non disponible";
	/**
	 * These are the placeholders shown when no image is available.
	 */
	public static final String pasImage_En="No image";
	public static final String pasImage_Ds="Kein Bild";
	public static final String pasImage_It="Immagine non disponibile";
	//Marge à retirer pour calculer la taille max
	public static final int GapPasImage=15;

	//Hauteur des cases d'evaluation (non détaillée et réponse))
	public static final int hauteurCaseEvalDes=16;
	/**
	 * The evaluation descriptor case is 16 pixels high with 16 pixels below it.
	 */
	public static final int espaceSousCaseEvalDes=16;
	public static final int hauteurCaseEvalRep=22;            // 133
	
	// Parametres distances
	public final static int hauteurCaseEvalTax =  22;  // hauteur des cases
	public final static int ecartCaseToCaseEvalDes =  2;   // \u00e9cart entre cases
	
	// Titres panel
	public final static Color colorDiagnose = General.colorPanelTitre ;	
	/**
	 * Each title ends with a colon and a space, ready for a name. colorDiagnose above refers to
	 * the same gray object as colorPanelTitre.
	 */
	public final static String titreDiagnose_Fr = "eKey Diagnose : ";
	public final static String titreDiagnose_En = "eKey Diagnosis : ";
	public final static String titreDiagnose_Ds = "eKey Diagnose : ";
	public final static String titreDiagnose_It = "eKey Diagnosi : ";
	
	public final static String titreCaracteristique_Fr = "Caract\u00e9ristiques";
	public final static String titreCaracteristique_En = "Characteristics";
	public final static String titreCaracteristique_Ds = "Charakteristisch";
	public final static String titreCaracteristique_It = "Caratteri";
	
	/**
	 * These are the titles of the evaluations panel.
	 */
	public final static String titreEvaluationDiag_Fr = "Evaluations";
	public final static String titreEvaluationDiag_En = "Assessments";
	public final static String titreEvaluationDiag_Ds = "Auswahl";
	public final static String titreEvaluationDiag_It = "Valutazione";
	
	/**
	 * These are the tooltips for toggling the evaluations display.
	 */
	public final static String toolTipButTitreDiag_Fr = "Affiche/cache les \u00e9valuations";
	public final static String toolTipButTitreDiag_En = "Show/hide assessments";
	public final static String toolTipButTitreDiag_Ds = "Icon/versteckt auswahl";
	public final static String toolTipButTitreDiag_It = "Visualizza/nascondi valutazione";
	
	/**
	 * These are the diagnosis widths: buttons 110, file buttons 140 and order buttons 160. The
	 * previous and next buttons are 30 by 22.
	 */
	public final static int largeurBoutonsDiag =  110;
	public final static int largeurBoutonsFich =  140;
	public final static int largeurBoutonsOrdre =  160;
	public final static int largeurSuivPrecDiag =  30;
	public final static int hauteurSuivPrecDiag =  22;
	public final static int largeurLabelValeurDig =  29;
	public final static int ecartDiagnose =  11;
	public final static int gapVsb =  5;
	
	// Blocs r\u00e9ponses
	public final static int maxLigneV =  200;
	/**
	 * The minimum line height is 50, a quarter of the 200 maximum.
	 */
	public final static int minLigneV =  50;
	/**
	 * At most 6 responses are allowed.
	 */
	public final static int maxReponses =  6;
	public final static int gapFirstReponses =  5;
	public final static int gapValeurToBoutons =  7;
	/**
	 * A diagnosis response row is 17 pixels high, and an image is 200 high.
	 */
	public final static int hauteurCaseReponsesDiag = 17;
	public final static int hauteurImageDiag = 200;
	public final static int hauteurTextCaracEval = 39;
	
	// Analyse r\u00e9ponses
	public final static Color couleurPasRepondu = Color.BLACK;
	/**
	 * This color and couleurPasRepondu are both Color.BLACK, so they refer to the same object.
	 */
	public final static Color couleurDiseable = Color.BLACK;
	/**
	 * These colors are hex RGB: green for a correct answer and red for a wrong one.
	 */
	public final static Color couleurJuste = new Color(0x00,0x99,0x33);
	public final static Color couleurFaux = new Color(0xFF,0x00,0x00);
	/**
	 * Orange and yellow mark the partial states.
	 */
	public final static Color couleurPasMax = new Color(0xFF,0x66,0x00);
	public final static Color couleurMaxPas100 = new Color(0xFF,0xCC,0x00);
	
	// Tooltip evaluation
	public final static String toolTipPasRepondu_Fr = "Vous n'avez pas r\u00e9pondu \u00e0 ce caract\u00e8re";
	/**
	 * This tooltip is for an unanswered character.
	 */
	public final static String toolTipPasRepondu_En = "You didn't answer this character";
	public final static String toolTipPasRepondu_Ds = "Sie haben kein Merkmal ausgew\u00e4hlt";
	public final static String toolTipPasRepondu_It = "Non hai risposto a questo carattere";
	
	/**
	 * This tooltip is for a correct assessment.
	 */
	public final static String toolTipJuste_Fr = "Evaluation conforme";
	public final static String toolTipJuste_En = "Correct assessment";
	public final static String toolTipJuste_Ds = "\u00dcbereinstimmung";
	public final static String toolTipJuste_It = "Valutazione conforme";
	
	/**
	 * This tooltip is for a wrong assessment.
	 */
	public final static String toolTipFaux_Fr = "Evaluation non conforme";
	public final static String toolTipFaux_En = "Wrong assessment";
	public final static String toolTipFaux_Ds = "Keine \u00dcbereinstimmung";
	public final static String toolTipFaux_It = "Valutazione non conforme";
	
	/**
	 * This tooltip is for a partly correct assessment.
	 */
	public final static String toolTipEnviron_Fr = "Evaluation partiellement conforme";
	public final static String toolTipEnviron_En = "Assessment partially correct";
	public final static String toolTipEnviron_Ds = "Zum Teil entsprechendes \u00dcbereinstimmung";
	public final static String toolTipEnviron_It = "Valutazione parzialmente conforme";
	
	/**
	 * This tooltip is for an assessment at its maximum but below 100 %.
	 */
	public final static String toolTipMaxPas100_Fr = "Evaluation \u00e0 son maximum sans \u00eatre \u00e0 100 %";
	public final static String toolTipMaxPas100_En = "Maximal assessment without being to 100 %";
	public final static String toolTipMaxPas100_Ds = "\u00dcbereinstimmung an seinem Maximum ohne an 100 % zu sein";
	public final static String toolTipMaxPas100_It = "Valutazione al suo massimo senza essere a 100 %";
	
	/**
	 * This tooltip is for an assessment that does not apply.
	 */
	public final static String toolTipNonApp_Fr = "Evaluation non applicable pour ce caract\u00e8re";
	public final static String toolTipNonApp_En = "Assessment not applicable to this character";
	public final static String toolTipNonApp_Ds = "Nicht anwendbar f\u00fcr dieses Merkmal";
	public final static String toolTipNonApp_It = "Valutazione non applicabile per questo carattere";
	
	/**
	 * This tooltip reports a key error.
	 */
	public final static String toolTipError_Fr = "Erreur de cl\u00e9";
	public final static String toolTipError_En = "Key error";
	public final static String toolTipError_Ds= "Schl\u00fcsselfehler";
	public final static String toolTipError_It = "Errore di chiave";
	
	// Textes erreurs
	public final static String descripteurDiagPasModeType_Fr = "Erreur : la cl\u00e9 n'a pas \u00e9t\u00e9 construite correctement pour ce caract\u00e8re";
	/**
	 * This error is used when a character has no proper type or mode.
	 */
	public final static String descripteurDiagPasModeType_En = "Error : the key was not built correctly for this character";
	public final static String descripteurDiagPasModeType_Ds = "Fehler : der Schl\u00fcssel ist nicht richtig f\u00fcr dieses Merkmal gebaut worden";
	public final static String descripteurDiagPasModeType_It = "Errore : la chiave non \u00e8 stata costruita correttamente per questo carattere";
	/**
	 * This error is used when a character has no modalities.
	 */
	public final static String descripteurDiagVide_Fr = "Erreur : la cl\u00e9 ne contient aucunes modalit\u00e9s pour ce caract\u00e8re";
	public final static String descripteurDiagVide_En = "Error : the key does not contain any modalities for this character";
	public final static String descripteurDiagVide_Ds = "Fehler : der Schl\u00fcssel enth\u00e4lt keine Wahlm\u00f6glichkeiten f\u00fcr diese Merkmale";
	public final static String descripteurDiagVide_It = "Errore : la chiave non contiene alcun modalit\u00e0 per questo carattere";
	/**
	 * This error is used when a character has no information.
	 */
	public final static String descripteurDiagPasRep_Fr = "Erreur : la cl\u00e9 ne contient aucunes informations pour ce caract\u00e8re";
	public final static String descripteurDiagPasRep_En = "Error : the key does not contain any informations for this character";
	public final static String descripteurDiagPasRep_Ds = "Fehler : der Schl\u00fcssel enth\u00e4lt keine Informationen f\u00fcr diese Merkmale";
	public final static String descripteurDiagPasRep_It = "Errore : la chiave non contiene alcun informazioni per questo carattere";		
	
	// Barre de fichiers
	public final static String tx_boutonOKFD_Fr = "OK";
	/**
	 * These are the file bar captions. All four OK variants match.
	 */
	public final static String tx_boutonOKFD_En = "OK";
	public final static String tx_boutonOKFD_Ds = "OK";
	public final static String tx_boutonOKFD_It = "OK";
	/**
	 * This is the natural order choice.
	 */
	public final static String tx_boutonTriNatFD_Fr = "Ordre normal";
	public final static String tx_boutonTriNatFD_En = "Natural order";
	public final static String tx_boutonTriNatFD_Ds = "Normale Reihenfolge";
	public final static String tx_boutonTriNatFD_It = "Ordine normale";
	/**
	 * This is the sort-by-type choice.
	 */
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
	
	/**
	 * These are the Images captions.
	 */
	public final static String tx_boutonImageFD_Fr = "Images";
	public final static String tx_boutonImageFD_En = "Images";
	public final static String tx_boutonImageFD_Ds = "Bilder";
	public final static String tx_boutonImageFD_It = "Immagini";
	/**
	 * This value label ends with a colon and a space.
	 */
	public final static String tx_Valeur_Fr = "Valeur : ";
	public final static String tx_Valeur_En = "Value : ";
	public final static String tx_Valeur_Ds = "Wert : ";
	public final static String tx_Valeur_It = "Valore : ";
	
	/**
	 * These are the general-documents captions.
	 */
	public final static String tx_boutonFichierFD_Fr = "Documents g\u00e9n\u00e9raux";
	public final static String tx_boutonFichierFD_En = "General files";
	public final static String tx_boutonFichierFD_Ds = "Allgemeine Dokumente";
	public final static String tx_boutonFichierFD_It = "Documenti generali";
	
	/**
	 * These are the linked-key captions.
	 */
	public final static String tx_boutonLienFD_Fr = "Cl\u00e9 li\u00e9e";
	public final static String tx_boutonLienFD_En = "Dependant key";
	public final static String tx_boutonLienFD_Ds = "Verbundener Schl\u00fcssel";
	public final static String tx_boutonLienFD_It = "Chiave legata";
	
	// Fenetre de resultats
	public final static String tx_ItemAnalyse_Fr = "Analyser";
	/**
	 * These are the Analyse captions of the results window.
	 */
	public final static String tx_ItemAnalyse_En = "Analyze";
	public final static String tx_ItemAnalyse_Ds = "Analysieren";
	public final static String tx_ItemAnalyse_It = "Analizzare";
	
	/**
	 * The four Comparer variants are identical.
	 */
	public final static String tx_ItemComparer_Fr = "Comparer";
	public final static String tx_ItemComparer_En = "Comparer";
	public final static String tx_ItemComparer_Ds = "Comparer";
	public final static String tx_ItemComparer_It = "Comparer";
	
	/**
	 * The four Tableau des discriminances variants are identical.
	 */
	public final static String tx_ItemToutComparer_Fr = "Tableau des discriminances";
	public final static String tx_ItemToutComparer_En = "Tableau des discriminances";
	public final static String tx_ItemToutComparer_Ds = "Tableau des discriminances";
	public final static String tx_ItemToutComparer_It = "Tableau des discriminances";
	
	/**
	 * These are the Cancel captions of the results window.
	 */
	public final static String tx_ItemAnnuler_Fr = "Annuler";
	public final static String tx_ItemAnnuler_En = "Cancel";
	public final static String tx_ItemAnnuler_Ds = "Annulieren";
	public final static String tx_ItemAnnuler_It = "Annulla";
	
	// Penstab
	public final static String gapLien =  "     ";
	
	/**
	 * Each validation message begins with a space and ends with a newline, so a list of names
	 * appended after it starts on the next line.
	 */
	public final static String textValidationNullP_Fr = " Erreur : Les sous caract\u00e8res suivants n'ont pas de d\u00e9pendance et ne seront pas utilisables : \n";
	public final static String textValidationNullP_En = " Error : Following under characters do not have dependency and will not be usable : \n";
	public final static String textValidationNullP_Ds = " Fehler : Folgenden unter Merkmale haben keine Abh\u00e4ngigkeit und nicht brauchbar sein werden : \n";
	public final static String textValidationNullP_It = " Errore : Sotto caratteri seguenti non hanno dipendenza e non saranno utilizzabili : \n";
	/**
	 * This singular variant takes a single name after the newline.
	 */
	public final static String textValidationNullS_Fr = " Erreur : Ce sous caract\u00e8re n'a pas de d\u00e9pendance et ne sera pas utilisable : \n";
	public final static String textValidationNullS_En = " Error : This under character does not have dependency and will not be usable : \n";
	public final static String textValidationNullS_Ds = " Fehler : Dieses unter Merkmal hat keine Abh\u00e4ngigkeit und nicht brauchbar sein wird : \n";
	public final static String textValidationNullS_It = " Errore : Questo sotto carattere non ha dipendenza e non sar\u00e0 utilizzabile : \n";
	/**
	 * This plural message is for sub characters with no valid dependency path.
	 */
	public final static String textValidationPasCheminP_Fr = " Erreur : Les sous caract\u00e8res suivants n'ont aucun chemin de d\u00e9pendance valide et seront toujours ind\u00e9terminables : \n";
	public final static String textValidationPasCheminP_En = " Error : Following under characters do not have any valid path of dependency and will be always indeterminable : \n";
	public final static String textValidationPasCheminP_Ds = " Fehler : Folgenden unter Merkmale haben keinen g\u00fcltigen Abh\u00e4ngigkeitsweg und immer Unbestimmbar sein werden : \n";
	public final static String textValidationPasCheminP_It = " Errore : Sotto caratteri seguenti non hanno alcun cammino di dipendenza valida e saranno sempre indeterminabile : \n";
	/**
	 * This is its singular form.
	 */
	public final static String textValidationPasCheminS_Fr = " Erreur : Ce sous caract\u00e8re n'a aucun chemin de d\u00e9pendance valide et sera toujours ind\u00e9terminable : \n";
	public final static String textValidationPasCheminS_En = " Error : This under character does not have any valid path of dependency and will be always indeterminable : \n";
	public final static String textValidationPasCheminS_Ds = " Fehler : Dieses unter Merkmal hat keinen g\u00fcltigen Abh\u00e4ngigkeitsweg und immer Unbestimmbar sein wird : \n";
	public final static String textValidationPasCheminS_It = " Errore : Questo sotto carattere non ha alcun cammino di dipendenza valida e sar\u00e0 sempre indeterminabile : \n";
	
	/**
	 * This plural message is for characters that are never determinable.
	 */
	public final static String textAllEviNullP_Fr = " Erreur : Les caract\u00e8res suivants sont toujours ind\u00e9terminables : \n";
	public final static String textAllEviNullP_En = " Error :  Following characters are always indeterminable : \n";
	public final static String textAllEviNullP_Ds = " Fehler : Die folgenden Merkmale sind immer Unbestimmbar \n";
	public final static String textAllEviNullP_It = " Errore : I caratteri seguenti sono sempre indeterminabile : \n";
	/**
	 * This is its singular form.
	 */
	public final static String textAllEviNullS_Fr = " Erreur : Ce caract\u00e8re est toujours ind\u00e9terminable : \n";
	public final static String textAllEviNullS_En = " Error : This character is always indeterminable : \n";
	public final static String textAllEviNullS_Ds = " Fehler : Dieses Merkmal ist immer Unbestimmbar : \n";
	public final static String textAllEviNullS_It = " Errore : Questo carattere \u00e8 sempre indeterminabile : \n";
	
	/**
	 * This plural warning is for dependencies that are always active.
	 */
	public final static String textValidationAllCheckedP_Fr = " Attention : Les sous caract\u00e8res suivants ont une d\u00e9pendance toujours active et seront toujours affich\u00e9s : \n";
	public final static String textValidationAllCheckedP_En = " Warning : Following under characters have a dependency always active and will be always posted : \n";
	public final static String textValidationAllCheckedP_Ds = " Warnung : Folgenden unter Merkmale haben eine immer aktive Abh\u00e4ngigkeit und immer angeschlagen werden : \n";
	public final static String textValidationAllCheckedP_It = " Avvertimento : Sotto caratteri seguenti hanno una dipendenza sempre attiva e sono sempre pubblicati : \n";
	/**
	 * This is its singular form.
	 */
	public final static String textValidationAllCheckedS_Fr = " Attention : Ce sous caract\u00e8re a une d\u00e9pendance toujours active et sera toujours affich\u00e9 : \n";
	public final static String textValidationAllCheckedS_En = " Warning : This under character has a dependency always active and will be always posted : \n";
	public final static String textValidationAllCheckedS_Ds = " Warnung : Dieses unter Merkmal hat eine immer aktive Abh\u00e4ngigkeit und wird immer angeschlagen : \n";
	public final static String textValidationAllCheckedS_It = " Avvertimento : Questo sotto carattere ha una dipendenza sempre attiva ed \u00e8 sempre pubblicato : \n";
	/**
	 * This plural error is for a missing type or mode.
	 */
	public final static String textModeTypeAucunP_Fr = " Erreur : Les caract\u00e8res suivants n'ont pas de type ou de mode s\u00e9lectionn\u00e9 : \n";
	public final static String textModeTypeAucunP_En = " Error : Following characters do not have a type or mode selected : \n";
	public final static String textModeTypeAucunP_Ds = " Fehler: Die folgenden Merkmale haben keinen ausgew\u00e4hlte Typ oder Modus : \n";
	public final static String textModeTypeAucunP_It = " Errore : Caratteri seguenti non hanno tipi o modo scelto : \n";
	/**
	 * This is its singular form.
	 */
	public final static String textModeTypeAucunS_Fr = " Erreur : Ce caract\u00e8re n'a pas de type ou de mode s\u00e9lectionn\u00e9 : \n";
	public final static String textModeTypeAucunS_En = " Error : This character does not have a type or mode selected : \n";
	public final static String textModeTypeAucunS_Ds = " Fehler : Dieses Merkmal hat keinen ausgew\u00e4hlte Typ oder Modus : \n";
	public final static String textModeTypeAucunS_It = " Errore : Questo carattere non ha tipi o modo scelto : \n";
	/**
	 * This plural error is for characters without modalities.
	 */
	public final static String textAttributAucunP_Fr = " Erreur : Les caract\u00e8res suivants n'ont pas de modalit\u00e9s : \n";
	public final static String textAttributAucunP_En = " Error : Following characters do not have modalities : \n";
	public final static String textAttributAucunP_Ds = " Fehler : Die folgenden Merkmale haben keine Wahlm\u00f6glichkeiten : \n";
	public final static String textAttributAucunP_It = " Errore : Caratteri seguenti non hanno modalit\u00e0 : \n";
	/**
	 * This is its singular form.
	 */
	public final static String textAttributAucunS_Fr = " Erreur : Ce caract\u00e8re n'a pas de modalit\u00e9s : \n";
	public final static String textAttributAucunS_En = " Error : This character does not have modalities : \n";
	public final static String textAttributAucunS_Ds = " Fehler : Dieses Merkmal hat keine Wahlm\u00f6glichkeiten : \n";
	public final static String textAttributAucunS_It = " Errore : Questo carattere non ha modalit\u00e0 : \n";
	/**
	 * This plural warning is for characters with a single modality.
	 */
	public final static String textAttributUnP_Fr = " Attention : Les caract\u00e8res suivants ont une seule modalit\u00e9 : \n";
	public final static String textAttributUnP_En = " Warning : Following characters have only one modality : \n";
	public final static String textAttributUnP_Ds = " Warnung : Die folgenden Merkmale haben nur eine Wahlm\u00f6glichkeit : \n";
	public final static String textAttributUnP_It = " Avvertimento : Caratteri seguenti hanno una sola modalit\u00e0 : \n";
	/**
	 * This is its singular form.
	 */
	public final static String textAttributUnS_Fr = " Attention : Ce caract\u00e8re a une seule modalit\u00e9 : \n";
	public final static String textAttributUnS_En = " Warning : This character has only one modality : \n";
	public final static String textAttributUnS_Ds = " Warnung : Dieses Merkmal an nur eine Wahlm\u00f6glichkeit : \n";
	public final static String textAttributUnS_It = " Avvertimento : Questo carattere ad una sola modalit\u00e0 : \n";
	
	/**
	 * This ends with a colon and a space, ready for counts.
	 */
	public final static String textContient_Fr = " Le projet contient : ";
	public final static String textContient_En = " Project contains : ";
	public final static String textContient_Ds = " Das Projekt enth\u00e4lt : ";
	public final static String textContient_It = " Il progetto contiene : ";
	/**
	 * This ends with a space, so a noun such as textTaxonsP_* can follow.
	 */
	public final static String textContientPas_Fr = " Erreur : Il n'y a pas de ";
	public final static String textContientPas_En = " Error : There is no ";
	public final static String textContientPas_Ds = " Fehler : Es gibt kein ";
	public final static String textContientPas_It = " Errore : Non ci sono ";
	
	/**
	 * These are the plural taxon words.
	 */
	public final static String textTaxonsP_Fr = "Taxons";
	public final static String textTaxonsP_En = "Taxa";
	public final static String textTaxonsP_Ds = "Taxa";
	public final static String textTaxonsP_It = "Taxa";
	/**
	 * These are the singular taxon words.
	 */
	public final static String textTaxonsS_Fr = "Taxon";
	public final static String textTaxonsS_En = "Taxa";
	public final static String textTaxonsS_Ds = "Taxa";
	public final static String textTaxonsS_It = "Taxa";
	/**
	 * These are the plural character words.
	 */
	public final static String textDescripteurP_Fr = "Caract\u00e8res";
	public final static String textDescripteurP_En = "Characters";
	public final static String textDescripteurP_Ds = "Merkmale";
	public final static String textDescripteurP_It = "Caratteri";
	/**
	 * These are the singular character words. The English variant is lowercase.
	 */
	public final static String textDescripteurS_Fr = "Caract\u00e8re";
	public final static String textDescripteurS_En = "character";
	public final static String textDescripteurS_Ds = "Merkmal";
	public final static String textDescripteurS_It = "Carattere";
	
	/**
	 * This plural error is for modalities that are all empty. It begins with a space and ends with
	 * a newline.
	 */
	public final static String textTaxonAllAttributNullP_Fr = " Erreur : Les modalit\u00e9s suivantes sont toutes vides : \n";
	public final static String textTaxonAllAttributNullP_En = " Erreur : Les modalit\u00e9s suivantes sont toutes vides : \n";
	public final static String textTaxonAllAttributNullP_Ds = " Erreur : Les modalit\u00e9s suivantes sont toutes vides : \n";
	public final static String textTaxonAllAttributNullP_It = " Erreur : Les modalit\u00e9s suivantes sont toutes vides : \n";
	/**
	 * This is its singular form.
	 */
	public final static String textTaxonAllAttributNullS_Fr = " Erreur : Cette modalit\u00e9 est vide : \n";
	public final static String textTaxonAllAttributNullS_En = " Erreur : Cette modalit\u00e9 est vide : \n";
	public final static String textTaxonAllAttributNullS_Ds = " Erreur : Cette modalit\u00e9 est vide : \n";
	public final static String textTaxonAllAttributNullS_It = " Erreur : Cette modalit\u00e9 est vide : \n";
	/**
	 * This plural warning is for modalities filled equally.
	 */
	public final static String textTaxonAllAttributCheckedP_Fr = " Attention : Les modalit\u00e9s suivantes sont remplies de fa\u00e7on \u00e9gale : \n";
	public final static String textTaxonAllAttributCheckedP_En = " Attention : Les modalit\u00e9s suivantes sont remplies de fa\u00e7on \u00e9gale : \n";
	public final static String textTaxonAllAttributCheckedP_Ds = " Attention : Les modalit\u00e9s suivantes sont remplies de fa\u00e7on \u00e9gale : \n";
	/**
	 * The declaration style changes here, but the value works the same.
	 */
	public static final String textTaxonAllAttributCheckedP_It = " Attention : Les modalités suivantes sont remplies de façon égale : \n";
	/**
	 * This is the singular form of the equal-fill warning.
	 */
	public static final String textTaxonAllAttributCheckedS_Fr = " Attention : Cette modalité est remplie de façon égale : \n";
	public static final String textTaxonAllAttributCheckedS_En = " Attention : Cette modalité est remplie de façon égale : \n";
	public static final String textTaxonAllAttributCheckedS_Ds = " Attention : Cette modalité est remplie de façon égale : \n";
	public static final String textTaxonAllAttributCheckedS_It = " Attention : Cette modalité est remplie de façon égale : \n";

	/*
	 * POUR L'ANALYSE DE ERREURS / WARNINGS
	 */

	public static final String textAttention_Fr = " Attention : Il y a ";
	/**
	 * This begins with a space and ends with one, ready for a count.
	 */
	public static final String textAttention_En = " Attention : Il y a ";
	public static final String textAttention_Ds = " Attention : Il y a ";
	public static final String textAttention_It = " Attention : Il y a ";

	/**
	 * This begins with a space and ends with a newline.
	 */
	public static final String textIntitule_Fr = " qui ont le même intitulé \n";
	public static final String textIntitule_En = " qui ont le même intitulé \n";
	public static final String textIntitule_Ds = " qui ont le même intitulé \n";
	public static final String textIntitule_It = " qui ont le même intitulé \n";

	/**
	 * This begins with a space and has no trailing newline.
	 */
	public static final String textReponsesPourDes_Fr = " modalités pour le caractère";
	public static final String textReponsesPourDes_En = " modalités pour le caractère";
	public static final String textReponsesPourDes_Ds = " modalités pour le caractère";
	public static final String textReponsesPourDes_It = " modalités pour le caractère";

	/**
	 * This opens with a < and a trailing space.
	 */
	public static final String textAnalyse_Fr = "Analyse de < ";
	public static final String textAnalyse_En = "Analyse de < ";
	public static final String textAnalyse_Ds = "Analyse de < ";
	public static final String textAnalyse_It = "Analyse de < ";

	/**
	 * This label ends with a colon. textSuccesSeul_* is the same word without it.
	 */
	public static final String textSucces_Fr = "Succès :";
	public static final String textSucces_En = "Succès :";
	public static final String textSucces_Ds = "Succès :";
	public static final String textSucces_It = "Succès :";

	/**
	 * This is the bare success word.
	 */
	public static final String textSuccesSeul_Fr = "Succès";
	public static final String textSuccesSeul_En = "Succès";
	public static final String textSuccesSeul_Ds = "Succès";
	public static final String textSuccesSeul_It = "Succès";

	/**
	 * This is the failure label with a colon.
	 */
	public static final String textEchec_Fr = "Echec :";
	public static final String textEchec_En = "Echec :";
	public static final String textEchec_Ds = "Echec :";
	public static final String textEchec_It = "Echec :";

	/**
	 * This is the plural word for errors.
	 */
	public static final String textErreurP_Fr = "erreurs";
	public static final String textErreurP_En = "erreurs";
	public static final String textErreurP_Ds = "erreurs";
	public static final String textErreurP_It = "erreurs";

	/**
	 * This is the singular word for an error.
	 */
	public static final String textErreurS_Fr = "erreur";
	public static final String textErreurS_En = "erreur";
	public static final String textErreurS_Ds = "erreur";
	public static final String textErreurS_It = "erreur";

	/**
	 * This is the plural word for warnings.
	 */
	public static final String textWarningP_Fr = "points d'attention";
	public static final String textWarningP_En = "points d'attention";
	public static final String textWarningP_Ds = "points d'attention";
	public static final String textWarningP_It = "points d'attention";

	/**
	 * This is the singular word for a warning.
	 */
	public static final String textWarningS_Fr = "point d'attention";
	public static final String textWarningS_En = "point d'attention";
	public static final String textWarningS_Ds = "point d'attention";
	public static final String textWarningS_It = "point d'attention";

	/**
	 * This is the discriminance heading. The English variant carries a trailing space.
	 */
	public static final String textDiscriminanceDes_Fr = "Discriminance des caractéres";
	public static final String textDiscriminanceDes_En = "Discriminance des caractéres ";
	public static final String textDiscriminanceDes_Ds = "Discriminance des caractéres";
	public static final String textDiscriminanceDes_It = "Discriminance des caractéres";

	/**
	 * This is the title of the comparison of all taxa.
	 */
	public static final String textTableau_Fr = "Comparaison entre tous les Taxons";
	public static final String textTableau_En = "Comparaison entre tous les Taxons";
	public static final String textTableau_Ds = "Comparaison entre tous les Taxons";
	public static final String textTableau_It = "Comparaison entre tous les Taxons";

	/**
	 * This ends with a space, ready for two taxon names joined by textEt_*.
	 */
	public static final String textComparaison_Fr = "Comparaison entre ";
	public static final String textComparaison_En = "Comparaison entre ";
	public static final String textComparaison_Ds = "Comparaison entre ";
	public static final String textComparaison_It = "Comparaison entre ";

	/**
	 * This is the caption for viewing all comparisons.
	 */
	public static final String textToutTab_Fr = "Consulter toutes les comparaisons";
	public static final String textToutTab_En = "Consulter toutes les comparaisons";
	public static final String textToutTab_Ds = "Consulter toutes les comparaisons";
	public static final String textToutTab_It = "Consulter toutes les comparaisons";

	/**
	 * This error begins with a space and ends with one.
	 */
	public static final String textErreurDis_Fr = " Erreur : Les couples de Taxons suivant ne sont pas discriminable ";
	public static final String textErreurDis_En = " Erreur : Les couples de Taxons suivant ne sont pas discriminable ";
	public static final String textErreurDis_Ds = " Erreur : Les couples de Taxons suivant ne sont pas discriminable ";
	public static final String textErreurDis_It = " Erreur : Les couples de Taxons suivant ne sont pas discriminable ";

	/**
	 * This info line also has spaces at both ends.
	 */
	public static final String textInfoDis_Fr = " Info : Les couples de Taxons les moins discriminable ";
	public static final String textInfoDis_En = " Info : Les couples de Taxons les moins discriminable ";
	public static final String textInfoDis_Ds = " Info : Les couples de Taxons les moins discriminable ";
	public static final String textInfoDis_It = " Info : Les couples de Taxons les moins discriminable ";

	/**
	 * This is spaced on both sides, so it sits between two names.
	 */
	public static final String textEt_Fr = " et ";
	public static final String textEt_En = " et ";
	public static final String textEt_Ds = " et ";
	public static final String textEt_It = " et ";

	/**
	 * These are the refresh captions.
	 */
	public static final String textRefresh_Fr = "refresh";
	public static final String textRefresh_En = "refresh";
	public static final String textRefresh_Ds = "refresh";
	public static final String textRefresh_It = "refresh";

	/**
	 * These are the back captions.
	 */
	public static final String textRetour_Fr = "retour";
	public static final String textRetour_En = "retour";
	public static final String textRetour_Ds = "retour";
	public static final String textRetour_It = "retour";

	/**
	 * This is the prompt for choosing the first taxon.
	 */
	public static final String textGetTaxon1_Fr = "Sélectionez le premier Taxon";
	public static final String textGetTaxon1_En = "Sélectionez le premier Taxon";
	public static final String textGetTaxon1_Ds = "Sélectionez le premier Taxon";
	public static final String textGetTaxon1_It = "Sélectionez le premier Taxon";

	/**
	 * This is the prompt for choosing the second taxon.
	 */
	public static final String textGetTaxon2_Fr = "Sélectionez le second Taxon";
	public static final String textGetTaxon2_En = "Sélectionez le second Taxon";
	public static final String textGetTaxon2_Ds = "Sélectionez le second Taxon";
	public static final String textGetTaxon2_It = "Sélectionez le second Taxon";

	/**
	 * This is the title of the comparison of two taxa.
	 */
	public static final String titreGetTaxon_Fr = "Comparaison entre deux Taxons";
	public static final String titreGetTaxon_En = "Comparaison entre deux Taxons";
	public static final String titreGetTaxon_Ds = "Comparaison entre deux Taxons";
	public static final String titreGetTaxon_It = "Comparaison entre deux Taxons";

	/*
	 * POUR L'ACCEUIL
	 */
	public static final String apropos_Fr = "À propos d'eKey";
	/**
	 * This is the welcome About caption. The earlier tx_MenuApropos_* is shorter.
	 */
	public static final String apropos_En = "About eKey";
	public static final String apropos_Ds = "Über eKey";
	public static final String apropos_It = "Circa eKey";

	/**
	 * The title is split into textTitre1_* to textTitre3_* pieces, and some first pieces end with
	 * a space.
	 */
	public static final String textTitre1_Fr = "Clé de détermination électronique ";
	public static final String textTitre1_En = "Multi-access Electronic Key";
	public static final String textTitre1_Ds = "Multivariabler elektronischer ";
	public static final String textTitre1_It = "Chiave elettronica multi-accesso ";

	/**
	 * This is the second title piece.
	 */
	public static final String textTitre2_Fr = "multi-accès";
	public static final String textTitre2_En = "for Identification";
	public static final String textTitre2_Ds = "Bestimmungsschlüssel";
	public static final String textTitre2_It = "di determinazione";

	/**
	 * This is the third title piece, in parentheses.
	 */
	public static final String textTitre3_Fr = "(Genre - Famille)";
	public static final String textTitre3_En = "(Genus - Family)";
	public static final String textTitre3_Ds = "(Gattung - Familie)";
	public static final String textTitre3_It = "(Genere - Famiglia)";

	/**
	 * These are the group headings on the welcome screen.
	 */
	public static final String textGroupe_Fr = "Groupes taxonomiques";
	public static final String textGroupe_En = "Taxonomic groups";
	public static final String textGroupe_Ds = "Taxa";
	public static final String textGroupe_It = "Taxa";

	/**
	 * These are the index headings on the welcome screen.
	 */
	public static final String textIndice_Fr = "Indices biotiques";
	public static final String textIndice_En = "Biotic index";
	public static final String textIndice_Ds = "Biotische Indizes";
	public static final String textIndice_It = "Indici biotici";

	/**
	 * These are the access labels.
	 */
	public static final String textAcces_Fr = "Accès par";
	public static final String textAcces_En = "Access to";
	public static final String textAcces_Ds = "Zugang durch";
	public static final String textAcces_It = "Accesso per";

	/**
	 * These are the index section titles.
	 */
	public static final String textTitreBiotique_Fr = "Indices biotiques";
	public static final String textTitreBiotique_En = "Biotics indexes";
	public static final String textTitreBiotique_Ds = "Biotische Indizes";
	public static final String textTitreBiotique_It = "Indici biotici";

	/**
	 * The first index title is the same in all four languages.
	 */
	public static final String textIBGNTitre_Fr = "IBGN";
	public static final String textIBGNTitre_En = "IBGN";
	public static final String textIBGNTitre_Ds = "IBGN";
	public static final String textIBGNTitre_It = "IBGN";

	/**
	 * These are the description lines for that index, identical across languages.
	 */
	public static final String textIBGN1_Fr = "Indice Biologique Global Normalisé";
	public static final String textIBGN1_En = "Indice Biologique Global Normalisé";
	public static final String textIBGN1_Ds = "Indice Biologique Global Normalisé";
	public static final String textIBGN1_It = "Indice Biologique Global Normalisé";

	/**
	 * This is the second description line, identical across languages.
	 */
	public static final String textIBGN2_Fr = "Norme AFNOR NF T90-350";
	public static final String textIBGN2_En = "Norme AFNOR NF T90-350";
	public static final String textIBGN2_Ds = "Norme AFNOR NF T90-350";
	public static final String textIBGN2_It = "Norme AFNOR NF T90-350";

	/**
	 * This title has translated conjunctions.
	 */
	public static final String textIBGTitre_Fr = "MacroIndex ou IBG";
	public static final String textIBGTitre_En = "MacroIndex or IBG";
	public static final String textIBGTitre_Ds = "MacroIndex oder IBG";
	public static final String textIBGTitre_It = "MacroIndex o IBG";

	/**
	 * This note is identical across languages.
	 */
	public static final String textIBG_Fr = "(IBG : Circulaire DCE 2007/22)";
	public static final String textIBG_En = "(IBG : Circulaire DCE 2007/22)";
	public static final String textIBG_Ds = "(IBG : Circulaire DCE 2007/22)";
	public static final String textIBG_It = "(IBG : Circulaire DCE 2007/22)";

	/**
	 * This title is identical across languages.
	 */
	public static final String textIBEMTitre_Fr = "IBEM";
	public static final String textIBEMTitre_En = "IBEM";
	public static final String textIBEMTitre_Ds = "IBEM";
	public static final String textIBEMTitre_It = "IBEM";

	/**
	 * This description is identical across languages.
	 */
	public static final String textIBEM_Fr = "Indice de Biodiversité des Mares et Etangs";
	public static final String textIBEM_En = "Indice de Biodiversité des Mares et Etangs";
	public static final String textIBEM_Ds = "Indice de Biodiversité des Mares et Etangs";
	public static final String textIBEM_It = "Indice de Biodiversité des Mares et Etangs";

	/**
	 * These are the family key captions.
	 */
	public static final String textEpheFam_Fr = "Clé des Ephéméroptères (famille)";
	public static final String textEpheFam_En = "Ephemeroptera key (family)";
	public static final String textEpheFam_Ds = "Eintagsfliegen (Familie)";
	public static final String textEpheFam_It = "Efemerotteri (famiglia)";

	/**
	 * This is the second family key.
	 */
	public static final String textPlecoFam_Fr = "Clé des Plécoptères (famille)";
	public static final String textPlecoFam_En = "Stonefly key (family)";
	public static final String textPlecoFam_Ds = "Steinfliegen (Familie)";
	public static final String textPlecoFam_It = "Plecotteri (famiglia)";

	/**
	 * This is the third family key.
	 */
	public static final String textMollFam_Fr = "Clé des Mollusques (famille)";
	public static final String textMollFam_En = "Molluscs key (family)";
	public static final String textMollFam_Ds = "Mollusken (Familie)";
	public static final String textMollFam_It = "Molluschi (famiglia)";

	/**
	 * This is the first genus key.
	 */
	public static final String textEpheGen_Fr = "Clé des Ephéméroptères (genre)";
	public static final String textEpheGen_En = "Ephemeroptera key (Genus)";
	public static final String textEpheGen_Ds = "Eintagsfliegen (Gattung)";
	public static final String textEpheGen_It = "Efemerotteri (genere)";

	/**
	 * This is the second genus key.
	 */
	public static final String textPlecoGen_Fr = "Clé des Plécoptères (genre)";
	public static final String textPlecoGen_En = "Stonefly key (Genus)";
	public static final String textPlecoGen_Ds = "Steinfliegen (Gattung)";
	public static final String textPlecoGen_It = "Plecotteri (genere)";

	/**
	 * This is the third genus key.
	 */
	public static final String textMollGen_Fr = "Clé des Mollusques (genre)";
	public static final String textMollGen_En = "Molluscs key (Genus)";
	public static final String textMollGen_Ds = "Mollusken (Gattung)";
	public static final String textMollGen_It = "Molluschi (genere)";

	/**
	 * These are the group section titles, matching textGroupe_*.
	 */
	public static final String textTitreTaxonomique_Fr = "Groupes taxonomiques";
	public static final String textTitreTaxonomique_En = "Taxonomic groups";
	public static final String textTitreTaxonomique_Ds = "Taxa";
	public static final String textTitreTaxonomique_It = "Taxa";

	/**
	 * This is the first group title.
	 */
	public static final String textEpheTitre_Fr = "Ephéméroptères";
	public static final String textEpheTitre_En = "Ephemeroptera";
	public static final String textEpheTitre_Ds = "Eintagsfliegen";
	public static final String textEpheTitre_It = "Efemerotteri";

	/**
	 * This is the second group title.
	 */
	public static final String textMollTitre_Fr = "Mollusques";
	public static final String textMollTitre_En = "Molluscs";
	public static final String textMollTitre_Ds = "Mollusken";
	public static final String textMollTitre_It = "Molluschi";

	/**
	 * This is the third group title.
	 */
	public static final String textPlecoTitre_Fr = "Plécoptères";
	public static final String textPlecoTitre_En = "Stonefly";
	public static final String textPlecoTitre_Ds = "Steinfliegen";
	public static final String textPlecoTitre_It = "Plecotteri";

	/**
	 * These are the family key labels.
	 */
	public static final String textFamille_Fr = "Clé des familles";
	public static final String textFamille_En = "Family key";
	public static final String textFamille_Ds = "Familie";
	public static final String textFamille_It = "Famiglia";

	/**
	 * These are the genus key labels.
	 */
	public static final String textGenre_Fr = "Clé des genres";
	public static final String textGenre_En = "Genus key";
	public static final String textGenre_Ds = "Gattung";
	public static final String textGenre_It = "Genere";

	/**
	 * These are the diagram captions. The German and Italian variants state the language of the
	 * content in parentheses.
	 */
	public static final String textShema_Fr = "Représentation d’une larve en 3D";
	public static final String textShema_En = "A 3D larva";
	public static final String textShema_Ds = "3D-Schema einer Larve (auf Französisch)";
	public static final String textShema_It = "Schema di una larva in 3D (in francese)";

	/**
	 * These are the dissection captions.
	 */
	public static final String textEpheDiss_Fr = "Pièces buccales dissection";
	public static final String textEpheDiss_En = "Pièces buccales dissection";
	public static final String textEpheDiss_Ds = "Präparation des Mundwerkzeuge (auf Französisch)";
	public static final String textEpheDiss_It = "Dissezione di pezzi boccali (in francese)";

	/**
	 * This second dissection caption matches the first.
	 */
	public static final String textPlecoDiss_Fr = "Pièces buccales dissection";
	public static final String textPlecoDiss_En = "Pièces buccales dissection";
	public static final String textPlecoDiss_Ds = "Präparation des Mundwerkzeuge (auf Französisch)";
	public static final String textPlecoDiss_It = "Dissezione di pezzi boccali (in francese)";

	// --------------------- Donnees aspect et couleurs ---------------------
	public static final int gapTitreAcceuilH = 16;
	/**
	 * These are the welcome title gaps: 16 horizontal and 6 and 37 vertical.
	 */
	public static final int gapTitreAcceuilVStart = 6;
	public static final int gapTitreAcceuilVEnd = 37;
	/**
	 * These are the panel gaps: 17 and 91.
	 */
	public static final int gapPanelTitre = 17;
	/**
	 * This is the 91-pixel gap between the group and index panels.
	 */
	public static final int gapPanelGroupeIndice = 91;

	/**
	 * These are the welcome body gaps, with buttons 21 pixels in size.
	 */
	public static final int gapAcceuilH = 10;
	public static final int gapBoutonAcceuil = 10;
	public static final int gapAcceuilVStart = 7;
	public static final int gapAcceuilVEnd = 20;
	/**
	 * The welcome buttons are 21 pixels.
	 */
	public static final int tailleBoutonAcceuil = 21;

	/**
	 * This is a 17-pixel gap.
	 */
	public static final int gapFDI = 17;

	/**
	 * Both section gaps are 20 pixels.
	 */
	public static final int gapHBiotique = 20;
	public static final int gapHTaxonomique = 20;

	/**
	 * These are the key layout gaps: 10 for the title, 4 for the arrow and 34 between panels.
	 */
	public static final int gapTitreCle = 10;
	public static final int gapFlecheCle = 4;
	public static final int gapPanel2Panel = 34;
	/**
	 * An element is 64 high and an arrow 9 high.
	 */
	public static final int hauteurElement = 64;
	/**
	 * An arrow is 9 pixels high.
	 */
	public static final int hauteurFleche = 9;

	/**
	 * The horizontal offsets 260, 310 and 370 recur: gapH2IBGN and gapH2Ephe share 260, gapH2IBG
	 * and gapH2Moll share 310, and gapH2IBEM and gapH2Pleco share 370.
	 */
	public static final int gapH2IBGN = 260;
	public static final int gapIBGNVStart = 3;
	public static final int gapIBGNVEnd = 11;
	public static final int gapIBGNVEndBig = 18;

	/**
	 * This is the second offset, 310.
	 */
	public static final int gapH2IBG = 310;
	public static final int gapIBGVStart = 3;
	public static final int gapIBGVEnd = 11;
	public static final int gapIBGVEndBig = 30;

	/**
	 * This is the third offset, 370.
	 */
	public static final int gapH2IBEM = 370;
	public static final int gapIBEMVStart = 3;
	public static final int gapIBEMVEnd = 30;
	public static final int gapIBEMVEndBig = 42;

	/**
	 * This offset of 260 matches gapH2IBGN.
	 */
	public static final int gapH2Ephe = 260;
	public static final int gapEpheVStart = 3;
	public static final int gapEpheVEnd = 11;
	public static final int gapEpheVEndBig = 42;

	/**
	 * This offset of 310 matches gapH2IBG.
	 */
	public static final int gapH2Moll = 310;
	public static final int gapMollVStart = 3;
	public static final int gapMollVEnd = 28;
	public static final int gapMollVEndBig = 42;

	/**
	 * This offset of 370 matches gapH2IBEM.
	 */
	public static final int gapH2Pleco = 370;
	public static final int gapPlecoVStart = 3;
	public static final int gapPlecoVEnd = 28;
	public static final int gapPlecoVEndBig = 42;

	/**
	 * The welcome area measures 749 by 586.
	 */
	public static final int chapeauWidth = 749;
	public static final int chapeauHeight = 586;

	/**
	 * These are the welcome colors: a gray background, a pale title color and a green.
	 */
	public static final Color fondAcceuil = new Color(134, 134, 134);
	/**
	 * The title color is 206,216,192.
	 */
	public static final Color titreAcceuil = new Color(206, 216, 192);
	public static final Color vertAcceuil = new Color(194, 248, 160);

	// --------------------- Donnees fichiers ---------------------

	public static final String fichierPasChapeau_Fr = "Le fichier est introuvable :";
	/**
	 * This not-found message ends with a colon, ready for a name.
	 */
	public static final String fichierPasChapeau_En = "File not found :";
	public static final String fichierPasChapeau_Ds = "Das Dokument wird nicht gefunden :";
	public static final String fichierPasChapeau_It = "Documento non trovato :";

	/**
	 * This names <Fichiers> as literal text. It matches dirFichier_All now, but does not follow
	 * that constant if it changes.
	 */
	public static final String fichierPasChapeauSuite_Fr = "verifiez qu'il se trouve dans le dossier <Fichiers>";
	public static final String fichierPasChapeauSuite_En = "File must be in files <Fichiers>";
	public static final String fichierPasChapeauSuite_Ds = "Das Dokument muss in der Akte sein. <Fichiers>";
	public static final String fichierPasChapeauSuite_It = "Il documento deve essere nella cartella <Fichiers>";

	/**
	 * This is the message for a key that cannot be found.
	 */
	public static final String fichierPasLien_Fr = "La clé est introuvable :";
	public static final String fichierPasLien_En = "Key not found :";
	public static final String fichierPasLien_Ds = "Der Schlüssel wird nicht gefunden :";
	public static final String fichierPasLien_It = "Chiave non trovato :";

	/**
	 * This also names <Fichiers> as literal text.
	 */
	public static final String fichierPasLienSuite_Fr = "verifiez qu'elle se trouve dans le dossier <Fichiers>";
	public static final String fichierPasLienSuite_En = "Key must be in files <Fichiers>";
	public static final String fichierPasLienSuite_Ds = "Der Schlüssel muss in der Akte sein. <Fichiers>";
	public static final String fichierPasLienSuite_It = "la chiave deve essere nella cartella <Fichiers>";

	/**
	 * This is the message for a link file that cannot be found. Three variants share the English
	 * text.
	 */
	public static final String chapeauIntrouvable_Fr = "Le fichier de lien est introuvable :";
	public static final String chapeauIntrouvable_En = "Unable to find link file :";
	public static final String chapeauIntrouvable_Ds = "Unable to find link file :";
	public static final String chapeauIntrouvable_It = "Unable to find link file :";

	/**
	 * This also names <Fichiers> as literal text.
	 */
	public static final String ChapeauIntrouvableSuite_Fr = "verifiez qu'il se trouve dans le dossier <Fichiers>";
	public static final String ChapeauIntrouvableSuite_En = "File must be in directory <Fichiers>";
	public static final String ChapeauIntrouvableSuite_Ds = "File must be in directory <Fichiers>";
	public static final String ChapeauIntrouvableSuite_It = "File must be in directory <Fichiers>";

	/**
	 * This is the message for a file that cannot be opened.
	 */
	public static final String erreurFile_Fr = "Impossible d'ouvrir le fichier :";
	public static final String erreurFile_En = "Unable to open file :";
	public static final String erreurFile_Ds = "Unable to open file :";
	public static final String erreurFile_It = "Unable to open file :";

	/**
	 * These are the placeholders for an empty file.
	 */
	public static final String fileVide_Fr = "<vide>";
	public static final String fileVide_En = "<empty>";
	public static final String fileVide_Ds = "<leere>";
	public static final String fileVide_It = "<vuoto>";

	/**
	 * This is the name of the link file.
	 */
	public static final String fichierChapeau = "link.txt";
	/**
	 * This is the title string, with no language suffix.
	 */
	public static final String titreChapeau = "Clemach";
}
