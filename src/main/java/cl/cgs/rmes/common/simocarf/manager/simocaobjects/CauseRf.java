/*
 * A catalogue cause that reuses the symptom type's constructor, equality and hash under its own
 * descriptor name. equals also demands a CauseRf on the other side, and getClone copies name,
 * code, fantasy code and both equipment type fields.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

/** Cause entry identified by its code; stored and compared like a symptom, under its own name. */
public class CauseRf extends SymptomRf {
    public CauseRf() {
    }

    public CauseRf(String name, String code) {
        super(name, code);
    }

    public String getDescriptorName() {
        return "CauseRf";
    }

    public boolean equals(Object obj) {
        return obj instanceof CauseRf && super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public ISO getClone() {
        CauseRf cause = new CauseRf(getName(), getCode());
        cause.setFantasy_code(getFantasy_code());
        cause.setEquipType(getEqType());
        cause.setEquipTypeCode(getEqTypeCode());
        return cause;
    }
}
