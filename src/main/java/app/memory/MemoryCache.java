/*
 * Bounded memory cache of CachedResource items sized by getSize. It hands evicted resources to the
 * engine's recycler once an engine is set, and trims itself on memory-level signals.
 */
package app.memory;

import cache.BoundedCache;

import resource.CachedResource;
import resource.ResourceEngine;

public final class MemoryCache extends BoundedCache {
    public ResourceEngine engine;

    @Override
    public final int sizeOf(Object item) {
        // A null item still counts as size 1.
        return ((CachedResource) item) == null ? 1 : ((CachedResource) item).getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object item) {
        CachedResource resource = (CachedResource) item;
        if (this.engine != null && resource != null) {
            this.engine.recycler.recycle(resource, true);
        }
    }

    public final void trimToLevel(int level) {
        // Level 40 or above empties the cache. Level 20 or above, or exactly 15, halves it, so a
        // maxSize of 100 trims to 50. Any other level leaves it unchanged.
        if(level >= 40) {
            this.trimToSize(0L);
            return;
        }
        if(level >= 20 || level == 15) {
            long currentMaxSize;
            synchronized (this) {
                currentMaxSize = this.maxSize;
            }

            this.trimToSize(currentMaxSize / 2L);
        }
    }

    public MemoryCache(long maxSize, int mode) {
        super(maxSize, mode);
    }
}
