package factory

/** Creates the instance it stands for. */
interface InstanceFactory {
    /**
     * The Any? result type allows null.
     */
    fun create(): Any?
}
