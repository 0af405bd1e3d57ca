// Stand-in for a library's multi-purpose value holder; kind says what value is.
package wrappers;

public final class TaggedValue {
    public final Object value;
    public final int kind;

    public TaggedValue(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
