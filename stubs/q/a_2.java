// Stand-in for a small library executor: kind 1 runs each task on the calling thread, others post it
// to the main thread.
package q;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (a == 1) {
            command.run();
        } else {
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
