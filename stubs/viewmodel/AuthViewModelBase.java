// Stand-in for FirebaseUI's view model base, which keeps the application.
package viewmodel;

import android.app.Application;

public class AuthViewModelBase {
    public final Application application;

    public AuthViewModelBase(Application application) {
        this.application = application;
    }
}
