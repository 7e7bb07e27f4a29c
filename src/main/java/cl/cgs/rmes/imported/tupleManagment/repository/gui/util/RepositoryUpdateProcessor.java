/*
 * Reads a tuple file into a new repository and checks it against the chain before anything is
 * replaced. createBasicRepository checks each tuple in subsystem and start order, then returns the
 * original and processed pair, throws ConflictException on the first hard error, or throws
 * WarningException with the pair and every warning.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.util;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvTupleReader;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.ConflictException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.SimocaChecker;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.Warning;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.WarningException;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The repository takes the file's name less its extension and replaces the chain's one of that name. */
public class RepositoryUpdateProcessor implements IRepositoryUpdateProcessor {
    private final Chain chain;
    private final File file;
    private final String name;
    private final IRepository original;

    public RepositoryUpdateProcessor(Chain chain, File file) {
        this.chain = chain;
        this.file = file;
        // Removes the last dot and what follows: "line.a.csv" gives "line.a", and a name without a
        // dot stays whole.
        name = file.getName().replaceFirst("\\.[^.]*$", "");
        // The first repository with that name, or null when the import adds a new one.
        original = chain.getRepositoryManager().getRepositories().stream().filter(r -> r.getName().equals(name)).findFirst().orElse(null);
    }

    public BasicRepositoryData createBasicRepository() throws Exception {
        Repository processed = new Repository(name);
        processed.getAllTuples().addAll(CsvTupleReader.read(file));
        // The repository keeps file order; this sorted copy only serves the checks, putting a
        // subsystem's tuples side by side so overlap needs only the previous one.
        List<Tuple> sorted = new ArrayList<>(processed.getAllTuples());
        sorted.sort(Comparator.comparing(Tuple::getSubsystemCode).thenComparing(Tuple::getStart));
        List<Map.Entry<Tuple, Warning>> warnings = new ArrayList<>();
        Tuple previous = null;
        for (Tuple tuple : sorted) { // a conflict wins over warnings
            String code = tuple.getSubsystemCode();
            Subsystem ss = chain.findSubsystem(code);
            if (ss == null) {
                throw new ConflictException("Subsistema_desconocido", code);
            } else if (tuple.getEnd().before(tuple.getStart())) {
                throw new ConflictException("Termina_antes_de_empezar", code, tuple.getStart());
            } else if (previous != null && previous.getSubsystemCode().equals(code) && tuple.getStart().before(previous.getEnd())) {
                throw new ConflictException("Paradas_traslapadas", code, previous.getStart(), tuple.getStart());
            }
            for (Warning w : Warning.values()) {
                // One entry per warning kind a tuple fails, so one tuple can appear up to three
                // times.
                if (new SimocaChecker().checkTuple(tuple, ss, w)) {
                    warnings.add(Map.entry(tuple, w));
                }
            }
            previous = tuple;
        }
        BasicRepositoryData data = new BasicRepositoryData(original, processed);
        // Warnings throw only after every tuple passed the conflict checks; the exception carries
        // the data so the import can still go on.
        if (!warnings.isEmpty()) {
            throw new WarningException(data, warnings);
        }
        return data;
    }

    public Chain getChain() {
        return chain;
    }

    public boolean isNewRep() {
        return original == null;
    }
}
