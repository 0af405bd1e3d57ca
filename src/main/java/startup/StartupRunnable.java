package startup;

import android.content.Intent;

import com.elberio.retroxel.gamelist.MainActivity;
import com.elberio.retroxel.intro.IntroActivity;

/**
 * Kind 3 waits off the main thread until the splash's start steps are done (initLatch), then
 * opens the main screen in place of the splash.
 */
public final class StartupRunnable implements Runnable {
    public final IntroActivity activity;
    public final int kind;

    public StartupRunnable(IntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            activity.initLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        activity.mainHandler.post(() -> {
            // A splash the user has left opens nothing.
            if (!activity.isFinishing()) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        });
    }
}
