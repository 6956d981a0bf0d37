package app.shortcuts;

/** What ShortcutUtils.getOrCreate hands out: the one shortcut receiver of the process. */
public interface ShortcutHandler {
}
