/*
 * Single-method contract that turns a GoogleApi into a pending Task.
 */
package games.bridge;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public interface ApiCall {
    Task execute(GoogleApi googleApi);
}
