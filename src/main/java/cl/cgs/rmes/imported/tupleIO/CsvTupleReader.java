/*
 * Reads tuples from a semicolon-separated file whose first line is a header: subsystem, start,
 * end, failure mode, cause and symptom, dates in Tuple.DATE_FORMAT; the first bad line throws with
 * its 1-based line number.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;
import java.io.File;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CsvTupleReader {
    public static List<Tuple> read(File file) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat(Tuple.DATE_FORMAT);
        // Strict: hour 25 or month 13 is rejected rather than rolled over.
        format.setLenient(false);
        List<String> lines = Files.readAllLines(file.toPath());
        List<Tuple> tuples = new ArrayList<>();
        for (int i = 1; i < lines.size(); i++) {
            // -1 keeps trailing empty columns, so a line ending in ";;" still counts them; columns
            // past the sixth are ignored.
            String[] c = lines.get(i).split(";", -1);
            if (c.length < 6) {
                throw new TupleReaderException("Faltan_columnas", i + 1);
            }
            try {
                tuples.add(new Tuple(c[0], format.parse(c[1]), format.parse(c[2]), c[3], c[4], c[5]));
            } catch (ParseException ex) {
                throw new TupleReaderException("Fecha_invalida", i + 1);
            }
        }
        return tuples;
    }
}
