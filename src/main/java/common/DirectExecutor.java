package common;

import java.util.concurrent.Executor;

/** Runs each command right away on the calling thread. */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        // An exception from command reaches the caller of execute.
        command.run();
    }
}
