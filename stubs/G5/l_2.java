// Stand-in for Firebase Messaging's RequestDeduplicator (b: running requests by key), with the
// bound-service fallback of its broadcast processor as a.
package G5;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import androidx.collection.ArrayMap;

public final class l_2 {
    public final Object b = new ArrayMap<Object, Object>();

    /** bindToMessagingService: here the event goes to the app's messaging service directly. */
    public static Task<Void> a(Context context, Intent intent) {
        Intent event = new Intent(intent).setAction("com.google.firebase.MESSAGING_EVENT")
                .setPackage(context.getPackageName());
        context.startService(event);
        return Tasks.forResult(null);
    }
}
