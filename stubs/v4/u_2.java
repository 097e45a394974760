// Stand-in for the shrunk name of kotlinx.coroutines.CoroutineDispatcher: N dispatch, O dispatchYield, Q limitedParallelism.
package v4;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;

public abstract class u_2 {
    /** dispatch: runs {@code block} on this dispatcher. */
    public abstract void N(CoroutineContext context, Runnable block);

    /** dispatchYield: by default the same as a plain dispatch. */
    public void O(CoroutineContext context, Runnable block) {
        N(context, block);
    }

    /**
     * limitedParallelism: a view that hands its blocks to this dispatcher but runs at most
     * {@code parallelism} of them at once; the rest wait in the view's queue in order.
     */
    public u_2 Q(int parallelism) {
        m4.b_2.k(parallelism);
        return new LimitedView(this, parallelism);
    }

    /**
     * Each dispatched runner takes one of the view's slots and runs queued blocks until the queue is
     * empty, then gives the slot back.
     */
    private static final class LimitedView extends u_2 implements Runnable {
        private final u_2 dispatcher;
        private final int parallelism;
        private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
        private final AtomicInteger runners = new AtomicInteger();

        LimitedView(u_2 dispatcher, int parallelism) {
            this.dispatcher = dispatcher;
            this.parallelism = parallelism;
        }

        @Override
        public void N(CoroutineContext context, Runnable block) {
            queue.add(block);
            if (takeSlot()) {
                dispatcher.N(context, this);
            }
        }

        /** A view of this view only narrows it further. */
        @Override
        public u_2 Q(int parallelism) {
            m4.b_2.k(parallelism);
            return parallelism >= this.parallelism ? this : super.Q(parallelism);
        }

        @Override
        public void run() {
            // A runner keeps its thread until the queue is empty, whereas kotlinx's
            // LimitedDispatcher re-dispatches its worker after every 16 blocks so other work on
            // the underlying dispatcher gets a turn.
            while (true) {
                Runnable block = queue.poll();
                if (block == null) {
                    runners.decrementAndGet();
                    // A block queued after the poll but before the slot was given back found no free
                    // slot, so this runner takes it on again.
                    if (queue.isEmpty() || !takeSlot()) {
                        return;
                    }
                    continue;
                }
                try {
                    block.run();
                } catch (Throwable failure) {
                    // Keeps the slot count right; the failure goes where an uncaught one would.
                    Thread current = Thread.currentThread();
                    current.getUncaughtExceptionHandler().uncaughtException(current, failure);
                }
            }
        }

        private boolean takeSlot() {
            while (true) {
                int running = runners.get();
                if (running >= parallelism) {
                    return false;
                }
                if (runners.compareAndSet(running, running + 1)) {
                    return true;
                }
            }
        }
    }
}
