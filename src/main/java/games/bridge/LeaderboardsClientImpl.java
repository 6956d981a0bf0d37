/*
 * Implements LeaderboardsClient by turning each method into a call object and passing it to a
 * shared AuthRequest, whose submit returns the Task. Overloads without a span or collection fill
 * in -1. Score loads pick top or player-centred pages through a mode code, and forceReload
 * defaults to false when omitted. The two submitScore methods discard the Task, while the
 * submitScoreImmediate methods hand it back to the caller.
 */
package games.bridge;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.tasks.Task;
import com.google.firebase.b_2;

import common.StringFlagCall;
import intents.AchievementsIntentOptions;

public final class LeaderboardsClientImpl implements LeaderboardsClient {
    /**
     * Every call goes through this AuthRequest; the class keeps no other state.
     */
    public final AuthRequest dispatcher;

    public LeaderboardsClientImpl(AuthRequest authRequest) {
        dispatcher = authRequest;
    }

    @Override
    public final Task getAllLeaderboardsIntent() {
        return dispatcher.submit(AchievementsIntentOptions.ALL_LEADERBOARDS_INTENT);
    }

    @Override
    public final Task getLeaderboardIntent(String leaderboardId) {
        // A value of -1 for both span and collection is passed on unchanged to LeaderboardCall.
        return getLeaderboardIntent(leaderboardId, -1, -1);
    }

    @Override
    public final Task getLeaderboardIntent(String leaderboardId, int span) {
        return getLeaderboardIntent(leaderboardId, span, -1);
    }

    @Override
    public final Task getLeaderboardIntent(String leaderboardId, int span, int leaderboardCollection) {
        // LeaderboardCall mode 0 builds the intent; loadCurrentPlayerLeaderboardScore uses mode 3
        // with the same three arguments.
        LeaderboardCall leaderboardCall = new LeaderboardCall(leaderboardId, span, leaderboardCollection, 0);
        return dispatcher.submit(leaderboardCall);
    }

    @Override
    public final Task loadCurrentPlayerLeaderboardScore(String leaderboardId, int span, int leaderboardCollection) {
        LeaderboardCall leaderboardCall = new LeaderboardCall(leaderboardId, span, leaderboardCollection, 3);
        return dispatcher.submit(leaderboardCall);
    }

    @Override
    public final Task loadLeaderboardMetadata(String leaderboardId, boolean forceReload) {
        // A StringFlagCall with code 5 carries the id and the reload flag; the overload without an
        // id uses b_2 with code 7 instead.
        StringFlagCall stringFlagCall = new StringFlagCall(leaderboardId, 5, forceReload);
        return dispatcher.submit(stringFlagCall);
    }

    @Override
    public final Task loadLeaderboardMetadata(boolean forceReload) {
        b_2 b_2 = new b_2(7, forceReload);
        return dispatcher.submit(b_2);
    }

    @Override
    public final Task loadMoreScores(LeaderboardScoreBuffer scoreBuffer, int maxResults, int pageDirection) {
        // The buffer is passed as is, together with the page size and the direction.
        LoadMoreScoresCall loadMoreScoresCall = new LoadMoreScoresCall(scoreBuffer, maxResults, pageDirection);
        return dispatcher.submit(loadMoreScoresCall);
    }

    @Override
    public final Task loadPlayerCenteredScores(String leaderboardId, int span, int leaderboardCollection, int maxResults) {
        // Code 3 is used by both loadPlayerCenteredScores overloads and code 2 by both
        // loadTopScores overloads; the four-argument forms pass forceReload false.
        LoadScoresCall loadScoresCall = new LoadScoresCall(leaderboardId, span, leaderboardCollection, maxResults, false, 3);
        return dispatcher.submit(loadScoresCall);
    }

    @Override
    public final Task loadPlayerCenteredScores(String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload) {
        LoadScoresCall loadScoresCall = new LoadScoresCall(leaderboardId, span, leaderboardCollection, maxResults, forceReload, 3);
        return dispatcher.submit(loadScoresCall);
    }

    @Override
    public final Task loadTopScores(String leaderboardId, int span, int leaderboardCollection, int maxResults) {
        LoadScoresCall loadScoresCall = new LoadScoresCall(leaderboardId, span, leaderboardCollection, maxResults, false, 2);
        return dispatcher.submit(loadScoresCall);
    }

    @Override
    public final Task loadTopScores(String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload) {
        LoadScoresCall loadScoresCall = new LoadScoresCall(leaderboardId, span, leaderboardCollection, maxResults, forceReload, 2);
        return dispatcher.submit(loadScoresCall);
    }

    @Override
    public final void submitScore(String leaderboardId, long score) {
        // The Task from submit is dropped, so the caller sees no completion or error;
        // submitScoreImmediate builds the same call and returns its Task.
        SubmitScoreCall submitScoreCall = new SubmitScoreCall(leaderboardId, score);
        dispatcher.submit(submitScoreCall);
    }

    @Override
    public final void submitScore(String leaderboardId, long score, String scoreTag) {
        // The tagged variant goes through TaggedSubmitScoreCall, with the tag passed as given.
        TaggedSubmitScoreCall taggedSubmitScoreCall = new TaggedSubmitScoreCall(leaderboardId, score, scoreTag);
        dispatcher.submit(taggedSubmitScoreCall);
    }

    @Override
    public final Task submitScoreImmediate(String leaderboardId, long score) {
        SubmitScoreCall submitScoreCall = new SubmitScoreCall(leaderboardId, score);
        return dispatcher.submit(submitScoreCall);
    }

    @Override
    public final Task submitScoreImmediate(String leaderboardId, long score, String scoreTag) {
        TaggedSubmitScoreCall taggedSubmitScoreCall = new TaggedSubmitScoreCall(leaderboardId, score, scoreTag);
        return dispatcher.submit(taggedSubmitScoreCall);
    }
}
