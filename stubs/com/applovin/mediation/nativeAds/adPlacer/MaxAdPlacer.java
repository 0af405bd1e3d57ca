// Stand-in for AppLovin's MaxAdPlacer: the ad position a posted update loads.
package com.applovin.mediation.nativeAds.adPlacer;

public final class MaxAdPlacer {
    public int position = -1;

    public static void a(MaxAdPlacer placer, int position) {
        placer.position = position;
    }
}
