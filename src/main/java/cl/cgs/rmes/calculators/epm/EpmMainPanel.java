package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.treetable.AbstractTreeTableModel;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.category.DefaultCategoryDataset;

/** The chain's equipment to check, the calculate button, and the result as a bar chart and a table. */
public class EpmMainPanel extends JPanel {
    private final EpmContext context;
    private final Tree tree;
    private final DefaultCategoryDataset dataset = new DefaultCategoryDataset();
    private final JFreeChart chart = ChartFactory.createBarChart(Keys.get("Efectividad_MP"), Keys.get("Clase"), Keys.get("Mantenciones"), dataset);
    private final DefaultTableModel tableModel = new DefaultTableModel(new String[] {Keys.get("Clase"), Keys.get("Mantenciones"), Keys.get("Porcentaje")}, 0);
    private final JTable table = new JTable(tableModel);

    public EpmMainPanel(Window window, EpmContext context) {
        super(new BorderLayout());
        this.context = context;
        tree = new Tree(new Model(context.getChain().getRootSubsystem()));
        table.setDefaultEditor(Object.class, null);
        JPanel buttons = new JPanel();
        buttons.add(new JButton(new EpmCalculateActionAlg2(window, context, this)));
        JButton export = new JButton(Keys.get("Exportar_PDF"));
        export.addActionListener(e -> exportPdf(window));
        buttons.add(export);
        add(buttons, BorderLayout.SOUTH);
        JPanel right = new JPanel(new GridLayout(2, 1));
        right.add(new ChartPanel(chart));
        right.add(new JScrollPane(table));
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tree, right);
        split.setDividerLocation(320);
        add(split);
    }

    private void exportPdf(Window window) {
        if (context.getData() == null) {
            Utilities.showWarn(window, Keys.get("Debe_calcular_primero"));
            return;
        }
        JCheckBox vertical = new JCheckBox(Keys.get("Vertical"), true), logos = new JCheckBox(Keys.get("Logos"), true), template = new JCheckBox(Keys.get("Plantilla"), true);
        JPanel options = new JPanel(new GridLayout(3, 1));
        options.add(vertical);
        options.add(logos);
        options.add(template);
        JFileChooser chooser = new JFileChooser();
        chooser.setAccessory(options);
        if (chooser.showSaveDialog(window) == JFileChooser.APPROVE_OPTION) {
            try {
                new EPMPdfExporter(this, context, vertical.isSelected(), logos.isSelected(), template.isSelected()).export(chooser.getSelectedFile());
            } catch (ExporterException ex) {
                Utilities.showWarn(window, Keys.get("No_se_pudo_exportar") + " " + ex.getMessage());
            }
        }
    }

    public Tree getTree() {
        return tree;
    }

    public JFreeChart getChart() {
        return chart;
    }

    public JTable getTable() {
        return table;
    }

    public void updateGuiCalculate() {
        EpmCalculatorData data = context.getData();
        dataset.clear();
        tableModel.setRowCount(0);
        for (int i = 0; i < data.getCounts().length; i++) {
            dataset.setValue(data.getCounts()[i], Keys.get("Mantenciones"), data.getNames()[i]);
            tableModel.addRow(new Object[] {data.getNames()[i], data.getCounts()[i], String.format("%.1f %%", data.getShare(i))});
        }
        tableModel.addRow(new Object[] {Keys.get("Total"), data.getTotal(), "100.0 %"});
    }

    public static class Tree extends JScrollPane {
        private final TreeTable treeTable;

        Tree(Model model) {
            treeTable = new TreeTable(model);
            setViewportView(treeTable);
            treeTable.setRootVisible(true);
            treeTable.expandAll();
        }

        public TreeTable getTreeTable() {
            return treeTable;
        }
    }

    public static class TreeTable extends JXTreeTable {
        TreeTable(Model model) {
            super(model);
        }

        public Model getTreeTableModel() {
            return (Model) super.getTreeTableModel();
        }

        public void setValueAt(Object value, int row, int column) {
            super.setValueAt(value, row, column);
            repaint();
        }
    }

    /** The equipment tree with a check column; checking a subsystem checks all below it. */
    public static class Model extends AbstractTreeTableModel {
        private final Set<Subsystem> checked = new HashSet<Subsystem>();

        Model(Subsystem root) {
            super(root);
        }

        public List<Subsystem> getCheckedData() {
            return ((Subsystem) root).getAll().stream().filter(checked::contains).collect(Collectors.toList());
        }

        public int getColumnCount() {
            return 2;
        }

        public String getColumnName(int column) {
            return Keys.get(column == 0 ? "Equipo" : "Incluir");
        }

        public Class<?> getColumnClass(int column) {
            return column == 0 ? Object.class : Boolean.class;
        }

        public Object getValueAt(Object node, int column) {
            return column == 0 ? node : checked.contains(node);
        }

        public boolean isCellEditable(Object node, int column) {
            return column == 1;
        }

        public void setValueAt(Object value, Object node, int column) {
            List<Subsystem> all = ((Subsystem) node).getAll();
            if ((Boolean) value) {
                checked.addAll(all);
            } else {
                checked.removeAll(all);
            }
        }

        public Object getChild(Object parent, int index) {
            return ((Subsystem) parent).getChildren().get(index);
        }

        public int getChildCount(Object parent) {
            return ((Subsystem) parent).getChildren().size();
        }

        public int getIndexOfChild(Object parent, Object child) {
            return ((Subsystem) parent).getChildren().indexOf(child);
        }
    }
}
