/*
 * A source of plugin indicators in a fixed order; getPluginIndicator reads by position, and
 * List.get throws on an out-of-range index.
 */
package cl.cgs.rmes.calculators.interfaces;

import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import java.util.List;

public interface IContainerIndicators {
    List<PluginIndicator> getPluginIndicators();

    default PluginIndicator getPluginIndicator(int i) { return getPluginIndicators().get(i); }
}
