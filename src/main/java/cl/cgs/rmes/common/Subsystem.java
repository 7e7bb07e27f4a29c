/*
 * Equipment tree node with code, name and equipment type, persisted recursively. addChild links
 * parent and child both ways, and restore rebuilds children through it, so parents are set after
 * loading.
 */
package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.ISubsystemVisitor;
import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import cl.toolkas.odb.core.ODBException;
import cl.toolkas.odb.core.ODBPersistent;
import java.util.ArrayList;
import java.util.List;

/** A node of the chain's equipment tree; the root knows its chain. */
public class Subsystem implements ODBPersistent {
    private String code, name, equipTypeCode;
    private final List<Subsystem> children = new ArrayList<Subsystem>();
    private Subsystem parent;
    private Chain chain;

    public Subsystem() {
    }

    public Subsystem(String code, String name, String equipTypeCode) {
        this.code = code;
        this.name = name;
        this.equipTypeCode = equipTypeCode;
    }

    public String getCode() { return code; }
    public String getName() { return name; }
    public String getEquipTypeCode() { return equipTypeCode; }
    public List<Subsystem> getChildren() { return children; }
    public Subsystem getParent() { return parent; }
    public Chain getChain() { return chain; }
    /**
     * Package-private, so only code in this package, such as Chain, can set it.
     */
    void setChain(Chain chain) { this.chain = chain; }

    public void addChild(Subsystem child) {
        // Parent is set before adding, so every child added here knows its parent.
        child.parent = this;
        children.add(child);
    }

    /** Visits the children, each with its own subtree, before this subsystem. */
    public void postOrdenSafe(ISubsystemVisitor visitor) throws VisitException {
        for (Subsystem child : children) {
            child.postOrdenSafe(visitor);
        }
        visitor.visit(this);
    }

    /** This subsystem and all below it, parents first. */
    public List<Subsystem> getAll() {
        List<Subsystem> all = new ArrayList<Subsystem>();
        // Preorder: a root A with children B (holding C) and D gives A, B, C, D.
        all.add(this);
        for (Subsystem child : children) {
            all.addAll(child.getAll());
        }
        return all;
    }

    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("code", code);
        e.setAttribute("name", name);
        e.setAttribute("equipTypeCode", equipTypeCode);
        for (Subsystem child : children) {
            e.addChild(child.persist(ctx));
        }
        return e;
    }

    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Missing attributes read as empty strings.
        code = e.getAttribute("code", "");
        name = e.getAttribute("name", "");
        equipTypeCode = e.getAttribute("equipTypeCode", "");
        // Child elements carry this class's descriptor name, matching persist; restore appends to
        // any existing children, so call it on a new node.
        for (ODBElement c : e.getChildren(getDescriptorName())) {
            Subsystem child = new Subsystem();
            child.restore(c, ctx);
            addChild(child);
        }
    }

    public String getDescriptorName() { return "Subsystem"; }
    /**
     * Lists and the tree table display subsystems by this name.
     */
    public String toString() { return name; }
}
