// Stand-in for the Mobile Ads SDK's AdRequest.Builder under its rewarded-ad name: the builder is
// TaggedDelegate's, whose kind 14 holds the request config with the emulator as a test device.
package app.analytics;

public final class RequestOptions extends TaggedDelegate {
    public RequestOptions(int kind) {
        super(kind);
    }
}
