/*
 * getInstance builds a new, stateless object on every call.
 */
package cl.cgs.rmes.properties;

/** The calculators' settings: none yet. */
public class Configuration {
    public static Configuration getInstance() { return new Configuration(); }
}
