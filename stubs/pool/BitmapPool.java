// Stand-in for Glide's BitmapPool.
package pool;

import android.graphics.Bitmap;

/**
 * Unlike Glide's BitmapPool, this stub has no getMaxSize or setSizeMultiplier.
 */
public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);

    void clearMemory();
}
