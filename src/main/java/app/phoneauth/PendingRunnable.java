/*
 * Runnable that does one of two delayed jobs chosen by kind, on a target whose type must match
 * that kind. Kind 0 forwards a countdown tick to a VerifyCodeFragment; any other kind drives one
 * step of side-sheet settling through a SettleTracker.
 */
package app.phoneauth;

import com.google.android.material.sidesheet.SideSheetBehavior;

import drag.DragHelper;
import sheet.SettleTracker;

public final class PendingRunnable implements Runnable {
    // 0: countdown tick of the code fragment; otherwise: one settling step of a side sheet
    public final int kind;

    public final Object target;

    public PendingRunnable(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((VerifyCodeFragment)this.target).onCountdownTick();
                break;
            }
            default: {
                SettleTracker tracker;
                tracker = (SettleTracker)this.target;
                // The posted flag is cleared at the start of the run, before settleTo can be
                // called again.
                tracker.settlePosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.behavior;
                DragHelper dragHelper = behavior.i;
                if(dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState);
                    return;
                }
                // When the drag helper is absent or has finished settling, s receives the target
                // state only if the behavior's h equals 2.
                if(behavior.h == 2) {
                    behavior.s(tracker.targetState);
                }
            }
        }
    }
}
