package work

import concurrent.Completer

/** Starts work that completes the given completer; returns a tag describing the work. */
fun interface CompleterSource {
    /**
     * May return null when the work has no tag.
     */
    fun attach(completer: Completer): Any?
}
