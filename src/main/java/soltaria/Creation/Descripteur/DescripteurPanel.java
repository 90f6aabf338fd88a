/*
 * Swing panel that shows the descriptors as an indented tree of rows and owns the widgets tied to
 * each one: answer boxes, numeric boxes, dependency boxes, the radio group and thumbnails. The
 * tree is held as CaseGraphique nodes in listePanel, with children in each node's suitePanel, and
 * every lookup walks it recursively by id. Any change to the tree, to which nodes are expanded, or
 * to row widths ends in recreation, which throws away the GroupLayout and rebuilds it from the
 * expanded nodes. A drag starts with setDragOn from a row, is followed by the inner motion
 * listener, which collapses the tree and highlights an insertion separator, and ends in
 * setDragOff. setDragOff moves the descriptor in the tree, in Structure and in the evidence view,
 * in that order. tailleMax is the widest row width seen and is shared by the layout code and the
 * evidence and width helpers.
 */
package soltaria.Creation.Descripteur;

import soltaria.Composant.Thumbs;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Reponse.CaseDependance;
import soltaria.Creation.Reponse.CaseNumerique;
import soltaria.Creation.Reponse.CaseNumeriqueDep;
import soltaria.Creation.Reponse.CaseReponse;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.Creation.cryptage.CryptageImage;
import soltaria.General;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

/**
 * Gestion de la partie graphique dynamique des descripteurs
 */

public class DescripteurPanel extends JPanel implements MouseListener
{
	private static final long serialVersionUID = 42L;
/**
 * One tree node: the descriptor row plus the answer and dependency widgets and thumbnails for that
 * descriptor, and its child nodes. It uses the outer panel's Structure and graphic views, so those
 * must be set before any node is built.
 */
private class CaseGraphique
  {
    /**
     * Child nodes, in display order; recreation lists them only while expend is true.
     */
    private Vector<CaseGraphique> suitePanel = null;
    private Vector<CaseReponse> listePanelReponse = null;
    private CaseNumerique laCaseNumerique = null;
    private CaseNumeriqueDep laCaseNumeriqueDep = null;
    private Vector<CaseDependance> listePanelDependance = null;
    private ButtonGroup leButtonGroupe = null;
    public boolean expend = false;
    /**
     * Empty 16px spacer panels put to the left of this row, one per indentation level;
     * listerCaseGraphique rebuilds them on every layout pass.
     */
    private Vector<JPanel> trou = null;
    private int id = -1, idParent =-1;
    private String text=null;
    private CaseDescripteur laCaseSmall = null;
    /**
     * Width the row wants, compared against tailleMax to size every row alike.
     */
    private int longeur = 0;
    private Thumbs lesThumbs = null;
    public CaseGraphique(int i, String txt, DescripteurPanel des, int idP)
    {
     id = i;
     idParent = idP;
     text =txt;
     leButtonGroupe =new ButtonGroup();
     suitePanel = new Vector<CaseGraphique>(0,1);
     listePanelReponse = new Vector<CaseReponse>(0,1);
     listePanelDependance = new Vector<CaseDependance>(0,1);
     lesThumbs = new Thumbs(unCryptageImage);
     laCaseNumerique = new CaseNumerique(id,laStructure,lesReponsesGraphique, leTaxonGraphique, des, laGestionDialogue);
     // Only child descriptors get a dependency numeric box, so laCaseNumeriqueDep stays null for
     // root nodes and the code guards on idParent before using it.
     if(idParent != -1) laCaseNumeriqueDep = new CaseNumeriqueDep(id,idParent, laStructure,lesReponsesGraphique, leTaxonGraphique, des, laGestionDialogue);
     laCaseSmall = new CaseDescripteur(id,text,des,leDescripteurGraphique,laStructure,leTaxonGraphique,lesReponsesGraphique,uneEvidenceGraphique, laStructure.getDifficultee(id));
     trou = new Vector<JPanel>(0,1);
     expend = false;
     longeur = laCaseSmall.getPreferredSize().width;
     // Widens the shared row width as soon as a wider row is built; narrower rows never lower it
     // here.
     if(longeur > tailleMax) tailleMax = longeur;
    } 
  }
  
  private String textDefault = null;
  /**
   * Widest row width in pixels, kept at least 400 by longeurMax and resetActiveTextFieldId; the
   * layout caps the rows it sizes from it at 555, and getTailleMax caps it at 700 for callers.
   */
  private int tailleMax = 400;
  private ImageIcon key = new ImageIcon(getClass().getResource("/Icon/key.gif"));
  private GestionDialogue laGestionDialogue = null;
  
  private DescripteurGraphique leDescripteurGraphique = null;
  private Structure laStructure = null;
  private ReponseGraphique lesReponsesGraphique = null;
  private TaxonGraphique leTaxonGraphique = null;
  private EvidenceGraphique uneEvidenceGraphique = null;
  private CryptageImage unCryptageImage = null;
  private Vector<JSeparator> separateurs = null;
  /**
   * Id of the selected descriptor, -1 when none; setSelectionne and setDeselectionne keep it in
   * step with Structure.
   */
  private int  currentSelected = -1;
  /**
   * Id of the row a drag started on, -1 outside a drag.
   */
  private int  currentDrag = -1;
  private MouseMotionListenerFenetre unMouseMotionListenerFenetre = null;
  /**
   * dragOn becomes true only once the mouse has actually moved during a drag, and dropOn is true
   * while the pointer is inside this panel; a move is applied on release only when both hold.
   */
  private boolean dragOn = false, dropOn = false;
  /**
   * Last vertical position reported during a drag, turned into a sibling offset by dragVisible.
   */
  private int dragY =0;
  /**
   * Expansion state of every node captured when a drag starts, so it can be put back after the
   * drag collapses the tree.
   */
  private Vector<ExpendSave> saveExp = null;
  /**
   * Marks that the one-time setup of the current drag (cursor, collapse, separators) has been
   * done.
   */
  private boolean clearFait = false;
  /**
   * Index in separateurs of the separator currently drawn in the highlight colour, or null.
   */
  private Integer lastDraw = null;
  /**
   * Sibling list and depth of the dragged row, captured at drag start.
   */
  private Freres panelsFreres = null;
  /**
   * Id and depth of the last row placed by the layout pass, used to decide whether a closing
   * separator is needed.
   */
  private PrecedentInfo precedent = null;
  /**
   * Id du TextField active
   */
  private int activeTextFieldId = -1;

/** 
 * Id de la CaseSmall en edition
 */
  private int currentLib                            = -1;
  
  /** 
   * Indique s'il y a un popup ouvert sur un cas
   */
  private boolean popupCaseVisible                  = false;
  
  private Vector<CaseGraphique> listePanel = null;
  private GroupLayout layout = null;
  private GroupLayout.ParallelGroup ParallelGroupHorizontal = null;
  private GroupLayout.ParallelGroup ParallelGroupVertical = null;
  private GroupLayout.SequentialGroup SequentialGroupVertical = null;
  private GroupLayout.SequentialGroup SequentialGroupHorizontal = null;
  private GroupLayout.SequentialGroup leSequentialGroupSepHor = null;
  
  
  /**
   * PopupMenu du panel des Descripteurs
   * 
   */
  private JPopupMenu popupDescripteur               = null;

  private JMenuItem ajouter                         = null,
                    annuler                         = null,
                    developper                      = null,
                    reduire                         = null;
  
/** Traduction propre a chaque menutem */
  private String MenuAjouter                        = null,
                 MenuAnnuler                        = null,
                 MenuDevelopper                     = null,
                 MenuReduire                        = null;
  /**
   * Separator shapes for addSeparateur: Full is placed between two rows, Up above the first row,
   * Down below the last.
   */
  private static final int	   type_Full=1,
                               type_Up  =2,
                               type_Down=3;
  /**
   * Builds the popup first, since it needs the translated labels from initLangue, then installs
   * the panel's own mouse listeners and an empty GroupLayout. The tree starts empty; rows come
   * from appendCase and appendCaseIn.
   */
  public DescripteurPanel(Structure sct,ReponseGraphique p, DescripteurGraphique d, GestionDialogue g, EvidenceGraphique e, CryptageImage c)
  {
    super();
    laStructure = sct;
    lesReponsesGraphique = p;
    leDescripteurGraphique = d;
    laGestionDialogue = g;
    uneEvidenceGraphique = e;
    unCryptageImage = c;
    initLangue();  
    construction();
    setBackground(General.colorPanelsVide);
    addMouseListener(this);
    unMouseMotionListenerFenetre = new MouseMotionListenerFenetre(this); 
    addMouseMotionListener(unMouseMotionListenerFenetre);
    listePanel = new Vector<CaseGraphique>(0,1);
    layout = new GroupLayout(this);
    setLayout(layout);
  }
  
  private void initLangue()
  {
    // Codes 1 to 4 select French, English, German and Italian labels; any other code leaves the
    // strings as they were, which is null on first use.
    int langue = laStructure.getLangue();
    if(langue == 1)
    {
      textDefault = "Un caractère";
      MenuAjouter      = "Ajouter";
      MenuAnnuler      = "Annuler";
      MenuDevelopper   = "Agrandir";
      MenuReduire      = "Réduire";
    }
    else if(langue == 2)
    {
      textDefault = "A character";
      MenuAjouter      = "Add";
      MenuAnnuler      = "Cancel";
      MenuDevelopper   = "Enlarge";
      MenuReduire      = "Reduce";
    }
    else if(langue == 3)
    {
      textDefault = "Ein Merkmal";
      MenuAjouter      = "Hinzufügen";
      MenuAnnuler      = "Annulieren";
      MenuDevelopper   = "Vergrössern";
      MenuReduire      = "Reduzieren";
    }
    else if(langue == 4)
    {
      textDefault = "Un carattere";
      MenuAjouter      = "Aggiungere";
      MenuAnnuler      = "Annulla";
      MenuDevelopper   = "Ingrandisci";
      MenuReduire      = "Riduci";
    }
  }
  
  private void construction()
  {
    popupDescripteur = new JPopupMenu();
    popupDescripteur.setBackground(General.grisWin);
    ajouter = new JMenuItem(MenuAjouter);
    ajouter.setIcon(key);
    // The integer stored under "Popup" is what UneActionListenerTree switches on, so it must stay
    // in step with the cases there even though the menu shows the items in another order.
    ajouter.putClientProperty("Popup",1);
    ajouter.setBackground(General.grisWin);
    annuler = new JMenuItem(MenuAnnuler);
    annuler.putClientProperty("Popup",2);
    annuler.setBackground(General.grisWin);
    developper = new JMenuItem(MenuDevelopper);
    developper.putClientProperty("Popup",3);
    developper.setBackground(General.grisWin);
    reduire = new JMenuItem(MenuReduire);
    reduire.putClientProperty("Popup",4);
    reduire.setBackground(General.grisWin);
    UneActionListenerTree alt = new UneActionListenerTree(this);
    ajouter.addActionListener(alt);
    annuler.addActionListener(alt);
    developper.addActionListener(alt);
    reduire.addActionListener(alt);
    popupDescripteur.add(ajouter);
    popupDescripteur.add(developper);
    popupDescripteur.add(reduire);
    popupDescripteur.addSeparator();
    popupDescripteur.add(annuler);
  }
  
  /**
   * Modification de la langue
   * 
   */
  public void setLangue()
  { 
    initLangue();
    ajouter.setText(MenuAjouter);
    annuler.setText(MenuAnnuler);
    developper.setText(MenuDevelopper);
    reduire.setText(MenuReduire);
    // Menu labels are refreshed above; the rows and their widgets keep their own text and are told
    // to reload it through the whole tree.
    setLangueCases(listePanel);
  }
  
  private void setLangueCases(Vector<CaseGraphique> suite)
  {
    for(int I=0;I<=suite.size()-1;I++)
    {
      for(int J=0;J<=suite.elementAt(I).listePanelReponse.size()-1;J++)
      {
        ((CaseReponse)suite.elementAt(I).listePanelReponse.elementAt(J)).setLangue();
      }
      suite.elementAt(I).laCaseNumerique.setLangue();
      if(suite.elementAt(I).idParent != -1) 
      {
        // Guarded because root nodes have no dependency numeric box.
        suite.elementAt(I).laCaseNumeriqueDep.setLangue();
      }
      suite.elementAt(I).laCaseSmall.setLangue();
      setLangueCases(suite.elementAt(I).suitePanel);
    }
  }
  
  public void putTaxonGraphique(TaxonGraphique t){leTaxonGraphique=t;}
  public void putEvidenceGraphique(EvidenceGraphique e){uneEvidenceGraphique=e;}
  /**
   * Width offered to callers, clamped to 700 even when a row is wider.
   */
  public int getTailleMax(){
    if(tailleMax > 700) return 700;
    return tailleMax;}
  
  /**
   * The accessors below all find the node by a full tree search and return null when the id is not
   * in the tree, so callers must check the result.
   */
  public Vector<CaseReponse> getListePanelReponse(int id)
  {
    CaseGraphique uneCaseGraphique = getCaseGraphique(id);
    if(uneCaseGraphique != null)
    {
      return(uneCaseGraphique.listePanelReponse);
    }
    else return null;
  }
  
  public ButtonGroup getRadioButtonGroup(int id)
  {
    CaseGraphique uneCaseGraphique = getCaseGraphique(id);
    if(uneCaseGraphique != null)
    {
      return(uneCaseGraphique.leButtonGroupe);
    }
    else return null;
  }
  
  public Thumbs getThumbs(int id)
  {
    CaseGraphique uneCaseGraphique = getCaseGraphique(id);
    if(uneCaseGraphique != null)
    {
      return(uneCaseGraphique.lesThumbs);
    }
    else return null;
  }
  
  public Vector<CaseDependance> getListePanelDependance(int id)
  {
    CaseGraphique uneCaseGraphique = getCaseGraphique(id);
    if(uneCaseGraphique != null)
    {
      return(uneCaseGraphique.listePanelDependance);
    }
    else return null;
  }
  
  public CaseNumerique getCaseNumerique(int id)
  {
    CaseGraphique uneCaseGraphique = getCaseGraphique(id);
    if(uneCaseGraphique != null)
    {
      return(uneCaseGraphique.laCaseNumerique);
    }
    else return null;
  }
  
  /**
   * Also null for a root descriptor, which never gets a dependency box.
   */
  public CaseNumeriqueDep getCaseNumeriqueDep(int id)
  {
    CaseGraphique uneCaseGraphique = getCaseGraphique(id);
    if(uneCaseGraphique != null)
    {
      return(uneCaseGraphique.laCaseNumeriqueDep);
    }
    else return null;
  }
  
  public void updateModeDifficultee(int mod)
  {
    listeUpdateModeDifficultee(listePanel,mod);
  }
  
  /**
   * Pushes the difficulty mode to every row, depth first through the children.
   */
  private void listeUpdateModeDifficultee(Vector panels, int mod)
  {
    for(int I=0;I<=panels.size()-1;I++)
    {
      CaseGraphique temp = (CaseGraphique)panels.elementAt(I);
      temp.laCaseSmall.setMenuDifficultee(mod);
      listeUpdateModeDifficultee(temp.suitePanel,mod);
    }
  }
  
  public void updateDifficultee()
  {
    listeUpdateDifficultee(listePanel);
  }
  /**
   * Redraws each row's difficulty marker from the current data, whole tree.
   */
  private void listeUpdateDifficultee(Vector panels)
  {
    for(int I=0;I<=panels.size()-1;I++)
    {
      CaseGraphique temp = (CaseGraphique)panels.elementAt(I);
      temp.laCaseSmall.updatePastille();
      listeUpdateDifficultee(temp.suitePanel);
    }
  }
  /**
   * Adds a root row at the end. The evidence view is given the last index of Structure's
   * descriptor list, so the descriptor must already have been appended to Structure, as the Add
   * menu action does.
   */
  public void appendCase(int id,String txt, boolean refresh)
  { 
    CaseGraphique laCaseGraphique = new CaseGraphique(id,txt,this,-1);
    listePanel.addElement(laCaseGraphique);
    if(refresh)
    { 
      // With refresh false the caller is batching several additions and must call recreation
      // itself.
      recreation(-1);
    }
    uneEvidenceGraphique.addDescipteur(txt,id,laStructure.getAllDescripteur().size()-1,refresh);
  }
  
  /**
   * Adds a child row under the node with id in, then marks that parent as expandable and opens it
   * so the new child is visible.
   */
  public boolean appendCaseIn(int id, int in,String txt, boolean refresh)
  {
    boolean rep = appendCaseIn(listePanel,id,in,txt);
    CaseGraphique uneCaseGraphique = getCaseGraphique(in);
    uneCaseGraphique.laCaseSmall.setExpendable();
    setExpend(in);
    if(refresh) recreation(-1);
    int pos = 0;
    // Finds where the new id sits in Structure's flat list of all descriptors, so the evidence
    // view inserts it at the same index; if the id is not found, pos ends equal to the list size.
    Vector<Structure.Descripteur> allDes = laStructure.getAllDescripteur();
    for(int I=0;I<=allDes.size()-1;I++)
    {
      if(laStructure.getIdDesAtAllDes(allDes,I) == id)
      {
        I = allDes.size() +1;
      }else pos++;
    }
    uneEvidenceGraphique.addDescipteur(txt,id,pos,refresh);
    return rep;
  }
  
  /**
   * Depth-first search for the parent; the child is added to the first node whose id matches, and
   * the result reports whether one was found.
   */
  private boolean appendCaseIn(Vector panels, int id, int in,String txt)
  {
   
    CaseGraphique laCaseGraphique = new CaseGraphique(id,txt,this,in);
    boolean rep = false;
    for(int I=0;I<=panels.size()-1;I++)
    {
      if(((CaseGraphique)panels.elementAt(I)).id == in)
      {
        ((CaseGraphique)panels.elementAt(I)).suitePanel.addElement(laCaseGraphique);
        rep = true;
        I = panels.size() +1;
      }
      else
      {
        boolean temp = appendCaseIn(((CaseGraphique)panels.elementAt(I)).suitePanel,id,in,txt);
        if(temp)
        {
          rep = true;
          I = panels.size() +1;
        }
      }
    }
    return(rep);
  }
  /**
   * Removes a descriptor and all its descendants from the tree and from the evidence view. The id
   * must be in the tree, because its node is read before anything is removed. Selection is cleared
   * first so nothing points at the removed row.
   */
  public boolean removeCase(int id)
  {
    setDeselectionne();
    CaseGraphique uneCaseGraphique = getCaseGraphique(id);
    boolean resize = false;
    // The shared width is recomputed only if the removed row or one of its descendants was as wide
    // as tailleMax; otherwise the maximum cannot have dropped.
    if(uneCaseGraphique.longeur >= tailleMax) resize = true;
    uneEvidenceGraphique.delDescripteur(id);
    int maxEnfant = removeChildren(uneCaseGraphique,0);
    if(maxEnfant >= tailleMax) resize = true;
    // Removing the node from its sibling list also drops its whole subtree, since the children
    // live in its suitePanel.
    boolean b = removeCase(listePanel,id);
    if(uneCaseGraphique.idParent != -1)
    {
      CaseGraphique uneCaseParent = getCaseGraphique(uneCaseGraphique.idParent);
      // A parent left with no children loses its expand control.
      if(uneCaseParent.suitePanel.size() == 0) uneCaseParent.laCaseSmall.setUnExpendable();  
    }
    if(resize) tailleMax = longeurMax(listePanel,0);
    recreation(-1);
    return b;
  }
  
  private boolean removeCase(Vector panels, int id)
  {
    
    boolean rep = false;
    CaseGraphique laCaseGraphique = null;
    for(int I=0;I<=panels.size()-1;I++)
    {
      laCaseGraphique = (CaseGraphique)panels.elementAt(I);
      if(laCaseGraphique.id == id)
      {
         panels.remove(I);
         rep = true;
         laCaseGraphique = null;
         System.gc();
         I = panels.size() +1;
      }
      else
      {
        boolean temp = removeCase(((CaseGraphique)panels.elementAt(I)).suitePanel,id);
        if(temp)
        {
          rep = true;
          I = panels.size() +1;
        }
      }
    }
    laCaseGraphique = null;
    return(rep);
  }
  
  /**
   * Tells the evidence view to drop every descendant, depth first, and returns the largest width
   * among them. A width that beats the running maximum but is under 400 counts as 400; for
   * example, children of 300 and 450 give 400 and then 450.
   */
  private int removeChildren(CaseGraphique uneCase, int m)
  {
    CaseGraphique unEnfant = null;
    int max = m;
    for(int I=0;I<=uneCase.suitePanel.size()-1;I++)
    {
      unEnfant = (CaseGraphique)uneCase.suitePanel.elementAt(I);
      if(unEnfant.longeur > max)
      {
        if(unEnfant.longeur <400) max = 400;
        else max=unEnfant.longeur;
      }
      uneEvidenceGraphique.delDescripteur(unEnfant.id);
      max = removeChildren(unEnfant,max);
    }
    unEnfant = null;
    return max;
  }
  
  /**
   * Exchanges two descriptors only when they share a parent; otherwise it returns false and
   * changes nothing. Structure and the evidence view are not touched here.
   */
  public boolean swap(int des1, int des2)
  {
    CaseGraphique saveK = getCaseGraphique(des1);
    int K=-1;
    CaseGraphique saveL = getCaseGraphique(des2);
    int L=-1;
    Vector listeUse = null;
    boolean  racine = false;
    int papa =-1;
    if(saveK.idParent == saveL.idParent)
    {
      if(saveK.idParent ==-1) 
      {
        listeUse = listePanel;
        racine = true;
      }
      else 
      {
        listeUse = getCaseGraphique(saveK.idParent).suitePanel;
        racine = false;
        papa = saveK.idParent;
      }
    }
    else return false;
    // Finds the indices of both ids in the shared sibling list, so each node can be written into
    // the other's slot.
    for(int I=0;I<=listeUse.size()-1;I++)
    {
      CaseGraphique temp = (CaseGraphique)listeUse.elementAt(I);
      if(temp.id ==  des1)
      {
        K = I;
        saveK=temp;
      }
      else if(temp.id  == des2)
      {
        L =I;
        saveL = temp;
      }
    }
    if(saveK != null && saveL!= null)
    {
       if(racine)
       {
         listePanel.setElementAt(saveK,L);
         listePanel.setElementAt(saveL,K);
       }else
       {
         getCaseGraphique(papa).suitePanel.setElementAt(saveK,L);
         getCaseGraphique(papa).suitePanel.setElementAt(saveL,K);
       }
       System.gc();
       return true;
    }
    saveK = null;
    saveL = null;
    System.gc();
    return false;
  }
   
  
  /**
   * Mouvement du descripteur à la position pos
   * 
   * @param   des   Id du descripteur a bouger
   * @param   pos   Position ou mettre le descripteur
   * @param   Panels   Freres du descripteur
   */
  public boolean mouve(int des, int pos, Vector Panels)
  {
    CaseGraphique saveK = null;
    int K=-1;
    int papa=-1;
    for(int I=0;I<=Panels.size()-1;I++)
    {
      CaseGraphique temp = (CaseGraphique)Panels.elementAt(I);
      if(temp.id ==  des)
      {
        K = I;
        saveK=temp;
        I = Panels.size()+1;
      }
    }
    // Moves the node by inserting a second reference at pos and then removing the old one. When
    // pos is after K the old entry is still at K. Otherwise the insertion shifted it to K+1. For
    // example, with K=1 and pos=4 among five siblings, the node ends at index 3; with K=3 and
    // pos=0 it ends at index 0. pos may equal the list size, meaning the end.
    if(saveK != null)
    {
      papa = saveK.idParent;
      if(pos>=0 && pos <= Panels.size())
      {
        if(papa ==-1) 
        {
          listePanel.add(pos,saveK);
          if(pos >K) listePanel.remove(K);
          else listePanel.remove(K+1);
        }
        else 
        {
          getCaseGraphique(papa).suitePanel.add(pos,saveK);
          if(pos >K) getCaseGraphique(papa).suitePanel.remove(K);
          else getCaseGraphique(papa).suitePanel.remove(K+1);
        }
        System.gc();
        return true;
      }
    }
    return false;
  }
  
  private CaseGraphique getCaseGraphique(int id)
  {
     return(getCaseGraphique(listePanel,id));
  }
  
  /**
   * Depth-first search through the whole tree; the first node with the id wins, and null means no
   * match.
   */
  private CaseGraphique getCaseGraphique(Vector panels,int id)
  {
    for(int I=0;I<=panels.size()-1;I++)
    {
      if(((CaseGraphique)panels.elementAt(I)).id == id) return(CaseGraphique)panels.elementAt(I);
      else
      {
        CaseGraphique temp = getCaseGraphique(((CaseGraphique)panels.elementAt(I)).suitePanel,id);
        if(temp != null) return temp;
      }
    }
    return null;
  }
  
  public void scrollToVisible(int y)
  {
    leDescripteurGraphique.scrollToVisible(y);
  }
  
  public MouseWheelListener getMouseWheel()
  {
    return(leDescripteurGraphique.getMouseWheel());
  }

  /**
   * Rebuilds the whole layout from the tree. sepProf -1 draws rows with 2px gaps. Any other depth
   * also creates a JSeparator around each listed row at that depth, so a drag can highlight
   * insertion points. In GroupLayout sizes, -1 is DEFAULT_SIZE and -2 is PREFERRED_SIZE, so
   * addGap(-2,2,-2) is a fixed 2px gap.
   */
  public void recreation(int sepProf)
  {
    removeAll();
    layout = new GroupLayout(this);
    if(sepProf != -1) separateurs = new Vector<JSeparator>(0,1);
    else separateurs = null;
    
    ParallelGroupHorizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    ParallelGroupVertical = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
    SequentialGroupVertical = layout.createSequentialGroup();
    SequentialGroupHorizontal = layout.createSequentialGroup();
    SequentialGroupVertical.addGap(20,20,20);
    // Vertically, every row and separator goes into one sequence stacked from the top;
    // horizontally, each row is an independent leading-aligned entry of one parallel group.
    ParallelGroupVertical.addGroup(SequentialGroupVertical);
    
    // Fresh for each pass, so the separator rules in listerCaseGraphique never see a row from an
    // earlier layout.
    precedent = new PrecedentInfo();
    listerCaseGraphique(listePanel,0,separateurs, sepProf);
    if(sepProf == -1) SequentialGroupVertical = SequentialGroupVertical.addGap(-2,2,-2);
    SequentialGroupVertical.addGap(20,20,20);
    SequentialGroupHorizontal.addGap(20,20,20);
    SequentialGroupHorizontal.addGroup(ParallelGroupHorizontal);
    SequentialGroupHorizontal.addGap(20,20,20);
    layout.setHorizontalGroup(SequentialGroupHorizontal);
    layout.setVerticalGroup(ParallelGroupVertical);
    setLayout(layout);
    
  }
  
  /**
   * Largest row width in the tree, depth first. Any width that beats the running maximum but is
   * under 400 becomes 400, so a non-empty tree gives at least 400 and an empty one gives the
   * starting value m. For example, widths 250 and 620 give 400, then 620.
   */
  private int longeurMax(Vector panels,int m)
  {
    CaseGraphique laCaseGraphique = null;
    int temp = 0;
    int max = m;
    for(int I=0;I<=panels.size()-1;I++)
    {
      laCaseGraphique = (CaseGraphique)panels.elementAt(I);
      temp = laCaseGraphique.longeur;
      if(temp > max) 
      { 
        if(temp <400) max = 400;
        else max = temp;
      }
      temp = longeurMax(((CaseGraphique)panels.elementAt(I)).suitePanel,max);
      if(temp > max)
      { 
        if(temp <400) max = 400;
        else max = temp;
      }
    }
    laCaseGraphique = null;
    return max;
  }
  
  /**
   * Last row placed by listerCaseGraphique; prof -1 means none yet in this pass.
   */
  private class PrecedentInfo
  {
    private int id =-1;
    private int prof =-1;
    public PrecedentInfo()
    {
      id = -1;
      prof = -1;
    }
  }
  
  /** 
   * @param    taille   Taille du separateur en px
   * @param     seps  Vecteur de separateurs dans lequel il est ajoute
   * @return Le JSeparator cree
   * */
  private JSeparator createSeparateur(int taille, Vector<JSeparator> seps)
  {
    // Coloured like the panel background, so it stays invisible until dragDraw repaints it in the
    // highlight colour; its index in seps is what dragDraw uses to find it.
    JSeparator sep = new JSeparator();
    sep.setBackground(General.colorPanelsVide);
    sep.setForeground(General.colorPanelsVide);
    sep.setOpaque(true);
    sep.setSize(new Dimension(taille,2));
    sep.setPreferredSize(new Dimension(taille, 2));
    seps.addElement(sep);
    return sep;
  }
  
  /** 
   * Alloue les dimensions et la position la plus judicieuse au JSeparator
   * 
   * @param    sep     JSeparator à ajouter au layout
   * @param    taille  Taille du separateur en px
   * @param    gap     Indentation de la case à gauche
   * @param    type    Type d'aspect du push du separateur : 
   * <ul><li>Droit et plein: FULL</li>
   * <li>Incurvé en haut: UP</li>
   * <li>Incurvé en Bas: DOWN</li>
   * </ul>
   */
  private void addSeparateur(JSeparator sep, int taille, int gap, int type)
  {
    // Horizontally the separator sits after an indentation gap and is at least taille wide;
    // vertically it is inserted into the one shared sequence at the current position.
    leSequentialGroupSepHor = layout.createSequentialGroup();
    leSequentialGroupSepHor.addGap(gap,gap,gap);
    leSequentialGroupSepHor.addComponent(sep,taille,-1,-2);
    ParallelGroupHorizontal = ParallelGroupHorizontal.addGroup(GroupLayout.Alignment.LEADING,leSequentialGroupSepHor);
    if(type == type_Full || type == type_Down)
    {
      SequentialGroupVertical = SequentialGroupVertical.addGap(-2,0,-2);
    }
    SequentialGroupVertical = SequentialGroupVertical.addComponent(sep,-2,-1,-2);
    if(type == type_Full || type == type_Up)
    {
      SequentialGroupVertical = SequentialGroupVertical.addGap(-2,0,-2);
    }
  }
  
  /**
   * Lays out one sibling list at the given depth and recurses into expanded children, so rows
   * appear in tree pre-order. Row width follows one rule at every depth. The row being edited gets
   * a minimum of 555 and may grow. Otherwise a row gets tailleMax as its minimum when tailleMax is
   * under 555. If neither holds, the row is fixed at 555.
   */
  private void listerCaseGraphique(Vector<CaseGraphique> panels, int profondeur, Vector<JSeparator> seps, int sepProf)
  {
    GroupLayout.SequentialGroup leSequentialGroup = null;
    GroupLayout.ParallelGroup leParallelGroup = null;
    CaseGraphique laCaseGraphique = null;
    int tailleAppliquee = tailleMax;
    JSeparator sep = null;
    Vector<Structure.Descripteur> AllDes = laStructure.getAllDescripteur();
    int tailleSep = tailleMax;
    // Separators are never wider than the widest fixed row.
    if(tailleSep > 555) tailleSep = 555;
    for(int I=0;I<=panels.size()-1;I++)
    {
      laCaseGraphique = panels.elementAt(I);
      // A separator is made in advance for each row at the separator depth; the branches below
      // decide where it goes.
      if(seps !=null && sepProf==profondeur) sep = createSeparateur(tailleSep,seps);
      /* Si profondeur == 0 et position de la case == au debut de la liste panel*/
      if(profondeur == 0 && I == 0)
      {
        /* Si separateur en position chabeau*/
        if(seps !=null && sepProf==profondeur)addSeparateur(sep,tailleSep,0,type_Up);
        else SequentialGroupVertical = SequentialGroupVertical.addGap(-2,2,-2);
        // First root row: an Up separator above it when separators are at depth 0, else a 2px gap.
        if(laCaseGraphique.id == currentLib)
        {
          ParallelGroupHorizontal = ParallelGroupHorizontal.addComponent(laCaseGraphique.laCaseSmall,GroupLayout.Alignment.LEADING,555,-1,-2);
        }
        else if(tailleAppliquee < 555) ParallelGroupHorizontal = ParallelGroupHorizontal.addComponent(laCaseGraphique.laCaseSmall,GroupLayout.Alignment.LEADING,tailleAppliquee,-1,-2);
        else ParallelGroupHorizontal = ParallelGroupHorizontal.addComponent(laCaseGraphique.laCaseSmall,GroupLayout.Alignment.LEADING,555,555,555);
        SequentialGroupVertical = SequentialGroupVertical.addComponent(laCaseGraphique.laCaseSmall,-2,-1,-2);
      }
      /* Si profondeur == 0 et position de la case != au debut de la liste panel*/
      if(profondeur == 0 && I != 0) 
      {
        /* si separateur et chabeau */
        if(seps !=null && sepProf == profondeur)addSeparateur(sep,tailleSep,0,type_Full);
        /* si pas de separateurs */
        else if(seps ==null) SequentialGroupVertical = SequentialGroupVertical.addGap(-2,2,-2);
        /* ou causé par un depart de liste ailleurs :
         * Cela cree un petit separateur juste au dessus du separateur de description
         */
        else if(precedent.prof == sepProf)
        {
          sep = createSeparateur(tailleSep,seps);
          addSeparateur(sep,tailleSep,sepProf*16,type_Full);
        }else SequentialGroupVertical = SequentialGroupVertical.addGap(-2,2,-2);
        if(laCaseGraphique.id == currentLib)
        {
          ParallelGroupHorizontal = ParallelGroupHorizontal.addComponent(laCaseGraphique.laCaseSmall,GroupLayout.Alignment.LEADING,555,-1,-2);
        }
        else if(tailleAppliquee < 555)ParallelGroupHorizontal = ParallelGroupHorizontal.addComponent(laCaseGraphique.laCaseSmall,GroupLayout.Alignment.LEADING,tailleAppliquee,-1,-2);
        else ParallelGroupHorizontal = ParallelGroupHorizontal.addComponent(laCaseGraphique.laCaseSmall,GroupLayout.Alignment.LEADING,555,555,555);
        SequentialGroupVertical = SequentialGroupVertical.addComponent(laCaseGraphique.laCaseSmall,-2,-1,-2);
      }
      /* Si profondeur = 0 et dernier element */
      if(profondeur == 0 && I == panels.size()-1)
      {
        /* Si chabeau en position down */
        if(seps!=null && sepProf == profondeur)
        {
          sep = createSeparateur(tailleSep,seps);
          addSeparateur(sep,tailleSep,0,type_Down);
        }
        /* Si en bout de liste on ne montre pas */
        else if(seps != null && laStructure.getIdDesAtAllDes(AllDes,AllDes.size()-1) == laCaseGraphique.id)
        {
          SequentialGroupVertical = SequentialGroupVertical.addGap(-2,2,-2);
        }
      }
      // Nested rows: a horizontal sequence of one 16px spacer per level followed by the row, and a
      // vertical parallel group of the same parts so they share one line.
      if(profondeur != 0)
      {                                          
        leSequentialGroup = layout.createSequentialGroup();
        leParallelGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        panels.elementAt(I).trou = new Vector<JPanel>(0,1);
        /* Un panel vide de 16px par niveau d'indentation */
        for(int J=0;J<=profondeur -1;J++)
        {
          JPanel panelTrou = new JPanel();
          GroupLayout panelTrouLayout = new GroupLayout(panelTrou);
          panelTrou.setBackground(General.colorPanelsVide);
          panelTrou.setOpaque(false);
          panelTrou.setLayout(panelTrouLayout);
          panelTrouLayout.setHorizontalGroup(panelTrouLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(16,16,16));
          panelTrouLayout.setVerticalGroup(panelTrouLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(16, 16, 16));
          panels.elementAt(I).trou.addElement(panelTrou);
          leSequentialGroup = leSequentialGroup.addComponent(panelTrou, -2, -1, -2); 
          leParallelGroup = leParallelGroup.addComponent(panelTrou, -2, -1, -2);
        }
        if(laCaseGraphique.id == currentLib)
        {
          leSequentialGroup.addComponent(laCaseGraphique.laCaseSmall, 555,-1,-2);
        }
        else if(tailleAppliquee < 555)
        {
          leSequentialGroup.addComponent(laCaseGraphique.laCaseSmall,tailleAppliquee,-1,-2);
        }
        else leSequentialGroup.addComponent(laCaseGraphique.laCaseSmall,555,555,555);
        leParallelGroup.addComponent(laCaseGraphique.laCaseSmall,-2,-1,-2);
        /* Si separateur et chabeau */
        if(seps !=null && sepProf == profondeur)
        {
          addSeparateur(sep,tailleSep,sepProf*16,type_Full);
        }
        /* si sep = null */
        else if(seps == null) SequentialGroupVertical = SequentialGroupVertical.addGap(-2,2,-2);
        /* si sep != null mais non chabeau sur profondeur !=0 */
        else if(precedent.prof == sepProf && I != 0)
        {
          sep = createSeparateur(tailleSep,seps);
          addSeparateur(sep,tailleSep,sepProf*16,type_Full);
        }else SequentialGroupVertical = SequentialGroupVertical.addGap(-2,2,-2);
        ParallelGroupHorizontal = ParallelGroupHorizontal.addGroup(leSequentialGroup);
        SequentialGroupVertical = SequentialGroupVertical.addGroup(leParallelGroup);
        /* Dernier frere et dernier descripteur : separateur en position down */
        if(seps != null && sepProf == profondeur && I == panels.size()-1)
        {
          if(laStructure.getIdDesAtAllDes(AllDes,AllDes.size()-1) == laCaseGraphique.id)
          {
            sep = createSeparateur(tailleSep,seps);
            addSeparateur(sep,tailleSep,sepProf*16,type_Down);
          }
        }
      }
      precedent.id = laCaseGraphique.id;
      precedent.prof = profondeur;
      if(laCaseGraphique.expend)
      {
        listerCaseGraphique(panels.elementAt(I).suitePanel,profondeur +1,seps, sepProf);
      }
    }
    laCaseGraphique = null;
    
  }
  
  public void update(CaseDescripteur uneCaseDescripteurSmall)
  {
    layout.replace(uneCaseDescripteurSmall,uneCaseDescripteurSmall);
  }
  
  /**
   * Only the first call takes effect until resetActiveTextFieldId clears the id. The layout is
   * rebuilt only when the row is already at least 555 wide, the point at which it would otherwise
   * be held to 555.
   */
  public void setActiveTextFieldId(int id)
  {
    if(activeTextFieldId == -1)
    {
      activeTextFieldId = id;
      CaseGraphique temp = getCaseGraphique(activeTextFieldId);
      if(555 <= temp.laCaseSmall.getSize().width)
      {
        currentLib = activeTextFieldId;
        recreation(-1);
      }
    }
  }
  
  /**
   * Ends text editing: writes the edited text into Structure and the row, measures the row again
   * and updates the shared width. A row that grew raises tailleMax to its width, or to 400 at
   * least. Otherwise the whole tree is measured again, because the edited row may have been the
   * widest and shrunk.
   */
  public void resetActiveTextFieldId()
  {
    String text = null;
    currentLib = -1;
    if(activeTextFieldId != -1)
    { 
      CaseGraphique temp = getCaseGraphique(activeTextFieldId);
      if(temp !=null)
      {
        text = temp.laCaseSmall.getTextField();
        laStructure.setIntituleDescripteur(activeTextFieldId,text);
        temp.laCaseSmall.setText(text);
        temp.laCaseSmall.replaceLabText();
        temp.longeur = temp.laCaseSmall.getRealWidth();
        if(temp.longeur > tailleMax)
        {
          if(temp.longeur > 400) tailleMax = temp.longeur;
          else tailleMax = 400;
        }else
        {
          tailleMax = longeurMax(listePanel,0);
        }
        recreation(-1);
      }
    }
    activeTextFieldId=-1;
  }
  
  public void setPopupCaseVisible(boolean v){popupCaseVisible = v;}
  public boolean getPopupCaseVisible(){return popupCaseVisible;}
  
  /**
   * Clears focus styling and hides the overflow text on every row, whole tree.
   */
  private void  resetAllFocusEtDepasse(Vector panels)
  {
    for(int I=0;I<=panels.size()-1;I++)
    {
      CaseGraphique laCaseGraphique = (CaseGraphique)panels.elementAt(I);
      if(laCaseGraphique != null)
      {
        laCaseGraphique.laCaseSmall.setFocusOut();
        laCaseGraphique.laCaseSmall.setDepasseCache();
      }
      resetAllFocusEtDepasse(laCaseGraphique.suitePanel); 
    }  
  }
  
  public void resetAllFocusEtDepasse()
  {
    resetAllFocusEtDepasse(listePanel);
  }
  
  @Override
  public void mouseEntered(MouseEvent e) 
  {
    setDropOn();
    resetAllFocusEtDepasse(listePanel);
  }
  
  @Override
  public void mouseExited(MouseEvent e) 
  {
    setDropOff();
  }
  
  /**
   * A press on the panel background ends text editing in this view and in the answer and taxon
   * views, and clears the selection, before any popup is shown.
   */
  @Override
  public void mousePressed(MouseEvent e) 
  {
    resetActiveTextFieldId();
    lesReponsesGraphique.resetActiveTextFieldId();
    leTaxonGraphique.resetActiveTextFieldId();
    setDeselectionne();
    maybeShowPopups(e);
  }
  
  @Override
  public void mouseReleased(MouseEvent e) 
  {
    // Popups are checked on both press and release because which event is the popup trigger
    // depends on the platform.
    maybeShowPopups(e);
  }

  @Override
  public void mouseClicked(MouseEvent e) 
  {
   
  }
  
  private void maybeShowPopups(MouseEvent e) 
  {
    if (e.isPopupTrigger()) 
    {
      popupDescripteur.show(e.getComponent(),e.getX(), e.getY());
    }
  }
  
  
  /**
   * Selecting the row already selected does nothing. Otherwise the old row is deselected and the
   * new one marked, and the id is recorded in Structure. Answers are shown only when a taxon is
   * also selected; otherwise the answer view is emptied.
   */
  public void setSelectionne(int id)
  {
    CaseGraphique current = null,previous = null;
    if(currentSelected != -1 && currentSelected != id)
    {
      previous = getCaseGraphique(listePanel,currentSelected);
      if(previous != null) previous.laCaseSmall.setDeselected();
    }
    current = getCaseGraphique(listePanel,id);
    
    if(current != null && currentSelected != id) 
    {
      current.laCaseSmall.setSelected();
      currentSelected = id;
      laStructure.setDesSelectionne(id);
      if(laStructure.getSelectionneTax() != -1) lesReponsesGraphique.afficherReponses(id,laStructure.getSelectionneTax(),true);
      else lesReponsesGraphique.afficherRien();
      leDescripteurGraphique.setSupprimerEnabled(true);
    }
    
    previous = null;
    current = null;
  }
  
  /**
   * Always disables delete and empties the answer view, even when nothing was selected.
   */
  public void setDeselectionne()
  {
    CaseGraphique previous = null;
    if(currentSelected != -1)
    {
      previous = getCaseGraphique(listePanel,currentSelected);
      if(previous != null) previous.laCaseSmall.setDeselected();
      currentSelected = -1;
      laStructure.deSelectionnerDes();
    }
    previous = null;
    leDescripteurGraphique.setSupprimerEnabled(false);
    lesReponsesGraphique.afficherRien();
  }
  
  /**
   * Flips one node's expansion, updates its row's control and rebuilds the layout.
   */
  public void toggleExpend(int id)
  {
    CaseGraphique uneCaseGraphique = getCaseGraphique(id);
    if(uneCaseGraphique.expend)
    {
      uneCaseGraphique.expend = false;
      uneCaseGraphique.laCaseSmall.setNoExpend();
    }
    else
    {
      uneCaseGraphique.expend = true;
      uneCaseGraphique.laCaseSmall.setExpend();
    }
    recreation(-1);
  }
  
  /**
   * Changes state and the row's control but does not rebuild; the caller does that.
   */
  private void setExpend(int id)
  {
    CaseGraphique uneCaseGraphique = getCaseGraphique(id);
    uneCaseGraphique.expend = true;
    uneCaseGraphique.laCaseSmall.setExpend();
  }
  
  private void setNoExpend(int id)
  {
    CaseGraphique uneCaseGraphique = getCaseGraphique(id);
    uneCaseGraphique.expend = false;
    uneCaseGraphique.laCaseSmall.setNoExpend();
  }
  
  /**
   * Ouvre ou ferme tous les descripteurs de la liste
   * @param exp      True = ouvre tous; false = ferme tous
   * */
  private void setAllExpend(boolean exp)
  {
    setAllExpend(listePanel, exp);
    recreation(-1);
  }
  
  /**
   * Sets every node in the tree the same way; the single recreation is done by the public-facing
   * overload.
   */
  private void setAllExpend(Vector panels, boolean exp)
  {
    for(int I=0;I<=panels.size()-1;I++)
    {
      CaseGraphique uneCaseGraphique = (CaseGraphique)panels.elementAt(I);
      uneCaseGraphique.expend = exp;
      if(exp)uneCaseGraphique.laCaseSmall.setExpend();
      else uneCaseGraphique.laCaseSmall.setNoExpend();
      setAllExpend(uneCaseGraphique.suitePanel, exp);
    }
  }
  
  /** Permet de connaitre l'etat d'ouverture du panel
   * 
   * @param   id   Id du descripteur
   * @return False si close, True sinon
   */
  public boolean getExpend(int id)
  {
    // The id must be in the tree; there is no null check here.
    return(getCaseGraphique(id).expend);
  }
 
  public void setFocusIn(int id)
  {
    CaseGraphique temp = getCaseGraphique(listePanel,id);
    // While a drag is running, rows do not take the focus look as the pointer passes.
    if(dragOn == false) temp.laCaseSmall.setFocus();
  }
  
  public void setFocusOut(int id)
  {
    CaseGraphique temp = getCaseGraphique(listePanel,id);
    
    temp.laCaseSmall.setFocusOut();
  }
  
  /**
   * Called when a drag starts on a row: records its id, its sibling list and depth, and the
   * expansion state of the whole tree so it can be restored on release.
   */
  public void setDragOn(int id)
  {
    currentDrag = id;
    saveExp = saveExpend();
    panelsFreres = getPanelsFrere(id);
  }
  
  /**
   * Ends a drag. The saved expansion state is put back first, which also rebuilds the layout. The
   * move is applied only if the mouse actually moved (dragOn) and was released inside the panel
   * (dropOn). The tree, Structure and the evidence view are then updated in turn, each step only
   * if the one before succeeded, and the layout is rebuilt and the row selected only when all
   * three did.
   */
  public void setDragOff()
  {
    if(saveExp != null) 
    {
      restorExpend(saveExp);
      getCaseGraphique(currentDrag).laCaseSmall.requestFocusTextField();
    }
    if(dragOn)
    {
      if(dropOn)
      {
       int loc = dragVisible(dragY,panelsFreres);
        if(loc != -1)
        {
          boolean b = mouve(currentDrag,loc,panelsFreres.PanelsFreres);
          if(b)
          {
            b = laStructure.mouveDescripteur(currentDrag,loc);
            if(b) 
            {
              b = uneEvidenceGraphique.arrangerDescripteur(true);
              if(b) 
              {
                recreation(-1);
                setSelectionne(currentDrag);
              }
            }  
          }
        } 
      }
      dragOn = false;
      CaseGraphique laCaseGraphique = getCaseGraphique(currentDrag);
      laCaseGraphique.laCaseSmall.setDragOff();
    }
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    // Only top-level rows get their cursor reset, matching the rows that mouseDragged switched to
    // the drop cursor.
    for(int I=0;I<=listePanel.size()-1;I++)
    {
      listePanel.elementAt(I).laCaseSmall.setLabelCursor();
    }
    currentDrag = -1;
    clearFait = false;
    saveExp = null;
  }
  
  public void setDropOn()
  {
    dropOn = true;
  }
  
  /**
   * When the pointer leaves during a drag, the dragged row loses its drag look and any highlighted
   * separator goes back to background colour.
   */
  public void setDropOff()
  {
    CaseGraphique laCaseGraphique = null;
    if(currentDrag != -1) 
    {
      laCaseGraphique = getCaseGraphique(currentDrag);
      laCaseGraphique.laCaseSmall.setDragOff();
      dragDraw(-1,true);
    }
    dropOn = false;
    laCaseGraphique = null;
  }
  
  public MouseMotionListener getMouseMotionListenerFenetre()
  {
    return unMouseMotionListenerFenetre;
  }
  
  /**
   * Calcule la position d'insertion parmi les freres d'apres le deplacement vertical (18px par case)
   */
  private int  dragVisible(int p, Freres Panels)
  {
    // Turns a vertical offset into a target index that mouve accepts, or -1 for less than one row
    // either way. Moving down adds one extra step, because mouve inserts before removing the old
    // entry. For example, dragY 40 with the row at index 1 among five gives plus 3 and loc 4, and
    // mouve then leaves the row at index 3, two places lower. The result is clamped between 0 and
    // the sibling count.
    int pos = p,
    loc = -1;
    if(currentDrag != -1)
    {
     if(pos >=18)
      {
       int plus = new Double(java.lang.Math.floor(pos/18)).intValue();
       pos -=  plus*18;
       plus ++; 
       for(int I=0;I<=Panels.PanelsFreres.size()-1;I++)
       {
         CaseGraphique temp = (CaseGraphique)Panels.PanelsFreres.elementAt(I);
         if(temp.id ==  currentDrag)
         {
           loc = I;
           I = Panels.PanelsFreres.size()+1;
         }
       }
       if(loc +  plus  > Panels.PanelsFreres.size())
       {
         loc =  Panels.PanelsFreres.size();
       }
       else loc +=  plus;
       
      }
      else if(pos<0)
      {
        pos = java.lang.Math.abs(pos);
        int mois = new Double(java.lang.Math.floor(pos/18)).intValue();
        pos -=  mois*18;
        if(mois != 0)
        {
          for(int I=0;I<=Panels.PanelsFreres.size()-1;I++)
         {
           CaseGraphique temp = (CaseGraphique)Panels.PanelsFreres.elementAt(I);
           if(temp.id ==  currentDrag)
           {
             loc = I;
             I = Panels.PanelsFreres.size()+1;
           }
         }
         if(loc - mois < 0)
         {
           loc =0;
         }
         else loc -=  mois;
        }
      }
    }
    return loc;
  }
  
  /**
   * Restores the previously highlighted separator, then, unless clear is set, highlights the
   * separator at index loc. loc is a sibling index used directly as an index into separateurs;
   * out-of-range or -1 values only clear.
   */
  private void dragDraw( int loc, boolean clear)
  { 
    JSeparator temp = null;
    if(lastDraw != null && separateurs !=null && lastDraw.intValue()<=separateurs.size()-1 && lastDraw.intValue() != -1)
    {
      temp = separateurs.elementAt(lastDraw);
      if(temp!= null)
      {
        temp.setBackground(General.colorPanelsVide);
        temp.setForeground(General.colorPanelsVide);
        
        lastDraw =null;
      }
    }
    if(!clear && separateurs !=null && loc<=separateurs.size()- 1 && loc!=-1)
    {
      temp = separateurs.elementAt(loc);
      if(temp != null)
      {
        temp.setBackground(General.couleurSep);
        temp.setForeground(General.couleurSep);
        lastDraw = loc;
      }
    }
    temp = null;
  }
  
  /**
   * Opens every ancestor of the row, up to its root, then rebuilds once, with separators at depth
   * sepProf.
   */
  public void expendUPtoRoot(int id, int sepProf)
  {    
    CaseGraphique uneCaseGraphique = getCaseGraphique(id);
    if(uneCaseGraphique.idParent != -1)
    {
      CaseGraphique uneCaseParent = getCaseGraphique(uneCaseGraphique.idParent);
      uneCaseParent.expend = true;
      uneCaseParent.laCaseSmall.setExpend();
      expendUPtoRoot(uneCaseGraphique.idParent, sepProf);
    }
    else
    {
      recreation(sepProf);
    }
  }
  
  /**
   * Expansion state of one node, keyed by id, so it survives the nodes being reordered.
   */
  private class ExpendSave
  {
    private int id =-1;
    private boolean expend = false;
    public ExpendSave(int i , boolean e)
    {
      id = i;
      expend = e;
    }
  }
  
  /**
   * Sibling list that contains a row and that list's depth, 0 for root rows.
   */
  private class Freres
  {
    public int prof = 0 ;
    public Vector PanelsFreres = null;
    public Freres(int p, Vector f)
    {
      prof = p;
      PanelsFreres = f;
    }
  }
  
  private Vector<ExpendSave> saveExpend()
  {
    Vector<ExpendSave> save = new Vector<ExpendSave>(0,1);
    save = saveExpend(listePanel,save);
    return save;
  }
  
  /**
   * Pre-order list of every node's expansion state.
   */
  private Vector<ExpendSave> saveExpend(Vector panels,Vector<ExpendSave> save)
  {
    for(int I=0;I<=panels.size()-1;I++)
    {
      CaseGraphique temp = (CaseGraphique)panels.elementAt(I);
      save.addElement(new ExpendSave(temp.id,temp.expend));
      save = saveExpend(temp.suitePanel,save);
    }
    return save;
  }
  
  private void restorExpend(Vector<ExpendSave> save)
  {
    restorExpend(listePanel, save);
    recreation(-1);
  }
  
  /**
   * Applies saved states by id, removing each entry once used so later searches are shorter; nodes
   * with no saved entry keep their current state.
   */
  private void restorExpend(Vector panels,Vector save)
  {
    for(int I=0;I<=panels.size()-1;I++)
    {
      CaseGraphique temp = (CaseGraphique)panels.elementAt(I);
      
      for(int J=0;J<=save.size()-1;J++)
      {
        ExpendSave tempSave = (ExpendSave)save.elementAt(J);
        if(temp.id == tempSave.id)
        {
          temp.expend = tempSave.expend;
          if(temp.expend) temp.laCaseSmall.setExpend();
          else temp.laCaseSmall.setNoExpend();
          save.remove(J);
          J = save.size()  +1;
        }
      }
      restorExpend(temp.suitePanel,save);
    }
  }
  
  private Freres getPanelsFrere(int id)
  {
    return(getPanelsFrere(listePanel,id,0));
  }
  
  /**
   * Returns the list that holds the id, with its depth, or null if the id is not in the tree.
   */
  private Freres getPanelsFrere(Vector<CaseGraphique> panels, int id,int p)
  {
    int prof = p;
    for(int I=0;I<=panels.size()-1;I++)
    {
      if(panels.elementAt(I).id ==  id)
      {
        return new Freres(prof,panels);
      }
      else 
      {
        Freres temp = getPanelsFrere(panels.elementAt(I).suitePanel,id,prof+1);
        if(temp != null) return temp;
      }
    }
    return null;
  }
  
  /**
   * Remise a zero du panel des descripteurs
   */
  public void clearDescripteurPanel()
  {
    tailleMax = 400;
    currentSelected = -1;
    activeTextFieldId = -1;
    currentLib = -1;
    currentDrag = -1;
    dragY =0;
    popupCaseVisible = false;
    dragOn = false;
    dropOn = false;
    saveExp = null;
    clearFait = false;
    lastDraw = null;
    panelsFreres = null;
    // precedent can be null here because recreation creates a new one before listing rows.
    precedent = null;
    listePanel = new Vector<CaseGraphique>(0,1);
    recreation(-1);
  }
  
  /*****************************************************************************************************************************/
  /*****                                     CLASSE UneActionListenerTree                                       ****************/
  
  /**
   * Actions des MenuItem du popup
   */
  private class UneActionListenerTree implements ActionListener 
  {
    /**
     * Panel concerne par l'action
     */
    private DescripteurPanel moi = null;
    
    public UneActionListenerTree(DescripteurPanel m) 
    {
      moi = m;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) 
    {
      int id = -1;
      Integer temp = (Integer)((JMenuItem)e.getSource()).getClientProperty("Popup");
      switch(temp.intValue())
      {
        // The descriptor is created in Structure first to obtain its id, then shown as a root row
        // and selected.
        case 1: // ajouter
          id = laStructure.appendDescripteur(textDefault); 
          moi.appendCase(id,textDefault,true);
          moi.setSelectionne(id);
        break;
        
        // Does nothing, since the menu closes on its own once an item is chosen.
        case 2: // annuler
        break;
        
        case 3: // developper
          moi.setAllExpend(true);
        break;
        
        case 4: // reduire
          moi.setAllExpend(false);
        break;
      }
      temp = null;
    }
  }
  
  /*****************************************************************************************************************************/
  /*****                                     CLASSE  MouseMotionListenerFenetre                                ****************/
  private class MouseMotionListenerFenetre implements MouseMotionListener
  {
    private DescripteurPanel moi =null;
    
    public MouseMotionListenerFenetre(DescripteurPanel m)
    {
      moi = m;
    }
    
    /**
     * Runs only when a drag was started on a row and no text field is being edited. The first
     * motion event switches the cursor and collapses the whole tree. It then reopens only the path
     * to the dragged row, with separators drawn at its depth. Every event records dragY and, while
     * the pointer is inside the panel, highlights the separator for the target position.
     */
    @Override
    public void mouseDragged(MouseEvent e) 
    {
      /* si cela est vrai, il y a un drag & drop */
      /* controle si Drop vrai et drag sur le descripteur */
      if(currentDrag != -1 && activeTextFieldId ==  -1)
      {
        if(clearFait == false)
        {
          dragOn = true;
          clearFait = true;
          moi.setCursor(DragSource.DefaultMoveDrop);
          for(int I=0;I<=listePanel.size()-1;I++)
          {
            listePanel.elementAt(I).laCaseSmall.setDropCursor();
          }
          if(saveExp != null)
          {
            moi.setAllExpend(false);
            moi.expendUPtoRoot(currentDrag, panelsFreres.prof);
            for(int I=0;I<=panelsFreres.PanelsFreres.size()-1;I++)
            {
              CaseGraphique temp = (CaseGraphique)panelsFreres.PanelsFreres.elementAt(I);
              if(temp.id ==  currentDrag)
              {
                I = panelsFreres.PanelsFreres.size()+1;
              }
            }
            for(int I=0;I<=moi.getComponentCount()-1;I++)
            {
              if(moi.getComponent(I) instanceof CaseDescripteur)
              {
                CaseDescripteur temp = (CaseDescripteur)moi.getComponent(I);
                if(temp.getId() == currentDrag)
                {
                  I = moi.getComponentCount()+1;
                }
              }
            }
          }
        }
        dragY = e.getY();
        if(dropOn)
        {
          CaseGraphique temp = moi.getCaseGraphique(currentDrag);
          temp.laCaseSmall.setDragOn();
          int loc = moi.dragVisible(e.getY(),panelsFreres);
          moi.dragDraw(loc,false);
        }
      }
    }
    @Override
    public void mouseMoved(MouseEvent e) 
    {
    
    }
    
  }
}
