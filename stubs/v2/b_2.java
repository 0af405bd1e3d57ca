// Stand-in for FirebaseUI's sign-in view model base: the application (c()), flow parameters (d), the
// auth instance (g) and the latest result, set by g(resource).
package v2;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import j2.g_2;
import X4.v_2;

public class b_2 {
    private final Context application;
    public Object d;
    public FirebaseAuth g = new FirebaseAuth();
    public k2.g_2 result;

    public b_2(Context application) {
        this.application = application;
    }

    /** getApplication */
    public Context c() {
        return application;
    }

    /** setResult */
    public void g(k2.g_2 resource) {
        result = resource;
    }

    /** handleSuccess: the flow ends with the response. */
    public void i(g_2 response, v_2 authResult) {
        g(k2.g_2.c(response));
    }
}
