// Stand-in for the shrunk name of kotlinx.coroutines.scheduling.TasksKt: h = blocking context, d = max pool size.
package scheduling;

import l5.b0_2;

import java.util.concurrent.TimeUnit;

/**
 * These values ignore the kotlinx.coroutines.scheduler system properties that TasksKt reads to
 * override them.
 */
public final class j_2 {
    private j_2() {
    }

    /** Threads kept for non-blocking (CPU) work by the shared scheduler. */
    public static final int CORE_POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());

    /** The shared scheduler's thread limit; blocking work gets threads on demand up to it. */
    public static final int d = 1 << 21;

    /** How long an idle worker thread waits for work before it ends. */
    public static final long IDLE_WORKER_KEEP_ALIVE_NS = TimeUnit.SECONDS.toNanos(60);

    /** Context of non-blocking tasks: the scheduler's default. */
    public static final b0_2 NON_BLOCKING = new b0_2(0);

    /** Context of blocking tasks. */
    public static final b0_2 h = new b0_2(1);
}
