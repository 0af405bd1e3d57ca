/*
 * Builds three shared constants once when the class loads: two named h1_2 values, each made from
 * its own ClientFactory and ApiComponent, and a separate ApiComponent stored as CLIENT_KEY.
 */
package auth;

import api.ApiComponent;

import clients.ClientFactory;

import com.google.android.gms.internal.measurement.h1_2;

public abstract class AuthApis {
    public static final h1_2 CREDENTIALS_API;
    public static final h1_2 GOOGLE_SIGN_IN_API;
    public static final ApiComponent CLIENT_KEY;

    static {
        ApiComponent credentialsCallbacks = new ApiComponent(22);
        ApiComponent googleSignInCallbacks = new ApiComponent(22);
        ClientFactory credentialsFactory = new ClientFactory(3);
        ClientFactory googleSignInFactory = new ClientFactory(4);

        CREDENTIALS_API = new h1_2("Auth.CREDENTIALS_API", credentialsFactory, credentialsCallbacks);
        GOOGLE_SIGN_IN_API = new h1_2("Auth.GOOGLE_SIGN_IN_API", googleSignInFactory, googleSignInCallbacks);
        CLIENT_KEY = new ApiComponent(8);
    }
}
