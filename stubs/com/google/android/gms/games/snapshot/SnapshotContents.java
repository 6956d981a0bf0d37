// Stand-in for Google Play services' saved-game SnapshotContents (not served on Maven Central).
package com.google.android.gms.games.snapshot;

import snapshots.SnapshotContentsData;

/** The open contents of a snapshot; they can be handed over once, after which they are closed. */
public class SnapshotContents {
    private SnapshotContentsData data;

    public SnapshotContents(SnapshotContentsData data) {
        this.data = data;
    }

    public boolean isClosed() {
        return data == null;
    }

    /** The data to hand to the service. */
    public SnapshotContentsData zza() {
        return data;
    }

    /** Closes the contents once they were handed over. */
    public void zzb() {
        data = null;
    }
}
