// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener.
package startup;

public interface StartupTask {
    void execute();
}
