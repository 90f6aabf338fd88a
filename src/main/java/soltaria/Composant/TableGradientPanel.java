package soltaria.Composant;

import soltaria.General;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Table cell panel with a double gradient and border lines only on the right and bottom edges.
 */
public class TableGradientPanel extends JPanel {

	private static final long serialVersionUID = 42L;

	// containing colors for the gradient effect
	private class ColorSet{
		private Color topGradColor1;
		private Color topGradColor2;
		private Color bottomGradColor1;
		private Color bottomGradColor2;
	}
	
	// every sets of colors used for this gradient panel
	private ColorSet selectedColorSet=null;
	private ColorSet defaultColorSet=null;
	private ColorSet hoverColorSet=null;
	private ColorSet currentColorSet=null;

	// the color for the border
	private Color borderColor=null;
	
	public TableGradientPanel(Color bCol){
		super();
		super.setBorder(null);
		borderColor=bCol;
		// set up selected color
		selectedColorSet=new ColorSet();
		selectedColorSet.topGradColor1=General.topGradColorHautSel;
		selectedColorSet.topGradColor2=General.topGradColorBasSel;
		selectedColorSet.bottomGradColor1=General.bottomGradColorHautSel;
		selectedColorSet.bottomGradColor2=General.bottomGradColorBasSel;
		
		// set up default color
		defaultColorSet=new ColorSet();
		defaultColorSet.topGradColor1=General.topGradColorHautDef;
		defaultColorSet.topGradColor2=General.topGradColorBasDef;
		defaultColorSet.bottomGradColor1=General.bottomGradColorHautDef;
		defaultColorSet.bottomGradColor2=General.bottomGradColorBasDef;
		
		// set up hover color
		hoverColorSet=new ColorSet();
		hoverColorSet.topGradColor1=General.topGradColorHautHov;
		hoverColorSet.topGradColor2=General.topGradColorBasHov;
		hoverColorSet.bottomGradColor1=General.bottomGradColorHautHov;
		hoverColorSet.bottomGradColor2=General.bottomGradColorBasHov;

		// initialization
		setDefaultColor();
	}

	/**
	 * set the default color to this gradient panel
	 */
	public void setDefaultColor(){
		currentColorSet=defaultColorSet;
		repaint();
	}

	/**
	 * set the selected color to this gradient panel
	 */
	public void setSelectedColor()
	{
		currentColorSet=selectedColorSet;
		repaint();
	}

	/**
	 * set the hover color to this gradient panel
	 */
	public void setHoverColor()
	{
		currentColorSet=hoverColorSet;
		repaint();
	}

	@Override
	public void requestFocus() {
	}

	@Override
	public void paintComponent(Graphics g){
		// get dimension informations
		Dimension dim=getSize();
		Graphics2D g2=(Graphics2D)g;
		paintSpecialColor(g2,dim.width,dim.height);
	}

	/**
	 * paint special color
	 * @param g2d the graphic
	 */
	private void paintSpecialColor(Graphics2D g2d,int w,int h){
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int moins=0;
		// moins is 1 for even heights, e.g. h=10 gives a top of 5 rows and a bottom of 4, leaving
		// the last row to the border.
		if (Math.ceil(h/2.0)-Math.floor(h/2.0)==0){
			moins=1;
		}
		// drawing borders
		g2d.setPaint(borderColor);
		g2d.drawLine(0,h-1,w-1,h-1);
		g2d.drawLine(w-1,0,w-1,h-1);
		// drawing gradient
		// the bottom part is one pixel shorter for even heights
		GradientPaint GPTop=new GradientPaint(0,0,currentColorSet.topGradColor1,0,(h-2)/2+1,currentColorSet.topGradColor2,true);
		GradientPaint GPBot=new GradientPaint(0,1,currentColorSet.bottomGradColor2,0,((h-2)/2)+1-moins,currentColorSet.bottomGradColor1,true);
		g2d.setPaint(GPTop);
		// Fills stop at w-1 so the right border line stays visible.
		g2d.fillRect(0,0,w-1,(h-2)/2+1);
		g2d.setPaint(GPBot);
		g2d.fillRect(0,((h-2)/2)+1,w-1,((h-2)/2)+1-moins);
	}

}
