/*
 * Keeps items in an array-backed binary min-heap ordered by compareTo, with the smallest item at
 * index 0. Each item stores its own slot in c and an owner reference set through e(), so
 * remove(item) finds its slot without a search. The size is read and written through an atomic
 * field updater. peek and remove lock on this, while add, removeAt, siftUp and swap do not lock by
 * themselves.
 */
package app.heap

import A7.V_2
import A7.W_2
import java.util.Arrays
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Thread-safe heap that is based on the array.
 */
open class ThreadSafeHeap {

    /**
     * Number of occupied slots, accessed only through sizeUpdater. Slots at this index and above
     * are null.
     */
    @Volatile
    private var _size = 0

    /**
     * Heap to store the items.
     */
    var heap: Array<V_2?>? = null

    /**
     * Adds an item to the heap array and sifts it up.
     */
    fun add(item: V_2) {
        item.e(this as W_2)
        @Suppress("NAME_SHADOWING") var heap = heap
        if (heap == null) {
            // Capacity starts at 4 and doubles when full: 4, 8, 16 and so on.
            heap = arrayOfNulls(4)
            this.heap = heap
        } else if (sizeUpdater.get(this) >= heap.size) {
            heap = Arrays.copyOf(heap, sizeUpdater.get(this) * 2)
            this.heap = heap
        }
        val index = sizeUpdater.get(this)
        sizeUpdater.set(this, index + 1)
        heap[index] = item
        item.c = index
        siftUp(index)
    }

    /**
     * Returns the peek item.
     */
    fun peek(): V_2? {
        synchronized(this) {
            val h = heap
            // Returns the smallest item, or null when no array exists or slot 0 is empty.
            return if (h == null) null else h[0]
        }
    }

    /**
     * Removes the item atomically.
     */
    fun remove(item: V_2) {
        synchronized(this) {
            // Only an item whose b() is non-null is removed, using its stored index.
            if (item.b() != null)
                removeAt(item.c)
        }
    }

    /**
     * Removes an item from the heap array and sifts it down.
     */
    fun removeAt(i: Int): V_2 {
        // Moves the last item into slot i, restores order by sifting it up or down, and returns
        // the removed item with its owner cleared and c set to -1. For example, with size 5 and i
        // = 1, the size becomes 4, slots 1 and 4 swap, and slot 4 is returned and nulled.
        var index = i
        val oldHeap = heap!!
        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        if (index < sizeUpdater.get(this)) {
            swap(index, sizeUpdater.get(this))
            var parent = (index - 1) / 2
            // A moved item smaller than its parent can only need to go up, so the downward pass is
            // skipped.
            if (index > 0 && oldHeap[index]!!
                    .compareTo(oldHeap[parent]!!) < 0
            ) {
                swap(index, parent)
                index = parent
                siftUp(index)
                return oldHeap[sizeUpdater.get(this)]!!.also {
                    it.e(null)
                    it.c = -1
                    oldHeap[sizeUpdater.get(this)] = null
                }
            }
            while (true) {
                val left = 2 * index + 1
                val right = left + 1
                if (left >= sizeUpdater.get(this)) break
                val h = heap!!
                // Picks the smaller child; on a tie, the left child is chosen.
                val next = if (right < sizeUpdater.get(this)
                    && h[right]!!
                        .compareTo(h[left]!!) < 0
                ) right else left
                if (h[index]!!.compareTo(h[next]!!) <= 0) break
                swap(index, next)
                index = next
            }
        }
        return oldHeap[sizeUpdater.get(this)]!!.also {
            it.e(null)
            it.c = -1
            oldHeap[sizeUpdater.get(this)] = null
        }
    }

    fun siftUp(i: Int) {
        var index = i
        while (index > 0) {
            val h = heap!!
            val parent = (index - 1) / 2
            if (h[parent]!!.compareTo(h[index]!!) <= 0) break
            swap(index, parent)
            index = parent
        }
    }

    fun swap(indexA: Int, indexB: Int) {
        val h = heap!!
        val newA = h[indexB]!!
        val newB = h[indexA]!!
        h[indexA] = newA
        h[indexB] = newB
        // Both items' stored indexes are updated so that c always matches their slots.
        newA.c = indexA
        newB.c = indexB
    }

    companion object {
        /**
         * Atomic size updater.
         */
        val sizeUpdater: AtomicIntegerFieldUpdater<ThreadSafeHeap> =
            AtomicIntegerFieldUpdater.newUpdater(
                ThreadSafeHeap::class.java,
                "_size"
            )
    }
}
