package com.microsoft.clarity.z3;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * How a view's spm label is drawn: its text (the spm, then its path when given), a dark box, white
 * text at 12sp.
 */
public class q {

    public static String a(Context context, String spm, String spmPath) {
        String label = spm == null ? "" : spm;
        return spmPath == null || spmPath.isEmpty() ? label : label + " " + spmPath;
    }

    public static int b(Context context, String spm) {
        return Color.argb(0xCC, 0x20, 0x20, 0x20);
    }

    public static int c(Context context, String spm) {
        return Color.WHITE;
    }

    public static int d(Context context, String spm) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics());
    }
}
