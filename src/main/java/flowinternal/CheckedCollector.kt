package flowinternal

import flow.ValueCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Wraps a collector for one collection: values must be emitted from the collecting coroutine's
 * context, and not after the wrapper was released.
 */
class CheckedCollector(@JvmField val collector: ValueCollector, @JvmField val collectContext: CoroutineContext) : ValueCollector {
    /**
     * Volatile, so a release on one thread is seen by an emit on another.
     */
    @Volatile
    private var released = false

    override suspend fun emit(value: Any?) {
        // An emit after releaseIntercepted fails rather than reaching a collector whose collection
        // has ended.
        check(!released) { "Flow invariant is violated: emission after the collection ended" }
        val context = coroutineContext
        // Compared with equals, so an emit from a changed context, such as one switched by
        // withContext, fails.
        check(context == collectContext) {
            "Flow invariant is violated: flow was collected in $collectContext, but emission happened in $context"
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
