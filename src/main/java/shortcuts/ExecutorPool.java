package shortcuts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;

import games.bridge.ArrayImmutableList;
import games.bridge.ImmutableList;

import java.util.List;

/**
 * Holds the context that the shortcut sync (dispatch.TaskDispatcher kind 27) works in, and the
 * helpers it uses on the ShortcutManager's lists.
 */
public final class ExecutorPool {
    public final Context context;

    public ExecutorPool(Context context, int size) {
        this.context = context;
    }

    public static ArrayImmutableList wrapShortcuts(List<ShortcutInfo> shortcuts) {
        return ImmutableList.create(shortcuts.size(), shortcuts.toArray());
    }

    /** The shortcuts that Play Games made: those whose intent opens PlayGamesAppShortcutsActivity. */
    public static ArrayImmutableList filterShortcuts(ArrayImmutableList shortcuts) {
        // Sized for every shortcut; only the first count slots are filled, the rest stay null.
        Object[] kept = new Object[shortcuts.size()];
        int count = 0;
        for (int i = 0; i < shortcuts.size(); i++) {
            ShortcutInfo shortcut = (ShortcutInfo) shortcuts.get(i);
            if (isGamesShortcut(shortcut)) {
                kept[count++] = shortcut;
            }
        }
        return ImmutableList.create(count, kept);
    }

    public static boolean isGamesShortcut(ShortcutInfo shortcut) {
        Intent intent = shortcut.getIntent();
        // A shortcut with no intent or no explicit component is never counted as Play Games'; the
        // class is matched by name only.
        return intent != null && intent.getComponent() != null
                && PlayGamesAppShortcutsActivity.class.getName().equals(intent.getComponent().getClassName());
    }
}
