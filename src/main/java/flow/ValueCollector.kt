package flow

/** Receives the values a flow emits, one suspending call per value. */
interface ValueCollector {
    /**
     * A throw from here propagates into the emitting upstream and stops it.
     */
    suspend fun emit(value: Any?)
}
