package modules;

import android.content.Context;

/** Holds the application context the transport components are built from. */
public final class ContextModule {
    /**
     * Kept as passed in, without a null check.
     */
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
