package flow

import datastore.Condition
import flowinternal.AbortException

/**
 * Forwards values until one meets the condition; that value is not forwarded and the upstream is
 * aborted with an exception owned by this collector.
 */
class StopCollector(@JvmField val condition: Condition, @JvmField val downstream: ValueCollector) : ValueCollector {
    override suspend fun emit(value: Any?) {
        // The matching value is dropped, not forwarded. The abort carries this collector, so a
        // catcher can tell its own abort from another collector's.
        if (condition.isMet(value)) {
            throw AbortException(this)
        }
        downstream.emit(value)
    }
}
