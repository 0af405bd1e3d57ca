package app.scheduler;

import app.reward.CoinManager;

/**
 * WorkQueue reads taskContext.currentCoin to count blocking tasks in its buffer.
 */
public abstract class Task2 implements Runnable {
    public CoinManager taskContext;
    public long submissionTime;

    public Task2(long j, CoinManager coinManager) {
        this.submissionTime = j;
        this.taskContext = coinManager;
    }
}
