// Stand-in for Firebase Messaging's EnhancedIntentService: b counts the intents still running, and
// a(intent) marks one finished.
package G5;

import android.content.Intent;

public class j {
    public int b;

    public synchronized void a(Intent intent) {
        if (b > 0) {
            b--;
        }
    }
}
