/*
 * A runnable task that reaches the progress dialog by being wrapped in a SwingWorker; isStopable
 * always answers true.
 */
package cl.cgs.rmes.utilities.components.task;

import javax.swing.SwingWorker;

public abstract class IndeterminateMesTask implements Runnable {
    public abstract void run();

    public boolean isStopable() {
        return true;
    }

    /** For Utilities.runIndeterminateTask: SwingWorker.run() is final. */
    public SwingWorker<Void, Void> worker() {
        // Each call builds a new worker, because a SwingWorker runs only once; run executes on the
        // worker thread, not on the event thread.
        return new SwingWorker<Void, Void>() {
            protected Void doInBackground() {
                IndeterminateMesTask.this.run();
                return null;
            }
        };
    }
}
