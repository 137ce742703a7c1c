package com.microsoft.clarity.xi;

import android.text.Spannable;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import androidx.arch.core.util.Function;

/**
 * Link helpers for spannable text.
 */
public class e {
    /**
     * Finds the links of the given Linkify mask in the text and puts the span the factory makes
     * for each link's URL in place of the default one.
     */
    public static void f(Spannable text, int mask, Function<String, URLSpan> spanFactory) {
        Linkify.addLinks(text, mask);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(spanFactory.apply(span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
