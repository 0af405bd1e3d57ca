// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter.Resolver: starts the work that
// completes the completer.
package y;

public interface i_2 {
    Object c(h_2 completer);
}
