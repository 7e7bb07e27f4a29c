/*
 * Runs the repository import tasks through the same progress-dialog path the screens use, and
 * checks their results. It covers reimporting the example file, a warning followed by a filtered
 * update, and CSV errors and conflicts.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.task;

import static cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryPreUpdateTaskResult.*;
import static org.junit.Assert.assertEquals;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUpdateProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.Warning;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;
import java.io.File;
import java.nio.file.Files;
import javax.swing.SwingUtilities;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RepositoryImportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static <T extends IndeterminateMesTask> T run(T task) throws Exception {
        // invokeAndWait puts the call on the event thread, where the modal dialog blocks until the
        // worker ends. So the task has finished when this returns.
        SwingUtilities.invokeAndWait(() -> Utilities.runIndeterminateTask(null, task.worker()));
        return task;
    }

    private static RepositoryPreUpdateTask run(Chain chain, File csv) throws Exception {
        return run(new RepositoryPreUpdateTask(new RepositoryUpdateProcessor(chain, csv)));
    }

    private File csv(String... lines) throws Exception {
        return Files.writeString(tmp.newFile().toPath(), "h\n" + String.join("\n", lines)).toFile();
    }

    @Test
    public void importsTheExampleAndReplacesItOnReimport() throws Exception {
        Chain chain = Chain.open(new File("data/chain.xml"));
        for (int i = 0; i < 2; i++) {
            assertEquals(OK, run(chain, new File("data/paros-2026-05.csv")).getResult());
            assertEquals("paros-2026-05", chain.getRepositoryManager().getRepositories().get(1).getName());
            // The CSV adds 5 tuples to the example's 22, and the second import replaces them
            // instead of adding another 5.
            assertEquals(22 + 5, chain.getRepositoryManager().getAllTuples().size());
        }
    }

    @Test
    public void warningsThenFilteredUpdateAndErrors() throws Exception {
        Chain chain = Chain.open(new File("data/chain.xml"));
        var reps = chain.getRepositoryManager().getRepositories();
        String ok = "BOM-01;2026-05-04 08:00;2026-05-04 16:00;F01;C04;S04";
        // The mode " F01*", with a leading space and an asterisk, is not found, so the pre-update
        // stops with a warning and adds nothing.
        File csv = csv(ok.replace("F01", " F01*"));
        RepositoryPreUpdateTask pre = run(chain, csv);
        assertEquals(1, reps.size());
        assertEquals(Warning.FAILUREMODE_NOT_FOUND, pre.getWarningException().getWarnings().get(0).getValue());
        // The update, run with the pre-update's data, stores the mode as F01 and adds the second
        // repository.
        run(new RepositoryUpdateTask(chain, pre.getBasicRepositoryData(), true));
        assertEquals("F01", reps.get(1).getAllTuples().get(0).getFailureModeId());
        assertEquals(2, reps.size());
        assertEquals("Línea 3: faltan columnas", run(chain, csv(ok, "BOM-01;2026-05-05 08:00")).getCsvException().getMessage());
        // Day 32 makes the start date invalid.
        assertEquals("Línea 2: fecha inválida", run(chain, csv(ok.replace("-04 08", "-32 08"))).getCsvException().getMessage());
        // XX names no subsystem in the chain.
        assertEquals(CONFLICT_EXCEPTION, run(chain, csv(ok.replace("BOM-01", "XX"))).getResult());
        // An end of 07:00 falls before the start of 08:00.
        assertEquals(CONFLICT_EXCEPTION, run(chain, csv(ok.replace("16:", "07:"))).getResult());
        String later = ok.replace("08:", "15:").replace("16:", "17:");
        // On BOM-01, 15:00–17:00 overlaps 08:00–16:00. The conflict is found even with a BOM-02
        // row between the two.
        assertEquals(CONFLICT_EXCEPTION, run(chain, csv(later, ok.replace("BOM-01", "BOM-02"), ok)).getResult());
    }
}
