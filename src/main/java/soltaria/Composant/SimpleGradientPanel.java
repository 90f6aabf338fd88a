package soltaria.Composant;

import soltaria.General;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Rounded panel painted either with a three-state double gradient or with one flat color plus
 * border.
 */
public class SimpleGradientPanel extends JPanel {

	private static final long serialVersionUID = 42L;

	private int outerRoundRectSize=0;
	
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
	
	private boolean dragged=false;
	
	private boolean reduceBorder=false;
	
	private Color normal=null;
	private Color border=null;
	
	private Boolean special=false;
	
	public SimpleGradientPanel(Color bCol, int round, Color norm, boolean spe){
		super();
		super.setBorder(null);
		// Not opaque, so Swing paints the parent under the rounded corners first.
		setOpaque(false);
		borderColor=bCol;
		outerRoundRectSize=round;
		special=spe;
		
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

		// A null norm starts on the default gradient; otherwise the flat color and the constructor
		// border color are used.
		if (norm==null){
			// initialization
			setDefaultColor(false);
		}else{
			setNormalColor(norm, borderColor);
		}

	}

	/**
	 * set the default color to this gradient panel
	 */
	public void setDefaultColor(boolean min)
	{
		currentColorSet=defaultColorSet;
		dragged=false;
		normal=null;
		border=null;
		reduceBorder=min;
		repaint();
	}

	/**
	 * set the selected color to this gradient panel
	 */
	public void setSelectedColor(boolean min)
	{
		currentColorSet=selectedColorSet;
		dragged=false;
		normal=null;
		border=null;
		reduceBorder=min;
		repaint();
	}

	/**
	 * set the hover color to this gradient panel
	 */
	public void setHoverColor(boolean min)
	{
		currentColorSet=hoverColorSet;
		dragged=false;
		normal=null;
		border=null;
		reduceBorder=min;
		repaint();
	}

	/**
	 * set the dragged color to this gradient panel
	 */
	public void setDraggedColor(){
		currentColorSet=selectedColorSet;
		dragged=true;
		normal=null;
		border=null;
		reduceBorder=false;
		repaint();
	}

	/**
	 * set the normal color to this gradient panel
	 */
	public void setNormalColor(Color norm, Color bord){
		// Clearing currentColorSet is only safe because paintComponent checks normal first; the
		// gradient setters reset normal to null.
		currentColorSet=null;
		dragged=false;
		reduceBorder=false;
		normal=norm;
		border=bord;
		repaint();
	}

	/**
	 * Empty on purpose, so this panel never takes the keyboard focus.
	 */
	@Override
	public void requestFocus() {
	}

	@Override
	public void paintComponent(Graphics g){
		// get dimension informations
		Dimension dim=getSize();
		Graphics2D g2=(Graphics2D)g;
		Insets inset=getInsets();
		int vWidth=dim.width-(inset.left+inset.right);
		int vHeight=dim.height-(inset.top+inset.bottom);
		// A non-null normal color takes precedence over any gradient state.
		if (normal==null){
			paintDoubleGradient(g2, inset.left, inset.top, vWidth, vHeight, dim.height);
		}else{
			paintNormalColor(g2, inset.left, inset.top, vWidth, vHeight, dim.height, normal, border);
		}
	}

	/**
	 * paint double gradient
	 * @param g2d the graphic
	 */
	private void paintDoubleGradient(Graphics2D g2d,int x,int y,int w,int h,int height){
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int tourbillon=0;
		// While dragged, both gradients start one pixel to the right, which tilts them slightly.
		if (dragged){
			tourbillon=1;
		}
		// Reduced mode paints two pixels shorter, leaving a gap at the bottom.
		if (reduceBorder){
			h=h-2;
		}
		int add=0;
		// Special panels extend the fill one pixel up and left over the outline.
		if (special){
			add=1;
		}else{
			add=0;
		}
		GradientPaint GPTop=new GradientPaint(tourbillon,1,currentColorSet.topGradColor1,0,(h-2)/2,currentColorSet.topGradColor2,true);
		GradientPaint GPBot=new GradientPaint(tourbillon,2,currentColorSet.bottomGradColor2,0,((h-2)/2)+1,currentColorSet.bottomGradColor1,true);
		g2d.setPaint(borderColor);
		g2d.drawRoundRect(0,0,w-1,h-1, outerRoundRectSize, outerRoundRectSize);
		g2d.setPaint(GPTop);
		g2d.fillRoundRect(1-add,1-add,w-2+add,((h-2)/2)+1-add, outerRoundRectSize, outerRoundRectSize);
		g2d.setPaint(GPBot);
		// val has a fraction only when h is odd, e.g. h=9 gives 4.5+1=5.5, so plus=1 and the
		// bottom fill grows a pixel to reach the edge.
		double val=((h-2)/2.0)+1.0;
		int plus=0;
		if (Math.ceil(val)-val!=0){
			plus=1;
		}
		g2d.fillRoundRect(1-add,1+((h-2)/2)-1,w-2+add,((h-2)/2)+1+plus, outerRoundRectSize, outerRoundRectSize);
		g2d.setPaint(currentColorSet.topGradColor2);
		// The two lines redraw the seam between halves in solid colors so the rounded fills meet
		// cleanly.
		g2d.drawLine(1,(h/2)-1,w-2,(h/2)-1);
		g2d.setPaint(currentColorSet.bottomGradColor1);
		g2d.drawLine(1,h/2,w-2,h/2);
	}

	/**
	 * paint normal color, paint whole paintbox with one color, the border with the given border color
	 */
	private void paintNormalColor(Graphics2D g2d,int x,int y,int w,int h,int height, Color n, Color b){
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setPaint(b);
		g2d.drawRoundRect(0,0,w-1,h-1, outerRoundRectSize, outerRoundRectSize);
		g2d.setPaint(n);
		g2d.fillRoundRect(1,1,w-2,h-2, outerRoundRectSize, outerRoundRectSize);
	}
    
    public int getOuterRoundRectSize(){
    	return outerRoundRectSize;
    }
    
    public void setOuterRoundRectSize(int outerRoundRectSize){
    	this.outerRoundRectSize=outerRoundRectSize;
    }
    
}
