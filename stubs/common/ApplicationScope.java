// Stand-in for a Hilt application-scoped object built from the application.
package common;

import android.app.Application;

public final class ApplicationScope {
    public final Application application;

    public ApplicationScope(Application application) {
        this.application = application;
    }
}
