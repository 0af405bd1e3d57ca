// Stand-in for the coroutines library's context element.
package app.coroutines.core;

public interface Element {
}
