/*
 * Keyed context contract: fold over elements, look one up, remove or merge contexts.
 */
package app.coroutines.core;

import functions.Operation;

public interface CoroutineContext {
    Object fold(Object initial, Operation operation);
    Element get(Key key);
    CoroutineContext minusKey(Key key);
    CoroutineContext plus(CoroutineContext context);
}
