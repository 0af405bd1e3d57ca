// Stand-in for AndroidX lifecycle's Lifecycle.State under its R8 name, as the saved-state owner reports it.
package androidx.lifecycle;

public enum l_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
