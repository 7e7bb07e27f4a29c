/*
 * Keeps only letters, digits, dots, underscores and hyphens: "A 1/2" becomes "A12".
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.util;

public class StringUtils {
    public static String cleanString(String id) {
        return id.replaceAll("[^\\p{L}\\p{N}._-]", "");
    }
}
