// Stand-in for FirebaseUI's ProviderUtils.
package D3;

import java.util.List;

import j2.b_2;

public final class a_2 {
    /** getConfigFromIdps: the first config of that provider, or null. */
    public static b_2 w(String providerId, List<b_2> configs) {
        for (b_2 config : configs) {
            if (config.b.equals(providerId)) {
                return config;
            }
        }
        return null;
    }

    /** providerIdToAccountType: the identity provider a saved credential names; null for others. */
    public static String G(String providerId) {
        switch (providerId) {
            case "google.com":
                return "https://accounts.google.com";
            case "facebook.com":
                return "https://www.facebook.com";
            case "twitter.com":
                return "https://twitter.com";
            case "github.com":
                return "https://github.com";
            default:
                return null;
        }
    }
}
