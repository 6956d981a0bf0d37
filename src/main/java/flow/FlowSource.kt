package flow

/** A cold flow: each collect call runs the source and emits its values into the collector. */
interface FlowSource {
    /**
     * Each call runs the source again, and its values go only to this call's collector.
     */
    suspend fun collect(collector: ValueCollector)
}
