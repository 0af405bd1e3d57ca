// Stand-in for Volley's DiskBasedCache: the request queue's response cache.
package app.analytics;

import cache.CacheConfig;

public final class DiskCache {
    public final CacheConfig config;

    public DiskCache(CacheConfig config) {
        this.config = config;
    }
}
