package datastore

/** The cache was closed; no later state replaces this one. */
class FinalState(@JvmField val error: Throwable) : CacheState(Int.MAX_VALUE)
