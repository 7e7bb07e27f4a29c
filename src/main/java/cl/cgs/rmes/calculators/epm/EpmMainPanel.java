/*
 * Main EPM screen: a tree of subsystems with check boxes, a bar chart and a table of class counts,
 * with buttons to calculate and export. The calculate action receives the context and this panel;
 * results live in the context, and updateGuiCalculate redraws chart and table from them. Export
 * writes a PDF through EPMPdfExporter with this panel and the three check boxes' options.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.treetable.AbstractTreeTableModel;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.category.DefaultCategoryDataset;

public class EpmMainPanel extends JPanel {
    private final EpmContext context;
    private final Tree tree;
    private final DefaultCategoryDataset dataset = new DefaultCategoryDataset();
    private final JFreeChart chart = ChartFactory.createBarChart(Keys.get("Efectividad_MP"), Keys.get("Clase"), Keys.get("Mantenciones"), dataset);
    private final DefaultTableModel tableModel = new DefaultTableModel(new String[] {Keys.get("Clase"), Keys.get("Mantenciones"), Keys.get("Porcentaje")}, 0);
    private final JTable table = new JTable(tableModel);
    private final JCheckBox vertical = new JCheckBox(Keys.get("Vertical"), true), logos = new JCheckBox(Keys.get("Logos"), true), template = new JCheckBox(Keys.get("Plantilla"), true);

    public EpmMainPanel(Window window, EpmContext context) {
        super(new BorderLayout());
        this.context = context;
        // The tree shows the chain's whole hierarchy from the root, as it stands when the panel is
        // built.
        tree = new Tree(new TreeTable(new Model(context.getChain().getRootSubsystem())));
        JButton export = new JButton(Keys.get("Exportar_PDF"));
        export.addActionListener(e -> exportPdf(window));
        JPanel buttons = new JPanel(), center = new JPanel(new GridLayout(1, 3));
        buttons.add(new JButton(new EpmCalculateActionAlg2(window, context, this)));
        buttons.add(export);
        buttons.add(vertical);
        buttons.add(logos);
        buttons.add(template);
        add(buttons, BorderLayout.SOUTH);
        center.add(tree);
        center.add(new ChartPanel(chart));
        center.add(new JScrollPane(table));
        add(center);
    }

    private void exportPdf(Window window) {
        // Export is refused until a calculation has stored data.
        if (context.getData() == null) {
            Utilities.showWarn(window, Keys.get("Debe_calcular_primero"));
            return;
        }
        JFileChooser chooser = new JFileChooser();
        // Cancelling the chooser does nothing; an ExporterException is reported as a warning with
        // its message.
        if (chooser.showSaveDialog(window) == JFileChooser.APPROVE_OPTION) {
            try {
                new EPMPdfExporter(this, context, vertical.isSelected(), logos.isSelected(), template.isSelected()).export(chooser.getSelectedFile());
            } catch (ExporterException ex) {
                Utilities.showWarn(window, Keys.get("No_se_pudo_exportar") + " " + ex.getMessage());
            }
        }
    }

    public Tree getTree() { return tree; }
    public JFreeChart getChart() { return chart; }
    public JTable getTable() { return table; }

    public void updateGuiCalculate() {
        EpmCalculatorData data = context.getData();
        // Both views are cleared first, so a new result replaces the old one instead of adding to
        // it; with no data they stay empty.
        dataset.clear();
        tableModel.setRowCount(0);
        for (int i = 0; data != null && i < data.getCounts().length; i++) {
            // Chart bars and table rows follow the class order, no-failure last; shares print with
            // one decimal, as in "60.0 %".
            dataset.setValue(data.getCounts()[i], Keys.get("Mantenciones"), data.getNames()[i]);
            tableModel.addRow(new Object[] {data.getNames()[i], data.getCounts()[i], String.format("%.1f %%", data.getShare(i))});
        }
    }

    /**
     * Scroll pane around the tree table; getTreeTable relies on the view being the TreeTable
     * passed in.
     */
    public static class Tree extends JScrollPane {
        Tree(TreeTable treeTable) { super(treeTable); }
        public TreeTable getTreeTable() { return (TreeTable) getViewport().getView(); }
    }

    public static class TreeTable extends JXTreeTable {
        TreeTable(Model model) {
            super(model);
            // No header, and every node starts expanded.
            setTableHeader(null);
            expandAll();
        }

        public Model getTreeTableModel() { return (Model) super.getTreeTableModel(); }
    }

    /**
     * Tree table model over the subsystem tree: column 0 is the node itself, shown by name, column
     * 1 its check box. Checking a node does not check its children.
     */
    public static class Model extends AbstractTreeTableModel {
        /**
         * Subsystems in the order they were checked; membership uses equals, which Subsystem does
         * not override, so it compares identity.
         */
        private final List<Subsystem> checked = new ArrayList<Subsystem>();

        Model(Subsystem root) { super(root); }
        /**
         * An immutable copy, so callers cannot change the selection through it.
         */
        public List<Subsystem> getCheckedData() { return List.copyOf(checked); }
        public int getColumnCount() { return 2; }
        public Class<?> getColumnClass(int column) { return column == 0 ? Object.class : Boolean.class; }
        public Object getValueAt(Object node, int column) { return column == 0 ? node : checked.contains(node); }
        public boolean isCellEditable(Object node, int column) { return column == 1; }

        public void setValueAt(Object value, Object node, int column) {
            // Removing first keeps each node in the list at most once, however often it is
            // checked.
            checked.remove(node);
            if ((Boolean) value) {
                checked.add((Subsystem) node);
            }
        }

        /**
         * Children come straight from the subsystem's own list, so the tree follows its order.
         */
        public Object getChild(Object parent, int index) { return ((Subsystem) parent).getChildren().get(index); }
        public int getChildCount(Object parent) { return ((Subsystem) parent).getChildren().size(); }
        public int getIndexOfChild(Object parent, Object child) { return ((Subsystem) parent).getChildren().indexOf(child); }
    }
}
