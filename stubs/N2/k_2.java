// Stand-in for Google's transport runtime Uploader: its event store (c) and client health store (i),
// one SQLite store in the library.
package N2;

public final class k_2 {
    public final Object c;
    public final Object i;

    public k_2(Object eventStore, Object healthStore) {
        this.c = eventStore;
        this.i = healthStore;
    }
}
