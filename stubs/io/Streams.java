// Stand-in for a library's stream helpers.
package io;

import java.io.Closeable;
import java.io.IOException;

public final class Streams {
    private Streams() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // closing is best effort
        }
    }
}
