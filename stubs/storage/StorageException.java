// Stand-in for a storage library's checked exception, which wraps the I/O error behind it.
package storage;

public class StorageException extends Exception {
    public StorageException(Throwable cause) {
        super(cause);
    }
}
