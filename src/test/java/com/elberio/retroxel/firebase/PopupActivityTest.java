/*
 * Robolectric tests of two PopupActivity classes, one in the activities package and one in
 * activity, opened with the same HTML text extra. open builds an activity through resume with that
 * intent. check verifies the shared behaviour through each class's own view ids: the text is
 * rendered from HTML with a working link, the go button starts IntroActivity without finishing,
 * and btnClose finishes. The newer class also records itself in
 * AppInitializer.instance.activityRef, and both show empty text when no extra is given.
 */
package com.elberio.retroxel.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import app.reward.AppInitializer;

import com.elberio.retroxel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Needs the app's start (RetroxelApp), which sets AppInitializer.instance. */
@RunWith(RobolectricTestRunner.class)
public class PopupActivityTest {
    /**
     * One bold run and one link, so the rendered text is the tags stripped and holds exactly one
     * URLSpan.
     */
    private static final String TEXT = "<b>New</b> games: <a href=\"https://example.com\">see</a>";

    private static <T extends Activity> T open(Class<T> popup) {
        Intent intent = new Intent().putExtra("text", TEXT);
        return Robolectric.buildActivity(popup, intent).setup().get();
    }

    /** Shows the message as HTML with working links; the go button starts the splash, close finishes. */
    private static void check(Activity popup, int textId, int goId) {
        TextView text = popup.findViewById(textId);
        // Rendering removes the bold and anchor markup and keeps only their text.
        assertEquals("New games: see", text.getText().toString());
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);
        // Without LinkMovementMethod the URLSpan would be drawn but would not respond to taps.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);

        popup.findViewById(goId).performClick();
        assertEquals("com.elberio.retroxel.intro.IntroActivity",
                shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        // The go button only starts the splash; finishing is left to the close button.
        assertFalse(popup.isFinishing());
        popup.findViewById(R.id.btnClose).performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void newerPopupShowsTheMessageAndRecordsItself() {
        com.elberio.retroxel.firebase.activities.PopupActivity popup =
                open(com.elberio.retroxel.firebase.activities.PopupActivity.class);
        // The initializer's reference returns this same popup instance once it is set up.
        assertSame(popup, AppInitializer.instance.activityRef.get());
        check(popup, R.id.txtContent, R.id.btnOpen);
    }

    @Test
    public void olderPopupShowsTheMessage() {
        // The older class uses different ids for the same two roles.
        check(open(com.elberio.retroxel.firebase.activity.PopupActivity.class), R.id.textView, R.id.btnGo);
    }

    @Test
    public void popupsWithoutTextOpenEmpty() {
        // Built without an intent extra, so the text extra is absent and both views must fall back
        // to empty text.
        TextView newer = Robolectric.buildActivity(com.elberio.retroxel.firebase.activities.PopupActivity.class)
                .setup().get().findViewById(R.id.txtContent);
        assertEquals("", newer.getText().toString());
        TextView older = Robolectric.buildActivity(com.elberio.retroxel.firebase.activity.PopupActivity.class)
                .setup().get().findViewById(R.id.textView);
        assertEquals("", older.getText().toString());
    }
}
