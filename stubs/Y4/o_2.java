// Stand-in for Firebase components' Qualified: the dependency type (b) a component asks for.
package Y4;

public final class o_2 {
    public final Class<?> b;

    public o_2(Class<?> type) {
        this.b = type;
    }
}
