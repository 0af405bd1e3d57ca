package com.elberio.retroxel.mame.helpers;

import android.content.Context;

import java.io.File;

public final class MainHelper {
    private final Context context;

    public MainHelper(Context context) {
        this.context = context;
    }

    /** The emulator's own folder (config, saves) in the app's private files dir. */
    public String getInstallationDIR() {
        return new File(context.getFilesDir(), "emulator").getAbsolutePath();
    }

    /** Makes the folder if it is missing; true when it is there afterwards. */
    public boolean ensureInstallationDIR(String dir) {
        File f = new File(dir);
        return f.isDirectory() || f.mkdirs();
    }
}
