// Stand-in for FirebaseUI's ProfileMerger (kind 29): after a link, the user keeps the response's name
// where it has none.
package S0;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import j2.g_2;
import X4.v_2;

public final class i_2 implements Continuation<v_2, Task<v_2>> {
    private final g_2 response;
    public final int a;

    public i_2(g_2 response, int kind) {
        this.response = response;
        this.a = kind;
    }

    @Override
    public Task<v_2> then(Task<v_2> task) {
        v_2 authResult = task.getResult();
        if (authResult.b.c.d == null) {
            authResult.b.c.d = response.a.d;
        }
        return Tasks.forResult(authResult);
    }
}
