package games.bridge;

/**
 * Orders ranges by their lower cut, then by their upper cut.
 */
public final class RangeOrdering extends OrderingBase {
    public static final RangeOrdering INSTANCE = new RangeOrdering();

    @Override
    public final int compare(Object left, Object right) {
        Range a = (Range) left;
        Range b = (Range) right;
        int byLower = a.lower.compareWith(b.lower);
        // Ranges with the same lower cut fall back to the upper cut. A BELOW_ALL lower bound sorts
        // first.
        return byLower != 0 ? byLower : a.upper.compareWith(b.upper);
    }
}
