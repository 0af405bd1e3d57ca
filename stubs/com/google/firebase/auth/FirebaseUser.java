// Stand-in for Firebase Auth's FirebaseUser: profile c and photo; linking a credential succeeds at once.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import W4.d_2;
import X4.v_2;

public final class FirebaseUser {
    public final Info c = new Info();
    public Uri photoUrl;

    /** getPhotoUrl */
    public Uri o() {
        return photoUrl;
    }

    /** linkWithCredential: no auth server here, so the link is granted. */
    public Task<v_2> r(d_2 credential) {
        return Tasks.forResult(new v_2(this, credential));
    }

    /** The user's profile: display name (d) and email (h). */
    public static final class Info {
        public String d;
        public String h;
    }
}
