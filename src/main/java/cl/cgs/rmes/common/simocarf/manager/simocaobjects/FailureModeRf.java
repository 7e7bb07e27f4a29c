/*
 * Holds one failure-mode record, tagged with a TupleType that defaults to MCM. The record is
 * converted to a FailureModeDb, written to and read from an ODB element under the descriptor
 * "FailureModeRf", and copied through getClone. The id accessors are aliases for code. Equality
 * and hashing use code alone, and ordering uses code followed by name, as in the other ISO
 * implementations.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.FailureModeDb;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import cl.toolkas.odb.core.ODBException;

public class FailureModeRf implements ISO {
    /**
     * The default tag for new objects, and the value restore uses when the stored text is not the
     * name of a TupleType constant.
     */
    private TupleType tupleType = TupleType.MCM;
    private String code;
    private String name;
    private String fantasy_code;

    private String equipTypeCode;
    private String equipType;

    public FailureModeRf() {
    }

    /**
     * Unlike the two-argument form, this constructor uses the name as the code as well, so equals
     * and hashCode can be called right after it.
     */
    public FailureModeRf(String name) {
        this.name = name;
        this.code = name;
    }

    public FailureModeRf(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public TupleType getTupleType() {
        return tupleType;
    }

    public void setTupleType(TupleType tupleType) {
        this.tupleType = tupleType;
    }

    public String getCode() {
        return this.code;
    }

    public String getId() {
        return this.getCode();
    }

    public void setId(String id) {
        this.setCode(id);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFantasy_code() {
        return fantasy_code;
    }

    public void setFantasy_code(String fantasy_code) {
        this.fantasy_code = fantasy_code;
    }

    /**
     * The tuple type is stored as its enum constant name, which is the form TupleType.valueOf
     * accepts.
     */
    public FailureModeDb toFailuerModeDb() {
        FailureModeDb failureMode = new FailureModeDb();

        failureMode.setCode(getCode());
        failureMode.setName(getName());
        failureMode.setFantasy_code(getFantasy_code());
        failureMode.setTupleType(getTupleType().name());

        failureMode.setEquipType(getEqType());
        failureMode.setEquipTypeCode(getEqTypeCode());

        return failureMode;
    }

    /**
     * Creates a new element per call and writes six attributes, including the tuple type; restore
     * reads the same keys back.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(this.getDescriptorName());

        e.setAttribute("name", this.name);
        e.setAttribute("fantasy_code", this.fantasy_code);
        e.setAttribute("code", this.code);
        e.setAttribute("tupleType", this.tupleType.getName());

        e.setAttribute("equipType", this.equipType);
        e.setAttribute("equipTypeCode", this.equipTypeCode);

        return e;
    }

    public String getDescriptorName() {
        return "FailureModeRf";
    }

    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        this.name = e.getAttribute("name", "");
        this.code = e.getAttribute("code", "");
        this.fantasy_code = e.getAttribute("fantasy_code", "");
        // The tag is read into a local first, so a failed parse leaves the field to the catch
        // block, and the two equipment fields after it are still restored.
        String ttName = e.getAttribute("tupleType", "");
        try {
            this.tupleType = TupleType.valueOf(ttName);
        } catch (IllegalArgumentException e1) {
            // unknown or missing tuple type falls back to MCM
            this.tupleType = TupleType.MCM;
        }

        this.equipType = e.getAttribute("equipType", "");
        this.equipTypeCode = e.getAttribute("equipTypeCode", "");
    }

    @Deprecated()
    public ISO getClone() {
        // This constructor sets code to the name, but setCode on the next line replaces it with
        // this object's own code.
        FailureModeRf failureMode = new FailureModeRf(this.name);

        failureMode.setCode(getCode());
        failureMode.setFantasy_code(getFantasy_code());
        failureMode.setTupleType(getTupleType());

        failureMode.setEquipType(getEqType());
        failureMode.setEquipTypeCode(getEqTypeCode());

        return failureMode;
    }

    public String getEqTypeCode() {
        return equipTypeCode;
    }

    public String getEqType() {
        return equipType;
    }

    public void setEquipType(String equipType) {
        this.equipType = equipType;
    }

    public void setEquipTypeCode(String equipTypeCode) {
        this.equipTypeCode = equipTypeCode;
    }

    /**
     * A null code or name takes part as the text "null", because string concatenation converts it.
     * For example, code "M1" with no name compares as "M1null". The argument must be an ISO, or
     * the cast throws.
     */
    public int compareTo(Object o) {
        String currentName = getCode() + getName();
        ISO aux = (ISO) o;
        String oName = aux.getCode() + aux.getName();
        return currentName.compareTo(oName);
    }

    /**
     * Only a FailureModeRf can be equal, and only when the codes match; the tuple type and name
     * are ignored.
     */
    public boolean equals(Object obj) {
        if (obj instanceof FailureModeRf) {
            ISO aux = (ISO) obj;
            return (this.getCode().equals(aux.getCode()));
        } else {
            return false;
        }
    }

    /**
     * Hashes code alone to stay consistent with equals, so code must be non-null before hashing.
     */
    public int hashCode() {
        return (this.getCode().hashCode());
    }

    public String toString() {
        return this.getName();
    }
}
