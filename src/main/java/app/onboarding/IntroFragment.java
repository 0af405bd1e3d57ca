/*
 * Shows the tip pages of the intro in a dialog. onCreateView binds the kind 0 adapter and the tip
 * titles to the pager and tabs, and onCreateDialog attaches the listener that sizes the window on
 * show.
 */
package app.onboarding;

import mediators.TabPagerMediator;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ui.BaseDialog;

import dialogs.BaseDialogFragment;

import app.analytics.IntroBinding;

import clicks.ClickRouter;

import strategies.TabStrategy;

import tabtitles.TabTitleStrategy;

public class IntroFragment extends BaseDialogFragment {

    public IntroBinding binding;

    public IntroFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = IntroBinding.inflate(inflater, container);

        // Passing this IntroFragment selects the adapter constructor with kind 0 and the eleven
        // intro_fragment drawables.
        IntroPagerAdapter adapter = new IntroPagerAdapter(this);
        binding.pager.setAdapter(adapter);
        new TabPagerMediator(binding.tabs, binding.pager,
                new TabStrategy(6)).attach();

        binding.closeButton.setOnClickListener(new ClickRouter(this, 3));

        String[] tabTitle = getResources().getStringArray(R.array.intro_fragment_tip_heading);
        new TabPagerMediator(binding.tabs, binding.pager,
                new TabTitleStrategy(15, this, tabTitle)).attach();
        
        return binding.root;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Kind 0 makes DialogSizeListener cast its host to IntroFragment.
        dialog.setOnShowListener(new DialogSizeListener(this, (BaseDialog) dialog, 0));
        return dialog;
    }
}
