/*
 * Checked failure of plugin code, always built with a message and a cause.
 */
package cl.cgs.rmes.plugins;

public class PluginException extends Exception {
    public PluginException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
