/*
 * Scheduler task that wraps a plain Runnable with its submission time and task context. It runs
 * the block directly and describes all three in toString.
 */
package app.scheduler;

import app.coroutines.flow.DebugStrings;
import app.reward.CoinManager;

public final class RunnableTask extends Task {
    public final Runnable block;

    public RunnableTask(Runnable runnable, long submissionTime, CoinManager coinManager) {
        super(submissionTime, coinManager);
        this.block = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.block.run();
        } finally {
            // Evaluated after the block even when the block throws, so a null taskContext raises
            // NullPointerException here.
            this.taskContext.getClass();
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Builds text of the form Task[BlockClassName@address, submissionTime, taskContext].
        StringBuilder sb = new StringBuilder("Task[");
        sb.append(this.block.getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugStrings.hexAddress(this.block));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.taskContext);
        sb.append(']');
        return sb.toString();
    }
}
