package app.coroutines.core;

import functions.Operation;

/**
 * A keyed collection of elements that can be folded, looked up, reduced by key or combined.
 */
public interface Context2 {
    Object fold(Object initial, Operation operation);
    Element get(Key key);
    Context2 minusKey(Key key);
    Context2 plus(Context2 context);
}
