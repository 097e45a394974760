// Stand-in for the shrunk name of kotlinx.coroutines.scheduling.DefaultScheduler: k = the shared SchedulerDispatcher.
package scheduling;

/** The one shared SchedulerDispatcher; GlobalDispatcher sends its blocking work to its scheduler. */
public final class d_2 extends SchedulerDispatcher {
    public static final d_2 k = new d_2();

    private d_2() {
        super(j_2.CORE_POOL_SIZE, j_2.d, j_2.IDLE_WORKER_KEEP_ALIVE_NS, "DefaultDispatcher");
    }
}
