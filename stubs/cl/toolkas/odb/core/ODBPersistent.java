// Stand-in for the vendor's object store (cl.toolkas ODB), which can't be had: an object that writes itself to an element and reads itself back.
package cl.toolkas.odb.core;

public interface ODBPersistent {
    ODBElement persist(ODBContext ctx) throws ODBException;

    void restore(ODBElement e, ODBContext ctx) throws ODBException;

    String getDescriptorName();
}
