/*
 * A task whose failure is stored and read after run returns, instead of thrown.
 */
package cl.cgs.rmes.plugins;

public interface PluginContextCLRunnable extends Runnable {
    PluginException getErrorOnJoin();
}
