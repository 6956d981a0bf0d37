package k1

/** Hands out an instance each time it is asked. */
interface InstanceSource {
    fun get(): Any?
}
