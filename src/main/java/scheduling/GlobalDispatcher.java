/*
 * Singleton dispatcher that sends every block to the scheduler in d_2.k with task context j_2.h,
 * passing false from N and true from O; Q returns itself once parallelism reaches j_2.d.
 */
package scheduling;

import kotlin.coroutines.CoroutineContext;

import v4.u_2;

public final class GlobalDispatcher extends u_2 {
    public static final GlobalDispatcher INSTANCE = new GlobalDispatcher();

    @Override
    public final void N(CoroutineContext context, Runnable block) {
        d_2.k.scheduler.b(block, j_2.h, false);
    }

    @Override
    public final void O(CoroutineContext context, Runnable block) {
        d_2.k.scheduler.b(block, j_2.h, true);
    }

    @Override
    public final u_2 Q(int parallelism) {
        m4.b_2.k(parallelism);
        return parallelism >= j_2.d ? this : super.Q(parallelism);
    }
}
