/*
 * Builds a new logger wrapper on every call, named by the class's full name.
 */
package cl.cgs.rmes.plugins;

public class PluginServices {
    public static PluginLogger getLogger(Class<?> c) { return getLogger(c.getName()); }
    public static PluginLogger getLogger(String name) { return new PluginLogger(name); }
}
