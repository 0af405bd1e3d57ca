// Stand-in for AndroidX core's IconCompat, bitmap icons only.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    public static final int TYPE_BITMAP = 1;

    public final int type;
    /** The icon's payload: the Bitmap for TYPE_BITMAP. */
    public Object b;

    public IconCompat(int type) {
        this.type = type;
    }

    public static IconCompat createWithBitmap(Bitmap bitmap) {
        IconCompat icon = new IconCompat(TYPE_BITMAP);
        icon.b = bitmap;
        return icon;
    }

    public Icon toIcon() {
        if (type != TYPE_BITMAP) {
            throw new IllegalStateException("Unsupported icon type " + type);
        }
        return Icon.createWithBitmap((Bitmap) b);
    }
}
