/*
 * Declares a final subclass of ElementBuffer that adds no members.
 */
package games.bridge;

public final class DataBufferWrapper extends ElementBuffer {
}
