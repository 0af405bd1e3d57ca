// Stand-in for Glide's LockedResource, the other pooled object its factories create.
package loader;

public final class PooledEntry {
}
