// Stand-in for Hilt-generated code: the activity's view-model factory entry point (it injects nothing, so it declares nothing).
package entrypoints;

public interface FactoryEntryPoint {
}
