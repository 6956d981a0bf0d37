package dispatch;

/** An observer registered with an InvalidationTrackerOwner, kept in its observers map. */
public final class TableObserverEntry {
}
