package datastore

/** Reading failed; the next read may succeed. */
class ReadErrorState(@JvmField val error: Throwable, version: Int) : CacheState(version)
