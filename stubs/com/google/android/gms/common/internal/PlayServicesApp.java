// Stand-in for the Google Play services app on the device (not served on Maven Central): binds a
// client to the service its start action names. The games services and the Nearby services are the
// plain stand-ins beside their API stubs; one service runs per start action and is kept, so
// tests can read back what it was sent.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.games.internal.GamesSignInService;
import com.google.android.gms.nearby.NearbyServiceStandIn;

import java.util.HashMap;
import java.util.Map;

public final class PlayServicesApp {
    private static final Map<String, IBinder> services = new HashMap<>();

    private PlayServicesApp() {
    }

    /** The service that serves this start action; the first bind starts it with the descriptor. */
    public static synchronized IBinder bind(String action, String descriptor) {
        IBinder service = services.get(action);
        if (service == null) {
            if (action.startsWith("com.google.android.gms.games.")) {
                service = new GamesSignInService();
            } else if (action.startsWith("com.google.android.gms.nearby.")) {
                service = new NearbyServiceStandIn(descriptor);
            } else {
                throw new SecurityException("Play services has no service for " + action);
            }
            services.put(action, service);
        }
        return service;
    }
}
