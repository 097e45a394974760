/*
 * Task that runs a wrapped Runnable; the finally step reads taskContext after the block even when
 * the block throws, and toString shows the block's class, z_2.w of it, submission time and
 * context.
 */
package scheduling;

import l5.b0_2;

import v4.z_2;

public final class RunnableTask extends Task {
    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, b0_2 taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }

    @Override
    public final void run() {
        try {
            this.block.run();
        } finally {
            this.taskContext.getClass();
        }
    }

    @Override
    public final String toString() {
        return "Task[" + this.block.getClass().getSimpleName() + '@' + z_2.w(this.block) + ", " + this.submissionTime + ", " + this.taskContext + ']';
    }
}
