// Stand-in for Play Core's provider of the one AppUpdateManager.
package app.update.core;

import app.update.AppUpdateClient;
import app.update.UpdateContextModule;
import app.update.UpdateService;

public final class UpdateClientProvider {
    public final UpdateContextModule module;
    private AppUpdateClient client;

    public UpdateClientProvider(UpdateContextModule module) {
        this.module = module;
    }

    public synchronized Object get() {
        if (client == null) {
            // Its service starts unconnected; Play Core's binds to the store.
            client = new AppUpdateClient(module.context, new UpdateService(module.context));
        }
        return client;
    }
}
