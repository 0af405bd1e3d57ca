// Stand-in for the ads SDK's error value (only passed, never read).
package com.google.android.gms.internal.ads;

public final class m9 {
}
