// Stand-in for the Crashlytics crash reporter: keeps the log lines and recorded exceptions in
// memory instead of sending them.
package crashreport;

import crashcore.CrashCore;

import java.util.ArrayList;
import java.util.List;

public class CrashReporter {
    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();
    /** Crashlytics' core with its data-collection settings; the component host sets it. */
    public CrashCore core;

    public void log(String message) {
        logs.add(message);
    }

    public void recordException(Throwable e) {
        exceptions.add(e);
    }
}
