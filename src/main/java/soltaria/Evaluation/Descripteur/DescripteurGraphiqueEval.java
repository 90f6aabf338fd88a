/*
 * Builds the descriptor area of the evaluation window: a scroll pane holding a
 * DescripteurPanelEval, above a bottom strip of four flat icon buttons for anatomical order,
 * difficulty order, discrimination order and reset. The constructor stores the shared
 * collaborators, picks tooltip texts from the evaluation structure's language, builds the button
 * strip, then creates the inner panel and places it in the scroll pane. One action listener reads
 * a "Bouton" client property to either reorder the inner panel or reset the responses, and records
 * the chosen order in currentOrdre. toUtilisable and toUtilise animate the vertical scroll bar on
 * a background thread that hands every step to the Swing event thread.
 */
package soltaria.Evaluation.Descripteur;

import soltaria.Creation.Structure;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.Evaluation.Reponse.ReponsesGraphiqueEval;
import soltaria.Evaluation.StructureEval;
import soltaria.Evaluation.Taxon.TaxonGraphiqueEval;
import soltaria.General;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

/** La classe <b>DescripteurGraphiqueEval</b> permet l'affichage des descripteur dans la fenetre d'evaluation
 * @see Structure
 * @see ReponsesGraphiqueEval
 */
public class DescripteurGraphiqueEval extends JPanel implements MouseListener {

	private static final long serialVersionUID = 42L;
	
	/**
	 * Icons are loaded from classpath resources when the object is built; each "Sel" variant marks
	 * the order button that is currently active.
	 */
	private final ImageIcon ordAna = new ImageIcon(getClass().getResource("/Icon/ordreAna.gif"));	
	private final ImageIcon ordDif = new ImageIcon(getClass().getResource("/Icon/ordreDif.gif"));	
	private final ImageIcon ordDis = new ImageIcon(getClass().getResource("/Icon/ordreDis.gif"));
	private final ImageIcon ordAnaSel = new ImageIcon(getClass().getResource("/Icon/ordreAnaSel.gif"));	
	private final ImageIcon ordDifSel = new ImageIcon(getClass().getResource("/Icon/ordreDifSel.gif"));	
	private final ImageIcon ordDisSel = new ImageIcon(getClass().getResource("/Icon/ordreDisSel.gif"));
	/**
	 * The reset button has only one icon because it never represents an active order.
	 */
	private final ImageIcon raz = new ImageIcon(getClass().getResource("/Icon/raz.gif"));

	
	/** ordre naturel des descripteurs
	 */
	public static final int ORDRENAT=0;
	/** ordre de difficulte des taxons pour les descripteurs
	 */
	public static final int ORDREDIF=1;
	/** ordre de discrimination des taxons pour les descripteurs
	 */
	public static final int ORDREDIS=2;
	
	private StructureEval laStructureEval = null;
	private Structure laStructure = null;
	private ReponsesGraphiqueEval lesReponsesGraphiqueEval = null;

	
	private FenetreEvaluation laFenetreEvaluation = null;	
	private TaxonGraphiqueEval leTaxonGraphiqueEval = null;
	private FenetreDiagnose laFenetreDiagnose = null;
	
	
	/**
	 * Holds -1 only until the constructor sets ORDRENAT; setIconOrdre ignores any value other than
	 * the three order constants and leaves the icons unchanged.
	 */
	private int currentOrdre=-1;
	
	private GroupLayout 	layout = null;
	private JPanel 		panelFonction = null;
	private GroupLayout 	panelFonctionLayout = null;
	
	private JButton unBoutonOrdreNormal = null;
	private JButton unBoutonOrdreDifficil = null;
	private JButton unBoutonOrdreDiscriminent = null;
	private JButton unBoutonRaz = null;
	
	/**
	 * These stay null when the language code is not 1 to 4, and a null tooltip text shows no
	 * tooltip.
	 */
	private String toolTipOrdNor = null; 
	private String toolTipOrdDif = null;
	private String toolTipOrdDis = null;
	private String toolTipDesRaz = null;
	
	
	/**
	 * The two scroll bars are kept so that scrollToVisible and the animation thread can move the
	 * view directly.
	 */
	private JScrollPane 	scrollFenetre=null;	
	private JScrollBar jsV = null;
	private JScrollBar jsH = null;
	private DescripteurPanelEval leDescripteurPanelEval = null;
	/**
	 * Keeps the last animation thread, so a new animation starts only when none exists or the
	 * previous one has ended.
	 */
	private ThreadToDescripteur uneThreadToDescripteur = null;

	@Override
	public void mouseClicked(MouseEvent e) {
		
	}


	@Override
	public void mouseEntered(MouseEvent e) {
		
	}


	@Override
	public void mouseExited(MouseEvent e) {
		
	}


	/** on remet la selection a null si on clique en dehors d'un descript
	 * @see DescripteurPanelEval
	 */
	@Override
	public void mousePressed(MouseEvent e) {
				
		// Only a press that lands on this container itself, not on a child component, reaches this
		// listener, and it clears the descriptor selection.
		getDescripteurPanelEval().setDeselectionne();
		
	}


	@Override
	public void mouseReleased(MouseEvent e) {

		
	}
	
	
	
	
	/** construit un DescripteurGraphiqueEval 
	 * @param sct la structureEval
	 * @param p les reponse graphique
	 * @param s la structure
	 * @param f la fenetre d'evaluation
	 * @param t le panel des taxon graphique
	 * @param fd la fenetre de diagnotic
	 */
	public DescripteurGraphiqueEval(StructureEval sct,ReponsesGraphiqueEval p,Structure s,FenetreEvaluation f,TaxonGraphiqueEval t,FenetreDiagnose fd)
	{
		super();
		
		laStructureEval=sct;
		laStructure=s;
		lesReponsesGraphiqueEval=p;
		laFenetreEvaluation=f;
		leTaxonGraphiqueEval=t;
		laFenetreDiagnose=fd;
		
		// Set before constructionFonction so that setIconOrdre highlights the anatomical-order
		// button from the start.
		currentOrdre=ORDRENAT;
		
		// Must run before constructionFonction, which applies the tooltip strings to the buttons.
		initLangue();
		
		this.addMouseListener(this);		
		this.setBackground( General.colorPanelsVide);
		
		//CONSTRUCTION DE LA ZONE DE FONCTION
		
		
		constructionFonction(laStructure.hasDifficultee());		
		///////////////////////////////////
		
		// construction de la fenetre
		
		scrollFenetre=new JScrollPane();
		
		jsV=scrollFenetre.getVerticalScrollBar();
		jsH=scrollFenetre.getHorizontalScrollBar();
		
		// Arrow clicks and track clicks both move 18 pixels, in both directions.
		jsV.setBlockIncrement(18);
		jsV.setUnitIncrement(18);
		jsH.setBlockIncrement(18);
		jsH.setUnitIncrement(18);
			
			
		// The inner panel is given this object along with the shared evaluation, response, taxon
		// and diagnosis objects.
		leDescripteurPanelEval = new DescripteurPanelEval(laStructureEval,lesReponsesGraphiqueEval,laStructure,this,laFenetreEvaluation,leTaxonGraphiqueEval,laFenetreDiagnose);
				
		scrollFenetre.setBackground(General.colorPanelsVide);
		scrollFenetre.setViewportView(leDescripteurPanelEval);
		
		// Any horizontal scroll asks the inner panel to resize its separators, passing null.
		scrollFenetre.getHorizontalScrollBar().addAdjustmentListener(new MonAdjustmentListener());
		
		// Horizontally the scroll pane stretches with a 1-pixel right gap and the button strip
		// spans the full width. Vertically the scroll pane takes all spare height, then a gap of
		// up to 4 pixels, then the strip at its preferred height.
		layout=new GroupLayout(this);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()		
                		.addComponent(scrollFenetre, 0, 0, Short.MAX_VALUE)
                		.addGap(1, 1,1)
                		
                		)
				.addComponent(panelFonction, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)	            		
                		
        		);
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
        		.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
			.addComponent(scrollFenetre, 0, 0, Short.MAX_VALUE)
			.addGap(0,0,4)
			.addComponent(panelFonction,GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)	
			)
		);
		
		setLayout(layout);
		
			
				
	}
	/**
	 * Chooses the four tooltip texts from the language code: 1 French, 2 English, 3 German, 4
	 * Italian. Any other code leaves the previous texts, which are null on the first call.
	 */
	private void initLangue(){
		
		int langue = laStructureEval.getLangue();
		if (langue==1) //langue francaise
		{
			toolTipOrdNor="Ordre anatomique";
			toolTipOrdDif="Ordre de difficulté";
			toolTipOrdDis="Ordre de discriminance";
			toolTipDesRaz="Remise à zéro de toutes les modalités";
		}
		else if (langue==2)
		{
			toolTipOrdNor="Preferential order";
			toolTipOrdDif="difficulty order";
			toolTipOrdDis="Discriminancy order";
			toolTipDesRaz="Reset all modalities";
		}
		else if (langue==3)
		{
			toolTipOrdNor="Anatomische Reihenfolge";
			toolTipOrdDif="Schwierigkeit Reihenfolge";
			toolTipOrdDis="Diskriminierende Reihenfolge";
			toolTipDesRaz="Zurücksetzen aller Wahlmöglichkeiten";
		}
		else if (langue==4)
		{
			toolTipOrdNor="Ordine anatomico";
			toolTipOrdDif="Ordine di difficoltà";
			toolTipOrdDis="Ordine di discriminanza";
			toolTipDesRaz="Azzeramento di tutte le modalità";
		}
	}
	/**
	 * Creates the four buttons flat, with no border, fill, rollover or focus painting;
	 * UneMouseListenerBoutons restores border and fill while the pointer is over a button.
	 * setIconOrdre then swaps in the highlighted icon for the current order.
	 */
	private void constructionFonction(boolean diff)
	{
				
		// Construction de la zone de fonction
		unBoutonOrdreNormal = new JButton(ordAna);
		unBoutonOrdreDifficil = new JButton(ordDif);
		unBoutonOrdreDiscriminent = new JButton(ordDis);
		unBoutonRaz = new JButton(raz);
		
		setIconOrdre();
		
		unBoutonOrdreNormal.setBackground(General.grisWin);
		unBoutonOrdreDifficil.setBackground(General.grisWin);
		unBoutonOrdreDiscriminent.setBackground(General.grisWin);
		unBoutonRaz.setBackground(General.grisWin);
		
		unBoutonOrdreNormal.setBorderPainted(false);
		unBoutonOrdreDifficil.setBorderPainted(false);
		unBoutonOrdreDiscriminent.setBorderPainted(false);
		unBoutonRaz.setBorderPainted(false);
		
		unBoutonOrdreNormal.setRolloverEnabled(false);
		unBoutonOrdreDifficil.setRolloverEnabled(false);
		unBoutonOrdreDiscriminent.setRolloverEnabled(false);
		unBoutonRaz.setRolloverEnabled(false);
		
		unBoutonOrdreNormal.setFocusPainted(false);
		unBoutonOrdreDifficil.setFocusPainted(false);
		unBoutonOrdreDiscriminent.setFocusPainted(false);
		unBoutonRaz.setFocusPainted(false);
		
		unBoutonOrdreNormal.setContentAreaFilled(false);
		unBoutonOrdreDifficil.setContentAreaFilled(false);
		unBoutonOrdreDiscriminent.setContentAreaFilled(false);
		unBoutonRaz.setContentAreaFilled(false);
		
		// The integers 1 to 4 let the single shared action listener tell which button fired.
		unBoutonOrdreNormal.putClientProperty("Bouton", 1);
		unBoutonOrdreDifficil.putClientProperty("Bouton",2);
		unBoutonOrdreDiscriminent.putClientProperty("Bouton",3);
		unBoutonRaz.putClientProperty("Bouton",4);
		
		// One instance of each listener serves all four buttons.
		UneMouseListenerBoutons mlbs = new UneMouseListenerBoutons();
		UneActionListenerBoutonOrdre albo = new UneActionListenerBoutonOrdre(this);
		
		unBoutonOrdreNormal.addMouseListener(mlbs);
		unBoutonOrdreDifficil.addMouseListener(mlbs);
		unBoutonOrdreDiscriminent.addMouseListener(mlbs);
		unBoutonRaz.addMouseListener(mlbs);
					
		unBoutonOrdreNormal.addActionListener(albo);
		unBoutonOrdreDifficil.addActionListener(albo);
		unBoutonOrdreDiscriminent.addActionListener(albo);
		unBoutonRaz.addActionListener(albo);
		
		unBoutonOrdreNormal.setToolTipText(toolTipOrdNor);
		unBoutonOrdreDifficil.setToolTipText(toolTipOrdDif);
		unBoutonOrdreDiscriminent.setToolTipText(toolTipOrdDis);
		unBoutonRaz.setToolTipText(toolTipDesRaz);		
		
		
		panelFonction=new JPanel();
		
		// Entering the button strip makes the inner panel reset its focus and overflow state.
		panelFonction.addMouseListener(new MouseListenerResetFocus(this));

		panelFonction.setBackground( General.grisWin);
		
		panelFonction.setBorder(General.getBorderFontion());
	
		// Places the normal, difficulty, discrimination and reset buttons. The flexible gap pushes the reset
		// button to the right edge.
		setFonctionAvecDiff();
		
		
	}
	/**
	 * Clears the strip and builds a new layout. Horizontally: a 12-pixel margin, three 30-pixel
	 * order buttons 1 pixel apart, a stretchable gap that pushes the reset button right, then a
	 * 14-pixel margin.
	 */
	private void setFonctionAvecDiff()
	{
		


		panelFonction.removeAll();
		
		
		panelFonctionLayout = new GroupLayout(panelFonction);
		
		
		panelFonctionLayout.setHorizontalGroup(panelFonctionLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(panelFonctionLayout.createSequentialGroup()
				.addGap(12,12,12)	
				.addComponent(unBoutonOrdreNormal,GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)	
				.addGap(1,1,1)	
				.addComponent(unBoutonOrdreDifficil,GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
				.addGap(1,1,1)
				.addComponent(unBoutonOrdreDiscriminent,GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)				
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE)
				.addComponent(unBoutonRaz,GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)	
									
				.addGap(14,14,14)

				));
		
		
		
		
		
		
		// The fixed 41-pixel gap in this parallel group sets the strip's height, and the 30-pixel
		// buttons are centred within it.
		panelFonctionLayout.setVerticalGroup(panelFonctionLayout.createParallelGroup(Alignment.CENTER)
				.addGap(41,41,41)
				.addComponent(unBoutonOrdreNormal,Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
				.addComponent(unBoutonOrdreDifficil,Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
				.addComponent(unBoutonOrdreDiscriminent,Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
				.addComponent(unBoutonRaz,Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
				
				);
		
		

		panelFonction.setLayout(panelFonctionLayout);
	}
	
	/** reset la langue du groupe si change dans l'option
	 */
	public void setLangue()
	{
		// The new texts are computed first, then pushed to the inner panel and the buttons; an
		// unknown language code leaves the old tooltips in place.
		initLangue();
		leDescripteurPanelEval.setLangue();
		unBoutonOrdreNormal.setToolTipText(toolTipOrdNor);
		unBoutonOrdreDifficil.setToolTipText(toolTipOrdDif);
		unBoutonOrdreDiscriminent.setToolTipText(toolTipOrdDis);
		unBoutonRaz.setToolTipText(toolTipDesRaz);	
	}
	
	

	/** retourne le DescripteurPanelEval associe	 
	 * @return le DescripteurPanelEval  
	 * @see DescripteurPanelEval
	 */
	public DescripteurPanelEval getDescripteurPanelEval() {
		
		return leDescripteurPanelEval;
	}

	
	/**
	 * After construction this is always one of the three order constants; the reset button never
	 * changes it.
	 */
	public int getCurrentOrdre() {
		
		return currentOrdre;
	}
	/**
	 * Subtracts y from the current scroll value, so a positive y moves the view up; for example
	 * value 200 with y 50 gives 150.
	 */
	public void scrollToVisible(int y)
	{
		jsV.setValue(jsV.getValue()-y);
	} 
	
	/** retourne le mouse wheel du scroll
	 * @return le mouse wheel du scroll
	 */
	public MouseWheelListener getMouseWheel()
	{
		// Returns the first wheel listener registered on the scroll pane, so other components can
		// forward wheel events to it.
		return scrollFenetre.getMouseWheelListeners()[0];
	}
	
	/** permet de descendre le descripteur utilise en haut  
	 */
	public void toUtilisable()
	{
		// Animates the view back to the top (value 0) unless it is already there; a request made
		// while an animation is still running is ignored.
		if (jsV.getValue()!=0)
		{
			if (uneThreadToDescripteur!=null)
			{
				if (!uneThreadToDescripteur.isAlive())
				{
					uneThreadToDescripteur=new ThreadToDescripteur(jsV.getValue(),0);
					uneThreadToDescripteur.start();
				}
			}
			else
			{
				uneThreadToDescripteur=new ThreadToDescripteur(jsV.getValue(),0);
				uneThreadToDescripteur.start();
			}
			
		}
	}
	
	/** permet de monter le descripteur utilise en bas 
	 */
	public void toUtilise()
	{
		// stop is the largest reachable scroll value, for example maximum 1000 minus visible 300
		// gives 700. If the separator lies less than 10 pixels past it, at 705 say, the target
		// becomes 695, leaving the separator 10 pixels below the top of the view; otherwise the
		// view goes to the bottom.
		int stop = jsV.getMaximum()-jsV.getVisibleAmount();
		int use;
		// Nothing happens unless the inner panel reports that its usage bar is shown.
		if (leDescripteurPanelEval.getAffBarreUtil())
		{
			if (leDescripteurPanelEval.getSeparationY()-stop < 10)
			{
				use=leDescripteurPanelEval.getSeparationY()-10;
			}
			else
			{
				use=stop;
			}
			if (jsV.getValue()!=use)
			{
				if (uneThreadToDescripteur!=null)
				{
					if (!uneThreadToDescripteur.isAlive())
					{
						uneThreadToDescripteur=new ThreadToDescripteur(jsV.getValue(),use);
						uneThreadToDescripteur.start();
					}
				}
				else
				{
					uneThreadToDescripteur=new ThreadToDescripteur(jsV.getValue(),use);
					uneThreadToDescripteur.start();
				}
				
			}
		}
		
	}
	
	/**
	 * Animates the vertical scroll bar from start to stop. up is true when start is greater than
	 * stop. When they are equal, up is false, the loop does not run and only the final value is
	 * set.
	 */
	private class ThreadToDescripteur extends Thread
	{
		private int start = 0;
		private int stop = 0;
		private boolean up=true;
		public ThreadToDescripteur(int sta,int sto)
		{
			super();
			start=sta;
			stop=sto;
			if (start>stop)
			{
				up=true;
			}
			else
			{
				up=false;
			}
		}
		public void run()
		{
			// Cells and separators stay hidden for the whole scroll. They are shown again, and the
			// selection is refreshed, only once the final position is reached. Every change is
			// handed to the Swing event thread, in order; this thread only paces the steps.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// Cells and separators stay hidden for the whole scroll and come back only
					// after the final position is set.
					leDescripteurPanelEval.hideCase(true);
					leDescripteurPanelEval.hideSep(true);
				}
			});
			if (up)
			{
				// Moves 10 pixels every 5 ms, beginning one pixel off start. The final setValue is
				// needed because the steps rarely land exactly on stop: from 695 to 0 the steps
				// are 694, 684, down to 4, then 0.
				for (int I = start-1;I>=stop;I-=10)
				{
					// Every value is posted with invokeLater rather than set here, so the scroll
					// bar is only changed on the Swing event thread; because those tasks run in
					// order, the hide task runs before the steps and the show task after them.
					setValue(I);
					try {
						sleep(5);
					} catch (InterruptedException ex) {}
				}
				setValue(stop);
			}
			else
			{
				for (int I = start+1;I<=stop;I+=10)
				{
					setValue(I);
					try {
						sleep(5);
					} catch (InterruptedException ex) {}
				}
				setValue(stop);
			}
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					leDescripteurPanelEval.hideCase(false);
					leDescripteurPanelEval.hideSep(false);
					// Once the view has stopped, the selection is refreshed to match the new
					// position.
					leDescripteurPanelEval.refreshSelectionne();
				}
			});
		}
		
		private void setValue(final int valeur)
		{
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					jsV.setValue(valeur);
				}
			});
		}
	}
	
	/**
	 * Gives only the active order's button its highlighted icon and the other two their plain
	 * icons; the reset button's icon is never changed.
	 */
	private void setIconOrdre(){
		if(currentOrdre==DescripteurGraphiqueEval.ORDRENAT)
		{
			unBoutonOrdreNormal.setIcon(ordAnaSel);
			unBoutonOrdreDifficil.setIcon(ordDif);
			unBoutonOrdreDiscriminent.setIcon(ordDis);
		}
		else if(currentOrdre==DescripteurGraphiqueEval.ORDREDIF)
		{
			unBoutonOrdreNormal.setIcon(ordAna);
			unBoutonOrdreDifficil.setIcon(ordDifSel);
			unBoutonOrdreDiscriminent.setIcon(ordDis);
		}
		else if(currentOrdre==DescripteurGraphiqueEval.ORDREDIS)
		{
			unBoutonOrdreNormal.setIcon(ordAna);
			unBoutonOrdreDifficil.setIcon(ordDif);
			unBoutonOrdreDiscriminent.setIcon(ordDisSel);
		}		
	}
	
	/**
	 * Used only on the button strip, and only mouse entry does anything.
	 */
	private class MouseListenerResetFocus implements MouseListener
	{
		private DescripteurGraphiqueEval moi=null;
		public MouseListenerResetFocus(DescripteurGraphiqueEval m)
		{
			super();
			moi=m;
		}
		@Override
		public void mouseClicked(MouseEvent e) {
		}		

		@Override
		public void mousePressed(MouseEvent e) {	
			
		}
		@Override
		public void mouseReleased(MouseEvent e) {
		}
		@Override
		public void mouseEntered(MouseEvent e) {
			moi.getDescripteurPanelEval().resetAllFocusEtDepasse();
		}
		@Override
		public void mouseExited(MouseEvent e) {
		}		
	}
	
	/** supprime tous les descripteurs graphique
	 */

	public void clearDescripteurGraphique()
	{
		leDescripteurPanelEval.clearDescripteurPanel();
	}
	


	/**
	 * Registered only on the horizontal scroll bar.
	 */
	private class MonAdjustmentListener implements AdjustmentListener
	{

		

		public MonAdjustmentListener()
		{
			
		}
		@Override
		public void adjustmentValueChanged(AdjustmentEvent e) {

			
			leDescripteurPanelEval.resizeSeparateur(null);
		
		}
		
	}
	
	
	private class UneActionListenerBoutonOrdre implements ActionListener
	{
		DescripteurGraphiqueEval moi =null;
		public UneActionListenerBoutonOrdre(DescripteurGraphiqueEval m)
		{
			super();
			moi=m;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			
			// Reads back the number stored in constructionFonction; the Integer is unboxed for the
			// comparisons below.
			Integer temp = (Integer)((JButton)e.getSource()).getClientProperty("Bouton");
			
			if(temp==1)
			{
				leDescripteurPanelEval.setNatural();
				currentOrdre=ORDRENAT;
			
			}
			else if(temp==2)
			{
				leDescripteurPanelEval.setTriDiff();
				currentOrdre=ORDREDIF;
			}
			else if(temp==3)
			{
				leDescripteurPanelEval.setTriDis();
				currentOrdre=ORDREDIS;
			}
			else if(temp==4)
			{
				// Reset clears the responses but keeps the current order, so the setIconOrdre call
				// after it shows the same icons again.
				lesReponsesGraphiqueEval.performResetRep();
			}
			moi.setIconOrdre();
		}
		
	}
	private class UneMouseListenerBoutons implements MouseListener
	{
		public UneMouseListenerBoutons()
		{
			super();
		}
		@Override
		public void mouseClicked(MouseEvent e) {
		}		

		@Override
		public void mousePressed(MouseEvent e) {	
			
		}
		@Override
		public void mouseReleased(MouseEvent e) {
		}
		@Override
		public void mouseEntered(MouseEvent e) {
			
			// Border and fill appear on hover only while the responses panel is not scrolling;
			// leaving a button always removes them, so no highlight stays behind.
			if (!lesReponsesGraphiqueEval.getScrollOn())
				{
				((JButton)e.getComponent()).setContentAreaFilled(true);
				((JButton)e.getComponent()).setBorderPainted(true);
				}
		}
		@Override
		public void mouseExited(MouseEvent e) {
			
			((JButton)e.getComponent()).setContentAreaFilled(false);
			((JButton)e.getComponent()).setBorderPainted(false);
		}		
	}





	
}
