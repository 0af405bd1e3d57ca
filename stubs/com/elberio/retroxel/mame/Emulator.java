// Stand-in for the native emulator core: it only records what it was asked to run.
package com.elberio.retroxel.mame;

public final class Emulator {
    public static String romsDir;
    public static String installationDir;

    private Emulator() {
    }

    public static void emulate(String romsDir, String installationDir) {
        Emulator.romsDir = romsDir;
        Emulator.installationDir = installationDir;
    }
}
