package com.sun.java.swing.plaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * Stand-in for the split pane UI of the Windows look and feel, a class that only Windows JDKs
 * hold: a plain split pane UI whose divider is a WindowsSplitPaneDivider. The start installs it
 * with UIManager.put("SplitPaneUI", ...) before any window is built.
 */
public class WindowsSplitPaneUI extends BasicSplitPaneUI {

	public static ComponentUI createUI(JComponent c){
		return new WindowsSplitPaneUI();
	}

	public BasicSplitPaneDivider createDefaultDivider(){
		return new WindowsSplitPaneDivider(this);
	}

}
