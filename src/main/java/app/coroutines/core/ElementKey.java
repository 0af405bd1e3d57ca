/*
 * Key with no state, exposed through a shared static instance.
 */
package app.coroutines.core;

public final class ElementKey implements Key {
    public static final ElementKey instance = new ElementKey();
}
