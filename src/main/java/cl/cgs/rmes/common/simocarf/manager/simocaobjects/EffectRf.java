/*
 * Holds one effect record (code, name, fantasy code, equipment type and code, ambito) and moves it
 * between three forms: an EffectDb through toEffectDb, an ODB element through persist and restore
 * under the descriptor "EffectRf", and a field-by-field copy through getClone. The attribute keys
 * that persist writes are the keys restore reads, so the two must change together. Equality and
 * hashing depend only on code, while ordering uses code followed by name.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.db.EffectDb;
import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import cl.toolkas.odb.core.ODBException;

public class EffectRf implements ISO {
    private String code;
    private String name;
    private String fantasy_code;

    /**
     * The getters for these two fields are getEqType and getEqTypeCode, the names the ISO
     * interface declares, while the setters keep the longer names.
     */
    private String equipTypeCode;
    private String equipType;

    private String ambito;

    public EffectRf() {
    }

    public EffectRf(String name) {
        this.name = name;
    }

    public EffectRf(String name, String code) {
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

    public EffectDb toEffectDb() {
        EffectDb effect = new EffectDb();

        effect.setCode(getCode());
        effect.setName(getName());
        effect.setFantasy_code(getFantasy_code());
        effect.setAmbito(getAmbito());

        effect.setEquipType(getEqType());
        effect.setEquipTypeCode(getEqTypeCode());
        effect.setAmbito(getAmbito());

        return effect;
    }

    /**
     * Creates a new element on each call and copies all six fields into it as attributes.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(this.getDescriptorName());

        e.setAttribute("name", this.name);
        e.setAttribute("fantasy_code", this.fantasy_code);
        e.setAttribute("code", this.code);

        e.setAttribute("equipType", this.equipType);
        e.setAttribute("equipTypeCode", this.equipTypeCode);

        e.setAttribute("ambito", this.ambito);
        return e;
    }

    public String getDescriptorName() {
        return "EffectRf";
    }

    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        this.name = e.getAttribute("name", "");
        this.code = e.getAttribute("code", "");
        this.fantasy_code = e.getAttribute("fantasy_code", "");
        this.equipType = e.getAttribute("equipType", "");
        this.equipTypeCode = e.getAttribute("equipTypeCode", "");
        this.ambito = e.getAttribute("ambito", "");
    }

    /**
     * The name goes in through the constructor and every other field is set afterwards, so the
     * copy holds the same six values as the original.
     */
    public ISO getClone() {
        EffectRf effect = new EffectRf(this.name);

        effect.setCode(getCode());
        effect.setFantasy_code(getFantasy_code());

        effect.setEquipType(getEqType());
        effect.setEquipTypeCode(getEqTypeCode());

        effect.setAmbito(getAmbito());

        return effect;
    }

    public String getEqTypeCode() {
        return equipTypeCode;
    }

    public String getEqType() {
        return equipType;
    }

    public void setEquipTypeCode(String equipTypeCode) {
        this.equipTypeCode = equipTypeCode;
    }

    public void setEquipType(String equipType) {
        this.equipType = equipType;
    }

    public String getAmbito() {
        return ambito;
    }

    public void setAmbito(String ambito) {
        this.ambito = ambito;
    }

    /**
     * Orders by the concatenation of code and name, so code dominates. For example, code "A1" with
     * name "Leak" gives "A1Leak", which sorts before code "A" with name "2x" ("A2x") because '1'
     * precedes '2'. The argument must be an ISO, or the cast throws ClassCastException.
     */
    public int compareTo(Object o) {
        String currentName = getCode() + getName();
        ISO aux = (ISO) o;
        String oName = aux.getCode() + aux.getName();
        return currentName.compareTo(oName);
    }

    /**
     * Only another EffectRf can be equal, and only when the codes match; code must be non-null on
     * this object for the call to return.
     */
    public boolean equals(Object obj) {
        if (obj instanceof EffectRf) {
            ISO aux = (ISO) obj;
            return (this.getCode().equals(aux.getCode()));
        } else {
            return false;
        }
    }

    /**
     * Agrees with equals by hashing code alone, so code must be set before the object goes into a
     * hash-based collection.
     */
    public int hashCode() {
        return (this.getCode().hashCode());
    }

    public String toString() {
        return this.getName();
    }
}
