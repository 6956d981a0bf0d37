package app.shortcuts;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The one shortcut receiver made by ShortcutUtils.getOrCreate: it keeps the application context
 * and the first intent, its listener, and the hub whose observers it joins.
 */
public final class ShortcutReceiver implements ShortcutHandler {
    public final Context context;
    public final Intent intent;
    /**
     * Not final: it is set after construction, so it may be null until then.
     */
    public ShortcutCallback listener;
    public final Hub hub = new Hub();

    public ShortcutReceiver(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    /** The observers told of this receiver's shortcuts. */
    public static final class Hub {
        /**
         * Keeps observers in join order; a receiver that joins twice is held once.
         */
        public final Set<ShortcutReceiver> observers = new LinkedHashSet<>();
    }
}
