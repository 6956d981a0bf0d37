// Stand-in for Google Play services' saved-game SnapshotMetadata (not served on Maven Central).
package com.google.android.gms.games.snapshot;

/** What identifies a saved game on the service. */
public class SnapshotMetadata {
    private final String snapshotId;

    public SnapshotMetadata(String snapshotId) {
        this.snapshotId = snapshotId;
    }

    public String getSnapshotId() {
        return snapshotId;
    }
}
