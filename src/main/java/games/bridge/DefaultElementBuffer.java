/*
 * Concrete ElementBuffer with no additions, starting at capacity four.
 */
package games.bridge;

public final class DefaultElementBuffer extends ElementBuffer {
    public DefaultElementBuffer() {
        super();
    }
}
