/*
 * Tests the sign-in flow: automatic sign-in through AuthManager and the service, and
 * TaskResultListener turning a task into a GameRunResult or an AuthenticationResult. It also tests
 * AuthResolutionContinuation on failures that need a resolution and on server-access retries. Each
 * test starts with a fresh auth manager, and tasks are awaited by idling the main looper.
 */
package games.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import access.ServerAccessRequest;
import gamesclient.LifecycleRegistrar;
import app.ads.bridge.MultiModeHandler;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static Object await(Task task) {
        ShadowLooper.idleMainLooper();
        assertTrue(task.isComplete());
        return task.getResult();
    }

    private AuthManager authManager;

    @Before
    public void newProcess() {
        // Clearing both singletons before getInstance gives each test its own auth manager and
        // registrar, with no foreground activity recorded.
        ClientHolder.instance.set(null);
        LifecycleRegistrar.instance.set(null);
        authManager = ClientHolder.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void automaticSignInCompletesThroughTheService() {
        Task signIn = AuthManager.execute(new AuthRequest(authManager));
        // A second execute while the first attempt is still running returns the same task, so
        // overlapping requests share one attempt.
        assertSame(signIn, AuthManager.execute(new AuthRequest(authManager)));
        RunTokenResult token = (RunTokenResult) await(signIn);
        // Automatic sign-in yields a token ending in -type-6; the token is also the assertion
        // message, so a failure prints it.
        assertTrue(token.gameRunToken, token.gameRunToken.endsWith("-type-6"));

        TaskCompletionSource runResult = new TaskCompletionSource();
        // Mode 1 turns a successful sign-in into a success GameRunResult carrying the token.
        new TaskResultListener(runResult, 1).onComplete(signIn);
        assertEquals(new GameRunResult(Status.RESULT_SUCCESS, token.gameRunToken), runResult.getTask().getResult());

        // Asking again opens a new attempt once the last one is over.
        Task again = new MultiModeHandler(0, authManager.requests).getTask();
        assertNotSame(signIn, again);
        assertTrue(((RunTokenResult) await(again)).gameRunToken.startsWith("run-"));
    }

    @Test
    public void resolvableFailureNeedsAForegroundActivity() {
        AuthResolutionContinuation continuation = new AuthResolutionContinuation(
                authManager, new ServerAccessRequest("server", false), Collections.emptyList());
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);

        // then returns a Task here, which completes only after the looper is idled.
        Task missing = (Task) continuation.then(Tasks.forException(new ResolvableApiException(new Status(4, null, resolution))));
        ShadowLooper.idleMainLooper();
        assertEquals("Foreground activity is missing.", missing.getException().getMessage());

        Task noIntent = (Task) continuation.then(Tasks.forException(new ResolvableApiException(new Status(4))));
        ShadowLooper.idleMainLooper();
        assertEquals("Resolution intent must not be null.", noIntent.getException().getMessage());

        ApiException plain = new ApiException(new Status(8));
        assertSame(plain, ((Task) continuation.then(Tasks.forException(plain))).getException());
    }

    @Test
    public void serverAccessRetryIsAnsweredForTheScopesAsked() {
        AuthResolutionContinuation continuation = new AuthResolutionContinuation(
                authManager, new ServerAccessRequest("server", true), Collections.singletonList("games"));
        auth.AuthResponse granted = (auth.AuthResponse) await(continuation.then(new result.ResolutionResult(true, null)));
        assertEquals("code-server-refreshed", granted.authCode);
        assertEquals(Collections.singletonList("games"), granted.grantedScopes);
        auth.AuthResponse cancelled = (auth.AuthResponse) await(continuation.then(new result.ResolutionResult(false, null)));
        assertEquals(Collections.emptyList(), cancelled.grantedScopes);
    }

    @Test
    public void authenticationResultFollowsTheCheck() {
        TaskCompletionSource yes = new TaskCompletionSource();
        new TaskResultListener(yes, 0).onComplete(Tasks.forResult(true));
        assertSame(AuthenticationResult.zza, yes.getTask().getResult());
        TaskCompletionSource no = new TaskCompletionSource();
        new TaskResultListener(no, 0).onComplete(Tasks.forException(new IllegalStateException()));
        assertSame(AuthenticationResult.zzb, no.getTask().getResult());

        TaskCompletionSource failed = new TaskCompletionSource();
        Status status = new Status(4);
        new TaskResultListener(failed, 1).onComplete(Tasks.forException(new ApiException(status)));
        assertEquals(new GameRunResult(status, null), failed.getTask().getResult());
    }
}
