package consentutil;

import consent.ConsentStatus;
import measurement.ConsentState;

public final class StatusMapper {
    private StatusMapper() {
    }

    /** Granted and denied keep their meaning; an unset or policy state is the default. */
    public static ConsentStatus toStatus(ConsentState state) {
        // A null state throws NullPointerException; any other state maps to DEFAULT.
        switch (state) {
            case GRANTED:
                return ConsentStatus.GRANTED;
            case DENIED:
                return ConsentStatus.DENIED;
            default:
                return ConsentStatus.DEFAULT;
        }
    }
}
