package soltaria.Creation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Dialogue;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Image.ImagesGestion;
import soltaria.Creation.Structure;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;

/**
 * Response panel for the selected descriptor and taxon. Ids use -1 for "none", and mutating
 * actions check for it before touching the structure.
 */
public class ReponseGraphique extends JPanel implements MouseListener {

    private GestionDialogue laGestionDialogue = null;

    private Structure laStructure = null;
    private TaxonGraphique leTaxonGraphique = null;

    private DescripteurPanel leDescripteurPanel = null;

    private JPopupMenu popupPanelFenetre = null;
    private JMenuItem itemAjouter = null;

    private boolean afficheMult = false;

    private JButton ajouter = null;
    private JButton supprimer = null;


    private JComboBox comboType = null;
    private JComboBox comboMode = null;


    private Dialogue unDialogueChangementType = null;
    private Dialogue unDialogueSupprimer = null;


    private String textSupMod = null;

    private String textChangeTypeSup = null;
    private String textChangeTypeNum = null;
    private String textChangeTypeRaz = null;

    private JSpinner hautBas = null;

    private UnItemListenerType leItemListenerType = null;
    private UnItemListenerMode leItemListenerMode = null;


    /**
     * Ids of the response whose text field is being edited, -1 when none. Each mutating action
     * clears them here and in the taxon and descriptor panels first.
     */
    private int activeTextFieldId = -1;
    private int activeTextFieldIdDes = -1;


    /**
     * Response currently selected, -1 when none. setType saves and restores this pair around the
     * rebuild of the cases.
     */
    private int currentSelectedId = -1;
    private int currentSelectedIdDes = -1;

    private JButton boutonDependance = null;
    private DoubleGradientPanel panelTitreDep = null;
    private JPanel panelDependance = null;
    private JPopupMenu popupDependance = null;

    private JButton boutonEvidence = null;
    private DoubleGradientPanel panelTitreEvi = null;

    private ImagesGestion uneReponsesImagesGestion = null;


    public void supprimer(int idDes, int idRep, String text) {

        int tax = laStructure.getSelectionneTax();


        boolean faire = false;
        boolean change = false;

        resetActiveTextFieldId();
        leTaxonGraphique.resetActiveTextFieldId();
        leDescripteurPanel.resetActiveTextFieldId();


        if ((idDes != -1) && (idRep != -1) && (tax != -1)) {


            int type = laStructure.getType(idDes);
            int mode = laStructure.getMode(idDes);

            if ((type == 1) || (type == 2) ||
                    (type == 5)) {

                // For type 2, mode 6, any taxon with a non-zero value for this response switches
                // the confirmation dialog to the textSupMod message.
                if ((type == 2) && (mode == 6)) {
                    // si au moins une valeur, on doit mettre à jour le message
                    for (int I = 0; I <= laStructure.getNbTaxon() - 1; I++) {
                        int idTax = laStructure.getIdTaxonsAt(I);

                        if (laStructure.getValeurAttributs(idDes, idRep, idTax) != 0) {
                            change = true;
                            I = laStructure.getNbTaxon() + 1;
                        }
                    }
                }


                // The confirmation only shows when isSuppressionCode(2) holds, and otherwise the
                // deletion goes ahead directly. Only a reply of 1 confirms.
                if (laGestionDialogue.isSuppressionCode(2)) {

                    if (change) {

                        unDialogueSupprimer.updateMessage(null, text, textSupMod);
                        unDialogueSupprimer.setVisible(true);
                        int r = unDialogueSupprimer.getReponse();
                        if (r == 1) {
                            faire = true;
                        }

                    } else {

                        unDialogueSupprimer.updateMessage(null, text, null);
                        unDialogueSupprimer.setVisible(true);
                        int r = unDialogueSupprimer.getReponse();
                        if (r == 1) {
                            faire = true;
                        }
                    }
                } else {
                    faire = true;
                }

                if (faire) {

                    // supprimer itemDep
                    if ((type == 1) || (type == 2)) {
                        for (int I = 0; I <= laStructure.getNbSousDescripteur(idDes) - 1; I++) {
                            int idSous = laStructure.getIdSousDescripteurAt(idDes, I);

                            removeCaseDep(idSous, idRep);

                            if (laStructure.isValidation(idRep, idSous)) {
                                laStructure.removeValidation(idRep, idSous);
                            }
                        }
                    }


                    boolean reset = false;
                    // For type 2, each taxon holding a value for this response is recomputed
                    // through getAttributsSameMultiple before the response goes. reset records
                    // whether the selected taxon was one of them.
                    if (type == 2) {

                        for (int I = 0; I <= laStructure.getNbTaxon() - 1; I++) {
                            int idTax = laStructure.getIdTaxonsAt(I);

                            if (laStructure.getValeurAttributs(idDes, idRep, idTax) != 0) {

                                double allAtt = laStructure.getAttributsSameMultiple(idTax, idDes, -1);

                                if (idTax == tax) {
                                    reset = true;
                                }

                                laStructure.setAllSelectedValeurAttributs(idTax, idDes, allAtt);
                            }
                        }
                    }

                    // The next id must be read before removeAttributs, since it depends on the
                    // response still being present.
                    int next = laStructure.getNextIdAttributs(idDes, idRep);

                    laStructure.removeAttributs(idDes, idRep);

                    removeCase(idDes, idRep);


                    // In mode 6, an open multiple view is kept only if the selected taxon's values
                    // were untouched; checkCloseMultiple then decides whether it stays. In every
                    // other case the list is redrawn fully.
                    if ((type == 2) && (mode == 6)) {
                        if (reset) {
                            afficherReponses(idDes, tax, true);
                        } else {
                            if (afficheMult) {
                                afficherReponses(idDes, tax, false);
                                checkCloseMultiple(idDes, tax);
                            } else {
                                afficherReponses(idDes, tax, true);
                            }
                        }
                    } else {
                        afficherReponses(idDes, tax, true);
                    }

                    // Selection moves to the following response. With -1 the selection is left as
                    // it is.
                    if (next != -1) {
                        setSelectionne(idDes, next);
                    }
                }
            }
        } // pas de tax ou des sélectionné
    }


    /**
     * Holder for the outcome of a type change. dialog asks for a confirmation with message, and
     * faire allows the change.
     */
    private class DialogueInfo {
        public boolean dialog = false;
        public boolean faire = false;
        public String message = null;

        public DialogueInfo(boolean d, boolean f, String m) {
            dialog = d;
            faire = f;
            message = m;
        }
    }

    /**
     * When condition is false, or confirmations are off through isSuppressionCode(3), the change
     * is allowed with no dialog. Otherwise a dialog with message is requested and faire stays
     * false.
     */
    private void performeDialogue(DialogueInfo unDialogueInfo, boolean condition, String message) {
        if (condition) {
            if (laGestionDialogue.isSuppressionCode(3)) {
                unDialogueInfo.dialog = true;
                unDialogueInfo.message = message;
            } else {
                unDialogueInfo.faire = true;
            }
        } else {
            unDialogueInfo.faire = true;
        }
    }


    /**
     * Shows the requested dialog. A reply of 1 is the only one that allows the change.
     */
    private void performeShowDialogue(DialogueInfo unDialogueInfo, int idDes) {
        if (unDialogueInfo.dialog) {


            unDialogueChangementType.updateMessage(null, laStructure.getIntituleDescripteur(idDes), unDialogueInfo.message);
            unDialogueChangementType.setVisible(true);
            int r = unDialogueChangementType.getReponse();
            if (r == 1) {
                unDialogueInfo.faire = true;
            }
        }
    }


    /**
     * t == -1 reads the type from comboType, used when the user changes it. Any other t sets the
     * combo to match with the item listener muted.
     */
    public void setType(int t) {

        int type = -1;
        int mode = -1;
        int oldType = -1;
        int oldMode = -1;
        int idDes = -1;
        int tax = -1;
        String intitule = null;
        int idRep = -1;

        DialogueInfo unDialogueInfo = new DialogueInfo(false, false, null);


        if (t == -1) {
            // init type : index du combo vers code du type
            int indexType = comboType.getSelectedIndex();



            // The combo order differs from the codes: index 0 to type 5, 1 to 1, 2 to 2, 3 to 3.
            // The same mapping is used in reverse below and must be kept in step.
            if (indexType == 0) {
                type = 5;
            } else if (indexType == 1) {
                type = 1;
            } else if (indexType == 2) {
                type = 2;
            } else if (indexType == 3) {
                type = 3;
            }
        } else {
            type = t;

            // Selecting a combo index would fire the type listener and call back here. active
            // stays false while the index is set, and the work below is skipped in that case.
            comboType.setEnabled(false);
            comboMode.setEnabled(false);
            leItemListenerType.active = false;

            if (type == 5) {
                comboType.setSelectedIndex(0);
            } else if (type == 1) {
                comboType.setSelectedIndex(1);
            } else if (type == 2) {
                comboType.setSelectedIndex(2);
            } else if (type == 3) {
                comboType.setSelectedIndex(3);
            }


            leItemListenerType.active = true;
        }


        // This is only true when active is set. A call that happens while the listener is muted
        // does nothing.
        if (leItemListenerType.active) {

            idDes = laStructure.getSelectionneDes();
            tax = laStructure.getSelectionneTax();


            // index du combo vers code du mode
            int indexMode = comboMode.getSelectedIndex();

            // Mode combo index 0 to mode 8, 1 to 7, 2 to 6.
            if (indexMode == 0) {
                mode = 8;
            } else if (indexMode == 1) {
                mode = 7;
            } else if (indexMode == 2) {
                mode = 6;
            }


            unDialogueInfo.faire = false;
            unDialogueInfo.dialog = false;

            resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();


            if ((type == 1) || (type == 2) ||
                    (type == 5)) {
                ajouter.setEnabled(true);
                itemAjouter.setEnabled(true);
                hautBas.setEnabled(true);
                comboMode.setEnabled(true);

                int currentSelectedIdSave = currentSelectedId;
                int currentSelectedIdDesSave = currentSelectedIdDes;

                if ((idDes != -1) && (tax != -1)) {
                    oldType = laStructure.getType(idDes);
                    oldMode = laStructure.getMode(idDes);

                    if (oldType != type) {


                        if (oldType == 3) {
                            performeDialogue(unDialogueInfo, (laStructure.getStartNum(idDes) != null) || (laStructure.getStopNum(idDes) != null), textChangeTypeNum);
                        } else if ((oldType == 5) || (oldType == 1) || (oldType == 2)) {
                            // A switch from 1, 2 or 5 only asks for confirmation when responses
                            // exist, the old type is not 5 and the old mode is not 8.
                            performeDialogue(unDialogueInfo, ((laStructure.getNbAttributs(idDes) != 0) && (oldType != 5) && (oldMode != 8)), textChangeTypeRaz);
                        }

                        performeShowDialogue(unDialogueInfo, idDes);


                        if (unDialogueInfo.faire) {


                            // Only the descriptor's type and mode change. Its responses stay, and
                            // their cases are rebuilt for the new type, with image counts taken
                            // from stored images not flagged temporary plus the temporary ones.
                            laStructure.setType(idDes, type);
                            laStructure.setMode(idDes, mode);


                            removeAllCase(idDes);

                            clearNumerique(idDes);



                            for (int I = 0; I <= laStructure.getNbAttributs(idDes) - 1; I++) {
                                idRep = laStructure.getIdAttributsAt(idDes, I);
                                intitule = laStructure.getIntituleAttributsAt(idDes, I);

                                int nbIm = 0;
                                for (int J = 0; J <= laStructure.getNbImageDes(idDes, idRep) - 1; J++) {
                                    String temp = laStructure.getImageDesAt(idDes, idRep, J);
                                    if (!laStructure.isImageTempDes(idDes, idRep, temp)) {
                                        nbIm += 1;
                                    }
                                }

                                nbIm += laStructure.getNbImageTempDes(idDes, idRep);

                                appendCase(type, mode, idRep, idDes, intitule, nbIm);
                            }
                            afficherReponses(idDes, tax, true);

                            // Validations of every sub-descriptor are dropped. Types 1 and 2 get
                            // one dependency case for each response, while type 5 keeps none.
                            if ((type == 1) || (type == 2)) {
                                for (int I = 0; I <= laStructure.getNbSousDescripteur(idDes) - 1; I++) {
                                    int idSous = laStructure.getIdSousDescripteurAt(idDes, I);
                                    laStructure.delValidation(idSous);
                                    removeAllCaseDep(idSous);


                                    for (int K = 0; K <= laStructure.getNbAttributs(idDes) - 1; K++) {
                                        appendCaseDep(type, laStructure.getIdAttributsAt(idDes, K), idSous, laStructure.getIntituleAttributsAt(idDes, K));
                                    }
                                }

                            } else if (type == 5) {
                                for (int I = 0; I <= laStructure.getNbSousDescripteur(idDes) - 1; I++) {
                                    int idSous = laStructure.getIdSousDescripteurAt(idDes, I);
                                    laStructure.delValidation(idSous);
                                    removeAllCaseDep(idSous);
                                }
                            }
                        } else {
                            // When the change is refused, the list is redrawn; comboType is not
                            // set back to the stored type here.
                            afficherReponses(idDes, tax, true);
                        }


                        // The cases were rebuilt, so the selection saved before the rebuild is set
                        // again.
                        if ((currentSelectedIdSave != -1) && (currentSelectedIdDesSave != -1)) {
                            setSelectionne(currentSelectedIdDesSave, currentSelectedIdSave);
                        }
                    }
                }
            } else if (type == 3) {
                ajouter.setEnabled(false);
                itemAjouter.setEnabled(false);
                supprimer.setEnabled(false);
                hautBas.setEnabled(false);
                leItemListenerMode.active = false;
                comboMode.setSelectedIndex(0);
                comboMode.setEnabled(false);
                leItemListenerMode.active = true;


                if ((idDes != -1) && (tax != -1)) {
                    oldType = laStructure.getType(idDes);
                    oldMode = laStructure.getMode(idDes);

                    if (oldType != type) {



                        if ((oldType == 5) || (oldType == 1) || (oldType == 2)) {
                            performeDialogue(unDialogueInfo, ((laStructure.getNbAttributs(idDes) != 0) && (oldType != 5) && (oldMode != 8)), textChangeTypeSup);
                        } else if (oldType == 3) {
                            performeDialogue(unDialogueInfo, (laStructure.getStartNum(idDes) != null) || (laStructure.getStopNum(idDes) != null), textChangeTypeNum);
                        }

                        performeShowDialogue(unDialogueInfo, idDes);

                        if (unDialogueInfo.faire) {
                            // Only the type is written for type 3; the stored mode is left
                            // unchanged.
                            laStructure.setType(idDes, type);
                            removeAllCase(idDes);

                            clearNumerique(idDes);

                            afficherReponses(idDes, tax, true);

                            for (int I = 0; I <= laStructure.getNbSousDescripteur(idDes) - 1; I++) {
                                int idSous = laStructure.getIdSousDescripteurAt(idDes, I);
                                laStructure.delValidation(idSous);
                            }
                        } else {
                            afficherReponses(idDes, tax, true);
                        }
                    }
                }
            }
        } // fin si init
    }


    public void afficherImageGestion(int idDes, int id) {
        uneReponsesImagesGestion.setVisible(-1, idDes, id, leDescripteurPanel.getThumbs(idDes));
    }

    public void setNbImage(int idDes, int id, int nb) {

        CaseReponse temp = getCase(idDes, id);
        if (temp != null) {
            temp.setNbImage(nb);
        }
    }

    /**
     * Assumes the descriptor panel holds a numeric case for idDes; a null return would throw.
     */
    private void clearNumerique(int idDes) {

        CaseNumerique laCaseNumerique = leDescripteurPanel.getCaseNumerique(idDes);
        laCaseNumerique.clear();
    }

    /**
     * Empties the dependency panel and sets every active and selected id to -1, leaving nothing
     * selected.
     */
    public void clearReponsesGraphique() {
        panelDependance.removeAll();
        panelDependance.repaint();

        activeTextFieldId = -1;
        activeTextFieldIdDes = -1;
        currentSelectedId = -1;
        currentSelectedIdDes = -1;

        setDependanceNonDes();
        setEvidenceNonDesOuTax();
        afficherRien();

        supprimer.setEnabled(false);
        hautBas.setEnabled(false);
    }


    /********************************************************
     * Evennementiel.
     ********************************************************/

    private class UneActionListenerButAjouter implements ActionListener {

        private ReponseGraphique moi = null;

        public UneActionListenerButAjouter(ReponseGraphique m) {
            moi = m;
        }

        public void actionPerformed(ActionEvent e) {
            moi.ajouter();
        }
    }

    private class UneActionListenerButSupprimer implements ActionListener {

        private ReponseGraphique moi = null;

        public UneActionListenerButSupprimer(ReponseGraphique m) {
            moi = m;
        }

        public void actionPerformed(ActionEvent e) {
            // Reads the label for the current selection before the delete. supprimer ignores the
            // call when either id is -1.
            moi.supprimer(currentSelectedIdDes, currentSelectedId, laStructure.getIntituleAttributs(currentSelectedIdDes, currentSelectedId));
        }
    }

    private class UneActionListenerButMultOk implements ActionListener {

        private ReponseGraphique moi = null;

        public UneActionListenerButMultOk(ReponseGraphique m) {
            moi = m;
        }

        public void actionPerformed(ActionEvent e) {
            moi.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();
            moi.performCloseMultiple();
        }
    }

    private class UneActionListenerButMultAnnuler implements ActionListener {

        private ReponseGraphique moi = null;

        public UneActionListenerButMultAnnuler(ReponseGraphique m) {
            moi = m;
        }

        public void actionPerformed(ActionEvent e) {
            moi.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();
            moi.closeMultiple();
        }
    }


    private class UneMouseListenerFenetre implements MouseListener {

        private ReponseGraphique moi = null;

        public UneMouseListenerFenetre(ReponseGraphique m) {
            moi = m;
        }

        public void mouseClicked(MouseEvent e) {
        }

        /**
         * A press on the background ends any edit and clears the selection before the popup is
         * considered.
         */
        public void mousePressed(MouseEvent e) {
            moi.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();
            moi.setDeselectionne();
            maybeShowPopups(e);
        }

        public void mouseReleased(MouseEvent e) {
            // Popup checks run on both press and release because the popup trigger comes on a
            // different event depending on the platform.
            maybeShowPopups(e);
        }

        public void mouseEntered(MouseEvent e) {
            moi.setDropOn();
            moi.resetAllFocus();
        }

        public void mouseExited(MouseEvent e) {
            moi.setDropOff();
        }

        private void maybeShowPopups(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popupPanelFenetre.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }


    private class UneMouseListenerResetTextField implements MouseListener {

        private ReponseGraphique moi = null;

        public UneMouseListenerResetTextField(ReponseGraphique m) {
            moi = m;
        }

        public void mouseClicked(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
            moi.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();
            moi.setDeselectionne();
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }
    }

    private class UneMouseListenerBoutonEvidence implements MouseListener {

        private ReponseGraphique moi = null;

        public UneMouseListenerBoutonEvidence(ReponseGraphique m) {
            moi = m;
        }

        public void mouseClicked(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        /**
         * Hover styling of the evidence button. Entering also turns dropping off, while the panel
         * listener turns it on.
         */
        public void mouseEntered(MouseEvent e) {

            boutonEvidence.setBackground(General.topGradColorBasHov);
            panelTitreEvi.setHoverColor(false);
            moi.setDropOff();
            moi.resetAllFocus();
            panelTitreEvi.setEndHov();
        }

        public void mouseExited(MouseEvent e) {
            boutonEvidence.setBackground(General.topGradColorBasDef);
            panelTitreEvi.setDefaultColor();
            panelTitreEvi.setEndDef();
        }
    }

    private class UneMouseListenerBoutonDependance implements MouseListener {

        private ReponseGraphique moi = null;

        public UneMouseListenerBoutonDependance(ReponseGraphique m) {
            moi = m;
        }

        public void mouseClicked(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {

            boutonDependance.setBackground(General.topGradColorBasHov);
            panelTitreDep.setHoverColor(false);
            moi.setDropOff();
            moi.resetAllFocus();
            panelTitreDep.setEndHov();
        }

        public void mouseExited(MouseEvent e) {
            boutonDependance.setBackground(General.topGradColorBasDef);
            panelTitreDep.setDefaultColor();
            panelTitreDep.setEndDef();
        }
    }

    private class UneMouseListenerDependance implements MouseListener {

        private ReponseGraphique moi = null;

        public UneMouseListenerDependance(ReponseGraphique m) {
            moi = m;
        }

        public void mouseClicked(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
            moi.resetActiveTextFieldId();
            leTaxonGraphique.resetActiveTextFieldId();
            leDescripteurPanel.resetActiveTextFieldId();
            moi.setDeselectionne();
            maybeShowPopups(e);
        }

        public void mouseReleased(MouseEvent e) {
            maybeShowPopups(e);
        }

        public void mouseEntered(MouseEvent e) {
            moi.resetAllFocus();
        }

        public void mouseExited(MouseEvent e) {
        }

        private void maybeShowPopups(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popupDependance.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }
}
