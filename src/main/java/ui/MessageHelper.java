package ui;

import android.content.Context;

import messages.Toasts;

/** The splash's timeout message: shown as every other short message is. */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void show(Context context, int resourceId) {
        Toasts.show(context, resourceId);
    }
}
