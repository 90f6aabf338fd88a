/*
 * Shows the descriptor cases of an evaluation as an indented tree of CaseDescripteurEval rows in a
 * GroupLayout, and tracks which case is selected, expanded, answered or moved below a collapsible
 * "used characters" bar. construirDescripteurPanel fills the natural tree from a Structure and
 * then builds the difficulty tree, and setTriDis sorts the discriminance list; each of these ends
 * in recreation, which rebuilds the whole layout from the list that currentPanel points to. Id
 * lookups, state changes and language updates go through listePanelNatural. The other two lists
 * wrap or share the same CaseGraphiqueEval objects, so expansion, answered and up flags show in
 * every ordering. Selection is reported to StructureEval and ReponsesGraphiqueEval, and each
 * case's Pages object is created by the construir methods.
 */
package soltaria.Evaluation.Descripteur;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Structure;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.Evaluation.Image.FenetreImageReponse;
import soltaria.Evaluation.Image.Pages;
import soltaria.Evaluation.Reponse.CaseReponseEval;
import soltaria.Evaluation.Reponse.ReponsesGraphiqueEval;
import soltaria.Evaluation.StructureEval;
import soltaria.Evaluation.Taxon.TaxonGraphiqueEval;
import soltaria.General;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.LayoutStyle;

/**
 * Panel-level mouse handling: entering clears focus and overflow display on every case, and a
 * press on the empty background deselects the current case.
 */
public class DescripteurPanelEval extends JPanel implements MouseListener{
	
	private static final long serialVersionUID = 42L;
	
	/**
	 * Icons of the bar button: up while the cases below the bar are shown, down while they are
	 * hidden.
	 */
	private final ImageIcon upSmall =  new ImageIcon(getClass().getResource("/Icon/upSmall.gif"));
	private final ImageIcon downSmall =  new ImageIcon(getClass().getResource("/Icon/downSmall.gif"));
	
	private StructureEval laStructureEval = null;
	private Structure laStructure = null;
	private ReponsesGraphiqueEval lesReponsesGraphiqueEval = null;
	private FenetreEvaluation laFenetreEvaluation = null;
	private DescripteurGraphiqueEval leDescripteurGraphiqueEval = null;
	private TaxonGraphiqueEval leTaxonGraphiqueEval = null;
	
	/**
	 * Three orderings of the same cases. Natural holds every case in insertion order and is the
	 * only list searched by id. Dis shares its top-level wrappers with Natural, so their child
	 * vectors are the same objects. TriDiff holds separate wrappers around the same
	 * CaseGraphiqueEval objects, arranged after the Structure.TriDiff tree.
	 */
	private Vector<CaseGraphiqueEvalGlobal> listePanelNatural = null;
	private Vector<CaseGraphiqueEvalGlobal> listePanelTriDiff = null;
	private Vector<CaseGraphiqueEvalGlobal> listePanelDis = null;
	/**
	 * Points at one of the three lists above and decides what recreation lays out. It is compared
	 * with Vector.equals, which compares elements, so a switch is skipped when the target list
	 * holds the same wrappers in the same order.
	 */
	private Vector<CaseGraphiqueEvalGlobal> currentPanel = null;
		
	private FenetreImageReponse laFenetreImage = null;
	private FenetreDiagnose laFenetreDiagnose = null;

	/**
	 * Evaluation id of the selected case, or -1 when none is selected.
	 */
	private int currentSelected = -1;
	
	/**
	 * Replaced by each recreation; the group fields below are the groups being built and only mean
	 * something during that rebuild.
	 */
	private GroupLayout layout = null;
	private GroupLayout.ParallelGroup ParallelGroupHorizontal = null;
	private GroupLayout.ParallelGroup ParallelGroupVertical = null;
	private GroupLayout.SequentialGroup SequentialGroupVertical = null;
	private GroupLayout.SequentialGroup SequentialGroupHorizontal = null;
	private GroupLayout.SequentialGroup SequentialGroupHorizontalSep = null;
	
	/**
	 * Counts the top-level cases placed by the running recreation; it is read between its two
	 * passes to decide whether the bar is needed.
	 */
	private int globalFait = 0;
	
	/**
	 * Set by hideCase; while true, scroll requests and the public focus reset are ignored.
	 */
	private boolean quietCase = false;
	private boolean popupCaseVisible = false;
	/**
	 * Number of answered cases placed in the last layout, which counts children only when their
	 * parent is expanded.
	 */
	private int currentNbRep = 0;
	
	private JButton boutonSeparation = null;
	private String toolTipButSep = null;
	private JPopupMenu popupSeparation = null;
	private JMenuItem itemRedDevUtil = null;
	private JMenuItem itemAnnulerUtil = null;
	private String menuRedUtil = null;
	private String menuDevUtil = null;
	private String menuAnnuler = null;
	private DoubleGradientPanel panelTitreSep = null; 
	private JLabel labelTitreSep = null;
	private String titreSeparation = null;
	/**
	 * affRepDes tells whether cases below the bar are laid out; affBarreUtil tells whether the bar
	 * itself is part of the current layout.
	 */
	private boolean affRepDes = true;
	private boolean affBarreUtil = false;
	
	/**
	 * While true, the bar's button, title and popup ignore mouse and action events.
	 */
	private boolean quietSep = false;
	
	/**
	 * Display state of one descriptor, created once per evaluation id and shared by every ordering
	 * that wraps it. It reads the outer laStructureEval and laStructure, so those must be set
	 * before any case is created.
	 */
	private class CaseGraphiqueEval{
		private Vector<CaseReponseEval> listePanelReponse = null;
		private Pages lesPages = null;
		private ButtonGroup leButtonGroupe = null;
		/**
		 * When true, children are laid out under this case.
		 */
		public boolean expend = false;
		/**
		 * One 16-pixel spacer panel per depth level, recreated on each layout. A case at depth 2
		 * gets two spacers, so it sits 32 pixels to the right of its top-level ancestor.
		 */
		private Vector<JPanel> trou = null;
		private int id = -1;
		private int idParent = -1;
		private String text = null;
		/**
		 * Fixed width, used as the minimum, preferred and maximum size of the row.
		 */
		private int longeur = 0;
		private CaseDescripteurEval laCaseEval = null;
		/**
		 * repondu means answered and up means laid out above the bar. red is set when a case is
		 * answered or made not valid, is cleared by setNonRepondu, and is what performArrangement
		 * reads to move cases below the bar.
		 */
		private boolean repondu = false;
		private boolean up = true;
		private boolean red = false;
		
		/**
		 * dep is passed on to the row component: appendCase passes false for top-level cases and
		 * appendCaseIn passes true for children.
		 */
		public CaseGraphiqueEval(int i, String txt, DescripteurPanelEval des, int idP, int l, boolean dep){
			this.id=i;
			this.idParent = idP;
			this.text=txt;
			this.leButtonGroupe = new ButtonGroup();
			this.listePanelReponse = new Vector<CaseReponseEval>(0,1);
			this.longeur = l;
			// The difficulty level of this descriptor selects the empty, plus, minus and check
			// icons given to the row component.
			int diff = laStructureEval.getDifficultee(this.id);
			this.laCaseEval = new CaseDescripteurEval(this.id, this.text, des, laStructureEval, dep, laStructure.getIconVide(diff,laStructure.getModeDifficil()), 
					laStructure.getIconPlus(diff), laStructure.getIconMoins(diff), laStructure.getIconCheck(diff), lesReponsesGraphiqueEval, diff);
			this.trou = new Vector<JPanel>(0,1);
			this.expend = false;
			this.repondu = false;
			this.up = true;
			this.red = false;
		}
	}
	
	/**
	 * Tree node of one ordering, made of the shared case plus its ordered children in that
	 * ordering.
	 */
	private class CaseGraphiqueEvalGlobal{
		private Vector<CaseGraphiqueEvalGlobal> suitePanel = null;
		private CaseGraphiqueEval laCaseGraphique = null;
		public CaseGraphiqueEvalGlobal(CaseGraphiqueEval c){
			this.laCaseGraphique=c;
			this.suitePanel=new Vector<CaseGraphiqueEvalGlobal>(0,1);
		}
	}
	
	/**
	 * Builds the bar before the lists exist. For order 2 it sorts the still empty discriminance
	 * list, and then installs a fresh layout over the one that recreation just built.
	 */
	public DescripteurPanelEval(StructureEval sct, ReponsesGraphiqueEval p, Structure s, DescripteurGraphiqueEval d, FenetreEvaluation f, TaxonGraphiqueEval t, FenetreDiagnose fd){
		this.laStructureEval=sct;
		this.laStructure = s;
		this.lesReponsesGraphiqueEval=p;
		this.leDescripteurGraphiqueEval=d;
		this.laFenetreEvaluation=f;
		this.leTaxonGraphiqueEval=t;
		// Image window for answers, kept by this panel and cancelled by clearDescripteurPanel.
		this.laFenetreImage=new FenetreImageReponse(this.laStructureEval, this.laStructure.getCryptageImage());
		this.laFenetreDiagnose=fd;
		// Texts must be set before initSeparation, which copies them into the label, the button
		// tooltip and the menu items.
		initLangue();
		initSeparation();
		setBackground(General.colorPanelsVide);
		addMouseListener(this);
		this.listePanelNatural = new Vector<CaseGraphiqueEvalGlobal>(0, 1);
		this.listePanelTriDiff = new Vector<CaseGraphiqueEvalGlobal>(0, 1);
		this.listePanelDis = new Vector<CaseGraphiqueEvalGlobal>(0, 1);
		int ord = this.leDescripteurGraphiqueEval.getCurrentOrdre();
		if(ord == 0)
			this.currentPanel = this.listePanelNatural;
		else if(ord == 1)
			this.currentPanel = this.listePanelTriDiff;
		else if(ord == 2){
			setTriDis();
			this.currentPanel = this.listePanelDis;
		}
		layout = new GroupLayout(this);
		setLayout(layout);	
	}
	
	/**
	 * Picks the bar and menu texts for languages 1 to 4 (French, English, German, Italian). Any
	 * other value leaves the previous texts in place, and those are null on the first call.
	 */
	private void initLangue(){
		int langue = laStructureEval.getLangue();
		if(langue == 1){
			titreSeparation = "Caractères utilisés";
			toolTipButSep = "Affiche/cache les caractères utilisés";
			menuRedUtil = "Cacher";
			menuDevUtil = "Afficher";
			menuAnnuler = "Annuler";
		}
		else if(langue == 2){
			titreSeparation = "Used characters";
			toolTipButSep = "Show/hide used characters";
			menuRedUtil = "Hide";
			menuDevUtil = "Show";
			menuAnnuler = "Cancel";
		}
		else if(langue == 3){
			titreSeparation = "Verwendeten Merkmalen";
			toolTipButSep = "Icon/versteckt die verwendeten Merkmale";
			menuRedUtil = "Verstecken";
			menuDevUtil = "Anzeigen";
			menuAnnuler = "Annulieren";
		}
		else if(langue == 4){
			titreSeparation = "Caratteri utilizzati";
			toolTipButSep = "Visualizza/nascondi i caratteri utilizzati";
			menuRedUtil = "Nascondere";
			menuDevUtil = "Visualizza";
			menuAnnuler = "Annulla";
		}
	}
	
	/**
	 * Refreshes the texts after a language change; the menu item reads Hide while the cases below
	 * the bar are shown and Show otherwise.
	 */
	public void setLangue(){
		initLangue();
		labelTitreSep.setText(titreSeparation);
		boutonSeparation.setToolTipText(toolTipButSep);
		setLangueCases(listePanelNatural);
		itemAnnulerUtil.setText(menuAnnuler);
		if(affRepDes)
			itemRedDevUtil.setText(menuRedUtil);
		else
			itemRedDevUtil.setText(menuDevUtil);		
		laFenetreImage.setLangue();
	}
	
	/**
	 * Walks the natural tree depth-first, which reaches every case once; each case's Pages must
	 * already exist.
	 */
	private void setLangueCases(Vector<CaseGraphiqueEvalGlobal> suite){
		for(int I = 0;I <= (suite.size() - 1);I++){
			suite.elementAt(I).laCaseGraphique.lesPages.setLangue();
			suite.elementAt(I).laCaseGraphique.laCaseEval.setLangue();
			setLangueCases(suite.elementAt(I).suitePanel);
		}
	}
	
	/**
	 * Builds the bar: a gradient title panel holding the label and a 14-pixel button, plus a popup
	 * whose items are told apart by the client property Popup (1 for show/hide, 2 for cancel).
	 */
	private void initSeparation(){
		this.affRepDes=true;
		this.boutonSeparation = new JButton(this.upSmall);
		this.boutonSeparation.setBackground(General.topGradColorBasDef);
		this.boutonSeparation.setFocusPainted(false);
		this.boutonSeparation.setToolTipText(this.toolTipButSep);
		this.boutonSeparation.addActionListener(new UneActionListenerButSeparation(this));
		this.boutonSeparation.addMouseListener(new UneMouseListenerBoutonSeparation());
		this.labelTitreSep = new JLabel(this.titreSeparation);
		this.panelTitreSep = new DoubleGradientPanel(General.colorPanelTitre, 6,null);
		this.panelTitreSep.addMouseListener(new UneMouseListenerTitreSeparation(this));
		GroupLayout layoutTitreSep = new GroupLayout(this.panelTitreSep);
		// The label stretches, while the button keeps 14 pixels with a 3-pixel right margin; the
		// 20-pixel gap fixes the bar height.
		layoutTitreSep.setHorizontalGroup(layoutTitreSep.createParallelGroup(GroupLayout.Alignment.LEADING)
			    .addGroup(GroupLayout.Alignment.TRAILING, layoutTitreSep.createSequentialGroup()
			        .addGap(5, 5, 5)
			    	.addComponent(this.labelTitreSep, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			    	.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			        .addComponent(this.boutonSeparation, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
			        .addGap(3, 3, 3)));
		layoutTitreSep.setVerticalGroup(layoutTitreSep.createParallelGroup(GroupLayout.Alignment.LEADING)
			    .addGap(20, 20, 20)
			    .addComponent(this.labelTitreSep, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			    .addComponent(this.boutonSeparation, GroupLayout.Alignment.CENTER, 14, 14, 14));
		this.panelTitreSep.setLayout(layoutTitreSep);
		this.popupSeparation = new JPopupMenu();
		this.popupSeparation.setBackground(General.grisWin);
		this.itemRedDevUtil = new JMenuItem(this.menuRedUtil);
		this.itemAnnulerUtil = new JMenuItem(this.menuAnnuler);
		this.itemRedDevUtil.setBackground(General.grisWin);
		this.itemAnnulerUtil.setBackground(General.grisWin);
		this.itemRedDevUtil.putClientProperty("Popup", 1);
		this.itemAnnulerUtil.putClientProperty("Popup", 2);
		UneActionListenerPopupSeparation alps = new UneActionListenerPopupSeparation(this);
		this.itemRedDevUtil.addActionListener(alps);
		this.itemAnnulerUtil.addActionListener(alps);
		this.popupSeparation.add(this.itemRedDevUtil);
		this.popupSeparation.addSeparator();
		this.popupSeparation.add(this.itemAnnulerUtil);
	}
	
	/**
	 * Like getPages and getRadioButtonGroup, looks the id up in the natural tree and returns null
	 * when no case has it.
	 */
	public Vector<CaseReponseEval> getListePanelReponse(int id){
		CaseGraphiqueEvalGlobal uneCaseGraphiqueEvalGlobal = getCaseGraphiqueGlobal(id);
		if(uneCaseGraphiqueEvalGlobal != null)
			return uneCaseGraphiqueEvalGlobal.laCaseGraphique.listePanelReponse;
		return null;
	}
	
	public Pages getPages(int id){
		CaseGraphiqueEvalGlobal uneCaseGraphiqueEvalGlobal = getCaseGraphiqueGlobal(id);
		if(uneCaseGraphiqueEvalGlobal != null)
			return uneCaseGraphiqueEvalGlobal.laCaseGraphique.lesPages;
		return null;
	}
	
	public ButtonGroup getRadioButtonGroup(int id){
		CaseGraphiqueEvalGlobal uneCaseGraphiqueEvalGlobal = getCaseGraphiqueGlobal(id);
		if(uneCaseGraphiqueEvalGlobal != null)
			return uneCaseGraphiqueEvalGlobal.laCaseGraphique.leButtonGroupe;
		return null;
	}
	
	/**
	 * Tooltip text for a difficulty level, in the evaluation language and the structure's
	 * difficulty mode.
	 */
	public String getToolTipDiff(int dif){
		return this.laStructure.getTextDiff(dif, this.laStructure.getModeDifficil(), this.laStructureEval.getLangue(),false);
	}

	/**
	 * Adds a top-level case to both the natural and discriminance lists with one wrapper. It then
	 * marks the case valid, which also resets it to not answered.
	 */
	public void appendCase(int id, String txt, int l){
		CaseGraphiqueEvalGlobal temp = new CaseGraphiqueEvalGlobal( new CaseGraphiqueEval(id, txt, this, -1, l, false) );
		this.listePanelNatural.addElement(temp);
		this.listePanelDis.addElement(temp);
		setValide(id);
	}
	
	/**
	 * Attaches a child under the case whose evaluation id is in. The parent gets an expand control
	 * and is expanded, and the child starts not valid. The parent must already exist in the
	 * natural tree, because its lookup result is used directly.
	 */
	public boolean appendCaseIn(int id, int in, String txt, int l){
		boolean rep = appendCaseIn(this.listePanelNatural, id, in, txt, l);
		CaseGraphiqueEvalGlobal uneCaseGraphiqueEvalGlobal = getCaseGraphiqueGlobal(in);
		uneCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval.setExpendable();
		setNoValide(id);
		setExpend(in);
		return rep;
	}
	
	private boolean appendCaseIn(Vector panels, int id, int in, String txt, int l){
		boolean rep = false;
		for(int I = 0;I <= panels.size() - 1;I++){
			CaseGraphiqueEvalGlobal current = (CaseGraphiqueEvalGlobal)panels.elementAt(I);
			if(current.laCaseGraphique.id == in){
				CaseGraphiqueEvalGlobal temp = new CaseGraphiqueEvalGlobal( new CaseGraphiqueEval(id, txt, this, in, l, true) );
				current.suitePanel.addElement(temp);
				rep = true;
				I = panels.size()+1;
			}else{
				boolean temp = appendCaseIn(current.suitePanel, id, in, txt, l);
				if(temp){
					rep = true;
					I = panels.size()+1;
				}
			}
		}
		return rep;
	}
	
	private CaseGraphiqueEvalGlobal getCaseGraphiqueGlobal(int id){
		return getCaseGraphiqueGlobal(this.listePanelNatural, id);
	}
	
	/**
	 * Depth-first, pre-order search that returns the first case whose id matches, or null.
	 */
	private CaseGraphiqueEvalGlobal getCaseGraphiqueGlobal(Vector panels, int id){
		for(int I = 0;I <= (panels.size()-1);I++){
			CaseGraphiqueEvalGlobal current = (CaseGraphiqueEvalGlobal)panels.elementAt(I);
			if(current.laCaseGraphique.id == id)
				return current;
			else{
				CaseGraphiqueEvalGlobal temp = getCaseGraphiqueGlobal(current.suitePanel, id);
				if(temp != null)
					return temp;
			}
				
		}
		return null;
	}

	/**
	 * Passes the request to the enclosing view unless cases are hidden.
	 */
	public void scrollToVisible(int y){
		if(!this.quietCase)
			this.leDescripteurGraphiqueEval.scrollToVisible(y);
	}
	
	/**
	 * Hides or shows every case of the natural tree, which covers all rows, since the other
	 * orderings share the same CaseDescripteurEval components.
	 */
	public void hideCase(boolean h){
		hideCase(this.listePanelNatural,h);
		this.quietCase=h;
	}
	
	private void hideCase(Vector panels, boolean h){
		for(int I = 0;I <= panels.size() - 1;I++){
			CaseGraphiqueEvalGlobal current = (CaseGraphiqueEvalGlobal)panels.elementAt(I);
			current.laCaseGraphique.laCaseEval.setHideCase(h);
			hideCase(current.suitePanel,h);
		}
	}
	
	public void hideSep(boolean h){
		this.quietSep=h;
	}
	
	/**
	 * Position of the bar in this panel. It only means something while affBarreUtil is true,
	 * because otherwise the bar is not added to the layout.
	 */
	public int getSeparationY(){
		return this.panelTitreSep.getLocation().y;
	}
	
	public boolean getAffBarreUtil(){
		return this.affBarreUtil;
	}
	
	/**
	 * Rebuilds only when the order actually changes; setTriDiff below works the same way.
	 */
	public void setNatural(){
		if(!this.currentPanel.equals(this.listePanelNatural)){
			this.currentPanel=this.listePanelNatural;
			recreation(null);
		}
	}
	
	public void setTriDiff(){	
		if(!this.currentPanel.equals(this.listePanelTriDiff)){
			this.currentPanel=this.listePanelTriDiff;
			recreation(null);
		}
	}
	
	/**
	 * Unlike the two setters above, this always re-sorts and rebuilds, so it can be called again
	 * after the discriminances change.
	 */
	public void setTriDis(){
		creerTrieDis(this.listePanelDis);
		this.currentPanel=this.listePanelDis;
		recreation(null);
	}
	
	/**
	 * Bubble sort in place, highest discriminance first. Arrays are compared element by element
	 * and the first differing element decides; for example [0.5, 0.2] followed by [0.5, 0.7] is
	 * swapped, since 0.2 < 0.7. A non-null case is swapped with a following null one, but a null
	 * case is never swapped, so null cases end up first. Equal arrays are not swapped, which keeps
	 * their order.
	 */
	private void creerTrieDis(Vector<CaseGraphiqueEvalGlobal> listePanelDis){
		for(int I = 0 ; I <= (listePanelDis.size() - 2) ; I++){
			for(int J = 0; J <= (listePanelDis.size() - 2 - I) ; J++){
				CaseGraphiqueEvalGlobal current = listePanelDis.elementAt(J);
				CaseGraphiqueEvalGlobal suivant = listePanelDis.elementAt(J+1);
				boolean swap = false;
				Double disCurrent[] = this.laStructureEval.getDiscriminant(current.laCaseGraphique.id);
				Double disSuivant[] = this.laStructureEval.getDiscriminant(suivant.laCaseGraphique.id);
				if(disCurrent != null){
					if(disSuivant != null){
						for(int K = 0;K <= (disCurrent.length - 1);K++){
							if(disCurrent[K]<disSuivant[K]){
								swap = true;
								K = disCurrent.length + 1;
							}
							else if(disCurrent[K]>disSuivant[K]){
								swap = false;
								K = disCurrent.length + 1;
							}
						}
					}else
						swap = true;
				}
				if(swap){
					CaseGraphiqueEvalGlobal temp = suivant;
					listePanelDis.set(J+1, current);
					listePanelDis.set(J, temp);
				}
			}
		}
		// Children are sorted the same way at every level. Because Dis and Natural share their
		// top-level wrappers, this also reorders the children in the natural tree.
		for(int I = 0;I <= (listePanelDis.size() - 1); I++)
			creerTrieDis(listePanelDis.elementAt(I).suitePanel);
	}
	
	public MouseWheelListener getMouseWheel(){
		return this.leDescripteurGraphiqueEval.getMouseWheel();
	}
	
	/**
	 * vRW is the visible width used to size the bar, or null to use the current visible width. The
	 * method removes every child component and rebuilds the horizontal and vertical groups from
	 * currentPanel, with 20-pixel margins around the content.
	 */
	private void recreation(Integer vRW){
		removeAll();
		this.layout = new GroupLayout(this);
		this.ParallelGroupHorizontal = this.layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		this.ParallelGroupVertical = this.layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		this.SequentialGroupVertical = this.layout.createSequentialGroup();
		this.SequentialGroupHorizontal = this.layout.createSequentialGroup();
		this.SequentialGroupHorizontalSep = this.layout.createSequentialGroup();
		this.currentNbRep = 0;
		
		this.SequentialGroupVertical.addGap(20,20,20);
		this.ParallelGroupVertical.addGroup(this.SequentialGroupVertical);
		
		// 2 run, pour éviter d'avoir PRB l'afficher si affBarreUtil est true et qu'il n'y a pas d'items à afficher
		boolean condition = true;
		// Pass 0 places the top-level cases whose up flag is true, and pass 1 those whose flag is
		// false; the children of expanded cases follow their parent in either pass.
		boolean oldAffBarreUtil = this.affBarreUtil;
		this.affBarreUtil=false;
		this.globalFait = 0;
		for(int K = 0;K <= 1;K++){
			if(K == 0)
				condition = true;
			else{
				condition = false;
				// The bar is added only when pass 0 placed some but not all top-level cases. With
				// 5 cases of which 2 are down, globalFait is 3, so the bar goes between the 3 and
				// the 2; with 0 or 5 placed there is nothing to separate. When currentPanel is
				// empty, globalFait is 0 and elementAt is never reached.
				if(this.globalFait != 0 && this.globalFait != this.currentPanel.size() && this.currentPanel.elementAt(0) != null){
					this.affBarreUtil=true;
					// A bar that was absent from the previous layout reopens the lower group.
					if(!oldAffBarreUtil && this.boutonSeparation.isEnabled()){
						this.affRepDes=true;
						this.itemRedDevUtil.setText(this.menuRedUtil);
						this.boutonSeparation.setIcon(this.upSmall);
					}
					int visRectW = 0;
					if(vRW == null)
						visRectW = getVisibleRect().width;
					else
						visRectW = vRW;
					// Offsetting by the visible x keeps the bar under the viewport when the view
					// is scrolled sideways. The width leaves 20 pixels on each side, so a
					// 500-pixel view gives a 460-pixel bar.
					int addX = 0+getVisibleRect().x;
					this.SequentialGroupHorizontalSep.addGap(0+addX, 0+addX, 0+addX);
					this.SequentialGroupHorizontalSep.addComponent(this.panelTitreSep, 0, visRectW-20-20, GroupLayout.PREFERRED_SIZE);
					this.ParallelGroupHorizontal=this.ParallelGroupHorizontal.addGroup(this.SequentialGroupHorizontalSep);
					this.SequentialGroupVertical=this.SequentialGroupVertical.addGap(10,10,10);
					this.SequentialGroupVertical.addComponent(this.panelTitreSep, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
					this.SequentialGroupVertical=this.SequentialGroupVertical.addGap(10,10,10);
				}
			}
			// Pass 1 is skipped only when the bar is shown and collapsed; without a bar, the down
			// cases are listed as plain rows.
			if(condition || affRepDes || !affBarreUtil)
				listerCaseGraphique(this.currentPanel,0,condition);
		}
		this.SequentialGroupVertical.addGap(20,20,20);
		this.SequentialGroupHorizontal.addGap(20,20,20);
		this.SequentialGroupHorizontal.addGroup(this.ParallelGroupHorizontal);
		this.SequentialGroupHorizontal.addGap(20,20,20);
		this.layout.setHorizontalGroup(this.SequentialGroupHorizontal);
		this.layout.setVerticalGroup(this.ParallelGroupVertical);		
		setLayout(this.layout);	
	}
	
	/**
	 * Adds the cases of one level to the groups being built. At depth 0 only cases whose up flag
	 * equals condi are placed; deeper levels are always placed, and recursion only enters the
	 * children of expanded cases.
	 */
	private void listerCaseGraphique(Vector<CaseGraphiqueEvalGlobal> panels, int profondeur, boolean condi){	
		GroupLayout.SequentialGroup leSequentialGroup = null;
		GroupLayout.ParallelGroup leParallelGroup = null;
		JPanel panelTrou = null;
		GroupLayout panelTrouLayout = null;
		CaseGraphiqueEvalGlobal laCaseGraphiqueEvalGlobal = null;
		int inc = 0;
		for(int I = 0;I <= panels.size() - 1;I++){
			laCaseGraphiqueEvalGlobal = panels.elementAt(I);
			if(laCaseGraphiqueEvalGlobal.laCaseGraphique.up == condi || profondeur != 0){
				if(profondeur == 0)
					this.globalFait++;
				// The first placed top-level case is added with leading alignment, and later ones
				// with the group's default alignment.
				if(profondeur == 0 && inc == 0){	
					this.SequentialGroupVertical = this.SequentialGroupVertical.addGap(-2,2,-2);
					this.ParallelGroupHorizontal=this.ParallelGroupHorizontal.addComponent(laCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval,
							GroupLayout.Alignment.LEADING, laCaseGraphiqueEvalGlobal.laCaseGraphique.longeur, 
							laCaseGraphiqueEvalGlobal.laCaseGraphique.longeur, 
							laCaseGraphiqueEvalGlobal.laCaseGraphique.longeur);
					this.SequentialGroupVertical = this.SequentialGroupVertical.addComponent(laCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval, 
							0, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
				}
				if(profondeur == 0 && inc != 0){	
					this.SequentialGroupVertical = this.SequentialGroupVertical.addGap(-2,2,-2);
					this.ParallelGroupHorizontal=this.ParallelGroupHorizontal.addComponent(laCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval,
							laCaseGraphiqueEvalGlobal.laCaseGraphique.longeur, 
							laCaseGraphiqueEvalGlobal.laCaseGraphique.longeur, 
							laCaseGraphiqueEvalGlobal.laCaseGraphique.longeur);
					this.SequentialGroupVertical = this.SequentialGroupVertical.addComponent(laCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval, 
							0, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
				}
				// inc counts the placed cases, so this trailing gap is added only when every case
				// of the level is placed. With 5 cases of which 3 are placed, inc stops at 2 and
				// never reaches 4.
				if(profondeur == 0 && inc == (panels.size() - 1))
					this.SequentialGroupVertical = this.SequentialGroupVertical.addGap(-2,2,-2);
				
				// Answered cases are counted only when they are actually laid out.
				if(laCaseGraphiqueEvalGlobal.laCaseGraphique.repondu)
					this.currentNbRep++;
				
				// Child rows get one spacer per depth level before the case horizontally, and are
				// aligned with it vertically.
				if(profondeur != 0){
					leSequentialGroup = this.layout.createSequentialGroup();
					leParallelGroup = this.layout.createParallelGroup(GroupLayout.Alignment.LEADING);
					panels.elementAt(I).laCaseGraphique.trou = new Vector<JPanel>(0,1);
					for(int J = 0;J <= (profondeur - 1);J++){
						panelTrou = new JPanel();
						panelTrouLayout = new GroupLayout(panelTrou);
						panelTrou.setBackground(General.colorPanelsVide);
						panelTrou.setOpaque(false);
						panelTrou.setLayout(panelTrouLayout);
						panelTrouLayout.setHorizontalGroup(
							panelTrouLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGap(16, 16, 16));
						panelTrouLayout.setVerticalGroup(
							panelTrouLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGap(16, 16, 16));
						panels.elementAt(I).laCaseGraphique.trou.addElement(panelTrou);
						leSequentialGroup = leSequentialGroup.addComponent(panelTrou, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
						leParallelGroup = leParallelGroup.addComponent(panelTrou, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
					}
					leSequentialGroup.addComponent(laCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval, laCaseGraphiqueEvalGlobal.laCaseGraphique.longeur,
							laCaseGraphiqueEvalGlobal.laCaseGraphique.longeur, 
							laCaseGraphiqueEvalGlobal.laCaseGraphique.longeur);
					leParallelGroup.addComponent(laCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval, 
							GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
					this.SequentialGroupVertical = this.SequentialGroupVertical.addGap(-2,2,-2);
					this.ParallelGroupHorizontal=this.ParallelGroupHorizontal.addGroup(leSequentialGroup);
					this.SequentialGroupVertical = this.SequentialGroupVertical.addGroup(leParallelGroup);
				}
				
				if(laCaseGraphiqueEvalGlobal.laCaseGraphique.expend)
					listerCaseGraphique(panels.elementAt(I).suitePanel,profondeur+1,true);
				inc++;
			}
		}
	}
	
	/**
	 * Rebuilds only while the bar is shown, since only the bar depends on the visible width. dif
	 * is subtracted from the current visible width.
	 */
	public void resizeSeparateur(Integer dif){
		if(affBarreUtil){
			if(dif == null)
				recreation(null);
			else
				recreation(getVisibleRect().width-dif);
		}
	}
	
	public void setPopupCaseVisible(boolean v){
		this.popupCaseVisible = v;
	}
	
	public boolean getPopupCaseVisible(){
		return this.popupCaseVisible;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		
	}

	/**
	 * Clears the focus and overflow display of every case in the tree.
	 */
	private void resetAllFocusEtDepasse(Vector panels){
		for(int I = 0;I <= panels.size() - 1;I++){
			CaseGraphiqueEvalGlobal laCaseGraphiqueEvalGlobal = (CaseGraphiqueEvalGlobal)panels.elementAt(I);
			if(laCaseGraphiqueEvalGlobal != null){
				laCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval.setFocusOut();
				laCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval.setDepasseCache();
			}
			resetAllFocusEtDepasse(laCaseGraphiqueEvalGlobal.suitePanel);
		}
	}
	
	/**
	 * Skipped while cases are hidden.
	 */
	public void resetAllFocusEtDepasse(){
		if(!this.quietCase){
			resetAllFocusEtDepasse(this.listePanelNatural);
		}
	}
	
	@Override
	public void mouseEntered(MouseEvent e) {
		// Calls the private walk directly, so it runs even while cases are hidden.
		resetAllFocusEtDepasse(this.listePanelNatural);	
	}
	
	@Override
	public void mouseExited(MouseEvent e) {
		
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// A press on the panel background, outside any case component, clears the selection.
		setDeselectionne();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		
	}
	
	/**
	 * Deselects the previous case if it differs, then selects id and shows its answers if it is
	 * valid, or an empty answer panel otherwise. Selecting the case that is already selected does
	 * nothing, and an unknown id only deselects the previous case while currentSelected keeps its
	 * value.
	 */
	public void setSelectionne(int id){
		if(this.currentSelected != -1){
			if(this.currentSelected != id){
				CaseGraphiqueEvalGlobal previous = getCaseGraphiqueGlobal(this.listePanelNatural, this.currentSelected);
				if(previous != null)
					previous.laCaseGraphique.laCaseEval.setDeselected();
			}
		}
		CaseGraphiqueEvalGlobal current = getCaseGraphiqueGlobal(this.listePanelNatural, id);
		if(current != null && this.currentSelected != id){
			current.laCaseGraphique.laCaseEval.setSelected();
			this.currentSelected = id;
			this.laStructureEval.setDesSelectionne(id);
			if(this.laStructureEval.getValide(id))
				this.lesReponsesGraphiqueEval.afficherReponses(id,-1);
			else
				this.lesReponsesGraphiqueEval.afficherRien();
		}
	}
	
	public void refreshSelectionne(){
		CaseGraphiqueEvalGlobal current = getCaseGraphiqueGlobal(this.listePanelNatural, this.currentSelected);
		if(current != null)
			current.laCaseGraphique.laCaseEval.setSelected();
	}
	
	/**
	 * The answer panel is cleared even when nothing was selected.
	 */
	public void setDeselectionne(){
		if(this.currentSelected != -1){
			CaseGraphiqueEvalGlobal previous = getCaseGraphiqueGlobal(this.listePanelNatural, this.currentSelected);
			if(previous != null)
				previous.laCaseGraphique.laCaseEval.setDeselected();
			this.currentSelected = -1;
			this.laStructureEval.deSelectionnerDes();
		}
		this.lesReponsesGraphiqueEval.setDeselectionne();
		this.lesReponsesGraphiqueEval.afficherRien();	
	}

	/**
	 * Flips expansion and rebuilds the layout. setExpend and setNoExpend below change the same
	 * state without rebuilding, so a later recreation is needed for their change to show.
	 */
	public void toggleExpend(int id){
		CaseGraphiqueEvalGlobal uneCaseGraphiqueEvalGlobal = getCaseGraphiqueGlobal(this.listePanelNatural, id);
		if(uneCaseGraphiqueEvalGlobal.laCaseGraphique.expend){
			uneCaseGraphiqueEvalGlobal.laCaseGraphique.expend=false;
			uneCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval.setNoExpend();
		}else{
			uneCaseGraphiqueEvalGlobal.laCaseGraphique.expend=true;
			uneCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval.setExpend();
		}
		recreation(null);
	}
	
	public void setExpend(int id){
		CaseGraphiqueEvalGlobal uneCaseGraphiqueEvalGlobal = getCaseGraphiqueGlobal(this.listePanelNatural, id);
		uneCaseGraphiqueEvalGlobal.laCaseGraphique.expend=true;
		uneCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval.setExpend();
	}
	
	public void setNoExpend(int id){
		CaseGraphiqueEvalGlobal uneCaseGraphiqueEvalGlobal = getCaseGraphiqueGlobal(this.listePanelNatural, id);
		uneCaseGraphiqueEvalGlobal.laCaseGraphique.expend=false;
		uneCaseGraphiqueEvalGlobal.laCaseGraphique.laCaseEval.setNoExpend();
	}

	/**
	 * For a valid case that is not yet answered, the answered state is also reset, which clears
	 * red.
	 */
	public void setValide(int id){
		CaseGraphiqueEvalGlobal uneCaseGraphiqueGlobal = getCaseGraphiqueGlobal(this.listePanelNatural, id);
		uneCaseGraphiqueGlobal.laCaseGraphique.laCaseEval.setValide();
		if(!uneCaseGraphiqueGlobal.laCaseGraphique.repondu)
			setNonRepondu(id);
	}
	
	/**
	 * Marks the case and its whole subtree not valid, not answered and red; red lets
	 * performArrangement move such subtrees below the bar.
	 */
	public void setNoValide(int id){
		CaseGraphiqueEvalGlobal uneCaseGraphiqueGlobal = getCaseGraphiqueGlobal(this.listePanelNatural, id);
		uneCaseGraphiqueGlobal.laCaseGraphique.laCaseEval.setNoValide();
		uneCaseGraphiqueGlobal.laCaseGraphique.red = true;
		uneCaseGraphiqueGlobal.laCaseGraphique.repondu = false;
		for(int I = 0;I <= uneCaseGraphiqueGlobal.suitePanel.size()-1;I++){
			setNoValide(uneCaseGraphiqueGlobal.suitePanel.elementAt(I).laCaseGraphique.id);
		}
	}
	
	/**
	 * Answered cases are also marked red.
	 */
	public void setRepondu(int id){
		CaseGraphiqueEvalGlobal  uneCaseGraphiqueGlobal = getCaseGraphiqueGlobal(this.listePanelNatural, id);
		uneCaseGraphiqueGlobal.laCaseGraphique.laCaseEval.setRepondu();
		uneCaseGraphiqueGlobal.laCaseGraphique.repondu = true;
		uneCaseGraphiqueGlobal.laCaseGraphique.red = true;
	}
	
	public void setNonRepondu(int id){
		CaseGraphiqueEvalGlobal  uneCaseGraphiqueGlobal = getCaseGraphiqueGlobal(this.listePanelNatural, id);
		uneCaseGraphiqueGlobal.laCaseGraphique.laCaseEval.setNonRepondu();
		uneCaseGraphiqueGlobal.laCaseGraphique.repondu = false;
		uneCaseGraphiqueGlobal.laCaseGraphique.red = false;
	}
	
	public void setFocusIn(int id){
		CaseGraphiqueEvalGlobal  uneCaseGraphiqueGlobal = getCaseGraphiqueGlobal(this.listePanelNatural, id);
		uneCaseGraphiqueGlobal.laCaseGraphique.laCaseEval.setFocus();
	}
	
	public void setFocusOut(int id){
		CaseGraphiqueEvalGlobal  uneCaseGraphiqueGlobal = getCaseGraphiqueGlobal(this.listePanelNatural, id);
		uneCaseGraphiqueGlobal.laCaseGraphique.laCaseEval.setFocusOut();
	}

	/**
	 * Moves each top-level case below the bar when it and all its descendants are red, and
	 * otherwise back above, then rebuilds. For example, an answered top-level case without
	 * children is red and its empty subtree counts as all red, so it moves down and is counted.
	 * Returns how many top-level cases were moved down.
	 */
	public int performArrangement(){
		int downPrim = 0;
		for(int I = 0;I <= this.listePanelNatural.size()-1;I++){
			CaseGraphiqueEvalGlobal laCaseGraphiqueEvalGlobal = this.listePanelNatural.elementAt(I);
			if(laCaseGraphiqueEvalGlobal.laCaseGraphique.red && isAllRed(laCaseGraphiqueEvalGlobal.laCaseGraphique.id)){
				laCaseGraphiqueEvalGlobal.laCaseGraphique.up=false;
				if( laCaseGraphiqueEvalGlobal.laCaseGraphique.idParent == -1 )
					downPrim++;
			}
			else
				laCaseGraphiqueEvalGlobal.laCaseGraphique.up=true;
		}
		recreation(null);
		return downPrim;
	}
	
	/**
	 * True when every descendant of id is red, and also true for a case without children.
	 */
	private boolean isAllRed(int id){
		CaseGraphiqueEvalGlobal uneCaseGraphiqueGlobal = getCaseGraphiqueGlobal(this.listePanelNatural, id);
		return isAllRed(uneCaseGraphiqueGlobal.suitePanel);
	}
	
	private boolean isAllRed(Vector panels){
		boolean red = true;
		for(int I = 0;I <= panels.size()-1;I++){
			CaseGraphiqueEvalGlobal laCaseGraphiqueEvalGlobal = (CaseGraphiqueEvalGlobal)panels.elementAt(I);
			if(!laCaseGraphiqueEvalGlobal.laCaseGraphique.red)
				return false;
			// A non-red direct child returns at once; a non-red deeper case clears the result
			// while the loop continues, which gives the same answer.
			boolean r = isAllRed( laCaseGraphiqueEvalGlobal.suitePanel );
			if(!r)
				red=false;
		}
		return red;
	}
	
	/**
	 * Value computed by the last recreation.
	 */
	public int getCurrentNbRep(){
		return this.currentNbRep;
	}
	
	public FenetreImageReponse getFenetreImage(){
		return this.laFenetreImage;
	}
	
	/**
	 * Builds the Pages of a descriptor from its structure attributes. For each attribute, the
	 * matching evaluation attribute is found and the structure's temporary and regular images are
	 * copied into the evaluation unless already present. image records whether this call added
	 * any, and that flag goes into the attribute's InfoPage. Nothing is built when the case is
	 * unknown or either id is -1.
	 */
	public void construirReponsesImagesEval(int idDes, int idStruct, int typeBuilt){	
		CaseGraphiqueEvalGlobal uneCaseGraphiqueEvalGlobal = getCaseGraphiqueGlobal(this.listePanelNatural, idDes);
		Vector<Structure.InfoPage> infoPages = new Vector<Structure.InfoPage>(0,1);
		if(uneCaseGraphiqueEvalGlobal != null){	
			int nb = this.laStructure.getNbAttributs(idStruct);
			if(idStruct != -1 && idDes != -1){
				for( int J = 0;J <= (nb - 1);J++ ){
					int idRepStruct = this.laStructure.getIdAttributsAt(idStruct, J);
					int id = this.laStructureEval.getIdAttAtStruct(idDes, idRepStruct);
					boolean image = false;
					for(int K = 0;K <= (this.laStructure.getNbImageTempDes(idStruct, idRepStruct) - 1);K++){
						String im = this.laStructure.getImageTempDesAt(idStruct, idRepStruct, K);
						if(!this.laStructureEval.isImageDes(idDes, id, im)){
							this.laStructureEval.addImageDes( idDes, id, im );
							image = true;
						}
					}
					for(int K = 0;K <= (this.laStructure.getNbImageDes(idStruct, idRepStruct) - 1);K++){
						String im = this.laStructure.getImageDesAt(idStruct, idRepStruct, K);
						if(!this.laStructureEval.isImageDes(idDes, id, im)){
							this.laStructureEval.addImageDes( idDes, id, im );
							image = true;
						}
					}
					infoPages.addElement( this.laStructure.getInstanceInfoPage(id,image) );
				}
				uneCaseGraphiqueEvalGlobal.laCaseGraphique.lesPages = new Pages(idDes, infoPages, this.laStructureEval, this.laStructure,
						this, this.lesReponsesGraphiqueEval, typeBuilt, this.laFenetreEvaluation, this.laFenetreImage, this.laFenetreDiagnose);
			}
		}
	}

	/**
	 * Parents must come before their children in allDes, because a child is only attached when its
	 * parent's evaluation id already exists. Order 2 is sorted by FenetreEvaluation.construir, once
	 * the discriminances exist.
	 */
	public void construirDescripteurPanel(Structure laStructure, Vector<Structure.Descripteur> allDes, int longeur, Vector<Structure.TriDiff> triDiff){
		// Clears the selection before new cases are added.
		this.currentSelected = -1;
		for(int I = 0;I <= allDes.size()-1;I++){
			int idStruct = laStructure.getIdDesAtAllDes(allDes,I);
			int idParent = laStructure.getParentDesAtAllDes(allDes,I);
			String intitule = laStructure.getIntituleDesAtAllDes(allDes,I);
			int type = laStructure.getType(idStruct);
			int mode = laStructure.getMode(idStruct);
			// Top-level descriptors get a new evaluation id and become top-level cases. The others
			// are attached under the evaluation case of their structure parent, and are skipped
			// when either id is -1.
			if(idParent == -1){
				int idDes = this.laStructureEval.appendDescripteur(intitule, idStruct, type, mode);
				appendCase(idDes, intitule, longeur);
			}
			else{
				int idDes = this.laStructureEval.addSousDescripteurAtStruct(intitule, idStruct, idParent, type, mode);
				int idP = this.laStructureEval.getIdDesAtStruct(idParent);
				if(idDes != -1 && idP != -1)
					appendCaseIn(idDes, idP, intitule, longeur);		
			}
		}
		
		// The difficulty tree is built after all cases exist, because it finds them by id; for
		// order 2 the current list is left as it is here.
		construirTriDiff(triDiff,this.listePanelTriDiff);
		int ord = this.leDescripteurGraphiqueEval.getCurrentOrdre();
		if(ord == 0)
			this.currentPanel = this.listePanelNatural;
		else if(ord == 1)
			this.currentPanel = this.listePanelTriDiff;
		recreation(null);
	}
	
	/**
	 * Mirrors the Structure.TriDiff tree with new wrappers that share the natural cases, so only
	 * the tree shape differs from the natural order. Each TriDiff id is a structure id and must
	 * map to an existing case.
	 */
	private void construirTriDiff(Vector<Structure.TriDiff> triDiff, Vector<CaseGraphiqueEvalGlobal> suite){
		for(int I = 0;I <= triDiff.size()-1;I++){
			CaseGraphiqueEvalGlobal laCaseGraphiqueGlobal = null;
			Structure.TriDiff temp = triDiff.elementAt(I);
			laCaseGraphiqueGlobal = new CaseGraphiqueEvalGlobal(getCaseGraphiqueGlobal(this.laStructureEval.getIdDesAtStruct(temp.getId())).laCaseGraphique);
			suite.addElement(laCaseGraphiqueGlobal);
			construirTriDiff(temp.getSuite(),laCaseGraphiqueGlobal.suitePanel);
		}
	}
	
	/**
	 * Pages for a numeric descriptor, built from the given bounds; does nothing for an unknown id.
	 */
	public void construirCaseNumerique(int idDes, Integer min, Integer max){
		CaseGraphiqueEvalGlobal uneCaseGraphiqueEvalGlobal = getCaseGraphiqueGlobal(idDes);
		if(uneCaseGraphiqueEvalGlobal != null)
			uneCaseGraphiqueEvalGlobal.laCaseGraphique.lesPages = new Pages(idDes, min, max, this.laStructureEval, this, this.lesReponsesGraphiqueEval, this.laStructure);
	}
			
	/**
	 * Drops all three lists and empties the layout, then cancels the image window; with the lists
	 * empty, recreation adds no bar.
	 */
	public void clearDescripteurPanel(){
		this.currentSelected = -1;
		this.popupCaseVisible = false;
		this.listePanelNatural = new Vector<CaseGraphiqueEvalGlobal>(0, 1);
		this.listePanelTriDiff = new Vector<CaseGraphiqueEvalGlobal>(0, 1);
		this.listePanelDis = new Vector<CaseGraphiqueEvalGlobal>(0, 1);
		this.currentPanel = this.listePanelNatural;
		this.currentNbRep = 0;
		recreation(null);
		this.laFenetreImage.cancel();	
	}
	
	/**
	 * Bar button click: toggles the lower group unless the bar is quiet, then returns the bar to
	 * its default colors.
	 */
	private class UneActionListenerButSeparation implements ActionListener{
		private DescripteurPanelEval moi = null;
		public UneActionListenerButSeparation(DescripteurPanelEval m){
			this.moi=m;
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			if(!quietSep){
				this.moi.performBoutonSeparation(null);
				boutonSeparation.setBackground(General.topGradColorBasDef);
				panelTitreSep.setDefaultColor();
				panelTitreSep.setEndDef();
			}
		}
	}
	
	/**
	 * A null open toggles the lower group, and any non-null value forces it open. Nothing happens
	 * while the button is disabled, and every change rebuilds the layout.
	 */
	private void performBoutonSeparation(Boolean open){
		if(this.boutonSeparation.isEnabled()){
			if(open == null){
				if(this.affRepDes){
					this.affRepDes=false;
					this.itemRedDevUtil.setText(this.menuDevUtil);
					this.boutonSeparation.setIcon(this.downSmall);
				}
				else{
					this.affRepDes=true;
					this.itemRedDevUtil.setText(this.menuRedUtil);
					this.boutonSeparation.setIcon(this.upSmall);
				}
			}
			else{
				this.affRepDes=true;
				this.itemRedDevUtil.setText(this.menuRedUtil);
				this.boutonSeparation.setIcon(this.upSmall);
			}
			recreation(null);
		}
	}
	
	/**
	 * Bar title mouse handling: highlights on press and hover, deselects the taxon view, and
	 * toggles the lower group on a double click.
	 */
	private class UneMouseListenerTitreSeparation implements MouseListener{
		private DescripteurPanelEval moi = null;
		public UneMouseListenerTitreSeparation(DescripteurPanelEval m){
			this.moi=m;
		}
		@Override
		public void mouseClicked(MouseEvent evt) {
		}
		@Override
		public void mousePressed(MouseEvent evt) {
			if(!quietSep){
				if(boutonSeparation.isEnabled()){
					boutonSeparation.setBackground(General.topGradColorBasSel);
					panelTitreSep.setSelectedColor(false);
				}
				leTaxonGraphiqueEval.setDeselectionne();
				// A click count above 1 catches the second press of a double click.
				if(evt.getClickCount() > 1)
					if(boutonSeparation.isEnabled())
						this.moi.performBoutonSeparation(null);
				// Checked on both press and release, because platforms differ on which of the two
				// events is the popup trigger.
				maybeShowPopups(evt);
			}
		}
		@Override
		public void mouseReleased(MouseEvent evt) {
			if(!quietSep){
				boutonSeparation.setBackground(General.topGradColorBasHov);
				if(boutonSeparation.isEnabled())
					panelTitreSep.setHoverColor(true);
				else
					panelTitreSep.setHoverColor(false);
				maybeShowPopups(evt);
			}
		}
		@Override
		public void mouseEntered(MouseEvent evt) {
			if(!quietSep){
				boutonSeparation.setBackground(General.topGradColorBasHov);
				panelTitreSep.setHoverColor(false);
				// Entering the bar clears the focus display in both this panel and the taxon
				// panel.
				leDescripteurGraphiqueEval.getDescripteurPanelEval().resetAllFocusEtDepasse();
				leTaxonGraphiqueEval.resetAllFocus();
				panelTitreSep.setEndHov();
			}
		}
		@Override
		public void mouseExited(MouseEvent evt) {
			if(!quietSep){
				boutonSeparation.setBackground(General.topGradColorBasDef);
				panelTitreSep.setDefaultColor();
				panelTitreSep.setEndDef();
			}
		}
		private void maybeShowPopups(MouseEvent e) {
			if (e.isPopupTrigger())
				popupSeparation.show(e.getComponent(), e.getX(), e.getY());
		}
	}
	
	/**
	 * Dispatches on the Popup property set in initSeparation; value 1 toggles the lower group.
	 */
	private class UneActionListenerPopupSeparation implements ActionListener{
		DescripteurPanelEval moi = null;
		public UneActionListenerPopupSeparation(DescripteurPanelEval m){
			this.moi=m;
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			Integer temp = (Integer)((JMenuItem)e.getSource()).getClientProperty("Popup");
			if(temp == 1)
				this.moi.performBoutonSeparation(null);
			else if(temp == 2){
				
			}
		}
	}
	
	/**
	 * Hover colors for the bar button, matching those of the title panel.
	 */
	private class UneMouseListenerBoutonSeparation implements MouseListener{
		public UneMouseListenerBoutonSeparation(){
			
		}
		@Override
		public void mouseClicked(MouseEvent e) {
			
		}
		@Override
		public void mouseEntered(MouseEvent evt) {
			if(!quietSep){
				boutonSeparation.setBackground(General.topGradColorBasHov);
				panelTitreSep.setHoverColor(false);
				panelTitreSep.setEndHov();
			}
		}
		@Override
		public void mouseExited(MouseEvent evt) {
			if(!quietSep){
				boutonSeparation.setBackground(General.topGradColorBasDef);
				panelTitreSep.setDefaultColor();
				panelTitreSep.setEndDef();
			}
		}
		@Override
		public void mousePressed(MouseEvent e) {
			
		}
		@Override
		public void mouseReleased(MouseEvent e) {
			
		}
	}
}
