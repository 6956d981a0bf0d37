package measurement;

import android.content.Context;

/** The upload service's stored state. */
public final class UploadState extends UploadComponent {
    public final LongPreference firstRunTime;

    public UploadState(MeasurementServiceImpl service) {
        super(service, 2);
        firstRunTime = new LongPreference(((MeasurementAppContext) app).context.getSharedPreferences(MeasurementPreferences.FILE, Context.MODE_PRIVATE), "first_run_time", 0L);
    }
}
