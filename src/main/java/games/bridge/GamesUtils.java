/*
 * Holds static helpers for the bridge classes. The precondition checks build their messages
 * through format, which never throws on a bad argument because lenientToString absorbs exceptions
 * from toString. The log helpers tag output as PlayGamesServices[tag] but decide whether to log
 * from the level of the "Games" logger tag. The rest cover hash mixing, time span names and
 * comparator matching.
 */
package games.bridge;

import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;

import errors.GamesException;
import dispatch.DebugLog;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class GamesUtils {

    /**
     * Only its tag is consulted, as the isLoggable gate. Messages are written under tagFor(tag)
     * instead.
     */
    public static final GmsLogger gamesLogger = new GmsLogger("Games");

    // Murmur3 scrambling step applied to a hash code.
    public static int mixHash(int input) {
        // The product is computed in long and cast back, so it keeps only the low 32 bits, exactly
        // like wrapping int multiplication. An input of 0 gives 0.
        return (int) (Integer.rotateLeft((int) (input * 0xCC9E2D51L), 15) * 0x1B873593L);
    }

    /**
     * Maps 0, 1 and 2 to span names; any other value throws
     * IllegalArgumentException.
     */
    public static String timeSpanName(int timeSpan) {
        if (timeSpan == 0) {
            return "DAILY";
        }
        if (timeSpan == 1) {
            return "WEEKLY";
        }
        if (timeSpan == 2) {
            return "ALL_TIME";
        }
        throw new IllegalArgumentException("Unknown time span " + timeSpan);
    }

    /**
     * Replaces each "%s" in order with an argument; arguments left over are appended as " [a, b]".
     * For example ("x=%s", 1, 2) gives "x=1 [2]". Extra "%s" with no
     * argument stay in the text as written.
     */
    public static String format(String template, Object... args) {
        int i = 0;
        int length;
        while (true) {
            length = args.length;
            if (i >= length) {
                break;
            }
            // Every argument is replaced by its string in the caller's own array before
            // substitution.
            args[i] = lenientToString(args[i]);
            i++;
        }
        int tmplEnd = 0;
        // Reserves 16 characters per argument as a size hint only; longer output still grows the
        // builder.
        StringBuilder builder = new StringBuilder(template.length() + (length * 16));
        int argIndex = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (argIndex >= argCount) {
                break;
            }
            int placeholder = template.indexOf("%s", tmplEnd);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, tmplEnd, placeholder);
            builder.append(args[argIndex]);
            // Skips the two placeholder characters so the next search starts after them. For
            // example, ("a%sb%s", "x") gives "axb%s".
            tmplEnd = placeholder + 2;
            argIndex++;
        }
        builder.append(template, tmplEnd, template.length());
        if (argIndex < argCount) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int extra = argIndex + 1; extra < args.length; extra++) {
                builder.append(", ");
                builder.append(args[extra]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Only a null reference fails. Formatting with no arguments returns the message unchanged.
     */
    public static void checkNotNull(Exception reference) {
        if (reference != null) {
            return;
        }
        throw new GamesException(format("expected a non-null reference", new Object[0]), 0);
    }

    private static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            // When toString throws, the result is "<Name@hash threw ExceptionName>". The exception
            // is logged as a warning and never propagates.
            String name = obj.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 1 + String.valueOf(hexString).length());
            sb.append(name);
            sb.append("@");
            sb.append(hexString);
            String objectToString = sb.toString();
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectToString, e);
            String exceptionName = e.getClass().getName();
            StringBuilder sb2 = new StringBuilder(exceptionName.length() + 8 + objectToString.length());
            sb2.append("<");
            sb2.append(objectToString);
            sb2.append(" threw ");
            sb2.append(exceptionName);
            sb2.append(">");
            return sb2.toString();
        }
    }

    public static void logDebug(String tag, String msg) {
        String logTag = tagFor(tag);
        // The message is dropped unless debug logging is enabled for "Games".
        if (Log.isLoggable(gamesLogger.tag, Log.DEBUG)) {
            Log.d(logTag, msg);
        }
    }

    public static boolean comparatorMatches(Comparator comparator, Collection collection) {
        Comparator<Object> comparator2;
        // These getClass calls act as null checks, throwing NullPointerException for a null
        // comparator or collection.
        comparator.getClass();
        collection.getClass();
        if (collection instanceof SortedSet) {
            Comparator<Object> comparator3 = ((SortedSet) collection).comparator();
            // A SortedSet without a comparator is in natural order, so it matches only
            // NaturalOrdering.INSTANCE. Collections other than SortedSet or RegularImmutableSet
            // never match.
            if (comparator3 == null) {
                comparator3 = NaturalOrdering.INSTANCE;
            }
            comparator2 = comparator3;
        } else {
            if (!(collection instanceof RegularImmutableSet)) {
                return false;
            }
            comparator2 = ((RegularImmutableSet) collection).comparator;
        }
        return comparator.equals(comparator2);
    }

    /**
     * Valid indexes are 0 to size - 1. A negative index is reported before a negative size; a
     * negative size throws IllegalArgumentException.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            if (index < 0) {
                // For example, (3, 3) fails as "index (3) must be less than size (3)".
                throw new IndexOutOfBoundsException(format("%s (%s) must not be negative", "index", index));
            } else if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            } else {
                throw new IndexOutOfBoundsException(format("%s (%s) must be less than size (%s)", "index", index, size));
            }
        }
    }

    /**
     * A null is only logged with its index and does not throw, so callers keep going.
     */
    public static void checkIndexNotNull(int index, Object obj) {
        if (obj != null) {
            return;
        }
        DebugLog.warn("at index " + index);
    }

    public static void checkNonNegative(int value, String str) {
        if (value >= 0) {
            return;
        }
        // The extra 29 is the length of the fixed text. For example, ("count", -1) gives "count
        // cannot be negative but was: -1".
        StringBuilder sb = new StringBuilder(str.length() + 29 + String.valueOf(value).length());
        sb.append(str);
        sb.append(" cannot be negative but was: ");
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void checkPositionIndex(int index, int size) {
        // A position may equal size, unlike an element index. With size 3, index 3 passes and 4
        // throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start >= 0 && end >= start && end <= size) {
            return;
        }
        // Start is reported before end, and ordering only after both are in range. For example,
        // (2, 1, 5) gives "end index (1) must not be less than start index (2)".
        if (start < 0 || start > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(start, size, "start index"));
        }
        if (end < 0 || end > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(end, size, "end index"));
        }
        throw new IndexOutOfBoundsException(format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
    }

    /**
     * A negative size throws IllegalArgumentException.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return format("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return format("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    public static void logWarning(String tag, String msg) {
        String logTag = tagFor(tag);
        if (!Log.isLoggable(gamesLogger.tag, Log.WARN)) {
            return;
        }
        Log.w(logTag, msg);
    }

    public static void logWarningWithError(String tag, String msg, Exception e) {
        String logTag = tagFor(tag);
        if (!Log.isLoggable(gamesLogger.tag, Log.WARN)) {
            return;
        }
        Log.w(logTag, msg, e);
    }

    public static void logError(String tag, String msg) {
        String logTag = tagFor(tag);
        if (!Log.isLoggable(gamesLogger.tag, Log.ERROR)) {
            return;
        }
        Log.e(logTag, msg);
    }

    public static String tagFor(String tag) {
        // For example, "Ach" gives "PlayGamesServices[Ach]".
        return "PlayGamesServices[" + tag + "]";
    }

}
