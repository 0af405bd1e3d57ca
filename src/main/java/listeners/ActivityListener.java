package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.elberio.retroxel.intro.IntroActivity;

import sync.SyncCallback;

/**
 * The splash's listener, whose role kind picks: kind 1 injects the activity once it has a context,
 * kind 4 hears how the game list reload (LanguageUpdateTask) ended.
 */
public final class ActivityListener implements OnContextAvailableListener, SyncCallback {
    public final IntroActivity activity;
    public final int kind;

    public ActivityListener(IntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Hilt's inject: builds the activity's component once (it injects no fields). */
    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }

    /** The reloaded list is the splash's second start step. */
    @Override
    public void onSuccess() {
        activity.initLatch.countDown();
        activity.postOnUiThread();
    }

    /** The task has logged the error; the splash waits for its timeout guard, as on other failures. */
    @Override
    public void onFailure() {
    }
}
