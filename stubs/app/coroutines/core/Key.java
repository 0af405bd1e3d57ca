// Stand-in for the coroutines library's context key.
package app.coroutines.core;

public interface Key {
}
