// Stand-in for Hilt's GeneratedComponentManager under the name hiltcomponents.GeneratedComponentManager (an alias).
package hiltcomponents;

public interface GeneratedComponentManager extends generated.GeneratedComponentManager {
}
