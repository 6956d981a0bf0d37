/*
 * Single-method source of a Task, taking no arguments.
 */
package games.bridge;

import com.google.android.gms.tasks.Task;

public interface TaskSupplier {
    Task getTask();
}
