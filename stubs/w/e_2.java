// Stand-in for AndroidX collection's ArrayMap.
package w;

import java.util.HashMap;

public final class e_2 extends HashMap<Object, Object> {
}
