// Stand-in for Firebase components' ComponentContainer: a(type) gives the registered instance.
package Z2;

public interface o_2 {
    Object a(Class<?> type);
}
