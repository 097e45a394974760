// Stand-in for the shrunk name of kotlinx.coroutines.scheduling.CoroutineScheduler, handing on to java.util.concurrent pools.
package scheduling;

import l5.b0_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs each block on a daemon worker thread named "{schedulerName}-worker-N", as a Task carrying its
 * submission time and TaskContext. Non-blocking tasks share at most corePoolSize threads; blocking
 * tasks get a thread each, reusing idle ones, up to maxPoolSize.
 */
public final class b_2 {
    private final ThreadPoolExecutor cpuWorkers;
    private final ThreadPoolExecutor blockingWorkers;

    public b_2(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        // There is no upper limit on maxPoolSize here, unlike CoroutineScheduler, which rejects a
        // maxPoolSize above its supported maximum.
        if (corePoolSize < 1 || maxPoolSize < corePoolSize || idleWorkerKeepAliveNs <= 0) {
            throw new IllegalArgumentException("Bad scheduler sizes: core " + corePoolSize + ", max " + maxPoolSize
                    + ", keep-alive " + idleWorkerKeepAliveNs + " ns");
        }
        ThreadFactory workers = new Workers(schedulerName);
        // The CPU pool's threads come on top of the blocking pool's, so with core 4 and max 10 up
        // to 14 threads may run, whereas CoroutineScheduler keeps all its workers within
        // maxPoolSize.
        cpuWorkers = new ThreadPoolExecutor(corePoolSize, corePoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), workers);
        cpuWorkers.allowCoreThreadTimeOut(true);
        // When every blocking thread is busy, the task waits in the non-blocking queue instead.
        blockingWorkers = new ThreadPoolExecutor(0, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS,
                new SynchronousQueue<>(), workers, (task, pool) -> cpuWorkers.execute(task));
    }

    /**
     * dispatch: runs {@code block} as a RunnableTask with {@code taskContext}, stamped now. A block that
     * is already a Task is stamped and run as it is. tailDispatch only orders a real worker's local
     * queue, which these pools do not have.
     */
    public final void b(Runnable block, b0_2 taskContext, boolean tailDispatch) {
        Task task;
        long now = System.nanoTime();
        if (block instanceof Task) {
            task = (Task) block;
            task.submissionTime = now;
            task.taskContext = taskContext;
        } else {
            task = new RunnableTask(block, now, taskContext);
        }
        if (taskContext.a == 1) {
            blockingWorkers.execute(task);
        } else {
            cpuWorkers.execute(task);
        }
    }

    /**
     * b with its defaults filled in, as the shrunk callers call it: the context is the non-blocking
     * default, and bit 4 of {@code mask} means tailDispatch takes its default, false.
     */
    public static void h(b_2 scheduler, Runnable block, boolean tailDispatch, int mask) {
        if ((mask & 4) != 0) {
            tailDispatch = false;
        }
        scheduler.b(block, j_2.NON_BLOCKING, tailDispatch);
    }

    /** Names the scheduler's worker threads and makes them daemons. */
    private static final class Workers implements ThreadFactory {
        private final String schedulerName;
        private final AtomicInteger count = new AtomicInteger();

        Workers(String schedulerName) {
            this.schedulerName = schedulerName;
        }

        @Override
        public Thread newThread(Runnable work) {
            Thread thread = new Thread(work, schedulerName + "-worker-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
