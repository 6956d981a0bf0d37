package games.bridge;

/**
 * Orders Comparable values by their own compareTo.
 */
public final class NaturalOrdering extends OrderingBase {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public final int compare(Object left, Object right) {
        // Throws ClassCastException if left is not Comparable, and whatever compareTo throws for
        // right.
        return ((Comparable) left).compareTo(right);
    }
}
