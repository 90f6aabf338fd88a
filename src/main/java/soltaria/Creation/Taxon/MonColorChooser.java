package soltaria.Creation.Taxon;

import java.util.Locale;

import javax.swing.JColorChooser;

/**
 * Permet de traduire le MonColorChooser du JDK en fonction des régionnals
 */
public class MonColorChooser extends JColorChooser {
  
  private static final long serialVersionUID = 42;

	/** Constante indiquant ce que l'on veut utiliser (Français...)*/
  private int langue = -1;
  
  public MonColorChooser(int lan) {
  	langue=lan;
    initLangue();
  }
  
  private void initLangue() {
    if (langue==1) this.setLocale(Locale.FRENCH);
    else if (langue==2) this.setLocale(Locale.ENGLISH);
    else if (langue==3) this.setLocale(Locale.GERMAN);
    else if (langue==4) this.setLocale(Locale.ITALIAN);
    this.updateUI();
  }

  public void setLangue(int l) {
    langue=l;
    initLangue();
  }
  
}
