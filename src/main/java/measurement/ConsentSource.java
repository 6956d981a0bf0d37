package measurement;

/** Where a consent value came from, with the one-character code used in its encoded form. */
public enum ConsentSource {
    /**
     * Each code has to stay unique, or an encoded source cannot be read back.
     */
    UNSET('0'), API('1'), MANIFEST('2'), TCF('3'), INITIALIZATION('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
