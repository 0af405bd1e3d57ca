package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Subclass it with a type argument to keep that full generic type at runtime, where erasure
 * would leave only the raw class (Gson needs it to parse lists of models).
 */
public abstract class TypeCapture<T> {
    public final Type type;

    protected TypeCapture() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
