package w6;

/**
 * Something a rewarded ad pays for: f() is its cost in coins, d() runs it.
 */
public interface a_2 {
    int f();

    void d();
}
