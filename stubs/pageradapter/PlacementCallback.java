// Stand-in for FragmentStateAdapter's view-created callback: once the page fragment has its view,
// the view goes into the page's container and the callback removes itself.
package pageradapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.gamelist2.GameListPagerAdapter;

import fragment.Fragment;
import fragment.FragmentLifecycleCallbacksHolder;
import fragment.FragmentManager;

public final class PlacementCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final GameListPagerAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout container;

    public PlacementCallback(GameListPagerAdapter adapter, Fragment fragment, FrameLayout container) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f != fragment) {
            return;
        }
        for (FragmentLifecycleCallbacksHolder holder : fm.mLifecycleCallbacksDispatcher.mLifecycleCallbacks) {
            if (holder.mCallback == this) {
                fm.mLifecycleCallbacksDispatcher.mLifecycleCallbacks.remove(holder);
            }
        }
        GameListPagerAdapter.attachToLayout(v, container);
    }
}
