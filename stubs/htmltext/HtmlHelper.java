// Stand-in for AndroidX core's HtmlCompat under the name htmltext.HtmlHelper (an alias of compat.HtmlHelper).
package htmltext;

import android.text.Spanned;

public class HtmlHelper {
    public static Spanned fromHtml(String source) {
        return compat.HtmlHelper.fromHtml(source);
    }
}
