/*
 * Gives the Swing screens their localized strings, standard dialogs and a blocking progress
 * wrapper for background work. It also climbs from a subsystem to its chain and reads the
 * configured flavor.
 */
package cl.cgs.rmes.resources;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.main.core.MainConfig;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ResourceBundle;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

public class Utilities {
    /**
     * Loaded once when the class initialises, using the default locale; a missing bundle makes the
     * whole class unusable.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("cl.cgs.rmes.resources.messages");

    public static String getString(String key) {
        // ResourceBundle.getString throws MissingResourceException for an absent key, so callers
        // must use keys present in the bundle.
        return BUNDLE.getString(key);
    }

    public static Dimension get1280x680() {
        return new Dimension(1280, 680);
    }

    public static void showWarn(Window window, String msg) {
        JOptionPane.showMessageDialog(window, msg, getString("Advertencia"), JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Runs the worker behind a modal indeterminate progress dialog that closes when the worker is
     * done. Called on the event thread, so the worker's done event comes after the dialog shows.
     */
    public static void runIndeterminateTask(Window window, SwingWorker worker) {
        JDialog dialog = new JDialog(window, getString("Procesando"), Dialog.ModalityType.APPLICATION_MODAL);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        dialog.add(bar);
        dialog.setSize(300, 70);
        dialog.setLocationRelativeTo(window);
        // The listener fires on every property change, including the state becoming DONE. So the
        // dialog closes as soon as the worker finishes, whether its work succeeded or threw.
        worker.addPropertyChangeListener(e -> {
            if (worker.isDone()) {
                dialog.dispose();
            }
        });
        worker.execute();
        // A modal dialog blocks inside setVisible until dispose, so this method returns only after
        // the worker is done.
        dialog.setVisible(true);
    }

    public static Chain findChain(Subsystem ss) {
        // The chain is taken from the topmost ancestor, the one without a parent; for a subsystem
        // that is already a root, that is the subsystem itself.
        while (ss.getParent() != null) {
            ss = ss.getParent();
        }
        return ss.getChain();
    }

    public static boolean runningCandelaria() {
        // Reads the flavor on every call, so a system property set later changes the answer.
        return MainConfig.getInstance().getActualFlavor().isCandelaria();
    }
}
