/*
 * Applies the result of a Play services task to the ShortcutManager when the task succeeds:
 * removes and adds dynamic shortcuts, then disables and enables pinned ones, turning each
 * ShortcutInfo list into ids where the API takes ids.
 */
package listeners;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.google.android.gms.tasks.OnSuccessListener;

import playgames.ShortcutsResult;

import java.util.ArrayList;
import java.util.List;

/** Applies a finished shortcut sync to the ShortcutManager. */
public final class ShortcutUpdateListener implements OnSuccessListener {
    public final ShortcutManager shortcutManager;

    public ShortcutUpdateListener(ShortcutManager shortcutManager) {
        this.shortcutManager = shortcutManager;
    }

    @Override
    public void onSuccess(Object value) {
        ShortcutsResult result = (ShortcutsResult) value;
        // Removing before adding means an id that is in both lists ends up present.
        shortcutManager.removeDynamicShortcuts(ids(result.dynamicToRemove));
        shortcutManager.addDynamicShortcuts(new ArrayList<ShortcutInfo>(result.dynamicToAdd));
        shortcutManager.disableShortcuts(ids(result.pinnedToDisable));
        shortcutManager.enableShortcuts(ids(result.pinnedToEnable));
    }

    /**
     * Keeps list order; an empty list gives no ids.
     */
    private static List<String> ids(List shortcuts) {
        List<String> ids = new ArrayList<>();
        for (Object shortcut : shortcuts) {
            ids.add(((ShortcutInfo) shortcut).getId());
        }
        return ids;
    }
}
