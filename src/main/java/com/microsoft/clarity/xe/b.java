package com.microsoft.clarity.xe;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds a text from parts: D3 starts it, i and c append, t appends in a colour, h2 makes the
 * current part bold and j2 dark, b appends a character, n1 starts a new part, J2 shows it in a view.
 */
public class b extends SpannableStringBuilder {
    private int partStart;

    private b(CharSequence text) {
        super(text == null ? "" : text);
    }

    public static b D3(CharSequence text) {
        return new b(text);
    }

    public b i(CharSequence text) {
        append(text == null ? "" : text);
        return this;
    }

    public b c(CharSequence text) {
        return i(text);
    }

    public b t(Context context, CharSequence text, int colorRes) {
        int start = length();
        append(text == null ? "" : text);
        setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public b h2() {
        setSpan(new StyleSpan(Typeface.BOLD), partStart, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** The current part in the dark title colour. */
    public b j2() {
        setSpan(new android.text.style.ForegroundColorSpan(0xFF111111), partStart, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public b b(char c) {
        append(c);
        return this;
    }

    public b n1() {
        partStart = length();
        return this;
    }

    public void J2(TextView view) {
        view.setText(this);
    }
}
