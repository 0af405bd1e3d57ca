package com.elberio.retroxel.mame.helpers;

public final class DialogHelper {
    /** Id of the dialog on screen, -1 once it has been left through a button. */
    public static int savedDialog = -1;

    private DialogHelper() {
    }
}
