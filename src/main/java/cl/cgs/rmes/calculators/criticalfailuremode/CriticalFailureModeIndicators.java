/*
 * The four indicators of the critical-failure-mode calculation, built once and shared through
 * getInstance. Their list order is the position getPluginIndicator reads.
 */
package cl.cgs.rmes.calculators.criticalfailuremode;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import java.util.List;

public class CriticalFailureModeIndicators implements IContainerIndicators {
    private static final CriticalFailureModeIndicators INSTANCE = new CriticalFailureModeIndicators();
    /**
     * With t = 720, f = 36, p = 36, s = 64.8 and n = 4: availability 90 %, MTBF 162 h, MTTR 9 h,
     * effective use 90 %. Null marks a value for a period with no failures or no uptime.
     */
    private final List<PluginIndicator> indicators = List.of(
            new PluginIndicator(Keys.get("Disponibilidad"), "%", (t, f, p, s, n) -> 100 * (t - f - p) / t),
            new PluginIndicator(Keys.MTBF, "h", (t, f, p, s, n) -> n == 0 ? null : (t - f - p) / n),
            new PluginIndicator(Keys.MTTR, "h", (t, f, p, s, n) -> n == 0 ? null : f / n),
            new PluginIndicator(Keys.get("Utilizacion_efectiva"), "%", (t, f, p, s, n) -> t == f + p ? null : 100 * (t - f - p - s) / (t - f - p)));

    public static CriticalFailureModeIndicators getInstance() { return INSTANCE; }
    public List<PluginIndicator> getPluginIndicators() { return indicators; }
}
