// Stand-in for the Mobile Ads SDK's flag reader; it reads the one flag store, adsconfig.AdsSettings.
package adclient;

import adsconfig.AdsSettings;

import com.google.android.gms.internal.ads.x7_2;

public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();
    /** The SDK reaches its flags through a reader; here the holder reads them itself. */
    public final ClientFlags reader = this;

    /** The flag's value, or its default when it was never set. */
    public Object a(x7_2 flag) {
        return AdsSettings.instance.flags.get(flag);
    }
}
