package soltaria.Composant;

import soltaria.General;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Class qui permet de dessiner un trait sous la barre de menu, comme ToolBarBorder en position 0.
 */

public class MenuBarBorder extends AbstractBorder{
  // Pour la sérialisation (transfert de données et de p'tits trucs)
  private static final long serialVersionUID = 42L;

  // Le constructeur
  public MenuBarBorder(){}

  // Un pixel en bas pour le trait, que la barre de menu ne recouvre donc pas
  public Insets getBorderInsets(Component c, Insets insets){
    insets.set(0,0,1,0);
    return insets;
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height){
    g.setColor(General.colorPanelTitre);
    g.drawLine(x,y+height-1,x+width-1,y+height-1);// trait en bas
  }

}
