/*
 * Pairs a Status with a game-run token as an immutable value, and equals, hashCode and toString
 * all work over those same two fields in the same order.
 */
package games.bridge;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.r61;

import java.util.Arrays;
import java.util.Objects;

public final class GameRunResult {
    public final Status status;
    public final String gameRunToken;

    public GameRunResult(Status status, String token) {
        this.status = status;
        this.gameRunToken = token;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GameRunResult)) {
            return false;
        }
        GameRunResult result = (GameRunResult)object;
        // Objects.equals lets either field be null, and two nulls compare equal.
        return Objects.equals(this.status, result.status) && Objects.equals(this.gameRunToken, result.gameRunToken);
    }

    public final int hashCode() {
        // Hashes the fields in the same order equals compares them, so equal results get equal
        // hashes.
        return Arrays.hashCode(new Object[]{this.status, this.gameRunToken});
    }

    public final String toString() {
        r61 helper = new r61(this);
        helper.d(this.status, "status");
        helper.d(this.gameRunToken, "gameRunToken");
        return helper.toString();
    }
}
