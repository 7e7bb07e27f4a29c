package cl.cgs.rmes.main;

import cl.cgs.rmes.calculators.epm.EpmContext;
import cl.cgs.rmes.calculators.epm.EpmMainPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import java.awt.event.ActionEvent;
import java.io.File;
import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;

/** The program's start: opens the chain file named on the command line and shows its equipment. */
public class Main extends JFrame {
    private final Chain chain;

    public Main(Chain chain) {
        super(Utilities.getString("Titulo") + " - " + chain.getRootSubsystem().getName());
        this.chain = chain;
        add(new JScrollPane(new JTree(node(chain.getRootSubsystem()))));
        JMenu menu = new JMenu(Utilities.getString("Archivo"));
        menu.add(action("Guardar", () -> save()));
        menu.add(action("Efectividad_MP", () -> epm()));
        menu.add(action("Salir", () -> dispose()));
        JMenuBar bar = new JMenuBar();
        bar.add(menu);
        setJMenuBar(bar);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(800, 600);
        setLocationRelativeTo(null);
    }

    private static DefaultMutableTreeNode node(Subsystem ss) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(ss);
        for (Subsystem child : ss.getChildren()) {
            node.add(node(child));
        }
        return node;
    }

    private static AbstractAction action(String key, Runnable run) {
        return new AbstractAction(Utilities.getString(key)) {
            public void actionPerformed(ActionEvent e) {
                run.run();
            }
        };
    }

    private void save() {
        try {
            chain.save(chain.getFile());
        } catch (Exception ex) {
            error("No_se_pudo_guardar", ex);
        }
    }

    private void epm() {
        JFrame frame = new JFrame(Utilities.getString("Efectividad_MP"));
        frame.add(new EpmMainPanel(frame, new EpmContext(chain)));
        frame.setSize(Utilities.get1280x680());
        frame.setLocationRelativeTo(this);
        frame.setVisible(true);
    }

    private static void error(String key, Exception ex) {
        JOptionPane.showMessageDialog(null, Utilities.getString(key) + " " + ex.getMessage(), Utilities.getString("Error"), JOptionPane.ERROR_MESSAGE);
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            try {
                new Main(Chain.open(new File(args.length > 0 ? args[0] : ""))).setVisible(true);
            } catch (Exception ex) {
                error("No_se_pudo_abrir", ex);
            }
        });
    }
}
