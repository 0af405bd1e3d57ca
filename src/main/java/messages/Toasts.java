package messages;

import android.content.Context;
import android.widget.Toast;

/** Short messages shown over whatever screen is up. */
public final class Toasts {
    private Toasts() {
    }

    public static void show(Context context, int resourceId) {
        Toast.makeText(context, resourceId, Toast.LENGTH_LONG).show();
    }
}
