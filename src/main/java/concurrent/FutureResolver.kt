package concurrent

/** Hands a completer to the code that will complete it; returns a tag describing that code. */
interface FutureResolver {
    /**
     * The tag only describes the code; it is not the result.
     */
    fun attachCompleter(completer: Completer): Any?
}
