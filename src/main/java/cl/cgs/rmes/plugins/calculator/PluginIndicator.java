package cl.cgs.rmes.plugins.calculator;

public class PluginIndicator {
    /** From the hours t of the period, of failure f, preventive p and standby s, and the failures n; null for no value. */
    public interface Formula {
        Double compute(double t, double f, double p, double s, int n);
    }

    private final String name, unit;
    private final Formula formula;

    public PluginIndicator(String name, String unit, Formula formula) {
        this.name = name;
        this.unit = unit;
        this.formula = formula;
    }

    public String getName() { return name; }

    public String getUnit() { return unit; }

    public Formula getFormula() { return formula; }
}
