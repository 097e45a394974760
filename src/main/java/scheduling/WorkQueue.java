/*
 * offer appends at producerIndex. poll claims entries in order by moving consumerIndex forward
 * with compare-and-set. stealAt lifts one task straight from a slot and leaves both indices alone.
 * blockingTasksInBuffer counts queued tasks whose taskContext.a is 1; it rises in offer and falls
 * wherever such a task leaves.
 */
package scheduling;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Ring buffer of 128 task slots with producer and consumer indices.
public final class WorkQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");

    private volatile int blockingTasksInBuffer;
    private volatile int consumerIndex;

    private volatile Object lastScheduledTask;
    private volatile int producerIndex;
    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);

    // Returns the task back when the buffer is full, null once it is queued.
    public final Task offer(Task task) {
        // One slot stays empty: with producerIndex 130 and consumerIndex 3 the gap is 127, so the
        // queue counts as full and the caller keeps the task.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return task;
        }
        // Counting before the task becomes visible keeps the counter from dipping below zero when
        // a poller takes it at once.
        if (task.taskContext.a == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        // The slot is claimed with plain reads, so offer relies on one thread offering at a time;
        // index 130 maps to slot 2.
        int i = producerIndexUpdater.get(this) & 127;
        // poll moves consumerIndex before clearing the slot, so a reused slot can briefly hold its
        // old task; the producer waits for it to empty.
        while (this.buffer.get(i) != null) {
            Thread.yield();
        }
        this.buffer.lazySet(i, task);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final Task poll() {
        while (true) {
            int index = consumerIndexUpdater.get(this);
            // Indices only grow and may wrap past Integer.MAX_VALUE; the int difference and the &
            // 127 mask stay correct because 2^32 is a multiple of 128.
            if (index - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int slot = index & 127;
            if (consumerIndexUpdater.compareAndSet(this, index, index + 1)) {
                Task task = (Task) this.buffer.getAndSet(slot, null);
                // A null slot was emptied by stealAt after this index was claimed, so the index is
                // spent and the loop tries the next one.
                if (task == null) {
                    continue;
                } else {
                    if (task.taskContext.a == 1) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return task;
                }
            }
        }
    }

    /**
     * Only a task whose blocking state matches the argument is taken, and since no index moves,
     * poll later skips the emptied slot.
     */
    public final Task stealAt(int index, boolean blocking) {
        int slot = index & 127;
        Task task = (Task) this.buffer.get(slot);
        if (task != null && (task.taskContext.a == 1) == blocking) {
            do {
                if (this.buffer.compareAndSet(slot, task, null)) {
                    if (blocking) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return task;
                }
            } while (this.buffer.get(slot) == task);
        }
        return null;
    }
}
