package webcompat;

/**
 * A WebView profile as the app sees it; the WebView feature handler's type 24 wraps the
 * provider's profile.
 */
public interface WebProfile {
}
