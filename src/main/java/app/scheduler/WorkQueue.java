/*
 * Fixed ring buffer of 128 task slots with a producer index, a consumer index and a count of
 * blocking tasks, all updated atomically. The indexes grow without wrapping, and the slot for an
 * index is index & 127. addLast fills the producer slot; poll claims the consumer index by
 * compare-and-set and then empties that slot. tryTake removes one given slot without moving the
 * consumer index. A task counts as blocking when its context's currentCoin is 1.
 */
package app.scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    private volatile Object lastScheduledTask;
    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);
    private volatile int producerIndex = 0;
    private volatile int consumerIndex = 0;
    private volatile int blockingTasksInBuffer = 0;
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");

    // Returns the task itself when the buffer is full, null once it was added.
    public final Task addLast(Task task) {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = producerIndexUpdater;
        int i = atomicIntegerFieldUpdater.get(this);
        // At most 127 tasks are held, one fewer than the slot count. For example, producer 130
        // with consumer 3 means the buffer is full.
        if (i - consumerIndexUpdater.get(this) == 127) {
            return task;
        }
        // Counted before the task is stored, so the blocking count can briefly exceed the blocking
        // tasks actually in slots.
        if (task.taskContext.currentCoin == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        // Waits until a consumer has emptied the slot, because poll may have claimed this index
        // without yet clearing it.
        while (buffer.get((atomicIntegerFieldUpdater.get(this)) & 127) != null) {
            Thread.yield();
        }
        // The task is stored before the producer index moves, so a consumer that sees the new
        // index finds the slot already filled.
        buffer.lazySet(atomicIntegerFieldUpdater.get(this) & 127, task);
        atomicIntegerFieldUpdater.incrementAndGet(this);
        return null;
    }

    public final Task poll() {
        Task task;
        while (true) {
            int i = consumerIndexUpdater.get(this);
            // Equal indexes mean the buffer is empty; for example, both at 5 returns null.
            if (i - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int slot = i & 127;
            // Only the thread whose compare-and-set wins owns this index; the others reread the
            // indexes and retry.
            if (consumerIndexUpdater.compareAndSet(this, i, i + 1)) {
                task = (Task) buffer.getAndSet(slot, null);
                // An empty slot means tryTake already removed that task. The index is still
                // consumed, and the loop moves on to the next one.
                if (task == null) {
                    continue;
                }
                if (task.taskContext.currentCoin == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task;
            }
        }
    }

    /**
     * Takes the task at index i only if its blocking kind matches blocking. Returns null
     * otherwise, or when another thread takes it first. consumerIndex is left unchanged.
     */
    public final Task tryTake(int i, boolean blocking) {
        int slot = i & 127;
        AtomicReferenceArray atomicReferenceArray = buffer;
        Task task = (Task) atomicReferenceArray.get(slot);
        // A blocking task is taken only when blocking is true, and a non-blocking one only when it
        // is false.
        if (task == null || (task.taskContext.currentCoin == 1) != blocking) {
            return null;
        }
        do {
            if (atomicReferenceArray.compareAndSet(slot, task, null)) {
                if (blocking) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task;
            }
        } while (atomicReferenceArray.get(slot) == task);
        return null;
    }
}
