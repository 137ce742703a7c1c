package com.microsoft.clarity.ze;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.global.seller.center.globalui.tooltip.TooltipPopup;

/**
 * A part of a text that shows a tip in a tooltip when tapped; the part keeps its look, in the
 * given colour unless that is 0.
 */
public class l extends ClickableSpan {
    private final int color;
    private final CharSequence tip;

    public l(int color, CharSequence tip) {
        this.color = color;
        this.tip = tip;
    }

    @Override
    public void onClick(View widget) {
        new TooltipPopup.Builder(widget).setMessage(tip).setCancelable(true).show();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (color != 0) {
            paint.setColor(color);
        }
    }
}
