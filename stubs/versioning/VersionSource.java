// Stand-in for Play services' module-version lookup (local and remote version of a module).
package versioning;

import android.content.Context;

public interface VersionSource {
    int d(Context context, String moduleName, boolean includeVersionCode);

    int g(Context context, String moduleName);
}
