package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.AcrContext.CfmManager;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCoreImpl.propagation.ChainPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** The failure list of the selected equipment and all below it in the interval; it shows itself. */
public class CfmApListDialog extends JDialog {
    public CfmApListDialog(AcrGuiContext context) {
        super(context.getDirectParent(), Utilities.getString("Analisis_de_fallas") + context.getCfmManager().selectedSubsystem.getName(), Dialog.ModalityType.APPLICATION_MODAL);
        Object[] columns = {Utilities.getString("Modo_de_falla"), Utilities.getString("Detenciones"), Utilities.getString("Horas_detenidas")};
        add(new JScrollPane(new JTable(new DefaultTableModel(rows(context).toArray(new Object[0][]), columns) {
            public Class<?> getColumnClass(int column) {
                return column == 0 ? String.class : Number.class;
            }

            public boolean isCellEditable(int row, int column) {
                return false;
            }
        })));
        JButton close = new JButton(Keys.Cerrar);
        close.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        add(buttons, BorderLayout.PAGE_END);
        setSize(700, 400);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /** A row per failure mode: its name in the catalogue, stops and stopped hours; most hours first. */
    static List<Object[]> rows(AcrGuiContext context) {
        Chain chain = context.getChain();
        CfmManager manager = context.getCfmManager();
        Map<String, Object[]> rows = new LinkedHashMap<String, Object[]>();
        for (Tuple t : new ChainPropagator(chain).getTuples(manager.selectedSubsystem)) {
            double hours = ChainPropagator.hours(manager.interval, t.getStart(), t.getEnd());
            if (hours > 0) {
                FailureModeRf fm = chain.getSimocaManager().getFailureMode(t.getFailureModeId(), chain.findSubsystem(t.getSubsystemCode()));
                Object[] row = rows.computeIfAbsent(fm == null ? t.getFailureModeId() : fm.getName(), name -> new Object[] {name, 0, 0.0});
                row[1] = (Integer) row[1] + 1;
                row[2] = (Double) row[2] + hours;
            }
        }
        List<Object[]> list = new ArrayList<Object[]>(rows.values());
        list.sort(Comparator.comparing(row -> -(Double) row[2]));
        return list;
    }
}
