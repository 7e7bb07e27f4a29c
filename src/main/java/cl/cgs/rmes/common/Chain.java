/*
 * Loads and saves a chain through the ODB library: persist writes root subsystem, catalogue and
 * repositories as children of one element, and restore reads each back by its descriptor name.
 * open restores into a fresh chain, and the file field records the last file read or written.
 */
package cl.cgs.rmes.common;

import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.RepositoryManager;
import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import cl.toolkas.odb.core.ODBException;
import cl.toolkas.odb.core.ODBPersistent;
import java.io.File;

/** A chain of equipment with its failure catalogue and its repositories of stop records, kept in one file. */
public class Chain implements ODBPersistent {
    private Subsystem rootSubsystem;
    private final SimocaManagerNew simocaManager = new SimocaManagerNew();
    private final RepositoryManager repositoryManager = new RepositoryManager();
    private File file;

    public static Chain open(File file) throws ODBException {
        Chain chain = new Chain();
        chain.restore(ODBContext.read(file), new ODBContext());
        // Reached only after restore returns, so a read that throws never yields a chain.
        chain.file = file;
        return chain;
    }

    public void save(File file) throws ODBException {
        ODBContext ctx = new ODBContext();
        ctx.write(persist(ctx), file);
        // Recorded only once the write has not thrown.
        this.file = file;
    }

    public File getFile() { return file; }
    public Subsystem getRootSubsystem() { return rootSubsystem; }

    public void setRootSubsystem(Subsystem root) {
        rootSubsystem = root;
        // Only the root learns its chain; the children restored below it do not get one.
        root.setChain(this);
    }

    public SimocaManagerNew getSimocaManager() { return simocaManager; }
    public IRepositoryManager getRepositoryManager() { return repositoryManager; }

    public Subsystem findSubsystem(String code) {
        // The first match in parents-first order wins, and null means no subsystem has the code.
        // The tree is walked again on every call.
        for (Subsystem ss : rootSubsystem.getAll()) {
            if (ss.getCode().equals(code)) {
                return ss;
            }
        }
        return null;
    }

    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.addChild(rootSubsystem.persist(ctx));
        e.addChild(simocaManager.persist(ctx));
        e.addChild(repositoryManager.persist(ctx));
        return e;
    }

    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        Subsystem root = new Subsystem();
        // Takes the first child of each kind. The catalogue appends to its lists instead of
        // clearing them, so restore suits a new chain.
        root.restore(e.getChildren(root.getDescriptorName()).get(0), ctx);
        setRootSubsystem(root);
        simocaManager.restore(e.getChildren(simocaManager.getDescriptorName()).get(0), ctx);
        repositoryManager.restore(e.getChildren(repositoryManager.getDescriptorName()).get(0), ctx);
    }

    public String getDescriptorName() { return "Chain"; }
}
