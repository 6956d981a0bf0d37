package webview;

/**
 * Told what a URL load produced; null when it failed.
 */
public interface LoadCallback {
    /**
     * Callers must check for null before using the result.
     */
    void onLoaded(Object result);
}
