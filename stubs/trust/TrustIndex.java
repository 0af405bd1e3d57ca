// Stand-in for OkHttp's TrustRootIndex.
package trust;

import java.security.cert.X509Certificate;

public interface TrustIndex {
    /** The trusted certificate that signed cert, or null. */
    X509Certificate findIssuer(X509Certificate cert);
}
