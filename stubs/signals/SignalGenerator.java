// Stand-in for the Mobile Ads SDK's signal generator: its webview start and retry state.
package signals;

import logging.AdLog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public Object reportingContext;
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();

    /** The stand-in has no webview to load; the attempt is logged. */
    public void initializeWebView() {
        AdLog.debug("Initializing webview for SDKCore, retry " + retryCount.get());
    }
}
