// Stand-in for Crashlytics' SettingsJsonTransform.
package crash;

import org.json.JSONException;
import org.json.JSONObject;

import time.TimeProvider;

public interface SettingsTransform {
    CrashSettings buildFromJson(TimeProvider timeProvider, JSONObject json) throws JSONException;
}
