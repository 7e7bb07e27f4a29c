/*
 * An indicator's display name, its unit and the formula that computes it from one period's hours;
 * getName and getUnit return the record components.
 */
package cl.cgs.rmes.plugins.calculator;

public record PluginIndicator(String name, String unit, Formula formula) {
    /** From the hours t of the period, of failure f, preventive p and standby s, and the failures n; null for no value. */
    public interface Formula {
        Double compute(double t, double f, double p, double s, int n);
    }

    public String getName() { return name; }
    public String getUnit() { return unit; }
}
