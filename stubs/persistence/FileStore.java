// Stand-in for Crashlytics' FileStore: the folder its files live in.
package persistence;

import java.io.File;

public final class FileStore {
    public final File filesDir;

    public FileStore(File filesDir) {
        this.filesDir = filesDir;
    }
}
