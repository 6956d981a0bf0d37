/*
 * Keeps the first-run time in the app preferences under "first_run_time", with 0 as its default.
 */
package measurement;

/** The upload service's stored state. */
public final class UploadState extends UploadComponent {
    public final LongPreference firstRunTime;

    public UploadState(MeasurementServiceImpl service) {
        super(service, 2);
        firstRunTime = new LongPreference(app.preferences.prefs, "first_run_time", 0L);
    }
}
