// Stand-in for kotlinx.coroutines' Job: the handler runs with the failure cause, or null, once it completes.
package A7;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface s0_2 {
    Object invokeOnCompletion(Function1<? super Throwable, Unit> handler);
}
