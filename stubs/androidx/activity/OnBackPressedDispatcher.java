// Stand-in for AndroidX activity's OnBackPressedDispatcher.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    public final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    /** Runs when no enabled callback takes the back press: the activity's own back handling. */
    public final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** The callback stays until its owner is destroyed; one added to a destroyed owner is ignored. */
    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            return;
        }
        callbacks.add(callback);
        lifecycle.addObserver((source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                callbacks.remove(callback);
            }
        });
    }

    /** The most recently added enabled callback handles the press. */
    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).isEnabled()) {
                callbacks.get(i).handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
