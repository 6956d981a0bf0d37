package app.scopes;

/**
 * Receives the outcome of a suspended block: a value or a FailedResult. It answers with its own
 * outcome, or CoroutineUtils.PENDING while that is not known yet.
 */
public interface Continuation {
    /**
     * Check for CoroutineUtils.PENDING before using the answer as an outcome.
     */
    Object resumeWith(Object result);
}
