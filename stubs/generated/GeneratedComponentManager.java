// Stand-in for Hilt's GeneratedComponentManager.
package generated;

public interface GeneratedComponentManager {
    Object generatedComponent();
}
