package binding;

import com.google.android.gms.internal.ads.d0_2;

/**
 * The key that triggers a command, as set in ActionSettings.
 */
public interface KeyBinding {
    int getKeyCode();

    String getLabel();

    /** The binding's on/off state (kind 6). */
    d0_2 createState();
}
