/*
 * Combines SuspendEmitter and SuspendFunction so that one object offers both emit and invoke.
 */
package app.coroutines.internal;

public interface SharedSuspendFunction extends SuspendEmitter, SuspendFunction {
}
