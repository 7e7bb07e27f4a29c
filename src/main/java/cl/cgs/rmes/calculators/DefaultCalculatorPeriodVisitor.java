/*
 * Visitor that fills a table of indicator values per subsystem and period. The cutter's periods
 * are fixed in the constructor; each visit reads stopped hours by tuple type and the failure count
 * from the propagator, then evaluates every indicator of the container with them.
 */
package cl.cgs.rmes.calculators;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.ISubsystemVisitor;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.properties.Configuration;

public class DefaultCalculatorPeriodVisitor implements ISubsystemVisitor {
    private final ISsPropagator propagator;
    private final IContainerIndicators indicators;
    private final PluginCalculatorPeriodData data;

    public DefaultCalculatorPeriodVisitor(ISsPropagator propagator, IIntervalCutter cutter, IContainerIndicators indicators, Configuration configuration) {
        this.propagator = propagator;
        this.indicators = indicators;
        data = new PluginCalculatorPeriodData(cutter.getPeriods());
    }

    public void visit(Subsystem ss) {
        for (IInterval period : data.getPeriods()) {
            // t is the period length in hours: a 30-day period gives 2592000000 / 3600000 = 720.
            // f, p and s are the hours stopped for MCM, MP and STANDBY.
            double t = (period.getEnd().getTime() - period.getStart().getTime()) / 3600000.0, f = propagator.getStoppedHours(ss, period, TupleType.MCM),
                    p = propagator.getStoppedHours(ss, period, TupleType.MP), s = propagator.getStoppedHours(ss, period, TupleType.STANDBY);
            int n = propagator.getFailures(ss, period);
            // Every indicator gets the same five values in the order t, f, p, s, n, and the result
            // is stored under indicator, subsystem and period.
            for (PluginIndicator indicator : indicators.getPluginIndicators()) data.setValue(indicator, ss, period, indicator.formula().compute(t, f, p, s, n));
        }
    }

    public PluginCalculatorPeriodData getData() { return data; }
}
