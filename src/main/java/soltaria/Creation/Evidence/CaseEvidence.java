/*
 * A Swing panel that shows a row of toggle buttons, one per level, for choosing an evidence level
 * for one descriptor and taxon pair. The constructor stores its references and derives the mode
 * from the button count. It then builds the buttons with icons and optional tooltips, lays them
 * out with GroupLayout and selects the button that Structure.value2barre maps the initial value
 * to. A click converts the button index back to a value with barre2value and reselects. If a
 * response and both ids are set, the click also writes that value into Structure and notifies
 * ReponseGraphique. An initial value of -2 puts the panel in preview mode, where every button is
 * shown selected and clicks change nothing, while setBloque swaps the buttons for a single icon
 * label and back.
 */
package soltaria.Creation.Evidence;

import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Structure;
import soltaria.General;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * <p>Titre : CaseEvidence</p>
 * <p>Panneau de boutons bascule permettant de choisir un niveau d'?vidence.</p>
 */

public class CaseEvidence extends JPanel{
	private static final long serialVersionUID = 42L;

	/**
	 * Each instance loads its own icon set from the /Icon classpath folder; the three "Dis" icons
	 * serve as unselected images and the others as selected images.
	 */
	private ImageIcon appRouge=new ImageIcon(getClass().getResource("/Icon/appRouge.gif"));
    private ImageIcon appRouge2=new ImageIcon(getClass().getResource("/Icon/appRouge2.gif"));
    private ImageIcon appRougeJaune=new ImageIcon(getClass().getResource("/Icon/appRougeJaune.gif"));
    private ImageIcon appJauneRouge=new ImageIcon(getClass().getResource("/Icon/appJauneRouge.gif"));
    private ImageIcon appJaune=new ImageIcon(getClass().getResource("/Icon/appJaune.gif"));
    private ImageIcon appJauneVert=new ImageIcon(getClass().getResource("/Icon/appJauneVert.gif"));
    private ImageIcon appVertJaune=new ImageIcon(getClass().getResource("/Icon/appVertJaune.gif"));
    private ImageIcon appVert2=new ImageIcon(getClass().getResource("/Icon/appVert2.gif"));
    private ImageIcon appVert=new ImageIcon(getClass().getResource("/Icon/appVert.gif"));
    private ImageIcon appDis=new ImageIcon(getClass().getResource("/Icon/appDis.gif"));
    private ImageIcon appVertDis=new ImageIcon(getClass().getResource("/Icon/appVertDis.gif"));
    private ImageIcon appRougeDis=new ImageIcon(getClass().getResource("/Icon/appRougeDis.gif"));

    /**
     * Must be non-null, because the constructor reads the language from it and every value
     * conversion goes through it.
     */
    private Structure laStructure = null;

    private ReponseGraphique laReponseGraphique=null;
    /**
     * An id of -1 means unset; the click handler writes evidence only once both ids differ from -1
     * and a response is present.
     */
    private int idDes=-1;
    private int idTax=-1;
    /**
     * Remembers whether tooltips were requested, so that setLangue refreshes them only in that
     * case.
     */
    private boolean currentTp=false;

    /**
     * nbBarres is the button count and mode is nbBarres-2, the index the icon switch and the
     * Structure conversions use; the switch handles modes 0 to 7, that is 2 to 9 buttons.
     */
    private int nbBarres=-1;
    /**
     * Index of the currently selected button; getValue turns it back into an evidence value.
     */
    private int currentBarre=-1;
    private int mode=-1;

    private GroupLayout unLayout = null;

    /**
     * The position of a button in this vector equals the "bouton" client property it carries,
     * which the listener reads back as the index.
     */
    private Vector<JToggleButton> Boutons = null;


    /**
     * The groups are rebuilt from scratch on every call to constructionTotal, so these fields hold
     * only the latest layout.
     */
    private GroupLayout.ParallelGroup unParallelGroupHorizontal = null;
    private GroupLayout.SequentialGroup unSequentialGroupHorizontal = null;
    private GroupLayout.ParallelGroup unParallelGroupVertical = null;
    private GroupLayout.SequentialGroup unSequentialGroupVertical  = null;
    private GroupLayout.ParallelGroup unSousParallelGroupVertical = null;

    /**
     * Set when the constructor receives -2; the listener then ignores clicks.
     */
    private boolean apercu = false;

    /**
     * Both strings stay null until initLangue recognises a language code from 1 to 4.
     */
    private String toolTipDet=null;
	private String toolTipInDet=null;

	/**
	 * Shown in place of the buttons while the panel is blocked.
	 */
	private JLabel labelBloque=null;

    /**
     * Le constructeur
     * @param nb le nombre de barres souhait?
     * @param structure la structure globale
     * @param val la valeur associ?e
     * @param reponse la r?ponse graphique associ?e
     * @param desId l'id du descripteur associ?
     * @param taxId l'id du taxon associ?
     * @param tp true si il faut afficher le niveau de credibilit?
     */
	public CaseEvidence(int nb,Structure structure, int val, ReponseGraphique reponse, int desId, int taxId, boolean tp){

		this.laStructure=structure;
        this.laReponseGraphique=reponse;
        this.idDes=desId;
        this.idTax=taxId;

        this.nbBarres=nb;
        // Example: nb=5 gives mode 3, whose buttons show red, red-yellow, yellow, green-yellow and
        // green when selected.
        this.mode=this.nbBarres-2;

        this.Boutons=new Vector<JToggleButton>(0,1);

        // Must run before constructionBoutons, which copies these strings into the tooltips.
        this.initLangue();

        if (val==-2){
        	this.apercu=true;
        }



        this.setBackground(General.colorPanelsVide);

        // The buttons must exist before constructionTotal, because that method lays them out and
        // calls setValue, which indexes into Boutons.
        this.constructionBoutons(tp);

        this.constructionTotal(val);

        // The label is built only after the layout and is used by setBloque alone.
        this.labelBloque=new JLabel();

        labelBloque.setHorizontalAlignment(SwingConstants.CENTER);
        labelBloque.setVerticalAlignment(SwingConstants.CENTER);
		labelBloque.setIcon(appRouge);
	}

	/**
     * R?cup?re la langue courrante, et d?finis certains label en conséquence
     */
    private void initLangue(){
    	// Unrecognised codes leave both strings unchanged, so a later setLangue with such a code
    	// keeps the previous texts.
    	int langue=this.laStructure.getLangue();
    	if (langue==1){
    		this.toolTipDet="Déterminable";
        	this.toolTipInDet="Indéterminable";
    	} else if (langue==2){
    		this.toolTipDet="Determinable";
        	this.toolTipInDet="Indeterminable";
    	} else if (langue==3){
    		this.toolTipDet="Bestimmbar";
        	this.toolTipInDet="Unbestimmbar";
    	} else if (langue==4){
    		this.toolTipDet="Determinabile";
        	this.toolTipInDet="Indeterminabile";
    	}

    }

    /**
     * Methode permettant de construire tous les boutons,
     * selon le mode defini
     * @param tp true si il faut afficher le niveau de credibilit?
     */
    private void constructionBoutons(boolean tp){

    	this.currentTp=tp;

        // Creates nbBarres buttons numbered 0 to nbBarres-1.
        for (int I=0;I<=this.nbBarres-1;I++){
            JToggleButton temp=new JToggleButton();
            temp.setBackground(General.grisWin);
            temp.setFocusPainted(false);
            temp.setRolloverEnabled(false);
            temp.setFocusable(false);
            // The index is autoboxed to an Integer, which actionPerformed casts back.
            temp.putClientProperty("bouton",I);
            // Each button gets its own listener instance, but every listener acts on this same
            // panel.
            temp.addActionListener(new uneActionListener(this));
            this.Boutons.addElement(temp);

            // First button reads indeterminable, last reads determinable, and middle ones show
            // barre2value(I,mode) followed by " %".
            if(tp){
            if (I==0){
        		 temp.setToolTipText(this.toolTipInDet);
        	 } else if (I==this.nbBarres-1){
        		 temp.setToolTipText(this.toolTipDet);
        	 } else {
        	     temp.setToolTipText(String.valueOf(this.laStructure.barre2value(I,this.mode))+" %");
        	 }
            }
        }

        JToggleButton temp=null;

        // In every case the first button uses the red pair and the last the green pair. Middle
        // buttons share appDis when unselected and get selected icons running from red toward
        // green; for example, mode 2 has four buttons: red, red-yellow, green-yellow and green.
        switch (this.mode){

        	case 0 :

        		temp = Boutons.elementAt(0);
            	temp.setIcon(appRougeDis);
            	temp.setSelectedIcon(appRouge);

            	temp = Boutons.elementAt(1);
            	temp.setIcon(appVertDis);
            	temp.setSelectedIcon(appVert);
        		break;

        	case 1 :
        		temp = Boutons.elementAt(0);
            	temp.setIcon(appRougeDis);
            	temp.setSelectedIcon(appRouge);

            	temp = Boutons.elementAt(1);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appJaune);

            	temp = Boutons.elementAt(2);
            	temp.setIcon(appVertDis);
            	temp.setSelectedIcon(appVert);
        		break;

        	case 2 :
            	temp = Boutons.elementAt(0);
            	temp.setIcon(appRougeDis);
            	temp.setSelectedIcon(appRouge);

            	temp = Boutons.elementAt(1);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appRougeJaune);

            	temp = Boutons.elementAt(2);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appVertJaune);

            	temp = Boutons.elementAt(3);
            	temp.setIcon(appVertDis);
            	temp.setSelectedIcon(appVert);
        		break;

        	case 3 :
        		temp = Boutons.elementAt(0);
            	temp.setIcon(appRougeDis);
            	temp.setSelectedIcon(appRouge);

            	temp = Boutons.elementAt(1);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appRougeJaune);

            	temp = Boutons.elementAt(2);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appJaune);

            	temp = Boutons.elementAt(3);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appVertJaune);

            	temp = Boutons.elementAt(4);
	            temp.setIcon(appVertDis);
	            temp.setSelectedIcon(appVert);
        		break;

        	// With six buttons there is no plain yellow; the two central buttons use red-yellow
        	// and green-yellow.
        	case 4 :
        		temp = Boutons.elementAt(0);
            	temp.setIcon(appRougeDis);
            	temp.setSelectedIcon(appRouge);

            	temp = Boutons.elementAt(1);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appRouge2);

            	temp = Boutons.elementAt(2);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appRougeJaune);

            	temp = Boutons.elementAt(3);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appVertJaune);

	            temp = Boutons.elementAt(4);
	            temp.setIcon(appDis);
	            temp.setSelectedIcon(appVert2);

	            temp = Boutons.elementAt(5);
	            temp.setIcon(appVertDis);
	            temp.setSelectedIcon(appVert);
        		break;

        	case 5 :
        		temp = Boutons.elementAt(0);
            	temp.setIcon(appRougeDis);
            	temp.setSelectedIcon(appRouge);

            	temp = Boutons.elementAt(1);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appRouge2);

            	temp = Boutons.elementAt(2);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appRougeJaune);

            	temp = Boutons.elementAt(3);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appJaune);

            	temp = Boutons.elementAt(4);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appVertJaune);

	            temp = Boutons.elementAt(5);
	            temp.setIcon(appDis);
	            temp.setSelectedIcon(appVert2);

	            temp = Boutons.elementAt(6);
	            temp.setIcon(appVertDis);
	            temp.setSelectedIcon(appVert);
        		break;

        	case 6 :
        		temp = Boutons.elementAt(0);
            	temp.setIcon(appRougeDis);
            	temp.setSelectedIcon(appRouge);

            	temp = Boutons.elementAt(1);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appRouge2);

            	temp = Boutons.elementAt(2);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appRougeJaune);

            	temp = Boutons.elementAt(3);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appJauneRouge);

            	temp = Boutons.elementAt(4);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appJauneVert);

              	temp = Boutons.elementAt(5);
              	temp.setIcon(appDis);
              	temp.setSelectedIcon(appVertJaune);

	            temp = Boutons.elementAt(6);
	            temp.setIcon(appDis);
	            temp.setSelectedIcon(appVert2);

	            temp = Boutons.elementAt(7);
	            temp.setIcon(appVertDis);
	            temp.setSelectedIcon(appVert);
        		break;

        	case 7 :
        		temp = Boutons.elementAt(0);
            	temp.setIcon(appRougeDis);
            	temp.setSelectedIcon(appRouge);

            	temp = Boutons.elementAt(1);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appRouge2);

            	temp = Boutons.elementAt(2);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appRougeJaune);

            	temp = Boutons.elementAt(3);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appJauneRouge);

            	temp = Boutons.elementAt(4);
            	temp.setIcon(appDis);
            	temp.setSelectedIcon(appJaune);

            	temp = Boutons.elementAt(5);
              	temp.setIcon(appDis);
              	temp.setSelectedIcon(appJauneVert);

              	temp = Boutons.elementAt(6);
              	temp.setIcon(appDis);
              	temp.setSelectedIcon(appVertJaune);

	            temp = Boutons.elementAt(7);
	            temp.setIcon(appDis);
	            temp.setSelectedIcon(appVert2);

	            temp = Boutons.elementAt(8);
	            temp.setIcon(appVertDis);
	            temp.setSelectedIcon(appVert);
        		break;


        }
    }

    /**
     * Methode permettant de construire tous les layouts
     * @param val la valeur initiale
     */
	private void constructionTotal(int val){
		// Clears the previous children, either the blocked label or old buttons, so this method
		// can rebuild the panel after setBloque.
		this.removeAll();

		this.unLayout = new GroupLayout(this);
		unParallelGroupHorizontal = unLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
	    unSequentialGroupHorizontal = unLayout.createSequentialGroup();
	    // Horizontal layout: 5 px margins, 2 px between buttons, and each button can shrink to 0
	    // or stretch to Short.MAX_VALUE, so they share the width; for 5 buttons the fixed gaps
	    // total 10 + 2*4 = 18 px.
	    unSequentialGroupHorizontal.addGap(5,5,5);
	    for (int I=0;I<=this.Boutons.size()-1;I++){
	    	unSequentialGroupHorizontal = unSequentialGroupHorizontal.addComponent(this.Boutons.elementAt(I),0,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE);
	    	if (I!=this.Boutons.size()-1){
	    		unSequentialGroupHorizontal = unSequentialGroupHorizontal.addGap(2,2,2);
	    	}
	    }
	    unSequentialGroupHorizontal = unSequentialGroupHorizontal.addGap(5,5,5);
	    unParallelGroupHorizontal = unParallelGroupHorizontal.addGroup(unSequentialGroupHorizontal);
	    unLayout.setHorizontalGroup(unParallelGroupHorizontal);


	    // Vertical layout: a 5 px top gap, then all buttons side by side at a fixed height of 24
	    // px, centred.
	    unParallelGroupVertical = unLayout.createParallelGroup(GroupLayout.Alignment.CENTER);
	    unSequentialGroupVertical = unLayout.createSequentialGroup();
	    unSousParallelGroupVertical = unLayout.createParallelGroup(GroupLayout.Alignment.CENTER);
	    for (int I=0;I<=this.Boutons.size()-1;I++){
	    	unSousParallelGroupVertical = unSousParallelGroupVertical.addComponent(this.Boutons.elementAt(I),24,24,24);
	    }
	    unSequentialGroupVertical = unSequentialGroupVertical.addGap(5,5,5);
	    unSequentialGroupVertical = unSequentialGroupVertical.addGroup(unSousParallelGroupVertical);
	    unParallelGroupVertical = unParallelGroupVertical.addGroup(unSequentialGroupVertical);
	    unLayout.setVerticalGroup(unParallelGroupVertical);

		// Selection does not depend on the layout, so it can be applied before the layout is
		// installed.
		this.setValue(val);

		this.setLayout(unLayout);

	}

	/**
	 * METHODE PUBLIQUE
	 * Methode permettant d'actualiser la langue
	 */
	public void setLangue(){
		// Reloads the strings, then reapplies the same tooltip rule as constructionBoutons to the
		// existing buttons.
		this.initLangue();
		if(this.currentTp){
		for (int I=0;I<=this.Boutons.size()-1;I++){
        	 if (I==0){
        		 this.Boutons.elementAt(I).setToolTipText(this.toolTipInDet);
        	 } else if (I==this.nbBarres-1){
        		 this.Boutons.elementAt(I).setToolTipText(this.toolTipDet);
        	 } else {
        	     this.Boutons.elementAt(I).setToolTipText(String.valueOf(this.laStructure.barre2value(I,this.mode))+" %");
        	 }
		}
		}
	}

    /**
     * METHODE PUBLIQUE
     * Methode permettant de definir la reponse graphique associ?e au descripteur
     * @param iD l'id du descripteur
     * @param iT l'id du taxon
     */
    public void setIds(int iD, int iT){
       this.idDes=iD;
       this.idTax=iT;
    }

    /**
     * METHODE PUBLIQUE
     * Methode permettant de definir une valeur ? la barre
     */
    public void setValue(int val){
    	// Only changes what is displayed: neither Structure nor the response is notified. A normal
    	// value clears every button and selects the one value2barre returns, so exactly one ends
    	// up selected.
    	if (val!=-2){
	    	this.currentBarre=this.laStructure.value2barre(val,this.mode);
	    	for (int I=0;I<=this.nbBarres-1;I++){
	        	Boutons.elementAt(I).setSelected(false);
	    	}
	    	Boutons.elementAt(this.currentBarre).setSelected(true);
    	} else {
    		// Preview value: all buttons are shown selected and currentBarre points at the last
    		// one, so getValue then returns barre2value(nbBarres-1, mode).
    		for (int I=0;I<=this.nbBarres-1;I++){
	        	Boutons.elementAt(I).setSelected(true);
	    	}
    		this.currentBarre=this.nbBarres-1;
    	}

    }

    public int getValue(){
    	// Converts the stored index back through Structure, so the result is always one of the
    	// values the buttons can represent.
    	return this.laStructure.barre2value(this.currentBarre,this.mode);
    }

    public int getMode(){
    	return this.mode;
    }

    /**
     * Only highlights the panel background; the button selection is left as it is.
     */
    public void setSelected(){
    	this.setBackground(General.bottomGradColorHautHov);
    }

    public void setDeSelected(){
    	this.setBackground(General.colorPanelsVide);
    }

    /**
     * METHODE PUBLIQUE
     * Methode permettant de bloquer la case
     * @param b si true bloque
     * @param val la valeur affich?e si la case est d?bloqu?e
     */
    public void setBloque(boolean b, int val){

    	// Blocking replaces the buttons with labelBloque, which fills the panel on a grey
    	// background. The buttons themselves are kept, so unblocking rebuilds the layout around
    	// them and selects val.
    	if (b){
    		this.removeAll();
        	unLayout = new GroupLayout(this);
        	unLayout.setHorizontalGroup(unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(labelBloque, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    	    unLayout.setVerticalGroup(unLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(labelBloque, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    	    this.setLayout(unLayout);
    	    this.setBackground(General.grisWin);
    	} else {
    		this.setBackground(General.colorPanelsVide);
    		this.constructionTotal(val);
    	}
    }



	/**
	 * <p>Title: uneActionListener</p>
	 * <p>Description: controleur associ? au bouton</p>
	 */
	private class uneActionListener implements ActionListener{

		/**
		 * Refers to the enclosing panel, the same object as CaseEvidence.this.
		 */
		private CaseEvidence moi=null;
		public uneActionListener(CaseEvidence aCaseEvidence){
			this.moi=aCaseEvidence;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The client property set in constructionBoutons gives the index of the clicked
			// button.
			Integer bar=(Integer)((JToggleButton)e.getSource()).getClientProperty("bouton");
			if (!apercu){
				// The buttons are not in a ButtonGroup, so a click only toggles the clicked one.
				// Going through setValue clears the others and reselects it, even if the click had
				// just deselected it.
				moi.setValue(laStructure.barre2value(bar,mode));
				// Evidence is stored only when a response and both ids are set; otherwise the
				// click is purely visual.
				if (laReponseGraphique!=null&&idDes!=-1&&idTax!=-1){
					int evi = laStructure.barre2value(bar,mode);
					laStructure.setEvidence(idDes, idTax, evi);
					// A zero evidence value also triggers setEvidenceNullFromParent, after the
					// plain setEvidence call.
					if(evi==0){
						laStructure.setEvidenceNullFromParent(idDes, idTax);
					}
					// The response is notified last, after Structure already holds the new value.
					laReponseGraphique.reciveEvidence(idDes, idTax, evi);
				}
			}
		}

	};



}
