// Stand-in for Hilt-generated code: SettingsFragment's injector (it injects nothing, so it declares nothing).
package ui.settings;

public interface SettingsFragment_GeneratedInjector {
}
