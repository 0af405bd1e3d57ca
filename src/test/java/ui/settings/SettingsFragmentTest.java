/*
 * Robolectric tests of the settings screen reached through the main screen's navigation bar: the
 * stored choices shown, the consent button in a consent region, a language change, the landscape
 * switch, sharing and the game-request dialog. setUp starts a returning user and gets the shared
 * consent and analytics objects. open() clears the events before hooking up analytics, so only
 * user actions are counted. tearDown restores the default locale, detaches analytics and resets
 * the consent status for the next test.
 */
package ui.settings;

import static com.elberio.retroxel.gamelist.MainScreen.settle;
import static com.elberio.retroxel.gamelist.MainScreen.startAsReturningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.action.LoadStateAction;
import app.analytics.Analytics;

import com.elberio.retroxel.R;
import com.elberio.retroxel.gamelist.MainActivity;
import com.elberio.retroxel.gamelist.MainScreen;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import navigation.NavigationBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import storage.LanguageManager;

import tasks.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Taken when the test is built, before the language test sets Korean as the default locale.
     */
    private final Locale locale = Locale.getDefault();
    private SharedPreferences preferences;
    private ConsentInformation consent;
    private FirebaseAnalytics analytics;
    private MainActivity activity;

    @Before
    public void setUp() {
        preferences = startAsReturningUser();
        consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
        analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        Analytics.analytics = null;
        // The consent object is shared, so it goes back to not-required for the next test.
        consent.consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    /** The main screen with the settings its navigation opens, as a user reaches them. */
    public static MainActivity openSettings() {
        // Selects the settings item the way a user taps it, then settles the pending main-thread
        // work so the fragment is shown.
        MainActivity activity = MainScreen.open();
        ((NavigationBar) activity.binding.navView).setSelectedItemId(R.id.settingsFragment);
        settle();
        return activity;
    }

    /** Opens the settings; analytics counts from here. */
    private void open() {
        activity = openSettings();
        // Cleared before analytics is attached, so events from opening the screen are not counted.
        analytics.events.clear();
        Analytics.analytics = analytics;
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void showsTheSettingsWithTheStoredChoices() {
        // Stored before opening, so the switch must start checked.
        LoadStateAction.saveBooleanPref("is_landscape_fixed", true);
        open();

        // The search view is hidden while the settings are shown.
        assertEquals(View.GONE, activity.binding.searchView.getVisibility());
        assertEquals("Version: 0.2.43_97", ((TextView) view(R.id.settings_version)).getText().toString());
        assertTrue(((CompoundButton) view(R.id.switch_android_auto)).isChecked());
        assertEquals(View.GONE, view(R.id.toolbar_progress_bar).getVisibility());
        // Outside a consent region, the consent button stays hidden.
        assertEquals(View.GONE, view(R.id.controllerBtn).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.dropdown_list_actv).getVisibility());
        // The dropdown offers three languages.
        assertEquals(3, ((AutoCompleteTextView) view(R.id.dropdown_list_actv)).getAdapter().getCount());
        RecyclerView shopInfo = view(R.id.modern_recycler);
        assertEquals(2, shopInfo.getChildCount());
        assertTrue(((TextView) shopInfo.getChildAt(1).findViewById(R.id.textView)).getText().toString()
                .startsWith("Purchases\nProducts are bought on the seller's site"));
    }

    @Test
    public void inAConsentRegionTheConsentButtonShowsAndReopensThePrivacyChoices() {
        // Consent was given before, so the start marks a consent region and privacy options apply.
        consent.consentStatus = ConsentInformation.ConsentStatus.OBTAINED;
        // An app_setting JSON with isLanguageChangeable false hides both the language row and its
        // dropdown.
        LoadStateAction.saveStringPref("app_setting", "{\"isLanguageChangeable\":false}");
        open();
        assertEquals(View.VISIBLE, view(R.id.controllerBtn).getVisibility());
        assertEquals(View.GONE, view(R.id.language_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.dropdown_list_actv).getVisibility());

        // The button asks again and marks the region anew.
        preferences.edit().remove("is_gdpr_target").commit();
        // Counted before the click, so exactly one new consent form is expected.
        int shown = consent.formsShown;
        view(R.id.controllerBtn).performClick();
        assertEquals(shown + 1, consent.formsShown);
        assertTrue(preferences.getBoolean("is_gdpr_target", false));
    }

    @Test
    public void pickingALanguageSavesItAndReloadsTheGamesInIt() throws Exception {
        open();
        AutoCompleteTextView dropdown = view(R.id.dropdown_list_actv);
        // Position 1 is Korean, as the assertions below show.
        dropdown.getOnItemClickListener().onItemClick(null, null, 1, 1);
        // The reload and the sync after it run on the one worker thread, in turn.
        TaskExecutor.worker.submit(() -> { }).get();
        TaskExecutor.worker.submit(() -> { }).get();

        assertEquals("한국어", dropdown.getText().toString());
        assertEquals("Language: 한국어", dropdown.getContentDescription().toString());
        // The language change also sets the default locale, which tearDown restores.
        assertEquals("ko", Locale.getDefault().getLanguage());
        assertEquals("ko", preferences.getString("language", null));
        assertTrue(LanguageManager.getInstance().getGames(0).stream().anyMatch(game -> game.name.equals("도끼 폭풍")));
        // The events follow the order of the work: the language change, the game-list reload, then
        // the sync.
        assertEquals("setting_language_change,game_db_update_game_list,setting_game_list_sync", eventNames());
    }

    @Test
    public void theLandscapeSwitchSavesEachToggle() {
        open();
        CompoundButton lock = view(R.id.switch_android_auto);
        // Each toggle writes is_landscape_fixed immediately, with no save step.
        lock.setChecked(true);
        assertTrue(preferences.getBoolean("is_landscape_fixed", false));
        lock.setChecked(false);
        assertFalse(preferences.getBoolean("is_landscape_fixed", true));
    }

    @Test
    public void shareOpensTheChooserWithTheAppText() {
        open();
        view(R.id.sf_art_button).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Takes the shared Intent from the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("Arcade games", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the title and a colon, two newlines, the description, a space and two
        // newlines.
        assertEquals(activity.getString(R.string.content_title) + ":\n\n"
                + activity.getString(R.string.content_description) + " \n\n", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theGameRequestDialogSendsATypedNameAndCancelsOrAsksOtherwise() {
        open();
        view(R.id.availableNavBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mart_name)).setText("  Axe Storm ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("setting_game_request", eventNames());
        assertEquals("Axe Storm", analytics.events.get(0).second.getString("game_name"));
        assertEquals(activity.getString(R.string.game_request_thanks), ShadowToast.getTextOfLatestToast());

        view(R.id.availableNavBtn).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // An empty name shows the empty-name toast and logs nothing, so the count stays at 1.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(activity.getString(R.string.game_request_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, analytics.events.size());

        view(R.id.availableNavBtn).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        AtomicBoolean cancelled = new AtomicBoolean();
        dialog.setOnCancelListener(d -> cancelled.set(true));
        // The negative button cancels the dialog, so its cancel listener runs.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(cancelled.get());
    }

    private String eventNames() {
        return analytics.events.stream().map(e -> e.first).collect(Collectors.joining(","));
    }
}
