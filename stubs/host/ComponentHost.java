// Stand-in for FirebaseApp: the default app and the components it holds (the crash reporter).
package host;

import android.app.AppGlobals;
import android.app.Application;

import crashcore.CrashCore;

import crashreport.CrashReporter;

import datacollection.DataCollectionSettings;

import java.util.HashMap;
import java.util.Map;

public final class ComponentHost {
    private static ComponentHost instance;

    public final Map<Class<?>, Object> components = new HashMap<>();

    /** The default app, made on first use for the process's application, as Firebase's start-up provider makes it. */
    public static synchronized ComponentHost getInstance() {
        if (instance == null) {
            Application application = AppGlobals.getInitialApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            ComponentHost host = new ComponentHost();
            CrashReporter reporter = new CrashReporter();
            reporter.core = new CrashCore(new DataCollectionSettings(application));
            host.components.put(CrashReporter.class, reporter);
            instance = host;
        }
        return instance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
