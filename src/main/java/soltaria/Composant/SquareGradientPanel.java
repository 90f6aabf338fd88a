package soltaria.Composant;

import soltaria.General;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Square two-gradient panel whose hover and selected states can fade using background threads.
 */
public class SquareGradientPanel extends JPanel {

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
	private volatile ColorSet currentColorSet=null;

	// the color for the border
	private Color borderColor=null;
	
	private boolean hideUp=false;
	private boolean hideDown=false;
	private boolean hide=false;
	
	// the vectors for this gradient panel
	private Vector topGradColorsHautHov2Sel=null;
	private Vector topGradColorsBasHov2Sel=null;
	private Vector bottomGradColorsHautHov2Sel=null;
	private Vector bottomGradColorsBasHov2Sel=null;

	// the threads switching the vectors
	private ThreadEffect currentThread2Sel=null;
	private ThreadEffect currentThread2Hov=null;	

	// private thread class
	private class ThreadEffect extends Thread{

		private int boucle=0;

		private ColorSet useSet=null;
		private SquareGradientPanel moi=null;
		
		private volatile boolean closeDef=false;

		// sens unique finissant sur la selection
		private static final int UP=1;

		// sens inverse finissant sur un hover ou un default
		private static final int DOWN=2;

		// ends on the default color
		private static final int ENDDEF=1;

		// ends on the hover color
		private static final int ENDHOV=2;
		
		private int sens=UP;
		private volatile int end=ENDHOV;

		public ThreadEffect(int b, SquareGradientPanel m, int s){
			moi=m;
			boucle=b;
			useSet=new ColorSet();
			closeDef=false;
			sens=s;
		}

		public void run(){
			// Each step repaints then sleeps 40 ms, so 11 steps take about 440 ms.
			for (int I=0;I<=boucle-1;I++){
				// test if will use sens down or sens up
				int useI=I;
				if (sens==DOWN){
					// if sens down numbers will be reversed
					useI=(boucle-1)-I;
				}
				useSet=new ColorSet();
				useSet.topGradColor1=(Color)topGradColorsHautHov2Sel.elementAt(useI);
				useSet.topGradColor2=(Color)topGradColorsBasHov2Sel.elementAt(useI);
				useSet.bottomGradColor1=(Color)bottomGradColorsHautHov2Sel.elementAt(useI);
				useSet.bottomGradColor2=(Color)bottomGradColorsBasHov2Sel.elementAt(useI);
				// currentColorSet is written from this thread while painting reads it on the event
				// thread, so each step fills a new useSet before publishing it.
				currentColorSet=useSet;
				moi.repaint();
				// On closeDef the loop index is pushed past the end so the fade stops after the
				// current step; the thread then sets default.
				if (closeDef){
					// we need to stop at the position we are right now
					I=boucle+1;
					this.interrupt();
				}
				try{
					sleep(40);
				}catch(InterruptedException ex){};
			}
			if (!closeDef){
				if (sens==UP){
					currentColorSet=selectedColorSet;
				}else if (sens==DOWN){
					if (end==ENDHOV){
						currentColorSet=hoverColorSet;
					}else if (end==ENDDEF){
						currentColorSet=defaultColorSet;
					}
				}
				moi.repaint();
			}else{
				currentColorSet=defaultColorSet;
				moi.repaint();
			}
		}

		public void closeDef(){
			closeDef=true;
		}

	}

	public SquareGradientPanel(Color bCol){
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

		// set up general sets
		topGradColorsHautHov2Sel=General.getTopGradColorsHautHov2Sel();
		topGradColorsBasHov2Sel=General.getTopGradColorsBasHov2Sel();
		bottomGradColorsHautHov2Sel=General.getBottomGradColorsHautHov2Sel();
		bottomGradColorsBasHov2Sel=General.getBottomGradColorsBasHov2Sel();

		// initialization
		currentColorSet=defaultColorSet;
		setDefaultColor();
	}

	/**
	 * set the default color to this gradient panel
	 */
	public void setDefaultColor(){
		// A running selection fade is told to stop and end on default.
		if (currentThread2Sel!=null){
			currentThread2Sel.closeDef();
			currentColorSet=defaultColorSet;
		}
		// While a hover fade runs, the color is left for the thread to finish; setEndDef chooses
		// where it lands.
		if (currentThread2Hov!=null){
			if (!currentThread2Hov.isAlive()){
				currentColorSet=defaultColorSet;
			}
		}else{
			currentColorSet=defaultColorSet;
		}
		repaint();
	}

	/**
	 * set the selected color to this gradient panel
	 */
	public void setSelectedColor(boolean th)
	{
		// A new fade starts only if none of the same kind is alive; otherwise the call is ignored.
		if (true==th){
			// will go selected
			// sens is up
			if (currentThread2Sel!=null){
				// verify if no thread is running
				if (!currentThread2Sel.isAlive()){
					// generating gradient thread
					currentThread2Sel=new ThreadEffect(11,this,ThreadEffect.UP);
					currentThread2Sel.start();
				}
			}else{
				// generating gradient thread
				currentThread2Sel=new ThreadEffect(11,this,ThreadEffect.UP);
				currentThread2Sel.start();
			}
		}else{
			// no fading, go selected directly
			if (currentThread2Sel!=null){
				// verify if no thread is running
				if (!currentThread2Sel.isAlive()){
					currentColorSet=selectedColorSet;
				    repaint();
				}
			}else if (currentThread2Hov!=null){
				// verify if no thread is running
				if (!currentThread2Hov.isAlive()){
					currentColorSet=selectedColorSet;
				    repaint();
				}
			}else{
				currentColorSet=selectedColorSet;
			    repaint();
			}
		}
	}

	/**
	 * set the hover color to this gradient panel
	 */
	public void setHoverColor(boolean th)
	{
		if (true==th){
			// will go hover
			// sens is down
			if (currentThread2Hov!=null){
				// verify if no thread is running
				if (!currentThread2Hov.isAlive()){
					// generating gradient thread
					currentThread2Hov=new ThreadEffect(11,this,ThreadEffect.DOWN);
					currentThread2Hov.start();
				}
			}else{
				// generating gradient thread
				currentThread2Hov=new ThreadEffect(11,this,ThreadEffect.DOWN);
				currentThread2Hov.start();
			}
		}else{
			// no fading, go hover directly
			if (currentThread2Hov!=null){
				// verify if no thread is running
				if (!currentThread2Hov.isAlive()){
					currentColorSet=hoverColorSet;
				    repaint();
				}
			}else{
				currentColorSet=hoverColorSet;
			    repaint();
			}
		}
	}

	/**
	 * sets that the hover thread will end on the default color
	 */	
	public void setEndDef(){
		// Both end setters are no-ops before the first hover fade exists.
		if (currentThread2Hov!=null){
			currentThread2Hov.end=ThreadEffect.ENDDEF;
		}
	}

	/**
	 * sets that the hover thread will end on the hover color
	 */
	public void setEndHov(){
		if (currentThread2Hov!=null){
			currentThread2Hov.end=ThreadEffect.ENDHOV;
		}
	}
	
	/**
	 * Empty on purpose, so this panel never takes the keyboard focus.
	 */
	@Override
	public void requestFocus() {
	}

	@Override
	public void paintComponent(Graphics g){
		if (!hide){
			// get dimension informations
			Dimension dim=getSize();
			Graphics2D g2=(Graphics2D)g;
			paintDoubleGradient(g2,dim.width,dim.height);
		}
	}

	/**
	 * paint double gradient
	 * @param g2d the graphic
	 */
	private void paintDoubleGradient(Graphics2D g2d,int w,int h){
		int plus=0;
		// plus is 1 for odd heights, e.g. h=9 makes the bottom fill 4 rows instead of 3.
		if (Math.ceil(h/2.0)-Math.floor(h/2.0)!=0){
			plus=1;
		}
		ColorSet cs=currentColorSet;
		GradientPaint GPTop=new GradientPaint(0,1,cs.topGradColor1,0,(h-2)/2,cs.topGradColor2,true);
		GradientPaint GPBot=new GradientPaint(0,2,cs.bottomGradColor2,0,((h-2)/2)+1,cs.bottomGradColor1,true);
		g2d.setPaint(GPTop);
		if (!hideUp){
			g2d.fillRect(0,1,w,(h-2)/2);
		}else{
			g2d.fillRect(0,0,w,h/2);
		}
		g2d.setPaint(GPBot);
		g2d.fillRect(0,((h-2)/2)+1,w,((h-2)/2)+plus);
		g2d.setPaint(borderColor);
		if (!hideUp){
			g2d.drawLine(0,0,w-1,0);
		}
		if (!hideDown){
			g2d.drawLine(0,h-1,w-1,h-1);
		}else{
			g2d.setPaint(cs.bottomGradColor2);
			g2d.drawLine(0,h-1,w-1,h-1);
		}
	}
	
	/**
	 * sets if the up part is hided
	 * @param h
	 */
	public void setHideUp(boolean h){
		hideUp=h;
		repaint();
	}

	/**
	 * sets if the down part is hided
	 * @param h
	 */
	public void setHideDown(boolean h){
		hideDown=h;
		repaint();
	}

	/**
	 * sets if the component is entirely hided
	 * @param h
	 */
	public void setHide(boolean h){
		hide=h;
	}
	
}
