package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.microsoft.clarity.c7.b;
import com.microsoft.clarity.d7.c;

/** Stand-in for SmartTable (not served): sizes and draws the content of one cell. */
public interface IDrawFormat<T> {
    int measureWidth(com.microsoft.clarity.e7.b<T> column, int position, b config);

    int measureHeight(com.microsoft.clarity.e7.b<T> column, int position, b config);

    void draw(Canvas canvas, Rect rect, c<T> cellInfo, b config);
}
