/*
 * Draws a row of date labels, one per slot, along a chart's x axis. The view width scaled by a.a_4
 * gives the slot width. Label i is centred in slot i+1, so slot 0 stays empty, and every label is
 * centred vertically. The last label is drawn fully opaque and the others at alpha 153 of 255.
 * setData and setTextColor store the new value and ask for a redraw.
 */
package com.global.seller.center.home.widgets.dashboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;
import com.microsoft.clarity.x9.a;

public class DayMonthTimeView extends View {

    public Rect textBounds = new Rect();
    public TextPaint textPaint = new TextPaint();

    /**
     * If this is null or empty nothing is drawn; a null or empty entry leaves its slot blank
     * without shifting the others.
     */
    public String[] date ;

   public final void initPaint(){
        textPaint.setTextSize(getResources().getDimensionPixelSize(HomeResources.DimenRes2.d10));
       textPaint.setColor(getResources().getColor(HomeResources.ColorRes2.qn_5e676e));
       textPaint.setAntiAlias(true);
   }

    public DayMonthTimeView(Context context) {
        super(context);
        initPaint();
    }

    public DayMonthTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        initPaint();
    }

    public DayMonthTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (date == null || date.length == 0){
            return;
        }

        int startX = getLeft();
        int startY = getTop();
        int height = getHeight();
        int width = getWidth();
        // Example: if width times a.a_4 gives 100 px and label 2 is 40 px wide, offsetX is
        // (100-40)/2 + 3*100 = 330.
        int spaceX = (int) (width * a.a_4);

        int length = date.length;

        String name;
        int textWidth;
        int base;
        int offsetX;
        for (int i = 0; i < length; i++) {
            name = date[i];
            // 让 "x轴"日期 在每个柱型图X轴中间对齐
            if (TextUtils.isEmpty(name)){
                continue;
            }
            textWidth = (int) textPaint.measureText(name);
            textPaint.getTextBounds(name, 0, name.length(), textBounds);
            // Centring uses the tight bounds of the glyphs.
            textWidth = textBounds.width();

            base = (int) (textPaint.descent() - textPaint.ascent());
            // Gives the baseline y that centres the font's full ascent-to-descent height; e.g.
            // height 40, font height 14 and ascent -11 give (40-14)/2 + 11 = 24.
            base = (int) ((height - base)/2 - textPaint.ascent());
            offsetX = (spaceX - textWidth)/2;

            offsetX = offsetX + (i+1) * spaceX;
            // The alpha is set on every pass because one paint is shared by all labels and by
            // later draws.
            if (i == length - 1){
                textPaint.setAlpha(255);
            }else {
                textPaint.setAlpha(153);
            }
            canvas.drawText(name,offsetX, base, textPaint);
        }
    }

    public void setData(String[] date){
        this.date = date;
        invalidate();
    }

    public void setTextColor(int color){
        textPaint.setColor(color);
        invalidate();
    }
}
