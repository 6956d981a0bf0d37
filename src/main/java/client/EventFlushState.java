package client;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import gamesclient.GamesClient;
import gamesclient.GamesServiceBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The event increments that GamesRemoteCall (op 5) collects per event id; a flush, scheduled one
 * second after the first increment, sends each id's summed count to the games service once.
 */
public final class EventFlushState {
    /** Transaction code of the games service that takes one event id and its increment. */
    public static final int INCREMENT_EVENT = 12016;

    public final Object lock = new Object();
    /**
     * Guarded by lock, like pendingCounts.
     */
    public boolean flushScheduled;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap pendingCounts = new HashMap();
    public final GamesClient client;

    public EventFlushState(GamesClient client) {
        this.client = client;
    }

    public void flush() {
        synchronized (lock) {
            // Each id goes in its own transaction; the lock is held throughout, so new increments
            // wait until the flush ends.
            for (Object o : pendingCounts.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                GamesServiceBinder service = (GamesServiceBinder) client.getService();
                Parcel data = service.obtainData();
                data.writeString((String) entry.getKey());
                // The summed count: three increments of 1 for one id send 3.
                data.writeInt(((AtomicInteger) entry.getValue()).get());
                service.transact(INCREMENT_EVENT, data);
            }
            // Cleared only after all sends, so if a transact throws, every count stays pending.
            pendingCounts.clear();
        }
    }
}
