// Stand-in for the Mobile Ads SDK's AdRequest: built from its builder (a tag-14 TaggedDelegate).
package ads;

import android.os.Bundle;

import adsconfig.RequestConfig;

import app.analytics.TaggedDelegate;

import java.util.HashSet;
import java.util.Set;

public final class BannerRequest {
    public final Set<String> testDevices;
    public final Bundle networkExtras;

    public BannerRequest(TaggedDelegate builder) {
        RequestConfig config = (RequestConfig) builder.target;
        testDevices = new HashSet<>(config.testDevices);
        networkExtras = new Bundle(config.networkExtras);
    }
}
