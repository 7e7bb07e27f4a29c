/*
 * Holds the EPM class names and counts, index-aligned, and gives each count's share of the total.
 */
package cl.cgs.rmes.calculators.epm;

import java.util.Arrays;

/** Maintenances per class, the last being those with no failure. */
public class EpmCalculatorData {
    private final String[] names;
    private final int[] counts;

    public EpmCalculatorData(String[] names, int[] counts) {
        this.names = names;
        this.counts = counts;
    }

    public String[] getNames() { return names; }
    public int[] getCounts() { return counts; }

    public double getShare(int i) {
        // Percent of the sum; with all counts zero the divisor is 1 and every share is 0. Counts
        // {3, 1, 0, 0, 1} give 60.0 for index 0.
        return counts[i] * 100.0 / Math.max(1, Arrays.stream(counts).sum());
    }
}
