// Stand-in for a network library's raw response handler.
package network;

import java.io.IOException;
import java.util.Map;

public interface ResponseHandler {
    void handleResponse(String url, int status, IOException error, byte[] body, Map headers);
}
