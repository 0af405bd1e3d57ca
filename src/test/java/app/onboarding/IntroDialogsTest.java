package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberio.retroxel.R;
import com.google.android.material.tabs.TabLayout;

import dialogs.BaseDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = HiltHost.App.class)
public class IntroDialogsTest {

    @Test
    public void controllerSetupDialogShowsTheTipsSizedAndClosesFromTheLastPage() {
        HiltHost host = Robolectric.setupActivity(HiltHost.class);
        IntroFragment dialog = new IntroFragment();
        show(host, dialog, "tips");

        assertTrue(dialog.mDialog.isShowing());
        WindowManager.LayoutParams size = dialog.mDialog.getWindow().getAttributes();
        assertEquals((int) (host.getWindowManager().getCurrentWindowMetrics().getBounds().width() * 0.74), size.width);
        assertEquals(1200, size.height);

        TabLayout tabs = dialog.binding.tabs;
        assertEquals(11, tabs.getChildCount());
        assertEquals("Ready", tabs.getTabAt(10).view.getText().toString());
        View page = dialog.binding.pager;
        assertPage(page, "Coin", "Tap COIN to add a credit.", R.drawable.intro_fragment_01);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.intro_page_previous).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.intro_page_next).getVisibility());

        // A tab moves the pager; the last page trades the next arrow for the done button.
        tabs.getTabAt(10).view.performClick();
        assertPage(page, "Ready", "That is all. Have fun!", R.drawable.intro_fragment_11);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.intro_page_next).getVisibility());
        page.findViewById(R.id.intro_page_done).performClick();
        assertClosed(host, dialog, "tips");
    }

    @Test
    public void onboardingDialogShowsTheInfoPagesWithTheirPinnedImagesAndCloses() {
        HiltHost host = Robolectric.setupActivity(HiltHost.class);
        HiltIntroFragment dialog = new HiltIntroFragment();
        show(host, dialog, "onboarding");

        assertTrue(dialog.mDialog.isShowing());
        assertEquals(10, dialog.binding.tabs.getChildCount());
        View page = dialog.binding.pager;
        assertPage(page, "Welcome", "Retroxel plays classic arcade games.", 2131231220);
        // Pages 5 and 6 share one image; a middle page shows both arrows and no done button.
        dialog.binding.tabs.getTabAt(5).view.performClick();
        assertPage(page, "Rewards", "Some games give coins back.", 2131231224);
        assertEquals(View.VISIBLE, page.findViewById(R.id.intro_page_previous).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.intro_page_done).getVisibility());

        dialog.binding.closeButton.performClick();
        assertClosed(host, dialog, "onboarding");
    }

    static void show(HiltHost host, BaseDialogFragment dialog, String tag) {
        dialog.c0(host.q(), tag);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertPage(View pager, String title, String body, int image) {
        assertEquals(title, ((TextView) pager.findViewById(R.id.intro_page_title)).getText().toString());
        assertEquals(body, ((TextView) pager.findViewById(R.id.intro_page_body)).getText().toString());
        ImageView imageView = pager.findViewById(R.id.intro_page_image);
        assertEquals(image, shadowOf(imageView.getDrawable()).getCreatedFromResId());
    }

    static void assertClosed(HiltHost host, BaseDialogFragment dialog, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog.mDialog);
        assertNull(host.q().findFragmentByTag(tag));
        assertFalse(dialog.isAdded());
    }
}
