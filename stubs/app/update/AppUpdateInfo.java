// Stand-in for Play Core's AppUpdateInfo: the store's answer about a package.
package app.update;

/**
 * Knows two availability states; Play Core's UpdateAvailability has four.
 */
public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    public final String packageName;
    public final int availableVersionCode;
    public final int updateAvailability;

    public AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
    }
}
