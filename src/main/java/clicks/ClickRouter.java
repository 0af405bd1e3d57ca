package clicks;

import android.view.View;

import app.onboarding.IntroPagerAdapter;

import dialogs.BaseDialogFragment;

/**
 * The onboarding dialogs' close clicks; kind says where the dialog is found. 3 and 5: target is
 * the dialog (IntroFragment, HiltIntroFragment). 4 and 6: target is the pager adapter of its
 * last page's done button, whose host is the dialog.
 */
public final class ClickRouter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Object dialog = kind == 4 || kind == 6 ? ((IntroPagerAdapter) target).host : target;
        ((BaseDialogFragment) dialog).dismiss();
    }
}
