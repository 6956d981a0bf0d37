package backend;

import android.content.Context;

import eventstore.EventStore;

/** The transport scheduler's parts, built in a context: the store of pending events. */
public final class SchedulerComponent {
    /**
     * The store of pending events, set once here.
     */
    public final EventStore eventStore;

    public SchedulerComponent(Context context, EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
