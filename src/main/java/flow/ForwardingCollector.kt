package flow

/** Passes every value on to the downstream collector unchanged. */
class ForwardingCollector(@JvmField val mode: Int, @JvmField val downstream: ValueCollector) : ValueCollector {
    override suspend fun emit(value: Any?) {
        // Suspends until the downstream has taken the value, so values keep their upstream order.
        downstream.emit(value)
    }
}
