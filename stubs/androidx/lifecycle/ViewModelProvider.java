// Stand-in for AndroidX lifecycle's ViewModelProvider: its Factory type and the default factory.
package androidx.lifecycle;

import extras.ModelExtras;
import factory.FactoryDefaults;
import kotlin.jvm.internal.ClassReference;

public final class ViewModelProvider {
    /**
     * Every create here is abstract, whereas the library's Factory gives defaults, so implementers
     * here must define all three.
     */
    public interface Factory {
        ViewModel create(Class<?> modelClass);

        ViewModel create(ClassReference modelClass, ModelExtras extras);

        ViewModel create(Class<?> modelClass, ModelExtras extras);
    }

    /** Builds a view model through its no-argument constructor. */
    public static class NewInstanceFactory implements Factory {
        public ViewModel create(Class<?> modelClass) {
            try {
                return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }

        public ViewModel create(ClassReference modelClass, ModelExtras extras) {
            return FactoryDefaults.create(this, modelClass, extras);
        }

        public ViewModel create(Class<?> modelClass, ModelExtras extras) {
            return create(modelClass);
        }
    }
}
