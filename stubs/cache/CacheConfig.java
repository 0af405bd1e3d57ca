// Stand-in for Volley's DiskBasedCache settings: how many bytes the response cache may hold.
package cache;

public final class CacheConfig {
    /** Volley's default disk budget, 5 MB. */
    public int maxBytes = 5 * 1024 * 1024;
}
