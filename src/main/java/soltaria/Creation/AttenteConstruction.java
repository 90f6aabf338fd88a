package soltaria.Creation;

import soltaria.Evaluation.FenetreEvaluation;
import soltaria.General;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Fenetre de dialogue d'attente pour la construction des clé en mode evaluation
 */
public class AttenteConstruction {

	private FenetreCreation laFenetreCreation = null;
	private FenetreEvaluation laFenetreEvaluation = null;
	private JLabel lelabel = null;
	private String construction = null;
	private JProgressBar laBarre = null;
	private final JDialog unDialogue;
	private double val = 0; // pourcentage de la barre de progression
	private int total = -1;
	private GroupLayout unDialogLayout = null;
	private ThreadConstruction th = null;
	private Vector<Structure.Descripteur> allDes = null;
	private int tailleMax = -1;
	private int typeBulit = -1;
	
	/**
	 * Constructeur de la fenêtre
	 * @param fc FenetreCreation
	 * @param fe FenetreEvaluation
	 * @param langue Langage de la fenetre
	 */
	public AttenteConstruction(FenetreCreation fc, FenetreEvaluation fe, int langue) {
		laFenetreCreation = fc;
		laFenetreEvaluation = fe;
		initLangue(langue);
		lelabel = new JLabel(construction);
		laBarre = new JProgressBar();
		laBarre.setMinimum(0);
		laBarre.setMaximum(100);
		// The dialog is modal, so setVisible(true) blocks the calling thread until the worker
		// thread or the close button hides it.
		unDialogue = new JDialog(laFenetreCreation, null, true);
		val = 0;
		unDialogue.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		unDialogue.setResizable(false);
		unDialogue.setAlwaysOnTop(true);
		// Closing the window interrupts the worker and then waits in join until it ends. The
		// project is then cleared through laFenetreEvaluation, so fe must not be null.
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
				laFenetreEvaluation.clearProject();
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
			construction = "Construction: Veuillez patienter...";
		} else {
			if(langue == 2) { // english
				construction = "Construction: Please wait...";
			} else {
				if(langue == 3) { // deutsch
					construction = "Aufbau: Bitte um etwas Geduld...";
				} else {
					if(langue == 4) { // italiano
						construction = "Costruzione in corso: attendere prego...";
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
		lelabel.setText(construction);
	}
	
	/**
	 * Initialisation de la fenetre d'attente
	 * @param nb Nombre d'etapes
	 */
	public void initialiser(int nb) {
		// Each call to next adds 100 / nb percent. With nb = 8 each step adds 12.5, and after 3
		// steps the bar shows 38. With nb = 0 the first step jumps to 100.
		val = 0;
		total = nb;
		laBarre.setValue(0);
	}
	
	/**
	 * Mise à jour de la barre de progression
	 */
	public void next() {
		if (total != 0)
			val += (1 / Double.valueOf(total)) * 100;
		else
			val = 100.0;
		// The value is rounded half up. Values outside 0..100 are skipped, so extra steps leave
		// the bar at its last value.
		int v = new Double(Math.floor(val + 0.5)).intValue();
		if(v>=0 && v<=100)
			laBarre.setValue(v);
	}
		
	/**
	 * Execute la construction des clé et set la fenetre d'attente visible
	 * @param ad le vecteur de descripteurs
	 * @param tm la taille maximum
	 * @param tb le type de construction de la clé
	 */
	public void setVisible(Vector<Structure.Descripteur> ad, int tm, int tb) {
		laBarre.setValue(0);
		// These fields are stored before start(), so the worker sees them when it runs.
		allDes = ad;
		tailleMax = tm;
		typeBulit = tb;
		th = new ThreadConstruction(this);
		th.start();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		unDialogue.setLocation(screen.width / 2 - unDialogue.getWidth() / 2, screen.height / 2 - unDialogue.getHeight() / 2);
		try {
			// This blocks until the worker hides the dialog after construction, or until the user
			// closes it.
			unDialogue.setVisible(true);
		} catch(Exception ex) {
			;
		}
		try {
			// The worker is always joined before returning, so the caller continues only after
			// construction has ended.
			th.interrupt();
			th.join();
		} catch(Exception e) {
			;
		}
	}
	
	/**
	 * Permet la creation de la clé en mode evaluation, l'action est executer dans un thread a part
	 * car lancer sur l'ouverture de la JDialog
	 */
	private class ThreadConstruction extends Thread {
		
		/**
		 * This is the outer instance, passed to construir so the construction can call next.
		 */
		private AttenteConstruction moi = null;
		
		/**
		 * Constructeur
		 * @param m AttenteConstruction
		 */
		public ThreadConstruction(AttenteConstruction m) {
			super();
			moi = m;
		}
		@Override
		public void run() {
			// The worker waits until the modal dialog is actually showing. Otherwise its final
			// setVisible(false) could run first, and the later setVisible(true) would then block
			// with nothing left to close it.
			while(!unDialogue.isShowing()) {
				try {
					sleep(300);
				} catch(Exception e) {
					;
				}
			}
			laFenetreEvaluation.construir(allDes, tailleMax, typeBulit, moi);
			// The bar is forced to 100 whatever the accumulated rounding gave.
			laBarre.setValue(100);
			try {
				sleep(10);
			} catch(Exception e) {
				;
			}
			unDialogue.setVisible(false);
		}	
	}
}
