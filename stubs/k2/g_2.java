// Stand-in for FirebaseUI's Resource: a success value, a failure or loading.
package k2;

/**
 * The state is an int here and no used flag is kept, unlike FirebaseUI's Resource, which uses an
 * enum and records whether a result was consumed.
 */
public final class g_2 {
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;
    public static final int LOADING = 2;

    public final int state;
    public final Object value;
    public final Exception exception;

    private g_2(int state, Object value, Exception exception) {
        this.state = state;
        this.value = value;
        this.exception = exception;
    }

    /** forFailure */
    public static g_2 a(Exception exception) {
        return new g_2(FAILURE, null, exception);
    }

    /** forLoading */
    public static g_2 b() {
        return new g_2(LOADING, null, null);
    }

    /** forSuccess */
    public static g_2 c(Object value) {
        return new g_2(SUCCESS, value, null);
    }
}
