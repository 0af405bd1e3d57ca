// Stand-in for AndroidX core's HtmlCompat under the name app.html.HtmlSpans (an alias of htmltext.HtmlHelper).
package app.html;

import htmltext.HtmlHelper;

public final class HtmlSpans extends HtmlHelper {
}
