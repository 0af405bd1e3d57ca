// Stand-in for the shop's web server: it answers with the JSON of the local file that the system property "shop.server.file" names.
package network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ShopServer {
    public static final String FILE_PROPERTY = "shop.server.file";

    /** The response body; with no file set, or none at that path, it fails as an unreachable server does. */
    public static String fetch() throws IOException {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            throw new IOException("Shop server unavailable: " + FILE_PROPERTY + " is not set");
        }
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
