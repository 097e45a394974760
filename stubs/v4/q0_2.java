// Stand-in for the shrunk name of kotlinx.coroutines.ExecutorCoroutineDispatcher.
package v4;

/** A dispatcher backed by its own executor; SchedulerDispatcher is the one subclass. */
public abstract class q0_2 extends u_2 {
}
