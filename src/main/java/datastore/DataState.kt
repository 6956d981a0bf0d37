package datastore

/** A value read or written at the given version. */
class DataState(@JvmField val value: Any?, version: Int) : CacheState(version)
