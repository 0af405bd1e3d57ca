// Stand-in for AndroidX Work's executeAsync body: runs the block unless cancelled first, and
// completes the completer with its result or failure.
package G5;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import y.h_2;

public final class i_2 implements Runnable {
    private final AtomicBoolean cancelled;
    private final h_2 completer;
    private final Function0<?> block;

    public i_2(AtomicBoolean cancelled, h_2 completer, Function0<?> block) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.block = block;
    }

    @Override
    public void run() {
        if (cancelled.get()) {
            return;
        }
        try {
            completer.b(block.invoke());
        } catch (Throwable t) {
            completer.d(t);
        }
    }
}
