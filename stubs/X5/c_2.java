// Stand-in for Firebase Remote Config's ConfigCacheClient: c is the cached configs task, guarded by
// the client itself.
package X5;

import com.google.android.gms.tasks.Task;

public final class c_2 {
    public Task<d_2> c;
}
