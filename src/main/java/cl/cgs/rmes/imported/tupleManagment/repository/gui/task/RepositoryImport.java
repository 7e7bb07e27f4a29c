/*
 * Menu action that imports a tuple file: the user picks it starting in the chain file's folder, a
 * pre-update task reads and checks it, and the result leads to a success message, a yes/no
 * question over warnings, or an error.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.task;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUpdateProcessor;
import cl.cgs.rmes.resources.Utilities;
import java.awt.Window;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class RepositoryImport {
    public static void run(Window owner, Chain chain) {
        JFileChooser chooser = new JFileChooser(chain.getFile().getParentFile());
        JCheckBox filter = new JCheckBox(Utilities.getString("Filtrar_caracteres"));
        chooser.setAccessory(filter);
        // Cancelling leaves the chain as it was.
        if (chooser.showOpenDialog(owner) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        RepositoryPreUpdateTask pre = new RepositoryPreUpdateTask(new RepositoryUpdateProcessor(chain, chooser.getSelectedFile()));
        // getResult is read right after, so the check must be finished when this call returns.
        Utilities.runIndeterminateTask(owner, pre.worker());
        switch (pre.getResult()) {
        case WARNING_EXCEPTION:
            // Lists every warning, then asks; on yes the update runs with the check box's choice
            // and the success message follows.
            JTextArea text = new JTextArea(pre.getException().getMessage() + Utilities.getString("Importar_de_todos_modos"), 15, 70);
            if (JOptionPane.showConfirmDialog(owner, new JScrollPane(text), null, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }
            Utilities.runIndeterminateTask(owner, new RepositoryUpdateTask(chain, pre.getBasicRepositoryData(), filter.isSelected()).worker());
            // goes on as OK
        case OK:
            IRepository rep = pre.getBasicRepositoryData().getProcessedRepository();
            JOptionPane.showMessageDialog(owner, String.format(Utilities.getString("Repositorio_importado"), rep.getAllTuples().size(), rep.getName()));
            break;
        default:
            // Any other result shows the exception's message as an error.
            JOptionPane.showMessageDialog(owner, pre.getException().getMessage(), null, JOptionPane.ERROR_MESSAGE);
        }
    }
}
