// Stand-in for the Mobile Ads SDK's AdRequest, built from its builder's options.
package adrequest;

import app.analytics.RequestOptions;

public final class AdRequestSpec {
    public final RequestOptions options;

    public AdRequestSpec(RequestOptions options) {
        this.options = options;
    }
}
