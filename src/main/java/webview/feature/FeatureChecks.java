package webview.feature;

/**
 * The WebView features the app checks by name; only algorithmic darkening is also part of the
 * framework.
 */
public final class FeatureChecks {
    public static final FeatureFlag MULTI_PROCESS = new ConditionalFeature(0, "MULTI_PROCESS", "MULTI_PROCESS");
    public static final FeatureFlag MULTI_PROFILE = new MultiProcessFeature(0, "MULTI_PROFILE", "MULTI_PROFILE");
    public static final FeatureFlag WEB_MESSAGE_ARRAY_BUFFER = new ConditionalFeature(0, "WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
    public static final FeatureFlag ALGORITHMIC_DARKENING = new AlgorithmicDarkeningFeature();

    /** What a call needing an unsupported feature throws. */
    public static UnsupportedOperationException unsupported() {
        // Returned, not thrown, so callers write throw FeatureChecks.unsupported().
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
