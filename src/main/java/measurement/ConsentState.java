package measurement;

/** A stored consent state with the character it is saved as. */
public enum ConsentState {
    /**
     * Codes have to stay distinct; fromChar returns the first state that matches.
     */
    UNINITIALIZED('-'), POLICY('+'), DENIED('0'), GRANTED('1');

    public final char code;

    ConsentState(char code) {
        this.code = code;
    }
}
