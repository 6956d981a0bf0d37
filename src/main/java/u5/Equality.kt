package u5

object Equality {
    /** Null-safe equals: two nulls are equal, otherwise a.equals(b). */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b
}
