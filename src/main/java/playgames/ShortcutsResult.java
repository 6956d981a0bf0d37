package playgames;

import java.util.List;

/**
 * What the shortcut sync changes, as lists of android.content.pm.ShortcutInfo: dynamic shortcuts
 * to remove and to add, pinned shortcuts to disable and to enable.
 */
public final class ShortcutsResult {
    /**
     * Kept as the passed references, not copied, so later changes to a list show through here.
     */
    public final List dynamicToRemove;
    public final List dynamicToAdd;
    public final List pinnedToDisable;
    public final List pinnedToEnable;

    public ShortcutsResult(List dynamicToRemove, List dynamicToAdd, List pinnedToDisable, List pinnedToEnable) {
        this.dynamicToRemove = dynamicToRemove;
        this.dynamicToAdd = dynamicToAdd;
        this.pinnedToDisable = pinnedToDisable;
        this.pinnedToEnable = pinnedToEnable;
    }
}
