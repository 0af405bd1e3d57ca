// Stand-in for FirebaseUI's TaskFailureLogger: logs a failed task under a tag.
package b5;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class b_2 implements OnFailureListener {
    private final String tag;
    private final String message;

    public b_2(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(tag, message, e);
    }
}
