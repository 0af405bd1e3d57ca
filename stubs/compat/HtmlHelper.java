// Stand-in for AndroidX core's HtmlCompat.fromHtml with its legacy mode.
package compat;

import android.text.Html;
import android.text.Spanned;

public final class HtmlHelper {
    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
}
