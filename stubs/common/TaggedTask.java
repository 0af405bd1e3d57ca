// Stand-in for Volley's ResponseDeliveryRunnable: hands a response to its request on the delivery thread.
package common;

import adsconfig.DeliveryCallback;
import requests.NetworkRequest;
import responses.NetworkResponse;

public final class TaggedTask implements Runnable {
    public final NetworkRequest request;
    public final NetworkResponse response;
    public final DeliveryCallback callback;
    public final int kind;

    public TaggedTask(NetworkRequest request, NetworkResponse response, DeliveryCallback callback, int kind) {
        this.request = request;
        this.response = response;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A request cancelled while its response was on the way gets nothing.
        if (request.canceled) {
            request.finish("canceled-at-delivery");
            return;
        }
        if (response.error == null) {
            request.deliverResponse(response.result);
        } else {
            request.deliverError(response.error);
        }
        // An intermediate response (a cache hit being refreshed) leaves the request open.
        if (response.intermediate) {
            request.mark("intermediate-response");
        } else {
            request.finish("done");
        }
        if (callback != null) {
            callback.run();
        }
    }
}
