/*
 * Robolectric tests of LoadStateAction's and InsertCoinAction's helpers. They cover key bindings
 * read from saved preferences with built-in defaults, JSON encoding of plain values with longs
 * wrapped under protobuf type URLs, trimming of long stack traces, a crash-settings policy built
 * from JSON, and deletion of atomic spans around the cursor. setUp empties the "AppPrefs" file and
 * installs it as LoadStateAction's static preferences and editor. tearDown sets those and
 * LoadStateAction.instance back to null.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.KeyEvent;

import com.google.android.gms.internal.ads.d0_2;

import crash.CrashSettings;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import text.AtomicSpan;

@RunWith(RobolectricTestRunner.class)
public class EmulatorCommandsTest {
    private static final String INT64 = "type.googleapis.com/google.protobuf.Int64Value";

    @Before
    public void setUp() {
        // As the application's start does.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        // commit empties the file synchronously before it is installed, so no binding saved by
        // another test is read here.
        prefs.edit().clear().commit();
        LoadStateAction.preferences = prefs;
        LoadStateAction.editor = prefs.edit();
    }

    @After
    public void tearDown() {
        LoadStateAction.preferences = null;
        LoadStateAction.instance = null;
        LoadStateAction.editor = null;
    }

    @Test
    public void commandsReadTheirBindingsFromTheSavedSettings() {
        LoadStateAction.saveStringPref("binding_insert_coin_label", "Coin");
        LoadStateAction.saveBooleanPref("binding_secondary_enabled", false);
        // apply updates the in-memory preferences at once, so the reads below already see
        // KEYCODE_5.
        LoadStateAction.editor.putInt("binding_insert_coin_key_code", KeyEvent.KEYCODE_5).apply();

        InsertCoinAction coin = new InsertCoinAction();
        coin.execute();
        assertEquals("InsertCoinAction", coin.getName());
        assertEquals(KeyEvent.KEYCODE_5, coin.getKeyCode());
        assertEquals("Coin", coin.getLabel());
        // The primary state stays enabled even though binding_secondary_enabled was just saved as
        // false.
        assertTrue(coin.createState().enabled);

        // Unsaved bindings keep their built-in defaults; type 15 reads the secondary binding.
        LoadStateAction load = new LoadStateAction();
        assertEquals("LoadStateAction", load.getName());
        assertEquals(KeyEvent.KEYCODE_F7, load.getKeyCode());
        assertEquals("Load State", load.getLabel());
        assertTrue(load.createState().enabled);
        // Type 15's state is disabled because binding_secondary_enabled was saved as false above.
        d0_2 secondary = new LoadStateAction(15).createState();
        assertFalse(secondary.enabled);
        assertEquals(6, secondary.kind);
        assertEquals("DefaultAction", load.createCommand().getName());

        // Before the preferences are opened there are no settings to read.
        LoadStateAction.preferences = null;
        // With preferences null, createState yields null rather than throwing.
        assertNull(coin.createState());
    }

    @Test
    public void jsonValuesRoundTripWithLongsWrapped() throws Exception {
        Map<String, Object> inner = new HashMap<>();
        // 9007199254740993 is 2^53 + 1, which a double cannot hold exactly, so the round trip
        // shows that the value travels as a string.
        inner.put("big", 9007199254740993L);
        Map<String, Object> value = new HashMap<>();
        value.put("list", Arrays.asList(1, "two", true, null, inner));
        JSONObject json = (JSONObject) LoadStateAction.encodeJsonValue(value);

        JSONObject wrapped = json.getJSONArray("list").getJSONObject(4).getJSONObject("big");
        assertEquals(INT64, wrapped.getString("@type"));
        assertEquals("9007199254740993", wrapped.getString("value"));
        assertSame(JSONObject.NULL, json.getJSONArray("list").get(3));
        // The decoded map equals the original only if 1 comes back as an Integer and the wrapped
        // value as a Long, since Integer and Long are never equal.
        assertEquals(value, LoadStateAction.decodeJsonValue(new JSONObject(json.toString())));

        // A wrapper with another type URL stays a plain map.
        JSONObject other = new JSONObject().put("@type", "x").put("value", "1");
        assertEquals("x", ((Map<?, ?>) LoadStateAction.decodeJsonValue(other)).get("@type"));
    }

    @Test
    public void jsonValuesOfOtherTypesOrBadLongsAreRejected() throws Exception {
        // A Set and a map with a non-String key are both outside the encodable types.
        assertThrows(IllegalArgumentException.class, () -> LoadStateAction.encodeJsonValue(Collections.singleton(1)));
        assertThrows(IllegalArgumentException.class,
                () -> LoadStateAction.encodeJsonValue(Collections.singletonMap(1, "a")));
        assertThrows(IllegalArgumentException.class, () -> LoadStateAction.decodeJsonValue(new Object()));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> LoadStateAction.decodeJsonValue(new JSONObject().put("@type", INT64).put("value", "abc")));
        // The message joins its prefix and the bad text with no space between them.
        assertEquals("Invalid Long format:abc", e.getMessage());
        // A UInt64 above Long.MAX_VALUE does not fit.
        assertThrows(IllegalArgumentException.class, () -> LoadStateAction.decodeJsonValue(new JSONArray().put(
                new JSONObject().put("@type", "type.googleapis.com/google.protobuf.UInt64Value")
                        .put("value", "18446744073709551615"))));
    }

    @Test
    public void longStackTracesKeepTheirEnds() {
        StackTraceElement[] frames = new StackTraceElement[1500];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        LoadStateAction action = new LoadStateAction();
        StackTraceElement[] trimmed = action.trim(frames);
        // 1500 frames become 1024: indices 0 to 511 stay, then 988 to 1499, since 1500 - 512 =
        // 988, and the 476 frames in between are dropped.
        assertEquals(1024, trimmed.length);
        assertSame(frames[511], trimmed[511]);
        assertSame(frames[988], trimmed[512]);
        assertSame(frames[1499], trimmed[1023]);

        StackTraceElement[] exact = Arrays.copyOf(frames, 1024);
        // An array already at 1024 frames comes back as the same array object, not a copy.
        assertSame(exact, action.trim(exact));
    }

    @Test
    public void expiringPolicyLastsAnHour() throws Exception {
        long before = System.currentTimeMillis();
        CrashSettings settings = new LoadStateAction().buildFromJson(new time.TimeProvider() { },
                new JSONObject().put("cache_duration", 5));
        long after = System.currentTimeMillis();

        // Expiry is one hour (3600000 ms) after the call, whatever the cache_duration of 5,
        // bracketed by timestamps taken before and after the call.
        assertTrue(settings.expiresAtMillis >= before + 3600000L && settings.expiresAtMillis <= after + 3600000L);
        assertEquals(8, settings.sessionData.maxCustomExceptionEvents);
        assertEquals(14, settings.sessionData.maxCompleteSessionsCount);
        assertTrue(settings.featureFlagData.collectReports);
        assertFalse(settings.featureFlagData.collectAnrs);
        assertEquals(60, settings.onDemandBackoffStepDurationSeconds);
    }

    /** Counts batch edits. */
    private static final class Connection implements EditConnection {
        int begun;
        int ended;

        @Override
        public boolean beginBatchEdit() {
            // Always true; the counts let a test check that one deletion opens and closes exactly
            // one batch.
            return ++begun > 0;
        }

        @Override
        public boolean endBatchEdit() {
            return ++ended > 0;
        }
    }

    /**
     * Places one AtomicSpan over [spanStart, spanEnd) and a collapsed cursor at cursor.
     */
    private static SpannableStringBuilder text(String s, int spanStart, int spanEnd, int cursor) {
        SpannableStringBuilder text = new SpannableStringBuilder(s);
        text.setSpan(new AtomicSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, cursor);
        return text;
    }

    @Test
    public void spansTouchingTheDeletedRangeGoWhole() {
        // One unit back from the end of the "cd" span takes the whole span, in one batch.
        Connection connection = new Connection();
        SpannableStringBuilder units = text("abcdef", 2, 4, 4);
        // Cursor 4 is the end of span [2, 4); one unit before it lies inside the span, so "cd"
        // goes whole.
        assertTrue(InsertCoinAction.deleteSurroundingSpans(connection, units, 1, 0, false));
        assertEquals("abef", units.toString());
        assertEquals(1, connection.begun);
        assertEquals(1, connection.ended);

        // Counted in code points, one step back passes the whole surrogate pair.
        SpannableStringBuilder emoji = text("a\uD83D\uDE00b", 1, 3, 3);
        assertTrue(InsertCoinAction.deleteSurroundingSpans(new Connection(), emoji, 1, 0, true));
        // Span [1, 3) covers the pair; cursor 3 less one code point is 1, inside the span, so only
        // "ab" is left.
        assertEquals("ab", emoji.toString());
    }

    @Test
    public void nothingIsDeletedWithoutASpanACursorOrWholeCodePoints() {
        SpannableStringBuilder plain = new SpannableStringBuilder("abcdef");
        Selection.setSelection(plain, 3);
        // Without any span there is nothing to delete, even with a null connection.
        assertFalse(InsertCoinAction.deleteSurroundingSpans(null, plain, 2, 2, false));

        SpannableStringBuilder selected = text("abcdef", 2, 4, 0);
        Selection.setSelection(selected, 1, 5);
        // A non-empty selection from 1 to 5 is not a cursor, so the call declines.
        assertFalse(InsertCoinAction.deleteSurroundingSpans(new Connection(), selected, 1, 1, false));

        // The cursor sits between the halves of a pair.
        SpannableStringBuilder split = text("a\uD83D\uDE00b", 0, 4, 2);
        // Cursor 2 falls between the surrogates, so counting whole code points fails, the call
        // returns false and the text is left unchanged.
        assertFalse(InsertCoinAction.deleteSurroundingSpans(new Connection(), split, 1, 0, true));
        assertEquals("a\uD83D\uDE00b", split.toString());
    }
}
