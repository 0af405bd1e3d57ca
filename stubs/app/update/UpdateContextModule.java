// Stand-in for Play Core's dependency module that provides the application context.
package app.update;

import android.content.Context;

public final class UpdateContextModule {
    public final Context context;
    public final int kind;

    public UpdateContextModule(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
