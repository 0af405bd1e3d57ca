/*
 * Declares a suspendable call that takes one argument and a continuation and returns an Object.
 */
package app.coroutines.internal;

import app.coroutines.core.SuspendContinuation;

public interface SuspendFunction {
    Object invoke(Object obj, SuspendContinuation continuation);
}
