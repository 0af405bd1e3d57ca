// Stand-in for the ads SDK's event source (only passed, never read).
package com.google.android.gms.internal.ads;

public final class QE {
}
