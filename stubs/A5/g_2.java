// Stand-in for a library lambda class whose kind is b: kind 14 ends the in-app review flow, kind 2
// answers 403 (the messaging service was reached by binding), and kinds 16-18 pick a user-agent value.
package A5;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class g_2 implements OnCompleteListener<Void>, Continuation<Void, Integer> {
    public final int b;

    public g_2(int kind) {
        this.b = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Log.d("ReviewHelper", "In-app review flow finished, success=" + task.isSuccessful());
    }

    @Override
    public Integer then(Task<Void> task) {
        return 403;
    }
}
