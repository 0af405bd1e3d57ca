// Stand-in for a library's callback that takes one int value.
package listeners;

public interface ValueListener {
    void onValue(int value);
}
