// Stand-in for the Mobile Ads SDK's rewarded ad: a(...) loads one, b(...) shows it.
package com.google.android.gms.internal.ads;

import adrequest.AdRequestSpec;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class Pc {
    public final String adUnitId;
    public final AdRequestSpec request;

    public Pc(String adUnitId, AdRequestSpec request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    /** As in the SDK, the result arrives later, on the main thread. */
    public static void a(Context context, String adUnitId, AdRequestSpec request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new Pc(adUnitId, request)));
    }

    /** No ad to watch here: the user earns the reward at once, as at the end of a watched ad. */
    public void b(Activity activity, T2.m_2 listener) {
        listener.b();
    }
}
