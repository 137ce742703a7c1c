/*
 * A URLSpan for a phone number whose click opens the dial action with that number instead of
 * treating it as a web link. It is painted in link color with a configurable underline, and the
 * underline flag is parceled as one byte after URLSpan's fields.
 */
package com.global.seller.center.globalui.textview.span;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

public class PhoneSpan extends URLSpan {

    private final boolean mUnderline;

    public PhoneSpan(String phone) {
        this(phone, true);
    }

    public PhoneSpan(String phone, boolean underline) {
        super(phone);
        mUnderline = underline;
    }

    public PhoneSpan(@NonNull Parcel p) {
        super(p);
        // Read after super so the byte order matches writeToParcel.
        mUnderline = p.readByte() != 0;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        // The stored string is the bare number, so "12345" becomes "tel:12345"; Uri.parse does not
        // encode it.
        String format = String.format("tel:%s", getURL());
        // ACTION_DIAL opens a dialer with the number filled in rather than placing the call.
        Intent intent= new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(format));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("PhoneSpan", "Actvity was not found for intent, " + intent.toString());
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
