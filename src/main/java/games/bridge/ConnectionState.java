/*
 * Four connection states, from uninitialized through authenticated or failed.
 */
package games.bridge;

public enum ConnectionState {
    UNINITIALIZED,
    AUTHENTICATING,
    AUTHENTICATED,
    AUTHENTICATION_FAILED,
}
