/*
 * Bundles static helpers with an abstract set of field, message and string-codec operations for
 * subclasses to implement. The helpers wrap and rethrow failed results, find cursor columns,
 * decode zigzag integers, start a suspend block and pass its outcome to a completion, bound a Task
 * by a delay on the main looper, and build a ShortcutInfo from manifest meta-data.
 * loadShortcutInfo first needs a numeric games app id, then collects the exported, enabled
 * launcher activities and reads their shortcut limit and target activity. The one piece of shared
 * state is cachedReceiver, filled lazily under the class lock by getOrCreate.
 */
package app.shortcuts;

import app.continuations.SuspendLambda;
import app.coroutines.CoroutineUtils;
import app.coroutines.FailedResult;
import app.descriptors.FieldInfo;
import app.descriptors.FieldValue;
import app.descriptors.Schema;
import dispatch.TaskDispatcher;
import app.functions.SuspendBlock;
import app.games.ShortcutInfo;
import app.handlers.MainHandler;
import app.intrinsics.CoroutineIntrinsics;
import app.packages.PackageLookup;
import app.result.ResultFailure;
import app.scopes.Continuation;
import app.util.LambdaTypes;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Looper;
import android.util.Pair;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import games.bridge.ArrayImmutableList;
import games.bridge.ElementBuffer;
import games.bridge.GamesUtils;
import games.bridge.ImmutableList;
import games.bridge.TaskSuccessListener;

import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;
import com.google.android.gms.internal.play_billing.b3;
import com.google.android.gms.internal.play_billing.n5_2;
import com.google.android.gms.internal.play_billing.o5_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ShortcutUtils {
    /**
     * Shared receiver created by getOrCreate under the class lock; getOrCreate never clears it.
     */
    public static ShortcutReceiver cachedReceiver;

    public static final ResultFailure toFailure(Throwable cause) {
        return new ResultFailure(cause);
    }

    /**
     * getColumnIndex returns -1 for an unknown name, so the lookup retries with the name wrapped
     * in backticks and lets getColumnIndexOrThrow throw if that also fails.
     */
    public static int getColumnIndexSafe(Cursor cursor, String name) {
        int columnIndex = cursor.getColumnIndex(name);
        return columnIndex >= 0 ? columnIndex : cursor.getColumnIndexOrThrow("`" + name + "`");
    }

    /**
     * Zigzag decoding: the low bit gives the sign and the remaining bits the magnitude, so 0, 1,
     * 2, 3, 4 decode to 0, -1, 1, -2, 2; e.g. 3 gives 1 ^ -1 = -2.
     */
    public static int decodeZigZag(int value) {
        return (value >>> 1) ^ -(value & 1);
    }

    public static long decodeZigZagLong(long value) {
        return (value >>> 1) ^ -(value & 1L);
    }

    // Runs the block right away; returns its unwrapped result or COROUTINE_SUSPENDED.
    public static final Object runSuspending(Continuation completion, Continuation wrapper, SuspendBlock block) {
        Object result;
        try {
            // Only SuspendLambda instances are invoked directly; any other block is started
            // through startCoroutineUninterceptedOrReturn.
            if (!(block instanceof SuspendLambda)) {
                result = CoroutineIntrinsics.startCoroutineUninterceptedOrReturn(block, wrapper, completion);
            } else {
                LambdaTypes.markArity(2, block);
                result = block.invoke(wrapper, completion);
            }
        } catch (Throwable throwable) {
            // A synchronous throw becomes a FailedResult, so it reaches completion like any other
            // result instead of escaping here.
            result = new FailedResult(throwable, false);
        }

        Object suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
        if (result != suspended) {
            // A block that finished resumes completion directly; if that yields PENDING the call
            // still reports COROUTINE_SUSPENDED, a FailedResult has its cause rethrown, and
            // anything else is unwrapped and returned.
            Object resumed = completion.resumeWith(result);
            if (resumed != CoroutineUtils.PENDING) {
                if (resumed instanceof FailedResult) {
                    throw sneakyThrow(((FailedResult) resumed).cause);
                }
                return CoroutineUtils.unwrapResult(resumed);
            }
        }

        return CoroutineIntrinsics.COROUTINE_SUSPENDED;
    }

    /**
     * Lets a caller holding a possibly failed result rethrow the stored cause unchecked; any other
     * value passes through without effect.
     */
    public static final void throwIfFailure(Object value) {
        if (value instanceof ResultFailure) {
            throw sneakyThrow(((ResultFailure) value).cause);
        }
    }

    /**
     * Abstract operations that subclasses supply for comparing, merging and thread-binding field
     * values and messages, and for coding strings to bytes; none of the static helpers here calls
     * them.
     */
    public abstract boolean compareFields(Schema schema, FieldInfo expected, FieldInfo update);

    public abstract boolean compareObjects(Schema schema, Object expected, Object update);

    public abstract boolean compareValues(Schema schema, FieldValue expected, FieldValue update);

    public abstract String decodeString(byte[] bytes, int index, int size) throws InvalidProtocolBufferException;

    public abstract int encodeString(String text, byte[] bytes, int offset, int length);

    public abstract void mergeFields(FieldValue target, FieldValue next);

    public abstract void bindFieldThread(FieldValue target, Thread thread);

    public abstract void mergeMessages(n5_2 target, n5_2 next);

    public abstract void bindMessageThread(n5_2 target, Thread thread);

    public abstract boolean compareRecords(o5_2 owner, b3 expected, b3 update);

    public abstract boolean compareRecordObjects(o5_2 owner, Object expected, Object update);

    public abstract boolean compareMessages(o5_2 owner, n5_2 expected, n5_2 update);
    /**
     * The returned task is separate from the input. It is fed both by a listener on the input task
     * and by a runnable posted to the main looper after timeoutMillis.
     */
    public static Task withTimeout(Task task, long timeoutMillis) {
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        task.addOnCompleteListener(new TaskSuccessListener(taskCompletionSource, 2));
        // The delay is counted from this call and the runnable runs on the main thread, so the
        // main looper must be running for the timeout side to fire.
        new MainHandler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(7, taskCompletionSource), timeoutMillis);
        return taskCompletionSource.getTask();
    }

    public static synchronized ShortcutHandler getOrCreate(Context context, Intent intent) {
        // Only the first call builds the receiver; later calls return it and ignore their context
        // and intent. The application context is kept so the cached receiver does not hold a
        // shorter-lived context.
        if (cachedReceiver == null) {
            ShortcutReceiver receiver = new ShortcutReceiver(context.getApplicationContext(), intent);
            ShortcutCallback callback = new ShortcutCallback(receiver);
            // The receiver and its callback refer to each other, and the receiver joins its own
            // hub's observers before it is published.
            receiver.listener = callback;
            receiver.hub.observers.add(receiver);
            cachedReceiver = receiver;
        }
        return cachedReceiver;
    }

    public static ShortcutInfo loadShortcutInfo(Context context) {
        Pair<Integer, String> shortcutPair;
        Long appId;
        ApplicationInfo applicationInfo;
        String packageName = context.getPackageName();
        BaseBundle metadata = null;
        try {
            applicationInfo = PackageLookup.from(context).applicationInfo(PackageManager.GET_META_DATA, packageName);
            if (applicationInfo != null) {
                metadata = applicationInfo.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A missing package entry, absent meta-data, or a missing or non-numeric app id all give a
        // null result before any activity query.
        if (metadata != null) {
            try {
                appId = Long.parseLong(metadata.getString("com.google.android.gms.games.APP_ID", ""));
            } catch (NumberFormatException e) {
                appId = null;
            }
        } else {
            appId = null;
        }
        if (appId == null) {
            return null;
        }
        String targetPackage = context.getPackageName();
        Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setPackage(targetPackage);
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 795136);
        GamesUtils.checkNonNegative(4, "initialCapacity");
        Object[] elements = new Object[4];
        int count = 0;
        Iterator iterator = activities.iterator();
        while (iterator.hasNext()) {
            ResolveInfo next = (ResolveInfo) iterator.next();
            if (next.activityInfo != null) {
                int state = context.getPackageManager().getComponentEnabledSetting(new ComponentName(next.activityInfo.packageName, next.activityInfo.name));
                // A default enabled setting (0) falls back to the manifest's enabled flag, an
                // explicit enabled setting (1) counts, and any other state excludes the activity;
                // it must also be exported.
                if ((state == 0 ? next.activityInfo.enabled : state == 1) && next.activityInfo.exported) {
                    // Grow the buffer before appending when it is full
                    int length = elements.length;
                    int newCount = count + 1;
                    int capacity = ElementBuffer.expandCapacity(length, newCount);
                    // The array is copied only when expandCapacity returns more than the current
                    // length; the element then goes at index count.
                    if (capacity > length) {
                        elements = Arrays.copyOf(elements, capacity);
                    }
                    elements[count] = next;
                    count = newCount;
                }
            }
        }
        ArrayImmutableList immutableList = ImmutableList.create(count, elements);
        int maxShortcuts = Integer.MAX_VALUE;
        String targetActivityClass = "";
        int size = immutableList.size();
        // Across all listed activities the shortcut limit is the smallest declared value and the
        // target activity is the last declared one; e.g. limits 5 and 3 give 3, and with none
        // declared the limit stays Integer.MAX_VALUE and the target stays empty.
        for (int i = 0; i < size; i++) {
            ActivityInfo activityInfo = ((ResolveInfo) immutableList.get(i)).activityInfo;
            if (activityInfo != null) {
                ComponentName component = new ComponentName(activityInfo.packageName, activityInfo.name);
                ActivityInfo info;
                try {
                    info = context.getPackageManager().getActivityInfo(component, 795264);
                } catch (PackageManager.NameNotFoundException e) {
                    info = null;
                }
                BaseBundle metaData;
                // Activities whose info lookup fails or that carry no meta-data leave both values
                // unchanged.
                if (!(info == null || (metaData = info.metaData) == null)) {
                    int max = metaData.getInt("com.google.android.gms.games.APP_SHORTCUTS_MAX_NUMBER", Integer.MAX_VALUE);
                    int newMax = Math.min(maxShortcuts, max);
                    targetActivityClass = metaData.getString("com.google.android.gms.games.APP_SHORTCUTS_TARGET_ACTIVITY", targetActivityClass);
                    maxShortcuts = newMax;
                }
            }
        }
        shortcutPair = new Pair<>(Integer.valueOf(maxShortcuts), targetActivityClass);

        // Shortcuts launch PlayGamesAppShortcutsActivity inside this context's package, and
        // surrounding whitespace is trimmed from the declared target class.
        return new ShortcutInfo(appId.longValue(), context.getPackageName(), shortcutPair.first.intValue(), new ComponentName(context, PlayGamesAppShortcutsActivity.class), shortcutPair.second.trim());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast, so the original throwable propagates without wrapping; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
