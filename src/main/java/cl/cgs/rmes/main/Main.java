/*
 * Starts the program on the Swing thread: a login against the LDAP settings, then, only if it
 * succeeds, the chain file named by the first argument in a window with its subsystem tree and a
 * File menu. The menu saves the chain, imports a repository, opens the CfmMainDialog or an
 * EpmMainPanel window, or closes the window; failures to open or save are shown in a dialog.
 */
package cl.cgs.rmes.main;

import cl.cgs.critialfailuremode.gui.CfmMainDialog;
import cl.cgs.rmes.calculators.epm.EpmContext;
import cl.cgs.rmes.calculators.epm.EpmMainPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryImport;
import cl.cgs.rmes.loginSuite.LdapLoginSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.LdapServer;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Properties;
import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;

/** The program's start: opens the chain file named on the command line and shows its equipment. */
public class Main extends JFrame {
    private final Chain chain;

    public Main(Chain chain) {
        // main adds the user's name to this title after login.
        super(Utilities.getString("Titulo") + " - " + chain.getRootSubsystem().getName());
        this.chain = chain;
        // The tree is built once here, so later changes to subsystems do not show in it.
        add(new JScrollPane(new JTree(node(chain.getRootSubsystem()))));
        JMenu menu = new JMenu(Utilities.getString("Archivo"));
        menu.add(action("Guardar", () -> save()));
        menu.add(action("Importar_repositorio", () -> RepositoryImport.run(this, chain)));
        menu.add(action("Analisis_Causa_Raiz", () -> new CfmMainDialog(this, chain, Main.class.getClassLoader()).showMe()));
        menu.add(action("Efectividad_MP", () -> epm()));
        menu.add(action("Salir", () -> dispose()));
        JMenuBar bar = new JMenuBar();
        bar.add(menu);
        setJMenuBar(bar);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(800, 600);
        setLocationRelativeTo(null);
    }

    /**
     * One node per subsystem, built depth first; each node holds the subsystem itself, so the tree
     * shows its toString.
     */
    private static DefaultMutableTreeNode node(Subsystem ss) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(ss);
        for (Subsystem child : ss.getChildren()) {
            node.add(node(child));
        }
        return node;
    }

    /**
     * The key is looked up for the shown label; the action just runs the given code.
     */
    private static AbstractAction action(String key, Runnable run) {
        return new AbstractAction(Utilities.getString(key)) {
            public void actionPerformed(ActionEvent e) {
                run.run();
            }
        };
    }

    private void save() {
        try {
            // Saves to the file the chain was opened from.
            chain.save(chain.getFile());
        } catch (Exception ex) {
            error("No_se_pudo_guardar", ex);
        }
    }

    private void epm() {
        // A new, independent frame each time, so several can be open at once.
        JFrame frame = new JFrame(Utilities.getString("Efectividad_MP"));
        frame.add(new EpmMainPanel(frame, new EpmContext(chain)));
        frame.setSize(Utilities.get1280x680());
        frame.setLocationRelativeTo(this);
        frame.setVisible(true);
    }

    private static void error(String key, Exception ex) {
        // No parent, so the dialog is centred on the screen.
        JOptionPane.showMessageDialog(null, Utilities.getString(key) + " " + ex.getMessage(), Utilities.getString("Error"), JOptionPane.ERROR_MESSAGE);
    }

    private static String login() {
        JTextField user = new JTextField();
        JPasswordField password = new JPasswordField();
        Object[] ask = {Utilities.getString("Usuario"), user, Utilities.getString("Contrasena"), password};
        Object[] options = {Utilities.getString("Ingresar"), Utilities.getString("Salir")};
        Properties ldap = LdapServer.getServerProperties();
        String controllers = ldap.getProperty("controllers");
        // showOptionDialog gives the chosen option's index, 0 being the login button; the exit
        // button or closing the dialog ends the loop and returns null.
        while (JOptionPane.showOptionDialog(null, ask, Utilities.getString("Titulo"), JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]) == 0) {
            String msg;
            try {
                // An empty controllers property passes no controllers; otherwise it is split at
                // commas.
                var r = new LdapLoginSuite().checkLoginLdap(user.getText(), new String(password.getPassword()), ldap.getProperty("server"),
                        ldap.getProperty("domain"), controllers.isEmpty() ? new String[0] : controllers.split(","));
                if (r.isAuthorize()) {
                    return r.getUser().getName();
                }
                msg = r.getMessage();
            } catch (Exception ex) {
                msg = ex.getMessage();
            }
            // After a failure the dialog comes back with the typed user and password still in
            // their fields.
            JOptionPane.showMessageDialog(null, msg, Utilities.getString("Error"), JOptionPane.ERROR_MESSAGE);
        }
        return null;
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            try {
                String user = login();
                if (user != null) {
                    // Without an argument the file has an empty path.
                    Main main = new Main(Chain.open(new File(args.length > 0 ? args[0] : "")));
                    main.setTitle(main.getTitle() + " - " + user);
                    main.setVisible(true);
                }
            } catch (Exception ex) {
                // Login and open failures both land here; no main window is shown then.
                error("No_se_pudo_abrir", ex);
            }
        });
    }
}
