package soltaria;

import java.awt.Color;

/**
 * Holds every user-facing string, layout gap and colour as public constants. Each message comes in
 * four copies with suffixes _Fr, _En, _Ds and _It, one per display language, so a new message
 * needs all four suffixes or a lookup by suffix will not find it.
 */
public class General {
	/**
	 * Only an _It plural form is declared here, while the singular form below exists for every
	 * suffix. Code that picks the plural by suffix has no _Fr, _En or _Ds field to select.
	 */
	public static final String textTaxonAllAttributCheckedP_It = " Attention : Les modalités suivantes sont remplies de façon égale : \n";
	/**
	 * Singular warning text. The leading space and the trailing newline are part of the message,
	 * so text joined to it starts on a fresh line.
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
	 * The _En, _Ds and _It copies carry the French wording. Changing one suffix leaves the others
	 * as they are, so a translation has to be entered in each field on its own.
	 */
	public static final String textAttention_En = " Attention : Il y a ";
	public static final String textAttention_Ds = " Attention : Il y a ";
	public static final String textAttention_It = " Attention : Il y a ";

	/**
	 * The trailing newline ends the warning line. This text is meant to follow the count and the
	 * plural noun that are joined after textAttention.
	 */
	public static final String textIntitule_Fr = " qui ont le même intitulé \n";
	public static final String textIntitule_En = " qui ont le même intitulé \n";
	public static final String textIntitule_Ds = " qui ont le même intitulé \n";
	public static final String textIntitule_It = " qui ont le même intitulé \n";

	/**
	 * There is no trailing space or punctuation, so whatever is joined after it must start with
	 * its own separator.
	 */
	public static final String textReponsesPourDes_Fr = " modalités pour le caractère";
	public static final String textReponsesPourDes_En = " modalités pour le caractère";
	public static final String textReponsesPourDes_Ds = " modalités pour le caractère";
	public static final String textReponsesPourDes_It = " modalités pour le caractère";

	/**
	 * The "< " opens a bracket that the surrounding code has to close. No closing text is defined
	 * in this class.
	 */
	public static final String textAnalyse_Fr = "Analyse de < ";
	public static final String textAnalyse_En = "Analyse de < ";
	public static final String textAnalyse_Ds = "Analyse de < ";
	public static final String textAnalyse_It = "Analyse de < ";

	public static final String textSucces_Fr = "Succès :";
	public static final String textSucces_En = "Succès :";
	public static final String textSucces_Ds = "Succès :";
	public static final String textSucces_It = "Succès :";

	/**
	 * Same word as textSucces without the colon. Use it where no count or detail follows.
	 */
	public static final String textSuccesSeul_Fr = "Succès";
	public static final String textSuccesSeul_En = "Succès";
	public static final String textSuccesSeul_Ds = "Succès";
	public static final String textSuccesSeul_It = "Succès";

	public static final String textEchec_Fr = "Echec :";
	public static final String textEchec_En = "Echec :";
	public static final String textEchec_Ds = "Echec :";
	public static final String textEchec_It = "Echec :";

	/**
	 * Plural and singular nouns are kept as separate constants, so the caller picks one by count.
	 * A count of 1 takes the S form.
	 */
	public static final String textErreurP_Fr = "erreurs";
	public static final String textErreurP_En = "erreurs";
	public static final String textErreurP_Ds = "erreurs";
	public static final String textErreurP_It = "erreurs";

	public static final String textErreurS_Fr = "erreur";
	public static final String textErreurS_En = "erreur";
	public static final String textErreurS_Ds = "erreur";
	public static final String textErreurS_It = "erreur";

	/**
	 * Plural and singular forms are split here in the same way as textErreurP and textErreurS.
	 */
	public static final String textWarningP_Fr = "points d'attention";
	public static final String textWarningP_En = "points d'attention";
	public static final String textWarningP_Ds = "points d'attention";
	public static final String textWarningP_It = "points d'attention";

	public static final String textWarningS_Fr = "point d'attention";
	public static final String textWarningS_En = "point d'attention";
	public static final String textWarningS_Ds = "point d'attention";
	public static final String textWarningS_It = "point d'attention";

	public static final String textDiscriminanceDes_Fr = "Discriminance des caractéres";
	/**
	 * Only the _En copy has a trailing space. Text built from it for the English choice gains one
	 * extra space compared with the other languages.
	 */
	public static final String textDiscriminanceDes_En = "Discriminance des caractéres ";
	public static final String textDiscriminanceDes_Ds = "Discriminance des caractéres";
	public static final String textDiscriminanceDes_It = "Discriminance des caractéres";

	public static final String textTableau_Fr = "Comparaison entre tous les Taxons";
	public static final String textTableau_En = "Comparaison entre tous les Taxons";
	public static final String textTableau_Ds = "Comparaison entre tous les Taxons";
	public static final String textTableau_It = "Comparaison entre tous les Taxons";

	public static final String textComparaison_Fr = "Comparaison entre ";
	public static final String textComparaison_En = "Comparaison entre ";
	public static final String textComparaison_Ds = "Comparaison entre ";
	public static final String textComparaison_It = "Comparaison entre ";

	public static final String textToutTab_Fr = "Consulter toutes les comparaisons";
	public static final String textToutTab_En = "Consulter toutes les comparaisons";
	public static final String textToutTab_Ds = "Consulter toutes les comparaisons";
	public static final String textToutTab_It = "Consulter toutes les comparaisons";

	/**
	 * Starts and ends with a space so it can sit between other joined text without extra padding.
	 */
	public static final String textErreurDis_Fr = " Erreur : Les couples de Taxons suivant ne sont pas discriminable ";
	public static final String textErreurDis_En = " Erreur : Les couples de Taxons suivant ne sont pas discriminable ";
	public static final String textErreurDis_Ds = " Erreur : Les couples de Taxons suivant ne sont pas discriminable ";
	public static final String textErreurDis_It = " Erreur : Les couples de Taxons suivant ne sont pas discriminable ";

	public static final String textInfoDis_Fr = " Info : Les couples de Taxons les moins discriminable ";
	public static final String textInfoDis_En = " Info : Les couples de Taxons les moins discriminable ";
	public static final String textInfoDis_Ds = " Info : Les couples de Taxons les moins discriminable ";
	public static final String textInfoDis_It = " Info : Les couples de Taxons les moins discriminable ";

	/**
	 * Padded on both sides because it joins two taxon names, for example "A et B".
	 */
	public static final String textEt_Fr = " et ";
	public static final String textEt_En = " et ";
	public static final String textEt_Ds = " et ";
	public static final String textEt_It = " et ";

	public static final String textRefresh_Fr = "refresh";
	public static final String textRefresh_En = "refresh";
	public static final String textRefresh_Ds = "refresh";
	public static final String textRefresh_It = "refresh";

	public static final String textRetour_Fr = "retour";
	public static final String textRetour_En = "retour";
	public static final String textRetour_Ds = "retour";
	public static final String textRetour_It = "retour";

	public static final String textGetTaxon1_Fr = "Sélectionez le premier Taxon";
	public static final String textGetTaxon1_En = "Sélectionez le premier Taxon";
	public static final String textGetTaxon1_Ds = "Sélectionez le premier Taxon";
	public static final String textGetTaxon1_It = "Sélectionez le premier Taxon";

	public static final String textGetTaxon2_Fr = "Sélectionez le second Taxon";
	public static final String textGetTaxon2_En = "Sélectionez le second Taxon";
	public static final String textGetTaxon2_Ds = "Sélectionez le second Taxon";
	public static final String textGetTaxon2_It = "Sélectionez le second Taxon";

	public static final String titreGetTaxon_Fr = "Comparaison entre deux Taxons";
	public static final String titreGetTaxon_En = "Comparaison entre deux Taxons";
	public static final String titreGetTaxon_Ds = "Comparaison entre deux Taxons";
	public static final String titreGetTaxon_It = "Comparaison entre deux Taxons";

	/*
	 * POUR L'ACCEUIL
	 */
	public static final String apropos_Fr = "À propos d'eKey";
	public static final String apropos_En = "About eKey";
	public static final String apropos_Ds = "Über eKey";
	public static final String apropos_It = "Circa eKey";

	/**
	 * The title is split over textTitre1, textTitre2 and textTitre3 and shown as separate parts.
	 * The _Fr, _Ds and _It first parts end with a space while the _En one does not, so joining
	 * parts directly gives different spacing per language.
	 */
	public static final String textTitre1_Fr = "Clé de détermination électronique ";
	public static final String textTitre1_En = "Multi-access Electronic Key";
	public static final String textTitre1_Ds = "Multivariabler elektronischer ";
	public static final String textTitre1_It = "Chiave elettronica multi-accesso ";

	public static final String textTitre2_Fr = "multi-accès";
	public static final String textTitre2_En = "for Identification";
	public static final String textTitre2_Ds = "Bestimmungsschlüssel";
	public static final String textTitre2_It = "di determinazione";

	public static final String textTitre3_Fr = "(Genre - Famille)";
	public static final String textTitre3_En = "(Genus - Family)";
	public static final String textTitre3_Ds = "(Gattung - Familie)";
	public static final String textTitre3_It = "(Genere - Famiglia)";

	public static final String textGroupe_Fr = "Groupes taxonomiques";
	public static final String textGroupe_En = "Taxonomic groups";
	/**
	 * The _Ds and _It group labels are the single word "Taxa", unlike the fuller _Fr and _En
	 * wording. textTitreTaxonomique repeats the same values.
	 */
	public static final String textGroupe_Ds = "Taxa";
	public static final String textGroupe_It = "Taxa";

	public static final String textIndice_Fr = "Indices biotiques";
	public static final String textIndice_En = "Biotic index";
	public static final String textIndice_Ds = "Biotische Indizes";
	public static final String textIndice_It = "Indici biotici";

	public static final String textAcces_Fr = "Accès par";
	public static final String textAcces_En = "Access to";
	public static final String textAcces_Ds = "Zugang durch";
	public static final String textAcces_It = "Accesso per";

	/**
	 * Carries the same _Fr, _Ds and _It text as textIndice, but the _En wording differs slightly.
	 * Editing one does not update the other.
	 */
	public static final String textTitreBiotique_Fr = "Indices biotiques";
	public static final String textTitreBiotique_En = "Biotics indexes";
	public static final String textTitreBiotique_Ds = "Biotische Indizes";
	public static final String textTitreBiotique_It = "Indici biotici";

	public static final String textIBGNTitre_Fr = "IBGN";
	public static final String textIBGNTitre_En = "IBGN";
	public static final String textIBGNTitre_Ds = "IBGN";
	public static final String textIBGNTitre_It = "IBGN";

	public static final String textIBGN1_Fr = "Indice Biologique Global Normalisé";
	public static final String textIBGN1_En = "Indice Biologique Global Normalisé";
	public static final String textIBGN1_Ds = "Indice Biologique Global Normalisé";
	public static final String textIBGN1_It = "Indice Biologique Global Normalisé";

	public static final String textIBGN2_Fr = "Norme AFNOR NF T90-350";
	public static final String textIBGN2_En = "Norme AFNOR NF T90-350";
	public static final String textIBGN2_Ds = "Norme AFNOR NF T90-350";
	public static final String textIBGN2_It = "Norme AFNOR NF T90-350";

	public static final String textIBGTitre_Fr = "MacroIndex ou IBG";
	public static final String textIBGTitre_En = "MacroIndex or IBG";
	public static final String textIBGTitre_Ds = "MacroIndex oder IBG";
	public static final String textIBGTitre_It = "MacroIndex o IBG";

	public static final String textIBG_Fr = "(IBG : Circulaire DCE 2007/22)";
	public static final String textIBG_En = "(IBG : Circulaire DCE 2007/22)";
	public static final String textIBG_Ds = "(IBG : Circulaire DCE 2007/22)";
	public static final String textIBG_It = "(IBG : Circulaire DCE 2007/22)";

	public static final String textIBEMTitre_Fr = "IBEM";
	public static final String textIBEMTitre_En = "IBEM";
	public static final String textIBEMTitre_Ds = "IBEM";
	public static final String textIBEMTitre_It = "IBEM";

	public static final String textIBEM_Fr = "Indice de Biodiversité des Mares et Etangs";
	public static final String textIBEM_En = "Indice de Biodiversité des Mares et Etangs";
	public static final String textIBEM_Ds = "Indice de Biodiversité des Mares et Etangs";
	public static final String textIBEM_It = "Indice de Biodiversité des Mares et Etangs";

	public static final String textEpheFam_Fr = "Clé des Ephéméroptères (famille)";
	public static final String textEpheFam_En = "Ephemeroptera key (family)";
	public static final String textEpheFam_Ds = "Eintagsfliegen (Familie)";
	public static final String textEpheFam_It = "Efemerotteri (famiglia)";

	public static final String textPlecoFam_Fr = "Clé des Plécoptères (famille)";
	public static final String textPlecoFam_En = "Stonefly key (family)";
	public static final String textPlecoFam_Ds = "Steinfliegen (Familie)";
	public static final String textPlecoFam_It = "Plecotteri (famiglia)";

	public static final String textMollFam_Fr = "Clé des Mollusques (famille)";
	public static final String textMollFam_En = "Molluscs key (family)";
	public static final String textMollFam_Ds = "Mollusken (Familie)";
	public static final String textMollFam_It = "Molluschi (famiglia)";

	public static final String textEpheGen_Fr = "Clé des Ephéméroptères (genre)";
	public static final String textEpheGen_En = "Ephemeroptera key (Genus)";
	public static final String textEpheGen_Ds = "Eintagsfliegen (Gattung)";
	public static final String textEpheGen_It = "Efemerotteri (genere)";

	public static final String textPlecoGen_Fr = "Clé des Plécoptères (genre)";
	public static final String textPlecoGen_En = "Stonefly key (Genus)";
	public static final String textPlecoGen_Ds = "Steinfliegen (Gattung)";
	public static final String textPlecoGen_It = "Plecotteri (genere)";

	public static final String textMollGen_Fr = "Clé des Mollusques (genre)";
	public static final String textMollGen_En = "Molluscs key (Genus)";
	public static final String textMollGen_Ds = "Mollusken (Gattung)";
	public static final String textMollGen_It = "Molluschi (genere)";

	public static final String textTitreTaxonomique_Fr = "Groupes taxonomiques";
	public static final String textTitreTaxonomique_En = "Taxonomic groups";
	public static final String textTitreTaxonomique_Ds = "Taxa";
	public static final String textTitreTaxonomique_It = "Taxa";

	public static final String textEpheTitre_Fr = "Ephéméroptères";
	public static final String textEpheTitre_En = "Ephemeroptera";
	public static final String textEpheTitre_Ds = "Eintagsfliegen";
	public static final String textEpheTitre_It = "Efemerotteri";

	public static final String textMollTitre_Fr = "Mollusques";
	public static final String textMollTitre_En = "Molluscs";
	public static final String textMollTitre_Ds = "Mollusken";
	public static final String textMollTitre_It = "Molluschi";

	public static final String textPlecoTitre_Fr = "Plécoptères";
	public static final String textPlecoTitre_En = "Stonefly";
	public static final String textPlecoTitre_Ds = "Steinfliegen";
	public static final String textPlecoTitre_It = "Plecotteri";

	public static final String textFamille_Fr = "Clé des familles";
	public static final String textFamille_En = "Family key";
	public static final String textFamille_Ds = "Familie";
	public static final String textFamille_It = "Famiglia";

	public static final String textGenre_Fr = "Clé des genres";
	public static final String textGenre_En = "Genus key";
	public static final String textGenre_Ds = "Gattung";
	public static final String textGenre_It = "Genere";

	public static final String textShema_Fr = "Représentation d’une larve en 3D";
	public static final String textShema_En = "A 3D larva";
	/**
	 * The _Ds and _It labels say in their own language that the content is in French, while the
	 * _En label says nothing of it.
	 */
	public static final String textShema_Ds = "3D-Schema einer Larve (auf Französisch)";
	public static final String textShema_It = "Schema di una larva in 3D (in francese)";

	public static final String textEpheDiss_Fr = "Pièces buccales dissection";
	public static final String textEpheDiss_En = "Pièces buccales dissection";
	public static final String textEpheDiss_Ds = "Präparation des Mundwerkzeuge (auf Französisch)";
	public static final String textEpheDiss_It = "Dissezione di pezzi boccali (in francese)";

	public static final String textPlecoDiss_Fr = "Pièces buccales dissection";
	public static final String textPlecoDiss_En = "Pièces buccales dissection";
	public static final String textPlecoDiss_Ds = "Präparation des Mundwerkzeuge (auf Französisch)";
	public static final String textPlecoDiss_It = "Dissezione di pezzi boccali (in francese)";

	// --------------------- Donnees aspect et couleurs ---------------------
	public static final int gapTitreAcceuilH = 16;
	public static final int gapTitreAcceuilVStart = 6;
	public static final int gapTitreAcceuilVEnd = 37;
	public static final int gapPanelTitre = 17;
	public static final int gapPanelGroupeIndice = 91;

	public static final int gapAcceuilH = 10;
	public static final int gapBoutonAcceuil = 10;
	public static final int gapAcceuilVStart = 7;
	public static final int gapAcceuilVEnd = 20;
	public static final int tailleBoutonAcceuil = 21;

	public static final int gapFDI = 17;

	public static final int gapHBiotique = 20;
	public static final int gapHTaxonomique = 20;

	public static final int gapTitreCle = 10;
	public static final int gapFlecheCle = 4;
	public static final int gapPanel2Panel = 34;
	public static final int hauteurElement = 64;
	public static final int hauteurFleche = 9;

	/**
	 * Each screen has a group of four values: a horizontal offset gapH2, a top gap VStart, a
	 * normal bottom gap VEnd and a larger bottom gap VEndBig. The offsets step 260, 310, 370 in
	 * the same way for the biotic and the taxonomic screens.
	 */
	public static final int gapH2IBGN = 260;
	public static final int gapIBGNVStart = 3;
	public static final int gapIBGNVEnd = 11;
	public static final int gapIBGNVEndBig = 18;

	public static final int gapH2IBG = 310;
	public static final int gapIBGVStart = 3;
	public static final int gapIBGVEnd = 11;
	public static final int gapIBGVEndBig = 30;

	public static final int gapH2IBEM = 370;
	public static final int gapIBEMVStart = 3;
	public static final int gapIBEMVEnd = 30;
	public static final int gapIBEMVEndBig = 42;

	public static final int gapH2Ephe = 260;
	public static final int gapEpheVStart = 3;
	public static final int gapEpheVEnd = 11;
	public static final int gapEpheVEndBig = 42;

	public static final int gapH2Moll = 310;
	public static final int gapMollVStart = 3;
	public static final int gapMollVEnd = 28;
	public static final int gapMollVEndBig = 42;

	public static final int gapH2Pleco = 370;
	public static final int gapPlecoVStart = 3;
	public static final int gapPlecoVEnd = 28;
	public static final int gapPlecoVEndBig = 42;

	/**
	 * Fixed size of the window that uses the chapeau constants, in pixels.
	 */
	public static final int chapeauWidth = 749;
	public static final int chapeauHeight = 586;

	/**
	 * RGB components from 0 to 255. Equal values, as in 134,134,134, give a neutral grey.
	 */
	public static final Color fondAcceuil = new Color(134, 134, 134);
	public static final Color titreAcceuil = new Color(206, 216, 192);
	public static final Color vertAcceuil = new Color(194, 248, 160);

	// --------------------- Donnees fichiers ---------------------

	public static final String fichierPasChapeau_Fr = "Le fichier est introuvable :";
	public static final String fichierPasChapeau_En = "File not found :";
	public static final String fichierPasChapeau_Ds = "Das Dokument wird nicht gefunden :";
	public static final String fichierPasChapeau_It = "Documento non trovato :";

	public static final String fichierPasChapeauSuite_Fr = "verifiez qu'il se trouve dans le dossier <Fichiers>";
	public static final String fichierPasChapeauSuite_En = "File must be in files <Fichiers>";
	public static final String fichierPasChapeauSuite_Ds = "Das Dokument muss in der Akte sein. <Fichiers>";
	public static final String fichierPasChapeauSuite_It = "Il documento deve essere nella cartella <Fichiers>";

	/**
	 * Same two-part message as fichierPasChapeau, used for a missing key file.
	 */
	public static final String fichierPasLien_Fr = "La clé est introuvable :";
	public static final String fichierPasLien_En = "Key not found :";
	public static final String fichierPasLien_Ds = "Der Schlüssel wird nicht gefunden :";
	public static final String fichierPasLien_It = "Chiave non trovato :";

	public static final String fichierPasLienSuite_Fr = "verifiez qu'elle se trouve dans le dossier <Fichiers>";
	public static final String fichierPasLienSuite_En = "Key must be in files <Fichiers>";
	public static final String fichierPasLienSuite_Ds = "Der Schlüssel muss in der Akte sein. <Fichiers>";
	public static final String fichierPasLienSuite_It = "la chiave deve essere nella cartella <Fichiers>";

	/**
	 * _Ds and _It carry the English text here.
	 */
	public static final String chapeauIntrouvable_Fr = "Le fichier de lien est introuvable :";
	public static final String chapeauIntrouvable_En = "Unable to find link file :";
	public static final String chapeauIntrouvable_Ds = "Unable to find link file :";
	public static final String chapeauIntrouvable_It = "Unable to find link file :";

	/**
	 * This name starts with an upper-case C, unlike chapeauIntrouvable. A search for a field name
	 * must match that case.
	 */
	public static final String ChapeauIntrouvableSuite_Fr = "verifiez qu'il se trouve dans le dossier <Fichiers>";
	public static final String ChapeauIntrouvableSuite_En = "File must be in directory <Fichiers>";
	public static final String ChapeauIntrouvableSuite_Ds = "File must be in directory <Fichiers>";
	public static final String ChapeauIntrouvableSuite_It = "File must be in directory <Fichiers>";

	public static final String erreurFile_Fr = "Impossible d'ouvrir le fichier :";
	public static final String erreurFile_En = "Unable to open file :";
	public static final String erreurFile_Ds = "Unable to open file :";
	public static final String erreurFile_It = "Unable to open file :";

	/**
	 * Placeholder text shown where there is no content, one per language.
	 */
	public static final String fileVide_Fr = "<vide>";
	public static final String fileVide_En = "<empty>";
	public static final String fileVide_Ds = "<leere>";
	public static final String fileVide_It = "<vuoto>";

	/**
	 * File name only, with no folder. It is resolved against whatever base directory the loading
	 * code uses. The messages above point users to the <Fichiers> folder when it cannot be found.
	 */
	public static final String fichierChapeau = "link.txt";
	/**
	 * Has no language suffix, so the same title is used for every language.
	 */
	public static final String titreChapeau = "Clemach";

}
