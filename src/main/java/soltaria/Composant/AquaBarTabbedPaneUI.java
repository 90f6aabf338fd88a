package soltaria.Composant;

import java.awt.Insets;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tabbed pane UI whose content insets are given by the caller. They are kept in a field of
 * their own, because installing the UI reads the look-and-feel insets again.
 */
public class AquaBarTabbedPaneUI extends BasicTabbedPaneUI {

	private Insets contentInsets=null;

	public AquaBarTabbedPaneUI(){
		super();
	}

	/**
	 * May be called before setUI; a null value keeps the look-and-feel insets.
	 */
	public void setContentInsets(Insets i){
		contentInsets=i;
	}

	@Override
	protected Insets getContentBorderInsets(int tabPlacement){
		if(contentInsets==null)return super.getContentBorderInsets(tabPlacement);
		return contentInsets;
	}

}
