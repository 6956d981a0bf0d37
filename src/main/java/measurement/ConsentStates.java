package measurement;

/**
 * Reads saved consent characters back into ConsentState values.
 */
public final class ConsentStates {
    private ConsentStates() {
    }

    /** The state saved as c; an unknown character reads as UNINITIALIZED. */
    public static ConsentState fromChar(char c) {
        for (ConsentState state : ConsentState.values()) {
            if (state.code == c) {
                return state;
            }
        }
        return ConsentState.UNINITIALIZED;
    }
}
