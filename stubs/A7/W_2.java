// Stand-in for the coroutines library's marker of a heap that holds nodes.
package A7;

public interface W_2 {
}
