// Stand-in for FirebaseUI's EmailLinkCatcherActivity.
package com.firebase.ui.auth.ui.email;

import android.app.Activity;

public final class EmailLinkCatcherActivity extends Activity {
}
