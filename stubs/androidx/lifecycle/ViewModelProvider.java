// Stand-in for AndroidX lifecycle's ViewModelProvider: its Factory type and the default factory.
package androidx.lifecycle;

import extras.ModelExtras;
import factory.FactoryDefaults;
import kotlin.jvm.internal.ClassReference;

public final class ViewModelProvider {
    /** The long name of U_2, the factory type the files also use by its short name. */
    public interface Factory extends U_2 {
    }

    /** Builds a view model through its no-argument constructor. */
    public static class NewInstanceFactory implements Factory {
        public S_2 b(Class<?> modelClass) {
            try {
                return (S_2) modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }

        public S_2 j(ClassReference modelClass, ModelExtras extras) {
            return FactoryDefaults.create(this, modelClass, extras);
        }

        public S_2 l(Class<?> modelClass, ModelExtras extras) {
            return b(modelClass);
        }
    }
}
