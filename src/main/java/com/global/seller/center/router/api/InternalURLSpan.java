/*
 * A URLSpan whose click opens its URL through the INavigatorService found via ARouter, with an
 * optional underline that is kept across parceling.
 */
package com.global.seller.center.router.api;

import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;

public class InternalURLSpan extends URLSpan {

    private final boolean mUnderline;

    public InternalURLSpan(String url) {
        this(url, true);
    }

    public InternalURLSpan(String url, boolean underline) {
        super(url);
        mUnderline = underline;
    }

    public InternalURLSpan(@NonNull Parcel src) {
        super(src);
        // Reads the underline byte after super(src), matching writeToParcel, which writes it after
        // the parent's data; any nonzero byte means underlined.
        mUnderline = src.readByte() != 0;
    }

    @Override
    public void onClick(View widget) {
        INavigatorService service = ARouter.getInstance().navigation(INavigatorService.class);
        // With no registered service, the click does nothing.
        if (service != null) {
            service.navigate(widget.getContext(), getURL());
        }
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
