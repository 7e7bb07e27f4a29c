/*
 * The common contract of the reference records: code, name, fantasy code and equipment-type
 * accessors, ODB persistence, raw Comparable ordering, and cloning into another ISO.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

import cl.toolkas.odb.core.ODBPersistent;

public interface ISO extends ODBPersistent, Comparable {
    public String getCode();

    public void setCode(String code);

    public String getName();

    public void setName(String name);

    public String getFantasy_code();

    public void setFantasy_code(String fantasy_code);

    public String getEqTypeCode();

    public String getEqType();

    public boolean equals(Object obj);

    public ISO getClone();
}
