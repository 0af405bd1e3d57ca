/*
 * Singleton dispatcher that forwards every runnable to the scheduler of the shared default
 * dispatcher, using the default task context. Its two methods differ only in the final flag: false
 * for dispatch and true for dispatchYield.
 */
package app.scheduler;

import app.coroutines.core.CoroutineContext;
import app.coroutines.flow.Dispatcher;

public final class ScheduledDispatcher extends Dispatcher {
    public static final ScheduledDispatcher INSTANCE = new ScheduledDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {

        DispatcherHolder.defaultDispatcher.scheduler.dispatch(
                runnable,
                TaskContexts.defaultContext,
                false
        );

    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        DispatcherHolder.defaultDispatcher.scheduler.dispatch(
                runnable,
                TaskContexts.defaultContext,
                true
        );

    }
}
