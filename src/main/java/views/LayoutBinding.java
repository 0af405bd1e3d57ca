package views;

/**
 * View binding of the layouts made of a root and two child views; kind says which layout. The
 * disk cache also takes it as the writer of an entry.
 */
public final class LayoutBinding {
    public final Object c;
    public final Object d;
    public final Object f;
    public final int kind;

    public LayoutBinding(Object c, Object d, Object f, int kind) {
        this.c = c;
        this.d = d;
        this.f = f;
        this.kind = kind;
    }

    /** The newer push popup's binding: its root, its two buttons (c, d) and its text (f). */
    public LayoutBinding(Object root, Object c, Object d, Object f) {
        this.c = c;
        this.d = d;
        this.f = f;
        this.kind = 0;
    }
}
