/*
 * A clickable text span that opens its URL through Dragon.navigation when tapped. It draws itself
 * in the paint's link color, underlined unless the flag is turned off. The underline flag is
 * written to and read from a Parcel so the span survives parcelling.
 */
package com.global.seller.center.middleware.core.nav;

import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * URLSpan that opens its URL through Dragon navigation, with optional underline.
 */
public class DragonURLSpan extends URLSpan {

    private final boolean mUnderline;

    public DragonURLSpan(String url) {
        this(url, true);
    }

    public DragonURLSpan(String url, boolean underline) {
        super(url);
        mUnderline = underline;
    }

    /**
     * Reads the underline byte after super has read the URL; writeToParcel must write it after
     * super, in the same order.
     */
    public DragonURLSpan(@NonNull Parcel src) {
        super(src);
        mUnderline = src.readByte() != 0;
    }

    @Override
    public void onClick(View widget) {
        // Uses the context of the tapped view as the navigation context.
        Dragon.navigation(widget.getContext(), getURL());
    }

    @Override
    public void updateDrawState(@NonNull TextPaint tp) {
        tp.setColor(tp.linkColor);
        tp.setUnderlineText(mUnderline);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeByte((byte) (mUnderline ? 1 : 0));
    }

}
