// Stand-in for the Mobile Ads SDK's AdError.
package adapi;

public final class AdFailure {
    public final int code;
    public final String message;
    public final String domain;

    public AdFailure(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /**
     * Unlike AdError's JSON text, this omits the Cause entry.
     */
    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
