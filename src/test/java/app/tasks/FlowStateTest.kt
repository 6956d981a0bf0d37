/*
 * Kotlin tests for flows built from TaskDispatcher and MultiModeHandler, for a versioned state
 * cache, and for attaching a Completer to a source. Every collection goes into the shared
 * collector, which appends each value to seen. Suspend code runs through blocking, which works
 * only because nothing here truly suspends; a block that did would leave result null, and the !!
 * check would fail.
 */
package app.tasks

import app.ads.bridge.MultiModeHandler
import concurrent.Completer
import continuation.Resumable
import datastore.CollectAction
import datastore.Condition
import flow.ValueCollector
import flowinternal.AbortException
import datastore.DataState
import datastore.FinalState
import datastore.ReadErrorState
import datastore.UninitializedState
import com.google.android.gms.internal.ads.qo0
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import suspension.SuspendState
import webview.feature.MultiTypeHandler
import work.CompleterSource
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/** Flows, DataStore cache state and the concurrent-futures completer. */
@RunWith(RobolectricTestRunner::class)
class FlowStateTest {
    private val seen = mutableListOf<Any?>()
    private val collector = object : ValueCollector {
        override suspend fun emit(value: Any?) {
            seen += value
        }
    }

    private fun <T> blocking(block: suspend () -> T): T {
        var result: Result<T>? = null
        // startCoroutine runs the block on this thread up to its first suspension, so result is
        // already set when the next line reads it.
        block.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        return result!!.getOrThrow()
    }

    /**
     * Kind 2 runs the CollectAction first and then the trailing handler, which is empty here, so
     * source emits just the given values in order.
     */
    private fun source(vararg values: Any?) = TaskDispatcher(2, null, CollectAction { c -> values.forEach { c.emit(it) } }, MultiModeHandler {})

    @Test
    fun actionRunsThenTheNextSource() {
        // The action's 1 and 2 come before the 3 from the next source.
        blocking { TaskDispatcher(2, null, CollectAction { it.emit(1); it.emit(2) }, MultiModeHandler { emit(3) }).collect(collector) }
        assertEquals(listOf(1, 2, 3), seen)
    }

    @Test
    fun checkedCollectorIsReleasedWhenTheActionThrows() {
        // Once the action has thrown, the collector it captured can no longer be used. The same
        // holds for the receiver of a MultiModeHandler block after its collect returns.
        var leaked: ValueCollector? = null
        val error = IllegalStateException("action failed")
        val failing = TaskDispatcher(2, null, CollectAction { leaked = it; throw error }, MultiModeHandler {})
        assertSame(error, assertThrows(IllegalStateException::class.java) { blocking { failing.collect(collector) } })
        assertThrows(IllegalStateException::class.java) { blocking { leaked!!.emit(1) } }
        var captured: ValueCollector? = null
        blocking { MultiModeHandler { captured = this; emit("a") }.collect(collector) }
        assertEquals(listOf("a"), seen)
        assertThrows(IllegalStateException::class.java) { blocking { captured!!.emit("b") } }
    }

    @Test
    fun conditionStopsUpstreamAndOnlyItsOwnAbortIsSwallowed() {
        // Kind 3 ends collection at the first value that matches the condition: 1 is forwarded, 2
        // stops it, and 3 is never emitted.
        blocking { TaskDispatcher(3, null, source(1, 2, 3), Condition { it == 2 }).collect(collector) }
        assertEquals(listOf(1), seen)
        // An AbortException that belongs to another owner is not swallowed by this Condition and
        // reaches the caller unchanged.
        val nested = AbortException(Any())
        val upstream = TaskDispatcher(2, null, CollectAction { throw nested }, MultiModeHandler {})
        assertSame(nested, assertThrows(AbortException::class.java) {
            blocking { TaskDispatcher(3, null, upstream, Condition { false }).collect(collector) }
        })
    }

    @Test
    fun cacheKeepsFinalOrNewerState() {
        // A fresh kind-27 cache starts as UninitializedState.INSTANCE.
        val cache = MultiModeHandler(27)
        assertSame(UninitializedState.INSTANCE, cache.currentState())
        val first = DataState("a", 1)
        cache.tryUpdate(first)
        // Version 0 is older than the stored version 1, so it is ignored. Version 2 then replaces
        // the stored state.
        cache.tryUpdate(DataState("older", 0))
        assertSame(first, cache.currentState())
        val newer = DataState("b", 2)
        cache.tryUpdate(newer)
        assertSame(newer, cache.currentState())
        val closed = FinalState(IOException("closed"))
        // A FinalState is kept even against a later DataState with a higher version, 3.
        cache.tryUpdate(closed)
        cache.tryUpdate(DataState("c", 3))
        assertSame(closed, cache.currentState())
    }

    @Test
    fun readErrorIsReplacedByAnyState() {
        val cache = MultiModeHandler(27)
        // A ReadErrorState with version 5 still gives way to a DataState with the lower version 1.
        cache.tryUpdate(ReadErrorState(IOException("read"), 5))
        val retry = DataState("x", 1)
        cache.tryUpdate(retry)
        assertSame(retry, cache.currentState())
    }

    @Test
    fun completerIsAttachedToTheSource() {
        val completer = Completer()
        // attachCompleter passes the completer to the CompleterSource, which sets the value that
        // the future then returns.
        MultiTypeHandler(0, CompleterSource { it.set("done"); "tag" }).attachCompleter(completer)
        assertEquals("done", completer.future.get())
    }

    @Test
    fun valueFlowForwardsAndReturnsUnitUnlessSuspended() {
        val resumable = object : Resumable {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) {}
        }
        // The body emits 7 and returns its own value, yet collect returns Unit. Only
        // COROUTINE_SUSPENDED from the body is passed through.
        val emitting = qo0 { c, _ -> blocking { (c as ValueCollector).emit(7) }; "own result" }
        assertSame(Unit, MultiTypeHandler(0, emitting).collect(collector, resumable))
        assertEquals(listOf(7), seen)
        val suspended = qo0 { _, _ -> SuspendState.COROUTINE_SUSPENDED }
        assertSame(SuspendState.COROUTINE_SUSPENDED, MultiTypeHandler(0, suspended).collect(collector, resumable))
    }
}
