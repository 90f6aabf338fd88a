/*
 * Displays one taxon as a 22-pixel-high row: four icon buttons (text, images, files, link), a name
 * label that can be swapped for a text field to rename the taxon, and a right-click popup menu.
 * Mouse, key and menu events on the row, its buttons and its text field are passed to the owning
 * TaxonGraphique, tagged with this row's id. The row's colours follow two flags, selected and
 * hover, which the owner sets through the selection, focus and drag methods. The constructor must
 * call initLangue before construction, because construction reads the localized strings and the
 * default name that initLangue fills in. setLangue can later refresh those strings on the
 * components that already exist.
 */
package soltaria.Creation.Taxon;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Composant.TextQuiDepasse;
import soltaria.Creation.Descripteur.DescripteurPanel;
import soltaria.Creation.Evidence.EvidenceGraphique;
import soltaria.Creation.Reponse.ReponseGraphique;
import soltaria.Creation.Structure;
import soltaria.General;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * The panel is its own mouse listener. mousePressedClone and mouseReleasedClone let another
 * component pass in an event with coordinates chosen by the caller.
 */
public class CaseTaxon extends DoubleGradientPanel implements MouseListener
{
	private static final long serialVersionUID = 42L;
	/**
	 * Each instance loads its own copy of every icon. The numbered image and file icons are chosen
	 * by setNbImage and setNbFichier, and the link icons by setLien.
	 */
	private final ImageIcon Text = new ImageIcon(getClass().getResource("/Icon/text.gif"));
	private final ImageIcon Image = new ImageIcon(getClass().getResource("/Icon/image.gif"));
	private final ImageIcon Image0 = new ImageIcon(getClass().getResource("/Icon/image0.gif"));
	private final ImageIcon Image1 = new ImageIcon(getClass().getResource("/Icon/image1.gif"));
	private final ImageIcon Image2 = new ImageIcon(getClass().getResource("/Icon/image2.gif"));
	private final ImageIcon Image3 = new ImageIcon(getClass().getResource("/Icon/image3.gif"));
	private final ImageIcon Image4 = new ImageIcon(getClass().getResource("/Icon/image4.gif"));
	private final ImageIcon Image5 = new ImageIcon(getClass().getResource("/Icon/image5.gif"));
	private final ImageIcon Image6 = new ImageIcon(getClass().getResource("/Icon/image6.gif"));
	private final ImageIcon Image7 = new ImageIcon(getClass().getResource("/Icon/image7.gif"));
	private final ImageIcon Image8 = new ImageIcon(getClass().getResource("/Icon/image8.gif"));
	private final ImageIcon Image9 = new ImageIcon(getClass().getResource("/Icon/image9.gif"));
	private final ImageIcon ImagePlus = new ImageIcon(getClass().getResource("/Icon/imagePlus.gif"));
	private final ImageIcon Fichier = new ImageIcon(getClass().getResource("/Icon/fichier.gif"));
	private final ImageIcon Fichier0 = new ImageIcon(getClass().getResource("/Icon/fichier0.gif"));
	private final ImageIcon Fichier1 = new ImageIcon(getClass().getResource("/Icon/fichier1.gif"));
	private final ImageIcon Fichier2 = new ImageIcon(getClass().getResource("/Icon/fichier2.gif"));
	private final ImageIcon Fichier3 = new ImageIcon(getClass().getResource("/Icon/fichier3.gif"));
	private final ImageIcon Fichier4 = new ImageIcon(getClass().getResource("/Icon/fichier4.gif"));
	private final ImageIcon Fichier5 = new ImageIcon(getClass().getResource("/Icon/fichier5.gif"));
	private final ImageIcon Fichier6 = new ImageIcon(getClass().getResource("/Icon/fichier6.gif"));
	private final ImageIcon Fichier7 = new ImageIcon(getClass().getResource("/Icon/fichier7.gif"));
	private final ImageIcon Fichier8 = new ImageIcon(getClass().getResource("/Icon/fichier8.gif"));
	private final ImageIcon Fichier9 = new ImageIcon(getClass().getResource("/Icon/fichier9.gif"));
	private final ImageIcon FichierPlus = new ImageIcon(getClass().getResource("/Icon/fichierPlus.gif"));
	private final ImageIcon imLien = new ImageIcon(getClass().getResource("/Icon/lien.gif"));
	private final ImageIcon imPasLien = new ImageIcon(getClass().getResource("/Icon/paslien.gif"));
	private final ImageIcon cross = new ImageIcon(getClass().getResource("/Icon/cross.gif"));
	/**
	 * These collaborators are set once in the constructor and are never null-checked afterwards,
	 * so every one of them must be supplied.
	 */
	private TaxonGraphique leTaxonGraphique = null;
	private ReponseGraphique lesReponsesGraphique = null;
	private EvidenceGraphique unEvidenceGraphique = null;
	private DescripteurPanel leDescripteurPanel = null;
	private Structure laStructure = null;
	/**
	 * Stays null until the constructor copies a non-null name or initLangue supplies the localized
	 * default.
	 */
	private String text = null;
	/**
	 * Sent with nearly every call to TaxonGraphique, so that the owner knows which row the event
	 * came from.
	 */
	private int id = -1;
	/**
	 * selected takes priority over hover. setFocus and setFocusOut repaint only when selected is
	 * false, and setDeselectionne reads hover to decide which colours to restore.
	 */
	private boolean selected = false;
	private boolean hover = false;
	/**
	 * Overlay used to show the full name when it is wider than the row or is clipped by the
	 * scrolled view.
	 */
	private TextQuiDepasse depasse = null;
	/**
	 * Preferred width measured once the layout is installed, and reported to the owner through
	 * maybeResizeTailleMax.
	 */
	private int longeur = 0;
	private GroupLayout Layout = null;
	private JButton boutonText = null;
	private JButton boutonImage = null;
	private JButton boutonFichier = null;
	private JButton boutonLien = null;
	private UneMouseListenerBouton mlb = null;
	private UneActionListenerBouton alb = null;
	private JLabel leLabel = null;
	private JTextField leTextField = null;
	/**
	 * True while the label is in the layout; false while the text field has been swapped in for
	 * renaming.
	 */
	private boolean currentLabel = true;
	private JPopupMenu popupCaseReponse = null;
	private JMenuItem supprimer = null;
	private JMenuItem renommer = null;
	private JMenu multimedia = null;
	private JMenuItem itemText = null;
	private JMenuItem itemImage = null;
	private JMenuItem itemFichier = null;
	private JMenuItem lien = null;
	private JMenuItem annuler = null;
	private String toolTipText = null;
	private String toolTipImage = null;
	private String toolTipFichier = null;
	private String toolTipLien = null;
	private String menuSupprimer = null;
	private String menuRenommer = null;
	private String menuAnnuler = null;
	private String menuMultimedia = null;
	private String menuLien = null;
	private String tx_ItemText = null;
	private String tx_ItemImage = null;
	private String tx_ItemFichier = null;

	public void mouseClicked(MouseEvent e)
	{
	}

	/**
	 * Scrolls so that the whole row is visible, marks the row as focused and as a drop target, and
	 * may show the overlay with the full name.
	 */
	public void mouseEntered(MouseEvent e)
	{
                // A nonzero visible y means that many pixels are hidden above the row, and that
                // amount is passed to scrollToVisible.
                if (getVisibleRect().y != 0) {
                    leTaxonGraphique.scrollToVisible(getVisibleRect().y);
                }
                // The row is 22 pixels high. If only 15 are visible, this passes -(22-15) = -7.
                // When the row is clipped at the top, both calls can run.
                if (22-getVisibleRect().height != 0){
                    leTaxonGraphique.scrollToVisible(-(22-getVisibleRect().height));
		}
		leTaxonGraphique.setFocusIn(id);
		leTaxonGraphique.setDropOn();
		leTaxonGraphique.resetAllDepasse();
		// The overlay is skipped while any row's popup is open, and while this row is being
		// edited.
		if (!leTaxonGraphique.getPopupCaseVisible() && currentLabel)
		{
			// A real width above 555 forces the overlay even when nothing is clipped.
			boolean skip = getRealWidth() > 555;
			int entrerGauche = getVisibleRect().x;
			int entrerTextGauche = 0;
			if (entrerGauche > 0)
			{
				// The label starts 94 pixels in (gap 7, four 20-pixel buttons, gap 7), so only
				// clipping beyond that hides text. A visible x of 120 hides 26 pixels of text; an
				// x of 50 is clamped to 0.
				entrerTextGauche = entrerGauche - 7 - 80 - 0 - 7;
				if (entrerTextGauche < 0)
					entrerTextGauche = 0;
			} else
				entrerGauche = 0;
			int entrerTextDroite = 0;
			// Pixels hidden on the right. A width of 300, a visible width of 250 and an x of 0
			// give 50.
			int entrerDroite = getSize().width - getVisibleRect().width - getVisibleRect().x;
			if (entrerDroite > 0)
			{
				// Converts the right-hand clipping into hidden text pixels, allowing for the
				// trailing gap. A real width of 400, a width of 350 and 20 pixels clipped give 400
				// - 350 + 20 - 10 = 60.
				entrerTextDroite = getRealWidth() - getSize().width + entrerDroite - 8 - 2;
				if (entrerTextDroite < 0)
					entrerTextDroite = 0;
			} else
				entrerDroite = 0;
			if ((skip || entrerTextGauche > 0 || entrerTextDroite > 0) && !depasse.stopped())
			{
				depasse.locate(text, getLocationOnScreen(), getSize().height, getSize().width, getRealWidth(), entrerGauche, entrerTextGauche, entrerDroite, entrerTextDroite, skip, selected, hover, true);
			}
		}
	}

	/**
	 * Clears the focus for this id and calls go on the overlay, which mouseEntered checks through
	 * stopped before showing it again.
	 */
	public void mouseExited(MouseEvent e)
	{
		leTaxonGraphique.setFocusOut(id);
		depasse.go();
	}

	/**
	 * Clears the active text field in the descriptor, taxon and answer panels first, so that only
	 * this row can become active. It then selects the row and starts a drag.
	 */
	public void mousePressed(MouseEvent e)
	{
		leDescripteurPanel.resetActiveTextFieldId();
		leTaxonGraphique.resetActiveTextFieldId();
		lesReponsesGraphique.resetActiveTextFieldId();
		leTaxonGraphique.setSelectionne(id);
		leTaxonGraphique.setDragOn(id);
		// A double click swaps in the text field with all its text selected and ends the drag, so
		// that editing does not move the row.
		if (e.getClickCount() > 1)
		{
			leTaxonGraphique.setActiveTextFieldId(id);
			Layout.replace(leLabel, leTextField);
			leTextField.requestFocus();
			leTextField.selectAll();
			currentLabel = false;
			leTaxonGraphique.setDragOff();
		}
		// Popup triggers fire on press on some platforms and on release on others, so both
		// mousePressed and mouseReleased check for them.
		maybeShowPopups(e);
	}

	/**
	 * Same steps as mousePressed, except that the popup is placed at the caller's x and y relative
	 * to this panel rather than at the event's own position.
	 */
	public void mousePressedClone(MouseEvent e, int x, int y)
	{
		leDescripteurPanel.resetActiveTextFieldId();
		leTaxonGraphique.resetActiveTextFieldId();
		lesReponsesGraphique.resetActiveTextFieldId();
		leTaxonGraphique.setSelectionne(id);
		leTaxonGraphique.setDragOn(id);
		if (e.getClickCount() > 1)
		{
			leTaxonGraphique.setActiveTextFieldId(id);
			Layout.replace(leLabel, leTextField);
			leTextField.requestFocus();
			leTextField.selectAll();
			currentLabel = false;
		}
		if (e.isPopupTrigger())
		{
			popupCaseReponse.show(this, x, y);
		}
	}

	/**
	 * Ends any drag before the popup check, which covers platforms that signal the popup on
	 * release.
	 */
	public void mouseReleased(MouseEvent e)
	{
                leTaxonGraphique.setDragOff();
                maybeShowPopups(e);
		
	}
        
        
        /**
         * Release counterpart of mousePressedClone, showing the popup at the caller's coordinates.
         */
        public void mouseReleasedClone(MouseEvent e, int x, int y)
	{
                leTaxonGraphique.setDragOff();
		if (e.isPopupTrigger())
		{
			popupCaseReponse.show(this, x, y);
		}
		
	}

	private void maybeShowPopups(MouseEvent e)
	{
		if (e.isPopupTrigger()) {
			popupCaseReponse.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/**
	 * Swaps the label back in. The flag makes sure the swap only happens while the text field is
	 * the one in the layout. The label keeps its old text; only setText copies a new name into it.
	 */
	public void replaceLabText()
	{
		if (!currentLabel) {
			currentLabel = true;
			Layout.replace(leTextField, leLabel);
		}
	}

	public CaseTaxon(String txt, int i, TaxonGraphique t, ReponseGraphique p, EvidenceGraphique e, DescripteurPanel d, Structure sct)
	{
		super(General.couleurBordureCase, 18, null);
		leTaxonGraphique = t;
		lesReponsesGraphique = p;
		unEvidenceGraphique = e;
		leDescripteurPanel = d;
		id = i;
		laStructure = sct;
		// A null name leaves text null, so that initLangue can fill in the localized default.
		if (txt != null)
			text = txt;
		initLangue();
		addMouseListener(this);
		// Shares the owner's motion listener, so that drags over this row are tracked by
		// TaxonGraphique.
		addMouseMotionListener(leTaxonGraphique.getMouseMotionListenerFenetre());
		construction();
		// The layout must be built after construction has created the buttons and label.
		Layout = new GroupLayout(this);
		// Horizontal layout: gap 7, four fixed 20-pixel buttons, gap 7, then the label (at least
		// 40 wide and at most its preferred width), then a trailing gap of 8 that stretches to
		// absorb any extra width.
		Layout.setHorizontalGroup(Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(Layout.createSequentialGroup().addGap(7, 7, 7).addComponent(boutonText, 20, 20, 20).addGap(0, 0, 0).addComponent(boutonImage, 20, 20, 20).addGap(0, 0, 0).addComponent(boutonFichier, 20, 20, 20).addGap(0, 0, 0).addComponent(boutonLien, 20, 20, 20).addGap(7, 7, 7).addComponent(leLabel, 40, -1, -2).addGap(8, 8, 32767)));
		// The fixed 22-pixel gap sets the row height, and every component is centred vertically
		// within it.
		Layout.setVerticalGroup(Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(22, 22, 22).addComponent(boutonText, GroupLayout.Alignment.CENTER, -2, 20, -2).addComponent(boutonImage, GroupLayout.Alignment.CENTER, -2, 20, -2).addComponent(boutonFichier, GroupLayout.Alignment.CENTER, -2, 20, -2).addComponent(boutonLien, GroupLayout.Alignment.CENTER, -2, 20, -2).addComponent(leLabel, GroupLayout.Alignment.CENTER));
		setLayout(Layout);
		// Read after setLayout, so that the preferred width comes from the layout just installed.
		longeur = getPreferredSize().width;
		leTaxonGraphique.maybeResizeTailleMax(longeur);
	}

	/**
	 * Language codes 1 to 4 pick the French, English, German or Italian strings. Any other code
	 * leaves the strings as they were, which is null on the first call. The default name is
	 * applied only when text is null, so a later call never overwrites a real name.
	 */
	private void initLangue()
	{
		int language = laStructure.getLangue();
		if (language == 1) {
			menuSupprimer = "Supprimer";
			menuRenommer = "Renommer";
			menuAnnuler = "Annuler";
			menuLien = "Lien";
			menuMultimedia = "Documents g\u00e9n\u00e9raux";
			tx_ItemText = "Texte";
			tx_ItemImage = "Image";
			tx_ItemFichier = "Fichiers";
			toolTipText = "Ajouter du texte pour la diagnose";
			toolTipImage = "Ajouter des images pour la diagnose";
			toolTipFichier = "Ajouter des Documents pour la diagnose";
			toolTipLien = "Ajouter un lien vers une cl\u00e9";
			if (text == null)
				text = "Un taxon";
		} else if (language == 2) {
			menuSupprimer = "Remove";
			menuRenommer = "Rename";
			menuAnnuler = "Cancel";
			menuMultimedia = "General files";
			menuLien = "Link";
			tx_ItemText = "Text";
			tx_ItemImage = "Image";
			tx_ItemFichier = "Files";
			toolTipText = "Add text for diagnosis";
			toolTipImage = "Add images for diagnosis";
			toolTipFichier = "Add files for diagnosis";
			toolTipLien = "Add a link to this key";
			if (text == null)
				text = "A taxa";
		} else if (language == 3) {
			menuSupprimer = "Abschaffen";
			menuRenommer = "Wiederernennen";
			menuAnnuler = "Annulieren";
			menuMultimedia = "Allgemeine Dokumente";
			menuLien = "Verbindung";
			tx_ItemText = "Text";
			tx_ItemImage = "Bild";
			tx_ItemFichier = "Dokumente";
			toolTipText = "Text f\u00fcr die Diagnose hinzuf\u00fcgen";
			toolTipImage = "Bilder f\u00fcr die Diagnose hinzuf\u00fcgen";
			toolTipFichier = "Dokumente f\u00fcr die Diagnose hinzuf\u00fcgen";
			toolTipLien = "F\u00fcgen Sie eine Verbindung diesem Schl\u00fcssel hinzu";
			if (text == null)
				text = "Ein Taxa";
		} else if (language == 4) {
			menuSupprimer = "Eliminare";
			menuRenommer = "Rieleggere";
			menuAnnuler = "Annulla";
			menuMultimedia = "Documenti generali";
			menuLien = "Legame";
			tx_ItemText = "Testo";
			tx_ItemImage = "Immagine";
			tx_ItemFichier = "File";
			toolTipText = "Aggiungere del text per la diagnosi";
			toolTipImage = "Aggiungere delle immagini per la diagnosi";
			toolTipFichier = "Aggiungere del file per la diagnosi";
			toolTipLien = "Aggiungere un legame verso una chiave";
			if (text == null)
				text = "Un taxa";
		}
	}

	/**
	 * The 94 and 22 passed to the overlay match the space to the left of the label and the row
	 * height.
	 */
	private void construction()
	{
		depasse = new TextQuiDepasse(null, this, null, 94 , 22);
		leLabel = new JLabel(text);
		leTextField = new JTextField(text);
		leTextField.setBorder(BorderFactory.createLineBorder(General.couleurBordureCase));
		leTextField.setHorizontalAlignment(SwingConstants.LEFT);
		leLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		leTextField.setMinimumSize(new Dimension(40, 0));
		// The maximum height keeps the text field within the 22-pixel row.
		leTextField.setMaximumSize(new Dimension(32767 , 22 ));
		leTextField.addKeyListener(new unKeyListenerTextField(this));
		leTextField.addMouseListener(new MouseListenerTextField(this));
		// The buttons start with no border, no fill and no rollover. UneMouseListenerBouton turns
		// the border and fill on only while the pointer is over a button.
		boutonText = new JButton(Text);
		boutonText.setToolTipText(toolTipText);
		boutonImage = new JButton(Image0);
		boutonImage.setToolTipText(toolTipImage);
		boutonFichier = new JButton(Fichier0);
		boutonFichier.setToolTipText(toolTipFichier);
		boutonLien = new JButton(imPasLien);
		boutonLien.setToolTipText(toolTipLien);
		boutonText.setBorderPainted(false);
		boutonImage.setBorderPainted(false);
		boutonFichier.setBorderPainted(false);
		boutonLien.setBorderPainted(false);
		boutonText.setBackground(General.topGradColorBasDef);
		boutonImage.setBackground(General.topGradColorBasDef);
		boutonFichier.setBackground(General.topGradColorBasDef);
		boutonLien.setBackground(General.topGradColorBasDef);
		boutonText.setRolloverEnabled(false);
		boutonImage.setRolloverEnabled(false);
		boutonFichier.setRolloverEnabled(false);
		boutonLien.setRolloverEnabled(false);
		boutonText.setFocusPainted(false);
		boutonImage.setFocusPainted(false);
		boutonFichier.setFocusPainted(false);
		boutonLien.setFocusPainted(false);
		boutonText.setContentAreaFilled(false);
		boutonImage.setContentAreaFilled(false);
		boutonFichier.setContentAreaFilled(false);
		boutonLien.setContentAreaFilled(false);
		// The "Bouton" values 1 to 4 are the keys that UneActionListenerBouton switches on.
		boutonText.putClientProperty("Bouton", 1);
		boutonImage.putClientProperty("Bouton", 2);
		boutonFichier.putClientProperty("Bouton", 3);
		boutonLien.putClientProperty("Bouton", 4);
		mlb = new UneMouseListenerBouton(this);
		alb = new UneActionListenerBouton();
		boutonText.addMouseListener(mlb);
		boutonImage.addMouseListener(mlb);
		boutonFichier.addMouseListener(mlb);
		boutonLien.addMouseListener(mlb);
		boutonText.addActionListener(alb);
		boutonImage.addActionListener(alb);
		boutonFichier.addActionListener(alb);
		boutonLien.addActionListener(alb);
		boutonText.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		boutonImage.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		boutonFichier.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		boutonLien.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		popupCaseReponse = new JPopupMenu();
		popupCaseReponse.setBackground(General.grisWin);
		supprimer = new JMenuItem(menuSupprimer);
		supprimer.setIcon(cross);
		renommer = new JMenuItem(menuRenommer);
		lien = new JMenuItem(menuLien);
		lien.setIcon(imPasLien);
		multimedia = new JMenu(menuMultimedia);
		itemText = new JMenuItem(tx_ItemText);
		itemText.setIcon(Text);
		itemImage = new JMenuItem(tx_ItemImage);
		itemImage.setIcon(Image);
		itemFichier = new JMenuItem(tx_ItemFichier);
		itemFichier.setIcon(Fichier);
		annuler = new JMenuItem(menuAnnuler);
		supprimer.setBackground(General.grisWin);
		renommer.setBackground(General.grisWin);
		lien.setBackground(General.grisWin);
		multimedia.setBackground(General.grisWin);
		itemText.setBackground(General.grisWin);
		itemImage.setBackground(General.grisWin);
		itemFichier.setBackground(General.grisWin);
		annuler.setBackground(General.grisWin);
		multimedia.add(itemText);
		multimedia.add(itemImage);
		multimedia.add(itemFichier);
		// The "Popup" values 1 to 7 are the keys that UneActionListenerCaseTaxon switches on.
		// Every item that has that listener also carries a value.
		supprimer.putClientProperty("Popup", 1);
		renommer.putClientProperty("Popup", 2);
		itemText.putClientProperty("Popup", 3);
		itemImage.putClientProperty("Popup", 4);
		itemFichier.putClientProperty("Popup", 5);
		lien.putClientProperty("Popup", 6);
		annuler.putClientProperty("Popup", 7);
		UneActionListenerCaseTaxon alct = new UneActionListenerCaseTaxon();
		supprimer.addActionListener(alct);
		renommer.addActionListener(alct);
		lien.addActionListener(alct);
		itemText.addActionListener(alct);
		itemImage.addActionListener(alct);
		itemFichier.addActionListener(alct);
		annuler.addActionListener(alct);
		popupCaseReponse.add(supprimer);
		popupCaseReponse.add(renommer);
		popupCaseReponse.add(multimedia);
		popupCaseReponse.add(lien);
		popupCaseReponse.addSeparator();
		popupCaseReponse.add(annuler);
		// Keeps the owner's popup flag in step with this menu's visibility. mouseEntered reads
		// that flag to suppress the overlay.
		popupCaseReponse.addPopupMenuListener(new PopupMenuListener()
		{
			public void popupMenuWillBecomeVisible(PopupMenuEvent e)
			{
				leTaxonGraphique.setPopupCaseVisible(true);
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
			{
				leTaxonGraphique.setPopupCaseVisible(false);
			}

			public void popupMenuCanceled(PopupMenuEvent e)
			{
			}
		});
	}

	/**
	 * Re-runs initLangue and pushes the new strings onto the existing buttons and menu items. The
	 * name is left unchanged because text is already non-null.
	 */
	public void setLangue()
	{
		initLangue();
		boutonText.setToolTipText(toolTipText);
		boutonImage.setToolTipText(toolTipImage);
		boutonFichier.setToolTipText(toolTipFichier);
		boutonLien.setToolTipText(toolTipLien);
		supprimer.setText(menuSupprimer);
		renommer.setText(menuRenommer);
		lien.setText(menuLien);
		multimedia.setText(menuMultimedia);
		itemText.setText(tx_ItemText);
		itemImage.setText(tx_ItemImage);
		itemFichier.setText(tx_ItemFichier);
		annuler.setText(menuAnnuler);
	}

	/**
	 * A count above 9 shows the "plus" icon, and counts 0 to 9 show their numbered icon. A
	 * negative count falls to the default case: 12 gives ImagePlus, -1 gives Image0.
	 */
	public void setNbImage(int nb)
	{
		if (nb > 9) {
			boutonImage.setIcon(ImagePlus);
		} else {
			switch (nb) {
			case 0:
				boutonImage.setIcon(Image0);
				break;
			case 1:
				boutonImage.setIcon(Image1);
				break;
			case 2:
				boutonImage.setIcon(Image2);
				break;
			case 3:
				boutonImage.setIcon(Image3);
				break;
			case 4:
				boutonImage.setIcon(Image4);
				break;
			case 5:
				boutonImage.setIcon(Image5);
				break;
			case 6:
				boutonImage.setIcon(Image6);
				break;
			case 7:
				boutonImage.setIcon(Image7);
				break;
			case 8:
				boutonImage.setIcon(Image8);
				break;
			case 9:
				boutonImage.setIcon(Image9);
				break;
			default:
				boutonImage.setIcon(Image0);
				break;
			}
		}
	}

	/**
	 * Same mapping as setNbImage, applied to the files button.
	 */
	public void setNbFichier(int nb)
	{
		if (nb > 9) {
			boutonFichier.setIcon(FichierPlus);
		} else {
			switch (nb) {
			case 0:
				boutonFichier.setIcon(Fichier0);
				break;
			case 1:
				boutonFichier.setIcon(Fichier1);
				break;
			case 2:
				boutonFichier.setIcon(Fichier2);
				break;
			case 3:
				boutonFichier.setIcon(Fichier3);
				break;
			case 4:
				boutonFichier.setIcon(Fichier4);
				break;
			case 5:
				boutonFichier.setIcon(Fichier5);
				break;
			case 6:
				boutonFichier.setIcon(Fichier6);
				break;
			case 7:
				boutonFichier.setIcon(Fichier7);
				break;
			case 8:
				boutonFichier.setIcon(Fichier8);
				break;
			case 9:
				boutonFichier.setIcon(Fichier9);
				break;
			default:
				boutonFichier.setIcon(Fichier0);
				break;
			}
		}
	}

	/**
	 * Keeps the menu item's icon and the button's icon in agreement.
	 */
	public void setLien(boolean l)
	{
		if (l) {
                    lien.setIcon(imLien);
                    boutonLien.setIcon(imLien);
		} else{
                    lien.setIcon(imPasLien);
                    boutonLien.setIcon(imPasLien);
		}
	}

	public int getLongeur()
	{
		return longeur;
	}

	public void setLongeur(int l)
	{
		longeur = l;
	}

	/**
	 * Width the row would need to show the full name: the text field's preferred width plus the
	 * fixed parts (7 + 80 + 0 + 7 + 8 - 2 = 100). A preferred width of 150 gives 250.
	 */
	public int getRealWidth()
	{
		return (leTextField.getPreferredSize().width + 7 + 80 + 0 + 7 + 8 - 2);
	}

	public void setDepasseCache()
	{
		depasse.cache();
	}

	public int getId()
	{
		return id;
	}

	public String getTextField()
	{
		return leTextField.getText();
	}

	public void setLabelCursor()
	{
		leLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	public void setDropCursor()
	{
		leLabel.setCursor(DragSource.DefaultMoveDrop);
	}

	/**
	 * Updates the stored name, the label, the text field and the evidence view for this id, so
	 * that every view shows the same name.
	 */
	public void setText(String txt)
	{
		text = txt;
		leLabel.setText(txt);
		leTextField.setText(txt);
		unEvidenceGraphique.setTextTaxon(txt, id);
	}

	/**
	 * Applies the selected colours to the panel and to all four buttons.
	 */
	public void setSelectionne()
	{                        
		setSelectedColor(true);
		boutonText.setBackground(General.topGradColorBasSel);
		boutonImage.setBackground(General.topGradColorBasSel);
		boutonFichier.setBackground(General.topGradColorBasSel);
		boutonLien.setBackground(General.topGradColorBasSel);
		selected = true;
	}

	/**
	 * Returns to the hover colours if the pointer is still over the row, and otherwise to the
	 * defaults.
	 */
	public void setDeselectionne()
	{
		if (hover)
		{
			setHoverColor(false);
			boutonText.setBackground(General.topGradColorBasHov);
			boutonImage.setBackground(General.topGradColorBasHov);
			boutonFichier.setBackground(General.topGradColorBasHov);
			boutonLien.setBackground(General.topGradColorBasHov);
		} else {
			boutonText.setBackground(General.topGradColorBasDef);
			boutonImage.setBackground(General.topGradColorBasDef);
			boutonFichier.setBackground(General.topGradColorBasDef);
			boutonLien.setBackground(General.topGradColorBasDef);
			setDefaultColor();
		}
		selected = false;
	}

	/**
	 * Changes colours only when the row is not selected. The hover flag is still recorded, so that
	 * a later setDeselectionne restores hover colours.
	 */
	public void setFocus()
	{
		if (!selected) {
			boutonText.setBackground(General.topGradColorBasHov);
			boutonImage.setBackground(General.topGradColorBasHov);
			boutonFichier.setBackground(General.topGradColorBasHov);
			boutonLien.setBackground(General.topGradColorBasHov);
			setHoverColor(false);
		}
		hover = true;
	}

	/**
	 * Mirror of setFocus: restores the defaults unless the row is selected, and always clears
	 * hover.
	 */
	public void setFocusOut()
	{
		if (!selected) {
			boutonText.setBackground(General.topGradColorBasDef);
			boutonImage.setBackground(General.topGradColorBasDef);
			boutonFichier.setBackground(General.topGradColorBasDef);
			boutonLien.setBackground(General.topGradColorBasDef);
			setDefaultColor();
		}
		hover = false;
	}

	/**
	 * Shows the dragged colours without changing the selected flag.
	 */
	public void setDragOn()
	{
		setDraggedColor();
		boutonText.setBackground(General.topGradColorBasSel);
		boutonImage.setBackground(General.topGradColorBasSel);
		boutonFichier.setBackground(General.topGradColorBasSel);
		boutonLien.setBackground(General.topGradColorBasSel);
	}

	/**
	 * Ends the drag look by applying the selected colours and marking the row as selected.
	 */
	public void setDragOff()
	{
		setSelectedColor(false);
		boutonText.setBackground(General.topGradColorBasSel);
		boutonImage.setBackground(General.topGradColorBasSel);
		boutonFichier.setBackground(General.topGradColorBasSel);
		boutonLien.setBackground(General.topGradColorBasSel);
		selected = true;
	}

	public MouseWheelListener getMouseWheel()
	{
		return leTaxonGraphique.getMouseWheel();
	}

	/**
	 * Handles keys typed in the rename field.
	 */
	private class unKeyListenerTextField implements KeyListener
	{
		private CaseTaxon moi;

		public unKeyListenerTextField(CaseTaxon m)
		{
			moi = m;
		}

		public void keyTyped(KeyEvent e)
		{
		}

		/**
		 * Enter asks the owner to reset the active text field. Any other key passes this row to
		 * update and then returns focus to the field, so that typing can go on.
		 */
		public void keyPressed(KeyEvent e)
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				leTaxonGraphique.resetActiveTextFieldId();
			} else {
				leTaxonGraphique.update(moi);
				leTextField.requestFocus();
			}
		}

		public void keyReleased(KeyEvent e)
		{
		}
	}

	private class UneActionListenerCaseTaxon implements ActionListener
	{
		public UneActionListenerCaseTaxon()
		{
		}

		/**
		 * Dispatches on the item's "Popup" value. Value 2 repeats the double-click rename steps,
		 * and value 7 (cancel) does nothing beyond letting the menu close.
		 */
		public void actionPerformed(ActionEvent e)
		{
			Integer temp = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Popup");
			if (temp.intValue() == 1) {
				leTaxonGraphique.supprimer(id);
			} else if (temp.intValue() == 2) {
				leTaxonGraphique.setActiveTextFieldId(id);
				Layout.replace(leLabel, leTextField);
				leTextField.requestFocus();
				leTextField.selectAll();
				currentLabel = false;
				leTaxonGraphique.setDragOff();
			} else if (temp.intValue() == 3) {
				leTaxonGraphique.afficherTextDescription(id);
			} else if (temp.intValue() == 4) {
				leTaxonGraphique.afficherImageGestion(id);
			} else if (temp.intValue() == 5) {
				leTaxonGraphique.afficherOptionGestionTaxRep(id);
			} else if (temp.intValue() == 6) {
				leTaxonGraphique.afficherGestionLien(id);
			} else if (temp.intValue() == 7) {
			}
		}
	}

	private class UneActionListenerBouton implements ActionListener
	{
		public UneActionListenerBouton()
		{
		}

		/**
		 * Buttons 1 to 4 open the same views as popup items 3 to 6.
		 */
		public void actionPerformed(ActionEvent e)
		{
			Integer temp = (Integer) ((JButton) e.getSource()).getClientProperty("Bouton");
			if (temp.intValue() == 1) {
				leTaxonGraphique.afficherTextDescription(id);
			} else if (temp.intValue() == 2) {
				leTaxonGraphique.afficherImageGestion(id);
			} else if (temp.intValue() == 3) {
				leTaxonGraphique.afficherOptionGestionTaxRep(id);
			} else if (temp.intValue() == 4) {
				leTaxonGraphique.afficherGestionLien(id);
			}
		}
	}

	private class UneMouseListenerBouton implements MouseListener
	{
		private CaseTaxon moi = null;

		public UneMouseListenerBouton(CaseTaxon m)
		{
			moi = m;
		}

		public void mouseClicked(MouseEvent e)
		{
		}

		/**
		 * Selects the row and clears every active text field, but unlike the panel's own
		 * mousePressed it starts no drag and ignores double clicks.
		 */
		public void mousePressed(MouseEvent e)
		{
			leDescripteurPanel.resetActiveTextFieldId();
			leTaxonGraphique.resetActiveTextFieldId();
			lesReponsesGraphique.resetActiveTextFieldId();
			leTaxonGraphique.setSelectionne(id);
		}

		public void mouseReleased(MouseEvent e)
		{
		}

		/**
		 * The button chrome appears only when no drag is in progress. The scroll and focus steps
		 * repeat the panel's mouseEntered, without the overlay, because the pointer has entered
		 * the button rather than the panel.
		 */
		public void mouseEntered(MouseEvent e)
		{
			if (!leTaxonGraphique.isDrag()) {
				((JButton) e.getComponent()).setContentAreaFilled(true);
				((JButton) e.getComponent()).setBorderPainted(true);
			}
			if (moi.getVisibleRect().y != 0)
				leTaxonGraphique.scrollToVisible(moi.getVisibleRect().y);
			if (22-moi.getVisibleRect().height != 0)
				leTaxonGraphique.scrollToVisible(-(22-moi.getVisibleRect().height));
			leTaxonGraphique.setFocusIn(id);
			leTaxonGraphique.setDropOn();
		}

		/**
		 * Hides the chrome again, whether or not it was shown on entry.
		 */
		public void mouseExited(MouseEvent e)
		{
			((JButton) e.getComponent()).setContentAreaFilled(false);
			((JButton) e.getComponent()).setBorderPainted(false);
		}
	}

	private class MouseListenerTextField implements MouseListener
	{
		private CaseTaxon moi = null;

		public MouseListenerTextField(CaseTaxon m)
		{
			moi = m;
		}

		public void mouseClicked(MouseEvent e)
		{
		}

		public void mousePressed(MouseEvent e)
		{
		}

		public void mouseReleased(MouseEvent e)
		{
		}

		/**
		 * On entering the field, this corrects only top clipping before marking the row as focused
		 * and as a drop target.
		 */
		public void mouseEntered(MouseEvent e)
		{
			if (moi.getVisibleRect().y != 0)
				leTaxonGraphique.scrollToVisible(moi.getVisibleRect().y);
			leTaxonGraphique.setFocusIn(id);
			leTaxonGraphique.setDropOn();
		}

		public void mouseExited(MouseEvent e)
		{
		}
	}
}
