package com.microsoft.clarity.xe;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

/** Builds a text from parts: D3 starts it, i, b and c append, h2 and j2 style the text so far, J2 shows it in a view. */
public class b extends SpannableStringBuilder {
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

    /** The text so far in bold. */
    public b h2() {
        setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** The text so far in the dark title colour. */
    public b j2() {
        setSpan(new android.text.style.ForegroundColorSpan(0xFF111111), 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public b b(char c) {
        append(c);
        return this;
    }

    public b c(CharSequence text) {
        return i(text);
    }

    public void J2(TextView view) {
        view.setText(this);
    }
}
