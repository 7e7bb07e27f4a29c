/*
 * Checks the example chain's XML round trip and counts, and how failure-mode codes resolve per
 * equipment type.
 */
package cl.cgs.rmes.common;

import static org.junit.Assert.*;

import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class ChainTest {

    @Test
    public void opensAndSavesAChain() throws Exception {
        File saved = File.createTempFile("chain", ".xml"), again = File.createTempFile("chain", ".xml");
        Chain.open(new File("data/chain.xml")).save(saved);
        Chain reopened = Chain.open(saved);
        // Saving the reopened chain must give byte-equal XML, so a save followed by an open loses
        // and reorders nothing.
        reopened.save(again);
        String xml = Files.readString(saved.toPath());
        assertEquals(xml, Files.readString(again.toPath()));
        // getAll of the root counts 7 subsystems in the example chain.
        assertEquals(7, reopened.getRootSubsystem().getAll().size());
        assertEquals("Bomba 01", reopened.findSubsystem("BOM-01").getName());
        assertEquals("MOL", reopened.findSubsystem("BOM-02").getParent().getCode());
        // Joined into one string so a failing run shows all five counts at once: 5 failure modes,
        // 5 causes, 4 symptoms, 2 effects and 22 tuples.
        assertEquals("[5, 5, 4, 2, 22]", java.util.Arrays.toString(new int[] {reopened.getSimocaManager().getFailureModes().size(),
                reopened.getSimocaManager().getCauses().size(), reopened.getSimocaManager().getSymptoms().size(),
                reopened.getSimocaManager().getEffects().size(), reopened.getRepositoryManager().getAllTuples().size()}));
        // Tuples are written with attributes in alphabetical order and dates as yyyy-MM-dd HH:mm.
        assertTrue(xml.contains("<Tuple cause=\"C04\" end=\"2026-01-05 16:00\" fm=\"MP01\" ss=\"BOM-01\" start=\"2026-01-05 08:00\" symptom=\"S04\"/>"));
        assertTrue(xml.contains("<FailureModeRf code=\"SB01\" equipType=\"\" equipTypeCode=\"\" fantasy_code=\"\" name=\"Equipo en espera\" tupleType=\"STANDBY\"/>"));
    }

    @Test
    public void failureModeByEquipmentTypeAndChainFromLeaf() throws Exception {
        Chain chain = Chain.open(new File("data/chain.xml"));
        SimocaManagerNew sm = chain.getSimocaManager();
        Subsystem pump = chain.findSubsystem("BOM-01");
        Subsystem cell = chain.findSubsystem("CEL-01");
        assertEquals("Falla de rodamiento de bomba", sm.getFailureMode("F01", pump).getName());
        // The same code F01 resolves to a different mode for a pump and for a cell.
        assertEquals("Falla de rodamiento de celda", sm.getFailureMode("F01", cell).getName());
        assertEquals("Falla de sello", sm.getFailureMode("F02", pump).getName());
        // MOL has no F01 for its equipment type, so the lookup gives null.
        assertNull(sm.getFailureMode("F01", chain.findSubsystem("MOL")));
        // An unknown code such as F99 falls back to MCM.
        assertEquals(TupleType.MCM, new Tuple("BOM-01", null, null, "F99", "", "").getTupleType(chain));
        assertEquals(TupleType.MP, new Tuple("BOM-01", null, null, "MP01", "", "").getTupleType(chain));
        // findChain from the leaf CEL-01 reaches the very same Chain object.
        assertSame(chain, Utilities.findChain(cell));
    }
}
