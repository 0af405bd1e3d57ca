// Stand-in for Play services' CredentialsClient: stores no credentials; j is its API client.
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CredentialsClient {
    public final GoogleApiClient j = new GoogleApiClient();

    /** delete: nothing is stored, so there is nothing to remove. */
    public Task<Void> d(Credential credential) {
        return Tasks.forResult(null);
    }
}
