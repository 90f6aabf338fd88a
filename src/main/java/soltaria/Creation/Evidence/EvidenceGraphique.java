/*
 * Shows and edits a grid of evidence weightings between the taxa and the descriptors held in a
 * Structure, with taxa as columns and descriptors as rows until the swap button flips them.
 * MonAbstractTableModel keeps parallel vectors of column titles, row titles and cells, and each
 * cell stores only a taxon id and a descriptor id. The renderers and editors read and write the
 * actual value in laStructure through those ids. A JList fed by MyTableListModel serves as the row
 * header and reads the model's live row-title vector. The structure's evidence mode picks bar
 * cells (modes 0 to 7), slider cells (-1) or a hidden table. A sort combo rebuilds the rows in
 * order of summed evidence, and every commit, add or swap reapplies the active sort.
 */
package soltaria.Creation.Evidence;

import soltaria.Composant.TableGradientPanel;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Dialogue;
import soltaria.Creation.FenetreCreation;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Option;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.LayoutStyle;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This is the interface in the caracters evidence section
 */
public class EvidenceGraphique extends JPanel implements MouseListener{

			private static final long 			serialVersionUID	= 42L;
			
      
      /**
       * Row height in pixels for modes 0 to 7. The list's fixed cell height, the row-header
       * renderer and the y offset of the bar editor's helper all use this same value, so header
       * rows line up with table rows.
       */
      public static final int hauteurLignesBarre =     35;
			
			// largeur des colonnes en fonction du mode
			private static final int LargeurMode0 = 116;
			private static final int LargeurMode1 = 116;
			private static final int LargeurMode2 = 116;
			/**
			 * Modes 0 to 2 share 116 px. From mode 3 each mode adds 27 px: 143, 170, 197, 224,
			 * then 251 for mode 7. mode2with and getLargeurMode read these values.
			 */
			private static final int LargeurMode3 = 143;
			private static final int LargeurMode4 = 170;
			private static final int LargeurMode5 = 197;
			private static final int LargeurMode6 = 224;
			private static final int LargeurMode7 = 251;
	
			/**
			 * Each icon is loaded from the classpath folder /Icon when the panel is built, and
			 * each panel instance gets its own icons.
			 */
			private final ImageIcon imMod = 			new ImageIcon(this.getClass().getResource("/Icon/imMod.gif"));
			private final ImageIcon imInv = 			new ImageIcon(this.getClass().getResource("/Icon/imInv.gif"));
      private final ImageIcon cross = 			new ImageIcon(this.getClass().getResource("/Icon/cross.gif"));
      private final ImageIcon Ok = 					new ImageIcon(this.getClass().getResource("/Icon/ok.gif"));
			private final ImageIcon Cancel = 					new ImageIcon(this.getClass().getResource("/Icon/cancel.gif"));
			
      private GestionDialogue laGestionDialogue = 			null;
			/**
			 * laStructure is the one data source for evidence values, locks, titles, the evidence
			 * mode and the language code. The renderers query it on every paint, so the table
			 * never caches a value.
			 */
			private Structure laStructure = 									null;
			/**
			 * The constructor sets these collaborators once. lesReponsesGraphique is told through
			 * updateEvidence after every commit, reset or mode change.
			 */
			private ReponseGraphique 			lesReponsesGraphique = 		null;
			private DescripteurPanel 			leDescripteurPanel = 			null;
			private TaxonGraphique 						leTaxonGraphique = 				null;
			private Option 										uneOption = 							null;
			private FenetreCreation 	    		 	laFenetreCreation =				null;
			private GroupLayout 			 	layoutAll =					null;

			
			/**
			 * True when taxa are columns and descriptors are rows. It decides which add, delete
			 * and rename method each public entry point calls, and how a cellEvidence's two ids
			 * are filled. swapLigneColonne flips it before rebuilding.
			 */
			private boolean 									colonneTax = 							true;

			private JPanel 										panelFonction = 					null;
			private JButton 									boutonMode = 							null;
			private JButton 									boutonRaz = 							null;
			private JButton 									boutonSwap = 							null;
			private JComboBox 												comboTri = 								null;
			/**
			 * These indices must follow the order of the three strings given to the combo's model
			 * in constructionFonction and setLangue.
			 */
			private static final int 									Tri_Default = 							0;
      private static final int 									Tri_Croissant = 					1;
			private static final int 									Tri_Decroissant = 				2;
			/**
			 * The listener is kept so that setLangue can switch off its active flag while the
			 * combo's model is replaced.
			 */
			private UnItemListenerTri 													leItemListenerTri = 				null;
			private Dialogue 													unDialogueRAZ = 						null;

			/**
			 * Localised texts, filled by initLangue from the structure's language code and read
			 * when the buttons, dialog and tooltips are built or relabelled.
			 */
			private String 														textDialogRaz = 				null;
			private String 														titreDialogRaz = 			null;
			private String 														textMode = 		null;
			private String 														toolTipMode = 		null;
			private String 														textRaz = 		null;
      private String 														toolTipRaz = 		null;
			private String 														textInversion = 	null;
			private String 														toolTipInversion = 	null;
			private String 														toolTipTri = 								null;
			private String 														textTriDefault = 								null;
			private String 														textTriCroissant = 								null;
			private String 														textTriDecroissant = 								null;
			
			private JScrollPane 										scrollFenetre = 	null;
			private JTable 													laTable = 		null;
			/**
			 * The table model that owns the titles and cells. The list model below reads its
			 * row-title vector.
			 */
			private MonAbstractTableModel 							unAbstractTableModel = 										null;
			private MyTableListModel 								unAbstractListModel = 										null;
			private JList 														list = 							null;
			/**
			 * Set when a press on the list lands below the last row. mouseDragged clears
			 * selections only while it is set.
			 */
			private boolean 													startDragOut = 			false;

			/**
			 * Only the pair that matches the current mode is created. The null checks elsewhere
			 * let every caller close or place whichever editor exists.
			 */
			private RowHeaderRenderer 							unRowHeaderRenderer = 										null;
      private CellRenderer 										unCellRenderer = 										null;
    	private CellEditor 											unCellEditor = 										null;
			private SlideRenderer 									unSlideRenderer = 										null;
			private SlideEditor 										unSlideEditor = 										null;
			private String toolTipAppliquer = null;
			private String toolTipAnnuler = null;
			/**
			 * A locked cell's tooltip is toolTipBloque1, then the parent descriptor's title, then
			 * toolTipBloque2.
			 */
			private String toolTipBloque1 = null;
			private String toolTipBloque2 = null;
			
			public void mouseEntered(MouseEvent e){}

			public void mouseClicked(MouseEvent e){}
			
			public void mouseExited(MouseEvent e){}
			
			/**
			 * This listener is registered on the panel itself. A press anywhere on it clears the
			 * active text field of the response, descriptor and taxon panels.
			 */
			public void mousePressed(MouseEvent e){
				lesReponsesGraphique.resetActiveTextFieldId();
				leDescripteurPanel.resetActiveTextFieldId();
				leTaxonGraphique.resetActiveTextFieldId();
			}
			
			public void mouseReleased(MouseEvent e){}

			// ======================== cellEvidence CLASS ============================
			private class cellEvidence{
					
					/**
					 * The cell holds identifiers, not a value. tax is always the taxon id and des
					 * always the descriptor id, whichever way the table is oriented.
					 */
					public int tax;
					public int des;

					// ------------------------- CONSTRUCTEUR ------------------------------
					public cellEvidence(int t, int d){
							tax = t;
              des = d;
					}
			}
			// ======================= END CLASS cellEvidence =========================


			// ======================== titreColonne CLASS ============================
			private class titreColonne{
					
					public String   	titre = 					null;
					public int    		id = 							-1;
					/**
					 * Starts from mode2with when the column is inserted. updateLongeur uses it as
					 * the preferred width, setMinLongeur overwrites it, and getWidthAtId reads it
					 * to place the editor helpers.
					 */
					public int    		width = 					-1;

					// ------------------------- CONSTRUCTEUR ------------------------------
					public titreColonne(String t, int i, int w){
							titre = 		t;
              id = 			i;
							width =		w;
					}
			}
			// ======================= END CLASS titreColonne =========================




			// ======================== titreLigne CLASS ============================
			private class titreLigne{
					
					public String   	titre = 					null;
					/**
					 * id is a taxon id or a descriptor id, depending on colonneTax when the row
					 * was added.
					 */
					public int    		id = 							-1;

					// ------------------------- CONSTRUCTEUR ------------------------------
					public titreLigne(String t, int i){
							titre = t;
              id = i;
					}
			}
			// ======================= END CLASS titreLigne =========================




			// ======================== triLigne CLASS ============================
			private class triLigne{
					
					public String   	titre = 					null;
					public int    		id = 							-1;
					/**
					 * The row's evidence summed across the other axis. triListe computes it and
					 * sorts on it, and it is discarded after the rebuild.
					 */
					public int    		sommeEvi = 				0;

					// ------------------------- CONSTRUCTEUR ------------------------------
					public triLigne(String t, int i, int s){
							titre = t;
              id = i;
							sommeEvi = s;
					}
			}
			// ======================= END CLASS triLigne =========================



			// ======================== MyTableListModel CLASS ============================
			private class MyTableListModel extends AbstractListModel{

				private static final long serialVersionUID = 42L;

				/**
				 * getSize goes through the table's row count, which is the model's row-title
				 * count, so the two stay equal.
				 */
				private JTable       table = null;
				/**
				 * This is the same Vector object the table model holds. When the model swaps in a
				 * new vector (delTable, arrangerTitresLigne), delList must be called, or the list
				 * keeps showing the old titles.
				 */
				private Vector				 titresLigne = null;
					
				// ------------------------- CONSTRUCTEUR ------------------------------
				public MyTableListModel(JTable t){
						table = t;
						titresLigne = ((MonAbstractTableModel)table.getModel()).getTitreLigne();
        }
				
				public int getSize(){
						return table.getRowCount();
				}
				
				public Object getElementAt(int index){
						// The leading space pads the title inside the centred label of the row
						// header.
						return " "+((titreLigne)(titresLigne.elementAt(index))).titre;
				}

				/**
				 * Only re-reads the model's current vector and fires no list event. Callers follow
				 * with list.updateUI so the list repaints with the new size and titles.
				 */
				public void delList(){
					titresLigne = ((MonAbstractTableModel)table.getModel()).getTitreLigne(); 
				}
			}
			// ====================== END MyTableListModel CLASS ===========================





			// ======================== RowHeaderRenderer CLASS ============================
			private class RowHeaderRenderer extends TableGradientPanel implements ListCellRenderer{

				private static final long serialVersionUID = 42L;

				private JLabel     monLabel = 	   	null; 
				
				// ------------------------- CONSTRUCTEUR ------------------------------
				public RowHeaderRenderer(){
						// The gradient base takes the title colour, and selection switches it
						// through setSelectedColor or setDefaultColor.
						super(General.colorPanelTitre);
						setOpaque(true);

						monLabel = new JLabel(); 
						monLabel.setHorizontalAlignment(SwingConstants.CENTER);
						monLabel.setVerticalAlignment(SwingConstants.CENTER);
						  
					 	GroupLayout panelLayout = new GroupLayout(this);
							
						// The label's height follows the table row height for the mode read here:
						// 35 for bars, 50 for sliders, otherwise 0. It is read once, when the
						// renderer is built in constructionTable.
						int mod =     laStructure.getModeEvidence();
						int hauteurLignes = 0;
						if      (mod >= 0 && mod <= 7){ hauteurLignes =  hauteurLignesBarre; }
						else if (mod == -1){ hauteurLignes =  50; }	
						
						// The label is fixed at 145 px wide, inside the list's fixed cell width of
						// 150.
						panelLayout.setHorizontalGroup(
							panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(monLabel, 145, 145, 145));
            
            // The minimum and preferred height equal the row height, and the maximum is unbounded,
            // so the label fills whatever cell height the list sets.
            panelLayout.setVerticalGroup(
							panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(monLabel, hauteurLignes, hauteurLignes, Short.MAX_VALUE));
						
						this.setLayout(panelLayout);
        }


        // ******************************************************************************
				// MODIFICATION D'UN LABEL ET DE LA COULEUR DE FOND SELON LA SELECTION
				// ******************************************************************************
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused){

          if (list != null){
              setFont(list.getFont());
              setEnabled(list.isEnabled());	
          }
	
          // The selected row in the list gets the selected gradient, and every other row gets the
          // default one.
          if (selected)  { setSelectedColor(); }
          else           { setDefaultColor(); }
											
          // value is the padded title from MyTableListModel.getElementAt.
          monLabel.setText(value.toString());

          // The same panel is returned for every row, as the renderer pattern expects, so it is
          // reconfigured on each call.
          return this;
        }


			}
			// ======================= END CLASS RowHeaderRenderer =========================
			



			// ======================== MonAbstractTableModel CLASS ============================
			private class MonAbstractTableModel extends AbstractTableModel{

					private static final long serialVersionUID = 42L;

					/**
					 * Invariant: datas has one row per entry of titresLigne, and each row has one
					 * cell per entry of titresColonne, in the same order. Every mutator below
					 * updates titles and cells together to keep this true.
					 */
					private Vector<titreColonne>  titresColonne = 									null;
					private Vector<titreLigne>  titresLigne = 									null;
          private Vector<Vector<cellEvidence>>  datas = 									null;

					// ------------------------- CONSTRUCTEUR ------------------------------
					public MonAbstractTableModel(){
							super();

							// Capacity 0 and an increment of 1, so each vector grows one slot at a
							// time.
							titresColonne = 					new Vector<titreColonne>(0,1);	
							titresLigne = 					new Vector<titreLigne>(0,1);
              datas = 					new Vector<Vector<cellEvidence>>(0,1);
					}
					
					/**
					 * Returns the live vector, not a copy, and MyTableListModel keeps this
					 * reference.
					 */
					public Vector getTitreLigne(){
						return titresLigne;
					}

          /**
           * Every column reports cellEvidence, so the JTable uses the single renderer and editor
           * registered for that class in constructionTable or changeMode.
           */
          public Class getColumnClass(int c){ return cellEvidence.class; }
					

					public int getRowCount(){
							return titresLigne.size();
					}

					
					public int getColumnCount(){
							return titresColonne.size();
					}


					/**
					 * Every cell opens an editor. Locked cells are handled inside the editors,
					 * which show the lock and do not show the Ok/Cancel helper.
					 */
					public boolean isCellEditable(int row, int col){
							return true;
					}


					/**
					 * Returns the cellEvidence object itself, and the renderer turns its ids into
					 * a value through laStructure.
					 */
					public Object getValueAt(int row, int col){
						return (datas.elementAt(row)).elementAt(col);
					}
				
					
					/**
					 * Linear search by id that returns the stored width, or 0 when no column has
					 * that id. The editors' locateHelper uses it to right-align the helper on the
					 * cell.
					 */
					public int getWidthAtId(int id){
						for (int i = 0; i <= titresColonne.size()-1; i++){
							if ((titresColonne.elementAt(i)).id == id){
								return (titresColonne.elementAt(i)).width;
							}
						}
						return 0;
					}
					
					
					/**
					 * Public so the panel and the editors can trigger a structure change. The
					 * JTable then rebuilds its columns from the model, which drops custom header
					 * values and widths, so every call here is followed by updateTitres and
					 * updateLongeur.
					 */
					public void fireMonTableStructureChanged(){ fireTableStructureChanged(); }
					
					
					/**
					 * Accepts pos from 0 to the column count inclusive, so a pos equal to the
					 * count appends. Otherwise it returns false and changes nothing. Example: with
					 * 3 columns, pos 3 appends and pos 4 is refused. With refresh false the JTable
					 * is not told, and the caller must refresh later.
					 */
					public boolean addTitresColonne(String s, int id, int pos, boolean refresh){
							if ((pos >= 0) && (pos <= titresColonne.size())){
							  for (int i = 0; i <= datas.size()-1; i++){
									Vector<cellEvidence> row = (Vector<cellEvidence>)(datas.elementAt(i));
									// Taxa as columns give the cell (column id, row id); otherwise
									// the row id is the taxon. Either way the cell gets (taxon,
									// descriptor).
									if (colonneTax){ row.insertElementAt(new cellEvidence(id, ((titreLigne)(titresLigne.elementAt(i))).id), pos); }
									else           { row.insertElementAt(new cellEvidence(((titreLigne)(titresLigne.elementAt(i))).id,id), pos); }
								}
								// The title goes in after the cells, so titles and row lengths
								// match before any event is fired.
								titresColonne.insertElementAt(new titreColonne(s,id,mode2with()), pos);
								if (refresh){
                	fireMonTableStructureChanged();
									updateTitres(); 
									updateLongeur();
								}
								return true;
							}
							else{ return false; }					 
					}
					

					/**
					 * Removes the first column title with this id, then drops from each row the
					 * cell whose taxon (or descriptor) id matches, and refreshes. An unknown id
					 * changes nothing and fires nothing.
					 */
					public void delTitresColonne(int id){
						for (int i = 0; i <= titresColonne.size()-1; i++){
							if ((titresColonne.elementAt(i)).id == id){
								titresColonne.removeElementAt(i);
								for (int j = 0; j <= datas.size()-1; j++){
									Vector<cellEvidence> row = (Vector<cellEvidence>)(datas.elementAt(j));
									for (int k = 0; k <= row.size()-1; k++){
										cellEvidence cell = (cellEvidence)(row.elementAt(k));
										if (colonneTax){ if (cell.tax == id){ row.removeElementAt(k); }}
                    else           { if (cell.des == id){ row.removeElementAt(k); }}
									}
								}
                fireMonTableStructureChanged();
								updateTitres(); 
								updateLongeur();
								return;
							}
						}
					}

					
					/**
					 * Finds the positions of both ids. Because of the else-if, a column matched as
					 * id1 is never also taken as id2, so equal ids return false. The stored widths
					 * move with their titles.
					 */
					public boolean swapTitresColonne(int id1, int id2){
						int k = -1;
						titreColonne saveK = null;
						int l = -1;
						titreColonne saveL = null;
						
						for (int i = 0; i <= titresColonne.size()-1; i++){
							titreColonne temp = (titreColonne)(titresColonne.elementAt(i)); 
							if 					((temp).id == id1){
								k = i; saveK = temp;
							}
		 					else if (temp.id == id2){
								l = i; saveL = temp;
							}
						}			
						if ((saveK != null) && (saveL != null)){
							// Swap des donnees
							for (int i = 0; i <= datas.size()-1; i++){
								// Each row swaps its two cells at positions k and l, so cells stay
								// under their titles.
								Vector<cellEvidence> row = (Vector<cellEvidence>)(datas.elementAt(i));
								cellEvidence tempK = (cellEvidence)(row.elementAt(k));
								cellEvidence tempL = (cellEvidence)(row.elementAt(l));
								row.setElementAt(tempK, l);
								row.setElementAt(tempL, k);
							}
							titresColonne.setElementAt(saveK,l);
							titresColonne.setElementAt(saveL,k);
							fireMonTableStructureChanged();
							updateTitres(); 
							updateLongeur();
							return true;
						}
						else{ return false; }
					}
					


					/**
					 * Moves the column with this id so that it is inserted before the element now
					 * at pos, counted before the removal. Example: [A,B,C,D], moving A (k=0) to
					 * pos 3 gives [A,B,C,A,D], and removing index 0 leaves [B,C,A,D]. Moving D
					 * (k=3) to pos 0 gives [D,A,B,C,D], and removing index 4 leaves [D,A,B,C].
					 */
					public boolean mouveTitresColonne(int id, int pos){
						int k = -1;
						titreColonne saveK = null;
						for (int i = 0; i <= titresColonne.size()-1; i++){
							 if ((titresColonne.elementAt(i)).id == id){
								k = i; 
								saveK = titresColonne.elementAt(i); 
								// Pushing i past the end stops the search at the first match.
								i = titresColonne.size()+1;
							}
						}			
						if ((pos >= 0) && (pos <= titresColonne.size()) && (saveK != null)){
							for (int i = 0; i <= datas.size()-1; i++){
								(datas.elementAt(i)).add(pos, (datas.elementAt(i)).elementAt(k));
								// When pos is after k, the old copy is still at k. Otherwise the
								// insertion shifted it to k+1.
								if (pos > k){ (datas.elementAt(i)).remove(k); }
								else        { (datas.elementAt(i)).remove(k+1); }
							} 
							titresColonne.add(pos,saveK);
							if (pos > k){ titresColonne.remove(k); }
							else        { titresColonne.remove(k+1); }
							fireMonTableStructureChanged();
							updateTitres(); 
							updateLongeur();
							return true;
						}
						else{ return false; }
					}
					
					
					/**
					 * Renames the first matching column and refreshes only the header. An unknown
					 * id does nothing.
					 */
					public void setTitresColonne(String s, int id){
						for (int i = 0; i <= titresColonne.size()-1; i++){
							 if ((titresColonne.elementAt(i)).id == id){ 
								(titresColonne.elementAt(i)).titre = s; 
								updateTitres(); 
                return; 
							}
						}
					}
										
					
					/**
					 * Rebuilds the columns in the structure's descriptor order and empties every
					 * row first. This path is used when descriptors are columns. Each pos i equals
					 * the current column count, so each insertion is an append.
					 */
					public boolean arrangerTitresColonne(boolean refresh){
							titresColonne = 									new Vector<titreColonne>(0,1);
              datas = 					new Vector<Vector<cellEvidence>>(0,1);
              for (int i = 0; i <= titresLigne.size()-1; i++){
								 datas.addElement(new Vector<cellEvidence>(0,1));
							}
							Vector<Structure.Descripteur> allDes = laStructure.getAllDescripteur();
              for (int i = 0; i <= allDes.size()-1; i++){
								boolean b = addTitresColonne(laStructure.getIntituleDesAtAllDes(allDes,i),laStructure.getIdDesAtAllDes(allDes,i), i, refresh);
								if (!b){ return false; }
							}
							return true;
					}
					
					/**
					 * Same pos range as addTitresColonne. The new row gets one cell per existing
					 * column, built with the same id order, and goes into datas at the same index
					 * as its title.
					 */
					public boolean addTitresLigne(String s, int id, int pos, boolean refresh){
							if ((pos >= 0) && (pos <= titresLigne.size())){ 
								titresLigne.insertElementAt(new titreLigne(s, id),pos);
								Vector<cellEvidence> v = new Vector<cellEvidence>(0,1);
								for (int i = 0; i <= titresColonne.size()-1; i++){
                  if (colonneTax){ v.addElement(new cellEvidence(((titreColonne)(titresColonne.elementAt(i))).id, id)); }
									else{            v.addElement(new cellEvidence(id, ((titreColonne)(titresColonne.elementAt(i))).id)); }
								}
								datas.insertElementAt(v,pos);
								if (refresh){ 
									fireMonTableStructureChanged();
									updateTitres(); 
									updateLongeur();
								}
								return true;
							}
							else{ return false; }					
					}
										

					/**
					 * Removes the title and the row at the same index, keeping the two vectors
					 * parallel. An unknown id does nothing.
					 */
					public void delTitresLigne(int id){
						for (int i = 0; i <= titresLigne.size()-1; i++){
							if ((titresLigne.elementAt(i)).id == id){
								titresLigne.removeElementAt(i); 
								datas.removeElementAt(i);
								fireMonTableStructureChanged();
								updateTitres(); 
								updateLongeur();
								return;
							}
						}
					}
					
					
					/**
					 * Swaps whole row vectors. The cells carry their own ids, so nothing inside
					 * them changes. The else-if rule is the same as for columns: equal ids return
					 * false.
					 */
					public boolean swapTitresLigne(int id1, int id2){
						
						int k = -1;
						titreLigne saveK = null;
						int l = -1;
						titreLigne saveL = null;
						
						for (int i = 0; i <= titresLigne.size()-1; i++){
							titreLigne temp = (titreLigne)(titresLigne.elementAt(i)); 
							if      ((temp).id == id1){
								k = i; saveK = temp;
							}
		 					else if ((temp).id == id2){
								l = i; saveL = temp;
							}
						}			
						if ((saveK != null) && (saveL != null)){
							
							Vector<cellEvidence> rowK = (Vector<cellEvidence>)(datas.elementAt(k));
							Vector<cellEvidence> rowL = (Vector<cellEvidence>)(datas.elementAt(l));
              
              datas.setElementAt(rowK, l);
							datas.setElementAt(rowL, k);
							
							titresLigne.setElementAt(saveK,l);
							titresLigne.setElementAt(saveL,k);
							
							fireMonTableStructureChanged();
							
							updateTitres(); 
							updateLongeur();
							
							return true;
						}
						else{ return false; }
					}
										
					
					/**
					 * Uses the same insert-then-remove scheme as mouveTitresColonne, applied to
					 * whole rows and their titles.
					 */
					public boolean mouveTitresLigne(int id, int pos){
						int k = -1;
						titreLigne saveK = null;
						for (int i = 0; i <= titresLigne.size()-1; i++){
							 if ((titresLigne.elementAt(i)).id == id){
								k = i; 
								saveK = titresLigne.elementAt(i);
								i = titresLigne.size()+1;
							}
						}			
						if ((pos >= 0) && (pos <= titresLigne.size()) && (saveK != null)){
							
							Vector<cellEvidence> rowK = (Vector<cellEvidence>)(datas.elementAt(k));
							datas.add(pos,rowK);
							if (pos > k){ datas.remove(k); }
							else        { datas.remove(k+1); }
							
							titresLigne.add(pos,saveK);
							if (pos > k){ titresLigne.remove(k); }
							else        { titresLigne.remove(k+1); }
							
							fireMonTableStructureChanged();
							updateTitres();
							updateLongeur();
							
							return true;
						}
						else{ return false; }
					}
					
					
					/**
					 * The titreLigne object is shared with the list model, so changing its title
					 * is enough for the row header to show the new text once it repaints.
					 */
					public void setTitresLigne(String s, int id){
						for (int i = 0; i <= titresLigne.size()-1; i++){
							 titreLigne temp = ((titreLigne)titresLigne.elementAt(i)); 
							 if ((temp).id == id){ 
								 (temp).titre = s;
                 // The row header renders the title, so only its UI is refreshed and the list
                 // repainted, instead of refiring the table structure.
                 unRowHeaderRenderer.updateUI();
                 list.repaint();
                 return; 
							}
						}
					}


					/**
					 * Replaces the row-title vector, so delList must run at once to repoint the
					 * list model. Rows are rebuilt in the structure's descriptor order against the
					 * current columns. This path is used when descriptors are rows.
					 */
					public boolean arrangerTitresLigne(boolean refresh){
						titresLigne = 			new Vector<titreLigne>(0,1);
            unAbstractListModel.delList();
            datas = 					new Vector<Vector<cellEvidence>>(0,1);
						Vector<Structure.Descripteur> allDes = laStructure.getAllDescripteur();
            for (int i = 0; i <= allDes.size()-1; i++){
            	boolean b = addTitresLigne(laStructure.getIntituleDesAtAllDes(allDes,i),laStructure.getIdDesAtAllDes(allDes,i), i, refresh);
							if (!b){ return false; }
						}
						return true;
					}

					/**
					 * Puts in fresh vectors and leaves the old ones untouched. This lets
					 * swapLigneColonne and triListe hold the old vectors and rebuild from them.
					 * Callers must also call delList.
					 */
					public void delTable(){
                  titresColonne = 	new Vector<titreColonne>(0,1);
                  titresLigne = 	new Vector<titreLigne>(0,1);
                  datas = 				new Vector<Vector<cellEvidence>>(0,1);
									fireMonTableStructureChanged();
									updateTitres(); 
									updateLongeur();
					}


					/**
					 * Runs after each structure change, because the rebuilt columns have lost
					 * their header values. It maps each model index to its view column before
					 * setting the title.
					 */
					private void updateTitres(){ 
						int viewColumn = -1;
						TableColumn column = null; 
						for(int i = 0; i <= titresColonne.size()-1; i++){
							viewColumn = 	laTable.convertColumnIndexToView(i);
							column   = 		laTable.getColumnModel().getColumn(viewColumn);
							column.setHeaderValue(((titreColonne)(titresColonne.elementAt(i))).titre);
						}
						laTable.getTableHeader().repaint(); 	
					}

					
					/**
					 * Column width for the current mode: 0 to 7 use the LargeurMode table (mode 4
					 * gives 170), -1 gives 300, -2 gives 10, and any other mode gives 0.
					 */
					public int mode2with(){
						int mode = 						laStructure.getModeEvidence();
						int min = 0;
						if (mode >= 0 && mode <= 7){
							switch(mode){
								case 0: min = LargeurMode0; break;
							  case 1: min = LargeurMode1; break;
							  case 2: min = LargeurMode2; break;
							  case 3: min = LargeurMode3; break;
							  case 4: min = LargeurMode4; break;
							  case 5: min = LargeurMode5; break;
							  case 6: min = LargeurMode6; break;
							  case 7: min = LargeurMode7; break;	
								default: min = 0; 
							}
							return min;
						}
						else if (mode == -1){ return 300; }
						else if (mode == -2){ return 10; }
						return 0;
					}
					
					/**
					 * Every column gets the mode width as its minimum and its stored width as its
					 * preferred size. With auto-resize off, the preferred width is the width
					 * shown.
					 */
					public void updateLongeur(){
						int viewColumn = -1;
						TableColumn column = null; 
						int min = mode2with();
						for(int i = 0; i <= titresColonne.size()-1; i++){
							viewColumn = 	laTable.convertColumnIndexToView(i);
							column   = 		laTable.getColumnModel().getColumn(viewColumn);
							column.setMinWidth(min);
							column.setPreferredWidth(((titreColonne)titresColonne.elementAt(i)).width);
						}
					}

					
					/**
					 * Overwrites each stored width with the mode width before applying it.
					 * changeMode uses this so existing columns take the new mode's size.
					 */
					public void setMinLongeur(){
						int viewColumn = -1;
						TableColumn column = null; 
						int min = mode2with();
						for(int i = 0; i <= titresColonne.size()-1; i++){
							viewColumn = 	laTable.convertColumnIndexToView(i);
							column   = 		laTable.getColumnModel().getColumn(viewColumn);
							(titresColonne.elementAt(i)).width = min;
							column.setMinWidth(min);
							column.setPreferredWidth(min);
						}
					}

			}		
			// ======================= END CLASS MonAbstractTableModel =========================
			




			// ======================= SlideRenderer CLASS ========================
			private class SlideRenderer extends CaseSlider implements TableCellRenderer
			{
				
				private static final long serialVersionUID = 42L;


				/**
				 * Paint-only slider: it is not focusable and is set inactive, so it only shows the
				 * value.
				 */
				public SlideRenderer(int val){
					super(laStructure,val,null,-1,-1);
					super.setFocusable(false);
					super.setActif(false);
        }

				/**
				 * Fetches the current value by (descriptor, taxon), the order getEvidence takes. A
				 * locked cell gets the parent descriptor's title in its tooltip. Any value that is
				 * not a cellEvidence yields null.
				 */
				public Component getTableCellRendererComponent(JTable table, Object cell, boolean isSelected, boolean hasFocus, int row, int column){ 
					if (cell instanceof cellEvidence){
          	cellEvidence temp = (cellEvidence)cell;
						int evi = laStructure.getEvidence(temp.des, temp.tax); 
					  setValue(evi);
						
						if (laStructure.getBloqueEvi(temp.des,temp.tax)){ 
							setBloque(true,evi);
							String parent = laStructure.getIntituleDescripteurParent(temp.des);
							setToolTipText(toolTipBloque1+parent+toolTipBloque2);
						}
						else                         { 
							setBloque(false,evi); 
							setToolTipText(null);
						}
													
						// The text is black when the cell is selected and dark grey otherwise.
						if (isSelected){ setForeground(Color.BLACK); }
						else{            setForeground(Color.DARK_GRAY); }
						return this;
					}
					else return null;
				}		
			}
			// =================== END CLASS SlideRenderer =======================






			// ======================= SlideEditor CLASS ========================
			private class SlideEditor extends CaseSlider implements TableCellEditor
			{
				private static final long 	serialVersionUID	= 42L;
        
        /**
         * Kept so stopCellEditing can re-sort through the panel after a commit.
         */
        private EvidenceGraphique moi = null;
        
        /**
         * A small undecorated window of 50 x 24 px that stays on top, placed under the edited
         * cell. Its Ok button commits and its Cancel button abandons the edit through this
         * editor's methods.
         */
        private class OkCancel extends JWindow{
            private static final long 	serialVersionUID = 42L;
			     
						private JButton okB = new JButton(Ok);
						private JButton cancelB = new JButton(Cancel);

						private int w = 50;
						private int h = 24;
			      public OkCancel(){
								okB.setToolTipText(toolTipAppliquer);
								cancelB.setToolTipText(toolTipAnnuler);
								
								okB.setBackground(General.colorPanelsVide);
								cancelB.setBackground(General.colorPanelsVide);
                setAlwaysOnTop(true);
								setSize(w,h);
								setBackground(General.colorPanelsVide);
								JPanel p = new JPanel(new GridLayout(0,2));
								p.add(okB);
								p.add(cancelB);
								setContentPane(p);
                okB.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent ae){ stopCellEditing();} });
								cancelB.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent ae){ cancelCellEditing();} });
							}

						/**
						 * The window width, which locateHelper subtracts so the window's right
						 * edge meets the cell's right edge.
						 */
						public int getLargeur(){ return w; }
						
						/**
						 * Re-reads the tooltip fields after the panel reloads its texts.
						 */
						private void setLangue(){
							okB.setToolTipText(toolTipAppliquer);
								cancelB.setToolTipText(toolTipAnnuler);
						}
        }
				
        /**
         * One helper per editor, created with the editor. changeMode disposes it when the editor
         * is replaced.
         */
        private SlideEditor.OkCancel helper = new SlideEditor.OkCancel();
        private boolean currentVisHelp = false;
        /**
         * The value when editing began, which cancelCellEditing restores.
         */
        private int originalValue = 0; 
				private cellEvidence currentCell = null;
        /**
         * currentRow and currentColumn are -1 when no edit is open, and locateHelper then does
         * nothing.
         */
        private int currentRow = -1;
        private int currentColumn = -1;
				
				
				public SlideEditor(int val, EvidenceGraphique m){
					super(laStructure,val,null,-1,-1);
          moi = m;
          // Unlike the renderer, the editor can take focus so the user can drag the slider.
          super.setFocusable(true);
					super.setActif(false);
        }
								
        /**
         * Screen x is the table origin plus the cell's x plus the column width, minus the helper
         * width. Example: table at 100, cell at 300, width 300, helper 50 gives 650. Screen y adds
         * 50, the slider row height, so the helper's top sits at the cell's bottom edge. If the
         * helper then lies left of the scroll pane plus 150 px, above the header or beyond the
         * pane, it is hidden and the edit is committed.
         */
        public void locateHelper(){
          if (currentRow != -1 && currentColumn != -1){
            try{
							Point p = laTable.getLocationOnScreen();
							Rectangle r = laTable.getCellRect(currentRow, currentColumn, true);
							int width = 0;
							if (colonneTax){ width = unAbstractTableModel.getWidthAtId(currentCell.tax); }
              else           { width = unAbstractTableModel.getWidthAtId(currentCell.des); }
              // The location is set before the visibility check. If getLocationOnScreen then
              // throws because a window is not showing, as on the first call before the helper
              // appears, the position is still kept.
              helper.setLocation(r.x+p.x+width-helper.getLargeur(),r.y+p.y+50);
							
							Point h = helper.getLocationOnScreen();
							Point s = scrollFenetre.getLocationOnScreen();
							
							// Le helper sorti de la zone visible termine l'edition
							if (h.x < s.x + 150 || h.y < s.y + laTable.getTableHeader().getHeight() || h.x > s.x + scrollFenetre.getWidth() || h.y > s.y + scrollFenetre.getHeight()){ 
								helper.setVisible(false);
								stopCellEditing();
							}
						} catch (IllegalComponentStateException i){ return; }
          }
        }
				
				private void setHelperLangue(){
					helper.setLangue();
				}																		 				 	
					
							
				/**
				 * Selects the edited cell, records its place and its value, then styles it. A
				 * locked cell shows its lock and tooltip without the helper, and an open cell
				 * shows the helper under it.
				 */
				public Component getTableCellEditorComponent(JTable table, Object cell, boolean isSelected, int row, int column){
					if (cell instanceof cellEvidence){
						currentCell = (cellEvidence)cell;	
						if (currentCell != null){
							laTable.setRowSelectionInterval(row, row);
							laTable.setColumnSelectionInterval(column, column);
							
              currentRow = row;
              currentColumn = column;
							originalValue = laStructure.getEvidence(currentCell.des, currentCell.tax);
							
							// Controle si la cellule ne peut pas etre modifiee
							if (laStructure.getBloqueEvi(currentCell.des,currentCell.tax)){ 
								setBloque(true,originalValue);
								String parent = laStructure.getIntituleDescripteurParent(currentCell.des);
								setToolTipText(toolTipBloque1+parent+toolTipBloque2);
								setForeground(General.grisWin);
								setBackground(General.grisWin);
							}
							else                         { 
								setBloque(false,originalValue); 
									setToolTipText(null);
									currentVisHelp = true;
									locateHelper();
									helper.setVisible(currentVisHelp);
									setForeground(Color.BLACK);
									setBackground(General.grisWin);
							}
						}
						else{ currentRow = -1; currentColumn = -1; }
						return this;
					}
					else return null;
				}
					
							
				/**
				 * Writes nothing to the structure. It refreshes the table, clears the cell's
				 * selection, resets the edit state, puts back the original value and hides the
				 * helper.
				 */
				public void cancelCellEditing(){
					unAbstractTableModel.fireMonTableStructureChanged();
					unAbstractTableModel.updateTitres();
					unAbstractTableModel.updateLongeur();
					if (currentRow != -1 && currentColumn != -1){
						laTable.removeRowSelectionInterval(currentRow, currentRow);
          	laTable.removeColumnSelectionInterval(currentColumn, currentColumn);
					}
          currentRow = -1;
          currentColumn = -1;
          currentCell = null;
					setValue(originalValue);
					currentVisHelp = false;
					helper.setVisible(currentVisHelp);
				}
					
				/**
				 * The model does not override setValueAt, so this value is never stored by the
				 * table. stopCellEditing writes to the structure directly.
				 */
				public Object getCellEditorValue(){
					return new Integer(getValue());
				}
					
				public boolean isCellEditable(EventObject eo){
					return true;
				}
					
				/**
				 * Registration does nothing. The editor updates the table itself by firing a
				 * structure change.
				 */
				public void addCellEditorListener(CellEditorListener cel){
				}
				
        public void removeCellEditorListener(CellEditorListener cel){
				}
					
				public boolean shouldSelectCell(EventObject eo){ return true; }
					
				/**
				 * When a cell is open, it stores the slider value by (descriptor, taxon). A zero
				 * value also calls the structure's null-from-parent step. It then updates the
				 * responses and refreshes the table. Cleanup and the re-sort run even when no edit
				 * was open, so every caller that closes editing also re-sorts a sorted table.
				 */
				public boolean stopCellEditing(){
          if (currentCell != null){
          	int evi = getValue(); 
						laStructure.setEvidence(currentCell.des, currentCell.tax, evi);
						if (evi == 0){ laStructure.setEvidenceNullFromParent(currentCell.des, currentCell.tax); }
						
						lesReponsesGraphique.updateEvidence();
						
						unAbstractTableModel.fireMonTableStructureChanged();
						unAbstractTableModel.updateTitres();
						unAbstractTableModel.updateLongeur();
					}
					if (currentRow != -1 && currentColumn != -1){
						laTable.removeRowSelectionInterval(currentRow, currentRow);
          	laTable.removeColumnSelectionInterval(currentColumn, currentColumn);
					}
          currentRow = -1;
          currentColumn = -1;
          currentCell = null;
          currentVisHelp = false;
          helper.setVisible(currentVisHelp);
          // Changed evidence changes the row sums, so an active ascending or descending sort is
          // applied again.
          if      (comboTri.getSelectedIndex() != Tri_Default     )     { if (comboTri.getSelectedIndex() == Tri_Croissant    ) moi.triListe(true); 
																			else if (comboTri.getSelectedIndex() == Tri_Decroissant) moi.triListe(false); } 
					return true;
 				}
			}
			// =================== END CLASS SlideEditor =======================
			
			
			


			// ======================= CellRenderer CLASS ========================
			private class CellRenderer extends CaseEvidence implements TableCellRenderer
			{
				
				private static final long serialVersionUID = 42L;
					
				
				public CellRenderer(int nb, int val){
					// Built the same way for rendering, with the last argument true, while
					// CellEditor passes false.
					super(nb,laStructure,val,null,-1,-1,true);
					setOpaque(true);
        }

								
				/**
				 * Reads the value by (descriptor, taxon) on each paint and applies the lock state
				 * and its tooltip. The background marks selection.
				 */
				public Component getTableCellRendererComponent(JTable table, Object cell, boolean isSelected, boolean hasFocus, int row, int column){ 
					if (cell instanceof cellEvidence){
						cellEvidence temp = (cellEvidence)cell;
						int evi = laStructure.getEvidence(temp.des, temp.tax); 
											
						if (laStructure.getBloqueEvi(temp.des,temp.tax)){ 
							setBloque(true,evi);
							String parent = laStructure.getIntituleDescripteurParent(temp.des);
							setToolTipText(toolTipBloque1+parent+toolTipBloque2);
						}
						else                         { 
							setBloque(false,evi); 
							setToolTipText(null);
						}
													
						if (isSelected)          { setBackground(General.grisWin); }
						else                     { setBackground(General.colorPanelsVide); }
						return this;
					}
					else return null;
				}		
			}
			// =================== END CLASS CellRenderer =======================
			
			
			


			// ======================= CellEditor CLASS ========================
			private class CellEditor extends CaseEvidence implements TableCellEditor
			{
				private static final long 	serialVersionUID	= 42L;
        
        /**
         * Kept so stopCellEditing can re-sort through the panel after a commit.
         */
        private EvidenceGraphique moi = null;
        
        
				// +++++ VERSION AVEC HELPER +++++++
        private class OkCancel extends JWindow{
            
						private static final long 	serialVersionUID	= 42L;
			     
						private JButton okB = new JButton(Ok);
						private JButton cancelB = new JButton(Cancel);

						private int w = 50;
						private int h = 24;

			      public OkCancel(){
								super();
								okB.setToolTipText(toolTipAppliquer);
								cancelB.setToolTipText(toolTipAnnuler);
								
								okB.setBackground(General.colorPanelsVide);
								cancelB.setBackground(General.colorPanelsVide);
                setAlwaysOnTop(true);
								setSize(w,h);
								setBackground(General.colorPanelsVide);
								JPanel p = new JPanel(new GridLayout(0,2));
								p.add(okB);
								p.add(cancelB);
								setContentPane(p);
                okB.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent ae){ stopCellEditing();} });
								cancelB.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent ae){ cancelCellEditing();} });
							}
							
						public int getLargeur(){ return w; }
						
						private void setLangue(){
								okB.setToolTipText(toolTipAppliquer);
								cancelB.setToolTipText(toolTipAnnuler);
						}
        }
				// ++++ END CLASS VERSION AVEC HELPER ++++
				             
        private CellEditor.OkCancel helper = new CellEditor.OkCancel();
        /**
         * currentRow and currentColumn are -1 when no edit is open, and originalValue is restored
         * by cancelCellEditing.
         */
        private boolean currentVisHelp = false;
        private int originalValue = 0; 
				private cellEvidence currentCell = null;
        private int currentRow = -1;
        private int currentColumn = -1;
				
			
				public CellEditor(int nb, int val, EvidenceGraphique m){
					super(nb,laStructure,val,null,-1,-1,false);
          moi = m;
        }
								
        /**
         * Same placement rule as the slider editor, but the y offset is 35, the bar row height, so
         * the helper's top meets the cell's bottom edge. Scrolling calls this again through the
         * scroll-bar listeners, so the helper follows the cell until it leaves the visible area,
         * which commits the edit.
         */
        public void locateHelper(){
          if (currentRow != -1 && currentColumn != -1){
            try{
							Point p = laTable.getLocationOnScreen();
							Rectangle r = laTable.getCellRect(currentRow, currentColumn, true);
							int width = 0;
							if (colonneTax){ width = unAbstractTableModel.getWidthAtId(currentCell.tax); }
              else           { width = unAbstractTableModel.getWidthAtId(currentCell.des); }
              helper.setLocation(r.x+p.x+width-helper.getLargeur(),r.y+p.y+35);
							
							Point h = helper.getLocationOnScreen();
							Point s = scrollFenetre.getLocationOnScreen();
							
							// Le helper sorti de la zone visible termine l'edition
							if (h.x < s.x + 150 || h.y < s.y + laTable.getTableHeader().getHeight() || h.x > s.x + scrollFenetre.getWidth() || h.y > s.y + scrollFenetre.getHeight()){ 
								helper.setVisible(false);
								stopCellEditing();
							}
						} catch (IllegalComponentStateException i){ return; }
          }
        }
				
				private void setHelperLangue(){
					helper.setLangue();
				}																		 				 	
					
							
				/**
				 * Same flow as the slider editor. An open cell also calls setSelected before the
				 * helper is placed and shown, while a locked cell keeps its colours and only gains
				 * the lock tooltip.
				 */
				public Component getTableCellEditorComponent(JTable table, Object cell, boolean isSelected, int row, int column){
					if (cell instanceof cellEvidence){
						currentCell = (cellEvidence)cell;	
						if (currentCell != null){
							laTable.setRowSelectionInterval(row, row);
							laTable.setColumnSelectionInterval(column, column);
							
              currentRow = row;
              currentColumn = column;
              originalValue = laStructure.getEvidence(currentCell.des, currentCell.tax);
							
							// Controle si la cellule ne peut pas etre modifiee
							if (laStructure.getBloqueEvi(currentCell.des,currentCell.tax)){ 
								setBloque(true,originalValue);
								String parent = laStructure.getIntituleDescripteurParent(currentCell.des);
								setToolTipText(toolTipBloque1+parent+toolTipBloque2);
							}
							else                         { 
								setBloque(false,originalValue); 
									setToolTipText(null);
									setSelected(); 
									currentVisHelp = true;
									locateHelper();
									helper.setVisible(currentVisHelp);
							}
						}
						else{ currentRow = -1; currentColumn = -1; }
						return this;
					}
					else return null;
				}
					
							
				/**
				 * Restores the original value without touching the structure, refreshes the table
				 * and hides the helper.
				 */
				public void cancelCellEditing(){
					unAbstractTableModel.fireMonTableStructureChanged();
					unAbstractTableModel.updateTitres();
					unAbstractTableModel.updateLongeur();
					if (currentRow != -1 && currentColumn != -1){
						laTable.removeRowSelectionInterval(currentRow, currentRow);
          	laTable.removeColumnSelectionInterval(currentColumn, currentColumn);
					}
          currentRow = -1;
          currentColumn = -1;
          currentCell = null;
					setValue(originalValue);
					currentVisHelp = false;
					helper.setVisible(currentVisHelp);
				}
					
				/**
				 * Not stored by the table, because the model keeps the default no-op setValueAt.
				 * The value reaches the structure only in stopCellEditing.
				 */
				public Object getCellEditorValue(){
					return new Integer(getValue());
				}
					
				public boolean isCellEditable(EventObject eo){
					return true;
				}
					
				public void addCellEditorListener(CellEditorListener cel){
				}
				
        public void removeCellEditorListener(CellEditorListener cel){
				}
					
				public boolean shouldSelectCell(EventObject eo){ return true; }
					
				/**
				 * Same commit path as SlideEditor: store, then the zero follow-up, then update the
				 * responses, refresh, clean up and re-sort. When no cell is open only the cleanup
				 * and the re-sort run.
				 */
				public boolean stopCellEditing(){
					
					// On applique la Evidence aux differents niveaux
					if (currentCell != null){
						int evi = getValue(); 
						laStructure.setEvidence(currentCell.des, currentCell.tax, evi);
						if (evi == 0){ laStructure.setEvidenceNullFromParent(currentCell.des, currentCell.tax); }
						
						// Update au niveau graphique
						lesReponsesGraphique.updateEvidence();
						
						// Update de la matrice des evidence
						unAbstractTableModel.fireMonTableStructureChanged();
						unAbstractTableModel.updateTitres();
						unAbstractTableModel.updateLongeur();
          }
					if (currentRow != -1 && currentColumn != -1){
						laTable.removeRowSelectionInterval(currentRow, currentRow);
          	laTable.removeColumnSelectionInterval(currentColumn, currentColumn);
					}
          currentRow = -1;
          currentColumn = -1;
          currentCell = null;

					currentVisHelp = false;
          helper.setVisible(currentVisHelp);
 					
          // Si le tri est selectionne on l'applique
          if      (comboTri.getSelectedIndex() != Tri_Default     )     { if (comboTri.getSelectedIndex() == Tri_Croissant    ) moi.triListe(true); 
																																	  else if (comboTri.getSelectedIndex() == Tri_Decroissant) moi.triListe(false); } 
					
					return true;
 				}

			}
			// =================== END CLASS CellEditor =======================
			
			
			
			// ======================= CONSTRUCTEUR =======================
			public EvidenceGraphique(Structure srt, DescripteurPanel d, ReponseGraphique r, TaxonGraphique t, Option o, GestionDialogue gd, FenetreCreation f){
				super();
				
				// The panel keeps these references, so the collaborators must outlive it.
				laStructure = 						srt;
				lesReponsesGraphique = 		r;
				leDescripteurPanel = 							d;
				leTaxonGraphique = 		t;
        uneOption = 											o;
				laGestionDialogue = 			gd;
				laFenetreCreation = 			f;
				
				// The texts must be loaded before the dialog, buttons and combo below read them.
				initLangue();
				
				
				// The table is built before the scroll window, which wraps laTable and list. The
				// table step also reads the mode to pick the cell renderer and editor.
				constructionDialog();
				constructionFonction();
				constructionFonction();
				constructionTable();
				constructionFenetre();
				

				// Mise en page du panneau
				layoutAll = 						new GroupLayout(this);
				// The scroll window fills the width with 2 px margins and grows vertically. The
				// function bar sits below it at its preferred height.
				layoutAll.setHorizontalGroup(
					layoutAll.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layoutAll.createSequentialGroup()
						.addGap(2, 2, 2)
						.addComponent(scrollFenetre, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(2, 2, 2))
					.addGroup(layoutAll.createSequentialGroup()
						.addGap(2, 2, 2)
						.addComponent(panelFonction, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(1, 1, 1)));
				layoutAll.setVerticalGroup(
					layoutAll.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(GroupLayout.Alignment.TRAILING, layoutAll.createSequentialGroup()
						.addGap(1, 1, 1)
						.addComponent(scrollFenetre, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(4, 4, 4)
						.addComponent(panelFonction, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(2, 2, 2)));
        setLayout(layoutAll);
				// As in its sibling panels, a press on the panel clears the active field and the
				// selection.
				addMouseListener(this);

				// Set after the layout, together with the mouse listener, once all children exist.
				setBackground(General.colorPanelsVide);
			}

			
			/**
			 * Language codes 1 to 4 from the structure select one of four text sets, and any other
			 * code leaves the fields as they were. setLangue calls this again on a language
			 * change.
			 */
			private void initLangue(){
				int langue = laStructure.getLangue();
				if (langue == 1){ 
					textDialogRaz = "Voulez-vous vraiment mettre toutes les pondérations à la valeur maximale ?";
					titreDialogRaz = "Confirmation de la remise à zéro";
					textMode = "Mode ";
					toolTipMode = "Ouvrir le menu des modes";
					textRaz = "RAZ"; 
					toolTipRaz = "Remise à zéro";
					textInversion = "Inversion ";
					toolTipInversion = "Inverser taxons et caractères";
					toolTipTri = "Trier les lignes";
					textTriDefault = "Tri par défaut";
					textTriCroissant = "Croissant (vertical)";
					textTriDecroissant = "Décroissant (vertical)";
					toolTipAppliquer = "Appliquer";
					toolTipAnnuler = "Annuler";
					toolTipBloque1 = "Non modifiable car le caractère parent : ";
					toolTipBloque2 = " est indéterminable";
				}
				else if (langue == 2){
					textDialogRaz = "Are you sure you want to set all weightings to the maximum value ?";
					titreDialogRaz = "Reset confirmation";
					textMode = "Mode ";
					toolTipMode = "Open modes menu";
					textRaz = "RST";
					toolTipRaz = "Reset";
					textInversion = "Inversion ";
					toolTipInversion = "Reverse taxa and characters";
					toolTipTri = "Sort out the lines";
					textTriDefault = "Défault sort";
					textTriCroissant = "Rising (vertical)";
					textTriDecroissant = "Decreasing (vertical)";
					toolTipAppliquer = "Apply";
					toolTipAnnuler = "Cancel";
					toolTipBloque1 = "Nonmodifiable because the parent character : ";
					toolTipBloque2 = " is indeterminable";
				}
				else if (langue == 3){
					textDialogRaz = "Wollen Sie alle Gewichtungen auf den Höchstwert verschieben ?";
					titreDialogRaz = "Bestätigung der Zurücksetzung auf Null";
					textMode = "Modus ";
					toolTipMode = "Das Menü der Modi öffnen";
					textRaz = "RUK";
					toolTipRaz = "Rückstellung";
					textInversion = "Umstellung ";
					toolTipInversion = "Taxa und Merkmalen umdrehen";
					toolTipTri = "Die Linien sortieren";
					textTriDefault = "normales Sortieren";
					textTriCroissant = "Steigen (vertikal)";
					textTriDecroissant = "Nimmt ab (vertikal)";
					toolTipAppliquer = "Anwenden";
					toolTipAnnuler = "Annulieren";
					toolTipBloque1 = "Nicht abänderungsfähig, denn der Familienmitgliedmerkmal : ";
					toolTipBloque2 = " ist Unbestimmbar";
				}
				else if (langue == 4){
					textDialogRaz = "Sei sicuro di voler veramente mettere tutte le ponderazioni al valore massimo ?";
					titreDialogRaz = "Conferma l'azzeramento";
					textMode = "Modo ";
					toolTipMode = "Aprire il frammento dei modi";
					textRaz = "AZZ";
					toolTipRaz = "Azzerare";
					textInversion = "Inversione ";
					toolTipInversion = "Invertire taxa e caratteri";
					toolTipTri = "Separare le linee";
					textTriDefault = "selezione normale";
					textTriCroissant = "crescente (verticale)";
					textTriDecroissant = "Diminuendo (verticale)";
					toolTipAppliquer = "Applicare";
					toolTipAnnuler = "Annulla";
					toolTipBloque1 = "Non modificabile poiché il carattere genitore : ";
					toolTipBloque2 = " è indeterminabile";
				}
			}


			private void constructionDialog(){
				// Built once from the loaded texts. setLangue relabels it later instead of
				// rebuilding it.
				unDialogueRAZ = 				new Dialogue(textDialogRaz,titreDialogRaz,laFenetreCreation,laStructure.getLangue(),laGestionDialogue,1,1,5);
			}

			private void constructionFonction(){

				boutonMode =		new JButton(textMode);
				boutonMode.setBackground(General.grisWin);
				boutonMode.setIcon(imMod);
				boutonMode.setFocusPainted(false);
				boutonMode.setToolTipText(toolTipMode);
				
				boutonRaz =     new JButton(textRaz);
                boutonRaz.setBackground(General.grisWin);
				boutonRaz.setIcon(cross);
				boutonRaz.setFocusPainted(false);
				boutonRaz.setToolTipText(toolTipRaz);
				// Reset and swap start disabled. addTaxon and addDescipteur enable them once both
				// axes have at least one entry, and the delete methods disable them again.
				boutonRaz.setEnabled(false);
				
				boutonSwap =    new JButton(textInversion);
				boutonSwap.setBackground(General.grisWin);
        boutonSwap.setIcon(imInv);
				boutonSwap.setFocusPainted(false);
				boutonSwap.setToolTipText(toolTipInversion);
        boutonSwap.setEnabled(false);

				comboTri = 													new JComboBox();
				comboTri.setToolTipText(toolTipTri);
				comboTri.setBackground(General.grisWin); 
				comboTri.setRequestFocusEnabled(false);
				comboTri.setFocusable(false);
				// The item order here is Default, Ascending, Descending, matching Tri_Default,
				// Tri_Croissant and Tri_Decroissant.
				comboTri.setModel(new DefaultComboBoxModel(new String[] { textTriDefault, textTriCroissant, textTriDecroissant }));
				leItemListenerTri = 				new UnItemListenerTri(this);
				comboTri.addItemListener(leItemListenerTri);

        // The shared button listener reads this integer to tell the three buttons apart: 1 for
        // mode, 2 for reset, 3 for swap.
        boutonMode.putClientProperty("Bouton", new Integer(1));
				boutonRaz.putClientProperty("Bouton", new Integer(2));
				boutonSwap.putClientProperty("Bouton", new Integer(3));
				
				UneActionListenerBouton alb = 			new UneActionListenerBouton(this);
        boutonMode.addActionListener(alb);
				boutonRaz.addActionListener(alb);
				boutonSwap.addActionListener(alb);
				
				panelFonction = 						new JPanel();
        panelFonction.setBackground(General.grisWin);
        panelFonction.setBorder(General.getBorderFontion()); 

				GroupLayout panelFonctionLayout = new GroupLayout(panelFonction);		
				
				// The three buttons are 100 px wide and the combo 130 px, in one row with small
				// gaps.
				panelFonctionLayout.setHorizontalGroup(
				panelFonctionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(panelFonctionLayout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addComponent(boutonMode, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(boutonRaz, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED) 
						.addComponent(boutonSwap, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(comboTri, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
						.addGap(14, 14, 14)));
			
			
				// Every control is centred on one row, with the buttons 24 px high.
				panelFonctionLayout.setVerticalGroup(
				panelFonctionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(41, 41, 41)
					.addComponent(boutonMode, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
					.addComponent(boutonRaz, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
					.addComponent(boutonSwap, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
					.addComponent(comboTri, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));  
							
				panelFonction.setLayout(panelFonctionLayout);
			}
			

			private void constructionTable(){
				// Construction de la table
				unAbstractTableModel = 							new MonAbstractTableModel();
        int mode =     laStructure.getModeEvidence(); 
				laTable = 														new JTable(unAbstractTableModel);
				// Auto-resize is off, so each column keeps the width updateLongeur gives it and
				// the pane scrolls horizontally.
				laTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				// Modes 0 to 7 use the bar row height, and -1 uses 50 px. Any other mode keeps the
				// JTable's default height.
				if (mode >= 0 && mode <= 7){ laTable.setRowHeight(hauteurLignesBarre); }
				else if (mode == -1){ laTable.setRowHeight(50); }	
				laTable.getTableHeader().addMouseListener(new MonColumnListener()); 
				laTable.addMouseListener(new MonTableListener());
				// With resizing and reordering off, widths come only from the model and view
				// indices match model indices.
				laTable.getTableHeader().setResizingAllowed(false);
        laTable.getTableHeader().setReorderingAllowed(false);
				laTable.getTableHeader().setBackground(General.grisWin); 
				laTable.setGridColor(General.colorPanelTitre);
				laTable.setShowVerticalLines(true);
				laTable.setShowHorizontalLines(true);	
				
				((DefaultTableCellRenderer)laTable.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
				
				// Construction de la liste
				unAbstractListModel =						new MyTableListModel(laTable); 
				unRowHeaderRenderer = 					new RowHeaderRenderer();
				list = 															new JList(unAbstractListModel);
				list.addListSelectionListener(new MonListSelectionListener());
				list.setFixedCellWidth(150);
				list.setCellRenderer(unRowHeaderRenderer);
				list.setBackground(General.grisWin);
        // Copies the table row height so each list row faces its table row.
        list.setFixedCellHeight(laTable.getRowHeight());
				list.addMouseListener(new MonListMouseListener());
				list.addMouseMotionListener(new MonListMouseMotionListener());
				
				// Bar modes pass mode+2 and 100 to both the renderer and the editor, and -1 gets
				// the slider pair. Other modes register no cell classes here.
				if (mode >= 0 && mode <= 7){  
					unCellRenderer =              new CellRenderer((mode+2),100);
          unCellEditor =     			      new CellEditor((mode+2),100,this);
				  laTable.setDefaultRenderer(cellEvidence.class, unCellRenderer);  
          laTable.setDefaultEditor(cellEvidence.class, unCellEditor);
        }
				else if (mode == -1){
          unSlideRenderer = new SlideRenderer(100);
					unSlideEditor = new SlideEditor(100,this); 
					laTable.setDefaultRenderer(cellEvidence.class, unSlideRenderer);  
          laTable.setDefaultEditor(cellEvidence.class, unSlideEditor);
        }
			}

			private void constructionFenetre(){
			  scrollFenetre = 										new JScrollPane();
				scrollFenetre.getComponent(0).setBackground(General.grisWin);
				// The list is the row header, so it scrolls vertically with the table but stays
				// fixed horizontally.
				scrollFenetre.setRowHeaderView(list);
				scrollFenetre.setViewportView(laTable);
				if (scrollFenetre.getRowHeader() != null)    scrollFenetre.getRowHeader().setBackground(General.grisWin);
 				if (scrollFenetre.getColumnHeader() != null) scrollFenetre.getColumnHeader().setBackground(General.grisWin);
				
				// Scrolling moves the cells on screen, so an open bar edit has its helper
				// repositioned, and an open slider edit is cancelled.
				scrollFenetre.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener(){
                      public void adjustmentValueChanged(AdjustmentEvent e){ 
											    if (unCellEditor != null) unCellEditor.locateHelper();
													if (unSlideEditor != null) unSlideEditor.cancelCellEditing();
                      }
                                                             });
				scrollFenetre.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener(){
                      public void adjustmentValueChanged(AdjustmentEvent e){ 
													  if (unCellEditor != null) unCellEditor.locateHelper();
														if (unSlideEditor != null) unSlideEditor.cancelCellEditing();
                      }
                                                             });
				scrollFenetre.addMouseListener(new MonScrollMouseListener());
			  scrollFenetre.setBackground(General.grisWin);	
			}
			
			/**
			 * Reloads the texts and relabels the dialog, buttons, tooltips and helpers. The combo
			 * needs a new model for the new strings, so its listener is switched off while the
			 * model is replaced and the old index restored, because these calls may fire item
			 * events that would re-sort or rebuild the table.
			 */
			public void setLangue(){
				initLangue();
				unDialogueRAZ.setLangue(textDialogRaz,titreDialogRaz,laStructure.getLangue());
				boutonMode.setText(textMode);
				boutonMode.setToolTipText(toolTipMode);
				boutonRaz.setText(textRaz);
				boutonRaz.setToolTipText(toolTipRaz);
				boutonSwap.setText(textInversion);
				boutonSwap.setToolTipText(toolTipInversion);
				comboTri.setToolTipText(toolTipTri);
				
				if (unCellEditor != null) unCellEditor.setHelperLangue();
				if (unSlideEditor != null) unSlideEditor.setHelperLangue();
								
				int index = comboTri.getSelectedIndex();
				leItemListenerTri.active = false;
				
				comboTri.setModel(new DefaultComboBoxModel(new String[] { textTriDefault, textTriCroissant, textTriDecroissant }));
				
				comboTri.setSelectedIndex(index);
				leItemListenerTri.active = true;
			}		
			
			
			/**
			 * Taxa become columns or rows depending on colonneTax. An active sort is reapplied,
			 * since the new entry can change the order. Reset and swap are enabled once both axes
			 * are non-empty.
			 */
			public void addTaxon(String titre, int tax, int pos, boolean refresh){ 
				if (colonneTax){ unAbstractTableModel.addTitresColonne(titre, tax, pos, refresh); }
				else           { unAbstractTableModel.addTitresLigne(titre, tax, pos, refresh); }
				if      (comboTri.getSelectedIndex() != Tri_Default     )     { if (comboTri.getSelectedIndex() == Tri_Croissant) triListe(true); 
																								else if (comboTri.getSelectedIndex() == Tri_Decroissant) triListe(false); }
				if (unAbstractTableModel.titresColonne.size() != 0 && unAbstractTableModel.titresLigne.size() != 0){ boutonRaz.setEnabled(true); boutonSwap.setEnabled(true); }
			}
			
			/**
			 * Mirror of addTaxon for a descriptor, placed on the other axis.
			 */
			public void addDescipteur(String titre, int des, int pos, boolean refresh){ 
				if (colonneTax){ unAbstractTableModel.addTitresLigne(titre, des, pos, refresh); }
			  else           { unAbstractTableModel.addTitresColonne(titre, des, pos, refresh); }
        if      (comboTri.getSelectedIndex() != Tri_Default     )     { if (comboTri.getSelectedIndex() == Tri_Croissant) triListe(true); 
																								else if (comboTri.getSelectedIndex() == Tri_Decroissant) triListe(false); }
				if (unAbstractTableModel.titresColonne.size() != 0 && unAbstractTableModel.titresLigne.size() != 0){ boutonRaz.setEnabled(true); boutonSwap.setEnabled(true); }
			}


			/**
			 * Removes the taxon from whichever axis holds it, then disables reset and swap if
			 * either axis is left empty.
			 */
			public void delTaxon(int id){ 
				if (colonneTax){ unAbstractTableModel.delTitresColonne(id); } 
				else           { unAbstractTableModel.delTitresLigne(id); }
				if (unAbstractTableModel.titresColonne.size() == 0 || unAbstractTableModel.titresLigne.size() == 0){ boutonRaz.setEnabled(false); boutonSwap.setEnabled(false); }
			}
			
			/**
			 * Mirror of delTaxon for a descriptor.
			 */
			public void delDescripteur(int id){ 
				if (colonneTax){ unAbstractTableModel.delTitresLigne(id); } 
				else           { unAbstractTableModel.delTitresColonne(id); }
				if (unAbstractTableModel.titresColonne.size() == 0 || unAbstractTableModel.titresLigne.size() == 0){ boutonRaz.setEnabled(false); boutonSwap.setEnabled(false); }
			}
			
			/**
			 * Renames the taxon on its current axis. Columns get a header refresh, and rows go
			 * through the shared title object.
			 */
			public void setTextTaxon(String titre, int tax){
				if (colonneTax){ unAbstractTableModel.setTitresColonne(titre, tax); }
			  else           { unAbstractTableModel.setTitresLigne(titre, tax); }				
			}
			
			public void setTextDescripteur(String titre, int tax){
      	if (colonneTax){ unAbstractTableModel.setTitresLigne(titre, tax); }
			  else           { unAbstractTableModel.setTitresColonne(titre, tax); }				
			}
			

			/**
			 * Fires a structure change and then restores the header titles and column widths that
			 * the change reset.
			 */
			public void refresh(){
				unAbstractTableModel.fireMonTableStructureChanged(); 
				unAbstractTableModel.updateTitres();
				unAbstractTableModel.updateLongeur();
			}
			
			/**
			 * Stores the mode, then closes any open edit and disposes that editor's helper. It
			 * installs a new bar or slider pair with the matching row height and visible table.
			 * Any other mode resets the evidence, hides the table, its header and the list, and
			 * stores -2. Example: mode 3 builds CellRenderer(5,100) and gives columns 143 px.
			 * Widths are then reset to the mode width and the responses refreshed.
			 */
			public void changeMode(int mod, boolean trans){ 
				laStructure.setModeEvidence(mod,trans);
				if (unCellEditor != null){ unCellEditor.cancelCellEditing(); unCellEditor.helper.dispose(); }
				if (unSlideEditor != null){ unSlideEditor.cancelCellEditing(); unSlideEditor.helper.dispose(); }
        if (mod >= 0 && mod <= 7){
          unCellRenderer = 				new CellRenderer((mod+2),100);
					unCellEditor = 					new CellEditor((mod+2),100,this); 
					laTable.setDefaultRenderer(cellEvidence.class, unCellRenderer);
          laTable.setDefaultEditor(cellEvidence.class, unCellEditor);
					laTable.setRowHeight(hauteurLignesBarre);
					laTable.getTableHeader().setVisible(true);
					laTable.setVisible(true);
					list.setVisible(true);
					list.setFixedCellHeight(hauteurLignesBarre);
        }
				else if (mod == -1){
          unSlideRenderer = 				new SlideRenderer(100);
					unSlideEditor = 				new SlideEditor(100,this); 
					laTable.setDefaultRenderer(cellEvidence.class, unSlideRenderer);
          laTable.setDefaultEditor(cellEvidence.class, unSlideEditor);
					laTable.setRowHeight(50);
					laTable.getTableHeader().setVisible(true);
					laTable.setVisible(true);
					list.setVisible(true);
					list.setFixedCellHeight(50);
        }
				else{
					laStructure.razEvidence();
					laTable.setVisible(false);
					laTable.getTableHeader().setVisible(false);
					list.setVisible(false);
					if (scrollFenetre.getRowHeader() != null)    scrollFenetre.getRowHeader().setBackground(General.grisWin);
 					if (scrollFenetre.getColumnHeader() != null) scrollFenetre.getColumnHeader().setBackground(General.grisWin);
					laStructure.setModeEvidence(-2,trans);
				}
				unAbstractTableModel.setMinLongeur();
				lesReponsesGraphique.updateEvidence();
			}

			/**
			 * Commits an open edit in whichever editors exist. The button listener calls it before
			 * acting.
			 */
			public void stopCellEditing(){ 
				if (unCellEditor != null) unCellEditor.stopCellEditing();
				if (unSlideEditor != null) unSlideEditor.stopCellEditing();
			}
			
			/**
			 * Repositions the helper of whichever editors exist.
			 */
			public void locateHelper(){ 
				if (unCellEditor != null) unCellEditor.locateHelper(); 
				if (unSlideEditor != null) unSlideEditor.locateHelper(); 
			}

			/**
			 * Matches mode2with for modes 0 to 7 and -1. Here every other mode, including -2,
			 * gives 0, while mode2with gives 10 for -2.
			 */
			public int getLargeurMode(int mode){
				switch(mode){
					case -1: return 300;
				  case  0: return LargeurMode0+0; 
				  case  1: return LargeurMode1+0; 
				  case  2: return LargeurMode2+0; 
					case  3: return LargeurMode3+0;
					case  4: return LargeurMode4+0;
					case  5: return LargeurMode5+0;
					case  6: return LargeurMode6+0; 
					case  7: return LargeurMode7+0;	
					default: return 0; 
				}
			}
			

			/**
			 * When a sort is active and taxa are rows, the sort decides their order, so the swap
			 * is skipped but reported as done with true.
			 */
			public boolean swapTaxon(int tax1, int tax2){
				if (comboTri.getSelectedIndex() != Tri_Default && !colonneTax){ return true; }
				if (colonneTax){ return unAbstractTableModel.swapTitresColonne(tax1, tax2); }
				else           { return unAbstractTableModel.swapTitresLigne(tax1, tax2); }
			}

			/**
			 * When a sort is active and descriptors are rows, the structure's order is not applied
			 * and true is returned. Otherwise the descriptor axis is rebuilt in the structure's
			 * order.
			 */
			public boolean arrangerDescripteur(boolean refresh){
				if (comboTri.getSelectedIndex() != Tri_Default && colonneTax){ return true; }
				if (colonneTax){ return unAbstractTableModel.arrangerTitresLigne(refresh); }
			  else           { return unAbstractTableModel.arrangerTitresColonne(refresh); }				
			}
			
			
			/**
			 * Same rule as swapTaxon: the move is skipped, but reported as done, when taxa are
			 * sorted rows.
			 */
			public boolean mouveTaxon(int tax, int pos){
				if (comboTri.getSelectedIndex() != Tri_Default && !colonneTax){ return true; }
				if (colonneTax){ return unAbstractTableModel.mouveTitresColonne(tax,pos); }
				else           { return unAbstractTableModel.mouveTitresLigne(tax,pos); }
			}

			/**
			 * Flips colonneTax first, so the add methods build cells with the new orientation. It
			 * saves the old title vectors before delTable replaces them, then turns old rows into
			 * columns and old columns into rows in their existing order. Column widths return to
			 * the mode width.
			 */
			private void swapLigneColonne(){
				if (colonneTax){ colonneTax = false; }
				else           { colonneTax = true; }
				
				Vector saveLigne = unAbstractTableModel.titresLigne;
				Vector saveColonne = unAbstractTableModel.titresColonne;
				unAbstractTableModel.delTable();
        // The list model must point at the new, empty row vector before rows are added back.
        unAbstractListModel.delList();
				
				for (int i = 0; i <= saveLigne.size()-1; i++){
					titreLigne temp = (titreLigne)(saveLigne.elementAt(i));
				  unAbstractTableModel.addTitresColonne(temp.titre, temp.id, i, true);
				}
				for (int i = 0; i <= saveColonne.size()-1; i++){ 
					titreColonne temp = (titreColonne)(saveColonne.elementAt(i));
				  unAbstractTableModel.addTitresLigne(temp.titre, temp.id, i, true);
				}
				
				// updateUI makes the list re-read its model after the rebuild, and the background
				// is copied from the table header.
				list.updateUI();
				list.setBackground(laTable.getTableHeader().getBackground());
			}
			
			
			/**
			 * Each row's key sums its evidence over every taxon when rows are descriptors, or over
			 * every descriptor when rows are taxa. The table is then emptied and rebuilt with rows
			 * in sorted order and columns in their previous order. Rows are added first, so each
			 * later column insertion adds a cell to every row.
			 */
			private void triListe(boolean croissant){
				Vector<Structure.Descripteur> allDes = laStructure.getAllDescripteur();
				Vector lignes = new Vector(0,1);
								
				if (colonneTax){
					for (int i = 0; i <= unAbstractTableModel.titresLigne.size()-1; i++){
						titreLigne temp = (titreLigne)(unAbstractTableModel.titresLigne.elementAt(i));
						int sommeEvi = 0;
						for (int j = 0; j <= laStructure.getNbTaxon()-1; j++){
							sommeEvi += laStructure.getEvidence(temp.id, laStructure.getIdTaxonsAt(j)); 
						}
						lignes.addElement(new triLigne(temp.titre, temp.id, sommeEvi));
					}
				}
				else{
					for (int i = 0; i <= unAbstractTableModel.titresLigne.size()-1; i++){
						titreLigne temp = (titreLigne)(unAbstractTableModel.titresLigne.elementAt(i));
						int sommeEvi = 0;
						for (int j = 0; j <= allDes.size()-1; j++){
							sommeEvi += laStructure.getEvidence(laStructure.getIdDesAtAllDes(allDes,j), temp.id); 
						}
						lignes.addElement(new triLigne(temp.titre, temp.id, sommeEvi));
					}
				}
				
				// This reference still holds the old column titles after delTable installs a new
				// vector.
				Vector colonnes = unAbstractTableModel.titresColonne;

				unAbstractTableModel.delTable();
        unAbstractListModel.delList();
				
				// Tri a bulles sur la somme des evidences
				for (int i = 0; i <= lignes.size()-2; i++){
				  for (int j = 0; j <= lignes.size()-2-i; j++){
							triLigne tempJ = (triLigne)(lignes.elementAt(j));
							triLigne tempJp = (triLigne)(lignes.elementAt(j+1));
							if (croissant){			if (tempJ.sommeEvi > tempJp.sommeEvi){ lignes.setElementAt(tempJ, j+1); lignes.setElementAt(tempJp, j); } }
							else          {			if (tempJ.sommeEvi < tempJp.sommeEvi){ lignes.setElementAt(tempJ, j+1); lignes.setElementAt(tempJp, j); } }
						}
				}
				// Rows are inserted at increasing positions, each one appending, which keeps the
				// sorted order.
				for (int i = 0; i <= lignes.size()-1; i++)  unAbstractTableModel.addTitresLigne(((triLigne)(lignes.elementAt(i))).titre, ((triLigne)(lignes.elementAt(i))).id, i, true);
				for (int i = 0; i <= colonnes.size()-1; i++) unAbstractTableModel.addTitresColonne(((titreColonne)(colonnes.elementAt(i))).titre, ((titreColonne)(colonnes.elementAt(i))).id, i, true);
				
				list.updateUI();
				list.setBackground(laTable.getTableHeader().getBackground());
			}
			
			/**
			 * Empties titles and cells, repoints the list model, then refreshes the header and
			 * widths. The reset and swap buttons keep their state.
			 */
			public void clearEvidenceGraphique(){
				unAbstractTableModel.delTable();
				unAbstractListModel.delList();
				refresh();
			}
			
			
				
			
				// ======================= CLASS MonColumnListener =======================
        private class MonColumnListener implements MouseListener{
						
						public MonColumnListener(){
						}
						
						public void mouseClicked(MouseEvent e){}
						
						/**
						 * A press on the column header clears the list selection, commits any open
						 * edit and clears the table selection.
						 */
						public void mousePressed(MouseEvent e){ 
							list.clearSelection(); 
          	  if (unCellEditor != null) unCellEditor.stopCellEditing();
							if (unSlideEditor != null) unSlideEditor.stopCellEditing();
        			laTable.clearSelection();
						}
				 
						public void mouseReleased(MouseEvent e){}
						public void mouseEntered(MouseEvent e){}
						public void mouseExited(MouseEvent e){}
				}
				// =================== END CLASS MonColumnListener =======================
			
				
				// ======================= CLASS MonTableListener =======================
			 private class MonTableListener implements MouseListener{
						
						public MonTableListener(){
						}
						
						public void mouseClicked(MouseEvent e){ }
						
				 		public void mousePressed(MouseEvent e){ }
				 
						public void mouseReleased(MouseEvent e){}
						public void mouseEntered(MouseEvent e){}
						public void mouseExited(MouseEvent e){}
				}
				// =================== END CLASS MonTableListener =======================

				
				// ======================= CLASS MonListSelectionListener =======================
			 private class MonListSelectionListener implements ListSelectionListener{
						
						public MonListSelectionListener(){
						}
						
						/**
						 * Choosing a row header commits any open edit, then selects the table row
						 * with the same index. This works because the list size equals the row
						 * count.
						 */
						public void valueChanged(ListSelectionEvent e){
                  if (unCellEditor != null) unCellEditor.stopCellEditing();
									if (unSlideEditor != null) unSlideEditor.stopCellEditing();
								if (!list.isSelectionEmpty()) laTable.setRowSelectionInterval(list.getSelectedIndex(),list.getSelectedIndex());
						}
				}
				// =================== END CLASS MonListSelectionListener =======================

				
				
			// ======================= CLASS MonListMouseListener =======================
			 private class MonListMouseListener implements MouseListener{
						
						public MonListMouseListener(){
						}
						
						public void mouseClicked(MouseEvent e){}
				 
				 		/**
				 		 * A press below the last list row counts as empty space. Example: 4 rows
				 		 * at 35 px means y above 140. It starts a drag-out and clears selections
				 		 * and edits. For modes outside 0 to 7 and -1 the row height is 0, so any
				 		 * press with y above 0 counts.
				 		 */
				 		public void mousePressed(MouseEvent e){
							int mod = laStructure.getModeEvidence();
							int hauteurLignes = 0;
							if (mod >= 0 && mod <= 7){ hauteurLignes =  hauteurLignesBarre; }
							else if (mod == -1){ hauteurLignes =  50; }	
							
							if (e.getY() > (unAbstractListModel.getSize()*hauteurLignes))
            	{
								startDragOut = true;
								list.clearSelection();
                    	if (unCellEditor != null) unCellEditor.stopCellEditing();
												if (unSlideEditor != null) unSlideEditor.stopCellEditing();
								laTable.clearSelection();
							}
							else{ startDragOut = false; }
						} 
						
						/**
						 * A release in the empty area below the rows clears the selections again
						 * and commits any edit.
						 */
						public void mouseReleased(MouseEvent e){
							int mod = laStructure.getModeEvidence();
							int hauteurLignes = 0;
							if (mod >= 0 && mod <= 7){ hauteurLignes =  hauteurLignesBarre; }
							else if (mod == -1){ hauteurLignes =  50; }	
							
							if (e.getY() > (unAbstractListModel.getSize()*hauteurLignes)){
                    list.clearSelection();
              	  if (unCellEditor != null) unCellEditor.stopCellEditing();
										if (unSlideEditor != null) unSlideEditor.stopCellEditing();
              			laTable.clearSelection(); 
 							}
						}
						public void mouseEntered(MouseEvent e){}
						public void mouseExited(MouseEvent e){ }
				}
				// =================== END CLASS MonListMouseListener =======================
				
				
				// ======================= CLASS MonListMouseMotionListener =======================
				private class MonListMouseMotionListener implements MouseMotionListener{
						
						public MonListMouseMotionListener(){
						}
						
						/**
						 * Dragging clears selections only if the press began in the empty area and
						 * the pointer is still below the rows, which stops a drag from row titles
						 * into that area from selecting.
						 */
						public void mouseDragged(MouseEvent e){
							int mod = laStructure.getModeEvidence();
							int hauteurLignes = 0;
							if (mod >= 0 && mod <= 7){ hauteurLignes =  hauteurLignesBarre; }
							else if (mod == -1){ hauteurLignes =  50; }	
							
							if (startDragOut && e.getY() > (unAbstractListModel.getSize()*hauteurLignes)){
								startDragOut = true;
								list.clearSelection();
                    	if (unCellEditor != null) unCellEditor.stopCellEditing();
										if (unSlideEditor != null) unSlideEditor.stopCellEditing();
								laTable.clearSelection();
							} 
						}
						public void mouseMoved(MouseEvent e){}
				}
				// =================== END CLASS MonListMouseMotionListener =======================
				
				
				// ======================= CLASS MonScrollMouseListener =======================
			 private class MonScrollMouseListener implements MouseListener{
						
						public MonScrollMouseListener(){
						}
						
						public void mouseClicked(MouseEvent e){}
				 
				 		/**
				 		 * A press on the scroll pane outside the table and list clears both
				 		 * selections and commits any open edit.
				 		 */
				 		public void mousePressed(MouseEvent e){
							list.clearSelection(); 
							if (unCellEditor != null) unCellEditor.stopCellEditing();
							if (unSlideEditor != null) unSlideEditor.stopCellEditing();
							laTable.clearSelection(); 
						} 
						
						public void mouseReleased(MouseEvent e){}
						public void mouseEntered(MouseEvent e){}
						public void mouseExited(MouseEvent e){}
				}
				// =================== END CLASS MonScrollMouseListener =======================
					
				
				
				// ======================== UneActionListenerBouton CLASS =========================
				private class UneActionListenerBouton implements ActionListener{
					EvidenceGraphique moi;
					
					public UneActionListenerBouton(EvidenceGraphique m){
						moi = m;
					}
					
					/**
					 * Any open edit is committed first, so a mode change, reset or swap acts on
					 * stored values. The button is then identified by its Bouton client property.
					 */
					public void actionPerformed(ActionEvent e){
            moi.stopCellEditing();
						//Pour recuperer l'Object associe a la source de l'event e.
						Integer temp = (Integer)((JButton)(e.getSource())).getClientProperty("Bouton");
             
            // The mode button only opens the options window in its evidence-mode section. The
            // chosen mode comes back later through changeMode.
            if(temp.intValue() == 1){ uneOption.setModeEvidence(); 
							uneOption.setVisible();
            }
						else if (temp.intValue() == 2){ 
							// When the dialog manager reports code 5, a confirmation dialog is
							// shown and its answer read right after. Only answer 1 resets.
							// Otherwise the reset runs without asking.
							if (laGestionDialogue.isSuppressionCode(5)){
								unDialogueRAZ.setVisible(true);
								int r = 					unDialogueRAZ.getReponse();
								if (r == 1){ laStructure.razEvidence(); 
									unAbstractTableModel.fireMonTableStructureChanged();
									unAbstractTableModel.updateTitres();
									unAbstractTableModel.updateLongeur();
		 							lesReponsesGraphique.updateEvidence();
								}
							}
							else{
								laStructure.razEvidence(); 
								unAbstractTableModel.fireMonTableStructureChanged();
								unAbstractTableModel.updateTitres();
								unAbstractTableModel.updateLongeur();
								lesReponsesGraphique.updateEvidence();
							}
            }
						else if (temp.intValue() == 3){ moi.swapLigneColonne();
               if      (comboTri.getSelectedIndex() != Tri_Default     )     { if (comboTri.getSelectedIndex() == Tri_Croissant    ) moi.triListe(true); 
																							else if (comboTri.getSelectedIndex() == Tri_Decroissant) moi.triListe(false); } 

            }
					
						// Every button action ends with no list or table selection and no open
						// edit.
						list.clearSelection(); 
				    if (unCellEditor != null) unCellEditor.stopCellEditing();
						if (unSlideEditor != null) unSlideEditor.stopCellEditing();
				    laTable.clearSelection(); 
					}
				}
					
				// ======================== END CLASS UneActionListenerBouton =========================
				
				
				
        private class UnItemListenerTri implements ItemListener{
					/**
					 * setLangue sets this to false while it swaps the combo model, so item events
					 * fired then do nothing.
					 */
					private boolean active = true;
					private EvidenceGraphique moi = null;
					
					public UnItemListenerTri(EvidenceGraphique m){
						moi = m;
					}
					
					public void itemStateChanged(ItemEvent e){
						// The combo fires one event for the item that loses selection and one for
						// the item that gains it. Keeping only the event whose item is now
						// selected makes the work run once per change.
						if ((active) && comboTri.getSelectedItem().equals(e.getItem())){
							Vector saveLigne = new Vector(0,1);
							Vector saveColonne = new Vector(0,1);
            
            	// Default order rebuilds both axes from scratch: taxa in the structure's taxon
            	// order and descriptors in its descriptor order, each on the axis that colonneTax
            	// gives them.
            	if (comboTri.getSelectedIndex() == Tri_Default){
								int with = unAbstractTableModel.mode2with();
								Vector<Structure.Descripteur> allDes = laStructure.getAllDescripteur();
								
								// Retour a l'ordre par defaut des taxons et des caracteres
								if (colonneTax){
									for (int i = 0; i <= laStructure.getNbTaxon()-1; i++){
										saveColonne.addElement(new titreColonne(laStructure.getIntituleTaxonsAt(i),laStructure.getIdTaxonsAt(i),with));
									}
									for (int i = 0; i <= allDes.size()-1; i++){
										saveLigne.addElement(new titreLigne(laStructure.getIntituleDesAtAllDes(allDes,i),laStructure.getIdDesAtAllDes(allDes,i)));
                }
								}
								else{
									for (int i = 0; i <= laStructure.getNbTaxon()-1; i++){
										saveLigne.addElement(new titreLigne(laStructure.getIntituleTaxonsAt(i),laStructure.getIdTaxonsAt(i)));
									}
									for (int i = 0; i <= allDes.size()-1; i++){
										saveColonne.addElement(new titreColonne(laStructure.getIntituleDesAtAllDes(allDes,i),laStructure.getIdDesAtAllDes(allDes,i),with));
                }
								}
								// The saved title vectors are built before delTable so the rebuild
								// has its source. delList repoints the list at the new row vector.
								unAbstractTableModel.delTable();
								unAbstractListModel.delList();
								
								// Rows first, then columns, as in triListe, so each column
								// insertion fills every row.
								for (int i = 0; i <= saveLigne.size()-1; i++)  unAbstractTableModel.addTitresLigne(((titreLigne)(saveLigne.elementAt(i))).titre, ((titreLigne)(saveLigne.elementAt(i))).id, i, true);
								for (int i = 0; i <= saveColonne.size()-1; i++) unAbstractTableModel.addTitresColonne(((titreColonne)(saveColonne.elementAt(i))).titre, ((titreColonne)(saveColonne.elementAt(i))).id, i, true);

								list.updateUI();
								list.setBackground(laTable.getTableHeader().getBackground());
							}
							else if (comboTri.getSelectedIndex() == Tri_Croissant    ) moi.triListe(true);
							else if (comboTri.getSelectedIndex() == Tri_Decroissant) moi.triListe(false);

							// Whatever order was chosen, the change ends with selections cleared
							// and any edit committed.
							list.clearSelection(); 
							if (unCellEditor != null) unCellEditor.stopCellEditing();
							if (unSlideEditor != null) unSlideEditor.stopCellEditing();
							laTable.clearSelection(); 
						}
					}

				}
     
}
