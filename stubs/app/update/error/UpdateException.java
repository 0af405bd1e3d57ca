// Stand-in for Play Core's InstallException: an update request that failed, with its error code
// (-9: the store's update service cannot be reached).
package app.update.error;

public final class UpdateException extends Exception {
    public final int errorCode;

    public UpdateException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
