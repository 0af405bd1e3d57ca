// Stand-in for Volley's Response: a parsed result or an error.
package responses;

public final class NetworkResponse {
    public final Object result;
    public final Exception error;
    /** Set on a cache hit that a network response will follow. */
    public boolean intermediate;

    public NetworkResponse(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }
}
