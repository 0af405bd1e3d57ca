package app.scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A fixed 128-slot ring. The indices grow without bound and are masked with 127 to pick a slot.
 */
public final class WorkQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    private volatile Object lastScheduledTask;
    /**
     * The size must stay a power of two, because slots are chosen with index & 127.
     */
    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);
    private volatile int producerIndex = 0;
    private volatile int consumerIndex = 0;
    private volatile int blockingTasksInBuffer = 0;
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");

    // Returns the task itself when the buffer is full, null once it was added.
    public final Task2 addLast(Task2 task2) {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = producerIndexUpdater;
        int i = atomicIntegerFieldUpdater.get(this);
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater2 = consumerIndexUpdater;
        // The buffer is full at 127 pending tasks, leaving one slot unused. Producer 300 and
        // consumer 173 count as full. The subtraction still holds after int wraparound.
        if (i - atomicIntegerFieldUpdater2.get(this) == 127) {
            return task2;
        }
        // currentCoin == 1 marks a blocking task. The counter rises before the task becomes
        // visible.
        if (task2.taskContext.currentCoin == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        // Waits while a consumer that already advanced past this slot has not yet cleared it.
        while (buffer.get((atomicIntegerFieldUpdater.get(this)) & 127) != null) {
            Thread.yield();
        }
        buffer.lazySet(atomicIntegerFieldUpdater.get(this) & 127, task2);
        // The index advances only after the slot is filled.
        atomicIntegerFieldUpdater.incrementAndGet(this);
        return null;
    }

    public final Task2 poll() {
        Task2 task2;
        while (true) {
            int i = consumerIndexUpdater.get(this);
            // The queue is empty when the two indices meet.
            if (i - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int i2 = i & 127;
            // The CAS lets several consumers poll at once, and each index is claimed by one
            // consumer only.
            if (consumerIndexUpdater.compareAndSet(this, i, i + 1)) {
                task2 = (Task2) buffer.getAndSet(i2, null);
                // A slot already emptied by tryTake gives null. That index is skipped and the loop
                // tries the next one.
                if (task2 == null) {
                    continue;
                }
                if (task2.taskContext.currentCoin == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task2;
            }
        }
    }

    /**
     * Takes the task at index i only if its blocking kind matches z. Returns null otherwise, or
     * when another thread takes it first. consumerIndex is left unchanged.
     */
    public final Task2 tryTake(int i, boolean z) {
        int i2 = i & 127;
        AtomicReferenceArray atomicReferenceArray = buffer;
        Task2 task2 = (Task2) atomicReferenceArray.get(i2);
        if (task2 == null || (task2.taskContext.currentCoin == 1) != z) {
            return null;
        }
        do {
            if (atomicReferenceArray.compareAndSet(i2, task2, null)) {
                if (z) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task2;
            }
        } while (atomicReferenceArray.get(i2) == task2);
        return null;
    }
}
