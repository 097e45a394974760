/*
 * Base dispatcher that owns one b_2 scheduler built from core and maximum pool sizes, an idle
 * keep-alive in nanoseconds and a name; N and O both call b_2.h, differing in flag and trailing
 * number.
 */
package scheduling;

import kotlin.coroutines.CoroutineContext;

import v4.q0_2;

public abstract class SchedulerDispatcher extends q0_2 {
    public final b_2 scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.scheduler = new b_2(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    @Override
    public final void N(CoroutineContext context, Runnable block) {
        b_2.h(this.scheduler, block, false, 6);
    }

    @Override
    public final void O(CoroutineContext context, Runnable block) {
        b_2.h(this.scheduler, block, true, 2);
    }
}
