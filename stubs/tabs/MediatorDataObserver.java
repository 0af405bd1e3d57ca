// Stand-in for FragmentMaxLifecycleEnforcer's data observer: any change of the pager's data
// moves the max lifecycles again.
package tabs;

import androidx.recyclerview.widget.RecyclerView;

import pageradapter.PagerMediator;

public final class MediatorDataObserver extends RecyclerView.AdapterDataObserver {
    public final PagerMediator mediator;
    public final int kind;

    public MediatorDataObserver(PagerMediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        mediator.updateState(true);
    }
}
