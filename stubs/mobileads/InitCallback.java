// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener as the splash spells it.
package mobileads;

public interface InitCallback {
    void onInitialized();
}
