/*
 * Holds one symptom record (code, name, fantasy code, equipment type and code). The record is
 * converted to a SymptomDb, written to and read back from an ODB element under the descriptor
 * "SymptomRf", and copied field by field through getClone. Persist and restore use the same five
 * attribute keys. Equality and hashing rely on code alone; ordering compares code followed by
 * name.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.SymptomDb;
import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import cl.toolkas.odb.core.ODBException;
import cl.toolkas.odb.core.ODBPersistent;

public class SymptomRf implements ISO, ODBPersistent {
    private String code;
    private String name;
    private String fantasy_code;

    private String equipType;
    private String equipTypeCode;

    public SymptomRf() {
    }

    /**
     * Leaves code null, so equals and hashCode on this object throw until setCode is called.
     */
    public SymptomRf(String name) {
        this.name = name;
    }

    public SymptomRf(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return this.code;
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

    public SymptomDb toSymptomDb() {
        SymptomDb symptom = new SymptomDb();

        symptom.setCode(getCode());
        symptom.setName(getName());
        symptom.setFantasy_code(getFantasy_code());

        symptom.setEquipType(getEqType());
        symptom.setEquipTypeCode(getEqTypeCode());

        return symptom;
    }

    /**
     * Creates a fresh element on each call and writes all five fields as attributes.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(this.getDescriptorName());

        e.setAttribute("name", this.name);
        e.setAttribute("fantasy_code", this.fantasy_code);
        e.setAttribute("code", this.code);

        e.setAttribute("equipType", this.equipType);
        e.setAttribute("equipTypeCode", this.equipTypeCode);

        return e;
    }

    public String getDescriptorName() {
        return "SymptomRf";
    }

    /**
     * Overwrites every field from the element's attributes, reading the same keys that persist
     * writes.
     */
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        this.name = e.getAttribute("name", "");
        this.code = e.getAttribute("code", "");
        this.fantasy_code = e.getAttribute("fantasy_code", "");

        this.equipType = e.getAttribute("equipType", "");
        this.equipTypeCode = e.getAttribute("equipTypeCode", "");
    }

    /**
     * The name is passed to the constructor and the other four fields are copied by setter, so the
     * copy equals the original by code.
     */
    public ISO getClone() {
        SymptomRf symptom = new SymptomRf(this.name);

        symptom.setCode(getCode());
        symptom.setFantasy_code(getFantasy_code());

        symptom.setEquipType(getEqType());
        symptom.setEquipTypeCode(getEqTypeCode());

        return symptom;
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
     * Compares the code-plus-name strings; for example, code "S1" with name "Noise" ("S1Noise")
     * sorts after code "S1" with name "Heat" ("S1Heat"). The argument must be an ISO, or the cast
     * throws.
     */
    public int compareTo(Object o) {
        String currentName = getCode() + getName();
        ISO aux = (ISO) o;
        String oName = aux.getCode() + aux.getName();
        return currentName.compareTo(oName);
    }

    /**
     * A SymptomRf with the same code is equal even if its name or equipment fields differ.
     */
    public boolean equals(Object obj) {
        if (obj instanceof SymptomRf) {
            ISO aux = (ISO) obj;
            return (this.getCode().equals(aux.getCode()));
        } else {
            return false;
        }
    }

    /**
     * Derived from code alone to match equals; code must be set first.
     */
    public int hashCode() {
        return (this.getCode().hashCode());
    }

    public String toString() {
        return this.getName();
    }
}
