package soltaria.Composant;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Class qui crée un JPanel coloré avec une bordure, dont la couleur
 * change selon l'état (défaut, sélection, survol).
 */

public class ToolTipGradientPanel extends JPanel{
  // Variables privées:
  private Color borderColor = null;
  private Color defColor = null;
  private Color selColor = null;
  private Color hovColor = null;
  private Color currentColor = null;
  private int yStart = 0;

  // Pour la sérialisation (transfert de données et de p'tits trucs)
  private static final long serialVersionUID = 42L;

  public ToolTipGradientPanel(Color bCol, Color dCol, Color sCol, Color hCol,int Ys){
    borderColor = bCol;
    defColor = dCol;
    selColor = sCol;
    hovColor = hCol;
    yStart = Ys;
    // The border is drawn in paintComponent, so a Swing border would draw twice.
    super.setBorder(null);
    setDefaultColor();
  }

  public void setDefaultColor(){currentColor=defColor;repaint();}
  public void setSelectedColor(){currentColor=selColor;repaint();}
  public void setHoverColor(){currentColor=hovColor;repaint();}


	@Override
	// On désactive la prise de focus
	public void requestFocus(){}
  @Override
  // On le dessine avec option antialias
  public void paintComponent(Graphics g){
    Dimension dim=getSize();
    Graphics2D g2=(Graphics2D)g;
    paintDoubleGradient(g2, dim.width, dim.height);
  }

  // Remplit le fond puis trace la bordure ; le bord gauche reste
  // de la couleur du fond jusqu'à yStart
  private void paintDoubleGradient(Graphics2D g2d, int w, int h){
  	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

    g2d.setPaint(currentColor);
    // Leaves column 0 and the last row and column for the border lines.
    g2d.fillRect(1,0,w-2,h-1);

    // Drawn in the fill colour, so the left edge down to yStart-2 merges with the background; with
    // yStart 7 that is rows 0 to 5.
    g2d.drawLine(0,0,0,yStart-2);
    g2d.setPaint(borderColor); 
    // Border colour from yStart-1 down; a yStart of 0 or 1 makes the whole left edge
    // border-coloured.
    g2d.drawLine(0,yStart-1,0,h-1);
    g2d.drawLine(w-1,0,w-1,h-1);
    g2d.drawLine(0,h-1,w-1,h-1);

  }
}
