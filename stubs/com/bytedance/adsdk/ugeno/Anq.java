// Stand-in for the Pangle SDK class that R8 gave the outlined PackageInfo call (API 28+).
package com.bytedance.adsdk.ugeno;

import android.content.pm.PackageInfo;

public final class Anq {
    public static final class JMV {
        public static final class a_2 {
            public static long l(PackageInfo info) {
                return info.getLongVersionCode();
            }
        }
    }
}
