package app.runnable;

import app.shop2.ShopFragment;

/**
 * A deferred step, picked by index, on a target with one argument. Index 8 runs the shop's
 * follow-up (the argument) once fresh data is saved, if the fragment is still added by then.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;
    public final Object argument;

    public IndexedRunnable(int index, Object target, Object argument) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (index == 8) {
            if (((ShopFragment) target).isAdded()) {
                ((Runnable) argument).run();
            }
            return;
        }
        throw new IllegalStateException("Unknown index " + index);
    }
}
