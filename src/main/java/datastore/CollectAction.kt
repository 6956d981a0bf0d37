package datastore

import flow.ValueCollector

/** An action that emits its values into the given collector before the next source runs. */
fun interface CollectAction {
    /**
     * Suspends until its values are emitted; the next source waits for it.
     */
    suspend fun run(collector: ValueCollector)
}
