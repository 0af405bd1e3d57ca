// Stand-in for Kotlin's two-argument function type, as a coroutine context folds with it.
package functions;

public interface Operation {
}
