/*
 * Kotlin Robolectric tests for TaskDispatcher in several roles, chosen by constructor arguments: a
 * preference and tag store over WorkDatabase_Impl, an operation whose state feeds both a LiveData
 * and a future, and a canceller for a pending task. Worker's start is also checked, with success
 * and with failure. Rows that no store method writes go straight into the underlying
 * SQLiteDatabase.
 */
package app.tasks

import android.database.sqlite.SQLiteConstraintException
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.work.Worker
import androidx.work.impl.WorkDatabase_Impl
import futures.SettableResult
import operation.FailureState
import operation.SuccessState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheduling.PendingTask
import scheduling.TaskRunner
import worker.WorkResult
import workstore.PreferenceEntry
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicReference

/** WorkManager jobs: preferences and tags, operation state, worker run, pending task cancel. */
@RunWith(RobolectricTestRunner::class)
class WorkStoreTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own database and
     * store.
     */
    private val db = WorkDatabase_Impl(RuntimeEnvironment.getApplication(), null)
    private val store = TaskDispatcher(db, 1)

    @Test
    fun preferenceIsInsertedAndReadBack() {
        store.insertPreference(PreferenceEntry("last_cleanup", 42L))
        // A stored null reads back as null, the same as a key that was never inserted.
        store.insertPreference(PreferenceEntry("unset", null))
        assertEquals(42L, store.getLongValue("last_cleanup"))
        assertNull(store.getLongValue("unset"))
        assertNull(store.getLongValue("missing"))
    }

    @Test
    fun failedInsertRollsBack() {
        // A null key violates a constraint, so the insert throws and must leave no transaction
        // open.
        assertThrows(SQLiteConstraintException::class.java) { store.insertPreference(PreferenceEntry(null, 1L)) }
        assertFalse(db.c.getWritableDatabase().delegate.inTransaction())
    }

    @Test
    fun tagsAreReadForTheirWorkSpecOnly() {
        val sql = db.c.getWritableDatabase().delegate
        // Tags are inserted by raw SQL. Tag c belongs to w2, so it must not appear for w1, and a
        // null id matches nothing.
        for (row in listOf(arrayOf("a", "w1"), arrayOf("b", "w1"), arrayOf("c", "w2"))) {
            sql.execSQL("INSERT INTO WorkTag (tag, work_spec_id) VALUES (?, ?)", row)
        }
        // Sorted so that the check does not depend on row order.
        assertEquals(listOf("a", "b"), store.getTagsForWorkSpecId("w1").sorted())
        assertTrue(store.getTagsForWorkSpecId(null).isEmpty())
    }

    @Test
    fun operationStatePostsOncePerPendingValue() {
        val operation = TaskDispatcher()
        val liveData = operation.holder as MutableLiveData
        val success = SuccessState()
        // markState posts to the LiveData and completes the future. After the main looper idles,
        // the data is success and mVersion is 0, one step past LiveData's starting version of -1.
        operation.markState(success)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, liveData.mVersion)
        assertSame(success, liveData.mData)
        assertSame(success, (operation.delegate as SettableResult).get())
    }

    @Test
    fun failureStateFailsTheFuture() {
        val operation = TaskDispatcher()
        val error = IllegalStateException("failed")
        // A FailureState fails the future, so get throws an ExecutionException whose cause is the
        // original error.
        operation.markState(FailureState(error))
        val thrown = assertThrows(ExecutionException::class.java) { (operation.delegate as SettableResult).get() }
        assertSame(error, thrown.cause)
    }

    @Test
    fun workerResultOrThrowableCompletesItsFuture() {
        val result = WorkResult()
        // The direct executor runs doWork inside startWork on the calling thread.
        val worker = object : Worker(Executor { it.run() }) {
            override fun doWork() = result
        }
        assertSame(result, worker.startWork().get())
        val error = IllegalStateException("work failed")
        val failing = object : Worker(Executor { it.run() }) {
            // A throwing doWork fails the future instead of escaping startWork.
            override fun doWork(): WorkResult = throw error
        }
        assertSame(error, assertThrows(ExecutionException::class.java) { failing.startWork().get() }.cause)
    }

    @Test
    fun pendingTaskIsCancelled() {
        val dispatcher = TaskDispatcher(object : TaskRunner {})
        // With nothing pending, cancelPending must do nothing. After a PendingTask is stored in
        // the holder, it cancels that task's FutureTask.
        dispatcher.cancelPending()
        val task = FutureTask<Unit> {}
        @Suppress("UNCHECKED_CAST")
        (dispatcher.holder as AtomicReference<PendingTask>).set(PendingTask(task))
        dispatcher.cancelPending()
        assertTrue(task.isCancelled)
    }
}
