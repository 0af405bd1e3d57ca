package app.review;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.action.LoadStateAction;
import app.analytics.Analytics;

import java.lang.ref.WeakReference;

/**
 * Asks the user to review the app in the store. The activity is held weakly: the prompt may
 * outlive its screen.
 */
public final class ReviewRequester {
    public final WeakReference<Activity> activityRef;

    public ReviewRequester(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /** Opens the app's store page. */
    public void openStorePage() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Analytics.logEvent("review_request_accept", "scope", "game_list");
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Analytics.logError("No store app to review in.", e);
        }
    }

    /** The user asked never to be prompted again. */
    public void ignore() {
        LoadStateAction.saveBooleanPref("review_request_ignore", true);
        Analytics.logEvent("review_request_ignore", "scope", "game_list");
    }
}
