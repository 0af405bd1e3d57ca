// Stand-in for Glide's DiskCacheStrategy (renamed package): the strategies by name.
package cache;

public final class CachePolicy {
    /** AUTOMATIC, Glide's default. */
    public static final CachePolicy DEFAULT = new CachePolicy("AUTOMATIC");

    public final String name;

    public CachePolicy(String name) {
        this.name = name;
    }
}
