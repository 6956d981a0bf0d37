/*
 * Bases equality, hash code and text on the ImmutableSet from getDelegate. Any two DelegatingValue
 * instances with equal delegates are equal, even across subclasses. The int constructor ignores
 * its argument.
 */
package games.bridge;

public abstract class DelegatingValue {

    public DelegatingValue() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DelegatingValue)) {
            return false;
        }
        return getDelegate().equals(((DelegatingValue) obj).getDelegate());
    }

    public abstract ImmutableSet getDelegate();

    @Override
    public final int hashCode() {
        return getDelegate().hashCode();
    }

    @Override
    public final String toString() {
        return getDelegate().toString();
    }

    public DelegatingValue(int i) {
    }

}
