package datastore

/** Nothing has been read yet. */
class UninitializedState private constructor() : CacheState(-1) {
    companion object {
        /**
         * One shared instance; at version -1 it is older than any state at version 0 or above.
         */
        @JvmField
        val INSTANCE = UninitializedState()
    }
}
