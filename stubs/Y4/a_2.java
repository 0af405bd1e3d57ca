// Stand-in for Firebase components' Component: f is its factory.
package Y4;

public final class a_2 {
    public final c_2 f;

    public a_2(c_2 factory) {
        this.f = factory;
    }
}
