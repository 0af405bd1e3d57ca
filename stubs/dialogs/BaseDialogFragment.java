// Stand-in for AndroidX fragment's DialogFragment.
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import fragment.BackStackRecord;
import fragment.FragmentManager;
import fragmentcore.BaseFragment;

import ui.BaseDialog;

/**
 * Shown without a container: the dialog is made with the layout inflater, takes the fragment's
 * view, shows while the fragment is started and goes when its view is destroyed. Dismissing the
 * dialog, by dismiss() or by the user, removes the fragment.
 */
public class BaseDialogFragment extends BaseFragment {
    public Dialog mDialog;
    public boolean mDismissed;

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.doAddOp(0, this, tag, BackStackRecord.OP_ADD);
        transaction.commitInternal(false);
    }

    /** show */
    public void c0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void dismiss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        if (mFragmentManager != null) {
            new BackStackRecord(mFragmentManager).remove(this).commitInternal(false);
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BaseDialog(requireContext(), 0);
    }

    /** Added into a container it is a plain fragment and makes no dialog. */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        if (mContainerId != 0) {
            return inflater;
        }
        mDialog = onCreateDialog(savedInstanceState);
        mDialog.setOnDismissListener(dialog -> dismiss());
        return inflater.cloneInContext(mDialog.getContext());
    }

    @Override
    protected void performCreateView(ViewGroup container) {
        super.performCreateView(container);
        if (mDialog != null && mView != null) {
            mDialog.setContentView(mView);
        }
    }

    @Override
    protected void performStart() {
        super.performStart();
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    protected void performStop() {
        if (mDialog != null) {
            mDialog.hide();
        }
        super.performStop();
    }

    @Override
    protected void performDestroyView() {
        super.performDestroyView();
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
