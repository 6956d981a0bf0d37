/*
 * Runs as a remote call once the games client is connected. It writes the config fields, then the
 * dynamic and pinned lists, into one parcel in a fixed order. It sends the parcel as transaction
 * SYNC_SHORTCUTS and sets the task's result from the reply's ShortcutInfo list. A security failure
 * is passed to the task through the status helper instead.
 */
package worker;

import android.content.pm.ShortcutInfo;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.TaskCompletionSource;

import games.bridge.ArrayImmutableList;
import games.bridge.BinderStubBase;
import games.bridge.DefaultGamesService;
import games.bridge.GamesGmsClient;
import playgames.ShortcutsClient;

/**
 * Sends the game's shortcut settings and its current dynamic and pinned shortcuts to the games
 * service, and completes with the list of Play Games shortcuts the service answers the game
 * should have.
 */
public final class ShortcutSyncCall implements RemoteCall {
    /** Transaction code of the games service's app-shortcut sync. */
    public static final int SYNC_SHORTCUTS = 4;

    public final app.games.ShortcutInfo config;
    public final ArrayImmutableList dynamicShortcuts;
    public final ArrayImmutableList pinnedShortcuts;

    public ShortcutSyncCall(ShortcutsClient client, app.games.ShortcutInfo config, ArrayImmutableList dynamicShortcuts, ArrayImmutableList pinnedShortcuts) {
        this.config = config;
        this.dynamicShortcuts = dynamicShortcuts;
        this.pinnedShortcuts = pinnedShortcuts;
    }

    @Override
    public void accept(Object connected, Object taskSource) {
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        try {
            BinderStubBase service = (DefaultGamesService) ((GamesGmsClient) connected).getService();
            Parcel data = service.obtainData();
            data.writeLong(config.appId);
            data.writeString(config.packageName);
            data.writeInt(config.count);
            // The component is flattened inline with writeToParcel rather than writeParcelable, so
            // no class name precedes it.
            config.component.writeToParcel(data, 0);
            data.writeString(config.targetActivity);
            // writeTypedList writes a count, then each element behind a presence flag, the layout
            // that createTypedArrayList reads on the reply side.
            data.writeTypedList(dynamicShortcuts);
            data.writeTypedList(pinnedShortcuts);
            Parcel reply = service.transactForResult(SYNC_SHORTCUTS, data);
            source.setResult(reply.createTypedArrayList(ShortcutInfo.CREATOR));
            reply.recycle();
        } catch (SecurityException e) {
            GamesStatusUtils.zza(source, e);
        }
    }
}
