// Stand-in for the Volley singleton holder: the one request queue the app shares.
package network;

import queue.RequestQueue;

public final class QueueHolder {
    public static RequestQueue requestQueue;
}
