package tokens;

/**
 * A token with its status and the time it was issued.
 */
public final class TokenResult {
    /**
     * All fields are final, so a result never changes after it is built.
     */
    public final int status;
    public final long timestamp;
    public final String token;

    public TokenResult(int status, long timestamp, String token) {
        this.status = status;
        this.timestamp = timestamp;
        this.token = token;
    }
}
