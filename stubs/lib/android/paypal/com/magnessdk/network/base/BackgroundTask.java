// Stand-in for Magnes' BackgroundTask: a task set up by initialize() and run, once scheduled, on a worker thread.
package lib.android.paypal.com.magnessdk.network.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundTask implements Runnable {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public abstract void initialize();

    public abstract void collect();

    protected void schedule() {
        EXECUTOR.execute(this);
    }
}
