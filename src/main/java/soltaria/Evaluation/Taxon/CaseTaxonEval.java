/*
 * Shows one taxon as a row in an evaluation list: its name, an optional value column, buttons for
 * diagnosis, images, documents and a key link, and a right-click menu with the same actions. The
 * constructor resolves the link key and link mode from the Structure, preferring temporary values.
 * It then builds the buttons and the popup and lays them out with a GroupLayout. The owning
 * TaxonGraphiqueEval receives every mouse event together with the taxon id. In return it drives
 * the row through setFocus/setFocusOut and setDiag/setDiagOut for colours, setLien for link
 * visibility and setValueAfficher for the value column.
 */
package soltaria.Evaluation.Taxon;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Structure;
import soltaria.Evaluation.Diagnose.FenetreDiagnose;
import soltaria.Evaluation.OptionFich.ListeOption;
import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

public class CaseTaxonEval extends DoubleGradientPanel implements MouseListener {

	private static final long serialVersionUID = 42L;
	/**
	 * Decides whether the image button and the image menu item are part of this row.
	 */
	private boolean hasImage = false;
	/**
	 * Records whether the last recreation laid out the value column, so setValueAfficher rebuilds
	 * the layout only when the owner's display flag differs from it.
	 */
	private boolean currentVal = false;

	/**
	 * selected, hover and diag are combined by the colour methods below, so each method can pick
	 * the colour for the whole state and not only its own flag.
	 */
	private boolean selected = false;
	private boolean hover = false;
	private boolean diag = false;

	private final ImageIcon Text = new ImageIcon(getClass().getResource("/Icon/text.gif"));
	private final ImageIcon Image = new ImageIcon(getClass().getResource("/Icon/image0.gif"));
	private final ImageIcon Fichier = new ImageIcon(getClass().getResource("/Icon/fichier0.gif"));
	private final ImageIcon imLien = new ImageIcon(getClass().getResource("/Icon/lien.gif"));

	private String text = null;
	private TaxonGraphiqueEval leTaxonGraphiqueEval = null;
	private int id = -1; // id du taxon

	private StructureEval laStructureEval = null;
	private Structure laStructure = null;
	/**
	 * Index of this taxon in the Structure, used for the link lookups and for opening its
	 * documents.
	 */
	private int idStruct = -1;
	/**
	 * When nbFichier is exactly 1, this name serves as the button tooltip and the menu text, and
	 * it is opened directly; otherwise the generic documents list is used.
	 */
	private String nomUniqueFichier = null;
	private int nbFichier = 0;
	private ListeOption uneListeOption = null;

	private FenetreDiagnose laFenetreDiagnose = null;

	// Bouton
	private GroupLayout Layout = null;
	private JButton boutonDignose = null;
	private JButton boutonImage = null;
	private JButton boutonFichier = null;
	private JButton boutonLien = null;
	/**
	 * hasLien is recomputed only by setLien; until then it is false, so the link button and menu
	 * item stay hidden.
	 */
	private boolean hasLien = false;
	private String lienUse = null;
	private int modeLienUse = 0;
	/**
	 * Read only when modeLienUse is 3, as the highest number of taxa still in the diagnosis for
	 * which the link is offered.
	 */
	private int nbLienTaxUse = 0;

	private String toolTipDiag = null;
	private String toolTipImage = null;
	private String toolTipFichier = null;
	private String toolTipLien = null;

	private GroupLayout.ParallelGroup ParallelGroupHorizontal = null;
	private GroupLayout.ParallelGroup ParallelGroupVertical = null;
	private GroupLayout.SequentialGroup SequentialGroupHorizontal = null;

	private JLabel leLabel = null;
	private JLabel valeur = null;

	// Popup
	private JPopupMenu popupCaseReponse = null;
	private JMenuItem diagnose = null;
	private JMenuItem image = null;
	private JMenuItem fichier = null;
	private JMenuItem lien = null;
	private JMenuItem annuler = null;

	private String menuAnnuler = null;
	private String menuImage = null;
	private String menuDiagnose = null;
	private String menuFichier = null;
	private String menuLien = null;

	/**
	 * Language codes 1 to 4 select French, English, German or Italian. Any other code leaves every
	 * string unchanged, so on the first call they all stay null.
	 */
	private void initLangue() {
		int langue = laStructureEval.getLangue();
		if (langue == 1) { // Fr
			menuAnnuler = "Annuler";
			menuImage = "Images";
			menuDiagnose = "Diagnose";
			menuFichier = "Documents g\u00e9n\u00e9raux";
			menuLien = "Lien";

			toolTipDiag = "Afficher la diagnose";
			toolTipImage = "Afficher les images";
			toolTipFichier = "Afficher les Documents g\u00e9n\u00e9raux";
			toolTipLien = "Ouverture de la cl\u00e9 : ";
		} else if (langue == 2) { // An
			menuAnnuler = "Cancel";
			menuImage = "Images";
			menuDiagnose = "Diagnosis";
			menuFichier = "General files";
			menuLien = "Link";

			toolTipDiag = "Show diagnosis";
			toolTipImage = "Show images";
			toolTipFichier = "Show general files";
			toolTipLien = "Key opening : ";
		} else if (langue == 3) { // Al
			menuAnnuler = "Annulieren";
			menuImage = "Bilder";
			menuDiagnose = "Diagnose";
			menuFichier = "Allgemeine Dokumente";
			menuLien = "Verbindung";

			toolTipDiag = "Diagnose anzeigen";
			toolTipImage = "Bilder anzeigen";
			toolTipFichier = "Allgemeine Dokumente anzeigen";
			toolTipLien = "Ein Schl\u00FCssel \u00F6ffnen : ";
		} else if (langue == 4) { // It
			menuAnnuler = "Annulla";
			menuImage = "Immagini";
			menuDiagnose = "Diagnosi";
			menuFichier = "Documenti generali";
			menuLien = "Legame";

			toolTipDiag = "Visualizza la diagnosi";
			toolTipImage = "Visualizza le immagini";
			toolTipFichier = "Visualizza i documenti generali";
			toolTipLien = "Apertura della chiave : ";
		}
	}

	/**
	 * Pushes the current language onto components that already exist, so it must only be called
	 * after the constructor has run construction. The link tooltip gets the prefix plus the key
	 * name only when both a key and a non-zero mode are set.
	 */
	public void setLangue() {
		initLangue();
		boutonDignose.setToolTipText(toolTipDiag);
		boutonImage.setToolTipText(toolTipImage);
		if (nbFichier == 1) {
			boutonFichier.setToolTipText(nomUniqueFichier);
			fichier.setText(nomUniqueFichier);
		} else {
			boutonFichier.setToolTipText(toolTipFichier);
			fichier.setText(menuFichier);
		}

		if ((lienUse != null) && (modeLienUse != 0)) {
			boutonLien.setToolTipText(toolTipLien + lienUse);
		} else {
			boutonLien.setToolTipText(null);
		}

		lien.setText(menuLien);
		diagnose.setText(menuDiagnose);
		image.setText(menuImage);
		annuler.setText(menuAnnuler);
	}

	/**
	 * initLangue must run before construction, because construction copies the menu and tooltip
	 * strings into the components it creates. recreation runs last, so the final layout reflects
	 * the owner's current value-display flag.
	 */
	public CaseTaxonEval(String text, int id, int idStruct, TaxonGraphiqueEval leTaxonGraphique,
			StructureEval laStructureEval, Structure laStructure, boolean image, FenetreDiagnose laFenetreDiagnose,
			String fichier, int nbFichier, ListeOption leListeOption) {

		super(General.couleurBordureCase, 18, null);
		hasImage = image;
		leTaxonGraphiqueEval = leTaxonGraphique;
		this.laStructureEval = laStructureEval;
		this.laStructure = laStructure;
		this.id = id;
		this.idStruct = idStruct;
		this.text = text;
		this.laFenetreDiagnose = laFenetreDiagnose;
		this.nomUniqueFichier = fichier;
		this.nbFichier = nbFichier;
		this.uneListeOption = leListeOption;
		initLangue();

		addMouseListener(this);

		construction();
		recreation();
	}

	@Override
	public void mouseClicked(MouseEvent e) {

	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// A non-zero visible y means the row is cut off at the top, so that offset is passed to
		// the owner to scroll by.
		if (this.getVisibleRect().y != 0) {
			leTaxonGraphiqueEval.scrollToVisible(this.getVisibleRect().y);
		}
		// 22 is the row height fixed by the vertical layout. For example, a visible height of 15
		// sends -7 to the owner to reveal the hidden part at the bottom.
		if ((22 - this.getVisibleRect().height) != 0) {
			leTaxonGraphiqueEval.scrollToVisible(-(22 - this.getVisibleRect().height));
		}
		leTaxonGraphiqueEval.setFocusIn(id);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		leTaxonGraphiqueEval.setFocusOut(id);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Selection happens on every press. A press with a click count above one also opens the
		// diagnosis, passing the link key only when setLien has enabled the link.
		leTaxonGraphiqueEval.setSelectionne(id);
		if (e.getClickCount() > 1) {
			if (hasLien) {
				leTaxonGraphiqueEval.openDiagnose(id, lienUse);
			} else {
				leTaxonGraphiqueEval.openDiagnose(id, null);
			}
		}

		// The popup trigger is tested on both press and release because platforms differ on which
		// of the two events reports it.
		maybeShowPopups(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {

		maybeShowPopups(e);
	}

	private void maybeShowPopups(MouseEvent e) {
		if (e.isPopupTrigger()) {
			popupCaseReponse.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	private void construction() {
		leLabel = new JLabel(text);

		// Value
		valeur = new JLabel();

		valeur.setHorizontalTextPosition(SwingConstants.CENTER);
		valeur.setHorizontalAlignment(SwingConstants.CENTER);

		boutonDignose = new JButton(Text);
		boutonDignose.setToolTipText(toolTipDiag);
		boutonDignose.setBackground(General.topGradColorBasDef);
		boutonDignose.setRolloverEnabled(false);
		boutonDignose.setFocusPainted(false);
		boutonDignose.setContentAreaFilled(false);
		boutonDignose.setBorderPainted(false);
		// The "Bouton" client property (1 diagnosis, 2 images, 3 documents, 4 link) lets the
		// single shared action listener tell the buttons apart.
		boutonDignose.putClientProperty("Bouton", 1);

		boutonImage = new JButton(Image);
		boutonImage.setToolTipText(toolTipImage);
		boutonImage.setBackground(General.topGradColorBasDef);
		boutonImage.setRolloverEnabled(false);
		boutonImage.setFocusPainted(false);
		boutonImage.setContentAreaFilled(false);
		boutonImage.setBorderPainted(false);
		boutonImage.putClientProperty("Bouton", 2);

		boutonFichier = new JButton(Fichier);
		if (nbFichier == 1) {
			boutonFichier.setToolTipText(nomUniqueFichier);
		} else {
			boutonFichier.setToolTipText(toolTipFichier);
		}
		boutonFichier.setBackground(General.topGradColorBasDef);
		boutonFichier.setRolloverEnabled(false);
		boutonFichier.setFocusPainted(false);
		boutonFichier.setContentAreaFilled(false);
		boutonFichier.setBorderPainted(false);
		boutonFichier.putClientProperty("Bouton", 3);

		boutonLien = new JButton(imLien);
		// On remplace par le temp
		String lienTemp = laStructure.getLienTempTax(idStruct);
		if (lienTemp != null) {
			lienUse = lienTemp;
		} else {
			lienUse = laStructure.getLienTax(idStruct);
		}

		int modeLienTemp = laStructure.getModeLienTemp(idStruct);
		if (modeLienTemp != 0) {
			modeLienUse = modeLienTemp;
		} else {
			modeLienUse = laStructure.getModeLien(idStruct);
		}

		if ((lienUse != null) && (modeLienUse != 0)) {
			boutonLien.setToolTipText(toolTipLien + lienUse);
		} else {
			boutonLien.setToolTipText(null);
		}

		if (modeLienUse == 3) {
			int nbLienTaxTemp = laStructure.getNbLienTaxTemp(idStruct);
			// -1 marks an unset temporary count; the stored count is then used.
			if (nbLienTaxTemp != -1) {
				nbLienTaxUse = nbLienTaxTemp;
			} else {
				nbLienTaxUse = laStructure.getNbLienTax(idStruct);
			}
		}

		boutonLien.setBackground(General.topGradColorBasDef);
		boutonLien.setRolloverEnabled(false);
		boutonLien.setFocusPainted(false);
		boutonLien.setContentAreaFilled(false);
		boutonLien.setBorderPainted(false);
		boutonLien.putClientProperty("Bouton", 4);
		// Hidden until setLien decides the link applies to the current diagnosis state.
		boutonLien.setVisible(false);

		// One listener instance of each kind is shared by all four buttons; the client property
		// identifies the source.
		UneMouseListenerBouton mouseListenerBouton = new UneMouseListenerBouton(this);
		UneActionListenerBouton actionListenerBouton = new UneActionListenerBouton();

		boutonDignose.addMouseListener(mouseListenerBouton);
		boutonDignose.addActionListener(actionListenerBouton);
		boutonDignose.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

		boutonImage.addMouseListener(mouseListenerBouton);
		boutonImage.addActionListener(actionListenerBouton);
		boutonImage.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

		boutonFichier.addMouseListener(mouseListenerBouton);
		boutonFichier.addActionListener(actionListenerBouton);
		boutonFichier.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

		boutonLien.addMouseListener(mouseListenerBouton);
		boutonLien.addActionListener(actionListenerBouton);
		boutonLien.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

		// Popup menu
		popupCaseReponse = new JPopupMenu();
		popupCaseReponse.setBackground(General.grisWin);

		diagnose = new JMenuItem(menuDiagnose);
		diagnose.setBackground(General.grisWin);
		// The "Popup" property numbers mirror the button numbers, and 5 is cancel, which only lets
		// the menu close.
		diagnose.putClientProperty("Popup", 1);

		image = new JMenuItem(menuImage);
		image.setBackground(General.grisWin);
		image.putClientProperty("Popup", 2);

		fichier = new JMenuItem();
		if (nbFichier == 1) {
			fichier.setText(nomUniqueFichier);
		} else {
			fichier.setText(menuFichier);
		}
		fichier.setBackground(General.grisWin);
		fichier.putClientProperty("Popup", 3);

		lien = new JMenuItem(menuLien);
		lien.setBackground(General.grisWin);
		lien.putClientProperty("Popup", 4);

		annuler = new JMenuItem(menuAnnuler);
		annuler.setBackground(General.grisWin);
		annuler.putClientProperty("Popup", 5);

		UneActionListenerCaseTaxon actionListenerCaseTaxon = new UneActionListenerCaseTaxon();

		annuler.addActionListener(actionListenerCaseTaxon);
		diagnose.addActionListener(actionListenerCaseTaxon);
		image.addActionListener(actionListenerCaseTaxon);
		fichier.addActionListener(actionListenerCaseTaxon);
		lien.addActionListener(actionListenerCaseTaxon);

		recreationPopup();
		// setValueAfficher runs once the buttons exist and before recreation has ever set
		// currentVal, so the first call may already build the layout once. The constructor then
		// calls recreation again.
		setValueAfficher();
	}

	/**
	 * Rebuilds the whole layout from scratch. Missing buttons are replaced by 20-pixel gaps, so
	 * the value column and the label start at x = 67 in every row. With image and files that is
	 * 7+20+20+20; without image or files it is 7+20+20+20 from the gaps.
	 */
	private void recreation() {
		removeAll();

		Layout = new GroupLayout(this);
		ParallelGroupHorizontal = Layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		ParallelGroupVertical = Layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		SequentialGroupHorizontal = Layout.createSequentialGroup();

		SequentialGroupHorizontal.addGap(7, 7, 7).addComponent(boutonDignose, 20, 20, 20);
		// The 22-pixel gap in the parallel vertical group fixes the row height at 22, and every
		// component is centred within it.
		ParallelGroupVertical.addGap(22, 22, 22).addComponent(boutonDignose, GroupLayout.Alignment.CENTER,
				GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE);

		if (hasImage) {
			SequentialGroupHorizontal.addGap(0, 0, 0).addComponent(boutonImage, 20, 20, 20);
			ParallelGroupVertical.addComponent(boutonImage, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE,
					20, GroupLayout.PREFERRED_SIZE);

			if (nbFichier >= 1) {
				SequentialGroupHorizontal.addGap(0, 0, 0).addComponent(boutonFichier, 20, 20, 20);
				ParallelGroupVertical.addComponent(boutonFichier, GroupLayout.Alignment.CENTER,
						GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE);
			} else {
				SequentialGroupHorizontal.addGap(20, 20, 20);
			}

			if (leTaxonGraphiqueEval.getAfficherVal()) {
				currentVal = true;
				// The value column is a fixed 55 pixels wide plus 7 and 3 pixels of padding. When
				// it is hidden, a 5-pixel gap takes its place.
				SequentialGroupHorizontal.addGap(7, 7, 7).addComponent(valeur, 55, 55, 55).addGap(3, 3, 3);
				ParallelGroupVertical.addComponent(valeur, GroupLayout.Alignment.CENTER);
			} else {
				currentVal = false;
				SequentialGroupHorizontal.addGap(5, 5, 5);
			}
		} else {
			if (nbFichier >= 1) {
				SequentialGroupHorizontal.addGap(0, 0, 0).addComponent(boutonFichier, 20, 20, 20);
				ParallelGroupVertical.addComponent(boutonFichier, GroupLayout.Alignment.CENTER,
						GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE);
			} else {
				SequentialGroupHorizontal.addGap(20, 20, 20);
			}

			// In the no-image branch this gap stands in for the image button's 20 pixels.
			SequentialGroupHorizontal.addGap(20, 20, 20);

			if (leTaxonGraphiqueEval.getAfficherVal()) {
				currentVal = true;
				SequentialGroupHorizontal.addGap(7, 7, 7).addComponent(valeur, 55, 55, 55).addGap(3, 3, 3);
				ParallelGroupVertical.addComponent(valeur, GroupLayout.Alignment.CENTER);
			} else {
				currentVal = false;
				SequentialGroupHorizontal.addGap(5, 5, 5);
			}
		}

		// The label may shrink to 40 pixels but grows no wider than its preferred size. The
		// stretchable gap after it absorbs the spare width, so the link button sits against the
		// right edge.
		SequentialGroupHorizontal.addComponent(leLabel, 40, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(8, 8, Short.MAX_VALUE);
		ParallelGroupVertical.addComponent(leLabel, GroupLayout.Alignment.CENTER);
		SequentialGroupHorizontal.addComponent(boutonLien, 20, 20, 20).addGap(7, 7, 7);
		ParallelGroupVertical.addComponent(boutonLien, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 20,
				GroupLayout.PREFERRED_SIZE);
		ParallelGroupHorizontal.addGroup(SequentialGroupHorizontal);

		Layout.setHorizontalGroup(ParallelGroupHorizontal);
		Layout.setVerticalGroup(ParallelGroupVertical);

		setLayout(Layout);
	}

	/**
	 * Diagnosis always comes first and cancel always comes last after a separator. Optional items
	 * appear only when their feature applies. The method is called again on every setLien because
	 * hasLien may have changed.
	 */
	private void recreationPopup() {
		popupCaseReponse.removeAll();
		popupCaseReponse.add(diagnose);

		if (hasImage) {
			popupCaseReponse.add(image);
		}

		if (nbFichier >= 1) {
			popupCaseReponse.add(fichier);
		}

		if (hasLien) {
			popupCaseReponse.add(lien);
		}

		popupCaseReponse.addSeparator();
		popupCaseReponse.add(annuler);
	}

	public int getPlusImage() {
		if (hasImage) {
			return 65;
		} else {
			return 85;
		}
	}

	/**
	 * Rounds to two decimals, half up: 0.456 gives 45.6 + 0.5 = 46.1, floor 46, result 0.46.
	 */
	private Double valueAffToPourcent(double value) {
		return new Double((new Double(Math.floor((value * 100) + 0.5))) / 100);
	}

	public int getId() {
		return id;
	}

	public String getIntitule() {
		return text;
	}

	/**
	 * Mode 1 offers the link only when the taxon is in the diagnosis as its only member. Mode 2
	 * offers it whenever the taxon is in the diagnosis. Mode 3 offers it when it is in the
	 * diagnosis and the count is at most nbLienTaxUse; with a limit of 3, a count of 2 shows the
	 * link and 4 hides it. Mode 4 always offers it. Any other mode leaves it off. For modes 1 to 3
	 * inDiag is unboxed, so it must not be null there.
	 */
	public void setLien(int nbInDiag, Boolean inDiag) {
		hasLien = false;

		if ((lienUse != null) && (modeLienUse != 0)) {

			switch (modeLienUse) {
			case 1:
				if (inDiag && (nbInDiag == 1)) {
					hasLien = true;
				}
				break;

			case 2:
				if (inDiag) {
					hasLien = true;
				}
				break;

			case 3: // Valeur entrer
				if (inDiag && (nbInDiag <= nbLienTaxUse)) {
					hasLien = true;
				}
				break;

			case 4: // Toujours
				hasLien = true;
				break;
			}

			if (hasLien) {
				boutonLien.setVisible(true);
				recreationPopup();
			} else {
				boutonLien.setVisible(false);
				recreationPopup();
			}
		} else {
			boutonLien.setVisible(false);
			recreationPopup();
		}
	}

	/**
	 * Shows the two values returned for this taxon, each rounded to two decimals. For example,
	 * {0.456, 1.0} displays "0.46/1.0". The returned array must hold at least two elements. The
	 * layout is rebuilt only when the column's presence changes compared with currentVal.
	 */
	public void setValueAfficher() {
		if (leTaxonGraphiqueEval.getAfficherVal()) {
			double[] retour = laStructureEval.getValeurAfficher(id); // Id du taxon
			Double valD = valueAffToPourcent(retour[0]);
			Double eviD = valueAffToPourcent(retour[1]);
			valeur.setText(String.valueOf(valD) + "/" + String.valueOf(eviD));

			if (!currentVal) {
				recreation();
			}
		} else {
			valeur.setText("");
			if (currentVal) {
				recreation();
			}
		}
	}

	public void setSelectionne() {
	}

	public void setDeselectionne() {

	}

	/**
	 * Hovering keeps the selected colours when the row is selected and otherwise uses the hover
	 * variants. Only the diagnosis and image buttons are recoloured.
	 */
	public void setFocus() {
		if (selected) { // Cas sélectionOnly
			if (diag) {
				boutonDignose.setBackground(General.topGradColorBasDiagSel);
				boutonImage.setBackground(General.topGradColorBasDiagSel);
				setDiagColorSel(false);
			} else {
				setSelectedColor(false);
				boutonDignose.setBackground(General.topGradColorBasSel);
				boutonImage.setBackground(General.topGradColorBasSel);
			}
		} else {
			if (diag) {
				boutonDignose.setBackground(General.topGradColorBasDiagHov);
				boutonImage.setBackground(General.topGradColorBasDiagHov);
				setDiagColorHov(false);
			} else {
				boutonDignose.setBackground(General.topGradColorBasHov);
				boutonImage.setBackground(General.topGradColorBasHov);
				setHoverColor(false);
			}
		}
		hover = true;
	}

	/**
	 * Leaving the row restores the selected colours if it is selected; otherwise it falls back to
	 * the diagnosis colours when diag is set, or to the defaults.
	 */
	public void setFocusOut() {
		if (selected) { // Cas sélectionOnly
			if (diag) {
				boutonDignose.setBackground(General.topGradColorBasDiagSel);
				boutonImage.setBackground(General.topGradColorBasDiagSel);
				setDiagColorSel(false);
			} else {
				setSelectedColor(false);
				boutonDignose.setBackground(General.topGradColorBasSel);
				boutonImage.setBackground(General.topGradColorBasSel);
			}
		} else {
			if (diag) {
				boutonDignose.setBackground(General.topGradColorBasDiag);
				boutonImage.setBackground(General.topGradColorBasDiag);
				setDiagColor();
			} else {
				boutonDignose.setBackground(General.topGradColorBasDef);
				boutonImage.setBackground(General.topGradColorBasDef);
				setDefaultColor();
			}
		}
		hover = false;
	}

	/**
	 * The diag flag is set after recolouring, so setFocus and setFocusOut pick the diagnosis
	 * variants from then on.
	 */
	public void setDiag() {
		if (selected) {
			setDiagColorSel(false);
			boutonDignose.setBackground(General.topGradColorBasDiagSel);
			boutonImage.setBackground(General.topGradColorBasDiagSel);
		} else {
			setDiagColor();
			boutonDignose.setBackground(General.topGradColorBasDiag);
			boutonImage.setBackground(General.topGradColorBasDiag);
		}
		diag = true;
	}

	/**
	 * Leaving the diagnosis state returns an unselected row to its hover or default colours,
	 * depending on whether the pointer is still over it.
	 */
	public void setDiagOut() {
		if (!selected) {
			if (hover) {
				boutonDignose.setBackground(General.topGradColorBasHov);
				boutonImage.setBackground(General.topGradColorBasHov);
				setHoverColor(false);
			} else {
				boutonDignose.setBackground(General.topGradColorBasDef);
				boutonImage.setBackground(General.topGradColorBasDef);
				setDefaultColor();
			}
		} else {
			setSelectedColor(false);
			boutonDignose.setBackground(General.topGradColorBasSel);
			boutonImage.setBackground(General.topGradColorBasSel);
		}
		diag = false;
	}

	// ActionListener + MouseListener des boutons
	private class UneActionListenerBouton implements ActionListener {
		public UneActionListenerBouton() {
		}

		@Override
		public void actionPerformed(ActionEvent e) { // lancement de la fenêtre

			// The property value is unboxed in the comparisons below, so every button reaching
			// this listener must carry a "Bouton" number.
			Integer temp = (Integer) ((JButton) e.getSource()).getClientProperty("Bouton");

			if (temp == 1) {
				if (hasLien) {
					leTaxonGraphiqueEval.openDiagnose(id, lienUse);
				} else {
					leTaxonGraphiqueEval.openDiagnose(id, null);
				}
			} else if (temp == 2) {
				laFenetreDiagnose.openImage(id);
			} else if (temp == 3) {
				// With exactly one document it is opened by name. With several, the list for this
				// structure index is shown. With none, nothing happens.
				if (nbFichier >= 1) {
					if (nbFichier == 1) {
						uneListeOption.ouvrirTax(nomUniqueFichier, idStruct);
					} else {
						uneListeOption.setVisible(idStruct);
					}
				}
			} else if (temp == 4) {
				leTaxonGraphiqueEval.openLien(lienUse);
			}
		}
	}

	private class UneMouseListenerBouton implements MouseListener {

		/**
		 * The panel whose visible rectangle is measured; the event's component is the button and
		 * not the row.
		 */
		private CaseTaxonEval moi = null;

		public UneMouseListenerBouton(CaseTaxonEval m) {
			moi = m;
		}

		@Override
		public void mouseClicked(MouseEvent e) {
		}

		@Override
		public void mousePressed(MouseEvent e) {
			// A button receives the presses that would otherwise reach the panel's own listener,
			// so it repeats the row selection.
			leTaxonGraphiqueEval.setSelectionne(id);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
		}

		@Override
		public void mouseEntered(MouseEvent e) {
			((JButton) e.getComponent()).setContentAreaFilled(true);
			((JButton) e.getComponent()).setBorderPainted(true);
			// Entering a child button gives the panel a mouseExited, which calls setFocusOut. This
			// handler therefore repeats the scroll and focus-in so the row stays highlighted. The
			// test on -y is the same as y != 0.
			if ((-moi.getVisibleRect().y) != 0) {
				leTaxonGraphiqueEval.scrollToVisible(moi.getVisibleRect().y);
			}
			if ((22 - moi.getVisibleRect().height) != 0) {
				leTaxonGraphiqueEval.scrollToVisible(-(22 - moi.getVisibleRect().height));
			}
			leTaxonGraphiqueEval.setFocusIn(id);
		}

		@Override
		public void mouseExited(MouseEvent e) {
			((JButton) e.getComponent()).setContentAreaFilled(false);
			((JButton) e.getComponent()).setBorderPainted(false);
		}
	}

	// ActionListener du popup
	private class UneActionListenerCaseTaxon implements ActionListener {
		public UneActionListenerCaseTaxon() {
		}

		@Override
		public void actionPerformed(ActionEvent e) {

			// Same numbering as the buttons, with 5 for cancel; its empty branch does nothing more
			// than let the menu close.
			Integer temp = (Integer) ((JMenuItem) e.getSource()).getClientProperty("Popup");

			if (temp == 1) {
				if (hasLien) {
					leTaxonGraphiqueEval.openDiagnose(id, lienUse);
				} else {
					leTaxonGraphiqueEval.openDiagnose(id, null);
				}
			} else if (temp == 2) {
				laFenetreDiagnose.openImage(id);
			} else if (temp == 3) {
				if (nbFichier >= 1) {
					if (nbFichier == 1) {
						uneListeOption.ouvrirTax(nomUniqueFichier, idStruct);
					} else {
						uneListeOption.setVisible(idStruct);
					}
				}
			} else if (temp == 4) {
				leTaxonGraphiqueEval.openLien(lienUse);
			} else if (temp == 5) {

			}
		}
	}
}
