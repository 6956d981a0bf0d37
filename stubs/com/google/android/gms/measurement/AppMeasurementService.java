// Stand-in for Google Play services' measurement service (AppMeasurementService; not served on Maven Central).
package com.google.android.gms.measurement;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

/** A plain service: each transaction carries one Bundle, which it logs under the transaction's code. */
public final class AppMeasurementService extends Service {
    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            Bundle bundle = data.readBundle(getClassLoader());
            Log.d("AppMeasurementService", "Received " + code + ": " + bundle);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
