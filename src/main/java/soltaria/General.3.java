package soltaria;

import java.awt.Color;
import java.util.Vector;

public class General {

  public static final Color colorPanelTitre = new Color(133,133,133);

  /**
   * Each visual state has four endpoint colors: top-high, top-low, bottom-high and bottom-low. The
   * four names in each group line up with the matching names in the other groups, because
   * initCouleur pairs them by position.
   */
  public static final Color topGradColorHautSel    = new Color(233,237,248);
  public static final Color topGradColorBasSel     = new Color(158,199,240);
  public static final Color bottomGradColorHautSel = new Color(112,173,239);
  public static final Color bottomGradColorBasSel  = new Color(183,244,253);

  /**
   * The Diag hover and selected groups are the two ends of the Hov2Diag transitions.
   */
  public static final Color topGradColorHautDiagHov    = new Color(193,253,213);
  public static final Color topGradColorBasDiagHov     = new Color(177,255,197);
  public static final Color bottomGradColorHautDiagHov = new Color(162,242,182);
  public static final Color bottomGradColorBasDiagHov  = new Color(195,255,215);
  
  public static final Color topGradColorHautDiagSel    = new Color(163,253,183);
  public static final Color topGradColorBasDiagSel     = new Color(147,255,167);
  public static final Color bottomGradColorHautDiagSel = new Color(132,242,152);
  public static final Color bottomGradColorBasDiagSel  = new Color(165,255,185);
  
  /**
   * The grey hover endpoints are paired with the Sel endpoints above, in both directions.
   */
  public static final Color topGradColorHautHov    = new Color(244,244,244);
  public static final Color topGradColorBasHov     = new Color(223,223,223);
  public static final Color bottomGradColorHautHov = new Color(211,211,211);
  public static final Color bottomGradColorBasHov  = new Color(235,235,235);

  /**
   * Each list holds 11 intermediate colors after initCouleur has run, and is null before then.
   */
  private static Vector<Color> topGradColorsHautHov2Sel    = null;
  private static Vector<Color> topGradColorsBasHov2Sel     = null;
  private static Vector<Color> bottomGradColorsHautHov2Sel    = null;
  private static Vector<Color> bottomGradColorsBasHov2Sel     = null;
  
  private static Vector<Color> topGradColorsHautSel2Hov  = null;
  private static Vector<Color> topGradColorsBasSel2Hov   = null;
  private static Vector<Color> bottomGradColorsHautSel2Hov  = null;
  private static Vector<Color> bottomGradColorsBasSel2Hov   = null;

  private static Vector<Color> topGradColorsHautHov2Diag    = null;
  private static Vector<Color> topGradColorsBasHov2Diag     = null;
  private static Vector<Color> bottomGradColorsHautHov2Diag = null;
  private static Vector<Color> bottomGradColorsBasHov2Diag  = null;
  
  /**
   * Only an _It variant of this title appears here. The other text constants come as four parallel
   * strings per key, with suffixes _Fr, _En, _Ds and _It.
   */
  public static final String textTitreConf_It = "Lista delle conferme :";

  public static final String textTitreEvi_Fr = "Modes des pondérations :";
  public static final String textTitreEvi_En = "Weightings modes :";
  public static final String textTitreEvi_Ds  = "Gewichtungsmodi :";
  public static final String textTitreEvi_It = "Modi di ponderazioni :";
  
  public static final String textTitreDif_Fr = "Modes de difficulté :";
  public static final String textTitreDif_En = "Difficulty modes :";
  public static final String textTitreDif_Ds  = "Schwierigkeitsmodi :";
  public static final String textTitreDif_It = "Modi di difficoltà :";

  public static final String textNbDif_Fr = "Nombre de difficulté"; 
  public static final String textNbDif_En = "Number of difficulty"; 
  public static final String textNbDif_Ds  = "Schwierigkeitszahl";
  public static final String textNbDif_It = "Numero di difficoltà";

  public static final String textTitreParam_Fr = "Paramètres :";
  public static final String textTitreParam_En = "Parameters :";
  public static final String textTitreParam_Ds  = "Parameter :";
  public static final String textTitreParam_It = "Parametri :";

  public static final String titreAffOption_Fr = "Aperçu :";
  public static final String titreAffOption_En = "Thumbnail :";
  public static final String titreAffOption_Ds  = "Übersicht :";
  public static final String titreAffOption_It = "Descrizione :";

  public static final String tabConf_Fr = "Confirmations";
  public static final String tabConf_En = "Confirmations";
  public static final String tabConf_Ds  = "Bestätigungen";
  public static final String tabConf_It = "Conferme";

  public static final String tabEvi_Fr = "Mode Pondération";
  public static final String tabEvi_En = "Weighting mode";
  public static final String tabEvi_Ds  = "Gewichtungsmodus";
  public static final String tabEvi_It = "Modo di ponderazione";
  
  public static final String tabDif_Fr = "Mode Difficulté";
  public static final String tabDif_En = "Difficulty mode";
  public static final String tabDif_Ds  = "Schwierigkeitsmodus";
  public static final String tabDif_It = "Modo di difficoltà";

  public static final String textButtonDef_Fr = "Défaut";
  public static final String textButtonDef_En = "Default";
  public static final String textButtonDef_Ds  = "Nichterfüllung";
  public static final String textButtonDef_It = "Difetto";

  public static final String textDifMin_Fr = "Difficulté minimum";
  public static final String textDifMin_En = "Minimum difficulty";
  public static final String textDifMin_Ds  = "Minimale Schwierigkeit";
  public static final String textDifMin_It = "Difficoltà minima";

  /**
   * This text ends with a space so that a number can be appended directly after it.
   */
  public static final String textDifNo_Fr = "Difficulté numéro ";
  public static final String textDifNo_En = "Difficulty number ";
  public static final String textDifNo_Ds  = "Schwierigkeit Nr. ";
  public static final String textDifNo_It = "Difficoltà numero ";

  public static final String textDifMax_Fr = "Difficulté maximum";
  public static final String textDifMax_En = "Maximum difficulty";
  public static final String textDifMax_Ds  = "Maximale Schwierigkeit";
  public static final String textDifMax_It = "Difficoltà massima";

  public static final String textDifMoy_Fr = "Difficulté moyenne";
  public static final String textDifMoy_En = "Medium difficulty";
  public static final String textDifMoy_Ds  = "Mittlere Schwierigkeit";
  public static final String textDifMoy_It = "Difficoltà media";

  /**
   * The textDifNot and textDifNum1 to textDifNum7 strings form a word series from none to seven,
   * one series per suffix.
   */
  public static final String textDifNot_Fr = "Aucune";
  public static final String textDifNot_En = "No";
  public static final String textDifNot_Ds  = "Nein";
  public static final String textDifNot_It = "nessuna";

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

  public static final String menuItemDiff_Fr = "Difficulté";
  public static final String menuItemDiff_En = "Difficulty";
  public static final String menuItemDiff_Ds  = "Schwierigkeit";
  public static final String menuItemDiff_It = "Difficoltà";

  public static final String titreColorChooser_Fr = "Choix de couleur";
  public static final String titreColorChooser_En = "Color choice";
  public static final String titreColorChooser_Ds  = "Farbwahl";
  public static final String titreColorChooser_It = "Scelta di colore";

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

  public static final String textCouleur_Fr = "Couleur";
  public static final String textCouleur_En = "Color";
  public static final String textCouleur_Ds  = "Farbe";
  public static final String textCouleur_It = "Colore";

  public static final String textCouleurSel_Fr = "Sélectionnez une couleur";
  public static final String textCouleurSel_En = "Select a color";
  public static final String textCouleurSel_Ds  = "Eine Farbe auswählen";
  public static final String textCouleurSel_It = "Scegliere un colore";

  /**
   * The layout measures below are in pixels as passed to the UI code. The total text area is 800
   * by 330.
   */
  public static final int ecartText = 11;
  public static final int largeurBoutonsText = 80,hauteurTotalText = 330, largeurTotalText = 800;
  public static final int ecartCombo = 5;
  public static final int ecartBoutonText = 3;
  public static final int hauteurBoutonsText = 20;
  public static final int largeurBoutonsColorSel = 8;
  public static final int largeurComboFont = 100;
  public static final int largeurComboSize = 40;

  public static final String textOkText_Fr = "OK";
  public static final String textOkText_En = "OK";
  public static final String textOkText_Ds  = "OK";
  public static final String textOkText_It = "OK";

  public static final String textAnnulerText_Fr = "Annuler";
  public static final String textAnnulerText_En = "Cancel";
  public static final String textAnnulerText_Ds  = "Annulieren";
  public static final String textAnnulerText_It = "Annulla";

  public static final String textAppliquerText_Fr = "Appliquer";
  public static final String textAppliquerText_En = "Apply";
  public static final String textAppliquerText_Ds  = "Anwenden";
  public static final String textAppliquerText_It = "Applicare";

  public static final String textEffacerText_Fr = "Effacer";
  public static final String textEffacerText_En = "Clear";
  public static final String textEffacerText_Ds  = "Zu löschen";
  public static final String textEffacerText_It = "Cancellare";

  public static final String confSupTax_Fr = "Suppression des taxons";
  public static final String confSupTax_En = "Taxa removing";
  public static final String confSupTax_Ds  = "Abschaffung der Taxa";
  public static final String confSupTax_It = "Soppressione dei taxa";

  public static final String confSupDes_Fr = "Suppression des caractères";
  public static final String confSupDes_En = "Characters removing";
  public static final String confSupDes_Ds  = "Abschaffung die Merkmale";
  public static final String confSupDes_It = "Soppressione dei caratteri";

  public static final String confSupRep_Fr = "Suppression des modalités";
  public static final String confSupRep_En = "Modalities removing";
  public static final String confSupRep_Ds  = "Abschaffung der Wahlmöglichkeiten";
  public static final String confSupRep_It = "Soppressione delle modalità";

  public static final String confChangeType_Fr = "Changement de type";
  public static final String confChangeType_En = "Change of type";
  public static final String confChangeType_Ds  = "Typenänderung";
  public static final String confChangeType_It = "Cambiamento di tipo";

  public static final String confChangeMode_Fr = "Changement de mode";
  public static final String confChangeMode_En = "Change of mode";
  public static final String confChangeMode_Ds  = "Modusänderung";
  public static final String confChangeMode_It = "Cambiamento di modo";

  public static final String confRazEvi_Fr = "Remise à zéro des pondérations";
  public static final String confRazEvi_En = "Reset weightings";
  public static final String confRazEvi_Ds  = "Zurücksetzen der Gewichtungen";
  public static final String confRazEvi_It = "Azzeramento delle ponderazioni";

  public static final String confChangeNum_Fr = "Modification des paramètres numériques";
  public static final String confChangeNum_En = "Modification of the numerical parameters";
  public static final String confChangeNum_Ds  = "Änderung der numerischen Parameter";
  public static final String confChangeNum_It = "Modifica dei parametri digitali";

  public static final String confAddPlage_Fr = "Modification par ajout d'une plage de valeurs";
  public static final String confAddPlage_En = "Modification by adding a range of values";
  public static final String confAddPlage_Ds  = "Änderung durch Einführung einer Strecke von Werten";
  public static final String confAddPlage_It = "Modifica per aggiunta una gamma dei valori";

  public static final String confSupNum_Fr = "Suppression des valeurs";
  public static final String confSupNum_En = "Values removing";
  public static final String confSupNum_Ds  = "Abschaffung der Werte";
  public static final String confSupNum_It = "Soppressione dei valori";

  public static final String confRazRepEval_Fr = "Remise à zéro des modalitées d'évaluation";
  public static final String confRazRepEval_En = "Reset all evaluation modalities";
  public static final String confRazRepEval_Ds  = "Zurücksetzen aller Wahlmöglichkeiten von Bewertung";
  public static final String confRazRepEval_It = "Azzeramento di tutte le modalità di valutazione";

  public static final String confSupIm_Fr = "Suppression des images";
  public static final String confSupIm_En = "Images removing";
  public static final String confSupIm_Ds  = "Abschaffung der Bilder";
  public static final String confSupIm_It = "Soppressione delle immagini";

  public static final String confSupFich_Fr = "Suppression des documents";
  public static final String confSupFich_En = "Files removing";
  public static final String confSupFich_Ds  = "Abschaffung der Dokumente";
  public static final String confSupFich_It = "Soppressione dei documenti";

  public static final String confModifLienTax_Fr = "Modification de liens par suppression de taxons";
  public static final String confModifLienTax_En = "Modification of links by removing taxa";
  public static final String confModifLienTax_Ds  = "Änderung der Verbindungen durch das Entfernen von Taxa";
  public static final String confModifLienTax_It = "Modifica di legami con soppressione di taxa";

  /**
   * Fills the twelve transition vectors from the fixed endpoint colors above. The fields are
   * static but this method is a private instance method, so they keep their null value until it
   * runs on some instance. Every getter below returns whatever is stored at that moment.
   */
  private void initCouleur() {
    // Hov2Sel pairs run from the hover color to the selected color, and Sel2Hov below runs the
    // same pairs in reverse. Each returned vector therefore starts one step past its first
    // argument and ends on its second.
    topGradColorsHautHov2Sel    = getColor(topGradColorHautHov,topGradColorHautSel);
    topGradColorsBasHov2Sel     = getColor(topGradColorBasHov,topGradColorBasSel);
    bottomGradColorsHautHov2Sel = getColor(bottomGradColorHautHov,bottomGradColorHautSel);
    bottomGradColorsBasHov2Sel  = getColor(bottomGradColorBasHov,bottomGradColorBasSel);

    topGradColorsHautSel2Hov    = getColor(topGradColorHautSel,topGradColorHautHov);
    topGradColorsBasSel2Hov     = getColor(topGradColorBasSel,topGradColorBasHov);
    bottomGradColorsHautSel2Hov = getColor(bottomGradColorHautSel,bottomGradColorHautHov);
    bottomGradColorsBasSel2Hov  = getColor(bottomGradColorBasSel,bottomGradColorBasHov);
    
    // The Diag sets blend only between the two Diag endpoint groups, never from the plain hover or
    // selected colors.
    topGradColorsHautHov2Diag    = getColor(topGradColorHautDiagHov,topGradColorHautDiagSel);
    topGradColorsBasHov2Diag     = getColor(topGradColorBasDiagHov,topGradColorBasDiagSel);
    bottomGradColorsHautHov2Diag = getColor(bottomGradColorHautDiagHov,bottomGradColorHautDiagSel);
    bottomGradColorsBasHov2Diag  = getColor(bottomGradColorBasDiagHov,bottomGradColorBasDiagSel);
  }
  
  /**
   * The getters hand out the stored Vector itself, so a caller that modifies it changes what every
   * later caller sees.
   */
  public final static Vector<Color> getTopGradColorsHautHov2Sel() {
    return topGradColorsHautHov2Sel;
  }

  public final static Vector<Color> getTopGradColorsBasHov2Sel() {
    return topGradColorsBasHov2Sel;
  }

  public final static Vector<Color> getBottomGradColorsHautHov2Sel() {
    return bottomGradColorsHautHov2Sel;
  }
  
  public final static Vector<Color> getBottomGradColorsBasHov2Sel() {
    return bottomGradColorsBasHov2Sel;
  }
  
  public final static Vector<Color> getTopGradColorsHautSel2Hov() {
    return topGradColorsHautSel2Hov;
  }

  public final static Vector<Color> getTopGradColorsBasSel2Hov() {
    return topGradColorsBasSel2Hov;
  }

  public final static Vector<Color> getBottomGradColorsHautSel2Hov() {
    return bottomGradColorsHautSel2Hov;
  }
  
  public final static Vector<Color> getBottomGradColorsBasSel2Hov() {
    return bottomGradColorsBasSel2Hov;
  }
  
  public final static Vector<Color> getTopGradColorsHautHov2Diag() {
    return topGradColorsHautHov2Diag;
  }

  public final static Vector<Color> getTopGradColorsBasHov2Diag() {
    return topGradColorsBasHov2Diag;
  }

  public final static Vector<Color> getBottomGradColorsHautHov2Diag() {
    return bottomGradColorsHautHov2Diag;
  }

  public final static Vector<Color> getBottomGradColorsBasHov2Diag() {
    return bottomGradColorsBasHov2Diag;
  }

  // Builds 11 colors going step by step from start to stop (stop included, start excluded)
  private Vector<Color> getColor(Color start, Color stop)
  {
    // Capacity starts at 0 and grows by one slot per element, so the vector ends up holding
    // exactly the 11 colors added below.
    Vector<Color> gradColors = new Vector<Color>(0,1);
    double stepRed, stepGreen, stepBlue;
    
    // Each step is an unsigned eleventh of the channel gap. For example, a red going from 244 to
    // 233 gives a step of 11/11 = 1.0.
    stepRed = (new Double(Math.abs(stop.getRed() - start.getRed())))/
              (new Double(11));
    stepGreen = (new Double(Math.abs(stop.getGreen() - start.getGreen())))/
              (new Double(11));
    stepBlue = (new Double(Math.abs(stop.getBlue() - start.getBlue())))/
              (new Double(11));
    
    // The direction sign is kept apart from the step because the step is taken as an absolute
    // value. With sign -1 the channel walks down: 244 to 243, 242, and so on, ending at 233.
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

  // The loop runs from 1 to 11 inclusive. At I = 11 the offset is exactly the full gap, so the
  // last color equals stop and the first color is already one step away from start. Changing the
  // bounds breaks that "stop included, start excluded" rule.
  for(int I=1;I<=11;I++)
  {
    // floor(x + 0.5) rounds half up to the nearest integer. For example, green going from 223 to
    // 199 has a step of 24/11 ≈ 2.18, so I = 1 gives floor(223 - 2.18 + 0.5) = floor(221.32) =
    // 221. Every value lies between start and stop, so it stays within the 0–255 range that Color
    // accepts.
    int red = (new Double(Math.floor(start.getRed()+I*sensRed*stepRed + 0.5 ))).intValue() ;
    int green = (new Double(Math.floor(start.getGreen()+I*sensGreen*stepGreen + 0.5 ))).intValue() ;
    int blue = (new Double(Math.floor(start.getBlue()+I*sensBlue*stepBlue + 0.5 ))).intValue() ;
    // Only red, green and blue are carried over. The new Color is opaque whatever alpha start or
    // stop had.
    gradColors.addElement(new Color(red,green,blue));
  }
  return gradColors;
 }

  /**
   * The divider reuses the panel-title grey (133,133,133), so changing colorPanelTitre changes
   * both.
   */
  public static final Color dividerColor = colorPanelTitre;

  public static final int hauteurTab = 22;

  
  public static final int ecartTabbedPane_Y = 4;
  public static final int ecartTabbedPane_X = 3;
  /**
   * This offset is negative, so the component is placed 2 pixels up, overlapping the tab row.
   */
  public static final int ecartTabbedPaneToComp_Y = -2;
  public static final Color colorTabbedPane = Color.white;
  public static final int AlignementScrollToTabb_Y = 4;

  /**
   * The tab labels are padded with spaces on both sides, and that padding is part of what the
   * label shows. The combined Tax_Des labels carry no padding.
   */
  public static final String tabbedPane_Tax_Fr   = "        Taxons        ";
  public static final String tabbedPane_Tax_En   = "         Taxa         ";
  public static final String tabbedPane_Tax_Ds   = "         Taxa         ";
  public static final String tabbedPane_Tax_It   = "         Taxa         ";

  public static final String tabbedPane_Des_Fr   = "       Caractères     ";
  public static final String tabbedPane_Des_En   = "       Characters     ";
  public static final String tabbedPane_Des_Ds    = "        Merkmale      ";
  public static final String tabbedPane_Des_It   = "        Caratteri     ";

  public static final String tabbedPane_Tax_Des_Fr   = "Taxons et Caractères";
  public static final String tabbedPane_Tax_Des_En   = "Taxa and Characters";
  public static final String tabbedPane_Tax_Des_Ds    = "Taxa und Merkmale";
  public static final String tabbedPane_Tax_Des_It   = "Taxa e Caratteri";

  public static final String tabbedPane_Evi_Fr   = "      Pondération     ";
  public static final String tabbedPane_Evi_En   = "      Weightings      ";
  public static final String tabbedPane_Evi_Ds    = "      Gewichtungen    ";
  public static final String tabbedPane_Evi_It   = "      Ponderazioni    ";

  public static final int GapDebutFonction_X = 12;
  public static final int GapFinFonction_X = 14;
  public static final int hauteurFonction = 41;
  
  public static final int AlignementScroll_X= 2;
  public static final int AlignementGauchePanel_X = 2;
  public static final int AlignementDroitePanel_X = 1;

  /**
   * The "Ajouter " and "Add " labels end with a space, unlike the Supprimer labels.
   */
  public static final String tx_BoutonAjouterBig_Fr = "Ajouter ";
  public static final String tx_BoutonAjouterBig_En = "Add ";
  public static final String tx_BoutonAjouterBig_Ds  = "Hinzufügen ";
  public static final String tx_BoutonAjouterBig_It = "Aggiungere ";

  public static final String tx_BoutonSupprimerBig_Fr = "Supprimer";
  public static final String tx_BoutonSupprimerBig_En = "Remove";
  public static final String tx_BoutonSupprimerBig_Ds  = "Abschaffen";
  public static final String tx_BoutonSupprimerBig_It = "Eliminare";

  /**
   * The add and remove buttons share the same width of 110.
   */
  public static final int largeurBoutonsAddBig = 110;
  public static final int largeurBoutonsSupBig = 110;
  
  /**
   * Only _Fr and _En variants of the small add label are defined here.
   */
  public static final String tx_BoutonAjouterSmall_Fr =    "Ajt";
  public static final String tx_BoutonAjouterSmall_En    = "Add";
}
