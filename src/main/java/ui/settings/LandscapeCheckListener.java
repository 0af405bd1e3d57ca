/*
 * Saves each checked-state change of a switch straight to the boolean preference
 * is_landscape_fixed; the listener keeps no state.
 */
package ui.settings;

import android.widget.CompoundButton;

import app.action.LoadStateAction;

public final class LandscapeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public LandscapeCheckListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LoadStateAction.saveBooleanPref("is_landscape_fixed", isChecked);
    }
}
