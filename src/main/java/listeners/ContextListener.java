package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.elberio.retroxel.gamelist.MainActivity;

/**
 * Injects the main screen (kind 0) once its context is there, before onCreate, as Hilt does.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final MainActivity activity;
    public final int kind;

    public ContextListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The component is made once; the activity injects nothing from it. */
    @Override
    public void onContextAvailable(Context context) {
        activity.generatedComponent();
    }
}
