package app.memory;

import java.io.File;

import keys.CacheKey;

/**
 * Disk-backed store addressed by CacheKey, separate from the in-memory cache.
 */
public interface DiskCache {
    File getFile(CacheKey key);

    void writeEntry(CacheKey key, com.google.gson.internal.e_2 writer);
}
