/*
 * A ClickSpan that also reports where the click happened. A plain onClick uses the view's center,
 * for example (100, 20) in a 200 by 40 view. Each click first runs ClickSpan's listener and view
 * callbacks, then the exact listener, then the view if it implements OnExactClickListener.
 */
package com.global.seller.center.globalui.textview.span;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 精准点击。
 */
public class ExactClickableSpan extends ClickSpan implements IExactClickableSpan {

    public OnExactClickListener exactListener;

    public ExactClickableSpan(int tag, CharSequence text) {
        super(tag, text);
    }

    public ExactClickableSpan(int tag, CharSequence text, boolean underline) {
        super(tag, text, underline);
    }

    public ExactClickableSpan(int tag, CharSequence text, int color) {
        super(tag, text, color);
    }

    public ExactClickableSpan(int tag, CharSequence text, int color, boolean underline) {
        super(tag, text, color, underline);
    }

    public void setExactListener(OnExactClickListener listener) {
        this.exactListener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        onClick(widget, widget.getWidth() / 2, widget.getHeight() / 2);
    }

    @Override
    public void onClick(@NonNull View widget, int x, int y) {
        // Runs the tag-only callbacks before the positioned ones.
        super.onClick(widget);
        if (exactListener != null) {
            exactListener.onClick(widget, tag, text, x, y);
        }
        if (widget instanceof OnExactClickListener) {
            ((OnExactClickListener) widget).onClick(widget, tag, text, x, y);
        }
    }

    public interface OnExactClickListener {
        void onClick(View view, int tag, CharSequence text, int x, int y);
    }
}
