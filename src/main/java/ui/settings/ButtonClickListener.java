/*
 * Click handler shared by several settings buttons, where the action number given at construction
 * picks the behaviour. The actions are: share text through a chooser, open one of two dialog
 * fragments, or show an input dialog with OK and Cancel buttons. Any other number opens the
 * consent form through OnboardingManager. SettingsFragment creates one instance per button, using
 * actions 0 to 4.
 */
package ui.settings;

import app.onboarding.HiltIntroFragment;

import app.onboarding.IntroFragment;

import A1.a_2;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.gamelist.DialogActionListener;

import i.d_2;

import j0.r_2;
import j0.t_2;
import j0.u_2;

import dialogs.DialogConfirmListener;

import consent.OnboardingManager;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * 0 shares, 1 and 2 show dialog fragments and 3 shows the input dialog; 4 and every other
     * value reach the default branch.
     */
    public final int action;
    public final SettingsFragment fragment;

    public ButtonClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0 -> {
                r_2 fragment = this.fragment;
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String subject = fragment.v(R.string.mirrored_share_subject);
                String title = fragment.v(R.string.content_title);
                String description = fragment.v(R.string.content_description);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The text is the title, a colon, a blank line, the description, a space and
                // another blank line; e.g. title "A" and description "B" give "A:\n\nB \n\n".
                sendIntent.putExtra(Intent.EXTRA_TEXT, title + ":\n\n" + description + " \n\n");
                Intent chooser = Intent.createChooser(sendIntent, "Choose one");
                t_2 host = fragment.u;
                // The chooser can only be started through the host, so a detached fragment throws
                // IllegalStateException here.
                if (host == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }

                host.c.startActivity(chooser, null);
            }
            case 1 -> {
                r_2 fragment = this.fragment;
                HiltIntroFragment dialog = new HiltIntroFragment();
                u_2 d = fragment.U();
                dialog.c0(d.q(), "Onboarding Dialog");
            }
            case 2 -> {
                r_2 fragment = this.fragment;
                IntroFragment dialog = new IntroFragment();
                u_2 d = fragment.U();
                dialog.c0(d.q(), "Controller Setup Dialog");
            }
            case 3 -> {
                u_2 activity = this.fragment.U();
                // Inflated with no parent, so the layout becomes the dialog's own content; the
                // EditText is looked up in this inflated view, not in the fragment's view.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.ad_dialog_layout, null);
                EditText editText = inflate.findViewById(R.id.mart_name);
                a_2 builder = new a_2(activity);
                d_2 params = builder.c;
                params.s = inflate;
                // The OK listener is given the EditText and the activity, so it sees whatever text
                // is in the field when OK is pressed.
                DialogConfirmListener confirmListener = new DialogConfirmListener(editText, activity);
                builder.f(R.string.ok, confirmListener);
                CharSequence negativeButtonText = params.a.getText(R.string.cancel);
                DialogActionListener negativeButtonListener = new DialogActionListener(9);
                // The Cancel text and its listener go into the same params object as the custom
                // view before the dialog is built, so the dialog that show() displays includes
                // them.
                params.i = negativeButtonText;
                params.j = negativeButtonListener;
                builder.e().show();
            }
            default -> {
                r_2 fragment = this.fragment;
                OnboardingManager.getInstance().showConsentForm(fragment.U(), true);
            }
        }
    }
}
