package flow

import continuation.Resumable

/**
 * A flow collected in continuation-passing form: the call returns the suspension marker when it
 * suspends, and its result otherwise.
 */
interface ValueFlow {
    /**
     * Callers must test the result against the suspension marker before treating it as a value.
     */
    fun collect(collector: ValueCollector, resumable: Resumable): Any?
}
