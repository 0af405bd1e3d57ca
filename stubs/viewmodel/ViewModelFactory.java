// Stand-in for Hilt's HiltViewModelFactory: view models named in the keys would come from the
// view-model component; every other one comes from the activity's default factory.
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.action.ComponentBuilder;

import collect.Scope;

import extras.ModelExtras;

import kotlin.jvm.internal.ClassReference;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Scope keys;
    public final ViewModelProvider.Factory delegate;
    public final ComponentBuilder componentBuilder;

    public ViewModelFactory(Scope keys, ViewModelProvider.Factory delegate, ComponentBuilder componentBuilder) {
        this.keys = keys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    /** The splash's spelling: the same keys and builder under its names. */
    public ViewModelFactory(config.Settings keys, ViewModelProvider.Factory delegate, factory.ViewModelCFactory componentBuilder) {
        this(keys.keys, delegate, new ComponentBuilder());
    }

    private void checkUnkeyed(Class<?> modelClass) {
        if (keys.keys.contains(modelClass.getName())) {
            throw new IllegalStateException("No @HiltViewModel component for " + modelClass.getName());
        }
    }

    @Override
    public ViewModel create(Class<?> modelClass) {
        checkUnkeyed(modelClass);
        return delegate.create(modelClass);
    }

    @Override
    public ViewModel create(ClassReference modelClass, ModelExtras extras) {
        return delegate.create(modelClass, extras);
    }

    @Override
    public ViewModel create(Class<?> modelClass, ModelExtras extras) {
        checkUnkeyed(modelClass);
        return delegate.create(modelClass, extras);
    }
}
