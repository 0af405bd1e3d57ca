// Stand-in for an AndroidX Work lambda: kind 1 marks work cancelled by setting its flag.
package T0;

import java.util.concurrent.atomic.AtomicBoolean;

public final class o_2 implements Runnable {
    public final AtomicBoolean a;
    public final int b;

    public o_2(AtomicBoolean flag, int kind) {
        this.a = flag;
        this.b = kind;
    }

    @Override
    public void run() {
        a.set(true);
    }
}
