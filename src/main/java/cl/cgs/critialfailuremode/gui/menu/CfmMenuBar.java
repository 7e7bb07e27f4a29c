/*
 * Menu bar with one menu whose item runs the panel's performance action, the same Action as the
 * panel's button.
 */
package cl.cgs.critialfailuremode.gui.menu;

import cl.cgs.critialfailuremode.gui.CfmMainPanel;
import cl.cgs.rmes.utilities.Keys;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class CfmMenuBar extends JMenuBar {
    public CfmMenuBar(CfmMainPanel panel) {
        add(new JMenu(Keys.get("Analisis"))).add(panel.getPerformanceAction());
    }
}
