package soltaria.Creation;

import soltaria.Creation.Descripteur.DescripteurGraphique;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.Taxon.TaxonGraphique;
import soltaria.General;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Fenetre de dialogue pour l'attente lors du chargement d'un projet
 */
public class AttenteLoad {
	
	private FenetreCreation laFenetreCreation = null;
	private EvidenceGraphique uneEvidenceGraphique = null;
	private TaxonGraphique leTaxonGraphique = null;
	private DescripteurGraphique leDescripteurGraphique = null;
	private Structure laStructure = null;
	private Dialogue unDialogueFichierCorrompu = null;
	private JLabel lelabel = null;
	private String titreErreur = null;
	private String texteErreur = null;
	private String chargement = null;
	private String calcul = null;
	private boolean chTax = false;
	private boolean chDes = false;
	private boolean chPref = false;
	private JProgressBar laBarre = null;
	private final JDialog unDialogue;
	private double val = 0; // pourcentage de la barre de progression
	private int nbTax = -1;
	private int nbDes = -1;
	private int nbRep = -1;
	private int nbPref = -1;
	private int total = -1;
	private double repMoy = 0;
	private GroupLayout unDialogLayout = null;
	private ThreadLoad th = null;
	private boolean erreur = false;
	
	/**
	 * Constructeur de la fenêtre
	 * @param f FenetreCreation
	 * @param e EvidenceGraphique
	 * @param ta TaxonGraphique
	 * @param d DescripteurGraphique
	 * @param sct Structure
	 * @param langue Langage de la fenetre
	 */
	public AttenteLoad(FenetreCreation f, EvidenceGraphique e, TaxonGraphique ta, DescripteurGraphique d, Structure sct, int langue) {
		laFenetreCreation = f;
		uneEvidenceGraphique = e;
		leTaxonGraphique = ta;
		leDescripteurGraphique = d;
		laStructure = sct;
		initLangue(langue);
		lelabel = new JLabel(calcul);
		laBarre = new JProgressBar();
		laBarre.setMinimum(0);
		laBarre.setMaximum(100);
		unDialogue = new JDialog(laFenetreCreation, null, true);
		val = 0;
		unDialogueFichierCorrompu = new Dialogue(texteErreur, titreErreur, laFenetreCreation, laStructure.getLangue(), null, 3, 2, -1);
		unDialogue.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		unDialogue.setResizable(false);
		unDialogue.setAlwaysOnTop(true);
		unDialogue.addWindowListener(new WindowAdapter() { // interuption du thread si fermeture fenetre
			public void windowClosing(WindowEvent we) {
				if(th != null) {
					if(th.isAlive()) {
						try {
							th.interrupt();
							th.join();
						} catch(Exception e) {
							;
						}
					}
				}
				laFenetreCreation.clearProject();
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
	                .addContainerGap())
	    );
	    unDialogLayout.setVerticalGroup(
	    	unDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	        .addGroup(unDialogLayout.createSequentialGroup()
	            .addContainerGap()
	            .addComponent(lelabel)
	            .addGap(11, 11, 11)
	            .addComponent(laBarre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
	            .addContainerGap(30, Short.MAX_VALUE))
	    );
		unDialogue.pack();
	}
	
	/**
	 * Initialisation du langage
	 * @param langue Langage de la fenetre
	 */
	private void initLangue(int langue) {
		if(langue == 1) { // francais
			titreErreur = "Erreur de fichier";
			texteErreur = "Le fichier est corrompu ouverture impossible";
			chargement = "Chargement: Veuillez patienter...";
			calcul = "Initialisation...";
		} else {
			if(langue == 2) { // english
				titreErreur = "File error";
				texteErreur = "Corrupted file, unable to open";
				chargement = "Loading: Please wait...";
				calcul = "Initialization...";
			} else {
				if(langue == 3) { // deutsch
					titreErreur = "Dokumentenfehler";
					texteErreur = "korrumpiertes Dokument, Unmögliche öffnung";
					chargement = "Ladevorgang: Bitte um etwas Gedult...";
					calcul = "Initialisierung...";
				} else {
					if(langue == 4) { // italiano
						titreErreur = "Errore di documento";
						texteErreur = "Documento corrotto, apertura impossibile";
						chargement = "Caricamento in corso: Attendere prego...";
						calcul = "Inizializzazione...";
					}
				}
			}
		}
	}
	
	/**
	 * Set le langage et modifie le text des composants en fonction de la langue
	 * @param langue Langage de la fenetre
	 */
	public void setLangue(int langue) {
		initLangue(langue);
		unDialogueFichierCorrompu.setLangue(texteErreur, titreErreur, langue);
	}
	
	/**
	 * Initialisation de la fenetre d'attente de chargement du fichier
	 * @param t Nombre de taxons
	 * @param d Nombre de descripteurs
	 * @param r Nombre d'evidences
	 * @param p Nombre de preferences
	 */
	public void initialiser(int t, int d, int r, int p) {
		val = 0;
		nbTax = t;
		nbDes = d;
		nbRep = r;
		nbPref = p;
		// Each descriptor step counts 1 + repMoy, so evidences advance the bar without a call of
		// their own. For example, t = 10, d = 5, r = 20, p = 5 gives total 40 and repMoy 4. Taxons
		// add 2.5 each (25), descriptors 12.5 each (62.5), and preferences 2.5 each (12.5), which
		// totals 100.
		total = nbTax + nbDes + nbRep + nbPref;
		if(nbDes != 0)
			repMoy = (Double.valueOf(nbRep)) / (Double.valueOf(nbDes));
		else
			repMoy = 0;
		// Loading starts in the taxon phase. Des and Pref switch phases, and at most one flag is
		// true at a time.
		chTax = true;
		chDes = false;
		chPref = false;
		laBarre.setValue(0);
	}
	
	/**
	 * Set l'etat chargement des descripteurs a vrai
	 */
	public void Des() {
		chTax = false;
		chPref = false;
		chDes = true;
	}
	
	/**
	 * Set l'etat chargement des preferences a vrai
	 */
	public void Pref() {
		chTax = false;
		chPref = true;
		chDes = false;
	}

	/**
	 * Mise à jour de la barre de progression
	 */
	public void next() {
		// Steps are ignored until initialiser has run for the current load, because setVisible
		// resets the counts to -1.
		if(nbTax != -1 && nbDes != -1 && nbRep != -1 && nbPref != -1) {
			if(chTax) {
				if(total != 0)
					val += (1 / Double.valueOf(total)) * 100;
				else
					val = 100.0;
			} else {
				if(chDes) {
					if(total != 0)
						val += ((1 + repMoy) / Double.valueOf(total)) * 100;
					else
						val = 100.0;
				} else {
					if(chPref) {
						if(total != 0)
							val += (1 / Double.valueOf(total)) * 100;
						else
							val = 100.0;	
					}
				}
			}
			// The value is rounded half up. Values outside 0..100 are skipped.
			int v = new Double(Math.floor(val + 0.5)).intValue();
			if(v>=0 && v<=100)
				laBarre.setValue(v);
		}
	}
	
	/**
	 * Execute le chargement du fichier projet selectionné et set la fenetre d'attente visible
	 * @param fil Le fichier a lire/charger
	 * @return true / false
	 */
	public boolean setVisible(File fil) {
		// These resets make any next call made before initialiser leave the bar at 0.
		nbTax = -1;
		nbDes = -1;
		nbRep = -1;
		laBarre.setValue(0);
		lelabel.setText(calcul);
		erreur = false;
		th = new ThreadLoad(this);
		th.putFile(fil);
		th.start();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		unDialogue.setLocation(screen.width / 2 - unDialogue.getWidth() / 2, screen.height / 2 - unDialogue.getHeight() / 2);
		try {
			unDialogue.setVisible(true);
		} catch(Exception ex) {
			;
		}
		// Erreur lecture fichier corrompu
		if(erreur) {
			unDialogueFichierCorrompu.updateMessage(null, fil.getName(), null);
			unDialogueFichierCorrompu.setVisible(true);
			return false;
		} else {
			try {
				th.interrupt();
				th.join();
			} catch(Exception e) {
				;
			}
		}
		// The method also returns true when fil is null or when performLecture returned null. In
		// the second case the project has been cleared.
		return true;
	}
	
	/**
	 * Permet le chargement du fichier projet, l'action est executer dans un thread a part
	 * car lancer sur l'ouverture de la JDialog
	 */
	private class ThreadLoad extends Thread {
		
		private File fil = null;
		private AttenteLoad moi = null;
		
		/**
		 * Constructeur
		 * @param m AttenteLoad
		 */
		public ThreadLoad(AttenteLoad m) {
			super();
			moi = m;
		}
		@Override
		/**
		 * Execute le chargement du fichier projet a la suite du constructeur
		 */
		public void run() {
			// As in AttenteConstruction, this wait keeps the final setVisible(false) from running
			// before the modal dialog has opened.
			while(!unDialogue.isShowing()) {
				try {
					sleep(300);
				} catch(Exception e) {
					;
				}
			}
			if(fil != null) {
				Vector<String> mots = laFenetreCreation.performLecture(fil);
				if(mots != null) {
					// The label switches from calcul to chargement only once the file has been
					// read.
					lelabel.setText(chargement);
					try {
						laFenetreCreation.performLoad(mots, moi);
					} catch(Exception e) {
						laFenetreCreation.clearProject();
						erreur = true;
					}
				} else {
					laFenetreCreation.clearProject();
				}
			}
			
			// The views are rebuilt on every path, including failure, so they match the loaded or
			// cleared project.
			uneEvidenceGraphique.refresh();
			leDescripteurGraphique.getDescripteurPanel().recreation(-1);
			leTaxonGraphique.recreation(false);
			
			unDialogue.setVisible(false);
		}
		
		/**
		 * set le fichier a charger
		 * @param f File
		 */
		public void putFile(File f) {
			fil = f;
		}
	}
}
