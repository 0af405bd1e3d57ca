// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException.
package W5;

public final class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
