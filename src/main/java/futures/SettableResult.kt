package futures

import java.util.concurrent.CompletableFuture

/** A future completed from outside, once, with a value or an exception. */
class SettableResult : CompletableFuture<Any?>() {
    /**
     * Only the first set or setException completes the future; later calls return false.
     */
    fun set(value: Any?): Boolean = complete(value)

    fun setException(throwable: Throwable): Boolean = completeExceptionally(throwable)
}
