package soltaria.Creation.Evidence;

import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Structure;
import soltaria.General;

import java.awt.Color;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <p>Titre : CaseSlider</p>
 * <p>Curseur permettant de saisir un niveau d'?vidence.</p>
 */

public class CaseSlider extends JSlider{
	private static final long serialVersionUID = 42L;

	private Structure laStructure = null;

	private ReponseGraphique laReponseGraphique=null;
    private int idDes=-1;
    private int idTax=-1;

    private ChangeListenerSlider cls=null;

	public CaseSlider (Structure structure, int val, ReponseGraphique reponse, int desId, int taxId){
		this.laStructure=structure;
        this.laReponseGraphique=reponse;
        this.idDes=desId;
        this.idTax=taxId;

        this.cls=new ChangeListenerSlider(this);

        setOpaque(true);
        setPaintTicks(true);
        setPaintLabels(true);
		setForeground(Color.DARK_GRAY);

		setMajorTickSpacing(10);
		setMinorTickSpacing(2);
		setFocusable(true);

		this.setBackground(General.colorPanelsVide);
		this.setRequestFocusEnabled(false);
		this.setFocusCycleRoot(false);

		// The listener is inactive during the initial setValue and is registered only afterwards,
		// so building the slider never writes evidence back.
		this.cls.actif=false;

		this.setValue(val);

		this.addChangeListener(this.cls);

		this.cls.actif=true;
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
     * Methode permettant de desactiver le changelistener
     * @param b true si on doit ecouter
     */
    public void setActif(boolean b){
    	this.cls.actif=b;
    }

    /**
     * METHODE PUBLIQUE
     * Methode permettant de bloquer le jslider
     * @param b si true bloque
     */
    public void setBloque(boolean b, int val){
    	// Setting the value here must not trigger an evidence write, so the listener is switched
    	// off around it. It is switched back on before the enable state changes.
    	this.cls.actif=false;
    	this.setValue(val);
    	this.cls.actif=true;
    	this.setEnabled(!b);
    }


	/**
	 * <p>Title: ChangeListenerSlider</p>
	 * <p>Description: controleur associ? au slider</p>
	 */
	private class ChangeListenerSlider implements ChangeListener{
		private CaseSlider moi=null;
		public boolean actif=true;

		public ChangeListenerSlider(CaseSlider aCaseSlider){
			this.moi=aCaseSlider;
		}

		@Override
		public void stateChanged(ChangeEvent e) {
			// Nothing is written unless a response is attached, the listener is active, and both
			// ids have been set away from -1.
			if (laReponseGraphique!=null&&this.actif&&idDes!=-1&&idTax!=-1){
				laStructure.setEvidence(idDes, idTax, moi.getValue());
				// A zero value also calls setEvidenceNullFromParent, in the same way as
				// CaseEvidence.
				if (moi.getValue()==0){
					laStructure.setEvidenceNullFromParent(idDes, idTax);
				}
				laReponseGraphique.reciveEvidence(idDes, idTax, moi.getValue());
			}
		}

	}

}
