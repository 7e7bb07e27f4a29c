/*
 * Five text fields with a plain getter and setter each; nothing is checked and every field is null
 * until set. The effect, failure mode and symptom copies extend it, so a field added here reaches
 * all three.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects.db;

/** The fields the catalogue's plain copies share. */
public class IsoDb {
    private String code, name, fantasy_code, equipType, equipTypeCode;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFantasy_code() { return fantasy_code; }
    public void setFantasy_code(String fantasy_code) { this.fantasy_code = fantasy_code; }
    public String getEquipType() { return equipType; }
    public void setEquipType(String equipType) { this.equipType = equipType; }
    public String getEquipTypeCode() { return equipTypeCode; }
    public void setEquipTypeCode(String equipTypeCode) { this.equipTypeCode = equipTypeCode; }
}
