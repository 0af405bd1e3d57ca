// Stand-in for FirebaseUI's User: provider id (a), email (b), phone (c), name (d) and photo (e).
package k2;

import android.net.Uri;

public final class h_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final Uri e;

    public h_2(String providerId, String email, String phoneNumber, String name, Uri photoUri) {
        this.a = providerId;
        this.b = email;
        this.c = phoneNumber;
        this.d = name;
        this.e = photoUri;
    }
}
