package callback;

import control.ControlAction;

/**
 * LoadStateAction's name for ControlAction.
 */
public interface Callback extends ControlAction {
}
