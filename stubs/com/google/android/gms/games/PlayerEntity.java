// Stand-in for Google Play services' games PlayerEntity (not served on Maven Central).
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable copy of a Player, as it is sent to the games service and back in Intent extras. */
public class PlayerEntity implements Player, Parcelable {
    private final String playerId;
    private final String displayName;

    public PlayerEntity(Player player) {
        this(player.getPlayerId(), player.getDisplayName());
    }

    public PlayerEntity(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerId);
        dest.writeString(displayName);
    }

    public static final Creator<PlayerEntity> CREATOR = new Creator<PlayerEntity>() {
        @Override
        public PlayerEntity createFromParcel(Parcel in) {
            return new PlayerEntity(in.readString(), in.readString());
        }

        @Override
        public PlayerEntity[] newArray(int size) {
            return new PlayerEntity[size];
        }
    };
}
