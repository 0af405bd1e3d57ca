/*
 * Base for a context element that is its own one-entry context: fold applies the operation once to
 * the initial value and this element, while get, minusKey and plus pass this element to
 * ContextHelper.
 */
package app.coroutines.core;

import contexts.ContextHelper;

import functions.Operation;

public abstract class AbstractContextElement implements Element {
    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override
    public final Object fold(Object initial, Operation operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public Element get(Key key) {
        return ContextHelper.get(this, key);
    }

    @Override
    public final Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return ContextHelper.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextHelper.plus(this, context);
    }
}
