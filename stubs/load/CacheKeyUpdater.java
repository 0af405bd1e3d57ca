// Stand-in for Glide's Option.CacheKeyUpdater.
package load;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
