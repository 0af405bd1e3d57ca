// Stand-in for Hilt's FragmentComponentManager: the one component manager behind every manager name.
package hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import checks.Preconditions;

import fragment.Fragment;

import generated.GeneratedComponentManager;

/**
 * Builds its owner's component once. A fragment's is its host activity's; the activity and
 * application managers override createComponent.
 */
public class ComponentManager {
    public final Object owner;
    public volatile Object component;
    public final Object lock = new Object();

    public ComponentManager(Object owner) {
        this.owner = owner;
    }

    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    /** generatedComponent */
    public final Object component() {
        return generatedComponent();
    }

    protected Object createComponent() {
        Activity host = ((Fragment) owner).getActivity();
        if (host == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        Preconditions.checkState(host instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + host.getClass());
        return ((GeneratedComponentManager) host).generatedComponent();
    }

    /** Unwraps context wrappers down to the activity, or to the last base context. */
    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
