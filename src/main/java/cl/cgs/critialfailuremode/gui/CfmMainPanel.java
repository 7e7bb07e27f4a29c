package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.AcrContext.CfmManager;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.Interval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.MonthlyIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ChainPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/** The chain's equipment to pick from and the interval, by default the months of the chain's tuples. */
public class CfmMainPanel extends JPanel {
    private final AcrGuiContext context;
    private final JList<Subsystem> equipment;
    private final JSpinner from, to;
    private final Action performanceAction = new AbstractAction(Utilities.getString("Ver_rendimiento_equipo")) {
        public void actionPerformed(ActionEvent e) {
            showPerformance();
        }
    };

    public CfmMainPanel(AcrGuiContext context) {
        super(new BorderLayout());
        this.context = context;
        List<Tuple> tuples = context.getChain().getRepositoryManager().getAllTuples();
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel(Utilities.getString("Desde")));
        top.add(from = spinner(MonthlyIntervalCutter.monthStart(tuples.stream().map(Tuple::getStart).min(Date::compareTo).orElse(new Date()), 0)));
        top.add(new JLabel(Utilities.getString("Hasta")));
        top.add(to = spinner(MonthlyIntervalCutter.monthStart(tuples.stream().map(Tuple::getEnd).max(Date::compareTo).orElse(new Date()), 1)));
        top.add(new JButton(performanceAction));
        add(top, BorderLayout.PAGE_START);
        add(new JScrollPane(equipment = new JList<Subsystem>(context.getChain().getRootSubsystem().getAll().toArray(new Subsystem[0]))));
    }

    private static JSpinner spinner(Date date) {
        JSpinner spinner = new JSpinner(new SpinnerDateModel(date, null, null, Calendar.DAY_OF_MONTH));
        spinner.setEditor(new JSpinner.DateEditor(spinner, Tuple.DATE_FORMAT));
        return spinner;
    }

    public List<Action> getActions() {
        return List.of(performanceAction);
    }

    private void showPerformance() {
        Subsystem ss = equipment.getSelectedValue();
        if (ss == null) {
            Utilities.showWarn(context.getDirectParent(), Utilities.getString("Debe_seleccionar_al_menos_un_equipo"));
            return;
        }
        CfmManager manager = context.getCfmManager();
        manager.selectedSubsystem = ss;
        manager.interval = new Interval((Date) from.getValue(), (Date) to.getValue());
        new CfmEquipmentPerformanceDialog(new MonthlyIntervalCutter(manager.interval), new ChainPropagator(context.getChain()), ss, Utilities.getString("Mes"), context).showMe();
    }
}
