package soltaria.Evaluation.Taxon;

import soltaria.Composant.MaProgressBarUI;
import soltaria.Creation.Dialogue;
import soltaria.Creation.Structure;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.DoublePanelEval;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.Evaluation.OptionFich.ListeOption;
import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

/**
 * Swing panel listing one CaseTaxonEval per taxon, sorted by evaluation value, with a progress bar
 * below showing how far the candidate list has narrowed. Taxa whose value equals the current
 * maximum (and is not 0) are drawn as diagnosis candidates.
 */
public class TaxonGraphiqueEval extends JPanel implements MouseListener
// --------------------------------------------------------------------------------------------------
{

  private static final long serialVersionUID = 42;

  /** la structure d'évaluation associée à l'apparence */
  private StructureEval laStructureEval = null;

  /** la structure des caractères */
  private Structure laStructure = null;

  /** pour layout de class */
  private GroupLayout layoutAll = null;

  /** une référence */
  private FenetreDiagnose laFenetreDiagnose = null;

  /** une référence */
  private FenetreEvaluation laFenetreEvaluation = null;

  /** une référence */
  private DoublePanelEval leDoublePanelEval = null;

  /** une référence à la liste d'option */
  private ListeOption laListeOption = null;

  /** la valeur optimale en réseau actuel */
  private double currentMaxEval = 0;

  /** le nombre de taxons qui ont la même valeur que la valeur optimale currentMaxEval */
  private int nbInDiag = 0;

  /** un répertoire */
  private File dirFichier = null;

  /** un répertoire */
  private File dirModule = null;

  /** un répertoire caractère temporaire de la taxon */
  private Structure.OptionFichTemp leOptionFichTempTaxRep = null;

  /** la liste des cases taxon */
  private Vector<CaseTaxonEval> listePanel = null;

  /** l'organisation des cases dans le panel */
  private GroupLayout layout = null;

  /** gérer l'arrangement */
  private GroupLayout.ParallelGroup ParallelGroupHorizontal = null; // Horizontal

  /** gérer l'arrangement */
  private GroupLayout.ParallelGroup ParallelGroupVertical = null; // Alignement Vertical

  /** gérer l'arrangement */
  private GroupLayout.SequentialGroup SequentialGroupVertical = null;

  /** gérer l'arrangement */
  private GroupLayout.SequentialGroup SequentialGroupHorizontal = null;

  /** gérer l'arrangement */
  private GroupLayout.ParallelGroup ParallelGroupHorizontal2 = null; // Horizontal

  /** le panel des cases taxon */
  private JPanel panelFenetre = null;

  /** calcul la largeur optimale des panels en fonction de la taille maxi du panel le plus grand */
  private int maxWidth = 0;

  /** il s'git d'afficher les valeurs ou pas */
  private boolean afficherVal = false;

  /** le panel de barre de progression de la diagnose */
  private JPanel panelFonction = null;

  /** un conteneur */
  private JScrollPane scrollFenetre = null;

  /** barre de défilement verticale */
  private JScrollBar jsV = null;

  /** barre de défilement horizontale */
  private JScrollBar jsH = null;

  /** un simple int matérialise le panel sélectionne; -1 s'il n'y a aucun */
  private int currentSelected = -1;

  /** barre de progression */
  private JProgressBar evaluation = null;

  /** l'UI de la barre de progression */
  private MaProgressBarUI uneProgressBarUI = null;

  /** l'étiquette qui décris la barre de progression */
  private JLabel labelEval = null;

  /** un simple message */
  private String progression = null;

  /** un simple message */
  private String continuer = null;

  /** un simple message */
  private String candidats = null;

  /** un simple message */
  private String trouverBon = null;

  /** le candidat actuel */
  private String currentCandidat = null;

  /** avertisement lors d'une ouverture de lien */
  private Dialogue unDialogueOuvertureLien = null;

  /** un simple message */
  private String titreOuvertureLien = null;

  /** un simple message */
  private String textOuvertureLien = null;

  /** un simple message */
  private String textOuvertureLienSuite = null;

  public void mouseClicked(MouseEvent e) {}

  public void mouseEntered(MouseEvent e) {}

  public void mouseExited(MouseEvent e) {}

  /**
   * A press on the panel background clears the current selection.
   */
  public void mousePressed(MouseEvent e) {
    setDeselectionne();
  } // Utiliser pour desélectionner les taxons par un click sur le Panel

  public void mouseReleased(MouseEvent e) {}

  /**
   * constructeur, crée un TaxonGraphique.
   * Le constructeur crée une fenetre graphique.
   *
   * @param str la structure d'évaluation associe graphique
   * @param fd une référence à la fenêtre de la diagnose
   * @param fe une référence à la fenêtre de l'évaluation
   * @param sct la structure représentée
   * @param lo une référence à la liste d'option
   */
  public TaxonGraphiqueEval(
    StructureEval str, FenetreDiagnose fd, FenetreEvaluation fe, Structure sct, ListeOption lo
  )
  // ------------------------------------------------------------------------------------------------------------
  {
    // mémoriser les entitées..
    laStructureEval = str;
    laStructure = sct;
    laFenetreDiagnose = fd;
    laFenetreEvaluation = fe;
    laListeOption = lo;

    dirFichier = laStructure.getDirFichier();
    leOptionFichTempTaxRep = laStructure.getOptionFichTempTaxRep();

    // initialisation langue
    initLangue();

    // un avertisement
    unDialogueOuvertureLien = new Dialogue(
      textOuvertureLien,
      titreOuvertureLien,
      laFenetreEvaluation,
      laStructureEval.getLangue(),
      null,
      1,
      1,
      -1
    );

    // initiation des composants..
    listePanel = new Vector<CaseTaxonEval>(0, 1);

    // Listener..
    addMouseListener(this);

    // fond opaque..
    setBackground(General.colorPanelsVide);

    // les composants inerne du panel..
    constructionFonction();

    // construction apparence..
    // un conteneur..
    scrollFenetre = new JScrollPane();
    jsV = scrollFenetre.getVerticalScrollBar();
    jsH = scrollFenetre.getHorizontalScrollBar();
    // 26 px per unit and block step on both scroll bars.
    jsV.setBlockIncrement(26);
    jsV.setUnitIncrement(26);
    jsH.setBlockIncrement(26);
    jsH.setUnitIncrement(26);

    // le panel caractère..
    panelFenetre = new JPanel();
    scrollFenetre.setBackground(General.colorPanelsVide);
    panelFenetre.setBackground(General.colorPanelsVide);
    panelFenetre.addMouseListener(new UneMouseListenerFenetre(this));
    scrollFenetre.setViewportView(panelFenetre);

    // layout general du panel..
    layoutAll = new GroupLayout(this);
    // The scroll area takes all the space it can above the progress panel, which keeps its
    // preferred height; there is a gap of up to 4 px between them.
    layoutAll.setHorizontalGroup(
      layoutAll
        .createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layoutAll
          .createSequentialGroup()
          .addComponent(scrollFenetre, 0, 0, Short.MAX_VALUE)
          .addGap(1, 1, 1))
        .addComponent(panelFonction, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
            Short.MAX_VALUE)
    );
    layoutAll.setVerticalGroup(
      layoutAll
        .createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(GroupLayout.Alignment.TRAILING, layoutAll
          .createSequentialGroup()
          .addComponent(scrollFenetre, 0, 0, Short.MAX_VALUE)
          .addGap(0, 0, 4)
          .addComponent(
            panelFonction, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
            GroupLayout.PREFERRED_SIZE
          ))
    );
    this.setLayout(layoutAll);

  } // TaxonGraphique
    // ----------------------------------------------------------------------------------------------------

  private void initLangue() {
    // initialisation de la langue (1 français, 2 anglais, 3 allemand, 4 italien)
    int langue = laStructureEval.getLangue();
    if (langue == 1) {
      progression = "Etat d'avancement :";
      continuer = "Il y a ";
      candidats = " candidats";
      trouverBon = "Le candidat est : ";
      // ouverture du lien diagnose
      titreOuvertureLien = "Confirmation de l'ouverture du lien";
      textOuvertureLien = "Voulez-vous vraiment ouvrir la clé : ";
      textOuvertureLienSuite = "Cela arrête toute votre détermination en cours";
    } else if (langue == 2) {
      progression = "Progress report :";
      continuer = "There are ";
      candidats = " candidates";
      trouverBon = "The candidate is : ";
      // ouverture du lien diagnose
      titreOuvertureLien = "Confiramtion of lin opening";
      textOuvertureLien = "Are you sure you want to open Key : ";
      textOuvertureLienSuite = "That stops all your determination in progress";
    } else if (langue == 3) {
      progression = "Stand der Arbeiten :";
      continuer = "Es gibt ";
      candidats = " Kandidaten";
      trouverBon = "Der Kandidat ist : ";
      // ouverture du lien diagnose
      titreOuvertureLien = "Bestätigung der öffnung der Verbindung";
      textOuvertureLien = "Wollen Sie wirklich den Schlüssel öffnen : ";
      textOuvertureLienSuite = "Das legt all Ihre laufende Bestimmung fest";
    } else if (langue == 4) {
      progression = "Avanzamento :";
      continuer = "Ci sono ";
      candidats = " candidati";
      trouverBon = "Il candidato è : ";
      // ouverture du lien diagnose
      titreOuvertureLien = "Conferma dell'apertura del legame";
      textOuvertureLien = "Sei sicuro di voler veramente aprire la chiave :";
      textOuvertureLienSuite = "Ciò stabilisce tutta la vostra determinazione in corso";
    }

  }

  // -------------------------------------------------------------------------------------------------
  private void constructionFonction()
  // ---------------------------------------------------------------------------
  {
    // la barre de progression
    evaluation = new JProgressBar();
    uneProgressBarUI = new MaProgressBarUI();
    evaluation.setUI(uneProgressBarUI);
    evaluation.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));

    // le texte
    labelEval = new JLabel(progression);

    // constitution du panel fonction..
    panelFonction = new JPanel();
    panelFonction.setBackground(General.grisWin);
    panelFonction.setBorder(General.getBorderFontion());
    panelFonction.addMouseListener(new MouseListenerResetFocus(this));

    // en graphique..
    GroupLayout panelFonctionLayout = new GroupLayout(panelFonction);
    panelFonctionLayout.setHorizontalGroup(
      panelFonctionLayout
        .createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(panelFonctionLayout
          .createSequentialGroup()
          .addGap(12, 12, 12)
          .addComponent(labelEval, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
              GroupLayout.DEFAULT_SIZE)
          .addGap(12, 12, 12)
          .addComponent(
            evaluation, GroupLayout.PREFERRED_SIZE, 110, Short.MAX_VALUE
          )
          .addGap(12, 12, 12))
    );
    panelFonctionLayout.setVerticalGroup(
      panelFonctionLayout
        .createParallelGroup(GroupLayout.Alignment.CENTER)
        .addGap(41, 41, 41)
        .addComponent(
          evaluation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
          GroupLayout.PREFERRED_SIZE
        )
        .addComponent(
          labelEval, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
          GroupLayout.PREFERRED_SIZE
        )
    );
    panelFonction.setLayout(panelFonctionLayout);
  }

  // ----------------------------------------------------------------------------------------

  /**
   * méthode permet de mettre à jour la langue du panel
   */
  public void setLangue() {
    // initialisation de la langue
    initLangue();

    // les bouts de texte
    labelEval.setText(progression);

    unDialogueOuvertureLien.setLangue(
      textOuvertureLien, titreOuvertureLien, laStructureEval.getLangue()
    );

    // le tooltip
    if (nbInDiag != 1 || currentMaxEval == 0)
      evaluation.setToolTipText(continuer + nbInDiag + candidats);
    else
      evaluation.setToolTipText(trouverBon + currentCandidat);

    // tous le monde suit a la bonne langue
    for (int I = 0; I <= listePanel.size() - 1; I++)
      listePanel.elementAt(I).setLangue();
  }

  /**
   * méthode permet de mémoriser le doublePanelEval
   *
   * @param d une ref
   */
  public void putDoublePanel(DoublePanelEval d) {
    leDoublePanelEval = d;
  }

  /**
   * méthode permet d'accéder à la fenetreDiagnose pour ouvrir le réseau du taxon
   *
   * @param idTax le taxon à ouvrir
   * @param nomLien le nom du lien tel que indiqué dans l'évaluation
   */
  public void openDiagnose(int idTax, String nomLien) {
    // quel taxon a-t-on en face de nous ?
    int idTaxStruct = laStructureEval.getStructTaxAtId(idTax);
    // Il s'agit de connaitre son nombre de modules...
    int nombreFil = laStructure.getNbFichierTax(idTaxStruct) - 1;
    int nombreFilTemp = laStructure.getNbFichierTempTax(idTaxStruct) - 1;

    // pour déterminer si un module sera ouvert
    int nbFich = 0;
    String nomUnique = null;

    dirModule = new File(
      dirFichier.getPath() + File.separator + laStructure.getNom() + File.separator + "Modules"
    );
    if (dirModule.isDirectory())
      for (int I = 0; I <= nombreFil; I++) {
        String temp = laStructure.getFichierTaxAt(idTaxStruct, I);
        if (temp == null)
          continue;
        File tempFichier = new File(dirModule.getPath() + File.separator + temp);
        if (tempFichier.isFile() && !laStructure.isFichierTempTax(idTaxStruct, tempFichier.getName())) {
          nomUnique = temp;
          nbFich++;
        }
      }

    // cas Temporaires.
    for (int I = 0; I <= nombreFilTemp; I++) {
      String temp = laStructure.getFichierTempTaxAt(idTaxStruct, I);
      if (temp == null)
        continue;
      File tempFichier = leOptionFichTempTaxRep.getFich(temp);
      if (tempFichier != null) {
        nomUnique = temp;
        nbFich++;
      }
    }

    // ouvrir le réseau de déterminatoin..
    laFenetreDiagnose.setTaxon(idTax, idTaxStruct, nbFich, nomUnique, nomLien);
  }

  /**
   * méthode permet de gérer une ouverture de lien en direction d'un autre réseau.
   *
   * @param text le texte qui symbolise le lien (le texte de la ligne de lien).
   */
  public void openLien(String text) {
    // faut-il ouvrire la cle ?
    unDialogueOuvertureLien.updateMessage(textOuvertureLien + text, textOuvertureLienSuite, null);
    unDialogueOuvertureLien.setVisible(true);
    int r = unDialogueOuvertureLien.getReponse();
    if (r == 1) {
      laFenetreEvaluation.openProjectFromLien(text);
    }
  }

  /**
   * accesseur
   *
   * @param b afficher les valeurs ou pas
   */
  public void setAfficherVal(boolean b) {
    afficherVal = b;
  }

  /** accesseur */
  public boolean getAfficherVal()
  // --------------------------
  {
    return afficherVal;
  }

  /**
   * méthode permet d'appendre une case d'évaluation
   *
   * @param txt un taxon texte
   * @param id un id panel
   * @param idStruct un idStruct
   *
   * @return le nouveau panel
   */
  private CaseTaxonEval appendCase(String txt, int id, int idStruct)
  // ------------------------------------------------------------------------------------------
  {
    // est-ce que le panel est cliquable ?
    boolean hI = false;
    // A case is clickable when the taxon has at least one normal or temporary image.
    if (laStructure.getNbImageTax(idStruct) >= 1 || laStructure.getNbImageTempTax(idStruct) >= 1)
      hI = true;

    // Il s'agit de connaitre son nombre de modules...
    int nombreFil = laStructure.getNbFichierTax(idStruct) - 1;
    int nombreFilTemp = laStructure.getNbFichierTempTax(idStruct) - 1;

    // pour déterminer si un module sera ouvert
    int nbFich = 0;
    String nomUnique = null;

    // Same module count as in openDiagnose, done here so the case knows its module state when it
    // is built.
    dirModule = new File(
      dirFichier.getPath() + File.separator + laStructure.getNom() + File.separator + "Modules"
    );
    if (dirModule.isDirectory())
      for (int I = 0; I <= nombreFil; I++) {
        String temp = laStructure.getFichierTaxAt(idStruct, I);
        if (temp == null)
          continue;
        File tempFichier = new File(dirModule.getPath() + File.separator + temp);
        if (tempFichier.isFile() && !laStructure.isFichierTempTax(idStruct, tempFichier.getName())) {
          nomUnique = temp;
          nbFich++;
        }
      }
    // cas Temporaires.
    for (int I = 0; I <= nombreFilTemp; I++) {
      String temp = laStructure.getFichierTempTaxAt(idStruct, I);
      if (temp == null)
        continue;
      File tempFichier = leOptionFichTempTaxRep.getFich(temp);
      if (tempFichier != null) {
        nomUnique = temp;
        nbFich++;
      }
    }

    // le panel..
    CaseTaxonEval uneCaseTaxonEval = new CaseTaxonEval(
      txt, id, idStruct, this, laStructureEval, laStructure, hI, laFenetreDiagnose, nomUnique, nbFich,
      laListeOption
    );
    listePanel.addElement(uneCaseTaxonEval);
    return uneCaseTaxonEval;
  }

  /**
   * Ajoute un panel de taxon.
   *
   * @param nom l'intitule du taxon
   * @param idStruct l'id du taxon dans la structure.
   * @param txt le texte du taxon.
   * @param val la valeur.
   *
   * @return l'id du taxon
   */
  private int ajouter(String nom, int idStruct, String txt, int val)
  // ------------------------------------------------------------
  {
    // mise a jour structure
    int id = laStructureEval.addTaxon(nom, idStruct, txt, val);
    // pseudo appendCase..
    appendCase(nom, id, idStruct);
    // mettre à jour
    recreation(currentMaxEval);
    // retourner
    return id;
  }

  /**
   * méthode permet de retrouver une case (par id).
   *
   * @param id une id taxon
   *
   * @return une taxon Panel évaluation
   */
  private CaseTaxonEval getCase(int id)
  // ----------------------------------------------------------------------------------------
  {
    for (int I = 0; I <= listePanel.size() - 1; I++) {
      // id d'abord..
      if (listePanel.elementAt(I).getId() == id)
        return listePanel.elementAt(I);
    }
    return null;
  }

  /**
   * méthode permet de vérouler et un panel (ce panel là soit visible).
   *
   * @param y la position du curseur en Y dans le panel taxonGraphique
   */
  public void scrollToVisible(int y) {
    // Scrolls up by y, so a positive y taken from the case position brings that case back into
    // view.
    jsV.setValue(jsV.getValue() - y);
  }

  /**
   * recreation layout
   *
   * @param maxEval la valeur optimale du réseau
   */
  private void recreation(double maxEval)
  // ---------------------------------------------------------------
  {
    // The whole GroupLayout is rebuilt on each call because cases can be added or reordered;
    // removeAll clears the old children before the new layout adds them again.
    panelFenetre.removeAll();

    layout = new GroupLayout(panelFenetre);
    ParallelGroupHorizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    ParallelGroupVertical = layout.createParallelGroup(GroupLayout.Alignment.LEADING);

    SequentialGroupHorizontal = layout.createSequentialGroup();
    SequentialGroupVertical = layout.createSequentialGroup();

    ParallelGroupHorizontal2 = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    // 23 px margin above the first case and below the last one, 4 px between neighbouring cases.
    SequentialGroupVertical.addGap(23, 23, 23);

    for (int I = 0; I <= listePanel.size() - 1; I++) {
      CaseTaxonEval uneCaseTaxonEval = listePanel.elementAt(I);
      // Every case gets the same fixed width maxWidth so the column lines up; maxWidth is computed
      // in construirTaxonGraphiqueEval, so it is still 0 during the ajouter calls made there.
      ParallelGroupHorizontal2.addComponent(uneCaseTaxonEval, maxWidth, maxWidth, maxWidth); // impose
                                                                                             // width
                                                                                             // du
                                                                                             // panel
                                                                                             // !!
      SequentialGroupVertical.addComponent(uneCaseTaxonEval, GroupLayout.PREFERRED_SIZE, -1,
          GroupLayout.PREFERRED_SIZE);

      // fin de la liste ?
      if (I == listePanel.size() - 1)
        SequentialGroupVertical.addGap(23, 23, 23);
      else
        SequentialGroupVertical.addGap(4, 4, 4);

      // est diag ??
      if (laStructureEval.getValeurEval(uneCaseTaxonEval.getId()) == maxEval && maxEval != 0) {
        uneCaseTaxonEval.setDiag();
        uneCaseTaxonEval.setLien(nbInDiag, true);
      } else {
        uneCaseTaxonEval.setDiagOut();
        uneCaseTaxonEval.setLien(nbInDiag, false);
      }
    }

    // marges horizontales autour des cases
    SequentialGroupHorizontal.addGap(20, 20, 20);
    SequentialGroupHorizontal.addGroup(ParallelGroupHorizontal2);
    SequentialGroupHorizontal.addGap(20, 20, 20);
    ParallelGroupHorizontal.addGroup(SequentialGroupHorizontal);
    layout.setHorizontalGroup(ParallelGroupHorizontal);
    ParallelGroupVertical.addGroup(SequentialGroupVertical);
    layout.setVerticalGroup(ParallelGroupVertical);
    panelFenetre.setLayout(layout);

  } // recreation
    // ---------------------------------------

  // ---------------------------------------------------
  public void performArrangement()
  // ----------------------------------------------------------
  {
    // recherche de la valeur maxi du réseau
    currentMaxEval = 0;

    // ici double mécanisme
    // 1. l'arrangement graphique dans le panel taxonGraphique...
    for (int I = 0; I <= listePanel.size() - 2; I++) {
      // Bubble sort, descending by getValeurEval; ties are broken by the first entry of
      // getValeurAfficher, also descending. Each pass moves the smallest remaining case to the
      // end, so the inner bound shrinks by I.
      for (int J = 0; J <= listePanel.size() - 2 - I; J++) {
        CaseTaxonEval CaseTaxonEval1 = listePanel.elementAt(J);
        CaseTaxonEval CaseTaxonEval2 = listePanel.elementAt(J + 1);

        // on compare avec probabilité..
        double val1 = laStructureEval.getValeurEval(CaseTaxonEval1.getId());
        double val2 = laStructureEval.getValeurEval(CaseTaxonEval2.getId());

        boolean swap = false;
        // valeurs de probabilité..
        if (val1 < val2)
          swap = true;
        else if (val1 > val2)
          swap = false;
        else {
          // meme probabilité.. on évalue en valeur pure..
          double valE1 = (laStructureEval.getValeurAfficher(CaseTaxonEval1.getId()))[0];
          double valE2 = (laStructureEval.getValeurAfficher(CaseTaxonEval2.getId()))[0];
          if (valE1 < valE2)
            swap = true;
        }

        // The swap goes through remove/add at the same two indexes so the Vector keeps its size at
        // every step; both cases are read before the removals, so neither reference is lost.
        if (swap) {
          CaseTaxonEval temp = CaseTaxonEval2;
          listePanel.removeElementAt(J + 1);
          listePanel.add(J + 1, CaseTaxonEval1);
          listePanel.removeElementAt(J);
          listePanel.add(J, temp);
        }

        // on a toujours besoin de ça dans tous les cas..
        if (val1 > currentMaxEval)
          currentMaxEval = val1;
        if (val2 > currentMaxEval)
          currentMaxEval = val2;

      } // pour J
    } // pour I

    // 2. est-ce qu'il s'agit juste d'un seul member..
    if (listePanel.size() == 1)
      currentMaxEval = laStructureEval.getValeurEval(listePanel.elementAt(0).getId());

    // 3. rédefinition structureEval..
    laStructureEval.resetArrangementTaxon();

    // définir la (ou les) taxon optimale dans le réseau actuel
    nbInDiag = 0;
    for (int I = 0; I <= listePanel.size() - 1; I++) {
      CaseTaxonEval CaseTaxonEval1 = listePanel.elementAt(I);

      // maj évaluation..
      laStructureEval.addArrangementTaxon(CaseTaxonEval1.getId());

      // maication valeur affichée..
      CaseTaxonEval1.setValueAfficher();

      // on compte ceux qui ont un score maximal..
      if (laStructureEval.getValeurEval(CaseTaxonEval1.getId()) == currentMaxEval && currentMaxEval != 0) {
        nbInDiag++;
        currentCandidat = CaseTaxonEval1.getIntitule();
      }
    }

    // Exactly one taxon at the maximum means a single candidate; with several, currentCandidat
    // (the last one met in the loop) is reset to null.
    if (nbInDiag == 1) {
      evaluation.setToolTipText(trouverBon + currentCandidat);
      laFenetreEvaluation.setCandidat(true);
    } else {
      currentCandidat = null;
      evaluation.setToolTipText(continuer + nbInDiag + candidats);
      laFenetreEvaluation.setCandidat(false);
    }
    setEvaluation();
    // leDoublePanelEval must be set through putDoublePanel before this runs, since it is used
    // without a null check.
    leDoublePanelEval.setInfo(nbInDiag, currentCandidat);

    // màj des rubans colorées..
    recreation(currentMaxEval);
  } // performArrangement
    // ------------------------------------------

  /** méthode permet de mettre à jour l'affichage des valeurs */
  public void performValeurAfficher() {
    for (int I = 0; I <= listePanel.size() - 1; I++)
      listePanel.elementAt(I).setValueAfficher();
  }

  /**
   * accesseur
   *
   * @return nbInDiag
   */
  public int getCurrentNbInDiag() {
    return nbInDiag;
  }

  /**
   * accesseur
   *
   * @return currentCandidat
   */
  public String getCurrentCandidat() {
    return currentCandidat;
  }

  /**
   * méthode permet de selectionner un paneau taxon (hypothèse de travail, cad celui pour lequel
   * on fait la diagnose).
   *
   * @param id un id taxon
   */
  public void setSelectionne(int id) {

    // y avait-il un taxonId sélectionné ?? Si oui, il n'est plus...
    if (currentSelected != -1 && currentSelected != id) {
      CaseTaxonEval previous = getCase(currentSelected);
      if (previous != null)
        previous.setDeselectionne();
    }

    // aller recherver le panel uneCaseTaxon, pas liée au click mais le déduire comme tout le monde.
    CaseTaxonEval current = getCase(id);
    // An unknown id changes nothing, and the previous selection stays cleared.
    if (current != null && currentSelected != id) {
      currentSelected = id;
      // avertir la structure et le panel...
      laStructureEval.setTaxSelectionne(id);
      current.setSelectionne();
    }
  }

  /** méthode déselectionne un panel sélectionné. */
  public void setDeselectionne() {
    // Does nothing when no case is selected, so repeated clicks on the empty panel do not notify
    // the structure again.
    if (currentSelected != -1) {
      CaseTaxonEval previous = getCase(currentSelected);
      if (previous != null)
        previous.setDeselectionne();
      currentSelected = -1;
      laStructureEval.deSelectionnerTax();
    }
  }

  /**
   * méthode set focus
   *
   * @param id un id taxon
   */
  public void setFocusIn(int id) {
    CaseTaxonEval temp = getCase(id);
    if (temp != null)
      temp.setFocus();
  }

  /**
   * méthode resid focus
   *
   * @param id un id taxon
   */
  public void setFocusOut(int id) {
    CaseTaxonEval temp = getCase(id);
    if (temp != null)
      temp.setFocusOut();
  }

  /** méthode ecrase tous les focus */
  public void resetAllFocus() {
    // Goes through the taxon ids of the structure, not through listePanel; ids with no case are
    // skipped.
    for (int I = 0; I <= laStructureEval.getNbTaxon() - 1; I++) {
      int tax = laStructureEval.getIdTaxonsAt(I);
      CaseTaxonEval temp = getCase(tax);
      if (temp != null)
        temp.setFocusOut();
    }
  }

  /** la barre de progression */
  private void setEvaluation()
  // ------------------------------------------------------------------
  {
    // la barre progression sera verte si diagnose trouvee
    if (currentMaxEval != 0) {
      // The green diagnosis colour is set only for a single candidate with a non-zero maximum.
      if (nbInDiag == 1)
        uneProgressBarUI.setDiagColor(true);
      else
        uneProgressBarUI.setDiagColor(false);
      // Maximum is the number of cases, so the bar fills as candidates drop: with 10 cases and 1
      // candidate the value is 10 (full); with 4 candidates it is 7.
      evaluation.setValue(listePanel.size() + 1 - nbInDiag);
    } else
      evaluation.setValue(0);
  }

  /**
   * Efface TaxonGraphiqueEval
   */
  public void clearTaxonGraphique()
  // -------------------------------------------------------------------------------
  {
    // car effacement du réseau de taxon
    currentSelected = -1;

    // Effacement des composant
    listePanel = new Vector<CaseTaxonEval>(0, 1);

    // on peut maintenant indiquer neutre..
    currentMaxEval = 0;
    // After the list is cleared this is 0, so the tooltip shows "0 candidates".
    nbInDiag = listePanel.size();

    setEvaluation();

    // neutre ainsi...
    afficherVal = false;
    recreation(currentMaxEval);

    // avertir DoublePanelEval...
    leDoublePanelEval.setInfo(0, null);

    // le tooltip
    if (nbInDiag != 1 || listePanel.size() == 1)
      evaluation.setToolTipText(continuer + nbInDiag + candidats);
    else
      evaluation.setToolTipText(trouverBon + currentCandidat);

  } // clearTaxonGraphique
    // ------------------------------------------------------------------------------

  /**
   * Construit le réseau de taxon à partir de la structure
   *
   * @param laStructure la structure typiquement issue de la construction de Clef
   */
  public void construirTaxonGraphiqueEval(Structure laStructure)
  // ---------------------------------------------------------------------------------------------------------------------------
  {
    // cas.. régénération du réseau avec une diagnose existe.. rebelote..
    currentSelected = -1;

    // la liste des cases taxon
    listePanel = new Vector<CaseTaxonEval>(0, 1);

    for (int I = 0; I <= laStructure.getNbTaxon() - 1; I++) {
      int idStruct = laStructure.getIdTaxonsAt(I);

      // ici une case = un taxon....
      // recherche de l'idTax du taxon considéré...
      int idTax = ajouter(
        laStructure.getIntituleTaxons(idStruct),
        idStruct,
        laStructure.getTextTaxon(idStruct),
        0
      );

      // les images du taxon, sans doublon : d'abord les temporaires, puis les normales
      // temporaires
      for (int J = 0; J <= laStructure.getNbImageTempTax(idStruct) - 1; J++) {
        String im = laStructure.getImageTempTaxAt(idStruct, J);
        if (!laStructureEval.isImageTax(idTax, im))
          laStructureEval.addImageTax(idTax, im);
      }
      // normales
      for (int J = 0; J <= laStructure.getNbImageTax(idStruct) - 1; J++) {
        String im = laStructure.getImageTaxAt(idStruct, J);
        if (!laStructureEval.isImageTax(idTax, im))
          laStructureEval.addImageTax(idTax, im);
      }
    }

    // calcul la largeur optimale des cases
    maxWidth = 0;
    for (int I = 0; I <= listePanel.size() - 1; I++) {
      CaseTaxonEval uneCaseTaxonEval = listePanel.elementAt(I);
      if (uneCaseTaxonEval.getPreferredSize().width + uneCaseTaxonEval.getPlusImage() > maxWidth)
        maxWidth = uneCaseTaxonEval.getPreferredSize().width + uneCaseTaxonEval.getPlusImage();
    }

    // largeur minimale
    if (maxWidth < 150)
      maxWidth = 150;

    // on peut maintenant indiquer neutre..
    nbInDiag = listePanel.size();
    currentMaxEval = 0;

    // avertir DoublePanelEval...
    leDoublePanelEval.setInfo(0, null);

    // le tooltip
    if (nbInDiag != 1 || listePanel.size() == 1)
      evaluation.setToolTipText(continuer + nbInDiag + candidats);
    else
      evaluation.setToolTipText(trouverBon + currentCandidat);

    // progression..
    evaluation.setMinimum(0);
    evaluation.setMaximum(listePanel.size());
    setEvaluation();

    afficherVal = false;
    recreation(currentMaxEval);

  } // contruirTaxonGraphiqueEval
    // ----------------------------------------------------------------------------------------------

  /**
   * la class mouselistener du Panel..
   */
  private class UneMouseListenerFenetre implements MouseListener
  // ============================================================
  {
    /** une ref */
    private TaxonGraphiqueEval moi = null;

    /**
     * constructeur
     *
     * @param m une ref
     */
    public UneMouseListenerFenetre(TaxonGraphiqueEval m) {
      super();
      moi = m;
    }

    public void mouseClicked(MouseEvent e) {}

    public void mousePressed(MouseEvent e)
    // --------------------------------------
    {
      moi.setDeselectionne();
    }

    public void mouseReleased(MouseEvent e) {}

    /**
     * Entering the empty area of the list removes the focus highlight from every case.
     */
    public void mouseEntered(MouseEvent e)
    // --------------------------------------
    {
      moi.resetAllFocus();
    }

    public void mouseExited(MouseEvent e) {}

  } // class mouselistener fenetre
    // ====================================================

  /**
   * la class mouselistener du panel fonction..
   */
  private class MouseListenerResetFocus implements MouseListener
  // ============================================================
  {
    /** une ref */
    private TaxonGraphiqueEval moi = null;

    /**
     * constructeur
     *
     * @param m une ref
     */
    public MouseListenerResetFocus(TaxonGraphiqueEval m) {
      super();
      moi = m;
    }

    public void mouseClicked(MouseEvent e) {}

    public void mousePressed(MouseEvent e) {}

    public void mouseReleased(MouseEvent e) {}

    public void mouseEntered(MouseEvent e)
    // -----------------------------------------------
    {
      moi.resetAllFocus();

    }

    public void mouseExited(MouseEvent e) {}

  } // class mouselistener reset focus
    // ====================================================
}

// ------------------------------------------------------------------------------------------------------------------
// TaxonGraphique
