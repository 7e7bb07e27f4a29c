package cl.cgs.rmes.plugins.calculator;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ChainPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

/** An indicator of a subsystem in a period, from the period's hours and its stops. */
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

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public Double compute(ISsPropagator propagator, Subsystem ss, IInterval period) {
        return formula.compute(ChainPropagator.hours(period, period.getStart(), period.getEnd()), propagator.getStoppedHours(ss, period, TupleType.MCM),
                propagator.getStoppedHours(ss, period, TupleType.MP), propagator.getStoppedHours(ss, period, TupleType.STANDBY), propagator.getFailures(ss, period));
    }
}
