/*
 * Abstract runnable base that holds a task's submission time and context object; the constructor
 * sets both, and both stay mutable.
 */
package app.scheduler;

import app.reward.CoinManager;

public abstract class Task implements Runnable {
    public CoinManager taskContext;
    public long submissionTime;

    public Task(long submissionTime, CoinManager coinManager) {
        this.submissionTime = submissionTime;
        this.taskContext = coinManager;
    }
}
