// Stand-in for Firebase Remote Config's ConfigContainer: fetched values by key.
package X5;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    public final Map<String, String> a = new HashMap<>();
}
