/*
 * Bounds of a range, compared by rank alone and printed in interval notation.
 */
package games.bridge;

/**
 * A range bound: BELOW_ALL sorts before and ABOVE_ALL after every other cut.
 */
public final class Cut {
    public static final Cut BELOW_ALL = new Cut(-1, "-\u221e");
    public static final Cut ABOVE_ALL = new Cut(1, "+\u221e");

    public final int rank;
    public final String text;

    public Cut(int rank, String text) {
        this.rank = rank;
        this.text = text;
    }

    public int compareWith(Cut other) {
        // Only rank is compared, so two cuts of equal rank are equal whatever their text;
        // BELOW_ALL (-1) sorts before ABOVE_ALL (1).
        return Integer.compare(rank, other.rank);
    }

    /**
     * BELOW_ALL as a lower bound prints "(-∞", and ABOVE_ALL as an upper bound prints "+∞)".
     */
    public void describeAsLowerBound(StringBuilder sb) {
        sb.append('(').append(text);
    }

    public void describeAsUpperBound(StringBuilder sb) {
        sb.append(text).append(')');
    }
}
