package cl.cgs.critialfailuremode.gui.menu;

import cl.cgs.critialfailuremode.gui.CfmMainPanel;
import cl.cgs.rmes.resources.Utilities;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class CfmMenuBar extends JMenuBar {
    public CfmMenuBar(CfmMainPanel panel) {
        JMenu menu = new JMenu(Utilities.getString("Analisis"));
        for (Action action : panel.getActions()) {
            menu.add(action);
        }
        add(menu);
    }
}
