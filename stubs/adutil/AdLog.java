// Stand-in for the Mobile Ads SDK's logger under its second name; logging.AdLog does the logging.
package adutil;

public final class AdLog {
    public static void error(String message, Throwable th) {
        logging.AdLog.error(message, th);
    }
}
