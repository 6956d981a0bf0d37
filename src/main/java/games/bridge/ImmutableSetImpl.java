/*
 * Holds an ImmutableList and exposes it through getDelegate as an ImmutableSet:
 * EmptyImmutableSet.EMPTY when the list is empty, otherwise a RegularImmutableSet ordered by
 * RangeOrdering.INSTANCE. The static block builds two shared instances, an empty one and one
 * holding only Range.ALL, after checking that element is non-null.
 */
package games.bridge;

import java.io.Serializable;

public final class ImmutableSetImpl extends DelegatingValue implements Serializable {

    public static final ImmutableSetImpl EMPTY;

    public static final ImmutableSetImpl SINGLETON;

    public final transient ImmutableList delegate;

    static {
        EMPTY = new ImmutableSetImpl(ArrayImmutableList.EMPTY);
        Object[] elements = {Range.ALL};
        GamesUtils.checkIndexNotNull(0, elements[0]);
        SINGLETON = new ImmutableSetImpl(ImmutableList.create(1, elements));
    }

    public ImmutableSetImpl(ImmutableList delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final ImmutableSet getDelegate() {
        ImmutableList list = delegate;
        if (list.isEmpty()) {
            return EmptyImmutableSet.EMPTY;
        }
        return new RegularImmutableSet(list, RangeOrdering.INSTANCE);
    }
}
