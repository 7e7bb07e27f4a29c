/*
 * Plain copy of an effect: the fields every copy shares, plus ambito.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects.db;

public class EffectDb extends IsoDb {
    private String ambito;

    public String getAmbito() { return ambito; }
    public void setAmbito(String ambito) { this.ambito = ambito; }
}
