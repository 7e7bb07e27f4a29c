package cl.cgs.rmes.common;

import static org.junit.Assert.*;

import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;
import java.io.File;
import java.text.SimpleDateFormat;
import org.junit.Test;

public class ChainTest {

    private static String describe(Chain chain) {
        StringBuilder sb = new StringBuilder();
        for (Subsystem ss : chain.getRootSubsystem().getAll()) {
            sb.append(ss.getCode()).append('<').append(ss.getParent() == null ? "" : ss.getParent().getCode())
                    .append(' ').append(ss.getName()).append(' ').append(ss.getEquipTypeCode()).append('\n');
        }
        SimocaManagerNew sm = chain.getSimocaManager();
        sb.append(sm.getFailureModes()).append(sm.getCauses()).append(sm.getSymptoms()).append(sm.getEffects()).append('\n');
        SimpleDateFormat f = new SimpleDateFormat(Tuple.DATE_FORMAT);
        for (Tuple t : chain.getRepositoryManager().getAllTuples()) {
            sb.append(String.join(" ", t.getSubsystemCode(), f.format(t.getStart()), f.format(t.getEnd()),
                    t.getFailureModeId(), t.getCauseId(), t.getSymptomId(), t.getTupleType(chain).name())).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void opensAndSavesAChain() throws Exception {
        Chain chain = Chain.open(new File("data/chain.xml"));
        File copy = File.createTempFile("chain", ".xml");
        chain.save(copy);
        Chain reopened = Chain.open(copy);
        assertEquals(7, reopened.getRootSubsystem().getAll().size());
        assertEquals(22, reopened.getRepositoryManager().getAllTuples().size());
        assertEquals(describe(chain), describe(reopened));
        assertTrue(describe(reopened).contains("BOM-01 2026-01-05 08:00 2026-01-05 16:00 MP01 C04 S04 MP"));
    }

    @Test
    public void failureModeByEquipmentTypeAndChainFromLeaf() throws Exception {
        Chain chain = Chain.open(new File("data/chain.xml"));
        SimocaManagerNew sm = chain.getSimocaManager();
        Subsystem pump = chain.findSubsystem("BOM-01");
        Subsystem cell = chain.findSubsystem("CEL-01");
        assertEquals("Falla de rodamiento de bomba", sm.getFailureMode("F01", pump).getName());
        assertEquals("Falla de rodamiento de celda", sm.getFailureMode("F01", cell).getName());
        assertEquals("Falla de sello", sm.getFailureMode("F02", pump).getName());
        assertNull(sm.getFailureMode("F01", chain.findSubsystem("MOL")));
        assertNull(sm.getFailureMode("F99", pump));
        assertEquals(TupleType.MCM, new Tuple("BOM-01", null, null, "F99", "", "").getTupleType(chain));
        assertSame(chain, Utilities.findChain(cell));
    }
}
