// Stand-in for the Mobile Ads SDK's error parcel: code, message, domain, the error behind it and the response info.
package adclient;

import android.os.IBinder;

public final class AdFailure {
    public final int code;
    public final String message;
    public final String domain;
    public final AdFailure cause;
    public final IBinder responseInfo;

    public AdFailure(int code, String message, String domain, AdFailure cause, IBinder responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }
}
