package datastore

/** The test that stops a collection once a value meets it. */
fun interface Condition {
    /**
     * True stops the collection at this value; false keeps it going.
     */
    suspend fun isMet(value: Any?): Boolean
}
