package measurement;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the app is in the background, readable from any thread. */
public final class MeasurementAppBackgroundHelper {
    public final AtomicBoolean inBackground = new AtomicBoolean();
}
