// Stand-in for FirebaseUI's EmailLinkPersistenceManager.
package s2;

import android.content.Context;

public final class b_2 {
    /** clearAllData: forgets the email and session of a finished email-link sign-in. */
    public static void a(Context context) {
        context.getSharedPreferences("com.firebase.ui.auth.util.data.EmailLinkPersistanceManager", Context.MODE_PRIVATE)
                .edit().clear().apply();
    }
}
