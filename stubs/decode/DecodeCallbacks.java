// Stand-in for Glide's Downsampler.DecodeCallbacks.
package decode;

import android.graphics.Bitmap;

import pool.BitmapPool;

/**
 * Glide's also declares onObtainBounds().
 */
public interface DecodeCallbacks {
    void onDecodeComplete(Bitmap bitmap, BitmapPool pool);
}
