package soltaria.Composant;

import soltaria.General;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.AbstractBorder;

/**
 * Class qui permet d'adapter un AbstractBorder aux pannels qui composent la ToolBar.
 */

public class ToolBarBorder extends AbstractBorder{
  // Pour la sérialisation (transfert de données et de p'tits trucs)
  private static final long serialVersionUID = 42L;


  // Variables privées
  private int currentPos = -1;

  // Le constructeur
  public ToolBarBorder(int pos){currentPos=pos;}

  // Permet de dire comment dessiner la bordure
  public void setPosition(int pos){currentPos=pos;}


  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height){
    g.translate(x, y);
    g.setColor(General.colorPanelTitre);
    // -1 means no border at all; the colour is set even in that case.
    if(currentPos == -1)return;
    if(currentPos == 0){// trait en bas
      
      // Positions: 0 bottom line, 1 none, 2 right line, 3 left line; any other value draws
      // nothing.
      g.drawLine(0,height-1,width-1,height-1);
    }
    else if(currentPos == 2)// trait à droite
    {
      g.drawLine(width-1,0,width-1,height-1);
    }
    else if(currentPos == 1)return;// RIEN
    else if(currentPos == 3)// trait à gauche
    {
      g.drawLine(0,0,0,height-1);
    }
  }

}
