package com.microsoft.clarity.n7;

import android.graphics.Color;
import android.graphics.Paint;

/** Stand-in for SmartTable's font style (not served): text size and colour of titles. */
public class a {
    public int textSize = 28;
    public int textColor = Color.BLACK;

    /** Sets the text size in px. */
    public void j(int size) {
        textSize = size;
    }

    /** Sets the text colour. */
    public void i(int color) {
        textColor = color;
    }

    public void fillPaint(Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
    }
}
