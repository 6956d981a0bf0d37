/*
 * Enumerates three conflict-handling policies with no fields or behavior.
 */
package games.bridge;

public enum ConflictPolicy {
    AUTOMATIC,

    AUTOMATIC_PENDING_EXPLICIT,

    EXPLICIT;

    ConflictPolicy() {
    }
}
