// Stand-in for Hilt's FragmentContextWrapper under its short name (an alias of hilt.HiltContextWrapper).
package d7;

import android.content.Context;
import android.view.LayoutInflater;

import fragment.Fragment;

import hilt.HiltContextWrapper;

public final class i_2 extends HiltContextWrapper {
    public i_2(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public i_2(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}
