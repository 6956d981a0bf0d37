package errors;

/**
 * Thrown when a value the games code relies on is missing.
 */
public final class GamesException extends RuntimeException {
    public GamesException(String message, int code) {
        // Unchecked, so callers need not declare it.
        super(message);
    }
}
