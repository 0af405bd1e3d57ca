// Stand-in for the Mobile Ads SDK's webview prepared for signal collection.
package signals;

public class InitializedWebView {
}
