package backend;

import android.content.Context;

import eventstore.EventStore;

/** The transport scheduler's parts: the context it runs in and the store of pending events. */
public final class SchedulerComponent {
    public final Context context;
    public final EventStore eventStore;

    public SchedulerComponent(Context context, EventStore eventStore) {
        this.context = context;
        this.eventStore = eventStore;
    }
}
