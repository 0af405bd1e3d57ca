// Stand-in for Glide's VideoDecoder.MediaInitializer.
package decode;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Glide's is generic in its source type.
 */
public interface MediaInitializer {
    void initializeExtractor(MediaExtractor extractor, Object source) throws IOException;

    void initialize(MediaMetadataRetriever retriever, Object source);
}
