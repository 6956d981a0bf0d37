package inject;

/** Supplies an instance each time it is asked; the name the WebView feature handler reads it by. */
public interface InstanceProvider {
    /**
     * May hand out a new instance on each call; ValueSource wraps one to ask only once.
     */
    Object get();
}
