// Stand-in for Hilt's ActivityComponentManager.
package managers;

import android.app.Activity;
import android.app.Application;

import generated.GeneratedComponentManager;

import hilt.ComponentManager;

/** An activity's component is its application's. */
public final class ActivityComponentManager extends ComponentManager {
    public ActivityComponentManager(Activity activity) {
        super(activity);
    }

    @Override
    protected Object createComponent() {
        Application application = ((Activity) owner).getApplication();
        if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                    + (Application.class.equals(application.getClass())
                    ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                    : "Found: " + application.getClass()));
        }
        // Gives back the application's own component, where Hilt builds a separate activity
        // component through the retained component's builder.
        return ((GeneratedComponentManager) application).generatedComponent();
    }
}
