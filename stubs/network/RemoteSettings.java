// Stand-in for Firebase Remote Config: it answers with the JSON of the local file that the system property "remote.settings.file" names, or with none.
package network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class RemoteSettings {
    public static final String FILE_PROPERTY = "remote.settings.file";

    /** The app settings JSON; null when no file is named. A named file that can't be read fails as an unreachable service does. */
    public static String fetch() throws IOException {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
