// Stand-in for FragmentMaxLifecycleEnforcer's lifecycle observer: each host lifecycle event moves
// the pages' max lifecycles again.
package observers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import pageradapter.PagerMediator;

public final class MediatorLifecycleObserver implements LifecycleEventObserver {
    public final PagerMediator mediator;
    public final int kind;

    public MediatorLifecycleObserver(PagerMediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        mediator.updateState(false);
    }
}
