/*
 * A Parcelable that carries only a binder, while reading is left to the shared ParcelCreator.
 * Writing it creates a CallbackStub for this holder on first use and writes that stub's binder.
 */
package app.binder;

import sdk.ParcelCreator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderHolder implements Parcelable {
    public static final Parcelable.Creator<BinderHolder> CREATOR = new ParcelCreator(17);
    public BinderCallback binder;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Synchronizing stops two concurrent writes from creating two different stubs.
        synchronized (this) {
            // The binder stub is created lazily the first time this object is written out.
            if (this.binder == null) {
                this.binder = new CallbackStub(this);
            }
            dest.writeStrongBinder(this.binder.asBinder());
        }
    }

    /**
     * Empty here, so callbacks are ignored unless a subclass overrides it.
     */
    public void onCallback(int callback, Bundle data) {
    }
}
