package measurement;

/** The component session handling runs under; the session steps are in MultiTypeHandler. */
public final class SessionManager extends RuntimeComponent {
    /**
     * Keeps nothing beyond the runtime it belongs to.
     */
    public SessionManager(MeasurementAppContext app) {
        super(app);
    }
}
