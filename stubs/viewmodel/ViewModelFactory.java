// Stand-in for Hilt's HiltViewModelFactory: view models named in the keys would come from the
// view-model component; every other one comes from the activity's default factory.
package viewmodel;

import androidx.lifecycle.S_2;
import androidx.lifecycle.U_2;

import app.action.ComponentBuilder;

import collect.Scope;

import extras.ModelExtras;

import kotlin.jvm.internal.ClassReference;

public final class ViewModelFactory implements U_2 {
    public final Scope keys;
    public final U_2 delegate;
    public final ComponentBuilder componentBuilder;

    public ViewModelFactory(Scope keys, U_2 delegate, ComponentBuilder componentBuilder) {
        this.keys = keys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    /** The splash's spelling: the same keys and builder under its names. */
    public ViewModelFactory(config.Settings keys, U_2 delegate, factory.ViewModelCFactory componentBuilder) {
        this(keys.keys, delegate, new ComponentBuilder());
    }

    private void checkUnkeyed(Class<?> modelClass) {
        if (keys.keys.contains(modelClass.getName())) {
            throw new IllegalStateException("No @HiltViewModel component for " + modelClass.getName());
        }
    }

    @Override
    public S_2 b(Class<?> modelClass) {
        checkUnkeyed(modelClass);
        return delegate.b(modelClass);
    }

    @Override
    public S_2 j(ClassReference modelClass, ModelExtras extras) {
        return delegate.j(modelClass, extras);
    }

    @Override
    public S_2 l(Class<?> modelClass, ModelExtras extras) {
        checkUnkeyed(modelClass);
        return delegate.l(modelClass, extras);
    }
}
