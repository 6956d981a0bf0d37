/*
 * Holds one state value that is swapped atomically through a field updater, with null stored as a
 * marker object.
 */
package flow

import flowinternal.NullMarker
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A state slot updated by compare-and-set; null is kept as NullMarker.VALUE. */
class AtomicState(initial: Any?) {
    @Volatile
    @JvmField
    var state: Any? = initial ?: NullMarker.VALUE

    /**
     * The updater compares references, so a caller expecting null must pass NullMarker.VALUE.
     */
    fun compareAndSet(expected: Any?, update: Any?): Boolean = STATE_UPDATER.compareAndSet(this, expected, update)

    companion object {
        @JvmField
        val STATE_UPDATER: AtomicReferenceFieldUpdater<AtomicState, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(AtomicState::class.java, Any::class.java, "state")
    }
}
