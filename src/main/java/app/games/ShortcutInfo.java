package app.games;

import android.content.ComponentName;

/**
 * The game's app-shortcut settings, read by ShortcutUtils.loadShortcutInfo: its Play Games app id,
 * package, the most shortcuts its launcher activities allow, the activity shortcuts go through and
 * the target activity they name.
 */
public final class ShortcutInfo {
    public final long appId;
    public final String packageName;
    /**
     * The most shortcuts the launcher activities allow, not how many exist now.
     */
    public final int count;
    public final ComponentName component;
    public final String targetActivity;

    /**
     * Values are stored as read; none is checked here.
     */
    public ShortcutInfo(long appId, String packageName, int count, ComponentName component, String targetActivity) {
        this.appId = appId;
        this.packageName = packageName;
        this.count = count;
        this.component = component;
        this.targetActivity = targetActivity;
    }
}
