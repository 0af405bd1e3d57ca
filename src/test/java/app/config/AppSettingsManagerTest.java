/*
 * Checks that AppSettingsManager builds its singleton from a JSON string, keeps the default for
 * every key the JSON leaves out, and stores the raw string in the "AppPrefs" file under
 * "app_setting". Unusable input makes the instance the shared DEFAULT object as a whole. Each test
 * starts with LoadStateAction pointed at that file and the instance cleared, so getInstance
 * rebuilds from whatever string was stored last.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.action.LoadStateAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsManagerTest {
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // As the app's start does: the shared "AppPrefs" file behind LoadStateAction's helpers.
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        // Both the preferences and the editor are set, so the settings code writes to the same
        // file that the assertions read from.
        LoadStateAction.preferences = preferences;
        LoadStateAction.editor = preferences.edit();
        // Clearing the singleton stops settings loaded by an earlier test from carrying into this
        // one.
        AppSettingsManager.instance = null;
    }

    @Test
    public void loadsTheKeysThatAreSetAndKeepsTheDefaultsForTheRest() {
        String json = "{\"initialCoin\":40,\"isLanguageChangeable\":false,"
                + "\"reviewRequest\":{\"isEnabled\":false,\"maxPlayCount\":10,\"initialDelayDays\":1,\"intervalDays\":3},"
                + "\"shopTab\":{\"isEnabled\":true,\"version\":7,\"platforms\":[\"PS\"]}}";
        AppSettingsManager.loadFromJson(json);

        AppSettingsManager settings = AppSettingsManager.getInstance();
        assertEquals(40, settings.initialCoin);
        assertFalse(settings.isLanguageChangeable);
        assertFalse(settings.reviewRequest.enabled);
        assertEquals(10, settings.reviewRequest.maxPlayCount);
        assertEquals(1, settings.reviewRequest.initialDelayDays);
        assertEquals(3, settings.reviewRequest.intervalDays);
        assertTrue(settings.shopTab.enabled);
        assertEquals(7, settings.shopTab.version);
        assertTrue(settings.shopTab.platforms.contains("PS"));
        // The JSON has no gameListVersion, so the default of 1 stays.
        assertEquals(1, settings.gameListVersion);
        // assertSame, not assertEquals: a missing nested object is the DEFAULT object's own
        // instance.
        assertSame(AppSettingsManager.DEFAULT.playCostAndAd, settings.playCostAndAd);

        // A later start reads the stored string back.
        assertEquals(json, preferences.getString("app_setting", null));
        // With the instance dropped, getInstance must rebuild from the stored "app_setting"
        // string, and the 40 comes back.
        AppSettingsManager.instance = null;
        assertEquals(40, AppSettingsManager.getInstance().initialCoin);
    }

    @Test
    public void badSettingsFallBackToTheDefaultsAsAWhole() {
        // The nested object lacks its required "maxPlayCount": the valid initialCoin is dropped too.
        AppSettingsManager.loadFromJson("{\"initialCoin\":40,\"reviewRequest\":{\"isEnabled\":true}}");
        // One bad nested object rejects the whole JSON, so initialCoin reads DEFAULT's 25 and not
        // the 40 given.
        assertSame(AppSettingsManager.DEFAULT, AppSettingsManager.instance);
        assertEquals(25, AppSettingsManager.instance.initialCoin);

        AppSettingsManager.instance = null;
        AppSettingsManager.loadFromJson("");
        assertSame(AppSettingsManager.DEFAULT, AppSettingsManager.instance);
        // The empty string is still stored as given, although it loads as the defaults.
        assertEquals("", preferences.getString("app_setting", null));
    }
}
