package datastore

/** The state of a cached value; a higher version is a newer state. */
abstract class CacheState(@JvmField val version: Int)
