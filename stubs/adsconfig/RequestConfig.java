// Stand-in for the Mobile Ads SDK's ad request builder data: test devices and per-adapter extras.
package adsconfig;

import android.os.Bundle;

import java.util.HashSet;

public final class RequestConfig {
    public final HashSet<String> testDevices = new HashSet<>();
    /** One bundle for each mediation adapter, keyed by the adapter's class name. */
    public final Bundle networkExtras = new Bundle();
}
