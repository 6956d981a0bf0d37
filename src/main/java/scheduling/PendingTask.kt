package scheduling

import java.util.concurrent.Future

/** A scheduled task that has not run yet. */
class PendingTask(@JvmField val future: Future<*>) {
    fun cancel() {
        // false: a task already running is left to finish, not interrupted.
        future.cancel(false)
    }
}
