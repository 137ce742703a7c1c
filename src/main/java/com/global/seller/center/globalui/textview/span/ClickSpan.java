/*
 * A ClickableSpan that carries an int tag and text and reports clicks to an optional listener and
 * to the host view when it implements OnClickListener. Its text color changes only after
 * setApplyColor(true), using either the paint's link color or a fixed color.
 */
package com.global.seller.center.globalui.textview.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class ClickSpan extends ClickableSpan {
    public final int tag;
    public final CharSequence text;
    public OnClickListener listener;

    public final boolean useLinkColor;
    @ColorInt
    public final int color;

    public final boolean underline;

    /**
     * False by default, so updateDrawState leaves the paint color alone until this is set.
     */
    public boolean applyColor;


    public ClickSpan(int tag, CharSequence text) {
        this(tag, text, true);
    }

    public ClickSpan(int tag, CharSequence text, boolean underline) {
        // Link color and color 0; color is ignored while useLinkColor is true.
        this(tag, text, true, 0, underline);
    }

    public ClickSpan(int tag, CharSequence text, @ColorInt int color) {
        this(tag, text, color, true);
    }

    public ClickSpan(int tag, CharSequence text, @ColorInt int color, boolean underline) {
        // An explicit color turns useLinkColor off.
        this(tag, text, false, color, underline);
    }

    public ClickSpan(int tag, CharSequence text, boolean useLinkColor, @ColorInt int color, boolean underline) {
        this.tag = tag;
        this.text = text;
        this.useLinkColor = useLinkColor;
        this.color = color;
        this.underline = underline;
    }

    public void setApplyColor(boolean applyColor) {
        this.applyColor = applyColor;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The listener is called first, then the host view; either, both or neither may run.
        if (listener != null) {
            listener.onClick(widget, tag, text);
        }
        if (widget instanceof ClickSpan.OnClickListener) {
            ((ClickSpan.OnClickListener) widget).onClick(widget, tag, text);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (applyColor) {
            if (useLinkColor) {
                ds.setColor(ds.linkColor);
            } else {
                ds.setColor(color);
            }
        }
        // Underline is applied whether or not applyColor is set.
        ds.setUnderlineText(underline);
    }

    public interface OnClickListener {
        void onClick(View view, int tag, CharSequence text);
    }
}
