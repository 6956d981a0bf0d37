package flowinternal

/** Stands for null in slots that never hold null. */
object NullMarker {
    /**
     * A fresh object compared by identity, so it never equals a stored value.
     */
    @JvmField
    val VALUE: Any = Any()
}
