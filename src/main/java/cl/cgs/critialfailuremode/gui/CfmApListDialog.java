/*
 * Modal table of stop totals per failure mode for the subsystem and interval held in the context's
 * CfmManager. rows groups that subsystem's stop tuples by failure mode name, counts the stops and
 * sums their hours, then orders the rows by hours, highest first.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCoreImpl.propagation.ChainPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;
import java.awt.BorderLayout;
import java.util.Comparator;
import java.util.LinkedHashMap;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class CfmApListDialog extends JDialog {
    public CfmApListDialog(AcrGuiContext context) {
        // The title appends the selected subsystem's name, so selectedSubsystem must be set before
        // this dialog is built.
        super(context.getDirectParent(), Keys.get("Analisis_de_fallas") + context.getCfmManager().selectedSubsystem.getName());
        setModal(true);
        Object[] columns = {Keys.get("Modo_de_falla"), Keys.get("Detenciones"), Keys.get("Horas_detenidas")};
        // Typing columns 1 and 2 as Number lets the table sort and align them as numbers; no cell
        // is editable.
        add(new JScrollPane(new JTable(new DefaultTableModel(rows(context), columns) {
            public Class<?> getColumnClass(int column) { return column == 0 ? String.class : Number.class; }
            public boolean isCellEditable(int row, int column) { return false; }
        })));
        JButton close = new JButton(Keys.Cerrar);
        close.addActionListener(e -> dispose());
        add(close, BorderLayout.PAGE_END);
        setSize(700, 400);
        setLocationRelativeTo(null);
        // The dialog is modal, so this call blocks and the constructor returns only after the
        // dialog is closed.
        setVisible(true);
    }

    static Object[][] rows(AcrGuiContext context) {
        Chain chain = context.getChain();
        var rows = new LinkedHashMap<String, Object[]>();
        for (Tuple t : new ChainPropagator(chain).getTuples(context.getCfmManager().selectedSubsystem)) {
            // Tuples with no positive hours are skipped, so they add neither a stop nor hours.
            double hours = ChainPropagator.hours(context.getCfmManager().interval, t.getStart(), t.getEnd());
            if (hours > 0) {
                // The lookup uses the tuple's own subsystem, so the failure mode typed for that
                // equipment wins; a code missing from the catalogue is shown by its raw id.
                var fm = chain.getSimocaManager().getFailureMode(t.getFailureModeId(), chain.findSubsystem(t.getSubsystemCode()));
                // Rows are keyed by display name: two tuples of one mode with 2.0 and 3.5 hours
                // give the single row {name, 2, 5.5}.
                Object[] row = rows.computeIfAbsent(fm == null ? t.getFailureModeId() : fm.getName(), name -> new Object[] {name, 0, 0.0});
                row[1] = (Integer) row[1] + 1;
                row[2] = (Double) row[2] + hours;
            }
        }
        // Negating the hours sorts the rows descending.
        return rows.values().stream().sorted(Comparator.comparing(row -> -(Double) row[2])).toArray(Object[][]::new);
    }
}
