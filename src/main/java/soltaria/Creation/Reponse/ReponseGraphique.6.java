package soltaria.Creation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Structure;
import soltaria.General;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/*
 * Lays out the answer panel: the dependency and evidence sections, their
 * folding state, and the rebuilding of the answer cases for a selected item.
 */
public class ReponseGraphique extends JPanel implements MouseListener {
    private final ImageIcon moinsSmall = new ImageIcon(getClass().getResource("/Icon/moinsSmall.gif"));
    private final ImageIcon plusSmall = new ImageIcon(getClass().getResource("/Icon/plusSmall.gif"));

    private String textRed = null;
    private String textDev = null;

    /**
     * The height is read once, when the panel is created. Later changes to the stored value do not
     * affect this panel.
     */
    private int hauteurDependanceSeul = General.getHauteurDependanceSeul();

    private Structure laStructure = null;
    
    private DescripteurPanel leDescripteurPanel = null;
    
    private GroupLayout layoutSansTitre = null;
    private JPanel panelSansTitre = null;
    private GroupLayout.ParallelGroup ParallelGroupHorizontal = null;
    private GroupLayout.ParallelGroup ParallelGroupVertical = null;
    private GroupLayout.SequentialGroup SequentialGroupVertical = null;
    private GroupLayout.SequentialGroup SequentialGroupHorizontal = null;
    private GroupLayout.ParallelGroup ParallelGroupHorizontal2 = null;

    private JPanel panelFenetre = null;
    private GroupLayout layoutFenetre = null;

    private JPanel panelSimpleDouble = null;
    private JPanel panelFonction = null;

    private Vector<JSeparator> separateurs = null;

    private JButton boutonDependance = null;
    private DoubleGradientPanel panelTitreDep = null;
    private JScrollPane scrollDependance = null;
    private JPanel panelDependance = null;
    private GroupLayout layoutDep = null;
    private GroupLayout.ParallelGroup ParallelGroupHorizontalDep = null;
    private GroupLayout.ParallelGroup ParallelGroupVerticalDep = null;
    private GroupLayout.SequentialGroup SequentialGroupVerticalDep = null;
    private GroupLayout.SequentialGroup SequentialGroupHorizontalDep = null;
    private GroupLayout.ParallelGroup ParallelGroupHorizontal2Dep = null;

    private boolean afficheDep = false;

    private JMenuItem itemRedDevDep = null;

    private JButton boutonEvidence = null;
    private DoubleGradientPanel panelTitreEvi = null;
    private JPanel panelEvidence = null;

    private boolean afficheEvi = false;

    private JMenuItem itemRedDevEvi = null;
    
    /**
     * Every layout method empties panelSansTitre and builds a new GroupLayout. A component left
     * out, such as a folded section's body, is then no longer shown.
     */
    private void affichageOuvertTotal() {
	panelSansTitre.removeAll();
	layoutSansTitre = new GroupLayout(panelSansTitre);

	layoutSansTitre.setHorizontalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelSimpleDouble,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelTitreDep,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(scrollDependance,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelTitreEvi,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelEvidence,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3)
			.addComponent(panelFonction, GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE,
			Short.MAX_VALUE)
			.addGap(2,2,2)));

	// The vertical minimum and preferred sizes of panelSimpleDouble are 0, so it absorbs leftover
	// height and gives way first. The 0..4 gaps can also collapse when space runs short.
	layoutSansTitre.setVerticalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(GroupLayout.Alignment.TRAILING, layoutSansTitre.createSequentialGroup()
			.addGap(4,4,4).addComponent(panelSimpleDouble, 0,
			0, Short.MAX_VALUE).addGap(0,0,
			4).addComponent(panelTitreDep, GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.PREFERRED_SIZE)
			.addGap(4,4,4).addComponent(scrollDependance,
			0, 0, hauteurDependanceSeul
				- (44 - panelTitreEvi.getPreferredSize().height) / 2).addGap(0,0,4)
			.addComponent(panelTitreEvi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
				GroupLayout.PREFERRED_SIZE).addGap(4,4,4).addComponent(panelEvidence, 0,
			0, 50).addGap(0,0,
			4).addComponent(panelFonction,
			GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2,2,2)));

	panelSansTitre.setLayout(layoutSansTitre);
    }

    private void affichageReduitDepOuvertEvi() {
	panelSansTitre.removeAll();
	layoutSansTitre = new GroupLayout(panelSansTitre);

	layoutSansTitre.setHorizontalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelSimpleDouble,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelTitreDep,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelTitreEvi,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelEvidence,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3)
			.addComponent(panelFonction, GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE,
			Short.MAX_VALUE)
			.addGap(2,2,2)));

	layoutSansTitre.setVerticalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(GroupLayout.Alignment.TRAILING, layoutSansTitre.createSequentialGroup()
			.addGap(4,4,4).addComponent(panelSimpleDouble, 0,
			0, Short.MAX_VALUE).addGap(0,0,
			4).addComponent(panelTitreDep, GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.PREFERRED_SIZE).addGap(4,4,
			4).addComponent(panelTitreEvi, GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.PREFERRED_SIZE)
			.addGap(4,4,4).addComponent(panelEvidence, 0,
			0, 50).addGap(0,0,
			4).addComponent(panelFonction,
			GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2,2,2)));

	panelSansTitre.setLayout(layoutSansTitre);
    }

    private void affichageReduitEviOuvertDep() {
	panelSansTitre.removeAll();
	layoutSansTitre = new GroupLayout(panelSansTitre);

	layoutSansTitre.setHorizontalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelSimpleDouble,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelTitreDep,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(scrollDependance,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3).addComponent(panelTitreEvi,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE).addGap(3,3,3))
		.addGroup(layoutSansTitre.createSequentialGroup().addGap(3,3,3)
			.addComponent(panelFonction, GroupLayout.DEFAULT_SIZE,
			GroupLayout.DEFAULT_SIZE,
			Short.MAX_VALUE)
			.addGap(2,2,2)));

	layoutSansTitre.setVerticalGroup(layoutSansTitre.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(GroupLayout.Alignment.TRAILING, layoutSansTitre.createSequentialGroup()
			.addGap(4,4,4).addComponent(panelSimpleDouble, 0,
			0, Short.MAX_VALUE).addGap(0,0,
			4).addComponent(panelTitreDep, GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.PREFERRED_SIZE).addGap(4,4,
			4).addComponent(scrollDependance, 0, 0,
			hauteurDependanceSeul).addGap(4,4,
			4).addComponent(panelTitreEvi, GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE,
			GroupLayout.PREFERRED_SIZE)
			.addGap(4,4,4).addComponent(panelFonction,
			GroupLayout.PREFERRED_SIZE,
			GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2,2,2)));

	panelSansTitre.setLayout(layoutSansTitre);
    }

    /**
     * Picks one of four layouts from the two fold flags, then fills the answer area for the
     * current selection.
     */
    public void affichageModeReponses() {
	if (afficheDep)
	    if (afficheEvi)
		affichageOuvertTotal();
	    else
		affichageReduitEviOuvertDep();
	else if (afficheEvi)
	    affichageReduitDepOuvertEvi();
	else
	    affichageReduitTotal();

	// A value of -1 in either selection means nothing is selected, and the panel then shows
	// nothing instead of answer cases.
	int idDes = laStructure.getSelectionneDes();
	int idTax = laStructure.getSelectionneTax();

	affichageFonctionModeReponse();

	if ((idDes == -1) || (idTax == -1))
	    afficherRien();
	else
	    afficherReponses(idDes, idTax, true);
    }

    /**
     * Flips the dependency fold and relayouts according to the evidence flag. When open, the
     * button shows the minus icon and the menu item textRed. When folded, they show the plus icon
     * and textDev.
     */
    private void toggleDependance() {
	if (afficheDep) {
	    afficheDep = false;
	    boutonDependance.setIcon(plusSmall);
	    itemRedDevDep.setText(textDev);
	    if (afficheEvi)
		affichageReduitDepOuvertEvi();
	    else
		affichageReduitTotal();
	}
	else {
	    afficheDep = true;
	    boutonDependance.setIcon(moinsSmall);
	    itemRedDevDep.setText(textRed);
	    if (afficheEvi)
		affichageOuvertTotal();
	    else
		affichageReduitEviOuvertDep();
	}
	// The title colours are reset after each toggle, whichever way it went.
	boutonDependance.setBackground(General.topGradColorBasDef);
	panelTitreDep.setDefaultColor();
	panelTitreDep.setEndDef();
    }

    /**
     * Forcing the flag to true before toggling always ends folded, whatever the previous state.
     * openDependance does the reverse.
     */
    private void closeDependance() {
	afficheDep = true;
	toggleDependance();
    }

    private void openDependance() {
	afficheDep = false;
	toggleDependance();
    }

    /**
     * Mirrors toggleDependance for the evidence section.
     */
    private void toggleEvidence() {
	if (afficheEvi) {
	    afficheEvi = false;
	    boutonEvidence.setIcon(plusSmall);
	    itemRedDevEvi.setText(textDev);
	    if (afficheDep)
		affichageReduitEviOuvertDep();
	    else
		affichageReduitTotal();
	}
	else {
	    afficheEvi = true;
	    boutonEvidence.setIcon(moinsSmall);
	    itemRedDevEvi.setText(textRed);
	    if (afficheDep)
		affichageOuvertTotal();
	    else
		affichageReduitDepOuvertEvi();
	}
	boutonEvidence.setBackground(General.topGradColorBasDef);
	panelTitreEvi.setDefaultColor();
	panelTitreEvi.setEndDef();
    }

    /**
     * Always ends with evidence folded. openEvidence always ends with it open.
     */
    private void closeEvidence() {
	afficheEvi = true;
	toggleEvidence();
    }

    private void openEvidence() {
	afficheEvi = false;
	toggleEvidence();
    }

    private JSeparator createSeparateur(Vector<JSeparator> seps) {
	JSeparator sep = new JSeparator();
	sep.setBackground(General.colorPanelsVide);
	sep.setForeground(General.colorPanelsVide);
	sep.setOpaque(true);
	seps.addElement(sep);
	return sep;
    }

    /**
     * Type 1 puts a 1-pixel gap on both sides of the separator, type 2 only after it, and type 3
     * only before it. The separator spans the full width of the case column.
     */
    private void addSeparateur(JSeparator sep, int type) {
	ParallelGroupHorizontal2.addComponent(sep, GroupLayout.DEFAULT_SIZE,
		GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);

	if ((type == 1) || (type == 3))
	    SequentialGroupVertical.addGap(GroupLayout.PREFERRED_SIZE,1,GroupLayout.PREFERRED_SIZE);

	SequentialGroupVertical.addComponent(sep, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		GroupLayout.PREFERRED_SIZE);

	if ((type == 1) || (type == 2))
	    SequentialGroupVertical.addGap(GroupLayout.PREFERRED_SIZE,1,GroupLayout.PREFERRED_SIZE);
    }

    private void recreation(int idDes, int idTax, boolean close, boolean sepB) {
	panelFenetre.removeAll();
	layoutFenetre = new GroupLayout(panelFenetre);

	// The list is recreated on every rebuild, so separators from an earlier selection are dropped.
	// It is null when separators are off.
	if (sepB)
	    separateurs = new Vector<JSeparator>(0, 1);
	else
	    separateurs = null;

	int valide = laStructure.isValide(idDes, idTax);

	JSeparator sep = null;

	int type = laStructure.getType(idDes);
	int mode = laStructure.getMode(idDes);

	ParallelGroupHorizontal = layoutFenetre.createParallelGroup(GroupLayout.Alignment.LEADING);
	ParallelGroupVertical = layoutFenetre.createParallelGroup(GroupLayout.Alignment.LEADING);

	SequentialGroupHorizontal = layoutFenetre.createSequentialGroup();
	SequentialGroupVertical = layoutFenetre.createSequentialGroup();
	ParallelGroupHorizontal2 = layoutFenetre.createParallelGroup(GroupLayout.Alignment.LEADING);

	SequentialGroupVertical.addGap(20, 20, 20);

	Vector tempVector = leDescripteurPanel.getListePanelReponse(idDes);
	CaseReponse uneCaseReponse;

	// Every case is deactivated and the group selection is cleared before any case is reactivated.
	// Reactivation then runs one case at a time in the loop below.
	for (int I = 0; I <= tempVector.size() - 1; I++) {
	    uneCaseReponse = (CaseReponse) tempVector.elementAt(I);
	    uneCaseReponse.desactiveButton();
	}
	leDescripteurPanel.getRadioButtonGroup(idDes).clearSelection();
	for (int I = 0; I <= tempVector.size() - 1; I++) {
	    uneCaseReponse = (CaseReponse) tempVector.elementAt(I);
	    uneCaseReponse.activeButton();

	    // The first case gets a type 2 separator and the others get type 1. The last case also
	    // gets a closing type 3 separator after it. A single case therefore sits between two
	    // separators. With no cases, only the 20-pixel top gap is laid out.
	    if (I == 0) {
		if (sepB) {
		    sep = createSeparateur(separateurs);
		    addSeparateur(sep, 2);
		}
		else
		    SequentialGroupVertical.addGap(GroupLayout.PREFERRED_SIZE,3,GroupLayout.PREFERRED_SIZE);
	    }
	    else {
		if (sepB) {
		    sep = createSeparateur(separateurs);
		    addSeparateur(sep, 1);
		}
		else
		    SequentialGroupVertical.addGap(4, 4, 4);
	    }

	    // Cases never shrink below 150 pixels wide. They stretch to the panel width.
	    ParallelGroupHorizontal2.addComponent(uneCaseReponse, 150, GroupLayout.DEFAULT_SIZE,
		    Short.MAX_VALUE);

	    // A minimum of 0 lets a case be squeezed vertically. It never grows past its preferred
	    // height.
	    SequentialGroupVertical.addComponent(uneCaseReponse, 0, GroupLayout.DEFAULT_SIZE,
		    GroupLayout.PREFERRED_SIZE);

	    if (I == tempVector.size() - 1) {
		if (sepB) {
		    sep = createSeparateur(separateurs);
		    addSeparateur(sep, 3);
		}
		else
		    SequentialGroupVertical.addGap(GroupLayout.PREFERRED_SIZE,3,GroupLayout.PREFERRED_SIZE);

		// A 20-pixel bottom margin closes the list, matching the 20-pixel top gap added before the
		// loop.
		SequentialGroupVertical.addGap(20, 20, 20);
	    }

	    // Type 2 with mode 6 is rebuilt as a whole by recreationSpinner after the loop, so its
	    // cases skip the per-case rebuild. The active state is still refreshed for every case.
	    if (close && ((type != 2) || (mode != 6)))
		uneCaseReponse.recreation(idTax);

	    uneCaseReponse.recreationActif(idTax, valide);
	}

	// This runs after the loop so the spinner rebuild comes after every case has been laid out and
	// reactivated.
	if (close && (type == 2) && (mode == 6))
	    recreationSpinner(idDes, idTax);

	SequentialGroupHorizontal.addGap(20, 20, 20);
	SequentialGroupHorizontal.addGroup(ParallelGroupHorizontal2);
	SequentialGroupHorizontal.addGap(20, 20, 20);

	ParallelGroupHorizontal.addGroup(SequentialGroupHorizontal);

	layoutFenetre.setHorizontalGroup(ParallelGroupHorizontal);
	ParallelGroupVertical.addGroup(SequentialGroupVertical);

	layoutFenetre.setVerticalGroup(ParallelGroupVertical);

	panelFenetre.setLayout(layoutFenetre);
    }

    /**
     * Only the active state of the cases is refreshed, not the layout. Types 1 and 2 walk every
     * attribute case, and type 3 uses the single numeric case. Other types and an unset selection
     * change nothing.
     */
    public void refreshActif(int idDes) {
	int idTax = laStructure.getSelectionneTax();
	CaseReponse temp;
	if ((idTax != -1) && (idDes != -1)) {
	    int valide = laStructure.isValide(idDes, idTax);

	    int type = laStructure.getType(idDes);
	    if ((type == 1) || (type == 2)) {
		for (int I = 0; I <= laStructure.getNbAttributs(idDes) - 1; I++) {
		    temp = getCase(idDes, laStructure.getIdAttributsAt(idDes, I));
		    temp.recreationActif(idTax, valide);
		}
	    }
	    else if (type == 3) {
		CaseNumerique temp2 = leDescripteurPanel.getCaseNumerique(idDes);
		temp2.recreationActif(idTax, valide);
	    }
	}
    }

    /**
     * The zero-minimum, unbounded gaps above and below split spare height equally, so the numeric
     * case stays centred vertically.
     */
    private void recreationNumerique(int idDes, int idTax) {
	panelFenetre.removeAll();
	layoutFenetre = new GroupLayout(panelFenetre);

	CaseNumerique laCaseNumerique = leDescripteurPanel.getCaseNumerique(idDes);

	laCaseNumerique.recreation(idTax);

	layoutFenetre.setHorizontalGroup(layoutFenetre.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutFenetre.createSequentialGroup().addComponent(laCaseNumerique,
				150, 150, Short.MAX_VALUE)));

	layoutFenetre.setVerticalGroup(layoutFenetre.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutFenetre.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
				.addComponent(laCaseNumerique, 0,
					GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, Short.MAX_VALUE)));

	panelFenetre.setLayout(layoutFenetre);
	// The active state is applied after the new layout is installed.
	laCaseNumerique.recreationActif(idTax, laStructure.isValide(idDes, idTax));
    }

    /**
     * Does nothing when the descriptor has no numeric case. setStopNumerique behaves the same way.
     */
    public void setStartNumerique(Integer start, int idDes) {
        CaseNumerique temp = leDescripteurPanel.getCaseNumerique(idDes);
        
        if (temp != null)
            temp.setStart(start);
    }

    public void setStopNumerique(Integer stop, int idDes) {
        CaseNumerique temp = leDescripteurPanel.getCaseNumerique(idDes);
        
        if (temp != null)
            temp.setStop(stop);
    }

    private void recreationDependance(int idDes) {
	panelDependance.removeAll();
	layoutDep = new GroupLayout(panelDependance);

	ParallelGroupHorizontalDep = layoutDep.createParallelGroup(GroupLayout.Alignment.LEADING);
	ParallelGroupVerticalDep = layoutDep.createParallelGroup(GroupLayout.Alignment.LEADING);

	SequentialGroupHorizontalDep = layoutDep.createSequentialGroup();
	SequentialGroupVerticalDep = layoutDep.createSequentialGroup();
	ParallelGroupHorizontal2Dep = layoutDep.createParallelGroup(GroupLayout.Alignment.LEADING);

	SequentialGroupVerticalDep.addGap(20, 20, 20);

	Vector tempVector = leDescripteurPanel.getListePanelDependance(idDes);
	CaseDependance uneCaseDependance;

	for (int I = 0; I <= tempVector.size() - 1; I++) {
	    uneCaseDependance = (CaseDependance) tempVector.elementAt(I);
	    uneCaseDependance.desactiveButton();
	}
	// Dependency cases use a 4-pixel gap between entries and a 20-pixel gap after the last one.
	// Each case is rebuilt after being placed.
	for (int I = 0; I <= tempVector.size() - 1; I++) {
	    uneCaseDependance = (CaseDependance) tempVector.elementAt(I);
	    uneCaseDependance.activeButton();

	    ParallelGroupHorizontal2Dep.addComponent(uneCaseDependance, 150, GroupLayout.DEFAULT_SIZE,
		    Short.MAX_VALUE);
	    SequentialGroupVerticalDep.addComponent(uneCaseDependance, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		    GroupLayout.PREFERRED_SIZE);

	    if (I == tempVector.size() - 1)
		SequentialGroupVerticalDep.addGap(20, 20, 20);
	    else
		SequentialGroupVerticalDep.addGap(4, 4, 4);
	    uneCaseDependance.recreation();
	}

	SequentialGroupHorizontalDep.addGap(20, 20, 20);
	SequentialGroupHorizontalDep.addGroup(ParallelGroupHorizontal2Dep);
	SequentialGroupHorizontalDep.addGap(20, 20, 20);

	ParallelGroupHorizontalDep.addGroup(SequentialGroupHorizontalDep);

	layoutDep.setHorizontalGroup(ParallelGroupHorizontalDep);
	ParallelGroupVerticalDep.addGroup(SequentialGroupVerticalDep);

	layoutDep.setVerticalGroup(ParallelGroupVerticalDep);

	panelDependance.setLayout(layoutDep);
    }

    private void recreationDependanceNumerique(int idDes) {
	panelDependance.removeAll();
	layoutDep = new GroupLayout(panelDependance);

	CaseNumeriqueDep laCaseNumeriqueDep = leDescripteurPanel.getCaseNumeriqueDep(idDes);

	laCaseNumeriqueDep.recreation();

	layoutDep.setHorizontalGroup(layoutDep.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layoutDep.createSequentialGroup().addComponent(laCaseNumeriqueDep, 150,
		150, Short.MAX_VALUE)));

    // The numeric dependency case may stretch vertically without limit but never goes below its
    // preferred height.
    layoutDep.setVerticalGroup(layoutDep.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layoutDep.createSequentialGroup()
				   .addComponent(laCaseNumeriqueDep, GroupLayout.PREFERRED_SIZE,
					   GroupLayout.DEFAULT_SIZE,
					   Short.MAX_VALUE)));

	panelDependance.setLayout(layoutDep);
    }

}
