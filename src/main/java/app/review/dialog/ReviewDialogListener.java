/*
 * Any kind other than 0 takes the ignore branch, not only kind 1; after either action the prompt
 * is dismissed.
 */
package app.review.dialog;

import android.content.DialogInterface;

import app.review.ReviewRequester;

/**
 * The review prompt's buttons: kind 0 reviews now, kind 1 ignores the prompt for good.
 */
public final class ReviewDialogListener implements DialogInterface.OnClickListener {
    public final ReviewRequester requester;
    public final int kind;

    public ReviewDialogListener(ReviewRequester requester, int kind) {
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            requester.openStorePage();
        } else {
            requester.ignore();
        }
        // This runs even when openStorePage returns early because its activity is gone.
        dialog.dismiss();
    }
}
