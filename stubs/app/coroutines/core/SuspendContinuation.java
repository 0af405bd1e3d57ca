// Stand-in for the coroutines library's continuation: the state that a suspending call resumes.
package app.coroutines.core;

public interface SuspendContinuation {
}
