// Stand-in for Hilt's ApplicationContextModule: holds the application its providers build from.
package common;

import android.app.Application;

public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
