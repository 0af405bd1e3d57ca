// Stand-in for Play services ads' flag store.
package adsconfig;

import com.google.android.gms.internal.ads.x7_2;

import java.util.HashMap;
import java.util.Map;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    /** Values set at run time; a flag never set reads as its default. */
    public final Map<Object, Object> flags = new HashMap<Object, Object>() {
        @Override
        public Object get(Object flag) {
            return containsKey(flag) ? super.get(flag) : ((x7_2) flag).defaultValue;
        }
    };
}
