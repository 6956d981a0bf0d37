/*
 * A logger contract in which implementers supply only the four dispatch methods. Those methods
 * take zero, one, two or three arguments besides the message. The default methods are aliases
 * grouped by argument count, and each forwards its arguments unchanged to the matching dispatch
 * method.
 */
package games.bridge;

/**
 * One level of the measurement logger. IntentReadCall is the channel; the other names are the
 * forms its callers use.
 */
public interface LogChannel {
    /**
     * Implementations must handle all four arities; no default here falls back to another one.
     */
    void dispatch(String message);

    void dispatchWithArg(Object arg, String message);

    void dispatchWithArgs(Object arg, Object arg2, String message);

    /**
     * Unlike the one- and two-argument forms, this form takes the message first and the arguments
     * after it.
     */
    void dispatchAll(String message, Object arg, Object arg2, Object arg3);

    default void log(String message) {
        dispatch(message);
    }

    default void logMessage(String message) {
        dispatch(message);
    }

    default void logWithValue(Object arg, String message) {
        dispatchWithArg(arg, message);
    }

    default void logOne(Object arg, String message) {
        dispatchWithArg(arg, message);
    }

    default void logWithValues(Object arg, Object arg2, String message) {
        dispatchWithArgs(arg, arg2, message);
    }

    default void logTwo(Object arg, Object arg2, String message) {
        dispatchWithArgs(arg, arg2, message);
    }

    default void log2(Object arg, Object arg2, String message) {
        dispatchWithArgs(arg, arg2, message);
    }

    /**
     * The three-argument aliases keep the message-first order of dispatchAll.
     */
    default void logThree(String message, Object arg, Object arg2, Object arg3) {
        dispatchAll(message, arg, arg2, arg3);
    }

    default void log3(String message, Object arg, Object arg2, Object arg3) {
        dispatchAll(message, arg, arg2, arg3);
    }
}
