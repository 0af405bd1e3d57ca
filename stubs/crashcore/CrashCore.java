// Stand-in for Crashlytics' CrashlyticsCore: it holds the data-collection settings.
package crashcore;

import datacollection.DataCollectionSettings;

public final class CrashCore {
    public final DataCollectionSettings dataCollection;

    public CrashCore(DataCollectionSettings dataCollection) {
        this.dataCollection = dataCollection;
    }
}
