package com.microsoft.clarity.l00;

import android.text.InputFilter;
import android.text.Spanned;

/** Input filters of price fields: a for whole-number currencies, b for two decimals. */
public class n0 {
    private static final int MAX_LENGTH = 12;

    public static final InputFilter[] a = {new InputFilter.LengthFilter(MAX_LENGTH)};

    public static final InputFilter[] b = {new InputFilter.LengthFilter(MAX_LENGTH), new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            int dot = result.indexOf('.');
            if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > 2)) {
                return "";
            }
            return null;
        }
    }};
}
