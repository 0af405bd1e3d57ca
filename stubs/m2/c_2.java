// Stand-in for FirebaseUI's HelperActivityBase.
package m2;

import android.content.Context;
import android.content.Intent;

import k2.b_2;

public final class c_2 {
    /** createBaseIntent: starts cls with the flow parameters. */
    public static Intent z(Context context, Class<?> cls, b_2 flowParams) {
        return new Intent(context, cls).putExtra("extra_flow_params", flowParams);
    }
}
