/*
 * Runs plugin code on the calling thread under a chosen context class loader, then rethrows the
 * failure the code recorded.
 */
package cl.cgs.rmes.plugins;

public class PluginContextCLRunner {
    /** Runs the runnable under the class loader, puts the old one back and throws the runnable's error. */
    public static void runWithContextCL(PluginContextCLRunnable runnable, ClassLoader classLoader) throws PluginException {
        Thread thread = Thread.currentThread();
        ClassLoader old = thread.getContextClassLoader();
        thread.setContextClassLoader(classLoader);
        try {
            runnable.run();
        } finally {
            // Restored in finally so the thread never keeps the plugin loader; if run itself
            // throws, the recorded error is never checked.
            thread.setContextClassLoader(old);
        }
        if (runnable.getErrorOnJoin() != null) {
            throw runnable.getErrorOnJoin();
        }
    }
}
