package com.microsoft.clarity.c7;

import android.graphics.Paint;

import com.bin.david.form.data.format.bg.IBackgroundFormat;

/** Stand-in for SmartTable's table config (not served): paint, padding, title style, cell background. */
public class b {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean showXSequence = true;
    public boolean showYSequence = true;
    public int padding;
    public com.microsoft.clarity.n7.a columnTitleStyle = new com.microsoft.clarity.n7.a();
    public IBackgroundFormat contentBackground;

    /** The paint cells are drawn with. */
    public Paint r() {
        return paint;
    }

    public void s0(boolean show) {
        showXSequence = show;
    }

    public void r0(boolean show) {
        showYSequence = show;
    }

    /** Padding above and below the title text, in px. */
    public void U(int padding) {
        this.padding = padding;
    }

    public void T(com.microsoft.clarity.n7.a style) {
        columnTitleStyle = style;
    }

    public void Q(IBackgroundFormat format) {
        contentBackground = format;
    }
}
