/*
 * Wraps JToolBar's default border inside a ToolBarBorder, and setPosition forwards its value to
 * that border.
 */
package soltaria.Composant;

import javax.swing.BorderFactory;
import javax.swing.JToolBar;

public class MonToolBar extends JToolBar {

	private static final long serialVersionUID = 42L;

	private ToolBarBorder bordure=new ToolBarBorder(-1);
	
	public MonToolBar(){
		super();
		super.setBorder(BorderFactory.createCompoundBorder(bordure, super.getBorder()));
	}
	
	public void setPosition(int pos){
		bordure.setPosition(pos);
	}
	
}
