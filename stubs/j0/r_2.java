// Stand-in for AndroidX fragment's Fragment under its short name, with the short member names (an alias of fragment.Fragment).
package j0;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import core.HiltBaseFragment;

/**
 * Each lifecycle hook goes on to its short name, whose default goes back to the long one, so an
 * override of either spelling runs.
 */
public class r_2 extends HiltBaseFragment {
    /** mCalled */
    public boolean E;
    /** The host while attached (mHost). */
    public t_2 u;

    @Override
    public void onAttach(Context context) {
        u = (t_2) mHost;
        G((u_2) context);
    }

    /** onAttach(Context) */
    public void G(u_2 context) {
        super.onAttach((Context) context);
    }

    @Override
    public void onAttach(Activity activity) {
        F(activity);
    }

    /** onAttach(Activity) */
    public void F(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return I(inflater, container);
    }

    /** onCreateView */
    public View I(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return M(savedInstanceState);
    }

    /** onGetLayoutInflater */
    public LayoutInflater M(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public Context getContext() {
        return r();
    }

    /** getContext */
    public Context r() {
        return super.getContext();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d();
    }

    /** getDefaultViewModelProviderFactory */
    public ViewModelProvider.Factory d() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        u = null;
    }

    /** getResources */
    public final Resources u() {
        return getResources();
    }

    /** getString */
    public final String v(int resId) {
        return getString(resId);
    }

    /** requireActivity */
    public final u_2 U() {
        return (u_2) requireActivity();
    }

    /** requireContext */
    public final Context V() {
        return requireContext();
    }
}
