/*
 * Robolectric tests that send the same messages to two MessagingService classes, one in the
 * services package and one in service, and check what each posts and starts. deliver builds a
 * start intent whose extras carry the message data, then creates and starts the service with it;
 * last returns the most recent notification. The cases cover popup mode, which also starts a
 * PopupActivity, a detailed message with a picture loaded from a URL, plain text, and messages
 * that must not reach the "general" channel. setUp points LoadStateAction at AppPrefs, so the
 * consent flag written in the last test goes to the prefs it serves.
 */
package com.elberio.retroxel.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.action.LoadStateAction;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    /**
     * Order matters: the popup test pairs each entry with the popup class at the same index, and
     * index 0 is used as the newer service.
     */
    private static final Class<?>[] SERVICES = {
            com.elberio.retroxel.firebase.services.MessagingService.class,
            com.elberio.retroxel.firebase.service.MessagingService.class};

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LoadStateAction.preferences = app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        LoadStateAction.editor = LoadStateAction.preferences.edit();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a message as the messaging host does: an intent whose extras are the message. */
    @SuppressWarnings("unchecked")
    private void deliver(Class<?> service, String... extras) {
        // Every message carries a "from" extra. The rest come as key, value pairs, so extras needs
        // an even length or the loop reads past its end.
        Intent intent = new Intent().putExtra("from", "sender");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // create, then startCommand with flags 0 and start id 1, runs one delivery through the
        // service's start path.
        Robolectric.buildService((Class<Service>) service, intent).create().startCommand(0, 1);
    }

    private Notification last() {
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        // Null when nothing has been posted yet.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    @Test
    public void popupMessageNotifiesAndOpensThatServicesPopup() {
        String[] popups = {"com.elberio.retroxel.firebase.activities.PopupActivity",
                "com.elberio.retroxel.firebase.activity.PopupActivity"};
        for (int i = 0; i < SERVICES.length; i++) {
            // The text contains HTML tags, and the checks below expect them unchanged in both the
            // notification text and the popup's "text" extra.
            deliver(SERVICES[i], "FCM_DATA_MODE", "popup", "FCM_DATA_TITLE", "Sale", "FCM_DATA_TEXT", "<b>50%</b> off");

            Notification notification = last();
            assertEquals("general", notification.getChannelId());
            assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("<b>50%</b> off", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // service's popup.
            Intent popup = shadowOf(app).getNextStartedActivity();
            assertEquals(popups[i], popup.getComponent().getClassName());
            assertEquals("<b>50%</b> off", popup.getStringExtra("text"));
            // The popup is started from a service rather than an activity, so its intent needs
            // FLAG_ACTIVITY_NEW_TASK.
            assertTrue((popup.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    public void detailedMessageShowsItsPictureWhenTheImageLoads() throws Exception {
        // An 8 by 4 PNG in the cache dir, so the image URL can be a file URI that loads without a
        // network.
        File png = new File(app.getCacheDir(), "banner.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (Class<?> service : SERVICES) {
            deliver(service, "FCM_DATA_TITLE", "New game", "FCM_DATA_TEXT", "Try it",
                    "FCM_DATA_IMAGE_URL", png.toURI().toString());
            Notification notification = last();
            // With a picture, the collapsed text becomes this fixed string and the message text
            // moves to the summary.
            assertEquals("아래로 당겨 주세요▼", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("Try it", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
            assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        }
        // A picture that does not load leaves the big style without it; no URL means a plain one.
        Class<?> newest = SERVICES[0];
        // A missing file fails to load, yet the message must still post with its big title and no
        // picture.
        deliver(newest, "FCM_DATA_MODE", "detail", "FCM_DATA_TITLE", "t", "FCM_DATA_IMAGE_URL", "file:///missing.png");
        assertEquals("t", last().extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        assertNull(last().extras.getParcelable(Notification.EXTRA_PICTURE));
        deliver(newest, "FCM_DATA_TITLE", "Plain", "FCM_DATA_TEXT", "Hello");
        assertEquals("Hello", last().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // No template extra means no style was applied, unlike the big-picture cases above.
        assertNull(last().extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void nothingShowsWithoutDataOrWithoutConsent() {
        for (Class<?> service : SERVICES) {
            // No extras beyond "from", so the message has no data and must post nothing.
            deliver(service);
        }
        // Writes through the editor set in setUp, and commit makes it visible at once to the
        // services delivered next.
        LoadStateAction.editor.putBoolean("messaging_agree", false).commit();
        for (Class<?> service : SERVICES) {
            deliver(service, "FCM_DATA_MODE", "popup", "FCM_DATA_TEXT", "hi");
        }
        // The app start's game reminder may post on its own channel; no message reaches "general".
        assertTrue(shadowOf(notifications).getAllNotifications().stream().noneMatch(n -> "general".equals(n.getChannelId())));
        // No popup was started either, although the second round asked for popup mode.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
