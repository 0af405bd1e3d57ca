// Stand-in for the default body of ViewModelProvider.Factory.create(KClass, CreationExtras).
package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import extras.ModelExtras;
import kotlin.jvm.internal.ClassReference;

public final class FactoryDefaults {
    private FactoryDefaults() {
    }

    /** Hands the KClass's Java class to the factory's create(Class, CreationExtras). */
    public static ViewModel create(ViewModelProvider.Factory factory, ClassReference modelClass, ModelExtras extras) {
        return factory.create(modelClass.getJClass(), extras);
    }
}
