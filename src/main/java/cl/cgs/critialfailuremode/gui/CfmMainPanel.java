/*
 * Main panel where the user picks a date range and one subsystem and asks for its performance. The
 * selection and interval are stored in the shared CfmManager before CfmEquipmentPerformanceDialog
 * opens, so views reached from there read the same values.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.Interval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.MonthlyIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ChainPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Date;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class CfmMainPanel extends JPanel {
    private final AcrGuiContext context;
    private final JList<Subsystem> equipment;
    /**
     * Both spinners show dates in Tuple.DATE_FORMAT.
     */
    private final JSpinner from = spinner(), to = spinner();
    /**
     * This one Action is handed to CfmMenuBar through getPerformanceAction, so the button and the
     * menu item run the same code.
     */
    private final Action performanceAction = new AbstractAction(Keys.get("Ver_rendimiento_equipo")) {
        public void actionPerformed(ActionEvent e) { showPerformance(); }
    };

    public CfmMainPanel(AcrGuiContext context) {
        super(new BorderLayout());
        this.context = context;
        JPanel top = new JPanel();
        top.add(new JLabel(Keys.get("Desde")));
        top.add(from);
        top.add(new JLabel(Keys.get("Hasta")));
        top.add(to);
        top.add(new JButton(performanceAction));
        add(top, BorderLayout.PAGE_START);
        // The list holds every subsystem, parents before children, taken once here, and shows each
        // by name through Subsystem.toString.
        add(new JScrollPane(equipment = new JList<Subsystem>(context.getChain().getRootSubsystem().getAll().toArray(new Subsystem[0]))));
    }

    private static JSpinner spinner() {
        JSpinner spinner = new JSpinner(new SpinnerDateModel());
        spinner.setEditor(new JSpinner.DateEditor(spinner, Tuple.DATE_FORMAT));
        return spinner;
    }

    public Action getPerformanceAction() { return performanceAction; }

    private void showPerformance() {
        Subsystem ss = equipment.getSelectedValue();
        // With nothing selected it only warns and leaves the manager unchanged.
        if (ss == null) {
            Utilities.showWarn(context.getDirectParent(), Keys.get("Debe_seleccionar_al_menos_un_equipo"));
            return;
        }
        Interval interval = new Interval((Date) from.getValue(), (Date) to.getValue());
        // These two writes must come before the dialog opens, since CfmApListDialog reads them
        // from the manager.
        context.getCfmManager().selectedSubsystem = ss;
        context.getCfmManager().interval = interval;
        // MonthlyIntervalCutter gets the same interval that was stored, and the "Mes" label names
        // its periods.
        new CfmEquipmentPerformanceDialog(new MonthlyIntervalCutter(interval), new ChainPropagator(context.getChain()), ss, Keys.get("Mes"), context).showMe();
    }
}
