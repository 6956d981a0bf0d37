/*
 * Maps each AchievementsClient operation onto one call object submitted through the shared
 * AuthRequest. increment and setSteps both build a GamesRemoteCall that differs only in opType, 0
 * or 1, with the step count in its int slot. reveal and unlock use RevealCall and UnlockCall, and
 * load passes its reload flag to b_2. Each Immediate method returns the Task from submit. Its
 * plain counterpart builds the identical call and discards that Task.
 */
package games.bridge;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.tasks.Task;

import achievements.AchievementsIntentOptions;

public final class AchievementsClientImpl implements AchievementsClient {
    public final AuthRequest apiClient;

    public AchievementsClientImpl(AuthRequest googleApi) {
        this.apiClient = googleApi;
    }

    @Override
    public final Task getAchievementsIntent() {
        return this.apiClient.submit(AchievementsIntentOptions.INSTANCE);
    }

    @Override
    public final void increment(String str, int i) {
        // The constructor order is (targetId, spanType, opType), so i lands in spanType. opType 0
        // makes execute send it as a write.
        GamesRemoteCall call = new GamesRemoteCall(str, i, 0);
        this.apiClient.submit(call);
    }

    @Override
    public final Task incrementImmediate(String str, int i) {
        GamesRemoteCall call = new GamesRemoteCall(str, i, 0);
        return this.apiClient.submit(call);
    }

    @Override
    public final Task load(boolean forceReload) {
        com.google.firebase.b_2 call = new com.google.firebase.b_2(2, forceReload);
        return this.apiClient.submit(call);
    }

    @Override
    public final void reveal(String str) {
        RevealCall call = new RevealCall(str, 0);
        this.apiClient.submit(call);
    }

    @Override
    public final Task revealImmediate(String str) {
        RevealCall call = new RevealCall(str, 0);
        return this.apiClient.submit(call);
    }

    @Override
    public final void setSteps(String str, int i) {
        // opType 1 selects the other write branch in GamesRemoteCall.execute with the same id and
        // count.
        GamesRemoteCall call = new GamesRemoteCall(str, i, 1);
        this.apiClient.submit(call);
    }

    @Override
    public final Task setStepsImmediate(String str, int i) {
        GamesRemoteCall call = new GamesRemoteCall(str, i, 1);
        return this.apiClient.submit(call);
    }

    @Override
    public final void unlock(String str) {
        UnlockCall call = new UnlockCall(str, 0);
        this.apiClient.submit(call);
    }

    @Override
    public final Task unlockImmediate(String str) {
        UnlockCall call = new UnlockCall(str, 0);
        return this.apiClient.submit(call);
    }
}
