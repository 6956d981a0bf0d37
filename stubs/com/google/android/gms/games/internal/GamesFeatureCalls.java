// Stand-in for the Play Games service's event, saved-game, profile and app-shortcut calls in the
// Google Play services app (not served on Maven Central). GamesSignInService hands it each call
// first; it reads back what the call sent, keeps it in `received`, and answers from it.
package com.google.android.gms.games.internal;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

import games.bridge.GamesGmsClient;
import games.bridge.ParcelUtils;
import gamesclient.GamesServiceBinder;
import snapshots.SnapshotContentsData;

import java.util.ArrayList;
import java.util.List;

public final class GamesFeatureCalls {
    /** Each call handled, as its code followed by the values read from it. */
    public final List<Object[]> received = new ArrayList<>();

    /** Handles the call when it is one of these; false leaves data unread for the other calls. */
    public boolean answer(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 4: { // app-shortcut sync: keeps the first `count` Play Games shortcuts among the dynamic ones sent
                data.enforceInterface(GamesGmsClient.DESCRIPTOR);
                long appId = data.readLong();
                String packageName = data.readString();
                int count = data.readInt();
                ComponentName component = ComponentName.CREATOR.createFromParcel(data);
                String target = data.readString();
                ArrayList<ShortcutInfo> dynamic = data.createTypedArrayList(ShortcutInfo.CREATOR);
                ArrayList<ShortcutInfo> pinned = data.createTypedArrayList(ShortcutInfo.CREATOR);
                received.add(new Object[] {code, appId, packageName, count, component, target, dynamic, pinned});
                ArrayList<ShortcutInfo> kept = new ArrayList<>();
                for (ShortcutInfo shortcut : dynamic) {
                    Intent intent = shortcut.getIntent();
                    if (kept.size() < count && intent != null && component.equals(intent.getComponent())) {
                        kept.add(shortcut);
                    }
                }
                reply.writeNoException();
                reply.writeTypedList(kept);
                return true;
            }
            case 12016: // event increment
                data.enforceInterface(GamesServiceBinder.DESCRIPTOR);
                received.add(new Object[] {code, data.readString(), data.readInt()});
                reply.writeNoException();
                return true;
            case 12019: // commit snapshot contents
                data.enforceInterface(GamesServiceBinder.DESCRIPTOR);
                received.add(new Object[] {code, ParcelUtils.readParcelable(data, SnapshotContentsData.CREATOR)});
                reply.writeNoException();
                return true;
            case 12031: { // load snapshots by ids: answers the ids, refuses a request without any
                data.enforceInterface(GamesServiceBinder.DESCRIPTOR);
                IBinder callback = data.readStrongBinder();
                boolean enabled = data.readInt() != 0;
                String[] ids = data.createStringArray();
                received.add(new Object[] {code, enabled, ids});
                if (ids == null || ids.length == 0) {
                    reply.writeException(new SecurityException("No snapshot ids"));
                    return true;
                }
                reply.writeNoException();
                callBack(callback, ids);
                return true;
            }
            case 12033: { // write a snapshot: answers the name written
                data.enforceInterface(GamesServiceBinder.DESCRIPTOR);
                IBinder callback = data.readStrongBinder();
                String fileId = data.readString();
                String uniqueName = data.readString();
                Object change = ParcelUtils.readParcelable(data, SnapshotMetadataChangeEntity.CREATOR);
                Object contents = ParcelUtils.readParcelable(data, SnapshotContentsData.CREATOR);
                received.add(new Object[] {code, fileId, uniqueName, change, contents});
                reply.writeNoException();
                callBack(callback, uniqueName);
                return true;
            }
            case 15503: { // compare profile: the intent that shows the player sent
                data.enforceInterface(GamesServiceBinder.DESCRIPTOR);
                PlayerEntity player = (PlayerEntity) ParcelUtils.readParcelable(data, PlayerEntity.CREATOR);
                received.add(new Object[] {code, player});
                reply.writeNoException();
                ParcelUtils.writeTypedParcelable(reply, new Intent("com.google.android.gms.games.VIEW_PROFILE").putExtra("player", player));
                return true;
            }
            case 12001:
            case 25016: { // intent reads: the intent carries back the first string sent
                data.enforceInterface(GamesServiceBinder.DESCRIPTOR);
                String first = data.readString();
                received.add(new Object[] {code, first});
                reply.writeNoException();
                ParcelUtils.writeTypedParcelable(reply, new Intent("com.google.android.gms.games.SHOW").putExtra("id", first));
                return true;
            }
            default:
                return false;
        }
    }

    private static void callBack(IBinder callback, Object value) throws RemoteException {
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(callback.getInterfaceDescriptor());
            answer.writeInt(0);
            answer.writeValue(value);
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
    }
}
