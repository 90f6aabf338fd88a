package com.sun.java.swing.plaf.windows;

import java.awt.Graphics;

import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * Stand-in for the split pane divider of the Windows look and feel, a class that only Windows
 * JDKs hold: a plain divider that fills itself with the background it is given.
 */
public class WindowsSplitPaneDivider extends BasicSplitPaneDivider {

	private static final long serialVersionUID = 42L;

	public WindowsSplitPaneDivider(BasicSplitPaneUI ui){
		super(ui);
	}

	public void paint(Graphics g){
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		super.paint(g);
	}

}
