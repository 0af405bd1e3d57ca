// Stand-in for Crashlytics' SettingsProvider; the crash handler only passes it on.
package common;

public interface SettingsProvider {
}
