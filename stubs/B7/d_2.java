// Stand-in for a kotlinx.coroutines completion handler: kind 2 passes a finished deferred's result,
// or its failure, to a completer.
package B7;

import A7.I_2;
import A7.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import y.h_2;

public final class d_2 implements Function1<Throwable, Unit> {
    public final int a;
    private final h_2 completer;
    private final s0_2 job;

    public d_2(int kind, h_2 completer, s0_2 job) {
        this.a = kind;
        this.completer = completer;
        this.job = job;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause != null) {
            completer.d(cause);
        } else {
            completer.b(((I_2) job).c());
        }
        return Unit.INSTANCE;
    }
}
