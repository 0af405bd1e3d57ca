// Stand-in for Hilt's ViewComponentManager.FragmentContextWrapper: the context a Hilt fragment hands out.
package hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import fragment.Fragment;

/** Wraps the fragment's context; its layout inflater inflates in this wrapper. */
public class HiltContextWrapper extends ContextWrapper {
    public final Fragment fragment;
    public LayoutInflater baseInflater;
    public LayoutInflater inflater;

    /**
     * Unlike Hilt's wrapper, this one neither rejects a null fragment nor clears its fragment and
     * inflaters when the fragment is destroyed.
     */
    public HiltContextWrapper(Context base, Fragment fragment) {
        super(requireBase(base));
        this.fragment = fragment;
    }

    public HiltContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        this(baseInflater.getContext(), fragment);
        this.baseInflater = baseInflater;
    }

    static Context requireBase(Context base) {
        if (base == null) {
            throw new NullPointerException();
        }
        return base;
    }

    @Override
    public Object getSystemService(String name) {
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(name);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
