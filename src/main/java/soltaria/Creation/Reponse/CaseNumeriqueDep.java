/*
 * Edits the set of integers that Structure records as validation values for descriptor idDes,
 * limited to the span getStartNum..getStopNum of the parent idParent. Values are entered one at a
 * time through a spinner, or as an inclusive range through two digit-only fields. Each value is
 * written with addValidation and mirrored in MonAbstractListModel, whose rows merge consecutive
 * numbers into ranges. Selecting a row greys the entry widgets and enables remove and expand;
 * clearing the selection restores them through minMaxChange and re-merges rows with reduir.
 * recreation reloads bounds and rows from Structure, while the actif flag set by active and
 * desactive gates most listeners.
 */
package soltaria.Creation.Reponse;

import soltaria.Composant.ListGradientPanel;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Registered as a mouse listener on itself, so a press on the panel background clears the focus
 * trackers of the descriptor, answer and taxon views and, while active, drops the list selection.
 */
public class CaseNumeriqueDep
    extends JPanel implements MouseListener{

  private static final long serialVersionUID = 42L;
  
  //gestion du dialogue
  private GestionDialogue laGestionDialogue=null;
  
  //structure
  private Structure laStructure=null;
  
  //les réponses graphiques
  private ReponseGraphique lesReponsesGraphique=null;  
  
  //le taxon graphique
  private TaxonGraphique leTaxonGraphique=null;
  
  //le Descripteur
  private DescripteurPanel leDescripteurPanel=null;
  
  //le numero du descripteur
  private int idDes=-1;
  
  //l'id du parent
  private int idParent=-1;
  
  //min
  private Integer min=null;
  
  //max
  private Integer max=null;
  
  //actif ou pas
  private boolean actif=true;
  
  //le layout
  private GroupLayout Layout=null; 
 
  //le séparateur bas
  private JSeparator leSeparatorDown=null;
  
  //labels
  private JLabel leLabelTitre=null;
  private JLabel leLabelAdd=null;
  private JLabel leLabelDe=null;
  private JLabel leLabelA=null;
  
  //les textes
  private String textTitre=null;
  /**
   * Prefix of single-value rows and of the spinner label, e.g. "Value : " in English; the list
   * renderer is built after initLangue has set it.
   */
  private String textAdd=null;
  /**
   * textDe and textA frame range rows, so a range 3..8 reads "From 3 to 8" in English; the range
   * deletion prompt reuses them.
   */
  private String textDe=null;
  private String textA=null;
  /**
   * Joins min and max in the title and in the out-of-span error message, e.g. "1 and 10".
   */
  private String textEt=null;
  private String textDePlage=null;
  private String textAPlage=null;
  /**
   * The three textMiss strings replace the title when the parent bounds are incomplete:
   * textMissMax when only the minimum exists, textMissMin when only the maximum exists,
   * textMissMinMax when neither does.
   */
  private String textMissMin=null;
  private String textMissMax=null;
  private String textMissMinMax=null;
  
  //l'index précédemment cliqué (double clic)
  private int indexB4=-1;
  
  //la liste
  private JList laListe=null;
    
  //le cell render
  private MyCellRenderer unCellRender=null;
  
  //le model
  private MonAbstractListModel unAbstractListModel=null;
  
  //le scroll liste
  private JScrollPane leScrollListe=null;
  
  //le model du spinner add
  private SpinnerNumberModel leSpinnerModelAdd=null;
  //le spinner ajouter
  private JSpinner leSpinnerAdd=null;
  
  //le textField du spinner
  private JFormattedTextField leSpinnerTextFieldAdd=null;  
   
  //les jTextField de plage
  private JIntegerField leTextFieldDe=null;
  /**
   * leTextFieldDe and leTextFieldA hold the lower and upper ends of a range; editRangeDe and
   * editRangeA require both to lie inside min..max, with De strictly below A.
   */
  private JIntegerField leTextFieldA=null;
  
  //les boutons
  private JButton leBoutonRaz=null;
  /**
   * leBoutonAdd stores the spinner value, leBoutonSup deletes the selected row, and
   * leBoutonDevelopper splits a selected range row into single-value rows.
   */
  private JButton leBoutonAdd=null;
  private JButton leBoutonSup=null;
  private JButton leBoutonDevelopper=null;
 
  //bouton AddPlage
  private JButton leBoutonAddPlage=null;
  
  //le stateAddPlage
  private boolean stateAddPlage=false;
  
  //les Strings 
  private String textCheckAucunNum=null;
  /**
   * Button captions, reassigned by initLangue and pushed into the buttons by setLangue.
   */
  private String boutonAddNum=null;
  private String boutonSupNum=null;
  private String boutonOuvrirNum=null;
  private String boutonAddPlage=null;
    
  //la mouseListener du spinnerTextFieldAdd
  private MouseListenerSpinnerTextFieldAdd mlstfa=null;
  
  //le mouseListener de reset des text field actifs
  private MouseListenerResetTextField mlrtf=null;
  
  //la ActionListener du bouton Add
  private ActionListenerBoutonAdd alba=null;
  
  //la mouseListener du bouton Add
  private MouseListenerBoutonAdd mlba=null;
  
  //la ActionListener du bouton sup
  private ActionListenerBoutonSup albs=null;
  
  //la ActionListener du bouton dev
  private ActionListenerBoutonDev albd=null;
  
  //la ListSelectionLister de la liste
  private ListSelectionListenerListe lsll=null;
  
  //la ActionListener du bouton Raz
  private ActionListenerBoutonRaz albr=null;
  
  //la MouseListener du textFieldDe
  private MouseListenerTextFieldDe mltfd=null;
  
  //la MouseListener du textFieldA
  private MouseListenerTextFieldA mltfa=null;
  
  //la FocusListener du textFieldDe
  private FocusListenerDe fld=null;
  
  //la FocusListener du textFieldA
  private FocusListenerA fla=null;
    
  //la ActionListener du bouton AddPlage
  private ActionListenerBoutonAddPlage albap=null;
  
  //les popup
  private JPopupMenu popupCaseListeNumero=null;  
  /**
   * Context menu for single-value rows: delete and cancel only, since there is nothing to expand.
   */
  private JMenuItem supprimerListeNumero=null;  
  private JMenuItem annulerListeNumero=null; 

  /**
   * Context menu for range rows, which adds an expand entry to delete and cancel.
   */
  private JPopupMenu popupCaseListeRange=null;  
  private JMenuItem supprimerListeRange=null;  
  private JMenuItem developperListeRange=null;   
  private JMenuItem annulerListeRange=null; 
 
  //les menus
  private String menuSupprimerListe=null;
  private String menuDevelopperListe=null;
  private String menuAnnulerListe=null;
  
  
  //*****************************************************************************
  //                                 CELL RENDER
  //*****************************************************************************
  
  private class CellRenderer extends ListGradientPanel{
    
    private static final long serialVersionUID = 42L;
    /**
     * The only visible content of a row; the renderer rewrites its text for each row painted.
     */
    public JLabel leLabelNum=null;
    
    /**
     * Built once by MyCellRenderer and reused for every row, so it keeps no per-row state beyond
     * the label text and the colors set during each paint.
     */
    public CellRenderer(){
      super(General.couleurBordureCase);
      leLabelNum=new JLabel(textAdd);
      
      GroupLayout layout=new GroupLayout(this);
    
      //horizontal
      layout.setHorizontalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
            .addGap(5,5,5)
            .addComponent(leLabelNum,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE)
          ));      
     
      //vertical
      layout.setVerticalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
              .addComponent(leLabelNum,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE,GroupLayout.PREFERRED_SIZE)
            )));
      
      this.setLayout(layout);
      // Non-opaque so that the panel's own background shows behind the text.
      leLabelNum.setOpaque(false);   
    }
    
    public void setNum(int num){
      // Builds the text of a single-value row, e.g. textAdd "Value : " and 7 give "Value : 7".
      leLabelNum.setText(textAdd+new Integer(num).toString());
    }
    
    public void setStaSto(int sta,int sto){
      // Builds the text of a range row, e.g. 3 and 8 give "From 3 to 8" in English.
      leLabelNum.setText(textDe+new Integer(sta).toString()+textA+new Integer(sto).toString());
    }
    
    /**
     * Greys only the label; it does not call the inherited setEnabled, so the panel's own enabled
     * state is left unchanged.
     */
    public void setEnabled(boolean b){
      leLabelNum.setEnabled(b);
    }    
  }
  
  //*****************************************************************************
  //                                 CELL TYPE
  //*****************************************************************************
  
  private class CellType{
    /**
     * Type 0 marks a single value held in num, with both range ends at -1. Type 1 marks an
     * inclusive range rangeStart..rangeStop, with num at -1. Every row the model builds has one of
     * these two shapes.
     */
    private int num=-1;
    private int type=-1;
    private int rangeStart=-1;
    private int rangeStop=-1;
    public CellType(int n,int t,int rSta,int rSto){
      num=n;
      type=t;
      rangeStart=rSta;
      rangeStop=rSto;
    }
  }
  
  //*****************************************************************************
  //                                 MY LIST RENDER
  //*****************************************************************************
   
  private class MyCellRenderer extends CellRenderer implements ListCellRenderer{
  
    private static final long serialVersionUID = 42L;
    /**
     * Row under the mouse pointer, or -1 when the pointer is outside the list; set by focusIndex
     * and cleared by deFocus from the list's motion and exit listeners.
     */
    private int currentIndex=-1;
    
    public MyCellRenderer(){
      super();
    }
  
    /**
     * Fills the shared panel with the row at index and picks its colors. Selected rows get the
     * selection color, the hovered row gets the default color, and every other row gets the
     * empty-panel color.
     */
    public Component getListCellRendererComponent(JList list, Object value,int index, boolean isSelected,boolean cellHasFocus) {

      //le Num
      if(((CellType)value).type==0){
        // value is a CellType, because the model stores only CellType rows.
        setNum(((CellType)value).num);
      }else if(((CellType)value).type==1){
        setStaSto(((CellType)value).rangeStart,((CellType)value).rangeStop);      
      }

      //le selected
      if(isSelected){
        setSelectedColor();
      }else{
        // The hover color applies only when a row is tracked and it is this row; otherwise the
        // plain colors are used.
        if(currentIndex!=-1){
          if(currentIndex==index){
            setDefaultColor();
          }else{
            setNormalColor(General.colorPanelsVide,General.colorPanelsVide);
          }
        }else{
          setNormalColor(General.colorPanelsVide,General.colorPanelsVide);
        }
      }
      // Follows the list's enabled state, so rows are greyed after desactive disables the list.
      setEnabled(list.isEnabled());
      setFont(list.getFont());
      // Returns the single shared panel; Swing paints it once per row before the next call
      // reconfigures it.
      return this;
    }
    
    //le Focus
    public void focusIndex(int ix){
      currentIndex=ix;
    }  
    
    //le deFocus
    public void deFocus(){
      currentIndex=-1;
    }
  }
  
  //*****************************************************************************
  //                                 MY  LIST MODEL
  //*****************************************************************************

  private class MonAbstractListModel extends AbstractListModel{   

    private static final long serialVersionUID = 42L;
    
    //le vector des lignes
    private Vector<CellType> lignes=null;
    
    public MonAbstractListModel(){
      // Starts empty and grows one slot at a time.
      lignes=new Vector<CellType>(0,1);
    }

    @Override
    public int getSize() {
      return lignes.size();
    }

    @Override
    public Object getElementAt(int index) {
      return lignes.elementAt(index);
    }  
    
    //le type at
    public int getTypeAt(int at){
      // Out-of-range indices, including the -1 of an empty selection, yield -1, which callers
      // treat as neither type.
      if((at>=0)&&(at<=lignes.size()-1)){
        return lignes.elementAt(at).type;
      }else{
        return -1;
      }
    }
    
    //le range start at
    public int getRangeStartAt(int at){
      if((at>=0)&&(at<=lignes.size()-1)){
        return lignes.elementAt(at).rangeStart;
      }else{
        return -1;
      }
    }
    
    //le rangestop at
    public int getRangeStopAt(int at){
      if((at>=0)&&(at<=lignes.size()-1)){
        return lignes.elementAt(at).rangeStop;
      }else{
        return -1;
      }
    }
    
    //le num at
    public int getNumeroAt(int at){
      // Also returns -1 for a range row, since such rows store num as -1; modifNum relies on this
      // to ignore ranges.
      if((at>=0)&&(at<=lignes.size()-1)){
        return lignes.elementAt(at).num;
      }else{
        return -1;
      }
    }    
    
    //l'addLigneNum
    public void addLigneNum(int num){
      // Adds num and joins it with a row ending at num-1 and with a row starting at num+1, so
      // adjacent values merge into one row. Example: with rows 3..5 and 7, adding 6 finds 3..5 as
      // predecessor and 7 as successor, and replaces both with 3..7. When several rows qualify,
      // the last one scanned is kept. It does not check whether num is already present; callers
      // test isValidation first.
      CellType prec=null;
      int indexPrec=-1;
      CellType suiv=null;
      int indexSuiv=-1;
      
      //on cherche l'existance de precedent et suivant
      for(int i=0;i<=lignes.size()-1;i++){
        CellType temp=(CellType)lignes.elementAt(i);
        
        if(temp.type==0){
          if(temp.num==num-1){
            indexPrec=i;
            prec=temp;
          }else if(temp.num==num+1){
            indexSuiv=i;
            suiv=temp;          
          }
        }else if(temp.type==1){
          if(temp.rangeStop==num-1){
            indexPrec=i;
            prec=temp;
          }else if(temp.rangeStart==num+1){
            indexSuiv=i;
            suiv=temp;          
          }
        }
      }
      
      int usePrec=-1;
      int useSuiv=-1;
      
      //on choisi les valeurs à utiliser
      if(prec!=null){
        // The merged range starts at the predecessor's lowest value and ends at the successor's
        // highest, so a range predecessor contributes rangeStart and a range successor contributes
        // rangeStop.
        if(prec.type==0){
          usePrec=prec.num;
        }else if(prec.type==1){
          usePrec=prec.rangeStart;
        }
      }
      if(suiv!=null){
        if(suiv.type==0){
          useSuiv=suiv.num;
        }else if(suiv.type==1){
          useSuiv=suiv.rangeStop;
        }
      }    
      
      //il y a prec et suiv
      if((prec!=null)&&(suiv!=null)){
        // The higher index is removed first so the lower index stays valid; removing the lower one
        // first would shift the other row one place down.
        if(indexPrec>indexSuiv){
          lignes.removeElementAt(indexPrec);
          lignes.removeElementAt(indexSuiv);
        }else{
          lignes.removeElementAt(indexSuiv);
          lignes.removeElementAt(indexPrec);          
        }                
        // Merged rows are appended at the end rather than put back in place; callers sort
        // afterwards with trier or rebuild the rows through recreation.
        lignes.addElement(new CellType(-1,1,usePrec,useSuiv));        
      
      //il y a prec
      }else if(prec!=null){
        lignes.removeElementAt(indexPrec);        
        // Only a predecessor exists, so it is extended up to num, e.g. 3..5 plus 6 gives 3..6, and
        // 5 plus 6 gives 5..6.
        lignes.addElement(new CellType(-1,1,usePrec,num));
      
      //il y a suiv
      }else if(suiv!=null){   
        lignes.removeElementAt(indexSuiv); 
        // Only a successor exists, so it is extended down to num, e.g. 7..9 plus 6 gives 6..9.
        lignes.addElement(new CellType(-1,1,num,useSuiv));
      }else{
        lignes.addElement(new CellType(num,0,-1,-1));
      }

    }
    
    //le developper
    public void developper(int index){
      // Replaces the range row at index with one single-value row per value, in place. Inserting
      // from rangeStop down to rangeStart at the same index pushes each earlier insert right, so
      // 4..6 becomes 4, 5, 6, with 4 at index. A single-value row is left as it is.
      CellType temp=(CellType)lignes.elementAt(index);
      if(temp.type==1){
        lignes.removeElementAt(index);
        for(int i=temp.rangeStop;i>=temp.rangeStart;i--){
          lignes.add(index,new CellType(i,0,-1,-1));
        }
      }
      // Expand is switched off in both cases, because the row now at index is a single value
      // either way.
      leBoutonDevelopper.setEnabled(false);
    }
    
    //le reduir
    public void reduir(){
      // Merges rows whose values touch, wherever they sit in the list, undoing the split made by
      // developper once the selection is cleared. After a merge, the pair is replaced at i, i is
      // stepped back so the merged row is compared again, and j is pushed past the end to leave
      // the inner loop. Example: rows 5, 3, 4 give 4..5 at index 0, which is rescanned and merged
      // with 3 into 3..5.
      for(int i=0;i<=lignes.size()-1;i++){
        CellType current=(CellType)lignes.elementAt(i);       
        for(int j=i+1;j<=lignes.size()-1;j++){
          CellType temp=(CellType)lignes.elementAt(j);
          
          if(current.type==0){
            if(temp.type==0){
              //num-1? ...rangeStart
              if(current.num==temp.num-1){
                // j is always above i, so removing j first keeps i valid for the second removal
                // and for the insert.
                lignes.removeElementAt(j);                
                lignes.removeElementAt(i);                
                lignes.add(i,new CellType(-1,1,current.num,temp.num));
                // With i at 0 this gives -1, and the loop increment brings it back to 0 to rescan
                // the new row.
                i--;
                j=lignes.size()+1;                
              //num+1? ...rangeStop
              }else if(current.num==temp.num+1){
                lignes.removeElementAt(j);
                lignes.removeElementAt(i);
                lignes.add(i,new CellType(-1,1,temp.num,current.num));
                i--;
                j=lignes.size()+1;   
              }
            }else if(temp.type==1){
              //num-1? ...rangeStart
              if(current.num==temp.rangeStart-1){
                lignes.removeElementAt(j);                
                lignes.removeElementAt(i);
                lignes.add(i,new CellType(-1,1,current.num,temp.rangeStop));
                i--;
                j=lignes.size()+1;  
              //num+1? ...rangeStop
              }else if(current.num==temp.rangeStop+1){
                lignes.removeElementAt(j);
                lignes.removeElementAt(i);
                lignes.add(i,new CellType(-1,1,temp.rangeStart,current.num));
                i--;
                j=lignes.size()+1;  
              } 
            }
          }else if(current.type==1){
            if(temp.type==0){
              //rangeStop-1? ...num
              if(current.rangeStop==temp.num-1){
                lignes.removeElementAt(j);                
                lignes.removeElementAt(i);                
                lignes.add(i,new CellType(-1,1,current.rangeStart,temp.num));
                i--;
                j=lignes.size()+1;                
              //rangeStart+1? ...num
              }else if(current.rangeStart==temp.num+1){
                lignes.removeElementAt(j);
                lignes.removeElementAt(i);
                lignes.add(i,new CellType(-1,1,temp.num,current.rangeStop));
                i--;
                j=lignes.size()+1;   
              }
            }else if(temp.type==1){
              //rangeStop-1? rangeStart
              if(current.rangeStop==temp.rangeStart-1){
                lignes.removeElementAt(j);                
                lignes.removeElementAt(i);
                lignes.add(i,new CellType(-1,1,current.rangeStart,temp.rangeStop));
                i--;
                j=lignes.size()+1;  
              //rangeStart+1? ...rangeStop
              }else if(current.rangeStart==temp.rangeStop+1){
                lignes.removeElementAt(j);
                lignes.removeElementAt(i);
                lignes.add(i,new CellType(-1,1,temp.rangeStart,current.rangeStop));                
                i--;
                j=lignes.size()+1;  
              }             
            } 
          }
          
        }
      }
    }
    
    //le removeLigneNum
    public boolean removeLigneNum(int num){
      // Finds only a single-value row equal to num; a value inside a range row is not found, and
      // false is returned. supprimer calls it only for type 0 rows.
      for(int i=0;i<=lignes.size()-1;i++){
        CellType temp=(CellType)lignes.elementAt(i);
        if((temp.type==0)&&(temp.num==num)){
          lignes.removeElementAt(i);
          return true;
        }
      }
      return false;
    }
    
    //le removeLigneRange
    public boolean removeLigneRange(int sta,int sto){
      // Matches a range row only when both ends are equal, e.g. removing 3..5 leaves a row 3..6
      // untouched.
      for(int i=0;i<=lignes.size()-1;i++){
        CellType temp=(CellType)lignes.elementAt(i);
        if((temp.type==1)&&(temp.rangeStart==sta)&&(temp.rangeStop==sto)){
          lignes.removeElementAt(i);
          return true;
        }
      }
      return false;
    }
    
    //le removeAll
    public void removeAll(){
      lignes.removeAllElements();
    }
    
    //le trier
    public void trier(){    
      // Bubble sort of rows by value. A pair is swapped when the first row's lower end exceeds the
      // second row's upper end, i.e. every value of the first lies above every value of the
      // second. Example: 7 followed by 2..4 is swapped because 7 > 4. Rows that do not overlap end
      // up fully ordered; with zero or one row, no pass runs.
      for(int i=0;i<=lignes.size()-2;i++){
        for(int j=0;j<=lignes.size()-2-i;j++){
          CellType temp1=(CellType)lignes.elementAt(j);
          CellType temp2=(CellType)lignes.elementAt(j+1);
          if((temp1.type==0)&&(temp2.type==0)){
            if(temp1.num>temp2.num){
              lignes.setElementAt(temp2,j);
              lignes.setElementAt(temp1,j+1);
            }
          }else if((temp1.type==0)&&(temp2.type==1)){
            if(temp1.num>temp2.rangeStop){
              lignes.setElementAt(temp2,j);
              lignes.setElementAt(temp1,j+1);
            }   
          }else if((temp1.type==1)&&(temp2.type==0)){
            if(temp1.rangeStart>temp2.num){
              lignes.setElementAt(temp2,j);
              lignes.setElementAt(temp1,j+1);
            }   
          }else if((temp1.type==1)&&(temp2.type==1)){
            if(temp1.rangeStart>temp2.rangeStop){
              lignes.setElementAt(temp2,j);
              lignes.setElementAt(temp1,j+1);
            }   
          }
        }      
      }
    }
  }  
  
  //*****************************************************************************
  //                                 INTEGER CASE DOCUMENT
  //*****************************************************************************
    
  private class IntegerCaseDocument extends PlainDocument{
    
    private static final long serialVersionUID = 42L;

    //l'insertString
    public void insertString(int offs,String str, AttributeSet attributes) throws BadLocationException{

      // A null insert is ignored.
      if(str==null){
        return;
      }
      
      // Keeps only the ASCII digits 0-9 of the inserted text, so typing or pasting "12a-3" inserts
      // "123". The minus sign is dropped too, so negative values cannot be entered.
      char[] chars=str.toCharArray();
      String tempo="";
      
      for(int i=0;i<chars.length;i++){
        switch(chars[i]){
          case '0':
          case '1':
          case '2':
          case '3':
          case '4':
          case '5':
          case '6':
          case '7':
          case '8':
          case '9':
            tempo=tempo+chars[i];       
            break;
          default:
            tempo=tempo+"";
          break;
        }
      }
      // The filtered text, possibly empty, is inserted at the requested offset.
      super.insertString(offs,tempo,attributes);
    }
  }   
  
  //*****************************************************************************
  //                                 INTEGER JTEXT FIELD
  //*****************************************************************************
 
  private class JIntegerField extends JTextField implements KeyListener{

    private static final long serialVersionUID = 42L;

    /**
     * Listens to its own keys so that Enter moves focus on, which fires the focus listener that
     * validates the field.
     */
    public JIntegerField(){
      addKeyListener(this);
    }
    
    @Override
    protected Document createDefaultModel(){
      // Swing calls this while constructing the field, which gives it the digit-only document.
      return new IntegerCaseDocument();
    }

    /**
     * Throws NumberFormatException when the text is empty.
     */
    public double getReal(){
      return Double.parseDouble(getText());
    }
   
    public void keyPressed(KeyEvent e){
      if (e.getKeyCode() == KeyEvent.VK_ENTER){
        // Leaving the field this way triggers its focusLost, and therefore editRangeDe or
        // editRangeA.
        transferFocus();
      }
    }

    public void keyReleased(KeyEvent e){
    }

    public void keyTyped(KeyEvent e){
    }

    public void setReal(double d){
      setText("" + d);
    }
  }
   
  //*****************************************************************************
  //                                 CASE NUMERIQUE DEPENDANT
  //*****************************************************************************
  
  public CaseNumeriqueDep(int idDescripteur,int idParentNum,Structure structure,ReponseGraphique reponses, TaxonGraphique taxon,DescripteurPanel descripteur,GestionDialogue gestion) {

    //le gris
    super.setBackground(General.grisWin);
    
    //bord null
    super.setBorder(null);

    //valeur de travail
    laStructure=structure;
    // The three view collaborators are used by the mouse listeners without null checks, so none of
    // them may be null.
    leTaxonGraphique=taxon;
    lesReponsesGraphique=reponses;
    leDescripteurPanel=descripteur;
    idDes=idDescripteur;
    idParent=idParentNum;  
    // Bounds are read once here; either can be null when the parent lacks a start or a stop, and
    // recreation reads them again.
    min=laStructure.getStartNum(idParent);
    max=laStructure.getStopNum(idParent);
    // initLangue must run before creationComposants, which builds the labels, buttons and renderer
    // from the language strings. The title stays empty and the list stays unfilled until setLangue
    // or recreation is called.
    laGestionDialogue=gestion;
    
    //initLangue
    initLangue();

    //les composants
    creationComposants();  

    //la mouseListener
    this.addMouseListener(this);
    
    //layout
    Layout= new GroupLayout(this);
    
    //horizontal
    Layout.setHorizontalGroup(
        Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(Layout.createSequentialGroup()
          .addGap(12,12,Short.MAX_VALUE)            
          .addComponent(leLabelTitre)          
          .addGap(12,12,Short.MAX_VALUE))
          .addGroup(Layout.createSequentialGroup()
            .addGap(12,12,12)            
            .addComponent(leScrollListe,0,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)                
            .addGap(12,12,12))   
        .addGroup(Layout.createSequentialGroup()
          .addGap(4,4,Short.MAX_VALUE)
          .addComponent(leLabelDe)
          .addGap(0,5,5)
          .addComponent(leTextFieldDe,GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
          .addGap(0,10,10)
          .addComponent(leLabelA)
          .addGap(0,6,6)
          .addComponent(leTextFieldA,GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)          
          .addGap(0,9,9)
          .addComponent(leBoutonAddPlage,GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
          .addGap(0,0,Short.MAX_VALUE))     
        .addGroup(Layout.createSequentialGroup()              
          .addGap(12,12,12)
          .addComponent(leSeparatorDown,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
          .addGap(12,12,12))
        .addGroup(Layout.createSequentialGroup()
          .addGap(6,6,Short.MAX_VALUE)
          .addComponent(leLabelAdd)
          .addGap(5,5,5)
          .addComponent(leSpinnerAdd,GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
          .addGap(6,6,6)
          .addComponent(leBoutonRaz,GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
          .addGap(0,0,Short.MAX_VALUE))         
        .addGroup(Layout.createSequentialGroup()
          .addContainerGap(13,Short.MAX_VALUE)
          .addComponent(leBoutonAdd,GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
          .addGap(0,8,8)
          .addComponent(leBoutonDevelopper,GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
          .addGap(0,8,8)
          .addComponent(leBoutonSup,GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
          .addContainerGap(13,Short.MAX_VALUE)));        
  
    //vertical
    Layout.setVerticalGroup(
        Layout.createParallelGroup(GroupLayout.Alignment.LEADING)            
        .addGroup(Layout.createSequentialGroup()              
          .addGap(12,12,12)
          .addGroup(Layout.createParallelGroup(GroupLayout.Alignment.CENTER)          
            .addComponent(leLabelTitre))           
          .addGap(12,12,12)          
          .addComponent(leScrollListe,0,0,Short.MAX_VALUE)   
          .addGap(11,11,11)
          .addGroup(Layout.createParallelGroup(GroupLayout.Alignment.CENTER)    
            .addComponent(leLabelDe)
            .addGroup(Layout.createSequentialGroup()
              .addGap(1,1,1)
              .addComponent(leTextFieldDe, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
            .addComponent(leLabelA)
            .addGroup(Layout.createSequentialGroup()
              .addGap(1,1,1)
              .addComponent(leTextFieldA, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
            .addGroup(Layout.createSequentialGroup()
              .addGap(1,1,1)
              .addComponent(leBoutonAddPlage, 24, 24, 24)))
          .addGap(11,11,11)
          .addComponent(leSeparatorDown,GroupLayout.PREFERRED_SIZE,1,GroupLayout.PREFERRED_SIZE)                         
          .addGap(10,10,10)            
          .addGroup(Layout.createParallelGroup(GroupLayout.Alignment.CENTER)            
            .addComponent(leLabelAdd)            
            .addGroup(Layout.createSequentialGroup()
              .addGap(1,1,1)
              .addComponent(leSpinnerAdd,GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
            .addGroup(Layout.createSequentialGroup()
              .addGap(1,1,1)     
              .addComponent(leBoutonRaz,24,24,24)))
          .addGap(11,11,11)            
          .addGroup(Layout.createParallelGroup(GroupLayout.Alignment.CENTER)            
            .addComponent(leBoutonAdd, 24, 24, 24)
            .addComponent(leBoutonDevelopper, 24, 24, 24)
            .addComponent(leBoutonSup, 24, 24, 24))
          .addGap(11,11,11)));
        
    //layout
    this.setLayout(Layout);
  }
  
  //*****************************************************************************
  //                                       LANGUE
  //*****************************************************************************
 
  private void initLangue(){
    
    // Codes 1 to 4 select French, English, German and Italian. Any other code leaves every string
    // at its previous value, which is null on the first call from the constructor.
    int langue=laStructure.getLangue();
    
    //Français
    if(langue==1){
      // Title pattern: a leading space, textTitre, min, textEt, max, then a trailing space, e.g. "
      // Introduce values between 1 and 10 " in English.
      textTitre="Introduisez des valeurs comprises entre ";
      textAdd="Valeur : ";
      textDe="De ";
      textA=" à ";
      textEt=" et ";
      // textDePlage and textAPlage label the range fields, while textDe and textA appear inside
      // range rows.
      textDePlage="De : ";
      textAPlage="à ";
      // Caption of the reset button, which clears every recorded value.
      textCheckAucunNum="RAZ";
      boutonAddNum="Ajouter";
      boutonSupNum="Supprimer";
      boutonOuvrirNum="Développer";   
      boutonAddPlage="Plage";
      menuSupprimerListe="Supprimer";
      menuAnnulerListe="Annuler";
      menuDevelopperListe="Développer";
      textMissMin="Indiquez le minimum pour le caractère parent";
      textMissMax="Indiquez le maximum pour le caractère parent";
      textMissMinMax="Indiquez le minimum et le maximum pour le caractère parent";
    
    //Anglais
    }else if(langue==2){
      textTitre="Introduce values between ";
      textAdd="Value : ";
      textDe="From ";
      textA=" to ";
      textEt=" and ";
      textDePlage="From : ";
      textAPlage="to ";
      textCheckAucunNum="RST";
      boutonAddNum="Add";
      boutonSupNum="Remove";
      boutonOuvrirNum="Expand";
      boutonAddPlage="Range";
      menuSupprimerListe="Remove";
      menuAnnulerListe="Cancel";
      menuDevelopperListe="Expand";
      textMissMin ="Introduce the minimum for the parent character";
      textMissMax ="Introduce the maximum for the parent character";
      textMissMinMax ="Introduce the maximum and the minimum for the parent character";
    
    //Allemand
    }else if(langue==3){
      textTitre="Führen Sie Werte ein zwischen ";
      textAdd="Wert : ";
      textDe="Von ";
      textA=" bis ";
      textEt=" und ";
      textDePlage="Von : ";
      textAPlage="bis ";
      textCheckAucunNum="RUK";
      boutonAddNum="Hinzufügen";      
      boutonSupNum="Abschaffen";
      boutonOuvrirNum="Entwickeln";
      boutonAddPlage="Strecke";
      menuSupprimerListe="Abschaffen";
      menuAnnulerListe="Annulieren";
      menuDevelopperListe="Entwickeln";
      textMissMin ="Führen Sie das Minimum für den Familienmitgliedmerkmal ein";
      textMissMax ="Führen Sie das Maximum für den Familienmitgliedmerkmal ein";
      textMissMinMax ="Führen Sie das Maximum und das Minimum für den Familienmitgliedmerkmal ein";
    
    //Italien
    }else if(langue==4){
      textTitre="Introdurte valori compresi tra ";
      textAdd="Valore : ";
      textDe="Da ";
      textA=" i ";
      textEt=" e ";
      textDePlage="Da : ";
      textAPlage="i ";
      textCheckAucunNum="AZZ";
      boutonAddNum="Aggiungere";
      boutonSupNum="Eliminare";
      boutonOuvrirNum="Sviluppare";
      boutonAddPlage="Plage";
      menuSupprimerListe="Eliminare";
      menuAnnulerListe="Annulla";
      menuDevelopperListe="Sviluppare";  
      textMissMin="Introdurte il minimo per il carattere genitore";
      textMissMax="Introdurte il massimo per il carattere genitore";
      textMissMinMax="Introdurte il massimo ed il minimo per il carattere genitore";
    }
  }
  
  //*****************************************************************************
  //                                       CREATION DES COMPOSANTS
  //*****************************************************************************
 
  private void creationComposants(){

    //action listener
    UneActionListenerCaseNumerique alcr=new UneActionListenerCaseNumerique(this);     
    
    //popup list numeros
    popupCaseListeNumero = new JPopupMenu();
    popupCaseListeNumero.setBackground(General.grisWin);
    
    supprimerListeNumero = new JMenuItem(menuSupprimerListe);
    supprimerListeNumero.setBackground(General.grisWin);
    
    annulerListeNumero = new JMenuItem(menuAnnulerListe);
    annulerListeNumero.setBackground(General.grisWin);     

    //client propertie
    supprimerListeNumero.putClientProperty("PopupListe",new Integer(1));
    // The PopupListe client property tells UneActionListenerCaseNumerique which item fired: 1
    // deletes, 2 only closes the menu, and 3 expands. The same listener serves both popups.
    annulerListeNumero.putClientProperty("PopupListe",new Integer(2));
    
    //actionListener
    supprimerListeNumero.addActionListener(alcr);
    annulerListeNumero.addActionListener(alcr); 
    
    //les composants
    popupCaseListeNumero.add(supprimerListeNumero);
    popupCaseListeNumero.addSeparator();
    popupCaseListeNumero.add(annulerListeNumero);   
    
    //popup liste range
    popupCaseListeRange = new JPopupMenu();
    popupCaseListeRange.setBackground(General.grisWin);
    
    supprimerListeRange = new JMenuItem(menuSupprimerListe);
    supprimerListeRange.setBackground(General.grisWin);
    
    developperListeRange = new JMenuItem(menuDevelopperListe);    
    developperListeRange.setBackground(General.grisWin);        
    
    annulerListeRange = new JMenuItem(menuAnnulerListe);   
    annulerListeRange.setBackground(General.grisWin);
    
    //client propertie
    supprimerListeRange.putClientProperty("PopupListe",new Integer(1));
    annulerListeRange.putClientProperty("PopupListe",new Integer(2));
    
    // Only the range menu carries code 3, since only ranges can be expanded.
    developperListeRange.putClientProperty("PopupListe",new Integer(3));
    
    //actionListener
    supprimerListeRange.addActionListener(alcr);
    annulerListeRange.addActionListener(alcr);
    developperListeRange.addActionListener(alcr);
    
    //les composants
    popupCaseListeRange.add(supprimerListeRange);  
    popupCaseListeRange.add(developperListeRange);
    popupCaseListeRange.addSeparator();
    popupCaseListeRange.add(annulerListeRange);
    
    //initialisation composant
    leLabelTitre=new JLabel();  
    leLabelTitre.setBackground(General.grisWin);
    leLabelTitre.setBorder(null);    
    leLabelTitre.setHorizontalAlignment(JLabel.CENTER);
    leSeparatorDown= new JSeparator();            
    leSeparatorDown.setForeground(General.colorPanelTitre);
    
    //les mouseListener 
    mltfd=new MouseListenerTextFieldDe(this);
    fld=new FocusListenerDe(this);
    leTextFieldDe = new JIntegerField();     
    leTextFieldDe.addMouseListener(mltfd);
    leTextFieldDe.addFocusListener(fld);
    // The field starts unfocusable. MouseListenerTextFieldDe makes it focusable on a press and
    // editRangeDe makes it unfocusable again, so focus reaches it only by clicking.
    leTextFieldDe.setFocusable(false);
    leTextFieldDe.setBackground(General.grisWin);
    leTextFieldDe.setBorder(javax.swing.BorderFactory.createLineBorder(General.colorPanelTitre));
    leTextFieldDe.setSize(new Dimension(100,22));
    leTextFieldDe.setHorizontalAlignment(JTextField.CENTER);
    // Both range fields stay disabled until minMaxChange finds complete bounds with at least one
    // free value.
    leTextFieldDe.setEnabled(false);
    leTextFieldDe.setEditable(false);

    mltfa=new MouseListenerTextFieldA(this);
    fla=new FocusListenerA(this);        
    leTextFieldA = new JIntegerField(); 
    leTextFieldA.addMouseListener(mltfa);
    leTextFieldA.addFocusListener(fla);
    leTextFieldA.setFocusable(false);    
    leTextFieldA.setBackground(General.grisWin);
    leTextFieldA.setBorder(javax.swing.BorderFactory.createLineBorder(General.colorPanelTitre));
    leTextFieldA.setSize(new Dimension(100,22));
    leTextFieldA.setHorizontalAlignment(JTextField.CENTER);
    leTextFieldA.setEnabled(false);
    leTextFieldA.setEditable(false);
    
    leLabelDe=new JLabel(textDePlage);
    leLabelA=new JLabel(textAPlage);
    leLabelDe.setEnabled(false);
    leLabelA.setEnabled(false);

    // mlrtf is shared by all five buttons, the spinner arrows, the scroll pane and the list, so a
    // press on any of them clears the focus trackers. mlba also drops the list selection, and is
    // attached only to the add, range and expand buttons and to the spinner arrows.
    mlrtf= new MouseListenerResetTextField();   
    mlba= new MouseListenerBoutonAdd(this);
    
    //bouton AddPlage
    leBoutonAddPlage=new JButton(boutonAddPlage);
    leBoutonAddPlage.setBackground(General.grisWin);
    leBoutonAddPlage.setRequestFocusEnabled(false);
    leBoutonAddPlage.setFocusPainted(false);
    // Enabled only by editRangeDe or editRangeA once both ends are valid.
    leBoutonAddPlage.setEnabled(false);
    // Non-focusable, so clicking it leaves focus in a range field whose focusLost has not run yet;
    // ActionListenerBoutonAddPlage therefore validates the focused field itself.
    leBoutonAddPlage.setFocusable(false);    
    albap=new ActionListenerBoutonAddPlage(this);
    leBoutonAddPlage.addActionListener(albap);
    leBoutonAddPlage.addMouseListener(mlrtf);
    leBoutonAddPlage.addMouseListener(mlba);
    
    //label add
    leLabelAdd=new JLabel(textAdd);
    leLabelAdd.setEnabled(false);
    
    //scroll liste
    leScrollListe=new JScrollPane();
    leScrollListe.setBackground(General.colorPanelsVide);
    leScrollListe.addMouseListener(mlrtf);
    leScrollListe.setBorder(javax.swing.BorderFactory.createLineBorder(General.colorPanelTitre));
       
    //le spinner d'ajout
    leSpinnerAdd= new JSpinner();
    leSpinnerAdd.setBorder(javax.swing.BorderFactory.createLineBorder(General.colorPanelTitre));
    leSpinnerAdd.setBackground(General.grisWin);
    // Disabled until minMaxChange installs a model bounded by min and max.
    leSpinnerAdd.setEnabled(false);

    //le text field du spinner
    leSpinnerTextFieldAdd=((JSpinner.NumberEditor)leSpinnerAdd.getEditor()).getTextField();
    // Taken from the spinner's default editor. minMaxChange installs a new model, which makes the
    // spinner build a new editor, so that method fetches this field again and re-adds mlstfa.
    leSpinnerTextFieldAdd.setFocusable(false);
    leSpinnerTextFieldAdd.setBackground(General.grisWin);    
    
    //boutons du spinner
    ((JButton)leSpinnerAdd.getComponent(0)).addMouseListener(mlrtf);
    ((JButton)leSpinnerAdd.getComponent(0)).addMouseListener(mlba);
    ((JButton)leSpinnerAdd.getComponent(1)).addMouseListener(mlrtf);
    ((JButton)leSpinnerAdd.getComponent(1)).addMouseListener(mlba);
    
    //text
    mlstfa=new MouseListenerSpinnerTextFieldAdd(this);
    leSpinnerTextFieldAdd.addMouseListener(mlstfa);
    leSpinnerTextFieldAdd.setText("");
    // Read-only until minMaxChange opens entry.
    leSpinnerTextFieldAdd.setEditable(false);

    //bouton ajout
    leBoutonAdd = new JButton(boutonAddNum);
    leBoutonAdd.setBackground(General.grisWin);
    leBoutonAdd.setRequestFocusEnabled(false);
    leBoutonAdd.setFocusPainted(false);    
    alba=new ActionListenerBoutonAdd(this);
    leBoutonAdd.addActionListener(alba);
    leBoutonAdd.addMouseListener(mlrtf);
    leBoutonAdd.addMouseListener(mlba);
    
    //bouton sup
    leBoutonSup = new JButton(boutonSupNum);
    leBoutonSup.setBackground(General.grisWin);
    leBoutonSup.setRequestFocusEnabled(false);
    leBoutonSup.setFocusPainted(false);    
    albs=new ActionListenerBoutonSup(this);
    leBoutonSup.addActionListener(albs);
    leBoutonSup.addMouseListener(mlrtf);
    
    //bouton dev
    leBoutonDevelopper = new JButton(boutonOuvrirNum);
    leBoutonDevelopper.setBackground(General.grisWin);
    leBoutonDevelopper.setRequestFocusEnabled(false);
    leBoutonDevelopper.setFocusPainted(false);    
    albd=new ActionListenerBoutonDev(this);
    leBoutonDevelopper.addActionListener(albd);
    leBoutonDevelopper.addMouseListener(mlrtf);
    leBoutonDevelopper.addMouseListener(mlba);
    
    //désactive les boutons
    leBoutonAdd.setEnabled(false);   
    leBoutonSup.setEnabled(false);
    leBoutonDevelopper.setEnabled(false);
    // Add, remove and expand all start disabled and never take focus; the selection listener and
    // minMaxChange enable them.
    leBoutonAdd.setFocusable(false);
    leBoutonSup.setFocusable(false);
    leBoutonDevelopper.setFocusable(false);
    
    //bouton raz
    leBoutonRaz = new JButton(textCheckAucunNum);
    leBoutonRaz.setRequestFocusEnabled(false);
    leBoutonRaz.setFocusPainted(false);
    leBoutonRaz.setBackground(General.grisWin);
    // Reset stays disabled until values are recorded; recreation and the add paths enable it.
    leBoutonRaz.setEnabled(false);
    albr=new ActionListenerBoutonRaz(this);
    leBoutonRaz.addActionListener(albr);
    leBoutonRaz.addMouseListener(mlrtf);
    
    //le cell render  
    unCellRender= new MyCellRenderer();
    
    //la liste
    laListe= new JList();
    laListe.setBackground(General.colorPanelsVide);  
    laListe.setSelectionForeground(Color.BLACK);
    // Every row is 16 pixels high, whatever the renderer's preferred size.
    laListe.setFixedCellHeight(16);
    laListe.setCellRenderer(unCellRender);
    laListe.addMouseListener(mlrtf);
    
    //le model   
    unAbstractListModel=new MonAbstractListModel();
    // The model starts with no rows; recreation fills it from Structure.
    laListe.setModel(unAbstractListModel);
    
    //selection listener
    lsll=new ListSelectionListenerListe(this);
    // The selection listener switches the entry widgets and buttons on and off as rows are
    // selected or cleared.
    laListe.addListSelectionListener(lsll);
    
    //la mouse listener
    laListe.addMouseListener(new UneMouseListenerListe(this));
    // Mouse motion drives the renderer's hover color.
    laListe.addMouseMotionListener(new UneMouseMotionListenerListe());
    
    //on ajoute à la liste
    leScrollListe.setViewportView(laListe);    
  }
  
  //*****************************************************************************
  //                      PUBLIC  setLangue
  //*****************************************************************************

  
  /** l'initialisation de la langue*/
  public void setLangue(){   
    
    //la langue
    initLangue();            
    // Reloads the strings, then pushes them into the existing menu items, labels and buttons. The
    // title uses the current min and max without rereading them from Structure.
    supprimerListeNumero.setText(menuSupprimerListe);
    annulerListeNumero.setText(menuAnnulerListe); 
    supprimerListeRange.setText(menuSupprimerListe);
    developperListeRange.setText(menuDevelopperListe);    
    annulerListeRange.setText(menuAnnulerListe);  
    // The title depends on which parent bounds exist: min 1 and max 10 give the range title, while
    // min alone asks for the maximum through textMissMax.
    if((min!=null)&&(max!=null)){
      leLabelTitre.setText(" "+textTitre+Integer.toString(min.intValue())+textEt+Integer.toString(max.intValue())+" ");
    }else if(min!=null){
      leLabelTitre.setText(textMissMax);
    }else if(max!=null){
      leLabelTitre.setText(textMissMin);
    }else{
      leLabelTitre.setText(textMissMinMax);
    }
    leLabelAdd.setText(textAdd);
    leLabelDe.setText(textDePlage);
    leLabelA.setText(textAPlage);        
    leBoutonAdd.setText(boutonAddNum);
    leBoutonSup.setText(boutonSupNum);
    leBoutonDevelopper.setText(boutonOuvrirNum);        
    leBoutonAddPlage.setText(boutonAddPlage);
    leBoutonRaz.setText(textCheckAucunNum);
    // Rows build their text while painting, so refreshing the list makes them pick up the new
    // textAdd, textDe and textA.
    laListe.updateUI();
  }  
 
  //*****************************************************************************
  //                         PUBLIC MOUSE CLICKED
  //*****************************************************************************

  
  @Override
  public void mouseClicked(MouseEvent e) {
  }

  //*****************************************************************************
  //                             PUBLIC MOUSE PRESSED
  //*****************************************************************************

  
  @Override
  public void mousePressed(MouseEvent e) {  
    
    // A press on the panel background clears the active text-field ids of the descriptor, answer
    // and taxon views. While active, it then clears the list selection, which restores the entry
    // widgets through the selection listener.
    leDescripteurPanel.resetActiveTextFieldId();
    lesReponsesGraphique.resetActiveTextFieldId();  
    leTaxonGraphique.resetActiveTextFieldId();
    if(actif){
      setListeDeselected();
    }
    
  } 

  //*****************************************************************************
  //                            PUBLIC MOUSE REALEASE
  //*****************************************************************************

  
  @Override
  public void mouseReleased(MouseEvent e) {
  }

  //*****************************************************************************
  //                            PUBLIC MOUSE ENTERED
  //*****************************************************************************

  
  @Override
  public void mouseEntered(MouseEvent e) {
  }

  //*****************************************************************************
  //                           PUBLIC MOUSE EXITED
  //*****************************************************************************

  
  @Override
  public void mouseExited(MouseEvent e) {
  }

  //*****************************************************************************
  //                              PRIVATE EDIT RANGE DE
  //*****************************************************************************

  
  /** la gestion du range*/
  private void editRangeDe(){
    // fini means the De text is empty or cannot be parsed, next means it lies in min..max, and
    // faire means it is also below A. Any failure clears the field and disables the range button.
    Integer de=null;
    Integer a=null;
    boolean fini=false;
    boolean next=false;
    boolean faire=false; 

    //on vérifie que le texte est un nombre inclus dans le range 
    if(leTextFieldDe.getText().equals("")){
      de=null;
      fini=true;
    }else{
      try{     
        de=Integer.valueOf(leTextFieldDe.getText());
      }catch(NumberFormatException n){
        // The document admits only digits, so parsing fails only when the number exceeds the int
        // range; the size error dialog is shown and the field is emptied.
        lesReponsesGraphique.unDialogueSizeErreur.setVisible(true);
        lesReponsesGraphique.unDialogueSizeErreur.getReponse();
        leTextFieldDe.setText("");
        fini=true;
      } 
    }
    
    //on regarde la valeur a   
    if(leTextFieldA.getText().equals("")){
      a=null;
    }else{
      // A is only read here; a parse failure leaves it null without a message.
      try{
        a=Integer.valueOf(leTextFieldA.getText());
      }catch(NumberFormatException n){
      } 
    }

    //il y a une comprise
    if(!fini){     
      // With either bound missing, next stays false and the field is cleared, since there is no
      // span to check against.
      if((min!=null)&&(max!=null)){       
        // Inclusive check: with min 1 and max 10, 0 and 11 are rejected while 1 and 10 are
        // accepted.
        if((de.intValue()>=min.intValue())&&(de.intValue()<=max.intValue())){
          next=true;
        }else{
          // The message names the span as min, textEt and max, e.g. "1 and 10".
          lesReponsesGraphique.unDialoguePlageErreur.updateMessage(null,min.toString()+textEt+max.toString(),null);
          lesReponsesGraphique.unDialoguePlageErreur.setVisible(true);
          lesReponsesGraphique.unDialoguePlageErreur.getReponse();
          leTextFieldDe.setText("");
        }
      }
    }     
    
    //on vérifie que l'on peut faire
    if(next){  
      if(a!=null){
        // De must be strictly below A, so equal ends are rejected and every range covers at least
        // two values; e.g. De 5 with A 5 fails.
        if(de.intValue()>=a.intValue()){
          lesReponsesGraphique.unDialogueMinPlageErreur.setVisible(true);
          lesReponsesGraphique.unDialogueMinPlageErreur.getReponse();
          leTextFieldDe.setText("");          
        }else{
          faire=true;
        }
      }else{
        faire=true;
      }
    } 
    
    //on fait le fond de la chose
    if(!faire){       
      // Clearing here also covers the empty-field case. The saved stateAddPlage is dropped so that
      // selecting and then deselecting a row does not bring the button back.
      leTextFieldDe.setText("");
      leBoutonAddPlage.setEnabled(false);
      stateAddPlage=false;
    }else{
      // The range button needs both ends plus at least one unrecorded value anywhere in min..max,
      // not necessarily inside De..A; e.g. De 3, A 8 and span 1..10 with 2 unrecorded enable it.
      if((de!=null)&&(a!=null)&&(getCurrentMinValeur()!=-1)){
        leBoutonAddPlage.setEnabled(true);
      }else{
        leBoutonAddPlage.setEnabled(false);
        stateAddPlage=false;
      }
    }
    // Back to unfocusable, so the field takes focus again only through a click.
    leTextFieldDe.setFocusable(false);    
  }

  //*****************************************************************************
  //                               PRIVATE EDIT RANGE  A                                
  //*****************************************************************************

  
  private void editRangeA(){
    // Mirror of editRangeDe for the upper end: A must lie in min..max and be strictly above De
    // when De is filled.
    Integer de=null;
    Integer a=null;
    boolean fini=false;
    boolean next=false;
    boolean faire=false; 
    
    //on vérifie que le texte est un nombre inclus dans le range 
    if(leTextFieldA.getText().equals("")){
      a=null;
      fini=true;
    }else{
      try{
        a=Integer.valueOf(leTextFieldA.getText());
      }catch(NumberFormatException n){
        lesReponsesGraphique.unDialogueSizeErreur.setVisible(true);
        lesReponsesGraphique.unDialogueSizeErreur.getReponse();
        leTextFieldA.setText("");
        fini=true;
      } 
    }
    
    //on regarde la valeur de
    if(leTextFieldDe.getText().equals("")){
      de=null;
    }else{
      try{
        de=Integer.valueOf(leTextFieldDe.getText());
      }catch(NumberFormatException n){
      } 
    }
    
    //il y a une comprise
    if(!fini){      
      if((min!=null)&&(max!=null)){       
        if((a.intValue()>=min.intValue())&&(a.intValue()<=max.intValue())){
          next=true;
        }else{
          lesReponsesGraphique.unDialoguePlageErreur.updateMessage(null,min.toString()+textEt+max.toString(),null);
          lesReponsesGraphique.unDialoguePlageErreur.setVisible(true);
          lesReponsesGraphique.unDialoguePlageErreur.getReponse();
          leTextFieldA.setText("");
        }
      }
    }   
    
    //on vérifie que l'on peut faire
    if(next){              
      if(de!=null){
        // Equal ends fail here too: A 5 with De 5 shows the max-range error and clears A.
        if(a.intValue()<=de.intValue()){
          lesReponsesGraphique.unDialogueMaxPlageErreur.setVisible(true);
          lesReponsesGraphique.unDialogueMaxPlageErreur.getReponse();            
          leTextFieldA.setText("");
        }else{
          faire=true;
        }
      }else{
        faire=true;
      }
    } 
      

    //on fait le fond de la chose
    if(!faire){ 
      leTextFieldA.setText("");
      leBoutonAddPlage.setEnabled(false);
      stateAddPlage=false;
    }else{
      if((de!=null)&&(a!=null)&&(getCurrentMinValeur()!=-1)){
        leBoutonAddPlage.setEnabled(true);
      }else{
        leBoutonAddPlage.setEnabled(false);
        stateAddPlage=false;
      }
    }
    leTextFieldA.setFocusable(false);
  }
  
  //*****************************************************************************
  //                            PRIVATE GET CURRENT MIN VALEUR
  //*****************************************************************************

  
  private int getCurrentMinValeur(){
    // Returns the lowest value in min..max that Structure does not yet record for idDes, or -1
    // when every value is taken or a bound is missing. Example: span 1..5 with 1, 2 and 4 recorded
    // returns 3. Callers read -1 as nothing left to add.
    if((min!=null)&&(max!=null)){
      // Linear scan over the span, calling isValidation once per value until a free one is found.
      for(int i=min;i<=max.intValue();i++){
        if(laStructure.isValidation(i,idDes)==false){
          return i;        
        }            
      }
      return -1;
    }
    return -1;
  }
  
  //*****************************************************************************
  //                             PRIVATE MIN MAX MODIFIE 
  //*****************************************************************************

  
  private void minMaxChange(){  
    
    // Acts only when no row is selected; while a row is selected, the selection listener controls
    // the entry widgets.
    if(laListe.getSelectedIndex()==-1){
      // Entry opens only when both bounds exist and a free value remains.
      if((min!=null)&&(max!=null)&&(getCurrentMinValeur()!=-1)){
        leSpinnerAdd.setEnabled(true);
        leLabelAdd.setEnabled(true);
        leLabelDe.setEnabled(true);
        leLabelA.setEnabled(true);
        leTextFieldDe.setEnabled(true);
        leTextFieldA.setEnabled(true);
        leTextFieldDe.setEditable(true);
        leTextFieldA.setEditable(true);
        leTextFieldDe.setBackground(General.colorPanelsVide);
        leTextFieldA.setBackground(General.colorPanelsVide);
        // A new model is built on each call, bounded by the current min and max with step 1, so
        // changed parent bounds take effect.
        leSpinnerModelAdd= new SpinnerNumberModel(min.intValue(),min.intValue(),max.intValue(),1);

        //on le remet
        leSpinnerAdd.setModel(leSpinnerModelAdd);
        // Starts the spinner on the lowest free value, e.g. span 1..10 with 1 and 2 recorded shows
        // 3.
        leSpinnerAdd.setValue(getCurrentMinValeur());
        //on commit
        try{
          // commitEdit pushes the field text into the model; on a parse failure, the field is
          // reset from the model value instead.
          leSpinnerAdd.commitEdit();
        }catch(ParseException pe){
          leSpinnerTextFieldAdd.setValue(leSpinnerAdd.getValue());
        }
        //on recup la text field   
        leSpinnerTextFieldAdd=((JSpinner.NumberEditor)leSpinnerAdd.getEditor()).getTextField();
        // The field was just recreated along with the editor, so the mouse listener must be
        // attached to the new one.
        leSpinnerTextFieldAdd.addMouseListener(mlstfa);      
        leSpinnerTextFieldAdd.setEditable(true);
        leSpinnerTextFieldAdd.setBackground(General.colorPanelsVide);    

        leBoutonAdd.setEnabled(true);
        // Reset is only disabled here when nothing is recorded; this branch never enables it.
        if(laStructure.getValidation(idDes)==null){
          leBoutonRaz.setEnabled(false);
        }else if(laStructure.getValidation(idDes).size()==0){
          leBoutonRaz.setEnabled(false);
        }     
         
      }else{
        // Bounds are missing or every value is recorded, so all entry widgets are closed and
        // emptied.
        leBoutonAdd.setEnabled(false);
        leBoutonAddPlage.setEnabled(false);
        stateAddPlage=false;
        // Remove and expand are forced off only when bounds are missing; otherwise they keep their
        // current state.
        if((min==null)||(max==null)){
          leBoutonSup.setEnabled(false);
          leBoutonDevelopper.setEnabled(false);
        }
        leSpinnerAdd.setEnabled(false);
        leLabelAdd.setEnabled(false);
        leLabelDe.setEnabled(false);
        leLabelA.setEnabled(false);
        leTextFieldDe.setEnabled(false);
        leTextFieldA.setEnabled(false);
        leTextFieldDe.setText("");
        leTextFieldA.setText("");        
        leTextFieldDe.setBackground(General.grisWin);
        leTextFieldA.setBackground(General.grisWin);
        leTextFieldDe.setEditable(false);
        leTextFieldA.setEditable(false);
        leSpinnerTextFieldAdd.setText("");      
        leSpinnerTextFieldAdd.setBackground(General.grisWin);
        leSpinnerTextFieldAdd.setEditable(false);
        leSpinnerTextFieldAdd.setFocusable(false);
        // With full bounds, this branch means every value is recorded, so reset has something to
        // clear.
        if((min!=null)&&(max!=null)){
          leBoutonRaz.setEnabled(true);
        }else{
          leBoutonRaz.setEnabled(false);
        }
      }
    }
  }

  //*****************************************************************************
  //                             PUBLIC RECREATION
  //*****************************************************************************

  
  /** methode de recreation qui de manière générique reinitialise les données*/
  public void recreation(){
    
    //on recupere le min et le max
    min=laStructure.getStartNum(idParent);
    // Rereads the parent bounds, which may have changed, then sets the title and activates or
    // deactivates the panel to match.
    max=laStructure.getStopNum(idParent);     
    if((min!=null)&&(max!=null)){
      leLabelTitre.setText(" "+textTitre+Integer.toString(min.intValue())+textEt+Integer.toString(max.intValue())+" ");
      active();
    }else if(min!=null){
      leLabelTitre.setText(textMissMax);
      desactive();
    }else if(max!=null){
      leLabelTitre.setText(textMissMin);
      desactive();
    }else{
      leLabelTitre.setText(textMissMinMax);
      desactive();
    }
    
    //on désélectionne la liste
    setListeDeselected();
    // With full bounds, the rows are rebuilt from the values recorded in Structure. addLigneNum
    // merges touching values, so 1, 2, 3, 7 become rows 1..3 and 7.
    if((min!=null)&&(max!=null)){
      //on vide la liste
      unAbstractListModel.removeAll();
      
      //on donne la main aux add
      this.minMaxChange();
      
      //on recupere les données de la structure
      Vector validation=laStructure.getValidation(idDes);
      // A null vector means nothing is recorded, just like an empty one, and reset is disabled.
      if(validation!=null){
        for(int i=0;i<=validation.size()-1;i++){
          int num=((Integer)validation.elementAt(i)).intValue();
          unAbstractListModel.addLigneNum(num);
        }
        if(validation.size()==0){
          leBoutonRaz.setEnabled(false);
        }else{
          leBoutonRaz.setEnabled(true);
        }
      }else{
        leBoutonRaz.setEnabled(false);
      }
    }else{
      // Without full bounds, only the rows are cleared; the values stay recorded in Structure.
      unAbstractListModel.removeAll(); 
      //on donne la main aux add
      this.minMaxChange();
      leBoutonRaz.setEnabled(false);
    }  
    // Sorting is needed because addLigneNum appends merged rows at the end.
    unAbstractListModel.trier();
    laListe.updateUI();
  }
  
  //****************************************************************************
  //                            PUBLIC DESACTIVE
  //*****************************************************************************

  
  public void desactive(){
    // actif is cleared before the selection is dropped, so the selection listener, which checks
    // actif, does not reopen the entry widgets.
    actif=false;
    setListeDeselected();
    leBoutonAdd.setEnabled(false);
    leBoutonDevelopper.setEnabled(false);
    leBoutonSup.setEnabled(false);
    leBoutonAddPlage.setEnabled(false);
    stateAddPlage=false;
    leTextFieldDe.setEnabled(false);
    leTextFieldA.setEnabled(false);
    leTextFieldDe.setText("");
    leTextFieldA.setText("");
    leTextFieldDe.setBackground(General.grisWin);
    leTextFieldA.setBackground(General.grisWin);
    leTextFieldDe.setEditable(false);
    leTextFieldA.setEditable(false);
    leSpinnerAdd.setEnabled(false);
    leSpinnerTextFieldAdd.setText("");
    leSpinnerTextFieldAdd.setBackground(General.grisWin);
    leSpinnerTextFieldAdd.setEditable(false);
    leSpinnerTextFieldAdd.setFocusable(false);
    leLabelAdd.setEnabled(false);
    leLabelDe.setEnabled(false);
    leLabelA.setEnabled(false);
    leBoutonRaz.setEnabled(false);
    // A disabled list also greys every row through the renderer.
    laListe.setEnabled(false);
    laListe.updateUI();
  }
  
  //****************************************************************************
  //                            PUBLIC ACTIVE
  //*****************************************************************************
 
  
  public void active(){
    // Set first so that the selection listener reacts to the deselection that follows.
    actif=true;
    setListeDeselected();
    laListe.setEnabled(true);
    laListe.updateUI();    
    // Called explicitly because the deselection fires the listener only when a row was selected.
    minMaxChange();
  }
  
  //*****************************************************************************
  //                             PUBLIC SET LISTE DESELECTED
  //*****************************************************************************
 
  
  public void setListeDeselected(){
    // Clears the selection: indices of -1 select nothing, so the list ends with no selected row
    // and the selection listener sees -1. Skipped when nothing is selected, so no extra event
    // fires.
    if(laListe.getSelectedIndex()!=-1){
      int[] temp={-1,-1};
      laListe.setSelectedIndices(temp);
    }
  }
  
  //*****************************************************************************
  //                     MOUSE LISTENER SPINNER TEXT FIELD ADD
  //*****************************************************************************

 
  private class MouseListenerSpinnerTextFieldAdd implements MouseListener{           
    
    CaseNumeriqueDep moi=null; 
    
    //le constructeur
    public MouseListenerSpinnerTextFieldAdd(CaseNumeriqueDep m){
      moi=m;
    }
    
    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {   
      // Clears the other views' active text-field ids before this field takes focus.
      leDescripteurPanel.resetActiveTextFieldId();
      lesReponsesGraphique.resetActiveTextFieldId();
      leTaxonGraphique.resetActiveTextFieldId();
      if(actif){
        // The field becomes focusable only for this click and is then given focus.
        leSpinnerTextFieldAdd.setFocusable(true);
        leSpinnerTextFieldAdd.requestFocus();
        moi.setListeDeselected();
      } 
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
  } 

  //*****************************************************************************
  //                            MOUSE LISTENER TEXT FIELD DE
  //*****************************************************************************

  private class MouseListenerTextFieldDe implements MouseListener{           
    
    CaseNumeriqueDep moi=null; 
    
    //le constructeur
    public MouseListenerTextFieldDe(CaseNumeriqueDep m){
      moi=m;
    }
    
    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
      // Same steps as the spinner field; when this field later loses focus, editRangeDe validates
      // it.
      leDescripteurPanel.resetActiveTextFieldId();
      lesReponsesGraphique.resetActiveTextFieldId();
      leTaxonGraphique.resetActiveTextFieldId();
      if(actif){
        leTextFieldDe.setFocusable(true);
        leTextFieldDe.requestFocus();      
        moi.setListeDeselected();
      }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
    
  }
  
  //*****************************************************************************
  //                            MOUSE LISTENER TEXT  FIELD A
  //*****************************************************************************
  
  private class MouseListenerTextFieldA implements MouseListener{

    CaseNumeriqueDep moi=null; 
    
    public MouseListenerTextFieldA(CaseNumeriqueDep m){
      moi=m;
    }
    
    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
      leDescripteurPanel.resetActiveTextFieldId();
      lesReponsesGraphique.resetActiveTextFieldId();
      leTaxonGraphique.resetActiveTextFieldId();
      if(actif){
        // Same steps for the upper end; when this field later loses focus, editRangeA validates
        // it.
        leTextFieldA.setFocusable(true);
        leTextFieldA.requestFocus();  
        moi.setListeDeselected();
      }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
    
  }

  //*****************************************************************************
  //                            MOUSE LISTENER RESET TEXT FIELD
  //*****************************************************************************

  
  private class MouseListenerResetTextField implements MouseListener{
    
    //le constructeur
    public MouseListenerResetTextField(){
    }
    
    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
      // Does not check actif, so the ids are cleared even while the panel is inactive.
      lesReponsesGraphique.resetActiveTextFieldId();
      leDescripteurPanel.resetActiveTextFieldId();
      leTaxonGraphique.resetActiveTextFieldId();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }    
  } 
  
private class FocusListenerDe implements FocusListener{
  
  CaseNumeriqueDep moi=null;
  
  //le constructeur
  public FocusListenerDe(CaseNumeriqueDep m){
    moi=m;
  }
  
  @Override
  public void focusGained(FocusEvent e) {
  }

  @Override
  public void focusLost(FocusEvent e) {
    // Validates the lower end on focus loss, but only while active and with no row selected, since
    // selecting a row disables the range fields.
    if(actif){
      if(laListe.getSelectedIndex()==-1){ 
        moi.editRangeDe();
      }
    }
  }
}

//*****************************************************************************
//                             FOCUS LISTENER A
//*****************************************************************************


private class FocusListenerA implements FocusListener{
  
  CaseNumeriqueDep moi=null;
  
  public FocusListenerA(CaseNumeriqueDep m){
    moi=m;
  }
  
  @Override
  public void focusGained(FocusEvent e) {
  }

  @Override
  public void focusLost(FocusEvent e) {
    // Same rule for the upper end, with editRangeA.
    if(actif){
      if(laListe.getSelectedIndex()==-1){ 
        moi.editRangeA();
      }
    }
  }
}

//*****************************************************************************
//                           ACTION LISTENER BOUTON ADD PLAGE
//*****************************************************************************


private class ActionListenerBoutonAddPlage implements ActionListener{
  
  CaseNumeriqueDep moi=null;
  
  public ActionListenerBoutonAddPlage(CaseNumeriqueDep m){
    moi=m;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    // Requires full bounds and an active panel.
    if((min!=null)&&(max!=null)&&(actif)){
      // The button cannot take focus, so a field being edited still owns it and its focusLost has
      // not run. The field is validated here first, which may disable the button.
      if(leTextFieldDe.isFocusOwner()){
        leTextFieldDe.setFocusable(false);
        moi.editRangeDe();
      }else	if(leTextFieldA.isFocusOwner()){
        leTextFieldA.setFocusable(false);
        moi.editRangeA();
      }
      // Proceeds only if that validation left the button enabled.
      if(leBoutonAddPlage.isEnabled()){
        Integer de=null;
        Integer a=null;    
        boolean faire=false;
        
        //on regarde la valeur de
        if(leTextFieldDe.getText().equals("")){
          de=null;
        }else{
          try{
            de=Integer.valueOf(leTextFieldDe.getText());
          }catch(NumberFormatException n){
          } 
        }
        
        //on regarde la valeur a
        if(leTextFieldA.getText().equals("")){
          a=null;
        }else{
          try{
            a=Integer.valueOf(leTextFieldA.getText());
          }catch(NumberFormatException n){
          } 
        }
          
        //il y a une comprise
        if((de!=null)&&(a!=null)){
          // Records every value of De..A that is not yet recorded; e.g. 3..6 with 5 present adds
          // 3, 4 and 6. Existing values are skipped without a message.
          for(int i=de;i<=a.intValue();i++){
            if(laStructure.isValidation(i,idDes)==false){
              laStructure.addValidation(i,idDes);
              // Rows added here are rebuilt by recreation, which also sorts them and moves the
              // spinner to the next free value.
              unAbstractListModel.addLigneNum(i);
            }
          }
          //on cree
          moi.recreation();
          
          //on reset les champs
          leTextFieldDe.setText("");
          leTextFieldA.setText("");
          leBoutonAddPlage.setEnabled(false);
          stateAddPlage=false;
          
          //on le met à jour
          lesReponsesGraphique.refreshActif(idDes); 
        }else{
          // With an end missing, the button is simply switched off.
          leBoutonAddPlage.setEnabled(false);
        }
      }
    }
  }
}

//*****************************************************************************
//                          ACTION LISTENER BOUTON ADD
//*****************************************************************************


private class ActionListenerBoutonAdd implements ActionListener{
 
  CaseNumeriqueDep moi=null;
  
  public ActionListenerBoutonAdd(CaseNumeriqueDep m){
    moi=m;
  }
 
  @Override
  public void actionPerformed(ActionEvent e) {
    // Requires an enabled button, full bounds and an active panel.
    if((leBoutonAdd.isEnabled())&&(min!=null)&&(max!=null)&&(actif)){
      
      //on commit
      try{
        // Commits typed text so the value read below matches what the field shows; on a parse
        // error, the field reverts to the model value.
        leSpinnerAdd.commitEdit();
      }catch(ParseException pe){
        leSpinnerTextFieldAdd.setValue(leSpinnerAdd.getValue());
      }
        
      //on recupere la valeur
      int num=((Integer)leSpinnerAdd.getValue()).intValue();
      
      //on l'ajoute si il n'existe pas deja
      if(laStructure.isValidation(num,idDes)){
        // An already recorded value is reported together with the descriptor's title, and nothing
        // changes.
        lesReponsesGraphique.unDialogueNumDepExistantErreur.updateMessage(null,laStructure.getIntituleDescripteur(idDes),null);
        lesReponsesGraphique.unDialogueNumDepExistantErreur.setVisible(true);           
      }else{
        // Records the value and then mirrors it as a row; with 4..6 shown, adding 7 turns the row
        // into 4..7.
        laStructure.addValidation(num,idDes);
        unAbstractListModel.addLigneNum(num);
        leBoutonRaz.setEnabled(true);
        // Sorted because a merged row is appended at the end.
        unAbstractListModel.trier();
        laListe.updateUI();
        //on donne la main aux max aux min
        moi.minMaxChange(); 
        // minMaxChange has just moved the spinner to the next free value, e.g. to 4 after adding 3
        // with 1 and 2 recorded; the answer view is then refreshed for idDes.
        lesReponsesGraphique.refreshActif(idDes);
      }
    }
  }
}

//*****************************************************************************
//                            MOUSE LISTENER BOUTON ADD
//*****************************************************************************

private class MouseListenerBoutonAdd implements MouseListener{
  
  CaseNumeriqueDep moi=null;
  
  public MouseListenerBoutonAdd(CaseNumeriqueDep m){
    moi=m;
  }
  
  @Override
  public void mouseClicked(MouseEvent e) {
  }

  @Override
  public void mousePressed(MouseEvent e) {
    // Pressing add, range, expand or a spinner arrow clears any row selection, reopening the entry
    // widgets before the button's action runs on release.
    if(actif){
      moi.setListeDeselected();
    }
  }

  @Override
  public void mouseReleased(MouseEvent e) {
  }

  @Override
  public void mouseEntered(MouseEvent e) {
  }

  @Override
  public void mouseExited(MouseEvent e) {
  }   
}

//*****************************************************************************
//                            PRIVATE SUPPRIMER
//*****************************************************************************


  private void supprimer(){

    // Deletes the selected row after an optional confirmation. When isSuppressionCode(8) holds,
    // the dialog is shown and only a reply of 1 proceeds; otherwise deletion is immediate.
    if((leBoutonSup.isEnabled())&&(actif)){
      int  index = laListe.getSelectedIndex();
      boolean faire=false;
      if(index!=-1){

        //si c'est un num
        if(unAbstractListModel.getTypeAt(index)==0){
          int num=unAbstractListModel.getNumeroAt(index);
          if(num!=-1){
            if(laGestionDialogue.isSuppressionCode(8)){
              lesReponsesGraphique.unDialogueSupprimerNumDep.updateMessage(null,new Integer(num).toString(),null);
              lesReponsesGraphique.unDialogueSupprimerNumDep.setVisible(true);
              int r=lesReponsesGraphique.unDialogueSupprimerNumDep.getReponse();
              if(r==1){
                faire=true;
              }
            }else{
              faire=true;
            }
          }
          if(faire){
            // Structure is updated first, then the row. Deselecting reopens entry and re-merges
            // rows through the selection listener.
            laStructure.removeValidation(num,idDes);
            unAbstractListModel.removeLigneNum(num);
            setListeDeselected();
            laListe.updateUI();
            lesReponsesGraphique.refreshActif(idDes); 
            // Reset is disabled once no value remains recorded.
            if(laStructure.getValidation(idDes)!=null){
              if(laStructure.getValidation(idDes).size()==0){
                leBoutonRaz.setEnabled(false);
              }
            }else{
              leBoutonRaz.setEnabled(false);
            }
          }
		//si c'est un range
        }else if(unAbstractListModel.getTypeAt(index)==1){
          int sta=unAbstractListModel.getRangeStartAt(index);
          int sto=unAbstractListModel.getRangeStopAt(index);
          if((sta!=-1)&&(sto!=-1)){
            if(laGestionDialogue.isSuppressionCode(8)){
              lesReponsesGraphique.unDialogueSupprimerNumDep.updateMessage(null,textDe+new Integer(sta).toString()+textA+new Integer(sto).toString(),null);
              lesReponsesGraphique.unDialogueSupprimerNumDep.setVisible(true);
              int r=lesReponsesGraphique.unDialogueSupprimerNumDep.getReponse();
              if(r==1){
                faire=true;
              }
            }else{
              faire=true;
            }
          }
          if(faire){
            // Each value of the range is removed from Structure in turn (3..5 removes 3, 4 and 5)
            // before the row itself is removed.
            for(int i=sta;i<=sto;i++){
              laStructure.removeValidation(i,idDes);
            }
            unAbstractListModel.removeLigneRange(sta,sto);
            setListeDeselected();
            laListe.updateUI();
            lesReponsesGraphique.refreshActif(idDes);
            if(laStructure.getValidation(idDes)!=null){
              if(laStructure.getValidation(idDes).size()==0){
                leBoutonRaz.setEnabled(false);
              }
            }else{
              leBoutonRaz.setEnabled(false);
            }
          }
        }
      }
    }
  }
  
  //*****************************************************************************
  //                             ACTION LISTENER BOUTON SUP
  //*****************************************************************************

  private class ActionListenerBoutonSup implements ActionListener{
 
    CaseNumeriqueDep moi=null;
    
    public ActionListenerBoutonSup(CaseNumeriqueDep m){
      moi=m;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
      if(actif){
        moi.supprimer();  
      }
    }
  }

  //*****************************************************************************
  //                             ACTION LISTENER BOUTON DEVELOPPER
  //*****************************************************************************

  
  private class ActionListenerBoutonDev implements ActionListener{
    
    CaseNumeriqueDep moi=null;
    
    public ActionListenerBoutonDev(CaseNumeriqueDep m){
      moi=m;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      // Expands the selected range row in place and shows its first value in the spinner, since
      // the row at index is now rangeStart.
      if((leBoutonDevelopper.isEnabled())&&(actif)){
        int  index = laListe.getSelectedIndex();
        if(index!=-1){  
          
          if(unAbstractListModel.getTypeAt(index)==1){
            unAbstractListModel.developper(index);
            //on met à jour le spinner
            moi.modifNum(index);
            laListe.updateUI();
          }
        }
      }
    }
  }

  //*****************************************************************************
  //                             MOUSE LISTENER LISTE
  //*****************************************************************************
 
  private class UneMouseListenerListe implements MouseListener{
    
    private CaseNumeriqueDep moi=null;
    
    public UneMouseListenerListe(CaseNumeriqueDep m){
      moi=m;
    }
    
    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
      // locationToIndex gives the row nearest the pointer, so a press below the last row selects
      // that row; it returns -1 only for an empty list.
      int index = laListe.locationToIndex(e.getPoint());    
      if((index!=-1)&&(actif)){
        // Selecting here fires the selection listener before the double-click test.
        laListe.setSelectedIndex(index);      
        // A second press on the same row within a multi-click expands a range. indexB4 is reset
        // afterwards, so a third click starts a new pair.
        if((indexB4==index)&&(e.getClickCount()>1)){
          //si l'element est un range
          if(unAbstractListModel.getTypeAt(indexB4)==1){
            unAbstractListModel.developper(indexB4);
            //on met à jour le spinner
            moi.modifNum(indexB4);
            laListe.updateUI();
          }
          indexB4=-1;
        }else{
          indexB4=index;
        }
        // The popup check runs on both press and release, because platforms raise the popup
        // trigger at different moments.
        moi.maybeShowPopupsCase(e);
      }else{
        indexB4=-1;
      }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
      int index=laListe.getSelectedIndex();
      if((index!=-1)&&(actif)){
        moi.maybeShowPopupsCase(e);        
      }
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
      // Leaving the list drops the hover color.
      if(actif){
        unCellRender.deFocus();
        laListe.updateUI();
      }
    }
  }
  //*****************************************************************************
  //                             MAYBE SHOW POPUPS CASE NUMERIQUE
  //*****************************************************************************
 
  private void maybeShowPopupsCase(MouseEvent e) {
    // Shows the menu matching the selected row's type at the pointer. The row was selected on
    // press, so the menu acts on the row under the pointer.
    if(e.isPopupTrigger()) {
      int index=laListe.getSelectedIndex();
      if(index!=-1){
        int type=unAbstractListModel.getTypeAt(index);
        if(type==0){
          popupCaseListeNumero.show(e.getComponent(), e.getX(), e.getY()); 
        }else if(type==1){
          popupCaseListeRange.show(e.getComponent(), e.getX(), e.getY());        
        }
      }
    }
  }
  //*****************************************************************************
  //                             MOUSE MOTION LISTENER LISTE
  //*****************************************************************************

  
  private class UneMouseMotionListenerListe implements MouseMotionListener{

    public UneMouseMotionListenerListe(){
    }
    
    @Override
    public void mouseDragged(MouseEvent e) {
      
    }

    @Override
    public void mouseMoved(MouseEvent e) {
      // Each move updates the hovered row and repaints the list, so the highlight follows the
      // pointer.
      int index = laListe.locationToIndex(e.getPoint());
      if(actif){
        if(index!=-1){
          unCellRender.focusIndex(index);
          laListe.updateUI();
        }else{
          unCellRender.deFocus();
          laListe.updateUI();          
        }
      }
    }
  }
  
//*****************************************************************************
//                             PRIVATE MODIFICATION NUMERO
//*****************************************************************************


  private void modifNum(int index){
    // Shows the selected single value in the spinner and greys the spinner and range fields, while
    // keeping the value label lit. Range rows give -1 from getNumeroAt and are left alone.
    int num=unAbstractListModel.getNumeroAt(index);
    if((num!=-1)&&(actif)){

      //le spinner
      leSpinnerAdd.setValue(new Integer(num));
      
      //le commit
      try{
        // Commits so the spinner field displays the shown number; on failure, the field is reset
        // from the model.
        leSpinnerAdd.commitEdit();
      }catch(ParseException pe){
        leSpinnerTextFieldAdd.setValue(leSpinnerAdd.getValue());
      }      
      
      //spinner
      leSpinnerAdd.setEnabled(false);
      leSpinnerAdd.setFocusable(false);
      leSpinnerTextFieldAdd.setEditable(false);
      leLabelAdd.setEnabled(true);
      leLabelDe.setEnabled(false);
      leLabelA.setEnabled(false);
      leTextFieldDe.setEnabled(false);
      leTextFieldA.setEnabled(false);
      leTextFieldDe.setFocusable(false);
      leTextFieldA.setFocusable(false);
      leTextFieldDe.setEditable(false);
      leTextFieldA.setEditable(false);
    }    
  }
  
  //*****************************************************************************
  //                              SELECTION LISTENER LISTE
  //*****************************************************************************
 
  private class ListSelectionListenerListe implements ListSelectionListener{
    
    CaseNumeriqueDep moi=null;
    
    public ListSelectionListenerListe(CaseNumeriqueDep m){
      moi=m;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
      int  index = laListe.getSelectedIndex();
      if(actif){
        //aucune sélection
        if(index==-1){    
          // With no selection, remove and expand switch off and the range button regains the state
          // saved when the row was selected. minMaxChange may then switch it off again, and reduir
          // re-merges rows split by an expand.
          leBoutonSup.setEnabled(false);
          leBoutonDevelopper.setEnabled(false);
          leBoutonAddPlage.setEnabled(stateAddPlage);
          moi.minMaxChange();
          // Merging happens only here, so expanded rows stay split while a row is selected.
          unAbstractListModel.reduir();
          laListe.updateUI();
        }else{
          //on active sup
          leBoutonSup.setEnabled(true);      
          
          //on add et developper
          leBoutonAdd.setEnabled(false);      
          // A single value is shown in the spinner through modifNum. A range has no single value,
          // so the spinner is blanked and expand is enabled.
          if(unAbstractListModel.getTypeAt(index)==0){
            leBoutonDevelopper.setEnabled(false);
            //on grise les addNum
            moi.modifNum(index);
          }else if(unAbstractListModel.getTypeAt(index)==1){
            leBoutonDevelopper.setEnabled(true);      
            //on grise les addNum
            leSpinnerTextFieldAdd.setText("");
            leSpinnerAdd.setEnabled(false);
            leSpinnerAdd.setFocusable(false);
            leSpinnerTextFieldAdd.setEditable(false);
            leLabelAdd.setEnabled(false);
            leLabelDe.setEnabled(false);
            leLabelA.setEnabled(false);
            leTextFieldDe.setEnabled(false);
            leTextFieldA.setEnabled(false);
            leTextFieldDe.setFocusable(false);
            leTextFieldA.setFocusable(false);
            leTextFieldDe.setEditable(false);
            leTextFieldA.setEditable(false);
          }
          //stateAddPlage
          if(stateAddPlage==false){
            // The range button's state is saved only if nothing is saved yet, so moving the
            // selection between rows keeps the state from before the first selection.
            stateAddPlage=leBoutonAddPlage.isEnabled();
          }
          leBoutonAddPlage.setEnabled(false);
        }
      }
    }
  }

  //*****************************************************************************
  //                             PRIVATE RAZ
  //*****************************************************************************


  private void Raz(){
    
    // Deletes every recorded value of idDes at once, but only when Structure has a selected taxon,
    // after the same optional confirmation as supprimer.
    boolean faire=false;
    if((leBoutonRaz.isEnabled())&&(actif)){
      int tax=laStructure.getSelectionneTax();
      if(tax!=-1){
        if(laGestionDialogue.isSuppressionCode(8)){
          lesReponsesGraphique.unDialogueToutSupprimerDep.setVisible(true);
          int r=lesReponsesGraphique.unDialogueToutSupprimerDep.getReponse();
          if(r==1){
            faire=true;
          }
        }else{
          faire=true;
        }
        if(faire){
          // delValidation clears Structure, the rows are emptied, and minMaxChange reopens entry
          // with the spinner back on min.
          laStructure.delValidation(idDes);
          unAbstractListModel.removeAll();
          setListeDeselected();
          laListe.updateUI();
          lesReponsesGraphique.refreshActif(idDes);
          leBoutonRaz.setEnabled(false);
          minMaxChange();
        }
      }
    }
    // The selection is dropped on every call while active, even when nothing was deleted.
    if(actif){    
      setListeDeselected();
    }
  }
  
  //*****************************************************************************
  //                              ACTION LISTENER RAZ
  //*****************************************************************************

  
    private class ActionListenerBoutonRaz implements ActionListener{
       
      CaseNumeriqueDep moi=null;
      
      public ActionListenerBoutonRaz(CaseNumeriqueDep m){
        moi=m;
      }
      
      @Override
      public void actionPerformed(ActionEvent e) {
        if(actif){
          moi.Raz();
        }
      }
    }

//*****************************************************************************
//                     UNE ACTION LISTENER CASE NUMERIQUE
//*****************************************************************************


    private class UneActionListenerCaseNumerique implements ActionListener{
      
      CaseNumeriqueDep moi=null;
      
      public UneActionListenerCaseNumerique(CaseNumeriqueDep m){
        moi=m;
      }

      public void actionPerformed(ActionEvent e) {

        // The source is one of the popup items, each of which carries a PopupListe code.
        Integer temp=(Integer)((JMenuItem)e.getSource()).getClientProperty("PopupListe");

        //supprimer
        if(temp.intValue()==1){
          // supprimer still checks that the remove button is enabled, which holds while a row is
          // selected.
          moi.supprimer();
        //annuler
        }else if(temp.intValue()==2){
          //ne fait rien
        //developper
        }else if(temp.intValue()==3){
          // Same as the expand button: the range is split in place and its first value is shown in
          // the spinner.
          int index=laListe.getSelectedIndex();
          if(index!=-1){
            int type=unAbstractListModel.getTypeAt(index);
            if(type==1){
              //on développe
              unAbstractListModel.developper(index);
              //on met à jour le spinner
              moi.modifNum(index);
              laListe.updateUI();
            }  
          }
        }        
      }
    }
}
