/*
 * Runs ShopFragment in a small host activity and checks where its products come from: a fetch from
 * ShopServer, which reads the file named by a system property, or the cached "shop_products"
 * string. The cache is used on a second visit with the same version or when offline. setUp loads
 * shop settings with version 3; each test writes the JSON to serve to a temporary file, opens the
 * host, waits for the worker and the main looper, then reads the texts under the list and notice
 * views. tearDown clears the property so that no served file reaches the next test.
 */
package app.shop2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.action.LoadStateAction;
import app.config.AppSettingsManager;
import app.task.TaskExecutor;

import com.elberio.retroxel.R;

import fragment.BackStackRecord;
import fragment.HostActivity;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import viewbinding.MainBinding;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {
    /**
     * Two categories: Controllers, with products on amazon and ebay, and Cables, with one product
     * on ebay. The texts shown are the two category names and the three titles.
     */
    private static final String SHOP = "{\"categories\":[{\"category\":{\"name\":\"Controllers\"},\"products\":["
            + "{\"title\":\"Pad\",\"salesPlatform\":\"amazon\"},{\"title\":\"Stick\",\"salesPlatform\":\"ebay\"}]},"
            + "{\"category\":{\"name\":\"Cables\"},\"products\":[{\"title\":\"HDMI\",\"salesPlatform\":\"ebay\"}]}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private SharedPreferences preferences;

    /** The main screen as the shop sees it: the search view it hides and the container it opens in. */
    public static final class Host extends HostActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Only what the shop uses is built: a search view and a container with id 1 that the
            // shop fragment goes into.
            LinearLayout root = new LinearLayout(this);
            SearchView searchView = new SearchView(this);
            FrameLayout container = new FrameLayout(this);
            container.setId(1);
            root.addView(searchView);
            root.addView(container);
            new MainBinding(root, null, null, container, searchView, null, null);
            setContentView(root);
            new BackStackRecord(getSupportFragmentManager()).replace(1, new ShopFragment(), "shop").commitInternal(false);
        }
    }

    @Before
    public void setUp() {
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        LoadStateAction.preferences = preferences;
        LoadStateAction.editor = preferences.edit();
        // Version 3 is what a fetch saves as shop_version, and what a cached copy must match to be
        // shown.
        AppSettingsManager.loadFromJson("{\"shopTab\":{\"isEnabled\":true,\"version\":3}}");
    }

    @After
    public void tearDown() {
        System.clearProperty(ShopServer.FILE_PROPERTY);
    }

    @Test
    public void firstVisitOnlineFetchesSavesAndShowsTheShop() throws Exception {
        serve(SHOP);
        Host host = open();

        // The shop hides its host's search view.
        assertEquals(View.GONE, host.appBar.searchView.getVisibility());
        assertEquals(List.of("Cables", "Controllers", "HDMI", "Pad", "Stick"), sortedTexts(host, R.id.shopRecyclerView));
        // A fetch saves both the settings' version and the raw products JSON.
        assertEquals(3, preferences.getInt("shop_version", 0));
        assertTrue(preferences.getString("shop_products", "").contains("\"title\":\"HDMI\""));
        // Only amazon has a notice of its own; ebay gets none.
        assertEquals(List.of(host.getString(R.string.text_shop_desc_amazon)), sortedTexts(host, R.id.shopNoticeLayout));
    }

    @Test
    public void aSecondVisitWithTheSameVersionShowsTheCacheWithoutTheServer() throws Exception {
        serve(SHOP);
        open();
        // With the server file gone, the second open can show the shop only from the cache that
        // the first open saved.
        System.clearProperty(ShopServer.FILE_PROPERTY);

        Host host = open();
        assertEquals(List.of("Cables", "Controllers", "HDMI", "Pad", "Stick"), sortedTexts(host, R.id.shopRecyclerView));
        assertEquals(List.of(host.getString(R.string.text_shop_desc_amazon)), sortedTexts(host, R.id.shopNoticeLayout));
    }

    @Test
    public void offlineShowsTheCacheWithTheGeneralNoticeWhenNoPlatformHasItsOwn() throws Exception {
        // A category that lists no products yet is kept as it is.
        LoadStateAction.saveStringPref("shop_products", "[{\"category\":{\"name\":\"Cables\"},\"products\":[{\"title\":\"HDMI\",\"salesPlatform\":\"ebay\"}]},"
                + "{\"category\":{\"name\":\"Soon\"}}]");
        // A server file exists, but with no active network the cache is shown instead, and
        // shop_version is never written.
        serve(SHOP);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        Host host = open();
        // The list is not notified here; a real RecyclerView picks the rows up on its next layout.
        assertEquals(2, ((RecyclerView) host.findViewById(R.id.shopRecyclerView)).getAdapter().getItemCount());
        // The cache's only platform is ebay, which has no notice of its own, so the general notice
        // shows.
        assertEquals(List.of(host.getString(R.string.text_shop_desc)), sortedTexts(host, R.id.shopNoticeLayout));
        assertFalse(preferences.contains("shop_version"));
    }

    @Test
    public void aServerWithNothingLogsTheFailureAndSavesNothing() throws Exception {
        // No property is set, so the server has nothing to read: the shop shows no rows, saves
        // neither key and logs error_shop_fetch_data.
        Host host = open();

        assertEquals(List.of(), sortedTexts(host, R.id.shopRecyclerView));
        assertFalse(preferences.contains("shop_version") || preferences.contains("shop_products"));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("error_shop_fetch_data")));
    }

    private void serve(String json) throws Exception {
        // A new file for each call, so a test can serve more than once.
        java.io.File file = folder.newFile();
        Files.writeString(file.toPath(), json);
        System.setProperty(ShopServer.FILE_PROPERTY, file.getPath());
    }

    /** Opens the shop and lets its fetch, if it starts one, finish. */
    private static Host open() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // An empty task is submitted to the worker and waited on before the main looper is idled,
        // which then runs whatever the worker posted back.
        TaskExecutor.worker.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static List<String> sortedTexts(Host host, int id) {
        List<String> texts = new ArrayList<>();
        collect(host.findViewById(id), texts);
        // Sorting makes the check independent of the order of the views.
        Collections.sort(texts);
        return texts;
    }

    /**
     * A depth-first walk: a TextView, and so also a Button, adds its text; any other group is
     * searched through its children.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
