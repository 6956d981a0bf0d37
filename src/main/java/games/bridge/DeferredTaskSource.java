package games.bridge;

import com.google.android.gms.tasks.Task;

/** Gives a task for work that starts when the task is asked for. */
public interface DeferredTaskSource {
    /**
     * The work begins when this is called, not when the source is created.
     */
    Task getTask();
}
