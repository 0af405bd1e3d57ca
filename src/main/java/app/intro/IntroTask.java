/*
 * Performs one intro step chosen by kind. Kind 0 reports a timeout, 1 starts mobile ads
 * initialization, 2 ensures a Firebase user exists, and any other value advances the progress bar.
 * Step 2 stores the auth instance on the activity before checking the current user, because the
 * anonymous sign-in call goes through that field.
 */
package app.intro;

import android.widget.ProgressBar;

import app.analytics.Analytics;

import auth.AuthUser;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.elberio.retroxel.R;
import com.elberio.retroxel.intro.IntroActivity;

import ui.MessageHelper;

public final class IntroTask implements Runnable {
    public final IntroActivity activity;
    // Selects which intro step run() performs.
    public final int kind;

    public IntroTask(IntroActivity introActivity, int i) {
        this.kind = i;
        this.activity = introActivity;
    }

    @Override
    public final void run() {
        IntroActivity introActivity = this.activity;
        switch (kind) {
            case 0:
                // Intro timed out: show the message and report it.
                // Once the activity is finishing, no message is shown and no event is logged.
                if (!introActivity.isFinishing()) {
                    MessageHelper.show(introActivity, R.string.intro_timeout);
                    Analytics.logEvent("error_intro_timeout", "status", "error", "scope", "intro");
                    return;
                }
                return;
            case 1:
                introActivity.getClass();
                // Completion is handled asynchronously by AdsInitListener, which counts down the
                // activity's init latch.
                MobileAds.a(introActivity, new AdsInitListener(introActivity));
                return;
            case 2:
                introActivity.getClass();
                FirebaseAuth firebaseAuthInstance = FirebaseAuth.getInstance();
                introActivity.auth = firebaseAuthInstance;
                AuthUser currentUser = firebaseAuthInstance.f;

                // Without a signed-in, non-anonymous user, sign in anonymously first.
                if (currentUser == null || currentUser.isAnonymous()) {
                    // After sign-in, IntroCompletion.onComplete posts to the UI thread whether or
                    // not it succeeded.
                    introActivity.auth.e().addOnCompleteListener(introActivity, new IntroCompletion(introActivity));
                    return;
                }
                introActivity.postOnUiThread();
                return;
            default:
                ProgressBar progressBar = (ProgressBar) this.activity.progressHolder.progressBar;
                // Adds 50 on each call; for example, two calls starting from 0 reach 100.
                progressBar.setProgress(progressBar.getProgress() + 50);
                return;
        }
    }
}
