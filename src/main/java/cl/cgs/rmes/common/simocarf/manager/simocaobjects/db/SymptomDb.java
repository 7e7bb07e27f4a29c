/*
 * Plain copy of a symptom: only the shared fields, nothing added.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects.db;

public class SymptomDb extends IsoDb {
}
