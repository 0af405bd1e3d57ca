// Stand-in for the Mobile Ads SDK's AdRequest.Builder; kind names the ad it builds for (14 rewarded).
package app.analytics;

import adsconfig.RequestConfig;

public final class RequestOptions {
    public final int kind;
    public final RequestConfig config = new RequestConfig();

    public RequestOptions(int kind) {
        this.kind = kind;
        // As the SDK's builder: the emulator counts as a test device.
        config.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
    }
}
