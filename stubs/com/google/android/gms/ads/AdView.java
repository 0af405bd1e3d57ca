// Stand-in for the Mobile Ads SDK's banner AdView: an empty frame; no ad server is reached, so a
// load is reported as done on the main thread, as the SDK reports it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.BannerRequest;

public final class AdView extends FrameLayout {
    public AdListener adListener;
    /** The request last loaded, null before any. */
    public BannerRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** loadAd */
    public void a(BannerRequest request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
