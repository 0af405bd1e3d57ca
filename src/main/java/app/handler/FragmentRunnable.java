package app.handler;

import app.shop2.ShopFragment;

/** A fragment's step, picked by kind, to run now or later. Kind 9 shows the shop's notices. */
public final class FragmentRunnable implements Runnable {
    public final Object fragment;
    public final int kind;

    public FragmentRunnable(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((ShopFragment) fragment).setupShopNotices();
            return;
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
