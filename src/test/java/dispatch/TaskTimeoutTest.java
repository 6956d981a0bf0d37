/*
 * Checks ShortcutUtils.withTimeout on Play services Tasks by advancing the main looper's clock. A
 * task still pending at the timeout fails with a TimeoutException, while a task that finished
 * first keeps its own result or exception.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.shortcuts.ShortcutUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.time.Duration;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTimeoutTest {
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void pendingTaskTimesOutAndCompletedOneKeepsItsOutcome() {
        Task timed = ShortcutUtils.withTimeout(new TaskCompletionSource().getTask(), 1000);
        // At 999 ms the timeout has not fired. One more millisecond reaches 1000, which fails the
        // task with the message "Timed out.".
        advance(999);
        assertFalse(timed.isComplete());
        advance(1);
        assertTrue(timed.getException() instanceof TimeoutException);
        assertEquals("Timed out.", timed.getException().getMessage());

        TaskCompletionSource done = new TaskCompletionSource();
        Task kept = ShortcutUtils.withTimeout(done.getTask(), 1000);
        // Completed before the clock moves, so the later timeout leaves the result in place.
        done.setResult("token");
        advance(1000);
        assertEquals("token", kept.getResult());

        TaskCompletionSource failing = new TaskCompletionSource();
        Task failed = ShortcutUtils.withTimeout(failing.getTask(), 1000);
        IllegalStateException cause = new IllegalStateException("refused");
        // A failure set first is passed through as the same exception and is not replaced by a
        // timeout.
        failing.setException(cause);
        advance(1000);
        assertSame(cause, failed.getException());
    }
}
