/*
 * State shared by the EPM screens: the chain, the chosen subsystems and interval, the fixed class
 * settings and the latest result.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.calculators.RmesCalculatorEpmUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import java.util.List;

public class EpmContext {
    private final Chain chain;
    private List<Subsystem> ssList;
    private IInterval interval;
    private final int mode = RmesCalculatorEpmUtils.DAYS;
    /**
     * Class bounds in days, giving 0 - 7, 7 - 15, 15 - 30 and over 30. The getter returns this
     * array itself, so changes made by callers persist.
     */
    private final int[] configData = {7, 15, 30};
    /**
     * Null until a calculation stores a result; EpmMainPanel checks this before exporting.
     */
    private EpmCalculatorData data;

    public EpmContext(Chain chain) { this.chain = chain; }
    public Chain getChain() { return chain; }
    public List<Subsystem> getSsList() { return ssList; }
    public void setSsList(List<Subsystem> ssList) { this.ssList = ssList; }
    public IInterval getInterval() { return interval; }
    public void setInterval(IInterval interval) { this.interval = interval; }
    public int getMode() { return mode; }
    public int[] getConfigData() { return configData; }
    public EpmCalculatorData getData() { return data; }
    public void setData(EpmCalculatorData data) { this.data = data; }
}
