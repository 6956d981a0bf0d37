package app.shortcuts;

/** The listener that ShortcutUtils.getOrCreate wires to its ShortcutReceiver. */
public final class ShortcutCallback {
    /**
     * Links back to the receiver that holds this as its listener.
     */
    public final ShortcutReceiver receiver;

    public ShortcutCallback(ShortcutReceiver receiver) {
        this.receiver = receiver;
    }
}
