/*
 * Declares one emit operation that takes a collector function and a continuation and returns an
 * Object.
 */
package app.coroutines.internal;

import app.coroutines.core.SuspendContinuation;

public interface SuspendEmitter {
    Object emit(SuspendFunction collector, SuspendContinuation continuation);
}
