// Stand-in for Google Play services' saved-game Snapshot (not served on Maven Central).
package com.google.android.gms.games.snapshot;

/** An opened saved game: its metadata and the contents the game writes into. */
public class Snapshot {
    public final SnapshotMetadata metadata;
    public final SnapshotContents contents;

    public Snapshot(SnapshotMetadata metadata, SnapshotContents contents) {
        this.metadata = metadata;
        this.contents = contents;
    }

    public SnapshotContents getSnapshotContents() {
        return contents;
    }
}
