// Stand-in for Google Play services' saved-game SnapshotMetadataChange (not served on Maven Central).
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.BitmapTeleporter;

/** A change to a snapshot's metadata; zza gives its cover image, or null. */
public abstract class SnapshotMetadataChange {
    public abstract BitmapTeleporter zza();
}
