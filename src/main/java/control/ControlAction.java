package control;

import command.Command;

/**
 * A control that hands out the command it runs.
 */
public interface ControlAction {
    Command createCommand();
}
