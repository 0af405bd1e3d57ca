package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.analytics.Analytics;

import com.elberio.retroxel.R;

/**
 * OK of the settings screen's game request dialog: the typed game name, trimmed, is sent as an
 * analytics event and thanked for; an empty name sends nothing and asks for one.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final Activity activity;

    public DialogConfirmListener(EditText input, Activity activity) {
        this.input = input;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(activity, R.string.game_request_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Analytics.logEvent("setting_game_request", "game_name", name, "scope", "setting");
        Toast.makeText(activity, R.string.game_request_thanks, Toast.LENGTH_SHORT).show();
    }
}
