// Stand-in for the Mobile Ads SDK's click-signal settings: which URLs get the signal parameter, and the pinger.
package adsignal;

import android.net.Uri;

import com.google.android.gms.internal.ads.ds;

import java.util.List;

public final class SignalHandler {
    public final boolean enabled;
    public final List<String> matchHosts;
    public final List<String> matchPaths;
    public final String signalParam;
    public final ds pinger;

    public SignalHandler(boolean enabled, List<String> matchHosts, List<String> matchPaths, String signalParam, ds pinger) {
        this.enabled = enabled;
        this.matchHosts = matchHosts;
        this.matchPaths = matchPaths;
        this.signalParam = signalParam;
        this.pinger = pinger;
    }

    /** A host ending in one of hosts and a path containing one of paths. */
    public static boolean matchesAny(Uri uri, List<String> hosts, List<String> paths) {
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        boolean hostMatches = false;
        for (String h : hosts) {
            hostMatches |= host.endsWith(h);
        }
        if (!hostMatches) {
            return false;
        }
        for (String p : paths) {
            if (path.contains(p)) {
                return true;
            }
        }
        return false;
    }

    /** The URI with name set to value, replacing any value it had. */
    public static Uri withQueryParam(Uri uri, String name, String value) {
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String key : uri.getQueryParameterNames()) {
            if (!key.equals(name)) {
                for (String v : uri.getQueryParameters(key)) {
                    builder.appendQueryParameter(key, v);
                }
            }
        }
        return builder.appendQueryParameter(name, value).build();
    }
}
