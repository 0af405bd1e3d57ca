/*
 * Click listener for the code-verification screen, whose action depends on kind. Kind 0 requests a
 * new code with the stored resend token, swaps the resend view for a countdown starting at 60
 * seconds, and posts the fragment's countdown runnable after 500 ms. Any other kind enqueues a
 * PopAction(stack, -1, 0) on the host's fragment stack.
 */
package app.phoneauth;

import android.view.View;

import fragment.FragmentStack;
import fragment.PopAction;

public final class VerifyClickListener implements View.OnClickListener {
    // 0: resend the code and restart the countdown; otherwise: pop the back stack
    public final int kind;

    public final VerifyCodeFragment fragment;

    public VerifyClickListener(VerifyCodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        VerifyCodeFragment fragment = this.fragment;
        switch (kind) {
        case 0: {
            fragment.viewModel.verifyPhoneNumber(fragment.requireActivity(), fragment.phoneNumber, true);
            fragment.resendView.setVisibility(View.GONE);
            fragment.countdownView.setVisibility(View.VISIBLE);
            fragment.countdownView.setText(String.format(fragment.getString(R.string.resend_in), Long.valueOf(60L)));
            // The 60000 ms start matches the 60 seconds shown in the text set just above.
            fragment.millisUntilFinished = 60000L;
            fragment.handler.postDelayed(fragment.countdown, 500L);
            return;
        }
        default: {
            FragmentStack stack = fragment.requireActivity().getFragmentStack();
            PopAction popAction = new PopAction(stack, -1, 0);
            stack.enqueue(popAction, false);
            return;
        }
        }
    }
}
