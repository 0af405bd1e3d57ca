/*
 * Client for the credentials API that saves credentials, builds the hint-picker intent and caches
 * an availability check. saveCredential wraps the credential in a CredentialCall, hands it to the
 * client, and attaches a listener that feeds the converted result into a TaskCompletionSource.
 * getHintPickerIntent packs a log session id and the marshalled HintRequest into a picker Intent
 * and wraps it as a PendingIntent. checkAvailability stores its result in a static field, so every
 * instance in the process shares the first answer.
 */
package app.credentials;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import auth.AuthApis;
import auth.AuthOptions;

import availability.ApiAvailability;
import availability.DefaultApiAvailability;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import credentialapi.CredentialCall;
import credentialapi.RandomSource;
import modules.ModuleVersions;
import results.ResultConverter;
import settings.ApiSettings;
import support.Preconditions;
import support.TaskResultListener;

public final class CredentialsClient extends f_2 {
    // 1: not yet checked; otherwise the cached availability result
    public static int availabilityState;

    static {
        CredentialsClient.availabilityState = 1;
    }

    public CredentialsClient(Application context, DefaultClient defaultClient) {
        super(context, AuthApis.CREDENTIALS_API, defaultClient, new ApiSettings(22));
    }

    public void saveCredential(Credential credential) {
        r_2 client = this.j;
        Preconditions.checkNotNull(client, "client must not be null");
        Preconditions.checkNotNull(credential, "credential must not be null");
        CredentialCall call = new CredentialCall(client, credential, 1);
        client.b.b(1, call);
        ResultConverter converter = new ResultConverter();
        TaskCompletionSource source = new TaskCompletionSource<>();
        call.addStatusListener(new TaskResultListener(call, source, converter));
        source.getTask();
    }

    public PendingIntent getHintPickerIntent(HintRequest request) {
        String session_id = ((AuthOptions) this.f).accountName;
        Context context = this.b;
        Preconditions.checkNotNull(context, "context must not be null");
        // With no account name set, the session id is 16 random bytes Base64-encoded with flags
        // 11; otherwise the account name is used as is.
        if(TextUtils.isEmpty(session_id)) {
            byte[] bytes = new byte[16];
            RandomSource.random.nextBytes(bytes);
            session_id = Base64.encodeToString(bytes, 11);
        }
        else {
            Preconditions.requireNonNull(session_id);
        }

        Intent intent = new Intent("com.google.android.gms.auth.api.credentials.PICKER")
                .putExtra("claimedCallingPackage", ((String)null));
        intent.putExtra("logSessionId", session_id);
        // The request is flattened through a pooled Parcel, and marshall copies the bytes out, so
        // the parcel can be recycled before the array goes into the extra.
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        byte[] request_bytes = parcel.marshall();
        parcel.recycle();
        intent.putExtra("com.google.android.gms.credentials.HintRequest", request_bytes);
        return PendingIntent.getActivity(context, 2000, intent, 1 << 27);
    }

    public synchronized int checkAvailability() {
        // Only the first call runs the check, since each of its paths replaces the 1 with 2, 3 or
        // 4, and later calls return that cached value.
        if(CredentialsClient.availabilityState == 1) {
            Context context = this.b;
            ApiAvailability apiAvailability = DefaultApiAvailability.INSTANCE;
            int error = apiAvailability.getAvailabilityStatus(context, 12451000);
            if(error == 0) {
                CredentialsClient.availabilityState = 4;
                return 4;
            }

            // Example: a nonzero status with no resolution intent and a fallback module at local
            // version 5 falls through and caches 3, while status 0 caches 4.
            if(apiAvailability.getErrorResolutionIntent(context, error, null) != null || ModuleVersions.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
                CredentialsClient.availabilityState = 2;
                return 2;
            }

            CredentialsClient.availabilityState = 3;
        }

        return CredentialsClient.availabilityState;
    }

    public CredentialsClient(ContextWrapper wrapper, h1_2 api, com.google.android.gms.common.api.b_2 options, ApiSettings settings) {
        super(wrapper, api, options, settings);
    }
}
