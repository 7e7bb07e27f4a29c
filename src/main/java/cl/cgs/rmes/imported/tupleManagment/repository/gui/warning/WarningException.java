/*
 * Carries the import's warnings with the repository data already built, so the caller can still
 * import. The message has one line per warning: subsystem code, start, failure mode/cause/symptom
 * ids and the warning's text looked up by its name; an empty list gives an empty message.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.resources.Utilities;
import java.util.List;
import java.util.Map;

public class WarningException extends Exception {
    private final BasicRepositoryData data;
    private final List<Map.Entry<Tuple, Warning>> warnings;

    public WarningException(BasicRepositoryData data, List<Map.Entry<Tuple, Warning>> warnings) {
        super(warnings.stream().map(w -> String.format("%s %tF %<tR %s/%s/%s: %s%n", w.getKey().getSubsystemCode(), w.getKey().getStart(),
                w.getKey().getFailureModeId(), w.getKey().getCauseId(), w.getKey().getSymptomId(), Utilities.getString(w.getValue().name())))
                .reduce("", String::concat));
        this.data = data;
        this.warnings = warnings;
    }

    public BasicRepositoryData getBasicRepositoryData() {
        return data;
    }

    public List<Map.Entry<Tuple, Warning>> getWarnings() {
        return warnings;
    }
}
