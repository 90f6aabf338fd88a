package soltaria.Composant;

import soltaria.Creation.Descripteur.CaseDescripteur;
import soltaria.Creation.Taxon.CaseTaxon;
import soltaria.Evaluation.Descripteur.CaseDescripteurEval;
import soltaria.General;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * JWindow sans décoration. C'est le texte des cases (descripteur, taxon),
 * quand il est trop long (il leur ajoute une partie qu'ils n'ont pas).
 */

public class TextQuiDepasse extends JWindow{
	// Pour la sérialisation (transfert de données et de p'tits trucs)
	private static final long serialVersionUID = 42L;

	// Variables privées:
	private MouselistenerText unMouselistenerText = null; // quand la souris est par là
	private MouseWheelListenerText unMouseWheelListenerText = null; // quand la molette est utilisée
	private CloneCase clone = null; // le jpanel qui représente le texte
  /**
   * Set by any click, press, release or wheel on the clone; only go() clears it, and locate()
   * clears it too when no clone gets built.
   */
  private boolean stopped = false; // passe à vrai dès que la souris agit sur le clone

  // Pour les avoir:
  private CaseDescripteur papaDes = null;
  private CaseTaxon papaTax = null;
  private CaseDescripteurEval papaDesEval = null;
  private int hauteur = 0;
  private int firstGap = 0;


	/**
	 * Only one of pd, pt, pde is expected non-null; every dispatch below tries them in that order
	 * and uses the first one set.
	 */
	public TextQuiDepasse(CaseDescripteur pd, CaseTaxon pt, CaseDescripteurEval pde, int fg, int h){
                  // je récupère mes dadas
                  papaDes = pd;
                  papaTax = pt;
                  papaDesEval = pde;
                  firstGap = fg;
                  hauteur = h;
                  // je créé mes écouteurs
                  unMouselistenerText=new MouselistenerText(this);
                  unMouseWheelListenerText = new MouseWheelListenerText(this);
                  // je suis au dessus de tout
                  setAlwaysOnTop(true);
                  // je me raccorde avec le reste du composant
                  setBackground(General.colorPanelsVide);
	}

  // le jpanel qui contient le texte
  private class CloneCase extends DepasseGradientPanel{
    private static final long serialVersionUID = 42L;
    private GroupLayout layout = null;
    private JLabel leLabel = null;
    private String text = null;
    /**
     * hov is never read here: the colour is the selected one when sel is true, otherwise always
     * the hover one.
     */
    public CloneCase(String txt, int gapFirst, boolean sel, boolean hov, boolean actif,boolean cg, boolean cd, int hauteur){
      super(General.couleurBordureCase,18,cg, cd);
      text = txt;
      leLabel = new JLabel(text);
      if(!actif)leLabel.setEnabled(false);
      layout = new GroupLayout(this);
      layout.setHorizontalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
            .addGap(gapFirst,gapFirst, gapFirst)
            .addComponent(leLabel, 40, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(0,0,Short.MAX_VALUE)
          )); 
      layout.setVerticalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGap(hauteur, hauteur, hauteur)
          .addComponent(leLabel,GroupLayout.Alignment.CENTER));
      setLayout(layout);
      // il diffuse et les autres écoutent
      if(papaDes!=null)this.addMouseWheelListener(papaDes.getMouseWheel());
      else if(papaTax!=null)this.addMouseWheelListener(papaTax.getMouseWheel());
      else if(papaDesEval!=null)this.addMouseWheelListener(papaDesEval.getMouseWheel());
      
      if(sel)
        this.setSelectedColor();
      else
        this.setHoverColor();
    }
  }

  // on la créé
  private void create(CloneCase clone){
    // Called on every locate(), so the content pane gets a fresh layout and the new clone each
    // time.
    windowInit();
    // je la prépare à recevoir:
    GroupLayout Layout = new GroupLayout(this.getContentPane());
    Layout.setHorizontalGroup(
            Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(clone,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE));
    Layout.setVerticalGroup(
            Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(clone,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE));
    // je l'accroche à mes écouteurs
    clone.addMouseListener(unMouselistenerText);
    // This wheel listener comes after the forwarding one added in CloneCase, so the owner scrolls
    // before the window hides.
    clone.addMouseWheelListener(unMouseWheelListenerText);
    this.setLayout(Layout);
  }


  // je la place
  public void locate(String txt,Point p,int h, int w, int realW, int ecg, int etg, int ecd, int etd, boolean skip, boolean sel, boolean hov, boolean actif){
    boolean real = false;
    int plusX = 0;
    int moinsW = 0;
    // Si on ne saute pas et qu'il n'y a rien à droite,
    // on ne crée le clone que s'il y a un entouré à gauche
    if(!skip && etd <= 0){
      if(etg > 0){
        // Shifts the window to the framed area while the label keeps a gap of 9: e.g. firstGap 20
        // gives plusX 11.
        plusX = firstGap-8-1;
        if(ecd == 0)
          clone = new CloneCase(txt, 9, sel, hov, actif,false, false, hauteur);
        else // cas ou l'écap ne laisse pas de place, on se trouve en milieu de case à un endroit écapé
             // on le couvre en empechant d'utiliser la partie écapée et on coupe
          {clone = new CloneCase(txt, 9, sel, hov, actif,false, true, hauteur);moinsW=ecd;}
        real = false;
      }
    }
    // sinon on créé à la taille réelle
    else
    {
      if(ecg == 0)// Box select accrochée à la case
        clone = new CloneCase(txt, firstGap, sel, hov, actif,false, false, hauteur);
      else if(etg == 0) // Box select qui entoure, donc on la place sur le bord gauche de l'espace qui la reçoit
        {clone = new CloneCase(txt, firstGap-ecg, sel, hov, actif,true, false, hauteur);plusX = ecg;}
      else
        {clone = new CloneCase(txt, 9, sel, hov, actif,false, false, hauteur);plusX = firstGap-8-1;}
      real = true;
    }

    // Si on a créé un clone (on peut ne rien faire)
    if(clone != null)
    {
      // on le monte dans la fenêtre
      create(clone);
      if(real)
      {
        // Uses realW, the full text width, so the text can spill past the case.
        this.setSize(realW-plusX, h);
        this.setLocation(p.x+plusX, p.y);
      }
      // ou à la taille de la case
      else
      {
        // Case width minus the left shift and any right cut, e.g. w 120, plusX 11, moinsW 6 gives
        // 109.
        this.setSize(w - plusX-moinsW, h);
        this.setLocation(p.x+plusX, p.y);
      }
      // et on se fait voir
      this.setVisible(true);
    }
    else
    // sinon on remet stopped à faux
      stopped=false;
  }

  public boolean stopped(){return stopped;}

  public void go(){stopped = false;}

  public void cache(){this.setVisible(false);}


  private class MouselistenerText implements MouseListener{
          TextQuiDepasse moi = null;
    public MouselistenerText(TextQuiDepasse m){moi=m;}
		public void mouseClicked(MouseEvent e){
      // Each handler hides the window so the case underneath takes over after the event.
      stopped=true;
      moi.setVisible(false);
    }

		public void mouseEntered(MouseEvent e){}
		/**
		 * Leaving the clone hides it but does not set stopped.
		 */
		public void mouseExited(MouseEvent e){moi.setVisible(false);}

		public void mousePressed(MouseEvent e){
      stopped=true;
      // Coordinates are relative to the clone, not to the owning case.
      if(papaDes!=null)papaDes.mousePressedClone(e, e.getX(), e.getY());
      else if(papaTax!=null)papaTax.mousePressedClone(e, e.getX(), e.getY());
      else if(papaDesEval!=null)papaDesEval.mousePressedClone(e, e.getX(), e.getY());
      moi.setVisible(false);
    }

		public void mouseReleased(MouseEvent e){
      stopped=true;
      if(papaDes!=null)papaDes.mouseReleasedClone(e, e.getX(), e.getY());
      else if(papaTax!=null)papaTax.mouseReleasedClone(e, e.getX(), e.getY());
      else if(papaDesEval!=null)papaDesEval.mouseReleasedClone(e, e.getX(), e.getY());
      moi.setVisible(false);
    }
	}

  private class MouseWheelListenerText implements MouseWheelListener{
          TextQuiDepasse moi = null;
    public MouseWheelListenerText(TextQuiDepasse m){moi=m;}
    @Override
    public void mouseWheelMoved(MouseWheelEvent e) 
    {
      stopped=true;
      moi.setVisible(false);
    }

  }
}
