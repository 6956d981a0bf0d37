package gamesclient;

import android.os.IBinder;

import games.bridge.BinderProxy;

/** Proxy to the games service, as the connected games client hands it out. */
public final class GamesServiceBinder extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesService";

    public GamesServiceBinder(IBinder binder) {
        // Every request begins with this descriptor as its interface token.
        super(binder, DESCRIPTOR, 0);
    }
}
