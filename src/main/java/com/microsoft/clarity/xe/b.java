package com.microsoft.clarity.xe;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

/** Builds a text from parts: D3 starts it, i appends, J2 shows it in a view. */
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

    public void J2(TextView view) {
        view.setText(this);
    }
}
