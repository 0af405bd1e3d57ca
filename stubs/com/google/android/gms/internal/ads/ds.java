// Stand-in for the Play services ads URL pinger: the URLs it was asked to ping are kept in order.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Map;

public final class ds {
    public final ArrayList<String> pinged = new ArrayList<>();

    public synchronized void b(String url, Map<String, String> headers, Object body) {
        pinged.add(url);
    }
}
