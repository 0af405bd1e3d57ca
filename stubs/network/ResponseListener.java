// Stand-in for a network library's raw response listener.
package network;

import java.io.IOException;
import java.util.Map;

public interface ResponseListener {
    void onResponse(String url, int status, IOException error, byte[] body, Map headers);
}
