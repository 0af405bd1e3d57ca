package com.elberio.retroxel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command, not a test (its name keeps it out of `mvn test`): starts the
 * manifest's launcher activity, or the activity that the system property start.activity names, lets
 * it and each screen it opens finish their work, and prints the screen that is showing then, with
 * its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /** How long the main looper must stay idle, with no screen opened, for the app to count as settled. */
    private static final long QUIET_MILLIS = 1000;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String start = System.getProperty("start.activity");
        Activity screen = open(start == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, start));
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 60_000;
        while (System.currentTimeMillis() - quietSince < QUIET_MILLIS && System.currentTimeMillis() < deadline) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
                busy = true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        StringBuilder out = new StringBuilder("Screen: ").append(screen.getClass().getName())
                .append(" \"").append(screen.getTitle()).append("\"\n");
        print(screen.findViewById(android.R.id.content), 1, out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog:\n");
            print(dialog.findViewById(android.R.id.content), 1, out);
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("Message: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.print(out);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown views that hold text, indented by depth, and the containers that lead to them. */
    private static boolean print(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        String indent = "  ".repeat(depth);
        if (view instanceof TextView text) {
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown == null || shown.length() == 0) {
                return false;
            }
            out.append(indent).append(view.getClass().getSimpleName()).append(": ").append(shown).append('\n');
            return true;
        }
        if (!(view instanceof ViewGroup group)) {
            return false;
        }
        StringBuilder children = new StringBuilder();
        boolean any = false;
        for (int i = 0; i < group.getChildCount(); i++) {
            any |= print(group.getChildAt(i), depth + 1, children);
        }
        if (any) {
            out.append(indent).append(view.getClass().getSimpleName()).append('\n').append(children);
        }
        return any;
    }
}
