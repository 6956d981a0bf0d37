package measurement;

import android.util.Log;

import games.bridge.IntentReadCall;
import games.bridge.LogChannel;

/**
 * Writes the runtime's messages to android.util.Log at each channel's level. Service messages go
 * under their own tag; internal and external ones share the tag of their side.
 */
public final class MeasurementLogger extends RuntimeComponent {
    static final String TAG = "Measurement";
    static final String SERVICE_TAG = "MeasurementService";

    public final LogChannel verbose = new IntentReadCall(this, Log.VERBOSE, false, false);
    public final LogChannel debug = new IntentReadCall(this, Log.DEBUG, false, false);
    public final LogChannel info = new IntentReadCall(this, Log.INFO, false, false);
    public final LogChannel warning = new IntentReadCall(this, Log.WARN, false, true);
    /** The warning channel, under the name trigger registration reads it by. */
    public final LogChannel warn = warning;
    public final LogChannel serviceWarning = new IntentReadCall(this, Log.WARN, true, false);
    public final LogChannel externalWarning = new IntentReadCall(this, Log.WARN, false, false);
    public final LogChannel error = new IntentReadCall(this, Log.ERROR, false, true);
    public final LogChannel serviceError = new IntentReadCall(this, Log.ERROR, true, false);
    public final LogChannel externalError = new IntentReadCall(this, Log.ERROR, false, false);

    public MeasurementLogger(MeasurementAppContext app) {
        super(app);
    }

    /** Marks a value as safe to show in the log; this logger shows every argument as it is. */
    public static Object safeArg(String value) {
        return value;
    }

    /** The message, then ": " and the non-null arguments separated by ", ". */
    public void log(int level, boolean service, boolean internal, String message, Object arg, Object arg2, Object arg3) {
        // A null message gives an empty start, so the text then begins with ": ".
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        // Null arguments are skipped, not printed: ("Sent", 3, null, "x") gives "Sent: 3, x".
        for (Object value : new Object[]{arg, arg2, arg3}) {
            if (value != null) {
                text.append(separator).append(value);
                separator = ", ";
            }
        }
        // Log.println does not check isLoggable, so every channel writes at its level.
        Log.println(level, service ? SERVICE_TAG : TAG, text.toString());
    }
}
