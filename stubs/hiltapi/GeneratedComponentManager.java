// Stand-in for Hilt's GeneratedComponentManager under the name hiltapi.GeneratedComponentManager, spelling generatedComponent() as component().
package hiltapi;

public interface GeneratedComponentManager extends generated.GeneratedComponentManager {
    Object component();

    @Override
    default Object generatedComponent() {
        return component();
    }
}
