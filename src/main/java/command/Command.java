package command;

/**
 * An emulator command that a key or button runs.
 */
public interface Command {
    void execute();

    String getName();
}
