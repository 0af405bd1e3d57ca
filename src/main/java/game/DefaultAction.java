package game;

import android.util.Log;

import command.Command;

/**
 * The command a control falls back to when it has no command of its own: it only logs.
 */
public final class DefaultAction implements Command {
    @Override
    public void execute() {
        Log.d("DefaultAction", "DefaultAction execute()");
    }

    @Override
    public String getName() {
        return "DefaultAction";
    }
}
