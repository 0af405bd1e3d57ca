/*
 * An AuthViewModelBase that adds nothing beyond being built from the Application.
 */
package app.phoneauth;

import android.app.Application;

import viewmodel.AuthViewModelBase;

public class AppViewModel extends AuthViewModelBase {
    public AppViewModel(Application application) {
        super(application);
    }
}
