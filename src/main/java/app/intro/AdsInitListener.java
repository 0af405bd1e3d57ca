/*
 * Runs when mobile ads initialization finishes. It creates the rewarded ad manager for the
 * application context, releases one count of the intro activity's init latch, and then posts to
 * the activity's UI thread.
 */
package app.intro;

import ads.reward.RewardedAdManager;

import com.elberio.retroxel.intro.IntroActivity;

import mobileads.InitCallback;

public final class AdsInitListener implements InitCallback {
    public final IntroActivity activity;

    public AdsInitListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public final void onInitialized() {
        IntroActivity introActivity = this.activity;
        RewardedAdManager.getInstance(introActivity.getApplicationContext());
        introActivity.initLatch.countDown();
        introActivity.postOnUiThread();
    }
}
