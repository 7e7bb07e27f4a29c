package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

import static org.junit.Assert.*;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.EffectDb;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.FailureModeDb;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.SymptomDb;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import java.io.File;
import java.util.List;
import org.junit.Test;

public class CatalogueTest {

    private static <T extends ISO> void fill(T iso, String code) {
        iso.setCode(code);
        iso.setName("nombre " + code);
        iso.setFantasy_code("fantasia " + code);
    }

    @Test
    public void storesAndReloadsCatalogueObjects() throws Exception {
        FailureModeRf fm = new FailureModeRf("Falla de sello", "F02");
        fm.setFantasy_code("FS");
        fm.setTupleType(TupleType.MP);
        fm.setEquipType("Bomba");
        fm.setEquipTypeCode("BOM");
        SymptomRf symptom = new SymptomRf();
        fill(symptom, "S01");
        symptom.setEquipType("Celda");
        symptom.setEquipTypeCode("CEL");
        EffectRf effect = new EffectRf();
        fill(effect, "E01");
        effect.setEquipType("Bomba");
        effect.setEquipTypeCode("BOM");
        effect.setAmbito("Planta");

        ODBContext ctx = new ODBContext();
        ODBElement root = ctx.createElement("Catalogo");
        root.addChild(fm.persist(ctx));
        root.addChild(symptom.persist(ctx));
        root.addChild(effect.persist(ctx));
        File file = File.createTempFile("catalogo", ".xml");
        ctx.write(root, file);
        List<ODBElement> read = ODBContext.read(file).getChildren(null);
        FailureModeRf fm2 = new FailureModeRf();
        fm2.restore(read.get(0), ctx);
        SymptomRf symptom2 = new SymptomRf();
        symptom2.restore(read.get(1), ctx);
        EffectRf effect2 = new EffectRf();
        effect2.restore(read.get(2), ctx);

        FailureModeDb fmDb = fm2.toFailuerModeDb();
        assertEquals("F02 Falla de sello FS MP Bomba BOM", String.join(" ", fmDb.getCode(), fmDb.getName(),
                fmDb.getFantasy_code(), fmDb.getTupleType(), fmDb.getEquipType(), fmDb.getEquipTypeCode()));
        assertEquals(TupleType.MP, fm2.getTupleType());
        SymptomDb sDb = symptom2.toSymptomDb();
        assertEquals("S01 nombre S01 fantasia S01 Celda CEL", String.join(" ", sDb.getCode(), sDb.getName(),
                sDb.getFantasy_code(), sDb.getEquipType(), sDb.getEquipTypeCode()));
        EffectDb eDb = effect2.toEffectDb();
        assertEquals("E01 nombre E01 fantasia E01 Bomba BOM Planta", String.join(" ", eDb.getCode(), eDb.getName(),
                eDb.getFantasy_code(), eDb.getEquipType(), eDb.getEquipTypeCode(), eDb.getAmbito()));
    }

    @Test
    public void equalityOrderingAndUnknownTupleType() throws Exception {
        assertEquals(new SymptomRf("Ruido", "S03"), new SymptomRf("Vibracion", "S03"));
        assertNotEquals(new SymptomRf("Ruido", "S03"), new SymptomRf("Ruido", "S04"));
        assertNotEquals(new EffectRf("X", "A"), new FailureModeRf("X", "A"));
        assertTrue(new EffectRf("Zeta", "A1").compareTo(new EffectRf("Alfa", "A2")) < 0);
        assertTrue(new EffectRf("Beta", "A1").compareTo(new EffectRf("Alfa", "A1")) > 0);

        ODBContext ctx = new ODBContext();
        ODBElement e = ctx.createElement("FailureModeRf");
        e.setAttribute("code", "F09");
        e.setAttribute("tupleType", "DESCONOCIDO");
        FailureModeRf fm = new FailureModeRf();
        fm.setTupleType(TupleType.MP);
        fm.restore(e, ctx);
        assertEquals(TupleType.MCM, fm.getTupleType());
    }
}
