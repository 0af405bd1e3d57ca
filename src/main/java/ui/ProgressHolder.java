package ui;

import android.view.View;

/** The splash's view binding: the progress bar that each start step advances. */
public final class ProgressHolder {
    public View progressBar;
}
