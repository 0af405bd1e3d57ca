// Stand-in for FirebaseUI's KickoffActivity: E is its sign-in kickstarter.
package com.firebase.ui.auth;

import android.app.Activity;

import l2.n_2;

public final class KickoffActivity extends Activity {
    public n_2 E;
}
