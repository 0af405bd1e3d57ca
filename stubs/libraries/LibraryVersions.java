// Stand-in for Play services' library version registry: versions read once are cached by name.
package libraries;

import java.util.concurrent.ConcurrentHashMap;

import logging.TaggedLogger;

public final class LibraryVersions {
    public static final TaggedLogger logger = new TaggedLogger("LibraryVersion", "");
    public static final LibraryVersions instance = new LibraryVersions();

    public final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();
}
