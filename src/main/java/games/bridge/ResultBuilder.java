/*
 * Serves three roles through the same three loosely typed fields, so the meaning of entries, error
 * and count depends on which methods an instance is used with. As an OnCompleteListener it reads
 * them as AuthManager, TaskCompletionSource and request id, and forwards a resolution outcome to
 * the sign-in step methods. Through the int constructor, put, putAll and buildOrThrow it is a map
 * builder that keeps keys and values interleaved in an Object array. Through build it reads the
 * fields as token, timestamp and status to form a TokenResult.
 */
package games.bridge;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import collect.DuplicateKey;
import collect.RegularImmutableMap;
import result.ResolutionResult;
import tokens.TokenResult;

public final class ResultBuilder implements OnCompleteListener {
    public Object entries;
    public Object error;
    public int count;

    @Override
    public void onComplete(Task task) {
        AuthManager authManager = (AuthManager) this.entries;
        TaskCompletionSource completionSource = (TaskCompletionSource) this.error;
        int requestId = this.count;
        // A failed resolution task and a cancelled resolution both rerun the sign-in step with the
        // same request id and the arguments null, false, true; only a successful ResolutionResult
        // goes on to completeSignInStep.
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            GamesUtils.checkNotNull(exception);
            GamesUtils.logWarningWithError("GamesApiManager", "Resolution failed", exception);
            authManager.runSignInStep(completionSource, requestId, null, false, true);
            return;
        }
        ResolutionResult pendingResolution = (ResolutionResult) task.getResult();
        if (!pendingResolution.successful) {
            GamesUtils.logDebug("GamesApiManager", "Resolution attempt was canceled");
            authManager.runSignInStep(completionSource, requestId, null, false, true);
        } else {
            GamesUtils.logDebug("GamesApiManager", "Resolution successful");
            Intent intent = pendingResolution.data;
            IntentResult intentResult = new IntentResult(intent);
            // The resolution's Intent is wrapped in IntentResult and sent back as a
            // SignInStepResult with the original request id.
            authManager.completeSignInStep(completionSource, new SignInStepResult(
                            requestId,
                            intentResult));
        }
    }

    public ResultBuilder() {}

    /**
     * Two slots per entry; example: initialCapacity 4 allocates an 8-element array.
     */
    public ResultBuilder(int initialCapacity) {
        this.entries = new Object[initialCapacity * 2];
        this.count = 0;
    }

    /**
     * Growth example: with 8 slots and minCapacity 5, 10 slots are needed, so capacity grows by
     * half plus one to 13. If that still falls short, as with minCapacity 20 needing 40, it jumps
     * to the next power of two above the need, here 64. A size that overflows is clamped to
     * Integer.MAX_VALUE.
     */
    public void ensureCapacity(int minCapacity) {
        Object[] entries = (Object[]) this.entries;
        int newCapacity = minCapacity * 2;
        if (newCapacity > entries.length) {
            int oldCapacity = entries.length;
            // A negative need means minCapacity*2 overflowed, and that case ends in the
            // AssertionError.
            if (newCapacity >= 0) {
                int newCapacity2 = oldCapacity + (oldCapacity >> 1) + 1;
                if (newCapacity2 < newCapacity) {
                    int mid = newCapacity - 1;
                    newCapacity2 = Integer.highestOneBit(mid) << 1;
                }
                if (newCapacity2 < 0) {
                    newCapacity2 = Integer.MAX_VALUE;
                }
                this.entries = Arrays.copyOf(entries, newCapacity2);
                return;
            }
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
    }

    public void put(Object key, Object value) {
        // Capacity is ensured before the null checks, so a rejected entry may still grow the
        // array, but it never changes count.
        ensureCapacity(this.count + 1);
        if (key == null) {
            String valueStr = String.valueOf(value);
            throw new NullPointerException(
                            new StringBuilder(valueStr.length() + 24).append("null key in entry: null=").append(valueStr).toString());
        }
        if (value == null) {
            String keyStr = String.valueOf(key);
            throw new NullPointerException(
                            new StringBuilder(keyStr.length() + 26).append("null value in entry: ").append(keyStr).append("=null").toString());
        }
        Object[] entries = (Object[]) this.entries;
        // Entry n occupies slots 2n and 2n+1, key first; example: the third put writes slots 4 and
        // 5.
        int count = this.count++;
        entries[count * 2 + 0] = key;
        entries[count * 2 + 1] = value;
    }

    public RegularImmutableMap buildOrThrow() {
        // error is read as a DuplicateKey both before and after RegularImmutableMap.create, which
        // is handed this builder, so one present after that call is thrown instead of the map
        // being returned.
        DuplicateKey error = (DuplicateKey) this.error;
        if (error != null) {
            throw error.exception();
        }
        RegularImmutableMap result = RegularImmutableMap.create(this.count, (Object[]) this.entries, this);
        DuplicateKey error2 = (DuplicateKey) this.error;
        if (error2 == null) {
            return result;
        }
        throw error2.exception();
    }

    public TokenResult build() {
        if ("".isEmpty()) {
            // Reads the fields as token, timestamp and status; the timestamp is unboxed, so error
            // must hold a Long.
            String token = (String) this.entries;
            long timestamp = (Long) this.error;
            int status = this.count;
            return new TokenResult(status, timestamp, token);
        }
        throw new IllegalStateException("Missing required properties:".concat(""));
    }

    public void putAll(Collection collection) {
        // Room for all entries is reserved once up front, then each entry goes through put, so the
        // null checks apply to each entry.
        if (collection != null) {
            int count = this.count;
            ensureCapacity(collection.size() + count);
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            put(entry.getKey(), entry.getValue());
        }
    }
}
