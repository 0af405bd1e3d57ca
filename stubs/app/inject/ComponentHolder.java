// Stand-in for Play Core's generated update component: holds the manager's provider.
package app.inject;

import app.update.UpdateContextModule;
import app.update.core.UpdateClientProvider;

public final class ComponentHolder {
    public final Object provider;

    public ComponentHolder(UpdateContextModule module) {
        provider = new UpdateClientProvider(module);
    }
}
