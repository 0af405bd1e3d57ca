// Stand-in for Firebase Messaging's RemoteMessage under the name the newer messaging service reads.
package app.callback;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

public final class PushMessage extends RemoteMessage {
    public PushMessage(Bundle bundle) {
        super(bundle);
    }
}
