// Stand-in for ms-square's ExpandableTextView: a vertical LinearLayout holding a text and an
// expand/collapse button; the text shows 8 lines while collapsed, the button shows only when the
// text is longer, and a click on it flips the state and tells the listener.
package com.ms.square.android.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ExpandableTextView extends LinearLayout {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    static final int MAX_COLLAPSED_LINES = 8;

    private TextView text;
    private View button;
    private boolean collapsed = true;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The layout's children: the first plain TextView is the text, the first ImageButton the toggle. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (text == null && child instanceof TextView) {
                text = (TextView) child;
            } else if (button == null && child instanceof ImageButton) {
                button = child;
            }
        }
        if (button != null) {
            button.setOnClickListener(v -> toggle());
        }
    }

    private TextView text() {
        if (text == null) {
            text = new TextView(getContext());
            addView(text, 0);
        }
        return text;
    }

    public void setText(CharSequence value) {
        text().setText(value);
        text.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    private void toggle() {
        collapsed = !collapsed;
        text().setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        if (listener != null) {
            listener.onExpandStateChanged(text, !collapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (button == null || text == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Measure the whole text first to learn whether a toggle is needed at all.
        text.setMaxLines(Integer.MAX_VALUE);
        button.setVisibility(GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (text.getLineCount() > MAX_COLLAPSED_LINES) {
            button.setVisibility(VISIBLE);
        }
        text.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
