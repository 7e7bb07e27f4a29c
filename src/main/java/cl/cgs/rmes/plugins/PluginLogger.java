/*
 * Thin wrapper over a java.util.logging logger: info logs at INFO and both error forms at SEVERE;
 * the constructor is package-private, so instances come from PluginServices.
 */
package cl.cgs.rmes.plugins;

import java.util.logging.Level;
import java.util.logging.Logger;

public class PluginLogger {
    private final Logger logger;

    PluginLogger(String name) {
        logger = Logger.getLogger(name);
    }

    public void info(String msg) { logger.info(msg); }
    public void error(String msg) { logger.severe(msg); }
    public void error(String msg, Throwable t) { logger.log(Level.SEVERE, msg, t); }
}
