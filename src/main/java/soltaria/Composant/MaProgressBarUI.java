/*
 * Paints the filled part of a Swing progress bar as two stacked vertical gradients, an upper half
 * and a lower half. Colors come from one of two four-color sets, built once in the constructor
 * from General's static colors. setDiagColor picks which set later paints use. paint only asks the
 * base class for the filled width and fills two rectangles; it draws nothing when that width is
 * zero.
 */
package soltaria.Composant;

import soltaria.General;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class MaProgressBarUI extends BasicProgressBarUI {

	private static final long serialVersionUID = 42L;

	private class ColorSet{
		private Color topGradColor1;
		private Color topGradColor2;
		private Color bottomGradColor1;
		private Color bottomGradColor2;
	}
	
	private ColorSet selectedColorSet=null;
	private ColorSet diagColorSet=null;
	private boolean diagColor=false;
	
	public MaProgressBarUI(){
		super();
		
		// set up normal color
		selectedColorSet=new ColorSet();
		selectedColorSet.topGradColor1=General.topGradColorHautSel;
		selectedColorSet.topGradColor2=General.topGradColorBasSel;
		selectedColorSet.bottomGradColor1=General.bottomGradColorHautSel;
		selectedColorSet.bottomGradColor2=General.bottomGradColorBasSel;

		// set up diag color
		diagColorSet=new ColorSet();
		diagColorSet.topGradColor1=General.topGradColorHautDiag;
		diagColorSet.topGradColor2=General.topGradColorBasDiag;
		diagColorSet.bottomGradColor1=General.bottomGradColorHautDiag;
		diagColorSet.bottomGradColor2=General.bottomGradColorBasDiag;
		
	}

	/**
	 * Only stores the flag and requests no repaint, so the change shows on the next paint.
	 */
	public void setDiagColor(boolean dc){
		diagColor=dc;
	}

	@Override
	public void paint(Graphics g, JComponent c) {

		// select color
		ColorSet set=null;
		if (!diagColor){
			set=selectedColorSet;
		}else{
			set=diagColorSet;
		}

		// determine the width to use
		int nx=0;
		int ny=0;
		Insets b = progressBar.getInsets();	// area for border
		int barRectX = b.left-1;
		int barRectY = b.top-1;
		int barRectWidth = progressBar.getWidth() - (b.right + barRectX);
		int barRectHeight = progressBar.getHeight() - (b.bottom + barRectY);
		// With insets of 2 on every side and a 100-pixel-wide bar, barRectX is 1, barRectWidth is
		// 100-(2+1)=97, and getAmountFull receives 98.
		int amountFull = getAmountFull(b, barRectWidth+1, barRectHeight);

		// paint the progress bar
		if (amountFull>0){
			Graphics2D g2d = (Graphics2D) g;
			g2d.setPaint(new GradientPaint(nx+barRectX,ny+ barRectY, set.topGradColor1, nx+ barRectX, (barRectHeight/2)+1, set.topGradColor2));
			g2d.fillRect(nx + barRectX, ny+barRectY, amountFull, barRectHeight/2+1);
			g2d.setPaint(new GradientPaint(0, (barRectHeight/2)+2, set.bottomGradColor1, 0, barRectHeight+1, set.bottomGradColor2));
			// The lower fill starts barRectHeight/2+1 rows down, directly under the upper fill.
			g2d.fillRect(nx + barRectX, ny+barRectY + (barRectHeight/2+1), amountFull, barRectHeight/2+1);
		}

	}
}
