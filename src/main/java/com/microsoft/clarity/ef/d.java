package com.microsoft.clarity.ef;

import android.content.Context;
import android.view.View;

/**
 * A text action of the app's title bar.
 */
public class d extends a {
    public final com.microsoft.clarity.yd0.TextAction label;

    public d(CharSequence text) {
        label = new com.microsoft.clarity.yd0.TextAction(text);
    }

    public d(CharSequence text, View.OnClickListener listener) {
        this(text);
        this.listener = listener;
    }

    public d(int textRes) {
        label = new com.microsoft.clarity.yd0.TextAction(textRes);
    }

    public d(int textRes, View.OnClickListener listener) {
        this(textRes);
        this.listener = listener;
    }

    @Override
    public View a(Context context) {
        return label.a(context);
    }

    public void setColor(int color) {
        label.textColor = color;
        if (view != null) {
            ((android.widget.TextView) view).setTextColor(color);
        }
    }

    /** The label's text size in sp. */
    public void n(float size) {
        label.textSize = size;
        if (view != null) {
            ((android.widget.TextView) view).setTextSize(size);
        }
    }
}
