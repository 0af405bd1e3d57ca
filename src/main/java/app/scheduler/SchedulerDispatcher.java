/*
 * Base dispatcher that sends runnables to the scheduler held in its own field. dispatch passes
 * false with 6, and dispatchYield passes true with 2, to dispatchWithDefaults.
 */
package app.scheduler;

import app.coroutines.core.CoroutineContext;
import app.coroutines.flow.BaseDispatcher;

public abstract class SchedulerDispatcher extends BaseDispatcher {
    public Scheduler scheduler;

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        Scheduler.dispatchWithDefaults(this.scheduler, runnable, false, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        Scheduler.dispatchWithDefaults(this.scheduler, runnable, true, 2);
    }
}
