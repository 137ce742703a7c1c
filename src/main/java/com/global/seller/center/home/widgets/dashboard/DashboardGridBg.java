/*
 * Plain view that fills its whole canvas with one colour, built from the RGB part of color and the
 * alpha byte in alpha.
 */
package com.global.seller.center.home.widgets.dashboard;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class DashboardGridBg extends View {
    public int color = 0xB200BFC6;
    public int alpha = 0x55;

    public DashboardGridBg(Context context) {
        super(context);
    }

    public DashboardGridBg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardGridBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The top byte of color is replaced: (0x55 << 24) | 0x00BFC6 gives 0x5500BFC6, so the 0xB2
        // alpha inside color has no effect.
        int fianlColor = (alpha << 24) | (color & 0x00FFFFFF);
        int count = canvas.save();
        canvas.drawColor(fianlColor);
        canvas.restoreToCount(count);
    }
}
