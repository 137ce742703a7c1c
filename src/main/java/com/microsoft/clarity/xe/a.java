package com.microsoft.clarity.xe;

import android.graphics.drawable.Drawable;

import com.global.seller.center.globalui.textview.span.ClickSpan;

/**
 * A click span with a pressed background: i() shows the background over the span's bounds while
 * it is touched, f() takes it away.
 */
public class a extends ClickSpan {
    /** The background drawn behind the span while pressed; the text view gives one when null. */
    public Drawable a;

    public a(int tag, CharSequence text, int color, boolean underline) {
        super(tag, text, color, underline);
    }

    public void a(boolean applyColor) {
        setApplyColor(applyColor);
    }

    public void b(OnClickListener listener) {
        setListener(listener);
    }

    /** Presses the span at (x, y): its background covers the given bounds. */
    public void i(int x, int y, int left, int top, int right, int bottom) {
        if (a != null) {
            a.setBounds(left, top, right, bottom);
            a.setHotspot(x, y);
            a.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
        }
    }

    /** Releases the span. */
    public void f() {
        if (a != null) {
            a.setState(new int[0]);
        }
    }
}
