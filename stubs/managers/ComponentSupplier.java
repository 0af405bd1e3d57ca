// Stand-in for Hilt's ApplicationComponentManager.
package managers;

import generated.GeneratedComponent;

import hilt.ComponentManager;

/**
 * Holds the application's component, made on first use. The creator the app passes stands for
 * the generated builder; this stand-in builds the component itself.
 */
public final class ComponentSupplier extends ComponentManager {
    public ComponentSupplier(Object creator) {
        super(creator);
    }

    @Override
    protected Object createComponent() {
        return new GeneratedComponent();
    }
}
