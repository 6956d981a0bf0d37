package concurrent

import futures.SettableResult

/** Completes its future, once, with a value or an exception. */
class Completer {
    @JvmField
    val future = SettableResult()

    /**
     * The future completes once, so the first outcome stays.
     */
    fun set(value: Any?): Boolean = future.set(value)

    fun setException(throwable: Throwable): Boolean = future.setException(throwable)
}
