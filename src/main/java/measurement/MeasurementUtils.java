package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;

public final class MeasurementUtils extends RuntimeComponent {
    public MeasurementUtils(MeasurementAppContext app) {
        super(app);
    }

    /** The version of Google Play services on the device, which runs the measurement service; 0 without it. */
    public long getServiceVersion() {
        try {
            // versionCode is an int, widened to the long return.
            return app.context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public boolean hasServerOverride(String packageName, String serverConfig) {
        // Entries are compared whole and case-sensitively, so with "a, b" the entry is " b" and
        // "b" does not match.
        return serverConfig != null && Arrays.asList(serverConfig.split(",")).contains(packageName);
    }

    /** 1 when triggers can be registered; 2 below Android 13; 3 when the platform has no measurement manager. */
    public long getTriggerEligibility() {
        if (Build.VERSION.SDK_INT < 33) {
            return 2;
        }
        return measurementManager() != null ? 1 : 3;
    }

    MeasurementManager measurementManager() {
        Context context = app.context;
        // MeasurementManager exists from API 33 on, so older devices never look the service up.
        return Build.VERSION.SDK_INT >= 33 ? context.getSystemService(MeasurementManager.class) : null;
    }
}
