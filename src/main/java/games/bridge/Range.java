/*
 * Represents an interval between two Cut bounds that is checked once in the constructor and then
 * immutable. Equality and hash use both cuts, and toString prints "lower..upper" through the cuts'
 * own describe methods.
 */
package games.bridge;

import java.io.Serializable;

public final class Range implements Serializable {
    /**
     * BELOW_ALL..ABOVE_ALL passes the check, so this spans everything.
     */
    public static final Range ALL = new Range(Cut.BELOW_ALL, Cut.ABOVE_ALL);
    public final Cut lower;
    public final Cut upper;

    public Range(Cut cut, Cut cut2) {
        this.lower = cut;
        this.upper = cut2;
        // Accepts lower at or before upper, except ABOVE_ALL as lower or BELOW_ALL as upper. Equal
        // cuts pass here, giving an empty range, which MergeOperator rejects.
        if (cut.compareWith(cut2) <= 0 && cut != Cut.ABOVE_ALL && cut2 != Cut.BELOW_ALL) {
            return;
        }
        StringBuilder sb = new StringBuilder(16);
        cut.describeAsLowerBound(sb);
        sb.append("..");
        cut2.describeAsUpperBound(sb);
        throw new IllegalArgumentException("Invalid range: ".concat(sb.toString()));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Range) {
            Range range = (Range) obj;
            if (this.lower.equals(range.lower) && this.upper.equals(range.upper)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines lower × 31 + upper, so swapping the bounds usually changes the hash.
        return (this.lower.hashCode() * 31) + this.upper.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(16);
        this.lower.describeAsLowerBound(sb);
        sb.append("..");
        this.upper.describeAsUpperBound(sb);
        return sb.toString();
    }

}
