/*
 * Resizes the intro dialogs each time they are shown, measuring the window through the host
 * fragment's activity. IntroFragment registers it with kind 0 and HiltIntroFragment with kind 1
 * from onCreateDialog, so it runs once the dialog window exists and can be laid out.
 */
package app.onboarding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;

import dialogs.BaseDialogFragment;

import fragmentcore.BaseFragment;

import ui.BaseDialog;

/**
 * Shown-listener for the intro dialogs: sets the dialog to 74% of the screen
 * width and a fixed height, centred.
 */
public final class DialogSizeListener implements DialogInterface.OnShowListener {
    /**
     * Selects the cast applied to host: 0 requires an IntroFragment, and any other value requires
     * a HiltIntroFragment. Both branches then size the window the same way.
     */
    public final int kind;
    public final BaseDialogFragment host;
    public final BaseDialog dialog;

    public DialogSizeListener(BaseDialogFragment host, BaseDialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                BaseFragment fragment = (IntroFragment) host;
                // Dialog Size
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // On API 30 (R) and up, the bounds of the current window metrics give the width;
                // older releases fill the metrics from the default display instead. Only
                // widthPixels is read afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect size = fragment.requireActivity().getWindowManager().getCurrentWindowMetrics().getBounds();
                    displayMetrics.widthPixels = size.width();
                    displayMetrics.heightPixels = size.height();
                } else {
                    fragment.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                }
                // The cast truncates toward zero: a 1080-pixel-wide window gives 1080 * 0.74 =
                // 799.2, so the dialog is 799 pixels wide.
                int width = (int) (displayMetrics.widthPixels * 0.74);

                Dialog shownDialog = dialog;
                // With no window, the size and gravity are left as they were.
                if (shownDialog.getWindow() != null) {
                    shownDialog.getWindow().setLayout(width, 1200);
                    shownDialog.getWindow().setGravity(Gravity.CENTER);
                }
                return;
            }
            default: {
                BaseFragment fragment = (HiltIntroFragment) host;
                // Dialog Size
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Same measurement as the kind 0 branch; only the cast of host differs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect size = fragment.requireActivity().getWindowManager().getCurrentWindowMetrics().getBounds();
                    displayMetrics.widthPixels = size.width();
                    displayMetrics.heightPixels = size.height();
                } else {
                    fragment.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                }
                int width = (int) (displayMetrics.widthPixels * 0.74);

                Dialog shownDialog = dialog;
                if (shownDialog.getWindow() != null) {
                    shownDialog.getWindow().setLayout(width, 1200);
                    shownDialog.getWindow().setGravity(Gravity.CENTER);
                }
                return;
            }
        }
    }
}
