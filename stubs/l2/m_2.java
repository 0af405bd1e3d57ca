// Stand-in for SignInKickstarter's listeners: a pending sign-in that succeeds ends the flow, one that
// fails is reported, and a credential request, which this stand-in never answers with a saved
// credential, leads to the provider picker.
package l2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import X4.v_2;

public final class m_2 implements OnSuccessListener<Object>, OnFailureListener, OnCompleteListener<Object> {
    private final n_2 handler;

    public m_2(n_2 handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object result) {
        v_2 authResult = (v_2) result;
        String provider = authResult.d != null ? authResult.d.a : null;
        k2.h_2 user = new k2.h_2(provider, authResult.b.c.h, null, authResult.b.c.d, authResult.b.o());
        handler.i(new A4.n_2(user).b(), authResult);
    }

    @Override
    public void onFailure(Exception e) {
        handler.g(k2.g_2.a(e));
    }

    @Override
    public void onComplete(Task<Object> task) {
        handler.l();
    }
}
