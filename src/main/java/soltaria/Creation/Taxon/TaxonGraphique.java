/*
 * Shows the taxa as an editable vertical list of CaseTaxon rows inside a scroll pane, above a bar
 * with add and remove buttons and an up/down spinner. Each change to the order or content is
 * applied to listePanel first, then to the EvidenceGraphique view, then to the Structure model,
 * and a refusal by the evidence view undoes the list change. Edits, selection and reordering are
 * shared with ReponseGraphique and DescripteurPanel: before any press acts, all three panels
 * commit their pending text edits. Drag-and-drop runs in stages: a row sets currentDrag, the first
 * drag motion rebuilds the layout with highlightable separators, and setDragOff applies the drop.
 * After any change to listePanel, recreation must run to rebuild the GroupLayout.
 */
package soltaria.Creation.Taxon;

import soltaria.Composant.Thumbs;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Dialogue;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.FenetreCreation;
import soltaria.Creation.GestionDialogue;
import soltaria.Creation.Image.ImagesGestion;
import soltaria.Creation.Lien.GestionLien;
import soltaria.Creation.OptionFich.OptionGestionTaxRep;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Structure;
import soltaria.Creation.cryptage.CryptageImage;
import soltaria.General;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;

public class TaxonGraphique extends JPanel implements MouseListener
{

	/**
	 * Fixed serial id for this Serializable Swing component.
	 */
	private static final long										serialVersionUID		= 42L;

	// //////////////////////////////////////////////////////////////////
	// PARTIE STATIQUE
	// //////////////////////////////////////////////////////////////////

	private static final int	type_Full			= 1;
	/**
	 * Kinds of separator passed to addSeparateur: Up sits before the first row and gets a 1px gap
	 * below it only, Down sits after the last row and gets a gap above only, and Full sits between
	 * two rows and gets a gap on both sides.
	 */
	private static final int	type_Up				= 2;
	private static final int	type_Down			= 3;

	// //////////////////////////////////////////////////////////////////
	// PARTIE VARIABLE
	// //////////////////////////////////////////////////////////////////

	// //////////////////////////////////////////////////////////////////
	// Variables graphiques //
	// //////////////////////////////////////////////////////////////////

	private String																textDefault							= null;

	/**
	 * Both icons are loaded from the classpath when the object is built; the butterfly marks the
	 * add actions and the cross marks removal.
	 */
	private ImageIcon															papillon								= new ImageIcon(getClass().getResource("/Icon/papillon.gif"));
	private ImageIcon															cross										=	new ImageIcon(getClass().getResource("/Icon/cross.gif"));

	// //////////////////////////////////////////////////////////////////
	// Fenetre et objet relié à la fenetre //
	// //////////////////////////////////////////////////////////////////
	private FenetreCreation												laFenetreCreation				= null;
	/**
	 * Collaborators passed in by the constructor and kept for the life of the panel; most actions
	 * here call into them.
	 */
	private GestionDialogue												laGestionDialogue				= null;
	private Structure															laStructure							= null;
	private ReponseGraphique											lesReponsesGraphique		= null;
	private DescripteurPanel											leDescripteurPanel			= null;
	private EvidenceGraphique											uneEvidenceGraphique		= null;
	private TaxonTextGestion											unTextGestion						= null;
	private ImagesGestion													uneImageGestion					= null;
	private CryptageImage													unCryptageImage					= null;
	private OptionGestionTaxRep										uneOptionGestionTaxRep	= null;
	private GestionLien														unLienGestion						= null;

	/**
	 * Titles for the four helper windows, filled in by initLangue before the helpers are built,
	 * because each helper takes its title as a constructor argument.
	 */
	private String																titreText								= null;
	private String																titreImage							= null;
	private String																titreOption							= null;
	private String																titreLien								= null;
	private GroupLayout														layoutAll								= null;

	/**
	 * Minimum width in pixels given to every row in the layout. It starts at 250, only
	 * maybeResizeTailleMax and resetActiveTextFieldId raise it, and longeurMax recomputes it after
	 * a shrink or removal. recreation caps the width it applies at 555.
	 */
	private int																		tailleMax								= 250;
	
	// Thumbs
	private Thumbs lesThumbs = null;

	// //////////////////////////////////////////////////////////////////
	// Panel et Label //
	// //////////////////////////////////////////////////////////////////

	// Panel Text
	private Vector<CaseTaxon>											listePanel							= null;
	/**
	 * The layout and the groups below are discarded and rebuilt by every call to recreation; they
	 * are fields only so that addSeparateur and update can reach the current ones.
	 */
	private GroupLayout														layout									= null;
	private GroupLayout.ParallelGroup							ParallelGroupHorizontal	= null;
	private GroupLayout.ParallelGroup							ParallelGroupVertical		= null;
	private GroupLayout.SequentialGroup						SequentialGroupVertical	= null;
	private GroupLayout.SequentialGroup						SequentialGroupHorizontal	= null;
	private GroupLayout.ParallelGroup							ParallelGroupHorizontal2	= null;

	// Panel contenant la fenetre
	private JPanel																panelFenetre						= null;

	// //////////////////////////////////////////////////////////////////
	// Bouton //
	// //////////////////////////////////////////////////////////////////
	private JPopupMenu														popupPanelFenetre				= null;
	/**
	 * Right-click popup on the empty list area; each item carries a "Popup" client property (1
	 * add, 2 cancel) that UneActionListenerTaxonGraphique reads.
	 */
	private JMenuItem															itemAjouter							= null;
	private JMenuItem															itemAnnuler							= null;
	private String																menuAjouter							= null;
	private String																menuAnnuler							= null;

	// //////////////////////////////////////////////////////////////////
	// Bouton et objet relié au panel de bouton //
	// //////////////////////////////////////////////////////////////////
	private JPanel																panelFonction						= null;
	/**
	 * The remove button and the spinner stay disabled until a row is selected; setSelectionne
	 * enables them and setDeselectionne disables them.
	 */
	private JButton																ajouter									= null;
	private JButton																supprimer								= null;
	private JSpinner															hautBas									= null;

	private String																toolTipAddTax						= null;
	private String																toolTipSupTax						= null;
	private String																toolTipUpTax						= null;
	private String																toolTipDownTax					= null;

	private String																boutonAjouter						= null;
	private String																boutonSupprimer					= null;

	/**
	 * One listener per spinner arrow; the int flag passed at construction (1 or 0) decides which
	 * neighbour the selected taxon is swapped with.
	 */
	private MouseListenerHautBas									unMouseListenerHaut			= null;
	private MouseListenerHautBas									unMouseListenerBas			= null;


	// //////////////////////////////////////////////////////////////////
	// ScrollPane de la fenetre //
	// //////////////////////////////////////////////////////////////////
	private JScrollPane														scrollFenetre						= null;
	/**
	 * Kept so scrollToVisible can move the view, and so the constructor can set 26-pixel scroll
	 * steps.
	 */
	private JScrollBar														jsV											=	null;
	private JScrollBar														jsH											=	null;

	// //////////////////////////////////////////////////////////////////
	// Les Dialogues //
	// //////////////////////////////////////////////////////////////////
	private Dialogue															unDialogueSupprimer			= null;
	/**
	 * Confirmation text and title, reused by both dialogs and refreshed by setLangue.
	 */
	private String																textDiaSup							= null;
	private String																titreDiaSup							= null;

	/**
	 * Shown instead of the plain confirmation when removing a taxon would also remove links of
	 * other taxa (dialog code 12).
	 */
	private Dialogue															unDialogueChangementLien= null;
	private String																textChangementLienSuite	= null;
	private String																textPlusDe							= null;
	private String																textTaxons							= null;
	

	// //////////////////////////////////////////////////////////////////
	// Variable diverse //
	// //////////////////////////////////////////////////////////////////
	private Vector<JSeparator>												separateurs							= null;

	/**
	 * Id of the row whose text field is being edited, or -1. Only the first setActiveTextFieldId
	 * call takes effect until resetActiveTextFieldId commits the text and clears it.
	 */
	private int																		activeTextFieldId				= -1;
	/**
	 * Id of the row being edited while it is at least 555 pixels wide. recreation lets that row
	 * grow past the 555 cap; -1 means no such row.
	 */
	private int																		currentLib							=	-1;
	/**
	 * Id of the selected row, or -1. It mirrors the selection stored in laStructure through
	 * setTaxSelectionne and deSelectionnerTax.
	 */
	private int																		currentSelected					= -1;

	/**
	 * Id of the row being dragged, set by setDragOn and reset to -1 when the drag ends; isDrag
	 * only tests this value.
	 */
	private int																		currentDrag							= -1;
	private MouseMotionListenerFenetre						unMouseMotionListenerFenetre	= null;

	// Block de verif pour le drag And Drop
	private boolean																dragOn									= false;
	/**
	 * dragOn turns true at the first drag motion; dropOn is true while the pointer is over the
	 * list area. A drop is applied only when both are true.
	 */
	private boolean																dropOn									= false;
	/**
	 * Last vertical position reported during a drag; setDragOff turns it into a target index
	 * through dragVisible.
	 */
	private int																		dragY										= 0;
	/**
	 * Guards the one-time setup of a drag (cursors and a layout rebuild with separators) so that
	 * it runs on the first motion event only.
	 */
	private boolean																clearFait								= false;

	// Le dernier separateur allumé
	private Integer																lastDraw								= null;

	// Popup d'une case visible ?
	private boolean																popupCaseVisible				=	false;

	// ////////////////////////////////////////////
	// Methode de verif et de d'action pour eviter les bugs
	@Override
	public void mouseClicked(MouseEvent e)
	{

	}

	/**
	 * Only mousePressed does work here; the other MouseListener methods are required by the
	 * interface.
	 */
	@Override
	public void mouseEntered(MouseEvent e)
	{
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
	}

	/**
	 * A press on the panel itself commits pending text edits in this panel and in the two sibling
	 * panels, then clears the selection.
	 */
	@Override
	public void mousePressed(MouseEvent e)
	{
		resetActiveTextFieldId();
		lesReponsesGraphique.resetActiveTextFieldId();
		leDescripteurPanel.resetActiveTextFieldId();
		setDeselectionne();
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
	}

	// //////////////////////////////////////////////////////////////////
	// Constructeur de la classe //
	// //////////////////////////////////////////////////////////////////

	public TaxonGraphique(Structure srt, DescripteurPanel d, ReponseGraphique r, FenetreCreation f, GestionDialogue g, CryptageImage cry)
	{

		// On initialise tout les trucs necessaires et on les va les reutiliser
		// pour tout ces créer.
		laFenetreCreation = f;
		// The constructor builds things in a fixed order: labels first, then the dialogs and
		// helper windows that take those labels, then the button bar and the list area, which the
		// outer layout needs.
		laGestionDialogue = g;
		laStructure = srt;
		lesReponsesGraphique = r;
		leDescripteurPanel = d;
		unCryptageImage 		= cry;
		// The thumbnail cache is built on the shared image cipher and passed to ImagesGestion each
		// time it is shown.
		lesThumbs			= new Thumbs(unCryptageImage);

		// Creation des menus de langue
		initLangue();

		// The two dialogs differ only by their last argument (0 or 12), which
		// GestionDialogue.isSuppressionCode checks in supprimer to decide whether each one is
		// shown.
		unDialogueSupprimer = new Dialogue(textDiaSup, titreDiaSup, laFenetreCreation, laStructure.getLangue(), laGestionDialogue, 1, 1, 0);

		unDialogueChangementLien = new Dialogue(textDiaSup, titreDiaSup, laFenetreCreation, laStructure.getLangue(), laGestionDialogue, 1, 1, 12);

		
		// On apelle maintennent le panel de Gestion de texte
		unTextGestion = new TaxonTextGestion(laFenetreCreation, titreText, laStructure);

		// On charge maintennent le panel de description graphique de l'image
		uneImageGestion = new ImagesGestion(laFenetreCreation, titreImage, laStructure, 1, this, null, laGestionDialogue, unCryptageImage);

		// On instancie Option de fichier

		uneOptionGestionTaxRep = new OptionGestionTaxRep(laFenetreCreation, titreOption, laStructure, 1, this, null, laGestionDialogue);

		// On instancie la gestion des lien
		unLienGestion = new GestionLien(laFenetreCreation, titreLien, laStructure, this);

		
		// Creation de la listePanel
		listePanel = new Vector<CaseTaxon>(0, 1);

		// Fond non visible
		setBackground(General.colorPanelsVide);

		// On cree le panel boutton
		constructionFonction();

		// On cree la fenetre
		constructionFenetre();

		// On creer la face du panel en lui-meme on va utiliser un group pour
		// salayer tout ca plus tard
		layoutAll = new GroupLayout(this);
		// Horizontally, the scroll pane and the button bar each fill the width, with 2-pixel
		// margins on the sides.
		layoutAll.setHorizontalGroup(layoutAll.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layoutAll.createSequentialGroup().addGap(2, 2, 2).addComponent(scrollFenetre, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(2, 2, 2)).addGroup(layoutAll.createSequentialGroup().addGap(2, 2, 2).addComponent(panelFonction, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(1, 1, 1)));
		// Vertically, the scroll pane takes all the spare height and the button bar keeps its
		// preferred height below it, 4 pixels apart.
		layoutAll.setVerticalGroup(layoutAll.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layoutAll.createSequentialGroup().addGap(1, 1, 1).addComponent(scrollFenetre, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(4, 4, 4).addComponent(panelFonction, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)));
		setLayout(layoutAll);
		// As in its sibling panels, a press on the panel clears the active field and the selection.
		addMouseListener(this);

	}

	/**
	 * Sets every label for the language code in laStructure: 1 French, 2 English, 3 German, 4
	 * Italian. Any other code leaves the fields as they were, so they stay null on first use.
	 */
	private void initLangue()
	{
		// The code is read again on each call, so setLangue can call this method to switch
		// languages at run time.
		int langue = laStructure.getLangue();

		if (langue == 1) // Français
		{
			textDefault = "Un taxon";
			titreText = "Description du taxon";
			titreImage = "Images du taxon";
			titreOption = "Documents du taxon";
			titreLien = "Lien des taxons";
			textDiaSup = "Voulez-vous vraiment supprimer le taxon :";
			titreDiaSup = "Confirmation de la suppression du taxon";

			toolTipAddTax = "Ajouter un taxon";
			toolTipSupTax = "Supprimer un taxon";
			toolTipUpTax = "Reculer un taxon vers le haut";
			toolTipDownTax = "Avancer un taxon vers le bas";
			boutonAjouter = "Ajouter ";
			boutonSupprimer = "Supprimer";
			menuAjouter = "Ajouter";
			menuAnnuler = "Annuler";

			textChangementLienSuite = "Cela entraîne une suppression de lien pour les taxons suivant :";
			textPlusDe = "Plus de ";
			textTaxons = " taxons";

		}
		else if (langue == 2) // Anglais
		{
			textDefault = "A taxa";
			titreText = "Taxa's description";
			titreImage = "Taxa's images";
			titreOption = "Taxa's files";
			titreLien = "Link of the taxa";
			textDiaSup = "Are u sure u want to delete this taxa :";
			titreDiaSup = "Confirmation of taxa removing";

			toolTipAddTax = "Add taxa";
			toolTipSupTax = "Remove taxa";
			toolTipUpTax = "Move up taxa";
			toolTipDownTax = "Move down taxa";
			boutonAjouter = "Add ";
			boutonSupprimer = "Remove";
			menuAjouter = "Add";
			menuAnnuler = "Cancel";

			textChangementLienSuite = "That will remove link for the following taxa :";
			textPlusDe = "More than ";
			textTaxons = " taxa";

		}
		else if (langue == 3) // Allemande
		{
			textDefault = "Ein Taxa";
			titreText = "Beschreibung des Taxa";
			titreImage = "Bilder des Taxa";
			titreOption = "Dokumenten des Taxa";
			titreLien = "Verbindung der Taxa";
			textDiaSup = "Wollen Sie wirklich das Taxa abschaffen :";
			titreDiaSup = "Bestätigung der Abschaffung des Taxa";

			toolTipAddTax = "Ein Taxa hinzufügen";
			toolTipSupTax = "Ein Taxa abschaffen";
			toolTipUpTax = "Ein Taxa nach oben zurückgehen";
			toolTipDownTax = "Ein Taxa nach unten vorrücken";
			boutonAjouter = "Hinzufügen ";
			boutonSupprimer = "Abschaffen";
			menuAjouter = "Hinzufügen";
			menuAnnuler = "Annulieren";

			textChangementLienSuite = "Das bewirkt eine Verbindungsabschaffung für die Taxa folgend :";
			textPlusDe = "Mehr als ";
			textTaxons = " Taxa";

		}
		else if (langue == 4) // Italien
		{
			textDefault = "Un taxa";
			titreText = "Descrizione del taxa";
			titreImage = "Immagini dell'taxa";
			titreOption = "Documenti dell'taxa";
			titreLien = "Legame dei taxa";
			textDiaSup = "Sei sicuro di voler veramente eliminare il taxa :";
			titreDiaSup = "Conferma della soppressione del taxa";

			toolTipAddTax = "Aggiungere un taxa";
			toolTipSupTax = "Eliminare un taxa";
			toolTipUpTax = "Arretrare un taxa verso l'alto";
			toolTipDownTax = "Avanzare un taxa chiave verso il basso";
			boutonAjouter = "Aggiungere ";
			boutonSupprimer = "Eliminare";
			menuAjouter = "Aggiungere";
			menuAnnuler = "Annulla";

			textChangementLienSuite = "Ciò comporta una soppressione di legame per i taxa seguente :";
			textPlusDe = "Più di ";
			textTaxons = " taxa";

		}
	}

	private void constructionFenetre()
	{
		scrollFenetre = new JScrollPane();
		jsV = scrollFenetre.getVerticalScrollBar();
		jsH = scrollFenetre.getHorizontalScrollBar();
		// Both scroll bars move by 26 pixels per unit step and per block step.
		jsV.setBlockIncrement(26);
		jsV.setUnitIncrement(26);
		jsH.setBlockIncrement(26);
		jsH.setUnitIncrement(26);

		// On construit le panel qui contient les panel
		panelFenetre = new JPanel();

		scrollFenetre.setBackground(General.colorPanelsVide);
		panelFenetre.setBackground(General.colorPanelsVide);
		// On creer les ecouteur de la souris pour lui
		unMouseMotionListenerFenetre = new MouseMotionListenerFenetre(this);
		// The motion listener on the inner panel drives drag-and-drop. It is also exposed through
		// getMouseMotionListenerFenetre so other components can forward their drag events to it.
		panelFenetre.addMouseMotionListener(unMouseMotionListenerFenetre);

		// Puis un popup pour ajouter les case
		popupPanelFenetre = new JPopupMenu();
		popupPanelFenetre.setBackground(General.grisWin);

		// L'option Ajouter 1 case au pif
		itemAjouter = new JMenuItem(menuAjouter);
		itemAjouter.setIcon(papillon);
		itemAjouter.setBackground(General.grisWin);
		// The client property marks which action the shared listener should take, so one listener
		// instance serves both items.
		itemAjouter.putClientProperty("Popup", 1);

		// Et l'option Annuler du popup
		itemAnnuler = new JMenuItem(menuAnnuler);
		itemAnnuler.setBackground(General.grisWin);
		itemAnnuler.putClientProperty("Popup", 2);

		// On ajoute les actionlisteners et on ajoute nos boutons aux panels
		UneActionListenerTaxonGraphique altg = new UneActionListenerTaxonGraphique(this);
		// One listener serves both items; it switches on the "Popup" property set above.
		itemAjouter.addActionListener(altg);
		itemAnnuler.addActionListener(altg);
		popupPanelFenetre.add(itemAjouter);
		popupPanelFenetre.addSeparator();
		popupPanelFenetre.add(itemAnnuler);

		// Il nous faut donc une acte listener pour notre fenetre
		panelFenetre.addMouseListener(new UneMouseListenerFenetre(this));

		// On ajoute le panelFenetre au scrollFenetre
		scrollFenetre.setViewportView(panelFenetre);
	}

	/**
	 * Builds the bottom bar: add, remove and a JSpinner used only for its two arrow buttons, laid
	 * out in one row.
	 */
	private void constructionFonction()
	{

		// Le bouton Ajouter
		ajouter = new JButton(boutonAjouter);
		ajouter.setBackground(General.grisWin);
		ajouter.setIcon(papillon);
		ajouter.setFocusPainted(false);
		ajouter.setToolTipText(toolTipAddTax);
		ajouter.addActionListener(new UneActionListenerButAjouter(this));

		// Le bouton supprimer
		supprimer = new JButton(boutonSupprimer);
		supprimer.setBackground(General.grisWin);
		supprimer.setIcon(cross);
		supprimer.setFocusPainted(false);
		supprimer.setToolTipText(toolTipSupTax);
		// Nothing is selected at start, so remove is disabled.
		supprimer.setEnabled(false);
		supprimer.addActionListener(new UneActionListenerButSupprimer(this));

		// Le hautBas
		hautBas = new JSpinner();
		hautBas.setBackground(General.grisWin);
		unMouseListenerHaut = new MouseListenerHautBas(1, this);
		unMouseListenerBas = new MouseListenerHautBas(0, this);
		// The casts below take the spinner's first two children to be its arrow buttons, as the
		// standard look and feels arrange them. Component 0 gets the listener built with flag 1
		// and the up tooltip; component 1 gets flag 0 and the down tooltip.
		hautBas.setEnabled(false);
		((JButton) hautBas.getComponent(0)).addMouseListener(unMouseListenerHaut);
		((JButton) hautBas.getComponent(1)).addMouseListener(unMouseListenerBas);
		((JButton) hautBas.getComponent(0)).setToolTipText(toolTipUpTax);
		((JButton) hautBas.getComponent(1)).setToolTipText(toolTipDownTax);

		// On créer le panel qui contient ces bouttons
		panelFonction = new JPanel();
		panelFonction.setBackground(General.grisWin);
		panelFonction.setBorder(General.getBorderFontion());

		// Il nous faut une mouseListener
		panelFonction.addMouseListener(new MouseListenerResetFocus(this));

		// Un GroupLayout pour la mise en place de tout joli dans ce panel
		GroupLayout panelFonctionLayout = new GroupLayout(panelFonction);
		// The buttons are fixed at 110 pixels wide and the spinner at 19, left to right after a
		// 12-pixel margin.
		panelFonctionLayout.setHorizontalGroup(panelFonctionLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelFonctionLayout.createSequentialGroup().addGap(12, 12, 12).addComponent(ajouter, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(supprimer, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(hautBas, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE).addGap(14, 14, 14)));
		// All three controls are centred on one baseline row.
		panelFonctionLayout.setVerticalGroup(panelFonctionLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(41, 41, 41).addComponent(ajouter, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(supprimer, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(hautBas, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE));
		panelFonction.setLayout(panelFonctionLayout);
	}



	/**
	 * Re-reads the language from laStructure and pushes the new labels into the dialogs, the four
	 * helper windows, the popup, the button bar and every row.
	 */
	public void setLangue()
	{
		// definir les menus dans la bonne langue
		initLangue();

		unDialogueSupprimer.setLangue(textDiaSup, titreDiaSup, laStructure.getLangue());
		unDialogueChangementLien.setLangue(textDiaSup, titreDiaSup, laStructure.getLangue());
		unTextGestion.setLangue(titreText);
		uneImageGestion.setLangue(titreImage);
		uneOptionGestionTaxRep.setLangue(titreOption);
		unLienGestion.setLangue(titreLien);

		// popup de la fenetre
		itemAjouter.setText(menuAjouter);

		itemAnnuler.setText(menuAnnuler);

		// la Panel de Fonction
		ajouter.setText(boutonAjouter);
		ajouter.setToolTipText(toolTipAddTax);
		supprimer.setText(boutonSupprimer);
		supprimer.setToolTipText(toolTipSupTax);
		((JButton) hautBas.getComponent(0)).setToolTipText(toolTipUpTax);
		((JButton) hautBas.getComponent(1)).setToolTipText(toolTipDownTax);
		// Each row refreshes its own labels.
		for (int I = 0; I <= listePanel.size() - 1; I++)
		{
			listePanel.elementAt(I).setLangue();
		}
	}

	/**
	 * The evidence view is set after construction and must be in place before ajouter, supprimer
	 * or any reordering runs, since all of them call it.
	 */
	public void putEvidenceGraphique(EvidenceGraphique e)
	{
		uneEvidenceGraphique = e;
	}

	/**
	 * Permet d'afficher la description textuelle du taxon
	 * 
	 * @param id
	 */

	public void afficherTextDescription(int id)
	{
		// Opens the helper window for the given taxon id; the next three methods do the same for
		// images, attached files and links.
		unTextGestion.setVisible(id);
	}

	public void afficherImageGestion(int id)
	{
		// The two -1 arguments and the shared thumbnail cache are passed on to ImagesGestion
		// unchanged.
		uneImageGestion.setVisible(id, -1, -1, lesThumbs);
	}

	public void afficherOptionGestionTaxRep(int id)
	{
		uneOptionGestionTaxRep.setVisible(id);
	}

	public void afficherGestionLien(int id)
	{
		unLienGestion.setVisible(id);
	}

	/**
	 * Only widens: l = 300 with tailleMax 250 sets 300, and l = 200 leaves it unchanged. Shrinking
	 * is left to longeurMax.
	 */
	public void maybeResizeTailleMax(int l)
	{
		if (l > tailleMax)
		{
			tailleMax = l;
		}
	}

	/**
	 * This setter and the two below look the row up by id and do nothing if it is not in the list.
	 */
	public void setNbImage(int id, int nb)
	{
		CaseTaxon temp = getCase(id);
		if (temp != null)
		{
			temp.setNbImage(nb);
		}
	}

	public void setNbFichier(int id, int nb)
	{
		CaseTaxon temp = getCase(id);
		if (temp != null)
		{
			temp.setNbFichier(nb);
		}
	}

	public void setLien(int id, boolean l)
	{
		CaseTaxon temp = getCase(id);
		if (temp != null)
		{
			temp.setLien(l);
		}
	}

	/**
	 * Adds the row to the end of listePanel only; the caller must also update the model and call
	 * recreation before it appears.
	 */
	private void appendCase(String txt, int id)
	{
		CaseTaxon uneCaseTaxon = new CaseTaxon(txt, id, this, lesReponsesGraphique, uneEvidenceGraphique, leDescripteurPanel, laStructure);
		listePanel.addElement(uneCaseTaxon);
	}

	/**
	 * Removes the first row with this id and returns true when that row was at least as wide as
	 * tailleMax. In that case the caller recomputes tailleMax with longeurMax, because the widest
	 * row may be gone.
	 */
	private boolean removeCase(int id)
	{
		boolean resize = false;
		for (int I = 0; I <= listePanel.size() - 1; I++)
		{
			CaseTaxon temp = listePanel.elementAt(I);
			if (temp.getId() == id)
			{
				// Read before removal so the width is still available.
				if (temp.getLongeur() >= tailleMax)
				{
					resize = true;
				}
				listePanel.removeElementAt(I);
				// Pushes the index past the end to leave the loop after the first match.
				I = listePanel.size() + 1;
				temp = null;
				System.gc();
			}
		}
		// Stays false when no row has the id.
		return resize;
	}

	/**
	 * Linear search by id; returns null when the id is not shown.
	 */
	private CaseTaxon getCase(int id)
	{
		for (int I = 0; I <= listePanel.size() - 1; I++)
		{
			if (listePanel.elementAt(I).getId() == id)
			{
				return listePanel.elementAt(I);
			}
		}
		return null;
	}

	/**
	 * Exchanges the list positions of two rows by id and returns false, leaving the list
	 * unchanged, unless both ids are found. Calling it a second time with the same ids undoes it,
	 * which the spinner listener relies on.
	 */
	private boolean swap(int tax1, int tax2)
	{
		int K = -1;
		CaseTaxon saveK = null;
		int L = -1;
		CaseTaxon saveL = null;

		for (int I = 0; I <= listePanel.size() - 1; I++)
		{
			CaseTaxon temp = listePanel.elementAt(I);
			if (temp.getId() == tax1)
			{
				K = I;
				saveK = temp;
			}
			else if (temp.getId() == tax2)
			{
				L = I;
				saveL = temp;
			}
		}

		// Both indexes are known here, so writing each row into the other's slot completes the
		// exchange.
		if (saveK != null && saveL != null)
		{
			listePanel.setElementAt(saveK, L);
			listePanel.setElementAt(saveL, K);
			System.gc();
			return true;
		}
		else
		{
			System.gc();
			return false;
		}
	}

	/**
	 * Moves a row to insertion index pos (0 to size) by inserting a second reference first and
	 * then removing the old one. Example with [A,B,C,D]: moving A to 3 gives [A,B,C,A,D] and then,
	 * by removing index 0, [B,C,A,D]. Moving D to 1 gives [A,D,B,C,D] and then, by removing index
	 * 4, [A,D,B,C].
	 */
	private boolean mouve(int tax, int pos)
	{
		int K = -1;
		CaseTaxon saveK = null;

		for (int I = 0; I <= listePanel.size() - 1; I++)
		{
			CaseTaxon temp = listePanel.elementAt(I);
			if (temp.getId() == tax)
			{
				K = I;
				saveK = temp;
				// Stops at the first row with the id.
				I = listePanel.size() + 1;
			}
		}

		// pos may equal size, which appends. A missing id or an out-of-range pos returns false
		// with the list unchanged.
		if (pos >= 0 && pos <= listePanel.size() && saveK != null)
		{

			// Inserting shifts the old entry one place right when pos is not after it; the branch
			// below accounts for that.
			listePanel.add(pos, saveK);

			// If pos equals K, the copy lands at K, the original shifts to K+1 and is removed
			// there, so the order stays the same.
			if (pos > K)
			{
				listePanel.remove(K);
			}
			else
			{
				listePanel.remove(K + 1);
			}
			System.gc();
			return true;
		}
		else
		{
			System.gc();
			return false;
		}
	}

	/**
	 * Moves the vertical scroll position by -y pixels: with a value of 200, y = 50 scrolls to 150
	 * and y = -50 to 250. Swing clamps the result to the bar's range.
	 */
	public void scrollToVisible(int y)
	{
		jsV.setValue(jsV.getValue() - y);
	}

	/**
	 * Removes a taxon after the confirmations that are enabled. It acts only when id is the taxon
	 * selected in laStructure, so the remove button always passes the current selection.
	 */
	public void supprimer(int id)
	{
		// Any other id is ignored.
		if (laStructure.getSelectionneTax() == id)
		{
			resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
			lesReponsesGraphique.resetActiveTextFieldId();
			// The following taxon is read before removal, so the selection can move to it
			// afterwards; -1 means none.
			int next = laStructure.getNextIdTaxon(id);

			boolean faire = false;
			boolean testEncore = false;

			// Test si l'ouverture de la boite de confirmation de changemment de
			// lien est necessaire
			if (laGestionDialogue.isSuppressionCode(12))
			{
				// Returns the names of the taxa that would lose a link; an empty result falls
				// through to the plain confirmation.
				Vector<String> nbChangement = laStructure.willChangeLienTaxSup(id);

				if (nbChangement.size() >= 1)
				{
					// The names are joined with ", ". If the result exceeds 100 characters, it is
					// replaced by a count such as "More than 30 taxa".
					String listeTaxon = new String(nbChangement.elementAt(0));

					for (int I = 1; I <= nbChangement.size() - 1; I++)
					{
						listeTaxon += ", " + nbChangement.elementAt(I);
					}

					if (listeTaxon.length() > 100)
					{
						listeTaxon = textPlusDe + nbChangement.size() + textTaxons;
					}

					// This dialog carries the plain confirmation text as well, so a yes here skips
					// the second dialog; testEncore stays false.
					unDialogueChangementLien.updateMessage(textDiaSup + " " + laStructure.getIntituleTaxons(id), textChangementLienSuite, listeTaxon);
					unDialogueChangementLien.setVisible(true);
					int r = unDialogueChangementLien.getReponse();
					if (r == 1)
					{
						faire = true;
					}
					else
					{
						faire = false;
					}
					// testEncore decides whether the plain confirmation still has to be asked: it
					// is true when the link dialog is disabled or nothing would change.
					testEncore = false;
				}
				else
				{
					testEncore = true;
				}
				
			}
			else
			{
				testEncore = true;
			}

			// With both dialogs disabled, faire becomes true and the removal goes ahead without
			// asking.
			if (testEncore)
			{
				// Test si l'ouverture de la boite de confirmation de suppression
				if (laGestionDialogue.isSuppressionCode(0))
				{
					unDialogueSupprimer.updateMessage(null, laStructure.getIntituleTaxons(id), null);
					unDialogueSupprimer.setVisible(true);
					int r = unDialogueSupprimer.getReponse();
					if (r == 1)
					{
						faire = true;
					}
					else
					{
						faire = false;
					}
				}
				else
				{
					faire = true;
				}

			}
			
			// An answer other than 1 from a dialog leaves everything untouched.
			if (faire)
			{
				// Links are adjusted while the taxon is still in the structure, then the taxon
				// itself is removed.
				laStructure.changeLienTaxSup(id, this);
				laStructure.removeTaxon(id);
				// tailleMax is recomputed only when the removed row was the widest.
				if (removeCase(id))
				{
					tailleMax = longeurMax();
				}
				// This uses currentSelected, so it must run before setDeselectionne resets it to
				// -1.
				uneEvidenceGraphique.delTaxon(currentSelected);
				setDeselectionne();
				recreation(false);
				// The next taxon found before removal is selected only after recreation, so its
				// row is in the new layout.
				if (next != -1)
				{
					setSelectionne(next);
				}
			}
		}

	}

	/**
	 * Creates a taxon with the given label: the structure assigns the id, a row is appended, and
	 * the evidence view gets the new last index. Returns the new id.
	 */
	public int ajouter(String txt, boolean refresh)
	{
		int id = laStructure.addTaxon(txt);
		appendCase(txt, id);
		resetActiveTextFieldId();
		leDescripteurPanel.resetActiveTextFieldId();
		lesReponsesGraphique.resetActiveTextFieldId();
		// getNbTaxon() - 1 is the index of the taxon just added; with 4 taxa before the call it is
		// 4.
		uneEvidenceGraphique.addTaxon(txt, id, laStructure.getNbTaxon() - 1, refresh);

		// Regeneration
		if (refresh)
		{
			// With refresh false the caller can add many taxa and rebuild the layout once at the
			// end; the new row is then neither shown nor selected until it does.
			recreation(false);
			setSelectionne(id);
		}
		return id;
	}

	/**
	 * Re-registers a row with the current layout by replacing it with itself; it only works after
	 * recreation has built a layout that contains this row.
	 */
	public void update(CaseTaxon uneCaseTaxon)
	{
		// GroupLayout.replace looks the component up in the current groups.
		layout.replace(uneCaseTaxon, uneCaseTaxon);
	}

	/**
	 * Records which row is being edited. If that row is already at least 555 pixels wide, it
	 * becomes currentLib and the layout is rebuilt so the row is not held at the 555 cap. The id
	 * is expected to match a row in listePanel.
	 */
	public void setActiveTextFieldId(int id)
	{
		// Ignored while another edit is pending; resetActiveTextFieldId must run first.
		if (activeTextFieldId == -1)
		{
			activeTextFieldId = id;
			CaseTaxon temp = getCase(activeTextFieldId);
			// 555 is the same width limit that recreation applies to the other rows.
			if (555 <= temp.getSize().width)
			{
				currentLib = activeTextFieldId;
				recreation(false);
			}
		}
	}

	/**
	 * Commits the pending edit: the text field's content goes to the structure and the row label,
	 * the row's width is measured again, and tailleMax is updated before the layout is rebuilt.
	 * Calling it with no pending edit changes nothing.
	 */
	public void resetActiveTextFieldId()
	{
		if (activeTextFieldId != -1)
		{
			currentLib = -1;
			CaseTaxon temp = getCase(activeTextFieldId);
			if (temp != null)
			{
				// The structure is updated before the row, so both carry the same label.
				laStructure.setIntituleTaxon(activeTextFieldId, temp.getTextField());
				temp.setText(temp.getTextField());
				temp.replaceLabText();

				// The measured width is stored on the row so that longeurMax can use it later.
				int rW = temp.getRealWidth();
				temp.setLongeur(rW);
				// A wider row raises tailleMax to its width (never below 250). Otherwise tailleMax
				// is recomputed from all rows, because this row may have been the widest and
				// shrunk. Example: tailleMax 300 and rW 400 gives 400; rW 200 with the other rows
				// at most 280 gives 280.
				if (rW > tailleMax)
				{
					if (rW > 250)
					{
						tailleMax = rW;
					}
					else
					{
						tailleMax = 250;
					}
				}
				else
				{
					// longeurMax returns 0 only when no row has a positive width.
					tailleMax = longeurMax();
				}

				recreation(false);
			}
		}
		// Cleared in every case, so the next setActiveTextFieldId call is accepted.
		activeTextFieldId = -1;
	}

	/**
	 * Builds a 2-pixel-high separator in the background colour, so it stays invisible until
	 * dragDraw recolours it, and records it in seps. Its index in seps is the insertion position
	 * it stands for.
	 */
	private JSeparator createSeparateur(int taille, Vector<JSeparator> seps)
	{
		JSeparator sep = new JSeparator();
		sep.setBackground(General.colorPanelsVide);
		sep.setForeground(General.colorPanelsVide);
		sep.setOpaque(true);
		// Both the size and the preferred size are set, because the layout adds the separator at
		// its preferred height.
		sep.setSize(new Dimension(taille, 2));
		sep.setPreferredSize(new Dimension(taille, 2));

		seps.addElement(sep);

		return sep;
	}

	/**
	 * Adds a separator to the shared column and the vertical sequence, with 1-pixel gaps set by
	 * its type; it expects recreation to have just created the groups.
	 */
	private void addSeparateur(JSeparator sep, int taille, int type)
	{
		// The separator has tailleSep as its minimum width and widens with the row column.
		this.ParallelGroupHorizontal2 = this.ParallelGroupHorizontal2.addComponent(sep, taille, -1, GroupLayout.PREFERRED_SIZE);
		// Full and Down separators get a 1px gap above them.
		if (type == type_Full || type == type_Down)
		{
			this.SequentialGroupVertical = this.SequentialGroupVertical.addGap(GroupLayout.PREFERRED_SIZE, 1, GroupLayout.PREFERRED_SIZE);
		}
		this.SequentialGroupVertical = this.SequentialGroupVertical.addComponent(sep, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE);
		if (type == type_Full || type == type_Up)
		{
			this.SequentialGroupVertical = this.SequentialGroupVertical.addGap(GroupLayout.PREFERRED_SIZE, 1, GroupLayout.PREFERRED_SIZE);
		}
	}

	/**
	 * Rebuilds the list area from listePanel: a new GroupLayout with a column of rows between
	 * fixed margins. With sepB true, a separator also stands before the first row, between each
	 * pair of rows and after the last row, giving size + 1 separators whose index i is the drop
	 * position before row i. With sepB false, separateurs is set to null, which turns off drop
	 * highlighting.
	 */
	public void recreation(boolean sepB)
	{

		// Every row is detached and added again through the new groups, so the order on screen
		// follows listePanel.
		panelFenetre.removeAll();

		// On regenerer un petit layout tout beau tout propre
		layout = new GroupLayout(panelFenetre);

		// On recree les separateurs

		int tailleSep = tailleMax;
		// Separators never exceed 555 pixels, the width at which the rows are capped.
		if (tailleSep > 555)
		{
			tailleSep = 555;
		}

		// Separators exist only while a drag is in progress; other rebuilds use plain gaps.
		if (sepB)
		{
			separateurs = new Vector<JSeparator>(0, 1);
		}
		else
		{
			separateurs = null;
		}
		JSeparator sep = null;

		// Step de construction du layout
		this.ParallelGroupHorizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		this.ParallelGroupVertical = layout.createParallelGroup(GroupLayout.Alignment.LEADING);

		this.SequentialGroupHorizontal = layout.createSequentialGroup();
		this.SequentialGroupVertical = layout.createSequentialGroup();
		this.ParallelGroupHorizontal2 = layout.createParallelGroup(GroupLayout.Alignment.LEADING);

		// On ajoute encore un separateur invisible plus grand
		this.SequentialGroupVertical.addGap(20, 20, 20);

		// An empty list adds nothing after the 20-pixel top gap, so the panel is left empty.
		for (int I = 0; I <= listePanel.size() - 1; I++)
		{

			// On recupere la case temp
			CaseTaxon uneCaseTaxon = listePanel.elementAt(I);

			// On ajoute le separateur invisible plus grand (debut)
			if (I == 0)
			{
				// The first position gets an Up separator, or a 3-pixel gap when there are no
				// separators.
				if (sepB)
				{
					sep = createSeparateur(tailleSep, separateurs);
					this.addSeparateur(sep, tailleSep, type_Up);
				}
				else
				{
					// A 3-pixel gap takes the place of the Up separator when none is drawn.
					this.SequentialGroupVertical = this.SequentialGroupVertical.addGap(GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE);
				}
			}
			else
			{
				if (sepB)
				{
					sep = createSeparateur(tailleSep, separateurs);
					this.addSeparateur(sep, tailleSep, type_Full);
				}
				else
				{
					// Between rows the gap is 4 pixels without separators. With separators it is 1
					// + 2 + 1 pixels, so row positions stay the same in both modes.
					this.SequentialGroupVertical = this.SequentialGroupVertical.addGap(4, 4, 4);
				}
			}

			// On ajoute la case au niveau graphique
			if (uneCaseTaxon.getId() == currentLib)
			{
				// The row being edited has a minimum width of 555 and no cap, so its text field
				// can grow wider.
				this.ParallelGroupHorizontal2.addComponent(uneCaseTaxon, 555, -1, GroupLayout.PREFERRED_SIZE);
			}
			else
			{
				// Below 555 every row gets tailleMax as its minimum width, so all rows line up at
				// the widest label. From 555 upward every row is fixed at exactly 555.
				if (tailleMax < 555)
				{
					this.ParallelGroupHorizontal2.addComponent(uneCaseTaxon, tailleMax, -1, GroupLayout.PREFERRED_SIZE);
				}
				else
				{
					this.ParallelGroupHorizontal2.addComponent(uneCaseTaxon, 555, 555, 555);
				}
			}
			// Rows keep their preferred height.
			this.SequentialGroupVertical.addComponent(uneCaseTaxon, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE);

			// On ajoute le separateur invisible plus grand (fin)
			if (I == listePanel.size() - 1)
			{
				if (sepB)
				{
					sep = createSeparateur(tailleSep, separateurs);
					this.addSeparateur(sep, tailleSep, type_Down);
				}
				else
				{
					this.SequentialGroupVertical = this.SequentialGroupVertical.addGap(GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE);
				}
				// After the last row, a Down separator or a 3-pixel gap closes the column,
				// followed by a 20-pixel bottom margin.
				this.SequentialGroupVertical.addGap(20, 20, 20);
			}
		}

		// On regle une paroi invisible imposant de 20 px a gauche
		this.SequentialGroupHorizontal.addGap(20, 20, 20);
		// The row column sits between 20-pixel margins on the left and the right.
		this.SequentialGroupHorizontal.addGroup(this.ParallelGroupHorizontal2);
		this.SequentialGroupHorizontal.addGap(20, 20, 20);

		// et la derniere fusion
		this.ParallelGroupHorizontal.addGroup(this.SequentialGroupHorizontal);

		layout.setHorizontalGroup(this.ParallelGroupHorizontal);

		this.ParallelGroupVertical.addGroup(this.SequentialGroupVertical);

		layout.setVerticalGroup(this.ParallelGroupVertical);

		panelFenetre.setLayout(layout);

	}

	/**
	 * Returns the widest stored row width, raised to 250 when the widest is smaller. Example:
	 * widths 100 and 300 give 300; only 100 gives 250. An empty list, or one where no width is
	 * positive, gives 0.
	 */
	private int longeurMax()
	{
		int temp = 0;
		int max = 0;
		for (int I = 0; I <= listePanel.size() - 1; I++)
		{
			temp = listePanel.elementAt(I).getLongeur();
			if (temp > max)
			{
				// The 250 floor applies only once a width greater than the current maximum is
				// found.
				if (temp < 250)
				{
					max = 250;
				}
				else
				{
					max = temp;
				}
			}
		}
		// The result is used as the new tailleMax.
		return max;
	}

	/**
	 * Selects a row by id: the previous row is deselected, the selection is stored in the
	 * structure, the answers panel shows the pair of selected descriptor and this taxon, and
	 * remove and the spinner are enabled. Selecting the taxon that is already selected does
	 * nothing.
	 */
	public void setSelectionne(int id)
	{
		// On de deselectionne le precedent element
		if (currentSelected != -1 && currentSelected != id)
		{
			// The previous row may already have been removed, hence the null check.
			CaseTaxon previous = getCase(currentSelected);
			if (previous != null)
			{
				previous.setDeselectionne();
			}
		}

		// l'element current
		CaseTaxon current = getCase(id);

		// Si l'element actuellement selectionne
		if (current != null && currentSelected != id)
		{
			// Les actions a passere durant cette selection

			currentSelected = id;
			// The structure is updated before the answers panel is refreshed, since that panel is
			// handed this id.
			laStructure.setTaxSelectionne(id);

			// On met à jour le focus de l'element
			current.setSelectionne();

			// On recree l'affichage
			if (laStructure.getSelectionneDes() != -1)
			{
				// With a descriptor selected, the answers for that descriptor and this taxon are
				// shown; otherwise the answers panel is cleared.
				lesReponsesGraphique.afficherReponses(laStructure.getSelectionneDes(), id, true);
			}
			else
			{
				lesReponsesGraphique.afficherRien();
			}

			// On active certains des elements
			supprimer.setEnabled(true);
			// The spinner arrows act only on currentSelected, so they are enabled only while a row
			// is selected.
			hautBas.setEnabled(true);

		}
	}

	/**
	 * Clears the selection in the row, in this panel and in the structure. The answers panel is
	 * cleared and the buttons are disabled even when nothing was selected.
	 */
	public void setDeselectionne()
	{
		if (currentSelected != -1)
		{
			CaseTaxon previous = getCase(currentSelected);
			if (previous != null)
			{
				previous.setDeselectionne();
			}
			currentSelected = -1;

			laStructure.deSelectionnerTax();
		}

		// With no taxon selected there is no pair to show answers for.
		lesReponsesGraphique.afficherRien();

		// Et la on desactive touds les boutons et menu de puis la fenetre
		supprimer.setEnabled(false);
		hautBas.setEnabled(false);

	}

	/**
	 * While a drag is in progress, rows under the pointer are not highlighted. The id must match a
	 * row in the list.
	 */
	public void setFocusIn(int id)
	{
		if (!dragOn)
		{
			getCase(id).setFocus();
		}
	}

	/**
	 * Like setFocusIn, this expects the id to be in the list.
	 */
	public void setFocusOut(int id)
	{
		getCase(id).setFocusOut();
	}

	// //////////////////////////////////////////////////////////////////
	// Display //
	// //////////////////////////////////////////////////////////////////

	private void resetAllFocus()
	{
		for (int I = 0; I <= listePanel.size() - 1; I++)
		{
			listePanel.elementAt(I).setFocusOut();
		}
	}

	/**
	 * Each row resets its own overflow display; this is called together with resetAllFocus when
	 * the pointer enters the list area or the button bar.
	 */
	public void resetAllDepasse()
	{
		for (int I = 0; I <= listePanel.size() - 1; I++)
		{
			listePanel.elementAt(I).setDepasseCache();
		}
	}

	/**
	 * Only stored and read back here; the rows use it to track whether one of their popups is
	 * open.
	 */
	public void setPopupCaseVisible(boolean v)
	{
		popupCaseVisible = v;
	}

	public boolean getPopupCaseVisible()
	{
		return popupCaseVisible;
	}

	/**
	 * Returns the first wheel listener registered on the scroll pane, so that another component
	 * can pass wheel events to the same scrolling.
	 */
	public MouseWheelListener getMouseWheel()
	{
		return scrollFenetre.getMouseWheelListeners()[0];
	}

	// //////////////////////////////////////////////////////////////////
	// Drag and Drop //
	// //////////////////////////////////////////////////////////////////

	public void setDragOn(int id)
	{
		// Only the id is recorded. The drag becomes active (dragOn) on the first motion event in
		// MouseMotionListenerFenetre.
		currentDrag = id;
	}

	/**
	 * True from setDragOn until setDragOff resets currentDrag.
	 */
	public boolean isDrag()
	{
		if (currentDrag == -1)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Ends a drag. The reorder is applied to this list, to the evidence view and to the structure,
	 * in that order, and each step runs only if the one before it succeeded. If the evidence view
	 * refuses, this list is put back in its previous order.
	 */
	public void setDragOff()
	{
		// A press on a row that is released without any motion never sets dragOn, so nothing moves
		// and only the cursors and state below are reset.
		if (dragOn)
		{
			if (dropOn)
			{
				// The last motion position gives the target index; -1 means the pointer did not
				// leave the drag row's band, so nothing moves.
				int loc = dragVisible(dragY);

				if (loc != -1)
				{
					CaseTaxon caseDrag = getCase(currentDrag);
					// The original index is kept so the list can be restored if the evidence view
					// refuses the move.
					int origine = listePanel.indexOf(caseDrag);
					boolean b = mouve(currentDrag, loc);
					if (b)
					{
						b = uneEvidenceGraphique.mouveTaxon(currentDrag, loc);
						if (b)
						{
							laStructure.mouveTaxon(currentDrag, loc);
							recreation(false);
							setSelectionne(currentDrag);
						}
						else
						{
							// Puts the row back at its old index; the structure was never changed
							// in this case.
							listePanel.remove(caseDrag);
							listePanel.add(origine, caseDrag);
						}
					}
				}
			}

			// The dragged row returns to its normal look whether or not the drop was applied.
			dragOn = false;
			getCase(currentDrag).setDragOff();
		}
		// Cursors are reset even when no drag was active, because setDropOn and the first motion
		// may have changed them.
		panelFenetre.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		for (int I = 0; I <= listePanel.size() - 1; I++)
		{
			listePanel.elementAt(I).setLabelCursor();
		}

		// Clearing currentDrag and clearFait lets the next drag run its setup again.
		currentDrag = -1;
		clearFait = false;
	}

	/**
	 * Called when the pointer enters the list area; dragged rows are dropped only while this flag
	 * is set.
	 */
	public void setDropOn()
	{
		dropOn = true;
	}

	/**
	 * When the pointer leaves during a drag, the dragged row returns to its normal look and any
	 * highlighted separator is turned off.
	 */
	public void setDropOff()
	{
		if (currentDrag != -1)
		{
			getCase(currentDrag).setDragOff();
			// With clear true, dragDraw only turns off the separator that is lit and ignores loc.
			dragDraw(-1, true);
		}
		dropOn = false;
	}

	/**
	 * Lets rows pass their drag motion to the same listener that drives the list area.
	 */
	public MouseMotionListener getMouseMotionListenerFenetre()
	{
		return unMouseMotionListenerFenetre;
	}

	// //////////////////////////////////////////////////////////////////
	// Methode de drag and drop //
	// //////////////////////////////////////////////////////////////////

	private int dragVisible(int p)
	{
		// Turns a vertical pointer offset into a drop index in 26-pixel steps around the dragged
		// row's current index. Offsets from -25 to 25 return -1, meaning no move.
		int pos = p;
		int loc = -1;

		if (currentDrag != -1)
		{
			// Moving down: plus = p / 26 + 1, added to the row's index and capped at size.
			// Example: row at index 1 in a list of 5, p = 30 gives plus 2 and loc 3, which mouve
			// then turns into index 2. p = 200 gives plus 8, capped to 5, the end of the list.
			if (pos >= 26)
			{
				// pos is an int, so pos / 26 is already whole-number division.
				int plus = new Double(Math.floor(pos / 26)).intValue();
				pos -= plus * 26;
				plus++;
				for (int I = 0; I <= listePanel.size() - 1; I++)
				{
					if (listePanel.elementAt(I).getId() == currentDrag)
					{
						loc = I;
						I = listePanel.size() + 1;
					}
				}

				// An index equal to size means inserting after the last row, which mouve accepts.
				if (loc + plus > listePanel.size())
				{
					loc = listePanel.size();
				}
				else
				{
					loc += plus;
				}
			}
			else if (pos < 0)
			{
				// Moving up: mois = |p| / 26 steps back from the row's index, floored at 0.
				// Example: row at index 3 and p = -60 gives mois 2 and loc 1.
				pos = Math.abs(pos);
				int mois = new Double(Math.floor(pos / 26)).intValue();
				pos -= mois * 26;
				// mois is 0 for offsets from -1 to -25, and loc stays -1.
				if (mois != 0)
				{
					for (int I = 0; I <= listePanel.size() - 1; I++)
					{
						if (listePanel.elementAt(I).getId() == currentDrag)
						{
							loc = I;
							I = listePanel.size() + 1;
						}
					}
					if (loc - mois < 0)
					{
						loc = 0;
					}
					else
					{
						loc -= mois;
					}
				}
			}
		}
		// loc is also -1 when no row is being dragged.
		return loc;
	}

	/**
	 * Lights the separator at index loc, which recreation(true) placed at drop position loc, after
	 * turning off the one lit before. With clear true, or with no separators, only the turning off
	 * happens.
	 */
	private void dragDraw(int loc, boolean clear)
	{
		// on eteint l'ancien allumé
		if (lastDraw != null && separateurs != null && lastDraw <= separateurs.size() - 1 && lastDraw != -1)
		{
			// lastDraw is checked against the current vector, since a rebuild may have replaced
			// the separators.
			JSeparator temp = separateurs.elementAt(lastDraw);
			if (temp != null)
			{
				temp.setBackground(General.colorPanelsVide);
				temp.setForeground(General.colorPanelsVide);
				lastDraw = null;
			}
		}

		// An index outside the separator list, including -1 from dragVisible, lights nothing.
		if (clear == false && separateurs != null && loc <= separateurs.size() - 1 && loc != -1)
		{
			JSeparator temp = separateurs.elementAt(loc);
			if (temp != null)
			{
				temp.setBackground(General.couleurSep);
				temp.setForeground(General.couleurSep);
				lastDraw = loc;
			}
		}
	}

	
	/**
	 * Empties the panel and resets all edit, selection and drag state. tailleMax and the helper
	 * windows are left as they are, and the structure and evidence view are not touched.
	 */
	public void clearTaxonGraphique()
	{
		activeTextFieldId = -1;
		currentLib = -1;
		currentSelected = -1;
		// A new empty vector replaces the old list, so no row from it is shown after the rebuild
		// below.
		listePanel = new Vector<CaseTaxon>(0, 1);
		
		
		supprimer.setEnabled(false);
		hautBas.setEnabled(false);
		
		currentSelected = -1;

		currentDrag = -1;
		dragY = 0;

		popupCaseVisible = false;

		dragOn = false;
		dropOn = false;
		clearFait = false;
		lastDraw = null;

		// Rebuilding with no rows leaves only the top margin in the list area.
		recreation(false);
		
	}
	
	// //////////////////////////////////////////////////////////////////
	// Classes d'actionListener //
	// //////////////////////////////////////////////////////////////////

	private class UneActionListenerButAjouter implements ActionListener
	{
		/**
		 * Adds a taxon with the default label for the current language, then rebuilds the layout
		 * and selects it.
		 */
		private TaxonGraphique	moi	=	null;

		public UneActionListenerButAjouter(TaxonGraphique m)
		{
			moi = m;
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			// textDefault is read at click time, so it follows language changes.
			moi.ajouter(textDefault, true);
		}
	}

	private class UneActionListenerButSupprimer implements ActionListener
	{
		private TaxonGraphique	moi	=	null;

		public UneActionListenerButSupprimer(TaxonGraphique m)
		{
			moi = m;
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			// Passes the current selection, which always meets supprimer's requirement that the id
			// be the selected taxon.
			moi.supprimer(currentSelected);
		}
	}

	// //////////////////////////////////////////////////////////////////
	// Classe de Mouse Listener //
	// //////////////////////////////////////////////////////////////////

	private class UneMouseListenerFenetre implements MouseListener
	{
		/**
		 * Listener on the empty list area: a press commits edits and clears the selection,
		 * entering it arms drops, and leaving it disarms them.
		 */
		private TaxonGraphique	moi	=	null;

		public UneMouseListenerFenetre(TaxonGraphique m)
		{
			moi = m;
		}

		@Override
		public void mouseClicked(MouseEvent e)
		{
		}

		@Override
		public void mousePressed(MouseEvent e)
		{
			// on simule une perte de focus du texte
			moi.resetActiveTextFieldId();
			// The sibling panels commit their edits too, as on the other press handlers.
			lesReponsesGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
			moi.setDeselectionne();
			// The popup check runs on both press and release because Swing reports the popup
			// trigger on press on some platforms and on release on others.
			maybeShowPopups(e);
		}

		@Override
		public void mouseReleased(MouseEvent e)
		{
			// Release half of the popup trigger check.
			maybeShowPopups(e);
		}

		@Override
		public void mouseEntered(MouseEvent e)
		{
			// On annonce well que l'on va possiblement recevoir un drop
			moi.setDropOn();
			// Entering the list area clears any hover highlight and overflow display left on the
			// rows.
			moi.resetAllFocus();
			moi.resetAllDepasse();
		}

		@Override
		public void mouseExited(MouseEvent e)
		{
			// Leaving the list area cancels the drop target.
			moi.setDropOff();
		}

		private void maybeShowPopups(MouseEvent e)
		{
			// Opens the add/cancel popup at the pointer position.
			if (e.isPopupTrigger())
			{
				popupPanelFenetre.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}

	private class UneActionListenerTaxonGraphique implements ActionListener
	{
		private TaxonGraphique	moi	=	null;

		public UneActionListenerTaxonGraphique(TaxonGraphique m)
		{
			moi = m;
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			// Reads the action number stored on the item in constructionFenetre.
			Integer temp = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Popup");
			if (temp != null)
			{
				// 1 adds a taxon with the default label; 2 (cancel) does nothing, and the menu
				// closes on its own.
				if (temp == 1)
				{
					moi.ajouter(textDefault, true);
				}
				else if (temp == 2)
				{
					// Annuler
				}
			}
		}
	}

	/**
	 * Spinner arrow listener. haut 1 swaps the selected taxon with laStructure.getDownIdTaxon,
	 * haut 0 with getUPIdTaxon. The swap goes to the list, then the evidence view, then the
	 * structure, and is undone in the list if the evidence view refuses.
	 */
	private class MouseListenerHautBas implements MouseListener
	{
		/**
		 * 1 or 0, fixed at construction.
		 */
		private int					haut	= -1;
		private TaxonGraphique	moi		= null;

		public MouseListenerHautBas(int h, TaxonGraphique m)
		{
			moi = m;
			haut = h;
		}

		@Override
		public void mouseClicked(MouseEvent e)
		{
			// Only acts with a selection, matching the spinner being enabled only while something
			// is selected.
			if (currentSelected != -1)
			{
				if (haut == 1)
				{
					// -1 means there is no such neighbour and nothing changes.
					int down = laStructure.getDownIdTaxon(currentSelected);
					if (down != -1)
					{
						boolean b = moi.swap(currentSelected, down);
						if (b)
						{
							b = uneEvidenceGraphique.swapTaxon(currentSelected, down);
							if (b)
							{
								laStructure.swapTaxon(currentSelected, down);
								moi.recreation(false);
								moi.setSelectionne(currentSelected);
							}
							else
							{
								// Swapping the same pair again puts the list back, since the
								// evidence view refused and the structure was never changed.
								moi.swap(currentSelected, down);
							}
						}
					}
				}
				else if (haut == 0)
				{
					// Mirror of the branch above, using the neighbour from getUPIdTaxon.
					int up = laStructure.getUPIdTaxon(currentSelected);
					if (up != -1)
					{
						boolean b = moi.swap(currentSelected, up);
						if (b)
						{
							b = uneEvidenceGraphique.swapTaxon(currentSelected, up);
							if (b)
							{
								laStructure.swapTaxon(currentSelected, up);
								moi.recreation(false);
								moi.setSelectionne(currentSelected);
							}
							else
							{
								moi.swap(currentSelected, up);
							}
						}
					}
				}
			}
		}

		@Override
		public void mousePressed(MouseEvent e)
		{
			// Edits are committed on press, so by the time mouseClicked swaps rows, the labels
			// already hold the final text.
			moi.resetActiveTextFieldId();
			lesReponsesGraphique.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
		}

		@Override
		public void mouseReleased(MouseEvent e)
		{

		}

		@Override
		public void mouseEntered(MouseEvent e)
		{

		}

		@Override
		public void mouseExited(MouseEvent e)
		{

		}
	}

	/**
	 * Listener on the button bar: a press commits edits and clears the selection, and entering the
	 * bar counts as leaving the drop area.
	 */
	private class MouseListenerResetFocus implements MouseListener
	{
		private TaxonGraphique	moi	=	null;

		public MouseListenerResetFocus(TaxonGraphique m)
		{
			moi = m;
		}

		@Override
		public void mouseClicked(MouseEvent e)
		{
		}

		@Override
		public void mousePressed(MouseEvent e)
		{
			// All three panels commit their pending edits before the selection is cleared.
			lesReponsesGraphique.resetActiveTextFieldId();
			moi.resetActiveTextFieldId();
			leDescripteurPanel.resetActiveTextFieldId();
			moi.setDeselectionne();
		}

		@Override
		public void mouseReleased(MouseEvent e)
		{
		}

		@Override
		public void mouseEntered(MouseEvent e)
		{
			// The bar is outside the list area, so the drop target is cancelled and row highlights
			// are cleared.
			moi.setDropOff();
			moi.resetAllFocus();
			moi.resetAllDepasse();
		}

		@Override
		public void mouseExited(MouseEvent e)
		{
		}
	}

	// //////////////////////////////////////////////////////////////////
	// Classe de Mouse Listener sur la fenetre pour permettre le drag
	// //////////////////////////////////////////////////////////////////

	private class MouseMotionListenerFenetre implements MouseMotionListener
	{
		/**
		 * Drives the drag on the list area: the first motion of a drag sets up drag mode, and each
		 * later motion updates the target separator.
		 */
		private TaxonGraphique	moi;

		public MouseMotionListenerFenetre(TaxonGraphique m)
		{
			moi = m;
		}

		@Override
		public void mouseDragged(MouseEvent e)
		{
			// Motion without a pending drag id is plain mouse movement and is ignored.
			if (currentDrag != -1)
			{
				// Setup runs once per drag: dragOn turns on, every cursor switches to the move
				// cursor, and the layout is rebuilt with separators so that dragDraw has something
				// to light.
				if (!clearFait)
				{
					clearFait = true;
					dragOn = true;
					// The rows switch to the drop cursor as well, so the cursor stays the same
					// over them.
					panelFenetre.setCursor(DragSource.DefaultMoveDrop);
					for (int I = 0; I <= listePanel.size() - 1; I++)
					{
						listePanel.elementAt(I).setDropCursor();
					}
					// This rebuild replaces separateurs, so any earlier lastDraw index refers to a
					// new vector.
					moi.recreation(true);
				}

				// Stored even outside the drop area, so setDragOff uses the last known position.
				dragY = e.getY();

				// The target is shown only while the pointer is over the list area.
				if (dropOn)
				{
					moi.getCase(currentDrag).setDragOn();

					// On calcule la position d'arrivee et on allume le
					// separateur correspondant
					int loc = moi.dragVisible(e.getY());

					// With loc -1, no separator is lit and the one lit before is turned off.
					moi.dragDraw(loc, false);
				}
			}
		}

		@Override
		public void mouseMoved(MouseEvent e)
		{
			// Rien a faire sur un simple deplacement de la souris
		}
	}

}
