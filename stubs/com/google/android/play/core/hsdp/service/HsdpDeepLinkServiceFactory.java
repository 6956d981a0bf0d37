// Stand-in for Play Core's HSDP deep link service factory (Play Core is not served on Maven Central).
package com.google.android.play.core.hsdp.service;

import android.content.Context;

/** Makes the deep link service of an app. */
public final class HsdpDeepLinkServiceFactory {
    /** A new service bound to the application context of the given context. */
    public static Object _lambda$createInternal$1(Context context) {
        return new DeepLinkService(context.getApplicationContext());
    }

    /** The service for one app; it answers for the context it was made with. */
    public static final class DeepLinkService {
        public final Context context;

        DeepLinkService(Context context) {
            this.context = context;
        }
    }
}
