// Stand-in for the default body of ViewModelProvider.Factory.create(KClass, CreationExtras).
package factory;

import androidx.lifecycle.S_2;
import androidx.lifecycle.U_2;
import extras.ModelExtras;
import kotlin.jvm.internal.ClassReference;

public final class FactoryDefaults {
    private FactoryDefaults() {
    }

    /** Hands the KClass's Java class to the factory's create(Class, CreationExtras). */
    public static S_2 create(U_2 factory, ClassReference modelClass, ModelExtras extras) {
        return factory.l(modelClass.getJClass(), extras);
    }
}
