/*
 * Keeps the chain's failure modes, causes, symptoms and effects in four lists and looks entries up
 * by code. persist writes all of them under one element, failure modes first; restore reads each
 * kind back by its element name and appends to the lists, so it expects empty ones.
 */
package cl.cgs.rmes.common.simocarf.manager;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.EffectRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.SymptomRf;
import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import cl.toolkas.odb.core.ODBException;
import cl.toolkas.odb.core.ODBPersistent;
import java.util.ArrayList;
import java.util.List;

/** The chain's failure catalogue: failure modes, causes, symptoms and effects. */
public class SimocaManagerNew implements ODBPersistent {
    private final List<FailureModeRf> failureModes = new ArrayList<FailureModeRf>();
    private final List<CauseRf> causes = new ArrayList<CauseRf>();
    private final List<SymptomRf> symptoms = new ArrayList<SymptomRf>();
    private final List<EffectRf> effects = new ArrayList<EffectRf>();

    public List<FailureModeRf> getFailureModes() { return failureModes; }
    public List<CauseRf> getCauses() { return causes; }
    public List<SymptomRf> getSymptoms() { return symptoms; }
    public List<EffectRf> getEffects() { return effects; }

    /** The failure mode of that code whose equipment type is ss's, else the one of that code that has no type. */
    public FailureModeRf getFailureMode(String id, Subsystem ss) {
        // Remembers the last untyped match while scanning for a typed one.
        FailureModeRf untyped = null;
        for (FailureModeRf fm : failureModes) {
            if (fm.getCode().equals(id)) {
                String type = fm.getEqTypeCode();
                if (type == null || type.isEmpty()) {
                    untyped = fm;
                } else if (ss != null && type.equals(ss.getEquipTypeCode())) {
                    return fm;
                }
            }
        }
        // Null when no entry has the code, or when every entry with it has another type.
        return untyped;
    }

    public CauseRf getCause(String id) { return find(causes, id); }
    public SymptomRf getSymptom(String id) { return find(symptoms, id); }

    /**
     * First entry with the code, or null.
     */
    private static <T extends ISO> T find(List<T> list, String id) {
        for (T iso : list) {
            if (iso.getCode().equals(id)) {
                return iso;
            }
        }
        return null;
    }

    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        List<ISO> all = new ArrayList<ISO>(failureModes);
        all.addAll(causes);
        all.addAll(symptoms);
        all.addAll(effects);
        for (ISO iso : all) {
            e.addChild(iso.persist(ctx));
        }
        return e;
    }

    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Each kind is found by these element names; children written under any other name are not
        // read back.
        for (ODBElement c : e.getChildren("FailureModeRf")) {
            failureModes.add(restore(new FailureModeRf(), c, ctx));
        }
        for (ODBElement c : e.getChildren("CauseRf")) {
            causes.add(restore(new CauseRf(), c, ctx));
        }
        for (ODBElement c : e.getChildren("SymptomRf")) {
            symptoms.add(restore(new SymptomRf(), c, ctx));
        }
        for (ODBElement c : e.getChildren("EffectRf")) {
            effects.add(restore(new EffectRf(), c, ctx));
        }
    }

    /**
     * Returns the restored object so each loop can add it in one step.
     */
    private static <T extends ISO> T restore(T iso, ODBElement e, ODBContext ctx) throws ODBException {
        iso.restore(e, ctx);
        return iso;
    }

    public String getDescriptorName() { return "SimocaManagerNew"; }
}
