// Stand-in for the shrunk name of kotlinx.coroutines.scheduling.TaskContext: a = task mode, 1 = blocking.
package l5;

public final class b0_2 {
    /** Task mode: 1 for blocking work, 0 for non-blocking (CPU) work. */
    public final int a;

    public b0_2(int taskMode) {
        this.a = taskMode;
    }

    @Override
    public String toString() {
        return a == 1 ? "Blocking" : "Non-blocking";
    }
}
