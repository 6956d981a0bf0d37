/*
 * Tests the static helpers in ShortcutUtils: running a suspend block against a completion,
 * rethrowing wrapped failures, zig-zag decoding and cursor column lookup. The block helper fixes
 * each case's outcome at creation, returning it or throwing it wrapped, so every assertion depends
 * only on that outcome and on how the completion answers.
 */
package app.shortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.database.MatrixCursor;

import app.continuations.SuspendLambda;
import app.coroutines.CoroutineUtils;
import app.coroutines.FailedResult;
import app.intrinsics.CoroutineIntrinsics;
import app.scopes.Continuation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortcutUtilsTest {
    private static SuspendLambda block(Object outcome) {
        return new SuspendLambda(2) {
            @Override
            public Object invoke(Object receiver, Object completion) {
                // The exception is wrapped in IllegalStateException so that a checked cause can be
                // thrown from invoke.
                if (outcome instanceof Exception) throw new IllegalStateException((Exception) outcome);
                return outcome;
            }
        };
    }

    @Test
    public void runSuspendingResumesTheCompletionOrReportsSuspension() {
        List<Object> resumed = new ArrayList<>();
        Continuation echo = result -> { resumed.add(result); return result; };
        // A plain result is handed to the completion and returned. A suspension marker is returned
        // without resuming, so only one result is recorded at this point.
        assertEquals("done", ShortcutUtils.runSuspending(echo, echo, block("done")));
        assertSame(CoroutineIntrinsics.COROUTINE_SUSPENDED, ShortcutUtils.runSuspending(echo, echo, block(CoroutineIntrinsics.COROUTINE_SUSPENDED)));
        assertEquals(1, resumed.size());
        // When the completion answers PENDING, runSuspending reports COROUTINE_SUSPENDED even
        // though the block returned a value.
        Continuation pending = result -> CoroutineUtils.PENDING;
        assertSame(CoroutineIntrinsics.COROUTINE_SUSPENDED, ShortcutUtils.runSuspending(pending, pending, block("x")));
        IOException cause = new IOException("io");
        // A throwing block propagates its exception and also resumes the completion with a
        // FailedResult, which is the second recorded entry.
        IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> ShortcutUtils.runSuspending(echo, echo, block(cause)));
        assertSame(cause, thrown.getCause());
        assertEquals(FailedResult.class, resumed.get(1).getClass());
    }

    @Test
    public void failuresAreRethrownUnchanged() {
        IOException cause = new IOException("checked");
        // throwIfFailure throws the same IOException instance that toFailure wrapped, and a plain
        // value passes through without throwing.
        Exception thrown = assertThrows(Exception.class, () -> ShortcutUtils.throwIfFailure(ShortcutUtils.toFailure(cause)));
        assertSame(cause, thrown);
        ShortcutUtils.throwIfFailure("value");
    }

    @Test
    public void zigZagAndColumnLookups() {
        // Odd codes decode to negatives and even codes to positives: 3 gives -2, 2 gives 1, and
        // -1L with all bits set gives Long.MIN_VALUE.
        assertEquals(-2, ShortcutUtils.decodeZigZag(3));
        assertEquals(1, ShortcutUtils.decodeZigZag(2));
        assertEquals(Long.MIN_VALUE, ShortcutUtils.decodeZigZagLong(-1L));
        MatrixCursor cursor = new MatrixCursor(new String[] {"id", "`name`"});
        assertEquals(0, ShortcutUtils.getColumnIndexSafe(cursor, "id"));
        // A column whose name is wrapped in backticks is found by its bare name, and an unknown
        // name throws IllegalArgumentException.
        assertEquals(1, ShortcutUtils.getColumnIndexSafe(cursor, "name"));
        assertThrows(IllegalArgumentException.class, () -> ShortcutUtils.getColumnIndexSafe(cursor, "other"));
    }
}
