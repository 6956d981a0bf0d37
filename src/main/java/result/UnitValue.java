package result;

/** The value of a call that returns nothing. */
public final class UnitValue {
    /**
     * The same object that Kotlin functions returning Unit give back.
     */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
