/*
 * A URLSpan that is always painted in the paint's link color, with the underline chosen at
 * construction. The underline flag travels in a Parcel as one byte written after URLSpan's own
 * fields.
 */
package com.global.seller.center.globalui.textview.span;

import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.URLSpan;

import androidx.annotation.NonNull;

public class KWURLSpan extends URLSpan {

    private final boolean mUnderline;

    public KWURLSpan(String url) {
        this(url, true);
    }

    public KWURLSpan(String url, boolean underline) {
        super(url);
        mUnderline = underline;
    }

    public KWURLSpan(@NonNull Parcel p) {
        super(p);
        // Read after super so the byte order matches writeToParcel.
        mUnderline = p.readByte() != 0;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(mUnderline);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (mUnderline ? 1 : 0));
    }
}
