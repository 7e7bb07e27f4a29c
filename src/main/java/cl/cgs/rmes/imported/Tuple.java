/*
 * A stop record that saves to and restores from one ODB element, one attribute per field with
 * dates as DATE_FORMAT text, and looks up its stop type through the chain's catalogue. Subsystem
 * and dates have no setters; only the three ids do.
 */
package cl.cgs.rmes.imported;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import cl.toolkas.odb.core.ODBException;
import cl.toolkas.odb.core.ODBPersistent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** One stop record of a subsystem. */
public class Tuple implements ODBPersistent {
    /**
     * Minute precision: seconds and milliseconds are lost on save, and the CSV reader parses with
     * the same pattern.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    private String subsystemCode, failureModeId, causeId, symptomId;
    private Date start, end;

    /**
     * Empty tuple that Repository.restore fills through restore.
     */
    public Tuple() {
    }

    public Tuple(String subsystemCode, Date start, Date end, String failureModeId, String causeId, String symptomId) {
        this.subsystemCode = subsystemCode;
        this.start = start;
        this.end = end;
        this.failureModeId = failureModeId;
        this.causeId = causeId;
        this.symptomId = symptomId;
    }

    public String getSubsystemCode() { return subsystemCode; }
    public Date getStart() { return start; }
    public Date getEnd() { return end; }
    public String getFailureModeId() { return failureModeId; }
    public void setFailureModeId(String failureModeId) { this.failureModeId = failureModeId; }
    public String getCauseId() { return causeId; }
    public void setCauseId(String causeId) { this.causeId = causeId; }
    public String getSymptomId() { return symptomId; }
    public void setSymptomId(String symptomId) { this.symptomId = symptomId; }

    /** The stop type of the tuple's failure mode in the chain's catalogue; MCM when the catalogue lacks it. */
    public TupleType getTupleType(Chain chain) {
        FailureModeRf fm = chain.getSimocaManager().getFailureMode(failureModeId, chain.findSubsystem(subsystemCode));
        return fm == null ? TupleType.MCM : fm.getTupleType();
    }

    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        // A new formatter per call, since SimpleDateFormat is not thread-safe; it works in the
        // default time zone.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        e.setAttribute("ss", subsystemCode);
        e.setAttribute("start", format.format(start));
        e.setAttribute("end", format.format(end));
        e.setAttribute("fm", failureModeId);
        e.setAttribute("cause", causeId);
        e.setAttribute("symptom", symptomId);
        return e;
    }

    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        // Missing attributes read as empty text: an empty id stays "", an empty date fails to
        // parse.
        subsystemCode = e.getAttribute("ss", "");
        try {
            start = format.parse(e.getAttribute("start", ""));
            end = format.parse(e.getAttribute("end", ""));
        } catch (ParseException ex) {
            // Stops at the first bad date; the subsystem code already set stays, and the message
            // names it.
            throw new ODBException("Fecha invalida en tupla de " + subsystemCode, ex);
        }
        failureModeId = e.getAttribute("fm", "");
        causeId = e.getAttribute("cause", "");
        symptomId = e.getAttribute("symptom", "");
    }

    /**
     * Repository.restore looks for children by this name, so the two must match.
     */
    public String getDescriptorName() { return "Tuple"; }
}
