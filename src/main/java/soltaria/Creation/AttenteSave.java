package soltaria.Creation;

import soltaria.General;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Classe permettant de gerer la fenetre d'attente pour l'enregistrement
 */
public class AttenteSave {

    /**
     * La fenetre parent
     */
    private FenetreCreation laFenetreCreation = null;
    /**
     * La strucutre a enregistrer
     */
    private Structure laStructure = null;
    /**
     * L'extension
     */
    private String extention = null;
    /**
     * Le message d'erreur
     */
    private Dialogue unDialogueEnregistrementImpossible = null;
    /**
     * Le label d'etat
     */
    private JLabel lelabel = null;
    /**
     * Chaine à afficher lors de l'enregistrement
     */
    private String enregistrement = null;
    /**
     * Chaine à afficher lors du transfert des images
     */
    private String transfertIm = null;
    /**
     * Chaine lors du calcul
     */
    private String calcul = null;
    /**
     * Permet de savoir à quoi s'appliquent les valeurs
     */
    private boolean chTax = false;
    /**
     * Permet de savoir à quoi s'appliquent les valeurs
     */
    private boolean chDes = false;
    /**
     * Permet de savoir à quoi s'appliquent les valeurs
     */
    private boolean chIm = false;
    /**
     * La barre de progression
     */
    private JProgressBar laBarre = null;
    /**
     * La valeur
     */
    private double val = 0;
    /**
     * Le nombre de taxons
     */
    private int nbTax = -1;
    /**
     * Le nombre de designations
     */
    private int nbDes = -1;
    /**
     * Le nombre de representants
     */
    private int nbRep = -1;
    /**
     * Le nombre d'images
     */
    private int nbIm = -1;
    /**
     * Le nombre total d'iteration
     */
    private int total = -1;
    /**
     * Le nombre de representants moyen
     */
    private double repMoy = 0.0;
    /**
     * Le dialogue donnant l'etat
     */
    private final JDialog unDialogue;
    /**
     * Le layout du dialogue
     */
    private GroupLayout unDialogLayout = null;
    /**
     * Le Thread d'enregistrement
     */
    private ThreadLoad th = null;
    /**
     * S'il y a eu une erreur lors de l'enregistrement
     */
    private boolean erreur = false;

    /**
     * Constructeur
     * @param f La fenetre parent
     * @param s La Structure
     * @param ext L'extension
     */
    public AttenteSave(FenetreCreation f, Structure s, String ext) {
        laFenetreCreation = f;
        extention = ext;
        laStructure = s;
        initLangue();
        lelabel = new JLabel(calcul);
        laBarre = new JProgressBar();
        laBarre.setMinimum(0);
        laBarre.setMaximum(100);
        // The dialog is modal, so setVisible(true) in setVisible(File, ...) blocks the caller
        // until the save thread hides it.
        unDialogue = new JDialog(laFenetreCreation, null, true);
        val = 0;
        unDialogueEnregistrementImpossible = laFenetreCreation.getDialogueEnregistrementImpossible();
        // Closing is handled only by the listener below, which stops the save thread before hiding
        // the dialog.
        unDialogue.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        unDialogue.setResizable(false);
        unDialogue.setAlwaysOnTop(true);
        unDialogue.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                // Interrupt then join so the dialog is never hidden while the thread is still
                // writing the file.
                if (th != null && th.isAlive()) {
                    try {
                        th.interrupt();
                        th.join();
                    } catch (Exception e) {
                    }
                }
                unDialogue.setVisible(false);
            }
        });
        unDialogLayout = new GroupLayout(unDialogue.getContentPane());
        unDialogue.getContentPane().setLayout(unDialogLayout);
        unDialogue.getContentPane().setBackground(General.grisWin);
        unDialogLayout.setHorizontalGroup(
                unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(unDialogLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(laBarre, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addComponent(lelabel))
                .addContainerGap()));
        unDialogLayout.setVerticalGroup(
                unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(unDialogLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lelabel)
                .addGap(11, 11, 11)
                .addComponent(laBarre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(30, Short.MAX_VALUE)));
        unDialogue.pack();
    }

    /**
     * Initialisation des chaines à afficher
     */
    private void initLangue() {
        int langue = laStructure.getLangue();
        if (langue == 1) {
            enregistrement = "Enregistrement: Veuillez patienter...";
            transfertIm = "Transfert des images et des documents...";
            calcul = "Initialisation...";

        } else if (langue == 2) {
            enregistrement = "Saving: Please wait...";
            transfertIm = "Transfering images and files...";
            calcul = "Initialization...";

        } else if (langue == 3) {
            enregistrement = "Registrierung: Bitte um etwas Gedult...";
            transfertIm = "Übertragung der Bilder und der Dokumente...";
            calcul = "Initialisierung...";

        } else if (langue == 4) {
            enregistrement = "Registrazione in corso: Attendere prego...";
            transfertIm = "Trasferimento delle immagini e dei documenti...";
            calcul = "Inizializzazione...";
        }
    }

    /**
     * Fixe la langue
     */
    public void setLangue() {
        initLangue();
    }

    /**
     * Initialiser les valeurs à afficher
     * @param tax Le nombre de taxons
     * @param des Le nombre de designations
     * @param rep Le nombre de representants
     * @param im Le nombre d'image
     */
    public void initialiser(int tax, int des, int rep, int im) {
        val = 0;
        nbTax = tax;
        nbDes = des;
        nbRep = rep;
        nbIm = im;
        // The extra 1 keeps total above zero when every count is zero, so the first step divides
        // by 1.
        total = nbTax + nbDes + nbRep + nbIm + 1;
        // Average representatives per designation; with no designations it stays 0 to avoid
        // dividing by zero.
        if (nbDes != 0) {
            // Example: 10 representatives over 4 designations gives repMoy 2.5.
            repMoy = new Double(nbRep).doubleValue() / new Double(nbDes).doubleValue();
        } else {
            repMoy = 0;
        }
        chTax = true;
        chIm = false;
        chDes = false;
        laBarre.setValue(0);
    }

    /**
     * Initialise le nombre total d'image à écrire
     * @param nombre Le nombre
     */
    public void initialiserIM(int nombre) {
        val = 0;
        total = nombre;
        laBarre.setValue(0);
    }

    /**
     * Les pas suivants concernent les images
     */
    public void Im() {
        chTax = false;
        chIm = true;
        chDes = false;
    }

    /**
     * Les pas suivants concernent les designations
     */
    public void Des() {
        chTax = false;
        chIm = false;
        chDes = true;
    }

    /**
     * Fin de l'ecriture
     */
    public void Fin() {
        laBarre.setValue(100);
    }

    /**
     * Pas suivant
     */
    public void next() {
        // The counts are -1 from setVisible until initialiser is called, so steps before that
        // leave the bar untouched.
        if (nbTax != -1 && nbDes != -1 && nbRep != -1) {
            if (chTax == true) {
                if (total != 0) {
                    val = val + 1.0 / total * 100.0;
                } else {
                    val = 100;
                }
            } else if (chIm == true) {
                if (total != 0) {
                    val = val + 1.0 / total * 100.0;
                } else {
                    val = 100;
                }

            } else if (chDes == true) {
                if (total != 0) {
                    // A designation step also stands for its average representatives. Example:
                    // total 20, repMoy 2.5 adds 3.5/20*100 = 17.5 points.
                    val = val + (1.0 + repMoy) / total * 100.0;
                } else {
                    val = 100;
                }
            }
            // Rounds half up; values outside 0..100 from accumulated steps are not shown, leaving
            // the bar at its last value.
            int valeur = new Double(Math.floor(val + 0.5)).intValue();
            if (valeur >= 0 && valeur <= 100) {
                laBarre.setValue(valeur);
            }
        }
    }

    /**
     * Pas suivant pour les images
     */
    public void nextIm() {
        // Unlike next(), this uses the total set by initialiserIM and ignores the per-kind flags.
        if (total != 0) {
            val = val + 1.0 / total * 100.0;
        } else {
            val = 100;
        }
        int valeur = new Double(Math.floor(val + 0.5)).intValue();
        if (valeur >= 0 && valeur <= 100) {
            laBarre.setValue(valeur);
        }
    }

    /**
     * Enregistre le fichier
     * @param fil Le fichier file
     * @param oldName L'ancien nom du fichier
     * @param perSave Remettre a faux l'etat d'enregistrement effectue en cas d'erreur
     * @param transfert Doit on transferer les images
     * @return false si l'enregistrement a echoue
     */
    public boolean setVisible(File fil, String oldName, boolean perSave, boolean transfert) {
        // Reset the counts to -1 so next() does nothing until the save calls initialiser again.
        nbTax = -1;
        nbDes = -1;
        nbRep = -1;
        nbIm = -1;
        laBarre.setValue(0);
        lelabel.setText(calcul);
        erreur = false;
        // The thread is started before the dialog is shown; its run loop waits until the dialog is
        // showing.
        th = new ThreadLoad(this, transfert, oldName);
        th.putFile(fil);
        th.start();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        unDialogue.setLocation(screen.width / 2 - unDialogue.getWidth() / 2, screen.height / 2 - unDialogue.getHeight() / 2);
        try {
            unDialogue.setVisible(true);
        } catch (Exception ex) {
        }
        // erreur is read only after the modal dialog returns, which happens once the thread has
        // hidden it or the window was closed.
        if (erreur) {
            unDialogueEnregistrementImpossible.updateMessage(null, fil.getName(), null);
            unDialogueEnregistrementImpossible.setVisible(true);
            // On failure the structure is marked unsaved and its name restored to oldName, without
            // the extension that Save as leaves on it.
            laStructure.setSaved(false);//Modifie par l'erreur
            if (perSave) {
                laStructure.setPerformedSave(false);
            }
            laStructure.setNom(oldName.replaceAll(Pattern.quote(extention) + "$", ""));
        }

        // Ensures the thread has finished before returning, even on the normal path.
        try {
            th.interrupt();
            th.join();
        } catch (Exception e) {//Interruption du thread ou pas
        }
        return !erreur;
    }

    
    /**
     * Le thread d'enregistrement du fichier
     */
    private class ThreadLoad extends Thread {

        /**
         * Le fichier file
         */
        File fil = null;
        /**
         * Ma classe
         */
        AttenteSave moi = null;
        /**
         * Deplacer ou non les images
         */
        boolean transfert = false;
        /**
         * Le nom
         */
        String oldName = null;

        /**
         * Constructeur
         * @param attente La classe d'attente
         * @param t Transferer ou non les images
         * @param ancienNom L'ancien nom du fichier
         */
        public ThreadLoad(AttenteSave attente, boolean t, String ancienNom) {
            super();
            moi = attente;
            transfert = t;
            oldName = ancienNom;
        }

        /**
         * Lancement du Thread, ecriture du fichier
         */
        public void run() {
            // Waits for the dialog to appear so its later setVisible(false) is not lost before the
            // modal dialog is shown.
            while (!unDialogue.isShowing()) {
                try {
                    this.sleep(300);
                } catch (Exception e) {
                }
            }
            FileOutputStream out = null;
            PrintStream printer = null;
            if (fil != null) {
                if (transfert) {
                    lelabel.setText(transfertIm);
                    // Only a trailing extension is removed, matched as literal text.
                    laStructure.transfertImageModule(oldName.replaceAll(Pattern.quote(extention) + "$", ""), fil.getName().replaceAll(Pattern.quote(extention) + "$", ""), moi);
                }
                try {
                    lelabel.setText(enregistrement);
                    out = new FileOutputStream(fil);
                    printer = new PrintStream(out);
                    laStructure.saveProject(printer, moi);
                    printer.close();

                } catch (Exception e) {
                    // Any exception during writing is reported through erreur after the dialog
                    // closes.
                    erreur = true;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e) {
                        }
                    }
                }
            } else {
                erreur = true;
            }
            // Hiding the dialog releases the blocked setVisible call in the caller.
            unDialogue.setVisible(false);
        }

        /**
         * Permet de mettre un fichier
         * @param fichier Le fichier
         */
        public void putFile(File fichier) {
            fil = fichier;
        }
    }
}
