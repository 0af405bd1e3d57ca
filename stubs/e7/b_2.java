// Stand-in for Hilt's GeneratedComponentManager under its short name, spelling generatedComponent() as b().
package e7;

import generated.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager {
    Object b();

    @Override
    default Object generatedComponent() {
        return b();
    }
}
