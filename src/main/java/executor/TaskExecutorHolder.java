package executor;

/** The process-wide holder of the executor that reaches the main thread. */
public final class TaskExecutorHolder {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final TaskExecutorHolder INSTANCE = new TaskExecutorHolder();

    public final MainThreadExecutor delegate = new MainThreadExecutor();

    public static TaskExecutorHolder getInstance() {
        return INSTANCE;
    }
}
