/*
 * An empty final class with no fields, constructors or methods of its own.
 */
package app.descriptors;

public final class FieldInfo {
}
