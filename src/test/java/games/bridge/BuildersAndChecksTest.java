/*
 * Tests three helpers. ResultBuilder is used both as an immutable-map builder and as a
 * token-result builder. GamesUtils is checked for its string formatting and argument checks, and
 * for gating logDebug on the Games log tag. Most assertions compare exact exception or log text,
 * so any wording change in those helpers breaks them.
 */
package games.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import collect.RegularImmutableMap;
import tokens.TokenResult;

import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BuildersAndChecksTest {
    @Test
    public void mapBuilderKeepsEntriesAndRefusesDuplicatesAndNulls() {
        // Duplicate keys are not rejected by put; only buildOrThrow rejects them, and its message
        // names both entries in insertion order. The builder keeps every entry, so after put("a",
        // 4) the same builder fails where it succeeded before.
        ResultBuilder builder = new ResultBuilder(1);
        builder.put("a", 1);
        builder.putAll(Arrays.asList(new SimpleEntry<>("b", 2), new SimpleEntry<>("c", 3)));
        RegularImmutableMap map = builder.buildOrThrow();
        assertEquals(3, map.size());
        assertEquals(2, map.get("b"));
        builder.put("a", 4);
        assertEquals("Multiple entries with same key: a=1 and a=4", assertThrows(IllegalArgumentException.class, builder::buildOrThrow).getMessage());
        // Null keys and null values, by contrast, are refused at put time, and the message prints
        // the entry with its null.
        assertEquals("null key in entry: null=1", assertThrows(NullPointerException.class, () -> builder.put(null, 1)).getMessage());
        assertEquals("null value in entry: k=null", assertThrows(NullPointerException.class, () -> builder.put("k", null)).getMessage());
    }

    @Test
    public void tokenBuilderMakesATokenResult() {
        // The no-argument constructor makes a token builder whose fields map onto the result as
        // entries to token, error to timestamp and count to status.
        ResultBuilder builder = new ResultBuilder();
        builder.entries = "token";
        builder.error = 42L;
        builder.count = 7;
        TokenResult result = builder.build();
        assertEquals("token", result.token);
        assertEquals(42L, result.timestamp);
        assertEquals(7, result.status);
    }

    @Test
    public void formatAndChecksGiveTheirMessages() {
        // format fills each %s in order and appends unused arguments in square brackets, as in x=1
        // [2]. A placeholder with no argument left stays as a literal %s, and a null argument
        // prints as null.
        assertEquals("x=1 [2]", GamesUtils.format("x=%s", 1, 2));
        assertEquals("a=null, %s", GamesUtils.format("a=%s, %s", (Object) null));
        assertEquals("index (-1) must not be negative", assertThrows(IndexOutOfBoundsException.class, () -> GamesUtils.checkElementIndex(-1, 3)).getMessage());
        assertEquals("index (4) must not be greater than size (3)", assertThrows(IndexOutOfBoundsException.class, () -> GamesUtils.checkPositionIndex(4, 3)).getMessage());
        // checkPositionIndexes gives separate messages for an end beyond size and for an end
        // before start.
        assertEquals("end index (5) must not be greater than size (3)", assertThrows(IndexOutOfBoundsException.class, () -> GamesUtils.checkPositionIndexes(1, 5, 3)).getMessage());
        assertEquals("end index (1) must not be less than start index (2)", assertThrows(IndexOutOfBoundsException.class, () -> GamesUtils.checkPositionIndexes(2, 1, 3)).getMessage());
        assertEquals("size cannot be negative but was: -2", assertThrows(IllegalArgumentException.class, () -> GamesUtils.checkNonNegative(-2, "size")).getMessage());
        assertEquals("expected a non-null reference", assertThrows(RuntimeException.class, () -> GamesUtils.checkNotNull(null)).getMessage());
        // timeSpanName maps 1 to WEEKLY; 3 is outside the known spans and throws with the number
        // in the message.
        assertEquals("WEEKLY", GamesUtils.timeSpanName(1));
        assertEquals("Unknown time span 3", assertThrows(IllegalArgumentException.class, () -> GamesUtils.timeSpanName(3)).getMessage());
    }

    /**
     * logDebug writes under the tag PlayGamesServices[name] only when the Games tag is loggable at
     * DEBUG. So the first message is dropped, and the one sent after setLoggable appears.
     */
    @Test
    public void loggingIsGatedOnTheGamesTag() {
        GamesUtils.logDebug("Auth", "hidden");
        assertTrue(ShadowLog.getLogsForTag("PlayGamesServices[Auth]").isEmpty());
        ShadowLog.setLoggable("Games", Log.DEBUG);
        GamesUtils.logDebug("Auth", "shown");
        assertEquals("shown", ShadowLog.getLogsForTag("PlayGamesServices[Auth]").get(0).msg);
    }
}
