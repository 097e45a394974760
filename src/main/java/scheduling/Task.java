/*
 * Runnable base for queued work; WorkQueue reads taskContext.a to count and select blocking tasks.
 */
package scheduling;

import l5.b0_2;

public abstract class Task implements Runnable {
    public long submissionTime;
    public b0_2 taskContext;

    public Task(long submissionTime, b0_2 taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
