/*
 * Plain copy of a failure mode: the shared fields plus its tuple type, kept as text.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects.db;

public class FailureModeDb extends IsoDb {
    private String tupleType;

    public String getTupleType() { return tupleType; }
    public void setTupleType(String tupleType) { this.tupleType = tupleType; }
}
