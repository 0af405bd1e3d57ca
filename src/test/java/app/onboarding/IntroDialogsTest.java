/*
 * Opens each intro dialog from the settings screen as a returning user and checks its pages, tab
 * strip, arrows and done button, and that closing removes the fragment. show returns the fragment
 * stored under a tag after its button is clicked. assertPage reads a page's title, body and image
 * resource, and assertClosed checks that the dialog, its tag entry and its attachment are all
 * gone.
 */
package app.onboarding;

import static com.elberio.retroxel.gamelist.MainScreen.settle;
import static com.elberio.retroxel.gamelist.MainScreen.startAsReturningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberio.retroxel.R;
import com.elberio.retroxel.gamelist.MainActivity;
import com.google.android.material.tabs.TabLayout;

import dialogs.BaseDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.settings.SettingsFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class IntroDialogsTest {
    /**
     * The activity from the last show call, which assertClosed uses to look the fragment up.
     */
    private MainActivity host;

    @Test
    public void controllerSetupDialogShowsTheTipsSizedAndClosesFromTheLastPage() {
        IntroFragment dialog = show(R.id.aboutBtn, "Controller Setup Dialog");

        assertTrue(dialog.mDialog.isShowing());
        var size = dialog.mDialog.getWindow().getAttributes();
        // The width is 74% of the window's bound width, truncated by the int cast: a 1000-pixel
        // window gives 740. The height is a fixed 1200.
        assertEquals((int) (host.getWindowManager().getCurrentWindowMetrics().getBounds().width() * 0.74), size.width);
        assertEquals(1200, size.height);

        TabLayout tabs = dialog.binding.tabs;
        // Eleven tabs, one for each page; the last is titled "Ready".
        assertEquals(11, tabs.getChildCount());
        assertEquals("Ready", tabs.getTabAt(10).view.getText().toString());
        View page = dialog.binding.pager;
        assertPage(page, "Coin", "Tap COIN to add a credit.", R.drawable.intro_fragment_01);
        // The first page hides the previous arrow with INVISIBLE, which keeps its space, and shows
        // the next arrow.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.intro_page_previous).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.intro_page_next).getVisibility());

        // A tab moves the pager; the last page trades the next arrow for the done button.
        tabs.getTabAt(10).view.performClick();
        assertPage(page, "Ready", "That is all. Have fun!", R.drawable.intro_fragment_11);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.intro_page_next).getVisibility());
        // The first page, bound again on the last page's view, has no done button.
        tabs.getTabAt(0).view.performClick();
        // Going back to page 0 on the same view must set done back to GONE.
        assertEquals(View.GONE, page.findViewById(R.id.intro_page_done).getVisibility());
        tabs.getTabAt(10).view.performClick();
        // The done button on the last page dismisses the dialog.
        page.findViewById(R.id.intro_page_done).performClick();
        assertClosed(dialog);
    }

    @Test
    public void onboardingDialogShowsTheInfoPagesWithTheirPinnedImagesAndCloses() {
        HiltIntroFragment dialog = show(R.id.onboardingBtn, "Onboarding Dialog");

        assertTrue(dialog.mDialog.isShowing());
        // Ten pages, one fewer than the controller setup dialog.
        assertEquals(10, dialog.binding.tabs.getChildCount());
        View page = dialog.binding.pager;
        assertPage(page, "Welcome", "The app plays classic arcade games.", R.drawable.intro_info_01);
        // Each page has its own image; a middle page shows both arrows and no done button.
        dialog.binding.tabs.getTabAt(5).view.performClick();
        assertPage(page, "Rewards", "Some games give coins back.", R.drawable.intro_info_06);
        assertEquals(View.VISIBLE, page.findViewById(R.id.intro_page_previous).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.intro_page_done).getVisibility());

        // The close button ends the dialog from a middle page, here page 5.
        dialog.binding.closeButton.performClick();
        assertClosed(dialog);
    }

    /** A returning user taps a settings button: the dialog it shows. */
    <T> T show(int button, String tag) {
        startAsReturningUser();
        host = SettingsFragmentTest.openSettings();
        host.findViewById(button).performClick();
        settle();
        // The cast is unchecked, so the fragment's type is checked only when the caller assigns
        // the result.
        return (T) host.q().findFragmentByTag(tag);
    }

    static void assertPage(View pager, String title, String body, int image) {
        assertEquals(title, ((TextView) pager.findViewById(R.id.intro_page_title)).getText().toString());
        assertEquals(body, ((TextView) pager.findViewById(R.id.intro_page_body)).getText().toString());
        ImageView imageView = pager.findViewById(R.id.intro_page_image);
        // getCreatedFromResId gives the resource that the drawable was loaded from, so each page
        // must load its own image.
        assertEquals(image, shadowOf(imageView.getDrawable()).getCreatedFromResId());
    }

    void assertClosed(BaseDialogFragment dialog) {
        // settle runs first, so the dismissal's removal has finished before the checks.
        settle();
        assertNull(dialog.mDialog);
        assertNull(host.q().findFragmentByTag(dialog.mTag));
        assertFalse(dialog.isAdded());
    }
}
