package measurement;

/** A trigger URI to register, with the source that sent it and when. */
public final class UriTrigger {
    public final String uri;
    public final int source;
    /**
     * All fields are final, so a trigger does not change once it is queued.
     */
    public final long timestamp;

    public UriTrigger(String uri, int source, long timestamp) {
        this.uri = uri;
        this.source = source;
        this.timestamp = timestamp;
    }
}
