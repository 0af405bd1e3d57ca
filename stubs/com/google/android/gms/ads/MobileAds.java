// Stand-in for the Mobile Ads SDK's MobileAds: initialization has nothing to set up here, and
// completes on the main thread, as the SDK reports it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import mobileads.InitCallback;

import startup.StartupTask;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, StartupTask listener) {
        new Handler(Looper.getMainLooper()).post(listener::execute);
    }

    /** initialize, with the splash's listener. */
    public static void a(Context context, InitCallback listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitialized);
    }
}
