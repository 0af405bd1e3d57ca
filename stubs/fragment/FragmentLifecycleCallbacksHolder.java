// Stand-in for AndroidX fragment's FragmentLifecycleCallbacksHolder.
package fragment;

public final class FragmentLifecycleCallbacksHolder {
    public final FragmentManager.FragmentLifecycleCallbacks mCallback;
    /** Whether the callback also hears about fragments of child managers. */
    public final boolean mRecursive;

    public FragmentLifecycleCallbacksHolder(FragmentManager.FragmentLifecycleCallbacks callback, boolean recursive) {
        mCallback = callback;
        mRecursive = recursive;
    }
}
