/*
 * View model that starts phone-number verification and keeps the number and resend token between
 * attempts. verifyPhoneNumber first publishes a loading Resource. It then builds a
 * PhoneAuthRequest from the view model's FirebaseAuth, a 120-second timeout, a callback object
 * bound to this view model and number, the host activity and an optional resend token, and passes
 * it to FirebaseAuth.m.
 */
package app.phoneauth;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

import data.Resource;
import fragment.HostActivity;
import phoneapi.PhoneAuthRequest;
import phoneapi.ResendToken;
import support.Preconditions;
import viewmodel.AuthViewModelBase;

public class PhoneVerificationViewModel extends AuthViewModelBase {
    public String phoneNumber;
    public ResendToken forceResendingToken;

    public PhoneVerificationViewModel(Application application) {
        super(application);
    }

    public final void verifyPhoneNumber(HostActivity callbacks, String phoneNumber,
                                        boolean resend) {
        setResult(Resource.forLoading());
        FirebaseAuth auth = this.auth;
        Preconditions.requireNonNull(auth);
        Long timeout = 120L;
        com.google.android.gms.internal.firebase_auth_api.u_2 fuCallbacks =
                new com.google.android.gms.internal.firebase_auth_api.u_2(1, this, phoneNumber);
        // The stored resend token is passed only when resend is true; a first attempt sends null.
        ResendToken forceResendingToken = null;
        if (resend) {
            forceResendingToken = this.forceResendingToken;
        }
        if (timeout < 0L || timeout > 120L) {
            throw new IllegalArgumentException(
                    "We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        Preconditions.checkNotEmpty(phoneNumber,
                "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
        FirebaseAuth.m(new PhoneAuthRequest(auth, timeout, fuCallbacks,
                auth.x, phoneNumber, callbacks, forceResendingToken));
    }
}
