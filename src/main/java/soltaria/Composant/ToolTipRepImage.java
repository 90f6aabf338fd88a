package soltaria.Composant;

import soltaria.General;

import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JWindow;

/**
 * Class qui sert à réprésenter les tooltip de l'arbre des descripteurs.
 */

public class ToolTipRepImage extends JWindow{
  // Pour la sérialisation (transfert de données et de p'tits trucs)
  private static final long serialVersionUID = 42L;

  // Variables privées:
  private static final int decalage = 7;
  /**
   * Used as left, right and bottom margin; the top margin is decalage.
   */
  private int gapBord = 0;  // la marge autour du texte
  private String text = null; // c'est le texte affiché
  private GroupLayout layoutTotal = null; // c'est pour positionner la zone texte dans la fenêtre
  private JTextPane textArea = null; // c'est le pp qu'a les textes
  private GroupLayout layout = null; // c'est pour mettre le JScrollPane dans la zone texte
  private JScrollPane scrollText = null; // le conteneur défilant du texte
  private ToolTipGradientPanel laZoneText = null; // c'est la zone colorée selon la sélection ou le survol

   /**
   * Constructeur unique.
   * @param txt Le texte à afficher.
   * @param gB le gapBord
   * @param Ys yStart quand même de tooltipgradientpanel
   */
  public ToolTipRepImage(String txt, int gB, int Ys){
    // je récupère le gapBord
    gapBord = gB;
    // je récupère mon texte
		text = txt;
    // je suis prioritaire
    this.setAlwaysOnTop(true);
    // je prépare ma zone texte
    laZoneText = new ToolTipGradientPanel(General.colorPanelTitre,
            General.grisWin,
            General.bleuSel,
            General.grisWin,
            Ys);
    // c'est le texte
    textArea = new JTextPane();
    textArea.setBorder(null);
    textArea.setText(text);
    textArea.setFont(new Font("Tahoma", 0, 11));
    textArea.setBackground(General.grisWin);
    // le scrolleur n'a pas de barres
    scrollText = new JScrollPane();
    scrollText.setBackground(General.grisWin);
    scrollText.setViewportView(textArea);
    scrollText.setBorder(null);
    // No bars: the window is resized to the text instead, so bars would only take room.
    scrollText.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    scrollText.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    // je monte ma zone texte
    layout = new GroupLayout(laZoneText);
    layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
              .addGap(gapBord,gapBord, gapBord)
              .addComponent(scrollText, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE)
              .addGap(gapBord,gapBord,gapBord)));
    layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
              .addGap(decalage, decalage, decalage)
              .addComponent(scrollText, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE)
              .addGap(gapBord,gapBord, gapBord)));
    laZoneText.setLayout(layout);
    // je prépare ma fenêtre
    this.windowInit();
    // je la monte
    layoutTotal = new GroupLayout(this.getContentPane());
    layoutTotal.setHorizontalGroup(
            layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(laZoneText,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE));
    layoutTotal.setVerticalGroup(
            layoutTotal.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(laZoneText,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE));
    this.setLayout(layoutTotal);
    

  }

  // on prépare, on place, on prend la mesure
  public void montrer(int xHG, int yHG, int larg, boolean sel)
  {
    if(sel)
    {
      laZoneText.setSelectedColor();
      textArea.setBackground(General.bleuSel);
      scrollText.setBackground(General.bleuSel);
    }
    else
    {
      laZoneText.setHoverColor();
      textArea.setBackground(General.grisWin);
      scrollText.setBackground(General.grisWin);
    }
    // First sizing with the preferred height so the window can be shown and the text pane laid out
    // at this width.
    this.setSize(larg+gapBord+5+1,this.getPreferredSize().height);
    // Moves left by gapBord so the text itself starts at xHG.
    this.setLocation(xHG-gapBord, yHG);
    this.setVisible(true);
    // Resizes after showing, once the wrapped text height at this width is known; adds the top
    // margin decalage and the bottom gapBord.
    this.setSize(larg+gapBord+5+1,textArea.getPreferredSize().height+decalage+gapBord);
  }

  public void cache(){this.setVisible(false);}

}
