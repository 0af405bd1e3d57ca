// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory.
package androidx.lifecycle;

import extras.ModelExtras;
import kotlin.jvm.internal.ClassReference;

public interface U_2 {
    /** create(Class) */
    S_2 b(Class<?> modelClass);

    /** create(KClass, CreationExtras) */
    S_2 j(ClassReference modelClass, ModelExtras extras);

    /** create(Class, CreationExtras) */
    S_2 l(Class<?> modelClass, ModelExtras extras);
}
