// Stand-in for WorkManager's Worker (AndroidX, not served on Maven Central under these member names).
package androidx.work;

import java.util.concurrent.Executor;

import dispatch.TaskDispatcher;
import futures.SettableResult;
import worker.WorkResult;

/** Work done synchronously on a background executor; its future gets doWork's outcome. */
public abstract class Worker {
    public final SettableResult f_2 = new SettableResult();
    private final Executor backgroundExecutor;

    protected Worker(Executor backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }

    public abstract WorkResult doWork();

    public final SettableResult startWork() {
        backgroundExecutor.execute(new TaskDispatcher(22, this));
        return f_2;
    }
}
