// Stand-in for Kotlin's ClassReference: a KClass backed by a Java class.
package kotlin.jvm.internal;

public final class d_2 {
    public final Class<?> jClass;

    public d_2(Class<?> jClass) {
        this.jClass = jClass;
    }
}
