package function

/** Produces a value without input. */
interface Producer {
    /**
     * The result may be null, as the Any? return type allows.
     */
    fun apply(): Any?
}
