/*
 * Writes a failure mode, a symptom and an effect into one ODB XML file and reads them back. It
 * then compares their database forms field by field. A second test pins equality, ordering and the
 * fallback for an unknown tuple type.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

import static org.junit.Assert.*;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.EffectDb;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.FailureModeDb;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.IsoDb;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import java.io.File;
import java.util.List;
import org.junit.Test;

public class CatalogueTest {

    private static String fields(IsoDb db) {
        // Joins code, name, fantasy code, equipment type and equipment type code with spaces, in
        // that order.
        return String.join(" ", db.getCode(), db.getName(), db.getFantasy_code(), db.getEquipType(), db.getEquipTypeCode());
    }

    @Test
    public void storesAndReloadsCatalogueObjects() throws Exception {
        FailureModeRf fm = new FailureModeRf("Falla de sello", "F02");
        SymptomRf symptom = new SymptomRf("Ruido", "S01");
        EffectRf effect = new EffectRf("Perdida", "E01");
        fm.setTupleType(TupleType.MP);
        fm.setEquipType("Bomba");
        fm.setEquipTypeCode("BOM");
        symptom.setEquipType("Celda");
        symptom.setEquipTypeCode("CEL");
        effect.setEquipType("Planta");
        effect.setEquipTypeCode("PL");
        effect.setAmbito("Linea");
        ODBContext ctx = new ODBContext();
        ODBElement root = ctx.createElement("Catalogo");
        for (ISO iso : new ISO[] {fm, symptom, effect}) {
            // The fantasy code is derived from the code, for example F02 becomes XF02.
            iso.setFantasy_code("X" + iso.getCode());
            root.addChild(iso.persist(ctx));
        }
        File file = File.createTempFile("catalogo", ".xml");
        ctx.write(root, file);
        List<ODBElement> read = ODBContext.read(file).getChildren(null);
        FailureModeRf fm2 = new FailureModeRf();
        SymptomRf symptom2 = new SymptomRf();
        EffectRf effect2 = new EffectRf();
        // The children come back in the order they were added: failure mode, then symptom, then
        // effect.
        fm2.restore(read.get(0), ctx);
        symptom2.restore(read.get(1), ctx);
        effect2.restore(read.get(2), ctx);

        FailureModeDb fmDb = fm2.toFailuerModeDb();
        // Expected: code F02, name, XF02, Bomba, BOM and then the tuple type MP.
        assertEquals("F02 Falla de sello XF02 Bomba BOM MP", fields(fmDb) + " " + fmDb.getTupleType());
        assertEquals("S01 Ruido XS01 Celda CEL", fields(symptom2.toSymptomDb()));
        EffectDb eDb = effect2.toEffectDb();
        // The effect also carries its ambito, Linea.
        assertEquals("E01 Perdida XE01 Planta PL Linea", fields(eDb) + " " + eDb.getAmbito());
    }

    @Test
    public void equalityOrderingAndUnknownTupleType() throws Exception {
        // Equality follows the code, not the name.
        assertEquals(new SymptomRf("Ruido", "S03"), new SymptomRf("Vibracion", "S03"));
        assertNotEquals(new SymptomRf("Ruido", "S03"), new SymptomRf("Ruido", "S04"));
        // Same name and code but different classes are not equal.
        assertNotEquals(new EffectRf("X", "A"), new FailureModeRf("X", "A"));
        // Ordering compares codes first, so A1 sorts before A2 despite Zeta after Alfa.
        assertTrue(new EffectRf("Zeta", "A1").compareTo(new EffectRf("Alfa", "A2")) < 0);
        // With equal codes the names decide, so Beta sorts after Alfa.
        assertTrue(new EffectRf("Beta", "A1").compareTo(new EffectRf("Alfa", "A1")) > 0);
        ODBContext ctx = new ODBContext();
        ODBElement e = ctx.createElement("FailureModeRf");
        e.setAttribute("tupleType", "DESCONOCIDO");
        FailureModeRf fm = new FailureModeRf();
        fm.setTupleType(TupleType.MP);
        fm.restore(e, ctx);
        // Restoring an unknown tupleType gives MCM and overwrites the MP set earlier, so the
        // object's previous value is not kept.
        assertEquals(TupleType.MCM, fm.getTupleType());
    }
}
