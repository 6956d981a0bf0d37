package inject;

/** A provider under the name the WebView feature handler reads it by. */
public interface InstanceProvider extends Provider {
}
