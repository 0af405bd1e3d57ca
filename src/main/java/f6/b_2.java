package f6;

/**
 * Told once a rewarded ad has paid out and the action it paid for has run. Callers with nothing
 * left to do keep the default.
 */
public interface b_2 {
    default void a() {
    }
}
