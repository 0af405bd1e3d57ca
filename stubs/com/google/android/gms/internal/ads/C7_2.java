// Stand-in for Play services ads' flag list.
package com.google.android.gms.internal.ads;

public final class C7_2 {
    /** Whether a failed signal webview initialization is retried. */
    public static final x7_2 p9 = new x7_2(Boolean.TRUE);
    /** How many retries that allows. */
    public static final x7_2 q9 = new x7_2(3);
    /** Whether a failed load is reported with result code 3 instead of 1. */
    public static final x7_2 i5 = new x7_2(Boolean.FALSE);
    /** Whether URLs that carry no signal are pinged too. */
    public static final x7_2 a7 = new x7_2(Boolean.FALSE);
}
