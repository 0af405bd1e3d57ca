// Stand-in for a Play services API client (only held, never called).
package com.google.android.gms.common.api;

public class l_2 {
}
