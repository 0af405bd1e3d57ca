package app.memory;

import java.io.File;

import load.Key;

/**
 * Disk-backed store addressed by Key, separate from the in-memory cache.
 */
public interface DiskCache {
    File get(Key key);

    void put(Key key, com.google.gson.internal.e_2 writer);
    void clear();
}
