/*
 * Lays out the answer area of the evaluation screen for the selected descriptor. It has a title
 * bar, a central slot and a bottom bar with reset, show-image and page buttons; the slot is
 * swapped between an empty panel, a scrollable list of answer cases, a centred numeric case and an
 * image-case panel. construirReponsesGraphiqueEval creates every descriptor's answer cases once
 * and stores them in the descriptor panel, and afficherReponses later shows one page of them
 * chosen through a Pages object. The selection is kept as an id, a descriptor id and a case type,
 * together with the page on screen, and every image-case lookup goes through that page.
 * putDescripteurGraphiqueEval must run before cases are built or shown, and putDoublePanel before
 * answers are processed, because both fields start null.
 */
package soltaria.Evaluation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Composant.ImageDecodeur;
import soltaria.Creation.AttenteConstruction;
import soltaria.Creation.Dialogue;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Structure;
import soltaria.Evaluation.Descripteur.DescripteurGraphiqueEval;
import soltaria.Evaluation.Descripteur.DescripteurPanelEval;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.DoublePanelEval;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.Evaluation.Image.CaseImage;
import soltaria.Evaluation.Image.Pages;
import soltaria.Evaluation.Image.Pages.InfoReponse;
import soltaria.Evaluation.StructureEval;
import soltaria.Evaluation.Taxon.TaxonGraphiqueEval;
import soltaria.General;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

/**
 * A mouse press on the panel background goes to mousePressed below and clears the current
 * selection. The panel is also the single owner that the inner listener classes call back into.
 */
public class ReponsesGraphiqueEval extends JPanel implements MouseListener {

	private static final long serialVersionUID = 42L;

	/**
	 * The fast and fail icons are only handed out as plain Image objects through getFast and
	 * getFail. The other four decorate the buttons of the function bar.
	 */
	private final ImageIcon fast = new ImageIcon(getClass().getResource("/Icon/fast.png"));

	private final ImageIcon fail = new ImageIcon(getClass().getResource("/Icon/fail.png"));

	private final ImageIcon precedent = new ImageIcon(getClass().getResource("/Icon/precedent.gif"));

	private final ImageIcon suivant = new ImageIcon(getClass().getResource("/Icon/suivant.gif"));

	private final ImageIcon cross = new ImageIcon(getClass().getResource("/Icon/cross.gif"));

	private final ImageIcon pantin = new ImageIcon(getClass().getResource("/Icon/afficherSmall.gif"));

	/**
	 * These values are stored in currentSelectedType and passed by callers. They tell whether an
	 * id names a CaseImage inside the page's image panel or a CaseReponseEval found through
	 * getCase.
	 */
	public static final int TYPE_CASEIMAGE = 0;

	public static final int TYPE_CASEREPONSES = 1;

	/**
	 * Holds the answers, the selected descriptor and the language code; nearly every method reads
	 * or updates it.
	 */
	private StructureEval laStructureEval = null;

	/**
	 * The built structure, read for descriptor types, attributes, numeric ranges and the
	 * validation lists used by performValidation.
	 */
	private Structure laStructure = null;

	private FenetreEvaluation laFenetreEvaluation = null;

	private TaxonGraphiqueEval LesTaxonGraphiqueEval = null;

	private DescripteurGraphiqueEval leDescripteurGraphiqueEval = null;

	/**
	 * Set only by putDescripteurGraphiqueEval and null until then. appendCase, getCase,
	 * afficherReponses and the perform methods all dereference it.
	 */
	private DescripteurPanelEval leDescripteurPanelEval = null;

	/**
	 * Set only by putDoublePanel; it receives the count returned by each arrangement pass.
	 */
	private DoublePanelEval leDoublePanel = null;

	private ImageDecodeur dec = null;

	private GestionDialogue laGestionDialogue = null;

	private FenetreDiagnose laFenetreDiagnose = null;

	private GroupLayout layoutTotal = null;

	private JLabel labelTitreRep = null;

	/**
	 * Placeholder prompt shown while no descriptor is displayed.
	 */
	private String titreRep = null;

	/**
	 * True while the title label shows the placeholder, so setLangue retranslates it but never
	 * overwrites a descriptor's name.
	 */
	private boolean stateTitreRep = true;

	private DoubleGradientPanel panelTitreRep = null;

	/**
	 * These five groups are rebuilt from scratch by each call to recreation; their values are not
	 * used between calls.
	 */
	private GroupLayout.ParallelGroup ParallelGroupHorizontal = null;

	private GroupLayout.ParallelGroup ParallelGroupVertical = null;

	private GroupLayout.SequentialGroup SequentialGroupVertical = null;

	private GroupLayout.SequentialGroup SequentialGroupHorizontal = null;

	private GroupLayout.ParallelGroup ParallelGroupHorizontal2 = null;

	/**
	 * One scroll pane wraps panelSansImage and is reused for both the list layout and the numeric
	 * layout.
	 */
	private JScrollPane scrollSansImage = null;

	private JScrollBar jsV = null;

	private JScrollBar jsH = null;

	private JPanel panelSansImage = null;

	private GroupLayout layoutSansImage = null;

	/**
	 * Shown by afficherRien when nothing is selected. It borrows the scroll pane's border so the
	 * empty slot and the filled slot are framed alike.
	 */
	private JPanel panelVide = null;

	/**
	 * Central slot whose single child is replaced by afficherRien, recreation, recreationNumerique
	 * or recreationImages.
	 */
	private JPanel panelFenetre = null;

	private GroupLayout layout = null;

	/**
	 * Widest preferred width among the cases of the list being laid out, with a floor of 150.
	 */
	private int maxWidth = 0;

	private Dialogue unDialogueRazRep = null;

	private String textRazRep = null;

	private String titreRazRep = null;

	private GroupLayout panelFonctionLayout = null;

	private JPanel panelFonction = null;

	private JButton unButtonPrecedent = null;

	private JButton unButtonSuivant = null;

	private JLabel unLabelNumero = null;

	private JButton unButtonRaz = null;

	private JButton unButtonAfficher = null;

	private String textRazMod = null;

	private String textAfficherIm = null;

	private String tx_ToolTipRazMod = null;

	private String tx_ToolTipAfficherIm = null;

	private String textDe = null;

	private String textA = null;

	private String textSur = null;

	/**
	 * True while the function bar shows the page controls. setLangue then rebuilds the "from … to
	 * … of" label from the three saved numbers below.
	 */
	private boolean currentFonctionPage = false;

	private int currentFirst = 0;

	private int currentLast = 0;

	private int currentTotal = 0;

	/**
	 * These three fields form the selected-case triple, where -1 means unset. setSelectionne acts
	 * on a previous selection only when all three are set, and setDeselectionne clears only the id
	 * and the type.
	 */
	private int currentSelectedId = -1;

	private int currentSelectedIdDes = -1;

	private int currentSelectedType = -1;

	/**
	 * The page set and page index currently on screen. Selection, focus, reset and show-image find
	 * their image cases through these two fields, and do nothing while they are null or -1.
	 */
	private Pages currentPages = null;

	private int currentPagesSelected = -1;

	/**
	 * The three scroll flags and menuBarHeight are only stored here and exposed through accessors;
	 * nothing in this class reads them otherwise.
	 */
	private boolean ScrollOn = false;

	private boolean inScroll = false;

	private boolean canScroll = false;

	private int menuBarHeight = 0;

	/**
	 * The order of steps matters: initLangue fills the texts that initFonction and initTitre read,
	 * those two create panels that initTotal places, and afficherRien needs all of them.
	 * afficherRien's own setDeselectionne finds nothing to unmark because the selection fields
	 * start at -1.
	 */
	public ReponsesGraphiqueEval(StructureEval srt, Structure srct, FenetreEvaluation fe, TaxonGraphiqueEval t,
			GestionDialogue g, FenetreDiagnose fd) {
		laStructureEval = srt;
		laStructure = srct;
		laFenetreEvaluation = fe;
		LesTaxonGraphiqueEval = t;
		dec = new ImageDecodeur();
		laGestionDialogue = g;
		laFenetreDiagnose = fd;
		initLangue();
		this.addMouseListener(this);
		this.setBackground(General.colorPanelsVide);
		initFonction();
		initTitre();
		final UneMouseListenerFenetre mlf = new UneMouseListenerFenetre(this);
		scrollSansImage = new JScrollPane();
		jsV = scrollSansImage.getVerticalScrollBar();
		jsH = scrollSansImage.getHorizontalScrollBar();
		// Each arrow click or track click moves either bar by 26 pixels.
		jsV.setBlockIncrement(26);
		jsV.setUnitIncrement(26);
		jsH.setBlockIncrement(26);
		jsH.setUnitIncrement(26);
		scrollSansImage.setBackground(General.colorPanelsVide);
		panelSansImage = new JPanel();
		panelSansImage.setBackground(General.colorPanelsVide);
		// The same listener instance serves both panelSansImage and panelFenetre, so a press on
		// the background of either clears the selection.
		panelSansImage.addMouseListener(mlf);
		scrollSansImage.setViewportView(panelSansImage);
		panelFenetre = new JPanel();
		panelFenetre.setBackground(General.colorPanelsVide);
		panelFenetre.addMouseListener(mlf);
		panelVide = new JPanel();
		panelVide.setBackground(General.colorPanelsVide);
		panelVide.setBorder(scrollSansImage.getBorder());
		initTotal();
		afficherRien();
	}

	/**
	 * Only language codes 1 to 4 assign texts. Any other code leaves every text field as it was
	 * before the call, and on the first call that means still null.
	 */
	private void initLangue() {
		final int langue = laStructureEval.getLangue();
		if (langue == 1) {
			titreRep = "Modalités : Veuillez sélectionner un caractère";
			textDe = "De ";
			textA = " à ";
			textSur = " sur ";
			textRazRep = "Voulez-vous vraiment remettre toutes les modalitées à zéro ?";
			titreRazRep = "Confirmation de la remise à zéro";
			textRazMod = "Remise à zéro";
			textAfficherIm = "Afficher";
			tx_ToolTipRazMod = "Remise à zéro du caractère";
			tx_ToolTipAfficherIm = "Afficher l'image";
		} else if (langue == 2) {
			titreRep = "Modalities : Please select one character";
			textDe = "From ";
			textA = " to ";
			textSur = " out of ";
			textRazRep = "Are you sure you want to reset all modalities ?";
			titreRazRep = "Reset confirmation";
			textRazMod = "Reset";
			textAfficherIm = "Show";
			tx_ToolTipRazMod = "Reset character";
			tx_ToolTipAfficherIm = "Show image";
		} else if (langue == 3) {
			titreRep = "Wahlmöglichkeiten : Wählen Sie ein Merkmal";
			textDe = "Von ";
			textA = " bis ";
			textSur = " von ";
			textRazRep = "Wollen Sie alle Wahlmöglichkeiten auf Null zurücksetzen ?";
			titreRazRep = "Bestätigung der Zurücksetzung auf Null";
			textRazMod = "Rückstellung";
			textAfficherIm = "Anzeigen";
			tx_ToolTipRazMod = "Zurücksetzen das Merkmal";
			tx_ToolTipAfficherIm = "Bild anzeigen";
		} else if (langue == 4) {
			titreRep = "Modalità : Seleziona un carattere";
			textDe = "Da ";
			textA = " a ";
			textSur = " su ";
			textRazRep = "Sei sicuro di voler veramente azzerarare tutte le modalità ?";
			titreRazRep = "Conferma l'azzeramento";
			textRazMod = "Azzerare";
			textAfficherIm = "Visualizza";
			tx_ToolTipRazMod = "Azzeramento del carattere";
			tx_ToolTipAfficherIm = "Visualizza la immagine";
		}
	}

	/**
	 * The confirmation dialogue is built once here and retranslated later by setLangue. The bar
	 * starts with no components and only a 41-pixel height; setFonctionPages or setFonctionVide
	 * fill it later. Each button carries a "Bouton" client property, and one shared action
	 * listener dispatches on that value.
	 */
	private void initFonction() {
		unDialogueRazRep = new Dialogue(textRazRep, titreRazRep, laFenetreEvaluation, laStructureEval.getLangue(), null,
				1, 1, -1);
		panelFonction = new JPanel();
		panelFonction.addMouseListener(new MouseListenerResetFocus(this));
		panelFonction.addMouseListener(new MouseListenerFonction(this));
		panelFonction.setBackground(General.grisWin);
		panelFonction.setBorder(General.getBorderFontion());
		unLabelNumero = new JLabel();
		unLabelNumero.setBackground(General.grisWin);
		unLabelNumero.setHorizontalAlignment(SwingConstants.CENTER);
		unButtonPrecedent = new JButton(precedent);
		unButtonSuivant = new JButton(suivant);
		unButtonPrecedent.setRolloverEnabled(false);
		unButtonSuivant.setRolloverEnabled(false);
		unButtonPrecedent.setFocusPainted(false);
		unButtonSuivant.setFocusPainted(false);
		unButtonPrecedent.putClientProperty("Bouton", 1);
		unButtonSuivant.putClientProperty("Bouton", 2);
		final UneActionListenerBouton alb = new UneActionListenerBouton(this);
		final MouseListenerBouton mlb = new MouseListenerBouton(this);
		unButtonPrecedent.addActionListener(alb);
		unButtonSuivant.addActionListener(alb);
		// Only the previous and next buttons get MouseListenerBouton, which refreshes plus/minus
		// marks when the pointer leaves them.
		unButtonPrecedent.addMouseListener(mlb);
		unButtonSuivant.addMouseListener(mlb);
		unButtonPrecedent.setBackground(General.grisWin);
		unButtonSuivant.setBackground(General.grisWin);
		unButtonRaz = new JButton(textRazMod);
		unButtonRaz.setIcon(cross);
		unButtonAfficher = new JButton(textAfficherIm);
		unButtonAfficher.setIcon(pantin);
		// Reset and show start disabled. afficherReponses and performRepondu enable reset, and
		// setSelectionne enables show.
		unButtonRaz.setEnabled(false);
		unButtonAfficher.setEnabled(false);
		unButtonRaz.setToolTipText(tx_ToolTipRazMod);
		unButtonAfficher.setToolTipText(tx_ToolTipAfficherIm);
		unButtonRaz.setRolloverEnabled(false);
		unButtonAfficher.setRolloverEnabled(false);
		unButtonRaz.setFocusPainted(false);
		unButtonAfficher.setFocusPainted(false);
		unButtonRaz.putClientProperty("Bouton", 3);
		unButtonAfficher.putClientProperty("Bouton", 4);
		unButtonRaz.addActionListener(alb);
		unButtonAfficher.addActionListener(alb);
		unButtonRaz.setBackground(General.grisWin);
		unButtonAfficher.setBackground(General.grisWin);
		panelFonctionLayout = new GroupLayout(panelFonction);
		panelFonctionLayout.setHorizontalGroup(panelFonctionLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(panelFonctionLayout.createSequentialGroup().addContainerGap(0, Short.MAX_VALUE)));
		panelFonctionLayout.setVerticalGroup(
				panelFonctionLayout.createParallelGroup(Alignment.LEADING).addGap(41, 41, 41));
		panelFonction.setLayout(panelFonctionLayout);
	}

	/**
	 * The label stretches between 5-pixel margins. The 20-pixel gap sits in the same parallel
	 * group as the label, so the title bar is at least 20 pixels high.
	 */
	private void initTitre() {
		labelTitreRep = new JLabel(titreRep);
		labelTitreRep.setHorizontalAlignment(SwingConstants.CENTER);
		stateTitreRep = true;
		panelTitreRep = new DoubleGradientPanel(General.colorPanelTitre, 6, null);
		final GroupLayout layoutTitreRep = new GroupLayout(panelTitreRep);
		layoutTitreRep
				.setHorizontalGroup(layoutTitreRep.createParallelGroup(Alignment.LEADING).addGroup(layoutTitreRep
						.createSequentialGroup().addGap(5, 5, 5)
						.addComponent(labelTitreRep, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(5, 5, 5)));
		layoutTitreRep.setVerticalGroup(
				layoutTitreRep.createParallelGroup(Alignment.LEADING).addComponent(labelTitreRep,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(20, 20, 20));
		panelTitreRep.setLayout(layoutTitreRep);
	}

	/**
	 * The title, slot and function bar are stacked vertically. Only the slot can grow, because the
	 * title and the bar are held at their preferred heights. The horizontal margins are 3 pixels
	 * on the left and 2 on the right, except 1 on the right of the bar.
	 */
	private void initTotal() {
		layoutTotal = new GroupLayout(this);
		layoutTotal.setHorizontalGroup(layoutTotal.createParallelGroup(Alignment.LEADING)
				.addGroup(layoutTotal.createSequentialGroup().addGap(3, 3, 3)
						.addComponent(panelTitreRep, 0, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
						.addGap(2, 2, 2))
				.addGroup(layoutTotal.createSequentialGroup().addGap(3, 3, 3)
						.addComponent(panelFenetre, 0, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
						.addGap(2, 2, 2))
				.addGroup(layoutTotal.createSequentialGroup().addGap(3, 3, 3).addComponent(panelFonction,
						0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(1, 1, 1)));
		layoutTotal.setVerticalGroup(layoutTotal.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING,
						layoutTotal.createSequentialGroup().addGap(4, 4, 4).addComponent(panelTitreRep,
								GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGap(4, 4, 4)
								.addComponent(panelFenetre, 0, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE)
								.addGap(4, 4, 4)
								.addComponent(panelFonction, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addGap(3, 3, 3)));
		this.setLayout(layoutTotal);
	}

	/**
	 * The page label is rebuilt from the saved numbers rather than read back. For example, with
	 * language 2 and first 11, last 20, total 35, it becomes "From 11 to 20 out of 35".
	 */
	public void setLangue() {
		initLangue();
		if (stateTitreRep == true) {
			labelTitreRep.setText(titreRep);
		}
		if (currentFonctionPage == true) {
			unLabelNumero.setText(
					textDe + String.valueOf(currentFirst) + textA + String.valueOf(currentLast) + textSur + String.valueOf(currentTotal));
		}
		unDialogueRazRep.setLangue(textRazRep, titreRazRep, laStructureEval.getLangue());
		unButtonRaz.setText(textRazMod);
		unButtonAfficher.setText(textAfficherIm);
		unButtonRaz.setToolTipText(tx_ToolTipRazMod);
		unButtonAfficher.setToolTipText(tx_ToolTipAfficherIm);
	}

	/**
	 * The descriptor panel is fetched once here and cached, so a later change to the graphic
	 * descriptor's panel is not seen until this is called again.
	 */
	public void putDescripteurGraphiqueEval(DescripteurGraphiqueEval d) {
		leDescripteurGraphiqueEval = d;
		leDescripteurPanelEval = leDescripteurGraphiqueEval.getDescripteurPanelEval();
	}

	public void putMenuBarHeight(int mbh) {
		menuBarHeight = mbh;
	}

	public void putDoublePanel(DoublePanelEval d) {
		leDoublePanel = d;
	}

	public int getMenuBarHeight() {
		return menuBarHeight;
	}

	public ImageDecodeur getDec() {
		return dec;
	}

	/**
	 * The bar is emptied and given a new layout each call. Two flexible container gaps centre one
	 * row: reset and show at 120 pixels, the arrows at 60, and the label at its preferred width.
	 * All of them are 24 pixels high and centred in the 41-pixel bar.
	 */
	private void setFonctionPages(int first, int last, int total) {
		currentFonctionPage = true;
		currentFirst = first;
		currentLast = last;
		currentTotal = total;
		panelFonction.removeAll();
		panelFonctionLayout = new GroupLayout(panelFonction);
		unLabelNumero.setText(textDe + String.valueOf(first) + textA + String.valueOf(last) + textSur + String.valueOf(total));
		panelFonctionLayout.setHorizontalGroup(
				panelFonctionLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(
								panelFonctionLayout.createSequentialGroup().addContainerGap(0, Short.MAX_VALUE)
										.addComponent(unButtonRaz, GroupLayout.PREFERRED_SIZE, 120,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(unButtonAfficher, GroupLayout.PREFERRED_SIZE, 120,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(unButtonPrecedent, GroupLayout.PREFERRED_SIZE, 60,
												GroupLayout.PREFERRED_SIZE)
										.addGap(5, 5, 5).addComponent(unLabelNumero, GroupLayout.PREFERRED_SIZE,
												GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addGap(5, 5, 5).addComponent(unButtonSuivant, GroupLayout.PREFERRED_SIZE, 60,
												GroupLayout.PREFERRED_SIZE)
										.addContainerGap(0, Short.MAX_VALUE)));
		panelFonctionLayout.setVerticalGroup(panelFonctionLayout.createParallelGroup(Alignment.LEADING)
				.addGap(41, 41, 41)
				.addComponent(unButtonRaz, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 24,
						GroupLayout.PREFERRED_SIZE)
				.addComponent(unButtonAfficher, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 24,
						GroupLayout.PREFERRED_SIZE)
				.addComponent(unButtonPrecedent, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 24,
						GroupLayout.PREFERRED_SIZE)
				.addComponent(unLabelNumero, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 24,
						GroupLayout.PREFERRED_SIZE)
				.addComponent(unButtonSuivant, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 24,
						GroupLayout.PREFERRED_SIZE));
		panelFonction.setLayout(panelFonctionLayout);
	}

	/**
	 * hasMod false leaves an empty 41-pixel bar. hasMod true shows reset, and hasIm true adds show
	 * beside it; hasIm is ignored when hasMod is false. Clearing currentFonctionPage stops
	 * setLangue from writing a page label that is no longer shown.
	 */
	private void setFonctionVide(boolean hasMod, boolean hasIm) {
		panelFonction.removeAll();
		currentFonctionPage = false;
		panelFonctionLayout = new GroupLayout(panelFonction);
		if (hasMod == true) {
			if (hasIm == true) {
				panelFonctionLayout.setHorizontalGroup(
						panelFonctionLayout.createParallelGroup(Alignment.LEADING)
								.addGroup(panelFonctionLayout.createSequentialGroup().addGap(12, 12, 12)
										.addComponent(unButtonRaz, GroupLayout.PREFERRED_SIZE, 120,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(unButtonAfficher, GroupLayout.PREFERRED_SIZE, 120,
												GroupLayout.PREFERRED_SIZE)
										.addGap(14, 14, 14)));
				panelFonctionLayout.setVerticalGroup(panelFonctionLayout.createParallelGroup(Alignment.LEADING)
						.addGap(41, 41, 41)
						.addComponent(unButtonRaz, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 24,
								GroupLayout.PREFERRED_SIZE)
						.addComponent(unButtonAfficher, Alignment.CENTER, GroupLayout.PREFERRED_SIZE,
								24, GroupLayout.PREFERRED_SIZE));
			} else {
				panelFonctionLayout.setHorizontalGroup(panelFonctionLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(panelFonctionLayout.createSequentialGroup().addGap(12, 12, 12)
								.addComponent(unButtonRaz, GroupLayout.PREFERRED_SIZE, 120,
										GroupLayout.PREFERRED_SIZE)
								.addGap(14, 14, 14)));
				panelFonctionLayout.setVerticalGroup(panelFonctionLayout.createParallelGroup(Alignment.LEADING)
						.addGap(41, 41, 41)
						.addComponent(unButtonRaz, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 24,
								GroupLayout.PREFERRED_SIZE));
			}
		} else {
			panelFonctionLayout.setHorizontalGroup(
					panelFonctionLayout.createParallelGroup(Alignment.LEADING).addGroup(panelFonctionLayout.createSequentialGroup()));
			panelFonctionLayout.setVerticalGroup(panelFonctionLayout.createParallelGroup(Alignment.LEADING)
					.addGap(41, 41, 41));
		}
		panelFonction.setLayout(panelFonctionLayout);
	}

	/**
	 * Adding the case's radio button to the descriptor's button group makes the cases of one
	 * descriptor mutually exclusive. The order of calls is the display order later used by
	 * recreation.
	 */
	public void appendCase(int type, int mode, int id, int idDes, String txt) {
		final CaseReponseEval uneCaseReponseEval = new CaseReponseEval(type, mode, id, idDes, txt, laStructureEval, this,
				leDescripteurPanelEval);
		final Vector<CaseReponseEval> tempVector = leDescripteurPanelEval.getListePanelReponse(idDes);
		leDescripteurPanelEval.getRadioButtonGroup(idDes).add(uneCaseReponseEval.getRadioBouton());
		tempVector.addElement(uneCaseReponseEval);
	}

	/**
	 * Linear scan of the descriptor's list that returns the first case with a matching id, or null
	 * when none matches.
	 */
	public CaseReponseEval getCase(int idDes, int id) {
		final Vector tempVector = leDescripteurPanelEval.getListePanelReponse(idDes);
		for (int I = 0; I <= tempVector.size() - 1; ++I) {
			final CaseReponseEval temp = (CaseReponseEval) tempVector.elementAt(I);
			if (temp.getId() == id) {
				return temp;
			}
		}
		return null;
	}

	/**
	 * idDes -1 is ignored. The previous selection is cleared before the page is rebuilt, because
	 * its case may belong to the content being replaced. page -1 reuses the page stored in Pages;
	 * any other value is stored as the new current page before it is drawn.
	 */
	public void afficherReponses(int idDes, int page) {
		if (idDes != -1) {
			setDeselectionne();
			final Pages lesPages = leDescripteurPanelEval.getPages(idDes);
			int currentPage = page;
			if (currentPage == -1) {
				currentPage = lesPages.getCurrentPage();
			} else {
				lesPages.setCurrentPage(currentPage);
			}
			recreationImages(idDes, lesPages, currentPage);
			setTitre(idDes);
			// Reset is enabled only when the structure reports this descriptor as answered.
			if (laStructureEval.isRepondu(idDes) == true) {
				unButtonRaz.setEnabled(true);
			} else {
				unButtonRaz.setEnabled(false);
			}
		}
	}

	/**
	 * setDeselectionne must run while currentPages still points at the old page, since it finds a
	 * selected image case through that page. The two fields are nulled only afterwards. Once they
	 * are null, selection and focus requests for image cases do nothing until a page is shown
	 * again.
	 */
	public void afficherRien() {
		panelFenetre.removeAll();
		layout = new GroupLayout(panelFenetre);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addComponent(panelVide, 0, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addComponent(panelVide, 0, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE));
		panelFenetre.setLayout(layout);
		panelFenetre.repaint();
		setDeselectionne();
		setFonctionVide(false, false);
		currentPages = null;
		currentPagesSelected = -1;
		setTitreVide();
	}

	/**
	 * With more than one page, the bar shows the range; for example, if getNbItemB4Pages returns
	 * 10 and the page holds 10 group ids, the label reads 11 to 20 of the total. With a single
	 * page, the bar shows reset, and also show if the page has an image panel.
	 */
	private void recreationImages(int idDes, Pages lesPages, int numPages) {
		final InfoReponse info = lesPages.getInfoReponse(numPages);
		currentPages = lesPages;
		final int nbPages = lesPages.getNbPages();
		if (nbPages > 1) {
			setFonctionPages(lesPages.getNbItemB4Pages(numPages) + 1,
					info.groupeIds.size() + lesPages.getNbItemB4Pages(numPages), lesPages.getTotalItem());
			currentPagesSelected = numPages;
		} else {
			currentPagesSelected = numPages;
			if (info.uneReponsesImagesEval == null) {
				setFonctionVide(true, false);
			} else {
				setFonctionVide(true, true);
			}
		}
		// The image panel takes precedence, then the list, then the numeric case. If all three are
		// null, panelFenetre keeps whatever it showed before.
		if (info.uneReponsesImagesEval == null) {
			if (info.listePanel != null) {
				recreation(idDes, info.listePanel);
			} else if (info.laCaseNumerique != null) {
				recreationNumerique(info.laCaseNumerique);
			}
		} else {
			panelFenetre.removeAll();
			layout = new GroupLayout(panelFenetre);
			info.uneReponsesImagesEval.recreation();
			layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
					.addComponent(info.uneReponsesImagesEval, 0, 0, Short.MAX_VALUE));
			layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
					.addComponent(info.uneReponsesImagesEval, 0, 0, Short.MAX_VALUE));
			panelFenetre.setLayout(layout);
		}
	}

	/**
	 * Two passes over the list: the first disables each case and measures the widest preferred
	 * width; the second re-enables each case and lays it out at exactly that width. For example,
	 * widths 90 and 120 give 150, and widths 90 and 210 give 210.
	 */
	private void recreation(int idDes, Vector listePanel) {
		panelSansImage.removeAll();
		layoutSansImage = new GroupLayout(panelSansImage);
		ParallelGroupHorizontal = layoutSansImage.createParallelGroup(Alignment.LEADING);
		ParallelGroupVertical = layoutSansImage.createParallelGroup(Alignment.LEADING);
		SequentialGroupHorizontal = layoutSansImage.createSequentialGroup();
		SequentialGroupVertical = layoutSansImage.createSequentialGroup();
		ParallelGroupHorizontal2 = layoutSansImage.createParallelGroup(Alignment.LEADING);
		SequentialGroupVertical.addGap(20, 20, 20);
		maxWidth = 0;
		for (int I = 0; I <= listePanel.size() - 1; ++I) {
			final CaseReponseEval uneCaseReponseEval = (CaseReponseEval) listePanel.elementAt(I);
			uneCaseReponseEval.desactiveButton();
			if (uneCaseReponseEval.getPreferredSize().width > maxWidth) {
				maxWidth = uneCaseReponseEval.getPreferredSize().width;
			}
		}
		if (maxWidth < 150) {
			maxWidth = 150;
		}
		// The group's selection is cleared before any case's recreation runs, so no radio button
		// stays selected from the earlier display.
		leDescripteurPanelEval.getRadioButtonGroup(idDes).clearSelection();
		for (int I = 0; I <= listePanel.size() - 1; ++I) {
			final CaseReponseEval uneCaseReponseEval = (CaseReponseEval) listePanel.elementAt(I);
			uneCaseReponseEval.activeButton();
			// The first case gets a smaller gap above it than the fixed 4 pixels placed between
			// later cases.
			if (I == 0) {
				SequentialGroupVertical = SequentialGroupVertical.addGap(-2, 3, -2);
			} else {
				SequentialGroupVertical = SequentialGroupVertical.addGap(4, 4, 4);
			}
			ParallelGroupHorizontal2.addComponent(uneCaseReponseEval, maxWidth, maxWidth, maxWidth);
			SequentialGroupVertical.addComponent(uneCaseReponseEval, 0,
					GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
			uneCaseReponseEval.recreation();
		}
		// A 20-pixel margin closes the list on each side, then the finished panel is shown inside
		// the shared scroll pane.
		SequentialGroupVertical.addGap(20, 20, 20);
		SequentialGroupHorizontal.addGap(20, 20, 20);
		SequentialGroupHorizontal.addGroup(ParallelGroupHorizontal2);
		SequentialGroupHorizontal.addGap(20, 20, 20);
		ParallelGroupHorizontal.addGroup(SequentialGroupHorizontal);
		layoutSansImage.setHorizontalGroup(ParallelGroupHorizontal);
		ParallelGroupVertical.addGroup(SequentialGroupVertical);
		layoutSansImage.setVerticalGroup(ParallelGroupVertical);
		panelSansImage.setLayout(layoutSansImage);
		panelFenetre.removeAll();
		layout = new GroupLayout(panelFenetre);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addComponent(scrollSansImage, 0, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addComponent(scrollSansImage, 0, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE));
		panelFenetre.setLayout(layout);
	}

	/**
	 * The numeric case keeps its preferred size. Gaps of at least 20 pixels that may grow on all
	 * four sides keep it centred in the visible area.
	 */
	private void recreationNumerique(CaseReponsesNumeriqueEval laCase) {
		panelSansImage.removeAll();
		layoutSansImage = new GroupLayout(panelSansImage);
		laCase.recreation();
		layoutSansImage
				.setHorizontalGroup(layoutSansImage.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING,
						layoutSansImage.createSequentialGroup().addGap(20, 20, Short.MAX_VALUE)
								.addComponent(laCase, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addGap(20, 20, Short.MAX_VALUE)));
		layoutSansImage
				.setVerticalGroup(layoutSansImage.createParallelGroup(Alignment.LEADING).addGroup(
						layoutSansImage.createSequentialGroup().addGap(20, 20, Short.MAX_VALUE)
								.addComponent(laCase, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addGap(20, 20, Short.MAX_VALUE)));
		panelSansImage.setLayout(layoutSansImage);
		panelFenetre.removeAll();
		layout = new GroupLayout(panelFenetre);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addComponent(scrollSansImage, 0, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addComponent(scrollSansImage, 0, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE));
		panelFenetre.setLayout(layout);
	}

	/**
	 * Subtracts y from the current vertical position, so a positive y scrolls up. For example,
	 * value 100 and y 40 give 60. JScrollBar clamps the result to its range.
	 */
	public void scrollToVisible(int y) {
		jsV.setValue(jsV.getValue() - y);
	}

	/**
	 * When a descriptor is selected, it is cleared from view if it is no longer valid, and
	 * otherwise redrawn at its stored page.
	 */
	public void refreshRepFromDiag() {
		if (laStructureEval.getSelectionneDes() != -1) {
			if (laStructureEval.getValide(laStructureEval.getSelectionneDes()) == false) {
				afficherRien();
			} else {
				afficherReponses(laStructureEval.getSelectionneDes(), -1);
			}
		}
	}

	/**
	 * Passing the triple that is already recorded does nothing. Otherwise the previous case is
	 * unmarked, but only when all three recorded values are set. The recorded triple changes only
	 * when the new case is actually found. Only image cases change the show button, which is
	 * enabled when the case has at least one image.
	 */
	public void setSelectionne(int idDes, int id, int type) {
		if ((currentSelectedId != -1) && (currentSelectedIdDes != -1) && (currentSelectedType != -1)
				&& ((currentSelectedId != id) || (currentSelectedIdDes != idDes) || (currentSelectedType != type))) {
			if (currentSelectedType == ReponsesGraphiqueEval.TYPE_CASEIMAGE) {
				if ((currentPages != null) && (currentPagesSelected != -1)) {
					final InfoReponse info = currentPages.getInfoReponse(currentPagesSelected);
					if (info.uneReponsesImagesEval != null) {
						final CaseImage previous = info.uneReponsesImagesEval.getCase(currentSelectedId);
						if (previous != null) {
							previous.setDeselectionne();
						}
					}
				}
			} else if (currentSelectedType == ReponsesGraphiqueEval.TYPE_CASEREPONSES) {
				final CaseReponseEval previous = getCase(currentSelectedIdDes, currentSelectedId);
				if (previous != null) {
					previous.setDeselectionne();
				}
			}
		}
		if ((currentSelectedId != id) || (currentSelectedIdDes != idDes) || (currentSelectedType != type)) {
			if (type == ReponsesGraphiqueEval.TYPE_CASEIMAGE) {
				if ((currentPages != null) && (currentPagesSelected != -1)) {
					final InfoReponse info = currentPages.getInfoReponse(currentPagesSelected);
					if (info.uneReponsesImagesEval != null) {
						final CaseImage current = info.uneReponsesImagesEval.getCase(id);
						if (current != null) {
							current.setSelectionne();
							currentSelectedId = id;
							currentSelectedIdDes = idDes;
							currentSelectedType = type;
							if (current.getNbIm() >= 1) {
								unButtonAfficher.setEnabled(true);
							} else {
								unButtonAfficher.setEnabled(false);
							}
						}
					}
				}
			} else if (type == ReponsesGraphiqueEval.TYPE_CASEREPONSES) {
				final CaseReponseEval current = getCase(idDes, id);
				if (current != null) {
					current.setSelectionne();
					currentSelectedId = id;
					currentSelectedIdDes = idDes;
					currentSelectedType = type;
				}
			}
		}
	}

	/**
	 * The show button is always disabled. currentSelectedIdDes is kept, but resetting the id and
	 * type to -1 is enough for setSelectionne and this method to treat the selection as empty.
	 */
	public void setDeselectionne() {
		unButtonAfficher.setEnabled(false);
		if ((currentSelectedId != -1) & (currentSelectedIdDes != -1) & (currentSelectedType != -1)) {
			if (currentSelectedType == ReponsesGraphiqueEval.TYPE_CASEIMAGE) {
				if ((currentPages != null) && (currentPagesSelected != -1)) {
					final InfoReponse info = currentPages.getInfoReponse(currentPagesSelected);
					if (info.uneReponsesImagesEval != null) {
						final CaseImage previous = info.uneReponsesImagesEval.getCase(currentSelectedId);
						if (previous != null) {
							previous.setDeselectionne();
						}
					}
				}
			} else if (currentSelectedType == ReponsesGraphiqueEval.TYPE_CASEREPONSES) {
				final CaseReponseEval previous = getCase(currentSelectedIdDes, currentSelectedId);
				if (previous != null) {
					previous.setDeselectionne();
				}
			}
		}
		currentSelectedId = -1;
		currentSelectedType = -1;
	}

	/**
	 * A list case is found by descriptor and id in the descriptor panel. An image case is found
	 * only on the page currently on screen.
	 */
	public void setFocusIn(int idDes, int idRep, int type) {
		if (type == ReponsesGraphiqueEval.TYPE_CASEREPONSES) {
			final CaseReponseEval temp = getCase(idDes, idRep);
			temp.setFocus();
		} else if (type == ReponsesGraphiqueEval.TYPE_CASEIMAGE) {
			if ((currentPages != null) && (currentPagesSelected != -1)) {
				final InfoReponse info = currentPages.getInfoReponse(currentPagesSelected);
				if (info.uneReponsesImagesEval != null) {
					final CaseImage current = info.uneReponsesImagesEval.getCase(idRep);
					if (current != null) {
						current.setFocus();
					}
				}
			}
		}
	}

	public void setFocusOut(int idDes, int idRep, int type) {
		if (type == ReponsesGraphiqueEval.TYPE_CASEREPONSES) {
			final CaseReponseEval temp = getCase(idDes, idRep);
			temp.setFocusOut();
		} else if (type == ReponsesGraphiqueEval.TYPE_CASEIMAGE) {
			if ((currentPages != null) && (currentPagesSelected != -1)) {
				final InfoReponse info = currentPages.getInfoReponse(currentPagesSelected);
				if (info.uneReponsesImagesEval != null) {
					final CaseImage current = info.uneReponsesImagesEval.getCase(idRep);
					if (current != null) {
						current.setFocusOut();
					}
				}
			}
		}
	}

	/**
	 * Removes focus from every list case of the selected descriptor, on every page, without
	 * touching image cases.
	 */
	public void resetAllFocus() {
		final int idDes = laStructureEval.getSelectionneDes();
		if (idDes != -1) {
			final Vector tempVector = leDescripteurPanelEval.getListePanelReponse(idDes);
			for (int I = 0; I <= tempVector.size() - 1; ++I) {
				final CaseReponseEval temp = (CaseReponseEval) tempVector.elementAt(I);
				temp.setFocusOut();
			}
		}
	}

	/**
	 * Uses the page stored in the descriptor's Pages, not currentPagesSelected. It acts only when
	 * that page has an image panel.
	 */
	public void refreshPlusMoins(int idDes) {
		final Pages lesPages = leDescripteurPanelEval.getPages(idDes);
		if (lesPages != null) {
			final int currentPage = lesPages.getCurrentPage();
			if (currentPage != -1) {
				final InfoReponse info = lesPages.getInfoReponse(currentPage);
				if (info.uneReponsesImagesEval != null) {
					info.uneReponsesImagesEval.refreshPlusMoins();
				}
			}
		}
	}

	public void setTitreVide() {
		labelTitreRep.setText(titreRep);
		stateTitreRep = true;
	}

	/**
	 * Clearing stateTitreRep keeps setLangue from replacing the descriptor's name with the
	 * placeholder.
	 */
	public void setTitre(int idDes) {
		stateTitreRep = false;
		labelTitreRep.setText(laStructureEval.getIntituleDescripteur(idDes));
	}

	public boolean getScrollOn() {
		return ScrollOn;
	}

	public void setScrollOn(boolean b) {
		ScrollOn = b;
	}

	public boolean getInScroll() {
		return inScroll;
	}

	public void setInScroll(boolean b) {
		inScroll = b;
	}

	public boolean getCanScroll() {
		return canScroll;
	}

	public void setCanScroll(boolean b) {
		canScroll = b;
	}

	/**
	 * Sub-descriptor validity and the answered mark are updated first, then descriptors are
	 * re-arranged and the count is passed to the double panel. The structure is then evaluated and
	 * taxa are re-arranged. Only when the current order equals 2 are discrimination and its sort
	 * run. The diagnosis window refreshes last, after all of these.
	 */
	public void performAll(int idDes) {
		performValidation(idDes);
		performRepondu(idDes);
		final int retour = leDescripteurPanelEval.performArrangement();
		leDoublePanel.setNombreDesUtil(retour);
		laStructureEval.evaluer();
		LesTaxonGraphiqueEval.performArrangement();
		if (leDescripteurGraphiqueEval.getCurrentOrdre() == 2) {
			laStructureEval.discriminer();
			leDescripteurPanelEval.setTriDis();
		}
		laFenetreDiagnose.refreshTaxon();
	}

	/**
	 * valide is reset to true for each sub-descriptor, so a type other than 1, 2 or 3 with a
	 * non-empty validation list counts as valid. A null or empty list always means invalid.
	 * Setting J past the end leaves the inner loop early.
	 */
	private void performValidation(int idDes) {
		boolean valide = true;
		final int type = laStructureEval.getType(idDes);
		for (int I = 0; I <= laStructureEval.getNbSousDescripteur(idDes) - 1; ++I) {
			valide = true;
			final int idSous = laStructureEval.getIdSousDescripteurAt(idDes, I);
			final int idStruct = laStructureEval.getStructDesAtId(idSous);
			final Vector validations = laStructure.getValidation(idStruct);
			if (validations == null) {
				valide = false;
			} else if (validations.size() == 0) {
				valide = false;
			} else if (type == 2) {
				for (int J = 0; J <= validations.size() - 1; ++J) {
					final int valStruct = ((Integer) validations.elementAt(J)).intValue();
					final int rep = laStructureEval.getValeurAtStructAttributs(idDes, valStruct);
					if (rep != 100) {
						valide = false;
						J = validations.size() + 1;
					}
				}
			} else if (type == 1) {
				valide = false;
				for (int J = 0; J <= validations.size() - 1; ++J) {
					final int valStruct = ((Integer) validations.elementAt(J)).intValue();
					final int rep = laStructureEval.getValeurAtStructAttributs(idDes, valStruct);
					if (rep == 100) {
						valide = true;
						J = validations.size() + 1;
					}
				}
			} else if (type == 3) {
				valide = false;
				final Integer min = laStructureEval.getStartNum(idDes);
				final Integer max = laStructureEval.getStopNum(idDes);
				final Integer num = laStructureEval.getAttributNum(idDes);
				if ((min != null) && (max != null) && (num != null)) {
					for (int J = 0; J <= validations.size() - 1; ++J) {
						final int valStruct = ((Integer) validations.elementAt(J)).intValue();
						if (num.intValue() == valStruct) {
							valide = true;
							J = validations.size() + 1;
						}
					}
				}
			}
			// The result is written to the structure and mirrored in the descriptor panel, so both
			// stay in step.
			if (valide) {
				laStructureEval.setValide(idSous, true);
				leDescripteurPanelEval.setValide(idSous);
			} else {
				laStructureEval.setValide(idSous, false);
				leDescripteurPanelEval.setNoValide(idSous);
			}
		}
	}

	/**
	 * Keeps the descriptor panel's answered mark and the reset button in line with the structure's
	 * answered state.
	 */
	private void performRepondu(int idDes) {
		if (laStructureEval.isRepondu(idDes) == true) {
			leDescripteurPanelEval.setRepondu(idDes);
			unButtonRaz.setEnabled(true);
		} else {
			leDescripteurPanelEval.setNonRepondu(idDes);
			unButtonRaz.setEnabled(false);
		}
	}

	/**
	 * Resets all answers of all descriptors and closes the image window. It does nothing when no
	 * answer exists. Confirmation
	 * is asked only when dialogue code 9 is enabled, and only a reply of 1 goes on. Every
	 * descriptor's validity is then recomputed, because resetting answers can change
	 * sub-descriptors anywhere.
	 */
	public void performResetRep() {
		boolean faire = false;
		// Answers are counted in the structure: the tree counts only the cases it lays out, and
		// leaves out the used ones while their section is folded.
		int nbRep = 0;
		for (int I = 0; I <= laStructureEval.getSizeAllDescripteur() - 1; ++I) {
			if (laStructureEval.isRepondu(laStructureEval.getIdDesAtAllDes(I))) {
				nbRep++;
			}
		}
		if (nbRep >= 1) {
			if (laGestionDialogue.isSuppressionCode(9) == true) {
				unDialogueRazRep.setVisible(true);
				final int r = unDialogueRazRep.getReponse();
				if (r == 1) {
					faire = true;
				}
			} else {
				faire = true;
			}
		}
		// Validation and answered marks are recomputed for each descriptor in the loop, but
		// arrangement, evaluation, taxon arrangement and the diagnosis refresh run only once
		// afterwards.
		if (faire) {
			leDescripteurPanelEval.setDeselectionne();
			leDescripteurPanelEval.getFenetreImage().cancel();
			laStructureEval.resetAllRep();
			for (int I = 0; I <= laStructureEval.getSizeAllDescripteur() - 1; ++I) {
				final int idDes = laStructureEval.getIdDesAtAllDes(I);
				performValidation(idDes);
				performRepondu(idDes);
			}
			final int retour = leDescripteurPanelEval.performArrangement();
			leDoublePanel.setNombreDesUtil(retour);
			laStructureEval.evaluer();
			LesTaxonGraphiqueEval.performArrangement();
			if (leDescripteurGraphiqueEval.getCurrentOrdre() == 2) {
				laStructureEval.discriminer();
				leDescripteurPanelEval.setTriDis();
			}
			laFenetreDiagnose.refreshTaxon();
		}
	}

	/**
	 * Needs a selected descriptor and a page on screen. Only the content of the shown page is
	 * redrawn after the answers are cleared; for a list, the radio group is emptied first so no
	 * button stays selected. The rest follows the same steps as performAll.
	 */
	public void resetRep() {
		final int idDes = laStructureEval.getSelectionneDes();
		if ((idDes != -1) && (currentPages != null) && (currentPagesSelected != -1)) {
			laStructureEval.restRep(idDes);
			final InfoReponse info = currentPages.getInfoReponse(currentPagesSelected);
			if (info.uneReponsesImagesEval == null) {
				if (info.listePanel != null) {
					leDescripteurPanelEval.getRadioButtonGroup(idDes).clearSelection();
					for (int K = 0; K <= info.listePanel.size() - 1; ++K) {
						info.listePanel.elementAt(K).recreation();
					}
				} else if (info.laCaseNumerique != null) {
					info.laCaseNumerique.recreation();
				}
			} else {
				info.uneReponsesImagesEval.recreation();
			}
			performValidation(idDes);
			performRepondu(idDes);
			final int retour = leDescripteurPanelEval.performArrangement();
			leDoublePanel.setNombreDesUtil(retour);
			laStructureEval.evaluer();
			LesTaxonGraphiqueEval.performArrangement();
			if (leDescripteurGraphiqueEval.getCurrentOrdre() == 2) {
				laStructureEval.discriminer();
				leDescripteurPanelEval.setTriDis();
			}
			laFenetreDiagnose.refreshTaxon();
		}
	}

	public Image getFast() {
		return fast.getImage();
	}

	public Image getFail() {
		return fail.getImage();
	}

	/**
	 * Unlike setDeselectionne, this also clears the descriptor id and the paging flag. Because the
	 * state is cleared before afficherRien, its deselection finds nothing to unmark.
	 */
	public void clearReponsesGraphique() {
		currentSelectedId = -1;
		currentSelectedIdDes = -1;
		currentSelectedType = -1;
		currentPages = null;
		currentPagesSelected = -1;
		currentFonctionPage = false;
		unButtonRaz.setEnabled(false);
		afficherRien();
	}

	/**
	 * For types 1, 2 and 5, each structure attribute is registered in the evaluation structure and
	 * the returned id becomes a new answer case, followed by the image panels. Type 3 stores its
	 * numeric range and builds a numeric case. Other types add nothing. When typeBuilt is 0, the
	 * progress indicator advances once per descriptor whatever its type.
	 */
	public void construirReponsesGraphiqueEval(Vector<Structure.Descripteur> allDes, int typeBuilt,
			AttenteConstruction ac) {
		currentSelectedId = -1;
		currentSelectedIdDes = -1;
		currentSelectedType = -1;
		currentPages = null;
		currentPagesSelected = -1;
		unButtonRaz.setEnabled(false);
		for (int I = 0; I <= allDes.size() - 1; ++I) {
			final int idStruct = laStructure.getIdDesAtAllDes(allDes, I);
			final int idDes = laStructureEval.getIdDesAtStruct(idStruct);
			final int type = laStructure.getType(idStruct);
			final int mode = laStructure.getMode(idStruct);
			if ((type == 1) || (type == 2) || (type == 5)) {
				final int nb = laStructure.getNbAttributs(idStruct);
				// Attributes are added only when the descriptor exists in both structures;
				// otherwise that descriptor gets no cases.
				if ((idStruct != -1) && (idDes != -1)) {
					for (int J = 0; J <= nb - 1; ++J) {
						final int idRepStruct = laStructure.getIdAttributsAt(idStruct, J);
						final String intitule = laStructure.getIntituleAttributsAt(idStruct, J);
						final int id = laStructureEval.addAttributs(idDes, idRepStruct, intitule);
						appendCase(type, mode, id, idDes, intitule);
					}
					leDescripteurPanelEval.construirReponsesImagesEval(idDes, idStruct, typeBuilt);
				}
			} else {
				if (type == 3) {
					final Integer min = laStructure.getStartNum(idStruct);
					final Integer max = laStructure.getStopNum(idStruct);
					laStructureEval.setAttributNum(idDes, min, max);
					leDescripteurPanelEval.construirCaseNumerique(idDes, min, max);
					laStructure.createGroupeNum(idStruct);
				}
			}
			if (typeBuilt == 0) {
				ac.next();
			}
		}
		// Ends on the empty view, so nothing is selected until a descriptor is shown.
		afficherRien();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		setDeselectionne();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	/**
	 * Attached to the slot and to the list panel. A press clears the selection, and entering the
	 * area removes focus from the list cases.
	 */
	private class UneMouseListenerFenetre implements MouseListener {
		private ReponsesGraphiqueEval moi = null;

		public UneMouseListenerFenetre(ReponsesGraphiqueEval m) {
			moi = m;
		}

		@Override
		public void mouseClicked(MouseEvent e) {
		}

		@Override
		public void mousePressed(MouseEvent e) {
			moi.setDeselectionne();
			maybeShowPopups(e);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			maybeShowPopups(e);
		}

		@Override
		public void mouseEntered(MouseEvent e) {
			moi.resetAllFocus();
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}

		private void maybeShowPopups(MouseEvent e) {
		}
	}

	/**
	 * Attached to the function bar, so moving the pointer onto it removes focus from the list
	 * cases.
	 */
	private class MouseListenerResetFocus implements MouseListener {
		private ReponsesGraphiqueEval moi = null;

		public MouseListenerResetFocus(ReponsesGraphiqueEval m) {
			moi = m;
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
			moi.resetAllFocus();
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}
	}

	/**
	 * Attached to the previous and next buttons. On mouse exit, it refreshes the plus/minus marks
	 * of the selected descriptor's current page.
	 */
	private class MouseListenerBouton implements MouseListener {
		private ReponsesGraphiqueEval moi = null;

		public MouseListenerBouton(ReponsesGraphiqueEval m) {
			moi = m;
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
		}

		@Override
		public void mouseExited(MouseEvent e) {
			moi.refreshPlusMoins(laStructureEval.getSelectionneDes());
		}
	}

	/**
	 * Paging reads the neighbouring page from the page on screen, and afficherReponses stores the
	 * chosen page as current. Show acts only while an image case is selected.
	 */
	private class UneActionListenerBouton implements ActionListener {
		ReponsesGraphiqueEval moi = null;

		public UneActionListenerBouton(ReponsesGraphiqueEval m) {
			moi = m;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// "Bouton" property: 1 previous page, 2 next page, 3 reset, 4 show image
			final Integer temp = (Integer) ((JButton) e.getSource()).getClientProperty("Bouton");
			if (temp.intValue() == 1) {
				final int idDes = laStructureEval.getSelectionneDes();
				// Paging needs both a page on screen and a selected descriptor; otherwise the
				// click does nothing.
				if ((currentPages != null) && (currentPagesSelected != -1) && (idDes != -1)) {
					moi.afficherReponses(idDes, currentPages.getPrecedentPages(currentPagesSelected));
				}
			} else if (temp.intValue() == 2) {
				final int idDes = laStructureEval.getSelectionneDes();
				if ((currentPages != null) && (currentPagesSelected != -1) && (idDes != -1)) {
					moi.afficherReponses(idDes, currentPages.getSuivantPages(currentPagesSelected));
				}
			} else if (temp.intValue() == 3) {
				moi.resetRep();
			} else if (temp.intValue() == 4) {
				if ((currentSelectedType == ReponsesGraphiqueEval.TYPE_CASEIMAGE) && (currentPages != null)
						&& (currentPagesSelected != -1) && (currentSelectedId != -1)) {
					final InfoReponse info = currentPages.getInfoReponse(currentPagesSelected);
					if (info.uneReponsesImagesEval != null) {
						final CaseImage current = info.uneReponsesImagesEval.getCase(currentSelectedId);
						current.afficherCurrent();
					}
				}
			}
		}
	}

	/**
	 * A press on the bar's background, outside its buttons, clears the selection.
	 */
	private class MouseListenerFonction implements MouseListener {
		private ReponsesGraphiqueEval moi = null;

		public MouseListenerFonction(ReponsesGraphiqueEval m) {
			moi = m;
		}

		@Override
		public void mouseClicked(MouseEvent e) {
		}

		@Override
		public void mousePressed(MouseEvent e) {
			moi.setDeselectionne();
		}

		@Override
		public void mouseReleased(MouseEvent e) {
		}

		@Override
		public void mouseEntered(MouseEvent e) {
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}
	}
}
