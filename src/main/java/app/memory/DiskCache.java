package app.memory;

import java.io.File;

import load.Key;
import views.LayoutBinding;

/**
 * Disk-backed store addressed by Key, separate from the in-memory cache.
 */
public interface DiskCache {
    File get(Key key);

    void put(Key key, LayoutBinding writer);
    void clear();
}
