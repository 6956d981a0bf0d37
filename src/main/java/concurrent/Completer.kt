package concurrent

import futures.SettableResult

/** Completes the future it was created with, once. */
class Completer private constructor() {
    @JvmField
    val future = SettableResult()

    fun set(value: Any?): Boolean = future.set(value)

    fun setException(throwable: Throwable): Boolean = future.setException(throwable)

    companion object {
        /** The resolver gets the completer; if attaching throws, the future fails with that. */
        @JvmStatic
        fun getFuture(resolver: FutureResolver): SettableResult {
            val completer = Completer()
            try {
                resolver.attachCompleter(completer)
            } catch (e: Exception) {
                completer.setException(e)
            }
            return completer.future
        }
    }
}
