// Stand-in for Hilt's FragmentContextWrapper under the name hiltmanagers.HiltContextWrapper (an alias of hilt.HiltContextWrapper).
package hiltmanagers;

import android.content.Context;
import android.view.LayoutInflater;

import fragment.Fragment;

public final class HiltContextWrapper extends hilt.HiltContextWrapper {
    public HiltContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public HiltContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}
