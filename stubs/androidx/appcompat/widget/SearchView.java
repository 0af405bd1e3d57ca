// Stand-in for AppCompat's SearchView: the framework SearchView, whose search button and text
// field also answer to AppCompat's ids (search_button, search_src_text) when the app declares them.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renameChild(com.android.internal.R.id.search_button, "search_button");
        renameChild(com.android.internal.R.id.search_src_text, "search_src_text");
    }

    private void renameChild(int frameworkId, String name) {
        View child = findViewById(frameworkId);
        int appId = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (child != null && appId != 0) {
            child.setId(appId);
        }
    }
}
