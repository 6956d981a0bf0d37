package lazyinit;

import inject.Provider;

/** Asks its source once, on the first get(), and hands the same value out from then on. */
public final class ValueSource implements Provider {
    private final Provider source;
    /**
     * Volatile, so a thread that reads it non-null also sees the fully built value.
     */
    private volatile Object value;

    public ValueSource(Provider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object result = value;
        // Null means the source has not been asked yet. A source that returns null is asked again
        // on the next get().
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = source.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
